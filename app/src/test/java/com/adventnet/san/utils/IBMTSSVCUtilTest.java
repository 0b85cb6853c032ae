/*
 * Seeds device svc1 with one storage pool whose values are text like "4.0 GB" and "150 %". It then
 * runs updateStPoolStatus with byte counts and a bare number, and checks how the pool row is
 * stored.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

public class IBMTSSVCUtilTest {

	/** A pool's status poll stores its capacities and its overallocation, each in its own column. */
	@Test
	public void aPoolStatusUpdateStoresTheOverallocationPercentage() throws Exception {
		TestDatabase.init();
		DataObject rows = DataAccess.constructDataObject();
		Object svcId = SANDBUtil.addSanManagedObjectRow(rows, "svc1", "NULL", "Not Available", System.currentTimeMillis() + "");
		// Pool id "3" here matches the first value passed to updateStPoolStatus below, which
		// identifies the pool to update.
		IBMTSSVCUtil.addIBMTSSVCStPoolRow(rows, svcId, "pool3", "3", "1", "1", "OK", "false", "4.0 GB", "1.0 GB", "3.0 GB", "6.0 GB", "2.0 GB", "150 %", "80 %");
		DataAccess.add(rows);
		long gb = 1024L * 1024 * 1024;
		Long svc = SANDBUtil.getDeviceIdFromMOName("svc1");
		// Capacities come in as byte counts built from gb (1073741824). The last value, 200, is
		// the overallocation with no unit.
		IBMTSSVCUtil.updateStPoolStatus(svc, new String[] {"3", "" + 2 * gb, "" + 4 * gb, "" + 8 * gb, "" + 2 * gb, "" + 3 * gb, "200"}, "OK");
		Row pool = DataAccess.get("SVCStoragePool", new Criteria(new Column("SVCStoragePool", "DEVICE_ID"), svc, QueryConstants.EQUAL)).getRow("SVCStoragePool");
		assertEquals("3.0 GB", pool.get("REAL_CAPACITY"));
		// The seeded "150 %" is replaced by 200 with " %" appended.
		assertEquals("200 %", pool.get("OVER_ALLOCATION"));
	}
}
