// Stand-in for the host's options page interface: what the host needs to show a page, its title
// and its component (by default the page itself).
package com.sybase.customization;

import java.awt.Component;

public interface CustomizationPage
{
	String getCustomizationPageTitle();

	default Component getCustomizationPageComponent()
	{
		return (Component)this;
	}
}
