/*
 * Serves the Struts pages for one storage array: a general device page, summary lists and detail
 * views of its cages, power supplies, magazines, interface cards, extents, disks, volumes, pools
 * and CPGs, plus a PDF export. Each handler takes the array name from the "name" request parameter
 * and resolves it to a device id. It then runs one or more queries and puts the results either
 * into the form's property map (detail data) or into request attributes (lists). It calls
 * doCommonJob for the shared page setup and forwards to "success", or to "pdfview" for the export.
 * Most query helpers read result columns by position, so the column arrays and the loop bounds
 * that read them must stay in step.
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
 * Request handler for the array pages; each public method taking mapping, form, request and
 * response is a dispatch target. Logging goes through the inherited out logger. The general device
 * info, main page and layout helpers also come from RaidAction.
 */
public class ThreePARArrayAction extends RaidAction
{

    /**
     * Layout resource handed to SANPDFUtil.convertXML2PDF in exportPdfPage; it decides how the
     * collected form values and request attributes are laid out in the generated PDF.
     */
    public static String layout="/webclient/common/conf/pdflayouts/inventory/hp/3PAR/ThreePARRaidDetailsLayout.xml";
    /**
     * Only one column is selected from the volume-to-replication-group map, and
     * fetchVolumeAssociatedReplicationGroups reads exactly one column per row, so adding a column
     * here also needs that loop bound raised.
     */
    public static final String[] VOLUME_REPLICATION_GROUP_MAP_COLUMNS={"RG_NAME"};
    /**
     * Read through fetchThreePARRaidSummary, which sizes its loop from the array length, so
     * columns can be added or reordered here without touching the reading code.
     */
    public static final String[] REPLICATION_GROUP_COLUMNS={"RG_NAME","RG_DESCRIPTION","IS_PERSISTENT","DELETE_ON_EMPTY","DELETE_ON_UNASSOCIATION"};
    /**
     * These four map columns come first in the fetchExtentAssociatedVolumes select, ahead of the
     * 12 volume summary columns; its read loop is hard-wired to 4 + 12 = 16 positions.
     */
    public static final String[] EXTENT_VOLUME_MAP_COLUMNS={"RAID_ID","DISK_DEVICE_ID","EXTENT_ID","VOLUME_ID"};
    /**
     * These four come first in the fetchExtentAssociatedPools select, ahead of the 16 pool
     * columns; its read loop stops at 4 + 16 = 20 positions.
     */
    public static final String[] EXTENT_POOL_MAP_COLUMNS={"RAID_ID","DISK_DEVICE_ID","EXTENT_ID","POOL_ID"};
    /**
     * Array-level fan attributes shown by arrayFanSummaryPage through the length-driven summary
     * reader.
     */
    public static final String[] ARRAY_FAN_COLUMNS={"RAID_ID","FAN_ID","FAN_NAME","POSITION","SPEED","STATUS"};
    /**
     * Array-level power supply attributes for arrayPowerSupplySummaryPage, read by
     * fetchThreePARRaidSummary, so the array length alone decides what is copied.
     */
    public static final String[] ARRAY_PS_COLUMNS={"RAID_ID","POWER_SUPPLY_ID","POWER_SUPPLY_NAME","PS_STATUS","PS_MANUFACTURER","PS_MODEL","PS_SERIAL_NUMBER","PS_POSITION","PS_AC_STATUS","PS_CAGE_TYPE"};
    /**
     * Thirty-nine volume columns. fetchThinVolumeSummary and fetchVirtualCopyVolumeSummary read
     * exactly 39 positions, so changing the count here requires matching edits there.
     * volumeDetailPage uses the length-driven detail reader and follows automatically.
     */
    public static final String[] VOLUME_DETAIL_COLUMNS={"VOLUME_ID","ELEMENT_NAME","RAW_CAPACITY","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","NAME","THINLY_PROVISIONED","RAID_TYPE","VOLUME_TYPE","CONSUMABLE_ADMIN_CAPACITY","RAW_COPY_CAPACITY","CONSUMABLE_COPY_CAPACITY","USED_SNAPSHOT_ADMIN_CAPACITY","USED_SNAPSHOT_DATA_CAPACITY","MASTER_NODE","BACKUP_NODE1","BACKUP_NODE2","POLICY","GEOMETRY_SECTORS_PER_TRACK","GEOMETRY_HEADS_PER_CYLINDER","GEOMETRY_SECTOR_SIZE","PREFERRED_AVAILABILITY","CURRENT_AVAILABILITY","EXPORT_STATE","DISK_DEVICE_TYPE","SNAP_SPACE_ALLOCATION_WARNING","SNAP_SPACE_ALLOCATION_LIMIT","USER_SPACE_ALLOCATION_WARNING","USER_SPACE_ALLOCATION_LIMIT","SNAP_DSP_NAME","USER_DSP_NAME","PROVISIONED_CONSUMABLE_CAPACITY","DOMAIN","PARITY_SET_SIZE","SET_DATA","PROVISIONING_TYPE","ACTIVITY","STATE","CREATED_DATE"};
    /**
     * Twelve columns. fetchPoolAssociatedVolumes reads exactly 12 positions, and
     * fetchExtentAssociatedVolumes reads them after the 4 map columns, reaching position 16.
     * volumeSummaryPage reads by array length.
     */
    public static final String[] VOLUME_SUMMARY_COLUMNS={"POOL_ID","VOLUME_ID","ELEMENT_NAME","RAW_CAPACITY","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","THINLY_PROVISIONED","RAID_TYPE","VOLUME_TYPE","EXPORT_STATE","PROVISIONING_TYPE","STATE"};
    /**
     * CPG attributes. cpgSummaryPage and cpgDetailPage read them through length-driven readers, so
     * no hard-coded count depends on this array.
     */
    public static final String[] CPG_COLUMNS={"POOL_ID","ALLOCATION_UNIT","SPACE","CURRENT_SPACE","SNAP_DATA_SPACE","SNAP_DATA_SPACE_META_DATA","SNAP_ADMIN_SPACE","SNAP_ADMIN_SPACE_META_DATA","SNAP_DATA_SPACE_WARNING_LIMIT","LOW_SPACE_WARNING_THRESHOLD","DOMAIN"};
    /**
     * Sixteen pool columns. fetchReplicaPoolList reads exactly 16 positions, and
     * fetchExtentAssociatedPools reads them after 4 map columns, reaching position 20. The
     * summary, detail and CPG detail pages read by array length.
     */
    public static final String[] SP_COLUMNS={"RAID_ID","POOL_ID","INSTANCE_ID","CAPTION","ELEMENT_NAME","NAME","PRIMORDIAL","TOTAL_CAPACITY","FREE_CAPACITY","USED_CAPACITY","SPACE_LIMIT","SPACE_LIMIT_DETERMINATION","DISK_DEVICE_TYPE","THINPROVISION_METADATASPACE","RAID_TYPE","POOL_TYPE"};
    /**
     * DC3-only cage attributes; fetch3PARDC3CageDetail reads exactly 5 positions. They are merged
     * into the same form map as the generic cage columns.
     */
    public static final String[] DC3_CAGE_COLUMNS={"TEMP_SENSOR_STATE","TEMP_SENSOR_VALUE","OPERATOR_PANEL_STATE","AUDIBLE_ALARM_STATE","ENCLOSURE_ID"};
    /**
     * DC3 interface-card extras; fetchDC3CageInterfaceCardDetail reads a fixed 7 positions,
     * matching this array's length.
     */
    public static final String[] CAGE_IC_DC3_COLUMNS={"IS_MASTER","FIRMWARE_STATUS","FIRMWARE_VERSION","IFC_STATE","ESH_STATE","EXT_ESH_STATE","LOOP_STATE"};
    /**
     * DC2 interface-card extras; fetchDC2CageInterfaceCardDetail also reads a fixed 7 positions.
     */
    public static final String[] CAGE_IC_DC2_COLUMNS={"SPLIT_LED","SYSTEM_LED","HOTPLUG_LED","LOOP_A_LINK_RX_STATE","LOOP_B_LINK_RX_STATE","LOOP_A_LINK_TX_STATE","LOOP_B_LINK_TX_STATE"};
    /**
     * Sixteen generic interface-card columns. fetchCageInterfaceCardList and
     * fetchCageInterfaceCardDetail read 16 positions. cageInterfaceCardSummaryPage reads them by
     * name through fetchPropertyList.
     */
    public static final String[] CAGE_IC_COLUMNS={"IFC_ID","IFC_NAME","IFC_MANUFACTURER","IFC_MODEL","IFC_SERIAL_NUMBER","IFC_POSITION","IFC_CAGE_TYPE","LOOP_A_PORT_WWNS","LOOP_B_PORT_WWNS","NODE_PORTS_LOOP_A","NODE_PORTS_LOOP_B","LOOP_A_LINK_SPEED","LOOP_B_LINK_SPEED","PORTS_LOOP_A","PORTS_LOOP_B","IFC_OPER_STATE"};
    /**
     * Ten cage power supply columns, read by position (10) in fetchCagePowerSupplyList and
     * fetchCagePowerSupplyDetail, and by name in fetchPropertyList.
     */
    public static final String[] CAGE_PS_COLUMNS={"PS_ID","CAGE_ID","PS_NAME","PS_MANUFACTURER","PS_MODEL","PS_SERIAL_NUMBER","PS_POSITION","PS_AC_STATUS","PS_CAGE_TYPE","PS_STATUS"};
    /**
     * Twelve magazine columns, read by position (12) in fetchCageMagazineList and
     * fetchMagazineDetail, and by name in fetchPropertyList.
     */
    public static final String[] MAGAZINE_COLUMNS={"MAGAZINE_ID","MAGAZINE_NAME","MAGAZINE_MANUFACTURER","MAGAZINE_MODEL","MAGAZINE_SERIAL_NUMBER","MAGAZINE_POSITION","MAGAZINE_CAGE_TYPE","STATE_ON_LOOP_A","STATE_ON_LOOP_B","SYSTEM_LED","HOTPLUG_LED","MAGAZINE_STATE"};
    /**
     * DC2-only cage attributes; fetch3PARDC2CageDetail reads exactly 3 positions.
     */
    public static final String[] DC2_CAGE_COLUMNS={"FIRMWARE_VERSION","FIRMWARE_STATE","CPU_STATE"};
    /**
     * Thirteen cage columns, read by position (13) in fetch3PARCageList and fetch3PARCageDetail.
     */
    public static final String[] CAGE_COLUMNS={"RAID_ID","CAGE_ID","CAGE_NAME","CAGE_MANUFACTURER","CAGE_MODEL","CAGE_SERIAL_NUMBER","CAGE_TYPE","CAGE_SUB_TYPE","CAGE_POSITION","CAGE_LOCATION","LOOP_A_CHAIN_POSITION","LOOP_B_CHAIN_POSITION","CAGE_STATUS"};
    /**
     * Selected first in fetchThreePARRaidInfo. Its read loop covers 12 positions: these 7 plus the
     * 5 that follow.
     */
    public static final String[] RAID_COLUMNS={"SYSTEM_INTERFACE","RAID_LEVEL","NO_OF_DRIVES","SYSTEM_CAPACITY","CONFIG_CAPACITY","USED_CAPACITY","FREE_CAPACITY"};
    /**
     * Selected right after RAID_COLUMNS in fetchThreePARRaidInfo, occupying positions 8 to 12 of
     * the result.
     */
    public static final String[] PAR_RAID_COLUMNS={"STATUS","WWN","IPV4_ADDRESS","IPV6_ADDRESS","LICENSED_DATE"};
    /**
     * Six extent columns; both fetch3PARExtentList overloads read exactly 6 positions.
     * extentDetailPage reads them by array length.
     */
    public static final String[] DISK_EXTENT_COLUMNS={"RAID_ID","DISK_ID","EXTENT_ID","TOTAL_CAPACITY","CONSUMABLE_CAPACITY","STATUS"};
    /**
     * Selected first in the disk drive queries, ahead of the 30 HP3PARDiskDrive columns; the
     * readers stop at 4 + 30 = 34 positions.
     */
    public static final String[] DISK_DRIVE_COLUMNS={"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
    /**
     * Thirty per-disk columns joined onto DiskDrive. Changing the count requires raising the 34
     * bound in fetch3PARDiskDriveSummary and fetch3PARDiskDriveDetail.
     */
    public static final String[] PAR_DISK_COLUMNS={"RAID_ID","DISK_DEVICE_ID","DISK_ID","DISK_NAME","CONFIG_CAPACITY","FREE_CAPACITY","USED_CAPACITY","SERIALNUMBER","MANUFACTURER","FIRMWARE_VERSION","TEMPERATURE","INITIATOR_PORTA","INITIATOR_PORTB","PRIMARY_PORT_PATH","SPEED","ELEMENT_NAME","POSITION","CAGE_TYPE","DEVICE_TYPE","IS_LD_ALLOCATEABLE","LOOP_A_STATE","LOOP_B_STATE","LOOP_A_ALPA","LOOP_B_ALPA","UNCORRECTABLE_READ_ERRORS","UNCORRECTABLE_WRITE_ERRORS","IS_ESI","ESI_STATE","SPARE_USED_CAPACITY","SPARE_FREE_CAPACITY"};
    
    
    /**
     * Builds the general array page. The general device fields come first, then the array-specific
     * fields, into the same form map. Failures in the array fetch or the controller list are
     * logged rather than thrown, so the page still renders with whatever was gathered.
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // The array's display name is the key for everything below: it is turned into the device
        // id used in every query and also passed to doCommonJob.
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        // Values put into this map become form properties for the forwarded view. The name is
        // stored before the general info is loaded.
        Map map = ((DynaActionForm) aForm).getMap();
        map.put("NAME", raidName);
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            // Adds the Raid and HP3PARRaid columns to the same map. A key that
            // fetchGeneralDeviceInfo already set with the same column name is overwritten here.
            fetchThreePARRaidInfo(raidDeviceId, map);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - deviceInfoPage ] Exception while fetching the 3PAR Raid Information. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        // Shared page setup runs after the form map is filled and before the request attributes
        // below are set.
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        ArrayList raidControllerList = null;
        
        try
        {
            // If the query fails, raidControllerList stays null and the "raidControllerList"
            // attribute is set to null rather than an empty list.
            raidControllerList = fetchRaidControllerInfo(raidDeviceId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - deviceInfoPage ] Exception while fetching the 3PAR Nodes List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("raidControllerList", raidControllerList);
        
        // The "url" attribute names this page's own action path; each handler sets its own value.
        request.setAttribute("url", "/threeparraid.do?method=deviceInfoPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        
        return aMapping.findForward("success");
    }
    
    /**
     * Saves the DEVICE_LOCATION entered in the form, then rebuilds the same data as
     * deviceInfoPage. Unlike that page, nothing here is wrapped in try/catch, so any query failure
     * propagates to Struts.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        Map map = ((DynaActionForm) aForm).getMap();
        
        // Sets SanManagedObject.DEVICE_LOCATION from the submitted form value for the row whose
        // DEVICE_ID equals the resolved device id.
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject", "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        updateQuery.setCriteria(criteria);
        // Logs the update statement, then executes it through DataAccess. The update runs before
        // the re-read below so the page shows the stored value.
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        
        // Same form, so this is the map just read for DEVICE_LOCATION; the freshly read device
        // info is layered on top of the submitted values.
        Map map1 = ((DynaActionForm) aForm).getMap();
        map1.put("NAME", raidName);
        super.fetchGeneralDeviceInfo(map1, raidDeviceId);
        fetchThreePARRaidInfo(raidDeviceId, map1);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        ArrayList raidControllerList = fetchRaidControllerInfo(raidDeviceId);
        
        request.setAttribute("raidControllerList", raidControllerList);
        
        request.setAttribute("url", "/threeparraid.do?method=deviceInfoPage");
        
        return aMapping.findForward("success");
    }
    
    /**
     * Loads product information into the form through the inherited fetchProductInfo, then
     * performs the common setup and sets the page's url and app_url.
     */
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        fetchProductInfo(aForm, raidDeviceId);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_productinfo.do?method=productInfoPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Same shape as productInfoPage, but fills the form with tech-support data through the
     * inherited fetchTechSupportInfo.
     */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        fetchTechSupportInfo(aForm, raidDeviceId);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_techsupportinfo.do?method=techSupportInfoPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Lists every cage of the array under "CAGE_LIST". If fetch3PARCageList throws, the attribute
     * is null; a failure while reading rows inside that method instead yields the rows read so
     * far.
     */
    public ActionForward cageSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList cageList = null;
        try
        {
            cageList = fetch3PARCageList(raidDeviceId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cageSummaryPage ] Exception while fetching the Cage List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("CAGE_LIST", cageList);
        
        request.setAttribute("url", "/threeparraid_cage_summary.do?method=cageSummaryPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Lists the interface cards of all cages of the array. It uses fetchPropertyList, which reads
     * values by column name and also maps the text "null" and whitespace-only values to "Not
     * Available".
     */
    public ActionForward cageInterfaceCardSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList cageICList = null;
        try
        {
            // Filters only on RAID_ID, so cards from every cage of the array come back in one
            // list.
            cageICList = fetchPropertyList("HP3PARCageInterfaceCard", "RAID_ID", raidDeviceId, CAGE_IC_COLUMNS);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cageInterfaceCardSummaryPage ] Exception while fetching the Cage Interface Card List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("CAGE_IC_LIST", cageICList);
        
        request.setAttribute("url", "/threeparraid_cageinterfacecard_summary.do?method=cageInterfaceCardSummaryPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }

    /**
     * Array-wide cage power supply list under "CAGE_PS_LIST", read by name through
     * fetchPropertyList; the per-cage variant is fetchCagePowerSupplyList.
     */
    public ActionForward cagePowerSupplySummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList cagePSList = null;
        try
        {
            cagePSList = fetchPropertyList("HP3PARCagePowerSupply", "RAID_ID", raidDeviceId, CAGE_PS_COLUMNS);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cagePowerSupplySummaryPage ] Exception while fetching the Cage Power Supply List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("CAGE_PS_LIST", cagePSList);
        
        request.setAttribute("url", "/threeparraid_cagepowersupply_summary.do?method=cagePowerSupplySummaryPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Array-wide magazine list under "MAGAZINE_LIST"; cageDetailPage uses fetchCageMagazineList
     * for one cage instead.
     */
    public ActionForward magazineSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList magazineList = null;
        try
        {
            magazineList = fetchPropertyList("HP3PARMagazine", "RAID_ID", raidDeviceId, MAGAZINE_COLUMNS);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - magazineSummaryPage ] Exception while fetching the Magazine List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("MAGAZINE_LIST", magazineList);
        
        request.setAttribute("url", "/threeparraid_magazine_summary.do?method=magazineSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Replication groups of the array, one Properties per row with every REPLICATION_GROUP_COLUMNS
     * entry, stored under "REPLICATION_GROUPS".
     */
    public ActionForward arrayReplicationSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList replicationList = null;
        try
        {
            replicationList = fetchThreePARRaidSummary(raidDeviceId, "HP3PARReplicationGroup", REPLICATION_GROUP_COLUMNS, "RAID_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - diskExtentSummaryPage ] Exception while fetching Replication List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("REPLICATION_GROUPS", replicationList);
        
        request.setAttribute("url", "/threeparraid_replication_summary.do?method=replicationSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }

    /**
     * Uses the one-argument fetch3PARExtentList, which returns the extents of all disks of the
     * array.
     */
    public ActionForward diskExtentSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList extentList = null;
        try
        {
            extentList = fetch3PARExtentList(raidDeviceId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - diskExtentSummaryPage ] Exception while fetching the Disk Extent List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("DISK_EXTENT", extentList);
        
        request.setAttribute("url", "/threeparraid_diskextent_summary.do?method=diskExtentSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }

    /**
     * Lists disks through SANClientDiskUtil instead of the local queries, and does not call
     * doCommonJob, so only the disk list, model id, url and app_url are set.
     */
    public ActionForward diskDriveSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        // fetchDiskList takes a Long device id, so it is looked up from the managed-object name
        // rather than parsed from raidDeviceId.
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
        
        java.util.List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "51");
        
        request.setAttribute("diskDrivesList", diskDrivesList);
        // The same "51" passed to fetchDiskList is exposed as modelId, so the two must be changed
        // together.
        request.setAttribute("modelId", "51");
        
        request.setAttribute("url", "/threeparraid_diskdrive_summary.do?method=diskDriveSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Builds one cage's page from cageId and cageType. Type-specific attributes are loaded first,
     * then the generic cage row, then the cage's power supplies, magazines and interface cards.
     * Each step is isolated in its own try, so a failure leaves only that part empty or null.
     */
    public ActionForward cageDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String cageId = request.getParameter("cageId");
        String cageType = request.getParameter("cageType");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        // cageType is compared without regard to case. A value other than DC2 or DC3 loads no
        // type-specific data and logs nothing; only a missing parameter is logged.
        if (cageType != null)
        {
            if (cageType.equalsIgnoreCase("DC3"))
            {
                try
                {
                    fetch3PARDC3CageDetail(raidDeviceId, map, cageId);
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - cageDetailPage ] Exception while fetching the DC3 Cage Detail. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
            else if (cageType.equalsIgnoreCase("DC2"))
            {
                try
                {
                    fetch3PARDC2CageDetail(raidDeviceId, map, cageId);
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - cageDetailPage ] Exception while fetching the DC2 Cage Detail. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        else
        {
            out.warning("[ ThreePARArrayAction - cageDetailPage ] Cage Type is null");
        }
        
        try
        {
            // Runs for every cage type, even when cageType is missing. Its keys are the
            // CAGE_COLUMNS names, which differ from the DC2 and DC3 column names, so nothing
            // loaded above is overwritten.
            fetch3PARCageDetail(raidDeviceId, map, cageId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cageDetailPage ] Exception while fetching Cage Detail. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        ArrayList cagePSList = null;
        
        try
        {
            // The three lists below are filtered on both RAID_ID and CAGE_ID, so they hold only
            // this cage's components, unlike the array-wide summary pages.
            cagePSList = fetchCagePowerSupplyList(raidDeviceId, cageId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cageDetailPage ] Exception while fetching Cage Power Supply List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("CAGE_PS_LIST", cagePSList);
        
        ArrayList magazineList = null;
        
        try
        {
            magazineList = fetchCageMagazineList(raidDeviceId, cageId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cageDetailPage ] Exception while fetching Cage Magazine List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("CAGE_MAGAZINE_LIST", magazineList);
        
        ArrayList ifcList = null;
        
        try
        {
            ifcList = fetchCageInterfaceCardList(raidDeviceId, cageId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cageDetailPage ] Exception while fetching Cage Interface Card List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("CAGE_IFC_LIST", ifcList);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_cage_detail.do?method=cageDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one extent with the pools and volumes it maps to. diskDeviceId is needed only by the
     * two association queries; the extent row itself is matched on RAID_ID and EXTENT_ID.
     */
    public ActionForward extentDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String diskDeviceId = request.getParameter("diskDeviceId");
        String extentId = request.getParameter("extentId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            // The detail reader copies every row it finds into the map, so if several rows share
            // this EXTENT_ID within the array, the last one read supplies the values.
            fetchThreePARRaidDetail(raidDeviceId, map, "HP3PARDiskExtent", DISK_EXTENT_COLUMNS, "RAID_ID", extentId, "EXTENT_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - extentDetailPage ] Exception while fetching Extent Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        ArrayList storagePoolSum = null;
        try
        {
            // Joins the extent-to-pool map with HP3PARStoragePool. Each list entry carries the 4
            // map columns followed by the 16 pool columns.
            storagePoolSum = fetchExtentAssociatedPools(raidDeviceId, diskDeviceId, extentId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - extentDetailPage ] Exception while fetching Associated Storage Pools List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ ThreePARArrayAction - extentDetailPage ] Storage Pool List = " + storagePoolSum);
        
        request.setAttribute("POOL_LIST", storagePoolSum);
        
        ArrayList storageVolumeSum = null;
        
        try
        {
            // Same pattern for volumes: 4 map columns plus the 12 volume summary columns per
            // entry, stored under "VOLUME_LIST".
            storageVolumeSum = fetchExtentAssociatedVolumes(raidDeviceId, diskDeviceId, extentId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - extentDetailPage ] Exception while fetching Associated Storage Volume List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ ThreePARArrayAction - extentDetailPage ] Storage Volume List = " + storageVolumeSum);
        
        request.setAttribute("VOLUME_LIST", storageVolumeSum);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_diskextent_detail.do?method=extentDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one cage power supply chosen by the psId parameter. Values go into the form map after
     * the general device info.
     */
    public ActionForward cagePowerSupplyDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String psId = request.getParameter("psId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            fetchCagePowerSupplyDetail(raidDeviceId, map, psId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - magazineDetailPage ] Exception while fetching Cage Power Supply Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_cagepowersupply_detail.do?method=cagePowerSupplyDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one interface card. As in cageDetailPage, DC2 or DC3 extras are fetched first by a
     * case-insensitive cageType match, then the generic card row is added. Each step logs its own
     * failure and the page still renders.
     */
    public ActionForward cageInterfaceCardDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String ifcId = request.getParameter("ifcId");
        String cageType = request.getParameter("cageType");
        
        out.info("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] Cage Type = " + cageType);
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        if (cageType != null)
        {
            if (cageType.equalsIgnoreCase("DC2"))
            {
                try
                {
                    fetchDC2CageInterfaceCardDetail(raidDeviceId, map, ifcId);
                    out.info("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] 1.Map = " + map);
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] Exception while fetching DC2 Cage Interface Card Detail. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
            else if (cageType.equalsIgnoreCase("DC3"))
            {
                try
                {
                    fetchDC3CageInterfaceCardDetail(raidDeviceId, map, ifcId);
                    out.info("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] 2.Map = " + map);
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] Exception while fetching the DC3 Cage Interface Card Detail. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        else
        {
            out.info("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] Cage Type is null");
        }
        
        try
        {
            // Runs for every cage type. Its 16 keys are disjoint from the DC2 and DC3 extras, so
            // both sets end up side by side in the map.
            fetchCageInterfaceCardDetail(raidDeviceId, map, ifcId);
            out.info("[ ThreePARArrayAction - cageInterfaceCardDetailPage ] 3.Map = " + map);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - magazineDetailPage ] Exception while fetching Magazine Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_cageinterfacecard_detail.do?method=cageInterfaceCardDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one magazine chosen by magazineId. All 12 MAGAZINE_COLUMNS values are put into the
     * form map by position.
     */
    public ActionForward magazineDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String magazineId = request.getParameter("magazineId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            fetchMagazineDetail(raidDeviceId, map, magazineId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - magazineDetailPage ] Exception while fetching Magazine Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_magazine_detail.do?method=magazineDetailPage");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one disk drive and its extents. The "diskDeviceId" parameter is matched against
     * DiskDrive.DISK_IDENTIFIER for the detail and against HP3PARDiskExtent.DISK_ID for the extent
     * list.
     */
    public ActionForward diskDriveDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String diskDriveId = request.getParameter("diskDeviceId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            fetch3PARDiskDriveDetail(raidDeviceId, map, diskDriveId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - diskDriveDetailPage ] Exception while fetching the Disk Drive Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        ArrayList extentList = null;
        
        try
        {
            // Two-argument overload: extents of this disk only, stored under "EXTENT_LIST".
            extentList = fetch3PARExtentList(raidDeviceId, diskDriveId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - diskExtentSummaryPage ] Exception while fetching associated Disk Extent List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("EXTENT_LIST", extentList);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_diskdrive_detail.do?method=diskDriveDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Lists every volume of the array with the 12 summary columns, read by array length, under the
     * "volumeSum" attribute.
     */
    public ActionForward volumeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList volumeSum = null;
        
        try
        {
            volumeSum = fetchThreePARRaidSummary(raidDeviceId, "HP3PARStorageVolume", VOLUME_SUMMARY_COLUMNS, "RAID_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - volumeSummaryPage ] Exception while fetching Volume Summary List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("volumeSum", volumeSum);
        
        request.setAttribute("url", "/threeparraid_volume_summary.do?method=volumeSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one volume with all 39 detail columns in the form map, plus the names of the
     * replication groups containing it under "ASSOCIATED_RGS".
     */
    public ActionForward volumeDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String volumeId = request.getParameter("volumeId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            fetchThreePARRaidDetail(raidDeviceId, map, "HP3PARStorageVolume", VOLUME_DETAIL_COLUMNS, "RAID_ID", volumeId, "VOLUME_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - volumeDetailPage ] Exception while fetching Storage Volume Detail. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        ArrayList associatedRGs = null;
        
        try
        {
            // Each entry holds only RG_NAME. A missing or empty name becomes "Not Available".
            associatedRGs = fetchVolumeAssociatedReplicationGroups(raidDeviceId, volumeId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - volumeDetailPage ] Exception while fetching associated replication groups. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("ASSOCIATED_RGS", associatedRGs);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_volume_detail.do?method=volumeDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Fan list from HP3PARArrayFan. The local is named storagePoolSum, but the list is stored as
     * "ARRAY_FANS".
     */
    public ActionForward arrayFanSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList storagePoolSum = null;
        try
        {
            storagePoolSum = fetchThreePARRaidSummary(raidDeviceId, "HP3PARArrayFan", ARRAY_FAN_COLUMNS, "RAID_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - arrayFanSummaryPage ] Exception while fetching Array Fan List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("ARRAY_FANS", storagePoolSum);
        
        request.setAttribute("url", "/threeparraid_arrayfan_summary.do?method=arrayFanSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Power supply list from HP3PARArrayPowerSupply, stored as "ARRAY_POWER_SUPPLIES".
     */
    public ActionForward arrayPowerSupplySummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList storagePoolSum = null;
        
        try
        {
            storagePoolSum = fetchThreePARRaidSummary(raidDeviceId, "HP3PARArrayPowerSupply", ARRAY_PS_COLUMNS, "RAID_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - arrayPowerSupplySummaryPage ] Exception while fetching Array Power Supply List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("ARRAY_POWER_SUPPLIES", storagePoolSum);
        
        request.setAttribute("url", "/threeparraid_powersupply_summary.do?method=arrayPowerSupplySummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Every storage pool row of the array, whatever its POOL_TYPE, under "storagePoolSum".
     * replicaPoolSummary filters on one type instead.
     */
    public ActionForward storagePoolSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList storagePoolSum = null;
        
        try
        {
            storagePoolSum = fetchThreePARRaidSummary(raidDeviceId, "HP3PARStoragePool", SP_COLUMNS, "RAID_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - storagePoolSummaryPage ] Exception while fetching Storage Pool Summary List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("storagePoolSum", storagePoolSum);
        
        request.setAttribute("url", "/threeparraid_stpool_summary.do?method=storagePoolSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one pool and the volumes whose POOL_ID matches. The pool detail fetch is not wrapped,
     * and fetchThreePARRaidDetail rethrows, so a failure there aborts the request instead of being
     * logged.
     */
    public ActionForward storagePoolDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String poolId = request.getParameter("poolId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        this.fetchThreePARRaidDetail(raidDeviceId, map, "HP3PARStoragePool", SP_COLUMNS, "RAID_ID", poolId, "POOL_ID");
        
        ArrayList associatedVolumes = null;
        
        try
        {
            // Each entry has the 12 volume summary columns. A pool with no volumes gives an empty
            // list, not null.
            associatedVolumes = fetchPoolAssociatedVolumes(raidDeviceId, poolId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cpgSummaryPage ] Exception while fetching the CPG Summary List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("ASSOCIATED_VOLUMES", associatedVolumes);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_stpool_detail.do?method=storagePoolDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }

    /**
     * CPG list from HP3PARCPG, stored as "cpgSum".
     */
    public ActionForward cpgSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList storagePoolSum = null;
        
        try
        {
            storagePoolSum = fetchThreePARRaidSummary(raidDeviceId, "HP3PARCPG", CPG_COLUMNS, "RAID_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cpgSummaryPage ] Exception while fetching the CPG Summary List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("cpgSum", storagePoolSum);
        
        request.setAttribute("url", "/threeparraid_cpg_summary.do?method=cpgSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Only pools whose POOL_TYPE equals "DELTA_REPLICA", stored under the same "storagePoolSum"
     * attribute name the plain pool summary uses.
     */
    public ActionForward replicaPoolSummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList storagePoolSum = null;
        
        try
        {
            storagePoolSum = fetchReplicaPoolList(raidDeviceId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cpgSummaryPage ] Exception while fetching Replica Pool List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("storagePoolSum", storagePoolSum);
        
        request.setAttribute("url", "/threeparraid_replicapool_summary.do?method=replicaPoolSummary");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Merges two rows keyed by the same poolId into one form map: HP3PARCPG first, then
     * HP3PARStoragePool. It then lists the pool's volumes.
     */
    public ActionForward cpgDetailPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        String poolId = request.getParameter("poolId");
        
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, raidDeviceId);
        
        try
        {
            fetchThreePARRaidDetail(raidDeviceId, map, "HP3PARCPG", CPG_COLUMNS, "RAID_ID", poolId, "POOL_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cpgDetailPage ] Exception while fetching CPG Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        try
        {
            // Loaded after the CPG row, so a column name present in both arrays takes the storage
            // pool value. POOL_ID appears in both and gets the same value from either table.
            fetchThreePARRaidDetail(raidDeviceId, map, "HP3PARStoragePool", SP_COLUMNS, "RAID_ID", poolId, "POOL_ID");
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cpgDetailPage ] Exception while fetching CPG Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        ArrayList associatedVolumes = null;
        
        try
        {
            associatedVolumes = fetchPoolAssociatedVolumes(raidDeviceId, poolId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - cpgDetailPage ] Exception while fetching associated volumes list. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        request.setAttribute("ASSOCIATED_VOLUMES", associatedVolumes);
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("url", "/threeparraid_cpg_detail.do?method=cpgDetailPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Volumes whose PROVISIONING_TYPE equals "TPVV", with all 39 detail columns, stored under
     * "volumeSum" like the plain volume summary.
     */
    public ActionForward thinVolumeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList vVolumeSum = null;
        
        try
        {
            vVolumeSum = fetchThinVolumeSummary(raidDeviceId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - thinVolumeSummaryPage ] Exception while fetching Thin Volume Summary Page. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("volumeSum", vVolumeSum);
        
        request.setAttribute("url", "/threeparraid_thinvolume_summary.do?method=thinVolumeSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Volumes whose VOLUME_TYPE equals "Virtual Copy", stored under "volumeSum".
     */
    public ActionForward virtualCopyVolumeSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        ArrayList vVolumeSum = null;
        
        try
        {
            vVolumeSum = fetchVirtualCopyVolumeSummary(raidDeviceId);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - virtualCopyVolumeSummaryPage ] Exception while fetching Virtual Copy Volume Summary Page. Message = " + e.getMessage());
            e.printStackTrace();
        }
        
        this.doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        
        request.setAttribute("volumeSum", vVolumeSum);
        
        request.setAttribute("url", "/threeparraid_vrtualcopyvolume_summary.do?method=virtualCopyVolumeSummaryPage");
        
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        return aMapping.findForward("success");
    }
    
    
    /**
     * Gathers the data of several pages into one request and renders it to PDF with the layout
     * resource. None of these fetches is wrapped, so an exception aborts the export. This path
     * queries the ThreePAR-prefixed tables and columns rather than the HP3PAR-prefixed ones used
     * by the page handlers.
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String name = request.getParameter("name");
        request.setAttribute("name", name);        
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        // mainPage runs here directly and again inside doCommonJob below.
        super.mainPage(aMapping, aForm, request, response, deviceId);
        
        // The same form map as above, so the raid info fetched next lands beside the general
        // device info.
        Map map1 = ((DynaActionForm) aForm).getMap();
        this.doCommonJob(aMapping, aForm, request, response, name, deviceId);
       
        fetchThreePARRaidInfo(deviceId, map1);
        fetchTechSupportInfo(aForm,deviceId);
        fetchProductInfo(aForm, deviceId);
               
        //To display disks in DiskList tab in PDF.
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
        // The same "51" model id the disk summary page uses.
        java.util.List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "51");
        request.setAttribute("diskDrivesList", diskDrivesList);
        
        List raidControllerList=fetchRaidControllerInfo(deviceId);
        request.setAttribute("raidControllerList", raidControllerList);
        
        // Each of the following blocks defines its column list inline and stores a length-driven
        // summary under its own attribute name (stPoolSum, cpgSum, vVolumeSum, stVolumeSum,
        // batterySum, fanSum, psSum).
        String[] stPoolColumns={"NAME","TOTAL_SPACE","FREE_SPACE","USED_SPACE","SPACE_LIMIT","OPERATIONAL_STATUS","PRIMORDIAL"};
        java.util.List stPoolSum = fetchThreePARRaidSummary(deviceId, "ThreePARStoragePool", stPoolColumns, "RAID_ID");
        request.setAttribute("stPoolSum", stPoolSum);
        
        String[] cpgColumns={"NAME","TOTAL_SPACE","FREE_SPACE","USED_SPACE","SPACE_LIMIT","PRIMORDIAL","RAID_TYPE"};
        java.util.List cpgSum = fetchThreePARRaidSummary(deviceId, "ThreePARCPGs", cpgColumns, "RAID_ID");
        request.setAttribute("cpgSum", cpgSum);
        
        String[] vVolumeColumns={"NAME","TOTAL_SPACE","FREE_SPACE","USED_SPACE","SPACE_LIMIT","TP_META_DATA_SPACE","PRIMORDIAL","RAID_TYPE"};
        java.util.List vVolumeSum = fetchThreePARRaidSummary(deviceId, "ThreePARVVolume", vVolumeColumns, "RAID_ID");
        request.setAttribute("vVolumeSum", vVolumeSum);
        
        String[] stVolumeColumns={"NAME","OPERATIONAL_STATUS","TOTAL_CAPACITY","FREE_CAPACITY","USED_CAPACITY"};
        java.util.List stVolumeSum = fetchThreePARRaidSummary(deviceId, "ThreePARStorageVolume", stVolumeColumns, "RAID_ID");
        request.setAttribute("stVolumeSum", stVolumeSum);
        
        String[] batteryColumns={"NAME","OPERATIONAL_STATUS","CHARGE_STATUS","MAX_LIFE","MANUFACTURER","MODEL","SERIAL_NUMBER"};
        java.util.List batterySum = fetchThreePARRaidSummary(deviceId, "ThreePARBattery", batteryColumns, "RAID_ID");
        request.setAttribute("batterySum", batterySum);
        
        String[] fanColumns={"NAME","OPERATIONAL_STATUS","SPEED","PARENT"};
        java.util.List fanSum = fetchThreePARRaidSummary(deviceId, "ThreePARFan", fanColumns, "RAID_ID");
        request.setAttribute("fanSum", fanSum);
        
        String[] psColumns={"NAME","OPERATIONAL_STATUS","MANUFACTURER","MODEL","SERIAL_NUMBER","POSITION"};
        java.util.List psSum = fetchThreePARRaidSummary(deviceId, "ThreePARPowerSupply", psColumns, "RAID_ID");
        request.setAttribute("psSum", psSum);
        
        // These three each run one base query plus one detail query per row found, so the number
        // of database round trips grows with the number of disks, volumes and CPGs.
        fetchDiskDrivePDF(request,deviceId);
        fetchVolumePDF(request,deviceId);
        fetchCPGsPDF(request,deviceId);
        
        // Runs last, after every form value and request attribute the layout may reference has
        // been set; the returned file name goes to the view as "pdfFile".
        String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
        request.setAttribute("pdfFile", pdfFileName);
        
        return aMapping.findForward("pdfview");
    }
    
    /**
     * Shared page setup used by nearly every handler: management info for the named array, the
     * inherited main page data, client layout info, then the availability image. Handlers call it
     * after their own form data is loaded.
     */
    public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception
    {
        this.fetchManagementInfo(aForm, request, raidName);
        
        super.mainPage(aMapping, aForm, request, response, raidDeviceId);
        super.populateClientLayoutInfo(request);
        this.fetchAvailabilityImage(raidName, request, response);
        
    }
    
    /**
     * Collects a detail map for each disk of the array for the PDF. Each DISK_IDENTIFIER found in
     * DiskDrive is passed to fetch3PARDiskDriveDetail with a fresh HashMap, and the maps are
     * stored under "diskDriveList" in query order.
     */
    private void fetchDiskDrivePDF(HttpServletRequest request,String deviceId) throws Exception{
        ArrayList diskDriveList=new ArrayList();   
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
        selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_IDENTIFIER"));
        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        
         try
        {
            // The outer DataSet stays open while each per-disk detail query runs. The finally
            // block closes it after the last disk or after a failure.
            while (ds.next())
            {
               // A null identifier makes toString throw. The catch below rethrows that after
               // finally has closed the DataSet, and the attribute is never set.
               String value=ds.getValue(1).toString();
               Map params=new HashMap();
               
               // fetch3PARDiskDriveDetail logs rather than throws read errors, so a disk whose
               // detail fails still adds a map, possibly empty.
               fetch3PARDiskDriveDetail(deviceId, params, value);
               diskDriveList.add(params);
            }
         }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            if (ds != null)
            {
                ds.close();
            }
        }
        request.setAttribute("diskDriveList", diskDriveList);
    }
    
    /**
     * Per-volume PDF detail. Each NAME found in ThreePARStorageVolume for the array is looked up
     * again with the 14 inline columns, and the maps are stored under "volumeList".
     */
    private void fetchVolumePDF(HttpServletRequest request,String deviceId) throws Exception{
        ArrayList volumeList=new ArrayList();   
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table("ThreePARStorageVolume"));
        selectQuery.addSelectColumn(new Column("ThreePARStorageVolume", "NAME"));
        Criteria criteria = new Criteria(new Column("ThreePARStorageVolume", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        
         try
        {
            while (ds.next())
            {
               String value=ds.getValue(1).toString();
               Map params=new HashMap();
               
               String[] columns={"NAME","OPERATIONAL_STATUS","RAW_CAPACITY","TOTAL_CAPACITY","FREE_CAPACITY","USED_CAPACITY","PRIMORDIAL","RAID_TYPE","THIN_PROVISION","MASTER_NODE","BACKUP_NODE1","BACKUP_NODE2","RAW_ADMIN_CAPACITY","FREE_ADMIN_CAPACITY"};
               
               // Matches on RAID_ID and NAME. If two volumes share a name, both detail lookups
               // return both rows; each map then holds the values of whichever row is read last.
               fetchThreePARRaidDetail(deviceId, params,"ThreePARStorageVolume",columns,"RAID_ID",value,"NAME");
               volumeList.add(params);
            }
         }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            if (ds != null)
            {
                ds.close();
            }
        }
        request.setAttribute("volumeList", volumeList);
    }
    
    /**
     * Same two-step pattern for ThreePARCPGs, keyed by NAME with 12 inline columns. The result
     * goes to the "cpgList" attribute despite the local variable name.
     */
    private void fetchCPGsPDF(HttpServletRequest request,String deviceId) throws Exception{
        ArrayList volumeList=new ArrayList();   
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table("ThreePARCPGs"));
        selectQuery.addSelectColumn(new Column("ThreePARCPGs", "NAME"));
        Criteria criteria = new Criteria(new Column("ThreePARCPGs", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        
        try
        {
            while (ds.next())
            {
               String value=ds.getValue(1).toString();
               Map params=new HashMap();
               
               String[] columns={"NAME","TOTAL_SPACE","FREE_SPACE","USED_SPACE","SPACE_LIMIT","PRIMORDIAL","TP_META_DATA_SPACE","CONSUMED_SDS","CONSUMED_SDS_PMD","CONSUMED_SAS","CONSUMED_SAS_PMD","RAID_TYPE"};
               
               fetchThreePARRaidDetail(deviceId, params,"ThreePARCPGs",columns,"RAID_ID",value,"NAME");
               volumeList.add(params);
            }
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            if (ds != null)
            {
                ds.close();
            }
        }
        request.setAttribute("cpgList", volumeList);
    }
     /**
      * Lists the volumes that one extent maps to. The extent-volume map rows for the given raid,
      * disk and extent are joined with HP3PARStorageVolume on VOLUME_ID. Each row becomes a
      * Properties of 16 entries: 4 map columns then 12 volume columns. A null or empty value
      * becomes "Not Available".
      */
     public ArrayList fetchExtentAssociatedVolumes(String raidDeviceId, String diskDeviceId, String extentId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARExtentStorageVolumeMap"));
        for (String column : EXTENT_VOLUME_MAP_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARExtentStorageVolumeMap", column));
        }
        for (String svColumn : VOLUME_SUMMARY_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARStorageVolume", svColumn));
        }
        // Join type 2 on VOLUME_ID only. The volume side is not constrained by RAID_ID, so
        // matching relies on VOLUME_ID alone.
        Join join = new Join(new Table("HP3PARExtentStorageVolumeMap"), new Table("HP3PARStorageVolume"), new String[] { "VOLUME_ID" }, new String[] { "VOLUME_ID" }, 2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("HP3PARExtentStorageVolumeMap", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARExtentStorageVolumeMap", "DISK_DEVICE_ID"), diskDeviceId, 0));
        criteria = criteria.and(new Criteria(new Column("HP3PARExtentStorageVolumeMap", "EXTENT_ID"), extentId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        // The query runs before the try, so a failure here propagates to the caller. Errors while
        // reading rows are logged below and the rows read so far are returned.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                // Reads positions 1 to 16 and keys each value by its result column name. Map and
                // volume columns with the same name, such as VOLUME_ID, land on one key, and the
                // later one (the volume side) wins.
                for (int i = 0; i < 16; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            // Swallowed after logging, so the caller receives a partial or empty list rather than
            // an exception.
            out.warning("[ ThreePARArrayAction - fetchExtentAssociatedVolumes ] Exception while fetching the Associated Volume Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchExtentAssociatedVolumes ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Pool counterpart of fetchExtentAssociatedVolumes. The map rows for one extent are joined
     * with HP3PARStoragePool on POOL_ID, giving 4 + 16 = 20 values per row. Shared names such as
     * RAID_ID and POOL_ID collapse to one key, the pool value.
     */
    public ArrayList fetchExtentAssociatedPools(String raidDeviceId, String diskDeviceId, String extentId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARExtentStoragePoolMap"));
        for (String column : EXTENT_POOL_MAP_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARExtentStoragePoolMap", column));
        }
        for (String spColumn : SP_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARStoragePool", spColumn));
        }
        Join join = new Join(new Table("HP3PARExtentStoragePoolMap"), new Table("HP3PARStoragePool"), new String[] { "POOL_ID" }, new String[] { "POOL_ID" }, 2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("HP3PARExtentStoragePoolMap", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARExtentStoragePoolMap", "DISK_DEVICE_ID"), diskDeviceId, 0));
        criteria = criteria.and(new Criteria(new Column("HP3PARExtentStoragePoolMap", "EXTENT_ID"), extentId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                // Exactly 20 positions. Changing either EXTENT_POOL_MAP_COLUMNS or SP_COLUMNS
                // requires updating this bound.
                for (int i = 0; i < 20; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchExtentAssociatedPools ] Exception while fetching associated Pool Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchExtentAssociatedPools ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Returns all 39 detail columns for the array's volumes whose PROVISIONING_TYPE is "TPVV", one
     * Properties per volume. Empty or null values become "Not Available". Row-reading errors are
     * logged and a partial list is returned.
     */
    public ArrayList fetchThinVolumeSummary(String raidDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARStorageVolume"));
        for (String column : VOLUME_DETAIL_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARStorageVolume", column));
        }
        Criteria criteria = new Criteria(new Column("HP3PARStorageVolume", "RAID_ID"), raidDeviceId, 0);
        // Both conditions are ANDed, so volumes of the array with any other provisioning type, or
        // with a null one, are left out.
        criteria = criteria.and(new Criteria(new Column("HP3PARStorageVolume", "PROVISIONING_TYPE"), "TPVV", 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                // The bound of 39 equals VOLUME_DETAIL_COLUMNS.length, so positions line up with
                // that array.
                for (int i = 0; i < 39; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARCageList ] Exception while fetching the Cage Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARCageList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Lists the replication group names of one volume from HP3PARVolumeReplicationGroupMap,
     * filtered on RAID_ID and VOLUME_ID. A volume in no group gives an empty list.
     */
    public ArrayList fetchVolumeAssociatedReplicationGroups(String raidDeviceId, String volumeId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARVolumeReplicationGroupMap"));
        for (String column : VOLUME_REPLICATION_GROUP_MAP_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARVolumeReplicationGroupMap", column));
        }        
        Criteria criteria = new Criteria(new Column("HP3PARVolumeReplicationGroupMap", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARVolumeReplicationGroupMap", "VOLUME_ID"), volumeId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                // The single position is RG_NAME, the only column selected.
                for (int i = 0; i < 1; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchVolumeAssociatedReplicationGroups ] Exception while fetching associated Replication Groups. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchVolumeAssociatedReplicationGroups ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Lists the array's volumes whose POOL_ID equals poolId with the 12 summary columns. The
     * storage pool detail page and the CPG detail page both call this with the same poolId.
     */
    public ArrayList fetchPoolAssociatedVolumes(String raidDeviceId, String poolId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARStorageVolume"));
        for (String column : VOLUME_SUMMARY_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARStorageVolume", column));
        }
        Criteria criteria = new Criteria(new Column("HP3PARStorageVolume", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARStorageVolume", "POOL_ID"), poolId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                // Reads 12 positions, matching VOLUME_SUMMARY_COLUMNS.length.
                for (int i = 0; i < 12; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchPoolAssociatedVolumes ] Exception while fetching associated volumes. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchPoolAssociatedVolumes ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }

    /**
     * Same as fetchThinVolumeSummary except for the filter: VOLUME_TYPE must equal "Virtual Copy"
     * instead of PROVISIONING_TYPE equalling "TPVV".
     */
    public ArrayList fetchVirtualCopyVolumeSummary(String raidDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARStorageVolume"));
        for (String column : VOLUME_DETAIL_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARStorageVolume", column));
        }
        Criteria criteria = new Criteria(new Column("HP3PARStorageVolume", "RAID_ID"), raidDeviceId, 0);
        // An exact string match, so volumes whose type differs in spelling or case are not
        // returned.
        criteria = criteria.and(new Criteria(new Column("HP3PARStorageVolume", "VOLUME_TYPE"), "Virtual Copy", 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 39; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARCageList ] Exception while fetching the Cage Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARCageList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Lists every cage of the array with the 13 CAGE_COLUMNS values in order. Each row becomes a
     * Properties, and null or empty values are shown as "Not Available".
     */
    public ArrayList fetch3PARCageList(String raidDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARCage"));
        for (String cageColumn : CAGE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARCage", cageColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARCage", "RAID_ID"), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 13; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARCageList ] Exception while fetching the Cage Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARCageList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Lists the interface cards of one cage, filtered on RAID_ID and CAGE_ID, reading the 16
     * CAGE_IC_COLUMNS by position. The result is logged before it is returned.
     */
    public ArrayList fetchCageInterfaceCardList(String raidDeviceId, String cageId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARCageInterfaceCard"));
        for (String icColumn : CAGE_IC_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARCageInterfaceCard", icColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARCageInterfaceCard", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARCageInterfaceCard", "CAGE_ID"), cageId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 16; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchCageInterfaceCardList ] Exception while fetching Cage Interface Card Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchCageInterfaceCardList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ ThreePARArrayAction - fetchCageInterfaceCardList ] Interface Card List = " + diskDriveArr);
        return diskDriveArr;
    }

    /**
     * Lists one cage's magazines: 12 values per row by position, filtered on RAID_ID and CAGE_ID.
     * The list is logged before return.
     */
    public ArrayList fetchCageMagazineList(String raidDeviceId, String cageId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARMagazine"));
        for (String magazineColumn : MAGAZINE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARMagazine", magazineColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARMagazine", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARMagazine", "CAGE_ID"), cageId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 12; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchCageMagazineList ] Exception while fetching Cage Magazine Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchCageMagazineList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ ThreePARArrayAction - fetchCageMagazineList ] Magazine List = " + diskDriveArr);
        return diskDriveArr;
    }

    /**
     * Lists the array's storage pools whose POOL_TYPE equals "DELTA_REPLICA", reading all 16
     * SP_COLUMNS positions per row.
     */
    public ArrayList fetchReplicaPoolList(String raidDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARStoragePool"));
        for (String psColumn : SP_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARStoragePool", psColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARStoragePool", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARStoragePool", "POOL_TYPE"), "DELTA_REPLICA", 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 16; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchReplicaPoolList ] Exception while fetching Replica Pool List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchReplicaPoolList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ ThreePARArrayAction - fetchReplicaPoolList ] Replica Pool List = " + diskDriveArr);
        return diskDriveArr;
    }

    /**
     * Lists one cage's power supplies: 10 CAGE_PS_COLUMNS values per row by position, filtered on
     * RAID_ID and CAGE_ID.
     */
    public ArrayList fetchCagePowerSupplyList(String raidDeviceId, String cageId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARCagePowerSupply"));
        for (String psColumn : CAGE_PS_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARCagePowerSupply", psColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARCagePowerSupply", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARCagePowerSupply", "CAGE_ID"), cageId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 10; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchCagePowerSupplyList ] Exception while fetching Cage Power Supply Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchCagePowerSupplyList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ ThreePARArrayAction - fetchCagePowerSupplyList ] Power Supply List = " + diskDriveArr);
        return diskDriveArr;
    }

    /**
     * Generic single-filter list reader. It selects columnNames from tableName where
     * primaryColumnName matches primaryColumnValue. Unlike the positional readers, it fetches each
     * value by column name and keys it by the array entry, so the key set always equals
     * columnNames regardless of result column labels.
     */
    public ArrayList fetchPropertyList(String tableName, String primaryColumnName, String primaryColumnValue, String[] columnNames) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        for (String columnName : columnNames)
        {
            selectQuery.addSelectColumn(new Column(tableName, columnName));
        }
        Criteria criteria = new Criteria(new Column(tableName, primaryColumnName), primaryColumnValue, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();
                // One pass per requested column name, so the Properties of each row has exactly
                // columnNames.length entries.
                for (String label : columnNames)
                {
                    String value = "Not Available";
                    try
                    {
                        // A null database value makes toString throw. The inner catch logs a
                        // warning and leaves the value as "Not Available", so one bad column does
                        // not drop the row.
                        value = ds.getValue(label).toString();
                        // Treats the literal text "null" and blank or whitespace-only strings as
                        // missing too. For example "  " becomes "Not Available", whereas the
                        // positional readers keep it.
                        if (value == null || value.equals("null") || value.trim().equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    catch (Exception e)
                    {
                        out.warning("[ ThreePARArrayAction - fetchPropertyList ] Exception while fetching the property = " + label + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchPropertyList ] Exception while fetching the properties list. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchPropertyList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }
    
    /**
     * Extents of one disk of the array, filtered on RAID_ID and DISK_ID, with the 6
     * DISK_EXTENT_COLUMNS per row. Called by diskDriveDetailPage with the disk identifier from the
     * request.
     */
    public ArrayList fetch3PARExtentList(String raidDeviceId, String diskDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARDiskExtent"));
        for (String extentColumn : DISK_EXTENT_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDiskExtent", extentColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARDiskExtent", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARDiskExtent", "DISK_ID"), diskDeviceId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 6; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARExtentList ] Exception while fetching the Disk Extent Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARExtentList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }

    /**
     * The one-argument overload with no disk filter, so every extent of the array is returned.
     * diskExtentSummaryPage uses it.
     */
    public ArrayList fetch3PARExtentList(String raidDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARDiskExtent"));
        for (String extentColumn : DISK_EXTENT_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDiskExtent", extentColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARDiskExtent", "RAID_ID"), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                for (int i = 0; i < 6; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARExtentList ] Exception while fetching the Disk Extent Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARExtentList ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }

    /**
     * Lists every disk of the array. DiskDrive is joined with HP3PARDiskDrive by matching
     * DiskDrive.DISK_IDENTIFIER to HP3PARDiskDrive.DISK_DEVICE_ID. Each row yields 4 + 30 = 34
     * values keyed by result column name.
     */
    public ArrayList fetch3PARDiskDriveSummary(String raidDeviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
        for (String diskDriveColumn : DISK_DRIVE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("DiskDrive", diskDriveColumn));
        }
        for (String parDiskColumn : PAR_DISK_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDiskDrive", parDiskColumn));
        }
        // Join type 2 with differently named key columns on each side. The identifier the pages
        // pass around is the DiskDrive side's DISK_IDENTIFIER.
        Join join = new Join(new Table("DiskDrive"), new Table("HP3PARDiskDrive"), new String[] { "DISK_IDENTIFIER" }, new String[] { "DISK_DEVICE_ID" }, 2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties diskDriveProps = new Properties();

                // 34 positions. Both disk-related arrays must keep their current lengths, or this
                // bound must change with them.
                for (int i = 0; i < 34; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    diskDriveProps.put(label, value);
                }
                diskDriveArr.add(diskDriveProps);
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARDiskDriveSummary ] Exception while fetching the Disk Drive Summary. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARDiskDriveSummary ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return diskDriveArr;
    }

    /**
     * Fills the given map with the array-level fields from Raid joined with HP3PARRaid and
     * SanManagedObject, all keyed on the device id, and returns the same map. Read errors are
     * logged, not thrown, so a caller may get the map back with some or none of these keys added.
     */
    public Map fetchThreePARRaidInfo(String raidDeviceId, Map map) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("Raid"));
        for (int i = 0; i < RAID_COLUMNS.length; i++)
        {
            selectQuery.addSelectColumn(new Column("Raid", RAID_COLUMNS[i]));
        }
        for (int i = 0; i < PAR_RAID_COLUMNS.length; i++)
        {
            selectQuery.addSelectColumn(new Column("HP3PARRaid", PAR_RAID_COLUMNS[i]));
        }
        selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
        // Raid.DEVICE_ID is joined to HP3PARRaid.RAID_ID and to SanManagedObject.DEVICE_ID, both
        // with join type 2.
        Join join = new Join(new Table("Raid"), new Table("HP3PARRaid"), new String[] { "DEVICE_ID" }, new String[] { "RAID_ID" }, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("Raid"), new Table("SanManagedObject"), new String[] { "DEVICE_ID" }, new String[] { "DEVICE_ID" }, 2);
        selectQuery.addJoin(join);
        // The device id is applied to both Raid and HP3PARRaid, so a single array row is expected.
        Criteria criteria = new Criteria(new Column("HP3PARRaid", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("Raid", "DEVICE_ID"), raidDeviceId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                // Positions 1 to 12 are the seven Raid columns followed by the five HP3PARRaid
                // columns.
                for (int i = 0; i < 12; i++)
                {
                    String lable = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(lable, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchThreePARRaidInfo ] Exception while retrieving 3PAR Array Information. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchThreePARRaidInfo ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
    
    /**
     * Adds one cage's 13 CAGE_COLUMNS values to the caller's map, filtered on RAID_ID and CAGE_ID,
     * and returns the map. If no row matches, the map is returned unchanged.
     */
    public Map fetch3PARCageDetail(String raidDeviceId, Map map, String cageId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARCage"));
        for (String cageColumn : CAGE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARCage", cageColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARCage", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARCage", "CAGE_ID"), cageId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            // Every matching row writes the same 13 keys, so with duplicates the last row read
            // wins.
            while (ds.next())
            {
                for (int i = 0; i < 13; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARCageDetail ] Exception while fetching the Cage Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARCageDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }
    
    /**
     * Adds the 3 DC2-only cage values for one cage to the map. The keys differ from CAGE_COLUMNS,
     * so this can run before or after fetch3PARCageDetail without clobbering it.
     */
    public Map fetch3PARDC2CageDetail(String raidDeviceId, Map map, String cageId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARDC2Cage"));
        for (String cageColumn : DC2_CAGE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDC2Cage", cageColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARDC2Cage", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARDC2Cage", "CAGE_ID"), cageId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 3; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARDC2CageDetail ] Exception while fetching the DC2 Cage Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARDC2CageDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }

    /**
     * Adds the 5 DC3-only cage values (temperature sensor, operator panel, alarm and enclosure id)
     * for one cage, filtered on RAID_ID and CAGE_ID.
     */
    public Map fetch3PARDC3CageDetail(String raidDeviceId, Map map, String cageId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARDC3Cage"));
        for (String cageColumn : DC3_CAGE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDC3Cage", cageColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARDC3Cage", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARDC3Cage", "CAGE_ID"), cageId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 5; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARDC3CageDetail ] Exception while fetching the DC3 Cage Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARDC3CageDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }

    /**
     * Adds one cage power supply's 10 values, matched on RAID_ID and PS_ID. No cage filter is
     * applied, so the PS_ID alone must identify it within the array.
     */
    public Map fetchCagePowerSupplyDetail(String raidDeviceId, Map map, String psId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARCagePowerSupply"));
        for (String psColumn : CAGE_PS_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARCagePowerSupply", psColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARCagePowerSupply", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARCagePowerSupply", "PS_ID"), psId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 10; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchCagePowerSupplyDetail ] Exception while fetching Cage Power Supply Detail. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchMagazineDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }

    /**
     * Adds the 7 DC2 interface-card extras for one card, matched on RAID_ID and IFC_ID, into the
     * caller's map.
     */
    public Map fetchDC2CageInterfaceCardDetail(String raidDeviceId, Map map, String ifcId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARDC2CageInterfaceCard"));
        for (String icColumn : CAGE_IC_DC2_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDC2CageInterfaceCard", icColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARDC2CageInterfaceCard", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARDC2CageInterfaceCard", "IFC_ID"), ifcId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 7; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchDC2CageInterfaceCardDetail ] Exception while fetching DC2 Cage Interface Card Detail. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchDC2CageInterfaceCardDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }
    
    /**
     * Adds the 7 DC3 interface-card extras for one card. Besides the usual printSql logging, it
     * logs the generated SELECT text through RelationalAPI.getSelectSQL.
     */
    public Map fetchDC3CageInterfaceCardDetail(String raidDeviceId, Map map, String ifcId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARDC3CageInterfaceCard"));
        for (String icColumn : CAGE_IC_DC3_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDC3CageInterfaceCard", icColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARDC3CageInterfaceCard", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARDC3CageInterfaceCard", "IFC_ID"), ifcId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        out.info("SQL = " + RelationalAPI.getInstance().getSelectSQL(selectQuery));
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 7; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchDC3CageInterfaceCardDetail ] Exception while fetching DC3 Cage Interface Card Detail. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchCageInterfaceCardDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }
    
    /**
     * Adds the 16 generic interface-card values for one card, matched on RAID_ID and IFC_ID. It is
     * called after the DC2 or DC3 extras, and the key sets do not overlap.
     */
    public Map fetchCageInterfaceCardDetail(String raidDeviceId, Map map, String ifcId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARCageInterfaceCard"));
        for (String icColumn : CAGE_IC_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARCageInterfaceCard", icColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARCageInterfaceCard", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARCageInterfaceCard", "IFC_ID"), ifcId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 16; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchCageInterfaceCardDetail ] Exception while fetching Cage Interface Card Detail. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchCageInterfaceCardDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }

    /**
     * Adds one magazine's 12 values, matched on RAID_ID and MAGAZINE_ID; no cage filter is used.
     */
    public Map fetchMagazineDetail(String raidDeviceId, Map map, String magazineId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HP3PARMagazine"));
        for (String magazineColumn : MAGAZINE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARMagazine", magazineColumn));
        }
        Criteria criteria = new Criteria(new Column("HP3PARMagazine", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HP3PARMagazine", "MAGAZINE_ID"), magazineId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 12; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetchMagazineDetail ] Exception while fetching the Magazine Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchMagazineDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }
    
    /**
     * Adds one disk's 34 joined DiskDrive and HP3PARDiskDrive values to the map.
     * diskDriveDetailPage calls it with the form map, and fetchDiskDrivePDF with a fresh map per
     * disk.
     */
    public Map fetch3PARDiskDriveDetail(String raidDeviceId, Map map, String diskDriveId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
        for (String diskColumn : DISK_DRIVE_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("DiskDrive", diskColumn));
        }
        for (String parDiskColumn : PAR_DISK_COLUMNS)
        {
            selectQuery.addSelectColumn(new Column("HP3PARDiskDrive", parDiskColumn));
        }
        Join join = new Join(new Table("DiskDrive"), new Table("HP3PARDiskDrive"), new String[] { "DISK_IDENTIFIER" }, new String[] { "DISK_DEVICE_ID" }, 2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), raidDeviceId, 0);
        // diskDriveId is compared with DiskDrive.DISK_IDENTIFIER, the same column
        // fetchDiskDrivePDF reads when building its list.
        criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskDriveId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try
        {
            while (ds.next())
            {
                for (int i = 0; i < 34; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayAction - fetch3PARDiskDriveDetail ] Exception while fetching the Disk Drive Details. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetch3PARDiskDriveDetail ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("Map = " + map);
        return map;
    }

    /**
     * Generic detail reader: selects columns from tableName where criCol1 matches raidDeviceId and
     * criCol2 matches stName, and writes each value into map under its result column name. Unlike
     * most readers here, any error is rethrown after the DataSet is closed.
     */
    public Map fetchThreePARRaidDetail(String raidDeviceId, Map map, String tableName, String[] columns, String criCol1, String stName, String criCol2) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;
        for (int i = 0; i < len; i++)
        {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }
        // Both conditions are ANDed. With stName null or unmatched no rows come back and the map
        // is returned as given.
        Criteria criteria = new Criteria(new Column(tableName, criCol1), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(tableName, criCol2), stName, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        int count = 1;
        try
        {
            // Each row overwrites the same keys. If two rows match, say two volumes named "v1",
            // the map ends up holding only the second row's values.
            while (ds.next())
            {
                for (int i = 0; i < len; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
                count++;
            }
        }
        catch (Exception e)
        {
            // Rethrown so callers such as storagePoolDetailPage fail, or handlers that wrap the
            // call log it, instead of silently getting a partial map.
            throw e;
        }
        finally
        {
            if (ds != null)
            {
                ds.close();
            }
        }
        return map;
    }

    /**
     * Generic list reader: selects columns from tableName where criteriaCol matches raidDeviceId
     * and returns one Properties per row, keyed by result column name. The loop bound comes from
     * columns.length, so any column list works without a hard-coded count.
     */
    public ArrayList fetchThreePARRaidSummary(String raidDeviceId, String tableName, String[] columns, String criteriaCol) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;
        for (int i = 0; i < len; i++)
        {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }
        Criteria criteria = new Criteria(new Column(tableName, criteriaCol), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList raidSummaryList = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties raidSummaryProp = new Properties();

                // Null and empty values become "Not Available". An empty table for the array
                // yields an empty list, never null.
                for (int i = 0; i < len; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    raidSummaryProp.put(label, value);
                }
                raidSummaryList.add(raidSummaryProp);
            }
        }
        catch (Exception e)
        {
            // Row-reading errors are logged and the rows gathered so far are returned. A failure
            // inside executeQuery happens before the try and propagates.
            out.warning("[ ThreePARArrayAction - fetchThreePARRaidSummary ] Exception while fetching the Summary List. Message = " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (ds != null)
            {
                try
                {
                    ds.close();
                }
                catch (Exception e)
                {
                    out.warning("[ ThreePARArrayAction - fetchThreePARRaidSummary ] Exception while closing the Dataset. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ ThreePARArrayAction - fetchThreePARRaidSummary ] Summary List = " + raidSummaryList);
        return raidSummaryList;
    }

    /**
     * Lists the array's controllers with name, port count and state. Only a null value is replaced
     * with "Not Available", so empty strings are passed through unchanged. Any error propagates
     * after the DataSet is closed.
     */
    private ArrayList fetchRaidControllerInfo(String deviceId) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
        selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
        selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
        selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));
        Criteria criteria = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ArrayList ctrlArr = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties ctrlProps = new Properties();
                for (int i = 0; i < 3; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    // No empty-string check here, unlike the other readers; an empty
                    // CONTROLLER_STATE stays "".
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                    }
                    ctrlProps.put(label, value);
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
            // Closed without a null check, unlike the other finally blocks.
            ds.close();
        }
        return ctrlArr;
    }
    
    /**
     * Two-condition list reader: criteriaCol must match svcDeviceId and criteriaCol1 must match
     * criteriaCol1Val. It returns one Properties per row with columns.length values, null or empty
     * shown as "Not Available".
     */
    public ArrayList fetchAssociationSummary(String svcDeviceId, String tableName, String[] columns, String criteriaCol, String criteriaCol1, String criteriaCol1Val) throws Exception
    {

        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;
        for (int i = 0; i < len; i++)
        {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }
        Criteria criteria = new Criteria(new Column(tableName, criteriaCol), svcDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(tableName, criteriaCol1), criteriaCol1Val, 0));
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList raidSummaryList = new ArrayList();
        try
        {
            while (ds.next())
            {
                Properties raidSummaryProp = new Properties();

                for (int i = 0; i < len; i++)
                {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";
                    if (ds.getValue(i + 1) != null)
                    {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    raidSummaryProp.put(label, value);
                }
                raidSummaryList.add(raidSummaryProp);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Prints the trace and rethrows, so unlike fetchThreePARRaidSummary the caller never
            // receives a partial list.
            throw e;
        }
        finally
        {
            if (ds != null)
            {
                ds.close();
            }
        }
        return raidSummaryList;
    }
}
