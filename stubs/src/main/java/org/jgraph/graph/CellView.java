/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.geom.Rectangle2D;

/** How a cell is shown: its bounds, attributes, child views and renderer. */
public interface CellView {
    Object getCell();

    AttributeMap getAllAttributes();

    Rectangle2D getBounds();

    CellView[] getChildViews();

    CellViewRenderer getRenderer();
}
