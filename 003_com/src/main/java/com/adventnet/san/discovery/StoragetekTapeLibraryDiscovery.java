/*
 * Checks over SNMP whether one address answers a single fixed object ID. Port, community and
 * timeout come from deviceProps with a fallback to discoveryProps, and one GET is sent. A
 * non-empty reply returns true and copies the settings into deviceProps. No reply stores an HTML
 * errorMsg from the Admin bundle, and any exception is logged and gives false.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 *	Checks whether the IP specified is that of Storagetek Tape Library
 */

public class StoragetekTapeLibraryDiscovery implements SANDiscoveryInterface
{
    static Logger out;
	static
	{
		out = Logger.getLogger("com.adventnet.san.discovery");
	}

	/**
	 * Set only on an empty GET result and not reset on later success, so it may hold an older
	 * message.
	 */
	private String errorMsg ;

    public StoragetekTapeLibraryDiscovery()
    {
		errorMsg ="";}

    public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[StoragetekTapeLibraryDiscovery] Inside discover() method");

		boolean discovered = false;

		ResourceBundle bundle =ResourceBundle.getBundle("Admin");

		// Only the first entry is used, as the object ID for the single GET.
		String[] oIDList = {".1.3.6.1.4.1.1211.1.12.3.1.0"};

		try
		{
			String ipAddr = (String)deviceProps.get("ipAddress");

			String port = "";
			String community = "";
			String timeout = "";

			port = (String)deviceProps.get("port");
			// Falls back when the value is null or exactly ""; whitespace-only values are kept and
			// will fail to parse below.
			if(port == null || port.equals("")) port = (String)discoveryProps.get("port");

			community = (String)deviceProps.get("community");
			if(community == null || community.equals("")) community = (String)discoveryProps.get("community");

			timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) timeout = (String)discoveryProps.get("timeout");

			out.fine("[StoragetekTapeLibraryDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);

			// A non-numeric or missing port or timeout throws here, which ends in the catch and
			// returns false.
			int snmpPort = (new Integer(port)).intValue();
			int snmpTimeout = (new Integer(timeout)).intValue();

			SnmpTarget target = new SnmpTarget();
			try {

			target.setTargetHost(ipAddr);

			target.setTargetPort(snmpPort);

			target.setTimeout(snmpTimeout);

			target.setCommunity(community);

			target.setObjectID(oIDList[0]);

			// The version is set as the literal 0, as in the SpectraLogic probe.
			target.setSnmpVersion(0);

			out.info("[StoragetekTapeLibraryDiscovery] OID :: " + oIDList[0]);

            String result = target.snmpGet();

            out.info("[StoragetekTapeLibraryDiscovery] Result :: " + result);

			// Unlike the SpectraLogic check there is no trim, so a whitespace-only reply counts as
			// a successful answer.
			if(result == null || result.equalsIgnoreCase("NULL") || result.length() == 0)
			{
				out.warning("[StoragetekTapeLibraryDiscovery] Error string :: " + target.getErrorString());
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
			else
			{
				discovered = true;

				// Add the SNMP parameters to properties

				deviceProps.setProperty("snmpport", port);

				deviceProps.setProperty("community", community);

				deviceProps.setProperty("timeout", timeout);
			}

			//release target resources
			} finally {
			// Releases the target whether the GET succeeded, returned nothing or threw.
			target.releaseResources();
			}

        }
		catch(Exception e)
		{
			out.warning("[StoragetekTapeLibraryDiscovery] Error occured in discovery process....");
			e.printStackTrace();
		}

		out.info("[StoragetekTapeLibraryDiscovery] Storagetek discovery completed successfully :: " + discovered);

		return discovered;
	}


    public  String getErrorMsg()
    {
		return errorMsg;
	}

}
