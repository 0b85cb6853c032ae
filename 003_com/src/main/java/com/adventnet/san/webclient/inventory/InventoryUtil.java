/*
 * Looks up SAN inventory facts from the database: vendor, parent device, device type, inventory
 * view name, WWNs, whether CLI or zone rows exist, and link details per port. Most methods build a
 * SelectQuery on one table, filter it on one column, run it through RelationalAPI on ClientStore's
 * connection, read only the first row and close the DataSet in a finally block. getInventoryView
 * chains getDeviceType, checkIfParentDevice, getDeviceIdFromName, getParentDeviceId and
 * getDeviceNameFromId, so that a child component is shown through its parent's topology object.
 * getInterconnectsInfo opens its own JDBC connection from the database_params.conf settings and
 * calls getRemoteNodeDetails for each linked port to describe the far end.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.DBParamsParser;
import com.adventnet.nms.util.PureServerUtils;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class InventoryUtil 
{
	/**
	 * Shared logger used for info tracing in getInventoryView, finest-level dumps of results, and
	 * warnings when JDBC close fails.
	 */
	static Logger out=Logger.getLogger("com.adventnet.san");
	/**
	 * Reads VENDOR from ProductInfo for the device and returns the first row's value, or "None"
	 * when no row exists; the DataSet is closed even when reading throws, and the exception is
	 * rethrown unchanged.
	 */
	public static String getVendorName(String deviceId) throws Exception
	{
		String vendorName=null;
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ProductInfo"));
		selectQuery.addSelectColumn(new Column("ProductInfo","VENDOR"));
		Criteria criteria = new Criteria(new Column("ProductInfo", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds= RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		// Logs the query through ClientStore after it has run.
		ClientStore.printSql(selectQuery);
		try {
			if(ds.next()){
				vendorName=ds.getValue(1).toString();
	        }else{
	        	vendorName="None";
	        }
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return vendorName;
	}
	/**
	 * Maps a component type, compared case-insensitively, to the table and column holding its
	 * parent's id. For example, "fcswitchport" reads SWITCH_ID from FcSwitchPort by PORT_ID. When
	 * the type matches no branch, no row is found, or an exception is printed and swallowed, the
	 * input deviceId comes back unchanged, so the caller gets the device's own id instead of an
	 * error.
	 */
	public static String getParentDeviceId(String deviceType, String deviceId) throws Exception {
		// Stays null when no branch matches, which lets the checks below skip both reading and
		// closing.
		DataSet ds =null;
		try{
			if( deviceType.equalsIgnoreCase("fcswitchport") )
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("FcSwitchPort"));
				selectQuery.addSelectColumn(new Column("FcSwitchPort", "SWITCH_ID"));
				Criteria criteria = new Criteria(new Column("FcSwitchPort", "PORT_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			else if( deviceType.equalsIgnoreCase("librarytapedrive") )
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("LibraryTapeDrive"));
				selectQuery.addSelectColumn(new Column("LibraryTapeDrive", "LIBRARY_ID"));
				Criteria criteria = new Criteria(new Column("LibraryTapeDrive", "DRIVE_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			else if( deviceType.equalsIgnoreCase("disk") )
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("SANDiskDrive"));
				selectQuery.addSelectColumn(new Column("SANDiskDrive", "PARENT_ID"));
				Criteria criteria = new Criteria(new Column("SANDiskDrive", "DISK_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			else if( deviceType.equalsIgnoreCase("raidcontroller") )
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
				selectQuery.addSelectColumn(new Column("RaidController", "RAID_ID"));
				Criteria criteria = new Criteria(new Column("RaidController", "DEVICE_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			else if( deviceType.equalsIgnoreCase("clustercontroller") )
			{
				// A cluster controller's parent is RAID_DEVICE_ID, looked up through
				// CNTLR_DEVICE_ID in the StorEdge6120Controller table.
				SelectQuery selectQuery = new SelectQueryImpl(new Table("StorEdge6120Controller"));
				selectQuery.addSelectColumn(new Column("StorEdge6120Controller", "RAID_DEVICE_ID"));
				Criteria criteria = new Criteria(new Column("StorEdge6120Controller", "CNTLR_DEVICE_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			else if( deviceType.equalsIgnoreCase("raidcontrollerport") )
			{
				// The port table has no raid id of its own, so RAID_ID is selected from
				// RaidController, which the join below reaches by pairing the port's CONTROLLER_ID
				// with the controller's DEVICE_ID.
				SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
				selectQuery.addSelectColumn(new Column("RaidController", "RAID_ID"));
				
				// Join to the raid controller to reach the parent raid
				Join join = new Join(new Table("RaidControllerPort"),new Table("RaidController"),
						new String[]{"CONTROLLER_ID"},new String[]{"DEVICE_ID"},2);
				selectQuery.addJoin(join);
				
				Criteria criteria = new Criteria(new Column("RaidControllerPort", "PORT_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			else if( deviceType.equalsIgnoreCase("VirtualMachine") )
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("ESXVMInfo"));
				selectQuery.addSelectColumn(new Column("ESXVMInfo","ESX_ID"));
				Criteria criteria = new Criteria(new Column("ESXVMInfo", "VM_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			// HBA port: parent is the HBA
			else if(deviceType.equalsIgnoreCase("hbaport"))
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("HbaPort"));
				selectQuery.addSelectColumn(new Column("HbaPort", "HBA_ID"));
				Criteria criteria = new Criteria(new Column("HbaPort", "PORT_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			// Library tape drive port: parent is the library drive
			else if(deviceType.equalsIgnoreCase("tapelibrarydriveport"))
			{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("TapeLibraryDrivePort"));
				selectQuery.addSelectColumn(new Column("TapeLibraryDrivePort", "LIBRARY_DRIVE_ID"));
				Criteria criteria = new Criteria(new Column("TapeLibraryDrivePort", "LIBRARY_DRIVE_PORT_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
				ClientStore.printSql(selectQuery);
				ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			}
			
			// Only the first row is read; with no row, deviceId keeps the caller's value.
			if(ds != null){
				if(ds.next()) {
					// Overwrites the parameter, so the same variable serves as both the result and
					// the fallback.
					deviceId = ds.getValue(1).toString();
				}
			}
	    }catch( Exception e ){
	    	// The error is printed, not rethrown. A null deviceType lands here too, because
	    	// equalsIgnoreCase is called on it inside the try.
	    	e.printStackTrace();
    	}finally{
			// A close failure is logged through throwing and does not change the returned id.
			if(ds!=null){try{ds.close();}catch(Exception ee){out.throwing("InventoryUtil", "getParentDeviceId", ee);}}
		}	  	
	
		return deviceId;
	}
	/**
	 * Resolves name to type, type and id to the parent id, then the parent id to a name. When the
	 * type is null or unmatched, getParentDeviceId returns the same id, so the result is the
	 * device's own name.
	 */
	public static String getParentName(String name,String deviceId) throws Exception{
		String type=getDeviceType(name);
		String parentID = getParentDeviceId(type,deviceId);
		String  parentName = getDeviceNameFromId(parentID);
		return parentName;
	}
	/**
	 * Returns the SanManagedObject NAME reached from a raid controller port. Both joins start from
	 * the port's CONTROLLER_ID, so the name belongs to the object whose DEVICE_ID equals the
	 * controller id. Returns null when no row exists. Failures while reading are printed and
	 * swallowed, but a failure while running the query propagates.
	 */
	public static String getParentNameForRaidControllerPorts(String name,String deviceId) throws Exception{
		
		String parentName = null;
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		
		Join join = new Join(new Table("RaidControllerPort"),new Table("RaidController"),
				new String[]{"CONTROLLER_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),
				new String[]{"CONTROLLER_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("RaidControllerPort", "PORT_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		try{
			if(ds.next()){
				// Reads the value by column label instead of by position.
				parentName = ds.getValue("NAME").toString();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			ds.close();
		}
		return parentName;
	}
	/**
	 * An instance method, unlike the rest, so it needs an InventoryUtil object. Returns
	 * TapeDrive.SYSTEM_INTERFACE for the device, or null when no row exists.
	 */
	public String getLibraryTapeDriveInterface(String deviceId) throws Exception
	{
		String sysInterface=null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("TapeDrive"));
		selectQuery.addSelectColumn(new Column("TapeDrive","SYSTEM_INTERFACE"));
		Column column = new Column("TapeDrive", "DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);		
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);	
		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		try {
			if(ds.next()){
				sysInterface=ds.getValue(1).toString();
	        }else{
	        	sysInterface=null;
	        }
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}		
		return sysInterface;
	}
	public static String getDeviceIdFromName(String name) throws Exception
	{
		// Call to SANDBUtil API
		Long devId = SANDBUtil.getDeviceIdFromMOName(name);
		// Delegates the name lookup to SANDBUtil and returns the id in decimal text.
		return devId.toString();
	}
	/**
	 * new Long parses decimal text, so an id that is not numeric throws NumberFormatException
	 * before SANDBUtil is reached.
	 */
	public static String getDeviceNameFromId(String deviceId) throws Exception
	{
		// Call to SANDBUtil API
		return SANDBUtil.getMONameFromDeviceId( new Long(deviceId) );
	}
	/**
	 * Reads TYPE from ManagedObject by NAME and maps it through ClientStore.getTableName; returns
	 * null when no such object exists. The mapped value is what checkIfParentDevice and
	 * getParentDeviceId compare against.
	 */
	public static String getDeviceType(String name) throws Exception
	{		
			String table="ManagedObject";
			String type=null;
			RelationalAPI relApi = RelationalAPI.getInstance();
    		
    		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    		selectQuery.addSelectColumn(new Column(table,"TYPE"));
    		Criteria criteria = new Criteria(new Column(table, "NAME"), name, 0);
    		selectQuery.setCriteria(criteria);
    		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());		
    		try {
    			if(ds.next()){
    				type=ClientStore.getTableName(ds.getValue(1).toString());
    	        }else{
    	        	type=null;
    	        }
    		}catch(Exception e){
    			throw e;
    		}finally{
    			ds.close();
    		}
    		return type;
	}
	/**
	 * Builds the inventory view name for a device. A child component is first replaced by its
	 * parent, and the model id is taken from the parent's topology object, while type stays the
	 * child's own type. Host-side types (host, hba, hbaport, disk) use the bare type, or
	 * "<modelId>_<type>" when modelId is "31". Other types use the modelId when it is "generic",
	 * otherwise "<modelId>_<type>". For example, a switch port whose parent switch has modelId "7"
	 * gets "7_fcswitchport". A device with no ManagedObject row gets null.
	 */
	public static String getInventoryView(String name) throws Exception
	{
		String view=null;
		TopoAPI topoApi=(TopoAPI)ClientStore.getAPI("TopoAPI");
		String deviceId=null;
		String type = getDeviceType(name);
			
		out.info("[ InventoryUtil - getInventoryView ] Type ? "+type);
		
		// Checks for null first so that checkIfParentDevice never calls equalsIgnoreCase on a null
		// type.
		boolean isParent = type != null && checkIfParentDevice(type);
		
		out.info("[ InventoryUtil - getInventoryView ] Is Parent ? "+isParent);
		
		// Only child components need their id translated to the parent's id; parents keep name as
		// given and deviceId stays null.
		if( type != null && !isParent )
		{
			deviceId = getDeviceIdFromName(name);
			deviceId = getParentDeviceId(type, deviceId);
		}
		
		out.info("[ InventoryUtil - getInventoryView ] Device Id ? "+deviceId);
		
		if( type != null )
		{
			// After lowercasing, the plain equals checks below match regardless of how the type
			// was stored.
			type = type.toLowerCase().trim();
			
			// For a child, the topology lookup below uses the parent's name.
			if( !isParent )
				name = getDeviceNameFromId(deviceId);

			ManagedObject mObj = topoApi.getByName(name);
			String modelId = mObj.getUserProperty("modelId");
			// Host-side devices use a plain view, except for model 31
			if(type.equals("host") || type.equals("hba") || type.equals("hbaport") || type.equalsIgnoreCase("disk")){
				view = type;
				if(type.equalsIgnoreCase("Disk")){
					view = "disk";
				}
				// For host-side types, model "31" is the only model that prefixes the view, for
				// example "31_hba".
				if(modelId != null && modelId.equals("31")){
					view = modelId+"_"+type;
				}
			}
			else{
				// "generic" is matched in any case and used exactly as stored, so "Generic" yields
				// the view "Generic".
				if(modelId != null && modelId.equalsIgnoreCase("generic")){
					view = modelId;
				}
				else{
					view = modelId+"_"+type;
				}
			}
		}
		out.info("[ InventoryUtil - getInventoryView ] View = "+view);
    
		return view;
	}
	/**
	 * Returns true for fcswitch, raid, hba, host, tapelibrary, raidcontroller and secluster in any
	 * case, and false otherwise. Because raidcontroller counts as a parent here, getInventoryView
	 * never resolves it to its raid, even though getParentDeviceId has a branch for it;
	 * getParentName still does.
	 */
	public static boolean checkIfParentDevice(String type) throws Exception
	{
		boolean isParent = false;
		if( type.equalsIgnoreCase("fcswitch")         || type.equalsIgnoreCase("raid")     ||  type.equalsIgnoreCase("hba") ||
				type.equalsIgnoreCase("host")         || type.equalsIgnoreCase("tapelibrary")   || 
				type.equalsIgnoreCase("raidcontroller"))
		{
			isParent = true;
		}else if(type.equalsIgnoreCase("secluster")){
			isParent =  true;
		}else{
			isParent = false;
		}
		return isParent;
	}
	
	/**
	 * Returns DeviceAppInterface.APP_URL for the device, or null when no row exists.
	 */
	public static String getDeviceAppInterface(String deviceId) throws Exception
	{	
		String app_url = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
    		
    		SelectQuery selectQuery = new SelectQueryImpl(new Table("DeviceAppInterface"));
    		selectQuery.addSelectColumn(new Column("DeviceAppInterface","APP_URL"));    		
    		Criteria criteria = new Criteria(new Column("DeviceAppInterface", "DEVICE_ID"), deviceId, 0);
    		selectQuery.setCriteria(criteria);
    		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    		
    		try {
    			if(ds.next()){
    				app_url=ds.getValue(1).toString();
    	        }else{
    	        	app_url=null;
    	        }
    		}catch(Exception e){
    			throw e;
    		}finally{
    			ds.close();
    		}
    		
    		return app_url;
	}
	
	/**
	 * Returns the first FcInfo.WWN for the device, or "Not Available" when no row exists.
	 */
	public static String getNodeWWN(String deviceId) throws Exception
	{	
		String nodeWWN = "Not Available";
		RelationalAPI relApi = RelationalAPI.getInstance();
    		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));    		
		Criteria criteria = new Criteria(new Column("FcInfo", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    		
		try {
			if(ds.next()){
				nodeWWN=ds.getValue(1).toString();
	        }
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
    		
		return nodeWWN;
	}
	
	/**
	 * Resolves the link end's name to an id and then to a WWN. "UnKnown" is kept only if the id is
	 * null; an id without an FcInfo row yields "Not Available".
	 */
	public static String getSrcOrDestWWN(String linkSrcDest) throws Exception
	{	
		String srcdestWWN = "UnKnown";
		String srcdestId = getDeviceIdFromName(linkSrcDest);
		if( srcdestId != null)
		{
			srcdestWWN = getNodeWWN(srcdestId); 
		}
		
		return srcdestWWN;
	}
	
	/**
	 * Returns true when the query, joining SanManagedObject to ManagedObject on NAME and filtering
	 * on the given name, produces at least one row; only the existence of a row is used.
	 */
	public static boolean getSanMOName(String name) throws Exception
	{
		boolean sanMO = false;
		RelationalAPI relApi = RelationalAPI.getInstance();
    		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));    		
		
		Join join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
                new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("SanManagedObject","NAME"),name, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    		
		try {
			if(ds.next()){
				sanMO = true;
			}else{
				sanMO = false;
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
    		
		return sanMO;
	}
	
	/**
	 * Returns true if any Zone row exists for the device. The three selected columns are never
	 * read; only the presence of a row counts.
	 */
	public static boolean checkForZoneEntries(String deviceId) throws Exception
	{
		boolean isZonePresent = false;
		String table="Zone";
		RelationalAPI relApi = RelationalAPI.getInstance();
    		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"DEVICE_ID")); 
		selectQuery.addSelectColumn(new Column(table,"ZONE_CONFIG_NAME")); 
		selectQuery.addSelectColumn(new Column(table,"ZONE_NAME"));
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try {
			if(ds.next()){
				isZonePresent = true;
			}else{
				isZonePresent = false;
	        }
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
    		
		return isZonePresent;
	}
	
	/**
	 * Returns true if a DeviceCli row exists for the device; USER_NAME is selected but not read.
	 */
	public static boolean checkIfCliDetailsPresent(String deviceId) throws Exception
	{
		boolean cliTest = false ;
		String table="DeviceCli";
		RelationalAPI relApi = RelationalAPI.getInstance();
    		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"USER_NAME")); 
		
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		try {
			if(ds.next()){
				cliTest = true;
			}
			else{
				cliTest = false;
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
	return cliTest ;
	}
	
	/**
	 * Returns the topology object's modelId user property, with null turned into the empty string.
	 * getInventoryView reads the same property without this substitution.
	 */
	public static String getModelId(String name) throws Exception
	{
		TopoAPI topoApi=(TopoAPI)ClientStore.getAPI("TopoAPI");
		ManagedObject mObj = topoApi.getByName(name);
		String modelId = mObj.getUserProperty("modelId");
		if(modelId == null){
			modelId = "";
		}
		return modelId;
	}
	
	/**
	 * Lists each FC port of the node called name, each as a Properties with the keys srcname,
	 * srcwwn, remotewwn, remoteport, remotenode and remotetype, where "--" marks an absent value.
	 * It uses a plain JDBC connection built from the conf file instead of ClientStore's connection
	 * and closes the statement and the connection itself. Any failure is printed, and the rows
	 * collected up to that point are returned.
	 */
	public static List getInterconnectsInfo(String deviceId, String name) throws Exception 
	{
		ArrayList connPortsList = new ArrayList();
		PreparedStatement statement=null;
		Connection conn=null;
      
        try
        {   
        	// Ports of the node together with the WWN at the other end of each link
        	String queryStatement="select DEVICE_ID, WWN, PORT_NAME, NODE_NAME, NODE_TYPE, (case when FcInfo.WWN = Link.SOURCE then Link.DESTINATION else Link.SOURCE end) SOURCE_DEST_WWN from FcInfo left join Link on (FcInfo.WWN = Link.SOURCE OR FcInfo.WWN = Link.DESTINATION) where FcInfo.WWN not like 'Not%' and NODE_NAME=?";
            
            PureServerUtils.getDatabaseName().trim();
            
            // Connection settings come from conf/database_params.conf under PureUtils.rootDir.
            // Each value is trimmed, and a null password becomes the empty string.
            DBParamsParser dbParser=DBParamsParser.getInstance(new File((PureUtils.rootDir+"conf"+File.separator+"database_params.conf")));
            String driverName= dbParser.getDriverName().trim();
            String userName= dbParser.getUserName().trim();
            
            String password="";
            if (dbParser.getPassword() != null) {
            	password= dbParser.getPassword().trim(); 
            }
            
            String confUrl= dbParser.getURL().trim();
            out.finest("************driverName::"+driverName+" userName::"+userName+"  url::"+confUrl);

	           // Loads the driver class before DriverManager is asked for the connection this
	           // method owns and closes.
	           Class.forName(driverName);	           
	           conn=DriverManager.getConnection(confUrl,userName,password);
	          
	           // The left join keeps ports with no link, where SOURCE_DEST_WWN is null. The CASE
	           // picks whichever link end is not this port, and a port used in several links
	           // yields one row per link. WWNs starting with "Not" are excluded.
	           statement=conn.prepareStatement(queryStatement);
	           // Binds the only placeholder, NODE_NAME, to the node name.
	           statement.setString(1, name);
	           ResultSet rs=statement.executeQuery();           
	        
	           while(rs.next())
	           {
	           	// A fresh Properties is built for each result row and added to the list at the end
	           	// of the loop.
	           	Properties connProps	= new Properties();
	           		
	           	String portname = rs.getString("PORT_NAME");
	           	String portDisName = portname;
	           	// Port objects are named "<node>_<port>", for example node "sw1" and port "p3"
	           	// give "sw1_p3". If that object's type is FCSwitchPort, its display name is shown,
	           	// falling back to the bare port name when the display name equals the object name.
	           	String switchPortName = name+"_"+portname;	           	
	           	if( portname != null && !portname.equals(""))
	           	{
	           		String portType = SanClientUtil.getDeviceType(switchPortName);
	           		if(portType.equals("FCSwitchPort") )
	           		{
	           			portDisName = SanClientUtil.getDisplayName(switchPortName);
	           			if(portDisName.equals(switchPortName))
	           				portDisName = portname;
	           		}
	           	}
	           	else
	           	{
	           		// A null or empty port name is shown as "--".
	           		portDisName = "--";
	           	}
	           		
	           	connProps.put("srcname", portDisName);	           		
	           		
	           	String wwnstr = rs.getString("WWN");	           	
	           	// Spaces are removed so that srcwwn is a compact WWN string.
	           	wwnstr = wwnstr.replaceAll(" ", "");				
	           	connProps.put("srcwwn", (wwnstr == null ? "--" : wwnstr));	           
	           	
	           	Object remotewwn = rs.getObject("SOURCE_DEST_WWN");
	           	
	           	// A port with no link gets "--" for all four remote keys.
	           	if(remotewwn == null)
	           	{
	           		connProps.put("remotewwn","--");
	           		connProps.put("remoteport",	"--");
	           		connProps.put("remotenode",	"--");
	           		connProps.put("remotetype",	"--");
	           	}
	           	else
	           	{
	           		// The stripped form is stored for display, but the lookup below passes repstr
	           		// with its spaces intact, so it matches FcInfo.WWN exactly as the query
	           		// returned it.
	           		String repstr = remotewwn.toString();			
	           		String destwwn = repstr.replaceAll(" ", "");
	           		connProps.put("remotewwn", destwwn);
	           			
	           		Properties remoteProps = getRemoteNodeDetails(repstr);
	           		
	           		// getRemoteNodeDetails always returns exactly three keys, so this loop copies
	           		// the same three values three times, with the same result as a single copy.
	           		for(int i = 0; i < remoteProps.size(); i++)
	           		{
	           			connProps.put("remoteport",	(String) remoteProps.get("remoteport"));
	           			connProps.put("remotenode",	(String) remoteProps.get("remotenode"));
	           			connProps.put("remotetype",	(String) remoteProps.get("remotetype"));
	           			
	           		}
	           	}
	           	connPortsList.add(connProps);
	           }
	          
        }        
        catch(Exception ee)
        {
            // After the error is printed, execution continues, and the finally block still closes
            // the statement and the connection.
            ee.printStackTrace();
        }
        finally
        {
         // The statement is closed before the connection. A failure in either is logged as a
         // warning and does not stop the other from closing.
         if ( statement != null)
         {
        	 try
        	 {
        		 statement.close(); 
        	 } 
        	 catch( Exception e)
        	 {
        		 out.warning("[ InventoryUtil - getInterconnectsInfo ] Exception = "+e.getMessage());
        	 }
         }             
         if ( conn != null)
         {
        	 try
        	 {
        		 conn.close(); 
        	 } 
        	 catch( Exception e)
        	 {
        		 out.warning("[ InventoryUtil - getInterconnectsInfo ] Exception = "+e.getMessage());
        	 }
         }             
        }
        out.finest("getInterconnectsInfo::connPortsList::"+connPortsList);
        return connPortsList;
	}
	
	/**
	 * Looks up the FcInfo row whose WWN matches and returns remoteport, remotenode and remotetype.
	 * Each value is "--" when its column is null or no row exists. Display names replace raw names
	 * only for FCSwitchPort ports and FCSwitch nodes.
	 */
	public static Properties getRemoteNodeDetails(String remotewwn) throws Exception
	{
		String table="FcInfo";
		Properties remoteProps=new Properties();
		RelationalAPI relApi = RelationalAPI.getInstance();
    		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"PORT_NAME"));
		selectQuery.addSelectColumn(new Column(table,"NODE_NAME"));
		selectQuery.addSelectColumn(new Column(table,"NODE_TYPE"));    		
		
		Column column = new Column(table, "WWN");
		Criteria criteria = new Criteria(column,remotewwn, 0);		
		selectQuery.setCriteria(criteria);
		DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		// Logs the query through ClientStore after it has run.
		ClientStore.printSql(selectQuery);	
		try {
			if(ds.next())
			{
				Object portobj = ds.getValue("PORT_NAME");
				Object nameobj = ds.getValue("NODE_NAME");
				Object typeobj = ds.getValue("NODE_TYPE");
				
				String remoteport = (portobj == null) ? "--" : portobj.toString();
				String remotenode = (nameobj == null) ? "--" : nameobj.toString();
				String remotetype = (typeobj == null) ? "--" : typeobj.toString();
				
				String remotePortDis = remoteport;
				String remoteNodeDis = remotenode;
				// Builds the port object name "<node>_<port>" in the same form
				// getInterconnectsInfo uses, for example "sw2_p7".
				String tempDisName = remotenode+"_"+remoteport;
				
				// The port's type is looked up only when a port name exists; a "--" node still
				// produces a name such as "--_p7".
				if( !remoteport.equals("--") )
				{
					String remotePortType = SanClientUtil.getDeviceType(tempDisName);

					if( remotePortType.equals("FCSwitchPort"))
					{
						remotePortDis = SanClientUtil.getDisplayName(tempDisName);
						// Falls back to the bare port name when the display name is just the
						// object name.
						if(tempDisName.equals(remotePortDis))
							remotePortDis = remoteport;
					}
				}
				
				// The node's display name is taken only for FCSwitch nodes, and unlike the port it
				// has no fallback check.
				if( !remotenode.equals("--") )
				{
					String remoteNodeType = SanClientUtil.getDeviceType(remotenode);

					if(remoteNodeType.equals("FCSwitch"))
					{
						remoteNodeDis = SanClientUtil.getDisplayName(remotenode);
					}
				}
				
				remoteProps.put("remoteport", remotePortDis);
				remoteProps.put("remotenode", remoteNodeDis);
				remoteProps.put("remotetype", remotetype);
			}else{
				// When no FcInfo row has this WWN, all three keys are set to "--", so callers
				// always find the same three keys.
				remoteProps.put("remoteport","--");
				remoteProps.put("remotenode","--");
				remoteProps.put("remotetype","--");
	        }
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}		
		out.finest("getRemoteNodeDetails::Remote Props:: "+remoteProps);
		return remoteProps;
	}
	
}
