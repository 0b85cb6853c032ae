/*
 * Turns incoming SNMP traps from backup-server agents into fault events. applyTrapFilter resolves
 * the sender's host name through the topology API to a parent key, which becomes the event source.
 * It then checks that a device id exists for that source and picks a handler from the enterprise
 * OID and the specific type. Each handler walks the varbinds, appends the recognised ones to a
 * message, and passes entity, category, severity and message to generateFaultEvent, which builds
 * the InputEvent. Any trap that fails a check or has no handler goes back as the original PDU.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.EMCAvamarUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCAvamarTrapFilter implements TrapFilter{
	/**
	 * Shared by every instance and handler; all trap details, including each varbind, are logged
	 * at info level.
	 */
	static Logger out = Logger.getLogger(EMCAvamarTrapFilter.class.getName());
	
	/**
	 * This is executed on receiving an SnmpPDU.  
	 * Creates and returns an InputEvent for recognised Avamar traps; otherwise the pdu is returned unprocessed.
	 * @param pdu the snmppdu.
	 * @return an InputEvent or the original pdu.
	 */

	public Object applyTrapFilter(SnmpPDU pdu)
	{
		// Both stay null if their lookups throw, so a failed DNS or topology lookup ends in the
		// null/empty branch below.
		String source = null;
		String moName = null;
		// The cast assumes the trap arrived over UDP; the remote address is the agent's address,
		// not the agent-address field inside the PDU.
		UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
		InetAddress inet   = protocolOptions.getRemoteAddress();
		try{
			moName= inet.getHostName();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		try {
				TopoAPI api = (TopoAPI)NmsUtil.getAPI("TopoAPI");
				// Any exception here, including getByName returning null, is caught and leaves
				// source null, so the trap is returned unprocessed.
				source = api.getByName(moName).getParentKey();
		} catch (Exception e) {
				e.printStackTrace();
		}
		
		if(source == null || source.equals("")){
			out.warning("[ EMCAvamarTrapFilter - applyTrapFilter ] Trap received from agent :: " + inet + " Returning withou processing. SOURCE is NULL/EMPTY");
			return pdu;
		}
		else{
			// The id is only tested for null and not used further; traps from sources without a
			// stored device are passed back untouched.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
			
			if(deviceId == null){
				out.warning("[ EMCAvamarTrapFilter - applyTrapFilter ] Trap from " + source + " returned without processing");
				return pdu;
			}
			
			int specificType = pdu.getSpecificType();
			out.info("[ EMCAvamarTrapFilter - applyTrapFilter ] Trap Received , Specific Type ::"+specificType);
			// The longer prefix must be tested before the ".2" prefix below, because any
			// enterprise containing ".2.3.1" also contains ".2" and would otherwise route to the
			// BURM/scheduler handlers.
			if(pdu.getEnterprise().toString().indexOf(".1.3.6.1.4.1.15597.1.1.2.3.1")!=-1){
				if(specificType == 1)
					return processEventTrap(pdu,source);
				else if (specificType == 2)
					return processTestEvent(pdu,source);
			}else if(pdu.getEnterprise().toString().indexOf(".1.3.6.1.4.1.15597.1.1.2")!=-1){
				if(specificType == 1)
					return processBURMActivityTrap(pdu,source);
				else if (specificType == 2)
					return processSchedulerTrap(pdu,source);
			}else if(pdu.getEnterprise().toString().indexOf(".1.3.6.1.4.1.15597.1.1.3")!=-1){
				if(specificType == 1)
					return processDPNDataTrap(pdu,source);
			}
			
			// Reached for known enterprises with an unhandled specific type, such as 3, and for
			// unknown enterprises.
			return pdu;
		}
	}
	
	// True if the oid is the given node itself or lies below it (so ".2.1" does not match ".2.10").
	private static boolean matchesOid(String oid, String prefix){
		return oid.equals(prefix) || oid.startsWith(prefix + ".");
	}
	
	private Object processTestEvent(SnmpPDU pdu, String source){

		out.info("[ EMCAvamarTrapFilter - processTestEvent ] Source : " + source + " VarBindings :" + pdu.getVariableBindings());
		// Test traps always get severity 5 and the fixed text "TEST Event"; the varbinds are only
		// logged.
		int severity = 5;
		String category = "Backup Server";
		String entity="Backup Server";
		String message="";
		String oid="";
		String value="";

		Vector varbindVec = pdu.getVariableBindings();
		for(int i=0; i < varbindVec.size();i++){
			SnmpVarBind varbind= pdu.getVariableBinding(i);
			oid = varbind.getObjectID().toString();
			value = varbind.getVariable().toString();
			out.info("[ EMCAvamarTrapFilter - processTestEvent ] OID =  " + oid + ". Value = " + value);
		}

		return generateFaultEvent(source, entity, category, severity, "TEST Event");
	}
	
	private Object processSchedulerTrap(SnmpPDU pdu, String source){
		
		out.info("[ EMCAvamarTrapFilter - processSchedulerTrap ] Source : " + source + " VarBindings :" + pdu.getVariableBindings());
		// Only varbinds under the ".2.3.1" prefix add to the message, with no separator, so two
		// such varbinds run together as "Scheduler Status :: aScheduler Status :: b".
		int severity = 6;
		String category = "Backup Server";
		String entity="SCHEDULER";
		String message="";
		String oid="";
		String value="";

		Vector varbindVec = pdu.getVariableBindings();
		for(int i=0; i < varbindVec.size();i++){
			SnmpVarBind varbind= pdu.getVariableBinding(i);
			oid = varbind.getObjectID().toString();
			value = varbind.getVariable().toString();
			out.info("[ EMCAvamarTrapFilter - processSchedulerTrap ] OID =  " + oid + ". Value = " + value);
			if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.3.1"))
				message += "Scheduler Status :: " + value;
		}

		return generateFaultEvent(source, entity, category, severity, message);
	}
	
	private Object processEventTrap(SnmpPDU pdu, String source){
		
		out.info("[ EMCAvamarTrapFilter - processDPNDataTrap ] Source : " + source + " VarBindings :" + pdu.getVariableBindings());
		// Stays -1 if no event-type varbind arrives or the severity lookup throws, and -1 is then
		// sent as the severity.
		int severity = -1;
		String category = "Backup Server";
		String entity="SYSTEM";
		String message="";
		String oid="";
		String value="";
		
		Vector varbindVec = pdu.getVariableBindings();
		for(int i=0; i < varbindVec.size();i++){
			SnmpVarBind varbind= pdu.getVariableBinding(i);
			oid = varbind.getObjectID().toString();
			value = varbind.getVariable().toString();
			out.info("[ EMCAvamarTrapFilter - processEventTrap ] OID =  " + oid + ". Value = " + value);
			if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.1"))
				message +="Event Code :: " + value + ",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.2"))
				message +="Reported Time :: " + value + ",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.3")){
				message +=" Category ::" + value + ",";
				// The reported category value replaces the default "SYSTEM" entity, so the event's
				// entity comes from the trap itself; if several arrive, the last one wins.
				entity = value;
			}else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.4")){
				message +=" Event Type ::" + value + ",";
				try{
					// Each later event-type varbind overwrites the severity set by an earlier one.
					severity = EMCAvamarUtil.getSeverityForEventType(value);
				} catch(Exception e){
					out.warning("[ EMCAvamarTrapFilter - processEventTrap ] Exception while identifying the Severity for Event Type. Message = "+e.getMessage());
					e.printStackTrace();
				}
			}
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.5"))
				message +=" Event Summary ::" + value+ ",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.6"))
				message +=" System Node ::" + value+ ",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.1.2.7"))
				message +=" System or Application Module ::" + value+ ",";
		}

		return generateFaultEvent(source, entity, category, severity, message);
	}
	
	private Object processDPNDataTrap(SnmpPDU pdu, String source){
		
		out.info("[ EMCAvamarTrapFilter - processDPNDataTrap ] Source : " + source + " VarBindings :" + pdu.getVariableBindings());
		// DPN data traps always carry severity 6; the message is a comma-terminated list such as
		// "Server Status - up, Active Sessions - 3,".
		int severity = 6;
		String category = "Backup Server";
		String entity="DPN";
		String message="";
		String oid="";
		String value="";

		Vector varbindVec = pdu.getVariableBindings();
		for(int i=0; i < varbindVec.size();i++){
			SnmpVarBind varbind= pdu.getVariableBinding(i);
			oid = varbind.getObjectID().toString();
			value = varbind.getVariable().toString();
			out.info("[ EMCAvamarTrapFilter - processDPNDataTrap ] OID =  " + oid + ". Value = " + value);
			// The exact match matters here: an oid ending ".3.2.10" would pass
			// startsWith(".3.2.1") and be labelled Server Status, while matchesOid lets it fall
			// through to the ".2.10" branch.
			if(matchesOid(oid, ".1.3.6.1.4.1.15597.1.1.3.2.1"))
				message += "Server Status - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.2"))
				message += " Active Sessions - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.3"))
				message += " Free(MB) - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.4"))
				message += " Reserved (MB) - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.5"))
				message += " Utilization - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.6"))
				message += " Protrected (MB) - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.7"))
				message += " Last Check Point Time - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.8"))
				message += " Last Check Point Validated Time - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.9"))
				message += " Time since Last Check Point was taken - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.3.2.10"))
				message += " Time since Last validated check point - " + value +",";
		}

		return generateFaultEvent(source, entity, category, severity, message);
	}
	
	private Object processBURMActivityTrap(SnmpPDU pdu, String source){
		
		out.info("[ EMCAvamarTrapFilter - processBURMActivityTrap ] Source : " + source + " VarBindings :" + pdu.getVariableBindings());
		// Assigned but not passed on; the event below is always created with severity 6.
		int severity = -1;
		String category = "Backup Server";
		String entity="BURM_ACTIVITY";
		String message="";
		String oid="";
		String value="";

		Vector varbindVec = pdu.getVariableBindings();
		for(int i=0; i < varbindVec.size();i++){
			SnmpVarBind varbind= pdu.getVariableBinding(i);
			oid = varbind.getObjectID().toString();
			value = varbind.getVariable().toString();
			out.info("[ EMCAvamarTrapFilter - processBURMActivityTrap ] OID =  " + oid + ". Value = " + value);
			// As in the DPN handler, matchesOid keeps ".2.2.10", ".2.2.11", ".2.2.13" and
			// ".2.2.14" out of the Client branch, and the ".2.2.1x" prefixes reach their own
			// branches. A ".2.2.12" oid matches nothing and is only logged.
			if(matchesOid(oid, ".1.3.6.1.4.1.15597.1.1.2.2.1"))
				message += "Client - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.2"))
				message += " Domain - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.3"))
				message += " Group - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.4"))
				message += " Plugin - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.5"))
				message += " Type - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.6"))
				message += " Dataset - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.7"))
				message += " Schedule - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.8"))
				message += " Retention Policy - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.9"))
				message += " Bytes Scanned - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.10"))
				message += " Bytes Modified Sent - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.11"))
				message += " Status - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.13"))
				message += " Backup Label - " + value +",";
			else if(oid.startsWith(".1.3.6.1.4.1.15597.1.1.2.2.14"))
				message += " Backup Number - " + value +",";
		}

		// The literal 6 is used in place of the local severity value.
		return generateFaultEvent(source, entity, category, 6, message);
	}
	
	private  Object generateFaultEvent(String source, String entity, String category, int severity, String message){
	
		out.info("[ EMCAvamarTrapFilter - generateFaultEvent ] Severity - " + severity + " Source - " + source + " Entity - " + entity + " Category - " +category + " Message - " + message);
		// All properties are strings, so numbers are turned into decimal text before they are
		// stored.
		InputEvent faultEvent = new InputEvent();
		Properties eventProp = new Properties();
		
		eventProp.put("entity",entity);
		eventProp.put("source",source);
		// For example, severity -1 is stored as the string "-1".
		eventProp.put("severity",severity+"");
		eventProp.put("category",category);
		eventProp.put("text",message);
		// The time is when the filter ran, in epoch milliseconds, not any timestamp carried in the
		// trap.
		eventProp.put("time",System.currentTimeMillis()+"");
		faultEvent.setProperties(eventProp);
		
		return faultEvent;
	}
}
