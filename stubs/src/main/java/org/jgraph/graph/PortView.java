/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.jgraph.JGraph;

/** A port is shown at its offset, else at the center of its vertex. */
public class PortView extends AbstractCellView {
    private static final VertexRenderer RENDERER = new VertexRenderer();

    public PortView(Object cell, JGraph graph, CellMapper mapper) {
        super(cell, graph, mapper);
    }

    public Rectangle2D getBounds() {
        Point2D offset = GraphConstants.getOffset(getAllAttributes());
        if (offset != null) {
            return new Rectangle2D.Double(offset.getX(), offset.getY(), 0, 0);
        }
        Object parent = cell instanceof DefaultGraphCell ? ((DefaultGraphCell) cell).getParent() : null;
        CellView pv = parent == null || mapper == null ? null : mapper.getMapping(parent, true);
        if (pv != null) {
            Rectangle2D r = pv.getBounds();
            return new Rectangle2D.Double(r.getCenterX(), r.getCenterY(), 0, 0);
        }
        return new Rectangle2D.Double();
    }

    /** Where edges meet the port: the center of its bounds when it has an offset, else the perimeter point of its vertex. */
    public Point2D getLocation() {
        Object parent = cell instanceof DefaultGraphCell ? ((DefaultGraphCell) cell).getParent() : null;
        CellView pv = parent == null || mapper == null ? null : mapper.getMapping(parent, true);
        if (GraphConstants.getOffset(getAllAttributes()) == null && pv instanceof VertexView) {
            VertexView v = (VertexView) pv;
            return v.getPerimeterPoint(null, v.getCenterPoint());
        }
        Rectangle2D r = getBounds();
        return new Point2D.Double(r.getCenterX(), r.getCenterY());
    }

    public CellViewRenderer getRenderer() {
        return RENDERER;
    }
}
