/*
 * Contract for writing a database backup into a given directory.
 */
package com.me.san.support.db.backup;

public interface BackupHelper {

    public void backupDB(String backupPath);
}
