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

/** A 3PAR array answering over CIM-XML: the numbers that its performance util reads are worked into the rates that its Poll class stores. */
public class ThreePARSMIPollTest {

    @Test
    public void arrayStatisticsOfTwoPollsGiveTheReadPercentageAndTheBandwidth() throws Exception {
        TestDatabase.init();
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance stats = cim.add("TPD_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement",
                new String[][] {{"InstanceID", "string", "TPD:1-0"}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}, {"KBytesTransferred", "uint64", "8000"}},
                cim.add("TPD_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", "tpar1"}, {"ElementName", "string", "tpar1"}}));
            ManagedObject mo = new ManagedObject();
            mo.setName("tpar1");
            mo.setType("RAID");
            mo.setManaged(true);
            mo.setUserProperty("modelId", "51");
            mo.setUserProperty("smiServerIP", "127.0.0.1");
            mo.setUserProperty("port", String.valueOf(cim.getPort()));
            mo.setUserProperty("namespace", "interop");
            mo.setUserProperty("ssl", "disabled");
            mo.setUserProperty("smiusername", "admin");
            mo.setUserProperty("smipassword", "secret");
            PollAPI api = PollAPI.getInstance();
            api.stopPolling(); // the rounds of this test only, when another test started the host
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
            long from = System.currentTimeMillis() - 1000;
            api.pollDue();
            stats.set("TotalIOs", "4000");
            stats.set("ReadIOs", "1800");
            stats.set("KBytesTransferred", "20000");
            for (Object key : api.getPollsForAgent("tpar1")) {
                PolledData pd = api.getPolledData((String) key);
                pd.setTimeVal(0);
                api.modifyPoll(pd, false);
            }
            api.pollDue();
            long to = System.currentTimeMillis() + 1000;
            assertArrayEquals(new Long[] {0L, 40L}, (Long[]) api.getCollectedValues("ARRAY_PercentRead\ttpar1\tARRAY_PercentRead", from, to).getValues());
            assertArrayEquals(new Long[] {12000L}, (Long[]) api.getCollectedValues("ARRAY Total Bandwidth\ttpar1\tTotalBandwidth*1", from, to).getValues());
        } finally {
            cim.close();
        }
    }
}
