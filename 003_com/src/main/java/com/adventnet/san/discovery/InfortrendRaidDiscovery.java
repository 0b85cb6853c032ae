/*
 * Probes a device over SNMP v2c by reading each candidate OID in
 * InfortrendUtil.INFORTREND_DISC_OID in order until one returns a usable value. Port, community
 * and timeout come from the device properties, with the discovery properties filling in missing or
 * empty values. On the first usable answer, the entry of InfortrendUtil.ENTERPRISE_OID at the same
 * index is recorded as enterpriseOID together with the SNMP settings. Each failed OID sets
 * errorMsg, which getErrorMsg returns after discover.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.InfortrendUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/** Checks whether the given MO is Infortrend RAID.
 *  If Vendor OID matches any one of the listed Infortrend Vendor's OID's
 *  then the discovery is taken as SUCCESS.
 *
 */

public class InfortrendRaidDiscovery implements SANDiscoveryInterface
{
	static Logger out = Logger.getLogger(InfortrendRaidDiscovery.class.getName());

	private String errorMsg = "";

	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[InfortrendRaidDiscovery] Inside discover() method") ;
		boolean discovered = false ;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		String [] oIDList =InfortrendUtil.INFORTREND_DISC_OID;

		try
		{
			String ipAddr 	= 	(String) deviceProps.get("ipAddress");
			String port ="", community = "" , timeout = "";

			port=(String)deviceProps.get("port");
			if(port == null || port.equals("")) {
				port=(String)discoveryProps.get("port");
			}
			community=(String)deviceProps.get("community");
			if(community == null || community.equals("")) {
				community = (String) discoveryProps.get("community");
			}
			timeout=(String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) {
				timeout = (String) discoveryProps.get("timeout");
			}

			out.fine("[InfortrendRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);

			// A null or non-numeric port or timeout throws NumberFormatException, which the outer
			// catch turns into a false result.
			int _port				= 	new Integer(port).intValue();
			int _timeout			=   new Integer(timeout).intValue();
			int IZES_SNMP_VERSION_2c = 1;

			SnmpTarget target = new SnmpTarget();
			// The try/finally makes sure the SNMP target's resources are released even when a get
			// throws.
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(_port);
			target.setTimeout(_timeout);
			target.setCommunity(community);
			target.setSnmpVersion(IZES_SNMP_VERSION_2c);

		       for (int i = 0; i < oIDList.length; i++) {
				target.setObjectID(oIDList[i]);
				String result = null;
				out.info("[InfortrendRaidDiscovery] OID :: " + oIDList[i]);
				SnmpVarBind varbind = target.snmpGetVariableBinding();
				if (varbind != null) {
					SnmpOID oid = varbind.getObjectID();
					// A response only counts when the returned OID begins with the requested OID
					// string and carries a non-null variable.
					if (oid.toString().startsWith(oIDList[i])) {
						SnmpVar var = varbind.getVariable();
						if (var != null) {
							result = var.toString();
						}
					}
				}
				out.info("[InfortrendRaidDiscovery] Result :: "+result);
				// A value that prints as "NULL" in any case is treated like no answer; errorMsg is
				// overwritten for each failing OID and is kept even if a later OID succeeds.
				if(result == null || result.equalsIgnoreCase("NULL")) {
					out.warning("[InfortrendRaidDiscovery] varbind is null. Error :: "+ target.getErrorString());
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
				}
				else {
					// ENTERPRISE_OID is indexed in step with the OID list; for example, a match at
					// index 5 stores ENTERPRISE_OID[5] + ".1", while a match at index 2 stores
					// ENTERPRISE_OID[2] unchanged.
					if (i > 3)
					{
						deviceProps.setProperty("enterpriseOID",InfortrendUtil.ENTERPRISE_OID[i]+".1");
					}
					else
					{
						deviceProps.setProperty("enterpriseOID", InfortrendUtil.ENTERPRISE_OID[i]);
					}
					discovered = true;

					deviceProps.setProperty("snmpport",port);
					deviceProps.setProperty("community",community);
					deviceProps.setProperty("timeout",timeout);
					// Stops at the first matching OID, so list order decides which enterprise OID
					// is recorded.
					break;
				}
			}
			} finally {
			target.releaseResources();
			}

		}
		catch(Exception e) {
			out.warning("[InfortrendRaidDiscovery] Error occured in discovery process...");
			e.printStackTrace();
		}

		out.info("[InfortrendRaidDiscovery] Infortrend discovery completed successfully... :: "+discovered);
		return discovered;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
