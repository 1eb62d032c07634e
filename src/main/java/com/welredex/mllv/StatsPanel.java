/*
 * Shows per-user sync statistics from a SyncTableModel built with statistics on; here the model
 * feeds no table of its own and serves as a source of change events. Each time the index is
 * rebuilt under a new filter, tableChanged refills the statistics table from the model's indexer
 * and updates the label with the most simultaneous syncs.
 */
package com.welredex.mllv;

import com.sybase.util.LabelBar;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Statistics of the syncs the filter keeps: per user the syncs, errors and total sync time, the
 * totals over all users in the first row, and the most syncs running at once.
 */
class StatsPanel extends BasePanel implements TableModelListener
{
	private SyncTableModel _syncModel;
	private DefaultTableModel _statsModel;
	private JLabel _maxSimultaneousLabel;


	StatsPanel(File[] logFiles)
	{
		super(logFiles);
	}


	@Override
	protected JPanel createContentPanel(File[] logFiles)
	{
		_syncModel = new SyncTableModel(logFiles, true);
		_syncModel.addTableModelListener(this);
		_statsModel = new DefaultTableModel(new Object[] {_bundle.getString("24"),
			_bundle.getString("60"), _bundle.getString("61"), _bundle.getString("62")}, 0);
		JTable table = new JTable(_statsModel);
		// A null default editor makes every cell read-only, since DefaultTableModel reports Object
		// as each column's class.
		table.setDefaultEditor(Object.class, null);
		_maxSimultaneousLabel = new SybLabel(" ");

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new LabelBar(_bundle.getString("59")), BorderLayout.NORTH);
		panel.add(new JScrollPane(table));
		panel.add(_maxSimultaneousLabel, BorderLayout.SOUTH);
		return panel;
	}


	@Override
	protected void setFilter(boolean applyFilter, boolean errors, boolean
							 warnings, Date startTime, Date endTime,
							 String filterRemoteID, String filterUserID, String language)
	{
		_syncModel.setFilter(applyFilter, errors, warnings, startTime, endTime, filterRemoteID, filterUserID);
	}


	@Override
	public void tableChanged(TableModelEvent tme)
	{
		SyncIndexer idx = _syncModel.getIndexer();
		// Clears the old rows first so a rebuild never appends to the previous statistics.
		_statsModel.setRowCount(0);
		for (int i = 0; i < idx.getUserCount(); ++i) {
			SyncIndexer.ClientStats stats = idx.getClientStats(i);
			// Row 0 of the indexer's statistics holds the totals, so it is labelled with the
			// bundle's totals text instead of a user name.
			_statsModel.addRow(new Object[] {i == 0 ? _bundle.getString("63") : stats.name,
				stats.syncCount, stats.errCount, SyncTable.DurationRenderer.format(stats.syncTime)});
		}
		_maxSimultaneousLabel.setText(_bundle.getString("64") + " " + idx.getMaxSimultaneousSyncs());
	}


	@Override
	void destroy()
	{
		// Stops listening before the indexer is destroyed, so a late change event does not refill
		// this panel.
		_syncModel.removeTableModelListener(this);
		_syncModel.getIndexer().destroy();
		super.destroy();
	}
}
