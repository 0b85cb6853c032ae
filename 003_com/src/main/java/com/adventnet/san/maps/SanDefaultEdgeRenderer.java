/*
 * Edge renderer that turns antialiasing on for each paint, printing a marker line to standard
 * output, and then draws the edge with EdgeRenderer.
 */
package com.adventnet.san.maps;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import org.jgraph.graph.EdgeRenderer;

public class SanDefaultEdgeRenderer extends EdgeRenderer {

  public void paint(Graphics g) {
  System.out.println("SAN DEFAULT EDGE RENDERER ########################");
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
      RenderingHints.VALUE_ANTIALIAS_ON);
    super.paint(g2);
  }
}
