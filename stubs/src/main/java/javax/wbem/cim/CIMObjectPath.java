/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.cim;

/** A class name in a namespace; a CIM server's paths also carry the key properties that name one instance. */
public class CIMObjectPath {
    private final String objectName;
    private final String nameSpace;

    public CIMObjectPath(String objectName) {
        this(objectName, null);
    }

    public CIMObjectPath(String objectName, String nameSpace) {
        this.objectName = objectName;
        this.nameSpace = nameSpace;
    }

    /** The key property of that name: null, as only a CIM server's paths carry keys. */
    public CIMProperty getKey(String name) {
        return null;
    }

    /** nameSpace:ObjectName */
    public String toString() {
        return nameSpace == null ? objectName : nameSpace + ":" + objectName;
    }

    public boolean equals(Object o) {
        return o instanceof CIMObjectPath && toString().equalsIgnoreCase(o.toString());
    }

    public int hashCode() {
        return toString().toLowerCase().hashCode();
    }
}
