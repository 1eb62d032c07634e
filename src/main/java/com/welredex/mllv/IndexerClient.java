package com.welredex.mllv;

/**
 * Told by an Indexer, on its worker thread, when the index is built (status 2) or failed (3).
 */
interface IndexerClient
{
	void notifyIndexCreated(int status);
}
