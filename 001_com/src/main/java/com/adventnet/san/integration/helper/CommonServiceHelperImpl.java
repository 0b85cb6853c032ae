/*
 * Shared helpers for the integration services: they turn result objects into JSON with Gson or XML
 * with JAXB, read locale strings from resource bundles, fetch a managed object's modelId from the
 * TOPOUSERPROPS table, parse capacity and numeric strings, and look up managed objects and their
 * children through TopoAPI. The report methods turn a named period or a custom date range into a
 * stats table name plus start and end epoch milliseconds. getReportCriteriaByDate builds its
 * windows by calling getTimeInMilliSec, which moves the Calendar it is given. Severity lookups
 * read a Properties object loaded once from severity.properties when the class initializes, and
 * the custom-date parser is one SimpleDateFormat held per instance.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.integration.response.ResponseModel;
import com.google.gson.Gson;
import com.sun.jersey.api.json.JSONWithPadding;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class CommonServiceHelperImpl implements CommonServiceHelper {

	private static Logger out = Logger.getLogger(CommonServiceHelperImpl.class.getName());

	/**
	 * Used only by getReportCriteriaByCustomDate, which joins each date and hour with a space
	 * before parsing, so the parsed time carries no minutes; this one instance is shared by all
	 * calls on the object.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
	
	/**
	 * Holds, for each severity name such as critical or clear, a comma list of status strings, and
	 * getSeverityIntByStatus reads it. If the file cannot be read the set stays empty and every
	 * status maps to the default 4.
	 */
	private static Properties severityProperty = null;
	
	static {
		severityProperty = new Properties();
		// The path comes from replacing each "./" in PureUtils.rootDir with the relative file
		// path; with no "./" in rootDir the path is rootDir unchanged.
		String filePath = PureUtils.rootDir.replace("./",
				"conf/metadata/severity/severity.properties");
		try {
			// try-with-resources closes the stream even when load fails; read errors are only
			// printed, so class initialization still succeeds with whatever was loaded.
			try (FileInputStream severityStream = new FileInputStream(filePath)) {
				severityProperty.load(severityStream);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Serializes data by type: null or "json" in any case uses Gson, "xml" marshals it with JAXB,
	 * and any other type returns null. A JAXB failure is logged and also yields null; with "xml" a
	 * null data throws NullPointerException at getClass.
	 */
	@Override
	public String generateResponseByType(String responseType, Object data) {
		out.info("CommonServiceHelperImpl.generateResponseByType] :: Type :" + responseType);
		String response = null;
		if (responseType == null || (responseType != null && responseType.equalsIgnoreCase("json"))) {
			Gson gson = new Gson();
			response = gson.toJson(data);
		} else if (responseType.equalsIgnoreCase("xml")) {
			try {
				// A context is built on every call from data's own runtime class, so that class
				// must be bindable by JAXB.
				JAXBContext jaxbContext = JAXBContext.newInstance(data.getClass());

				Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

				// output pretty printed
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

				StringWriter stringWriter = new StringWriter();

				jaxbMarshaller.marshal(data, stringWriter);
				response = stringWriter.getBuffer().toString();
			} catch (JAXBException e) {
				out.info("CommonServiceHelperImpl.generateResponseByType] Exception while converting the object to xml ::"
						+ data);
				e.printStackTrace();
			}

		}
		out.info("CommonServiceHelperImpl.generateResponseByType] Reponse :" + response);
		return response;
	}

	/**
	 * Looks up key in the "Inventory" bundle for the locale in NmsUtil.language and
	 * NmsUtil.country; the language and country arguments are not read. A missing key returns the
	 * key itself and a null key returns null. getBundle sits outside the try, so a missing bundle
	 * throws MissingResourceException to the caller.
	 */
	@Override
	public String getStringValue(String key, String language, String country) {
		Locale bLocale = new Locale(NmsUtil.language, NmsUtil.country);
		ResourceBundle InventoryBundle = ResourceBundle.getBundle("Inventory", bLocale);
		String value = key;
		try {
			value = InventoryBundle.getString(key);
		} catch (NullPointerException nE) {
			out.info("CommonServiceHelperImpl.getStringValue] Exception while getting the value for the key  :" + key);
			nE.printStackTrace();
		} catch (MissingResourceException e) {
			out.info("CommonServiceHelperImpl.getStringValue] Key Not Found :" + key);
		}
		return value;
	}

	/**
	 * Same lookup as getStringValue but with type as the bundle base name, and a missing key also
	 * prints its stack trace; the result is the translated string or the key.
	 */
	@Override
	public String getStringValueFromRB(String key, String language, String country, String type) {

		Locale bLocale = new Locale(NmsUtil.language, NmsUtil.country);
		ResourceBundle InventoryBundle = ResourceBundle.getBundle(type, bLocale);
		String value = key;
		try {
			value = InventoryBundle.getString(key);
		} catch (NullPointerException nE) {
			out.info("CommonServiceHelperImpl.getStringValue] Exception while getting the value for the key  :" + key);
			nE.printStackTrace();
		} catch (MissingResourceException e) {
			out.info("CommonServiceHelperImpl.getStringValue] Key Not Found :" + key);
			e.printStackTrace();
		}
		return value;

	}

	/**
	 * Reads PROPVAL from TOPOUSERPROPS for the row whose PROPNAME is "modelId" and whose NAME is
	 * moName, the two criteria joined with and. Returns the first row's value, or null when there
	 * is no row or the query fails.
	 */
	@Override
	public String getModelIdFromMoName(String moName) {
		out.info("CommonServiceHelperImpl.getModelIdFromMoName] Mo Name :" + moName);
		String modelId = null;
		Connection conn = null;
		DataSet ds = null;
		try {
			String tableName = "TOPOUSERPROPS";
			SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
			selectQuery.addSelectColumn(new Column(tableName, "PROPVAL"));
			Criteria criteria = new Criteria(new Column(tableName, "PROPNAME"), "modelId", 0,
					false);
			criteria = criteria.and(new Criteria(new Column(tableName, "NAME"), moName, 0,
					false));
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();

			conn = relApi.getConnection();
			ds = relApi.executeQuery(selectQuery, conn);
			// The break makes only the first matching row count.
			while (ds.next()) {
				modelId = (String) ds.getValue("PROPVAL");
				break;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (QueryConstructionException e) {
			e.printStackTrace();
		} finally {
			// Each close has its own try, so a failure closing the DataSet still lets the
			// connection be closed.
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		out.info("CommonServiceHelperImpl.getModelIdFromMoName] Model Id :" + modelId);
		return modelId;
	}

	/**
	 * Returns null for null, "NotAvailable" and "Not Available". Otherwise it strips gb, mb and tb
	 * in all-lower or all-upper case and parses the rest: "512 GB" gives 512.0 and "1.5tb" gives
	 * 1.5. The unit is dropped, not converted, and mixed case such as "Gb" stays in the string,
	 * fails to parse and returns null.
	 */
	@Override
	public Double getDoubleValueFromCapacity(String capacity) {
		out.info("CommonServiceHelperImpl.getDoubleValueFromCapacity] Capacity String :" + capacity);
		if (capacity == null || (capacity != null && capacity.equals("NotAvailable"))
				|| (capacity != null && capacity.equals("Not Available"))) {
			return null;
		} else {
			capacity = capacity.replace("gb", "").trim();
			capacity = capacity.replace("mb", "").trim();
			capacity = capacity.replace("tb", "").trim();

			capacity = capacity.replace("GB", "").trim();
			capacity = capacity.replace("TB", "").trim();
			capacity = capacity.replace("MB", "").trim();
			try {
				return Double.valueOf(capacity);
			} catch (NumberFormatException e) {
				out.warning(
						"CommonServiceHelperImpl.getDoubleValueFromCapacity] Excpetion while converting to double value  || String :"
								+ capacity);
				e.printStackTrace();
				return null;
			}

		}
	}

	/**
	 * Returns epoch-millisecond strings {start, end} and moves the Calendar passed in. A
	 * non-negative startHour sets the time to that hour sharp; a negative one keeps the calendar's
	 * time. End is now when endHour is negative, start plus daysToAdd days when daysToAdd is
	 * positive, and otherwise the same day set to endHour. Calendar is lenient by default, so (0,
	 * 24, 0) gives midnight to the next midnight.
	 */
	@Override
	public String[] getTimeInMilliSec(Calendar calendar, int startHour, int endHour, int daysToAdd) {
		String[] timeArr = new String[2];

		if (startHour >= 0) {
			calendar.set(Calendar.HOUR_OF_DAY, startHour);
			calendar.set(Calendar.MINUTE, 00);
			calendar.set(Calendar.SECOND, 00);
			calendar.set(Calendar.MILLISECOND, 00);
		}

		// Start is read before the end step moves the calendar, so both values come from the same
		// instance.
		String startTime = "" + calendar.getTimeInMillis();
		String endTime = "";
		if (endHour >= 0) {
			if (daysToAdd > 0) {
				// Adding to DAY_OF_WEEK moves whole days, so lastweek's (0, 24, 7) ends exactly
				// seven days after its start and endHour is not applied.
				calendar.add(Calendar.DAY_OF_WEEK, daysToAdd);
				endTime = "" + calendar.getTimeInMillis();
			} else {
				calendar.set(Calendar.HOUR_OF_DAY, endHour);
				endTime = "" + calendar.getTimeInMillis();
			}
		} else {
			// a negative end hour means the range ends now
			endTime = "" + Calendar.getInstance().getTimeInMillis();
		}

		timeArr[0] = startTime;
		timeArr[1] = endTime;
		return timeArr;

	}

	/**
	 * Maps a period keyword, in any case, to a stats table and a window. Daily tables are named
	 * base + month + "_" + day + "_" + year with a 1-based, unpadded month, while _HOURLY and
	 * _DAILY tables cover longer spans. A null or unknown period gives an empty table name and a
	 * start equal to the end, both now.
	 */
	@Override
	public Map<String, String> getReportCriteriaByDate(String period, String fromDate, String toDate,
			String statsTableName) {
		out.info("CommonServiceHelperImpl.getStatsTableNameByDate] Stats data Table Name :" + statsTableName
				+ " :: Period :" + period + " :: From date :" + fromDate + " :: To Date :" + toDate);
		Map<String, String> reportCritireaMap = new HashMap<String, String>();
		int year = 00, month = 00, day = 00;
		// A null name defaults to STATSDATA; the "%" wildcard is removed so the suffixes can be
		// appended.
		if (statsTableName == null) {
			statsTableName = "STATSDATA%";
		}
		statsTableName = statsTableName.replace("%", "").trim();
		String statsTableNameWithDate = "";
		Calendar todayInstance = Calendar.getInstance();
		String[] timeArr = null;
		if (period != null && period.equalsIgnoreCase("Today")) {
			year = todayInstance.get(Calendar.YEAR);
			month = todayInstance.get(Calendar.MONTH) + 1;
			day = todayInstance.get(Calendar.DATE);
			statsTableNameWithDate = statsTableName + month + "_" + day + "_" + year;
			// getTimeInMilliSec gives today's midnight and the next midnight; the end is then
			// replaced with the current time.
			timeArr = getTimeInMilliSec(todayInstance, 0, 24, 0);
			timeArr[1] = Calendar.getInstance().getTimeInMillis() + "";
			out.info(
					"CommonServiceHelperImpl.getReportCriteriaByDate] Current time is the end time :" + timeArr[1]);
		} else if (period != null && period.equalsIgnoreCase("twelvehours")) {
			year = todayInstance.get(Calendar.YEAR);
			month = todayInstance.get(Calendar.MONTH) + 1;
			day = todayInstance.get(Calendar.DATE);
			statsTableNameWithDate = statsTableName + month + "_" + day + "_" + year;
			// After 12:00 the start is twelve hours back on the same day's table. At 12:00 or
			// earlier the start moves back twelve hours and the hourly table is used.
			if (todayInstance.get(Calendar.HOUR_OF_DAY) > 12) {
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 12));
				timeArr = getTimeInMilliSec(todayInstance, -1, -1, 0);
			} else {
				todayInstance.add(Calendar.HOUR_OF_DAY, -12);
				timeArr = getTimeInMilliSec(todayInstance, -1, -1, 0);
				statsTableNameWithDate = statsTableName + "_HOURLY";
			}
		} else if (period != null && period.equalsIgnoreCase("twfourhours")) {
			year = todayInstance.get(Calendar.YEAR);
			month = todayInstance.get(Calendar.MONTH) + 1;
			day = todayInstance.get(Calendar.DATE);
			statsTableNameWithDate = statsTableName + month + "_" + day + "_" + year;
			if (todayInstance.get(Calendar.HOUR_OF_DAY) > 23) {
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 24));
				timeArr = getTimeInMilliSec(todayInstance, -1, -1, 0);
			} else {
				// One calendar day back keeps the clock time, so the window runs from this time
				// yesterday up to now and is read from the hourly table.
				todayInstance.add(Calendar.DATE, -1);
				timeArr = getTimeInMilliSec(todayInstance, -1, -1, 0);
				statsTableNameWithDate = statsTableName + "_HOURLY";
			}
		} else if (period != null && period.equalsIgnoreCase("Yesterday")) {
			// Yesterday's midnight-to-midnight window, read from the daily table named for
			// yesterday's date.
			todayInstance.add(Calendar.DATE, -1);
			year = todayInstance.get(Calendar.YEAR);
			month = todayInstance.get(Calendar.MONTH) + 1;
			day = todayInstance.get(Calendar.DATE);
			timeArr = getTimeInMilliSec(todayInstance, 0, 24, 0);
			statsTableNameWithDate = statsTableName + month + "_" + day + "_" + year;
		} else if (period != null && period.equalsIgnoreCase("thisweek")) {
			statsTableNameWithDate = statsTableName + "_HOURLY";
			// Moves to the locale's first day of this week; the window runs from that day's
			// midnight to now.
			todayInstance.set(Calendar.DAY_OF_WEEK, todayInstance.getFirstDayOfWeek());

			timeArr = getTimeInMilliSec(todayInstance, 0, -1, 0);

		} else if (period != null && period.equalsIgnoreCase("lastweek")) {
			statsTableNameWithDate = statsTableName + "_HOURLY";
			// Steps back a week, then to that week's first day, giving a seven-day window from its
			// midnight.
			todayInstance.add(Calendar.DAY_OF_WEEK, -7);
			todayInstance.set(Calendar.DAY_OF_WEEK, todayInstance.getFirstDayOfWeek());
			timeArr = getTimeInMilliSec(todayInstance, 0, 24, 7);
		}

		else if (period != null && period.equalsIgnoreCase("last7days")) {
			statsTableNameWithDate = statsTableName + "_HOURLY";
			// Seven days back at midnight up to now; last30days and last90days below work the same
			// way with longer spans.
			todayInstance.add(Calendar.DAY_OF_WEEK, -7);
			timeArr = getTimeInMilliSec(todayInstance, 0, -1, 0);

		} else if (period != null && period.equalsIgnoreCase("thismonth")) {
			// From the first of this month at midnight to now, read from the daily table.
			todayInstance.set(Calendar.DAY_OF_MONTH, 1);
			statsTableNameWithDate = statsTableName + "_DAILY";
			timeArr = getTimeInMilliSec(todayInstance, 0, -1, 0);
		} else if (period != null && period.equalsIgnoreCase("lastmonth")) {
			statsTableNameWithDate = statsTableName + "_DAILY";
			todayInstance.add(Calendar.MONTH, -1);
			todayInstance.set(Calendar.DAY_OF_MONTH, 1);
			// The day count is last month's length, so the window ends at this month's first
			// midnight: a 30-day month adds 30 days.
			timeArr = getTimeInMilliSec(todayInstance, 0, 24, todayInstance.getActualMaximum(Calendar.DAY_OF_MONTH));
		} else if (period != null && period.equalsIgnoreCase("last30days")) {
			statsTableNameWithDate = statsTableName + "_HOURLY";
			todayInstance.add(Calendar.DAY_OF_WEEK, -30);
			timeArr = getTimeInMilliSec(todayInstance, 0, -1, 0);

		} else if (period != null && period.equalsIgnoreCase("last90days")) {
			statsTableNameWithDate = statsTableName + "_HOURLY";
			todayInstance.add(Calendar.DAY_OF_WEEK, -90);
			timeArr = getTimeInMilliSec(todayInstance, 0, -1, 0);

		} else {
			// End is now, and the hour branches below move the calendar back before start is read.
			// Setting a negative HOUR_OF_DAY rolls into the previous day, so onehour at 00:30
			// starts at 23:30 the day before.
			timeArr = new String[2];
			timeArr[1] = todayInstance.getTimeInMillis() + "";

			if (period != null && period.equalsIgnoreCase("onehour")) {
				statsTableNameWithDate = statsTableName + "_HOURLY";
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 1));
			} else if (period != null && period.equalsIgnoreCase("twohours")) {
				statsTableNameWithDate = statsTableName + "_HOURLY";
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 2));
			} else if (period != null && period.equalsIgnoreCase("fourhours")) {
				statsTableNameWithDate = statsTableName + "_HOURLY";
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 4));
			} else if (period != null && period.equalsIgnoreCase("sixhours")) {
				statsTableNameWithDate = statsTableName + "_HOURLY";
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 6));
			} else if (period != null && period.equalsIgnoreCase("eighthours")) {
				statsTableNameWithDate = statsTableName + "_HOURLY";
				todayInstance.set(Calendar.HOUR_OF_DAY, (todayInstance.get(Calendar.HOUR_OF_DAY) - 8));
			}

			timeArr[0] = "" + todayInstance.getTimeInMillis();

		}

		// Callers read the keys statsTableName, startTime and endTime.
		reportCritireaMap.put("statsTableName", statsTableNameWithDate);
		reportCritireaMap.put("startTime", timeArr[0]);
		reportCritireaMap.put("endTime", timeArr[1] + "");

		return reportCritireaMap;
	}

	/**
	 * Builds the same three keys from explicit dates: start and end are parsed from date plus
	 * hour, and the table is chosen only from how far the start lies before now. A null
	 * statsTableName throws NullPointerException at replace, since no default is applied here.
	 */
	@Override
	public Map<String, String> getReportCriteriaByCustomDate(String startDate, String endDate, String startHour,
			String endHour, String statsTableName) {

		out.info("CommonServiceHelperImpl.getReportCritireaByCustomDate] From Date :" + startDate + " || toDate :"
				+ endDate + " || Start time: " + startHour + " || End Time :" + endHour + " || Stats Table Name :"
				+ statsTableName);

		Map<String, String> reportCritireaMap = new HashMap<String, String>();
		String statsTableNameWithDate = "";
		statsTableName = statsTableName.replace("%", "").trim();

		String fromTime = "0";
		String toTime = "0";

		Date startTime = null;
		Date endTime = null;

		try {
			// If either parse fails, both times fall back to now, including a start that parsed.
			startTime = formatter.parse(startDate + " " + startHour);
			endTime = formatter.parse(endDate + " " + endHour);
		} catch (ParseException e) {
			out.warning(
					"CommonServiceHelperImpl.getReportCritireaByCustomDate] Unable to parse the date , setting the date to current date for :"
							+ startDate + " || " + startHour);
			// Both the start and the end fall back to the current time.
			startTime = new Date();
			endTime = new Date();
			e.printStackTrace();
		}

		out.info("CommonServiceHelperImpl.getReportCritireaByCustomDate] Start Time :" + startTime);
		out.info("CommonServiceHelperImpl.getReportCritireaByCustomDate] End Time:" + endTime);

		Calendar todayInstance = Calendar.getInstance();

		// The long division truncates before the double is stored, so this counts whole days: 36
		// hours back gives 1, 47 hours gives 1 and 48 hours gives 2.
		double diffStartDate = (todayInstance.getTimeInMillis() - startTime.getTime()) / (1000 * 60 * 60 * 24);
		out.info("CommonServiceHelperImpl.getReportCritireaByCustomDate] Diff Between the current date and the start date :"
				+ diffStartDate);

		// Up to one whole day back uses today's daily table, two to eight days the hourly table
		// and more than eight the daily table. A start in the future gives a negative value and
		// also uses today's table.
		if (diffStartDate <= 1) {
			int year = todayInstance.get(Calendar.YEAR);
			int month = todayInstance.get(Calendar.MONTH) + 1;
			int day = todayInstance.get(Calendar.DATE);
			statsTableNameWithDate = statsTableName + month + "_" + day + "_" + year;

		} else if (diffStartDate > 1 && diffStartDate <= 8) {
			statsTableNameWithDate = statsTableName + "_HOURLY";
		} else if (diffStartDate > 8) {
			statsTableNameWithDate = statsTableName + "_DAILY";
		}

		fromTime = String.valueOf(startTime.getTime());
		toTime = String.valueOf(endTime.getTime());
		reportCritireaMap.put("startTime", fromTime);
		reportCritireaMap.put("endTime", toTime + "");
		reportCritireaMap.put("statsTableName", statsTableNameWithDate);
		return reportCritireaMap;

	}

	/**
	 * Returns "" for null and the trimmed value otherwise.
	 */
	@Override
	public String checkNotNull(String propertyValue) {
		if(propertyValue == null) {
			return "";
		}
		return propertyValue.trim();
	}

	/**
	 * Object variant: "" for null, else toString without trimming.
	 */
	@Override
	public String checkNotNull(Object value) {
		String valueStr = "";
		
		if(value != null) {
			valueStr = value.toString();
		}
		return valueStr;
	}

	/**
	 * Fetches the managed object through the TopoAPI handle from NmsUtil; each of the three caught
	 * exceptions is logged and leaves the result null.
	 */
	@Override
	public ManagedObject getMOByName(String moName) {
		out.info("CommonServiceHelperImpl.getUserPropertiesByName] MO Name :" + moName);
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject managedObject = null;
		try {
			managedObject = topoApi.getByName(moName);
		} catch (RemoteException e) {
			out.warning(
					"CommonServiceHelperImpl.getMOByName] Remote Exception while getting the Managed Object :: Message :"
							+ e.getMessage());
			e.printStackTrace();
		} catch (NmsStorageException e) {
			out.warning(
					"CommonServiceHelperImpl.getMOByName] Nms Storage  Exception while getting the Managed Object :: Message :"
							+ e.getMessage());
			e.printStackTrace();
		} catch (UserTransactionException e) {
			out.warning(
					"CommonServiceHelperImpl.getMOByName] User Transaction Exception while getting the Managed Object :: Message :"
							+ e.getMessage());
			e.printStackTrace();
		}

		return managedObject;
	}

	/**
	 * Strips mb, gb and tb after lowercasing, so any case works, then parses as Float for type 1
	 * and Double for type 2: "2.5 GB" with type 2 gives 2.5. Null, blank or unparsable input, or
	 * any other type, returns the Integer 0.
	 */
	@Override
	public Number getNumericValue(String value, int type) {
		Number numericValue = 0;
		if (value != null && value.trim().length() > 0) {
			String[] numricArr = { "mb", "gb", "tb" };
			String numericValueStr = value.trim();
			for (String numericStr : numricArr) {
				numericValueStr = numericValueStr.toLowerCase().replace(numericStr, "");
			}
			numericValueStr = numericValueStr.trim();

			try {
				switch (type) {
				case 1:
					numericValue = Float.valueOf(numericValueStr);
					break;
				case 2:
					numericValue = Double.valueOf(numericValueStr);
					break;
				}

			} catch (NumberFormatException e) {
				out.warning("CommonServiceHelperImpl.getNumericValue] Excpetion while converting to numeric value  || String :"
						+ value);
				e.printStackTrace();
			}
		}
		out.info("CommonServiceHelperImpl.getNumericValue] Numeric Value to Return :" + value);
		return numericValue;
	}

	/**
	 * Wraps dataMap into a ResponseModel, copying status, errorDescription, successDescription (as
	 * the success message) and model. It then serializes the model with the same json and xml
	 * rules as generateResponseByType. The three text entries are cast to String, so another type
	 * throws ClassCastException, and a null map throws NullPointerException.
	 */
	@Override
	public String generateResponseModelByType(String responseType, Map<String, Object> dataMap) throws IllegalArgumentException{
		out.info("CommonServiceHelperImpl.generateResponseByType] :: Type :" + responseType);
		out.info("CommonServiceHelperImpl.generateResponseByType] :: Data Map:" + dataMap);
		ResponseModel responseModel = new ResponseModel();
		if(dataMap.get("status") != null) {
			responseModel.setStatus((String)dataMap.get("status"));
		}
		if(dataMap.get("errorDescription") != null) {
			responseModel.setErrorDescription((String)dataMap.get("errorDescription"));
		}
		if(dataMap.get("successDescription") != null) {
			responseModel.setSuccessMessage((String)dataMap.get("successDescription"));
		}
		// model is copied even when absent, leaving it null.
		responseModel.setModel(dataMap.get("model"));
		
		String response = null;
		if (responseType == null || (responseType != null && responseType.equalsIgnoreCase("json"))) {
			Gson gson = new Gson();
			response = gson.toJson(responseModel);
		} else if (responseType.equalsIgnoreCase("xml")) {
			try {
				JAXBContext jaxbContext = JAXBContext.newInstance(responseModel.getClass());

				Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

				// output pretty printed
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

				StringWriter stringWriter = new StringWriter();

				jaxbMarshaller.marshal(responseModel, stringWriter);
				response = stringWriter.getBuffer().toString();
			} catch (JAXBException e) {
				out.info("CommonServiceHelperImpl.generateResponseByType] Exception while converting the object to xml ::"
						+ dataMap);
				e.printStackTrace();
			}

		}
		out.info("CommonServiceHelperImpl.generateResponseByType] Reponse :" + response);
		return response;
	}

	/**
	 * Expands a comma-separated list of MO names into each trimmed name followed by its child keys
	 * and, for each child, that child's child keys, two levels down only. Every entry ends with a
	 * comma, so "A" with child C whose child is D gives "A,C,D,". Names not found are still
	 * listed, duplicates are kept, empty input gives "" and TopoAPI exceptions propagate.
	 */
	@Override
	public String getChildMONames(String source) throws Exception {
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		String parentSource = source;
		String tok = ",";
		String eachSrc = null;
		StringTokenizer stok = new StringTokenizer(parentSource, tok);
		String devicesrcs = "";
		// collects each given MO name followed by its children and grandchildren
		while (stok.hasMoreTokens()) {
			eachSrc = stok.nextToken();
			eachSrc = eachSrc.trim();
			ManagedObject mObj = topoApi.getByName(eachSrc);
			devicesrcs = devicesrcs + eachSrc + ",";
			if (mObj != null) {
				String[] childMo1 = mObj.getChildrenKeys();
				int size1 = childMo1.length;
				for (int i = 0; i < size1; i++) {
					devicesrcs = devicesrcs + childMo1[i] + ",";
					ManagedObject childMobj = topoApi.getByName(childMo1[i]);
					if (childMobj != null) {

						String[] childMo2 = childMobj.getChildrenKeys();
						int size2 = childMo2.length;
						for (int j = 0; j < size2; j++) {
							devicesrcs = devicesrcs + childMo2[j] + ",";
						}

					}

				}

			}
		}
		return devicesrcs;
	}

	/**
	 * Checks the severities critical, major, minor, warning and clear in that order, and returns 1
	 * to 5 for the first whose list holds status, ignoring case. If major lists "down", then
	 * "Down" gives 2. No match, a null status or an empty property set gives 4.
	 */
	@Override
	public int getSeverityIntByStatus(String status) {
		int severityStatus = 4;
		String[] severityArr = {"critical", "major", "minor", "warning", "clear"};
		int i= 1;
		for(String severity : severityArr) {
			String severityCSV = severityProperty.getProperty(severity);
			if(isStatusPresentInProperty(status, severityCSV)) {
				severityStatus = i;
				break;
			}
			i++;
		}
		return severityStatus;
	}

	/**
	 * Splits on commas without trimming, so in "a, b" the second entry is " b" and does not match
	 * "b"; a null or blank list gives false.
	 */
	private boolean isStatusPresentInProperty(String status, String severityCSV) {
		boolean isPresent = false;
		if(severityCSV != null && severityCSV.trim().length() > 0) {
			String[] severityArr = severityCSV.split(",");
			if(severityArr != null && severityArr.length > 0) {
				for(String severity : severityArr) {
					if(severity.equalsIgnoreCase(status)) {
						isPresent = true;
						break;
					}
				}
			}
		}
		return isPresent;
	}

	/**
	 * Formats epoch milliseconds as dd-MM-yyyy HH:mm in the default time zone. Null, blank or
	 * unparsable input returns null; Long.valueOf does not trim, so surrounding spaces count as
	 * unparsable.
	 */
	@Override
	public String formateDate(String dateInMilliSeconds) {
		SimpleDateFormat reportFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		String formattedDate = null;
		if(dateInMilliSeconds != null && dateInMilliSeconds.trim().length() > 0) {
			try {
				long dateInMS = Long.valueOf(dateInMilliSeconds);
				formattedDate = reportFormatter.format(new Date(dateInMS));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		}
		return formattedDate;
	}

	/**
	 * Turns every "--SLASH--" back into "/"; the pattern has no regex metacharacters, so
	 * replaceAll matches it literally. Null and blank input are returned as given.
	 */
	@Override
	public String decodeString(String stringToDecode) {
		if(stringToDecode != null && stringToDecode.trim().length() > 0) {
			stringToDecode = stringToDecode.replaceAll("--SLASH--", "/");
		}
		return stringToDecode;
	}

	/**
	 * The JSONP reply for a request-supplied callback name: a name that is not a JavaScript name
	 * path is not written into the script, and the reply takes Jersey's default callback.
	 */
	public static JSONWithPadding withPadding(Object response, String callBack) {
		// Accepts dotted identifiers such as "cb" or "app.onData"; parentheses, spaces or a
		// leading digit fail the match and fall back to the one-argument constructor.
		if (callBack == null || !callBack.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
			return new JSONWithPadding(response);
		}
		return new JSONWithPadding(response, callBack);
	}
	
}
