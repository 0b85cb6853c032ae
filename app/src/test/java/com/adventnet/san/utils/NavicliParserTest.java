/*
 * Feeds NavicliParser a short Navisphere listing and checks which buffer each section lands in.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class NavicliParserTest
{
	@Test
	public void splitsNavicliOutputIntoItsSections() throws Exception
	{
		String out = "Navisphere output\n"
			+ "Array Information\n"
			+ "-----------------\n"
			+ "Serial No: CK2000\n"
			+ "Logical Units Information\n"
			+ "-------------------------\n"
			+ "LUN 0\n";
		NavicliParser parser = new NavicliParser();
		parser.setReader(new BufferedReader(new StringReader(out)));
		parser.parse();
		// Lines before the first section header stay in unparsedInformation, stored with a CRLF
		// ending although the input used "\n".
		assertEquals("Navisphere output\r\n", parser.unparsedInformation.toString());
		assertTrue(parser.arrayInformation.toString().contains("Serial No: CK2000"));
		assertTrue(parser.lunInformation.toString().startsWith("Logical Units Information"));
		assertTrue(parser.lunInformation.toString().contains("LUN 0"));
		// The LUN lines go only to lunInformation and not to the array section before them.
		assertEquals(-1, parser.arrayInformation.indexOf("LUN 0"));
	}
}
