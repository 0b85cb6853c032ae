/*
 * Detects a device by an SNMP v2c GET on one fixed OID, using the same fallback from device
 * properties to discovery properties for port, community and timeout. When the device answers, it
 * stores the settings it used and then runs a second GET to see whether a host-resources agent
 * responds, marking the device with "HRAGENT" if so. A failed first probe leaves a localized error
 * text for getErrorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class AccordanceRaidDiscovery implements SANDiscoveryInterface {
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";	
	
	@Override
	public boolean discover( Properties deviceProps , Properties discoveryProps ) {

		out.info("[AccordanceRaidDiscovery] Inside discover() method");
		
		boolean discovered = false;
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		
		String[] oIDList = {".1.3.6.1.4.1.18159.1.1.1.1.1.1.0"};
		
		try {
			
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";
			
			port = (String) deviceProps.get("port");
			if(port == null || port.equals(""))
				port = (String) discoveryProps.get("port");
			
			community = (String) deviceProps.get("community");
			if(community == null || community.equals(""))
				community = (String) discoveryProps.get("community");
			
			timeout = (String) deviceProps.get("timeout");
			if(timeout == null || timeout.equals(""))
				timeout = (String) discoveryProps.get("timeout");
			
			out.fine("[AccordanceRaidDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);
			
			int snmpPort = new Integer(port).intValue();
			int snmpTimeout = new Integer(timeout).intValue();
			
			// Value handed to SnmpTarget as the protocol version for the main probe.
			int SNMP_VERSION_2c = 1;
			
			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost( ipAddr );
			target.setTargetPort( snmpPort );
			target.setTimeout( snmpTimeout );
			target.setCommunity( community );
			
			target.setObjectID( oIDList[0] );
			target.setSnmpVersion( SNMP_VERSION_2c );
			out.info("[AccordanceRaidDiscovery] OID : "+ oIDList[0]);
			
			String result = target.snmpGet();
			out.info("[AccordanceRaidDiscovery] Result :: "+result);

			// The flag is set before the host-resources probe, so if that probe throws, the outer
			// catch logs it and discover still returns true.
			if (result!=null && !(result.equalsIgnoreCase("NULL"))){
				discovered = true;				
				deviceProps.setProperty( "snmpport" , port);
				deviceProps.setProperty( "community" , community );
				deviceProps.setProperty( "timeout" , timeout );
				// "HRAGENT" is only ever set to "true"; when the probe fails the property is left
				// as it was.
				if(hasHostResourceAgent(ipAddr,snmpPort,community)){
					deviceProps.setProperty( "HRAGENT" , "true" );
				}
			}
			else{
				
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
				
				out.warning("[AccordanceRaidDiscovery] varbind is null. Error :: " + target.getErrorString());
			}
				
			} finally {
			// Releases the main target whether the probe succeeded, failed or threw.
			target.releaseResources();
			}
		}
		catch(Exception e) {
			
			out.warning( "[AccordanceRaidDiscovery] Exception occured in discovery process......." );
			e.printStackTrace();
		}
		
		out.info( "[AccordanceRaidDiscovery] Accordance discovery completed successfully... :: "+discovered);
		
		return discovered;
	}

	/**
	 * Uses its own target with version value 1 and no explicit timeout, so the target's default
	 * timeout applies. It returns true for any non-null reply, including the text "NULL"; a null
	 * reply logs the error string and gives false.
	 */
	private boolean hasHostResourceAgent( String ipaddress , int port , String community ) {

		SnmpTarget target = new SnmpTarget();
		target.setTargetHost( ipaddress );
		target.setTargetPort( port );
		target.setCommunity(community);
		target.setSnmpVersion( 1 );
		target.setObjectID( ".1.3.6.1.2.1.25.1.1.0");
		String hostResult = target.snmpGet();
		// Resources are released before the result is checked; getErrorString is read only
		// afterwards, from the released target.
		target.releaseResources();
		out.finest("hrSystemUptime for "+ipaddress+" :: "+hostResult);
		if(hostResult == null){
			out.finest(target.getErrorString());
			return false;
		}
		return true;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
