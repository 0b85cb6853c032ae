/*
 * Turns library traps from discovered devices into fault events; for library and drive status
 * traps it may instead ask StoragetekStatusPoller to refresh the device status. applyTrapFilter
 * selects traps by enterprise OID and hands them to processLibraryTrap. That method resolves the
 * host name, confirms discovery, loads the topology properties into moProps and dispatches on the
 * specific type to one helper. Each helper reads varbinds by OID prefix and writes its result into
 * the shared message, severity, entity or source fields, which processLibraryTrap then passes to
 * generateFaultEvent. Because results travel through fields, the resets before dispatch must stay
 * ahead of the helper calls.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.statuspoll.StoragetekStatusPoller;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.StoragetekUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Handles traps whose enterprise OID is the library's. All other traps pass through. The fields
 * message, severity, source, entity, moProps and tapi carry results between the helper methods;
 * message, severity and moProps are reset for each library trap.
 */
public class StoragetekTrapFilter implements TrapFilter
{
     static Logger out = Logger.getLogger("com.adventnet.san");
	 /**
	  * Fetched from NmsUtil on each library trap and reused by getMOPropsFromIP.
	  */
	 TopoAPI tapi=null;
	 private String message = null;
	 private int severity = 0;
	 private String source= null;
	 private String entity=null;
	 Properties moProps= null;
	 private static final String TRAPTEXT = ".1.3.6.1.4.1.1211.1.12.2.1";
	 private static final String TRAPSEVERITY = ".1.3.6.1.4.1.1211.1.12.2.2";
	 private static final String BOOTDATE = ".1.3.6.1.4.1.1211.1.12.1.3";
	 private static final String LIBSTATE = ".1.3.6.1.4.1.1211.1.12.3.7";
	 private static final String DRIVEINDEX = ".1.3.6.1.4.1.1211.1.12.4.2.1.1";
	 private static final String DRIVESTATE = ".1.3.6.1.4.1.1211.1.12.4.2.1.10";
	 private static final String CAPINDEX = ".1.3.6.1.4.1.1211.1.12.5.2.1.1";
	 private static final String CAPSTATE = ".1.3.6.1.4.1.1211.1.12.5.2.1.4";
	 private static final String PTPINDEX = ".1.3.6.1.4.1.1211.1.12.6.2.1.1";
	 private static final String PTPSTATE = ".1.3.6.1.4.1.1211.1.12.6.2.1.2";
	 
	 public Object applyTrapFilter(SnmpPDU pdu) 
	 {
	 	Vector varBindVector = pdu.getVariableBindings();
	 	out.finest("[StoragetekTrapFilter-applyTrapFilter] The complete varbind : "+varBindVector);
	 	// Traps that carry no enterprise OID are returned without being inspected.
	 	if(pdu.getEnterprise() != null)
	 	{
	 		String enterpriseOid=pdu.getEnterprise().toString();
	 		//Checking whether a trap received is from library traps
	 		if(enterpriseOid.equals(".1.3.6.1.4.1.1211.1.12"))
	 		{
	 			return processLibraryTrap(pdu,varBindVector);
	 		}
	 	}
	 	return pdu;
	 }
	 
	 
	 private Object processLibraryTrap(SnmpPDU pdu,Vector varBindVector)
	 {
	 	out.finest("[StoragetekTrapFilter-processLibraryTrap] method called");
	 	String category = "TapeLibrary";
	 	UDPProtocolOptions udp = (UDPProtocolOptions)pdu.getProtocolOptions();
	 	InetAddress inet = udp.getRemoteAddress();
	 	out.fine("[StoragetekTrapFilter-processLibraryTrap] Received a trap from Agent :: " +inet);
	 	try
	 	{
	 		// The source field is reassigned on each library trap; the drive helper may later
	 		// extend it with a drive suffix.
	 		source = inet.getHostName();
	 	}
	 	catch(Exception e)
	 	{
	 		out.warning("[StoragetekTrapFilter-processLibraryTrap] Unresolvable  Agent Addr . Returning " +inet+":"+
	 				e.getMessage());
	 		e.printStackTrace();
	 	}
		if(source != null && !source.equals(""))
		{
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
			if(deviceId == null)
			{
				out.warning("[ArecaTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
				return pdu;
			}
			// Entity starts as the host name; specific types 4 and 41-45 replace it further down.
			entity=source;
		}
		else
		{
			out.warning("[StoragetekTrapFilter-processLibraryTrap] Returning pdu without processing");
            return pdu;
		}
	 	try
		{
			// If the topology lookup fails, moProps stays null. When it is null, the
			// status and drive helpers skip the poller update.
			moProps = null;
			tapi	=	(TopoAPI)com.adventnet.nms.util.NmsUtil.getAPI("TopoAPI");
			// If getByName returns null, the call on the null result throws, the catch below logs
			// it and moProps stays null.
			TopoObject to= (TopoObject) tapi.getByName(source);
			moProps = to.getProperties();
		}	
		catch(Exception e)
		{
		  out.warning("Problem while getting properties of TopoObject");
		  e.printStackTrace();
		}
		if(moProps == null)
		{
			out.finest("[StoragetekTrapFilter-processLibraryTraps] Received a trap from an undiscovered device. Setting the source of the event as the agent address");
		}
	 	// A specific type outside the ranges below still produces an event, with no message and
	 	// severity 0.
	 	message = "";
	 	severity = 0;
	 	int st = pdu.getSpecificType();
	 	out.info("[StoragetekTrapFilter-processLibraryTraps] The specific type of the trap is :" + st);
	 	// Example: specific type 4 reads the device text and severity, then sets the entity to the
	 	// host name plus "_CONFIG", e.g. "lib1_CONFIG".
	 	if((st>=1) && (st <= 4))
	 	{
	 		//Device Trap received
	 		processDeviceTrap(varBindVector);
	 		if(st == 4)
	 		{
	 			entity = source+"_CONFIG";
	 		}
	 	}
	 	else if(st == 11)
	 	{
	 		//Library booted
	 		processBootTrap(varBindVector);
	 	}
	 	else if((st>=21) && (st <= 25))
	 	{
	 		//Library status trap
	 		processLibStatusTrap(varBindVector);
	 		// Library status traps end here with null instead of an event; the helper only
	 		// triggers the poller refresh.
	 		return null;
	 	}
	 	else if((st>=41) && (st <= 45))
	 	{
	 		//drive State trap
	 		processDriveStatusTrap(varBindVector);
	 		// Drive status traps also return null, so the message, severity and entity the helper
	 		// just set are not turned into an event.
	 		return null;
	 	}
        else if((st>=61) && (st <= 65))
	 	{
	 		//cap state trap
	 		processCapStatusTrap(varBindVector);
	 	}
        else if((st>=81) && (st <= 85))
	 	{
	 		//PTP state trap
	 		processPTPStatusTrap(varBindVector);
	 	}
	 	// The int severity is passed as a decimal string, e.g. 6 becomes "6".
	 	return generateFaultEvent(source,entity,category,severity+"",message);
	 }
	 private void processDeviceTrap(Vector varBindVector)
	 {
	 	out.finest("[StoragetekTrapFilter-processDeviceTrap] method called");
	 	// Varbinds are matched by OID prefix, so instance suffixes still match; a later matching
	 	// varbind overwrites an earlier one.
	 	for(int i=0; i<varBindVector.size();i++)
	 	{
	 		SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
	 		SnmpOID snmpOID = varbind.getObjectID();
	 		String oid = snmpOID.toString().trim();
	 		
	 		if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.2.1"))
	 		{
	 			message = varbind.getVariable().toString().trim();
	 		}
	 		else if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.2.2"))
	 		{
	 			// If the text or severity varbind is absent, the text stays empty or the severity
	 			// stays 0.
	 			severity = StoragetekUtil.getLibSeverity(varbind.getVariable().toString().trim());
	 		}
	 	}
	 }
	 private void processBootTrap(Vector varBindVector)
	 {
	 	String bootDate = null;
	 	for(int i=0; i<varBindVector.size();i++)
	 	{
	 		SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
	 		SnmpOID snmpOID = varbind.getObjectID();
	 		String oid = snmpOID.toString().trim();
	 		if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.1.3"))
	 		{
	 			bootDate = varbind.getVariable().toString().trim();
	 		}
	 	}
	 	// With no boot-date varbind, the text reads "AGENT INITIALIZED ON null".
	 	message = "AGENT INITIALIZED ON " + bootDate;
	 	severity = 6;
	 }
	 private void processLibStatusTrap(Vector varBindVector)
	 {
	 	// The poller is created only when topology properties were found; otherwise this trap has
	 	// no effect.
	 	if(moProps != null)
		{
			StoragetekStatusPoller statusPoller = new StoragetekStatusPoller();
		 	statusPoller.updateLibraryStatus(source);
		 	statusPoller = null;
		}	 	
	 }
	 private void processDriveStatusTrap(Vector varBindVector)
	 {
	 	String driveState = null;	
		String driveIndex = null;
	 	for(int i=0; i<varBindVector.size();i++)
		 {
	 	 	SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
	 	 	SnmpOID snmpOID = varbind.getObjectID();
	 	 	String oid = snmpOID.toString().trim();
	 	 	if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.4.2.1.1"))
	 		{
	 			driveIndex = varbind.getVariable().toString().trim();
	 		}
	 	 	else if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.4.2.1.10"))
	 			{
	 				driveState = varbind.getVariable().toString().trim();
	 			}
		 }
	 	if(moProps != null)
		{
			// The drive index becomes part of the source. For example, host lib1 with index 3
			// gives source "lib1_DRIVE3" and entity "lib1_DRIVE3_STATE"; without moProps the
			// entity is "lib1_STATE".
			source = source+"_DRIVE"+driveIndex;
	 		StoragetekStatusPoller statusPoller = new StoragetekStatusPoller();
		 	statusPoller.updateLibraryTapeDriveStatus(source);
		 	statusPoller = null;
		}
	 	message = "TAPE DRIVE STATE : " + driveState;
	 	severity = 6;		 	
	 	entity = source+"_STATE";
  	 }
	 private void processCapStatusTrap(Vector varBindVector)
     {
	 String capIndex = null;
	 String capState = null;
  	 for(int i=0; i<varBindVector.size();i++)
	 {
  	 	SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
  	 	SnmpOID snmpOID = varbind.getObjectID();
  	 	String oid = snmpOID.toString().trim();
  	 	if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.5.2.1.1"))
  	 	{
  	 		capIndex = varbind.getVariable().toString().trim();
  	 	}
  	 	else if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.5.2.1.4"))
  	 	{
  	 		capState = varbind.getVariable().toString().trim();
  	 	}
	 }
  	 // The index follows CAP with no space; for example, index 2 gives "TAPE LIBRARY CAP2 "
  	 // followed by the state.
  	 message = "TAPE LIBRARY CAP"+capIndex+" "+capState ;
  	 severity = 6;
     }
	 private void processPTPStatusTrap(Vector varBindVector)
	 {
	 	String ptpIndex = null;
		String ptpState = null;
	 	for(int i=0; i<varBindVector.size();i++)
		{
	 		SnmpVarBind varbind = (SnmpVarBind)varBindVector.elementAt(i);
	 		SnmpOID snmpOID = varbind.getObjectID();
	 		String oid = snmpOID.toString().trim();
	 		if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.6.2.1.1"))
	 		{
	 			ptpIndex = varbind.getVariable().toString().trim();
	 		}
	 		else if(oid.startsWith(".1.3.6.1.4.1.1211.1.12.6.2.1.2"))
	 		{
	 			ptpState = varbind.getVariable().toString().trim();
	 		}
		 }
	 	// Uses the same layout as the CAP text, e.g. "TAPE LIBRARY PTP1 " followed by the state;
	 	// missing varbinds show as null.
	 	message = "TAPE LIBRARY PTP"+ptpIndex+" "+ptpState;
	 	severity = 6;
	 }
	 
	 /**
	  * The parameters shadow the fields of the same names, so the event carries exactly the values
	  * passed in; severity arrives already as a string.
	  */
	 private Object generateFaultEvent(String source,String entity, String category, String severity, String message) {
	     out.finest("[StoragetekTrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity+" MESSAGE:"+message);
	     InputEvent faultEvent = new InputEvent();
	     Properties eventProp = new Properties();
	     eventProp.put("entity", entity);
	     eventProp.put("source", source);
	     eventProp.put("severity", severity);
	     eventProp.put("category", category);
	     eventProp.put("text", message);
	     eventProp.put("time", System.currentTimeMillis() + "");
	     faultEvent.setProperties(eventProp);
	     return faultEvent;
	 }
	 /**
	  * Maps an IP address to a node name through TopoAPI, then fetches that node's properties,
	  * obtaining TopoAPI first if the field is still null. Any exception is logged and null is
	  * returned. The parameter shadows the source field, so reassigning it leaves the field
	  * unchanged.
	  */
	 private Properties getMOPropsFromIP(String source)
	 {
	 	Properties prop = null;
		try	
		{
			if(tapi == null)
			{
				tapi    =       (TopoAPI)com.adventnet.nms.util.NmsUtil.getAPI("TopoAPI");
			}
			source = tapi.getNodeNameByIP(source);
			prop = tapi.getNodeProperties(source);
			out.finest("[StoragetekTrapFilter-getMOPropsFromIP] The source obtained from topo :"+source);
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to obtain MO Props from topo for the ip:"+source);
		}
		return prop;
	 }
}
