// Stand-in for the host's connection: only its options, read and written by name.
package sybase.isql;

import java.util.TreeMap;

public class ISQLConnection
{
	private TreeMap<String, String> _options = new TreeMap<String, String>();

	public String getOption(String name, String defaultValue)
	{
		String value = _options.get(name);
		return value != null ? value : defaultValue;
	}

	public void setOption(String name, String value)
	{
		_options.put(name, value);
	}

	@Override
	public String toString()
	{
		return _options.toString();
	}
}
