package com.welredex.mllv;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The syncs of the built index, one a row, and the filter that picks them.
 */
class SyncTableModel extends AbstractTableModel implements SyncIndexerClient
{
	// The art is a blank placeholder.
	static final ImageIcon ErrorIcon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	static final ImageIcon WarningIcon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

	private static final String[] ColumnKeys = {null, "26", "27", "28", "24", "25"};
	private static final Class<?>[] ColumnClasses = {ImageIcon.class, Date.class, Date.class,
		Integer.class, String.class, String.class};

	private SyncIndexer _indexer;
	private boolean _applyFilter;
	private boolean _errors;
	private boolean _warnings;
	private Date _startTime;
	private Date _endTime;
	private String _remoteID;
	private String _userName;
	/**
	 * The syncs whose first line matched the remote ID and user name asked for.
	 */
	private HashSet<SyncIndexer.Sync> _matchingSyncs;


	SyncTableModel(File[] logFiles, boolean generateStatistics)
	{
		try {
			_indexer = new SyncIndexer(logFiles, generateStatistics);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}


	SyncIndexer getIndexer()
	{
		return _indexer;
	}


	/**
	 * Builds the index anew under this filter; a change event follows when it is built.
	 */
	void setFilter(boolean applyFilter, boolean errors, boolean warnings, Date startTime,
				   Date endTime, String remoteID, String userName)
	{
		_applyFilter = applyFilter;
		_errors = errors;
		_warnings = warnings;
		_startTime = startTime;
		_endTime = endTime;
		_remoteID = remoteID;
		_userName = userName;
		_matchingSyncs = new HashSet<SyncIndexer.Sync>();
		_indexer.buildIndex(this);
	}


	/**
	 * Keeps the sync (1) when the line falls within the times asked for, is of the type asked for,
	 * and the sync's remote ID and user name are those asked for; else 2. These two are read at
	 * the sync's first line from the parser itself: asking the sync for them would parse its first
	 * line again through the same parser.
	 */
	public int accept(LogLineParser parser, SyncIndexer.Sync sync)
	{
		if (!_applyFilter) {
			return 1;
		}
		if (sync.getMessageOffsets().isEmpty() && matches(_remoteID, parser.getRemoteID())
			&& matches(_userName, parser.getUserName())) {
			_matchingSyncs.add(sync);
		}
		char type = parser.getType();
		try {
			Date date = parser.getDate();
			if (_matchingSyncs.contains(sync)
				&& (_startTime == null || !date.before(_startTime))
				&& (_endTime == null || !date.after(_endTime))
				&& (_errors ? type == 'E' || (_warnings && type == 'W') : !_warnings || type == 'W')) {
				return 1;
			}
		} catch (ParseException e) {
		}
		return 2;
	}


	private static boolean matches(String wanted, String value)
	{
		return wanted == null || wanted.length() == 0 || wanted.equals(value);
	}


	public void notifyIndexCreated(int status)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// A scan stopped by a newer filter may still report; only a built index or a
				// failure counts.
				if (_indexer._indexIsBuilt || status == 3) {
					fireTableDataChanged();
				}
			}
		});
	}


	public int getRowCount()
	{
		return _indexer._indexIsBuilt ? _indexer.getSyncCount() : 0;
	}


	public int getColumnCount()
	{
		return ColumnKeys.length;
	}


	@Override
	public String getColumnName(int column)
	{
		return column == 0 ? " " : BasePanel._bundle.getString(ColumnKeys[column]);
	}


	@Override
	public Class<?> getColumnClass(int column)
	{
		return ColumnClasses[column];
	}


	public Object getValueAt(int row, int column)
	{
		try {
			switch (column) {
			case 0:
				int status = _indexer.getSyncStatus(row);
				return status == 'E' ? ErrorIcon : (status == 'W' ? WarningIcon : null);
			case 1:
				return _indexer.getSyncStartTime(row);
			case 2:
				return _indexer.getSyncEndTime(row);
			case 3:
				return _indexer.getSyncDuration(row);
			case 4:
				return _indexer.getSyncUserName(row);
			default:
				return _indexer.getSyncRemoteID(row);
			}
		} catch (ParseException e) {
			return null;
		}
	}
}
