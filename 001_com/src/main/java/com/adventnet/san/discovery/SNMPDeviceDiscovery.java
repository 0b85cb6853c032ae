/*
 * Checks whether a device answers SNMP with an expected value. The comma-separated OID and value
 * lists come from discoveryProps. Port, community and timeout come from deviceProps, falling back
 * to discoveryProps. A version 2c SnmpTarget fetches each OID in turn. A value matching any
 * expected string, ignoring case, marks the device discovered and stores the OID and connection
 * values in deviceProps.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class SNMPDeviceDiscovery implements SANDiscoveryInterface {
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.SNMPDeviceDiscovery");
	/**
	 * Set whenever an OID gives no usable value. A later match does not clear it.
	 */
	private String errorMsg = "";

	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[SNMPDeviceDiscovery] Inside discover() method. IP Address = " + deviceProps.get("ipAddress") + ". Discovery Props = " + discoveryProps);
	    boolean discovered = false;
        ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		// Both lists are split on commas without trimming, so "a, b" yields " b", and the leading
		// space takes part in the comparison.
		String discoveryOIDs = discoveryProps.getProperty("discoveryOIDS", "Not Available");
		String valuesToBeChecked = discoveryProps.getProperty("discoveryValues", "Not Available");
		String[] oIDList = null;
		String[] responseStrings = null;
		if (discoveryOIDs != null) {
			if (discoveryOIDs.indexOf(",") != -1) {
				oIDList = discoveryOIDs.split(",");
			} else {
				oIDList = new String[] { discoveryOIDs };
			}
			if (valuesToBeChecked != null) {
				if (valuesToBeChecked.indexOf(",") != -1) {
					responseStrings = valuesToBeChecked.split(",");
				} else {
					responseStrings = new String[] { valuesToBeChecked };
				}
			}
			try {
				String ipAddr = (String) deviceProps.get("ipAddress");
				String port = "";
				String community = "";
				String timeout = "";
				// Empty or missing device values fall back to discoveryProps. If port or timeout
				// is still null, the Integer conversion below throws and discovery ends unmatched.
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

				out.info("[SNMPDeviceDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);

				int snmpPort = new Integer(port);
				int snmpTimeout = new Integer(timeout);
				// The value 1 is the SNMP protocol encoding of version 2c.
				int SNMP_VERSION_2c = 1;
				SnmpTarget target = new SnmpTarget();
				try {
				target.setTargetHost(ipAddr);
				target.setTargetPort(snmpPort);
				target.setTimeout(snmpTimeout);
				target.setCommunity(community);
				target.setSnmpVersion(SNMP_VERSION_2c);
				for (int i = 0; i < oIDList.length; i++) {
					target.setObjectID(oIDList[i]);
					String result = null;
					out.info("[SNMPDeviceDiscovery] OID :: " + oIDList[i]);
					SnmpVarBind varbind = target.snmpGetVariableBinding();
					if (varbind != null) {
						SnmpOID oid = varbind.getObjectID();
						// A reply whose OID does not start with the requested OID counts as no
						// result.
						if (oid.toString().startsWith(oIDList[i])) {
                        SnmpVar var = varbind.getVariable();
                        if (var != null) {
                            result = var.toString();
                        }
						}
					}

					out.info("[SNMPDeviceDiscovery] Result :: " + result);
					// A literal "NULL" in any case is treated like no response. The inner break
					// stops at the first matching expected value, but the remaining OIDs are still
					// queried, so with several matches the last matching OID is stored.
					if (result != null && !result.equalsIgnoreCase("NULL")) {
						for (String response : responseStrings) {
							if (result.equalsIgnoreCase(response)) {
								out.info("[ SNMPDeviceDiscovery ] OID  = " + oIDList[i] + ". Response = " + result + " matches the expected value = " + response);
								deviceProps.setProperty("discoveredOID", oIDList[i]);
								discovered = true;
								deviceProps.setProperty("snmpport", port);
								deviceProps.setProperty("community", community);
								deviceProps.setProperty("timeout", timeout);
								break;
							}
						}
					} else {
						out.warning("[SNMPDeviceDiscovery] varbind is null for oid = " + oIDList[i] + " . Error :: " + target.getErrorString());
                        // Any OID without a usable value sets the SNMP-not-running message, even
                        // if another OID matched.
                        errorMsg="<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning"); //No I18N
					}
				}
				} finally {
				// Resources are released even when a query throws, before the outer catch logs the
				// exception.
				target.releaseResources();
				}
			} catch (Exception e) {
				// An exception leaves discovered unchanged, so a match found before it is still
				// returned.
				out.warning("[SNMPDeviceDiscovery] Exception while discovery. Message = " + e.getMessage());
				e.printStackTrace();
			}
			out.info("[SNMPDeviceDiscovery] Discovery completed successfully... :: " + discovered);
		} else {
			out.warning("[ SNMPDeviceDiscovery - discover ] OIDs not available for discovery.");
		}
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
