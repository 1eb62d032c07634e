// Stand-in for the outside label class: a plain JLabel.
package com.sybase.util;

import javax.swing.JLabel;

public class SybLabel extends JLabel
{
	public SybLabel(String text)
	{
		super(text);
	}
}
