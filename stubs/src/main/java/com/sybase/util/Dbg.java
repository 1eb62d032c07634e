// Stand-in for the outside debug-trace library: only the member the project calls.
package com.sybase.util;

import java.util.Arrays;

public class Dbg
{
	/**
	 * True for the message types named, comma-separated, in the system property dbg.types.
	 */
	public static boolean isMessageTypeEnabled(String type)
	{
		return Arrays.asList(System.getProperty("dbg.types", "").split(",")).contains(type);
	}
}
