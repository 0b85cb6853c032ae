/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

/** A connection point of a vertex (a child of it). */
public class DefaultPort extends DefaultGraphCell {
    public DefaultPort() {
        this(null);
    }

    public DefaultPort(Object userObject) {
        super(userObject);
    }
}
