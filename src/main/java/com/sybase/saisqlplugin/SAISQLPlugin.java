package com.sybase.saisqlplugin;

import com.sybase.customization.Customizable;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ResourceBundle;

import sybase.isql.ISQLConnection;

/**
 * The plug-in the host loads: its name, its image and its text, and the options group it hands
 * the host for each connection.
 */
public class SAISQLPlugin
{
    private static SAISQLPlugin _plugin = new SAISQLPlugin();
    private ResourceBundle _bundle = ResourceBundle.getBundle("com.sybase.saisqlplugin.SABundle");

    public static SAISQLPlugin getPlugin()
    {
        return _plugin;
    }

    /**
     * Called by the host for the options of one connection.
     */
    public Customizable getConnectionCustomizable(ISQLConnection connection)
    {
        return new SACustomizable(connection);
    }

    /**
     * The art is a blank placeholder of the size asked for.
     */
    public Image getPluginImage(int size)
    {
        return new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
    }

    public String getPluginName()
    {
        return _bundle.getString("SA_PLUGIN_NAME");
    }

    ResourceBundle getBundle()
    {
        return _bundle;
    }
}
