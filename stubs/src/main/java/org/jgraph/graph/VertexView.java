/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.jgraph.JGraph;

public class VertexView extends AbstractCellView {
    private static final VertexRenderer RENDERER = new VertexRenderer();

    public VertexView(Object cell, JGraph graph, CellMapper mapper) {
        super(cell, graph, mapper);
    }

    public Point2D getCenterPoint() {
        Rectangle2D r = getBounds();
        return new Point2D.Double(r.getCenterX(), r.getCenterY());
    }

    /** Where a line towards p leaves the vertex: here its center. */
    public Point2D getPerimeterPoint(Point2D source, Point2D p) {
        return getCenterPoint();
    }

    public CellViewRenderer getRenderer() {
        return RENDERER;
    }
}
