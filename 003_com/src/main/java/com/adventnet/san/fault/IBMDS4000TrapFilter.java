/*
 * Converts traps from a storage array into fault events. The sender's host name is resolved, and
 * the topology API finds the managed object with that name. Its parent key becomes the event
 * source and must map to a device id. Only traps whose enterprise contains the given prefix and
 * whose specific type is 1 become an InputEvent, through processStorageArrayCritical and then
 * generateFaultEvent. Every other case returns the PDU unchanged, so it passes through unfiltered.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class IBMDS4000TrapFilter implements TrapFilter {
    static Logger out= Logger.getLogger("com.adventnet.san.fault.IBMDS4000TrapFilter"); 
   
    /**
     * @param pdu-the trap 
     * @return  Object-returns the pdu unchanged if the trap is not processed, otherwise the result of generateFaultEvent()
     */
    public Object applyTrapFilter(SnmpPDU pdu) {
        // Stays null if the host name or topology lookup fails, which sends the trap down the else
        // branch and returns it untouched.
        String source = null;
        String moName = null;

        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu
                .getProtocolOptions();

        InetAddress inet = protocolOptions.getRemoteAddress();
        // A failure here is only printed; processing continues with moName still null.
        try {
            moName = inet.getHostName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TopoAPI api;
        try {
            api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            // The source is the parent key of the object named after the host, not the host
            // itself; if getByName returns null, getParentKey throws NullPointerException, which
            // this catch absorbs.
            source = api.getByName(moName).getParentKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((source != null) && !(source.equals(""))) {
       
          // The device id serves only as a gate: a source with no id is skipped.
          Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
            if (deviceId == null) {
                out.warning("[IBMDS4000TrapFilter-applyTrapFilter] Trap from "+source+" returned without processing");
                return pdu;
            }

           
            int specificType = pdu.getSpecificType();
            out.finest("[IBMDS4000TrapFilter-applyTrapFilter] Trap Received , Specific Type ::"+specificType);
            // This is a substring test, so an enterprise OID that merely contains the prefix also
            // matches.
            if (pdu.getEnterprise().toString().indexOf(".1.3.6.1.4.1.1123.4.300") != -1) {
                out.finest("[IBMDS4000TrapFilter-applyTrapFilter] Specific Type :" + pdu.getSpecificType());

                // Specific type 1 is the only one turned into an event; other types under this
                // enterprise return the PDU.
                if (specificType == 1) {
                    return processStorageArrayCritical(pdu, source);
                }

                return pdu;

            }

            return pdu;
        } else {
            out.warning("[IBMDS4000TrapFilter-applyTrapFilter] Trap received from agent :: "+inet+" Returning withou processing. SOURCE is NULL/EMPTY");
            return pdu;// Couldn't resolve MOname

        }
    }

    private Object processStorageArrayCritical(SnmpPDU pdu, String source) {
        out.fine("[IBMDS4000TrapFilter-processStorageArrayCritical] Source : " + source + " VarBindings :" + pdu.getVariableBindings());

        int severity = -1;
        String message = "";
        Vector varbindVec = pdu.getVariableBindings();
        // collect the known varbind fields into the message
		for (int i = 0; i < varbindVec.size(); i++) {
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			String value = varbind.getVariable().toString();
			if (oid.startsWith(".1.3.6.1.4.1.1123.4.300.1.1.4")) {
				message = message + "Error Code :: " + value + ",";
			}else if (oid.startsWith(".1.3.6.1.4.1.1123.4.300.1.1.6")) {
				message = message + "Description :: " + value + ",";
			}else if (oid.startsWith(".1.3.6.1.4.1.1123.4.300.1.1.7")) {
				message = message + " Component Type ::" + value + ",";
			}else if (oid.startsWith(".1.3.6.1.4.1.1123.4.300.1.1.8")) {
				message = message + " Component Location ::" + value + ",";
			}else if (oid.startsWith(".1.3.6.1.4.1.1123.4.300.1.1.5")) {
				message = message + " Event Time ::" + value + ",";
			}
			
		}
        // Category and severity are fixed here, so every event from this filter carries category
        // RAID and severity 1 regardless of the varbind contents.
        return generateFaultEvent(source, "RAID", 1, message);

    }

    /**
     * Both entity and source are set to the same parent key. The time is the filter's clock when
     * it processes the trap, not a time taken from the trap.
     */
    private Object generateFaultEvent(String source, String category, int severity, String message) {
        out.fine("[IBMDS4000TrapFilter-generateFaultEvent] SEVERITY:" + severity+" Source : " + source+" Message : "+message);
        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties();
        eventProp.put("entity", source);
        eventProp.put("source", source);
        eventProp.put("severity", severity + "");
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time", System.currentTimeMillis() + "");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }

}
