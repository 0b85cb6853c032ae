/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public class SnmpOID extends SnmpVar {
    private final int[] value;

    public SnmpOID(String oid) {
        String s = oid.trim();
        this.value = new OID(s.startsWith(".") ? s.substring(1) : s).getValue();
    }

    public SnmpOID(int[] value) {
        this.value = value.clone();
    }

    public int[] toIntArray() {
        return value.clone();
    }

    public Variable toVariable() {
        return new OID(value);
    }

    OID toOID() {
        return new OID(value);
    }

    public Object getVarObject() {
        return toString();
    }

    public byte[] toBytes() {
        return toString().getBytes();
    }

    /** Dotted form with a leading dot, e.g. ".1.3.6.1.2.1.1.1.0". */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i : value) {
            sb.append('.').append(i & 0xffffffffL);
        }
        return sb.toString();
    }

    public boolean equals(Object o) {
        return o instanceof SnmpOID && java.util.Arrays.equals(value, ((SnmpOID) o).value);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(value);
    }
}
