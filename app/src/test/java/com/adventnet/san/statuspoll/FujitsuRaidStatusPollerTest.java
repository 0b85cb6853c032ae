/*
 * Stores a Fujitsu array with two CE fans, both at status 1. An SNMP agent then answers the poll
 * with fan 2 reporting 2, and the test checks the status stored for each fan.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.FujitsuRaidUtil;
import com.adventnet.san.utils.SANDBUtil;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class FujitsuRaidStatusPollerTest {

	/** Of an array's two fans, the one in alarm is stored with the alarm status and the other keeps its normal one. */
	@Test
	public void storesEachFansOwnStatus() throws Exception {
		TestDatabase.init();
		DataObject rows = DataAccess.constructDataObject();
		// The array row comes first; its id is the parent of both fan rows.
		Object raidId = SANDBUtil.addSanManagedObjectRow(rows, "fujitsu1", "NULL", "Not Available", System.currentTimeMillis() + "");
		FujitsuRaidUtil.addFujitsuRaidCEFanRow(rows, raidId, "1", "1");
		FujitsuRaidUtil.addFujitsuRaidCEFanRow(rows, raidId, "2", "1");
		DataAccess.add(rows);
		SnmpTestAgent agent = new SnmpTestAgent();
		try {
			String column = "1.3.6.1.4.1.211.1.21.1.20.2.9.2.1.";
			// Columns 2 and 3 of the fan table at rows 1 and 2: fan 1 reads 1 in both, and fan 2
			// reads 2.
			agent.put(column + "2.1", new Integer32(1)).put(column + "2.2", new Integer32(2)).put(column + "3.1", new Integer32(1)).put(column + "3.2", new Integer32(2));
			TopoObject raid = new TopoObject();
			raid.setName("fujitsu1");
			raid.setType("RAID");
			raid.setIpAddress("127.0.0.1");
			raid.setSnmpport(agent.getPort());
			raid.setCommunity("public");
			// The timeout is passed as a user property of the object, not as a field.
			raid.setUserProperty("timeout", "2");
			new FujitsuRaidStatusPoller().test(raid, new TopoAPI());
		} finally {
			agent.close();
		}
		// Read back from the database after the agent is closed, so the values are what the poll
		// stored: fan 1 keeps 1, and fan 2 now has 2.
		assertEquals("1", status("1"));
		assertEquals("2", status("2"));
	}

	/**
	 * Returns CEFAN_STATUS of the FujitsuRaidCEFan row that getRow picks among those with the
	 * given CEFAN_ID.
	 */
	private static Object status(String fan) throws Exception {
		return DataAccess.get("FujitsuRaidCEFan", new Criteria(new Column("FujitsuRaidCEFan", "CEFAN_ID"), fan, QueryConstants.EQUAL))
				.getRow("FujitsuRaidCEFan").get("CEFAN_STATUS");
	}
}
