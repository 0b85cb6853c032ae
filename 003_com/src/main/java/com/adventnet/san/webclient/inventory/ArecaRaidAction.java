/*
 * Serves the pages of one RAID device as Struts actions. Each handler reads the device's "name"
 * request parameter and turns it into a device id. It then loads data for that device from
 * database tables filtered on DEVICE_ID, and puts the results into the form's map or into request
 * attributes for the view. Most handlers forward to "success". exportPdfPage gathers data for
 * every page at once, renders it through an XML layout into a PDF, and forwards to "pdfview". The
 * helper queries follow two patterns: list methods return one Properties per row, and detail
 * methods copy each selected column into a map as a string. The class keeps no per-request fields;
 * all state passes through the form map and the request.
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
 * Action class to handle Areca Raid device page event handling.
 *
 */

public class ArecaRaidAction extends RaidAction {

	/**
	 * PDF layout for exportPdfPage when the device's model id is anything other than "48". It is a
	 * public, non-final static, so any code can reassign it and change the layout for every later
	 * export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/areca/ArecaRaidDetailsLayout.xml";	
	/**
	 * PDF layout used only when InventoryUtil.getModelId returns exactly "48".
	 */
	public static String fibrenetixLayout = "/webclient/common/conf/pdflayouts/inventory/areca/FibrenetixRaidDetailsLayout.xml";
	/**
	 * deviceInfoPage displays the general device information and the Areca raid
	 * information of the device.
	 * @param aMapping		ActionMapping instance associated with this event.
	 * @param aForm			ActionForm instance associated with this event.
	 * @param request		HttpServletRequest instance associated with this event.
	 * @param response		HttpServletResponse instance associated with this event.
	 * @return final jsp name.
	 * @throws Exception
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The "name" parameter is the only device selector these handlers read. Every later lookup
		// depends on the id derived from it.
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The DynaActionForm's map is the shared target: the general info and the RAID summary
		// columns are both written into it, and the view reads them from there.
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		super.mainPage(aMapping, aForm, request, response, deviceId);
		// Runs after mainPage, so if both write the same key in the form map, the RAID summary
		// value is the one left in place.
		fetchArecaRaidInfo(map, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		// "url" names the action the view uses for this page's links. Each handler sets its own
		// value.
		request.setAttribute("url", "/arecaraid.do?method=deviceInfoPage");
		request.setAttribute("modelId",InventoryUtil.getModelId(name));		
		return aMapping.findForward("success");
	}
	
	
	/**
	 * Same flow as deviceInfoPage, but it loads product info instead of the general and RAID
	 * summary data. The page's "url" points at the product-info action.
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm, deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		super.mainPage(aMapping, aForm, request, response, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		request.setAttribute("url", "/arecaraid_productinfo.do");
		request.setAttribute("modelId",InventoryUtil.getModelId(name));		
		return aMapping.findForward("success");
	}
	
	/**
	 * Same flow as productInfoPage, but it loads tech-support info into the form, and "url" points
	 * at the tech-support action.
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchTechSupportInfo(aForm, deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		super.mainPage(aMapping, aForm, request, response, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		request.setAttribute("url", "/arecaraid_techsupportinfo.do");
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * editDeviceInfo updates the device location and then shows the device information again.
	 * @param aMapping		ActionMapping instance associated with this event.
	 * @param aForm			ActionForm instance associated with this event.
	 * @param request		HttpServletRequest instance associated with this event.
	 * @param response		HttpServletResponse instance associated with this event.
	 * @return final jsp name.
	 * @throws Exception
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		// The name is resolved to a device id before the update, so the update is applied to that
		// resolved id.
		String name                   = request.getParameter("name");
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		Map map = ((DynaActionForm)aForm).getMap();
		// Writes the form's DEVICE_LOCATION value to the managed-object row whose DEVICE_ID
		// matches. If the form has no such entry, the cast yields null and null is what gets
		// written.
		UpdateQuery updateQuery       = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION")); 
		Column column                 = new Column("SanManagedObject", "DEVICE_ID");
		// The trailing 0 is the library's comparison code for this DEVICE_ID criterion. The same
		// code is used for every filter in this class.
		Criteria criteria             = new Criteria (column, deviceId, 0);  
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		// The update must come before the reads below; otherwise the redisplayed page would show
		// the location as it was before the edit.
		DataAccess.update(updateQuery);
		// After the update, the page is rebuilt exactly as deviceInfoPage builds it, so the user
		// sees the refreshed details and "url" returns to the device-info action.
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchArecaRaidInfo(map, deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		super.mainPage(aMapping, aForm, request, response, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		request.setAttribute("url", "/arecaraid.do?method=deviceInfoPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists every raid set of the device as Properties rows, under the request attribute
	 * "raidSetList". The view links each row to raidSetDetailsPage using its RS_INDEX.
	 */
	public ActionForward raidSetPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                   = request.getParameter("name");
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		super.mainPage(aMapping, aForm, request, response, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		// getRaidSetList stores RS_INDEX as a String, so the view can pass it back unchanged as
		// the "rsId" parameter.
		List raidSetList = this.getRaidSetList(deviceId);
		request.setAttribute("raidSetList", raidSetList);
		request.setAttribute("url", "/arecaraid_raidset.do?method=raidSetPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one raid set, chosen by the "rsId" parameter together with the device id. Unlike the
	 * list pages, it does not set "raidControllerList".
	 */
	public ActionForward raidSetDetailsPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                  = request.getParameter("name");
		String deviceId              = InventoryUtil.getDeviceIdFromName(name); 
		// The value is used as-is in the RS_INDEX criterion. If it is missing or matches no row,
		// no raid-set keys are written to the form.
		String rsId                  = request.getParameter("rsId");
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		Map map = ((DynaActionForm)aForm).getMap();
		super.mainPage(aMapping, aForm, request, response, deviceId);
		// Writes the seven raid-set columns into the form map, after mainPage has run.
		fetchRaidSetInfo(map, rsId, request,deviceId);
		request.setAttribute("url", "/arecaraid_raidsetdetails.do?method=raidSetDetailsPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists every volume set of the device under "volumeSetList". Each row's VOL_INDEX is a
	 * String, so it can be sent back as "vsId".
	 */
	public ActionForward volumeSetPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                   = request.getParameter("name");
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);   
		super.mainPage(aMapping, aForm, request, response, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		List volumeSetList = this.getVolumeSetList(deviceId);
		request.setAttribute("volumeSetList", volumeSetList);
		request.setAttribute("url", "/arecaraid_volumeset.do?method=volumeSetPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one volume set, chosen by "vsId" together with the device id. The sixteen columns land
	 * in the form map.
	 */
	public ActionForward volumeSetDetailsPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                  = request.getParameter("name");
		String deviceId              = InventoryUtil.getDeviceIdFromName(name); 
		// Passed unchecked to fetchVolumeSetInfo as the VOL_INDEX criterion value.
		String vsId                  = request.getParameter("vsId");
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);  
		Map map = ((DynaActionForm)aForm).getMap();
		super.mainPage(aMapping, aForm, request, response, deviceId);
		// A single matching row is expected. If several rows match, the last one read overwrites
		// the earlier values in the map.
		fetchVolumeSetInfo(map, vsId, request, deviceId);
		request.setAttribute("url", "/arecaraid_volumesetdetails.do?method=volumeSetDetailsPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists the device's disks through SANClientDiskUtil rather than getDiskDrives. That utility
	 * needs the numeric device id, so this handler resolves the name two ways.
	 */
	public ActionForward diskDrivesSummaryPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                   = request.getParameter("name");
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		// SANDBUtil returns the id as a Long, while InventoryUtil returns it as a String. Both
		// come from the same "name".
		Long deviceIdInLong           = SANDBUtil.getDeviceIdFromMOName(name);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);  
		super.mainPage(aMapping, aForm, request, response, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		// "19" is passed unchanged to fetchDiskList; exportPdfPage passes the same value when it
		// builds the disk list for the PDF.
		List diskDrivesList=SANClientDiskUtil.fetchDiskList(deviceIdInLong,"19");
		request.setAttribute("diskDrivesList", diskDrivesList);
		request.setAttribute("url", "/arecaraid_diskdrives.do?method=diskDrivesSummaryPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one disk, chosen by the "driveId" request parameter. Its eight columns are copied into
	 * the form map.
	 */
	public ActionForward diskDriveDetailsPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                   = request.getParameter("name");
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		// The request parameter is named "driveId", but it is matched against the HDD_INDEX
		// column.
		String hddId                  = request.getParameter("driveId");
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);  
		super.mainPage(aMapping, aForm, request, response, deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		// Disk detail values go into the same form map that mainPage received, and they are
		// written after mainPage has run.
		fetchArecaHDDInfo(map, hddId, request,deviceId);
		request.setAttribute("url", "/arecaraid_diskdrivedetails.do?method=diskDriveDetailsPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name)); 
		return aMapping.findForward("success");
	}
	
	/**
	 * Builds the hardware-monitor page. The voltage and status readings go into the form map,
	 * while the power supply, fan and disk temperature lists go into request attributes. This
	 * handler fills the form before calling mainPage; the other handlers do it the other way
	 * round.
	 */
	public ActionForward hwMonitorPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                   = request.getParameter("name");
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		Map map = ((DynaActionForm)aForm).getMap();
		// Any of the nine monitor columns that holds null is shown as "Not Available". If there is
		// no monitor row, none of the nine keys is written.
		fetchArecaHWMonitorInfo(map, request, deviceId);
		ArrayList powerSupplyList = getPowerSupplyList(deviceId);
		request.setAttribute("powerSupplyList",powerSupplyList);
		ArrayList fanList = getFanList(deviceId);
		request.setAttribute("fanList",fanList);
		ArrayList hddTempList = getHDDTempList(deviceId);
		request.setAttribute("hddTempList",hddTempList);
		// Runs after the monitor values are already in the form map, so if mainPage writes any of
		// the same keys, its values replace the monitor ones.
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url); 
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId); 
		request.setAttribute("raidControllerList", raidControllerList);
		request.setAttribute("url", "/arecaraid_hwmonitor.do?method=hwMonitorPage");	
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows the node WWN and the connected ports. It sets "connurl" and a "wwn" flag instead of
	 * "url", and it loads neither app_url nor the controller list.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name              = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId          = InventoryUtil.getDeviceIdFromName(name);
		String nodeWWN           = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		// The device name is passed together with the id when looking up the interconnect ports.
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
		request.setAttribute("connPortsList", connPortsList);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		// The string "true" marks the request as a WWN view for the page.
		request.setAttribute("wwn", "true");
		request.setAttribute("connurl", "/arecaraid_wwninfo.do?method=wwnInfoPage");
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	
	/**
	 * Collects the data behind every page into one form map and request, then renders the PDF. The
	 * request attribute names must match what the chosen layout reads; for example, the power
	 * supply rows are stored here under "psList", not "powerSupplyList".
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, 
			HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name                   = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId               = InventoryUtil.getDeviceIdFromName(name); 
		Map map                       = ((DynaActionForm)aForm).getMap();
		// General info is written before mainPage, in the same order deviceInfoPage uses.
		super.fetchGeneralDeviceInfo(map, deviceId);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		// The form map is fetched again before the next group of writes, so the values land in
		// whatever map the form holds at that point.
		map                       = ((DynaActionForm)aForm).getMap();
		fetchArecaRaidInfo(map, deviceId);
		fetchTechSupportInfo(aForm, deviceId);
		fetchProductInfo(aForm, deviceId);
		// Fetched again after fetchProductInfo, which receives the form rather than the map.
		map                       = ((DynaActionForm)aForm).getMap();
		fetchArecaHWMonitorInfo(map, request, deviceId);
		List raidSetList = this.getRaidSetList(deviceId);
		request.setAttribute("raidSetList", raidSetList);
		List volumeSetList = this.getVolumeSetList(deviceId);
		request.setAttribute("volumeSetList", volumeSetList);
		// The disk list again uses the Long id and the code "19", the same call that
		// diskDrivesSummaryPage makes.
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
		List diskDrivesList=SANClientDiskUtil.fetchDiskList(deviceIdInLong,"19");
		request.setAttribute("diskDrivesList", diskDrivesList);
		List psList = getPowerSupplyList(deviceId);
		request.setAttribute("psList", psList);
		List fanList = getFanList(deviceId);
		request.setAttribute("fanList", fanList);
		List hddTempList = getHDDTempList(deviceId);
		request.setAttribute("hddTempList", hddTempList);
		String nodeWWN          = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
		request.setAttribute("connPortsList", connPortsList);
		// These three calls store one full detail map per raid set, volume set and disk, under
		// "raidsetinfo_list", "volumesetinfo_list" and "hddinfo_list". Each issues one extra query
		// per row found.
		fetchRaidSetInfoGroupForPDF(request,deviceId);
		fetchVolumeSetInfoGroupForPDF(request,deviceId);
		fetchArecaHDDInfoGroupForPDF(request,deviceId);
		String modelId = InventoryUtil.getModelId(name);
		String pdfFileName     = "";
		// A model id of exactly "48" picks the second layout, and every other value picks the
		// default. A null model id here throws NullPointerException before any PDF is made.
		if(modelId.equals("48")){
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, fibrenetixLayout);
		}
		else{
			pdfFileName     = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		}
		// convertXML2PDF returns the PDF file name, which the "pdfview" forward reads from the
		// "pdfFile" attribute.
		request.setAttribute("pdfFile",pdfFileName);
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("pdfview");		
	}	
	/**
	 * Collects the full details of every raid set for the PDF. The first query lists the RS_INDEX
	 * values for the device; then fetchRaidSetInfo fills a fresh HashMap for each index. For
	 * example, two raid sets lead to three queries and a list of two maps.
	 */
	private void fetchRaidSetInfoGroupForPDF(HttpServletRequest request, String deviceId)
	throws Exception{
		ArrayList raidsetinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ArecaRaidSet"));
		selectQuery.addSelectColumn(new Column("ArecaRaidSet", "RS_INDEX"));
		Criteria criteria       = new Criteria(new Column("ArecaRaidSet", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi    = RelationalAPI.getInstance();
		DataSet ds              = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {	
			// The outer data set stays open while fetchRaidSetInfo runs its own query for each
			// row.
			while(ds.next()) {
				String value = ds.getValue(1).toString();
				Map params   = new HashMap();
				// A new map for each index keeps one raid set's values from leaking into the next,
				// because fetchRaidSetInfo only adds or overwrites keys.
				fetchRaidSetInfo(params,value,request,deviceId);
				raidsetinfo_list.add(params);
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			// The data set is closed whether the loop ends normally or a detail query throws. The
			// catch only rethrows.
			ds.close();
		}
		request.setAttribute("raidsetinfo_list",raidsetinfo_list);	
	}
	/**
	 * Same two-step pattern as the raid-set group: it lists the device's VOL_INDEX values, fills
	 * one map per volume set, and stores the list as "volumesetinfo_list".
	 */
	private void fetchVolumeSetInfoGroupForPDF(HttpServletRequest request, String deviceId)
	throws Exception{
		ArrayList volumesetinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ArecaRaidVolumeSet"));
		selectQuery.addSelectColumn(new Column("ArecaRaidVolumeSet", "VOL_INDEX"));
		Criteria criteria       = new Criteria(new Column("ArecaRaidVolumeSet", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi    = RelationalAPI.getInstance();
		DataSet ds              = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {	
			while(ds.next()) {
				String value = ds.getValue(1).toString();
				Map params   = new HashMap();
				// Each call queries by both VOL_INDEX and DEVICE_ID, so an index reused on another
				// device cannot match here.
				fetchVolumeSetInfo(params,value,request,deviceId);
				volumesetinfo_list.add(params);
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
		request.setAttribute("volumesetinfo_list",volumesetinfo_list);
		}
	/**
	 * Same two-step pattern over the disk table's HDD_INDEX values, storing one detail map per
	 * disk under "hddinfo_list".
	 */
	private void fetchArecaHDDInfoGroupForPDF(HttpServletRequest request, String deviceId)
	throws Exception{	
		ArrayList hddinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ArecaRaidHDD"));
		selectQuery.addSelectColumn(new Column("ArecaRaidHDD", "HDD_INDEX"));
		Criteria criteria       = new Criteria(new Column("ArecaRaidHDD", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi    = RelationalAPI.getInstance();
		DataSet ds              = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {	
			while(ds.next()) {
				String value = ds.getValue(1).toString();
				Map params   = new HashMap();
				// The index is converted with toString before use as "driveId". A null HDD_INDEX
				// would throw NullPointerException here.
				fetchArecaHDDInfo(params,value,request,deviceId);
				hddinfo_list.add(params);
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
		request.setAttribute("hddinfo_list",hddinfo_list);
	}
	/**
	 * Returns one Properties per raid set of the device, keyed by the column names the data set
	 * reports. RS_INDEX is stored as a String; the name, state and total capacity keep their
	 * database types.
	 */
	public List getRaidSetList(String deviceId) throws Exception {
		String table = "ArecaRaidSet";
		ArrayList raidSetList = new ArrayList();
		RelationalAPI relApi             = RelationalAPI.getInstance();
		SelectQuery selectQuery          = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn      (new Column (table, "RS_INDEX"));
		selectQuery.addSelectColumn      (new Column (table, "RS_NAME"));
		selectQuery.addSelectColumn      (new Column (table, "RS_STATE"));
		selectQuery.addSelectColumn      (new Column (table, "RS_TOTCAPACITY"));
		Column column                    = new Column(table, "DEVICE_ID");
		Criteria criteria                = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria			 (criteria);
		DataSet ds = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while(ds.next()) {
				Properties raidSetProp = new Properties();
				// The bound 4 must equal the number of select columns added above. Adding a column
				// without raising it silently drops that column.
				for (int i = 0; i < 4; i++){
					Object columnName =  ds.getColumnName (i + 1);
					Object value      =  ds.getValue(i + 1);
					// Properties rejects null values, so a null column is skipped and its key is
					// simply absent from that row's Properties.
					if(value != null) {
						// Only the index is turned into a String, so it can be passed straight
						// back as the "rsId" request parameter.
						if(columnName.toString().equalsIgnoreCase("RS_INDEX")) {
							raidSetProp.put(columnName.toString(), value.toString());
						} 
						else {
							raidSetProp.put(columnName.toString(), value);
						}
					}
				}
				raidSetList.add(raidSetProp);
			}
		} 
		catch (Exception e) {
			throw e;
		} 
		finally {
			ds.close();
		}
		return raidSetList;
	}
	/**
	 * Same pattern as getRaidSetList for volume sets: three columns per row, with VOL_INDEX stored
	 * as a String and null values left out.
	 */
	public List getVolumeSetList(String deviceId) throws Exception {
		String table = "ArecaRaidVolumeSet";
		ArrayList volumeSetList          = new ArrayList();
		RelationalAPI relApi             = RelationalAPI.getInstance();
		SelectQuery selectQuery          = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn      (new Column (table, "VOL_INDEX"));
		selectQuery.addSelectColumn      (new Column (table, "VOL_NAME"));
		selectQuery.addSelectColumn      (new Column (table, "VOL_CAPACITY"));
		Column column                    = new Column(table, "DEVICE_ID");
		Criteria criteria                = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria			 (criteria);
		DataSet ds                       = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while(ds.next()) {
				Properties volumeSetProp = new Properties();
				// The bound 3 matches the three select columns: VOL_INDEX, VOL_NAME and
				// VOL_CAPACITY.
				for (int i = 0; i < 3; i++){
					Object columnName =  ds.getColumnName (i + 1);
					Object value      =  ds.getValue(i + 1);
					if(value != null) {
						if(columnName.toString().equalsIgnoreCase("VOL_INDEX")) {
							volumeSetProp.put(columnName.toString(), value.toString());
						} 
						else {
							volumeSetProp.put(columnName.toString(), value);
						}
					}
				}
				volumeSetList.add(volumeSetProp);	
			}
		}
		catch (Exception e) {
			throw e;
		} 
		finally {
			ds.close();
		}
		return volumeSetList;
	}
	
	/**
	 * Same pattern for disks: four columns per row, with HDD_INDEX stored as a String and null
	 * columns skipped.
	 */
	public List getDiskDrives(String deviceId)throws Exception {
		String table = "ArecaRaidHDD";
		ArrayList diskDrivesList         = new ArrayList();
		SelectQuery selectQuery          = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn      (new Column (table, "HDD_INDEX"));
		selectQuery.addSelectColumn      (new Column (table, "HDD_NAME"));
		selectQuery.addSelectColumn      (new Column (table, "HDD_CAPACITY"));
		selectQuery.addSelectColumn      (new Column (table, "HDD_STATE"));
		Column column                    = new Column(table, "DEVICE_ID");
		Criteria criteria                = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria			 (criteria);
		RelationalAPI relApi             = RelationalAPI.getInstance();
		DataSet ds                       = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while(ds.next()) {
				Properties diskDriveProp = new Properties();
				// The bound 4 matches HDD_INDEX, HDD_NAME, HDD_CAPACITY and HDD_STATE, in that
				// order.
				for (int i = 0; i < 4; i++){
					Object columnName =  ds.getColumnName (i + 1);
					Object value      =  ds.getValue(i + 1);
					if(value != null) {
						if((columnName.toString()).equalsIgnoreCase("HDD_INDEX")) {
							diskDriveProp.put(columnName.toString(), value.toString());
						}
						else {
							diskDriveProp.put(columnName.toString(), value);
						}
					}
				}
				diskDrivesList.add(diskDriveProp);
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
	 * Returns one Properties per power supply, with both PS_INDEX and PS_STATE as strings. Unlike
	 * the list methods above, there is no null check, so a null in either column throws
	 * NullPointerException. The data set is still closed by the finally block.
	 */
	public ArrayList getPowerSupplyList(String deviceId) throws Exception {
		String table                                = "ArecaRaidPowerSupply";
		ArrayList powerSupplyList                   = new ArrayList();
		SelectQuery selectQuery                     = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn                 (new Column (table, "PS_INDEX"));
		selectQuery.addSelectColumn                 (new Column (table,"PS_STATE"));
		Column column                               = new Column(table, "DEVICE_ID");
		Criteria criteria                           = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria			            (criteria);
		RelationalAPI relApi                        = RelationalAPI.getInstance();
		DataSet ds                                  = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while(ds.next()) {
			Properties powerSupplyProps             = new Properties();
			// Positions 1 and 2 follow the order of the addSelectColumn calls above.
			powerSupplyProps.put("PS_INDEX",(ds.getValue(1).toString()));
			powerSupplyProps.put("PS_STATE",(ds.getValue(2).toString()));
			powerSupplyList.add(powerSupplyProps);
			}
		}
		catch (Exception e) {
			throw e;
		} 
		finally {
			ds.close();
		}
		return powerSupplyList;
	}
	
	/**
	 * Same shape as getPowerSupplyList for fans: FAN_INDEX and FAN_SPEED are stored as strings,
	 * and a null value throws NullPointerException.
	 */
	public ArrayList getFanList(String deviceId) throws Exception{
		String table                                = "ArecaRaidFan";
		ArrayList fanList                           = new ArrayList();
		SelectQuery selectQuery                     = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn                 (new Column (table, "FAN_INDEX"));
		selectQuery.addSelectColumn                 (new Column (table,"FAN_SPEED"));
		Column column                               = new Column(table, "DEVICE_ID");
		Criteria criteria                           = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria			            (criteria);
		RelationalAPI relApi                        = RelationalAPI.getInstance();
		DataSet ds                                  = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while(ds.next()) {
			Properties fanProps                     = new Properties();
			// Positions 1 and 2 correspond to FAN_INDEX and FAN_SPEED, in the order they were
			// added.
			fanProps.put("FAN_INDEX",(ds.getValue(1).toString()));
			fanProps.put("FAN_SPEED",(ds.getValue(2).toString()));
			fanList.add(fanProps);
			}
		}
		catch (Exception e) {
			throw e;
		} 
		finally {
			ds.close();
		}
		return fanList;
	}
	
	/**
	 * Returns one Properties per disk, with HDD_INDEX and a display form of HDD_TEMP. The
	 * temperature column is read as an Integer, so a different numeric type would throw
	 * ClassCastException, and a null would throw NullPointerException.
	 */
	public ArrayList getHDDTempList(String deviceId) throws Exception {
		String table                                = "ArecaRaidHDDHW";
		ArrayList hddTempList                       = new ArrayList();
		SelectQuery selectQuery                     = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn                 (new Column (table, "HDD_INDEX"));
		selectQuery.addSelectColumn                 (new Column (table,"HDD_TEMP"));
		Column column                               = new Column(table, "DEVICE_ID");
		Criteria criteria                           = new Criteria(column,deviceId, 0);
		selectQuery.setCriteria			            (criteria);
		RelationalAPI relApi                        = RelationalAPI.getInstance();
		DataSet ds                                  = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while(ds.next()) {
			Properties hddTempProps                 = new Properties();
			hddTempProps.put("HDD_INDEX",(ds.getValue(1).toString()));
			// A temperature of 0 is shown as "-", and any other value as its decimal string. For
			// example, 38 becomes "38", and 0 becomes "-".
			if ( ( ( (Integer)ds.getValue(2) ).intValue() != 0) && ( !( (ds.getValue(2).toString()).equals(""))) )
			hddTempProps.put("HDD_TEMP",(ds.getValue(2).toString()));
			else
			hddTempProps.put("HDD_TEMP","-");
			hddTempList.add(hddTempProps);
			}
		}
		catch (Exception e) {
			throw e;
		} 
		finally {
			ds.close();
		}
		return hddTempList;
	}
	/**
	 * Copies the seven raid-set columns for one RS_INDEX on one device into the map, keyed by
	 * column name. Null columns become "Not Available". If no row matches, the map is left
	 * untouched; if several rows match, the last one wins.
	 */
	private void fetchRaidSetInfo(Map map, String rsId, HttpServletRequest request,String deviceId)
	throws Exception{
		SelectQuery  selectQuery = new SelectQueryImpl(new Table("ArecaRaidSet"));
		String[] RAID_SET        =new String[]{"RS_NAME","RS_MEMDISKS","RS_STATE","RS_TOTCAPACITY","RS_FREECAPACITY","RS_MEMCAPACITY","RS_MEMCHANNELS"};
		// Select columns are added in array order, which is the order the positional reads below
		// rely on.
		for(int i=0;i<RAID_SET.length;i++){
			selectQuery.addSelectColumn(new Column("ArecaRaidSet", RAID_SET[i]));
		}
		Criteria criteria1     = new Criteria(new Column("ArecaRaidSet", "RS_INDEX"), rsId, 0);
		Criteria criteria2     = new Criteria(new Column("ArecaRaidSet", "DEVICE_ID"),deviceId, 0);	
		// Both criteria must hold, so the same raid-set index on another device is not mixed in.
		Criteria criteria      = criteria1.and (criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		RelationalAPI relApi   = RelationalAPI.getInstance();
		DataSet ds             = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			// Every row writes the same keys, so with duplicate rows only the last row's values
			// remain.
			while(ds.next()) {
				for (int i = 0; i < 7; i++){
					String label = ds.getColumnName(i+1);
					// Written as the string "Not Available" rather than left out, so the page and
					// PDF always show a value for any row that exists.
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					value = ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
	}
	/**
	 * Same pattern as fetchRaidSetInfo for volume sets: sixteen columns chosen by VOL_INDEX and
	 * DEVICE_ID, with nulls shown as "Not Available".
	 */
	private void fetchVolumeSetInfo(Map map, String vsId, HttpServletRequest request,String deviceId)
	throws Exception{
		SelectQuery  selectQuery = new SelectQueryImpl(new Table("ArecaRaidVolumeSet"));
		String[] VOLUME_SET      = new String[]{"VOL_NAME","VOL_RAIDNAME","VOL_CAPACITY","VOL_STATE","VOL_PROGRESS","VOL_CLUSTER","VOL_CHANNEL","VOL_SCSIID","VOL_SCSI_LUN","VOL_RAIDLEVEL","VOL_STRIPES","VOL_NUMDISKS","VOL_CACHE","VOL_TAG","VOL_MAXSPEED","VOL_CURSPEED"};
		for (int i=0; i<VOLUME_SET.length; i++) {
			selectQuery.addSelectColumn(new Column("ArecaRaidVolumeSet", VOLUME_SET[i]));
		}
		Criteria criteria1     = new Criteria(new Column("ArecaRaidVolumeSet", "VOL_INDEX"), vsId, 0);
		Criteria criteria2     = new Criteria(new Column("ArecaRaidVolumeSet", "DEVICE_ID"),deviceId, 0);	
		Criteria criteria      = criteria1.and (criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		RelationalAPI relApi   = RelationalAPI.getInstance();
		DataSet ds             = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				// The bound 16 equals the length of VOLUME_SET. Keep the two in step when adding
				// columns.
				for (int i = 0; i < 16; i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					value = ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
	}
	/**
	 * Same pattern for one disk: eight columns chosen by HDD_INDEX and DEVICE_ID are copied into
	 * the map as strings.
	 */
	private void fetchArecaHDDInfo(Map map, String driveId, HttpServletRequest request,String deviceId)
	throws Exception{
		SelectQuery  selectQuery = new SelectQueryImpl(new Table("ArecaRaidHDD"));
		String[] HDD_INFO        =new String[]{"HDD_NAME","HDD_SERIALNO","HDD_FIRMWARE","HDD_CAPACITY","HDD_PIO","HDD_CUDMA","HDD_SUDMA","HDD_STATE"};
		for(int i=0;i<HDD_INFO.length;i++){
			selectQuery.addSelectColumn(new Column("ArecaRaidHDD", HDD_INFO[i]));
		}
		Criteria criteria1     = new Criteria(new Column("ArecaRaidHDD", "HDD_INDEX"), driveId, 0);
		Criteria criteria2     = new Criteria(new Column("ArecaRaidHDD", "DEVICE_ID"),deviceId, 0);	
		Criteria criteria      = criteria1.and (criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql( selectQuery);
		RelationalAPI relApi   = RelationalAPI.getInstance();
		DataSet ds             = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				// The bound 8 equals the length of HDD_INFO.
				for (int i = 0; i < 8; i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					value = ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
	}
	/**
	 * Copies the device's twelve RAID summary columns into the map, filtered only by DEVICE_ID. If
	 * the device has several rows, the last row read supplies the values.
	 */
	private void fetchArecaRaidInfo(Map map, String deviceId)
	throws Exception{
		SelectQuery  selectQuery = new SelectQueryImpl(new Table("ArecaRaid"));
		String[] RAID_INFO       =new String[]{"BR_VERSION","MAS_BR_VERSION","ECC_CAPABILITY","NO_OF_HOSTCHNL","NO_OF_HDDSLOTS","NO_OF_RAIDSETS","NO_OF_VOLSETS","RAID6_ENABLED","SYSTEM_USAGE","MAX_ATA","REBUILD_RATE","BAUD_RATE"};
		for(int i=0;i<RAID_INFO.length;i++){
			selectQuery.addSelectColumn(new Column("ArecaRaid", RAID_INFO[i]));
		}
		Criteria criteria     = new Criteria(new Column("ArecaRaid", "DEVICE_ID"),deviceId, 0);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql( selectQuery);
		RelationalAPI relApi  = RelationalAPI.getInstance();
		DataSet ds            = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				// The bound 12 equals the length of RAID_INFO.
				for (int i = 0; i < 12; i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					value = ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
	}
	/**
	 * Copies the nine hardware-monitor readings (controller temperature, voltages, UPS and battery
	 * status) for the device into the map as strings, with nulls shown as "Not Available".
	 */
	private void fetchArecaHWMonitorInfo(Map map, HttpServletRequest request,String deviceId)
	throws Exception{
		SelectQuery  selectQuery = new SelectQueryImpl(new Table("ArecaRaidHWMonitor"));
		String[] HW_MONITOR      = new String[]{"CTLR_TEMP","PS_12V","PS_5V","PS_3V","DDR_2V","CPU_1V","SATACHIP_1V","UPS_STATUS","BATTERY_STATUS"};
		for (int i=0; i<HW_MONITOR.length; i++){
			selectQuery.addSelectColumn(new Column("ArecaRaidHWMonitor", HW_MONITOR[i]));
		}
		Criteria criteria     = new Criteria(new Column("ArecaRaidHWMonitor", "DEVICE_ID"),deviceId, 0);	
		selectQuery.setCriteria(criteria);
		ClientStore.printSql( selectQuery);
		RelationalAPI relApi  = RelationalAPI.getInstance();
		DataSet ds            = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				// The bound 9 equals the length of HW_MONITOR. A mismatch would either skip
				// columns or read past the selected ones.
				for (int i = 0; i < 9; i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					value = ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch(Exception e) {
			throw e;	
		}
		finally {
			ds.close();
		}
	}
}
