/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import javax.swing.JComponent;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.PortView;
import org.jgraph.graph.VertexView;
import org.jgraph.plaf.basic.BasicGraphUI;

/** A graph component: a model, the views of its cells and a UI that paints them. */
public class JGraph extends JComponent {
    private GraphModel model;
    private GraphLayoutCache graphLayoutCache;
    private boolean antiAliased;
    private boolean portsVisible;
    private double scale = 1.0;
    private Color marqueeColor = Color.black;

    public JGraph(GraphModel model) {
        setModel(model);
        setBackground(Color.white);
        setUI(new BasicGraphUI());
    }

    public void setUI(BasicGraphUI ui) {
        super.setUI(ui);
    }

    public GraphModel getModel() {
        return model;
    }

    /** A new model gets new views. */
    public void setModel(GraphModel model) {
        this.model = model;
        this.graphLayoutCache = new GraphLayoutCache(this);
    }

    public GraphLayoutCache getGraphLayoutCache() {
        return graphLayoutCache;
    }

    public Object[] getRoots() {
        return model == null ? new Object[0] : model.getRoots();
    }

    /** Makes the view of a cell: an edge, a port or a vertex view. */
    public CellView createView(Object cell, CellMapper mapper) {
        if (cell instanceof DefaultEdge) {
            return createEdgeView(this, mapper, cell);
        }
        if (cell instanceof DefaultPort) {
            return createPortView(this, mapper, cell);
        }
        return createVertexView(this, mapper, cell);
    }

    protected VertexView createVertexView(JGraph graph, CellMapper mapper, Object cell) {
        return new VertexView(cell, graph, mapper);
    }

    protected PortView createPortView(JGraph graph, CellMapper mapper, Object cell) {
        return new PortView(cell, graph, mapper);
    }

    protected EdgeView createEdgeView(JGraph graph, CellMapper mapper, Object cell) {
        return new EdgeView(cell, graph, mapper);
    }

    /** The union of the bounds of the cells' views, or null. */
    public Rectangle2D getCellBounds(Object[] cells) {
        Rectangle2D r = null;
        for (CellView v : graphLayoutCache.getMapping(cells)) {
            Rectangle2D b = v == null ? null : v.getBounds();
            if (b != null) {
                if (r == null) {
                    r = (Rectangle2D) b.clone();
                } else {
                    r.add(b);
                }
            }
        }
        return r;
    }

    /** Room for all cells from the origin, with a small margin. */
    public Dimension getPreferredScrollableViewportSize() {
        Rectangle2D r = getCellBounds(getRoots());
        if (r == null) {
            return new Dimension(0, 0);
        }
        return new Dimension((int) Math.ceil(r.getMaxX() * scale) + 10, (int) Math.ceil(r.getMaxY() * scale) + 10);
    }

    public Dimension getPreferredSize() {
        return getPreferredScrollableViewportSize();
    }

    public Rectangle2D fromScreen(Rectangle2D r) {
        return new Rectangle2D.Double(r.getX() / scale, r.getY() / scale, r.getWidth() / scale, r.getHeight() / scale);
    }

    public double getScale() { return scale; }
    public void setScale(double scale) { this.scale = scale; }
    public boolean isAntiAliased() { return antiAliased; }
    public void setAntiAliased(boolean antiAliased) { this.antiAliased = antiAliased; }
    public boolean isPortsVisible() { return portsVisible; }
    public void setPortsVisible(boolean portsVisible) { this.portsVisible = portsVisible; }
    public Color getMarqueeColor() { return marqueeColor; }
}
