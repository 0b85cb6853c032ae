/*
 * Serves the web-client inventory pages for one Promise RAID device and builds its PDF report.
 * Each public page handler turns the "name" request parameter into a device id and reads rows
 * keyed by that id from per-component tables. Single-row results go into the DynaActionForm's map
 * and multi-row results into request attributes; the handler then runs doCommonJob for the shared
 * page data, sets a "url" attribute and forwards to "success". The generic fetch helpers build a
 * SelectQuery from a table name and column array, read the columns by position and replace null or
 * empty values with "Not Available". exportPdfPage runs every summary query plus the per-item PDF
 * helpers, which issue one detail query per listed item, and hands the collected data to
 * SANPDFUtil with the layout file.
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
 * Page handlers share the inherited helpers fetchGeneralDeviceInfo, mainPage,
 * populateClientLayoutInfo, fetchManagementInfo, fetchProductInfo, fetchTechSupportInfo and
 * fetchAvailabilityImage, and add the Promise-specific queries defined below.
 */
public class PromiseRaidAction extends RaidAction
{
	/**
	 * Path of the XML layout that exportPdfPage passes to SANPDFUtil.convertXML2PDF; it is static
	 * and not final, so assigning it changes the layout used by every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/promise/raid/PromiseRaidDetailsLayout.xml";
	
	/**
	 * Fills the form map with general device data and then with the Raid and PromiseRaid columns,
	 * each keyed by its column name. Both tables are filtered on DEVICE_ID, and the two column
	 * arrays share no names, so the second fetch adds keys rather than replacing those of the
	 * first. If either table has no row for the device, that fetch adds nothing to the map.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{		
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// NAME is put in first so the page has the raw requested name alongside the fetched
		// values.
		Map map = ((DynaActionForm)aForm).getMap();
		map.put("NAME", raidName);
		
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		
		// Each array defines both the SELECT list and the map keys written, so adding a column
		// name here adds a map entry of the same name.
		String[] raidDetail = {"SYSTEM_INTERFACE","RAID_LEVEL","NO_OF_DRIVES","SYSTEM_CAPACITY"};
		String[] promiseRaidDetail = {"RAID_INSTANCE_ID","RAID_WWN","PART_NUMBER","HW_REVISION"};
		
		fetchPromiseRaidSingelDetail(raidDeviceId,map,"Raid",raidDetail,"DEVICE_ID");
		fetchPromiseRaidSingelDetail(raidDeviceId,map,"PromiseRaid",promiseRaidDetail,"DEVICE_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid.do?method=deviceInfoPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Stores the DEVICE_LOCATION value submitted in the form on the SanManagedObject row of the
	 * named device, then rebuilds the deviceInfoPage data so the page can be shown again. The
	 * location is read from the form map before any of the fetches below write into that map, so
	 * the submitted value is the one stored.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		
		// The update sets only DEVICE_LOCATION and is limited by the criteria to the row whose
		// DEVICE_ID is this device's id.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		
		// The write runs before the reads that follow, so they execute after the new location is
		// stored; an exception here ends the request before any page data is loaded.
		DataAccess.update(updateQuery);
		
		super.mainPage(aMapping, aForm, request, response, deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchManagementInfo(aForm, request, name);

		String[] raidDetail = {"SYSTEM_INTERFACE","RAID_LEVEL","NO_OF_DRIVES","SYSTEM_CAPACITY"};
		String[] promiseRaidDetail = {"RAID_INSTANCE_ID","RAID_WWN","PART_NUMBER","HW_REVISION"};
		
		fetchPromiseRaidSingelDetail(deviceId,map,"Raid",raidDetail,"DEVICE_ID");
		fetchPromiseRaidSingelDetail(deviceId,map,"PromiseRaid",promiseRaidDetail,"DEVICE_ID");
		
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		
		request.setAttribute("url", "/promiseraid.do?method=deviceInfoPage");
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Product data is loaded into the form by the inherited fetchProductInfo before doCommonJob
	 * adds the shared attributes; techSupportInfoPage below follows the same shape with
	 * fetchTechSupportInfo.
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		fetchProductInfo(aForm, raidDeviceId);
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid_productinfo.do?method=productInfoPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		fetchTechSupportInfo(aForm, raidDeviceId);
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid_techsupportinfo.do?method=techSupportInfoPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists the RAID's disk drives through SANClientDiskUtil rather than through this class's own
	 * summary query. The device is resolved twice: as the String id used by doCommonJob and
	 * InventoryUtil, and as a Long from SANDBUtil for fetchDiskList.
	 */
	public ActionForward diskDriveSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
		// The same literal "45" passed here is published below as the modelId attribute.
		java.util.List diskDrivesList =  SANClientDiskUtil.fetchDiskList( deviceIdInLong ,"45");
		request.setAttribute("diskDrivesList", diskDrivesList );
		
		request.setAttribute("url", "/promiseraid_diskdrive_summary.do?method=diskDriveSummaryPage");
		request.setAttribute("modelId", "45");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one drive: the "driveName" parameter is matched against DISK_IDENTIFIER, and the
	 * fourteen joined DiskDrive and PromiseDiskDrive columns are merged into the form map after
	 * the general device info.
	 */
	public ActionForward diskDriveDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String diskDriveId = request.getParameter("driveName");
		
		Map map = ((DynaActionForm)aForm).getMap();
		
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		
		this.fetchPromiseDiskDriveDetail(raidDeviceId,map,diskDriveId);
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid_diskdrive_detail.do?method=diskDriveDetailPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Builds one Properties per PromiseDiskArray row whose RAID_ID is this device and exposes the
	 * list as storagePoolSum; a RAID with no pools gives an empty list.
	 */
	public ActionForward storagePoolSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		String[] columns = {"DISK_ARRAY_INDEX","OPERATIONAL_STATUS","PHYSICAL_CAPACITY","CONFIGURABLE_CAPACITY","FREE_CAPACITY","WWN"};
	
		ArrayList storagePoolSum = this.fetchPromiseRaidSummary(raidDeviceId,"PromiseDiskArray",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("storagePoolSum",storagePoolSum);
		
		request.setAttribute("url", "/promiseraid_storagepool_summary.do?method=storagePoolSummaryPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * The "poolName" parameter is compared with DISK_ARRAY_INDEX, so the link that opens this page
	 * has to carry the pool index. The detail columns are the summary columns plus used capacity,
	 * drive counts and the three enablement flags.
	 */
	public ActionForward storagePoolDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String poolId = request.getParameter("poolName");
		
		Map map = ((DynaActionForm)aForm).getMap();
		
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		
		String[] columns = {"DISK_ARRAY_INDEX","OPERATIONAL_STATUS","PHYSICAL_CAPACITY","CONFIGURABLE_CAPACITY","FREE_CAPACITY","USED_CAPACITY","MEDIA_PATROL_ENABLED","PDM_ENABLED","NO_OF_PHY_DRIVES","NO_OF_LOGICAL_DRIVES","WWN","POWER_MGMT_ENABLED"};
	
		// Argument order is value before column for the second filter: poolId goes with
		// "DISK_ARRAY_INDEX".
		this.fetchPromiseRaidDetail(raidDeviceId,map,"PromiseDiskArray",columns,"RAID_ID",poolId,"DISK_ARRAY_INDEX");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid_storagepool_detail.do?method=storagePoolDetailPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * The enclosure, fan, power-supply and temperature-sensor pages share one pattern: a single
	 * fetchPromiseRaidSummary call on a per-component table filtered by RAID_ID, with the list
	 * stored under a page-specific attribute name for the view.
	 */
	public ActionForward enclosurePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		String[] columns = {"ENCLOSURE_ID","ENCLOSURE_TYPE","ENCLOSURE_STATUS"};
	
		ArrayList enclosureSum = this.fetchPromiseRaidSummary(raidDeviceId,"PromiseEnclosure",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("enclosureSum",enclosureSum);
		
		request.setAttribute("url", "/promiseraid_enclosure.do?method=enclosurePage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	public ActionForward fanPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		String[] columns = {"ENCLOSURE_ID","FAN_ID","TYPE","OPERATIONAL_STATUS","SPEED"};
	
		ArrayList fanSum = this.fetchPromiseRaidSummary(raidDeviceId,"PromiseFan",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("fanSum",fanSum);
		
		request.setAttribute("url", "/promiseraid_fan.do?method=fanPage");

		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	public ActionForward powerSupplyPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		String[] columns = {"ENCLOSURE_ID","PS_ID","PS_STATUS"};
	
		ArrayList powerSupplySum = this.fetchPromiseRaidSummary(raidDeviceId,"PromisePowerSupply",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("powerSupplySum",powerSupplySum);
		
		request.setAttribute("url", "/promiseraid_powersupply.do?method=powerSupplyPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	public ActionForward tempSensorPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		String[] columns = {"ENCLOSURE_ID","TEMP_SENSOR_ID","TEMP_SENSOR_STATUS"};
	
		// The attribute name here is temSensorSum, while exportPdfPage stores the same query's
		// list as tempSensorSum, so the page view and the PDF layout read different keys.
		ArrayList temSensorSum = this.fetchPromiseRaidSummary(raidDeviceId,"PromiseTempSensor",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("temSensorSum",temSensorSum);
		
		request.setAttribute("url", "/promiseraid_tempsensor.do?method=tempSensorPage");

		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	public ActionForward batterySummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		String[] columns = {"ENCLOSURE_ID","BATTERY_ID","MANUFACTURER","BATTERY_NAME","OPERATIONAL_STATUS","BATTERY_HOLD_TIME"};
	
		ArrayList batterySum = this.fetchPromiseRaidSummary(raidDeviceId,"PromiseBattery",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("batterySum",batterySum);
		
		request.setAttribute("url", "/promiseraid_battery_summary.do?method=batterySummaryPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * A battery is chosen by two parameters, enclosureId and batteryId, matched against
	 * ENCLOSURE_ID and BATTERY_ID together with the RAID_ID filter. If several rows still matched,
	 * the last row read would leave its values in the map.
	 */
	public ActionForward batteryDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String enclosureId = request.getParameter("enclosureId");
		String batteryId = request.getParameter("batteryId");
		
		Map map = ((DynaActionForm)aForm).getMap();
		
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		
		String[] columns = {"ENCLOSURE_ID","BATTERY_ID","SERIAL_NO","MANUFACTURER","BATTERY_NAME","CHEMISTRY_TYPE","CHARGE_TEMP_THRESHOLD","DISCHARGE_TEMP_THRESHOLD","CHARGING_CYCLE_COUNT","OPERATIONAL_STATUS","CELL_TYPE","BATTERY_HOLD_TIME"};
	
		// The second and third filters go in as value then column name, e.g. enclosureId with
		// "ENCLOSURE_ID"; swapping a pair would filter on a column named by the id value.
		this.fetchPromiseRaidEnclosureSubDevDetail(raidDeviceId,map,"PromiseBattery",columns,"RAID_ID",enclosureId,"ENCLOSURE_ID",batteryId,"BATTERY_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid_battery_detail.do?method=batteryDetailPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	public ActionForward upsSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
				
		String[] columns = {"UPS_ID","OPERATIONAL_STATUS","UPS_MODEL","FW_REVISION","MANUFACTURE_DATE"};
	
		ArrayList upsSum = this.fetchPromiseRaidSummary(raidDeviceId,"PromiseUPS",columns,"RAID_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("upsSum",upsSum);
		
		request.setAttribute("url", "/promiseraid_ups_summary.do?method=upsSummaryPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * The "upsId" parameter is matched against UPS_ID within this RAID, and the eight detail
	 * columns are merged into the form map.
	 */
	public ActionForward upsDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String upsId = request.getParameter("upsId");
		
		Map map = ((DynaActionForm)aForm).getMap();
		
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		
		String[] columns = {"UPS_ID","OPERATIONAL_STATUS","UPS_MODEL","SERIAL_NO","FW_REVISION","MANUFACTURE_DATE","LINE_RATING","LOADING_RATIO"};
	
		this.fetchPromiseRaidDetail(raidDeviceId,map,"PromiseUPS",columns,"RAID_ID",upsId,"UPS_ID");
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		
		request.setAttribute("url", "/promiseraid_ups_detail.do?method=upsDetailPage");

		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		
		return aMapping.findForward("success");
	}
	
	/**
	 * Gathers the data of every page into one request and renders it as a PDF. Single-row device,
	 * RAID, tech-support and product values go into the form; the summary lists go into request
	 * attributes under the names the individual pages use, except the temperature sensors; the
	 * four PDF helpers add per-item detail lists. The file name returned by convertXML2PDF is set
	 * as pdfFile before forwarding to "pdfview".
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		// The raw device name is exposed as the request attribute name, which the individual pages
		// do not set.
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		// map1 is read from the same form after mainPage, and the Raid and PromiseRaid details are
		// merged into it.
		Map map1 = ((DynaActionForm)aForm).getMap();
		doCommonJob(aMapping, aForm, request, response,name, deviceId);
				

		String[] raidDetail = {"SYSTEM_INTERFACE","RAID_LEVEL","NO_OF_DRIVES","SYSTEM_CAPACITY"};
		String[] promiseRaidDetail = {"RAID_INSTANCE_ID","RAID_WWN","PART_NUMBER","HW_REVISION"};
		
		fetchPromiseRaidSingelDetail(deviceId,map1,"Raid",raidDetail,"DEVICE_ID");
		fetchPromiseRaidSingelDetail(deviceId,map1,"PromiseRaid",promiseRaidDetail,"DEVICE_ID");
		
		//tech support info fetch
		fetchTechSupportInfo(aForm, deviceId);
		
		//product info fetch
		fetchProductInfo(aForm, deviceId);
		
			//diskDriveSummary
			Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
			// Uses the same literal "45" as diskDriveSummaryPage and stores the result under the
			// same diskDrivesList attribute.
			java.util.List diskDrivesList =  SANClientDiskUtil.fetchDiskList( deviceIdInLong ,"45");
			request.setAttribute("diskDrivesList", diskDrivesList );
		
		//storageSummary
			String[] diskDriveColumns = {"DISK_ARRAY_INDEX","OPERATIONAL_STATUS","PHYSICAL_CAPACITY","CONFIGURABLE_CAPACITY","FREE_CAPACITY","WWN"};
			List storagePoolSum = this.fetchPromiseRaidSummary(deviceId,"PromiseDiskArray",diskDriveColumns,"RAID_ID");
			request.setAttribute("storagePoolSum",storagePoolSum);
			
		//enclosure
		String[] enclosureColumns = {"ENCLOSURE_ID","ENCLOSURE_TYPE","ENCLOSURE_STATUS"};
		ArrayList enclosureSum = this.fetchPromiseRaidSummary(deviceId,"PromiseEnclosure",enclosureColumns,"RAID_ID");
		request.setAttribute("enclosureSum",enclosureSum);
		
		//Fan
		String[] fanColumns = {"ENCLOSURE_ID","FAN_ID","TYPE","OPERATIONAL_STATUS","SPEED"};
		ArrayList fanSum = this.fetchPromiseRaidSummary(deviceId,"PromiseFan",fanColumns,"RAID_ID");
		request.setAttribute("fanSum",fanSum);
		
		//PowerSupply
		String[] psColumns = {"ENCLOSURE_ID","PS_ID","PS_STATUS"};
		ArrayList powerSupplySum = this.fetchPromiseRaidSummary(deviceId,"PromisePowerSupply",psColumns,"RAID_ID");
		request.setAttribute("powerSupplySum",powerSupplySum);
		
		//TemperatureSensor
		String[] tempSensorColumns = {"ENCLOSURE_ID","TEMP_SENSOR_ID","TEMP_SENSOR_STATUS"};
		ArrayList tempSensorSum = this.fetchPromiseRaidSummary(deviceId,"PromiseTempSensor",tempSensorColumns,"RAID_ID");
		request.setAttribute("tempSensorSum",tempSensorSum);
		
		//BBM
		String[] batteryColumns = {"ENCLOSURE_ID","BATTERY_ID","MANUFACTURER","BATTERY_NAME","OPERATIONAL_STATUS","BATTERY_HOLD_TIME"};
		ArrayList batterySum = this.fetchPromiseRaidSummary(deviceId,"PromiseBattery",batteryColumns,"RAID_ID");
		request.setAttribute("batterySum",batterySum);
		
		//UPS
		String[] upsColumns = {"UPS_ID","OPERATIONAL_STATUS","UPS_MODEL","FW_REVISION","MANUFACTURE_DATE"};
		ArrayList upsSum = this.fetchPromiseRaidSummary(deviceId,"PromiseUPS",upsColumns,"RAID_ID");
		request.setAttribute("upsSum",upsSum);
		
		// Each helper issues one list query plus one detail query per listed item; a RAID with 12
		// drives costs 13 queries for the drive section alone.
		fetchDiskDrivePDF(request, deviceId);
		fetchStoragePoolPDF(request, deviceId);
		fetchBatteryPDF(request, deviceId);
		fetchUPSPDF(request, deviceId);
		
		// The conversion runs last so that every attribute and form value gathered above is in
		// place when the layout is applied.
		String pdfFileName =SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout) ;
		request.setAttribute("pdfFile", pdfFileName);
		
		return aMapping.findForward("pdfview");
	}
	
	/**
	 * Loads the data every Promise RAID page shares: management info, the inherited mainPage and
	 * client layout setup, the availability image, and the RAID's controllers as
	 * raidControllerList. Each page handler in this class calls it exactly once per request.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception
	{
		fetchManagementInfo(aForm, request, raidName);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		super.populateClientLayoutInfo(request);
		this.fetchAvailabilityImage(raidName, request, response);
		
		// The controller list is queried again on every page view rather than kept between
		// requests.
		ArrayList raidControllerList = fetchRaidControllerInfo(raidDeviceId);
		
		request.setAttribute("raidControllerList", raidControllerList);
	}
	
	//------------------------------------PDF fetch starts-----------------------------------------------------------------
	private void fetchDiskDrivePDF(HttpServletRequest request, String deviceId) throws Exception
	{
		ArrayList diskDriveList = new ArrayList();
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_IDENTIFIER"));
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
					// This outer DataSet stays open while each detail query opens and closes its
					// own; the finally block closes it whether the loop completes or throws.
					DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
		try 
		{
			while(ds.next())
			{
				String value = ds.getValue(1).toString();
				
				// A fresh map per drive keeps one drive's keys from overwriting another's in the
				// list.
				Map params = new HashMap();
				fetchPromiseDiskDriveDetail(deviceId,params,value);
				diskDriveList.add(params);
			}
		} 
		catch (Exception e) 
		{
			throw e;
		}finally
		{
			if (ds != null) 
			{
                ds.close();
            }
		}
		request.setAttribute("diskDriveList",diskDriveList);
	}
	/**
	 * Same two-stage pattern over PromiseDiskArray: each DISK_ARRAY_INDEX of the RAID is fed back
	 * as the pool id into fetchPromiseRaidDetail, and the resulting maps are stored as
	 * storagePoolList.
	 */
	private void fetchStoragePoolPDF(HttpServletRequest request, String deviceId) throws Exception
	{
		ArrayList storagePoolList = new ArrayList();
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("PromiseDiskArray"));
		selectQuery.addSelectColumn(new Column("PromiseDiskArray","DISK_ARRAY_INDEX"));
		Criteria criteria = new Criteria(new Column("PromiseDiskArray","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
		try 
		{
			while(ds.next())
			{
				String poolId = ds.getValue(1).toString();
				
				Map params = new HashMap();
				// This column array matches the one in storagePoolDetailPage, so the PDF shows the
				// same fields as the detail page.
				String[] columns = {"DISK_ARRAY_INDEX","OPERATIONAL_STATUS","PHYSICAL_CAPACITY","CONFIGURABLE_CAPACITY","FREE_CAPACITY","USED_CAPACITY","MEDIA_PATROL_ENABLED","PDM_ENABLED","NO_OF_PHY_DRIVES","NO_OF_LOGICAL_DRIVES","WWN","POWER_MGMT_ENABLED"};
				this.fetchPromiseRaidDetail(deviceId,params,"PromiseDiskArray",columns,"RAID_ID",poolId,"DISK_ARRAY_INDEX");
				storagePoolList.add(params);
			}
		} 
		catch (Exception e) 
		{
			throw e;
		}finally
		{
			if (ds != null) 
			{
                ds.close();
            }
		}
		request.setAttribute("storagePoolList",storagePoolList);
	}
	/**
	 * Lists each battery of the RAID by its ENCLOSURE_ID and BATTERY_ID, loads the
	 * batteryDetailPage columns for each, and stores the maps as batteryList.
	 */
	private void fetchBatteryPDF(HttpServletRequest request, String deviceId) throws Exception
	{
		ArrayList batteryList = new ArrayList();
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("PromiseBattery"));
		// Selection order matters: getValue(1) below is the enclosure id and getValue(2) the
		// battery id.
		selectQuery.addSelectColumn(new Column("PromiseBattery","ENCLOSURE_ID"));
		selectQuery.addSelectColumn(new Column("PromiseBattery","BATTERY_ID"));
		Criteria criteria = new Criteria(new Column("PromiseBattery","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
		try 
		{
			while(ds.next())
			{
				String enclosureId = ds.getValue(1).toString();
				String batteryId = ds.getValue(2).toString();
				
				Map params = new HashMap();
				String[] columns = {"ENCLOSURE_ID","BATTERY_ID","SERIAL_NO","MANUFACTURER","BATTERY_NAME","CHEMISTRY_TYPE","CHARGE_TEMP_THRESHOLD","DISCHARGE_TEMP_THRESHOLD","CHARGING_CYCLE_COUNT","OPERATIONAL_STATUS","CELL_TYPE","BATTERY_HOLD_TIME"};
				// Each pair goes in as value then column name, the order
				// fetchPromiseRaidEnclosureSubDevDetail expects.
				this.fetchPromiseRaidEnclosureSubDevDetail(deviceId,params,"PromiseBattery",columns,"RAID_ID",enclosureId,"ENCLOSURE_ID",batteryId,"BATTERY_ID");
				batteryList.add(params);
			}
		} 
		catch (Exception e) 
		{
			throw e;
		}finally
		{
			if (ds != null) 
			{
                ds.close();
            }
		}
		request.setAttribute("batteryList", batteryList);
	}
	/**
	 * Lists the UPS_ID of each UPS in the RAID, loads the upsDetailPage columns for each, and
	 * stores the maps as upsList.
	 */
	private void fetchUPSPDF(HttpServletRequest request, String deviceId) throws Exception
	{
		ArrayList upsList = new ArrayList();
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("PromiseUPS"));
		selectQuery.addSelectColumn(new Column("PromiseUPS","UPS_ID"));
		Criteria criteria = new Criteria(new Column("PromiseUPS","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
		try 
		{
			while(ds.next())
			{
				String upsId = ds.getValue(1).toString();
				
				Map params = new HashMap();
				String[] columns = {"UPS_ID","OPERATIONAL_STATUS","UPS_MODEL","SERIAL_NO","FW_REVISION","MANUFACTURE_DATE","LINE_RATING","LOADING_RATIO"};
				this.fetchPromiseRaidDetail(deviceId,params,"PromiseUPS",columns,"RAID_ID",upsId,"UPS_ID");
				upsList.add(params);
			}
		} 
		catch (Exception e) 
		{
			throw e;
		}finally
		{
			if (ds != null) 
			{
                ds.close();
            }
		}
		request.setAttribute("upsList", upsList);
	}
	//----------------------------------------PDF fetch Ends-------------------------------------------------------------------
	
	public ArrayList fetchPromiseDiskDriveSummary(String raidDeviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		
		String[] diskDriveDetail = {"DISK_IDENTIFIER","DISK_STATE","DISK_MODEL","DISK_CAPACITY"};
									
		for(int i=0;i<diskDriveDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("DiskDrive",diskDriveDetail[i]));
		}
		
		String[] promiseDiskDriveDetail = {"USED_CAPACITY","FREE_CAPACITY"};
									
		for(int i=0;i<promiseDiskDriveDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("PromiseDiskDrive",promiseDiskDriveDetail[i]));
		}
		
		// Both key columns are joined, so a DISK_IDENTIFIER is only paired with a PromiseDiskDrive
		// row of the same RAID; on DISK_IDENTIFIER alone, drives of different RAIDs that share an
		// identifier could be paired.
		Join join = new Join(new Table("DiskDrive"), new Table("PromiseDiskDrive"), new String[] {"RAID_ID","DISK_IDENTIFIER"},new String[] {"RAID_ID","DISK_IDENTIFIER"},2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),raidDeviceId,0);
		
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		// printSql runs after executeQuery, so a query that throws is not passed to it.
		ClientStore.printSql(selectQuery);
		
		Properties diskDriveProps = null;
		ArrayList diskDriveArr = new ArrayList();
		try
		{
			while(ds.next())
			{
				diskDriveProps = new Properties();
				// The bound 6 is the 4 DiskDrive plus 2 PromiseDiskDrive columns selected above,
				// read in selection order; a column added to either array is not read unless this
				// bound grows with it.
				for(int i=0;i<6;i++)
				{
					String label = ds.getColumnName(i+1);
					// For example, a null DISK_MODEL and an empty DISK_STATE both become "Not
					// Available", while a DISK_CAPACITY of 500 becomes "500".
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					diskDriveProps.put(label,value);
				}
				diskDriveArr.add(diskDriveProps);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return diskDriveArr;
	}
	
	/**
	 * Merges one drive's joined columns into the given map and returns the same map object. Keys
	 * are the column names the DataSet reports; when no row matches, the map comes back untouched.
	 */
	public Map fetchPromiseDiskDriveDetail(String raidDeviceId,Map map,String diskDriveId) throws Exception
	{	
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		
		String[] diskDriveDetail = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
														
		for(int i=0;i<diskDriveDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("DiskDrive",diskDriveDetail[i]));
		}
		
		String[] promiseDiskDriveDetail = {"SERIAL_NUMBER","FW_VERSION","PROTOCOL_VERSION","BLOCK_SIZE","CONFIGURABLE_CAPACITY","USED_CAPACITY","FREE_CAPACITY","DRIVE_INTERFACE_TYPE","POWER_SAVING_LEVEL","SMART_STATUS"};
									
		for(int i=0;i<promiseDiskDriveDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("PromiseDiskDrive",promiseDiskDriveDetail[i]));
		}
		
		// This join pairs the tables on RAID_ID and DISK_IDENTIFIER, as the summary query does.
		// The RAID_ID filter below applies to DiskDrive.
		Join join = new Join(new Table("DiskDrive"), new Table("PromiseDiskDrive"), new String[] {"RAID_ID","DISK_IDENTIFIER"},new String[] {"RAID_ID","DISK_IDENTIFIER"},2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),raidDeviceId,0);
		// Adding DISK_IDENTIFIER to the RAID_ID filter narrows the result to the requested drive.
		Criteria criteria1 = criteria.and(new Criteria((new Column("DiskDrive","DISK_IDENTIFIER")),diskDriveId,0));
		selectQuery.setCriteria(criteria1);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				// 14 is the 4 DiskDrive columns plus the 10 PromiseDiskDrive columns; it has to
				// track both arrays.
				for(int i=0;i<14;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return map;
	}
	
	/**
	 * Selects the given columns from one table for rows matched on two columns, criCol1 against
	 * the device id and stName against criCol2, and merges the values into map by column name.
	 * Note the argument order: value before column for the second filter, e.g. (poolId,
	 * "DISK_ARRAY_INDEX") or (upsId, "UPS_ID").
	 */
	public Map fetchPromiseRaidDetail(String raidDeviceId,Map map,String tableName,String[] columns,String criCol1,String stName,String criCol2) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		
		int len = columns.length;
		for(int i=0;i<len;i++)
		{
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}
		
		Criteria criteria = new Criteria(new Column(tableName,criCol1),raidDeviceId,0);
		Criteria criteria1 = criteria.and(new Criteria(new Column(tableName,criCol2),stName,0));
		
		selectQuery.setCriteria(criteria1);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			int count = 1;
			while(ds.next())
			{
				// The loop reads exactly as many positions as there are selected columns, so the
				// columns array alone defines both the query and the keys written.
				for(int i=0;i<len;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
				count ++;
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return map;
	}
	
	/**
	 * Three-filter form of fetchPromiseRaidDetail for items keyed inside an enclosure: the device
	 * id against criCol1, valCriCol2 against criCol2 and valCriCol3 against criCol3, combined with
	 * and. Results merge into map the same way, with null or empty values stored as "Not
	 * Available".
	 */
	public Map fetchPromiseRaidEnclosureSubDevDetail(String raidDeviceId,Map map,String tableName,String[] columns,String criCol1,String valCriCol2,String criCol2,String valCriCol3,String criCol3) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		
		int len = columns.length;
		for(int i=0;i<len;i++)
		{
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}
		
		Criteria criteria = new Criteria(new Column(tableName,criCol1),raidDeviceId,0);
		Criteria criteria1 = criteria.and(new Criteria(new Column(tableName,criCol2),valCriCol2,0));
		// The and result is reassigned to criteria1, so the final criteria holds all three
		// conditions.
		criteria1 = criteria1.and(new Criteria(new Column(tableName,criCol3),valCriCol3,0));
		
		selectQuery.setCriteria(criteria1);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			int count = 1;
			while(ds.next())
			{
				for(int i=0;i<len;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
				count ++;
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return map;
	}
	
	/**
	 * Single-filter variant for per-device tables: each selected column of the rows whose criCol
	 * matches the device id is merged into map. With one row per device each column name is
	 * written once; with none, the map comes back unchanged.
	 */
	public Map fetchPromiseRaidSingelDetail(String raidDeviceId,Map map,String tableName,String[] columns,String criCol) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		
		int len = columns.length;
		for(int i=0;i<len;i++)
		{
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}
		
		Criteria criteria = new Criteria(new Column(tableName,criCol),raidDeviceId,0);
		
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				for(int i=0;i<len;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return map;
	}
	
	/**
	 * Multi-row counterpart of the detail helpers: each matching row becomes its own Properties,
	 * keyed by column name with the same "Not Available" substitution, so the list length equals
	 * the row count. For example, two PromisePowerSupply rows give a two-element list, each
	 * element holding ENCLOSURE_ID, PS_ID and PS_STATUS.
	 */
	public ArrayList fetchPromiseRaidSummary(String raidDeviceId,String tableName,String[] columns,String criteriaCol) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		
		int len = columns.length;
		for(int i=0;i<len;i++)
		{
			selectQuery.addSelectColumn(new Column(tableName,columns[i]));
		}
		
		Criteria criteria = new Criteria(new Column(tableName,criteriaCol),raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		Properties raidSummaryProp = null;
		ArrayList raidSummaryList = new ArrayList();
		try
		{
			while(ds.next())
			{
				// A new Properties per row keeps the rows separate; reusing one object would make
				// every list element the same last row.
				raidSummaryProp = new Properties();
				for(int i=0;i<len;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					raidSummaryProp.put(label,value);
				}
				raidSummaryList.add(raidSummaryProp);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return raidSummaryList;
	}
	
	/**
	 * Returns one Properties per RaidController row of the RAID, holding CONTROLLER_NAME,
	 * NO_OF_PORTS and CONTROLLER_STATE. Unlike the other helpers, only null becomes "Not
	 * Available"; an empty string is stored as it is.
	 */
	private ArrayList fetchRaidControllerInfo(String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		ArrayList ctrlArr = new ArrayList();
		Properties ctrlProps = null;
		
		try
		{	
			//Raid Controller Info===========================================================
			while(ds.next())
			{
				ctrlProps = new Properties();
				// The bound 3 equals the three columns selected above, read in the same order.
				for(int i=0;i<3;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
					}
					ctrlProps.put(label,value);
				}
				ctrlArr.add(ctrlProps);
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
		return ctrlArr;		
	}
}
