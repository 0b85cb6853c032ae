/*
 * Seeds two power-supply rows, PS1 with index "1" and PS2 with index "2", both NORMAL. A local
 * test agent serves a two-row SNMP table, the SL8500 status poller runs once, and each supply's
 * OPERATIONAL_STATE is read back by name. The agent is closed in finally before the assertions,
 * which read only the database.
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
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.STKSL8500TapeLibraryUtil;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class STKSL8500TapeLibraryStatusPollerTest {

	/** Of a library's two power supplies, the one that has failed is stored as failed and the other as normal. */
	@Test
	public void storesEachPowerSupplysOwnState() throws Exception {
		TestDatabase.init();
		DataObject rows = DataAccess.constructDataObject();
		Object libraryId = SANDBUtil.addSanManagedObjectRow(rows, "sl8500b", "NULL", "Not Available", System.currentTimeMillis() + "");
		STKSL8500TapeLibraryUtil.addSTKSL8500PowerSupplyRow(rows, libraryId, "1", "PS1", "INSTALLED", "NORMAL");
		STKSL8500TapeLibraryUtil.addSTKSL8500PowerSupplyRow(rows, libraryId, "2", "PS2", "INSTALLED", "NORMAL");
		DataAccess.add(rows);
		SnmpTestAgent agent = new SnmpTestAgent();
		try {
			String column = "1.3.6.1.4.1.1211.1.15.4.8.1.";
			// Column 1 holds each row's index and column 4 its state value: row 1 gets 2 and row 2
			// gets 1, and the assertions below expect PS1 to stay NORMAL and PS2 to become FAILED.
			agent.put(column + "1.1", new Integer32(1)).put(column + "1.2", new Integer32(2)).put(column + "4.1", new Integer32(2)).put(column + "4.2", new Integer32(1));
			TopoObject library = new TopoObject();
			library.setName("sl8500b");
			library.setType("TapeLibrary");
			library.setIpAddress("127.0.0.1");
			library.setSnmpport(agent.getPort());
			library.setCommunity("public");
			library.setUserProperty("timeout", "2");
			new STKSL8500TapeLibraryStatusPoller().test(library, new TopoAPI());
		} finally {
			agent.close();
		}
		assertEquals("NORMAL", state("PS1"));
		assertEquals("FAILED", state("PS2"));
	}

	/**
	 * Finds the STKSL8500PowerSupply row whose NAME equals the argument and returns its
	 * OPERATIONAL_STATE column as stored.
	 */
	private static Object state(String name) throws Exception {
		return DataAccess.get("STKSL8500PowerSupply", new Criteria(new Column("STKSL8500PowerSupply", "NAME"), name, QueryConstants.EQUAL))
				.getRow("STKSL8500PowerSupply").get("OPERATIONAL_STATE");
	}
}
