/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.Graphics;

/** The rubber-band selection a UI paints (none here: maps are not edited). */
public class BasicMarqueeHandler {
    public void paint(Graphics g) {
    }
}
