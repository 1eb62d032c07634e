package com.welredex.mllv;

/**
 * Told by an Indexer, on its worker thread, when the index is built.
 */
interface IndexerClient
{
	void notifyIndexCreated(int status);
}
