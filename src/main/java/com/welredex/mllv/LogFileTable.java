package com.welredex.mllv;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderers shared by the viewer's tables.
 */
class LogFileTable
{
	/**
	 * A renderer that can tell how wide a value would be drawn.
	 */
	static class MeasuringRenderer extends DefaultTableCellRenderer
	{
		int getPreferredWidth(Object value)
		{
			setValue(value);
			return getPreferredSize().width;
		}
	}


	/**
	 * Makes a row as high as its tallest cell needs.
	 */
	static class VariableHeightRenderer extends MeasuringRenderer
	{
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			int height = getPreferredSize().height;
			if (table.getRowHeight(row) < height) {
				table.setRowHeight(row, height);
			}
			return this;
		}
	}


	/**
	 * Shows a Date through _formatter, which subclasses set.
	 */
	static class DateRenderer extends MeasuringRenderer
	{
		protected SimpleDateFormat _formatter;

		@Override
		protected void setValue(Object value)
		{
			setText(value == null ? "" : _formatter.format((Date)value));
		}
	}
}
