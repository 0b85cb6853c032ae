/*
 * Checks that SmCliPerfInfo reads quoted, comma-separated statistics rows into entityKeys and one
 * long array per statistic, indexed in row order. The first field names the entity; the totals row
 * is keyed by raidName, so the test sets it before parse.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmCliPerfInfoTest
{
	@Test
	public void readsStatisticsPerEntityAndScalesRates()
	{
		String stats = "\"Devices\",\"Total IOs\",\"Read Percentage\",\"Cache Hit Percentage\",\"Current KB/second\",\"Maximum KB/second\",\"Current IO/second\",\"Maximum IO/second\"\n"
			+ "\"CONTROLLER IN SLOT A\",\"1200.0\",\"75.5\",\"40.0\",\"2.5\",\"10.0\",\"30.0\",\"90.0\"\n"
			+ "\"Logical Drive Data_1\",\"300.0\",\"50.0\",\"20.0\",\"1.25\",\"4.0\",\"12.0\",\"40.0\"\n"
			+ "\"STORAGE SUBSYSTEM TOTALS\",\"1500.0\",\"70.0\",\"35.0\",\"3.75\",\"14.0\",\"42.0\",\"130.0\"\n";
		SmCliPerfInfo info = new SmCliPerfInfo();
		info.raidName = "raid1";
		assertTrue(info.parse(stats));
		// The header is not an entity. "CONTROLLER IN SLOT A" becomes CONTROLLER_A and "Logical
		// Drive Data_1" becomes Data_1. Percentages and KB/second are scaled by 1000 (75.5 →
		// 75500, 2.5 → 2500), while Total IOs 1200.0 stays 1200. The seven value columns give
		// seven statistics.
		assertArrayEquals(new String[]{"CONTROLLER_A", "Data_1", "raid1"}, info.entityKeys);
		assertArrayEquals(new long[]{1200L, 300L, 1500L}, (long[]) info.statsEntityProps.get("Total IO Count"));
		assertArrayEquals(new long[]{75500L, 50000L, 70000L}, (long[]) info.statsEntityProps.get("Read Percentage"));
		assertArrayEquals(new long[]{2500L, 1250L, 3750L}, (long[]) info.statsEntityProps.get("Current Data Transfer Rate"));
		assertEquals(7, info.statsEntityProps.size());
	}

	@Test
	public void ignoresRowsWithTooFewValues()
	{
		SmCliPerfInfo info = new SmCliPerfInfo();
		// A row with two values instead of seven yields no entity, so parse returns false.
		assertFalse(info.parse("\"CONTROLLER IN SLOT B\",\"1.0\",\"2.0\"\n"));
	}

	@Test
	public void everySpellingOfTheTotalsRowIsTheArrays()
	{
		// Four spellings of the totals label, with or without the inner space, all map to
		// raidName.
		for (String totals : new String[]{"STORAGE SUBSYSTEM TOTALS", "STORAGE ARRAY TOTALS", "STORAGESUBSYSTEM TOTALS", "STORAGEARRAY TOTALS"})
		{
			SmCliPerfInfo info = new SmCliPerfInfo();
			info.raidName = "raid1";
			assertTrue(info.parse("\"" + totals + "\",\"1500.0\",\"70.0\",\"35.0\",\"3.75\",\"14.0\",\"42.0\",\"130.0\"\n"));
			assertArrayEquals(totals, new String[]{"raid1"}, info.entityKeys);
		}
	}
}
