/*
 * Detects a tape library by trying each candidate OID from Adic100Util in turn with SNMP version-1
 * GETs and stopping at the first one that gives a usable value. The index of the matching OID is
 * saved as "scalarModelIndex", and the value it returned becomes the display name. Connection
 * settings fall back from device properties to discovery properties and are written back when a
 * match is found. When no OID answers, it records a localized error text.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.Adic100Util;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class Adic100TapeLibraryDiscovery implements SANDiscoveryInterface {

	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	private String errorMsg = "";
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {

		out.info("[Adic100TapeLibraryDiscovery] Inside discover() method");
		
		boolean discovered = false;
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		
		String[] oIDList = Adic100Util.ADIC_S100_DISC_OID;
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
			
			out.fine("[Adic100TapeLibraryDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port + "  TIMEOUT- " + timeout);
			
			int snmpPort = new Integer(port).intValue();
			int snmpTimeout = new Integer(timeout).intValue();
			

			int SNMP_VERSION_1 = 0;
			

			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost( ipAddr );
			target.setTargetPort( snmpPort );
			target.setTimeout( snmpTimeout );
			target.setCommunity( community );
			
			target.setSnmpVersion( SNMP_VERSION_1 );
			// The order of the OID list matters: the first match wins, so the stored index always
			// refers to the earliest OID that answered.
			for(int i = 0;i < oIDList.length ; i++){
				
				target.setObjectID( oIDList[i] );
				String result = null;
				out.info("[Adic100TapeLibraryDiscovery] OID :: "+ oIDList[i]);
				SnmpVarBind varbind = target.snmpGetVariableBinding();
				if (varbind != null) {
					SnmpOID oid = varbind.getObjectID();
					// A reply counts only when its OID begins with the requested one, which
					// discards a varbind for some other object.
					if (oid.toString().startsWith(oIDList[i])) {
						SnmpVar var = varbind.getVariable();
						if (var != null)
							result = var.toString();
						
					}
				}
				out.info("[Adic100TapeLibraryDiscovery] Result :: "+result);
				if (result != null && !(result.equalsIgnoreCase("NULL")) ){
					// The index is stored as text, for example "1" when the second OID in the list
					// is the first to answer.
					deviceProps.put( "scalarModelIndex" , new Integer(i) .toString());
					// An empty value keeps whatever displayName the properties already held.
					if(!result.equals("")){
						deviceProps.put( "displayName" , result );
					}
					discovered = true;
					
					break;
				}
			}
			if ( discovered ) {
				
				deviceProps.setProperty( "snmpport" , port);
				deviceProps.setProperty( "community" , community );
				deviceProps.setProperty( "timeout" , timeout );
			}
			else{
				
				// The error string comes from the last OID that was tried.
				out.warning("[Adic100TapeLibraryDiscovery] varbind is null. Error :: " + target.getErrorString());
				
				errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
			}
				
			} finally {
			// Releases the target even when a GET or a property write throws.
			target.releaseResources();
			}
		}
		catch(Exception e) {
			
			out.warning( "[Adic100TapeLibraryDiscovery] Error occured in discovery process......." );
			e.printStackTrace();
		}
		
		out.info( "[Adic100TapeLibraryDiscovery] Adic100 discovery completed successfully... :: "+discovered );
		return discovered;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

}
