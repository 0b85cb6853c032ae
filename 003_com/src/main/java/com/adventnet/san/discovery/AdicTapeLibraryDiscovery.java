/*
 * Checks whether a device answers a single tape-library OID over SNMP v1. Device-level port,
 * community and timeout override the discovery-wide ones, and one get is sent. A successful answer
 * copies those settings into deviceProps under snmpport, community and timeout; a failure leaves a
 * localized message for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class AdicTapeLibraryDiscovery implements SANDiscoveryInterface {
	
  static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg="";
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[AdicTapeLibraryDiscovery] Inside discover() method");
		boolean discovered = false;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		String ipAddr;
		String port = "", community = "", timeout;

                /* Tape Library */
                String oIDList[];
                // The array holds one OID, and only index 0 is queried.
                oIDList = new String[1];
                oIDList[0] = ".1.3.6.1.4.1.3764.1.1.10.3.0";

		try
		{
			ipAddr = (String)deviceProps.get("ipAddress");
			port = (String)deviceProps.get("port");
			// Only null or exactly "" falls back, since there is no trim. A port or timeout of " "
			// is kept and then fails integer parsing.
			if(port == null || port.equals("")) {
				port = (String)discoveryProps.get("port");
			}
			community = (String) deviceProps.get("community");
			if(community == null || community.equals("")) {
				community = (String)discoveryProps.get("community");
			}
			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) {
				timeout = (String)discoveryProps.get("timeout");
			}

			out.fine("[AdicTapeLibraryDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);

        		/* Tape Library - discovery */
        		int snmpPort = new Integer(port).intValue();
        		// A null or non-numeric port or timeout throws NumberFormatException here or on
        		// the line above. The outer catch logs it, and discover returns false without
        		// setting errorMsg.
        		int snmpTimeout = new Integer(timeout).intValue();
        		final int SNMP_VERSION_1 = 0;
        		SnmpTarget target = new SnmpTarget();
        		try {
        		target.setTargetHost(ipAddr);
        		target.setTargetPort(snmpPort);
        		target.setTimeout(snmpTimeout);
        		target.setCommunity(community);

        		target.setObjectID(oIDList[0]);
        		target.setSnmpVersion(SNMP_VERSION_1);
        		out.info("[AdicTapeLibraryDiscovery] OID :: "+oIDList[0]);
        		String result=target.snmpGet();
        		out.info("[AdicTapeLibraryDiscovery] Result :: "+result);
        		// An empty-string reply still counts as found, because only null and the text
        		// "NULL" are rejected.
        		if(result != null && !result.equalsIgnoreCase("NULL"))
                		discovered = true;

			if(discovered){
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout",timeout);
				deviceProps.setProperty("snmpport",port);
			}else{
				out.warning("[AdicTapeLibraryDiscovery] varbind is null. Error :: "+target.getErrorString());
				// errorMsg is set only on this path and never reset, so it survives on the
				// instance across later calls.
				errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
			}

        		} finally {
			// Releases the target even when snmpGet throws, before control reaches the outer
			// catch.
			target.releaseResources();
        		}
		}
		catch(Exception e)
		{
			out.warning("[AdicTapeLibraryDiscovery] Error occured in discovery process.......");
			e.printStackTrace();
		}

		out.info("[AdicTapeLibraryDiscovery] Adic discovery completed successfully... :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
