/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.util.Vector;

/** An instance of a CIM class: its properties and the path that names it. */
public class CIMInstance {
    private String name;
    private String className;
    private CIMObjectPath objectPath;
    private Vector<CIMProperty> properties = new Vector<CIMProperty>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public CIMObjectPath getObjectPath() {
        return objectPath;
    }

    public void setObjectPath(CIMObjectPath objectPath) {
        this.objectPath = objectPath;
    }

    public Vector getProperties() {
        return properties;
    }

    public void setProperties(Vector<CIMProperty> properties) {
        this.properties = properties == null ? new Vector<CIMProperty>() : properties;
    }

    /** The property of that name (case ignored), or null. */
    public CIMProperty getProperty(String name) {
        for (CIMProperty p : properties) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** Sets the value of the property of that name, adding the property when the instance has none. */
    public void setProperty(String name, CIMValue value) {
        CIMProperty p = getProperty(name);
        if (p == null) {
            properties.add(new CIMProperty(name, value));
        } else {
            p.setValue(value);
        }
    }

    public String toString() {
        java.util.StringJoiner text = new java.util.StringJoiner(", ", "instance of " + className + " [", "]");
        for (CIMProperty p : properties) text.add(p.getName() + "=" + p.getValue());
        return text.toString();
    }
}
