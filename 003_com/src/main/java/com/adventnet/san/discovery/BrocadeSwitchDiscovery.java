/*
 * Decides whether a device is the targeted switch by trying two OIDs in turn over SNMP v1 on one
 * target. The first OID must return exactly a fixed OID string; otherwise the second must return
 * any non-empty value. On success the resolved port, community and timeout are written back to
 * deviceProps. On failure a fixed English message is kept for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.logging.Logger;

public class BrocadeSwitchDiscovery implements SANDiscoveryInterface {
	
  static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[BrocadeSwitchDiscovery] Inside discover() method");
		boolean discovered = false;
		String ipAddr;
		String port = "", community = "", timeout = "";

                /* Brocade Switch */
                String oIDList[];
                // Order matters: index 0 needs an exact match, while index 1 needs only a
                // non-empty answer.
                oIDList = new String[2];
                oIDList[0] = ".1.3.6.1.2.1.1.2.0";
                oIDList[1] = ".1.3.6.1.4.1.1588.2.1.1.1.1.10.0";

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

			out.fine("[BrocadeSwitchDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);
			/* Brocade Switch Discovery */
			int snmpPort = new Integer(port).intValue();
			// A null or non-numeric port or timeout throws NumberFormatException, caught below.
			// discover then returns false with errorMsg left as it was.
			int snmpTimeout = new Integer(timeout).intValue();
			final int SNMP_VERSION_1 = 0;
			SnmpTarget target = new SnmpTarget();
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			// The version is set once before both gets, because the same target is reused for the
			// second OID.
			target.setSnmpVersion(SNMP_VERSION_1);

      				target.setObjectID(oIDList[0]);
        			String result=target.snmpGet();
        			out.info("[BrocadeSwitchDiscovery] OID :: "+oIDList[0]);
        			out.info("[BrocadeSwitchDiscovery] Result :: "+result);
				// Any other value from the first OID, such as a different identifier, falls
				// through to the second probe instead of failing.
				if(result != null && !result.equalsIgnoreCase("NULL") && result.equals(".1.3.6.1.4.1.1588.2.1.1.1"))
                			discovered=true;
				else {
					target.setObjectID(oIDList[1]);
        				result=target.snmpGet();
        				out.info("[BrocadeSwitchDiscovery] OID :: "+oIDList[1]);
        				out.info("[BrocadeSwitchDiscovery] Result :: "+result);
					if(result != null && !result.equalsIgnoreCase("NULL") && !result.equals(""))
                				discovered=true;
				}
			target.releaseResources();
			// The output key is snmpport, while the input key read earlier is port.
			if(discovered){
				deviceProps.setProperty("snmpport",port);
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout",timeout);
			}else{
				// This text is fixed rather than read from the Admin bundle. Like the other
				// classes, errorMsg is never reset afterwards.
				errorMsg = "<br/>Ensure that SNMP Service is running in the device. Check whether the values for port & community are correct";
				out.warning("[BrocadeSwitchDiscovery] varbind is null. Error :: "+target.getErrorString());
			}
		}
		catch(Exception e)
		{
			out.warning("[BrocadeSwitchDiscovery] Error occured in discovery process.......");
			e.printStackTrace();
		}
		out.info("[BrocadeSwitchDiscovery] Brocade switch discovery completed successfully... :: "+discovered);
		return discovered;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
}
