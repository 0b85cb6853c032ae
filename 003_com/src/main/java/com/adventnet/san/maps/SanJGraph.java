/*
 * A graph component with antialiasing on that builds SanVertexView and SanPortView objects for
 * vertex and port cells.
 */
package com.adventnet.san.maps;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.PortView;
import org.jgraph.graph.VertexView;

public class SanJGraph extends JGraph
 {

	 public SanJGraph(GraphModel model)
   {
   	 super(model);
   	 setAntiAliased(true);
   }

     protected VertexView createVertexView (JGraph graph, CellMapper mapper, Object cell)
     {
         return new SanVertexView(cell,this, mapper);
     }

     protected PortView createPortView (JGraph graph, CellMapper mapper, Object cell)
     {
         return new SanPortView(cell,this, mapper);
     }

		/**
		 * Only invalidates the component, so a look-and-feel change does not install a new UI
		 * delegate here.
		 */
		public void updateUI() {
			 invalidate();
    }
}
