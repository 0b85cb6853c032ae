/*
 * Identifies the array by asking an SNMP v1 agent for one OID. The returned binding must echo that
 * OID and carry an exact expected OID value. Connection settings are merged with deviceProps
 * taking precedence over discoveryProps, and a match writes them back into deviceProps. A mismatch
 * or a silent agent leaves a localized message for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EMCAXArrayDiscovery implements SANDiscoveryInterface {
	
  /**
   * The logger name is a child of the package logger used by the other discovery classes, so its
   * level can be tuned separately.
   */
  static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCAXArrayDiscovery");
	private String errorMsg = "";
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[EMCAXArrayDiscovery] Inside discover() method");
		boolean discovered = false;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		String ipAddr;
		String port = "", community = "", timeout = "";
		
                String oIDList[];
                oIDList = new String[1];
                oIDList[0] = ".1.3.6.1.2.1.1.2.0";
                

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

			out.fine("[EMCAXArrayDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);

			
			/* AX */

			int snmpPort = new Integer(port).intValue();
			// A null or non-numeric port or timeout throws NumberFormatException here or on the
			// line above. The outer catch logs it, and discover returns false.
			int snmpTimeout = new Integer(timeout).intValue();
			
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);

			target.setObjectID(oIDList[0]);
			// 0 is the same version value the other classes name SNMP_VERSION_1.
			target.setSnmpVersion(0);
			out.info("[EMCAXArrayDiscovery] OID :: "+oIDList[0]);
			String result=null;
			// Fetching the binding lets the returned OID be compared with the requested one. If
			// the agent answers for another OID, result stays null.
			SnmpVarBind varbind = target.snmpGetVariableBinding();
			if(varbind != null){
				SnmpOID oid = varbind.getObjectID();
				// With startsWith, a returned OID equal to ".1.3.6.1.2.1.1.2.0" passes, as does
				// any longer OID beginning with it.
				if(oid.toString().startsWith(oIDList[0])){
					SnmpVar var = varbind.getVariable();
					if(var != null){
						result=var.toString();
					}
				}
			}
			out.info("[EMCAXArrayDiscovery] Result :: "+result);
			// The value is trimmed before comparison, so a reply with surrounding spaces still
			// matches. Any other non-empty value, such as a different OID, is treated as not
			// found.
			if(result != null && !result.equalsIgnoreCase("NULL") && result.trim().equals(".1.3.6.1.4.1.1981.1.1") && !result.equals("")){
				discovered=true;
				deviceProps.setProperty("snmpport",port);
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout",timeout);
			}
			else {
				errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
				out.warning("[EMCAXArrayDiscovery] varbind is null. Error :: "+target.getErrorString());
			}

			} finally {
			// Frees the target whether or not the get throws, before the outer catch runs.
			target.releaseResources();
			}
			
		}
		catch(Exception e)
		{
			out.warning("[EMCAXArrayDiscovery] Error occured in discovery process.....");
			e.printStackTrace();
		}

		out.info("[EMCAXArrayDiscovery] EMC-AX Array discovery completed successfully... :: "+discovered);
		return discovered;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
}
