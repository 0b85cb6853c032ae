/*
 * Probes a tape library over SNMP version 1 by getting each OID in a list supplied by
 * IBMTS3200Util, and treats any usable answer as success. Port, community and timeout come from
 * the device properties, falling back per setting to the discovery-wide ones, and are written back
 * into the device properties when an answer arrives. Each OID without an answer sets the localized
 * errorMsg that getErrorMsg returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.IBMTS3200Util;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class IBMTS3200TapeLibraryDiscovery implements SANDiscoveryInterface {

    /**
     * Uses the package name as logger name rather than a per-class one.
     */
    private static Logger out = Logger
	    .getLogger("com.adventnet.san.discovery");

    private String errorMsg = ""; // No I18N

    /**
     * Discover tape library
     * @param deviceProps Properties
     * @param discoveryProps Properties
     * @return boolean
     */
    @Override
    public boolean discover(Properties deviceProps, Properties discoveryProps) {

	out.info("[IBMTS3200TapeLibraryDiscovery] Inside discover() method");
	boolean discovered = false;

	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	String oIDList[] = IBMTS3200Util.IBM_GLOBAL_STATUS_OID;
	try {
	    String ipAddr = (String) deviceProps.get("ipAddress");
	    String port = "";
	    String community = "";
	    String timeout = "";

	    port = (String) deviceProps.get("port");
	    if (port == null || port.equals("")) {
		port = (String) discoveryProps.get("port");
	    }

	    community = (String) deviceProps.get("community");
	    if (community == null || community.equals("")) {
		community = (String) discoveryProps.get("community");
	    }

	    timeout = (String) deviceProps.get("timeout");
	    if (timeout == null || timeout.equals("")) {
		timeout = (String) discoveryProps.get("timeout");
	    }

	    out.fine("[IBMTS3200TapeLibraryDiscovery] Parameters ::  IPADDRESS- "
		    + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);

	    // A null or non-numeric port or timeout throws NumberFormatException; the outer catch logs
	    // it and discover returns false.
	    int snmpPort = new Integer(port).intValue();

	    int snmpTimeout = new Integer(timeout).intValue();

	    int SNMP_VERSION_1 = 0;

	    SnmpTarget target = new SnmpTarget();
	    // Host, port, timeout and community are set once; only the OID changes between gets.
	    target.setTargetHost(ipAddr);
	    target.setTargetPort(snmpPort);
	    target.setTimeout(snmpTimeout);
	    target.setCommunity(community);

	    try {
	    for (int i = 0; i < oIDList.length; i++) {
		target.setObjectID(oIDList[i]);
		target.setSnmpVersion(SNMP_VERSION_1);
		out.info("[IBMTS3200TapeLibraryDiscovery] OID :: " + oIDList[i]);
		String result = target.snmpGet();
		out.info("[IBMTS3200TapeLibraryDiscovery] Result :: " + result);
		// A null result, the text NULL in any case, or an empty string counts as no answer.
		if (result == null || result.equalsIgnoreCase("NULL")
			|| result.equals("")) {
		    errorMsg = "<br/>"
			    + bundle.getString("opstor.server.discovery.snmpnotrunning");
		} else {
		    // There is no break, so every OID is queried; once true, discovered stays true, and a
		    // later failing OID still sets errorMsg.
		    discovered = true;
		    
		    deviceProps.setProperty("snmpport",port);
		    deviceProps.setProperty("community",community);
		    deviceProps.setProperty("timeout",timeout);
		}
	    }
	    } finally {
	    target.releaseResources();
	    }
	} catch (Exception ex) {
	    out.warning("[IBMTS3200TapeLibraryDiscovery] Error occured in discovery process.....");
	    ex.printStackTrace();
	}

	out.info("[IBMTS3200TapeLibraryDiscovery] IBMTS3200 discovery completed successfully :: "
		+ discovered);

	return discovered;
    }

    /**
     * get the message during discovery
     * @return the errorMsg
     */
    @Override
    public String getErrorMsg() {
	return errorMsg; //No I18N
    }

}
