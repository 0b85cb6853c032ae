/*
 * Restores a database by starting it through DatabaseHelperImpl, running
 * bin/backup/RestoreScript.bat under the root directory with the restore file path as its
 * argument, and then stopping the database. The constructor opens a log file named with the
 * current milliseconds under user.dir/logs. The private log method writes to that file only when
 * the writer was opened, so a failed open leaves logging silent without stopping the restore.
 */
package com.me.san.support.db.restore;

import com.me.san.cli.local.ExecuteCommand;
import com.me.san.support.db.DatabaseHelper;
import com.me.san.support.db.DatabaseHelperImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Map;

public class RestoreHelperImpl implements RestoreHelper {

	/**
	 * Static, so a webnms.rootdir value read by one instance stays in place for every later
	 * instance; without that property it is the working directory.
	 */
	private static String root_dir = ".";
	private PrintWriter log;
	Map<String, String> dbProps;
	private static final String FS = File.separator;
	private DatabaseHelper databaseHelper = new DatabaseHelperImpl();

	public RestoreHelperImpl() {
		createLogFile();
	}

	@Override
	public void restoreDB(String restoreFilePath) {
		boolean isDbStarted = databaseHelper.startDatabase();
		if (isDbStarted) {
			if (System.getProperty("webnms.rootdir") != null) {
				root_dir = System.getProperty("webnms.rootdir");
			}
			System.out.println("Database Started Successfully...");
			// The restore path goes inside double quotes so that a path with spaces reaches the
			// script as one argument, e.g. C:\my backups\db.zip.
			String restoreScript = root_dir + FS + "bin" + FS + "backup" + FS
					+ "RestoreScript.bat \"" + restoreFilePath + "\"";
			log("RestoreHelperImpl.restoreDB] Restore Process Started : "
					+ restoreScript);
			try {
				// A failure of the script is only printed, and the database is still stopped
				// below.
				new ExecuteCommand().executeCommand(restoreScript);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Database Startup Failed !!!");

		}
		// Runs in both branches, so stop is requested even after a failed start.
		databaseHelper.stopDatabase();
	}

	private boolean createLogFile() {
		boolean isLogFileCrated = false;
		String logfile = System.getProperty("user.dir") + File.separator
				+ "logs" + File.separator + "Restore_"
				+ System.currentTimeMillis() + ".log";
		try {
			log = new PrintWriter(new FileOutputStream(logfile), true);
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		isLogFileCrated = true;
		return isLogFileCrated;
	}

	private void log(String message) {
		if (log != null) {
			log.println(message);
		}
	}
}
