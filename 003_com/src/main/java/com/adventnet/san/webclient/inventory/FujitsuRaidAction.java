/*
 * Serves the Struts pages for one RAID device's inventory: device, product and tech-support info,
 * disk drives, battery units, thermal sensors, fans, a location edit, and a PDF export. Each page
 * handler reads the "name" request parameter and resolves it to a device id. It then fills the
 * DynaActionForm map and request attributes, using inherited helpers and the query methods below,
 * and forwards to "success". The query methods select from one table filtered on RAID_ID against
 * that device id, and turn each row into a Properties object. exportPdfPage gathers every section
 * at once, renders it through the layout file, and forwards to "pdfview".
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public  class FujitsuRaidAction extends RaidAction{

	/**
	 * Path of the XML layout handed to SANPDFUtil.convertXML2PDF by exportPdfPage; it is public,
	 * static and not final, so any code that reassigns it changes the layout for every later
	 * export.
	 */
	public static String layout ="/webclient/common/conf/pdflayouts/inventory/fujitsu/raid/FujitsuRaidDetailsLayout.xml" ;
	
	/**
	 * To show the Raid Device Information
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)  throws Exception  {
		
		//Fetching the Managed Objects Name
		String name=request.getParameter("name");
		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		//Form
		Map map=((DynaActionForm)aForm).getMap();

		//to fetch General Information of a Device.
		super.fetchGeneralDeviceInfo(map,deviceId);
		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);

		//To Print the Server Name
		super.mainPage(aMapping, aForm, request, response,deviceId);


		// Every page handler except exportPdfPage sets the same three request attributes
		// (raidControllerList, app_url and url), so changes to one handler's attribute set should
		// be made in all of them.
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		// The url attribute differs per handler and holds the action path of the page being shown.
		request.setAttribute("url","/fujitsuraid.do?method=deviceInfoPage");
		
		return aMapping.findForward("success");
		
	}

	/**
	 * To show the Raid Product Information
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception  {
	
		//Fetching the Managed Objects Name
		String name=request.getParameter("name");
		
		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		
		// Product details go into the form at the point where deviceInfoPage loads general device
		// info, so the rest of the handler is the same shared sequence.
		fetchProductInfo(aForm,deviceId);
		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);
		
		//To Print the Server Name
		super.mainPage(aMapping, aForm, request, response,deviceId);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		request.setAttribute("url","/fujitsuraid_productinfo.do");

		return aMapping.findForward("success");
	        
	}

	/**
	 * To show the TechSupport Information
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)  throws Exception  {
	
		//Fetching the Managed Objects Name
		String name=request.getParameter("name");
		
		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		
		fetchTechSupportInfo(aForm,deviceId);
		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);
		
		//To Print the Server Name
		super.mainPage(aMapping, aForm, request, response,deviceId);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		request.setAttribute("url","/fujitsuraid_techsupportinfo.do");
		
		return aMapping.findForward("success");
	        
	}	

	/**
	 * To  edit the Device Information for RAID
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		Map map=((DynaActionForm)aForm).getMap();

		// Writes the submitted DEVICE_LOCATION form value to the SanManagedObject row whose
		// DEVICE_ID matches this device.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        updateQuery.setUpdateColumn("DEVICE_LOCATION", ((String)map.get("DEVICE_LOCATION")));
       
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
       
		// The update must run before the fetches below, so the reloaded form and page show the new
		// location rather than the old one.
		DataAccess.update(updateQuery);
       
		super.fetchGeneralDeviceInfo(map,deviceId);
    	// After an edit, tech-support info is reloaded alongside the general info so the returned
    	// page is complete.
    	fetchTechSupportInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		
		super.mainPage(aMapping, aForm, request, response,deviceId);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		
		// The url points back to deviceInfoPage, so a saved edit returns the user to the device
		// info view.
		request.setAttribute("url","/fujitsuraid.do?method=deviceInfoPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		return aMapping.findForward("success");

	}

	public ActionForward diskDrivePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception  {

		//Fetching the Managed Objects Name
		String name=request.getParameter("name");

		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);

		super.mainPage(aMapping, aForm, request, response,deviceId);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		
		request.getParameter("update");
		// fetchDiskList takes a Long id, so the name is resolved a second time through SANDBUtil
		// instead of reusing the String deviceId.
		Long deviceID = SANDBUtil.getDeviceIdFromMOName(name);

        // The same "36" passed here is also exposed to the page as the modelId attribute; both
        // must be changed together.
        List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceID,"36");

		request.setAttribute("diskDrivesList",diskDrivesList);
		request.setAttribute("url","/fujitsuraid_diskdrives.do?method=diskDrivePage");
		request.setAttribute("modelId","36");
		
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		return aMapping.findForward("success");

	}

	public ActionForward batteryUnitPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{

		//Fetching the Managed Objects Name
		String name=request.getParameter("name");

		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		// Battery rows are loaded before the form and page header are filled, so a query failure
		// here aborts the handler before any other work.
		List	batteryUnitList = getBatteryUnit(deviceId);

		request.setAttribute("batteryUnitList",batteryUnitList);

		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);

		//Form
		((DynaActionForm)aForm).getMap();

		super.mainPage(aMapping, aForm, request, response,deviceId);

		request.setAttribute("url","/fujitsuraid_batteryunit.do?method=batteryUnitPage");

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		return aMapping.findForward("success");

	}

	public ActionForward thermalSensorPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{

		//Fetching the Managed Objects Name
		String name=request.getParameter("name");

		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);

		List thermalSensorList = getThermalSensor(deviceId);
		request.setAttribute("thermalSensorList",thermalSensorList);

		// Unlike diskDrivePage and batteryUnitPage, this handler and fanPage call mainPage before
		// fetchManagementInfo.
		super.mainPage(aMapping, aForm, request, response,deviceId);

		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		request.setAttribute("url","/fujitsuraid_thermalsensor.do?method=thermalSensorPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		return aMapping.findForward("success");

	}

	public ActionForward fanPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{

		//Fetching the Managed Objects Name
		String name=request.getParameter("name");

		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);

		ArrayList fanList = getFanStatus(deviceId);
		request.setAttribute("fanList",fanList);

		super.mainPage(aMapping, aForm, request, response,deviceId);

		//Calling the method to Fetch the ManagementInformation;
		fetchManagementInfo(aForm,request,name);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		request.setAttribute("url","/fujitsuraid_fan.do?method=fanPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		return aMapping.findForward("success");

	}

	/**
	 * Action to printThe PDF.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)  throws Exception  {
		//Fetching the Managed Objects Name
		String name=request.getParameter("name");
		// Only the export handler stores the name as a request attribute, making it available to
		// the PDF conversion that receives the request.
		request.setAttribute("name",name);
		//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		//Form

		Map map=((DynaActionForm)aForm).getMap();
		//to fetch General Information of a Device.
		super.fetchGeneralDeviceInfo(map,deviceId);
		//To Print the Server Name
		super.mainPage(aMapping, aForm, request, response,deviceId);

		//to get the Form
		((DynaActionForm)aForm).getMap();

		// Tech-support, product, disk, fan, sensor and battery data are all loaded into the form
		// and request before conversion, because convertXML2PDF receives both and this is the only
		// place the PDF gets its data.
		fetchTechSupportInfo(aForm,deviceId);
		fetchProductInfo(aForm,deviceId);
		Long deviceID = SANDBUtil.getDeviceIdFromMOName(name);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceID,"36");
		request.setAttribute("diskDrivesList",diskDrivesList);

		ArrayList fanList = getFanStatus(deviceId);
		request.setAttribute("fanList",fanList);

		List thermalSensorList = getThermalSensor(deviceId);
		request.setAttribute("thermalSensorList",thermalSensorList);

		List batteryUnitList = getBatteryUnit(deviceId);
		request.setAttribute("batteryUnitList",batteryUnitList);

		// The returned file name is stored as pdfFile for the page reached through the "pdfview"
		// forward.
		String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}

	/* This method is used to get Disk Drive details.
	 *
	 */
	public List getDiskDrive(String deviceId)throws Exception{

		// Selects DISK_IDENTIFIER, DISK_MODEL and DISK_STATE from DiskDrive for this RAID_ID and
		// returns one Properties per row, with string values keyed by column name; an empty result
		// gives an empty list.
		String table = "DiskDrive";
		ArrayList diskDriveList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column(table,"DISK_MODEL"));
		selectQuery.addSelectColumn(new Column(table,"DISK_STATE"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		// The query runs before the try block, so if executeQuery throws there is no DataSet to
		// close and the finally block is never entered.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while(ds.next()){
				Properties diskDriveProp = new Properties();
				// Each value is converted with toString, so a null column value throws
				// NullPointerException and the whole call fails, unlike getBatteryUnit, which
				// skips nulls.
				diskDriveProp.put("DISK_IDENTIFIER",ds.getValue(1).toString());
				diskDriveProp.put("DISK_MODEL",ds.getValue(2).toString());
				diskDriveProp.put("DISK_STATE",ds.getValue(3).toString());
				String capacity = null;
				diskDriveList.add(diskDriveProp);
			}
		}
		catch(Exception e){
			// The exception is rethrown unchanged; the block exists so the finally clause can
			// close the DataSet on both paths.
			throw e;
		}
		finally{
			if(ds != null){
				ds.close();
			}
		}
		return diskDriveList;
	}

	public List getBatteryUnit(String deviceId)throws Exception{
		// Returns one Properties per FujitsuRaidBatteryUnit row for this RAID_ID, keyed by the
		// DataSet's own column names and holding the raw value objects rather than strings.
		String table = "FujitsuRaidBatteryUnit";
		ArrayList batteryUnitList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"BTU_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column(table,"BTU_STATUS"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while(ds.next()){
				Properties batteryUnitProp = new Properties();
				// The bound 2 matches the two select columns above; adding a column to the query
				// without raising it leaves the new column out of the result.
				for(int i=0;i<2;i++){
					Object columnName = ds.getColumnName(i+1);
					Object value = ds.getValue(i+1);
					// Null values are skipped because Properties is a Hashtable and rejects null
					// values; a row with both columns null still adds an empty Properties to the
					// list.
					if(value != null){
						batteryUnitProp.put(columnName.toString(),value);
					}
				}
				batteryUnitList.add(batteryUnitProp);
			}
		}
		catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null){
				ds.close();
			}
		}
		return batteryUnitList;
	}

	public List getThermalSensor(String deviceId)throws Exception{
		// Same pattern as getBatteryUnit, applied to FujitsuRaidCEThermalSensor with CE_THERMAL_ID
		// and CE_THERMAL_STATUS; null values are omitted, and values stay as raw objects.
		String table = "FujitsuRaidCEThermalSensor";
		ArrayList thermalSensorList = new ArrayList();

		RelationalAPI relApi = RelationalAPI.getInstance();

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"CE_THERMAL_ID"));
		selectQuery.addSelectColumn(new Column(table,"CE_THERMAL_STATUS"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);

		try{
			while(ds.next()){
				Properties thermalSensorProp = new Properties();
				for(int i=0;i<2;i++){
					Object columnName = ds.getColumnName(i+1);
					Object value = ds.getValue(i+1);
					if(value != null){
						thermalSensorProp.put(columnName.toString(),value);
					}
				}
				thermalSensorList.add(thermalSensorProp);
			}
		}
		catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null){
				ds.close();
			}
		}
		return thermalSensorList;
	}



	/* This method is used to get Fans status
	 */
	public ArrayList getFanStatus(String deviceId)throws Exception{

		// Returns an ArrayList, not a List, because fanPage and exportPdfPage assign the result to
		// ArrayList variables.
		String table = "FujitsuRaidCEFan";
		ArrayList fanList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"CEFAN_ID"));
		selectQuery.addSelectColumn(new Column(table,"CEFAN_STATUS"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while(ds.next()){
				Properties fanProps = new Properties();
				// Unlike the battery and sensor queries, the keys here are fixed strings and the
				// values are converted to strings, so a null ID or status throws
				// NullPointerException.
				fanProps.put("CEFAN_ID",ds.getValue(1).toString());
				fanProps.put("CEFAN_STATUS",ds.getValue(2).toString());
				fanList.add(fanProps);
			}
		}
		catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null){
				ds.close();
			}
		}
		return fanList;
	}

}
