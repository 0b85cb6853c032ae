/*
 * Tests whether a device answers one switch-specific OID over SNMP v2c. Port, community and
 * timeout come from deviceProps, with discoveryProps as the fallback. A reply counts only when it
 * is non-empty, not "NULL", and the target reports error code 0. On success those settings are
 * stored back into deviceProps; otherwise a localized message is kept for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class CiscoSwitchDiscovery implements SANDiscoveryInterface {
	
  static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[CiscoSwitchDiscovery] Inside discover() method");
		boolean discovered = false;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		String ipAddr;
		String port = "", community = "", timeout;

                /* Cisco Switch */
                String oIDList[];
                oIDList = new String[1];
                oIDList[0] = ".1.3.6.1.4.1.9.9.289.1.1.1.0";  // For Cisco Switch

		try
		{
			ipAddr = (String)deviceProps.get("ipAddress");
			port = (String)deviceProps.get("port");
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

			out.fine("[CiscoSwitchDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);


        		/* Cisco Switch Discovery */
        		int snmpPort = new Integer(port).intValue();
        		// A parsing failure of port or timeout throws NumberFormatException, which the
        		// outer catch logs before discover returns false.
        		int snmpTimeout = new Integer(timeout).intValue();

                // Named for v2c, whereas the v1 classes in this package pass 0.
                final int SNMP_VERSION_2c = 1;
        		SnmpTarget target = new SnmpTarget();
        		try {
        		target.setTargetHost(ipAddr);
        		target.setTargetPort(snmpPort);
        		target.setTimeout(snmpTimeout);
        		target.setCommunity(community);
				target.setSnmpVersion(SNMP_VERSION_2c);

        		target.setObjectID(oIDList[0]);
        		String result=target.snmpGet();
        		out.info("[CiscoSwitchDiscovery] OID :: "+oIDList[0]);
        		out.info("[CiscoSwitchDiscovery] Result :: "+result);
        		// The error-code check rejects a reply string that arrives together with a
        		// reported error.
        		if(result != null && !result.equalsIgnoreCase("NULL") && !result.equals("") && target.getErrorCode()==0){
                	discovered=true;
                	// put stores the same String values setProperty would, under the key snmpport
                	// rather than the input key port.
                	deviceProps.put("snmpport",port);
					deviceProps.put("community",community);
					deviceProps.put("timeout",timeout);
				}else{
					out.warning("[CiscoSwitchDiscovery] varbind is null. Error :: "+target.getErrorString());
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
				}

        		} finally {
			// Released in finally, so the target is freed even when snmpGet throws.
			target.releaseResources();
        		}
		}
		catch(Exception e)
		{
			out.warning("[CiscoSwitchDiscovery] Error occured in discovery process...");
			e.printStackTrace();
		}

		out.info("[CiscoSwitchDiscovery] Cisco switch discovery completed successfully... :: "+discovered);
		return discovered;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
}
