/*
 * Parses command-line options into filter settings, opens the remaining arguments as log files in
 * a window with a sync tab and a statistics tab, and hands both panels the same filter. Any error
 * in the options prints a bundle message and exits with status 1.
 */
package com.welredex.mllv;

import java.io.File;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Starts the log viewer: LogViewer [options] file... shows the sync list and the statistics of
 * the files, under the filter the options give.
 */
public class LogViewer
{
	public static void main(String[] args)
	{
		boolean errors = false;
		boolean warnings = false;
		Date startTime = null;
		Date endTime = null;
		String remoteID = "";
		String userName = "";
		String language = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int i = 0;

		// Each option but -e and -w takes a value; a file must follow them all.
		for (; i + 1 < args.length && args[i].startsWith("-"); ++i) {
			String option = args[i];
			// -e and -w take no value; every other option consumes the next argument, so -r X
			// advances i twice.
			String value = option.equals("-e") || option.equals("-w") ? "" : args[++i];
			try {
				if (option.equals("-e")) {
					errors = true;
				} else if (option.equals("-w")) {
					warnings = true;
				} else if (option.equals("-from")) {
					startTime = dateFormat.parse(value);
				} else if (option.equals("-to")) {
					endTime = dateFormat.parse(value);
				} else if (option.equals("-r")) {
					remoteID = value;
				} else if (option.equals("-u")) {
					userName = value;
				} else if (option.equals("-l")) {
					language = value;
				} else {
					// An unknown option ends parsing by pushing i past the end, which then
					// triggers the usage error below.
					i = args.length;
				}
			} catch (ParseException e) {
				System.err.println(MessageFormat.format(BasePanel._bundle.getString("66"), value));
				System.exit(1);
			}
		}
		// Also reached when the options consume every argument and leave no file, as with the
		// arguments -r X.
		if (i >= args.length) {
			System.err.println(BasePanel._bundle.getString("65"));
			System.exit(1);
		}

		File[] files = Arrays.stream(args, i, args.length).map(File::new).toArray(File[]::new);
		BasePanel[] panels = {new SyncPanel(files), new StatsPanel(files)};
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(BasePanel._bundle.getString("49"), panels[0]);
		tabs.addTab(BasePanel._bundle.getString("59"), panels[1]);
		JFrame frame = new JFrame(BasePanel._bundle.getString("54"));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(tabs);
		frame.setSize(1000, 600);
		frame.setVisible(true);

		for (BasePanel panel : panels) {
			// applyFilter is true only when at least one option was given, since i counts the
			// option arguments before the first file.
			panel.setFilter(i > 0, errors, warnings, startTime, endTime, remoteID, userName, language);
		}
	}
}
