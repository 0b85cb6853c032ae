/*
 * Turns SNMP traps from agents under the enterprise OID .1.3.6.1.3.94 into fault events, and
 * passes every other trap on unchanged. applyTrapFilter checks the enterprise, then
 * processFCMGMTTrap resolves the agent's host name, requires a discovered device, fetches the
 * managed object's properties and dispatches on the specific trap type. Each handler scans the
 * varbinds by column OID prefix and writes its results into the instance fields message, severity
 * and entity. The port handler may also rewrite source. generateFaultEvent then reads those
 * fields, so a handler must finish before the event is built.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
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
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class FcFaTrapFilter implements TrapFilter
{
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Fetched lazily on the first FC trap in processFCMGMTTrap and reused afterwards;
	 * processConnUnitPortSCNTrap calls it without its own null check and relies on that earlier
	 * assignment.
	 */
	TopoAPI tapi = null;
        /**
         * Per-trap results shared between the handlers and generateFaultEvent; they keep their
         * values between traps, and each handler reached sets message, severity and entity anew.
         */
        private String message = null;
       	private int severity = 0;
	private String source = null;
	private String entity = null;

	/**
	 * Returns either the original PDU, meaning the trap is not handled here, or an InputEvent
	 * built from it.
	 */
	public Object applyTrapFilter(SnmpPDU pdu)
	{
		Vector varBindVector = pdu.getVariableBindings();
		out.finest("[FcFaTrapFilter-applyTrapFilter] The complete varbind : "+varBindVector);
		if (pdu.getEnterprise()!=null)
		{
			String enterpriseOid=pdu.getEnterprise().toString();
			// Exact string match, so only traps whose enterprise is exactly this OID are
			// processed.
			if(enterpriseOid.equals(".1.3.6.1.3.94"))
			{
				return processFCMGMTTrap( pdu, varBindVector);
			}

		}
		return pdu;
	}

	private Object processFCMGMTTrap( SnmpPDU pdu, Vector varBindVector)
	{
		String category="FCSwitch";
		Properties moProps = null;

		// Handlers exist for specific types 1, 3, 4, 5 and 6. Any other value returns the PDU
		// without an event.
		int st           = pdu.getSpecificType();
        	// Assumes the trap arrived over UDP; the remote address of the transport, not a
        	// varbind, identifies the agent.
        	UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
        	InetAddress inet = protocolOptions.getRemoteAddress();

        	out.fine("[FcFaTrapFilter-processFCMGMTTrap] Trap  ST: "+st+" AgentAddress :- "+inet);
 
		// InetAddress.getHostName yields the textual IP when reverse lookup fails, so source can
		// be an address; it is then used as a managed object name.
		try{source = inet.getHostName();}catch(Exception e){e.printStackTrace();}
	 	
		if( source==null || source.equals("")){
			out.warning("[FcFaTrapFilter-applyTrapFilter] Unable to get the host name. It returns the value :: "+source+" . So, returning the PDU");
			return pdu;
		}

                // Traps from agents that have no device record are returned unprocessed.
                Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
                if(deviceId == null) {
                    out.warning("[FcFaTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
                    return pdu;
                }


		try
                {
                	// Failures here are swallowed and leave moProps null; the sensor handler then
                	// builds its message without querying the device.
                	if(tapi==null) { tapi = (TopoAPI) NmsUtil.getAPI("TopoAPI"); }
                	ManagedObject mo= tapi.getByName(source);
			moProps     = mo.getProperties();
                }
                catch(Exception e)
		{
		}
		if(st==1)
		{
			processConnUnitStatusChangeTrap(varBindVector);
		}
		else if(st==3)
		{
			processConnUnitDeletedTrap(varBindVector);
		}
		else if(st==4)
		{
			processConnUnitEventTrap(varBindVector);
		}
		else if(st==5)
		{
			processConnUnitSensorSCNTrap(varBindVector, moProps);
		}
		else if(st==6)
		{
			processConnUnitPortSCNTrap(varBindVector);
		}
		else
		{
			return pdu;
		}

		// Severity is passed as its decimal string form.
		return generateFaultEvent(source, entity, category, severity+"", message);
	}

	private void processConnUnitStatusChangeTrap(Vector varBindVector)
	{
		out.finest("[FcFaTrapFilter-processConnUnitStatusChangeTrap] method called");
		String connUnitStatus			=null;
		String connUnitState			=null;
		int j=varBindVector.size();

		// If a column appears more than once, the last matching varbind wins; instance suffixes
		// after the column prefix are ignored.
		for(int i=0;i<j;i++)
  		{
  			SnmpVarBind varbind= (SnmpVarBind)varBindVector.elementAt(i);
  			SnmpOID snmpOID			 =varbind.getObjectID();
  			String oid				 =snmpOID.toString().trim();
  			if(oid.startsWith(".1.3.6.1.3.94.1.6.1.6")) 
			{
				connUnitStatus 		= varbind.getVariable().toString().trim();
			}
			else if(oid.startsWith(".1.3.6.1.3.94.1.6.1.5"))
			{
				connUnitState 		= varbind.getVariable().toString().trim();
			}
		}
		// Severity must be derived from the raw status code before the next line replaces it with
		// a display name.
		severity			 = FcFaUtil.getSeverityFromStatus(connUnitStatus);
		connUnitStatus 		= FcFaUtil.getSwitchOperStatus(connUnitStatus);
		connUnitState		= FcFaUtil.getSwitchAdminStatus(connUnitState);

		message				= "FC SWITCH OPERATIONAL STATUS : "+connUnitStatus+", STATE : "+connUnitState;  
		entity				= source+"_STATE";
		
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
                if(deviceId != null)
                {
                    FcFaUtil.updateSwitchStatusFields(deviceId, connUnitStatus, null);
                }
        	
		// The switch is marked unavailable when its state is OFFLINE or its status is FAILED, and
		// available in every other case.
		if ( connUnitState.equalsIgnoreCase("OFFLINE") || connUnitStatus.equalsIgnoreCase("FAILED")) 
                {
                       SANAvailabilityAPI.getInstance().setAvailable(source, false);
                }
                else
                {
                       SANAvailabilityAPI.getInstance().setAvailable(source, true);
                }
	}

	private void processConnUnitDeletedTrap(Vector varBindVector)
	{
		out.finest("[FcFaTrapFilter-processConnUnitDeletedTrap] method called");
		String connUnitId=null;

		int j=varBindVector.size();

		for(int i=0;i<j;i++)
  		{
  			SnmpVarBind varbind= (SnmpVarBind)varBindVector.elementAt(i);
  			SnmpOID snmpOID			 =varbind.getObjectID();
  			String oid				 =snmpOID.toString().trim();
  			if(oid.startsWith(".1.3.6.1.3.94.1.6.1.1"))
  			{
  				// The unit id is decoded from the raw bytes through SnmpUtil.getStringVersion
  				// rather than toString; if no such varbind is present, the message reads with
  				// null.
  				connUnitId=SnmpUtil.getStringVersion(varbind.getVariable().toBytes());
  			}
  		}
  		// Deletion traps carry a fixed severity of 4, and the entity is the bare source with no
  		// suffix.
  		severity=4;
  		message = "CONN UNIT "+connUnitId+" DELETED FROM AGENT";
  		entity=source;
	}

	private void processConnUnitEventTrap( Vector varBindVector)
	{
		out.finest("[FcFaTrapFilter-processConnUnitEventTrap] method called");
		String eventType=null;
		String eventDesc=null;

		int j=varBindVector.size();

		for(int i=0;i<j;i++)
  		{
  			SnmpVarBind varbind= (SnmpVarBind)varBindVector.elementAt(i);
  			SnmpOID snmpOID			 =varbind.getObjectID();
  			String oid				 =snmpOID.toString().trim();
  			if(oid.startsWith(".1.3.6.1.3.94.1.11.1.7"))
  			{
  				eventType = varbind.getVariable().toString().trim();
  				eventType = FcFaUtil.getEventType(eventType);
  			}
  			else if(oid.startsWith(".1.3.6.1.3.94.1.11.1.9"))
  			{
  				eventDesc = varbind.getVariable().toString().trim();
  			}
  		}
		// Event traps always get severity 6, whatever event type was reported.
		severity			 = 6;
  		message = "EVENT TYPE : "+eventType+", DESC : "+eventDesc; 
		entity=source+"_EVENT";
  	}

	private void processConnUnitSensorSCNTrap(Vector varBindVector, Properties moProps)
  	{
  		out.finest("[FcFaTrapFilter-processConnUnitSensorSCNTrap] method called");

  		String sensorStatus=null;
		String sensorIndex=null;

		for(int i=0;i<varBindVector.size();i++)
		{
			SnmpVarBind varbind     =(SnmpVarBind)varBindVector.elementAt(i);
			SnmpOID snmpOID		 =varbind.getObjectID();
			String oid		 =snmpOID.toString().trim();
			// Example: an OID of .1.3.6.1.3.94.1.8.1.4.16.2 gives sensorIndex .16.2, which
			// getSensorStateChangeMessage appends to the other sensor columns to read the same
			// sensor row.
			if(oid.startsWith(".1.3.6.1.3.94.1.8.1.4"))
			{
				sensorStatus = varbind.getVariable().toString().trim();
				// instance suffix (with leading dot) after the sensor status column OID
				sensorIndex = oid.substring(21);
			}
		}
		severity			 = FcFaUtil.getSeverityFromStatus(sensorStatus);
		sensorStatus		= FcFaUtil.getSensorStatus(sensorStatus);
		message				= getSensorStateChangeMessage(sensorStatus,sensorIndex,moProps);
		entity				= source+"_SENSOR_STATE";
	}

	private void processConnUnitPortSCNTrap(Vector varBindVector)
	{
		out.finest("[FcFaTrapFilter-processConnUnitPortSCNTrap] method called");
		String portIndexStartZero=null;
		try
                {
                	// A user property of the switch object tells whether its MO port names count
                	// from zero while the trap index counts from one; if the lookup fails, it
                	// stays null and no shift is applied.
                	ManagedObject switchMO= tapi.getByName(source);
			portIndexStartZero = switchMO.getUserProperty("portIndexStartZero");
                }
		catch(Exception e)
		{
			out.warning("[FcFaTrapFilter-processConnUnitPortSCNTrap] Exception while trying to get MO for source "+source+" "+e.getMessage());

		}

		String portStatus=null;
		String portState=null;
		String portIndex=null;
		for(int i=0;i<varBindVector.size();i++)
		{
			SnmpVarBind varbind	=(SnmpVarBind)varBindVector.elementAt(i);
			SnmpOID snmpOID			 =varbind.getObjectID();
			String oid				 =snmpOID.toString().trim();
			if(oid.startsWith(".1.3.6.1.3.94.1.10.1.7")) 
			{
				portStatus = varbind.getVariable().toString().trim();
				// The port index is the last arc of the OID; for example,
				// .1.3.6.1.3.94.1.10.1.7.1.5 gives 5.
				portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
			}
			else if(oid.startsWith(".1.3.6.1.3.94.1.10.1.6")) 
			{
				portState = varbind.getVariable().toString().trim();
			}

		}
		severity			 = FcFaUtil.getPortSeverityFromStatus(portStatus);
		portStatus		= FcFaUtil.getPortOperStatus(portStatus);
		portState		= FcFaUtil.getPortAdminStatus(portState);

		int pIndex = -1;
		String tempsource = source;
		int dbpIndex = -1;
		int dispIndex;
		Long deviceId=null;
		try
		{
			// Integer.parseInt throws NumberFormatException for a null or non-numeric index,
			// leaving pIndex at -1 and sending control to the final else branch.
			pIndex = Integer.parseInt(portIndex);
		}
		catch (NumberFormatException nfe)
		{
		}
		// Example: switch sw, trap index 5 and portIndexStartZero true give dispIndex 4 and the
		// candidate sw_PORT4. If that MO exists and its stored PORT_INDEX is 5, source becomes
		// sw_PORT4; otherwise it becomes sw_PORT5.
		if(pIndex != -1)
		{
			dispIndex = pIndex;
			if (portIndexStartZero != null && portIndexStartZero.equals("true"))
			{
				dispIndex = pIndex - 1;
				out.fine("[FcFaTrapFilter-processConnUnitPortSCNTrap] Inside portIndexStartZero Loop :: DisplayIndex "+dispIndex+" pIndex "+pIndex);
			}
			tempsource = tempsource+"_PORT"+dispIndex;
			out.fine("Temp Source "+tempsource);
			deviceId = SANDBUtil.getDeviceIdFromMOName(tempsource);
			if(deviceId != null)            
                	{
				dbpIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceId, "Port", "DEVICE_ID", "PORT_INDEX");
				if(pIndex == dbpIndex) 
				{
					// Overwriting the shared source field makes the event source, the entity and
					// the availability update all refer to the port object instead of the switch.
					source = tempsource;
					out.fine("Source "+source);
				}
				else
				{
					source=source+"_PORT"+portIndex;
					deviceId = SANDBUtil.getDeviceIdFromMOName(source);
				}	
			}
			else
				{
					source=source+"_PORT"+portIndex;
					deviceId = SANDBUtil.getDeviceIdFromMOName(source);
				}	
		}
		else	
		{
			source=source+"_PORT"+portIndex;
			deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		}
		message				= "FC PORT OPERATIONAL STATUS : "+portStatus+", STATE : "+portState;
		entity				= source+"_STATE";
		// Port status fields are updated only when a device record exists for the resolved port
		// name.
		if(deviceId != null)
		{
			FcFaUtil.updatePortStatusFields(deviceId, portStatus, portState, null);
		}
			// A port counts as unavailable when its state is OFFLINE or its status is FAILURE; the
			// switch handler tests FAILED instead.
			if ( portState.equalsIgnoreCase("OFFLINE") || portStatus.equalsIgnoreCase("FAILURE")) {    
                       		 SANAvailabilityAPI.getInstance().setAvailable(source, false);
                	}
                	else
                	{
                       		 SANAvailabilityAPI.getInstance().setAvailable(source, true);
                	}
	}

	/**
	 * The parameters shadow the instance fields of the same names; the event time is the moment of
	 * conversion, not the trap's timestamp.
	 */
	private Object generateFaultEvent(String source, String entity,String category, String severity,String message )
	{
		out.finest("[FcFaTrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);
		InputEvent faultEvent= new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity",entity);
		eventProp.put("source",source);
		eventProp.put("severity",severity);
		eventProp.put("category",category);
		eventProp.put("text",message);
		eventProp.put("time",System.currentTimeMillis()+"");
		faultEvent.setProperties(eventProp);
		return faultEvent;
	}

	/**
	 * Maps an IP to a topology node name and returns that node's properties; any exception is
	 * logged and yields null.
	 */
	private Properties getMOPropsFromIP(String sourceArg)
	{
		Properties prop = null;
		try
                {
                	if(tapi==null) { tapi = (TopoAPI) NmsUtil.getAPI("TopoAPI"); }
                	sourceArg= tapi.getNodeNameByIP(sourceArg);
			prop= tapi.getNodeProperties(sourceArg);
			out.finest("[FcFaTrapFilter-getMOPropsFromIP] The source obtained from topo :"+sourceArg);
                }
                catch(Exception e)
                {
                        out.warning("[FcFaTrapFilter-getMOPropsFromIP] Exception while trying to obtain MO Props from topo for the object:"+sourceArg);
                }

		return prop;
	}

	/**
	 * Always starts with the sensor status. When moProps is present, it also runs an SNMP GET
	 * against the device's ipAddress and snmpport for sensor columns 3, 5, 6 and 7 at the trap's
	 * instance suffix.
	 */
	private String getSensorStateChangeMessage(String sensorStatus, String sensorIndex, Properties moProps)
	{
		StringBuffer messageBuff=new StringBuffer("FC SWITCH SENSOR STATUS : ");
		messageBuff.append(sensorStatus);

		if(moProps!=null)
		{
			SnmpTarget target=new SnmpTarget();
			target.setTargetHost(moProps.getProperty("ipAddress"));
			target.setTargetPort(Integer.parseInt(moProps.getProperty("snmpport")));
			// Partial mode lets the GET return the columns that exist even if some of them fail.
			target.setAttemptPartial(true);

			target.setObjectIDList(new String[] {".1.3.6.1.3.94.1.8.1.3"+sensorIndex, ".1.3.6.1.3.94.1.8.1.5"+sensorIndex, ".1.3.6.1.3.94.1.8.1.6"+sensorIndex, ".1.3.6.1.3.94.1.8.1.7"+sensorIndex });

			SnmpVar[] varArr=target.snmpGetVariables();

			if(varArr !=null)
			{
				// Results follow the request order, so indexes 0 to 3 hold the values of columns
				// 3, 5, 6 and 7; they are appended in a different order: type, name, message,
				// info.
				String[] resultArr=SnmpUtil.processResponse(varArr);
				String sensorName=resultArr[0];
				String sensorInfo=resultArr[1];
				String sensorMessage=resultArr[2];
				String sensorType=resultArr[3];
				sensorType=FcFaUtil.getSensorType(sensorType);
				messageBuff.append(", SENSOR TYPE : "); messageBuff.append(sensorType);
				messageBuff.append(", SENSOR NAME : "); messageBuff.append(sensorName);
				messageBuff.append(", SENSOR MESSAGE : "); messageBuff.append(sensorMessage);
				messageBuff.append(", SENSOR INFO : "); messageBuff.append(sensorInfo);
			}
			// Releases the SNMP session created for this single query.
			target.releaseResources();
		}
		return messageBuff.toString();
	}
}
