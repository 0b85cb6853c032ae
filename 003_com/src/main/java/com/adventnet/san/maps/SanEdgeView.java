/*
 * Edge view whose getRenderer returns a new plain EdgeRenderer on every call, and each call prints
 * a marker line to standard output.
 */
package com.adventnet.san.maps;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.EdgeRenderer;
import org.jgraph.graph.EdgeView;

public class SanEdgeView extends EdgeView {
      public SanEdgeView(Object cell, JGraph graph, CellMapper mapper) {
            super(cell, graph, mapper);
      }

      public CellViewRenderer getRenderer() {
		System.out.println("SAN EDGE RENDERER ############################");
          	return new EdgeRenderer();
      }

}
