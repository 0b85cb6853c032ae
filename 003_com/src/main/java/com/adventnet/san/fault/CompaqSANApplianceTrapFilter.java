/*
 * Turns enterprise-specific traps (generic type 6) from discovered devices into InputEvent
 * objects, and hands every other trap back as the same PDU. applyTrapFilter resolves the sender's
 * host name and requires SANDBUtil to return a device id for that name. It then dispatches on the
 * specific trap type to one of three parsers. Each parser scans the varbinds for five fixed OIDs,
 * builds one line of text from them, and passes it to generateEvent with severity 6 and category
 * "RAID". The only shared state is the static logger.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class CompaqSANApplianceTrapFilter implements TrapFilter
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Returns either the PDU itself, meaning nothing was converted, or a new InputEvent in its
	 * place. A null PDU comes back as null.
	 */
	public Object applyTrapFilter(SnmpPDU pdu)
	{
		if(pdu == null)
		{
			out.warning("[CompaqSANApplianceTrapFilter-applyTrapFilter] Trap Received and returned without processing (pdu null)");
			return pdu;
		}
		String source = null;	
		// The sender is taken from the UDP transport options of the received packet, not from any
		// field inside the trap body.
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
		InetAddress inet =  protocolOptions.getRemoteAddress();
		try {
			// getHostName yields the textual IP when no name resolves. The result, name or IP,
			// must match a managed object name for the device check below to pass.
			source = inet.getHostName();	
		}catch (Exception e) {
			out.warning("SAN :: CompaqSANApplianceTrapFilter :: Unresolvable  Agent Addr . Returning" +inet+": "+ e.getMessage());
			e.printStackTrace();
			return pdu;
		}
		out.fine("[CompaqSANApplianceTrapFilter-applyTrapFilter] Trap received from "+inet);

		if(source == null)
		{
			out.warning("[CompaqSANApplianceTrapFilter-applyTrapFilter] Trap received from "+inet+" and returned without processing (source null)");
			return pdu;
		}
		// Traps from senders with no device under this name pass through untouched, so only
		// discovered devices produce events.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if (deviceId == null)
		{

			out.warning("[CompaqSANApplianceTrapFilter-applyTrapFilter] Device is not discovered. Return PDU without processing");
			return pdu;
		}
		
		// 6 = enterprise specific trap
		if( pdu.getTrapType() == 6)
		{
			int specificType = pdu.getSpecificType();
			// Only specific types 1, 2 and 4 are converted; any other, such as 3, falls through to
			// the final return of the PDU.
			if (specificType == 1)
			{
				// FailureTrap
				return processFailureTrap(source , pdu);

			} else if (specificType == 2)
			{
				// WarningTrap
				return processWarningTrap(source , pdu);
			} else if (specificType == 4)
			{
				// InformationTrap
				return processInformationTrap(source , pdu);
			} 
		} 

		return pdu;
	}

	/**
	 * Builds a failure event; a field whose OID is absent stays empty in the text, e.g. a trap
	 * carrying only the system name gives "... Type:  Sent notification- Event:  Failure:  ...".
	 */
	private Object processFailureTrap(String source , SnmpPDU pdu) {


		Vector varbindsVec = pdu.getVariableBindings();

		// The same value 6 is used by the warning and information parsers, so the kind of trap
		// shows only in the message prefix.
		int trapSeverity = 6;
		String swSystemName = "";
		String swSystemType = "";
		String swEventName = "";
		String swFailure = "";
		String swSequence = ""; 

		for(int i=0;i<varbindsVec.size();i++) {
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			String value = varbind.getVariable().toString();
			// indexOf finds the prefix anywhere in the OID string, so an instance OID such as
			// .1.3.6.1.4.1.232.151.11.3.0 still selects the event name. A later varbind with a
			// matching OID overwrites an earlier one.
			if(oid.indexOf(".1.3.6.1.4.1.232.151.11.1") != -1)
			{
				swSystemName = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.2") != -1)
			{
				swSystemType =  value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.3") != -1)
			{
				swEventName = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.4") != -1)
			{
				swFailure = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.5") != -1)
			{
				swSequence = value;
			}
		}
		String eventMessage = "Failure event detected - System Name: "+swSystemName+" Type: "+swSystemType +" Sent notification-"+" Event: "+swEventName+" Failure: "+swFailure+" Sequence: "+swSequence;
		return generateEvent (trapSeverity, eventMessage, source,"RAID");
	}
	/**
	 * Parses exactly as the failure trap does; only the "Warning" prefix of the text differs.
	 */
	private Object processWarningTrap(String source , SnmpPDU pdu) {

			Vector varbindsVec = pdu.getVariableBindings();

			int trapSeverity = 6;
			String swSystemName = "";
			String swSystemType = "";
			String swEventName = "";
			String swFailure = "";
			String swSequence = ""; 
		
			for(int i=0;i<varbindsVec.size();i++)
			{
				SnmpVarBind varbind = pdu.getVariableBinding(i);
				String oid = varbind.getObjectID().toString();
				String value = varbind.getVariable().toString();
				if(oid.indexOf(".1.3.6.1.4.1.232.151.11.1") != -1)
				{
					swSystemName = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.2") != -1)
				{
					swSystemType =  value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.3") != -1)
				{
					swEventName = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.4") != -1)
				{
					swFailure = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.5") != -1)
				{
					swSequence = value;
				}
			}
			String eventMessage = "Warning event detected - System Name: "+swSystemName+" Type: "+swSystemType +" Sent notification-"+" Event: "+swEventName+" Failure: "+swFailure+" Sequence: "+swSequence;
			return generateEvent (trapSeverity, eventMessage, source,"RAID");
	}
	/**
	 * Same as the failure and warning parsers, except that the system type varbind is decoded from
	 * a number.
	 */
	private Object processInformationTrap(String source , SnmpPDU pdu) {

			Vector varbindsVec = pdu.getVariableBindings();

			int trapSeverity = 6;
			String swSystemName = "";
			String swSystemType = "";
			String swEventName = "";
			String swFailure = "";
			String swSequence = ""; 
		
			for(int i=0;i<varbindsVec.size();i++)
			{
				SnmpVarBind varbind = pdu.getVariableBinding(i);
				String oid = varbind.getObjectID().toString();
				String value = varbind.getVariable().toString();
				if(oid.indexOf(".1.3.6.1.4.1.232.151.11.1") != -1)
				{
					swSystemName = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.2") != -1)
				{
					// A non-numeric value is kept as it is. Codes 1 to 3 become names, e.g. 2
					// gives "switch"; any other number, e.g. 7, is kept as "7".
					int temp = 0;
					try {
						temp = new Integer(value).intValue();
					} catch (NumberFormatException nfe) {
						out.fine("[CompaqSANApplianceTrapFilter-processInformationTrap] Non-numeric system type: "+value);
					}
					switch(temp)
					{
						case 1:
							swSystemType = "hsg(80)";
							break;
						case 2:
							swSystemType = "switch";
							break;
						case 3:
							swSystemType = "appliance";
							break;
						default:
							swSystemType = value;
					}	
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.3") != -1)
				{
					swEventName = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.4") != -1)
				{
					swFailure = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.11.5") != -1)
				{
					swSequence = value;
				}
			}
			String eventMessage = "Information event detected - System Name: "+swSystemName+" Type: "+swSystemType +" Sent notification-"+" Event: "+swEventName+" Failure: "+swFailure+" Sequence: "+swSequence;
			return generateEvent (trapSeverity, eventMessage, source,"RAID");

	}

	/**
	 * Stores the host name as both entity and source, and severity and time as strings. The time
	 * is the moment of conversion, not a timestamp from the trap. If anything throws, the failure
	 * is logged and whatever eventObj holds is returned; that is null only when the constructor
	 * itself failed.
	 */
	private Object generateEvent (int severity, String message, String source,String category)
        {
                InputEvent eventObj = null;
                try {
                        eventObj = new InputEvent();
                        Properties eventProp = new Properties();
                        eventProp.put("entity", source);
                        eventProp.put("source", source);
                        eventProp.put("severity", severity+""); //No I18N
                        eventProp.put("category", category);
                        eventProp.put("text", message);
                        eventProp.put("time",System.currentTimeMillis()+"");
                        eventObj.setProperties(eventProp);
                } catch(Exception e) {
                        out.throwing("CompaqSANApplianceTrapFilter","generateEvent",e);
                }
                return eventObj;
        }

}
