/*
 * Draws a host vertex as a host image with one port image per HBA, stacked upward, each showing
 * small squares coloured by port status, and the label below. While painting it writes "coords"
 * strings into the Properties of the cell's user object, so each paint updates that model data for
 * every HBA and drawn port.
 */
package com.adventnet.san.maps;

import com.adventnet.nms.util.PureUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexRenderer;

public class SanHostRenderer extends VertexRenderer
{
	private ImageIcon host = null;
	private ImageIcon port = null;

	private Color color  = Color.red;
	private String label = null;
	private Vector vecHostDetails = null;

	public SanHostRenderer()
	{
		String path = PureUtils.rootDir + "webclient/maps/images/";
		host = new ImageIcon( path + "host-2.png");
		port = new ImageIcon( path + "host-port.png"); 
	}

	public Component getRendererComponent(JGraph graph, CellView view, boolean sel, boolean focus, boolean preview)
	{
		super.getRendererComponent(graph, view, sel, focus, preview);

		DefaultGraphCell cell = (DefaultGraphCell) view.getCell();
		Object obj = cell.getUserObject();
		List lst = (List)obj;

		// The user object list holds the label at index 1, the severity status at index 3 and a
		// Vector of per-HBA Properties at index 4.
		label = (String)lst.get(1);
		int status = ((Integer)lst.get(3)).intValue();
		vecHostDetails = (Vector)lst.get(4);
		color = SanMapUtil.getInstance().getSeverityColor(status);

		setText("");
		return this;
	}

	public void paint(Graphics g) {
		super.paint(g);
		
		g.drawImage(host.getImage(),0,0,host.getImageObserver()); 

		int x = 21;
		int y = 73;

		int hbaCount = vecHostDetails.size();		
		// Each HBA entry is drawn 9 pixels above the previous one: the first at y = 73, the second
		// at 64.
		for(int i=0;i<hbaCount;i++) {
			Properties hbaProps = (Properties)vecHostDetails.elementAt(i);
			Vector portDetails = (Vector)hbaProps.get("HBAPORTS");
			int portCount = portDetails.size();
			System.out.println("Port Count :: "+portCount);

			// With one port, the right square is a fixed grey. Otherwise only the first two ports
			// are drawn. An empty HBAPORTS vector throws on get(0), and STATUS must parse as an
			// int.
			if(portCount == 1) {
				Properties portList = (Properties)portDetails.get(0);
				Color clr = SanMapUtil.getInstance().getSeverityColor(Integer.parseInt(portList.getProperty("STATUS")));
				g.setColor(clr);
				g.fillRect(x+3,y+1,8,8);

				g.setColor(new Color(170,170,170));
				g.fillRect(x+16,y+1,8,8);

				// The rectangle is stored as x1,y1,x2,y2 shifted down by 121. The y1 term is a
				// double, so for x = 21, y = 73 this stores "24,194.0,32,202".
				portList.setProperty("coords", (x+3)+","+(121.0+y)+","+(x+11)+","+(y+129));
			}
			else {
				Properties port1Props = (Properties)portDetails.get(0);
				Color clr = SanMapUtil.getInstance().getSeverityColor(Integer.parseInt(port1Props.getProperty("STATUS")));
				g.setColor(clr);
				g.fillRect(x+3,y+1,8,8);

				port1Props.setProperty("coords", (x+3)+","+(121.0+y)+","+(x+11)+","+(y+129));

				port1Props = (Properties)portDetails.get(1);
				clr = SanMapUtil.getInstance().getSeverityColor(Integer.parseInt(port1Props.getProperty("STATUS")));
				g.setColor(clr);
				g.fillRect(x+16,y+1,8,8);

				port1Props.setProperty("coords", (x+16)+","+(121.0+y)+","+(x+24)+","+(y+129));
			}

			g.drawImage(port.getImage(),x,y,port.getImageObserver());

			hbaProps.setProperty("coords",x+","+(120+y)+","+(x+port.getIconWidth())+","+(120+y+port.getIconHeight()));

			 y-=9;
		}

		g.drawString(label,20,130);
	}
}
