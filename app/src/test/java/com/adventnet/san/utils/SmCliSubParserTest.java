/*
 * Checks that SmCliSubParser, given table keys and a reader, sorts a profile's lines into four
 * buffers, ending each stored line with \r\n.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class SmCliSubParserTest
{
	@Test
	public void splitsProfileSectionIntoSummaryTableAndDetails() throws Exception
	{
		String profile = "Executing script...\n"
			+ "SUMMARY\n"
			+ "   Number of drives: 2\n"
			+ "   TRAY, SLOT  STATUS   CAPACITY\n"
			+ "   0, 1        Optimal  136.732 GB\n"
			+ "DETAILS\n"
			+ "   Drive at Tray 0, Slot 1\n";
		SmCliSubParser parser = new SmCliSubParser();
		parser.setTableKeys(new String[]{"TRAY, SLOT", "STATUS", "CAPACITY"});
		parser.setReader(new BufferedReader(new StringReader(profile)));
		parser.parse();
		// Lines before SUMMARY go to unparsedInformation. The summary runs up to the line that
		// starts with the first table key, and the table runs up to DETAILS; the rest goes to
		// detailInformation.
		assertEquals("Executing script...\r\n", parser.unparsedInformation.toString());
		assertEquals("SUMMARY\r\n   Number of drives: 2\r\n", parser.summaryInformation.toString());
		assertTrue(parser.tableInformation.toString().startsWith("   TRAY, SLOT"));
		assertTrue(parser.tableInformation.toString().contains("0, 1        Optimal"));
		assertTrue(parser.detailInformation.toString().contains("Drive at Tray 0, Slot 1"));
	}

	@Test(expected = Exception.class)
	public void refusesToParseWithoutReader() throws Exception
	{
		// parse throws when setReader was never called.
		new SmCliSubParser().parse();
	}
}
