/*
 * Supplies the English texts as a key and text table that ListResourceBundle looks up by key; the
 * options pages strip the & from each text and use the letter after it as the mnemonic. Keys
 * ending in _EXPLANATION are not controls of their own: the Results page shows each under the
 * radio button whose key it extends.
 */
package com.sybase.saisqlplugin;

/**
 * English text for the plug-in's user-visible strings; the bundle for every locale that has no
 * bundle of its own. A & marks the mnemonic letter.
 */
public class SABundle extends SABundleBase
{
    /**
     * Keys must match those the pages and plug-in ask for; a missing key makes getString throw
     * MissingResourceException. Only the first & of a text becomes the mnemonic, since setText
     * finds it with indexOf.
     */
    static final Object[][] _contents = new Object[][]
    {
        {"SA_PLUGIN_NAME",      "Database"},

        // Commands customizer
        {"COMMANDS_OPTIONS_PAGE_TITLE", "Commands"},
        {"AUTO_COMMIT",         "&Commit after every statement"},
        {"COMMIT_ON_EXIT",      "Commit on e&xit or disconnect"},

        // Results customizer
        {"RESULTS_OPTIONS_PAGE_TITLE", "Results"},

        {"DISPLAY_GROUP_BOX_TITLE", "Display"},
        {"STYLE_GROUP_BOX_TITLE", "Style"},
        {"PROCESSING_GROUP_BOX_TITLE", "Result Processing"},
        {"FONT_GROUP_BOX_TITLE", "Font"},

        {"DISPLAY_NULL_VALUES_AS", "&Display null values as:"},
        {"TRUNCATION_LENGTH", "&Truncation length:"},
        {"MAX_DISPLAY_ROWS", "&Maximum number of rows to display:"},
        {"AUTO_REFETCH", "Automatically &refetch results"},
        {"DISABLE_EDITING", "Disable editin&g"},
        {"AUTO_RELEASE_LOCKS", "A&utomatically release database locks"},

        {"SHOW_ROW_NUMBER", "S&how row number"},

        {"DISPLAY_ALL_ROWS", "All rows"},

        {"FONT", "&Font:"},

        {"RST_SYSTEM_FONT", "(System)"},
        {"RST_EDITOR_FONT", "(Editor)"},
        {"RST_CUSTOM_FONT", "Custom..."},

        {"HOW_DO_YOU_WANT_RESULTS_DISPLAYED", "How do you want results displayed?"},
        {"GRIDS", "&Scrollable tables"},
        {"GRIDS_EXPLANATION", "Scrollable tables show one result set at a time. Table data can be edited."},
        {"TEXT", "Te&xt"},
        {"TEXT_EXPLANATION", "Results are shown as text in a fixed-width font. They cannot be edited."},

        {"WHEN_EXECUTING_BATCHES", "When executing batches:"},
        {"SHOW_RESULTS_FROM_LAST_STATEMENT", "Show results from the &last statement"},
        {"SHOW_RESULTS_FROM_EACH_STATEMENT", "Show results from &each statement"},

        {"FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS", "For statements that return multiple result sets:"},
        {"SHOW_FIRST_RESULT_SET", "Show &only the first result set"},
        {"SHOW_ALL_RESULT_SETS", "Show &all result sets"},
    };

    public Object[][] getContents()
    {
        // Returns the shared array itself, not a copy.
        return _contents;
    }
}
