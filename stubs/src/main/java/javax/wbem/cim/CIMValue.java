/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.cim;

/** A property or argument value: a String, a number (UnsignedIntN, Integer, ...), a Boolean, a CIMObjectPath, a CIMDateTime, or an array of these. */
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
        if (value instanceof Object[]) {
            StringBuilder sb = new StringBuilder("{");
            Object[] a = (Object[]) value;
            for (int i = 0; i < a.length; i++) {
                sb.append(i > 0 ? "," : "").append(new CIMValue(a[i]));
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
