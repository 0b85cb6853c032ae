/*
 * Probes a device over SNMP v1 with two OIDs, one per enterprise number, using the same target for
 * both. A reply is accepted only if the returned binding's OID lies under that enterprise's ".1"
 * subtree. Each success copies port, community and timeout into deviceProps and stores the
 * matching array index as enterpriseOid. Failure text is kept in errorMsg for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class ArecaRaidDiscovery implements SANDiscoveryInterface {
	
  static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[ArecaRaidDiscovery] Inside discover() method....");
		boolean discovered = false;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		String ipAddr;
		String port = "", community = "", timeout;
                String oIDList[];
		// Index i pairs each entry with oIDList[i], so the two arrays must keep the same length
		// and order.
		String enterprice[] ={"18928","20538"};
		
		// one OID per enterprise number above
        	oIDList = new String[2]; 
        	oIDList[0] = ".1.3.6.1.4.1.18928.1.1.1.2.0"; 
		oIDList[1] = ".1.3.6.1.4.1.20538.1.1.1.2.0";
                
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

			out.fine("[ArecaRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);

			int snmpPort = new Integer(port).intValue();
			int snmpTimeout = new Integer(timeout).intValue();
			final int SNMP_VERSION_1 = 0;
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);

			// The loop has no break. When both OIDs answer, enterpriseOid ends as "1", the later
			// index.
			for(int i=0;i<oIDList.length;i++){
				target.setObjectID(oIDList[i]);
				target.setSnmpVersion(SNMP_VERSION_1);
				out.info("[ArecaRaidDiscovery] OID :: "+oIDList[i]);
				String result=null;
				// The whole binding is fetched instead of just the value, so that its OID can be
				// checked. An agent that answers under a different OID yields a null result.
				SnmpVarBind varbind = target.snmpGetVariableBinding();
				if(varbind != null){
					SnmpOID oid = varbind.getObjectID();
					// For example, with i = 0 the prefix is ".1.3.6.1.4.1.18928.1", which the
					// first OID itself starts with.
					if(oid.toString().startsWith(".1.3.6.1.4.1."+enterprice[i]+".1")){
						SnmpVar var = varbind.getVariable();
						if(var != null){
							result=var.toString();
						}
					}
				}
				out.info("[ArecaRaidDiscovery] Result :: "+result);
				if(result != null && !result.equalsIgnoreCase("NULL") && result.length()!=0){
					discovered=true;
					deviceProps.setProperty("snmpport",port);
					deviceProps.setProperty("community",community);
					deviceProps.setProperty("timeout",timeout);
					// Stored as the decimal string "0" or "1", naming the array index rather than
					// the enterprise number.
					deviceProps.setProperty("enterpriseOid",i+"");
				}
				else if(i==oIDList.length-1){
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
					out.warning("[ArecaRaidDiscovery] varbind is null. Error :: "+target.getErrorString());
				}
			}
			} finally {
			target.releaseResources();
			}
		}
		catch(Exception e)
		{
			out.warning("[ArecaRaidDiscovery] Error occured in discovery process.......");
			e.printStackTrace();
		}

		out.info("[ArecaRaidDiscovery] Areca discovery completed successfully... :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
