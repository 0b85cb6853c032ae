/*
 * Checks whether an SNMP v1 agent answers a GETNEXT on the .1.3.6.1.3.94.1.6.1.3 subtree with one
 * of a fixed set of values, and counts that as a supported switch. discover resolves port,
 * community and timeout from deviceProps, falling back to discoveryProps, and sends a single
 * GETNEXT. It accepts the result only when the returned OID stays under .1.3.6.1.3.94.1.6.1. and
 * its value is 4, 5, 6 or 14. On success the SNMP settings are stored in deviceProps; when no
 * binding comes back, errorMsg is filled from the Admin bundle.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class FcFaSwitchDiscovery implements SANDiscoveryInterface{
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.FcFaSwitchDiscovery");
	
	private String errorMsg = "";
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		
		out.info("[FcFaSwitchDiscovery] Inside discover() method");
		
		boolean discovered = false;
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		
		String[] oIDList = {".1.3.6.1.3.94.1.6.1.3"};
		
		try {
			
			String moName = (String) deviceProps.get("name");
			
			String ipAddr = (String) deviceProps.get("ipAddress");
			
			String port = "";
			String community = "";
			String timeout = "";
			
			port = (String) deviceProps.get("port");
			if(port == null || port.equals("")) {
				port = (String) discoveryProps.get("port");
			}
			
			community = (String) deviceProps.get("community");
			if(community == null || community.equals("")) {
				community = (String) discoveryProps.get("community");
			}
			
			timeout = (String) deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) {
				timeout = (String) discoveryProps.get("timeout");
			}

			out.fine("[FcFaSwitchDiscovery] Parameters ::  IPADDRESS- "+ipAddr +"  PORT- "+port+"  TIMEOUT- "+timeout);
			
			// Port and timeout must parse as integers, otherwise the outer catch returns false
			// with errorMsg still empty.
			int snmpPort = new Integer(port).intValue();			
			int snmpTimeout = new Integer(timeout).intValue();
			// The value 0 passed to setSnmpVersion selects SNMP v1 here, while the v2c check
			// elsewhere passes 1.
			int SNMP_VERSION_1 = 0;
			
			SnmpTarget target = new SnmpTarget();
			
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setSnmpVersion(SNMP_VERSION_1);
			target.setObjectID(oIDList[0]);

			out.info("[FcFaSwitchDiscovery] OID :: "+oIDList[0]);
			
			String result = null;
			
				// GETNEXT returns the binding that follows the base OID, which can lie outside the
				// subtree; the prefix check below rejects that case.
				SnmpVarBind varbind = target.snmpGetNextVariableBinding();
				if(varbind != null) {
					SnmpOID oid = varbind.getObjectID();
					if(oid.toString().startsWith(".1.3.6.1.3.94.1.6.1.")) {
						SnmpVar var = varbind.getVariable();
						if(var != null) {
							result = var.toString();
							out.info("[FcFaSwitchDiscovery] Result :: "+result);	
							if(result != null && !result.equalsIgnoreCase("NULL")) {
								// accepted vendor codes
								if(result.equals("4") || result.equals("5") || result.equals("6") || result.equals("14")) {
									discovered = true;
								}
							}
						}
					} 
					else 
					{
						out.warning("[ FcFaSwitchDiscovery ] OID does not start with .1.3.6.1.3.94.1.6.1. OID = "+oid.toString());  
					}
				}
				else {
					// errorMsg is set only when no binding came back; an OID outside the subtree
					// or an unaccepted value returns false with errorMsg empty.
					out.warning("[FcFaSwitchDiscovery] varbind is null. Error :: "+target.getErrorString());
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
				}
			
			target.releaseResources();
			
			// Only the SNMP settings are saved, under snmpport rather than port, and no device
			// value is recorded.
			if(discovered) {
				deviceProps.setProperty("snmpport", port);
				deviceProps.setProperty("community", community);
				deviceProps.setProperty("timeout", timeout);
			}
			
		}catch(Exception e) {
			out.warning("[FcFaSwitchDiscovery] Error occured in discovery process.......");
			e.printStackTrace();
		}
		
		out.info("[FcFaSwitchDiscovery] FCMGMT switch discovery completed successfully... :: "+discovered);
		
		return discovered;
	}
	
	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
