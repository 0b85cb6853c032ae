/*
 * Turns SNMP traps whose enterprise OID is exactly .1.3.6.1.4.1.289 into fault events, and passes
 * every other trap through unchanged. applyTrapFilter checks the enterprise, and
 * processMcDataSwitchTrap resolves the sender to a discovered device, then dispatches on the
 * specific trap type. Each handler scans the varbinds by OID prefix and writes its results into
 * the shared fields source, entity, message and severity, which generateFaultEvent then packages.
 * Port status handling also updates stored port status and availability. Because these fields
 * carry one trap's state across several methods, calls on one instance must not overlap.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.McDataUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class McDataTrapFilter implements TrapFilter
{
  static Logger out = Logger.getLogger("com.adventnet.san");

  /**
   * Fetched again for each trap in processMcDataSwitchTrap and read by getReducedPortIndex, so it
   * must be set before any handler runs.
   */
  TopoAPI tapi = null;
  /**
   * Stays null when no handler recognises the trap, and the original PDU is then returned instead
   * of an event.
   */
  private String message = null;
  private int severity = 0;
  private String source = null;
  private String entity = null;
 
  /**
   * Returns either the untouched PDU or an InputEvent built from it.
   */
  public Object applyTrapFilter(SnmpPDU pdu) 
  {
    Vector varBindVector  = pdu.getVariableBindings();
    out.finest("[McDataTrapFilter-applyTrapFilter] The complete varbind : "+varBindVector);
    if(pdu.getEnterprise() != null)
    {
      String enterpriseOid  = pdu.getEnterprise().toString();
      // McDATA enterprise OID
      if(enterpriseOid.equals(".1.3.6.1.4.1.289"))
      {
	return processMcDataSwitchTrap(pdu,varBindVector);
      }
    }
    return pdu;
  }
  
  private Object processMcDataSwitchTrap(SnmpPDU pdu,Vector varBindVector)
  {
    String category = "FCSwitch"; 
    int specificType = pdu.getSpecificType();
    
    // The cast assumes the PDU arrived over UDP.
    UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
    InetAddress inet = protocolOptions.getRemoteAddress();
    out.info("[McDataTrapFilter-processMcDataSwitchTrap] TRAP received from Agent/IP :: "+inet);
        
    try
    {
      // The field is not cleared first, so if this lookup throws, the instance from an earlier
      // trap stays in use.
      tapi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
    }
    catch(Exception e){e.printStackTrace();}

    if(tapi == null )
    {
      out.warning("[McDataTrapFilter-processMcDataSwitchTrap] TopoAPI is NULL. Returning the PDU without processing.");
      return pdu;
    }

    try
    {
      source = inet.getHostName();
    }
    catch(Exception e){e.printStackTrace();}
    
    if(source == null)
    {
      out.warning("[McDataTrapFilter-processMcDataSwitchTrap] Returning PDU witout processing. SOURCE is NULL]");  
      return pdu;
    }

    // Only traps from a device discovered under the resolved host name are converted.
    Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
    if(deviceId == null)
    {
      out.warning("[McDataTrapFilter-processMcDataSwitchTrap] Device is not discovered. Returning PDU withotu processing"); 
      return pdu;
    }

    // Clears the previous trap's outputs so that the message == null test below reflects this trap
    // only. Specific types other than 1 to 4 leave message null.
    entity = source;
    message = null;
    severity = 0;

    if(specificType == 1)
    {
      processPortSCNTrap(varBindVector);
    }
    else if(specificType == 2)
    {
      processSpecificType2(varBindVector);
    }
    else if(specificType == 3)
    {
      processSpecificType3(varBindVector);
    }
    else if(specificType == 4)
    {
      processThresholdAlertTrap(varBindVector);
    }
    if(message == null)
    {
      return pdu;
    }
    // The int severity becomes a string here, for example 2 becomes "2".
    return generateFaultEvent(source,entity,category,severity+"",message);
  }
 
  private void processPortSCNTrap(Vector varBindVector)
  {
    out.finest("[McDataTrapFilter-processPortSCNTrap] method called");

    String portOperStatus = null;
    String portIndex = null;
    String portType = null;

    boolean managed = true;

    portType = "FC PORT";
    
    for(int i=0;i<varBindVector.size();i++)
    {
      SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
      SnmpOID snmpOID = varbind.getObjectID();
      String oid  = snmpOID.toString().trim();
      if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.2.3.1.1.3") || oid.startsWith(".1.3.6.1.4.1.289.2.1.1.1.3.1.1.3"))
      {
	portOperStatus = varbind.getVariable().toString().trim();
	portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
        // Reducing the index before source is extended matters, because getReducedPortIndex looks
        // up the managed object named by source, which must still be the switch name.
        portIndex = getReducedPortIndex(portIndex);
	// For switch "sw1", port index 5 on a zero-based switch, source becomes "sw1_PORT4". If
	// several varbinds match, the suffixes stack up.
	source = source+"_PORT"+portIndex;
      }
      else if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.3.3.3.1.4"))
      {
	portOperStatus = varbind.getVariable().toString().trim();
	portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
        portIndex = getReducedPortIndex(portIndex);
	// B ports are only reported. They skip the port status update and the availability change in
	// handlePortOperStatusChange.
	managed = false;
	portType = "B_PORT";
	source = source +"_B_PORT"+portIndex;
      }
    }
    
    // If no varbind matched, a null status is passed on to the status mapping.
    handlePortOperStatusChange(source,portType,portOperStatus,managed);
  }
 
  private void processSpecificType2(Vector varBindVector)
  {
    out.finest("[McDataTrapFilter-processSpecificType2] method called");

    String fruStatus = null;
    String portOperStatus = null;
    String switchName = source;
    String portIndex = null;
    
    for(int i=0;i<varBindVector.size();i++)
    {
      SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
      SnmpOID snmpOID = varbind.getObjectID();
      String oid  = snmpOID.toString().trim();
      
      if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.2.2.1.1.3"))
      {
	fruStatus = varbind.getVariable().toString().trim();
	severity = McDataUtil.getSeverityFromFRUStatus(fruStatus);
	fruStatus = McDataUtil.getFRUStatus(fruStatus);
        
        // The prefix has 15 components, so indexes 15 and 16 are the first two table indexes after
        // it. The OID needs at least 17 components.
        int oidVal[] = snmpOID.toIntArray();
        
        String fruCode = McDataUtil.getEF6000FRUCode(oidVal[15]);
        int fruPosition = oidVal[16];
         
        message = "FC SWITCH FRU STATUS : "+fruStatus+", FRU CODE : "+fruCode+", FRU POSITION : "+fruPosition;
	entity  = source+"_FRU_STATE";
      }
      else if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.1.2.1.1.3"))
      {
	fruStatus = varbind.getVariable().toString().trim();
	severity = McDataUtil.getSeverityFromFRUStatus(fruStatus);
	fruStatus = McDataUtil.getFRUStatus(fruStatus);
	
        int oidVal[] = snmpOID.toIntArray();
        
        String fruCode = McDataUtil.getED5000FRUCode(oidVal[15]);
        int fruPosition = oidVal[16];
         
        message = "FC SWITCH FRU STATUS : "+fruStatus+", FRU CODE : "+fruCode+", FRU POSITION : "+fruPosition;
	entity  = source+"_FRU_STATE";
      }
      else if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.3.3.4.1.4"))
      {
	portOperStatus = varbind.getVariable().toString().trim();

	portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
	// Resetting to the switch name lets getReducedPortIndex find the switch object even after an
	// earlier varbind in this loop extended source.
	source = switchName;
        portIndex = getReducedPortIndex(portIndex);
	source = switchName+"_PORT"+portIndex;

	// The handler runs once per matching varbind, so several ports can be updated from one trap,
	// but the event carries only the last port's message and entity.
	handlePortOperStatusChange(source,"H_PORT",portOperStatus,true);
      }
    }
  }
  
  private void processSpecificType3(Vector varBindVector)
  {
    out.finest("[McDataTrapFilter-processSpecificType3] method called");

    String attachedWWN = null;
    String compStatus = null;
    String portIndex = null;
    for(int i=0;i<varBindVector.size();i++)
    {
      SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
      SnmpOID snmpOID = varbind.getObjectID();
      String oid  = snmpOID.toString().trim();
      
      if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.2.4.1.1.4"))
      {
      	attachedWWN = SnmpUtil.getWwnString(varbind.getVariable()); 
	portIndex = oid.substring(oid.lastIndexOf(".")+1).trim();
        portIndex = getReducedPortIndex(portIndex);
	// The index comes from the last OID component, unlike the threshold trap, which reads it from
	// a varbind value.
	source = source+"_PORT"+portIndex;
	severity = 2;	 // ALARM SEVERITY FOR PORT BINDING
	message = "PORT BINDING VIOLATION. ATTACHED WWN : "+attachedWWN;
	entity = source;
        
      }
      else if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.3.2.1.1.3"))
      {
	compStatus = varbind.getVariable().toString().trim();
	severity = McDataUtil.getSeverityFromComponentStatus(compStatus);
	compStatus = McDataUtil.getComponentStatus(compStatus);
	
        
        // As with the FRU status, positions 15 and 16 follow the 15-component prefix.
        int oidVal[] = snmpOID.toIntArray();
        
        String compCode = McDataUtil.getES1000COMPCode(oidVal[15]);
        int compPosition = oidVal[16];
	 
        message = "FC SWITCH COMPONENT STATUS : "+compStatus+", COMPONENT CODE : "+compCode+", COMPONENT POSITION : "+compPosition;
	
	entity  = source+"_COMP_STATE";
      }
    }
  }

  private void processThresholdAlertTrap(Vector varBindVector)
  {
    out.finest("[McDataTrapFilter-processThresholdAlertTrap] method called");
    
    String portIndex = null;
    String thIndex  = null;
    
    for(int i=0;i<varBindVector.size();i++)
    {
      SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
      SnmpOID snmpOID = varbind.getObjectID();
      String oid  = snmpOID.toString().trim();
      
      if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.2.3.1.1.1"))
      {
	// The port number is carried in the varbind value here, not in the OID suffix.
	portIndex = varbind.getVariable().toString().trim();
        portIndex = getReducedPortIndex(portIndex);
      }
      else if(oid.startsWith(".1.3.6.1.4.1.289.2.1.1.2.6.1.1.1"))
      {
	thIndex = varbind.getVariable().toString().trim();
      }
    }
    
    // If no port varbind arrived, portIndex is still null and the name ends in "_PORTnull".
    source = source+"_PORT"+portIndex;
    severity = 2;    // ALARM SEVERITY FOR THRESHOLD
    message = "A THRESHOLD ALERT OCCURED. THRESHOLD INDEX : "+thIndex;
    entity = source+"_THRESHOLD";
  }
  
  /**
   * Maps the raw status to a severity and a display string and sets the message and entity. Only
   * managed ports also update the database and availability.
   */
  private void handlePortOperStatusChange(String portMOName, String portType, String operStatus, boolean managed)
  {
    severity = McDataUtil.getPortSeverityFromStatus(operStatus);
    operStatus = McDataUtil.getPortOperStatus(operStatus);
    message = portType+" OPERATIONAL STATUS : "+operStatus;
    entity  = portMOName+"_STATE";
        
    if(managed)
    {
      Long deviceId = SANDBUtil.getDeviceIdFromMOName(portMOName);
      if(deviceId != null)
      {
        McDataUtil.updatePortStatusFields(deviceId,operStatus,null,null);
      }
      // The comparison uses the mapped status string. Any status other than OFFLINE or FAULTY
      // marks the object available.
      if(!operStatus.equalsIgnoreCase("OFFLINE") && !operStatus.equalsIgnoreCase("FAULTY"))
      {
	// At both call sites source already equals portMOName, so availability is set for the port
	// object.
	SANAvailabilityAPI.getInstance().setAvailable(source,true);
      }
      else
      {
	SANAvailabilityAPI.getInstance().setAvailable(source,false);
      }
      
    }
    
  }
  
  /**
   * The parameters shadow the fields of the same names, so only the arguments are used here.
   */
  private Object generateFaultEvent(String source,String entity,String category,String severity,String message)
  {
    out.finest("[McDataTrapFilter-generateFaultEvent]  ENTITY:"+entity+"  SEVERITY:"+severity);
    InputEvent faultEvent = new InputEvent();
    Properties eventProp = new Properties();
    eventProp.put("entity",entity); 
    eventProp.put("source",source);
    eventProp.put("severity",severity);
    eventProp.put("category",category);
    eventProp.put("text",message);
    // The event time is the moment of conversion in epoch milliseconds, not the time carried in
    // the trap.
    eventProp.put("time",System.currentTimeMillis()+"");
    faultEvent.setProperties(eventProp);
    
    return faultEvent;
  } 

  /**
   * Shifts a port index down by one when the switch object named by source has the user property
   * portIndexStartZero set to "true". For example, "12" becomes "11".
   */
  private String getReducedPortIndex(String portIndex)
  {
    String portIndexStartZero = null;
    try {

      ManagedObject switchMO = tapi.getByName(source);
      portIndexStartZero      = switchMO.getUserProperty("portIndexStartZero");

    } catch (Exception e)
    {
      // If the lookup fails, the property stays null and the index is returned unshifted.
      out.warning("[McDataTrapFilter-processMcDataSwitchTrap] Exception while trying to get ManagedObject for source " + source+ " " +e.getMessage());
    }

    int pIndex = -1;
    // A non-numeric index leaves pIndex at -1 and is returned unchanged. The literal "-1" is also
    // left unchanged.
    try{pIndex = Integer.parseInt(portIndex);}catch(NumberFormatException nfe){}
    if(pIndex != -1)
    {
       // switches numbering ports from zero are shifted down by one
       if(( portIndexStartZero != null ) && (portIndexStartZero.equals("true")))
        {
          pIndex--;
        }
       portIndex = pIndex + "";
    }
    return portIndex;
  }
}
