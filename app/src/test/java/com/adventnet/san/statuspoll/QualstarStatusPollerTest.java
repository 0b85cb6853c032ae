/*
 * Seeds the test database with a managed object and two FC-info rows, RIGHT and LEFT. A local SNMP
 * test agent serves library values and two identical FC blocks, the Qualstar status poller runs
 * once against a topology object pointing at that agent, and each FC row is then read back by
 * position. The rows are added before the poll, so the poller works on rows that already exist.
 * The agent is closed in finally whether or not the poll throws, and the assertions afterwards
 * read only the database.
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
import com.adventnet.persistence.Row;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.QualstarUtil;
import com.adventnet.san.utils.SANDBUtil;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class QualstarStatusPollerTest {

	/** A TLS library's two FC blocks, which read the same, are stored in the rows that modelling made, in the same unit. */
	@Test
	public void storesBothFCBlocksOfATLSLibraryAlike() throws Exception {
		TestDatabase.init();
		DataObject rows = DataAccess.constructDataObject();
		// The name "qstls" matches the topology object's name set below, which ties the polled
		// device to these rows.
		Object libraryId = SANDBUtil.addSanManagedObjectRow(rows, "qstls", "NULL", "Not Available", System.currentTimeMillis() + "");
		QualstarUtil.addQualstarTapeLibraryFCInfoRow(rows, libraryId, "Present", "Valid", "Type 1", 0, 0, 0, 0, 0, "RIGHT");
		QualstarUtil.addQualstarTapeLibraryFCInfoRow(rows, libraryId, "Present", "Valid", "Type 1", 0, 0, 0, 0, 0, "LEFT");
		DataAccess.add(rows);
		SnmpTestAgent agent = new SnmpTestAgent();
		try {
			String library = ".1.3.6.1.4.1.16114.1.";
			// Each of the six OIDs under 1.10 gets its own value, 1 through 6.
			for (int i = 1; i <= 6; i++) {
				agent.put(library + "1.10." + i + ".0", new Integer32(i));
			}
			agent.put(library + "1.6.0", new Integer32(0)).put(library + "1.7.0", new Integer32(1)).put(library + "5.1.0", "none");
			// Blocks 1 and 2 get the same values under 4.1 and 4.2, so any difference between the
			// stored rows can only come from how the poller maps each block to a row.
			for (String block : new String[] {"1", "2"}) {
				String fc = library + "4." + block + ".";
				agent.put(fc + "1.0", new Integer32(1)).put(fc + "4.0", new Integer32(330)).put(fc + "5.0", new Integer32(500))
						.put(fc + "6.0", new Integer32(1200)).put(fc + "7.0", new Integer32(30)).put(fc + "8.0", new Integer32(40));
			}
			TopoObject tls = new TopoObject();
			tls.setName("qstls");
			tls.setType("TapeLibrary");
			tls.setIpAddress("127.0.0.1");
			tls.setSnmpport(agent.getPort());
			tls.setCommunity("public");
			tls.setUserProperty("timeout", "2");
			tls.setUserProperty("model", "TLS");
			new QualstarStatusPoller().test(tls, new TopoAPI());
		} finally {
			agent.close();
		}
		for (String pos : new String[] {"RIGHT", "LEFT"}) {
			Row fc = DataAccess.get("QualstarTapeLibraryFCInfo", new Criteria(new Column("QualstarTapeLibraryFCInfo", "FC_POS"), pos, QueryConstants.EQUAL))
					.getRow("QualstarTapeLibraryFCInfo");
			// The stored value is an Object, so the Object overload of assertEquals runs with 330
			// boxed as an Integer and passes only if the column comes back as an equal Integer;
			// pos as the message names the failing side.
			assertEquals(pos, 330, fc.get("CURRENTLEVEL_3VOLT"));
			assertEquals(pos, 500, fc.get("CURRENTLEVEL_5VOLT"));
			assertEquals(pos, 1200, fc.get("CURRENTLEVEL_12VOLT"));
			// The expected 40 is the value put at 8.0 in each block, not the 30 put at 7.0.
			assertEquals(pos, 40, fc.get("CURRENT_FC_CPUTEMP"));
		}
	}
}
