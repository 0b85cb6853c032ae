package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BrocadeUtilTest
{
	@Test
	public void nodeAddressIsReadFromFourAndSixteenByteValues()
	{
		// One char a byte, as the modellers pass an SNMP octet string.
		assertEquals("10.0.0.1", BrocadeUtil.getIpv4AddressFromIpv6("\n\0\0\1"));
		assertEquals("192.168.1.20", BrocadeUtil.getIpv4AddressFromIpv6("\0\0\0\0\0\0\0\0\0\0\0\0\u00c0\u00a8\1\u0014"));
	}
}
