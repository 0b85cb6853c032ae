/*
 * Turns a trap from a Hitachi Lightning subsystem into a RAID event, or returns the pdu unchanged
 * so the next filter can handle it. applyTrapFilter resolves the sender's address to a host name
 * and requires that name to belong to a discovered device. It then maps specific types 1 to 4 to a
 * fixed text and severity. processVarBinds appends labelled values from selected varbinds to that
 * text.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Vector;
import java.util.logging.Logger;

public class HitachiLightningTrapFilter implements TrapFilter
{
    static Logger out = Logger.getLogger ("com.adventnet.san.fault.HitachiLightningTrapFilter");
	
	    
	/**
     * Converts a lightning trap into an event. The pdu is returned unprocessed when
     * the source can't be resolved, the device isn't discovered or the specific type isn't known.
     * @param pdu - The trap received from the Agent
     * @return The Event object, or the pdu itself
     */
    public Object applyTrapFilter (SnmpPDU pdu)
	{
		if( pdu == null )
		{
			out.warning("[HitachiLightningTrapFilter-applyTrapFilter] Trap Received and returned without processing (pdu null)");
			return pdu;
		}
		
		TopoAPI api = null;
		Event evt;
		int st=pdu.getSpecificType();
		String trapDesc="";
		String entity = "SUB_SYSTEM_STATE";
		String source=null;
        // Each accepted specific type overwrites this default, so it only matters if the mapping
        // below changes.
        int severity = 6;
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
		InetAddress inet = protocolOptions.getRemoteAddress();
		// getHostName performs a reverse lookup and falls back to the textual IP address when no
		// name is found, so the device lookup below may use either form. Any exception here
		// returns the pdu unprocessed.
		try{
			source =inet.getHostName();
		}catch(Exception e){
			out.warning("[HitachiLightningTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning"+inet+": "+e.getMessage());
			e.printStackTrace();
			return pdu;
		}
		
		if(source!=null && !source.equals(""))
		{
			// The device must be known under exactly this host name or address, otherwise the trap
			// is left for later filters.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
			if( deviceId == null )
			{
				out.warning("[ArecaTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
				return pdu;
			}
			// For example, st 2 gives "Serious event occured on the subsystem" with severity 1,
			// and st 4 gives severity 5.
			if(st==2){
				trapDesc = "Serious event occured on the subsystem";
				severity = 1;
			}
			else if(st==1){
				trapDesc = "Acute event occured on the subsystem";
				severity = 1;
			}
			else if(st==3){
				trapDesc = "Moderate event occured on the the subsystem";
				severity = 6;
			}
			else if(st==4){
				trapDesc =  "Low event occured on the subsystem";
				severity = 5;
			}
			else
			{
				out.warning("[HitachiLightningTrapFilter-applyTrapFilter] Received from "+inet+" and returned without processing (specific type doesn't match)");
				return pdu;
			}
		
			 evt = new Event ();
			 
			 // The varbind text starts with a space, so the parts end up separated by two spaces,
			 // as in "Low event occured on the subsystem  RAID_SERIAL_NO : 123".
			 String message = trapDesc+" "+ processVarBinds(pdu);
            evt.setSource (source);
            evt.setTime (System.currentTimeMillis ());
            evt.setCategory ("RAID");
            evt.setText (message);
            evt.setEntity (entity);
            evt.setSeverity (severity);
		}	
		else
		{
			out.warning("[HitachiLightningTrapFilter-applyTrapFilter] Received from "+inet+" and returned without processing (source null)");
			return pdu;
		}
		// Every other path has already returned, so evt is always assigned here.
		return evt;
	}
	/**
	 * Walks the varbinds in order and appends " LABEL : value" for each of the four OIDs matched
	 * as substrings. Other varbinds are ignored, and the result is empty when none match.
	 */
	private static String processVarBinds(SnmpPDU trap)
	{
		Vector varBindsVector = trap.getVariableBindings();
		String message="";
		int vecSize = varBindsVector.size();
		for(int i=0;i<vecSize;i++)
		{
			SnmpVarBind varBind = (SnmpVarBind)varBindsVector.get(i);
			String oid = varBind.getObjectID().toString();
			String value = varBind.getVariable().toString();
			if(oid.indexOf(".1.3.6.1.4.1.116.3.11.4.1.1.1")!=-1)
			{
				message = message+" RAID_SERIAL_NO : "+value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.116.3.11.4.1.1.2")!=-1)
			{
				message = message+" RAID_NICK_NAME : "+value;
			}
			 else if(oid.indexOf(".1.3.6.1.4.1.116.3.11.4.1.1.3")!=-1)
			{
				message = message+" ERROR_REF_SIM : "+value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.116.3.11.4.1.1.4")!=-1)
			{
				message = message+" COMPONENT_ERROR : "+value;
			}
		}
		return message;
	}
}
