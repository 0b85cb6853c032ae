/*
 * Serves the inventory web pages of a storage virtualization controller and builds its PDF export.
 * Every value comes from RelationalAPI select queries filtered by the device id. Each page method
 * reads the device name from the "name" request parameter and resolves it to a device id. It then
 * loads rows into the form's map (detail pages) or into lists of Properties set as request
 * attributes (summary pages). Next it runs doCommonJob and sets the url, app_url and modelId
 * attributes, then forwards to "success". exportPdfPage calls most of the same readers plus the
 * private key-then-detail helpers, so that every section is in place before SANPDFUtil renders the
 * layout.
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
 * Inherits fetchGeneralDeviceInfo, mainPage, populateClientLayoutInfo, fetchProductInfo,
 * fetchTechSupportInfo, fetchManagementInfo, fetchAvailabilityImage and the out logger through
 * RaidAction; the methods here add the queries on the SVC tables.
 */
public class IBMTSSVCAction extends RaidAction{
	/**
	 * Select list for SVCNode. fetchIBMTSSVCNodeDetail copies only the first eight entries into
	 * the map, so the order of this array decides which fields reach a node detail.
	 */
	public static final String[] NODE_COLUMNS = {"IOGROUP_NAME", "NODE_FAILOVER", "UPS_SERIALNUMBER", "UPS_UNIQUEID", "IS_CONFIG_NODE", "ISCSI_NAME", "ISCSI_ALIAS", "FAILOVER_ISCSI_NAME", "FAILOVER_ISCSI_ALIAS", "IOGROUP_ID", "PARTNER_NODE_NAME", "PARTNER_NODE_ID"};
	/**
	 * Select list for SVCManagedDisk, used for the managed-disk summary page and for the per-disk
	 * PDF section keyed on DISK_ID.
	 */
	public static final String[] MDISK_COLUMNS = {"DISK_ID", "DISK_NAME", "CAPACITY", "ASSOCIATED_POOL_ID", "ASSOCIATED_POOL_NAME", "RAID_LEVEL","DISK_STATUS"};
	/**
	 * Read from the Raid table with DEVICE_ID as the only filter, so the values of the last
	 * matching row end up in the form map.
	 */
	public static final String[] RAID_COLUMNS = {"SYSTEM_INTERFACE", "RAID_LEVEL", "NO_OF_DRIVES", "SYSTEM_CAPACITY", "CONFIG_CAPACITY", "USED_CAPACITY", "FREE_CAPACITY"}; 
	/**
	 * Read like the Raid columns, by device id alone. None of these names repeat a RAID_COLUMNS
	 * entry, so the two reads do not overwrite each other in the shared map.
	 */
	public static final String[] CLUSTER_COLUMNS = {"OPERATIONALSTATUS", "MAX_NODES", "RAW_FREE_CAPACITY", "POOL_CAPACITY", "TOTAL_VDISK_CAPACITY", "TOTAL_VDISK_COPY_CAPACITY", "MANAGEMENT_CONSOLE", "CLUSTER_IP", "NETMASK", "DEFAULT_GATEWAY", "FCPORT_SPEED", "CLUSTER_ID"};
	/**
	 * The PDF's IO group summary keeps only the first seven entries (IOGROUP_NAME to
	 * REMOTE_COPYFREE_MEMORY), and the PDF's per-group detail keeps the first ten. The summary and
	 * detail pages read all fifteen through the generic readers.
	 */
	public static final String[] IOGROUP_COLUMNS = {"IOGROUP_NAME", "NUMBER_OF_NODES", "NUMBER_OF_HOSTS", "NUMBER_OF_VOLUMES", "FC_FREE_MEMORY", "MIRROR_FREE_MEMORY", "REMOTE_COPYFREE_MEMORY", "FC_TOTAL_MEMORY", "MIRROR_TOTAL_MEMORY", "REMOTE_COPYTOTAL_MEMORY", "RAID_TOTAL_MEMORY", "RAID_FREE_MEMORY", "ASSOCIATED_NODES", "IOGROUP_ID", "COMPRESSION_SUPPORT"};
	/**
	 * Select list for SVCLun. The backend volume detail page matches one LUN by LUN_ID, the PDF
	 * section matches by LUN_NAME, and the pool detail page filters on ASSOCIATED_POOL_ID.
	 */
	public static final String[] LUN_COLUMNS = {"LUN_ID", "LUN_NAME", "OPERATIONALSTATUS", "ACCESS", "LUN_CAPACITY", "LUN_MODE", "PRIMORDIAL", "ASSOCIATED_POOL_ID", "ASSOCIATED_POOL_NAME", "LUN_SLOT_LOCATION", "ASSOCIATED_VDISKS"};
	/**
	 * Select list for SVCStorageVolume. Its POOL_ID entry is also the column storagePoolDetailPage
	 * filters on to list the volumes of a pool.
	 */
	public static final String[] VOLUME_COLUMNS = {"IOGROUP_NAME", "VOLUME_NAME", "PRIMORDIAL", "TYPE", "OPERATIONALSTATUS", "PREFERRED_NODE", "POOL_ID", "TOTAL_CAPACITY", "CONFIG_CAPACITY", "CACHE_MODE", "CACHE_STATE", "COPY_COUNT", "ACCESS", "ACCESS_GRANTED", "IS_CONTROLLED", "DATA_ORGANIZATION", "DATA_REDUNDANCY", "DELTA_RESERVATION", "FLASH_COPY_MAP_COUNT", "IOGROUP_ID", "UNDERLYING_REDUNDANCY", "IS_FORMATTED", "IS_SPACE_EFFICIENT", "NSPF_SUPPORT", "PACKAGE_REDUNDANCY", "RC_CHANGE", "SYNC_RATE", "THROTTLE", "THROTTLE_MBS", "WWN","SUPPORTS_THIN_PROVISION","SUPPORTS_COMPRESSION"};
	/**
	 * Select list for SVCStoragePool. Pools are matched by POOL_NAME on the pool detail page and
	 * in the PDF, and by POOL_ID when listed as the pool of a volume or LUN.
	 */
	public static final String[] POOL_COLUMNS = {"POOL_NAME", "POOL_ID", "NO_OF_BACKEND_VOLUMES", "NO_OF_STORAGE_VOLUMES", "OPERATIONALSTATUS", "PRIMORDIAL", "TOTAL_CAPACITY", "USED_CAPACITY", "FREE_CAPACITY", "VIRTUAL_CAPACITY", "REAL_CAPACITY", "OVER_ALLOCATION", "WARNING"};
	/**
	 * Columns of the DiskDrive table, whose rows are tied to the device through RAID_ID rather
	 * than DEVICE_ID.
	 */
	public static final String[] DISK_COLUMNS = {"DISK_IDENTIFIER", "DISK_MODEL", "DISK_STATE", "DISK_CAPACITY"};
	/**
	 * Columns of SVCDiskDrive. DISK_ID is matched against the same identifier as
	 * DiskDrive.DISK_IDENTIFIER, so the fields of both tables can be merged into one map per
	 * drive.
	 */
	public static final String[] SVC_DISK_COLUMNS = {"NAME", "MDISK_ID", "MDISK_NAME","VENDOR_ID","CAPACITY", "MANUFACTURER", "SERIAL_NO", "DISK_ID", "DISK_UID", "MEMBER_ID", "ENCLOSURE_ID", "SLOT_ID", "PRODUCT_ID","FRU_PART_NUMBER","RPM","FIRMWARE"};
	public static final String[] BACKEND_CONTROLLER_COLUMNS = {"NAME", "ID", "OPERATIONALSTATUS", "VENDOR", "WWNN", "VOLUME_LINKS"};
	/**
	 * Layout resource handed to SANPDFUtil.convertXML2PDF. It is a non-final static, so assigning
	 * it changes every later export in the same class loader.
	 */
	public static String svcLayout = "/webclient/common/conf/pdflayouts/inventory/ibm/IBMTSSVCDetailsLayout.xml";
	
	/**
	 * Builds the device overview from four sources. General device info goes into the form map,
	 * then the Raid and SVCCluster rows are merged into the same map. The RaidController rows are
	 * set as a request attribute. Because the single-row reader writes with map.put, a later read
	 * replaces any key an earlier step stored.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");		
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		
		Map map = ((DynaActionForm)aForm).getMap();		
		map.put("NAME", svcName);			
		super.fetchGeneralDeviceInfo(map, svcDeviceId);

		// NAME is put again after fetchGeneralDeviceInfo, so the map holds the requested name
		// whatever that call stored under the key.
		map.put("NAME", svcName);		
		fetchIBMTSSVCSingelDetail(svcDeviceId, map, "Raid", RAID_COLUMNS, "DEVICE_ID");
		fetchIBMTSSVCSingelDetail(svcDeviceId, map, "SVCCluster", CLUSTER_COLUMNS, "DEVICE_ID");
		// Controllers are matched on RAID_ID using the same device id string that the SVC tables
		// match on DEVICE_ID.
		ArrayList raidControllerList = fetchRaidControllerInfo(svcDeviceId);
		request.setAttribute("raidControllerList", raidControllerList);

		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		// Each page stores its own action path under "url" for the view, next to app_url and
		// modelId, which are both looked up from the same name.
		request.setAttribute("url", "/ibmtssanvolumecontroller.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);			
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}

	// Product Info Page
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Loads nothing from the SVC tables itself; fetchProductInfo fills the form, then the
		// common tail runs.
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		
		fetchProductInfo(aForm, svcDeviceId);		
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("url", "/ibmtssanvolumecontroller_productinfo.do?method=productInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}

	// Tech Support Info Page
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Same shape as productInfoPage, with fetchTechSupportInfo filling the form.
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);		
		fetchTechSupportInfo(aForm, svcDeviceId);
	
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		request.setAttribute("url", "/ibmtssanvolumecontroller_techsupportinfo.do?method=techSupportInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists every SVCIOGroup row of the device under ioGrpSum, one Properties per group holding
	 * all fifteen IOGROUP_COLUMNS. A device with no groups gives an empty list, not null.
	 */
	public ActionForward ioGroupSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);

		ArrayList ioGrpSum = fetchIBMTSSVCSummary(svcDeviceId, "SVCIOGroup", IOGROUP_COLUMNS, "DEVICE_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
				
		request.setAttribute("ioGrpSum", ioGrpSum);
		request.setAttribute("url", "/ibmtssanvolumecontroller_iogroup_summary.do?method=ioGroupSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);		
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists all managed disks of the device under "mdisks", one Properties per SVCManagedDisk row.
	 */
	public ActionForward mdiskDetailsPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);		
		
		ArrayList mdiskSummary = fetchIBMTSSVCSummary(svcDeviceId, "SVCManagedDisk", MDISK_COLUMNS, "DEVICE_ID");		
		doCommonJob(mapping, form, request, response, svcName, svcDeviceId);
					
		request.setAttribute("mdisks", mdiskSummary);
		request.setAttribute("url", "/ibmtssanvolumecontroller_mdisk.do?method=mdiskDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);		
		return mapping.findForward("success");
	}
	
	/**
	 * Shows the one IO group chosen by the ioGroupId parameter. Its columns are merged into the
	 * same form map as the general device info, so a shared key takes the group's value. If no
	 * group matches, the map keeps only the general info.
	 */
	public ActionForward ioGroupDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		String ioGroupId =  request.getParameter("ioGroupId");
		
		Map map = ((DynaActionForm)aForm).getMap();		
		super.fetchGeneralDeviceInfo(map, svcDeviceId);
		fetchIBMTSSVCDetail(svcDeviceId, map, "SVCIOGroup", IOGROUP_COLUMNS, "DEVICE_ID", ioGroupId, "IOGROUP_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);

		request.setAttribute("url", "/ibmtssanvolumecontroller_iogroup_detail.do?method=ioGroupDetailPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}

	/**
	 * The drive list here does not come from a query in this class. SANClientDiskUtil receives the
	 * device id as a Long, resolved by SANDBUtil from the same name, together with the model id.
	 */
	public ActionForward diskDriveSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String modelId = InventoryUtil.getModelId(svcName);
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(svcName);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, modelId);		
		request.setAttribute("diskDrivesList", diskDrivesList);	
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
			
		request.setAttribute("url", "/ibmtssanvolumecontroller_diskdrive_summary.do?method=diskDriveSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		request.setAttribute("modelId", modelId);		
		return aMapping.findForward("success");
	}
	
	/**
	 * Merges one drive from two tables into the form map, both matched on the ddId parameter.
	 * First comes DiskDrive, by RAID_ID and DISK_IDENTIFIER, then SVCDiskDrive, by DEVICE_ID and
	 * DISK_ID. The SVCDiskDrive read runs second, so on a shared key its value wins.
	 */
	public ActionForward diskDriveDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");		
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		String ddId =  request.getParameter("ddId");

		Map map = ((DynaActionForm)aForm).getMap();		
		super.fetchGeneralDeviceInfo(map, svcDeviceId);
		fetchIBMTSSVCDetail(svcDeviceId, map, "DiskDrive", DISK_COLUMNS, "RAID_ID", ddId, "DISK_IDENTIFIER");
		fetchIBMTSSVCDetail(svcDeviceId, map, "SVCDiskDrive", SVC_DISK_COLUMNS, "DEVICE_ID", ddId, "DISK_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("url", "/ibmtssanvolumecontroller_diskdrive_detail.do?method=diskDriveDetailPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists all SVCNode rows of the device under nodeSum, with all twelve NODE_COLUMNS in each
	 * Properties.
	 */
	public ActionForward nodeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		
		ArrayList nodeSum = fetchIBMTSSVCSummary(svcDeviceId, "SVCNode", NODE_COLUMNS, "DEVICE_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("nodeSum", nodeSum);
		request.setAttribute("url", "/ibmtssanvolumecontroller_node_summary.do?method=nodeSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);		
		return aMapping.findForward("success");
	}
	
	/**
	 * Selects the node by DEVICE_ID and the nodeName parameter matched on NODE_NAME. Only the
	 * first eight NODE_COLUMNS reach the map, because fetchIBMTSSVCNodeDetail copies a fixed
	 * count.
	 */
	public ActionForward nodeDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");		
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		String nodeName =  request.getParameter("nodeName");
		
		Map map = ((DynaActionForm)aForm).getMap();		
		super.fetchGeneralDeviceInfo(map, svcDeviceId);
		fetchIBMTSSVCNodeDetail(svcDeviceId, map, nodeName);
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("url", "/ibmtssanvolumecontroller_node_detail.do?method=nodeDetailPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists all storage volumes of the device under stVolSum.
	 */
	public ActionForward storageVolumeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		ArrayList stVolSum = fetchIBMTSSVCSummary(svcDeviceId, "SVCStorageVolume", VOLUME_COLUMNS, "DEVICE_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);		
		request.setAttribute("stVolSum", stVolSum);
		request.setAttribute("url", "/ibmtssanvolumecontroller_storagevolume_summary.do?method=storageVolumeSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);		
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one volume matched by VOLUME_NAME and, under assStPool, the pools whose POOL_ID equals
	 * the poolId parameter. The pool filter uses the request parameter, not the POOL_ID of the
	 * fetched volume, so the caller has to pass matching values for both.
	 */
	public ActionForward storageVolumeDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		String stVolName =  request.getParameter("stVolName");
		String poolId =  request.getParameter("poolId");		
		
		Map map = ((DynaActionForm)aForm).getMap();		
		super.fetchGeneralDeviceInfo(map, svcDeviceId);
		fetchIBMTSSVCDetail(svcDeviceId, map, "SVCStorageVolume", VOLUME_COLUMNS, "DEVICE_ID", stVolName, "VOLUME_NAME");
		ArrayList assStPool = fetchAssociationSummary(svcDeviceId, "SVCStoragePool", POOL_COLUMNS, "DEVICE_ID", "POOL_ID", poolId);
		request.setAttribute("assStPool", assStPool);
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("url", "/ibmtssanvolumecontroller_storagevolume_detail.do?method=storageVolumeDetailPage");	
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);		
		return aMapping.findForward("success");
	}	

	/**
	 * Lists all storage pools of the device under stPoolSum.
	 */
	public ActionForward storagePoolSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		ArrayList storagePoolSum = fetchIBMTSSVCSummary(svcDeviceId, "SVCStoragePool", POOL_COLUMNS, "DEVICE_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		request.setAttribute("stPoolSum", storagePoolSum);
		request.setAttribute("url", "/ibmtssanvolumecontroller_storagepool_summary.do?method=storagePoolSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one pool by POOL_NAME from stPoolName. Two lists are keyed on the separate poolId
	 * parameter: volumes whose POOL_ID matches (assStVolume) and LUNs whose ASSOCIATED_POOL_ID
	 * matches (assBeVol). The name and the id are not checked against each other.
	 */
	public ActionForward storagePoolDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		String stPoolName =  request.getParameter("stPoolName");
		String poolId =  request.getParameter("poolId");
		
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, svcDeviceId);
		fetchIBMTSSVCDetail(svcDeviceId, map, "SVCStoragePool", POOL_COLUMNS, "DEVICE_ID", stPoolName, "POOL_NAME");		
		ArrayList assStVolList = fetchAssociationSummary(svcDeviceId, "SVCStorageVolume", VOLUME_COLUMNS, "DEVICE_ID", "POOL_ID", poolId);
		request.setAttribute("assStVolume", assStVolList);
		ArrayList assBeVolList = fetchAssociationSummary(svcDeviceId, "SVCLun", LUN_COLUMNS, "DEVICE_ID", "ASSOCIATED_POOL_ID", poolId);
		request.setAttribute("assBeVol", assBeVolList);
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("url", "/ibmtssanvolumecontroller_storagepool_detail.do?method=storagePoolDetailPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists all backend controllers of the device under backendCtrlSum.
	 */
	public ActionForward backendControllerSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		ArrayList backendCtrlSum = fetchIBMTSSVCSummary(svcDeviceId, "SVCBackendController", BACKEND_CONTROLLER_COLUMNS, "DEVICE_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		request.setAttribute("backendCtrlSum", backendCtrlSum);
		request.setAttribute("url", "/ibmtssanvolumecontroller_backendcontroller_summary.do?method=backendControllerSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Lists the device's SVCLun rows as backend volumes under backendVolSum.
	 */
	public ActionForward backendVolumeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		ArrayList backendVolSum = fetchIBMTSSVCSummary(svcDeviceId, "SVCLun", LUN_COLUMNS, "DEVICE_ID");
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		request.setAttribute("backendVolSum", backendVolSum);
		request.setAttribute("url", "/ibmtssanvolumecontroller_backendvolume_summary.do?method=backendVolumeSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Shows one LUN by LUN_ID plus, under assStPool, the pools matching the poolId parameter, in
	 * the same way as the volume detail page.
	 */
	public ActionForward backendVolumeDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String svcName = request.getParameter("name");
		String svcDeviceId = InventoryUtil.getDeviceIdFromName(svcName);
		String lunId =  request.getParameter("lunId");
		String poolId =  request.getParameter("poolId");
		
		Map map = ((DynaActionForm)aForm).getMap();		
		super.fetchGeneralDeviceInfo(map, svcDeviceId);
		fetchIBMTSSVCDetail(svcDeviceId, map, "SVCLun", LUN_COLUMNS, "DEVICE_ID", lunId, "LUN_ID");	
		ArrayList assStPool = fetchAssociationSummary(svcDeviceId, "SVCStoragePool", POOL_COLUMNS, "DEVICE_ID", "POOL_ID", poolId);
		request.setAttribute("assStPool", assStPool);
		doCommonJob(aMapping, aForm, request, response, svcName, svcDeviceId);
		
		request.setAttribute("url", "/ibmtssanvolumecontroller_backendvolume_detail.do?method=backendVolumeDetailPage");
		String app_url = InventoryUtil.getDeviceAppInterface(svcDeviceId);	
		request.setAttribute("app_url", app_url);
		String modelId = InventoryUtil.getModelId(svcName);		
		request.setAttribute("modelId", modelId);
		return aMapping.findForward("success");
	}
	
	/**
	 * Collects every section of the device into the request and the form, then renders svcLayout
	 * to a PDF. It forwards to "pdfview" with the file name under pdfFile. All data must be set
	 * before convertXML2PDF runs, since that call receives the request and the form. Some sections
	 * load in two shapes: the IO groups come as the seven-column ioGroupSum list and as ten-field
	 * maps in ioGroupList.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		// The name is exposed as a request attribute here, which the page methods do not do.
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String modelId  = InventoryUtil.getModelId(name);		
		
		Map map = ((DynaActionForm)aForm).getMap();		
		super.fetchGeneralDeviceInfo(map, deviceId);
		// mainPage runs here directly and again inside doCommonJob two lines below.
		super.mainPage(aMapping, aForm, request, response, deviceId);		
		Map map1 = ((DynaActionForm)aForm).getMap();
		doCommonJob(aMapping, aForm, request, response,name,deviceId);		
		
		ArrayList raidControllerList = fetchRaidControllerInfo(deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
	
		// NAME is put after fetchGeneralDeviceInfo and mainPage, so the map ends with the
		// requested name whatever they stored.
		map1.put("NAME", name);
		fetchIBMTSSVCSingelDetail(deviceId, map1, "Raid", RAID_COLUMNS, "DEVICE_ID");
		fetchIBMTSSVCSingelDetail(deviceId, map1, "SVCCluster", CLUSTER_COLUMNS, "DEVICE_ID");
		fetchTechSupportInfo(aForm, deviceId);
		fetchProductInfo(aForm, deviceId);
		// This reader keeps seven columns per group, fewer than the fifteen shown on the IO group
		// summary page.
		ArrayList ioGroupSum = fetchIBMTSSVCIoGroupSummary(deviceId) ;
		request.setAttribute("ioGroupSum", ioGroupSum);
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
		// The drive list is fetched the same way as on diskDriveSummaryPage, from the Long device
		// id and the model id.
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, modelId); 
		request.setAttribute("diskDrivesList", diskDrivesList);
		// Builds one merged DiskDrive and SVCDiskDrive map per drive, under diskDriveList.
		fetchDiskDrivePDF(request, deviceId);
		
		ArrayList stVolSum = fetchIBMTSSVCSummary(deviceId, "SVCStorageVolume", VOLUME_COLUMNS, "DEVICE_ID");
		request.setAttribute("stVolSum", stVolSum);
		ArrayList storagePoolSum = fetchIBMTSSVCSummary(deviceId, "SVCStoragePool", POOL_COLUMNS, "DEVICE_ID");
		request.setAttribute("stPoolSum", storagePoolSum);
		ArrayList backendCtrlSum = fetchIBMTSSVCSummary(deviceId, "SVCBackendController", BACKEND_CONTROLLER_COLUMNS, "DEVICE_ID");
		request.setAttribute("backendCtrlSum", backendCtrlSum);
		ArrayList backendVolSum = fetchIBMTSSVCSummary(deviceId, "SVCLun", LUN_COLUMNS, "DEVICE_ID");
		request.setAttribute("backendVolSum", backendVolSum);
		// Each helper runs one query for the keys and then one detail query per key. A device with
		// n volumes therefore costs n + 1 queries for the volume section alone.
		fetchIOGroupPDF(request, deviceId);
		fetchStVolPDF(request, deviceId);
		fetchStPoolPDF(request, deviceId);
		fetchBackendVolPDF(request, deviceId);
		fetchMDiskPDF(request, deviceId);
		// If the conversion throws, the exception is logged and pdfFile stays the empty string, so
		// the forward to pdfview still happens.
		String pdfFileName = "";		
		try   { 
			pdfFileName = SANPDFUtil.getInstance ().convertXML2PDF(request, aForm, svcLayout);
		}
	        catch (Exception e)   { 
			out.warning("[ IBMTSSVCAction - exportPdfPage ] Exception while creating the PDF. Message = "+ e.getMessage()); 
			e.printStackTrace();
		}
		request.setAttribute("pdfFile", pdfFileName);	  	
		return aMapping.findForward("pdfview");
	}
	
	/**
	 * Shared tail of every page and of the PDF export. It fetches management info by name, then
	 * calls mainPage with the device id, then the client layout info and the availability image.
	 * Any exception from these calls reaches the page method unchanged.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String svcName, String svcDeviceId) throws Exception{
		fetchManagementInfo(aForm, request, svcName);	
		super.mainPage(aMapping, aForm, request, response, svcDeviceId);
		super.populateClientLayoutInfo(request);
		fetchAvailabilityImage(svcName, request, response);
	}

	/**
	 * Reads the IOGROUP_ID of each group of the device and runs fetchIBMTSSVCIoGroupDetail for
	 * each id into a fresh map, collecting the maps as ioGroupList. The outer DataSet stays open
	 * while each inner query runs. It is closed in finally even when one of the inner queries
	 * throws.
	 */
	private void fetchIOGroupPDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList ioGroupList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCIOGroup"));
		selectQuery.addSelectColumn(new Column("SVCIOGroup", "IOGROUP_ID"));
		
		Criteria criteria = new Criteria(new Column("SVCIOGroup","DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				// A null IOGROUP_ID would make toString throw. That exception leaves through the
				// rethrow after finally has closed the DataSet.
				String value = ds.getValue(1).toString();				
				// A new map per row keeps each group's fields apart. One shared map would make
				// every list entry show the last group's values.
				Map params = new HashMap();
				fetchIBMTSSVCIoGroupDetail(deviceId, params, value);
				ioGroupList.add(params);
			}
		} catch (Exception e) {
			// The exception is rethrown as it is, so callers see the original error while finally
			// still closes the DataSet.
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("ioGroupList", ioGroupList);
	}
	
	/**
	 * For each drive of the device (DiskDrive rows whose RAID_ID is the id), builds one map
	 * combining the DiskDrive and SVCDiskDrive fields for the same identifier. It uses the same
	 * two steps as diskDriveDetailPage and stores the list as diskDriveList.
	 */
	private void fetchDiskDrivePDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList diskDriveList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_IDENTIFIER"));
		
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				fetchIBMTSSVCDetail(deviceId, params, "DiskDrive", DISK_COLUMNS, "RAID_ID", value, "DISK_IDENTIFIER");
				fetchIBMTSSVCDetail(deviceId, params, "SVCDiskDrive", SVC_DISK_COLUMNS, "DEVICE_ID", value, "DISK_ID");
				diskDriveList.add(params);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("diskDriveList", diskDriveList);
	}
	
	/**
	 * Applies the key-then-detail pattern to nodes. Each NODE_NAME of the device goes to
	 * fetchIBMTSSVCNodeDetail, so each map carries the eight copied node fields, and the list goes
	 * under clusterNodeList.
	 */
	private void fetchClusterNodePDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList clusterNodeList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCNode"));
		selectQuery.addSelectColumn(new Column("SVCNode", "NODE_NAME"));
		
		Criteria criteria = new Criteria(new Column("SVCNode","DEVICE_ID"), deviceId, 0);		
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				fetchIBMTSSVCNodeDetail(deviceId, params, value);
				clusterNodeList.add(params);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("clusterNodeList", clusterNodeList);
	}
	
	/**
	 * Keyed by POOL_NAME. If two pools of the device share a name, both lookups return the last
	 * matching row, so the two list entries come out identical.
	 */
	private void fetchStPoolPDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList stPoolList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCStoragePool"));
		selectQuery.addSelectColumn(new Column("SVCStoragePool", "POOL_NAME"));
		
		Criteria criteria = new Criteria(new Column("SVCStoragePool","DEVICE_ID"), deviceId, 0);		
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				fetchIBMTSSVCDetail(deviceId, params, "SVCStoragePool", POOL_COLUMNS, "DEVICE_ID", value, "POOL_NAME");
				stPoolList.add(params);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("stPoolList", stPoolList);
	}
	
	/**
	 * Keyed by DISK_ID, with one map of MDISK_COLUMNS per managed disk under mDiskList.
	 */
	private void fetchMDiskPDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList mDiskList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCManagedDisk"));
		selectQuery.addSelectColumn(new Column("SVCManagedDisk", "DISK_ID"));
		
		Criteria criteria = new Criteria(new Column("SVCManagedDisk","DEVICE_ID"), deviceId, 0);		
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				fetchIBMTSSVCDetail(deviceId, params, "SVCManagedDisk", MDISK_COLUMNS, "DEVICE_ID", value, "DISK_ID");
				mDiskList.add(params);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("mDiskList", mDiskList);
	}
		
	/**
	 * Keyed by LUN_NAME, while backendVolumeDetailPage keys on LUN_ID. Duplicate names behave as
	 * described for the pool section.
	 */
	private void fetchBackendVolPDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList backendVolList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCLun"));
		selectQuery.addSelectColumn(new Column("SVCLun", "LUN_NAME"));
		
		Criteria criteria = new Criteria(new Column("SVCLun","DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				fetchIBMTSSVCDetail(deviceId, params, "SVCLun", LUN_COLUMNS, "DEVICE_ID", value, "LUN_NAME");
				backendVolList.add(params);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("backendVolList", backendVolList);
	}
	
	/**
	 * Keyed by VOLUME_NAME, with one map of VOLUME_COLUMNS per volume under stVolList.
	 */
	private void fetchStVolPDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList stVolList = new ArrayList();

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCStorageVolume"));
		selectQuery.addSelectColumn(new Column("SVCStorageVolume", "VOLUME_NAME"));
		
		Criteria criteria = new Criteria(new Column("SVCStorageVolume","DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while (ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				fetchIBMTSSVCDetail(deviceId, params, "SVCStorageVolume", VOLUME_COLUMNS, "DEVICE_ID", value, "VOLUME_NAME");
				stVolList.add(params);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (ds != null) {
				ds.close();
			}
		}
		request.setAttribute("stVolList", stVolList);
	}
	
	/**
	 * Lists the drives of a device that belong to one pool. DiskDrive is joined to SVCDiskDrive
	 * where DISK_IDENTIFIER pairs with SVCDiskDrive.NAME, and rows are filtered on RAID_ID and
	 * SVCDiskDrive.POOL_ID. Each row becomes a Properties of five entries: the four DiskDrive
	 * columns, then SVCDiskDrive.CAPACITY.
	 */
	public ArrayList fetchDDAssociationSummary(String svcDeviceId, String poolId) throws
	Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		String[] ddDetail = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
		for(int i=0;i<ddDetail.length;i++){
			selectQuery.addSelectColumn(new Column("DiskDrive",ddDetail[i]));
		}
		String[] ibmtsDdDetail = {"CAPACITY"};
		for(int i=0;i<ibmtsDdDetail.length;i++){
				selectQuery.addSelectColumn(new Column("SVCDiskDrive",ibmtsDdDetail[i]));
		}
		// This join pairs DISK_IDENTIFIER with NAME. fetchIBMTSSVCDiskDriveSummary instead pairs
		// it with DISK_ID and also ties RAID_ID to DEVICE_ID.
		Join join = new Join(new Table("DiskDrive"),new Table("SVCDiskDrive"), new String[]{"DISK_IDENTIFIER"}, new String[]{"NAME"}, 2 );
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"), svcDeviceId, 0); 
		criteria = criteria.and(new Criteria(new Column("SVCDiskDrive", "POOL_ID"), poolId, 0));
		selectQuery.setCriteria(criteria);        
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList ddArr = new ArrayList();
		try{
			while (ds.next()) {
				Properties ddProps	 = new Properties ();
				// The bound is the total length of both column arrays, 4 + 1 = 5, which matches
				// the five select columns in the order they were added.
				for(int i=0;i<ddDetail.length + ibmtsDdDetail.length;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					ddProps.put(label,value);
				}
				ddArr.add(ddProps) ;			
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return ddArr;
	}
 
	/**
	 * Lists all drives of the device with their SVCDiskDrive NAME and CAPACITY. The join pairs
	 * RAID_ID with DEVICE_ID and DISK_IDENTIFIER with DISK_ID, so a drive only pairs with the SVC
	 * row of the same device. It also logs the generated SQL at info level.
	 */
	public ArrayList fetchIBMTSSVCDiskDriveSummary(String svcDeviceId) throws
	Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		String[] ddDetail = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
		for(int i=0;i<ddDetail.length;i++){
			selectQuery.addSelectColumn(new Column("DiskDrive",ddDetail[i]));
		}
		String[] ibmtsDdDetail = {"NAME","CAPACITY"};
		for(int i=0;i<ibmtsDdDetail.length;i++){
				selectQuery.addSelectColumn(new Column("SVCDiskDrive",ibmtsDdDetail[i]));
		}
		Join join = new Join(new Table("DiskDrive"),new Table("SVCDiskDrive"), new String[]{"RAID_ID","DISK_IDENTIFIER"}, new String[]{"DEVICE_ID","DISK_ID"}, 2 );
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"), svcDeviceId, 0); 
		selectQuery.setCriteria(criteria);        
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		out.info("[ Select SQL ] " +RelationalAPI.getInstance().getSelectSQL(selectQuery));
		ArrayList ddArr = new ArrayList();
		try{
			while (ds.next()) {
				Properties ddProps	 = new Properties ();
				// Six equals the four DiskDrive columns plus the two SVCDiskDrive columns. Adding
				// a column to either array needs this count raised too, or the new column is
				// selected but never copied.
				for(int i=0;i<6;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					ddProps.put(label,value);
				}
				ddArr.add(ddProps) ;			
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return ddArr;
	}
	
	/**
	 * Selects all fifteen IOGROUP_COLUMNS for the device but copies only result positions 1 to 7
	 * into each row's Properties. The PDF's ioGroupSum therefore carries IOGROUP_NAME through
	 * REMOTE_COPYFREE_MEMORY.
	 */
	public ArrayList fetchIBMTSSVCIoGroupSummary(String svcDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCIOGroup"));
		for(int i=0; i<IOGROUP_COLUMNS.length; i++){
			selectQuery.addSelectColumn(new Column("SVCIOGroup",IOGROUP_COLUMNS[i]));		
		}				
		Criteria criteria = new Criteria(new Column("SVCIOGroup","DEVICE_ID"), svcDeviceId, 0); 
		selectQuery.setCriteria(criteria);			
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList ioGroupArr = new ArrayList();
		try{
			while (ds.next()) {
				Properties ioGroupProps	 = new Properties ();
				// The fixed 7 ties this reader to the current order of IOGROUP_COLUMNS. Moving an
				// entry into or out of the first seven changes what the PDF shows.
				for(int i=0;i<7;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					ioGroupProps.put(label,value);
				}
				ioGroupArr.add(ioGroupProps) ;			
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return ioGroupArr;
	}
	
	/**
	 * Writes the group matching both DEVICE_ID and IOGROUP_ID into the caller's map and returns
	 * that same map. With no matching row the map comes back untouched; with several, the last
	 * row's values remain.
	 */
	public Map fetchIBMTSSVCIoGroupDetail(String svcDeviceId, Map map, String ioGroupId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCIOGroup"));
		for(int i=0; i<IOGROUP_COLUMNS.length; i++){
			selectQuery.addSelectColumn(new Column("SVCIOGroup",IOGROUP_COLUMNS[i]));		
		}
		Criteria criteria = new Criteria(new Column("SVCIOGroup","DEVICE_ID"), svcDeviceId, 0); 
		Criteria criteria1 = criteria.and(new Criteria(new Column("SVCIOGroup","IOGROUP_ID"), ioGroupId, 0)); 
		selectQuery.setCriteria(criteria1);            
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while (ds.next()) {
				// Ten covers IOGROUP_NAME through REMOTE_COPYTOTAL_MEMORY. The remaining five
				// selected columns, from RAID_TOTAL_MEMORY on, are not copied.
				for(int i=0;i<10;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return map;
	}
	
	/**
	 * Matches the node by DEVICE_ID and NODE_NAME and writes result positions 1 to 8 (IOGROUP_NAME
	 * through FAILOVER_ISCSI_NAME) into the caller's map. It returns that same map.
	 */
	public Map fetchIBMTSSVCNodeDetail(String svcDeviceId, Map map, String nodeName) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SVCNode"));
		for(int i=0; i<NODE_COLUMNS.length; i++){
			selectQuery.addSelectColumn(new Column("SVCNode",NODE_COLUMNS[i]));		
		}				
		Criteria criteria = new Criteria(new Column("SVCNode","DEVICE_ID"), svcDeviceId, 0); 
		Criteria criteria1 = criteria.and(new Criteria(new Column("SVCNode","NODE_NAME"), nodeName, 0)); 
		selectQuery.setCriteria(criteria1);             
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while (ds.next()) {
				for(int i=0;i<8;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return map;
	}
	
	/**
	 * Generic single-record reader. It selects the given columns from tableName where criCol1
	 * holds the device id and criCol2 holds stName, and puts each column into map under the name
	 * the DataSet reports. Result column i+1 corresponds to columns[i] because the select columns
	 * are added in array order. If two rows match with CAPACITY 10 and then 20, the map ends with
	 * "20"; if none match, the map is returned unchanged.
	 */
	public Map fetchIBMTSSVCDetail(String svcDeviceId, Map map, String tableName, String[] columns, String criCol1, String stName, String criCol2) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;
		for(int i=0; i<len; i++){
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));		
		}
		// criCol1 names the table's device column: DEVICE_ID for the SVC tables and RAID_ID for
		// DiskDrive.
		Criteria criteria = new Criteria(new Column(tableName, criCol1), svcDeviceId, 0); 
		Criteria criteria1 = criteria.and(new Criteria(new Column(tableName,criCol2), stName, 0)); 
		
		selectQuery.setCriteria(criteria1);            
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			int count = 1;
			while (ds.next()) {
				for(int i=0;i<len;i++){
					String label = ds.getColumnName(i+1);
					// Null and empty values both become "Not Available". Any other value,
					// including "0", is kept as its toString text.
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
				count++;
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return map;
	}
	
	/**
	 * Like fetchIBMTSSVCDetail but filtered only on the device column, for tables read as one row
	 * per device such as Raid and SVCCluster. If more rows match, the last one read supplies the
	 * values.
	 */
	public Map fetchIBMTSSVCSingelDetail(String svcDeviceId, Map map, String tableName, String[] columns, String criCol) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;
		for(int i=0; i<len; i++){
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));		
		}
		Criteria criteria = new Criteria(new Column(tableName, criCol), svcDeviceId, 0); 
		selectQuery.setCriteria(criteria);            
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while (ds.next()) {
				for(int i=0;i<len;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
			}
		} catch(Exception e){
			throw e;
		}
		finally{
			if(ds != null ) {
				ds.close();
			}
		}	
		return map;
	}
	
	/**
	 * Returns one Properties per row of tableName where criteriaCol holds the device id and
	 * criteriaCol1 holds criteriaCol1Val. This lists the pools of a volume or LUN and the volumes
	 * or LUNs of a pool. An empty list means no row matched; errors are printed to standard error
	 * before being rethrown.
	 */
	public ArrayList fetchAssociationSummary(String svcDeviceId, String tableName, String[] columns, String criteriaCol, String criteriaCol1, String criteriaCol1Val) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;
		for(int i=0;i<len;i++){
			selectQuery.addSelectColumn(new Column(tableName,columns[i]));
		}
		Criteria criteria = new Criteria(new Column(tableName,criteriaCol), svcDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column(tableName, criteriaCol1), criteriaCol1Val, 0));
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList raidSummaryList = new ArrayList();

		try{
			while (ds.next()) {
				Properties raidSummaryProp = new Properties();
				for(int i=0;i<len;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if((ds.getValue(i+1) != null ))   {
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					raidSummaryProp.put(label,value);
				}
				raidSummaryList.add(raidSummaryProp) ;
			}
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if(ds != null ) {
				ds.close();
			}
		}
		return raidSummaryList;
	}
	
	/**
	 * Returns one Properties per row of tableName whose criteriaCol holds the device id, each with
	 * every column of the given array. It backs every summary page and several PDF sections. Rows
	 * come in whatever order the database returns, since no sort is set.
	 */
	public ArrayList fetchIBMTSSVCSummary(String svcDeviceId, String tableName, String[] columns, String criteriaCol) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;
		for(int i=0;i<len;i++){
			selectQuery.addSelectColumn(new Column(tableName,columns[i]));
		}
		Criteria criteria = new Criteria(new Column(tableName,criteriaCol), svcDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList raidSummaryList = new ArrayList();

		try{
			while (ds.next()) {
				// Properties, being a Hashtable, rejects null values, so every value is turned
				// into text before being put.
				Properties raidSummaryProp = new Properties();
				for(int i=0;i<len;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if((ds.getValue(i+1) != null ))   {
						value = ds.getValue(i+1).toString();
						if(value.equals("")){
							value = "Not Available";
						}
					}
					raidSummaryProp.put(label,value);
				}
				raidSummaryList.add(raidSummaryProp) ;
			}
		} catch(Exception e){
			throw e;
		}finally{
			if(ds != null ) {
				ds.close();
			}
		}
		return raidSummaryList;
	}
	
	/**
	 * Lists CONTROLLER_NAME, NO_OF_PORTS and CONTROLLER_STATE for each RaidController row whose
	 * RAID_ID is the device id. Only null values become "Not Available"; empty strings are kept as
	 * they are.
	 */
	private ArrayList fetchRaidControllerInfo(String deviceId) throws Exception {	
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));		
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));		
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
				
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ArrayList ctrlArr = new ArrayList();
		try  {
			while (ds.next()) { 
				Properties ctrlProps = new Properties ();
				// Three matches the three select columns added above, in the same order.
				for(int i=0;i<3;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(( ds.getValue(i+1) != null ))   { 
						value = ds.getValue(i+1).toString();
					}
					ctrlProps.put(label,value);
				}
				ctrlArr.add(ctrlProps);
			}
		}catch(Exception e)  {
			throw e;
		}finally   { 
			ds.close();
		}
		return ctrlArr;
	}
}
