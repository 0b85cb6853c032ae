/*
 * Tests the found-object filter that turns newly found nodes into SAN models. The class setup
 * initialises the test database and the seed parser, then starts one SNMP agent, shared by all
 * tests, whose system description is the only stored value. node builds nodes whose user
 * properties point at that agent. The tests cover a node that is modelled, one dropped because its
 * name is already in the topology, and an interface passed through unmanaged.
 */
package com.adventnet.san.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.adventnet.nms.topodb.IpAddress;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.SANSeedParser;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SANDiscoveryFilterTest {

	private static SnmpTestAgent agent;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.init();
		SANSeedParser.getInstance().init();
		// The agent of a Pillar Axiom, which the registry's SNMPDeviceDiscovery knows by sysDescr
		agent = new SnmpTestAgent().put(".1.3.6.1.2.1.1.1.0", "Pillar Axiom");
	}

	@AfterClass
	public static void stop() throws Exception {
		agent.close();
	}

	/**
	 * Sets both the node's IP address and its ipAddress user property, together with port,
	 * community and timeout 1, so that the filter's discovery polls the shared agent.
	 */
	private static Node node(String name) {
		Node node = new Node();
		node.setName(name);
		node.setIpAddress("127.0.0.1");
		node.setUserProperty("ipAddress", "127.0.0.1");
		node.setUserProperty("port", String.valueOf(agent.getPort()));
		node.setUserProperty("community", "public");
		node.setUserProperty("timeout", "1");
		return node;
	}

	@Test
	public void aFoundNodeIsAddedAsTheModelThatDiscoversIt() throws Exception {
		TopoAPI topo = new TopoAPI();
		topo.addFoundFilter(new SANDiscoveryFilter());
		// The filter is registered before the node is added, so the stored object is expected to
		// carry the model, discovery class and poll settings that the filter chose.
		topo.addNode(node("axiom1"), true, false, true);
		ManagedObject added = topo.getByName("axiom1");
		assertEquals("56", added.getUserProperty("modelId"));
		assertEquals("com.adventnet.san.discovery.SNMPDeviceDiscovery", added.getUserProperty("discoveryAlgo"));
		// The model's status poller tests it, on the model's interval
		assertEquals("usertest", added.getTester());
		assertEquals(SANSeedAPI.getStatusPollInfo("56").getProperty("statusPoller"), added.getUClass());
		// The model's pollInterval is multiplied by 60 on the object: an interval of 15 in the
		// seed would give 900.
		assertEquals(Integer.parseInt(SANSeedAPI.getStatusPollInfo("56").getProperty("pollInterval")) * 60, added.getPollInterval());
	}

	@Test
	public void aNodeAlreadyInTheTopologyIsDropped() throws Exception {
		TopoAPI topo = new TopoAPI();
		ManagedObject existing = new ManagedObject();
		existing.setName("axiom2");
		topo.addObject(existing);
		// A node whose name already names an object in the topology makes the filter return null,
		// so the duplicate is not added.
		assertNull(new SANDiscoveryFilter().filterObject(node("axiom2"), topo));
	}

	@Test
	public void anInterfaceIsKeptUnmanaged() throws Exception {
		IpAddress ip = new IpAddress();
		ip.setName("127.0.0.2");
		// An IpAddress is returned as the same instance, with managed and status polling both
		// turned off.
		assertSame(ip, new SANDiscoveryFilter().filterObject(ip, new TopoAPI()));
		assertFalse(ip.getManaged());
		assertFalse(ip.getStatusPollEnabled());
	}
}
