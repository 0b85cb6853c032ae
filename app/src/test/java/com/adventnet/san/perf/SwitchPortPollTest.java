/*
 * Tests that a Fibre Channel switch port added to the topology gets three SNMP poll lines, and
 * that two fetches of its counters become one rate in bytes per second. The tests also check where
 * those rates go: into the archive tables and a Top N report, after a community change, under a
 * late agent reply, and across two PollAPI instances and a reload. Every test starts a local
 * SnmpTestAgent and calls stopPolling so that only explicit pollDue calls fetch. Each test then
 * adds a switch through addBrocadeSwitch or port and forces later rounds by resetting time values,
 * as dueAgain does.
 */
package com.adventnet.san.perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANSeedParser;
import com.adventnet.san.WebChangesReachServerTest;
import com.adventnet.san.integration.bean.ReportModel;
import com.adventnet.san.integration.helper.report.TopNReportHelperImpl;
import com.adventnet.san.perf.dataarchiver.DataMgmtXmlParser;
import com.adventnet.san.perf.dataarchiver.DefaultDataArchiveIfcImpl;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.webclient.StrutsRequests;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Counter32;

/** A switch port added to the topology gets the SNMP polls of its vendor, and their counters are stored as rates. */
public class SwitchPortPollTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // The database must exist before the seed parser initialises, and both are set up once for
        // every test in the class.
        TestDatabase.init();
        SANSeedParser.getInstance().init();
    }

    /** A Brocade switch whose SNMP agent is on this machine at the port, with one port of the index. */
    private static void addBrocadeSwitch(String name, int snmpPort, String portName, String portIndex) {
        // The switch points at the loopback address and the given port, so its SNMP requests reach
        // the test agent started by the calling test.
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        TopoObject sw = new TopoObject();
        sw.setName(name);
        sw.setType("FCSwitch");
        sw.setIpAddress("127.0.0.1");
        sw.setSnmpport(snmpPort);
        sw.setUserProperty("modelId", "6");
        topo.addObject(sw);
        // A null port name adds only the switch, which lets a test build the port itself and hand
        // it to a chosen PollAPI.
        if (portName != null) topo.addObject(port(name, portName, portIndex));
    }

    /**
     * The port is linked to its switch by name through the parent key, and its portIndex picks the
     * last OID component of the counters polled for it.
     */
    private static ManagedObject port(String switchName, String portName, String portIndex) {
        ManagedObject port = new ManagedObject();
        port.setName(portName);
        port.setType("FCSwitchPort");
        port.setParentKey(switchName);
        port.setUserProperty("portIndex", portIndex);
        return port;
    }

    @Test
    public void portThroughputIsTheWordCountersRateInBytes() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            // The first value is 296 below 2^32 (4294967296), so the next value of 400 has
            // wrapped: the delta is 296 + 400 = 696.
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.3", new Counter32(4294967000L));
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.3", new Counter32(5000));
            PollAPI api = PollAPI.getInstance();
            api.stopPolling(); // the rounds of this test only, when another test started the host
            addBrocadeSwitch("pollSwitch", agent.getPort(), "pollSwitch_PORT2", "3");

            // A port of this vendor gets three poll lines, which are looked up by keys made of the
            // poll name, the port name and the OID expression.
            assertEquals(3, api.getPollsForAgent("pollSwitch_PORT2").size());
            String key = "Port Total Throughput\tpollSwitch_PORT2\t(.1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.3+.1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.3)*4";
            long from = System.currentTimeMillis();
            // This first round only sets the baseline for each counter, and a rate can be stored
            // only once a second fetch exists.
            api.pollDue();
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.3", new Counter32(400));
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.3", new Counter32(5300));
            Thread.sleep(1000);
            PolledData pd = api.getPolledData(key);
            // Resetting the time value and saving it with modifyPoll makes the line due at once,
            // so the second pollDue fetches again without waiting for its interval.
            pd.setTimeVal(0);
            api.modifyPoll(pd, false);
            api.pollDue();
            long took = System.currentTimeMillis() - from;

            Long[] values = (Long[]) api.getCollectedValues(key, from, System.currentTimeMillis()).getValues();
            // Only the second round yields a value, which the 4-byte-word expression turns into a
            // byte rate.
            assertEquals(1, values.length);
            // (696 + 300) words of 4 bytes over about a second
            assertTrue(String.valueOf(values[0]), values[0] <= 3984 && values[0] >= 3984 * 1000 / took);

            // archived into the hourly and daily tables, the port's throughput is in the port Top N of the last 7 days
            for (String archive : new String[] {"ARCHIVE_HOURLY_DATA", "ARCHIVE_DAILY_DATA"}) {
                // Each archive name maps to a Vector of Properties groups, and doArchive must
                // report success for both the hourly and the daily table before the report reads
                // them.
                Vector groups = (Vector) DataMgmtXmlParser.getInstance().getAllArchiveList().get(archive);
                assertTrue(new DefaultDataArchiveIfcImpl().doArchive((Properties[]) groups.toArray(new Properties[0])));
            }
            Map<String, String> topN = new HashMap<String, String>();
            topN.put("reportType", "PORT_TOTAL_THROUGHPUTS");
            topN.put("period", "last7days");
            topN.put("count", "100");
            // The report's data model is compared as a string, so the check is that the port's
            // MO_NAME appears among at most 100 entries.
            String ports = String.valueOf(((ReportModel) new TopNReportHelperImpl().getTopNReport(topN).get("model")).getTopNDataModel());
            assertTrue(ports, ports.contains("MO_NAME=pollSwitch_PORT2"));
        } finally {
            agent.close();
        }
    }

    @Test
    public void aCommunityChangedOnThePropertiesPageIsTheOneThatThePortsArePolledWith() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.1", new Counter32(100));
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.1", new Counter32(100));
            PollAPI api = PollAPI.getInstance();
            api.stopPolling();
            addBrocadeSwitch("communitySwitch", agent.getPort(), "communitySwitch_PORT0", "1");
            String key = "Port Rx Throughput\tcommunitySwitch_PORT0\t.1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.1*4";
            long from = System.currentTimeMillis();
            api.pollDue();

            // This posts the device properties form with the new community "private", as the web
            // client would.
            StrutsRequests.request("/deviceadd.do?method=editProps", "deviceMoName", "communitySwitch", "provider", "SNMP",
                "port", String.valueOf(agent.getPort()), "community", "private", "timeOut", "5");
            // The agent changes to the new community too, so the next fetch succeeds only if the
            // poll uses the community saved by the form.
            agent.setCommunity("private");
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.1", new Counter32(200));
            PolledData pd = api.getPolledData(key);
            pd.setTimeVal(0);
            api.modifyPoll(pd, false);
            api.pollDue();
            // One stored value means the second round reached the agent with "private" and paired
            // with the first round's baseline.
            assertEquals(1, ((Long[]) api.getCollectedValues(key, from, System.currentTimeMillis()).getValues()).length);
        } finally {
            agent.close();
        }
    }

    /** A round that reaches the port's agent a second after its start (as after a slower provider earlier in the round) stores the
     *  rates at which the port's counters count: each value is timed by its own fetch. */
    @Test
    public void aRateIsTimedByItsFetchNotByTheRoundsStart() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            agent.count("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.4", 1000).count("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.4", 1000);
            PollAPI api = PollAPI.getInstance();
            api.stopPolling();
            addBrocadeSwitch("rateSwitch", agent.getPort(), "rateSwitch_PORT3", "4");
            long from = System.currentTimeMillis();
            api.pollDue();
            // The first pollDue sets the baselines, and dueAgain makes the port's lines due for
            // the timed round.
            dueAgain(api, "rateSwitch_PORT3");
            Thread round = new Thread(api::pollDue);
            // Holding the agent's monitor for a second delays its reply to the round's first
            // request, so the fetch happens well after the round begins.
            synchronized (agent) { // the agent answers the round's first request a second late
                round.start();
                Thread.sleep(1000);
            }
            round.join();
            for (Object key : api.getPollsForAgent("rateSwitch_PORT3")) {
                // The Total line sums the two counters, so its expected rate is twice that of a
                // single counter, each taken in words of 4 bytes.
                long rate = ((String) key).startsWith("Port Total") ? 8000 : 4000; // words of 4 bytes
                // The allowed error is a tenth of the rate, so a rate timed from the round's start
                // instead of from the fetch would fall outside it.
                assertEquals((String) key, rate, ((Long[]) api.getCollectedValues((String) key, from, System.currentTimeMillis()).getValues())[0], rate / 10);
            }
        } finally {
            agent.close();
        }
    }

    /** The web server's JVM adds a switch port's polled data while the server adds another switch's: each port keeps its lines and
     *  the server stores each port's values under its own lines, also as read again after a restart. */
    @Test
    public void portsAddedByTheWebAndTheServerAtOnceKeepTheirLinesAndTheirOwnValues() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.1", new Counter32(100)).put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.1", new Counter32(100));
            // The two ports use index 1 and index 2 with different counter values, so a value
            // stored under the wrong port's line would show up as an extra value.
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.2", new Counter32(7)).put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.12.2", new Counter32(7));
            PollAPI.getInstance().stopPolling();
            String[] ports = {"webAddedSwitch_PORT0", "serverSwitch_PORT1"};
            final ManagedObject[] mos = new ManagedObject[2];
            for (int i = 0; i < 2; i++) {
                // The switch name is the part of the port name before the underscore, which is
                // also the parent key that port gives the port.
                String name = ports[i].substring(0, ports[i].indexOf('_'));
                addBrocadeSwitch(name, agent.getPort(), null, null);
                mos[i] = port(name, ports[i], String.valueOf(i + 1));
            }
            // Separate PollAPI instances stand for the server's and the web JVM's view, and the
            // server loads its stored lines before the web's lines are added.
            final PollAPI server = new PollAPI(), web = new PollAPI();
            server.load();
            Vector webKeys = WebChangesReachServerTest.asWebServer(() -> {
                web.addPolledDataForMO(mos[0]);
                return web.getPollsForAgent(ports[0]);
            });
            server.addPolledDataForMO(mos[1]);
            // takeIn merges the keys the web side created, so the server then polls both ports.
            server.takeIn(webKeys);
            long from = System.currentTimeMillis();
            // Two rounds are needed: the first sets the baselines and the second stores one rate
            // per line.
            for (int round = 0; round < 2; round++) {
                for (String port : ports) {
                    dueAgain(server, port);
                }
                server.pollDue();
            }
            // A fresh instance that loads from storage checks that the lines and values were
            // persisted, not only held in the server instance.
            PollAPI restarted = new PollAPI();
            restarted.load();
            for (PollAPI api : new PollAPI[] {server, restarted}) {
                for (String port : ports) {
                    assertEquals(port, 3, api.getPollsForAgent(port).size());
                    for (Object key : api.getPollsForAgent(port)) {
                        // Each line must hold exactly one value, whether read by its key alone or
                        // by port and key together.
                        assertEquals(key + " holds only its port's value", 1, ((Long[]) api.getCollectedValues((String) key, from, System.currentTimeMillis()).getValues()).length);
                        assertEquals(1, ((Long[]) api.getCollectedData(port, (String) key, from, System.currentTimeMillis()).getValues()).length);
                    }
                }
            }
        } finally {
            agent.close();
        }
    }

    /** Makes the lines of that agent due again at the next round. */
    private static void dueAgain(PollAPI api, String agent) throws Exception {
        // This applies to every poll line of the agent the same time-value reset that the
        // throughput tests do by hand for a single line.
        for (Object key : api.getPollsForAgent(agent)) {
            PolledData pd = api.getPolledData((String) key);
            pd.setTimeVal(0);
            api.modifyPoll(pd, false);
        }
    }
}
