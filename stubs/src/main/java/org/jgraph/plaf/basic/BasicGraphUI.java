/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.plaf.basic;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import org.jgraph.JGraph;
import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.CellHandle;
import org.jgraph.graph.CellView;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.PortView;

/** Paints a JGraph: background, edges, then vertices with their ports, each through its renderer. */
public class BasicGraphUI extends ComponentUI {
    protected JGraph graph;
    protected GraphLayoutCache graphLayoutCache;
    protected CellRendererPane rendererPane;
    protected CellHandle handle;
    protected BasicMarqueeHandler marquee;

    public void installUI(JComponent c) {
        graph = (JGraph) c;
        graphLayoutCache = graph.getGraphLayoutCache();
        rendererPane = new CellRendererPane();
        graph.add(rendererPane);
    }

    public void uninstallUI(JComponent c) {
        if (rendererPane != null) {
            c.remove(rendererPane);
        }
        graph = null;
    }

    public void paint(Graphics g, JComponent c) {
        graphLayoutCache = graph.getGraphLayoutCache();
        paintBackground(g);
        CellView[] views = graphLayoutCache.getRoots();
        for (int pass = 0; pass < 2; pass++) {
            for (CellView v : views) {
                if ((v instanceof EdgeView) == (pass == 0)) {
                    Rectangle2D b = v.getBounds();
                    if (b != null) {
                        paintCell(g, v, b, false);
                    }
                }
            }
        }
        paintForeground(g);
    }

    protected void paintBackground(Graphics g) {
        g.setColor(graph.getBackground());
        g.fillRect(0, 0, graph.getWidth(), graph.getHeight());
    }

    protected void paintForeground(Graphics g) {
    }

    /** Paints the view with its renderer's component in bounds, then its child views (ports only when the graph shows ports). */
    protected void paintCell(Graphics g, CellView view, Rectangle2D bounds, boolean preview) {
        CellViewRenderer r = view.getRenderer();
        if (r != null && bounds.getWidth() >= 0 && bounds.getHeight() >= 0) {
            Rectangle b = bounds.getBounds();
            rendererPane.paintComponent(g, r.getRendererComponent(graph, view, false, false, preview), graph,
                    b.x, b.y, Math.max(b.width, 1), Math.max(b.height, 1), true);
        }
        for (CellView child : view.getChildViews()) {
            if (child instanceof PortView && !graph.isPortsVisible()) {
                continue;
            }
            Rectangle2D cb = child.getBounds();
            if (cb != null) {
                paintCell(g, child, cb, preview);
            }
        }
    }
}
