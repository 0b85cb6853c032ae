/*
 * Command-line entry point that runs only when enabled and the seed file lists no IPs yet. It
 * broadcasts on the local network and collects each responding address with its netmask, SNMP
 * port, community and version. Each address is added to the seed file, which is saved once at the
 * end.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.discovery.ui.SeedFileEditor;
import com.adventnet.san.utils.SanBroadcastUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class AutoDiscovery{
	public static void main(String[] args) {
		int broadcastTime=10000;
		boolean autoDiscover=true;
		// Both arguments are read only when at least two are given. A non-integer second argument
		// keeps the 10000 ms default, while the first argument still applies.
		if(args.length >1){
			try{
			autoDiscover =Boolean.valueOf(args[0]).booleanValue();
			broadcastTime = Integer.parseInt(args[1]);
			}catch(NumberFormatException nfe){
				//ignore
			}
		}
		
		try{
			if(autoDiscover){
				SeedFileEditor sfeditor = SeedFileEditor.getInstance(); 
				if(!sfeditor.containsIPsToDiscover()){
					SanBroadcastUtil butil = new SanBroadcastUtil();
					butil.setBroadcastTimeout(broadcastTime);
					butil.startBroadcast();
					// Sleeping one second past the timeout, for example 11000 ms for the default
					// 10000, lets the broadcast finish before it is stopped and its table read.
					Thread.sleep(broadcastTime+1000);
					butil.stopBroadcast();
					Hashtable ipTable = butil.getIpTable();
					for(Enumeration en=ipTable.keys();en.hasMoreElements();){
						String ipAddress = (String)en.nextElement();
						Properties props = (Properties)ipTable.get(ipAddress);
						String netmask = props.getProperty("netmask");
						String snmpagentport = props.getProperty("port");
						String community = props.getProperty("community");
						String version = props.getProperty("version");
						sfeditor.addIP(ipAddress, netmask, snmpagentport, community, version);
					}
					sfeditor.saveSeedFile();
				}
			}
		}catch(Exception e){
			// Any failure, including an interrupted sleep, is only printed. Nothing is saved if
			// the failure happens before saveSeedFile.
			System.err.println("Problem in localnet discovery scan"+e.getMessage());
		}
	}
}
