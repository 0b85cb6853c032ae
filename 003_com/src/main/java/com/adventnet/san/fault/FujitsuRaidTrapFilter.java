/*
 * Converts RAID traps from already discovered agents into fault events with a fixed severity and
 * text per specific trap type. The agent is identified by the host name of the UDP sender. Traps
 * from unresolvable or unknown agents, and specific types outside 0 to 7, are returned as the
 * original PDU.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

public class FujitsuRaidTrapFilter implements TrapFilter
{
	private static Logger out = Logger.getLogger("com.adventnet.san");
	
	public Object applyTrapFilter(SnmpPDU pdu)
	{
		String source = null;
		
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
		InetAddress inet = protocolOptions.getRemoteAddress();
		
		// Any resolution exception stops processing and passes the PDU on unchanged.
		try {
			source = inet.getHostName();
		} catch (Exception e) {
			out.warning("[FujitsuTrapFilter-FujitsuTrapFilter] Unresolvable  Agent Addr . Returning"+inet+": "+e.getMessage());
			e.printStackTrace();
			return pdu;
		}
		
		if( source==null || source.equals("")) 
		{
			out.warning("[FujitsuTrapFilter-fujitsuTrapFilter] Unable to get the host name. It returns the value ::"+source+" . So, returning the PDU");
			return pdu;
		}
		
		// Traps from devices that are not discovered are passed on unprocessed
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if(deviceId == null) 
		{
			out.warning("[FujitsuTrapFilter-applyTrapFilter] Fujitsu Trap from "+source+" returned without processing : device_id null");
			return pdu;
		}
		
		// The entity is the bare source name, so every trap type from one device shares a single
		// entity.
		String category 	= "RAID";
		String entity		= source;
		String message		= "";
		String trapInfo		= "";
		// -1 marks that no case matched; valid severities here are 1 to 6.
		int severity		= -1;
		
		int specificType  	= pdu.getSpecificType();
		
		// Example: specific type 2 gives severity 2 and "Device Failed.". Types 0 and 7 produce
		// the same text and severity.
		switch (specificType)
		{
			case 0:
				severity	= 6;
				message		= "Configuration Information has Changed.";
				break;
			
			case 1:
				severity	= 6;
				message		= "Firmware Exchanged.";
				break;
			
			case 2:
				severity	= 2;
				message		= "Device Failed.";
				break;
			
			case 3:
				severity	= 4;
				message		= "Time To Exchange the Battery.";
				break;
			
			case 4:
				severity	= 1;
				message		= "No Spare Disk.";
				break;
			
			case 5:
				severity	= 6;
				message		= "Maintenance Information.";
				break;
			
			case 6:
				severity	= 3;
				message		= "Environment Sensor Status Change.";
				break;
				
			case 7:
				severity	= 6;
				message		= "Configuration Information has Changed.";
				break;
		}		
		
		if (severity != -1)
		{
			return generateFaultEvent(source, entity, category, severity, message);
		}
		
		return pdu;
	}
	
	/**
	 * Severity is stored as a decimal string, and the time is taken when the event is built.
	 */
	private Object generateFaultEvent(String source, String entity, String category, int severity, String message)
	{
		out.finest("[FujitsuTrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);
		InputEvent faultEvent= new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity",entity);
		eventProp.put("source",source);
		eventProp.put("severity",severity+"");
		eventProp.put("category",category);
		eventProp.put("text",message);
		eventProp.put("time",System.currentTimeMillis()+"");
		faultEvent.setProperties(eventProp);
		return faultEvent;
	}
}
