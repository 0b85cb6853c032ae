/* Stand-in helper of the management host framework: receives SNMP v1/v2c traps (SNMP4J) on the port of the TRAP_PORT server parameter (162 when unset) and hands each to EventAPI's trap filters. */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class TrapReceiver {
    private static final Logger LOG = Logger.getLogger(TrapReceiver.class.getName());
    private Snmp snmp;

    /** Starts listening; false (logged) when the port cannot be bound. */
    public synchronized boolean start() {
        String port = NmsUtil.getParameter("TRAP_PORT");
        String address = "0.0.0.0/" + (port == null ? "162" : port.trim());
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(address)));
            snmp.addCommandResponder(new CommandResponder() {
                public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
                    PDU pdu = e.getPDU();
                    if (pdu == null || (pdu.getType() != PDU.TRAP && pdu.getType() != PDU.V1TRAP && pdu.getType() != PDU.NOTIFICATION)) return;
                    InetAddress from = e.getPeerAddress() instanceof UdpAddress ? ((UdpAddress) e.getPeerAddress()).getInetAddress() : null;
                    int version = e.getMessageProcessingModel() == 0 ? SnmpConstants.version1 : SnmpConstants.version2c;
                    try {
                        ((EventAPI) NmsUtil.getAPI("EventAPI")).processTrap(new SnmpPDU(pdu, version, from));
                    } catch (RuntimeException ex) {
                        LOG.log(Level.WARNING, "trap from " + from + " not handled", ex);
                    }
                }
            });
            snmp.listen();
            return true;
        } catch (IOException e) {
            LOG.warning("traps are not received: cannot listen on " + address + ": " + e.getMessage());
            return false;
        }
    }

    public synchronized void stop() {
        try {
            if (snmp != null) snmp.close();
        } catch (IOException e) {
            LOG.log(Level.FINE, "trap receiver close", e);
        }
        snmp = null;
    }
}
