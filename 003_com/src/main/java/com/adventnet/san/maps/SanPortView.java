/*
 * Gives a port a fixed 21 by 16 box at the port's offset attribute and draws it with a port
 * renderer held by the view.
 */
package com.adventnet.san.maps;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.PortView;

public class SanPortView extends PortView 
{
 
    /**
     * One renderer instance is created for each view and returned on every call.
     */
    protected SanFCSwitchPortRenderer renderer      = new SanFCSwitchPortRenderer();
    private DefaultPort               port          = null;

    public SanPortView(Object cell, JGraph graph, CellMapper cm)
    {
        super(cell, graph, cm);
        port = (DefaultPort)cell;
    }
 
    public Rectangle2D getBounds()
    {
        if(port!= null)
        {
            // Without an offset attribute the port gets an empty box at the origin. When the view
            // holds no port, the default bounds are used.
            Point2D point = GraphConstants.getOffset(port.getAttributes()); 
            if(point == null)
                return new Rectangle2D.Double(0.0,0.0,0.0,0.0);
            else
                return new Rectangle2D.Double(point.getX(),point.getY(),21.0 ,16.0);

        }
        else
            return super.getBounds();
    }

    public CellViewRenderer getRenderer() { return renderer; } 
}
