/*
 * Serves the two pages of the RAID performance report as a Struts dispatch action.
 * summaryInputsPage works out the report period and picks, by vendor name or model id, the
 * instances of the device and the polled characteristic names the user can choose from. It stores
 * them as request attributes, together with navigation links and a perfurl that leads to
 * perfReportsPage. perfReportsPage reads those choices back as comma-separated strings and matches
 * the device's poll keys against the characteristic names. It then builds, for each instance, a
 * list of performance objects with graph paths, and forwards to a PDF view or to the normal page.
 * The private query helpers run RelationalAPI select queries, and each closes its DataSet in a
 * finally block.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryBaseAction;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class RaidPerformanceReports extends DispatchAction {
    /**
     * Every log call in this class goes through this shared logger, which perfReportsPage uses
     * only at finest level.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    private CommonAction ca = new CommonAction();
    /**
     * Shared helper for the period calculation, instance lookups and graph data; it holds no
     * per-request values set by this class.
     */
    public PerformanceUtil perfUtil = new PerformanceUtil();
    public InventoryBaseAction invBaseAction = new InventoryBaseAction();
    public PollAPI pollAPI = (PollAPI) ClientStore.getAPI("PollAPI");
    /**
     * XML layout that SANPDFUtil.convertXML2PDF uses to render the perfList request attribute into
     * a PDF.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/reports/RaidPerformanceReportsLayout.xml";


    /**
     * Builds the input page for one device and one characteristic group. It reads name, vendor and
     * charname from the request, sets paramsList (instances) and charsList (poll names), and
     * returns the success forward. vendor must be non-null because getNavLinks and the first
     * branch test it directly, and name must be non-null for URLEncoder.encode.
     */
    public ActionForward summaryInputsPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        invBaseAction.populateClientLayoutInfo(request);

        // A missing or empty periodgrp parameter falls back to a request attribute, so a forward
        // from another action can preset the period.
        String periodOption = request.getParameter("periodgrp");
        if (periodOption == null || periodOption.equals("")) {
            periodOption = (String) request.getAttribute("periodgrp");
        }
        // reportTime returns the start time in times[0] and the end time in times[1]; both are
        // wrapped as SanDate for the page.
        long[] times = perfUtil.reportTime(request, periodOption);
        request.setAttribute("periodgrp", periodOption);
        request.setAttribute("fromDate", new SanDate(times[0]));
        request.setAttribute("toDate", new SanDate(times[1]));
        String name = request.getParameter("name"); //fetching name from request param
        String charname = request.getParameter("charname");
        String vendor = request.getParameter("vendor");
        // deviceId is used only by the database lookups in the EMC and LSI branches, while the
        // polled-data lookups filter on the device name.
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        List paramsList = new ArrayList();
        List charsList = new ArrayList();
        String modelId = InventoryUtil.getModelId(name);
        // The navigation links are set before the branch below and do not depend on which
        // instances are found.
        getNavLinks(name, charname, vendor, modelId, request);
        // Vendor is tested before model id, so a device whose vendor is emc always takes this
        // branch, whatever its model id.
        if (vendor.equalsIgnoreCase("emc")) {//EMC
            if (charname.equalsIgnoreCase("LUN")) { //fetching the names of the LUNs for the device
                paramsList = getLuns(deviceId);
                charsList = getEMCRaidCharacteristics(name, "LUN*");
            }
            else if (charname.equalsIgnoreCase("Disk")) { //fetching the names of the Disks for the device
                paramsList = getDisks(deviceId);
                charsList = getEMCRaidCharacteristics(name, "Disk*");
            }
            else if (charname.equalsIgnoreCase("Capacity")) { //capacity is reported for the device itself
                paramsList.add(name);
                charsList = getEMCRaidCharacteristics(name, "*Capacity");
            }
            else { //fetching the names of the SPs for the device
                paramsList = getSPs(deviceId);
                charsList = getEMCRaidCharacteristics(name, "SP*");
            }
        }
        else if (modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27")) { //HP
            if (charname.equalsIgnoreCase("LUN")) { //fetching the names of the LUNs for the device
                paramsList = perfUtil.getInstancesListForType(name, "VDisk");
                // An empty instance list sets an attribute named after charname as typed, for
                // example "Diskinstance" when charname is "Disk", with the value "false" for the
                // page to test.
                if (paramsList.size() == 0) {
                    request.setAttribute(charname + "instance", "false");
                }
                charsList = getHPRaidCharacteristics(name, "VDisk*");
            }
            else if (charname.equalsIgnoreCase("Disk")) { //fetching the names of the Disks for the device
                paramsList = perfUtil.getInstancesListForType(name, "Phy Disk");
                if (paramsList.size() == 0) {
                    request.setAttribute(charname + "instance", "false");
                }
                charsList = getHPRaidCharacteristics(name, "Phy Disk*");
            }
            else if (charname.equalsIgnoreCase("HPStats")) { //fetching HP instances
                paramsList = perfUtil.getInstancesListForType(name, "HP");
                if (paramsList.size() == 0) {
                    request.setAttribute(charname + "instance", "false");
                }
                charsList = getHPRaidCharacteristics(name, "HP*");
            }

            else if (charname.equalsIgnoreCase("Array")) {
                paramsList.add(name);
                charsList = getHPRaidCharacteristics(name, "Array*");
            }

            else if (charname.equalsIgnoreCase("CtlrStats")) {
                paramsList = perfUtil.getInstancesListForType(name, "Ctlr Status");
                if (paramsList.size() == 0) {
                    request.setAttribute(charname + "instance", "false");
                }
                charsList = getHPRaidCharacteristics(name, "Ctlr*");
            }
            else if (charname.equalsIgnoreCase("DiskGroup")) {
                paramsList = perfUtil.getInstancesListForType(name, "Disk Group");
                if (paramsList.size() == 0) {
                    request.setAttribute(charname + "instance", "false");
                }
                charsList = getHPRaidCharacteristics(name, "Disk Group*");
            }
            else if (charname.equalsIgnoreCase("Capacity")) { //capacity is reported for the device itself
                paramsList.add(name);
                charsList = getHPRaidCharacteristics(name, "*Capacity");
            }
        }
        else if (modelId.equals("1")) { //LSI
            if (charname.equalsIgnoreCase("Controller")) { //fetching LSI Controllers
                // The LSI helper takes the table, filter column and result column as arguments;
                // here it lists the controller names whose RAID_ID equals the device id.
                paramsList = getLsiEntities(deviceId, "RaidController", "RAID_ID", "CONTROLLER_NAME");
                charsList = getLsiRaidCharacteristics(name, "CONTROLLER*");
            }
            else if (charname.equalsIgnoreCase("Volume")) { //fetching LSI Virtual Disks for the device
                paramsList = getLsiEntities(deviceId, "LsiVolume", "DEVICE_ID", "VOLUME_ID");
                // getLsiRaidCharacteristics ignores this pattern and returns every non-capacity
                // poll of the device.
                charsList = getLsiRaidCharacteristics(name, "VOLUME*");
            }
            else if (charname.equalsIgnoreCase("Capacity")) { //capacity is reported for the device itself
                paramsList.add(name);
                charsList = getLsiRaidCharacteristics(name, "*Capacity");
            }
            else { //array characteristics of the device
                paramsList.add(name);
                charsList = getLsiRaidCharacteristics(name, "ARRAY*");
            }
        }
        else if (modelId.equals("13")) { //NetApp
            if (charname.equalsIgnoreCase("Capacity")) { //capacity characteristics of the device
                paramsList.add(name);
                charsList = getNetAppCharacteristics(name, "*Capacity");
            }
            else { //storage array characteristics of the device
                paramsList.add(name);
                // getNetAppCharacteristics ignores the "Storage Array" argument and returns every
                // poll of the device whose name does not match "*Capacity".
                charsList = getNetAppCharacteristics(name, "Storage Array");
            }
        }
        else if (vendor.equalsIgnoreCase("accordance")) { //show interfaces for accordance
            try {
                paramsList = PerformanceUtil.getInterfacesList(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            charsList = perfUtil.getDeviceCharacteristics(name);
        }
        else if (modelId.equals("16")) { //only the first RAID controller is used
            // The array is indexed without a length check, so at least one RAID controller must
            // exist for this model id.
            String[] raidCntrs = perfUtil.getRaidControllers(name);
            paramsList.add(raidCntrs[0]);
            charsList = perfUtil.getDeviceCharacteristics(raidCntrs[0]);
        }
        else if (vendor.equalsIgnoreCase("hitachi")) { //show indices for hitachi
            String masterCntr = PerformanceUtil.getMasterCntr(name); //fetching the master cntr from the device name
            // Instances here are indices read under the given OID on the master controller, and
            // the characteristics come from that controller rather than from the named device.
            paramsList = perfUtil.getIndicesList(masterCntr, ".1.3.6.1.4.1.116.5.11.1.2.3.1.1.1");
            charsList = perfUtil.getDeviceCharacteristics(masterCntr);
        }
        else {
            // Devices not matched above report on the device itself, with the device name as the
            // only instance.
            paramsList.add(name);
            charsList = perfUtil.getDeviceCharacteristics(name);
        }
        request.setAttribute("paramsList", paramsList);

        // The display names are the same list object as the instance names.
        request.setAttribute("displayNameList", paramsList);
        request.setAttribute("charsList", charsList);
        // perfurl carries only name, vendor and charname; perfReportsPage expects the chosen
        // instances and characteristics as comma-separated paramsList and charsList values.
        // encodeParam lets a null value through, and concatenation then writes the text "null"
        // into the URL.
        request.setAttribute("perfurl", "/raidperfreports.do?method=perfReportsPage" + "&name=" + URLEncoder.encode(name) + "&vendor=" + encodeParam(vendor) + "&charname=" + encodeParam(charname));

        return mapping.findForward("success");
    }

    /**
     * Renders the performance graphs for the chosen instances and characteristics over the report
     * period. The result is a list with one ordered map per instance, holding the instance name,
     * the matched characteristic names and one PerformanceObject per matched poll. With
     * PDFVIEW=true it renders a PDF and returns the pdfview forward; otherwise it returns success.
     */
    public ActionForward perfReportsPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String pdfview = request.getParameter("PDFVIEW");
        String excelview = request.getParameter("EXCELVIEW");

        // zoom is passed as text to every getDevicePerformanceObject call below; the PDF and Excel
        // views set it to "true", and the normal page leaves it "false".
        String zoom = "false";
        if (pdfview != null && pdfview.equals("true")) {

            zoom = "true";
        }
        else if (excelview != null && excelview.equals("true")) {

            zoom = "true";
        }


        invBaseAction.populateClientLayoutInfo(request);
        request.setAttribute("perf_reports", "true");

        //fetching parameters from parent page
        String name = request.getParameter("name");
        String charName = request.getParameter("charname");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        // vendor is read from inventory by device id here, not taken from the request as in
        // summaryInputsPage.
        String vendor = InventoryUtil.getVendorName(deviceId);
        String modelId = InventoryUtil.getModelId(name);
        String paramsList = request.getParameter("paramsList");
        String charsList = request.getParameter("charsList");
        // A request parameter wins over an attribute, and the attribute must then be a String,
        // because it is cast to one.
        if (paramsList == null || paramsList.equals("")) {
            paramsList = (String) request.getAttribute("paramsList");
        }
        if (charsList == null || charsList.equals("")) {
            charsList = (String) request.getAttribute("charsList");
        }
        request.setAttribute("paramsList", paramsList);
        request.setAttribute("charsList", charsList);

        String days = request.getParameter("days");
        String from = request.getParameter("from");
        String to = request.getParameter("to");
        request.setAttribute("days", days);
        request.setAttribute("from", from);
        request.setAttribute("to", to);
        String periodOption = request.getParameter("periodgrp");
        if (periodOption == null || periodOption.equals("")) {
            periodOption = (String) request.getAttribute("periodgrp");
        }
        long[] times = perfUtil.reportTime(request, periodOption);
        request.setAttribute("periodgrp", periodOption);
        request.setAttribute("fromDate", new SanDate(times[0]));
        request.setAttribute("toDate", new SanDate(times[1]));

        List charList = new ArrayList();
        List pList = new ArrayList();
        List cList = new ArrayList();
        Vector pollKeysVec = new Vector();
        // Poll keys come from the same agent that summaryInputsPage used for its characteristic
        // list: the first RAID controller, the Hitachi master controller, or the device itself.
        if (modelId.equals("16")) {
            String[] raidCntrs = perfUtil.getRaidControllers(name);
            pollKeysVec = ReportsUtil.getPollsForAgent(raidCntrs[0]);
        }
        else if (vendor.equalsIgnoreCase("hitachi")) {
            String masterCntr = PerformanceUtil.getMasterCntr(name);
            pollKeysVec = ReportsUtil.getPollsForAgent(masterCntr);
        }
        else {
            pollKeysVec = ReportsUtil.getPollsForAgent(name);
        }
        PerformanceObject po = null;
        request.setAttribute("vendor", vendor);

        if (paramsList != null) {
            // StringTokenizer drops empty tokens, so "a,,b" yields the two instances a and b, and
            // a null paramsList yields no instances and no graphs.
            for (StringTokenizer ptok = new StringTokenizer(paramsList, ","); ptok.hasMoreTokens();) {
                String paramname = ptok.nextToken();
                pList.add(paramname);
            }
        }

        // Only the first element of each parsed poll key is compared, and the match is exact and
        // case-sensitive. Results follow the order of the poll keys, not of charsList. For
        // example, charsList "B,A" with poll keys for A, C and B gives cList [A, B], and a name
        // listed twice in charsList adds its poll twice.
        for (int i = 0; i < pollKeysVec.size(); i++) {
            String pollData = (String) pollKeysVec.get(i);
            String[] pollKey = ReportsUtil.parsePollKey(pollData);
            String pollName = pollKey[0];
            if (charsList != null) {
                for (StringTokenizer ctok = new StringTokenizer(charsList, ","); ctok.hasMoreTokens();) {
                    String charname = ctok.nextToken();
                    if (pollName.equals(charname)) {
                        charList.add(pollData);
                        cList.add(charname);
                    }
                }
            }
        }

        List perfList = new ArrayList();

        // Each instance gets one graph per matched poll, so 3 instances and 4 matched polls make
        // 12 getDevicePerformanceObject calls.
        for (int paramindex = 0; paramindex < pList.size(); paramindex++) {
            // LinkedHashMap keeps the keys in insertion order: perfParam, then charParam, then
            // perfObjs.
            LinkedHashMap perfProps = new LinkedHashMap();
            String paramname = (String) pList.get(paramindex);
            perfProps.put("perfParam", paramname);
            // A new array is made for each instance, but every instance gets the same
            // characteristic names in the same order.
            perfProps.put("charParam", (String[]) cList.toArray(new String[0]));
            List pObjs = new ArrayList();
            for (int i = 0; i < charList.size(); i++) {
                String pollData = (String) charList.get(i);
                po = new PerformanceObject();
                // Every branch below replaces the PerformanceObject created above. Accordance,
                // Hitachi, HP and LSI devices pass the instance name as given.
                if (vendor.equalsIgnoreCase("accordance") || vendor.equalsIgnoreCase("hitachi")) { //getting for accordance for interfaces
                    po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, zoom);
                }
                else if (vendor.equalsIgnoreCase("emc")) { //getting for EMCRaids for LUNs
                    // EMC LUN polls are looked up by the LUN number that getLunNumber derives from
                    // the instance name; other EMC polls use the name itself.
                    if (pollData.startsWith("LUN")) {
                        String lunNumber = perfUtil.getLunNumber(paramname);
                        po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, lunNumber, zoom);
                    }
                    else {
                        po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, zoom);
                    }
                }
                else if (modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27")) { //getting for HPRaids
                    po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, zoom);
                }
                else if (modelId.equals("1")) { //getting for LSI - getting for disks/virtual disks
                    po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, zoom);
                }
                else { //getting for other devices
                    // Other devices pass no instance, so each instance in pList repeats the same
                    // device-level graphs.
                    po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, null, zoom);
                }
                // The graph path is made relative to the web root by adding the temp folder in
                // front of the path that getDevicePerformanceObject returned.
                String imgPath = "webclient/temp/" + po.getGraphPath();
                po.setGraphPath(imgPath);
                pObjs.add(po);
            }
            perfProps.put("perfObjs", pObjs);
            perfList.add(perfProps);
        }

        // The PDF path returns before cList, pList and the URLs are set, so the layout relies on
        // perfList and periodgrp alone. The Excel view has no branch of its own here; it differs
        // only in zoom and goes to the success forward.
        if (pdfview != null && pdfview.equals("true")) {
            //creating pdf file
            request.setAttribute("perfList", perfList);
            request.setAttribute("periodgrp", periodOption);
            String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
            request.setAttribute("pdfFile", pdfFileName);
            return mapping.findForward("pdfview");

        }

        out.finest("SAN::Raid Performance List:: " + perfList);
        request.setAttribute("perfList", perfList);
        request.setAttribute("cList", cList);
        request.setAttribute("pList", pList);
        request.setAttribute("disNameList", pList);
        // This link reloads the same page with the current selections. The summary link below
        // returns to the input page with vendor and charname, where vendor is the inventory value
        // read above.
        request.setAttribute("perfurl", "/raidperfreports.do?method=perfReportsPage" + "&name=" + URLEncoder.encode(name) + "&paramsList=" + encodeParam(paramsList) + "&charsList=" + encodeParam(charsList));
        request.setAttribute("summaryurl", "/raidperfsummary.do?method=summaryInputsPage" + "&name=" + URLEncoder.encode(name) + "&vendor=" + encodeParam(vendor) + "&charname=" + encodeParam(charName));

        return mapping.findForward("success");
    }

    /**
     * Returns null for a null value instead of throwing; the one-argument URLEncoder.encode uses
     * the platform default charset.
     */
    private static String encodeParam(String value) {
        return value == null ? null : URLEncoder.encode(value);
    }

    /**
     * Lists the LUN_NAME of each ClariionRaidLunInfo row whose RAID_ID equals deviceId, joined to
     * SanManagedObject on RAID_ID equal to DEVICE_ID. A null LUN_NAME makes toString throw; the
     * exception is rethrown and the finally block still closes the DataSet.
     */
    private List getLuns(String deviceId) throws Exception {
        String table = "ClariionRaidLunInfo";
        ArrayList lunsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "LUN_NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[] {
                "RAID_ID"
        }, new String[] {
                "DEVICE_ID"
        }, 2);
        selectQuery.addJoin(join);
        // If executeQuery throws, ds is never assigned and no DataSet is left to close.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                lunsList.add(ds.getValue("LUN_NAME").toString());
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return lunsList;
    }

    /**
     * Same query pattern as getLuns against ClariionDiskDrive, returning the DISK_IDENTIFIER
     * values of the device's disks in the order the DataSet delivers them.
     */
    private List getDisks(String deviceId) throws Exception {
        String table = "ClariionDiskDrive";
        ArrayList disksList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[] {
                "RAID_ID"
        }, new String[] {
                "DEVICE_ID"
        }, 2);
        selectQuery.addJoin(join);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                disksList.add(ds.getValue("DISK_IDENTIFIER").toString());
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return disksList;
    }

    /**
     * Same query pattern against RaidController, returning the CONTROLLER_NAME values that
     * summaryInputsPage shows as EMC storage processors.
     */
    private List getSPs(String deviceId) throws Exception {
        String table = "RaidController";
        ArrayList spsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "CONTROLLER_NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[] {
                "RAID_ID"
        }, new String[] {
                "DEVICE_ID"
        }, 2);
        selectQuery.addJoin(join);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                spsList.add(ds.getValue("CONTROLLER_NAME").toString());
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return spsList;
    }


    /**
     * Reads one column from any table where pkColName equals deviceId, with no join. For example,
     * ("LsiVolume", "DEVICE_ID", "VOLUME_ID") lists the volume ids of the device. Table and column
     * names come only from the constants in summaryInputsPage.
     */
    private List getLsiEntities(String deviceId, String table, String pkColName, String queryColName) throws Exception {
        ArrayList entityList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, queryColName));
        selectQuery.setCriteria(new Criteria(new Column(table, pkColName), deviceId, 0));
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                entityList.add(ds.getValue(queryColName).toString());
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return entityList;
    }

    /**
     * Returns the PolledData names under the device (PARENTOBJ equal to name) that match the
     * pattern charname, such as "LUN*". The list holds one entry per row, and a name that starts
     * with none of LUN, Disk or SP and does not end with Capacity is stored as null.
     */
    private List getEMCRaidCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                if (pollname.startsWith("LUN") || pollname.startsWith("Disk") || pollname.startsWith("SP") || pollname.endsWith("Capacity")) {
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * HP counterpart of getEMCRaidCharacteristics: same PolledData query, with its own name
     * prefixes kept and a null entry for any row name outside them.
     */
    private List getHPRaidCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                if (pollname.startsWith("VDisk") || pollname.startsWith("Phy Disk") || pollname.startsWith("Ctlr") || pollname.startsWith("Array") || pollname.startsWith("HP") || pollname.startsWith("Disk Group") || pollname.endsWith("Capacity")) {
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Only a pattern that contains "Capacity" is applied as a name filter. Any other pattern is
     * ignored and the query returns every poll of the device except those matching "*Capacity".
     * For example, "VOLUME*" and "ARRAY*" give the same list.
     */
    private List getLsiRaidCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if (charname.indexOf("Capacity") != -1) {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        }
        else {
            // everything except the capacity polls
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity", 3));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Same selection rule as getLsiRaidCharacteristics, here for NetApp devices: the capacity
     * pattern filters by name, and anything else returns all non-capacity polls.
     */
    private List getNetAppCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if (charname.indexOf("Capacity") != -1) {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        }
        else {
            // everything except the capacity polls
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity", 3));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (ds != null) {
                ds.close();
            }
        }
        return charsList;
    }


    /**
     * Sets navlinkN and navnameN attribute pairs for the tabs on the summary page, plus count, the
     * number of pairs as text; in some branches it sets nothing. Each link calls summaryInputsPage
     * again with a different charname, which that method compares case-insensitively, so values
     * like "DISK" reach its "Disk" branch.
     */
    private void getNavLinks(String name, String charname, String vendor, String modelId, HttpServletRequest request) {
        String url = "/raidperfsummary.do?method=summaryInputsPage" + "&name=" + URLEncoder.encode(name) + "&vendor=" + encodeParam(vendor);
        if (vendor.equalsIgnoreCase("emc")) { //getting the nav links for EMC
            // EMC links appear only while charname is one of the four EMC views; any other value
            // leaves the link attributes and count unset.
            if (charname.equalsIgnoreCase("LUN") || charname.equalsIgnoreCase("DISK") || charname.equalsIgnoreCase("SP") || charname.equalsIgnoreCase("CAPACITY")) {
                request.setAttribute("navlink1", url + "&charname=SP");
                request.setAttribute("navlink2", url + "&charname=LUN");
                request.setAttribute("navlink3", url + "&charname=DISK");
                request.setAttribute("navlink4", url + "&charname=CAPACITY");
                request.setAttribute("navname1", "SPs");
                request.setAttribute("navname2", "Luns");
                request.setAttribute("navname3", "Disks");
                request.setAttribute("navname4", "Capacity");
                request.setAttribute("count", "4");
            }
        }
        else if (vendor.equalsIgnoreCase("hitachi")) {
            request.setAttribute("navlink1", url + "&charname=" + encodeParam(charname));
            request.setAttribute("navname1", "Luns");
            request.setAttribute("count", "1");
        }

        else if (vendor.equalsIgnoreCase("accordance") || modelId.equals("16")) {
            request.setAttribute("navlink1", url + "&charname=" + encodeParam(charname));
            request.setAttribute("navname1", name);
            request.setAttribute("count", "1");
        }

        else if (modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27")) {
            // The HPSTATS link is labelled "Port"; summaryInputsPage looks up the instances of the
            // "HP" type for it.
            if (charname.equalsIgnoreCase("LUN") || charname.equalsIgnoreCase("DISK") || charname.equalsIgnoreCase("ARRAY") || charname.equalsIgnoreCase("CTLRSTATS") || charname.equalsIgnoreCase("HPSTATS") || charname.equalsIgnoreCase("DISKGROUP") || charname.equalsIgnoreCase("CAPACITY")) {
                request.setAttribute("navlink1", url + "&charname=ARRAY");
                request.setAttribute("navlink2", url + "&charname=LUN");
                request.setAttribute("navlink3", url + "&charname=DISK");
                request.setAttribute("navlink4", url + "&charname=CTLRSTATS");
                request.setAttribute("navlink5", url + "&charname=HPSTATS");
                request.setAttribute("navlink6", url + "&charname=DISKGROUP");
                request.setAttribute("navlink7", url + "&charname=CAPACITY");
                request.setAttribute("navname1", "Array");
                request.setAttribute("navname2", "VDisk");
                request.setAttribute("navname3", "Disks");
                request.setAttribute("navname4", "Controller");
                request.setAttribute("navname5", "Port");
                request.setAttribute("navname6", "DiskGroup");
                request.setAttribute("navname7", "Capacity");
                request.setAttribute("count", "7");
            }
        }
        else if (modelId.equalsIgnoreCase("13")) {
            // The NetApp link always points to the other view, Capacity from Storage Array and
            // back; any other charname leaves the links unset.
            if (charname.equalsIgnoreCase("Storage Array")) {
                request.setAttribute("navlink1", url + "&charname=CAPACITY");
                request.setAttribute("navname1", "Capacity");
                request.setAttribute("count", "1");
            }
            else if (charname.equalsIgnoreCase("Capacity")) {
                request.setAttribute("navlink1", url + "&charname=Storage Array");
                request.setAttribute("navname1", "Storage Array");
                request.setAttribute("count", "1");
            }
        }
        else if (modelId.equalsIgnoreCase("21")) { //for EMCCentera RaidPerformance
            // summaryInputsPage tests none of the charname values used by the links for model ids
            // 21, 23 and 24.
            request.setAttribute("navlink1", url + "&charname=EMCCentera");
            request.setAttribute("navname1", "Capacity");
            request.setAttribute("count", "1");
        }
        else if (modelId.equalsIgnoreCase("23")) { //for HPMSA RaidPerformance
            request.setAttribute("navlink1", url + "&charname=HPMSA");
            request.setAttribute("navname1", "Capacity");
            request.setAttribute("count", "1");
        }
        else if (modelId.equalsIgnoreCase("24")) { //for SMIArray RaidPerformance
            request.setAttribute("navlink1", url + "&charname=SMIArray");
            request.setAttribute("navname1", "Capacity");
            request.setAttribute("count", "1");
        }
        else if (modelId.equalsIgnoreCase("1")) { //getting the nav links for LSI
            if (charname.equalsIgnoreCase("CONTROLLER") || charname.equalsIgnoreCase("VOLUME") || charname.equalsIgnoreCase("ARRAY") || charname.equalsIgnoreCase("CAPACITY")) {
                request.setAttribute("navlink1", url + "&charname=VOLUME");
                request.setAttribute("navlink2", url + "&charname=ARRAY");
                request.setAttribute("navlink3", url + "&charname=CAPACITY");
                request.setAttribute("navlink4", url + "&charname=CONTROLLER");
                request.setAttribute("navname1", "Volumes");
                request.setAttribute("navname2", "Array");
                request.setAttribute("navname3", "Capacity");
                request.setAttribute("navname4", "Controllers");
                request.setAttribute("count", "4");
            }
        }
        else {
            // Devices not matched above get a single link with charname "general", which leads to
            // the default device-level branch of summaryInputsPage when the vendor and model id
            // match no other branch there.
            request.setAttribute("navlink1", url + "&charname=general");
            request.setAttribute("navname1", "Storage Array");
            request.setAttribute("count", "1");
        }
    }
}
