/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

/** A CIM uint16. */
public class UnsignedInt16 extends Number {
    private final long value;

    public UnsignedInt16(int value) {
        if (value < 0 || value > 65535L) {
            throw new NumberFormatException("not a uint16: " + value);
        }
        this.value = value;
    }

    public UnsignedInt16(String value) {
        this(Integer.parseInt(value.trim()));
    }

    public int intValue() { return (int) value; }
    public long longValue() { return value; }
    public float floatValue() { return value; }
    public double doubleValue() { return value; }
    public String toString() { return Long.toString(value); }
    public boolean equals(Object o) { return o instanceof UnsignedInt16 && value == ((UnsignedInt16) o).value; }
    public int hashCode() { return Long.hashCode(value); }
}
