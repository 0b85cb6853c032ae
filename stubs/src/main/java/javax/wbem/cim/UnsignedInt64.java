/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.math.BigInteger;

/** A CIM uint64. */
public class UnsignedInt64 extends Number {
    private final BigInteger value;

    public UnsignedInt64(String value) {
        this(new BigInteger(value.trim()));
    }

    public UnsignedInt64(BigInteger value) {
        if (value.signum() < 0 || value.bitLength() > 64) {
            throw new NumberFormatException("not a uint64: " + value);
        }
        this.value = value;
    }

    public int intValue() { return value.intValue(); }
    public long longValue() { return value.longValue(); }
    public float floatValue() { return value.floatValue(); }
    public double doubleValue() { return value.doubleValue(); }
    public String toString() { return value.toString(); }
    public boolean equals(Object o) { return o instanceof UnsignedInt64 && value.equals(((UnsignedInt64) o).value); }
    public int hashCode() { return value.hashCode(); }
}
