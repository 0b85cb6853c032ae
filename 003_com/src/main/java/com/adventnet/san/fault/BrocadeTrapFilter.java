/*
 * Turns SNMP traps from one switch enterprise into InputEvent fault objects and hands every other
 * trap back unchanged. applyTrapFilter checks the enterprise OID; processSilkWormTrap resolves the
 * sender's host name, drops traps from undiscovered devices, resets the shared fields, and picks
 * one handler by the trap's specific type. Each handler scans the varbinds by OID prefix and fills
 * in severity, message and entity; the port handler also rewrites source and updates port status
 * and availability. generateFaultEvent then packages those fields into event properties. Because
 * the per-trap state lives in instance fields, one instance must handle one trap at a time, from
 * reset through packaging.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.BrocadeUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class is used to convert the SNMP traps of SilkWorm switches whose
 * enterprise OID is .1.3.6.1.4.1.1588.2.1.1.1 into InputEvents.
 *
 */
public class BrocadeTrapFilter implements TrapFilter {
    //initiate the logger Object
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Fetched lazily on the first trap that reaches processSilkWormTrap and reused afterwards;
     * only the port handler reads it, to look up the switch's managed object.
     */
    TopoAPI tapi = null;
    /**
     * These fields carry the current trap from the handler to generateFaultEvent. Message and
     * severity are reset for each trap, and all of them are shared by every call on this instance.
     */
    private String message = null;
    private int severity = 0;
    /**
     * Overwritten with each trap's host name, then extended with a port suffix by the port
     * handler, so it can name a port rather than the switch.
     */
    private String source = null;
    private String entity = null;

    /**
     * Returns either the untouched PDU or an InputEvent, so callers must check the result's type
     * before using it.
     */
    public Object applyTrapFilter(SnmpPDU pdu) {
        Vector varBindVector = pdu.getVariableBindings();
        out.finest("[BrocadeTrapFilter-applyTrapFilter] The complete varbind : "+varBindVector);
        if (pdu.getEnterprise() != null) {
            String enterpriseOid = pdu.getEnterprise().toString();
            // Exact string comparison: a longer OID that merely starts with this value falls
            // through and the PDU is returned unprocessed.
            if (enterpriseOid.equals(".1.3.6.1.4.1.1588.2.1.1.1")) {
                return processSilkWormTrap(pdu, varBindVector);
            }
        }
        return pdu;
    }

    /**
     * @param pdu
     * @param varBindVector
     *
     * @return the <code>Object</code> used to return the processed Object after
     * the traps are received.
     */
    private Object processSilkWormTrap(SnmpPDU pdu, Vector varBindVector) {
        // Every event built here carries this same category, whatever the trap type.
        String category = "FCSwitch";
        // Specific types 1 to 6 each select one handler; any other value runs no handler, yet an
        // event is still produced with severity 0 and an empty message.
        int st = pdu.getSpecificType();
        if (tapi == null) {
         tapi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        }

        // The cast assumes the trap arrived over UDP, since the remote address is read from these
        // options.
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
        InetAddress inet = protocolOptions.getRemoteAddress();
        out.fine("[BrocadeTrapFilter-processSilkWormTrap] TRAP received from Agent/IP :: " + inet);
        try {
         // getHostName falls back to the textual IP when reverse lookup fails. The result must
         // match a managed object name for the device id lookup below to find the device.
         source = inet.getHostName();
        } catch (Exception e) {
         e.printStackTrace();
        }

        out.fine("[BrocadeTrapFilter-processSilkWormTrap] Trap received from Agent :: "+ inet +" with ST :: " + st );
        // An empty name is rejected as well as null, because neither can match a managed object
        // name.
        if(source == null || source.equalsIgnoreCase("")) {
            out.warning("[BrocadeTrapFilter-processSilkWormTrap] Unable to get the host name. It returns the value :: "+source+" . So, returning the PDU");
            return pdu;
        }

        // Traps from devices with no managed object of this name are passed back as raw PDUs
        // instead of becoming events.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
        if(deviceId == null) {
                out.warning("[BrocadeTrapFilter-processSilkWormTrap] Device is not discovered. Returning PDU without processing");
                return pdu;
        }
        // Reset before dispatch so nothing from the previous trap leaks in; entity defaults to the
        // host name until a handler replaces it.
        entity = source;
        message = "";
        severity = 0;

        if (st == 1) {
            processFaultTrap(varBindVector);
        } else if (st == 2) {
            processSensorSCNTrap(varBindVector);
        } else if (st == 3) {
            processPortSCNTrap(varBindVector);
        } else if (st == 4) {
            processEventTrap(varBindVector);
        } else if (st == 5) {
            processFabricWatchTrap(varBindVector);
        } else if (st == 6) {
            processTrackChangesTrap(varBindVector);
        }
        // Severity is passed as its decimal text, and source is read from the field, so for port
        // traps it is the rewritten port name.
        return generateFaultEvent(source, entity, category, (severity + ""), message);
    } // End processSilkWormTrap()

    /**
     * Keeps the last varbind under the diagnostics prefix. The result is tested by substring in
     * order "1", "2", "3", so the first digit found wins: a value of "1" gives severity 5 with the
     * OK message, and "2" gives severity 1 with the memory-fault message.
     */
    private void processFaultTrap(Vector varBindVector) {
        out.finest("SAN::::BrocadeTrapFilter::::processFaultTrap()::::method called");
        String diagResult = null;
        for (int i = 0; i < varBindVector.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
            SnmpOID oid = varbind.getObjectID();
            String oid_targ = oid.toString().trim();

            if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.1.20")) {
                diagResult = varbind.getVariable().toString().trim();
            }
        }

        if (diagResult.indexOf("1") != -1) {
            severity = 5;
            message = "FC SWITCH DIAGNOSTICS RESULT : OK";
        } else if (diagResult.indexOf("2") != -1) {
            severity = 1;
            message = "FC SWITCH DIAGNOSTICS RESULT : CENTRAL MEMORY FAULT";
        } else if (diagResult.indexOf("3") != -1) {
            severity = 1;
            message = "FC SWITCH DIAGNOSTICS RESULT : EMBEDDED PORT FAULT";
        }
        // The suffix separates diagnostic events from other events for the same switch.
        entity = source + "_DIAG";

    } // End processFaultTrap

    /**
     * Gathers status, value, description and unit from the sensor varbinds; a later varbind under
     * the same prefix replaces an earlier one.
     */
    private void processSensorSCNTrap(Vector varBindVector) {
        out.finest("SAN::::BrocadeTrapFilter::::processSensorSCNTrap::::method called");
        String sensorStatus = null;
        String sensorValue = null;
        String sensorInfo = null;
        String sensorUnit = null;
        for (int i = 0; i < varBindVector.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
            SnmpOID oid = varbind.getObjectID();
            String oid_targ = oid.toString().trim();
            if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.1.22.1.3")) {
                sensorStatus = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.1.22.1.4")) {
                sensorValue = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.1.22.1.5")) {
                sensorInfo = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.1.22.1.2")) {
                // The raw unit code is turned into display text by the helper before being stored.
                sensorUnit = BrocadeUtil.getSensorUnit(varbind.getVariable().toString().trim());
            }
        }

        // The message has the form "FC SWITCH <info> STATUS : <state>, SENSOR VALUE =
        // <value><unit>"; StringBuffer appends any missing part as the text "null".
        StringBuffer mssgBuff = new StringBuffer("FC SWITCH ");
        mssgBuff.append(sensorInfo);
        mssgBuff.append(" STATUS : ");
        // Status 4 maps to severity 5 (NOMINAL) and 6 to severity 6 (ABSENT); 1, 2, 3 and 5 all
        // map to 3. A status with none of these digits leaves severity 0 and no state word.
        if (sensorStatus.indexOf("1") != -1) {
            severity = 3;
            mssgBuff.append("UNKNOWN");
        } else if (sensorStatus.indexOf("2") != -1) {
            severity = 3;
            mssgBuff.append("FAULTY");
        } else if (sensorStatus.indexOf("3") != -1) {
            severity = 3;
            mssgBuff.append("BELOW-MIN");
        } else if (sensorStatus.indexOf("4") != -1) {
            severity = 5;
            mssgBuff.append("NOMINAL");
        } else if (sensorStatus.indexOf("5") != -1) {
            severity = 3;
            mssgBuff.append("ABOVE-MAX");
        } else if (sensorStatus.indexOf("6") != -1) {
            severity = 6;
            mssgBuff.append("ABSENT");
        }
        mssgBuff.append(", SENSOR VALUE = ");
        mssgBuff.append(sensorValue);
        mssgBuff.append(sensorUnit);
        message = mssgBuff.toString();

        // The sensor description forms part of the entity, so each sensor on a switch has its own
        // entity.
        entity = source + "_" + sensorInfo;

    } // End processSensorSCNTrap()

    private void processPortSCNTrap(Vector varBindVector) {
        out.finest("SAN::::BrocadeTrapFilter::::processPortSCNTrap()::::method called");
        String portIndexStartZero = null;
        try {
           // Looks up the switch by its host name before source is rewritten below. If the lookup
           // fails, the warning is logged and the property stays null, which leaves port numbers
           // unshifted.
           ManagedObject switchMO = tapi.getByName(source);
           portIndexStartZero = switchMO.getUserProperty("portIndexStartZero");
        } catch(Exception e) {
           out.warning("Exception while trying to get MO for source "+source+" "+e.getMessage());
           out.throwing("BrocadeTrapFilter", "processPortSCNTrap", e);
        }

        String portStatus = null;
        String portIndex = null;
        for (int i = 0; i < varBindVector.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
            SnmpOID oid = varbind.getObjectID();
            String oid_targ = oid.toString().trim();
            if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.4")) {
                portStatus = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.1")) {
                portIndex = varbind.getVariable().toString().trim();
            }
        }
        // Severity is derived from the raw status value before the next line replaces portStatus with
        // its text form, because both helpers expect the raw value.
        severity = BrocadeUtil.getPortSeverityFromStatus(portStatus);
        portStatus = BrocadeUtil.getPortOperStatus(portStatus);
        message = "FC PORT OPERATIONAL STATUS : " + portStatus;

        // -1 marks an index that failed to parse, including a missing one.
        int pIndex = -1;
        try {
            pIndex = (Integer.parseInt(portIndex));
        } catch (NumberFormatException nfe) {}
        if(pIndex != -1)
        {
            int dispIndex = pIndex;
            // Only the exact text "true" shifts the number down by one: an index "5" then displays
            // as "_PORT4", otherwise as "_PORT5".
            if(portIndexStartZero !=null && portIndexStartZero.equals(String.valueOf(true)))
            {
                dispIndex = pIndex-1;
            }
            source = source + "_PORT" + dispIndex;
        }
        else
        {
            // An unparsable index is used verbatim, so a missing one yields "_PORTnull".
            source = source + "_PORT" + portIndex;
        }
        entity = source + "_STATE";

        // The port's own managed object is looked up by the rewritten name; stored status fields
        // are updated only when that port has been discovered.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
        if(deviceId != null)
        {
                BrocadeUtil.updatePortStatusFields(deviceId, portStatus, null, null, null);
        }

        // The comparison ignores case; any status text other than OFFLINE or FAULTY marks the port
        // available.
        if(portStatus.equalsIgnoreCase("OFFLINE") || portStatus.equalsIgnoreCase("FAULTY"))
        {
                SANAvailabilityAPI.getInstance().setAvailable(source,false);
        }
        else
        {
                SANAvailabilityAPI.getInstance().setAvailable(source,true);
        }
    } //End processPortSCNTrap()

    /**
     * The message comes straight from the varbind text; if that varbind is absent, the empty
     * message set during reset remains.
     */
    private void processEventTrap(Vector varBindVector) {
        out.finest("SAN::::BrocadeTrapFilter::::processEventTrap()::::method called");
        String eventLevel = null;
        for (int i = 0; i < varBindVector.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
            SnmpOID oid = varbind.getObjectID();
            String oid_targ = oid.toString().trim();

            if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.8.5.1.3")) {
                eventLevel = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.8.5.1.5")) {
                message = varbind.getVariable().toString().trim();
            }
        }

        // Level 1 gives severity 1, level 2 gives 2, level 3 gives 4, and levels 4 and 5 both give
        // 6. Digits are tested in that order, so the first match wins.
        if (eventLevel.indexOf("1") != -1)
        {
            severity = 1;
        }
        else if (eventLevel.indexOf("2") != -1)
        {
            severity = 2;
        }
        else if (eventLevel.indexOf("3") != -1)
        {
            severity = 4;
        }
        else if (eventLevel.indexOf("4") != -1)
        {
            severity = 6;
        }
        else if (eventLevel.indexOf("5") != -1)
        {
            severity = 6;
        }
        entity = source + "_SWEVENT";
    } // End processEventTrap()

    private void processFabricWatchTrap(Vector varBindVector) {
        out.finest("SAN::::BrocadeTrapFilter::::processFabricWatchTrap()::::method called");
        // Each value is filled from the varbind whose OID has the matching prefix; values whose
        // varbind is absent stay null.
        String state = null;String classAreaIndex = null;String thresholdIndex = null;String name = null;String lastEventVal = null;String lastEventTime = null;String lastEvent = null;
        for (int i = 0; i < varBindVector.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
            SnmpOID oid = varbind.getObjectID();
            String oid_targ = oid.toString().trim();
            if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.3.1.9")) {
                state = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.2.1.1")) {
                classAreaIndex = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.3.1.1")) {
                thresholdIndex = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.3.1.3")) {
                name = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.3.1.7")) {
                lastEventVal = varbind.getVariable().toString().trim();
            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.3.1.8")) {
                lastEventTime = varbind.getVariable().toString().trim();

            } else if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.10.3.1.6")) {
                lastEvent = varbind.getVariable().toString().trim();
            }
        }
        // State 1 gives severity 6, state 2 gives 5 and state 3 gives 3; any other state leaves
        // severity at 0.
        if (state.indexOf("1") != -1)
        {
            severity = 6;
        }
        else if (state.indexOf("2") != -1)
        {
            severity = 5;
        }
        else if (state.indexOf("3") != -1)
        {
            severity = 3;
        }

        // The last event and the state are turned into words by the helper methods; the other
        // parts are appended as raw varbind text.
        StringBuffer mssgBuff = new StringBuffer();
        mssgBuff.append("Threshold ");
        mssgBuff.append(name);
        mssgBuff.append(" in Class/Area ");
        mssgBuff.append(classAreaIndex);
        mssgBuff.append(" at index ");
        mssgBuff.append(thresholdIndex);
        mssgBuff.append(" has generated event ");
        mssgBuff.append(BrocadeUtil.getLastEvent(lastEvent));
        mssgBuff.append(" with ");
        mssgBuff.append(lastEventVal);
        mssgBuff.append(" on ");
        mssgBuff.append(lastEventTime);
        mssgBuff.append(". This event is ");
        mssgBuff.append(BrocadeUtil.getLastState(state));
        message = mssgBuff.toString();

        // The threshold name forms part of the entity, so each threshold has its own entity on the
        // switch.
        entity = source + "_" + name;
    }

    private void processTrackChangesTrap(Vector varBindVector) {
        out.finest("SAN::::BrocadeTrapFilter::::processTrackChangesTrap()::::method called");
        // Severity 6 and the entity are set inside the loop, so with no varbinds at all they keep
        // their reset values of 0 and the host name.
        for (int i = 0; i < varBindVector.size(); i++) {
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);
            SnmpOID oid = varbind.getObjectID();
            String oid_targ = oid.toString().trim();

            if (oid_targ.startsWith(".1.3.6.1.4.1.1588.2.1.1.1.1.23")) {
                message = varbind.getVariable().toString().trim();
            }

            severity = 6;
            entity = source;
        }
    } // End processTrackChangesTrap()

    /**
     * Method to construct an Event Object
     * @param source <code>String</code> representing the source (host name).
     * @param entity <code>String</code> representing the entity in the source which has the fault.
     * @param category <code>String</code> representing the category of the event.
     * @param severity <code>String</code> representing the severity of the fault.
     * @param message <code>String</code> representing the event text.
     * @return Object representing a Fault
     */
    private Object generateFaultEvent(String source, String entity, String category, String severity, String message) {
        // Called last, after the handler has set the fields; the caller passes them in as
        // arguments.
        out.finest("SAN::::BrocadeTrapFilter::::generateFaultEvent()::::method called for ENTITY:" + entity + "  SEVERITY:" + severity);
        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties();
        eventProp.put("entity", entity);
        eventProp.put("source", source);
        eventProp.put("severity", severity);
        eventProp.put("category", category);
        eventProp.put("text", message);
        // The time is when this event object is created, in epoch milliseconds as text, not any
        // timestamp carried in the trap.
        eventProp.put("time", System.currentTimeMillis() + "");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    } //End generateFaultEvent()

} //End BrocadeTrapFilter
