/*
 * Drives OpStorAPIServlet.doGet with proxy-built request and response objects against a test
 * database, then parses the JSONP reply. writeRows runs once for the class: it initialises the
 * database, issues the API key that the calls pass, and adds the device whose event raises the one
 * alarm the alarm test reads. call turns a URI and a key into the JSON text inside the callback
 * wrapper, so each test only inspects fields of that JSON. Rows added by one test stay in the
 * shared database for the tests that run after it.
 */
package com.me.san.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** The JSONP API answering from the ApiKey row that the test writes and the alert that a device's event raises. */
public class OpStorAPIServletTest {

	/**
	 * Set once in writeRows and passed by every call that expects the key to be accepted.
	 */
	private static String apiKey;

	@BeforeClass
	public static void writeRows() throws Exception {
		TestDatabase.init();
		apiKey = APIKeyGenerator.getInstance().generateAPIKey("apiServletUser", "Admin", 0L);
		DataObject dataObject = DataAccess.constructDataObject();
		// The DISPLAYNAME set here is what the alarm later reports as displayName, found through
		// the device NAME.
		Row mo = new Row("ManagedObject");
		mo.set("NAME", "apiArray");
		mo.set("DISPLAYNAME", "Api Array");
		dataObject.addRow(mo);
		DataAccess.add(dataObject);
		// The event is raised after the device row exists, and the alarm test expects exactly this
		// one alarm for apiArray.
		SANUtil.generateEvent("apiArray", "apiArray_disk1", "Disk", 1, "Disk failed");
	}

	private String call(String uri, String key) throws Exception {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("jsoncallback", "cb");
		params.put("apiKey", key);
		params.put("deviceName", "apiArray");
		params.put("type", "raid");
		// Only getParameter and getRequestURI give answers; every other method returns null. A
		// proxy that returns null from a method with a primitive return type throws
		// NullPointerException, so the servlet path under test must not rely on such calls.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
					if (method.getName().equals("getParameter")) {
						return params.get(args[0]);
					}
					return method.getName().equals("getRequestURI") ? uri : null;
				});
		StringWriter body = new StringWriter();
		PrintWriter writer = new PrintWriter(body);
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletResponse.class }, (proxy, method, args) -> method.getName().equals("getWriter") ? writer : null);
		new OpStorAPIServlet().doGet(request, response);
		String reply = body.toString().trim();
		assertTrue(reply, reply.startsWith("cb(") && reply.endsWith(")"));
		// Removes the leading "cb(" and the trailing ")" around the JSON.
		return reply.substring(3, reply.length() - 1);
	}

	@Test
	public void listsTheAlarmsOfADeviceForAValidKey() throws Exception {
		JSONArray alarms = new JSONObject(call("/ctx/api/alarm/list", apiKey)).getJSONArray("alarmList");
		assertEquals(1, alarms.length());
		JSONObject alarm = alarms.getJSONObject(0);
		assertEquals("Disk failed", alarm.getString("message"));
		assertEquals("apiArray_disk1", alarm.getString("entity"));
		assertEquals("unAcknowlege", alarm.getString("technician"));
		assertEquals("Api Array", alarm.getString("displayName"));
	}

	@Test
	public void refusesAnUnknownKeyAndAnUnknownModule() throws Exception {
		// Three cases, each with its own Error text: an unknown key, an unknown module in the
		// /api/<module>/<action> path, and a path that has neither part.
		assertEquals("Provide the valid API Key", new JSONObject(call("/ctx/api/alarm/list", "nokey")).getString("Error"));
		assertEquals("No data available for this URL", new JSONObject(call("/ctx/api/nomodule/list", apiKey)).getString("Error"));
		assertEquals("Unable to process the request", new JSONObject(call("/ctx/api", apiKey)).getString("Error"));
	}

	@Test
	public void theRaidSummaryListsEveryArrayACapacityWithoutANumberAsZero() throws Exception {
		String[][] arrays = { { "apiRaidTb", "8 TB" }, { "apiRaidNa", "Not Available" }, { "apiRaidNull", null } };
		for (String[] array : arrays) {
			DataObject mo = DataAccess.constructDataObject();
			Row sanMo = new Row("SanManagedObject");
			sanMo.set("NAME", array[0]);
			mo.addRow(sanMo);
			Row topoMo = new Row("ManagedObject");
			topoMo.set("NAME", array[0]);
			mo.addRow(topoMo);
			// mo is reassigned because the DataObject that add returns carries the DEVICE_ID set
			// for the new SanManagedObject row, and the Raid row needs that ID.
			mo = DataAccess.add(mo);
			Row raid = new Row("Raid");
			raid.set("DEVICE_ID", mo.getFirstValue("SanManagedObject", "DEVICE_ID"));
			// The three capacities are a number with a unit, text with no number, and null; the
			// summary must list all three arrays.
			raid.set("SYSTEM_CAPACITY", array[1]);
			DataObject raidObj = DataAccess.constructDataObject();
			raidObj.addRow(raid);
			DataAccess.add(raidObj);
		}
		JSONArray raids = new JSONObject(call("/ctx/api/reports/summary", apiKey)).getJSONArray("raidList");
		Map<String, Double> capacities = new HashMap<String, Double>();
		for (int i = 0; i < raids.length(); i++) {
			capacities.put(raids.getJSONObject(i).getString("name"), raids.getJSONObject(i).getDouble("systemCapacity"));
		}
		assertEquals(8.0, capacities.get("apiRaidTb"), 0);
		assertEquals(0.0, capacities.get("apiRaidNa"), 0);
		assertEquals(0.0, capacities.get("apiRaidNull"), 0);
	}

	@Test
	public void lastWeekEndsWhereThisWeekStartsOnAMondayWhateverTheLocale() throws Exception {
		// The default locale is saved so the finally block can restore it for later tests.
		Locale locale = Locale.getDefault();
		try {
			// In the US locale a week starts on Sunday and in the German locale on Monday; the
			// test expects this week to start on a Monday in both.
			for (Locale weekLocale : new Locale[] { Locale.US, Locale.GERMANY }) {
				Locale.setDefault(weekLocale);
				long[] lastWeek = PollApiHandler.parsePeriod("Lastweek", "", "");
				long[] thisWeek = PollApiHandler.parsePeriod("Thisweek", "", "");
				Calendar monday = Calendar.getInstance();
				monday.setTimeInMillis(thisWeek[0]);
				assertEquals(weekLocale.toString(), Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
				assertTrue(weekLocale.toString(), thisWeek[0] <= System.currentTimeMillis());
				// Last week's end must fall 2 ms before this week's start.
				assertEquals(weekLocale.toString(), thisWeek[0], lastWeek[1] + 2);
			}
		} finally {
			Locale.setDefault(locale);
		}
	}
}
