/*
 * Turns SNMP traps from NetApp storage devices into fault events for the event database.
 * applyTrapFilter resolves the sending agent's host name and checks that it names a discovered
 * device. It then maps the trap's specific-type number to a fixed severity and message, often
 * adding text taken from the trap's first usable varbind through getTrapInfoString. Some trap
 * types also mark the device unavailable through SANAvailabilityAPI, or write one status column of
 * its NetAppRaid row through updateStatus, before generateFaultEvent packs the result into an
 * InputEvent. Traps that fail a check or have an unlisted type are returned as the original PDU.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Trap Filter for NetApp Devices
 */
public class NetAppTrapFilter implements TrapFilter
{

    /**
     * One static logger serves every instance; it takes warnings for skipped traps and failed
     * status writes, plus finest-level traces of each generated event. Logger.getLogger returns
     * the same instance for the same name, so this output mixes with any other class that uses
     * that name.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Returns either the untouched PDU or a new InputEvent, so callers must handle both types. The
     * PDU comes back whenever the host cannot be named, the host is not a known device, or the
     * specific type has no case below.
     */
    public Object applyTrapFilter(SnmpPDU pdu) 
    {

        String source = null;

        // The cast requires the PDU to have arrived with UDP protocol options. The remote address
        // is the agent that sent the trap, and its host name later serves as event source, entity
        // and device lookup key.
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
        InetAddress inet = protocolOptions.getRemoteAddress();
        try
        {
           // InetAddress.getHostName does a reverse lookup and returns the textual IP address when
           // no name is found. A trap from an unnamed host therefore still carries a non-empty
           // source, which must then match a managed object name.
           source = inet.getHostName();
        }
        catch(Exception e)
        {
            out.warning("[NetAppTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning"+inet+": "+e.getMessage());
            e.printStackTrace();
            return pdu;
        }

        // Guards against a null or blank name before it is used as a lookup key.
        if(source == null || source.equals(""))
        {
            out.warning("[NetAppTrapFilter-applyTrapFilter] Unable to get the host name. It returns the value :: "+source+" . So, returning the PDU");
            return pdu;
        }

        // The host name is resolved to a device id by managed-object name; that id is the key of
        // every status row written by updateStatus below.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);

        // An undiscovered host is not treated as an error: the trap is handed back unprocessed
        // rather than dropped.
        if(deviceId==null)
        {
            out.warning("[NetAppTrapFilter-applyTrapFilter] NetApp Trap from "+source+ " returned without processing : device_id null");
            return pdu;
        }

        // Every event from this filter uses category RAID and names the sending host as its
        // entity, whatever the trap type.
        String category="RAID";
        String entity=source;
        String message="";
        String trapInfo = "";

        // -1 marks "no case matched". Each handled case assigns a real severity, and the check
        // after the switch decides between event and PDU from this value alone. A new case that
        // forgets to set severity will pass the trap through without an event.
        int severity=-1;
        // Dispatch uses only the SNMP specific trap number and does not check the enterprise OID.
        // Any trap with a listed number from a known device is translated.
        int specificType = pdu.getSpecificType();

        switch(specificType)
        {
            // Cases with no getTrapInfoString call produce fixed text and ignore all varbinds.
            case 6:
                    severity=4;
                    message="Disk Degraded I/O reported";
                    break;

            case 7:
                    severity=4;
                    message="Disk Predictive Failure reported";
                    break;

            case 11:
                    severity=1;
                    trapInfo = getTrapInfoString(pdu);
                    // trapInfo is appended after a comma; with no usable varbind the message
                    // simply ends in ", ".
                    message="Emergency Trap : System failed or is shutting down, "+trapInfo;
                    // Marks the host unavailable before the event is returned. The same call
                    // appears in each shutdown case (21, 31, 41, 91, 111, 143), and it is keyed by
                    // host name rather than by device id.
                    SANAvailabilityAPI.getInstance().setAvailable(source,false);
                    break;

            case 12:
                    severity=1;
                    trapInfo = getTrapInfoString(pdu);
                    message="Alert condition occured, " + trapInfo;
                    break;

            case 13:
                   severity=1;
                   trapInfo = getTrapInfoString(pdu);
                   message="Critical condition occured, " + trapInfo;
                   break;

            case 14:
                    severity=2;
                    trapInfo = getTrapInfoString(pdu);
                    message="Error occured, " + trapInfo;
                    break;

            case 15:
                    severity=3;
                    trapInfo = getTrapInfoString(pdu);
                    message="Minor condition occured, " + trapInfo;
                    break; 

            case 16:
                    severity=6;
                    trapInfo = getTrapInfoString(pdu);
                    message="Notification trap, " + trapInfo;
                    break; 

            case 17:
                   severity=6;
                   trapInfo = getTrapInfoString(pdu);
                   message="Informational trap, " +trapInfo;
                   break;

            case 18:
                    severity=6;
                    trapInfo = getTrapInfoString(pdu);
                    message="Debug trap, " + trapInfo;
                    break; 

            case 21:
                   severity=1;
                   trapInfo = getTrapInfoString(pdu);
                   // With no usable varbind the text ends at "failed disk : " followed by nothing.
                   message="System shutting down because system running in" +
                           " degraded mode for 24 hours, failed disk : " + trapInfo;
                   SANAvailabilityAPI.getInstance().setAvailable(source,false);
                   break;

            case 22:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Failed disk(s), " + trapInfo;
                   break;

            case 26:
                   severity=5;
                   trapInfo = getTrapInfoString(pdu);
                   message="Failed disk repaired " + trapInfo;
                   break;

            case 31:
                   severity=1;
                   message="System shutting down because critical chassis or cpu fans failed";
                   SANAvailabilityAPI.getInstance().setAvailable(source,false);
                   break;

            case 33:
                   severity=1;
                   trapInfo = getTrapInfoString(pdu);
                   message="One or more chassis fans failed, " + trapInfo;
                   // Writes the full message, including the trap text, into FAN_STATUS. Cases 35
                   // and 36 write the same column, so the row holds only the latest fan trap's
                   // text.
                   updateStatus(deviceId,"FAN_STATUS",message);
                   break;

            case 35:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="One or more chassis or cpu fans in warning state, " + trapInfo;
                   updateStatus(deviceId,"FAN_STATUS",message);
                   break;

            case 36:
                   severity=5;
                   trapInfo = getTrapInfoString(pdu);
                   message="Failed fans repaired, " + trapInfo;
                   updateStatus(deviceId,"FAN_STATUS",message);
                   break;

            case 41:
                    severity=1;
                   message="System shutting down because critical power supplies or rails failed";
                    SANAvailabilityAPI.getInstance().setAvailable(source,false);
                   break;

            case 43:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="One or more redundant power supplies failed, " + trapInfo;
                   // Power-supply cases 43, 45 and 46 share POWERSUPPLY_STATUS, so each overwrites
                   // the last, in the same way as the fan cases.
                   updateStatus(deviceId,"POWERSUPPLY_STATUS",message);
                   break;

            case 45:
                    severity=3;
                    trapInfo = getTrapInfoString(pdu);
                    message="One or more power supplies or rails in warning state, " + trapInfo;
                    updateStatus(deviceId,"POWERSUPPLY_STATUS",message);
                    break;

            case 46:
                   severity=5;
                   trapInfo = getTrapInfoString(pdu);
                   message="Failed power supplies or rails repaired, " + trapInfo;
                   updateStatus(deviceId,"POWERSUPPLY_STATUS",message);
                   break;

            case 55:
                    severity=3;
                   message="CPU Utilization exceeding 90%";
                   // CPU_LOAD stores a number as a string rather than message text: 90 here and 1
                   // in recovery case 56.
                   updateStatus(deviceId,"CPU_LOAD","90");
                   break;

            case 56:
                   severity=5;
                   message="CPU OK";
                   updateStatus(deviceId,"CPU_LOAD","1");
                   break;

            case 62:
                   severity=1;
                   message="Battery Fully Discharged";
                   // Cases 62 and 63 both write their message to BATTERY_STATUS; no case here
                   // writes a recovered battery value.
                   updateStatus(deviceId,"BATTERY_STATUS",message);
                   break;

            case 63:
                    severity=2;
                    message="Battery charge low";
                    updateStatus(deviceId,"BATTERY_STATUS",message);
                    break;
            case 72:
                   severity=2;
                   message="Node in cluster failover configuration failed";
                   break;

            case 75:
                    severity=4;
                    message="Partner has taken over failed cluster node";
                    break;

            case 76:
                    severity=5;
                    message="Failed cluster node repaired, resumed operation";
                    break;

            case 82:
                   severity=1;
                   trapInfo = getTrapInfoString(pdu);
                   // trapInfo sits inside the sentence here. If the trap has no usable varbind,
                   // the text reads "Volume  is more than 98% full", with two spaces.
                   message="Volume " + trapInfo + " is more than 98% full";
                   break;

            case 85:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " is more than 95% full";
                   break;

            case 86:
                   severity=5;
                   message="All volumes are now under 95% full";
                   break;

            case 91:
                    severity=1;
                    message="System shutting down due to over temperature";
                    SANAvailabilityAPI.getInstance().setAvailable(source,false);
                    break;
            case 95:
                   severity=4;
                   message="System temperature too high";
                   // Case 95 stores its message text, but the recovery case 96 below writes the
                   // fixed word normal into the same column.
                   updateStatus(deviceId,"TEMPERATURE_STATUS",message);
                   break;

            case 96:
                   severity=5;
                   message="System temperature returned to acceptable level";
                   updateStatus(deviceId,"TEMPERATURE_STATUS","normal");
                   break;

            case 103:
                   severity=2;
                   message="Disk storage shelf reported a fault";
                   break;
                    
            case 106:
                   severity=5;
                   message="Disk storage shelf fault repaired";
                   break;

            case 111:
                   severity=1;
                   message="System shutting down due to nonrecoverable fault";
                   // The only case that both marks the device unavailable and writes a status
                   // column. updateStatus catches its own exceptions, so a failed GLOBAL_STATUS
                   // write never stops the event.
                   SANAvailabilityAPI.getInstance().setAvailable(source,false);
                   updateStatus(deviceId,"GLOBAL_STATUS",message);
                   break;

            case 113:
                   severity=1;
                   message="Global status critical";
                   updateStatus(deviceId,"GLOBAL_STATUS",message);
                   break;

            case 115:
                    severity=3;
                    message="Global status non critical but needs attention";
                    updateStatus(deviceId,"GLOBAL_STATUS",message);
                    break;

            case 116:
                   severity=5;
                   message="System's global status normal";
                   updateStatus(deviceId,"GLOBAL_STATUS",message);
                   break;

            case 126:
                    severity=4;
                    message="User exceeded their soft quota limit";
                    break;

            case 127:
                    severity=5;
                   message="User safely back under soft quota limit";
                   break;

            case 134:
                   severity=3;
                   trapInfo = getTrapInfoString(pdu);
                   message="Unable to send autosupport, " + trapInfo;
                   break;

            case 135:
                   severity=4;
                   trapInfo = getTrapInfoString(pdu);
                   message="Auto support mis-configured, " + trapInfo;
                   break;

            case 136:
                    severity=6;
                    message="Auto support sent successfully";
                   break; 

            case 142:
                    severity=2;
                    message="UPS Input line power failed, UPS is now on battery";
                    break;

            case 143:
                   severity=1;
                   message="UPS Battery exhausted, System shutting down";
                   SANAvailabilityAPI.getInstance().setAvailable(source,false);
                   break;

            case 145:
                   severity=4;
                   message="UPS Warning : Time left on battery is getting critical";
                   break;

            case 146:
                   severity=5;
                   message="UPS Input line power restored";
                   break;

            case 151:
                  severity=1;
                  message="Application Emergency, needs immediate attention";
                  break;

            case 152:
                   severity=1;
                   message="Application encountered alert condition";
                   break;

            case 153:
                    severity=1;
                    message="Application encountered critical condition";
                    break;

            case 154:
                   severity=2;
                   message="Application encountered error condition";
                   break;

            case 155:
                    severity=3;
                    message="Application encountered warning condition";
                    break;

            case 156:
                   severity=6;
                   message="Application Notification trap";
                   break;

            case 157:
                    severity=6;
                    message="Application Informational trap";
                    break;

            case 158:
                    severity=6;
                    message="Application needs to be debugged ";
                    break;

            case 162:
                   severity=3;
                   message="Internal Audit file wrapped, currently loosing event records";
                   break;

            case 166:
                   severity=5;
                   message="Internal audit file autosaved to external file";
                   break;

            case 167:
                    severity=4;
                    message="Internal audit file nearly full";
                    break;
            case 176:
                   severity=4;
                   trapInfo = getTrapInfoString(pdu);
                   // Quota traps 176 and 177 carry the quota detail only through the varbind text;
                   // with none, the message ends in ", ".
                   message="Quota Exceeded, " + trapInfo; 
                   break; 

            case 177:
                    severity=5;
                   trapInfo = getTrapInfoString(pdu);
                   message="Quota Normal, " + trapInfo; 
                   break; 

            case 187:
                   severity=4;
                   message="Directory filled to the limit"; 
                   break; 

            case 192:
                  severity=2;
                  message="Memory ECC : Number of new correctable ECC errors"; 
                  break;
                
            case 195:
                   severity=4;
                   message="Memory ECC : High frequency of ECC errors"; 
                   break; 

            case 204:
                   severity=4;
                   message="FTP daemon : service stopped"; 
                   break;

            case 206:
                   severity=6;
                   message="FTP daemon : number of connections hits maximum number"; 
                   break; 
                
            case 216:
                   severity=6;
                   message="FTP daemon : number of connections nearly hits maximum number"; 
                   break; 

            case 224:
                   severity=2;
                   message="SCSI target : FCP partner path mis-configured"; 
                   break; 

            case 226:
                   severity=6;
                   message="SCSI target : Throttle event notification"; 
                   break;

            case 237:
                    severity=6;
                    message="Vif : Primary interface on single mode vif has failed"; 
                    break; 

            case 238:
                   severity=6;
                   message="Vif : All links of the vif failed"; 
                   break; 

            case 245:
                    severity=3;
                    message="vFiler stopped"; 
                    break; 

            case 246:
                   severity=5;
                   message="vFiler started"; 
                   break; 

            case 254:
                    severity=3;
                    message="Virus scanner detected virus on Filer"; 
                    break; 

            case 255:
                    severity=4;
                    message="Connection with Virus scan servers dropped"; 
                    break; 

            case 256:
                    severity=6;
                    message="Change in virus scan configuration"; 
                    break;

            case 266:
                   severity=6;
                   message="Virus scan server upgraded";
                   break;

            case 272:
                   severity=2;
                   message="Particular volume not accessible, wafliron must be started to allow access";
                   break;

            case 274:
                    severity=3;
                    message="Volume unmounted due to inconsistency"; 
                    break;

            case 275:
                   severity=4;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " being taken offline or being restricted"; 
                   break; 

            case 276:
                    severity=5;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " on line now"; 
                   break; 

            case 283:
                    severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Remote Management Controller card needs replacement, " + trapInfo; 
                   break;

            case 284:
                   severity=4;
                  trapInfo = getTrapInfoString(pdu);
                  message="Remote Management Card is missing internal cable, " + trapInfo; 
                  break; 

            case 304:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " restricted due to root conflict"; 
                   break;   

            case 314:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " offline because raw size is larger than max size allowed"; 
                   break;

            case 324:
                    severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " offline";
                   break;

            case 334:
                    severity=3;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " restricted"; 
                   break; 

            case 344:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " degraded and dirty, WAFL_check must be run"; 
                   break; 

            case 354:
                   severity=2;
                   trapInfo = getTrapInfoString(pdu);
                   message="Volume " + trapInfo + " not brought online due to error"; 
                   break; 

            case 364:
                    severity=2;
                   message="Synchronous snap mirror failed and now in async mode"; 
                   break;

            case 366:
                    severity=5;
                   message="Synchronous snap mirror ok"; 
                   break; 
        }

        // Any specific type not listed leaves severity at -1. For example, type 100 skips every
        // case, and the PDU goes on unchanged.
        if(severity!=-1)
        {
           return generateFaultEvent(source, entity, category, severity, message);
        }
        else
           return pdu;
    }

    /**
     * Builds the event purely from string properties; severity and time are turned into strings by
     * concatenation, so severity 4 becomes "4". The time is the moment of filtering in
     * milliseconds, not the agent's trap timestamp.
     */
    private Object generateFaultEvent(String source, String entity, String category, int severity, String message)
    {
        out.finest("[NetAppTrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);
        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties();
        eventProp.put("entity", entity);
        eventProp.put("source", source);
        eventProp.put("severity", severity+"");
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time", System.currentTimeMillis()+"");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }
    
    /**
     * Picks the trap's free-text detail from its varbinds. It uses the first varbind's value
     * unless that value is null or an IpAddress, and otherwise uses the second varbind's value.
     * Text is trimmed, and the result is an empty string when there are no varbinds or no usable
     * one. Example: varbinds [IpAddress, "vol0 "] give "vol0"; a single IpAddress varbind gives
     * "".
     */
    private String getTrapInfoString(SnmpPDU pdu)
    {
        String trapInfo = ""; 
        Vector varbindVec = pdu.getVariableBindings();
                
        if(varbindVec != null && varbindVec.size()>0)
        {
            // Varbinds are read by position, and each element is cast to SnmpVarBind, so the
            // vector must hold only varbinds.
            SnmpVar var = ((SnmpVarBind)varbindVec.elementAt(0)).getVariable();
            // type 64 is an IpAddress value; in that case the info is taken from the next varbind
            if(var!=null && var.getType() != 64)
                trapInfo = var.toString().trim();
            else 
            {
                // Only the second varbind is tried. Its type is not checked, so if it is also an
                // IpAddress, its address text is used as the detail.
                if(varbindVec.size()>1)
                {
                    var = ((SnmpVarBind)varbindVec.elementAt(1)).getVariable(); 
                    if(var != null)
                        trapInfo = var.toString().trim();
                }
            }
        }
       return trapInfo;
    }
    
    /**
     * Sets one column of the NetAppRaid row whose RAID_ID equals the device id; the write runs
     * synchronously inside trap filtering. All exceptions are logged and swallowed, so a failed
     * write never prevents the fault event from being returned.
     */
    private void updateStatus(Object deviceId, String colName, String status)
    {
        try
        {
            if(deviceId != null) 
            {
                // The key map holds only RAID_ID, and the properties hold the single column to
                // change, so each call updates exactly one column.
                Hashtable keyColumns = new Hashtable();
                keyColumns.put("RAID_ID", deviceId);
                Properties props = new Properties();
                props.setProperty(colName, status); 
                SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"NetAppRaid" , props);
            }
        }
        catch(Exception e)
        {
            out.warning("[NetAppTrapFilter-updateStatus] Unable to update NetApp status : "+status + " "+e.getMessage());
            e.printStackTrace();
        }
    }
}
