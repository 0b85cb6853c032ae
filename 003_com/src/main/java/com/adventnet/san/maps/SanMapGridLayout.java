/*
 * Lays out a graph in horizontal rows: hosts at y 0, Fibre Channel switches at y 100 and all other
 * vertices at y 200. Vertex views are first split into switches and other nodes. Each edge then
 * attaches the node at its target to the switch holding its source port, and merges switches that
 * are linked port to port into one group. Groups are flattened into an ordering of switches, and
 * each switch is placed next to the nodes it claimed. Anything left unclaimed is placed last,
 * continuing the same x counters.
 */
package com.adventnet.san.maps;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.VertexView;
import org.jgraph.layout.JGraphLayoutAlgorithm;

public class SanMapGridLayout extends JGraphLayoutAlgorithm
{
   /**
    * Used only for the FINEST trace of each switch and its connected node during placement.
    */
   static Logger out = Logger.getLogger("com.adventnet.san");

   public void run(JGraph graph, Object[] cells)
   {
      // Every later step works on these views, not on the cells, and views are the keys of the
      // tables below.
      CellView[] views = graph.getGraphLayoutCache().getMapping(cells); 

      // networks maps each switch view to the non-switch views it claimed, groups maps a switch
      // view to the other switches merged under it, and vertices holds the non-switch views not
      // yet claimed.
      Hashtable networks = new Hashtable();
      List vertices = new ArrayList();
      Hashtable groups = new Hashtable();

      for (int i = 0; i < views.length; i++)
      {
        if (views[i] instanceof VertexView)
        {   
  			AttributeMap map = views[i].getAllAttributes();
            // Every vertex view must carry an ArrayList under "value", and whether it holds
            // "FCSwitch" decides whether the view is a switch.
            ArrayList value = (ArrayList) map.get("value");
			if (value.contains("FCSwitch")) {
               networks.put(views[i],new ArrayList());
			   ArrayList g_els = new ArrayList();
			   groups.put(views[i],g_els);
				}
            else
               vertices.add(views[i]);
        } 
      }
               
		// Claimed views are collected here and removed after the scan, so that vertices is not
		// changed while its iterator is in use.
		ArrayList toremove = new ArrayList();

      for (int i = 0; i < views.length; i++)
      {
        if (views[i] instanceof EdgeView)
        {
           EdgeView view = (EdgeView)views[i];

           // Source and target are compared against the children of vertex cells, so they are
           // expected to be ports owned by those vertices.
           DefaultEdge edge = (DefaultEdge)view.getCell();
           DefaultGraphCell source = (DefaultGraphCell) edge.getSource();
           DefaultGraphCell dest = (DefaultGraphCell) edge.getTarget();

           Enumeration keys = networks.keys();

           while(keys.hasMoreElements()) {

              CellView sview = (CellView) keys.nextElement();
              DefaultGraphCell scell = (DefaultGraphCell) sview.getCell();
              ArrayList nlist = (ArrayList) networks.get(sview);

              List schilds = scell.getChildren();

              // Only the source end is matched against the switch, so an edge whose target lies on
              // the switch claims nothing here.
              if (schilds.contains(source)) {

                 Iterator it = vertices.iterator();
                 while (it.hasNext()) {

                    CellView dview = (CellView) it.next();
                    DefaultGraphCell dcell = (DefaultGraphCell) dview.getCell();
                    List dchilds = dcell.getChildren(); 
                    // Because a claimed view leaves vertices, each node is attached to the first
                    // switch whose edge reaches it and is never claimed again.
                    if (dchilds.contains(dest)) {
                       if (!nlist.contains(dview)) 
                          nlist.add(dview);
                       toremove.add(dview);
                    }
                 }
                 Iterator it1 = toremove.iterator();
				 while(it1.hasNext()) {
                    vertices.remove(it1.next());
				 }
				 toremove.clear();

	             // Looks for another switch that owns the target port, so that two switches joined
	             // by this edge are grouped.
	             Enumeration nt = networks.keys();
	             while(nt.hasMoreElements()) {
	                  CellView dview_o = (CellView) nt.nextElement();
	                  if (dview_o == sview)
	                  continue;

	                  boolean flag = false;
	
	                  // A switch already listed in any group is skipped, so this loop never adds
	                  // it to a second group.
	                  Enumeration grp = groups.keys();
	                  while(grp.hasMoreElements()) {
	                     ArrayList glist = (ArrayList) groups.get(grp.nextElement());
	                     if (glist.contains(dview_o)) { 
	                        flag = true;
	                        break;
	                     }
	                  }
	                  if (!flag) {
	                      DefaultGraphCell dcell_o = (DefaultGraphCell) dview_o.getCell();
	                      List dchilds_o = dcell_o.getChildren(); 
	                      if (dchilds_o.contains(dest)) {
	                          ArrayList glist = (ArrayList) groups.get(sview);
	                          // This is null when sview was itself merged earlier and its key
	                          // removed; in that case nothing is merged under it.
	                          if (glist != null) {
	                              glist.add(dview_o);
	                              // The absorbed switch brings its own members along, and its key
	                              // is dropped so it appears only as a member of sview's group.
	                              ArrayList dlist = (ArrayList) groups.get(dview_o);
	                              if (dlist != null) {
	                                  int size = dlist.size();
	                                  for (int x=0;x<size;x++) {
	                                     glist.add(dlist.get(x));
	                                  }
	                              }
	                              groups.remove(dview_o);
	                          } 
	                      }
	                   }
	                                          
				}
	
             } //end of outermost if
            } //end of middle while
        } // end of if edge view
     }// end of for

	ArrayList nviews = new ArrayList();
	ArrayList notinter_switches = new ArrayList();

          // Each head with a non-empty group is followed by its members, and switches with empty
          // groups are queued for the end. Heads come out in Hashtable order, which is not
          // defined.
          Enumeration grp = groups.keys();
          while(grp.hasMoreElements()) {
			  CellView src_g = (CellView) grp.nextElement();
              ArrayList glist = (ArrayList) groups.get(src_g);
	          int size = glist.size();
	          if (size == 0) {
                  notinter_switches.add(src_g);
	              continue;
			  }
			  nviews.add(src_g);
              for (int i=0;i<glist.size();i++) {
                   CellView dview_o = (CellView) glist.get(i);
	                  nviews.add(dview_o);
		      }
		}

            for (int p=0;p< notinter_switches.size();p++) {
                   nviews.add(notinter_switches.get(p));
			}

    Enumeration keys = networks.keys();
    // Each row starts at x 100 and steps by 100. For example, three placed switches land at x 100,
    // 200 and 300, all at y 100.
    int switchx = 100;
    int nodex  = 100;
    int nodey = 200;
    int hostx = 100;
    int hosty = 0;
    int switchy = 100;

	for (int n=0;n<nviews.size();n++) {


        CellView sview = (CellView) nviews.get(n);
        ArrayList nodes = (ArrayList) networks.get(sview);
		// A switch that claimed no nodes is deferred to the final loop, where it still takes the
		// next switchx.
		if (nodes.size() == 0)  {
           vertices.add(sview);
		   continue;
        }
		Rectangle2D bounds = null;
        bounds = (Rectangle2D)sview.getBounds();
		// With null bounds the switch is neither moved nor given a slot, so switchx does not
		// advance.
		if (bounds != null) {
           bounds.setFrame(switchx,switchy,bounds.getWidth(),bounds.getHeight() );
		   switchx += 100;
	    }

		int nodessize = nodes.size();
        for (int i=0;i<nodessize;i++) {
           CellView cview = (CellView)nodes.get(i);

  		   AttributeMap map = cview.getAllAttributes();
           ArrayList value = (ArrayList) map.get("value");
           bounds = (Rectangle2D)cview.getBounds();
		   out.logp(Level.FINEST,"SanMapGridLayout","run","source :: "+sview.getAllAttributes()+" connected node :: "+cview.getAllAttributes());
	       // Claimed nodes go to the host row if their value holds "Host", and to the node row
	       // otherwise.
	       if (value.contains("Host")) {
             bounds.setFrame(hostx,hosty,bounds.getWidth(),bounds.getHeight() );
		     hostx += 100;
		   }
           else {
             bounds.setFrame(nodex,nodey,bounds.getWidth(),bounds.getHeight() );
		     nodex += 100;
	       }
		}

      }

    // Unclaimed nodes and deferred switches reuse the running counters. For example, after
    // switches at 100 and 200, a deferred switch goes to x 300.
    int vsize = vertices.size();
    for (int i=0;i<vsize;i++) {
         CellView view = (CellView) vertices.get(i);
		 Rectangle2D bounds = (Rectangle2D)view.getBounds();
  		 AttributeMap map = view.getAllAttributes();
         ArrayList value = (ArrayList) map.get("value");
	     if (value.contains("Host")) {
            bounds.setFrame(hostx,hosty,bounds.getWidth(),bounds.getHeight() );
		    hostx += 100;
		 }
		 else if (value.contains("FCSwitch")) {
            bounds.setFrame(switchx,switchy,bounds.getWidth(),bounds.getHeight() );
		    switchx += 100;
	     }
	     else  {
            bounds.setFrame(nodex,nodey,bounds.getWidth(),bounds.getHeight() );
		    nodex += 100;

       }
	}
}
}
