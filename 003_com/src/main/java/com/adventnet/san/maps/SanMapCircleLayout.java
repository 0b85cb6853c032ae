package com.adventnet.san.maps;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.VertexView;
import org.jgraph.layout.JGraphLayoutAlgorithm;

/**
 * Places the vertices evenly on one circle, in the order of the cells, 100 apart along the circle
 * and at least 100 from the centre.
 */
public class SanMapCircleLayout extends JGraphLayoutAlgorithm
{
   public void run(JGraph graph, Object[] cells)
   {
      CellView[] views = graph.getGraphLayoutCache().getMapping(cells);
      List vertices = new ArrayList();
      for (int i = 0; i < views.length; i++)
      {
         if (views[i] instanceof VertexView)
            vertices.add(views[i]);
      }
      int count = vertices.size();
      double radius = Math.max(100, 100 * count / (2 * Math.PI));
      for (int i = 0; i < count; i++)
      {
         CellView view = (CellView) vertices.get(i);
         Rectangle2D bounds = view.getBounds();
         double angle = 2 * Math.PI * i / count;
         bounds.setFrame(radius + 50 + radius * Math.cos(angle), radius + 50 + radius * Math.sin(angle), bounds.getWidth(), bounds.getHeight());
      }
   }
}
