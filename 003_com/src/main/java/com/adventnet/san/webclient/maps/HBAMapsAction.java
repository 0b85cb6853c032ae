/*
 * Renders one host's neighbourhood map as a PNG image, along with the HTML image-map data laid
 * over it. execute checks the host and builds a JGraph whose centre cell is the host carrying its
 * HBA list. addConnectedPorts then adds, for each HBA port that has a connected device, that
 * device's root parent cell and an edge from a port on the host cell. After layout the image is
 * written, and computeCoords reads the laid-out bounds back into request attributes, so the
 * clickable areas line up with the picture. The request ends at the success, pdfview or
 * global_error forward.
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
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

public class HBAMapsAction extends CommonAction
{
    /**
     * Shared logger: execute records caught exceptions with throwing, and getHBAs logs the HBA
     * list at info level.
     */
    static Logger out = Logger.getLogger ("com.adventnet.san");
    
    /**
     * Builds the map for the host named by the "name" parameter; any exception after the presence
     * check is caught, logged and turned into the internalerror message on global_error.
     */
    public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        super.execute (mapping, form, request, response);
        
        ActionErrors errors = new ActionErrors ();
        String hostname = request.getParameter ("name");
        // An unknown host stops here with the objectnotavailable error, before any image file is
        // created.
        if (!SanMapUtil.getInstance ().isPresent (hostname))
        {
            errors.add ("error", new ActionError ("webclient.maps.host.objectnotavailable"));
            saveErrors (request, errors);
            return mapping.findForward ("global_error");
        }
        try
        {
            // The millisecond timestamp plus a random UUID gives each request its own image file,
            // which the page reads back through the "mapname" attribute.
            String fName = "webclient/maps/images/Raid" + System.currentTimeMillis () + "_" + UUID.randomUUID () + ".png";
            // The leading slash makes this both the web path given to the page and, joined to
            // dirName, the file path: with "./" the image lands at
            // ".//webclient/maps/images/Raid...png".
            String fileName = "/" + fName;            
            request.setAttribute ("mapname", fileName);
            GraphModel model = new DefaultGraphModel ();  
            SanJGraph graph = new SanJGraph(model);
            graph.setUI(new BasicGraphUI());          
            
            // Indices 0 to 3 of the device details are copied as read, except index 2 (the type),
            // which gets a trailing "*"; a type "Host" becomes "Host*", which computeCoords links
            // to the Properties page rather than back to this map. Index 0 must be a Long, since
            // computeCoords casts it.
            List lst = SanMapUtil.getInstance ().getDeviceDetails (hostname);
            List aList = new ArrayList ();
            aList.add (lst.get (0));
            aList.add (lst.get (1));
            aList.add (lst.get (2) + "*");
            aList.add (lst.get (3));
            // The page gets the unmarked type, without the "*".
            request.setAttribute ("name", lst.get (1));
            request.setAttribute ("type", lst.get (2));
            
            Vector vecPorts = new Vector ();
            // getHBAs fills vecPorts as a side effect with the ports of every HBA, and the
            // returned HBA list becomes index 4 of the centre cell's user object.
            Vector vecHBAs = getHBAs ((String)aList.get (1), vecPorts);
            
            aList.add (vecHBAs);
            
            DefaultGraphCell sourceCell = new DefaultGraphCell (aList);
            // The centre cell sits at (0,120), 86 wide and 83 high, below the row of neighbour
            // cells that addConnectedPorts places at y = 0.
            GraphConstants.setBounds(sourceCell.getAttributes (), new Rectangle2D.Double (0, 120, 86, 83));
            ArrayList cells = new ArrayList ();
            cells.add (sourceCell);
            Map attributes = new Hashtable ();   
            ConnectionSet cs = new ConnectionSet ();   
            
            // add connected ports which in turn will add parents of the connected ports.
            addConnectedPorts (cells, sourceCell, attributes, cs, vecPorts, graph.getModel().createAttributes());
            
            // Cells, edges, edge attributes and connections go in with one insert; the ports were
            // already added as children of their cells, so they enter the model with them.
            model.insert (cells.toArray (), attributes, cs, null, null);   
            
            String dirName = "./";
            // In testing the image is written under the web application folder instead of the
            // working directory.
            if (ClientStore.IS_TESTING)
                dirName = "../webapps/san/webnms";          
            
            // Layout runs before the image is written and before computeCoords, so the picture and
            // the image-map coordinates come from the same positions.
            ClientStore.layout (graph);
            ClientStore.writeImage (dirName + fileName, graph);
            computeCoords (hostname, graph, sourceCell, request, vecHBAs);
            addNavigationLinks (request);
            String pdfview = request.getParameter ("PDFVIEW");
            // Only the exact value "true" selects the PDF view; the heading is set and the
            // converter is called after all map attributes are on the request it receives.
            if (pdfview != null && pdfview.equals ("true"))
            {
                request.setAttribute ("heading", "Device - " + hostname + " [Host] - Network Neighbourhood Map");
                String pdfFileName = SANPDFUtil.getInstance ().convertXML2PDF (request);
                request.setAttribute ("pdfFile", pdfFileName);
                return mapping.findForward ("pdfview");
            }
            return mapping.findForward ("success");
        }
        catch (Exception e)
        {
            out.throwing ("HBAMapsAction", "execute", e);
            errors.add ("error", new ActionError ("webclient.maps.host.internalerror"));
            saveErrors (request, errors);
            return mapping.findForward ("global_error");
        }
    }
    
    /**
     * Breadcrumb of two entries: the localized Maps tab linked to maps.do, then the host name from
     * the request with an empty link for the current page.
     */
    private void addNavigationLinks (HttpServletRequest request)
    {
        List navigationList = new ArrayList ();
        List navigationLinkList = new ArrayList ();
        
        ResourceBundle commonBundle = ResourceBundle.getBundle ("Common", request.getLocale ());
        navigationList.add (commonBundle.getString ("opstor.common.top.tab.maps"));
        navigationList.add (request.getParameter ("name"));
        navigationLinkList.add ("maps.do");
        navigationLinkList.add ("");
        request.setAttribute ("navigationList", navigationList);
        request.setAttribute ("navigationLinkList", navigationLinkList);
    }
    
    /**
     * For each port in vecPorts, looks up the device connected to it and that device's root
     * parent. A port whose lookup throws or returns null adds nothing, and count does not advance,
     * so the placed cells stay side by side. Each hit adds a neighbour cell, an edge and a pair of
     * ports, with the host cell at the source end. attrib is used only when a new edge has no
     * attribute map of its own, and any such edges would then share it.
     */
    private void addConnectedPorts (List cells, DefaultGraphCell cell, Map attributes, ConnectionSet cs, 
    Vector vecPorts, AttributeMap attrib)
    {
        int count = 1;
        Enumeration ee = vecPorts.elements ();
        while (ee.hasMoreElements ())
        {
            Properties p = (Properties)ee.nextElement ();
            long portId = Long.parseLong (p.getProperty ("DEVICE_ID"));
            Properties portProps = null;
            try 
            {
                portProps = SanMapUtil.getInstance ().getConnectedDevice (portId);
            }
            catch (Exception e){}
            if (portProps == null)
                continue;
            long devId = Long.parseLong (portProps.getProperty ("DEVICE_ID"));
            List list = null;
            try 
            {
                list = SanMapUtil.getInstance ().getRootParent (devId);
            }
            catch (Exception e){}
            if (list == null)
                continue;
            DefaultGraphCell obj = new DefaultGraphCell (list);
            // Neighbour n (count starts at 1) goes at x = n*70, y = 0, sized 77 by 60: the first
            // at 70, the second at 140, so neighbours step 70 pixels apart on 77-wide cells.
            GraphConstants.setBounds(obj.getAttributes (), new Rectangle2D.Double (count*70, 0, 77, 60));
            cells.add (obj);
            
            DefaultEdge edge = new DefaultEdge ();
            AttributeMap edgeAttrib = edge.getAttributes ();
            if (edgeAttrib == null)
                edgeAttrib = attrib;
            Properties prps = new Properties ();
            GraphConstants.setLineColor(edgeAttrib, ClientStore.getLinkColor (p, portProps));
            GraphConstants.setLineWidth (edgeAttrib, (float)1.5);
            attributes.put (edge, edgeAttrib);
            
            DefaultPort sport = new DefaultPort (p);
            // Host-side port offsets move up 9 per neighbour: count 1 gives (21,184), count 2
            // gives (22,175), count 3 gives (21,166); dx alternates 21 for odd counts and 22 for
            // even ones.
            int dy = 193 - (count) * 9;
            int dx = 21;
            if (count % 2 == 0)
                dx = 22;                
            GraphConstants.setOffset(sport.getAttributes (), new Point2D.Double (dx, dy));
            DefaultPort dport = new DefaultPort (portProps);
            cell.add (sport);
            obj.add (dport);
            
            // true marks the source end and false the target end; computeCoords reads them back
            // with getSource and getTarget.
            cs.connect (edge, sport, true);
            cs.connect (edge, dport, false);
            cells.add (edge);
            count++;
        }
    }
    
    /**
     * Returns the host's next-level children, attaching each child's port vector under "HBAPORTS"
     * for computeCoords to walk, and appends the same ports to vecPorts; a failure in any lookup
     * propagates to execute.
     */
    private Vector getHBAs (String hostName, Vector vecPorts) throws Exception
    {
        Vector vecHBAs = new Vector ();
        InventoryUtil.getModelId (hostName);
        vecHBAs = SanMapUtil.getInstance ().getNextLevelChilds (hostName);
        Enumeration e = vecHBAs.elements ();
        while (e.hasMoreElements ())
        {
            Properties p = (Properties)e.nextElement ();
            Vector ports = SanMapUtil.getInstance ().getAllPorts (p.getProperty ("NAME"));
            vecPorts.addAll (ports);    
            p.put ("HBAPORTS", ports);
        }
        out.info ("HBA = " + vecHBAs);
        return vecHBAs;
    }
    
    /**
     * Returns the name at index 1 of the owning cell's user object, or "UnKnown" when the port has
     * no parent cell.
     */
    private String getParent (DefaultPort port) throws Exception
    {
        // name of the cell that owns the port
        DefaultGraphCell cell = (DefaultGraphCell)port.getParent ();
        if (cell != null)
        {
            List lst = (List)cell.getUserObject ();
            return (String)lst.get (1);
        }
        return "UnKnown";        
    }
    
    /**
     * Fills three request attributes for the page's image map. innermappingProps gets one entry
     * per HBA port followed by one for the HBA itself, reusing each one's "coords" property and
     * linking to Properties.do. mappingProps gets, for every non-edge root, one entry per child
     * port view with url "#", then one for the cell. edgeProps holds the host's interconnect info,
     * and stays an empty list when no edge is among the roots.
     */
    protected void computeCoords(String hostname, JGraph graph, DefaultGraphCell cell, HttpServletRequest request, Vector vecControllers) throws Exception 
    {
        String devId = InventoryUtil.getDeviceIdFromName (hostname);
        
        Vector vecControllerProps = new Vector ();
        Enumeration e = vecControllers.elements ();
        while (e.hasMoreElements ())
        {
            Properties cp = (Properties)e.nextElement ();
            Vector vecpp = (Vector)cp.get ("HBAPORTS");
            Enumeration en = vecpp.elements ();
            while (en.hasMoreElements ())
            {
                Properties pp = (Properties)en.nextElement ();
                Properties pprops = new Properties ();
                pprops.setProperty ("NAME", pp.getProperty ("NAME"));
                pprops.setProperty ("coords", pp.getProperty ("coords"));
                pprops.setProperty ("url", "/Properties.do?name=" + pp.getProperty ("NAME"));
                vecControllerProps.add (pprops);
            }            
            Properties cprops = new Properties ();
            cprops.setProperty ("NAME", cp.getProperty ("NAME"));
            cprops.setProperty ("coords", cp.getProperty ("coords"));
            cprops.setProperty ("url", "/Properties.do?name=" + cp.getProperty ("NAME"));
            vecControllerProps.add (cprops);
        }
        
        // Roots and their views come back in matching order, so cv[i] is the view of obj[i].
        Object[] obj = graph.getRoots ();
        CellView [] cv = graph.getGraphLayoutCache (). getMapping (obj);
        
        int length = obj.length;
        Vector vec = new Vector ();
        List vecEdgeProps = new ArrayList ();
        for (int i = 0 ;  i < length ;  i++)
        {
            if (obj[i] instanceof DefaultEdge)
            {
                DefaultEdge edge = (DefaultEdge)obj[i];
                DefaultPort src = (DefaultPort) edge.getSource();
                DefaultPort dest = (DefaultPort) edge.getTarget();
                List sprops = new ArrayList ();
                src.getUserObject ();
                dest.getUserObject ();
                
                vecEdgeProps = InventoryUtil.getInterconnectsInfo (devId, hostname);
            }
            else
            {
                CellView [] childView = cv [i].getChildViews ();
                for(int j = 0; j < childView.length ; j++)
                {
                    // one entry per child (port) view
                    Properties pr = new Properties ();
                    Rectangle2D rect = childView[j].getBounds ();
                    
                    // w and h hold the right and bottom edges, not sizes: bounds at (70,0) sized
                    // 77x60 give coords "70,0,147,60", and alertcoords is a 16-pixel square at the
                    // corner, "70,0,86,16".
                    int x = (int)rect.getX ();
                    int y = (int)rect.getY ();
                    int w = x + (int)rect.getWidth ();
                    int h = y + (int)rect.getHeight ();
                    pr.setProperty ("alertcoords", x + "," + y + "," + (x + 16) + "," + (y + 16));
                    pr.setProperty ("coords", x + "," + y + "," + w + "," + h);
                    pr.setProperty ("menucoords", (x + 40) + "," + (y + 2) + "," + (x + 64) +  "," + (y + 21));                    
                    pr.setProperty ("url", "#");
                    vec.addElement (pr);
                }
                
                DefaultGraphCell cello = (DefaultGraphCell)obj[i];
                List list = (List)cello.getUserObject ();                
                Properties props = new Properties ();
                
                // Index 0 must be a Long and index 1 a String for every cell here, the centre cell
                // included.
                String deviceId = ((Long)list.get (0)).longValue () + "";
                String name = (String)list.get (1);
                props.setProperty ("NAME", name);
                // The name is URL-encoded for the links below, while the NAME property keeps it as
                // read.
                String encName = URLEncoder.encode (name, "UTF-8");
                
                Rectangle2D rect = cv[i].getBounds ();
                
                int x = (int)rect.getX ();
                int y = (int)rect.getY ();
                int w = x + (int)rect.getWidth ();
                int h = y + (int)rect.getHeight ();
                props.setProperty ("alertcoords", x + "," + y + "," + (x + 16) + "," + (y + 16));
                props.setProperty ("coords", x + "," + y + "," + w + "," + h);
                String type = (String)list.get (2);
                
                // The menu area is a 24 by 19 box near the top right: for a right edge of 147, a
                // switch gets "121,2,145,21" and any other type "110,2,134,21".
                if (type.equals ("FCSwitch"))
                    props.setProperty ("menucoords", (w - 26) + "," + (y + 2) + "," + (w - 2) +  "," + (y + 21));
                else
                    props.setProperty ("menucoords", (w - 37) + "," + (y + 2) + "," + (w - 13) +  "," + (y + 21));
                
                // Switch, RAID and Host cells link to their own map pages plus a Properties link
                // on the symbol; TapeLibrary and the centre "Host*" cell link only to Properties;
                // any other type gets "#".
                if (type != null && type.equals ("FCSwitch"))
                {
                    props.setProperty ("url", "/fcSwitchMaps.do?switchid=" + deviceId + "&name=" + encName + "&type=" + type);
                    
                    props.setProperty ("symbolurl", "/Properties.do?name=" + encName);
                }
                else
                    if (type != null && type.equals ("RAID"))
                {
                    props.setProperty ("url", "/raidMaps.do?raidId=" + deviceId + "&name=" + encName + "&type=" + type);
                    
                    props.setProperty ("symbolurl", "/Properties.do?name=" + encName);
                }
                else
                    if (type != null && type.equals ("Host"))
                {
                    props.setProperty ("url", "/hbaMaps.do?name=" + encName);
                    
                    props.setProperty ("symbolurl", "/Properties.do?name=" + encName);
                }
                else
                    if (type != null && type.equals ("TapeLibrary"))
                {
                    props.setProperty ("url", "/Properties.do?name=" + encName);
                }
                else if (type != null && type.equals ("Host*"))
                {
                    props.setProperty ("url", "/Properties.do?name=" + encName);
                }
                else
                    props.setProperty ("url", "#");
                vec.addElement (props);
            }
        }
        request.setAttribute ("mappingProps", vec);
        request.setAttribute ("innermappingProps", vecControllerProps);
        request.setAttribute ("edgeProps", vecEdgeProps);
    }
}
