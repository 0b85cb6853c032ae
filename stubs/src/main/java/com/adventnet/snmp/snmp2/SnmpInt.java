/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Variable;

public class SnmpInt extends SnmpVar {
    private final int value;

    public SnmpInt(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public Variable toVariable() {
        return new Integer32(value);
    }

    public Object getVarObject() {
        return Integer.valueOf(value);
    }

    /** The four bytes of the value, most significant first. */
    public byte[] toBytes() {
        return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
    }
}
