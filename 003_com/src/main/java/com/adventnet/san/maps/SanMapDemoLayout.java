/*
 * Lays out a storage map in rows by moving cell view bounds. Views whose "value" list contains
 * "FCSwitch" become switches. Each edge from a switch's child attaches the target's vertex to that
 * switch, or, if the target belongs to another switch, merges that switch into the source switch's
 * group. Switches are then placed along y = 100 in group order, hosts along y = 0, and other
 * devices along y = 200 wrapping to y = 300. Vertices left unattached are placed in the same rows
 * afterwards.
 */
package com.adventnet.san.maps;

import java.util.ArrayList;
import java.util.Enumeration;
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

public class SanMapDemoLayout extends JGraphLayoutAlgorithm {

static Logger out = Logger.getLogger("com.adventnet.san");
	
public void run(JGraph graph, Object[] cells)
    {
				
     CellView[] views = graph.getGraphLayoutCache().getMapping(cells);

		// networks maps each switch view to the vertices attached to it. groups maps a switch view
		// to the other switches linked to it, and loses that switch's key once the switch is
		// merged into another group.
		java.util.Hashtable networks = new java.util.Hashtable();
		java.util.List vertices = new java.util.ArrayList();
		java.util.Hashtable groups = new java.util.Hashtable();

		 for (int i = 0; i < views.length; i++) {
            if(views[i] instanceof VertexView) {
							VertexView view = (VertexView)views[i];
							AttributeMap map = views[i].getAllAttributes();            	
           	 	// Every vertex attribute map must hold an ArrayList under "value", or the cast or
           	 	// the contains call fails.
           	 	ArrayList value = (ArrayList)map.get("value");

            	if(value.contains("FCSwitch")) {
								 networks.put(view,new java.util.ArrayList());
								 java.util.ArrayList g_els = new java.util.ArrayList();
								 groups.put(view,g_els);
                 continue;
              }

                vertices.add(view);
            }

        }
	
			java.util.ArrayList toremove = new java.util.ArrayList();
					
			for (int i = 0; i < views.length; i++) {
					if(views[i] instanceof EdgeView) {
						EdgeView view = (EdgeView)views[i];
						DefaultEdge edge = (DefaultEdge)view.getCell();
						DefaultGraphCell source = (DefaultGraphCell)edge.getSource();
						DefaultGraphCell dest = (DefaultGraphCell)edge.getTarget();

						Enumeration keys = networks.keys();			
						while(keys.hasMoreElements()) {
							 CellView sview = (CellView)keys.nextElement();  //these are fcswitches CellViews
							 DefaultGraphCell scell = (DefaultGraphCell)sview.getCell();
							 ArrayList nlist = (ArrayList)networks.get(sview);  //checking the already existing lists.
							  
							 List schilds = scell.getChildren();
							 // Only edges whose source is a child of this switch are considered.
							 // An attached vertex is removed from vertices so the final pass does
							 // not place it again.
							 if(schilds.contains(source)) {
									Iterator it = vertices.iterator();				
									while(it.hasNext()) {
									CellView dview = (CellView)it.next();
									DefaultGraphCell dcell = (DefaultGraphCell)dview.getCell();
								  List dchilds = dcell.getChildren();			
									if(dchilds.contains(dest)){				
										if(!nlist.contains(dview)) {
                       nlist.add(dview); 
										 }
                     toremove.add(dview); 								
									}
							 }
							 Iterator it1 = toremove.iterator();
								while(it1.hasNext())
									vertices.remove(it1.next());
								toremove.clear();
               
							 //begin for checking grp..
 		 					 Enumeration nt = networks.keys();
							 while(nt.hasMoreElements()) {
									CellView dview_o = (CellView)nt.nextElement();										
									if(dview_o == sview) {
										continue;
                  }
								// A switch already listed in any group is skipped, so it is not
								// added to a second group.
								boolean flag=false;
								Enumeration grp = groups.keys();
									while(grp.hasMoreElements()) {
										ArrayList glist = (java.util.ArrayList)groups.get(grp.nextElement());
										if(glist.contains(dview_o)) {
											flag=true;
                      break;
                    }     		
								}

								if(!flag) {
								DefaultGraphCell dcell_o = (DefaultGraphCell)dview_o.getCell();
								List dchilds_o = dcell_o.getChildren();
								if(dchilds_o.contains(dest)) {
										ArrayList glist = (java.util.ArrayList)groups.get(sview);
										if(glist != null) { 
											glist.add((Object)dview_o);
											// The merged switch's own group members are copied in
											// before its key is removed, so they stay in the
											// combined list.
											ArrayList dlist = (java.util.ArrayList)groups.get(dview_o);
											if(dlist != null) {
												int size = dlist.size();
                        for(int x=0;x<size;x++) 
                          glist.add(dlist.get(x));
                      }
											groups.remove(dview_o);
									}
								}
								}							
						 }
           }
					}  
			}
		}

	// nviews lists each switch with a non-empty group followed by its group members, then the
	// switches with no group. Hashtable order decides which group comes first.
	ArrayList nviews = new java.util.ArrayList();
	ArrayList notinter_switches = new java.util.ArrayList();
	
	Enumeration grp = groups.keys();
  while(grp.hasMoreElements()) {
		CellView src_g = (CellView)grp.nextElement();
		ArrayList glist = (ArrayList)groups.get(src_g);
		
		int size = glist.size();
		if(size == 0) {
			notinter_switches.add(src_g);
			continue;
		}
		
		nviews.add(src_g);	
		for(int i=0;i<glist.size();i++){
		CellView dview_o = (CellView)glist.get(i);
		nviews.add(dview_o);
		}
	}

	for(int p=0;p<notinter_switches.size();p++) {
		nviews.add(notinter_switches.get(p));
	}
	
	Enumeration c_e = networks.keys();
	
	int switchx = 100;
		int nodex = 100;
		int nodey = 200;
		int hostx = 100;
		int hosty = 0;
		int switchy = 100;
		int devicescount = 0;

		for(int n=0;n<nviews.size();n++) {
			CellView sview = (CellView)nviews.get(n);

			ArrayList nodes = (java.util.ArrayList)networks.get(sview);
			// A switch with nothing attached is appended to vertices and placed by the final pass
			// in the switch row.
			if(nodes.size() == 0) {
				vertices.add(sview);
					continue;					
				}
 				
			java.awt.geom.Rectangle2D bounds = (java.awt.geom.Rectangle2D)sview.getBounds();
			 if (bounds != null) {
           bounds.setFrame(switchx,switchy, bounds.getWidth(), bounds.getHeight());
          switchx = switchx + 100;
     }
		 
			int nodessize = nodes.size();

				for(int i=0;i<nodessize;i++) {
				// Once six devices are placed, the next device restarts at (100, 300). Since
				// devicescount then becomes 7, the reset happens only once, so the 8th device goes
				// to (200, 300).
				if(devicescount == 6) {
					nodex = 100;
					nodey = 300;
				}

				CellView cview = (CellView)nodes.get(i);
				AttributeMap map = cview.getAllAttributes();
				ArrayList value = (ArrayList)map.get("value");
				bounds = cview.getBounds();
				out.logp(Level.FINEST,"SanMapDemoLayout","run","source :: "+sview.getAllAttributes()+" connected node :: "+cview.getAllAttributes());
				if(value.contains("Host")) {
					bounds.setFrame(hostx,hosty,bounds.getWidth(),bounds.getHeight());
					hostx+=100;
				}
				else {
				bounds.setFrame(nodex,nodey,bounds.getWidth(),bounds.getHeight());
					nodex+=100;
				devicescount+=1;
				}
			 }
		}

		int vsize = vertices.size();		
		// Places leftover vertices (unattached hosts and devices, and switches with no attached
		// nodes), continuing each row's x position.
		for(int i=0;i<vsize;i++) {
			if(devicescount == 6) {
				nodex = 100;
				nodey = 300;
			}

			CellView view = (CellView)vertices.get(i);
			java.awt.geom.Rectangle2D bounds = (java.awt.geom.Rectangle2D)view.getBounds();
			AttributeMap map = view.getAllAttributes();
			ArrayList value = (ArrayList)map.get("value");
			
			if(value.contains("Host")) {
				bounds.setFrame(hostx,hosty,bounds.getWidth(),bounds.getHeight());
				hostx+=100;
			}
			else if(value.contains("FCSwitch")) {
				bounds.setFrame(switchx,switchy,bounds.getWidth(),bounds.getHeight());
				switchx+=100;
			}
		  else {
			bounds.setFrame(nodex,nodey,bounds.getWidth(),bounds.getHeight());
			nodex+=100;
			devicescount+=1;
		  }

		}
    }	
}
