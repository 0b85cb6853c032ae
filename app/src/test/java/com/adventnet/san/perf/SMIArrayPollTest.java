package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

/** SMI-S arrays answering over CIM-XML get their family's poll definitions, and their providers store the array's statistics of two polls. */
public class SMIArrayPollTest {

    /** Adds the array to the topology, polls it, lets change alter the statistics and polls it again; answers the time span of both polls. */
    private static long[] pollTwice(CimTestServer cim, String name, String modelId, String systemNameKey, Runnable change) throws Exception {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType("RAID");
        mo.setManaged(true);
        mo.setUserProperty("modelId", modelId);
        mo.setUserProperty("smiServerIP", "127.0.0.1");
        mo.setUserProperty("port", String.valueOf(cim.getPort()));
        mo.setUserProperty("namespace", "interop");
        mo.setUserProperty("ssl", "disabled");
        mo.setUserProperty("smiusername", "admin");
        mo.setUserProperty("smipassword", "secret");
        if (systemNameKey != null) mo.setUserProperty("systemNameKey", systemNameKey);
        PollAPI api = PollAPI.getInstance();
        api.stopPolling(); // the rounds of this test only, when another test started the host
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        long from = System.currentTimeMillis() - 1000;
        api.pollDue();
        change.run();
        for (Object key : api.getPollsForAgent(name)) {
            PolledData pd = api.getPolledData((String) key);
            pd.setTimeVal(0);
            api.modifyPoll(pd, false);
        }
        api.pollDue();
        return new long[] {from, System.currentTimeMillis() + 1000};
    }

    private static Long[] values(String key, long[] span) {
        return (Long[]) PollAPI.getInstance().getCollectedValues(key, span[0], span[1]).getValues();
    }

    @Test
    public void hdsArrayStatisticsGiveTheIoRateAndTheKbytesTransferred() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance array = cim.add("HITACHI_StorageSystem CIM_ComputerSystem CIM_ManagedElement",
                new String[][] {{"Name", "string", "HDS-1"}, {"ElementName", "string", "hds1"}});
            CimTestServer.Instance stats = cim.add("HITACHI_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "HDS-1:STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"},
                    {"TotalIOs", "uint64", "1000"}, {"KBytesTransferred", "uint64", "8000"}}, array);
            long[] span = pollTwice(cim, "hds1", "30", "HDS-1", () -> {
                stats.set("StatisticTime", "20261217120500.000000+000");
                stats.set("TotalIOs", "4000");
                stats.set("KBytesTransferred", "20000");
            });
            assertArrayEquals(new Long[] {0L, 10L}, values("ARRAY_IORate\thds1\tARRAY_IORate", span));
            assertArrayEquals(new Long[] {12000L}, values("ARRAY Kbytes Transferred\thds1\tKbytesTransferred*1", span));
        } finally {
            cim.close();
        }
    }

    /** The Symmetrix performance util hands on each statistic's StatisticTime, from which its Poll class dates the I/O rate. */
    @Test
    public void symmetrixArrayStatisticsGiveTheIoRate() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance stats = cim.add("Symm_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "SYMM-1:STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"},
                    {"TotalIOs", "uint64", "1000"}},
                cim.add("Symm_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", "SYMM-1"}, {"ElementName", "string", "symm1"}}));
            long[] span = pollTwice(cim, "symm1", "34", "SYMM-1", () -> {
                stats.set("StatisticTime", "20261217120500.000000+000");
                stats.set("TotalIOs", "4000");
            });
            assertArrayEquals(new Long[] {0L, 10L}, values("ARRAY_IORate\tsymm1\tARRAY_IORate", span));
        } finally {
            cim.close();
        }
    }

    /** The numbers that the 3PAR performance util reads are worked into the rates that its Poll class stores. */
    @Test
    public void threeParArrayStatisticsGiveTheReadPercentageAndTheBandwidth() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance stats = cim.add("TPD_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "TPD:1-0"}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}, {"KBytesTransferred", "uint64", "8000"}},
                cim.add("TPD_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", "tpar1"}, {"ElementName", "string", "tpar1"}}));
            long[] span = pollTwice(cim, "tpar1", "51", null, () -> {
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
