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
import com.adventnet.san.webclient.common.ClientStore;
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

/**
 * Struts action for the STK RAID pages. Every page handler reads the RAID name from the "name"
 * request parameter and resolves the device id from it. It then fills the form and request
 * attributes and forwards to "success". Exporting forwards to "pdfview" instead.
 */
public class STKRaidAction extends RaidAction
{
		
	/**
	 * Layout handed to SANPDFUtil by exportPdfPage. The field is static and not final, so any
	 * reassignment changes the layout for every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/stk_raid/STKRaidDetailsLayout.xml";

	/**
	 * Forwards to the Device Info Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// The same name is passed on as raid_id to fetchManagementInfo and
		// fetchRaidControllerInfo. Only the derived device_id is used for the table lookups below.
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		Map parameterMap = ((DynaActionForm) aForm).getMap();
		//Put the device data in Action form 
		super.fetchGeneralDeviceInfo(parameterMap, device_id); 
		Map params = ((DynaActionForm) aForm).getMap();
		// This runs after fetchGeneralDeviceInfo because both write into the same form map. When
		// FcInfo has a row, its WWN is the value left in the form. getWWN changes the map in
		// place, so keeping the return value is not what makes the change visible.
		params = getWWN(params, device_id);
		//put MA details in Action Form
		fetchManagementInfo(aForm, request, raid_id);
		//call maincontroller
		super.mainPage(aMapping, aForm, request, response,device_id);
		//Go for Raid Controller
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList", raidControllerList); 	  //NOI18N
		request.setAttribute("url", "/storagetekraid.do?method=deviceInfoPage");  		  //NOI18N
		return aMapping.findForward("success"); 																//NOI18N 
	}
	
	/**
	 * Forwards to the ProductInfo Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		fetchProductInfo(aForm, device_id);   
		fetchManagementInfo(aForm, request, raid_id);//put MA details in Action Form
		super.mainPage(aMapping, aForm, request, response,device_id);//Device Status for Raid			
        //Raid Controller
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList", raidControllerList); 		  //NOI18N	
		request.setAttribute("url", "/storagetekraid_productinfo.do"); 			  //NOI18N
		return aMapping.findForward("success");
	}
	
	/**
	 * Forwards to the Technical Support Info Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		fetchTechSupportInfo(aForm, device_id); 
		fetchManagementInfo(aForm, request, raid_id);
		super.mainPage(aMapping, aForm, request, response,device_id);
        //Raid Controller
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList", raidControllerList); 		  //NOI18N

		request.setAttribute("url", "/storagetekraid_techsupportinfo.do"); 		  //NOI18N
		return aMapping.findForward("success"); 																//NOI18N
	}

	/**
	 * Updates Device Info Page for STK Raid
	 * Keys like Location and System capacity can be edited By the user
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		//Edit and Update Device Data
		Map parameterMap = ((DynaActionForm) aForm).getMap();
		// Both updates run before any data is fetched, so the page rendered below already shows
		// the new location and capacity.
		UpdateQuery uquery = new UpdateQueryImpl("SanManagedObject");											//NOI18N
		// The value comes straight from the submitted form map and is written as given, with no
		// conversion or check.
		uquery.setUpdateColumn("DEVICE_LOCATION", (String)parameterMap.get("DEVICE_LOCATION")); 				//NOI18N
		Column col = new Column("SanManagedObject", "DEVICE_ID");												//NOI18N
		Criteria c = new Criteria(col, device_id,0);
		uquery.setCriteria(c);
		ClientStore.printSqlForUpdate(uquery);
		DataAccess.update(uquery);
		
		//Edit and Update Technical Info Data for manually enter SystemCapacity
		uquery = new UpdateQueryImpl("Raid");																	//NOI18N
		uquery.setUpdateColumn("SYSTEM_CAPACITY", (String)parameterMap.get("SYSTEM_CAPACITY")); 				//NOI18N
		col = new Column("Raid", "DEVICE_ID");																	//NOI18N
		c = new Criteria(col, device_id,0);
		uquery.setCriteria(c);
		ClientStore.printSqlForUpdate(uquery);
		DataAccess.update(uquery);
		//for general device data updates
		super.fetchGeneralDeviceInfo(parameterMap, device_id);
		Map params = ((DynaActionForm) aForm).getMap();
		// After an edit the WWN is read again, so the form shows FcInfo's value and not whatever
		// was submitted.
		params = getWWN(params, device_id);
		fetchTechSupportInfo(aForm, device_id);
		//fetch mgmt detail
		fetchManagementInfo(aForm, request,raid_id);
		//Edit statfullmain controller page (device status part)
		super.mainPage(aMapping, aForm, request, response,device_id);
		//Raid Controller
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList", raidControllerList); 	  //NOI18N
		// After an edit the url points back to the device info page, matching what deviceInfoPage
		// sets.
		request.setAttribute("url", "/storagetekraid.do?method=deviceInfoPage");   //NOI18N
		return aMapping.findForward("success");  																//NOI18N
	}
	
	/**
	 * Forwards to the RaidGroup Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward raidgroupPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		fetchManagementInfo(aForm, request, raid_id);//put MA details in Action Form
		super.mainPage(aMapping, aForm, request, response,device_id);//Device Status for Raid
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList",raidControllerList);  			  //NOI18N
		List raidGroupList = getSTKRaidGroup(device_id);//RaidGroup	
		request.setAttribute("raidGroupList",raidGroupList); 			  //NOI18N
		request.setAttribute("url", "/storagetekraid_raidgroup.do?method=raidgroupPage");  //NOI18N
		return aMapping.findForward("success");  																//NOI18N 
	}
	
	/**
	 * Forwards to the VolumeGroup Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward volumegroupPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		fetchManagementInfo(aForm, request, raid_id);//put MA details in Action Form
		super.mainPage(aMapping, aForm, request, response,device_id);//Device Status for Raid
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList",raidControllerList);  		  //NOI18N
		List volumeGroupList = getSTKVolumeGroup(device_id);// volume group			
		request.setAttribute("volumeGroupList",volumeGroupList); 		  //NOI18N
		request.setAttribute("url", "/storagetekraid_volumegroup.do?method=volumegroupPage"); /*NOI18N*/
		return aMapping.findForward("success");																 	//NOI18N	
	}

	/**
	 * Forwards to the Volumes Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward volumePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		//put MA details in Action Form
		fetchManagementInfo(aForm, request, raid_id);
		super.mainPage(aMapping, aForm, request, response,device_id);//Device Status for Raid
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList",raidControllerList);   		  //NOI18N
		List volumeList = getSTKVolumes(device_id);//Volumes		
		request.setAttribute("volumeList",volumeList); 			  //NOI18N
		request.setAttribute("url", "/storagetekraid_volumes.do?method=volumePage");/*NOI18N*/	
		return aMapping.findForward("success");     															//NOI18N 
	}

	/**
	 * Forwards to the Lun Mappings Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward lunmappingPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		//put MA details in Action Form
		fetchManagementInfo(aForm, request, raid_id);
		super.mainPage(aMapping, aForm, request, response,device_id);//Device Status for Raid
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList", raidControllerList);  		  //NOI18N
		List lunmappingsList = getSTKLunMappings(device_id);//Lunmappings			
		request.setAttribute("lunmappingsList",lunmappingsList); 		  //NOI18N
		request.setAttribute("url", "/storagetekraid_lunmappings.do?method=lunmappingPage"); /*NOI18N*/	
		return aMapping.findForward("success");     															//NOI18N 
	}

	/**
	 * Forwards to the Disk Drives Page for STK Raid.
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward diskDrivesPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raid_id = request.getParameter("name");															//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		//put MA details in Action Form
		fetchManagementInfo(aForm, request, raid_id);
		super.mainPage(aMapping, aForm, request, response,device_id);//Device Status for Raid
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList",raidControllerList);  		  //NOI18N
		List diskDrivesList = getSTKRaidDiskDrives(device_id);//DiskDrives			
		request.setAttribute("diskDrivesList",diskDrivesList); 			  //NOI18N
		request.setAttribute("url", "/storagetekraid_diskdrives.do?method=diskDrivesPage"); /*NOI18N*/
		return aMapping.findForward("success");													//NOI18N
	}

	/**
	 * Forwards to Export to PDF Page
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		//Load all details
		String raid_id = request.getParameter("name");															//NOI18N
		// The name is echoed back as a request attribute so the PDF conversion can read it from
		// the request.
		request.setAttribute("name",raid_id);																	//NOI18N
		String device_id = InventoryUtil.getDeviceIdFromName(raid_id);
		// Everything the layout may need is loaded into the form and request before convertXML2PDF
		// is called. That call reads its data from the request and form, so anything set after it
		// does not appear in the PDF.
		super.mainPage(aMapping, aForm, request, response,device_id);
	    Map parameterMap = ((DynaActionForm) aForm).getMap();
		super.fetchGeneralDeviceInfo(parameterMap, device_id); 
		Map params = ((DynaActionForm) aForm).getMap();
		params = getWWN(params, device_id);
		fetchProductInfo(aForm, device_id);
		fetchTechSupportInfo(aForm, device_id);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raid_id, device_id);
		request.setAttribute("raidControllerList",raidControllerList); 	  	  //NOI18N
		List raidGroupList = getSTKRaidGroup(device_id);				
		request.setAttribute("raidGroupList",raidGroupList); 			  //NOI18N
		List volumeGroupList = getSTKVolumeGroup(device_id);			
		request.setAttribute("volumeGroupList",volumeGroupList); 		  //NOI18N
		List volumeList = getSTKVolumes(device_id);			
		request.setAttribute("volumeList",volumeList); 			  		  //NOI18N
		List lunmappingsList = getSTKLunMappings(device_id);
		request.setAttribute("lunmappingsList",lunmappingsList); 		  //NOI18N
		List diskDrivesList = getSTKRaidDiskDrives(device_id);			
		request.setAttribute("diskDrivesList",diskDrivesList); 		  	  //NOI18N
		
		// The returned file name is what the "pdfview" forward receives through the "pdfFile"
		// attribute.
		String fileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile", fileName);			 								//NOI18N
		return aMapping.findForward("pdfview"); 											//NOI18N        
	}
	
	/**
	 * Returns the detail of Raid Group for a Storagetek Raid
	 * @param deviceId
	 * @return
	 * @throws Exception
	 */
	public List getSTKRaidGroup(String deviceId) throws Exception {
		String table = "RaidGroup";															/*NOI18N*/
		ArrayList raidGroupList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"RAID_GROUP_NAME"));	/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table,"RAID_LEVEL"));		/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table,"RAID_GROUP_WWN"));	/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table,"CAPACITY"));			/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table,"STATUS"));			/*NOI18N*/
		// The RAID_ID column of RaidGroup is matched against the device id, not against the name
		// from the request.
		Column column = new Column(table,"RAID_ID");						/*NOI18N*/
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);
		// SQL is printed only after the query has executed, so a query that fails is never logged
		// here.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());//Connection
		ClientStore.printSql(selectQuery);
		// Every selected column is turned into a String with toString(). A null value in any of
		// them throws, and no list is returned for that device at all. An empty result gives an
		// empty list.
		try {
			while (ds.next()) {
				Properties raidgrpProps = new Properties();
				raidgrpProps.put("RAID_GROUP_NAME",ds.getValue("RAID_GROUP_NAME").toString());/*NOI18N*/
				raidgrpProps.put("RAID_LEVEL",ds.getValue("RAID_LEVEL").toString());/*NOI18N*/
				raidgrpProps.put("RAID_GROUP_WWN",ds.getValue("RAID_GROUP_WWN").toString());/*NOI18N*/
				raidgrpProps.put("CAPACITY",ds.getValue("CAPACITY").toString());/*NOI18N*/
				raidgrpProps.put("STATUS",ds.getValue("STATUS").toString());/*NOI18N*/
				raidGroupList.add(raidgrpProps);
			}
		} 
		catch (Exception e) {        
			throw e;  
		} 
		finally {
			// The data set is closed whether the loop finishes or throws. If executeQuery itself
			// fails, nothing has been opened here to close.
			ds.close();  
		}                
		return raidGroupList; 
	}
	
	/**
	 * Returns the detail of disk drive for a particular Storagetek Raid
	 * @param deviceId
	 * @return
	 * @throws Exception
	 */
	public List getSTKRaidDiskDrives(String deviceId) throws Exception {
		String table = "DiskDrive";														 /*NOI18N*/
		ArrayList diskDrivesList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "DISK_MODEL"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "DISK_STATE"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "DISK_CAPACITY"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));/*NOI18N*/
		// As in getSTKRaidGroup, RAID_ID is compared with the device id.
		Column column = new Column(table,"RAID_ID");/*NOI18N*/
		Criteria criteria = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try 
		{
			while (ds.next()) {
				Properties diskdriveProps = new Properties();
				// Values are read by position, 1 to 4, in the order the columns were added above.
				// Reordering or inserting a select column shifts which value lands under which
				// key.
				diskdriveProps.put("DISK_MODEL",ds.getValue(1).toString());/*NOI18N*/
				diskdriveProps.put("DISK_STATE",ds.getValue(2).toString());/*NOI18N*/
				diskdriveProps.put("DISK_CAPACITY",ds.getValue(3).toString());/*NOI18N*/
				diskdriveProps.put("DISK_IDENTIFIER",ds.getValue(4).toString());/*NOI18N*/
				diskDrivesList.add(diskdriveProps);
			}
		} 
		catch (Exception e) {        
			throw e;  
		} 
		finally {
			ds.close();  
		}                
		return diskDrivesList; 
	}
	
	/**
	 * Puts the FC WWN of a particular Storagetek Raid into the given map
	 * @param parameters
	 * @param deviceId
	 * @return
	 * @throws Exception
	 */
	private Map getWWN(Map parameters, String deviceId) throws Exception {
		String table = "FcInfo";															//NOI18N
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "WWN"));								//NOI18N
		// Only the WWN column is selected, and rows are matched on DEVICE_ID.
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try
		{
			// Only the first row is used, so any further FcInfo rows for the device are ignored.
			// With no row, the map is left untouched and keeps whatever WWN it already held.
			if (ds.next()) 
			{
				// The value is cast to String and stored without toString(), so a null WWN is put
				// into the map as null instead of throwing.
				parameters.put("WWN",(String)ds.getValue("WWN")); 					//NOI18N 
			}
		}
		catch (Exception e) 
		{        
			throw e;  
		} 
		finally
		{
			ds.close();  
		}                
		return parameters; 
	} 
	
	/**
	 * Returns the details of Volume Groups for a particular Storagetek Raid
	 * @param deviceId
	 * @return
	 * @throws Exception
	 */
	public List getSTKVolumeGroup(String deviceId) throws Exception {
		String table = "VolumeGroup";														/*NOI18N*/
		ArrayList volumeGroupList = new ArrayList();						
		RelationalAPI relApi = RelationalAPI.getInstance();	
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));	
		selectQuery.addSelectColumn(new Column(table, "VOLGRP_ID"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "RAID_LEVEL"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "WWN"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "STATE"));/*NOI18N*/
		Column column = new Column(table, "DEVICE_ID");/*NOI18N*/								
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			// A device with no volume groups yields an empty list. The rows come back in whatever
			// order the query returns them, since no ordering is set.
			while (ds.next()) {
				Properties volumegrpProps = new Properties();
				// The id is shown with a "VolGrp " prefix. A VOLGRP_ID of 3 becomes "VolGrp 3".
				// getSTKVolumes and getSTKLunMappings use the same prefix, so the group shows
				// identically on all three pages.
				String volIdVal = "VolGrp "+ds.getValue("VOLGRP_ID").toString(); /*NOI18N*/
				volumegrpProps.put("VOLGRP_ID",volIdVal);/*NOI18N*/
				volumegrpProps.put("RAID_LEVEL",ds.getValue("RAID_LEVEL").toString());/*NOI18N*/
				volumegrpProps.put("WWN",ds.getValue("WWN").toString());/*NOI18N*/
				volumegrpProps.put("STATE",ds.getValue("STATE").toString());/*NOI18N*/
				volumeGroupList.add(volumegrpProps);
			}
		} 
		catch (Exception e) {       
			throw e;  
		} 
		finally {
			ds.close();  
		}                
		return volumeGroupList; 
	}
	
	/**
	 * Returns the details of Volumes for a particular Storagetek Raid
	 * @param deviceId
	 * @return
	 * @throws Exception
	 */
	public List getSTKVolumes(String deviceId) throws Exception {
		String table = "Volume";															/*NOI18N*/
		ArrayList volumeList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "VOLGRP_ID"));	/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));	/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "RAID_LEVEL"));	/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "LABEL"));		/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "WWN"));			/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "CAPACITY"));		/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "STATE"));		/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "STATUS"));		/*NOI18N*/
		Column column = new Column(table, "DEVICE_ID");		/*NOI18N*/									
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties volumeProps = new Properties();
				// The numeric ids get display prefixes. VOLGRP_ID 2 and VOLUME_ID 5 become "VolGrp
				// 2" and "Vol 5". The keys still carry the column names, but the values are
				// display text, not raw ids.
				String volGId = "VolGrp "+ds.getValue("VOLGRP_ID").toString(); 					/*NOI18N*/
				volumeProps.put("VOLGRP_ID",volGId); /*NOI18N*/
				String volGrpId = "Vol "+ds.getValue("VOLUME_ID").toString(); 					/*NOI18N*/
				volumeProps.put("VOLUME_ID",volGrpId); /*NOI18N*/
				volumeProps.put("RAID_LEVEL",ds.getValue("RAID_LEVEL").toString());				/*NOI18N*/
				volumeProps.put("LABEL",ds.getValue("LABEL").toString());						/*NOI18N*/
				volumeProps.put("WWN",ds.getValue("WWN").toString());							/*NOI18N*/
				volumeProps.put("CAPACITY",ds.getValue("CAPACITY").toString());					/*NOI18N*/
				volumeProps.put("STATE",ds.getValue("STATE").toString());						/*NOI18N*/
				volumeProps.put("STATUS",ds.getValue("STATUS").toString());						/*NOI18N*/
				volumeList.add(volumeProps);
			}
		} 
		catch (Exception e) {      
			throw e;  
		} 
		finally {
			ds.close();  
		}                
		return volumeList; 
	}

	/**
	 * Returns the details of Lun Mappings for a particular Storagetek Raid
	 * @param deviceId
	 * @return
	 * @throws Exception
	 */
	public List getSTKLunMappings(String deviceId) throws Exception {
		String table = "LunMapping";															/*NOI18N*/
		ArrayList lunmappingsList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "VOLGRP_ID"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "LUNMAP_ID"));/*NOI18N*/
		selectQuery.addSelectColumn(new Column(table, "TYPE"));/*NOI18N*/
		Column column = new Column(table, "DEVICE_ID");	/*NOI18N*/							
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties lunProps = new Properties();
				// Same prefixes as in getSTKVolumes, plus "LUN " on the mapping id. LUNMAP_ID 0
				// becomes "LUN 0". A null in any of the four columns throws from toString() before
				// the row is added.
				String volGId = "VolGrp "+ds.getValue("VOLGRP_ID").toString(); 					/*NOI18N*/
				lunProps.put("VOLGRP_ID",volGId); /*NOI18N*/
				String volGrpId = "Vol "+ds.getValue("VOLUME_ID").toString(); 					/*NOI18N*/
				lunProps.put("VOLUME_ID",volGrpId); /*NOI18N*/
				String lunId = "LUN "+ds.getValue("LUNMAP_ID").toString(); 					/*NOI18N*/
				lunProps.put("LUNMAP_ID",lunId); /*NOI18N*/
				lunProps.put("TYPE",ds.getValue("TYPE").toString());								/*NOI18N*/
				lunmappingsList.add(lunProps);
			}
		} 
		catch (Exception e) {        
			throw e;  
		} 
		finally {
			ds.close();  
		}                
		return lunmappingsList; 
	}
}
