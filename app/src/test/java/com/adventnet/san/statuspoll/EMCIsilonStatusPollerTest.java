/*
 * Models an Isilon cluster from an SNMP test agent and from an SSH server whose shell script
 * answers the isi commands. It then runs the status poller, the statistics helpers, discovery or
 * the web pages against that cluster and checks the stored rows, alarms, reports and PDF. Each
 * test starts the agent and the CLI and stops both in a finally block through stop. The two-node
 * cluster isilon64 is modelled only by the first onTwoNodes call, and its device id is kept in a
 * static field for the later tests.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.WebChangesReachServerTest;
import com.adventnet.san.constants.EMCIsilonSNMPConstants;
import com.adventnet.san.discovery.EMCIsilonDiscovery;
import com.adventnet.san.modelling.EMCVNXeModellerTest;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.statuspoll.helper.EMCIsilonStatusPollingHelperImpl;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.SshTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.EMCIsilonModellerDAOUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.sshd.server.SshServer;
import org.junit.Test;
import org.snmp4j.smi.Counter64;

/** An Isilon cluster's status poll, with its SNMP agent and its CLI (SSH on port 22, where the poller connects) on 127.0.0.62. */
public class EMCIsilonStatusPollerTest {

    /**
     * A one-node cluster in terabytes whose agent and CLI report no fault: after one status poll
     * it has no alarm, and its Raid row and cluster statistics hold the CLI's figures.
     */
    @Test
    public void aHealthyClusterHasNoAlarmsAndItsRaidRowHoldsTerabytes() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.62");
        SshServer cli = cli("isilon62");
        try {
            for (int i = 0; i < EMCIsilonSNMPConstants.CLUSTERINFO_OIDS.length; i++) agent.put(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS[i] + ".0", i == 4 ? "1" : "0"); // nodes configured: 1
            agent.put(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS[7] + ".0", new Counter64(114)); // the cluster's IFS bytes in, a 64-bit counter
            for (String oid : EMCIsilonSNMPConstants.CHASSISINFO_OIDS) agent.put(oid + ".1", "0");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            // modelClusterInfo returns the device id that the Raid row and the statistics metadata
            // are keyed by.
            long deviceId = new EMCIsilonModellerDAOUtil(device("isilon62", agent), topo, MetaDataXMLUtil.loadDeviceMetadata("62")).modelClusterInfo();
            // Registers isilon62's statistics polled data under this device id; getPollsForAgent
            // lists these entries below.
            new StatisticsPollUtil("62", "STATS_EMC_Isilon").insertStatsMetaData("isilon62", deviceId);
            // One status poll of the modelled object.
            new EMCIsilonStatusPoller().test(topo.getByName("isilon62"), topo);
            List<String> alarms = new ArrayList<String>();
            // Only alerts whose source is isilon62 are kept, as entity=severity strings, so the
            // empty list means none was raised for this cluster.
            for (Alert alert : ((AlertAPI) NmsUtil.getAPI("AlertAPI")).getAlerts()) {
                if ("isilon62".equals(alert.getSource())) alarms.add(alert.getEntity() + "=" + alert.getSeverity());
            }
            assertEquals("[]", alarms.toString());
            Row raid = DataAccess.get("Raid", new Criteria(new Column("Raid", "DEVICE_ID"), deviceId, QueryConstants.EQUAL)).getRow("Raid");
            // The CLI prints Size 12T (13T Raw), Used 2.0T and Avail 10T. The raw size becomes
            // SYSTEM_CAPACITY with its unit, and the others are bare numbers: 12.0, 2.0 and 10.0.
            assertEquals("13.0 TB 12.0 2.0 10.0", raid.get("SYSTEM_CAPACITY") + " " + raid.get("CONFIG_CAPACITY") + " " + raid.get("USED_CAPACITY") + " " + raid.get("FREE_CAPACITY"));
            Map<String, String> stored = new HashMap<String, String>();
            // Values collected in the last 600000 ms (ten minutes) are gathered per polled data
            // name. The expected 17 is the Used percentage from 'isi status', 114 is the IFS
            // counter, and 32 is the Create column's 15 + 17.
            for (Object key : PollAPI.getInstance().getPollsForAgent("isilon62")) {
                stored.put(PollAPI.getInstance().getPolledData((String) key).getName(),
                    Arrays.toString((Long[]) PollAPI.getInstance().getCollectedValues((String) key, System.currentTimeMillis() - 600000, System.currentTimeMillis()).getValues()));
            }
            // the files created: the sum of the nodes' rows, without the Totals: line
            assertEquals("[17] [114] [32]", stored.get("Cluster_CapacityUtilization") + " " + stored.get("Cluster_IfsInBytes") + " " + stored.get("Cluster_FileCreate"));
        } finally {
            // Runs even when an assertion fails, so the next test can start its own agent and SSH
            // server on the same address and port 22.
            stop(cli, agent);
        }
    }

    /** A cluster whose status prints its storage in petabytes: its modelled Raid row holds as many terabytes. */
    @Test
    public void aClusterInPetabytesHasItsRaidRowInTerabytes() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.62");
        // The second argument makes every size in the 'isi status' output end in P instead of T.
        SshServer cli = cli("isilon66", "P");
        try {
            for (int i = 0; i < EMCIsilonSNMPConstants.CLUSTERINFO_OIDS.length; i++) agent.put(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS[i] + ".0", i == 4 ? "1" : "0"); // nodes configured: 1
            long deviceId = new EMCIsilonModellerDAOUtil(device("isilon66", agent), (TopoAPI) NmsUtil.getAPI("TopoAPI"), MetaDataXMLUtil.loadDeviceMetadata("62")).modelClusterInfo();
            Row raid = DataAccess.get("Raid", new Criteria(new Column("Raid", "DEVICE_ID"), deviceId, QueryConstants.EQUAL)).getRow("Raid");
            // Each petabyte figure is multiplied by 1024: 13P gives 13312.0, 12P gives 12288.0,
            // 2.0P gives 2048.0 and 10P gives 10240.0.
            assertEquals("13312.0 12288.0 2048.0 10240.0", raid.get("SYSTEM_CAPACITY") + " " + raid.get("CONFIG_CAPACITY") + " " + raid.get("USED_CAPACITY") + " " + raid.get("FREE_CAPACITY"));
        } finally {
            stop(cli, agent);
        }
    }

    @Test
    public void aFailingDiskAlarmsUnderItsNodeOnTheHomePage() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.62");
        SshServer cli = cli("isilon63");
        try {
            for (int i = 0; i < EMCIsilonSNMPConstants.CLUSTERINFO_OIDS.length; i++) agent.put(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS[i] + ".0", i == 4 ? "1" : "0"); // nodes configured: 1
            for (String oid : EMCIsilonSNMPConstants.NODE_TYPEANDACCESS) agent.put(oid + ".0", "isicl1-1"); // the node's name (its type and access unknown)
            // Disk table values in DISKTABLE_OIDS order at row 1; the fifth, SMARTFAIL, is the
            // state whose alarm the home page is checked for.
            String[] disk = {"1", "1", "1", "da1", "SMARTFAIL", "ST1000", "S1", "F1"};
            for (int c = 0; c < disk.length; c++) agent.put(EMCIsilonSNMPConstants.DISKTABLE_OIDS[c] + ".1", disk[c]);
            agent.put(EMCIsilonSNMPConstants.DISKTABLE_OIDS[8] + ".1", new Counter64(1610612736L)); // its size, a 64-bit counter of bytes (1.5 GB)
            EMCIsilonModellerDAOUtil dao = new EMCIsilonModellerDAOUtil(device("isilon63", agent), (TopoAPI) NmsUtil.getAPI("TopoAPI"), MetaDataXMLUtil.loadDeviceMetadata("62"));
            long deviceId = dao.modelClusterInfo();
            dao.modelNodeInfo();
            dao.modelDiskInfo();
            // 1610612736 bytes / 1073741824 = 1.5, stored as the disk's raw capacity in GB.
            assertEquals("1.5", DataAccess.get("SANDiskDrive", new Criteria(new Column("SANDiskDrive", "PARENT_ID"), deviceId, QueryConstants.EQUAL)).getRow("SANDiskDrive").get("RAW_CAPACITY"));
            // earlier tests' alerts of objects they deleted, whose source names no object as the disk's did
            for (Alert alert : ((AlertAPI) NmsUtil.getAPI("AlertAPI")).getAlerts())
                if (((TopoAPI) NmsUtil.getAPI("TopoAPI")).getByName(alert.getSource()) == null) ((AlertAPI) NmsUtil.getAPI("AlertAPI")).deleteAlert(alert, false);
            String home = TestWebServer.startAs("isilon63").request("GET", "/home.do", null);
            // The alarm must appear in one list item that names the node isicl1-1 and an entity
            // Disk_<digits>_da1_STATE.
            assertTrue(home, home.matches("(?s).*<li>[^<]*DISPLAYNAME=isicl1-1[^<]*ENTITY=Disk_\\d+_da1_STATE.*"));
        } finally {
            stop(cli, agent);
        }
    }

    /** Discovery needs the cluster's SNMP agent, whose settings the modeller reads, as well as its CLI. */
    @Test
    public void aClusterWhoseSnmpAgentDoesNotAnswerIsNotDiscovered() throws Exception {
        // The agent answers the community public.
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.62").setCommunity("public");
        SshServer cli = cli("isilon65");
        try {
            agent.put(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS[0] + ".0", "isilon65");
            Properties discovery = new Properties();
            discovery.setProperty("port", String.valueOf(agent.getPort()));
            // With the matching community and the agent's port, discovery succeeds.
            assertTrue(new EMCIsilonDiscovery().discover(device("isilon65", agent), discovery));
            Properties device = device("isilon65", agent);
            device.setProperty("community", "private");
            // The same device with community private gets no SNMP answer, so discovery fails even
            // though the CLI still answers.
            assertFalse(new EMCIsilonDiscovery().discover(device, discovery));
        } finally {
            stop(cli, agent);
        }
    }

    @Test
    public void aNodesReportShowsItsOwnFileFigures() throws Exception {
        // isicl1-1 has Node ID 2 and isicl1-2 has Node ID 1. Row 2 of 'isi perfstat' (Create 15)
        // therefore belongs to isicl1-1, and row 1 (Create 17) to isicl1-2. The figures match only
        // if rows are joined by Node ID, not by LNN.
        assertEachNodeShowsItsOwn("Node", "Node_File_Create", 15, 17);
    }

    @Test
    public void aNodesReportShowsItsOwnProtocolFigures() throws Exception {
        // Each node's NFS3 counters are 11 × LNN: 11 for isicl1-1 and 22 for isicl1-2.
        assertEachNodeShowsItsOwn("Node Protocol", "NodeProtocol_NFS3_OperationCount", 11, 22);
    }

    @Test
    public void aDisksReportShowsThatDisksOwnFigures() throws Exception {
        onTwoNodes((agent, deviceId) -> {
            // Takes the per-drive figures from 'isi statistics drive', whose rows are keyed
            // LNN:bay.
            new EMCIsilonStatusPollingHelperImpl("isilon64", device("isilon64", agent)).updateDiskStatsInfo();
            // bay 3 of node 2 (LNN 2), as the page lists it: named as its object is
            String da3 = "Disk_" + DataAccess.get("SANClusterNode", new Criteria(new Column("SANClusterNode", "DEVICE_ID"), deviceId, QueryConstants.EQUAL)
                .and(new Column("SANClusterNode", "LNN"), "2", QueryConstants.EQUAL)).getRow("SANClusterNode").get("NODE_ID") + "_da3";
            // The Disk group's object list must offer the disk by its object name (Disk_, the
            // NODE_ID of the LNN 2 node, then _da3) with da3 as its title.
            String disks = WebChangesReachServerTest.asWebServer(() -> TestWebServer.startAs("isilon64").request("GET", "/perfstatistics.do?method=changeParams&seldevicename=isilon64&selgrpname=Disk&modelId=62&id=src", null));
            assertTrue(disks, disks.contains("value=\"" + da3 + "\" title=\"da3\""));
            String csv = report("Disk", da3, "Disk_OpsIn");
            // Drive 2:3's OpsIn is printed as 1 followed by its LNN and bay, 1 2 3, so every
            // sample in its series must be 123.
            assertTrue(csv, csv.matches("(?s).*\"" + da3 + " - Disk_OpsIn\"\nTime \\(in ms\\),Values\n(\\d+,123\n)+\\s*"));
        });
    }

    @Test
    public void theDisksTabAndItsPdfShowEachDisksSize() throws Exception {
        onTwoNodes((agent, deviceId) -> {
            TestWebServer web = TestWebServer.startAs("isilon64");
            String page = web.request("GET", "/Properties.do?name=isilon64", null);
            // Follows the Disks tab's link (componentName=4) on the properties page.
            String disks = web.follow(page, "href=\"(/common.do\\?method=loadDetails[^\"]*componentName=4&[^\"]*)\"");
            // Disk sizes are d × 0.5 GB, so 1.5 is disk 3 and 4.0 is disk 8.
            assertTrue(disks, disks.contains(">Size (GB)<") && disks.contains(">1.5<") && disks.contains(">4.0<"));
            Matcher pdf = Pattern.compile("href=\"(/common.do\\?method=exportPdfPage[^\"]*)\"").matcher(page);
            assertTrue(pdf.find());
            // The href is HTML-escaped, so &amp; is turned back into & before the PDF is
            // requested; its text must show the same column and sizes.
            String text = EMCVNXeModellerTest.pdfText(web.send("GET", pdf.group(1).replace("&amp;", "&"), null));
            assertTrue(text, text.contains("Size (GB)") && text.contains("1.5") && text.contains("4.0"));
        });
    }

    /** After a node poll, a report of both nodes' figure shows each node's own value under its own label. */
    private static void assertEachNodeShowsItsOwn(String group, String figure, int first, int second) throws Exception {
        onTwoNodes((agent, deviceId) -> {
            // Node statistics are polled once before the report is exported.
            new EMCIsilonStatusPollingHelperImpl("isilon64", device("isilon64", agent)).updateNodeStatsInfo();
            String csv = report(group, "isicl1-1,isicl1-2", figure);
            // One series per node: a quoted "node - figure" header, the time/values header, then
            // one or more time,value lines that all hold that node's value. The two %d are filled
            // with the node number and its expected value.
            String series = "\"isicl1-%d - " + figure + "\"\nTime \\(in ms\\),Values\n(\\d+,%d\n)+\\s*";
            // isicl1-1's series must come before isicl1-2's.
            assertTrue(csv, csv.matches("(?s).*" + String.format(series, 1, first) + String.format(series, 2, second)));
        });
    }

    /**
     * Lets the lambdas passed to onTwoNodes throw checked exceptions.
     */
    private interface ClusterJob {
        void run(SnmpTestAgent agent, long deviceId) throws Exception;
    }

    /** Runs the job with isilon64 answering on this machine (its agent and its CLI). */
    private static void onTwoNodes(ClusterJob job) throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.62");
        SshServer cli = cli("isilon64");
        try {
            // twoNodes fills this agent before the job runs, and stop runs even if the job throws.
            job.run(agent, twoNodes(agent));
        } finally {
            stop(cli, agent);
        }
    }

    /**
     * isilon64's device id once modelled; zero means it has not been modelled yet.
     */
    private static long isilon64;

    /**
     * Isilon isilon64 on the agent: two nodes (LNN 1 and 2, isicl1-1 and isicl1-2) with four disks each (da1 to da4, 0.5 GB to 4.0 GB), whose NFS3
     * operations are 11 and 22; modelled, with its statistics' polled data, by the first test that asks (storing them takes a minute).
     */
    private static long twoNodes(SnmpTestAgent agent) throws Exception {
        TestDatabase.init();
        // Index 4 holds the configured nodes, here the list 1,2.
        for (int i = 0; i < EMCIsilonSNMPConstants.CLUSTERINFO_OIDS.length; i++) agent.put(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS[i] + ".0", i == 4 ? "1,2" : "0");
        for (int n = 1; n <= 2; n++) {
            for (String oid : EMCIsilonSNMPConstants.NODE_TYPEANDACCESS) agent.put(oid + "." + n, "isicl1-" + n); // the node's name (its type and access unknown)
            // Column 1 of the protocol table names the protocol. Columns 2 onward hold counters of
            // 11 × n, so node 1 reads 11 and node 2 reads 22.
            agent.put(EMCIsilonSNMPConstants.NODE_PROTOCOL_STATUS_OIDS[1] + "." + n, "NFS3");
            for (int c = 2; c < EMCIsilonSNMPConstants.NODE_PROTOCOL_STATUS_OIDS.length; c++) agent.put(EMCIsilonSNMPConstants.NODE_PROTOCOL_STATUS_OIDS[c] + "." + n, new Counter64(11 * n));
        }
        for (int d = 1; d <= 8; d++) {
            // Disk d sits in bay (d − 1) % 4 + 1 and is named da plus that bay; for example, d = 7
            // gives bay 3 and da3. Its serial is S followed by d.
            String[] disk = {String.valueOf(d), "1", String.valueOf((d - 1) % 4 + 1), "da" + ((d - 1) % 4 + 1), "HEALTHY", "ST1000", "S" + d, "F1"};
            for (int c = 0; c < disk.length; c++) agent.put(EMCIsilonSNMPConstants.DISKTABLE_OIDS[c] + "." + d, disk[c]);
            // d × 536870912 bytes is d × 0.5 GB: 0.5 GB for d = 1 up to 4.0 GB for d = 8.
            agent.put(EMCIsilonSNMPConstants.DISKTABLE_OIDS[8] + "." + d, new Counter64(d * 536870912L));
        }
        // The agent's values are put on every call because each call gets a new agent, while
        // modelling and the polled data are done only once.
        if (isilon64 == 0) {
            EMCIsilonModellerDAOUtil dao = new EMCIsilonModellerDAOUtil(device("isilon64", agent), (TopoAPI) NmsUtil.getAPI("TopoAPI"), MetaDataXMLUtil.loadDeviceMetadata("62"));
            long deviceId = dao.modelClusterInfo();
            dao.modelNodeInfo();
            dao.modelDiskInfo();
            new StatisticsPollUtil("62", "STATS_EMC_Isilon").insertStatsMetaData("isilon64", deviceId);
            isilon64 = deviceId;
        }
        return isilon64;
    }

    /** The CSV of a performance report of isilon64's chosen objects, as the web server reads the figures. */
    private static String report(String group, String objects, String figure) throws Exception {
        return WebChangesReachServerTest.asWebServer(() -> {
            TestWebServer web = TestWebServer.startAs("isilon64");
            // Spaces in the group name become %20, so Node Protocol is sent as Node%20Protocol;
            // the exported bytes are decoded as UTF-8.
            return new String(web.export("/perfstatistics.do?method=perfStatsReports&modelId=62&seldevicename=isilon64&selgrpname=" + group.replace(" ", "%20")
                + "&params=" + objects + "&chars=" + figure + "&PERIOD_OPTION=Today&action=CSV"), "UTF-8");
        });
    }

    private static SshServer cli(String cluster) throws Exception {
        // Sizes in terabytes by default.
        return cli(cluster, "T");
    }

    /** The cluster's CLI: its version, its status (its storage in the unit T or P), two nodes (isicl1-1 and isicl1-2, LNN 1 and 2, Node ID 2 and 1) and their eight drives (drive 2:3 does 123 ops in), its batteries, jobs, services and file rates (the two nodes', by Node ID). */
    private static SshServer cli(String cluster, String unit) throws Exception {
        // The loop prints the prompt isi# , reads a line, deletes its carriage return and echoes
        // it, then answers the known commands; any other line gets only the echo. printf's %%
        // gives a literal %. Node n of 'isi status -n' gets Node ID 3 − n, and each drive's OpsIn
        // is 1 followed by its LNN and bay (2:3 gives 123).
        return SshTestServer.start("127.0.0.62", 22, "root", "secret", "while printf 'isi# ' && IFS= read -r l; do l=$(printf %s \"$l\" | tr -d '\\r'); printf '%s\\n' \"$l\"; case \"$l\" in"
            + " 'isi version') printf 'Isilon OneFS v8.0.0.0\\n';;"
            + " 'isi batterystatus') printf 'battery 1 : battery 1 good, battery 2 good\\n';;"
            + " 'isi job jobs list') printf 'Jobs:\\nName        Enabled Policy Description\\n-----------------------------------\\nAutoBalance True    LOW    Balance free space\\n-----------------------------------\\n';;"
            + " 'isi services -l') printf 'Available Services:\\n   apache2      Apache2 Web Server      Enabled\\n';;"
            + " 'isi status') printf 'Cluster Name: " + cluster + "\\nCluster Health:     [  OK ]\\nCluster Storage:  HDD                 SSD Storage\\nSize:             12" + unit + " (13" + unit + " Raw)       0 (0 Raw)\\n"
            + "VHS Size:         1.0" + unit + "\\nUsed:             2.0" + unit + " (17%%)          0 (n/a)\\nAvail:            10" + unit + " (83%%)           0 (n/a)\\n';;"
            + " 'isi status -n '[12]) n=${l#isi status -n }; printf 'Node LNN: %s\\nNode ID: %s\\nNode Name: isicl1-%s\\nNode IP Address: 127.0.0.62\\nNode Health: OK\\nNode SN: SN%s\\n"
            + "Member of Disk Pools: p1\\nMember of Node Group: g1\\nMember of Tier: t1\\n' $n $((3-n)) $n $n;;"
            + " 'isi perfstat') printf 'Throughput (bytes/s)|Files (#/s)\\nID|Type|Write|Read|Delete|Create|Remove|Lookup\\n2|storage|0|0|0|15|1|2\\n1|storage|0|0|0|17|1|2\\nTotals:|-|0|0|0|32|2|4\\n';;"
            + " 'isi statistics drive --csv --nodes all --long') printf 'Drive,Type,OpsIn,BytesIn,OpsOut,BytesOut,TimeAvg,TimeInQ,Queued,Busy\\nLNN:bay,,N/s,B/s,N/s,B/s,ms,ms,,%%\\n';"
            + " for d in 1:1 1:2 1:3 1:4 2:1 2:2 2:3 2:4; do printf '%s,SATA,1%s,0,0,0,0,0,0,0\\n' $d ${d%:*}${d#*:}; done;;"
            + " esac; done");
    }

    /**
     * The cliprompt must match the prompt the CLI script prints, and the address matches the agent
     * and the SSH server.
     */
    private static Properties device(String name, SnmpTestAgent agent) {
        Properties p = new Properties();
        p.setProperty("name", name);
        p.setProperty("ipAddress", "127.0.0.62");
        p.setProperty("snmpport", String.valueOf(agent.getPort()));
        p.setProperty("community", "public");
        p.setProperty("timeout", "1");
        p.setProperty("username", "root");
        p.setProperty("password", "secret");
        p.setProperty("cliprompt", "isi# ");
        p.setProperty("modelId", "62");
        p.setProperty("type", "RAID");
        return p;
    }

    private static void stop(SshServer cli, SnmpTestAgent agent) throws Exception {
        cli.stop(true);
        agent.close();
        // Clears the static CLI session and message maps, so the next test's cluster does not find
        // this test's entries in them.
        RemoteCLIHelperImpl.getCliSessionMap().clear();
        RemoteCLIHelperImpl.getCliMessageMap().clear();
    }
}
