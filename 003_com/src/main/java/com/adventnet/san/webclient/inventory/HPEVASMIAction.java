/*
 * Struts dispatch actions for one HP EVA disk array reached over SMI, showing its device, product,
 * support, volume, disk, storage pool, WWN and PDF pages. Each page handler turns the "name"
 * request parameter into a device id, fills the form's map and request attributes from database
 * tables through RelationalAPI select queries, and forwards to "success", except the PDF export,
 * which forwards to "pdfview". The query helpers turn each result row into a Properties or map
 * entry, writing "Not Available" for null or empty values and closing the DataSet in a finally
 * block. The PDF export calls most of the same helpers so that one layout file can render every
 * section from the request and form.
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
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.HashMap;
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
 * Builds on RaidAction, which supplies the shared page steps called through super: general device
 * info, management info, main page setup and client layout.
 */
public class HPEVASMIAction extends  RaidAction {

	/**
	 * Layout XML handed to the PDF converter by exportPdfPage; it reads the request attributes and
	 * form values that exportPdfPage sets first.
	 */
	public static String layout= "/webclient/common/conf/pdflayouts/inventory/hp/smi/HPEVASMIDetailsLayout.xml";
	/**
	 * Device summary page: general info and HP EVA array details go into the form, then the
	 * controller list and common page data go into the request.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		// Every handler resolves the array the same way, from the "name" parameter to the device
		// id string that all later queries filter on.
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		//general info
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		// Both getMap calls give the form's own map, so the HP array fields are written after the
		// general fields and win on any key that both of them fill.
		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchHPRaidDeviceInfo(raidDeviceId,map1);

		doCommonJob(aMapping, aForm, request,response,raidName,raidDeviceId);

		// The "url" attribute tells the page which action to reload; app_url carries the device's
		// application interface address for the page.
		request.setAttribute("url", "/hpsmiarray.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);

		return aMapping.findForward("success");
	}

	/**
	 * Product page: only the product fields are loaded into the form, plus the common management,
	 * layout and controller data.
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		fetchProductInfo(aForm,raidDeviceId);
		doCommonJob(aMapping, aForm, request,response,raidName,raidDeviceId);
		request.setAttribute("url", "/productinfo.do?method=productInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	/**
	 * Technical support page, built the same way as the product page but from the support fields.
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping,  ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		fetchTechSupportInfo(aForm ,raidDeviceId);
		doCommonJob(aMapping, aForm, request,response,raidName,raidDeviceId);
		request.setAttribute("url", "/techsupportinfo.do?method=techSupportInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	
	/**
	 * Saves the DEVICE_LOCATION typed into the form onto the SanManagedObject row of this device,
	 * then rebuilds the device summary page exactly as deviceInfoPage does.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, 
     		HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		Map map = ((DynaActionForm)aForm).getMap();
		// The update runs before anything is read back, so the general info fetched afterwards
		// already shows the new location. Only rows whose DEVICE_ID matches the resolved id are
		// changed.
		UpdateQuery updateQuery=new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String) map.get("DEVICE_LOCATION"));    	
		Column c=new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria=new Criteria(c,raidDeviceId,0);
		updateQuery.setCriteria(criteria);
		// Logs the SQL of the update before it runs.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		//general info
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchHPRaidDeviceInfo(raidDeviceId,map1);

		// mainPage is called here and again inside doCommonJob below.
		super.mainPage(aMapping,aForm,request,response,raidDeviceId);
		doCommonJob(aMapping, aForm, request,response,raidName,raidDeviceId);

		request.setAttribute("url", "/hpsmiarray.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Volume list page; the rows come from getSMIArrayVolume, and the controller list is added for
	 * the side panel.
	 */
	public ActionForward volumePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		List volumeList = getSMIArrayVolume(raidDeviceId);
		request.setAttribute("volumeList",volumeList);
		request.setAttribute("url", "/hpsmiarray_volume.do?method=volumePage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Detail page for one virtual disk, picked by the "vdiskName" request parameter; its fields
	 * are written into the form's map by getStorageVolumeDetails.
	 */
	public ActionForward storageVolumeDetailsPage(ActionMapping aMapping, 
      		ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		String vdiskName = request.getParameter("vdiskName");
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		Map params = ((DynaActionForm)aForm).getMap();
		getStorageVolumeDetails(params,raidDeviceId,vdiskName,request);
		request.setAttribute("url", "/hpsmiarray_volumedetails.do?method=storageVolumeDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	
	/**
	 * Disk drive list page. Unlike the other queries here, the disk list takes the numeric device
	 * id found from the managed object name.
	 */
	public ActionForward diskDrivesPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		Long deviceIdInLong=SANDBUtil.getDeviceIdFromMOName(raidName);
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		// The disk list comes from the shared SANClientDiskUtil helper, not from
		// getSMIArrayDiskDrives in this class.
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "27");
		request.setAttribute("diskDrivesList",diskDrivesList);
		// The model id is passed so the page can adjust its disk display to the array model.
		request.setAttribute("modelId", InventoryUtil.getModelId(raidName));
		request.setAttribute("url", "/hpsmiarray_diskdrives.do?method=diskDrivesPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Storage pool list page, filled from the SMIStoragePool rows by getSMIArrayStoragePools.
	 */
	public ActionForward storagePoolPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		List storagePoolList = getSMIArrayStoragePools(raidDeviceId);
		request.setAttribute("storagePoolList",storagePoolList);
		request.setAttribute("url", "/hpsmiarray_storagepool.do?method=storagePoolPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Detail page for one disk group, picked by the "diskGroupName" request parameter and loaded
	 * by getDiskGroupDetails into the form's map.
	 */
	public ActionForward storagePoolDetailsPage(ActionMapping aMapping,  ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		String diskGroupName = request.getParameter("diskGroupName");
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		Map params = ((DynaActionForm)aForm).getMap();
		getDiskGroupDetails(params,raidDeviceId,diskGroupName,request);
		request.setAttribute("url", "/hpsmiarray_storagepooldetails.do?method=storagePoolDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	/**
	 * WWN page: the node WWN and the interconnect port list go into the request, next to the usual
	 * controller list.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		ArrayList raidControllerList = fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		// "wwn" marks the page as the WWN view, and "connurl" is set here in place of the "url"
		// attribute the other pages use.
		request.setAttribute("wwn","true");
		request.setAttribute("connurl","/smiarray_wwninfo.do?method=wwnInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Gathers every section of the array into the form and request, then renders them into one PDF
	 * through the layout. All data has to be in place before convertXML2PDF runs, because the
	 * converter reads it at that point.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response ) throws Exception{
 		
		String name=request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId=InventoryUtil.getDeviceIdFromName(name);

		//general info
		Map params = ((DynaActionForm)aForm).getMap();
		// The general info and HP array fields share the form map, as in deviceInfoPage, so the HP
		// values written second win on shared keys.
		super.fetchGeneralDeviceInfo(params,deviceId);


		super.mainPage(aMapping,aForm,request,response,deviceId);
		//hp specific info
		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchHPRaidDeviceInfo(deviceId,map1);
		// Tech support and product fields go into the same form as well, so the single layout can
		// read all of them.
		fetchTechSupportInfo(aForm,deviceId);
		fetchProductInfo(aForm,deviceId);
		
		List volumeList = getSMIArrayVolume(deviceId);
		request.setAttribute("volumeList",volumeList);
		Long deviceIdInLong=SANDBUtil.getDeviceIdFromMOName(name);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "27");
		request.setAttribute("diskDrivesList",diskDrivesList);
		
		List storagePoolList = getSMIArrayStoragePools(deviceId);
		request.setAttribute("storagePoolList",storagePoolList);
		
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
				
		
		// These two fill per-item detail lists, one query per virtual disk and one per disk group,
		// on top of the summary lists above.
		fetchStorageVolumeInfoGroupForPDF(request, deviceId);
		fetchStoragePoolInfoForPDF(request, deviceId);
		
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		// The page behind "pdfview" reads the generated file name from the "pdfFile" attribute.
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
	
	/**
	 * For each HPEVARaidVDisk name of the device, loads that disk's full details into a fresh map
	 * and stores the list as "virtualdiskinfo_list". The result is an empty list when the device
	 * has no virtual disks.
	 */
	private void fetchStorageVolumeInfoGroupForPDF(HttpServletRequest request,String deviceId) throws Exception{
		ArrayList virtualdiskinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk","VDISK_NAME"));
		Criteria crit = new Criteria(new Column("HPEVARaidVDisk","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(crit);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());		
		try {
			while (ds.next()){
				String value  = ds.getValue(1).toString();
				Map params = new HashMap();
				// A new map per row keeps one disk's fields from spilling into the next. Each call
				// runs its own query while this DataSet is still open.
				getStorageVolumeDetails(params,deviceId,value,request);
				virtualdiskinfo_list.add(params);
			}
		} catch (Exception e){
	      	throw e;
		}
		finally {
			if(ds != null) {
				ds.close();
			}
		}
		request.setAttribute("virtualdiskinfo_list",virtualdiskinfo_list);
	}
	
	/**
	 * Same pattern as the virtual disk list, but over HPEVARaidDiskGroup names, giving one detail
	 * map per disk group in "diskgroupinfo_list".
	 */
	private void fetchStoragePoolInfoForPDF(HttpServletRequest request,String deviceId) throws Exception{
		ArrayList diskgroupinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidDiskGroup"));
		selectQuery.addSelectColumn(new Column("HPEVARaidDiskGroup","DISKGROUP_NAME"));
		Criteria crit = new Criteria(new Column("HPEVARaidDiskGroup","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(crit);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());		
		try {
			while (ds.next()){
				String value  = ds.getValue(1).toString();
				Map params = new HashMap();
				getDiskGroupDetails(params,deviceId,value,request);
				diskgroupinfo_list.add(params);
			}
		} catch (Exception e){
	      	throw e;
		}
		finally {
			if(ds != null) {
				ds.close();
			}
		}
		request.setAttribute("diskgroupinfo_list",diskgroupinfo_list);
	}
	
	/**
	 * Lists the array's volumes as Properties with name, status, requested capacity and
	 * redundancy. The requested capacity and redundancy come from the HPEVARaidVDisk row whose
	 * DEVICE_ID and VDISK_NAME pair with the volume's DEVICE_ID and VOLUME_NAME.
	 */
	public List getSMIArrayVolume(String raidDeviceId) throws Exception{
		String table = "SMIStorageVolume";
		String volumeTable [] = {"VOLUME_NAME","VOLUME_STATUS"};
		ArrayList volumeList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			for(int i = 0 ; i < volumeTable.length ; i++){
				selectQuery.addSelectColumn(new Column(table,volumeTable[i]));
			}
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk","CAPACITY_REQ"));
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk","REDUNDANCY"));		
		// The two column arrays pair up by position: DEVICE_ID with DEVICE_ID, and VOLUME_NAME
		// with VDISK_NAME.
		Join join = new Join(new Table("SMIStorageVolume"),new Table("HPEVARaidVDisk"),new String[]{"DEVICE_ID","VOLUME_NAME"},new String[]{"DEVICE_ID","VDISK_NAME"},2);
		selectQuery.addJoin(join);
		Column column = new Column( table ,"DEVICE_ID");
		Criteria criteria = new Criteria(column , raidDeviceId,  0);
		selectQuery.setCriteria(criteria);		
		DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
		// The SQL is logged after the query has already run.
		ClientStore.printSql(selectQuery);
		
		try {
			// Values are read by column name, so the order of the select columns does not matter
			// here.
			while (ds.next()){
				Properties volumeProps = new Properties();
				volumeProps.put("VOLUME_NAME" , ds.getValue("VOLUME_NAME").toString());
				volumeProps.put("VOLUME_STATUS",ds.getValue("VOLUME_STATUS").toString());
				volumeProps.put("CAPACITY_REQ",ds.getValue("CAPACITY_REQ").toString());
				volumeProps.put("REDUNDANCY",ds.getValue("REDUNDANCY").toString());
				volumeList.add(volumeProps);
			}
		} catch (Exception e){
	      	throw e;
		}
		finally {
			if(ds != null) {
				ds.close();
			}
		}
		return volumeList;
	}
	/**
	 * Lists the array's disks, joining DiskDrive to HPEVADisk on RAID_ID to DEVICE_ID and
	 * DISK_IDENTIFIER to DISK_NAME. Capacity is stored as a SanCapacitySort so that the column can
	 * be sorted by number.
	 */
	public List getSMIArrayDiskDrives(String raidDeviceId) throws Exception{
		String table = "DiskDrive";
		String diskTable [] = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
		ArrayList diskDrivesList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			for(int i = 0 ; i < diskTable.length ; i++){
				selectQuery.addSelectColumn(new Column(table,diskTable[i]));
			}
		selectQuery.addSelectColumn(new Column("HPEVADisk","MANUFACTURER"));
		selectQuery.addSelectColumn(new Column("HPEVADisk","OCCUPANCY"));
		selectQuery.addSelectColumn(new Column("HPEVADisk","FIRMWARE_REVISION"));	
		Join join = new Join(new Table("DiskDrive"),new Table("HPEVADisk"),new String[]{"RAID_ID","DISK_IDENTIFIER"},new String[]{"DEVICE_ID","DISK_NAME"},2);
		selectQuery.addJoin(join);
		Column column = new Column( table ,"RAID_ID");
		Criteria criteria = new Criteria(column , raidDeviceId,  0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()){
				Properties diskdriveProps = new Properties();
				// Positions 1 to 3 are the first three DiskDrive columns; position 4 is
				// DISK_CAPACITY, read by name below. Reordering the select columns would shift
				// these reads.
				diskdriveProps.put("DISK_IDENTIFIER" , ds.getValue(1).toString());
				diskdriveProps.put("DISK_MODEL" , ds.getValue(2).toString());
				diskdriveProps.put("DISK_STATE" , ds.getValue(3).toString());
				String capacity=null;
				// Takes the text before the first "G", and failing that before the first "T", and
				// failing that keeps only digits and dots. For example "136.73 GB" gives "136.73
				// ", "1.5 TB" gives "1.5 " and "500 MB" gives "500".
				String cap = ds.getValue("DISK_CAPACITY").toString();
				int gb = cap.indexOf("G");
				if(gb != -1){
					capacity = cap.substring(0,gb);
				}
				if(capacity == null || capacity.equals("")){
					int tb = cap.indexOf("T");
					if(tb != -1){
						capacity = cap.substring(0,tb);
					}
				}
				if(capacity == null || capacity.trim().equals("")){
					capacity = cap.replaceAll("[^0-9.]","");
				}
				// trim removes the space left before the unit. If no digits remain, new Double
				// throws NumberFormatException, which stops the loop and propagates after the
				// DataSet is closed.
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
				diskdriveProps.put("DISK_CAPACITY",sancapacity);
				// Positions 5 to 7 are the HPEVADisk columns in the order they were added:
				// MANUFACTURER, OCCUPANCY, FIRMWARE_REVISION.
				diskdriveProps.put("OCCUPANCY",ds.getValue(6).toString());
				diskdriveProps.put("MANUFACTURER",ds.getValue(5).toString());
				diskdriveProps.put("FIRMWARE_REVISION",ds.getValue(7).toString());
				diskDrivesList.add(diskdriveProps);
			}
		} catch (Exception e){
	      	throw e;
		}
		finally {
			if(ds != null) {
				ds.close();
			}
		}
		return diskDrivesList;
	}
	/**
	 * Lists the array's SMIStoragePool rows. Total and remaining space are turned into sortable
	 * SanCapacitySort numbers, and id, name and primordial flag are kept as strings.
	 */
	public List getSMIArrayStoragePools(String raidDeviceId) throws Exception{
		String table = "SMIStoragePool";
		String storagePoolTable [] = {"POOL_ID","POOL_NAME","TOTAL_SPACE","REMAINING_SPACE","PRIMORDIAL"};
		ArrayList storagePoolList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			for(int i = 0 ; i < storagePoolTable.length ; i++){
				selectQuery.addSelectColumn(new Column(table,storagePoolTable[i]));
			}
		Column column = new Column(table ,"DEVICE_ID");
		Criteria criteria = new Criteria(column , raidDeviceId,  0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()){
				Properties storagePoolProps = new Properties();
				storagePoolProps.put("POOL_ID" , ds.getValue(1).toString());
				storagePoolProps.put("POOL_NAME",ds.getValue(2).toString());
				String totalcapacity=null;
				// Same unit stripping as the disk capacity: "2.45 TB" gives 2.45, and text with no
				// G or T keeps only digits and dots. Any value left empty throws
				// NumberFormatException.
				String tcap = ds.getValue("TOTAL_SPACE").toString();
				int tgb = tcap.indexOf("G");
				if(tgb != -1){
					totalcapacity = tcap.substring(0,tgb);
				}
				if(totalcapacity == null || totalcapacity.equals("")){
					int ttb = tcap.indexOf("T");
					if(ttb != -1){
						totalcapacity = tcap.substring(0,ttb);
					}
				}
				if(totalcapacity == null || totalcapacity.trim().equals("")){
					totalcapacity = tcap.replaceAll("[^0-9.]","");
				}
				SanCapacitySort totalsancapacity = new SanCapacitySort(new Double(totalcapacity.trim()));
				storagePoolProps.put("TOTAL_SPACE",totalsancapacity);
				String remainingcapacity=null;
				// Remaining space is parsed with exactly the same three fallbacks as total space.
				String rcap = ds.getValue("REMAINING_SPACE").toString();
				int rgb = rcap.indexOf("G");
				if(rgb != -1){
					remainingcapacity = rcap.substring(0,rgb);
				}
				if(remainingcapacity == null || remainingcapacity.equals("")){
					int rtb = rcap.indexOf("T");
					if(rtb != -1){
						remainingcapacity = rcap.substring(0,rtb);
					}
				}
				if(remainingcapacity == null || remainingcapacity.trim().equals("")){
					remainingcapacity = rcap.replaceAll("[^0-9.]","");
				}
				SanCapacitySort remainingsancapacity = new SanCapacitySort(new Double(remainingcapacity.trim()));
				storagePoolProps.put("REMAINING_SPACE",remainingsancapacity);
				// Position 5 is PRIMORDIAL, the last of the five columns in storagePoolTable.
				storagePoolProps.put("PRIMORDIAL",ds.getValue(5).toString());
				storagePoolList.add(storagePoolProps);
			}
		} catch (Exception e){
	      	throw e;
		}
		finally {
			if(ds != null) {
				ds.close();
			}
		}
		return storagePoolList;
	}
	/**
	 * Shared tail of the device, product, tech support and edit pages: management info and main
	 * page setup, client layout, then the controller list in "raidControllerList".
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response,String raidName,String raidDeviceId) throws Exception {
		fetchManagementInfo(aForm, request, raidName);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		super.populateClientLayoutInfo(request);

		//raid controller
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);

	}
	/**
	 * Lists the array's controllers: each RaidController row whose RAID_ID is the array's id is
	 * joined to its own SanManagedObject by DEVICE_ID, and from there to ManagedObject by NAME for
	 * status and display name.
	 */
	@Override
	public ArrayList fetchRaidControllerInfo(String name, String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));

		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		Criteria crit = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);	
		selectQuery.setCriteria(crit);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		ArrayList raidControllerList =new ArrayList();
		try {
			while (ds.next()){
				Properties raidControllerProp =new Properties();
				String columnName=null; 
				Object fromDB=null;
				// Copies the six selected columns under the names the DataSet reports, writing
				// "Not Available" for nulls. That count has to match the select list above.
				for (int i=0;i<6;i++){
					columnName=ds.getColumnName(i+1).toString();
					fromDB = ds.getValue(i+1);
					if (fromDB != null) {
						raidControllerProp.put(columnName,fromDB);
					}else{
						raidControllerProp.put(columnName,"Not Available");
					}
				}
				// Position 5 is ManagedObject.STATUS. It is stored again under "status" as an
				// Integer, so that it can build the combined name and status value with
				// DISPLAYNAME.
				raidControllerProp.put("status",(Integer)ds.getValue(5));
				String controllerName = (String) raidControllerProp.get("DISPLAYNAME");
				Integer status = (Integer) raidControllerProp.get("status");
				String nameStatus="";
				if(status != null){
					nameStatus = (new SanNameStatus(controllerName,status)).toString();
				}
				raidControllerProp.put("nameStatus",nameStatus);
				raidControllerList.add(raidControllerProp);
			}
		} catch (Exception e){
	      	throw e;
		}
		finally {
			if(ds != null) {
				ds.close();
			}
		}		
		return raidControllerList;
	}

	
	/**
	 * Fills the given map with the array's HPEVARaid fields, keyed by the column names the DataSet
	 * reports, and returns the same map. If several rows match, the last row's values are the ones
	 * kept.
	 */
	public  Map fetchHPRaidDeviceInfo(String raidDeviceId, Map map) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaid"));
		String[] raidDetail={"NAME","LICENSES", "OPER_STATE","TOTAL_STORAGE_SPACE","USED_SPACE","AVAILABLE_SPACE","ADDITION_POLICY","CONSOLE_LUNID","CONTROLLER_TIME","ID","ELEMENT_REFRESH_STATUS","COMMENTS","DESCRIPTION","EVANAME","MODEL","URL"};

		for (int i=0;i<raidDetail.length;i++){
			selectQuery.addSelectColumn(new Column("HPEVARaid",raidDetail[i]));
		}
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));
		// The FcInfo join pairs DEVICE_ID with DEVICE_ID; its WWN column is the last column
		// selected.
		Join join = new Join(new Table("HPEVARaid"),new Table("FcInfo"),new String[]{"DEVICE_ID","DEVICE_ID"},new String[]{"DEVICE_ID","DEVICE_ID"},2);
		selectQuery.addJoin(join);
		Criteria crit = new Criteria(new Column("HPEVARaid","DEVICE_ID"),raidDeviceId,0);	
		selectQuery.setCriteria(crit);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()){
				// Copies columns by position, 1 to 16, which are the sixteen HPEVARaid columns in
				// raidDetail. Adding to raidDetail means raising this count too.
				for (int i=0;i<16;i++){
					String label=ds.getColumnName(i+1);
					String value="Not Available";
					if (ds.getValue(i+1) != null){
						value=ds.getValue(i+1).toString();
						// Both null and empty values become "Not Available", so the page never
						// shows a blank field.
						if(value.equals("")){
							value="Not Available";
						}
					}
					map.put(label,value);
				}
			}
		} catch (Exception e){
			throw e;
		}finally{
			if(ds != null)
				ds.close();
		}
		return map;	
	}

	/**
	 * Loads every field of one virtual disk, matched by device id and full VDISK_NAME, into the
	 * given map and returns it. With no matching row the map is returned unchanged.
	 */
	public Map getStorageVolumeDetails(Map map,String raidDeviceId,String vdiskName,HttpServletRequest request) throws Exception{
		 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
		 String[] vdiskDetail = {"VDISK_NAME","FAMILY_NAME","HEX_UUID","WWLUN_NAME","DISK_TYPE","DISK_GROUP","CAPACITY_REQ","CAPACITY_USED","OS_UNITID","REDUNDANCY","READ_CACHE","WRITE_CACHE","WRITE_PROTECT","REMOTE_VDISK","CREATED_TIME","OPER_STATE","COMMENTS","ID","PREFERRED_PATH","SHARING_RELATIONSHIP","ENABLE_DISABLE","BLOCK_SIZE","THIN_PROVISIONED","CONTROLLER_NAME","TOTAL_BLOCKS","ALLOCATED_BLOCKS","CONSUMABLE_BLOCKS"};
					for(int i=0;i< vdiskDetail.length;i++){
						selectQuery.addSelectColumn(new Column("HPEVARaidVDisk",vdiskDetail[i]));
					}
					Criteria crit = new Criteria(new Column("HPEVARaidVDisk","DEVICE_ID"),raidDeviceId,0);	
					// Device id and disk name together pick a single disk, since disk names are
					// only looked up within one array.
					crit = crit.and(new Criteria (new Column("HPEVARaidVDisk","VDISK_NAME"),vdiskName,0));
					selectQuery.setCriteria(crit);
					RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());	
					ClientStore.printSql(selectQuery);
					try {
						while (ds.next()){
							// The count 27 matches the length of vdiskDetail; the columns are
							// copied in that order under their reported names.
							for (int i=0;i<27;i++){
								String label=ds.getColumnName(i+1);
								String value="Not Available";
								if (ds.getValue(i+1) != null){
									value=ds.getValue(i+1).toString();
									if(value.equals("")){
										value="Not Available";
									}
								}
								map.put(label,value);
							}
							String vdiskNameFull = map.get("VDISK_NAME").toString();
							// The regex removes each literal "\Virtual_Disks\" segment for
							// display, so "\Virtual_Disks\data01" becomes "data01". The full name
							// stays under VDISK_NAME.
							map.put("DISPLAYVDISK_NAME",vdiskNameFull.replaceAll("\\\\Virtual_Disks\\\\",""));
						}
					} catch (Exception e) {
						throw e;
					} finally {
						if(ds != null) {
							ds.close();
						}
					}
			return map;		
	}
	/**
	 * Loads one physical disk's HPEVADisk fields, matched by device id and DISK_NAME, into the
	 * given map and returns it, adding a short display name.
	 */
	public Map getDiskDriveDetails(Map map,String raidDeviceId,String diskId,HttpServletRequest request) throws Exception{
		
			 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVADisk"));
			 String[] evaDiskTable = {"DISK_NAME","REQUESTED_USAGE","ACTUAL_USAGE","DISK_GROUP","FORMATTED_CAPACITY","OCCUPANCY","TYPE","MANUFACTURER","MODEL_NUMBER","FIRMWARE_REVISION","COMMENTS","ID","OPERATIONAL_STATE","MIGRATION_STATE","FAILURE_PREDICTION","MEDIA_ACCESSIBLE","LOOP_PAIR","WWN"};
					for(int i=0;i< evaDiskTable.length;i++){
						selectQuery.addSelectColumn(new Column("HPEVADisk",evaDiskTable[i]));
					}
					Criteria crit = new Criteria(new Column("HPEVADisk","DEVICE_ID"),raidDeviceId,0);
					crit = crit.and(new Criteria(new Column("HPEVADisk","DISK_NAME"),diskId,0));
					selectQuery.setCriteria(crit);
					RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
					ClientStore.printSql(selectQuery);
					try {
						while (ds.next()){
							// The count 18 matches evaDiskTable; a null or empty value becomes
							// "Not Available", so diskName below is never null.
							for (int i=0;i<18;i++){
								String label=ds.getColumnName(i+1);
								String value="Not Available";
								if (ds.getValue(i+1) != null){
									value=ds.getValue(i+1).toString();
									if(value.equals("")){
										value="Not Available";
									}
								}
								map.put(label,value);
							}
							String diskName=(String)map.get("DISK_NAME");
							// Keeps the text after the last backslash, so "\Disk
							// Groups\Default\Disk 001" gives "Disk 001". A name with no backslash
							// gives lastIndex -1 and is kept whole.
							int lastIndex = diskName.lastIndexOf("\\");
							map.put("DISPLAYDISK_NAME",diskName.substring(lastIndex +1,diskName.length()));
						}
					} catch (Exception e) {
						throw e;
					} finally {
						if(ds != null) {
							ds.close();
						}
					}
			return map;	
	}
	/**
	 * Loads one disk group's HPEVARaidDiskGroup fields, matched by device id and DISKGROUP_NAME,
	 * into the given map and returns it; both the detail page and the PDF list use it.
	 */
	public Map getDiskGroupDetails(Map map,String raidDeviceId,String diskGroupName,HttpServletRequest request) throws Exception{
			 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidDiskGroup"));
			 String[] diskGroupDetail = {"DISKGROUP_NAME","OPER_STATE","TOTAL_DISKS","TOTAL_CAPACITY","OCCUPANCY","OCCUPANCY_ALARMLEVEL","DISKGROUP_DISKTYPE","DISKFAILURE_PROTECTIONLEVEL","ACTUAL_PROTECTIONLEVEL","REQUESTED_PROTECTIONLEVEL","LEVELING_STATE","LEVELING_PROGRESS","RSS_DISKSTATE","COMMENTS","ID"};
					for(int i=0;i< diskGroupDetail.length;i++){
						selectQuery.addSelectColumn(new Column("HPEVARaidDiskGroup",diskGroupDetail[i]));
					}
					Criteria crit = new Criteria(new Column("HPEVARaidDiskGroup","DEVICE_ID"),raidDeviceId,0);
					crit = crit.and(new Criteria(new Column("HPEVARaidDiskGroup","DISKGROUP_NAME"),diskGroupName,0));
					selectQuery.setCriteria(crit);
					RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
					ClientStore.printSql(selectQuery);
					try {
						while (ds.next()){
							// The count 15 matches diskGroupDetail; with several matching rows the
							// last row's values stay in the map.
							for (int i=0;i<15;i++){
								String label=ds.getColumnName(i+1);
								String value="Not Available";
								if (ds.getValue(i+1) != null){
									value=ds.getValue(i+1).toString();
									if(value.equals("")){
										value="Not Available";
									}
								}
								map.put(label,value);
							}
							String diskGroupFullName = map.get("DISKGROUP_NAME").toString();
							// The display name is the part after the last backslash, or the whole
							// name when there is no backslash, as with the disk names.
							int lastIndex = diskGroupFullName.lastIndexOf("\\");
							map.put("DISPLAYDISKGROUP_NAME",diskGroupFullName.substring(lastIndex+1,diskGroupFullName.length()));
						}
					} catch (Exception e) {
						throw e;
					} finally {
						if(ds != null) {
							ds.close();
						}
					}
			return map;	
	}
}
