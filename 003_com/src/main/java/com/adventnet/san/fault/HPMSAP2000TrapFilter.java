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
 * Turns enterprise-specific traps from a discovered device into events. All other traps, and traps
 * whose processing fails, are returned unchanged.
 */
public class HPMSAP2000TrapFilter implements TrapFilter
{
	 static Logger out = Logger.getLogger("com.adventnet.san.fault.HPMSAP2000TrapFilter");
	 
	public Object applyTrapFilter (SnmpPDU pdu)
	{
		out.info("[HPMSAP2000TrapFilter-applyTrapFilter] Inside applyTrapFilter() method");
		out.info("HPMSAP2000TrapFilter - applyTrapFilter] PDU :"+pdu);
		if( pdu == null )
		{
			out.warning("[HPMSAP2000TrapFilter-applyTrapFilter] Trap Received and returned without processing (pdu null)");
			return pdu;
		}
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
		// The source is the sender's host as reported by the UDP options, not a varbind value.
		String source =  protocolOptions.getRemoteHost().trim();
		out.info("HPMSAP2000TrapFilter - applyTrapFilter] Source :"+source);
		if(source == null)
		{
			out.warning("[HPMSAP2000TrapFilter-applyTrapFilter] Trap returned without processing. source is NULL");
			return pdu;
		}
		out.info("[HPMSAP2000TrapFilter-applyTrapFilter] source :: "+source);
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		out.info("[HPMSAP2000TrapFilter-applyTrapFilter] Device Id :"+deviceId);
		if(deviceId == null )
		{
			out.warning("[HPMSAP2000TrapFilter-applyTrapFilter] Trap from "+source+ " returned without processing. DeviceId is NULL");
			return pdu;
		}
		
		out.info("[HPMSAP2000TrapFilter-applyTrapFilter] Trap Type :"+pdu.getTrapType());
		if( pdu.getTrapType() == 6 )
		{
			int specificType = pdu.getSpecificType();
			out.info("[HPMSAP2000TrapFilter-applyTrapFilter] Specific Type :: "+specificType);
			Object event = null;
			// If processing throws, the exception is logged and the pdu is passed on unchanged
			// instead of an event.
			try{
				event = processInformationalEvent(source, pdu);
				return event;
			}catch(Exception ex){
				ex.printStackTrace();
				out.warning("[HPMSAP2000TrapFilter-applyTrapFilter] Excecption while processing the varbind:Message:"+ex.getMessage());
			}
			
		}
		out.warning("[HPMSAP2000TrapFilter-applyTrapFilter] Returning PDU to next filter. PDU Details ::  SOURCE- "+source
		    	+"  GENERICTYPE- "+pdu.getTrapType()+"  SPECIFICTYPE- "+pdu.getSpecificType());
		return pdu;
	}
	
	/**
	 * This method processes the variables of the trap. The severity is taken from the
	 * varbind OIDs and the description from the varbind values.
	 * @param source - The source of the trap
	 * @param pdu - The trap received from the Agent
	 * @return Event - The Event object
	 */
	private Object processInformationalEvent(String source,SnmpPDU pdu)throws Exception
	{
		out.fine("[HPMSAP2000TrapFilter-processEMUInformationalEvent] Processing EMU Informational Event");
		Vector varbindsVec = pdu.getVariableBindings();
		
		String entity = source; // Initialising entity to source
		
		String eventDescription = "";
		// 111 remains when no varbind OID matches one of the four below.
		int severityInt = 111;
		for(int i=0;i<varbindsVec.size();i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = (varbind.getObjectID()).toString();
			// The message holds the value of the varbind that sets the severity, or the value of
			// the last varbind when none of the OIDs has matched.
			String value = (varbind.getVariable()).toString();
			// When several varbinds match, the last one decides the severity.
			if (oid.indexOf(".1.3.6.1.4.1.11.2.51.3001") != -1)
			{ 
				severityInt = 6;	
				eventDescription = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.11.2.51.3002") != -1)
			{ 
				severityInt = 4;	
				eventDescription = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.11.2.51.3003") != -1)
			{ 
				severityInt = 2;	
				eventDescription = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.11.2.51.3004") != -1)
			{ 
				severityInt = 1;	
				eventDescription = value;
			}
			else if(severityInt == 111)
			{
				eventDescription = value;
			}
		}
		
		
		
		String eventMessage = "Event Description : "+eventDescription;						
						
		out.info("[HPMSAP2000TrapFilter - processInformationalEvent]: Source:"+source+":EventSeverity :"+severityInt+":Event Description :"+eventDescription);
		return generateEvent(severityInt, eventMessage , source, entity, "RAID");
	}
	
	
	/**
	 * This method generated the Event Object 
	 * @param severity - The trap's severity
	 * @param message - The message to be set
	 * @param source - The source of the trap
	 * @param entity - The entity of the trap
	 * @param category - The category of the trap
	 * @return Object - The Event Object
	 */
	private Object generateEvent(int severity, String message, String source, String entity, String category)
	{
		InputEvent eventObj = null;
		try
		{
		    eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", entity );
			eventProp.put("source", source );
			eventProp.put("severity", severity+"" );
			eventProp.put("category", category );
			eventProp.put("text", message );
			eventProp.put("time", System.currentTimeMillis()+"" );
			eventObj.setProperties(eventProp);
		}
		catch(Exception e)
		{
			out.throwing("HPMSAP2000TrapFilter", "generateEvent",e);
		}
		return eventObj;
	}
}
