package com.welredex.mllv;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits one log line, "T. yyyy-MM-dd HH:mm:ss[.SSS]. <identifier> message", into its parts. T is
 * I, W or E; the identifier is "Main" for the server's own lines and a number for a sync. A sync's
 * first line carries "remote ID: X, user name: Y, ...".
 */
class LogLineParser
{
	private static final Pattern LinePattern = Pattern.compile(
		"([IWE])\\. (\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d(?:\\.\\d{3})?)\\. <([^>]*)> ?(.*)");
	private static final Pattern IDPattern = Pattern.compile("remote ID: ([^,]*), user name: ([^,]*)");

	private SimpleDateFormat _secondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat _millisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	private char _type;
	private String _date;
	private String _identifier;
	private String _message;


	LogLineParser()
	{
		_secondsFormat.setLenient(false);
		_millisFormat.setLenient(false);
	}


	/**
	 * @throws ParseException when the line is not a log line; the previous result is kept then.
	 */
	void parse(String line) throws ParseException
	{
		Matcher m = LinePattern.matcher(line);
		if (!m.matches()) {
			throw new ParseException(line, 0);
		}
		_type = m.group(1).charAt(0);
		_date = m.group(2);
		_identifier = m.group(3);
		_message = m.group(4);
	}


	char getType()
	{
		return _type;
	}


	/**
	 * @throws ParseException when the date is not a real one, such as month 13.
	 */
	Date getDate() throws ParseException
	{
		return (_date.length() > 19 ? _millisFormat : _secondsFormat).parse(_date);
	}


	String getIdentifier()
	{
		return _identifier;
	}


	String getMessage()
	{
		return _message;
	}


	String getRemoteID()
	{
		Matcher m = IDPattern.matcher(_message);
		return m.find() ? m.group(1) : null;
	}


	String getUserName()
	{
		Matcher m = IDPattern.matcher(_message);
		return m.find() ? m.group(2) : null;
	}
}
