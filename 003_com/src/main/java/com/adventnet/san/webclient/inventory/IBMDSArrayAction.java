/*
 * Backs the inventory pages for an IBM DS RAID array, as a Struts action whose page methods each
 * handle one view. Each page method reads the array name from the "name" request parameter and
 * turns it into a device id. It then loads rows from the Raid, IBMDSRaid, DiskDrive,
 * IBMDSDiskDrive, IBMDSVolume, IBMDSVolumeGroup, IBMDSExtentPool and RaidController tables into
 * the form map or into request attributes, runs doCommonJob, sets the "url" and "app_url"
 * attributes and forwards to "success". exportPdfPage gathers all of that data in one request and
 * renders it through the layout XML into a PDF, forwarding to "pdfview". The query helpers filter
 * on the RAID id, replace null or empty values with "Not Available" (except the controller helper,
 * which replaces only null), and close each data set in a finally block.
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

public class IBMDSArrayAction extends RaidAction {
    
    /**
     * Layout XML passed to SANPDFUtil.convertXML2PDF in exportPdfPage. It is public static and not
     * final, so reassigning it changes the layout for every later export.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/ibm/raid/ibmds/IBMDSRaidDetailsLayout.xml";
    
    /**
     * Fills the main detail page: generic RAID fields from the parent class, then IBM DS fields
     * from the joined Raid and IBMDSRaid rows, both into the same form map. A key written by both
     * keeps the IBM DS value because that one is put later.
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        // The form must be a DynaActionForm or this cast throws ClassCastException; values put in
        // this map reach the page through the form.
        Map map=((DynaActionForm)aForm).getMap();
        map.put("NAME",raidName);
        //fetching all the common RAID details or generic RAID details
        super.fetchGeneralDeviceInfo(map,raidDeviceId);
        //fetching the IBM DS specific RAID details
        fetchIBMDS8000RaidDetail(raidDeviceId,map);
        
        //fetch commonStuff
        doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
        
        //fetching controller Information
		ArrayList raidControllerList = fetchRaidControllerInfo(raidDeviceId);
        // Controllers go on the request rather than into the form because there can be several,
        // each a Properties keyed by column name.
        request.setAttribute("raidControllerList",raidControllerList);
        // Every page method sets "url" to its own action path and "app_url" from the device's
        // application interface just before forwarding.
        request.setAttribute("url","/ibmds8000raid.do?method=deviceInfoPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
    }
	
	/**
	 * Follows the same steps as deviceInfoPage, but the form is filled only by fetchProductInfo,
	 * and no general RAID info or controller list is loaded.
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        fetchProductInfo(aForm,raidDeviceId);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        request.setAttribute("url", "/ibmds8000raid_productinfo.do?method=productInfoPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return (aMapping.findForward("success"));
    }
    
    /**
     * Same shape as productInfoPage, with the form filled by fetchTechSupportInfo instead.
     */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        
        fetchTechSupportInfo(aForm,raidDeviceId);
        
        doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
        
        request.setAttribute("url","/ibmds8000raid_techsupportinfo.do?method=techSupportInfoPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	/**
	 * The disk list comes from SANClientDiskUtil rather than from the query helpers in this class,
	 * so its row format is decided there.
	 */
	public ActionForward diskDriveSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        //fetching diskDrive information from GenericTables
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
        List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"41");
        request.setAttribute("diskDrivesList",diskDrivesList);
        
        doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
        
        request.setAttribute("url","/ibmds8000raid_diskdrive_summary.do?method=diskDriveSummaryPage");
        // The same literal "41" passed to fetchDiskList above is exposed here as modelId, so the
        // two must be changed together.
        request.setAttribute("modelId","41");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	/**
	 * The driveName parameter selects one drive. fetchIBMDSDiskDriveDetail matches it together
	 * with RAID_ID, so a drive that belongs to another RAID adds no drive keys, while the general
	 * RAID info is still filled.
	 */
	public ActionForward diskDriveDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        String diskDriveId=request.getParameter("driveName");
        
        Map map=((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,raidDeviceId);
        fetchIBMDSDiskDriveDetail(raidDeviceId,map,diskDriveId);
        doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
        request.setAttribute("url","/ibmds8000raid_diskdrive_detail.do?method=diskDriveDetailPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
    public ActionForward volumeGroupSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        
        // Each name here becomes both a selected column and, via the data set's column name, a key
        // in the returned Properties.
        String volumeGroupColumns[]={"VGROUP_NO","VGROUP_NAME","VDEVICE_IDS","VGROUP_TYPE"};
		ArrayList volumeGroupSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSVolumeGroup",volumeGroupColumns,"RAID_ID");
        
        doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
        
        request.setAttribute("volumeGroupSum",volumeGroupSum);
        request.setAttribute("url","/ibmds8000raid_volumegroup_summary.do?method=volumeGroupSummaryPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	public ActionForward volumeGroupAssociatePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        // grpName is compared below with each volume's VOLUME_GROUP_NO text, not with the group
        // name column.
        String grpName = request.getParameter("grpName");
        String volGrpColumns[]={"VGROUP_NO","VGROUP_NAME","VDEVICE_IDS","VGROUP_TYPE"};
		String columns[]={"VOLUME_ID","OPERATIONAL_STATUS","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","VOLUME_GROUP_NO"};
        
        // fetching Volume Group information
		ArrayList volumeGroupSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSVolumeGroup",volGrpColumns,"RAID_ID");
        
		// fetching all Volume List;
		ArrayList volumeGrpSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSVolume",columns,"RAID_ID");
        
		// selecting only the volumes of the selected Volume Group
		ArrayList volumeSum = new ArrayList();
		// Filtering runs in memory over every volume of the RAID. Example: for grpName "V1" and
		// volumes in groups V1, V2, V1, only the first and third are kept. A volume with a null or
		// empty group number holds "Not Available" and matches only that exact text. A null
		// grpName matches nothing, because equals(null) returns false.
		for(int i =0; i<volumeGrpSum.size();i++) {
			Properties element = (Properties)volumeGrpSum.get(i);
			String value = element.getProperty("VOLUME_GROUP_NO");
			if(value.equals(grpName)) {
				volumeSum.add(element);
			}
		}
        
        doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
        
        // Both the full group list and the filtered volumes go on the request under separate
        // names.
        request.setAttribute("volumeGroupSum",volumeGroupSum);
		request.setAttribute("volumeSum",volumeSum);
        request.setAttribute("url","/ibmds8000raid_volumegroup_associate.do?method=volumeGroupAssociatePage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
    /**
     * Loads one Properties per IBMDSVolume row of this RAID with five summary columns. The list is
     * empty, never null, when the RAID has no volumes.
     */
    public ActionForward volumeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        
        String columns[]={"VOLUME_ID","OPERATIONAL_STATUS","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","VOLUME_GROUP_NO"};
		ArrayList volumeSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSVolume",columns,"RAID_ID");
        
        doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
        
        request.setAttribute("volumeSum",volumeSum);
        request.setAttribute("url","/ibmds8000raid_volume_summary.do?method=volumeSummaryPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	public ActionForward volumeDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        // The volumeName parameter is matched against VOLUME_ID together with RAID_ID.
        String volumeId=request.getParameter("volumeName");
        Map map=((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,raidDeviceId);
        // The eleven detail columns are copied into the form map after the general info, so any
        // shared key ends with the volume's value.
        String columns[]={"VOLUME_ID","VOLUME_NAME","OPERATIONAL_STATUS","HEALTH_STATE","BLOCK_SIZE","NO_OF_BLOCKS","CONSUMABLE_BLOCKS","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","PRIMORDIAL","VOLUME_GROUP_NO"};
        fetchIBMDSRaidDetail(raidDeviceId,map,"IBMDSVolume",columns,"RAID_ID",volumeId,"VOLUME_ID"); // 'VOLUME_ID' is a constant value;
		
		doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
		
        request.setAttribute("url","/ibmds8000raid_volume_detail.do?method=volumeDetailPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	/**
	 * Lists each IBMDSExtentPool row of this RAID with five summary columns in a Properties,
	 * placed on the request as extentPoolSum.
	 */
	public ActionForward extentPoolSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        
        String columns[]={"POOL_ID","TOTAL_SPACE","REMAINING_SPACE","OPERATIONAL_STATUS","PRIMORDIAL"};
		ArrayList extentPoolSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSExtentPool",columns,"RAID_ID");
        
        doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
        
        request.setAttribute("extentPoolSum",extentPoolSum);
        request.setAttribute("url","/ibmds8000raid_extentpool_summary.do?method=extentPoolSummaryPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	public ActionForward extentPoolDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        // The extPoolName parameter is matched against POOL_ID within this RAID; if no pool
        // matches, only the general info is in the map.
        String extPoolId=request.getParameter("extPoolName");
        Map map=((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,raidDeviceId);
        
        String columns[]={"POOL_ID","POOL_NAME","TOTAL_SPACE","REMAINING_SPACE","OPERATIONAL_STATUS","RANK_GROUP","PRIMORDIAL"};
        fetchIBMDSRaidDetail(raidDeviceId,map,"IBMDSExtentPool",columns,"RAID_ID",extPoolId,"POOL_ID"); // 'POOL_ID' is a constant value;
		
		doCommonJob(aMapping, aForm, request, response,raidName,raidDeviceId);
		
        request.setAttribute("url","/ibmds8000raid_extentpool_detail.do?method=extentPoolDetailPage");
        String app_url=InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return (aMapping.findForward("success"));
    }
	
	/**
	 * Collects all the RAID information, converts it into a PDF file
	 * using the PDF layout and then forwards the PDF file to a
	 * jsp page.
	 */
    @Override
    public ActionForward exportPdfPage(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String raidName=request.getParameter("name");
        // Unlike the page methods, the array name is also set back on the request as "name".
        request.setAttribute("name",raidName);
        String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
        Map map=((DynaActionForm)actionForm).getMap();
        // General info and mainPage run before doCommonJob, which calls mainPage again, so the
        // interface setup happens twice on this path.
        super.fetchGeneralDeviceInfo(map,raidDeviceId);
        super.mainPage(actionMapping,actionForm,request,response,raidDeviceId);
        
        // DynaActionForm.getMap returns the form's own value map, so map1 is the same map that the
        // general info was just written to.
        Map map1=((DynaActionForm)actionForm).getMap();
       
        doCommonJob(actionMapping, actionForm, request, response, raidName,raidDeviceId);
        // IBM DS raid fields overwrite any general-info key they share, just as on the device
        // page, even though here doCommonJob runs first.
        fetchIBMDS8000RaidDetail(raidDeviceId,map1);
        
        // Technical Support Information
        fetchTechSupportInfo(actionForm,raidDeviceId);
       
       // Product Information
        fetchProductInfo(actionForm,raidDeviceId);
        
        //fetching diskDrive information from GenericTables
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
        List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"41");
        // "diskDrivesList" holds the utility's summary rows. fetchDiskDrivePDF below also sets
        // "diskDriveList" with per-drive detail maps. The two names differ by one letter and both
        // stay on the request.
        request.setAttribute("diskDrivesList",diskDrivesList);
        
        // controller Information
        List raidControllerList = fetchRaidControllerInfo(raidDeviceId);
        request.setAttribute("raidControllerList",raidControllerList);
        
        // Volume Group Information
	    String volumeGroupColumns[]={"VGROUP_NO","VGROUP_NAME","VDEVICE_IDS","VGROUP_TYPE"};
		List volumeGroupSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSVolumeGroup",volumeGroupColumns,"RAID_ID");
		request.setAttribute("volumeGroupSum",volumeGroupSum);
        
        //Volume Information
        String volumeColumns[]={"VOLUME_ID","OPERATIONAL_STATUS","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","VOLUME_GROUP_NO"};
		List volumeSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSVolume",volumeColumns,"RAID_ID");
		request.setAttribute("volumeSum",volumeSum);
		// Extent Pool Information
		String extentPoolColumns[]={"POOL_ID","TOTAL_SPACE","REMAINING_SPACE","OPERATIONAL_STATUS","PRIMORDIAL"};
		List extentPoolSum = fetchIBMDSRaidSummary(raidDeviceId,"IBMDSExtentPool",extentPoolColumns,"RAID_ID");
		request.setAttribute("extentPoolSum",extentPoolSum);
        
        // The three PDF helpers run one detail query for each disk, volume or pool found. They add
        // lists of per-item maps next to the summaries already set, so the layout can print every
        // item in full.
        fetchDiskDrivePDF(request,raidDeviceId);
		fetchVolumePDF(request,raidDeviceId);
		fetchExtentPoolPDF(request,raidDeviceId);
        
        // The converter reads the request and form filled above, so every fetch must happen before
        // this call. The returned file name is stored as "pdfFile" and the "pdfview" forward is
        // used instead of "success".
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, actionForm,layout);
        request.setAttribute("pdfFile", pdfFileName);
        return (actionMapping.findForward("pdfview"));
    }
    
    
    
    /**
	 * Does all the necessary common job
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response,String raidName,String raidDeviceId)throws Exception {
		//extracting management info from Database
        fetchManagementInfo(aForm,request,raidName);
        //setting all the interface name to attribute
        super.mainPage(aMapping,aForm,request,response,raidDeviceId);
        //set all the attrubutes which are required for forming important links
        super.populateClientLayoutInfo(request);
        //fetching the availability image
        fetchAvailabilityImage(raidName,request,response);
    }
    
    /**
     * Lists the DISK_IDENTIFIER of every DiskDrive row of this RAID. For each one it loads the
     * full drive detail into a new HashMap, so items never share keys, and stores the list as
     * "diskDriveList"; the list is empty when the RAID has no drives.
     */
    private void fetchDiskDrivePDF(HttpServletRequest request,String deviceId) throws Exception {
		ArrayList diskDriveList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_IDENTIFIER"));
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				// toString is called directly on the first column, so every selected identifier
				// must be non-null for the loop to go on.
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				// Each row starts a further detail query while this data set is still open; the
				// number of queries grows with the number of drives.
				fetchIBMDSDiskDriveDetail(deviceId,params,value);
				diskDriveList.add(params);
			}
		} catch(Exception e) {
			// The exception is rethrown unchanged, and the finally block closes the data set
			// whether the loop ends normally or fails.
			throw e;
		} finally {
			if(ds != null) {
				ds.close();
			}
		}
		request.setAttribute("diskDriveList",diskDriveList);
	}
	
	/**
	 * Does for IBMDSVolume what fetchDiskDrivePDF does for drives: one detail map per VOLUME_ID of
	 * this RAID, stored as "volumeList".
	 */
	private void fetchVolumePDF(HttpServletRequest request,String deviceId) throws Exception {
		ArrayList volumeList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("IBMDSVolume"));
		selectQuery.addSelectColumn(new Column("IBMDSVolume","VOLUME_ID"));
		Criteria criteria = new Criteria(new Column("IBMDSVolume","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				// These eleven columns must match those in volumeDetailPage for the PDF to show
				// the same fields as the page.
				String columns[]={"VOLUME_ID","VOLUME_NAME","OPERATIONAL_STATUS","HEALTH_STATE","BLOCK_SIZE","NO_OF_BLOCKS","CONSUMABLE_BLOCKS","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","PRIMORDIAL","VOLUME_GROUP_NO"};
				fetchIBMDSRaidDetail(deviceId,params,"IBMDSVolume",columns,"RAID_ID",value,"VOLUME_ID"); // 'VOLUME_ID' is a constant value;
				volumeList.add(params);
			}
		} catch(Exception e) {
			throw e;
		} finally {
			if(ds != null) {
				ds.close();
			}
		}
		request.setAttribute("volumeList",volumeList);
	}
	
	/**
	 * Builds "extentPoolList" with one detail map per POOL_ID of this RAID, using the same seven
	 * columns as extentPoolDetailPage.
	 */
	private void fetchExtentPoolPDF(HttpServletRequest request,String deviceId) throws Exception {
		ArrayList extentPoolList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("IBMDSExtentPool"));
		selectQuery.addSelectColumn(new Column("IBMDSExtentPool","POOL_ID"));
		Criteria criteria = new Criteria(new Column("IBMDSExtentPool","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {
			while(ds.next()) {
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				String columns[]={"POOL_ID","POOL_NAME","TOTAL_SPACE","REMAINING_SPACE","OPERATIONAL_STATUS","RANK_GROUP","PRIMORDIAL"};
				fetchIBMDSRaidDetail(deviceId,params,"IBMDSExtentPool",columns,"RAID_ID",value,"POOL_ID"); // 'POOL_ID' is a constant value;
				extentPoolList.add(params);
			}
		} catch(Exception e) {
			throw e;
		} finally {
			if(ds != null) {
				ds.close();
			}
		}
		request.setAttribute("extentPoolList",extentPoolList);
	}
    
    
    /**
     * Joins DiskDrive to IBMDSDiskDrive, matching DISK_IDENTIFIER to DRIVE_ID, and returns one
     * Properties per drive of this RAID. It holds four generic columns and the IBM DS removal
     * conditions.
     */
    public ArrayList fetchIBMDSDiskDriveSummary(String raidDeviceId) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
        String[] diskDriveDetail={"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
        for(int i=0;i<diskDriveDetail.length;i++){
            selectQuery.addSelectColumn(new Column("DiskDrive",diskDriveDetail[i]));
        }
        String[] ibmdsDiskDriveDetail={"REMOVAL_CONDITIONS"};
        for(int i=0;i<ibmdsDiskDriveDetail.length;i++){
            selectQuery.addSelectColumn(new Column("IBMDSDiskDrive",ibmdsDiskDriveDetail[i]));
        }
        // The join columns are paired by position: DiskDrive.DISK_IDENTIFIER with
        // IBMDSDiskDrive.DRIVE_ID.
        Join join = new Join(new Table("DiskDrive"), new Table("IBMDSDiskDrive"),new String[]{"DISK_IDENTIFIER"}, new String[]{"DRIVE_ID"},2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),raidDeviceId,0);
        selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql( selectQuery );
		ArrayList diskDriveArr = new ArrayList();
        try{
            while(ds.next()){
                Properties diskDriveProps= new Properties();
                // The bound 5 equals the four DiskDrive columns plus the one IBMDSDiskDrive
                // column. It must be kept equal to their total, or selected columns are skipped or
                // positions past the last column are read.
                for(int i=0;i<5;i++){
                    String label = ds.getColumnName(i+1);
                    // Null and empty values both become "Not Available", so callers never receive
                    // null or "" for a selected column.
                    String value="Not Available";
                    if(ds.getValue(i+1)!=null){
                        value=ds.getValue(i+1).toString();
                        if(value.equals("")){
                            value="Not Available";
                        }
                    }
                    diskDriveProps.put(label,value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }catch(Exception e){
            throw e;
		}finally{
            if(ds!=null){
                ds.close();
            }
        }
        return diskDriveArr;
    }
    /**
     * Joins Raid to IBMDSRaid, matching DEVICE_ID to RAID_ID, and writes the IBM DS array fields
     * into the caller's map. The same map is returned, so callers may use either.
     */
    public Map fetchIBMDS8000RaidDetail(String raidDeviceId,Map map)throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("Raid"));
        String[] raidDetail={"SYSTEM_INTERFACE","RAID_LEVEL","NO_OF_DRIVES","SYSTEM_CAPACITY","CONFIG_CAPACITY","USED_CAPACITY","FREE_CAPACITY"};
        for(int i=0;i<raidDetail.length;i++){
            selectQuery.addSelectColumn(new Column("Raid",raidDetail[i]));
        }
        String[] ibmdsRaidDetail={"OPERATIONAL_STATUS","CACHE_MEMORY","NVS_MEMORY","PROCESSOR_MEMORY","IPADDRESSV4HMC","MTMS","MACHINE_SIGNATURE","NODE_WWN"};
        for(int i=0;i<ibmdsRaidDetail.length;i++){
            selectQuery.addSelectColumn(new Column("IBMDSRaid",ibmdsRaidDetail[i]));
        }
        Join join = new Join(new Table("Raid"), new Table("IBMDSRaid"),new String[]{"DEVICE_ID"}, new String[]{"RAID_ID"},2);
        selectQuery.addJoin(join);
        Criteria crit = new Criteria(new Column("IBMDSRaid","RAID_ID"),raidDeviceId,0);
        // Both sides of the join are filtered on the device id. A Raid row without an IBMDSRaid
        // row for the same id yields no result row.
        Criteria crit1 = crit.and(new Criteria(new Column("Raid","DEVICE_ID"),raidDeviceId,0));
        selectQuery.setCriteria(crit1);
        RelationalAPI relApi = RelationalAPI.getInstance();
        
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql( selectQuery );
        try{
            while(ds.next()){				
                // The bound 15 is the seven Raid columns plus the eight IBMDSRaid columns. If
                // several rows match, each overwrites the last. If none match, the map keeps
                // whatever it held before.
                for(int i=0;i<15;i++){
                    String lable = ds.getColumnName(i+1);
                    String value="Not Available";
                    if(ds.getValue(i+1)!=null){
                        value=ds.getValue(i+1).toString();
                        if(value.equals("")){
                            value="Not Available";
                        }
                    }
                    map.put(lable,value);
                }
            }
        }catch(Exception e){
            throw e;
        }finally{
            if(ds!=null){
                ds.close();
            }
		}
		return map;
    }
    
    /**
     * Loads one drive's generic and IBM DS detail, selected by RAID_ID and DISK_IDENTIFIER, into
     * the caller's map and returns that map.
     */
    public Map fetchIBMDSDiskDriveDetail(String raidDeviceId,Map map,String diskDriveId) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
        String[] diskDriveDetail={"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
        for(int i=0;i<diskDriveDetail.length;i++){
            selectQuery.addSelectColumn(new Column("DiskDrive",diskDriveDetail[i]));
        }
        String[] ibmDsDiskDriveDetail={"DRIVE_NAME","HEALTH_STATE","DDM_SPEED","DAPAIR_ID","DEVICE_ADAPTER","LOCATION","BLOCK_SIZE","NO_OF_BLOCKS","CONSUMABLE_BLOCKS","PRIMORDIAL","ACCESS","MANUFACTURER","VERSION","REMOVAL_CONDITIONS"};
        for(int i=0;i<ibmDsDiskDriveDetail.length;i++){
            selectQuery.addSelectColumn(new Column("IBMDSDiskDrive",ibmDsDiskDriveDetail[i]));
        }
        Join join = new Join(new Table("DiskDrive"), new Table("IBMDSDiskDrive"),new String[]{"DISK_IDENTIFIER"}, new String[]{"DRIVE_ID"},2);
        selectQuery.addJoin(join);
        Criteria cri = new Criteria(new Column("DiskDrive","RAID_ID"),raidDeviceId,0);
        // Filtering on RAID_ID as well as the identifier keeps a drive name from another RAID from
        // loading here.
        Criteria cri1 = cri.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"),diskDriveId,0));
		selectQuery.setCriteria(cri1);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql( selectQuery );
		try{
            while(ds.next()){	
                // The bound 18 is the four DiskDrive columns plus the fourteen IBMDSDiskDrive
                // columns. Both arrays and this bound have to change together.
                for(int i=0;i<18;i++){
                    String label = ds.getColumnName(i+1);
                    String value="Not Available";
                    if(ds.getValue(i+1)!=null){
                        value=ds.getValue(i+1).toString();
                        if(value.equals("")){
                            value="Not Available";
                        }
                    }
                    map.put(label,value);
                }
            }
        }catch(Exception e){
            throw e;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return map;
    }
    /**
	 * Fetches the detail of a single row of the given table
	 */
    public Map fetchIBMDSRaidDetail(String raidDeviceId,Map map, String tableName, String[] columns,String criCol1 , String stName, String criCol2 ) throws Exception {
		// Selects the given columns from tableName where criCol1 equals raidDeviceId and criCol2
		// equals stName. For example, volumeDetailPage passes IBMDSVolume, RAID_ID, the volume
		// name and VOLUME_ID. The read loop uses columns.length, so the selected and read counts
		// always agree.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;
		for (int i = 0 ; i < len ; i++) {
			selectQuery.addSelectColumn(new Column(tableName,columns[i]));
		}
		Criteria cri = new Criteria(new Column(tableName,criCol1),raidDeviceId,0);
		Criteria cri1 = cri.and(new Criteria(new Column(tableName,criCol2),stName,0));
		selectQuery.setCriteria(cri1);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		   ClientStore.printSql( selectQuery );
		try{
			int count = 1;
			// Each matching row overwrites the keys of the one before. With no match the map is
			// left as given, still holding any values the caller put there earlier.
			while(ds.next()){	
				for(int i = 0; i < len ; i++){
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
						if (value.equals("")) {
							value = "Not Available";
						}
					}
					// Keys are the names the data set reports for each position, not taken from
					// the columns array.
					map.put(label,value);
				}
				count++;
			}
		} catch(Exception e) {
			throw e;
		}finally {
			if (ds != null) {
				ds.close();
			}
        } 
		return map;
	}
    /**
	 * Fetches the summary rows of the given table for the RAID
	 */
	public ArrayList fetchIBMDSRaidSummary(String raidDeviceId, String tableName, String[] columns, String criteriaCol) throws Exception {
		// Selects the given columns from tableName where criteriaCol equals raidDeviceId, turning
		// each row into a Properties. The result is an empty list, never null, when no row
		// matches.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		int len = columns.length;
		for (int i = 0 ; i < len ; i++) {
			selectQuery.addSelectColumn(new Column(tableName,columns[i]));
		}
		Criteria cri = new Criteria(new Column(tableName,criteriaCol),raidDeviceId,0);
		selectQuery.setCriteria(cri);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql( selectQuery );
        ArrayList raidSummaryList = new ArrayList();
		try{
			while(ds.next()){
				Properties raidSummaryProp = new Properties();
				for(int i=0;i<len;i++){
					String label = ds.getColumnName(i+1);
					String value="Not Available";
					if(ds.getValue(i+1)!=null){
						value=ds.getValue(i+1).toString();
						if(value.equals("")){
							value="Not Available";
						}
					}
					// Properties keeps insertion-free hashing, so column order is not kept in each
					// row; the pages read values by name.
					raidSummaryProp.put(label,value);
				}
				raidSummaryList.add(raidSummaryProp);
			}
		}catch(Exception e){
			throw e;
		}finally {
			if(ds!=null){
				ds.close();
			}
		}
		return raidSummaryList;
	}
	/**
	 * Fetch the RaidController Information which comes in the bottom of the RAID detail page.
	 */
	private ArrayList fetchRaidControllerInfo(String deviceId) throws Exception {
		// Reads the name, port count and state of every RaidController row of this RAID, one
		// Properties per controller, in the order the data set returns them.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));	
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ArrayList ctrlArr = new ArrayList();
		try{
			while(ds.next()){
				Properties ctrlProps = new Properties();
				// The bound 3 matches the three columns added above.
				for(int i = 0; i < 3; i++){
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						// Unlike the other helpers, only null becomes "Not Available"; an empty
						// string is kept as it is.
						value = ds.getValue(i + 1).toString();
					}
					ctrlProps.put(label,value);
				}
				ctrlArr.add(ctrlProps);
			}
		}catch(Exception e){
			throw e;
		}finally{
			// The data set is closed here even when the loop throws, and any exception from the
			// loop is rethrown above unchanged.
			ds.close();
		}
		return ctrlArr;
	}
}
