/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.jgraph.JGraph;

/** A line from the source port to the target port; points set by setPoint take their place. */
public class EdgeView extends AbstractCellView {
    private final List<Point2D> points = new ArrayList<Point2D>();

    public EdgeView(Object cell, JGraph graph, CellMapper mapper) {
        super(cell, graph, mapper);
    }

    public CellView getSource() {
        return end(true);
    }

    public CellView getTarget() {
        return end(false);
    }

    private CellView end(boolean source) {
        if (!(cell instanceof DefaultEdge) || mapper == null) {
            return null;
        }
        Object port = source ? ((DefaultEdge) cell).getSource() : ((DefaultEdge) cell).getTarget();
        return port == null ? null : mapper.getMapping(port, true);
    }

    public void setPoint(int index, Point2D p) {
        while (points.size() <= index) {
            points.add(null);
        }
        points.set(index, p);
    }

    /** The points of the line: the set ones, else the centers of the two ends. */
    public Point2D[] getPoints() {
        Point2D[] p = new Point2D[Math.max(2, points.size())];
        for (int i = 0; i < p.length; i++) {
            p[i] = i < points.size() ? points.get(i) : null;
        }
        if (p[0] == null) {
            p[0] = center(getSource());
        }
        if (p[p.length - 1] == null) {
            p[p.length - 1] = center(getTarget());
        }
        return p;
    }

    private static Point2D center(CellView v) {
        if (v == null) {
            return null;
        }
        if (v instanceof PortView) {
            return ((PortView) v).getLocation();
        }
        Rectangle2D r = v.getBounds();
        return new Point2D.Double(r.getCenterX(), r.getCenterY());
    }

    public Rectangle2D getBounds() {
        Rectangle2D r = null;
        for (Point2D p : getPoints()) {
            if (p != null) {
                if (r == null) {
                    r = new Rectangle2D.Double(p.getX(), p.getY(), 0, 0);
                } else {
                    r.add(p);
                }
            }
        }
        if (r != null) {
            float w = GraphConstants.getLineWidth(getAllAttributes());
            r.setFrame(r.getX() - w, r.getY() - w, r.getWidth() + 2 * w, r.getHeight() + 2 * w);
        }
        return r;
    }

    public CellViewRenderer getRenderer() {
        return new EdgeRenderer();
    }
}
