/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

/** Any other value (Counter32, Gauge32, IpAddress, Null, exceptions such as noSuchObject), kept as SNMP4J read it. */
class SnmpOtherVar extends SnmpVar {
    private final Variable value;

    SnmpOtherVar(Variable value) {
        this.value = value;
    }

    public Variable toVariable() {
        return value;
    }

    public Object getVarObject() {
        if (value instanceof UnsignedInteger32) return Long.valueOf(value.toLong());
        if (value instanceof org.snmp4j.smi.IpAddress) return ((org.snmp4j.smi.IpAddress) value).getInetAddress();
        return value.toString();
    }

    public byte[] toBytes() {
        if (value instanceof org.snmp4j.smi.IpAddress) return ((org.snmp4j.smi.IpAddress) value).getInetAddress().getAddress();
        if (value instanceof UnsignedInteger32) {
            long l = value.toLong();
            return new byte[] { (byte) (l >> 24), (byte) (l >> 16), (byte) (l >> 8), (byte) l };
        }
        return new byte[0];
    }
}
