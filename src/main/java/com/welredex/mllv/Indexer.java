package com.welredex.mllv;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.util.Arrays;

/**
 * Scans one or more log files, in the order given, on a worker thread and hands each line to
 * processLine with its offset: the line's byte position within all the files joined. The index
 * a subclass builds holds offsets only, and readLineAtOffset reads a line back from its own
 * handles, so reading never disturbs a scan.
 */
abstract class Indexer implements Runnable
{
	protected volatile IndexerClient _client;
	protected volatile boolean _indexIsBuilt;
	protected volatile Thread _workerThread;

	private File[] _logFiles;
	private RandomAccessFile[] _readers;
	/**
	 * The offset at which each file starts, set as the scan reaches it.
	 */
	private int[] _starts;
	protected boolean _logFilesAreBad;


	Indexer(File[] logFiles) throws IOException
	{
		_logFiles = logFiles;
		_readers = new RandomAccessFile[logFiles.length];
		for (int i = 0; i < logFiles.length; ++i) {
			_readers[i] = new RandomAccessFile(logFiles[i], "r");
		}
		_starts = new int[logFiles.length];
		Arrays.fill(_starts, Integer.MAX_VALUE);
	}


	/**
	 * Stops a scan still running and starts a new one for the client. Called on the Swing thread.
	 */
	void buildIndex(IndexerClient client)
	{
		stopWorker();
		_client = client;
		_indexIsBuilt = false;
		_workerThread = new Thread(this, getClass().getSimpleName());
		_workerThread.start();
	}


	private void stopWorker()
	{
		Thread worker = _workerThread;
		if (worker != null) {
			worker.interrupt();
			try {
				worker.join();
			} catch (InterruptedException e) {
			}
		}
	}


	/**
	 * Reads every file and hands each line to processLine, until that returns false. A file with
	 * no log line in it marks the log files bad.
	 * @throws InterruptedException when the scan is stopped.
	 */
	protected void scanLog() throws IOException, InterruptedException
	{
		LogLineParser checker = new LogLineParser();
		int offset = 0;
		_logFilesAreBad = false;
		for (int i = 0; i < _logFiles.length; ++i) {
			_starts[i] = offset;
			boolean isLog = false;
			try (InputStream in = new BufferedInputStream(new FileInputStream(_logFiles[i]))) {
				StringBuilder line = new StringBuilder();
				int lineOffset = offset;
				for (int c = in.read(); c != -1 || line.length() > 0; c = in.read()) {
					if (c != -1) {
						++offset;
						if (c != '\n') {
							line.append((char)c);
							continue;
						}
					}
					if (Thread.interrupted()) {
						throw new InterruptedException();
					}
					if (line.length() > 0 && line.charAt(line.length() - 1) == '\r') {
						line.setLength(line.length() - 1);
					}
					String text = line.toString();
					if (!isLog) {
						try {
							checker.parse(text);
							isLog = true;
						} catch (ParseException e) {
						}
					}
					if (!processLine(text, lineOffset)) {
						return;
					}
					line.setLength(0);
					lineOffset = offset;
				}
			}
			if (!isLog) {
				_logFilesAreBad = true;
			}
		}
	}


	/**
	 * Returns true to go on scanning, false to stop.
	 */
	protected abstract boolean processLine(String line, int lineOffset);


	synchronized String readLineAtOffset(int offset) throws IOException
	{
		int i = 0;
		while (i + 1 < _starts.length && _starts[i + 1] <= offset) {
			++i;
		}
		_readers[i].seek(offset - _starts[i]);
		return _readers[i].readLine();
	}


	boolean logFilesAreBad()
	{
		return _logFilesAreBad;
	}


	void destroy()
	{
		stopWorker();
		for (RandomAccessFile reader : _readers) {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
	}
}
