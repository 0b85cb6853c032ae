/*
 * Confirms that a device answers SNMP v2c for one OID subtree and records the first value returned
 * as the group name. discover resolves port, community and timeout from deviceProps, with
 * discoveryProps as the fallback, and configures an SnmpTarget. It fetches every binding under the
 * OID through snmpGetAllVariableBindings, and a value that is neither empty nor "NULL" marks the
 * device as discovered. The target is released in the finally block. On failure errorMsg is filled
 * from the Admin bundle for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EqualLogicDiscovery implements SANDiscoveryInterface {
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery");

	private String errorMsg = "";
	
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		
		out.info("[EqualLogicDiscovery]  Inside discover() method");

		boolean discovered = false;
		
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin");
		
		String[] oidList = { ".1.3.6.1.4.1.12740.1.1.1.1.19"};
		
		try {
			
			String ipAddr =  (String) deviceProps.get("ipAddress");
			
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
			
			out.fine("[EqualLogicDiscovery] Parameters ::  IPADDRESS- "+ipAddr +"  PORT- "+port+"  TIMEOUT- "+timeout);

			// Port and timeout must be numeric, otherwise the exception is caught by the outer
			// catch and false is returned with errorMsg unchanged.
			int snmpPort = new Integer(port).intValue();			
			int snmpTimeout = new Integer(timeout).intValue();
			// SNMP v2c
			int SNMP_VERSION_2 = 1;
			
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setObjectID(oidList[0]);
			target.setSnmpVersion(SNMP_VERSION_2);
			
			out.info("[EqualLogicDiscovery] OID :: "+oidList[0]);
			
			SnmpVarBind[][] groupVarbind = target.snmpGetAllVariableBindings();
			
			String result = "";
			if(groupVarbind != null) {
				// result is overwritten for each group, so the last group whose variables are not
				// null decides it, and only the first processed value of that group is kept.
				for(int i=0;i<groupVarbind.length;i++) {
					SnmpVarBind[] varBindArr = groupVarbind[i];
					SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					if(varArr != null) {
						String [] resultArr = SnmpUtil.processResponse(varArr);
						result = resultArr[0];
					}
				}
			}
			
			out.info("[EqualLogicDiscovery] Result :: "+result);
			
			// The literal text "NULL", compared without case, is treated the same as a missing
			// value.
			if(result != null && !result.equalsIgnoreCase("NULL") && !result.equals("")) {
				discovered = true;
			}
			
			if(discovered) {
				deviceProps.setProperty("snmpport", port);
				deviceProps.setProperty("community", community);
				deviceProps.setProperty("timeout", timeout);
				deviceProps.setProperty("groupName", result);
			}
			else {
				// This branch also runs when the agent answered but gave an empty or "NULL" value,
				// so the message says SNMP is not running even then.
				out.warning("[EqualLogicDiscovery] varbind is null. Error :: "+target.getErrorString());
				errorMsg = "<br/>"+adminBundle.getString("opstor.server.discovery.snmpnotrunning");
			}
			
			} finally {
			// The release runs even when the SNMP request throws, before the exception reaches the
			// outer catch.
			target.releaseResources();
			}
			
		}catch (Exception e) {
			out.warning("[EqualLogicDiscovery] Error occurred in discovery process .........");
			e.printStackTrace();
		}
		return discovered;
	}
	
	@Override
	public String getErrorMsg() {
		return this.errorMsg;
	}
}
