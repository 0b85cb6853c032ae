/* Stand-in for the JGraph 5.0-era graph API (org.jgraph, served versions lack it): renderer, plain stand-in that keeps cells, attributes and views and paints them simply. */
package org.jgraph.graph;

/** Finds (and with create, makes) the view of a cell. */
public interface CellMapper {
    CellView getMapping(Object cell, boolean create);

    void putMapping(Object cell, CellView view);
}
