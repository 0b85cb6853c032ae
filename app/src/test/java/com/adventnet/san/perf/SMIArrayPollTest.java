package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.statuspoll.EMCSymmetrixSMIStatusPoller;
import com.adventnet.san.statuspoll.ThreePARArrayStatusPoller;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;
import com.me.san.api.DevicesApiHandler;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.json.JSONObject;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** SMI-S arrays answering over CIM-XML get their family's poll definitions, and their providers store the array's statistics of two polls. */
public class SMIArrayPollTest {

    /** The REST add of the array of a model of the registry that the CIM server answers; user admin. */
    private static JSONObject addDevice(CimTestServer cim, String modelId, String vendor, String nameSpace, String password) {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/opstor/api/device/add");
        for (String[] p : new String[][] {{"IPADDRESS", "127.0.0.1"}, {"DEVICE_TYPE", "RAID"}, {"DEVICE_VENDOR", vendor}, {"PROVIDER", "SMI-S"},
                {"MODEL_ID", modelId}, {"PORT", String.valueOf(cim.getPort())}, {"NAMESPACE", nameSpace}, {"SSL", "Disabled"},
                {"USERNAME", "admin"}, {"PASSWORD", password}, {"TIMEOUT", "10"}}) {
            request.addParameter(p[0], p[1]);
        }
        return DevicesApiHandler.addDevice(request);
    }

    /** Adds the array (and the more arrays) with add, polls them, lets change alter the statistics and polls them again; answers the time span of both polls. */
    private static long[] pollTwice(String name, Callable<?> add, Runnable change, String... more) throws Exception {
        PollAPI api = PollAPI.getInstance();
        api.stopPolling(); // the rounds of this test only, when another test started the host
        add.call();
        long from = System.currentTimeMillis() - 1000;
        api.pollDue();
        change.run();
        String[] agents = java.util.Arrays.copyOf(more, more.length + 1);
        agents[more.length] = name;
        for (String agent : agents) {
            for (Object key : api.getPollsForAgent(agent)) {
                PolledData pd = api.getPolledData((String) key);
                pd.setTimeVal(0);
                api.modifyPoll(pd, false);
            }
        }
        api.pollDue();
        return new long[] {from, System.currentTimeMillis() + 1000};
    }

    private static Long[] values(String key, long[] span) {
        return (Long[]) PollAPI.getInstance().getCollectedValues(key, span[0], span[1]).getValues();
    }

    /** The REST add finds the HDS array of the model registry's entry, models it, and its status poller and its polls, of the array and of its volume, read it. */
    @Test
    public void hdsArrayAddedThroughTheRestApiIsStatusPolledAndItsStatisticsGiveTheIoRateAndTheKbytesTransferred() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        // the test polls the array's status itself: a round of the host's status poll, run by a server that an earlier test started, would put its next poll past its own
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).stopStatusPolling();
        try {
            CimTestServer.Instance array = cim.add("HITACHI_StorageSystem CIM_ComputerSystem CIM_ManagedElement",
                new String[][] {{"Name", "string", "HDS-1"}, {"ElementName", "string", "hds1"}, {"OperationalStatus", "uint16[]", "2"}});
            CimTestServer.Instance stats = cim.add("HITACHI_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "HDS-1:STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"},
                    {"TotalIOs", "uint64", "1000"}, {"KBytesTransferred", "uint64", "8000"}}, array);
            String[] volumeCounters = {"TotalIOs", "ReadIOs", "WriteIOs", "ReadHitIOs", "WriteHitIOs", "KBytesTransferred"};
            CimTestServer.Instance volumeStats = cim.add("HITACHI_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "HDS-1.VOL1:STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"}, {volumeCounters[0], "uint64", "1000"},
                    {volumeCounters[1], "uint64", "600"}, {volumeCounters[2], "uint64", "400"}, {volumeCounters[3], "uint64", "300"}, {volumeCounters[4], "uint64", "200"},
                    {volumeCounters[5], "uint64", "8000"}},
                cim.add("HITACHI_StorageVolume CIM_StorageVolume CIM_ManagedElement", new String[][] {{"DeviceID", "string", "HDS-1.VOL1"}},
                    cim.add("HITACHI_StoragePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"InstanceID", "string", "HDS-1.POOL1"}}, array)));
            long[] span = pollTwice("hds1", () -> {
                JSONObject added = addDevice(cim, "30", "Hitachi", "interop", "secret");
                assertEquals(added.toString(), "Device added successfully.", added.optString("successMessage"));
                return null;
            }, () -> {
                stats.set("StatisticTime", "20261217120500.000000+000");
                stats.set("TotalIOs", "4000");
                stats.set("KBytesTransferred", "20000");
                volumeStats.set("StatisticTime", "20261217120500.000000+000");
                String[] counters = {"4000", "1800", "2200", "900", "1100", "20000"};
                for (int i = 0; i < counters.length; i++) {
                    volumeStats.set(volumeCounters[i], counters[i]);
                }
            });
            assertArrayEquals(new Long[] {0L, 10L}, values("ARRAY_IORate\thds1\tARRAY_IORate", span));
            assertArrayEquals(new Long[] {12000L}, values("ARRAY Kbytes Transferred\thds1\tKbytesTransferred*1", span));
            // the volume's lines: 3000 I/Os in 300 s, 40 % of them reads, 60 % writes, 50 % cache hits
            assertArrayEquals(new Long[] {0L, 10L}, values("VOLUME_IORate\thds1\tVOLUME_IORate", span));
            for (String[] line : new String[][] {{"PercentRead", "40"}, {"PercentWrite", "60"}, {"PercentHit", "50"}}) {
                assertArrayEquals(line[0], new Long[] {0L, Long.valueOf(line[1])}, values("VOLUME_" + line[0] + "\thds1\tVOLUME_" + line[0], span));
            }
            assertArrayEquals(new Long[] {12000L}, values("VOLUME Kbytes Transferred\thds1\tKbytesTransferred*1", span));

            array.set("OperationalStatus", "7");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            topo.pollStatusDue();
            assertEquals(1, topo.getByName("hds1").getStatus());
        } finally {
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).startStatusPolling();
            cim.close();
        }
    }

    /** A Symmetrix array and its statistics on the CIM server, and the array in the topology as its modeller would add it. */
    private static CimTestServer.Instance addSymmetrix(CimTestServer cim, String name, String system) {
        CimTestServer.Instance stats = cim.add("Symm_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
            new String[][] {{"InstanceID", "string", system + ":STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"},
                {"TotalIOs", "uint64", "1000"}, {"WriteIOs", "uint64", "500"}, {"WriteHitIOs", "uint64", "100"}},
            cim.add("Symm_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", system}, {"ElementName", "string", name}}));
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType("RAID");
        mo.setManaged(true);
        for (String[] p : new String[][] {{"modelId", "34"}, {"smiServerIP", "127.0.0.1"}, {"port", String.valueOf(cim.getPort())}, {"namespace", "interop"},
                {"ssl", "disabled"}, {"smiusername", "admin"}, {"smipassword", "secret"}, {"systemNameKey", system}}) {
            mo.setUserProperty(p[0], p[1]);
        }
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        return stats;
    }

    /** The Symmetrix performance util hands on each statistic's StatisticTime, from which its Poll class dates the I/O rate; the write hits are a share of the writes. */
    @Test
    public void symmetrixArrayStatisticsGiveTheIoRateAndTheWriteHitRatio() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance[] stats = new CimTestServer.Instance[1];
            long[] span = pollTwice("symm1", () -> stats[0] = addSymmetrix(cim, "symm1", "SYMM-1"), () -> {
                stats[0].set("StatisticTime", "20261217120500.000000+000");
                stats[0].set("TotalIOs", "4000");
                stats[0].set("WriteIOs", "2500");
                stats[0].set("WriteHitIOs", "1100");
            });
            assertArrayEquals(new Long[] {0L, 10L}, values("ARRAY_IORate\tsymm1\tARRAY_IORate", span));
            assertArrayEquals(new Long[] {50L}, values("ARRAY Write HitIOs Ratio\tsymm1\t(HitIOs*100)/IOs", span));
        } finally {
            cim.close();
        }
    }

    /** Two arrays of one family share the poll policy: each stores its statistics under its own name. */
    @Test
    public void twoSymmetrixArraysStoreTheirOwnStatistics() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance[] stats = new CimTestServer.Instance[2];
            long[] span = pollTwice("symma", () -> {
                stats[0] = addSymmetrix(cim, "symma", "SYMM-A");
                return stats[1] = addSymmetrix(cim, "symmb", "SYMM-B");
            }, () -> {
                for (int i = 0; i < 2; i++) {
                    stats[i].set("StatisticTime", "20261217120500.000000+000");
                    stats[i].set("TotalIOs", i == 0 ? "4000" : "7000");
                }
            }, "symmb");
            assertArrayEquals(new Long[] {0L, 10L}, values("ARRAY_IORate\tsymma\tARRAY_IORate", span));
            assertArrayEquals(new Long[] {0L, 20L}, values("ARRAY_IORate\tsymmb\tARRAY_IORate", span));
        } finally {
            cim.close();
        }
    }

    /** A volume of a pool of the Symmetrix array stores the counters that its poll reads, such as its sampled reads between the polls. */
    @Test
    public void symmetrixVolumeSampledReadsAreStored() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance[] stats = new CimTestServer.Instance[1];
            long[] span = pollTwice("symmv", () -> {
                CimTestServer.Instance pool = cim.add("Symm_StoragePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"InstanceID", "string", "SYMM-V+POOL"}},
                    addSymmetrix(cim, "symmv", "SYMM-V").get("Symm_StorageSystem"));
                CimTestServer.Instance volume = cim.add("Symm_StorageVolume CIM_StorageVolume CIM_ManagedElement", new String[][] {{"DeviceID", "string", "0001"},
                    {"SystemName", "string", "SYMM-V"}, {"Name", "string", "0001"}}, pool);
                return stats[0] = cim.add("Symm_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {
                    {"InstanceID", "string", "SYMM-V+0001:STATS"}, {"EMCSampledReads", "uint64", "100"}}, volume);
            }, () -> stats[0].set("EMCSampledReads", "400"));
            assertArrayEquals(new Long[] {300L}, values("VOLUME Sampled Reads\tsymmv\tVOLUME Sampled Reads", span));
        } finally {
            cim.close();
        }
    }

    /**
     * The REST add of a 3PAR array stops at the discovery with a wrong password, and else models it: the numbers that
     * the 3PAR performance util reads are worked into the rates that its Poll class stores, and the status poll finds
     * the rows that the modeller stored and raises the changes of the array and its cage.
     */
    @Test
    public void threeParArrayAddedThroughTheRestApiIsModelledPolledAndStatusPolled() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "root/tpd", "admin", "secret");
        // the test polls the array's status itself: a round of the host's status poll, run by a server that an earlier test started, would put its next poll past its own
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).stopStatusPolling();
        try {
            CimTestServer.Instance array = cim.addThreePARArray("tpar1");
            // the statistics of the array, a node, its FC port, a disk and the volume: of each, half the reads and half the writes hit the cache
            CimTestServer.Instance node = array.get("TPD_NodeSystem");
            CimTestServer.Instance[] elements = {array, node, node.get("CIM_FCPort"), array.get("CIM_DiskDrive"), array.get("TPD_DynamicStoragePool").get("CIM_StorageVolume")};
            String[] ids = {"TPD:1-0", "TPD:N0-0", "TPD:P0-0", "TPD:D0-0", "TPD:V0-0"};
            CimTestServer.Instance[] stats = new CimTestServer.Instance[ids.length];
            for (int i = 0; i < ids.length; i++) {
                stats[i] = cim.add("TPD_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {{"InstanceID", "string", ids[i]},
                    {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}, {"WriteIOs", "uint64", "400"}, {"ReadHitIOs", "uint64", "300"},
                    {"WriteHitIOs", "uint64", "200"}, {"KBytesTransferred", "uint64", "8000"}}, elements[i]);
            }
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(addDevice(cim, "51", "HP", "root/tpd", "wrong").optString("failMessage").startsWith("Device could not be discovered."));
            assertFalse(topo.isManagedObjectPresent("tpar1"));
            long[] span = pollTwice("tpar1", () -> {
                JSONObject added = addDevice(cim, "51", "HP", "root/tpd", "secret");
                assertEquals(added.toString(), "Device added successfully.", added.optString("successMessage"));
                return null;
            }, () -> {
                for (CimTestServer.Instance s : stats) {
                    for (String[] counter : new String[][] {{"TotalIOs", "4000"}, {"ReadIOs", "1800"}, {"WriteIOs", "2200"}, {"ReadHitIOs", "900"},
                            {"WriteHitIOs", "1100"}, {"KBytesTransferred", "20000"}}) {
                        s.set(counter[0], counter[1]);
                    }
                }
            });
            assertArrayEquals(new Long[] {0L, 40L}, values("ARRAY_PercentRead\ttpar1\tARRAY_PercentRead", span));
            // each line of the instance of its statistics: the port's is named after the port
            for (String[] line : new String[][] {{"ARRAY", "1"}, {"CONTROLLER", "N0"}, {"PORT", "FC_PORT_0:1:1"}, {"DISK", "D0"}, {"VOLUME", "V0"}}) {
                assertArrayEquals(line[0], new Long[] {0L, 50L}, (Long[]) PollAPI.getInstance().getCollectedData(line[1],
                    line[0] + "_PercentHit\ttpar1\t" + line[0] + "_PercentHit", span[0], span[1]).getValues());
            }
            assertArrayEquals(new Long[] {12000L}, values("ARRAY Total Bandwidth\ttpar1\tTotalBandwidth*1", span));
            Long raidId = SANDBUtil.getDeviceIdFromMOName("tpar1");
            assertEquals("2", cell("SELECT COUNT(*) FROM RaidController WHERE RAID_ID = ?", raidId));
            Long diskId = SANDBUtil.getDeviceIdFromMOName("DISK_" + raidId + "_pd0");
            assertEquals("pd0:extent", cell("SELECT EXTENT_ID FROM HP3PARDiskExtent WHERE DISK_ID = ?", diskId.toString()));

            array.set("OperationalStatus", "7");
            CimTestServer.Instance cage = array.get("CIM_PhysicalPackage").get("CIM_Chassis");
            cage.set("OperationalStatus", "6");
            cage.get("CIM_Card").set("OperationalStatus", "6");
            array.get("TPD_NodeSystem").get("CIM_EthernetPort").set("OtherOperationalStatus", "9");
            topo.pollStatusDue();
            assertEquals(1, topo.getByName("tpar1").getStatus());
            assertEquals(4, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("tpar1_CAGE_cage0_STATE").getSeverity());
            assertEquals("Error", cell("SELECT CAGE_STATUS FROM HP3PARCage WHERE RAID_ID = ?", raidId));
            assertEquals("Error", cell("SELECT IFC_OPER_STATE FROM HP3PARCageInterfaceCard WHERE RAID_ID = ?", raidId));
            assertEquals("Offline", cell("SELECT OPER_STATUS FROM Port WHERE DEVICE_ID = ?", SANDBUtil.getDeviceIdFromMOName("tpar1_ETHERNET_PORT_0:0:1")));
        } finally {
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).startStatusPolling();
            cim.close();
        }
    }

    /**
     * The performance report of a 3PAR array lists its FC ports under the names that its poll stores their figures
     * under, and a report of one port or of both shows each port's own figures under its own label; the status poll
     * finds the ports by those names and records their availability under them.
     */
    @Test
    public void threeParPortReportShowsEachListedPortsOwnFigures() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "root/tpd", "admin", "secret");
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        topo.stopStatusPolling();
        try {
            // node 0's port 5:1:1 and node 1's port 6:1:1 (not the ports of the other 3PAR test's array), each with its statistics
            CimTestServer.Instance[] ports = new CimTestServer.Instance[2];
            CimTestServer.Instance[] stats = new CimTestServer.Instance[2];
            for (CimTestServer.Instance node : cim.addThreePARArray("tpar2").associated) {
                int i = ports[0] == null ? 0 : 1;
                if (node.get("CIM_FCPort") != null) {
                    ports[i] = node.get("CIM_FCPort");
                    ports[i].set("DeviceID", (5 + i) + ":1:1");
                    stats[i] = cim.add("TPD_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {
                        {"InstanceID", "string", "TPD:P" + i + "-0"}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}}, ports[i]);
                }
            }
            pollTwice("tpar2", () -> addDevice(cim, "51", "HP", "root/tpd", "secret"), readsBetweenPolls(stats));
            assertReportShowsEachObjectsOwnFigures("tparadmin", "51", "tpar2", "Ports", "PORT_PercentRead", "FC_PORT_5:1:1", "FC_PORT_6:1:1");

            ports[1].set("OperationalStatus", "6");
            topo.pollStatusDue();
            assertEquals("Error", cell("SELECT OPER_STATUS FROM Port WHERE DEVICE_ID = ?", SANDBUtil.getDeviceIdFromMOName("FC_PORT_6:1:1")));
            // the availability that a port's page reads by its name: node 1's FC and Ethernet ports go down at a status poll and up at the next
            CimTestServer.Instance ethernet = ports[1].get("TPD_NodeSystem").get("CIM_EthernetPort");
            for (String[] poll : new String[][] {{"6", "9", "true"}, {"2", "3", "false"}}) {
                ports[1].set("OperationalStatus", poll[0]);
                ethernet.set("OtherOperationalStatus", poll[1]);
                new ThreePARArrayStatusPoller().test(topo.getByName("tpar2"), topo);
                long to = System.currentTimeMillis() + 60000;
                for (String name : new String[] {"FC_PORT_6:1:1", "tpar2_ETHERNET_PORT_1:0:1"}) {
                    List history = SANAvailabilityAPI.getInstance().getAvailabilityObject(name, 0, to).getDeviceDownHistory();
                    assertEquals(name, "1 " + poll[2], history.size() + " " + (((long[]) history.get(history.size() - 1))[1] == to));
                }
            }
        } finally {
            topo.startStatusPolling();
            cim.close();
        }
    }

    /**
     * The performance report of a Symmetrix array that its modeller stored lists the disks whose figures its poll
     * stores, and a report of one disk or of both shows each disk's own figures under its own label.
     */
    @Test
    public void symmetrixDiskReportShowsEachListedDisksOwnFigures() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            String system = "SYMM+DSK1";
            CimTestServer.Instance[] stats = addSymmetrixDisks(cim, "symmdisks", system, 2);
            pollTwice("symmdisks", () -> addDevice(cim, "34", "EMC", "interop", "secret"), readsBetweenPolls(stats));
            assertReportShowsEachObjectsOwnFigures("symmadmin", "34", "symmdisks", "Disks", "DISK_PercentRead", system + "+0A+C0", system + "+0A+C1");
        } finally {
            cim.close();
        }
    }

    /**
     * The array with its statistics, a system of its disks (each with its view, whose software identity names the
     * disk, system + "+0A+C" + i) and the disks' statistics, each associated with its disk, which it answers.
     */
    private static CimTestServer.Instance[] addSymmetrixDisks(CimTestServer cim, String name, String system, int count) {
        CimTestServer.Instance array = cim.add("Symm_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", system},
            {"ElementName", "string", name}, {"OperationalStatus", "uint16[]", "2"}});
        cim.add("Symm_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {{"InstanceID", "string", system + ":STATS"},
            {"TotalIOs", "uint64", "1000"}}, array);
        CimTestServer.Instance disks = cim.add("TEST_DiskSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", system + "+DISKS"},
            {"CreationClassName", "string", "TEST_DiskSystem"}}, array);
        CimTestServer.Instance[] stats = new CimTestServer.Instance[count];
        for (int i = 0; i < count; i++) {
            CimTestServer.Instance disk = cim.add("Symm_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", "0A+C" + i},
                {"SystemName", "string", system}}, disks);
            cim.add("TEST_DiskDriveView SNIA_DiskDriveView", new String[][] {{"SIInstanceID", "string", system + "+0A+C" + i}}, disk);
            stats[i] = cim.add("Symm_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {
                {"InstanceID", "string", system + "+Disk+C" + i}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}}, disk);
        }
        return stats;
    }

    /**
     * The status polls of a Symmetrix array of three disks that its modeller stored keep each disk under its id and
     * raise no "deleted" event; once the array no longer reports a disk, the next poll deletes it with its "deleted"
     * event, and its Disks tab and its performance report's list name each of the other disks once and not that one.
     */
    @Test
    public void symmetrixStatusPollsKeepItsDisksAndDeleteARemovedOne() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        topo.stopStatusPolling();
        try {
            String system = "SYMM+DSK3";
            CimTestServer.Instance removed = addSymmetrixDisks(cim, "symm3", system, 3)[2].get("CIM_DiskDrive");
            JSONObject added = addDevice(cim, "34", "EMC", "interop", "secret");
            assertEquals(added.toString(), "Device added successfully.", added.optString("successMessage"));
            String disk = "DISK_" + SANDBUtil.getDeviceIdFromMOName("symm3") + "_" + system + "+0A+C";
            Long[] ids = new Long[3];
            for (int i = 0; i < 3; i++) {
                ids[i] = SANDBUtil.getDeviceIdFromMOName(disk + i);
            }
            for (int poll = 0; poll < 3; poll++) {
                new EMCSymmetrixSMIStatusPoller().test(topo.getByName("symm3"), topo);
            }
            Event match = new Event();
            match.setSource("symm3");
            for (Object e : ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match)) {
                assertFalse(((Event) e).getText(), ((Event) e).getText().contains("deleted"));
            }
            for (int i = 0; i < 3; i++) {
                assertEquals(ids[i], SANDBUtil.getDeviceIdFromMOName(disk + i));
            }
            removed.get("TEST_DiskSystem").associated.remove(removed);
            new EMCSymmetrixSMIStatusPoller().test(topo.getByName("symm3"), topo);
            match.setEntity(disk + "2_STATE");
            assertEquals("Disk - " + system + "+0A+C2 deleted", ((Event) ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match).lastElement()).getText());
            TestWebServer web = TestWebServer.startAs("symm3admin");
            String tab = web.request("GET", "/emcsymmetrixraid.do?method=fetchDiskDrives&name=symm3", null);
            String list = web.request("GET", "/perfstatistics.do?method=changeParams&id=src&modelId=34&seldevicename=symm3&selgrpname=Disks", null);
            for (int i = 0; i < 3; i++) {
                // once a row of the disks kept, none of the removed one: its link on the tab, its option in the list
                assertEquals(tab, i < 2 ? 1 : 0, tab.split(Pattern.quote("href=\"/Properties.do?name=" + URLEncoder.encode(disk + i, "UTF-8") + "\""), -1).length - 1);
                assertEquals(list, i < 2 ? 1 : 0, list.split(Pattern.quote("value=\"" + system + "+0A+C" + i + "\""), -1).length - 1);
            }
        } finally {
            topo.startStatusPolling();
            cim.close();
        }
    }

    /** Between the polls, 3000 I/Os of each of the two objects, 1200 and 1800 of them reads. */
    private static Runnable readsBetweenPolls(CimTestServer.Instance[] stats) {
        return () -> {
            for (int i = 0; i < 2; i++) {
                stats[i].set("TotalIOs", "4000");
                stats[i].set("ReadIOs", i == 0 ? "1800" : "2400");
            }
        };
    }

    /**
     * The performance page of a model's device and group lists both objects; the report of the second shows its own
     * figures in the page's chart, the CSV export of both each object's under its own label (one export a test: the web
     * server caches the exported file for a few seconds).
     */
    private static void assertReportShowsEachObjectsOwnFigures(String user, String modelId, String device, String group, String statistic, String first,
            String second) throws Exception {
        TestWebServer web = TestWebServer.startAs(user);
        String deviceGroup = "&modelId=" + modelId + "&seldevicename=" + device + "&selgrpname=" + group;
        String list = web.request("GET", "/perfstatistics.do?method=changeParams&id=src" + deviceGroup, null);
        assertTrue(list, list.contains("value=\"" + first + "\"") && list.contains("value=\"" + second + "\""));
        String report = "/perfstatistics.do?method=perfStatsReports&PERIOD_OPTION=Today&action=CSV&chars=" + statistic + deviceGroup + "&params=";
        String one = web.request("GET", report + URLEncoder.encode(second, "UTF-8"), null);
        assertTrue(one, one.contains(", 0)\"") && one.contains(", 60)\"") && !one.contains(", 40)\""));
        String both = web.request("GET", web.request("GET", report + URLEncoder.encode(first + "," + second, "UTF-8"), null)
            .replaceFirst("(?s).*<a href=\"([^\"]+)\".*", "$1"), null).replaceAll("\n\\d+,", "\n,");
        String figures = " - " + statistic + "\"\nTime (in ms),Values\n,0\n,";
        assertTrue(both, both.contains("\"" + first + figures + "40\n") && both.contains("\"" + second + figures + "60\n"));
    }

    private static String cell(String sql, Object key) throws Exception {
        try (Connection c = ConnectionPool.getInstance().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setObject(1, key);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
