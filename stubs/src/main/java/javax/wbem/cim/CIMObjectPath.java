/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.util.Vector;

/**
 * A class name in a namespace, and for one instance the key properties that name it; the text
 * form is "//host/namespace:ClassName.Key1="value",Key2=3" (host, namespace and keys optional).
 */
public class CIMObjectPath {
    private String host;
    private String nameSpace;
    private String objectName;
    private final Vector<CIMProperty> keys = new Vector<CIMProperty>();

    /** A class name, or a path in the text form (quotes around key values may be left out). */
    public CIMObjectPath(String path) {
        String s = path.trim();
        if (s.startsWith("//")) {
            int slash = s.indexOf('/', 2);
            host = s.substring(2, slash < 0 ? s.length() : slash);
            s = slash < 0 ? "" : s.substring(slash + 1);
        }
        int dot = s.indexOf('.');
        String head = dot < 0 ? s : s.substring(0, dot);
        int colon = head.lastIndexOf(':');
        nameSpace = colon < 0 ? null : head.substring(0, colon);
        objectName = head.substring(colon + 1);
        if (dot >= 0) {
            parseKeys(s.substring(dot + 1));
        }
    }

    public CIMObjectPath(String objectName, String nameSpace) {
        this.objectName = objectName;
        this.nameSpace = nameSpace;
    }

    private void parseKeys(String text) {
        int i = 0;
        while (i < text.length()) {
            int eq = text.indexOf('=', i);
            if (eq < 0) {
                break;
            }
            String name = text.substring(i, eq).trim();
            StringBuilder value = new StringBuilder();
            int j = eq + 1;
            boolean quoted = j < text.length() && text.charAt(j) == '"';
            if (quoted) {
                for (j++; j < text.length() && text.charAt(j) != '"'; j++) {
                    if (text.charAt(j) == '\\' && j + 1 < text.length()) {
                        j++;
                    }
                    value.append(text.charAt(j));
                }
                j = text.indexOf(',', j);
            } else {
                int comma = text.indexOf(',', j);
                value.append(text, j, comma < 0 ? text.length() : comma);
                j = comma;
            }
            String v = value.toString();
            Object key = quoted ? v : v.matches("-?\\d+") ? (Object) Long.valueOf(v)
                    : v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false") ? (Object) Boolean.valueOf(v) : v;
            addKey(name, new CIMValue(key));
            i = j < 0 ? text.length() : j + 1;
        }
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public String getObjectName() {
        return objectName;
    }

    /** The key properties (none for a class path). */
    public Vector getKeys() {
        return keys;
    }

    public void addKey(String name, CIMValue value) {
        keys.add(new CIMProperty(name, value));
    }

    /** The key property of that name (case ignored), or null. */
    public CIMProperty getKey(String name) {
        for (CIMProperty key : keys) {
            if (key.getName().equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    /** //host/nameSpace:ObjectName.Key="value",... */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (host != null) {
            sb.append("//").append(host).append('/');
        }
        if (nameSpace != null) {
            sb.append(nameSpace).append(':');
        }
        sb.append(objectName);
        for (int i = 0; i < keys.size(); i++) {
            Object v = keys.get(i).getValue().getValue();
            sb.append(i == 0 ? '.' : ',').append(keys.get(i).getName()).append('=');
            if (v instanceof String || v instanceof CIMObjectPath) {
                sb.append('"').append(v.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            } else {
                sb.append(v);
            }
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
