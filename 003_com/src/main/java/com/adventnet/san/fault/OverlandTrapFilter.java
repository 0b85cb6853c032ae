/*
 * Turns SNMP traps from a tape library into fault events, matching on the full trap OID rather
 * than a specific-type number. applyTrapFilter resolves the agent's host name and checks that it
 * names a discovered device. It then walks an if/else chain in which each event accepts two OID
 * spellings, and the first match sets message and severity. A match is packed into an InputEvent
 * with category TapeLibrary; otherwise the original PDU is returned. No status rows or
 * availability flags are touched.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Trap Filter for Overland Tape Library Devices
 */
public class OverlandTrapFilter implements TrapFilter
{

    static Logger out = Logger.getLogger("com.adventnet.san");
    
    public Object applyTrapFilter(SnmpPDU pdu) {

        String source = null;

        // The cast requires UDP protocol options; the remote address is the agent that sent the
        // trap.
        UDPProtocolOptions udp = (UDPProtocolOptions) pdu.getProtocolOptions();
        InetAddress inet = udp.getRemoteAddress();
        try
        {
           // If the lookup throws, the exception is only printed and source stays null, so the
           // null check below returns the PDU. Unlike the NetApp filter, a blank name is not
           // rejected here.
           source = inet.getHostName();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        out.finest ("[OverlandTrapFilter-applyFilter] AgentAddress is "+source);
        if(source == null)
        {
            out.warning("[OverlandTrapFilter-applyTrapFilter] Returning PDU without processing. SOURCE is NULL");
            return pdu;
        }

        // The id only confirms that the host is a discovered device; nothing below reads it.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
        if(deviceId==null)
        {
            out.warning("[OverlandTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing");
            return pdu;
        }

        // Comparison is by exact dotted string with a leading dot, so an OID rendered without that
        // dot matches no branch.
        String trapOID = pdu.getTrapOID().toString();

        String entity=source;
        String category="TapeLibrary";
        String message="";
        int severity=-1;

        // Each branch accepts two spellings of one event, .2.6.N and .2.6.1.N for the same N; for
        // example, both ...6.3 and ...6.1.3 mean a hard fault. No string appears in two branches,
        // so branch order does not change the result.
        if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.1"))
        {
            message="Library door opened";
            severity=6;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.2") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.2"))
        {
            message="Mail slot is being accessed";
            severity=6;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.3") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.3"))
        {
           message="Library posted a hard fault";
           severity=1;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.4") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.4"))
        {
             message="A slave module has faulted";
             severity=2;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.5") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.5"))
        {
            message="One of the redundant power supplies has failed";
            severity=1;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.6") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.6"))
        {
            message="One Tape library drive has requested a cleaning cycle to ensure continued data reliability";
            severity=2;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.7") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.7"))
        {
            message="A Tape drive fan has stalled";
            severity=2;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.8") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.8"))
        {
            message="A Tape drive error has occured";
            severity=2;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.9") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.9"))
        {
            message="A tape drive has been removed from the library";
            severity=6;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.10") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.10"))
        {
            message="A Slave module has been removed from the library";
            severity=6;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.11") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.11"))
        {
           message="The library is failed over to the secondary master";
           severity=2;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.12") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.12"))
        {
            message="The library has detected excessive loaded retries";
            severity=2;
        }

        else if(trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.13") || trapOID.equals(".1.3.6.1.4.1.3351.1.3.2.6.1.13"))
        {
            message="The library has reverted to normal operation";
            severity=5;
        }

        // Unmatched OIDs keep severity -1, and the trap passes through unchanged.
        if(severity!=-1)
        {
            return generateFaultEvent(source, entity, category, message, severity);
        }
        else
          return pdu;
    }

    /**
     * Takes message before severity, the reverse of the NetApp filter's helper. The properties and
     * string conversions are otherwise the same, and the time is taken when the event is built.
     */
    private Object generateFaultEvent(String source, String entity, String category, String message, int severity)
    {
        out.finest("[OverlandTrapFilter-generateFaultEvent] entity:"+entity+"severity"+severity);
        InputEvent ievent = new InputEvent();
        Properties eventprop = new Properties();
        eventprop.put("entity",entity);
        eventprop.put("source", source);
        eventprop.put("category", category);
        eventprop.put("severity",severity+"");
        eventprop.put("text", message);
        eventprop.put("time", System.currentTimeMillis()+"");
        ievent.setProperties(eventprop);
        return ievent;
    }
}
