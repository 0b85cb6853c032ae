/*
 * Gathers performance-report data for devices. The getDevicePerformanceObject methods choose
 * PollAPI raw data or an hourly or daily stats table by the age of fromTime, let SanChartUtil
 * derive a series with max, min and average, render a chart and return a PerformanceObject. Other
 * methods map a device type and model id to group names, each group to poll names from PolledData,
 * and a group to instance names from device tables or SNMP walks. getGroupList and the
 * six-argument getCharsList fill two static caches keyed by model id; the two-argument
 * getCharsList only reads them. getMaxDetails and getMinMaxDetails read per-row or aggregate
 * figures.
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
import com.adventnet.nms.poll.CollectedData;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.utils.XMLDaoUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.awt.Color;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.jfree.data.xy.XYSeriesCollection;

public class PerformanceUtil {

    /**
     * One logger for the whole class, used by static and instance methods alike; the bracketed
     * prefixes in the messages, not the logger name, tell which method wrote a line.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Looked up once when the class loads and shared by every caller. The SNMP helpers below fetch
     * it again from ClientStore when it is null; the other methods use it as set here.
     */
    public static TopoAPI topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
    /**
     * Looked up once at class load like topoAPI, but nothing in this class fetches it again, so
     * every poll-data read below goes through this one reference.
     */
    public static PollAPI pollAPI =  (PollAPI) ClientStore.getAPI("PollAPI");
    /**
     * Each PerformanceUtil instance gets its own CommonAction from the initializer below; only
     * commonDetails uses it, and the static methods cannot reach it.
     */
    private CommonAction ca = null;
    {
        ca = new CommonAction();
    }

    /**
     * Builds the chart and statistics for one poll data key over [fromTime, toTime]. It never
     * throws: any exception is logged and the partly filled PerformanceObject is returned,
     * possibly without a graph path. The source depends on fromTime alone: after ReportsUtil's
     * 7-day boundary it reads raw data through PollAPI, after the 30-day boundary the hourly
     * tier of the poll's own stats table, and older than that its daily tier. The whole range is
     * read from the one source chosen, whatever toTime is.
     */
    public static PerformanceObject getDevicePerformanceObject(String pollDataKey, long fromTime, long toTime, HttpServletRequest request, String lundisksp, String zoom) {
        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Key = " + pollDataKey + " From = " + fromTime + " To = " + toTime + " Paramname = " + lundisksp + " Zoom = " + zoom);
        // A new object per call. Its from and to times are set before anything can fail, so even
        // an early failure returns the requested range.
        PerformanceObject po = new PerformanceObject();
        po.setFromTime(fromTime);
        po.setToTime(toTime);
        try {
            // The key is split before the null or blank test below, so parsePollKey sees such keys
            // first. Anything it throws ends in the outer catch with only the times set on po.
            String[] pollKey = ReportsUtil.parsePollKey(pollDataKey);
            // Index 0 of the parsed key is used as the poll name and index 1 as the agent. Both
            // are stored on po before any validity test, so a report for a missing device still
            // names it.
            String pollName = pollKey[0];
            String agentName = pollKey[1];
            XYSeriesCollection collection = new XYSeriesCollection();
            po.setAgent(agentName);
            po.setPollName(pollName);
            // 6 is the starting code. A blank key sets 2, an unavailable agent 5, and no times or
            // no values 4; a read with times and values ends in SUCCESS, so 6 remains only when the
            // read fails.
            po.setErrorCode(6);
            if (pollDataKey == null || pollDataKey.trim().equals("")) {
                po.setErrorCode(2);
                out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Invalid Poll Name");
            } else if (!ReportsUtil.isAgentAvailable(agentName)) {
                po.setErrorCode(5);
                out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Device not exixts");
            } else {
                // Defaults that the single-or-multiple branch below overwrites; statsTable stays
                // empty on the PollAPI path because that path needs no table name.
                String instance = "-1";
                long pollId = -1;
                String statsTable = "";
                // From here on the list holds the time array at index 0 and the value array at
                // index 1, both as Long[]; the checks below and SanChartUtil read it in that
                // order.
                List list = new ArrayList();
                // Both boundaries come from ReportsUtil, not from this class's own
                // getLastNthDayMilliseconds, so ReportsUtil's rounding decides where the tiers
                // split.
                long last7thDayMillis = ReportsUtil.getLastNthDayMilliseconds(7);
                long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
                CollectedData cdata = null;
                // A null result here fails on the next line with a NullPointerException, which
                // reaches the outer catch with error code 6 and no graph path.
                PolledData pd = pollAPI.getPolledData(pollDataKey);
                // For a multiple poll the instance comes from the caller's lundisksp, since one
                // poll covers many instances; a single poll carries its own instance.
                if (pd.getIsMultiplePolledData()) {
                    MultiplePolledData mpd = (MultiplePolledData) pd;
                    instance = lundisksp;
                    // A null lundisksp is left null rather than escaped. Each single backslash
                    // becomes two, so a value with one backslash reaches the queries with two in
                    // its place.
                    if (instance != null) {
                        instance = instance.replaceAll("\\\\", "\\\\\\\\");
                    }
                    pollId = mpd.getId();
                } else {
                    instance = pd.getInstance();
                    pollId = pd.getId();
                }
                // Strictly greater: a fromTime exactly on the 7-day boundary is served from the
                // stats tables, not from PollAPI.
                if (fromTime > last7thDayMillis) {
                    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA% table");
                    try {
                        // A failure here is logged and leaves cdata null, so the method goes on
                        // with empty arrays instead of aborting the whole report.
                        cdata = pollAPI.getCollectedData(instance, pollDataKey, fromTime, toTime);
                    } catch (Exception e) {
                        out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collected data from pollapi");
                        e.printStackTrace();
                    }
                    if (cdata != null) {
                        // Times first, values second, the order the checks below and SanChartUtil
                        // expect.
                        list.add(cdata.getTimes());
                        list.add(cdata.getValues());
                    } else {
                        // Two empty arrays keep the two-element shape, so the checks below see
                        // zero-length times and set error code 4 instead of failing on a missing
                        // element.
                        list.add(new Long[0]);
                        list.add(new Long[0]);
                    }
                } else {
                    // The same strict rule: a fromTime equal to the 30-day boundary goes to the
                    // daily tier.
                    if (fromTime > last30thDayMillis) {
                        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query the hourly table");
                        // The poll's table name carries a % placeholder; replacing it selects the
                        // hourly table of the same family, so a name X% becomes X_HOURLY.
                        statsTable = pd.getStatsDataTableName().replace("%", "_HOURLY");
                    } else {
                        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query the daily table");
                        // Same substitution for the daily tier: X% becomes X_DAILY.
                        statsTable = pd.getStatsDataTableName().replace("%", "_DAILY");
                    }

                    try {
                        // On exception list stays the empty ArrayList it starts as, so error code 4 is
                        // set and an empty chart is still drawn.
                        list = ReportsUtil.getCollectedValues(statsTable, pollId, instance, fromTime, toTime);
                    } catch (Exception e) {
                        out.warning("[PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collectedValues");
                        e.printStackTrace();
                    }
                }
                // Error code 4 is set when either array is empty; a missing or null second element
                // is skipped and does not set 4 on its own. An empty list, as left by a failed
                // stats read, gives 4 through the else branch.
                if (list.size() > 0) {
                    Long[] t = (Long[]) list.get(0);
                    if (t.length == 0) {
                        po.setErrorCode(4);
                    }
                    if (list.size() > 1 && list.get(1) != null) {
                        Long[] v = (Long[]) list.get(1);
                        if (v.length == 0) {
                            po.setErrorCode(4);
                        }
                    }
                } else {
                    po.setErrorCode(4);
                }
                // The chart series and MAX, MIN and AVG come back in one Properties. The casts
                // below expect Long values under those keys; a missing key throws on unboxing and
                // ends in the outer catch.
                Properties props = SanChartUtil.createXYSeriesCollection(pd, list);
                collection = (XYSeriesCollection) props.get("XYSERIESCOLLECTION");
                // An absent series is replaced by an empty collection so renderGraph below always
                // receives a non-null collection.
                if(collection == null){
                    collection = new XYSeriesCollection();
                }
                long maximum = ((Long)props.get("MAX")).longValue();
                long minimum = ((Long)props.get("MIN")).longValue();
                long average = ((Long)props.get("AVG")).longValue();
                po.setMaximum(maximum);
                po.setMinimum(minimum);
                po.setAverage(average);
                // The raw list is stored as fetched, empty arrays included.
                po.setRawdata(list);
                if (po.getErrorCode() == PerformanceObject.INTERNAL_ERROR) {
                    po.setErrorCode(PerformanceObject.SUCCESS);
                }
            }
            String imagePath = null;
            // zoom is dereferenced here, so a null zoom throws and po is returned with its data
            // fields set but no graph path. Zoomed charts are 600 by 300, the others 175 by 150.
            if (zoom.equals("true")) {
                imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 600, 300, Color.white, Color.red, true, request, zoom);
            } else {
                imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 175, 150, Color.white, Color.red, true, request, zoom);
            }
            // Set only after rendering returned; any earlier exception leaves the graph path
            // unset.
            po.setGraphPath(imagePath);
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller always gets po back and must read
            // its error code and graph path to tell what happened.
            out.warning("Exception occured while getting PO");
            e.printStackTrace();
            out.throwing("PerformanceUtil", "getDevicePerformanceObject", e);
        }
        return po;
    }

    /**
     * Same flow and error codes as the overload above, but it also passes the response to
     * renderGraph and draws zoomed charts at 900 by 350 instead of 600 by 300; the unzoomed size
     * stays 175 by 150.
     */
    public static PerformanceObject getDevicePerformanceObject(String pollDataKey, long fromTime, long toTime, HttpServletRequest request, HttpServletResponse response, String lundisksp, String zoom) {
        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Key = " + pollDataKey + " From = " + fromTime + " To = " + toTime + " Paramname = " + lundisksp + " Zoom = " + zoom);
        PerformanceObject po = new PerformanceObject();
        po.setFromTime(fromTime);
        po.setToTime(toTime);
        try {
            // Parsing comes before the null and blank test, as in the first overload, so a key
            // parsePollKey rejects ends in the catch with only the times set.
            String[] pollKey = ReportsUtil.parsePollKey(pollDataKey);
            String pollName = pollKey[0];
            String agentName = pollKey[1];
            XYSeriesCollection collection = new XYSeriesCollection();
            po.setAgent(agentName);
            po.setPollName(pollName);
            po.setErrorCode(6);
            if (pollDataKey == null || pollDataKey.trim().equals("")) {
                po.setErrorCode(2);
                out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Invalid Poll Name");
            } else if (!ReportsUtil.isAgentAvailable(agentName)) {
                po.setErrorCode(5);
                out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Device not exixts");
            } else {
                String instance = "-1";
                long pollId = -1;
                String statsTable = "";
                List list = new ArrayList();
                long last7thDayMillis = ReportsUtil.getLastNthDayMilliseconds(7);
                long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
                CollectedData cdata = null;
                PolledData pd = pollAPI.getPolledData(pollDataKey);
                // Instance and poll id are chosen as in the first overload: the caller's lundisksp
                // with backslashes doubled for a multiple poll, the poll's own instance otherwise.
                if (pd.getIsMultiplePolledData()) {
                    MultiplePolledData mpd = (MultiplePolledData) pd;
                    instance = lundisksp;
                    if (instance != null) {
                        instance = instance.replaceAll("\\\\", "\\\\\\\\");
                    }
                    pollId = mpd.getId();
                } else {
                    instance = pd.getInstance();
                    pollId = pd.getId();
                }
                // fromTime strictly after the 7-day boundary reads raw data through PollAPI;
                // anything older reads the hourly or daily table of the poll's family.
                if (fromTime > last7thDayMillis) {
                    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA% table");
                    try {
                        cdata = pollAPI.getCollectedData(instance, pollDataKey, fromTime, toTime);
                    } catch (Exception e) {
                        out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collected data from pollapi");
                        e.printStackTrace();
                    }
                    if (cdata != null) {
                        list.add(cdata.getTimes());
                        list.add(cdata.getValues());
                    } else {
                        // Keeps the two-element shape so the checks below set error code 4 rather
                        // than failing.
                        list.add(new Long[0]);
                        list.add(new Long[0]);
                    }
                } else {
                    if (fromTime > last30thDayMillis) {
                        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query the hourly table");
                        statsTable = pd.getStatsDataTableName().replace("%", "_HOURLY");
                    } else {
                        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query the daily table");
                        statsTable = pd.getStatsDataTableName().replace("%", "_DAILY");
                    }

                    try {
                        // A failure leaves list as the empty ArrayList created above, which the
                        // else branch below turns into error code 4.
                        list = ReportsUtil.getCollectedValues(statsTable, pollId, instance, fromTime, toTime);
                    } catch (Exception e) {
                        out.warning("[PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collectedValues");
                        e.printStackTrace();
                    }
                }
                // Either empty array sets 4. Because only code 6 is promoted to SUCCESS further
                // down, a 4 set here survives to the caller.
                if (list.size() > 0) {
                    Long[] t = (Long[]) list.get(0);
                    if (t.length == 0) {
                        po.setErrorCode(4);
                    }
                    if (list.size() > 1 && list.get(1) != null) {
                        Long[] v = (Long[]) list.get(1);
                        if (v.length == 0) {
                            po.setErrorCode(4);
                        }
                    }
                } else {
                    po.setErrorCode(4);
                }
                for (Iterator it = list.iterator(); it.hasNext();) {
                    Object[] obj = (Object[]) it.next();
                    for (int j = 0; j < obj.length; j++) {
                    }
                }
                // MAX, MIN and AVG are unboxed from the Properties SanChartUtil returns; a missing
                // key throws and lands in the outer catch.
                Properties props = SanChartUtil.createXYSeriesCollection(pd, list);
                collection = (XYSeriesCollection) props.get("XYSERIESCOLLECTION");
                if(collection == null){
                    collection = new XYSeriesCollection();
                }
                long maximum = ((Long)props.get("MAX")).longValue();
                long minimum = ((Long)props.get("MIN")).longValue();
                long average = ((Long)props.get("AVG")).longValue();
                po.setMaximum(maximum);
                po.setMinimum(minimum);
                po.setAverage(average);
                po.setRawdata(list);
                // Only the starting code 6 becomes SUCCESS; codes 2, 4 and 5 set earlier stay as
                // they are.
                if (po.getErrorCode() == PerformanceObject.INTERNAL_ERROR) {
                    po.setErrorCode(PerformanceObject.SUCCESS);
                }
            }

            String imagePath = null;
            if (zoom.equals("true")) {
                // Both calls pass the response as well as the request; the zoomed size here is 900
                // by 350.
                imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 900, 350, Color.white, Color.red, true, request, response, zoom);
            } else {
                imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 175, 150, Color.white, Color.red, true, request, response, zoom);
            }
            // Reached only when rendering returned without throwing.
            po.setGraphPath(imagePath);

        } catch (Exception e) {
            out.warning("Exception occured while getting PO");
            e.printStackTrace();
            out.throwing("PerformanceUtil", "getDevicePerformanceObject", e);
        }
        return po;
    }

    /**
     * A variant of getDevicePerformanceObject for values held as BigInteger. It splits raw and
     * stored data at a 3-day boundary instead of 7, reads the raw tier from one per-day table
     * named by getDateOfTheStatsTableToQuery rather than through PollAPI, and uses
     * getCollectedValuesFromCustTable for every tier. The maximum given to renderGraph is the
     * BigInteger from SanChartUtil; po's maximum, minimum and average are not set here.
     */
    public static PerformanceObject getCustomizedDevicePerformanceObject(String pollDataKey, long fromTime, long toTime, HttpServletRequest request, HttpServletResponse response, String lundisksp, String zoom) {
        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Key = " + pollDataKey + " From = " + fromTime + " To = " + toTime + " Paramname = " + lundisksp + " Zoom = " + zoom);
        PerformanceObject po = new PerformanceObject();
        // Declared outside the try so both the data branch and the render call below reach it; it
        // stays null when the key is blank or the agent is missing.
        BigInteger maximum=null;
        po.setFromTime(fromTime);
        po.setToTime(toTime);
        try {
            String[] pollKey = ReportsUtil.parsePollKey(pollDataKey);
            String pollName = pollKey[0];
            String agentName = pollKey[1];
            XYSeriesCollection collection = new XYSeriesCollection();
            po.setAgent(agentName);
            po.setPollName(pollName);
            po.setErrorCode(6);
            if (pollDataKey == null || pollDataKey.trim().equals("")) {
                po.setErrorCode(2);
                out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Invalid Poll Name");
            } else if (!ReportsUtil.isAgentAvailable(agentName)) {
                po.setErrorCode(5);
                out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Device not exixts");
            } else {
                String instance = "-1";
                long pollId = -1;
                String statsTable = "";
                List list = new ArrayList();
                // 3, not 7: only a fromTime after this boundary uses the per-day raw tables.
                long last3thDayMillis = ReportsUtil.getLastNthDayMilliseconds(3);
                long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
                CollectedData cdata = null;
                PolledData pd = pollAPI.getPolledData(pollDataKey);
                if (pd.getIsMultiplePolledData()) {
                    MultiplePolledData mpd = (MultiplePolledData) pd;
                    instance = lundisksp;
                    if (instance != null) {
                        instance = instance.replaceAll("\\\\", "\\\\\\\\");
                    }
                    pollId = mpd.getId();
                } else {
                    instance = pd.getInstance();
                    pollId = pd.getId();
                }
                // Whichever branch ran above, instance is replaced here by lundisksp as given,
                // without the backslash doubling, for single and multiple polls alike; the queries
                // below use this value.
                if(pd != null){
                    instance = lundisksp;
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Polled Data Name:"+pd.getName());
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Polled Data Instance :"+instance);
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Polled Data Instance :"+pd.getInstance());
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Polled Data id:"+pd.getId());
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Polled Data Stats table :"+pd.getStatsDataTableName());
                }
                out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] From Time :"+fromTime);
                out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] 7th Time :"+last3thDayMillis);
                out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] 30th Time :"+last30thDayMillis);
                out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] Checking whether the stats data is null Correct:"+cdata);

                Calendar cal = Calendar.getInstance();

                // Today's date in the month_day_year form used by the daily stats tables
                cal.setTime(new java.util.Date());
                String currentdate = (cal.get(Calendar.MONTH) + 1) + "_" + cal.get(Calendar.DAY_OF_MONTH) + "_" + cal.get(Calendar.YEAR);

                // A fromTime exactly on the 3-day boundary falls to the else branch and, being
                // after the 30-day one, to the hourly table.
                if (fromTime > last3thDayMillis) {
                    // Only the day of fromTime picks the table, so the whole range is read from
                    // that one day's table whatever toTime is.
                    String dateToQuery = getDateOfTheStatsTableToQuery(fromTime);
                    if(dateToQuery == null || dateToQuery ==""){
                        dateToQuery = currentdate;
                    }
                    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA% table for With Date :"+dateToQuery);
                    // The % placeholder becomes the month_day_year text, so a name X% with date
                    // 3_5_Y gives X3_5_Y.
                    statsTable = pd.getStatsDataTableName().replace("%", dateToQuery);
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Stats Data Table :"+statsTable+"\n Poll ID :"+pollId+"\n Instance Name :"+instance);
                    // This read has no try of its own: a failure here, or a list shorter than two
                    // on the next lines, ends in the outer catch with error code 6 and no graph
                    // path.
                    list = ReportsUtil.getCollectedValuesFromCustTable(statsTable, pollId, instance, fromTime, toTime);
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] Collected Statistics List:"+list);
                    // The raw tier must return Long[] times and BigInteger[] values in that order;
                    // any other element type throws ClassCastException into the outer catch.
                    Long[] timeArr = (Long[])list.get(0);
                    BigInteger[] valArr = (BigInteger[])list.get(1);
                    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] Length of time array :"+timeArr.length+" Length of value array :"+valArr.length);
                    for(int i=0;i<timeArr.length;i++){
                        out.fine("[PerformanceUtil.getCustomizedDevicePerformanceObject]Time :"+timeArr[i]);
                    }
                    for(int i=0;i<valArr.length;i++){
                        out.fine("[PerformanceUtil.getCustomizedDevicePerformanceObject] Big Integer Value :"+valArr[i]);
                    }
                } else {
                    if (fromTime > last30thDayMillis) {
                        // Same hourly and daily suffixes as the other overloads, with the same
                        // strict boundary test.
                        statsTable = pd.getStatsDataTableName().replace("%", "_HOURLY");
                        out.info("[ PerformanceUtil - getCustomizedDevicePerformanceObject ] From time > last 30 days : Quering the hourly Data:"+statsTable);
                        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query " + statsTable + " table");
                    } else {
                        statsTable = pd.getStatsDataTableName().replace("%", "_DAILY");
                        out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query " + statsTable + " table");
                    }
                    try {
                        // A failure leaves list empty, which gives error code 4 below.
                        list = ReportsUtil.getCollectedValuesFromCustTable(statsTable, pollId, instance, fromTime, toTime);
                    } catch (Exception e) {
                        out.warning("[PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collectedValues");
                        e.printStackTrace();
                    }
                }
                if (list.size() > 0) {
                    Long[] t = (Long[]) list.get(0);
                    if (t.length == 0) {
                        po.setErrorCode(4);
                    }
                    if (list.size() > 1 && list.get(1) != null) {
                        // Values are BigInteger here, so the check casts to BigInteger[] rather
                        // than Long[].
                        BigInteger[] v = (BigInteger[]) list.get(1);
                        if (v.length == 0) {
                            po.setErrorCode(4);
                        }
                    }
                } else {
                    po.setErrorCode(4);
                }
                for (Iterator it = list.iterator(); it.hasNext();) {
                    Object[] obj = (Object[]) it.next();
                    for (int j = 0; j < obj.length; j++) {
                    }
                }
                // The BigInteger variant reports MAX and MIN as BigInteger and AVG as Long, so the
                // casts below follow those types.
                Properties props = SanChartUtil.createXYSeriesCollectionForBigInteger(pd, list);
                collection = (XYSeriesCollection) props.get("XYSERIESCOLLECTION");
                if(collection == null){
                    collection = new XYSeriesCollection();
                }
                // Kept in the method-level variable because the render call after this block needs
                // it.
                maximum = (BigInteger)props.get("MAX");
                BigInteger minimum = (BigInteger)props.get("MIN");
                Long average = (Long)props.get("AVG");
                po.setRawdata(list);
                if (po.getErrorCode() == PerformanceObject.INTERNAL_ERROR) {
                    po.setErrorCode(PerformanceObject.SUCCESS);
                }
            }

            String imagePath = null;
            if (zoom.equals("true")) {
                // Sizes match the second overload: 900 by 350 zoomed, 175 by 150 otherwise.
                imagePath = SanChartUtil.renderGraph(pollName, collection, maximum, po.getFromTime(), po.getToTime(), po.getErrorDescription(), 900, 350, Color.white, Color.red, true, request, response, zoom);
            } else {
                imagePath = SanChartUtil.renderGraph(pollName, collection, maximum, po.getFromTime(), po.getToTime(), po.getErrorDescription(), 175, 150, Color.white, Color.red, true, request, response, zoom);
            }
            po.setGraphPath(imagePath);

        } catch (Exception e) {
            out.warning("Exception occured while getting PO");
            e.printStackTrace();
            out.throwing("PerformanceUtil", "getDevicePerformanceObject", e);
        }
        return po;
    }

    /**
     * Prepares request attributes for the reports page: it runs the shared CommonAction first,
     * then sets selTab, currentPage (the full request URL with its query string) and agentArr, the
     * agent keys from ReportsUtil, plus agentType when that list is not empty. A failure in
     * CommonAction is logged and the rest still runs; a failure in the ReportsUtil call
     * propagates.
     */
    public void commonDetails(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        try {
            // Runs before the attributes below are set, so values set here with the same names
            // would be overwritten by them.
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("PerformanceSummary", "perfReportsPage", e);
        }
        String url;
        // With no query string, getQueryString() is null and the URL is used without "?".
        url = request.getRequestURL() + (request.getQueryString() != null ? "?" + request.getQueryString() : "");
        Properties props = ReportsUtil.getAllAgentsForPerformance();
        ArrayList agentArr = new ArrayList();
        // A null result leaves agentArr empty, so agentType is not set at all.
        if (props != null) {
            int counter = 0;
            // propertyNames() has no defined order. The key that lands first, and becomes
            // agentType below, follows Properties' hashing, not insertion order.
            for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                // counter always equals the current size, so this is a plain append in enumeration
                // order.
                agentArr.add(counter, key);
                counter++;
            }
        }
        if (agentArr.size() > 0) {
            // agentType is absent from the request when no agents came back; pages reading it see
            // null then.
            String agentType =(String)agentArr.get(0);            
            request.setAttribute("agentType", agentType);
        }
        request.setAttribute("selTab", "Reports");
        request.setAttribute("currentPage", url);
        request.setAttribute("agentArr", agentArr);
    }
    /**
     * Resolves the report period and returns ReportsUtil.parsePeriod's times for it. The option
     * comes from the argument, else the request attribute periodgrp, else Today, and the resolved
     * option is written back to periodgrp. The days parameter is read only for Last and the from
     * and to parameters only for FromTo, both compared without case; any other option passes empty
     * strings.
     */
    public long[] reportTime(HttpServletRequest request,String periodOption) {
        String value1 = "";
        String value2 = "";

        // If the method invoked through child action means, we are getting
        // the period value from request object
        if(periodOption==null || periodOption.equals("")){
            periodOption = (String)request.getAttribute("periodgrp");
        }
        
        // A blank attribute counts as missing. An argument of spaces only also reaches this
        // default, since the first test checks for empty text and the second trims.
        if (periodOption == null || periodOption.trim().equals("")) {
            // Default period is Today
            periodOption = "Today";
        }
        if (periodOption.equalsIgnoreCase("Last")) {
            value1 = request.getParameter("days");
        } else if (periodOption.equalsIgnoreCase("FromTo")) {
            value1 = request.getParameter("from");
            value2 = request.getParameter("to");
        }
        long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
        // Writing the resolved option back lets a later call on the same request with no option
        // pick it up from the attribute.
        request.setAttribute( "periodgrp",periodOption);

        return times;
    }

    /**
     * Returns the names of every PolledData row whose PARENTOBJ equals name, joined to
     * SanManagedObject on PARENTOBJ = NAME, in the order the database returns them. The query runs
     * before the try, so a failure there propagates with nothing to close; read failures are
     * rethrown after the finally closes the data set.
     */
    public static List getDeviceCharacteristics(String name) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "PARENTOBJ"), name, 0));

        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PARENTOBJ"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join);

        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                if (pollname != null) {
                    charsList.add(pollname);
                } else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Returns the child keys of the managed object named moName. If getByName returns null this
     * throws NullPointerException; callers that take element 0 need at least one child.
     */
    public static String[] getRaidControllers(String moName) throws Exception {
        ManagedObject mObj = topoAPI.getByName(moName);
        String[] raidCntrs = mObj.getChildrenKeys();
        return raidCntrs;
    }

    
    /**
     * Finds the instances of the first poll of agent name whose key starts with type, ignoring
     * case. A multiple poll with instances adds them all and returns; one with none is logged and
     * the search moves on; a single poll that matches returns the empty list at once. Example:
     * keys CPU_a and Disk_b with type disk stop at Disk_b.
     */
    public static ArrayList getInstancesListForType(String name, String type) throws Exception {
        out.info("PerformanceUtil.getInstancesListForType] Name :"+name+" || Type :"+type);
        ArrayList instList = new ArrayList();        
        Vector pollDataKeys = ReportsUtil.getPollsForAgent(name);        
        for (int i = 0; i < pollDataKeys.size(); i++) {
            String pollData = (String) pollDataKeys.get(i);
            // The prefix test is on the whole poll key text, lowercased on both sides.
            if (pollData != null && pollData.toLowerCase().startsWith(type.toLowerCase())) {
                out.info("PerformanceUtil.getInstancesListForType] Condition matched for :"+pollData);
                PolledData pd = pollAPI.getPolledData(pollData);
                if (pd.getIsMultiplePolledData()) {
                    MultiplePolledData mpd = (MultiplePolledData) pd;                    
                    Vector mulInstances = pollAPI.getInstances(mpd);
                    if(mulInstances != null && mulInstances.size() >0){
                        for(int j=0;j<mulInstances.size();j++){
                            instList.add((String)mulInstances.get(j));
                        }
                    }else{
                        out.info("PerformanceUtil.getInstancesListForType] No record found for :"+mpd.getName());
                        // continue skips the return below, so a later matching key may still
                        // supply instances.
                        continue;
                    }
                }
                // Reached for the first match that is a single poll or a multiple poll with
                // instances; later matching keys are never read.
                return instList;
            }
        }
        return instList;
    }

    
    /**
     * Returns the name of a child of raidName whose user property masterController is true,
     * ignoring case. The loop does not stop at a match, so with several such children the last
     * wins; with none, or on any exception such as a failed child lookup, it returns null.
     */
    public static String getMasterCntr(String raidName) {
        String raidController = null;
        try {
            String[] raidCntrs = getRaidControllers(raidName);
            for (int i = 0; i < raidCntrs.length; i++) {
                String cntrName = raidCntrs[i];
                ManagedObject mObj = topoAPI.getByName(cntrName);
                String masterCntr = mObj.getUserProperty("masterController");
                if (masterCntr != null && masterCntr.equalsIgnoreCase("true")) {
                    raidController = cntrName;
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return raidController;
    }

    /**
     * Returns LUN_NUMBER, as text, of the first row whose LUN_NAME equals paramname, or null when
     * none matches. The statement is logged after it has run; read errors are rethrown after
     * closing.
     */
    public String getLunNumber(String paramname) throws Exception {
        String lunNumber = null;
        String table = "ClariionRaidLunInfo";
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "LUN_NUMBER"));

        selectQuery.setCriteria(new Criteria(new Column(table, "LUN_NAME"), paramname, 0));
        DataSet ds = (DataSet) relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            if (ds.next()) {
                lunNumber = ds.getValue("LUN_NUMBER").toString();
            } else {
                lunNumber = null;
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return lunNumber;
    }
    
    /**
     * Lists interface index suffixes of a device over SNMP: a GET reads the interface count, then
     * that many get-next requests run from the column OID below and each returned OID's suffix is
     * kept. An unknown object gives an empty list; a failed get-next is logged and the loop goes
     * on.
     */
    public static ArrayList getInterfacesList(String moName) throws Exception {
        ArrayList interfaceList = new ArrayList();
        // topoAPI is static and shared; it is filled here when class loading left it null.
        if (topoAPI == null) {
            topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
        }
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
        if (topoObj == null) {
            return interfaceList;
        }
        String ipAddress = topoObj.getIpAddress();
        String community = topoObj.getCommunity();
        int port = topoObj.getSnmpport();
        // 5 is used when the object has no timeout user property or it is not a number; the catch
        // covers both, since parsing a null also throws.
        int timeout = 5;
        try{
            timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
        }catch(Exception e){
            out.warning("[ PerformanceUtil - getInterfacesList ] Exception while retrieving timeout from MO");
        }
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        String result = null;
        // Number of interfaces is read from .1.3.6.1.2.1.2.1.0
        target.setObjectID(".1.3.6.1.2.1.2.1.0");
        out.fine("PerformanceUtil :: moName :: " + moName + "  IP Address :: " + ipAddress + "  community :: " + community + "  port :: " + port+" timeout = "+target.getTimeout());
        result = target.snmpGet();
        // If the GET got no answer, result is null and this throws NumberFormatException out of
        // the method; both callers in getParamsList catch it and keep an empty list.
        int noOfInterfaces = (new Integer(result)).intValue();

        out.info("PerformanceUtil :: No. of Interfaces :: " + noOfInterfaces);            

        // The walk starts from this OID; each of the noOfInterfaces requests below returns one
        // binding.
        target.setObjectID(".1.3.6.1.2.1.2.2.1.1.0");
        for (int i = 0; i < noOfInterfaces; i++) {
            SnmpVarBind varBind = target.snmpGetNextVariableBinding();
            if (varBind != null) {
                SnmpVar var = varBind.getVariable();
                if (var != null) {
                    result = var.toString();
                    if (result != null && !result.equals("")) {
                        String oid = varBind.getObjectID().toString();
                        // replaceAll treats the text as a regular expression in which each dot
                        // matches any character; for an OID starting with the column prefix it
                        // just strips that prefix, so the prefix followed by .3 yields .3 with the
                        // leading dot kept.
                        oid = oid.replaceAll(".1.3.6.1.2.1.2.2.1.1", "");
                        interfaceList.add(oid);
                    }
                }
            } else {
                out.warning("[ PerformanceUtil - getInterfacesList ] Reponse = " + varBind + " . Error Message : " + target.getErrorString());
            }
        }
        out.info("[ PerformanceUtil - getInterfacesList ] InterfacesList = "+interfaceList);
        // interfaceList is never null here; the empty case logs the target's last error code.
        if (interfaceList == null || interfaceList.isEmpty()) {
            out.warning("PerformanceUtil :: Error Code :: " + target.getErrorCode());
        }        
        target.releaseResources();
        return interfaceList;
    }

    /**
     * Walks the SNMP subtree at oid and returns, for each row whose first binding has a non-empty
     * value, that binding's OID with oid removed. Example: with oid P, a binding at P.4.1 adds
     * .4.1. An unknown object returns an empty list; a null walk result logs the target's error
     * string and returns empty.
     */
    public static ArrayList getIndicesList(String moName, String oid) throws Exception {
        ArrayList indicesList = new ArrayList();
        if (topoAPI == null) {
            topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
        }
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
        if (topoObj == null) {
            return indicesList;
        } else {
            String ipAddress = topoObj.getIpAddress();
            String community = topoObj.getCommunity();
            int port = topoObj.getSnmpport();
            // Same timeout rule as getInterfacesList: 5 unless the object's timeout user property
            // parses as a number.
            int timeout = 5;
            try{
                timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
            }catch(Exception e){
                out.warning("[ PerformanceUtil - getIndicesList ] Exception while retrieving timeout from MO");
            }
            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);

            target.setObjectID(oid);
            target.setTimeout(timeout);
            out.info("[ PerformanceUtil - getIndicesList ] moName :: " + moName + "  IP Address :: " + ipAddress + "  port :: " + port+" timeout = "+target.getTimeout());
            SnmpVarBind[][] result = target.snmpGetAllVariableBindings();
            if (result != null) {
                for (int i = 0; i < result.length; i++) {
                    // Only column 0 of each row is read; the walk was started from a single OID.
                    SnmpVarBind varBind = result[i][0];

                    if (varBind != null) {
                        SnmpVar var = varBind.getVariable();
                        if (var != null) {
                            String res = var.toString();
                            if (res != null && !res.equals("")) {
                                String oidVal = varBind.getObjectID().toString();
                                // oid is used as a regular expression, so its dots match any
                                // character; for OIDs under oid this removes the prefix.
                                oidVal = oidVal.replaceAll(oid, "");
                                indicesList.add(oidVal);
                            }
                        }
                    }
                }
            } else {
                out.warning("[ PerformanceUtil - getIndicesList ] Reponse = " + result + " . Error Message : " + target.getErrorString());
            }
            target.releaseResources();
        }
        out.info("[ PerformanceUtil - getIndicesList ] Indices List = " + indicesList);
        return indicesList;
    }

    /**
     * Keeps the entries of list whose second dot-separated field equals the device's
     * RAID_INSTANCE_ID, as text. Example: entry .2.7 splits into an empty string, 2 and 7, so
     * field 1 is 2 and matches an id of 2. If nothing matches the input list is returned
     * unchanged; an entry with no dot throws ArrayIndexOutOfBoundsException.
     */
    public static ArrayList getPromiseIndicesList(String moName, ArrayList list) throws Exception{
        Long raidId = SANDBUtil.getDeviceIdFromMOName(moName);
        // Concatenation with an empty string turns a null cell into the text null rather than
        // failing.
        String raidIndex = SANDBUtil.getCellValueFromDeviceId(raidId, "PromiseRaid", "DEVICE_ID", "RAID_INSTANCE_ID")+ "";
        ArrayList indicesList = new ArrayList();
        for(int i =0; i<list.size() ; i++){
            if(raidIndex.equals(list.get(i).toString().split("\\.")[1])){
                indicesList.add(list.get(i).toString());
            }
        }
        if(indicesList.size() < 1){
            return list;
        }else
            return indicesList;
    }

    /**
     * Returns the instances a user may pick for one group of a device, as Properties with
     * PARAM_NAME and PARAM_DISPLAY_NAME. A raw name list is chosen by device type (without case),
     * model id (exact text) and group name, from device tables, poll data or SNMP. An unlisted
     * RAID model gets the device name alone; an unknown type, and for several models an unlisted
     * group, gets an empty list.
     */
    public static ArrayList getParamsList(String name, String group, String modelId, String type, String deviceId) throws Exception {
        ArrayList paramsList = new ArrayList();

        if (type.equalsIgnoreCase("RAID"))
        {
            // These four model ids share one layout: Luns and Disks read their tables, Capacity
            // uses the device itself, and any other group name falls through to the controller
            // list.
            if (modelId.equals("18") || modelId.equals("55") || modelId.equals("21") || modelId.equals("25"))
            {
                if (group.equalsIgnoreCase("Luns"))
                {
                    paramsList = getLuns(deviceId);
                }
                else if (group.equalsIgnoreCase("Disks"))
                {
                    paramsList = getNetAppSDKList("SANDiskDrive", "STATS_KEY","PARENT_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Capacity"))
                {
                    paramsList.add(name);
                }
                else
                {
                    paramsList = getSPs(deviceId);
                }
            }
            else if (modelId.equals("60") || modelId.equals("59"))
            {
                out.info("PerformanceUtil.getParamsList] Retrieving the params list for  group  :" + group);
                // The group name plus an underscore is the poll-key prefix, so group Volume looks
                // for keys starting with volume_ in any case.
                paramsList = getInstancesListForType(name, group + "_");
            }
            else if (modelId.equals("40") || modelId.equals("52") || modelId.equals("53") || modelId.equals("54"))
            {
                if (group.equalsIgnoreCase("Volume"))
                {
                    // Each group maps to a fixed poll-key prefix matched without case by
                    // getInstancesListForType; an unlisted group leaves the list empty.
                    paramsList = getInstancesListForType(name, "Volume");
                }
                else if (group.equalsIgnoreCase("File Systems"))
                {
                    paramsList = getInstancesListForType(name, "FS");
                }
                else if (group.equalsIgnoreCase("Lun"))
                {
                    paramsList = getInstancesListForType(name, "LUN");
                }
                else if (group.equalsIgnoreCase("Disk"))
                {
                    paramsList = getInstancesListForType(name, "Disk");
                }
                else if (group.equalsIgnoreCase("Node"))
                {
                    paramsList = getInstancesListForType(name, "Node");
                }
                out.info("PerformanceUtil.getParamsList] Params List :" + paramsList);
            }
            else if (modelId.equals("30"))
            {
                if (group.equalsIgnoreCase("Volumes"))
                {
                    // Volumes come from the device's volume table; any other group uses the device
                    // name.
                    paramsList = getHDSVolumes(deviceId);
                }
                else
                {
                    paramsList.add(name);
                }
            }
            else if (modelId.equals("34"))
            {
                if (group.equalsIgnoreCase("Front End Adapter"))
                {
                    // The role text is matched against the controllers' ROLES column; only these
                    // two values are passed.
                    paramsList = getSymmController("Front End", deviceId);
                }
                else if (group.equalsIgnoreCase("Back End Adapter"))
                {
                    paramsList = getSymmController("Back End", deviceId);
                }
                else if (group.equalsIgnoreCase("Ports"))
                {
                    paramsList = getSymmPorts(deviceId);
                }
                else if (group.equalsIgnoreCase("Volumes"))
                {
                    paramsList = getSymmVolumes(deviceId);
                }
                else if (group.equalsIgnoreCase("Disks"))
                {
                    paramsList = getNetAppSDKList("SANDiskDrive", "STATS_KEY", "PARENT_ID", deviceId);
                }
                else
                {
                    paramsList.add(name);
                }
            }
            else if (modelId.equals("20") || modelId.equals("27"))
            {
                if (group.equalsIgnoreCase("VDisk"))
                {
                    paramsList = getInstancesListForType(name, "VDisk");
                }
                else if (group.equalsIgnoreCase("Disks"))
                {
                    paramsList = getInstancesListForType(name, "Phy Disk");
                }
                else if (group.equalsIgnoreCase("Port"))
                {
                    paramsList = getInstancesListForType(name, "HP");
                }
                else if (group.equalsIgnoreCase("Array"))
                {
                    // Array and Capacity stand for the device itself, so the list holds just its
                    // name.
                    paramsList.add(name);
                }
                else if (group.equalsIgnoreCase("Controller"))
                {
                    paramsList = getInstancesListForType(name, "Ctlr Status");
                }
                else if (group.equalsIgnoreCase("DiskGroup"))
                {
                    paramsList = getInstancesListForType(name, "Disk Group");
                }
                else if (group.equalsIgnoreCase("Capacity"))
                {
                    paramsList.add(name);
                }
            }
            else if (modelId.equals("1"))
            {
                if (group.equalsIgnoreCase("Controllers"))
                {
                    // Table, key column and value column are passed in that order; the key value
                    // is the device id.
                    paramsList = getLsiEntities(deviceId, "RaidController", "RAID_ID", "CONTROLLER_NAME");
                }
                else if (group.equalsIgnoreCase("Volumes"))
                {
                    paramsList = getLsiEntities(deviceId, "LsiVolume", "DEVICE_ID", "VOLUME_ID");
                }
                else if (group.equalsIgnoreCase("Capacity"))
                {
                    paramsList.add(name);
                }
                else
                {
                    paramsList.add(name);
                }
            }
            else if (modelId.equals("13"))
            {
                // This model has one instance, the device itself, whatever the group.
                paramsList.add(name);
            }
            else if (modelId.equals("5"))
            {
                try
                {
                    // An SNMP failure is printed and leaves the list empty, so the page gets no
                    // parameters rather than an error.
                    paramsList = getInterfacesList(name);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else if (modelId.equals("16"))
            {
                String[] raidCntrs = getRaidControllers(name);
                // Uses the first child only; a device with no children throws
                // ArrayIndexOutOfBoundsException out of this method.
                paramsList.add(raidCntrs[0]);
            }
            else if (modelId.equals("11") || modelId.equals("26"))
            {
                String masterCntr = getMasterCntr(name);
                // Indices are walked on the master controller found by getMasterCntr, not on the
                // device itself.
                paramsList = getIndicesList(masterCntr, ".1.3.6.1.4.1.116.5.11.1.2.3.1.1.1");
            }
            else if (modelId.equals("35"))
            {
                if (group.equalsIgnoreCase("Disks")) {
                    // Two steps: walk a column on the device for candidate indices, then keep only
                    // those containing the suffix of the member whose walked value appears in the
                    // device name.
                    ArrayList equalLogicParamsList = getIndicesList(name, ".1.3.6.1.4.1.12740.3.1.2.1.1");
                    paramsList = getEqualLogicIndicesList(name, ".1.3.6.1.4.1.12740.2.1.1.1.9", equalLogicParamsList);
                } else {
                    ArrayList equalLogicParamsList = getIndicesList(name, ".1.3.6.1.4.1.12740.10.1.1.1.10");
                    paramsList = getEqualLogicIndicesList(name, ".1.3.6.1.4.1.12740.2.1.1.1.9", equalLogicParamsList);
                }
            }
            else if (modelId.equals("45"))
            {
                if (group.equalsIgnoreCase("Controller")) {
                    // Candidate indices are walked from the device, then filtered to entries whose
                    // second field equals the device's instance id; when none match the unfiltered
                    // list is used.
                    ArrayList promiseParamsList = getIndicesList(name, ".1.3.6.1.4.1.7933.1.20.1.4.1.1");
                    paramsList = getPromiseIndicesList(name, promiseParamsList);
                } else {
                    ArrayList promiseParamsList = getIndicesList(name, ".1.3.6.1.4.1.7933.1.20.2.7.1.1");
                    paramsList = getPromiseIndicesList(name, promiseParamsList);
                }
            }
            else if (modelId.equals("56"))
            {
                if (group.equalsIgnoreCase("RAID"))
                {
                    // Each group maps to a table, the column holding instance names and the column
                    // holding the device id; the generic lookup returns that column for rows keyed
                    // by deviceId.
                    paramsList = getNetAppSDKList("SanManagedObject", "NAME","DEVICE_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("BrickNode"))
                {
                    paramsList = getNetAppSDKList("PillarBrickNode", "ID","PILLAR_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("LUN"))
                {
                    paramsList = getNetAppSDKList("PillarLUN", "ID", "PILLAR_ID",deviceId);
                }
                else if(group.equalsIgnoreCase("VolumeGroup"))
                {
                    paramsList = getNetAppSDKList("PillarVolumeGroup", "ID","PILLAR_ID", deviceId);
                }
            }
            else if (modelId.equals("61"))
            {
                if (group.equalsIgnoreCase("RAID"))
                {
                    paramsList = getNetAppSDKList("SanManagedObject", "NAME", "DEVICE_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Volume"))
                {
                    paramsList = getNetAppSDKList("PureStorageVolume", "VOLUME_NAME", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Host"))
                {
                    paramsList = getNetAppSDKList("PureStorageHost", "HOST_NAME", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("HostGroup"))
                {
                    paramsList = getNetAppSDKList("PureStorageHostGroup", "HOSTGROUP_NAME","RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Hardware"))
                {
                    paramsList = getNetAppSDKList("PureStorageHardware", "HW_NAME", "RAID_ID", deviceId);
                    
                    // Only fan and temperature hardware entries are kept
                    ArrayList hwList = new ArrayList();
                    if(paramsList !=null)
                    {
                        String hwName = "";
                        for(int i=0; i<paramsList.size(); i++)
                        {
                            hwName = (String)paramsList.get(i);
                            // Substring tests with case: a name such as FAN1 or X_TMP_2 is kept,
                            // fan1 is not.
                            if(hwName.indexOf("FAN") != -1 || hwName.indexOf("TMP") != -1)
                            {
                                hwList.add(hwName);
                            }
                        }
                    }
                    else
                    {
                        out.warning("[ PerformanceUtil - getParamsList ] Hardware List is empty");
                    }
                    paramsList = hwList;
                }
            }
            else if (modelId.equals("62"))
            {
                if (group.equalsIgnoreCase("Cluster"))
                {
                    paramsList = getNetAppSDKList("SanManagedObject", "NAME", "DEVICE_ID", deviceId);
                }
                if (group.equalsIgnoreCase("Cluster Snapshot"))
                {
                    paramsList = getNetAppSDKList("EMCIsilonClusterSnapshot", "NAME", "DEVICE_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Node"))
                {
                    paramsList = getNetAppSDKList("SANClusterNode", "NAME", "DEVICE_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Node Protocol"))
                {
                    paramsList = getNetAppSDKList("EMCIsilonNodeProtocol", "NODE_NAME","PARENT_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Disk"))
                {
                    // Disk names come from a join across node and disk tables, not from a
                    // single-table read.
                    paramsList = (ArrayList) getIsilonDisks(deviceId);
                }
                else if (group.equalsIgnoreCase("Fan"))
                {
                    paramsList = getNetAppSDKList("SanFanInfo", "NAME", "DEVICE_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Power Sensor"))
                {
                    paramsList = getNetAppSDKList("EMCIsilonPowerSensorInfo", "NAME", "DEVICE_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Temperature Sensor"))
                {
                    paramsList = getNetAppSDKList("EMCIsilonTemperatureSensorInfo", "NAME", "DEVICE_ID", deviceId);
                }
            }
            else if (modelId.equals("46"))
            {
                out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] [PerformanceUtil - getParamsList ]Getting the instance List for the volume HPMSAP2000:"+group);
                if (group.equalsIgnoreCase("Raid"))
                {
                    // Argument order for this helper is table, key column, key value, then the
                    // column read, unlike the generic lookup's table, value column, key column,
                    // value.
                    paramsList = getHPMSAP2000ParamsList("HPMSAP2000Raid", "DEVICE_ID", deviceId, "NAME");
                }
                else if (group.equalsIgnoreCase("Volume"))
                {
                    paramsList = getHPMSAP2000ParamsList("HPMSAP2000Volume", "DEVICE_ID", deviceId, "VOLUME_NAME");
                }
                else if (group.equalsIgnoreCase("Controller"))
                {
                    paramsList = getHPMSAP2000ParamsList("RaidController", "RAID_ID", deviceId, "CONTROLLER_NAME");
                }
                else if (group.equalsIgnoreCase("Storage Pool"))
                {
                    paramsList = getHPMSAP2000ParamsList("RaidSMISPool", "DEVICE_ID", deviceId, "NAME");
                }
                else if (group.equalsIgnoreCase("Port"))
                {
                    // Ports are found through the device's controllers, so a device with no
                    // controller rows gets no ports.
                    paramsList = getHPMSAISCSIPort(deviceId);
                }
                else if (group.equalsIgnoreCase("Disk"))
                {
                    paramsList = getHPMSAP2000ParamsList("HPMSAP2000DiskDrive", "DEVICE_ID", deviceId, "NAME");
                }
                else if (group.equalsIgnoreCase("Power Supply"))
                {
                    paramsList = getHPMSAP2000ParamsList("HPMSAP2000PowerSupply", "DEVICE_ID", deviceId, "ELEMENT_NAME");
                }
                else if (group.equalsIgnoreCase("Temperature"))
                {
                    paramsList = getHPMSAP2000ParamsList("HPMSAP2000TemperatureSensors", "DEVICE_ID", deviceId, "ELEMENT_NAME");
                }
            }
            else if (modelId.equals("49"))
            {
                if (group.equalsIgnoreCase("Aggregates"))
                {
                    paramsList = getNetAppSDKList("NetAppSDKAggregate", "NAME", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Disks"))
                {
                    paramsList = getNetAppSDKList("SANDiskDrive", "STATS_KEY", "PARENT_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Volumes"))
                {
                    paramsList = getNetAppSDKList("NetAppSDKVolume", "NAME", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Luns"))
                {
                    paramsList = getNetAppSDKList("NetAppSDKLun", "PATH", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Qtrees"))
                {
                    paramsList = getNetAppSDKList("NetAppSDKQtree", "NAME", "RAID_ID", deviceId);
                }
                else
                {
                    paramsList.add(name);
                }
            }
            else if (modelId.equals("51"))
            {
                if (group.equalsIgnoreCase("Controllers"))
                {
                    // Controller and volume names use the same one-column read as the generic
                    // lookup.
                    paramsList = get3PARList("RaidController", "CONTROLLER_NAME", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Disks"))
                {
                    paramsList = getNetAppSDKList("SANDiskDrive", "STATS_KEY", "PARENT_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Volumes"))
                {
                    paramsList = get3PARList("HP3PARStorageVolume", "VOLUME_ID", "RAID_ID", deviceId);
                }
                else if (group.equalsIgnoreCase("Ports"))
                {
                    // Port names come through the controllers and are limited to names fitting the
                    // FC_PORT_ pattern.
                    paramsList = get3PARFCPorts(deviceId);
                }
                else
                {
                    paramsList.add(name);
                }
            }
            else
            {
                // Any other RAID model is reported as one instance, the device itself.
                paramsList.add(name);
            }
        }
        else if (type.equalsIgnoreCase("BackupServer"))
        {
            if (group.equalsIgnoreCase("Server"))
            {
                // Backup-server groups are read by the generic lookup; the model id is not checked
                // in this branch.
                paramsList = getNetAppSDKList("EMCAvamarServer", "hfsaddr", "server_id", deviceId);
            }
            else if (group.equalsIgnoreCase("Node"))
            {
                paramsList = getNetAppSDKList("EMCAvamarNode", "nodeid", "server_id", deviceId);
            }
            else if (group.equalsIgnoreCase("Disk"))
            {
                paramsList = getNetAppSDKList("SANDiskDrive", "STATS_KEY","PARENT_ID", deviceId);
            }
        }
        else if (type.equalsIgnoreCase("FCSwitch"))
        {
            if (group.equalsIgnoreCase("Ports"))
            {
                // The helpers declare List but build ArrayList objects, which the casts rely on.
                paramsList = (ArrayList) getPortsList(deviceId);
            }
            else if (group.equalsIgnoreCase("TemperatureSensor"))
            {
                paramsList = (ArrayList) getFCSwitchSensors(deviceId, "BOARD");
            }
            else if (group.equalsIgnoreCase("Fan"))
            {
                paramsList = (ArrayList) getFCSwitchSensors(deviceId, "FAN");
            }
        }
        else if (type.equalsIgnoreCase("TapeLibrary"))
        {
            if (modelId.equals("2"))
            {
                // This model is a single instance, the device itself.
                paramsList.add(name);
            }
            else if (modelId.equals("38"))
            {
                if (group.equalsIgnoreCase("TapeLibrary"))
                {
                    // The last argument is the OID root the drive lookup builds from. TapeLibrary
                    // keeps rows containing the last _ part of the device name; other groups match
                    // drives over SNMP.
                    ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.210.3.1.1.2");                    
                    paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group,".1.3.6.1.4.1.2.6.210") ;
                }
                else
                {
                    ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.210.3.2.1.2");
                    paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.210");
                }
            }
            else if (modelId.equals("44"))
            {
                if (group.equalsIgnoreCase("TapeLibrary"))
                {
                    ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.211.3.1.1.2");
                    paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.211");
                }
                else
                {
                    ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.211.3.2.1.2");
                    paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.211");
                }
            }
        }
        else if (type.equalsIgnoreCase("Host"))
        {
            if (modelId.equals("4"))
            {
                try
                {
                    // Failures are logged and leave the list empty.
                    paramsList = getInterfacesList(name);
                }
                catch (Exception e)
                {
                    out.warning("Exception occured while getting the interfaceList for host- " + name + ". So setting default error message");
                }
            }
            else if (modelId.equals("31"))
            {
                if (group.equalsIgnoreCase("CPU"))
                {
                    // Host groups map to poll-key prefixes; NIC uses the prefix Network.
                    paramsList = getInstancesListForType(name, "CPU");
                }
                else if (group.equalsIgnoreCase("Disk"))
                {
                    paramsList = getInstancesListForType(name, "Disk");
                }
                else if (group.equalsIgnoreCase("NIC"))
                {
                    paramsList = getInstancesListForType(name, "Network");
                }
                else if (group.equalsIgnoreCase("Memory"))
                {
                    paramsList = getInstancesListForType(name, "Memory");
                }
            }
        }

        /********** Converting param names to display names **********/
        ArrayList newParamsList = new ArrayList();
        // Every raw name becomes one Properties entry, in the same order.
        for (int i = 0; i < paramsList.size(); i++) {

            String paramName = (String) paramsList.get(i);
            String paramDisplayName = null;
            try {
                // A failing lookup is logged and treated like a missing display name.
                paramDisplayName = SANUtil.getDisplayName(paramName);
            }
            catch (Exception e) {
                out.warning("[ PerformanceUtil - getParamsList ] Exception while fetching the display name for the param = " + paramName);
                e.printStackTrace();
            }
            // A missing label, or the text Not Available, falls back to the raw name, so a name
            // with no mapping is shown as itself.
            if (paramDisplayName == null || paramDisplayName.equals("Not Available"))
            {
                paramDisplayName = paramName;
            }

            Properties paramProps = new Properties();
            paramProps.setProperty("PARAM_NAME", paramName);
            if (paramDisplayName != null) {
                paramProps.setProperty("PARAM_DISPLAY_NAME", paramDisplayName);
            }
            newParamsList.add(paramProps);
        }
        return newParamsList;
    }

    /**
     * The table of the comparison's figures: hourly when fromTime is at or after ReportsUtil's
     * 30-day boundary, daily when it is before. Some model ids have their own table pair.
     */
    private static String getMaxDetailsTable(String modelId, long fromTime) {
        long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
        String tableName = "";
        // Strictly less: a fromTime exactly on the boundary reads hourly rows here, whereas
        // getDevicePerformanceObject sends that same fromTime to the daily table.
        if (fromTime < last30thDayMillis) {
            // Six model ids have their own table families; every other model shares the generic
            // pair. Example: model 13 with a fromTime before the boundary gives STATSDATA_DAILY.
            if (modelId.equals("46")) {
                tableName = "STATSDATA_HPMSAP2000_DAILY";
            } else if (modelId.equals("56")) {
                tableName = "STATSDATA_PILLAR_AXIOM_600_DAILY";
            } else if (modelId.equals("61")) {
                tableName = "STATSDATA_PURESTORAGE_DAILY";
            } else if (modelId.equals("62")) {
                tableName = "STATSDATA_EMC_ISILON_DAILY";
            } else if (modelId.equals("57")) {
                tableName = "STATSDATA_EMC_AVAMAR_DAILY";
            } else if (modelId.equals("72")) {
                tableName = "STATSDATA_SMIS_DAILY";
            } else {
                tableName = "STATSDATA_DAILY";
            }
        } else {
            if (modelId.equals("46")) {
                tableName = "STATSDATA_HPMSAP2000_HOURLY";
            } else if (modelId.equals("56")) {
                tableName = "STATSDATA_PILLAR_AXIOM_600_HOURLY";
            } else if (modelId.equals("61")) {
                tableName = "STATSDATA_PURESTORAGE_HOURLY";
            } else if (modelId.equals("62")) {
                tableName = "STATSDATA_EMC_ISILON_HOURLY";
            } else if (modelId.equals("57")) {
                tableName = "STATSDATA_EMC_AVAMAR_HOURLY";
            } else if (modelId.equals("72")) {
                tableName = "STATSDATA_SMIS_HOURLY";
            } else {
                tableName = "STATSDATA_HOURLY";
            }
        }
        return tableName;
    }

    /**
     * For each poll of the device whose name is in charsList, returns the hourly or daily rows in
     * [fromTime, toTime] of getMaxDetailsTable as Properties with Max, Min and Time strings, keyed
     * by poll name. A later poll key with the same poll name overwrites an earlier one.
     */
    public static Hashtable getMaxDetails(String devicename, String modelId, String paramname, ArrayList charsList, long fromTime, long toTime) throws Exception {
        out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] PerformanceUtil.getMaxDetails] Device name :"+devicename+" Model Id :"+modelId+" Param Name :"+paramname+" Char List :"+charsList);
        String tableName = getMaxDetailsTable(modelId, fromTime);
        // One query object serves every poll: its select columns are fixed here and each pass
        // below replaces only the criteria.
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        selectQuery.addSelectColumn(new Column(tableName, "MAXVALUE", "MAXVALUE"));
        selectQuery.addSelectColumn(new Column(tableName, "MINVALUE", "MINVALUE"));
        // The reads below fetch values by position 1, 2 and 3, so this column order (MAXVALUE,
        // MINVALUE, TTIME) must not change.
        selectQuery.addSelectColumn(new Column(tableName, "TTIME"));
        Vector pollKeysVec = new Vector();
        // Model 16 reads the polls of its first child, models 11, 26 and 30 those of the master
        // controller, models 6 to 9 those of the object named by paramname, and all others the
        // device's own polls.
        if (modelId.equals("16")) {
            String[] raidCntrs = getRaidControllers(devicename);
            pollKeysVec = ReportsUtil.getPollsForAgent(raidCntrs[0]);
        } else if (modelId.equals("11") || modelId.equals("26") || modelId.equals("30")) {
            String masterCntr = getMasterCntr(devicename);
            pollKeysVec = ReportsUtil.getPollsForAgent(masterCntr);
        } else if (modelId.equals("8") || modelId.equals("9") || modelId.equals("6") || modelId.equals("7")) {
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            ManagedObject mObj = topoApi.getByName(devicename);
            mObj.getChildrenKeys();
            // For these models the poll owner is the object named by paramname, not the device.
            pollKeysVec = ReportsUtil.getPollsForAgent(paramname);
        } else {
            pollKeysVec = ReportsUtil.getPollsForAgent(devicename);
        }
        Hashtable maxdtls = new Hashtable();
        // paramname doubles as the instance filter for multiple polls; single polls are filtered
        // by poll id only.
        String instance = paramname;
        for (int i = 0; i < pollKeysVec.size(); i++) {
            String pollData = (String) pollKeysVec.get(i);
            String[] pollKey = ReportsUtil.parsePollKey(pollData);
            String pollName = pollKey[0];
            ArrayList maxlist = new ArrayList();
            // Polls not in charsList are skipped and get no entry in the result.
            if (charsList.contains(pollName)) {
                PolledData pd = pollAPI.getPolledData(pollData);
                if (pd.getIsMultiplePolledData()) {
                    // Rows between fromTime and toTime for this poll id, narrowed to the chosen
                    // instance because a multiple poll stores rows for many instances.
                    Criteria criteria = new Criteria(new Column(tableName, "TTIME"), new Long(fromTime), 4);
                    criteria = criteria.and(new Column(tableName, "TTIME"), new Long(toTime), 6);
                    criteria = criteria.and(new Column(tableName, "POLLID"), new Long(pd.getId()), 0);
                    criteria = criteria.and(new Column(tableName, "INSTANCE"), instance, 0);
                    selectQuery.setCriteria(criteria);
                    ClientStore.printSql(selectQuery);
                    RelationalAPI relApi = RelationalAPI.getInstance();
                    DataSet ds = null;
                    ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                    try {
                        while (ds.next()) {
                            Properties props = new Properties();
                            String max = ds.getValue(1).toString();
                            String min = ds.getValue(2).toString();
                            props.put("Max", (String) max);
                            props.put("Min", (String) min);
                            props.put("Time", (String) ds.getValue(3).toString());
                            maxlist.add(props);
                        }
                    } catch (Exception e) {
                        // A failure part way through discards the rows already read, leaving an
                        // empty list for this poll.
                        maxlist = new ArrayList();
                    } finally {
                        if (ds != null) {
                            ds.close();
                        }
                    }
                } else {
                    Criteria criteria = new Criteria(new Column(tableName, "TTIME"), new Long(fromTime), 4);
                    criteria = criteria.and(new Column(tableName, "TTIME"),  new Long(toTime), 6);
                    criteria = criteria.and(new Column(tableName, "POLLID"), new Long(pd.getId()), 0);
                    selectQuery.setCriteria(criteria);

                    RelationalAPI relApi = RelationalAPI.getInstance();
                    DataSet ds = null;
                    ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                    try {
                        while (ds.next()) {
                            Properties props = new Properties();
                            String max = ds.getValue(1).toString();
                            String min = ds.getValue(2).toString();
                            // Rows whose maximum and minimum are both the text 0 are dropped for
                            // single polls only; the multiple-poll branch keeps them.
                            if(max.equals("0") && min.equals("0")){
                                 continue;
                            }                            
                            props.put("Max", (String) max);
                            props.put("Min", (String) min);
                            props.put("Time", (String) ds.getValue(3).toString());
                            maxlist.add(props);
                        }
                    } catch (Exception e) {
                        maxlist = new ArrayList();
                    } finally {
                        if (ds != null) {
                            ds.close();
                        }
                    }
                }
                // An empty list is still stored, so the caller can tell a chosen poll with no rows
                // from one that was not chosen.
                maxdtls.put(pollName, maxlist);
            }
        }
        return maxdtls;
    }

    /**
     * Like getMaxDetails, but it returns one aggregate per poll: the largest MAXVALUE, smallest
     * MINVALUE and average VAL in the range, as Max, Min and Avg strings, from the same table.
     * Model "30" uses the device's own polls here. No row, or any read error, gives "0" for all
     * three.
     */
    public static Hashtable getMinMaxDetails(String devicename, String modelId, String paramname, ArrayList charsList,long fromTime, long toTime) throws Exception {
        String tableName = getMaxDetailsTable(modelId, fromTime);
        // The aggregates form one query reused for every poll; each pass replaces only its
        // criteria.
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        selectQuery.addSelectColumn(new Column(tableName, "MAXVALUE", "MAXVALUE").maximum());
        selectQuery.addSelectColumn(new Column(tableName, "MINVALUE", "MINVALUE").minimum());
        // The average is of VAL, not of the per-row maxima or minima, and it is read third by
        // position.
        Column averageColumn   = new Column (tableName,"VAL","AVG").average();
        averageColumn.setColumnAlias("AVG");
        selectQuery.addSelectColumn(averageColumn);
        Vector pollKeysVec = new Vector();
        if (modelId.equals("16")) {
            String[] raidCntrs = getRaidControllers(devicename);
            pollKeysVec = ReportsUtil.getPollsForAgent(raidCntrs[0]);
        } else if (modelId.equals("11") || modelId.equals("26")) {
            String masterCntr = getMasterCntr(devicename);
            pollKeysVec = ReportsUtil.getPollsForAgent(masterCntr);
        } else if (modelId.equals("8") || modelId.equals("9") || modelId.equals("6") || modelId.equals("7")) {
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            ManagedObject mObj = topoApi.getByName(devicename);
            mObj.getChildrenKeys();
            pollKeysVec = ReportsUtil.getPollsForAgent(paramname);
        } else {
            pollKeysVec = ReportsUtil.getPollsForAgent(devicename);
        }
        Hashtable minmaxdtls = new Hashtable();
        // As in getMaxDetails, paramname filters rows only for multiple polls.
        String instance = paramname;
        for (int i = 0; i < pollKeysVec.size(); i++) {
            String pollData = (String) pollKeysVec.get(i);
            String[] pollKey = ReportsUtil.parsePollKey(pollData);
            String pollName = pollKey[0];
            Properties maxminProps = new Properties();
            if (charsList.contains(pollName)) {
                PolledData pd = pollAPI.getPolledData(pollData);
                if (pd.getIsMultiplePolledData()) {
                    Criteria criteria = new Criteria(new Column(tableName, "TTIME"), new Long(fromTime), 4);
                    criteria = criteria.and(new Column(tableName, "TTIME"), new Long(toTime), 6);
                    criteria = criteria.and(new Column(tableName, "POLLID"), new Long(pd.getId()), 0);
                    criteria = criteria.and(new Column(tableName, "INSTANCE"), instance, 0);
                    selectQuery.setCriteria(criteria);
                    ClientStore.printSql(selectQuery);
                    RelationalAPI relApi = RelationalAPI.getInstance();
                    DataSet ds = null;
                    ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                    try {
                        // Without grouping the aggregates form at most one row, the only one read.
                        if (ds.next()) {
                            maxminProps.put("Max", (String) ds.getValue(1).toString());
                            maxminProps.put("Min", (String) ds.getValue(2).toString());
                            maxminProps.put("Avg", (String) ds.getValue(3).toString());
                        } else {
                            maxminProps.put("Max", "0");
                            maxminProps.put("Min", "0");
                            maxminProps.put("Avg", "0");
                        }
                    } catch (Exception e) {
                        maxminProps.put("Max", "0");
                        maxminProps.put("Min", "0");
                        maxminProps.put("Avg", "0");
                    } finally {
                        if (ds != null) {
                            ds.close();
                        }
                    }
                } else {
                    Criteria criteria = new Criteria(new Column(tableName, "TTIME"), new Long(fromTime), 4);
                    criteria = criteria.and(new Column(tableName, "TTIME"), new Long(toTime), 6);
                    criteria = criteria.and(new Column(tableName, "POLLID"), new Long(pd.getId()), 0);
                    selectQuery.setCriteria(criteria);
                    RelationalAPI relApi = RelationalAPI.getInstance();
                    DataSet ds = null;
                    ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                    try {
                        if (ds.next()) {
                            maxminProps.put("Max", (String) ds.getValue(1).toString());
                            maxminProps.put("Min", (String) ds.getValue(2).toString());
                            maxminProps.put("Avg", (String) ds.getValue(3).toString());
                        } else {
                            maxminProps.put("Max", "0");
                            maxminProps.put("Min", "0");
                            maxminProps.put("Avg", "0");
                        }
                    } catch (Exception e) {
                        maxminProps.put("Max", "0");
                        maxminProps.put("Min", "0");
                        maxminProps.put("Avg", "0");
                    } finally {
                        if (ds != null) {
                            ds.close();
                        }
                    }
                }
                // Every chosen poll gets an entry, with zeros when nothing could be read.
                minmaxdtls.put(pollName, maxminProps);
            }
        }
        return minmaxdtls;
    }

    /**
     * Group lists keyed by model id alone, shared by all callers and never cleared.
     */
    private static Hashtable modelIdVsGrpList = new Hashtable();
    /**
     * Characteristic lists keyed by model id, a dash and the group name, e.g. 18-Luns. The key
     * holds no device, so lists loaded for the first device of a model serve every later device of
     * that model.
     */
    private static Hashtable grpVsCharList = new Hashtable();
    /**
     * This method returns the group names that has to be displayed for a
     * particular device based on the model Id
     */
    public static ArrayList getGroupList(String modelId, String deviceType) throws Exception {
        // The key is the model id alone, so the device type given on the first call decides the
        // list cached for that model. Hashtable makes each get and put atomic, but two concurrent
        // first calls may both compute the list; the later put wins.
        ArrayList grpnamelist = (ArrayList) modelIdVsGrpList.get(modelId);
        if (grpnamelist == null) {
            // listGroupNames(modelId, deviceType) method returns the group names for a particular device based on model Id
            grpnamelist = listGroupNames(modelId, deviceType);
            modelIdVsGrpList.put(modelId, grpnamelist);
        }
        return grpnamelist;
    }

    /**
     * Reads the cache only: it returns null until the six-argument getCharsList has loaded this
     * model and group.
     */
    public static ArrayList getCharsList(String modelId, String selgrpname) throws Exception {
        return (ArrayList) grpVsCharList.get(modelId + "-" + selgrpname);
    }

    /**
     * Returns the poll data characteristics of the selected group, loading and
     * caching the characteristics of every group in the list when not cached yet.
     */
    public static ArrayList getCharsList(String devicename, String modelId, String type, String deviceId, String selgrpname, ArrayList grpnamelist) throws Exception {
        out.info("PerformanceUtil.getCharsList] Into the get characters list");
        ArrayList charList = null;
        charList = (ArrayList) grpVsCharList.get(modelId + "-" + selgrpname);
        // An empty cached list counts as missing, so a group with no characteristics is reloaded
        // on every call.
        if (charList == null || charList.isEmpty()) {
            // Loads every group, not just the selected one. Example: groups Luns, Disks and SPs
            // with Disks selected make three listCharacters calls, cache three keys and return the
            // Disks list.
            for (int i = 0; i < grpnamelist.size(); i++) {
                String grpname = (String) grpnamelist.get(i);
                ArrayList list = (ArrayList) listCharacters(devicename, grpname, modelId, type, deviceId);
                grpVsCharList.put(modelId + "-" + grpname, list);

                if (grpname.equals(selgrpname)) {
                    charList = list;
                }
            }// for
        }
        // null when selgrpname is not in grpnamelist and was not cached before.
        return charList;
    }

    /**
     * Returns the fixed group names shown for a device type and model id. Types are compared
     * without case and model ids as exact text; the first matching branch wins. An unlisted RAID
     * model gets Storage Array; an unlisted Host or TapeLibrary model, any other type, or a
     * BackupServer that is not model 57 gets an empty list.
     */
    private static ArrayList listGroupNames(String modelId, String type) {
        ArrayList grpName = new ArrayList();
        if (type.equalsIgnoreCase("RAID")) {
            // These names must match the texts getParamsList and listCharacters test for; SPs, for
            // instance, reaches their default branches for these models.
            if (modelId.equals("18") || modelId.equals("55") || modelId.equals("21") || modelId.equals("25")) {
                grpName.add("Luns");
                grpName.add("Disks");
                grpName.add("SPs");
            }
            else if (modelId.equals("46")) {
                grpName.add("Raid");
                grpName.add("Volume");
                grpName.add("Controller");
                grpName.add("Port");
                grpName.add("Storage Pool");
                grpName.add("Disk");
                grpName.add("Power Supply");
                grpName.add("Temperature");
            }
            else if (modelId.equals("56")) {
                grpName.add("Raid");
                grpName.add("BrickNode");
                grpName.add("LUN");
                grpName.add("VolumeGroup");
            }
            else if (modelId.equals("61")) {
                grpName.add("Raid");
                grpName.add("Volume");
                grpName.add("Host");
                grpName.add("HostGroup");
                grpName.add("Hardware");
            }
            else if (modelId.equals("62"))
            {
                grpName.add("Cluster");
                grpName.add("Cluster Snapshot");
                grpName.add("Node");
                grpName.add("Node Protocol");
                grpName.add("Disk");
                grpName.add("Fan");
                grpName.add("Power Sensor");
                grpName.add("Temperature Sensor");
            }
            else if (modelId.equals("60") || modelId.equals("59")) {
                grpName.add("Volume");
                grpName.add("Raid");
                grpName.add("Controller");
                grpName.add("Port");
                grpName.add("Disk");
            }
            else if (modelId.equals("40") || modelId.equals("52"))
            {
                grpName.add("Volume");
                grpName.add("Disk");                
                grpName.add("Lun");
                grpName.add("Node");                
            }
            else if (modelId.equals("20") || modelId.equals("27"))
            {
                grpName.add("Array");
                grpName.add("VDisk");
                grpName.add("Disks");
                grpName.add("Controller");
                grpName.add("Port");
                grpName.add("DiskGroup");
            }
            else if (modelId.equals("1")) {                
                grpName.add("Volumes");
                grpName.add("Array");
                grpName.add("Controllers");               
            }
            else if (modelId.equals("13"))
            {
                grpName.add("Storage Array");
            }
            else if (modelId.equals("11") || modelId.equals("26")) {
                grpName.add("Luns");
            }
            else if (modelId.equals("21") || modelId.equals("23") || modelId.equals("24")) {
                grpName.add("Capacity");
            }
            else if (modelId.equals("35")) {
                grpName.add("Array Device");
                grpName.add("Disks");
            }
            else if (modelId.equals("45")) {
                grpName.add("Controller");
                grpName.add("Disks");
            }
            else if(modelId.equals("34"))
            {
                grpName.add("Array");
                grpName.add("Front End Adapter");
                grpName.add("Back End Adapter");
                grpName.add("Ports");
                grpName.add("Volumes");
                grpName.add("Disks");
            }
            else if (modelId.equals("30")) {
                grpName.add("Array");
                grpName.add("Volumes");
            }
            else if(modelId.equals("49"))
            {
                grpName.add("Array");
                grpName.add("Aggregates");
                grpName.add("Disks");
                grpName.add("Volumes");
                grpName.add("Luns");
            }
            else if (modelId.equals("51"))
            {
                grpName.add("Array");
                grpName.add("Controllers");
                grpName.add("Disks");
                grpName.add("Volumes");
                grpName.add("Ports");
            }
            else if (modelId.equals("53") || modelId.equals("54")) {
                grpName.add("Volume");
                grpName.add("File Systems");
            }
            else
            {
               grpName.add("Storage Array");
            }
        }
        else if (type.equalsIgnoreCase("FCSwitch")) {
            grpName.add("Ports");
            grpName.add("TemperatureSensor");
            grpName.add("Fan");
        }
        else if (type.equalsIgnoreCase("Host")) {
            if (modelId.equals("4")) {
                grpName.add("Interface");
            }
            else if (modelId.equals("31"))
            {
                grpName.add("CPU");
                grpName.add("Disk");
                grpName.add("NIC");
                grpName.add("Memory");
            }
        }
        else if (type.equalsIgnoreCase("TapeLibrary"))
        {
            if (modelId.equals("2")) {
                grpName.add("TapeLibrary");
            }
            else if (modelId.equals("38") || modelId.equals("44"))
            {
                grpName.add("TapeLibrary");
                grpName.add("TapeDrive");
            }
        }
        else if (type.equalsIgnoreCase("BackupServer") && modelId.equals("57"))
        {
            grpName.add("Server");
            grpName.add("Disk");
            grpName.add("Node");
        }
        return grpName;
    }

    
    /**
     * Names of a switch's ports: FcSwitchPort rows with SWITCH_ID equal to deviceId, joined to
     * SanManagedObject on PORT_ID = DEVICE_ID for the name. Read errors are rethrown after the
     * data set is closed.
     */
    private static List getPortsList(String deviceId) throws Exception{
        String table = "FcSwitchPort";
        ArrayList portsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "SWITCH_ID"), deviceId, 0));

        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                portsList.add(ds.getValue("NAME").toString());
            }

        } catch (Exception e) {
            throw e;
        }
        finally
        {
            if(ds != null)
            {
                ds.close();
            }
        }
        out.finest("SAN::SwitchPerformanceReports::portsList:: " +portsList);
        return portsList;
    }
    /**
     * Returns queryColName, as text, from every row of table whose pkColName equals deviceId;
     * errors are rethrown after closing.
     */
    private static ArrayList getLsiEntities(String deviceId, String table, String pkColName, String queryColName) throws Exception {
        ArrayList entityList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, queryColName));
        selectQuery.setCriteria(new Criteria(new Column(table, pkColName), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                entityList.add(ds.getValue(queryColName).toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return entityList;
    }

    /** Gets the names of the Symmetrix controllers with the given role */
    private static ArrayList getSymmController(String role,String deviceId) throws Exception{
        String table = "RaidController";
        ArrayList ctrlList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn( new Column("SanManagedObject", "NAME"));
        Criteria cri = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        // The role filter is on the joined controller table, so only controllers with a row there
        // carrying that role are named.
        Criteria cri1 = cri.and(new Criteria(new Column("EMCSymmetrixRaidController", "ROLES"),role,0));
        selectQuery.setCriteria(cri1);
        // Both joins start from the controller's DEVICE_ID, one for the name and one for the role.
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);

        Join join1 = new Join(new Table(table), new Table("EMCSymmetrixRaidController"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);

        selectQuery.addJoin(join);
        selectQuery.addJoin(join1);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next())
            {
                ctrlList.add(ds.getValue("NAME").toString());
            }
        }catch(Exception e)
        {
            throw e;
        }
        finally
        {
            if(ds != null)
            {
                ds.close();
            }
        }
        return ctrlList;
    }
    /**
     * Names of the ports under a device's controllers: controller rows for the device are joined
     * to their port rows on DEVICE_ID = CONTROLLER_ID, and each PORT_ID to SanManagedObject for
     * its name.
     */
    private static ArrayList getSymmPorts(String deviceId) throws Exception{
        String table = "RaidController";
        ArrayList ctrlList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn( new Column("SanManagedObject", "NAME"));
        Criteria cri1 = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        Criteria joinCri = new Criteria(new Column(table, "DEVICE_ID"), new Column("RaidControllerPort", "CONTROLLER_ID"), 0);
        Join join = new Join("RaidController", "RaidControllerPort", joinCri, 2);
        Join join1 = new Join(new Table("RaidControllerPort"), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.setCriteria(cri1);
        selectQuery.addJoin(join);
        selectQuery.addJoin(join1);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next())
            {
                ctrlList.add(ds.getValue("NAME").toString());
            }
        }catch(Exception e)
        {
            throw e;
        }
        finally
        {
            if(ds != null)
            {
                ds.close();
            }
        }
        return ctrlList;
    }

    /**
     * The object names of a cluster device's disks (Disk_<nodeId>_<NAME>, under which their
     * statistics are stored), each joined from its own node through the disk tables; the filter
     * is on SANClusterNode.DEVICE_ID.
     */
    private static List getIsilonDisks(String deviceId) throws Exception
    {    
        SelectQuery sq = new SelectQueryImpl(new Table("SANClusterNode"));
        Join isiDiskJoin = new Join("SANClusterNode", "EMCIsilonDisk", new String[] {"NODE_ID"}, new String[] {"NODE_ID"}, 2);
        sq.addJoin(isiDiskJoin);
        Join sanDiskJoin = new Join("EMCIsilonDisk", "SANDiskDrive", new String[] {"DISK_ID"}, new String[] {"DISK_ID"}, 2);
        sq.addJoin(sanDiskJoin);
        Join managedJoin = new Join("SANDiskDrive", "SanManagedObject", new String[] {"DISK_ID"}, new String[] {"DEVICE_ID"}, 2);
        sq.addJoin(managedJoin);
        sq.addSelectColumn(new Column("EMCIsilonDisk", "DISK_MO_NAME"));
        Criteria cri = new Criteria(new Column("SANClusterNode", "DEVICE_ID"), deviceId, 0);
        sq.setCriteria(cri);
        // Logs the generated SQL before the query runs.
        new XMLDaoUtil().printSql(sq);
        List ctrlList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
            while(ds.next())
            {
                ctrlList.add(ds.getValue("DISK_MO_NAME").toString());
            }
        }catch(Exception e)
        {
            throw e;
        }
        finally
        {
            if(ds != null) ds.close();
        }
        return ctrlList;
    }

    /**
     * Returns VOLUME_ID of every volume row whose RAID_DEVICE_ID equals deviceId; errors are
     * rethrown after closing.
     */
    private static ArrayList getHDSVolumes(String deviceId) throws Exception{
        String table = "HDSStorageVolume";
        ArrayList volumeList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_DEVICE_ID"), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                volumeList.add(ds.getValue("VOLUME_ID").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return volumeList;
    }

   /**
    * Same read as the volume lookup above, keyed by DEVICE_ID in its own volume table.
    */
   private static ArrayList getSymmVolumes(String deviceId) throws Exception{
        String table = "EMCSymmetrixStorageVolume";
        ArrayList volumeList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));
        selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                volumeList.add(ds.getValue("VOLUME_ID").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return volumeList;
    }
   /**
    * Returns DISK_ID of each disk row whose DEVICE_ID equals deviceId; errors are rethrown after
    * closing.
    */
   private static ArrayList getSymmDisks(String deviceId) throws Exception{
        String table = "EMCSymmetrixDiskDrive";
        ArrayList disksList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DISK_ID"));
        selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                disksList.add(ds.getValue("DISK_ID").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return disksList;
    }
    /**
     * The generic lookup most groups use: returns column1, as text, from every row of table whose
     * column2 equals deviceId, in database order. Errors are rethrown after the data set is
     * closed.
     */
    private static ArrayList getNetAppSDKList(String table, String column1, String column2, String deviceId) throws Exception{
        out.info("PerformanceUtil.getNetAppSDKList] Table Name :"+table+" || Column 1 :"+column1+" || Column 2 :"+column2);
        ArrayList volumeList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, column1));
        selectQuery.setCriteria(new Criteria(new Column(table, column2), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                volumeList.add(ds.getValue(column1).toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return volumeList;
    }

    
    /**
     * Same read as the generic lookup, but its arguments come as table, key column, key value,
     * value column.
     */
    private static ArrayList getHPMSAP2000ParamsList(String table, String keyColumn1, String keyValue1, String columnName) throws Exception{
        ArrayList volumeList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, columnName));
        selectQuery.setCriteria(new Criteria(new Column(table, keyColumn1), keyValue1, 0));
        DataSet ds = null;
        ClientStore.printSql(selectQuery);
        out.info("[PerformanceUtil - getHPMSAP2000ParamsList] Table name :"+table+" || KeyColumn1 :"+keyColumn1+" || Key Value :"+ keyValue1+" || column Name :"+columnName);
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                volumeList.add(ds.getValue(columnName).toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return volumeList;
    }

    /**
     * Names of the ports under a device's controllers: the controller's DEVICE_ID joins the port
     * table's CONTROLLER_ID, and the port's DEVICE_ID joins SanManagedObject for the name.
     */
    private static ArrayList getHPMSAISCSIPort(String deviceId) throws Exception{
        out.info("PerformanceUtil.getHPMSAISCSIPort] device Id :"+deviceId);
        String table = "RaidController";
        ArrayList ctrlList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn( new Column("SanManagedObject", "NAME"));
        Criteria cri1 = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        Criteria joinCri = new Criteria(new Column(table, "DEVICE_ID"), new Column("HPMSAP2000ISCSIPort", "CONTROLLER_ID"), 0);
        Join join = new Join("RaidController", "HPMSAP2000ISCSIPort", joinCri, 2);
        Join join1 = new Join(new Table("HPMSAP2000ISCSIPort"), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.setCriteria(cri1);
        selectQuery.addJoin(join);
        selectQuery.addJoin(join1);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next())
            {
                ctrlList.add(ds.getValue("NAME").toString());
            }
        }catch(Exception e)
        {
            throw e;
        }
        finally
        {
            if(ds != null)
            {
                ds.close();
            }
        }
        return ctrlList;
    }

    /**
     * LUN_NAME of each LUN row for the device, joined to SanManagedObject on RAID_ID = DEVICE_ID;
     * errors are rethrown after closing.
     */
    private static ArrayList getLuns(String deviceId) throws Exception{
        String table = "ClariionRaidLunInfo";
        ArrayList lunsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "LUN_NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));

        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                lunsList.add(ds.getValue("LUN_NAME").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return lunsList;
    }

    /**
     * DISK_IDENTIFIER of each disk row for the device, with the same join; the statement is logged
     * before it runs.
     */
    private static ArrayList getDisks(String deviceId) throws Exception{
        String table = "ClariionDiskDrive";
        ArrayList disksList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        ClientStore.printSql(selectQuery);
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                disksList.add(ds.getValue("DISK_IDENTIFIER").toString());                
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return disksList;
    }

    /** Getting the SPs from the Database */
    private static ArrayList getSPs(String deviceId) throws Exception{
        String table = "RaidController";
        ArrayList spsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "CONTROLLER_NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));

        // Joined to SanManagedObject on RAID_ID = DEVICE_ID, like the LUN and disk lookups.
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                spsList.add(ds.getValue("CONTROLLER_NAME").toString());                
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return spsList;
    }

    /** Listing characters list for each group **/
    private static List listCharacters(String name, String group, String modelId, String type, String deviceId) throws Exception {
        out.info("PerformanceUtil.listCharacters] Model Id : "+modelId);
        List charsList = new ArrayList();

        // Each branch turns a group into a name pattern for PolledData rows under name, such as
        // LUN* for Luns.
        if (type.equalsIgnoreCase("RAID"))
        {
            if (modelId.equals("18") || modelId.equals("55") || modelId.equals("21") || modelId.equals("25")) {
                if (group.equalsIgnoreCase("Luns")) {
                    charsList = getEMCRaidCharacteristics(name, "LUN*");
                } else if (group.equalsIgnoreCase("Disks")) {
                    charsList = getEMCRaidCharacteristics(name, "Disk*");
                } else if (group.equalsIgnoreCase("Capacity")) {
                    charsList = getEMCRaidCharacteristics(name, "*Capacity");
                } else {
                    charsList = getEMCRaidCharacteristics(name, "SP*");
                }
            } else if (modelId.equals("60")) {
                // The group name plus _* is the pattern, so Volume gives Volume_*; rows are also
                // limited to this model's stats table pattern.
                String charName = group.concat("_*");
                out.info("PerformanceUtil.listCharacters:] Character Name :" + charName);
                charsList = getAvailableStatsList(name, charName, "STATSDATA_SMIS%");
            } else if (modelId.equals("59")) {
                String charName = group.concat("_*");
                out.info("PerformanceUtil.listCharacters:] Character Name :" + charName);
                charsList = getAvailableStatsList(name, charName, "STATSDATA_IBMXIV%");
            } else if (modelId.equals("61")) {
                // Separate ifs rather than else-if: at most one group name matches, so only one
                // assignment runs.
                if (group.equalsIgnoreCase("Raid")) {
                    charsList = getAvailableStatsList(name, "RAID_*", "STATSDATA_PURESTORAGE%");
                }
                if (group.equalsIgnoreCase("Volume")) {
                    charsList = getAvailableStatsList(name, "Volume_*", "STATSDATA_PURESTORAGE%");
                }
                if (group.equalsIgnoreCase("Host")) {
                    charsList = getAvailableStatsList(name, "Host_*", "STATSDATA_PURESTORAGE%");
                }
                if (group.equalsIgnoreCase("HostGroup")) {
                    charsList = getAvailableStatsList(name, "HostGroup_*", "STATSDATA_PURESTORAGE%");
                }
                if (group.equalsIgnoreCase("Hardware")) {
                    charsList = getAvailableStatsList(name, "Hardware_*", "STATSDATA_PURESTORAGE%");
                }
            } else if (modelId.equals("56")) {
                if (group.equalsIgnoreCase("Raid")) {
                    charsList = getAvailableStatsList(name, "RAID_*", "STATSDATA_PILLAR_AXIOM_600%");
                }
                if (group.equalsIgnoreCase("BrickNode")) {
                    charsList = getAvailableStatsList(name, "BrickNode_*", "STATSDATA_PILLAR_AXIOM_600%");
                }
                if (group.equalsIgnoreCase("LUN")) {
                    charsList = getAvailableStatsList(name, "LUN_*", "STATSDATA_PILLAR_AXIOM_600%");
                }
                if (group.equalsIgnoreCase("VolumeGroup")) {
                    charsList = getAvailableStatsList(name, "VolumeGroup_*", "STATSDATA_PILLAR_AXIOM_600%");
                }
            }
            else if (modelId.equals("62"))
            {
                if (group.equalsIgnoreCase("Cluster")) {
                    charsList = getAvailableStatsList(name, "Cluster_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Cluster Snapshot")) {
                    charsList = getAvailableStatsList(name, "Snapshot_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Node")) {
                    charsList = getAvailableStatsList(name, "Node_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Node Protocol")) {
                    charsList = getAvailableStatsList(name, "NodeProtocol_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Disk")) {
                    charsList = getAvailableStatsList(name, "Disk_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Fan")) {
                    charsList = getAvailableStatsList(name, "Fan_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Power Sensor")) {
                    charsList = getAvailableStatsList(name, "PowerSensor_*", "STATSDATA_EMC_ISILON%");
                }
                if (group.equalsIgnoreCase("Temperature Sensor")) {
                    charsList = getAvailableStatsList(name, "TemperatureSensor_*", "STATSDATA_EMC_ISILON%");
                }
            }
            else if (modelId.equals("46"))
            {
               out.info("[PerformanceUtil - listCharacters] Fetching the characteristics for volume and disk information Group Name:"+group);
               if (group.equalsIgnoreCase("Raid")) {
                    charsList = getHPMSAP2000Characteristics(name, "RAID*");
               }
               if (group.equalsIgnoreCase("Volume")) {
                  charsList = getHPMSAP2000Characteristics(name, "VOLUME*");
               }
                else if (group.equalsIgnoreCase("Controller")) {
                    charsList = getHPMSAP2000Characteristics(name, "CONTROLLER*");
                } else if (group.equalsIgnoreCase("Port")) {
                    charsList = getHPMSAP2000Characteristics(name, "PORT*");
                } else if (group.equalsIgnoreCase("Storage Pool")) {
                    charsList = getHPMSAP2000Characteristics(name, "POOL*");
                } else if (group.equalsIgnoreCase("Disk")) {
                    charsList = getHPMSAP2000Characteristics(name, "DISK*");
                } else if (group.equalsIgnoreCase("Power Supply")) {
                    charsList = getHPMSAP2000Characteristics(name, "PS_*");
                } else if (group.equalsIgnoreCase("Temperature")) {
                    charsList = getHPMSAP2000Characteristics(name, "TEMPERATURE*");
                }
            } else if (modelId.equals("40") || modelId.equals("52")) {
                out.info("PerformanceUtil.listCharacter] Group :" + group);
                // Substring tests on the lowercased group, checked in order, so a group naming
                // both volume and disk goes to the volume pattern.
                if (group.toLowerCase().indexOf("volume") != -1) {
                    charsList = getSVCCharacteristics(name, "VOLUME*");
                } else if (group.toLowerCase().indexOf("disk") != -1) {
                    charsList = getSVCCharacteristics(name, "DISK*");
                } else if (group.toLowerCase().indexOf("lun") != -1) {
                    charsList = getSVCCharacteristics(name, "LUN*");
                } else if(group.toLowerCase().indexOf("node") != -1){
                    charsList = getSVCCharacteristics(name, "NODE*");
               }                                              
            } else if (modelId.equals("53") || modelId.equals("54")) {
                if (group.equalsIgnoreCase("Volume")) {
                    charsList = getEMCVNXFileCharacteristics(name, "Volume*");
                } else if (group.equalsIgnoreCase("File Systems")) {
                    charsList = getEMCVNXFileCharacteristics(name, "FS*");
                }
            } else if (modelId.equals("20") || modelId.equals("27")) {
                if (group.equalsIgnoreCase("VDisk")) {
                    charsList = getHPRaidCharacteristics(name, "VDisk*");
                } else if (group.equalsIgnoreCase("Disks")) {
                    charsList = getHPRaidCharacteristics(name, "Phy Disk*");
                } else if (group.equalsIgnoreCase("Port")) {
                    charsList = getHPRaidCharacteristics(name, "HP*");
                } else if (group.equalsIgnoreCase("Array")) {
                    charsList = getHPRaidCharacteristics(name, "Array*");
                } else if (group.equalsIgnoreCase("Controller")) {
                    charsList = getHPRaidCharacteristics(name, "Ctlr*");
                } else if (group.equalsIgnoreCase("DiskGroup")) {
                    charsList = getHPRaidCharacteristics(name, "Disk Group*");
                } else if (group.equalsIgnoreCase("Capacity")) {
                    charsList = getHPRaidCharacteristics(name, "*Capacity");
                }
            } else if (modelId.equals("1")) {
                if (group.equalsIgnoreCase("Controllers")) {
                    charsList = getLsiRaidCharacteristics(name, "CONTROLLER*");
                }
                else if (group.equalsIgnoreCase("Volume")) {
                    charsList = getLsiRaidCharacteristics(name, "VOLUME*");
                }
                else if (group.equalsIgnoreCase("Capacity")) {
                    charsList = getLsiRaidCharacteristics(name, "*Capacity");
                } else {
                    charsList = getLsiRaidCharacteristics(name, "ARRAY*");
                }
            } else if (modelId.equals("13")) {
                if (group.equalsIgnoreCase("Capacity")) {
                    charsList = getNetAppCharacteristics(name, "*Capacity");
                } else {
                    charsList = getNetAppCharacteristics(name, "Storage Array");
                }
            } else if (modelId.equals("5")) {
                // Model 5 lists every poll of the device, whatever the group.
                charsList = getDeviceCharacteristics(name);
            } else if (modelId.equals("16")) {
                // Characteristics come from the first child, or from the master controller for
                // models 11 and 26, matching where getParamsList and getMaxDetails read their
                // polls.
                String[] raidCntrs = getRaidControllers(name);
                charsList = getDeviceCharacteristics(raidCntrs[0]);
            } else if (modelId.equals("11") || modelId.equals("26")) {
                String masterCntr = getMasterCntr(name);
                charsList = getDeviceCharacteristics(masterCntr);
            } else if (modelId.equals("30")) {
                if (group.toLowerCase().indexOf("array") != -1) {
                    charsList = getHDSRaidCharacteristics(name, "ARRAY*");
                } else if (group.toLowerCase().indexOf("volumes") != -1) {
                    charsList = getHDSRaidCharacteristics(name, "VOLUME*");
                }
            } else if (modelId.equals("34")) {
                if (group.equalsIgnoreCase("Array")) {
                    charsList = getEMCSymmRaidCharacteristics(name, "ARRAY*");
                } else if (group.equalsIgnoreCase("Front End Adapter")) {
                    charsList = getEMCSymmRaidCharacteristics(name, "SPFE*");
                } else if (group.equalsIgnoreCase("Back End Adapter")) {
                    charsList = getEMCSymmRaidCharacteristics(name, "SPBE*");
                } else if (group.equalsIgnoreCase("Ports")) {
                    charsList = getEMCSymmRaidCharacteristics(name, "FCPort*");
                } else if (group.equalsIgnoreCase("Volumes")) {
                    charsList = getEMCSymmRaidCharacteristics(name, "VOLUME*");
                } else  {
                charsList = getEMCSymmRaidCharacteristics(name, "DISK*");
                }
            } else if (modelId.equals("35")) {
                if (group.equalsIgnoreCase("Array Device")) {
                    charsList = getEqualLogicCharacteristics(name, "Array Device");
                } else {
                    charsList = getEqualLogicCharacteristics(name, "Disk");
                }
            } else if (modelId.equals("45")) {
                if (group.equalsIgnoreCase("Controller")) {
                    charsList = getPromiseCharacteristics(name,"CtrlStats");
                } else {
                    charsList = getPromiseCharacteristics(name,"PhydrvStats");
                }
            } else if (modelId.equals("49")) {
                if (group.equalsIgnoreCase("Array")) {
                    charsList = getNetAppSDKRaidCharacteristics(name, "Array*");
                } else if (group.equalsIgnoreCase("Aggregates")) {
                    charsList = getNetAppSDKRaidCharacteristics(name, "AGGR*");
                } else if (group.equalsIgnoreCase("Disks")) {
                    charsList = getNetAppSDKRaidCharacteristics(name, "DISK*");
                } else if (group.equalsIgnoreCase("Volumes")) {
                    charsList = getNetAppSDKRaidCharacteristics(name, "VOL*");
                } else if (group.equalsIgnoreCase("Luns")) {
                    charsList = getNetAppSDKRaidCharacteristics(name, "LUN*");
                } else if (group.equalsIgnoreCase("Qtrees")) {
                    charsList = getNetAppSDKRaidCharacteristics(name, "QTREE*");
                }
            } else if (modelId.equals("51")) {
                if (group.toLowerCase().indexOf("array") != -1) {
                    charsList = get3PARRaidCharacteristics(name, "ARRAY");
                } else if (group.toLowerCase().indexOf("controller") != -1){
                    charsList= get3PARRaidCharacteristics(name,"CONTROLLER");
                }else if(group.toLowerCase().indexOf("disk") != -1) {
                    charsList = get3PARRaidCharacteristics(name,"DISK");
                }
                else if(group.toLowerCase().indexOf("volume") != -1){
                    charsList = get3PARRaidCharacteristics(name,"VOLUME");
                }else{
                    charsList = get3PARRaidCharacteristics(name,"PORT");
                }
            } else {
                // Any other RAID model lists all of the device's polls.
                charsList = getDeviceCharacteristics(name);
            }
        } else if (type.equalsIgnoreCase("FCSwitch")) {
            // The first port with any polls supplies the list and later ports are not read.
            // Example: port p1 with none and p2 with three give p2's three names; with no such
            // port the empty result is returned.
            if (group.equalsIgnoreCase("Ports")) {
                List list = getPortsList(deviceId);
                for(int p=0;p<list.size();p++){
                    String portName = (String)list.get(p);
                    charsList = getDeviceCharacteristics(portName);
                    if(charsList.size() > 0){
                        return charsList;
                    }
                }
                return charsList;
            }
            // Sensors follow the same rule as ports: the first board sensor with polls supplies
            // the list.
            if (group.equalsIgnoreCase("TemperatureSensor")) {
                List list = getFCSwitchSensors(deviceId, "BOARD");
                for(int p=0;p<list.size();p++){
                    String sensorName = (String)list.get(p);
                    charsList = getDeviceCharacteristics(sensorName);
                    if(charsList.size() > 0){
                        return charsList;
                    }
                }
                return charsList;
            }
            if (group.equalsIgnoreCase("Fan")) {
                List list = getFCSwitchSensors(deviceId, "FAN");
                for(int p=0;p<list.size();p++){
                    String sensorName = (String)list.get(p);
                    charsList = getDeviceCharacteristics(sensorName);
                    if(charsList.size() > 0){
                        return charsList;
                    }
                }
                return charsList;
            }
        } else if (type.equalsIgnoreCase("TapeLibrary")) {
            if (modelId.equals("2")) {
                charsList = getDeviceCharacteristics(name);
            } else if (modelId.equals("38")) {
                if (group.equalsIgnoreCase("TapeLibrary")) {
                    charsList = getIBMTS3200Characteristics(name,"TapeLibrary");
                } else {
                    charsList = getIBMTS3200Characteristics(name, "Drive");
                }
            }  else if (modelId.equals("44")) {
                if (group.equalsIgnoreCase("TapeLibrary")) {
                    charsList = getIBMTS3200Characteristics(name,"TapeLibrary");
                } else {
                    charsList = getIBMTS3200Characteristics(name, "Drive");
                }
            }
        } else if (type.equalsIgnoreCase("Host")) {
            if (modelId.equals("4")) {
                charsList = getDeviceCharacteristics(name);
            } else if (modelId.equals("31")) {
                if (group.equalsIgnoreCase("CPU")) {
                    charsList = getESXCharacteristics(name, "CPU*");
                } else if (group.equalsIgnoreCase("Disk")) {
                    charsList = getESXCharacteristics(name, "Disk*");
                } else if (group.equalsIgnoreCase("NIC")) {
                    charsList = getESXCharacteristics(name, "Network*");
                } else if (group.equalsIgnoreCase("Memory")) {
                    charsList = getESXCharacteristics(name, "Memory*");
                }
            }
        }
        else if (type.equalsIgnoreCase("BackupServer") && modelId.equals("57"))
        {
            if (group.equalsIgnoreCase("Server")) {
                charsList = getAvailableStatsList(name, "SERVER_*", "STATSDATA_EMC_AVAMAR%");
            } else if (group.equalsIgnoreCase("Node")) {
                charsList = getAvailableStatsList(name, "NODE_*", "STATSDATA_EMC_AVAMAR%");
            } else if (group.equalsIgnoreCase("Disk")) {
                charsList = getAvailableStatsList(name, "DISK_*", "STATSDATA_EMC_AVAMAR%");
            }
        }
        // Types and models not covered return the empty list created above.
        return charsList;
    }

    /**
     * This method returns the EMC Raid Characteristics
     */
    private static List getEMCRaidCharacteristics(String name,String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        // Rows must have PARENTOBJ equal to name and a NAME fitting charname.
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname,2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                // A name with none of these prefixes or the Capacity suffix is still added, as
                // null, so the list has one entry per row.
                if(pollname.startsWith("LUN") || pollname.startsWith("Disk") || pollname.startsWith("SP") || pollname.endsWith("Capacity") ){
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Same query shape as the other characteristic helpers; names starting with neither ARRAY nor
     * VOLUME are added as null. Read errors are logged and the rows read so far returned; close
     * failures are only logged.
     */
    private static List getHDSRaidCharacteristics(String name, String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname,2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                if(pollname.startsWith("ARRAY") || pollname.startsWith("VOLUME"))
                {
                    charsList.add(pollname);
                }
                else
                {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }
        catch(Exception e)
        {
            out.warning("[ PerformanceUtil - getHDSRaidCharacteristics ] Exception while fetching the characteristics for HDS. Name = "+name+" :: CharName = "+charname+". Message = "+e.getMessage());
            e.printStackTrace();            
        }
        finally
        {
            if(ds != null)
            {
                try
                {
                    ds.close();
                }
                catch(Exception e)
                {
                    out.warning("[ PerformanceUtil - getHDSRaidCharacteristics ] Exception while closing the dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return charsList;
    }

    /**
     * Poll names under name fitting charname; names without one of the six prefixes become null
     * entries. Errors are rethrown after closing.
     */
    private static List getEMCSymmRaidCharacteristics(String name, String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname,2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                if(pollname.startsWith("ARRAY") || pollname.startsWith("SPFE") || pollname.startsWith("SPBE") || pollname.startsWith("FCPort") || pollname.startsWith("VOLUME") || pollname.startsWith("DISK")){
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Unlike the neighbouring helpers, names without a listed prefix are left out, not added as
     * null.
     */
    private static List getNetAppSDKRaidCharacteristics(String name, String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname,2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                if(pollname.startsWith("Array") || pollname.startsWith("AGGR") || pollname.startsWith("DISK") || pollname.startsWith("VOL") || pollname.startsWith("LUN") || pollname.startsWith("QTREE")){
                    charsList.add(pollname);
                }
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * This method returns the EMC VNX File Characteristics
     */
    private static List getEMCVNXFileCharacteristics(String name, String charname) throws Exception {
        out.info("[PerformanceUtil - getEMCVNXFileCharacteristics] Name :"+name+": Char Name :"+charname);
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname,2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                // Names without these prefixes are added as null; read errors are logged and the
                // partial list returned.
                if(pollname.startsWith("Volume") || pollname.startsWith("FS")  || pollname.startsWith("File Systems")){
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }
        catch(Exception e)
        {
            out.warning("[ PerformanceUtil - getEMCVNXFileCharacteristics ] Exception while fetching the Characteristics for EMC VNX File Name = "+name+" Char Name = "+charname+". Message = "+e.getMessage());
            e.printStackTrace();            
        }
        finally{
            if(ds != null){
                try
                {
                    ds.close();
                }
                catch(Exception e)
                {
                    out.warning("[ PerformanceUtil - getEMCVNXFileCharacteristics ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return charsList;
    }

    /*
     * Returns the available stats list based on the stats name.
     */
    private static List getAvailableStatsList(String name, String statsName, String statsTableName) throws Exception
    {
        out.info("[ PerformanceUtil - getAvailableStatsList ] Name = "+name+": Stats Name = "+statsName);
        String table = "PolledData";
        ArrayList statsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), statsName, 2));
        // A third filter ties rows to one stats table pattern, so polls of another family with the
        // same name prefix are left out.
        criteria = criteria.and(new Criteria(new Column(table, "STATSDATATABLENAME"), statsTableName, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollName = ds.getValue("NAME").toString();
                statsList.add(pollName);
            }
        }
        catch(Exception e)
        {
            out.warning("[ PerformanceUtil - getAvailableStatsList ] Exception while fetching the Available Statistics for Name = "+name+". Stats Name = "+statsName+". Message = "+e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if(ds != null)
            {
                try
                {
                    ds.close();
                }
                catch(Exception e)
                {
                    out.warning("[ PerformanceUtil - getAvailableStatsList ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("PerformanceUtil.getAvailableStatsList] Stats List :"+statsList);
        return statsList;
    }

    /**
     * This method returns the HPMSA P2000Characteristics
     */
    private static List getHPMSAP2000Characteristics(String name, String charname) throws Exception
    {
        out.info("[PerformanceUtil - getHPMSAP2000Characteristics] Name :" + name + ": Char Name :" + charname);
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                // Every matching name is kept; a read error is logged and the names read so far
                // are returned.
                charsList.add(pollname);
            }
        } catch (Exception e) {
            out.warning("[ PerformanceUtil - getHPMSAP2000Characteristics ] Exception while fetching the Characteristics for HPMSAP2000 = "+name+" Char Name = "+charname+". Message = "+e.getMessage());
            e.printStackTrace();            
        } finally {
            if (ds != null) {
                try
                {
                    ds.close();
                }
                catch(Exception e)
                {
                    out.warning("[ PerformanceUtil - getHPMSAP2000Characteristics ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return charsList;
    }

    /**
     * Names starting, without case, with volume, disk, port, node, controller or lun are kept;
     * others are added as null. Read errors are logged and the partial list returned.
     */
    private static List getSVCCharacteristics(String name,String charname) throws Exception{
        out.info("PerformanceUtil.getSVCCharacteristics] Name :"+name+" || Char Name : "+charname);
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname, 2));     
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                if(pollname.toLowerCase().startsWith("volume") || pollname.toLowerCase().startsWith("disk") ||pollname.toLowerCase().startsWith("port") ||pollname.toLowerCase().startsWith("node") || pollname.toLowerCase().startsWith("controller") ||pollname.toLowerCase().startsWith("lun")){
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }catch(Exception e){
            out.warning("[ PerformanceUtil - getSVCCharacteristics ] Exception while fetching the Characteristics for IBM SVC, Storwize for Name = "+name+" Char Name = "+charname+". Message = "+e.getMessage());
            e.printStackTrace();            
        }
        finally{
            if(ds != null){
                try
                {
                    ds.close();
                }
                catch(Exception e)
                {
                    out.warning("[ PerformanceUtil - getSVCCharacteristics ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return charsList;
    }

    /**
     * Poll names fitting charname; names without a listed prefix or the Capacity suffix become
     * null entries. Errors are rethrown after closing.
     */
    private static List getHPRaidCharacteristics(String name,String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname,2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                if(pollname.startsWith("VDisk") || pollname.startsWith("Phy Disk") || pollname.startsWith("Ctlr") ||pollname.startsWith("Array") ||pollname.startsWith("HP") || pollname.startsWith("Disk Group") || pollname.endsWith("Capacity")){
                    charsList.add(pollname);
                }
                else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * For a charname containing Capacity the pattern is used as given; for any other charname it
     * is not used, and the name test is code 3 against *Capacity, the same for every such group.
     * Errors are rethrown after closing.
     */
    private static List getLsiRaidCharacteristics(String name, String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        
        if(charname.indexOf("Capacity")!=-1){
             criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        }
        else
        {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity", 3));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }
    
    /**
     * Same rule as the helper above: only a charname containing Capacity is used as a pattern;
     * listCharacters passes Storage Array for the other group, which falls to the fixed *Capacity
     * test with code 3.
     */
    private static List getNetAppCharacteristics(String name,String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if(charname.indexOf("Capacity")!=-1){
             criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        }
        else
        {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity", 3));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Only the charname's content decides: one containing CtrlStats selects CtrlStats*, anything
     * else PhydrvStats*.
     */
    private static List getPromiseCharacteristics(String name, String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if(charname.indexOf("CtrlStats")!=-1){
             criteria = criteria.and(new Criteria(new Column(table, "NAME"), "CtrlStats*", 2));
        }
        else
        {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "PhydrvStats*", 2));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * The value is cast to String, not converted, so a non-string NAME throws ClassCastException,
     * which is printed and rethrown. Names without the four prefixes become null entries.
     */
    private static List getESXCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery sq = new SelectQueryImpl(new Table(table));
        sq.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        sq.setCriteria(criteria);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                String pollName = (String) ds.getValue("NAME");
                if (pollName.startsWith("CPU") || pollName.startsWith("Disk") || pollName.startsWith("Network") || pollName.startsWith("Memory")) {
                    charsList.add(pollName);
                } else {
                    pollName = null;
                    charsList.add(pollName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (ds != null) {
                try {
                    ds.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return charsList;
    }
    /**
     * Narrows tape-library indices to one device, taking the text after the last _ in name as its
     * index, so lib_3 gives 3. For the TapeLibrary group, entries whose text contains that index
     * anywhere are kept; other groups go to the SNMP drive lookup. A null list is returned as is.
     */
    public static ArrayList getIBMTS3200IndicesList(String name,ArrayList list,String group,String oid) throws Exception{
        ArrayList indicesList = new ArrayList();
        if(list != null)
        {
            String[] raidName = name.split("_");
            String raidIndex = raidName[raidName.length-1];
            if(group.equals("TapeLibrary"))
            {
                for(int i =0;i<list.size() ; i++){
                    if(list.get(i).toString().indexOf(raidIndex) != -1){
                        indicesList.add(list.get(i).toString());
                    }
                }
             }
            else
            {
                // With root R and index 3 the drive lookup reads R.3.1.1.10.3 and walks under
                // R.3.2.1.11.
                indicesList = getIBMTS3200DriveIndicesList(name,oid+".3.1.1.10."+raidIndex,oid,list);
            }
        }
        else
        {
          return list;
        }
        return indicesList;
    }
    /**
     * Reads one value at oid, then walks enterpriceOid + .3.2.1.11 and keeps the OID suffix of
     * each row whose value equals it. Example: a GET result of 7 and rows valued 7 at suffixes .1
     * and .4 give .1 and .4. A null GET returns an empty list; no timeout is set here.
     */
    public static ArrayList getIBMTS3200DriveIndicesList(String moName,String oid,String enterpriceOid,ArrayList list) throws Exception{
        ArrayList indicesList = new ArrayList();
        if (topoAPI == null) {
            topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
        }        
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
        if (topoObj == null) {
            return indicesList;
        }
        String ipAddress = topoObj.getIpAddress();
        String community = topoObj.getCommunity();
        int port = topoObj.getSnmpport();
        out.fine("PerformanceUtil :: moName :: " + moName + "  IP Address :: " + ipAddress + "  community :: " + community + "  port :: " + port);
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setObjectID(oid);
        String result = target.snmpGet();
        if(result != null)
        {
                target.setObjectID(enterpriceOid+".3.2.1.11");
                SnmpVarBind[][] driveIndices = target.snmpGetAllVariableBindings();
                // Resources are released right after the walk; the loop works only on the returned
                // bindings.
                target.releaseResources();
                for(int i =0;driveIndices != null && i<driveIndices.length; i++){

                    SnmpVarBind varBind = driveIndices[i][0];

                    if (varBind != null) {
                        SnmpVar var = varBind.getVariable();
                        if (var != null) {
                            String res = var.toString();
                            if (res != null && !res.equals("")) {
                                if(result.equals(res))
                                {
                                    String oidVal = varBind.getObjectID().toString();
                                    // The removed text is used as a regular expression, so its
                                    // dots match any character.
                                    oidVal = oidVal.replaceAll(enterpriceOid+".3.2.1.11", "");
                                    indicesList.add(oidVal);
                                }                                                            
                            }
                        }
                    } 
                }
        }
        else
        {
            target.releaseResources();
            return indicesList;
        }
        return indicesList;
    }

    /**
     * This method returns the IBM TS3200 Characteristics
     */
    private static List getIBMTS3200Characteristics(String name, String charname) throws Exception{
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if(charname.indexOf("TapeLibrary") != -1){
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "Library*", 2));
        }
        else
        {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "Drive*", 2));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try{
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()){
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        }catch(Exception e){
            throw e;
        }
        finally{
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Returns OID, as text, of the POLLUSERPROPS row for this agent and name; with several rows
     * the last one read wins, and with none the initial empty text is returned. Errors are
     * rethrown after closing.
     */
    public static String getOidForEqualLogicPerf(String agent, String name) throws Exception{
        String table = "POLLUSERPROPS";
        String oid = "";
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "OID"));
        selectQuery.setCriteria(new Criteria(new Column(table, "AGENT"), agent, 0).and(new Criteria(new Column(table, "NAME"), name, 0)));
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while (ds.next()) {
                oid = ds.getValue("OID").toString();
                if (oid != null) {
                    oid = ds.getValue("OID").toString();
                } else {
                    oid = "-1";
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return oid;
    }

    /**
     * Finds the suffix of the first walked row at oid whose value appears inside moName, then
     * keeps the entries of list containing that suffix. Example: a row at oid + .5 valued m1, with
     * moName containing m1, gives .5 and keeps entries containing .5. A null walk returns list
     * unchanged; an unknown object returns an empty list.
     */
    public static ArrayList getEqualLogicIndicesList(String moName,String oid,ArrayList list) throws Exception{
        ArrayList indicesList = new ArrayList();
        if (topoAPI == null) {
            topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
        }
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
        if (topoObj == null) {
            return indicesList;
        }
        String ipAddress = topoObj.getIpAddress();
        String community = topoObj.getCommunity();
        int port = topoObj.getSnmpport();

        out.fine("PerformanceUtil :: moName :: " + moName + "  IP Address :: " + ipAddress + "  community :: " + community + "  port :: " + port);
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setObjectID(oid);
        String deviceName ="";
        SnmpVarBind[][] result = target.snmpGetAllVariableBindings();
        target.releaseResources();
        if(result != null)
        {
                for(int i =0;i<result.length; i++){

                    SnmpVarBind varBind = result[i][0];
                    if (varBind != null) {
                        SnmpVar var = varBind.getVariable();
                        if (var != null) {
                            String res = var.toString();
                            if (res != null && !res.equals("")) {
                                // A substring test: the device name must contain the walked value,
                                // so a short value can match within a longer name.
                                if(moName.indexOf(varBind.getVariable().toString())!= -1)
                                {
                                    deviceName = varBind.getObjectID().toString();
                                    deviceName = deviceName.replaceAll(oid, "");
                                    break;
                                }
                            }
                        }
                    }
                }
                for(int i=0;i<list.size();i++){
                    if(list.get(i).toString().indexOf(deviceName) != -1)
                    {
                        indicesList.add(list.get(i).toString());
                    }
                }                                
        }
        else
        {
            return list;
        }
        return indicesList;
    }
    /**
     * This method returns the Equal Logic Characteristics
     */
    private static List getEqualLogicCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        // Disk is tested before Capacity; listCharacters passes Array Device for the other group,
        // which gets *RAID*.
        if (charname.indexOf("Disk") != -1) {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Disk*", 2));
        } else if (charname.indexOf("Capacity") != -1) {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity*", 2));
        } else {
            criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*RAID*", 2));
        }
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                String pollname = ds.getValue("NAME").toString();
                charsList.add(pollname);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return charsList;
    }

/**
 * Returns column1, as text, of rows whose column2 equals deviceId; the same read as the generic
 * lookup.
 */
private static ArrayList get3PARList(String table, String column1, String column2,String deviceId) throws Exception
    {
        ArrayList list = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, column1));
        selectQuery.setCriteria(new Criteria(new Column(table, column2), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                list.add(ds.getValue(column1).toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if(ds != null){
                ds.close();
            }
        }
        return list;
    }

  /**
   * Port names under the device's controllers, like the other controller-port lookup, with names
   * further limited by the FC_PORT_* pattern in the same criteria.
   */
  private static ArrayList get3PARFCPorts(String deviceId) throws Exception{
        String table = "RaidController";
        ArrayList ctrlList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn( new Column("SanManagedObject", "NAME"));
        Criteria cri1 = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        cri1 = cri1.and( new Criteria(new Column("SanManagedObject", "NAME"), "FC_PORT_*",2));
        Criteria joinCri = new Criteria(new Column(table, "DEVICE_ID"), new Column("RaidControllerPort", "CONTROLLER_ID"), 0);
        Join join = new Join("RaidController", "RaidControllerPort", joinCri, 2);
        Join join1 = new Join(new Table("RaidControllerPort"), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);  
        selectQuery.setCriteria(cri1);
        selectQuery.addJoin(join);
        selectQuery.addJoin(join1);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next())
            {
                ctrlList.add(ds.getValue("NAME").toString());
            }
        }catch(Exception e)
        {
            throw e;
        }
        finally
        {
            if(ds != null)
            {
                ds.close();
            }
        }
        return ctrlList;
    }

   /**
    * charname comes without a wildcard and * is appended, so DISK becomes DISK*; names without the
    * five prefixes become null entries.
    */
   private static List get3PARRaidCharacteristics(String name, String charname) throws Exception
    {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));

        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"),charname+"*",2));
        
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next())
            {
                String pollname = ds.getValue("NAME").toString();
                if(pollname.startsWith("ARRAY")
                        || pollname.startsWith("CONTROLLER") || pollname.startsWith("DISK")
                        || pollname.startsWith("VOLUME") || pollname.startsWith("PORT"))
                {
                    charsList.add(pollname);
                }
                else
                {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            if(ds != null)
            {
                ds.close();
            }
        }
        return charsList;
    }

    /**
     * Names of a switch's sensors of one SENSOR_TYPE, joined on SENSOR_ID = DEVICE_ID to
     * SanManagedObject; the type test passes an extra false to Criteria. Read errors are logged
     * and the names read so far returned.
     */
    private static List getFCSwitchSensors(String deviceId, String type) throws Exception
    {
        ArrayList sensorsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery sq = new SelectQueryImpl(new Table("FcFaSwitchSensor"));
        sq.addSelectColumn(new Column("SanManagedObject", "NAME"));

        Criteria criteria = new Criteria(new Column("FcFaSwitchSensor", "SWITCH_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("FcFaSwitchSensor", "SENSOR_TYPE"), type, 0,false));

        Join join = new Join(new Table("FcFaSwitchSensor"), new Table("SanManagedObject"), new String[]{"SENSOR_ID"}, new String[]{"DEVICE_ID"}, 2);

        sq.addJoin(join);
        sq.setCriteria(criteria);

        DataSet ds = null;
        try
        {
            ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
            while (ds.next()){
                sensorsList.add(ds.getValue("NAME").toString());
            }

        }
        catch(Exception e)
        {
            out.warning("[ PerformanceUtil - getFCSwitchSensors ] Exception while fetching the Temperature Sensors list. Message = "+e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if(ds != null)
            {
                try
                {
                    ds.close();
                }
                catch(Exception e)
                {
                    out.warning("[ PerformanceUtil - getFCSwitchSensors ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.finest("[ PerformanceUtil - getFCSwitchSensors ] Sensors List = "+sensorsList);
        return sensorsList;
    }

    /**
     * Picks the day whose per-day raw stats table holds frmDate and returns it as month_day_year.
     * Only today back to six days ago are considered. A frmDate at or after now, or older than six
     * days, falls to yesterday, the value queryTime is set to before the tests. Example: 09:00 two days ago is below
     * currentDay and day1 but at or above day2, so day2's date is returned.
     */
    public static String getDateOfTheStatsTableToQuery(long frmDate){
        out.info("PerformanceUtil.getDateOfTheStatsTableToQuery]Calculation which stats table to query ");
        // Getting the Date Details and stats data specific table
        Calendar c = Calendar.getInstance();
        long currentTime = c.getTimeInMillis();
        // currentDay is today's midnight and day1 to day6 the midnights one to six days back, from
        // this class's own helper, not ReportsUtil's.
        long currentDay = getLastNthDayMilliseconds(1);
        long day1 = getLastNthDayMilliseconds(2);
        long day2 = getLastNthDayMilliseconds(3);
        long day3 = getLastNthDayMilliseconds(4);
        long day4 = getLastNthDayMilliseconds(5);
        long day5 = getLastNthDayMilliseconds(6);
        long day6 = getLastNthDayMilliseconds(7);

        getLastNthDayMilliseconds(8);
        out.info("PerformanceUtil.getDateOfTheStatsTableToQuery From date :"+new Date(frmDate));
        out.info("PerformanceUtil.getDateOfTheStatsTableToQuery Current Time :"+new Date(currentTime));
        out.info("PerformanceUtil.getDateOfTheStatsTableToQuery Current Day :"+new Date(currentDay));
        //................Determining the stats table based on the user option..........
        String dateOfStatsTable = null;
        Calendar queryTime = Calendar.getInstance();
        // Yesterday is the default, kept when no test below matches.
        queryTime.setTimeInMillis(day1);
        // Every test also requires frmDate before now, so a future time skips them all; the first
        // midnight at or below frmDate wins, scanning back from today. Example: yesterday at 23:00
        // fails the today test and passes day1.
        if (frmDate<currentTime && frmDate >= currentDay) {
            queryTime.setTimeInMillis(currentDay);
        }
        else if (frmDate<currentTime && frmDate >= day1) {
            queryTime.setTimeInMillis(day1);
        }
        else if (frmDate<currentTime && frmDate >= day2) {
            queryTime.setTimeInMillis(day2);
        }
        else if (frmDate<currentTime && frmDate >= day3) {
            queryTime.setTimeInMillis(day3);
        }
        else if (frmDate<currentTime && frmDate >= day4) {
            queryTime.setTimeInMillis(day4);
        }
        else if (frmDate<currentTime && frmDate >= day5) {
            queryTime.setTimeInMillis(day5);
        }
        else if (frmDate<currentTime && frmDate >= day6) {
            queryTime.setTimeInMillis(day6);
         }
        // MONTH is zero-based, hence +1. Parts are not zero-padded, so table names built from this
        // must use the same unpadded form as currentdate in getCustomizedDevicePerformanceObject.
        dateOfStatsTable = (queryTime.get(Calendar.MONTH) + 1) + "_" + queryTime.get(Calendar.DAY_OF_MONTH) + "_" + queryTime.get(Calendar.YEAR);
        out.info("[PerformanceUtil.getDateOfTheStatsTableToQuery] Calculated Date:"+dateOfStatsTable);
        return dateOfStatsTable;
    }

    /**
     * utility method to find the milliseconds of the day of nth day.
     *
     * @param days int value specifying the day
     * @return milliseconds for midnight from today.
     */
    public static long getLastNthDayMilliseconds(int days) {
        Calendar cal = Calendar.getInstance();
        // Goes back days minus one days, so days 1 is today, 2 yesterday and 7 six days ago.
        cal.add(Calendar.DATE, -1 * (days-1));
        // HOUR is the 12-hour field; setting AM_PM to AM as well makes the result 00:00 rather
        // than noon for a call made in the afternoon. Example: a call at 15:00 with days 2 gives
        // yesterday at 00:00.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.AM_PM, Calendar.AM);

        return cal.getTimeInMillis();
    }
}
