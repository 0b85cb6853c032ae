/*
 * Builds a device neighbourhood map for the device named by the "name" request parameter and
 * writes it as a PNG image plus image-map data for the page. getTapeDrives loads the device's
 * next-level children and their ports, storing each child's ports on it under TAPEDRIVEPORTS and
 * collecting all of them in one shared vector. execute sizes a wide cell for the device from those
 * port counts, and addConnectedPorts hangs one port per entry on it and links it to a cell for the
 * root parent of whatever device that port connects to. The graph must be inserted and laid out
 * before the image is written and before computeCoords reads view bounds into request attributes.
 */
package com.adventnet.san.webclient.maps;

import com.adventnet.san.maps.SanJGraph;
import com.adventnet.san.maps.SanMapUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.CellView;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.jgraph.plaf.basic.BasicGraphUI;

public class TapeMapsAction extends CommonAction
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Last stamp handed out by uniqueStamp, shared by all requests.
	 */
	private static final AtomicLong lastStamp = new AtomicLong();

	/**
	 * Returns max(current millis, last + 1) through a compare-and-set retry loop, so stamps
	 * strictly increase even within one millisecond or if the clock steps back; e.g. last=1000 and
	 * now=1000 yields 1001. This keeps image file names distinct across concurrent requests.
	 */
	private static long uniqueStamp()
	{
		while (true)
		{
			long last = lastStamp.get();
			long next = Math.max(System.currentTimeMillis(), last + 1);
			if (lastStamp.compareAndSet(last, next))
			{
				return next;
			}
		}
	}
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		super.execute(mapping, form, request, response);
		ActionErrors errors = new ActionErrors();
		Map ables = new HashMap();
		String fName=null;
		String devname= request.getParameter("name");
		String libraryName = devname;
		// An unknown name goes to the error page before any graph or file work is done.
		if ( !SanMapUtil.getInstance().isPresent(libraryName) )
		{
			errors.add("error",new ActionError("webclient.maps.raid.objectnotavailable"));
			saveErrors(request, errors);
			return mapping.findForward("global_error");
		}
		try
		{
			String fileName = "webclient/maps/images/Raid"+uniqueStamp()+".png";
			fName = "/"+fileName;
			request.setAttribute("mapname",fName);
			GraphModel model = new DefaultGraphModel();
			SanJGraph graph = new SanJGraph(model);
			graph.setUI(new BasicGraphUI());
			
			// getDeviceDetails must return at least four entries; a shorter list throws inside the
			// try and ends on the internal-error page.
			List lst = SanMapUtil.getInstance().getDeviceDetails(libraryName);
			List aList = new ArrayList();
			aList.add(lst.get(0));
			aList.add(lst.get(1));
			// The starred type makes this cell take the "RAID*" branch in computeCoords, e.g.
			// "RAID" becomes "RAID*", instead of the branch for a plain type.
			aList.add(lst.get(2) + "*");
			aList.add(lst.get(3));
			String dname = (String) lst.get(1);
			String modelId = InventoryUtil.getModelId(dname);
			request.setAttribute("name", lst.get(1));
			request.setAttribute("type", lst.get(2));
			Vector vecPorts = new Vector();
			// Besides returning the children, this fills vecPorts with every child's ports in
			// child order, which addConnectedPorts later walks.
			Vector vecTapeDrives = getTapeDrives((String)aList.get(1), vecPorts);
			
			// The child vector becomes the fifth element of the cell's user object.
			aList.add(vecTapeDrives);
			DefaultGraphCell sourceCell = new DefaultGraphCell(aList);
			
			// width of the library cell: one strip per port (at most two) of each tape drive
			int begSize = 43;
		    int stripSize = 113;
			int lastSize = 43;
			int wsize = begSize;
			// A drive with more than eight ports raises stripSize to 175 for that drive and every
			// later one, since it is never reset. Worked example: drives with 1 and 3 ports give
			// 43 + 113*1 + 113*2 + 43 = 425.
			for ( Enumeration ee = vecTapeDrives.elements(); ee.hasMoreElements(); )
			{
				Properties p = (Properties) ee.nextElement();
				Vector v = (Vector) p.get("TAPEDRIVEPORTS");
				int vsize = v.size();
				if(vsize>8)
				{
					stripSize = 175;
				}
				if(vsize>2 || vsize==0)
				{
					vsize=2;
				}
				
				wsize += stripSize*vsize;
			}
			// With no drives one strip is still reserved, giving 43 + 113 + 43 = 199.
			if(vecTapeDrives.size()==0)
			{
				wsize += stripSize;
			}
			wsize+=lastSize;
			// The device cell sits at y=120, leaving the band from y=0 for the connected-device
			// cells that addConnectedPorts creates.
			GraphConstants.setBounds(sourceCell.getAttributes(), new Rectangle2D.Double(0, 120,wsize , 115));
			ArrayList cells = new ArrayList();
			cells.add(sourceCell);
			Map attributes = new Hashtable();
			ConnectionSet cs = new ConnectionSet();
			// Fills cells, attributes and cs in place; the returned port map is not used here.
			addConnectedPorts(cells, sourceCell, attributes, cs, vecPorts);
			model.insert(cells.toArray(), attributes, cs, null, null);
			

		
            String dirName = "./";
            if(ClientStore.IS_TESTING)
            {
                dirName = "../webapps/san/webnms";
            }
			
            // Layout has to run before writeImage and computeCoords, both of which depend on the
            // final view positions.
            ClientStore.layout(graph);

		    ClientStore.writeImage(dirName+ fName, graph);
		
			
			
			computeCoords(libraryName, graph, sourceCell, request, vecTapeDrives,dname, modelId);
			addNavigationLinks(request);
			
			String pdfview = (String)request.getParameter("PDFVIEW");
			if(pdfview!=null && pdfview.equals("true"))
			{
				request.setAttribute("heading", "Device - "+libraryName+" [RAID] - Network Neighbourhood Map");
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
				request.setAttribute("pdfFile", pdfFileName);
				return mapping.findForward("pdfview");
			}
			
			
				return mapping.findForward("success");
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			out.throwing("TapeMapsAction", "execute", e);
			errors.add("error",new ActionError("webclient.maps.raid.internalerror"));
			saveErrors(request, errors);
			return mapping.findForward("global_error");  
		}

	}

	/**
	 * Builds a two-step breadcrumb as parallel lists of labels and links; the current device has
	 * an empty link.
	 */
	private void addNavigationLinks(HttpServletRequest request) 
	{
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();		
		ResourceBundle commonBundle = ResourceBundle.getBundle( "Common", request.getLocale() );
		navigationList.add(commonBundle.getString( "opstor.common.top.tab.maps" ));
		navigationList.add(request.getParameter("name"));
		navigationLinkList.add("maps.do");
		navigationLinkList.add("");		
		request.setAttribute("navigationList",navigationList);
		request.setAttribute("navigationLinkList",navigationLinkList);
		
	}
	/**
	 * dx is the x offset of the next port on the device cell and advances 29 per port slot. Ports
	 * with no connected device still consume a slot, so the remaining ports keep their positions.
	 * Connected devices are resolved to their root parent and reused by label (user-object index
	 * 1), so several ports can link to the same cell. The return value maps port NAME to its
	 * connected device's properties; a repeated name keeps the last one.
	 */
	private Map addConnectedPorts(List cells, DefaultGraphCell cell, Map attributes, ConnectionSet cs, Vector vecPorts)
	{
		int totalPorts = vecPorts.size();
		int portCount = 0;
		Map portVsCPort = new HashMap();
		int count = 0;
		int dx = 92;
		String parname = null;
		boolean nextDrive = false;
		for ( Enumeration ee = vecPorts.elements(); ee.hasMoreElements(); )
		{
			portCount++;
			count ++;
			Properties p = (Properties) ee.nextElement();
			String currpar = (String) p.get("CONTROLLERNAME");
			
			long portId = Long.parseLong(p.getProperty("DEVICE_ID"));
			Properties portProps = null;
			try
			{
				portProps = SanMapUtil.getInstance().getConnectedDevice(portId);
			}
			catch(Exception e)
			{
				out.log(Level.WARNING, "[ TapeMapsAction ] Could not get connected device for port " + portId, e);
			}
			// With more than four ports dx restarts at 92 on ports 1, 9, 17 and so on, so each
			// group of eight begins at the same left edge.
			if(totalPorts>4 && ( (portCount - 1) % 8 == 0))
			{
			    dx = 92;
			}
			// An unconnected port only moves dx on, adding a 37 gap first when CONTROLLERNAME
			// changes from the previous port's.
			if ( portProps == null )
			{
				
				if(parname!=null && !currpar.equals(parname))
			   	{
			      dx+=37;
			      count=1;
			      nextDrive = true;
		        }
				dx+=29;
				parname = currpar;
				continue;
			}

			long devId = Long.parseLong(portProps.getProperty("DEVICE_ID"));
			List list = null;
			try
			{
				list = SanMapUtil.getInstance().getRootParent(devId);
			}
			catch(Exception e)
			{
				out.throwing("TapeMapsAction", "addConnectedPorts", e);
			}
			// A connected device without a root parent gets no cell or edge.
			if ( list == null )
				continue;
			DefaultGraphCell obj = null;
			 for(int x=0;x<cells.size();x++)
		     {
					DefaultGraphCell t_cell=(DefaultGraphCell)cells.get(x);
					List t_obj = (List)t_cell.getUserObject();
					if(t_obj!=null)
					{
					String t_label = (String)t_obj.get(1);
					String label = (String)list.get(1);
					if(label.equals(t_label))
					{
						obj = t_cell;
						break;
					}
					}
	        }
			if ( obj == null )
			{
				obj = new DefaultGraphCell(list);
				// New cells go in the top band at x = count*80; count restarts at 1 on each
				// controller change.
				GraphConstants.setBounds(obj.getAttributes(), new Rectangle2D.Double(count*80, 0, 77, 60));
				cells.add(obj);
			}
			
			portVsCPort.put(p.getProperty("NAME"), portProps);
			DefaultEdge edge = new DefaultEdge();
			AttributeMap edgeAttrib = edge.getAttributes();
			// The line colour is chosen from both the local port and the connected port
			// properties.
			GraphConstants.setLineColor(edgeAttrib, ClientStore.getLinkColor(p, portProps));
			GraphConstants.setLineWidth(edgeAttrib, 1.5F);
			attributes.put(edge, edgeAttrib);
			
			
			// A CONTROLLERNAME change marks the next drive: a 37 gap, count back to 1 and
			// nextDrive set for the pair logic below.
			if(parname!=null && !currpar.equals(parname))
		   	{
			    dx+=37;
			    count=1;
			    nextDrive = true;
			}
				
	   	
	   	    // Below eight ports, ports are placed in pairs stacked in two rows. Trace for one
	   	    // controller with four ports: port 1 at (92,130), port 2 at (121,130), port 3 resets
	   	    // dx to 97 and goes to (97,148), port 4 to (126,148). After a drive change,
	   	    // non-resetting ports get 48 extra instead.
	   	    if(totalPorts<8){
				if(count>1 && ((count-1)%2==0))
				{
					if(!nextDrive)
					{
						dx=97;
					}
				}
				else
				{
					if(nextDrive){
						dx += 48;
					}
				}
		   }
			DefaultPort sport = new DefaultPort(p);
			DefaultPort dport = new DefaultPort(portProps);
			
			
			// From eight ports up, the row y comes from portCount in bands of eight: 130, 150,
			// 169, then 188 for every port past 24.
			if(totalPorts>7)
			{
				if(portCount > 24)
				{
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 188));
				}
				else if(portCount > 16)
				{
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 169));
				}
				else if(portCount > 8)
				{
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 150));
				}
				else
				{
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 130));
				}
				
				dx+=29;
			}
			else
			{
				
				if (count >= 3)
				{
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 148));
				}
				else
				{
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 130));
				}
				dx+=29;
				
			}
			
			// Ports become children of their cells, and the edge runs from the device port
			// (source) to the connected-device port (target).
			cell.add(sport);
			obj.add(dport);
			cs.connect(edge, sport, true);
			cs.connect(edge, dport, false);
			cells.add(edge);
			parname = currpar;
		}
		return portVsCPort;
	}

	/**
	 * Each child's ports are looked up by its NAME, appended to the caller's vecPorts and stored
	 * on the child under TAPEDRIVEPORTS, which execute and computeCoords both read.
	 */
	private Vector getTapeDrives(String libraryName, Vector vecPorts) throws Exception
	{
		String deviceId = InventoryUtil.getModelId(libraryName);
		Vector vecTapeDrives = new Vector();
		
		vecTapeDrives = SanMapUtil.getInstance().getNextLevelChilds(libraryName);
		for(Enumeration e=vecTapeDrives.elements(); e.hasMoreElements();)
		{
			Properties p = (Properties) e.nextElement();
			Vector ports = SanMapUtil.getInstance().getAllPorts(p.getProperty("NAME"));
			vecPorts.addAll(ports);
			p.put("TAPEDRIVEPORTS", ports);
		}
		
		
		return vecTapeDrives;
	}
	/**
	 * Returns the label at index 1 of the port's parent cell's user object, or "UnKnown" when the
	 * port has no parent.
	 */
	private String getParent(DefaultPort port) throws Exception
	{
		DefaultGraphCell cell = (DefaultGraphCell)port.getParent();
		if ( cell != null )
		{
			List lst = (List)cell.getUserObject();
			return (String)lst.get(1);
		}
		return "UnKnown";
	}

	/**
	 * Produces three request attributes: an image-map entry for every cell and every child view,
	 * link entries for drives and their ports, and the interconnect list.
	 */
	protected void computeCoords(String libraryName, JGraph graph,DefaultGraphCell cell,HttpServletRequest request, Vector vecTapeDrives,String dname, String modelId) throws Exception 
	{
		String devId = InventoryUtil.getDeviceIdFromName(libraryName);
		Vector vecTapeDriveProps = new Vector();
		for ( Enumeration e = vecTapeDrives.elements(); e.hasMoreElements(); )
		{
			Properties cp = (Properties) e.nextElement();
			Vector vecpp = (Vector)cp.get("TAPEDRIVEPORTS");
			for ( Enumeration en = vecpp.elements(); en.hasMoreElements(); )
			{
				Properties pp = (Properties) en.nextElement();
				// Each port is listed before its drive. Properties rejects null values, so every
				// port and drive must already carry NAME and coords.
				Properties pprops = new Properties();
				pprops.setProperty("NAME", pp.getProperty("NAME"));
				pprops.setProperty("coords", pp.getProperty("coords"));
				pprops.setProperty("url", "/Properties.do?name="+pp.getProperty("NAME"));
				vecTapeDriveProps.add(pprops);
			}
			Properties cprops = new Properties();
			cprops.setProperty("NAME", cp.getProperty("NAME"));
			cprops.setProperty("coords", cp.getProperty("coords"));
			cprops.setProperty("url", "/Properties.do?name="+cp.getProperty("NAME"));
			vecTapeDriveProps.add(cprops);
		}
		Object[] obj = graph.getRoots();
		CellView cv[] = graph.getGraphLayoutCache().getMapping(obj);

		int length = obj.length;
		CellView childView[] ;
		Vector vec = new Vector();
		Properties props;List vecEdgeProps = new ArrayList();
		
		for(int i=0; i< length; i++)
		{
			// The interconnect list is fetched once per edge with the same arguments. edgeProps
			// ends up holding the last result, or an empty list when there are no edges.
			if ( obj[i] instanceof DefaultEdge )
			{
				DefaultEdge edge = (DefaultEdge)obj[i];
				DefaultPort src = (DefaultPort) edge.getSource();
				DefaultPort dest = (DefaultPort) edge.getTarget();
				List srcP = new ArrayList();
				src.getUserObject();
				dest.getUserObject();
				vecEdgeProps = InventoryUtil.getInterconnectsInfo(devId, libraryName);
				out.info("[ TapeMapsAction ] Edge Props = "+vecEdgeProps);
			}
			else
			{
				// Child views are the ports. Each gets coords as left,top,right,bottom, a 16x16
				// alert box at its top-left corner and a menu box 40 to 64 pixels to the right.
				childView = cv[i].getChildViews();
				for(int j=0; j< childView.length; j++)
				{
					Properties pr = new Properties();
					Rectangle2D rect = childView[j].getBounds();
					int x = (int)rect.getX();
					int y = (int)rect.getY();
					int w = x + (int)rect.getWidth();
					int h = y + (int)rect.getHeight();
					pr.setProperty("alertcoords", x+","+y+","+(x+16)+","+(y+16));
					pr.setProperty("coords", x+","+y+","+w+","+h);
					pr.setProperty("menucoords", x+40+","+(y+2)+","+(x+64)+","+(y+21));
					pr.setProperty("url", "#");
					vec.addElement(pr);
				}
				DefaultGraphCell cello = (DefaultGraphCell)obj[i];
				List list = (List)cello.getUserObject();
				props = new Properties();
				// The user object's first element must be a Long device id.
				String deviceId = ((Long)list.get(0)).longValue()+"";
				String name = (String) list.get(1);
				props.setProperty("NAME", name);
				Rectangle2D rect = cv[i].getBounds();
				int x = (int)rect.getX();
				int y = (int)rect.getY();
				int w = x + (int)rect.getWidth();
				int h = y + (int)rect.getHeight();
				props.setProperty("alertcoords", x+","+y+","+(x+16)+","+(y+16));
				// Worked example: a view at (0,120) of size 425x115 gives coords "0,120,425,235"
				// and alertcoords "0,120,16,136".
				props.setProperty("coords", x+","+y+","+w+","+h);
				String type = (String) list.get(2);
				// The menu box is measured from the right edge, 26 to 2 pixels in for switches and
				// 37 to 13 otherwise; a non-switch with right edge 425 and top 120 gets
				// "388,122,412,141".
				if(type.equals("FCSwitch")){
					props.setProperty("menucoords", w-26+","+(y+2)+","+(w-2)+","+(y+21));
				}
				else{
					props.setProperty("menucoords", w-37+","+(y+2)+","+(w-13)+","+(y+21));
				}
				if (type != null && type.equals("FCSwitch"))
				{
					props.setProperty("url", "/fcSwitchMaps.do?switchid="+deviceId+"&name="+name+"&type="+type);
					props.setProperty("symbolurl", "/Properties.do?table=FcSwitch&deviceid="+deviceId);
				}
				else if (type != null && type.equals("RAID"))
				{
					props.setProperty("url", "/tapeMaps.do?name="+name);
					
					// For these model ids the symbol link names dname from the device details
					// rather than this cell's label.
					if (modelId.equals("13") ||modelId.equals("26") ||modelId.equals("29") )
					{
						props.setProperty("symbolurl", "/Properties.do?name="+dname);
					}
					else
					{
						props.setProperty("symbolurl", "/Properties.do?name="+name);
					}
				}
				else if (type != null && type.equals("Host"))
				{
					props.setProperty("url", "/hbaMaps.do?name="+name);
					props.setProperty("symbolurl", "/Properties.do?name="+name);
				}
				else if (type != null && type.equals("TapeLibrary"))
				{
					props.setProperty("url", "/Properties.do?name="+name);
				}
				else if (type != null && type.equals("RAID*"))
				{
					if (modelId.equals("13") ||modelId.equals("26") ||modelId.equals("29"))
					{
						props.setProperty("url", "/Properties.do?name="+dname);
					}
					else
					{
						props.setProperty("url", "/Properties.do?name="+name);
					}
					
				}
				else props.setProperty("url", "#");
				vec.addElement(props);				
			}
		}
		request.setAttribute("mappingProps", vec);
		request.setAttribute("innermappingProps", vecTapeDriveProps);
		request.setAttribute("edgeProps", vecEdgeProps);
	
	}
}
