/* Stand-in for the filer management SDK (netapp.manage, not served): device SDK, plain stand-in; NaElement holds real data, NaServer cannot reach a filer. */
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
}
