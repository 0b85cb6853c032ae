/*
 * Probes a device over SNMP by reading one fixed OID and treats any non-null value as proof the
 * device is reachable. discover picks port, community and timeout from the device properties,
 * falling back per setting to the discovery-wide properties. It runs a single version-1 get and,
 * on success, copies the chosen values back into the device properties. When the reply carries no
 * value it leaves a localized message that getErrorMsg returns afterwards.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class IBM3584TapeLibraryDiscovery implements SANDiscoveryInterface {

	static Logger out = Logger
			.getLogger("com.adventnet.san.discovery.IBM3584TapeLibraryDiscovery");

	/**
	 * Localized HTML failure text; set only on a no-value reply and never reset, so it keeps the
	 * text from an earlier failed call.
	 */
	private String errorMsg = "";

	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[IBM3584TapeLibraryDiscovery] Inside discover() method");
		boolean discovered = false;

		ResourceBundle bundle = ResourceBundle.getBundle("Admin");

		String oIDList[] = { ".1.3.6.1.4.1.14851.3.1.3.1.0" };
		
		try {
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";
			
			port = (String) deviceProps.get("port");
			// A null or empty device-level value falls back to the discovery-wide one; the same
			// rule applies to community and timeout below.
			if(port==null || port.equals("")){
				port = (String) discoveryProps.get("port");
			}
			
			community = (String) deviceProps.get("community");
			if(community==null || community.equals("")){
				community = (String) discoveryProps.get("community");
			}
			
			timeout = (String) deviceProps.get("timeout");
			if(timeout==null || timeout.equals("")){
				timeout = (String) discoveryProps.get("timeout");
			}
			
			out.fine("[IBM3584TapeLibraryDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+
				"  TIMEOUT- "+timeout);
	
			// A null or non-numeric port or timeout throws NumberFormatException here; the outer
			// catch logs it and discover returns false with errorMsg untouched.
			int snmpPort = new Integer(port).intValue();

			int snmpTimeout = new Integer(timeout).intValue();

			int SNMP_VERSION_1 = 0;

			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setObjectID(oIDList[0]);
			target.setSnmpVersion(SNMP_VERSION_1);

			out.info("[IBM3584TapeLibraryDiscovery] OID :: "+oIDList[0]);
			
			String result = null;			
			SnmpVarBind varbind = target.snmpGetVariableBinding();
			out.info("[IBM3584TapeLibraryDiscovery] Response VarBind : "+varbind);
			
			if (varbind != null) {
				SnmpOID oid = varbind.getObjectID();
				
				// A binding for any other OID leaves result null, which is then reported as no
				// answer.
				if(oid.toString().startsWith(".1.3.6.1.4.1.14851.3.1.3.1.0")){
					SnmpVar var = varbind.getVariable();
					
					if(var!=null) {
						result = var.toString();
					}
				}
			}
			out.info("[IBM3584TapeLibraryDiscovery] Result :: "+result);
			
			// Both a missing value and the literal text NULL, in any case, count as no answer.
			if (result == null || result.equalsIgnoreCase("NULL")) {
				out.warning("[IBM3584TapeLibraryDiscovery] varbind is null. Error :: "+target.getErrorString());
				errorMsg = "<br/>"+ bundle.getString("opstor.server.discovery.snmpnotrunning");
			} else {
				discovered = true;
				
				// The port is stored under snmpport rather than port.
				deviceProps.setProperty("snmpport", port);
				deviceProps.setProperty("community", community);
				deviceProps.setProperty("timeout", timeout);
			}
			
			} finally {
			// Released whether the get succeeded or threw.
			target.releaseResources();
			}
		} catch (Exception e) {
			out.warning("[IBM3584TapeLibraryDiscovery] Error occured in discovery process....");
			e.printStackTrace();
		}

		out.info("[IBM3584TapeLibraryDiscovery] IBM3584 discovery completed successfully :: "+ discovered);

		return discovered;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

}
