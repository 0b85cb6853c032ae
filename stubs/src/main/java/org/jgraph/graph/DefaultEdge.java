/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

/** A link between two ports. */
public class DefaultEdge extends DefaultGraphCell {
    private Object source;
    private Object target;

    public DefaultEdge() {
        this(null);
    }

    public DefaultEdge(Object userObject) {
        super(userObject);
    }

    public Object getSource() { return source; }
    public void setSource(Object port) { this.source = port; }
    public Object getTarget() { return target; }
    public void setTarget(Object port) { this.target = port; }
}
