// Example that does the host's part: it asks the plug-in for a connection's options group, shows
// its pages in a dialog, and prints the connection's options when the dialog closes.
package sybase.isql;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.saisqlplugin.SAISQLPlugin;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class OptionsExample implements CustomizerHost
{
	public static void main(String[] args)
	{
		ISQLConnection connection = new ISQLConnection();
		Customizable group = SAISQLPlugin.getPlugin().getConnectionCustomizable(connection);
		group.setCustomizerHost(new OptionsExample());

		JTabbedPane tabs = new JTabbedPane();
		for (CustomizationPage page : group.getCustomizationPages()) {
			tabs.addTab(page.getCustomizationPageTitle(), page.getCustomizationPageComponent());
		}
		JOptionPane pane = new JOptionPane(tabs, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
		JDialog dialog = pane.createDialog(group.getCustomizationGroupTitle());
		dialog.setIconImage(((ImageIcon)group.getCustomizationGroupIcon()).getImage());
		dialog.setVisible(true);

		if (Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue())) {
			group.acceptChanges();
		} else {
			group.rejectChanges();
		}
		System.out.println(connection);
		System.exit(0);
	}
}
