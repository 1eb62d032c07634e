// Stand-in for the update service, which is a server: its options group has one page that says
// updates are checked, and nothing to write.
package com.sybase.saisqlplugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;

import java.awt.Component;

import javax.swing.JLabel;

class SAUpdateService
{
	static Customizable getCustomizable()
	{
		return new Customizable() {
			public CustomizationPage[] getCustomizationPages()
			{
				return new CustomizationPage[] {new CustomizationPage() {
					public String getCustomizationPageTitle()
					{
						return "Updates";
					}

					public Component getCustomizationPageComponent()
					{
						return new JLabel("Check for updates (stand-in for the update service)");
					}
				}};
			}

			public void acceptChanges()
			{
			}

			public void rejectChanges()
			{
			}
		};
	}
}
