/*
 * Paints the map graph in layers. Layer captions are drawn first in unscaled coordinates. Then
 * every root edge view is painted, followed by every root vertex view whose bounds meet the clip
 * area, so vertices cover the edges that join them. Cells are painted under the graph scale, and
 * the saved transform is restored before the foreground, selection handle and marquee are drawn.
 * The renderer pane is emptied last.
 */
package com.adventnet.san.maps;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import org.jgraph.graph.CellView;
import org.jgraph.graph.EdgeView;
import org.jgraph.plaf.basic.BasicGraphUI;

public class SanGridGraphUI extends BasicGraphUI {


  /**
     * Paints the graph using the specified graphics context.  The renderPane
     * of the cellViews are instances of Components which are brought into
     * position and used for rubberstamp painting of the View.
     */
    public void paint(Graphics g, JComponent c) {
		  // Only the graph this UI is installed on may be painted.
		  if (graph != c)
        throw new InternalError("BasicGraphUI cannot paint "+c.toString()+"; "+graph+" was expected.");

      Graphics2D g2 = (Graphics2D) g;
      java.awt.geom.Rectangle2D clip = g.getClipBounds();
      
      java.awt.geom.Rectangle2D paintBounds =
      new Rectangle2D.Double(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
      
      // The clip is converted into graph coordinates so it can be compared with the unscaled view
      // bounds in the loops below.
      java.awt.geom.Rectangle2D real = graph.fromScreen(new Rectangle2D.Double(paintBounds.getX(), paintBounds.getY(), paintBounds.getWidth(), paintBounds.getHeight()));

      // Paint LayerName 
			paintLayerName(g);
      // The transform is saved here so the scale applied next can be undone before the handle and
      // marquee are drawn.
      AffineTransform at = g2.getTransform();

      // Enable antialiasing, if requested
      if (graph.isAntiAliased()) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
      }

      double scale = graph.getScale();
      g2.scale(scale, scale);
      CellView[] views = graphLayoutCache.getRoots();

      for (int i = 0; i < views.length; i++) {
				if (views[i] instanceof EdgeView) {
					java.awt.geom.Rectangle2D bounds = views[i].getBounds();
					if (bounds != null && real != null && bounds.intersects(real)) {
						paintCell(g, views[i], bounds, false);
					}
				}
      }

       for (int i = 0; i < views.length; i++) {
				if (!(views[i] instanceof EdgeView)) {
					java.awt.geom.Rectangle2D bounds = views[i].getBounds();
					if (bounds != null && real != null && bounds.intersects(real)) {
						paintCell(g, views[i], bounds, false);
					}
				}
      }

       // Antialiasing is switched off here whether or not it was enabled above.
       g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_OFF);
      g2.setTransform(at);

      paintForeground(g);
      // Paint Handle
      if (handle != null)
        handle.paint(g);

      // Paint Marquee
      g.setColor(graph.getMarqueeColor());
      // XOR mode lets a marquee drawn twice erase itself; setPaintMode below restores normal
      // drawing.
      g.setXORMode(graph.getBackground());
      if (marquee != null)
        marquee.paint(g);
      g.setPaintMode();

      // Empty the CellRendererPane
      if (rendererPane != null) {
        rendererPane.removeAll();
      }

    }

    /**
     * Draws three caption pairs at x = 30, one pair per row (y 30/42, 130/142, 230/242), with
     * texts looked up in the Maps resource bundle. A missing bundle or key throws
     * MissingResourceException out of paint.
     */
    private void paintLayerName(Graphics g) {
			
			Graphics2D g2 = (Graphics2D) g;
      Rectangle rr = g2.getClipBounds();
			int xl = (int) rr.x;
			int yt = (int) rr.y;
			int xr = (int) (xl+rr.width);
			int yb = (int) (yt+rr.height);
			  
					g2.setFont(new Font("SansSerif", Font.BOLD, 12));
					g2.setColor(Color.BLACK);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Maps");
          	
					// top layer @ Hosts layer
					 g2.drawString(bundle.getString("opstor.maps.mainmap.layername.host"), 30, 30);  // 2nd param : minlimit of gridsize x
					 g2.drawString(bundle.getString("opstor.maps.mainmap.layername.servers"), 30, 42);

					 g2.drawString(bundle.getString("opstor.maps.mainmap.layername.fabric"), 30, 130);
					 g2.drawString(bundle.getString("opstor.maps.mainmap.layername.switches"), 30, 142);

					 // bottom layer @ Devices layer
					 g2.drawString(bundle.getString("opstor.maps.mainmap.layername.storage"), 30, 230);
					 g2.drawString(bundle.getString("opstor.maps.mainmap.layername.devices"), 30, 242);
						
	}

}
