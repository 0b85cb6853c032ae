/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JLabel;
import org.jgraph.JGraph;

/** Paints a vertex as a label with its user object as text, on its background colour. */
public class VertexRenderer extends JLabel implements CellViewRenderer {
    protected transient JGraph graph;
    protected transient VertexView view;
    protected transient boolean selected;
    protected transient boolean preview;

    public Component getRendererComponent(JGraph graph, CellView view, boolean sel, boolean focus, boolean preview) {
        this.graph = graph;
        this.view = view instanceof VertexView ? (VertexView) view : null;
        this.selected = sel;
        this.preview = preview;
        Object cell = view.getCell();
        Object value = cell instanceof DefaultGraphCell ? ((DefaultGraphCell) cell).getUserObject() : cell;
        setText(value == null ? null : value.toString());
        Color bg = GraphConstants.getBackground(view.getAllAttributes());
        setOpaque(bg != null);
        if (bg != null) {
            setBackground(bg);
        }
        return this;
    }
}
