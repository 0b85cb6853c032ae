/*
 * Turns SNMPv1 enterprise-specific traps from a tape library into InputEvent objects. When a trap
 * can't be matched, the PDU is handed back unchanged. applyTrapFilter resolves the sender's host
 * name to a managed-object name and requires a device ID and a valid scalarModelIndex user
 * property for it. It then parses the varbinds once into a key/value table with processVarbinds.
 * The specific trap type picks one process* handler, which appends fields to the message, stores
 * state through Adic100Util where it does so, and builds the event with generateEvent. The topoApi
 * field is fetched lazily and shared by applyTrapFilter and getMOUserProps.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.Adic100Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class Adic100TapeLibraryTrapFilter implements TrapFilter{
    static Logger out= Logger.getLogger("com.adventnet.san");
    /**
     * Stays null until the first trap or property lookup, when it is fetched from NmsUtil.getAPI
     * and then reused.
     */
    TopoAPI topoApi = null;

    public Object applyTrapFilter(SnmpPDU pdu)
    {
	// Used only in log messages; the managed object is named from the UDP sender's host name
	// instead.
	String agentAddr = pdu.getAgentAddr();
		
	String source = null;
	Properties moProps = null;
	int scalarModelIndex = -1;

	if (topoApi == null)
	    {
		topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
	    }
			
			

	// The cast assumes the PDU arrived over UDP, since the host name is taken from the transport's
	// remote address.
	UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
	InetAddress inet = protocolOptions.getRemoteAddress();

	try
	    {
		// If the lookup throws, source stays null and the trap is returned untouched below.
		source = inet.getHostName();
	    }
	catch (Exception e)
	    {
		e.printStackTrace();
	    }
			
			
	if (source == null)
	{
	out.warning("[Adic100TapeLibraryTrapFilter-applyTrapFilter] Adic100 Trap received from "  + agentAddr + " and returned without processing");
	return (pdu);
	
	}
	        
	// A host with no device record is not handled here, so its trap passes through unchanged.
	Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
	if (deviceId == null)
	    {
		out.warning("[Adic100TapeLibraryTrapFilter-applyTrapFilter] Adic Trap from " + source  + " return without processing : device ID null");
		return (pdu);
	    }	
	
	// getMOUserProps returns an empty Properties when the lookup fails, so the model index then
	// stays -1 and the range check below rejects the trap.
	moProps = getMOUserProps(source);
			
		if (moProps.containsKey("scalarModelIndex") )
			{			  
				// A stored value that is not a number makes Integer.valueOf throw
				// NumberFormatException out of applyTrapFilter.
				scalarModelIndex = Integer.valueOf(moProps.getProperty("scalarModelIndex")).intValue();
		out.fine("[Adic100TapeLibraryTrapFilter-applyTrapFilter] Adic100 Trap received from "  + agentAddr + " Model =" + scalarModelIndex );
			}
			
			
	// The index selects a row in the Adic100Util OID tables used by processVarbinds; for example,
	// if ADIC_S100_MODEL has two entries, only 0 and 1 pass.
	if(scalarModelIndex < 0 || scalarModelIndex >= Adic100Util.ADIC_S100_MODEL.length )
			{
		out.warning("[Adic100TapeLibraryTrapFilter-applyTrapFilter] Returning : Unknown Adic Scalar 100  Model Index" + " =" + scalarModelIndex);	
		return (pdu);
			}
			
			
	// Generic trap type 6 is the SNMPv1 enterprise-specific type; every other generic type returns
	// the PDU.
	if(pdu.getTrapType() == 6)
			{
		int specific_type =  pdu.getSpecificType();
		 		
				
		String eventMessage = "";
		Hashtable varbindHash = null;	 	
		// Only specific types 1 to 7 parse varbinds; any other type leaves varbindHash null,
		// matches no case and falls through to return the PDU.
		if(specific_type >= 1 && specific_type <= 7)
		    {					       				       
			varbindHash = processVarbinds(pdu, scalarModelIndex);

			// Concatenating with "" turns a missing entry into the text "null" instead of
			// throwing.
			String displayName ="" + (String) varbindHash.get("displayName");
			String moverSerialNumber = "" + (String) varbindHash.get("moverSerialNumber");
		
			eventMessage = "DisplayName: "+ displayName + " MoverSerialNumber: "+ moverSerialNumber +" ";   
		    }
				
		out.fine("[Adic100TapeLibraryTrapFilter-applyTrapFilter] Adic100 Trap message  : " + eventMessage + " SpecificType =" + specific_type);	 	
		// Each case returns its handler's event, so no case falls through to the next.
		switch(specific_type)
		    {	
		    case 1:
			return(processStatusChange(deviceId, source, varbindHash, eventMessage));	
		    case 2:
			return(processDoorStateChange(deviceId, source, varbindHash, eventMessage));
		    case 3:				
			return(processMailboxStateChange(deviceId, source, varbindHash, eventMessage));				
		    case 4:
			return(processStartup(deviceId, source, varbindHash, eventMessage, scalarModelIndex));				
		    case 5:                                                                               
			return(processShutdown(deviceId, source, varbindHash, eventMessage));
		    case 6:                                                                               
			return(processError(deviceId, source, varbindHash, eventMessage));
		    case 7:                                                                               
			return(processSAC(deviceId, source, varbindHash, eventMessage));
		    }
			}
	return (pdu);
    }

	
    /**
     * The event severity is the number processVarbinds derived from the status varbind; a trap
     * without that varbind makes parseInt(null) throw NumberFormatException.
     */
    private Object processStatusChange(Long deviceId, String source, Hashtable varbindHash, String eventMessage)
    {
	
	
	String globalStatus = (String) varbindHash.get("globalStatus");
	int libraryStatus = Integer.parseInt((String)(varbindHash.get("libraryStatus")));		    

	eventMessage = eventMessage + " globalStatus: " + globalStatus;

	//--- update the stored library state

	Adic100Util.updateLibraryState(deviceId, globalStatus);

	//---generate event
								       																				    
	return generateEvent(libraryStatus, eventMessage, source, "TapeLibrary");																	
    }
	
    /**
     * Door changes are always reported with severity 6 and store nothing.
     */
    private Object processDoorStateChange(Long deviceId, String source, Hashtable varbindHash, String eventMessage)
    {
	String moverDoorState = (String) varbindHash.get("moverDoorState");		   

	eventMessage = eventMessage + " moverDoorState: " + moverDoorState;

	//---generate event
	return generateEvent(6, eventMessage, source, "TapeLibrary");																	
    }

    /**
     * The mailbox value was decoded by the same getMoverDoorState call as the door state; severity
     * is fixed at 6.
     */
    private Object processMailboxStateChange(Long deviceId, String source, Hashtable varbindHash, String eventMessage)
    {
	String mailboxState = (String) varbindHash.get("moverMailboxState");

	eventMessage = eventMessage + " mailboxState: " + mailboxState;

	//---generate event
	return generateEvent(6, eventMessage, source, "TapeLibrary");
    }

    /**
     * Model index 0 labels the value startupState and every other model labels the same value
     * prevShutdownState; either way it is stored as the startup state and reported with severity
     * 5.
     */
    private Object processStartup(Long deviceId, String source, Hashtable varbindHash, 
				  String eventMessage, int scalarModelIndex)
    {
	String startupState = (String) varbindHash.get("startupState");
	String notification = null;

	if (scalarModelIndex == 0)
	    {
		notification = "startupState: "; 
		eventMessage = eventMessage  + " " + notification + startupState;
	    }
	else
	    {
		notification = "prevShutdownState: ";
		eventMessage = eventMessage  + " " + notification + startupState;
	    }

	//--- update the stored startup state
	Adic100Util.updateStartupState(deviceId, startupState);
	
	//---generate event
	return generateEvent(5, eventMessage, source, "TapeLibrary");
    }

    /**
     * Stores the decoded shutdown state and reports with severity 1.
     */
    private Object processShutdown(Long deviceId, String source, Hashtable varbindHash, String eventMessage)
    {
	String shutdownState = (String) varbindHash.get("shutdownState");

	eventMessage = eventMessage + " shutdownState: " + shutdownState;

	//--- update the stored shutdown state
	Adic100Util.updateShutdownState(deviceId, shutdownState);

	//---generate event
	return generateEvent(1, eventMessage, source, "TapeLibrary");
    }

    /**
     * The stored error message is the whole accumulated text, including the display-name and
     * serial-number prefix, not just the decoded code; severity is 4.
     */
    private Object processError(Long deviceId, String source, Hashtable varbindHash, String eventMessage)
    {
	String errorCode = (String) varbindHash.get("errorCode");
	String errorModifier = (String) varbindHash.get("errorModifier");

	eventMessage = eventMessage + Adic100Util.getErrorMessage(errorCode, errorModifier);

	//--- update the stored error message
	Adic100Util.updateErrorMessage(deviceId, eventMessage);

	//---generate event
	return generateEvent(4, eventMessage, source, "TapeLibrary");
    }

    /**
     * The raw SAC varbind is parsed as an int and replaced by Adic100Util's text, which is stored
     * and reported with severity 4; a missing or non-numeric SAC makes parseInt throw.
     */
    private Object processSAC(Long deviceId, String source, Hashtable varbindHash, String eventMessage)
    {
	String sacStr = (String) varbindHash.get("SAC");
	int sac = Integer.parseInt(sacStr);
	
	sacStr = Adic100Util.getServiceActionCode(sac);
	eventMessage = eventMessage + " serviceActionCode : " + sacStr;
 
	//--- update the stored service action code
	Adic100Util.updateServiceActionCode(deviceId, sacStr);

	return generateEvent(4, eventMessage, source, "TapeLibrary");
	
    }

    /**
     * Matches each varbind OID by substring against the model's row in LIBRARY_INFO and
     * MOVER_INFO. The else-if chain lets a varbind set at most one key, tested in this order, and
     * a later varbind with the same match overwrites an earlier one. Keys with no matching varbind
     * are absent from the table.
     */
    private Hashtable processVarbinds(SnmpPDU pdu, int scalarModelIndex) {
	Hashtable ht = new Hashtable();

	Vector varbindVec = pdu.getVariableBindings();
	for(int i=0; i<varbindVec.size(); i++){
	    SnmpVarBind varbind = pdu.getVariableBinding(i);
	    
    	    String oid = varbind.getObjectID().toString();				
	    // Falls back to -1 when the variable has no integer value; only the status and state
	    // lookups use it.
	    int intValue = SnmpUtil.getIntValue(varbind.getVariable(), -1);
	    String value = varbind.getVariable().toString();

			
	    if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][1]) != -1)
		{
		    ht.put("displayName", value);
		}
	    else if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][0]) != -1)
		{					
		    // One status varbind yields two entries: the status text, and its severity stored as a
		    // string for processStatusChange to parse back.
		    value = Adic100Util.getLibraryStatus(intValue, scalarModelIndex);
		    int libraryStatus  = Adic100Util.getLibrarySeverityFromStatus(intValue, scalarModelIndex);

		    ht.put("globalStatus", value);
		    ht.put("libraryStatus", libraryStatus+"");
		}														
	    else if(oid.indexOf(Adic100Util.MOVER_INFO[scalarModelIndex][17])  != -1)
		{					
		    value = Adic100Util.getMoverDoorState(value);
		    ht.put("moverDoorState", value);
		}		
					
	    else if(oid.indexOf(Adic100Util.MOVER_INFO[scalarModelIndex][5])  != -1)
		{
		    ht.put("moverSerialNumber", value);
		}	
						
	    else if(oid.indexOf(Adic100Util.MOVER_INFO[scalarModelIndex][18])  != -1)
		{					
		    // The mailbox state is decoded with the door-state lookup as well.
		    value = Adic100Util.getMoverDoorState(value);
		    ht.put("moverMailboxState", value);
		}					
	    else if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][4]) != -1)
		{
		    value = Adic100Util.getStartupState(intValue, scalarModelIndex);
		    ht.put("startupState", value);
		}				
	    else if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][5]) != -1)
		{
					
		    // The shutdown value goes through getStartupState, the same decoding as the startup
		    // value.
		    value = Adic100Util.getStartupState(intValue, scalarModelIndex);
		    ht.put("shutdownState", value);
		}				
	    else	if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][7]) != -1)
		{
		    ht.put("errorCode", value);
		}		
	    else if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][8]) != -1)
		{
		    ht.put("errorModifier", value);
		}					
				
	    else	if(oid.indexOf(Adic100Util.LIBRARY_INFO[scalarModelIndex][6]) != -1)
		{
		    ht.put("SAC", value);
					
		}
	    
	}
	return ht;
    }

    /**
     * Entity and source both receive the host name, and time is the current wall-clock millis as
     * text. On an exception, Logger.throwing records it at FINER. The return is then null if the
     * constructor failed, or an event without properties if setProperties failed.
     */
    private Object generateEvent(int severity, String message, String source, 				     String category)
    {
	InputEvent eventObj = null;
	try
	    {
		eventObj = new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity", source);
		eventProp.put("source", source);
		eventProp.put("severity", severity+"");
		eventProp.put("category", category);
		eventProp.put("text",  message);
		eventProp.put("time", System.currentTimeMillis()+"");
				
		eventObj.setProperties(eventProp);

	    }
	catch(Exception e)
	    {
		out.throwing("Adic100TapeLibraryTrapFilter", "generateEvent", e);				
	    }
	
	return eventObj;	
    }
   
    /**
     * A null or empty name returns an empty Properties without a lookup. Any exception, including
     * one from calling getProperties when getByName finds nothing, is logged, and the empty set is
     * returned.
     */
    private  Properties getMOUserProps (String moName)
    {
	Properties moProps = new Properties();
	
	  
	if (moName == null || moName.equals(""))
	{
	
	return moProps;

	}
	  
	  try {

	      if (topoApi == null) {
		topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
	      }
	      ManagedObject mo = topoApi.getByName(moName);
	      moProps = mo.getProperties();

	  }catch(Exception  e) {
	    out.warning("Problem while getting the properties of MO");
	    e.printStackTrace();
	  }

	  return moProps;
	  
    }
    
}
