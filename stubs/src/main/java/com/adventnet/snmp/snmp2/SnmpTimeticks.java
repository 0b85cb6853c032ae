/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

public class SnmpTimeticks extends SnmpVar {
    private final long value;

    public SnmpTimeticks(long value) {
        this.value = value;
    }

    /** Hundredths of a second. */
    public long longValue() {
        return value;
    }

    public Variable toVariable() {
        return new TimeTicks(value);
    }

    public Object getVarObject() {
        return Long.valueOf(value);
    }

    public byte[] toBytes() {
        return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
    }
}
