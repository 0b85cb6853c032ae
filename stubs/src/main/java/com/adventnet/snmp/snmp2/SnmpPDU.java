/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.util.Vector;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/** A received PDU (a trap), as the trap filters read it. */
public class SnmpPDU {
    private static final OID SNMP_TRAP_OID = new OID("1.3.6.1.6.3.1.1.4.1.0");
    private static final OID SNMP_TRAP_ENTERPRISE = new OID("1.3.6.1.6.3.1.1.4.3.0");
    private static final OID SNMP_TRAPS = new OID("1.3.6.1.6.3.1.1.5");

    private final int version;
    private final Vector<SnmpVarBind> variableBindings = new Vector<SnmpVarBind>();
    private final UDPProtocolOptions protocolOptions;
    private SnmpOID enterprise;
    private SnmpOID trapOID;
    private String agentAddr;
    private int trapType;
    private int specificType;

    /**
     * Wraps a PDU that SNMP4J received.
     * @param version the message version, as in SnmpAPI (0 v1, 1 v2c, 3 v3)
     * @param from the sender's address
     */
    public SnmpPDU(PDU pdu, int version, InetAddress from) {
        this.version = version;
        this.protocolOptions = new UDPProtocolOptions(from);
        this.agentAddr = from == null ? null : from.getHostAddress();
        for (VariableBinding vb : pdu.getVariableBindings()) {
            variableBindings.add(SnmpVarBind.fromVariableBinding(vb, 0));
            if (SNMP_TRAP_OID.equals(vb.getOid()) && vb.getVariable() instanceof OID) {
                trapOID = new SnmpOID(((OID) vb.getVariable()).getValue());
            }
            if (SNMP_TRAP_ENTERPRISE.equals(vb.getOid()) && vb.getVariable() instanceof OID) {
                enterprise = new SnmpOID(((OID) vb.getVariable()).getValue());
            }
        }
        if (!(pdu instanceof PDUv1) && trapOID != null) {
            // the enterprise, generic and specific type of a v2 notification, as RFC 3584 maps it to v1
            OID t = trapOID.toOID();
            if (t.size() == SNMP_TRAPS.size() + 1 && t.startsWith(SNMP_TRAPS)) {
                trapType = t.last() - 1;
                if (enterprise == null) enterprise = new SnmpOID(SNMP_TRAPS.getValue());
            } else {
                trapType = PDUv1.ENTERPRISE_SPECIFIC;
                specificType = t.last();
                enterprise = new SnmpOID(new OID(t.getValue(), 0, t.size() - (t.size() > 1 && t.get(t.size() - 2) == 0 ? 2 : 1)).getValue());
            }
        }
        if (pdu instanceof PDUv1) {
            PDUv1 v1 = (PDUv1) pdu;
            enterprise = new SnmpOID(v1.getEnterprise().getValue());
            agentAddr = v1.getAgentAddress().toString();
            trapType = v1.getGenericTrap();
            specificType = v1.getSpecificTrap();
            // the notification OID of a v1 trap, as RFC 3584 maps it
            trapOID = new SnmpOID(trapType == PDUv1.ENTERPRISE_SPECIFIC
                    ? enterprise + ".0." + specificType : ".1.3.6.1.6.3.1.1.5." + (trapType + 1));
        }
    }

    public int getVersion() {
        return version;
    }

    public UDPProtocolOptions getProtocolOptions() {
        return protocolOptions;
    }

    /** The agent address of a v1 trap, else the sender's address. */
    public String getAgentAddr() {
        return agentAddr;
    }

    public SnmpOID getEnterprise() {
        return enterprise;
    }

    /** The snmpTrapOID.0 value of a v2c/v3 notification; for a v1 trap the OID that RFC 3584 maps it to. */
    public SnmpOID getTrapOID() {
        return trapOID;
    }

    public int getTrapType() {
        return trapType;
    }

    public int getSpecificType() {
        return specificType;
    }

    public Vector getVariableBindings() {
        return variableBindings;
    }

    public SnmpVarBind getVariableBinding(int index) {
        return index < variableBindings.size() ? variableBindings.get(index) : null;
    }

    public String printVarBinds() {
        StringBuilder sb = new StringBuilder();
        for (SnmpVarBind vb : variableBindings) {
            sb.append(vb).append('\n');
        }
        return sb.toString();
    }
}
