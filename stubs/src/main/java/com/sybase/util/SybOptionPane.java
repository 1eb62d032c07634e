// Stand-in for the outside option pane: a JOptionPane message dialog.
package com.sybase.util;

import java.awt.Component;

import javax.swing.JOptionPane;

public class SybOptionPane
{
	public static void showMessageDialog(Component parent, Object message, String title, int messageType)
	{
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}
}
