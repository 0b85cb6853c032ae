/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.util.ArrayList;
import java.util.List;

/** Edge ends to connect when the cells are inserted into a model. */
public class ConnectionSet {
    private final List<Object[]> connections = new ArrayList<Object[]>();

    /** Connects the source (source true) or target end of edge to port. */
    public void connect(DefaultEdge edge, Object port, boolean source) {
        connections.add(new Object[] { edge, port, Boolean.valueOf(source) });
    }

    void apply() {
        for (Object[] c : connections) {
            DefaultEdge edge = (DefaultEdge) c[0];
            if (((Boolean) c[2]).booleanValue()) {
                edge.setSource(c[1]);
            } else {
                edge.setTarget(c[1]);
            }
        }
    }
}
