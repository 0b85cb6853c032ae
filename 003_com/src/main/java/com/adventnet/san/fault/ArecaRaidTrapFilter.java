/*
 * Turns SNMP traps from a RAID controller into fault events, or hands back the unchanged trap when
 * it can't place or classify it. applyTrapFilter resolves the sender's host name, checks that the
 * device is discovered and finds its parent in the topology, then maps the trap's specific type to
 * an entity name and a severity number. For some codes it first calls ArecaUtil.deleteOrInsert,
 * then asks ArecaRaidStatusPoller to recompute the parent's status. processVarbinds supplies the
 * event text, and generateFaultEvent wraps everything in an InputEvent. The only shared state is
 * the static logger.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.statuspoll.ArecaRaidStatusPoller;
import com.adventnet.san.utils.ArecaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class ArecaRaidTrapFilter implements TrapFilter {

    /**
     * One logger shared by every instance; messages go to the "com.adventnet.san" logger rather
     * than to one named after this class.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Returns the original PDU in four cases: the host-name lookup throws, the name is null or
     * empty, no device is found for the name, or the specific type is in none of the mapped ranges
     * so severity stays -1. For example, specific type 300 lies outside 256–270 and 384–397, so
     * the PDU comes back untouched. Any other trap yields an InputEvent.
     */
    public Object applyTrapFilter(SnmpPDU pdu) {
        TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        // The cast assumes the trap came over UDP; any other protocol-options type throws
        // ClassCastException, which is not caught in this method.
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
        InetAddress inet = protocolOptions.getRemoteAddress();
        String source = null;
        try {
            // InetAddress.getHostName falls back to the textual IP address when reverse lookup
            // fails, so an unresolvable sender usually reaches the device lookup as an address
            // string rather than entering the catch.
            source = inet.getHostName();
        } catch (Exception e) {
            out.warning("[ArecaRaidTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning" + inet + ": " + e.getMessage());
            e.printStackTrace();
            return pdu;
        }
        if (source == null || source.equals("")) {
            out.warning("[ArecaRaidTrapFilter-applyTrapFilter] Unable to get the host name. It returns the value :: " + source + " . So, returning the PDU");
            return pdu;
        }
        // deviceId is only tested for null here. It gates further work on the sender being known
        // under the same name the host lookup returned.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
        if (deviceId == null) {
            out.warning("[ArecaTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
            return pdu;
        }
        String parentKey = null;
        ManagedObject mo = null;
        Long arrayId = null;
        // The sender is the controller; the array that holds it keeps the SNMP settings and the
        // rows that deleteOrInsert refreshes. If this lookup fails, mo and parentKey stay null.
        // The status refresh below is then skipped, and mo is passed as null to deleteOrInsert.
        try {
            // parentKey is assigned before the two later steps, so if getByName(parentKey) or the
            // id lookup throws, parentKey keeps its value while mo or arrayId may still be null.
            parentKey = api.getByName(source).getParentKey();
            mo = api.getByName(parentKey);
            arrayId = SANDBUtil.getDeviceIdFromMOName(parentKey);
        } catch (Exception e) {
            out.warning("Exception while getting the parent key.....");
            e.printStackTrace();
        }

        // Every event this filter produces carries the category "RAID", whatever the entity.
        String category = "RAID";
        String entity = source;
        // -1 marks "not classified" and decides whether an event is built. Each range below first
        // sets 6 as a fallback for codes inside the range that have no case of their own.
        int severity = -1;
        // The varbinds are read before classification, so the text is logged even for traps that
        // end up being returned unchanged.
        String message = processVarbinds(pdu);
        int specificType = pdu.getSpecificType();
        out.info("SPECIFICTYPE  :: "+specificType);
        // Map the trap's specific type to the affected entity and its severity
        if (specificType >= 128 && specificType <= 133) {
            entity = "RAIDSet";
            severity = 6;
            // Only 128 and 129 refresh the raidSet rows. The other RAIDSet codes change the
            // severity alone.
            if (specificType == 128) {
                severity = 4;
                ArecaUtil.deleteOrInsert(mo, arrayId, "raidSet");
            } else if (specificType == 129) {
                severity = 4;
                ArecaUtil.deleteOrInsert(mo, arrayId, "raidSet");
            } else if (specificType == 130) {
                severity = 4;
            } else if (specificType == 131) {
                severity = 4;
            } else if (specificType == 132) {
                severity = 2;
            } else if (specificType == 133) {
                severity = 5;
            }
        } else if (specificType >= 256 && specificType <= 270) {
            entity = "VolumeSet";
            severity = 6;
            // Code 270 is inside the range but has no case, so it keeps the fallback severity 6.
            // Only 264 and 265 refresh the volumeSet rows, and they do so before the event is
            // built.
            switch (specificType) {
                case 256: {
                    severity = 4;
                    break;
                }
                case 257: {
                    severity = 4;
                    break;
                }
                case 258: {
                    severity = 4;
                    break;
                }
                case 259: {
                    severity = 4;
                    break;
                }
                case 260: {
                    severity = 5;
                    break;
                }
                case 261: {
                    severity = 5;
                    break;
                }
                case 262: {
                    severity = 5;
                    break;
                }
                case 263: {
                    severity = 5;
                    break;
                }
                case 264: {
                    severity = 5;
                    ArecaUtil.deleteOrInsert(mo, arrayId, "volumeSet");
                    break;
                }
                case 265: {
                    severity = 4;
                    ArecaUtil.deleteOrInsert(mo, arrayId, "volumeSet");
                    break;
                }
                case 266: {
                    severity = 4;
                    break;
                }
                case 267: {
                    severity = 2;
                    break;
                }
                case 268: {
                    severity = 2;
                    break;
                }
                case 269: {
                    severity = 2;
                    break;
                }
            }
        } else if (specificType >= 384 && specificType <= 397) {
            entity = "HDD";
            severity = 6;
            // Only 384 and 385 refresh the diskDrive rows. Code 392 is the only code in this
            // filter given severity 1.
            switch (specificType) {
                case 384: {
                    severity = 4;
                    ArecaUtil.deleteOrInsert(mo, arrayId, "diskDrive");
                    break;
                }
                case 385: {
                    severity = 4;
                    ArecaUtil.deleteOrInsert(mo, arrayId, "diskDrive");
                    break;
                }
                case 386: {
                    severity = 4;
                    break;
                }
                case 387: {
                    severity = 4;
                    break;
                }
                case 388: {
                    severity = 4;
                    break;
                }
                case 389: {
                    severity = 4;
                    break;
                }
                case 390: {
                    severity = 4;
                    break;
                }
                case 391: {
                    severity = 2;
                    break;
                }
                case 392: {
                    severity = 1;
                    break;
                }
                case 393: {
                    severity = 2;
                    break;
                }
                case 394: {
                    severity = 5;
                    break;
                }
                case 395: {
                    severity = 5;
                    break;
                }
                case 396: {
                    severity = 5;
                    break;
                }
                case 397: {
                    severity = 5;
                    break;
                }
            }
        } else if (specificType >= 512 && specificType <= 515) {
            severity = 6;
            entity = "SCSI";
            // Only 515 overrides the fallback, so 512, 513 and 514 produce SCSI events with
            // severity 6.
            switch (specificType) {
                case 515: {
                    severity = 5;
                    break;
                }
            }
        } else if (specificType >= 640 && specificType <= 676) {
            severity = 6;
            // Every code from 640 to 676 has its own case, so the fallback 6 is always replaced
            // here. Codes 642–658 and 660–676 name the same components 18 apart, with the lower
            // code giving 4 and the higher 5. For example, 652 gives Fan1 with 4, and 670 gives
            // Fan1 with 5.
            switch (specificType) {
                case 640: {
                    entity = "SDRAM";
                    severity = 4;
                    break;
                }
                case 641: {
                    entity = "SDRAM";
                    severity = 4;
                    break;
                }
                case 642: {
                    entity = "ControllerTemp";
                    severity = 4;
                    break;
                }
                case 643: {
                    entity = "BackplaneTemp";
                    severity = 4;
                    break;
                }
                case 644: {
                    entity = "Voltage15";
                    severity = 4;
                    break;
                }
                case 645: {
                    entity = "Voltage3";
                    severity = 4;
                    break;
                }
                case 646: {
                    entity = "Voltage5";
                    severity = 4;
                    break;
                }
                case 647: {
                    entity = "Voltage12";
                    severity = 4;
                    break;
                }
                case 648: {
                    entity = "Voltage1.3";
                    severity = 4;
                    break;
                }
                case 649: {
                    entity = "Voltage2.5";
                    severity = 4;
                    break;
                }
                case 650: {
                    entity = "Voltage1.25";
                    severity = 4;
                    break;
                }
                case 651: {
                    entity = "PowerSupply1";
                    severity = 4;
                    break;
                }
                case 652: {
                    entity = "Fan1";
                    severity = 4;
                    break;
                }
                case 653: {
                    entity = "PowerSupply2";
                    severity = 4;
                    break;
                }
                case 654: {
                    entity = "Fan2";
                    severity = 4;
                    break;
                }
                case 655: {
                    entity = "PowerSupply3";
                    severity = 4;
                    break;
                }
                case 656: {
                    entity = "Fan3";
                    severity = 4;
                    break;
                }
                case 657: {
                    entity = "PowerSupply4";
                    severity = 4;
                    break;
                }
                case 658: {
                    entity = "Fan4";
                    severity = 4;
                    break;
                }
                case 659: {
                    entity = "UPS";
                    severity = 4;
                    break;
                }
                case 660: {
                    entity = "ControllerTemp";
                    severity = 5;
                    break;
                }
                case 661: {
                    entity = "BackplaneTemp";
                    severity = 5;
                    break;
                }
                case 662: {
                    entity = "Voltage15";
                    severity = 5;
                    break;
                }
                case 663: {
                    entity = "Voltage3";
                    severity = 5;
                    break;
                }
                case 664: {
                    entity = "Voltage5";
                    severity = 5;
                    break;
                }
                case 665: {
                    entity = "Voltage12";
                    severity = 5;
                    break;
                }
                case 666: {
                    entity = "Voltage1.3";
                    severity = 5;
                    break;
                }
                case 667: {
                    entity = "Voltage2.5";
                    severity = 5;
                    break;
                }
                case 668: {
                    entity = "Voltage1.25";
                    severity = 5;
                    break;
                }
                case 669: {
                    entity = "PowerSupply1";
                    severity = 5;
                    break;
                }
                case 670: {
                    entity = "Fan1";
                    severity = 5;
                    break;
                }
                case 671: {
                    entity = "PowerSupply2";
                    severity = 5;
                    break;
                }
                case 672: {
                    entity = "Fan2";
                    severity = 5;
                    break;
                }
                case 673: {
                    entity = "PowerSupply3";
                    severity = 5;
                    break;
                }
                case 674: {
                    entity = "Fan3";
                    severity = 5;
                    break;
                }
                case 675: {
                    entity = "PowerSupply4";
                    severity = 5;
                    break;
                }
                case 676: {
                    entity = "Fan4";
                    severity = 5;
                    break;
                }
            }
        }

        try {
            // The status refresh runs only for classified traps whose parent key was found. The
            // old severity for this entity is read first and passed to updateRaidStatus. The
            // parent object is fetched again by name rather than reusing mo.
            if (severity != -1 && parentKey != null) {
                Long parentdeviceId = SANDBUtil.getDeviceIdFromMOName(parentKey);
                int oldSeverity = SANDBUtil.getOldSeverity(parentKey, entity);
                ArecaRaidStatusPoller.updateRaidStatus(parentdeviceId, api.getByName(parentKey), oldSeverity, api);
            }
        } catch (Exception e) {
            // A failure in the refresh is only logged, at FINER level through Logger.throwing; the
            // fault event below is still generated.
            out.throwing("ArecaRaidTrapFilter", "applyTrapFilter", e);
        }

        if (severity != -1) {
            // The event's source is the parent key when one was found, else the trap's host name.
            // The fault therefore lands on the parent object whenever it is known.
            return generateFaultEvent(parentKey != null ? parentKey : source, entity, category, severity, message);
        }
        return pdu;
    }

    /**
     * Packs the six fields into Properties as strings. Severity and the current time in epoch
     * milliseconds are turned into decimal text, so severity 4 becomes "4". The event is new on
     * each call and holds no reference to the PDU.
     */
    private Object generateFaultEvent(String source, String entity, String category, int severity, String message) {
        out.finest("[ArecaRaidTrapFilter-generateFaultEvent] ENTITY:" + entity + "  SEVERITY:" + severity);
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
     * Scans every varbind and keeps the value of the last one whose OID starts with either prefix;
     * the second prefix is the standard sysDescr instance. If no varbind matches, the text is the
     * empty string, never null.
     */
    private String processVarbinds(SnmpPDU pdu) {
        String message = "";
        Vector varbindVec = pdu.getVariableBindings();
        // The loop bound comes from the vector's size, but each binding is read back through the
        // PDU by index, so both are expected to describe the same list.
        for (int i = 0; i < varbindVec.size(); i++) {
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();
            out.info("OID :: "+oid+"  VALUE :: "+value);
            // The test is a plain string-prefix match on the dotted OID text, so any OID under the
            // enterprise prefix also qualifies, not only exact matches.
            if (oid.startsWith(".1.3.6.1.4.1.18928.1.1.6.1.1.2") || oid.startsWith(".1.3.6.1.2.1.1.1.0")) {
                message = value;
            }
        }
        out.info("Final Trap Message :: " + message);
        return message;
    }
}
