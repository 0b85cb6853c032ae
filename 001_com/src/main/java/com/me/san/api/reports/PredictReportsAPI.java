/*
 * Builds a per-managed-object capacity trend report, with utilization forecasts, from polled
 * statistics tables. getPredictList turns the report type into a list of statistic names. For each
 * name it derives suffixed table names and calls fetchTrendData, which assembles a UNION of SELECT
 * statements, runs it and turns each row into a JSONObject with POLL_ID, POLL_NAME, MO_NAME,
 * STATS_TIME and STATS_VALUE. getPredictList then groups those rows by MO name into nested
 * HashMaps, keeping only objects that have utilization rows, and attaches their configured and
 * used capacity points. For utilization it runs the PredictAPIUtil steps to order the points and
 * look up forecast values for the requested percentages. The class holds no mutable state; the
 * table and poll-name mappings come from static Properties in ReportsAPIUtil.
 */
package com.me.san.api.reports;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.QueryUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class PredictReportsAPI
{
    /**
     * Both public methods use this logger. Each step logs at info level and each swallowed
     * exception logs at warning level, so this log is the main record of why a report came back
     * empty or short.
     */
    public static Logger out = Logger.getLogger("com.me.san.api.reports.PredictReportsAPI");

    /**
     * The full set of operators fetchTrendData will write between a VAL column and a number.
     * "between" is handled separately and never reaches this list. Matching is exact, so inputs
     * such as "=>" or "= =" are rejected rather than normalized.
     */
    private static final String[] COMPARISON_OPERATORS = new String[]{"=", "<>", "!=", "<", ">", "<=", ">="};

    /**
     * Returns the array's own copy of the operator that equals the trimmed input, e.g. " <= "
     * gives "<=". Any other text, including an empty string, throws IllegalArgumentException, and
     * a null condition throws NullPointerException from trim. fetchTrendData calls this before its
     * try block, so the exception leaves fetchTrendData and is caught by getPredictList's
     * per-statistic catch.
     */
    private static String toComparisonOperator(String condition)
    {
        String operator = condition.trim();
        for(String allowed : COMPARISON_OPERATORS){
            if(allowed.equals(operator)){
                return allowed;
            }
        }
        throw new IllegalArgumentException("Unsupported condition operator = "+condition);
    }

    /**
     * Parses the trimmed text with BigDecimal and prints it back without an exponent, so " 1E+2 "
     * becomes "100" and "75.50" stays "75.50". Text that is not a decimal number throws
     * NumberFormatException. Like the operator check, that exception propagates out of
     * fetchTrendData before any SQL is built.
     */
    private static String toNumericLiteral(String value)
    {
        return new BigDecimal(value.trim()).toPlainString();
    }

    /**
     * Returns one JSONObject per MO name that has utilization rows in the window. Each object
     * carries the MO's poll IDs and names, its configured, used and utilization points, and a map
     * from each percentageList entry to a forecast string or "0". percentageList elements are cast
     * to String. offset and limit are forwarded to every query, while the caller's conditions
     * apply only to the utilization query. Most failures are logged and shrink the result rather
     * than being thrown. Array order follows HashMap iteration over MO names, not any sort.
     */
    public static JSONArray getPredictList(List percentageList, String reportType, int offset, int limit, long fromTime, long toTime, 
                                                     String condition, String conditionOne, String conditionTwo, boolean isAscendingOrder) throws Exception
    {
        // Keyed by MO name. Each value is a HashMap holding String poll IDs and names under
        // TREND_*_POLL_ID and TREND_*_POLL_NAME keys, and point sets (BigInteger time to
        // BigInteger value) under TREND_*_POINTS keys. It stays empty unless exactly three trend
        // arrays were fetched.
        HashMap finalMap = new HashMap();

        String componentType = null;
        String[] associatedStats = null;

        // Without a report type nothing is queried and an empty array is returned.
        if(reportType != null){

            try {
                // The text before the first underscore becomes the device type used in the
                // ManagedObject.TYPE filter, e.g. "RAID_CAPACITY" gives "RAID". An input such as
                // "_" splits to an empty array; the index error is caught and componentType stays
                // null, which later skips every fetch.
                componentType = reportType.split("_")[0];
            }
            catch(Exception ex){
                out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Component Type from Report Type = "+reportType+". Message = "+ex.getMessage());
                ex.printStackTrace();
            }
            out.info("[ PredictReportsAPI - getPredictList ] Component Type = "+componentType);

            // Only this report type gets a list of statistics, so any other report type ends with
            // an empty result after the warning below. The comparison ignores case, but the
            // property lookup uses reportType exactly as passed.
            if(reportType.equalsIgnoreCase("RAID_CAPACITY")){

                try {
                    // Reads a comma-separated list of statistic names, and their order fixes the
                    // positions in trendList that the code below relies on. A missing property
                    // makes getProperty return null, the split throws, and associatedStats stays
                    // null. Names are not trimmed, so a space after a comma stops that name from
                    // matching the three names below.
                    associatedStats = ReportsAPIUtil.capacityGrowthTrendProps.getProperty(reportType).split(",");
                }
                catch(Exception e){
                    out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the associated Stats Name list. Message = "+e.getMessage());
                    e.printStackTrace();
                }

            }

            out.info("[ PredictReportsAPI - getPredictList ] Associated Stats = "+associatedStats);

            // Packs the window into one array so the same pair goes to the suffix lookup and to
            // every query.
            long[] trendTimePeriod = new long[]{fromTime, toTime};

            out.info("[ PredictReportsAPI - getPredictList ] Trend Period from "+trendTimePeriod[0]+" to "+trendTimePeriod[1]);

            // Receives one JSONArray for each statistic whose fetch did not throw, in the order of
            // associatedStats.
            ArrayList trendList = new ArrayList();

            if(associatedStats != null){

                // Runs one fetch per statistic. A fetch that throws adds nothing, so later arrays
                // shift forward in trendList and the size check below fails.
                for(String associatedStat : associatedStats){

                    out.info("[ PredictReportsAPI - getPredictList ] Associated Stats Name = "+associatedStat);

                    Properties tablePollNameProps = null;
                    // Set only for utilization, so the other two statistics are fetched without
                    // the caller's value filter.
                    boolean isApplyCondition = false;

                    // Each recognised name selects a Properties object that maps base table names
                    // to comma-separated poll names. A name outside these three leaves
                    // tablePollNameProps null.
                    if(associatedStat.equals("RaidConfiguredCapacity")){
                        tablePollNameProps = ReportsAPIUtil.raidConfiguredCapacityProps;
                    }
                    else if(associatedStat.equals("RaidUsedCapacity")){
                        tablePollNameProps = ReportsAPIUtil.raidUsedCapacityProps;
                    }
                    else if(associatedStat.equals("RaidCapacityUtilization")){
                        isApplyCondition = true;
                        tablePollNameProps = ReportsAPIUtil.raidCapacityUtilizationProps;
                    }

                    out.info("[ PredictReportsAPI - getPredictList ] Table Prefix Poll Name Properties = "+tablePollNameProps);

                    // The suffix depends only on the window, so it is the same for every
                    // statistic. Appended to each base table name, it forms the concrete table
                    // name that is queried.
                    String suffix = ReportsAPIUtil.getStatsTableNameSuffix(trendTimePeriod[0], trendTimePeriod[1]);
                    out.info("[ PredictReportsAPI - getPredictList ] Suffix = "+suffix);

                    // Copies each base-name entry to a key made of base name plus suffix, with the
                    // same poll names, e.g. key "T" with suffix "S" and value "p1,p2" becomes "TS"
                    // = "p1,p2". A fresh Properties is filled so the shared ReportsAPIUtil object
                    // keeps its base names.
                    Properties statsTablePollNameProps = new Properties();
                    Enumeration e = tablePollNameProps.propertyNames();

                    while(e.hasMoreElements()){
                        String tableName = (String)e.nextElement();
                        StringBuffer keyBuffer = new StringBuffer(tableName).append(suffix);
                        String value = tablePollNameProps.getProperty(tableName);
                        statsTablePollNameProps.setProperty(keyBuffer.toString(), value);
                    }

                    out.info("[ PredictReportsAPI - getPredictList ] Stats Table Name Poll Name Properties = "+statsTablePollNameProps);

                    JSONArray list = null;

                    try {

                        // Without a device type nothing is added to trendList, so it cannot reach
                        // three entries and the result is empty.
                        if(componentType != null){
                            if(isApplyCondition){
                                list = fetchTrendData(statsTablePollNameProps, componentType, offset, limit, trendTimePeriod[0], trendTimePeriod[1], 
                                                                                  condition, conditionOne, conditionTwo, isAscendingOrder);
                            }
                            else {
                                // Passing "-1" for both bounds is the marker fetchTrendData treats
                                // as no filter, so the condition string is ignored for these two
                                // queries.
                                list = fetchTrendData(statsTablePollNameProps, componentType, offset, limit, trendTimePeriod[0], trendTimePeriod[1], 
                                                                                  condition, "-1", "-1", isAscendingOrder);
                            }

                            // An empty array is substituted for null so that each fetch that
                            // returned still takes its position in trendList.
                            if(list != null){
                                trendList.add(list);
                            }
                            else {
                                trendList.add(new JSONArray());
                            }

                        }
                        else {
                            out.warning("[ PredictReportsAPI - getPredictList ] Component Type is null. Component Type = "+componentType+". Report Type = "+reportType);
                        }
                    }
                    catch(Exception ex){
                        // Reached when fetchTrendData throws, for example on an unsupported
                        // operator or a non-numeric bound for the utilization query. Nothing is
                        // added for this statistic, which leaves trendList short of three entries
                        // and the whole report empty.
                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Top N Statistics for Stats Props = "+statsTablePollNameProps+
                                                       ". Limit = "+limit+" From Time = "+trendTimePeriod[0]+". To Time = "+trendTimePeriod[1]+". Message = "+ex.getMessage());
                        ex.printStackTrace();
                    }

                    out.info("[ PredictReportsAPI - getPredictList ] Statistics List = "+list);

                }
            }
            else {
                out.warning("[ PredictReportsAPI - getPredictList ] Associated Stats for Report Type = "+reportType+" is null");
            }

            out.info("[ PredictReportsAPI - getPredictList ] Trend List = "+trendList);

            // trendList: 0 = configured capacity, 1 = used capacity, 2 = capacity utilization
            if(trendList.size() == 3){

                // Utilization rows are processed first because they decide which MOs appear in the
                // result; capacity rows for any other MO are skipped later.
                JSONArray trendUtilizationArray = (JSONArray)trendList.get(2);

                out.info("[ PredictReportsAPI - getPredictList ] Trend Utilization = "+trendUtilizationArray);

                // Groups utilization rows by MO. The first row seen for an MO fixes its poll ID;
                // later rows with that poll ID add points, and rows from another poll for the same
                // MO are dropped. Example: rows (MO A, poll 10, t 1000, v 40), (A, 10, 2000, 45),
                // (A, 11, 1000, 90) leave A with poll 10 and points {1000=40, 2000=45}. A repeated
                // time for the same poll overwrites the earlier value.
                for(int i=0; i<trendUtilizationArray.length(); i++){

                    JSONObject trendUtilizationObject= trendUtilizationArray.getJSONObject(i);

                    out.info("[ PredictReportsAPI - getPredictList ] Trend Utilization Object = "+trendUtilizationObject);

                    String moName = null;

                    try {
                        // get throws when the key is absent, and the cast throws when the value is
                        // not a String. Either way moName stays null and the row is skipped with a
                        // warning.
                        moName = (String)trendUtilizationObject.get("MO_NAME");
                    }
                    catch(Exception e){
                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching MO_NAME from JSONObject = "+trendUtilizationObject);
                    }

                    if(moName != null){

                        // A known MO only gains a point here; its poll ID and poll name are never
                        // replaced after the first row.
                        if(finalMap.containsKey(moName)){

                            HashMap trendUtilizationMap = null;

                            try {
                                trendUtilizationMap = (HashMap)finalMap.get(moName);
                            }
                            catch(Exception e){
                                out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Trend Utilization Map for MO Name = "+moName+". from Final Map = "+finalMap+". Message = "+e.getMessage());
                                e.printStackTrace();
                            }

                            out.info("[ PredictReportsAPI - getPredictList ] Trend Utilization Map from Final Map = "+trendUtilizationMap);

                            if(trendUtilizationMap != null){

                                String trendUtilizationPollIDInFinalMap = null; 

                                try {
                                    // Poll IDs are compared as Strings. fetchTrendData stores them
                                    // with ResultSet.getString, so this cast and the POLL_ID cast
                                    // below hold for its rows.
                                    trendUtilizationPollIDInFinalMap = (String)trendUtilizationMap.get("TREND_UTILIZATION_POLL_ID");
                                }
                                catch(Exception e){
                                    out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Trend Utilization Poll ID from Trend Utilization Map = "+trendUtilizationMap+". Message = "+e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ PredictReportsAPI - getPredictList ] Trend Utilization Poll Id in Final Map = "+trendUtilizationPollIDInFinalMap);

                                String trendUtilizationPollIDInJSONObj = null;

                                try {
                                    trendUtilizationPollIDInJSONObj = (String)trendUtilizationObject.get("POLL_ID");
                                }
                                catch(Exception e){
                                    out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Trend Utilization Poll ID from JSON Object = "+trendUtilizationObject+". Message = "+e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ PredictReportsAPI - getPredictList ] Trend Utilization Poll Id in JSONObject = "+trendUtilizationPollIDInJSONObj);

                                // If either poll ID is missing, the row's point is dropped and
                                // only a warning is logged.
                                if(trendUtilizationPollIDInFinalMap != null && trendUtilizationPollIDInJSONObj != null){

                                    if(trendUtilizationPollIDInJSONObj.equals(trendUtilizationPollIDInFinalMap)){

                                        HashMap trendUtilizationPoints = null;

                                        try {
                                            trendUtilizationPoints = (HashMap)trendUtilizationMap.get("TREND_UTILIZATION_POINTS");
                                        }
                                        catch(Exception e){
                                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Trend Utilization Points from Trend Utilization Map = "+trendUtilizationMap+". Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }

                                        out.info("[ PredictReportsAPI - getPredictList ] Trend Utilization Points = "+trendUtilizationPoints);

                                        // This line is outside any try, so a missing STATS_TIME or
                                        // STATS_VALUE, or one that is not a BigInteger, throws out
                                        // of getPredictList.
                                        trendUtilizationPoints.put((BigInteger)trendUtilizationObject.get("STATS_TIME"), (BigInteger)trendUtilizationObject.get("STATS_VALUE"));

                                        // The same map objects are stored again under their
                                        // existing keys; the points map itself was already changed
                                        // in place.
                                        trendUtilizationMap.put("TREND_UTILIZATION_POINTS", trendUtilizationPoints);

                                        finalMap.put(moName, trendUtilizationMap);
                                    }
                                }
                                else {
                                    out.warning("[ PredictReportsAPI - getPredictList ] Either Poll ID in Trend Utilization Final Map or Trend Utilization JSONObject or both are null");
                                }
                            }
                            else {
                                out.warning("[ PredictReportsAPI - getPredictList ] Final Map does not contain Trend Utilization Map for MO = "+moName);
                            }
                        }
                        else {

                            // First row for this MO: creates its entry with poll ID, poll name and
                            // a one-point map. If the time or value cannot be read, the warning is
                            // logged and the entry is still stored with an empty point map, so the
                            // poll ID is fixed anyway.
                            HashMap trendUtilizationMap = new HashMap();
                            HashMap trendUtilizationPoint = new HashMap();

                            try {
                                trendUtilizationPoint.put((BigInteger)trendUtilizationObject.get("STATS_TIME"), (BigInteger)trendUtilizationObject.get("STATS_VALUE"));
                            }
                            catch(Exception e){
                                out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the STATS_TIME or STATS_VALUE or both from Trend Utilization Object = "+trendUtilizationObject+". Message = "+e.getMessage());
                                e.printStackTrace();
                            }

                            // These two gets are outside the try, so a row that has MO_NAME but no
                            // POLL_ID or POLL_NAME throws out of getPredictList.
                            trendUtilizationMap.put("TREND_UTILIZATION_POLL_ID", (String)trendUtilizationObject.get("POLL_ID"));
                            trendUtilizationMap.put("TREND_UTILIZATION_POLL_NAME", (String)trendUtilizationObject.get("POLL_NAME"));
                            trendUtilizationMap.put("TREND_UTILIZATION_POINTS", trendUtilizationPoint);

                            out.info("[ PredictReportsAPI - getPredictList ] About to add Trend Utilization this Trend Utilization Map = \n"+
                                                     trendUtilizationMap+" \nof MO = "+moName+" in Final Map.");

                            finalMap.put(moName, trendUtilizationMap);
                        }
                    }
                    else {
                        out.warning("[ PredictReportsAPI - getPredictList ] MO_NAME is null in this Trend Utilization Object = "+trendUtilizationObject);
                    }
                }

                // Second pass. For each MO already in finalMap, it scans the whole
                // configured-capacity array and then the whole used-capacity array for rows with
                // the same MO name, so the work grows with the number of MOs times the number of
                // capacity rows.
                if(!finalMap.isEmpty()){

                    // Inside this loop only the values of existing keys are replaced. HashMap.put
                    // on a key already present is not a structural change, so the entrySet
                    // iterator stays valid.
                    Iterator iterator = finalMap.entrySet().iterator();

                    while(iterator.hasNext()){

                        Map.Entry entry = (Map.Entry) iterator.next();

                        String moName = null;

                        try {
                            moName = (String)entry.getKey();
                        }
                        catch(Exception e){
                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Key MO Name from Final Map ="+
                                                             finalMap+". Message = "+e.getMessage());
                            e.printStackTrace();
                        }

                        HashMap moStatsMap = null;

                        try {
                            moStatsMap = (HashMap)entry.getValue();
                        }
                        catch(Exception e){
                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Value HashMap from Final Map ="+
                                                             finalMap+". Message = "+e.getMessage());
                            e.printStackTrace();
                        }

                        out.info("[ PredictReportsAPI - getPredictList ] MO Name = "+moName+". MO Stats=\n"+moStatsMap);

                        // Both values come from the utilization pass, so for entries it created
                        // this check passes.
                        if(moName != null && moStatsMap != null){

                            JSONArray trendConfigCapacityJSONArray = null;

                            try {
                                // Position 0 is treated as configured capacity by position alone;
                                // no name check ties it to RaidConfiguredCapacity.
                                trendConfigCapacityJSONArray = (JSONArray)trendList.get(0);
                            }
                            catch(Exception e){
                                out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Trend Configured Capacity JSON Object from trendList = "+trendList+". Message = "+e.getMessage());
                                e.printStackTrace();
                            }

                            if(trendConfigCapacityJSONArray != null){

                                for(int i=0; i<trendConfigCapacityJSONArray.length(); i++){

                                    JSONObject trendConfigCapacityJSONObj = null;

                                    try {
                                        trendConfigCapacityJSONObj = trendConfigCapacityJSONArray.getJSONObject(i);
                                    }
                                    catch(Exception e){
                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the JSONObject from Array = "
                                                                           +trendConfigCapacityJSONArray+". Message = "+e.getMessage());
                                        e.printStackTrace();
                                    }

                                    if(trendConfigCapacityJSONObj != null){

                                        String moNameInJSON = null;

                                        try {
                                            moNameInJSON = (String)trendConfigCapacityJSONObj.get("MO_NAME");
                                        }
                                        catch(Exception e){
                                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the MO_NAME from Trend Configured Capacity JSONObject = "
                                                                               +trendConfigCapacityJSONObj+". Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }

                                        if(moNameInJSON != null){

                                            if(moName.equals(moNameInJSON)){

                                                // The poll-name key marks that configured capacity
                                                // was already started for this MO. As with
                                                // utilization, the first matching row's poll ID is
                                                // kept and rows from other polls are ignored.
                                                if(moStatsMap.containsKey("TREND_CONFIG_CAPACITY_POLL_NAME")){

                                                    String configCapacityPollIDInMOMap = null;

                                                    try {
                                                        configCapacityPollIDInMOMap = (String)moStatsMap.get("TREND_CONFIG_CAPACITY_POLL_ID");
                                                    }
                                                    catch(Exception e){
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching Configured Capacity Poll ID from MO Stats Map = "+
                                                                                           moStatsMap+". Message = "+e.getMessage());
                                                        e.printStackTrace();
                                                    }

                                                    out.info("[ PredictReportsAPI - getPredictList ] Trend Config Capacity Poll ID In MO Map = "+
                                                                                     configCapacityPollIDInMOMap);

                                                    String configCapacityPollIDInJSONObj = null;

                                                    try {
                                                        configCapacityPollIDInJSONObj = (String)trendConfigCapacityJSONObj.get("POLL_ID");
                                                    }
                                                    catch(Exception e){
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching Configured Capacity Poll ID from Trend Configured Capacity JSONObject = "+
                                                                                           trendConfigCapacityJSONObj+". Message = "+e.getMessage());
                                                        e.printStackTrace();
                                                    }

                                                    out.info("[ PredictReportsAPI - getPredictList ] Trend Config Capacity Poll ID Name In JSON = "+
                                                                                     configCapacityPollIDInJSONObj);

                                                    if(configCapacityPollIDInMOMap != null && configCapacityPollIDInJSONObj != null){

                                                        // A row from a different poll falls through here
                                                        // without a warning.
                                                        if(configCapacityPollIDInJSONObj.equals(configCapacityPollIDInMOMap)){

                                                            HashMap configCapacityPoints = null;

                                                            try {
                                                                configCapacityPoints = (HashMap)moStatsMap.get("TREND_CONFIG_CAPACITY_POINTS");
                                                            }
                                                            catch(Exception e){
                                                                out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching Configured Capacity Data Points from MO Stats Map = "+
                                                                                                 moStatsMap+". Message = "+e.getMessage());
                                                                e.printStackTrace();
                                                            }

                                                            if(configCapacityPoints != null){

                                                                try {
                                                                    configCapacityPoints.put((BigInteger)trendConfigCapacityJSONObj.get("STATS_TIME"), 
                                                                                                                           (BigInteger)trendConfigCapacityJSONObj.get("STATS_VALUE"));
                                                                }
                                                                catch(Exception e){
                                                                    out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching STATS_TIME or STATS_VALUE or both from Trend Configured Capacity JSONObject = "+
                                                                                                       trendConfigCapacityJSONObj+". Message = "+e.getMessage());
                                                                    e.printStackTrace();
                                                                }

                                                                moStatsMap.put("TREND_CONFIG_CAPACITY_POINTS", configCapacityPoints);
                                                            }
                                                            else {
                                                                out.warning("[ PredictReportsAPI - getPredictList ] Configured Capacity Data Points is null.");
                                                            }
                                                        }
                                                    }
                                                    else {
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Configured Capacity Poll ID in MO Map or Configured Capacity Poll ID in JSONObject or both are null");
                                                    }
                                                }
                                                else {

                                                    // First configured-capacity row for this MO: stores
                                                    // its poll ID and name and a one-point map. The
                                                    // POLL_ID and POLL_NAME gets are outside the try and
                                                    // throw out of getPredictList when absent.
                                                    HashMap configCapacityPoints  = new HashMap();

                                                    try {
                                                        configCapacityPoints.put((BigInteger)trendConfigCapacityJSONObj.get("STATS_TIME"), 
                                                                                                               (BigInteger)trendConfigCapacityJSONObj.get("STATS_VALUE"));
                                                    }
                                                    catch(Exception e){
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching STATS_TIME, STATS_VALUE from Trend Configured Capacity JSONObject = "+trendConfigCapacityJSONObj+
                                                                                 ". Message = "+e.getMessage());
                                                        e.printStackTrace();
                                                    }

                                                    moStatsMap.put("TREND_CONFIG_CAPACITY_POLL_ID", (String)trendConfigCapacityJSONObj.get("POLL_ID"));
                                                    moStatsMap.put("TREND_CONFIG_CAPACITY_POLL_NAME", (String)trendConfigCapacityJSONObj.get("POLL_NAME"));

                                                    moStatsMap.put("TREND_CONFIG_CAPACITY_POINTS", configCapacityPoints);
                                                }

                                                // Stores the same map object again under its
                                                // existing key, so finalMap's size does not change
                                                // during the iteration.
                                                finalMap.put(moName, moStatsMap);
                                            }
                                        }
                                        else {
                                            out.warning("[ PredictReportsAPI - getPredictList ] MO Name in JSON is null");
                                        }
                                    }
                                    else {
                                        out.warning("[ PredictReportsAPI - getPredictList ] Trend Configured Capacity JSONObject is null");
                                    }
                                }
                            }
                            else {
                                out.warning("[ PredictReportsAPI - getPredictList ] Trend Configured Capacity JSON Array is null");
                            }

                            JSONArray trendUsedCapacityJSONArray = null;

                            try {
                                // Position 1 is treated as used capacity, again by position alone.
                                trendUsedCapacityJSONArray = (JSONArray)trendList.get(1);
                            }
                            catch(Exception e){
                                out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching Trend Used Capacity JSONArray from trendList = "+trendList+
                                                             ". Message = "+e.getMessage());
                                e.printStackTrace();
                            }

                            if(trendUsedCapacityJSONArray != null){

                                for(int i=0; i<trendUsedCapacityJSONArray.length(); i++){

                                    JSONObject trendUsedCapacityJSONObj = null;

                                    try {
                                        trendUsedCapacityJSONObj = trendUsedCapacityJSONArray.getJSONObject(i);
                                    }
                                    catch(Exception e){
                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching Trend Used Capacity JSONObject. Message = "+e.getMessage());
                                        e.printStackTrace();
                                    }

                                    if(trendUsedCapacityJSONObj != null){

                                        String moNameInJSON = null;

                                        try {
                                            moNameInJSON = (String)trendUsedCapacityJSONObj.get("MO_NAME"); 
                                        }
                                        catch(Exception e){
                                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the MO Name from JSONObject = "+
                                                                                             trendUsedCapacityJSONObj+". Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }

                                        if(moNameInJSON != null){

                                            if(moName.equals(moNameInJSON)){

                                                // Here the presence of the poll-ID key is the
                                                // marker. Unlike the configured branch, no poll-ID
                                                // comparison follows, so rows for this MO from every
                                                // poll merge into one point map keyed by time, and a
                                                // later row overwrites an earlier one at the same
                                                // time.
                                                if(moStatsMap.containsKey("TREND_USED_CAPACITY_POLL_ID")){

                                                    HashMap usedCapacityPoints = null;

                                                    try {
                                                        usedCapacityPoints = (HashMap)moStatsMap.get("TREND_USED_CAPACITY_POINTS");
                                                    }
                                                    catch(Exception e){
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching Trend Used Capacity Points from MO Stats Map = "+
                                                                                         moStatsMap+". Message = "+e.getMessage());
                                                        e.printStackTrace();
                                                    }

                                                    if(usedCapacityPoints != null){

                                                        try {
                                                            usedCapacityPoints.put((BigInteger)trendUsedCapacityJSONObj.get("STATS_TIME"), 
                                                                                                         (BigInteger)trendUsedCapacityJSONObj.get("STATS_VALUE"));
                                                        }
                                                        catch(Exception e){
                                                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the STATS_TIME, STATS_VALUE from Trend Used Capacity JSONObject = "+trendUsedCapacityJSONObj+
                                                                                             ". Message = "+e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        moStatsMap.put("TREND_USED_CAPACITY_POINTS", usedCapacityPoints);
                                                    }
                                                    else {
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Used Capacity Points is null");
                                                    }
                                                }
                                                else {

                                                    // First used-capacity row: records poll ID, poll
                                                    // name and a one-point map, the same way as for
                                                    // configured capacity.
                                                    HashMap usedCapacityPoints = new HashMap();

                                                    try {
                                                        usedCapacityPoints.put((BigInteger)trendUsedCapacityJSONObj.get("STATS_TIME"), 
                                                                                                             (BigInteger)trendUsedCapacityJSONObj.get("STATS_VALUE"));
                                                    }
                                                    catch(Exception e){
                                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching STATS_TIME or STATS_VALUE or both from Trend Used Capacity JSONObject = "+trendUsedCapacityJSONObj+
                                                                                                                 ". Message = "+e.getMessage());
                                                        e.printStackTrace();
                                                    }

                                                    moStatsMap.put("TREND_USED_CAPACITY_POLL_ID", (String)trendUsedCapacityJSONObj.get("POLL_ID"));
                                                    moStatsMap.put("TREND_USED_CAPACITY_POLL_NAME", (String)trendUsedCapacityJSONObj.get("POLL_NAME"));

                                                    moStatsMap.put("TREND_USED_CAPACITY_POINTS", usedCapacityPoints);
                                                }

                                                finalMap.put(moName, moStatsMap);
                                            }
                                        }
                                        else {
                                            out.warning("[ PredictReportsAPI - getPredictList ] MO Name in JSON is null");
                                        }
                                    }
                                    else {
                                        out.warning("[ PredictReportsAPI - getPredictList ] Trend Used Capacity JSONObject is null");
                                    }
                                }
                            }
                            else {
                                out.warning("[ PredictReportsAPI - getPredictList ] Trend Used Capacity JSON Array is null");
                            }
                        }
                        else {
                            out.warning("[ PredictReportsAPI - getPredictList ] MO Name is null or MO Stats Map is null or both");
                        }
                    }
                }
                else {
                    out.warning("[ PredictReportsAPI - getPredictList ] Trend Utilization Map not available");
                }
            }
            else {
                out.warning("[ PredictReportsAPI - getPredictList ] Trend List not available.\nTrend List = "+trendList);
            }
        }
        else {
            out.warning("[ PredictReportsAPI - getPredictList ] Report Type is null");
        }

        out.info("[ PredictReportsAPI - getPredictList ] Final Map = "+finalMap);

        // Created even when finalMap is empty, so callers always get an array, possibly with no
        // elements.
        JSONArray jsonArr = new JSONArray();

        if(finalMap != null){

            Iterator iterator = finalMap.entrySet().iterator();

            while(iterator.hasNext()){

                Map.Entry entry = (Map.Entry) iterator.next();

                // These casts are outside any try. The two passes above put only String keys and
                // HashMap values into finalMap, so they hold.
                String moName = (String)entry.getKey();

                out.info("[ PredictReportsAPI - getPredictList ] Processing MO Name = "+moName);

                HashMap moStatsMap = (HashMap)entry.getValue();

                JSONObject jsonObj = new JSONObject();
                // MO_NAME comes from the map key. Every other field comes from the MO's stats map:
                // String values are copied as they are and point maps are converted below.
                jsonObj.put("MO_NAME", moName);

                Iterator childIterator = moStatsMap.entrySet().iterator();

                while(childIterator.hasNext()){

                    Map.Entry statsEntry = (Map.Entry) childIterator.next();

                    String statsKey = null;

                    try {
                        statsKey = (String)statsEntry.getKey();
                    }
                    catch(Exception e){
                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the Stats Key from Map.Entry = "
                                                                  +statsEntry+". Message = "+e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ PredictReportsAPI - getPredictList ] Stats Key = "+statsKey);

                    Object statsValue = statsEntry.getValue();

                    // The String entries are the poll IDs and names, each written under its own
                    // TREND_*_POLL_ID or TREND_*_POLL_NAME key.
                    if(statsValue instanceof String){
                        jsonObj.put(statsKey, (String)statsValue);
                    }
                    else if(statsValue instanceof HashMap){

                        HashMap dataPoints = (HashMap)statsValue;
                        TreeMap orderedTrendPoints = null;

                        out.info("[ PredictReportsAPI - getPredictList ] Data Points = "+dataPoints);

                        if(statsKey != null){
                            // Only utilization points go through the normalize, impute and
                            // forecast steps; configured and used points are only sorted by time
                            // in the else branch.
                            if(statsKey.equalsIgnoreCase("TREND_UTILIZATION_POINTS")){

                                out.info("[ PredictReportsAPI - getPredictList ] About to normalize Trend Utilization Points from Time = "+fromTime+", to Time = "+toTime+" for data points = \n"+dataPoints);

                                HashMap normalizedDataPoints = null;

                                try {
                                    // Passes the raw time-to-value map and the report window to
                                    // normalizeTrendDataWithMax. On an exception
                                    // normalizedDataPoints stays null, and that null is what the
                                    // later checks receive.
                                    normalizedDataPoints = PredictAPIUtil.normalizeTrendDataWithMax(dataPoints, fromTime, toTime);
                                }
                                catch(Exception e){
                                    out.warning("[ PredictReportsAPI - getPredictList ] Exception while normalizing the Trend Data with Max value for Data Points = "+
                                                                    dataPoints+". From Time = "+fromTime+". To Time = "+toTime+". Message = "+e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ PredictReportsAPI - getPredictList ] And the normalized Trend Utilization Points = \n"+normalizedDataPoints);

                                boolean isImputationNeeded = false;

                                try {
                                    // The result decides whether the points go straight into a
                                    // TreeMap or first through isImputable and
                                    // imputeMissingValues. A failed check leaves the flag false.
                                    isImputationNeeded = PredictAPIUtil.isImputeNeeded(normalizedDataPoints);
                                }
                                catch(Exception e){
                                    out.warning("[ PredictReportsAPI - getPredictList ] Exception while checking whether Imputation is needed for this dataset. Normalized Trend Points = "+
                                                                    normalizedDataPoints+". Message = "+e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ PredictReportsAPI - getPredictList ] Is Imputation needed for Trend Utilization Data Points ? = "+isImputationNeeded);


                                if(isImputationNeeded){

                                    out.info("[ PredictReportsAPI - getPredictList ] Imputation needed for the Trend Points.");

                                    boolean isImputable = false;
                                    try {
                                        // When this is false, or the check fails,
                                        // orderedTrendPoints stays null, so this MO gets an empty
                                        // percentage map and no forecast.
                                        isImputable = PredictAPIUtil.isImputable(normalizedDataPoints);
                                    }
                                    catch(Exception e){
                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while checking whether this dataset \n"+
                                                                         normalizedDataPoints+" is imputable. Message = "+e.getMessage());
                                        e.printStackTrace();
                                    }

                                    out.info("[ PredictReportsAPI - getPredictList ] Is Trend Points Imputabe ? "+isImputable);


                                    if(isImputable){

                                        out.info("[ PredictReportsAPI - getPredictList ] Trend Points are imputable.");

                                        try {
                                            // The cast requires imputeMissingValues to return a
                                            // TreeMap. A ClassCastException is caught like any
                                            // other exception and leaves orderedTrendPoints null.
                                            orderedTrendPoints = (TreeMap)PredictAPIUtil.imputeMissingValues(normalizedDataPoints);
                                        }
                                        catch(Exception e){
                                            out.warning("[ PredictReportsAPI - getPredictList ] Exception while imputing missing values for Trend Points = "+
                                                                             normalizedDataPoints+". Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }

                                    }
                                    else {
                                        out.warning("[ PredictReportsAPI - getPredictList ] Trend Points are insufficient for forecasting.");
                                    }
                                }
                                else {
                                    out.info("[ PredictReportsAPI - getPredictList ] Imputation not needed for this Trend Points.");
                                    // TreeMap orders the points by key, here BigInteger times
                                    // ascending; the forecast step and the output array receive
                                    // them in that order.
                                    orderedTrendPoints = new TreeMap(normalizedDataPoints);
                                }

                                out.info("[ PredictReportsAPI - getPredictList ] Ordered Trend Points = "+orderedTrendPoints);

                                HashMap forecastedDataPoints = null;
                                // Stays empty when there are no ordered points, and it is still
                                // written to the JSON, so the key is present for every MO.
                                HashMap percentageFullMap = new HashMap();

                                // Both forecasting and the percentage map depend on ordered
                                // points; without them only a warning is logged.
                                if(orderedTrendPoints != null){

                                    List requiredPercentageList = null;

                                    try {
                                        // requiredPercentageList is the subset of percentages
                                        // still passed on to forecasting; the loop below gives "0"
                                        // to every requested percentage not in it.
                                        requiredPercentageList = PredictAPIUtil.removeAvailablePercentages(orderedTrendPoints, percentageList);
                                    }
                                    catch(Exception e){
                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while cleaning up the Percentage List = "+
                                                                         percentageList+" based on Normalized Data Points = "+normalizedDataPoints+
                                                                         ". Message = "+e.getMessage());
                                        e.printStackTrace();
                                    }

                                    try {
                                        // The returned map is looked up by the same percentage
                                        // strings, and its values are cast to String.
                                        forecastedDataPoints = PredictAPIUtil.forecastFullPercentageTimes(orderedTrendPoints, requiredPercentageList, true);
                                    }
                                    catch(Exception e){
                                        out.warning("[ PredictReportsAPI - getPredictList ] Exception while fetching the forecastedDataPoints. Message = "+e.getMessage());
                                        e.printStackTrace();
                                    }

                                    out.info("[ PredictReportsAPI - getPredictList ] Forecasted Data Points = "+forecastedDataPoints);

                                    // Walks the caller's list so the output map has one entry per
                                    // requested percentage. Example: percentageList ["80","90"]
                                    // with requiredPercentageList ["90"] and forecast {"90"="X"}
                                    // yields {"80"="0","90"="X"}.
                                    for(int i=0; i< percentageList.size(); i++){

                                        String percentInString = (String)percentageList.get(i);

                                        if(requiredPercentageList.contains(percentInString)){

                                            percentageFullMap.put(percentInString, (String)forecastedDataPoints.get(percentInString));
                                        }
                                        else {
                                            percentageFullMap.put(percentInString, "0");
                                        }
                                    }
                                }
                                else {
                                    out.warning("[ PredictReportsAPI - getPredictList ] Ordered Trend Points is null");
                                }

                                out.info("[ PredictReportsAPI - getPredictList ] Percent Full Map = "+percentageFullMap);

                                // Both keys are written even when forecasting did not run. The
                                // points array is built from orderedTrendPoints, which may be null
                                // here.
                                jsonObj.put("TREND_UTILIZATION_FORECAST_PERCENTAGE_MAP", ReportsAPIUtil.convertHashMapToJSONObject(percentageFullMap));
                                jsonObj.put(statsKey, ReportsAPIUtil.convertTreeMapToJSONArray(orderedTrendPoints));
                            }
                            else {
                                // Configured and used capacity points are written ordered by time,
                                // with no other processing.
                                orderedTrendPoints = new TreeMap(dataPoints);
                                jsonObj.put(statsKey, ReportsAPIUtil.convertTreeMapToJSONArray(orderedTrendPoints));
                            }
                        }
                        else {
                            out.warning("[ PredictReportsAPI - getPredictList ] Stats Key is null");
                        }
                    }
                    else {
                        out.warning("[ PredictReportsAPI - getPredictList ] Check this Stats Key's "+statsKey+
                                                         " Value Datatype = "+statsValue); 
                    }
                }

                // One JSONObject per MO, appended in finalMap's HashMap iteration order.
                jsonArr.put(jsonObj);
            }
        }
        else {
            out.warning("[ PredictReportsAPI - getPredictList ] Final Map is null");
        }

        return jsonArr;
    }

    /**
     * Builds and runs one query over every table in tablePollNameProps and returns its rows as
     * JSONObjects after ReportsAPIUtil.removeRedundantStat. conditionOne and conditionTwo use "-1"
     * as the no-filter marker and must not be null. condition is one of the seven operators or
     * "between" in any case, and deviceType is matched without regard to case. Query and row
     * errors are logged and give an empty or partial array. An invalid operator or bound throws
     * before the query runs.
     */
    public static JSONArray fetchTrendData(Properties tablePollNameProps, String deviceType, int offset, int limit, long fromTime, long toTime, 
                                                     String condition, String conditionOne, String conditionTwo, boolean isAscendingOrder) throws Exception
    {

        out.info("[ PredictReportsAPI - fetchTrendData ] Method called Time = "+new Date(System.currentTimeMillis()));
        out.info("[ PredictReportsAPI - fetchTrendData ] Table Poll Name Properties = "+tablePollNameProps);
        out.info("[ PredictReportsAPI - fetchTrendData ] Device Type = "+deviceType);
        out.info("[ PredictReportsAPI - fetchTrendData ] Offset = "+offset);
        out.info("[ PredictReportsAPI - fetchTrendData ] Limit = "+limit);
        out.info("[ PredictReportsAPI - fetchTrendData ] From Time = "+fromTime);
        out.info("[ PredictReportsAPI - fetchTrendData ] To Time = "+toTime);
        out.info("[ PredictReportsAPI - fetchTrendData ] Condition = "+condition);
        out.info("[ PredictReportsAPI - fetchTrendData ] Condition One = "+conditionOne);
        out.info("[ PredictReportsAPI - fetchTrendData ] Condition Two = "+conditionTwo);
        out.info("[ PredictReportsAPI - fetchTrendData ] Is Ascending Order ? = "+isAscendingOrder);

        boolean isConditionOneAvailable = false;
        boolean isConditionTwoAvailable = false;

        // Only the exact text "-1" counts as absent; "-1.0" or " -1" would be treated as a real
        // bound.
        if(!conditionOne.equals("-1")){
            isConditionOneAvailable = true;
        }

        if(!conditionTwo.equals("-1")){
            isConditionTwoAvailable = true;
        }

        // Both checks run before any SQL is built, so only a listed operator and a plain decimal
        // reach the text. The operator is checked only when conditionOne is present; otherwise
        // condition is ignored.
        if(isConditionOneAvailable){
            conditionOne = toNumericLiteral(conditionOne);
            if(!condition.equalsIgnoreCase("between")){
                condition = toComparisonOperator(condition);
            }
        }

        // conditionTwo is used only by the between clause. When it is "-1", that clause writes -1
        // as its upper bound.
        if(isConditionTwoAvailable){
            conditionTwo = toNumericLiteral(conditionTwo);
        }

        StringBuffer finalQueryBuffer = new StringBuffer();

        String finalQuery = null;

        if(tablePollNameProps != null){

            Enumeration e = tablePollNameProps.propertyNames();

            // Joins one SELECT per table with UNION, which also removes rows that are identical
            // within or across tables. Properties enumeration order is not defined, so the order
            // of tables in the query can vary.
            boolean isFirstTable = true;

            while(e.hasMoreElements()){

                if(!isFirstTable){
                    finalQueryBuffer.append(" union ");
                }

                String tableName = (String)e.nextElement();

                String pollName = tablePollNameProps.getProperty(tableName);

                String[] pollNames = null;

                boolean isMultiplePollName = false;

                // A comma-separated value becomes several poll names OR-ed together. Names are not
                // trimmed, so " p2" matches only a PolledData.NAME that begins with a space.
                if(pollName.indexOf(",") != -1){
                    pollNames = pollName.split(",");
                }
                else{
                    pollNames = new String[]{pollName};
                }

                StringBuffer selectQueryBuffer = new StringBuffer("");

                // The branch depends on whether the table name contains DAILY or HOURLY, but both
                // branches append the same text, so any change to the query has to be made in
                // both.
                if(tableName.indexOf("DAILY") == -1 && tableName.indexOf("HOURLY") == -1){

                    // For table T, poll names p1,p2 and device raid this produces: SELECT T.VAL AS
                    // STATS_VALUE, T.TTIME AS STATS_TIME, PolledData.ID, PolledData.NAME AS
                    // POLLNAME, ManagedObject.NAME FROM T INNER JOIN PolledData ON
                    // T.POLLID=PolledData.ID INNER JOIN ManagedObject ON
                    // PolledData.AGENT=ManagedObject.NAME WHERE (T.TTIME > from) and (T.TTIME <
                    // to) and (lower(PolledData.NAME)='p1' OR lower(PolledData.NAME)='p2') and
                    // (lower(ManagedObject.TYPE)='raid').
                    selectQueryBuffer.append("SELECT ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".VAL AS STATS_VALUE, ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".TTIME AS STATS_TIME, PolledData.ID, PolledData.NAME AS POLLNAME, ManagedObject.NAME FROM ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(" INNER JOIN PolledData ON ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".POLLID=PolledData.ID INNER JOIN ManagedObject ON PolledData.AGENT=ManagedObject.NAME WHERE (");
                    selectQueryBuffer.append(tableName);
                    // Both time bounds are strict, so samples stamped exactly at fromTime or
                    // toTime are excluded.
                    selectQueryBuffer.append(".TTIME > ");
                    selectQueryBuffer.append(fromTime);
                    selectQueryBuffer.append(") and (");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".TTIME < ");
                    selectQueryBuffer.append(toTime);
                    selectQueryBuffer.append(") and (");

                    int i=0;
                    // The first name opens the group and each later name is prefixed with OR. The
                    // surrounding parentheses keep the ORs from binding to the other AND terms.
                    for(String tempPollName : pollNames){

                        if(i==0){  
                            selectQueryBuffer.append("lower(PolledData.NAME)='");
                            selectQueryBuffer.append(tempPollName.toLowerCase());
                            selectQueryBuffer.append("'");
                        }
                        else {
                            selectQueryBuffer.append(" OR ");
                            selectQueryBuffer.append("lower(PolledData.NAME)='");
                            selectQueryBuffer.append(tempPollName.toLowerCase());
                            selectQueryBuffer.append("'");
                        }

                        i++;
                    }

                    selectQueryBuffer.append(")");

                    selectQueryBuffer.append(" and (lower(ManagedObject.TYPE)='");
                    selectQueryBuffer.append(deviceType.toLowerCase());
                    selectQueryBuffer.append("')");

                    // The value filter is appended as a HAVING clause on the VAL column. For
                    // example, condition ">=" with 80 gives HAVING (T.VAL >= 80), and between 20
                    // and 80 gives HAVING ((T.VAL > 20) and (T.VAL < 80)), with both between
                    // bounds exclusive.
                    if(isConditionOneAvailable){  

                        if(!condition.equalsIgnoreCase("between")){

                            selectQueryBuffer.append(" HAVING (");
                            selectQueryBuffer.append(tableName);
                            selectQueryBuffer.append(".VAL ");
                            selectQueryBuffer.append(condition);
                            selectQueryBuffer.append(" ");
                            selectQueryBuffer.append(conditionOne);
                            selectQueryBuffer.append(")");  
                        }
                        else {

                            selectQueryBuffer.append(" HAVING ((");
                            selectQueryBuffer.append(tableName);
                            selectQueryBuffer.append(".VAL > ");
                            selectQueryBuffer.append(conditionOne);
                            selectQueryBuffer.append(") and (");
                            selectQueryBuffer.append(tableName);
                            selectQueryBuffer.append(".VAL < ");
                            selectQueryBuffer.append(conditionTwo);
                            selectQueryBuffer.append("))");  
                        }
                    }
                }
                else {

                    // Same SQL as the other branch, shown in the example there; keep the two in
                    // step.
                    selectQueryBuffer.append("SELECT ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".VAL AS STATS_VALUE, ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".TTIME AS STATS_TIME, PolledData.ID, PolledData.NAME AS POLLNAME, ManagedObject.NAME FROM ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(" INNER JOIN PolledData ON ");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".POLLID=PolledData.ID INNER JOIN ManagedObject ON PolledData.AGENT=ManagedObject.NAME WHERE (");
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".TTIME > "); 
                    selectQueryBuffer.append(fromTime);
                    selectQueryBuffer.append(") and ("); 
                    selectQueryBuffer.append(tableName);
                    selectQueryBuffer.append(".TTIME < ");
                    selectQueryBuffer.append(toTime);
                    selectQueryBuffer.append(") and (");

                    int i=0;

                    for(String tempPollName : pollNames){

                        if(i==0){
                            selectQueryBuffer.append("lower(PolledData.NAME)='");
                            selectQueryBuffer.append(tempPollName.toLowerCase());
                            selectQueryBuffer.append("'");
                        }
                        else {
                            selectQueryBuffer.append(" OR ");
                            selectQueryBuffer.append("lower(PolledData.NAME)='");
                            selectQueryBuffer.append(tempPollName.toLowerCase());
                            selectQueryBuffer.append("'");
                        }

                        i++;
                    }

                    selectQueryBuffer.append(") and (lower(ManagedObject.TYPE)='");
                    selectQueryBuffer.append(deviceType.toLowerCase());
                    selectQueryBuffer.append("')");

                    if(isConditionOneAvailable){

                        if(!condition.equalsIgnoreCase("between")){

                            selectQueryBuffer.append(" HAVING (");
                            selectQueryBuffer.append(tableName);
                            selectQueryBuffer.append(".VAL ");
                            selectQueryBuffer.append(condition);
                            selectQueryBuffer.append(" ");
                            selectQueryBuffer.append(conditionOne);
                            selectQueryBuffer.append(")");  
                        }
                        else {

                            selectQueryBuffer.append(" HAVING ((");  
                            selectQueryBuffer.append(tableName);
                            selectQueryBuffer.append(".VAL > ");
                            selectQueryBuffer.append(conditionOne);
                            selectQueryBuffer.append(") and (");
                            selectQueryBuffer.append(tableName);
                            selectQueryBuffer.append(".VAL < ");
                            selectQueryBuffer.append(conditionTwo);
                            selectQueryBuffer.append("))"); 
                        }
                    }
                }

                // Each table's SELECT follows the union separator added at the top of the loop;
                // isFirstTable suppresses the separator only before the first one.
                finalQueryBuffer.append(selectQueryBuffer);

                isFirstTable = false;
            }
        }

        // With no table entries, or null properties, the query string is empty when it is sent.
        finalQuery = finalQueryBuffer.toString();

        // Paging is applied only when both values differ from -1. The whole UNION is then passed
        // to QueryUtil.addLimit with STATS_VALUE as the ordering column and the requested
        // direction.
        if(limit != -1 && offset != -1){

            out.info("[ PredictReportsAPI - fetchTrendData ] addLimit method call time = "+new Date(System.currentTimeMillis()));

            finalQuery = QueryUtil.addLimit(finalQuery,offset,limit,isAscendingOrder,("STATS_VALUE"));

            out.info("[ PredictReportsAPI - fetchTrendData ] addLimit method end time = "+new Date(System.currentTimeMillis()));
        }

        out.info("[ PredictReportsAPI - fetchTrendData ] Final Query = "+finalQuery);

        // Filled row by row below; whatever was added before an error is still returned.
        JSONArray jsonArr = new JSONArray();

        ResultSet rs = null;

        try {

            out.info("[ PredictReportsAPI - fetchTrendData ] Query Start Time = "+new Date(System.currentTimeMillis()));

            // The prepared statement has no parameters, because every value is already in the
            // query text.
            rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(finalQuery));

            out.info("[ PredictReportsAPI - fetchTrendData ] Query End Time = "+new Date(System.currentTimeMillis()));

            // Values are read as strings by column label: ID and NAME resolve to PolledData.ID and
            // ManagedObject.NAME, while POLLNAME and the STATS_ aliases name the renamed columns.
            while(rs.next()){

                JSONObject jsonObj = new JSONObject();

                String pollId = rs.getString("ID");
                String pollName = rs.getString("POLLNAME");
                String moName = rs.getString("NAME");
                String statsValueInString = rs.getString("STATS_VALUE");
                String statsTimeInString = rs.getString("STATS_TIME");

                // Parsing through Double and longValue truncates toward zero, e.g. "45.9" gives 45
                // and "-0.5" gives 0, and longs that need more than 53 bits are rounded in the
                // double step. A null column makes valueOf throw, which ends the loop through the
                // catch below and keeps the rows read so far.
                Double statsValueInDouble = Double.valueOf(statsValueInString);
                Double statsTimeInDouble = Double.valueOf(statsTimeInString);

                // BigInteger is the type getPredictList casts STATS_TIME and STATS_VALUE to when
                // it builds its point maps.
                BigInteger statsValueInBI = BigInteger.valueOf(statsValueInDouble.longValue());

                BigInteger statsTimeInBI = BigInteger.valueOf(statsTimeInDouble.longValue());

                jsonObj.put("POLL_ID", pollId);
                jsonObj.put("POLL_NAME", pollName);
                jsonObj.put("MO_NAME", moName);
                jsonObj.put("STATS_TIME", statsTimeInBI);
                jsonObj.put("STATS_VALUE", statsValueInBI);

                jsonArr.put(jsonObj);
            }
        }
        catch(Exception e){
            // Query and row errors are logged rather than thrown, so the caller sees an empty or
            // partial array instead of a failure.
            out.warning("[ PredictReportsAPI - fetchTrendData ] Exception while fetching the records. Message = "+e.getMessage());
            e.printStackTrace();
        }
        finally {
            // The ResultSet is closed whether the loop finished or failed; an error on close is
            // only logged.
            if(rs != null){
                try {
                    rs.close();
                }
                catch(Exception e){
                    out.warning("[ PredictReportsAPI - fetchTrendData ] Exception while closing the ResultSet. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        out.info("[ PredictReportsAPI - fetchTrendData ] Before Sanitizing Data = "+jsonArr);

        try {
            // The returned array replaces the raw rows. On an exception the raw rows are returned
            // unchanged.
            jsonArr = ReportsAPIUtil.removeRedundantStat(jsonArr);
        }
        catch(Exception e){
            out.warning("[ PredictReportsAPI - fetchTrendData ] Exception while removing the Redundant Default Stats. Message = "+e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PredictReportsAPI - fetchTrendData ] After Sanitizing Data = "+jsonArr);

        out.info("[ PredictReportsAPI - fetchTrendData ] Method return Time = "+new Date(System.currentTimeMillis()));

        return jsonArr;
    }
}
