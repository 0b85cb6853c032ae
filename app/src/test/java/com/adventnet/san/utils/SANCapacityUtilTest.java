/*
 * Checks SANCapacityUtil's conversions between unit strings, bytes, GB and TB, all in powers of
 * 1024.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SANCapacityUtilTest
{
	@Test
	public void convertsCapacitiesBetweenUnits() throws Exception
	{
		assertEquals(2.0 * 1024 * 1024 * 1024 * 1024, SANCapacityUtil.convertCapacityToBytes("2T"), 0.5);
		assertEquals(1.5 * 1024 * 1024 * 1024, SANCapacityUtil.convertCapacityToBytes("1.5G"), 0.5);
		// 1649267441664 is 1.5 × 1024^4 and 2684354560 is 2.5 × 1024^3.
		assertEquals(1.5, SANCapacityUtil.convertCapacityInBytesToTB("1649267441664"), 0.0001);
		assertEquals(2.5, SANCapacityUtil.convertCapacityInBytesToGB("2684354560"), 0.0001);
		// GB are cut to whole GB and the TB to three places: 1534.9 GB gives 1534/1024.
		assertEquals(1.498, SANCapacityUtil.convertCapacityInGBToTB(1534.9), 0.0);
		// Text that is not a number gives 0.0 rather than an exception.
		assertEquals(0.0, SANCapacityUtil.convertCapacityInBytesToTB("n/a"), 0.0);
	}
}
