/*
 * Tests switch and tape library discovery against an in-process SNMP test agent on a free local
 * port. Each test stores values in the agent, builds device properties that point at it through
 * device, and checks what discover returns and what it writes back into those same properties.
 * Every agent is closed in a finally block, so its port is released even when an assertion fails.
 */
package com.adventnet.san.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.san.test.SnmpTestAgent;
import java.util.Properties;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;

/** Discovery of a switch by SNMP GETs to an agent on this machine. */
public class BrocadeSwitchDiscoveryTest {

    /**
     * Builds the properties that discover reads: the loopback address, the agent's port, community
     * public and a timeout of 2. Callers may override an entry, such as timeout, before the call.
     */
    private static Properties device(int port) {
        Properties p = new Properties();
        p.setProperty("ipAddress", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("community", "public");
        p.setProperty("timeout", "2");
        return p;
    }

    @Test
    public void sysObjectIdOfTheSwitchDiscoversIt() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            // The sysObjectID answers with the switch's own object identifier, the case that
            // should discover the switch by itself.
            agent.put("1.3.6.1.2.1.1.2.0", new OID("1.3.6.1.4.1.1588.2.1.1.1"));
            Properties device = device(agent.getPort());
            assertTrue(new BrocadeSwitchDiscovery().discover(device, new Properties()));
            // A successful discover is expected to record the port that answered under snmpport,
            // in the same properties object it was given.
            assertEquals(String.valueOf(agent.getPort()), device.getProperty("snmpport"));
        } finally {
            agent.close();
        }
    }

    @Test
    public void otherAgentIsDiscoveredOnlyByTheEnterpriseOid() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            agent.put("1.3.6.1.2.1.1.2.0", new OID("1.3.6.1.4.1.9.1.1"));
            BrocadeSwitchDiscovery discovery = new BrocadeSwitchDiscovery();
            Properties device = device(agent.getPort());
            // With a sysObjectID of another enterprise and nothing else stored, discover must
            // fail, leave snmpport unset and leave a non-empty error message.
            assertFalse(discovery.discover(device, new Properties()));
            assertNull(device.getProperty("snmpport"));
            assertTrue(discovery.getErrorMsg().length() > 0);

            // Once a value exists under the switch's enterprise subtree, a new discovery succeeds
            // even though the foreign sysObjectID is still there, so an answer under that subtree
            // is enough on its own.
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.1.10.0", "v7.4.2");
            assertTrue(new BrocadeSwitchDiscovery().discover(device(agent.getPort()), new Properties()));
        } finally {
            agent.close();
        }
    }

    /** A Qualstar library's discovery tries an SNMP set on the value that it read: the library keeps that value. */
    @Test
    public void qualstarLibraryKeepsTheValueThatDiscoveryWritesBack() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            agent.put("1.3.6.1.4.1.16114.2.2.4.0", new Integer32(4));
            Properties device = device(agent.getPort());
            assertTrue(new QualstarTapeLibraryDiscovery().discover(device, new Properties()));
            // Discovery must leave the community it succeeded with unchanged in the device
            // properties.
            assertEquals("public", device.getProperty("community"));
            assertEquals(new Integer32(4), agent.get("1.3.6.1.4.1.16114.2.2.4.0"));
        } finally {
            agent.close();
        }
    }

    @Test
    public void silentAgentIsNotDiscovered() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        int port = agent.getPort();
        // Closing the agent before the call means the request goes to a port where the agent no
        // longer answers, so only the timeout, lowered to 1 below, can end it.
        agent.close();
        Properties device = device(port);
        device.setProperty("timeout", "1");
        assertFalse(new BrocadeSwitchDiscovery().discover(device, new Properties()));
    }
}
