/*
 * Lays out the results options page as four titled groups of fields, check boxes and radio groups,
 * each bound to the connection option of its key with a default, then loads the current values.
 */
package com.sybase.saisqlplugin;

import javax.swing.JPanel;

import sybase.isql.ISQLConnection;

/**
 * The Results page: how result sets are shown and processed, and in which font.
 */
class ResultsCustomizerPage extends SACustomizerPage
{
    ResultsCustomizerPage(SAISQLPlugin plugin, ISQLConnection connection)
    {
        super(plugin, connection, "RESULTS_OPTIONS_PAGE_TITLE");

        JPanel group = addGroup("DISPLAY_GROUP_BOX_TITLE");
        addField(group, "DISPLAY_NULL_VALUES_AS", "(NULL)");
        addField(group, "TRUNCATION_LENGTH", "256");
        // The All rows check box goes in the same row as the maximum field, since addField returns
        // that row; the two remain separate options.
        addCheckBox(addField(group, "MAX_DISPLAY_ROWS", "500"), "DISPLAY_ALL_ROWS", false);
        addCheckBox(group, "SHOW_ROW_NUMBER", true);

        group = addGroup("STYLE_GROUP_BOX_TITLE");
        // GRIDS, as the first key, is the default when the connection has no value.
        addRadioButtons(group, "HOW_DO_YOU_WANT_RESULTS_DISPLAYED", "GRIDS", "TEXT");

        group = addGroup("PROCESSING_GROUP_BOX_TITLE");
        addCheckBox(group, "AUTO_REFETCH", true);
        addCheckBox(group, "DISABLE_EDITING", false);
        addCheckBox(group, "AUTO_RELEASE_LOCKS", true);
        addRadioButtons(group, "WHEN_EXECUTING_BATCHES", "SHOW_RESULTS_FROM_LAST_STATEMENT", "SHOW_RESULTS_FROM_EACH_STATEMENT");
        addRadioButtons(group, "FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS", "SHOW_FIRST_RESULT_SET", "SHOW_ALL_RESULT_SETS");

        group = addGroup("FONT_GROUP_BOX_TITLE");
        addRadioButtons(group, "FONT", "RST_SYSTEM_FONT", "RST_EDITOR_FONT", "RST_CUSTOM_FONT");

        rejectChanges();
    }
}
