/*
 * Supplies the zh_CN locale's table of plugin user-interface text, pairing constant keys with
 * display strings. The strings cover the plan viewer, the command and result option pages,
 * file-transfer prompts, printing, and driver, connection and warning messages. The four product
 * names stay in plain ASCII, while most other values are written as Unicode escape sequences so
 * the source itself stays ASCII. The class holds no logic beyond exposing the table through
 * getContents.
 */
package com.sybase.saisqlplugin;

/**
 * Adds only the contents table to SABundleBase, so whatever lookup or fallback happens for a
 * missing key is left to that base class. Labels ending in an ampersand and a letter in
 * parentheses keep that ASCII marker outside the escaped text.
 */
public class SABundle_zh_CN extends SABundleBase
{
    /**
     * Each inner array is one row of exactly two elements, with the key first and its text second.
     * The field is package-private and static, so the table exists once per class and classes in
     * this package can read it without an instance. Some values hold numbered {0} and {1} slots.
     * ERR_SQLCODE_AND_ODBC_3_STATE places slot 0 after SQLCODE= and slot 1 inside the quotes after
     * the state label. NO_PLAN, ERR_COULD_NOT_CONNECT and similar rows put {0} after a newline
     * escape, so the detail starts on its own line. The trailing comma after the last row is legal
     * in a Java array initializer.
     */
    static final Object[][] _contents = new Object[][]
    {
        {"SA_PLUGIN_NAME",      "SQL Anywhere"},
        {"UL_PLUGIN_NAME",      "UltraLite"},
        {"IQ_PLUGIN_NAME",      "Sybase IQ"},
        {"ISQL_CAPTION",        "Interactive SQL"},

        // Plan viewer
        {"PLAN_VIEWER_OPTIONS_TITLE", "\u8ba1\u5212\u67e5\u770b\u5668\u9009\u9879"},
        {"PLAN_VIEWER_STATISTICS_LEVEL", "\u7edf\u8ba1\u7ea7\u522b(&L):"},
        {"PLAN_VIEWER_CURSOR_TYPE", "\u6e38\u6807\u7c7b\u578b(&T):"},
        {"PLAN_VIEWER_UPDATE_STATUS", "\u66f4\u65b0\u72b6\u6001(&U):"},
        {"PLAN_VIEWER_OPTIMIZER_ESTIMATES_ONLY", "\u4f18\u5316\u7a0b\u5e8f\u4ec5\u9884\u8ba1"},
        {"PLAN_VIEWER_DETAILED_AND_NODE_STATISTICS", "\u8be6\u7ec6\u7684\u548c\u8282\u70b9\u7edf\u8ba1\u4fe1\u606f"},
        {"PLAN_VIEWER_DETAILED_STATISTICS", "\u8be6\u7ec6\u7684\u7edf\u8ba1\u4fe1\u606f"},
        {"PLAN_VIEWER_ASENSITIVE", "\u654f\u611f\u6027\u672a\u5b9a"},
        {"PLAN_VIEWER_INSENSITIVE", "\u4e0d\u654f\u611f"},
        {"PLAN_VIEWER_KEYSET_DRIVEN", "\u7531\u952e\u96c6\u51b3\u5b9a"},
        {"PLAN_VIEWER_SENSITIVE", "\u654f\u611f"},
        {"PLAN_VIEWER_READ_WRITE", "\u8bfb\u5199"},
        {"PLAN_VIEWER_READ_ONLY", "\u53ea\u8bfb"},
        {"PLAN_VIEWER_OK",      "\u786e\u5b9a"},
        {"PLAN_VIEWER_CANCEL",  "\u53d6\u6d88"},
        // Commands customizer
        {"COMMANDS_OPTIONS_PAGE_TITLE", "\u547d\u4ee4"},
        {"AUTO_COMMIT",         "\u6bcf\u6761\u8bed\u53e5\u540e\u63d0\u4ea4(&C)"},
        {"COMMIT_ON_EXIT",      "\u9000\u51fa\u6216\u65ad\u5f00\u8fde\u63a5\u65f6\u63d0\u4ea4(&X)"},

        // Results customizer
        {"RESULTS_OPTIONS_PAGE_TITLE", "\u7ed3\u679c"},

        {"DISPLAY_GROUP_BOX_TITLE", "\u663e\u793a"},
        {"STYLE_GROUP_BOX_TITLE", "\u98ce\u683c"},
        {"PROCESSING_GROUP_BOX_TITLE", "\u7ed3\u679c\u5904\u7406"},
        {"FONT_GROUP_BOX_TITLE", "\u5b57\u4f53"},

        {"DISPLAY_NULL_VALUES_AS", "\u5c06\u7a7a\u503c\u663e\u793a\u4e3a(&D):"},
        {"TRUNCATION_LENGTH", "\u622a\u65ad\u957f\u5ea6(&T):"},
        {"MAX_DISPLAY_ROWS", "\u8981\u663e\u793a\u7684\u6700\u5927\u884c\u6570(&M):"},
        {"AUTO_REFETCH", "\u81ea\u52a8\u91cd\u65b0\u8bfb\u53d6\u7ed3\u679c(&R)"},
        {"DISABLE_EDITING", "\u7981\u7528\u7f16\u8f91(&G)"},
        {"AUTO_RELEASE_LOCKS", "\u81ea\u52a8\u91ca\u653e\u6570\u636e\u5e93\u9501(&U)"},

        {"SHOW_ROW_NUMBER", "\u663e\u793a\u884c\u53f7(&H)"},

        {"DISPLAY_ALL_ROWS", "\u6240\u6709\u884c"},

        {"FONT", "\u5b57\u4f53(&F):"},

        {"RST_SYSTEM_FONT", "\uFF08\u7CFB\u7EDF\uFF09"},
        {"RST_EDITOR_FONT", "\uFF08\u7F16\u8F91\u5668\uFF09"},
        {"RST_CUSTOM_FONT", "\u81ea\u5b9a\u4e49\u2026"},

        {"HOW_DO_YOU_WANT_RESULTS_DISPLAYED", "\u60a8\u8981\u5982\u4f55\u663e\u793a\u7ed3\u679c\uFF1F"},
        {"GRIDS", "\u53ef\u6eda\u52a8\u8868(&S)"},
        {"GRIDS_EXPLANATION", "\u53ef\u6eda\u52a8\u8868\u663e\u793a\u5355\u4e2a\u8bb0\u5f55\u96c6\u3002\u53ef\u7f16\u8f91\u8868\u6570\u636e\u3002"},
        {"TEXT", "\u6587\u672c(&X)"},
        {"TEXT_EXPLANATION", "\u7ed3\u679c\u663e\u793a\u4e3a\u91c7\u7528\u7b49\u5bbd\u5b57\u4f53\u7684\u6587\u672c\u3002\u7ed3\u679c\u662f\u4e0d\u53ef\u7f16\u8f91\u7684\u3002"},

        {"WHEN_EXECUTING_BATCHES", "\u6267\u884c\u6279\u5904\u7406\u65f6:"},
        {"SHOW_RESULTS_FROM_LAST_STATEMENT", "\u663e\u793a\u6700\u540e\u4e00\u6761\u8bed\u53e5\u7684\u7ed3\u679c(&L)"},
        {"SHOW_RESULTS_FROM_EACH_STATEMENT", "\u663e\u793a\u6bcf\u6761\u8bed\u53e5\u7684\u7ed3\u679c(&E)"},

        {"FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS", "\u5bf9\u8fd4\u56de\u591a\u4e2a\u7ed3\u679c\u96c6\u7684\u8bed\u53e5:"},
        {"SHOW_FIRST_RESULT_SET", "\u4ec5\u663e\u793a\u7b2c\u4e00\u4e2a\u7ed3\u679c\u96c6(&O)"},
        {"SHOW_ALL_RESULT_SETS", "\u663e\u793a\u6240\u6709\u7ed3\u679c\u96c6(&A)"},

        // File transfer validation dialog
        {"ISQL_VALIDATE_FILE_READ",                 "\u67d0\u8fc7\u7a0b\u6216\u89e6\u53d1\u5668\u6b63\u8bf7\u6c42\u8bfb\u53d6\u6587\u4ef6 '{0}'\u3002"},
        {"ISQL_VALIDATE_FILE_WRITE",                "\u67d0\u8fc7\u7a0b\u6216\u89e6\u53d1\u5668\u6b63\u8bf7\u6c42\u5199\u5165\u6587\u4ef6 '{0}'\u3002"},
        {"ISQL_VALIDATE_FILE_ALLOW",                "\u5141\u8bb8\u6b64\u4f20\u8f93(&A)"},
        {"ISQL_VALIDATE_FILE_DISALLOW",             "\u62d2\u7edd\u6b64\u4f20\u8f93(&D)"},
        {"ISQL_VALIDATE_FILE_ALLOW_ALL",            "\u5141\u8bb8\u6b64\u8fde\u63a5\u7684\u8be5\u4f20\u8f93\u4ee5\u53ca\u6240\u6709\u540e\u7eed\u4f20\u8f93(&L)"},
        {"ISQL_VALIDATE_FILE_DISALLOW_ALL",         "\u62d2\u7edd\u6b64\u8fde\u63a5\u7684\u8be5\u4f20\u8f93\u4ee5\u53ca\u6240\u6709\u540e\u7eed\u4f20\u8f93(&E)"},

        // Printing
        {"PRINTING_CAPTION",                        "\u6253\u5370"},
        {"PRINTING_COMPLETED",                      "\u6253\u5370\u5df2\u5b8c\u6210\u3002"},
        {"PRINTING_CANCELLED",                      "\u6253\u5370\u5df2\u53d6\u6d88\u3002"},

        {"NO_PLAN",                                 "\u6ca1\u6709\u9488\u5bf9 SQL \u8bed\u53e5\u7684\u8ba1\u5212\u3002\n{0}"},
        {"WORKING",                                 "\u6b63\u5728\u5904\u7406..."},
        {"PLAN_RETRIEVAL_ERROR",                    "\u68c0\u7d22\u8ba1\u5212\u65f6\u51fa\u73b0\u4e86\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u67e5\u8be2\uff0c\u7136\u540e\u91cd\u8bd5\u3002"},
        {"GET_PLAN",                                "\u83b7\u53d6\u8ba1\u5212(&G)"},

        // Error messages for JDBC driver
        {"ERR_COULD_NOT_LOAD_DATABASE_DRIVER",          "\u65e0\u6cd5\u8fde\u63a5\u5230\u6570\u636e\u5e93\uff0c\u56e0\u4e3a\u65e0\u6cd5\u88c5\u8f7d welreDex JDBC-ODBC \u9a71\u52a8\u7a0b\u5e8f\u3002"},

        // Connection and database error messages
        {"ERR_COULD_NOT_CONNECT",                       "\u65e0\u6cd5\u6253\u5f00\u6570\u636e\u5e93\u8fde\u63a5\u3002\n{0}"},
        {"ERR_COULD_NOT_DISCONNECT",                    "\u65e0\u6cd5\u5173\u95ed\u6570\u636e\u5e93\u8fde\u63a5\u3002\n{0}"},
        {"ERR_NO_SQLSTATE",                             "\uff08\u65e0\uff09"},
        {"ERR_SQLCODE_AND_ODBC_3_STATE",                "SQLCODE={0}\uff0cODBC 3 \u72b6\u6001=\"{1}\""},
        {"ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING",   "\u65ad\u5f00\u8fde\u63a5\u4e4b\u524d\u65e0\u6cd5\u63d0\u4ea4\u66f4\u6539\u3002"},
        {"ERR_COULD_NOT_SAVE_PLAN",                     "\u65e0\u6cd5\u4fdd\u5b58\u8ba1\u5212\u3002\n{0}"},
        {"ERR_ONLINE_HELP_IS_NOT_INSTALLED",            "\u672a\u5b89\u88c5\u8054\u673a\u5e2e\u52a9\u3002"},
        {"ERR_CONNECTION_IS_CLOSED",                    "\u6570\u636e\u5e93\u8fde\u63a5\u5df2\u5173\u95ed\u3002"},

        // Warning messages
        {"WARN_READONLY_DATABASE",                      "\u60a8\u5df2\u8fde\u63a5\u5230\u53ea\u8bfb\u6570\u636e\u5e93\u3002\n\u67d0\u4e9b Interactive SQL \u529f\u80fd\u5c06\u88ab\u7981\u7528\u3002"},


    };

    /**
     * Returns the same static array on every call rather than a copy, so all callers see one
     * shared set of rows in the order declared above.
     */
    public Object[][] getContents()
    {
        // _contents is final and set in its initializer before any instance exists, so this never
        // returns null.
        return _contents;
    }

}
