/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public class SnmpString extends SnmpVar {
    private final byte[] value;

    public SnmpString(String value) {
        this.value = value.getBytes();
    }

    public SnmpString(byte[] value) {
        this.value = value.clone();
    }

    public Variable toVariable() {
        return new OctetString(value);
    }

    public Object getVarObject() {
        return new String(value);
    }

    public byte[] toBytes() {
        return value.clone();
    }

    /** The bytes as text, one char a byte. */
    public String toByteString() {
        StringBuilder sb = new StringBuilder(value.length);
        for (byte b : value) {
            sb.append((char) (b & 0xff));
        }
        return sb.toString();
    }

    /** Printable text as it is; other bytes as hex pairs joined by ':' (as SNMP4J prints them). */
    public String toString() {
        return new OctetString(value).toString();
    }
}
