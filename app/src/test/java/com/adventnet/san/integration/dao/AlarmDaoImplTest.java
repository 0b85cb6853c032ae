/*
 * Stores one RAID managed object with three alerts of severities 1, 2 and 5, then queries
 * AlarmDaoImpl by category and severity name. The test expects the name critical to select only
 * the severity 1 alert. The returned view should carry that alert's message, source, severity and
 * MODTIME as strings, with the device's NAME as display name.
 */
package com.adventnet.san.integration.dao;

import static org.junit.Assert.assertEquals;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.test.TestDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** Alarms of a severity read from the Alert rows that the test writes. */
public class AlarmDaoImplTest {

	/**
	 * Category used only by this class, so alerts from other tests stay out of the result.
	 */
	private static final String CATEGORY = "AlarmDaoImplTest";

	@BeforeClass
	public static void writeAlarms() throws Exception {
		TestDatabase.init();
		DataObject dataObject = DataAccess.constructDataObject();
		Row mo = new Row("ManagedObject");
		mo.set("NAME", "daoArray");
		mo.set("DISPLAYNAME", "Dao Array");
		mo.set("TYPE", "RAID");
		mo.set("STATUS", 1);
		dataObject.addRow(mo);
		// Severities and times differ per alert, so a count checks the severity filter: ID 9001 is
		// the only severity 1 alert.
		dataObject.addRow(alert(9001, 1, 3000L, "Disk failed"));
		dataObject.addRow(alert(9002, 2, 2000L, "Fan degraded"));
		dataObject.addRow(alert(9003, 5, 1000L, "Power restored"));
		DataAccess.add(dataObject);
	}

	/**
	 * ENTITY is daoArray_ plus the ID, giving each alert its own entity.
	 */
	private static Row alert(int id, int severity, long modTime, String message) {
		Row row = new Row("Alert");
		row.set("ID", id);
		row.set("SOURCE", "daoArray");
		row.set("ENTITY", "daoArray_" + id);
		row.set("CATEGORY", CATEGORY);
		row.set("SEVERITY", severity);
		row.set("MODTIME", modTime);
		row.set("MMESSAGE", message);
		row.set("WHO", "admin");
		return row;
	}

	private List<AlarmView> alarms(String category, String severity) {
		Map<String, String> criteria = new HashMap<String, String>();
		criteria.put("category", category);
		criteria.put("severity", severity);
		// Both bounds are 0, yet the expected result includes MODTIME 3000, so a 0 to 0 window
		// must not filter by time.
		criteria.put("fromTime", "0");
		criteria.put("toTime", "0");
		return new AlarmDaoImpl().getAlarmsByType(criteria);
	}

	@Test
	public void returnsTheAlarmsOfTheSeverityWithTheirDevice() {
		List<AlarmView> alarms = alarms(CATEGORY, "critical");
		assertEquals(1, alarms.size());
		AlarmView alarm = alarms.get(0);
		assertEquals("Disk failed", alarm.getMessage());
		assertEquals("daoArray", alarm.getSource());
		assertEquals("daoArray", alarm.getDisplayName());
		assertEquals("1", alarm.getSeverity());
		assertEquals("3000", alarm.getModTime());
	}
}
