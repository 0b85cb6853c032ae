/* Stand-in helper of the management host framework: receives SNMP v1/v2c traps (SNMP4J) on the port of the TRAP_PORT server parameter (162 when unset), forwards each to the TRAP-REDIRECTION destinations of conf/trap.forwarder and hands it to EventAPI's trap filters, its sender named as the topology names the device at that address. */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.snmp.snmp2.SnmpPDU;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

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
                    int version = e.getMessageProcessingModel() == MessageProcessingModel.MPv1 ? SnmpConstants.version1 : SnmpConstants.version2c;
                    forward(pdu, version, e.getSecurityName());
                    try {
                        ((EventAPI) NmsUtil.getAPI("EventAPI")).processTrap(new SnmpPDU(pdu, version, named(from)));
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

    /** The sender as the trap filters read it: its host name is the name of the object that stands for that address: the one named by it, else one whose ipAddress (or hostname) property it is, a top-level one (a container first) before a child; else the address as it came. */
    static InetAddress named(InetAddress from) {
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if (from == null || topo == null) return from;
        String address = from.getHostAddress(), name = null;
        int best = 0;
        for (ManagedObject mo : topo.getObjects()) {
            String parent = mo.getParentKey();
            Properties p = mo.getProperties();
            int rank = address.equals(mo.getName()) ? 4 : !address.equals(p.getProperty("ipAddress")) && !address.equals(p.getProperty("hostname")) ? 0
                    : parent != null && !parent.isEmpty() ? 1 : mo.getIsContainer() ? 3 : 2;
            if (rank > best) { best = rank; name = mo.getName(); }
        }
        try {
            return name == null ? from : InetAddress.getByAddress(name, from.getAddress());
        } catch (UnknownHostException e) {
            return from;
        }
    }

    /** Sends the trap on, as it came, to each TRAP-REDIRECTION (Dest_Addr, Dest_Port) of conf/trap.forwarder. */
    private void forward(PDU pdu, int version, byte[] community) {
        File f = new File(PureUtils.rootDir + "conf" + File.separator + "trap.forwarder");
        if (!f.isFile()) return;
        try {
            for (Node n = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!"TRAP-REDIRECTION".equals(n.getNodeName())) continue;
                Element r = (Element) n;
                CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(
                        new UdpAddress(InetAddress.getByName(r.getAttribute("Dest_Addr").trim()), Integer.parseInt(r.getAttribute("Dest_Port").trim())),
                        new OctetString(community == null ? new byte[0] : community));
                target.setVersion(version);
                snmp.send((PDU) pdu.clone(), target);
            }
        } catch (Exception e) {
            LOG.log(Level.WARNING, "traps are not forwarded: " + f, e);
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
