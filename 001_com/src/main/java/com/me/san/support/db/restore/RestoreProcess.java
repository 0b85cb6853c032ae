/*
 * Command-line entry point that needs exactly one argument, the restore file path, and passes it
 * to a new RestoreHelperImpl; any other count prints usage.
 */
package com.me.san.support.db.restore;

public class RestoreProcess{

	public void startRestoreProcess(String restoreFile) {
		RestoreHelper restoreHelper = new RestoreHelperImpl();
		restoreHelper.restoreDB(restoreFile);
	}

	public static void main(String[] args) {
		if(args.length == 1){
			RestoreProcess restoreProcess = new RestoreProcess();
			restoreProcess.startRestoreProcess(args[0]);
		}else{
			System.err.println("Usage : RestoreProcess <Restore file path>");
		}

	}

}
