package com.adventnet.san.maps;

import java.awt.Point;
import java.util.Vector;

import org.jgraph.JGraph;
import org.jgraph.layout.SugiyamaLayoutAlgorithm;

public class SanMapSugiyamaLayout extends SugiyamaLayoutAlgorithm {

	/** 
	 * Draws the graph, always with a fixed spacing of 90 x 100.
	 */
	protected void drawGraph(JGraph graph, 
					Vector levels, Point min, Point spacing) {

		// The spacing passed in is discarded, so callers cannot change the gap.
		super.drawGraph(graph,levels,min,new Point(90, 100));

	}

}
