package com.adventnet.san.maps;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.VertexView;
import org.jgraph.layout.JGraphLayoutAlgorithm;

/**
 * Places the vertices on rings around a root: the first switch (or the first vertex when there is
 * none) in the centre, the vertices linked to it on the first ring, theirs on the next, and so on,
 * 150 apart. Vertices that no link reaches go on the outermost ring.
 */
public class SanMapRadialTreeLayout extends JGraphLayoutAlgorithm
{
   public void run(JGraph graph, Object[] cells)
   {
      CellView[] views = graph.getGraphLayoutCache().getMapping(cells);
      List vertices = new ArrayList();
      List edges = new ArrayList();
      CellView root = null;
      for (int i = 0; i < views.length; i++)
      {
         if (views[i] instanceof VertexView)
         {
            vertices.add(views[i]);
            ArrayList value = (ArrayList) views[i].getAllAttributes().get("value");
            if (root == null && value != null && value.contains("FCSwitch"))
               root = views[i];
         }
         else if (views[i] instanceof EdgeView)
            edges.add(((EdgeView) views[i]).getCell());
      }
      if (vertices.isEmpty())
         return;
      if (root == null)
         root = (CellView) vertices.get(0);

      // Breadth first from the root: each ring holds the vertices one link further out.
      List rings = new ArrayList();
      List placed = new ArrayList();
      List ring = new ArrayList();
      ring.add(root);
      placed.add(root);
      while (!ring.isEmpty())
      {
         rings.add(ring);
         List next = new ArrayList();
         for (int r = 0; r < ring.size(); r++)
         {
            List children = ((DefaultGraphCell) ((CellView) ring.get(r)).getCell()).getChildren();
            for (int e = 0; e < edges.size(); e++)
            {
               DefaultEdge edge = (DefaultEdge) edges.get(e);
               Object other = children.contains(edge.getSource()) ? edge.getTarget()
                     : children.contains(edge.getTarget()) ? edge.getSource() : null;
               for (int v = 0; other != null && v < vertices.size(); v++)
               {
                  CellView view = (CellView) vertices.get(v);
                  if (!placed.contains(view) && ((DefaultGraphCell) view.getCell()).getChildren().contains(other))
                  {
                     placed.add(view);
                     next.add(view);
                  }
               }
            }
         }
         ring = next;
      }
      List rest = new ArrayList(vertices);
      rest.removeAll(placed);
      if (!rest.isEmpty())
         rings.add(rest);

      double centre = 150 * rings.size();
      for (int level = 0; level < rings.size(); level++)
      {
         List members = (List) rings.get(level);
         for (int i = 0; i < members.size(); i++)
         {
            CellView view = (CellView) members.get(i);
            Rectangle2D bounds = view.getBounds();
            double angle = 2 * Math.PI * i / members.size();
            bounds.setFrame(centre + 150 * level * Math.cos(angle), centre + 150 * level * Math.sin(angle), bounds.getWidth(), bounds.getHeight());
         }
      }
   }
}
