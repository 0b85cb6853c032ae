/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.util.Map;
import javax.swing.undo.UndoableEdit;

/** The cells of a graph. */
public interface GraphModel {
    /** Adds roots, puts each cell's attributes (attributes: cell to Map) and makes the connections. */
    void insert(Object[] roots, Map attributes, ConnectionSet cs, Object parentMap, UndoableEdit[] edits);

    Object[] getRoots();

    /** A new, empty attribute map. */
    AttributeMap createAttributes();
}
