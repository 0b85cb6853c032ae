/*
 * Probes a device over SNMP to decide whether it is a particular RAID array, and on a match writes
 * the SNMP settings and a master-controller flag into the device properties. discover resolves
 * port, community and timeout from the device properties, falling back to the discovery
 * properties, and queries three OIDs in one request. The second value must equal a fixed system
 * OID and the first must contain "DF". After a match, getSysName runs a second SNMP get that reads
 * its settings back from deviceProps, so the setProperty calls must come before it. errorMsg,
 * returned by getErrorMsg, is set when the probe completes without a match.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class HitachiRaidDiscovery implements SANDiscoveryInterface {

	public static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	/**
	 * Assigned only when a discover call ends unmatched and never cleared, so a later successful
	 * call on the same instance still returns the old message.
	 */
	private String errorMsg = "";

	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[HitachiRaidDiscovery] Inside discover() method");
		boolean discovered = false;
		// Loaded outside the try, so a missing "Admin" bundle throws MissingResourceException out
		// of discover instead of producing false.
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		try {
			String ipAddr = (String) deviceProps.get("ipAddress");
	        String port = "";
	        String community = "";
	        String timeout = "";

			// Each setting prefers the per-device value and falls back to the discovery-wide one
			// when null or empty; a port or timeout that is still null or non-numeric makes the
			// Integer parse throw, and the outer catch turns that into false.
			port = (String)deviceProps.get("port");
		      if (port == null || port.equals("")) {
		        port = (String)discoveryProps.get("port");
		       }

		      community = (String)deviceProps.get("community");
		      if (community == null || community.equals("")) {
		         community = (String)discoveryProps.get("community");
		      }

		      timeout = (String)deviceProps.get("timeout");
		      if (timeout == null || timeout.equals("")) {
		         timeout = (String)discoveryProps.get("timeout");
		      }

		      out.fine("[HitachiRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);
		      int snmpPort = new Integer(port).intValue();
		      int snmpTimeout = new Integer(timeout).intValue();
		      int SNMP_VERSION_1 = 0;

		      SnmpTarget target = new SnmpTarget();
		      target.setTargetHost(ipAddr);
		      target.setTargetPort(snmpPort);
		      target.setTimeout(snmpTimeout);
		      target.setCommunity(community);
		      target.setSnmpVersion(SNMP_VERSION_1);

		      String[] hitachiDiscOids = {".1.3.6.1.2.1.1.1.0", ".1.3.6.1.2.1.1.2.0", ".1.3.6.1.4.1.116.5.11.1.2.1.1.0"};
		      String hitachiEnterpriseSysOID = ".1.3.6.1.4.1.116.3.11.1.2";

		      target.setObjectIDList(hitachiDiscOids);
		      SnmpVar[] resultVarArr = target.snmpGetVariables();
              // A null array is treated as no response, and the else branch only logs the target's
              // error string.
              if(resultVarArr != null){
		          String[] resultArr = SnmpUtil.processResponse(resultVarArr);
		          // Indexes 0 to 2 are read on the assumption that the converted array keeps the
		          // order of hitachiDiscOids.
		          String sysDescVal = resultArr[0];
		          String sysOidVal = resultArr[1];
		          String dfSysPdValue = resultArr[2];

		          out.info("[HitachiRaidDiscovery] " + " sysOidVal- " + sysOidVal + "  sysDescVal- " + sysDescVal + "  dfSysPdValue- " + dfSysPdValue);

		          // Only the first two values decide the result; the third only controls the extra
		          // log line, though a null third value throws here and the call returns false.
		          if (sysOidVal != null && sysOidVal.equals(hitachiEnterpriseSysOID) && sysDescVal.indexOf("DF") != -1) {
		             if (dfSysPdValue.indexOf("DF") != -1) {
		          	   out.info("[HitachiRaidDiscovery] IPAddress- "+ipAddr+" is a Hitachi RAID.");
		             }
		             discovered = true;
		             // The port is stored under "snmpport", which is the key getSysName reads.
		             deviceProps.setProperty("timeout", timeout);
		   	         deviceProps.setProperty("snmpport", port);
		   	         deviceProps.setProperty("community", community);
		   	         try{
			   	         String sysName = null;
			   	         try{
			   	        	 sysName = getSysName(deviceProps);
			   	         }catch(Exception e ){
			   	        	 e.printStackTrace();
			   	         }
			   	         out.info("[HitachiRaidDiscovery] sysName :: "+sysName);
			   	         // A null name, from a failed get or a caught exception, still marks this
			   	         // device as master controller.
			   	         if(sysName != null){
			   	        	 TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");

			   	        	 // When an object with that name already exists, masterController is
			   	        	 // left unset for this device.
			   	        	 if(!topoApi.isManagedObjectPresent(sysName))	{
			   	        		 /** If MO doesnot exists then this device is considered as MASTER-CONTROLLER
			   	        	 	 * And Raid-MO will be created by this device discovery.
			   	        	 	 */
			   	        		 out.info("Assign : "+deviceProps.getProperty("name") + " as master controller for Raid : "+sysName);
			   	        		 deviceProps.setProperty("masterController","true");
			   	        	 }else{
			   	        		out.info("[HitachiRaidDiscovery] RAID-MO/master-controller already available for Raid : "+sysName);
			   	        	 }
			   	         }else{
			   	        	 deviceProps.setProperty("masterController","true");
			   	         }
		   	         }catch(Exception e){
		   	        	 out.warning("[HitachiRaidDiscovery] Updating masterController status : FAILED");
		   				 e.printStackTrace();
		   			 }
		          }

              }else{
            	  out.info("[HitachiRaidDiscovery] Failed to discover :: Error String- "+target.getErrorString());
              }
              if(!discovered){
				  errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
            	  out.warning("[HitachiRaidDiscovery] varbind is null. Error :: "+target.getErrorCode());
              }
              target.releaseResources();

		} catch (Exception e  ) {
            out.warning("[HitachiRaidDiscovery] Error occured in discovery process.......");
			e.printStackTrace();
		}

		out.info("[HitachiRaidDiscovery] Hitachi Thunder discovery completed successfully...... :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Builds its own target from the stored properties, fetches one scalar OID and returns the
	 * snmpGet string; the version is left at the target's default, and the finally releases the
	 * target even when a parse throws.
	 */
	private String getSysName(Properties props) throws Exception{
		SnmpTarget st = new SnmpTarget();
		try{
			st.setTargetHost(props.getProperty("ipAddress"));
			st.setTargetPort(new Integer(props.getProperty("snmpport")).intValue());
			st.setTimeout(new Integer(props.getProperty("timeout")).intValue());
			st.setCommunity(props.getProperty("community"));
			st.setObjectID(".1.3.6.1.2.1.1.5.0");

			return st.snmpGet();
		}finally{
			st.releaseResources();
		}
	}

}
