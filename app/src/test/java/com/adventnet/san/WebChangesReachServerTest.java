/*
 * Checks that changes made on the web side reach the server side when both run in one JVM.
 * asWebServer switches NmsUtil's server flag and catalina.home for the length of a job, and
 * HostDB.takeChanges returns the noted changes as type and key pairs, which the server-side
 * TopoAPI or PollAPI takes in. Devices added through the REST handler and through
 * ManagedObjectHelperImpl, a node found by the wizard and an edited polled data OID are followed
 * this way. alarm feeds events to EventAPI and, like stopHostChangeReader, is also used by the
 * other server tests.
 */
package com.adventnet.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.startnms.NmsMainBE;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.discovery.SANDiscoveryFilter;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.webclient.StrutsRequests;
import com.me.san.api.DevicesApiHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/**
 * The web server and the server are two JVMs: what the web side writes or finds reaches the server's
 * topology and listeners, and a device's status follows its alerts.
 */
public class WebChangesReachServerTest {

    /**
     * An SNMP agent answering as a switch for the whole class, closed after it.
     */
    private static SnmpTestAgent agent;

    @BeforeClass
    public static void start() throws Exception {
        TestDatabase.init();
        // Stopped before any change is taken, so the tests here are the only readers of the noted
        // changes.
        stopHostChangeReader();
        agent = brocadeSwitch(new SnmpTestAgent());
    }

    /** The agent as a Brocade switch with one port. */
    private static SnmpTestAgent brocadeSwitch(SnmpTestAgent agent) {
        // put returns the agent, so all the values are set in one chain.
        return agent.put("1.3.6.1.2.1.1.2.0", new OID("1.3.6.1.4.1.1588.2.1.1.1"))
            .put("1.3.6.1.2.1.1.1.0", "Silkworm").put("1.3.6.1.4.1.1588.2.1.1.1.1.10.0", "SN1")
            .put("1.3.6.1.4.1.1588.2.1.1.1.1.7.0", new Integer32(1)).put("1.3.6.1.4.1.1588.2.1.1.1.1.8.0", new Integer32(1))
            .put("1.3.6.1.4.1.1588.2.1.1.1.6.1.0", new Integer32(1)).put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.1.1", new Integer32(1))
            .put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.4.1", new Integer32(1)).put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.5.1", new Integer32(1))
            .put("1.3.6.1.3.42.2.1.1.1.0", "10:00:00:05:1e:00:00:00").put("1.3.6.1.3.42.2.1.1.2.0", "10:00:00:05:1e:00:00:01");
    }

    @AfterClass
    public static void stop() throws Exception {
        agent.close();
    }

    /** A test that plays the server taking in the noted changes: the reader of a host that another test started must not take them first. */
    static void stopHostChangeReader() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("HostChange-reader")) {
                // interrupt asks the reader to stop, and join waits with no time limit until it
                // has ended.
                t.interrupt();
                t.join();
            }
        }
    }

    /** Runs the job as the web server's JVM does: it reads what the server keeps from the database and notes what it writes. */
    public static <T> T asWebServer(Callable<T> job) throws Exception {
        // The previous flag and catalina.home are saved so that the finally block restores them,
        // even when the job throws.
        boolean server = NmsUtil.isServer();
        String home = System.getProperty("catalina.home");
        NmsUtil.setServer(false);
        // An existing catalina.home is kept; without one, tomcat is used for the job and the
        // property is cleared afterwards.
        System.setProperty("catalina.home", home == null ? "tomcat" : home);
        try {
            return job.call();
        } finally {
            if (home == null) System.clearProperty("catalina.home");
            NmsUtil.setServer(server);
        }
    }

    @Test
    public void aDeviceAddedThroughEachApiReachesTheServersTopologyAndItsDeletionToo() throws Exception {
        boolean wasServer = NmsUtil.isServer();
        // The server flag is set for the whole test and put back afterwards.
        NmsUtil.setServer(true);
        try {
            addThroughEachApiAndDelete();
        } finally {
            NmsUtil.setServer(wasServer);
        }
    }

    private void addThroughEachApiAndDelete() throws Exception {
        TopoAPI server = new TopoAPI();
        server.load();
        final List<String> told = new ArrayList<String>();
        // Records each topology notification as its update type and object name, which the asserts
        // below search.
        server.register(new TopoActionListener() {
            public void update(TopoNotificationEvent e) {
                told.add(e.getUpdateType() + " " + e.getNewManagedObject().getName());
            }
        });
        // Drains the changes noted earlier so that only this test's changes are taken in below.
        HostDB.takeChanges();
        final String port = String.valueOf(agent.getPort());
        // The REST add handler, given the test agent's port, reports success in successMessage.
        JSONObject added = asWebServer(() -> {
            MockHttpServletRequest request = new MockHttpServletRequest("POST", "/opstor/api/device/add");
            request.addParameter("IPADDRESS", "127.0.0.1");
            request.addParameter("MODEL_ID", "6");
            request.addParameter("DEVICE_TYPE", "FCSwitch");
            request.addParameter("PORT", port);
            request.addParameter("TIMEOUT", "2");
            return DevicesApiHandler.addDevice(request);
        });
        assertEquals(added.toString(), "Device added successfully.", added.getString("successMessage"));
        final Properties rest = new Properties();
        for (String[] p : new String[][] {{"name", "restSwitch"}, {"type", "FCSwitch"}, {"vendor", "Brocade"}, {"ipAddress", "127.0.0.1"}, {"modelId", "6"}, {"snmpport", port}, {"port", port}, {"community", "public"}, {"timeout", "2"}}) {
            rest.setProperty(p[0], p[1]);
        }
        // Each web request runs in a thread of its own: the delete below is another request
        java.util.concurrent.FutureTask<Boolean> request = new java.util.concurrent.FutureTask<Boolean>(() -> asWebServer(() -> new ManagedObjectHelperImpl().addDevice(rest)));
        new Thread(request).start();
        assertTrue(request.get());
        String local = java.net.InetAddress.getByName("127.0.0.1").getHostName();

        // A single take-in after both additions, after which the listener should have seen both
        // nodes added.
        takeIn(server);
        assertTrue(told.toString(), told.contains("Added restSwitch") && told.contains("Added " + local));
        ManagedObject polled = server.getByName("restSwitch");
        // Model 6's status poller class from the seed is expected on the object, with status
        // polling turned on.
        assertEquals("com.adventnet.san.statuspoll.BrocadeStatusPoller", polled.getUClass());
        assertTrue(polled.getStatusPollEnabled());

        final Properties silent = new Properties();
        silent.putAll(rest);
        silent.setProperty("name", "silentSwitch");
        // No agent listens on port 1, so this add is expected to fail and return false.
        silent.setProperty("snmpport", "1");
        silent.setProperty("port", "1");
        assertFalse(asWebServer(() -> new ManagedObjectHelperImpl().addDevice(silent)));

        // Names are passed comma-separated, and the deletion should also remove the switch's port
        // object.
        asWebServer(() -> new ManagedObjectHelperImpl().deleteDevice("restSwitch," + local));
        takeIn(server);
        assertTrue(told.toString(), told.contains("Deleted restSwitch") && told.contains("Deleted " + local));
        assertNull(server.getByName("restSwitch"));
        assertFalse(server.isManagedObjectPresent("restSwitch_PORT0"));
    }

    @Test
    public void aNodeOfTheAddDeviceWizardIsDiscoveredByTheServer() throws Exception {
        Path seed = Paths.get("conf", "seed.file"), start = Paths.get("conf", "startup_server.xml");
        // Both conf files are saved so that the finally block can write them back after the wizard
        // runs.
        byte[] seedBefore = Files.readAllBytes(seed), startBefore = Files.readAllBytes(start);
        boolean wasServer = NmsUtil.isServer();
        TopoAPI server = new TopoAPI();
        // an agent on a port other than the seed's 161, which the wizard names
        SnmpTestAgent device = brocadeSwitch(new SnmpTestAgent("127.0.0.27", 0));
        try {
            HostDB.takeChanges();
            asWebServer(() -> {
                MockHttpServletRequest wizard = StrutsRequests.request("/adddevicewizard.do?method=addDeviceIP", "ipaddr1", "127", "ipaddr2", "0", "ipaddr3", "0", "ipaddr4", "27",
                    "nmask1", "255", "nmask2", "255", "nmask3", "255", "nmask4", "0", "portgrp", "snmp", "snmpport", String.valueOf(device.getPort()), "commstr", "public", "version", "v1", "editip", "");
                StrutsRequests.requestIn((MockHttpSession) wizard.getSession(), "/finishwizard.do?method=finishWizard");
                // its thread hands the node to the server
                for (int i = 0; i < 50 && !HostDB.loadParts("FoundNode").containsKey("127.0.0.27"); i++) Thread.sleep(100);
                return null;
            });
            // From here the code plays the server: it loads the topology, adds the SAN discovery
            // filter and takes in the FoundNode changes.
            NmsUtil.setServer(true);
            server.load();
            server.addFoundFilter(new SANDiscoveryFilter());
            Set<String> found = new LinkedHashSet<String>();
            for (String[] change : HostDB.takeChanges()) if (change[0].equals("FoundNode")) found.add(change[1]);
            server.takeInFound(found);
            // Discovery runs on its own, so this waits up to a minute for the node to appear.
            for (int i = 0; i < 600 && !server.isManagedObjectPresent("127.0.0.27"); i++) Thread.sleep(100);
            ManagedObject node = server.getByName("127.0.0.27");
            assertEquals("FCSwitch", node.getType());
            assertEquals("6", node.getUserProperty("modelId"));
        } finally {
            // The node, the agent, the server flag and both files are put back even when an assert
            // fails.
            if (server.isManagedObjectPresent("127.0.0.27")) server.deleteObject(server.getByName("127.0.0.27"));
            device.close();
            NmsUtil.setServer(wasServer);
            Files.write(seed, seedBefore);
            Files.write(start, startBefore);
        }
    }

    /** An OID changed on a polled data's page (an SNMP line) is that line's OID in the server, which polls it in place of the old one. */
    @Test
    public void anOidChangedOnAPolledDataPageIsTheOidThatTheServerPolls() throws Exception {
        boolean wasServer = NmsUtil.isServer();
        NmsUtil.setServer(true);
        try {
            PolledData pd = new PolledData();
            pd.setName("Port Tx Throughput");
            pd.setAgent("oidSwitch_PORT0");
            // The original OID, which the edit below replaces.
            pd.setOid(".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.1*4");
            asWebServer(() -> PollAPI.getInstance().addPoll(pd)); // as the web client adds a switch's lines
            PollAPI server = new PollAPI();
            server.load();
            // Drains earlier changes after the server's PollAPI has loaded, so that only the keys
            // noted by the edit follow.
            HostDB.takeChanges();
            // The page's request sets a plain SNMP OID together with the period, failure threshold
            // and SNMP version.
            asWebServer(() -> StrutsRequests.request("/perfmodule.do?method=modifyPolledData", "PD_NAME", "Port Tx Throughput", "AGENT_NAME", "oidSwitch_PORT0",
                "PD_PERIOD", "5", "PD_FAILURE_THRESHOLD", "1", "IS_SNMP", "true", "PD_OID", ".1.3.6.1.2.1.2.2.1.16.1", "PD_SNMP_VERSION", "v2"));
            Set<String> keys = new LinkedHashSet<String>();
            for (String[] change : HostDB.takeChanges()) if (change[0].equals("PollAPI")) keys.add(change[1]);
            server.takeIn(keys);
            // A single poll for the agent means the edited line replaced the old one instead of
            // being added beside it.
            assertEquals(1, server.getPollsForAgent("oidSwitch_PORT0").size());
            // The key is the name, agent and OID joined by tabs; finding the original id under the
            // new OID shows it is the same line.
            assertEquals(pd.getId(), server.getPolledData("Port Tx Throughput\toidSwitch_PORT0\t.1.3.6.1.2.1.2.2.1.16.1").getId());
        } finally {
            NmsUtil.setServer(wasServer);
        }
    }

    /** The server's part: it takes in the objects that the web server's JVM noted. */
    private static void takeIn(TopoAPI server) {
        // A LinkedHashSet drops a name noted more than once while keeping the order of the
        // changes.
        Set<String> names = new LinkedHashSet<String>();
        for (String[] change : HostDB.takeChanges()) if (change[0].equals("TopoAPI")) names.add(change[1]);
        server.takeIn(names);
    }

    @Test
    public void aDevicesStatusIsItsMostSevereAlert() throws Exception {
        // Smaller severity numbers win. Starting from 5, disk1 at 3 gives 3; ctrl at 1 and disk1
        // at 4 give 1; ctrl back at 5 leaves disk1's 4; and disk1 at 5 brings the status back to
        // 5.
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        ManagedObject array = new ManagedObject();
        array.setName("statusArray");
        array.setStatus(5);
        topo.addObject(array);
        alarm("statusArray", "statusArray_disk1", 3);
        assertEquals(3, topo.getByName("statusArray").getStatus());
        alarm("statusArray", "statusArray_ctrl", 1);
        alarm("statusArray", "statusArray_disk1", 4);
        assertEquals(1, topo.getByName("statusArray").getStatus());
        alarm("statusArray", "statusArray_ctrl", 5);
        assertEquals(4, topo.getByName("statusArray").getStatus());
        alarm("statusArray", "statusArray_disk1", 5);
        assertEquals(5, topo.getByName("statusArray").getStatus());
    }

    /** An event of the source's entity, as a poller or trap filter of the server adds it. */
    static void alarm(String source, String entity, int severity) throws Exception {
        // The event gets category RAID and a text carrying the severity, is stamped with the
        // current time and goes in through EventAPI.
        InputEvent event = new InputEvent();
        event.setSource(source);
        event.setEntity(entity);
        event.setSeverity(severity);
        event.setCategory("RAID");
        event.setText("state " + severity);
        event.setTime(System.currentTimeMillis());
        ((EventAPI) NmsUtil.getAPI("EventAPI")).addEvent(event);
    }
}
