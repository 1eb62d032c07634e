// Stand-in for the outside title bar: a label drawn in the selection colours.
package com.sybase.util;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class LabelBar extends JLabel
{
	public LabelBar(String text)
	{
		super(text);
		setOpaque(true);
		setBackground(UIManager.getColor("textHighlight"));
		setForeground(UIManager.getColor("textHighlightText"));
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
	}
}
