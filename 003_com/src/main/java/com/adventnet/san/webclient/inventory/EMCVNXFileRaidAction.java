/*
 * Serves the Struts inventory pages for a VNX file storage device, plus a PDF export of the same
 * data. Every public action method reads the device name from the "name" request parameter, maps
 * it to a device id with InventoryUtil, loads rows through the shared EMCVNXFileDAOUtil, and
 * forwards to "success", or to "pdfview" for the export. List pages put whole row lists on the
 * request, while drill-down pages copy a single matching row into the DynaActionForm map through
 * copyListToMap. Every page method other than exportPdfPage ends by calling doCommonJob and
 * setting the "url" and "app_url" request attributes. fetchFileSystemInfo and fetchVolumeInfo add
 * percentage columns to each row and publish size totals through the request attributes
 * totalUsedSpace, totalAvailSpace and unitMeasured, which deviceInfoPage reads back after each
 * call.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.san.webclient.utils.EMCVNXFileConstants;
import com.adventnet.san.webclient.utils.EMCVNXFileDAOUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.text.DecimalFormat;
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
 * Adds VNX file pages to the inherited RaidAction behaviour, overriding exportPdfPage and
 * deviceInfoPage. Each public method's name matches the method= value in the "url" attribute that
 * method sets, for example method=deviceInfoPage. A single instance holds one DAO helper and one
 * DecimalFormat, and these are used by every method.
 */
public class EMCVNXFileRaidAction extends RaidAction{
	 /**
	  * Classpath-style path of the XML layout that exportPdfPage hands to
	  * SANPDFUtil.convertXML2PDF. Being static, it is one value shared by every instance of this
	  * action.
	  */
	 public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCVNXFileDetails.xml";
	
	/**
	 * Collects the same data the separate list pages show into request attributes and the form
	 * map, renders it to a PDF in one pass, and forwards to "pdfview" with the file name in
	 * "pdfFile".
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		// The resolved device id is the key for every DAO lookup below, so a name that resolves to
		// nothing yields empty or failed lookups rather than an early stop.
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(name);
                // The export calls mainPage directly instead of doCommonJob, so management info,
                // client layout info and the availability image are not loaded for the PDF.
                super.mainPage(aMapping,aForm,request,response,raidDeviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		fetchProductInfo(aForm, raidDeviceId);
		fetchTechSupportInfo(aForm, raidDeviceId);
		// Each list is stored under its own request attribute before convertXML2PDF runs, because
		// that conversion receives the request and is called last.
		List<Properties> controlStationList = daoUtil.getListFromDB(raidDeviceId, "VNXControlStation", EMCVNXFileConstants.CONTROL_STATION_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("controlStationList", controlStationList);
		List<Properties> dataMoverList = daoUtil.getListFromDB(raidDeviceId, "VNXDataMover", EMCVNXFileConstants.DATA_MOVER_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("dataMoverList", dataMoverList);
		List<Properties> virtualDataMoverList = daoUtil.getListFromDB(raidDeviceId, "VNXVirtualDataMover", EMCVNXFileConstants.VIRTUAL_DATA_MOVER_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("virtualDataMoverList", virtualDataMoverList);
		List<Properties> cifsConfigList = daoUtil.getListFromDB(raidDeviceId, "VNXCifs", EMCVNXFileConstants.CIFS_CONFIG_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("cifsConfigList", cifsConfigList);
		// Only types 1 and 2 are requested, which set fileSystemList and unUsedFileSystemList.
		// Type 3 is not called, so neither allfileSystemList nor the file-system totals reach the
		// PDF, while fetchVolumeInfo below still sets volumeList and, for MB data, volume totals.
		fetchFileSystemInfo(request, raidDeviceId,1);
		fetchFileSystemInfo(request, raidDeviceId,2);
		fetchVolumeInfo(request, raidDeviceId);
		List<Properties> diskList = daoUtil.getListFromDB(raidDeviceId, "VNXDisk", EMCVNXFileConstants.DISK_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("diskList", diskList);
		// Checkpoints are VNXFileSystem rows whose FS_TYPE is "ckpt". Here they are stored exactly
		// as fetched, without the per-row MB-to-GB/TB rewriting that checkPointInfoPage applies.
		List<Properties> checkpointList = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", EMCVNXFileConstants.CHECKPOINT_INFO_COLUMNS, "FS_TYPE", "ckpt", 0, null, false);
		request.setAttribute("checkpointList", checkpointList);
		List<Properties> replicateSessionList = daoUtil.getListFromDB(raidDeviceId, "VNXReplicate", EMCVNXFileConstants.REPLICATION_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("replicateSessionList", replicateSessionList);
		List<Properties> mirrorViewList = daoUtil.getListFromDB(raidDeviceId, "VNXMirrorView", EMCVNXFileConstants.MIRROR_VIEW_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("mirrorViewList", mirrorViewList);
		// Deduplication rows come from the VNXFileSystem table with the deduplication column set.
		// This matches deduplicationInfoPage, while deduplicationDetailPage reads the
		// VNXDeduplication table instead.
		List<Properties> deduplicationList = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", EMCVNXFileConstants.DEDUPLICATION_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("deduplicationList", deduplicationList);
		List<Properties> environmentList = daoUtil.getListFromDB(raidDeviceId, "VNXEnvironment", EMCVNXFileConstants.ENVIRONMENT_INFO_COLUMNS, null, null, 0, null, false);
		request.setAttribute("environmentList", environmentList);
		
		// Conversion must follow every setAttribute above, since it reads the data from the
		// request and form. The returned file name is logged and passed to the pdfview forward as
		// "pdfFile".
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm,layout );
		out.info("[EMCVNXFileRaidAction - exportPdf] Pdf File Name :"+pdfFileName);
		request.setAttribute("pdfFile", pdfFileName);
		return aMapping.findForward("pdfview");
	}

	/**
	 * Builds the summary page. It loads control-station fields, counts data movers, standby movers
	 * and virtual movers, counts disks and disks in use and sums disk capacity, and then reads
	 * file-system and volume totals. Each section after doCommonJob has its own try block, so a
	 * failure there is logged and the other sections still fill their map keys.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		out.info("[EMCVNXFileRaidAction - deviceInfo ] Device Info Page Raid Name :" + raidName + "Raid Device Id :" + raidDeviceId);
		Map map = ((DynaActionForm) aForm).getMap();
		// NAME is set first and holds the raw request name, so the page shows it even when later
		// lookups find nothing.
		map.put("NAME", raidName);
		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		List<Properties> deviceInfoList = daoUtil.getListFromDB(raidDeviceId, "VNXControlStation", EMCVNXFileConstants.CONTROL_STATION_INFO_COLUMNS, null, null, 0, null, false);
		// Control-station fields are copied only when exactly one row comes back. Zero rows or
		// several rows leave those keys unset rather than choosing one row.
		if (deviceInfoList.size() == 1) {
			copyListToMap(EMCVNXFileConstants.CONTROL_STATION_INFO_COLUMNS,deviceInfoList.get(0), map);
		}
		doCommonJob(aMapping, aForm, request, response, raidName,
				raidDeviceId);
		request.setAttribute("url", "/emcvnxfile.do?method=deviceInfoPage");
		try {
			List<Properties> dataMoverList = daoUtil.getListFromDB(raidDeviceId, "VNXDataMover", EMCVNXFileConstants.DATA_MOVER_INFO_COLUMNS,
					null, null, 0, null, false);
			List<Properties> vDataMoverList = daoUtil.getListFromDB(raidDeviceId, "VNXVirtualDataMover",
					EMCVNXFileConstants.VIRTUAL_DATA_MOVER_INFO_COLUMNS, null, null, 0, null, false);
			// Totals count every row the DAO returned, whatever its state.
			int numOfDateMover = dataMoverList.size();
			int numOfVirtualDateMover = vDataMoverList.size();
			int numOfStandByServer = 0;
			for (Properties prop : dataMoverList) {
				String type = prop.getProperty("MOVER_TYPE");
				if (type != null) {
					// This is a case-insensitive substring test, so a MOVER_TYPE of "Standby" or
					// "STANDBY" counts. A null MOVER_TYPE is skipped instead of throwing.
					if (type.toLowerCase().indexOf("standby") != -1)
						numOfStandByServer++;
				}
			}
			// Counts are stored as strings, for example 3 becomes "3", matching the string values
			// the form map holds elsewhere.
			map.put("STAND_BY_SERVER", numOfStandByServer + "");
			map.put("TOTAL_DATA_MOVER", numOfDateMover + "");
			map.put("TOTAL_VDATA_MOVER", numOfVirtualDateMover + "");

		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - deviceInfoPage ] Exception while fetching datamover and virtual data mover information and virutual data mover information:Message:" + e.getMessage());
		}

		try {
			List<Properties> diskList = daoUtil.getListFromDB(raidDeviceId, "VNXDisk", EMCVNXFileConstants.DISK_INFO_COLUMNS, null, null, 0, null, false);
			int numOfDisk = diskList.size();
			int disksInUse = 0;
			// The unit comes from the first row whose UNITS is non-null and is never compared with
			// later rows, so all SIZE values are summed as if they share that one unit.
			String unit = null;
			double totalDiskCapacity = 0.0;
			for (Properties prop : diskList) {
				String type = prop.getProperty("DISK_IN_USE");
				if (unit == null)
					unit = prop.getProperty("UNITS");
				if (type != null) {
					// Any DISK_IN_USE value containing the letter y in any case counts, for
					// example "Yes" or "y". A null value counts as not in use.
					if (type.toLowerCase().indexOf("y") != -1)
						disksInUse++;
				}

				String size = prop.getProperty("SIZE");
				// A null or non-numeric SIZE makes Double.valueOf throw. It is logged here and
				// that disk adds nothing to the capacity, yet it is still counted in TOTAL_DISKS.
				try {
					totalDiskCapacity = totalDiskCapacity + Double.valueOf(size).doubleValue();
				} catch (Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXRaidAction - deviceInfoPage] Exception while calculating disk capacity:message:" + e.getMessage());
				}
			}

			// Only MB totals are rescaled, first to GB and then to TB when the GB figure is 1024
			// or more. For example, a 1500 GB figure becomes TB while an 800 GB figure stays GB. A
			// zero total, or any other unit, is shown as the raw sum in its own unit.
			if (totalDiskCapacity != 0 && unit != null && !unit.equals("")) {
				if (unit.equalsIgnoreCase("mb")) {
					totalDiskCapacity = daoUtil.convertUnits("mb", "gb", totalDiskCapacity);
					unit = "GB";
					if (totalDiskCapacity >= 1024) {
						totalDiskCapacity = daoUtil.convertUnits("gb", "tb", totalDiskCapacity);
						unit = "TB";
					}
				}
			}
			map.put("TOTAL_DISKS", numOfDisk + "");
			map.put("TOTAL_DISKS_IN_USE", disksInUse + "");
			// The number goes through formatDecimal and gets the unit appended after a space, for
			// example "2.5 TB". When no row had a UNITS value, no suffix is added.
			map.put("TOTAL_DISK_CAPACITY", formatDecimal(totalDiskCapacity) + (unit != null ? " " + unit : ""));
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - deviceInfoPage ] Exception while fetching Disk Information:" + e.getMessage());
		}
		try {
			// Type 3 sets allfileSystemList. For MB data with non-zero totals it also sets
			// totalUsedSpace, totalAvailSpace and unitMeasured, which are read back just below.
			fetchFileSystemInfo(request, raidDeviceId,3);
			List<Properties> fileSystemList = (List<Properties>) request.getAttribute("allfileSystemList");
			// When the list is empty or missing, no file-system keys are set at all. When the
			// totals were not computed, for example for a non-MB unit, the keys exist but hold the
			// null that getAttribute returns.
			if (fileSystemList != null && fileSystemList.size() > 0) {
				map.put("TOTAL_FILE_SYSTEM", fileSystemList.size() + "");
				map.put("FS_AVAILABLE_SPACE", request.getAttribute("totalAvailSpace"));
				map.put("FS_USED_SPACE", request.getAttribute("totalUsedSpace"));
				map.put("FS_UNIT", request.getAttribute("unitMeasured"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - deviceInfoPage ] Exception while fetching File System information :Message:"+e.getMessage());
		}
		try {
			// fetchVolumeInfo only sets these three attributes in its MB case. Without this
			// removal, file-system totals left on the request would be copied into the VOLUME_
			// keys below whenever the volume step sets nothing.
			request.removeAttribute("totalAvailSpace");
			request.removeAttribute("totalUsedSpace");
			request.removeAttribute("unitMeasured");
			fetchVolumeInfo(request, raidDeviceId);
			List<Properties> volumeList = (List<Properties>) request.getAttribute("volumeList");
			if (volumeList != null && volumeList.size() > 0) {
				map.put("TOTAL_VOLUME", volumeList.size() + "");
				map.put("VOLUME_AVAILABLE_SPACE", request.getAttribute("totalAvailSpace"));
				map.put("VOLUME_USED_SPACE", request.getAttribute("totalUsedSpace"));
				map.put("VOLUME_UNIT", request.getAttribute("unitMeasured"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - deviceInfoPage ] Exception while fetching Volume Information:Message:"+e.getMessage());
		}
		// The app_url attribute comes from the device id, so it is set even when every section
		// above failed.
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
		return aMapping.findForward("success");
	}
  // Fetching Control Station Information
    public ActionForward controlStationInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        // Fills the form map with the device's single control-station row, then adds the shared
        // page setup.
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        out.info("[EMCVNXFileRaidAction - controlStationInfoPage Fetching Control Station : Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        map.put("NAME", raidName);
        List<Properties> controlStationList = daoUtil.getListFromDB(raidDeviceId, "VNXControlStation", EMCVNXFileConstants.CONTROL_STATION_INFO_COLUMNS, null, null, 0, null, false);
	// Copying needs exactly one row. With zero or several rows, only NAME and whatever doCommonJob
	// adds reach the page.
	if(controlStationList.size()  == 1)
{
copyListToMap(EMCVNXFileConstants.CONTROL_STATION_INFO_COLUMNS,controlStationList.get(0),map);
}
	doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	 request.setAttribute("url", "/emcvnxfilecontrolstation_details.do?method=controlStationInfoPage");
	String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
	request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
//Fetching attached storage information
	  public ActionForward storageInfoDetails(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
	        String raidName = request.getParameter("name");
	        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	        out.info("[EMCVNXFileRaidAction - storageInfoDetails Fetching Control Station : Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
	        Map map = ((DynaActionForm)aForm).getMap();
	        map.put("NAME", raidName);
		// The columns are listed locally rather than taken from EMCVNXFileConstants. copyListToMap
		// puts one map key per entry, so a repeated name writes the same key twice with the same
		// value.
		String columns[] = {"STORAGE_ID","ARRAY_NAME","STORAGE_TYPE","MODEL_TYPE","MODEL_NUMBER","MODEL_NUMBER","NUM_OF_DISKS","NUM_OF_STORAGE_GROUPS","NUM_OF_RAID_GROUPS","HIGH_WATERMARK","LOW_WATERMARK","OPERATING_ENVIRONMENT"};	        
		List<Properties> controlStationList = daoUtil.getListFromDB(raidDeviceId, "VNXAttachedStorage", columns, null, null, 0, null, false);
		// As with the control station, attached-storage fields appear only when the device has
		// exactly one VNXAttachedStorage row.
		if(controlStationList.size()  == 1)
		{
			copyListToMap(columns,controlStationList.get(0),map);
		}
		doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
		request.setAttribute("url", "/emcvnxfileattachestorage_details.do?method=storageInfoDetails");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
	        return aMapping.findForward("success");
    }
	  
	  //Fetching Data Mover Information
	  public ActionForward dataMoverInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - dataMoverInfoPage Fetching Data Mover Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		        // The list is fetched before doCommonJob and stored after it. vDataMoverInfoPage
		        // stores its virtual-mover rows under this same dataMoverList attribute name.
		        List<Properties> dataMoverList = daoUtil.getListFromDB(raidDeviceId, "VNXDataMover", EMCVNXFileConstants.DATA_MOVER_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("dataMoverList",dataMoverList);
		 	request.setAttribute("url", "/emcvnxfile_datamoverinfo.do?method=dataMoverInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }
	  //Fetching Virtual Data Mover Information
	  public ActionForward vDataMoverInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - dataMoverInfoPage Fetching Data Mover Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		       // The rows come from VNXVirtualDataMover but are published as dataMoverList, the
		       // attribute name the physical data mover page uses.
		       List<Properties> dataMoverList = daoUtil.getListFromDB(raidDeviceId, "VNXVirtualDataMover", EMCVNXFileConstants.VIRTUAL_DATA_MOVER_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
		    request.setAttribute("dataMoverList",dataMoverList);
		 	request.setAttribute("url", "/emcvnxfile_virtualdatamoverinfo.do?method=vDataMoverInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		   return aMapping.findForward("success");
	      }
	  //Fetch FileSystem Information
	  public ActionForward fileSystemInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - fileSystemInfoPage] Fetching File System information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			// Three separate queries set fileSystemList (in use), unUsedFileSystemList (not in
			// use) and allfileSystemList. Only the third call also computes the size totals and
			// unitMeasured.
			fetchFileSystemInfo(request,raidDeviceId,1);
			fetchFileSystemInfo(request,raidDeviceId,2);
		    fetchFileSystemInfo(request,raidDeviceId,3);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("url", "/VNXFileSysteminfo.do?method=fileSystemInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		    return aMapping.findForward("success");
	     }
	  
	// type =1 (Used file system List), type=2(Unused file system list),type=3 (all file system List)
	private void fetchFileSystemInfo(HttpServletRequest request, String raidDeviceId,int inUse) {
		try {
			List<Properties> fileSystemList = null;
			if (inUse == 1) {
				// The FS_IN_USE filter compares against the literal strings "TRUE" and "FALSE", so
				// rows holding any other value for that column appear only in the type 3 list.
				fileSystemList = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", EMCVNXFileConstants.FILE_SYSTEM_INFO_COLUMNS, "FS_IN_USE", "TRUE", 0, "FS_USED_PERCENTAGE", false);
				calculatePercentage(fileSystemList, "FS_TOTAL_SIZE", "FS_USED_SIZE");
				request.setAttribute("fileSystemList", fileSystemList);
			} else if (inUse == 2) {
				fileSystemList = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", EMCVNXFileConstants.FILE_SYSTEM_INFO_COLUMNS, "FS_IN_USE", "FALSE", 0, "FS_USED_PERCENTAGE", false);
				calculatePercentage(fileSystemList, "FS_TOTAL_SIZE", "FS_USED_SIZE");
				request.setAttribute("unUsedFileSystemList", fileSystemList);
			} else if (inUse == 3) {
				fileSystemList = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", EMCVNXFileConstants.FILE_SYSTEM_INFO_COLUMNS, null, null, 0, "FS_USED_PERCENTAGE", false);
				calculatePercentage(fileSystemList, "FS_TOTAL_SIZE", "FS_USED_SIZE");
				// The list is stored before the size step runs, so a failure while summing or
				// converting still leaves allfileSystemList on the request, with only the totals
				// missing.
				request.setAttribute("allfileSystemList", fileSystemList);
				
				// Both totals are raw sums in the rows' own unit. getTotalSize skips empty values
				// and values containing "-", so a list with no usable sizes gives 0 and later
				// skips conversion.
				double totalUsedSpace = getTotalSize(fileSystemList, "FS_USED_SIZE");
				double totalAvailSpace = getTotalSize(fileSystemList, "FS_AVAILABLE_SIZE");
	
				String storageUnit = "";
				boolean convertToTB = false;
				try {
					if(fileSystemList != null)
					{
						// first non-empty unit without "-" is taken for the whole list
						for (Properties prop : fileSystemList) {
							String storageUnitTemp = "";
							// A row with no UNITS key is treated as an empty unit and skipped by
							// the test below.
							if(prop.get("UNITS") != null)
								storageUnitTemp = prop.get("UNITS").toString();
	
							if (storageUnitTemp.indexOf("-") == -1 && !storageUnitTemp.equals("")) {
								storageUnit = storageUnitTemp;
								break;
							}
	
						}
					}
					out.info("[EMCVNXFileRaidAction - fileInfoPage ]: Storage Unit :" + storageUnit);
					// Used space is converted only for MB. It becomes GB, and becomes TB when the
					// GB figure is 1024 or more, with unitMeasured set to match. For any other
					// unit, totalUsedSpace and unitMeasured stay unset.
					if (totalUsedSpace != 0 && !storageUnit.equals("")) {
						if (storageUnit.equalsIgnoreCase("mb")) {
							Double totalUsedSpaceinGB = daoUtil.convertUnits("mb", "gb", totalUsedSpace);
							request.setAttribute("unitMeasured", "GB");
							if (totalUsedSpaceinGB >= 1024) {
								convertToTB = true;
								totalUsedSpaceinGB = daoUtil.convertUnits("gb", "tb", totalUsedSpaceinGB);
								request.setAttribute("unitMeasured", "TB");
							}
							out.info("[EMCVNXFileRaidAction - fileInfoPage  Total Used space " + totalUsedSpaceinGB);
							request.setAttribute("totalUsedSpace", formatDecimal(totalUsedSpaceinGB));
						}
					}
	
					// The available total is converted from MB only when the unit found is MB. It
					// goes on to TB only when the used total did, so both figures share
					// unitMeasured. When the used total is zero, this value is still
					// set in GB and unitMeasured is not set.
					if (totalAvailSpace != 0 && storageUnit.equalsIgnoreCase("mb")) {
						Double totalAvailSpaceinGB = daoUtil.convertUnits("mb", "gb", totalAvailSpace);
						if (convertToTB)
							totalAvailSpaceinGB = daoUtil.convertUnits("gb", "tb", totalAvailSpaceinGB);
	
						out.info("[EMCVNXFileRaidAction - fileInfoPage  Total Available space " + totalAvailSpaceinGB);
						request.setAttribute("totalAvailSpace", formatDecimal(totalAvailSpaceinGB));
	
					}
	
				} catch (Exception e) {
					// Only the size step's failure is caught here, so the inner catch keeps the
					// outer catch for query failures and leaves the already stored list in place.
					e.printStackTrace();
					out.warning("[EMCVNXFileRaidAction - fileInfoPage ]Exception while calculation Size information of all the file system: Message :" + e.getMessage());
				}
	
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - fileInfoPage ]Exception while Fetching File System information: Message :"+e.getMessage());
		}
	}

  
  
	//Fetch Storage Pool Information
	  public ActionForward storagePoolInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - storagePoolInfoPage Fetching Storage Pool information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			// The storage pool list is stored without percentage or unit processing, unlike the
			// file-system and volume lists.
			List<Properties> storagePoolList = daoUtil.getListFromDB(raidDeviceId, "VNXStoragePool", EMCVNXFileConstants.STORAGE_POOL_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("storagePoolList",storagePoolList);
		    request.setAttribute("url", "/emcvnxfile_storagepoolinfo.do?method=storagePoolInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }
	  //Fetching Disk Information
	  public ActionForward diskInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - diskInfoPage] Fetching Disk  information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			// Disk rows are published as fetched. deviceInfoPage does its disk counting and
			// capacity summing on its own copy of this same query.
			List<Properties> diskList = daoUtil.getListFromDB(raidDeviceId, "VNXDisk", EMCVNXFileConstants.DISK_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("diskList",diskList);
		    request.setAttribute("url", "/emcvnxfile_diskinfo.do?method=diskInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	    }
	  
	  //Fetch Volume Infromation
	  public ActionForward volumeInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - volumeInfoPage] Fetching Volume  information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			// fetchVolumeInfo sets volumeList and, for MB data, the three total attributes before
			// doCommonJob runs.
			fetchVolumeInfo(request, raidDeviceId);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
		    request.setAttribute("url", "/emcvnxfile_volumeinfo.do?method=volumeInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	    }
	/**
	 * Loads VNXVolume rows, sums USED_SPACE and AVAILABLE_SPACE in the rows' own unit, adds
	 * percentage columns, and for MB data publishes GB or TB totals with unitMeasured. The totals
	 * are taken before calculatePercentage runs, which only adds new keys and does not change the
	 * summed columns.
	 */
	private void fetchVolumeInfo(HttpServletRequest request, String raidDeviceId) {
		try {
			List<Properties> volumeList = daoUtil.getListFromDB(raidDeviceId, "VNXVolume", EMCVNXFileConstants.VOLUME_INFO_COLUMNS, null, null, 0, "USED_PERCENTAGE", false);
			double totalUsedSpace = getTotalSize(volumeList,"USED_SPACE");	
			double totalAvailSpace = getTotalSize(volumeList,"AVAILABLE_SPACE");	
			calculatePercentage(volumeList,"TOTAL_SPACE","USED_SPACE");
			String storageUnit ="";
			boolean convertToTB= false;
			try
			{
				if(volumeList != null) {
					for(Properties prop:volumeList)
					{
						// The first row whose UNITS is non-empty and contains no "-" decides the
						// unit for the whole list, as in fetchFileSystemInfo.
						String storageUnitTemp = prop.get("UNITS").toString();
						if(storageUnitTemp.indexOf("-") == -1 && !storageUnitTemp.equals(""))
						{
							storageUnit = storageUnitTemp;
							break;
						}
	
					}
				}
				out.info("[EMCVNXFileRaidAction - VolumeInfoPage ]: Storage Unit :"+storageUnit);
				if(totalUsedSpace != 0 && !storageUnit.equals(""))
				{
					if(storageUnit.equalsIgnoreCase("mb"))
					{
						Double totalUsedSpaceinGB = daoUtil.convertUnits("mb","gb",totalUsedSpace);
						request.setAttribute("unitMeasured","GB");
						// Example: if the converted used total is 1500 GB, it is 1024 or more, so
						// it is rescaled to TB and unitMeasured becomes "TB". That switch also
						// sends the available total to TB below.
						if(totalUsedSpaceinGB >= 1024){
							convertToTB = true;
							totalUsedSpaceinGB = daoUtil.convertUnits("gb","tb",totalUsedSpaceinGB);
							request.setAttribute("unitMeasured","TB");
						}
						out.info("[EMCVNXFileRaidAction - VolumeInfoPage  Total Used space "+totalUsedSpaceinGB);
						request.setAttribute("totalUsedSpace",formatDecimal(totalUsedSpaceinGB));
					}
	
	
				}
	
				// The available total is converted from MB only when the unit found is MB. It
				// goes to TB only when the used total did, so both figures share unitMeasured.
				if(totalAvailSpace != 0 && storageUnit.equalsIgnoreCase("mb"))
				{
					Double totalAvailSpaceinGB = daoUtil.convertUnits("mb","gb",totalAvailSpace);
					if(convertToTB)
						totalAvailSpaceinGB = daoUtil.convertUnits("gb","tb",totalAvailSpaceinGB);
	
					out.info("[EMCVNXFileRaidAction - VolumeInfoPage  Total Available space "+totalAvailSpaceinGB);
					request.setAttribute("totalAvailSpace",formatDecimal(totalAvailSpaceinGB));
	
				}
	
			}catch(Exception e)
			{
				e.printStackTrace();
				out.warning("[EMCVNXFileRaidAction - fetchVolumeInfo ]Exception while calculation Size information of all the Volume: Message :"+e.getMessage());
			}
			// volumeList is stored after the size step, so it is still published when that step
			// throws. When the query itself throws, the outer catch runs and volumeList is never
			// set.
			request.setAttribute("volumeList",volumeList);
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - fetchVolumeInfo ]Exception while Fetching the volume Information: Message  :"+e.getMessage());
		}
	}

	
	// Fetching Replicate session Information
	public ActionForward replicateSessionInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
		    throws Exception
	{
	        String raidName = request.getParameter("name");
	        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
	        out.info("[EMCVNXFileRaidAction - volumeInfoPage] Fetching Replicate Session  information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
	        // Replication sessions are listed as fetched. replicateSessionDetailPage later looks
	        // up one of them by SESSION_ID.
	        List<Properties> replicateSessionList = daoUtil.getListFromDB(raidDeviceId, "VNXReplicate", EMCVNXFileConstants.REPLICATION_INFO_COLUMNS, null, null, 0, null, false);
	        doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
	        request.setAttribute("replicateSessionList",replicateSessionList);
		request.setAttribute("url", "/emcvnxfile_replicatesessioninfo.do?method=replicateSessionInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url", app_url);
	    return aMapping.findForward("success");
	    }
	 
	//Fetching Mirror View Infromation
	public ActionForward mirrorViewInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
		    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - mirrorViewInfoPage] Fetching Mirror View information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		// Mirror views are listed as fetched. The drill-down page looks each one up by its NAME
		// column.
		List<Properties> mirrorViewList = daoUtil.getListFromDB(raidDeviceId, "VNXMirrorView", EMCVNXFileConstants.MIRROR_VIEW_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("mirrorViewList",mirrorViewList);
		 	request.setAttribute("url", "/emcvnxfile_mirrorviewinfo.do?method=mirrorViewInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }
	  
	  // Fetching Enviroment Information
	  public ActionForward environmentInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - environementInfoPage] Fetching Environement information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			// Environment rows are published as fetched. environmentDetailPage selects one by
			// COMPONENT_NAME.
			List<Properties> environmentList = daoUtil.getListFromDB(raidDeviceId, "VNXEnvironment", EMCVNXFileConstants.ENVIRONMENT_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("environmentList",environmentList);
			request.setAttribute("url", "/VNXEnvironmentinfo.do?method=environmentInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
		       return aMapping.findForward("success");
	      }

	  /**
	   * Lists the CIFS configuration rows for the device. cifsConfigDetailPage selects one by
	   * MOVER_NAME.
	   */
	  public ActionForward cifsConfigInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - cifsConfigInfo] Fetching Environement information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			List<Properties> cifsConfigList = daoUtil.getListFromDB(raidDeviceId, "VNXCifs", EMCVNXFileConstants.CIFS_CONFIG_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("cifsConfigList",cifsConfigList);
		    request.setAttribute("url", "/emcvnxfile_cifsconfiginfo.do?method=cifsConfigInfo");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
		       return aMapping.findForward("success");
	      }
	  
	  //Deduplication and compression information
	  public ActionForward deduplicationInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - deduplicationInfoPage] Fetching Deduplication information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		// The rows come from VNXFileSystem with the deduplication columns, not from the
		// VNXDeduplication table that the drill-down page reads.
		List<Properties> deduplicationList = daoUtil.getListFromDB(raidDeviceId,"VNXFileSystem" , EMCVNXFileConstants.DEDUPLICATION_INFO_COLUMNS, null, null, 0, null, false);
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("deduplicationList",deduplicationList);
		 	request.setAttribute("url", "/emcvnxfile_deduplicationinfo.do?method=deduplicationInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }


	  //CheckPoint Information
	  public ActionForward checkPointInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - checkPointInfoPage] Fetching Deduplication information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		      // Checkpoints are the VNXFileSystem rows whose FS_TYPE is "ckpt". Their size columns
		      // are rewritten in place below before the list is published.
		      List<Properties> checkpointList = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", EMCVNXFileConstants.CHECKPOINT_INFO_COLUMNS, "FS_TYPE", "ckpt",0,null, false);
		      try
		      {
		    	  for(Properties propList:checkpointList)
			      {
			    	  try
			    	  {
			    		  
				    	  // A row missing UNITS or either size key throws on toString. The empty
				    	  // catch below then skips that row silently and leaves its values
				    	  // unchanged.
				    	  String storageUnit = propList.get("UNITS").toString();
				    	  String usedSizeStr = propList.get("CKPT_USED_SIZE").toString();
				    	  String availSizeStr = propList.get("CKPT_AVAILABLE_SIZE").toString();
				    	  out.info("[EMCVNXFileRaidAction : getCheckPointInfo] usedSizeStr :"+usedSizeStr +" :availSizeStr:"+availSizeStr);
				    	  double usedSize = 0;
				    	  double availSize = 0;
						// A size containing "-" stays 0. Because conversion needs both sizes to be
						// non-zero, that one value leaves the whole row in its raw unit.
						if(usedSizeStr != null && usedSizeStr.indexOf("-") == -1)
							usedSize = Double.valueOf(usedSizeStr);
				    	  
						if(availSizeStr != null && availSizeStr.indexOf("-") == -1)
							availSize = Double.valueOf(availSizeStr);
						
				    	  // Conversion happens only for MB rows with two non-zero sizes. Each
				    	  // converted size is written back as a string with its unit, such as "1.5
				    	  // GB", replacing the number.
				    	  if(storageUnit != null && storageUnit.equalsIgnoreCase("mb") && usedSize !=0 && availSize !=0)
				    	  {
				    			  double usedSizeInfo = daoUtil.convertUnits("mb","gb",usedSize);
				    			  // This test is strictly greater than 1024, so a value of exactly
				    			  // 1024 GB stays "1024 GB". The file-system and volume totals
				    			  // switch to TB at 1024 or more.
				    			  if(usedSizeInfo >1024)
				    			  {
				    				  usedSizeInfo=daoUtil.convertUnits("gb","tb",usedSizeInfo);
				    				  propList.put("CKPT_USED_SIZE",formatDecimal(usedSizeInfo)+" TB");
				    			  }
				    			  else
				    				  propList.put("CKPT_USED_SIZE",formatDecimal(usedSizeInfo)+" GB");
				    			  
				    			  out.info("[EMCVNXFileRaidAction : getCheckPointInfo] Converted Used Space information :"+usedSizeInfo);
				    			  
								// The available size picks its unit on its own, so one row can end
								// up with, for example, "900 GB" used and "1.2 TB" available.
								double availSizeInfo = daoUtil.convertUnits("mb","gb",availSize);
								if(availSizeInfo >1024)
				    			  {
									availSizeInfo = daoUtil.convertUnits("gb","tb",availSizeInfo);
									propList.put("CKPT_AVAILABLE_SIZE",formatDecimal(availSizeInfo)+" TB");
				    			  }
								else
									propList.put("CKPT_AVAILABLE_SIZE",formatDecimal(availSizeInfo)+" GB");
								
								out.info("[EMCVNXFileRaidAction : getCheckPointInfo] Converted Available Space information :"+availSizeInfo);
				    	  }
			    	  }
			    	  catch(Exception e)
			    	  {
			    		  
			    	  }
			      }
		      }
		      catch(Exception e)
		      {
		    	  e.printStackTrace();
		      }
			// doCommonJob runs after the rows are rewritten, and the rewritten list is what
			// checkpointList exposes.
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("checkpointList",checkpointList);
		 	request.setAttribute("url", "/emcvnxfile_checkpointinfo.do?method=checkPointInfoPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }
	  
	  // data mover drill down page
	  public ActionForward dataMoverDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        // The dataMoverId parameter is passed to the DAO as given. A missing or unknown id
		        // simply yields no single match, so no mover fields are copied.
		        String dataMoverId = request.getParameter("dataMoverId");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - dataMoverInfoPage Fetching Data Mover Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		        Map map = ((DynaActionForm)aForm).getMap();
		        map.put("NAME", raidName);
			super.fetchGeneralDeviceInfo(map, raidDeviceId);
			// These columns differ from DATA_MOVER_INFO_COLUMNS and set exactly the form keys the
			// detail page can read.
			String columns[] = {"MOVER_ID","MOVER_NAME","MOVER_ACL","MOVER_TYPE","SLOT","STAND_BY","POLICY","OWNER","MOVER_STATUS","DEFINED","ACTUAL"}; 
			List<Properties> dataMover = daoUtil.getListFromDB(raidDeviceId, "VNXDataMover", columns, "MOVER_ID", dataMoverId, 0, null, false);
			if(dataMover.size() == 1) {
				copyListToMap(columns,dataMover.get(0), map);
			}
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
		    request.setAttribute("url", "/emcvnxfiledatamover_details.do?method=dataMoverDetailPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		    return aMapping.findForward("success");
	      }
	  
	// virtual data mover drill down page
	  public ActionForward vDataMoverDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String dataMoverId = request.getParameter("dataMoverId");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - vDataMoverDetailPage Fetching Data Mover Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		        Map map = ((DynaActionForm)aForm).getMap();
		        map.put("NAME", raidName);
			super.fetchGeneralDeviceInfo(map, raidDeviceId);
			String columns[] = {"MOVER_ID","MOVER_NAME","MOVER_ACL","MOVER_TYPE","MOUNTED_FS","ROOT_FS","SERVER","I18N_MODE","MOVER_STATUS","DEFINED","ACTUAL"}; 
			// The virtual mover is filtered by MOVER_ID on the VNXVirtualDataMover table. Its
			// columns include MOUNTED_FS and ROOT_FS in place of the physical mover's slot and
			// standby fields.
			List<Properties> dataMover = daoUtil.getListFromDB(raidDeviceId, "VNXVirtualDataMover", columns, "MOVER_ID", dataMoverId, 0, null, false);
			if(dataMover.size() == 1) {
				copyListToMap(columns,dataMover.get(0), map);
			}
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("url", "/emcvnxfilevirtualdatamover_details.do?method=vDataMoverDetailPage");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }
	  
	  public ActionForward fileSystemDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			    throws Exception
	    {
		        String raidName = request.getParameter("name");
		        String fileSystemId = request.getParameter("fileSystemId");
		        String fileSystemName = request.getParameter("fsName");
		        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		        out.info("[EMCVNXFileRaidAction - fileSystemDetailPage Fetching File System Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
		        Map map = ((DynaActionForm)aForm).getMap();
		        map.put("NAME", raidName);
			super.fetchGeneralDeviceInfo(map, raidDeviceId);
			String columns[] = {"FS_ID","FS_NAME","FS_IN_USE","FS_TYPE","FS_ACL","WORM","WORM_CLOCK","WORM_MAX_RETENTION_DATE","WORM_MAX_RETENTION_PERIOD","WORM_DEF_RETENTION_PERIOD","WORM_MIN_RETENTION_PERIOD","FLR_AUTO_LOCK","FLR_POLICY_INTERVAL","FLR_AUTO_DELETE","FLR_EPOCH_YEAR","VOLUME","POOL","MEMBER_OF","RW_SERVER","RO_SERVER","RW_VDMS","RO_VDMS","AUTO_EXTENT","THIN","DEDUPLICATION","THIN_STORAGE","TIERING_POLICY","COMPRESSED","MIRRORED","STOR_DEVS","FS_USED_SIZE","FS_AVAILABLE_SIZE","VOL_USED_SIZE","VOL_AVAILABLE_SIZE","CKPT_USED_SIZE","CKPT_AVAILABLE_SIZE"}; 
			List<Properties> fileSystem = null;

			// The id wins when both id and name are given. When both are empty, fileSystem stays
			// null and the size check below skips copying.
			if(fileSystemId != null && !fileSystemId.equals(""))
				fileSystem = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", columns, "FS_ID", fileSystemId, 0, null, false);
			else if(fileSystemName != null && !fileSystemName.equals(""))
				fileSystem = daoUtil.getListFromDB(raidDeviceId, "VNXFileSystem", columns, "FS_NAME", fileSystemName, 0, null, false);
				if((fileSystem != null)&& (fileSystem.size() == 1)) {
					copyListToMap(columns,fileSystem.get(0), map);
					// Disk links are fetched with the matched row's FS_ID, so a lookup by name
					// still reads links by id. An empty FS_ID in that row is passed through
					// unchanged.
					List<Properties> fsDiskLink = fsDiskLinkInfo(raidDeviceId,fileSystem.get(0).getProperty("FS_ID"));
					// fsDiskLinkInfo returns null on failure, and then fsDiskLink is left unset
					// instead of being stored as null.
					if(fsDiskLink !=null) 
					{
						request.setAttribute("fsDiskLink",fsDiskLink);
					}
					
				}
			doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
			request.setAttribute("url", "/emcvnxfilefilesystem_details.do?method=fileSystemDetailPage");
			request.setAttribute("total", "128");
			request.setAttribute("avail", "200");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url", app_url);
		        return aMapping.findForward("success");
	      }
	  
	  //FS-Disk link information for the file system drill down page
	  private List<Properties> fsDiskLinkInfo(String raidDeviceId,String fileSystemId) throws Exception {
			try
			{
				out.info("[EMCVNXFileRaidAction - fsDiskLinkInfo] Fetching FS-Disk Link InformationRaid Device Id:"+raidDeviceId);
				String columns[] = {"FS_ID","DISK_NAME"};
				List<Properties> storagePoolVolumeLinkList = daoUtil.getListFromDB(raidDeviceId,"VNXFileSystemDiskLink", columns, "FS_ID" ,fileSystemId , 0,null,false);
				return storagePoolVolumeLinkList;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				out.warning("[EMCVNXFileRaidAction - fsDiskLinkInfo] Exception while fetching the FS-Disk Link information : Message :"+e.getMessage());
			}
			return null;
		}
	
	//Storage Pool drill down page
	  public ActionForward storagePoolDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String storagePoolId = request.getParameter("storagePoolId");
			        String storagePoolName = request.getParameter("storagePoolName");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - storagePoolDetailPage] Fetching Storage Pool Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"POOL_ID","POOL_NAME","DESCRIPTION","POOL_ACL","POOL_IN_USE","STORAGE_SYSTEM","DEFAULT_SLICE_FLAG","IS_USER_DEFINED","THIN","DISK_TYPE","SERVER_VISIBILITY","IS_GREEDY","TEMPLATE_POOL","NUM_OF_STRIPED_MEMBERS","STRIPE_SIZE"}; 
			        List<Properties> storagePool = null;
			        // As with file systems, POOL_ID takes priority over POOL_NAME. Neither present
			        // leaves storagePool null and the page shows only general device info.
			        if(storagePoolId != null && !storagePoolId.equals(""))
			        	storagePool = daoUtil.getListFromDB(raidDeviceId, "VNXStoragePool", columns, "POOL_ID", storagePoolId, 0, null, false);
			        else if(storagePoolName != null && !storagePoolName.equals(""))
			        	storagePool = daoUtil.getListFromDB(raidDeviceId, "VNXStoragePool", columns, "POOL_NAME", storagePoolName, 0, null, false);
			        if((storagePool != null) && (storagePool.size() == 1)) {
						copyListToMap(columns,storagePool.get(0), map);
						// Both link lists use the matched row's POOL_ID. Each is stored only when
						// its helper did not return null, so one failing link query does not hide
						// the other.
						List<Properties> StoragePoolVolumeLink = storagePoolVolumeLinkInfo(raidDeviceId,storagePool.get(0).getProperty("POOL_ID"));
						if(StoragePoolVolumeLink !=null) 
						{
							request.setAttribute("storagePoolVolumeLink",StoragePoolVolumeLink);
						}
						List<Properties> StoragePoolFSLink = storagePoolFSLinkInfo(raidDeviceId,storagePool.get(0).getProperty("POOL_ID"));
						if(StoragePoolFSLink !=null) 
						{
							request.setAttribute("storagePoolFSLink",StoragePoolFSLink);
						}
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfilestoragepool_details.do?method=storagePoolDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	//Pool-Volume Link information for the storage pool drill down page
	private List<Properties> storagePoolVolumeLinkInfo(String raidDeviceId,String storagePoolId) throws Exception {
		try
		{
			out.info("[EMCVNXFileRaidAction - storagePoolVolumeLinkInfo] Fetching Storage Pool Volume Link InformationRaid Device Id:"+raidDeviceId);
			String columns[] = {"POOL_ID","VOLUME_NAME"};
			List<Properties> storagePoolVolumeLinkList = daoUtil.getListFromDB(raidDeviceId, "VNXStoragePoolVolumeLink", columns, "POOL_ID" ,storagePoolId , 0,null,false);
			return storagePoolVolumeLinkList;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - storagePoolVolumeLinkInfo] Exception while fetching the Pool-Volume Link information : Message :"+e.getMessage());
		}
		return null;
	}
	//Pool-FS Link information for the storage pool drill down page
	private List<Properties> storagePoolFSLinkInfo(String raidDeviceId,String storagePoolId) throws Exception {
		try
		{
			out.info("[EMCVNXFileRaidAction - storagePoolFSLinkInfo] Fetching Storage Pool Volume Link InformationRaid Device Id:"+raidDeviceId);
			String columns[] = {"POOL_ID","FS_NAME"};
			List<Properties> storagePoolVolumeLinkList = daoUtil.getListFromDB(raidDeviceId,"VNXStoragePoolFSLink", columns, "POOL_ID" ,storagePoolId , 0,null,false);
			return storagePoolVolumeLinkList;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			out.warning("[EMCVNXFileRaidAction - storagePoolFSLinkInfo] Exception while fetching the Pool-Volume Link information : Message :"+e.getMessage());
		}
		return null;
	}
	 //disk drill down page
	  public ActionForward diskDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String diskId = request.getParameter("diskId");
			        String diskName = request.getParameter("diskName");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - diskDetailPage] Fetching disk Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"DISK_ID","DISK_NAME","SIZE","STORAGE_DEVICE_ID","DISK_TYPE","DISK_IN_USE","SERVERS"}; 
			        List<Properties> disk = null;
			        // DISK_ID is preferred over DISK_NAME. Disk fields are copied only when
			        // exactly one row matches.
			        if(diskId != null && !diskId.equals(""))
			        	disk = daoUtil.getListFromDB(raidDeviceId, "VNXDisk", columns, "DISK_ID", diskId, 0, null, false);
			        else if(diskName != null && !diskName.equals(""))
			        	disk = daoUtil.getListFromDB(raidDeviceId, "VNXDisk", columns, "DISK_NAME", diskName, 0, null, false);
			        if((disk != null) && (disk.size() == 1)) {
						copyListToMap(columns,disk.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfiledisk_details.do?method=diskDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	  
	  //Volume drill down page
	  public ActionForward volumeDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String volumeId = request.getParameter("volumeId");
			        String volumeName = request.getParameter("volumeName");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - volumeDetailPage] Fetching Volume Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"VOLUME_ID","VOLUME_NAME","VOLUME_TYPE","VOLUME_IN_USE","VOLUME_ACL","USED_SPACE","AVAILABLE_SPACE","UNITS"}; 
			        List<Properties> volume = null;
			        // The volume is found by VOLUME_ID first, then by VOLUME_NAME. The copied
			        // fields include the raw USED_SPACE, AVAILABLE_SPACE and UNITS, with no
			        // conversion.
			        if(volumeId != null && !volumeId.equals(""))
			        	volume = daoUtil.getListFromDB(raidDeviceId, "VNXVolume", columns, "VOLUME_ID", volumeId, 0, null, false);
			        else if(volumeName != null && !volumeName.equals(""))
			        	volume = daoUtil.getListFromDB(raidDeviceId, "VNXVolume", columns, "VOLUME_NAME", volumeName, 0, null, false);
			        if((volume != null) && (volume.size() == 1)) {
						copyListToMap(columns,volume.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfilevolume_details.do?method=volumeDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	  
	  //Replicate Session drill down page
	  public ActionForward replicateSessionDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String sessionId = request.getParameter("sessionId");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - replicateSessionDetailPage] Fetching Volume Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"SESSION_ID","SESSION_NAME","SOURCE_STATUS","NETWORK_STATUS","DESTINATION_STATUS","LAST_SYNC_TIME","TYPE","CELERRA_NETWORK_SERVER","DART_INTECONNECT","PEER_DART_INTERTCONNECT","REPLICATION_ROLE","SOURCE_FILE_SYSTEM","SOURCE_DATA_MOVER","SOURCE_INTERFACE","CONTROL_PORT","SOURCE_CURRENT_DATA_PORT","DESTINATION_FILE_SYSTEM","DESTINATION_DATA_MOVER","DESTINATION_INTERFACE","DESTINATION_CONTROL_PORT","DESTINATION_DATA_PORT","MAX_OUTOF_SYNC_TIME","NEXT_TRANSFER_SIZE","LATEST_SNAP_SOURCE","LATEST_SNAP_DESTINATION","CURRENT_TRANSFER_SIZE","CURRENT_TRANSFER_REMAIN","ESTIMATED_COMPLETION_TIME","IS_TRANSFER_FULL_COPY","CURRENT_TRANSFER_RATE","CURRENT_READ_RATE","CURRENT_WRITE_RATE","PREVIOUS_TRANSFER_RATE","PREVIOUS_READ_RATE","PREVIOUS_WRITE_RATE","AVERAGE_TRANSFER_RATE","AVERATE_READ_RATE","AVERATE_WRITE_RATE","TRANSFER_UNIT"}; 
			        // The sessionId parameter is used as given, with no empty check. Fields are
			        // copied only when exactly one session matches.
			        List<Properties> volume = daoUtil.getListFromDB(raidDeviceId, "VNXReplicate", columns, "SESSION_ID", sessionId, 0, null, false);
			        if(volume.size() == 1) {
						copyListToMap(columns,volume.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfilereplicatesession_details.do?method=replicateSessionDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	  
	 //mirror view drill down page
	  public ActionForward mirrorViewDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String mirrorViewName = request.getParameter("mirrorViewName");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - mirrorViewDetailPage] Fetching Miror View Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        // NAME is both the filter column and one of the copied columns. When a row
			        // matches, copyListToMap replaces the device name stored under NAME with the
			        // mirror view's own NAME.
			        String columns[] = {"NAME","DESCRIPTION","UID","STATE","ROLE","MIRROR_CONDITION","RECOVERY_POLICY","NUM_OF_MIRRORS","MODE","OWNER","MIRRORED_DISK","LOCAL_CLARIION_ID","REMOTE_CLARIION_ID","MIRROR_DIRECTION"}; 
			        List<Properties> volume = daoUtil.getListFromDB(raidDeviceId, "VNXMirrorView", columns, "NAME", mirrorViewName, 0, null, false);
			        if(volume.size() == 1) {
						copyListToMap(columns,volume.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfilevolume_details.do?method=volumeDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	  
	  //Deduplication drill down page
	  public ActionForward deduplicationDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String fileId = request.getParameter("fileId");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - deduplicationDetailPage] Fetching Deduplication Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"FILE_SYSTEM_ID","FILE_SYSTEM_NAME","DEDUPLICATION_STATE","STATUS","LAST_FILE_SCAN","NUM_FILES_SCANNED","NUM_FILES_DEDUPED","FILE_SYSTEM_CAPACITY","USED_CAPACITY","SPACE_SAVED","CASE_SENSITIVE","DUPLICATE_DETECTION_METHOD","ACCESS_TIME","MODIFICATION_TIME","MINIMUM_SIZE","MAXIMUM_SIZE","FILE_EXCLUDED_LIST","MINIMUM_SCAN_INTERVAL","SAVVOL_THRESHOLD","BACKUP_DATA_THRESHOLD","CIFS_COMPRESSION","PATH_EXCLUDED_LIST","COMPRESSION_METHOD"}; 
			        // The fileId parameter is matched against FILE_SYSTEM_ID in VNXDeduplication.
			        // This table differs from the VNXFileSystem table behind the deduplication
			        // list page.
			        List<Properties> deduplication = daoUtil.getListFromDB(raidDeviceId, "VNXDeduplication", columns, "FILE_SYSTEM_ID", fileId,  0, null, false);
			        if(deduplication.size() == 1) {
						copyListToMap(columns,deduplication.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfilededuplication_details.do?method=deduplicationDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	  
	  //Environment drill down page
	  public ActionForward environmentDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String componentName = request.getParameter("componentName");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - environmentDetailPage] Fetching Environment Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"COMPONENT_NAME","POWER_STATUS","PRESENT_POWER","ROLLING_AVERAGE_POWER","TEMPERATURE_STATUS","PRESENT_TEMPERATURE","ROLLING_AVERAGE_TEMPERATURE"}; 
			        // One environment component is selected by COMPONENT_NAME. Its power and
			        // temperature fields are copied only on a single match.
			        List<Properties> environement = daoUtil.getListFromDB(raidDeviceId, "VNXEnvironment", columns, "COMPONENT_NAME", componentName,  0, null, false);
			        if(environement.size() == 1) {
						copyListToMap(columns,environement.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfileenvironment_details.do?method=environmentDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }

	  //Cifs Configuration drill down page
	  public ActionForward cifsConfigDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
			  throws Exception
			    {
			        String raidName = request.getParameter("name");
			        String moverName = request.getParameter("moverName");
			        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
			        out.info("[EMCVNXFileRaidAction - cifsConfigDetailPage] Fetching Cifs Configuration Information: Raid Name :" + raidName  +":Raid Device Id:"+raidDeviceId);
			        Map map = ((DynaActionForm)aForm).getMap();
			        map.put("NAME", raidName);
			        super.fetchGeneralDeviceInfo(map, raidDeviceId);
			        String columns[] = {"MOVER_NAME","MOVER_TYPE","THREAD_STATE","USER_MAPPER","ENABLED_INTERFACES","DISABLED_INTERFACES","UNUSED_INTERFACES","USED_INTERFACES","DOMAIN","DOMAIN_FQDN","DOMAIN_SITE","DOMAIN_RC","CIFS_SERVER","FULL_COMPUTER_NAME","CIFS_FQDN","PASSWORD_CHANGE_INTERVAL","PASSWORD_VERSION"}; 
			        // The CIFS row is selected by MOVER_NAME, so several CIFS rows sharing one
			        // mover name leave the fields uncopied.
			        List<Properties> environement = daoUtil.getListFromDB(raidDeviceId, "VNXCifs", columns, "MOVER_NAME", moverName,  0, null, false);
			        if(environement.size() == 1) {
						copyListToMap(columns,environement.get(0), map);
					}
				doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
				request.setAttribute("url", "/emcvnxfilecifsconfig_details.do?method=cifsConfigDetailPage");
				String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		        request.setAttribute("app_url", app_url);
			 	return aMapping.findForward("success");
		     }
	 
	/**
	 * Shared page setup. It loads management info for the device name, runs the inherited mainPage
	 * for the device id, adds client layout info, and loads the availability image, in that order.
	 * Page methods call it after their own lookups, and set "url" and "app_url" afterwards.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception {
		super.fetchManagementInfo(aForm, request, raidName);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		super.populateClientLayoutInfo(request);
		fetchAvailabilityImage(raidName, request, response);
	}
	/**
	 * Copies each named column from the row into the form map under the same key, so the page
	 * reads a column by its column name. A failure is logged and stops the copy, which keeps the
	 * keys already written.
	 */
	private void copyListToMap(String columns[], Properties prop,Map map) {
		try
		{
			for(int i=0;i<columns.length;i++)
			{
				map.put(columns[i],prop.get(columns[i]));
				
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			 out.warning("EMCVNXFileRaidAction -copyListToProp ] Exception while copying List to Map:Message :"+e.getMessage());
		}
	}
	
	/**
	 * Sums one numeric column across rows in the rows' own unit. Null, empty and any value
	 * containing "-" are skipped, so ["100", "-", "250.5", ""] gives 350.5. A value that fails to
	 * parse is logged and skipped. A null list is caught by the outer block, and 0.0 is returned.
	 */
	private double getTotalSize(List<Properties> propList,String propName)
	{
		double totalSpace = 0.0;
		try {
		for(Properties prop:propList)
		{
			try{
			String sizeInfo = prop.getProperty(propName);
			if(sizeInfo != null && !sizeInfo.equals("") && sizeInfo.indexOf("-") == -1)
			{
				double value = Double.valueOf(sizeInfo);
				totalSpace = totalSpace + value;
			}
			} catch (Exception e)
	        {
				e.printStackTrace();
				out.warning("EMCVNXFileRaidAction -getTotalSize ] Exception while converting String to integer :"+e.getMessage());
	        }
			
		}
		}catch(Exception e)
		{
			e.printStackTrace();
			out.warning("EMCVNXFileRaidAction -getTotalSize ] Exception while converting String to integer :"+e.getMessage());
		}
		
		return totalSpace;
	}
/**
 * Adds PERCENT_USED and PERCENT_AVAILABLE strings to every row from its total and used columns.
 * For example, a total of 200 with 50 used gives "25" and "75". Each row has its own try block, so
 * one bad row is logged while the rest are still processed.
 */
private void calculatePercentage(List<Properties> propList,String totalCapacityStr,String usedCapacityStr)
{
	try
	{
		for(Properties prop:propList)
		{
			try
			{
				Double totalCapacity = null;
				Double usedCapacity = null;
				Double percentUsed = null;
				// Only a value equal to "-" counts as missing here, whereas getTotalSize skips any
				// value containing "-". A value such as "-5" is therefore parsed and used.
				if((prop.getProperty(totalCapacityStr)!=null)&&(!prop.getProperty(totalCapacityStr).equalsIgnoreCase("-"))) {
					totalCapacity = Double.valueOf(prop.getProperty(totalCapacityStr));
				}

				if((prop.getProperty(usedCapacityStr)!=null)&&(!prop.getProperty(usedCapacityStr).equalsIgnoreCase("-"))) {
					usedCapacity = Double.valueOf(prop.getProperty(usedCapacityStr));
				}

				// A zero total is skipped, since double division would yield Infinity or NaN
				// without throwing.
				if(totalCapacity != null && usedCapacity != null && totalCapacity != 0)
					percentUsed = (usedCapacity/totalCapacity) * 100;
				
				// Rows without a usable percentage get empty strings for both keys, so a page
				// reading these keys finds an empty value instead of nothing. A row whose parse
				// throws gets neither key.
				if(percentUsed != null)
					{
						prop.put("PERCENT_USED",formatDecimal(percentUsed));
						prop.put("PERCENT_AVAILABLE",formatDecimal(100 - percentUsed));
					}
				else
				{
					prop.put("PERCENT_USED","");
					prop.put("PERCENT_AVAILABLE","");
				}
				out.info("[EMCVNXFileRaidAction - calculatePercentage] Percent Used :"+percentUsed);
			} catch (Exception e)
			{
				e.printStackTrace();
				out.warning("[EMCVNXFileRaidAction - calculatePercentage]Exception while calculating the percentage of the property :"+prop);
			}
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
		out.warning("[EMCVNXFileRaidAction - calculatePercentage] Exception while calculating the percentage : Message :"+e.getMessage());
	}
}

	/**
	 * Formats with the pattern ###.###, giving at most three fraction digits, no grouping and
	 * trailing zeros dropped. For example, 1536.25 becomes "1536.25", 2.0 becomes "2", and 0.1234
	 * becomes ".123", since the pattern needs no integer digit. DecimalFormat is not thread-safe,
	 * and the single df belongs to the action instance shared by concurrent requests, so access is
	 * synchronized on it.
	 */
	private String formatDecimal(double value) {
		synchronized (df) {
			return df.format(value);
		}
	}

	/**
	 * One DAO helper per action instance, used by every query in this class.
	 */
	EMCVNXFileDAOUtil daoUtil = new EMCVNXFileDAOUtil();
	
    /**
     * The only formatter in the class. It must be used only through formatDecimal, which holds the
     * lock while formatting.
     */
    DecimalFormat df = new DecimalFormat("###.###");
}
