/*
 * Probes one device over SNMP v1 for a single tape-library OID and reports whether it answered
 * with a non-blank value. discover merges connection settings, with deviceProps taking precedence
 * over discoveryProps, then sends one get. On success it writes the settings it used back into
 * deviceProps; on failure it records a localized message that getErrorMsg returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class Adic500TapeLibraryDiscovery implements SANDiscoveryInterface{
	
	  static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	/**
	 * Holds HTML-prefixed failure text. It is set only on a failed probe and never cleared, so a
	 * reused instance keeps the last message.
	 */
	private String errorMsg = "";
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[ Adic500TapeLibraryDiscovery ] Inside discover() method");
		boolean discovered = false;
		// Looked up before the try, so a missing Admin bundle reaches the caller instead of
		// producing a false return.
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		String ipAddr;
		String port = "", community = "", timeout = "";
		
		/* Tape Library */
		String libraryVendor = ".1.3.6.1.4.1.3764.1.10.10.1.4.0";
		
		try
		{
			ipAddr = (String)deviceProps.get("ipAddress");
			port = (String)deviceProps.get("port");
			// Because of the trim, a whitespace-only value such as "  " also falls back to the
			// discovery-wide setting.
			if(port == null || port.trim().equals("")) {
				port = (String)discoveryProps.get("port");
			}
			community = (String) deviceProps.get("community");
			if(community == null || community.trim().equals("")) {
				community = (String)discoveryProps.get("community");
			}
			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.trim().equals("")) {
				timeout = (String)discoveryProps.get("timeout");
			}

			out.fine("[ Adic500TapeLibraryDiscovery ] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);
			
			
			/* Tape Library - discovery */
			int snmpPort = new Integer(port).intValue();
			// A null or non-numeric port or timeout throws NumberFormatException here or on the
			// line above. The outer catch logs it, and discover returns false with errorMsg
			// untouched.
			int snmpTimeout = new Integer(timeout).intValue();
			final int SNMP_VERSION_1 = 0;
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);

			target.setObjectID(libraryVendor);
			target.setSnmpVersion(SNMP_VERSION_1);
			out.info("[ Adic500TapeLibraryDiscovery ] OID :: "+libraryVendor);
			String result=target.snmpGet();
			out.info("[ Adic500TapeLibraryDiscovery ] Result :: "+result);
			// The reply must be non-null, not the text "NULL" in any case, and not blank after
			// trimming. The stored key is snmpport although the input key is port.
			if(result != null && !result.equalsIgnoreCase("NULL") && result.trim().length() != 0){
				discovered=true;
				deviceProps.setProperty("snmpport",port);
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout",timeout);
			}
			else {
				errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
				out.warning("[ Adic500TapeLibraryDiscovery ] varbind is null. Error :: "+target.getErrorString());
			}


			} finally {
			// Runs even when snmpGet throws, so the target is released before the outer catch logs
			// the error.
			target.releaseResources();
			}
		}
		catch(Exception e)
		{
			out.warning("[ Adic500TapeLibraryDiscovery ] Error occured in discovery process......");
			e.printStackTrace();
		}

		out.info("[ Adic500TapeLibraryDiscovery ] Is Adic500 discovery completed successfully :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
