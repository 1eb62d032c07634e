/*
 * Builds a SyncPanel for the sample log on the event thread and then polls until the panel shows a
 * message table with the details of a sync. It then checks that three syncs are listed, that the
 * first one is selected, and that its messages and summary labels are shown. All Swing access goes
 * through invokeAndWait, and polling stops after 500 tries of 10 ms.
 */
package com.welredex.mllv;

import static org.junit.Assert.*;

import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class SyncPanelTest
{
	static <T> List<T> find(Component c, Class<T> type, List<T> found)
	{
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container)c).getComponents()) {
				find(child, type, found);
			}
		}
		return found;
	}

	@Test
	public void listsSyncsSelectsTheFirstAndShowsItsDetails() throws Exception
	{
		// A one-element array lets the lambda store the panel it builds.
		SyncPanel[] panel = new SyncPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = new SyncPanel(new File[] {SyncIndexerTest.SampleLog});
			// With "de", the start time is expected in day.month.year form, as "01.12.2026,
			// 10:00:05" below shows.
			panel[0].setFilter(false, false, false, null, null, "", "", "de");
		});
		List<SyncPanel.MessageTable> details = new ArrayList<SyncPanel.MessageTable>();
		for (int n = 0; n < 500 && details.isEmpty(); ++n) {
			Thread.sleep(10);
			SwingUtilities.invokeAndWait(() -> find(panel[0], SyncPanel.MessageTable.class, details));
		}

		SyncTable table = find(panel[0], SyncTable.class, new ArrayList<SyncTable>()).get(0);
		assertEquals(3, table.getRowCount());
		assertEquals(0, table.getSelectedRow());
		// The first sync has 4 messages, and column 2 holds the message text.
		assertEquals(4, details.get(0).getRowCount());
		assertEquals("Request from remote ID: r-alice, user name: alice, version: v1", details.get(0).getValueAt(0, 2));
		List<String> labels = new ArrayList<String>();
		for (SybLabel label : find(panel[0], SybLabel.class, new ArrayList<SybLabel>())) {
			labels.add(label.getText());
		}
		// The label list doubles as the failure message. The duration 0:00:07 is in hours, minutes
		// and seconds.
		assertTrue(labels.toString(), labels.containsAll(List.of("01.12.2026, 10:00:05", "0:00:07", "alice", "r-alice")));
		SwingUtilities.invokeAndWait(() -> panel[0].destroy());
	}
}
