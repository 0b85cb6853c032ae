/*
 * Identifies a Promise RAID over SNMPv1 by fetching all values of one table column through
 * SnmpTarget; any non-null result counts as a match. Port, community and timeout come from the
 * device properties, with discovery-wide values used when a value is absent or empty. On success
 * these are written back as "snmpport", "community" and "timeout". A null result sets errorMsg
 * from the "Admin" bundle, while exceptions are only logged.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class PromiseRaidDiscovery implements SANDiscoveryInterface
{
	private static Logger  out = Logger.getLogger("com.adventnet.san.discovery");  //No I18N
	private String errorMsg = "";
	/**
	 * Discovers a Promise RAID by walking its SNMP table.
	 */
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{

		out.info("[PromiseRaidDiscovery] Inside discover() method");
		boolean discovered = false;
		// Looked up before the try, so a missing "Admin" bundle throws out of discover instead of
		// being caught below.
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		//OID probed to identify a Promise device
		String[] oid={".1.3.6.1.4.1.7933.1.20.1.1.1.2"};  //No I18N
		try
		{
			String ipAddr = (String) deviceProps.get("ipAddress");//No I18N
			String port = "";//No I18N
			String community = "";//No I18N
			String timeout = "";//No I18N
			
			port = (String) deviceProps.get("port");//No I18N
			if (port == null || port.equals(""))
			{
				port = (String) discoveryProps.get("port");
			}
			community = (String) deviceProps.get("community");//No I18N
			if (community == null || community.equals(""))
			{
				community = (String) discoveryProps.get("community");
			}
			timeout = (String) deviceProps.get("timeout");//No I18N
			if (timeout == null || timeout.equals(""))
			{
				timeout = (String) discoveryProps.get("timeout");
			}
			out.fine("[PromiseRaidDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);

			// A null or non-numeric port or timeout throws NumberFormatException, which the outer
			// catch logs, leaving discovered false.
			int snmpPort = new Integer(port);
			int snmpTimeout = new Integer(timeout);
			int SNMP_VERSION_1 = 0;
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			// A one-element list is given, so each row of the result has a single column for this
			// OID.
			target.setObjectIDList(oid);
			target.setSnmpVersion(SNMP_VERSION_1);//version Snmpv1

			out.info("[PromiseRaidDiscovery] OID :: "+ oid[0]);
			
			// rows of the walked table, one column per OID in the list
			SnmpVar [][] result=target.snmpGetAllVariables(); 
			
			// Logs the first cell only when a result came back, and null otherwise.
			out.info("[PromiseRaidDiscovery] Result :: "+ (result != null ? result[0][0] : null));
					 	
			// Only whether a result exists is tested; the cell values themselves are not examined.
			if (result != null)
			{
				discovered = true;
				deviceProps.setProperty("snmpport", port);
				deviceProps.setProperty("community", community);
				deviceProps.setProperty("timeout", timeout);
			}
			else
			{
				// Reached only when the walk returned null; the <br/> prefix is for HTML display.
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
			} finally {
			// Releases the target whether the walk returned rows, returned null or threw.
			target.releaseResources();
			}
		}
		catch (Exception e)
		{
			out.warning("[PromiseRaidDiscovery] Error occured in discovery process.....");
			e.printStackTrace();
		}
		out.info("[PromiseRaidDiscovery] Promise discovery completed successfully :: "+discovered);
			
		return discovered;
	}

	@Override
	public String getErrorMsg()
	{
		return errorMsg;
	}
}
