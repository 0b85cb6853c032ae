package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.mibs.MibTrap;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class is an implementation of the TrapFilter interface. The trap
 * filtering for the HPCEVA traps is done here.
 *
 */
public class HPCEVATrapFilter implements TrapFilter
{
	 static Logger out = Logger.getLogger ( "com.adventnet.san");
 	
	 /**
	  * This method is called as soon as a trap is received.
	  * After processing the trap an event object is returned; traps that are
	  * not handled are returned unchanged.
	  * @param pdu - The trap received from the Agent.
	  * @return The InputEvent object to be added to the DB, or the pdu itself.
	  */
	public Object applyTrapFilter (SnmpPDU pdu)
	{
		out.fine("[HPCEVATrapFilter-applyTrapFilter] Inside applyTrapFilter() method");
		if( pdu == null )
		{
			out.warning("[HPCEVATrapFilter-applyTrapFilter] Trap Received and returned without processing (pdu null)");
			return pdu;
		}
		// The source comes from the scellNameDateTime varbind, not from the UDP sender, so a trap
		// without that varbind is handed back unprocessed.
		String source = getTrapSource ( pdu);
		if(source != null)
		{
			source = source.trim();
		}
		if(source == null)
		{
			out.warning("[HPCEVATrapFilter-applyTrapFilter] Trap returned without processing. source is NULL");
			return pdu;
		}
		out.fine("[HPCEVATrapFilter-applyTrapFilter] source :: "+source);
		// The lookup uses the trimmed host name. A trap from an undiscovered device is returned
		// unchanged for the next filter.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
		out.fine("[HPCEVATrapFilter-applyTrapFilter] Device Id :"+deviceId);
		if(deviceId == null )
		{
			out.warning("[HPCEVATrapFilter-applyTrapFilter] Trap from "+source+ " returned without processing. DeviceId is NULL");
			return pdu;
		}
		
		out.fine("[HPCEVATrapFilter-applyTrapFilter] Trap Type :"+pdu.getTrapType());
		// Only enterprise-specific traps (generic type 6) become events. Every other generic type
		// falls through to the final return.
		if( pdu.getTrapType() == 6 )
		{
			int specificType = pdu.getSpecificType();
			out.fine("[HPCEVATrapFilter-applyTrapFilter] Specific Type :: "+specificType);
			
			// The three ranges do not overlap, so their order does not matter. Any other
			// enterprise-specific type is handled as a management event.
			if( specificType >= 136001 && specificType <= 136004 )
			{
				return processEMUInformationalEvent(source, pdu);
			}
			else if( specificType >= 13600258 && specificType <= 13633542 )
			{		
				// The last argument is the fallback severity, used only when neither the MIB
				// description nor scellCAC decides one.
				return processStorageCellEvents(source, pdu, 4);
			}
			else if( specificType >= 13600000 && specificType <= 13600029 )
			{		
				return processStorageCellEvents(source, pdu, 1);
			}
			
			return processHSVManagementEventVarbinds(source, pdu);
		}
		out.warning("[HPCEVATrapFilter-applyTrapFilter] Returning PDU to next filter. PDU Details ::  SOURCE- "+source
		    	+"  GENERICTYPE- "+pdu.getTrapType()+"  SPECIFICTYPE- "+pdu.getSpecificType());
		return pdu;
	}
	
	/**
	 * This method processes the variables for traps comes under EMU Informational Traps (see hpceva.mib)
	 * @param source - The source of the trap
	 * @param pdu - The trap received from the Agent
	 * @return Event - The Event object
	 */
	private Object processEMUInformationalEvent(String source,SnmpPDU pdu)
	{
		out.fine("[HPCEVATrapFilter-processEMUInformationalEvent] Processing EMU Informational Event");
		Vector varbindsVec = pdu.getVariableBindings();
		int specificType = pdu.getSpecificType();
		
		int trapSeverity = getSeverityForEMUTraps (specificType);
		
		String entity = source; // Initialising entity to source
		String scellNameDateTime= "";
		String shelfId = ""; // The disk shelf to which the error/warning pertains.
		String shelfElementType = ""; // Identify the type of disk shelf element the message refers to. 
		String shelfElementNum = ""; // Unique identifier for the logical or physical disk shelf element. 
		String shelfErrorCode = ""; // Internal error code or number of a disk shelf element for which a Trap is sent.
		for(int i=0;i<varbindsVec.size();i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = (varbind.getObjectID()).toString();
			String value = (varbind.getVariable()).toString();
			
			// Matching is by containment, so an OID that carries an instance suffix after this
			// column still matches.
			if (oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.12") != -1)
			{ // scellNameDateTime :: The value of scellNameDateTime is of format <hostname>:<MM>-<dd>-<YYYY>:<time>
				scellNameDateTime = value;
				
				// Replacing the host name in the source
				try
				{
					// A value with no ':' throws here, and the source found by getTrapSource stays
					// in use.
					source = getHostNameFromNameDateTime (scellNameDateTime);
				}
				catch(Exception e)
				{
					out.warning("Exception while getting hostname value from scellNameDateTime : "+scellNameDateTime);
				}
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.8.2.1.3") != -1)
			{ // scellEiscDiskShelfId :: The disk shelf to which the error/warning pertains.
				shelfId = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.8.2.1.4") != -1)
			{ // scellEiscShelfElementType :: Identify the type of disk shelf element the message refers to.
				// The value must be a decimal integer. A NumberFormatException is not caught here
				// and propagates out of applyTrapFilter.
				shelfElementType = getModifiedElementType (Integer.parseInt (value));
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.8.2.1.5") != -1)
			{ // scellEiscShelfElementNum :: Unique identifier for the logical or physical disk shelf element.
				shelfElementNum = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.8.2.1.6") != -1)
			{ // scellEiscShelfErrorCode :: Internal error code or number of a disk shelf element for which a Trap is sent.
				shelfErrorCode = value;
			}
		}
		
		// Creating the Entity
		entity = shelfElementType+"_"+shelfElementNum+"_"+shelfId;
		String eventMessage = "EMU Informational Event : " +
								"scellNameDateTime: "+scellNameDateTime+" "+
								"Disk Shelf ID: "+shelfId+" "+
								"Shelf Element Type: "+shelfElementType+" "+
								"Shelf Element Num: "+shelfElementNum+" "+
								"Shelf Error Code: "+shelfErrorCode;
						
		// The entity joins type, number and shelf: type 3, number 2, shelf 1 give "Fan_2_1".
		// Varbinds that are missing leave empty parts, giving "__".
		return generateEvent(trapSeverity, eventMessage , source, entity, "RAID");
	}
	
	/**
	 * This method processes the variables for traps comes under Storage Cell Events (see hpceva.mib)
	 * @param source - The source of the trap
	 * @param pdu - The trap received from the Agent
	 * @param trapSeverity - The default severity, used when neither the MIB description nor scellCAC determines one.
	 * @return Event - The Event object
	 */
	private Object processStorageCellEvents(String source,SnmpPDU pdu, int trapSeverity)
	{
		out.fine("[HPCEVATrapFilter-processStorageCellEvents] Processing Storage Cell Events");
		Vector varbindsVec = pdu.getVariableBindings();
		// The MIB description supplies both the severity word and the event text. It is null when
		// the file can't be loaded or the trap isn't defined in it.
		String description = getDescription (pdu);
		out.fine("[HPCEVATrapFilter] Description :: "+description);
		String severity = null;
		if(description != null)
		{
			// Assumes "--" appears at index 11 or later. For "xxxxxxxxxxxCritical -- Disk failed",
			// the severity becomes "critical " (trailing space kept) and the description becomes
			// "Disk failed", because "--" plus one space is skipped.
			severity = description.substring(11, description.indexOf("--")).toLowerCase();
			description = description.substring(description.indexOf("--")+3);
		}
		
		out.fine("[HPCEVATrapFilter] severity(taken from MIB description) :: "+severity);
		out.fine("[HPCEVATrapFilter] Description (after removing the severity) :: "+description);
		
		String scellNameDateTime= "";
		String scellSWComponent = ""; // The name of the software component that generated the event.
		String scellECode = "";
		String scellCAC = "";
		String scellEIP = "";
		
		for(int i=0;i<varbindsVec.size();i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = (varbind.getObjectID()).toString();
			String value = (varbind.getVariable()).toString();
			
			if (oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.12") != -1)
			{ // scellNameDateTime :: The value of scellNameDateTime is of format <hostname>:<MM>-<dd>-<YYYY>:<time>
				scellNameDateTime = value;
				
				// Replacing the host name in the source
				try
				{
					source = getHostNameFromNameDateTime (scellNameDateTime);
				}
				catch(Exception e)
				{
					out.warning("[HPCEVATrapFilter] Exception while getting hostname value from scellNameDateTime : "+scellNameDateTime);
				}
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.8") != -1)
			{ // scellSWComponent :: The software component that generated the event
				scellSWComponent = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.9") != -1)
			{ // scellECode :: Event's unique error code identifier
				scellECode = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.10") != -1)
			{ // scellCAC
				scellCAC = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.11") != -1)
			{ // scellEIP :: Event's instance ID
				scellEIP = value;
			}
		}
		// This runs after the loop because the scellCAC fallback needs the varbind values.
		// "normal" wins over "undetermined"/"critical", which win over "warning". scellCAC "00"
		// applies only when the word matches none of them.
		if( severity != null)
		{
			// Clear takes highest priority
			if(severity.toLowerCase().indexOf("normal")!=-1)
			{
				trapSeverity = 6;	
			}
			else if(severity.toLowerCase().indexOf("undetermined")!=-1 || severity.toLowerCase().indexOf("critical")!=-1)
			{
				trapSeverity = 1;	
			}
			else if(severity.toLowerCase().indexOf("warning")!=-1)
			{
				trapSeverity = 4;	
			}
			else if(scellCAC.equals("00"))
			{
				trapSeverity = 6;	
			}
		}
		else
		{
			if(scellCAC.equals("00"))
			{
				trapSeverity = 6;	
			}	
		}
		String eventMessage = "";
		// A null or blank description leaves the Description part out of the message.
		if( description != null && !description.trim().equals("") )
		{
			eventMessage = "scellSWComponent: "+scellSWComponent+" "+
						"scellECode: "+scellECode+" "+
						"scellCAC: "+scellCAC+" "+
						"scellEIP: "+scellEIP+" "+
						"Description: "+description;			
		}
		else
		{
			eventMessage = "scellSWComponent: "+scellSWComponent+" "+
						"scellECode: "+scellECode+" "+
						"scellCAC: "+scellCAC+" "+
						"scellEIP: "+scellEIP;
		}
						
		// Storage cell events use the host name as both source and entity.
		return generateEvent(trapSeverity, eventMessage , source, source, "RAID");
	}
	
	/**
	 * This method processes the variables for traps comes under Management Events (see hpceva.mib)
	 * @param source - The source of the trap
	 * @param pdu - The trap received from the Agent
	 * @return Event - The Event object
	 */
	private Object processHSVManagementEventVarbinds(String source,SnmpPDU pdu)
	{
		Vector varbindsVec = pdu.getVariableBindings();
		// Management events always get severity 6. The varbinds only fill the message and the
		// source.
		int trapSeverity = 6;
		String hostName = ""; // The hosts that an eva resides. 
		String scellNameDateTime = "";
		String agentEventCode = "";
		String agentEventDescription = "";
		for(int i=0;i<varbindsVec.size();i++)
		{
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = (varbind.getObjectID()).toString();
			String value = (varbind.getVariable()).toString();
			
			if(oid.indexOf(".1.3.6.1.4.1.232.136.1.3.3.2.1.2") != -1)
			{ // HOST Name :: managementControllerName
				hostName = value;
			}
			else if (oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.12") != -1)
			{ // scellNameDateTime :: The value of scellNameDateTime is of format <hostname>:<MM>-<dd>-<YYYY>:<time>
				scellNameDateTime = value;
				
				// Replacing the host name in the source
				try
				{
					source = getHostNameFromNameDateTime (scellNameDateTime);
				}
				catch(Exception e)
				{
					out.warning("[HPCEVATrapFilter] Exception while getting hostname value from scellNameDateTime : "+scellNameDateTime);
				}
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.1.7.1.3") != -1)
			{ // agentEventCode ::  The Agent event code
				agentEventCode = value;
			}
			else if(oid.indexOf(".1.3.6.1.4.1.232.136.1.1.7.1.6") != -1)
			{ // agentEventDescription ::  The Agent event description
				agentEventDescription = value;
			}
		}
		out.info ( "[HPCEVATrapFilter] Host Name :"+hostName+" Source :"+source);
		
		String eventMessage = "HOST Name: "+hostName+" Agent Event Code: "+agentEventCode+" Agent Event Description: "+agentEventDescription;
		out.info ( "[HPCEVATrapFilter] Event Message :"+eventMessage);
		return generateEvent( trapSeverity, eventMessage , source, source, "RAID");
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
			// Properties is a Hashtable and rejects null values. A null entity, source, category
			// or message throws a NullPointerException, which is caught, and the InputEvent is
			// then returned without properties.
			eventProp.put("entity", entity );
			eventProp.put("source", source );
			eventProp.put("severity", severity+"" );
			eventProp.put("category", category );
			eventProp.put("text", message );
			// The time is when the filter ran, not a time carried in the trap.
			eventProp.put("time", System.currentTimeMillis()+"" );
			eventObj.setProperties(eventProp);
		}
		catch(Exception e)
		{
			out.throwing("HPCEVATrapFilter", "generateEvent",e);
		}
		return eventObj;
	}
	
	/**
	 * Gets the host name from the scellNameDateTime varbind value
	 * @param scellNameDateTime - String value of scellNameDateTime varbind 
	 */
	private String getHostNameFromNameDateTime(String scellNameDateTime) throws Exception
	{
		String hostName ="";
	    // The value of scellNameDateTime of format <hostname>:<MM>-<dd>-<YYYY>:<time>
	    hostName = scellNameDateTime.substring (0, scellNameDateTime.indexOf(":"));
		return hostName;
	}
	
	/**
	 * Gets the severity value for traps comes under 136001 - 136004
	 */
	private int getSeverityForEMUTraps(int specificType)
	{
		// applyTrapFilter only reaches this for 136001 to 136004. Any other type gets 6.
		if( specificType == 136001 )
		{
			return 5;
		}
		else if( specificType == 136002 )
		{
			return 4;
		}
		else if( specificType == 136003 )
		{
			return 1;
		}
		else if( specificType == 136004 )
		{
			return 1;
		}
		return 6;
	}
	
	/**
	 * This method returns an appropriate element type 
	 * @param emuElementType - The emuElementType value of scellEiscShelfElementType varbind
	 * @return elementType - Modified element type value
	 */
	private String getModifiedElementType(int emuElementType)
	{
		String elementType = "";
/*
(1)  disk 
(2)  powerSupply 
(3)  fan 
(4)  temp 
(6)  alarmHorn 
(7)  emu 
(12)  lcd 
(15)  xcvr 
(16)  languageCard 
(17)  communicationPort 
(18)  voltageSensor 
(19)  ampSensor 
(128)  enclosure 
(130)  backplane 
(255)  unused
*/
		switch (emuElementType)
		{
			case 1  :
				elementType = "Disk";
				break;
			case 2  :
				elementType = "Power Supply";
				break;
			case 3  :
				elementType = "Fan";
				break;
			case 4  :
				elementType = "Temp Sensor";
				break;
			case 6  :
				elementType = "Alarm Horn";
				break;
			case 7  :
				elementType = "EMU";
				break;
			case 12  :
				elementType = "LCD";
				break;
			case 15  :
				elementType = "Xcvr";
				break;
			case 16  :
				elementType = "Lang";
				break;
			case 17  :
				elementType = "Comm. Port";
				break;
			case 18  :
				elementType = "Volt Sensor";
				break;
			case 19  :
				elementType = "Amp Sensor";
				break;
			case 128  :
				elementType = "Enclosure";
				break;
			case 130  :
				elementType = "Back Plane";
				break;
			// Codes without a label, 255 included, come back as their number, so 255 gives "255".
			default:
				elementType = Integer.toString(emuElementType);
		}
		return elementType;
	}	
	
	/**
	 * Returns the Description of the trap 
	 * @param pdu - The pdu received from the agent
	 * @return description - The description taken from the mib file
	 */
	private String getDescription(SnmpPDU pdu)
	{
		String description = null;
		try
		{
			int genericType = pdu.getTrapType();
			int specificType = pdu.getSpecificType();
			// The MIB file is loaded again on every call, from the mibs directory under rootDir.
			String filePath  = PureUtils.rootDir+"mibs"+File.separator+"hpceva.mib";
			MibOperations mibOps = new MibOperations();
			mibOps.loadMibModules(filePath);
			out.fine("[HPCEVATrapFilter-getDescription] Enterprise :: "+pdu.getEnterprise().toString()+" :: "+pdu.getEnterprise());
			if(mibOps != null)
			{
				MibTrap trap = mibOps.getMibTrap( pdu.getEnterprise(), genericType, specificType);
				if( trap != null )
				{
					description = trap.getDescription();
				}
				out.fine("[HPCEVATrapFilter-getDescription] This trap is not deinfed in the hpceva.mib");
				
			}
			else
			{
				out.fine("[HPCEVATrapFilter-getDescription] Unable to load the MIB File. mibOps is NULL");
			}
		}
		catch(MibException mExp)
		{
			out.fine("[HPCEVATrapFilter-getDescription] Error while parsing the hpceva.mib file");
		}
		catch(FileNotFoundException mExp)
		{
			out.fine("[HPCEVATrapFilter-getDescription] MIB File hpceva.mib is not present under opstor mibs directory");
		}
		catch(IOException mExp1)
		{
			out.fine("[HPCEVATrapFilter-getDescription] IO-Error while reading the hpceva.mib file");
		}
		catch(Exception e){
			out.throwing("HPCEVATrapFilter", "getDescription",e);
		}
		// Any failure is only logged and yields null, so the caller falls back to scellCAC or the
		// default severity.
		return description;
	}
	
	/**
	 * This method is used to return the name of the source from the scellNameDateTime varbind.
	 * @param pdu A <code>SnmpPDU</code> object.
	 * @return source A <code>String</code> Trap source to be replaced, or null if not found
	 */
	private String getTrapSource(SnmpPDU pdu)
	{
		String source = null ;
		try
		{

			Vector varbindsVec = pdu.getVariableBindings();
			for(int i=0;i<varbindsVec.size();i++)
			{
				SnmpVarBind varbind = pdu.getVariableBinding(i);
				String oid = (varbind.getObjectID()).toString();
				String value = (varbind.getVariable()).toString();
				// scellNameDateTime :: The value of scellNameDateTime is of format <source>:<MM>-<dd>-<YYYY>:<time>
				if ( oid.indexOf(".1.3.6.1.4.1.232.136.1.3.1.2.1.12") != -1 && value != null && !value.equals("") )
				{ 		
					// For "host1:MM-dd-YYYY:time" the source is "host1". A value without ':'
					// throws, the exception is logged, and null is returned.
					source = value.substring(0,value.indexOf(":"));
					break;
				}
			}
		}
		catch(Exception ex)
		{
			out.warning("[ HPCEVA TrapFilter - getTrapSource ]  "+ex.getMessage());
			out.throwing("HPCEVATrapFilter", "getTrapSource",ex);

		}
		out.info ("[ HPCEVA TrapFilter - getTrapSource ] Source : "+ source);
		return source;
	}
}
