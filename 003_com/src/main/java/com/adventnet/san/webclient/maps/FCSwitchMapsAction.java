/*
 * Serves a Struts request for the neighbourhood map of one FC switch, drawn as a PNG with matching
 * clickable-area data. execute checks that the switch exists and builds a JGraph holding the
 * switch cell. arrangePorts gives that cell one port per switch port, and addConnectedPorts adds a
 * cell and an edge for each port whose connected device resolves. The model is then inserted, laid
 * out and written to disk. computeCoords turns the laid-out cells and ports into coordinate and
 * URL Properties stored as request attributes. arrangePorts must run before addConnectedPorts,
 * which finds switch ports by name in its map, and computeCoords must run after layout, since it
 * reads view bounds.
 */
package com.adventnet.san.webclient.maps;

import com.adventnet.san.maps.SanFCSwitchBasicGraphUI;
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
import java.util.UUID;
import java.util.Vector;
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

/**
 * Struts action class for FC switch maps
 */


public class FCSwitchMapsAction extends CommonAction {
	/**
	 * Shared by all requests; execute reports caught exceptions through it.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{

		// Runs the common action setup first; its returned forward is ignored and routing is
		// decided below.
		super.execute(mapping,form,request,response);
		ActionErrors errors = new ActionErrors();
		Map portMap = new HashMap();

		String switchname = request.getParameter("name");

		//Checking for Object availability
		if(!SanMapUtil.getInstance().isPresent(switchname))
		{
			errors.add("error",new ActionError("webclient.maps.fcswitch.objectnotavailable"));
			saveErrors(request,errors);
			// An unknown switch name stops here, before any image or graph work, and goes to the
			// shared error page.
			return mapping.findForward("global_error");
		}

		try
		{
			//Making Image Name and placing a tag in request for jsp
			//to fetch.
			String fName = "webclient/maps/images/FCSwitch" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".png";
			// The leading slash lets one name serve both as the web path in mapname and, after
			// dirName, as the file written below; the timestamp plus random UUID keep concurrent
			// requests from sharing one image file.
			String fileName = "/" + fName;
			request.setAttribute("mapname",fileName);
			ClientStore.getDatabaseConnection();

			//Creating the JGraph Object
			GraphModel model = new DefaultGraphModel();
			SanJGraph graph = new SanJGraph(model);
			graph.setUI(new SanFCSwitchBasicGraphUI());
			graph.setPortsVisible(true);

			List lst = SanMapUtil.getInstance().getDeviceDetails(switchname);
			// Cell user objects follow one index layout that computeCoords relies on: 0 Long id, 1
			// name, 2 type, 3 Integer status, 4 display name.
			List aList = new ArrayList();
			aList.add(lst.get(0));
			aList.add(lst.get(1));
			// Suffixing the type makes the centre switch "FCSwitch*", so computeCoords links it
			// only to its properties page, while neighbouring "FCSwitch" cells link to their own
			// switch maps.
			aList.add(lst.get(2)+"*");
			aList.add(lst.get(3));
			aList.add(lst.get(4));

			String dname = (String) lst.get(1);
			// dname and modelId are passed on to computeCoords, where the model id picks the
			// symbol link for RAID neighbours.
			String modelId = InventoryUtil.getModelId(dname);

			//Getting the Content Object
			request.setAttribute("name",lst.get(1));
			request.setAttribute("type",lst.get(2));
			String displayname = (String) lst.get(4);
			request.setAttribute("displayname",displayname);

			//Prepare Parent Nodes
			DefaultGraphCell sourceCell = new DefaultGraphCell(aList);

			//Place for the Attributes of Object
			Map attributes = new Hashtable();

			
			//Prepare Arraylist of Cells
			List cellList = new ArrayList();
			ConnectionSet cs = new ConnectionSet();

			//Retrieving the available  Ports for the Object

			Vector vecPorts = SanMapUtil.getInstance().getAllFcSwichPorts((Long)lst.get(0));

			int count = vecPorts.size();
			// Ports sit in two rows of 21-pixel columns, so the body widens by about 21 per pair;
			// integer arithmetic applies, e.g. 10 ports give 21*10/2+133 = 238, 5 ports give
			// 105/2+133 = 185.
			double width = 21*count/2 + 133;

			//Layer - 0
			//Adding ports for parent node
			cellList.add(sourceCell);
			// Bounds must be set before arrangePorts, which places ports relative to them; the
			// body spans y 80 to 200, between the neighbour rows at y 0 and y 210.
			GraphConstants.setBounds(sourceCell.getAttributes(),new Rectangle2D.Double(0,80,width,120));

			portMap = arrangePorts(sourceCell,vecPorts);
			//Placing Second Layer Objects
			addConnectedPorts(cellList,vecPorts,attributes,cs,portMap); 
			// Holds the switch cell, neighbour cells and edges; ports go in as children of their
			// cells, not as separate entries.
			Object[] cells = cellList.toArray();
			//Inserting objects in Model
			model.insert(cells,attributes,cs,null,null);
			//Layout the Graph
			ClientStore.layout(graph);
			//Write image
			String dirName = "./";
			// Testing mode writes under the webapp folder instead of the working directory; the
			// page still requests the same fileName.
			if(ClientStore.IS_TESTING)
				dirName = "../webapps/san/webnms";
			ClientStore.writeImage(dirName+fileName,graph);
			// Needs the inserted, laid-out graph so the view bounds it reads match the written
			// image.
			computeCoords(graph,sourceCell,request,dname,modelId);
			
			// Reads the displayname attribute, so it must come after that attribute is set.
			addNavigationLinks(request);
			
			String pdfview = request.getParameter("PDFVIEW");
			// With PDFVIEW=true the same request attributes feed a PDF export instead of the HTML
			// page.
			if(pdfview!=null && pdfview.equals("true"))
			{
				request.setAttribute("heading","Device - "+displayname+" [FCSwitch] - Network Neighbourhood Map");
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request); 
				request.setAttribute("pdfFile",pdfFileName);
				return mapping.findForward("pdfview");
			}

			return mapping.findForward("success");
		}
		catch(Exception exp)
		{

			// Any failure in building, drawing or exporting, including a short device-details
			// list, ends on the error page with the internal-error message.
			out.throwing("FCSwitchMapsAction","execute",exp);
			errors.add("error",new ActionError("webclient.maps.fcswitch.internalerror"));
			saveErrors(request,errors);
			return mapping.findForward("global_error");
		}
		
	}
	
	/**
	 * Builds index-aligned breadcrumb lists: the Maps tab label pairs with maps.do, and the
	 * current device's display name pairs with an empty link.
	 */
	private void addNavigationLinks(HttpServletRequest request)
	{
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		ResourceBundle commonBundle =  ResourceBundle.getBundle("Common",request.getLocale());  
		
		navigationList.add(commonBundle.getString("opstor.common.top.tab.maps")); 
		navigationList.add(request.getAttribute("displayname"));
		
		navigationLinkList.add("maps.do"); 
		navigationLinkList.add("");
		
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}

	/**
	 * For each switch port, resolves the device on the far end and its root parent; a failure or
	 * null at either step quietly skips that port. Neighbour cells are kept by name, so a device
	 * reached from several ports reuses one cell, and its bounds come from the last such port.
	 */
	private Map addConnectedPorts(List list,Vector vecPortDetails,Map attributes,ConnectionSet cs,Map portMap)
	{
		Map portVsCPort = new HashMap();
		Hashtable table = new Hashtable();
		int count = 0;
		int lcount = 1;
		for(int i=0;i<vecPortDetails.size();i++)
		{
			Properties p = (Properties)vecPortDetails.get(i);
			long portId = Long.parseLong(p.getProperty("DEVICE_ID"));
			Properties portProps = null;
			try
			{
				portProps = SanMapUtil.getInstance().getConnectedDevice(portId);
			}
			catch(Exception e)
			{
			}
			if(portProps != null)
			{
				long devId = Long.parseLong(portProps.getProperty("DEVICE_ID"));
				List aList = null;
				try
				{
					aList = SanMapUtil.getInstance().getRootParent(devId);				
				}
				catch(Exception e)
				{
				}
				if(aList != null)
				{
					String name = aList.get(1).toString();
					DefaultGraphCell sourceCell = (DefaultGraphCell)table.get(name);
					if(sourceCell == null)
					{
						sourceCell = new DefaultGraphCell(aList);
						table.put(name,sourceCell);
					}
					// Odd INDEX ports get neighbours below the switch body (y 210) and even ones
					// above (y 0); x advances 75 per resolved neighbour, e.g. the third one from
					// port INDEX 5 lands at (150, 210).
					int index = Integer.parseInt(p.getProperty("INDEX","0"));
					double yoffset = 0.0;
					if(index%2 == 1)
						yoffset = 210.0;
					GraphConstants.setBounds(sourceCell.getAttributes(),new Rectangle2D.Double(count*75,yoffset,77,60));
					count++;
					list.add(sourceCell);
					DefaultEdge edge = new DefaultEdge();	
					lcount++;
					AttributeMap edgeAttrib = edge.getAttributes();
					GraphConstants.setDashPattern(edgeAttrib,new float[]{10,0});
					GraphConstants.setLineWidth(edgeAttrib,1.5f);
					GraphConstants.setLabelAlongEdge(edgeAttrib,true);
					attributes.put(edge,edgeAttrib);
					// Looks up the switch-side port that arrangePorts created under this port's
					// NAME; its Properties and the far port's properties together choose the link
					// colour.
					DefaultPort srcPort = (DefaultPort)portMap.get(p.getProperty("NAME"));
					Properties srcProps = (Properties)srcPort.getUserObject();
					GraphConstants.setLineColor(edgeAttrib, ClientStore.getLinkColor(srcProps,portProps));

					sourceCell.add(new DefaultPort(portProps.getProperty("NAME")));
					// The flag marks the neighbour's first child port as the edge source and the
					// switch port as its target, which is how computeCoords reads them back.
					cs.connect(edge,sourceCell.getChildAt(0),true);
					cs.connect(edge,srcPort,false);	
					list.add(edge);
				}
			}
		}
		return portVsCPort;
	}



	//calclute coordinates for webclient
	protected void computeCoords(JGraph graph,DefaultGraphCell cell,HttpServletRequest request,String dname,String modelId) throws Exception
	{

		// Roots are the top-level cells and edges, not ports; cv is index-aligned with obj, so
		// cv[i] is the view of obj[i].
		Object[] obj = graph.getRoots();
		CellView[] cv = graph.getGraphLayoutCache().getMapping(obj);

		int length = obj.length;
		Vector vec = new Vector();
		List lst = (List)cell.getUserObject();
		String switchId = ((Long)lst.get(0)).longValue()+"";
		String switchName = (String)lst.get(1);
		String devId = InventoryUtil.getDeviceIdFromName(switchName);	
		//Code For Perpherial Ports
		Enumeration e = cell.children();
		while(e.hasMoreElements())
		{
			// Port user objects are the Properties from arrangePorts, so coords and url are added
			// to that same object; an offset of (75, 106) gives coords "75,106,96,127".
			DefaultPort port = (DefaultPort)e.nextElement();
			Properties pr = (Properties)port.getUserObject();
			String name = pr.getProperty("NAME");
			String deviceId = pr.getProperty("DEVICE_ID");
			Point2D point = GraphConstants.getOffset(port.getAttributes());
			int x = (int)point.getX();
			int y = (int)point.getY();
			int w = x + 21;
			int h = y + 21;
			pr.setProperty("coords",x+","+y+","+w+","+h);
			pr.setProperty("url","/Properties.do?name="+name);
			vec.addElement(pr);
		}

		List vecEdgeProps = new ArrayList();
		for(int i = 0; i < length; i++)
		{
			if(obj[i] instanceof DefaultEdge)
			{
				DefaultEdge edge = (DefaultEdge)obj[i];
				DefaultPort src = (DefaultPort)edge.getSource();	
				DefaultPort dest = (DefaultPort)edge.getTarget();
				List l = new ArrayList();
				src.getUserObject();
				dest.getUserObject();
				// Any edge triggers fetching the interconnect list for the whole switch; with no
				// edges the attribute stays an empty list.
				vecEdgeProps = InventoryUtil.getInterconnectsInfo(devId,switchName);
			}
			else
			{
				DefaultGraphCell cello = (DefaultGraphCell)obj[i];
				List list = (List)cello.getUserObject();
				String name = (String)list.get(1);
				Integer status = (Integer)list.get(3);
				// Cells with status -1 get no clickable area or link.
				if(status.intValue() != -1 )
				{
					Properties props  = new Properties();

					Rectangle2D rect = cv[i].getBounds();
					int x = (int)rect.getX();
					int y = (int)rect.getY();
					int w = x + (int)rect.getWidth();
					int h = y + (int)rect.getHeight();
					// Worked example for a neighbour at (150, 210), size 77x60: coords
					// "150,210,227,270", alertcoords "150,210,166,226", and a non-switch
					// menucoords "190,212,214,231".
					props.setProperty("alertcoords",x+","+y+","+(x+16)+","+(y+16));
					props.setProperty("coords",x+","+y+","+w+","+h);
					String type = (String)list.get(2);
					if(type.equals("FCSwitch"))
						props.setProperty("menucoords",(w-26)+","+(y+2)+","+(w-2)+","+(y+21));
					else
						props.setProperty("menucoords",(w-37)+","+(y+2)+","+(w-13)+","+(y+21));
					props.setProperty("NAME",name);
					String deviceId = ((Long)list.get(0)).longValue()+"";
					props.setProperty("deviceid",deviceId);
					if(type !=null && type.equals("FCSwitch"))
					{
						props.setProperty("url","/fcSwitchMaps.do?name="+name);
						props.setProperty("symbolurl","/Properties.do?name="+name);
					}
					else if(type !=null && type.equals("RAID"))
					{
						props.setProperty("url","/raidMaps.do?name="+name);
						// For these model ids of the centre switch, the RAID symbol links to the
						// centre switch's own properties page instead of the RAID's.
						if(modelId.equals("13") || modelId.equals("26") || modelId.equals("29"))
							props.setProperty("symbolurl","/Properties.do?name="+dname);
						else
							props.setProperty("symbolurl","/Properties.do?name="+name);
					}
					else if(type !=null && type.equals("FCSwitch*"))
					{
						props.setProperty("url","/Properties.do?name="+name);
					}
					else if(type !=null && type.equals("Host"))
					{
						props.setProperty("url","/hbaMaps.do?name="+name);
						props.setProperty("symbolurl","/Properties.do?name="+name);
					}
					else if(type !=null && type.equals("TapeLibrary"))
					{
						props.setProperty("url","/Properties.do?name="+name);
					}
					else
					{
						props.setProperty("url","#");
					}
					vec.addElement(props);
				}
			}
		}
		request.setAttribute("mappingProps",vec);
		request.setAttribute("edgeProps",vecEdgeProps);
	}

	/**
	 * Returns index 1 of the parent cell's user list; a port with no parent gives "UnKnown".
	 */
	private String getParent(DefaultPort port) throws Exception
	{
		DefaultGraphCell cell = (DefaultGraphCell)port.getParent();
		if(cell != null)
		{
			List lst = (List) cell.getUserObject();
			return (String)lst.get(1);
		}
		return "UnKnown";
	}
	/**
	 * Lays ports out in two staggered rows inside the switch cell: each even index starts a new
	 * column 21 pixels right, at y+26, and the next odd index sits under it at y+42. For a cell at
	 * (0, 80), port 0 goes to (75, 106), port 1 to (75, 122) and port 2 to (96, 106). Each port
	 * keeps the same Properties object from the vector and is marked VISIBLE false. The returned
	 * map is keyed by NAME, so a repeated name keeps only the last port.
	 */
	private Map arrangePorts(DefaultGraphCell cell,Vector ports)
	{
		Rectangle2D rect = GraphConstants.getBounds(cell.getAttributes());
		int portCount = ports.size();
		double xoffset = 21.0;
		double topyoffset = rect.getY() + 26;
		double bottomyoffset = rect.getY() + 42;
		
		int count = 0;
		double d = rect.getX() + 75 - 21;
		Map portMap = new HashMap();
		for(int i = 0;i < portCount; i++)
		{
			Properties p = (Properties)ports.get(i);
			String name = p.getProperty("NAME");
			p.setProperty("VISIBLE","false");
			DefaultPort portu  = new DefaultPort(p);
			portMap.put(name,portu);
			double yoff = 0.0;
			if(i%2 == 0)
			{
				yoff = topyoffset;
				d = d + xoffset;
			}
			else
			{
				yoff = bottomyoffset;
			}
			GraphConstants.setOffset(portu.getAttributes(),new Point2D.Double(d,yoff));
			GraphConstants.setBounds(portu.getAttributes(),new Rectangle2D.Double(d,yoff,21,16));
			cell.add(portu);	
		}
		return portMap;
	}
}
