package com.sybase.saisqlplugin;

/**
 * Where the local help lives, and how its file names are made: prefix, topic, suffix. The folder
 * is the system property sa.help.folder, by default the folder help under the working folder.
 */
class LocalHelpManager
{
    static String getHelpFolder()
    {
        return System.getProperty("sa.help.folder", "help");
    }

    static String getHelpPrefix()
    {
        return "sa_";
    }

    static String getHelpSuffix()
    {
        return ".html";
    }
}
