package com.adventnet.san.discovery;

import com.adventnet.san.utils.QualstarUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * SNMP v1 discovery plug-in. It tries each community against two OIDs and prefers a community that
 * also accepts an SNMP set.
 */
public class QualstarTapeLibraryDiscovery implements SANDiscoveryInterface{
	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";

	/**
	 * To discover Qualstar Tape Library
	 */
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[QualstarTapeLibraryDiscovery] Inside discover() method");
		boolean discovered = false;

        ResourceBundle bundle = ResourceBundle.getBundle("Admin");

		// The position of each OID picks the model name at the same index in QualstarUtil.MODEL,
		// so the two lists must stay in the same order.
		final String[] oIDList = {".1.3.6.1.4.1.16114.2.2.4.0", ".1.3.6.1.4.1.16114.1.2.4.0"};

		try
		{
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port ="";
			String community = ""; 
			String timeout ="";

			// Ensuring that there will no port issue
			port = (String)deviceProps.get("port");
			// A non-empty device value wins. A null or empty one falls back to the discovery
			// default.
			if(port == null || port.equals("")) {
				port = (String)discoveryProps.get("port");
			}	

			community = (String)deviceProps.get("community");
			if(community == null || community.equals("")) {
				community = (String)discoveryProps.get("community");
			}	

			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) {
				timeout = (String)discoveryProps.get("timeout");
			}	

			out.fine("[QualstarTapeLibraryDiscovery] Parameters ::  IPADDRESS- "+ipAddr+
					"  PORT- "+port+"  TIMEOUT- "+timeout);

			// A null or non-numeric port or timeout throws here. The catch below then returns
			// false and errorMsg is left unchanged.
			final int snmpPort = new Integer(port).intValue();
			final int snmpTimeout= new Integer(timeout).intValue();

			SnmpTarget target = new SnmpTarget();			
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);			
			// Set SNMP VErsion to 1
			target.setSnmpVersion(0);

			// 0 means no read succeeded, 1 means a read succeeded but every set failed, and 2
			// means a set succeeded. Both loops stop only at 2.
			int check = 0;
			// The configured community is tried first, then "public", then "private".
			final String[] AGENT_COMMUNITY = {community, "public", "private"}; 
			for(int communityIndex=0; communityIndex<AGENT_COMMUNITY.length && check!=2; communityIndex++) 
			{
				target.setCommunity(AGENT_COMMUNITY[communityIndex]);
				for(int oidIndex=0; oidIndex<oIDList.length && check!=2; oidIndex++)
				{
					target.setObjectID(oIDList[oidIndex]);
					SnmpVar readValue = target.snmpGetVariable();
                    if(target.getErrorCode() == 0 && target.getExceptionCode() == 0) {
                        check = 1;
                        out.info("[QualstarTapeLibraryDiscovery] Read query successfull");
                        // When only reads succeed, the loops keep going, so the last readable
                        // community and OID decide the community and model.
                        community = AGENT_COMMUNITY[communityIndex];
                        deviceProps.setProperty("model", QualstarUtil.MODEL[oidIndex]);
                        // try SNMP Set to identify community name
						SnmpVar tapeDrives = readValue;
						// Writes back the value just read to the OID that was read successfully.
						target.snmpSetVariable(tapeDrives);
	        	        if(target.getErrorCode() == 0 && target.getExceptionCode() == 0) {
							out.info("[QualstarTapeLibraryDiscovery] Write query successfull");
	        	            community = AGENT_COMMUNITY[communityIndex];
	        	            deviceProps.setProperty("community", community);
	        	            check =2;
	        	        } else {
							out.info("[QualstarTapeLibraryDiscovery] Write query failed. Error Code- "+target.getErrorCode()+" Exception Code- "+target.getExceptionCode());
	        	        }
	                } else {
						out.info("[QualstarTapeLibraryDiscovery] Read query failed. Error Code- "+target.getErrorCode()+
								"  Exception Code- "+target.getExceptionCode());
	                }
				}
			}
			// A successful read alone is enough to count as discovered.
			if(check!=2 && check!=1)
			{
				out.warning("[QualstarTapeLibraryDiscovery] varbind is null. "+
						"Error :: "+ target.getErrorString());
				// errorMsg is set only when no read succeeded for any community and OID.
				errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
			else
			{
				discovered = true;
				// Stores the community that answered, which may differ from the configured one.
				// The port goes under "snmpport".
				deviceProps.setProperty("community",community);
                deviceProps.setProperty("snmpport", port);
                deviceProps.setProperty("timeout", timeout);
			}
			} finally {
            target.releaseResources();
			}
		} catch (Exception e)
		{
			out.warning("[QualstarTapeLibraryDiscovery] Error occured in discovery process....");
			e.printStackTrace();
		}

		out.info("[QualstarTapeLibraryDiscovery] Qualstar discovery completed successfully :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
