/*
 * Checks over SNMP whether one address answers an object ID chosen by the device's modelId, as a
 * SANDiscoveryInterface implementation. discover() reads port, community and timeout from
 * deviceProps and falls back to discoveryProps for each one that is blank. It sends a single GET
 * and, on a non-empty reply, writes the settings and the model name back into deviceProps. If no
 * reply arrives, errorMsg is set to an HTML fragment from the Admin bundle for getErrorMsg() to
 * return. Any other exception is logged and yields false.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.SpectraLogicUtil;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 *	Checks whether the IP specified is that of SpectraLogic T120 / T950
 */

public class SpectraLogicDiscovery implements SANDiscoveryInterface
{
	private static Logger out;
	static
	{
		out = Logger.getLogger("com.adventnet.san.discovery");
	}
	/**
	 * Set only when the GET returns nothing and never cleared, so a reused instance keeps the
	 * message from an earlier failure.
	 */
	private String errorMsg;

	public SpectraLogicDiscovery()
	{
	errorMsg = "";}

	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[ SpectraLogicDiscovery ] Inside discover() method");

		boolean discovered = false;

		// Loaded outside the try, so a missing Admin bundle propagates out of discover() instead
		// of returning false.
		ResourceBundle bundle =ResourceBundle.getBundle("Admin");

		String modelId = (String)deviceProps.get("modelId");
		String modelName = "Not Available";

		try
		{
			String	ipAddr = (String)deviceProps.get("ipAddress");

			String port = "";
			String community = "";
			String timeout = "";

			port = (String)deviceProps.get("port");
			// A value that is empty after trimming counts as missing, so the discovery-wide
			// default is used.
			if(port == null || port.trim().equals("")) port = (String)discoveryProps.get("port");

			community = (String)deviceProps.get("community");
			if(community == null || community.trim().equals("")) community = (String)discoveryProps.get("community");

			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.trim().equals("")) timeout = (String)discoveryProps.get("timeout");

			out.info("[ SpectraLogicDiscovery ] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout + "MODELID: " + modelId);

			// Port and timeout must parse as integers; a null or non-numeric value throws here and
			// is caught below, giving false.
			int snmpPort = (new Integer(port)).intValue();
			int snmpTimeout = (new Integer(timeout)).intValue();
			int SNMP_VERSION_1 = 0;

			// now construct the snmp GET request

			String result = "";

			SnmpTarget target = new SnmpTarget();
			try {

			target.setTargetHost(ipAddr);

			target.setTargetPort(snmpPort);

			target.setTimeout(snmpTimeout);

			target.setCommunity(community);

			target.setSnmpVersion(SNMP_VERSION_1);

			//set objectID accordingly

			if(modelId.equals("42")) {target.setObjectID(SpectraLogicUtil.DISCOVERY_OID[0]); modelName = "T120";}
			else if(modelId.equals("43")) {target.setObjectID(SpectraLogicUtil.DISCOVERY_OID[1]); modelName = "T950";}

			result = target.snmpGet();

			// The literal text "NULL" (in any case) and a blank reply are treated the same as no
			// reply.
			if(result == null || result.equalsIgnoreCase("NULL") || result.trim().length() == 0)
			{
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
				out.warning("[ SpectraLogicDiscovery ] Error : target result is null :: " + target.getErrorString());
			}
			else
			{
				discovered = true;

				// Add the SNMP parameters to properties

				deviceProps.setProperty("snmpport", port);

				deviceProps.setProperty("community", community);

				deviceProps.setProperty("timeout", timeout);

				deviceProps.setProperty("modelName", modelName);
			}

			out.info("[ SpectraLogicDiscovery ]modelName = " + modelName);

			//release target resources
			} finally {
			// Runs even when snmpGet throws, so the target is released on every path after it is
			// built.
			target.releaseResources();
			}
		}
		catch(Exception e)
		{
			out.warning("[ SpectraLogicDiscovery ] Error occured in discovery process......");
			e.printStackTrace();
		}

		out.info("[ SpectraLogicDiscovery ] " + modelName + " discovery completed successfully :: " + discovered);

		return discovered;
	}

	public  String getErrorMsg()
	{
		return errorMsg;
	}
}
