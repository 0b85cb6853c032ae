/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.Graphics;

/** The selection handle that a UI paints over the cells (none here: maps are not edited). */
public interface CellHandle {
    void paint(Graphics g);
}
