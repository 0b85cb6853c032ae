/*
 * Turns enterprise-specific SNMP traps from devices already known to the database into
 * tape-library events, and returns every other trap unchanged. applyTrapFilter resolves the
 * sender's host name and checks that the device is discovered. For trap type 6 it collects the
 * trap text through processVarbinds and hands it to generateEvent, which wraps it in an
 * InputEvent.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class QualstarTrapFilter implements TrapFilter
{
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	public Object applyTrapFilter(SnmpPDU pdu)
	{
		String source = null;
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
		InetAddress inet = protocolOptions.getRemoteAddress();
		try{
			source = inet.getHostName();
		}
		catch(Exception e)
        {
    		out.warning("[QualstarTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning" +
    				inet+": "+ e.getMessage());
    		e.printStackTrace();
    		return pdu;
        }
		// The resolved host name is used as the managed-object name. A null id means the device is
		// not discovered, so the PDU is returned untouched.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		if(deviceId == null)
        {
    		out.warning("[QualstarTrapFilter-applyTrapFilter] Device " +
            source+" is not discovered. Returning PDU without processing");
    		return pdu;
        }
		// Generic trap type 6 is the SNMPv1 enterprise-specific type; any other generic type falls
		// through and the PDU is returned.
		if(pdu.getTrapType() == 6)
		{
			Hashtable varbindHash = processVarbinds(pdu);
			String eventMessage = (String)varbindHash.get("traptext");
			return generateEvent(eventMessage, source, "TapeLibrary");
		}
		return pdu;
	}
	private Hashtable processVarbinds(SnmpPDU pdu)
	{
		Hashtable ht = new Hashtable();
		Vector varbindVec = pdu.getVariableBindings();
		// Each matching varbind overwrites the "traptext" entry, so the last match wins. If
		// nothing matches, the table is empty and the message passed on is null.
		for(int i = 0; i < varbindVec.size(); i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			String value = varbind.getVariable().toString();
			if((oid.indexOf(".1.3.6.1.4.1.16114.1.5.1") != -1) || (oid.indexOf(".1.3.6.1.4.1.16114.2.5.1") != -1))
			{
			  ht.put("traptext",value);
			}
		}
		return ht;	  
	}
	private Object generateEvent(String message, String source, String category)
    {
    	InputEvent eventObj = null;
    	try
    	{
    	  eventObj = new InputEvent();
		  Properties eventProp = new Properties();
 		  eventProp.put("entity",source);
 		  eventProp.put("source",source);
 		  eventProp.put("category",category);
		  // Properties is a Hashtable and rejects null values, so the text key is left out when no
		  // trap text was found.
		  if(message != null) eventProp.put("text",message);
		  eventProp.put("time", System.currentTimeMillis()+"");
    	  eventObj.setProperties(eventProp);
    	}
    	catch(Exception e)
    	{
    		out.throwing("QualstarTrapFilter","generateEvent",e);
    	}
        return eventObj;
    }
}
