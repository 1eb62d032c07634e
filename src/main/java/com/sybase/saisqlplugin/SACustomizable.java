/*
 * Presents this plugin's option pages to a customization host as one group with its own icon and
 * title, all tied to a single query-tool connection. getCustomizationPages builds the results and
 * commands pages for that connection and appends the query editor's pages. It adds the update
 * service's pages when the OEM setting enables update checks, then stores the finished array.
 * acceptChanges and rejectChanges forward to each stored page that is itself Customizable, so they
 * need getCustomizationPages to have run first.
 */
package com.sybase.saisqlplugin;

import com.sybase.asa.QueryEditor.QueryEditor;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.OEMSupport;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import sybase.isql.ISQLConnection;

class SACustomizable implements Customizable
{
    private ISQLConnection _connection;
    private CustomizerHost _host = null;
    private ImageIcon      _icon = null;
    /**
     * Set only by getCustomizationPages and replaced by a freshly built array on each call; null
     * until then.
     */
    private CustomizationPage[] _pages = null;

    SACustomizable(ISQLConnection connection)
    {
        _connection = connection;
    }

    protected SAISQLPlugin getPlugin()
    {
        return SAISQLPlugin.getPlugin();
    }


    // Customizable interface
    public CustomizationPage[] getCustomizationPages()
    {
        CustomizationPage[] result = null;
        SAISQLPlugin plugin = getPlugin();

        ArrayList pageList = new ArrayList();
        pageList.add(new ResultsCustomizerPage(plugin, _connection));
        pageList.add(new CommandsCustomizerPage(plugin, _connection));

        // An editor with no owner frame is built only to borrow its option pages, after being
        // pointed at the local help folder, prefix and suffix.
        QueryEditor editor = new QueryEditor((JFrame)null, null);
        editor.setHelpFolder(LocalHelpManager.getHelpFolder(), LocalHelpManager.getHelpPrefix(), LocalHelpManager.getHelpSuffix());
        CustomizationPage[] editorPages = editor.getCustomizationPages();

        for(int i = 0; i < editorPages.length; i++)
            pageList.add(editorPages[i]);

        if(OEMSupport.getOEMSupport().getCheckForUpdates())
        {
            CustomizationPage[] upgradePages = SAUpdateService.getCustomizable().getCustomizationPages();

            for(int i = 0; i < upgradePages.length; i++)
                pageList.add(upgradePages[i]);
        }

        // Copies the collected pages into a typed array sized to the list; for example, two own
        // pages plus three editor pages give length five.
        result = new CustomizationPage[pageList.size()];
        pageList.toArray(result);
        _pages = result;
        return result;
    }

    public Icon getCustomizationGroupIcon()
    {
        // Built lazily from the 16-pixel plugin image on the first request and reused on later
        // calls.
        if (_icon == null)
        {
            Image i = getPlugin().getPluginImage(16);
            _icon = new ImageIcon(i);
        }
        return _icon;
    }

    public String getCustomizationGroupTitle()
    {
        return getPlugin().getPluginName();
    }

    public void acceptChanges()
    {
        for(int i = 0; i < _pages.length; i++)
        {
            // Pages that do not implement Customizable are skipped.
            if(_pages[i] instanceof Customizable)
                ((Customizable)_pages[i]).acceptChanges();
        }
    }

    public void rejectChanges()
    {
        for(int i = 0; i < _pages.length; i++)
        {
            if(_pages[i] instanceof Customizable)
                ((Customizable)_pages[i]).rejectChanges();
        }
    }

    public CustomizerHost getCustomizerHost()
    {
        return _host;
    }

    public void setCustomizerHost(CustomizerHost host)
    {
        _host = host;
    }
}
