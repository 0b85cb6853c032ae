/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * One request to one agent over the UDP session that all targets share (SNMP4J's Snmp, opened on
 * first use). Versions 1 and 2c use the community; version 3 uses the principal without
 * authentication or privacy.
 */
public class SnmpSession {
    public static final int GET = PDU.GET;
    public static final int GETNEXT = PDU.GETNEXT;
    public static final int SET = PDU.SET;
    public static final int TOO_BIG = PDU.tooBig;
    public static final int NO_SUCH_NAME = PDU.noSuchName;

    private static Snmp snmp;
    private static USM usm;

    private final String host;
    private final int port;
    private final int version;
    private final long timeoutMillis;
    private final int retries;
    private String community = "public";
    private String principal;
    private String contextName = "";

    /** What came back: bindings (null entries for noSuchObject/noSuchInstance/endOfMibView) or why none. */
    public static class Result {
        public SnmpVarBind[] bindings;
        public boolean timedOut;
        public IOException exception;
        public int errorStatus;
        public int errorIndex;
        public String errorText;

        public String toString() {
            return timedOut ? "timed out" : exception != null ? exception.toString()
                    : errorStatus != 0 ? errorText + " at " + errorIndex : java.util.Arrays.toString(bindings);
        }
    }

    public SnmpSession(String host, int port, int version, long timeoutMillis, int retries) {
        this.host = host;
        this.port = port;
        this.version = version;
        this.timeoutMillis = timeoutMillis;
        this.retries = retries;
    }

    public void setCommunity(String community) {
        this.community = community == null ? "public" : community;
    }

    public void setPrincipal(String principal, String contextName) {
        this.principal = principal;
        this.contextName = contextName == null ? "" : contextName;
    }

    static synchronized Snmp snmp() throws IOException {
        if (snmp == null) {
            usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
            MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
            dispatcher.addMessageProcessingModel(new MPv1());
            dispatcher.addMessageProcessingModel(new MPv2c());
            dispatcher.addMessageProcessingModel(new MPv3(usm));
            Snmp s = new Snmp(dispatcher, new DefaultUdpTransportMapping());
            s.listen();
            snmp = s;
        }
        return snmp;
    }

    public Result send(int type, SnmpOID[] oids, SnmpVar[] values) {
        Result res = new Result();
        try {
            Snmp s = snmp();
            Address address = GenericAddress.parse("udp:" + host + "/" + port);
            if (address == null) {
                address = new UdpAddress(java.net.InetAddress.getByName(host), port);
            }
            Target target;
            PDU pdu;
            if (version == SnmpAPI.SNMP_VERSION_3) {
                OctetString user = new OctetString(principal == null ? "" : principal);
                synchronized (SnmpSession.class) {
                    if (usm.getUserTable().getUser(user) == null) {
                        usm.addUser(user, new UsmUser(user, null, null, null, null));
                    }
                }
                UserTarget ut = new UserTarget();
                ut.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
                ut.setSecurityName(user);
                target = ut;
                ScopedPDU spdu = new ScopedPDU();
                spdu.setContextName(new OctetString(contextName));
                pdu = spdu;
            } else {
                CommunityTarget ct = new CommunityTarget();
                ct.setCommunity(new OctetString(community));
                target = ct;
                pdu = new PDU();
            }
            target.setAddress(address);
            target.setVersion(version == SnmpAPI.SNMP_VERSION_2C ? SnmpConstants.version2c
                    : version == SnmpAPI.SNMP_VERSION_3 ? SnmpConstants.version3 : SnmpConstants.version1);
            target.setTimeout(timeoutMillis);
            target.setRetries(retries);
            pdu.setType(type);
            for (int i = 0; i < oids.length; i++) {
                pdu.add(values == null ? new VariableBinding(oids[i].toOID())
                        : new VariableBinding(oids[i].toOID(), values[i].toVariable()));
            }
            ResponseEvent<?> ev = s.send(pdu, target);
            PDU response = ev.getResponse();
            if (response == null) {
                res.timedOut = true;
                return res;
            }
            res.errorStatus = response.getErrorStatus();
            res.errorIndex = response.getErrorIndex();
            res.errorText = response.getErrorStatusText();
            if (res.errorStatus == 0) {
                res.bindings = new SnmpVarBind[response.size()];
                for (int i = 0; i < response.size(); i++) {
                    VariableBinding vb = response.get(i);
                    res.bindings[i] = vb.getVariable().isException() ? null : SnmpVarBind.fromVariableBinding(vb, 0);
                }
            }
        } catch (IOException e) {
            res.exception = e;
        }
        return res;
    }

    /** Gets the traps that receiveTraps takes in. */
    public interface TrapHandler {
        void trapReceived(SnmpPDU pdu);
    }

    /**
     * Listens on the UDP address and port (162 is the standard trap port) for v1 traps and v2c
     * notifications and informs (informs are answered), and hands each to the handler as a
     * SnmpPDU. Closing the returned object stops listening.
     */
    public static java.io.Closeable receiveTraps(String address, int port, final TrapHandler handler) throws IOException {
        final Snmp receiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(address + "/" + port)));
        receiver.addCommandResponder(new org.snmp4j.CommandResponder() {
            public <A extends Address> void processPdu(org.snmp4j.CommandResponderEvent<A> e) {
                PDU pdu = e.getPDU();
                if (pdu == null || (pdu.getType() != PDU.TRAP && pdu.getType() != PDU.V1TRAP && pdu.getType() != PDU.INFORM)) {
                    return;
                }
                if (pdu.getType() == PDU.INFORM) {
                    PDU ack = (PDU) pdu.clone();
                    ack.setType(PDU.RESPONSE);
                    ack.setErrorStatus(0);
                    ack.setErrorIndex(0);
                    try {
                        e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(),
                                e.getSecurityName(), e.getSecurityLevel(), ack, e.getMaxSizeResponsePDU(),
                                e.getStateReference(), new org.snmp4j.mp.StatusInformation());
                    } catch (org.snmp4j.MessageException ex) {
                        // the sender retries
                    }
                }
                java.net.InetAddress from = e.getPeerAddress() instanceof org.snmp4j.smi.IpAddress
                        ? ((org.snmp4j.smi.IpAddress) e.getPeerAddress()).getInetAddress() : null;
                int version = e.getMessageProcessingModel() == org.snmp4j.mp.MessageProcessingModel.MPv1 ? SnmpAPI.SNMP_VERSION_1
                        : e.getMessageProcessingModel() == org.snmp4j.mp.MessageProcessingModel.MPv2c ? SnmpAPI.SNMP_VERSION_2C : SnmpAPI.SNMP_VERSION_3;
                e.setProcessed(true);
                handler.trapReceived(new SnmpPDU(pdu, version, from));
            }
        });
        receiver.listen();
        return new java.io.Closeable() {
            public void close() throws IOException {
                receiver.close();
            }
        };
    }

    /** Whether oid lies in the subtree under prefix. */
    public static boolean isUnder(SnmpOID prefix, SnmpOID oid) {
        return oid.toOID().startsWith(prefix.toOID()) && oid.toOID().size() > prefix.toOID().size();
    }

    /** Whether a comes after b in lexicographic order. */
    public static boolean isAfter(SnmpOID a, SnmpOID b) {
        return a.toOID().compareTo(b.toOID()) > 0;
    }
}
