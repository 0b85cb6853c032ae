/*
 * Declares one operation that restores the database from a given file path.
 */
package com.me.san.support.db.restore;

public interface RestoreHelper {

	public void restoreDB(String restoreFilePath);

}
