/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.Component;
import org.jgraph.JGraph;

/** Gives the component that paints a view. */
public interface CellViewRenderer {
    Component getRendererComponent(JGraph graph, CellView view, boolean selected, boolean focus, boolean preview);
}
