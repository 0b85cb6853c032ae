/*
 * Checks whether a device answers SNMP by reading one fixed OID from it. On a non-empty answer it
 * records the resolved port, community and timeout in deviceProps, and marks the device as master
 * controller when topology holds no managed object for its address. Each setting is read from
 * deviceProps first and taken from discoveryProps when absent or empty. Failures are logged and
 * leave discover returning false; getErrorMsg reports the message set when the agent gave no
 * value.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class FujitsuRaidDiscovery implements SANDiscoveryInterface {

	private static Logger out = Logger.getLogger("com.adventnet.san.discovery");

	/**
	 * Set only when the SNMP get returns nothing, and kept on the instance across later calls.
	 */
	private String errorMsg = "";
 
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps){

        out.info("[FujitsuRaidDiscovery] Inside discover() method");
    
        boolean discovered = false;
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin");

        String[] oIDList = new String[]{".1.3.6.1.4.1.211.1.21.1.20.1.1.0"};
 
        try {
			// Device Props 
			String ipAddr = (String)deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";

			// Device props first, discovery props as fallback
			port = (String)deviceProps.get("port");
			if(port == null || port.equals("")){
				port = (String)discoveryProps.get("port");
			}
			community = (String)deviceProps.get("community");
			if(community == null || community.equals("")){
				community = (String)discoveryProps.get("community");
			}
			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")){
				timeout = (String)discoveryProps.get("timeout");
			}


			out.fine("[FujitsuRaidDiscovery] Parameters :: IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);

			// A null or non-numeric port or timeout throws NumberFormatException here, which the
			// outer catch logs, so discover returns false.
			int snmpPort = new Integer(port).intValue();
			int snmpTimeout = new Integer(timeout).intValue();
			int SNMP_VERSION_1 = 0;

			SnmpTarget target = new SnmpTarget();
			// The inner finally releases the SnmpTarget whether snmpGet or the topology lookup
			// succeeds or throws.
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setObjectID(oIDList[0]);
			target.setSnmpVersion(SNMP_VERSION_1);

			out.info("[FujitsuRaidDiscovery] OID :: " + oIDList[0]);
			String result = target.snmpGet();
			out.info("[FujitsuRaidDiscovery] Result :: " + result);
			// A null reply, an empty one, or the literal text NULL in any case all count as no
			// SNMP answer.
			if(result == null || result.equalsIgnoreCase("NULL") || result.equals("")){
				errorMsg = "<br/>"+adminBundle.getString("opstor.server.discovery.snmpnotrunning");
			}else{

				discovered = true;

				// The port goes back under the key snmpport, not port.
				deviceProps.setProperty("snmpport",port);
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout",timeout);

				// Mark as master controller only if no MO exists yet for this address
				TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
				// masterController is only ever set to true here; for an address already in
				// topology the property is left as it was.
				if(!topoApi.isManagedObjectPresent(ipAddr)){
					deviceProps.setProperty("masterController", "true");
				}else{
					out.info("[FujitsuRaidDiscovery] RAID MO/Master Controller already available for Raid: "+ipAddr);
				}

			}
			} finally {
				target.releaseResources();
			}



		}catch(Exception e){
			out.warning("[FujitsuRaidDiscovery] Error occured in discovery process.....");
			e.printStackTrace();
		}


		out.info("[FujitsuRaidDiscovery] fujitsu discovery completed successfully :: " + discovered);

		return discovered;
    }

	@Override
	public String getErrorMsg(){
		return this.errorMsg;
	}
}
