/*
 * Reads alarms and events from the Alert, Event and ManagedObject tables through the relational
 * query API, and turns the rows into views, maps or counts. Each public method builds a
 * SelectQueryImpl, adds filters from a string-keyed criteria map, runs it on a pooled connection
 * and walks the DataSet. getAlarmsByType and getAlarmCountByCriteria share the category,
 * time-window and managed-object filter rules. Only the paged list applies the severity filter
 * built by getCriteriaForSeverity. Query failures are printed and swallowed, so callers get
 * whatever was collected before the error, often an empty result.
 */
package com.adventnet.san.integration.dao;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class AlarmDaoImpl implements AlarmDao {

	/**
	 * Shared by all instances; each public method logs its input at info level before it queries.
	 */
	private static Logger out = Logger.getLogger(AlarmDaoImpl.class
			.getName());

	/**
	 * Turns each raw DataSet value into the String that the view setters and result maps take;
	 * each DAO instance has its own helper.
	 */
	private CommonServiceHelper helper = new CommonServiceHelperImpl();

	/**
	 * returns the alarms matching the given criteria, one page at a time
	 * 
	 * @return List<AlarmView>
	 */
	@Override
	public List<AlarmView> getAlarmsByType(Map<String, String> criteriaMap) {

		out.info("AlarmDaoImpl.getAlarmsByType] criteria Map :" + criteriaMap);

		// fromTime and toTime are required: Long.valueOf throws NumberFormatException on a missing
		// key, and this happens before the try, so the exception reaches the caller.
		String category = criteriaMap.get("category");
		long fromTime = Long.valueOf(criteriaMap.get("fromTime"));
		long toTime = Long.valueOf(criteriaMap.get("toTime"));
		String moName = criteriaMap.get("moName");

		// Pages hold ten rows and are counted from 0. A missing pageNumber means the first page,
		// and -1 turns paging off below.
		int pageNumber = criteriaMap.get("pageNumber") != null ? Integer
				.valueOf(criteriaMap.get("pageNumber")) : 0;

		// Defaults to false, so MODTIME is sorted in descending order unless the caller asks
		// otherwise.
		boolean isAscending = criteriaMap.get("isAscending") != null ? Boolean
				.valueOf(criteriaMap.get("isAscending")) : false;

		List<AlarmView> alarmViews = new ArrayList<AlarmView>();

		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Alert"));

		selectQuery.addSelectColumn(new Column("Alert", "ID"));
		selectQuery.addSelectColumn(new Column("Alert", "SOURCE"));
		selectQuery.addSelectColumn(new Column("Alert", "CATEGORY"));
		selectQuery.addSelectColumn(new Column("Alert", "SEVERITY"));
		selectQuery.addSelectColumn(new Column("Alert", "ENTITY"));
		selectQuery.addSelectColumn(new Column("Alert", "MMESSAGE"));
		selectQuery.addSelectColumn(new Column("Alert", "MODTIME"));
		selectQuery.addSelectColumn(new Column("Alert", "WHO"));
		selectQuery.addSelectColumn(new Column("Alert", "OWNERNAME"));

		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "OWNERNAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		// Joins each alert to the managed object whose NAME equals the alert's SOURCE, so the NAME
		// read later carries the same value as SOURCE.
		selectQuery.addJoin(new Join("Alert", "ManagedObject", new Criteria(
				new Column("Alert", "SOURCE"), new Column("ManagedObject",
						"NAME"), 0), 2));

		// The severity filter is always present, even with no severity key, so the filters below
		// can be chained onto it with and() without a null check, unlike getAlarmCountByCriteria.
		Criteria criteria = getCriteriaForSeverity(criteriaMap);

		// Any category containing "all" in any case, such as "All" or "ALL_ALARMS", means no
		// category filter; a blank or missing category also skips it.
		if (category != null && category.trim().length() > 0
				&& category.toLowerCase().indexOf("all") == -1) {
			criteria = criteria.and(new Criteria(new Column("Alert",
					"CATEGORY"), category, 0));
		}

		// The window is applied only when both ends are nonzero. A zero on either side drops both
		// bounds, so fromTime 0 with toTime 5000 gives no MODTIME filter.
		if (fromTime != 0 && toTime != 0) {
			criteria = criteria.and(new Criteria(new Column("Alert", "MODTIME"),
					Long.valueOf(fromTime), 4));
			criteria = criteria.and(new Criteria(new Column("Alert", "MODTIME"),
					Long.valueOf(toTime), 6));
		}

		if (moName != null && moName.trim().length() > 0) {
			criteria = criteria.and(new Criteria(new Column("ManagedObject", "NAME"), moName,
					0));
		}

		SortColumn scol = new SortColumn("Alert", "MODTIME", isAscending);
		selectQuery.addSortColumn(scol);
		// Page 2 gives Range(20, 10), the third block of ten rows in MODTIME order.
		if (pageNumber != -1)
			selectQuery.setRange(new Range(pageNumber * 10, 10));

		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();

		ConnectionPool connPool = ConnectionPool.getInstance();

		// Logs the generated SQL before the query runs, so the filter chain built above can be
		// checked in the log.
		printSql(selectQuery);

		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			List<Map<String, Object>> alarmsMap = new ArrayList<Map<String, Object>>();

			// Rows are first copied into plain maps so that the DataSet can be closed before any
			// AlarmView is built.
			while (ds.next()) {

				Map<String, Object> alarmMap = new HashMap<String, Object>();

				alarmMap.put("SOURCE", ds.getValue("SOURCE"));
				alarmMap.put("CATEGORY", ds.getValue("CATEGORY"));
				alarmMap.put("SEVERITY", ds.getValue("SEVERITY"));
				alarmMap.put("ENTITY", ds.getValue("ENTITY"));
				alarmMap.put("MMESSAGE", ds.getValue("MMESSAGE"));
				alarmMap.put("MODTIME", ds.getValue("MODTIME"));
				alarmMap.put("WHO", ds.getValue("WHO"));
				alarmMap.put("NAME", ds.getValue("NAME"));

				alarmsMap.add(alarmMap);
			}
			if (ds != null) {
				ds.close();
			}
			
			for (Map<String, Object> alarmMap : alarmsMap) {
				AlarmView alarmView = new AlarmView();
				
				// SOURCE fills both the device name and the source. The managed object's NAME,
				// equal to SOURCE by the join, fills the display name.
				alarmView.setDeviceName(helper.checkNotNull(alarmMap.get("SOURCE")));
				alarmView.setCategory(helper.checkNotNull(alarmMap.get("CATEGORY")));
				alarmView.setSeverity(helper.checkNotNull(alarmMap.get("SEVERITY")));
				alarmView.setEntity(helper.checkNotNull(alarmMap.get("ENTITY")));
				alarmView.setMessage(helper.checkNotNull(alarmMap.get("MMESSAGE")));
				alarmView.setModTime(helper.checkNotNull(alarmMap.get("MODTIME")));
				alarmView.setWho(helper.checkNotNull(alarmMap.get("WHO")));
				alarmView.setDisplayName(helper.checkNotNull(alarmMap.get("NAME")));
				alarmView.setSource(helper.checkNotNull(alarmMap.get("SOURCE")));

				alarmViews.add(alarmView);
			}

		} catch (Exception ee) {
			// Query and row errors are only printed, and the list built so far, possibly empty, is
			// returned.
			ee.printStackTrace();
		} finally {
			// Closes the DataSet again on every path, including when an exception skipped the
			// close inside the try.
			if (ds != null) {
				try {
					ds.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return alarmViews;
	}
	
	@Override
	public List<Map<String, String>> getEventList(String source, String entityName) {
		
		out.info("AlarmDaoImpl.getEventList] Source :"+source+" || Entity :"+entityName);
		
		String eventTableName = "Event";
		String[] eventSelectCols = { "SOURCE", "SEVERITY", "TEXT", "TTIME", "ENTITY", "OWNERNAME", "CATEGORY" };
		
		List<Map<String, String>> eventMap = new ArrayList<Map<String,String>>();
		
		Table table = new Table(eventTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < eventSelectCols.length; i++) {
			selectQuery.addSelectColumn(new Column(eventTableName,
					eventSelectCols[i]));
		}

		// Both filters are always added, so a null source or entityName goes into the criteria as
		// is rather than being skipped as the alarm methods do.
		Criteria sourcecriteria = new Criteria(new Column(eventTableName,
				"SOURCE"), source, 0);
		sourcecriteria = sourcecriteria.and(new Criteria(new Column(
				eventTableName, "ENTITY"), entityName,
				0));
		selectQuery.setCriteria(sourcecriteria);
		
		// Sorted by TTIME with the ascending flag false, the same order getAlarmsByType uses by
		// default.
		selectQuery.addSortColumn(new SortColumn(eventTableName, "TTIME", false));

		RelationalAPI relApi = RelationalAPI.getInstance();

		ConnectionPool connPool = ConnectionPool.getInstance();

		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			while (ds.next()) {
				Map<String, String> propMap = new HashMap<String, String>();
				// The same SOURCE value is stored under both sourceName and source, so each map
				// holds eight keys for seven columns.
				String sourceName = helper.checkNotNull((Object) ds.getValue("SOURCE"));
				propMap.put("sourceName", sourceName);
				
				propMap.put("source", helper.checkNotNull((Object) ds.getValue("SOURCE")));
				propMap.put("severity", helper.checkNotNull((Object) ds.getValue("SEVERITY")));
				propMap.put("text", helper.checkNotNull((Object) ds.getValue("TEXT")));
				propMap.put("ttime", helper.checkNotNull((Object) ds.getValue("TTIME")));
				propMap.put("entity", helper.checkNotNull((Object) ds.getValue("ENTITY")));
				propMap.put("category", helper.checkNotNull((Object) ds.getValue("CATEGORY")));
				propMap.put("ownerName", helper.checkNotNull((Object) ds.getValue("OWNERNAME")));

				eventMap.add(propMap);
			}
		} catch (Exception e) {
			// Errors are logged and swallowed, and events read before the failure are still
			// returned.
			out.warning("[ AlarmDaoImpl.getEventList] Exception occured while trying to retrieve the alerts");
			e.printStackTrace();
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.warning("[ AlarmDaoImpl.getEventList ] Exception while trying to close the dataset");
				e.printStackTrace();
			}
		}
		
		return eventMap;
	}
	
	@Override
	public Map<String, Integer> getAlarmCountByCriteria(Map<String, String> criteriaMap) {
		
		out.info("AlarmDaoImpl.getAlarmCountBySeverity] criteria"+criteriaMap);
		
		Map<String, Integer> alarmsCount = new HashMap<String, Integer>();
		
		// Same required-key rule as getAlarmsByType: a missing fromTime or toTime throws before
		// the try. No severity or paging keys are read here.
		String category = criteriaMap.get("category");
		long fromTime = Long.valueOf(criteriaMap.get("fromTime"));
		long toTime = Long.valueOf(criteriaMap.get("toTime"));
		String moName = criteriaMap.get("moName");
		
		
		SelectQueryImpl  selectQuery = new SelectQueryImpl(new Table("Alert"));
		
		selectQuery.addSelectColumn(new Column("Alert", "SEVERITY"));
		// The second column is the row count for each severity group. The loop below reads both by
		// position, so this order must stay.
		selectQuery.addSelectColumn(new Column("Alert", "SEVERITY").count());
		
		// NAME is selected whenever a moName key is present, even if it is blank, while the filter
		// below needs a non-blank value.
		if (moName != null) {
			selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
		}
		selectQuery.addJoin(new Join("Alert", "ManagedObject", new Criteria(
				new Column("Alert", "SOURCE"), new Column("ManagedObject",
						"NAME"), 0), 2));
		
		// Gives one result row per SEVERITY value.
		selectQuery.addGroupByColumn(new Column("Alert", "SEVERITY"));

		// Starts null because this method has no base filter; each block below either creates the
		// criteria or ands onto it.
		Criteria criteria = null;

		if (category != null && category.trim().length() > 0
				&& category.toLowerCase().indexOf("all") == -1
				&& criteria == null) {
			criteria = new Criteria(new Column("Alert",
					"CATEGORY"), category, 0);
		}

		if (fromTime != 0 && toTime != 0) {
			if (criteria == null) {
				criteria = new Criteria(new Column("Alert", "MODTIME"),
						Long.valueOf(fromTime), 4);
				criteria = criteria.and(new Criteria(new Column("Alert",
						"MODTIME"), Long.valueOf(toTime), 6));
			} else {
				criteria = criteria.and(new Criteria(new Column("Alert", "MODTIME"),
						Long.valueOf(fromTime), 4));
				criteria = criteria.and(new Criteria(new Column("Alert", "MODTIME"),
						Long.valueOf(toTime), 6));
			}
		}
		
		if (moName != null && moName.trim().length() > 0) {
			if (criteria != null) {
				criteria = criteria.and(new Criteria(new Column("ManagedObject", "NAME"), moName,0));
			} else {
				criteria = new Criteria(new Column("ManagedObject", "NAME"), moName,0);
			}
		}
		
		// With no category, window or moName the criteria is still null here and is passed on as
		// is.
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();
		
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			
			while (ds.next()) {
				// The loop takes position 1 as the severity and position 2 as its count, so rows
				// (1, 5) and (3, 2) give {"1"=5, "3"=2}. Severities with no matching alarm get no
				// key.
				Object severityObj = ds.getValue(1);
				Object count = ds.getValue(2);
				
				out.info("AlarmDaoImpl.getAlarmCountBySeverity] Severity :"+severityObj+" || Count :"+count);
				
				// Null values are skipped. A count whose text is not an integer throws
				// NumberFormatException, which is caught below and ends the loop with the counts
				// read so far.
				if (severityObj != null && count != null) {
					alarmsCount.put(severityObj.toString(), Integer.valueOf(count.toString()));
				}

			}
			if (ds != null) {
				ds.close();
			}
			
			
		} catch (Exception ee) {
			ee.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return alarmsCount;
	}

	/**
	 * Builds the SEVERITY filter from a comma-separated list that may mix names and numbers.
	 * Without a non-blank severity key, all five levels 1 to 5 are used.
	 */
	private Criteria getCriteriaForSeverity(Map<String, String> criteriaMap) {

		Criteria criteria = null;
		String severity = criteriaMap.get("severity");

		out.info("AlarmDaoImpl.getcriteriaForSeverity] Severity String :"+severity);
		
		String[] severityArr = { "1", "2", "3", "4", "5" };
		if (severity != null && severity.trim().length() > 0) {

			// Replacement works on substrings and is case-sensitive. "critical,minor" becomes
			// "1,3" and then ["1", "3"], but "Critical" stays as is, and "major, minor" gives
			// ["2", " 3"] with the space kept.
			severity = severity.replace("critical", "1");
			severity = severity.replace("major", "2");
			severity = severity.replace("minor", "3");
			severity = severity.replace("warning", "4");
			severity = severity.replace("clear", "5");
			
			severityArr = severity.split(",");
			
			out.info("AlarmDaoImpl.getcriteriaForSeverity] Severity String Final:"+severity);
		}
		out.info("AlarmDaoImpl.getcriteriaForSeverity] Severity : "+severity);
		criteria = new Criteria(new Column("Alert", "SEVERITY"), severityArr,
				8);

		return criteria;
	}
	
	
	/**
	 * Renders the query as ANSI-92 SQL and logs it. If rendering fails, the stack trace is printed
	 * and an empty query string is logged. In this class only getAlarmsByType calls it.
	 */
	public void printSql(SelectQuery selectQuery) {
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String sql = "";
		try {
			sql = gen.getSQLForSelect(selectQuery);
		} catch (QueryConstructionException e) {
			e.printStackTrace();
		}
		out.info("DeviceHelperImpl.enclosing_method(): Query :"+sql);
	}

}
