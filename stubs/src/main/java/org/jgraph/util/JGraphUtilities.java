/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.util;

import org.jgraph.JGraph;
import org.jgraph.layout.JGraphLayoutAlgorithm;

public class JGraphUtilities {
    /** Runs the layout on all the graph's roots. */
    public static void applyLayout(JGraph graph, JGraphLayoutAlgorithm layout) {
        layout.run(graph, graph.getRoots());
    }
}
