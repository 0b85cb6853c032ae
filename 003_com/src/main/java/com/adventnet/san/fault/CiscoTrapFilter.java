/*
 * Turns SNMP traps from discovered Cisco SAN switches into fault events, and updates availability
 * and status records on the way. applyTrapFilter finds the sending host's name and checks that a
 * device with that name is in the database. It then chooses a handler by exact trap OID. Each
 * handler scans the varbinds by OID prefix and builds an InputEvent through generateFaultEvent.
 * The link and trunk handlers also set availability through SANAvailabilityAPI and write status
 * through CiscoUtil. The VSAN handler also pushes one event per affected port straight into
 * EventAPI. Traps that fail a check, or whose OID has no handler, are returned unchanged.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.CiscoUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class CiscoTrapFilter implements TrapFilter {
  
    static Logger out = Logger.getLogger("com.adventnet.san");
    
    
    /**
     * The PDU comes back unchanged in these cases: it has no trap OID, no host name can be found,
     * the device is not discovered, it has no varbinds, or its OID matches no handler. Otherwise
     * the handler's InputEvent comes back.
     */
    public Object applyTrapFilter(SnmpPDU pdu){
        
        SnmpOID oid = pdu.getTrapOID();
        if(oid == null) {
        
            return pdu;
        }
        String trapOid = oid.toString();
        if(trapOid != null){
        
            String moName = null;
            // The cast needs UDPProtocolOptions on the PDU. The remote address belongs to the
            // sender, and its host name becomes the managed object name for every lookup below.
            UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
            InetAddress inet = protocolOptions.getRemoteAddress();     
            out.fine("[CiscoTrapFilter-applyTrapFilter] TRAP received from Agent/IP :: "+inet);
            try{
                // If this throws, moName stays null and the PDU is returned by the check that
                // follows.
                moName = inet.getHostName();		
            }
            catch(Exception e){
                e.printStackTrace();
            }
            if(moName == null || moName.equals("")){
                out.warning("[CiscoTrapFilter-applyTrapFilter] Returning PDU without processing. moName is NULL/EMPTY");
                return pdu;
            }
			
			/* Is the device discovered? */
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			// The handlers repeat this lookup with port or switch names to decide whether status
			// fields can be written.
			if(deviceId == null) {

				out.warning("[CiscoTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
				return pdu;
			}

			Vector varBindVec = pdu.getVariableBindings();			
            if(varBindVec != null){
			
                out.finest("[CiscoTrapFilter-applyTrapFilter] The complete varbind : "+varBindVec);
				
                // OIDs are compared as whole strings, leading dot included, so an OID string in
                // any other form falls through to the unchanged PDU.
                if(trapOid.equals(".1.3.6.1.6.3.1.1.5.4"))
                    return processLinkUpTrap(varBindVec, moName);

                else if (trapOid.equals(".1.3.6.1.6.3.1.1.5.3"))
                    return processLinkDownTrap(varBindVec, moName);
					
					else if(trapOid.equals(".1.3.6.1.4.1.9.9.289.1.3.0.1"))
						return processFcTrunkIfDownNotifyTrap(varBindVec, moName);
						
					else if(trapOid.equals(".1.3.6.1.4.1.9.9.289.1.3.0.2"))
						return processFcTrunkIfUpNotifyTrap(varBindVec, moName);

					else if(trapOid.equals(".1.3.6.1.4.1.9.9.289.1.3.0.3"))
						return processFcIfElpRejectTrap(varBindVec, moName);

					else if(trapOid.equals(".1.3.6.1.4.1.9.9.282.1.3.0.1"))
						return processVsanStatusChangeTrap(varBindVec, moName);
				
				}
        }
	
        return pdu;
    }
    
	
    /******************* LINKDOWN TRAP PROCESSING *****************************/
    private Object processLinkDownTrap(Vector varBindVec, String moName){
        
        // Used when no index varbind arrives, so the event and availability still point at a name
        // tied to the switch.
        String source = moName + "_PORT";	/* Atleast as fallback. */
        String entity = null;
        String category = "FCSwitch";  
        String severity = "1"; // Indicates critical
        String message = "LINK DOWN TRAP";   
        String portAdminStatus = "";
        String portState = "";

        int j = varBindVec.size();
        for(int i=0; i < j; i++){

            SnmpVarBind varbind = (SnmpVarBind)varBindVec.elementAt(i);
            SnmpOID snmpOID = varbind.getObjectID();
            String oid = snmpOID.toString().trim();	
            if(oid.startsWith(".1.3.6.1.2.1.2.2.1.1")){

                source = getSourceName(varbind.getVariable().toString().trim(), moName);
            }
            else if(oid.startsWith(".1.3.6.1.2.1.2.2.1.7")){

                portAdminStatus = CiscoUtil.getPortAdminStatus(varbind.getVariable().toString().trim());
            }
            else if(oid.startsWith(".1.3.6.1.2.1.2.2.1.8")) {

                portState = CiscoUtil.getPortOperStatus(varbind.getVariable().toString().trim());
            }
        }	
		
 		// The port is marked unavailable whether or not its index was resolved to a child object.
 		SANAvailabilityAPI.getInstance().setAvailable(source, false);
		
        message ="FC PORT OPERATIONAL STATUS :"+portState +" ADMIN STATUS : "+ portAdminStatus +" ,LINK DOWN TRAP";
        entity = source + "_STATE";
		
		// Port status fields are written only when the port name itself maps to a device id;
		// otherwise only availability and the event record the change.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if(deviceId != null)
            CiscoUtil.updatePortStatusFields(deviceId, portState, portAdminStatus);
		
        // The entity appends "_STATE" to the source, e.g. source "sw1_fc1" gives entity
        // "sw1_fc1_STATE".
        return generateFaultEvent(source, entity, category, severity, message);
    }


    /**
     * Does the same as processLinkDownTrap, but with severity "5" and availability set to true.
     */
    private Object processLinkUpTrap(Vector varBindVec, String moName){
        
        String source = moName + "_PORT";	/* Atleast as fallback. */
        String entity = null;
        String category = "FCSwitch"; 
        String severity = "5"; // Correspodining to clean
        String message = "LINK UP TRAP";  
        String portAdminStatus = "";
        String portState = "";

        int j = varBindVec.size();
        for(int i=0; i < j; i++){

            SnmpVarBind varbind = (SnmpVarBind)varBindVec.elementAt(i);
            SnmpOID snmpOID = varbind.getObjectID();
            String oid = snmpOID.toString().trim();	
            if(oid.startsWith(".1.3.6.1.2.1.2.2.1.1")){

                source = getSourceName(varbind.getVariable().toString().trim(), moName);
            }
            else if(oid.startsWith(".1.3.6.1.2.1.2.2.1.7")){

                portAdminStatus = CiscoUtil.getPortAdminStatus(varbind.getVariable().toString().trim());
            }
            else if(oid.startsWith(".1.3.6.1.2.1.2.2.1.8")) {

                portState = CiscoUtil.getPortOperStatus(varbind.getVariable().toString().trim());
            }
        }	
		
        SANAvailabilityAPI.getInstance().setAvailable(source, true);
		
        message ="FC PORT OPERATIONAL STATUS :"+portState +" ADMIN STATUS : "+ portAdminStatus +" ,LINK UP TRAP";
        entity = source + "_STATE";
		
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if(deviceId != null)
			CiscoUtil.updatePortStatusFields(deviceId, portState, portAdminStatus);
		
        return generateFaultEvent(source, entity, category, severity, message);
    }
    /********************************************************************************/


    private Object processFcTrunkIfDownNotifyTrap(Vector varBindVec, String moName) {
		
		String source = moName;
        String entity = source + "_TRUNK";
        String category = "FCSwitch";
        String severity = "1";
        String message = "SWITCH TRUNK DOWN TRAP ";

		int j = varBindVec.size();
        for(int i=0; i < j; i++){

            SnmpVarBind varbind = (SnmpVarBind)varBindVec.elementAt(i);
            SnmpOID snmpOID = varbind.getObjectID();
            String oid = snmpOID.toString().trim();	
			if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.3.1.1"))
				message = message + "fcTrunkIfOperStatus : " + varbind.getVariable().toString().trim();

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.3.1.2"))
				message = message + "fcTrunkIfOperStatusCause : " + varbind.getVariable().toString().trim();

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.3.1.3"))
				message = message + "fcTrunkIfOperStatusCauseDescr : " + varbind.getVariable().toString().trim();
		}	

		// The whole switch is marked unavailable. Its status is then written with operational
		// OFFLINE and admin ONLINE.
		SANAvailabilityAPI.getInstance().setAvailable(source, false);
		
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if( deviceId != null ) 
		{

			String operStatus = "OFFLINE";
			String adminStatus = "ONLINE";
			CiscoUtil.updateSwitchStatusFields(deviceId, operStatus, adminStatus);
		}
		return generateFaultEvent(source, entity, category, severity, message);
	}


	/**
	 * Mirrors processFcTrunkIfDownNotifyTrap, but marks the switch available and writes both
	 * statuses as ONLINE.
	 */
	private Object processFcTrunkIfUpNotifyTrap(Vector varBindVec, String moName){
		
		String source = moName;
        String entity = source + "_TRUNK";
        String category = "FCSwitch";
        String severity = "5";
        String message = "SWITCH TRUNK UP TRAP ";

		int j = varBindVec.size();
        for(int i=0; i < j; i++){

            SnmpVarBind varbind = (SnmpVarBind)varBindVec.elementAt(i);
            SnmpOID snmpOID = varbind.getObjectID();
            String oid = snmpOID.toString().trim();	
			if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.3.1.1"))
				message = message + "fcTrunkIfOperStatus : " + varbind.getVariable().toString().trim();

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.3.1.2"))
				message = message + "fcTrunkIfOperStatusCause : " + varbind.getVariable().toString().trim();

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.3.1.3"))
				message = message + "fcTrunkIfOperStatusCauseDescr : " + varbind.getVariable().toString().trim();
		}	
	
		SANAvailabilityAPI.getInstance().setAvailable(source, true);
		
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if( deviceId != null ) 
		{

			String operStatus = "ONLINE";
			String adminStatus = "ONLINE";
			CiscoUtil.updateSwitchStatusFields(deviceId, operStatus, adminStatus);
		}
        return generateFaultEvent(source, entity, category, severity, message);
    }


	/**
	 * Handles an ELP reject trap with severity "6". It changes no availability or status, and only
	 * builds the event.
	 */
	private Object processFcIfElpRejectTrap(Vector varBindVec, String moName){
		
		String source = moName + "_PORT";	/* Next possible entity. */
		String entity = source;
		String category = "FCSwitch";
		String severity = "6";
		String message = "ELP REJECT TRAP";

		int j = varBindVec.size();
		for(int i = 0; i < j; i++){

			SnmpVarBind varbind = (SnmpVarBind)varBindVec.elementAt(i);
            SnmpOID snmpOID = varbind.getObjectID();
            String oid = snmpOID.toString().trim();	
			if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.6.1.1")){

				/* --- Source --- */
				String portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
				source = getSourceName(portIndex, moName);
				entity = source;

				/* --- Remote Node WWN. --- */
				String remoteNode = SnmpUtil.getStringVersion(varbind.getVariable().toBytes());
				message = message + " Remote Node : " + remoteNode;
			}

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.6.1.2")){

				/* --- Remote Port WWN. --- */
				String remotePort = SnmpUtil.getStringVersion(varbind.getVariable().toBytes());
				message = message + " Remote Port : " + remotePort;
			}

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.289.1.1.9")){

				/* --- Reason code. --- */
				message = message + " Reason code : " + varbind.getVariable().toString().trim();
			}
		}

		return generateFaultEvent(source, entity, category, severity, message);
	}



	/**
	 * Handles a VSAN state change. Severity stays "6" unless the operational status maps to "UP"
	 * (5) or "DOWN" (1). The DB write needs the index, admin status and operational status all to
	 * be present. The affected-port events and the VSAN event follow either way.
	 */
	private Object processVsanStatusChangeTrap(Vector varBindVec, String moName){
		
		String source = moName;
        String entity = source + "_STATE";
        String category = "FCSwitch";
        String severity = "6";
        String message = "VSAN STATECHANGE ";
        String vsanAdminStatus = null;
        String vsanOperStatus = null;	
        String vsanIndex = null;
        
        
		int j = varBindVec.size();
		for(int i = 0; i < j; i++){
		
			SnmpVarBind varbind = (SnmpVarBind)varBindVec.elementAt(i);
            SnmpOID snmpOID = varbind.getObjectID();
            String oid = snmpOID.toString().trim();	
			if(oid.startsWith(".1.3.6.1.4.1.9.9.282.1.1.4")) {

				vsanIndex = varbind.getVariable().toString().trim();
				message = message+ "VSAN INDEX : " +vsanIndex;
			}	

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.282.1.1.3.1.4")) {

                vsanAdminStatus = CiscoUtil.getVsanAdminStatus(varbind.getVariable().toString().trim());
				message = message+" ADMIN STATUS : " + vsanAdminStatus;
			}	

			else if(oid.startsWith(".1.3.6.1.4.1.9.9.282.1.1.3.1.8")) {

                vsanOperStatus = CiscoUtil.getVsanOperStatus(varbind.getVariable().toString().trim());
                message = message+" OPER STATUS : " + vsanOperStatus;
                if(vsanOperStatus.equals("UP")) {

                    severity = "5";
                }	
                if(vsanOperStatus.equals("DOWN")) {

                    severity = "1";
                }	
			   					
			}	
		}

        if(null != vsanIndex && null != vsanAdminStatus && null != vsanOperStatus)
            try{
                // vsanIndex must parse as an integer. If it does not, the error is logged and the
                // port events below still run.
                CiscoUtil.updateVsanStatusFields(new Integer(vsanIndex),vsanOperStatus,vsanAdminStatus);
            }
            catch(NumberFormatException nfe){
            
                out.finest("Illegal vsanIndex "+vsanIndex+" while updating vsan status fields");
                nfe.printStackTrace();
            }
			/* --- Add Faults for the Ports affected by this change. --- */
            try{
                String[] portList = SANDBUtil.getVsanAffectedPorts(vsanIndex);
                addEventsForAffectedPorts(portList, severity, vsanIndex);
            }
            catch(Exception e){
                out.warning("[CiscoTrapFilter-processVsanStatusChangeTrap] Exception while updating Vsan affected port list");
                e.printStackTrace();
            }
            
			/* --- Add a fault for this Vsan. --- */
			return generateFaultEvent(source, entity, category, severity, message);
	}

	/**
	 * Packs the values into the properties of a fresh InputEvent, with "time" set to the current
	 * epoch milliseconds as a string. The event is returned, not added.
	 */
	private Object generateFaultEvent(String source,String entity,String category,String severity,String message){

        out.finest("[CiscoTrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);
        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties(); 
        eventProp.put("entity",entity);
        eventProp.put("source",source);
        eventProp.put("severity",severity);
        eventProp.put("category",category);
        eventProp.put("text",message);
        eventProp.put("time", System.currentTimeMillis()+"");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }
    


	/**
	 * Adds one event per port straight through EventAPI rather than returning it. The message
	 * suffix follows severity: "1" gives DOWN, "5" gives UP, anything else gives AFFECTED. For
	 * example, index "10" with severity "1" gives "VSAN WITH INDEX 10 DOWN". If an exception hits
	 * partway, the ports already done keep their events and the rest are skipped.
	 */
	private void addEventsForAffectedPorts(String[] portList, String severity, String vsanIndex){

		if(portList == null || portList.length == 0)
			return;

		EventAPI eapi =  (EventAPI)NmsUtil.getAPI("EventAPI");
		if ( eapi == null ) 
		{
			return;
		}

		try
		{
			String source = null;	
			String entity = null;	
			String message = "VSAN WITH INDEX "+vsanIndex;
			String category = "FCSwitch";

			int j = portList.length;
			for(int i = 0; i < j; i++){
				
				String tmpMessage = message;	
				source = portList[i];
				entity = source;
				if(severity.equals("1") ){

					tmpMessage= message+" DOWN";
				}
				else if(severity.equals("5")) {

					tmpMessage = message+" UP";
				}
				else {

					tmpMessage = message+" AFFECTED";
				}
				
				Event event = (Event) generateFaultEvent(source, entity, category, severity, tmpMessage);
				eapi.addEvent(event);
			}	
		}	
		catch ( Exception e )
		{
			out.warning("Exception while adding port events due to vsan status change");
		}
	}
	
	/* --- To locate an index in the list of child objects. --- */
	private String getSourceName(String index, String moName){	/* By now, the index is known. */

		try{

			/* --- Here, we are sure about the moName also. --- */
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			ManagedObject mObj = topoApi.getByName(moName);
			String[] childMOArr = mObj.getChildrenKeys();
			int size = childMOArr.length;

			for(int i=0; i<size; i++){

				ManagedObject childMO = topoApi.getByName(childMOArr[i]);
				if(childMO.getUserProperty("ciscoPortIndex").trim().equals(index))
					return childMOArr[i];
			}
		}
		catch(Exception ex)
		{
			out.warning("[CiscoTrapFilter] - getSourceName"+ex);	
			ex.printStackTrace();
		}

		return moName + "PORT_" + index;
	}
}
