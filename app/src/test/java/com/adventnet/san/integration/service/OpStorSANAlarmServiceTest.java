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
		Row alert = new Row("Alert");
		alert.set("ID", 9201);
		alert.set("SOURCE", "svcArray");
		alert.set("ENTITY", "svcArray_fan1");
		alert.set("CATEGORY", "AlarmServiceTest");
		alert.set("SEVERITY", 2);
		alert.set("MODTIME", 7000L);
		alert.set("MMESSAGE", "Fan degraded");
		alert.set("WHO", "null");
		dataObject.addRow(alert);
		DataAccess.add(dataObject);
	}

	@Test
	public void returnsTheAlarmsOfACategoryAsJsonp() throws Exception {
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
	public void annotatingAnUnknownAlarmAnswersWithoutAnError() throws Exception {
		assertEquals(201, new OpStorSANAlarmService().addNewAnnotation("note", "svcArray", "noSuchEntity", null).getStatus());
	}
}
