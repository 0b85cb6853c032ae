/*
 * Builds Struts pages that show one storage array and its parts: disk drives, aggregates, volumes,
 * LUNs, qtrees, quotas, clusters and controller ports. Each page method first resolves the device
 * id from the "name" request parameter. It then fills management info and the shared main page
 * through inherited helpers, adds its own query results to the DynaActionForm map or as request
 * attributes, and forwards to "success". Generic helpers take a table name, a column array and
 * criteria columns, and turn each row into Properties or map entries; null or empty values become
 * "Not Available". exportPdfPage runs most of these queries together and renders the results
 * through an XML layout into a PDF file.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanGigaBytesRepresentation;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.common.SanUserGroupIdStatus;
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
 * Each public page method returns an ActionForward, and most name themselves in a url attribute
 * through a method query parameter. They rely on inherited helpers such as mainPage,
 * fetchManagementInfo, fetchAvailabilityImage, fetchProductInfo and fetchTechSupportInfo, and on
 * the inherited out logger.
 */
public class NetAppSDKRaidAction extends RaidAction {

	private HostResourceQueryAction hostResourceAction =  new HostResourceQueryAction();
	
    /**
     * Layout file handed to SANPDFUtil.convertXML2PDF by exportPdfPage. It is static and
     * non-final, so a change to it affects every instance.
     */
    public static String layout = 
        "/webclient/common/conf/pdflayouts/inventory/netapp/NetAppSDKRaidDetailsLayout.xml";
    	
	 /**
	  * The column arrays drive the generic query helpers. Each entry is selected in order, then
	  * read back by position 1 to length and stored under the column name the result reports, so
	  * every entry must be a real column of the target table. This one feeds the disk list shown
	  * for an aggregate.
	  */
	 public static String[] diskSumArr = { "NAME", "TYPE", "MODEL", "SERIAL_NO",
	 		"PHY_SPACE", "ASSOCIATED_POOL", "USED_SPACE", "USED_PERCENTAGE" };
	 
	 /**
	  * Aggregate summary columns, used for the aggregate list, the PDF, and aggregates linked to a
	  * disk or volume. Its USED_PERCENTAGE entry is turned into a number by the helpers unless the
	  * value is missing or the list is for the PDF.
	  */
	 public static String[] aggrSumArr = { "NAME", "TYPE", "STATE", "TOTAL_SPACE",
		"USED_SPACE", "USED_PERCENTAGE", "DISK_COUNT", "PLEX_COUNT" };
	 
	 /**
	  * Volume summary columns; an instance field, unlike the static arrays. Used for the volume
	  * list, the PDF, and volumes linked to an aggregate or LUN.
	  */
	 String[] volumeSumArr = { "NAME", "TYPE", "STATE",
		"TOTAL_FILES", "USED_FILES", "TOTAL_SIZE", "USED_SIZE", "USED_PERCENTAGE" };
	 
	 /**
	  * LUN summary columns. PATH must stay in this list: for the LUN table the helpers read the
	  * stored PATH value to compute ASSOCIATED_HOST, and without that key the lookup fails.
	  */
	 String[] lunSumArr = { "SERIAL_NO", "STATUS",
		"PATH", "SIZE", "SIZE_USED",  "BLOCK_SIZE",  "MAPPED", "MULTIPROTOCOL_TYPE"};	
	 
	 /**
	  * Qtree summary columns for the qtree page and the PDF. Entries are used exactly as written
	  * because they are matched against table columns.
	  */
	 public static String[] qtreeSumArr = { "NAME", "ID","VOLUME", 
			 	"OPLOCKS_STATE", "SECURITY_STYLE", "STATUS","OWINING_VFILER"};
	 
	 /**
	  * Quota summary columns for the quota list page and the PDF.
	  */
	 public static String[] quotaSumArr = { "TYPE", "TARGET",
		"VOLUME", "TREE", "DISK_USED", "DISK_LIMIT", "SOFT_DISK_LIMIT",
		"FILES_USED", "FILE_LIMIT", "SOFT_FILE_LIMIT", "VFILER" };
	 
	 /**
	  * Disk detail columns. fetchSubComponentDetail writes each returned value into the form map
	  * under its column name.
	  */
	 public static String[] diskDetailArr = {"NAME" , "ID" , "UID" , "TYPE" , "MODEL" ,
		 	 "SERIAL_NO" , "FIRMWARE" , "SHELF" , "BAY" , "PHY_BLOCKS" ,
		 	 "PHY_SPACE" , "ASSOCIATED_POOL" , "USED_BLOCKS" , "USED_SPACE",
		 	 "USED_PERCENTAGE"};	
	 
	 /**
	  * Aggregate detail columns, used for the aggregate detail page and, through
	  * fetchDetailForPDF, once per aggregate in the PDF.
	  */
	 public static String[] aggrDetailArr = { "NAME"  , "UUID"  , "TYPE"  , "STATE",
		"MIRROR_STATUS"  , "TOTAL_SPACE" ,"USED_SPACE"  , "FREE_SPACE" , "USED_PERCENTAGE" ,
		"CHECKSUM_STYLE"  , "CHECKSUM_STATUS"  , "RAID_SIZE"  , "RAID_STATUS" , "DISK_COUNT" ,
		"VOLUME_COUNT"  , "PLEX_COUNT"  , "PLEX_NAME" , "PLEX_STATUS"  };	
	 
	 /**
	  * Volume detail columns, used the same way for the volume detail page and once per volume in
	  * the PDF.
	  */
	 public static String[] volDetailArr = {"NAME"  , "UUID"  , "TYPE"  , "STATE" ,
		 	"TOTAL_SIZE"  , "USED_SIZE" , "REMAINING_SIZE","USED_PERCENTAGE" , "DISK_COUNT",
		 	"SNAPSHOT_PERCENT_RESERVED"  , "SNAPSHOT_BLOCKS_RESERVED" , "TOTAL_FILES"  ,
		 	"USED_FILES",  "OWNING_VFILER"  , "MIRROR_STATE" };	
	 
	 /**
	  * LUN detail columns. LUNs are looked up by PATH rather than NAME, both on the detail page
	  * and in the PDF.
	  */
	 public static String[] lunDetailArr = {  "UUID"  , "SERIAL_NO"  , "STATUS" , "PATH"  ,
		 	"SIZE"  , "SIZE_USED" , "BLOCK_SIZE" , "MAPPED"  , "BACKING_SNAPSHOT"  ,
		 	"MULTIPROTOCOL_TYPE" };
	 
	 
	 
	 /**
	  * Builds the general device tab. The superclass fills generic fields, then
	  * fetchNetappDeviceInfo adds array-specific ones into the same form map, so a key written by
	  * both keeps the later value.
	  */
	 public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Every page method starts from this name parameter. InventoryUtil turns it into the
		// String device id that the queries compare with RAID_ID columns.
		String name = request.getParameter("name");
		
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The form must be a DynaActionForm; values put into its map become the form properties
		// the page reads.
		Map map = ((DynaActionForm)aForm).getMap();
		/**To fetch General Device Info**/
		super.fetchGeneralDeviceInfo(map, deviceId);
		
		/**To fetch NetApp RAID Specific Device information**/
		fetchNetappDeviceInfo(map, deviceId);
		
		/**To fetch Management Information**/
		fetchManagementInfo(aForm,request,name);
		
		/**To fetch availability Image in DeviceInfo Page**/
		fetchAvailabilityImage(name,request,response);
		
		/** To populate Main page**/
		super.mainPage(aMapping, aForm, request, response, deviceId);
		
		/**Adding RAID App URL to request**/
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		// app_url is the value InventoryUtil.getDeviceAppInterface returns for this device; almost
		// every page sets it the same way.
		request.setAttribute("app_url", app_url);
		// "true" pairs with the fetchAvailabilityImage call above. The sub-component list and
		// detail pages set "false" and never fetch the image.
		request.setAttribute("availabilityImg","true");
		// The url attribute names the action path and method that produced this page.
		request.setAttribute("url", "/netappsdkraid.do?method=deviceInfoPage");
		// Struts resolves "success" through this action's mapping configuration.
		return aMapping.findForward("success");
	}

	 
	 
	 /**
	  * Product tab, built like the device tab except that it also sets portAvailable through
	  * getFabricPortPresent.
	  */
	 public ActionForward productInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// fetchProductInfo is inherited and fills the form with product data for the resolved
		// device id.
		fetchProductInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		fetchAvailabilityImage(name,request,response);
		
		/**To populate Main page**/
		super.mainPage(aMapping, aForm, request, response, deviceId);

		/**To add Fabric Port label based on data availability**/
		getFabricPortPresent(aMapping, aForm, request, response);
		
		/**Adding RAID App URL to request**/
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);
		request.setAttribute("availabilityImg", "true");
		request.setAttribute("url", "/netappraid_productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	}
	 
	 /**
	  * Technical-support tab, built like the product tab with fetchTechSupportInfo in place of
	  * fetchProductInfo.
	  */
	 public ActionForward techSupportInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchTechSupportInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		fetchAvailabilityImage(name,request,response);
		
		/**To populate Main page**/
		super.mainPage(aMapping, aForm, request, response, deviceId);
		
		/**To add Fabric Port label based on data availability**/
		getFabricPortPresent(aMapping, aForm, request, response);
		
		/**Adding RAID App URL to request**/
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);
		request.setAttribute("availabilityImg", "true");
		request.setAttribute("url", "/netappraid_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}	 
	
	
	 /**
	  * Saves the edited device location, then rebuilds the device-information page. The update
	  * runs before the fetches, so the reloaded page reads the stored value.
	  */
	 public ActionForward editDeviceInfo(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {

		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 Map map = ((DynaActionForm)aForm).getMap();

		 UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		 // The new value is the submitted form's DEVICE_LOCATION property; it is cast to String,
		 // so that property must hold a String or null.
		 updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
		 Column column = new Column("SanManagedObject","DEVICE_ID");
		 // Only SanManagedObject rows whose DEVICE_ID equals the resolved id are updated.
		 Criteria criteria = new Criteria(column,deviceId,QueryConstants.EQUAL);

		 updateQuery.setCriteria(criteria);
		 ClientStore.printSqlForUpdate(updateQuery);
		 // If DataAccess.update throws, the method ends here and no page data is loaded.
		 DataAccess.update(updateQuery);
		 
		 /** To populate main page **/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
		
		 /** To fetch General Device Info **/
		 super.fetchGeneralDeviceInfo(map, deviceId);
		
		 /**To fetch NetApp RAID Specific Device information**/
		 fetchNetappDeviceInfo(map, deviceId);

		 /** To fetch Management Information **/
		 fetchManagementInfo(aForm, request, name);
		
		 /** To fetch availability image in Device info page **/
		 fetchAvailabilityImage(name, request, response);

		 /**To add Fabric Port label based on data availability**/
		 getFabricPortPresent(aMapping, aForm, request, response);
		
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 request.setAttribute("availabilityImg", "true");

		 return aMapping.findForward("success");
	}
	
	 /**
	  * Disk drive list page. The drives come from SANClientDiskUtil instead of the generic summary
	  * helper.
	  */
	 public ActionForward diskDriveSumPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
			
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 // fetchDiskList takes a Long id, so the name is resolved again through SANDBUtil instead
		 // of reusing the String id above.
		 Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
		 List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"49");		 
		 // The list goes to the page unchanged under diskDrivesList; exportPdfPage builds the same
		 // list for the PDF.
		 request.setAttribute("diskDrivesList", diskDrivesList);
		 
		/**To add Fabric Port label based on data availability**/
		 getFabricPortPresent(aMapping, aForm, request, response);
		 
		 request.setAttribute("availabilityImg","false");
		 // Of all the pages here, only this one sets modelId.
		 request.setAttribute("modelId", InventoryUtil.getModelId(name));
		 request.setAttribute("url", "/netappsdkraid_diskdrives.do?method=diskDriveSumPage");
		 return aMapping.findForward("success");
	}
	 
	 /**
	  * Detail page for one disk, chosen by the diskDrive parameter (matched against NAME), plus
	  * the aggregates linked to that disk.
	  */
	 public ActionForward diskDriveDetailPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 String diskDrive = request.getParameter("diskDrive");
		  
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
			
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 //Disk Drive Detail List
		 Map map = ((DynaActionForm)aForm).getMap();
		 // Selects the row where RAID_ID is the device id and NAME is the disk name, writing each
		 // column into the form map. If no row matches, the map keeps whatever values it already
		 // held.
		 fetchSubComponentDetail(deviceId, map, "NetAppSDKDiskDrive", diskDetailArr,
				 "RAID_ID",diskDrive,"NAME");
		 
		 //Associated Aggregates List 
		 ArrayList assAggrSum = fetchAssociatedComponentList(deviceId, "NetAppSDKAggregate", aggrSumArr, "RAID_ID",
				 "NAME", "NetAppSDKDiskToAggr", "AGGREGATE_NAME","DISK_NAME",diskDrive);
		 
		 // assAggrSum comes through the disk-to-aggregate link table. The aggregate's NAME joins
		 // the link's AGGREGATE_NAME, and the link's DISK_NAME must equal the selected disk.
		 request.setAttribute("assAggrSum", assAggrSum);
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_diskdrive_detail.do?method=diskDriveDetailPage");
		 return aMapping.findForward("success");
	}
	 
	 /**
	  * Aggregate list page for the device.
	  */
	 public ActionForward aggregateSumPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
		 
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
			
		 //List of all Aggregates for the RAID ID
		 ArrayList aggrSum = fetchSubComponentSummary(deviceId, "NetAppSDKAggregate", aggrSumArr, "RAID_ID", false);
		 
		 // fetchSubComponentSummary ran with pdf false, so a USED_PERCENTAGE such as "37%" is
		 // stored as a SanTimeInteger of 37, while missing values stay "Not Available".
		 request.setAttribute("aggrSum", aggrSum);
		 /**To add Fabric Port label based on data availability**/
		 getFabricPortPresent(aMapping, aForm, request, response);
		 
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_aggrs.do?method=aggregateSumPage");
		 return aMapping.findForward("success");
	}
	 
	 /**
	  * Detail page for one aggregate, chosen by aggrName, with the disks and volumes linked to it.
	  */
	 public ActionForward aggregateDetailPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 // aggrName is matched against the aggregate table's NAME and against AGGREGATE_NAME in
		 // both link tables.
		 String aggr = request.getParameter("aggrName");
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
			
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 // The selected aggregate's detail columns are written into this form map, overwriting
		 // earlier values with the same keys.
		 Map map = ((DynaActionForm)aForm).getMap();
		 
		 /**
		  * To fetch details about the selected aggregate
		  */
		 fetchSubComponentDetail(deviceId, map, "NetAppSDKAggregate", aggrDetailArr, "RAID_ID",aggr,"NAME");
		 
		 /**
		  * To fetch list of Disk Drives associated with aggregate 
		  */
		 ArrayList assDiskSum = fetchAssociatedComponentList(deviceId, "NetAppSDKDiskDrive", diskSumArr, "RAID_ID", "NAME", 
				 												"NetAppSDKDiskToAggr","DISK_NAME", "AGGREGATE_NAME",aggr);
		 
		 /**
		  * To fetch list of Volumes associated with aggregate 
		  */
		 ArrayList assVolSum = fetchAssociatedComponentList(deviceId, "NetAppSDKVolume", volumeSumArr, "RAID_ID", "NAME", 
					"NetAppSDKAggrToVol", "VOLUME_NAME","AGGREGATE_NAME",aggr);
		 
		 // assDiskSum joins disk NAME to DISK_NAME in the disk-to-aggregate link. assVolSum joins
		 // volume NAME to VOLUME_NAME in the aggregate-to-volume link. Both keep only links whose
		 // AGGREGATE_NAME equals the selected aggregate.
		 request.setAttribute("assDiskSum", assDiskSum);
		 request.setAttribute("assVolSum", assVolSum);
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_aggr_detail.do?method=aggregateDetailPage");
		 return aMapping.findForward("success");
	}
	 
	 /**
	  * Volume list page; USED_PERCENTAGE follows the same conversion as on the aggregate list.
	  */
	 public ActionForward volumeSumPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
		 
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 //List of all Volumes for the RAID ID
		 ArrayList diskVolumeSum = fetchSubComponentSummary(deviceId, "NetAppSDKVolume", volumeSumArr, "RAID_ID", false);
		 
		 request.setAttribute("diskVolumeSum", diskVolumeSum);
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_volumes.do?method=volumeSumPage");
		 return aMapping.findForward("success");
	}
	 
	 /**
	  * Detail page for one volume, with the aggregates and LUNs linked to it.
	  */
	 public ActionForward volumeDetailPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 // volumeName is matched against NAME in the volume table and against VOLUME_NAME in both
		 // link tables.
		 String volumeName = request.getParameter("volumeName");
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
		 
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 Map map = ((DynaActionForm)aForm).getMap();
		 
		 /**
		  * To fetch details about the selected volume
		  */
		 fetchSubComponentDetail(deviceId, map, "NetAppSDKVolume", volDetailArr, "RAID_ID",volumeName,"NAME");
		 
		 /**
		  * To fetch list of Aggregates associated with volume 
		  */
		 ArrayList assAggrSum = fetchAssociatedComponentList(deviceId, "NetAppSDKAggregate", aggrSumArr, "RAID_ID", "NAME", 
				 											"NetAppSDKAggrToVol","AGGREGATE_NAME", "VOLUME_NAME", volumeName);
		 
		 /**
		  * To fetch list of Luns associated with volume 
		  */
		 ArrayList assLunSum = fetchAssociatedComponentList(deviceId, "NetAppSDKLun", lunSumArr, "RAID_ID", "PATH", 
				 									"NetAppSDKVolToLun", "LUN_PATH", "VOLUME_NAME", volumeName);
		 
		 // assAggrSum uses the aggregate-to-volume link in the opposite direction from
		 // aggregateDetailPage. assLunSum joins LUN PATH to LUN_PATH, and each LUN row also
		 // carries ASSOCIATED_HOST from checkLunAssociation.
		 request.setAttribute("assAggrSum", assAggrSum);
		 request.setAttribute("assLunSum", assLunSum);
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_volume_detail.do?method=volumeDetailPage");
		 return aMapping.findForward("success");
	}
	 
	 /**
	  * LUN list page. When a lunMap parameter is present, it also shows the host mappings of that
	  * one LUN.
	  */
	 public ActionForward lunSumPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 request.getParameter("lunPath");
		 // lunMap carries the PATH of the LUN whose mappings are requested; when it is absent, no
		 // lunMap attribute is set.
		 String lunMapping = request.getParameter("lunMap");
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
		 
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 /**
		  * To fetch all Luns for the Raid Device
		  */
		 ArrayList lunSum = fetchSubComponentSummary(deviceId, "NetAppSDKLun", lunSumArr, "RAID_ID", false);
		 // Each LUN row carries ASSOCIATED_HOST, which is true when at least one mapping row
		 // exists for its path on this device.
		 request.setAttribute("lunSum", lunSum);
		 
		 /**
		  * To fetch LUN Mapping for lun that is selected
		  */
		 if(lunMapping != null) {
			 // The five mapping columns, which lunDetailPage also uses; they are read back in this
			 // order.
			 String[] columns1 = {"HOST_NAME" , "LUN_ID" , "INITIATOR_GROUP_NAME",
				 "INITIATOR_GROUP_TYPE" , "INITIATOR_GROUP_OS_TYPE" };
			 // Filters the mapping table on RAID_ID equal to the device and LUN_PATH equal to the
			 // requested path.
			 ArrayList lunMap = fetchLunMapping(deviceId, "NetAppSDKLunMap", columns1, "RAID_ID", "LUN_PATH", lunMapping);
			 request.setAttribute("lunMap", lunMap);
		 }
		 
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_luns.do?method=lunSumPage");
		 return aMapping.findForward("success");
	}
	 
	 
	 /**
	  * Detail page for one LUN, chosen by lunPath, with the volumes linked to it and the hosts
	  * mapped to it.
	  */
	 public ActionForward lunDetailPage(ActionMapping aMapping,
				ActionForm aForm, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 String lunPath = request.getParameter("lunPath");
		 
		 /**To fetch Management Information**/
		 fetchManagementInfo(aForm, request, name);
		
		 /**To populate Main page**/
		 super.mainPage(aMapping, aForm, request, response, deviceId);
		 
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 
		 // The LUN's detail row is matched on PATH rather than NAME and written into this form
		 // map.
		 Map map = ((DynaActionForm)aForm).getMap();
		 
		 /**
		  * To fetch details about the selected LUN
		  */
		 fetchSubComponentDetail(deviceId, map, "NetAppSDKLun", lunDetailArr, "RAID_ID",lunPath,"PATH");
		 
		 /**
		  * To fetch list of Volumes associated with lun 
		  */
		 ArrayList assVolSum = fetchAssociatedComponentList(deviceId, "NetAppSDKVolume", volumeSumArr, "RAID_ID", 
				 									"NAME", "NetAppSDKVolToLun", "VOLUME_NAME", "LUN_PATH", lunPath);
		 /**
		  * To fetch list of host that have mapped the LUN 
		  */
		 String[] columns1 = {"HOST_NAME" , "LUN_ID" , "INITIATOR_GROUP_NAME",
					 "INITIATOR_GROUP_TYPE" , "INITIATOR_GROUP_OS_TYPE" };
		 // Unlike lunSumPage, the mappings are always fetched here; a path with no mapping rows
		 // yields an empty list.
		 ArrayList lunMap = fetchLunMapping(deviceId, "NetAppSDKLunMap", columns1, "RAID_ID", "LUN_PATH", lunPath);
		 request.setAttribute("assVolSum", assVolSum);
		 request.setAttribute("lunMap", lunMap);
		 request.setAttribute("availabilityImg","false");
		 request.setAttribute("url", "/netappsdkraid_lun_detail.do?method=lunDetailPage");
		 return aMapping.findForward("success");
	}
	 /**
	  * Cluster page. The cluster rows from getNetAppRaidClusters go to the request as a list of
	  * Properties.
	  */
	 public ActionForward clustersPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		 	String name = request.getParameter("name");
		 	String deviceId = InventoryUtil.getDeviceIdFromName(name);
			fetchManagementInfo(aForm,request,name);
			/**To populate Main page**/
			super.mainPage(aMapping, aForm, request, response, deviceId);

			/**Adding RAID App URL to request**/
			String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
			request.setAttribute("app_url", app_url);
			
			/** To fetch RAID Cluster Properties from DB **/
			List netAppClustersList = getNetAppRaidClusters(deviceId);
			request.setAttribute("netAppClustersList", netAppClustersList);

			/**To add Fabric Port label based on data availability**/
			getFabricPortPresent(aMapping, aForm, request, response);

			request.setAttribute("availabilityImg","false");
			request.setAttribute("url", "/netappraid_clusterdetails.do?method=clustersPage");
			return aMapping.findForward("success");
	}
	 
	 
	/**
	 * Quota list page. Its rows come from the generic summary helper over the quota table, not
	 * from getNetAppRaidQuotaInfo.
	 */
	public ActionForward quotaSumPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		/**To fetch Management Information**/
		fetchManagementInfo(aForm, request, name);
		/**To populate Main page**/
		super.mainPage(aMapping, aForm, request, response, deviceId);
		/** To fetch List of all Quotas for the RAID ID **/
		 ArrayList quotaSum = fetchSubComponentSummary(deviceId, "NetAppSDKQuota", quotaSumArr, "RAID_ID", false);
		 request.setAttribute("quotaSum", quotaSum);
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		/**To add Fabric Port label based on data availability**/
		getFabricPortPresent(aMapping, aForm, request, response);
		request.setAttribute("availabilityImg","false");
		request.setAttribute("url", "/netappraid_quotas.do?method=quotaSumPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Qtree list page, built like the quota page but over the qtree table.
	 */
	public ActionForward qtreeSumPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		 	String name = request.getParameter("name");
		 	String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 	/**To fetch Management Information**/
		 	fetchManagementInfo(aForm, request, name);
		 	/**To populate Main page**/
		 	super.mainPage(aMapping, aForm, request, response, deviceId);
		 	/** To fetch List of all Qtrees for the RAID ID **/
			ArrayList qtreeSum = fetchSubComponentSummary(deviceId, "NetAppSDKQtree", qtreeSumArr, "RAID_ID", false);
			request.setAttribute("qtreeSum", qtreeSum);
			 /**Adding RAID App URL to request**/
			 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
			 request.setAttribute("app_url", app_url);
			/**To add Fabric Port label based on data availability**/
			 getFabricPortPresent(aMapping, aForm, request, response);
			 request.setAttribute("availabilityImg","false");
			 request.setAttribute("url", "/netappraid_qtrees.do?method=qtreeSumPage");
			return aMapping.findForward("success");
	}
	 
	
	/**
	 * Sets portAvailable to "true" when the device has at least one controller port row, and to
	 * "false" otherwise. It reads the device name from the request itself, so the name parameter
	 * must be present.
	 */
	public void getFabricPortPresent(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);		
		// Runs the full port query from getNetAppRaidPortInfo only to test whether it returns any
		// row.
		List portList = getNetAppRaidPortInfo(deviceId);
		if(portList!=null && !portList.isEmpty()) {
			request.setAttribute("portAvailable","true");
			// Returning here keeps the "false" assignment below from overwriting "true".
			return;
		}
		request.setAttribute("portAvailable","false");
		
	}
	
	 /** Responsible to get port information of NetAppRaid **/
	 public ActionForward portInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Port list page. Both getFabricPortPresent and the list below call getNetAppRaidPortInfo,
		// so the port query runs twice per request.
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		/**To fetch Management Information**/
		fetchManagementInfo(aForm, request, name);
		
		/**To populate Main page**/
		super.mainPage(aMapping, aForm, request, response, deviceId);
		
		/**To add Fabric Port label based on data availability**/
		getFabricPortPresent(aMapping, aForm, request, response);
		
		/**To add Fabric port information to request**/
		List portList = getNetAppRaidPortInfo(deviceId);
		// The fetched list is logged at finest level through the inherited out logger.
		out.finest("PortList :: "+portList);
		request.setAttribute("portList", portList);
		
		/** To add url to request **/
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);
		request.setAttribute("url", "/netappraid_portinfo.do?method=portInfoPage");
		return aMapping.findForward("success");
	}
	 
	/**
	 * Detail page for one controller port. It calls populateClientLayoutInfo instead of mainPage
	 * to prepare the layout.
	 */
	public ActionForward portDetailsPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		 String name = request.getParameter("name");
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 // The portId parameter carries the port's name; it is resolved to an id below and also
		 // used for the availability image.
		 String portName =  request.getParameter("portId");
		 String portId = InventoryUtil.getDeviceIdFromName(portName);

		 //To fetch Management Information
		 fetchManagementInfo(aForm,request,name);
		 
		 //To fetch availability image in Device info page 
		 fetchAvailabilityImage(portName,request,response);
				
		 super.populateClientLayoutInfo(request);
		 // getNetAppRaidPortDetails writes the port's columns and its formatted SPEED into this
		 // form map.
		 Map map = ((DynaActionForm)aForm).getMap();
		 
		 //To fetch Port  information for the selected port
		 getNetAppRaidPortDetails(map,portId);
		 
		 /**To add Fabric Port label based on data availability**/
		 getFabricPortPresent(aMapping, aForm, request, response);
		 
		 /**Adding RAID App URL to request**/
		 String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		 request.setAttribute("app_url", app_url);
		 request.setAttribute("availabilityImg",  "true");
		 request.setAttribute("url","/netappraid_portdetails.do?method=portDetailsPage");
		 return aMapping.findForward("success");
	}
	
	/**
	 * WWN tab, showing the node WWN and the interconnect list for the device. It sets wwn and
	 * connurl rather than url and availabilityImg.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception {

		 String name = request.getParameter("name");
		 // The device name is echoed back as a request attribute; exportPdfPage does the same.
		 request.setAttribute("name",name);
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 
		 //for wwn  tab
		 String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		 request.setAttribute("nodeWWN", nodeWWN);
		 List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		 request.setAttribute("connPortsList", connPortsList);
		 
		 //To populate Main Page
		 super.mainPage(aMapping,aForm,request,response,deviceId);

		 //To populate Management page
		 fetchManagementInfo(aForm,request,name);
		 
		/**To add Fabric Port label based on data availability**/
		 getFabricPortPresent(aMapping, aForm, request, response);
		 
		 request.setAttribute("wwn", "true");
		 request.setAttribute("connurl", "/netappraid_wwninfo.do?method=wwnInfoPage");
		 
		 return aMapping.findForward("success");
	}
	
	/**
	 * Builds a PDF of the whole device. General, product and support data go into the form map;
	 * summary lists, per-component detail lists and the disk list become request attributes. The
	 * layout is then converted to a file, and the method forwards to pdfview rather than success.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		 
		 String name = request.getParameter("name");
		 request.setAttribute("name",name);
		 String deviceId = InventoryUtil.getDeviceIdFromName(name);
		 super.mainPage(aMapping,aForm,request,response,deviceId);
			//Dynaform
		 Map map = ((DynaActionForm)aForm).getMap();
		 // General and array-specific fields go into the same form map that the PDF converter
		 // receives later.
		 super.fetchGeneralDeviceInfo(map, deviceId);
		 fetchNetappDeviceInfo(map, deviceId);
			
		fetchAvailabilityImage(name,request,response);
		request.setAttribute("availabilityImg","true");
		
		//fetch producttech info
		fetchTechSupportInfo(aForm,deviceId);
		fetchProductInfo(aForm,deviceId);
		
		// With pdf true, USED_PERCENTAGE keeps its stored text, such as "37%", instead of becoming
		// a SanTimeInteger.
		ArrayList aggrSumList = fetchSubComponentSummary(deviceId, "NetAppSDKAggregate", aggrSumArr, "RAID_ID", true);
		ArrayList volumeSumList = fetchSubComponentSummary(deviceId, "NetAppSDKVolume", volumeSumArr, "RAID_ID", true);
		ArrayList lunSumList = fetchSubComponentSummary(deviceId, "NetAppSDKLun", lunSumArr, "RAID_ID", true);
		ArrayList qtreeSumList = fetchSubComponentSummary(deviceId, "NetAppSDKQtree", qtreeSumArr, "RAID_ID", true);
		ArrayList quotaSumList = fetchSubComponentSummary(deviceId, "NetAppSDKQuota", quotaSumArr, "RAID_ID", true);
		
		// One map per aggregate, volume or LUN, each filled by its own detail query. Disks have no
		// detail list here, only the summary list below.
		ArrayList aggrList = fetchDetailForPDF("NetAppSDKAggregate","RAID_ID",deviceId,"NAME",aggrDetailArr);
		ArrayList volList = fetchDetailForPDF("NetAppSDKVolume","RAID_ID",deviceId,"NAME",volDetailArr);
		ArrayList lunList = fetchDetailForPDF("NetAppSDKLun","RAID_ID",deviceId,"PATH",lunDetailArr);
		
		request.setAttribute("aggrSumList", aggrSumList);
 		request.setAttribute("volumeSumList", volumeSumList);
 	 	request.setAttribute("lunSumList", lunSumList);
 	 	request.setAttribute("qtreeSumList", qtreeSumList);
 	 	request.setAttribute("quotaSumList", quotaSumList);
 	 	request.setAttribute("aggrList", aggrList);
 	 	request.setAttribute("volList", volList);
 	 	request.setAttribute("lunList", lunList);
 	 	
 	 	Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
 	 	List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"49");
 	 	request.setAttribute("diskDrivesList", diskDrivesList);
 	 	
 		// The converter receives the request and the form, so every attribute and form value above
 		// must be set before this call. The returned string reaches the view as pdfFile.
 		String pdfFileName = 
            SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
                	
        request.setAttribute("pdfFile", pdfFileName);
		
		return aMapping.findForward("pdfview");
	}
	
	/**Fetch NetApp Specific information for General tab in DeviceInformation Page**/
	private void fetchNetappDeviceInfo(Map map, String deviceId) throws Exception{
		// Reads the device's row from NetAppSDKRaid into the form map, keyed by the returned
		// column names. Null values become "Not Available", but unlike the generic helpers, an
		// empty string is kept as it is.
		String table ="NetAppSDKRaid";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "SYSTEM_ID"));
		selectQuery.addSelectColumn(new Column(table, "VENDOR_ID"));
		selectQuery.addSelectColumn(new Column(table, "MACHINE_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "PARTNER_SYS_NAME"));
		selectQuery.addSelectColumn(new Column(table, "PARTNER_SYS_ID"));
		selectQuery.addSelectColumn(new Column(table, "BOARD_TYPE"));
		selectQuery.addSelectColumn(new Column(table, "BOARD_SPEED"));
		selectQuery.addSelectColumn(new Column(table, "NO_OF_PROCESSORS"));
		selectQuery.addSelectColumn(new Column(table, "MEMORY_SIZE"));
		selectQuery.addSelectColumn(new Column(table, "ACTIVE_DISK_COUNT"));
		selectQuery.addSelectColumn(new Column(table, "FAILED_DISK_COUNT"));
		selectQuery.addSelectColumn(new Column(table, "SPARE_DISK_COUNT"));
		selectQuery.addSelectColumn(new Column(table, "FORMATTED_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "SPARE_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "ONTAP_VERSION"));

		// Matches RAID_ID to the device id; if several rows match, later rows overwrite earlier
		// ones in the map.
		Criteria criteria = new Criteria(new Column(table, "RAID_ID"), deviceId, QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		
        RelationalAPI relApi = RelationalAPI.getInstance();
        
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
        	while(ds.next()){
        		// The bound 15 equals the number of columns selected above, so a column added
        		// there is only read if this bound is raised. Result columns are 1-based, hence
        		// i+1.
        		for(int i=0; i<15; i++){
        			String label = ds.getColumnName(i+1);
        			String value = "Not Available";
        			if(ds.getValue(i+1) != null)
        			value = ds.getValue(i+1).toString();
        			map.put(label, value);
        		}
        	}
        }catch(Exception e){
            // Rethrows unchanged; the finally block closes the DataSet on both the normal and the
            // failing path.
            throw e;
        } finally
        {
         ds.close();
        }
	}
	
	/**
	 * Fetch clusters information for netapp net app ac raid
	 */
	public List getNetAppRaidClusters(String deviceId) throws Exception{
		// Returns one Properties per cluster row whose RAID_ID equals deviceId, keyed by the five
		// column names. An empty list means the device has no cluster rows.
		String table ="NetAppCluster";
		ArrayList netAppClustersList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "PARTNER_NAME"));
		selectQuery.addSelectColumn(new Column(table, "PARTNER_SYSID")); 
		selectQuery.addSelectColumn(new Column(table, "CLUSTER_SETTING")); 
		selectQuery.addSelectColumn(new Column(table, "STATE")); 
		selectQuery.addSelectColumn(new Column(table, "PARTNER_STATUS"));
		Column column=new Column(table,"RAID_ID");
		Criteria criteria=new Criteria(column,deviceId,QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		DataSet ds=relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		 try{
	        	while(ds.next()){
	        		Properties clusterProps = new Properties();
	        		// Values are read by position, 1 being PARTNER_NAME through 5 being
	        		// PARTNER_STATUS, to match the select order above; each is stored as its
	        		// toString text.
	        		clusterProps.put("PARTNER_NAME",ds.getValue(1).toString());
	        		clusterProps.put("PARTNER_SYSID",ds.getValue(2).toString());
	        		clusterProps.put("CLUSTER_SETTING",ds.getValue(3).toString());
	        		clusterProps.put("STATE", ds.getValue(4).toString());
	        		clusterProps.put("PARTNER_STATUS", ds.getValue(5).toString());
	        		netAppClustersList.add(clusterProps);
	        	}
	         }catch(Exception e){
	            throw e;
	         } finally{
	        	 // The DataSet is closed whether the loop finishes or throws.
	        	 ds.close(); 
	    }
	return netAppClustersList;		 
	}

	
	
	/**
	 * Fetch netapp net app ac raid Quota Information.
	 */
	public List getNetAppRaidQuotaInfo(String deviceId) throws Exception{
		
		// Builds one Properties per quota row from NetAppQuotaUtilization. It filters on NETAPP_ID
		// rather than RAID_ID and reads values by column name instead of by position.
		String table ="NetAppQuotaUtilization";
		ArrayList netAppQuotaList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "UGID"));
		selectQuery.addSelectColumn(new Column(table, "VOLUMENAME")); 
		selectQuery.addSelectColumn(new Column(table, "QUOTATYPE")); 
		selectQuery.addSelectColumn(new Column(table, "KBYTESUSED")); 
		selectQuery.addSelectColumn(new Column(table, "KBYTESLIMIT")); 
		selectQuery.addSelectColumn(new Column(table, "FILESUSED")); 
		selectQuery.addSelectColumn(new Column(table, "FILESLIMIT"));
		selectQuery.addSelectColumn(new Column(table, "QUOTASTATE"));
		selectQuery.addSelectColumn(new Column(table, "QTREE"));
		
		Column column=new Column(table,"NETAPP_ID");
		Criteria criteria=new Criteria(column,deviceId,QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);

		DataSet ds=relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try{
        	while(ds.next()){
        		Properties quotaProps = new Properties();
        		
        		// These four columns are cast to Integer, so the database must return them as
        		// Integer values or the cast throws.
        		Integer ugid = (Integer)(ds.getValue("UGID"));
        		Integer state = (Integer)(ds.getValue("QUOTASTATE"));
        		Integer kbused = (Integer)(ds.getValue("KBYTESUSED"));
        		Integer kblimit = (Integer)(ds.getValue("KBYTESLIMIT"));
        		
        		// The UGID shown on screen is a string built from the id and the quota state; the
        		// raw Integer is also kept under the lowercase key "ugid".
        		SanUserGroupIdStatus ugidState = new SanUserGroupIdStatus(ugid,state);
                String ugid_state = ugidState.toString();

                quotaProps.put("UGID", ugid_state);
                quotaProps.put("ugid", ugid);
                // Used and limit kilobytes are stored as SanGigaBytesRepresentation objects, not
                // strings, so readers of these keys receive those objects.
                SanGigaBytesRepresentation kb_used =  new SanGigaBytesRepresentation(kbused);
                SanGigaBytesRepresentation kb_limit =  new SanGigaBytesRepresentation(kblimit);
                quotaProps.put("KBYTESUSED", kb_used);
                quotaProps.put("KBYTESLIMIT", kb_limit);
                quotaProps.put("VOLUMENAME", ds.getValue("VOLUMENAME").toString());
                quotaProps.put("QUOTATYPE", ds.getValue("QUOTATYPE").toString());
                quotaProps.put("FILESUSED", ds.getValue("FILESUSED").toString());
                // A files limit of zero or less shows as "--": 0 or -1 gives "--", while 500 gives
                // "500".
                if(((Integer)ds.getValue("FILESLIMIT")).intValue() <= 0){
                quotaProps.put("FILESLIMIT", "--");
                }
                else{
                quotaProps.put("FILESLIMIT", ds.getValue("FILESLIMIT").toString());
                }
                quotaProps.put("QTREE", ds.getValue("QTREE").toString());
        		netAppQuotaList.add(quotaProps);
        	}
		}catch(Exception e){
           throw e;
		} finally
        {
         ds.close();
        }
	return netAppQuotaList;		 
	}
	
	/**
	 * Fetch port information of the controllers of the given RAID device
	 */
	public List getNetAppRaidPortInfo(String deviceId) throws Exception {
		// Lists the ports of every controller belonging to the device, one Properties per port,
		// holding its name, a name-status string, its formatted speed and its operational status.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		// Join chain: the controller's DEVICE_ID to the link's CONTROLLER_ID, the link's PORT_ID
		// to the DEVICE_ID of both SanManagedObject and Port, then SanManagedObject NAME to
		// ManagedObject NAME to get STATUS. All are inner joins, so a port missing any of these
		// rows is dropped.
		Join join = new Join(new Table("RaidController"),new Table("RaidControllerPort"),
				new String[]{"DEVICE_ID"},new String[]{"CONTROLLER_ID"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),
				new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("Port"),
				new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
				new String[]{"NAME"},new String[]{"NAME"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		
		// Only controllers whose RAID_ID equals the device id contribute ports.
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"),deviceId,QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ArrayList raidControllerPortList = new ArrayList();
		try{
			while(ds.next()){
				Properties controllerPortProp = new Properties();
				
				// Values are read by column name. NAME here is the SanManagedObject name, the only
				// NAME column selected.
				String device_name = ds.getValue("NAME").toString();
				Integer status = (Integer)ds.getValue("STATUS") ;
				Object speedvalue = ds.getValue("SPEED");
				Object unitvalue = ds.getValue("SPEED_UNIT");
				
				controllerPortProp.put("NAME",device_name);

				if(device_name != null)
				{
				
				// nameStatus joins the name and the ManagedObject STATUS into one display string,
				// stored beside the plain NAME.
				SanNameStatus nameStatus = new SanNameStatus(device_name,status);
                String name_status = nameStatus.toString();
				controllerPortProp.put("nameStatus",name_status);
				}
				
				// SPEED is set only when a speed value exists, formatted together with its unit;
				// otherwise the Properties has no SPEED key.
				if(speedvalue != null)
				{
				SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue, unitvalue);
				String speed_unit=speedUnit.toString();
				controllerPortProp.put("SPEED",speed_unit);
				}
				
				// OPER_STATUS is stored as its toString text.
				controllerPortProp.put("OPER_STATUS",ds.getValue("OPER_STATUS").toString());
				raidControllerPortList.add(controllerPortProp);
			}
		}catch(Exception e) {
            throw e;
		}finally {
			ds.close();
		}
		return raidControllerPortList;

	}
	
	/**
	 * Fetch FC Port information
	 */
	public void getNetAppRaidPortDetails(Map map,String portId) throws Exception {

		// Writes one port's fields into the given map. It uses the same joins as the port list,
		// but starts from RaidControllerPort, adds FcInfo for the WWN and filters on PORT_ID.
		// Because the FcInfo join is inner, a port without an FcInfo row writes nothing.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));
		
		Join join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),
				new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("FcInfo"),
				new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("Port"),
				new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
				new String[]{"NAME"},new String[]{"NAME"},Join.INNER_JOIN);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("RaidControllerPort","PORT_ID"),portId,QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				// The bound 6 equals the six selected columns. Each is stored under its returned
				// column name, with null shown as "Not Available".
				for(int i=0; i<6; i++){
        			String label = ds.getColumnName(i+1);
        			String value = "Not Available";
        			if(ds.getValue(i+1) != null)
			        value = ds.getValue(i+1).toString();
        			map.put(label, value);
        		}
			
				String device_name = ds.getValue("NAME").toString();
				Integer status = (Integer)ds.getValue("STATUS") ;
				Object speedvalue = ds.getValue("SPEED");
				Object unitvalue = ds.getValue("SPEED_UNIT");

				
				// When a speed exists, the raw SPEED written by the loop is replaced with the
				// unit-formatted string; with a null speed it stays "Not Available".
				if(speedvalue != null)
				{
				SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue, unitvalue);
				String speed_unit=speedUnit.toString();
				map.put("SPEED",speed_unit);
				}
				
			}
	 
		}catch(Exception e) {
            throw e;
		}finally {
			// The DataSet is closed even when a read or cast above throws.
			ds.close();
		}

	}
	
	/** Fetches Lun Mapping details from database **/
	public ArrayList fetchLunMapping(String raidDeviceId, String tableName, String[] columns,
			String criteriaCol, String column1, String column1Val) throws Exception {

		// Selects the given columns from tableName where criteriaCol equals the device id and
		// column1 equals column1Val. Returns one Properties per row keyed by column name, with
		// null or empty values stored as "Not Available".
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;

		for (int i = 0; i < len; i++) {
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}

		Criteria criteria = new Criteria(
				new Column(tableName, criteriaCol), raidDeviceId,
				QueryConstants.EQUAL);
		// Both conditions must hold, so mappings of the same path on another device are excluded.
		criteria = criteria
				.and(new Criteria(new Column(tableName, column1), column1Val,
						QueryConstants.EQUAL));

		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();

		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);
		ArrayList summaryList = new ArrayList();
		try {
			while (ds.next()) {
				Properties sumProp = new Properties();
				// With the mapping table and column list that lunSumPage and lunDetailPage pass,
				// neither the USED_PERCENTAGE branch nor the LUN branch below applies, so every
				// value is stored as text.
				for (int i = 0; i < len; i++) {
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
						if (value.equals(""))
							value = "Not Available";
					}

					if (label.equals("USED_PERCENTAGE")) {
						sumProp.put(label, new SanTimeInteger(Integer
								.parseInt(value.split("%")[0])));
					} else {
						sumProp.put(label, value);
					}
				}

				if (tableName.equals("NetAppSDKLun")) {
					sumProp.put("ASSOCIATED_HOST", checkLunAssociation(
							sumProp.get("PATH").toString(), raidDeviceId));
				}

				summaryList.add(sumProp);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if(ds!=null)
			ds.close();
		}
		return summaryList;
	}
	
	/** Fetches Associated Components list from database **/
	public ArrayList fetchAssociatedComponentList(String raidDeviceId, String tableName, String[] columns,
			String criteriaCol, String tableJoin, String tableName1, String tableJoin1,
			String criteriaCol1, String criteriaCol1Val) throws Exception {

		// Lists rows of tableName that are linked to one named component through the link table
		// tableName1. For aggregateDetailPage's disks, the disk's NAME joins the link's DISK_NAME
		// and the link's AGGREGATE_NAME must equal the chosen aggregate.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;

		for (int i = 0; i < len; i++) {
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}
		
		// The two link columns are selected after the main columns. The read loop stops at
		// columns.length, so they are never copied into the results.
		selectQuery.addSelectColumn(new Column(tableName1, criteriaCol1));
		selectQuery.addSelectColumn(new Column(tableName1, tableJoin1));

		// Joining on RAID_ID as well as the name pair keeps components with the same name on
		// different devices apart.
		Join join = new Join(new Table(tableName), new Table(tableName1),
				new String[] { "RAID_ID", tableJoin }, new String[] { "RAID_ID",
						tableJoin1 }, Join.INNER_JOIN);

		selectQuery.addJoin(join);
				
		// The main table's RAID_ID must equal the device, and the link's criteriaCol1 must equal
		// the given name; for example, AGGREGATE_NAME equal to aggr0 lists that aggregate's disks.
		Criteria criteria = new Criteria(
				new Column(tableName, criteriaCol), raidDeviceId,
				QueryConstants.EQUAL);
		criteria = criteria
				.and(new Criteria(new Column(tableName1, criteriaCol1), criteriaCol1Val,
						QueryConstants.EQUAL));

		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();

		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);
		ArrayList summaryList = new ArrayList();
		try {
			while (ds.next()) {
				Properties sumProp = new Properties();
				for (int i = 0; i < len; i++) {
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
						if (value.equals(""))
							value = "Not Available";
					}

					// USED_PERCENTAGE becomes a SanTimeInteger built from the text before the
					// first "%", so "42%" becomes 42. The value must start with an integer. A null
					// or empty column has already been turned into "Not Available", which is kept
					// as text.
					if (label.equals("USED_PERCENTAGE") && !value.equals("Not Available")) {
						sumProp.put(label, new SanTimeInteger(Integer
								.parseInt(value.split("%")[0])));
					} else {
						sumProp.put(label, value);
					}
				}

				// For LUN rows, ASSOCIATED_HOST is added by checkLunAssociation using the PATH
				// stored above, which costs one extra query per LUN.
				if (tableName.equals("NetAppSDKLun")) {
					sumProp.put("ASSOCIATED_HOST", checkLunAssociation(
							sumProp.get("PATH").toString(), raidDeviceId));
				}

				summaryList.add(sumProp);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if(ds!=null)
			ds.close();
		}
		return summaryList;
	}
	
	/** Fetches Component's list from database **/
	public ArrayList fetchSubComponentSummary(String raidDeviceId, String tableName, String[] columns,
						String criteriaCol, boolean pdf) throws Exception {

		// Returns every row of tableName for the device, one Properties per row. The list pages
		// and the PDF both use it, and the pdf flag decides how USED_PERCENTAGE is stored.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;

		for (int i = 0; i < len; i++) {
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}
		
		Criteria criteria = new Criteria(
				new Column(tableName, criteriaCol), raidDeviceId,
				QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();

		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);
		ArrayList summaryList = new ArrayList();
		try {
			while (ds.next()) {
				Properties sumProp = new Properties();
				for (int i = 0; i < len; i++) {
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
						if (value.equals(""))
							value = "Not Available";
					}

					if (label.equals("USED_PERCENTAGE")) {
						
						// Conversion happens only for on-screen lists with a real value. "37%"
						// splits on "%" to "37" and becomes a SanTimeInteger of 37, and "37"
						// without a sign also gives 37. For the PDF, or for a missing value, the
						// text is kept.
						if(pdf || value.equals("Not Available"))
							sumProp.put(label, value);
						else
							sumProp.put(label, new SanTimeInteger(Integer
								.parseInt(value.split("%")[0])));
					} else {
						sumProp.put(label, value);
					}
				}

				// LUN rows get the same ASSOCIATED_HOST lookup as in fetchAssociatedComponentList.
				if (tableName.equals("NetAppSDKLun")) {
					sumProp.put("ASSOCIATED_HOST", checkLunAssociation(
							sumProp.get("PATH").toString(), raidDeviceId));
				}

				summaryList.add(sumProp);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if(ds!=null)
			ds.close();
		}
		return summaryList;
	}
	
	/** Fetches Component's Details from database **/
	public Map fetchSubComponentDetail(String raidDeviceId, Map map, String tableName,String[] columns,
			String criCol1, String stName, String criCol2) throws Exception {

		// Copies the matching row of tableName into the supplied map and returns that same map, so
		// callers can pass either the form map or a fresh HashMap.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;

		for (int i = 0; i < len; i++) {
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}

		Criteria criteria = new Criteria(
				new Column(tableName, criCol1), raidDeviceId,
				QueryConstants.EQUAL);
		// Matches criCol1 to the device id and criCol2 to stName, for example RAID_ID and NAME for
		// disks, or RAID_ID and PATH for LUNs.
		Criteria criteria1 = criteria
				.and(new Criteria(new Column(tableName, criCol2), stName,
						QueryConstants.EQUAL));
		
		selectQuery.setCriteria(criteria1);
		
		RelationalAPI relApi = RelationalAPI.getInstance();

		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);
		try {
			int count = 1;
			// If several rows match, the last row's values win; if none match, the map is returned
			// unchanged.
			while (ds.next()) {
				for (int i = 0; i < len; i++) {
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
						if (value.equals(""))
							value = "Not Available";
					}
					map.put(label, value);
				}
				count++;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if(ds!=null)
			ds.close();
		}
		return map;
	}
	
	/**
	 * Reports whether any mapping row exists for the LUN path on this device; only the presence of
	 * a first row is checked. Any exception in the query is logged with its stack trace and yields
	 * false, so a failed lookup shows as unmapped instead of failing the page.
	 */
	private boolean checkLunAssociation(String lunPath, String raidDeviceId) throws Exception {
		DataSet ds =null;
		try {
			SelectQuery selectQuery = new SelectQueryImpl(new Table("NetAppSDKLunMap"));
			selectQuery.addSelectColumn(new Column("NetAppSDKLunMap", "HOST_NAME"));

			Criteria criteria = new Criteria(new Column("NetAppSDKLunMap", "RAID_ID"), raidDeviceId, QueryConstants.EQUAL);
			Criteria criteria1 = criteria.and(new Criteria(new Column("NetAppSDKLunMap", "LUN_PATH"), lunPath,	QueryConstants.EQUAL));

			selectQuery.setCriteria(criteria1);

			RelationalAPI relApi = RelationalAPI.getInstance();

			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

			ClientStore.printSql(selectQuery);
			if (ds.next()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			out.warning("[ NetAppSDKRaidAction - checkLunAssociation ] Exception while trying to get checkLunAssociation");
			ex.printStackTrace();
		} finally {
			// Errors while closing are logged and not rethrown, so a value returned from the try
			// block still reaches the caller.
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.warning("[ NetAppSDKRaidAction - checkLunAssociation ] Exception while closing dataset.");
			}
		}
		return false;
	}
	
	/**
	 * Builds the PDF detail lists. It first selects only the key column criColumn1 for every
	 * component of the device, then runs fetchSubComponentDetail into a new HashMap for each key.
	 * For 3 aggregates that is 1 list query plus 3 detail queries, returning 3 maps in the order
	 * the rows arrive.
	 */
	private ArrayList fetchDetailForPDF(String tableName,String criColumn,String deviceId,String criColumn1,
			String[] columns) throws Exception{
		ArrayList detailList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		selectQuery.addSelectColumn(new Column(tableName, criColumn1));
		Criteria criteria = new Criteria(
				new Column(tableName,criColumn), deviceId,
				QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();

		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());
		try {
			while(ds.next()){

				// The key is taken by toString and used as the criColumn1 filter of the detail
				// query.
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				// The outer DataSet stays open while each detail query runs, and it is closed in
				// the finally block.
				fetchSubComponentDetail(deviceId, params, tableName, columns, criColumn, value, criColumn1);
	    		detailList.add(params);
			}
		} catch(Exception e){
			throw e;
		} finally {
			if(ds!=null)
			ds.close();
		}
		return detailList;

	}
}
