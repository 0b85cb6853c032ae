/*
 * Identifies an Overland tape library over SNMPv2c by fetching one OID as a variable binding. A
 * match requires the returned OID to lie under the probed subtree and to carry a non-empty value.
 * Port, community and timeout come from the device properties, with discovery-wide values used
 * when a value is absent or empty. On success these are written back as "snmpport", "community"
 * and "timeout". A failed probe logs the SNMP error string and sets errorMsg from the "Admin"
 * bundle, while exceptions are only logged.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class OverlandTapeLibraryDiscovery implements SANDiscoveryInterface
{
	static Logger  out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[OverlandTapeLibraryDiscovery] Inside discover() method");
		boolean discovered = false;

		// Looked up before the try, so a missing "Admin" bundle throws out of discover instead of
		// being caught below.
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");

		/**
		* OID probed to identify an Overland tape library; the returned binding
		* must lie under the same subtree.
		*/
		String[] oIDList = {".1.3.6.1.4.1.3351.1.3.2.5.2.0"};
		try{
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";
			
			port = (String) deviceProps.get("port");
			if (port == null || port.equals(""))
			{
				port = (String) discoveryProps.get("port");
			}
			community = (String) deviceProps.get("community");
			if (community == null || community.equals(""))
			{
				community = (String) discoveryProps.get("community");
			}
			timeout = (String) deviceProps.get("timeout");
			if (timeout == null || timeout.equals(""))
			{
				timeout = (String) discoveryProps.get("timeout");
			}
			out.fine("[OverlandTapeLibraryDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);

			// A null or non-numeric port or timeout throws NumberFormatException, which the outer
			// catch logs, leaving discovered false.
			int snmpPort = new Integer(port);
			int snmpTimeout = new Integer(timeout);
			// 1 is the value passed to setSnmpVersion as the v2c code, as the local name records.
			int SNMP_VERSION_2c = 1;
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setObjectID(oIDList[0]);
			target.setSnmpVersion(SNMP_VERSION_2c);

			out.info("[OverlandTapeLibraryDiscovery] OID :: "+ oIDList[0]);
			String result = null;
			// Fetching the whole binding rather than only the value lets the OID that answered be
			// checked below.
			SnmpVarBind varbind = target.snmpGetVariableBinding();
			if (varbind != null)
			{
				SnmpOID oid = varbind.getObjectID();
				// A binding whose OID lies outside this prefix leaves result null, so the device
				// is not matched even though a value came back. The probed OID
				// .1.3.6.1.4.1.3351.1.3.2.5.2.0 itself starts with the prefix and passes.
				if(oid.toString().startsWith(".1.3.6.1.4.1.3351.1.3.2.5."))
				{
					SnmpVar var = varbind.getVariable();
					if (var != null)
					{
						result = var.toString();
					}
				}
			}
			out.info("[OverlandTapeLibraryDiscovery] Result :: "+ result);

			// Rejects null, empty and the text "NULL" in any case, including the null left by a
			// missing or out-of-subtree binding.
			if (result != null && !result.equalsIgnoreCase("NULL") && !result.equals(""))
			{
				discovered = true;
				deviceProps.setProperty("snmpport", port);
    			deviceProps.setProperty("community", community);
    			deviceProps.setProperty("timeout", timeout);
			}
			else
			{
				// The target's error string is logged only on failure, alongside the user-facing
				// message.
				out.warning("[OverlandTapeLibraryDiscovery] Error string :: " + target.getErrorString());
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
			} finally {
			// Releases the target whether the probe matched, did not match or threw.
			target.releaseResources();
			}
		}
		catch (Exception e)
		{
			out.warning("[OverlandTapeLibraryDiscovery] Error occured in discovery process....");
			e.printStackTrace();
		}
		out.info("[OverlandTapeLibraryDiscovery] Overland discovery completed successfully :: "+discovered);
		return discovered;
	}

	@Override
	public String getErrorMsg()
	{
		return errorMsg;
	}
}
