// Stand-in for the outside font helper: gives a component the logical Dialog font, which falls
// back across the installed fonts, so that any text it shows can be drawn.
package com.sybase.util;

import java.awt.Font;

import javax.swing.JComponent;

public class FontHelper
{
	public FontHelper(JComponent component)
	{
		Font font = component.getFont();
		component.setFont(new Font(Font.DIALOG, font.getStyle(), font.getSize()));
	}
}
