/*
 * Renders switch port cells as a 21 by 16 rectangle filled with the port's severity color, with a
 * port icon drawn over it. getRendererComponent reads the cell's Properties and sets icon and
 * statusColor for the following paint call. A String user object, or VISIBLE equal to "VISIBLE",
 * leaves icon null, so paint falls back to the default vertex drawing.
 */
package com.adventnet.san.maps;

import com.adventnet.nms.util.PureUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexRenderer;

public class SanFCSwitchPortRenderer extends VertexRenderer {
   
   public static Logger out = Logger.getLogger("com.adventnet.san");
   private Color statusColor = Color.green;
   private ImageIcon icon = null;
   
   public Component getRendererComponent
	   (JGraph graph, CellView view, boolean sel,
	    boolean focus, boolean preview) {
      DefaultGraphCell cell = (DefaultGraphCell) view.getCell();
      Object obj = cell.getUserObject();
      // Reset on every call because this renderer instance can be reused across cells; without the
      // reset, an earlier port icon would be drawn for default cells.
      icon = null;

	  if (obj instanceof String) {
		return super.getRendererComponent(graph, view, sel, focus, preview);
		}

	  Properties p = (Properties)obj;
	  String visible = p.getProperty("VISIBLE");
	  if("VISIBLE".equals(visible)) return super.getRendererComponent(graph, view, sel, focus, preview);
 	  p.getProperty("NAME");
	  p.getProperty("TYPE");
	  // STATUS and INDEX must hold integers; a missing or non-numeric value throws
	  // NumberFormatException.
	  int status = Integer.parseInt(p.getProperty("STATUS"));
	  statusColor = SanMapUtil.getInstance().getSeverityColor(status);

	  int index = Integer.parseInt(p.getProperty("INDEX"));
	  // Example: INDEX 4 selects port-up.png and INDEX 5 selects port-down.png.
	  if(index%2 == 0) icon = getImage("port-up.png");
	  else icon = getImage("port-down.png");

  return this;
   }

protected ImageIcon getImage(String type) {
	  try {
	    String path = PureUtils.rootDir + "webclient/maps/images/";
		String iconName = path+type;
	    return (new ImageIcon(iconName));
          }catch (Exception e) {
          out.warning("Exception in SanFCSwitchPortRenderer : getImage  "+type+" : "+e.getMessage());
          out.throwing("Exception in SanFCSwitchPortRenderer : getImage  "+type, e.getMessage(), e);
           }
	 return null;
}

	public void paint(Graphics g)
	{
		if (icon == null) {
			super.paint(g);
			return;
		}
		g.setColor(statusColor);
		g.fillRect(0,0,21,16);
		g.drawImage(icon.getImage(),0,0,icon.getImageObserver());
	 }

}
