package com.welredex.mllv;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;

/**
 * The sync list: status, start, end, duration, user name and remote ID of each sync.
 */
class SyncTable extends JTable
{
	private SyncTableModel _model;


	SyncTable(File[] logFiles)
	{
		super(new SyncTableModel(logFiles, false));
		_model = (SyncTableModel)getModel();
		setDefaultRenderer(Integer.class, new DurationRenderer());
	}


	/**
	 * language, when not empty, is the language tag of the locale in which dates are shown.
	 */
	void setFilter(boolean applyFilter, boolean errors, boolean warnings, Date startTime,
				   Date endTime, String filterRemoteID, String filterUserID, String language)
	{
		DateRenderer.Formatter = DateRenderer.createFormatter(language == null || language.length() == 0 ?
			Locale.getDefault() : Locale.forLanguageTag(language));
		setDefaultRenderer(Date.class, new DateRenderer());
		_model.setFilter(applyFilter, errors, warnings, startTime, endTime, filterRemoteID, filterUserID);
	}


	boolean logFilesAreBad()
	{
		return _model.getIndexer().logFilesAreBad();
	}


	void destroy()
	{
		_model.getIndexer().destroy();
	}


	static class DateRenderer extends LogFileTable.DateRenderer
	{
		private static SimpleDateFormat Formatter = createFormatter(Locale.getDefault());

		DateRenderer()
		{
			_formatter = Formatter;
		}

		private static SimpleDateFormat createFormatter(Locale locale)
		{
			return (SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		}

		static String format(Date date)
		{
			return Formatter.format(date);
		}
	}


	/**
	 * Shows a number of seconds as hours, minutes and seconds.
	 */
	static class DurationRenderer extends LogFileTable.MeasuringRenderer
	{
		static String format(int seconds)
		{
			return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
		}

		@Override
		protected void setValue(Object value)
		{
			setText(value == null ? "" : format((Integer)value));
		}
	}
}
