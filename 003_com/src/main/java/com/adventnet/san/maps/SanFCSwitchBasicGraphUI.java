/*
 * Paints the FC switch graph in the opposite order to SanBasicGraphUI: vertices first, then the
 * foreground, then edges, so edges lie over both vertices and foreground. Only cells whose bounds
 * meet the clip area, mapped to graph coordinates by fromScreen, are drawn. Here paintForeground
 * runs while the graph scale is still applied. The handle and marquee are drawn after the original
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

public class SanFCSwitchBasicGraphUI extends BasicGraphUI{
  public void paint(Graphics g, JComponent c){
      // Only the graph this UI is installed on may be painted; any other component raises
      // InternalError.
      if (graph != c)
	      throw new InternalError("BasicGraphUI cannot paint "
				      + c.toString() + "; "
				      + graph + " was expected.");
      Graphics2D g2 = (Graphics2D) g;
      Rectangle2D tmp = g.getClipBounds();
      Rectangle2D paintBounds = new Rectangle2D.Double(tmp.getX(), tmp
        .getY(), tmp.getWidth(), tmp.getHeight());
      Rectangle2D real = graph.fromScreen(new Rectangle2D.Double(
        paintBounds.getX(), paintBounds.getY(), paintBounds
            .getWidth(), paintBounds.getHeight()));
      paintBackground(g);
      AffineTransform at = g2.getTransform();
      if (graph.isAntiAliased())
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	RenderingHints.VALUE_ANTIALIAS_ON);
      double scale = graph.getScale();
      g2.scale(scale, scale);
      CellView[] views = graphLayoutCache.getRoots();
      for (int i = 0; i < views.length; i++)
		if(!(views[i] instanceof EdgeView))
        {
          Rectangle2D bounds = views[i].getBounds();
          if ((bounds != null) && (real != null)
	       && bounds.intersects(real)) {
		   paintCell(g, views[i], bounds, false);
         }
      }

	  paintForeground(g);

	  for (int i = 0; i < views.length; i++)
		if(views[i] instanceof EdgeView) {
          Rectangle2D bounds = views[i].getBounds();
          if ((bounds != null) && (real != null)
	       && bounds.intersects(real)) {
	       paintCell(g, views[i], bounds, false);
      }

   }

      // Antialiasing ends up off whatever its state before the call, and setTransform then removes
      // the scale before the overlays are drawn.
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	RenderingHints.VALUE_ANTIALIAS_OFF);
      g2.setTransform(at);
      if (handle != null)
        handle.paint(g);
      g.setColor(graph.getMarqueeColor());
      g.setXORMode(graph.getBackground());
      if (marquee != null)
	marquee.paint(g);
      g.setPaintMode();
      if (rendererPane != null)
	  rendererPane.removeAll();
   }

}
