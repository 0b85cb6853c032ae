/*
 * Serves the Struts pages for one storage array named by the "name" request parameter: general,
 * product and support tabs, an edit of the device location, volume, disk-drive, pool and WWN
 * sub-tabs, detail pages for one virtual disk or disk group, and a PDF export. Each action turns
 * the name into a device id, fills the form map and request attributes through inherited
 * RaidAction helpers and this class's query methods, and forwards to "success", or to "pdfview"
 * for the export. Each query method builds a SelectQuery, runs it through RelationalAPI on the
 * ClientStore connection, turns rows into Properties or map entries, and closes the data set in a
 * finally block. The PDF export calls nearly every fetch in turn so one layout can render all of
 * them.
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
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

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
 * Overrides several RaidAction tab handlers and fetchRaidControllerInfo so the shared raid pages
 * read from the HPEVA tables. Every public page method reads the same "name" parameter and needs
 * the inherited helpers (mainPage, fetchManagementInfo, populateClientLayoutInfo) to add the
 * common page data.
 */
public class HPEVASMIAction extends RaidAction
{
	/**
	 * Path of the XML layout that exportPdfPage passes to SANPDFUtil.convertXML2PDF. It decides
	 * how the request attributes and form values gathered there are placed in the PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/smi/HPEVASMIDetailsLayout.xml";
	
	//************************ Methods For Tabs ****************************
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		// Every page starts this way: the array's name comes from the request, and InventoryUtil
		// turns it into the string device id that each query below filters on.
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		// The inherited general fetch fills the form map first. fetchHPRaidDeviceInfo then adds
		// the HPEVARaid columns, and any key both of them write keeps the later value.
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
		
		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchHPRaidDeviceInfo(raidDeviceId,map1);
		
		// doCommonJob runs after the form is filled. It adds management info, the common page data
		// and the controller list that every tab shows.
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		// Each page sets "url" to its own action path. The shared view gets the current tab from
		// this value.
		request.setAttribute("url", "/hpsmiarray.do?method=deviceInfoPage");

        // The device's application interface link is put on the request as "app_url" for the tab
        // views.
        String app_url =  InventoryUtil.getDeviceAppInterface(raidDeviceId);		
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");	
	}

	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		// Fills the form with product details through the inherited fetchProductInfo, then adds
		// the same common data as the other tabs.
		fetchProductInfo(aForm, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		request.setAttribute("url", "/productinfo.do?method=productInfoPage");

        String app_url =  InventoryUtil.getDeviceAppInterface(raidDeviceId);		
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");	
	}

	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		// Same flow as productInfoPage, but the form is filled by the inherited
		// fetchTechSupportInfo.
		fetchTechSupportInfo(aForm, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		request.setAttribute("url", "/techsupportinfo.do?method=techSupportInfoPage");

        String app_url =  InventoryUtil.getDeviceAppInterface(raidDeviceId);		
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");	
	}

	/**
	 * Saves the edited location, then rebuilds the device info tab so the response shows the
	 * stored value rather than the submitted one.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		Map map = ((DynaActionForm)aForm).getMap();
		// Only DEVICE_LOCATION is written, and its value is the form's DEVICE_LOCATION entry. The
		// criteria below limit the update to this array's SanManagedObject row.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));

		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		updateQuery.setCriteria(criteria);
		// Logs the update statement before it runs, which helps when an edit seems to have no
		// effect.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		// The re-fetch must come after DataAccess.update. Otherwise the form would show the
		// location as it was before the edit.
		super.fetchGeneralDeviceInfo(map,raidDeviceId);		
		
		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchHPRaidDeviceInfo(raidDeviceId,map1);

		// mainPage is called here and again inside doCommonJob, so the common page data is filled
		// twice on this path.
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		request.setAttribute("url", "/hpsmiarray.do?method=deviceInfoPage");

        String app_url =  InventoryUtil.getDeviceAppInterface(raidDeviceId);		
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");		
	}
	
	//************************ Methods For Sub Tabs ****************************
	public ActionForward volumePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		// Sub-tabs fetch management info before the layout and common page data, which is a
		// different order from doCommonJob. The controller list and volume list follow.
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		
		// One Properties object per volume, with its capacity strings already formatted; see
		// getSMIArrayVolume.
		List volumeList = getSMIArrayVolume(raidDeviceId);
		request.setAttribute("volumeList",volumeList);
		
		request.setAttribute("url", "/hpsmiarray_volume.do?method=volumePage");
		return aMapping.findForward("success");		
	}

	public ActionForward storageVolumeDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// vdiskName is the full virtual disk name as stored in HPEVARaidVDisk. It must match
		// VDISK_NAME exactly, or no detail row is found and the form keeps its earlier values.
		String vdiskName = request.getParameter("vdiskName");
		
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		
		Map map = ((DynaActionForm)aForm).getMap();
		// Fills the form map with every HPEVARaidVDisk column for this disk, plus
		// DISPLAYVDISK_NAME and ALLOCATED_CAPACITY.
		getStorageVolumeDetails(map,raidDeviceId,vdiskName,request);
		
		SanClientUtil clientUtil = new SanClientUtil();
		// The lun-to-host lookup is optional for this page. Any failure is logged and the page
		// still renders, only without lunHostMap, deviceId and sourceIdentifier.
		try
		{
			out.info("HPEVASMIAction.getStorageVolumeDetails] fetching the lun to host mapping");
			// Long.valueOf throws NumberFormatException for a non-numeric id, and the catch below
			// takes that as well.
			List lunHostMap = clientUtil.getAllLunToHostMap(Long.valueOf(raidDeviceId),vdiskName);
			request.setAttribute("lunHostMap",lunHostMap);
			request.setAttribute("deviceId",raidDeviceId);
			request.setAttribute("sourceIdentifier",vdiskName);
			  
			out.info("HPEVASMIAction.getStorageVolumeDetails] Lun to Host Property List :" + lunHostMap);
		}
		catch(Exception e)
		{
			out.warning("HPEVASMIAction.getStorageVolumeDetails] Exception while fetching the lun to host mapping");
			e.printStackTrace();
		}

		request.setAttribute("url", "/hpsmiarray_volumedetails.do?method=storageVolumeDetailsPage");
		String app_url =  InventoryUtil.getDeviceAppInterface(raidDeviceId);		
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");		
	}	

	public ActionForward diskDrivesPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// The disk list helper needs the numeric Long id, so this page looks it up separately from
		// the string id used by the other queries.
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
		
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);

		// Disk rows come from SANClientDiskUtil rather than from getSMIArrayDiskDrives in this
		// class.
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "27");
		
		request.setAttribute("diskDrivesList",diskDrivesList);

		/*---- Set 'Model ID' (product id) in request scope ------*/
		request.setAttribute("modelId",InventoryUtil.getModelId(raidName));
		
		request.setAttribute("url", "/hpsmiarray_diskdrives.do?method=diskDrivesPage");
		return aMapping.findForward("success");		
	}
	
	public ActionForward storagePoolPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		
		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		
		// Each pool's capacities arrive as SanCapacitySort objects parsed from text; see
		// getSMIArrayStoragePools.
		List storagePoolList = getSMIArrayStoragePools(raidDeviceId);
		request.setAttribute("storagePoolList",storagePoolList);
		
		request.setAttribute("url", "/hpsmiarray_storagepool.do?method=storagePoolPage");
		return aMapping.findForward("success");		
	}
	
	public ActionForward storagePoolDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// diskGroupName must equal the full DISKGROUP_NAME stored for this device. With no
		// matching row, the form gets no new group values.
		String diskGroupName = request.getParameter("diskGroupName");

		fetchManagementInfo(aForm, request, raidName);
		super.populateClientLayoutInfo(request);
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		
		Map map = ((DynaActionForm)aForm).getMap();
		// Adds every HPEVARaidDiskGroup column plus DISPLAYDISKGROUP_NAME to the form map.
		getDiskGroupDetails(map,raidDeviceId,diskGroupName,request);

		request.setAttribute("url", "/hpsmiarray_storagepooldetails.do?method=storagePoolDetailsPage");
		
		String app_url =  InventoryUtil.getDeviceAppInterface(raidDeviceId);		
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");		
	}
	
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		// The WWN page also puts the name back on the request. Unlike the other sub-tabs, it uses
		// "connurl" instead of "url" and does not call populateClientLayoutInfo.
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The node WWN and the interconnect port list are both looked up by the string device id;
		// the port lookup also takes the name.
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);
		
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		
		super.mainPage(aMapping, aForm, request, response, deviceId);	

		fetchManagementInfo(aForm, request, name);
		
		ArrayList raidControllerList = fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList);
		// The string "true" under "wwn" lets the shared view tell that the WWN sub-tab is active.
		request.setAttribute("wwn", "true");

		request.setAttribute("connurl", "/smiarray_wwninfo.do?method=wwnInfoPage");
		return aMapping.findForward("success");	
	}
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception
	{
		// Collects everything the tabs and sub-tabs show into one request and form, then has it
		// rendered as a PDF.
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		
		super.mainPage(aMapping, aForm, request, response, deviceId);

		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchHPRaidDeviceInfo(deviceId,map1);
		
		// Tech support and product fetches write into the same form map as the device info, so the
		// layout reads all of them from one place.
		fetchTechSupportInfo(aForm, deviceId);
		
		fetchProductInfo(aForm, deviceId);
		
		List volumeList = getSMIArrayVolume(deviceId);
		request.setAttribute("volumeList",volumeList);
		
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "27");
		request.setAttribute("diskDrivesList",diskDrivesList);
		
		List storagePoolList = getSMIArrayStoragePools(deviceId);
		request.setAttribute("storagePoolList",storagePoolList);
		
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);
		
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		
		// These two PDF-only fetches add one detail map per virtual disk and one per disk group,
		// as list attributes the layout can iterate.
		fetchStorageVolumeInfoGroupForPDF(request, deviceId);	
		
		fetchStoragePoolInfoForPDF(request, deviceId);

		// The conversion must run last, because it reads the request attributes and form values
		// set above. The file name it returns goes to the "pdfview" forward.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");		
	}
	
	/**
	 * Builds "virtualdiskinfo_list", a list with one map per virtual disk of this device. Each map
	 * is filled by the same getStorageVolumeDetails used by the details page.
	 */
	private void fetchStorageVolumeInfoGroupForPDF(HttpServletRequest request, String deviceId)throws Exception
	{
		ArrayList virtualdiskinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk", "VDISK_NAME"));
		Criteria criteria = new Criteria(new Column("HPEVARaidVDisk", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try
		{
			// Each name read here triggers a separate detail query, so an array with n virtual
			// disks costs n+1 queries. The outer data set stays open until the loop ends.
			while(ds.next())
			{
				String value = ds.getValue(1).toString();
				// A fresh map per disk keeps one disk's values from carrying into the next.
				// getStorageVolumeDetails only adds keys and never clears the map.
				Map params = new HashMap();
				getStorageVolumeDetails(params,deviceId,value,request);
				virtualdiskinfo_list.add(params);
		 	}
		}
		catch(Exception e)
		{
			// The catch only rethrows. Its job is to let the finally close the data set on both
			// the normal and the failing path.
			throw(e);
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		// The attribute is set only after every row succeeds. Any failure propagates and leaves it
		// unset.
		request.setAttribute("virtualdiskinfo_list",virtualdiskinfo_list);
	}
	
	private void fetchStoragePoolInfoForPDF(HttpServletRequest request, String deviceId)throws Exception
	{
		// Same pattern as the virtual disk version, over HPEVARaidDiskGroup names, filled through
		// getDiskGroupDetails and stored as "diskgroupinfo_list".
		ArrayList diskgroupinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidDiskGroup"));
		selectQuery.addSelectColumn(new Column("HPEVARaidDiskGroup", "DISKGROUP_NAME"));
		Criteria criteria = new Criteria(new Column("HPEVARaidDiskGroup", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try
		{
			while(ds.next())
			{
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				getDiskGroupDetails(params,deviceId,value,request);
				diskgroupinfo_list.add(params);
			}
		}
		catch(Exception e)
		{
			throw(e);
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		request.setAttribute("diskgroupinfo_list",diskgroupinfo_list);
	}

	//************************ FETCH FROM DB METHODS ******************************
	public List getSMIArrayVolume(String raidDeviceId)throws Exception
	{
		// Lists the volumes of one array, joining each SMIStorageVolume row to the HPEVARaidVDisk
		// row with the same device id and whose VDISK_NAME equals VOLUME_NAME.
		String table = "SMIStorageVolume";
		String[] volumeTable = {"VOLUME_NAME","VOLUME_STATUS"};
		
		ArrayList volumeList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<volumeTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table, volumeTable[i]));
		}
		
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk", "CAPACITY_REQ"));
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk", "ALLOCATED_BLOCKS"));
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk", "BLOCK_SIZE"));
		selectQuery.addSelectColumn(new Column("HPEVARaidVDisk", "REDUNDANCY"));
		
		// The two key arrays pair up by position: DEVICE_ID with DEVICE_ID, and VOLUME_NAME with
		// VDISK_NAME.
		Join join = new Join(new Table("SMIStorageVolume"),new Table("HPEVARaidVDisk"),
				new String[]{"DEVICE_ID", "VOLUME_NAME"},
				new String[]{"DEVICE_ID", "VDISK_NAME"},2);
		selectQuery.addJoin(join);
		
		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		// Logs the SQL after it has already run, so a query that fails is not logged.
		ClientStore.printSql(selectQuery);
		
		try
		{
			while(ds.next())
			{
				Properties volumeProps = new Properties();
				volumeProps.put("VOLUME_NAME",ds.getValue("VOLUME_NAME").toString());
				volumeProps.put("VOLUME_STATUS",ds.getValue("VOLUME_STATUS").toString());
				// CAPACITY_REQ is shown as stored with " GB" appended, for example 100 becomes
				// "100 GB". It is not converted, unlike the allocated capacity below.
				volumeProps.put("CAPACITY_REQ",ds.getValue("CAPACITY_REQ").toString()+" GB");
				volumeProps.put("REDUNDANCY",ds.getValue("REDUNDANCY").toString());
				/*---------------------------------------------------------------------------------------------------------------------------
				 	The allocated capacity is calculated from the 'ALLOCATED_BLOCKS' and 'BLOCK_SIZE' fields of the 'HPEVARaidVDisk' table.
				 	If it cannot be calculated, "Not Available" is shown instead.
				 ---------------------------------------------------------------------------------------------------------------------------*/
				try
				{
					// This inner try is per row. A row whose allocated capacity cannot be worked
					// out still goes into the list, with "Not Available".
					String allocatedBlocks = ds.getValue("ALLOCATED_BLOCKS").toString();
					String blockSize = ds.getValue("BLOCK_SIZE").toString();
					
					Double allocatedCapacity = SMICommonUtil.convertBytesIntoGB(allocatedBlocks, blockSize);
					volumeProps.put("ALLOCATED_CAPACITY",allocatedCapacity+" GB");
					out.info("HPEVASMIAction.getSMIArrayVolume] Allocated Capacity :"+allocatedCapacity);
				}
				catch(Exception e)
				{
					volumeProps.put("ALLOCATED_CAPACITY","Not Available");
					out.warning("HPEVASMIAction.getSMIArrayVolume] Exception while calculating the allocated Capacity "
							+":Message : "+e.getMessage());
					e.printStackTrace();
				}
				// Properties is a Hashtable, so a null value at any put above throws. That
				// exception propagates out of the method.
				volumeList.add(volumeProps);
			}
		}
		catch(Exception e)
		{
			throw(e);
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return volumeList;
	}
	
	public List getSMIArrayDiskDrives(String raidDeviceId)throws Exception
	{
		// Lists the disks of one array by joining DiskDrive to HPEVADisk. DiskDrive.RAID_ID is
		// matched to HPEVADisk.DEVICE_ID and DISK_IDENTIFIER to DISK_NAME, and rows are filtered
		// on RAID_ID.
		String table = "DiskDrive";
		String[] diskTable = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
		
		ArrayList diskDrivesList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<diskTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table, diskTable[i]));
		}
		
		selectQuery.addSelectColumn(new Column("HPEVADisk", "MANUFACTURER"));
		selectQuery.addSelectColumn(new Column("HPEVADisk", "OCCUPANCY"));
		selectQuery.addSelectColumn(new Column("HPEVADisk", "FIRMWARE_REVISION"));
		
		Join join = new Join(new Table("DiskDrive"),new Table("HPEVADisk"),
				new String[]{"RAID_ID", "DISK_IDENTIFIER"},
				new String[]{"DEVICE_ID", "DISK_NAME"},2);
		selectQuery.addJoin(join);

		Column column = new Column(table,"RAID_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery); 
		
		try
		{
			while(ds.next())
			{
				Properties diskdriveProps = new Properties();
				// Positions 1 to 4 are the DiskDrive columns in diskTable order, and 5 to 7 are
				// MANUFACTURER, OCCUPANCY and FIRMWARE_REVISION in the order they were added.
				diskdriveProps.put("DISK_IDENTIFIER",ds.getValue(1).toString());
				diskdriveProps.put("DISK_MODEL",ds.getValue(2).toString());
				diskdriveProps.put("DISK_STATE",ds.getValue(3).toString());
			
				String capacity = null;
				String cap = ds.getValue("DISK_CAPACITY").toString();
				// The capacity text is cut before the first "G". For example, "146.00 GB" gives
				// "146.00 ", and trim then gives 146.00. Only when that cut yields nothing does it
				// fall back to the first "T". Text with neither letter keeps only its digits and
				// points, so a bare number is taken as it is.
				int gb = cap.indexOf("G");

				if(gb != -1)
				{
					capacity = cap.substring(0, gb);
				}
				if(capacity==null || capacity.equals(""))
				{
					int tb =  cap.indexOf("T");
					if(tb != -1)
					{
						capacity = cap.substring(0, tb);
					}

				}

				if(capacity==null || capacity.trim().equals(""))
				{
					capacity = cap.replaceAll("[^0-9.]","");
				}
				// If the text has no digits at all, capacity is an empty string and new Double
				// throws NumberFormatException. The rethrow below then aborts the whole list.
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
				// DISK_CAPACITY holds a SanCapacitySort instead of text, which lets the view sort
				// by number. For example, 73.4 goes before 146.00 even though text order would
				// reverse them.
				diskdriveProps.put("DISK_CAPACITY",sancapacity);
				
				// Index 6 is OCCUPANCY and index 5 is MANUFACTURER, so the puts are not in column
				// order but still match the select order.
				diskdriveProps.put("OCCUPANCY",ds.getValue(6).toString());
				diskdriveProps.put("MANUFACTURER",ds.getValue(5).toString());
				diskdriveProps.put("FIRMWARE_REVISION",ds.getValue(7).toString());

				diskDrivesList.add(diskdriveProps);
			}
		}
		catch(Exception e)
		{
			throw(e);
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return diskDrivesList;
	}

	/**
	 * Lists the storage pools of one array from SMIStoragePool, turning both space columns into
	 * sortable SanCapacitySort values.
	 */
	public List getSMIArrayStoragePools(String raidDeviceId)throws Exception
	{
		String table = "SMIStoragePool";
		String[] storagePoolTable = {"POOL_ID","POOL_NAME","TOTAL_SPACE","REMAINING_SPACE","PRIMORDIAL"};
		
		ArrayList storagePoolList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<storagePoolTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table, storagePoolTable[i]));
		}
		
		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery); 
		
		try
		{
			while(ds.next())
			{
				Properties storagePoolProps = new Properties();
				// Positions 1 and 2 are POOL_ID and POOL_NAME. The space columns are read by name
				// below, and PRIMORDIAL by its position 5.
				storagePoolProps.put("POOL_ID",ds.getValue(1).toString());
				storagePoolProps.put("POOL_NAME",ds.getValue(2).toString());
			
				String totalcapacity = null;
				String tcap = ds.getValue("TOTAL_SPACE").toString();
				// This is the same G-then-T cut as in the disk list, done separately for
				// TOTAL_SPACE and REMAINING_SPACE. For example, "2.5 TB" has no "G", so the T
				// branch yields 2.5. A value with neither letter keeps only its digits and points.
				int tgb = tcap.indexOf("G");

				if(tgb != -1)
				{
					totalcapacity = tcap.substring(0, tgb);
				}
				if(totalcapacity==null || totalcapacity.equals(""))
				{
					int ttb =  tcap.indexOf("T");
					if(ttb != -1)
					{
						totalcapacity = tcap.substring(0, ttb);
					}

				}

				if(totalcapacity==null || totalcapacity.trim().equals(""))
				{
					totalcapacity = tcap.replaceAll("[^0-9.]","");
				}
				// A total with no digits gives an empty string, which makes new Double throw and
				// ends the whole pool list.
				SanCapacitySort totalsancapacity = new SanCapacitySort(new Double(totalcapacity.trim()));
				storagePoolProps.put("TOTAL_SPACE" ,totalsancapacity);
				
				String remainingcapacity = null;
				String rcap = ds.getValue("REMAINING_SPACE").toString();
				int rgb = rcap.indexOf("G");

				if(rgb != -1)
				{
					remainingcapacity = rcap.substring(0, rgb);
				}
				if(remainingcapacity==null || remainingcapacity.equals(""))
				{
					int rtb =  rcap.indexOf("T");
					if(rtb != -1)
					{
						remainingcapacity = rcap.substring(0, rtb);
					}
				}
				
				if(remainingcapacity==null || remainingcapacity.trim().equals(""))
				{
					remainingcapacity = rcap.replaceAll("[^0-9.]","");
				}
				// REMAINING_SPACE is parsed on its own, so a pool can show total and remaining
				// figures that were cut at different letters. For example, "1.2 TB" and "300 GB"
				// give 1.2 and 300.
				SanCapacitySort remainingsancapacity = new SanCapacitySort(new Double(remainingcapacity.trim()));
				storagePoolProps.put("REMAINING_SPACE", remainingsancapacity);
				
				storagePoolProps.put("PRIMORDIAL",ds.getValue(5).toString());
				
				storagePoolList.add(storagePoolProps);
			}
		}
		catch(Exception e)
		{
			throw(e);
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return storagePoolList;
	}
	
	/**
	 * Adds the data every top tab shares: management info, the inherited page data, the layout
	 * info and "raidControllerList". It needs the name for the management lookup and the device id
	 * for the rest.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws java.lang.Exception
	{
		fetchManagementInfo(aForm, request, raidName);
		super.mainPage(aMapping,aForm,request,response, raidDeviceId);
		super.populateClientLayoutInfo(request);
		
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
		request.setAttribute("raidControllerList",raidControllerList);
	}
	
	//************************ Overriding Super Methods ****************************
	@Override
	public ArrayList fetchRaidControllerInfo(String name,String deviceId)throws Exception
	{
		// Lists the controllers of one array. RaidController joins SanManagedObject on DEVICE_ID,
		// which joins ManagedObject on NAME, and rows are filtered on RaidController.RAID_ID.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
			
		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),
				new String[]{"DEVICE_ID"},
				new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
				new String[]{"NAME"},
				new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());	
		
		ArrayList raidControllerList = new ArrayList();
		try
		{
			while(ds.next())
			{
				Properties raidControllerProp = new Properties();
	
				// The bound 6 equals the number of selected columns. Each one is stored under its
				// own column name, with "Not Available" where the value is null.
				for(int i=0;i<6;i++)
				{
					String columnName = ds.getColumnName(i+1).toString();
					Object value = ds.getValue(i+1);
					if(value != null)
					{
						raidControllerProp.put(columnName,value);
					}
					else
					{
						raidControllerProp.put(columnName,"Not Available");
					}
				}
				// Column 5 is ManagedObject.STATUS. It is stored again under "status" with a cast
				// to Integer, so a STATUS value of another type throws ClassCastException.
				raidControllerProp.put("status",(Integer)ds.getValue(5)) ;
				// DISPLAYNAME is read back as a String. If it was null, it already holds "Not
				// Available", and that text goes into the SanNameStatus.
				String controllerName = (String)raidControllerProp.get("DISPLAYNAME");
				Integer status = (Integer)raidControllerProp.get("status");
				String nameStatus = "";
				if(status!=null){
					nameStatus = new SanNameStatus(controllerName , status).toString();
				}
				// nameStatus is the text of a SanNameStatus built from the display name and the
				// status. It is an empty string only when no status was found.
				raidControllerProp.put("nameStatus",nameStatus);
				
				raidControllerList.add(raidControllerProp);
			}
		}
		catch(Exception e)
		{
			throw(e);
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return raidControllerList;
	}	
	
	//************************ Device Info of Main Array ****************************
	public Map fetchHPRaidDeviceInfo(String raidDeviceId, Map map)throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaid"));
		String[] raidDetail = {"NAME","LICENSES","OPER_STATE",
				  		 	"TOTAL_STORAGE_SPACE","USED_SPACE","AVAILABLE_SPACE",
						 	"ADDITION_POLICY","CONSOLE_LUNID","CONTROLLER_TIME",
						 	"ID","ELEMENT_REFRESH_STATUS","COMMENTS","DESCRIPTION",
						 	"EVANAME","MODEL","URL"};
		
		for(int i=0;i<raidDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("HPEVARaid",raidDetail[i]));
		}
		
		selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
		
		Join join = new Join(new Table("HPEVARaid"),new Table("FcInfo"),
				new String[]{"DEVICE_ID","DEVICE_ID"},
				new String[]{"DEVICE_ID","DEVICE_ID"},2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("HPEVARaid", "DEVICE_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		
		try
		{
			while(ds.next())
			{
				// The bound 16 equals raidDetail's length, so the loop copies the HPEVARaid
				// columns by position. Adding a name to raidDetail needs this bound raised as
				// well.
				for(int i=0;i<16;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1)!=null)
					{
						value = ds.getValue(i+1).toString();
						// Null and empty values both become "Not Available", so the view never
						// shows a blank field. For example, a COMMENTS value of "" is shown as
						// "Not Available".
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					// With several matching rows, each row overwrites the keys of the one before,
					// so the map keeps the last row. With no rows, the map is returned unchanged.
					map.put(label,value);
				}		
			}
		}
		catch(Exception e)
		{
			throw(e);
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
	
	//************************ Device Info of Virtual Disk ****************************
	public Map getStorageVolumeDetails(Map map, String raidDeviceId, String vdiskName, HttpServletRequest request)throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
		String[] vdiskDetail = {"VDISK_NAME","FAMILY_NAME","HEX_UUID",
				  		 	"WWLUN_NAME","DISK_TYPE","DISK_GROUP",
						 	"CAPACITY_REQ","CAPACITY_USED","OS_UNITID",
						 	"REDUNDANCY","READ_CACHE","WRITE_CACHE",
						 	"WRITE_PROTECT","REMOTE_VDISK","CREATED_TIME",
						 	"OPER_STATE","COMMENTS","ID",
						 	"PREFERRED_PATH","SHARING_RELATIONSHIP",
						 	"ENABLE_DISABLE","BLOCK_SIZE","THIN_PROVISIONED",
						 	"CONTROLLER_NAME","TOTAL_BLOCKS","ALLOCATED_BLOCKS",
						 	"CONSUMABLE_BLOCKS"};
		
		for(int i=0;i<vdiskDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("HPEVARaidVDisk",vdiskDetail[i]));
		}
		
		Criteria criteria = new Criteria(new Column("HPEVARaidVDisk", "DEVICE_ID"), raidDeviceId, 0);
		// Both the device id and the full VDISK_NAME must match, which makes at most one row
		// expected per call.
		criteria = criteria.and(new Criteria(new Column("HPEVARaidVDisk", "VDISK_NAME"), vdiskName, 0));
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		
		try
		{
			while(ds.next())
			{
				// The bound 27 equals vdiskDetail's length. Adding a column to the array needs
				// this bound changed too.
				for(int i=0;i<27;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1)!=null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
				
				// VDISK_NAME was already turned into "Not Available" if it was missing. In that
				// case the display name is that text as well.
				String vdiskNameFull = map.get("VDISK_NAME").toString();
				// strip the "\Virtual_Disks\" path segment for display
				map.put("DISPLAYVDISK_NAME", vdiskNameFull.replaceAll("\\\\Virtual_Disks\\\\",""));
				/*---------------------------------------------------------------------------------------------------------------------------
				 	The allocated capacity is calculated from the 'ALLOCATED_BLOCKS' and 'BLOCK_SIZE' fields of the 'HPEVARaidVDisk' table.
				 	If it cannot be calculated, "Not Available" is shown instead.
				 ---------------------------------------------------------------------------------------------------------------------------*/
				try
				{
					// The block values are read from the data set rather than from the map, so a
					// null here throws inside the inner try and ends as "Not Available".
					String allocatedBlocks = ds.getValue("ALLOCATED_BLOCKS").toString();
					String blockSize = ds.getValue("BLOCK_SIZE").toString();
					
					Double allocatedCapacity = SMICommonUtil.convertBytesIntoGB(allocatedBlocks, blockSize);
					map.put("ALLOCATED_CAPACITY",allocatedCapacity+" GB");
					out.info("HPEVASMIAction.getStorageVolumeDetails] Allocated Capacity :"+allocatedCapacity);
				}
				catch(Exception e)
				{
					map.put("ALLOCATED_CAPACITY","Not Available");
					out.warning("HPEVASMIAction.getStorageVolumeDetails] Exception while calculating the allocated Capacity "
							+":Message : "+e.getMessage());
					e.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			throw(e);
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
	
	//************************ Device Info of Disk Drive ****************************
	public Map getDiskDriveDetails(Map map, String raidDeviceId, String diskId, HttpServletRequest request)throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVADisk"));
		String[] evaDiskTable = {"DISK_NAME","REQUESTED_USAGE","ACTUAL_USAGE",
						"DISK_GROUP","FORMATTED_CAPACITY","OCCUPANCY",
						"TYPE","MANUFACTURER","MODEL_NUMBER","FIRMWARE_REVISION",
						"COMMENTS","ID","OPERATIONAL_STATE","MIGRATION_STATE",
						"FAILURE_PREDICTION","MEDIA_ACCESSIBLE","LOOP_PAIR","WWN"};
		
		for(int i=0;i<evaDiskTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column("HPEVADisk",evaDiskTable[i]));
		}
		
		Criteria criteria = new Criteria(new Column("HPEVADisk", "DEVICE_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("HPEVADisk", "DISK_NAME"), diskId, 0));
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery); 
		
		try
		{
			while(ds.next())
			{
				// The bound 18 equals evaDiskTable's length. The values get the same null-or-empty
				// to "Not Available" rule as the other detail fetches.
				for(int i=0;i<18;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1)!=null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
				String diskName = (String)map.get("DISK_NAME");
				// Keeps the text after the last backslash. For example, "\Group\Disk 07" gives
				// "Disk 07", and a name without a backslash gives lastIndex -1, so the whole name
				// is kept.
				int lastIndex = diskName.lastIndexOf("\\");
				map.put("DISPLAYDISK_NAME", diskName.substring(lastIndex+1,diskName.length()));
			}
		}
		catch(Exception e)
		{
			throw(e);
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

	//************************ Device Info of DiskGroup ****************************
	public Map getDiskGroupDetails(Map map, String raidDeviceId, String diskGroupName, HttpServletRequest request)throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidDiskGroup"));
		String[] diskGroupDetail = {"DISKGROUP_NAME","OPER_STATE","TOTAL_DISKS",
						"TOTAL_CAPACITY","OCCUPANCY","OCCUPANCY_ALARMLEVEL",
						"DISKGROUP_DISKTYPE","DISKFAILURE_PROTECTIONLEVEL","ACTUAL_PROTECTIONLEVEL",
						"REQUESTED_PROTECTIONLEVEL","LEVELING_STATE","LEVELING_PROGRESS",
						"RSS_DISKSTATE","COMMENTS","ID"};
		
		for(int i=0;i<diskGroupDetail.length;i++)
		{
			selectQuery.addSelectColumn(new Column("HPEVARaidDiskGroup",diskGroupDetail[i]));
		}
		
		Criteria criteria = new Criteria(new Column("HPEVARaidDiskGroup", "DEVICE_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("HPEVARaidDiskGroup", "DISKGROUP_NAME"), diskGroupName, 0));
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		
		try
		{
			while(ds.next())
			{
				// The bound 15 equals diskGroupDetail's length. Like the other detail loops, it
				// needs updating if the array changes.
				for(int i=0;i<15;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1)!=null)
					{
						value = ds.getValue(i+1).toString();
						if(value.equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label,value);
				}
				String diskGroupFullName = map.get("DISKGROUP_NAME").toString();
				// Like the disk display name, this keeps the part after the last backslash. For
				// example, "\Disk Groups\Default" gives "Default".
				int lastIndex = diskGroupFullName.lastIndexOf("\\");
				map.put("DISPLAYDISKGROUP_NAME", diskGroupFullName.substring(lastIndex+1,diskGroupFullName.length()));
			}
		}
		catch(Exception e)
		{
			throw(e);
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
	
}
