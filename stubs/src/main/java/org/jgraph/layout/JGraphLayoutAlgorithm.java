/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.layout;

import org.jgraph.JGraph;

/** Moves the views of the cells of a graph. */
public abstract class JGraphLayoutAlgorithm {
    public abstract void run(JGraph graph, Object[] cells);
}
