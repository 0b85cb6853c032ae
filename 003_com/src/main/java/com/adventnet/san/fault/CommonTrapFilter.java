/*
 * Turns traps from discovered devices into generic fault events. applyTrapFilter finds the
 * sender's host name and checks the device record. For trap versions 1 and 2 it maps the trap OID
 * to a severity and message; for other versions (except 3) it maps the generic and specific types.
 * Authentication-failure traps get null back. The event's category is the device's managed object
 * type. When no message is mapped, the varbind values are joined to form one. Any exception while
 * processing is logged, and the original PDU is returned.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class CommonTrapFilter implements TrapFilter {
	
	static Logger out = Logger.getLogger("com.adventnet.san.fault.CommonTrapFilter");
	
	public CommonTrapFilter() {
	}
	
	/**
	 * Version 3 and null PDUs are returned as they are, before the enterprise OID is logged.
	 */
	public Object applyTrapFilter(SnmpPDU trap) {
		
		try {
			/* Check if PDU is null or trap version. If NULL exiting without processing*/
			if(trap == null || trap.getVersion() == 3) {
			
				return trap;			
			}
			
			out.finest("[CommonTrapFilter-applyTrapFilter] trap received with enterpriseOID "+trap.getEnterprise().toString());
			
			TopoAPI api = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			String source = null;
			UDPProtocolOptions protocolOptions = (UDPProtocolOptions)trap.getProtocolOptions();
			InetAddress inet = protocolOptions.getRemoteAddress();
			try {

				// Unlike the Cisco filter, a failed name lookup returns the trap at once.
				source = inet.getHostName();	
			}
			catch(Exception e) {

				out.warning("[CommonTrapFilter-applyTrapFilter] Unresolvable  Agent Addr "+inet+" . Returning" +
															  "PDU "+e.getMessage());
				e.printStackTrace();
				return trap;
			}

			if(source == null || source.equals("")){
			
				out.info("[CommonTrapFilter-applyTrapFilter] Trap Received from Agent "+inet+" and returned " +
												  "with out processing. source is NULL");
				return trap;
			}
			
			/* Is The device discovered? */
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);	
			if(deviceId == null) {
			
				out.warning("[CommonTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
				return trap;
			}

			
			//get severity for this trap
			String[] severityAndMsg = {"6",""};

			// Version values 1 and 2 are matched by trap OID. Any other version that reaches here
			// is matched by generic and specific type.
			if(trap.getVersion() == 2 || trap.getVersion() == 1) {
			
								
				SnmpOID tempOid = trap.getTrapOID();
				String trapOid = tempOid.toString();
				
				/* Ignore AuthFailure trap. */
				if(trapOid.trim().equals(".1.3.6.1.6.3.1.1.5.5")){
					
					// Returns null rather than the trap or an event, in both branches, for
					// authentication failures.
					return null;
				}
				
				severityAndMsg = getV2SeverityAndMessage(trapOid);
				out.fine("[CommonTrapFilter-applyTrapFilter] V2 Trap Severity "+severityAndMsg[0]+" Message : "+
																					 severityAndMsg[1]);
				
			}
			else {
				
				int gType = trap.getTrapType();
				int sType = trap.getSpecificType();
				
				/* Ignore AuthFailure trap. */
				if(gType == 4) {
				
					return null;		
				}

				severityAndMsg = getV1SeverityAndMessage(gType, sType);
				out.fine("[CommonTrapFilter-applyTrapFilter] V1 Trap Generic Type "+gType+" Specific Type "
								+sType+" Severity "+severityAndMsg[0]+" Message : "+severityAndMsg[1]);
			}
			
			/*--------------------------------------------------------------------
			 *-------------------Frame the Generic Traps--------------------------
			 *--------------------------------------------------------------------*/
			ManagedObject mObj = api.getByName(source);
			String devType = mObj.getType()  ;
			String entity = source + "_STATE";
			
			// When no message was mapped, the message is built from the varbind values. For
			// example, source "sw1" with values "a" and "b" gives "sw1_STATE_a ; b ; ".
			if(severityAndMsg[1].trim().equals(""))
				severityAndMsg[1] = entity+"_"+getMessageFromTrap(trap) ;

			return generateFaultEvent(source,entity,devType,severityAndMsg[0],severityAndMsg[1]);
		}
		catch(Exception trapEx) {
		
			out.warning("[CommonTrapFilter-applyTrapFilter] Exception Occurs at applyTrapFilter method   : "+trapEx.getMessage());
		}
		return trap;
	}
	
	/**
	 * Only specific type 0 is mapped. Any other specific type, or a generic type outside 0 to 5,
	 * keeps the default {"6", ""}. For example, generic 2 with specific 0 gives {"1", "DEVICE LINK
	 * DOWN TRAP"}.
	 */
	public String[] getV1SeverityAndMessage(int generic,int specific){
		
		String[] severityAndMsg = {"6",""};
		
		/* --- Considering only the generic traps alone. --- */
		if(specific == 0){
			
			switch(generic){
				
				case 0 	:
							severityAndMsg[0] = "2"; 	/* Severity major. */
							severityAndMsg[1] = "DEVICE COLD START TRAP";
							break;

				case 1 	:
							severityAndMsg[0] = "6";
							severityAndMsg[1] = "DEVICE WARM START TRAP";
							break;
				
				case 2	:
							severityAndMsg[0] = "1";	/* Severity critical. */
							severityAndMsg[1] = "DEVICE LINK DOWN TRAP";
							break;

				case 3	:
							severityAndMsg[0] = "5";
							severityAndMsg[1] = "DEVICE LINK UP TRAP";
							break;

				case 4	:
							severityAndMsg[0] = "3";
							severityAndMsg[1] = "DEVICE AUTHENTICATION FAILURE TRAP";
							break;

				case 5	:
							severityAndMsg[0] = "3";
							severityAndMsg[1] = "DEVICE EGP NEIGHBOUR LOSS TRAP";
							break;

			}
		}


		return severityAndMsg;
				
	}
	
	/**
	 * Matches the trimmed OID exactly. An unmatched OID keeps {"6", ""}, whose empty message makes
	 * applyTrapFilter build the text from varbinds.
	 */
	public String[] getV2SeverityAndMessage(String trapOid){
		
		String[] severityAndMsg = {"6",""};
		if(trapOid.trim().equals(".1.3.6.1.6.3.1.1.5.1")) {
			
		
			severityAndMsg[0] = "2";
			severityAndMsg[1] = "DEVICE COLD START TRAP";
		}
		else if(trapOid.trim().equals(".1.3.6.1.6.3.1.1.5.2")) {
			
			severityAndMsg[0] = "6";
			severityAndMsg[1] = "DEVICE WARM START TRAP";
		}

		else if(trapOid.trim().equals(".1.3.6.1.6.3.1.1.5.3")) {

			severityAndMsg[0] = "1";			/* Critical*/
			severityAndMsg[1] = "DEVICE LINK DOWN TRAP";

		}
		else if(trapOid.trim().equals(".1.3.6.1.6.3.1.1.5.4")) {

			severityAndMsg[0] = "5";
			severityAndMsg[1] = "DEVICE LINK UP TRAP";

		}
		else if(trapOid.trim().equals(".1.3.6.1.6.3.1.1.5.5")) {

			severityAndMsg[0] = "3";
			severityAndMsg[1] = "DEVICE AUTHENTICATION FAILURE TRAP";

		}	
		
		return severityAndMsg;
	}
	
	/**
	 * Appends each varbind's value followed by " ; ", so the result ends with that separator. It
	 * is "" when there are no varbinds.
	 */
	public String getMessageFromTrap(SnmpPDU pdu){
		
		String message = "";
		Vector varbindVec = pdu.getVariableBindings();
		for(int i =0; i <varbindVec.size(); i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String value = varbind.getVariable().toString()  ;    
			message += value+" ; " ;    
		}
		return  message ;
	}
					
	/**
	 * Builds the same six properties as the Cisco filter's builder. It returns the event rather
	 * than adding it.
	 */
	public Object generateFaultEvent(String source,String entity,String category,String severity,String message){
		
		
		out.fine("[CommonTrapFilter-generateFaultEvent] device "+source+" of type "+category+" with severity "+
											   severity+" , entity "+entity+" message "+message);
		InputEvent faultEvent = new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity",entity);
		eventProp.put("source",source);
		eventProp.put("severity", severity+"");
		eventProp.put("category",category);
		eventProp.put("text",message);
		eventProp.put("time", System.currentTimeMillis()+"");
		faultEvent.setProperties(eventProp);
		return faultEvent;
	}
	
}
