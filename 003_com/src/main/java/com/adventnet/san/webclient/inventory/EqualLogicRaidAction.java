/*
 * Serves the web pages for one EqualLogic RAID device as a Struts dispatch action. Each public
 * ActionForward handler takes the device name, or a raidDeviceId on detail pages, from the
 * request, fills the DynaActionForm map or request attributes, and forwards to "success", or to
 * "pdfview" for the PDF export. Shared page data comes from the RaidAction superclass (general
 * info, mainPage, controller list, client layout), while the getEqualLogic* methods each run a
 * SelectQuery keyed by RAID_ID and turn the rows into Properties lists or form-map entries. Every
 * query opens a DataSet on ClientStore's connection and closes it in a finally block, and
 * editDeviceInfo is the only handler that writes to the database.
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
 * Most handlers follow the same order: resolve the device id, load page data, call mainPage with
 * that id, set request attributes and pick a forward. The query helpers are public and return
 * their results, so exportPdfPage can reuse the same lists that the individual pages show.
 */
public class EqualLogicRaidAction extends RaidAction
{
	/**
	 * Layout XML that exportPdfPage hands to SANPDFUtil.convertXML2PDF. Because it is public,
	 * static and not final, any caller can reassign it, and the new path then applies to every
	 * later export from any instance.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/equallogic/EqualLogicRaidDetailsLayout.xml"; 
	
	/**
	 * Builds the general device page. fetchGeneralDeviceInfo fills the form's backing map before
	 * the management info and mainPage run, and the RAID controller list is looked up by both the
	 * name and the resolved id.
	 */
	public ActionForward deviceInfoPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name); 
		// getMap exposes the DynaActionForm's own property map, so entries put into it by the
		// fetch calls become the form's values for the view.
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchManagementInfo(aForm,request,name);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		// Path of this handler itself. editDeviceInfo sets the same value, so after a save the
		// request carries the plain device page's url.
		request.setAttribute("url", "/equallogicraid.do?method=deviceInfoPage");		
		return aMapping.findForward("success");
	}

	/**
	 * Same shape as deviceInfoPage, but it loads product info in place of the general device info
	 * and marks the request with the product_info flag.
	 */
	public ActionForward productInfoPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name); 
		fetchProductInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		// No other handler in this class sets this flag, so it is the one attribute that marks a
		// request as the product page.
		request.setAttribute("product_info", "true");
		request.setAttribute("url", "/equallogicraid_productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * Same shape as productInfoPage, loading tech support info and marking the request with
	 * techsupport_info instead.
	 */
	public ActionForward techSupportInfoPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name); 
		fetchTechSupportInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		request.setAttribute("techsupport_info", "true");
		request.setAttribute("url", "/equallogicraid_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}
	
	
	
	/**
	 * Saves the DEVICE_LOCATION value posted in the form to the SanManagedObject row whose
	 * DEVICE_ID matches, then rebuilds the device page. The update runs before
	 * fetchGeneralDeviceInfo, so the general info read back into the map is read after the write
	 * has been made.
	 */
	public ActionForward editDeviceInfo (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name); 
		Map map = ((DynaActionForm)aForm).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// The location is taken from the submitted form map before fetchGeneralDeviceInfo fills
		// that same map again further down.
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		// Restricts the update to the single id resolved from the name; operator code 0 is the
		// same code every key match in this class uses.
		Criteria criteria=new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		// The SQL is printed before it executes, so it is logged even when DataAccess.update then
		// throws.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		super.fetchGeneralDeviceInfo(map,deviceId);
		// Tech support info is reloaded here while product info is not, so the page after a save
		// carries general and tech support fields.
		fetchTechSupportInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		request.setAttribute("url", "/equallogicraid.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Gathers what the individual pages show (general, product and tech support info, controllers,
	 * disks, fans, pools, volumes, power supplies and LUNs) into the form and request, then
	 * renders a PDF and forwards to "pdfview" with its file name. Every fetch must finish before
	 * convertXML2PDF, which is handed the filled request and form. Unlike the other page handlers,
	 * it does not call fetchManagementInfo.
	 */
	public ActionForward exportPdfPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name); 
		// Here mainPage runs before the form map is filled; the device, product and tech support
		// handlers fill their data first and call mainPage afterwards.
		super.mainPage(aMapping, aForm, request, response,deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchProductInfo(aForm,deviceId);
		fetchTechSupportInfo(aForm,deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		// Disk lookups use a Long id that SANDBUtil finds by managed-object name, not the String
		// id from InventoryUtil. "35" is the same model id that diskDrivesPage passes and
		// publishes.
		Long rdeviceId = SANDBUtil.getDeviceIdFromMOName(name);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(rdeviceId,"35");
		request.setAttribute("diskDrivesList",diskDrivesList);
		
		
		List fanList = getEqualLogicFanInfo(deviceId);
		request.setAttribute("fanList",fanList);
		
		// The pool and volume attribute names used here, storagePoolsList and storageVolumesList,
		// differ from the summary pages' stPoolList and stVolumeList, so anything rendering the
		// export must read the names set in this method.
		List storagePoolsList = getEqualLogicStoragePoolSummary(deviceId);
		request.setAttribute("storagePoolsList",storagePoolsList);
		
		List storageVolumesList = getEqualLogicStorageVolumeSummary(deviceId);
		request.setAttribute("storageVolumesList",storageVolumesList);
		
		List psList = getEqualLogicPowerSupply(deviceId);
		request.setAttribute("psList",psList);
		
		List lunList = getEqualLogicLunInfo(deviceId);
		request.setAttribute("lunList",lunList);
		
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
	
	/**
	 * Lists every fan row for the device and exposes raidDeviceId. fanDetailsPage reads
	 * raidDeviceId straight from the request instead of resolving a name, so the id published here
	 * is the form it expects.
	 */
	public ActionForward fanPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName); 
		fetchManagementInfo(aForm,request,raidName);
		// populateClientLayoutInfo is called by the component pages (fans, LUNs, disks, power
		// supplies, pools, volumes), but not by the device, product, tech support, edit or export
		// handlers.
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		List fanList = getEqualLogicFanInfo(raidDeviceId);
		request.setAttribute("fanList",fanList);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("fan_info", "true");
		// hideAlarms is set on the fan, fan detail, LUN, disk list and power supply pages, but not
		// on the disk detail, pool or volume pages.
		request.setAttribute("hideAlarms","true");
		request.setAttribute("url", "/equallogicraid_fan.do?method=fanPage");		
		return aMapping.findForward("success");
	}	
	
	/**
	 * Shows one fan, chosen by fanName. The device id is the raidDeviceId parameter as sent, so it
	 * must equal the RAID_ID stored in EqualLogicFan. The name is still read, for
	 * fetchManagementInfo and to echo back as raidName.
	 */
	public ActionForward fanDetailsPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId"); 
		String fanName = request.getParameter("fanName");		
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);		
		Map map = ((DynaActionForm)aForm).getMap();
		// Fills the form map in place. The method returns that same map, so the return value is
		// not needed here.
		getEqualLogicFanDetails(map, raidDeviceId, fanName);
		request.setAttribute("raidName",raidName);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("fan_details", "true");
		request.setAttribute("fanName",fanName);
		request.setAttribute("hideAlarms","true");
		request.setAttribute("url", "/equallogicraid_fandetails.do?method=fanDetailsPage");		
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists the device's LUNs from EqualLogicLun and flags the request with lun_info. It follows
	 * the same order as fanPage.
	 */
	public ActionForward lunSummaryPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName); 
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		List lunList = getEqualLogicLunInfo(raidDeviceId);
		request.setAttribute("lunList",lunList);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("lun_info", "true");
		request.setAttribute("hideAlarms","true");
		request.setAttribute("url", "/equallogicraid_lunsummary.do?method=lunSummaryPage");		
		return aMapping.findForward("success");		
	}
	
	/**
	 * Returns one Properties for each EqualLogicLun row with this RAID_ID, holding LUN_ID,
	 * LUN_NAME and LUN_CAPACITY as strings. An id with no rows gives an empty list, not null.
	 */
	public List getEqualLogicLunInfo (String raidDeviceId) throws Exception
	{
		String table = "EqualLogicLun";
		ArrayList lunList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"LUN_ID"));
		selectQuery.addSelectColumn(new Column(table,"LUN_NAME"));
		selectQuery.addSelectColumn(new Column(table,"LUN_CAPACITY"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		// printSql runs after executeQuery here, so a query that fails while executing is never
		// printed by this call.
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties lunProps = new Properties();
				// Values are read by position, and positions 1 to 3 follow the order of
				// addSelectColumn above, so reordering the select columns would swap the stored
				// values. Since toString is called on each one, every selected column must be
				// non-null; a null value ends the loop with a NullPointerException and the partial
				// list is lost.
				lunProps.put("LUN_ID",ds.getValue(1).toString());
				lunProps.put("LUN_NAME",ds.getValue(2).toString());
				lunProps.put("LUN_CAPACITY",ds.getValue(3).toString());
				lunList.add(lunProps);
			}
		}
		catch(Exception e)
		{
			// The exception propagates unchanged, and the finally block below closes the DataSet
			// whether the loop finished or not.
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return lunList;
	}		

	/**
	 * The disk list comes from SANClientDiskUtil with the Long managed-object id and model id
	 * "35", not from getEqualLogicRaidDiskDrives in this class. The same "35" is published as
	 * modelId next to the list.
	 */
	public ActionForward diskDrivesPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName); 
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		Long rdeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(rdeviceId,"35");
		request.setAttribute("diskDrivesList",diskDrivesList);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("diskdrive_info", "true");
		request.setAttribute("hideAlarms","true");
		request.setAttribute("url", "/equallogicraid_diskdrives.do?method=diskDrivesPage");
		request.setAttribute("modelId","35");	
		return aMapping.findForward("success");	
	}
	
	/**
	 * diskId is published first, then used with raidDeviceId to fill the form from the DiskDrive
	 * and EqualLogicDiskDrive join. This page sets no section flag, no raidDeviceId attribute and
	 * no hideAlarms.
	 */
	public ActionForward diskDriveDetailsPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId");
		String diskId = request.getParameter("diskId");		
		request.setAttribute("diskId",diskId);
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		getEqualLogicDiskDriveDetails(map, raidDeviceId, diskId);
		request.setAttribute("url","/equallogicraid_diskdrivedetails.do?method=diskDriveDetailsPage");
		return aMapping.findForward("success");	
	}
	
	/**
	 * Lists the device's power supplies and flags the request with ps_info, in the same order as
	 * the other component list pages.
	 */
	public ActionForward psPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception	
	{		
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName); 
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		List psList = getEqualLogicPowerSupply(raidDeviceId);
		request.setAttribute("psList",psList);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("ps_info", "true");
		request.setAttribute("hideAlarms","true");
		request.setAttribute("url", "/equallogicraid_psinfo.do?method=psPage");		
		return aMapping.findForward("success");		
	}	
	
	/**
	 * Pool summary page. It publishes the list under stPoolList and, unlike the fan, LUN and power
	 * supply lists, leaves hideAlarms unset.
	 */
	public ActionForward storagePoolSummaryPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName); 
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		List stPoolList = getEqualLogicStoragePoolSummary(raidDeviceId);
		request.setAttribute("stPoolList",stPoolList);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("stpool_sum_info", "true");
		request.setAttribute("url", "/equllogicraid_storagepoolsummary.do?method=storagePoolSummaryPage");		
		return aMapping.findForward("success");
	}	

	/**
	 * Detail page for one pool, chosen by poolName within the raidDeviceId taken from the request.
	 * This method and storageVolumeDetailPage read no device name, so they skip
	 * fetchManagementInfo.
	 */
	public ActionForward storagePoolDetailPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidDeviceId = request.getParameter("raidDeviceId"); 
		String poolName = request.getParameter("poolName");
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		getEqualLogicStoragePoolInfo(map,raidDeviceId,poolName);
		request.setAttribute("raidDeviceId",raidDeviceId);		
		request.setAttribute("stpool_info", "true");
		request.setAttribute("poolName",poolName);
		request.setAttribute("url", "/equllogicraid_storagepooldetail.do?method=storagePoolDetailPage");		
		return aMapping.findForward("success");
	}
	
	/**
	 * Detail page for one volume, chosen by volumeName. It mirrors storagePoolDetailPage and flags
	 * the request with stvolume_info.
	 */
	public ActionForward storageVolumeDetailPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidDeviceId = request.getParameter("raidDeviceId"); 
		String volumeName = request.getParameter("volumeName");
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		getEqualLogicStorageVolumeInfo(map,raidDeviceId,volumeName);
		request.setAttribute("raidDeviceId",raidDeviceId);		
		request.setAttribute("stvolume_info", "true");
		request.setAttribute("volumeName",volumeName);
		request.setAttribute("url", "/equllogicraid_storagevolumedetail.do?method=storageVolumeDetailPage");		
		return aMapping.findForward("success");
	}
	
	/**
	 * Volume summary page. Each row's POOL_INDEX entry already holds the resolved pool name when
	 * the list is published.
	 */
	public ActionForward storageVolumeSummaryPage (ActionMapping aMapping, ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName); 
		fetchManagementInfo(aForm,request,raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response,raidDeviceId);
		List stVolumeList = getEqualLogicStorageVolumeSummary(raidDeviceId);
		request.setAttribute("stVolumeList",stVolumeList);
		request.setAttribute("raidDeviceId",raidDeviceId);
		request.setAttribute("stvolume_sum_info", "true");
		request.setAttribute("url", "/equllogicraid_storagevolumesummary.do?method=storageVolumeSummaryPage");		
		return aMapping.findForward("success");
	}	
		
	/**
	 * Returns one Properties per fan of the device, holding its index, name, speed, state and the
	 * four thresholds. Unlike the other list helpers, values are read by column name, so the
	 * select order does not matter, and the query is not passed to ClientStore.printSql.
	 */
	public List getEqualLogicFanInfo (String raidDeviceId) throws Exception
	{
		String table = "EqualLogicFan";
		ArrayList fanList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"RAID_ID"));
		selectQuery.addSelectColumn(new Column(table,"FAN_INDEX"));
		selectQuery.addSelectColumn(new Column(table,"FAN_NAME"));
		selectQuery.addSelectColumn(new Column(table,"FAN_SPEED"));
		selectQuery.addSelectColumn(new Column(table,"FAN_STATE"));
		selectQuery.addSelectColumn(new Column(table,"HIGH_CRITICAL_THRESHOLD"));		
		selectQuery.addSelectColumn(new Column(table,"HIGH_WARNING_THRESHOLD"));
		selectQuery.addSelectColumn(new Column(table,"LOW_CRITICAL_THRESHOLD"));		
		selectQuery.addSelectColumn(new Column(table,"LOW_WARNING_THRESHOLD"));
		Criteria criteria = new Criteria(new Column("EqualLogicFan","RAID_ID"),raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{
			while(ds.next())
			{
				Properties fanProps = new Properties();
				fanProps.put("RAID_ID",ds.getValue("RAID_ID").toString());
				fanProps.put("FAN_INDEX",ds.getValue("FAN_INDEX").toString());
				fanProps.put("FAN_NAME",ds.getValue("FAN_NAME").toString());
				fanProps.put("FAN_SPEED",ds.getValue("FAN_SPEED").toString());
				fanProps.put("FAN_STATE",ds.getValue("FAN_STATE").toString());
				fanProps.put("HIGH_CRITICAL_THRESHOLD",ds.getValue("HIGH_CRITICAL_THRESHOLD").toString());				
				fanProps.put("HIGH_WARNING_THRESHOLD",ds.getValue("HIGH_WARNING_THRESHOLD").toString());
				fanProps.put("LOW_CRITICAL_THRESHOLD",ds.getValue("LOW_CRITICAL_THRESHOLD").toString());				
				fanProps.put("LOW_WARNING_THRESHOLD",ds.getValue("LOW_WARNING_THRESHOLD").toString());
				fanList.add(fanProps);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return fanList;
	}
	
	/**
	 * Copies the columns of the fan matching both RAID_ID and FAN_NAME into the given map. The
	 * loop walks every match, so if two fans share a name on one device the last row's values stay
	 * in the map. With no match the map keeps whatever it already held.
	 */
	public Map getEqualLogicFanDetails (Map map,String raidDeviceId,String fanName) throws Exception
	{
		String table = "EqualLogicFan";
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"RAID_ID"));
		selectQuery.addSelectColumn(new Column(table,"FAN_INDEX"));
		selectQuery.addSelectColumn(new Column(table,"FAN_NAME"));
		selectQuery.addSelectColumn(new Column(table,"FAN_SPEED"));
		selectQuery.addSelectColumn(new Column(table,"FAN_STATE"));
		selectQuery.addSelectColumn(new Column(table,"HIGH_CRITICAL_THRESHOLD"));		
		selectQuery.addSelectColumn(new Column(table,"HIGH_WARNING_THRESHOLD"));
		selectQuery.addSelectColumn(new Column(table,"LOW_CRITICAL_THRESHOLD"));		
		selectQuery.addSelectColumn(new Column(table,"LOW_WARNING_THRESHOLD"));
		Criteria criteria = new Criteria(new Column(table,"RAID_ID"),raidDeviceId,0);
		// Both conditions must hold; and() returns the combined Criteria, which is why it is
		// assigned back.
		criteria = criteria.and( new Criteria(new Column(table,"FAN_NAME"),fanName,0));
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{					
				map.put("RAID_ID",ds.getValue("RAID_ID").toString());
				map.put("FAN_INDEX",ds.getValue("FAN_INDEX").toString());
				map.put("FAN_NAME",ds.getValue("FAN_NAME").toString());
				map.put("FAN_SPEED",ds.getValue("FAN_SPEED").toString());
				map.put("FAN_STATE",ds.getValue("FAN_STATE").toString());
				map.put("HIGH_CRITICAL_THRESHOLD",ds.getValue("HIGH_CRITICAL_THRESHOLD").toString());				
				map.put("HIGH_WARNING_THRESHOLD",ds.getValue("HIGH_WARNING_THRESHOLD").toString());
				map.put("LOW_CRITICAL_THRESHOLD",ds.getValue("LOW_CRITICAL_THRESHOLD").toString());				
				map.put("LOW_WARNING_THRESHOLD",ds.getValue("LOW_WARNING_THRESHOLD").toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return map;
	}	
	
	/**
	 * Reads the DiskDrive rows for this RAID_ID into Properties with identifier, model, state and
	 * capacity. Positions 1 to 4 match the select order above.
	 */
	public List getEqualLogicRaidDiskDrives (String raidDeviceId) throws Exception
	{
		String table = "DiskDrive";
		ArrayList diskDrivesList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column(table,"DISK_MODEL"));
		selectQuery.addSelectColumn(new Column(table,"DISK_STATE"));
		selectQuery.addSelectColumn(new Column(table,"DISK_CAPACITY"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties diskdriveProps = new Properties();
				diskdriveProps.put("DISK_IDENTIFIER",ds.getValue(1).toString());
				diskdriveProps.put("DISK_MODEL",ds.getValue(2).toString());
				diskdriveProps.put("DISK_STATE",ds.getValue(3).toString());
				diskdriveProps.put("DISK_CAPACITY",ds.getValue(4).toString());
				diskDrivesList.add(diskdriveProps);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return diskDrivesList;
	}		

	/**
	 * Fills the map with one disk's generic columns from DiskDrive and its EqualLogic-specific
	 * columns from EqualLogicDiskDrive, drawn from one joined row.
	 */
	public Map getEqualLogicDiskDriveDetails(Map map,String raidDeviceId, String diskId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_MODEL"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_STATE"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_CAPACITY"));
		selectQuery.addSelectColumn(new Column("EqualLogicDiskDrive","REVISION_NUMBER"));
		selectQuery.addSelectColumn(new Column("EqualLogicDiskDrive","SERIAL_NUMBER"));
		selectQuery.addSelectColumn(new Column("EqualLogicDiskDrive","ADMIN_STATUS"));
		selectQuery.addSelectColumn(new Column("EqualLogicDiskDrive","SLOT_NUM"));
		selectQuery.addSelectColumn(new Column("EqualLogicDiskDrive","DISK_TYPE"));
		// The two String arrays pair columns by position, RAID_ID with RAID_ID and DISK_IDENTIFIER
		// with DISK_IDENTIFIER, so a row joins only on the same device and disk.
		Join join = new Join(new Table("DiskDrive"),new Table("EqualLogicDiskDrive"),new String[]{"RAID_ID","DISK_IDENTIFIER"},new String[]{"RAID_ID","DISK_IDENTIFIER"},2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),raidDeviceId,0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"),diskId,0));		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			// Only the first matching row is used. When the query yields no row, the map is
			// returned unchanged.
			if(ds.next())
			{
				// The identifier is stored with a "Disk " prefix, so identifier 4 becomes "Disk
				// 4". This map value then no longer equals the raw DISK_IDENTIFIER used in the
				// criteria.
				map.put("DISK_IDENTIFIER","Disk "+ds.getValue("DISK_IDENTIFIER").toString());
				map.put("DISK_MODEL",ds.getValue("DISK_MODEL").toString());				
				map.put("DISK_STATE",ds.getValue("DISK_STATE").toString());
				map.put("DISK_CAPACITY",ds.getValue("DISK_CAPACITY").toString());
				map.put("REVISION_NUMBER",ds.getValue("REVISION_NUMBER").toString());
				map.put("SERIAL_NUMBER",ds.getValue("SERIAL_NUMBER").toString());				
				map.put("ADMIN_STATUS",ds.getValue("ADMIN_STATUS").toString());
				map.put("SLOT_NUM",ds.getValue("SLOT_NUM").toString());
				map.put("DISK_TYPE",ds.getValue("DISK_TYPE").toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return map;
	}
	
	/**
	 * Looks up one pool by RAID_ID and POOL_NAME and copies eleven columns into the form map. Only
	 * the first row is used, and with no match the map stays as it was.
	 */
	public Map getEqualLogicStoragePoolInfo (Map map,String raidDeviceId,String poolName) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicStoragePool"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","POOL_NAME"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","POOL_INDEX"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","STATUS"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","LEAD_MEMBER_ID"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","TOTAL_SPACE"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","USED_SPACE"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","FREE_SPACE"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","MEMBER_COUNT"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","SNAPSHOT_COUNT"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","VOLUME_COUNT"));
		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool","CONNECTION_COUNT"));
		Criteria criteria = new Criteria(new Column("EqualLogicStoragePool","RAID_ID"),raidDeviceId,0);
		criteria = criteria.and(new Criteria(new Column("EqualLogicStoragePool","POOL_NAME"),poolName,0));		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			if(ds.next())
			{
				// STATUS, TOTAL_SPACE and POOL_INDEX share key names with
				// getEqualLogicStorageVolumeInfo, so filling one map with both would let the later
				// call overwrite those entries.
				map.put("POOL_NAME",ds.getValue("POOL_NAME").toString());
				map.put("POOL_INDEX",ds.getValue("POOL_INDEX").toString());	
				map.put("STATUS",ds.getValue("STATUS").toString());
				map.put("LEAD_MEMBER_ID",ds.getValue("LEAD_MEMBER_ID").toString());
				map.put("TOTAL_SPACE",ds.getValue("TOTAL_SPACE").toString());
				map.put("USED_SPACE",ds.getValue("USED_SPACE").toString());	
				map.put("FREE_SPACE",ds.getValue("FREE_SPACE").toString());
				map.put("MEMBER_COUNT",ds.getValue("MEMBER_COUNT").toString());
				map.put("SNAPSHOT_COUNT",ds.getValue("SNAPSHOT_COUNT").toString());
				map.put("VOLUME_COUNT",ds.getValue("VOLUME_COUNT").toString());	
				map.put("CONNECTION_COUNT",ds.getValue("CONNECTION_COUNT").toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return map;
	}
	
	/**
	 * Looks up one volume by RAID_ID and VOLUME_NAME and copies eight columns into the map, using
	 * only the first matching row.
	 */
	public Map getEqualLogicStorageVolumeInfo (Map map,String raidDeviceId,String volumeName) throws Exception
	{	
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicStorageVolume"));
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","VOLUME_NAME"));
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","VOLUME_INDEX"));
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","STATUS"));
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","ACCESS_TYPE"));		
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","TOTAL_SPACE"));		
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","NODE_INDEX"));		
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","POOL_INDEX"));	
		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume","CONNECTIONS"));
		Criteria criteria = new Criteria(new Column("EqualLogicStorageVolume","RAID_ID"),raidDeviceId,0);
		criteria = criteria.and(new Criteria(new Column("EqualLogicStorageVolume","VOLUME_NAME"),volumeName,0));		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			if(ds.next())
			{
				map.put("VOLUME_NAME",ds.getValue("VOLUME_NAME").toString());
				map.put("VOLUME_INDEX",ds.getValue("VOLUME_INDEX").toString());	
				map.put("STATUS",ds.getValue("STATUS").toString());
				map.put("ACCESS_TYPE",ds.getValue("ACCESS_TYPE").toString());				
				map.put("TOTAL_SPACE",ds.getValue("TOTAL_SPACE").toString());
				map.put("NODE_INDEX",ds.getValue("NODE_INDEX").toString());	
				// POOL_INDEX in the map ends up holding the pool's name, found by a second query
				// on the same device while this DataSet is still open. If no pool row matches, the
				// raw index is kept, so index "3" with no pool 3 stays "3".
				String poolIndex= ds.getValue("POOL_INDEX").toString();				
				map.put("POOL_INDEX",getStoragePoolName(raidDeviceId, poolIndex));
				map.put("CONNECTIONS",ds.getValue("CONNECTIONS").toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return map;		
	}
	
	/**
	 * Returns one Properties per power supply of the device with index, name, state and fan
	 * status. Positions 1 to 4 match the select order.
	 */
	public List getEqualLogicPowerSupply (String raidDeviceId) throws Exception
	{
		String table = "EqualLogicPowerSupply";
		ArrayList psList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"PS_INDEX"));
		selectQuery.addSelectColumn(new Column(table,"PS_NAME"));
		selectQuery.addSelectColumn(new Column(table,"PS_STATE"));
		selectQuery.addSelectColumn(new Column(table,"PS_FAN_STATUS"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties psProps = new Properties();
				psProps.put("PS_INDEX",ds.getValue(1).toString());
				psProps.put("PS_NAME",ds.getValue(2).toString());
				psProps.put("PS_STATE",ds.getValue(3).toString());
				psProps.put("PS_FAN_STATUS",ds.getValue(4).toString());
				psList.add(psProps);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return psList;
	}
	
	/**
	 * Returns one Properties per pool of the device with name, index, status and total, used and
	 * free space. Positions 1 to 6 follow the select columns in order.
	 */
	public List getEqualLogicStoragePoolSummary (String raidDeviceId) throws Exception
	{
		String table = "EqualLogicStoragePool";
		ArrayList stPoolList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"POOL_NAME"));
		selectQuery.addSelectColumn(new Column(table,"POOL_INDEX"));
		selectQuery.addSelectColumn(new Column(table,"STATUS"));
		selectQuery.addSelectColumn(new Column(table,"TOTAL_SPACE"));
		selectQuery.addSelectColumn(new Column(table,"USED_SPACE"));
		selectQuery.addSelectColumn(new Column(table,"FREE_SPACE"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties stPoolProps = new Properties();
				stPoolProps.put("POOL_NAME",ds.getValue(1).toString());
				stPoolProps.put("POOL_INDEX",ds.getValue(2).toString());
				stPoolProps.put("STATUS",ds.getValue(3).toString());
				stPoolProps.put("TOTAL_SPACE",ds.getValue(4).toString());
				stPoolProps.put("USED_SPACE",ds.getValue(5).toString());
				stPoolProps.put("FREE_SPACE",ds.getValue(6).toString());				
				stPoolList.add(stPoolProps);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return stPoolList;
	}	
	
	/**
	 * Returns one Properties per volume of the device. As in getEqualLogicStorageVolumeInfo, the
	 * POOL_INDEX entry holds the pool name resolved through getStoragePoolName.
	 */
	public List getEqualLogicStorageVolumeSummary (String raidDeviceId) throws Exception
	{
		String table = "EqualLogicStorageVolume";
		ArrayList stVolumeList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"VOLUME_NAME"));
		selectQuery.addSelectColumn(new Column(table,"STATUS"));
		selectQuery.addSelectColumn(new Column(table,"ACCESS_TYPE"));
		selectQuery.addSelectColumn(new Column(table,"TOTAL_SPACE"));
		selectQuery.addSelectColumn(new Column(table,"POOL_INDEX"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties stVolumeProps = new Properties();
				stVolumeProps.put("VOLUME_NAME",ds.getValue(1).toString());
				stVolumeProps.put("STATUS",ds.getValue(2).toString());
				stVolumeProps.put("ACCESS_TYPE",ds.getValue(3).toString());
				stVolumeProps.put("TOTAL_SPACE",ds.getValue(4).toString());
				String poolIndex= ds.getValue(5).toString();
				// These two lines print the raw index and the resolved name to standard output.
				// The second one calls getStoragePoolName, so each row costs two pool queries: one
				// for the print and one for the put below.
				System.out.println("----------------------------------------------------------"+poolIndex);
				System.out.println("----------------------------------------------------------"+ getStoragePoolName(raidDeviceId, poolIndex));
				stVolumeProps.put("POOL_INDEX",getStoragePoolName(raidDeviceId, poolIndex));
				stVolumeList.add(stVolumeProps);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		return stVolumeList;
	}	
	
	/**
	 * Maps a pool index to its POOL_NAME within one device by matching both RAID_ID and
	 * POOL_INDEX. If several rows match, the first row's name is used.
	 */
	private String getStoragePoolName(String deviceId, String poolIndex) throws Exception
	{
		String table="EqualLogicStoragePool";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"POOL_NAME"));
		Column column = new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,deviceId,0);
		criteria = criteria.and(new Criteria(new Column(table,"POOL_INDEX"), poolIndex, 0));
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			// Returning from inside try still runs the finally block, so the DataSet is closed on
			// this path too.
			if(ds.next())
				return ds.getValue("POOL_NAME").toString();
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
				ds.close();
		}
		// Fallback when no pool row matches: the index string itself comes back, so callers get
		// the index shown in place of a name rather than null.
		return poolIndex;
	}
}
