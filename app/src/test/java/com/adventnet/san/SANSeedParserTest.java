/*
 * Parses the seed configuration once through SANSeedParser and checks what SANSeedAPI answers for
 * each model id. It covers the class names for discovery, modelling and status polling, the poll
 * settings and the device type. It also covers lookups by device type, by vendor and by section.
 */
package com.adventnet.san;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class SANSeedParserTest {

	@BeforeClass
	public static void parse() throws Exception {
		SANSeedParser.getInstance().init();
	}

	@Test
	public void readsEachModelsClassesFromConf() {
		assertTrue(SANSeedAPI.isParsed());
		assertEquals("com.adventnet.san.discovery.PureStorageDiscovery",
				SANSeedAPI.getDiscoveryProperty("61").getProperty("discoveryAlgo"));
		assertEquals("com.adventnet.san.modelling.PureStorageDataModeller",
				SANSeedAPI.getModelInfo("61").getProperty("dataModeller"));
		Properties poll = SANSeedAPI.getStatusPollInfo("61");
		assertEquals("com.adventnet.san.statuspoll.PureStorageStatusPoller", poll.getProperty("statusPoller"));
		assertEquals("15", poll.getProperty("pollInterval"));
		assertEquals("true", poll.getProperty("enabled"));
		assertEquals("RAID", SANSeedAPI.getDeviceType("61"));
	}

	@Test
	public void selectsModelsByTypeVendorAndSection() {
		// The type is given in lower case here and in mixed case in the next lookup, and both are
		// expected to match.
		Hashtable switches = SANSeedAPI.getAllDiscoveryProperty("fcswitch");
		assertTrue(switches.containsKey("6") && switches.containsKey("9"));
		assertFalse(switches.containsKey("61"));
		assertEquals(1, SANSeedAPI.getAllDiscoveryProperty("FCSwitch", "cisco").size());
		assertTrue(SANSeedAPI.getUniqueVendorsList("TapeLibrary").contains("IBM"));
		assertEquals("Brocade", SANSeedAPI.getFCSwitchProperty("6").getProperty("vendor"));
		// Model 6 is listed among the switches with a Brocade vendor, so it has no RAID section.
		assertNull(SANSeedAPI.getRAIDProperty("6"));
		// getAsArray is expected to turn model 4's prompt setting into three prompts, in order.
		assertArrayEquals(new String[] { "$", "#", ">" }, SANSeedAPI.getAsArray(SANSeedAPI.getDiscoveryProperty("4").getProperty("prompt")));
	}

	@Test
	public void callersGetCopies() {
		// Removing a key from the returned Properties must leave the parser's own copy intact.
		SANSeedAPI.getDiscoveryProperty("6").remove("discoveryAlgo");
		assertEquals("com.adventnet.san.discovery.BrocadeSwitchDiscovery",
				((Properties) SANSeedAPI.getAllDiscoveryProperty().get("6")).getProperty("discoveryAlgo"));
	}
}
