package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.TestDatabase;
import com.me.san.api.DevicesApiHandler;

import java.util.Properties;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** SMI-S arrays answering over CIM-XML get their family's poll definitions, and their providers store the array's statistics of two polls. */
public class SMIArrayPollTest {

    /** Adds a 3PAR array to the topology as its modeller would (the tree holds none). */
    private static void addObject(CimTestServer cim, String name) {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType("RAID");
        mo.setManaged(true);
        mo.setUserProperty("modelId", "51");
        mo.setUserProperty("smiServerIP", "127.0.0.1");
        mo.setUserProperty("port", String.valueOf(cim.getPort()));
        mo.setUserProperty("namespace", "interop");
        mo.setUserProperty("ssl", "disabled");
        mo.setUserProperty("smiusername", "admin");
        mo.setUserProperty("smipassword", "secret");
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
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

    /** The REST add finds the HDS array of the model registry's entry, models it, and its status poller and its polls read it. */
    @Test
    public void hdsArrayAddedThroughTheRestApiIsStatusPolledAndItsStatisticsGiveTheIoRateAndTheKbytesTransferred() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance array = cim.add("HITACHI_StorageSystem CIM_ComputerSystem CIM_ManagedElement",
                new String[][] {{"Name", "string", "HDS-1"}, {"ElementName", "string", "hds1"}, {"OperationalStatus", "uint16[]", "2"}});
            CimTestServer.Instance stats = cim.add("HITACHI_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "HDS-1:STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"},
                    {"TotalIOs", "uint64", "1000"}, {"KBytesTransferred", "uint64", "8000"}}, array);
            long[] span = pollTwice("hds1", () -> {
                MockHttpServletRequest request = new MockHttpServletRequest("POST", "/opstor/api/device/add");
                for (String[] p : new String[][] {{"IPADDRESS", "127.0.0.1"}, {"DEVICE_TYPE", "RAID"}, {"DEVICE_VENDOR", "Hitachi"}, {"PROVIDER", "SMI-S"},
                        {"MODEL_ID", "30"}, {"PORT", String.valueOf(cim.getPort())}, {"NAMESPACE", "interop"}, {"SSL", "Disabled"},
                        {"USERNAME", "admin"}, {"PASSWORD", "secret"}, {"TIMEOUT", "10"}}) {
                    request.addParameter(p[0], p[1]);
                }
                JSONObject added = DevicesApiHandler.addDevice(request);
                assertEquals(added.toString(), "Device added successfully.", added.optString("successMessage"));
                return null;
            }, () -> {
                stats.set("StatisticTime", "20261217120500.000000+000");
                stats.set("TotalIOs", "4000");
                stats.set("KBytesTransferred", "20000");
            });
            assertArrayEquals(new Long[] {0L, 10L}, values("ARRAY_IORate\thds1\tARRAY_IORate", span));
            assertArrayEquals(new Long[] {12000L}, values("ARRAY Kbytes Transferred\thds1\tKbytesTransferred*1", span));

            array.set("OperationalStatus", "7");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            topo.pollStatusDue();
            assertEquals(1, topo.getByName("hds1").getStatus());
        } finally {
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

    /** The model registry's 3PAR discovery finds the array; the numbers that the 3PAR performance util reads are worked into the rates that its Poll class stores. */
    @Test
    public void threeParArrayFoundByTheRegistrysDiscoveryGivesTheReadPercentageAndTheBandwidth() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance stats = cim.add("TPD_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "TPD:1-0"}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}, {"KBytesTransferred", "uint64", "8000"}},
                cim.add("TPD_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", "tpar1"}, {"ElementName", "string", "tpar1"}}));
            long[] span = pollTwice("tpar1", () -> {
                Properties seed = SANSeedAPI.getDiscoveryProperty("51"), device = new Properties();
                for (String[] p : new String[][] {{"ipAddress", "127.0.0.1"}, {"port", String.valueOf(cim.getPort())}, {"namespace", "interop"},
                        {"ssl", "Disabled"}, {"username", "admin"}, {"password", "secret"}}) {
                    device.setProperty(p[0], p[1]);
                }
                assertTrue(((SANDiscoveryInterface) Class.forName(seed.getProperty("discoveryAlgo")).newInstance()).discover(device, seed));
                addObject(cim, "tpar1");
                return null;
            }, () -> {
                stats.set("TotalIOs", "4000");
                stats.set("ReadIOs", "1800");
                stats.set("KBytesTransferred", "20000");
            });
            assertArrayEquals(new Long[] {0L, 40L}, values("ARRAY_PercentRead\ttpar1\tARRAY_PercentRead", span));
            assertArrayEquals(new Long[] {12000L}, values("ARRAY Total Bandwidth\ttpar1\tTotalBandwidth*1", span));
        } finally {
            cim.close();
        }
    }
}
