/*
 * Builds a port-status summary for every FC switch and forwards to an HTML view or a generated
 * PDF. execute lists the FCSwitch names, turns each into a device id and reads its port count from
 * FcSwitch. It picks a vendor-specific port table through the topology API, then reads each port's
 * admin and oper status by joining FcSwitchPort with SanManagedObject, Port and that table. It
 * counts linked ports through FcInfo and Link. Each switch becomes one Properties row, a Total row
 * is appended, and the list is set on the request. Every query helper opens a DataSet on
 * ClientStore's connection and closes it in finally, so a failing read still releases it.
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
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Struts action for the switch port summary report; all per-request state lives in locals, and the
 * static fields are shared.
 */
public class SwitchPortSummaryReport extends ReportsAction {
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * XML layout handed to SANPDFUtil.convertXML2PDF when the request asks for the PDF view.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/reports/SwitchPortSummaryReportLayout.xml";

    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {
        // The base report setup runs first, before this report adds its own request attributes.
        super.execute(aMapping, aForm, request, response);
        request.setAttribute("toDate", new SanDate(System.currentTimeMillis()));
        List allswitchList = new ArrayList();
        DynaActionForm portsummaryBean = (DynaActionForm) aForm;
        portsummaryBean.getMap();
        // Running totals across all switches, used only to build the Total row after the loop.
        int unusedTotal = 0;
        int operTotal = 0;
        int probsTotal = 0;
        int totalPorts = 0;
        int connTotal = 0;
        String cnt = null;
        // One entry per ManagedObject of type FCSwitch. An empty list yields no switch rows and no
        // Total row.
        List switchesList = getOpStorSwitches();//getting all the switches
        int switchcnt = switchesList.size();
        request.setAttribute("switchcnt", new Integer(switchcnt));
        for (int i = 0; i < switchcnt; i++) //for each switch getting the summary details
        {
            // One row per switch with the keys switchName, switchDisName, portcount, operational,
            // unused, problematic and connected; the Total row uses the same keys.
            Properties parameters = new Properties();
            int operCount = 0;
            int probsCount = 0;
            int unusedCount = 0;
            int connCount = 0;
            String switchName = (String) switchesList.get(i);
            // These request attributes are overwritten on each pass, so after the loop they hold
            // the last switch only; the full data is in allswitchList.
            request.setAttribute("switchName", switchName);
            parameters.put("switchName", switchName);
            String switchDisName = SanClientUtil.getDisplayName(switchName);
            request.setAttribute("switchDisName", switchDisName);
            parameters.put("switchDisName", switchDisName);
            String deviceId = InventoryUtil.getDeviceIdFromName(switchName);
            List fcswitchList = getSwitchDetails(deviceId);
            // If FcSwitch has several rows for the device, the last row's NO_OF_PORTS wins; if it
            // has none, the row has no portcount key at all.
            for (int k = 0; k < fcswitchList.size(); k++) {
                Properties switchProps = (Properties) fcswitchList.get(k);
                parameters.put("portcount", (String) switchProps.get("NO_OF_PORTS"));
            }
            // Must run before getSwitchPortDetails, because the returned table name is used both
            // as a select column source and as a join target there.
            String vendorswitchPort = getVendorSwitchPort(switchName);
            List switchportList = getSwitchPortDetails(deviceId, vendorswitchPort);
            // Uses the one-argument overload (FcInfo/Link count), so connected is counted apart
            // from the status buckets and is not part of their sum.
            connCount = getConnectedPorts(deviceId);
            for (int j = 0; j < switchportList.size(); j++) {
                Properties portProps = (Properties) switchportList.get(j);
                String admStatus = (String) portProps.get("ADMIN_STATUS");
                String operStatus = (String) portProps.get("OPER_STATUS");
                // Admin status must be exactly "ONLINE" (case-sensitive); otherwise the port is
                // unused whatever its oper status. Example: ADMIN "ONLINE", OPER "ready" gives
                // operational; ADMIN "ONLINE", OPER "FAILED" gives problematic; ADMIN "OFFLINE"
                // gives unused. A null status from the map makes these calls throw.
                if (admStatus.equals("ONLINE")) {
                    if (operStatus.equalsIgnoreCase("READY") || operStatus.equalsIgnoreCase("WARNING") || operStatus.equalsIgnoreCase("INITIALIZING") || operStatus.equalsIgnoreCase("TESTING") || operStatus.equalsIgnoreCase("NOT PARTICIPATING") || operStatus.equalsIgnoreCase("ONLINE")) {
                        operCount++;
                    } else {
                        // Only an exact "UNUSED" oper status counts as unused here; any oper
                        // status outside the six listed states and not "UNUSED" is problematic.
                        if (operStatus.equals("UNUSED")) {
                            unusedCount++;
                        } else {
                            probsCount++;
                        }
                    }
                } else {
                    unusedCount++;
                }
            }
            unusedTotal = unusedTotal + unusedCount;
            operTotal = operTotal + operCount;
            probsTotal = probsTotal + probsCount;
            connTotal = connTotal + connCount;
            // Recomputed from the running totals on every pass, so after the loop it is the number
            // of classified ports over all switches, not the sum of NO_OF_PORTS. Example: switches
            // with 10 and 6 classified ports give 16, even if they report 16 and 8 ports.
            totalPorts = unusedTotal + operTotal + probsTotal;
            parameters.put("operational", String.valueOf(operCount));
            parameters.put("unused", String.valueOf(unusedCount));
            parameters.put("problematic", String.valueOf(probsCount));
            parameters.put("connected", String.valueOf(connCount));
            allswitchList.add(parameters);
        }
        out.finest("SAN::SwitchPortSummaryReport::Switch Port Summary - list:: " + allswitchList);
        Properties totalProps = new Properties();
        // The Total row is added only when at least one switch exists, so an empty report has no
        // rows at all.
        if (switchcnt != 0) {
            totalProps.put("switchName", "Total");
            totalProps.put("switchDisName", "Total");
            totalProps.put("portcount", String.valueOf(totalPorts));
            totalProps.put("operational", String.valueOf(operTotal));
            totalProps.put("unused", String.valueOf(unusedTotal));
            totalProps.put("problematic", String.valueOf(probsTotal));
            totalProps.put("connected", String.valueOf(connTotal));
            allswitchList.add(totalProps);
        }
        request.setAttribute("allswitchList", allswitchList);
        request.setAttribute("switchTotal", String.valueOf(switchcnt));
        // Only the exact value "true" selects the PDF path; a missing or other value falls through
        // to the success forward.
        String pdfview = request.getParameter("PDFVIEW");
        if (pdfview != null && pdfview.equals("true")) {
            String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
            // Sets the same list again just before the PDF forward, so the pdfview page sees the
            // same rows as the HTML view.
            request.setAttribute("allswitchList", allswitchList);
            request.setAttribute("pdfFile", pdfFileName);
            return aMapping.findForward("pdfview");
        }
        return aMapping.findForward("success");

    }

    /**
     * Reads the NAME of each ManagedObject row filtered on TYPE against FCSwitch; rows keep the
     * order the DataSet returns.
     */
    private List getOpStorSwitches() throws Exception //*****Getting the switches from the ManagedObject table
    {
        String type = "FCSwitch";
        String table = "ManagedObject";
        ArrayList switchesList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "TYPE"), type, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                switchesList.add(ds.getValue("NAME").toString());
            }
        } catch (Exception e) {
            // Rethrown as is; the finally block still closes the DataSet first.
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return switchesList;
    }

    /**
     * Returns one Properties per FcSwitch row for the device. Each value goes through toString, so
     * a null column throws and the exception propagates after the DataSet is closed.
     */
    private List getSwitchDetails(String deviceId) throws Exception //*****Getting the switch details for the requested deviceId -----FCSWITCH table
    {
        String table = "FcSwitch";
        ArrayList fcswitchList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS"));
        selectQuery.addSelectColumn(new Column(table, "OPER_STATUS"));
        selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));
        Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while (ds.next()) {
                Properties fcswitchProps = new Properties();
                fcswitchProps.put("ADMIN_STATUS", ds.getValue("ADMIN_STATUS").toString());
                fcswitchProps.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
                fcswitchProps.put("NO_OF_PORTS", ds.getValue("NO_OF_PORTS").toString());
                fcswitchList.add(fcswitchProps);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return fcswitchList;
    }

    /**
     * NAME comes from SanManagedObject, OPER_STATUS from Port and ADMIN_STATUS from the vendor
     * table, all tied to FcSwitchPort through PORT_ID and filtered by SWITCH_ID. A port row is
     * returned only where every join matches.
     */
    private List getSwitchPortDetails(String deviceId, String vendorswitchPort) throws Exception //*****Get the details of each port for the requested switch deviceId
    {
        String table = "FcSwitchPort";
        ArrayList switchportList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));
        selectQuery.addSelectColumn(new Column(vendorswitchPort, "ADMIN_STATUS"));
        Criteria criteria = new Criteria(new Column("FcSwitchPort", "SWITCH_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        // FcSwitchPort.PORT_ID is matched to the DEVICE_ID of SanManagedObject (and of Port
        // below), while the vendor table is matched on its own PORT_ID.
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table(table), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table(table), new Table(vendorswitchPort), new String[]{"PORT_ID"}, new String[]{"PORT_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while (ds.next()) {
                Properties portProps = new Properties();
                portProps.put("NAME", ds.getValue("NAME").toString());
                portProps.put("ADMIN_STATUS", ds.getValue("ADMIN_STATUS").toString());
                portProps.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
                switchportList.add(portProps);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return switchportList;
    }

    /**
     * Overload that counts FcSwitchPort.PORT_ID through the same joins as getSwitchPortDetails
     * plus a Link join on LINK_ID. Any exception while reading yields 0 instead of propagating.
     */
    private int getConnectedPorts(String deviceId, String vendorswitchPort) throws Exception //Number of connected port for the requested switch.
    {
        String table = "FcSwitchPort";
        int connportsCnt = 0;
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "PORT_ID", "COUNT").count());
        Criteria criteria = new Criteria(new Column("FcSwitchPort", "SWITCH_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table(table), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table(table), new Table(vendorswitchPort), new String[]{"PORT_ID"}, new String[]{"PORT_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table(table), new Table("Link"), new String[]{"PORT_ID"}, new String[]{"LINK_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            if (ds.next()) {
                // The count is cast to Integer, so a driver that returns another numeric type
                // throws here, and the catch turns that into 0.
                Integer conn = (Integer) ds.getValue(1);
                connportsCnt = conn.intValue();

            }
        } catch (Exception e) {
            connportsCnt = 0;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return connportsCnt;
    }

    /**
     * Counts SanManagedObject rows for the device that join to FcInfo on NAME = NODE_NAME and to a
     * Link row naming that WWN. execute uses this overload.
     */
    private int getConnectedPorts(String deviceId) throws Exception //Number of connected port for the requested switch.
    {
        int connportsCnt = 0;
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME").count());
        selectQuery.addJoin(new Join(new Table("SanManagedObject"), new Table("FcInfo"), new String[]{"NAME"}, new String[]{"NODE_NAME"}, 2));
        Criteria criteria = new Criteria(new Column("FcInfo", "WWN"), new Column("Link", "SOURCE"), 0);
        // The Link join matches when the WWN is either end of the link, so a link is found from
        // either side.
        criteria = criteria.or(new Criteria(new Column("FcInfo", "WWN"), new Column("Link", "DESTINATION"), 0));
        selectQuery.addJoin(new Join("FcInfo", "Link", criteria, 2));
        selectQuery.setCriteria(new Criteria(new Column("SanManagedObject", "DEVICE_ID"), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            ClientStore.printSql(selectQuery);
            if (ds != null && ds.next()) {
                // The count is parsed through toString, so any numeric type the driver returns is
                // accepted.
                connportsCnt = new Integer(ds.getValue(1).toString()).intValue();
            }
        } catch (Exception e) {
            // Unlike the two-argument overload, this one logs and rethrows, so a failure aborts
            // the whole report.
            out.warning("Exception in getConnectedPorts method :: " + e.getMessage());
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return connportsCnt;
    }

    /**
     * Maps the topology object's modelId user property to a port table name: "6" to
     * BrocadeSwitchPort, "9" to CiscoSwitchPort, and anything else to FcFaSwitchPort. A switch
     * missing from the topology or without modelId throws NullPointerException.
     */
    private String getVendorSwitchPort(String name) throws Exception //Getting the switch Port Specific tables dependent on the vendor
    {
        String vendorswitchPort = null;
        TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");
        ManagedObject mObj = topoApi.getByName(name);
        String modelId = (String) mObj.getUserProperty("modelId");
        if (modelId.equals("6")) {
            vendorswitchPort = "BrocadeSwitchPort";
        } else if (modelId.equals("9")) {
            vendorswitchPort = "CiscoSwitchPort";
        } else {
            vendorswitchPort = "FcFaSwitchPort";
        }
        return vendorswitchPort;
    }
}
