/*
 * Converts SNMP traps from a RAID device into fault events. applyTrapFilter resolves the sender's
 * host name and checks that it belongs to a discovered device. It then joins selected varbind
 * values into one message, derives a severity from keywords in that text, and builds an
 * InputEvent. A trap it cannot attribute, or any exception along the way, hands back the unchanged
 * PDU so later filters can try it.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class EMCRaidTrapFilter implements TrapFilter {
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * These values go, as text, into the event's "severity" property; getSeverity returns only
	 * these three.
	 */
	final int CRITICAL = 1;
	final int CLEAR = 5;
	final int INFO = 6;

	public Object applyTrapFilter(SnmpPDU pdu) {

		// These are declared outside the try so the outer catch can still log the sender's
		// address.
		UDPProtocolOptions protocolOptions = null;
		InetAddress inet = null;
		String source = null;
		String parentKey=null;
		try{
		    // A failure here or in any later step lands in the outer catch, which returns the PDU
		    // unprocessed.
		    TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		    protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
		    inet = protocolOptions.getRemoteAddress();

		    try{
			source = inet.getHostName();
		    }catch (Exception e){
			out.warning("[EMCRaidTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning" + inet+": "+e.getMessage());
			e.printStackTrace();
		    return pdu;
		    }

		    if(source == null){
			out.warning("[EMCRaidTrapFilter-applyTrapFilter] EMC Trap received from " + inet + " and returned without processing");
			return pdu;
		    }

		    // The device-id lookup only tests that the host is discovered; the id itself is not
		    // used further.
		    Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		    if (deviceId == null) {

			out.warning("[EMCRaidTrapFilter-applyTrapFilter] Device is not discovered. Returing PDU without processing");
			return pdu;
		    }

		    // The parent key of the named managed object becomes the event source, while the host
		    // name stays the entity.
		    ManagedObject mObj = api.getByName(source);
		    parentKey = mObj.getParentKey();

		    String category = "RAID";
		    String entity =source;
		    int severity = -1;
		    String message ="";

		    // The severity is read from the whole joined message, so words in the name or serial
		    // fields can change it too.
		    message = processVarbinds(pdu);
		    severity = getSeverity(message);
		    return generateFaultEvent(parentKey , entity,  category,  severity, message);


		}catch (Exception e) {
		    out.warning("[EMCRaidTrapFilter-applyTrapFilter] Trap from " + inet + " returned without processing due to Topo Exception");
		    e.printStackTrace();
		    return pdu;
		}

	}
	private Object generateFaultEvent(String source ,String entity, String category,  int severity, String message) {

		out.finest("[EMCRaidTrapFilter-generateFaultEvent] ENTITY:"+entity +"  SEVERITY:"+severity);
		InputEvent faultEvent = new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity",entity);
		eventProp.put("source",source);
		eventProp.put("severity", severity + "");
	    eventProp.put("category",category);
		eventProp.put("text",message);
		eventProp.put("time", System.currentTimeMillis() + "");
		faultEvent.setProperties(eventProp);
		return faultEvent;
	}

	/**
	 * An OID is matched by containment, not equality. The first field replaces the message, while
	 * the others append with a leading comma. With varbinds in order name "A" then message "disk
	 * down", the result is "SP NAME : A,MESSAGE : disk down", which getSeverity rates CRITICAL. A
	 * field arriving before the name field is lost when the name overwrites the message.
	 */
	private String processVarbinds(SnmpPDU pdu) {
		String message = "";
		Vector varbindVec = pdu.getVariableBindings();
		for (int i = 0; i < varbindVec.size(); i++) {
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			String value = varbind.getVariable().toString();

			if (oid.indexOf(".1.3.6.1.4.1.1981.1.4.3") != -1) {
				message = "SP NAME : " + value;
			} else if (oid.indexOf(".1.3.6.1.4.1.1981.1.4.4") != -1) {
				// An empty or null node value is skipped so no bare label is added.
				if (value != null && !value.equals("")) {
					message += ",PHYSICAL NODE : " + value;
				}
			} else if (oid.indexOf(".1.3.6.1.4.1.1981.1.4.6") != -1) {
				message += ",MESSAGE : " + value;
			} else if (oid.indexOf(".1.3.6.1.4.1.1981.1.4.7") != -1) {
				message += ",SERIAL NO : " + value;
			}
		}
		return message;
	}

	public int getSeverity(String trap) {
		// Clear words are checked before critical ones, so "down, now up" gives CLEAR. Matching is
		// by substring, but a clear word must start a word, so "up" does not hit "backup" or "supply".
		// Text with no match gives INFO.
		String message = trap.toLowerCase();
		String[] clear = { "clear", "up", "ready", "operational" };
		String[] critical = { "faulty", "down" };
		for (int i = 0; i < clear.length; i++) {
			if (startsWord(message, clear[i])) {
				return CLEAR;
			}
		}

		for (int j = 0; j < critical.length; j++) {
			if (message.indexOf(critical[j]) != -1) {
				return CRITICAL;
			}
		}
		return INFO;
	}

	private boolean startsWord(String text, String word) {
		return Pattern.compile("\\b" + Pattern.quote(word)).matcher(text).find();
	}
}
