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

/** An HDS array answering over CIM-XML gets the HDS poll definitions, and its provider stores the array's statistics. */
public class HDSSMIPollTest {

    @Test
    public void arrayStatisticsOfTwoPollsGiveTheIoRateAndTheKbytesTransferred() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance array = cim.add("HITACHI_StorageSystem CIM_ComputerSystem CIM_ManagedElement",
                new String[][] {{"Name", "string", "HDS-1"}, {"ElementName", "string", "hds1"}});
            CimTestServer.Instance stats = cim.add("HITACHI_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "HDS-1:STATS"}, {"StatisticTime", "datetime", "20261217120000.000000+000"},
                    {"TotalIOs", "uint64", "1000"}, {"KBytesTransferred", "uint64", "8000"}}, array);
            ManagedObject mo = new ManagedObject();
            mo.setName("hds1");
            mo.setType("RAID");
            mo.setManaged(true);
            mo.setUserProperty("modelId", "30");
            mo.setUserProperty("smiServerIP", "127.0.0.1");
            mo.setUserProperty("port", String.valueOf(cim.getPort()));
            mo.setUserProperty("namespace", "interop");
            mo.setUserProperty("ssl", "disabled");
            mo.setUserProperty("smiusername", "admin");
            mo.setUserProperty("smipassword", "secret");
            mo.setUserProperty("systemNameKey", "HDS-1");
            PollAPI api = PollAPI.getInstance();
            api.stopPolling(); // the rounds of this test only, when another test started the host
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
            long from = System.currentTimeMillis() - 1000;
            api.pollDue();
            stats.set("StatisticTime", "20261217120500.000000+000");
            stats.set("TotalIOs", "4000");
            stats.set("KBytesTransferred", "20000");
            for (Object key : api.getPollsForAgent("hds1")) {
                PolledData pd = api.getPolledData((String) key);
                pd.setTimeVal(0);
                api.modifyPoll(pd, false);
            }
            api.pollDue();
            long to = System.currentTimeMillis() + 1000;
            assertArrayEquals(new Long[] {0L, 10L}, (Long[]) api.getCollectedValues("ARRAY_IORate\thds1\tARRAY_IORate", from, to).getValues());
            assertArrayEquals(new Long[] {12000L}, (Long[]) api.getCollectedValues("ARRAY Kbytes Transferred\thds1\tKbytesTransferred*1", from, to).getValues());
        } finally {
            cim.close();
        }
    }
}
