package com.me.san.cli.local;

/**
 * Runs one command on its own thread and waits for it to exit, draining standard output and error so the
 * process cannot stall on a full pipe.
 */
public class CommandExecutorThread extends Thread {

	private String commandToExecute;
	
	public CommandExecutorThread(String commandToExecute) {
		this.commandToExecute = commandToExecute;
	}
	
	@Override
	public void run() {
		
		try {

			Process proc = Runtime.getRuntime().exec(this.commandToExecute);

			ProcessStreamThread monitor = new ProcessStreamThread(proc.getInputStream());
			monitor.start();
			ProcessStreamThread errorMonitor = new ProcessStreamThread(proc.getErrorStream());
			errorMonitor.start();
			try {
				// Gives the reader a one-second head start; waitFor follows even if the sleep is
				// interrupted.
				Thread.sleep(1000);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}

			proc.waitFor();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}
}
