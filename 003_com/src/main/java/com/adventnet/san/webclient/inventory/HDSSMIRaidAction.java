/*
 * Serves the inventory pages of one RAID device. Each page action reads the name request parameter
 * and resolves it to a device id. It then runs doCommonJob to attach management, layout and
 * controller data, adds its own section data as request attributes or form-map entries, sets a url
 * attribute and forwards to success. The query helpers each select from one table filtered by the
 * device id, turn rows into Properties objects or map entries, and close the DataSet in a finally
 * block. exportPdfPage gathers every section in one request and renders it through an XML layout
 * into a PDF, and editDeviceInfo is the only method here that issues an update.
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
 * Builds on RaidAction, whose mainPage, fetchGeneralDeviceInfo and populateClientLayoutInfo are
 * called through super. Every page action here follows one order: resolve the device id, run
 * doCommonJob, fetch section data, set url, forward.
 */
public class HDSSMIRaidAction extends RaidAction
{
	
	/**
	 * XML layout handed to SANPDFUtil.convertXML2PDF by exportPdfPage. It is a public static
	 * field, so one assignment changes the layout for every instance.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hitachi/smi/HDSRaidDetailsLayout.xml";

/**Controller invoked when clicked Details link for a particular Raid	 */ 	
public ActionForward deviceInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	// The device is addressed by its managed-object name. Every query below uses the id derived
	// from that name, not the name itself.
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	Map map = ((org.apache.struts.action.DynaActionForm)aForm).getMap();
	// Fills the form's property map with the general device fields before the common job runs.
	super.fetchGeneralDeviceInfo(map,raidDeviceId);
	((org.apache.struts.action.DynaActionForm)aForm).getMap();
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	// The url attribute records which action path produced the page. Each action sets its own path
	// so the shared view can link back to the right section.
	request.setAttribute("url","/hdssmiraid.do?method=deviceInfoPage");
	// app_url is looked up per device and passed to the page unchanged.
	String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
	request.setAttribute("app_url",app_url);
	return aMapping.findForward("success");
}

/**Controller invoked to show the product information of a particular Raid	 */ 	
public ActionForward productInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	// Product data is fetched into the form before doCommonJob, in the same order deviceInfoPage
	// uses.
	fetchProductInfo(aForm,raidDeviceId);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	request.setAttribute("url","/hdssmiraid_productinfo.do?method=productInfoPage");
	String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
	request.setAttribute("app_url",app_url);
	return aMapping.findForward("success");
}

/**Controller invoked to show the tech support information of a particular Raid	 */ 	
public ActionForward techSupportInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	// Tech support fields go into the form. This page otherwise matches productInfoPage step for
	// step.
	fetchTechSupportInfo(aForm, raidDeviceId);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	request.setAttribute("url","/hdssmiraid_techsupportinfo.do?method=techSupportInfoPage");
	String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
	request.setAttribute("app_url",app_url);
	return aMapping.findForward("success");
}//End of techSupportInfoPage

public ActionForward editDeviceInfo (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	// Handles the edit form post. The new location arrives in the form's DEVICE_LOCATION entry,
	// keyed by the device name in the request.
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	Map map = ((DynaActionForm)aForm).getMap();
	// Only DEVICE_LOCATION is changed. The value is cast to String, so the form must hold a String
	// under that key.
	UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
	updateQuery.setUpdateColumn("DEVICE_LOCATION",((String)map.get("DEVICE_LOCATION")));
	Column column = new Column("SanManagedObject","DEVICE_ID");
	// Restricts the update to the SanManagedObject row whose DEVICE_ID equals this device's id,
	// the same criteria shape the select helpers use.
	Criteria criteria = new Criteria(column, raidDeviceId, 0);
	updateQuery.setCriteria(criteria);
	ClientStore.printSqlForUpdate(updateQuery);
	// The write happens before the refetch below, so the general info read afterwards already
	// contains the saved location.
	DataAccess.update(updateQuery);	 
	// Reloads the general fields into the same map, replacing what the form posted with what the
	// database now holds.
	super.fetchGeneralDeviceInfo(map,raidDeviceId);
	((DynaActionForm)aForm).getMap();
	super.mainPage(aMapping,aForm,request,response,raidDeviceId);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	request.setAttribute("url","/hdssmiraid.do?method=deviceInfoPage");
	String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
	request.setAttribute("app_url",app_url);
	return aMapping.findForward("success");
}

/**Controller invoked when clicked Disk Drives link for a particular Raid	 */ 
public ActionForward hdsDiskDriveInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	// Disk drives are fetched by a Long id obtained from SANDBUtil, separate from the String id
	// used by the other helpers.
	Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
	// The same "30" is passed to fetchDiskList here and published as modelId below, so the list
	// and the page agree on it.
	List diskDrivesList =  SANClientDiskUtil.fetchDiskList(deviceIdInLong, "30");
	request.setAttribute("diskDrivesList",diskDrivesList);
	request.setAttribute("raidDeviceId",raidDeviceId);
	request.setAttribute("url","/hdssmiraid_drives.do?method=hdsDiskDriveInfoPage");
	request.setAttribute("modelId","30");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked details link for a particular Physical Drive	 */ 	
public ActionForward hdsDiskDriveDetailsPage (
	ActionMapping	aMapping,
	ActionForm		aForm,
	HttpServletRequest request,
	HttpServletResponse response
)
	throws Exception {

	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	// diskId is matched against DiskDrive.DISK_IDENTIFIER in fetchHDSDrivesDetails.
	String diskId = request.getParameter("diskId");
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	Map map = ((DynaActionForm)aForm).getMap();
	// Writes the drive's detail columns into the form map; if no drive matches, the map keeps
	// whatever doCommonJob left in it.
	fetchHDSDrivesDetails(map, raidDeviceId, diskId);
	request.setAttribute("url","/hdssmiraid_drivedetails.do?method=hdsDiskDriveDetailsPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked Array Group link for a particular Raid	 */ 
public ActionForward hdsArrayGroupInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	// Each list element is a Properties object with ARRAYGP_TOTSIZE held as a SanCapacitySort
	// rather than text.
	List hdsArrayGpList =  getHDSArrayGroupList(raidDeviceId);
	request.setAttribute("hdsArrayGpList",hdsArrayGpList);
	request.setAttribute("raidDeviceId",raidDeviceId);
	request.setAttribute("url","/hdssmiraid_arraygroup.do?method=hdsArrayGroupInfoPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked details link for a particular Array Group	 */ 	
public ActionForward hdsArrayGroupDetailsPage (
	ActionMapping	aMapping,
	ActionForm		aForm,
	HttpServletRequest request,
	HttpServletResponse response
)
	throws Exception {

	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	// The array group is chosen by the arraygpname parameter, matched against ARRAYGP_NAME.
	String arraygpname = request.getParameter("arraygpname");
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	Map map = ((DynaActionForm)aForm).getMap();
	fetchHDSArrayGroupDetails(map, raidDeviceId, arraygpname);
	request.setAttribute("url","/hdssmiraid_arraygpdetails.do?method=hdsArrayGroupDetailsPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked Components link for a particular Raid	 */ 
public ActionForward hdsComponentsInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	// Component rows hold every column as a String, with "Not Available" for nulls.
	List hdsComponentsList =  getHDSComponentsList(raidDeviceId);
	request.setAttribute("hdsComponentsList",hdsComponentsList);
	request.setAttribute("raidDeviceId",raidDeviceId);
	request.setAttribute("url","/hdssmiraid_components.do?method=hdsComponentsInfoPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked Volumes link for a particular Raid	 */ 
public ActionForward hdsVolumeInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	// The volume list carries VOLUME_TOTSIZE as a parsed SanCapacitySort and the other three
	// columns as text.
	List hdsVolumesList =  getHDSVolumesList(raidDeviceId);
	request.setAttribute("hdsVolumesList",hdsVolumesList);
	request.setAttribute("raidDeviceId",raidDeviceId);
	request.setAttribute("url","/hdssmiraid_volumes.do?method=hdsVolumeInfoPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked details link for a particular Volume	 */ 	
public ActionForward hdsVolumeDetailsPage (
	ActionMapping	aMapping,
	ActionForm		aForm,
	HttpServletRequest request,
	HttpServletResponse response
)
	throws Exception {

	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	// volumename selects a single HDSStorageVolume row by VOLUME_NAME within this device.
	String volumename = request.getParameter("volumename");
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	Map map1 = ((DynaActionForm)aForm).getMap();
	getHDSVolumeDetails(map1, raidDeviceId, volumename);
	request.setAttribute("url","/hdssmiraid_volumedetails.do?method=hdsVolumeDetailsPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked LDEV link for a particular Raid	 */ 
public ActionForward hdsLDEVInfoPage (
	ActionMapping	aMapping, 
	ActionForm		aForm, 
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	List hdsLDEVList =  getHDSLDEVList(raidDeviceId);
	request.setAttribute("hdsLDEVList",hdsLDEVList);
	request.setAttribute("raidDeviceId",raidDeviceId);
	request.setAttribute("url","/hdssmiraid_ldevinfo.do?method=hdsLDEVInfoPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked details link for a particular LDEV	 */ 	
public ActionForward hdsLDEVDetailsPage (
	ActionMapping	aMapping,
	ActionForm		aForm,
	HttpServletRequest request,
	HttpServletResponse response
)
	throws Exception {

	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	// The ldevname parameter is stored in scsiid and passed as the LDEV name, so it is matched
	// against LDEV_NAME.
	String scsiid = request.getParameter("ldevname");
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	Map map = ((DynaActionForm)aForm).getMap();
	getHDSLDEVDetails(map, raidDeviceId, scsiid);
	request.setAttribute("url","/hdssmiraid_ldevdetails.do?method=hdsLDEVDetailsPage");
	return aMapping.findForward("success");
}

/**Controller invoked when clicked Storage Pool link for a particular Raid	 */ 
public ActionForward storagePoolPage (
	ActionMapping	aMapping, 
	ActionForm		aForm,
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String raidName = request.getParameter("name");
	String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	// Unlike the other list pages, this one does not publish raidDeviceId as a request attribute.
	List storagePoolList = getHDSStoragePools(raidDeviceId);
	request.setAttribute("storagePoolList",storagePoolList);
	request.setAttribute("url","/hdssmiraid_storagepool.do?method=storagePoolPage");
	return aMapping.findForward("success");
}


/**
 * Returns one Properties object per HDSStoragePool row of the device, in the order the DataSet
 * yields them. Both size columns are turned into SanCapacitySort values, and an empty result gives
 * an empty list.
 */
public List getHDSStoragePools(String raidDeviceId) throws Exception
{
	String table = "HDSStoragePool";
	// The order here fixes the positional indexes read below: POOL_ID is 1, POOL_NAME 2,
	// POOL_PRIMORDIAL 5 and POOL_STATUS 6.
	String[] storagePoolTable = { "POOL_ID", "POOL_NAME", "POOL_TOTSIZE", "POOL_FREESIZE", "POOL_PRIMORDIAL","POOL_STATUS"};
	ArrayList storagePoolList = new ArrayList();
	SelectQuery selectQuery = new SelectQueryImpl(new Table (table));
	for(int i = 0 ; i < storagePoolTable.length ; i++ ){
		selectQuery.addSelectColumn(new Column(table, storagePoolTable[i]));
	}
	Column column = new Column(table, "RAID_DEVICE_ID");
	Criteria criteria = new Criteria(column, raidDeviceId, 0);
	selectQuery.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance(); 
	DataSet ds  = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	// The SQL is printed after the query has run, so a failing query is not printed.
	ClientStore.printSql(selectQuery);
	try
	{
		while(ds.next()){
			Properties storagePoolProps = new Properties();
			// Values read by position are converted with toString; the two sizes are read by
			// column name instead.
			storagePoolProps.put("POOL_ID", ds.getValue(1).toString());
			storagePoolProps.put("POOL_NAME", ds.getValue(2).toString());
			String totalcapacity = null;
				// The pool sizes are cut at "G", for example "500.00 GB" gives "500.00".
				// Without a "G" they are cut at "T" instead.
				String tcap = ds.getValue("POOL_TOTSIZE").toString();
				// Example: "1.25 TB" has no "G", so the cut falls on "T" at index 5, leaving "1.25
				// " and then 1.25 after trim. The unit itself is not kept.
				int tgb = tcap.indexOf("G");
				if(tgb == -1) tgb = tcap.indexOf("T");
				if(tgb != -1)
				{
					totalcapacity = tcap.substring(0,tgb);
			}
			// The text before the unit is trimmed and parsed as a Double. Unlike the list helpers
			// below, inner spaces are not removed first.
			SanCapacitySort totalsancapacity = new SanCapacitySort(new Double(totalcapacity.trim()));
			storagePoolProps.put("POOL_TOTSIZE", totalsancapacity);
			String remainingcapacity = null;
			// Free size is parsed exactly like total size, first "G" then "T".
			String rcap = ds.getValue("POOL_FREESIZE").toString();
			int rgb = rcap.indexOf("G");
			if(rgb == -1) rgb = rcap.indexOf("T");
			if(rgb != -1)
			{
				remainingcapacity = rcap.substring(0,rgb);
			}
			SanCapacitySort remainingsancapacity = new SanCapacitySort(new Double(remainingcapacity.trim()));
			storagePoolProps.put("POOL_FREESIZE", remainingsancapacity);
			// The last two columns are read by position, so reordering storagePoolTable changes
			// which value lands under these keys.
			storagePoolProps.put("POOL_PRIMORDIAL", ds.getValue(5).toString());
			storagePoolProps.put("POOL_STATUS", ds.getValue(6).toString());
			storagePoolList.add(storagePoolProps);
		}
	}catch(Exception e){
		// Exceptions pass to the caller unchanged; the catch only exists alongside the finally
		// that closes the DataSet.
		throw e;
	}finally{
		// Closing in finally releases the DataSet both after the last row and when a row fails to
		// parse.
		if(ds != null){
			ds.close();
		}
	}
	return storagePoolList;

}


/**
 * Gathers every section of the device into the form and request, then renders them into a PDF. It
 * calls mainPage and fetchRaidControllerInfo directly instead of going through doCommonJob, so
 * management and client layout info are not fetched here.
 */
public ActionForward exportPdfPage (
	ActionMapping	aMapping, 
	ActionForm		aForm,	
	HttpServletRequest request, 
	HttpServletResponse response
)
	throws Exception
{
	String	name = request.getParameter("name");
	// The name is republished as a request attribute, which the page actions do not do.
	request.setAttribute("name", name);
	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	// mainPage runs before the general info fetch below fills the same form map.
	super.mainPage(aMapping,aForm,request,response,deviceId);
	Map map = ((org.apache.struts.action.DynaActionForm)aForm).getMap();
	super.fetchGeneralDeviceInfo(map,deviceId);
	fetchProductInfo(aForm,deviceId);
	fetchTechSupportInfo(aForm, deviceId);
	// Disk drives use the Long id and the same "30" argument as hdsDiskDriveInfoPage, so the PDF
	// lists the same drives as that page.
	Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
	List diskDrivesList =  SANClientDiskUtil.fetchDiskList(deviceIdInLong, "30");
	request.setAttribute("diskDrivesList",diskDrivesList);
	List hdsArrayGpList =  getHDSArrayGroupList(deviceId);
	request.setAttribute("hdsArrayGpList",hdsArrayGpList);
	List hdsComponentsList =  getHDSComponentsList(deviceId);
	request.setAttribute("hdsComponentsList",hdsComponentsList);

	List storagePoolList = getHDSStoragePools(deviceId);
	request.setAttribute("storagePoolList",storagePoolList);
	List hdsVolumesList =  getHDSVolumesList(deviceId);
	request.setAttribute("hdsVolumesList",hdsVolumesList);
	List hdsLDEVList =  getHDSLDEVList(deviceId);
	request.setAttribute("hdsLDEVList",hdsLDEVList);

	// Controller rows are fetched last, with the same query doCommonJob uses.
	List raidControllerList = fetchRaidControllerInfo(name,deviceId);
	request.setAttribute("raidControllerList",raidControllerList);
	// The converter receives the request and form only after every list and form field above has
	// been attached to them. The returned file name is passed on to the pdfview page.
	String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm,layout);
	request.setAttribute("pdfFile",pdfFileName);
	return aMapping.findForward("pdfview");
}

/**
 * Copies the columns of one LDEV into the given map, keyed by the column names the DataSet
 * reports, and returns that same map. All values are Strings. If no row matches, the map is
 * returned unchanged.
 */
public Map getHDSLDEVDetails(Map map, String raidDeviceId, String ldevName) throws Exception{

	String ldevTable = "HDSLDEVExtent";
	String[] ldevCols = { "LDEV_NAME", "LDEV_ID", "LDEV_ELTNAME", "LDEV_ERRLEVEL", "LDEV_TOTSIZE", "LDEV_CONSIZE", "LDEV_PRIMORDIAL", "LDEV_STATUS", "LDEV_HSTATE" };
	SelectQuery selectQuery = new SelectQueryImpl(new Table (ldevTable));
	for(int i = 0 ; i < ldevCols.length ; i++){
	selectQuery.addSelectColumn(new Column(ldevTable, ldevCols[i]));
	}
	Criteria criteria = new Criteria(new Column(ldevTable,"RAID_DEVICE_ID"), raidDeviceId, 0);
	// Both conditions must hold, so the same LDEV name under another device is never read.
	criteria = criteria.and(new Criteria(new Column(ldevTable, "LDEV_NAME"), ldevName, 0));
	selectQuery.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try{
	// Only the first matching row is used; any further rows are ignored.
	if(ds.next()){
		for(int i = 0 ; i < ldevCols.length ; i++){
			String label = ds.getColumnName(i+1);
			// A null column becomes the text "Not Available" rather than being left out of the
			// map.
			String value =  "Not Available";
			if(ds.getValue(i+1) != null)
				value = ds.getValue(i+1).toString();
		// Keys come from the DataSet's column names, so they overwrite any form entry with the
		// same name.
		map.put(label, value);
		}
	}
	}
	catch(Exception ex){
		throw ex;
	}
	finally{
		if(ds != null){
			ds.close();
		}
	}
	return map;
}


/**
 * Lists every LDEV of the device as Properties objects with LDEV_TOTSIZE parsed into a
 * SanCapacitySort. An empty result gives an empty list.
 */
public List getHDSLDEVList(String raidDeviceId) throws Exception{

	ArrayList ldevList = new ArrayList();
	String ldevTable = "HDSLDEVExtent";
	// Columns are read back by name, so their order here does not matter.
	String[] ldevCols = { "LDEV_NAME", "LDEV_TOTSIZE", "LDEV_STATUS", "LDEV_ELTNAME" };
	SelectQuery selectQuery = new SelectQueryImpl(new Table(ldevTable));
	for(int i = 0 ; i < ldevCols.length ; i++){
		selectQuery.addSelectColumn(new Column(ldevTable, ldevCols[i]));
	}
	RelationalAPI relApi = RelationalAPI.getInstance();
	selectQuery.setCriteria(new Criteria(new Column(ldevTable,"RAID_DEVICE_ID"), raidDeviceId, 0));
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try{
	while(ds.next()){
		Properties ldevProps = new Properties();
		ldevProps.put(ldevCols[0], ds.getValue(ldevCols[0]).toString());
		String capacity = null;
		String cap = ds.getValue(ldevCols[1]).toString();
		// Example: "75.5 GB" gives index 5 and the text "75.5 "; spaces are then removed, giving
		// 75.5.
		int gb = cap.indexOf("G");
		if(gb != -1)
		{
			capacity = cap.substring(0,gb);
		}
		// "T" is tried when no "G" was found, and also when "G" is the first character, which
		// leaves an empty capacity.
		if(capacity == null || capacity.equals("")){
			int tb = cap.indexOf("T");
			if(tb != -1)
			{
				capacity = cap.substring(0,tb);
			}
		}
		// Every space is removed, not only the outer ones, so "1 024.0 GB" still parses as 1024.0.
		capacity = capacity.replaceAll(" ","");
		SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
		ldevProps.put(ldevCols[1], sancapacity);
		ldevProps.put(ldevCols[2],ds.getValue(ldevCols[2]).toString());
		ldevProps.put(ldevCols[3], ds.getValue(ldevCols[3]).toString());
		ldevList.add(ldevProps);
	}
	}
	catch(Exception ex){
		throw ex;
	}
	finally{
		if(ds != null){
			ds.close();
		}
	}
	return ldevList;
}

/**
 * Same pattern as getHDSLDEVDetails, applied to one HDSStorageVolume row. The map gets all eleven
 * selected columns, including DEF_CTLR and CURR_CTLR.
 */
public Map getHDSVolumeDetails(Map map, String raidDeviceId, String volumeName) throws Exception{

	String volTable = "HDSStorageVolume";
	String[] volCols = { "VOLUME_NAME", "VOLUME_ID", "VOLUME_ELTNAME", "VOLUME_ERRLEVEL", "VOLUME_TOTSIZE", "VOLUME_CONSIZE", "VOLUME_PRIMORDIAL", "VOLUME_STATUS", "VOLUME_HSTATE", "DEF_CTLR", "CURR_CTLR" };
	SelectQuery selectQuery = new SelectQueryImpl(new Table (volTable));
	for(int i = 0 ; i < volCols.length ; i++){
	selectQuery.addSelectColumn(new Column(volTable, volCols[i]));
	}
	Criteria criteria = new Criteria(new Column(volTable,"RAID_DEVICE_ID"), raidDeviceId, 0);
	// Volume names are matched only within the given device.
	criteria=criteria.and(new Criteria(new Column(volTable, "VOLUME_NAME"), volumeName, 0));
	selectQuery.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try{
	// The loop bound is volCols.length, so positions 1 to 11 line up with the selected columns.
	if(ds.next()){
		for(int i = 0 ; i < volCols.length ; i++){
			String label = ds.getColumnName(i+1);
			String value =  "Not Available";
			if(ds.getValue(i+1) != null)
				value = ds.getValue(i+1).toString();
			map.put(label, value);
		}
	}
	}
	catch(Exception ex){
	throw ex;
	}
	finally{
	if(ds != null){
		ds.close();
		}
	}
	return map;
}

/**
 * Fills the map with one array group's columns. The volumeName parameter holds the array group
 * name and is compared with ARRAYGP_NAME.
 */
public Map fetchHDSArrayGroupDetails(Map map, String raidDeviceId, String volumeName) throws Exception{

	String volTable = "HDSArrayGroup";
	String[] volCols = { "ARRAYGP_NAME", "ARRAYGP_ID", "ARRAYGP_ELTNAME", "ARRAYGP_LEVEL", "ARRAYGP_TOTSIZE", "ARRAYGP_CONSIZE", "ARRAYGP_PRIMORDIAL", "ARRAYGP_STATUS", "ARRAYGP_HSTATE"};
	SelectQuery selectQuery = new SelectQueryImpl(new Table (volTable));
	for(int i = 0 ; i < volCols.length ; i++){
	selectQuery.addSelectColumn(new Column(volTable, volCols[i]));
	}
	Criteria criteria = new Criteria(new Column(volTable,"RAID_DEVICE_ID"), raidDeviceId, 0);
	// Device id and group name must both match.
	criteria=criteria.and(new Criteria(new Column(volTable, "ARRAYGP_NAME"), volumeName, 0));
	selectQuery.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try{
		if(ds.next()){
		for(int i = 0 ; i < volCols.length ; i++){
			String label = ds.getColumnName(i+1);
			String value =  "Not Available";
			if(ds.getValue(i+1) != null)
				value = ds.getValue(i+1).toString();
		map.put(label, value);
		}
	}
	}
	catch(Exception ex){
	throw ex;
	}
	finally{
	if(ds != null){
		ds.close();
		}
	}
	return map;
}

/**
 * Lists every volume of the device, parsing VOLUME_TOTSIZE the same way getHDSLDEVList parses LDEV
 * sizes.
 */
public List getHDSVolumesList(String raidDeviceId) throws Exception{

	ArrayList volsList = new ArrayList();
	String volTable = "HDSStorageVolume";
	String[] volCols = { "VOLUME_NAME", "VOLUME_TOTSIZE", "VOLUME_STATUS", "VOLUME_ERRLEVEL" };
	SelectQuery selectQuery = new SelectQueryImpl(new Table(volTable));
	for(int i = 0 ; i < volCols.length ; i++){
		selectQuery.addSelectColumn(new Column(volTable, volCols[i]));
	}
		RelationalAPI relApi = RelationalAPI.getInstance();
		selectQuery.setCriteria(new Criteria(new Column(volTable,"RAID_DEVICE_ID"), raidDeviceId, 0));
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
		while(ds.next()){
		Properties volumeProps = new Properties();
		volumeProps.put(volCols[0], ds.getValue(volCols[0]).toString());
		String capacity = null;
		String cap = ds.getValue(volCols[1]).toString();
		int gb = cap.indexOf("G");
		if(gb != -1)
		{
		capacity = cap.substring(0,gb);
		}
		// "T" is the fallback when no "G" is found or when the text before "G" is empty.
		if(capacity == null || capacity.equals("")){
		int tb = cap.indexOf("T");
		if(tb != -1)
		{
		capacity = cap.substring(0,tb);
		}
		}
		// Spaces are stripped before parsing, so a value like "2.0 TB" becomes "2.0" and then 2.0.
		capacity = capacity.replaceAll(" ","");
		SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
		volumeProps.put(volCols[1], sancapacity);
		volumeProps.put(volCols[2],ds.getValue(volCols[2]).toString());
		volumeProps.put(volCols[3], ds.getValue(volCols[3]).toString());
		volsList.add(volumeProps);
		}
		}
		catch(Exception ex){
		throw ex;
		}
		finally{
		if(ds != null){
		ds.close();
		}
		}
		return volsList;
	}


/**
 * Returns one Properties object per HDSComponentInfo row of the device. Unlike the other list
 * helpers, no column is parsed, so every value is a String.
 */
public List getHDSComponentsList(String raidDeviceId) throws Exception{

	String domainTable = "HDSComponentInfo";
	String[] domainCols = {"COM_ID", "COM_NAME", "COM_TYPE", "COM_ELTNAME", "COM_STATUS", "COM_HSTATE"};
	ArrayList domainList = new ArrayList();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(domainTable));
	for(int i = 0; i<domainCols.length; i++){
	selectQuery.addSelectColumn(new Column(domainTable, domainCols[i]));
	}
	selectQuery.setCriteria(new Criteria(new Column(domainTable,"RAID_DEVICE_ID"), raidDeviceId, 0));
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try{
	while(ds.next()){
		Properties domainProps = new Properties();
		// All six selected columns are copied by position, keyed by the DataSet's column names.
		for(int i = 0; i<domainCols.length; i++){
		String label = ds.getColumnName(i+1);
		String value =  "Not Available";
		if(ds.getValue(i+1) != null)
			value = ds.getValue(i+1).toString();
		domainProps.put(label, value);
		}
		domainList.add(domainProps);
	}
	}
	catch(Exception ex){
		throw ex;
	}
	finally{
		if(ds != null){
			ds.close();
		}
	}
	return domainList;
}

 
/**
 * Lists the device's array groups with name, element name, status and a parsed total size.
 */
public List getHDSArrayGroupList(String raidDeviceId) throws Exception
{
	ArrayList dspDrivesList = new ArrayList();
	String table = "HDSArrayGroup";
	SelectQuery selectQuery = new SelectQueryImpl(new Table (table));
	selectQuery.addSelectColumn(new Column(table, "ARRAYGP_NAME"));
	selectQuery.addSelectColumn(new Column(table, "ARRAYGP_ELTNAME"));
	selectQuery.addSelectColumn(new Column(table, "ARRAYGP_STATUS"));
	selectQuery.addSelectColumn(new Column(table, "ARRAYGP_TOTSIZE"));
	selectQuery.setCriteria(new Criteria(new Column(table, "RAID_DEVICE_ID"), raidDeviceId, 0));
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try
	{
		while(ds.next()){
			Properties diskdriveProps = new Properties();
			// Name, element name and status are stored as text; only ARRAYGP_TOTSIZE is parsed
			// below.
			diskdriveProps.put("ARRAYGP_NAME", ds.getValue("ARRAYGP_NAME").toString());
			diskdriveProps.put("ARRAYGP_ELTNAME", ds.getValue("ARRAYGP_ELTNAME").toString());
			diskdriveProps.put("ARRAYGP_STATUS",ds.getValue("ARRAYGP_STATUS").toString());
			String capacity = null;
			String cap = ds.getValue("ARRAYGP_TOTSIZE").toString();
			int gb = cap.indexOf("G");
			if(gb != -1)
			{
				capacity = cap.substring(0,gb);
			}
			// Example: "300.0 GB" keeps "300.0 ", which becomes 300.0 after space removal. "0.5
			// TB" falls through to the "T" branch and becomes 0.5.
			if(capacity == null || capacity.equals("")){
				int tb = cap.indexOf("T");
				if(tb != -1)
				{
					capacity = cap.substring(0,tb);
				}
			}
			capacity = capacity.replaceAll(" ","");
			SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
			diskdriveProps.put("ARRAYGP_TOTSIZE", sancapacity);
			dspDrivesList.add(diskdriveProps);
		}
	}catch(Exception ex){
		throw ex;
	}finally{
		if(ds != null){
			ds.close();
		}
	}
	return dspDrivesList;
} 

/**
 * Lists DiskDrive rows whose RAID_ID equals the given id, with DISK_CAPACITY parsed into a
 * SanCapacitySort.
 */
public List getHDSDrivesList(String raidDeviceId) throws Exception 
{
	ArrayList dspDrivesList = new ArrayList();
	String table = "DiskDrive";
	SelectQuery selectQuery = new SelectQueryImpl(new Table (table));
	selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));
	selectQuery.addSelectColumn(new Column(table, "DISK_MODEL"));
	selectQuery.addSelectColumn(new Column(table, "DISK_STATE"));
	selectQuery.addSelectColumn(new Column(table, "DISK_CAPACITY"));
	// This filter uses RAID_ID, where the HDS tables use RAID_DEVICE_ID.
	selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), raidDeviceId, 0));
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try
	{
		while(ds.next()){
			Properties diskdriveProps = new Properties();
			diskdriveProps.put("DISK_IDENTIFIER", ds.getValue("DISK_IDENTIFIER").toString());
			diskdriveProps.put("DISK_MODEL", ds.getValue("DISK_MODEL").toString());
			diskdriveProps.put("DISK_STATE",ds.getValue("DISK_STATE").toString());
			String capacity = null;
			// Capacity is parsed with the same G-then-T rule and space removal as the other list
			// helpers.
			String cap = ds.getValue("DISK_CAPACITY").toString();
			int gb = cap.indexOf("G");
			if(gb != -1)
			{
				capacity = cap.substring(0,gb);
			}
			if(capacity == null || capacity.equals("")){
				int tb = cap.indexOf("T");
				if(tb != -1)
				{
					capacity = cap.substring(0,tb);
				}
			}
			capacity = capacity.replaceAll(" ","");
			SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
			diskdriveProps.put("DISK_CAPACITY", sancapacity);
			dspDrivesList.add(diskdriveProps);
		}
	}catch(Exception ex){
		throw ex;
	}finally{
		if(ds != null){
			ds.close();
		}
	}
	return dspDrivesList;
}
	

/**
* Method fetchHDSDrivesDetails.
* It is invoked when clicked DISK IDENTIFIER link in Disk Drives List of a particular RAID System
* The details are fetched from the database by joining DiskDrive with HDSRaidDrive.
* Only the first 12 selected columns are put into the map.
*/	
public Map fetchHDSDrivesDetails (
	Map map, String raidDeviceId, String diskId
) throws Exception 
{
  String tableName = "DiskDrive";
  String dspDriveTable = "HDSRaidDrive";
	String[] driveInfo = {"DISK_IDENTIFIER", "DISK_MODEL", "DISK_STATE", "DISK_CAPACITY"};
	String[] dspSpecific = {"DRIVE_NAME", "DRIVE_ID", "CONSUMABLE_SIZE", "HEALTH_STATE", "FIRMWARE", "DESCRIPTION", "MANUFACTURER", "EQPT_TYPE" };
        // Four DiskDrive columns are selected first and eight HDSRaidDrive columns after them, so
        // positions 1 to 4 are drive fields and 5 to 12 are HDS drive fields.
        SelectQuery selQry = new SelectQueryImpl(new Table(tableName));
				for(int i = 0; i<driveInfo.length; i++){
        	selQry.addSelectColumn(new Column(tableName, driveInfo[i]));
				}
				for(int j = 0; j<dspSpecific.length; j++){
					selQry.addSelectColumn(new Column(dspDriveTable, dspSpecific[j]));
				}
        // Columns are paired by position: RAID_ID with RAID_DEVICE_ID, and DISK_IDENTIFIER with
        // DRIVE_NAME.
        Join join =
                new Join(
                    new Table(tableName),
                    new Table(dspDriveTable),
                    new String []{"RAID_ID", "DISK_IDENTIFIER"},
                    new String []{"RAID_DEVICE_ID", "DRIVE_NAME"},
                    2
                );
        selQry.addJoin(join);
                Column column = new Column(tableName, "RAID_ID");
                Criteria criteria = new Criteria(column, raidDeviceId , 0);
                Column column1 = new Column(tableName, "DISK_IDENTIFIER");
                Criteria criteria1 = new Criteria(column1, diskId, 0);
                // The filter is on DiskDrive's columns; the join carries the same values over to
                // HDSRaidDrive.
                criteria = criteria.and(criteria1);
        selQry.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selQry, ClientStore.getDatabaseConnection());
  ClientStore.printSql(selQry);
  try{
  			if(ds.next()){
				 // 4 + 8 = 12, so every selected column is copied. Adding a column to either array
				 // needs this bound raised to match.
				 for(int i = 0 ; i < 12 ; i++){
				 String label = ds.getColumnName(i+1);
					String value =  "Not Available";
					if(ds.getValue(i+1) != null)
						value = ds.getValue(i+1).toString();
	 			map.put(label, value);
				}
		 }	
}
  catch(Exception ex){
		throw ex;
	}	
	finally{
		if(ds != null){
			ds.close();
		}	
	}
return map;
}//end of fetchHDSDrivesDetails	


/** 
 * Method doCommonJob.
 * This method is called to perform common action 
 * This method includes other methods to populate the data
 */
	
public void doCommonJob (
	ActionMapping		aMapping, 
	ActionForm		aForm, 
	HttpServletRequest 	request, 
	HttpServletResponse	response,
	String			raidName,
	String			raidDeviceId
)
	throws Exception
{
	// Runs first in every page action, so management, main-page and controller data are present
	// before the section's own data is added.
	fetchManagementInfo(aForm, request, raidName);
	super.mainPage(aMapping,aForm,request,response,raidDeviceId);
	super.populateClientLayoutInfo(request);
	// Controller rows go into the raidControllerList request attribute on every page.
	ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
	request.setAttribute("raidControllerList",raidControllerList);
}

/**
 * Returns one Properties object per RaidController row of the device, adding the managed object's
 * status and display name. The name parameter is not used by the query.
 */
public ArrayList fetchRaidControllerInfo(String name, String deviceId)
	throws Exception
{
	// Columns come from three tables in this order: NAME, CONTROLLER_NAME, NO_OF_PORTS,
	// CONTROLLER_STATE, STATUS, DISPLAYNAME.
	SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
	selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
	selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
	selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
	selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
	selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
	// Links each controller to its SanManagedObject through DEVICE_ID.
	Join join = new Join(new Table("RaidController"), 
												new Table("SanManagedObject"), 
													new String[]{"DEVICE_ID"},
														new String[]{"DEVICE_ID"}, 2);
	selectQuery.addJoin(join);
	// A second join reaches ManagedObject through the shared NAME, which supplies STATUS and
	// DISPLAYNAME.
	join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"), 
			  new String[]{"NAME"}, 
				  new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
	// Controllers are chosen by RAID_ID equal to the device id.
	Criteria criteria = new Criteria (new Column("RaidController",
		"RAID_ID"),deviceId,0);
	selectQuery.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance();		
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection()); 
	ArrayList raidControllerList = new ArrayList();
	try {
		while(ds.next()){
			Properties raidControllerProp = new Properties();
			// Only columns 1 to 5 are copied here; DISPLAYNAME, column 6, is read by name below
			// instead.
			for(int i=0;i<5;i++){
				// Non-null values keep their original type, for example STATUS stays an Integer,
				// and only nulls become "Not Available".
				String columnName = ds.getColumnName(i + 1).toString();
				Object value = ds.getValue(i+1);
				if(value != null)
					raidControllerProp.put(columnName,value); 
				else
					raidControllerProp.put(columnName,"Not Available");
			}
			// Column 5 is ManagedObject.STATUS. The value is stored again under "status" so that
			// it reads back below as an Integer.
			raidControllerProp.put("status",(Integer)ds.getValue(5));
			// The display name is not stored in the Properties object itself; it only feeds
			// nameStatus.
			String controllerName = (String)ds.getValue("DISPLAYNAME");
			Integer status = (Integer)raidControllerProp.get("status");
			String nameStatus = "";
			// nameStatus stays an empty string unless a status was read.
			if(status != null)
			{
				nameStatus = new SanNameStatus(controllerName, status).toString();
			}
			// The combined name and status text from SanNameStatus is stored under nameStatus for
			// the page.
			raidControllerProp.put("nameStatus",nameStatus);
			raidControllerList.add(raidControllerProp);
		}
	}catch(Exception e) {
		throw e;
	}finally {
		if(ds != null){
			ds.close();
		}
	}
return raidControllerList;
}

}
