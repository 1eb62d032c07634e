// Stand-in for the host's query editor: only what the plug-in calls, with one options page that
// shows where the editor's help is.
package com.sybase.asa.QueryEditor;

import com.sybase.customization.CustomizationPage;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class QueryEditor
{
	private String _help = "";

	public QueryEditor(JFrame owner, String text)
	{
	}

	public void setHelpFolder(String folder, String prefix, String suffix)
	{
		_help = folder + "/" + prefix + "*" + suffix;
	}

	public CustomizationPage[] getCustomizationPages()
	{
		return new CustomizationPage[] {new CustomizationPage() {
			public String getCustomizationPageTitle()
			{
				return "Editor";
			}

			public Component getCustomizationPageComponent()
			{
				return new JLabel("Editor options (stand-in); help: " + _help);
			}
		}};
	}
}
