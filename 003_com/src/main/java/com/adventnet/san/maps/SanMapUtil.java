/*
 * Builds a picture of the storage network from device, port and link tables, lays it out in up to
 * five JGraph views, saves each view as a PNG and records each map's image path, size, clickable
 * symbol areas and links under its map id. constructMap drives the flow: queryTable maps each
 * link-end WWN to its device's info list, fetchPortsDetails maps WWNs to port Properties, and Link
 * rows become edges between one vertex per device. Each view then passes through updateGraphModel,
 * writeImage, computeCoords and persist. The other public methods are single lookups over ports,
 * parents and children for drill-down views.
 */
package com.adventnet.san.maps;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DeleteUtil;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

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
import org.jgraph.util.JGraphUtilities;

public class SanMapUtil {
	/**
	 * One static logger shared by every instance; the private constructor assigns the same named
	 * logger again.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san"); //logger

	/**
	 * Selectors for queryTable, each naming a device family and a link end. They are final fields
	 * with constant initializers, so Java treats them as constant variables and they can serve as
	 * the case labels in queryTable's switch.
	 */
	public final int switchSource = 0;
	public final int switchDestination = 1;
	public final int raidSource = 2;
	public final int raidDestination = 3;
	public final int hostSource = 4;
	public final int hostDestination = 5;
	public final int tapeSource = 6;
	public final int tapeDestination = 7;
        public final int deviceNotConnected = 12;
	
	/**
	 * The single shared instance, created lazily by getInstance on its first call.
	 */
	private static SanMapUtil mapUtil = null;

	private SanMapUtil() {
		out = Logger.getLogger("com.adventnet.san");
	}

	/**
	 * Returns the shared instance and creates it on the first call, so every caller shares the
	 * lazily built renderer table and the lock that constructMap holds.
	 */
	public static SanMapUtil getInstance() {
		if (mapUtil == null) {
			mapUtil = new SanMapUtil();
		}

		return mapUtil;
	}
	//--------Start Map API --------------------
	public Connection getDatabaseConnection() throws Exception {
		RelationalAPI relationalAPI = RelationalAPI.getInstance();
		Connection con = relationalAPI.getConnection();
		return con;
	}

	/**
	 * Maps a device type to an icon file name by appending the extension; for example "Host" gives
	 * "Host.png".
	 */
	public String getIconImage(String type) {
		return type + ".png";
	}

	/**
	 * Being synchronized on the shared instance, two builds never run at once, so one build can't
	 * wipe the image directory or rewrite map rows while another is still using them.
	 */
	public synchronized void constructMap() throws Exception {
		// This one connection is reused by all eight queryTable calls, both fetchPortsDetails
		// queries and the Link query below.
		Connection conn =getDatabaseConnection();
		// Keyed by WWN string, each value is the list [DEVICE_ID (Long), NAME, TYPE, STATUS,
		// DISPLAYNAME] of the device that owns that port. A later query overwrites an earlier
		// entry for the same WWN.
		Hashtable table = new Hashtable();
		queryTable(switchSource, conn, table);

		queryTable(switchDestination, conn, table);
		queryTable(raidSource, conn, table);
		queryTable(raidDestination, conn, table);
		queryTable(tapeSource, conn, table);
		queryTable(tapeDestination, conn, table);
		queryTable(hostSource, conn, table);
		queryTable(hostDestination, conn, table);

		// Keyed by WWN, holding the Properties of the managed object behind that FcInfo row; these
		// become the user objects of the link-end ports.
		Hashtable portDetailsTable = new Hashtable();
		fetchPortsDetails(conn, portDetailsTable);

		java.util.List cellList = new ArrayList();

		// Maps device id to its vertex, so a device that takes part in several links is drawn once
		// and gains one extra port per link end.
		Hashtable cellTable = new Hashtable();

		// Collects edge-to-port connections and the per-cell attribute maps; updateGraphModel
		// inserts both into a fresh model for every view.
		ConnectionSet cs = new ConnectionSet();
		Map attributes = new Hashtable();
		GraphModel model = new DefaultGraphModel();
		final SanJGraph graph = new SanJGraph(model);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Link"));
		selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
		selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
		selectQuery.addSelectColumn(new Column("Link", "LINK_ID"));
		// Each Link row names its two ends by WWN; the LINK_ID column is selected but not read in
		// the loop.
		DataSet ds = relApi.executeQuery(selectQuery,conn);
        
      try {
		while (ds.next()) {
			String source = (String)ds.getValue(1);
			String dest = (String) ds.getValue(2);

			// A WWN that no device query matched yields null here, and that end of the link gets
			// no vertex.
			java.util.List sourceList = (java.util.List) table.get(source);
			java.util.List destList = (java.util.List) table.get(dest);

			// The -1 default is overwritten whenever the list is non-empty, which is the only case
			// in which the id is used.
			Long sourceDevId = new Long(-1);
			DefaultGraphCell sourceCell = null;
			java.util.Properties srcProps  = null;
			DefaultPort sport = null;
			// Create vertex with the given name and add a port in the center

			if (sourceList != null && sourceList.size() > 0) {
				sourceDevId = (Long) sourceList.get(0);
				sourceCell = (DefaultGraphCell) cellTable.get(sourceDevId);
				if (sourceCell == null) {
					sourceCell = new DefaultGraphCell(sourceList);
					AttributeMap attrib = sourceCell.getAttributes();
					attributes.put(sourceCell, attrib);
					// Every device vertex is 77 by 60 pixels; addUnconnectedImagesToMap and
					// computeCoords rely on the same size.
					GraphConstants.setBounds(attrib, new Rectangle(0, 0, 77, 60));
					GraphConstants.setBackground(attrib, Color.orange);
					cellList.add(sourceCell);
					// Hashtable rejects null keys, so only a non-null id is cached; a null id
					// would create a fresh vertex on every link.
					if (sourceDevId != null) {
						cellTable.put(sourceDevId, sourceCell);
					}
				}
				// When fetchPortsDetails found no row for this WWN, the port is created with an
				// empty Properties, so its status counts as -1.
				srcProps = 	(java.util.Properties)	portDetailsTable.get(source);
				if (srcProps == null) { srcProps = new java.util.Properties(); }
				// The port's user object is the Properties itself; computeCoords and
				// persistMapLinks later read NAME and STATUS from it.
				sport = new DefaultPort(srcProps);     
				sourceCell.add(sport	);
			}

			DefaultGraphCell destCell = null;
			Long destDevId = new Long(-1);
			java.util.Properties destProps=null;
			DefaultPort dport = null;
			// Create vertex with the given name and add a port in the center
			if (destList != null && destList.size() > 0) {
				destDevId = (Long) destList.get(0);
				destCell = (DefaultGraphCell) cellTable.get(destDevId);
				// Same reuse-or-create step as for the source end, keyed by the destination
				// device's id.
				if (destCell == null) {
					destCell = new DefaultGraphCell(destList);
					AttributeMap attrib = destCell.getAttributes();
					GraphConstants.setBounds(attrib, new Rectangle(0, 0, 77, 60));
					attributes.put(destCell, attrib);
					GraphConstants.setBackground(attrib, Color.orange);
					cellList.add(destCell);
					if (destDevId != null) {
						cellTable.put(destDevId, destCell);
					}
				}
				destProps = 	(java.util.Properties)	portDetailsTable.get(dest);
				if (destProps == null) { destProps = new java.util.Properties(); }
				dport = new DefaultPort(destProps);     
				destCell.add(dport	);

			}
			// An edge is added only when both ends resolved to a device. In that case both
			// property sets are non-null, which getLinkColor needs.
			if ((destCell != null) && (sourceCell != null)) {
				// Create Edge
				DefaultEdge edge = new DefaultEdge();
				AttributeMap edgeAttrib = edge.getAttributes();
				GraphConstants.setLineWidth(edgeAttrib, 1.5f);
				// The link takes the color of the worse end: the lower status number of the two
				// ports.
				GraphConstants.setLineColor(edgeAttrib , getLinkColor(srcProps, destProps));
				// A dash of 10 with a gap of 0 draws a solid line.
				GraphConstants.setDashPattern(edgeAttrib, new float[] {10,0});
				// The boolean marks which end is being set: true binds the source port, false the
				// target.
				cs.connect(edge, sport, true);
				cs.connect(edge,dport,false);
				cellList.add(edge);
			}

		} 	
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			// The data set is closed even when reading a row fails; the exception still reaches
			// the caller.
			ds.close();
		}
		
		// Holds vertices and edges in the order they were created; ports are reached only as
		// children of their vertex.
		Object cells[] = cellList.toArray();
		// Uses every device id already in the WWN table to exclude linked devices, so this holds
		// only devices with no links.
		Vector vecDevices = addUnConnectedDevices(table);
		graph.setUI(new SanGridGraphUI());
		// view 1 is the grid view
		boolean flag = updateGraphModel(1, graph, cells, attributes, cs,vecDevices);
		Map aRequest = new HashMap();
		String userName = "temp";
		String dirName = "./";
		String fileName = "/webclient/maps/images/" + userName;
		// Clears every file in the image directory (or creates it), so images from earlier builds
		// are removed before the new ones are written.
		setupDir(dirName + fileName);
		// The millisecond timestamp gives each view's image its own name, for example
		// "/webclient/maps/images/temp/Maps1700000000000.png".
		String file = fileName + "/Maps" + (System.currentTimeMillis() + ".png");
		// When view 1 has nothing to draw, no image is written and its SanMapDB row is deleted
		// instead.
		if (flag) {
			aRequest.put("mapname", file);
			writeImage(dirName + file, graph);
			// Width and height are read after writeImage has resized the graph to its preferred
			// size.
			aRequest.put("mapwidth", ""+graph.getWidth());
			aRequest.put("mapheight", ""+graph.getHeight());
			// Fills mappingProps with clickable symbol areas and linkDetails with edge ends;
			// persist reads mappingProps from the same map.
			computeCoords(graph, aRequest, "mappingProps");
			persist(1, aRequest, graph, file);
		} else {
			deleteSanMapDBDetails(1);
		}
		// Views 2 to 4 are drawn with the basic UI; view 5 switches back to the grid UI in the
		// loop.
		graph.setUI(new SanBasicGraphUI());
		// linkDetails is present only if computeCoords ran for view 1, so links are stored under
		// map 1 alone.
		Vector vecLinks = (Vector)aRequest.get("linkDetails");
		if(vecLinks != null)
		persistMapLinks(1, vecLinks);
		// Views 2 to 5 reuse the same cells, attributes and connections; each pass builds a new
		// model from them, and computeCoords overwrites the shared request entries.
		for(int i = 2; i<=5; i++)
		{
			if( i == 5)
			{
				graph.setUI(new SanGridGraphUI());
			}
			flag = updateGraphModel(i, graph, cells, attributes, cs,vecDevices);
			if(flag)
			{
				file = fileName + "/Maps" + (System.currentTimeMillis() + ".png");
				writeImage(dirName + file, graph);
				
				computeCoords(graph, aRequest, "mappingProps");
				persist(i, aRequest, graph, file);
			}
			else
			{
				deleteSanMapDBDetails(i);
			}
		}
	}

	/**
	 * Rebuilds the graph's model from the given cells and applies the layout chosen by the view
	 * id. It returns false only when there are no cells and no unconnected devices, or when
	 * building the model throws. A failed circle, hierarchical or radial layout is logged and the
	 * view still counts as drawn.
	 */
	private boolean updateGraphModel(int view, final JGraph graph, Object symbols[], Map attrib, ConnectionSet cs,Vector vecDevices)
	{
		try
		{
			if(symbols != null && symbols.length==0 && vecDevices!=null && vecDevices.size()==0)
			{
				out.finest( "No devices found in db, map image not created");
				return false;
			}
			GraphModel model = new DefaultGraphModel();
			
			// A fresh model per call keeps one view's layout positions from leaking into the next;
			// the attribute map supplies each vertex's initial bounds.
			model.insert(symbols, attrib, cs, null, null);
			graph.setModel(model);
			// views: 1 grid, 2 circle, 3 hierarchical, 4 radial, 5 demo
			switch(view)
			{
				case 2: 
					try{
						JGraphUtilities.applyLayout(graph, new SanMapCircleLayout());	
					}catch (Exception e)
					{
						out.warning("SANMAPUTIL::UPDATEGRAPHMODEL::EXCEPTION OCCURED WHILE APPLYING SANMAPCIRCLELAYOUT ALGORITHM "+e.getMessage());
					}
					break;

				case 3: 
					try{
						JGraphUtilities.applyLayout(graph, new SanMapSugiyamaLayout());	
					}catch (Exception e)
					{
						out.warning("SANMAPUTIL::UPDATEGRAPHMODEL::EXCEPTION OCCURED WHILE APPLYING SANMAPSUGIYAMALAYOUT ALGORITHM "+e.getMessage());
					}
					break;
				case 4: 
					try{
						JGraphUtilities.applyLayout(graph, new SanMapRadialTreeLayout());	
					}catch (Exception e)
					{
						out.warning("SANMAPUTIL::UPDATEGRAPHMODEL::EXCEPTION OCCURED WHILE APPLYING SANMAPRADIALTREELAYOUT ALGORITHM "+e.getMessage());
					}
					break;
				case 1: 
					try
					{
						// For the grid and demo views the unconnected devices are inserted before
						// the layout runs, so the layout places them with the linked devices.
						addUnconnectedImagesToMap(graph,vecDevices,model);
						JGraphUtilities.applyLayout(graph, new SanMapGridLayout());
						return true;
					}
					catch (Exception e)
					{
						out.throwing("SanMapUtil", "updateGraphModel", e);
					}
					break;
				case 5: 
				try
					{
						addUnconnectedImagesToMap(graph,vecDevices,model);
						JGraphUtilities.applyLayout(graph, new SanMapDemoLayout());
						return true;
					}
					catch (Exception e)
					{
						out.throwing("SanMapUtil", "updateGraphModel", e);
					}
			}
			
			//apply grid layout for devices without links
			addUnconnectedImagesToMap(graph,vecDevices,model);
			
		}catch(Exception e)
		{
			out.warning("SANMAPUTIL::UPDATEGRAPHMODEL::EXCEPTION OCCURED WHILE UPDATING GRAPH MODEL "+e.getMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Adds one new 77 by 60 vertex, with one port, for each unlinked device list. Rows start 30
	 * pixels below the current drawing and step 80 pixels across and down. A row wraps once x
	 * passes the drawing's right edge. With the default 200-wide bounds, cells go at x 0, 80 and
	 * 160, and then x becomes 240, which starts a new row.
	 */
	private void addUnconnectedImagesToMap(JGraph graph,Vector vecDevices,GraphModel model)
	{
		java.util.List cList = new ArrayList();
		if(vecDevices.size()>0)
		{
			// Union of the bounds of all top-level cells; it is null when the model has nothing to
			// measure yet.
			Rectangle2D rectangle = graph.getCellBounds(graph.getRoots());
			if(rectangle == null)
				rectangle = new Rectangle2D.Double(0,0,200,10);
			double x = 0, y = rectangle.getY()+rectangle.getHeight()+30;
			Enumeration e=vecDevices.elements();
			while(e.hasMoreElements())
			{
				java.util.List list = (java.util.List) e.nextElement();
				DefaultGraphCell unConnectedCell = new DefaultGraphCell(list);
				unConnectedCell.add(new DefaultPort());
				GraphConstants.setBounds(unConnectedCell.getAttributes(),new Rectangle2D.Double(x,y,77,60));
				x = x+80;
				if(x>(rectangle.getX()+rectangle.getWidth()))
				{
					x = 0;
					y = y+80;
				}
				GraphConstants.setBackground(unConnectedCell.getAttributes(),Color.orange);
				cList.add(unConnectedCell);
			}
			// The bounds are set on each cell's own attributes, so no separate attribute map is
			// passed.
			model.insert(cList.toArray(), null, null, null, null);
		}
	}
	
	/**
	 * Sizes the graph to its preferred viewport size, paints it into an RGB buffer and writes that
	 * buffer as PNG to the given path. Write errors are only logged, so the caller still records
	 * the path. The BufferedImage constructor rejects a zero width or height, and that exception
	 * is raised outside the try, so it reaches the caller.
	 */
	public void writeImage(String imageName, JGraph graph) 
	{
		graph.setSize(graph.getPreferredScrollableViewportSize());
		int width = graph.getWidth();
		int height = graph.getHeight();
		BufferedImage buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		
		graph.paint(buffer.getGraphics());
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;

		try {
			fos = new FileOutputStream(imageName);
			// A 150 KB buffer batches the PNG encoder's writes to the file.
			bos = new BufferedOutputStream(fos, 150 * 1024);
			ImageIO.write(buffer, "png", bos);
		}
		catch (Exception ee) {
			out.warning("SANMAPUTIL::WRITEIMAGE::EXCEPTION OCCURED WHILE PERSISTING JGRAPH TO PNG FILE "+ee.getMessage());
		}
		finally {
			// Both streams are flushed and closed, and any exception while closing is swallowed.
			try {
				if (bos != null) {
					bos.flush();
					bos.close();
				}
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			}
			catch (Exception e) {}
		}

	}
	
	/**
	 * Removes only the SanMapDB row for the map id; the symbol and link rows for that id are left
	 * as they are.
	 */
	private void deleteSanMapDBDetails(int id) throws Exception{
			DeleteUtil.delete("SanMapDB",new Criteria(new Column("SanMapDB","MAP_ID"),id+"",0));
	}
	
	/**
	 * The path is taken relative to PureUtils.rootDir. An existing directory has each entry
	 * deleted, and File.delete leaves a non-empty subdirectory in place. A missing directory is
	 * created with any missing parents.
	 */
	public void setupDir(String dir) {
                dir = PureUtils.rootDir + dir;

		File f = new File(dir);

		if (f.exists()) {
			String list[] = f.list();

			if (list != null) {
				int l = list.length;

				for (int i = 0; i < l; i++) {
					File f1 = new File(dir + "/" + list[i]);
					f1.delete();
				}
			}
		}
		else {
			f.mkdirs();
		}
	}

	/**
	 * Type-to-renderer class names, built on the first getRenderer call and then kept by the
	 * shared instance.
	 */
	private Properties rendererProps = null;


	//----------End Map API --------------------
	//----------common map code -----------
	private java.util.Properties getPortDetails(String wwn) {
		try{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
		
		Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
			
		Join join1 = new Join("SanManagedObject", "FcInfo", new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join1);

		Criteria criteria = new Criteria(new Column("FcInfo", "WWN"), wwn+"", 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();            
		Connection conn = relApi.getConnection();
		// The inner finally closes the data set before any exception falls through to the
		// placeholder branch.
		DataSet ds = relApi.executeQuery(selectQuery,conn);
                java.util.Properties props = new Properties();
		try{
		if (ds.next()) {   
			props.setProperty("NAME", (String)ds.getString(1) );
			props.setProperty("TYPE", (String)ds.getString(2));
			props.setProperty("STATUS", (String)ds.getString(3));
                        props.setProperty("DEVICE_ID", (String)ds.getString(4));
		}
		} catch(Exception e)
		{
                    throw e;
                }
                finally{
                        ds.close();
                }
				return props;
                }catch (Exception e)
                {
                     java.util.Properties props = new Properties();
                     props.setProperty("NAME", "UNKNOWN" );
                     props.setProperty("TYPE", "UNKNOWN");
                     props.setProperty("STATUS", "-1");
                     props.setProperty("DEVICE_ID", "1");
                     return props;
                }
	}//------end getPortDetails
	/**
	 * Returns one list per SAN device of the listed types that is not among the linked devices.
	 * Each list uses the same [DEVICE_ID, NAME, TYPE, STATUS, DISPLAYNAME] order as queryTable's,
	 * so it can become a vertex's user object. Any failure is logged and the vector built so far
	 * is returned, which may be empty.
	 */
	private Vector addUnConnectedDevices(Hashtable table)
	{
		Vector vec = new Vector();
		try
		{
		String [] types={"RAID","TapeDrive","TapeLibrary","Host","FCSwitch"};//temporary arrays
		List l = getAllDeviceIdsAsString(table);
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
		// type IN the SAN types, and device id NOT IN the already connected devices
		Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), types, 8);
		// The exclusion is added only when at least one linked device id exists; with no links,
		// every device of those types is returned.
		if(l.size()>0)
		criteria = criteria.and(new Criteria(new Column("SanManagedObject", "DEVICE_ID"), l.toArray(), 9));
		selectQuery.setCriteria(criteria);
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();            
		DataSet ds = relApi.executeQuery(selectQuery,relApi.getConnection());
		try{
		while(ds.next())
		{
			java.util.List list = new ArrayList();
			list.add(ds.getValue(4));//device id
			list.add(ds.getValue(1));//name
			list.add(ds.getValue(3));//type
			list.add(ds.getValue(2));//status
			list.add(ds.getValue(5));//displayname
			vec.add(list);
		}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
		ds.close();
		}
		}
		catch(Exception e)
		{
			out.warning("SANMAPUTIL::ADDUNCONNECTEDDEVICE::UnExpected error occures while calculating unconnected devices");
		}
		return vec;
	}
	/**
	 * Runs one query per device family and link end, following the join chain from the device down
	 * to its FC ports and then to Link. For each row it stores the device list under that link
	 * end's WWN in the shared table. Errors are logged and the table keeps whatever was added
	 * before them.
	 */
	private Hashtable queryTable( int type, Connection conn, Hashtable table) 
	{
		try {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));

		//mo and sanmo joins
		String [] baseTableColumns = {"NAME"};
		String [] referencedTableColumns = {"NAME"};
		Join join = new Join("ManagedObject", "SanManagedObject", baseTableColumns, referencedTableColumns, 2);
		selectQuery.addJoin(join);			
		// The select list is built in order, which fixes the column positions read below: 1
		// DEVICE_ID, 2 NAME, 3 TYPE, 4 STATUS, 5 the Link end, and 6 DISPLAYNAME added after the
		// switch.
		switch(type) 
		{
			case switchSource:
				selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
				//san mo and fcswitch join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("SanManagedObject", "FcSwitch", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--fcswitch and fcswitch port joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"SWITCH_ID"};
				join = new Join("FcSwitch", "FcSwitchPort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--fcswitch port and FcInfo joins
				baseTableColumns = new String[]{"PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("FcSwitchPort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--fcinfo and link join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"SOURCE"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;

			case switchDestination:
				selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
				//san mo and fcswitch join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("SanManagedObject", "FcSwitch", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--fcswitch and fcswitch port joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"SWITCH_ID"};
				join = new Join("FcSwitch", "FcSwitchPort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--fcswitch port and FcInfo joins
				baseTableColumns = new String[]{"PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("FcSwitchPort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--fcinfo and link join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"DESTINATION"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;
	
			case raidSource:
				selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
				//san mo and raid join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("SanManagedObject", "Raid", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Raid and Raid Controller joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"RAID_ID"};
				join = new Join("Raid", "RaidController", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--Raid Controller and Raid Controller Port joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"CONTROLLER_ID"};
				join = new Join("RaidController", "RaidControllerPort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--Raid Controller Port and FcInfo joins
				baseTableColumns = new String[]{"PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("RaidControllerPort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--fcinfo and link join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"SOURCE"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;

			case raidDestination:
				selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
				//--san mo and raid join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("SanManagedObject", "Raid", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Raid and Raid Controller joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"RAID_ID"};
				join = new Join("Raid", "RaidController", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--Raid Controller and Raid Controller Port joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"CONTROLLER_ID"};
				join = new Join("RaidController", "RaidControllerPort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--Raid Controller Port and FcInfo joins
				baseTableColumns = new String[]{"PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("RaidControllerPort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--fcinfo and link join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"DESTINATION"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;
			// Hosts join on name rather than device id: the SAN object's NAME matches the HBA's
			// HOST_NAME.
			case hostSource:
				selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
				//san mo and hba join
				baseTableColumns = new String[]{"NAME"};
				referencedTableColumns = new String[]{"HOST_NAME"};
				join = new Join("SanManagedObject", "Hba", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Hba and HbaPort Join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"HBA_ID"};
				join = new Join("Hba", "HbaPort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--HbaPort and FcInfo joins
				baseTableColumns = new String[]{"PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("HbaPort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--Fcinfo and Link Join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"SOURCE"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;
		
			case hostDestination:
				selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
				//san mo and hba join
				baseTableColumns = new String[]{"NAME"};
				referencedTableColumns = new String[]{"HOST_NAME"};
				join = new Join("SanManagedObject", "Hba", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Hba and HbaPort Join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"HBA_ID"};
				join = new Join("Hba", "HbaPort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--HbaPort and FcInfo joins
				baseTableColumns = new String[]{"PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("HbaPort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--Fcinfo and Link Join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"DESTINATION"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;

			case tapeSource:
				selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
				//san mo and tapelibrary join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("SanManagedObject", "TapeLibrary", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Tapelibrary and LibraryTapeDrive joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"LIBRARY_ID"};
				join = new Join("TapeLibrary", "LibraryTapeDrive", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--LibraryTapeDrive and TapeLibraryDrivePort joins
				baseTableColumns = new String[]{"DRIVE_ID"};
				referencedTableColumns = new String[]{"LIBRARY_DRIVE_ID"};
				join = new Join("LibraryTapeDrive", "TapeLibraryDrivePort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--TapeLibraryDrivePort and FcInfo joins
				baseTableColumns = new String[]{"LIBRARY_DRIVE_PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("TapeLibraryDrivePort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Fcinfo and Link Join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"SOURCE"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;
		
			case tapeDestination:
				selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
				//san mo and tapelibrary join
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("SanManagedObject", "TapeLibrary", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Tapelibrary and LibraryTapeDrive joins
				baseTableColumns = new String[]{"DEVICE_ID"};
				referencedTableColumns = new String[]{"LIBRARY_ID"};
				join = new Join("TapeLibrary", "LibraryTapeDrive", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--LibraryTapeDrive and TapeLibraryDrivePort joins
				baseTableColumns = new String[]{"DRIVE_ID"};
				referencedTableColumns = new String[]{"LIBRARY_DRIVE_ID"};
				join = new Join("LibraryTapeDrive", "TapeLibraryDrivePort", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
			
				//--TapeLibraryDrivePort and FcInfo joins
				baseTableColumns = new String[]{"LIBRARY_DRIVE_PORT_ID"};
				referencedTableColumns = new String[]{"DEVICE_ID"};
				join = new Join("TapeLibraryDrivePort", "FcInfo", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);

				//--Fcinfo and Link Join
				baseTableColumns = new String[]{"WWN"};
				referencedTableColumns = new String[]{"DESTINATION"};
				join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
				selectQuery.addJoin(join);
				break;
		
		}
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));

		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();            
		
		DataSet ds = relApi.executeQuery(selectQuery,conn);
		try {
			while(ds.next()) 
			{
				// The list skips column 5 so that index 4 holds DISPLAYNAME; computeCoords reads
				// the same positions, with the status at index 3.
				java.util.List list = new ArrayList();
				list.add(ds.getValue(1));
				list.add(ds.getValue(2));
				list.add(ds.getValue(3));
				list.add(ds.getValue(4));
				list.add(ds.getValue(6));

				// Keyed by the WWN at the link end, so each Link row finds its device by a plain
				// lookup in constructMap.
				table.put(ds.getValue(5).toString(),list);
			}
		} catch(Exception e)
		{
                  out.warning("Exception in SanMapUtil for query type "+type+" "+e.getMessage());
                  out.throwing("SanMapUtil", "queryTable", e);
		}
                finally
                { 
                        ds.close();
                } 
		} catch(Exception e)
		{
                  out.warning("Problem in SanMapUtil queryTable "+e.getMessage());
                  out.throwing("SanMapUtil", "queryTable", e);
		}

		return table;
	}

	/**
	 * Fills the port table by querying the managed object directly behind each FcInfo row, first
	 * for WWNs used as link sources and then for link destinations. A destination result
	 * overwrites a source entry for the same WWN. Each query's errors are logged on their own, so
	 * a failed source query does not stop the destination query.
	 */
	private void fetchPortsDetails(Connection conn, Hashtable portsTable)
	{
	try {

		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
			
		String [] baseTableColumns = {"NAME"};
		String [] referencedTableColumns = {"NAME"};
		Join join = new Join("ManagedObject", "SanManagedObject", baseTableColumns, referencedTableColumns, 2);
		selectQuery.addJoin(join);

		//san mo and fcinfo join
		baseTableColumns = new String[]{"DEVICE_ID"};
		referencedTableColumns = new String[]{"DEVICE_ID"};
		join = new Join("SanManagedObject", "FcInfo", baseTableColumns, referencedTableColumns, 2);
		selectQuery.addJoin(join);
			
		//--fcinfo and link joins
		baseTableColumns = new String[]{"WWN"};
		referencedTableColumns = new String[]{"SOURCE"};
		join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
		selectQuery.addJoin(join);

		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String query = gen.getSQLForSelect(selectQuery);
		out.fine("Link Source wwn query: "+query);
		RelationalAPI relApi = RelationalAPI.getInstance();            
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery,conn);

			while(ds.next()) 
			{
				java.util.Properties props = new Properties();
				// Properties is a Hashtable and throws on null values, so absent columns are left
				// out; getLinkColor then counts a missing STATUS as -1.
				setPropertyIfNotNull(props, "NAME", ds.getString(1));
				setPropertyIfNotNull(props, "TYPE", ds.getString(2));
				setPropertyIfNotNull(props, "STATUS", ds.getString(3));
				setPropertyIfNotNull(props, "DEVICE_ID", ds.getString(4));
				setPropertyIfNotNull(props, "DISPLAYNAME", ds.getString(6));

				portsTable.put(ds.getString(5).toString(),props);
			}
		} catch(Exception e)
		{
                  out.warning("Exception in fetching port details with Link source "+e.getMessage());
                  out.throwing("SanMapUtil", "queryTable", e);
		}
                finally
                { 
                        ds.close();
                }              
		SelectQuery selectQuery1 = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery1.addSelectColumn(new Column("ManagedObject", "NAME"));
		selectQuery1.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery1.addSelectColumn(new Column("ManagedObject", "STATUS"));
		selectQuery1.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
		selectQuery1.addSelectColumn(new Column("Link", "DESTINATION"));
		selectQuery1.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		
		//mo and sanmo join
		baseTableColumns = new String[]{"NAME"};
		referencedTableColumns = new String[]{"NAME"};
		join = new Join("ManagedObject", "SanManagedObject", baseTableColumns, referencedTableColumns, 2);
		selectQuery1.addJoin(join);
			
		//san mo and fcinfo join
		baseTableColumns = new String[]{"DEVICE_ID"};
		referencedTableColumns = new String[]{"DEVICE_ID"};
		join = new Join("SanManagedObject", "FcInfo", baseTableColumns, referencedTableColumns, 2);
		selectQuery1.addJoin(join);
			
		//--fcinfo and link joins
		baseTableColumns = new String[]{"WWN"};
		referencedTableColumns = new String[]{"DESTINATION"};
		join = new Join("FcInfo", "Link", baseTableColumns, referencedTableColumns, 2);
		selectQuery1.addJoin(join);
		
		Ansi92SQLGenerator gen1 = new Ansi92SQLGenerator();
		String query1 = gen1.getSQLForSelect(selectQuery1);
		out.fine("Link Destination wwn query: "+query1);

		try{
		ds = relApi.executeQuery(selectQuery1,conn);

		while(ds.next()) 
		{
			java.util.Properties props = new Properties();
			setPropertyIfNotNull(props, "NAME", ds.getString(1));
			setPropertyIfNotNull(props, "TYPE", ds.getString(2));
			setPropertyIfNotNull(props, "STATUS", ds.getString(3));
			setPropertyIfNotNull(props, "DEVICE_ID", ds.getString(4));
			setPropertyIfNotNull(props, "DISPLAYNAME", ds.getString(6));

			portsTable.put(ds.getString(5).toString(),props);

		}
		} catch(Exception e)
		{
                    out.warning("Exception in fetching port details with Link Destination: "+e.getMessage());
                    out.throwing("SanMapUtil", "queryTable", e);
                }
                finally{
                        ds.close();
                }              

		} catch(Exception e)
		{
			out.warning("Exception in getting port details "+e.getMessage());
                        out.throwing("SanMapUtil", "fetchPortsDetails", e);
                }

	}
	/**
	 * Sets the key only for a non-null value, because Properties cannot hold a null.
	 */
	private void setPropertyIfNotNull(Properties props, String key, String value) {
		if (value != null) {
			props.setProperty(key, value);
		}
	}
	/**
	 * Collects element 0, the Long device id, of each non-empty list. A device reached through
	 * several WWNs appears once per WWN.
	 */
	private List getAllDeviceIdsAsString(Hashtable table) {
		List l = new ArrayList();
		
		Enumeration e = table.elements();
		while(e.hasMoreElements())
		{
			java.util.List lst = (java.util.List)e.nextElement();
			if(lst.size()>0)
			{
				Long id = ((Long)lst.get(0)); 
				l.add(id);				 
			}
		}
		
		return l;
	}
	/**
	 * Joins the fixed type names into a quoted, comma-separated list, giving
	 * "'RAID','TapeDrive','TapeLibrary','Host','FcSwitch'". Any exception yields an empty string.
	 */
	private String getAllSanTypesAsString() {//temporary arrays
		try{
		String [] str={"RAID","TapeDrive","TapeLibrary","Host","FcSwitch"};
		int length = str.length;
		if(length == 0) return "''";
		String types = "";
		for(int i = 0;i<length;i++)
		{
			if(i==0) types = types+"'"+str[i]+"'";
			else types = types+",'"+str[i]+"'";
		}
		return types;
		}
		catch(Exception e)
		{
			out.throwing("SanMapUtil", "getAllDeviceIdsAsString", e);
			return "";
		}
	}

	/**
	 * Joins every link source WWN and then every destination WWN into one quoted list; sources "a"
	 * and "b" with destination "c" give "'a','b','c'". Any failure is logged and an empty string
	 * returned.
	 */
	private String getConnectedWWNs()
	{
		try{
			SelectQuery selectQuery = new SelectQueryImpl(new Table("Link"));
			selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			Connection conn = relApi.getConnection();
			DataSet ds = relApi.executeQuery(selectQuery,conn);
			
			String type = "";
			try{
			if(ds.next()) 
				type = "'"+ds.getString(1)+"'";
			while(ds.next())
				type = type+","+"'"+ds.getString(1)+"'";
			}
			catch(Exception e)
			{
				throw e;
			}
			finally{
				ds.close();
			}
			
			selectQuery = new SelectQueryImpl(new Table("Link"));
			selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
			
			ds = relApi.executeQuery(selectQuery,conn);
			
			try{
			while(ds.next())
				type = type+","+"'"+ds.getString(1)+"'";
			}
			catch(Exception e)
			{
				throw e;
			}
			finally{
				ds.close();
			}
			
			return type;
		}
		catch(Exception e)
		{
			out.throwing("SanMapUtil", "getConnectedWWN", e);
		}
		return "";
	}

	/**
	 * Walks the top-level cells with their views, whose indexes line up, and splits them into two
	 * vectors. Edges give their port user objects and their parent devices' names. Vertices with a
	 * status other than -1 give pixel bounds, image-map coordinates, identity and a drill-down
	 * URL. Both vectors are stored in the request map, replacing any from an earlier view.
	 */
	protected void computeCoords(JGraph graph, Map request, String key) {
		Object obj[] = graph.getRoots();
		CellView cv[] = graph.getGraphLayoutCache().getMapping(obj);

		int length = obj.length;

		Vector vec = new Vector();
		Vector vecEdgeProps = new Vector();

		for (int i = 0; i < length; i++) {
			if (obj[i] instanceof DefaultEdge) {
				DefaultEdge edge = (DefaultEdge) obj[i];
				DefaultPort src = (DefaultPort) edge.getSource();
				DefaultPort dest = (DefaultPort) edge.getTarget();

				Properties props = new Properties();
				props.put("linkSrcPort", src.getUserObject());
				props.put("linkDestPort", dest.getUserObject());

				// A port's parent is the device vertex, whose user object is the device list, so
				// index 1 is the device name.
				java.util.List srcParentList = (java.util.List) ((DefaultGraphCell) src.getParent()).getUserObject();
				java.util.List destParentList = (java.util.List) ((DefaultGraphCell) dest.getParent()).getUserObject();

				props.put("linkSrc", srcParentList.get(1));

				props.put("linkDest", destParentList.get(1));

				vecEdgeProps.add(props);
			}
			else {
				DefaultGraphCell cell = (DefaultGraphCell) obj[i];
				java.util.List list = (java.util.List) cell.getUserObject();

				String name = (String) list.get(1);
				String type = (String) list.get(2);
				String dispName = (String) list.get(4);
				// The cast assumes STATUS was read as an Integer; devices with status -1 get no
				// symbol entry and so no clickable area.
				Integer status = (Integer) list.get(3);

				if (status.intValue() != -1) {
					Properties props = new java.util.Properties();
					Rectangle2D rect = cv[i].getBounds();
					int x = (int) rect.getX();
					int y = (int) rect.getY();
					int w = (int) rect.getWidth();
					int h = (int) rect.getHeight();
					
					props.setProperty("x", ""+x);
					props.setProperty("y", ""+y);
					props.setProperty("width", ""+w);
					props.setProperty("height", ""+h);
					// For a vertex at (10,20) with size 77 by 60 this gives "10,20,87,80", the
					// left, top, right, bottom order of an HTML image-map rectangle.
					props.setProperty("coords",x + "," + y + "," + (x + w) + "," + (y + h));
					// With w=77 this gives "x+51,y+2,x+75,y+21" for "FCSwitch" and
					// "x+40,y+2,x+64,y+21" for other types.
					if(type.equals("FCSwitch"))
						props.setProperty("menucoords",(x+w-26)+","+(y+2)+","+(x+w-2)+","+(y+21));
					else props.setProperty("menucoords",(x+w-37)+","+(y+2)+","+(x+w-13)+","+(y+21));
					String deviceId = "-1";

					props.setProperty("NAME", name);
					props.setProperty("DISPLAYNAME", dispName);
					if (list.size() > 0) { deviceId = ((Long) list.get(0)).longValue()+""; }
					props.setProperty("deviceid", deviceId);

					// The one-argument URLEncoder.encode uses the platform default charset; a type
					// not listed here gets "#" as its link.
					if (type != null && type.equals("FCSwitch")) { props.setProperty("url", "/fcSwitchMaps.do?switchid=" + deviceId + "&name=" + URLEncoder.encode(name) + "&type=" + type); }
					else if (type != null && type.equals("RAID")) { props.setProperty("url", "/raidMaps.do?raidId=" + deviceId + "&name=" + URLEncoder.encode(name) + "&type=" + type); }
					else if (type != null && type.equals("TapeLibrary")) { props.setProperty("url", "/tapeMaps.do?libraryId=" + deviceId + "&name=" + URLEncoder.encode(name)+ "&type=" + type); }
					else if (type != null && type.equals("Host")) { props.setProperty("url", "/hbaMaps.do?hbaId=" + deviceId+"&name="+URLEncoder.encode(name)+"&type="+type); }
					else props.setProperty("url","#");
					
					vec.addElement(props);
				}
			}
		}

		request.put(key, vec);
		request.put("linkDetails", vecEdgeProps);
	}

	/**
	 * Stores the map row first and then its symbol rows, both under the given id; the image size
	 * is the graph size left by writeImage.
	 */
	private void persist(int mapId, Map req, JGraph graph, String file) throws Exception {
			int width = graph.getWidth();
			int height = graph.getHeight();
			Vector vecImageProps = (Vector) req.get("mappingProps");
			persistMap(mapId, file, width, height);
			persistImageMapCoords(mapId, vecImageProps);
			
	}

	/**
	 * persists the map into SanMapDB.
	 * 
	 * @param mapId
	 * @param imagePath
	 * @param imageWidth
	 * @param imageHeight
	 */
	private void persistMap(int mapId, String imagePath, int imageWidth, int imageHeight) throws Exception {
		DeleteUtil.delete("SanMapDB",new Criteria(new Column("SanMapDB","MAP_ID"),mapId+"",0));

			try {
				Row row = new Row("SanMapDB");
				
				row.set("MAP_ID", new Long(mapId));
				row.set("IMAGE_PATH", imagePath);
                row.set("WIDTH", new Integer(imageWidth));
                row.set("HEIGHT", new Integer(imageHeight));
				WritableDataObject wdo = new WritableDataObject();
				wdo.addRow(row);
				DataAccess.add(wdo);
			}
			catch (Exception e) {
				out.throwing("SanMapUtil", "persist", e);
			}
		
	}
	/**
	 * persists the map links
	 * @param mapId
	 * @param mapLinkDetails
	 * @throws Exception
	 */
	private void persistMapLinks(int mapId, Vector mapLinkDetails)
	throws Exception {
			DeleteUtil.delete("SanMapLinks",new Criteria(new Column("SanMapLinks","MAP_ID"),mapId+"",0));
			int linkId = 0;
			Enumeration ee = mapLinkDetails.elements();
			while(ee.hasMoreElements()){
				Properties props = (Properties)ee.nextElement();
				Properties linkSProps = (Properties) props.get("linkSrcPort");
				Properties linkDProps = (Properties) props.get("linkDestPort");
				String linkSrc = linkSProps.getProperty("NAME");
				String linkDest = linkDProps.getProperty("NAME");
				String linkSrcHost = props.getProperty("linkSrc");
				String linkDestHost = props.getProperty("linkDest"); 

					// Ports built from empty Properties have no NAME, so the device name is stored
					// as the port name instead.
					if(linkSrc == null) {linkSrc = linkSrcHost;}
					if(linkDest == null) { linkDest = linkDestHost;}
			try {
				Row row = new Row("SanMapLinks");
				row.set("MAP_ID", new Long(mapId));
				row.set("LINK_ID",new Long(linkId));
				row.set("LINK_SRC_PORT",linkSrc);
				row.set("LINK_DEST_PORT",linkDest);
				row.set("LINK_SRC",linkSrcHost);
				row.set("LINK_DEST",linkDestHost);
				WritableDataObject wdo = new WritableDataObject();
				wdo.addRow(row);
				DataAccess.add(wdo);
			}
			catch (Exception e) {
				out.throwing("SanMapUtil", "persistMapLinks", e);
			}
			linkId++;
		}
	}


	/**
	 * persistImageMapCoords This methods persists the coords of the images into
	 * the SanMapSymbols table.
	 * 
	 * @param mapId
	 * @param vecMapCoords
	 */
	private void persistImageMapCoords(int mapId, Vector vecMapCoords) throws Exception {
		DeleteUtil.delete("SanMapSymbols",new Criteria(new Column("SanMapSymbols","MAP_ID"),mapId+"",0));
		int count = 0;
		Enumeration ee = vecMapCoords.elements();
		while(ee.hasMoreElements())
		{
				Properties props = (Properties)ee.nextElement();

				String name = (String) props.getProperty("NAME");
				String x = (String)props.getProperty("x");        			
				String y = (String)props.getProperty("y");       			
				props.getProperty("width");      			
				props.getProperty("height");
				String url = (String)props.getProperty("url");

			try {
				Row row = new Row("SanMapSymbols");
				row.set("MAP_ID", new Long(mapId));
				row.set("NAME",name);
				row.set("X", new Long(x));
				row.set("Y", new Long(y));
				row.set("URL", url);
				WritableDataObject wdo = new WritableDataObject();
				wdo.addRow(row);
				DataAccess.add(wdo);
			}
			catch (Exception e) {
				out.throwing("SanMapUtil", "persistImageMapCoords", e);
			}
			count++;
		}
	}
	//---------End common Map Code------------

	public Color getLinkColor(Properties srcProps,  Properties destProps) 
	{
		int srcStatus = Integer.parseInt(srcProps.getProperty("STATUS", "-1"));
		int destStatus = Integer.parseInt(destProps.getProperty("STATUS", "-1"));

		int status = (srcStatus < destStatus ? srcStatus : destStatus);
		return getSeverityColor(status);
	}
	
	// severities: 1 critical, 2 major, 3 minor, 4 warning, 5 clear
	public String getSeverityImage(int severity) 
	{
		switch(severity)
		{
			case 1:return "critical_icon.png";
			case 2:return "major_icon.png";
			case 3:return "minor_icon.png";
			case 4:return "warning_icon.png";
			case 5:return "clear_icon.png";
			default : return "unknown_icon.gif";
		}
	}
	/**
	 * Severities 1 to 5 run red, orange, yellow, cyan and green; -1 or any other value falls to
	 * gray (128,128,128).
	 */
	public Color getSeverityColor(int severity) 
	{
		switch(severity)
		{
			case 1: return new Color(255,0,0);
			case 2: return new Color(255,200,0);
			case 3: return new Color(255,255,0);
			case 4: return new Color(0,255,255);
			case 5: return new Color(51,255,51);
			default : return new Color(128,128,128);
		}
	}
	
	//----------Start Common code in Different Maps -----------	
	public String getRenderer(String type) 
	{
		if(rendererProps == null) 
		{
			rendererProps = new java.util.Properties();
			rendererProps.setProperty("RAIDController","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("RAID","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("RAID*","com.adventnet.san.maps.SanRaidRenderer");
			rendererProps.setProperty("Host","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("Host*","com.adventnet.san.maps.SanHostRenderer");
			rendererProps.setProperty("FCSwitch","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("FCSwitch*","com.adventnet.san.maps.SanFCSwitchRenderer");
			rendererProps.setProperty("HBA","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("HBA*","com.adventnet.san.maps.SanHBARenderer");
			rendererProps.setProperty("HBAPort","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("RAIDControllerPort","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("TapeLibrary","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("TapeLibrary*","com.adventnet.san.maps.SanTapeRenderer");
			rendererProps.setProperty("LibraryTapeDrive","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("TapeLibraryDrivePort","com.adventnet.san.maps.SanDefaultVertexRenderer");
			rendererProps.setProperty("FCSwitchPort","com.adventnet.san.maps.SanFCSwitchPortRenderer");
		}

		return rendererProps.getProperty(type);
	}

	/**
	 * Resolves a port id to its WWN, finds the WWN at the other end of its link, and returns the
	 * managed-object details of the port there. It returns null when the port has no link.
	 */
	public Properties getConnectedDevice(long portId) throws Exception {
		String wwn = getWWNForID(portId);            
		String connectedWWN =  getConnectedWWN(wwn);
		
		if (connectedWWN == null) 
			return null;
		// getIDForWWN yields -1 when no FcInfo row matches, and getPortDetails then returns null
		// unless a device has that id.
		long connectedPortId = getIDForWWN(connectedWWN);
		return getPortDetails(connectedPortId);
	}

	/**
	 * Returns the WWN of the first FcInfo row with this device id, or null when there is none.
	 */
	public String getWWNForID(long id) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
		selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
		Criteria criteria = new Criteria(new Column("FcInfo", "DEVICE_ID"), id+"", 0);
		selectQuery.setCriteria(criteria);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String str = gen.getSQLForSelect(selectQuery);
        out.finest(str);//No I18n
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		String wwn = null;
		try {
		if (ds.next()) 
		{
			wwn = (String) ds.getValue(1);
		}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			ds.close();
		}
		return wwn;
	}

	/**
	 * Returns the device id of the first FcInfo row with this WWN, or -1 when there is none.
	 */
	public long getIDForWWN(String wwn) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
		selectQuery.addSelectColumn(new Column("FcInfo", "DEVICE_ID"));
		Criteria criteria = new Criteria(new Column("FcInfo", "WWN"), wwn, 0);
		selectQuery.setCriteria(criteria);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String str = gen.getSQLForSelect(selectQuery);
        out.finest(str);//No I18n
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		Long id = new Long(-1);
		try {
		if (ds.next()) 
		{
			id = (Long) ds.getValue(1);
		}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		return id;
	}

	/**
	 * Checks links where the WWN is the destination first, returning that link's source; otherwise
	 * it checks links where it is the source and returns the destination. It returns null when the
	 * WWN is on no link, and the first match wins when there are several.
	 */
	public String getConnectedWWN(String wwn) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Link"));
		selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
		Criteria criteria = new Criteria(new Column("Link", "DESTINATION"), wwn, 0);
		selectQuery.setCriteria(criteria);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String str = gen.getSQLForSelect(selectQuery);
        out.finest(str);//No I18n
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		try {
		if (ds.next()) 
		{
			return (String) ds.getValue(1);
		}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			ds.close();
		}
		selectQuery = new SelectQueryImpl(new Table("Link"));
		selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
		criteria = new Criteria(new Column("Link", "SOURCE"), wwn, 0);
		selectQuery.setCriteria(criteria);
		ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		try{
		if (ds.next()) 
			return (String) ds.getValue(1);
		else return null;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
	}

	/**
	 * Finds the type and name of the object with this device id and climbs PARENTKEY to the
	 * top-level device. Switch ports climb one level, and RAID controller, tape drive and HBA
	 * ports climb two. The result is in getDeviceDetails' list form; other types, or no row, give
	 * null.
	 */
	public java.util.List getRootParent(long portid) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
		Criteria criteria = new Criteria(new Column("SanManagedObject", "DEVICE_ID"), portid+"", 0);
		selectQuery.setCriteria(criteria);
	Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
	selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		String type = "";
		String name = "";
		try {
		if (ds.next()) 
		{
		type = (String)ds.getValue(1);
		name = (String)ds.getValue(2);
		}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			ds.close();
		}
		// With no matching row the type stays "", so none of the branches match and null is
		// returned.
		if(type.equals("RAIDControllerPort")) return getRootRaid(name);
		else if(type.equals("TapeLibraryDrivePort")) return getRootTape(name);
		else if(type.equals("FCSwitchPort")) return getRootSwitch(name);
		else if(type.equals("HBAPort")) return getRootHost(name);
		else return null;
	}

	public java.util.List getRootSwitch(String name) throws Exception {
		// An FC switch port's parent is the switch itself, so one step reaches the device.
		String switchName = getParent(name);//FCSwitch
		return getDeviceDetails(switchName);
	}

	public java.util.List getRootRaid(String name) throws Exception {
		// Port to controller, then controller to RAID.
		String raidControllerName = getParent(name);
		String raidName = getParent(raidControllerName);
		return getDeviceDetails(raidName);
	}

	public java.util.List getRootTape(String name) throws Exception {
		String tapeDriveName = getParent(name);                                  
		String tapeName = getParent(tapeDriveName);
		return getDeviceDetails(tapeName);
	}

	public java.util.List getRootHost(String name) throws Exception {
		String hbaName = getParent(name);                    
		String hostName = getParent(hbaName);
		return getDeviceDetails(hostName);
	}

	/**
	 * Returns the PARENTKEY of the named object, treating an empty value the same as a missing row
	 * by returning null.
	 */
	public String getParent(String name) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","PARENTKEY"));
		Criteria criteria = new Criteria(new Column("ManagedObject","NAME"), name, 0);
		selectQuery.setCriteria(criteria);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		try
		{
		if (ds.next()) 
		{
			String parent =	(String)ds.getValue(1);
			if(parent == null || parent.equals("")) return null;
			return parent;
		}
		else return null;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			ds.close();
		}
	}

	/**
	 * Returns the named device in the same [DEVICE_ID, NAME, TYPE, STATUS, DISPLAYNAME] order as
	 * the map builder's lists, or null when it is not found.
	 */
	public java.util.List getDeviceDetails(String name) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		Criteria criteria = new Criteria(new Column("ManagedObject","NAME"), name, 0);
		selectQuery.setCriteria(criteria);
		Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		try{
		if (ds.next()) 
		{
			java.util.List list = new ArrayList();
			list.add(ds.getValue(4));//device id
			list.add(ds.getValue(1));//name
			list.add(ds.getValue(3));//type
			list.add(ds.getValue(2));//status
			list.add(ds.getValue(5));//displayname
			return list;
		}
		else return null;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			ds.close();
		}
	}
	/**
	 * Returns DEVICE_ID, NAME, TYPE, STATUS and DISPLAYNAME of the object with this device id as
	 * Properties, or null when none matches.
	 */
	public Properties getPortDetails(long deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		Criteria criteria = new Criteria(new Column("SanManagedObject","DEVICE_ID"), deviceId+"", 0);
		selectQuery.setCriteria(criteria);
		Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		try{
		if (ds.next()) 
		{
			Properties p = new Properties();
			p.setProperty("DEVICE_ID",ds.getString(4));
			p.setProperty("NAME",ds.getString(1));
			p.setProperty("TYPE",ds.getString(3));
			p.setProperty("STATUS",ds.getString(2));
			p.setProperty("DISPLAYNAME",ds.getString(5));
			return p;
		}
		else return null;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			ds.close();
		}
	}
	/**
	 * Lists the direct children of the given parent key. It leaves out children whose type is
	 * null, VirtualMachine or DISK, with the type compared case-insensitively.
	 */
	public Vector getNextLevelChilds(String parent) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		Criteria criteria = new Criteria(new Column("ManagedObject","PARENTKEY"), parent, 0);
		selectQuery.setCriteria(criteria);
Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
	Vector vecChilds = new Vector();
			try{
			while(ds.next()) {
				String deviceType = ds.getString(3);
				if(deviceType!=null && !deviceType.equalsIgnoreCase("VirtualMachine") && !deviceType.equalsIgnoreCase("DISK")) {
				Properties p = new Properties();
				p.setProperty("DEVICE_ID",ds.getString(4));
				p.setProperty("NAME",ds.getString(1));
				p.setProperty("TYPE",ds.getString(3));
				p.setProperty("STATUS",ds.getString(2));
				vecChilds.add(p);
				}
			}
			}
			catch(Exception e)
			{
				throw e;
			}
			finally{
				ds.close();
			}
		return vecChilds;
	}
	
	/**
	 * Lists only the direct children whose type is exactly RAIDController.
	 */
	public Vector fetchRaidControllers(String parent) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		Criteria criteria = new Criteria(new Column("ManagedObject","PARENTKEY"), parent, 0);
		criteria = criteria.and(new Criteria(new Column("ManagedObject","TYPE"), "RAIDController", 0));
		selectQuery.setCriteria(criteria);
Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
	Vector vecChilds = new Vector();
		try{
		while(ds.next()) {
				Properties p = new Properties();
				p.setProperty("DEVICE_ID",ds.getString(4));
				p.setProperty("NAME",ds.getString(1));
				p.setProperty("TYPE",ds.getString(3));
				p.setProperty("STATUS",ds.getString(2));
				vecChilds.add(p);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		return vecChilds;
	}
	
	/**
	 * Lists direct children of the controller other than DISK entries or null types, tagging each
	 * with the controller name it was looked up by.
	 */
	public Vector getAllPorts(String controller) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		Criteria criteria = new Criteria(new Column("ManagedObject","PARENTKEY"), controller, 0);
		selectQuery.setCriteria(criteria);
Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
	Vector vecPorts = new Vector();
	try
	{
		while(ds.next()) {
			String deviceType = ds.getString(3);
			if(deviceType!=null && !deviceType.equalsIgnoreCase("DISK")) 
			{
				Properties p = new Properties();
				p.setProperty("DEVICE_ID",ds.getString(4));
				p.setProperty("NAME",ds.getString(1));
				p.setProperty("TYPE",ds.getString(3));
				p.setProperty("STATUS",ds.getString(2));
				p.setProperty("CONTROLLERNAME",controller);
				vecPorts.add(p);
			}
		}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{		
			ds.close();
		}
		return vecPorts;
	}
	/**
	 * True when at least one ManagedObject row has this exact name.
	 */
	public boolean isPresent(String name) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		Criteria criteria = new Criteria(new Column("ManagedObject","NAME"), name, 0);
		selectQuery.setCriteria(criteria);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		try{
		if (ds.next()) return true;
		else return false;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
	}
	/**
	 * Lists the ports whose FcSwitchPort row names this switch, matching a port's SAN device id to
	 * PORT_ID.
	 */
	public Vector getAllFcSwichPorts(long switchId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		Criteria criteria = new Criteria(new Column("FcSwitchPort","SWITCH_ID"), switchId+"", 0);
		selectQuery.setCriteria(criteria);
	Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
	selectQuery.addJoin(join);
	Join join1 = new Join("SanManagedObject", "FcSwitchPort", new String[]{"DEVICE_ID"}, new String[]{"PORT_ID"}, 2);
	selectQuery.addJoin(join1);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        gen.getSQLForSelect(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();   
		DataSet ds = relApi.executeQuery(selectQuery,getDatabaseConnection());
		Vector vecPorts = new Vector();
		int index = 0;
		try{
			while(ds.next())
			{
				Properties p = new Properties();
				p.setProperty("DEVICE_ID",ds.getString(4));
				p.setProperty("NAME",ds.getString(1));
				p.setProperty("TYPE",ds.getString(3));
				p.setProperty("STATUS",ds.getString(2));
				// INDEX is the 0-based position of the port in the result set, not a value stored
				// in the database.
				p.setProperty("INDEX",index+"");
				p.setProperty("DISPLAYNAME",ds.getString(5));
				vecPorts.add(p);
				index++;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		return vecPorts;
	}
}
