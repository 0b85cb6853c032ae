/*
 * Replaces the JGraph BasicGraphUI paint so that all edges are drawn before any vertex, leaving
 * vertices on top of the lines between them. Only cells whose bounds meet the clip area are
 * painted. The clip is converted to graph coordinates with fromScreen, while cells are drawn under
 * the graph's scale. The foreground, selection handle and marquee are painted after the original
 * transform is restored.
 */
package com.adventnet.san.maps;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import org.jgraph.graph.CellView;
import org.jgraph.graph.EdgeView;
import org.jgraph.plaf.basic.BasicGraphUI;

public class SanBasicGraphUI extends BasicGraphUI{
  public void paint(Graphics g, JComponent c){
      // The UI paints only the graph it is installed on; any other component raises InternalError.
      if (graph != c)
	      throw new InternalError("BasicGraphUI cannot paint "
				      + c.toString() + "; "
				      + graph + " was expected.");
      Graphics2D g2 = (Graphics2D) g;
      Rectangle2D tmp = g.getClipBounds();
      Rectangle2D paintBounds = new Rectangle2D.Double(tmp.getX(), tmp
        .getY(), tmp.getWidth(), tmp.getHeight());
      // Cell bounds are in graph coordinates, so the screen clip is mapped back to graph
      // coordinates before the intersects tests.
      Rectangle2D real = graph.fromScreen(new Rectangle2D.Double(
        paintBounds.getX(), paintBounds.getY(), paintBounds
            .getWidth(), paintBounds.getHeight()));
	  
      paintBackground(g);
      // Saved before scaling so that the later overlays are drawn in unscaled screen coordinates.
      AffineTransform at = g2.getTransform();
      if (graph.isAntiAliased())
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	RenderingHints.VALUE_ANTIALIAS_ON);
      double scale = graph.getScale();
      g2.scale(scale, scale);
      CellView[] views = graphLayoutCache.getRoots();

	  //paint edges first
	  for (int i = 0; i < views.length; i++)
	      if (views[i] instanceof EdgeView) {
          Rectangle2D bounds = views[i].getBounds();
          if ((bounds != null) && (real != null)
	       && bounds.intersects(real)) {
	       paintCell(g, views[i], bounds, false);
     }
      }

      //paint vertices
      for (int i = 0; i < views.length; i++)
		if(!(views[i] instanceof EdgeView))
        {
          Rectangle2D bounds = views[i].getBounds();
          if ((bounds != null) && (real != null)
	       && bounds.intersects(real)) {
		   paintCell(g, views[i], bounds, false);
         }
      }
	  
      // Antialiasing is turned off at the end, even when it was on before this call.
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	RenderingHints.VALUE_ANTIALIAS_OFF);
      g2.setTransform(at);
      paintForeground(g);
      if (handle != null)
        handle.paint(g);
      g.setColor(graph.getMarqueeColor());
      // XOR mode lets the marquee be erased by drawing it again, and setPaintMode restores normal
      // drawing afterwards.
      g.setXORMode(graph.getBackground());
      if (marquee != null)
	marquee.paint(g);
      g.setPaintMode();
      if (rendererPane != null)
	  rendererPane.removeAll();
   }

}
