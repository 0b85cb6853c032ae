/*
 * Maps each recognized trap OID from a tape library to a message template with %-placeholders,
 * then builds an InputEvent from it. applyTrapFilter resolves the sender's host name and device
 * ID, returning the PDU unchanged for unknown hosts or unlisted trap OIDs. processTrap scans all
 * varbinds into local fields, substitutes them into the template and derives a severity. The
 * severity rules run in a fixed order, and later rules overwrite earlier ones. generateEvent then
 * packages the message, severity and host name.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.Adic500Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class Adic500TapeLibraryTrapFilter implements TrapFilter{
    static Logger out= Logger.getLogger("com.adventnet.san");
    TopoAPI topoApi = null;

    public Object applyTrapFilter(SnmpPDU pdu)
    {
	String source="";

	UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
	InetAddress inet = protocolOptions.getRemoteAddress();

	// Logs the sender's InetAddress as received, before any host-name lookup.
	out.info("[ Adic500TapeLibraryTrapFilter-applyTrapFilter ] TRAP received from Agent/IP :: "+ inet);
	
	try
	    {
		source = inet.getHostName();
	    }
	catch (Exception e)
	    {
		e.printStackTrace();
	    }
	
	if (source == null)
	    {
		out.warning("[ Adic500TapeLibraryTrapFilter-applyTrapFilter ] Adic500 Trap received from "  + source + " and returned without processing");
		return (pdu);
	    }
	
	// A host with no device record is not handled here, so its trap passes through unchanged.
	Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
	if (deviceId == null)
	    {
		out.warning("[ Adic500TapeLibraryTrapFilter-applyTrapFilter ] Trap from " + source + " return without processing : device ID null");
		return (pdu);
	    }
	    
	// Each branch below compares the trimmed OID exactly, so an OID that differs only in its last
	// arc falls to the final else.
	String trapOID = pdu.getTrapOID().toString();
	out.info("[ Adic500TapeLibraryTrapFilter- applyTrapFilter ] Trap OID :: "+ trapOID);
	String entity=source;
	String category="TapeLibrary";
	String message="";
	
	//Library Start up.
	if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.101"))
	    {
		// Tokens such as %LN and %RAS are filled by processTrap from the varbinds; a token whose
		// varbind is missing stays in the text as written.
		message="Library %LN has completed its bootup sequence.RAS Status - %RAS";

		return processTrap(source,message,pdu);		
	    }
	
	//Library Shutdown.
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.102"))
	    {
		message="Library %LN has initiated shutdown sequence.RAS Status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//Library State Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.103"))
	    {
		message="Library %LN has changed its online state.Library State - %DS.";
		return processTrap(source,message,pdu);
	    }

	//Library Main Door Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.104"))
	    {
		message="Main chassis door of the library %LN has changed.Current Status - %MDS.";
		return processTrap(source,message,pdu);
	    }

	//Library IE Door Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.105"))
	    {
		message="IE door of the library %LN has changed.Current Status - %IEDS.";
		return processTrap(source,message,pdu);
	    }
	
	//Robotics Ready
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.106"))
	    {
		message="Robotics of the library %LN has become ready.";
		return processTrap(source,message,pdu);
	    }
	
	//Robotics Not Ready
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.107"))
	    {
		message="Robotics of the library %LN has become not ready.";
		return processTrap(source,message,pdu);
	    }
	
	//Partition State Changed
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.108"))
	    {
		message="Partition %PN of the library %LN has changed its online state. Current State - %DS.";
		return processTrap(source,message,pdu);
	    }
	
	//Connectivity Subsystem Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.109"))
	    {
		message="Connectivity Subsystem of the library %LN has changed its RAS status.RAS Status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//	Control Subsystem Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.110"))
	    {
		message="Control Subsystem of the library %LN has changed its RAS status.RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//Library cooling Subsystem Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.111"))
	    {
		message="Cooling Subsystem of the library %LN has changed its RAS status.RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	 
	//Drive subsystem Status Change
	 else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.112"))
	    {
		message="Drive Subsystem of the library %LN has changed its RAS status.RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//Media Subsystem Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.113"))
	    {
		message="Media Subsystem of the library %LN has changed its RAS status.RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//	Library Power Subsystem RAS Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.114"))
	    {
		message="Power Subsystem of the library %LN has changed its RAS status.RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//Library Robotics Subsystem RAS Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.115"))
	    {
		message="Robotics Subsystem of the library %LN has changed its RAS status.RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//Library Global RAS Status Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.116"))
	    {
		message="Library %LN requires operator's intervention.Global RAS status - %RAS.";
		return processTrap(source,message,pdu);
	    }
	
	//Drive State Change
	else if(trapOID.trim().equals(".1.3.6.1.4.1.3764.1.10.10.3.0.117"))
	    {
		// %VN, %ML, %DN and %DL are filled only when a drive-name varbind is present.
		message="Library %LN - Drive %VN-%ML-%DN at location %DL state changed.Drive State - %DS.";
		return processTrap(source,message,pdu);
	    }
	
	else
	    {return pdu;}
    }


//Utility Method for generating events out of the traps received.

    
    private Object generateEvent(int severity, String message, String source, String entity, 				     String category)
    {
	InputEvent eventObj = null;
	try
	    {
		eventObj = new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity", entity);
		eventProp.put("source", source);
		eventProp.put("severity", severity+"");
		eventProp.put("category", category);
		eventProp.put("text",  message);
		eventProp.put("time", System.currentTimeMillis()+"");
				
		eventObj.setProperties(eventProp);
	    }
	catch(Exception e)
	    {
		e.printStackTrace();
		out.throwing("Adic500TapeLibraryTrapFilter", "generateEvent", e);				
	    }
	return eventObj;	
    }

//Utility Method to process the received Traps and then generate messages

    private Object processTrap(String source,String message,SnmpPDU pdu)
       {

	   out.info("[ Adic500TapeLibraryTrapFilter ] Trap from source :: "+source+" Message :: "+ message);
	   // Stays 6 when no varbind-driven rule or message check below changes it.
	   int severity=6;
	   String upTime=null ;
	   String libraryName=null;
	   String driveName=null;		
	   String driveLocation=null;
	   String model=null;
	   String partitionName=null;
	   String vendor=null;
	   String rasStatus=null;
	   String deviceState=null;		
	   String agentAddr=null;
	   String mainDoorStatus=null;		
	   String ieDoorStatus=null;

			Vector varbindsVec = pdu.getVariableBindings();
			for(int i=0;i<varbindsVec.size();i++)
			{
				SnmpVarBind varbind = pdu.getVariableBinding(i);
				String oid = varbind.getObjectID().toString();
				String value = varbind.getVariable().toString();
				if(oid.indexOf(".1.3.6.1.2.1.1.3.0") != -1)
				{
					upTime = value;

				}
				//Drive Vendor
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.4") != -1)
				{
					vendor = value;
				}
				//Drive Model
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.3") != -1)
				{
					model  = value;
				}
				//Drive Name
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.2") != -1)
				{
				      	// When Adic500Util knows the drive, the name becomes DISPLAY_NAME followed
				      	// by the raw name in brackets, e.g. raw "d1" gives "<display>[d1]". A
				      	// missing DISPLAY_NAME turns the prefix into the text "null".
				      	driveName = value.trim();
					Properties driveProps = Adic500Util.getDriveDetails(driveName);
					System.out.println("Drive Props :: "+driveProps);
					if(driveProps != null)
					{
						driveName = driveProps.getProperty("DISPLAY_NAME")+"["+driveName+"]";
					}

				}
				//Drive Location
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.6") != -1)
				{
					driveLocation  = value;
					try{
						// A value "2,5" becomes "Module - 2 Bay - 5". With no comma, indexOf
						// returns -1 and substring(0,-1) throws; the warning is logged and the raw
						// value is kept.
						driveLocation = "Module - "+driveLocation.substring(0,driveLocation.indexOf(","))+" Bay - "+driveLocation.substring(driveLocation.indexOf(",")+1  );

					}catch(Exception e ){out.warning("[] Exception while parsing the drive location");}
					
				}
				//Library Name
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.1.5.0") != -1)
				{
					// Decorated the same way as the drive name when Adic500Util returns details
					// for it.
					libraryName  = value.trim();
					Properties libProps = Adic500Util.getLibraryDetails(libraryName);
					System.out.println("Lib Props :: "+libProps);
					if(libProps != null)						
						{
							libraryName = libProps.getProperty("DISPLAY_NAME")+"["+libraryName+"]";
						}

				}
				//RAS Status of Library
				if( oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.1.8.0") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.12.1.0") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.12.2.0") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.12.3.0") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.12.4.0") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.12.5.0") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.12.6.0") != -1 || 
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.10") != -1 ||
				    oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.11") != -1 
				    )
						
				{
					// parseInt is not guarded, so a non-numeric value throws out of processTrap.
					// The .11.3.1.10 OID also appears in the device-state list, so that varbind
					// sets both fields.
					rasStatus = Adic500Util.getRASStatus(Integer.parseInt(value));
				}
				//Partition Name
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.13.2.1.2") != -1)
				{
					partitionName  = value;
				}
				//Library Device State
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.14.1.0") != -1 ||
				   oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.13.2.1.8") != -1 ||
				   oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.11.3.1.10") != -1
				    )


				{
				    // Decodes the numeric state through Adic500Util.
				    deviceState = Adic500Util.getDeviceState(Integer.parseInt(value));
				}

				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.14.2.0") != -1)
				{
					mainDoorStatus = Adic500Util.getMainDoorStatus(Integer.parseInt(value));
				}
				if(oid.indexOf(".1.3.6.1.4.1.3764.1.10.10.14.3.0") != -1)
				{
					ieDoorStatus = Adic500Util.getIEDoorStatus(Integer.parseInt(value));
				}



				if(oid.indexOf(".1.3.6.1.6.3.18.1.3.0") != -1)
				{
					agentAddr  = value;
				}

				
								
			}
			// The names are put in with replace, so a '$' or '\' in a name is kept as it is.
			if(libraryName != null)
				message = message.replace("%LN",libraryName);
			// RAS text maps to severity: Good gives 5, Failed 1, Degraded 2 and Warning 4; any
			// other text gives 6.
			if(rasStatus != null)
			{
				message = message.replaceAll("%RAS",rasStatus);
				if(rasStatus.equals("Good"))
					severity = 5;
				else if(rasStatus.equals("Failed"))
					severity = 1;
				else if(rasStatus.equals("Degraded"))
					severity = 2;

				else if(rasStatus.equals("Warning"))	
					severity = 4;
			
				else
					severity = 6;

			}			
			// A drive name resets severity to 6 whatever the RAS rule chose; a missing vendor,
			// model or location becomes an empty string.
			if(driveName != null)			
			{
				message = message.replace("%DN",driveName).replace("%VN",vendor == null ? "" : vendor).replace("%ML",model == null ? "" : model).replace("%DL",driveLocation == null ? "" : driveLocation);				
				severity = 6;
			}
			// Runs after the drive rule, so for example a drive trap with state "Online" ends at
			// 5. An Offline state gives 1, any state containing "Pending" gives 4, and other
			// states keep the earlier severity.
			if(deviceState != null)
			{
				
				message = message.replaceAll("%DS",deviceState);	
				if(deviceState.equals("Online"))
					severity = 5;
				else if(deviceState.equals("Offline"))
					severity = 1;
				else if(deviceState.indexOf("Pending") !=-1)
					severity = 4;
			}
			// Either door status forces severity 6, overriding the RAS and state rules above.
			if(mainDoorStatus != null)
			{
				
				message = message.replaceAll("%MDS",mainDoorStatus);
				severity=6;
				
			}
			if(ieDoorStatus != null)
			{
				
				message = message.replaceAll("%IEDS",ieDoorStatus);
				severity=6;
				
			}
			if(partitionName != null)
			{
				message = message.replaceAll("%PN",partitionName);				
			}
			// These text checks run last and override every rule above. "become not ready" does
			// not contain "become ready", so the two can't both fire.
			if(message.indexOf("become ready") != -1)
				severity = 5;
			if(message.indexOf("become not ready") != -1)
				severity = 4;

		  	out.info("[ Adic500TapeLibraryTrapFilter ] Message :: "+message);
			out.info("[ Adic500TapeLibraryTrapFilter ] Severity :: "+severity);
			// The category passed here is "Tape Library", not the category local declared in
			// applyTrapFilter.
			return generateEvent(severity, message, source, source, "Tape Library");
	       }

    
}
