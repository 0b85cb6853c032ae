/*
 * Vertex view that takes its kind from the cell's user object and uses it to pick a renderer class
 * by name. A new renderer is created on each getRenderer call, with a default renderer as the
 * fallback. Edges meet the vertex at a fixed point left of its center.
 */
package com.adventnet.san.maps;

import java.awt.geom.Point2D;
import java.util.List;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.VertexView;

public class SanVertexView extends VertexView 
{
    //type of the cell, used to pick its renderer
    private String type = "";

    public SanVertexView(Object cell, JGraph graph, CellMapper mapper)
    {
        super(cell, graph, mapper);

        DefaultGraphCell gCell = (DefaultGraphCell)cell;   
        Object obj = gCell.getUserObject();
        if(obj instanceof List)
        {
            List list = (List)obj ;
            // A List user object must have the type String at index 2. Other user objects leave
            // the type empty.
            type = (String)list.get(2);
        }
    }

    /**
     * Returns the cell renderer. 
     */
    public CellViewRenderer getRenderer() 
    {
        try 
        {
            // The type is mapped to a class name, which is instantiated by reflection. A null
            // name, or any failure to load or create the class, gives the default renderer.
            String renderer = SanMapUtil.getInstance().getRenderer(type);
            if(renderer == null)
                return new SanDefaultVertexRenderer();
            return (CellViewRenderer) Class.forName(renderer).newInstance();
        }    
        catch(Exception e) {  }
        return new SanDefaultVertexRenderer();
    }

    public Point2D getPerimeterPoint(Point2D source, Point2D p) 
    {
        // The arguments are ignored, and every edge ends 20 pixels left of the center point.
        Point2D p2d = getCenterPoint();
        
        double x = p2d.getX();
        double y = p2d.getY();
        p2d.setLocation(x-20.0,y);
        return p2d;
    }
}
