/*
 * Builds the neighbourhood map of one RAID device for a Struts request: the RAID becomes a wide
 * cell, each device its ports reach becomes a small cell above it, and the laid-out graph is
 * written as a PNG. The page also receives the image path and the areas and links that make the
 * map clickable. execute drives the flow: getRaidControllers collects controllers and a flat port
 * list, addConnectedPorts places ports and edges, and computeCoords reads the laid-out views. The
 * port vector and the CONTROLLERPORTS entry that getRaidControllers puts on each controller are
 * read by every later step, so it must run first.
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
import org.jgraph.plaf.basic.BasicGraphUI;

/**
 *  Builds the network neighbourhood map image of a RAID device.
 */

public class RaidMapsAction extends CommonAction {
    /**
     * Failures are recorded with Logger.throwing, which logs at FINER level.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    
    /**
     * An unknown device gets the objectnotavailable message before any work is done; any exception
     * inside the main block becomes the internalerror message and the global_error forward.
     */
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws Exception
    {
    	super.execute(aMapping, aForm, aRequest,aResponse);
		ActionErrors errors = new ActionErrors();
		Map vecSelectedList = new HashMap();

		String devname = aRequest.getParameter("name");
		String raidname = devname;
		
		if (!SanMapUtil.getInstance().isPresent(raidname)) {
			errors.add("error", new ActionError("webclient.maps.raid.objectnotavailable"));
			saveErrors(aRequest, errors);
			return aMapping.findForward("global_error");
		}
		
        try {
		    // The timestamp plus a random UUID gives each request its own image file.
		    String fName = "webclient/maps/images/Raid" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".png";
            // The leading slash makes the path relative to the web root for the page; the same
            // string is appended to dirName when the file is written.
            String fileName = "/" + fName;
		    aRequest.setAttribute("mapname",fileName);
		    GraphModel model = new DefaultGraphModel();            
            SanJGraph graph = new SanJGraph(model);
		    graph.setUI(new BasicGraphUI());
            
            // The list needs at least four elements; index 0 must be a Long because computeCoords
            // casts it, and index 1 is the label used to match cells.
            List lst = SanMapUtil.getInstance().getDeviceDetails(raidname);            
			List aList = new ArrayList();
			aList.add(lst.get(0));
			aList.add(lst.get(1));
			// The star marks the centre cell's type, so a RAID device's cell reads RAID*, which
			// computeCoords links differently from connected RAID cells.
			aList.add(lst.get(2) + "*");
			aList.add(lst.get(3));
			String dname = (String)lst.get(1);
			
			String modelId = InventoryUtil.getModelId(dname);			
			
			aRequest.setAttribute("name",lst.get(1));
			aRequest.setAttribute("type",lst.get(2));

			Vector vecPorts=new Vector();
			// Controllers are looked up by the display name rather than the request name, and
			// vecPorts is filled in controller order as a side effect.
			Vector vecRaidControllers = getRaidControllers((String)aList.get(1),vecPorts);
			
            // The controllers become index 4 of the centre cell's user object.
            aList.add(vecRaidControllers);

            DefaultGraphCell sourceCell = new DefaultGraphCell(aList);
			// Width is a 43 px margin on each side plus one strip per controller, each strip sized
			// for two ports whatever the real count; a controller with more than 8 ports widens
			// the strip to 175 for itself and every later controller. Two controllers with 4 ports
			// each give 43 + 113*2*2 + 43 = 538; one controller with 10 ports gives 43 + 175*2 +
			// 43 = 436.
			int begSize=43;
			int stripSize =113;
			int lastSize = 43;
			int wsize=begSize;
			Enumeration ee=vecRaidControllers.elements();
			while(ee.hasMoreElements()){
				Properties p = (Properties) ee.nextElement();
				Vector v=(Vector)p.get("CONTROLLERPORTS");
				int vsize=v.size();
				if (vsize>8) {
					stripSize =175;
				}
				if(vsize>2 || vsize<2) {
					vsize=2;
				}
				wsize =wsize + stripSize*vsize;
			} 
			// With no controllers the cell still gets one strip: 43 + 113 + 43 = 199.
			if ( vecRaidControllers.size()==0 ) {
				wsize=wsize+stripSize;
			}
			wsize=wsize+lastSize;
			
            // The cell sits at y 120, below the peer cells that addConnectedPorts places at y 0.
            GraphConstants.setBounds(sourceCell.getAttributes(), new Rectangle2D.Double(0, 120, wsize, 115));
			ArrayList cells = new ArrayList();
            cells.add(sourceCell);
            Map attributes = new Hashtable();
            ConnectionSet cs = new ConnectionSet();
			
			// Nothing reaches the model until the single insert below, which applies cells, edge
			// attributes and connections together.
			addConnectedPorts(cells,sourceCell,attributes,cs,vecPorts);
			
			model.insert(cells.toArray(), attributes, cs, null, null);
			String dirName = "./";
            if (ClientStore.IS_TESTING) {
                dirName = "../webapps/san/webnms";
            }
			// Layout must come before both the image write and computeCoords, so the clickable
			// areas match the drawn positions.
			ClientStore.layout(graph);
            ClientStore.writeImage(dirName + fileName, graph);
			
			computeCoords (raidname,graph,sourceCell,aRequest,vecRaidControllers,dname,modelId);

			addNavigationLinks (aRequest);

			// Only the exact value "true" selects the PDF forward; the conversion reads the
			// request attributes set above, including the heading.
			String pdfview = aRequest.getParameter("PDFVIEW");
			if(pdfview != null && pdfview.equals("true")) {

				aRequest.setAttribute("heading", "Device - "+raidname+" [RAID] - Network Neighbourhood Map");
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(aRequest);
				aRequest.setAttribute("pdfFile", pdfFileName);
				return aMapping.findForward("pdfview");
			}
			return aMapping.findForward("success" );
           
        } catch (Exception e) {
            e.printStackTrace();
            out.throwing("RaidMapsAction", "execute", e);
			errors.add("error", new ActionError("webclient.maps.raid.internalerror"));
			saveErrors(aRequest, errors);
			return aMapping.findForward("global_error");            
        }
	}


	/**
	 * The two lists are read by index: the localized Maps label pairs with maps.do, the device
	 * name with an empty link.
	 */
	private void addNavigationLinks(HttpServletRequest request){
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();

		ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());

		navigationList.add(commonBundle.getString("opstor.common.top.tab.maps"));
		navigationList.add(request.getParameter("name"));

		navigationLinkList.add("maps.do");
		navigationLinkList.add("");

		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}


	/**
	 * For each port whose connected device and root parent are found, adds a port on the RAID cell
	 * and one on a peer cell and joins them with a coloured edge. dx is the next port's horizontal
	 * offset, count its position within its controller, portCount its position in the whole list.
	 * Returns port name mapped to the connected device's properties.
	 */
	private Map addConnectedPorts(List cells,DefaultGraphCell cell,Map attributes,ConnectionSet cs,Vector vecPorts) {
		int totalPorts=vecPorts.size();
		int portCount=0;

		Map portVsCPort = new HashMap();
		int count=0;
		int dx = 92;
		
		String parname=null;
		boolean nextcontroller=false;
		Enumeration ee=vecPorts.elements();
		
		// A new controller is detected only by CONTROLLERNAME differing from the previous port's,
		// so each controller's ports must be contiguous in vecPorts.
		while(ee.hasMoreElements()){
			portCount++;
			count++;
			
		 	Properties p = (Properties) ee.nextElement();
			String currpar=(String)p.get("CONTROLLERNAME");
			

			long portId=Long.parseLong(p.getProperty("DEVICE_ID"));
			Properties portProps = null;
			try {
				portProps =SanMapUtil.getInstance().getConnectedDevice(portId);
			}catch (Exception e ) {
				out.throwing("RaidMapsAction", "addConnectedPorts", e);
			}
			// With more than 4 ports, ports 1, 9, 17 and 25 restart dx at 92 for a new row;
			// unconnected ports count too, so rows follow port positions.
			if (totalPorts>4 && (portCount-1)%8==0) {
				dx=92;
			}
			if (portProps==null) {
				// port has no peer: only advance the horizontal offset
				if (parname!=null && !currpar.equals(parname)) {
					dx=200;
					count=1;
					nextcontroller=true;
				}
				// The step matches the spacing of placed ports, leaving a gap where this port
				// would be drawn.
				if (totalPorts<8) {
					dx=dx+48;
				}
				else {
					dx=dx+29;
				}
				parname=currpar;
				continue;
			}
			long devId=Long.parseLong(portProps.getProperty("DEVICE_ID"));
			List list = null;
			try {
				list =SanMapUtil.getInstance().getRootParent(devId);
			}catch (Exception e ) {
				out.throwing("RaidMapsAction", "addConnectedPorts", e);
			}
			
			// A peer with no root parent is skipped without advancing dx or updating parname, so
			// the next port takes this position.
			if ( list == null ) {
				continue;
			}
			
			DefaultGraphCell obj = null;
			
			int size = cells.size();
			// Edges added earlier have no user object and are passed over; the RAID cell itself is
			// also a candidate, so a port leading back to it reuses that cell.
			for ( int x=0;x<size;x++ ) {
				DefaultGraphCell t_cell = (DefaultGraphCell)cells.get(x);
				List t_obj = (List)t_cell.getUserObject();
				if (t_obj!=null  ){
					String t_label = (String) t_obj.get(1);
					String label = (String)list.get(1);
					if (label.equals(t_label)) {
						obj=t_cell;
						break;
					}
				}
			}
			if (obj == null) {
				obj=new DefaultGraphCell(list);
				// New peer cells line up at y 0, 80 px apart by position within the controller; a
				// controller's third port puts a new peer at x 240.
				GraphConstants.setBounds(obj.getAttributes(),new Rectangle2D.Double(count*80,0,77,60));
                cells.add ( obj );
			}
			portVsCPort.put(p.getProperty("NAME"),portProps);
						
			DefaultEdge edge = new DefaultEdge();
			AttributeMap edgeAttrib = edge.getAttributes();
			GraphConstants.setLineColor(edgeAttrib, ClientStore.getLinkColor(p,portProps));
			GraphConstants.setLineWidth(edgeAttrib,1.5f);
			attributes.put(edge, edgeAttrib);
			// A second controller's ports start at dx 200 with count back at 1; nextcontroller
			// stays set for the rest of the loop.
			if (parname!=null && !currpar.equals(parname)) {
				dx=200;
				count=1;
				nextcontroller=true;
			}
			// With fewer than 8 ports, every odd port after the first of a controller (count 3, 5,
			// 7) starts a new slot group. For example, ports 1 and 2 get dx 92 and 140 at y 130,
			// then port 3 resets to dx 97 and, with the offset set below, drops to y 148.
			if( totalPorts<8 && count>1 && (count-1)%2==0) {
				if (nextcontroller) {
					dx=200;
				}
				else {
					dx=97;
				}
			}
			DefaultPort sport = new DefaultPort(p);
			DefaultPort dport = new DefaultPort(portProps);
			// With 8 or more ports, rows of 8 stack at y 130, 150, 169 and 188 by overall
			// position, 29 px apart; with 10 ports, port 9 restarts at dx 92, y 150.
			if (totalPorts>7) {
				if ( portCount > 24 ) {
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 188));
				}
				else if ( portCount > 16 ) {
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 169));
				}
				else if ( portCount > 8 ) {
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 150));
				}
				else {
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 130));
				}
				dx=dx+29;
			}
			else {
				// Below 8 ports there are two rows: a controller's first two ports at y 130, the
				// rest at y 148, 48 px apart.
				if(count>=3) {
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 148));
				}
				else {
					GraphConstants.setOffset(sport.getAttributes(), new Point2D.Double(dx, 130));
				}
				dx=dx+48;
			}
			// The edge source is the RAID-side port and the target the peer-side port.
			cell.add(sport);
			obj.add(dport);
			
			cs.connect(edge, sport, true);
			cs.connect(edge, dport, false);
			cells.add(edge);
			parname=currpar;
		}
		return portVsCPort;
	}


	/**
	 * Model 29 gets controllers from fetchRaidControllers, other models from getNextLevelChilds.
	 * Each controller's ports go both onto vecPorts and under CONTROLLERPORTS.
	 */
	private Vector getRaidControllers ( String raidname, Vector vecPorts) throws Exception {
		String modelId = InventoryUtil.getModelId(raidname);
		Vector vecControllers=new Vector();
		if ( modelId.trim().equals("29")) {
			vecControllers = SanMapUtil.getInstance().fetchRaidControllers(raidname);
		}
		else {
			vecControllers = SanMapUtil.getInstance().getNextLevelChilds(raidname);
		}
		Enumeration e=vecControllers.elements();
		while ( e.hasMoreElements() ) {
			Properties p=(Properties)e.nextElement();
			Vector ports=SanMapUtil.getInstance().getAllPorts(p.getProperty("NAME"));
			vecPorts.addAll(ports);
			p.put("CONTROLLERPORTS",ports);
		}
		return vecControllers;
	}


	/**
	 * Returns the label at index 1 of the port's parent cell, or "UnKnown" when the port has no
	 * parent.
	 */
	private String getParent( DefaultPort port) throws Exception {
        DefaultGraphCell cell = (DefaultGraphCell) port.getParent();
		if ( cell!=null ) {
			List lst = (List) cell.getUserObject();
			return (String) lst.get(1);
		}
		else {
			return "UnKnown";
		}
	}


	/**
	 * innermappingProps gets each controller's ports, then the controller, with stored coords and
	 * links; mappingProps gets each vertex root's port views, then the cell; edgeProps gets
	 * interconnect data. Must run after layout, since it reads view bounds.
	 */
	protected void computeCoords(String raidname,JGraph graph,DefaultGraphCell cell,HttpServletRequest request,Vector vecControllers, String dname, String modelId) throws Exception {
		String devId = InventoryUtil.getDeviceIdFromName(raidname);
		Vector vecControllerProps=new Vector();
		Enumeration e=vecControllers.elements();
		while ( e.hasMoreElements() ) {
			Properties cp=(Properties)e.nextElement();
			Vector vecpp=(Vector)cp.get("CONTROLLERPORTS");
			Enumeration en=vecpp.elements();
			while ( en.hasMoreElements() ) {
				Properties pp=(Properties)en.nextElement();
				Properties pprops=new Properties();
				pprops.setProperty("NAME",pp.getProperty("NAME"));
				// Coords are copied from the port properties as stored, not computed here.
				pprops.setProperty("coords",pp.getProperty("coords"));
	            // For models 13, 26, 29, 46, 56, 58, 61 and 62, and for the ports of model 40 (no page of
	            // their own), links point to the device's own page instead of the port or controller page.
	            if (!modelId.equals("13") && !modelId.equals("26") && !modelId.equals("29") && !modelId.equals("40") && !modelId.equals("46") && !modelId.equals("56") && !modelId.equals("58") && !modelId.equals("61") && !modelId.equals("62")) {	            	
					pprops.setProperty("url","/Properties.do?name="+pp.getProperty("NAME"));	            	
				}
				else {					
					pprops.setProperty("url","/Properties.do?name="+ dname);
				}
				vecControllerProps.add(pprops);
			}
			Properties cprops=new Properties();
			cprops.setProperty("NAME",cp.getProperty("NAME"));
			cprops.setProperty("coords",cp.getProperty("coords"));
            if (!modelId.equals("13") && !modelId.equals("26") && !modelId.equals("29") && !modelId.equals("46") && !modelId.equals("56") && !modelId.equals("58") && !modelId.equals("61") && !modelId.equals("62")) {            	
				cprops.setProperty("url","/Properties.do?name="+cp.getProperty("NAME"));            	
			}
			else {				
				cprops.setProperty("url","/Properties.do?name="+ dname);
			}
			vecControllerProps.add(cprops);
		}
		// Ports are children, not roots, so they are reached through each root's child views.
		Object[] obj = graph.getRoots();
		CellView[] cv = graph.getGraphLayoutCache().getMapping(obj);
		int length = obj.length;
		Vector vec = new Vector();
		List vecEdgeProps = new ArrayList();
		for (int i = 0; i < length; i++) {
			if ( obj[i] instanceof DefaultEdge) {
				DefaultEdge edge = (DefaultEdge) obj[i];
				DefaultPort src = (DefaultPort) edge.getSource();
				DefaultPort dest = (DefaultPort) edge.getTarget();
				ArrayList srcList = new ArrayList();
				Object srcName = src.getUserObject();
				Object destName = dest.getUserObject();
                // The lookup ignores the edge, so each edge repeats the same call; with no edges
                // edgeProps stays an empty list.
                vecEdgeProps = InventoryUtil.getInterconnectsInfo(devId,raidname);
				continue;
			}
			// Each port gets a 16 px alert square at its top-left, its bounds as coords, a 24 by
			// 19 menu box 40 px right of x, and no link.
			CellView [] childView = cv[i].getChildViews();
			for ( int j = 0; j < childView.length; j++) {
				Properties pr = new Properties();
				Rectangle2D rect = childView[j].getBounds();
				int x = (int) rect.getX();
				int y = (int) rect.getY();
				int w = (int) x + (int) rect.getWidth();
				int h = (int) y + (int) rect.getHeight();
				pr.setProperty("alertcoords", x + "," + y + "," + (x+16) + "," + (y+16));
				pr.setProperty("coords", x + "," + y + "," + w + "," + h);
				pr.setProperty("menucoords", x+40+","+(y+2)+","+(x+64)+","+(y+21));
				pr.setProperty("url", "#");
				vec.addElement(pr);
			}
			DefaultGraphCell cello = (DefaultGraphCell)obj[i];
			List list = (List)cello.getUserObject();
			Properties props = new Properties();
			// Index 0 must be a Long both for the centre cell and for peer cells built from
			// getRootParent lists.
			String deviceId = ((Long)list.get(0)).longValue()+"";
			String name = (String)list.get(1);
			props.setProperty("NAME", name);
			Rectangle2D rect = cv[i].getBounds();
			int x = (int) rect.getX();
			int y = (int) rect.getY();
			int w = (int) x + (int) rect.getWidth();
			int h = (int) y + (int) rect.getHeight();
			props.setProperty("alertcoords", x + "," + y + "," + (x+16) + "," + (y+16));
			props.setProperty("coords", x + "," + y + "," + w + "," + h);
			String type = (String) list.get(2);
			
			// A cell at x 0, y 120, 436 wide and 115 high gets coords 0,120,436,235 and a
			// non-switch menu box 399,122,423,141; a switch's box sits 11 px further right.
			if(type.equals("FCSwitch")) {
				props.setProperty("menucoords", (w-26)+","+(y+2)+","+(w-2)+","+(y+21));
			}
			else {
				props.setProperty("menucoords", (w-37)+","+(y+2)+","+(w-13)+","+(y+21));	
			}
			
			if ( type != null && type.equals("FCSwitch") ) {
				props.setProperty("url", "/fcSwitchMaps.do?switchid=" + deviceId + "&name=" + name + "&type=" + type);
				props.setProperty("symbolurl", "/Properties.do?table=FcSwitch&deviceid=" + deviceId);
			}
			else if (type != null && type.equals("RAID")){
				props.setProperty("url", "/raidMaps.do?name=" + name);
                if (!modelId.equals("13") && !modelId.equals("26") && !modelId.equals("29")) {                	
					props.setProperty("symbolurl", "/Properties.do?name=" + name);                	
				}
				else {					
					props.setProperty("symbolurl", "/Properties.do?name=" + dname);
				}
			}
			else if ( type != null && type.equals("Host") ) {
				props.setProperty("url", "/hbaMaps.do?name=" + name);
				props.setProperty("symbolurl", "/Properties.do?name="+ name);
			}
			else if (type != null && type.equals("TapeLibrary")){
				props.setProperty("url", "/Properties.do?name=" + name);				
			}
			else if ( type != null && type.equals("RAID*")) {
                if (!modelId.equals("13") && !modelId.equals("26") && !modelId.equals("29")) {                	
					props.setProperty("url", "/Properties.do?name=" + name);                	
				}
				else {					
					props.setProperty("url", "/Properties.do?name=" + dname);
				}
			}
			else {
				props.setProperty("url", "#");
			}
			vec.addElement(props);
		}
		request.setAttribute("mappingProps", vec);
		request.setAttribute("innermappingProps", vecControllerProps);
		request.setAttribute("edgeProps",vecEdgeProps);
	}
}
