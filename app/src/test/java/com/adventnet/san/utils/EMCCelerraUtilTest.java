/*
 * Stores a Celerra data mover and its two ports in the test database. It then checks that
 * updateCtrlPortStatus changes only the port whose FC port row carries the given device ID and
 * returns that port's managed-object name.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

public class EMCCelerraUtilTest {

	/** Of a data mover's two ports, the one named by its DeviceID takes the polled status and names the event. */
	@Test
	public void aPortStatusUpdateReachesThePortWithThatDeviceId() throws Exception {
		// After its first call, init returns at once, so all tests of the JVM share this database
		// and its rows.
		TestDatabase.init();
		DataObject rows = DataAccess.constructDataObject();
		// Every row starts with the status Not Available and the current milliseconds as text.
		Object ctrlId = SANDBUtil.addSanManagedObjectRow(rows, "celerra1_server_2", "NULL", "Not Available", System.currentTimeMillis() + "");
		for (int i = 1; i <= 2; i++) {
			// the rows that EMCCelerraRaidModeller adds for each port
			Object portId = SANDBUtil.addSanManagedObjectRow(rows, "celerra1_server_2_PORT" + i, "NULL", "Not Available", System.currentTimeMillis() + "");
			SANDBUtil.addPortRow(rows, portId, "" + i, "OK", "Not Available", "");
			SANDBUtil.addRaidControllerPortRow(rows, ctrlId, portId);
			SANDBUtil.addFcPortRow(rows, portId, "celerra1:cge" + i, "Ethernet port");
			SANDBUtil.addFcInfoRow(rows, portId, "Not Available", "celerra1_server_2_PORT" + i, "celerra1", "Storage System");
		}
		// All rows go in with one add, so each port row and its link to the controller exist
		// before the update looks them up.
		DataAccess.add(rows);
		// celerra1:cge2 matches only the second port's FC row, so PORT2 is returned and only its
		// OPER_STATUS changes.
		assertEquals("celerra1_server_2_PORT2", EMCCelerraUtil.updateCtrlPortStatus("celerra1_server_2", "celerra1:cge2", "Degraded"));
		assertEquals("OK", operStatus("celerra1_server_2_PORT1"));
		assertEquals("Degraded", operStatus("celerra1_server_2_PORT2"));
	}

	private static Object operStatus(String port) throws Exception {
		// Finds the Port row through the device ID of the managed-object name and reads the first
		// matching row.
		return DataAccess.get("Port", new Criteria(new Column("Port", "DEVICE_ID"), SANDBUtil.getDeviceIdFromMOName(port), QueryConstants.EQUAL))
				.getRow("Port").get("OPER_STATUS");
	}
}
