/*
 * Serves one power-supply table row and a string at .3.7.1.0 from a local SNMP agent, runs
 * STKSL8500TapeLibraryDataModeller, and reads back the stored STKSL8500PowerSupply row by name.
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

import java.util.Properties;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class STKSL8500TapeLibraryDataModellerTest {

	/** An installed power supply that has failed is stored as installed and failed. */
	@Test
	public void storesEachPowerSupplysOwnStates() throws Exception {
		TestDatabase.init();
		SnmpTestAgent agent = new SnmpTestAgent();
		try {
			// Prefix of the power-supply table columns; each OID below adds the column number and
			// row index 1.
			String column = "1.3.6.1.4.1.1211.1.15.4.8.1.";
			// Row 1 holds integer 1 in column 1, the name PS1 in column 2, and integers 2 and 1 in
			// columns 3 and 4. The test expects these to be stored as INSTALLED and FAILED.
			agent.put("1.3.6.1.4.1.1211.1.15.3.7.1.0", "4.10").put(column + "1.1", new Integer32(1)).put(column + "2.1", "PS1").put(column + "3.1", new Integer32(2)).put(column + "4.1", new Integer32(1));
			Properties props = new Properties();
			props.setProperty("name", "sl8500a");
			props.setProperty("type", "TapeLibrary");
			props.setProperty("ipAddress", "127.0.0.1");
			props.setProperty("snmpport", String.valueOf(agent.getPort()));
			props.setProperty("community", "public");
			props.setProperty("timeout", "2");
			props.setProperty("pollInterval", "15");
			assertTrue(new STKSL8500TapeLibraryDataModeller().modelData(props, new TopoAPI()));
		} finally {
			// Closed in finally so the port is freed even if modelling fails; the check below uses
			// only the database.
			agent.close();
		}
		// Finds the row by its NAME, PS1, and not by device id.
		Row row = DataAccess.get("STKSL8500PowerSupply", new Criteria(new Column("STKSL8500PowerSupply", "NAME"), "PS1", QueryConstants.EQUAL))
				.getRow("STKSL8500PowerSupply");
		assertEquals("INSTALLED", row.get("INSTALLED_STATE"));
		assertEquals("FAILED", row.get("OPERATIONAL_STATE"));
	}
}
