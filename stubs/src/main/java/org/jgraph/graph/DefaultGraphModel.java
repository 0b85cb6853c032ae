/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.undo.UndoableEdit;

public class DefaultGraphModel implements GraphModel {
    private final List<Object> roots = new ArrayList<Object>();

    public void insert(Object[] cells, Map attributes, ConnectionSet cs, Object parentMap, UndoableEdit[] edits) {
        if (cells != null) {
            for (Object c : cells) {
                if (!roots.contains(c)) {
                    roots.add(c);
                }
            }
        }
        if (attributes != null) {
            for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                if (e.getKey() instanceof DefaultGraphCell && e.getValue() instanceof Map) {
                    ((DefaultGraphCell) e.getKey()).getAttributes().putAll((Map) e.getValue());
                }
            }
        }
        if (cs != null) {
            cs.apply();
        }
    }

    public AttributeMap createAttributes() {
        return new AttributeMap();
    }

    public Object[] getRoots() {
        return roots.toArray();
    }
}
