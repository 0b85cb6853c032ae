/*
 * Draws a tape vertex from the same images as the RAID: a left cap, one strip for each tape drive
 * with its ports, and a right cap, then the label. getRendererComponent loads the label, status
 * color and drive list from the cell, and paint needs them, so it must come first. Each drive and
 * port Properties gets a "coords" string "x1,y1,x2,y2" written while painting, recording where
 * that item was drawn.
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
 * This class is used in order to render the tape icon in the map,
 * with one strip per tape drive and its ports.
 */
public class SanTapeRenderer extends VertexRenderer
{
   private  ImageIcon raidLeft    = null;
   private  ImageIcon raidStrip   = null;
   private  ImageIcon raidStripBig   = null;
   private  ImageIcon raidRight   = null;
   private  ImageIcon raidPort    = null;
   private  ImageIcon raidStripEmpty   = null;
   private Color      color = Color.red;
   private String  label = null;
   /**
    * One Properties per tape drive, each holding its ports as a Vector under "TAPEDRIVEPORTS".
    */
   private Vector vecRaidDetails = null;
   private int startCx = 0;
   private int endCx = 0;
   private int startCy = 0;
   private int endCy = 0;

   /**
    * Constructor
    */
   public SanTapeRenderer()
   {
		 String flag = System.getProperty("IS_TESTING");
		 String path = null;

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
      // the drive Vector at index 4.
      List lst = (List)obj;
      label = (String)lst.get(1);
      int status  = ((Integer)lst.get(3) ).intValue();
      vecRaidDetails = (Vector)lst.get(4);
      color = SanMapUtil.getInstance().getSeverityColor(status);
      setText("");
      startCx = (int)getLocation().getX();
      // Drive boxes are offset by the vertex's y plus 120.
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

	 // With no drives a single empty strip is drawn between the caps.
	 int noOfDrives = vecRaidDetails.size();

     int x = 0; int i = 0;

     g.setColor(color);
     g.fillRect(0 , 0 , begSize , size.height - 50);
     g.drawImage( raidLeft.getImage(), x, 0, raidLeft.getImageObserver());

     x +=  begSize;

     int iwidth = raidStrip.getIconWidth();
     int iheight = raidStrip.getIconHeight();
     int pwidth = raidPort.getIconWidth();
     int pheight = raidPort.getIconHeight();

     for (i=0;i<noOfDrives;i++) {
  
  	        Properties driveProps = (Properties)vecRaidDetails.get(i);
  	        Vector vecConProps = (Vector)driveProps.get("TAPEDRIVEPORTS");
  
  	        int csize = vecConProps.size();
  
  	        // The small-strip sizes are reset for every drive, so a big drive does not change the
  	        // size of the next drive.
  	        iwidth = raidStrip.getIconWidth();
  	        iheight = raidStrip.getIconHeight();
  	        stripSize = 113;
  	        startCx = x;
  	        int tempX = x + 60 - begSize;
  	            
  	        // More than 7 ports selects the big strip, with stripSize 315 for this drive.
  	        if(csize > 7)
  	        {
  	               iwidth = raidStripBig.getIconWidth();
  	               iheight = raidStripBig.getIconHeight();
  	               stripSize = 315;
  	               g.drawImage( raidStripBig.getImage(), x, 0, raidStripBig.getImageObserver());
  	        }
         else
  	               g.drawImage( raidStrip.getImage(), x, 0, raidStrip.getImageObserver());
  	        endCy = startCy + iheight;
  	        endCx = x + iwidth;
  	        // For a 10-port drive starting at x 43, this records "43,startCy,43+big icon
  	        // width,startCy+big icon height".
  	        driveProps.put("coords", x+","+startCy+","+endCx+","+endCy);
  
  		    int dx = x;
            int dy = 15;
            for(int j = 0; j < csize; j ++)
  			{
               Properties p = (Properties)vecConProps.elementAt(j);
               // Each port's STATUS must parse as an integer, and it picks that port's color.
               Color clr = SanMapUtil.getInstance().getSeverityColor(Integer.parseInt(p.getProperty("STATUS")))  ;
  
               g.setColor(clr);
               // Above 8 ports, rows hold 8 ports 30 apart, starting at strip x plus 47, with each
               // row 18 lower. Otherwise rows hold 2 ports at strip x plus 50 and plus 100, with
               // each row 13 lower.
               if(csize > 8)
  			   {
  			   		if (j == 0) 
  						dx = tempX;
  					if (j > 1 && ((j % 8) == 0)) {
                        dy +=18;
  					    dx = tempX;
  					}
  					dx +=  30;
  			   }
  			   else  {
  					// For example, ports 0 to 3 on a strip at x 43 land at (93,15), (143,15),
  					// (93,28) and (143,28).
  					if (j > 1 && ((j % 2) == 0)) {
                        dy += 13;
  						dx = x;
  					}
  					dx +=  50;
  			   }
  
  			   g.fillRect(dx + 5 , dy , 4 , 2);
               g.fillRect(dx + 3 , dy + 2 , 9 , 2);
               g.fillRect(dx , dy + 4 , 14 , 6);
  
               g.drawImage( raidPort.getImage(), dx, dy, raidPort.getImageObserver());
               // Port boxes add a fixed 120 to dy, without the vertex's location.
               p.put("coords", dx+","+(120+dy)+","+(dx+pwidth)+","+(120+dy+pheight));
  
            }
            x += stripSize;
        }

        // No drive sets stripSize here, so the empty strip still advances x by 113.
        if (noOfDrives == 0) {
            x = 43;
            g.drawImage( raidStripEmpty.getImage(), x, 0, raidStripEmpty.getImageObserver());
            x += stripSize;
        }
     g.drawImage( raidRight.getImage(), x, 0, raidRight.getImageObserver());

     x += lastSize;

     // The component is resized to the drawn width, with a fixed height of 115.
     setSize(x,115);
     g.setColor(Color.black);
     g.drawString(label,20,105 );
   }
}
