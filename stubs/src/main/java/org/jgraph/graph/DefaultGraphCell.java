/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.util.ArrayList;
import java.util.List;
import javax.swing.tree.DefaultMutableTreeNode;

/** A vertex (or, through the subclasses, a port or edge): a tree node with a user object and attributes. */
public class DefaultGraphCell extends DefaultMutableTreeNode {
    protected AttributeMap attributes = new AttributeMap();

    public DefaultGraphCell() {
        this(null);
    }

    public DefaultGraphCell(Object userObject) {
        super(userObject);
    }

    public void setUserObject(Object userObject) {
        super.setUserObject(userObject);
        if (attributes != null) {
            if (userObject == null) {
                attributes.remove(GraphConstants.VALUE);
            } else {
                attributes.put(GraphConstants.VALUE, userObject);
            }
        }
    }

    public AttributeMap getAttributes() {
        if (getUserObject() != null && !attributes.containsKey(GraphConstants.VALUE)) {
            attributes.put(GraphConstants.VALUE, getUserObject());
        }
        return attributes;
    }

    public List getChildren() {
        List list = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            list.add(getChildAt(i));
        }
        return list;
    }
}
