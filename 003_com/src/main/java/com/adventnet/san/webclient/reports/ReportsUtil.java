package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.scheduler.SchedulerPolicy;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanExcelUtil;
import com.me.san.api.PollApiHandler;
import com.me.san.api.reports.ReportsAPIUtil;

import java.io.File;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;

/**
 * Helpers shared by the report actions: report periods, poll keys, collected values, device and
 * alert counts, the export of a report layout as PDF, CSV or XLS, and report schedules.
 */
public class ReportsUtil {

    static Logger out = Logger.getLogger("com.adventnet.san");

    public static final long oneHourInMillis = 60L * 60 * 1000;
    public static final long oneDayInMillis = 24 * oneHourInMillis;

    /** Status of an enabled policy. */
    private static final int POLICY_ENABLED = 34;

    /** Returns {from, to} in epoch milliseconds for a period option such as "Today" or "FromTo". */
    public static long[] parsePeriod(String option, String value1, String value2) {
        return PollApiHandler.parsePeriod(option, value1, value2);
    }

    public static long getLastNthDayMilliseconds(int days) {
        return ReportsAPIUtil.getLastNthDayMilliseconds(days);
    }

    public static long getRoundedHour(Calendar cal) throws Exception {
        return ReportsAPIUtil.getRoundedHour(cal);
    }

    /** A poll key is "name TAB agent TAB oid"; returns its parts in that order. */
    public static String[] parsePollKey(String pollKey) {
        return pollKey.split("\t", -1);
    }

    public static Vector getPollsForAgent(String agentName) {
        try {
            Vector keys = getPollAPI().getPollsForAgent(agentName);
            if (keys != null) {
                return keys;
            }
        } catch (Exception e) {
            out.warning("[ ReportsUtil - getPollsForAgent ] Exception while getting the polls of " + agentName + " : " + e.getMessage());
        }
        return new Vector();
    }

    public static boolean isAgentAvailable(String agentName) {
        return agentName != null && countRows("ManagedObject", "NAME", new Criteria(new Column("ManagedObject", "NAME"), agentName, QueryConstants.EQUAL)) > 0;
    }

    /** Agents that have performance polls, each with the type of its managed object. */
    public static Properties getAllAgentsForPerformance() {
        SelectQuery query = new SelectQueryImpl(new Table("PolledData"));
        query.addSelectColumn(new Column("PolledData", "AGENT"));
        query.addSelectColumn(new Column("ManagedObject", "TYPE"));
        query.addJoin(new Join(new Table("PolledData"), new Table("ManagedObject"), new String[]{"AGENT"}, new String[]{"NAME"}, Join.INNER_JOIN));
        return namesToTypes(query);
    }

    /** The SAN devices whose availability is reported, each with its type. */
    public static Properties getAllAgentsForAvailability() {
        SelectQuery query = new SelectQueryImpl(new Table("ManagedObject"));
        query.addSelectColumn(new Column("ManagedObject", "NAME"));
        query.addSelectColumn(new Column("ManagedObject", "TYPE"));
        query.setCriteria(getCriteria(ClientStore.getSanDeviceTypes()));
        return namesToTypes(query);
    }

    /** ManagedObject.TYPE equal to any of the given types, or null when none is given. */
    public static Criteria getCriteria(String[] deviceTypes) {
        return anyOf(new Column("ManagedObject", "TYPE"), deviceTypes);
    }

    /** Alert.CATEGORY equal to any of the given device types, or null when none is given. */
    public static Criteria getAlertCriteria(String[] deviceTypes) {
        return anyOf(new Column("Alert", "CATEGORY"), deviceTypes);
    }

    /** The number of alerts of severity 1, 2, ... for each entry of the list, in order. */
    public static List getAlertCountList(List severityLabels) {
        List counts = new ArrayList();
        for (int i = 0; i < severityLabels.size(); i++) {
            counts.add(Integer.valueOf(countRows("Alert", "ID", new Criteria(new Column("Alert", "SEVERITY"), Integer.valueOf(i + 1), QueryConstants.EQUAL))));
        }
        return counts;
    }

    /** Names of the managed objects of a type, the type matched without regard to case. */
    public static List getDeviceNamesForType(String type) {
        List names = new ArrayList();
        SelectQuery query = new SelectQueryImpl(new Table("ManagedObject"));
        query.addSelectColumn(new Column("ManagedObject", "NAME"));
        query.setCriteria(new Criteria(new Column("ManagedObject", "TYPE"), type, QueryConstants.EQUAL, false));
        query.addSortColumn(new SortColumn(new Column("ManagedObject", "NAME"), true));
        try {
            DataSet ds = RelationalAPI.getInstance().executeQuery(query, ClientStore.getDatabaseConnection());
            try {
                while (ds.next()) {
                    names.add(ds.getValue(1));
                }
            } finally {
                ds.close();
            }
        } catch (Exception e) {
            out.warning("[ ReportsUtil - getDeviceNamesForType ] Exception while getting the devices of type " + type + " : " + e.getMessage());
        }
        return names;
    }

    /**
     * Counts the rows of a table whose keyColumn is keyValue and, when stateColumn is given, whose
     * stateColumn holds one of stateValues.
     */
    public static int getTableRowCount(String table, String keyColumn, Object keyValue, String stateColumn, String[] stateValues) {
        Criteria criteria = new Criteria(new Column(table, keyColumn), keyValue, QueryConstants.EQUAL);
        if (stateColumn != null) {
            criteria = criteria.and(new Criteria(new Column(table, stateColumn), stateValues, 8));
        }
        return countRows(table, keyColumn, criteria);
    }

    /**
     * Values of a poll between two times from a STATSDATA table, as {Long[] times, Long[] values}
     * in time order.
     */
    public static List getCollectedValues(String statsTable, long pollId, String instance, long fromTime, long toTime) throws Exception {
        List rows = selectValues(statsTable, "VAL", pollId, instance, fromTime, toTime);
        List list = new ArrayList();
        list.add(rows.get(0));
        Object[] vals = (Object[]) rows.get(1);
        Long[] values = new Long[vals.length];
        for (int i = 0; i < vals.length; i++) {
            values[i] = vals[i] == null ? null : Long.valueOf(((Number) vals[i]).longValue());
        }
        list.add(values);
        return list;
    }

    /**
     * Values of a poll between two times from a poll's own stats table (its VAL column, as the
     * host's StoreData writes it), as {Long[] times, BigInteger[] values} in time order.
     */
    public static List getCollectedValuesFromCustTable(String statsTable, long pollId, String instance, long fromTime, long toTime) throws Exception {
        List rows = selectValues(statsTable, "VAL", pollId, instance, fromTime, toTime);
        List list = new ArrayList();
        list.add(rows.get(0));
        Object[] vals = (Object[]) rows.get(1);
        BigInteger[] values = new BigInteger[vals.length];
        for (int i = 0; i < vals.length; i++) {
            values[i] = vals[i] == null ? null : new BigInteger(vals[i].toString().trim());
        }
        list.add(values);
        return list;
    }

    /** Date format of a time axis: hours within a day, days with hours within a week, else days. */
    public static DateFormat getDateFormat(long fromTime, long toTime) {
        long span = toTime - fromTime;
        if (span <= oneDayInMillis) {
            return new SimpleDateFormat("HH:mm");
        }
        if (span <= 7 * oneDayInMillis) {
            return new SimpleDateFormat("MMM dd HH:mm");
        }
        return new SimpleDateFormat("MMM dd");
    }

    /**
     * The directory the chart images are written to (webclient/temp of the web root), which is made
     * the JVM's temp directory so that the chart servlet utilities save their files there.
     */
    public static String getTempDir() {
        String dir = PureUtils.rootDir + File.separator + "webclient" + File.separator + "temp";
        ClientStore.setupDir(dir);
        System.setProperty("java.io.tmpdir", dir);
        return dir;
    }

    /**
     * Writes the report of a layout as "PDF", "CSV" or "XLS" and returns the file name relative to
     * the web root.
     */
    public static String exportAs(String fileFormat, ActionForm form, String layout, HttpServletRequest request) throws Exception {
        if ("CSV".equalsIgnoreCase(fileFormat)) {
            return SanExcelUtil.getInstance().convertXMLToCsv(request, form, layout);
        }
        if ("XLS".equalsIgnoreCase(fileFormat)) {
            return SanExcelUtil.getInstance().convertXMLToXls(request, form, layout);
        }
        return SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
    }

    /**
     * The time vector of a schedule from the request: SCHEDULE_HOUR (0-23), and either
     * SCHEDULE_DAY (0-6, a weekly run on that day) or SCHEDULE_DATE (1-31, a monthly run on that
     * date); with neither the report runs every day. Returns null when the hour is missing.
     */
    public static Vector createTimeVector(HttpServletRequest request) {
        String hour = request.getParameter("SCHEDULE_HOUR");
        if (hour == null || hour.trim().length() == 0) {
            return null;
        }
        Integer at = Integer.valueOf(hour.trim());
        String day = request.getParameter("SCHEDULE_DAY");
        String date = request.getParameter("SCHEDULE_DATE");
        boolean weekly = day != null && day.trim().length() > 0;
        boolean monthly = !weekly && date != null && date.trim().length() > 0;
        int size = weekly ? 7 : 31;
        int only = weekly ? Integer.parseInt(day.trim()) : monthly ? Integer.parseInt(date.trim()) - 1 : -1;
        Vector timeVector = new Vector();
        for (int i = 0; i < size; i++) {
            Vector hours = new Vector();
            if (only == -1 || only == i) {
                hours.addElement(at);
            }
            timeVector.addElement(hours);
        }
        return timeVector;
    }

    /** Adds a report schedule as a scheduler policy with the given status; false on failure. */
    public static boolean addSchedulerPolicy(String name, Vector timeVector, Properties props, int status) {
        try {
            SchedulerPolicy policy = new SchedulerPolicy();
            policy.setName(name);
            policy.setTimeVector(timeVector);
            policy.setProperties(props);
            policy.setStatus(status);
            NmsPolicyAPI policyAPI = (NmsPolicyAPI) ClientStore.getAPI("NmsPolicyAPI");
            policyAPI.addPolicy(policy);
            return true;
        } catch (Exception e) {
            out.warning("[ ReportsUtil - addSchedulerPolicy ] Exception while adding the scheduler " + name + " : " + e.getMessage());
            return false;
        }
    }

    /**
     * Schedules the report of the request: its parameters (SCHEDULER_TYPE, FILE_FORMAT, the mail
     * fields and the report's own; not SCHEDULE_NAME, which names the policy, nor the other
     * SCHEDULE_ time fields) become the policy's properties, which the scheduler policy sends back
     * to the report when it runs. The outcome is answered in the
     * "message" header: success, already exists or failure.
     */
    public static void createScheduler(HttpServletRequest request, HttpServletResponse response) {
        String message = "failure";
        try {
            String scheduleName = request.getParameter("SCHEDULE_NAME");
            NmsPolicyAPI policyAPI = (NmsPolicyAPI) ClientStore.getAPI("NmsPolicyAPI");
            PolicyObject existing = policyAPI.getPolicy(scheduleName);
            if (existing != null) {
                message = "already exists";
            } else {
                Properties props = new Properties();
                for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
                    String name = (String) e.nextElement();
                    if (!name.equals("method") && !name.equalsIgnoreCase("action") && !name.startsWith("SCHEDULE_") && request.getParameter(name) != null) {
                        props.setProperty(name, request.getParameter(name));
                    }
                }
                Vector timeVector = createTimeVector(request);
                if (timeVector != null && addSchedulerPolicy(scheduleName, timeVector, props, POLICY_ENABLED)) {
                    SANDBUtil.addSchedulerInfo(scheduleName, Boolean.TRUE);
                    message = "success";
                }
            }
        } catch (Exception e) {
            out.warning("[ ReportsUtil - createScheduler ] Exception while creating the scheduler : " + e.getMessage());
        }
        response.setHeader("message", message);
    }

    private static PollAPI getPollAPI() {
        return (PollAPI) ClientStore.getAPI("PollAPI");
    }

    private static Criteria anyOf(Column column, String[] values) {
        Criteria criteria = null;
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i] == null) {
                continue;
            }
            criteria = criteria == null ? new Criteria(column, values[i], QueryConstants.EQUAL) : criteria.or(column, values[i], QueryConstants.EQUAL);
        }
        return criteria;
    }

    private static int countRows(String table, String countColumn, Criteria criteria) {
        SelectQuery query = new SelectQueryImpl(new Table(table));
        query.addSelectColumn(new Column(table, countColumn).count());
        query.setCriteria(criteria);
        try {
            DataSet ds = RelationalAPI.getInstance().executeQuery(query, ClientStore.getDatabaseConnection());
            try {
                return ds.next() ? ((Number) ds.getValue(1)).intValue() : 0;
            } finally {
                ds.close();
            }
        } catch (Exception e) {
            out.warning("[ ReportsUtil - countRows ] Exception while counting the rows of " + table + " : " + e.getMessage());
            return 0;
        }
    }

    private static Properties namesToTypes(SelectQuery query) {
        Properties props = new Properties();
        try {
            DataSet ds = RelationalAPI.getInstance().executeQuery(query, ClientStore.getDatabaseConnection());
            try {
                while (ds.next()) {
                    Object type = ds.getValue(2);
                    props.setProperty((String) ds.getValue(1), type == null ? "" : type.toString());
                }
            } finally {
                ds.close();
            }
        } catch (Exception e) {
            out.warning("[ ReportsUtil - namesToTypes ] Exception while listing the agents : " + e.getMessage());
        }
        return props;
    }

    /** {Long[] times, Object[] values} of a poll's rows in a stats table, in time order; the instance reads as the host's SQL text reads it (a doubled backslash stands for one). */
    private static List selectValues(String statsTable, String valueColumn, long pollId, String instance, long fromTime, long toTime) throws Exception {
        SelectQuery query = new SelectQueryImpl(new Table(statsTable));
        query.addSelectColumn(new Column(statsTable, "TTIME"));
        query.addSelectColumn(new Column(statsTable, valueColumn));
        Criteria criteria = new Criteria(new Column(statsTable, "POLLID"), Long.valueOf(pollId), QueryConstants.EQUAL);
        criteria = criteria.and(new Criteria(new Column(statsTable, "TTIME"), Long.valueOf(fromTime), 4));
        criteria = criteria.and(new Criteria(new Column(statsTable, "TTIME"), Long.valueOf(toTime), 6));
        if (instance != null && instance.trim().length() > 0) {
            criteria = criteria.and(new Criteria(new Column(statsTable, "INSTANCE"), instance.replace("\\\\", "\\"), QueryConstants.EQUAL));
        }
        query.setCriteria(criteria);
        query.addSortColumn(new SortColumn(new Column(statsTable, "TTIME"), true));
        List times = new ArrayList();
        List values = new ArrayList();
        DataSet ds = RelationalAPI.getInstance().executeQuery(query, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                times.add(Long.valueOf(((Number) ds.getValue(1)).longValue()));
                values.add(ds.getValue(2));
            }
        } finally {
            ds.close();
        }
        List rows = new ArrayList();
        rows.add(times.toArray(new Long[times.size()]));
        rows.add(values.toArray());
        return rows;
    }
}
