/*
 * Checks ThreePARArrayUtil's conversions of polled values. Bus speed 250000 gives 2.5 GHz, CPU
 * state code 1 reads "Fatal Error" with severity 1 while code 2 gets severity 5, a non-numeric fan
 * speed reads "Not Available", and 1536 GB is 1.5 TB.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThreePARArrayUtilTest
{
	@Test
	public void mapsPolledCodesToStatesAndSeverities() throws Exception
	{
		assertEquals(2.5, ThreePARArrayUtil.getBusSpeedInGHz("250000"), 0.0);
		assertEquals("Fatal Error", ThreePARArrayUtil.getCPUState("1"));
		assertEquals(1, ThreePARArrayUtil.getSeverityForCPUState(ThreePARArrayUtil.getCPUState("1")));
		assertEquals(5, ThreePARArrayUtil.getSeverityForCPUState(ThreePARArrayUtil.getCPUState("2")));
		assertEquals("OK", ThreePARArrayUtil.getDiskStateOnLoop("5"));
		assertEquals("Not Available", ThreePARArrayUtil.getFanSpeed("x"));
		assertEquals(1.5, ThreePARArrayUtil.convertCapacityInGBToTB(1536.0), 0.0);
	}
}
