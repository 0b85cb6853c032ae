/*
 * Builds the data behind device performance reports. For a poll key and time range it picks where
 * to read samples: the poll service's recent collected data, an hourly or daily statistics table,
 * or a per-day table named from the poll's own table pattern. It turns those samples into a chart
 * image and summary figures on a PerformanceObject. It also lists the groups, parameter instances
 * and polled characteristics a device offers, dispatching on device type, model id and group name
 * to database lookups over PolledData and inventory tables or to SNMP walks of the device. Group
 * lists and per-group characteristic lists are kept in two static caches that are filled on first
 * use and never cleared. Time windows are measured from midnight boundaries counted back a number
 * of days from today.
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
    * Shared logger for every method here; the throwing calls record caught exceptions at the
    * logger's finer level, so they appear only when that level is enabled.
    */
   static Logger out =  Logger.getLogger("com.adventnet.san");

   /**
    * API handles are looked up once, when the class loads. The SNMP helpers fetch topoAPI again
    * and store it back if it is null, and because the field is public and static, a replacement by
    * any caller affects all later callers.
    */
   public static TopoAPI topoAPI= (TopoAPI)ClientStore.getAPI("TopoAPI");
   /**
    * Poll service used to resolve poll keys to PolledData, to list the instances of multi-instance
    * polls and to read recent collected samples; unlike topoAPI, it is never fetched again here.
    */
   public static PollAPI pollAPI= (PollAPI)ClientStore.getAPI("PollAPI");
   /**
    * Per-instance field read only by commonDetails, which is why that method, reportTime and
    * getLunNumber need a PerformanceUtil object while every other method is static.
    */
   private CommonAction ca = new CommonAction();

   /**
    * Returns the Performance Object for the given device.
    *
    * @param String pollDataKey
    * @param long fromTime
    * @param long toTime
    * @param HttpServletRequest request
    * @param String lundisksp
    * @return PerformanceObject.
    */
    public static PerformanceObject getDevicePerformanceObject(String pollDataKey,long fromTime,long toTime, HttpServletRequest request, String lundisksp, String zoom) {
	// Fills the PerformanceObject step by step and always returns it. The error code is set to 6
	// and is then replaced by 2, 5 or 4 as the checks fail. Statistics are read only when the
	// agent exists, and the chart is rendered whenever key parsing succeeds, with the error
	// description passed to the renderer. Any exception is logged, and po is returned with
	// whatever had been set up to that point.
	out.info("[ PerformanceUtil - getDevicePerformanceObject ] Key = "+pollDataKey+" From = "+fromTime+" To = "+toTime+" Paramname = "+lundisksp+" Zoom = "+zoom);
	String imagePath = null;
	PerformanceObject po = new PerformanceObject();
	po.setFromTime(fromTime);
	po.setToTime(toTime);
	try {
	    // The parsed key is read as the poll name at index 0 and the agent name at index 1; both
	    // are stored on the result and label the graph.
	    String[] pollKey = ReportsUtil.parsePollKey(pollDataKey);
	    String pollName = pollKey[0];
	    String agentName = pollKey[1];
	    // Starts empty, so the render call below still has a collection when the key or agent
	    // checks fail and no data is read.
	    XYSeriesCollection collection = new XYSeriesCollection();

	    po.setAgent(agentName);
	    po.setPollName(pollName);
	    // Code 6 stays only when every check passes and data was found. The branches below
	    // overwrite it and the last write wins, so an empty times array and an empty values array
	    // both end at 4.
	    po.setErrorCode(6);
	    // A blank key gets code 2 and skips all data reading, but the graph is still rendered,
	    // from the empty collection.
	    if ( pollDataKey == null || pollDataKey.trim().equals("") ) {
		po.setErrorCode(2);
		out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Invalid Poll Name");
	    } 
	    else if (! ReportsUtil.isAgentAvailable(agentName) ) {
		po.setErrorCode(5);
		out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Device not exixts");
	    } else {
		// Placeholders that both branches below overwrite. pollId is needed only for the hourly
		// and daily table path, while instance is used by both paths.
		String instance = "-1";
		long pollId = -1;
		String statsTable = "";
		List list = new ArrayList();
		// Midnight marks counted back from today by the reports helper; only fromTime is compared
		// with them to choose the data source.
		long last7thDayMillis = ReportsUtil.getLastNthDayMilliseconds(7);
		long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);

		CollectedData cdata = null;
		// For multi-instance polls, the instance to chart is the caller's lundisksp value. For
		// single polls, it is the poll's own instance.
		PolledData pd = pollAPI.getPolledData(pollDataKey);
		if ( pd.getIsMultiplePolledData() ) {
		    MultiplePolledData mpd = (MultiplePolledData)pd;
		    instance = lundisksp;
		    // Doubles every backslash before the instance goes to the lookups, so an instance a\b
		    // is passed as a\\b. Both the regex and the replacement need four backslashes in Java
		    // source to mean one literal backslash each.
		    instance = instance.replaceAll("\\\\","\\\\\\\\");
		    pollId = mpd.getId();
		} else {
		    instance = pd.getInstance();
		    pollId = pd.getId();
		}

		// There are three data sources, chosen by the age of fromTime. Later than the 7-day mark
		// reads the poll service's collected data, later than the 30-day mark reads the hourly
		// table, and anything older reads the daily table. For example, a range starting 2 days
		// ago reads raw samples, one starting 10 days ago reads hourly rows, and one starting 45
		// days ago reads daily rows.
		if ( fromTime > last7thDayMillis ) {
		    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA% table");
		    try {
			// A failure here is logged and leaves cdata null, which the next step turns into empty
			// arrays instead of aborting the report.
			cdata = pollAPI.getCollectedData(instance, pollDataKey,fromTime, toTime);
		    } catch ( Exception e ) {
			out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collected data from pollapi");
			e.printStackTrace();
		    }
		    
		    // This path always puts exactly two entries in the list, times then values, matching
		    // the layout read back below. When there is no data, both entries are empty Long
		    // arrays, so the checks set code 4.
		    if ( cdata != null ) {
			list.add(cdata.getTimes());
			list.add(cdata.getValues());
		    } else {
			list.add(new Long[0]);
			list.add(new Long[0]);
		    }
		} else {
		    if ( fromTime > last30thDayMillis ) {
			out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA_HOURLY table");
			statsTable = "STATSDATA_HOURLY";
		    } else {
			out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA_DAILY table");
			statsTable = "STATSDATA_DAILY";
		    }
		    try {
			// On failure, list stays the empty ArrayList created above, and the size check then
			// sets code 4.
			list = ReportsUtil.getCollectedValues(statsTable, pollId, instance, fromTime, toTime);
		    } catch ( Exception e ) {
			out.warning("[PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collectedValues");
			e.printStackTrace();
		    }
		}
		// Entry 0 must hold the Long[] times and entry 1, when present, the Long[] values. A list
		// that holds times but has no second entry, or a null second entry, is not flagged.
		if ( list.size() > 0 ) {
		    Long t[] = (Long[])list.get(0);
		    if ( t.length == 0 ) {
			po.setErrorCode(4);
		    }
		    if ( list.size() > 1 ) {
			if ( list.get(1) != null ) {
			    Long v[] = (Long[])list.get(1);
			    if ( v.length == 0 ) {
				po.setErrorCode(4);
			    }
			}
		    } 
		} else {
		    po.setErrorCode(4);
		}

		// The chart helper returns a Properties bag: XYSERIESCOLLECTION holds the series, and MAX,
		// MIN and AVG hold the summary numbers. A missing collection is replaced by an empty one,
		// so rendering still runs.
		Properties props = SanChartUtil.createXYSeriesCollection(pd, list);
		collection = (XYSeriesCollection)props.get("XYSERIESCOLLECTION");
		if (collection == null) {
		    collection = new XYSeriesCollection();
		}
		// MAX, MIN and AVG must be present as Long values, because they are unboxed directly. A
		// missing key throws here, and the outer catch then returns po without a graph path.
		long maximum = ((Long)props.get("MAX")).longValue();
		long minimum = ((Long)props.get("MIN")).longValue();
		long average = ((Long)props.get("AVG")).longValue();
		po.setMaximum(maximum);
		po.setMinimum(minimum);
		po.setAverage(average);

		// The raw times and values list is kept on the result alongside the three aggregates.
		po.setRawdata(list);
	    }
	    // Zoomed graphs are rendered at 600 by 300 and thumbnails at 175 by 150. The maximum from
	    // po scales the chart, and the error description is passed with it, so an empty or failed
	    // report is still rendered.
	    if (zoom.equals("true")) {

		imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 600, 300, Color.white, Color.red, true, request, zoom);
	    } else {
		imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 175, 150, Color.white, Color.red, true, request, zoom);
	    }
	    // The graph path is set only when rendering returns; an exception in rendering or in any
	    // earlier step leaves the path unset.
	    po.setGraphPath(imagePath);
	} catch (Exception e) {
	    out.warning("Exception occured while getting PO");
	    e.printStackTrace();
	    out.throwing("PerformanceUtil", "getDevicePerformanceObject", e);
	}
	return po;
    }

    /**
    * Returns the Performance Object for the given device.
    *
    * @param String pollDataKey
    * @param long fromTime
    * @param long toTime
    * @param HttpServletRequest request
    * @param HttpServletResponse response
    * @param String lundisksp
    * @return PerformanceObject.
    */
   public static PerformanceObject getDevicePerformanceObject(String pollDataKey,long fromTime,long toTime, HttpServletRequest request, HttpServletResponse response, String lundisksp, String zoom) {
	// Follows the same flow as the six-argument overload, with three differences: the response is
	// also handed to the renderer, a null lundisksp is tolerated for multi-instance polls, and
	// zoomed graphs are larger.
	out.info("[ PerformanceUtil - getDevicePerformanceObject ] Key = "+pollDataKey+" From = "+fromTime+" To = "+toTime+" Paramname = "+lundisksp+" Zoom = "+zoom);
	String imagePath = null;
	PerformanceObject po = new PerformanceObject();
	po.setFromTime(fromTime);
	po.setToTime(toTime);
	try {
	    // Poll name and agent come from the key just as in the six-argument overload; they label
	    // the graph and are stored on the result.
	    String[] pollKey = ReportsUtil.parsePollKey(pollDataKey);
	    String pollName = pollKey[0];
	    String agentName = pollKey[1];
	    XYSeriesCollection collection = new XYSeriesCollection();

	    po.setAgent(agentName);
	    po.setPollName(pollName);
	    po.setErrorCode(6);
	    if ( pollDataKey == null || pollDataKey.trim().equals("") ) {
		po.setErrorCode(2);
		out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Invalid Poll Name");
	    } 
	    else if (! ReportsUtil.isAgentAvailable(agentName) ) {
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
		if ( pd.getIsMultiplePolledData() ) {
		    MultiplePolledData mpd = (MultiplePolledData)pd;
		    instance = lundisksp;
		    // A null selection is passed on as a null instance rather than being escaped.
		    if ( instance != null ) {
			instance = instance.replaceAll("\\\\","\\\\\\\\");
		    }
		    pollId = mpd.getId();
		} else {
		    instance = pd.getInstance();
		    pollId = pd.getId();
		}

		// Only fromTime chooses the source, while toTime only bounds the rows read. A range that
		// starts 40 days ago and ends today is therefore read entirely from the daily table.
		if ( fromTime > last7thDayMillis ) {
		    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA% table");
		    try {
			cdata = pollAPI.getCollectedData(instance, pollDataKey,fromTime, toTime);
		    } catch ( Exception e ) {
			out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collected data from pollapi");
			e.printStackTrace();
		    }
		    
		    if ( cdata != null ) {
			list.add(cdata.getTimes());
			list.add(cdata.getValues());
		    } else {
			list.add(new Long[0]);
			list.add(new Long[0]);
		    }
		} else {
		    if ( fromTime > last30thDayMillis ) {
			out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA_HOURLY table");
			statsTable = "STATSDATA_HOURLY";
		    } else {
			out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA_DAILY table");
			statsTable = "STATSDATA_DAILY";
		    }
		    try {
			list = ReportsUtil.getCollectedValues(statsTable, pollId, instance, fromTime, toTime);
		    } catch ( Exception e ) {
			out.warning("[PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collectedValues");
			e.printStackTrace();
		    }
		}
		if ( list.size() > 0 ) {
		    Long t[] = (Long[])list.get(0);
		    if ( t.length == 0 ) {
			po.setErrorCode(4);
		    }
		    if ( list.size() > 1 ) {
			if ( list.get(1) != null ) {
			    Long v[] = (Long[])list.get(1);
			    if ( v.length == 0 ) {
				po.setErrorCode(4);
			    }
			}
		    } 
		} else {
		    po.setErrorCode(4);
		}

		for(Object o:list){
		    Object[] obj = (Object[])o;
		    for(Object o1:obj){
		    }
		}

		Properties props = SanChartUtil.createXYSeriesCollection(pd, list);
		collection = (XYSeriesCollection)props.get("XYSERIESCOLLECTION");
		if (collection == null) {
		    collection = new XYSeriesCollection();
		}
		// The Long summary figures are copied onto po, and MAX also scales the graph rendered
		// below.
		long maximum = ((Long)props.get("MAX")).longValue();
		long minimum = ((Long)props.get("MIN")).longValue();
		long average = ((Long)props.get("AVG")).longValue();
		po.setMaximum(maximum);
		po.setMinimum(minimum);
		po.setAverage(average);

		po.setRawdata(list);
	    }
	    // zoom must not be null, because it is compared with equals before rendering. Only the
	    // exact string true selects the 900 by 350 size; any other value gives 175 by 150.
	    if (zoom.equals("true")) {

		imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 900, 350, Color.white, Color.red, true, request, response, zoom);
	    } else {
		imagePath = SanChartUtil.renderGraph(pollName, collection, po.getMaximum(), po.getFromTime(), po.getToTime(), po.getErrorDescription(), 175, 150, Color.white, Color.red, true, request, response, zoom);
	    }
	    // imagePath is whatever the renderer returns, and it is stored even when the renderer was
	    // given an error description.
	    po.setGraphPath(imagePath);
	} catch (Exception e) {
	    out.warning("Exception occured while getting PO");
	    e.printStackTrace();
	    out.throwing("PerformanceUtil", "getDevicePerformanceObject", e);
	}
	return po;
   }

  /**
    * Returns the Performance Object for the given device.
    *
    * @param String pollDataKey
    * @param long fromTime
    * @param long toTime
    * @param HttpServletRequest request
    * @param HttpServletResponse response
    * @param String lundisksp
    * @return PerformanceObject.
    */
   public static PerformanceObject getCustomizedDevicePerformanceObject(String pollDataKey,long fromTime,long toTime, HttpServletRequest request, HttpServletResponse response, String lundisksp, String zoom) {
	// Variant for polls whose values are BigInteger. It reads tables named from the poll's own
	// stats table pattern, uses per-day tables only within the last 3 days, and renders with the
	// BigInteger maximum. Maximum, minimum and average are not set on po; only raw data, error
	// code and graph path are filled.
	out.info("[ PerformanceUtil - getDevicePerformanceObject ] Key = "+pollDataKey+" From = "+fromTime+" To = "+toTime+" Paramname = "+lundisksp+" Zoom = "+zoom);
	String imagePath = null;
	PerformanceObject po = new PerformanceObject();
	// Declared outside the try so that both render calls can use it. It stays null when the key or
	// agent checks fail, and the renderer then receives null.
	BigInteger maximum = null;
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
	    
		if ( pollDataKey == null || pollDataKey.trim().equals("") ) {
		    po.setErrorCode(2);
		    out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Invalid Poll Name");
		} 
		else if (! ReportsUtil.isAgentAvailable(agentName) ) {
		    po.setErrorCode(5);
		    out.warning("[ PerformanceUtil - getDevicePerformanceObject ] Device not exixts");
		} else {
		    String instance = "-1";
		    long pollId = -1;
		    String statsTable = "";
		    List list = new ArrayList();
		    // Three-day mark: only a fromTime later than it is served from a per-day table; older
		    // ranges go to the hourly or daily form of the pattern.
		    long last3thDayMillis = ReportsUtil.getLastNthDayMilliseconds(3);
		    long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
		    CollectedData cdata = null;
		    // The multi-instance check decides pollId, which every table query below needs as its
		    // poll criterion.
		    PolledData pd = pollAPI.getPolledData(pollDataKey);
		    if ( pd.getIsMultiplePolledData() ) {
			MultiplePolledData mpd = (MultiplePolledData)pd;
			instance = lundisksp;
			if ( instance != null ) {
			    instance = instance.replaceAll("\\\\","\\\\\\\\");
			}
			pollId = mpd.getId();
		    } else {
			instance = pd.getInstance();
			pollId = pd.getId();
		    }
		    // Replaces instance with lundisksp as given, for single and multi-instance polls
		    // alike. The queries below use this value, not the escaped one chosen above.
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
			cal.setTime(new Date());
			// Today's date as month_day_year with no zero padding; Calendar.MONTH is zero-based,
			// hence the +1. It serves as the fallback table suffix.
			String currentdate = (cal.get(Calendar.MONTH)+1)+"_"+cal.get(Calendar.DATE)+"_"+cal.get(Calendar.YEAR);
		    // Recent ranges read a per-day table: the % in the poll's stats table name is replaced
		    // by the month_day_year of the day fromTime falls in. Older ranges reuse the same
		    // pattern with _HOURLY or _DAILY in place of %, split at the 30-day mark.
		    if ( fromTime > last3thDayMillis ) {
			String dateToQuery = getDateOfTheStatsTableToQuery(fromTime);
			// Falls back to today's date when no date is computed for fromTime.
			if(dateToQuery==null||dateToQuery =="")
			    dateToQuery = currentdate;
			out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query STATSDATA% table for With Date :"+dateToQuery);
			// String.replace swaps every % in the pattern literally, not as a regex, so a pattern
			// holding two % signs gets the date twice.
			statsTable = pd.getStatsDataTableName().replace("%",dateToQuery);
			out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Stats Data Table :"+statsTable+"\n Poll ID :"+pollId+"\n Instance Name :"+instance);
			  // Unlike the older-data branch, this call has no local catch. A failure here, or a
			  // result whose entries are not Long[] and BigInteger[], goes to the outer catch, and
			  // the report is returned without a graph path.
			  list = ReportsUtil.getCollectedValuesFromCustTable(statsTable, pollId, instance, fromTime, toTime);
			  out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] Collected Statistics List:"+list);
			  // Entry 0 is read as Long times and entry 1 as BigInteger values; here both are only
			  // logged, one line per element.
			  Long timeArr[] = (Long[])list.get(0);
			  BigInteger valArr[] =(BigInteger[]) list.get(1);
			  out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] Length of time array :"+timeArr.length+" Length of value array :"+valArr.length);
			  for (int i=0;i<timeArr.length;i++){
				out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject]Time :"+timeArr[i]);
			  }
			  for(int i=0;i<valArr.length;i++){
				out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] Big Integer Value :"+valArr[i]);
			  }
		    } else {
			if ( fromTime > last30thDayMillis ) {
			    // A pattern such as X% becomes X_HOURLY here and X_DAILY in the next branch.
			    statsTable = pd.getStatsDataTableName().replace("%","_HOURLY");
			    out.info("[ PerformanceUtil - getCustomizedDevicePerformanceObject ] From time > last 30 days : Quering the hourly Data:"+statsTable);
			    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query "+statsTable+" table");
			} else {
			    statsTable = pd.getStatsDataTableName().replace("%","_DAILY");
			    out.info("[ PerformanceUtil - getDevicePerformanceObject ] Going to query "+statsTable+" table");
			}
			try {
			    // Failures in the older-data path are logged and leave list as the empty list
			    // created above, which gives code 4.
			    list = ReportsUtil.getCollectedValuesFromCustTable(statsTable, pollId, instance, fromTime, toTime);
			} catch ( Exception e ) {
			    out.warning("[PerformanceUtil - getDevicePerformanceObject ] Exception while trying to fetch the collectedValues");
			    e.printStackTrace();
			}
		    }
		    // Same emptiness checks as the Long-valued reports, except that the values array is
		    // read as BigInteger.
		    if ( list.size() > 0 ) {
			Long t[] = (Long[])list.get(0);
			if ( t.length == 0 ) {
			    po.setErrorCode(4);
			}
			if ( list.size() > 1 ) {
			    if ( list.get(1) != null ) {
				BigInteger v[] = (BigInteger[])list.get(1);
				if ( v.length == 0 ) {
				    po.setErrorCode(4);
				}
			    }
			} 
		    } else {
			po.setErrorCode(4);
		    }

		    for(Object o:list){
			Object[] obj = (Object[])o;
			for(Object o1:obj){
			}
		    }

		    // BigInteger form of the chart helper; its MAX entry is a BigInteger and scales the
		    // graph below.
		    Properties props = SanChartUtil.createXYSeriesCollectionForBigInteger(pd, list);
		    collection = (XYSeriesCollection)props.get("XYSERIESCOLLECTION");
		    if (collection == null) {
			collection = new XYSeriesCollection();
		    }
		    maximum = ((BigInteger)props.get("MAX"));
		    BigInteger minimum = ((BigInteger)props.get("MIN"));
		    Long average =  (Long) props.get("AVG");
		    // The stored raw data keeps Long times and BigInteger values, unlike the Long-valued
		    // reports.
		    po.setRawdata(list);
		}
	    // Same sizes as the response-taking overload: 900 by 350 when zoomed, 175 by 150
	    // otherwise.
	    if (zoom.equals("true")) {
		imagePath = SanChartUtil.renderGraph(pollName, collection, maximum, po.getFromTime(), po.getToTime(), po.getErrorDescription(), 900, 350, Color.white, Color.red, true, request, response, zoom);
	    } else {
		imagePath = SanChartUtil.renderGraph(pollName, collection,maximum, po.getFromTime(), po.getToTime(), po.getErrorDescription(), 175, 150, Color.white, Color.red, true, request, response, zoom);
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
     * Performs the common actions and sets the agent list request
     * attributes.
     *
     * @param ActionMapping aMapping
     * @param ActionForm aForm
     * @param HttpServletRequest request
     * @param HttpServletResponse response
     */
    public void commonDetails(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	// Any exception from ca.execute is only logged, so the request attributes below are still set.
	try {
	    ca.execute(aMapping, aForm, request, response);
	} catch (Exception e) {
	    out.throwing("PerformanceSummary", "perfReportsPage", e);
	}

	// Rebuilds the full page URL including the query string; a request to /reports with query a=1
	// gives the request URL followed by ?a=1. It is stored as currentPage.
	String url = request.getRequestURL()+(request.getQueryString() != null ? "?"+request.getQueryString() : "");
	// Only the property names are used. Properties enumerates them in hash order, so the name that
	// lands first, and becomes agentType, does not follow insertion order.
	Properties props = ReportsUtil.getAllAgentsForPerformance();
	ArrayList agentArr = new ArrayList();
	if (props != null) {
	    int counter = 0;
	    for(Enumeration e = props.propertyNames(); e.hasMoreElements();) {
		String key = (String)e.nextElement();
		// counter always equals the list size, so each name is appended in enumeration order.
		agentArr.add(counter,key);
		counter++;
	    }
	}

	// agentType is set only when at least one name exists. selTab, currentPage and agentArr are
	// set every time, with agentArr possibly empty.
	if(agentArr.size() > 0 ) {
	    String agentType = (String)agentArr.get(0);
	    request.setAttribute("agentType",agentType);
	}
	request.setAttribute("selTab","Reports");
	request.setAttribute("currentPage",url);
	request.setAttribute("agentArr",agentArr);
    }

     /**
    * Returns the Periods value in milliseconds.
    *
    * @param HttpServletRequest request
    * @param String periodOption
    * @return long[] times.
    */
    public  long[] reportTime(HttpServletRequest request, String periodOption) {
	String value1 = "";
	String value2 = "";
	// Falls back first to the periodgrp request attribute and then to Today, and writes the chosen
	// option back to periodgrp, so later steps of the same request see it.
	if (periodOption == null || periodOption == "") {
	    periodOption = (String)request.getAttribute("periodgrp");
	}
	if (periodOption == null || periodOption.trim().equals("")) {
	    periodOption = "Today";
	}
	// Only Last reads the days parameter and only FromTo reads from and to, both compared ignoring
	// case. Any other option passes two empty strings to parsePeriod.
	if(periodOption.equalsIgnoreCase("Last")) {
	    value1 = request.getParameter("days");
	}
	else if(periodOption.equalsIgnoreCase("FromTo")) {
	    value1 = request.getParameter("from");
	    value2 = request.getParameter("to");
	}
	long[] times = ReportsUtil.parsePeriod(periodOption,value1, value2);
	request.setAttribute("periodgrp", periodOption);
	return times;
    }

     /**
     * Gets all the characteristics for the device.
     *
     * @param String name
     */
   public static List getDeviceCharacteristics(String name) throws Exception {
	// Lists the poll names whose PARENTOBJ is the given managed object name, with PolledData
	// joined to SanManagedObject on PARENTOBJ matching NAME.
	String table = "PolledData";

	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
	selectQuery.setCriteria(new Criteria(new Column(table,"PARENTOBJ"),name,0));
	Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PARENTOBJ"}, new String[]{"NAME"}, 2);
	selectQuery.addJoin(join);
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	try {
	    // One entry per row, in result order, with duplicates kept. The dataset is closed in
	    // finally whether or not reading fails, and any failure is rethrown.
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname != null){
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
	    if(ds != null){
		ds.close();
	    }
	}
	return charsList;
    }

    /**
     * Gets all the abstracted controller names for an RAID device.
     *
     * @param String moName
     */
    public static String[] getRaidControllers(String moName)  throws Exception {
	// The children keys of the managed object are taken as its controller names and returned as
	// given, so callers that read element 0 need at least one child.
	ManagedObject mObj = topoAPI.getByName(moName);
	String raidCntrs[] = mObj.getChildrenKeys();
	return raidCntrs;
    }

    /**
     * Gets list of instances for the type from poll keys of the device name.
     *
     * @param String name
     * @param String type
     */
    public static ArrayList getInstancesListForType(String name, String type) throws Exception {
	ArrayList instList = new ArrayList();
	// Only the first poll key that starts with type is examined. Its instances are returned if it
	// is a multi-instance poll, and an empty list otherwise. Matching is a plain prefix test, so
	// type Disk also matches a key that begins Disk Group.
	Vector pollDataKeys = ReportsUtil.getPollsForAgent(name);
	for (int i=0; i< pollDataKeys.size(); i++) {
	    String pollData = (String)pollDataKeys.get(i);
	    out.info("[PerformanceUitl - getInstancesListForType] Poll data Key :"+pollData);
	    if ( pollData.startsWith(type) ) {
		PolledData pd = pollAPI.getPolledData(pollData);
		if ( pd.getIsMultiplePolledData() ) {
		    MultiplePolledData mpd = (MultiplePolledData)pd;
		    Vector mulInstances = pollAPI.getInstances(mpd);
		    for (int j=0; j< mulInstances.size(); j++) {
			instList.add((String) mulInstances.get(j));
		    }
		}
		return instList;
	    }
	}
	return instList;
    }

    /**
     *
     * Gets the master controller for the device.
     *
     * @param String raidName
     */
    public static String getMasterCntr(String raidName) {
	// Scans every child controller, and the last one whose masterController user property equals
	// true, ignoring case, wins. Returns null when none is marked or when any lookup throws, since
	// the exception is only printed.
	String raidController = null;
	try {
	    String raidCntrs[] = getRaidControllers(raidName);
	    for (int i=0; i<raidCntrs.length; i++) {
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
     * Gets the lun number of the logical volume.
     * 
     * @param String paramname
     */
    public  String getLunNumber(String paramname) throws Exception {
	// Takes LUN_NUMBER, as a string, from the first row whose LUN_NAME equals paramname, or null
	// when no row matches. The query is printed after it has run.
	String lunNumber = null;
	String table = "ClariionRaidLunInfo";
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"LUN_NUMBER"));
	selectQuery.setCriteria(new Criteria(new Column(table,"LUN_NAME"),paramname,0));
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	try {
	    if(ds.next()) {
		lunNumber = (String)ds.getValue("LUN_NUMBER").toString();
	    }
	    else {
		lunNumber = null;
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return lunNumber;
    }

    /**
     * Gives list of interfaces for a particular host
     * 
     * @param String moName
     */
     public static ArrayList getInterfacesList(String moName) throws Exception {
	 
	// Finds a host's interface indexes by SNMP. It reads the interface count, issues that many
	// GETNEXT requests from the interface index column, and keeps each returned OID with the
	// column prefix removed.
	ArrayList interfaceList = new ArrayList();
	
	// Fetches the topology API again if the static field is null and stores it back for all later
	// callers.
	if ( topoAPI == null ) {
		topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
	}

	TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
	// An unknown managed object yields an empty list without contacting any agent.
	if(topoObj == null){
	    return interfaceList;
	}
	String ipAddress = topoObj.getIpAddress();
	String community = topoObj.getCommunity();
	int port = topoObj.getSnmpport();
	    
	// The timeout defaults to 5 when the timeout user property is missing or not an integer;
	// Integer.parseInt throws on null and on non-numeric text, and both cases are caught here.
	int timeout = 5;
        try {
            timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
        } catch (Exception e) { 
	    out.warning("[ PerformanceUtil - getInterfacesList ] Exception while retrieving timeout from MO");
	}

	SnmpTarget target = new SnmpTarget();
	target.setTargetHost(ipAddress);
	target.setTargetPort(port);
	target.setCommunity(community);
	target.setTimeout(timeout);

	// Scalar read of the interface count. Its string reply is parsed below, so a null or
	// non-numeric reply makes the parse throw out of the method after the finally releases the
	// target.
	target.setObjectID(".1.3.6.1.2.1.2.1.0");
	out.fine("PerformanceUtil :: moName :: "+moName+"  IP Address :: "+ipAddress +"  community :: "+community+"  port :: "+port+ " timeout = " + target.getTimeout());
	try {
	String result = target.snmpGet();
	int noOfInterfaces = new Integer(result).intValue();
	out.info("PerformanceUtil :: No. of Interfaces :: "+noOfInterfaces);
	// Starting OID for the walk; the loop runs exactly noOfInterfaces GETNEXT requests from here,
	// whether or not each reply yields an entry.
	target.setObjectID(".1.3.6.1.2.1.2.2.1.1.0");
	for(int i=0 ;i<noOfInterfaces ;i++) {
	    SnmpVarBind varBind = target.snmpGetNextVariableBinding();
	    if(varBind != null) {
		SnmpVar var = varBind.getVariable();
		if(var != null) {
		    result = var.toString();
		    // Bindings with an empty value are skipped and add nothing to the list.
		    if (result == null || result.equals("")) {
		    } else {
			String oid = varBind.getObjectID().toString();
			// replaceAll treats the prefix as a regex in which each dot matches any character. A
			// reply OID made of the prefix followed by .3 is stored as .3.
			oid = oid.replaceAll(".1.3.6.1.2.1.2.2.1.1","");
			interfaceList.add(oid);
		    }
		}
	    } else {
		// A null binding is logged with the target's error string, and the loop moves on to the
		// next request.
		out.warning("[ PerformanceUtil - getInterfacesList ] Reponse = "+varBind+" . Error Message : "+target.getErrorString());
	    }
	}
	out.info("[ PerformanceUtil - getInterfacesList ] InterfacesList = "+interfaceList);
	// interfaceList cannot be null here, so the warning fires only when the list is empty,
	// reporting the target's last error code.
	if (interfaceList == null || interfaceList.isEmpty()) {
	    out.warning("PerformanceUtil :: Error Code :: "+target.getErrorCode());
	}
	return interfaceList;
	} finally {
	    target.releaseResources();
	}
    }

     /**
     * Gives list of indices for a object id
     * 
     * @param String moName
     * @param String oid
     */
     public static ArrayList getIndicesList(String moName, String oid) throws Exception {
	 
	// Walks the subtree under oid in one call and returns the suffix of each returned OID after
	// the oid prefix. Rows with a null binding, a null variable or an empty value are left out.
	ArrayList indicesList = new ArrayList();
	
	if ( topoAPI == null ) {
		topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
	}

	TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
	if(topoObj == null){
	    return indicesList;
	}
	String ipAddress = topoObj.getIpAddress();
	String community = topoObj.getCommunity();
	int port = topoObj.getSnmpport();
	    
	int timeout = 5;
        try {
            timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
        } catch (Exception e) { 
	    out.warning("[ PerformanceUtil - getIndicesList ] Exception while retrieving timeout from MO");
	}

	SnmpTarget target = new SnmpTarget();
	target.setTargetHost(ipAddress);
	target.setTargetPort(port);
	target.setCommunity(community);
	target.setObjectID(oid);
	target.setTimeout(timeout);
	out.info("[ PerformanceUtil - getIndicesList ] moName :: "+moName+"  IP Address :: "+ipAddress +"  port :: "+port+ " timeout = " + target.getTimeout());
	try {
	// Only the first binding of each returned row is read.
	SnmpVarBind [][] result = target.snmpGetAllVariableBindings();
	if (result  != null) {
	    for (int i=0; i < result.length; i++) {
	    SnmpVarBind varBind =  result[i][0];
	    if(varBind != null) {
		SnmpVar var = varBind.getVariable();
		if(var != null) {
		    String res = var.toString();
		    if (res == null || res.equals("")) {
		    } else {
			String oidVal = varBind.getObjectID().toString();
			// The prefix is removed by regex, as in getInterfacesList: walking .1.2.3 and getting
			// back .1.2.3.7 stores .7.
			oidVal = oidVal.replaceAll(oid,"");
			indicesList.add(oidVal);
		    }
		}
	    } 
	    }
	} else {
	    // A null walk result is logged and an empty list is returned; the finally still releases
	    // the target.
	    out.warning("[ PerformanceUtil - getIndicesList ] Reponse = "+result+" . Error Message : "+target.getErrorString());
	}
	} finally {
	    target.releaseResources();
	}
	out.info("[ PerformanceUtil - getIndicesList ] Indices List = "+indicesList);
	return indicesList;
    }

    /**
     * Get Promise indices list.
     *
     * @param String moName
     * @param ArrayList list
     */
    public static ArrayList getPromiseIndicesList(String moName, ArrayList list)  throws Exception {
	// Looks up the device's stored RAID_INSTANCE_ID and keeps only the indices whose first number
	// matches it. Splitting .3.7 on dots gives an empty string, 3 and 7, so element 1 is the first
	// number, and .3.7 is kept when the stored id is 3.
	Long raidId = SANDBUtil.getDeviceIdFromMOName(moName);
	String raidIndex = SANDBUtil.getCellValueFromDeviceId(raidId,"PromiseRaid","DEVICE_ID","RAID_INSTANCE_ID")+"";
	ArrayList indicesList = new ArrayList();
	for (int i=0; i< list.size(); i++) {
	    if (raidIndex.equals(list.get(i).toString().split("\\.")[1])) {
		indicesList.add(list.get(i).toString());
	    }
	}
	// When nothing matches, the full unfiltered list is returned instead of an empty one.
	if (indicesList.size() < 1) {
	    return list;
	}
	return indicesList;
    }

    /**
     * Fetches the list of parameters for the selected group.
     *
     * @param String name
     * @param String group
     * @param String modelId
     * @param String type
     * @param String deviceId
     */
   public static ArrayList getParamsList(String name, String group, String modelId, String type, String deviceId) throws Exception {
	// Dispatches on device type, then model id, then group name, to one helper that lists the
	// parameter instances for that group. The helper may be an inventory table lookup by deviceId,
	// an instance list built from poll keys by name, or an SNMP walk of the device. Combinations
	// with no branch leave the list empty, and several branches add just the device name as the
	// only parameter.
	ArrayList paramsList = new ArrayList();

	if ( type.equalsIgnoreCase("RAID") ) {
	    // For these models, disks are listed by the shared disk table's STATS_KEY, and any group
	    // other than Luns, Disks and Capacity falls through to the controller list.
	    if( modelId.equals("18") || modelId.equals("55") || modelId.equals("21") || modelId.equals("25")) {
		if (group.equalsIgnoreCase("Luns")) {
		    paramsList = getLuns(deviceId);
		} else if (group.equalsIgnoreCase("Disks")) {
		    paramsList = getNetAppSDKList("SANDiskDrive","STATS_KEY","PARENT_ID",deviceId);
		} else if (group.equalsIgnoreCase("Capacity")) {
		    paramsList.add(name);
		} else {
		    paramsList = getSPs(deviceId);
		}
	    } else if ( modelId.equalsIgnoreCase("40") || modelId.equalsIgnoreCase("52") ||
	    modelId.equalsIgnoreCase("53") || modelId.equalsIgnoreCase("54") ) {
		// These models list instances from the device's own poll keys, using the key prefix
		// Volume, FS, LUN, Disk or Node for the group. An unmatched group leaves the list empty.
		out.info("[PerformanceUtil - getParamsList ] Group Name :"+group);
		if (group.equalsIgnoreCase("Volume")) {
		    paramsList = getInstancesListForType(name, "Volume");
		} else if (group.equalsIgnoreCase("File Systems")) {
		    paramsList = getInstancesListForType(name,"FS");
		} else if (group.equalsIgnoreCase("Lun")) {
		    paramsList = getInstancesListForType(name,"LUN");
		} else if (group.equalsIgnoreCase("Disk")) {
		    paramsList = getInstancesListForType(name,"Disk");
		} else if (group.equalsIgnoreCase("Node")) {
		    paramsList = getInstancesListForType(name,"Node");
		}
	    } else if ( modelId.equals("46") ) {
			// Each group reads one inventory table and one name column, keyed by DEVICE_ID;
			// controllers are keyed by RAID_ID. An unmatched group leaves the list empty.
			out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] [PerformanceUtil - getParamsList ]Getting the instance List for the volume HPMSAP2000:"+group);
			if (group.equalsIgnoreCase("Raid")) {
				paramsList = getHPMSAP2000ParamsList("HPMSAP2000Raid", "DEVICE_ID", deviceId,"NAME");
			}	
			else if (group.equalsIgnoreCase("Volume")) {
				paramsList = getHPMSAP2000ParamsList("HPMSAP2000Volume", "DEVICE_ID", deviceId,"VOLUME_NAME");
			}else if (group.equalsIgnoreCase("Controller")) {
				paramsList = getHPMSAP2000ParamsList("RaidController", "RAID_ID",deviceId, "CONTROLLER_NAME");
			}else if (group.equalsIgnoreCase("Storage Pool")) {
				paramsList = getHPMSAP2000ParamsList("SMIStoragePool", "DEVICE_ID", deviceId,"POOL_NAME");
			}else if (group.equalsIgnoreCase("Port")) {
				paramsList = getHPMSAP2000ParamsList("HPMSAP2000ISCSIPort", "DEVICE_ID", deviceId,"PORT_NAME");
			}else if (group.equalsIgnoreCase("Disk")) {
				paramsList = getHPMSAP2000ParamsList("SMIDiskDrive", "DEVICE_ID", deviceId,"DISK_NAME");
			}else if (group.equalsIgnoreCase("Power Supply")) {
				paramsList = getHPMSAP2000ParamsList("HPMSAP2000PowerSupply", "DEVICE_ID", deviceId,"POWER_SUPPLY_IDENTIFIER");
			}else if (group.equalsIgnoreCase("Temperature")) {
				paramsList = getHPMSAP2000ParamsList("HPMSAP2000TemperatureSensors", "DEVICE_ID", deviceId,"ELEMENT_NAME");
			}
		}
	    else if (  modelId.equalsIgnoreCase("49") ) {
			// Each group maps to one table and column. Disks uses the shared disk table's
			// STATS_KEY by PARENT_ID, and any other group, such as Array, yields the device name.
			if (group.equalsIgnoreCase("Aggregates")) {
			    paramsList = getNetAppSDKList("NetAppSDKAggregate","NAME","RAID_ID",deviceId);
			} else if (group.equalsIgnoreCase("Disks")) {
			    paramsList = getNetAppSDKList("SANDiskDrive","STATS_KEY","PARENT_ID",deviceId);
			} else if (group.equalsIgnoreCase("Volumes")) {
				paramsList = getNetAppSDKList("NetAppSDKVolume","NAME","RAID_ID",deviceId);
			} else if (group.equalsIgnoreCase("Luns")) {
			    paramsList = getNetAppSDKList("NetAppSDKLun","PATH","RAID_ID",deviceId);
			} else if (group.equalsIgnoreCase("Qtrees")) {
			    paramsList = getNetAppSDKList("NetAppSDKQtree","NAME","RAID_ID",deviceId);
			} else {
			    paramsList.add(name);
			} 
	    }  else if ( modelId.equals("51") ) {
			// Ports come from a controller-to-port join limited to names starting FC_PORT_; any
			// other unlisted group yields the device name.
			if (group.equalsIgnoreCase("Controllers")) {
			    paramsList = get3PARList("RaidController","CONTROLLER_NAME","RAID_ID",deviceId);
			} else if (group.equalsIgnoreCase("Disks")) {
			    paramsList = getNetAppSDKList("SANDiskDrive","STATS_KEY","PARENT_ID",deviceId);
			} else if (group.equalsIgnoreCase("Volumes")) {
				paramsList = get3PARList("HP3PARStorageVolume","VOLUME_ID","RAID_ID",deviceId);
			} else if (group.equalsIgnoreCase("Ports")) {
				paramsList = get3PARFCPorts(deviceId);
			} else {
			    paramsList.add(name);
			} 
	    } else if ( modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27") ) {
		// The poll key prefixes here differ from the group names: Disks matches Phy Disk, Port
		// matches HP, Controller matches Ctlr Status and DiskGroup matches Disk Group.
		if (group.equalsIgnoreCase("VDisk")) {
		    paramsList = getInstancesListForType(name, "VDisk");
		} else if (group.equalsIgnoreCase("Disks")) {
		    paramsList = getInstancesListForType(name,"Phy Disk");
		} else if (group.equalsIgnoreCase("Port")) {
		    paramsList = getInstancesListForType(name,"HP");
		} else if (group.equalsIgnoreCase("Array")) {
		    paramsList.add(name);
		} else if (group.equalsIgnoreCase("Controller")) {
		    paramsList = getInstancesListForType(name, "Ctlr Status");
		} else if (group.equalsIgnoreCase("DiskGroup")) {
		    paramsList = getInstancesListForType(name, "Disk Group");
		} else if (group.equalsIgnoreCase("Capacity")) {
		    paramsList.add(name);
		}
	    } else if ( modelId.equals("1") ) {
		if (group.equalsIgnoreCase("Controllers")) {
		    paramsList = getLsiEntities(deviceId,"RaidController","RAID_ID","CONTROLLER_NAME");
		} else if (group.equalsIgnoreCase("Volumes")) {
		    paramsList = getLsiEntities(deviceId,"LsiVolume","DEVICE_ID","VOLUME_ID");
		} else if (group.equalsIgnoreCase("Capacity")) {
		    paramsList.add(name);
		} else {
		    paramsList.add(name);
		}
	    } else if ( modelId.equals("13") ) {
		paramsList.add(name);
	    }  else if ( modelId.equals("5") ) {
		// SNMP failures are printed and leave the list empty rather than being passed to the
		// caller.
		try {
		    paramsList = getInterfacesList(name);	
		}
		catch(Exception e) {
		    e.printStackTrace();
		}
	    } else if (modelId.equals("16")) {
		// Only the first child controller is offered, and the device must have at least one.
		String raidCntrs[] = getRaidControllers(name);
		paramsList.add(raidCntrs[0]);
	    } else if ( modelId.equals("11") || modelId.equals("26") ) {
		 // Indices are walked on the master controller rather than on the device itself.
		 String masterCntr = getMasterCntr(name);
		 paramsList = getIndicesList(masterCntr,".1.3.6.1.4.1.116.5.11.1.2.3.1.1.1");
	    } else if (modelId.equals("30")) {
		if (group.equalsIgnoreCase("Array")){
		    paramsList.add(name);
		} else if (group.equalsIgnoreCase("Volumes")) {
		    paramsList = getHDSVolumes(deviceId);
		} else {
		    paramsList.add(name);
		}
	    } else if ( modelId.equals("35") ) {
		// Two steps: a walk lists candidate indices for the group, then a second walk finds which
		// row describes this device, and the candidates are filtered to that row's suffix.
		if (group.equalsIgnoreCase("Disks")) {
		    ArrayList equalLogicParamsList = getIndicesList(name,".1.3.6.1.4.1.12740.3.1.2.1.1");
		    paramsList = getEqualLogicIndicesList(name,".1.3.6.1.4.1.12740.2.1.1.1.9",equalLogicParamsList);
		} else {
		    ArrayList equalLogicParamsList = getIndicesList(name,".1.3.6.1.4.1.12740.10.1.1.1.10");
		    paramsList = getEqualLogicIndicesList(name,".1.3.6.1.4.1.12740.2.1.1.1.9",equalLogicParamsList);
		}
	    } else if ( modelId.equals("45") ) {
		// Indices are walked from a controller column or a disk column and then narrowed to those
		// whose first index number equals the device's stored instance id.
		if (group.equalsIgnoreCase("Controller")) {
		    ArrayList promiseParamsList = getIndicesList(name,".1.3.6.1.4.1.7933.1.20.1.4.1.1");
		    paramsList = getPromiseIndicesList(name,promiseParamsList);
		}
		else {
		    ArrayList promiseParamsList = getIndicesList(name,".1.3.6.1.4.1.7933.1.20.2.7.1.1");
		    paramsList = getPromiseIndicesList(name,promiseParamsList);
		}
	    } else if ( modelId.equals("34") ) {
		if (group.equalsIgnoreCase("Array")) {
		    paramsList.add(name);
		} else if (group.equalsIgnoreCase("Front End Adapter")) {
		    // Adapters are split by the ROLES value Front End or Back End on the controller detail
		    // table.
		    paramsList = getSymmController("Front End",deviceId);
		} else if (group.equalsIgnoreCase("Back End Adapter")) {
		    paramsList = getSymmController("Back End",deviceId);
		} else if (group.equalsIgnoreCase("Ports")) {
		    paramsList = getSymmPorts(deviceId);
		} else if (group.equalsIgnoreCase("Volumes")) {
		    paramsList = getSymmVolumes(deviceId);
		} else if (group.equalsIgnoreCase("Disks")) {
		    paramsList = getSymmDisks(deviceId);
		} else {
		    paramsList.add(name);
		}
	    } else {
		paramsList.add(name);
	    }
	} else if ( type.equalsIgnoreCase("FCSwitch") ) {
	    // Switch groups are listed from the database by switch id, with sensors split by
	    // SENSOR_TYPE BOARD or FAN. An unlisted group leaves the list empty.
	    if ( group.equalsIgnoreCase("Ports") ) {
		paramsList = (ArrayList)getPortsList(deviceId);
	    } else if ( group.equalsIgnoreCase("TemperatureSensor") ) {
		paramsList = (ArrayList)getFCSwitchSensors(deviceId, "BOARD");
	    } else if ( group.equalsIgnoreCase("Fan") ) {
		paramsList = (ArrayList)getFCSwitchSensors(deviceId, "FAN");
	    }
	} else if ( type.equalsIgnoreCase("TapeLibrary") ) {
	    if ( modelId.equals("2") ) {
		paramsList.add(name);
	    } else if ( modelId.equals("38") ) {
		// The library group keeps walked indices that contain the device's trailing index, while
		// any other group resolves drive indices through two more SNMP reads. Both models use the
		// same steps under different enterprise subtrees.
		if (group.equalsIgnoreCase("TapeLibrary")){
		    ArrayList ibmTs3200ParamsList = getIndicesList(name,".1.3.6.1.4.1.2.6.210.3.1.1.2");
		    paramsList = getIBMTS3200IndicesList(name,ibmTs3200ParamsList,group,".1.3.6.1.4.1.2.6.210");
		}else {
		    ArrayList ibmTs3200ParamsList = getIndicesList(name,".1.3.6.1.4.1.2.6.210.3.2.1.2");
		    paramsList = getIBMTS3200IndicesList(name,ibmTs3200ParamsList,group,".1.3.6.1.4.1.2.6.210");
		}
	    } else if ( modelId.equals("44") ) {
		if (group.equalsIgnoreCase("TapeLibrary")){
		    ArrayList ibmTs3200ParamsList = getIndicesList(name,".1.3.6.1.4.1.2.6.211.3.1.1.2");
		    paramsList = getIBMTS3200IndicesList(name,ibmTs3200ParamsList,group,".1.3.6.1.4.1.2.6.211");
		}else {
		    ArrayList ibmTs3200ParamsList = getIndicesList(name,".1.3.6.1.4.1.2.6.211.3.2.1.2");
		    paramsList = getIBMTS3200IndicesList(name,ibmTs3200ParamsList,group,".1.3.6.1.4.1.2.6.211");
		}
	    }
	} else if ( type.equalsIgnoreCase("Host") ) {
	    if ( modelId.equals("4") ) {
		// A failure to read interfaces is logged and leaves the list empty.
		try {
		    paramsList = getInterfacesList(name);
		}catch(Exception e) {
		    out.warning("Exception occured while getting the interfaceList for host- "+name+". So setting default error message"); 
		}
	    } else if ( modelId.equals("31") ) {
		if (group.equalsIgnoreCase("CPU")) {
		    paramsList = getInstancesListForType(name,"CPU");
		} else if (group.equalsIgnoreCase("Disk")) {
		    paramsList = getInstancesListForType(name,"Disk");
		} else if (group.equalsIgnoreCase("NIC")) {
		    paramsList = getInstancesListForType(name,"Network");
		} else if (group.equalsIgnoreCase("Memory")) {
		    paramsList = getInstancesListForType(name,"Memory");
		}
	    }
	} 


	// Each parameter becomes a Properties with PARAM_NAME and PARAM_DISPLAY_NAME. The display name
	// falls back to the raw name when the lookup throws or returns null, so such a parameter shows
	// its own name.
	ArrayList newParamsList = new ArrayList();

	for (int i=0; i<paramsList.size(); i++) {
	    // Every entry must be a String; each listing helper above adds strings.
	    String paramName = (String)paramsList.get(i);
	    String paramDisplayName = null;
	    try {
		paramDisplayName = SANUtil.getDisplayName(paramName);
	    } catch ( Exception e ) {
		out.warning("[ PerformanceUtil - getParamsList ] Exception while fetching the display name for the param = "+paramName);
		e.printStackTrace();
	    }
	    if ( paramDisplayName == null ) {
		paramDisplayName = paramName;
	    }	
	    Properties paramProps = new Properties();
	    paramProps.setProperty("PARAM_NAME", paramName);
	    if ( paramDisplayName != null ) {
		paramProps.setProperty("PARAM_DISPLAY_NAME",paramDisplayName);
	    }
	    newParamsList.add(paramProps);
	}
	return newParamsList;
   }
   
   /**
    * Returns the Max Value for all the Characteristics for the selected device and group.
    * @param String devicename
    * @param String modelId
    * @param String paramname
    * @param ArrayList charsList
    * @param long fromTime
    * @param long toTime
    * @return Hashtable.
    */
   public static Hashtable getMaxDetails(String devicename,String modelId,String paramname, ArrayList charsList, long fromTime, long toTime) throws Exception
   {
	    // Builds a table that maps each charted poll name to its list of per-interval Max, Min and
	    // Time strings, read from the hourly or daily table for the range. Poll keys come from the
	    // agent that carries the polls for the model, and only keys whose name is in charsList are
	    // queried.
	    out.info("[PerformanceUtil.getCustomizedDevicePerformanceObject] PerformanceUtil.getMaxDetails] Device name :"+devicename+" Model Id :"+modelId+" Param Name :"+paramname+" Char List :"+charsList);
	    long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
		String tableName = "";
		// Ranges starting before the 30-day mark read daily rows and all others read hourly rows;
		// fromTime 40 days ago reads daily and 20 days ago reads hourly. Model 46 has its own pair
		// of tables.
		if(fromTime < last30thDayMillis)
		{
		    if (!modelId.equalsIgnoreCase("46")) {
			tableName = "STATSDATA_DAILY";
		    } else {
			tableName = "STATSDATA_HPMSAP2000_DAILY";
		    }
		}
		else
		{
		    if (!modelId.equalsIgnoreCase("46")) {
			tableName = "STATSDATA_HOURLY";
		    } else {
			tableName = "STATSDATA_HPMSAP2000_HOURLY";
		    }
		}
		// One query object is reused for every poll, and each iteration sets its criteria again
		// before executing.
		SelectQuery selectQuery = new SelectQueryImpl(new Table (tableName));
		selectQuery.addSelectColumn(new Column(tableName, "MAXVALUE", "MAXVALUE"));
		selectQuery.addSelectColumn(new Column(tableName, "MINVALUE", "MINVALUE"));
		selectQuery.addSelectColumn(new Column(tableName, "TTIME"));
	    Vector pollKeysVec = new Vector();
	    // The agent whose polls are scanned depends on the model: the first child controller, the
	    // master controller, the agent named by paramname, or the device itself.
	    if (modelId.equals("16")) {
		String raidCntrs[] = getRaidControllers(devicename);
		pollKeysVec = ReportsUtil.getPollsForAgent(raidCntrs[0]);
	    } 
	    else if ( modelId.equals("11") || modelId.equals("26") || modelId.equals("30") ) {
		String masterCntr = getMasterCntr(devicename);
		pollKeysVec = ReportsUtil.getPollsForAgent(masterCntr);
	    }
	    else if (modelId.equals("8") || modelId.equals("9") || modelId.equals("6") || modelId.equals("7") ) {
		// For these models, poll keys come from the agent named by paramname, so paramname must
		// name an agent that has polls.
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject mObj = topoApi.getByName(devicename);
		String cntrs[] = mObj.getChildrenKeys();
		pollKeysVec = ReportsUtil.getPollsForAgent(paramname);
	    } else {
		pollKeysVec = ReportsUtil.getPollsForAgent(devicename);
	    }
	    Hashtable maxdtls = new Hashtable();
	    // For multi-instance polls, rows are also restricted to this instance, which is the
	    // selected parameter.
	    String instance = paramname;
		for(int i=0; i < pollKeysVec.size() ;i++){
		    String pollData = (String)pollKeysVec.get(i);
		    String[] pollKey = ReportsUtil.parsePollKey(pollData);
		    String pollName = pollKey[0];
		    ArrayList maxlist = new ArrayList();
		    // Polls outside charsList get no entry at all, while every queried poll gets an entry,
		    // possibly an empty list.
		    if(charsList.contains(pollName)){
			PolledData pd = pollAPI.getPolledData(pollData);
			if ( pd.getIsMultiplePolledData() ) {
				    // fetch the details from the stats table with criteria poll id, instance and ttime
				    Criteria criteria = new Criteria(new Column(tableName,"TTIME"),new Long(fromTime), 4);
					// Criteria bound TTIME by fromTime and toTime and fix POLLID; the
					// multi-instance path also fixes INSTANCE.
					criteria = criteria.and(new Column(tableName,"TTIME") , new Long(toTime), 6);
					criteria = criteria.and(new Column(tableName,"POLLID") , new Long(pd.getId()), 0);
					criteria = criteria.and(new Column(tableName,"INSTANCE") , instance, 0);
					selectQuery.setCriteria(criteria);
					ClientStore.printSql(selectQuery);
					RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = null;
					ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
					try
					{
						while(ds.next()) {
							Properties props = new Properties();
							// Values are read by position, in the order the three select columns
							// were added, and stored as strings.
							String max = (String)ds.getValue(1).toString();
							String min = ds.getValue(2).toString();
							props.put("Max", max);
							props.put("Min", min);
							props.put("Time",ds.getValue(3).toString());
							maxlist.add(props);
						}
					} catch (Exception e) {
						// Any read failure discards the rows read so far, so the poll maps to an
						// empty list.
						maxlist = new ArrayList();
					} finally {
					    if (ds != null) {
							ds.close();
						}
					}
			} else {
				// Single-instance polls are matched on poll id and time alone.
				Criteria criteria = new Criteria(new Column(tableName,"TTIME"),new Long(fromTime), 4);
				criteria = criteria.and(new Column(tableName,"TTIME") , new Long(toTime), 6);
				// fetch the details from the stats table with criteria poll id and ttime
				criteria = criteria.and(new Column(tableName,"POLLID") , new Long(pd.getId()), 0);
				selectQuery.setCriteria(criteria);
				RelationalAPI relApi = RelationalAPI.getInstance();
				DataSet ds = null;
				ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
				try
				{	
				    while(ds.next()) {
					Properties props = new Properties();
					String max = (String)ds.getValue(1).toString();
					String min = ds.getValue(2).toString();
					// Single-instance rows where both max and min are 0 are skipped, while
					// multi-instance rows keep them.
					if(max.equals("0")&& min.equals("0"))
					    continue;
					props.put("Max", max);
					props.put("Min", min);
					props.put("Time",ds.getValue(3).toString());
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
		// A poll name that appears twice among the keys keeps only the last list, since
		// Hashtable.put replaces the earlier value.
		maxdtls.put(pollName,maxlist);
	    }
		}
	    return maxdtls;
    }

    /**
	    * Returns the MAx,Min and Average Value for all the Characteristics for the selected device and group.
	    * @param String devicename
	    * @param String modelId
	    * @param String paramname
	    * @param ArrayList charsList
	    * @param long fromTime
	    * @param long toTime
	    * @return Hashtable.
   */
    public static Hashtable getMinMaxDetails(String devicename,String modelId,String paramname, ArrayList charsList, long fromTime, long toTime) throws Exception 
   {
	    
	   // One aggregate row per charted poll: the highest MAXVALUE, the lowest MINVALUE and the
	   // average VAL over the range, returned as Max, Min and Avg strings under the poll name. No
	   // row, or any read failure, maps the poll to 0 for all three.
	   long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
		String tableName = "";
		// fromTime before the 30-day mark reads daily rows, otherwise hourly rows; unlike
		// getMaxDetails, there is no model-specific table here.
		if(fromTime < last30thDayMillis)
		{
			tableName = "STATSDATA_DAILY";
		}
		else
		{
			tableName = "STATSDATA_HOURLY";
		}
		SelectQuery selectQuery = new SelectQueryImpl(new Table (tableName));
		// The select columns are aggregates, and the three results are read by position in the
		// order added: max, min, then average.
		selectQuery.addSelectColumn(new Column(tableName, "MAXVALUE", "MAXVALUE").maximum());
		selectQuery.addSelectColumn(new Column(tableName, "MINVALUE", "MINVALUE").minimum());
		// The average is taken over VAL and aliased AVG.
		Column averageColumn = new Column(tableName,"VAL","AVG").average();
		averageColumn.setColumnAlias("AVG");
		selectQuery.addSelectColumn(averageColumn);
	    Vector pollKeysVec = new Vector();
	    // Agent selection follows getMaxDetails, except that model 30 is not routed to the master
	    // controller and falls to the device itself.
	    if (modelId.equals("16")) {
		String raidCntrs[] = getRaidControllers(devicename);
		pollKeysVec = ReportsUtil.getPollsForAgent(raidCntrs[0]);
	    } 
	    else if ( modelId.equals("11") || modelId.equals("26") ) {
		String masterCntr = getMasterCntr(devicename);
		pollKeysVec = ReportsUtil.getPollsForAgent(masterCntr);
	    }
	    else if (modelId.equals("8") || modelId.equals("9") || modelId.equals("6") || modelId.equals("7") ) {
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject mObj = topoApi.getByName(devicename);
		String cntrs[] = mObj.getChildrenKeys();
		pollKeysVec = ReportsUtil.getPollsForAgent(paramname);
	    } else {
		pollKeysVec = ReportsUtil.getPollsForAgent(devicename);
	    }
	    Hashtable minmaxdtls = new Hashtable();
	    String instance = paramname;
		for(int i=0; i < pollKeysVec.size() ;i++){
		    String pollData = (String)pollKeysVec.get(i);
		    String[] pollKey = ReportsUtil.parsePollKey(pollData);
		    String pollName = pollKey[0];
		    Properties maxminProps = new Properties();
		    if(charsList.contains(pollName)){
			PolledData pd = pollAPI.getPolledData(pollData);
			if ( pd.getIsMultiplePolledData() ) {
				    // fetch the details from the stats table with criteria poll id, instance and ttime
				    Criteria criteria = new Criteria(new Column(tableName,"TTIME"),new Long(fromTime), 4);
					// Same time, poll id and instance criteria as getMaxDetails, replacing
					// whatever criteria the reused query held from the previous poll.
					criteria = criteria.and(new Column(tableName,"TTIME") , new Long(toTime), 6);
					criteria = criteria.and(new Column(tableName,"POLLID") , new Long(pd.getId()), 0);
					criteria = criteria.and(new Column(tableName,"INSTANCE") , instance, 0);
					selectQuery.setCriteria(criteria);
					ClientStore.printSql(selectQuery);
					RelationalAPI relApi = RelationalAPI.getInstance();
					DataSet ds = null;
					ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
					try
					{
						if(ds.next()) {
							maxminProps.put("Max", ds.getValue(1).toString());
							maxminProps.put("Min", ds.getValue(2).toString());
							maxminProps.put("Avg", ds.getValue(3).toString());
						}
						else {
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
				Criteria criteria = new Criteria(new Column(tableName,"TTIME"),new Long(fromTime), 4);
				criteria = criteria.and(new Column(tableName,"TTIME") , new Long(toTime), 6);
				// fetch the details from the stats table with criteria poll id and ttime
				criteria = criteria.and(new Column(tableName,"POLLID") , new Long(pd.getId()), 0);
				selectQuery.setCriteria(criteria);
				RelationalAPI relApi = RelationalAPI.getInstance();
				DataSet ds = null;
				ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
				try
				{
				    // Only the first row is read.
				    if(ds.next()) {
					maxminProps.put("Max", ds.getValue(1).toString());
					maxminProps.put("Min", ds.getValue(2).toString());
					maxminProps.put("Avg", ds.getValue(3).toString());
				    }
				    else {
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
		// Every queried poll gets a Properties holding all three keys.
		minmaxdtls.put(pollName,maxminProps);
	    }
		}
	    return minmaxdtls;
    }

    /**
     * Cache from model id to its group names, filled by getGroupList and never cleared. The device
     * type passed on the first call for a model decides that model's entry.
     */
    private static Hashtable modelIdVsGrpList = new Hashtable();
    /**
     * Cache keyed by model id and group name joined with a hyphen, such as 46-Volume, holding
     * characteristic poll names. The six-argument getCharsList fills every group of a model at
     * once.
     */
    private static Hashtable grpVsCharList = new Hashtable();

    /**
     * Used to cache the group list for the model id.
     * @param String modelId
     * @param String deviceType
     */
    public static ArrayList getGroupList(String modelId, String deviceType) throws Exception {
	 // This method is used to cache the modelid vs groups list
	ArrayList grpnamelist = (ArrayList)modelIdVsGrpList.get(modelId);
	// Hashtable synchronizes each get and each put but not the pair, so two first calls for one
	// model may both build the list; the later put wins.
	if (grpnamelist == null) {
	    grpnamelist = listGroupNames(modelId, deviceType);
	    modelIdVsGrpList.put(modelId,grpnamelist);
	}
	return grpnamelist;
   }
   
   /**
     * Used to the fetch the characteristics list from the cache for the group name.
     * @param String modelId
     * @param String selgrpname
     */
   public static ArrayList getCharsList(String modelId, String selgrpname) throws Exception {
	// Returns null until the six-argument getCharsList has filled this model and group; this
	// method never fills the cache itself.
	return (ArrayList)grpVsCharList.get(modelId+"-"+selgrpname);
   }
   
   /**
     * Fetches the characteristics list for all groups for the device or the instance.
     * @param String devicename
     * @param String modelId
     * @param String type
     * @param String deviceId
     * @param String selgrpname
     * @param ArrayList grpnamelist
     */
   public static ArrayList getCharsList(String devicename, String modelId, String type, String deviceId, String selgrpname, ArrayList grpnamelist) throws Exception {
	
	ArrayList charList = null;
   	// This method is used to cache the modelid-group name vs characteristics list
	charList = (ArrayList)grpVsCharList.get(modelId+"-"+selgrpname);
	// An empty cached list counts as a miss, so groups with no characteristics are queried again
	// on every call. A miss refills every group of grpnamelist using this device's name and id.
	if (charList == null || charList.isEmpty()) {
	    for (int i=0; i<grpnamelist.size(); i++) {
		String grpname = (String)grpnamelist.get(i);
		ArrayList list = (ArrayList)listCharacters(devicename,grpname, modelId, type, deviceId);
		grpVsCharList.put(modelId+"-"+grpname,list);
		// Matching is exact and case-sensitive. If selgrpname is not in grpnamelist, the cache is
		// still filled, but the earlier cached value, null or empty, is returned.
		if(grpname.equals(selgrpname)) {
			charList = list;
		}
	    }
	}
	return charList;
    }

    private static ArrayList listGroupNames(String modelId, String type) {
	// Fixed group names per device type and model id, returned in the order added. Unknown RAID
	// models get a single Storage Array group, while unknown types and unlisted host or tape
	// models get an empty list.
	ArrayList grpName = new ArrayList();

	if ( type.equalsIgnoreCase("RAID") ) {
	    if( modelId.equals("18")|| modelId.equals("55") || modelId.equals("21") || modelId.equals("25")) {
		grpName.add("Luns");
		grpName.add("Disks");
		grpName.add("SPs");
	    } else if ( modelId.equals("40") || modelId.equals("52")) {
		grpName.add("Volume");
		grpName.add("Disk");
		grpName.add("Lun");
		grpName.add("Node");
	    } else if ( modelId.equals("46") ) {
			grpName.add("Raid");
			grpName.add("Volume");
			grpName.add("Controller");
			grpName.add("Port");
			grpName.add("Storage Pool");
			grpName.add("Disk");
			grpName.add("Power Supply");
			grpName.add("Temperature");
	    } else if ( modelId.equals("20") || modelId.equals("27") ) {
		grpName.add("Array");
		grpName.add("VDisk");
		grpName.add("Disks");
		grpName.add("Controller");
		grpName.add("Port");
		grpName.add("DiskGroup");
	    } else if (modelId.equals("1") ) {
		grpName.add("Volumes");
		grpName.add("Array");
		grpName.add("Controllers");
	    } else if (modelId.equals("13") ) {
		grpName.add("Storage Array");
	    } else if ( modelId.equals("11") || modelId.equals("26") ) {
		grpName.add("Luns");
	    } else if (modelId.equals("21") || modelId.equals("23") || modelId.equals("24") ) {
		grpName.add("Capacity");
	    } else if ( modelId.equals("35") ) {
		grpName.add("Array Device");
		grpName.add("Disks");
	    } else if ( modelId.equals("45") ) {
		grpName.add("Controller");
		grpName.add("Disks");
	    } else if ( modelId.equals("34") ) {
		grpName.add("Array");
		grpName.add("Front End Adapter");
		grpName.add("Back End Adapter");
		grpName.add("Ports");
		grpName.add("Volumes");
		grpName.add("Disks");
	    } else if ( modelId.equals("30") ) {
		grpName.add("Array");
		grpName.add("Volumes");
	    } else if ( modelId.equals("49") ) {
		grpName.add("Array");
		grpName.add("Aggregates");
		grpName.add("Disks");
		grpName.add("Volumes");
		grpName.add("Luns");
	    } else if ( modelId.equals("51") ) {
		grpName.add("Array");
		grpName.add("Controllers");
		grpName.add("Disks");
		grpName.add("Volumes");
		grpName.add("Ports");
	    } else if( modelId.equals("53") || modelId.equals("54")) {
		grpName.add("Volume");
		grpName.add("File Systems");
	    } else {
		grpName.add("Storage Array");
	    }
	}  else if ( type.equalsIgnoreCase("FCSwitch") ) {
	    grpName.add("Ports");
	    grpName.add("TemperatureSensor");
	    grpName.add("Fan");
	} else if ( type.equalsIgnoreCase("Host") ) {
	    if( modelId.equals("4") ) {
		grpName.add("Interface");
	    } else if ( modelId.equals("31") ) {
		grpName.add("CPU");
		grpName.add("Disk");
		grpName.add("NIC");
		grpName.add("Memory");
	    }
	} else if ( type.equalsIgnoreCase("TapeLibrary") ) {
	    if( modelId.equals("2") ) {
		grpName.add("TapeLibrary");
	    } else if ( modelId.equals("38") || modelId.equals("44") ) {
		grpName.add("TapeLibrary");
		grpName.add("TapeDrive");
	    }
	}

	return grpName;
    }

    /**
     * Returns list of ports for the FC Switch
     * 
     * @param String deviceId
     */
    private static List getPortsList(String deviceId) throws Exception {
	// Names of the switch's ports: FcSwitchPort rows for the switch id joined to SanManagedObject
	// on PORT_ID matching DEVICE_ID, with the name taken from the managed-object side. Failures
	// are rethrown after the dataset is closed.
	String table = "FcSwitchPort";
	ArrayList portsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	selectQuery.setCriteria(new Criteria(new Column(table,"SWITCH_ID"),deviceId,0));
	Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"},2);
	selectQuery.addJoin(join);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		portsList.add(ds.getValue("NAME").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	out.finest("SAN::SwitchPerformanceReports::portsList:: "+portsList);
	return portsList;
    }

     private static ArrayList getLsiEntities(String deviceId, String table, String pkColName, String queryColName) throws Exception {
       	// Reads one column from a table for the rows whose key column equals deviceId. The table
       	// and column names come from the caller and go straight into the query objects.
       	ArrayList entityList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,queryColName));
	selectQuery.setCriteria(new Criteria(new Column(table,pkColName),deviceId,0));

	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		entityList.add(ds.getValue(queryColName).toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return entityList;
    }

    /**
     * Gets EMC Symmetrix Controller names
     *
     * @param String role
     * @param String deviceId
     */
    private static ArrayList getSymmController(String role, String deviceId) throws Exception {
	 // Controller names for a device and role: RaidController joined on DEVICE_ID to
	 // SanManagedObject for the name and to a controller detail table for ROLES, which is compared
	 // with role.
	 String table = "RaidController";
       	ArrayList ctrlList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	Criteria cri = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
	Criteria cri1 = cri.and(new Criteria(new Column("EMCSymmetrixRaidController","ROLES"),role,0));
	selectQuery.setCriteria(cri1);
	Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);
	Join join1 = new Join(new Table(table), new Table("EMCSymmetrixRaidController"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);
	selectQuery.addJoin(join);
	selectQuery.addJoin(join1);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		ctrlList.add(ds.getValue("NAME").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return ctrlList;
    }

     /**
     * Gets EMC Symmetrix Port names
     *
     * @param String deviceId
     */
    private static ArrayList getSymmPorts(String deviceId) throws Exception {
	 // Port names through two joins: the device's controllers to their ports by CONTROLLER_ID,
	 // then the ports to SanManagedObject by PORT_ID for the name. The first join is built from a
	 // column-to-column criterion rather than from column name arrays.
	 String table = "RaidController";
       	ArrayList ctrlList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	Criteria cri1 = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
	Criteria joinCri = new Criteria(new Column(table,"DEVICE_ID"),new Column("RaidControllerPort","CONTROLLER_ID"),0);
	Join join = new Join("RaidController", "RaidControllerPort", joinCri, 2);
	Join join1 = new Join(new Table("RaidControllerPort"), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"},2);
	selectQuery.setCriteria(cri1);
	selectQuery.addJoin(join);
	selectQuery.addJoin(join1);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		ctrlList.add(ds.getValue("NAME").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return ctrlList;
    }

    /**
     * Fetches the list Volumes for the HDS device id
     * @param String deviceId
     */
    private static ArrayList getHDSVolumes(String deviceId) throws Exception {
	 // VOLUME_ID values, as strings, from the volume table rows whose RAID_DEVICE_ID equals
	 // deviceId.
	 String table = "HDSStorageVolume";
       	ArrayList volumeList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"VOLUME_ID"));
	selectQuery.setCriteria(new Criteria(new Column(table,"RAID_DEVICE_ID"),deviceId,0));
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		volumeList.add(ds.getValue("VOLUME_ID").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return volumeList;
    }

    /**
     * Fetches the list Volumes for the EMC Symmetrix device id
     *
     * @param String deviceId
     */
     private static ArrayList getSymmVolumes(String deviceId) throws Exception {
	 // Same single-column lookup, keyed by DEVICE_ID instead of RAID_DEVICE_ID.
	 String table = "EMCSymmetrixStorageVolume";
       	ArrayList volumeList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"VOLUME_ID"));
	selectQuery.setCriteria(new Criteria(new Column(table,"DEVICE_ID"),deviceId,0));
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		volumeList.add(ds.getValue("VOLUME_ID").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return volumeList;
    }

    /**
     * Return list of disks for the EMC Symmetrix device id
     *
     * @param String deviceId
     */
    private static ArrayList getSymmDisks(String deviceId) throws Exception {
	 // DISK_ID values for the device, one per row; any query failure is rethrown after the dataset
	 // is closed.
	 String table = "EMCSymmetrixDiskDrive";
       	ArrayList disksList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"DISK_ID"));
	selectQuery.setCriteria(new Criteria(new Column(table,"DEVICE_ID"),deviceId,0));
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		disksList.add(ds.getValue("DISK_ID").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return disksList;
    }

    /**
     * Fetches the values of column1 from the table for the rows whose column2 matches the device id
     *
     * @param String table
     * @param String column1
     * @param String column2
     * @param String deviceId
     */
   private static ArrayList getNetAppSDKList(String table,String column1, String column2, String deviceId) throws Exception {
	
       	// Generic form of the single-column lookups above; getParamsList uses it for several
       	// models, including the shared disk table's STATS_KEY by PARENT_ID.
       	ArrayList volumeList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,column1));
	selectQuery.setCriteria(new Criteria(new Column(table,column2),deviceId,0));
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		volumeList.add(ds.getValue(column1).toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return volumeList;
    }

    /**
     * Fetches the list of parameters for the HP MSA P2000 Storage
     *
     * @param String table
     * @param String keyColumn1
     * @param String keyValue1
     * @param String columnName
     */
   private static ArrayList getHPMSAP2000ParamsList(String table,String keyColumn1, String keyValue1, String columnName) throws Exception {
	
       	// Same lookup, with the query and its arguments logged before it runs; the device id
       	// arrives as keyValue1.
       	ArrayList volumeList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,columnName));
	selectQuery.setCriteria(new Criteria(new Column(table,keyColumn1),keyValue1,0));
	DataSet ds = null;
	ClientStore.printSql(selectQuery);
	out.info("[PerformanceUtil - getHPMSAP2000ParamsList] Table name :"+table+" || KeyColumn1 :"+keyColumn1+" || Key Value :"+keyValue1+" || column Name :"+columnName);
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		volumeList.add(ds.getValue(columnName).toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return volumeList;
    }

  /**
     * Fetches the list of Luns for the EMC SAN
     *
     * @param String deviceId
     */
    private static ArrayList getLuns(String deviceId) throws Exception {
	 // LUN_NAME values for the device, joined to SanManagedObject on RAID_ID matching DEVICE_ID;
	 // these names are the parameters charted for the Luns group.
	 String table = "ClariionRaidLunInfo";
	
       	ArrayList lunsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"LUN_NAME"));
	selectQuery.setCriteria(new Criteria(new Column(table,"RAID_ID"),deviceId,0));
	Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"},2);
	selectQuery.addJoin(join);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		lunsList.add(ds.getValue("LUN_NAME").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return lunsList;
    }

    private static ArrayList getDisks(String deviceId) throws Exception {
	// DISK_IDENTIFIER values for the device with the same join as getLuns; the query is printed
	// before it runs.
	String table = "ClariionDiskDrive";
	
	ArrayList disksList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"DISK_IDENTIFIER"));
	selectQuery.setCriteria(new Criteria(new Column(table,"RAID_ID"),deviceId,0));
	Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"},2);
	selectQuery.addJoin(join);
	DataSet ds = null;
	ClientStore.printSql(selectQuery);
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		disksList.add(ds.getValue("DISK_IDENTIFIER").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return disksList;
    }

    /**
     * Fetches the list of SPs for the EMC SAN
     *
     * @param String deviceId
     */
    private static ArrayList getSPs(String deviceId) throws Exception {
	 // CONTROLLER_NAME values of the device's controllers, which getParamsList uses when no other
	 // group matches for the first model family it checks.
	 String table = "RaidController";
	
       	ArrayList spsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"CONTROLLER_NAME"));
	selectQuery.setCriteria(new Criteria(new Column(table,"RAID_ID"),deviceId,0));
	Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"},2);
	selectQuery.addJoin(join);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		spsList.add(ds.getValue("CONTROLLER_NAME").toString());
	    }
	} catch (Exception e) {
	    throw e;
	} finally {
	    if (ds != null) {
		ds.close();
	    }
	}
	return spsList;
    }

    /**
     * Fetches the list of Characteristics for the device
     *
     * @param String name
     * @param String group
     * @param String modelId
     * @param String type
     * @param String deviceId
     */
   private static List listCharacters(String name, String group, String modelId, String type, String deviceId) throws Exception {
	// Chooses the polled characteristics that belong to a group by calling a name-pattern lookup
	// over PolledData for the device, with a pattern that depends on model and group, such as LUN*
	// for a LUN group. Models without a pattern take every poll of the device, or of its first or
	// master controller.
	List charsList = new ArrayList();
	if ( type.equalsIgnoreCase("RAID") ) {
	    if( modelId.equals("18") || modelId.equals("55") || modelId.equals("21") || modelId.equals("25") ) {
		if (group.equalsIgnoreCase("Luns")) {
		    charsList = getEMCRaidCharacteristics(name, "LUN*"); 
		} else if (group.equalsIgnoreCase("Disks")) {
		    charsList = getEMCRaidCharacteristics(name, "Disk*");
		} else if (group.equalsIgnoreCase("Capacity")) {
		    charsList = getEMCRaidCharacteristics(name, "*Capacity");
		} else {
		    	// Any group other than Luns, Disks and Capacity is treated as the controller group
		    	// and uses SP*.
		    	charsList = getEMCRaidCharacteristics(name, "SP*");
		}
	    } else if ( modelId.equals("46") ) {
			out.info("[PerformanceUtil - listCharacters] Fetching the characteristics for volume and disk information Group Name:"+group);
			if (group.equalsIgnoreCase("Raid")) {
				charsList = getHPMSAP2000Characteristics(name, "RAID*");
			}if (group.equalsIgnoreCase("Volume")) {
				charsList = getHPMSAP2000Characteristics(name, "VOLUME*");
			} else if (group.equalsIgnoreCase("Controller")) {
			    charsList = getHPMSAP2000Characteristics(name, "CONTROLLER*"); 
			} else if (group.equalsIgnoreCase("Port")) {
			    charsList = getHPMSAP2000Characteristics(name, "PORT*");
			} else if (group.equalsIgnoreCase("Storage Pool")) {
			    	charsList = getHPMSAP2000Characteristics(name, "POOL*");
			} else if (group.equalsIgnoreCase("Disk")) {
			    charsList = getHPMSAP2000Characteristics(name, "DISK*");
			} else if (group.equalsIgnoreCase("Power Supply")) {
			    	charsList = getHPMSAP2000Characteristics(name, "PS_*");
			}  else if (group.equalsIgnoreCase("Temperature")) {
			    	charsList = getHPMSAP2000Characteristics(name, "TEMPERATURE*");
			}
	    } else if ( modelId.equalsIgnoreCase("40") || modelId.equalsIgnoreCase("52")) {
		if (group.equalsIgnoreCase("Volume")) {
		    charsList = getSVCCharacteristics(name, "Volume*");
		} else if (group.equalsIgnoreCase("Disk")) {
		    charsList = getSVCCharacteristics(name, "Disk*");
		} else if (group.equalsIgnoreCase("Lun")) {
		    charsList = getSVCCharacteristics(name, "LUN*");
		} else if (group.equalsIgnoreCase("Node")) {
		    charsList = getSVCCharacteristics(name, "Node*");
		}
	    } else if (modelId.equalsIgnoreCase("53") || modelId.equalsIgnoreCase("54")) {
		if (group.equalsIgnoreCase("Volume")) {
		    charsList = getEMCVNXFileCharacteristics(name, "Volume*");
		} else if (group.equalsIgnoreCase("File Systems")) {
		    charsList = getEMCVNXFileCharacteristics(name, "FS*");
		}
	    } else if ( modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27") ) {
		if (group.equalsIgnoreCase("VDisk")) {
		    charsList = getHPRaidCharacteristics(name, "VDisk*");
		} else if (group.equalsIgnoreCase("Disks")) {
		    charsList = getHPRaidCharacteristics(name,"Phy Disk*");
		} else if (group.equalsIgnoreCase("Port")) {
		    charsList = getHPRaidCharacteristics(name,"HP*");
		} else if (group.equalsIgnoreCase("Array")) {
		    charsList = getHPRaidCharacteristics(name,"Array*");
		} else if (group.equalsIgnoreCase("Controller")) {
		    charsList = getHPRaidCharacteristics(name, "Ctlr*");
		} else if (group.equalsIgnoreCase("DiskGroup")) {
		    charsList = getHPRaidCharacteristics(name, "Disk Group*");
		} else if (group.equalsIgnoreCase("Capacity")) {
		    charsList = getHPRaidCharacteristics(name, "*Capacity");
		}
	    } else if ( modelId.equals("1") ) {
		if (group.equalsIgnoreCase("Controllers")) {
		    charsList = getLsiRaidCharacteristics(name, "CONTROLLER*");
		} else if (group.equalsIgnoreCase("Volume")) {
		    charsList = getLsiRaidCharacteristics(name, "VOLUME*");
		} else if (group.equalsIgnoreCase("Capacity")) {
		    charsList = getLsiRaidCharacteristics(name, "*Capacity");
		} else {
		    // Any group other than Controllers, Volume and Capacity uses ARRAY*.
		    charsList = getLsiRaidCharacteristics(name, "ARRAY*");
		}
	    } else if( modelId.equals("13") ) {
		if (group.equalsIgnoreCase("Capacity")){
		    charsList = getNetAppCharacteristics(name, "*Capacity");
		} else {
		    charsList = getNetAppCharacteristics(name, "Storage Array");
		}
	    } else if ( modelId.equals("5") ) {
		// These models use every poll of the device, or of the controller chosen as in
		// getParamsList, whatever the group.
		charsList = getDeviceCharacteristics(name);
	    } else if (modelId.equals("16")) {
		String raidCntrs[] = getRaidControllers(name);
		charsList = getDeviceCharacteristics(raidCntrs[0]);
	    } else if ( modelId.equals("11") || modelId.equals("26")) {
		 String masterCntr = getMasterCntr(name);
		 charsList = getDeviceCharacteristics(masterCntr);
	    } else if (modelId.equals("30")) {
		if (group.equalsIgnoreCase("Array")) {
		    charsList = getHDSRaidCharacteristics(name,"Array*");
		} else if (group.equalsIgnoreCase("Volumes")) {
		    charsList = getHDSRaidCharacteristics(name, "Volume*");
		}
	    } else if (modelId.equals("34")) {
		if (group.equalsIgnoreCase("Array")) {
		    charsList = getEMCSymmRaidCharacteristics(name, "Array*");
		} else if (group.equalsIgnoreCase("Front End Adapter")) {
		    charsList = getEMCSymmRaidCharacteristics(name, "SPFE*");
		} else if (group.equalsIgnoreCase("Back End Adapter")) {
		    charsList = getEMCSymmRaidCharacteristics(name, "SPBE*");
		} else if (group.equalsIgnoreCase("Ports")) {
		    charsList = getEMCSymmRaidCharacteristics(name, "FCPort*");
		} else if (group.equalsIgnoreCase("Volumes")) {
		    charsList = getEMCSymmRaidCharacteristics(name, "SV*");
		} else {
		    charsList = getEMCSymmRaidCharacteristics(name, "Disk*");
		}
	    } else if (modelId.equals("35")) {
		if (group.equalsIgnoreCase("Array Device")) {
		    charsList = getEqualLogicCharacteristics(name, "Array Device");
		} else {
		    charsList = getEqualLogicCharacteristics(name, "Disk");
		} 
	    } else if (modelId.equals("45")) {
		if (group.equalsIgnoreCase("Controller")) {
		    charsList = getPromiseCharacteristics(name, "CtrlStats");
		} else {
		    charsList = getPromiseCharacteristics(name, "PhydrvStats");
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
		if (group.equalsIgnoreCase("Array")) {
		    charsList = get3PARRaidCharacteristics(name, "Array");
		} else if (group.equalsIgnoreCase("Controllers")) {
		    charsList = get3PARRaidCharacteristics(name, "Ctrl");
		} else if (group.equalsIgnoreCase("Disks")) {
		    charsList = get3PARRaidCharacteristics(name, "Disk");
		} else if (group.equalsIgnoreCase("Volumes")) {
		    charsList = get3PARRaidCharacteristics(name, "Vol");
		} else {
		    charsList = get3PARRaidCharacteristics(name, "Port");
		}
	    } else {
		charsList = getDeviceCharacteristics(name);
	    }
	} else if ( type.equalsIgnoreCase("FCSwitch") ) {
	    // A switch group's characteristics come from the first port or sensor that has any polls;
	    // later ones are not queried, and when none has polls the list stays empty.
	    if ( group.equalsIgnoreCase("Ports") ) {
		List list = getPortsList(deviceId);
		for (int p=0;p< list.size(); p++) {
		    String portName = (String)list.get(p);
		    charsList = getDeviceCharacteristics(portName);
		    if (charsList.size() > 0) {
			return charsList;
		    }
		}
	    } else if ( group.equalsIgnoreCase("TemperatureSensor") ) {
		// Collect the list of temperature sensors
		List list = getFCSwitchSensors(deviceId, "BOARD");
		for (int p=0;p< list.size(); p++) {
		    String sensorName = (String)list.get(p);
		    charsList = getDeviceCharacteristics(sensorName);
		    if (charsList.size() > 0) {
			return charsList;
		    }
		}
	    } else if ( group.equalsIgnoreCase("Fan") ) {
		// Collect the list of fan sensors
		List list = getFCSwitchSensors(deviceId, "FAN");
		for (int p=0;p< list.size(); p++) {
		    String sensorName = (String)list.get(p);
		    charsList = getDeviceCharacteristics(sensorName);
		    if (charsList.size() > 0) {
			return charsList;
		    }
		}
	    }
	} else if ( type.equalsIgnoreCase("TapeLibrary") ) {
	    if( modelId.equals("2") ) {
		charsList = getDeviceCharacteristics(name);
	    } else if ( modelId.equals("38") ) {
		if (group.equalsIgnoreCase("TapeLibrary")) {
		    charsList = getIBMTS3200Characteristics(name, "TapeLibrary");
		}else {
		    charsList = getIBMTS3200Characteristics(name, "Drive");
		}
	    } else if ( modelId.equals("44") ) {
		if (group.equalsIgnoreCase("TapeLibrary")) {
		    charsList = getIBMTS3200Characteristics(name, "TapeLibrary");
		}else {
		    charsList = getIBMTS3200Characteristics(name, "Drive");
		}
	    }
	} else if ( type.equalsIgnoreCase("Host") ) {
	    if( modelId.equals("4") ) {
		charsList = getDeviceCharacteristics(name);
	    } else if ( modelId.equals("31") ) {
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
	return charsList;
    }

    /**
     * Fetches the device characteristics for the EMC SAN
     *
     * @param String name
     * @param String charname
     */
    private static List getEMCRaidCharacteristics(String name, String charname) throws Exception {
	// Poll names under the device that match charname as a pattern. Rows whose name has none of
	// the expected prefixes or the Capacity suffix are added as null entries, so the list keeps
	// one entry per row.
	String table = "PolledData";
	
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	// The NAME criterion uses comparator 2 with a pattern containing *, the same form most
	// characteristic lookups below use.
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("LUN") || pollname.startsWith("Disk") || pollname.startsWith("SP") || pollname.endsWith("Capacity") ) {
		    charsList.add(pollname);
		} else {
		    pollname = null;
		    charsList.add(pollname);
		}
	    }
	}catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) {
		ds.close();
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the HDS device
     *
     * @param String name
     * @param String charname
     */
    private static List getHDSRaidCharacteristics(String name, String charname ) throws Exception {
	// Same pattern query, but unlike the rethrowing lookups, failures while reading or closing are
	// logged and the rows read so far are returned.
	String table = "PolledData";
	
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("Array") || pollname.startsWith("Volume") ) {
		    charsList.add(pollname);
		} else {
		    pollname = null;
		    charsList.add(pollname);
		}
	    }
	} catch (Exception e) {
	    out.warning("[ PerformanceUtil - getHDSRaidCharacteristics ] Exception while fetching the characteristics for HDS. Name = "+name+" :: CharName = "+charname +". Message = "+e.getMessage());
	    e.printStackTrace();
	}
	finally {
	    if(ds != null) {
		try {
		    ds.close();
		} catch (Exception e) {
		    out.warning("[ PerformanceUtil - getHDSRaidCharacteristics ] Exception while closing the dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the EMC Symmetrix device
     *
     * @param String name
     * @param String charname
     */
     private static List getEMCSymmRaidCharacteristics(String name, String charname ) throws Exception {
	// Pattern query with six accepted prefixes; other names become null entries, and failures are
	// rethrown.
	String table = "PolledData";
	
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("Array") || pollname.startsWith("SPFE") ||pollname.startsWith("SPBE") ||pollname.startsWith("FCPort") ||pollname.startsWith("SV") ||pollname.startsWith("Disk") ) {
		    charsList.add(pollname);
		} else {
		    pollname = null;
		    charsList.add(pollname);
		}
	    }
	}catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) {
		ds.close();
	    }
	}
	return charsList;
    }

     /**
     * Fetches the device characteristics for the NetApp device
     *
     * @param String name
     * @param String charname
     */
     private static List getNetAppSDKRaidCharacteristics(String name, String charname ) throws Exception {
	// Names without an accepted prefix are dropped here rather than kept as null entries.
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("Array") || pollname.startsWith("AGGR") ||pollname.startsWith("DISK") ||pollname.startsWith("VOL") ||pollname.startsWith("LUN") ||pollname.startsWith("QTREE")) {
		    charsList.add(pollname);
		}
	    }
	}catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) {
		ds.close();
	    }
	}
	return charsList;
    }
    
    /**
     * Fetches the device characteristics for the EMC VNX device
     *
     * @param String name
     * @param String charname
     */
    private static List getEMCVNXFileCharacteristics(String name, String charname ) throws Exception {
	// Accepts the Volume, FS and File Systems prefixes; errors are logged rather than thrown, and
	// whatever was read is returned.
	out.info("[PerformanceUtil - getEMCVNXFileCharacteristics] Name :"+name+": Char Name :"+charname);
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("Volume") || pollname.startsWith("FS") ||pollname.startsWith("File Systems") ) {
		    charsList.add(pollname);
		} else {
		    pollname = null;
		    charsList.add(pollname);
		}
	    }
	} catch (Exception e) {
	    out.warning("[ PerformanceUtil - getEMCVNXFileCharacteristics ] Exception while fetching the Characteristics for EMC VNX File Name = "+name+" Char Name = "+charname+". Message = "+e.getMessage());
	    e.printStackTrace();
	}finally {
	    if(ds != null) {
		try {
		    ds.close();
		}catch (Exception e) {
		    out.warning("[ PerformanceUtil - getEMCVNXFileCharacteristics ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }
	}
	return charsList;
    }
    
    /**
     * Fetches the device characteristics for the HPMSA Device
     *
     * @param String name
     * @param String charname
     */
    private static List getHPMSAP2000Characteristics(String name, String charname ) throws Exception {
	// Every matching poll name is kept, with no prefix check after the pattern query.
	out.info("[PerformanceUtil - getHPMSAP2000Characteristics] Name :"+name+": Char Name :"+charname);
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
			charsList.add(pollname);
	    }
	} catch (Exception e) {
	    out.warning("[ PerformanceUtil - getHPMSAP2000Characteristics ] Exception while fetching the Characteristics for HPMSAP2000 = "+name+" Char Name = "+charname+". Message = "+e.getMessage());
	    e.printStackTrace();
	}finally {
	    if(ds != null) {
		try {
		    ds.close();
		}catch (Exception e) {
		    out.warning("[ PerformanceUtil - getHPMSAP2000Characteristics ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the IBM SVC, Storwize device
     *
     * @param String name
     * @param String charname
     */
     private static List getSVCCharacteristics(String name, String charname ) throws Exception {
	// Keeps names starting Volume, Disk, LUN or Node and records others as null; failures are
	// logged, not thrown.
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("Volume") || pollname.startsWith("Disk") ||pollname.startsWith("LUN") ||pollname.startsWith("Node") ) {
		    charsList.add(pollname);
		} else {
		    pollname = null;
		    charsList.add(pollname);
		}
	    }
	} catch (Exception e) {
	    out.warning("[ PerformanceUtil - getSVCCharacteristics ] Exception while fetching the Characteristics for IBM SVC, Storwize for Name = "+name+" Char Name = "+charname+". Message = "+e.getMessage());
	    e.printStackTrace();
	}finally {
	    if(ds != null) {
		try {
		    ds.close();
		}catch (Exception e) {
		    out.warning("[ PerformanceUtil - getSVCCharacteristics ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for HP SAN
     *
     * @param String name
     * @param String charname
     */
     private static List getHPRaidCharacteristics(String name, String charname ) throws Exception {
	// The accepted prefixes cover every group pattern used for these models, plus the Capacity
	// suffix; failures are rethrown.
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		if(pollname.startsWith("VDisk") || pollname.startsWith("Phy Disk") ||pollname.startsWith("Ctlr") ||pollname.startsWith("Array") ||pollname.startsWith("HP") ||pollname.startsWith("Disk Group") || pollname.endsWith("Capacity") ) {
		    charsList.add(pollname);
		} else {
		    pollname = null;
		    charsList.add(pollname);
		}
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the LSI SAN
     *
     * @param String name
     * @param String charname
     */
    private static List getLsiRaidCharacteristics(String name, String charname ) throws Exception {
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	// charname is used as the pattern only when it contains Capacity. Any other charname is
	// ignored, and the criterion becomes comparator 3 with *Capacity, so every non-Capacity group
	// of this model gets the same list.
	if (charname.indexOf("Capacity") != -1) {
		criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	} else {
 		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"*Capacity",3));
	}
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		charsList.add(pollname);
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the NetApp Storage
     *
     * @param String name
     * @param String charname
     */
    private static List getNetAppCharacteristics(String name, String charname ) throws Exception {
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	// Same Capacity rule as the previous lookup, so the Storage Array charname is not used as a
	// pattern.
	if (charname.indexOf("Capacity") != -1) {
		criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	} else {
 		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"*Capacity",3));
	}
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		charsList.add(pollname);
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the Promise Storage
     *
     * @param String name
     * @param String charname
     */
    private static List getPromiseCharacteristics(String name, String charname ) throws Exception {
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	// charname only selects between two fixed patterns: CtrlStats* when it contains CtrlStats,
	// PhydrvStats* otherwise.
	if (charname.indexOf("CtrlStats") != -1) {
		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"CtrlStats*",2));
	} else {
 		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"PhydrvStats*",2));
	}
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		charsList.add(pollname);
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return charsList;
    }

    /**
     * Fetches the device characteristics for the ESX
     *
     * @param String name
     * @param String charname
     */
   private static List getESXCharacteristics(String name, String charname) throws Exception {
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery sq = new SelectQueryImpl(new Table(table));
	sq.addSelectColumn(new Column(table,"NAME"));
	Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname,2));
	sq.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		// The name is cast to String, unlike the toString calls elsewhere. Names without a CPU,
		// Disk, Network or Memory prefix become null entries, and failures are printed and
		// rethrown.
		String pollName = (String)ds.getValue("NAME");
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
     * 
     * Returns list of all the ibmts3200 drives for the system.
     *
     * @param String name
     * @param ArrayList list
     * @param String group
     * @param String oid
     */
    public static ArrayList getIBMTS3200IndicesList(String name, ArrayList list, String group, String oid) throws Exception {
	 
	// Narrows walked indices to one tape library, identified by the last underscore-separated part
	// of the device name; lib_2 gives 2. For the library group, any index containing that text is
	// kept, so 2 also matches .12. Other groups resolve drive indices by SNMP instead of filtering
	// the walked list.
	ArrayList indicesList = new ArrayList();
	if( list != null){
	    String raidName[] = name.split("_");
	    String raidIndex = raidName[raidName.length-1];
	    if (group.equals("TapeLibrary")) {
	    	for (int i=0; i< list.size(); i++) {
		    if ((list.get(i).toString()).indexOf(raidIndex) != -1) {
		    	indicesList.add(list.get(i).toString());
		    }
	    	}
	    }else {
	    	indicesList = getIBMTS3200DriveIndicesList(name,oid+".3.1.1.10."+raidIndex,oid,list);
	    }
	   return indicesList; 
	}
	// A null list is returned as null.
	return list;
    }

    /**
     * 
     * Returns list of ibmts3200 drives index for the system.
     *
     * @param String moName
     * @param String oid
     * @param String enterpriceOid
     * @param ArrayList list
     */
    public static ArrayList getIBMTS3200DriveIndicesList(String moName, String oid,String enterpriceOid, ArrayList list) throws Exception {
	 
	// Reads the library's value at oid, then walks the drive column under the enterprise OID and
	// keeps the index suffix of each drive whose value equals it exactly as a string.
	ArrayList indicesList = new ArrayList();
	
	if ( topoAPI == null ) {
		topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
	}

	TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
	if(topoObj == null){
	    return indicesList;
	}
	String ipAddress = topoObj.getIpAddress();
	String community = topoObj.getCommunity();
	int port = topoObj.getSnmpport();
	out.fine("PerformanceUtil :: moName :: "+moName+"  IP Address :: "+ipAddress +"  community :: "+community+"  port :: "+port);
	SnmpTarget target = new SnmpTarget();
	target.setTargetHost(ipAddress);
	target.setTargetPort(port);
	target.setCommunity(community);
	target.setObjectID(oid);
	// No timeout is set on this target, unlike getIndicesList and getInterfacesList.
	String result = target.snmpGet();
	if (result != null) {
	    target.setObjectID(enterpriceOid+".3.2.1.11");
	    SnmpVarBind[][] driveIndices = target.snmpGetAllVariableBindings();
	    // Resources are released right after the walk, before its results are read.
	    target.releaseResources();
	    if (driveIndices == null) {
		return indicesList;
	    }
	    for(int i=0;i< driveIndices.length;i++) {
		SnmpVarBind varBind = driveIndices[i][0];
		if(varBind != null) {
		    SnmpVar var = varBind.getVariable();
		    if(var != null) {
			String res = var.toString();
			if (res != null && ! res.equals("")) {
			    if(result.equals(res)) {
				String oidVal = varBind.getObjectID().toString();
				// Suffix extraction works as in getIndicesList, with the drive column prefix
				// removed by regex.
				oidVal = oidVal.replaceAll(enterpriceOid+".3.2.1.11","");
				indicesList.add(oidVal);
			    }
			}
		    }
		} 
	    } 
	   return indicesList; 
	}
	return indicesList;
    }

    /**
     * 
     * Returns characteristics of ibmts3200 tape library drive.
     *
     * @param String name
     * @param String charname
     */
    private static List getIBMTS3200Characteristics(String name, String charname) throws Exception {
	
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	if (charname.indexOf("TapeLibrary") != -1) {
		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"Library*",2));
	} else {
 		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"Drive*",2));
	}
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		charsList.add(pollname);
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return charsList;
    }

    /**
     * 
     * Returns oid for the perticular disk in equallogic device. 
     *
     * @param String agent
     * @param String name
     */
    public static String getOidForEqualLogicPerf(String agent, String name) throws Exception {
	// OID user property of the poll with this agent and name. With several rows the last one read
	// wins, and with none the empty string is returned.
	String table = "POLLUSERPROPS";
	String oid = "";
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"OID"));
	Criteria criteria = new Criteria(new Column(table,"AGENT"),agent,0);
	criteria = criteria.and(new Criteria(new Column(table,"NAME"),name,0));
	selectQuery.setCriteria(criteria);
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	try {
	    while(ds.next()) {
		oid = ds.getValue("OID").toString();
		if(oid != null) {
		    oid  = ds.getValue("OID").toString();
		}
		else {
		    oid = "-1";
		}
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return oid;
    }

    /**
     * 
     * Returns array list of indices of all physical disks in equallogic device.
     *
     * @param String moName
     * @param String oid
     * @param ArrayList list
     */
    public static ArrayList getEqualLogicIndicesList(String moName, String oid, ArrayList list) throws Exception {
	 
	// Finds the table row that describes this device by walking a name column and picking the
	// first row whose value occurs inside moName. That row's OID suffix, such as .5 for a reply at
	// oid plus .5, becomes the filter, and the entries of list that contain it are returned.
	ArrayList indicesList = new ArrayList();
	
	if ( topoAPI == null ) {
		topoAPI = (TopoAPI) ClientStore.getAPI("TopoAPI");
	}

	TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
	if(topoObj == null){
	    return indicesList;
	}
	String ipAddress = topoObj.getIpAddress();
	String community = topoObj.getCommunity();
	int port = topoObj.getSnmpport();
	out.fine("PerformanceUtil :: moName :: "+moName+"  IP Address :: "+ipAddress +"  community :: "+community+"  port :: "+port);
	SnmpTarget target = new SnmpTarget();
	target.setTargetHost(ipAddress);
	target.setTargetPort(port);
	target.setCommunity(community);
	target.setObjectID(oid);
	String deviceName = "";
	SnmpVarBind [][] result = target.snmpGetAllVariableBindings();
	if (result  != null) {
	    for (int i=0; i < result.length; i++) {
		SnmpVarBind varBind =  result[i][0];
		if (varBind != null) {
		    SnmpVar var = varBind.getVariable();
		    if( var != null) {
			String res = var.toString();	
			if (res != null && ! res.equals("")) {
			    // Substring test against the device's managed object name; the first matching row
			    // ends the walk loop.
			    if (moName.indexOf(varBind.getVariable().toString()) != -1) {
				deviceName = varBind.getObjectID().toString();
				deviceName = deviceName.replaceAll(oid,"");
				break;
			    } 
			}
		    }
		}	    
	    }
	} else {
	    // A null walk returns the caller's list unfiltered.
	    return list;
	}
	// If no row matched, deviceName is still empty, every entry contains the empty string, and the
	// whole list is returned.
	for (int i=0; i< list.size(); i++) {
	    if ((list.get(i).toString()).indexOf(deviceName) != -1) {
		indicesList.add(list.get(i).toString());
	    }
    	}
	return indicesList;
    }

    /**
     * 
     * Returns characteristics for the perticular group in equallogic device. 
     *
     * @param String name
     * @param String charname
     */
    private static List getEqualLogicCharacteristics(String name, String charname ) throws Exception {
	String table = "PolledData";
	ArrayList charsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table,"NAME"));
        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
	// charname picks the pattern: text containing Disk gives *Disk*, text containing Capacity
	// gives *Capacity*, and anything else, such as Array Device, gives *RAID*.
	if (charname.indexOf("Disk") != -1) {
		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"*Disk*",2));
	} else if( charname.indexOf("Capacity") != -1) {
 		criteria = criteria.and(new Criteria(new Column(table,"NAME"),"*Capacity*",2));
	} else {
	    criteria = criteria.and(new Criteria(new Column(table,"NAME"),"*RAID*",2));
	}
	selectQuery.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		String pollname = ds.getValue("NAME").toString();
		charsList.add(pollname);
	    }
	}
	catch (Exception e) {
	    throw e;
	}
	finally {
	    if(ds != null) 
	    { 
		ds.close(); 
	    }
	}
	return charsList;
    }

 private static ArrayList get3PARFCPorts(String deviceId) throws Exception {
		 // Same controller-to-port-to-managed-object joins as getSymmPorts, with names limited to
		 // the FC_PORT_* pattern on SanManagedObject.NAME.
		 String table = "RaidController";
			ArrayList ctrlList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		Criteria cri1 = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
		cri1 = cri1.and(new Criteria(new Column("SanManagedObject","NAME"),"FC_PORT_*", 2));
		Criteria joinCri = new Criteria(new Column(table,"DEVICE_ID"),new Column("RaidControllerPort","CONTROLLER_ID"),0);
		Join join = new Join("RaidController", "RaidControllerPort", joinCri, 2);
		Join join1 = new Join(new Table("RaidControllerPort"), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"},2);
		selectQuery.setCriteria(cri1);
		selectQuery.addJoin(join);
		selectQuery.addJoin(join1);
		DataSet ds = null;
		try {
		    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		    while(ds.next()) {
			ctrlList.add(ds.getValue("NAME").toString());
		    }
		} catch (Exception e) {
		    throw e;
		} finally {
		    if (ds != null) {
			ds.close();
		    }
		}
		return ctrlList;
	    }

	private static List get3PARRaidCharacteristics(String name, String charname ) throws Exception {
		// Appends * to charname, so Ctrl becomes Ctrl*; names without one of the five accepted
		// prefixes become null entries.
		String table = "PolledData";
		ArrayList charsList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"NAME"));
	        Criteria criteria = new Criteria(new Column(table,"PARENTOBJ"),name,0);
		criteria = criteria.and(new Criteria(new Column(table,"NAME"),charname+"*",2));
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		try {
		    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		    while(ds.next()) {
			String pollname = ds.getValue("NAME").toString();
			if(pollname.startsWith("Array") || pollname.startsWith("Ctrl") || pollname.startsWith("Disk") || pollname.startsWith("Vol") ||pollname.startsWith("Port") ) {
			    charsList.add(pollname);
			} else {
			    pollname = null;
			    charsList.add(pollname);
			}
		    }
		}catch (Exception e) {
		    throw e;
		}
		finally {
		    if(ds != null) {
			ds.close();
		    }
		}
		return charsList;
	    }

private static ArrayList get3PARList(String table,String column1, String column2, String deviceId) throws Exception {
		
	       	// Generic single-column lookup with the same form as the other keyed lookups;
	       	// exceptions are rethrown after the dataset is closed.
	       	ArrayList list = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,column1));
		selectQuery.setCriteria(new Criteria(new Column(table,column2),deviceId,0));
		DataSet ds = null;
		try {
		    ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		    while(ds.next()) {
			list.add(ds.getValue(column1).toString());
		    }
		} catch (Exception e) {
		    throw e;
		} finally {
		    if (ds != null) {
			ds.close();
		    }
		}
		return list;
	    }
    /**
     * Returns list of sensors for the FC Switch
     * 
     * @param String deviceId
     * @param String type
     */
    private static List getFCSwitchSensors(String deviceId, String type) throws Exception {
	
	// Sensor names of a switch for one SENSOR_TYPE, such as BOARD or FAN, joined on SENSOR_ID to
	// SanManagedObject. Errors are logged, and whatever names were read are returned, possibly
	// none.
	ArrayList sensorsList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery sq = new SelectQueryImpl(new Table("FcFaSwitchSensor"));
	sq.addSelectColumn(new Column("SanManagedObject","NAME"));
	Criteria criteria = new Criteria(new Column("FcFaSwitchSensor", "SWITCH_ID"), deviceId, 0);
	criteria = criteria.and(new Criteria(new Column("FcFaSwitchSensor", "SENSOR_TYPE"), type, 0, false));
	Join join = new Join(new Table("FcFaSwitchSensor"), new Table("SanManagedObject"), new String[]{"SENSOR_ID"}, new String[]{"DEVICE_ID"},2);
	sq.addJoin(join);
	sq.setCriteria(criteria);
	DataSet ds = null;
	try {
	    ds = relApi.executeQuery(sq,ClientStore.getDatabaseConnection());
	    while(ds.next()) {
		sensorsList.add(ds.getValue("NAME").toString());
	    }
	}catch (Exception e) {
	    out.warning("[ PerformanceUtil - getFCSwitchSensors ] Exception while fetching the Temperature Sensors list. Message = "+e.getMessage());
	    e.printStackTrace();
	}
	finally {
	    if (ds != null) {
		try {
		    ds.close();
		} catch (Exception e) {
		    out.warning("[ PerformanceUtil - getFCSwitchSensors ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }
	}
	out.finest("[ PerformanceUtil - getFCSwitchSensors ] Sensors List = "+sensorsList);
	return sensorsList;
    }

    /**
     * Returns the date suffix (month_day_year) of the stats data table to be queried for the given time.

     * @param frmDate
     **/
    public static String getDateOfTheStatsTableToQuery(long frmDate) 
    {
	out.info("PerformanceUtil.getDateOfTheStatsTableToQuery]Calculation which stats table to query ");
	// Maps a time to the day of the per-day stats table it falls in, looking back seven days, from
	// today down to six days ago; each window runs from that day's midnight up to the present
	// moment.
	Calendar c = Calendar.getInstance();
	long currentTime = c.getTimeInMillis(); 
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
	String dateOfStatsTable = null;
    Calendar queryTime = Calendar.getInstance();
    // Starts at yesterday's midnight, which is the answer for any time outside the seven windows,
    // including future times and times more than six days back.
    queryTime.setTimeInMillis(day1);
	// Checks run newest first, so the first window whose midnight is not after frmDate wins; a
	// time three hours after the midnight two days ago picks that day.
	if(frmDate < currentTime && frmDate >= currentDay)
	{
		queryTime.setTimeInMillis(currentDay);
	}
	else if(frmDate < currentTime && frmDate >= day1){
		queryTime.setTimeInMillis(day1);
	}
	else if(frmDate < currentTime && frmDate >= day2){
		queryTime.setTimeInMillis(day2);
	}
	else if(frmDate < currentTime && frmDate >= day3){
		queryTime.setTimeInMillis(day3);
	}
	else if(frmDate < currentTime && frmDate >= day4){
		queryTime.setTimeInMillis(day4);
	}
	else if(frmDate < currentTime && frmDate >= day5){
		queryTime.setTimeInMillis(day5);
	}
	else if(frmDate < currentTime && frmDate >= day6){
		queryTime.setTimeInMillis(day6);
	}
    // month_day_year with a one-based month and no zero padding, the same form as the fallback
    // date built in getCustomizedDevicePerformanceObject.
    dateOfStatsTable = queryTime.get(Calendar.MONTH)+1+"_"+queryTime.get(Calendar.DATE)+"_"+queryTime.get(Calendar.YEAR);

	out.info("[PerformanceUtil.getDateOfTheStatsTableToQuery] Calculated Date:"+dateOfStatsTable);
	return dateOfStatsTable;
    }

    /**
     * Gets the last Nth day value in milliseconds.
     *
     * @param int days
     */
    public static long getLastNthDayMilliseconds(int days) {
	// Midnight at the start of the day days-1 days before today, in the default time zone: 1 gives
	// today's midnight, 2 yesterday's, and 7 the midnight six days ago, while 0 gives tomorrow's
	// midnight. HOUR is the 12-hour field, so AM_PM is forced to AM to land on 00:00.
	Calendar cal = Calendar.getInstance();
	cal.add(Calendar.DATE,-1*(days-1));
	cal.set(Calendar.HOUR, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	cal.set(Calendar.AM_PM,Calendar.AM);
	return cal.getTimeInMillis();
    }

   
}
