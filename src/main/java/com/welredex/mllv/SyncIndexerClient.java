package com.welredex.mllv;

/**
 * Decides, line by line, which syncs a SyncIndexer keeps.
 */
interface SyncIndexerClient extends IndexerClient
{
	/**
	 * Called with the indexer's parser on the current line of the sync, before that line is added
	 * to it. Returns 1 to keep the sync, 3 to stop indexing, anything else to record the line and
	 * leave the sync as it is.
	 */
	int accept(LogLineParser parser, SyncIndexer.Sync sync);
}
