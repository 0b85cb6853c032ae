/*
 * Builds the per-poll performance page for one switch port. topnPerfPage resolves the port and
 * period, gets a [start, end] window from TopNUtil and lists the port's polls. For each poll it
 * reads max/min/time rows and an average from STATSDATA_DAILY or STATSDATA_HOURLY, turns them into
 * an XY series and renders an area chart and a line chart. Both query helpers pick the table the
 * same way: a window starting before the 30-days-ago mark reads daily data, anything later reads
 * hourly. When the port has no polls, only the port selector and a message are set.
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
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.validator.DynaValidatorForm;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Represents the action implementation for the switch port performance report.
 */

public class SwitchPortsTopNPerformance extends DispatchAction {
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Used only for the commonDetails call at the start of topnPerfPage.
     */
    public PerformanceUtil perfUtil = new PerformanceUtil();

    /**
     * Sets up the necessary data to be displayed in the report table 
     * with the help of perfUtil.commonDetails(aMapping,aForm,request,response). 
     * The user can select either 'Today' or 'Select Date' or 'From:_To:_ ' as the period for which the report has to be generated. 
     * Any other or incomplete selection falls back to 'Today'.
     * The polls for this port are taken and for each poll, the corresponding performance details are displayed.
     * The Area and the Line charts are displayed for each poll corresponding to the port.
     * 
     * And if the value of periodgrp is 'Seldate' then 
     * the user selected date is taken from the form. 
     * If no date is selected, 
     * then the performance details for the current day are displayed.
     */
    public ActionForward topnPerfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        perfUtil.commonDetails(aMapping, aForm, request, response);
        request.setAttribute("exportPdf", "false");
        DynaValidatorForm topnPerfBean = (DynaValidatorForm) aForm;
        Map parameters = topnPerfBean.getMap();
        out.fine("topnPerfPage::MAP - parameters:: " + parameters);
        // A portName request parameter takes precedence; an empty or missing one falls back to the
        // form's selectport.
        String portName = request.getParameter("portName");
        if (portName == null || portName.equals("")) {
            portName = (String) parameters.get("selectport");
        }
        String periodgrp = (String) parameters.get("periodgrp");
        String selectdate = (String) parameters.get("selectdate");
        String from = "";
        String to = "";
        // Resolves the period passed to reportTime. "Seldate" with a date is replaced by that date
        // string itself; "FromTo" keeps its name only when both bounds are non-empty; every other
        // case, including an empty date or missing bound, becomes "Today". periodgrp must not be
        // null here.
        if (periodgrp.equalsIgnoreCase("Seldate")) {
            if (selectdate != null && !selectdate.equals("")) {
                periodgrp = selectdate;
            } else {
                periodgrp = "Today";
            }
        } else if (periodgrp.equalsIgnoreCase("FromTo")) {
            from = (String) parameters.get("from");
            to = (String) parameters.get("to");
            if (from == null || from.equals("") || to == null || to.equals("")) {
                periodgrp = "Today";
            }
        } else {
            periodgrp = "Today";
        }
        out.finest("SwitchPortTopNPerformance::topnPerfPage::periodgrp:: " + periodgrp);
        // times[0] is the window start and times[1] its end; both go to the queries, the charts
        // and the fromDate/toDate attributes.
        long[] times = TopNUtil.reportTime(request, periodgrp, from, to);
        List portmaxList = new ArrayList();
        List pollsList = TopNUtil.getPollsList(portName);
        out.fine("Polls List :: " + pollsList);
        String nopollsmsg = null;
        if (pollsList.size() >= 0) {
            // With no polls, the selector data and a message are set and the page is returned
            // without chart, date or navigation attributes.
            if (pollsList.size() == 0) {
                List portsList = TopNUtil.getPortsList();
                List portDisNameList = new ArrayList();
                for (int i = 0; i < portsList.size(); i++) {
                    portDisNameList.add(SanClientUtil.getDisplayName((portsList.get(i)).toString()));
                }
                request.setAttribute("portDisNameList", portDisNameList);
                request.setAttribute("portsList", portsList);
                request.setAttribute("selectport", portName);
                request.setAttribute("periodgrp", periodgrp);
                request.setAttribute("nopollsmsg", "No polls available for " + portName + " port to generate performance reports");
                request.setAttribute("topnperfurl", "/switchporttopnperf.do?method=topnPerfPage");
                return aMapping.findForward("success");
            } else {
                for (int i = 0; i < pollsList.size(); i++) {
                    Properties pollprops = new Properties();
                    String pollName = (String) pollsList.get(i);
                    pollprops.put("pollName", pollName);
                    pollprops.put("units", TopNUtil.getUnits(pollName));
                    // pList is null if the max/min query failed and is passed on that way to
                    // createXYSeriesCollection.
                    List pList = getMaxDetails(pollName, portName, times[0], times[1]);
                    Properties maxProps = SanChartUtil.createXYSeriesCollection(pollName, pList);
                    XYSeriesCollection collection = new XYSeriesCollection();
                    collection = (XYSeriesCollection) maxProps.get("XYSERIESCOLLECTION");
                    // Substitutes an empty collection so renderGraph always gets one, which lets
                    // it draw its "Data Not Available" chart.
                    if (collection == null) {
                        collection = new XYSeriesCollection();
                    }
                    // MAX and MIN must be present in maxProps as Long; a missing key throws here.
                    long max = ((Long) maxProps.get("MAX")).longValue();
                    long min = ((Long) maxProps.get("MIN")).longValue();
                    pollprops.put("max", String.valueOf(max));
                    pollprops.put("min", String.valueOf(min));
                    pollprops.put("avg", getPortAvgDetails(pollName, portName, times[0], times[1]));
                    // The same collection and max feed both charts; the boolean picks area (true)
                    // or line (false), each 500x250. The returned file names are served from
                    // /webclient/temp/.
                    String areaimage = SanChartUtil.renderGraph(pollName, true, collection, max, times[0], times[1], "Data Not Available", 500, 250, Color.white, Color.green, true, request);
                    String lineimage = SanChartUtil.renderGraph(pollName, false, collection, max, times[0], times[1], "Data Not Available", 500, 250, Color.white, Color.green, true, request);
                    String areaImagePath = "/webclient/temp/" + areaimage;
                    String lineImagePath = "/webclient/temp/" + lineimage;
                    pollprops.put("areaImagePath", areaImagePath);
                    pollprops.put("lineImagePath", lineImagePath);
                    portmaxList.add(pollprops);
                }
                // The full port list is rebuilt so the page can offer a different port along with
                // this port's results.
                List portsList = TopNUtil.getPortsList();
                List portDisNameList = new ArrayList();
                for (int i = 0; i < portsList.size(); i++) {
                    portDisNameList.add(SanClientUtil.getDisplayName((portsList.get(i)).toString()));
                }
                request.setAttribute("portDisNameList", portDisNameList);
                request.setAttribute("portsList", portsList);
                request.setAttribute("portmaxList", portmaxList);
                request.setAttribute("periodgrp", periodgrp);
                request.setAttribute("selectport", portName);
                request.setAttribute("portDisName", SanClientUtil.getDisplayName(portName));
                request.setAttribute("fromDate", new SanDate(times[0]));
                request.setAttribute("toDate", new SanDate(times[1]));
                request.setAttribute("topnperfurl", "/switchporttopnperf.do?method=topnPerfPage");
                TopNUtil.addNavigationLinks(request);
            }
            return aMapping.findForward("success");
        }
        return null;
    }

    /**
     * getPortAvgDetails(String pollname, String portName, long fromTime, long toTime) throws Exception method takes the pollname, 
     * portName, fromTime, toTime and returns the Average details of the requested portNames and polls names.
     */
    private String getPortAvgDetails(String pollname, String portName, long fromTime, long toTime) throws Exception {
        // Stays "0" when the query returns no row or reading the value fails.
        String average = "0";
        long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
        String tableName = "";
        // Only fromTime decides the table. Example: a window starting 45 days ago reads
        // STATSDATA_DAILY even if it ends today; one starting 7 days ago reads STATSDATA_HOURLY.
        if (fromTime < last30thDayMillis) {
            tableName = "STATSDATA_DAILY";
        } else {
            tableName = "STATSDATA_HOURLY";
        }
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        Column averageColumn = new Column(tableName, "VAL", "AVG").average();
        averageColumn.setColumnAlias("AVG");
        selectQuery.addSelectColumn(averageColumn);
        // Filters by poll name, TTIME bounded by fromTime and toTime, and port name. The port name
        // is reached through STATSDATA.POLLID to PolledData.ID and PolledData.AGENT to
        // ManagedObject.NAME.
        Criteria criteria = new Criteria(new Column("PolledData", "NAME"), pollname, 0);
        criteria = criteria.and(new Column(tableName, "TTIME"), new Long(fromTime), 4);
        criteria = criteria.and(new Column(tableName, "TTIME"), new Long(toTime), 6);
        criteria = criteria.and(new Column("ManagedObject", "NAME"), portName, 0);
        selectQuery.setCriteria(criteria);
        Join join1 = new Join(new Table(tableName), new Table("PolledData"), new String[]{"POLLID"}, new String[]{"ID"}, 2);
        Join join2 = new Join(new Table("PolledData"), new Table("ManagedObject"), new String[]{"AGENT"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join1);
        selectQuery.addJoin(join2);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            if (ds.next()) {
                // An AVG of no matching rows can come back null; toString then throws and the
                // catch resets the result to "0".
                average = ds.getValue(1).toString();
            }
        } catch (Exception e) {
            average = "0";
        } finally {
            ds.close();
        }
        out.finest("SwitchPortTopNPerformance::getPortAvgDetails::average:: " + average);
        return average;
    }

    /**
     * List getMaxDetails(String pollName, String portName, long fromTime, long toTime) throws Exception method takes the pollname, 
     * portName, fromTime, toTime and returns the Max, Min and Time details for the requested portNames and polls names.
     */
    private List getMaxDetails(String pollName, String portName, long fromTime, long toTime) throws Exception {
        // Uses the same table rule as getPortAvgDetails, so max/min and average for one poll
        // always come from the same table.
        long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
        String tableName = "";
        if (fromTime < last30thDayMillis) {
            tableName = "STATSDATA_DAILY";
        } else {
            tableName = "STATSDATA_HOURLY";
        }
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        selectQuery.addSelectColumn(new Column(tableName, "MAXVALUE"));
        selectQuery.addSelectColumn(new Column(tableName, "MINVALUE"));
        selectQuery.addSelectColumn(new Column(tableName, "TTIME"));
        Criteria criteria = new Criteria(new Column("PolledData", "NAME"), pollName, 0);
        criteria = criteria.and(new Column(tableName, "TTIME"), new Long(fromTime), 4);
        criteria = criteria.and(new Column(tableName, "TTIME"), new Long(toTime), 6);
        criteria = criteria.and(new Column("ManagedObject", "NAME"), portName, 0);
        selectQuery.setCriteria(criteria);
        Join join1 = new Join(new Table(tableName), new Table("PolledData"), new String[]{"POLLID"}, new String[]{"ID"}, 2);
        Join join2 = new Join(new Table("PolledData"), new Table("ManagedObject"), new String[]{"AGENT"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join1);
        selectQuery.addJoin(join2);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        List pollsList = new ArrayList();
        try {
            while (ds.next()) {
                Properties pollprops = new Properties();
                // Values are read by position in select order: 1 MAXVALUE, 2 MINVALUE, 3 TTIME.
                pollprops.put("Max", ds.getValue(1).toString());
                pollprops.put("Min", ds.getValue(2).toString());
                pollprops.put("Time", ds.getValue(3).toString());
                pollsList.add(pollprops);
            }
        } catch (Exception e) {
            // Any read error discards the rows already collected and returns null instead of a
            // partial list.
            pollsList = null;
        } finally {
            ds.close();
        }
        out.finest("SwitchPortTopNPerformance::getMaxDetails::pollsList:: " + pollsList);
        return pollsList;
    }
}
