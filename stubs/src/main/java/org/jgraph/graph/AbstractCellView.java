/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.jgraph.JGraph;

/** A view that reads the attributes of its cell, and finds its children's views through the mapper. */
public abstract class AbstractCellView implements CellView {
    protected Object cell;
    protected JGraph graph;
    protected CellMapper mapper;

    protected AbstractCellView(Object cell, JGraph graph, CellMapper mapper) {
        this.cell = cell;
        this.graph = graph;
        this.mapper = mapper;
    }

    public Object getCell() {
        return cell;
    }

    public AttributeMap getAllAttributes() {
        return cell instanceof DefaultGraphCell ? ((DefaultGraphCell) cell).getAttributes() : new AttributeMap();
    }

    public CellView[] getChildViews() {
        List<CellView> views = new ArrayList<CellView>();
        if (cell instanceof DefaultGraphCell && mapper != null) {
            DefaultGraphCell c = (DefaultGraphCell) cell;
            for (int i = 0; i < c.getChildCount(); i++) {
                CellView v = mapper.getMapping(c.getChildAt(i), true);
                if (v != null) {
                    views.add(v);
                }
            }
        }
        return views.toArray(new CellView[0]);
    }

    /** The bounds attribute, made (empty) when the cell has none, so a layout can move it. */
    public Rectangle2D getBounds() {
        AttributeMap map = getAllAttributes();
        Rectangle2D r = GraphConstants.getBounds(map);
        if (r == null) {
            r = new Rectangle2D.Double();
            GraphConstants.setBounds(map, r);
        }
        return r;
    }
}
