/*
 * Checks the alarm REST service against two Alert rows written once for the class. Each call
 * returns JSONP whose callback name is the one passed in and whose JSON text holds a status and a
 * model array of alarms. The setup must run before every test, because the tests find the same
 * fixed rows by category, device name and time.
 */
package com.adventnet.san.integration.service;

import static org.junit.Assert.assertEquals;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;
import com.sun.jersey.api.json.JSONWithPadding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** The REST resource for alarms, answering as JSONP from the Alert rows that the test writes. */
public class OpStorSANAlarmServiceTest {

	@BeforeClass
	public static void writeRows() throws Exception {
		TestDatabase.init();
		DataObject dataObject = DataAccess.constructDataObject();
		Row mo = new Row("ManagedObject");
		mo.set("NAME", "svcArray");
		mo.set("DISPLAYNAME", "Service Array");
		dataObject.addRow(mo);
		// The fan alert is stamped 7000 ms after the epoch and the disk alert is stamped now, so
		// only the disk alert can fall in today's period.
		dataObject.addRow(alert(9201, "svcArray_fan1", "AlarmServiceTest", 2, 7000L, "Fan degraded"));
		dataObject.addRow(alert(9202, "svcArray_disk1", "AlarmServiceTestToday", 1, System.currentTimeMillis(), "Disk failed"));
		DataAccess.add(dataObject);
	}

	/**
	 * Builds an Alert row on source svcArray. WHO holds the text "null", which the first test
	 * expects the service to report as UnAssigned.
	 */
	private static Row alert(int id, String entity, String category, int severity, long modTime, String message) {
		Row alert = new Row("Alert");
		alert.set("ID", id);
		alert.set("SOURCE", "svcArray");
		alert.set("ENTITY", entity);
		alert.set("CATEGORY", category);
		alert.set("SEVERITY", severity);
		alert.set("MODTIME", modTime);
		alert.set("MMESSAGE", message);
		alert.set("WHO", "null");
		return alert;
	}

	@Test
	public void returnsTheAlarmsOfACategoryAsJsonp() throws Exception {
		// Filters by the fan alert's category and "major". The assertions expect the severity-2
		// row back, with status 2 and not acknowledged.
		JSONWithPadding reply = new OpStorSANAlarmService().getAllAlarms("AlarmServiceTest", "major", null, null, null, null, null,
				null, null, "0", "cb");
		assertEquals("cb", reply.getCallbackName());
		JSONObject response = new JSONObject((String) reply.getJsonSource());
		assertEquals("SUCCESS", response.getString("status"));
		JSONArray alarms = response.getJSONArray("model");
		assertEquals(1, alarms.length());
		JSONObject alarm = alarms.getJSONObject(0);
		assertEquals("Fan degraded", alarm.getString("message"));
		assertEquals(2, alarm.getInt("status"));
		assertEquals("UnAssigned", alarm.getString("who"));
		assertEquals(false, alarm.getBoolean("acknowledge"));
	}

	@Test
	public void returnsOnlyTheDevicesAlarmsOfThePeriodOrSeverity() throws Exception {
		// "Today" is expected to keep only the disk alert stamped at setup, and the second query,
		// by "major" and "last_10", only the fan alert.
		JSONWithPadding reply = new OpStorSANAlarmService().getAlarmsByManagedObject("svcArray", null, null, "Today", null, null,
				null, null, false, null, "cb");
		JSONArray alarms = new JSONObject((String) reply.getJsonSource()).getJSONArray("model");
		assertEquals(1, alarms.length());
		assertEquals("Disk failed", alarms.getJSONObject(0).getString("message"));
		reply = new OpStorSANAlarmService().getAlarmsByManagedObject("svcArray", "major", "last_10", null, null, null, null, null, false, null, "cb");
		alarms = new JSONObject((String) reply.getJsonSource()).getJSONArray("model");
		assertEquals(1, alarms.length());
		assertEquals("Fan degraded", alarms.getJSONObject(0).getString("message"));
	}

	@Test
	public void annotatingAnUnknownAlarmAnswersWithoutAnError() throws Exception {
		// No alert has the entity noSuchEntity, yet the call is expected to answer 201 rather than
		// an error status.
		assertEquals(201, new OpStorSANAlarmService().addNewAnnotation("note", "svcArray", "noSuchEntity", null).getStatus());
	}
}
