/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/** A class definition that a CIM server returns: its name, superclass and property declarations. */
public class CIMClass {
    private final String name;
    private final String superClass;
    private final List<String> declarations = new ArrayList<String>();

    public CIMClass(String name, String superClass) {
        this.name = name;
        this.superClass = superClass;
    }

    public String getName() {
        return name;
    }

    /** Declares a property of that CIM type ("string", "uint16[]", "CIM_System REF", ...). */
    public void addProperty(String cimType, String propertyName) {
        declarations.add(cimType + " " + propertyName);
    }

    /** The MOF form. */
    public String toString() {
        StringBuilder sb = new StringBuilder("class ").append(name);
        if (superClass != null) {
            sb.append(" : ").append(superClass);
        }
        sb.append(" {\n");
        for (String d : declarations) {
            sb.append("    ").append(d).append(";\n");
        }
        return sb.append("};").toString();
    }
}
