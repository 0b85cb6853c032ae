/*
 * Checks SnmpUtil's table helpers on hand-built varbind rows, and its octet formatting.
 * rearrangeVarBindTableForHoles puts each cell in the row of its own instance, and processResponse
 * then turns a row into strings.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import org.junit.Test;

public class SnmpUtilTest
{
	private static final String INDEX = ".1.3.6.1.4.1.99.1.1";
	private static final String NAME = ".1.3.6.1.4.1.99.1.2";

	/**
	 * Builds one string-valued varbind whose OID is the column OID followed by the instance.
	 */
	private static SnmpVarBind cell(String column, int instance, String value)
	{
		return new SnmpVarBind(new SnmpOID(column + "." + instance), new SnmpString(value));
	}

	@Test
	public void realignsTableRowsWhereAnAgentLeftHoles()
	{
		// The walk of port 2's name column returns port 3's name in port 2's row.
		SnmpVarBind[][] walked = {
			{new SnmpVarBind(new SnmpOID(INDEX + ".1"), new SnmpInt(1)), cell(NAME, 1, "port1")},
			{new SnmpVarBind(new SnmpOID(INDEX + ".2"), new SnmpInt(2)), cell(NAME, 3, "port3")},
			{new SnmpVarBind(new SnmpOID(INDEX + ".3"), new SnmpInt(3)), null}};
		// Row 2's walked name cell carries instance 3, so the result moves it to row 3 and fills
		// row 2's name with "Not Available".
		SnmpVarBind[][] table = SnmpUtil.rearrangeVarBindTableForHoles(walked, new String[]{INDEX, NAME}, 0);

		assertEquals(3, table.length);
		assertArrayEquals(new String[]{"1", "port1"}, SnmpUtil.processResponse(table[0]));
		assertArrayEquals(new String[]{"2", "Not Available"}, SnmpUtil.processResponse(table[1]));
		assertArrayEquals(new String[]{"3", "port3"}, SnmpUtil.processResponse(table[2]));
		// The instance is whatever follows the given prefix, so leaving off the trailing dot keeps
		// it as ".3". getIntValue returns the default -1 for a string variable.
		assertEquals(".3", SnmpUtil.getInstanceString(table[2][1], NAME));
		assertEquals("3", SnmpUtil.getInstanceString(table[2][1], NAME + "."));
		assertEquals(3, SnmpUtil.getIntValue(table[2][0].getVariable(), -1));
		assertEquals(-1, SnmpUtil.getIntValue(table[2][1].getVariable(), -1));
		assertNull(SnmpUtil.rearrangeVarBindTableForHoles(null, new String[]{INDEX}, 0));
	}

	@Test
	public void formatsWwnOctets()
	{
		byte[] wwn = {0x20, 0x00, 0x00, 0x1b, 0x32, (byte) 0xa1, (byte) 0xb2, (byte) 0xc3};
		// Each octet is printed as two lowercase hex digits: space-separated for a WWN, run
		// together for a version.
		assertEquals("20 00 00 1b 32 a1 b2 c3", SnmpUtil.getWwnString(wwn));
		assertEquals("010200", SnmpUtil.getStringVersion(new byte[]{1, 2, 0}));
	}
}
