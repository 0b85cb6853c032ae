/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.util.Hashtable;

/** The attributes of a cell (bounds, offset, colours, "value" = user object), keyed as GraphConstants says. */
public class AttributeMap extends Hashtable {
}
