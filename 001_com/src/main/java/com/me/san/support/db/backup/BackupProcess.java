/*
 * Command-line entry point that runs one database backup into the directory given as the sole
 * argument. Any other argument count prints a usage line to standard error.
 */
package com.me.san.support.db.backup;

public class BackupProcess {

    public void startBackUpProcess(String backupPath) {
        BackupHelper backupHelper = new BackupHelperImpl();
        backupHelper.backupDB(backupPath);
    }

    public static void main(String[] args) {
        if(args.length == 1) {
            BackupProcess backupProcess = new BackupProcess();
            backupProcess.startBackUpProcess(args[0]);
        } else {
            System.err.println("Usage : BackupProcess <Directory for backup file>");
        }
    }
}
