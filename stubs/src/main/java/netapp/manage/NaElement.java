/* Stand-in for the filer management SDK (netapp.manage, not served): ONTAPI calls, XML requests and replies over HTTP. */
package netapp.manage;

import java.util.ArrayList;
import java.util.List;

/** An API request or reply element: a name, text content and child elements. */
public class NaElement {
    private final String name;
    private String content;
    private final List<NaElement> children = new ArrayList<NaElement>();

    public NaElement(String name) {
        this.name = name;
    }

    public NaElement(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void addNewChild(String name, String content) {
        children.add(new NaElement(name, content));
    }

    /** Adds a child element (a reply's, as NaServer reads it). */
    void addChildElem(NaElement child) {
        children.add(child);
    }

    /** The first child of that name, or null. */
    public NaElement getChildByName(String name) {
        for (NaElement c : children) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** The content of the first child of that name, or null. */
    public String getChildContent(String name) {
        NaElement c = getChildByName(name);
        return c == null ? null : c.content;
    }

    public List getChildren() {
        return children;
    }

    /** The element as XML. */
    public String toString() {
        StringBuilder sb = new StringBuilder("<").append(name).append('>');
        if (content != null) {
            sb.append(content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        for (NaElement c : children) {
            sb.append(c);
        }
        return sb.append("</").append(name).append('>').toString();
    }
}
