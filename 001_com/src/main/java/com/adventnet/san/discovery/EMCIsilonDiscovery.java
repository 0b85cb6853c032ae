/*
 * Runs two checks in turn: an SNMP version 1 get of the cluster-info OIDs, then an SSH command
 * whose response must contain an expected marker. It returns true only when both pass, and the CLI
 * check runs even after the SNMP check fails. A successful SNMP check writes the port, community
 * and timeout into deviceProps. errorMsg, bundle and cliHelper are static, so all instances share
 * one error message and one helper.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.constants.EMCIsilonSNMPConstants;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EMCIsilonDiscovery implements SANDiscoveryInterface {

	static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCIsilonDiscovery");
	/**
	 * Static and never cleared, so it holds the last failure message from any instance.
	 */
	private static String errorMsg = "";
	static ResourceBundle bundle = ResourceBundle.getBundle("Admin");
	private static CLIHelper cliHelper = null;
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[EMCIsilonDiscovery] Inside discover() method");
        out.info("[EMCIsilonDiscovery.discover] ipAddress :"+deviceProps.get("ipAddress"));
		boolean discovered = false;
		try {
			
			out.info("[EMCIsilonDiscovery SNMP] Inside SNMP discovery");
			String[] oid = EMCIsilonSNMPConstants.CLUSTERINFO_OIDS;
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";
			port = (String) deviceProps.get("port");
			// Port, community and timeout each fall back to discoveryProps when null or empty in
			// deviceProps.
			if ( port == null || port.equals("")) {
				port = (String) discoveryProps.get("port");
			}
			community = (String) deviceProps.get("community");
			if ( community == null || community.equals("")) {
				community = (String) discoveryProps.get("community");
			}
			timeout = (String) deviceProps.get("timeout");
			if ( timeout == null || timeout.equals("")) {
				timeout = (String) discoveryProps.get("timeout");
			}

			out.fine("[EMCIsilonDiscovery SNMP] Parameters ::  IPADDRESS- " + ipAddr
					+ "  PORT- " + port + "  TIMEOUT- " + timeout);

			// A null or non-numeric port or timeout throws NumberFormatException here, which the
			// outer catch turns into a false result. The timeout is passed to the target without
			// any unit conversion.
			int snmpPort = new Integer(port);
			int snmpTimeout = new Integer(timeout);
			// 0 is passed as the SNMP version, which the local name marks as version 1.
			int SNMP_VERSION_1 = 0;

			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddr);
			target.setTargetPort(snmpPort);
			target.setTimeout(snmpTimeout);
			target.setCommunity(community);
			target.setObjectIDList(oid);
			target.setSnmpVersion(SNMP_VERSION_1);

			out.info("[EMCIsilonDiscovery SNMP] OID :: "+oid[0]);
			SnmpVar[][] result = target.snmpGetAllVariables();

			// Any non-null result counts as success, and the returned values are not checked
			// further.
			if (result != null) {
				out.info("[EMCIsilonDiscovery SNMP] Result :: "+result[0][0]);
				discovered = true;
				deviceProps.setProperty("snmpport", port);
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout", timeout);
				out.info("[EMCIsilonDiscovery SNMP] SNMP Discovery Successful...");
			}
			else {
				errorMsg = "<br/>" +bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
			} finally {
			target.releaseResources();
			}
			
			out.info("[EMCIsilonDiscovery CLI] Inside CLI discovery");
			// The SNMP result is set aside and discovered is reset, so the final value is true
			// only when both checks pass.
			boolean snmpDiscovered = discovered;
			discovered = false;
			
			Map<String, String> propertyMap = new HashMap<String, String>();
			// The CLI check uses only deviceProps values with no fallback, and always connects on
			// port 22.
			propertyMap.put("ipaddress",(String) deviceProps.get("ipAddress"));
			propertyMap.put("username",deviceProps.getProperty("username"));
			propertyMap.put("password",deviceProps.getProperty("password"));
			propertyMap.put("prompt",deviceProps.getProperty("cliprompt"));
			propertyMap.put("port","22");
			
			cliHelper = new RemoteCLIHelperImpl(propertyMap);
			List cmdList = new ArrayList();
			cmdList.add("isi version");
			out.info("[EMCIsilonDiscovery CLI] CLI Command : isi version");
			Map resp = cliHelper.getResponse(cmdList);
			// The response is looked up by the exact command string; a missing entry throws
			// NullPointerException, which is caught and gives false.
			String cmdResp = resp.get("isi version").toString();
			out.info("[EMCIsilonDiscovery CLI] CLI Command Resp : "+cmdResp);
			
			// Case-insensitive substring test on the lower-cased response.
			if (cmdResp.toLowerCase().indexOf("onefs") != -1) {
				discovered = snmpDiscovered;
				out.info("[EMCIsilonDiscovery CLI] CLI Discovery Successful...");
			}
			else {
				// Overwrites any SNMP failure message, so only the CLI message remains.
				errorMsg = "<br/>CLI not running";
			}

		}

		catch (Exception e) {
			out.warning("[EMCIsilonDiscovery] Error occured in discovery process..... Error : "+e.getMessage());
			e.printStackTrace();
		}
		out.info("[EMCIsilonDiscovery] discovery completed successfully :: "
				+ discovered);
		return discovered;

	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

}
