/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import java.math.BigInteger;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Variable;

public class SnmpCounter64 extends SnmpVar {
    private static final BigInteger MASK32 = BigInteger.valueOf(0xffffffffL);
    private final BigInteger value;

    SnmpCounter64(BigInteger value) {
        this.value = value;
    }

    /** An unsigned value, most significant byte first (up to 8 bytes). */
    public SnmpCounter64(byte[] bytes) {
        this(new BigInteger(1, bytes));
    }

    /** The form getVarObject() gives: { high 32 bits, low 32 bits }. */
    public SnmpCounter64(long[] halves) {
        this(BigInteger.valueOf(halves[0] & 0xffffffffL).shiftLeft(32).or(BigInteger.valueOf(halves[1] & 0xffffffffL)));
    }

    public BigInteger toBigInteger() {
        return value;
    }

    public String getNumericValueAsString() {
        return value.toString();
    }

    public String toString(int radix) {
        return value.toString(radix);
    }

    /** The text that the callers parse: "0x" and the value in hex ("0x72" for 114); getNumericValueAsString gives it in decimal. */
    public String toString() {
        return "0x" + value.toString(16);
    }

    public Variable toVariable() {
        return new Counter64(value.longValue());
    }

    public Object getVarObject() {
        return new long[] { value.shiftRight(32).and(MASK32).longValue(), value.and(MASK32).longValue() };
    }

    public byte[] toBytes() {
        byte[] b = new byte[8];
        long l = value.longValue();
        for (int i = 7; i >= 0; i--, l >>>= 8) {
            b[i] = (byte) l;
        }
        return b;
    }
}
