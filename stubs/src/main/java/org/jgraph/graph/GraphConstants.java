/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;

/** Reads and writes the attributes of a cell's AttributeMap. */
public class GraphConstants {
    public static final String VALUE = "value";
    public static final String BOUNDS = "bounds";
    public static final String OFFSET = "offset";
    public static final String BACKGROUND = "backgroundColor";
    public static final String LINECOLOR = "linecolor";
    public static final String LINEWIDTH = "linewidth";
    public static final String DASHPATTERN = "dashPattern";
    public static final String LABELALONGEDGE = "labelAlongEdge";

    /** The bounds object itself: a layout may move it in place. */
    public static void setBounds(Map map, Rectangle2D bounds) { map.put(BOUNDS, bounds); }
    public static Rectangle2D getBounds(Map map) { return (Rectangle2D) map.get(BOUNDS); }
    public static void setOffset(Map map, Point2D offset) { map.put(OFFSET, offset); }
    public static Point2D getOffset(Map map) { return (Point2D) map.get(OFFSET); }
    public static void setBackground(Map map, Color c) { map.put(BACKGROUND, c); }
    public static Color getBackground(Map map) { return (Color) map.get(BACKGROUND); }
    public static void setLineColor(Map map, Color c) { map.put(LINECOLOR, c); }
    public static Color getLineColor(Map map) { return (Color) map.get(LINECOLOR); }
    public static void setLineWidth(Map map, float width) { map.put(LINEWIDTH, Float.valueOf(width)); }
    public static float getLineWidth(Map map) { Float f = (Float) map.get(LINEWIDTH); return f == null ? 1f : f.floatValue(); }
    public static void setDashPattern(Map map, float[] pattern) { map.put(DASHPATTERN, pattern); }
    public static float[] getDashPattern(Map map) { return (float[]) map.get(DASHPATTERN); }
    public static void setLabelAlongEdge(Map map, boolean b) { map.put(LABELALONGEDGE, Boolean.valueOf(b)); }
}
