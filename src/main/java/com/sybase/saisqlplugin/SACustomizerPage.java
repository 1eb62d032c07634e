package com.sybase.saisqlplugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import sybase.isql.ISQLConnection;

/**
 * Base of the plug-in's options pages. Each control is bound to one connection option named by
 * its bundle key: a check box holds "true" or "false", a text field its text, and a group of radio
 * buttons the key of the chosen button. acceptChanges writes the controls to the connection and
 * rejectChanges reads them back from it.
 */
abstract class SACustomizerPage extends JPanel implements CustomizationPage, Customizable
{
    private SAISQLPlugin _plugin;
    private ISQLConnection _connection;
    private String _title;
    // Each entry: the control (or ButtonGroup), the option name and its default value.
    private ArrayList<Object[]> _bindings = new ArrayList<Object[]>();

    SACustomizerPage(SAISQLPlugin plugin, ISQLConnection connection, String titleKey)
    {
        _plugin = plugin;
        _connection = connection;
        _title = plugin.getBundle().getString(titleKey);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public String getCustomizationPageTitle()
    {
        return _title;
    }

    protected JPanel addGroup(String titleKey)
    {
        JPanel group = new JPanel(new GridLayout(0, 1));
        group.setBorder(BorderFactory.createTitledBorder(getText(titleKey)));
        add(group);
        return group;
    }

    protected void addCheckBox(JPanel group, String key, boolean defaultValue)
    {
        JCheckBox box = new JCheckBox();
        setText(box, key);
        group.add(box);
        _bindings.add(new Object[] {box, key, String.valueOf(defaultValue)});
    }

    /**
     * Adds a labelled text field in a row of its own, and returns the row.
     */
    protected JPanel addField(JPanel group, String key, String defaultValue)
    {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        JLabel label = new JLabel();
        JTextField field = new JTextField(10);
        setText(label, key);
        label.setLabelFor(field);
        row.add(label);
        row.add(field);
        group.add(row);
        _bindings.add(new Object[] {field, key, defaultValue});
        return row;
    }

    /**
     * Adds the option's own text, then one radio button per key, each followed by its explanation
     * where the bundle has key_EXPLANATION. The first key is the default.
     */
    protected void addRadioButtons(JPanel group, String option, String... keys)
    {
        ButtonGroup buttons = new ButtonGroup();
        JLabel label = new JLabel();
        setText(label, option);
        group.add(label);
        for (String key : keys)
        {
            JRadioButton button = new JRadioButton();
            setText(button, key);
            button.setActionCommand(key);
            buttons.add(button);
            group.add(button);
            if (label.getLabelFor() == null)
                label.setLabelFor(button);
            if (_plugin.getBundle().containsKey(key + "_EXPLANATION"))
            {
                JLabel explanation = new JLabel(getText(key + "_EXPLANATION"));
                explanation.setBorder(BorderFactory.createEmptyBorder(0, 24, 0, 0));
                group.add(explanation);
            }
        }
        _bindings.add(new Object[] {buttons, option, keys[0]});
    }

    public void acceptChanges()
    {
        for (Object[] binding : _bindings)
        {
            String value;
            if (binding[0] instanceof JCheckBox)
                value = String.valueOf(((JCheckBox)binding[0]).isSelected());
            else if (binding[0] instanceof JTextField)
                value = ((JTextField)binding[0]).getText();
            else
                value = ((ButtonGroup)binding[0]).getSelection().getActionCommand();
            _connection.setOption((String)binding[1], value);
        }
    }

    public void rejectChanges()
    {
        for (Object[] binding : _bindings)
        {
            String value = _connection.getOption((String)binding[1], (String)binding[2]);
            if (binding[0] instanceof JCheckBox)
                ((JCheckBox)binding[0]).setSelected(Boolean.parseBoolean(value));
            else if (binding[0] instanceof JTextField)
                ((JTextField)binding[0]).setText(value);
            else
            {
                Enumeration<AbstractButton> e = ((ButtonGroup)binding[0]).getElements();
                while (e.hasMoreElements())
                {
                    AbstractButton button = e.nextElement();
                    button.setSelected(button.getActionCommand().equals(value));
                }
            }
        }
    }

    private String getText(String key)
    {
        return _plugin.getBundle().getString(key).replace("&", "");
    }

    /**
     * Shows the text without its &, with the letter that followed it as the mnemonic.
     */
    private void setText(JComponent component, String key)
    {
        int index = _plugin.getBundle().getString(key).indexOf('&');
        String text = getText(key);
        if (component instanceof JLabel)
        {
            ((JLabel)component).setText(text);
            if (index >= 0)
            {
                ((JLabel)component).setDisplayedMnemonic(text.charAt(index));
                ((JLabel)component).setDisplayedMnemonicIndex(index);
            }
        }
        else
        {
            ((AbstractButton)component).setText(text);
            if (index >= 0)
            {
                ((AbstractButton)component).setMnemonic(text.charAt(index));
                ((AbstractButton)component).setDisplayedMnemonicIndex(index);
            }
        }
    }
}
