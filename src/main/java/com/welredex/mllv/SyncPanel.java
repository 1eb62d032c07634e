/*
 * Shows the synchronization sessions found in the log files and the details of the one selected.
 * The left side of a split pane holds a single-selection SyncTable. Selecting a row rebuilds the
 * right-hand details panel: a summary of start, end, duration, user and remote ID read from the
 * table model's SyncIndexer, plus a read-only MessageTable with one row per logged message.
 * setFilter shows a wait cursor and hands the filter to the table. tableChanged restores the
 * cursor, reports bad log files or an empty result, and selects the first row.
 */
package com.welredex.mllv;

import com.sybase.util.FontHelper;
import com.sybase.util.LabelBar;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRowHeader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

class SyncPanel extends BasePanel implements TableModelListener, ListSelectionListener
{

	private SyncTable _table;
	private JPanel _detailsPanel;
	/**
	 * The model listener is attached on the first setFilter call, not at construction, so model
	 * events that come earlier never reach tableChanged.
	 */
	private boolean _installTableModelListener = true;


	SyncPanel(File[] logFiles)
	{
		super(logFiles);
	}


	@Override
	protected JPanel createContentPanel(File[] logFiles)
	{
		_table = new SyncTable(logFiles);
		SybRowHeader syncRH = new SybRowHeader(_table);

		JScrollPane tableSP = new JScrollPane(_table);
		tableSP.setRowHeaderView(syncRH);

		ListSelectionModel lsModel = _table.getSelectionModel();
		// With single selection, valueChanged needs only getSelectedRow to know which sync to
		// show.
		lsModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lsModel.addListSelectionListener(this);

		JPanel panel = new JPanel(new GridBagLayout());

		JPanel syncPanel = new JPanel(new BorderLayout());
		LabelBar syncLB = new LabelBar(_bundle.getString("49"));
		syncLB.putClientProperty("jsyblib.preservecolor", "1");
		syncPanel.add(syncLB, BorderLayout.NORTH);
		syncPanel.add(tableSP);

		_detailsPanel = new JPanel(new GridBagLayout());

		panel.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, syncPanel, _detailsPanel),
			new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.LINE_START,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		return panel;
	}


	@Override
	void destroy()
	{
		// Both listeners come off before the table is destroyed, so this panel gets no events from
		// a table being torn down.
		_table.getSelectionModel().removeListSelectionListener(this);
		_table.getModel().removeTableModelListener(this);
		_table.destroy();
		_table = null;

		super.destroy();
	}


	@Override
	protected void setFilter(boolean applyFilter, boolean errors, boolean
							 warnings, Date startTime, Date endTime,
							 String filterRemoteID, String filterUserID, String language)
	{
		// The wait cursor stays until tableChanged runs after the model reports the filtered rows.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The old details are cleared at once because the selected row may not survive the new
		// filter.
		_detailsPanel.removeAll();
		_detailsPanel.validate();
		_detailsPanel.repaint();

		_table.setFilter(applyFilter, errors, warnings, startTime, endTime,
			filterRemoteID, filterUserID, language);
		if (_installTableModelListener) {
			_installTableModelListener = false;
			_table.getModel().addTableModelListener(this);
		}
	}


	@Override
	public void valueChanged(ListSelectionEvent lse)
	{
		int index;

		// Events fired while the selection is still adjusting are skipped; only the final one
		// rebuilds the panel.
		if (!lse.getValueIsAdjusting()) {
			index = _table.getSelectedRow();
			_detailsPanel.removeAll();
			// getSelectedRow returns -1 when nothing is selected, which leaves the details panel
			// empty.
			if (index >= 0) {
				buildDetailsPanelForRow(index);
			}
			_detailsPanel.validate();
			_detailsPanel.repaint();
		}
	}


	private void buildDetailsPanelForRow(int index)
	{
		int row = 1;
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the title bar spans the whole row.
		_detailsPanel.add(new LabelBar(_bundle.getString("50")),
			new GridBagConstraints(0, 0, 0, 1, 1, 0, GridBagConstraints.LINE_START,
			GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		JPanel summaryPanel = new JPanel(new GridBagLayout());
		summaryPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createBevelBorder(BevelBorder.RAISED),
			BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		// The view row may differ from the model row once the table is sorted, and the indexer is
		// read with the model index.
		index = _table.convertRowIndexToModel(index);

		SyncIndexer idx = ((SyncTableModel)_table.getModel()).getIndexer();

		Font fnt = UIManager.getDefaults().getFont("Label.font");
		fnt = fnt.deriveFont(Font.BOLD);
		String str;
		try {
			// A ParseException shows the bundle text "55" in place of a date. The summary uses two
			// label/value pairs per row: start in columns 0–1, end in columns 2–3.
			str = SyncTable.DateRenderer.format(idx.getSyncStartTime(index));
		} catch (ParseException e) {
			str = _bundle.getString("55");
		}
		addLabelAndValue(summaryPanel, 0, row, "26", fnt, str);
		try {
			str = SyncTable.DateRenderer.format(idx.getSyncEndTime(index));
		} catch (ParseException e) {
			str = _bundle.getString("55");
		}
		addLabelAndValue(summaryPanel, 2, row, "27", fnt, str);
		++row;

		try {
			str = SyncTable.DurationRenderer.format(idx.getSyncDuration(index));
		} catch (ParseException e) {
			str = _bundle.getString("55");
		}
		addLabelAndValue(summaryPanel, 0, row, "28", fnt, str);
		++row;
		// A null user name or remote ID is shown as a single space by addLabelAndValue.
		addLabelAndValue(summaryPanel, 0, row, "24", fnt, idx.getSyncUserName(index));
		addLabelAndValue(summaryPanel, 2, row, "25", fnt, idx.getSyncRemoteID(index));
		++row;

		// This glue spans the remaining columns with weightx 1, so it takes the spare width and
		// keeps the labels packed to the left.
		summaryPanel.add(Box.createHorizontalGlue(),
			new GridBagConstraints(0, row, 0, 1, 1, 0, GridBagConstraints.LINE_START,
			GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		_detailsPanel.add(summaryPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0,
			GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
			new Insets(0, 0, 0, 0), 0, 0));

		String messages[];
		try {
			// On a read failure the message table is shown empty and the error appears in a
			// dialog.
			messages = idx.getSyncMessages(index);
		} catch (IOException e) {
			messages = new String[0];
			SybOptionPane.showMessageDialog(this, e.getMessage(), _bundle.getString("54"),
					JOptionPane.ERROR_MESSAGE);
		}

		// Each row holds a status icon, a Date and the message text.
		Object data[][] = new Object[messages.length][3];
		LogLineParser parser = new LogLineParser();

		for (int i = 0; i < messages.length; ++i) {

			try {
				parser.parse(messages[i]);
			} catch (ParseException e) {
				// An unparsable line keeps its row with all three cells null, so rows stay aligned
				// with the messages array.
				continue;
			}

			switch (parser.getType()) {
			case 'E':
				data[i][0] = SyncTableModel.ErrorIcon;
				break;

			case 'W':
				data[i][0] = SyncTableModel.WarningIcon;
				break;

			default:
				data[i][0] = null;
				break;
			}

			try {
				data[i][1] = parser.getDate();
			} catch (ParseException e) {
				data[i][1] = null;
			}

			data[i][2] = parser.getMessage();
		}

		// The icon column's header is a single space rather than a title.
		String colIDs[] = {" ", _bundle.getString("52"), _bundle.getString("51")};

		MessageTable table = new MessageTable(data, colIDs);
		JScrollPane sp = new JScrollPane(table);
		sp.setRowHeaderView(new SybRowHeader(table));

		_detailsPanel.add(sp, new GridBagConstraints(0, 2, 1, 1, 1, 1,
			GridBagConstraints.LINE_START, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
	}


	/**
	 * Keys go in column col and values in col + 1. A pair starting in column 2 gets a 10-pixel
	 * left inset to separate it from the pair before it.
	 */
	private void addLabelAndValue(JPanel panel, int col, int row, String labelID, Font fnt, String value)
	{
		int insetLeft;
		JLabel keyLbl = new SybLabel(_bundle.getString(labelID));
		keyLbl.setFont(fnt);
		if (value == null) {
			value = " ";
		}
		JLabel valueLbl = new SybLabel(value);
		FontHelper helper = new FontHelper(valueLbl);
		insetLeft = col == 0 ? 0 : 10;
		panel.add(keyLbl, new GridBagConstraints(col, row, 1, 1, 0, 0,
			GridBagConstraints.LINE_START, GridBagConstraints.NONE,
			new Insets(0, insetLeft, 0, 5), 0, 0));
		panel.add(valueLbl, new GridBagConstraints(col + 1, row, 1, 1, 0, 0,
			GridBagConstraints.LINE_START, GridBagConstraints.NONE,
			new Insets(0, 0, 0, 5), 0, 0));
	}


	@Override
	public void tableChanged(TableModelEvent tme)
	{
		// Clears the wait cursor set by setFilter.
		setCursor(null);

		if (shouldReportBadLogFiles() && _table.logFilesAreBad()) {
			disableBadLogFileReporting();
			SybOptionPane.showMessageDialog(this,
					_bundle.getString("53"),
					_bundle.getString("54"),
					JOptionPane.ERROR_MESSAGE);
		}

		if (_table.getRowCount() > 0) {
			// Selecting row 0 triggers valueChanged, which fills the details panel. The row count
			// is checked again inside run because the model may have changed before the deferred
			// call executes.
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					if (_table.getRowCount() > 0) {
						_table.setRowSelectionInterval(0, 0);
					}
				}
			});
		} else {
			// A filter that leaves no rows is reported with the bundle message "58".
			SybOptionPane.showMessageDialog(this,
					_bundle.getString("58"),
					_bundle.getString("54"),
					JOptionPane.ERROR_MESSAGE);
		}
	}


	/**
	 * Sizes its columns once, from the header and the widest measured cell, and turns off
	 * auto-resize so those widths hold.
	 */
	static class MessageTable extends JTable
	{
		MessageTable(Object[][] data, Object[] cols)
		{
			setModel(new MessageTableModel(data, cols));
			getTableHeader().setReorderingAllowed(false);

			// Without this, JTable would squeeze the columns to the viewport and discard the
			// widths set below.
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			setDefaultRenderer(Object.class, new LogFileTable.VariableHeightRenderer());
			setDefaultRenderer(Date.class, new DateRenderer());

			setColumnWidths();
		}


		private void setColumnWidths() {
			int nR = getRowCount();
			TableCellRenderer cellRenderer;
			Object value;

			JTableHeader hdr = getTableHeader();
			TableColumnModel tcModel = getColumnModel();
			int nCols = tcModel.getColumnCount();
			int colWidths[] = new int[nCols];

			// Starts each column at its header's preferred width. Cells raise it only when their
			// renderer is a MeasuringRenderer.
			for (int i = 0; i < nCols; ++i) {
				cellRenderer = tcModel.getColumn(i).getHeaderRenderer();
				if (cellRenderer == null) {
					cellRenderer = hdr.getDefaultRenderer();
				}
				Component c = cellRenderer.getTableCellRendererComponent(this, getColumnName(i), false, false, 0, i);
				colWidths[i] = c.getPreferredSize().width;
			}

			for (int r = 0; r < nR; ++r) {
				for (int c = 0; c < nCols; ++c) {
					cellRenderer = getCellRenderer(r, c);
					if (cellRenderer instanceof LogFileTable.MeasuringRenderer) {
						value = getValueAt(r, c);
						colWidths[c] = Math.max(colWidths[c], ((LogFileTable.MeasuringRenderer)cellRenderer).getPreferredWidth(value));
					}
				}
			}

			// Adds 2 pixels on each side. For example, a 40-pixel header and a widest cell of 120
			// give 124.
			for (int i = 0; i < colWidths.length; ++i) {
				colWidths[i] += 2 * 2;
				tcModel.getColumn(i).setPreferredWidth(colWidths[i]);
			}

			doLayout();
		}


		static class DateRenderer extends LogFileTable.DateRenderer
		{
			/**
			 * One formatter is shared by every DateRenderer and created by the first one built. It
			 * prints only the time of day, such as 14:03:27.
			 */
			private static SimpleDateFormat DefaultFormatter;

			DateRenderer()
			{
				if (DefaultFormatter == null) {
					DefaultFormatter = new SimpleDateFormat("HH:mm:ss");
				}
				_formatter = DefaultFormatter;
			}
		}
	}


	/**
	 * Serves the prepared rows as a fixed, read-only grid. Its column classes choose the
	 * renderers.
	 */
	static class MessageTableModel extends AbstractTableModel
	{
		Object[][] _rowData;
		Object[] _columnNames;

		MessageTableModel(Object[][] data, Object[] cols)
		{
			_rowData = data;
			_columnNames = cols;
		}


		@Override
		public String getColumnName(int column)
		{
			return _columnNames[column].toString();
		}


		public int getRowCount()
		{
			return _rowData.length;
		}


		public int getColumnCount()
		{
			return _columnNames.length;
		}


		public Object getValueAt(int row, int column)
		{
			return _rowData[row][column];
		}


		@Override
		@SuppressWarnings("unchecked")
		public Class getColumnClass(int column)
		{
			// These classes choose the renderers: ImageIcon for the status icon, and Date for
			// MessageTable's time-of-day renderer.
			return column == 0 ? ImageIcon.class :
				(column == 1 ? Date.class : String.class);
		}


		@Override
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}


		/**
		 * Intentionally empty, since no cell is editable and the rows never change.
		 */
		@Override
		public void setValueAt(Object aValue, int row, int column)
		{
		}
	}
}
