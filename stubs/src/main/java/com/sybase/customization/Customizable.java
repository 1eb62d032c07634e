// Stand-in for the host's options interface: a group of options pages that the host shows and
// closes with OK (acceptChanges) or Cancel (rejectChanges). A page that only needs the last two
// keeps the defaults.
package com.sybase.customization;

import javax.swing.Icon;

public interface Customizable
{
	default CustomizationPage[] getCustomizationPages()
	{
		return null;
	}

	default Icon getCustomizationGroupIcon()
	{
		return null;
	}

	default String getCustomizationGroupTitle()
	{
		return null;
	}

	void acceptChanges();

	void rejectChanges();

	default CustomizerHost getCustomizerHost()
	{
		return null;
	}

	default void setCustomizerHost(CustomizerHost host)
	{
	}
}
