package com.sybase.saisqlplugin;

import java.util.ListResourceBundle;

/**
 * Base class of the plug-in's string bundles. Each bundle lists its own key and text pairs in
 * getContents.
 */
public abstract class SABundleBase extends ListResourceBundle
{
}
