/*
 * Converts traps from discovered devices into InputEvent objects when the trap OID starts with the
 * ...1139.5.0.1 or ...1139.5.0.2 prefix. For every trap from a known device it also records the
 * arrival time through EMCCenteraUtil. applyTrapFilter resolves the sender and checks SANDBUtil,
 * then takes the text from processVarbinds and the severity from getSeverity. Other trap OIDs, and
 * any trap that raises an exception in the method, come back as the PDU. A matching trap with
 * neither text nor severity yields null.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.EMCCenteraUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCCenteraTrapFilter implements TrapFilter
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	public Object applyTrapFilter(SnmpPDU pdu)
	{
		pdu.getAgentAddr();
		String source = null;

		try
                {
			// From here on everything is inside the outer try, so any exception, including one
			// from generateFaultEvent, ends in returning the original PDU.
			UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
			InetAddress inet =  protocolOptions.getRemoteAddress();
			out.fine("[EMCCenteraTrapFilter-applyTrapFilter] TRAP received from Agent/IP :: "+inet);
			try
			{
				// A failed lookup leaves source null, which the check below turns into a
				// pass-through.
				source =  inet.getHostName();
				
			} catch (Exception e)
			{
				out.warning("[EMCCenteraTrapFilter-applyTrapFilter] Problem while getting the source name");
				e.printStackTrace();
			}
			if (source == null || source.equals("")) {
				out.warning("[EMCCenteraTrapFilter-applyTrapFilter] PDU("+inet+") returned without processing. SOURCE is NULL");
                                return pdu;
                        }
			out.finest("[EMCCenteraTrapFilter-applyFilter] AgentAddress is " + source);

			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		        if (deviceId == null) {
        		        out.warning("[EMCCenteraTrapFilter-applyTrapFilter] Device is not discovered. Returing PDU without processing");
                		return pdu;
			}
			// Handling is selected by the trap OID, not by generic and specific trap types.
			String trapOID = pdu.getTrapOID().toString();
			int severity = -1;
			String entity = source;
			String category = "RAID";
			String message = "";
			// Runs before the OID check, so every trap from a known device refreshes the
			// last-received time, even one passed through below.
			EMCCenteraUtil.updateHeartBeatLastReceivedTime(source,System.currentTimeMillis());
			if(trapOID.startsWith(".1.3.6.1.4.1.1139.5.0.1"))
			{
				message = processVarbinds(pdu);
				severity = getSeverity(pdu);
				// With text present, a missing severity defaults to 6. E.g. cluster id C1, message
				// "disk" and severity varbind 1 give severity 6 and the text "Cluster State Change
				// Notification : CLUSTER ID : C1 , MESSAGE : disk".
				if(!message.equals(""))
				{
					if (severity == -1) {
						severity = 6;
					}
					message = "Cluster State Change Notification : " + message;
					return generateFaultEvent(source, entity, category, message, severity);
				}
				// Without text, an event is still raised when a severity was found, but only
				// severity 6 gets the label; e.g. raw severity 2 gives severity 4 with empty text.
				if(severity != -1)
				{
					if(severity == 6)
					{
						message = "Cluster State Change Notification";
					}
					return generateFaultEvent(source, entity, category, message, severity);
				}

			} else if(trapOID.startsWith(".1.3.6.1.4.1.1139.5.0.2"))
			{
				message = processVarbinds(pdu);
				severity = getSeverity(pdu);
				if(!message.equals(""))
				{
					if (severity == -1) {
						severity = 6;
					}
					message = "Cluster Problem Notification : " + message;
					return generateFaultEvent(source, entity, category, message, severity);
				}
				if(severity != -1)
				{
					if(severity == 6)
					{
						message = "Cluster Problem Notification";
					}
					return generateFaultEvent(source, entity, category, message, severity);
				}

			} else
			{
				// Other traps are passed on unprocessed
				return pdu;
			}

			// Reached only when a handled trap OID carried neither text varbinds nor a severity;
			// the method then returns null instead of the PDU or an event.
			pdu = null;
		} catch (Exception e)
		{
			out.warning("[EMCCenteraTrapFilter-applyTrapFilter] Trap from "+source+" returned without processing due to Topo Exception");
		}

		return pdu;
	}

	/**
	 * Appends the cluster id and message varbinds in the order they arrive. A trap with only the
	 * message gives text starting with " , MESSAGE : ", and an empty result means neither was
	 * found.
	 */
	private String processVarbinds(SnmpPDU pdu)
	{
		String message = "";
		Vector varbindVec = pdu.getVariableBindings();
		for (int i = 0; i<varbindVec.size(); i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			if(oid.startsWith(".1.3.6.1.4.1.1139.5.2.1.2"))
			{
				message = message + "CLUSTER ID : "+varbind.getVariable().toString();
			} else if(oid.startsWith(".1.3.6.1.4.1.1139.5.2.1.3"))
			{
				message = message + " , MESSAGE : "+varbind.getVariable().toString();
			}
		}
		return message;
	}

	/**
	 * Maps the device severity 1, 2, 3 to 6, 4, 1, and keeps any other integer, e.g. 5, as it is.
	 * Non-integer values are skipped, -1 means none was found, and the last matching varbind wins.
	 */
	private int getSeverity(SnmpPDU pdu)
	{
		int severity = -1;
		Vector varbindVec = pdu.getVariableBindings();
		for (int i = 0; i<varbindVec.size(); i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			// type 2 = INTEGER
			if(oid.startsWith(".1.3.6.1.4.1.1139.5.2.1.4") && varbind.getVariable().getType() == 2)
			{
				severity = ((SnmpInt)varbind.getVariable()).intValue();
				switch(severity)
				{
					case 1:
						severity = 6;
						break;
					case 2:
						severity = 4;
						break;
					case 3:
						severity = 1;
						break;
				}
				
			}
		}
		return severity;
	}

	/**
	 * Has no exception handling: a failure propagates to the catch in applyTrapFilter, which
	 * returns the original PDU. The time stored is the moment of conversion.
	 */
	private Object generateFaultEvent(String source,String entity,String category,String  message,  int severity)
	{
		out.finest("[EMCCenteraTrapFilter-generateFaultEvent] entity:"+entity+"severity"+severity);
		 InputEvent ievent = new InputEvent();
                 Properties eventprop = new Properties();
                 eventprop.put("entity", entity); 
                 eventprop.put("source", source); 
                 eventprop.put("category", category); 
                 eventprop.put("severity", severity+ ""); 
                 eventprop.put("text", message); 
                 eventprop.put("time",System.currentTimeMillis()+""); 
                 ievent.setProperties(eventprop);
                 return ievent;
	}
}
