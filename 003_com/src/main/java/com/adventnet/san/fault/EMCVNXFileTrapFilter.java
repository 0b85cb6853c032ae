package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 *
 * Processes the traps sent by EMC VNX File Storage Devices.
 *
 */

public class EMCVNXFileTrapFilter implements TrapFilter

{

	static Logger out = Logger.getLogger("com.adventnet.san.fault.EMCVNXFileTrapFilter");

	/**
	 * Process the traps sent by VNX file storage devices and converts them to events with a specific severity.
	 *
	 * @param pdu the <code>SNMP Trap</code> recieved from the device which needs to be converted to an event.
	 *
	 * @return <code>Object</code>
     *         <p>Either a <code>com.adventnet.nms.eventdb.InputEvent</code> generated from the trap,
     *            <code>null</code> if the event severity could not be parsed,
     *            or the <code>SnmpPDU</code> itself so that the next trap filter can process it.</p>
	 */

	public Object applyTrapFilter(SnmpPDU pdu) {

		out.info("[EMCVNXFileTrapFilter-applyTrapFilter] Inside applyTrapFilter() method");
		out.info("EMCVNXFileTrapFilter - applyTrapFilter] PDU :"+pdu);
       // A null PDU is returned as is, that is, null.
       if(pdu == null)
       {
    	   out.warning("[EMCVNXFileTrapFilter-applyTrapFilter] Trap Received and returned without processing (pdu null)");
    	   return pdu;
       }

		UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
		// The host is trimmed before the device lookup. A null host passes the trap on.
		String source = protocolOptions.getRemoteHost() == null ? null : protocolOptions.getRemoteHost().trim();
		out.info("EMCVNXFileTrapFilter - applyTrapFilter] Source :"+source);
		if (source == null) {
			out.warning("[EMCVNXFileTrapFilter-applyTrapFilter] Trap returned without processing. source is NULL");
			return pdu;

		} else {
			out.info("[EMCVNXFileTrapFilter-applyTrapFilter] source :: " + source);
		}

		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		out.info("[EMCVNXFileTrapFilter-applyTrapFilter] Device Id :" + deviceId);
		if (deviceId == null) {

			out.warning("[EMCVNXFileTrapFilter-applyTrapFilter] Trap from " + source + " returned without processing. DeviceId is NULL");
			return pdu;
		}

		out.info("[EMCVNXFileTrapFilter-applyTrapFilter] Trap Type :" + pdu.getTrapType());
		// Generic trap type 6 is enterprise specific
		if (pdu.getTrapType() == 6) {
			int specificType = pdu.getSpecificType();
			out.info("[EMCVNXFileTrapFilter-applyTrapFilter] Specific Type :: " + specificType);

			// The specific type is only logged: every enterprise-specific trap takes the same
			// path. An exception falls through and hands the PDU on. A null result from
			// processInformationalEvent is returned as it is, so that trap reaches no further
			// filter.
			Object event =null;
				try{
					event = processInformationalEvent(source, pdu);
					return event;

			}catch (Exception e) {
				e.printStackTrace();
				out.warning("[EMCVNXFileTrapFilter-applyTrapFilter] Excecption while processing the varbind:Message:"+e.getMessage());
			}

		}

		out.warning("[EMCVNXFileTrapFilter-applyTrapFilter] Returning PDU to next filter. PDU Details ::  SOURCE- "+source+"  GENERICTYPE- "+pdu.getTrapType()+"  SPECIFICTYPE- "+pdu.getSpecificType());
		return pdu;
	}

	/**
	 * Processes the Informational Event.
	 *
	 * @param source the ManagedObject name of the Device.
	 * @param pdu the Trap Recieved from the device.
	 *
	 *
	 * @return <code>Object</code>
	 *         <P>Returns <code>com.adventnet.nms.eventdb.InputEvent</code> object, or <code>null</code> if the severity cannot be parsed</p>
	 *
	 *@exception Exception is thrown if there is any error while processing
	 */
	private Object processInformationalEvent(String source, SnmpPDU pdu)throws Exception {
		out.fine("[EMCVNXFileTrapFilter-processEMUInformationalEvent] Processing EMU Informational Event");
		Vector varbindsVec = pdu.getVariableBindings();
		String entity =source;

		// Fields stay empty when their varbind is missing. An empty severity then fails to parse
		// and the method returns null.
		String facilityId="",eventId="",eventSeverity="",eventDescription="";



		// This initial value is never read: the parse below either overwrites it or the method
		// returns first.
		int severityInt = 111;
		for (int i = 0; i < varbindsVec.size(); i++) {
				SnmpVarBind varbind = pdu.getVariableBinding(i);
				String oid = varbind.getObjectID().toString();
				String value = varbind.getVariable().toString();
				// OIDs match by substring and the first matching branch wins. If a varbind
				// repeats, the last value is kept.
				if (oid.indexOf(".1.3.6.1.4.1.1139.2.1.1.1")!=-1) {
					facilityId=value;
				} else if (oid.indexOf(".1.3.6.1.4.1.1139.2.1.1.2")!=-1) {
					eventId=value;
				}else if (oid.indexOf(".1.3.6.1.4.1.1139.2.1.1.3")!=-1) {
					eventSeverity=value;
				}else if (oid.indexOf(".1.3.6.1.4.1.1139.2.1.1.4")!=-1) {
					eventDescription=value;
				}
		}

		// Entity joins facility and event id. For example, facility "64" and event "5" give
		// "64_5", and neither present gives "_". Source remains the device name.
		entity =facilityId+"_"+eventId;
		String eventMessage = "Event Description : "+eventDescription;
		out.info("[EMCVNXFileTrapFilter - processInformationalEvent]: Facility Id :"+facilityId+":Event Id :"+eventId+":EventSeverity :"+eventSeverity+":Event Description :"+eventDescription);

		//converting Severity value to integer
		try{
			// A non-numeric value such as "warning" makes the method return null instead of an
			// event or the PDU.
			severityInt = Integer.parseInt(eventSeverity);
		}catch(Exception e){
			e.printStackTrace();
			out.warning("[EMCVNXFileTrapFilter - processInformationalEvent ]Exception while Parsing the event severity to Integer :Message :" + e.getMessage());
			return null;
		}

		//Converting the trap severity value to the event severity value
		int trapSeverity = getSeverityForTraps(severityInt);
		out.info("[EMCVNXFileTrapFilter - processInformationalEvent ] :  Trap Severity Generated:" + trapSeverity);

	    return generateEvent(trapSeverity,eventMessage,source,entity,"RAID");
	}

	/**
     * Creates an <code>com.adventnet.nms.eventdb.InputEvent</code> object with the attributes provided.
     *
     * @param severity the severity of the event.
     * @param message the text of the event.
     * @param source The ManagedObject name of the Device.
     * @param entity The client specific entity name to be included in the event.
     * @param category the category of the event.
     *
     * @return <code>Object</code>
     *         <P>Returns <code>com.adventnet.nms.eventdb.InputEvent</code> object</p>
     *
     */
	private Object generateEvent(int severity, String message,String source, String entity,String category) {


		// The event is created before the properties are set, so a failure while setting them
		// still returns the event. Null comes back only if construction itself throws.
		InputEvent eventObj = null;
		try {
			eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", entity);
			eventProp.put("source", source);
			eventProp.put("severity", severity + "");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis() + "");
			eventObj.setProperties(eventProp);
		} catch (Exception ee) {
			out.throwing("EMCVNXFileTrapFilter", "generateEvent", ee);
		}
		return eventObj;
	}

	/**
	 * Converts the severity retrieved from the EMC VNX traps to the event severity values.
	 *
	 * @param severity the severity of the trap.
	 *
	 * @return <code>int</code>
	 *         <p>Returns the corresponding Event severity defined for an event</p>
	 */

	private int getSeverityForTraps(int severity) {

		// Mapping: 0 to 2 give 1, 3 and 4 give 2, 5 gives 6, and 6 gives 5. Every other value,
		// including negatives and values above 6, also gives 5.
		if (severity == 0 || severity ==1 || severity == 2)
			return 1; //CRITICAL
		else if (severity ==3 || severity ==4)
			return 2; //MAJOR
		else if (severity == 5)
			return 6; //INFO
		else if (severity ==6)
			return 5; //CLEAR
		else
			return 5; //CLEAR

	}

}
