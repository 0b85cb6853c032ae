/*
 * Serves the Struts pages for a disk in the inventory: product info, tech support, device info and
 * the main page. Each page reads the "name" request parameter, resolves the device id and parent
 * name, queries alarms by that name, fills request attributes and the form through base-class
 * helpers, and forwards to a named mapping. The query helpers build joined SelectQuery objects and
 * copy each result row into maps, Properties or lists, closing the DataSet in a finally block.
 * managePerformancePolling and checkCurrentPollState share the "suspendPoll" request attribute,
 * where "true" means the polls are active.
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
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * The out logger, populateClientLayoutInfo, fetchProductInfo, fetchTechSupportInfo,
 * fetchManagementInfo and fetchAvailabilityImage are all inherited from InventoryBaseAction.
 */
public class DiskAction extends InventoryBaseAction {

	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response) 
	throws Exception {

		// The name parameter is the key for every lookup on this page, including the alarm query,
		// which matches alarms whose source is this name.
		String name = request.getParameter("name");
		out.info("[ DiskAction - productInfoPage ] Name = "+name);

		// Fetching the DeviceId corresponding to the given name of the device
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		out.info("[ DiskAction - productInfoPage ] Device Id = "+deviceId);
		String modelId = request.getParameter("modelId");
		out.info("[ DiskAction - deviceInfoPage ] Model Id = "+modelId);
		// The parent name needs both the disk name and its resolved device id, and the view
		// receives it as DISK_PARENT_NAME.
		String parentName = InventoryUtil.getParentName(name, deviceId);
		request.setAttribute("DISK_PARENT_NAME",parentName);
		// modelId is passed through unchanged and may be null here; only deviceInfoPage looks it
		// up when it is absent.
		request.setAttribute("DISK_MODEL_ID",modelId);

		super.populateClientLayoutInfo(request);

		//To display alarms in ProductInfoPage  
		QueryAlarmsTables q = new QueryAlarmsTables();
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms" , alarms);



		// fetchProductInfo takes the string device id from InventoryUtil, while
		// fetchManagementInfo works from the name and the request.
		super.fetchProductInfo(aForm, deviceId);        
		super.fetchManagementInfo(aForm, request, name);

		// Every page in this class sets its own action URL with the method name, so the view can
		// tell which page produced it.
		request.setAttribute("url","/disk.do?method=productInfoPage");

		// All four pages set DONT_SHOW_CONFIGURE and turn off both PDF flags.
		request.setAttribute("DONT_SHOW_CONFIGURE", "true");

		request.setAttribute("inventoryPdf", "false");
		request.setAttribute("exportPdf", "false");

		return aMapping.findForward("product_info");
	}

	/*This method populates the tech support information page of the disk */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {     
		// Runs the same sequence as productInfoPage, but fills tech support details into the form
		// and forwards to "techsupport_info".
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String parentName = InventoryUtil.getParentName(name, deviceId);
		request.setAttribute("DISK_PARENT_NAME",parentName);

		String modelId = request.getParameter("modelId");
		out.info("[ DiskAction - deviceInfoPage ] Model Id = "+modelId);
		request.setAttribute("DISK_MODEL_ID",modelId);

		super.populateClientLayoutInfo(request);

		//To display alarms in Tech support page
		QueryAlarmsTables q = new QueryAlarmsTables();
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms",alarms);            

		super.fetchTechSupportInfo(aForm, deviceId);

		super.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url","/disk.do?method=techSupportInfoPage");

		request.setAttribute("DONT_SHOW_CONFIGURE", "true");

		request.setAttribute("inventoryPdf", "false");
		request.setAttribute("exportPdf", "false");

		return aMapping.findForward("techsupport_info");        
	}
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		out.info("[ DiskAction - deviceInfoPage ] Name = "+name);
		String deviceIdInString = InventoryUtil.getDeviceIdFromName(name);
		String parentName = InventoryUtil.getParentName(name, deviceIdInString);
		request.setAttribute("DISK_PARENT_NAME",parentName);

		// Unlike the other pages, this one falls back to InventoryUtil.getModelId when no modelId
		// is posted, so fetchDiskMap always gets a model id looked up for this name.
		String modelId = request.getParameter("modelId");
		if(modelId == null) {
			modelId = InventoryUtil.getModelId(name);
		}
		out.info("[ DiskAction - deviceInfoPage ] Model Id = "+modelId);
		request.setAttribute("DISK_MODEL_ID",modelId);
		// Two ids are used here: the string id from InventoryUtil gives the parent name, and the
		// Long id from SANDBUtil keys the location update and the disk map fetch.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(name);
		out.info("[ DiskAction - deviceInfoPage ] Device Id = "+deviceId);
		request.setAttribute("name",name);

		super.populateClientLayoutInfo(request); 
		// The form must be a DynaActionForm; any other form type fails this cast.
		DynaActionForm deviceInfoBean = (DynaActionForm)aForm;        
		// The submitted DEVICE_LOCATION is read from this property map when an update is
		// requested.
		Map parameters = deviceInfoBean.getMap();
		out.info("[ DiskAction - diskInfoPage ] Parameters = "+parameters);
		String update = request.getParameter("update");
		request.getParameter("save"); 
		// Only update=true writes the location, and it does so before the disk map is fetched, so
		// the page shows the value just saved; a form without DEVICE_LOCATION passes null as the
		// new value.
		if(update != null && update.equals("true")){

			UpdateQuery updQry = new UpdateQueryImpl("SanManagedObject");
			updQry.setUpdateColumn("DEVICE_LOCATION",(String)parameters.get("DEVICE_LOCATION"));
			Column column = new Column("SanManagedObject","DEVICE_ID");
			Criteria criteria = new Criteria(column,deviceId,0);
			updQry.setCriteria(criteria);
			// Logs the SQL of the update before it runs.
			ClientStore.printSqlForUpdate(updQry);
			DataAccess.update(updQry);

		}
		// The map returned by fetchDiskMap is assigned back to parameters but is not put on the
		// request in this method.
		parameters = SANClientDiskUtil.fetchDiskMap(deviceId,modelId, parameters); 

		//To display alarms in Disk  Page 
		QueryAlarmsTables q = new QueryAlarmsTables();
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms", alarms);

		super.fetchManagementInfo(aForm, request, name);
		// Unlike the other pages, this one also passes the response, to build the availability
		// image.
		fetchAvailabilityImage(name, request, response);
		request.setAttribute("url","/disk.do?method=deviceInfoPage");



		request.setAttribute("DONT_SHOW_CONFIGURE", "true");

		request.setAttribute("inventoryPdf", "false");
		request.setAttribute("exportPdf", "false");

		return aMapping.findForward("disk");
	}

	/**
	 * Shows the alarms and the current poll state, then forwards to "success".
	 */
	public ActionForward mainPage(ActionMapping aMapping, 
			ActionForm aForm, HttpServletRequest request, 
			HttpServletResponse response,String deviceId )
	throws Exception {

		String name = request.getParameter("name");
		super.populateClientLayoutInfo(request);

		//To display alarms in Disk Main Page
		QueryAlarmsTables qat = new QueryAlarmsTables();
		List alarms = qat.queryAlertTableBySource(name);
		request.setAttribute("alarms" , alarms);

		// Sets suspendPoll only for the models that checkCurrentPollState handles and only when
		// the agent has polls.
		checkCurrentPollState(name, request);
		request.setAttribute("inventoryPdf", "false");
		request.setAttribute("exportPdf", "false");

		return aMapping.findForward("success");       
	}

	/**
	 * Joins Raid to SanManagedObject on DEVICE_ID and to ManagedObject on NAME, filters on
	 * Raid.DEVICE_ID, and stores each column value in map under its column name. With no rows the
	 * map is left unchanged; with several rows the last row wins.
	 */
	protected void fetchGeneralDeviceInfo(Map map, String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl( new Table ("Raid" ));
		selectQuery.addSelectColumn( new Column ("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn( new Column ("SanManagedObject", "DEVICE_LOCATION"));
		selectQuery.addSelectColumn( new Column ("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn( new Column ("ManagedObject", "DISPLAYNAME"));
		selectQuery.addSelectColumn( new Column ("Raid", "NO_OF_DRIVES"));
		selectQuery.addSelectColumn( new Column ("Raid", "SYSTEM_CAPACITY"));
		selectQuery.addSelectColumn( new Column ("Raid", "RAID_LEVEL"));
		selectQuery.addSelectColumn( new Column ("Raid", "SYSTEM_INTERFACE"));
		Join join  = new Join( new Table ( "Raid"), new Table ("SanManagedObject") , new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin( join );
		join  = new Join( new Table ( "SanManagedObject"), new Table ("ManagedObject") , new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin( join );
		Criteria criteria = new Criteria( new Column ("Raid", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria( criteria );

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );

		try{
			while(ds.next()){
				// The bound 8 must equal the number of select columns added above; adding a column
				// without raising it leaves that column out of the map.
				for( int i = 0; i < 8; i++ ){
					String key = ds.getColumnName(i+1);
					// A null column is stored as "Not Available", so callers never see a null
					// value from this method.
					String value = "Not Available";
					if( ds.getValue(i+1) != null ){
						value = ds.getValue(i+1).toString();
					}
					map.put(key,value);
				}               
			}
		}catch (Exception e){
			throw e;
		}finally{
			if(ds != null)
				ds.close();
		}
	}


	/**
	 * Returns one Properties per RaidController row whose RAID_ID equals deviceId, with the
	 * SanManagedObject name, IP address, controller name, port count, controller state, status and
	 * derived display strings.
	 */
	protected ArrayList fetchRaidControllerInfo(String name, String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl( new Table ("RaidController" ));
		selectQuery.addSelectColumn( new Column ("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn( new Column ("TopoObject", "IPADDRESS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		selectQuery.addSelectColumn( new Column ("ManagedObject", "STATUS"));

		Join join  = new Join( new Table ( "RaidController"), new Table ("SanManagedObject")  , new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin( join );
		join  = new Join( new Table ( "SanManagedObject"), new Table ("TopoObject") , new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin( join );
		join  = new Join( new Table ( "SanManagedObject"), new Table ("ManagedObject") , new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin( join );
		Criteria criteria = new Criteria( new Column ("RaidController", "RAID_ID"), deviceId, 0 );
		selectQuery.setCriteria( criteria );

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ArrayList raidControllerList = new ArrayList();

		try{
			while(ds.next()){
				Properties raidControllerProp = new Properties();   
				// Only the first five columns are copied and only when non-null, because
				// Properties, as a Hashtable, rejects null values; missing columns are simply
				// absent keys.
				for( int i = 0; i < 5; i++ ){
					Object key = ds.getColumnName(i+1);
					Object value = ds.getValue(i+1);
					if( value != null ){
						raidControllerProp.put( key.toString(), value );
					}               
				}
				// The sixth column, ManagedObject.STATUS, is cast to Integer and kept under the
				// lowercase key "status" rather than its column name.
				raidControllerProp.put("status",(Integer)ds.getValue(6));
				String controllerName = (String) raidControllerProp.get("NAME");
				Integer status = (Integer) raidControllerProp.get("status");
				// nameStatus stays an empty string when the status is missing, so the key
				// "nameStatus" is always present.
				String nameStatus = "";
				if(status != null) {
					nameStatus = (new SanNameStatus(controllerName,status)).toString();
				}
				raidControllerProp.put("nameStatus",nameStatus);

				String controllerActualName = (String) raidControllerProp.get("CONTROLLER_NAME");
				// controllerNameStatus is added only when CONTROLLER_NAME is non-empty, is not
				// "not available" in any letter case, and a status exists; otherwise readers find
				// no such key.
				if((!(controllerActualName == null )) && (!controllerActualName.equals(""))) {
					if(!(controllerActualName.equalsIgnoreCase("not available")) && (status != null)) {
						String controllerNameStatus = (new SanNameStatus(controllerActualName,status)).toString();
						raidControllerProp.put("controllerNameStatus",controllerNameStatus);
					}
				}
				raidControllerList.add( raidControllerProp );
			}
		}catch (Exception e){
			throw e;
		}finally{
			if(ds != null)
				ds.close();
		}
		return raidControllerList;
	}

	/**
	 * Follows Raid to RaidController (DEVICE_ID = RAID_ID), then to RaidControllerPort (DEVICE_ID
	 * = CONTROLLER_ID), then to SanManagedObject (PORT_ID = DEVICE_ID). The result is the names of
	 * every port on every controller of the given RAID, in result order.
	 */
	protected ArrayList getPortNames(String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl( new Table ("Raid" ));
		selectQuery.addSelectColumn( new Column ("SanManagedObject", "NAME"));

		Join join  = new Join( new Table ( "Raid"), new Table ("RaidController") , new String[]{"DEVICE_ID"}, new String[]{"RAID_ID"}, 2);
		selectQuery.addJoin( join );
		join  = new Join( new Table ( "RaidController"), new Table ("RaidControllerPort") , new String[]{"DEVICE_ID"}, new String[]{"CONTROLLER_ID"}, 2);
		selectQuery.addJoin( join );
		join  = new Join( new Table ( "RaidControllerPort"), new Table ("SanManagedObject") , new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin( join );
		Criteria criteria = new Criteria( new Column ("Raid", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria( criteria );

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		// Logs the query's SQL after it has already run.
		ClientStore.printSql(selectQuery);
		ArrayList portsList = new ArrayList();
		try{
			while(ds.next()){
				portsList.add(ds.getValue("NAME").toString()) ;           
			}
		}catch (Exception e){
			throw e;
		}finally{
			if(ds != null)
				ds.close();
		}
		return portsList;
	}

	/**
	 * Lists the host port WWNs mapped to the given port id in PortHostMap; with no mapping it
	 * returns an empty list.
	 */
	protected ArrayList getMappedHosts(String portId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl( new Table ("PortHostMap" ));
		selectQuery.addSelectColumn( new Column ("PortHostMap", "HOST_PORT_WWN"));
		Criteria criteria = new Criteria( new Column ("PortHostMap", "DEVICE_ID"), portId, 0 );
		selectQuery.setCriteria( criteria );

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ArrayList hostsList = new ArrayList();
		try{
			while(ds.next()){
				hostsList.add(ds.getValue("HOST_PORT_WWN").toString()) ;           
			}
		}catch (Exception e){
			throw e;
		}finally{
			if(ds != null)
				ds.close();
		}
		return hostsList;
	}

	/**
	 * Each LUN number gets a display prefix, so LUN_NO 3 becomes "LUN 3"; with no mapping it
	 * returns an empty list.
	 */
	protected ArrayList getMappedLUNs(String portId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl( new Table ("PortLunMap" ));
		selectQuery.addSelectColumn( new Column ("PortLunMap", "LUN_NO"));
		Criteria criteria = new Criteria( new Column ("PortLunMap", "DEVICE_ID"), portId, 0 );
		selectQuery.setCriteria( criteria );

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ArrayList lunsList = new ArrayList();
		try{
			while(ds.next()){
				lunsList.add("LUN "+ds.getValue("LUN_NO").toString());           
			}
		}catch (Exception e){
			throw e;
		}finally{
			if(ds != null)
				ds.close();
		} 
		return lunsList;
	}

	/**
	 * Suspends or resumes all polls for the named agent, then re-renders the device info page.
	 */
	public ActionForward managePerformancePolling(ActionMapping aMapping, 
			ActionForm aForm, HttpServletRequest request, 
			HttpServletResponse response)throws Exception {
		PollAPI pollApi = null;
		String suspendPoll = null;
		String name = request.getParameter("name");		
		try {
			String modelId = InventoryUtil.getModelId(name);
			// Only models "20", "18" and "1" get poll control; any other model, or a suspendPoll
			// value other than "true" or "false", leaves polling unchanged.
			if(modelId.equals("20") || modelId.equals("18") || modelId.equals("1")) { 
				pollApi = (PollAPI)ClientStore.getAPI("PollAPI");
				suspendPoll = request.getParameter("suspendPoll");
				if(suspendPoll !=null && suspendPoll.equals("true") ) {
					// The attribute is set to the opposite of the request, matching
					// checkCurrentPollState, where "true" means active: once polls are suspended
					// the state is "false".
					request.setAttribute("suspendPoll","false");
					pollApi.suspendAllPollsForAgent(name);
				}
				else if(suspendPoll !=null && suspendPoll.equals("false")){
					request.setAttribute("suspendPoll","true");
					pollApi.resumeAllPollsForAgent(name);
				}
			}
		}
		catch (Exception e) {
			throw e;		
		}
		// deviceInfoPage does not call checkCurrentPollState, so the suspendPoll attribute set
		// above is what the rendered page sees.
		return  deviceInfoPage(aMapping, aForm, request, response);
	}
	/**
	 * Sets suspendPoll from the active flag of the agent's first poll only, taking it to stand for
	 * all of that agent's polls.
	 */
	public void checkCurrentPollState(String name,HttpServletRequest request)throws Exception {
		PollAPI pollApi = null;
		PolledData pdata = null;

		try {
			String modelId = InventoryUtil.getModelId(name);
			if(modelId.equals("20") || modelId.equals("18") || modelId.equals("1")) { 
				pollApi = (PollAPI)ClientStore.getAPI("PollAPI");
				Vector pdataAgents = pollApi.getPollsForAgent(name);
				// An agent with no polls returns early, leaving suspendPoll unset.
				if(pdataAgents.isEmpty())
				{
					return ;
				}
				// The vector's entries are cast to String poll keys and passed to getPolledData.
				pdata = pollApi.getPolledData((String)pdataAgents.get(0));
				boolean activeState = pdata.getActive();
				if(activeState){
					request.setAttribute("suspendPoll","true");
				}
				else{
					request.setAttribute("suspendPoll","false");
				}
			}
		}
		catch (Exception e) {
			throw e;		
		}
	}

	/**
	 * Puts the disk name, each SANDiskDrive column for DISK_ID = deviceId, and the
	 * SanManagedObject location into parameters, then returns that same map. Unlike the other
	 * helpers, read errors here are logged rather than thrown, so a partly filled map can be
	 * returned.
	 */
	private Map getDiskDeviceInfoDetails(Map parameters, String name, Long deviceId) throws Exception {

		DataSet ds = null;
		RelationalAPI relApi = RelationalAPI.getInstance();

		parameters.put("NAME",name);
		String table = "SANDiskDrive";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		// The select columns and the copy loop below both use SAN_DISK_COLUMNS, so they stay in
		// step when that array changes.
		for(String columnName : SANDiskUtil.SAN_DISK_COLUMNS){
			selectQuery.addSelectColumn(new Column(table, columnName));
		}

		Criteria criteria = new Criteria (new Column(table, "DISK_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);

		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				for(int i=0; i< SANDiskUtil.SAN_DISK_COLUMNS.length; i++) {
					String key = ds.getColumnName(i+1);
					// Null columns become "Not Available"; for example, a null in column 2 stores
					// that column's name with "Not Available".
					String value = "Not Available";
					if(ds.getValue(i + 1) != null)
						value = ds.getValue(i + 1).toString();
					parameters.put(key, value);
				}
			}
		}catch(Exception e){
			out.warning("[ DiskAction - getDiskDeviceInfoDetails ] Exception while fetching disk details. Message = "+e.getMessage());
			e.printStackTrace();
		}finally{
			try{
				ds.close();
			}catch(Exception e){
				out.warning("[ DiskAction - getDiskDeviceInfoDetails ] Exception while closing the Dataset. Message = "+e.getMessage());
				e.printStackTrace();
			}            
		}

		SelectQuery locationQuery = new SelectQueryImpl(new Table("SanManagedObject"));
		locationQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
		Criteria locationCriteria = new Criteria(new Column("SanManagedObject", "DEVICE_ID"), deviceId, 0);
		locationQuery.setCriteria(locationCriteria);
		DataSet locationDs = relApi.executeQuery(locationQuery, ClientStore.getDatabaseConnection());
		try{
			// Only the first row is read, and its location replaces any DEVICE_LOCATION copied
			// from the disk columns above.
			if(locationDs.next())
				parameters.put("DEVICE_LOCATION", (String)locationDs.getValue(1));
		}catch(Exception e){
			out.warning("[ DiskAction - getDiskDeviceInfoDetails ] Exception while fetching Disk Location property. Message = "+e.getMessage());
			e.printStackTrace();
		}finally{
			try{
				locationDs.close();
			}catch(Exception e){
				out.warning("[ DiskAction - getDiskDeviceInfoDetails ] Exception while closing the dataset. Message = "+e.getMessage());
				e.printStackTrace();
			}
		}
		out.info("[ DiskAction - getDiskDeviceInfoDetails ] Parameters = "+parameters);
		return parameters;
	}
}
