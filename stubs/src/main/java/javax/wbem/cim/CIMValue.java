/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.util.Vector;

/** A property or argument value: a String, a number (UnsignedIntN, Integer, ...), a Boolean, a CIMObjectPath, a CIMDateTime, or a Vector of these (an array). */
public class CIMValue {
    private final Object value;

    public CIMValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean isNull() {
        return value == null;
    }

    /** MOF form: strings and paths quoted, arrays in braces. */
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof Vector) {
            StringBuilder sb = new StringBuilder("{");
            Vector a = (Vector) value;
            for (int i = 0; i < a.size(); i++) {
                sb.append(i > 0 ? "," : "").append(new CIMValue(a.get(i)));
            }
            return sb.append('}').toString();
        }
        if (value instanceof String || value instanceof CIMObjectPath) {
            return "\"" + value + "\"";
        }
        return value.toString();
    }

    public boolean equals(Object o) {
        return o instanceof CIMValue && (value == null ? ((CIMValue) o).value == null : value.equals(((CIMValue) o).value));
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
