/*
 * Draws SAN map vertices as a label with a type icon and a shortened name, then overlays a
 * properties icon and a severity image. A String user object gets plain VertexRenderer drawing.
 * Any other user object must be a List holding the type at index 2, an Integer status at index 3
 * and the name at index 4. getRendererComponent stores type and status in fields that
 * paintComponent reads, so it must run first for the same cell.
 */
package com.adventnet.san.maps;

import com.adventnet.nms.util.PureUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexRenderer;
import org.jgraph.graph.VertexView;

public class SanDefaultVertexRenderer extends VertexRenderer {
   
   public static Logger out = Logger.getLogger("com.adventnet.san");
   private String statusImage = "";
   private int status = -1;
   private ImageIcon icon = null;
   String type = "";
   
   public Component getRendererComponent
	   (JGraph graph, CellView view, boolean sel,
	    boolean focus, boolean preview) {
      this.graph = graph;
      selected = sel;
      this.preview = preview;
      this.view = (VertexView) view;
      DefaultGraphCell cell = (DefaultGraphCell) view.getCell();
      Object obj = cell.getUserObject();

	  if (obj instanceof String) {
		// Reset so that paintComponent skips the overlays for plain vertices.
		status = -1;
		return super.getRendererComponent(graph, view, sel, focus, preview);
		}

	  List lst = (List)obj;
	  String name = (String)lst.get(4);
	  type = (String)lst.get(2);
	  status = (Integer)lst.get(3);
  	  statusImage = SanMapUtil.getInstance().getSeverityImage(status);

	  setFont(new Font("SansSerif",Font.BOLD,10));
	  // Example: "StorageArray01" (14 characters) becomes "StorageAr..", which is the first 9
	  // characters plus two dots.
	  if(name.length() > 10) {
	  name = name.substring(0,9) + "..";
  }
	  setText(name);

  	icon = getImage(type);

	  if (icon!=null) {
          setIcon(icon);
	  }
	  
	  setVerticalAlignment(SwingConstants.CENTER);
	  setHorizontalAlignment(SwingConstants.LEFT);
	  setVerticalTextPosition(SwingConstants.BOTTOM);
	  setHorizontalTextPosition(SwingConstants.CENTER);
      return this;
   }

	public String getIconImage(String type){
      // Example: type "FCSwitch" maps to FCSwitch.png, which getImage loads from
      // webclient/maps/images.
      return type+".png";
	}

protected ImageIcon getImage(String type) {
	  try {
          String imageName = getIconImage(type);  
	    String iconName = PureUtils.rootDir + "/webclient/maps/images/" + imageName;
	    return (new ImageIcon(iconName));
          }catch (Exception e) {
          out.warning("Exception in SanDefaultVertexRenderer : getImage  "+type+" : "+e.getMessage());
          out.throwing("Exception in SanDefaultVertexRenderer : getImage  "+type, e.getMessage(), e);
           }
	 return null;
}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		if(status != -1) {
		String iconName = PureUtils.rootDir + "/webclient/common/images/" +statusImage;
		String propsIconName = PureUtils.rootDir + "/webclient/maps/images/properties.png";
          	ImageIcon micon = new ImageIcon(iconName);
          	ImageIcon picon = new ImageIcon(propsIconName);
		int px = 0;
		// The overlay column is placed 26 pixels from the right edge for FCSwitch cells and 37
		// pixels for all others. The severity image sits 2 pixels below the properties icon.
		if(type.equals("FCSwitch")) px = getSize().width - 26;
		else px = getSize().width - 37;

		g.drawImage(picon.getImage(),px,0,picon.getImageObserver());
		int h = picon.getIconHeight()+2;
		g.drawImage(micon.getImage(),px,h,micon.getImageObserver());
	}	
	}
}
