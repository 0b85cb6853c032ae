/*
 * Turns SNMP traps from a storage array into fault events, or hands the original PDU back when a
 * trap can't be tied to a known device. applyTrapFilter logs the trap and resolves the sender's
 * host name, and only then passes the PDU to processVarbinds. processVarbinds gathers the varbind
 * values by column OID and reads each alert field with a fallback. It builds a message, maps two
 * numeric fields to a severity through getSeverity(int,int), and looks up the managed object by
 * array serial number. An InputEvent is built by generateFaultEvent only when that object is
 * found; the static logger is the only shared state.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * applyTrapFilter returns either a new InputEvent or the same SnmpPDU it was given, so callers
 * must handle both types.
 */
public class ThreePARTrapFilter implements TrapFilter {

    /**
     * One static logger serves all instances; each message carries a bracketed class-and-method
     * tag so entries can be traced per method.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.fault.ThreePARTrapFilter");

    /**
     * Every lookup step is wrapped on its own, so one failure is logged and later steps run with
     * null or -1 fallbacks instead of aborting the filter.
     */
    public Object applyTrapFilter(SnmpPDU pdu) {
        try{
            // printVarbinds catches its own exceptions, so this outer catch only adds a guard
            // around the string concatenation.
            out.info("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Debug Varbind ::"+printVarbinds(pdu));
        }catch (Exception e) {
            out.warning("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Exception while printing the PDU Varbinds. Message = "+e.getMessage());
            e.printStackTrace();
        }
        
        // The -1 fallback only shows up in the log; neither trapType nor specificType affects what
        // the method returns.
        int trapType=-1;
        try{
            trapType=pdu.getTrapType();
        }catch (Exception e) {
            out.warning("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Exception while fetching the Trap Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        out.info("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Trap Type = "+trapType);
        
        int specificType=-1;
        try{
            specificType=pdu.getSpecificType();
        }catch (Exception e) {
            out.warning("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Exception while fetching the Specific Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        out.info("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Specific Type = "+specificType);
        
        String source = null;
        UDPProtocolOptions protocolOptions = null;
        try{
            // The cast throws ClassCastException for non-UDP options; that is caught,
            // protocolOptions stays null, and the next step then fails too.
            protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
        }catch (Exception e) {
            out.warning("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Exception while getting the UDPProtocolOptions. Message = "+e.getMessage());
            e.printStackTrace();
        }
        InetAddress inet = null;
        try{
            // With protocolOptions null this throws NullPointerException, which is caught and
            // leaves inet null.
            inet = protocolOptions.getRemoteAddress();
        }catch (Exception e) {
            out.warning("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Exception while fetching the Remote Address. Message = "+e.getMessage());
            e.printStackTrace();
        }
        try{
        // A null inet makes this throw, and the catch returns the PDU unchanged, so any failure to
        // find the sender ends processing here.
        source = inet.getHostName();
        }catch(Exception ex)
        {
          out.warning("["+"ThreePARTrapFilter-applyTrapFilter "+"]"+" Exception while finding host name for inet = "+inet+". Message = "+ex.getMessage());
          ex.printStackTrace();
          return pdu;
        }
        out.info("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Trap Source = "+source);
        // The resolved host name only gates processing; it is not passed on, and the event source
        // is taken from the managed object name instead.
        if (source != null) {
            Object event = processVarbinds(pdu);
            return event;
        } else {
            out.warning("["+" ThreePARTrapFilter - applyTrapFilter "+"]"+" Source is null. Hence returning the PDU without processing.");
        }
        return pdu;
    }

    /**
     * Every value is stored as a String in a Properties object, which is a Hashtable and rejects
     * null values, so all arguments must be non-null. The time stamp is when the event is built,
     * not the time reported inside the trap.
     */
    private Object generateFaultEvent(String source, String entity, String category, int severity, String message) {
        out.info("["+" ThreePARTrapFilter - generateFaultEvent "+"]"+" Source = "+source+" :: Entity = "+entity+" :: Category = "+category+" :: Severity = "+severity+" :: Message = "+message);

        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties();
        eventProp.put("entity", entity);
        eventProp.put("source", source);
        eventProp.put("severity", severity + "");
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time", System.currentTimeMillis() + "");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }

    /**
     * Returns the original PDU when TopoAPI can't be obtained or no managed object matches the
     * serial number, and otherwise returns an InputEvent in category "RAID".
     */
    public Object processVarbinds(SnmpPDU pdu) {
        // Stays 6 only if getSeverity throws; otherwise it is replaced by the mapped value.
        int severity = 6;
        boolean errorCodeProcessed = false;
        TopoAPI api=null;
        try{
            api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        }catch(Exception e) {
            out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while getting the TopoAPI object. Message = "+e.getMessage());
            e.printStackTrace();
        }
        if (api != null) {
            String message = null;
            StringBuffer messageBuffer = new StringBuffer("");
            // Keyed by OID string, so two varbinds that map to the same column overwrite each
            // other and the later one wins.
            Properties trapProps = new Properties();
            if(pdu!=null){
                Vector varBindVec=null;
                try{
                    varBindVec= pdu.getVariableBindings();
                }catch (Exception e) {
                    out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching the Variable Bindings from PDU. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                if(varBindVec!=null){
                  for (int i = 0; i < varBindVec.size(); i++) {
                    SnmpVarBind varbind=null;
                    try{
                         varbind = (SnmpVarBind) varBindVec.elementAt(i);
                    }catch (Exception e) {
                        out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching the Variable Bind. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    if(varbind!=null){
                        SnmpOID snmpOID=null;
                        try{
                            snmpOID = varbind.getObjectID();
                        }catch (Exception e) {
                            out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching the Trap OID. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        if(snmpOID!=null){
                            // The OID text is compared with the prefixes below; OIDs outside this
                            // subtree keep their full text as the key and are never read later.
                            String oid=snmpOID.toString().trim();
                            String value=varbind.getVariable().toString().trim();
                            
                            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" OID = "+oid);
                            // Strip the instance suffix so each value is stored under its column OID
                            if(oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.2")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.2";
                            }else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.3")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.3";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.4")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.4";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.5")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.5";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.6")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.6";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.7")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.7";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.8")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.8";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.9")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.9";
                            }
                            else if( oid.startsWith(".1.3.6.1.4.1.12925.1.7.1.10")){
                                oid=".1.3.6.1.4.1.12925.1.7.1.10";
                            }
                            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Value = "+value);
                            // Example: a varbind at column .5 with instance suffix ".1" is stored
                            // under ".1.3.6.1.4.1.12925.1.7.1.5".
                            trapProps.setProperty(oid,value);
                        }else{
                            out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Trap OID is null");
                        }
                    }else{
                        out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Varbind is null");
                    }
                  }
                }else{
                    out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" varBindVec is null");
                }
            }else{
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" PDU is null");
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Trap Properties = "+trapProps);
            
            // The fallback "5" is used when column .2 is absent; a value that isn't a number
            // throws, and the variable keeps its initial 5. Either way getSeverity then maps trap
            // severity 5 to 6.
            int trapSeverity = 5;
            try{
                trapSeverity = Integer.parseInt(trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.2","5"));
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Trap Severity from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Trap Severity = "+trapSeverity);
            
            // Each getProperty fallback fills a field the trap didn't send, so the message parts
            // below are only left out when the trap sent a blank value.
            String component="Unknown";
            try{
                component = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.5","Unknown");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching the Component from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Component = "+component);
            
            String alertDetail= "Not Available";
            try{
                alertDetail = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.6","Not Available");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching the alert detail from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Alert Detail = "+alertDetail);
            
            String uniqueId= "Not Available";
            try{
                uniqueId = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.7","Not Available");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Unique Alert Id from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Unique Alert Id = "+uniqueId);
            
            String time="Not Available";
            try{
                time = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.3","Not Available");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Unique Alert Id from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" time = "+time);
                        
            String messageCode="Not Available";
            try{
                messageCode = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.8","Not Available");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Message Code from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Message Code = "+messageCode);
            
            String nodeId="Not Available";
            try{
                nodeId = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.4","Not Available");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Node Id from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Node Id = "+nodeId);
            
            String arraySerialNumber="Not Available";
            try{
                arraySerialNumber = trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.10","Not Available");
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Array Serial Number from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Array Serial Number = "+arraySerialNumber);
            
            // Defaults to 5 like trapSeverity. For trap severities 0 to 4, getSeverity maps alert
            // state 5 to 5.
            int alertState=5;
            try{
                alertState = Integer.parseInt(trapProps.getProperty(".1.3.6.1.4.1.12925.1.7.1.9","5"));
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching Alert State from Props. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Alert State = "+alertState);
            
            // Parts are joined with no space between them. Example: code "1234" and id "77" with
            // nothing else sent gives "Message Code - 1234.Unique ID - 77.Node - Not
            // Available.Component - Unknown.Occurred at - Not Available.Detail - Not Available.".
            if(messageCode!=null&&!messageCode.trim().equals("")){
              messageBuffer.append("Message Code - ");
              messageBuffer.append(messageCode);
              messageBuffer.append(".");
            }
            if(uniqueId!=null&&!uniqueId.trim().equals("")){
              messageBuffer.append("Unique ID - ");
              messageBuffer.append(uniqueId);
              messageBuffer.append(".");
            }
            if(nodeId!=null&&!nodeId.trim().equals("")){
              messageBuffer.append("Node - ");
              messageBuffer.append(nodeId);
              messageBuffer.append(".");
            }
            if(component!=null&&!component.trim().equals("")){
              messageBuffer.append("Component - ");
              messageBuffer.append(component);
              messageBuffer.append(".");
            }
            if(time!=null&&!time.trim().equals("")){
              messageBuffer.append("Occurred at - ");
              messageBuffer.append(time);
              messageBuffer.append(".");
            }
            if(alertDetail!=null&&!alertDetail.trim().equals("")){
              messageBuffer.append("Detail - ");
              messageBuffer.append(alertDetail);
              messageBuffer.append(".");
            }
            
            try{
                // Must run after trapSeverity and alertState are parsed, since both feed the
                // mapping.
                severity = getSeverity(trapSeverity,alertState);
            }catch(Exception e){
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while finding the Severity for Trap Severity = "+trapSeverity+". Current State = "+alertState);
                e.printStackTrace();
            }
            
            ManagedObject mObj=null;
            String moName = null;
            try{
                try{
                    // The managed object is found by matching the serial number against the
                    // "ARRAY_SERIAL_NUMBER" user property. When the trap lacks column .10, the
                    // lookup uses "Not Available" as the serial number.
                    moName = SANUtil.getMONameForUserProperty("ARRAY_SERIAL_NUMBER", arraySerialNumber);
                }catch (Exception e) {
                    out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while fetching the MO Name for array serial number. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Serial Number = "+arraySerialNumber+". MO Name = "+moName);
                if(moName!=null){
                    // getByName runs only with a non-null name; mObj stays null when nothing
                    // matches, which later sends the PDU back unprocessed.
                    mObj = api.getByName(moName);
                }else{
                    out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" MO Name is null");
                }
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while retrieving the ManagedObject for Serial Number = "+arraySerialNumber);
                e.printStackTrace();
            }
            out.info("["+" SVCTrapFilter - processVarbinds "+"]"+" ManagedObject = "+mObj);
            
            // Example: serial "S1", node "0", component "disk" gives entity
            // "S1_NODE_0_COMPONENT_disk"; string concatenation prints nulls as "null", so the
            // fallback set just above is the value used only if the build step throws.
            String entity=arraySerialNumber;
            try{
                entity=arraySerialNumber+"_NODE_"+nodeId+"_COMPONENT_"+component;
            }catch (Exception e) {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" Exception while contsructing the Entity. Array Serial Number = "+arraySerialNumber+". Node Id = "+nodeId+". Component = "+component+". Message = "+e.getMessage());
                e.printStackTrace();
            }
            

            if (mObj != null) {
                // The managed object name, not the trap sender's host name, becomes the event
                // source, so events land on the device found by serial number.
                return generateFaultEvent(moName,entity,"RAID",severity,messageBuffer.toString());
            } else {
                out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" ManagedObject is null");
                return pdu;
            }

        }
        // Reached only when TopoAPI couldn't be obtained; without it no device lookup is possible.
        out.warning("["+" ThreePARTrapFilter - processVarbinds "+"]"+" TopoAPI is null");
        return pdu;
    }

    // Maps the trap's severity and alert state to an NMS severity value
    public int getSeverity(int trapSeverity,int alertState) throws Exception {
        // 6 is the result for any pair not matched below, such as a trap severity above 6 or an
        // alert state above 5 with trap severity 0 to 4.
        int severity = 6;
        
        // For trap severities 0 to 4, alert states 0 and 1 map to a severity that depends on the
        // trap severity (0 and 1 give 1, 2 gives 2, 3 gives 3, 4 gives 4). Alert states 2, 3, 4
        // and 5 give 6, 5, 4 and 5 whatever the trap severity is.
        if(trapSeverity==0&&alertState==0){
            severity=1;
        }else if(trapSeverity==0&&alertState==1){
            severity=1;
        }else if(trapSeverity==0&&alertState==2){
            severity=6;
        }else if(trapSeverity==0&&alertState==3){
            severity=5;
        }else if(trapSeverity==0&&alertState==4){
            severity=4;
        }else if(trapSeverity==0&&alertState==5){
            severity=5;
        }
        
        else if(trapSeverity==1&&alertState==0){
            severity=1;
        }else if(trapSeverity==1&&alertState==1){
            severity=1;
        }else if(trapSeverity==1&&alertState==2){
            severity=6;
        }else if(trapSeverity==1&&alertState==3){
            severity=5;
        }else if(trapSeverity==1&&alertState==4){
            severity=4;
        }else if(trapSeverity==1&&alertState==5){
            severity=5;
        }
        
        else if(trapSeverity==2&&alertState==0){
            severity=2;
        }else if(trapSeverity==2&&alertState==1){
            severity=2;
        }else if(trapSeverity==2&&alertState==2){
            severity=6;
        }else if(trapSeverity==2&&alertState==3){
            severity=5;
        }else if(trapSeverity==2&&alertState==4){
            severity=4;
        }else if(trapSeverity==2&&alertState==5){
            severity=5;
        }
        
        else if(trapSeverity==3&&alertState==0){
            severity=3;
        }else if(trapSeverity==3&&alertState==1){
            severity=3;
        }else if(trapSeverity==3&&alertState==2){
            severity=6;
        }else if(trapSeverity==3&&alertState==3){
            severity=5;
        }else if(trapSeverity==3&&alertState==4){
            severity=4;
        }else if(trapSeverity==3&&alertState==5){
            severity=5;
        }
        
        else if(trapSeverity==4&&alertState==0){
            severity=4;
        }else if(trapSeverity==4&&alertState==1){
            severity=4;
        }else if(trapSeverity==4&&alertState==2){
            severity=6;
        }else if(trapSeverity==4&&alertState==3){
            severity=5;
        }else if(trapSeverity==4&&alertState==4){
            severity=4;
        }else if(trapSeverity==4&&alertState==5){
            severity=5;
        }
        
        else if(trapSeverity==5){
            severity=6;
        }else if(trapSeverity==6){
            severity=6;
        }
        
        return severity;
    }

    /**
     * Builds one log line of all varbinds, each followed by "; ", so two varbinds give "a; b; "
     * with a trailing separator. Errors are caught inside, so a failure returns what was built so
     * far, and a null PDU returns the empty string.
     */
    public String printVarbinds(SnmpPDU pdu) throws Exception {
      String message="";
      try{  
        if(pdu!=null){
          Vector varbindVec = pdu.getVariableBindings();
            // The count comes from the vector but each element is fetched by index from the PDU,
            // so both must describe the same bindings.
            for (int i = 0; i < varbindVec.size(); i++) {
              SnmpVarBind varbind = pdu.getVariableBinding(i);
                if(varbind!=null){
                  message=message+varbind.toString()+"; ";
                }else{
                  out.warning("["+" ThreePARTrapFilter - printVarbinds "+"]"+" VarBind is null");
                }
            }
        }else{
          out.warning("["+" ThreePARTrapFilter - printVarbinds "+"]"+" SNMP PDU is null");
        }
      }catch(Exception e){
        out.warning("["+" ThreePARTrapFilter - printVarbinds "+"]"+" Exception while printing the varbinds. Message = "+e.getMessage());
        e.printStackTrace();
      }
      return message;
}

    /**
     * Reads a leading number ahead of the first "-". Example: "3 - disk failed" gives substring "3
     * ", which is trimmed and parsed to 3. A message with no "-" makes indexOf return -1,
     * substring throws, and the catch returns 6, as it does for null input.
     */
    public int getSeverity(String message) throws Exception{
        int severity=6;
        try{
            if(message!=null){
               severity=Integer.parseInt(message.substring(0,message.indexOf("-")).trim());
            }
        }catch(Exception e){
            out.warning("["+" ThreePARTrapFilter - printVarbinds "+"]"+" Exception while fetching the Severity for Event Message = "+message+". Message = "+e.getMessage());
            e.printStackTrace();
        }
        return severity;
    }
}
