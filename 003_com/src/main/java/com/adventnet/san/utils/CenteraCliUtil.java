/*
 * Runs one command through the CLI class by feeding it a scripted in-memory input stream and
 * capturing everything it prints into a string, returning null if any step throws.
 */
package com.adventnet.san.utils;

import com.filepool.remote.cli.CLI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CenteraCliUtil {
    public static String executeCommand(String userName, String password, String ipAddress, String command, int timeOut) {
    	ByteArrayInputStream bIs = null;
    	ByteArrayOutputStream bOs = null;
    	CLI cli = null;
    	try {
	    	// Three CRLF line ends and a quit line are appended so the scripted input ends with
	    	// quit; for example "x" becomes "x\r\n\r\n\r\nquit\r\n".
	    	command = command + "\r\n\r\n\r\nquit\r\n";
	    	bIs = new ByteArrayInputStream (command.getBytes());
	    	bOs = new ByteArrayOutputStream();
	        PrintStream bPs = new PrintStream(bOs);
	        // The login values go in as -u, -p and -ip arguments, and the PrintStream wraps bOs,
	        // so whatever run() prints is what the method returns.
	        cli = new CLI(new String[] { "-u", userName, "-p", password, "-ip", ipAddress }, bPs,bIs);
	        cli.run();	        
	    	return bOs.toString();
    	}
    	catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		finally{
			try {
				bIs.close();
				bOs.close();
			}
            catch (Exception fe){
            	fe.printStackTrace();
            }
        }		
    }
    
    public static void main(String[] args) throws Exception {
    	// Expects user name, password, address and command as the first four arguments.
    	String resp = executeCommand(args[0],args[1],args[2],args[3],10000);
    	System.out.println(resp);
    }
}
