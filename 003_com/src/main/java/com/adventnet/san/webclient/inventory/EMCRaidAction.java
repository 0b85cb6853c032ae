/*
 * Serves the Struts pages that show one storage array's inventory, drill-down details, performance
 * links and a PDF export, all keyed by the managed-object name in the name parameter or by a
 * raidDeviceId parameter. Each action method resolves the device id, runs the inherited
 * management, layout and main-page setup, then calls one of the query helpers further down. Those
 * helpers read array tables through RelationalAPI and either return lists of Properties for tables
 * or fill the form's map for detail pages. Results are handed to the JSP as request attributes,
 * and every action ends by forwarding to success, except the PDF export, which forwards to
 * pdfview. Several list pages first call EMCClariionUtil.updateInfo when an update parameter names
 * their section, and every helper closes its DataSet in a finally block.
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
import com.adventnet.san.utils.EMCClariionUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * Action class for handling EMC Raid Info pages.
 */
public class EMCRaidAction extends RaidAction {
	/**
	 * Layout definition handed to SANPDFUtil.convertXML2PDF by exportPdfPage; it is public, static
	 * and not final, so any code that reassigns it changes the layout for every later export from
	 * this class.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCRaidDetailsLayout.xml";

	/**
	 * override deviceInfoPage function to append new details for EMC Raid.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The name parameter is the managed-object name; InventoryUtil turns it into the string
		// device id that every query in this class filters on.
		String raidName = request.getParameter("name");

		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// Forming the map
		DynaActionForm dynaForm = (DynaActionForm) aForm;
		// The DynaActionForm map is shared state: fetchGeneralDeviceInfo writes the general fields
		// into it, and the JSP reads them from the same form.
		Map map = dynaForm.getMap();
		super.fetchGeneralDeviceInfo(map, raidDeviceId);

		// doCommonJob adds management info, main-page setup, client layout and the controller
		// list, so this page and the product and tech-support pages end with the same shared
		// attributes.
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		// The url attribute records which action produced the page; each action sets its own value
		// here.
		request.setAttribute("url", "/emcraid.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * override productInfoPage to append new details for EMC raid
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");

		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// Product details go into the form rather than a request attribute, so the form must be a
		// DynaActionForm configured with the fields that fetchProductInfo writes.
		fetchProductInfo(aForm, raidDeviceId);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		request.setAttribute("url", "/emcraid_productinfo.do");
		return aMapping.findForward("success");
	}

	/**
	 * override techSupportInfoPage to append new information for EMC raid.
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");

		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// Tech-support details are loaded into the form before doCommonJob runs, which matches the
		// order used by the device and product pages.
		fetchTechSupportInfo(aForm, raidDeviceId);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		request.setAttribute("url", "/emcraid_techsupportinfo.do");
		return aMapping.findForward("success");
	}

	/**
	 * Saves the edited device location and then shows the device-info page again. The update runs
	 * before the general info is re-read, so the page displays the value that was just stored; if
	 * the steps were swapped, the page would show the old location until the next load.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		DynaActionForm dynaForm = (DynaActionForm) aForm;
		Map map = dynaForm.getMap();

		// Saving the editable information.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// DEVICE_LOCATION is the only column this action writes; it is taken from the submitted
		// form map, so a missing field is written as null.
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) map.get("DEVICE_LOCATION"));

		Column column = new Column("SanManagedObject", "DEVICE_ID");
		// The criterion limits the update to the SanManagedObject row whose DEVICE_ID matches the
		// resolved id, so only this array's location changes.
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		updateQuery.setCriteria(criteria);
		// The SQL is logged before DataAccess.update runs, so the statement still appears in the
		// log if the update throws.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		// The general info is re-read into the same form map after the update, so the saved
		// location replaces whatever the form held before.
		super.fetchGeneralDeviceInfo(map, raidDeviceId);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		request.setAttribute("url", "/emcraid.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * Lists the array's RAID groups. When the request carries update=raidgroup, it first asks
	 * EMCClariionUtil.updateInfo to refresh that section and shows the returned message. It then
	 * queries the groups, so anything that call writes appears in the same response.
	 */
	public ActionForward raidgroupPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		fetchManagementInfo(aForm, request, raidName);

		super.populateClientLayoutInfo(request);
		// mainPage receives the string device id resolved above; the same id is reused for the
		// refresh and the group query below.
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		String update = request.getParameter("update");
		// Only the exact value raidgroup starts a refresh. Any other update value, or none, skips
		// straight to the read.
		if ((update != null) && (update.equals("raidgroup"))) {
			// The string id is converted with new Long. A non-numeric id throws
			// NumberFormatException, which leaves this method because it declares throws
			// Exception.
			String result = EMCClariionUtil.updateInfo(new Long(raidDeviceId), update);
			request.setAttribute("message", result);
		}

		// fetching raid group details.
		List raidGroupList = getEMCRaidGroup(raidDeviceId);
		request.setAttribute("raidGroupList", raidGroupList);
		request.setAttribute("raidDeviceId", raidDeviceId);
		// hideAlarms is set to the string true for the section list pages; the detail pages in
		// this class do not set it.
		request.setAttribute("hideAlarms", "true");
		request.setAttribute("url", "/emcraid_raidgroup.do?method=raidgroupPage");
		return aMapping.findForward("success");
	}

	/**
	 * Lists the array's LUNs in the same way as raidgroupPage. The optional refresh runs only for
	 * update=lun, and getEMCLunInfoList is called after it, so the list reflects the refresh in
	 * the same request.
	 */
	public ActionForward luninfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		fetchManagementInfo(aForm, request, raidName);

		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		String update = request.getParameter("update");
		// The value lun is passed on unchanged as the section argument of updateInfo, just as
		// raidgroup and diskdrive are on their pages.
		if ((update != null) && (update.equals("lun"))) {
			String result = EMCClariionUtil.updateInfo(new Long(raidDeviceId), update);
			request.setAttribute("message", result);
		}

		// fetching lun information.
		List luninfoList = getEMCLunInfoList(raidDeviceId);
		request.setAttribute("luninfoList", luninfoList);
		request.setAttribute("raidDeviceId", raidDeviceId);
		request.setAttribute("hideAlarms", "true");
		request.setAttribute("url", "/emcraid_luninfo.do?method=luninfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * Call for Fetching the Storage Pool Information
	 */
	public ActionForward storagePoolInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) {
		// Unlike the earlier pages, any exception here is caught and logged, and the method still
		// forwards to success. The JSP then renders with whatever attributes were set before the
		// failure; if the pool query fails, for example, storagePoolList stays unset.
		try {
			out.info("[EMCRaidAction - StoragePoolInfo ]:: Fetching the storage pool Info action invoked");
			String raidName = request.getParameter("name");
			String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			
			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);
			
			// getEMCStoragePool returns one Properties per pool row and leaves out any key whose
			// column was null.
			List<Properties> storagePoolList = getEMCStoragePool(raidDeviceId);
			request.setAttribute("storagePoolList", storagePoolList);
			request.setAttribute("raidDeviceId", raidDeviceId);
			request.setAttribute("hideAlarms", "true");
			request.setAttribute("url", "/emcraid_storagepoolinfo.do?method=storagePoolInfo");
		} catch (Exception e) {
			out.warning("[EMCRaidAction - StoragePoolInfo ] :: Exception While Displaying Storage Pool Information :: Message :" + e.getMessage());
			e.printStackTrace();
		}
		return aMapping.findForward("success");
	}
	
	/**
	 *  Return the Storage Group Information 
	 */
	public ActionForward storageGroupInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) {
		// Shows the storage-group list. It follows the same resolve, management, layout, main-page
		// and query sequence as storagePoolInfo, and the same catch-and-forward handling applies.
		try {
			out.info("[EMCRaidAction :: StorageGroupInfo ]:: Fetching the storage pool Info action invoked");
			String raidName = request.getParameter("name");
			String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

			fetchManagementInfo(aForm, request, raidName);

			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);

			List<Properties> storageGroupList = getEMCStorageGroup(raidDeviceId);
			request.setAttribute("storageGroupList",
					storageGroupList);
			request.setAttribute("raidDeviceId", raidDeviceId);
			request.setAttribute("hideAlarms", "true");
			request.setAttribute("url",
					"/emcraid_storagegroupinfo.do?method=storageGroupInfo");
		} catch (Exception e) {
			out.warning("[EMCRaidAction :: StorageGroupInfo ] Exception While Displaying Storage Group Information : Messsage :" +e.getMessage());
			e.printStackTrace();
		}
		return aMapping.findForward("success");
	}
	
	/**
	 * Return the Storage Hardware Information
	 */
	public ActionForward storageHardwareInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) {
		// Shows the hardware summary in two tables: the storage-processor enclosure from
		// getEMCStorageEnclosure and every disk-array enclosure from getEMCDiskArrayDetails. A
		// failure in either query is caught, and the page still forwards to success.
		try {
			out.info("[EMCRaidAction - StorageHarwareInfo ]:: Fetching the storage Hardare Info action invoked");
			String raidName = request.getParameter("name");
			String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			
			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);
			
			//getting the details of the storage hardware and diskhardware details
			List<Properties> spEnclosureList = getEMCStorageEnclosure(raidDeviceId);
			List<Properties> diskEnclosureList = getEMCDiskArrayDetails(raidDeviceId);
			
			request.setAttribute("spHardwareList", spEnclosureList);
			request.setAttribute("diskHardwareList", diskEnclosureList);
			request.setAttribute("raidDeviceId", raidDeviceId);
			request.setAttribute("hideAlarms", "true");
			request.setAttribute("url", "/emcraid_storagehardwareinfo.do?method=storageHardwareInfo");
			out.info("EMCRaidAction :: StorageHarwareInfo :: Completed the storage Hardare Info action invoked");
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCRaidAction - StorageHarwareInfo ] Exception While Storage Hardware Information : Message :" +e.getMessage());
		}
		return aMapping.findForward("success");
	}

	/**
	 * Lists disk drives. This page needs the id in two forms: the string from InventoryUtil for
	 * mainPage and updateInfo, and the Long from SANDBUtil for SANClientDiskUtil.fetchDiskList.
	 */
	public ActionForward diskDrivesPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);

		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		// if the update is true then retrieving back the disk drive
		// information.
		String update = request.getParameter("update");
		// The refresh runs only for update=diskdrive, and it runs before fetchDiskList, so
		// refreshed rows appear in the same response.
		if ((update != null) && (update.equals("diskdrive"))) {
			String result = EMCClariionUtil.updateInfo(new Long(raidDeviceId), update);
			request.setAttribute("message", result);
		}

		// fetching disk drive details.
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "18");
		request.setAttribute("diskDrivesList", diskDrivesList);
		request.setAttribute("raidDeviceId", raidDeviceId);
		request.setAttribute("hideAlarms", "true");
		request.setAttribute("url", "/emcraid_diskdrives.do?method=diskDrivesPage");
		// modelId is looked up by name, separately from the device id, for the JSP to use.
		request.setAttribute("modelId", InventoryUtil.getModelId(raidName));

		return aMapping.findForward("success");
	}

	/**
	 * Shows one RAID group with its LUNs and disks. raidDeviceId is read straight from the request
	 * instead of being resolved from the name, so the link that opens this page must carry both
	 * parameters.
	 */
	public ActionForward raidGroupDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId");
		String raidGroupName = request.getParameter("raidGroupName");

		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		DynaActionForm dynaForm = (DynaActionForm) aForm;
		Map map = dynaForm.getMap();

		// fetching bvasic details of the raid group.
		List associatedLunList = getEMCRaidGroupDetails(map, raidDeviceId, raidGroupName);

		// fetching associated disk drive list.
		List associatedDiskDriveList = getAssociatedDiskDriveList(raidDeviceId, raidGroupName);
		request.setAttribute("associatedDiskDriveList", associatedDiskDriveList);

		request.setAttribute("associatedLunList", associatedLunList);
		request.setAttribute("raidName", raidName);
		request.setAttribute("raidDeviceId", raidDeviceId);
		request.setAttribute("raidGroupName", raidGroupName);
		request.setAttribute("url", "/emcraid_raidgroupdetails.do?method=raidGroupDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 * Shows one disk drive. The lookup depends on where the link came from: the storage-pool page
	 * sends the disk's display name, and other pages send the disk identifier. diskKey ends up
	 * holding the value that the performance link carries.
	 */
	public ActionForward diskDriveDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId");
		String diskId = request.getParameter("diskId");
		String requestFrom = request.getParameter("requestFrom"); // if the
																	// request
																	// comes from
																	// storage
																	// pool the
																	// display
																	// name of
																	// the disk
																	// will come
																	// in the
																	// disk id.
		request.setAttribute("diskId", diskId);
		out.info("EmcraidAction :: request From:" + requestFrom);

		fetchManagementInfo(aForm, request, raidName);

		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		DynaActionForm dynaForm = (DynaActionForm) aForm;
		Map map = dynaForm.getMap();

		String diskKey = "";
		// requestFrom=storagePool selects the display-name path; any other value, or none, uses
		// diskId as the DiskDrive identifier.
		if (requestFrom != null && requestFrom.equals("storagePool")) {
			// The key is the display name with the spaces removed. For example, "Bus 0 Enclosure 0
			// Disk 5" splits into six parts and concatenates to "Bus0Enclosure0Disk5", which is
			// then matched against ClariionDiskDrive.DISK_KEY.
			String[] diskKeyArr = diskId.split(" ");

			// forming the disk key from the display name.
			for (String s : diskKeyArr) {
				// String.concat returns a new string, so the loop reassigns diskKey on each pass;
				// it starts as an empty string so the first part is appended to nothing.
				diskKey = diskKey.concat(s);
			}
			// The storage-pool path matches on DISK_KEY and always writes the four error counters,
			// while the other path matches on DISK_IDENTIFIER and writes them only when they are
			// not null.
			map = getEMCDiskDriveDetailsForSP(map, raidDeviceId, diskKey);
		} else {
			map = getEMCDiskDriveDetails(map, raidDeviceId, diskId);
			// Opened from a RAID group or the disk list, the disk id is the key that the
			// performance poll stores the disk's figures under.
			diskKey = diskId;
		}

		// Every query value is URL-encoded by urlParam so spaces and ampersands survive. For
		// example, a name "array 1" becomes "array+1". The link always ends with requestFrom=SP,
		// whichever branch ran.
		request.setAttribute("perfurl", "/emcraid_perfreports.do?method=perfReportsPage&name=" + urlParam(raidName)
				+ "&raidDeviceId=" + urlParam(raidDeviceId) + "&diskId=" + urlParam(diskKey) + "&requestFrom=SP");
		request.setAttribute("url", "/emcraid_diskdrivedetails.do?method=diskDriveDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 * Shows one LUN. raidGroupName and storagePoolName are optional narrowing filters;
	 * getEMCRaidLunDetails adds each one to the query only when it is non-empty, and lunNo is
	 * always required.
	 */
	public ActionForward lunDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId");
		String lunNo = request.getParameter("lunNo");
		request.setAttribute("lunNo", lunNo);
		String raidGroupName = request.getParameter("raidGroupName");
		String storagePoolName = request.getParameter("storagePoolName");

		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		DynaActionForm dynaForm = (DynaActionForm) aForm;
		Map map = dynaForm.getMap();

		// The helper writes into the same form map and returns it, so the reassignment keeps the
		// same object.
		map = getEMCRaidLunDetails(map, raidDeviceId, raidGroupName, storagePoolName, lunNo);

		// The performance link carries lunNo, so perfReportsPage takes its LUN branch for this
		// page.
		request.setAttribute("perfurl",
				"/emcraid_perfreports.do?method=perfReportsPage&name=" + urlParam(raidName) + "&raidDeviceId=" + urlParam(raidDeviceId)
						+ "&lunNo=" + urlParam(lunNo) + "&raidGroupName=" + urlParam(raidGroupName));
		request.setAttribute("url", "/emcraid_lundetails.do?method=lunDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 *  Storage Pool Details
	 */
	public ActionForward storagePoolDetailsPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) {
		// Shows one storage pool with its LUNs and disks. The pool query fills the form map, and
		// the disk list is then built from the comma-separated DISKS text stored in that map.
		try {
			out.info("[EMCRaidAction :: StoragePoolDetailsPage ]:: Fetching the details of stroagePool Started ");
			String raidName = request.getParameter("name");
			String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			String storagePoolName = request.getParameter("storagePoolName");
			request.setAttribute("storagePoolName", storagePoolName);
		
			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);
			
			DynaActionForm dynaForm = (DynaActionForm) aForm;
			Map map = dynaForm.getMap();
			
			// This call must come before the DISKS read below, because it is what puts DISKS into
			// the map; if no pool row matches, DISKS is absent and the disk list stays empty.
			List associatedLunList = getEMCStoragePoolDetails(map, raidDeviceId, storagePoolName);

			List associatedDiskDriveList = new ArrayList();
			Object disks = map.get("DISKS");
			String diskStr = disks != null ? disks.toString() : null;

			// The DISKS text is split on commas without trimming. For example, "0_0_1,0_0_2" gives
			// two entries, while "0_0_1, 0_0_2" gives a second entry with a leading space. Each
			// entry becomes a Properties holding only DISK_IDENTIFIER, which is the shape
			// getAssociatedDiskDriveList produces for RAID groups.
			if (diskStr != null && !diskStr.equals("") && diskStr.length() > 0) {
				String[] disksArr = diskStr.split(",");
				for (String s : disksArr) {
					Properties diskDriveProps = new Properties();
					diskDriveProps.put("DISK_IDENTIFIER", s);
					associatedDiskDriveList.add(diskDriveProps);
				}
			}
			
			out.info("[EMCRaidAction :: StoragePoolDetailsPage ] Assiciated Luns List size::"+ associatedLunList.size());
			out.info("[EMCRaidAction :: StoragePoolDetailsPage ] Assiciated Luns List size::"+ associatedDiskDriveList.size());
			
			request.setAttribute("associatedLunList", associatedLunList);
			request.setAttribute("associatedDiskDriveList",
					associatedDiskDriveList);
			
			request.setAttribute("raidName", raidName);
			request.setAttribute("raidDeviceId", raidDeviceId);
			request.setAttribute("storagePoolName", storagePoolName);
			request.setAttribute("url",
					"/emcraid_storagepooldetails.do?method=storagePoolDetailsPage");
			// The whole form map is logged after the pool fields have been added.
			out.info("[EMCRaidAction :: StoragePoolDetailsPage ]: Fetching the details of stroagePool Completed :: Size :: "+ map);
		}catch (Exception e) {
			out.warning("[EMCRaidAction  - storagePoolDetailsPage ] Exception While Displaying Storage Pool Detail Information : Message : "+e.getMessage());
			e.printStackTrace();
		}
		return aMapping.findForward("success");
	}

	
	/**
	 * Storage Group Details
	 */
	public ActionForward storageGroupDetailsPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) {
		// Shows one storage group. The helper parses the group's HLU/ALU and HBA/SP/port strings
		// into lists inside the form map, and this method copies those lists out to request
		// attributes.
		try {
			out.info("[EMCRaidAction - StorageGroupDetailsPage] :: Fetching the details of stroageGroup Started ");
			String raidName = request.getParameter("name");
			String raidDeviceId = request.getParameter("raidDeviceId");
			String storageGroupName = request.getParameter("storageGroupName");
			String storageGroupId = request.getParameter("storageGroupId");
			request.setAttribute("storageGroupName", storageGroupName);

			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);

			DynaActionForm dynaForm = (DynaActionForm) aForm;
			Map map = dynaForm.getMap();

			// storageGroupName is trimmed inside the helper, so a missing name parameter throws
			// there and ends in the catch block below, which still forwards to success.
			map = getEMCStorageGroupDetails(map, raidDeviceId,
					storageGroupName, storageGroupId);

			// The link sends the group's name and id under the storagePoolName and storagePoolId
			// parameter names.
			request.setAttribute("perfurl",
					"/emcraid_perfreports.do?method=perfReportsPage&name="
							+ urlParam(raidName) + "&raidDeviceId=" + urlParam(raidDeviceId)
							+ "&storagePoolName=" + urlParam(storageGroupName)
							+ "&storagePoolId=" + urlParam(storageGroupId));
			request.setAttribute("url",
					"/emcraid_storagegroupdetails.do?method=storageGroupDetailsPage");

			// If no group row matched, the helper added none of these keys, so every attribute set
			// here is null.
			request.setAttribute("hluList", map.get("hluList"));
			request.setAttribute("aluList", map.get("aluList"));
			request.setAttribute("hbaList", map.get("hbaList"));
			request.setAttribute("spList", map.get("spList"));
			request.setAttribute("portList", map.get("portList"));
			request.setAttribute("hbaProp", map.get("hbaProp"));
			request.setAttribute("hluProp", map.get("hluProp"));
			
			// The casts rely on the helper having stored a List of Properties under each of these
			// two keys.
			if (map.get("hbaProp") != null) {
				out.info("HbaPorp List Size :" + ((List<Properties>) map.get("hbaProp")).size());
			}
			if (map.get("hluProp") != null) {
				out.info("HluPorp List Size :" + ((List<Properties>) map.get("hluProp")).size());
			}
			out.info("[EMCRaidAction - StorageGroupDetailsPage] :: Fetching the details of stroageGroup Completed :: Size :: "+ map);
		} catch (Exception e) {
			out.warning("[EMCRaidAction - StorageGroupDetailsPage] Exception While Getting Storage Group Detials : Message :" +e.getMessage());
			e.printStackTrace();
		}
		return aMapping.findForward("success");	
	}
	
	
	/**
	 * Storage HardWare Detail Page
	 */
	public ActionForward storageHardwareDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,	HttpServletResponse response) {
		// Shows one hardware component. componentType decides which query fills the form map: the
		// storage-processor enclosure is read for the whole array, while a disk-array enclosure is
		// chosen by deviceName.
		try {
			out.info("[EMCRaidAction :: storageHardwareDetailsPage ]:: Fetching the details of storageHardware Started ");
			String raidName = request.getParameter("name");
			String raidDeviceId = request.getParameter("raidDeviceId");
			String deviceName = request.getParameter("deviceName");
			String componentType = request.getParameter("componentType");
			

			request.setAttribute("deviceName", deviceName);
			request.setAttribute("componentType", componentType);
			out.info("[EMCRaidAction :: storageHardwareDetailsPage ] \nComponent id :" +deviceName+ "\nComponent Type:"+componentType+"\nRaiddeviceId:"+raidDeviceId+"\nRaid Name :"+raidName);

			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);

			DynaActionForm dynaForm = (DynaActionForm) aForm;
			Map map = dynaForm.getMap();

			// fetching the component details based on the componentType
			if (componentType.equalsIgnoreCase("Storage Processor Enclosure")) {
				getEMCStorageProcessorDetails(map, raidDeviceId);
			}
			if (componentType.equalsIgnoreCase("Disk Array Enclosure")) {
				getEMCDiskArrayDetail(map, raidDeviceId, deviceName);
			}

			// The whole form map is exposed as storageHardware, so the JSP reads the component
			// fields from that one attribute.
			request.setAttribute("storageHardware", map);
			request.setAttribute("perfurl","/emcraid_perfreports.do?method=perfReportsPage&name=" + urlParam(raidName)+ "&raidDeviceId="+urlParam(raidDeviceId)+"&deviceName="+urlParam(deviceName));
			request.setAttribute("url","/emcraid_storagehardwaredetails.do?method=storageHardwareDetailsPage");

			out.info("[EMCRaidAction :: StorageGroupDetailsPage ]:: Fetching the details of stroageHardware Completed :: Size :: "+map);
		} catch (Exception e) {
			out.warning("[EMCRaidAction :: StorageHardwareDetailsPage] Exception While Getting Enclosure Details Information :"+e.getMessage());
			e.printStackTrace();
		}
		return aMapping.findForward("success");
	}

	/**
	 * Builds the performance-report page for either a LUN or a disk. If lunNo is present, the LUN
	 * branch wins even when diskId is also present. If neither is present, only the period and url
	 * attributes are set.
	 */
	public ActionForward perfReportsPage(ActionMapping aMapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId");
		String lunNo = request.getParameter("lunNo");
		String diskId = request.getParameter("diskId");
		String raidGroupName = request.getParameter("raidGroupName");

		// creating client layout information.
		super.populateClientLayoutInfo(request);

		// periodgrp is passed through unchanged to the report fetch and echoed back as an
		// attribute, so the page can keep the chosen period selected.
		String periodOption = request.getParameter("periodgrp");
		if (lunNo != null) {
			// The last three arguments select the subject: the LUN number in the first slot here,
			// the disk id in the second slot in the disk branch, and null for the slots not used.
			super.fetchEMCRaidPerformanceReports(raidName, request, periodOption, lunNo, null, null);
			request.setAttribute("perfurl",
					"/emcraid_perfreports.do?method=perfReportsPage&name=" + urlParam(raidName) + "&raidDeviceId=" + urlParam(raidDeviceId)
							+ "&lunNo=" + urlParam(lunNo) + "&raidGroupName=" + urlParam(raidGroupName));
			// parenturl points back to the detail page that opened this report, rebuilt with the
			// same encoded parameters.
			request.setAttribute("parenturl", "/emcraid_lundetails.do?method=lunDetailsPage&name=" + urlParam(raidName)
					+ "&raidDeviceId=" + urlParam(raidDeviceId) + "&lunNo=" + urlParam(lunNo) + "&raidGroupName=" + urlParam(raidGroupName));
		}

		else if (diskId != null) {
			super.fetchEMCRaidPerformanceReports(raidName, request, periodOption, null, diskId, null);
			request.setAttribute("perfurl",
					"/emcraid_perfreports.do?method=perfReportsPage&name=" + urlParam(raidName) + "&raidDeviceId=" + urlParam(raidDeviceId)
							+ "&diskId=" + urlParam(diskId));
			request.setAttribute("parenturl", "/emcraid_diskdrivedetails.do?method=diskDriveDetailsPage&name="
					+ urlParam(raidName) + "&raidDeviceId=" + urlParam(raidDeviceId) + "&diskId=" + urlParam(diskId));
		}

		request.setAttribute("periodgrp", periodOption);
		request.setAttribute("url", "/emcraid_perfreports.do?method=perfReportsPage");
		return aMapping.findForward("success");
	}

	/**
	 * URL-encodes a query value as UTF-8, where a space becomes + and & becomes %26; for example,
	 * "RG 1&2" gives "RG+1%262". A null input returns null, and string concatenation then writes
	 * the text null into the URL.
	 */
	private static String urlParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			// Every Java platform is required to support UTF-8, so the checked exception is
			// wrapped as an IllegalStateException rather than declared.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Shared setup for the device, product, tech-support, edit and WWN pages. It runs management
	 * info, mainPage and client layout, in that order, then adds the controller list from the
	 * parent class under raidControllerList.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response, String raidName, String raidDeviceId) throws Exception {
		fetchManagementInfo(aForm, request, raidName);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		super.populateClientLayoutInfo(request);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(raidName, raidDeviceId);
		request.setAttribute("raidControllerList", raidControllerList);
	}

	/**
	 * Lists host-to-array port mappings. Each row carries the array port display name and HBA port
	 * WWN, which the details page later uses together as its lookup key.
	 */
	public ActionForward hostPortMapPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		List hostPortMapList = getHostPortMapList(raidDeviceId);
		request.setAttribute("hostPortMapList", hostPortMapList);
		request.setAttribute("raidDeviceId", raidDeviceId);
		request.setAttribute("hideAlarms", "true");
		request.setAttribute("url", "/emcraid_hostportmap.do?method=hostPortMapPage");

		return aMapping.findForward("success");
	}

	/**
	 * Shows one host port mapping. Both raidPortDisplayName and hbaPortWWN are required, because
	 * the helper filters on both of them plus the device id.
	 */
	public ActionForward hostPortMapDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = request.getParameter("raidDeviceId");
		String raidPortDisplayName = request.getParameter("raidPortDisplayName");
		String hbaPortWWN = request.getParameter("hbaPortWWN");

		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		DynaActionForm dynaForm = (DynaActionForm) aForm;
		Map map = dynaForm.getMap();

		// The helper fills the form map only when a matching row exists; otherwise the map keeps
		// whatever it held before.
		map = getEMCRaidHostPortMapDetails(map, raidDeviceId, raidPortDisplayName, hbaPortWWN);

		request.setAttribute("url", "/emcraid_hostportmapdetails.do?method=hostPortMapDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 * Shows the array's node WWN and interconnect ports. The name is echoed back as an attribute,
	 * and the WWN and port list are keyed by the resolved device id.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
		request.setAttribute("connPortsList", connPortsList);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		// doCommonJob runs management info, mainPage and layout again and adds the controller
		// list, so those steps run twice on this page, and fetchManagementInfo runs a third time
		// just below.
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		fetchManagementInfo(aForm, request, name);
		request.setAttribute("wwn", "true");
		request.setAttribute("connurl", "/emcraid_wwninfo.do?method=wwnInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * Collects every section that the individual pages show into the request and the form, then
	 * renders them into a PDF through the static layout. The forward is pdfview rather than
	 * success, and the generated file name is passed as pdfFile.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		// Like diskDrivesPage, this needs the Long id for fetchDiskList and the string id for
		// everything else.
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);

		String raidDeviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);

		DynaActionForm dynaForm = (DynaActionForm) aForm;
		Map map = dynaForm.getMap();
		// General, product and tech-support info all go into the form map or form, which
		// convertXML2PDF receives as aForm.
		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		fetchProductInfo(aForm, raidDeviceId);
		fetchTechSupportInfo(aForm, raidDeviceId);

		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, raidDeviceId);
		request.setAttribute("raidControllerList", raidControllerList);

		// fetching raid group details.
		List raidGroupList = getEMCRaidGroup(raidDeviceId);
		request.setAttribute("raidGroupList", raidGroupList);

		// fetching lun information.
		List luninfoList = getEMCLunInfoList(raidDeviceId);
		request.setAttribute("luninfoList", luninfoList);

		// fetching disk drive details.
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "18");
		request.setAttribute("diskDrivesList", diskDrivesList);
		List<Properties> storageGroupList = getEMCStorageGroup(raidDeviceId);
		request.setAttribute("storageGroupList", storageGroupList);
		out.info("Storage Group Information ::"+storageGroupList);
		
		List<Properties> storagePoolList = getEMCStoragePool(raidDeviceId);
		request.setAttribute("storagePoolList", storagePoolList);
		out.info("Storage Pool Information ::"+storagePoolList);
		
		
		// The storage-processor details arrive as a flat map and are copied into a single
		// Properties, so the list always holds exactly one entry. When the array has no enclosure
		// row, that entry is an empty Properties.
		Map<String,String> spEnclosureMap = new HashMap<String, String>();
		getEMCStorageProcessorDetails(spEnclosureMap, raidDeviceId);
		List<Properties> spEnclosureList = new ArrayList<Properties>();
		Properties spDetails = new Properties();
		for(Map.Entry<String,String> entry : spEnclosureMap.entrySet()){
			// Each key and value is turned into a string with toString, so a null value in the map
			// would throw here.
			spDetails.put(entry.getKey().toString(), entry.getValue().toString());
		}
		spEnclosureList.add(spDetails);
		request.setAttribute("spEnclosureList", spEnclosureList);
		out.info("Storage Enclosure Information ::"+spEnclosureList);
		
		List<Properties> diskEnclosureList = getEMCDiskArrayDetails(raidDeviceId);
		request.setAttribute("diskEnclosureList", diskEnclosureList);
		out.info("Disk Enclosure Information ::"+diskEnclosureList);
		
		List hostPortMapList = getHostPortMapList(raidDeviceId);
		request.setAttribute("hostPortMapList", hostPortMapList);
		
		String nodeWWN = InventoryUtil.getNodeWWN(raidDeviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(raidDeviceId, name);
		request.setAttribute("connPortsList", connPortsList);

		// The PDF is built only after every attribute above has been set; convertXML2PDF reads
		// them from the request and form.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		return aMapping.findForward("pdfview");
	}

	/**
	 * Returns one Properties per RAID group of the array. It joins RaidGroup to ClariionRaidGroup
	 * to add the free capacity, and it wraps the total capacity as a SanCapacitySort built from
	 * its number.
	 */
	public List getEMCRaidGroup(String raidDeviceId) throws Exception {

		String table = "RaidGroup";
		ArrayList raidGroupList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "RAID_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column(table, "RAID_LEVEL"));
		selectQuery.addSelectColumn(new Column(table, "CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "STATUS"));
		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"FREE_CAPACITY"));

		// The join pairs the two tables on both RAID_ID and RAID_GROUP_NAME, since a group name
		// alone is not tied to one array.
		Join join = new Join(new Table("RaidGroup"), new Table(
				"ClariionRaidGroup"), new String[] { "RAID_ID",
				"RAID_GROUP_NAME" }, new String[] { "RAID_ID",
				"RAID_GROUP_NAME" }, 2);
		selectQuery.addJoin(join);

		Column column = new Column(table, "RAID_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,
				0);
		selectQuery.setCriteria(criteria);
		// The query runs before the try block, so a failure here leaves nothing to close; once a
		// DataSet exists, the finally block closes it on every path.
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties raidgrpProps = new Properties();
				raidgrpProps.put("RAID_GROUP_NAME", ds.getValue(
						"RAID_GROUP_NAME").toString());
				raidgrpProps.put("RAID_LEVEL", ds.getValue("RAID_LEVEL")
						.toString());

				// taking the numeric part of the capacity (GB or TB)
				String capacity = null;
				// Only the number before the unit is kept. It is cut at the first G, or, if that
				// gives nothing, at the first T. For example, "250.5 GB" gives "250.5", and "1.2
				// TB" gives "1.2"; the unit itself is dropped.
				String cap = ds.getValue("CAPACITY").toString();
				int gb = cap.indexOf("G");
				if (gb != -1) {
					capacity = cap.substring(0, gb);
				}
				if (capacity == null || capacity.equals("")) {
					int tb = cap.indexOf("T");
					if (tb != -1) {
						capacity = cap.substring(0, tb);
					}
				}
				
				// The cut text is trimmed and parsed as a Double, so a string with no G or T
				// leaves capacity null and throws here, which ends the whole list.
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(
						capacity.trim()));

				raidgrpProps.put("CAPACITY", sancapacity);

				// FREE_CAPACITY is kept as the raw text, unlike CAPACITY.
				raidgrpProps.put("FREE_CAPACITY", ds.getValue(
						"FREE_CAPACITY").toString());
				raidgrpProps.put("STATUS", ds.getValue("STATUS").toString());
				raidGroupList.add(raidgrpProps);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return raidGroupList;
	}

	/**
	 * Returns one Properties per DiskDrive row of the array, with capacity wrapped like the RAID
	 * group capacity and the group name added from ClariionDiskDrive. A disk with no group row
	 * shows "--".
	 */
	public List getEMCRaidDiskDrives(String raidDeviceId) throws Exception {

		String table = "DiskDrive";
		ArrayList diskDrivesList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column(table, "DISK_MODEL"));
		selectQuery.addSelectColumn(new Column(table, "DISK_STATE"));
		selectQuery.addSelectColumn(new Column(table, "DISK_CAPACITY"));

		Column column = new Column(table, "RAID_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,
				0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties diskdriveProps = new Properties();
				// Columns 1 to 3 are read by position, in the order of the addSelectColumn calls
				// above. Reordering those calls would put values under the wrong keys.
				String diskId = ds.getValue(1).toString();
				diskdriveProps.put("DISK_IDENTIFIER", diskId);
				diskdriveProps.put("DISK_MODEL", ds.getValue(2).toString());
				diskdriveProps.put("DISK_STATE", ds.getValue(3).toString());
				
				String capacity = null;
				String cap = ds.getValue("DISK_CAPACITY").toString();
				int gb = cap.indexOf("G");
				if (gb != -1) {
					capacity = cap.substring(0, gb);
				}
				if (capacity == null || capacity.equals("")) {
					int tb = cap.indexOf("T");
					if (tb != -1) {
						capacity = cap.substring(0, tb);
					}
				}
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
				
				diskdriveProps.put("DISK_CAPACITY", sancapacity);

				// fetching the raid group name.
				String raidGroup = getRaidGroup(diskId);
				if (raidGroup != null)
					diskdriveProps.put("RAID_GROUP_NAME", raidGroup);
				else
					diskdriveProps.put("RAID_GROUP_NAME", "--");

				diskDrivesList.add(diskdriveProps);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return diskDrivesList;
	}

	/**
	 * Returns the RAID group name recorded for a disk in ClariionDiskDrive, or null when no row
	 * matches. The lookup uses the disk identifier alone and takes the first row.
	 */
	public String getRaidGroup(String diskId) throws Exception {

		String raidGroup = null;
		String table = "ClariionDiskDrive";

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "RAID_GROUP_NAME"));
		Criteria criteria = new Criteria(new Column(table, "DISK_IDENTIFIER"), diskId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			if (ds.next()) {
				raidGroup = ds.getValue("RAID_GROUP_NAME").toString();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return raidGroup;
	}

	/**
	 * Returns one Properties per LUN in ClariionRaidLunInfo for the array. Capacity is cut to its
	 * number the same way as for RAID groups; the group name, number, name and state stay as text.
	 */
	public List getEMCLunInfoList(String raidDeviceId) throws Exception {

		String table = "ClariionRaidLunInfo";
		ArrayList luninfoList = new ArrayList();

		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		selectQuery.addSelectColumn(new Column(table, "RAID_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column(table, "LUN_NUMBER"));
		selectQuery.addSelectColumn(new Column(table, "LUN_NAME"));
		selectQuery.addSelectColumn(new Column(table, "CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "STATE"));

		Column column = new Column(table, "RAID_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,
				0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties lunProps = new Properties();
				lunProps.put("RAID_GROUP_NAME", ds
						.getValue("RAID_GROUP_NAME").toString());
				lunProps
						.put("LUN_NUMBER", ds.getValue("LUN_NUMBER").toString());
				lunProps.put("LUN_NAME", ds.getValue("LUN_NAME").toString());
				
				String capacity = null;
				String cap = ds.getValue("CAPACITY").toString();
				int gb = cap.indexOf("G");
				if (gb != -1) {
					capacity = cap.substring(0, gb);
				}
				if (capacity == null || capacity.equals("")) {
					int tb = cap.indexOf("T");
					if (tb != -1) {
						capacity = cap.substring(0, tb);
					}
				}
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(
						capacity.trim()));

				lunProps.put("CAPACITY", sancapacity);

				lunProps.put("STATE", ds.getValue("STATE").toString());

				luninfoList.add(lunProps);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return luninfoList;
	}

	/**
	 * Retrieving Clariion Storage Pool Information
	 * @param raidDeviceId clariion raid id
	 * @throws Exception	if any error occurs
	 */
	public List<Properties> getEMCStoragePool(String raidDeviceId)
			throws Exception {
		// Returns one Properties per storage pool row, matched on DEVICE_ID rather than the
		// RAID_ID used by the RAID-group and LUN tables.
		out.info("[EMCRaidAction =getEMCStoragePool]:: Fetching the Storage Pool Information Started ");
		String table = "ClariionStoragePool";
		List<Properties> spPoolList = new ArrayList<Properties>();

		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_POOL_ID"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_POOL_NAME"));
		selectQuery.addSelectColumn(new Column(table, "NUM_OF_LUNS"));
		selectQuery.addSelectColumn(new Column(table, "NUM_OF_DISKS"));
		selectQuery.addSelectColumn(new Column(table, "AVAILABLE_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table,"CAPACITY_PERCENT_SUBSCRIBED"));
		selectQuery.addSelectColumn(new Column(table, "STATUS"));
		selectQuery.addSelectColumn(new Column(table, "DISK_TYPE"));

		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties storagePool = new Properties();
				
				// Each column is copied only when it is not null, so a pool with missing data
				// simply lacks that key instead of failing on toString.
				if(ds.getValue("STORAGE_POOL_ID")!= null){
					storagePool.put("STORAGE_POOL_ID", ds.getValue("STORAGE_POOL_ID").toString());
				}
				if(ds.getValue("STORAGE_POOL_NAME")!=null){
					storagePool.put("STORAGE_POOL_NAME", ds.getValue("STORAGE_POOL_NAME").toString());
				}
				if(ds.getValue("NUM_OF_LUNS")!= null){
					storagePool.put("NUM_OF_LUNS",ds.getValue("NUM_OF_LUNS").toString());
				}
				if(ds.getValue("NUM_OF_DISKS")!= null){
					storagePool.put("NUM_OF_DISKS",ds.getValue("NUM_OF_DISKS").toString());
				}
				if(ds.getValue("AVAILABLE_CAPACITY")!= null){
					storagePool.put("AVAILABLE_CAPACITY", ds.getValue("AVAILABLE_CAPACITY").toString());
				}
				if(ds.getValue("CAPACITY_PERCENT_SUBSCRIBED")!= null){
					// The subscribed percentage gets a " %" suffix here; for example, 45 becomes
					// "45 %".
					storagePool.put("CAPACITY_PERCENT_SUBSCRIBED", ds.getValue("CAPACITY_PERCENT_SUBSCRIBED").toString().concat(" %"));
				}
				if(ds.getValue("STATUS")!=null){
					storagePool.put("STATUS", ds.getValue("STATUS").toString());
				}
				if(ds.getValue("DISK_TYPE")!= null){
					storagePool.put("DISK_TYPE", ds.getValue("DISK_TYPE").toString());
				}

				spPoolList.add(storagePool);
			}
			out.info("[EMCRaidAction =getEMCStoragePool] :: Fetching the Storage Pool Information Completed Size :"+ spPoolList);
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return spPoolList;
	}
	
	/**
	 *  Retrieving Clariion Storage Group Information
	 *  @param raidDeviceId clariion raid id
	 *  @throws Exception if any error occured .
	 */
	public List<Properties> getEMCStorageGroup(String raidDeviceId)
			throws Exception {
		// Returns one Properties per storage group, holding only the name, UID and shareable flag;
		// the HLU and HBA strings are read only by getEMCStorageGroupDetails.
		out.info("[EMCRaidAction - getEMCStorageGroup] :: Fetching the Storage Group Information Started ");
		String table = "ClariionStorageGroup";
		List<Properties> spGroupList = new ArrayList<Properties>();

		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_GROUP_UID"));
		selectQuery.addSelectColumn(new Column(table, "SHAREABLE"));

		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while (ds.next()) {
				Properties storageGroup = new Properties();
				
				if(ds.getValue("STORAGE_GROUP_NAME")!=null){
					storageGroup.put("STORAGE_GROUP_NAME", ds.getValue("STORAGE_GROUP_NAME").toString());
				}
				if(ds.getValue("STORAGE_GROUP_UID")!=null){
					storageGroup.put("STORAGE_GROUP_UID", ds.getValue("STORAGE_GROUP_UID").toString());
				}
				if(ds.getValue("SHAREABLE")!=null){
					storageGroup.put("SHAREABLE",ds.getValue("SHAREABLE").toString());
				}
				
				spGroupList.add(storageGroup);
			}
			out.info("[EMCRaidAction - getEMCStorageGroup] :: Fetching the Storage Group Information Completed Size :"+ spGroupList);
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return spGroupList;
	}
	
	/**
	 * Returns a list holding at most one storage-processor enclosure summary, with the enclosure
	 * name and the state of each of the two processors. An array with no row gives an empty list.
	 */
	public List<Properties> getEMCStorageEnclosure(String raidDeviceId)
			throws Exception {
		out.info("[EMCRaidAction :: getEMCStorageProcessorDetails] :: Fetching StorageEnclosure Details Information ");
		List<Properties> spHardwareList = new ArrayList<Properties>();
		// ds starts as null so the finally block can tell whether the query ever ran.
		DataSet ds = null;
		try {
			out.info("[EMCRaidAction :: getEMCStorageProcessorDetails] :: Fetching the details of stroagePool Started  ");
			out.info("[EMCRaidAction :: getEMCStorageProcessorDetails] :: Raid device Id :" + raidDeviceId);

			String table = "CLARIIONSPENCLOSURE";
			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "ENCLOSURE_NAME"));
			selectQuery.addSelectColumn(new Column(table, "SP_A_STATE"));
			selectQuery.addSelectColumn(new Column(table, "SP_B_STATE"));

			Criteria criteria = new Criteria(new Column(table,"RAID_ID"), raidDeviceId, 0);
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			ClientStore.printSql(selectQuery);
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			// Only the first matching row is read; further rows are ignored.
			if (ds.next()) {
				Properties storageHardware = new Properties();
				storageHardware.put("ENCLOSURE_NAME", ds.getValue("ENCLOSURE_NAME").toString());
				storageHardware.put("SP_A_STATE", ds.getValue("SP_A_STATE").toString());
				storageHardware.put("SP_B_STATE", ds.getValue("SP_B_STATE").toString());
				spHardwareList.add(storageHardware);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		
		return spHardwareList;
	}

	/**
	 * Returns one Properties per row of ClariionHostPortMap for the array, with the port name, HBA
	 * WWN, host name and storage group. Every column is converted with toString, so every column
	 * is expected to be non-null.
	 */
	public List getHostPortMapList(String raidDeviceId) throws Exception {

		String table = "ClariionHostPortMap";
		ArrayList hostPortMapList = new ArrayList();

		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		selectQuery
				.addSelectColumn(new Column(table, "RAID_PORT_DISPLAY_NAME"));
		selectQuery.addSelectColumn(new Column(table, "HBA_PORT_WWN"));
		selectQuery.addSelectColumn(new Column(table, "HOST_SERVER_NAME"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_GROUP_NAME"));

		Column column = new Column(table, "RAID_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,
				0);
		selectQuery.setCriteria(criteria);

		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);

		try {
			while (ds.next()) {
				Properties mapProps = new Properties();
				mapProps.put("RAID_PORT_DISPLAY_NAME", ds.getValue(
						"RAID_PORT_DISPLAY_NAME").toString());
				mapProps.put("HBA_PORT_WWN", ds.getValue("HBA_PORT_WWN")
						.toString());
				mapProps.put("HOST_SERVER_NAME", ds
						.getValue("HOST_SERVER_NAME").toString());
				mapProps.put("STORAGE_GROUP_NAME", ds.getValue(
						"STORAGE_GROUP_NAME").toString());

				hostPortMapList.add(mapProps);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return hostPortMapList;
	}

	/**
	 * Fills the map with one RAID group's fields and actual disk and LUN counts, and returns its
	 * LUNs. It runs three queries: the joined group row, a disk count, and the LUN list. The group
	 * and count queries are both open at once.
	 */
	public List getEMCRaidGroupDetails(Map map, String raidDeviceId,
			String raidGroupName) throws Exception {

		SelectQuery selectQuery = new SelectQueryImpl(
				new Table("RaidGroup"));
		Column groupName1 = new Column("RaidGroup", "RAID_GROUP_NAME");
		Column raidId = new Column("RaidGroup", "RAID_ID");

		selectQuery.addSelectColumn(groupName1);
		selectQuery
				.addSelectColumn(new Column("RaidGroup", "RAID_LEVEL"));
		selectQuery.addSelectColumn(new Column("RaidGroup", "STATUS"));
		selectQuery.addSelectColumn(new Column("RaidGroup", "CAPACITY"));

		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"LOGICAL_CAPACITY"));
		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"FREE_CAPACITY"));
		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"MAX_NO_OF_LUNS"));
		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"MAX_NO_OF_DISKS"));
		selectQuery.addSelectColumn(new Column("ClariionRaidGroup",
				"LUN_EXPANSION_ENABLED"));

		Join join = new Join(new Table("RaidGroup"), new Table(
				"ClariionRaidGroup"), new String[] { "RAID_ID", "RAID_GROUP_NAME" }, new String[] {
				"RAID_ID", "RAID_GROUP_NAME" }, 2);
		selectQuery.addJoin(join);

		Criteria criteria = new Criteria(new Column("RaidGroup", "RAID_ID"),
				raidDeviceId, 0);
		// Both the array id and the group name are needed, because group names repeat across
		// arrays.
		criteria = criteria.and(new Criteria(new Column("RaidGroup",
				"RAID_GROUP_NAME"), raidGroupName, 0));
		selectQuery.setCriteria(criteria);

		// For ACTUAL_NO_OF_DISKS
		SelectQuery selectQuery1 = new SelectQueryImpl(new Table(
				"ClariionDiskDrive"));
		Column ACTUAL_NO_DISKS = new Column("ClariionDiskDrive",
				"DISK_IDENTIFIER");
		// count() turns the identifier column into a count of the matching disks, so the query
		// returns one row whose first column is the number of disks in the group.
		ACTUAL_NO_DISKS = ACTUAL_NO_DISKS.count();
		selectQuery1.addSelectColumn(ACTUAL_NO_DISKS);
		Criteria criteria1 = new Criteria(new Column("ClariionDiskDrive",
				"RAID_ID"), raidDeviceId, 0);
		criteria1 = criteria1.and(new Criteria(new Column("ClariionDiskDrive",
				"RAID_GROUP_NAME"), raidGroupName, 0));
		selectQuery1.setCriteria(criteria1);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		DataSet ds1 = relApi.executeQuery(selectQuery1, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ClientStore.printSql(selectQuery1);
		try {
			if (ds.next()) {
				// The name is stored with a "RaidGroup " prefix for display; for example, group 3
				// becomes "RaidGroup 3". The disk and LUN detail methods add the same prefix.
				map.put("RAID_GROUP_NAME", "RaidGroup "
						+ ds.getValue("RAID_GROUP_NAME").toString());
				map.put("RAID_LEVEL", ds.getValue("RAID_LEVEL").toString());
				map.put("STATUS", ds.getValue("STATUS").toString());
				map.put("CAPACITY", ds.getValue("CAPACITY").toString());
				map.put("DRIVE_TYPE", ds.getValue("DRIVE_TYPE").toString());
				map.put("LOGICAL_CAPACITY", ds.getValue("LOGICAL_CAPACITY")
						.toString());
				map.put("FREE_CAPACITY", ds.getValue("FREE_CAPACITY")
						.toString());
				map
						.put("MAX_NO_OF_LUNS", ds.getValue("MAX_NO_OF_LUNS")
								.toString());
				map.put("MAX_NO_OF_DISKS", ds.getValue("MAX_NO_OF_DISKS")
						.toString());
				map.put("LUN_EXPANSION_ENABLED", ds.getValue(
						"LUN_EXPANSION_ENABLED").toString());
			}
			if (ds1.next()) {
				// The count is read by position because it is the only selected column.
				map.put("ACTUAL_NO_OF_DISKS", ds1.getValue(1).toString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null)
				ds.close();
			if (ds1 != null)
				ds1.close();
		}

		// For ACTUAL_NO_OF_LUNS
		selectQuery = new SelectQueryImpl(new Table("ClariionRaidLunInfo"));
		// The LUN list is read after the first two DataSets are closed and reuses the same query
		// and criteria variables.
		selectQuery.addSelectColumn(new Column("ClariionRaidLunInfo",
				"LUN_NAME"));
		selectQuery.addSelectColumn(new Column("ClariionRaidLunInfo",
				"LUN_NUMBER"));

		criteria = new Criteria(new Column("ClariionRaidLunInfo", "RAID_ID"),
				raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ClariionRaidLunInfo",
				"RAID_GROUP_NAME"), raidGroupName, 0));
		selectQuery.setCriteria(criteria);
		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList associatedLunList = new ArrayList();
		int lunCount = 0;
		try {
			while (ds.next()) {
				Properties lunProps = new Properties();
				lunProps.put("LUN_NAME", ds.getValue("LUN_NAME").toString());
				lunProps
						.put("LUN_NUMBER", ds.getValue("LUN_NUMBER").toString());

				associatedLunList.add(lunProps);
				lunCount++;
			}
			// The LUN count is the number of rows read, so a group with no LUNs stores "0" rather
			// than leaving the key absent.
			map.put("ACTUAL_NO_OF_LUNS", new Integer(lunCount).toString());
		} catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		}

		return associatedLunList;
	}

	/**
	 * Returns the disks recorded in ClariionDiskDrive for one array and RAID group, each as a
	 * Properties with only DISK_IDENTIFIER.
	 */
	public List getAssociatedDiskDriveList(String raidDeviceId,
			String raidGroupName) throws Exception {

		SelectQuery selectQuery = new SelectQueryImpl(new Table(
				"ClariionDiskDrive"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"DISK_IDENTIFIER"));

		Criteria criteria = new Criteria(new Column("ClariionDiskDrive",
				"RAID_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ClariionDiskDrive",
				"RAID_GROUP_NAME"), raidGroupName, 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList associatedDiskDriveList = new ArrayList();
		try {
			while (ds.next()) {
				Properties diskDriveProps = new Properties();
				diskDriveProps.put("DISK_IDENTIFIER", ds
						.getValue("DISK_IDENTIFIER").toString());
				associatedDiskDriveList.add(diskDriveProps);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}

		return associatedDiskDriveList;
	}

	/**
	 * Fills the map with one disk's details by joining DiskDrive to ClariionDiskDrive on RAID_ID
	 * and DISK_IDENTIFIER, matching the disk by identifier. If no row matches, the map is returned
	 * unchanged.
	 */
	public Map getEMCDiskDriveDetails(Map map, String raidDeviceId,
			String diskId) throws Exception {

		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive",
				"DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_MODEL"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_STATE"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_CAPACITY"));

		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"RAID_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive", "VENDOR"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"PRODUCT_REVISION"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"SERIAL_NUMBER"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"HARD_READ_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"HARD_WRITE_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"SOFT_READ_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"SOFT_WRITE_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive",
				"NO_OF_LUNS"));

		Join join = new Join(new Table("DiskDrive"), new Table(
				"ClariionDiskDrive"), new String[] { "RAID_ID", "DISK_IDENTIFIER" },
				new String[] { "RAID_ID", "DISK_IDENTIFIER" },
				2);
		selectQuery.addJoin(join);

		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"),
				raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive",
				"DISK_IDENTIFIER"), diskId, 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			if (ds.next()) {
				// Identifier and group are stored with display prefixes; for example, disk 5 in
				// group 2 gives "Disk 5" and "RaidGroup 2".
				map.put("DISK_IDENTIFIER","Disk "+ ds.getValue("DISK_IDENTIFIER").toString());
				map.put("DISK_MODEL", ds.getValue("DISK_MODEL").toString());
				map.put("DISK_STATE", ds.getValue("DISK_STATE").toString());
				map.put("DISK_CAPACITY", ds.getValue("DISK_CAPACITY").toString());
				map.put("RAID_GROUP_NAME", "RaidGroup "
						+ ds.getValue("RAID_GROUP_NAME").toString());
				map.put("DRIVE_TYPE", ds.getValue("DRIVE_TYPE").toString());
				map.put("VENDOR", ds.getValue("VENDOR").toString());
				map.put("PRODUCT_REVISION", ds.getValue("PRODUCT_REVISION")
						.toString());
				map.put("SERIAL_NUMBER", ds.getValue("SERIAL_NUMBER").toString());
				map.put("NO_OF_LUNS", ds.getValue("NO_OF_LUNS").toString());

				// The four error counters are optional here; a null counter leaves its key out of
				// the map.
				if (ds.getValue("HARD_READ_ERRORS") != null) {
					map.put("HARD_READ_ERRORS", ds.getValue(
							"HARD_READ_ERRORS").toString());
				}
				if (ds.getValue("HARD_WRITE_ERRORS") != null) {
					map.put("HARD_WRITE_ERRORS", ds.getValue(
							"HARD_WRITE_ERRORS").toString());
				}
				if (ds.getValue("SOFT_READ_ERRORS") != null) {
					map.put("SOFT_READ_ERRORS", ds.getValue(
							"SOFT_READ_ERRORS").toString());
				}
				if (ds.getValue("SOFT_WRITE_ERRORS") != null) {
					map.put("SOFT_WRITE_ERRORS", ds.getValue(
							"SOFT_WRITE_ERRORS").toString());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return map;
	}

	/**
	 * Same as getEMCDiskDriveDetails, except the disk is matched on ClariionDiskDrive.DISK_KEY,
	 * the space-free display name built by diskDriveDetailsPage, and all four error counters are
	 * converted without null checks.
	 */
	public Map getEMCDiskDriveDetailsForSP(Map map, String raidDeviceId,
			String diskId) throws Exception {

		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive",
				"DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_MODEL"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_STATE"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_CAPACITY"));

		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","RAID_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive", "VENDOR"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","PRODUCT_REVISION"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","SERIAL_NUMBER"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","HARD_READ_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","HARD_WRITE_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","SOFT_READ_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","SOFT_WRITE_ERRORS"));
		selectQuery.addSelectColumn(new Column("ClariionDiskDrive","NO_OF_LUNS"));

		Join join = new Join(new Table("DiskDrive"), new Table("ClariionDiskDrive"),
						new String[] { "RAID_ID", "DISK_IDENTIFIER" }, new String[] { "RAID_ID", "DISK_IDENTIFIER" },
						2);
		selectQuery.addJoin(join);

		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"),raidDeviceId, 0);
		// This criterion is on the joined table's DISK_KEY column, not on DiskDrive, so the join
		// must stay in place for it to apply.
		criteria = criteria.and(new Criteria(new Column("ClariionDiskDrive","DISK_KEY"), diskId, 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			if (ds.next()) {
				map.put("DISK_IDENTIFIER","Disk "+ ds.getValue("DISK_IDENTIFIER").toString());
				map.put("DISK_MODEL", ds.getValue("DISK_MODEL").toString());
				map.put("DISK_STATE", ds.getValue("DISK_STATE").toString());
				map.put("DISK_CAPACITY", ds.getValue("DISK_CAPACITY").toString());
				map.put("RAID_GROUP_NAME", "RaidGroup "+ ds.getValue("RAID_GROUP_NAME").toString());
				map.put("DRIVE_TYPE", ds.getValue("DRIVE_TYPE").toString());
				map.put("VENDOR", ds.getValue("VENDOR").toString());
				map.put("PRODUCT_REVISION", ds.getValue("PRODUCT_REVISION").toString());
				map.put("SERIAL_NUMBER", ds.getValue("SERIAL_NUMBER").toString());
				map.put("NO_OF_LUNS", ds.getValue("NO_OF_LUNS").toString());
				map.put("HARD_READ_ERRORS", ds.getValue("HARD_READ_ERRORS").toString());
				map.put("HARD_WRITE_ERRORS", ds.getValue("HARD_WRITE_ERRORS").toString());
				map.put("SOFT_READ_ERRORS", ds.getValue("SOFT_READ_ERRORS").toString());
				map.put("SOFT_WRITE_ERRORS",ds.getValue("SOFT_WRITE_ERRORS").toString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return map;
	}

	/**
	 * Fills the map with one LUN's details from ClariionRaidLunInfo. The array id and LUN number
	 * are always part of the filter, while the group and pool names are added only when given, so
	 * a pool LUN can be found without a group name.
	 */
	public Map getEMCRaidLunDetails(Map map, String raidDeviceId,
			String raidGroupName, String storagePoolName, String lunNo)
			throws Exception {

		String table = "ClariionRaidLunInfo";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "RAID_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column(table, "LUN_NUMBER"));
		selectQuery.addSelectColumn(new Column(table, "LUN_NAME"));
		selectQuery.addSelectColumn(new Column(table, "RAID_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "WWN"));
		selectQuery.addSelectColumn(new Column(table, "STATE"));
		selectQuery.addSelectColumn(new Column(table, "DEFAULT_OWNER"));
		selectQuery.addSelectColumn(new Column(table, "CURRENT_OWNER"));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "IS_META_LUN"));
		selectQuery.addSelectColumn(new Column(table, "IS_PRIVATE"));
		selectQuery.addSelectColumn(new Column(table, "AUTO_TRESPASS"));
		selectQuery.addSelectColumn(new Column(table, "AUTO_ASSIGN") );
		selectQuery.addSelectColumn(new Column(table, "REBUILD_PRIORITY"));
		selectQuery.addSelectColumn(new Column(table, "VERIFY_PRIORITY") );
		selectQuery.addSelectColumn(new Column(table, "CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "CONSUMED_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "EXTREME_PERFORMANCE"));
		selectQuery.addSelectColumn(new Column(table, "PERFORMANCE"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_GROUP"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_POOL"));
		selectQuery.addSelectColumn(new Column(table, "IS_FAULTED"));
		selectQuery.addSelectColumn(new Column(table, "IS_POOL_LUN"));
		selectQuery.addSelectColumn(new Column(table, "CAPACITY_PERFORMANCE"));
		selectQuery.addSelectColumn(new Column(table, "CURRENT_STATE"));

		Criteria criteria = new Criteria(new Column(table, "RAID_ID"),raidDeviceId, 0);
		// The null check runs first so the equals and length checks never see null; an empty name
		// adds no filter.
		if (raidGroupName != null && !raidGroupName.equals("") && raidGroupName.length() > 0) {
			criteria = criteria.and(new Criteria(new Column(table,
					"RAID_GROUP_NAME"), raidGroupName, 0));
		}
		if (storagePoolName != null && !storagePoolName.equals("")
				&& storagePoolName.length() > 0) {
			criteria = criteria
					.and(new Criteria(new Column(table, "STORAGE_POOL"),
							storagePoolName, 0));
		}
		// lunNo is always added, so a missing LUN number filters on null and returns no row,
		// leaving the map unchanged.
		criteria = criteria.and(new Criteria(new Column(table,"LUN_NUMBER"), lunNo, 0));
		
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			if (ds.next()) {
				map.put("RAID_GROUP_NAME", "RaidGroup " + ds.getValue("RAID_GROUP_NAME").toString());
				map.put("LUN_NUMBER", ds.getValue("LUN_NUMBER").toString());
				map.put("LUN_NAME", ds.getValue("LUN_NAME").toString());
				map.put("RAID_TYPE", ds.getValue("RAID_TYPE").toString());
				map.put("WWN", ds.getValue("WWN").toString());
				map.put("CAPACITY", ds.getValue("CAPACITY").toString());
				map.put("STATE", ds.getValue("STATE").toString());
				map.put("DEFAULT_OWNER", ds.getValue("DEFAULT_OWNER").toString());
				map.put("CURRENT_OWNER", ds.getValue("CURRENT_OWNER").toString());
				map.put("DRIVE_TYPE", ds.getValue("DRIVE_TYPE").toString());
				map.put("IS_META_LUN", ds.getValue("IS_META_LUN").toString());
				map.put("IS_PRIVATE", ds.getValue("IS_PRIVATE").toString());
				map.put("AUTO_TRESPASS", ds.getValue("AUTO_TRESPASS").toString());
				map.put("AUTO_ASSIGN", ds.getValue("AUTO_ASSIGN").toString());
				map.put("REBUILD_PRIORITY", ds.getValue("REBUILD_PRIORITY").toString());
				map.put("VERIFY_PRIORITY", ds.getValue("VERIFY_PRIORITY").toString());

				// CONSUMED_CAPACITY always gets a key: a value such as 120 becomes "120 GB", and a
				// null or empty value becomes the empty string.
				Object consumedCapacity = ds.getValue("CONSUMED_CAPACITY");
				String consumedCapacityStr = "";
				if (consumedCapacity != null && !consumedCapacity.equals("")) {
					consumedCapacityStr = consumedCapacity.toString() + " GB";
				}
				map.put("CONSUMED_CAPACITY", consumedCapacityStr);
				// The pool-related columns from here on are optional and are added only when
				// present.
				if (ds.getValue("EXTREME_PERFORMANCE") != null) {
					map.put("EXTREME_PERFORMANCE", ds.getValue("EXTREME_PERFORMANCE").toString());
				}
				if (ds.getValue("PERFORMANCE") != null) {
					map.put("PERFORMANCE", ds.getValue("PERFORMANCE").toString());
				}
				if (ds.getValue("STORAGE_GROUP") != null) {
					map.put("STORAGE_GROUP", ds.getValue("STORAGE_GROUP").toString());
				}
				if (ds.getValue("STORAGE_POOL") != null) {
					map.put("STORAGE_POOL", ds.getValue("STORAGE_POOL").toString());
				}
				if (ds.getValue("IS_FAULTED") != null) {
					map.put("IS_FAULTED", ds.getValue("IS_FAULTED").toString());
				}
				if (ds.getValue("IS_POOL_LUN") != null) {
					map.put("IS_POOL_LUN", ds.getValue("IS_POOL_LUN").toString());
				}
				if (ds.getValue("CAPACITY_PERFORMANCE") != null) {
					map.put("CAPACITY_PERFORMANCE", ds.getValue("CAPACITY_PERFORMANCE").toString());
				}
				if (ds.getValue("CURRENT_STATE") != null) {
					map.put("CURRENT_STATE", ds.getValue("CURRENT_STATE").toString());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return map;
	}
		
	/**
	 * Fills the given map with one storage pool's fields and returns the pool's LUNs. Capacities
	 * get a " GB" suffix, and DISKS is stored as raw text for storagePoolDetailsPage to split.
	 */
	public List getEMCStoragePoolDetails(Map storagePool, String raidDeviceId,String storagePoolName) throws Exception {
		out.info("[EMCRaidAction :: getEMCStoragePoolDetails ]:: Fetching the details of stroagePool Started ");

		String table = "ClariionStoragePool";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_POOL_ID"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_POOL_NAME"));
		selectQuery.addSelectColumn(new Column(table, "NUM_OF_LUNS"));
		selectQuery.addSelectColumn(new Column(table, "NUM_OF_DISKS"));
		selectQuery.addSelectColumn(new Column(table, "USER_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "CONSUMED_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "AVAILABLE_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table,"TOTAL_SUBSRIBED_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table,"CAPACITY_PERCENT_SUBSCRIBED"));
		selectQuery.addSelectColumn(new Column(table, "STATUS"));
		selectQuery.addSelectColumn(new Column(table, "RAW_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table,"DISK_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "PERCENT_FULL"));
		selectQuery.addSelectColumn(new Column(table, "LUNS"));
		selectQuery.addSelectColumn(new Column(table, "DISKS"));

		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),raidDeviceId, 0);
		// The pool name is trimmed before matching, so a missing name throws here; it is matched
		// together with DEVICE_ID.
		criteria = criteria.and(new Criteria(new Column(table, "STORAGE_POOL_NAME"), storagePoolName.trim(), 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			if (ds.next()) {
				if(ds.getValue("STORAGE_POOL_ID")!=null){
					storagePool.put("STORAGE_POOL_ID", ds.getValue("STORAGE_POOL_ID").toString());
				}
				if(ds.getValue("STORAGE_POOL_NAME")!=null){
					storagePool.put("STORAGE_POOL_NAME", ds.getValue("STORAGE_POOL_NAME").toString());
				}
				if(ds.getValue("NUM_OF_LUNS")!=null){
					storagePool.put("NUM_OF_LUNS", ds.getValue("NUM_OF_LUNS").toString());
				}
				if(ds.getValue("NUM_OF_DISKS")!=null){
					storagePool.put("NUM_OF_DISKS",ds.getValue("NUM_OF_DISKS").toString());
				}
				if(ds.getValue("USER_CAPACITY")!=null){
					// Capacity columns are stored with " GB" appended; for example, 500 becomes
					// "500 GB".
					storagePool.put("USER_CAPACITY",ds.getValue("USER_CAPACITY").toString().concat(" GB"));
				}
				if(ds.getValue("CONSUMED_CAPACITY")!=null){
					storagePool.put("CONSUMED_CAPACITY", ds.getValue("CONSUMED_CAPACITY").toString().concat(" GB"));
				}
				if(ds.getValue("AVAILABLE_CAPACITY")!=null){
					storagePool.put("AVAILABLE_CAPACITY",ds.getValue("AVAILABLE_CAPACITY").toString().concat(" GB"));
				}
				if(ds.getValue("TOTAL_SUBSRIBED_CAPACITY")!=null){
					// Two columns are stored under shorter keys: TOTAL_SUBSRIBED_CAPACITY as
					// TOTAL_SUBS_CAPACITY, and CAPACITY_PERCENT_SUBSCRIBED as PERCENT_SUBS with "
					// %" appended. The JSP must read these keys.
					storagePool.put("TOTAL_SUBS_CAPACITY",ds.getValue("TOTAL_SUBSRIBED_CAPACITY").toString());
				}
				if(ds.getValue("CAPACITY_PERCENT_SUBSCRIBED")!=null){
					storagePool.put("PERCENT_SUBS",ds.getValue("CAPACITY_PERCENT_SUBSCRIBED").toString().concat(" %"));
				}
				if(ds.getValue("STATUS")!=null){
					storagePool.put("STATUS", ds.getValue("STATUS").toString());
				}
				if(ds.getValue("RAW_CAPACITY")!=null){
					storagePool.put("RAW_CAPACITY", ds.getValue("RAW_CAPACITY").toString().concat(" GB"));
				}
				if(ds.getValue("DISK_TYPE")!= null){
					storagePool.put("DISK_TYPE", ds.getValue("DISK_TYPE").toString());
				}
				if(ds.getValue("PERCENT_FULL")!= null){
					storagePool.put("PERCENT_FULL", ds.getValue("PERCENT_FULL").toString());
				}
				if(ds.getValue("LUNS")!= null){
					storagePool.put("LUNS", ds.getValue("LUNS").toString());
				}
				if(ds.getValue("DISKS")!= null){
					storagePool.put("DISKS", ds.getValue("DISKS").toString());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}

		// fetching the luns of the storage pool.
		selectQuery = new SelectQueryImpl(new Table("ClariionRaidLunInfo"));
		// LUNs belong to a pool when their STORAGE_POOL column matches the trimmed pool name for
		// the same array.
		selectQuery.addSelectColumn(new Column("ClariionRaidLunInfo","LUN_NAME"));
		selectQuery.addSelectColumn(new Column("ClariionRaidLunInfo","LUN_NUMBER"));
		criteria = new Criteria(new Column("ClariionRaidLunInfo", "RAID_ID"),raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ClariionRaidLunInfo", "STORAGE_POOL"),storagePoolName.trim(), 0));
		selectQuery.setCriteria(criteria);
		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList associatedLunList = new ArrayList();
		int lunCount = 0;
		try {
			while (ds.next()) {
				Properties lunProps = new Properties();
				lunProps.put("LUN_NAME", ds.getValue("LUN_NAME").toString());
				lunProps.put("LUN_NUMBER", ds.getValue("LUN_NUMBER").toString());
				associatedLunList.add(lunProps);
				lunCount++;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		}
		out.info("[EMCRaidAction :: getEMCStoragePoolDetails ] :: Fetching the details of stroagePool Completed Lun Count :" +lunCount);
		return associatedLunList;
	}
	
	/**
	 * Returns Clariion Storage Group Details, with the HLU/ALU and
	 * HBA/SP/port strings parsed into lists.
	 */
	public Map<String, String> getEMCStorageGroupDetails(Map storageGroup,
			String raidDeviceId, String storageGroupName, String storageGroupId)
			throws Exception {
		out.info("[EMCRaidAction :: getEMCStoragePoolDetails] :: Fetching the details of stroagePool Started  ");
		out.info("[EMCRaidAction :: getEMCStoragePoolDetails] :: Storage Group name :: " +storageGroupName+ " :: storage Group Id :" +storageGroupId+ " :: Raid device Id :" +raidDeviceId);
			
		String table = "ClariionStorageGroup";
		
		// Reads one storage group and parses its two packed columns. HLU_ALU holds bracketed,
		// comma-separated hlu@alu pairs, and HBA_PORT_SP holds comma-separated hba@sp@side@port
		// entries. Each is turned into parallel string lists plus one Properties per entry.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_GROUP_NAME"));
		selectQuery.addSelectColumn(new Column(table, "STORAGE_GROUP_UID"));
		selectQuery.addSelectColumn(new Column(table, "HLU_ALU"));
		selectQuery.addSelectColumn(new Column(table, "HBA_PORT_SP"));
		selectQuery.addSelectColumn(new Column(table, "SHAREABLE"));
		

		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), raidDeviceId, 0);
		// Only the name is trimmed, and it is matched together with DEVICE_ID; storageGroupId is
		// used only in the log line above.
		criteria = criteria.and(new Criteria(new Column(table, "STORAGE_GROUP_NAME"), storageGroupName.trim(), 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		
		try {
			if (ds.next()) {
				if(ds.getValue("STORAGE_GROUP_NAME")!=null){
					storageGroup.put("STORAGE_GROUP_NAME", ds.getValue("STORAGE_GROUP_NAME").toString());
				}
				if(ds.getValue("STORAGE_GROUP_UID")!=null){
					storageGroup.put("STORAGE_GROUP_UID", ds.getValue("STORAGE_GROUP_UID").toString());					
				}

				// A null column is treated as an empty string, which skips the parsing and leaves
				// both lists empty.
				String hluStr = "";
				if(ds.getValue("HLU_ALU")!=null){
					hluStr = ds.getValue("HLU_ALU").toString();
				}
				List<String> hluList = new ArrayList<String>();
				List<String> aluList = new ArrayList<String>();
				List<Properties> hluPorpList = new ArrayList<Properties>();
							
				//Parsing the String to get HLU and Alu.
				if(hluStr!=null && !hluStr.equals("")){
					// All square brackets are removed, the text is trimmed and then split on
					// commas. For example, "[0@5,1@7]" gives "0@5" and "1@7", which yield hlu 0
					// with alu 5 and hlu 1 with alu 7.
					hluStr = hluStr.replaceAll("\\[", "");
					hluStr = hluStr.replaceAll("\\]", "");
					hluStr = hluStr.trim();
					String[] hluArr = hluStr.split(",");
					for(String link: hluArr){
						Properties prop = new Properties();
						String[] linkArr = link.split("@");
						// An entry without an @ is skipped entirely, so the HLU list, ALU list and
						// property list stay the same length.
						if(linkArr.length>1){
							prop.put("hluName", linkArr[0]);
							
							hluList.add(link.split("@")[0]);
							aluList.add(link.split("@")[1]);
							prop.put("aluName", linkArr[1]);
							hluPorpList.add(prop);
						}
					}
				}
			
				String hbaStr = "";
				if(ds.getValue("HBA_PORT_SP")!=null){
					hbaStr = ds.getValue("HBA_PORT_SP").toString();
				}
				out.info("[EMCRaidAction :: getEMCStoragePoolDetails] :: Storage Group Hba Port Info Parsing :: String ::"+ hbaStr);
				List<String> hbaList = new ArrayList<String>();
				List<String> spList = new ArrayList<String>();
				List<String> portList = new ArrayList<String>();
				List<Properties> hbaPorpList = new ArrayList<Properties>();
					
				// The HBA text is cleaned the same way. An entry such as "hba1@SP@A@0" gives hba
				// hba1, SP "SPA" (parts two and three joined), and port 0.
				if(hbaStr!=null && !hbaStr.equals("")){
					hbaStr = hbaStr.replaceAll("\\[","");
					hbaStr = hbaStr.replaceAll("\\]","");
					hbaStr = hbaStr.trim();
					String[] hbuArr = hbaStr.split(",");
					for(String link: hbuArr){
						String[] linkArr = link.split("@");
						Properties prop = new Properties();
						out.info("Info Length :"+linkArr.length);
						// Entries with fewer than four parts add nothing to the three string
						// lists, yet an empty Properties is still appended. As a result, hbaProp
						// can be longer than hbaList.
						if(linkArr.length>3){
							prop.put("hbaName", linkArr[0]);
							hbaList.add(linkArr[0]);
							spList.add(linkArr[1].concat(linkArr[2]));
							prop.put("spName", linkArr[1].concat(linkArr[2]));
							portList.add(linkArr[3]);
							prop.put("portName", linkArr[3]);
						}
						hbaPorpList.add(prop); 
					}
				}				
				
				out.info("[EMCRaidAction :: getEMCStoragePoolDetails] :: HLU LIST ::" +hluList);
				out.info("[EMCRaidAction :: getEMCStoragePoolDetails] :: ALU LIST ::" +aluList);
				out.info("[EMCRaidAction :: getEMCStoragePoolDetails]  :: HBA LIST ::" + hbaList);
				out.info("[EMCRaidAction :: getEMCStoragePoolDetails]  :: SP LIST ::" +spList);
				out.info("[EMCRaidAction :: getEMCStoragePoolDetails]  :: PORT LIST ::" +portList);

				if(ds.getValue("HLU_ALU")!=null){
					storageGroup.put("HLU_ALU", ds.getValue("HLU_ALU").toString());
				}
				// The lists are stored in the same map as the string fields, so the caller casts
				// them back when it copies them to request attributes.
				storageGroup.put("hluList",	hluList);	
				storageGroup.put("aluList", aluList);	
				storageGroup.put("hbaList", hbaList);
				storageGroup.put("spList", spList);
				storageGroup.put("portList", portList);
				storageGroup.put("hbaProp", hbaPorpList);	
				storageGroup.put("hluProp", hluPorpList);	
				if(ds.getValue("HBA_PORT_SP")!=null){
					storageGroup.put("HBA_PORT_SP", ds.getValue("HBA_PORT_SP").toString());
				}
				// SHAREABLE is converted without a null check, unlike the other columns of this
				// row.
				storageGroup.put("SHAREABLE", ds.getValue("SHAREABLE").toString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		
		out.info("[EMCRaidAction :: getEMCStoragePoolDetails]  :: Fetching the details of stroagePool Completed ");
		
		return storageGroup;
	}
	
	/**
	 *  Fills the map with the Clariion storage processor enclosure details of the raid.
	 */
	public void getEMCStorageProcessorDetails(Map enclosure, String raidDeviceId)throws Exception {
		
		// Fills the given map with the storage-processor enclosure's speed and component states
		// for the array. Only the first matching row is read, every listed column is converted
		// with toString, and an array without a row leaves the map unchanged.
		out.info("[EMCRaidAction :: getEMCStorageProcessorDetails] :: Fetching the details of stroagePool Started  ");
		out.info("[EMCRaidAction :: getEMCStorageProcessorDetails]  :: Raid device Id :" +raidDeviceId);
		
		String table = "CLARIIONSPENCLOSURE";
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ENCLOSURE_NAME"));
		selectQuery.addSelectColumn(new Column(table, "ENCLOSURE_DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "CURRENT_SPEED"));
		selectQuery.addSelectColumn(new Column(table, "MAXIMUM_SPEED"));
		
		selectQuery.addSelectColumn(new Column(table, "SP_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SP_B_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "POWER_A0_STATE"));
		selectQuery.addSelectColumn(new Column(table, "POWER_A1_STATE"));
		selectQuery.addSelectColumn(new Column(table, "POWER_B0_STATE"));
		selectQuery.addSelectColumn(new Column(table, "POWER_B1_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "SPS_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPS_B_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPS_A_CABLING_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPS_B_CABLING_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "CPU_MODULE_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "CPU_MODULE_B_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "DIMM_MODULE_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "DIMM_MODULE_B_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "MANAGEMENT_MODULE_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "MANAGEMENT_MODULE_B_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_0_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_1_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_2_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_3_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_4_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_0_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_1_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_2_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_3_STATE"));
		selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_4_STATE"));

		// The array id is the only filter, which is why the action and PDF export need no
		// enclosure name for this component type.
		Criteria criteria = new Criteria(new Column(table, "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		
		try {
			if (ds.next()) {
				
				enclosure.put("ENCLOSURE_NAME", ds.getValue("ENCLOSURE_NAME").toString());
				enclosure.put("ENCLOSURE_DRIVE_TYPE", ds.getValue("ENCLOSURE_DRIVE_TYPE").toString());
				enclosure.put("CURRENT_SPEED", ds.getValue("CURRENT_SPEED").toString());
				enclosure.put("MAXIMUM_SPEED", ds.getValue("MAXIMUM_SPEED").toString());
				
				enclosure.put("SP_A_STATE",ds.getValue("SP_A_STATE").toString());
				enclosure.put("SP_B_STATE",ds.getValue("SP_B_STATE").toString());
				
				enclosure.put("POWER_A0_STATE",ds.getValue("POWER_A0_STATE").toString());
				enclosure.put("POWER_A1_STATE",ds.getValue("POWER_A1_STATE").toString());
				enclosure.put("POWER_B0_STATE",ds.getValue("POWER_B0_STATE").toString());
				enclosure.put("POWER_B1_STATE",ds.getValue("POWER_B1_STATE").toString());
				
				enclosure.put("SPS_A_STATE",ds.getValue("SPS_A_STATE").toString());
				enclosure.put("SPS_B_STATE",ds.getValue("SPS_B_STATE").toString());
				enclosure.put("SPS_A_CABLING_STATE",ds.getValue("SPS_A_CABLING_STATE").toString());
				enclosure.put("SPS_B_CABLING_STATE",ds.getValue("SPS_B_CABLING_STATE").toString());
				
				enclosure.put("CPU_MODULE_A_STATE",ds.getValue("CPU_MODULE_A_STATE").toString());
				enclosure.put("CPU_MODULE_B_STATE",ds.getValue("CPU_MODULE_B_STATE").toString());
				
				enclosure.put("DIMM_MODULE_A_STATE",ds.getValue("DIMM_MODULE_A_STATE").toString());
				enclosure.put("DIMM_MODULE_B_STATE",ds.getValue("DIMM_MODULE_B_STATE").toString());
				
				enclosure.put("MANAGEMENT_MODULE_A_STATE",ds.getValue("MANAGEMENT_MODULE_A_STATE").toString());
				enclosure.put("MANAGEMENT_MODULE_B_STATE",ds.getValue("MANAGEMENT_MODULE_B_STATE").toString());
				
				enclosure.put("SPA_MODULE_0_STATE",ds.getValue("SPA_MODULE_0_STATE").toString());
				enclosure.put("SPA_MODULE_1_STATE",ds.getValue("SPA_MODULE_1_STATE").toString());
				enclosure.put("SPA_MODULE_2_STATE",ds.getValue("SPA_MODULE_2_STATE").toString());
				enclosure.put("SPA_MODULE_3_STATE",ds.getValue("SPA_MODULE_3_STATE").toString());
				enclosure.put("SPA_MODULE_4_STATE",ds.getValue("SPA_MODULE_4_STATE").toString());
				
				enclosure.put("SPB_MODULE_0_STATE",ds.getValue("SPB_MODULE_0_STATE").toString());
				enclosure.put("SPB_MODULE_1_STATE",ds.getValue("SPB_MODULE_1_STATE").toString());
				enclosure.put("SPB_MODULE_2_STATE",ds.getValue("SPB_MODULE_2_STATE").toString());
				enclosure.put("SPB_MODULE_3_STATE",ds.getValue("SPB_MODULE_3_STATE").toString());
				enclosure.put("SPB_MODULE_4_STATE",ds.getValue("SPB_MODULE_4_STATE").toString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		out.info("[EMCRaidAction :: getEMCstorageGroupDetails ]:: Fetching the details of stroagePool Completed Storage Enclosure :" +enclosure);
	}
	
	/**
	 * Fills the given map with one disk-array enclosure's details, chosen by array id and
	 * deviceName, including the link-controller speeds that the list version leaves out.
	 */
	public void getEMCDiskArrayDetail(Map enclosure, String raidDeviceId, String deviceName) throws Exception {
		out.info("[EMCRaidAction :: getEMCDiskArrayDetail ] :: Fetching the details of stroagePool Started  ");
		out.info("[EMCRaidAction :: getEMCDiskArrayDetail ] :: Disk Name :" +deviceName+ " :: Raid device Id :" +raidDeviceId);
		
		String table = "ClariionDiskArrayEnclosure";
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "DEVICE_NAME"));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_TYPE"));
		
		selectQuery.addSelectColumn(new Column(table, "CURRENT_SPEED"));
		selectQuery.addSelectColumn(new Column(table, "MAXIMUM_SPEED"));
		
		selectQuery.addSelectColumn(new Column(table, "POWER_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "POWER_B_STATE"));
		
		selectQuery.addSelectColumn(new Column(table,"LCC_A_STATE"));
		selectQuery.addSelectColumn(new Column(table,"LCC_B_STATE"));
		
		selectQuery.addSelectColumn(new Column(table, "LCC_A_REVISION"));
		selectQuery.addSelectColumn(new Column(table, "LCC_B_REVISION"));
		
		selectQuery.addSelectColumn(new Column(table, "LCC_A_SERIAL"));
		selectQuery.addSelectColumn(new Column(table, "LCC_B_SERIAL"));
		
		selectQuery.addSelectColumn(new Column(table, "LCC_A_CURRENT_SPEED"));
		selectQuery.addSelectColumn(new Column(table, "LCC_A_MAXIMUM_SPEED"));
		
		selectQuery.addSelectColumn(new Column(table, "LCC_B_CURRENT_SPEED"));
		selectQuery.addSelectColumn(new Column(table, "LCC_B_MAXIMUM_SPEED"));
		
		Criteria criteria = new Criteria(new Column(table, "RAID_ID"), raidDeviceId, 0);
		// deviceName must match DEVICE_NAME as stored; the action passes the request parameter
		// through unchanged.
		criteria = criteria.and(new Criteria(new Column(table, "DEVICE_NAME"), deviceName, 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			if (ds.next()) {
				enclosure.put("DEVICE_NAME", ds.getValue("DEVICE_NAME").toString());
				enclosure.put("DRIVE_TYPE", ds.getValue("DRIVE_TYPE").toString());
				
				enclosure.put("CURRENT_SPEED", ds.getValue("CURRENT_SPEED").toString());
				enclosure.put("MAXIMUM_SPEED", ds.getValue("MAXIMUM_SPEED").toString());
				enclosure.put("POWER_A_STATE", ds.getValue("POWER_A_STATE").toString());
				enclosure.put("POWER_B_STATE", ds.getValue("POWER_B_STATE").toString());
				enclosure.put("LCC_A_STATE", ds.getValue("LCC_A_STATE").toString());
				enclosure.put("LCC_B_STATE", ds.getValue("LCC_B_STATE").toString());
				enclosure.put("LCC_A_REVISION", ds.getValue("LCC_A_REVISION").toString());
				enclosure.put("LCC_B_REVISION", ds.getValue("LCC_B_REVISION").toString());
				enclosure.put("LCC_A_SERIAL", ds.getValue("LCC_A_SERIAL").toString());
				enclosure.put("LCC_B_SERIAL", ds.getValue("LCC_B_SERIAL").toString());
				enclosure.put("LCC_A_CURRENT_SPEED", ds.getValue("LCC_A_CURRENT_SPEED").toString());
				enclosure.put("LCC_B_CURRENT_SPEED", ds.getValue("LCC_B_CURRENT_SPEED").toString());
				enclosure.put("LCC_A_MAXIMUM_SPEED", ds.getValue("LCC_A_MAXIMUM_SPEED").toString());
				enclosure.put("LCC_B_MAXIMUM_SPEED", ds.getValue("LCC_B_MAXIMUM_SPEED").toString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if ( ds != null) {
				ds.close();
			}
		}
		out.info("[EMCRaidAction :: getEMCDiskArrayDetail] :: Fetching the details of DiskEnclosire Details  Completed : Enclosure Details :" +enclosure);
	}
	
	
	/**
	 * Returns one Properties per disk-array enclosure of the array, with the name, drive type,
	 * power and link-controller states, revisions and serials; the speed columns are read only by
	 * getEMCDiskArrayDetail.
	 */
	private List<Properties> getEMCDiskArrayDetails(String raidDeviceId) throws Exception{
		List<Properties> diskDetails = new ArrayList<Properties>();
		out.info("[EMCRaidAction :: getEMCDiskArrayDetails] :: Fetching the details of Disk Enclosure Started Started  ");
		out.info("[EMCRaidAction :: getEMCDiskArrayDetails]  :: Disk array Raid device Id :" +raidDeviceId);
		
		String table = "ClariionDiskArrayEnclosure";
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "DEVICE_NAME"));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "POWER_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "POWER_B_STATE"));
		selectQuery.addSelectColumn(new Column(table, "LCC_A_STATE"));
		selectQuery.addSelectColumn(new Column(table, "LCC_B_STATE"));
		selectQuery.addSelectColumn(new Column(table, "LCC_A_REVISION"));
		selectQuery.addSelectColumn(new Column(table, "LCC_B_REVISION"));
		selectQuery.addSelectColumn(new Column(table, "LCC_A_SERIAL"));
		selectQuery.addSelectColumn(new Column(table, "LCC_B_SERIAL"));
		
		Criteria criteria = new Criteria(new Column(table, "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				Properties storageHardware = new Properties();
				storageHardware.put("DEVICE_NAME", ds.getValue("DEVICE_NAME").toString());
				storageHardware.put("DRIVE_TYPE", ds.getValue("DRIVE_TYPE").toString());
				storageHardware.put("POWER_A_STATE", ds.getValue("POWER_A_STATE").toString());
				storageHardware.put("POWER_B_STATE", ds.getValue("POWER_B_STATE").toString());
				storageHardware.put("LCC_A_STATE", ds.getValue("LCC_A_STATE").toString());
				storageHardware.put("LCC_B_STATE", ds.getValue("LCC_B_STATE").toString());
				storageHardware.put("LCC_A_REVISION", ds.getValue("LCC_A_REVISION").toString());
				storageHardware.put("LCC_B_REVISION", ds.getValue("LCC_B_REVISION").toString());
				storageHardware.put("LCC_A_SERIAL", ds.getValue("LCC_A_SERIAL").toString());
				storageHardware.put("LCC_B_SERIAL", ds.getValue("LCC_B_SERIAL").toString());
	
				diskDetails.add(storageHardware);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if ( ds != null) {
				ds.close();
			}
		}
		out.info("[EMCRaidAction :: getEMCDiskArrayDetails] :: Fetching the details of stroagePool Completed ");
		return diskDetails;
	}

	/**
	 * Fills the map with one host port mapping's host, HBA and storage-group details. The row is
	 * matched on array id, array port display name and HBA port WWN, and the map is returned
	 * unchanged when nothing matches.
	 */
	public Map getEMCRaidHostPortMapDetails(Map map, String raidDeviceId,
			String raidPortDisplayName, String hbaPortWWN) throws Exception {

		String table = "ClariionHostPortMap";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"RAID_PORT_DISPLAY_NAME"));
		selectQuery
				.addSelectColumn(new Column(table, "HBA_PORT_WWN"));
		selectQuery.addSelectColumn(new Column(table,"HOST_SERVER_NAME"));
		selectQuery.addSelectColumn(new Column(table,"HOST_SERVER_IP"));
		selectQuery.addSelectColumn(new Column(table, "HBA_MODEL"));
		selectQuery.addSelectColumn(new Column(table, "HBA_VENDOR"));
		selectQuery.addSelectColumn(new Column(table, "HBA_DEVICE_DRIVER"));
		selectQuery.addSelectColumn(new Column(table,"STORAGE_GROUP_NAME"));

		Criteria criteria = new Criteria(new Column(table, "RAID_ID"),
				raidDeviceId, 0);
		// Port name and WWN together pick the row, since one array port can serve several HBAs and
		// one HBA can reach several ports.
		criteria = criteria.and(new Criteria(new Column(table,
				"RAID_PORT_DISPLAY_NAME"), raidPortDisplayName,
				0));
		criteria = criteria.and(new Criteria(new Column(table, "HBA_PORT_WWN"),
				hbaPortWWN, 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			if (ds.next()) {

				// Every selected column is converted with toString, so all of them are expected to
				// be non-null for a matched row.
				map.put("RAID_PORT_DISPLAY_NAME", ds.getValue(
						"RAID_PORT_DISPLAY_NAME").toString());
				map.put("HBA_PORT_WWN", ds.getValue("HBA_PORT_WWN").toString());
				map
						.put("HOST_SERVER_NAME", ds
								.getValue("HOST_SERVER_NAME").toString());
				map
						.put("HOST_SERVER_IP", ds
								.getValue("HOST_SERVER_IP").toString());
				map.put("HBA_MODEL", ds.getValue("HBA_MODEL").toString());
				map.put("HBA_VENDOR", ds.getValue("HBA_VENDOR").toString());
				map.put("HBA_DEVICE_DRIVER", ds
						.getValue("HBA_DEVICE_DRIVER").toString());
				map.put("STORAGE_GROUP_NAME", ds.getValue(
						"STORAGE_GROUP_NAME").toString());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		return map;
	}
}
