/*
 * Maps traps from a tape library to fault events by specific type. The sender's host name is used
 * directly as the managed object name and must map to a device id before anything else happens.
 * Types 2, 3 and 5 to 9 get a fixed severity and message. Types 1 and 4 read a numeric code from
 * the varbinds through processVarBinds, trying each OID from an IBMTS3200Util array, and map that
 * code to a severity. An event is built only when a severity was assigned; otherwise the PDU is
 * returned unchanged.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.IBMTS3200Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class will catches traps sent from IBMTS3200 and set different severites
 * for traps and if needed processing can be done on the Varbinds to be set as
 * messages. The generated event has the properties entity, source, severity,
 * category, text and time in it.
 * 
 */
public class IBMTS3200TrapFilter implements TrapFilter {

    /**
     * The logger uses the shared package-level name rather than the class name.
     */
    private static Logger out = Logger
            .getLogger("com.adventnet.san");

    public Object applyTrapFilter(SnmpPDU pdu) {

        out.info("[IBMTS3200TrapFilter called.");
        

        String source = null;

        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();

        InetAddress inet = protocolOptions.getRemoteAddress();

        // Unlike the other paths, a host name lookup failure returns the PDU at once.
        try {
            source = inet.getHostName();// sandb moname
        } catch (Exception e) {
            out.warning("[IBMTS3200TrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning"+inet+": "+e.getMessage());
            e.printStackTrace();
            return pdu;
        }
        if ((source != null) && !(source.equals(""))) {

            // A null device id means the host is not known by that name, so the trap passes
            // through.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
            if (deviceId == null) {
                out.warning("[IBMTS3200TrapFilter-applyTrapFilter] IBMTS3200 Trap from "+source+" returned without processing : device_id null");
                return pdu;
            }

            String category = "TapeLibrary";
            // Entity and source are the same host name for every event from this filter.
            String entity = source;
            String message = "";
            String trapInfo = "";

            // The value -1 marks that no severity was assigned. It survives for unknown specific
            // types, for unmapped codes in cases 1 and 4, and when parsing throws, and the trap is
            // then returned as-is.
            int severity = -1;
           
            int specificType = pdu.getSpecificType();
            out.info("specificType :: "+specificType);
            // There is no default branch; any specific type outside 1 to 9 leaves severity at -1.
            switch (specificType) {
                case 1: {
                    Vector vector = pdu.getVariableBindings();
                    String[] libraryStateOid = IBMTS3200Util.IBM_GLOBAL_STATUS_OID;
                    int libraryStateResponse = 0;
                    try {
                        // Candidate OIDs are tried in array order and the first non-zero code
                        // wins, because processVarBinds returns 0 when an OID is absent.
                        for (int i = 0; i < libraryStateOid.length; i++) {

                            libraryStateResponse = processVarBinds(vector, libraryStateOid[i]);
                            if(libraryStateResponse != 0){
                                break;
                            }

                        }
                        // The codes map as follows: 1 and 2 give 6, 3 gives 5, 4 gives 4, and 5
                        // and 6 give 1. Any other code, including 0 when no OID matched, keeps -1,
                        // so the message set below is discarded.
                        switch(libraryStateResponse){
                            case 1: {
                                severity = 6;
                                break;
                            }
                            case 2: {
                                severity = 6;
                                break;
                            }
                            case 3: {
                                severity = 5;
                                break;
                            }
                            case 4: {
                                severity = 4;
                                break;
                            }
                            case 5: {
                                severity = 1;
                                break;
                            }
                            case 6: {
                                severity = 1;
                                break;
                            }
                            default:{
                                break;
                            }    
                        }
                        message = "Library status has changed.";

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    severity = 6;
                    message = "Library door has been opened.";
                    break;
                }
                case 3: {
                    severity = 6;
                    message = "Mail Slot has been accessed.";
                    break;
                }
                case 4: {
                    Vector vector = pdu.getVariableBindings();
                    String[] faultSeverityOid = IBMTS3200Util.IBM_FAULTSEVERITY_OID;
                    int faultSeverityResponse = 0;
                    try {
                        for (int i = 0; i < faultSeverityOid.length; i++) {
                            faultSeverityResponse = processVarBinds(vector, faultSeverityOid[i]);
                            if(faultSeverityResponse != 0){
                                break;
                            }
                        }
                        // The codes map as follows: 1 gives 6, 2 gives 3, 3 gives 2 and 4 gives 1.
                        // Any other value keeps -1 and the PDU is returned.
                        switch(faultSeverityResponse) {
                            case 1: {
                                severity = 6;  
                                break;
                            }
                            case 2: {
                                severity = 3;  
                                break;
                            }
                            case 3: {
                                severity = 2;  
                                break;
                            }
                            case 4: {
                                severity = 1;  
                                break;
                            }
                            default:{
                                break;
                            }
                        }
                        message = "The library has posted a hard fault";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    severity = 3;
                    message = "One of the library tape drives has requested a cleaning cycle to ensure continued data reliability.";
                    break;
                }
                case 6: {
                    severity = 2;
                    message = "One of the library tape drives has reported an error condition.";
                    break;   
                }
                case 7: {
                    severity = 3;
                    message = "The library has detected excessive loader retries.";
                    break;
                }
                case 8: {
                    severity = 6;
                    message = "The library has reverted to normal operation.";
                    break;  
                }
                case 9: {
                    severity = 6;
                    message = "An account password in the library has changed.";
                    break;
                }
            }
            
            // Only an assigned severity produces an InputEvent; the text message alone is not
            // enough.
            if(severity != -1){
                return generateFaultEvent(source, entity, category, severity,
                    message);
            }
            return pdu;
        } else {
            out.warning("[IBMTS3200TrapFilter-applyTrapFilter] Unable to get the host name. It returns the value :: "+source+" . So, returning the PDU");
            return pdu;
        }
    }

    /**
     * Entity and source arrive separately but are equal for every caller here; time is taken at
     * processing, not from the trap.
     */
    private Object generateFaultEvent(String source, String entity,
            String category, int severity, String message) {

        out.finest("[IBMTS3200TrapFilter-generateFaultEvent] ENTITY:" + entity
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
     * Each varbind's string form is split on colons. The part before the first colon must equal
     * oid exactly, and the part after it, trimmed, is parsed as an int. For example, "X: 3" with
     * oid X gives 3. A string with no colon throws ArrayIndexOutOfBoundsException and non-numeric
     * text throws NumberFormatException, both handled by the caller's catch. The result is 0 when
     * nothing matches.
     */
    private int processVarBinds(Vector vector, String oid) throws Exception{
        String[] varBind;
        int info = 0;
        String response;
        int vecSize = vector.size();
        for (int i = 0;i < vecSize;i++) {
            response = vector.get(i).toString();
            varBind = response.split(":");
            if(varBind[0].equals(oid)){
                response = varBind[1].trim();
                info = Integer.parseInt(response);
                break;
            }
        }
        return info;
    }
}
