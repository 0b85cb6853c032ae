/*
 * Probes a Hitachi Lightning array over SNMP, asking for each OID of
 * HitachiLightningUtil.SVP_ATTRIBUTES in order until one returns a usable value. Port, community
 * and timeout come from deviceProps, with discoveryProps as the fallback, and are written back
 * into deviceProps on success. If no OID answers, errorMsg holds the Admin bundle message about
 * SNMP not running.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.HitachiLightningUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * 
 * This class is responsible for discovering hitachi
 * lightning array.
 *
 */
public class HitachiLightningDiscovery implements SANDiscoveryInterface{

    static    Logger out = Logger.getLogger("com.adventnet.san.discovery.HitachiLightningDiscovery");
    private String errorMsg = "";
    public boolean discover(Properties deviceProps,Properties discoveryProps){
    	
		out.info("[HitachiLightningDiscovery] Inside discover() method");
		boolean discovered=false;
	   	ResourceBundle resBundle = ResourceBundle.getBundle("Admin");    
	   	
	   	String[] oIDList = HitachiLightningUtil.SVP_ATTRIBUTES;
	   	
		try{     
			String ipAddr  = (String)deviceProps.get("ipAddress");
			
			String port = "";
			String community = "";
			String timeout= "";
			
			port = (String)deviceProps.get("port");
			if(port == null || port.equals("")){
				port = (String)discoveryProps.get("port");					
			}

			community = (String)deviceProps.get("community");
			if(community == null || community.equals("")){ 
				community = (String)discoveryProps.get("community");
			}	

			timeout = (String)deviceProps.get("timeout");
			if(timeout== null || timeout.equals("")){ 
				timeout = (String)discoveryProps.get("timeout");
			}
											
		out.fine("[HitachiLightningDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port
	   				+"  TIMEOUT- "+timeout);					
		
		    // A null or non-numeric port or timeout makes this throw. The outer catch then logs
		    // it, and discover returns false without setting errorMsg.
		    int snmpPort = new Integer(port).intValue();
	   		int snmpTimeout = new Integer(timeout).intValue();           
	   		int SNMP_VERSION_1 = 0;//Snmp version 1
		
	   		SnmpTarget target = new SnmpTarget();
	   		try {
	   		target.setTargetHost(ipAddr);
	   		target.setTargetPort(snmpPort);
	   		target.setTimeout(snmpTimeout);
	   		target.setCommunity(community);
	   		target.setSnmpVersion(SNMP_VERSION_1);
	   		target.setAttemptPartial(true);
	   		
	   		for(int i = 0; i < oIDList.length; i++){

			target.setObjectID(oIDList[i]);
			String result = null;
			SnmpVar var = null;
			SnmpOID oid = null;
			out.info("[HitachiLightningDiscovery] OID :: "+oIDList[i]);
			SnmpVarBind varbind = target.snmpGetVariableBinding(); 
			if(varbind != null) {
				oid = varbind.getObjectID();
				// Only a binding whose returned OID begins with the requested one is used. Any
				// other binding leaves result null, so the loop moves on to the next OID.
				if(oid.toString().startsWith(oIDList[i])) {
					var = varbind.getVariable();
					if(var != null) {			
						result=var.toString();
					}
				}
			}

			out.info("[HitachiLightningDiscovery] Result :: "+result);

			// The literal text NULL, compared ignoring case, is treated the same as no answer.
			if(result==null || result.equalsIgnoreCase("NULL") || result.equals("")){
				continue;
			}else{
				discovered=true;
				// The port is stored under the key snmpport, not port.
				deviceProps.setProperty("snmpport",port);			
				deviceProps.setProperty("community",community);					
				deviceProps.setProperty("timeout",timeout);   
				break;
			}		
	   		}//for loop

	   		if(discovered == false){
	   			errorMsg= "<br/>"+resBundle.getString("opstor.server.discovery.snmpnotrunning");
	   			out.warning("[HitachiLightningDiscovery] varbind is null. Error :: "+target.getErrorString());
	   		}

	   		} finally {
	   		// In finally, so the target is released even when a get inside the loop throws.
	   		target.releaseResources();
	   		}

		}catch(Exception e){
			out.warning("[HitachiLightningDiscovery] Error occured in discovery process.....");
			e.printStackTrace();
		}
		out.info("[HitachiLightningDiscovery] Lightning discovery completed successfully... :: "+discovered);
		return discovered;
	 }//discover

	public String getErrorMsg() {
		return errorMsg;
	}
}//class
