/*
 * Decides whether a device answers a single SNMP version-1 GET for one fixed OID. Port, community
 * and timeout come from the device properties first, and the discovery properties fill any that
 * are missing or empty. On success it writes the settings it used back into the device properties.
 * On a missing answer it records a localized error text that getErrorMsg returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class ATLDiscovery implements SANDiscoveryInterface {
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	/**
	 * Stays empty unless a probe gets no usable answer; it is not cleared on a later successful
	 * call.
	 */
	private String errorMsg = "";
	
	@Override
	public boolean discover( Properties deviceProps , Properties discoveryProps ) {

		out.info("[ATLDiscovery] Inside discover() method");
		
		boolean discovered = false;
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		
		String[] oIDList = {".1.3.6.1.4.1.2036.1.1.1.0"};
		SnmpTarget target = null;
		try {
			
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";
			
			// An empty string counts as missing here, so "" in the device properties falls back to
			// the discovery value.
			port = (String) deviceProps.get("port");
			if(port == null || port.equals(""))
				port = (String) discoveryProps.get("port");
			
			community = (String) deviceProps.get("community");
			if(community == null || community.equals(""))
				community = (String) discoveryProps.get("community");
			
			timeout = (String) deviceProps.get("timeout");
			if(timeout == null || timeout.equals(""))
				timeout = (String) discoveryProps.get("timeout");
			
			out.fine("[ATLDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);
			
			// A null or non-numeric port or timeout throws here; the catch below logs it and the
			// method returns false with errorMsg unchanged.
			int snmpPort = new Integer(port).intValue();
			int snmpTimeout = new Integer(timeout).intValue();
			

			// Value handed to SnmpTarget as the protocol version.
			int SNMP_VERSION_1 = 0;
			

			target = new SnmpTarget();
			target.setTargetHost( ipAddr );
			target.setTargetPort( snmpPort );
			target.setTimeout( snmpTimeout );
			target.setCommunity( community );
			
			target.setObjectID( oIDList[0] );
			target.setSnmpVersion( SNMP_VERSION_1 );
			out.info("[ATLDiscovery] OID :: "+ oIDList[0]);
			
			String result = target.snmpGet();
			out.info("[ATLDiscovery] Result :: "+result);

			// Both a null result and the literal text "NULL" (in any case) count as no answer.
			if (result != null && !(result.equalsIgnoreCase("NULL"))){
				
				discovered = true;
			}
			
			if ( discovered ) {
				
				// The port is saved under "snmpport", not "port".
				deviceProps.setProperty( "snmpport" , port);
				deviceProps.setProperty( "community" , community );
				deviceProps.setProperty( "timeout" , timeout );
			}
			else{
				
				out.warning("[ATLDiscovery] varbind is null. Error :: " + target.getErrorString());
				
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
		}
		catch(Exception e) {
			
			out.warning( "[ATLDiscovery] Error occured in discovery process......." );
			e.printStackTrace();
		}
		finally {
			// Runs on success, failure and exception, but only once a target was created.
			if(target != null)
				target.releaseResources();
		}
		
		out.info( "[ATLDiscovery] ATL discovery completed successfully... :: "+discovered );
		return discovered;
	}


	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

}
