/*
 * Turns SNMP traps whose enterprise OID is .1.3.6.1.3.94 into fault events for already discovered
 * devices, and passes every other trap through as its unchanged PDU. applyTrapFilter checks the
 * enterprise and hands matching traps to processFCMGMTTrap. That method resolves the sender's host
 * name and picks a handler by the trap's specific type. Each handler reads its varbinds, updates
 * stored status or availability, and fills the shared fields severity, message, entity and, for
 * port traps, source. generateFaultEvent then packs those fields into an InputEvent, so the
 * handler must always run before the event is built.
 */
package com.adventnet.san.fault;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.FcFaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Keeps per-trap results in instance fields, so one instance handles one trap at a time;
 * concurrent calls on the same instance would overwrite each other's fields.
 */
public class FcFaTrapFilter implements TrapFilter {
  
	/**
	 * Shared by all instances; every log line goes to the "com.adventnet.san" logger.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");	
    /**
     * Looked up lazily from NmsUtil the first time a matching trap arrives, and reused after that.
     */
    TopoAPI tapi;
    /**
     * These four fields are written by the specific-type handlers and read back in
     * processFCMGMTTrap. They are not cleared between traps, so each handler sets every field it
     * relies on.
     */
    private String message  = null;
    private int severity  = 0;
    private String source =  null;
    private String entity  = null;


    public FcFaTrapFilter() {
        tapi =  null;
    }

    /**
     * The users of this trap filter are supposed to implement this method.
     * The implementation of this method can either return null, which will block the trap from being processed,
     * or one of the following objects:
     * <ul>
     * <li> {@link com.adventnet.nms.eventdb.InputEvent InputEvent} - Fault event will be the result.
     * <li> {@link com.adventnet.snmp.snmp2.SnmpPDU SnmpPDU} - This is used if some editing has to be done on the pdu, or the information available in the pdu has to be parsed, and if a fault event is not required.
     * 
     * <li> Any other object - The toString() of the object will be stored as the event details. If the <code>source</code> field is not set (default for any InputEvent created), then the source of the event is the IP address of the sending agent.
     * </ul>
     * 
     * @param pdu the received pdu
     */
    public Object applyTrapFilter(SnmpPDU pdu){
		Vector varBindVector = pdu.getVariableBindings();
		out.info("[FcFaTrapFilter-applyTrapFilter] pdu: "+pdu);
		out.info("[FcFaTrapFilter-applyTrapFilter] The complete varbind : " + varBindVector);

		// A trap with no enterprise OID, or any enterprise other than .1.3.6.1.3.94, goes back as
		// the PDU, so it is processed without a fault event.
		if(pdu.getEnterprise() != null){
			String enterpriseOid = pdu.getEnterprise().toString();
			if(!enterpriseOid.equals(".1.3.6.1.3.94")){
				return pdu;
			}
			else{
				if(tapi == null){
					tapi =  (TopoAPI) NmsUtil.getAPI("TopoAPI");
				}
				return processFCMGMTTrap(pdu, varBindVector);
			}
		}
		else{
			return pdu;
		}
    }

    private Object processFCMGMTTrap(SnmpPDU pdu, Vector varBindVector){
        String category = "FCSwitch";
        Properties moProps = null;
        int ST = pdu.getSpecificType();
        // Assumes the trap arrived over UDP; the sender address comes from the transport, not from
        // the agent-address field.
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
        InetAddress inet = protocolOptions.getRemoteAddress();
        out.info("[FcFaTrapFilter-processFCMGMTTrap] Trap  ST: "+ST +" AgentAddress :- "+inet);
        try{
            source  = inet.getHostName();
        }catch(Exception e){
            e.printStackTrace();
        }
		// Without a host name there is no managed-object name to match against, so the trap falls
		// back to plain PDU handling.
		if(source == null || source.equals("")){
			out.warning("[FcFaTrapFilter-applyTrapFilter] Unable to get the host name. It returns the value :: "+ source +" . So, returning the PDU");
			return pdu;
		}

		//This indicates whether the event has to be generated to GUI or not.
		boolean eventGenerateFlag = true;

		// Only devices already known by their host name are handled; traps from undiscovered
		// senders pass through untouched.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if(deviceId == null){
			out.warning("[FcFaTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
			return pdu;
		}

		// moProps stays null if the lookup fails, and the sensor handler then builds its message
		// without the extra SNMP query.
		try{
			ManagedObject mo = tapi.getByName(source);
			moProps = (Properties)mo.getProperties();
		}catch(Exception ignore){
		}


        //********************* processing the sub traps based on specific type ************************
        
        if(ST == 1){
			// Specific types 1, 3, 4, 5 and 6 each have a handler; any other type, including 2,
			// returns the PDU with no event.
			processConnUnitStatusChangeTrap(varBindVector);
        }
        else if(ST == 3){
			processConnUnitDeletedTrap(varBindVector);
        }
        else if(ST == 4){
			processConnUnitEventTrap(varBindVector);
        }
        else if(ST == 5){
			processConnUnitSensorSCNTrap(varBindVector, moProps);
        }
        else if(ST == 6){
            out.info("FcFaTrapFilter.processFCMGMTTrap] Trap Received for port ..");
			 // Only the port handler can suppress the event: it returns false when the port object
			 // is missing or not managed.
			 eventGenerateFlag = processConnUnitPortSCNTrap(varBindVector);
        }
        else{
			return pdu;
        }

		out.info("FcFaTrapFilter.processFCMGMTTrap] Event to be generated :"+eventGenerateFlag);
		// severity is an int field and becomes its decimal string here, for example 4 becomes "4".
		if(eventGenerateFlag == true)
			return generateFaultEvent(source, entity, category, severity+"", message);
		else
			return pdu;
    }

    private void processConnUnitStatusChangeTrap(Vector varBindVector){

        out.info("[FcFaTrapFilter-processConnUnitStatusChangeTrap] method called");
		String connUnitStatus = null;
		String connUnitState  = null;

		// When several varbinds match the same prefix, the last one wins.
		int j = varBindVector.size();
		for(int i = 0 ; i <j; i++){
			SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
			SnmpOID snmpOID = varbind.getObjectID();
			String oid = snmpOID.toString().trim(); 
			if(oid.startsWith(".1.3.6.1.3.94.1.6.1.6")){
				connUnitStatus = varbind.getVariable().toString().trim();
			}
			else  if(oid.startsWith(".1.3.6.1.3.94.1.6.1.5")){
				connUnitState = varbind.getVariable().toString().trim();
			}
		}

		// The severity is derived from the raw status value before that value is replaced by its
		// display text on the next line.
		severity = FcFaUtil.getSeverityFromStatus(connUnitStatus);;
		connUnitStatus = FcFaUtil.getSwitchOperStatus(connUnitStatus);
		connUnitState = FcFaUtil.getSwitchAdminStatus(connUnitState);
		message = "FC SWITCH OPERATIONAL STATUS : "+connUnitStatus+", STATE : "+ connUnitState;
		entity =  source+"_STATE";

		// Stores only the operational status text for the switch; the state is not persisted here.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if(deviceId != null) {
			FcFaUtil.updateSwitchStatusFields(deviceId, connUnitStatus, null);
		}

		// Marks the switch unavailable when the mapped state is OFFLINE or the mapped status is
		// FAILED, compared ignoring case, and available otherwise.
		if (connUnitState.equalsIgnoreCase("OFFLINE")|| connUnitStatus.equalsIgnoreCase("FAILED")) {
			SANAvailabilityAPI.getInstance().setAvailable(source,false);
		} else {
			SANAvailabilityAPI.getInstance().setAvailable(source,true);
		}

    }

    private void processConnUnitDeletedTrap(Vector varBindVector){

        out.info("[FcFaTrapFilter-processConnUnitDeletedTrap] method called");
		String connUnitId = null;
		int j = varBindVector.size();
		for(int i = 0 ; i <j; i++){
			SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
			SnmpOID snmpOID = varbind.getObjectID();
			String oid = snmpOID.toString().trim(); 
			// The unit id is decoded from the value's raw bytes through SnmpUtil rather than
			// through toString.
			if(oid.startsWith(".1.3.6.1.3.94.1.6.1.1")){
				connUnitId = SnmpUtil.getStringVersion(varbind.getVariable().toBytes());
			}
		}
		// Deletion traps always get a fixed severity of 4 and use the bare host name as the
		// entity.
		severity = 4;
		message = "CONN UNIT " + connUnitId + " DELETED FROM AGENT" ;
		entity =  source;
    }



    private void processConnUnitEventTrap(Vector varBindVector){

        out.info("[FcFaTrapFilter-processConnUnitEventTrap] method called");
		String eventType = null;
		String eventDesc = null;
		int j = varBindVector.size();
		for(int i = 0 ; i <j; i++){
			SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
			SnmpOID snmpOID = varbind.getObjectID();
			String oid = snmpOID.toString().trim(); 
			if(oid.startsWith(".1.3.6.1.3.94.1.11.1.7")){
				eventType = FcFaUtil.getEventType(varbind.getVariable().toString().trim());
			}
			else  if(oid.startsWith(".1.3.6.1.3.94.1.11.1.9")){
				eventDesc = varbind.getVariable().toString().trim();
			}
		}
		// Event traps always carry a fixed severity of 6, whatever the event type is.
		severity = 6;
		message = "EVENT TYPE : "+eventType+", DESC : "+eventDesc;
		entity =  source+"_EVENT";
    }


    private void processConnUnitSensorSCNTrap(Vector varBindVector, Properties moProps){

        out.info("[FcFaTrapFilter-processConnUnitSensorSCNTrap] method called");
       
        String  sensorStatus = null;
        String sensorIndex = null;
        for(int i =0; i < varBindVector.size(); i++) {
          SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
          SnmpOID snmpOID = varbind.getObjectID();
          String oid = snmpOID.toString().trim();
          // The prefix is 21 characters long, so for an OID of .1.3.6.1.3.94.1.8.1.4.1.2 the index
          // kept is ".1.2", including its leading dot. It is appended to other column OIDs later.
          if(oid.startsWith(".1.3.6.1.3.94.1.8.1.4")){
              sensorStatus = varbind.getVariable().toString().trim();
              // the rest of the OID after the sensor status column is the sensor index
              sensorIndex = oid.substring(21);
          }
        }
		 severity = FcFaUtil.getSeverityFromStatus(sensorStatus);;
		 sensorStatus = FcFaUtil.getSensorStatus(sensorStatus);
		 message = getSensorStateChangeMessage(sensorStatus, sensorIndex, moProps);
		 entity =  source+"_SENSOR_STATE";

    }


	/**
	 * Rewrites the source field to the port's object name, updates the port's stored status and
	 * availability, and returns whether an event should be raised.
	 */
	private boolean processConnUnitPortSCNTrap(Vector varBindVector){

		 out.info("[FcFaTrapFilter-processConnUnitPortSCNTrap] method called");
		 String portIndexStartZero = null;
		 // portIndexStartZero set to "true" on the switch object means the port names are numbered
		 // one lower than the trap's port index.
		 try{
		    ManagedObject switchMO = tapi.getByName(source);
			portIndexStartZero = switchMO.getUserProperty("portIndexStartZero");
		 }
		 catch(Exception e){
			 out.warning("[FcFaTrapFilter-processConnUnitPortSCNTrap] Exception while trying to get MO for source "+ source + " "+e.getMessage());
		 }

        String  portStatus = null;
		String  portState = null;
		String portIndex = null;
        for(int i =0; i < varBindVector.size(); i++) {
          SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
          SnmpOID snmpOID = varbind.getObjectID();
          String oid = snmpOID.toString().trim();
          if(oid.startsWith(".1.3.6.1.3.94.1.10.1.7")){
              portStatus = varbind.getVariable().toString().trim();
			  // The port index is the last OID component. For example, .1.3.6.1.3.94.1.10.1.7.1.5
			  // gives "5".
			  portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
          }
		  else if(oid.startsWith(".1.3.6.1.3.94.1.10.1.6")){
              portState = varbind.getVariable().toString().trim();
          }
        }
		 severity = FcFaUtil.getPortSeverityFromStatus(portStatus);;
		 portStatus = FcFaUtil.getPortOperStatus(portStatus);
		 portState = FcFaUtil.getPortAdminStatus(portState);
		 String tempsource = source;
		 int pIndex = -1;
		 Long deviceId = null;

		 try{
			 // If the index is missing or not numeric, pIndex stays -1 and the raw text is
			 // appended to the name instead.
			 pIndex = Integer.parseInt(portIndex);
		 }
		 catch(NumberFormatException nfe){
		 }

		 if(pIndex != -1){
			 int dispIndex = pIndex;
			 // Worked example: with the flag "true" and index 5, dispIndex is 4 and the candidate
			 // name is "sw1_PORT4".
			 if(portIndexStartZero != null && portIndexStartZero.equals("true")){
				 dispIndex = pIndex-1;
				 out.info("[FcFaTrapFilter-processConnUnitPortSCNTrap] Inside portIndexStartZero Loop :: DisplayIndex "+dispIndex +" pIndex "+pIndex);
			 }
			 tempsource = tempsource + "_PORT" + dispIndex;
			out.info("Temp Source " + tempsource);
			 deviceId = SANDBUtil.getDeviceIdFromMOName(tempsource);

			 if(deviceId != null ){

				 // The candidate name is kept only if its stored PORT_INDEX equals the trap's
				 // index. Otherwise the name falls back to the raw index, so in the example
				 // "sw1_PORT5" would be used.
				 int dbpIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceId, "Port", "DEVICE_ID", "PORT_INDEX");
				 if(pIndex == dbpIndex){
				      source = tempsource;
				out.info("Source " + source);
				 }
				 else{
					 source = source + "_PORT" + portIndex;
					 deviceId = SANDBUtil.getDeviceIdFromMOName(source);
				 }
			 }
			 else{
				 source = source + "_PORT" + portIndex;
				 deviceId = SANDBUtil.getDeviceIdFromMOName(source);
			 }
		 }
		 else{
			 source = source + "_PORT" + portIndex;
			 deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		 }

		 // The entity, availability and fault event from here on all use the port-level source
		 // name, not the switch name.
		 message = "FC PORT OPERATIONAL STATUS : "+portStatus+", STATE : "+ portState;
		 entity =  source+"_STATE";
		 out.info("FcFaTrapFilter.processConnUnitPortSCNTrap] Source Name :" +source );
        ManagedObject portMo = null;
        try{
            portMo = tapi.getByName(source);
            if(portMo == null)
            out.info("FcFaTrapFilter.processConnUnitPortSCNTrap] Port Mo is null :"+portMo);
        }catch (RemoteException e) {
            e.printStackTrace();
        } catch (NmsStorageException e) {
            e.printStackTrace();
        } catch (UserTransactionException e) {
            e.printStackTrace();
        }
		 // Status storage and availability change only for a port object that exists and is
		 // managed. Otherwise the method logs the result and returns false.
		 if(portMo != null && (portMo == null || portMo.getManaged())){
			 if(deviceId != null){
				 FcFaUtil.updatePortStatusFields(deviceId, portStatus, portState, null);
			 }
		 // Ports use FAILURE as the failing status word, unlike FAILED for switches.
		 if(portState.equalsIgnoreCase("OFFLINE")|| portStatus.equalsIgnoreCase("FAILURE")) {
				SANAvailabilityAPI.getInstance().setAvailable(source,false);
			} else {
				SANAvailabilityAPI.getInstance().setAvailable(source,true);
			}
		 return true;
        }
        else{
            out.info("FcFaTrapFilter.processConnUnitPortSCNTrap] Port name :"+source + " || Is Managed :"+(portMo != null && portMo.getManaged()));
        }
        return false;
    }


    /**
     * The parameters shadow the fields of the same names, so callers pass the field values in
     * explicitly.
     */
    private Object generateFaultEvent(String source, String entity, String category, String severity, String message)
    {
        out.info("[FcFaTrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:" +severity);
        InputEvent faultEvent = new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity", entity);
		eventProp.put("source", source);
		eventProp.put("severity",severity);
		eventProp.put("category",category);
		eventProp.put("text", message);
		// The time is the moment the event is built, in epoch milliseconds as a string, not the
		// time the trap was sent.
		eventProp.put("time", System.currentTimeMillis() + "");
		faultEvent.setProperties(eventProp);
		out.info("[FcFaTrapFilter-generateFaultEvent] eventProp to generate the alert:"+eventProp);
        return faultEvent;
    }

    /**
     * Resolves a node name from an IP through TopoAPI, then fetches that node's properties. It
     * returns null if either call throws.
     */
    private Properties getMOPropsFromIP(String sourceArg){

        Properties prop =  null;
        try{
            if(tapi ==  null) {
                tapi =  (TopoAPI) NmsUtil.getAPI("TopoAPI");
            }
            sourceArg = tapi.getNodeNameByIP(sourceArg);
            prop= tapi.getNodeProperties(sourceArg);
            out.info("[FcFaTrapFilter-getMOPropsFromIP] The source obtained from topo :"+sourceArg);
        }catch(Exception e){
            out.warning("[FcFaTrapFilter-getMOPropsFromIP] Exception while trying to obtain MO Props from topo for the object:"+sourceArg);
        }
        return prop;
    }





    private String getSensorStateChangeMessage(String   sensorStatus, String sensorIndex,Properties  moProps) {
		
		StringBuffer messageBuff = new StringBuffer("FC SWITCH SENSOR STATUS : ");
		messageBuff.append(sensorStatus);
	    // Without the switch's properties, the message has only the mapped sensor status.
	    if(moProps != null) {
			SnmpTarget target = new SnmpTarget();
			target.setTargetHost(moProps.getProperty("ipAddress"));
			// Requires the snmpport property to be numeric; it reads the other sensor columns
			// straight from the switch.
			target.setTargetPort(Integer.parseInt(moProps.getProperty("snmpport")));
			target.setAttemptPartial(true);
			// Each column OID plus the index from the trap addresses the same sensor row, for
			// example .1.3.6.1.3.94.1.8.1.3 plus ".1.2".
			target.setObjectIDList(new String[] { ".1.3.6.1.3.94.1.8.1.3"+sensorIndex, 
											  ".1.3.6.1.3.94.1.8.1.5"+sensorIndex, 
											  ".1.3.6.1.3.94.1.8.1.6"+sensorIndex, 
											  ".1.3.6.1.3.94.1.8.1.7"+sensorIndex });
			 SnmpVar[] varArr = target.snmpGetVariables();
			 // The result slots follow the request order: column 3 is the name, 5 the info, 6 the
			 // message, and 7 the type.
			 if (varArr != null) {
				String[] resultArr = SnmpUtil.processResponse(varArr);
				String sensorName = resultArr[0];
				String sensorInfo = resultArr[1];
				String sensorMessage = resultArr[2];
				String sensorType = FcFaUtil.getSensorType(resultArr[3]);
				messageBuff.append(", SENSOR TYPE : ");
				messageBuff.append(sensorType);
				messageBuff.append(", SENSOR NAME : ");
				messageBuff.append(sensorName);
				messageBuff.append(", SENSOR MESSAGE : ");
				messageBuff.append(sensorMessage);
				messageBuff.append(", SENSOR INFO : ");
				messageBuff.append(sensorInfo);
			 } 
			// The target's resources are released whether or not the get returned values.
			target.releaseResources();
	    }
		return messageBuff.toString();
    }

}
