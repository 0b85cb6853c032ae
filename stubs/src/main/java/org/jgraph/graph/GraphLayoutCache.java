/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.jgraph.JGraph;

/** The views of a graph's cells, made by the graph's view factories on first use. */
public class GraphLayoutCache implements CellMapper {
    private final JGraph graph;
    private final Map<Object, CellView> views = new IdentityHashMap<Object, CellView>();

    public GraphLayoutCache(JGraph graph) {
        this.graph = graph;
    }

    public CellView getMapping(Object cell, boolean create) {
        CellView v = views.get(cell);
        if (v == null && create && cell != null) {
            v = graph.createView(cell, this);
            views.put(cell, v);
        }
        return v;
    }

    public void putMapping(Object cell, CellView view) {
        views.put(cell, view);
    }

    public CellView[] getMapping(Object[] cells) {
        CellView[] v = new CellView[cells == null ? 0 : cells.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = getMapping(cells[i], true);
        }
        return v;
    }

    /** The views of the model's roots. */
    public CellView[] getRoots() {
        List<CellView> list = new ArrayList<CellView>();
        for (Object cell : graph.getRoots()) {
            list.add(getMapping(cell, true));
        }
        return list.toArray(new CellView[0]);
    }
}
