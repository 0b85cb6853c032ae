/*
 * Runs a command line synchronously and returns its exit code and trimmed standard output as
 * Properties. A daemon thread drains and discards standard error while an inner listener thread
 * collects standard output. The process is destroyed once the call ends.
 */
package com.me.san.cli.local;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Scanner;

public class ExecuteCommand {

	public Properties executeCommand(String commandStr) throws Exception {
		Process p = null;
		
		try {
			
			Properties prop = new Properties();

			Process proc = Runtime.getRuntime().exec(commandStr);
			p = proc;
			
			// Closing standard input gives commands that read from it an immediate end of input.
			proc.getOutputStream().close();
			
			final InputStream err = proc.getErrorStream();
			Thread errDrain = new Thread() {
				@Override
				public void run() {
					try {
						byte[] buf = new byte[4096];
						while(err.read(buf) != -1) {
						}
					}catch(Exception ex) {
						// ignored
					}
				}
			};
			errDrain.setDaemon(true);
			errDrain.start();
			
			StringBuilder sb = new StringBuilder();
			
			CommandOutputListener col = new CommandOutputListener(p, sb);
			col.start();
			
			// The exit code is stored as an Integer, so read it with get, not getProperty.
			prop.put("exitCode",proc.waitFor());
			// Joining after waitFor ensures every output line is in the builder before it is read.
			col.join();
			prop.setProperty("output", sb.toString().trim());
			
			if(col.isAlive()) {
				col.interrupt();
			}			
			return prop;
		} finally {
			if(p != null) {
				p.destroy();
			}
		}
	}
	
	private class CommandOutputListener extends Thread {
		
		Process p;
		
		StringBuilder sb;
		public CommandOutputListener(Process p, StringBuilder sb) {
			this.p = p;
			this.sb = sb;
		}
		
		@Override
		public void run() {
			Scanner s = null; 
			try {
				s = new Scanner(new BufferedReader(new InputStreamReader(p.getInputStream(),"UTF-8")));
			
				if(s.hasNextLine()) {
					// Lines are joined with "\n" and no trailing separator, e.g. "a" and "b"
					// become "a\nb".
					sb.append(s.nextLine());
				}
					
				while(s.hasNextLine()) {	
					sb.append("\n").append(s.nextLine());
				}
			}catch(Exception ex) {
				// ignored, output keeps what was read so far
			}finally {
				try {
					if(s != null) {
						s.close();
					}
				}catch(Exception ex){
					// ignored
				}
			}			
		}
	}
	
}
