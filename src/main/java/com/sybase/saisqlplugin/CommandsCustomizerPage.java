/*
 * Builds an options page of two check boxes bound to connection options.
 */
package com.sybase.saisqlplugin;

import sybase.isql.ISQLConnection;

/**
 * The Commands page: when the connection commits.
 */
class CommandsCustomizerPage extends SACustomizerPage
{
    CommandsCustomizerPage(SAISQLPlugin plugin, ISQLConnection connection)
    {
        super(plugin, connection, "COMMANDS_OPTIONS_PAGE_TITLE");
        addCheckBox(this, "AUTO_COMMIT", false);
        addCheckBox(this, "COMMIT_ON_EXIT", true);
        // Runs last: it loads only controls already bound.
        rejectChanges();
    }
}
