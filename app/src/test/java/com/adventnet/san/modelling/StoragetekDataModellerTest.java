/*
 * Runs StoragetekDataModeller against a local SNMP agent that serves only three scalar values,
 * then checks the TapeLibrary row stored for device stk1. The agent is closed once modelling ends,
 * and the row is read from the database by the device id of stk1.
 */
package com.adventnet.san.modelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Properties;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class StoragetekDataModellerTest {

	/** An agent that gives no drive, cell or tape count: the library is stored with counts of 0. */
	@Test
	public void storesALibraryWhoseAgentGivesNoCounts() throws Exception {
		TestDatabase.init();
		SnmpTestAgent agent = new SnmpTestAgent();
		try {
			// Only the string L700, the state ONLINE and an integer 2 are served. No count OID
			// answers, so the stored counts have to come out as 0.
			agent.put(".1.3.6.1.4.1.1211.1.12.3.1.0", "L700").put(".1.3.6.1.4.1.1211.1.12.3.7.0", "ONLINE")
					.put(".1.3.6.1.4.1.1211.1.12.3.8.0", new Integer32(2));
			Properties props = new Properties();
			props.setProperty("name", "stk1");
			props.setProperty("type", "TapeLibrary");
			props.setProperty("ipAddress", "127.0.0.1");
			props.setProperty("snmpport", String.valueOf(agent.getPort()));
			props.setProperty("community", "public");
			props.setProperty("timeout", "2");
			props.setProperty("modelId", "2");
			props.setProperty("statusPoller", "com.adventnet.san.statuspoll.StoragetekStatusPoller");
			props.setProperty("pollInterval", "900");
			props.setProperty("enabled", "true");
			assertTrue(new StoragetekDataModeller().modelData(props, new TopoAPI()));
		} finally {
			// Closed in finally so the port is freed even if modelling fails; the row is read from
			// the database afterwards.
			agent.close();
		}
		Row row = DataAccess.get("TapeLibrary", new Criteria(new Column("TapeLibrary", "DEVICE_ID"), SANDBUtil.getDeviceIdFromMOName("stk1"), QueryConstants.EQUAL))
				.getRow("TapeLibrary");
		assertEquals("ONLINE", row.get("LIBRARY_STATE"));
		// Parsing toString accepts the count whatever numeric type the column holds. Of the
		// counts, only the drive count is checked here.
		assertEquals(0, Integer.parseInt(row.get("NO_OF_DRIVES").toString()));
	}
}
