/*
 * Draws a switch vertex as a left cap image, a row of slot images sized to its port count, and a
 * right cap, with its label in black beneath. getRendererComponent loads the port count and label
 * of the cell being drawn into fields that paint then reads, so it must run for a cell before that
 * cell is painted.
 */
package com.adventnet.san.maps;

import com.adventnet.nms.util.PureUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexRenderer;

public class SanFCSwitchRenderer extends VertexRenderer
{
	static java.awt.Color defaultBg = com.adventnet.nms.severity.SeverityInfo.getInstance().getColor(5);
	
	private ImageIcon switchBegIcon = null;
	private ImageIcon switchStrIcon = null;
	private ImageIcon switchEndIcon = null;

	private Color color  = Color.red;
	private String label = null;
	private int portCount = 0;

	public SanFCSwitchRenderer()
	{
		String path = PureUtils.rootDir + "webclient/maps/images/";
		switchBegIcon = new ImageIcon( path + "switch-left.png");
		switchStrIcon = new ImageIcon( path + "switch-slot.png"); 
		switchEndIcon = new ImageIcon( path + "switch-right.png");
	}

	public Component getRendererComponent(JGraph graph, CellView view, boolean sel, boolean focus, boolean preview)
	{
		super.getRendererComponent(graph, view, sel, focus, preview);
		DefaultGraphCell cell = (DefaultGraphCell) view.getCell();
		// The child count is rounded up to an even number, e.g. 5 children become 6.
		portCount = cell.getChildCount();
		if((portCount % 2) == 1)	{
			portCount++;
		}

		Object obj = cell.getUserObject();
		java.util.List lst = (java.util.List)obj;

		label = (String)lst.get(4);
		int status = ((Integer)lst.get(3)).intValue();
		color = SanMapUtil.getInstance().getSeverityColor(status);

		setText("");
		return this;
	}

	public void paint(Graphics g) {
		super.paint(g);
		this.getSize();

		int begSize = 75;
		int stripSize = 21;
		int lastSize = 37;

		// One strip per port pair, plus one more: 6 ports give 3 pairs, the loop draws 4 strips,
		// and the right cap starts at x = 75 + 4 × 21 = 159.
		int noOfStrips = portCount/2;
		int x = 0;
		int y = 0;

		g.drawImage(switchBegIcon.getImage(),x,y,switchBegIcon.getImageObserver()); 
		x += begSize;

		for(int i=0;i<noOfStrips+1;i++) {
			g.drawImage(switchStrIcon.getImage(),x,y,switchStrIcon.getImageObserver());
			x += stripSize;
		}
		g.drawImage(switchEndIcon.getImage(),x,y,switchEndIcon.getImageObserver());

		g.setColor(java.awt.Color.black);

		g.drawString(label,20,(int)switchEndIcon.getIconHeight()+10);
	}

}
