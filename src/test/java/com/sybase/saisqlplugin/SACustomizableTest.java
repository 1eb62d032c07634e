/*
 * Tests the options group that the plug-in builds for a connection: its title, icon and page
 * order, how OK writes the pages to the connection and Cancel puts them back, and how bundle text
 * is looked up by locale. The helpers walk the Swing tree of a page. find collects components of
 * one type, button picks the button whose label matches a bundle string, and titles lists the page
 * titles of a group. The system property oem.checkForUpdates is global state shared across tests,
 * so the @After method clears it after every test.
 */
package com.sybase.saisqlplugin;

import static org.junit.Assert.*;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import sybase.isql.ISQLConnection;

public class SACustomizableTest
{
    private ResourceBundle _bundle = SAISQLPlugin.getPlugin().getBundle();

    /**
     * Adds c before its children, so the list comes out in depth-first pre-order. Callers that
     * pick by index, such as the text field at index 1 below, depend on that order and on the
     * page's layout. The list passed in is filled and also returned.
     */
    static <T> List<T> find(Component c, Class<T> type, List<T> found)
    {
        if (type.isInstance(c))
            found.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents())
                find(child, type, found);
        return found;
    }

    private AbstractButton button(CustomizationPage page, String key)
    {
        for (AbstractButton button : find((Component)page, AbstractButton.class, new ArrayList<AbstractButton>()))
            if (button.getText().equals(_bundle.getString(key).replace("&", "")))
                return button;
        // Fails with the key as the message, so a missing or renamed label points straight to its
        // bundle key.
        throw new AssertionError(key);
    }

    private List<String> titles(Customizable group)
    {
        List<String> titles = new ArrayList<String>();
        // The pages are asked for on every call, so the same group can give different lists as the
        // property changes between calls.
        for (CustomizationPage page : group.getCustomizationPages())
            titles.add(page.getCustomizationPageTitle());
        return titles;
    }

    @After
    public void clearProperty()
    {
        // Keeps the value a test set from leaking into the next test.
        System.clearProperty("oem.checkForUpdates");
    }

    @Test
    public void groupHasThePluginsNameAndPagesInOrder()
    {
        Customizable group = SAISQLPlugin.getPlugin().getConnectionCustomizable(new ISQLConnection());
        assertEquals(_bundle.getString("SA_PLUGIN_NAME"), group.getCustomizationGroupTitle());
        assertEquals(16, group.getCustomizationGroupIcon().getIconWidth());
        List<String> pages = List.of(_bundle.getString("RESULTS_OPTIONS_PAGE_TITLE"),
            _bundle.getString("COMMANDS_OPTIONS_PAGE_TITLE"), "Editor");
        // The property is read when pages are requested, not when the group is built. With false
        // the group has three pages; with true the same group has "Updates" appended as a fourth.
        System.setProperty("oem.checkForUpdates", "false");
        assertEquals(pages, titles(group));
        System.setProperty("oem.checkForUpdates", "true");
        assertEquals(List.of(pages.get(0), pages.get(1), pages.get(2), "Updates"), titles(group));
    }

    @Test
    public void acceptWritesEveryPageToTheConnection()
    {
        ISQLConnection connection = new ISQLConnection();
        Customizable group = SAISQLPlugin.getPlugin().getConnectionCustomizable(connection);
        CustomizationPage[] pages = group.getCustomizationPages();

        // pages[1] is the commands page and pages[0] the results page, following the order checked
        // in the first test.
        AbstractButton autoCommit = button(pages[1], "AUTO_COMMIT");
        assertEquals('C', autoCommit.getMnemonic());
        assertFalse(autoCommit.isSelected());
        autoCommit.setSelected(true);
        button(pages[0], "TEXT").setSelected(true);
        // Index 1 is the second text field in pre-order on the results page; its value is expected
        // back as TRUNCATION_LENGTH.
        find((Component)pages[0], JTextField.class, new ArrayList<JTextField>()).get(1).setText("80");
        // Every page is written, untouched values included: COMMIT_ON_EXIT comes out "true" and
        // DISPLAY_NULL_VALUES_AS comes out "(NULL)", though the test never changed them.
        group.acceptChanges();

        assertEquals("true", connection.getOption("AUTO_COMMIT", null));
        assertEquals("true", connection.getOption("COMMIT_ON_EXIT", null));
        assertEquals("TEXT", connection.getOption("HOW_DO_YOU_WANT_RESULTS_DISPLAYED", null));
        assertEquals("80", connection.getOption("TRUNCATION_LENGTH", null));
        assertEquals("(NULL)", connection.getOption("DISPLAY_NULL_VALUES_AS", null));
    }

    @Test
    public void rejectPutsThePagesBackToTheConnection()
    {
        ISQLConnection connection = new ISQLConnection();
        // These preset options are what the pages load and what Cancel must restore.
        connection.setOption("COMMIT_ON_EXIT", "false");
        connection.setOption("FONT", "RST_EDITOR_FONT");
        Customizable group = SAISQLPlugin.getPlugin().getConnectionCustomizable(connection);
        CustomizationPage[] pages = group.getCustomizationPages();

        AbstractButton commitOnExit = button(pages[1], "COMMIT_ON_EXIT");
        assertFalse(commitOnExit.isSelected());
        commitOnExit.setSelected(true);
        button(pages[0], "RST_CUSTOM_FONT").setSelected(true);
        // Cancel resets the controls from the connection and writes nothing. Commit-on-exit goes
        // back to unchecked, the font choice goes back to the editor font, and AUTO_COMMIT stays
        // unset.
        group.rejectChanges();

        assertFalse(commitOnExit.isSelected());
        assertTrue(button(pages[0], "RST_EDITOR_FONT").isSelected());
        assertEquals("false", connection.getOption("COMMIT_ON_EXIT", null));
        assertNull(connection.getOption("AUTO_COMMIT", null));
    }

    @Test
    public void textComesByLocale()
    {
        String base = "com.sybase.saisqlplugin.SABundle";
        // The expected text is written as Unicode escapes so that the source file stays ASCII.
        assertEquals("\u547d\u4ee4", ResourceBundle.getBundle(base, Locale.SIMPLIFIED_CHINESE).getString("COMMANDS_OPTIONS_PAGE_TITLE"));
        // getBundle searches the requested locale, then the default locale, then the base bundle;
        // whichever supplies this key for Germany must give "Commands".
        assertEquals("Commands", ResourceBundle.getBundle(base, Locale.GERMANY).getString("COMMANDS_OPTIONS_PAGE_TITLE"));
    }
}
