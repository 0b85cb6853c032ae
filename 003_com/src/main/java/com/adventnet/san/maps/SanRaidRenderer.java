/*
 * Draws a RAID vertex as a row of images: a left cap, one strip for each controller with its
 * ports, and a right cap, followed by a label. getRendererComponent must run first, because it
 * loads the label, status color and controller list from the cell that paint draws. While
 * painting, each controller and port Properties gets a "coords" entry holding its box as
 * "x1,y1,x2,y2". Because of this, the drawing also produces the clickable areas for those items.
 */
package com.adventnet.san.maps;

import com.adventnet.nms.util.PureUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexRenderer;

/**
 *
 * This class is used in order to render the RAID icon in the map,
 * with one strip per controller and its ports.
 */
public class SanRaidRenderer extends VertexRenderer
{
   private  ImageIcon raidLeft    = null;
   private  ImageIcon raidStrip   = null;
   private  ImageIcon raidStripBig   = null;
   private  ImageIcon raidRight   = null;
   private  ImageIcon raidPort    = null;
   private  ImageIcon raidStripEmpty   = null;
   /**
    * The color for the RAID's own status. It fills the left cap.
    */
   private Color      color = Color.red;
   private String  label = null;
   /**
    * One Properties per controller, each holding its ports as a Vector under "CONTROLLERPORTS".
    */
   private Vector vecRaidDetails = null;
   private int startCx = 0;
   private int endCx = 0;
   private int startCy = 0;
   private int endCy = 0;

   /**
    * Constructor
    */
   public SanRaidRenderer()
   {
		 String flag = System.getProperty("IS_TESTING");
		 String path = null;

		 // With the IS_TESTING system property set to "true", images load from a relative path
		 // instead of the product root.
		 if(flag !=null && flag.equals("true"))  
			path = "../webapps/san/webnms/webclient/maps/images/";		
         else
	    	path = PureUtils.rootDir + "webclient/maps/images/";

      	 raidLeft = new ImageIcon(path + "raid-left.png");
      	 raidStrip = new ImageIcon(path + "raid-slot.png");
      	 raidStripBig = new ImageIcon(path + "raid-bigslot.png");
      	 raidRight = new ImageIcon(path + "raid-right.png");
      	 raidPort = new ImageIcon(path + "raid-port-up.png");
         raidStripEmpty = new ImageIcon(path + "raid_emptyslot.png");
   }
   
   /**
    *  Here the component to be displayed is determined 
    */
   public Component getRendererComponent(JGraph graph, CellView view, boolean sel, boolean focus, boolean preview)
   {
      super.getRendererComponent(graph, view, sel, focus, preview);
      DefaultGraphCell cell = (DefaultGraphCell)view.getCell();          
      Object obj = cell.getUserObject();
      // The user object must be a List with the label at index 1, an Integer status at index 3 and
      // the controller Vector at index 4.
      List lst = (List)obj;
      label = (String)lst.get(1);
      int status  = ((Integer)lst.get(3) ).intValue();
      vecRaidDetails = (Vector)lst.get(4);
      color = SanMapUtil.getInstance().getSeverityColor(status);
      setText("");
      startCx = (int)getLocation().getX();
      // Controller boxes in "coords" are offset by this value: the vertex's y plus 120.
      startCy = 120 + (int)getLocation().getY();
      return this;
   }
   
   /**
    * Used to draw the shapes of the component to be displayed
    **/

   public void paint(Graphics g)
   {
     super.paint(g);
     Dimension size = getSize();
     int begSize  = 43;
     int stripSize  = 113;
     int lastSize  = 43;

	 // Zero controllers draws a single empty strip instead.
	 int noOfControllers = vecRaidDetails.size();

     int x = 0; int i = 0;

     g.setColor(color);
     // The severity fill sits behind the left cap and stops 50 pixels above the bottom of the
     // component.
     g.fillRect(0 , 0 , begSize , size.height - 50);
     g.drawImage( raidLeft.getImage(), x, 0, raidLeft.getImageObserver());

     x +=  begSize;

   	int iwidth = raidStrip.getIconWidth();
        int iheight = raidStrip.getIconHeight();
        int pwidth = raidPort.getIconWidth();
        int pheight = raidPort.getIconHeight();

        for (i=0;i<noOfControllers;i++) {
   
            Properties controllerProps = (Properties)vecRaidDetails.get(i);
            Vector vecConProps = (Vector)controllerProps.get("CONTROLLERPORTS");
   
            int csize = vecConProps.size();
   
            startCx = x;
            int tempX = x + (60 - begSize);
            
            // More than 7 ports selects the big strip for this controller; otherwise the small
            // strip and its sizes are used.
            if(csize > 7)
            {
               iwidth = raidStripBig.getIconWidth();
               iheight = raidStripBig.getIconHeight();
               stripSize = 315;
               g.drawImage( raidStripBig.getImage(), x, 0, raidStripBig.getImageObserver());
            }
            else
            {
               iwidth = raidStrip.getIconWidth();
               iheight = raidStrip.getIconHeight();
               stripSize = 113;
               g.drawImage( raidStrip.getImage(), x, 0, raidStrip.getImageObserver());
            }
            endCy = startCy + iheight;
            endCx = x + iwidth;
            // The box runs from the strip's left edge to its icon width and icon height, so a big
            // strip records the big icon's size.
            controllerProps.put("coords", x+","+startCy+","+endCx+","+endCy);
   
		    int dx = x;
            int dy = 15;
            for(int j = 0; j < csize; j ++)
			{
               Properties p = (Properties)vecConProps.elementAt(j);
               Color clr = SanMapUtil.getInstance().getSeverityColor(Integer.parseInt(p.getProperty("STATUS")))  ;
   
               g.setColor(clr);
               // With more than 8 ports, ports go 8 per row, 30 apart, starting at tempX plus 30
               // (x 90 for the first strip), with each row 18 lower. Otherwise they go 2 per row
               // at strip x plus 50 and plus 100, with each row 13 lower.
               if(csize > 8)
			   {
			   		if (j == 0) 
						dx = tempX;
					// With exactly 8 ports the strip is big, because 8 is more than 7, but the
					// ports still use the two-per-row layout.
					if (j > 1 && ((j % 8) == 0)) {
                        dy +=18;
					    dx = tempX;
					}
					dx +=  30;
			   }
			   else  {
					if (j > 1 && ((j % 2) == 0)) {
                        dy += 13;
						dx = x;
					}
					dx +=  50;
			   }

			   // These three colored rectangles make the status shape under each port image.
			   g.fillRect(dx + 5 , dy , 4 , 2);
               g.fillRect(dx + 3 , dy + 2 , 9 , 2);
               g.fillRect(dx , dy + 4 , 14 , 6);
   
               g.drawImage( raidPort.getImage(), dx, dy, raidPort.getImageObserver());
               // Unlike the controller box, port boxes add only a fixed 120 to dy and do not
               // include the vertex's location.
               p.put("coords", dx+","+(120+dy)+","+(dx+pwidth)+","+(120+dy+pheight));
   
            }
            x += stripSize;
        }

        // Here stripSize is still its initial 113, so the empty layout is 43 + 113 + 43 = 199
        // wide.
        if (noOfControllers == 0) {
            x = 43;
            g.drawImage( raidStripEmpty.getImage(), x, 0, raidStripEmpty.getImageObserver());
            x += stripSize;
        }
     g.drawImage( raidRight.getImage(), x, 0, raidRight.getImageObserver());

     x += lastSize;

     // The width comes from the strips drawn. For example, one 4-port controller and one 10-port
     // controller give 43 + 113 + 315 + 43 = 514.
     setSize(x,115);
     g.setColor(Color.black);
     g.drawString(label,20,105 );
   }
}
