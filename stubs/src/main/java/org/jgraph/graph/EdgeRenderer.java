/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import javax.swing.JComponent;
import org.jgraph.JGraph;

/** Paints an edge as a line through its points, in its line colour, width and dash pattern. */
public class EdgeRenderer extends JComponent implements CellViewRenderer {
    protected transient EdgeView view;

    public Component getRendererComponent(JGraph graph, CellView view, boolean sel, boolean focus, boolean preview) {
        this.view = view instanceof EdgeView ? (EdgeView) view : null;
        return this;
    }

    public void paint(Graphics g) {
        if (view == null) {
            return;
        }
        Rectangle2D b = view.getBounds();
        Point2D[] p = view.getPoints();
        AttributeMap map = view.getAllAttributes();
        Graphics2D g2 = (Graphics2D) g;
        Color c = GraphConstants.getLineColor(map);
        g2.setColor(c == null ? Color.black : c);
        float[] dash = GraphConstants.getDashPattern(map);
        g2.setStroke(new BasicStroke(GraphConstants.getLineWidth(map), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f));
        for (int i = 0; i + 1 < p.length; i++) {
            if (p[i] != null && p[i + 1] != null) {
                g2.drawLine((int) (p[i].getX() - b.getX()), (int) (p[i].getY() - b.getY()),
                        (int) (p[i + 1].getX() - b.getX()), (int) (p[i + 1].getY() - b.getY()));
            }
        }
    }
}
