/*
 * Serves the inventory web pages for a fabric switch and, on request, refreshes the stored switch
 * and port data from the switch itself over SNMP. Each page method reads the "name" request
 * parameter and resolves it to a device id. It then fills the form map and request attributes from
 * the database, calls the inherited fetchDeviceInfoPage and fetchManagementInfo, and returns a
 * Struts forward. When deviceInfoPage gets updateSwitch=update, updateSwitchDetails runs first. It
 * polls the switch and port tables, rewrites topology objects and SAN rows, raises status events,
 * deletes ports that are no longer reported, and then rebuilds missing link entries through
 * updateLinkTableEntriesForThisSwitch. The OID arrays are static and shared, and their element
 * order fixes the column positions that the parsing code reads.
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
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.FcFaUtil;
import com.adventnet.san.utils.QLogicFcFaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Class that extends FcSwitchAction and provides implementation for fetching the
 * various details of the FcFaSwtich
 *                       .1.3.6.1.3.94.1.6.1.1 0       connUnitId
 *                       .1.3.6.1.3.94.1.6.1.4 1       connUnitNumPorts
 *                       .1.3.6.1.3.94.1.6.1.5 2       connUnitState
 *                       .1.3.6.1.3.94.1.6.1.6 3       connUnitStatus
 *                       .1.3.6.1.3.94.1.6.1.7 4       connUnitProduct
 *                       .1.3.6.1.3.94.1.6.1.24 5      connUnitLocation
 *                       .1.3.6.1.3.94.1.6.1.20 6      connUnitName
 */
public class FcFaSwitchAction extends FcSwitchAction {
    /**
     * Shared logger for every method here; updateSwitchDetails logs each decoded switch and port
     * value at info level, and updateLinkTableEntriesForThisSwitch uses it for warnings.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Column order is load-bearing: updateSwitchDetails reads resultArr[1] as the port count, [2]
     * through FcFaUtil.getSwitchAdminStatus, [3] for both the operational status and the severity,
     * [4] as the model, [5] as the location and [6] as the display name. The OID suffix after
     * element 0 is compared with the stored conn unit id.
     */
    private static final String[] SWITCH_ATTRIBUTES = new String[]{
            ".1.3.6.1.3.94.1.6.1.1",
            ".1.3.6.1.3.94.1.6.1.4",
            ".1.3.6.1.3.94.1.6.1.5",
            ".1.3.6.1.3.94.1.6.1.6",
            ".1.3.6.1.3.94.1.6.1.7",
            ".1.3.6.1.3.94.1.6.1.24",
            ".1.3.6.1.3.94.1.6.1.20"
    };
    /**
     * Only positions 0, 1 and 2 are read by updateLinkTableEntriesForThisSwitch: the instance
     * suffix of column 0 is matched against the conn unit id, and columns 1 and 2 give the source
     * and destination port WWN bytes. Reordering these elements changes which values are taken as
     * WWNs.
     */
    private static final String[] LINK_ATTRIBUTES = new String[]{
            ".1.3.6.1.3.94.1.12.1.1",
            ".1.3.6.1.3.94.1.12.1.3",
            ".1.3.6.1.3.94.1.12.1.5",
            ".1.3.6.1.3.94.1.12.1.12",
            ".1.3.6.1.3.94.1.12.1.6",
            ".1.3.6.1.3.94.1.12.1.9",
            ".1.3.6.1.3.94.1.12.1.10",
            ".1.3.6.1.3.94.1.12.1.11",
            ".1.3.6.1.3.94.1.12.1.13",
            ".1.3.6.1.3.94.1.12.1.8",
            ".1.3.6.1.3.94.1.12.1.7",
            ".1.3.6.1.3.94.1.12.1.2"
    };
    /**
     * updateSwitchDetails reads each port row by position: 0 gives the conn unit instance suffix
     * and 1 the port index. Positions 2 to 6 are decoded as type, admin status, operational
     * status, transmitter type and module type. 7 and 8 are raw bytes for the WWN and the FC id, 9
     * is the speed and 10 the hardware state. 11 is the device-reported port name and 12 the
     * revision. Changing the order shifts every one of these reads.
     */
    private static final String[] PORT_ATTRIBUTES = new String[]{
            ".1.3.6.1.3.94.1.10.1.1",
            ".1.3.6.1.3.94.1.10.1.2",
            ".1.3.6.1.3.94.1.10.1.3",
            ".1.3.6.1.3.94.1.10.1.6",
            ".1.3.6.1.3.94.1.10.1.7",
            ".1.3.6.1.3.94.1.10.1.8",
            ".1.3.6.1.3.94.1.10.1.9",
            ".1.3.6.1.3.94.1.10.1.10",
            ".1.3.6.1.3.94.1.10.1.11",
            ".1.3.6.1.3.94.1.10.1.15",
            ".1.3.6.1.3.94.1.10.1.23",
            ".1.3.6.1.3.94.1.10.1.17",
            ".1.3.6.1.3.94.1.10.1.13"
    };
    /**
     * In the name-server rows, position 1 is taken as the source port WWN and position 0 as the
     * destination WWN, which is the reverse of the order used for link rows.
     */
    private static final String[] NS_ATTRIBUTES = new String[]{
            ".1.3.6.1.3.94.5.2.1.1.4",
            ".1.3.6.1.3.94.5.2.1.1.12"
    };
    /**
     * Path of the PDF layout handed to SANPDFUtil.convertXML2PDF by exportPdfPage; it is a public
     * non-final static, so any assignment changes the layout for every later export.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/fcfa/FcFaSwitchDetailsLayout.xml";


    /**
     * Order matters here: the optional SNMP refresh and the optional save of location and display
     * name both run before the form is filled, so the page shows the values just written. Refresh
     * failures do not propagate; updateSwitchDetails reports them only through the "message"
     * request attribute.
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
                                        HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = (String) request.getParameter("name");
        request.setAttribute("name", name);
        String updateSwitch = (String) request.getParameter("updateSwitch");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        // Only the exact value "update" triggers the live SNMP poll; any other value, or no
        // parameter, leaves the stored data as it is.
        if (updateSwitch != null && updateSwitch.equals("update")) {
            updateSwitchDetails(name, deviceId, request);
        }
        DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
        // The details methods put their values into this map and return it; parameters1 at the
        // later line is obtained again from the same form, so the FcSwitch and FcFa values end up
        // side by side for the view.
        Map parameters = deviceInfoBean.getMap();
        String update = (String) request.getParameter("update");
        // With update=true, the submitted DEVICE_LOCATION is written to the SanManagedObject row
        // keyed by device id, and DISPLAYNAME to the topology ManagedObject row keyed by name.
        // Both writes happen before the re-read below.
        if (update != null && update.equals("true")) {
            UpdateQuery updQry = new UpdateQueryImpl("SanManagedObject");
            updQry.setUpdateColumn("DEVICE_LOCATION", (String) parameters.get("DEVICE_LOCATION"));
            Column column = new Column("SanManagedObject", "DEVICE_ID");
            Criteria criteria = new Criteria(column, deviceId, 0);
            updQry.setCriteria(criteria);
            ClientStore.printSqlForUpdate(updQry);
            DataAccess.update(updQry);
            //topo side display name update
            UpdateQuery updQry1 = new UpdateQueryImpl("ManagedObject");
            updQry1.setUpdateColumn("DISPLAYNAME", (String) parameters.get("DISPLAYNAME"));
            Column column1 = new Column("ManagedObject", "NAME");
            Criteria criteria1 = new Criteria(column1, name, 0);
            updQry1.setCriteria(criteria1);
            ClientStore.printSqlForUpdate(updQry1);
            DataAccess.update(updQry1);
            parameters = getFcSwitchDeviceInfoDetails(parameters, name, deviceId);
        } else {
            parameters = getFcSwitchDeviceInfoDetails(parameters, name, deviceId);
        }
        Map parameters1 = deviceInfoBean.getMap();
        // Adds the FcFa-specific domain id, principal/subordinate role and zone count on top of
        // the generic switch details.
        parameters1 = getFcFaDeviceInfoDetails(parameters1, deviceId);
        // The inherited page data is loaded after the local fields, using the device id resolved
        // from the name.
        super.fetchDeviceInfoPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);
        // The "url" attribute tells the shared view which action to post back to for this tab.
        request.setAttribute("url", "/fcfaswitch.do?method=deviceInfoPage");
        return aMapping.findForward("fcfa");
    }

    /**
     * Product tab: fills the form with product data for the device, then the common header data,
     * and forwards to "success".
     */
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
                                         HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = (String) request.getParameter("name");
        request.setAttribute("name", name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        fetchProductInfo(aForm, deviceId);
        super.fetchDeviceInfoPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);
        request.setAttribute("url", "/fcfaswitch_productinfo.do?method=productInfoPage");
        return aMapping.findForward("success");
    }

    /**
     * Tech-support tab: same flow as the product tab, but with fetchTechSupportInfo and its own
     * post-back URL.
     */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm,
                                             HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = (String) request.getParameter("name");
        request.setAttribute("name", name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        fetchTechSupportInfo(aForm, deviceId);
        super.fetchDeviceInfoPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);
        request.setAttribute("url", "/fcfaswitch_techsupportinfo.do?method=techSupportInfoPage");
        return aMapping.findForward("success");
    }

    /**
     * The sensor_type parameter is passed verbatim as the SENSOR_TYPE filter of getSensorsList,
     * and then chooses, case-insensitively, which one flag the view gets. For example "Fan" sets
     * fan_sensor, while an unknown value sets no flag but still lists whatever rows match.
     * exportPdfPage uses the upper-case forms BOARD, FAN and POWER-SUPPLY for the same query.
     */
    public ActionForward sensorInfoPage(ActionMapping mapping, ActionForm form,
                                        HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = (String) request.getParameter("name");
        request.setAttribute("name", name);
        String sensorType = (String) request.getParameter("sensor_type");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        List tempSensors = getSensorsList(deviceId, sensorType);
        request.setAttribute("TEMP_SENSORS", tempSensors);
        super.fetchDeviceInfoPage(mapping, form, request, response, deviceId);
        fetchManagementInfo(form, request, name);
        request.setAttribute("sensorurl", "/fcfaswitch_sensorinfo.do?method=sensorInfoPage");
        if (sensorType.equalsIgnoreCase("board")) {
            request.setAttribute("temp_sensor", "true");
        } else if (sensorType.equalsIgnoreCase("fan")) {
            request.setAttribute("fan_sensor", "true");
        } else if (sensorType.equalsIgnoreCase("power-supply")) {
            request.setAttribute("ps_sensor", "true");
        }
        return mapping.findForward("success");
    }

    /**
     * WWN tab: exposes the node WWN and the interconnect port list for this device, plus the "wwn"
     * flag that selects the section in the view.
     */
    public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm,
                                     HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = (String) request.getParameter("name");
        request.setAttribute("name", name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
        request.setAttribute("nodeWWN", nodeWWN);
        List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
        request.setAttribute("connPortsList", connPortsList);
        super.fetchDeviceInfoPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);
        request.setAttribute("wwn", "true");
        request.setAttribute("connurl", "/fcfaswitch_wwninfo.do?method=wwnInfoPage");
        return aMapping.findForward("success");
    }

    /**
     * Zone tab: the zone group list comes from the inherited getZoningInfo, and the "zone" flag
     * selects the section in the view.
     */
    public ActionForward zoneInfoPage(ActionMapping aMapping, ActionForm aForm,
                                      HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = (String) request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        List zonegrpList = getZoningInfo(deviceId);
        request.setAttribute("zonegrpList", zonegrpList);
        super.fetchDeviceInfoPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);
        request.setAttribute("zone", "true");
        request.setAttribute("wwnurl", "/fcfaswitch_zoneinfo.do?method=zoneInfoPage");
        return aMapping.findForward("success");
    }

    /**
     * Collects the data of every tab into one request and one form, so the XML-to-PDF conversion
     * can render them all. The conversion has to stay last, because it reads whatever has been
     * placed in the request and form by that point.
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String name = (String) request.getParameter("name");
        request.setAttribute("name", name);

        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        // fetch all the info in deviceinf
        super.fetchDeviceInfoPage(aMapping, aForm, request, response, deviceId);
        // add techsupport info
        fetchTechSupportInfo(aForm, deviceId);
        // add product info
        fetchProductInfo(aForm, deviceId);
        //add wwn info
        String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
        request.setAttribute("nodeWWN", nodeWWN);
        List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
        request.setAttribute("connPortsList", connPortsList);
        //add wwn switch info
        DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
        Map parameters = deviceInfoBean.getMap();
        parameters = getFcSwitchDeviceInfoDetails(parameters, name, deviceId);
        //added for fcfa info
        DynaActionForm fcfaInfoBean = (DynaActionForm) aForm;
        Map parameters1 = fcfaInfoBean.getMap();
        parameters1 = getFcFaDeviceInfoDetails(parameters1, deviceId);
        List zonegrpList = getZoningInfo(deviceId);
        request.setAttribute("zonegrpList", zonegrpList);
        // The three sensor kinds are fetched separately and stored under distinct attributes,
        // unlike sensorInfoPage, which stores one kind under TEMP_SENSORS.
        List tempSensors = getSensorsList(deviceId, "BOARD");
        List fans = getSensorsList(deviceId, "FAN");
        List ps = getSensorsList(deviceId, "POWER-SUPPLY");
        request.setAttribute("TEMP_SENSORS", tempSensors);
        request.setAttribute("FANS", fans);
        request.setAttribute("POWER_SUPPLIES", ps);
        //pdf stuff
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
        request.setAttribute("pdfFile" , pdfFileName);
        return aMapping.findForward("pdfview");
    }

    //updates the switch and its ports from the values queried from the switch
    private void updateSwitchDetails(String name, String switchDevId, HttpServletRequest request) {
        // Every exception inside the body is caught at the end and turned into the failed message
        // attribute, so callers never see an exception from this method. Partial work done before
        // the failure, such as topology updates, is not rolled back.
        ResourceBundle inventoryBundle = ResourceBundle.getBundle("Inventory");
        try
        {

            out.info("[FcFaSwitchAction-updateSwitchDetails] Inside updateSwitchDetails() method");
            //get the old port list for comparison with the updated list
            ArrayList oldPortList = getFcSwitchPorts(switchDevId);
            //ArrayList for caching the recently obtained list
            ArrayList newPortList = new ArrayList();
            // Gates the deletion of stale ports at the end; it becomes true only once a port table
            // was returned for the unit whose id matches the stored one.
            boolean unitUpdated = false;
            out.info("[FcFaSwitchAction-updateSwitchDetails] Switch NAME :: " + name + "  Switch Device ID :: " + switchDevId);
            // A non-numeric device id throws here and ends in the failed message.
            Long deviceId = new Long(switchDevId);

            // The stored conn unit id is used as a substring filter for the switch rows, the port
            // rows and the link rows. If the cell is null, String.valueOf yields the text "null",
            // and only instances containing that text would match.
            String connUnitIdFromDB = String.valueOf(SANDBUtil.getCellValueFromDeviceId(deviceId, "FcFaSwitch",
                                "SWITCH_ID", "CONN_UNIT_ID"));
            out.info("[FcFaSwitchAction-updateSwitchDetails] connUnitIdFromDB :: " + connUnitIdFromDB);
            // The topology object supplies the IP address, SNMP port, community and poll
            // properties used for every SNMP target below.
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            ManagedObject mo = topoApi.getByName(name);
            String ipAddress = ((TopoObject)mo).getIpAddress();
            out.info("[FcFaSwitchAction-updateSwitchDetails] Switch IPAddress :: " + ipAddress);


            // Uses the same name_STATE entity that generateStatusPollEvent writes. A failed lookup
            // leaves -1, which the event check below treats as "no previous severity".
            String switchEntity = name + "_STATE";
            int oldSeverity = -1;
            try {
                oldSeverity = SANDBUtil.getOldSeverity(name, switchEntity);
            } catch (Exception e) {
            }
            int port = ((TopoObject)mo).getSnmpport();
            Properties moProps = mo.getProperties();
            String community = ((TopoObject)mo).getCommunity();
            SANDBUtil.getVendorFromDeviceId(deviceId);
            SnmpTarget switchTarget = new SnmpTarget();
            switchTarget.setTargetHost(ipAddress);
            switchTarget.setTargetPort(port);
            switchTarget.setCommunity(community);
            // The inner try exists so that switchTarget is released even when parsing or a
            // database call throws.
            try {

            boolean isQLogicFcSwitch = false;
            // A GET NEXT on this subtree decides whether the QLogic port-state maps are built. The
            // switch counts as QLogic only if a binding returns, the error code is 0, and the
            // returned OID still starts with the same prefix, because GET NEXT can step past the
            // subtree.
            switchTarget.setObjectID(".1.3.6.1.4.1.1663");
            SnmpVarBind qvarbind = switchTarget.snmpGetNextVariableBinding();
            QLogicFcFaUtil qlogicFcFaUtil = null;
            if(qvarbind != null) {
                SnmpOID qoid = qvarbind.getObjectID();
                if(switchTarget.getErrorCode() == 0 && qoid.toString().startsWith(".1.3.6.1.4.1.1663")) {
                    isQLogicFcSwitch = true;
                    qlogicFcFaUtil = new QLogicFcFaUtil();
                    qlogicFcFaUtil.createWwnToPortStatusMaps(moProps);
                }
            } else {
                out.warning(
                        "[FcFaSwitchAction-updateSwitchDetails] QLogic MIB Not supported : No Response" +
                        " for GET NEXT "+" : Not a QLogic Switch");
            }

            // The raw walk result is reshaped into one row per conn unit instance, and each row is
            // read with its columns in SWITCH_ATTRIBUTES order.
            switchTarget.setObjectIDList(SWITCH_ATTRIBUTES);
            SnmpVarBind[][] switchVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(switchTarget.snmpGetAllVariableBindings(), SWITCH_ATTRIBUTES, 0);
            if (switchVarBindTable != null) {
            // A switch may report several conn units; each row is parsed, but only the row whose
            // instance contains the stored conn unit id drives any update.
            for(int swIdx=0; swIdx< switchVarBindTable.length; swIdx++) {
                SnmpVar[] varArr =SnmpUtil.getVariablesFromVarBinds(switchVarBindTable[swIdx]);
                if (varArr != null)
                {
                    String[] resultArr = SnmpUtil.processResponse(varArr);

                    // A non-numeric port count throws NumberFormatException and aborts the whole
                    // update into the failed message.
                    int noOfPorts = Integer.parseInt(resultArr[1]);
                    out.info("[FcFaSwitchAction-updateSwitchDetails] No of Ports :: " + noOfPorts);

                    String devLocation = resultArr[5];
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Device Location :: " + devLocation);

                    String model = resultArr[4];
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Model :: " + model);
                    String switchDisName = name;
                    // The device-reported name replaces the topology name only when it is
                    // non-blank and is neither the literal "connUnitName" nor "Not Available".
                    if ( resultArr[6] != null && !resultArr[6].trim().equals("") && !resultArr[6].trim().equals("connUnitName") && !resultArr[6].trim().equals("Not Available"))
                    {
                        switchDisName = resultArr[6];
                    }
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Switch Display Name :: " + switchDisName);
                    // The part of the row's OID after the column-0 prefix and its dot; it
                    // identifies the conn unit that this row belongs to.
                    String connUnitIdFromUpdate = SnmpUtil.getInstanceString(switchVarBindTable[swIdx][0], SWITCH_ATTRIBUTES[0]+".");
                    out.info("[FcFaSwitchAction-updateSwitchDetails] ConnUnitId queried from Switch :: " + connUnitIdFromUpdate);

                    String adminStatus = FcFaUtil.getSwitchAdminStatus(resultArr[2]);
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Admin Status :: " + adminStatus);

                    String operStatus = FcFaUtil.getSwitchOperStatus(resultArr[3]);
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Operational Status :: " + operStatus);

                    int switchStatus = FcFaUtil.getSeverityFromStatus(resultArr[3]);
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Switch Status :: " + switchStatus);

                    // Collects the database rows for newly found ports. They are stored in one
                    // DataAccess.add after the port loop, so an exception inside the loop stores
                    // none of them, even though the topology objects added before it remain.
                    DataObject switchSanObject = DataAccess.constructDataObject();

                    // Created outside the try so that the finally block can release it whatever
                    // happens while reading ports.
                    SnmpTarget portTarget = new SnmpTarget();
                    try {

                    // A substring test, not an equality test: the row matches whenever its
                    // instance suffix contains the stored id anywhere. Rows that fail the test are
                    // parsed but otherwise ignored.
                    if(connUnitIdFromUpdate.indexOf(connUnitIdFromDB) != -1) {
                        // The topology object is checked out before its display name is changed
                        // and written back with updateObject.
                        ManagedObject mObj = topoApi.checkOut(name);
                        mObj.setDisplayName(switchDisName);
                        topoApi.updateObject(mObj, true, true);

                        // An event is raised only for an ONLINE switch whose severity differs from
                        // the last stored one. The case of severity 5 with no previous severity
                        // (-1) is suppressed. For example, old -1 and new 5 raises nothing, while
                        // old 5 and new 1 raises an event.
                        if(adminStatus.equals("ONLINE")) {
                            if(switchStatus != oldSeverity) {
                                if(!(switchStatus == 5 && oldSeverity == -1)) {
                                    String eventMessage = "FC SWITCH OPERATIONAL STATUS : "+operStatus+", STATE : "
                                            +adminStatus;
                                    generateStatusPollEvent(switchStatus, eventMessage, name, "FCSwitch");
                                }
                            }
                        }

                        // NO_OF_PORTS, OPER_STATUS and ADMIN_STATUS of the FcSwitch row are
                        // written as three separate updates keyed on DEVICE_ID.
                        Hashtable keyColumn = new Hashtable();
                        keyColumn.put("DEVICE_ID", switchDevId);
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "FcSwitch",
                                            "NO_OF_PORTS", new Integer(noOfPorts));
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "FcSwitch",
                                            "OPER_STATUS", operStatus);
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "FcSwitch",
                                            "ADMIN_STATUS", adminStatus);
                        // The port target reuses the switch's host, port and community but has its
                        // own SnmpTarget, so releasing it does not affect switchTarget.
                        portTarget.setTargetHost(ipAddress);
                        portTarget.setTargetPort(port);
                        portTarget.setCommunity(community);
                        portTarget.setAttemptPartial(true);
                        portTarget.setObjectIDList(PORT_ATTRIBUTES);

                        SnmpVarBind[][] portVarBindTable= SnmpUtil.rearrangeVarBindTableForHoles(portTarget.snmpGetAllVariableBindings(),PORT_ATTRIBUTES, 0);

                        // Declared outside the loop so that the naming decision made on the first
                        // row applies to every later row of this table.
                        boolean enableDispPortIndex = false;

                        if ( portVarBindTable != null)
                        {
                            // Set as soon as a table comes back, before any row is filtered. If no
                            // row matches the conn unit id, newPortList stays empty, and every
                            // stored port of this switch is deleted afterwards.
                            unitUpdated = true;
                            for(int portIdx=0; portIdx< portVarBindTable.length; portIdx++)
                            {
                                SnmpVar[] portVarArr = SnmpUtil.getVariablesFromVarBinds(portVarBindTable[portIdx]);
                                if (portVarArr != null)
                                {
                                    String[] portResultArr = SnmpUtil.processResponse(portVarArr);

                                    // Rows belonging to other conn units are skipped before
                                    // anything is recorded, so they are not added to newPortList
                                    // either.
                                    String portConnUnitInstance = SnmpUtil.getInstanceString(portVarBindTable[portIdx][0], PORT_ATTRIBUTES[0]+".");
                                    if (portConnUnitInstance.indexOf(connUnitIdFromDB) == -1 )
                                    {
                                        out.info("[FcFaSwitchAction-updateSwitchDetails] Dropping portConnUnitInstance : "+
                                            portConnUnitInstance + " as does not match to connUnitId : "+connUnitIdFromDB);
                                        continue;
                                    }

                                    String portIndex= portResultArr[1];
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Index :: " + portIndex);

                                    String portType= FcFaUtil.getPortType(portResultArr[2]);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Type :: " + portType);

                                    String portAdmStatus= FcFaUtil.getPortAdminStatus(portResultArr[3]);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Admin Status :: " + portAdmStatus);

                                    String portOperStatus= FcFaUtil.getPortOperStatus(portResultArr[4]);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Oper Status :: " + portOperStatus);

                                    String portTransType= FcFaUtil.getPortTransmitterType(portResultArr[5]);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Trans Type :: " + portTransType);

                                    String portModuleType= FcFaUtil.getPortModuleType(portResultArr[6]);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Module Type :: " + portModuleType);

                                    // Missing WWN or FC id bytes become "Not Available" rather
                                    // than failing; the WWN string is also the key for the QLogic
                                    // state lookup and for the FcInfo row.
                                    String portWWN = (portVarArr[7] == null) ? "Not Available" : (SnmpUtil.getWwnString(portVarArr[7].toBytes()));
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port WWN :: " + portWWN);

                                    String portFcId = (portVarArr[8] == null) ? "Not Available" :(SnmpUtil.getStringVersion(portVarArr[8].toBytes()));
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port FC ID :: " + portFcId);

                                    // A missing speed value falls back to 250000 before
                                    // conversion, so every port gets some speed string.
                                    String portSpeed = FcFaUtil.getSpeedFromKbpsToGbps(SnmpUtil.getIntValue(portVarArr[9],250000));
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Speed :: " + portSpeed);

                                    String portHardwareState = FcFaUtil.getPortHardwareState(portResultArr[10]);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port HardWare State :: " +
                                            portHardwareState);

                                    //generate this from ConnUnitPortIndex
                                    String portName = null;

                                    //If the first port reports index 1, the port names are built from
                                    //zero-based indexes (index - 1); otherwise the reported index is used as is.
                                    int portIndexIntVal = SnmpUtil.getIntValue(portVarArr[1], -1);

                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Index Int val :: " + portIndexIntVal);

                                    if ( portIdx == 0 && portIndexIntVal == 1 )
                                    {
                                        enableDispPortIndex = true;
                                    }

                                    // Worked example for switch "sw1": if the first row reports
                                    // index 1, a row with index 5 becomes "sw1_PORT4". If the
                                    // first row reports any other index, a row with index "5"
                                    // becomes "sw1_PORT5".
                                    if ( enableDispPortIndex == true )
                                    {
                                        //For on screen port indexes
                                        int dispPortIndex = portIndexIntVal - 1;
                                        portName = name + "_PORT"+ dispPortIndex;
                                    }
                                    else
                                    {
                                        portName= name +"_PORT"+portIndex;
                                    }

                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Name :: " + portName);

                                    //used to compare with the old port list collected from the DB for finding any new addition/removal
                                    newPortList.add(portName);
                                    // A usable device-reported port name "p3" under a switch
                                    // displayed as "core" gives "core_p3". Without one,
                                    // "sw1_PORT2" has its switch name replaced by the switch
                                    // display name, giving "core_PORT2".
                                    String portDisName = portName;
                                    if ( portResultArr[11] != null && !portResultArr[11].trim().equals("") && !portResultArr[11].trim().equals("connUnitPortName")&& !portResultArr[11].trim().equals("Not Available") )
                                    {
                                        portDisName = portResultArr[11];
                                    }
                                    if ( !portDisName.equals(portName))
                                        portDisName = switchDisName  + "_"+ portDisName;
                                    else if ( !switchDisName.equals(name))
                                        portDisName = portDisName.replaceFirst(name, switchDisName);

                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Display Name :: " + portDisName);

                                    // The revision defaults to an empty string, so the user
                                    // property set on new ports is never null.
                                    String portRevision = "";
                                    if ( portResultArr[12] != null )
                                    {
                                        portRevision = portResultArr[12];
                                    }

                                    // The default severity 5 applies only if neither branch below
                                    // assigns one; both branches here always do.
                                    int portStatus = 5;
                                    if ( portOperStatus.equals("UNUSED") )
                                    {
                                        // check in QLogic MIB
                                        boolean isValidQLogicPortInfo = false;
                                        // For an UNUSED port on a QLogic switch, the admin state,
                                        // operational state and severity come from the QLogic maps
                                        // looked up by port WWN, but only when both maps were
                                        // built. Otherwise the admin status is copied into the
                                        // operational status and the severity is derived from the
                                        // raw admin-state column.
                                        if(isQLogicFcSwitch && qlogicFcFaUtil.isWwnToInstMapAvailable
                                                && qlogicFcFaUtil.isInstToStateMapsAvailable) {
                                            QLogicFcFaUtil.PortStates qportStates = qlogicFcFaUtil.getPortStates(portWWN);

                                            if(qportStates.isValid()) {
                                                portAdmStatus = qportStates.adminState;
                                                portOperStatus = qportStates.operState;
                                                portStatus = qportStates.severity;
                                                isValidQLogicPortInfo = true;
                                            }
                                        }
                                        if (!isValidQLogicPortInfo)
                                        {
                                            portOperStatus = portAdmStatus;
                                            portStatus = FcFaUtil.getPortSeverityFromAdminState(portResultArr[3]);
                                        }
                                    }
                                    else
                                    {
                                        portStatus = FcFaUtil.getPortSeverityFromStatus(portResultArr[4]);
                                    }
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Status :: " + portStatus);

                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Operational Status :: " + portStatus);
                                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port Admin Status :: " + portStatus);

                                    // Ports not yet in topology are created with their SAN rows;
                                    // ports already in topology only get their status, properties,
                                    // availability and display name refreshed.
                                    ManagedObject fcSwitchPort = topoApi.getByName(portName);
                                    if ( fcSwitchPort == null )
                                    {
                                        // The new port copies the status poller class, poll
                                        // interval and poll-enabled flag from the switch's
                                        // properties. A missing pollInterval property makes
                                        // parseInt throw and aborts the update.
                                        fcSwitchPort = new ManagedObject();
                                        fcSwitchPort.setName(portName);
                                        fcSwitchPort.setDisplayName(portDisName);
                                        fcSwitchPort.setUserProperty("portRevision",portRevision);
                                        fcSwitchPort.setType("FCSwitchPort");
                                        fcSwitchPort.setTester("usertest");
                                        fcSwitchPort.setUClass(moProps.getProperty("statusPoller"));
                                        fcSwitchPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                                        fcSwitchPort.setStatusPollEnabled(new Boolean(moProps.getProperty("statusPollEnabled")).booleanValue());
                                        fcSwitchPort.setParentKey(name);
                                        // The instance suffix of the admin-status column is stored
                                        // as the port's "instance" user property only when
                                        // non-empty.
                                        String instance = SnmpUtil.getInstanceString(portVarBindTable[portIdx][2],PORT_ATTRIBUTES[2]);
                                        if ( instance != null && !instance.equals("") )
                                        {
                                            fcSwitchPort.setUserProperty("instance",instance);
                                        }
                                        topoApi.addObject(fcSwitchPort);

                                        out.info("[FcFaSwitchAction-updateSwitchDetails] New PORT Added :: " + portName);
                                        //Generate events for new port about the the port's state for the
                                        //on critical, minor and major states
                                        if ( (portStatus != 5) && (portStatus != -1) )
                                        {
                                            String eventMessage = "FC PORT OPERATIONAL STATUS : "+portOperStatus + ", STATE : "+
                                                    portAdmStatus+", HARDWARE STATE : " + portHardwareState;
                                            generateStatusPollEvent(portStatus, eventMessage, portName, "FCSwitch");
                                        }

                                        // Availability tracking starts at discovery time; the port
                                        // is then marked unavailable if it is administratively
                                        // OFFLINE or its operational status is FAILURE or OFFLINE.
                                        long portDiscoveredTime = System.currentTimeMillis();
                                        SANAvailabilityAPI.getInstance().initialEntry(portName,portDiscoveredTime);
                                        if(portAdmStatus.equalsIgnoreCase("OFFLINE")|| portOperStatus.equalsIgnoreCase("FAILURE")||portOperStatus.equalsIgnoreCase("OFFLINE")){
                                            SANAvailabilityAPI.getInstance().setAvailable(portName,false);
                                        }
                                        // The SanManagedObject row has to be added first, because
                                        // the id it returns is the key that every following row
                                        // for this port refers to.
                                        Object portDeviceId = SANDBUtil.addSanManagedObjectRow(switchSanObject, portName, "NULL", devLocation, portDiscoveredTime + "");
                                        SANDBUtil.addPortRow(switchSanObject, portDeviceId, portIndex, portOperStatus, portSpeed, "Gb/s");
                                        SANDBUtil.addFcPortRow(switchSanObject, portDeviceId, portFcId, portType);
                                        // Strips the switch name and underscore, so "sw1_PORT3" is
                                        // stored as "PORT3" in the FcInfo row.
                                        String fcInfoPortName = portName.replaceAll(name + "_", "").trim();
                                        SANDBUtil.addFcInfoRow(switchSanObject, portDeviceId, portWWN, fcInfoPortName, name, "Fabric Switch");
                                        SANDBUtil.addFCSwitchPortRow(switchSanObject, switchDevId, portDeviceId);
                                        SANDBUtil.addFcFaSwitchPortRow(switchSanObject, portDeviceId, portAdmStatus, portHardwareState, portTransType, portModuleType);
                                        out.info("[FcFaSwitchAction-updateSwitchDetails] Successfully added " + portName + " attributes to the SAN-DO");

                                    }

                                    else
                                    {
                                        // Checked out so that the display name change at the end
                                        // of this branch can be written back with updateObject.
                                        ManagedObject portMO = topoApi.checkOut(portName);

                                        boolean generateEvent = false;

                                        String source = fcSwitchPort.getName();
                                        // The SAN device id of the existing port is the key for
                                        // the status and property updates below.
                                        Long devId    = SANDBUtil.getDeviceIdFromMOName(source);
                                        String entity = source + "_STATE";

                                        int currentSeverity = -1;

                                        try
                                        {
                                            // The last stored severity for this port; -1 when none
                                            // is found or the lookup throws.
                                            currentSeverity = SANDBUtil.getOldSeverity(source,entity);
                                        }
                                        catch (Exception e)
                                        {
                                        }

                                        int portSeverity = currentSeverity;


                                        String eventMessage = null;
                                        // Recomputed from the raw SNMP columns, so for existing
                                        // ports any severity taken from the QLogic maps is not
                                        // used for the event decision.
                                        if ( !portOperStatus.equals("UNUSED") )
                                        {
                                            portSeverity = FcFaUtil.getPortSeverityFromStatus(portResultArr[4]);
                                        }
                                        else
                                        {
                                            portSeverity = FcFaUtil.getPortSeverityFromAdminState(portResultArr[3]);
                                        }

                                        // Availability is set on every poll. Unlike the new-port
                                        // case, an operational status of OFFLINE alone does not
                                        // mark an existing port unavailable here.
                                        if(portAdmStatus.equalsIgnoreCase("OFFLINE")|| portOperStatus.equalsIgnoreCase("FAILURE")){
                                            SANAvailabilityAPI.getInstance().setAvailable(portMO.getName(),false);
                                        }
                                        else
                                        {
                                            SANAvailabilityAPI.getInstance().setAvailable(portMO.getName(),true);
                                        }

                                        // Only ports whose admin status is ONLINE can raise an
                                        // event; the message leaves out the operational status
                                        // when it is UNUSED.
                                        if ( portAdmStatus.equals("ONLINE")   )
                                        {
                                            generateEvent = true;
                                            if ( !portOperStatus.equals("UNUSED") )
                                                eventMessage = "FC PORT OPERATIONAL STATUS : "+portOperStatus + ", STATE : "+
                                                        portAdmStatus+", HARDWARE STATE : " + portHardwareState;
                                            else
                                                eventMessage = "FC PORT STATE : "+
                                                        portAdmStatus+", HARDWARE STATE : " + portHardwareState;

                                        }

                                        // For UNUSED ports the admin status is stored in both
                                        // status fields, mirroring the fallback used when no
                                        // QLogic data applies.
                                        if ( !portOperStatus.equals("UNUSED") )
                                        {
                                            FcFaUtil.updatePortStatusFields(devId, portOperStatus, portAdmStatus,
                                                portHardwareState);
                                        }
                                        else
                                        {
                                          FcFaUtil.updatePortStatusFields(devId, portAdmStatus, portAdmStatus, portHardwareState);
                                        }

                                        // Speed and type are refreshed on every poll, independent
                                        // of whether an event is raised.
                                        Properties portProps = new Properties();
                                        portProps.setProperty("SPEED", portSpeed);
                                        portProps.setProperty("TYPE", portType);
                                        FcFaUtil.updatePortProps(devId, portProps);

                                        if(generateEvent) {
                                            // Same suppression rule as for the switch: a change to
                                            // 5 from no stored severity (-1) raises nothing; any
                                            // other change does.
                                            if ( portSeverity != currentSeverity )
                                            {
                                                if ((portSeverity != 5) || (currentSeverity != -1))
                                                {
                                                    generateStatusPollEvent(portSeverity, eventMessage, portMO.getName(), "FCSwitch");
                                                }
                                            }
                                        }
                                        portMO.setDisplayName(portDisName);
                                        topoApi.updateObject(portMO, true, true);
                                    }

                                }
                            }
                        }
                        // Persists all new-port rows gathered in this pass in one call; if no port
                        // was new, the data object is still passed in.
                        DataAccess.add(switchSanObject);

                        //Updating FC Link table with missing link entries
                        updateLinkTableEntriesForThisSwitch(name, ipAddress, port,community,connUnitIdFromDB);
                    }
                    } finally {
                    // Releases the port target whether the matching branch ran or not.
                    portTarget.releaseResources();
                    }
                }
            }
            }
            } finally {
            // Releases the switch target even if the QLogic probe or the switch table read threw.
            switchTarget.releaseResources();
            }
            // Once the port table of a matching unit was read, every port stored for this switch
            // whose name was not rebuilt in this pass is deleted from topology.
            for(int i=0;unitUpdated && i<oldPortList.size();i++)
            {
                // Compares the names built in this pass with the NAME values stored for the
                // switch's ports, so a change in the naming scheme would delete and re-create
                // ports. A failed deletion is logged, and the loop goes on to the next port.
                if(!newPortList.contains(oldPortList.get(i)))
                {
                    out.info("[FcFaSwitchAction-updateSwitchDetails] Port- "+oldPortList.get(i)+" has been removed");
                    {
                        //delete it from topo and frame work
                        boolean success = false;
                        try
                        {
                                TopoUtil topoUtil = new TopoUtil();
                                success = topoUtil.deleteObject(oldPortList.get(i).toString());
                                out.info("Is the old port "+oldPortList.get(i)+" Deleted :: "+success);
                        }
                        catch (Exception e)
                        {
                                e.printStackTrace();
                                out.warning("Exception while deleting the old port");
                        }
                    }
                }
            }
            // Reached only if nothing above threw; the view shows this bundle text as the result
            // of the refresh.
            request.setAttribute("message", (inventoryBundle.getString("opstor.inventory.general.update.successful")));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            request.setAttribute("message", (inventoryBundle.getString("opstor.inventory.general.update.failed")));
        }
    }

    /**
     * Reads the domain id, principal flag and zone count of the FcFaSwitch row whose SWITCH_ID
     * equals the device id, and puts them into the caller's map, which is also returned. YES maps
     * to PRINCIPAL and NO to SUBORDINATE; any other value leaves that key untouched. With no row
     * the map is unchanged; with several rows the last one wins. Values are read by position 1 to
     * 3, matching the order of the select columns.
     */
    private Map getFcFaDeviceInfoDetails(Map parameters, String deviceId) throws Exception {
        RelationalAPI relApi = RelationalAPI.getInstance();
        String table = "FcFaSwitch";
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DOMAIN_ID"));
        selectQuery.addSelectColumn(new Column(table, "IS_PRINCIPAL_SWITCH"));
        selectQuery.addSelectColumn(new Column(table, "NO_OF_ZONES"));

        Criteria criteria = new Criteria(new Column(table, "SWITCH_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);

        // The data set is closed in finally whether or not reading fails; the exception is
        // rethrown unchanged.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                parameters.put("DOMAIN_ID", ds.getValue(1) == null ? null : ds.getValue(1).toString());
                String isPrincipal = ds.getValue(2) == null ? null : ds.getValue(2).toString();
                if(isPrincipal != null && isPrincipal.equalsIgnoreCase("YES"))
                {
                    parameters.put("IS_PRINCIPAL_SWITCH", "PRINCIPAL");   
                }
                else if(isPrincipal != null && isPrincipal.equalsIgnoreCase("NO"))
                {
                    parameters.put("IS_PRINCIPAL_SWITCH", "SUBORDINATE");
                }
                parameters.put("NO_OF_ZONES", ds.getValue(3) == null ? null : ds.getValue(3).toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            ds.close();
        }
        return parameters;
    }

    /**
     * Builds an event whose entity is moName_STATE, the same entity that SANDBUtil.getOldSeverity
     * is queried with in updateSwitchDetails, so a later poll compares against this severity. Any
     * exception is swallowed, so a failed event never aborts the update that triggered it.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category) {
        //Generating a new event as reqd
        out.finest("[FcFaDataModeller-generateStatusPollEvent] NAME:" + moName + "  SEVERITY:" + severity);
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", moName + "_STATE");
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
        }
    }

    /**
     * Gathers candidate links from the name-server table and then from the link table, and keeps
     * each pair once in either direction. It passes the pairs as two index-aligned lists to
     * SANDBUtil.checkDatabaseAndUpdateLinksForSwitch. If either SNMP read or the database call
     * throws, the exception is only logged, and the target is released in finally.
     */
    public void updateLinkTableEntriesForThisSwitch(String moName, String ipAddress, 
                                                    int port, String community, String connUnitId) {
        SnmpTarget target = null;
        try {
            ArrayList cmpList = new ArrayList();
            ArrayList srcList = new ArrayList();
            ArrayList destList = new ArrayList();
            
            //Get NS wwn values, need to update links for missing links
            target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);					
            target.setCommunity(community);				
            target.setAttemptPartial(true);
            target.setObjectIDList(NS_ATTRIBUTES);
            // The name-server walk uses the same target as the link walk below; only the OID list
            // is swapped between the two reads.
            SnmpVarBind[][] nsVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), NS_ATTRIBUTES, 1);
            if (nsVarBindTable != null) {
                SnmpVar nsTableVarArr[][] = SnmpUtil.getVariablesTableFromVarBindsTable(nsVarBindTable); 
                int nsRowCount = nsTableVarArr.length; 
                // Name-server entries are kept only when their source WWN is a stored port of this
                // switch and no complete link for that pair exists yet.
                List portWWNs = SANDBUtil.getPortWWNs(moName);
                for (int rowIdx=0; rowIdx<nsRowCount; rowIdx++) {                                                 
                    SnmpVar varArr[] = nsTableVarArr[rowIdx];
                    if(varArr!=null && varArr[0] != null && varArr[1] != null) {                        
                        String sourcePortWwn = SnmpUtil.getWwnString(varArr[1].toBytes());
                        String destPortWwn = SnmpUtil.getWwnString(varArr[0].toBytes());                  
                        // Both directions go into cmpList, so if A:B has been added, a later B:A
                        // or A:B entry from either table is skipped.
                        String fwKey = sourcePortWwn+":"+destPortWwn;
                        String rvKey = destPortWwn+":"+sourcePortWwn;
                        if(!portWWNs.contains(sourcePortWwn)) {
                            continue;
                        }
                        if(SANDBUtil.isCompleteLinkExisting(sourcePortWwn, destPortWwn)) {
                            continue;
                        }
                        if(cmpList.contains(fwKey) || cmpList.contains(rvKey)) {
                            continue;
                        } else {
                            cmpList.add(fwKey);
                            cmpList.add(rvKey);
                            srcList.add(sourcePortWwn);
                            destList.add(destPortWwn);
                        }
                    }                    
                }
            }
            System.out.println("Going to process link attributes");
            // The link table is read on the same target, so it relies on the earlier walk not
            // having released it.
            target.setObjectIDList(LINK_ATTRIBUTES);
            SnmpVarBind[][] linkVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),  LINK_ATTRIBUTES, 0);  
            if ( linkVarBindTable != null) {
                for(int linkIdx=0 ; linkIdx<linkVarBindTable.length ; linkIdx++) {
                    SnmpVar linkVarArr[] = SnmpUtil.getVariablesFromVarBinds(linkVarBindTable[linkIdx]);
                    if (linkVarArr != null) {
                        String linkConnUnitInstance = SnmpUtil.getInstanceString(linkVarBindTable[linkIdx][0], LINK_ATTRIBUTES[0]+".");
                        // The same substring match on the conn unit id as in updateSwitchDetails;
                        // rows with a missing source or destination WWN are also skipped.
                        if (linkConnUnitInstance.indexOf(connUnitId) == -1 ) {
                            continue;
                        }
                        if(linkVarArr[1] == null || linkVarArr[2] == null) {
                            continue;
                        }
                        String sourcePortWwn = SnmpUtil.getWwnString(linkVarArr[1].toBytes());
                        String destPortWwn = SnmpUtil.getWwnString(linkVarArr[2].toBytes());                  
                        String fwKey = sourcePortWwn+":"+destPortWwn;
                        String rvKey = destPortWwn+":"+sourcePortWwn;                                
                        if(cmpList.contains(fwKey) || cmpList.contains(rvKey)) {
                            continue;
                        } else {
                            cmpList.add(fwKey);
                            cmpList.add(rvKey);
                            srcList.add(sourcePortWwn);
                            destList.add(destPortWwn);
                        }
                    }
                }
            } else {
                System.out.println("No results for LINK_ATTRIBUTES");
            }
            // srcList and destList are filled together, so srcList[i] and destList[i] always form
            // one pair; both lists may be empty.
            SANDBUtil.checkDatabaseAndUpdateLinksForSwitch(moName, srcList, destList);
        } catch(Exception ex) {
            out.warning("Exception while updating link table "+ipAddress+ " " + ex.getMessage()); 
            out.throwing("FcFaStatusPoller", "updateLinkeTable", ex);
        } finally {
            if (target != null) {
                target.releaseResources();
            }
        }
    }
    
    /**
     * Returns the SanManagedObject names of all ports whose FcSwitchPort row has this SWITCH_ID,
     * joining PORT_ID to DEVICE_ID. updateSwitchDetails uses it as the pre-poll list to detect
     * removed ports. Failures are printed and rethrown, and the data set is closed in finally.
     */
    private ArrayList getFcSwitchPorts(String deviceId) throws Exception {
        String table = "FcSwitchPort";
        ArrayList switchPortsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));

        Column column = new Column(table, "SWITCH_ID");
        Criteria criteria = new Criteria(column, deviceId, 0);
        selectQuery.setCriteria(criteria);

        Join join = new Join(new Table(table), new Table("SanManagedObject"),
                new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);

        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                switchPortsList.add(ds.getValue("NAME").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return switchPortsList;
    }

    /**
     * Returns one Properties object per sensor of the given switch and type. The sensor rows are
     * joined to SanManagedObject by SENSOR_ID and DEVICE_ID, and to ManagedObject by NAME, so the
     * display name can be included. Each key is the column name reported by the DataSet; null
     * values become "Not Available".
     */
    private ArrayList getSensorsList(String switchId, String sensorType) throws Exception {
        ArrayList sensorsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery sq = new SelectQueryImpl(new Table("FcFaSwitchSensor"));        
        sq.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
        sq.addSelectColumn(new Column("SanManagedObject", "NAME"));
        sq.addSelectColumn(new Column("FcFaSwitchSensor", "SWITCH_ID"));
        sq.addSelectColumn(new Column("FcFaSwitchSensor", "SENSOR_ID"));
        sq.addSelectColumn(new Column("FcFaSwitchSensor", "SENSOR_TYPE"));
        sq.addSelectColumn(new Column("FcFaSwitchSensor", "SENSOR_STATUS"));
        sq.addSelectColumn(new Column("FcFaSwitchSensor", "CURRENT_VALUE"));
        Join join = new Join(new Table("FcFaSwitchSensor"), new Table("SanManagedObject"), new String[]{
                    "SENSOR_ID"}, new String[]{"DEVICE_ID"}, 2);
        sq.addJoin(join);

        join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"),
               new String[]{"NAME"}, new String[]{"NAME"}, 2);
        sq.addJoin(join);

        Criteria criteria = new Criteria(new Column("FcFaSwitchSensor", "SWITCH_ID"), switchId, 0);
        criteria = criteria.and(new Criteria(new Column("FcFaSwitchSensor", "SENSOR_TYPE"), sensorType, 0));
        sq.setCriteria(criteria);

        DataSet ds = null;
        try {
            ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                Properties sensorProps = new Properties();
                // The bound 8 covers the seven select columns at positions 1 to 7; adding a select
                // column requires raising it.
                for (int i = 1; i < 8; i++) {
                    String label = ds.getColumnName(i);
                    String value = "Not Available";
                    if (ds.getValue(i) != null) {
                        value = ds.getValue(i).toString();
                    }
                    sensorProps.setProperty(label, value);
                }
                sensorsList.add(sensorProps);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        out.info("SENSORS LIST = " + sensorsList);
        return sensorsList;
    }
}
