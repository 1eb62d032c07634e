// Stand-in for the outside row header: paints the row numbers of a table beside its rows, at
// each row's own height.
package com.sybase.util;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JTable;

public class SybRowHeader extends JComponent
{
	private JTable _table;

	public SybRowHeader(JTable table)
	{
		_table = table;
		setFont(table.getFont());
		// The table is resized whenever its rows or their heights change.
		table.addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent e)
			{
				revalidate();
				repaint();
			}
		});
	}

	@Override
	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(fm.stringWidth(" " + _table.getRowCount() + " "), _table.getPreferredSize().height);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		for (int row = 0; row < _table.getRowCount(); ++row) {
			Rectangle r = _table.getCellRect(row, 0, true);
			g.drawString(" " + (row + 1), 0, r.y + r.height - fm.getDescent());
		}
	}
}
