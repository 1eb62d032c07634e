/*
 * Tests SyncTableModel, its SyncIndexer and LogLineParser against sample.log: per-user statistics,
 * filter rules, indexing several files where some are bad, and line parsing. Indexing runs on a
 * worker thread. The syncs helper sets a filter, joins that thread, and then lists the rows as
 * user:status, so every check reads a finished index. The expected counts, times and messages are
 * those of the sample log.
 */
package com.welredex.mllv;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.Test;

public class SyncIndexerTest
{
	/**
	 * A relative path, resolved against the working directory; SyncPanelTest reads the same file.
	 */
	static final File SampleLog = new File("sample.log");

	/**
	 * Builds the index under the filter and lists each sync as user:status.
	 */
	static List<String> syncs(SyncTableModel model, boolean applyFilter, boolean errors, boolean warnings,
							  Date start, Date end, String remoteID, String userName) throws Exception
	{
		model.setFilter(applyFilter, errors, warnings, start, end, remoteID, userName);
		// setFilter re-indexes on the indexer's worker thread, and joining it makes the row count
		// final. A null thread leaves nothing to wait for.
		Thread worker = model.getIndexer()._workerThread;
		if (worker != null) {
			worker.join();
		}
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < model.getRowCount(); ++i) {
			// Column 4 holds the user name. The status is an int code shown as its character, such
			// as 'I', 'W' or 'E'.
			result.add(model.getValueAt(i, 4) + ":" + (char)model.getIndexer().getSyncStatus(i));
		}
		return result;
	}

	@Test
	public void statisticsPerUserAndOverall() throws Exception
	{
		SyncTableModel model = new SyncTableModel(new File[] {SampleLog}, true);
		syncs(model, false, false, false, null, null, "", "");
		SyncIndexer idx = model.getIndexer();

		assertEquals(3, idx.getUserCount());
		// Entry 0 holds the totals, and getUserCount includes it, so 3 means entry 0 plus two
		// users. The totals add up: syncs 2+1=3, errors 1+0=1, time 10+12=22.
		SyncIndexer.ClientStats overall = idx.getClientStats(0);
		assertEquals(Arrays.asList(3, 1, 22), Arrays.asList(overall.syncCount, overall.errCount, overall.syncTime));
		// Entries 1 and 2 are alice and bob in either order, so each entry's expected values are
		// chosen by its name.
		for (int i = 1; i < 3; ++i) {
			SyncIndexer.ClientStats stats = idx.getClientStats(i);
			List<Integer> expected = stats.name.equals("alice") ? Arrays.asList(2, 1, 10) : Arrays.asList(1, 0, 12);
			assertEquals(expected, Arrays.asList(stats.syncCount, stats.errCount, stats.syncTime));
		}
		// At most two syncs in the log overlap in time.
		assertEquals(2, idx.getMaxSimultaneousSyncs());
	}

	@Test
	public void filterRules() throws Exception
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SyncTableModel model = new SyncTableModel(new File[] {SampleLog}, false);

		// With applyFilter false, the error flag and the remote ID are ignored, so all three syncs
		// are listed.
		assertEquals(Arrays.asList("alice:I", "bob:W", "alice:E"), syncs(model, false, true, false, null, null, "r-bob", ""));
		// With both status flags off, no sync is dropped for its status. With one flag on, only
		// that status is kept (192, 193); with both on, either is kept (194).
		assertEquals(Arrays.asList("alice:I", "bob:W", "alice:E"), syncs(model, true, false, false, null, null, "", ""));
		assertEquals(Arrays.asList("alice:E"), syncs(model, true, true, false, null, null, "", ""));
		assertEquals(Arrays.asList("bob:W"), syncs(model, true, false, true, null, null, "", ""));
		assertEquals(Arrays.asList("bob:W", "alice:E"), syncs(model, true, true, true, null, null, "", ""));
		// The user name is read at the sync's first line; the error line still sets the status.
		assertEquals(Arrays.asList("alice:E"), syncs(model, true, true, false, null, null, "r-alice", "alice"));
		// A null user name filters nothing, just like "".
		assertEquals(Arrays.asList("bob:W"), syncs(model, true, false, false, null, null, "r-bob", null));
		// Remote ID and user name must both match, and no sync has r-bob with alice.
		assertEquals(Arrays.asList(), syncs(model, true, false, false, null, null, "r-bob", "alice"));
		// Both ends are inclusive.
		assertEquals(Arrays.asList("alice:I", "bob:W"), syncs(model, true, false, false,
			format.parse("2026-12-01 10:00:10"), format.parse("2026-12-01 10:00:11"), "", ""));
		// A null end leaves the range open, so only the sync starting at or after 10:01:00
		// remains.
		assertEquals(Arrays.asList("alice:E"), syncs(model, true, false, false,
			format.parse("2026-12-01 10:01:00"), null, "", ""));
	}

	@Test
	public void indexesSeveralFilesAndReportsBadOnes() throws Exception
	{
		// A file with text that is not in log format.
		File notLog = File.createTempFile("notlog", ".txt");
		notLog.deleteOnExit();
		Files.writeString(notLog.toPath(), "just some text\r\nand more\r\n");
		SyncTableModel model = new SyncTableModel(new File[] {notLog, SampleLog}, false);

		// The bad file adds no syncs and does not stop the sample log from being indexed, but it
		// is flagged by logFilesAreBad.
		assertEquals(3, syncs(model, false, false, false, null, null, "", "").size());
		assertTrue(model.getIndexer().logFilesAreBad());
		assertEquals(Arrays.asList(
			"I. 2026-12-01 10:05:00. <3> Request from remote ID: r-alice, user name: alice, version: v1",
			"E. 2026-12-01 10:05:02. <3> Upload failed: primary key conflict in table orders",
			"I. 2026-12-01 10:05:03. <3> Synchronization aborted"),
			Arrays.asList(model.getIndexer().getSyncMessages(2)));
		// The duration is in seconds, from the first line to the last of the sync: 10:05:00 to
		// 10:05:03 is 3.
		assertEquals(3, model.getIndexer().getSyncDuration(2));
		model.getIndexer().destroy();

		// A file gone before the scan: the index fails, and the listener is told so.
		File gone = File.createTempFile("gone", ".log");
		SyncTableModel failing = new SyncTableModel(new File[] {gone}, false);
		// The file is deleted after the model is built but before setFilter starts the scan.
		assertTrue(gone.delete());
		List<TableModelEvent> events = new ArrayList<TableModelEvent>();
		failing.addTableModelListener(events::add);
		assertEquals(0, syncs(failing, false, false, false, null, null, "", "").size());
		// Drains what was already queued on the event thread, so a listener call the indexer
		// posted there has run before the events are counted.
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals(1, events.size());
		assertTrue(failing.getIndexer().logFilesAreBad());
	}

	@Test
	public void parserReadsLinesAndRejectsOthers() throws Exception
	{
		LogLineParser parser = new LogLineParser();
		// The time carries milliseconds (.500), and the identifier is the text in angle brackets.
		parser.parse("W. 2026-12-01 10:00:10.500. <12> Request from remote ID: r1, user name: u1, version: v1");
		assertEquals('W', parser.getType());
		assertEquals("12", parser.getIdentifier());
		assertEquals("r1", parser.getRemoteID());
		assertEquals("u1", parser.getUserName());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2026-12-01 10:00:10.500"), parser.getDate());

		// A line that is not a sync request gives null for the user and the remote ID; the message
		// is the text after the identifier.
		parser.parse("I. 2026-12-01 10:00:10. <Main> Server started");
		assertEquals("Server started", parser.getMessage());
		assertNull(parser.getUserName());
		assertNull(parser.getRemoteID());

		try {
			// An unknown type letter makes parse itself throw.
			parser.parse("X. 2026-12-01 10:00:10. <1> not a type");
			fail();
		} catch (ParseException e) {
		}
		// Month 13 passes parse; the date is only checked when getDate is called, and there it is
		// rejected.
		parser.parse("I. 2026-13-01 10:00:10. <1> x");
		try {
			parser.getDate();
			fail();
		} catch (ParseException e) {
		}
	}
}
