/*
 * Starts one SNMP test agent for the whole class, loaded as a T120 with a single partition row,
 * and runs SpectraLogicDataModeller against it using properties built by library(). One test
 * models a TapeLibrary and checks the topology object, the properties and the stored partition
 * row. The other passes type RAID and expects modelData to refuse it. start() sets up the database
 * and the agent once, both tests share them, and stop() closes the agent after both have run.
 */
package com.adventnet.san.modelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SpectraLogicUtil;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class SpectraLogicDataModellerTest {

	private static SnmpTestAgent agent;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.init();
		// A T120 library: power OK, one partition, entry/exit port OK, and its partition row
		agent = new SnmpTestAgent();
		agent.put(SpectraLogicUtil.SPECTRALOGIC_T120_OID[0], new Integer32(1));
		agent.put(SpectraLogicUtil.SPECTRALOGIC_T120_OID[1], new Integer32(1));
		agent.put(SpectraLogicUtil.SPECTRALOGIC_T120_OID[2], new Integer32(1));
		// Values for the partition table's columns, in order. The sixth value, 45, is what the
		// first test reads back as FULL_STORAGE_SLOTS.
		Object[] partition = { new Integer32(1), "Partition1", new Integer32(4), new Integer32(2), new Integer32(60),
				new Integer32(45), new Integer32(10), new Integer32(3) };
		for (int i = 0; i < partition.length; i++) {
			// Each column OID gets row index 1, the partition's only row.
			String oid = SpectraLogicUtil.SL_LIBRARY_PARTITION[0][i] + ".1";
			// The array holds both strings and Integer32 values, so the cast selects the matching
			// put overload.
			if (partition[i] instanceof String) {
				agent.put(oid, (String) partition[i]);
			} else {
				agent.put(oid, (Integer32) partition[i]);
			}
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		agent.close();
	}

	/**
	 * Only the name and type differ between the two tests. The port comes from the shared agent,
	 * so start() must already have run.
	 */
	private static Properties library(String name, String type) {
		Properties props = new Properties();
		props.setProperty("name", name);
		props.setProperty("ipAddress", "127.0.0.1");
		props.setProperty("snmpport", String.valueOf(agent.getPort()));
		props.setProperty("community", "public");
		props.setProperty("timeout", "2");
		props.setProperty("modelId", "42");
		props.setProperty("modelName", "T120");
		props.setProperty("type", type);
		props.setProperty("statusPoller", "com.adventnet.san.statuspoll.SpectraLogicStatusPoller");
		props.setProperty("pollInterval", "900");
		props.setProperty("enabled", "true");
		return props;
	}

	@Test
	public void modelsTheLibraryAndItsPartitionsFromTheAgent() throws Exception {
		TopoAPI topo = new TopoAPI();
		Properties props = library("spectra1", "TapeLibrary");
		assertTrue(new SpectraLogicDataModeller().modelData(props, topo));

		ManagedObject library = topo.getByName("spectra1");
		assertEquals("TapeLibrary", library.getType());
		assertEquals("T120", library.getUserProperty("modelName"));
		// modelData writes parentMObj back into the properties it was given, set to the library's
		// own name.
		assertEquals("spectra1", props.getProperty("parentMObj"));

		DataObject partitions = DataAccess.get("SpectraLogicLibraryPartition",
				new Criteria(new Column("SpectraLogicLibraryPartition", "PARTITION_NAME"), "Partition1", QueryConstants.EQUAL));
		Row row = partitions.getRow("SpectraLogicLibraryPartition");
		// Parsing from toString lets the check pass whatever numeric type the column returns.
		assertEquals(45, Integer.parseInt(row.get("FULL_STORAGE_SLOTS").toString()));
	}

	@Test
	public void modelsNothingButATapeLibrary() throws Exception {
		TopoAPI topo = new TopoAPI();
		// With type RAID, modelData returns false and adds no managed object to the topology.
		assertFalse(new SpectraLogicDataModeller().modelData(library("spectra2", "RAID"), topo));
		assertNull(topo.getByName("spectra2"));
	}
}
