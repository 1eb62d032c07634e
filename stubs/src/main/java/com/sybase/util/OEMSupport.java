// Stand-in for the outside OEM settings: update checks are on unless the system property
// oem.checkForUpdates is false.
package com.sybase.util;

public class OEMSupport
{
	private static final OEMSupport _support = new OEMSupport();

	public static OEMSupport getOEMSupport()
	{
		return _support;
	}

	public boolean getCheckForUpdates()
	{
		return Boolean.parseBoolean(System.getProperty("oem.checkForUpdates", "true"));
	}
}
