/*
 * Turns every trap it sees into a RAID fault event, with no check on enterprise or specific type.
 * All varbind values are joined into the message. Severity is 3 when that text contains "alert" in
 * any case, otherwise 6. The sender's host name is the entity, and the topology API supplies the
 * parent key of the object with that name as the event source. Any exception after host
 * resolution, including a failed topology lookup, returns the PDU unchanged.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Applies Trap Filter for Infortrend Traps.
 */

public class InfortrendRaidTrapFilter implements TrapFilter {
    
    static Logger out= Logger.getLogger("com.adventnet.san.fault.InfortrendRaidTrapFilter"); 

    /**
     * Method to Filter Traps for Infortrend Traps.
     * This method determines the Agent IP, it gets the parent name of the raid MO Name and replaces the agentAddress with the parent name 
     * It sets the category as raid for all traps
     * This method finds out the severity for the received trap
     * @return  Object
     */

    public Object applyTrapFilter(SnmpPDU pdu) {
   
        String source = null;
        TopoAPI api;

        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();

        InetAddress inet = protocolOptions.getRemoteAddress();

        // If the host name cannot be resolved, the trap is returned unprocessed.
        try {
            source = inet.getHostName();
            api = null;
        } catch (Exception e) {
            out.warning("[InfortrendRaidTrapFilter-applyTrapFilter] Exception while finding host name for inet :: "+inet);
            return pdu;
        }

        try {
            api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            String message = "";

            out.finest("[InfortrendRaidTrapFilter-applyTrapFilter] Debug Varbind ::"+printVarbinds(pdu)); 
   
            // The message consists of the values only, each followed by " ; "; OIDs are left out.
            message = message + processVarbinds(pdu);
            out.finest("[InfortrendRaidTrapFilter-applyTrapFilter] Message ::"+message);
   
            // This is a fallback that takes the text between "IP" and the next comma in the
            // message, e.g. "IP abc, x" gives "abc". With no comma after it, substring gets -1 and
            // throws, and the outer catch returns the PDU.
            if(source == null){
                out.info("[InfortrendRaidTrapFilter-applyTrapFilter] Trap received from "+inet+", checking the message to get the agent IP");
                    int ipIdx = message.indexOf("IP");
                    if(ipIdx != -1){
                        int comIdx = message.indexOf(',',ipIdx);
                        String agentAddr = message.substring(ipIdx+2,comIdx).trim();
                        source = agentAddr;
                        if(source == null){
                            out.warning("[InfortrendRaidTrapFilter-applyTrapFilter] Trap received from "+agentAddr+" and returned without processing");
                            return pdu;
                        }
                    }
            }

            String category = "RAID";
            String entity = source;
            int severity = 6;
            int specificType = pdu.getSpecificType();
            out.finest("[InfortrendRaidTrapFilter-applyTrapFilter] ST::"+specificType);
            out.finest("[InfortrendRaidTrapFilter-applyTrapFilter] Debug Varbind ::"+printVarbinds(pdu)); 
            // Severity depends only on the message text; the specific type is logged but not used.
            severity = getSeverity(message);
            // If the lookup fails, or returns null and getParentKey is called on it, the catch
            // below returns the PDU.
            ManagedObject mObj = api.getByName(source);
            String parentKey = mObj.getParentKey();

            // The parent key becomes the event source, while the entity stays the host name.
            return generateFaultEvent(parentKey, entity, category, severity,
                        message);
    
        } catch (Exception e) {
            out.warning("[InfortrendRaidTrapFilter-applyTrapFilter] Trap from "+inet+" returned without processing due to Topo Exception");
            return pdu;
        }

    }

    private Object generateFaultEvent(String source, String entity, String category, int severity,
        String message) {

        out.finest("[InfortrendTrapFilter-generateFaultEvent]  ENTITY:" + entity
                + "  SEVERITY:" + severity);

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
     * Returns an empty string for a null PDU. It is public, so its " ; " separator format is what
     * getSeverity and the IP fallback search through.
     */
    public String processVarbinds(SnmpPDU pdu) {

       
        String value;
        String message = "";
        if(pdu != null){
            
            Vector varbindVec = pdu.getVariableBindings();
            
            for (int i = 0; i < varbindVec.size(); i++) { 
                SnmpVarBind varbind =pdu.getVariableBinding(i);
                value = varbind.getVariable().toString();
                message = message + value +" ; ";
            }

        }
        
        return message;
    }

    /**
     * Joins whole varbinds, OID included, skipping null entries; it is used only to build
     * finest-level log text.
     */
    public String printVarbinds(SnmpPDU pdu) {

       
       
        String message = "";
        if(pdu != null){
            
            Vector varbindVec = pdu.getVariableBindings();
            
            for (int i = 0; i < varbindVec.size(); i++) { 
                SnmpVarBind varbind =pdu.getVariableBinding(i);
                if(varbind != null){
                     message = message + varbind.toString() +"; ";
                }
               
            }

        }
        
        return message;
    }

    /**
     * The match is a case-insensitive substring, e.g. "Alert: fan" or "ALERTING" both give 3; any
     * other text gives 6.
     */
    public int getSeverity(String message){
        int severity = 6;
        if(message.toLowerCase().indexOf("alert") != -1){
            severity = 3;
        }
        return severity;
    }
}
