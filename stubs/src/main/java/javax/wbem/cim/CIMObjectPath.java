/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.cim;

import java.util.Vector;

/** A class name in a namespace, with the key properties that name one instance. */
public class CIMObjectPath {
    private String objectName;
    private String nameSpace;
    private final Vector<CIMProperty> keys = new Vector<CIMProperty>();

    public CIMObjectPath(String objectName) {
        this(objectName, null);
    }

    public CIMObjectPath(String objectName, String nameSpace) {
        this.objectName = objectName;
        this.nameSpace = nameSpace;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void addKey(String name, CIMValue value) {
        keys.add(new CIMProperty(name, value));
    }

    public Vector getKeys() {
        return keys;
    }

    /** The key property of that name (case ignored), or null. */
    public CIMProperty getKey(String name) {
        for (CIMProperty p : keys) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** nameSpace:ObjectName.Key1="v1",Key2="v2" */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (nameSpace != null) {
            sb.append(nameSpace).append(':');
        }
        sb.append(objectName);
        for (int i = 0; i < keys.size(); i++) {
            sb.append(i == 0 ? '.' : ',').append(keys.get(i));
        }
        return sb.toString();
    }

    public boolean equals(Object o) {
        return o instanceof CIMObjectPath && toString().equalsIgnoreCase(o.toString());
    }

    public int hashCode() {
        return toString().toLowerCase().hashCode();
    }
}
