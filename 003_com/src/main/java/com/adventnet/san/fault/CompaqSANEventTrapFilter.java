/*
 * Converts enterprise-specific SAN event and test traps from discovered devices into InputEvent
 * objects; any other trap comes back as the same PDU. applyTrapFilter first runs the same checks
 * as the appliance filter in this package: a non-null PDU, a resolvable sender host name and a
 * device id from SANDBUtil. Then specific type 1 or 2 selects a parser. Each parser collects
 * varbind values by OID into a message and calls generateEvent with severity 6 and category
 * "RAID".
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

public class CompaqSANEventTrapFilter implements TrapFilter
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Returns the PDU itself when nothing was converted, or a new InputEvent in its place.
	 */
	public Object applyTrapFilter(SnmpPDU pdu)
	{
		if(pdu == null)
		{
			out.warning("[CompaqSANEventTrapFilter-applyTrapFilter] Trap Received and returned without processing (pdu null)");
			return pdu;
		}
		String source = null;	
		// The sender comes from the UDP transport options; getHostName falls back to the textual
		// IP, which must then match a managed object name.
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
		InetAddress inet =  protocolOptions.getRemoteAddress();
		try {
			source = inet.getHostName();	
		}catch (Exception e) {
			out.warning("[CompaqSANEventTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning" +inet+": "+ e.getMessage());
			e.printStackTrace();
			return pdu;
		}
		out.fine("[CompaqSANEventTrapFilter-applyTrapFilter] Trap received from "+inet);

		if(source == null)
		{
			out.warning("[CompaqSANEventTrapFilter-applyTrapFilter] Trap received from "+inet+" and returned without processing (source null)");
			return pdu;
		}
		// Traps from senders that SANDBUtil does not know as devices pass through unchanged.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if (deviceId == null)
		{

			out.warning("[CompaqSANEventTrapFilter-applyTrapFilter] Device is not discovered. Return PDU without processing");
			return pdu;
		}
		
		// 6 = enterprise specific trap
		if( pdu.getTrapType() == 6)
		{
			int specificType = pdu.getSpecificType();
			// Only specific types 1 and 2 are handled; e.g. type 3 reaches the final return of the
			// PDU.
			if (specificType == 1)
			{
				// sanEventTrap
				return processSANEventTrap(source, pdu);

			} else if (specificType == 2)
			{
				// sanTestTrap
				return processSANTestTrap(source, pdu);
			} 
		} 

		return pdu;
	}

	/**
	 * Collects up to nine fields into one line of text; fields missing from the trap appear as
	 * empty values after their labels.
	 */
	private Object processSANEventTrap(String source , SnmpPDU pdu) {


		Vector varbindsVec = pdu.getVariableBindings();

		// Fixed at 6. The severity varbind (.100.3) is only copied into the text and does not set
		// the event severity.
		int trapSeverity = 6;
		String sanEventEventCode = "";
		String sanEventIPAddress = "";
		String sanEventSeverity = "";
		String sanEventCategory = "";
		String sanEventGroup = ""; 
		String sanEventSourceType = ""; 
		String sanEventSourceSubtype = ""; 
		String sanEventURL = ""; 
		String sanEventDesc = ""; 

		
		for(int i=0;i<varbindsVec.size();i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			String value = varbind.getVariable().toString();
			// Matching is by substring, so an instance OID ending in .0 after the prefix still
			// matches. A varbind matching none of the prefixes is ignored, and a repeated one
			// overwrites the earlier value.
			if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.1") != -1)
			{
				sanEventEventCode = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.2") != -1)
			{
				sanEventIPAddress =  value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.3") != -1)
			{
				sanEventSeverity = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.4") != -1)
			{
				sanEventCategory = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.5") != -1)
			{
				sanEventGroup = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.6") != -1)
			{
				sanEventSourceType = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.7") != -1)
			{
				sanEventSourceSubtype = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.8") != -1)
			{
				sanEventURL = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.9") != -1)
			{
				sanEventDesc = value;
			}

		}
		String eventMessage = "Signals an Event. sanEventEventCode: "+sanEventEventCode+" sanEventIPAddress: "+sanEventIPAddress+" sanEventSeverity: "+sanEventSeverity+" sanEventCategory: "+sanEventCategory+" sanEventGroup: "+sanEventGroup+" sanEventSourceType: "+sanEventSourceType+" sanEventSourceSubtype: "+sanEventSourceSubtype+" sanEventURL: "+sanEventURL+" sanEventDesc: "+sanEventDesc;
		return generateEvent (trapSeverity, eventMessage, source,"RAID");
	}
	/**
	 * Reads only five of the nine fields: event code, category, group and description are never
	 * looked for, so they never appear in the test trap's text.
	 */
	private Object processSANTestTrap(String source , SnmpPDU pdu) {

			Vector varbindsVec = pdu.getVariableBindings();

			int trapSeverity = 6;
			String sanEventIPAddress = "";
			String sanEventSeverity = "";
			String sanEventSourceType = ""; 
			String sanEventSourceSubtype = ""; 
			String sanEventURL = ""; 
		
			for(int i=0;i<varbindsVec.size();i++)
			{
				SnmpVarBind varbind = pdu.getVariableBinding(i);
				String oid = varbind.getObjectID().toString();
				String value = varbind.getVariable().toString();
				if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.2") != -1)
				{
					sanEventIPAddress = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.3") != -1)
				{
					sanEventSeverity =  value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.6") != -1)
				{
					sanEventSourceType = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.7") != -1)
				{
					sanEventSourceSubtype = value;
				}
				else if(oid.indexOf(".1.3.6.1.4.1.232.151.101.100.8") != -1)
				{
					sanEventURL = value;
				}
			}
			String eventMessage = "Sent a test trap. sanEventIPAddress: "+sanEventIPAddress+" sanEventSeverity: "+sanEventSeverity+" sanEventSourceType: "+sanEventSourceType+" sanEventSourceSubtype: "+sanEventSourceSubtype+" sanEventURL: "+sanEventURL;
			return generateEvent (trapSeverity, eventMessage, source,"RAID");
	}

	/**
	 * Stores the host name as entity and source, and severity and the current time as strings. On
	 * an exception the failure is logged and eventObj is returned as far as it got, null if the
	 * constructor threw.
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
                        out.throwing("CompaqSANEventTrapFilter","generateEvent",e); 
                }
                return eventObj;
        }

}
