/*
 * Serves the inventory pages and PDF export for one RAID device in a Struts dispatch action. Every
 * page method reads the device name from the "name" request parameter, resolves it to a device id
 * and queries the relational store. It hands the rows to the view through the form map or request
 * attributes. The rows come from shared query helpers that select given columns filtered by the
 * device id; most of them turn null or empty cells into "Not Available". doCommonJob fills the
 * parts all pages share, and each page method except exportPdfPage then sets its own "url" and
 * "app_url" and forwards to "success". exportPdfPage runs all the fetches in turn and renders one
 * of two XML layouts into a PDF.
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
import com.adventnet.san.utils.HPMSA2312Util;
import com.adventnet.san.webclient.common.ClientStore;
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
 * Builds on RaidAction, reusing its general device info, main page, product, tech support and
 * management helpers, and overrides four of its page methods with versions that also read this
 * model's own tables.
 */
public class HPMSA2312RaidAction extends RaidAction {

    /**
     * The XML layout exportPdfPage passes to convertXML2PDF when InventoryUtil.getModelId returns
     * "39" for the device; being public static and not final, it can be reassigned, which changes
     * every later export.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/hpmsa2312/HPMSA2312RaidDetailsLayout.xml";
    /**
     * The layout exportPdfPage uses for any model id other than "39".
     */
    public static String layout1 = "/webclient/common/conf/pdflayouts/inventory/hp/hpmsap2000/HPMSAP2000RaidDetailsLayout.xml";

    @Override
    public ActionForward deviceInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            // The id stays a string and is passed unchanged as the filter value to every query
            // below; the same lookup opens each page method.
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

            Map map = ((DynaActionForm) form).getMap();
            // Puts the requested name in the form map under "NAME" before the general info is
            // merged into that same map.
            map.put("NAME", raidName);

            super.fetchGeneralDeviceInfo(map, raidDeviceId);
            String[] raidDetail = new String[]{"SYSTEM_INTERFACE", "RAID_LEVEL", "NO_OF_DRIVES", "SYSTEM_CAPACITY"};
            // Raid is filtered by DEVICE_ID, while the component tables use DEVICE_ID or RAID_ID
            // per table; the key column passed must match the table or the query returns no rows.
            this.fetchHPMSA2312RaidSingelDetail(raidDeviceId, map, "Raid", raidDetail, "DEVICE_ID");
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/hpmsa2312raid.do?method=deviceInfoPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            // The exception is rethrown unchanged, so it reaches the Struts dispatcher as thrown;
            // each page method follows the same pattern.
            throw e;
        }

        return afwd;
    }

    @Override
    public ActionForward productInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

            fetchProductInfo(form, raidDeviceId);
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/hpmsa2312raid_productinfo.do?method=productInfoPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    @Override
    public ActionForward techSupportInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

            fetchTechSupportInfo(form, raidDeviceId);
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/hpmsa2312raid_techsupportinfo.do?method=techSupportInfoPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Lists the device's disk drives under "diskDriveSum", one Properties entry per drive with
     * identifier, state, capacity and the free and used capacity from the joined table.
     */
    public ActionForward diskDriveSummaryPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

            ArrayList diskDriveSum = fetchHPMSA2312DiskDriveSummary(raidDeviceId);
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("diskDriveSum", diskDriveSum);
            request.setAttribute("url", "/hpmsa2312raid_diskdrive_summary.do?method=diskDriveSummaryPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Shows one drive, chosen by the "driveName" request parameter, which is matched against
     * DISK_IDENTIFIER together with the device's RAID_ID.
     */
    public ActionForward diskDriveDetailPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            String diskDriveId = request.getParameter("driveName");

            Map map = ((DynaActionForm) form).getMap();
            // General info goes into the map first, so a drive column reported under the same
            // label would replace it.
            super.fetchGeneralDeviceInfo(map, raidDeviceId);
            fetchHPMSA2312DiskDriveDetail(raidDeviceId, map, diskDriveId);

            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/hpmsa2312raid_diskdrive.do?method=diskDrivePage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Lists the device's storage pools under "storagePoolSum", matched by DEVICE_ID.
     */
    public ActionForward storagePoolSummaryPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            // The helper reads cells by position in this order, so the array sets both the
            // selected columns and the keys of each entry.
            String[] columns = new String[]{"POOL_ID", "OPERATIONAL_STATUS", "RAID_LEVEL"};

            ArrayList storagePoolSum = fetchHPMSA2312RaidSummary(raidDeviceId, "HPMSA2312StoragePool", columns, "DEVICE_ID");
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("storagePoolSum", storagePoolSum);
            request.setAttribute("url", "/hpmsa2312raid_storagepool_summary.do?method=storagePoolSummaryPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Shows one pool: "poolName" is matched against POOL_ID, with DEVICE_ID as the device filter,
     * and the row's values are written into the form map.
     */
    public ActionForward storagePoolDetailPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            String poolId = request.getParameter("poolName");

            Map map = ((DynaActionForm) form).getMap();
            super.fetchGeneralDeviceInfo(map, raidDeviceId);
            String[] columns = new String[]{"POOL_ID", "NUMBER_OF_SPARES", "OPERATIONAL_STATUS", "OWNER", "RAID_LEVEL", "REMAINING_MANAGED_SPACE", "TOTAL_MANAGED_SPACE"};
            this.fetchHPMSA2312RaidDetail(raidDeviceId, map, "HPMSA2312StoragePool", columns, "DEVICE_ID", poolId, "POOL_ID");

            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/hpmsa2312raid_storagepool_detail.do?method=storagePoolDetailPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }
    /**
     * Lists storage volumes under "storageVolumeSum", optionally refreshing them first.
     */
    public ActionForward storageVolumeSummaryPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            String update=request.getParameter("update");
            // Only the exact value "storagevolume" triggers HPMSA2312Util.updateInfo, whose text
            // goes to the "result" attribute. The call comes before the summary query so the list
            // is read after it. new Long throws NumberFormatException when the id is not numeric.
            if(update!=null && update.equals("storagevolume")){
              String result= HPMSA2312Util.updateInfo(new Long(raidDeviceId), update, raidName);
              request.setAttribute("result", result);
            }
            
            String[] columns = new String[]{"NAME", "OPERATIONAL_STATUS", "TOTAL_CAPACITY","FREE_CAPACITY","USED_CAPACITY"};

            ArrayList storageVolumeSum = fetchHPMSA2312RaidSummary(raidDeviceId, "HPMSA2312StorageVolume", columns, "RAID_ID");
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("storageVolumeSum", storageVolumeSum);
            request.setAttribute("url", "/hpmsa2312raid_storagevolume_summary.do?method=storageVolumeSummaryPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Shows one volume: "storageName" is matched against NAME, with RAID_ID as the device filter.
     */
    public ActionForward storageVolumeDetailPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            String stName = request.getParameter("storageName");

            Map map = ((DynaActionForm) form).getMap();
            super.fetchGeneralDeviceInfo(map, raidDeviceId);
            String[] columns = new String[]{"NAME", "OPERATIONAL_STATUS", "TOTAL_CAPACITY", "FREE_CAPACITY", "USED_CAPACITY", "PRIMORDIAL", "CURRENT_OWNER", "PREFERRED_OWNER"};
            this.fetchHPMSA2312RaidDetail(raidDeviceId, map, "HPMSA2312StorageVolume", columns, "RAID_ID", stName, "NAME");

            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/hpmsa2312raid_storagevolume_detail.do?method=storageVolumeDetailPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Lists fans with name and status under "fanSum", matched by RAID_ID.
     */
    public ActionForward fanSummaryPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

            String[] columns = new String[]{"FAN_NAME", "FAN_STATUS"};
            ArrayList fanSum = fetchHPMSA2312RaidSummary(raidDeviceId, "HPMSA2312Fan", columns, "RAID_ID");
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("fanSum", fanSum);
            request.setAttribute("url", "/hpmsa2312raid_fansummary.do?method=fanSummaryPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Lists power supplies with id and status under "powerSupplySum", matched by RAID_ID.
     */
    public ActionForward powerSupplySummaryPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward afwd = null;

        try {
            String raidName = request.getParameter("name");
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

            String[] columns = new String[]{"SUPPLY_ID", "POWER_STATUS"};
            ArrayList powerSupplySum = fetchHPMSA2312RaidSummary(raidDeviceId, "HPMSA2312PowerSupply", columns, "RAID_ID");
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("powerSupplySum", powerSupplySum);
            request.setAttribute("url", "/hpmsa2312raid_powersupply_summary.do?method=powerSupplySummaryPage");

            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
            afwd = mapping.findForward("success");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    //Pdf
    @Override
    public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Gathers every section of the per-page views into the form and request, then converts the
        // chosen XML layout into a PDF and forwards to "pdfview" instead of "success".
        ActionForward afwd = null;

        try {
            String name = request.getParameter("name");
            request.setAttribute("name", name);
            String deviceId = InventoryUtil.getDeviceIdFromName(name);

            Map map = ((DynaActionForm) form).getMap();
            super.fetchGeneralDeviceInfo(map, deviceId);
            super.mainPage(mapping, form, request, response, deviceId);

            Map map1 = ((DynaActionForm) form).getMap();
            doCommonJob(mapping, form, request, response, name, deviceId);
            // Uses the same columns and key as deviceInfoPage, so the PDF shows the same Raid
            // fields as the summary page.
            String[] raidDetail = new String[]{"SYSTEM_INTERFACE", "RAID_LEVEL", "NO_OF_DRIVES", "SYSTEM_CAPACITY"};
            this.fetchHPMSA2312RaidSingelDetail(deviceId, map1, "Raid", raidDetail, "DEVICE_ID");
            fetchTechSupportInfo(form, deviceId);
            fetchProductInfo(form, deviceId);

            List diskDriveSum = this.fetchHPMSA2312DiskDriveSummary(deviceId);
            // Summary lists go under the same attribute names as their summary pages, with the
            // same columns and key columns.
            request.setAttribute("diskDriveSum", diskDriveSum);

            String[] stPoolColumns = new String[]{"POOL_ID", "OPERATIONAL_STATUS", "RAID_LEVEL"};
            List storagePoolSum = this.fetchHPMSA2312RaidSummary(deviceId, "HPMSA2312StoragePool", stPoolColumns, "DEVICE_ID");
            request.setAttribute("storagePoolSum", storagePoolSum);

            String[] stVolumeColumns = new String[]{"NAME", "OPERATIONAL_STATUS", "TOTAL_CAPACITY", "FREE_CAPACITY", "USED_CAPACITY"};
            List storageVolumeSum = this.fetchHPMSA2312RaidSummary(deviceId, "HPMSA2312StorageVolume", stVolumeColumns, "RAID_ID");
            request.setAttribute("storageVolumeSum", storageVolumeSum);

            String[] fanColumns = new String[]{"FAN_NAME", "FAN_STATUS"};
            List fanSum = this.fetchHPMSA2312RaidSummary(deviceId, "HPMSA2312Fan", fanColumns, "RAID_ID");
            request.setAttribute("fanSum", fanSum);

            String[] poSupplyColumns = new String[]{"SUPPLY_ID", "POWER_STATUS"};
            List powerSupplySum = this.fetchHPMSA2312RaidSummary(deviceId, "HPMSA2312PowerSupply", poSupplyColumns, "RAID_ID");
            request.setAttribute("powerSupplySum", powerSupplySum);

            // These three add per-item detail lists, one map per drive, pool or volume, each built
            // by its own detail query.
            fetchDiskDrivePDF(request, deviceId);
            fetchStoragePoolPDF(request, deviceId);
            fetchStorageVolumePDF(request, deviceId);

            String pdfFileName = "";
            // Model id "39" selects layout; any other value selects layout1.
            if (InventoryUtil.getModelId(name).equals("39")) {
                pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
            } else {
                pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout1);
            }

            // The file name returned by convertXML2PDF reaches the "pdfview" forward through the
            // "pdfFile" attribute.
            request.setAttribute("pdfFile", pdfFileName);
            afwd = mapping.findForward("pdfview");
        } catch (Exception e) {
            throw e;
        }

        return afwd;
    }

    /**
     * Fills the parts every page shares, in order: management info looked up by name, the main
     * page and client layout info from RaidAction, the availability image, and the controller list
     * under "raidControllerList". It sets no "url", so callers set their own.
     */
    public void doCommonJob(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception {
        fetchManagementInfo(form, request, raidName);
        super.mainPage(mapping, form, request, response, raidDeviceId);
        super.populateClientLayoutInfo(request);
        fetchAvailabilityImage(raidName, request, response);

        ArrayList raidControllerList = fetchRaidControllerInfo(raidDeviceId);
        request.setAttribute("raidControllerList", raidControllerList);
    }

    /**
     * Reads the identifiers of the device's drives, then runs fetchHPMSA2312DiskDriveDetail for
     * each one; n drives cost n + 1 queries. The list goes under "diskDriveList" and is empty when
     * the device has no drives.
     */
    private void fetchDiskDrivePDF(HttpServletRequest request, String deviceId) throws Exception {
        ArrayList diskDriveList = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));
        selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_IDENTIFIER"));
        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

        try {
            while (ds.next()) {
                String value = ds.getValue(1).toString();
                // A fresh map per row keeps each drive's values apart; one shared map would end up
                // holding only the last drive's values.
                Map params = new HashMap();
                fetchHPMSA2312DiskDriveDetail(deviceId, params, value);
                diskDriveList.add(params);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing in finally releases the result set even when a detail query throws partway
            // through the loop.
            if (ds != null) {
                ds.close();
            }
        }
        request.setAttribute("diskDriveList", diskDriveList);
    }

    /**
     * Same two-step pattern for pools: POOL_ID values filtered by DEVICE_ID, each expanded by
     * fetchHPMSA2312RaidDetail, stored as "storagePoolList".
     */
    private void fetchStoragePoolPDF(HttpServletRequest request, String deviceId) throws Exception {
        ArrayList storagePoolList = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HPMSA2312StoragePool"));
        selectQuery.addSelectColumn(new Column("HPMSA2312StoragePool", "POOL_ID"));
        Criteria criteria = new Criteria(new Column("HPMSA2312StoragePool", "DEVICE_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

        try {
            while (ds.next()) {
                String value = ds.getValue(1).toString();
                Map params = new HashMap();

                // Same columns and keys as storagePoolDetailPage, so each map matches what the
                // pool detail view shows.
                String[] columns = new String[]{"POOL_ID", "NUMBER_OF_SPARES", "OPERATIONAL_STATUS", "OWNER", "RAID_LEVEL", "REMAINING_MANAGED_SPACE", "TOTAL_MANAGED_SPACE"};
                fetchHPMSA2312RaidDetail(deviceId, params, "HPMSA2312StoragePool", columns, "DEVICE_ID", value, "POOL_ID");
                storagePoolList.add(params);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }

        request.setAttribute("storagePoolList", storagePoolList);
    }

    /**
     * Same two-step pattern for volumes: NAME values filtered by RAID_ID, each expanded into a
     * map, stored as "storageVolumeList".
     */
    private void fetchStorageVolumePDF(HttpServletRequest request, String deviceId) throws Exception {
        ArrayList storageVolumeList = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HPMSA2312StorageVolume"));
        selectQuery.addSelectColumn(new Column("HPMSA2312StorageVolume", "NAME"));
        Criteria criteria = new Criteria(new Column("HPMSA2312StorageVolume", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

        try {
            while (ds.next()) {
                String value = ds.getValue(1).toString();
                Map params = new HashMap();

                // Same columns and keys as storageVolumeDetailPage.
                String[] columns = new String[]{"NAME", "OPERATIONAL_STATUS", "TOTAL_CAPACITY", "FREE_CAPACITY", "USED_CAPACITY", "PRIMORDIAL", "CURRENT_OWNER", "PREFERRED_OWNER"};
                fetchHPMSA2312RaidDetail(deviceId, params, "HPMSA2312StorageVolume", columns, "RAID_ID", value, "NAME");
                storageVolumeList.add(params);
            }

        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }

        request.setAttribute("storageVolumeList", storageVolumeList);
    }

    /**
     * Joins DiskDrive to HPMSA2312DiskDrive, matching DISK_IDENTIFIER to DRIVE_ID, keeps the rows
     * whose RAID_ID matches the device, and returns one Properties entry per row.
     */
    public ArrayList fetchHPMSA2312DiskDriveSummary(String raidDeviceId) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));

        String[] diskDriveDetail = new String[]{"DISK_IDENTIFIER", "DISK_STATE", "DISK_CAPACITY"};
        for (int i = 0; i < diskDriveDetail.length; i++) {
            selectQuery.addSelectColumn(new Column("DiskDrive", diskDriveDetail[i]));
        }
        String[] hpmsaDiskDriveDetail = new String[]{"DISK_FREECAPACITY", "DISK_USEDCAPACITY"};
        for (int i = 0; i < hpmsaDiskDriveDetail.length; i++) {
            selectQuery.addSelectColumn(new Column("HPMSA2312DiskDrive", hpmsaDiskDriveDetail[i]));
        }

        Join join = new Join(new Table("DiskDrive"), new Table("HPMSA2312DiskDrive"), new String[]{"DISK_IDENTIFIER"}, new String[]{"DRIVE_ID"}, 2);
        selectQuery.addJoin(join);

        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskDriveArr = new ArrayList();
        try {
            while (ds.next()) {
                Properties diskDriveProps = new Properties();

                // The bound 5 is the three DiskDrive columns plus the two joined ones; adding a
                // column above without raising it leaves that column out of every entry.
                for (int i = 0; i < 5; i++) {
                    String label = ds.getColumnName(i + 1);
                    // Null and empty cells both become "Not Available", so the view shows no blank
                    // values; the default also matters because Properties, a Hashtable, throws
                    // NullPointerException on a null value.
                    String value = "Not Available";

                    if (ds.getValue(i + 1) != null) {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals("")) {
                            value = "Not Available";
                        }
                    }

                    diskDriveProps.put(label, value);
                }

                diskDriveArr.add(diskDriveProps);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }

        return diskDriveArr;
    }
    /**
     * Writes the matching drive's columns into the caller's map and returns that same map. If no
     * row matches, the map is left as it was; if several match, each row overwrites the same keys
     * and the last one wins.
     */
    public Map fetchHPMSA2312DiskDriveDetail(String raidDeviceId, Map map, String diskDriveId) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));

        String[] diskDriveDetail = new String[]{"DISK_IDENTIFIER", "DISK_MODEL", "DISK_STATE", "DISK_CAPACITY"};
        for (int i = 0; i < diskDriveDetail.length; i++) {
            selectQuery.addSelectColumn(new Column("DiskDrive", diskDriveDetail[i]));
        }

        String[] hpmsaDiskDriveDetail = new String[]{"DISK_MANUFACTURER", "DISK_SERIAL_NO", "DISK_TYPE", "DISK_FREECAPACITY", "DISK_USEDCAPACITY"};
        for (int i = 0; i < hpmsaDiskDriveDetail.length; i++) {
            selectQuery.addSelectColumn(new Column("HPMSA2312DiskDrive", hpmsaDiskDriveDetail[i]));
        }

        Join join = new Join(new Table("DiskDrive"), new Table("HPMSA2312DiskDrive"), new String[]{"DISK_IDENTIFIER"}, new String[]{"DRIVE_ID"}, 2);
        selectQuery.addJoin(join);

        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), raidDeviceId, 0);
        Criteria criteria1 = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskDriveId, 0));
        selectQuery.setCriteria(criteria1);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        try {
            while (ds.next()) {
                // 9 is the four DiskDrive columns plus the five joined ones and must change with
                // either array.
                for (int i = 0; i < 9; i++) {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";

                    if (ds.getValue(i + 1) != null) {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals("")) {
                            value = "Not Available";
                        }
                    }

                    map.put(label, value);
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
     * Generic single-item reader: selects columns from tableName where criCol1 matches the device
     * id and criCol2 matches stName. For example, storagePoolDetailPage passes DEVICE_ID, poolId
     * and POOL_ID to read one pool of one device. Values go into the caller's map under the labels
     * the DataSet reports, and the last matching row wins.
     */
    public Map fetchHPMSA2312RaidDetail(String raidDeviceId, Map map, String tableName, String[] columns, String criCol1, String stName, String criCol2) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;

        for (int i = 0; i < len; i++) {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }
        Criteria criteria = new Criteria(new Column(tableName, criCol1), raidDeviceId, 0);
        Criteria criteria1 = criteria.and(new Criteria(new Column(tableName, criCol2), stName, 0));
        selectQuery.setCriteria(criteria1);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        try {
            int count = 1;
            while (ds.next()) {
                // The bound comes from columns.length, so the cells read stay in step with the
                // columns selected above.
                for (int i = 0; i < len; i++) {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";

                    if (ds.getValue(i + 1) != null) {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals("")) {
                            value = "Not Available";
                        }
                    }

                    map.put(label, value);
                }
                count++;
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
     * Like fetchHPMSA2312RaidDetail but with a single filter on the device id, for tables holding
     * one row per device such as Raid; with several rows the last one's values remain.
     */
    public Map fetchHPMSA2312RaidSingelDetail(String raidDeviceId, Map map, String tableName, String[] columns, String criCol) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;

        for (int i = 0; i < len; i++) {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }
        Criteria criteria = new Criteria(new Column(tableName, criCol), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        try {
            while (ds.next()) {
                for (int i = 0; i < len; i++) {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";

                    if (ds.getValue(i + 1) != null) {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals("")) {
                            value = "Not Available";
                        }
                    }

                    map.put(label, value);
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
     * Generic list reader: selects columns from tableName filtered by criteriaCol, returning one
     * Properties per row in DataSet order, or an empty list when nothing matches. For example, the
     * fan call yields entries with just FAN_NAME and FAN_STATUS.
     */
    public ArrayList fetchHPMSA2312RaidSummary(String raidDeviceId, String tableName, String[] columns, String criteriaCol) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;

        for (int i = 0; i < len; i++) {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }

        Criteria criteria = new Criteria(new Column(tableName, criteriaCol), raidDeviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList raidSummaryList = new ArrayList();

        try {
            while (ds.next()) {
                Properties raidSummaryProp = new Properties();

                for (int i = 0; i < len; i++) {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";

                    if (ds.getValue(i + 1) != null) {
                        value = ds.getValue(i + 1).toString();
                        if (value.equals("")) {
                            value = "Not Available";
                        }
                    }

                    raidSummaryProp.put(label, value);
                }
                raidSummaryList.add(raidSummaryProp);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }

        return raidSummaryList;
    }

    /**
     * Reads each controller's name, port count and state for the device. Only null cells become
     * "Not Available" here; unlike the other readers, an empty string is kept as it is.
     */
    private ArrayList fetchRaidControllerInfo(String deviceId) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
        selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
        selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
        selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));
        Criteria criteria = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

        ArrayList ctrlArr = new ArrayList();
        try {
            while (ds.next()) {
                Properties ctrlProps = new Properties();

                for (int i = 0; i < 3; i++) {
                    String label = ds.getColumnName(i + 1);
                    String value = "Not Available";

                    if (ds.getValue(i + 1) != null) {
                        value = ds.getValue(i + 1).toString();
                    }

                    ctrlProps.put(label, value);
                }

                ctrlArr.add(ctrlProps);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            ds.close();
        }

        return ctrlArr;
    }
}
