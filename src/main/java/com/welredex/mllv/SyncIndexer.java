package com.welredex.mllv;

import com.sybase.util.Dbg;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeSet;

/**
 * A SyncIndexer object builds and maintains a collection of synchronization
 * sessions associated with one or more previously-open log files.
 *
 * @see SyncPanel
 */
class SyncIndexer extends Indexer
{
	private boolean _generateStatistics;
	private Hashtable<Integer,Sync> _syncIDTable;
	/**
	 * Used after the index is built. Holds the accepted syncs sorted by
	 * their sync ID.
	 */
	private Sync[] _syncList;


	/**
	 * User name and remote ID read from a sync's first line. It is held only through a weak
	 * reference, so it may be rebuilt from that line on later calls.
	 */
	static class SyncMetaData {
		String userName;
		String remoteID;
	}

	/**
	 * One synchronization, keyed by the numeric identifier on its log lines. It stores line
	 * offsets, not line text. Start time and duration are computed lazily and cached, and -1 means
	 * not computed yet.
	 */
	class Sync
	{
		private int _id;
		private char _status;
		private boolean _accepted;
		private ArrayList<Integer> _msgOffsets;
		private long _startTime;
		private int _duration;
		private String _line;
		private WeakReference<SyncMetaData> _metaData;


		Sync(int id, String line) {
			// Status only escalates: 'W' replaces 'I', and 'E' replaces either. One error line
			// therefore marks the whole sync 'E' for good.
			_status = 'I';
			_id = id;
			_startTime = -1;
			_duration = -1;
			_accepted = false;
			_msgOffsets = new ArrayList<Integer>();
			_line = line;
		}

		boolean isAccepted() { return _accepted; }
		void    setAccepted() { _accepted = true; }

		/**
		 * Offsets are appended in scan order, so the last entry is the sync's last line, which
		 * getDuration relies on.
		 */
		void add(int offset, LogLineParser parser) {
			_msgOffsets.add(offset);
			char c = parser.getType();
			switch (c) {
			case 'E':
				_status = c;
				break;

			case 'W':
				if (_status == 'I') {
					_status = c;
				}
				break;

			default:
				break;
			}
		}

		char getStatus() {
			return _status;
		}

		/**
		 * @throws java.text.ParseException
		 */
		Date getStartTime() throws ParseException {
			// This reuses the indexer's shared _parser, so that parser's previous parse result is
			// replaced.
			if (_startTime == -1) {
				_parser.parse(_line);
				_startTime = _parser.getDate().getTime();
			}
			return new Date(_startTime);
		}

		/**
		 * @throws java.text.ParseException
		 */
		Date getEndTime() throws ParseException {
			long l = getStartTime().getTime() + getDuration() * 1000;
			return new Date(l);
		}

		/*
		 * Used to build statistics.
		 * @throws java.text.ParseException
		 */
		long getStartTimeMillis() throws ParseException {
			if (_startTime == -1) {
				_parser.parse(_line);
				_startTime = _parser.getDate().getTime();
			}
			return _startTime;
		}

		/*
		 * Used to build statistics.
		 * @throws java.text.ParseException
		 */
		long getEndTimeMillis() throws ParseException {
			// Duration is widened to long before the multiply; 75 seconds adds 75000 ms.
			return getStartTimeMillis() + (((long)getDuration()) * 1000);
		}

		/**
		 * Returns the time interval spanned by the synchronization, in seconds.
		 * @throws java.text.ParseException
		 */
		int getDuration() throws ParseException {
			// Truncates to whole seconds: a first line at 10:00:00.000 and a last at 10:00:42.900
			// give 42. If the last line can't be read, _duration stays -1, a ParseException is
			// thrown, and the next call tries again.
			if (_duration == -1) {
				String lastLine;
				if (_startTime == -1) {
					_parser.parse(_line);
					_startTime = _parser.getDate().getTime();
				}
				try {
					// An accepted sync always has at least one offset, because acceptance happens
					// only on a line that is then added.
					lastLine = readLineAtOffset(_msgOffsets.get(_msgOffsets.size()-1));
					_parser.parse(lastLine);
					long endTime = _parser.getDate().getTime();
					_duration = ((int)(endTime - _startTime)) / 1000;
				} catch (IOException e) {
					throw new ParseException(e.getMessage(), 0);
				}
			}
			return _duration;
		}

		String getRemoteID() {

			SyncMetaData data = getSyncMetaData();

			return (data != null ? data.remoteID : null);
		}

		String getUserName() {

			SyncMetaData data = getSyncMetaData();

			return (data != null ? data.userName : null);
		}

		ArrayList<Integer> getMessageOffsets() {
			return _msgOffsets;
		}

		private SyncMetaData getSyncMetaData()
		{
			// Rebuilt from the first line whenever the weak reference has been cleared. Returns
			// null if that line no longer parses.
			SyncMetaData data = _metaData!=null ? _metaData.get():null;
			if (data == null) {
				try {
					_parser.parse(_line);
				} catch (ParseException e) {
					return null;
				}
				data = new SyncMetaData();
				data.userName = _parser.getUserName();
				data.remoteID = _parser.getRemoteID();
				_metaData = new WeakReference<SyncMetaData>(data);
			}
			return data;
		}


		void destroy() {
			_msgOffsets.clear();
			_msgOffsets = null;
			if (_metaData != null) {
				_metaData.clear();
				_metaData = null;
			}
		}
	}

	private LogLineParser _parser = new LogLineParser();

	private LogLineParser _headerParser = new LogLineParser();


	SyncIndexer(File[] files, boolean generateStatistics) throws IOException
	{
		super(files);

		_generateStatistics = generateStatistics;
	}


	@Override
	public void run()
	{
		int[] syncIDIndex;
		// Builds the index on the worker thread. Syncs the client never accepted are dropped, and
		// the rest are sorted by ID so a sync index maps to ascending IDs.
		_syncList = null;
		_syncIDTable = new Hashtable<Integer, Sync>();

		try {
			scanLog();

			Enumeration<Integer> enm = _syncIDTable.keys();
			while (enm.hasMoreElements()) {
				Integer key = enm.nextElement();
				Sync sync = _syncIDTable.get(key);
				if (!sync.isAccepted()) {
					sync.destroy();
					_syncIDTable.remove(key);
				}
			}

			// IDs 7, 3, 12 become 3, 7, 12, so sync index 0 is ID 3.
			syncIDIndex = new int[_syncIDTable.size()];
			int index = 0;
			enm = _syncIDTable.keys();
			while (enm.hasMoreElements()) {
				syncIDIndex[index++] = enm.nextElement().intValue();
			}
			Arrays.sort(syncIDIndex);

			_syncList = new Sync[syncIDIndex.length];
			for (int k = 0; k < syncIDIndex.length; ++k) {
				_syncList[k] = _syncIDTable.get(syncIDIndex[k]);
			}

			// Runs before the ID table is freed and needs _syncList already built.
			if (_generateStatistics) {
				generateStatistics();
			}

			// Free up memory.

			_syncIDTable.clear();
			_syncIDTable = null;

			// Set only when every step succeeded. Any other exception leaves it false, and the client
			// is told that the index failed; a stopped scan tells nothing.
			_indexIsBuilt = true;
			if (_client != null) {
				_client.notifyIndexCreated(2);
			}
		} catch (InterruptedException e) {
		} catch (IOException e) {
			indexFailed();
		} catch (Throwable t) {
			indexFailed();
		} finally {
			// Indicate that this thread's run() method has finished.
			_workerThread = null;
		}
	}


	/**
	 * Marks the log files bad and tells the client, with status 3, that no index was built.
	 */
	private void indexFailed()
	{
		_logFilesAreBad = true;
		if (_client != null) {
			_client.notifyIndexCreated(3);
		}
	}


	/**
	 * Part of the Indexer hierarchy of methods.
	 * Returns true to continue building the index; otherwise,
	 * returns false to halt the index construction.
	 */
	@Override
	protected boolean processLine(String line, int lineOffset)
	{
		boolean rc;

		rc = true;

		try {
			_parser.parse(line);
		} catch (ParseException e) {
			// The line is malformed, but that doesn't mean that the rest of the
			// log is bad.
			return true;
		}

		String identifier = _parser.getIdentifier();
		// Lines with no identifier, or with "Main", belong to no sync. Identifiers Integer.decode
		// rejects are all grouped under ID 0.
		if (identifier != null && identifier.length() != 0 && !identifier.equals("Main")) {
			Integer id = null;
			try {
				id = Integer.decode(identifier);
			} catch (NumberFormatException e) {
				id = 0;
			}

			Sync sync = _syncIDTable.get(id);
			if (sync == null) {
				sync = new Sync(id, line);
				_syncIDTable.put(id, sync);
			}

			if (_client != null) {
				// Client verdict: 3 stops indexing and the line is not recorded. 1 marks the sync
				// accepted, and acceptance is never undone. Any other value records the line
				// without changing acceptance.
				switch (((SyncIndexerClient)_client).accept(_parser, sync)) {
				case 3:
					rc = false;
					break;

				case 1:
					sync.setAccepted();
					break;

				default:
					break;
				}
			}

			if (rc) {
				sync.add(lineOffset, _parser);
			}
		}

		return rc;
	}


	/**
	 * Returns the number of MobiLink synchronizations encountered in the log.
	 */
	int getSyncCount()
	{
		int count;

		count = 0;
		if (_syncList != null) {
			count = _syncList.length;
		}

		return count;
	}


	/**
	 * Returns the error status of the sync, where 'E' indicates that it
	 * failed, 'W' indicates that it may have failed, and 'I' indicates that
	 * it was successful.
	 */
	int getSyncStatus(int syncIndex)
	{
		return _syncList[syncIndex].getStatus();
	}


	/**
	 * Returns a Date object for the start of the specified synchronization.
	 * @throws java.text.ParseException
	 */
	Date getSyncStartTime(int syncIndex) throws ParseException
	{
		return _syncList[syncIndex].getStartTime();
	}


	/**
	 * Returns a Date object for the end of the specified synchronization.
	 * @throws java.text.ParseException
	 */
	Date getSyncEndTime(int syncIndex) throws ParseException
	{
		return _syncList[syncIndex].getEndTime();
	}


	/**
	 * Returns the name of the remote client for the sychronization.
	 */
	String getSyncRemoteID(int syncIndex)
	{
		return _syncList[syncIndex].getRemoteID();
	}


	/**
	 * Returns the user name of the synchronization.
	 */
	String getSyncUserName(int syncIndex)
	{
		return _syncList[syncIndex].getUserName();
	}


	/**
	 * Returns all the messages associated with the specified sync.
	 * @throws IOException
	 */
	String[] getSyncMessages(int syncIndex) throws IOException
	{
		ArrayList<Integer> msgOffsets = _syncList[syncIndex].getMessageOffsets();
		int size = msgOffsets.size();
		String messages[] = new String[size];

		for (int i = 0; i < size; ++i) {
			messages[i] = readLineAtOffset(msgOffsets.get(i));
		}

		return messages;
	}


	/**
	 * Returns the time interval spanned by the synchronization, in seconds.
	 * @throws java.text.ParseException
	 */
	int getSyncDuration(int syncIndex) throws ParseException
	{
		return _syncList[syncIndex].getDuration();
	}


	/**
	 * Builds per-user totals; syncs whose user name can't be read are left out. _stats[0] holds
	 * the overall totals, and the per-user entries follow Hashtable order.
	 */
	private void generateStatistics()
	{
		int syncCount = getSyncCount();
		ClientStats stats = null;
		ClientStats overallStats = new ClientStats();
		Hashtable<String,ClientStats> statsTable = new Hashtable<String,ClientStats>();
		// Capture all the beginning and ending times of the syncs.
		TreeSet<Long> syncTimes = new TreeSet<Long>();

		for (int i = 0; i < syncCount; ++i) {
			String userName = _syncList[i].getUserName();
			if (userName == null) {
				continue;
			}

			stats = statsTable.get(userName);
			if (stats == null) {
				stats = new ClientStats();
				stats.name = userName;
				statsTable.put(userName, stats);
			}

			++stats.syncCount;
			++overallStats.syncCount;

			if (_syncList[i].getStatus() == 'E') {
				++stats.errCount;
				++overallStats.errCount;
			}

			try {
				stats.syncTime += _syncList[i].getDuration();
				overallStats.syncTime += _syncList[i].getDuration();
			} catch (ParseException e) {}

			try {
				// The TreeSet keeps every distinct start and end time, in ascending order.
				syncTimes.add(_syncList[i].getStartTimeMillis());
				syncTimes.add(_syncList[i].getEndTimeMillis());
			} catch (ParseException e) {}
		}

		// Put the overall ClientStats object at the beginning of the statistics array.

		_stats = new ClientStats[statsTable.size() + 1];
		_stats[0] = overallStats;

		int k = 1;
		for (ClientStats s : statsTable.values()) {
			_stats[k++] = s;
		}

		Long syncTimesArray[] = new Long[syncTimes.size()];
		syncTimes.toArray(syncTimesArray);

		int syncCounts[] = new int[syncTimes.size()];

		for (int i = 0; i < syncCount; ++i) {
			if (_syncList[i].getUserName() == null) {
				continue;
			}

			try {
				// The start time is always present, since it was added above and is cached. Each
				// sync counts every time point from its start up to, but not including, its end.
				// For A at 0-10 s and B at 5-15 s, the points 0, 5, 10, 15 get counts 1, 2, 1, 0.
				int index = Arrays.binarySearch(syncTimesArray, _syncList[i].getStartTimeMillis());
				do {
					++syncCounts[index];
					++index;
				} while (index != syncCounts.length && syncTimesArray[index] < _syncList[i].getEndTimeMillis());
			} catch (ParseException e) {
			}
		}

		_maxSimultaneousSyncs = 0;

		// The final time point is left out of the maximum; in the example above its count is 0 and
		// the result is 2.
		for (int i = 0; i < syncCounts.length - 1; ++i) {
			_maxSimultaneousSyncs = Math.max(_maxSimultaneousSyncs, syncCounts[i]);
		}

		statsTable.clear();
		syncTimes.clear();
	}

	private ClientStats _stats[] = null;
	/**
	 * -1 until statistics have been generated.
	 */
	private int _maxSimultaneousSyncs = -1;

	static class ClientStats {
		String name;
		int syncCount;
		int errCount;
		int syncTime;
	}


	int getUserCount()
	{
		// Includes the overall entry at index 0, so a log with one user gives 2.
		return _stats == null ? 0 : _stats.length;
	}

	int getMaxSimultaneousSyncs()
	{
		return _maxSimultaneousSyncs;
	}

	ClientStats getClientStats(int index)
	{
		return _stats[index];
	}


	@Override
	void destroy()
	{
		if (_syncIDTable != null) {
			_syncIDTable.clear();
			_syncIDTable = null;
		}
		if (_syncList != null) {
			for (int i = 0; i < _syncList.length; ++i) {
				_syncList[i].destroy();
			}
			Arrays.fill(_syncList, null);
			_syncList = null;
		}
		_parser = null;
		_headerParser = null;

		super.destroy();
	}


	private boolean dbgEnabled()
	{
		return Dbg.isMessageTypeEnabled(getClass().getName());
	}
}
