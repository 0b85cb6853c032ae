/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.layout;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.swing.tree.TreeNode;
import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.VertexView;

/**
 * A layered layout: vertices that no edge enters form level 0, each other vertex lies one level
 * below the lowest vertex linking to it; drawGraph puts the levels in rows.
 */
public class SugiyamaLayoutAlgorithm extends JGraphLayoutAlgorithm {

    public void run(JGraph graph, Object[] cells) {
        CellView[] views = graph.getGraphLayoutCache().getMapping(cells);
        List<CellView> vertices = new ArrayList<CellView>();
        Map<Object, CellView> byCell = new HashMap<Object, CellView>();
        List<Object[]> links = new ArrayList<Object[]>();
        for (CellView v : views) {
            if (v instanceof VertexView) {
                vertices.add(v);
                byCell.put(v.getCell(), v);
            } else if (v != null && v.getCell() instanceof DefaultEdge) {
                DefaultEdge e = (DefaultEdge) v.getCell();
                links.add(new Object[] { owner(e.getSource()), owner(e.getTarget()) });
            }
        }
        Map<CellView, Integer> level = new HashMap<CellView, Integer>();
        for (CellView v : vertices) {
            level.put(v, 0);
        }
        for (int round = 0; round < vertices.size(); round++) {
            boolean changed = false;
            for (Object[] l : links) {
                CellView s = byCell.get(l[0]);
                CellView t = byCell.get(l[1]);
                if (s != null && t != null && s != t && level.get(t) <= level.get(s)) {
                    level.put(t, level.get(s) + 1);
                    changed = true;
                }
            }
            if (!changed) {
                break;
            }
        }
        Vector levels = new Vector();
        for (CellView v : vertices) {
            int l = level.get(v);
            while (levels.size() <= l) {
                levels.add(new Vector());
            }
            ((Vector) levels.get(l)).add(v);
        }
        drawGraph(graph, levels, new Point(10, 10), new Point(100, 100));
    }

    private static Object owner(Object port) {
        return port instanceof TreeNode && ((TreeNode) port).getParent() != null ? ((TreeNode) port).getParent() : port;
    }

    /** Puts level i at y = min.y + i * spacing.y, its vertices spacing.x apart from min.x. */
    protected void drawGraph(JGraph graph, Vector levels, Point min, Point spacing) {
        for (int i = 0; i < levels.size(); i++) {
            Vector row = (Vector) levels.get(i);
            for (int j = 0; j < row.size(); j++) {
                Rectangle2D b = ((CellView) row.get(j)).getBounds();
                b.setFrame(min.x + j * spacing.x, min.y + i * spacing.y, b.getWidth(), b.getHeight());
            }
        }
    }
}
