/*
 * Runs QualstarDataModeller for a TLS library against a local SNMP test agent and checks the FC
 * rows it stores. The agent is loaded with drive values and with two FC blocks that give identical
 * readings. It is closed once modelling ends, and the stored rows are then read from the database
 * by device id and FC position.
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

public class QualstarDataModellerTest {

	/** A TLS library's two FC blocks, which read the same, are stored in the same unit. */
	@Test
	public void storesBothFCBlocksOfATLSLibraryAlike() throws Exception {
		TestDatabase.init();
		SnmpTestAgent agent = new SnmpTestAgent();
		try {
			// The drive read that follows the FC block looks at the type of these drive values.
			for (int i : new int[] {6, 7, 8, 13, 14, 15, 16}) {
				agent.put(".1.3.6.1.4.1.16114.1.2." + i + ".0", new Integer32(0));
			}
			// Blocks 1 and 2 get the same 330, 500 and 1200 under suffixes 4, 5 and 6, so the two
			// stored rows can be compared value for value.
			for (String block : new String[] {"1", "2"}) {
				String fc = ".1.3.6.1.4.1.16114.1.4." + block + ".";
				agent.put(fc + "4.0", new Integer32(330)).put(fc + "5.0", new Integer32(500)).put(fc + "6.0", new Integer32(1200));
			}
			Properties props = new Properties();
			props.setProperty("name", "qsmodel");
			props.setProperty("type", "TapeLibrary");
			props.setProperty("model", "TLS");
			props.setProperty("ipAddress", "127.0.0.1");
			props.setProperty("snmpport", String.valueOf(agent.getPort()));
			props.setProperty("community", "public");
			props.setProperty("timeout", "2");
			props.setProperty("modelId", "2");
			props.setProperty("statusPoller", "com.adventnet.san.statuspoll.QualstarStatusPoller");
			props.setProperty("pollInterval", "900");
			props.setProperty("enabled", "true");
			// A fresh TopoAPI is enough here, because afterwards only database rows are checked.
			assertTrue(new QualstarDataModeller().modelData(props, new TopoAPI()));
		} finally {
			// Closed in finally so the agent's port is released even if modelling fails; the
			// checks below read only the database.
			agent.close();
		}
		Object libraryId = SANDBUtil.getDeviceIdFromMOName("qsmodel");
		// The RIGHT and LEFT rows must each hold the same readings. The position is passed as the
		// failure message, so a failure names the block that differs.
		for (String pos : new String[] {"RIGHT", "LEFT"}) {
			Row fc = DataAccess.get("QualstarTapeLibraryFCInfo", new Criteria(new Column("QualstarTapeLibraryFCInfo", "DEVICE_ID"), libraryId, QueryConstants.EQUAL)
					.and(new Criteria(new Column("QualstarTapeLibraryFCInfo", "FC_POS"), pos, QueryConstants.EQUAL))).getRow("QualstarTapeLibraryFCInfo");
			// The expected int is boxed to Integer, so the column must come back as an Integer
			// 330, not as a Long or a String.
			assertEquals(pos, 330, fc.get("CURRENTLEVEL_3VOLT"));
			assertEquals(pos, 500, fc.get("CURRENTLEVEL_5VOLT"));
			assertEquals(pos, 1200, fc.get("CURRENTLEVEL_12VOLT"));
		}
	}
}
