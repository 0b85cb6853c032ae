/*
 * Builds a RAID capacity trend report by comparing the day that contains fromTime with the day
 * that contains toTime. For each of those two periods, getTrendList asks fetchTrendData for
 * per-object minimum, maximum and average of each associated stat. It then pairs the two days'
 * rows by MO_NAME and poll id. fetchTrendData builds one grouped SELECT per stats table named in a
 * Properties map, joins them with union, binds the lowercased device type to every placeholder and
 * turns each row into a JSONObject with BigInteger figures. From the paired utilization averages
 * getTrendList derives a percent growth, a per-day growth and a projected average, and returns one
 * flat JSONObject per managed object.
 */
package com.me.san.api.reports;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.QueryUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members, so calls share no state beyond the logger and the ReportsAPIUtil
 * property maps they read.
 */
public class TrendReportsAPI
{

  /**
   * Used by every method for progress (info) and for recoverable failures (warning). Most failures
   * are logged and the method carries on with a default value instead of rethrowing.
   */
  public static Logger out = Logger.getLogger("com.me.san.api.reports.TrendReportsAPI");

  
  /**
   * Returns an empty array when reportType is null or not RAID_CAPACITY, or when the three stat
   * lists could not all be fetched for both days. offset, limit and isAscendingOrder are passed
   * unchanged to every fetchTrendData call, so they apply to each stats query separately rather
   * than to the returned array. noOfDaysToForecast feeds only the projection step.
   */
  public static JSONArray getTrendList(String reportType, int offset, int limit, long fromTime, long toTime, String condition, String conditionOne, String conditionTwo, boolean isAscendingOrder, int noOfDaysToForecast) throws Exception {
    // First find the trend days from the actual time period
    int noOfTrendDays = 0;
    // If the day count cannot be computed it stays 0, and that 0 is what findGrowthRatePerDay
    // later receives.
    try {
      noOfTrendDays = ReportsAPIUtil.findTrendDaysCount(fromTime,toTime);
    }
    catch(Exception e) {
      out.warning("[ TrendReportsAPI - getTrendList ] Exception while finding the difference in days for From Time = "+fromTime+". To Time = "+toTime+". Message = "+e.getMessage());
      e.printStackTrace();
    }
    // Keyed by MO_NAME. Each value is a HashMap of START_ and END_ stat keys plus the derived
    // growth and forecast values, flattened at the end into one JSONObject per key.
    HashMap finalMap = new HashMap();
    String componentType = null;
    // Fetch the associated stats for a report type
    String[] associatedStats = null;
    // A null reportType skips all fetching and reaches the final flattening with an empty map, so
    // an empty array is returned.
    if(reportType!=null) {
      // Report Type consists of two parts : The first part is the component type
      // The second part is the stats name (Capacity Growth Trend)
      try {
        // For example RAID_CAPACITY gives RAID, which becomes the device type matched against
        // ManagedObject.TYPE in fetchTrendData.
        componentType = reportType.split("_")[0];
      }
      catch(Exception ex) {
        out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while fetching the Component Type from Report Type = "+reportType+". Message = "+ex.getMessage());
        ex.printStackTrace();
      }
      out.info("[ TrendReportAction - parseParamAndConstructReport ] Component Type = "+componentType);
      // Only RAID_CAPACITY gets associated stats. For any other type associatedStats stays null,
      // both periods just log a warning and the result is empty.
      if(reportType.equalsIgnoreCase("RAID_CAPACITY")) {
        try {
          // The property holds a comma-separated list of stat names. Its order decides which index
          // of startList and endList each stat's rows land in.
          associatedStats = ReportsAPIUtil.capacityGrowthTrendProps.getProperty("RAID_CAPACITY").split(",");
        }
        catch(Exception e) {
          out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while fetching the associated Stats Name list. Message = "+e.getMessage());
          e.printStackTrace();
        }
      }
      // Holds two long[] periods whose elements serve as the from and to of each query: index 0 is
      // derived from fromTime, index 1 from toTime. Only these two periods are queried, not the
      // span between them.
      ArrayList timeList = new ArrayList();
      timeList.add(ReportsAPIUtil.findDayStartAndEndTimeInMillis(fromTime));
      timeList.add(ReportsAPIUtil.findDayStartAndEndTimeInMillis(toTime));
      out.info("[ TrendReportAction - parseParamAndConstructReport ] Associated Stats = "+associatedStats);
      ArrayList startList = new ArrayList();
      ArrayList endList = new ArrayList();
      // Pass idx 0 fills startList and pass idx 1 fills endList, one JSONArray per associated stat
      // in the listed order.
      for(int idx = 0; idx < timeList.size(); idx++){
        long[] trendTimePeriod = (long[])timeList.get(idx);
        out.info("[ TrendReportAction - parseParamAndConstructReport ] Trend Period from "+ trendTimePeriod[0] + " to "+ trendTimePeriod[1]);
        // associatedStats is null here when its lookup threw or the type was not RAID_CAPACITY.
        if(associatedStats!=null) {
          for(String associatedStat : associatedStats) {
            out.info("[ TrendReportAction - parseParamAndConstructReport ] Associated Stats Name = "+associatedStat);
            Properties tablePollNameProps = null;
            // Only the utilization stat receives the caller's filter. The capacity stats are
            // fetched with -1, which fetchTrendData treats as no filter, so a utilization filter
            // never hides an object's capacity rows.
            boolean isApplyCondition = false;
            if(associatedStat.equals("RaidConfiguredCapacity")) {
              tablePollNameProps = ReportsAPIUtil.raidConfiguredCapacityProps;
            }
            else if(associatedStat.equals("RaidUsedCapacity")) {
              tablePollNameProps = ReportsAPIUtil.raidUsedCapacityProps;
            }
            else if(associatedStat.equals("RaidCapacityUtilization")) {
              isApplyCondition = true;
              tablePollNameProps = ReportsAPIUtil.raidCapacityUtilizationProps;
            }
            out.info("[ TrendReportAction - parseParamAndConstructReport ] Table Prefix Poll Name Properties = "+tablePollNameProps);
            // The suffix depends only on this period's start and end, so within one pass it is the
            // same for every stat and is appended to every table prefix.
            String suffix = ReportsAPIUtil.getStatsTableNameSuffix(trendTimePeriod[0],trendTimePeriod[1]);
            out.info("[ TrendReportAction - parseParamAndConstructReport ] Suffix = "+suffix);
            // A fresh map, so the shared ReportsAPIUtil prefix maps are not altered and can be
            // reused for the next period. Keys become prefix plus suffix; values stay the poll
            // name or comma-separated poll names.
            Properties statsTablePollNameProps = new java.util.Properties();
            for(Enumeration e= tablePollNameProps.propertyNames() ; e.hasMoreElements() ;)
            {
              String tableName = (String)e.nextElement();
              StringBuffer keyBuffer = new StringBuffer(tableName).append(suffix);
              String value = tablePollNameProps.getProperty(tableName);
              statsTablePollNameProps.setProperty(keyBuffer.toString(), value);
            }
            out.info("[ TrendReportAction - parseParamAndConstructReport ] Stats Table Name Poll Name Properties = " + statsTablePollNameProps);
            JSONArray list = null;
            try {
              if(componentType!=null) {
                if(isApplyCondition) {
                  list = fetchTrendData(statsTablePollNameProps, componentType, offset, limit, trendTimePeriod[0], trendTimePeriod[1], condition, conditionOne, conditionTwo, isAscendingOrder);
                }
                else {
                  list = fetchTrendData(statsTablePollNameProps, componentType, offset, limit, trendTimePeriod[0], trendTimePeriod[1], condition, "-1", "-1", isAscendingOrder);
                }
                // A null result is replaced by an empty array, so each successful call adds
                // exactly one entry. A thrown exception adds none, which leaves the list short and
                // fails the size check below.
                if(idx==0) {
                  if(list!=null) {
                    startList.add(list);
                  }
                  else {
                    startList.add(new JSONArray());
                  }
                }
                else {
                  if(list!=null) {
                  endList.add(list);
                  }
                  else {
                    endList.add(new JSONArray());
                  }
                }
              }
              else {
                out.warning("[ TrendReportAction - parseParamAndConstructReport ] Component Type is null. Component Type = "+componentType+". Report Type = "+reportType);
              }
            }
            catch(Exception ex) {
              out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while fetching the Top N Statistics for Stats Props = "+ statsTablePollNameProps+ ". Limit = "+limit+" From Time = "+trendTimePeriod[0]+". To Time = "+trendTimePeriod[1]+". Message = "+ex.getMessage());
              ex.printStackTrace();
            }
            out.info("[ TrendReportAction - parseParamAndConstructReport ] Statistics List = "+list);
          }
        }
        else {
          out.warning("[ TrendReportAction - parseParamAndConstructReport ] Associated Stats for Report Type = "+reportType+" is null");
        }
      }
      out.info("[ TrendReportAction - parseParamAndConstructReport ] Start List = "+startList);
      out.info("[ TrendReportAction - parseParamAndConstructReport ] End List = "+endList);
      // Exactly three entries per day are needed for the fixed indexes 0 to 2 used below. A failed
      // fetch or a different number of stats skips the whole calculation and yields an empty
      // array.
      if(startList.size()==3 && endList.size()==3) {
        // Index 0 holds the configured capacity, index 1 the used capacity and index 2 the utilization stats
        JSONArray startUtilizationArray = (JSONArray)startList.get(2);
        // Seeds finalMap from the start-day utilization rows only. An object with capacity rows
        // but no start-day utilization row never appears in the result.
        for(int i = 0; i < startUtilizationArray.length();i++) {
          JSONObject startUtilizationObject = startUtilizationArray.getJSONObject(i);
          // Get MO_NAME now and check if it already exists in the finalMap. If it does not exist then add it
          String moName = null;
          try {
            // org.json throws when the key is missing; that is caught here, and the row is skipped
            // because the result is keyed by object name.
            moName = (String)startUtilizationObject.get("MO_NAME");
          }
          catch(Exception e) {
            out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while fetching MO_NAME from JSONObject = "+startUtilizationObject);
          }
          if(moName!=null) {
            HashMap startUtilizationMap = new HashMap(); // Inner Map
            // These casts rely on fetchTrendData storing POLL_ID and POLL_NAME as String and MIN,
            // MAX and AVG as BigInteger.
            startUtilizationMap.put("START_UTILIZATION_POLL_ID",(String)startUtilizationObject.get("POLL_ID"));
            startUtilizationMap.put("START_UTILIZATION_POLL_NAME",(String)startUtilizationObject.get("POLL_NAME"));
            startUtilizationMap.put("START_UTILIZATION_MIN",(BigInteger)startUtilizationObject.get("MIN"));
            startUtilizationMap.put("START_UTILIZATION_MAX",(BigInteger)startUtilizationObject.get("MAX"));
            startUtilizationMap.put("START_UTILIZATION_AVG",(BigInteger)startUtilizationObject.get("AVG"));
            // With several rows for one MO_NAME, the stored row stays unless its poll name is
            // exactly RaidCapacityUtilization, in which case the next row replaces it. For
            // example, rows A(RaidCapacityUtilization), A(X), A(Y) leave A(X).
            if(finalMap.containsKey(moName)) {
              String startUtilizationPollName = (String)((HashMap)finalMap.get(moName)).get("START_UTILIZATION_POLL_NAME");
              if(startUtilizationPollName.equals("RaidCapacityUtilization")) {
                finalMap.put(moName,startUtilizationMap);
              }
            }
            else {
              finalMap.put(moName,startUtilizationMap);
            }
          }
          else {
            out.warning("[ TrendReportAction - parseParamAndConstructReport ] MO_NAME is null");
          }
        }
        // An empty finalMap means no usable start-day utilization rows, so nothing is paired and
        // an empty array is returned.
        if(!finalMap.isEmpty()) {
          // For each seeded object this attaches end-day utilization, then start and end
          // configured capacity, then start and end used capacity, and then derives growth and
          // forecast. temp is the map held in finalMap, so each put updates that entry in place.
          for(Iterator iterator = finalMap.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            String moName = (String)entry.getKey();
            HashMap temp = (HashMap)entry.getValue();
            // Fetch the Poll ID for the Utilization Stats
            String utilizationPollId = (String) temp.get("START_UTILIZATION_POLL_ID");
            // Fetch the Utilization stats in the End List
            JSONArray endUtilizationArray = (JSONArray)endList.get(2);
            int i = 0;
            // Matches on both MO_NAME and POLL_ID, so the end value comes from the same poll as
            // the start value; the first match stops the scan. With no match the END_UTILIZATION
            // keys are never set.
            while(i < endUtilizationArray.length()) {
              JSONObject endUtilizationJSONObj = endUtilizationArray.getJSONObject(i);
              String moNameInJSON = (String)endUtilizationJSONObj.get("MO_NAME");
              String pollIDInJSON = (String) endUtilizationJSONObj.get("POLL_ID");
              if(moName.equals(moNameInJSON) && utilizationPollId.equals(pollIDInJSON)) {
                temp.put("END_UTILIZATION_POLL_ID",(String)endUtilizationJSONObj.get("POLL_ID"));
                temp.put("END_UTILIZATION_POLL_NAME",(String)endUtilizationJSONObj.get("POLL_NAME"));
                temp.put("END_UTILIZATION_MIN",(BigInteger)endUtilizationJSONObj.get("MIN"));
                temp.put("END_UTILIZATION_MAX",(BigInteger)endUtilizationJSONObj.get("MAX"));
                temp.put("END_UTILIZATION_AVG",(BigInteger)endUtilizationJSONObj.get("AVG"));
                break;
              }
              else {
                i++;
              }
            }
            JSONArray startConfigCapacityJSONArray = (JSONArray)startList.get(0);
            int j = 0;
            // Scans every row without breaking. The first row for this object is always stored. A
            // later row replaces it only when the stored poll name is Config Capacity and the new
            // one is RAID_ConfiguredCapacity or RAID_TOTAL_CAPACITY.
            while(j < startConfigCapacityJSONArray.length()) {
              JSONObject startConfigCapacityJSONObj = startConfigCapacityJSONArray.getJSONObject(j);
              String moNameInJSON = (String)startConfigCapacityJSONObj.get("MO_NAME");
              if(moName.equals(moNameInJSON)) {
                if(temp.containsKey("START_CONFIG_CAPACITY_POLL_NAME")) {
                  String configCapacityInMOMap = (String)temp.get("START_CONFIG_CAPACITY_POLL_NAME");
                  out.info("[ TrendReportsAPI - getTrendList ] Config Capacity Poll Name In MO Map = "+configCapacityInMOMap);
                  String configCapacityInJSONObj = (String)startConfigCapacityJSONObj.get("POLL_NAME");
                  out.info("[ TrendReportsAPI - getTrendList ] Config Capacity Poll Name In JSON = "+configCapacityInJSONObj);
                  if((configCapacityInMOMap.equals("Config Capacity")) && (configCapacityInJSONObj.equals("RAID_ConfiguredCapacity") || configCapacityInJSONObj.equals("RAID_TOTAL_CAPACITY"))) {
                    temp.put("START_CONFIG_CAPACITY_POLL_ID",(String)startConfigCapacityJSONObj.get("POLL_ID"));
                    temp.put("START_CONFIG_CAPACITY_POLL_NAME",(String)startConfigCapacityJSONObj.get("POLL_NAME"));
                    temp.put("START_CONFIG_CAPACITY_MIN",(BigInteger)startConfigCapacityJSONObj.get("MIN"));
                    temp.put("START_CONFIG_CAPACITY_MAX",(BigInteger)startConfigCapacityJSONObj.get("MAX"));
                    temp.put("START_CONFIG_CAPACITY_AVG",(BigInteger)startConfigCapacityJSONObj.get("AVG"));
                  }
                }
                else {
                  temp.put("START_CONFIG_CAPACITY_POLL_ID",(String)startConfigCapacityJSONObj.get("POLL_ID"));
                  temp.put("START_CONFIG_CAPACITY_POLL_NAME",(String)startConfigCapacityJSONObj.get("POLL_NAME"));
                  temp.put("START_CONFIG_CAPACITY_MIN",(BigInteger)startConfigCapacityJSONObj.get("MIN"));
                  temp.put("START_CONFIG_CAPACITY_MAX",(BigInteger)startConfigCapacityJSONObj.get("MAX"));
                  temp.put("START_CONFIG_CAPACITY_AVG",(BigInteger)startConfigCapacityJSONObj.get("AVG"));
                }
              }
              j++;
            }
            JSONArray endConfigCapacityJSONArray = (JSONArray)endList.get(0);
            // The end-day row must carry the poll id chosen for the start day. If no start row was
            // stored, that id is null, equals returns false and no END_CONFIG_CAPACITY keys are
            // set.
            for(int k = 0; k < endConfigCapacityJSONArray.length(); k++){
              JSONObject endConfigCapacityJSONObj = endConfigCapacityJSONArray.getJSONObject(k);
              String moNameInJSON =(String)endConfigCapacityJSONObj.get("MO_NAME");
              if(moName.equals(moNameInJSON)) {
                String configCapacityPollIDInMOMap = (String)temp.get("START_CONFIG_CAPACITY_POLL_ID");
                String configCapacityPollIDInJSON = (String)endConfigCapacityJSONObj.get("POLL_ID");
                if(configCapacityPollIDInJSON.equals(configCapacityPollIDInMOMap)) {
                  temp.put("END_CONFIG_CAPACITY_POLL_ID",(String)endConfigCapacityJSONObj.get("POLL_ID"));
                  temp.put("END_CONFIG_CAPACITY_POLL_NAME",(String)endConfigCapacityJSONObj.get("POLL_NAME"));
                  temp.put("END_CONFIG_CAPACITY_MIN",(BigInteger)endConfigCapacityJSONObj.get("MIN"));
                  temp.put("END_CONFIG_CAPACITY_MAX",(BigInteger)endConfigCapacityJSONObj.get("MAX"));
                  temp.put("END_CONFIG_CAPACITY_AVG",(BigInteger)endConfigCapacityJSONObj.get("AVG"));
                  break;
                }

              }

            }
            JSONArray startUsedCapacityJSONArray = (JSONArray)startList.get(1);
            int l = 0;
            // Same rule as configured capacity: the first row is kept and replaced only when the
            // stored name is Used Capacity and the new one is RAID_UsedCapacity or
            // RAID_USED_CAPACITY.
            while(l < startUsedCapacityJSONArray.length()){
              JSONObject startUsedCapacityJSONObj = startUsedCapacityJSONArray.getJSONObject(l);
              String moNameInJSON = (String)startUsedCapacityJSONObj.get("MO_NAME");
              if(moName.equals(moNameInJSON))
              {
                if(temp.containsKey("START_USED_CAPACITY_POLL_NAME")){
                  String usedCapacityInMOMap = (String)temp.get("START_USED_CAPACITY_POLL_NAME");
                  out.info("[ TrendReportsAPI - getTrendList ] Used Capacity Poll Name In MO Map = "+usedCapacityInMOMap);
                  String usedCapacityInJSONObj = (String)startUsedCapacityJSONObj.get("POLL_NAME");
                  out.info("[ TrendReportsAPI - getTrendList ] Used Capacity Poll Name In JSONObject = "+usedCapacityInJSONObj);
                 if((usedCapacityInMOMap.equals("Used Capacity")) && (usedCapacityInJSONObj.equals("RAID_UsedCapacity") || usedCapacityInJSONObj.equals("RAID_USED_CAPACITY"))) {
                  temp.put("START_USED_CAPACITY_POLL_ID",(String)startUsedCapacityJSONObj.get("POLL_ID"));
                  temp.put("START_USED_CAPACITY_POLL_NAME",(String)startUsedCapacityJSONObj.get("POLL_NAME"));
                  temp.put("START_USED_CAPACITY_MIN",(BigInteger)startUsedCapacityJSONObj.get("MIN"));
                  temp.put("START_USED_CAPACITY_MAX",(BigInteger)startUsedCapacityJSONObj.get("MAX"));
                  temp.put("START_USED_CAPACITY_AVG",(BigInteger)startUsedCapacityJSONObj.get("AVG"));
                  }
                }
                else {
                  temp.put("START_USED_CAPACITY_POLL_ID",(String)startUsedCapacityJSONObj.get("POLL_ID"));
                  temp.put("START_USED_CAPACITY_POLL_NAME",(String)startUsedCapacityJSONObj.get("POLL_NAME"));
                  temp.put("START_USED_CAPACITY_MIN",(BigInteger)startUsedCapacityJSONObj.get("MIN"));
                  temp.put("START_USED_CAPACITY_MAX",(BigInteger)startUsedCapacityJSONObj.get("MAX"));
                  temp.put("START_USED_CAPACITY_AVG",(BigInteger)startUsedCapacityJSONObj.get("AVG"));
                }
              }
              l++;
            }
            JSONArray endUsedCapacityJSONArray = (JSONArray)endList.get(1);
            // Pairs by the poll id of the chosen start row and takes the first match only.
            for(int m = 0; m < endUsedCapacityJSONArray.length(); m++){
              JSONObject endUsedCapacityJSONObj = endUsedCapacityJSONArray.getJSONObject(m);
              String moNameInJSON = (String)endUsedCapacityJSONObj.get("MO_NAME");
              if(moName.equals(moNameInJSON)){
                String usedCapacityPollIDInMOMap = (String)temp.get("START_USED_CAPACITY_POLL_ID");
                String usedCapacityPollIDInJSON =  (String)endUsedCapacityJSONObj.get("POLL_ID");
                if(usedCapacityPollIDInJSON.equals(usedCapacityPollIDInMOMap)){
                  temp.put("END_USED_CAPACITY_POLL_ID",(String)endUsedCapacityJSONObj.get("POLL_ID"));
                  temp.put("END_USED_CAPACITY_POLL_NAME",(String)endUsedCapacityJSONObj.get("POLL_NAME"));
                  temp.put("END_USED_CAPACITY_MIN",(BigInteger)endUsedCapacityJSONObj.get("MIN"));
                  temp.put("END_USED_CAPACITY_MAX",(BigInteger)endUsedCapacityJSONObj.get("MAX"));
                  temp.put("END_USED_CAPACITY_AVG",(BigInteger)endUsedCapacityJSONObj.get("AVG"));
                  break;
                }
              }
            }
            // Now that we have the Past and Present Utilization Object lets fetch the Past and Present Utilization average values
            BigInteger pastUtilization = BigInteger.ZERO;
            // The map lookups below return null rather than throwing when a key is missing, for
            // example when no end-day utilization row matched. In that case
            // presentUtilization.doubleValue() throws inside its try, growthRatePerDay stays 0,
            // and futureUtilization starts as that null.
            BigInteger presentUtilization = BigInteger.ZERO;
            // Both rates stay 0 when their calculation throws.
            float percentGrowthRate = 0;
            double growthRatePerDay = 0;
            try {
              // Past Utilization
              pastUtilization = (BigInteger)temp.get("START_UTILIZATION_AVG");
            }
            catch(Exception e) {
              out.warning("[ TrendReportsAPI - getTrendList ] Exception while fetching Past Utilization. Message = "+e.getMessage());
              e.printStackTrace();
            }
            try {
              // Present Utilization
              presentUtilization = (BigInteger)temp.get("END_UTILIZATION_AVG");
            }
            catch(Exception e) {
              out.warning("[ TrendReportsAPI - getTrendList ] Exception while fetching Present Utilization. Message = "+e.getMessage());
              e.printStackTrace();
            }
            out.info("[ TrendReportsAPI - getTrendList ] Past Utilization = "+pastUtilization);
            out.info("[ TrendReportsAPI - getTrendList ] Present Utilization = "+presentUtilization);
            // Once we have the Present and Past Utilization values we can derive the Growth Rate Percentage
            try {
              percentGrowthRate = ReportsAPIUtil.findPercentGrowthRate(presentUtilization, pastUtilization);
            }
            catch(Exception e) {
              out.warning("[ TrendReportsAPI - getTrendList ] Exception while calculating the Growth Rate Percent for Present Utilization = "+presentUtilization+". Past Utilization = "+pastUtilization+". Message = "+e.getMessage());
              e.printStackTrace();
            }
            out.info("[ TrendReportsAPI - getTrendList ] Growth Rate Percent = "+percentGrowthRate);
            // Stored even when the calculation failed, so each object in the result carries this
            // key, with 0 in that case.
            temp.put("UTILIZATION_GROWTH_RATE_PERCENT",percentGrowthRate);
            try {
              // Uses the double values of the two averages and the day count computed at the start
              // of the method.
              growthRatePerDay = ReportsAPIUtil.findGrowthRatePerDay(presentUtilization.doubleValue(), pastUtilization.doubleValue(), noOfTrendDays);
            }
            catch(Exception e) {
              out.warning("[ TrendReportsAPI - getTrendList ] Exception while finding the Growth Rate Per Day. Present Utilization = "+presentUtilization+". Past Utilization = "+pastUtilization+". Number of Trend Days = "+noOfTrendDays+". Message = "+e.getMessage());
              e.printStackTrace();
            }
            // Stored as a Float, as the percent above is, so that the flattening into JSON copies it.
            temp.put("UTILIZATION_GROWTH_RATE_PER_DAY",((float) growthRatePerDay));
            // Project the Future Utilization
            BigInteger futureUtilization = presentUtilization;
            // futureUtilization starts as the present average, so a failed projection reports no
            // change. The call gets the per-day rate as a double and noOfDaysToForecast unchanged.
            try {
              futureUtilization = PredictAPIUtil.projectUtilizationAtRateAfterDays(presentUtilization, growthRatePerDay, noOfDaysToForecast);
            }
            catch(Exception e) {
              out.warning("[ TrendReportsAPI - getTrendList ] Exception while projecting the Utilization. Present Utilization = "+presentUtilization+". Growth Rate Per Day = "+growthRatePerDay+". Number of Days to forecast = "+noOfDaysToForecast+". Message = "+e.getMessage());
              e.printStackTrace();
            }
            // A BigInteger projection is flattened with the other stats; a null one matches no
            // type check below and is dropped.
            temp.put("FUTURE_UTILIZATION_AVG",futureUtilization);
          }
        }
        else {
          out.warning("[ TrendReportsAPI - getTrendList ] Start Utilization Map not available");
        }
      }
      else {
        out.warning("[ TrendReportAction - getTrendList ] Necessary Stats List not available.\nStart Stats List = "+ startList+".\nEnd Starts List = "+ endList);
      }
    }
    else {
      out.warning("[ TrendReportsAPI - getTrendList ] Report Type is null");
    }
    out.info("[ TrendReportsAPI - getTrendList ] Final Map = "+finalMap);
    // Flattens finalMap into one JSONObject per managed object, holding MO_NAME plus every String,
    // BigInteger or Float value of its inner map. Other types and nulls match no branch and are
    // left out. HashMap iteration has no defined order, so the array is not sorted by any stat.
    JSONArray jsonArr = new JSONArray();
    if(finalMap!=null) {
      for(Iterator iterator = finalMap.entrySet().iterator(); iterator.hasNext();) {
        java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
        String moName = (String)entry.getKey();
        HashMap temp = (HashMap)entry.getValue();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("MO_NAME",moName);
        for(Iterator childIterator = temp.entrySet().iterator(); childIterator.hasNext();) {
          java.util.Map.Entry childEntry = (java.util.Map.Entry)childIterator.next();
          String statsKey = (String)childEntry.getKey();
          Object statsValue = childEntry.getValue();
          if(statsValue instanceof String) {
            String temp1 = (String)statsValue;
            jsonObj.put(statsKey, temp1);
          }
          else if(statsValue instanceof BigInteger) {
            BigInteger temp1 = (BigInteger)statsValue;
            jsonObj.put(statsKey, temp1);
          }
          else if(statsValue instanceof Float) {
            Float temp1 = (Float)statsValue;
            jsonObj.put(statsKey, temp1);
          }
        }
        jsonArr.put(jsonObj);
      }
    }
    return jsonArr;
  }
  
  /**
   * Each property key is a full stats table name and its value one poll name or a comma-separated
   * list; every table adds one grouped SELECT, joined by union. conditionOne and conditionTwo use
   * -1 for no filter and must not be null, and condition must be non-null whenever conditionOne is
   * set. Errors while building the query propagate to the caller, while query errors are logged
   * and the rows read so far are returned.
   */
  public static JSONArray fetchTrendData(Properties tablePollNameProps, String deviceType, int offset, int limit, long fromTime, long toTime, String condition, String conditionOne, String conditionTwo, boolean isAscendingOrder)throws Exception
  {
    out.info("[ TrendReportsAPI - getTrendList ] Method called Time = "+new Date(System.currentTimeMillis()));
    out.info("[ TrendReportsAPI - getTrendList ] Table Poll Name Properties = "+ tablePollNameProps);
    out.info("[ TrendReportsAPI - getTrendList ] Device Type = "+ deviceType);
    out.info("[ TrendReportsAPI - getTrendList ] Offset = "+ offset);
    out.info("[ TrendReportsAPI - getTrendList ] Limit = "+ limit);
    out.info("[ TrendReportsAPI - getTrendList ] From Time = "+ fromTime);
    out.info("[ TrendReportsAPI - getTrendList ] To Time = "+ toTime);
    out.info("[ TrendReportsAPI - getTrendList ] Condition = "+ condition);
    out.info("[ TrendReportsAPI - getTrendList ] Condition One = "+ conditionOne);
    out.info("[ TrendReportsAPI - getTrendList ] Condition Two = "+ conditionTwo);
    out.info("[ TrendReportsAPI - getTrendList ] Is Ascending Order ? = "+ isAscendingOrder);
    // Only the exact string -1 means absent; any other value is written into the HAVING clause as
    // a bound.
    boolean isConditionOneAvailable = false;
    boolean isConditionTwoAvailable = false;
    if(!conditionOne.equals("-1")) {
      isConditionOneAvailable = true;
    }
    if(!conditionTwo.equals("-1")) {
      isConditionTwoAvailable = true;
    }
    StringBuffer finalQueryBuffer = new StringBuffer();
    String finalQuery = null;
    // Counts one ? per table, since each SELECT carries exactly one ManagedObject.TYPE
    // placeholder. The binding loop after prepare relies on this count.
    int deviceTypeParamCount = 0;
    if(tablePollNameProps!=null) {
      Enumeration e= tablePollNameProps.propertyNames() ;
      boolean isFirstTable = true;
      while(e.hasMoreElements()) {
        // Putting union before every table but the first yields SELECT ... union SELECT ... for
        // two tables.
        if(!isFirstTable) {
          finalQueryBuffer.append(" union ");
        }
        String tableName = (String)e.nextElement();
        String pollName = (String)tablePollNameProps.getProperty(tableName);
        String[] pollNames = null;
        boolean isMultiplePollName= false;
        // For example, a value of a,b produces lower(PolledData.NAME)='a' OR
        // lower(PolledData.NAME)='b' below. Both sides are lowercased, so case is ignored.
        if(pollName.indexOf(",")!=-1)
        {
          pollNames= pollName.split(",");
        }
        else {
          pollNames= new String[] {pollName};
        }
        StringBuffer selectQueryBuffer = new StringBuffer("");
        // If the table name does not contain the word DAILY or HOURLY - we go with the below query
        if(tableName.indexOf("DAILY") == -1 && tableName.indexOf("HOURLY") == -1) {
          selectQueryBuffer.append("SELECT MIN(");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".VAL) AS MIN, MAX(");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".VAL) AS MAX, AVG(");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".VAL) AS AVG, PolledData.ID, PolledData.NAME AS POLLNAME, ManagedObject.NAME FROM ");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(" INNER JOIN PolledData ON ");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".POLLID=PolledData.ID INNER JOIN ManagedObject ON PolledData.AGENT=ManagedObject.NAME WHERE (");
          selectQueryBuffer.append(tableName);
          // Both time bounds are strict, so a sample stamped exactly at fromTime or toTime is
          // excluded.
          selectQueryBuffer.append(".TTIME > ");
          selectQueryBuffer.append(fromTime);
          selectQueryBuffer.append(") and (");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".TTIME < ");
          selectQueryBuffer.append(toTime);
          selectQueryBuffer.append(") and (");
          int i= 0;
          for(String tempPollName : pollNames) {
            if(i==0) {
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
          // Bound later to the lowercased device type, so type matching also ignores case.
          selectQueryBuffer.append(" and (lower(ManagedObject.TYPE)=?");
          // Grouping by poll id, poll name and object name gives one row per poll per object, the
          // level at which getTrendList pairs start and end values.
          selectQueryBuffer.append(") GROUP BY PolledData.ID, PolledData.NAME, ManagedObject.NAME");
          // The filter applies to the group average only. For example, condition >= with
          // conditionOne 80 appends HAVING (AVG(T.VAL) >= 80) for table T.
          if(isConditionOneAvailable) {
            if(!condition.equalsIgnoreCase("between")) {
              selectQueryBuffer.append(" HAVING (AVG(");
              selectQueryBuffer.append(tableName);
              selectQueryBuffer.append(".VAL) ");
              selectQueryBuffer.append(toComparisonOperator(condition));
              selectQueryBuffer.append(" ");
              selectQueryBuffer.append(toNumericLiteral(conditionOne));
              selectQueryBuffer.append(")");
            }
            else {
              // between uses strict bounds: 20 and 90 give HAVING ((AVG(T.VAL) > 20) and
              // (AVG(T.VAL) < 90)). conditionTwo is read only in this branch.
              selectQueryBuffer.append(" HAVING ((AVG(");
              selectQueryBuffer.append(tableName);
              selectQueryBuffer.append(".VAL) > ");
              selectQueryBuffer.append(toNumericLiteral(conditionOne));
              selectQueryBuffer.append(") and (AVG(");
              selectQueryBuffer.append(tableName);
              selectQueryBuffer.append(".VAL) < ");
              selectQueryBuffer.append(toNumericLiteral(conditionTwo));
              selectQueryBuffer.append("))");
            }
          }
        }
        // If the table name contains the word DAILY or HOURLY - we go with the below query using the MINVALUE and MAXVALUE columns
        else {
          // Only MIN and MAX differ from the plain-table query. AVG still averages VAL, and the
          // WHERE, GROUP BY and HAVING parts are built the same way.
          selectQueryBuffer.append("SELECT MIN(");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".MINVALUE) AS MIN, MAX(");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".MAXVALUE) AS MAX, AVG(");
          selectQueryBuffer.append(tableName);
          selectQueryBuffer.append(".VAL) AS AVG, PolledData.ID, PolledData.NAME AS POLLNAME, ManagedObject.NAME FROM ");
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
          int i = 0;
          for(String tempPollName : pollNames) {
            if(i==0) {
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
          selectQueryBuffer.append(") and (lower(ManagedObject.TYPE)=?");
          selectQueryBuffer.append(") GROUP BY PolledData.ID, PolledData.NAME, ManagedObject.NAME");
          if(isConditionOneAvailable) {
            if(!condition.equalsIgnoreCase("between")) {
              selectQueryBuffer.append(" HAVING (AVG(");
              selectQueryBuffer.append(tableName);
              selectQueryBuffer.append(".VAL) ");
              selectQueryBuffer.append(toComparisonOperator(condition));
              selectQueryBuffer.append(" ");
              selectQueryBuffer.append(toNumericLiteral(conditionOne));
              selectQueryBuffer.append(")");
            }
            else {
              selectQueryBuffer.append(" HAVING ((AVG(");
              selectQueryBuffer.append(tableName);
              selectQueryBuffer.append(".VAL) > ");
              selectQueryBuffer.append(toNumericLiteral(conditionOne));
              selectQueryBuffer.append(") and (AVG(");
              selectQueryBuffer.append(tableName);
              selectQueryBuffer.append(".VAL) < ");
              selectQueryBuffer.append(toNumericLiteral(conditionTwo));
              selectQueryBuffer.append("))");
            }
          }
        }
        // Incremented once per table whichever branch built it, matching the single placeholder
        // each branch appends.
        deviceTypeParamCount++;
        finalQueryBuffer.append(selectQueryBuffer);
        isFirstTable = false;
      }
    }
    finalQuery = finalQueryBuffer.toString();
    out.info("[ TrendReportsAPI - getTrendList ] addLimit method call time = "+new Date(System.currentTimeMillis()));
    // Receives the whole union together with the paging values, the sort direction and AVG, the
    // alias every SELECT gives its average.
    finalQuery= QueryUtil.addLimit(finalQuery,offset,limit,isAscendingOrder,"AVG");
    out.info("[ TrendReportsAPI - getTrendList ] addLimit method end time = "+new Date(System.currentTimeMillis()));
    out.info("[ TrendReportsAPI - getTrendList ] Final Query = "+ finalQuery);
    // Filled row by row, so a failure part way through still returns the rows already added.
    JSONArray jsonArr = new JSONArray();
    ResultSet rs = null;
    try {
      out.info("[ TrendReportsAPI - getTrendList ] Query Start Time = "+new Date(System.currentTimeMillis()));
      // Prepare, bind and execute sit inside the try, so an SQL error is logged and the method
      // continues with whatever rows were read.
      PreparedStatement ps = NmsUtil.relapi.getPreparedStatement(finalQuery);
      // JDBC parameters are 1-based; every placeholder gets the same lowercased device type.
      for(int paramIdx = 1; paramIdx <= deviceTypeParamCount; paramIdx++) {
        ps.setString(paramIdx, deviceType.toLowerCase());
      }
      rs = NmsUtil.relapi.executeQuery(ps);
      out.info("[ TrendReportsAPI - getTrendList ] Query End Time = "+new Date(System.currentTimeMillis()));
      // Each row becomes POLL_ID, POLL_NAME and MO_NAME as strings plus MIN, MAX and AVG as
      // BigInteger.
      while(rs.next()) {
        JSONObject jsonObj = new JSONObject();
        String pollId = rs.getString("ID");
        String pollName = rs.getString("POLLNAME");
        String moName = rs.getString("NAME");
        String minValueInString = rs.getString("MIN");
        String maxValueInString = rs.getString("MAX");
        String avgValueInString = rs.getString("AVG");
        // Going through Double and then longValue truncates toward zero: an average of 67.8
        // becomes 67 and -2.5 becomes -2. A null aggregate makes Double.valueOf throw, which ends
        // the loop through the catch below, and the earlier rows are kept.
        Double minValueInDouble = Double.valueOf(minValueInString);
        Double maxValueInDouble = Double.valueOf(maxValueInString);
        Double avgValueInDouble = Double.valueOf(avgValueInString);
        BigInteger minValueInBI = BigInteger.valueOf(minValueInDouble.longValue());
        BigInteger maxValueInBI = BigInteger.valueOf(maxValueInDouble.longValue());
        BigInteger avgValueInBI = BigInteger.valueOf(avgValueInDouble.longValue());
        jsonObj.put("POLL_ID",pollId);
        jsonObj.put("POLL_NAME",pollName);
        jsonObj.put("MO_NAME",moName);
        jsonObj.put("MIN", minValueInBI);
        jsonObj.put("MAX", maxValueInBI);
        jsonObj.put("AVG", avgValueInBI);
        jsonArr.put(jsonObj);
      }
    }
    catch(Exception e) {
      out.warning("[ TrendReportsAPI - getTrendList ] Exception while fetching the records. Message = "+e.getMessage());
      e.printStackTrace();
    }
    finally {
      // Null-checked because preparing or executing may fail before rs is assigned.
      if(rs!=null) {
        try {
          rs.close();
        }
        catch(Exception e) {
          out.warning("[ TrendReportsAPI - getTrendList ] Exception while closing the ResultSet. Message = "+e.getMessage());
          e.printStackTrace();
        }
      }
    }
    out.info("[ TrendReportsAPI - getTrendList ] Before Sanitizing Data = "+ jsonArr);
    try {
      // If this filtering throws, the unfiltered array is returned.
      jsonArr = ReportsAPIUtil.removeRedundantStat(jsonArr);
    }
    catch(Exception e) {
      out.warning("[ TrendReportsAPI - getTrendList ] Exception while removing the Redundant Default Stats. Message = "+e.getMessage());
      e.printStackTrace();
    }
    out.info("[ TrendReportsAPI - getTrendList ] After Sanitizing Data = "+ jsonArr);
    out.info("[ TrendReportsAPI - getTrendList ] Method return Time = "+new Date(System.currentTimeMillis()));
    return jsonArr;
  }

  /**
   * Returns the trimmed condition only when it is one of seven SQL comparison operators, so " >= "
   * becomes ">=". Anything else throws IllegalArgumentException, which escapes fetchTrendData
   * because query building is outside its try. getTrendList's catch then adds no list for that
   * stat.
   */
  private static String toComparisonOperator(String condition) {
    String operator = condition.trim();
    if(operator.equals("<") || operator.equals(">") || operator.equals("=") || operator.equals("<=") || operator.equals(">=") || operator.equals("<>") || operator.equals("!=")) {
      return operator;
    }
    throw new IllegalArgumentException("Unsupported condition = "+condition);
  }

  /**
   * Parsing through BigDecimal means only a number reaches the SQL text; a non-numeric value
   * throws NumberFormatException. toPlainString avoids exponent form, so 1E+2 becomes 100 and "
   * 75.50 " becomes 75.50.
   */
  private static String toNumericLiteral(String value) {
    return new BigDecimal(value.trim()).toPlainString();
  }
  
}
