/*
 * Backs up the MySQL database: it starts the server, runs mysqldump into a timestamped .sql file
 * in the caller's directory, and stops the server again. Start, connectivity check and stop are
 * handed to the DatabaseHelperImpl that each instance creates. This class builds and runs the dump
 * command and reports progress on standard output and in its own log file.
 */
package com.me.san.support.db.backup;

import com.me.san.cli.local.ExecuteCommand;
import com.me.san.support.db.DatabaseHelper;
import com.me.san.support.db.DatabaseHelperImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class BackupHelperImpl implements BackupHelper {

    /**
     * Never reassigned here, so mysqldump is looked up relative to the working directory, for
     * example ./mysql/bin/mysqldump.exe.
     */
    private static String root_dir = ".";

    private PrintWriter log;

    Map<String, String> dbProps;

    private String dumpFileName = "opstordb_backup_";

    private static final String FS = File.separator;

    /**
     * Built during field initialization, before the constructor body runs. So its config read and
     * database log happen before this class's Backup_ log is opened.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelperImpl();

    public BackupHelperImpl() {
        createLogFile();
    }

    @Override
    public void backupDB(String backupPath) {
        // startDatabase blocks through its polling and its 10 s settle wait, so this call can take
        // tens of seconds.
        boolean isDbStarted = databaseHelper.startDatabase();
        if (isDbStarted) {
            System.out.println("Database Started ....");
            System.out.println("Backup Process  Started ....");
            String mysqlDumpExe = root_dir + FS + "mysql" + FS + "bin" + FS + "mysqldump.exe";
            // Appends to the field itself, so a second call on the same instance would extend the
            // previous name. The result looks like
            // "opstordb_backup_mysql_<dd_MM_yyyy_HH_mm_ss>.sql".
            dumpFileName = dumpFileName + "mysql_" + formateDate(System.currentTimeMillis() + "") + ".sql";
            String dumpFilePath = backupPath + FS + dumpFileName;
            // Runs through cmd /c as user root on port 53306 against OpStorDB. -r names the output
            // file, which is quoted so that a backup path with spaces still works.
            String commandToExecute = "cmd /c " + mysqlDumpExe + " -u root  -P 53306  OpStorDB --lock-tables=false -r  \"" + dumpFilePath + "\"";
            log("[ BackupHelperImpl.backupDB] Command to execute :" + commandToExecute);
            // Completion is reported only when the command succeeds and the dump file exists.
            try {
                new ExecuteCommand().executeCommand(commandToExecute);
                if (new File(dumpFilePath).exists()) {
                    System.out.println("Backup Process  Completed....");
                    System.out.println("Back up File Path :  " + dumpFilePath);
                } else {
                    System.out.println("Backup Process  Failed....");
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Backup Process  Failed....");
            }

        } else {
            System.out.println(" Database Startup Failed");
        }
        // Runs whether or not the start succeeded; the stop script is launched only when dbms is
        // mysql.
        databaseHelper.stopDatabase();
    }

    private boolean createLogFile() {
        boolean isLogFileCrated = false;

        // Uses the same per-instance timestamped scheme as the database log, under <working
        // dir>/logs. If the directory is missing, log stays null and messages are dropped.
        String logfile = System.getProperty("user.dir") + File.separator + "logs" + File.separator + "Backup_" + System.currentTimeMillis() + ".log";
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

    /**
     * Returns null for empty or non-numeric input. "HH" is a 24-hour clock.
     */
    private String formateDate(String dateInMilliSeconds) {
        // A new formatter is made on each call; it formats in the JVM's default time zone.
        SimpleDateFormat reportFormatter = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
        String formattedDate = null;
        if (dateInMilliSeconds != null && dateInMilliSeconds.trim().length() > 0) {
            try {
                long dateInMS = Long.valueOf(dateInMilliSeconds);
                formattedDate = reportFormatter.format(new Date(dateInMS));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return formattedDate;
    }

}
