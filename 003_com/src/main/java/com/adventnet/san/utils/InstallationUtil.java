/*
 * Checks whether a chosen web server port can be used, and records it in the launch variables file
 * through one lazily created LaunchVariablesWriter.
 */
package com.adventnet.san.utils;

import java.net.ServerSocket;

public class InstallationUtil {
	
	public static final int NO_PROBLEM= 0;
	public static final int PORT_OCCUPIED_BY_OTHERS= 1;
	public static final int PORT_OCCUPIED_BY_OPSTOR= 2;
	public static final int PORT_OUT_OF_RANGE=3;
	/**
	 * Created on the first writeFreePort call from that call's product home and then kept, so
	 * later calls edit the file loaded first.
	 */
	public static LaunchVariablesWriter LVW;
	
	/**
	 * Returns PORT_OUT_OF_RANGE above 65535 and PORT_OCCUPIED_BY_OPSTOR for one of three reserved
	 * strings; otherwise a bind test decides. Any exception, including a non-numeric string, a
	 * negative number or a failed bind, gives PORT_OCCUPIED_BY_OTHERS, so "abc" returns 1. The
	 * reserved check compares strings, so "05000" passes it.
	 */
	public static int isPortUsable(String portNumber, String producthome) {
		try {
			int port = Integer.parseInt(portNumber);
			if(port>65535){
				return InstallationUtil.PORT_OUT_OF_RANGE;
			}
			String[] OPSTOR_USE_PORTS= {"5000","9905","9909"};
			for(int i=0;i<OPSTOR_USE_PORTS.length;i++){
				String usedPort=OPSTOR_USE_PORTS[i];
				if(portNumber.equals(usedPort)){
					return InstallationUtil.PORT_OCCUPIED_BY_OPSTOR;
				}
			}
			ServerSocket ss = new ServerSocket(port);
			ss.close();
			ss=null;
		} catch (Exception e) {
			return InstallationUtil.PORT_OCCUPIED_BY_OTHERS;
		}
		return InstallationUtil.NO_PROBLEM;
	}

	public static void writeFreePort(String portNumber, String producthome) {
		if(LVW==null){
			LVW = new LaunchVariablesWriter(producthome);
		}
		LVW.writeFreePort(portNumber, producthome);

	}

	
	public static void main(String[] args) {
		if(args.length<2){
			System.out.println("Usage: java InstallationUtil <free webserver port> <product home>");
			System.exit(1);
		}
		System.out.println(isPortUsable(args[0],args[1]));
		// The port is written whatever code was printed.
		writeFreePort(args[0],args[1]);
	}

}
