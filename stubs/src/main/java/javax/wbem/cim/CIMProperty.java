/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

/** A named value of an instance or a key of an object path. */
public class CIMProperty {
    private final String name;
    private CIMValue value;

    public CIMProperty(String name) {
        this(name, null);
    }

    public CIMProperty(String name, CIMValue value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /** Never null: an unset property has a null CIMValue (isNull()). */
    public CIMValue getValue() {
        return value == null ? new CIMValue(null) : value;
    }

    public void setValue(CIMValue value) {
        this.value = value;
    }

    /** The Java type of the value ("String", "UnsignedInt16", ...), "null" when unset. */
    public String getType() {
        Object v = getValue().getValue();
        return v == null ? "null" : v.getClass().getSimpleName();
    }

    /** The value's text, as the callers read it (a statistic's StatisticTime, a drive's Name). */
    public String toString() {
        return String.valueOf(getValue());
    }
}
