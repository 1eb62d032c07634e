package com.welredex.mllv;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * A view of the log files, filled by createContentPanel and narrowed by setFilter.
 */
abstract class BasePanel extends JPanel
{
	static final ResourceBundle _bundle = ResourceBundle.getBundle("com.welredex.mllv.Messages");
	/**
	 * Bad log files are reported once for the whole program.
	 */
	private static boolean _reportBadLogFiles = true;


	BasePanel(File[] logFiles)
	{
		super(new BorderLayout());
		add(createContentPanel(logFiles));
	}


	protected abstract JPanel createContentPanel(File[] logFiles);


	protected abstract void setFilter(boolean applyFilter, boolean errors, boolean
									  warnings, Date startTime, Date endTime,
									  String filterRemoteID, String filterUserID, String language);


	void destroy()
	{
		removeAll();
	}


	static boolean shouldReportBadLogFiles()
	{
		return _reportBadLogFiles;
	}


	static void disableBadLogFileReporting()
	{
		_reportBadLogFiles = false;
	}
}
