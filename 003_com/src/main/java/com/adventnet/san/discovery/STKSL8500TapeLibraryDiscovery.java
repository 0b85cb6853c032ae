package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * SNMP v1 discovery plug-in. It does a single get of one OID with the resolved community, with no
 * fallback communities.
 */
public class STKSL8500TapeLibraryDiscovery implements SANDiscoveryInterface {

	private static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";

	/**
	 * To discover STK SL8500 Tape Library
	 */
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[ STKSL8500TapeLibraryDiscovery ] Inside discover() method");
		boolean discovered = false;

		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin");

		final String librarySerialNumber = ".1.3.6.1.4.1.1211.1.15.3.2.0";

		try
		{
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port ="";
			String community = ""; 
			String timeout ="";

			// Ensuring that there will no port issue
			port = (String)deviceProps.get("port");
			// Values that contain only whitespace also count as missing here and fall back to the
			// discovery default.
			if(port == null || port.trim().equals("")) {
				port = (String)discoveryProps.get("port");
			}	

			community = (String)deviceProps.get("community");
			if(community == null || community.trim().equals("")) {
				community = (String)discoveryProps.get("community");
			}	

			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.trim().equals("")) {
				timeout = (String)discoveryProps.get("timeout");
			}	

			out.fine("[ STKSL8500TapeLibraryDiscovery ] Parameters ::  IPADDRESS- "+ipAddr+
					"  PORT- "+port+"  TIMEOUT- "+timeout);

			// A null or non-numeric port or timeout throws. The result is then false and errorMsg
			// is left unchanged.
			final int snmpPort = new Integer(port).intValue();
			final int snmpTimeout= new Integer(timeout).intValue();
			final int SNMP_VERSION_1 = 0;

			SnmpTarget target = new SnmpTarget();			
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setObjectID(librarySerialNumber);
            target.setSnmpVersion(SNMP_VERSION_1);

			out.info("[ STKSL8500TapeLibraryDiscovery ] OID :: "+ librarySerialNumber);
			String result = target.snmpGet();
			out.info("[ STKSL8500TapeLibraryDiscovery ] Result :: "+ result);

			// A null result, a blank one, or the text "NULL" in any case all count as no answer.
			if(result == null || result.equalsIgnoreCase("NULL") || result.trim().length() == 0)
			{				
				errorMsg = "<br/>" + adminBundle.getString("opstor.server.discovery.snmpnotrunning");
				out.warning("[ STKSL8500TapeLibraryDiscovery ] varbind is null. "+
						"Error :: "+ target.getErrorString());				
			}
			else
			{				
				discovered = true;
				// The port is stored under "snmpport", not "port".
				deviceProps.setProperty("snmpport", port);
                deviceProps.setProperty("community", community);
                deviceProps.setProperty("timeout", timeout);
			}

			} finally {
			target.releaseResources();
			}
		} catch (Exception e)
		{
			out.warning("[ STKSL8500TapeLibraryDiscovery ] Error occured in discovery process......");
			e.printStackTrace();
		}

		out.info("[ STKSL8500TapeLibraryDiscovery ] Is STKSL8500 discovery completed successfully :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
