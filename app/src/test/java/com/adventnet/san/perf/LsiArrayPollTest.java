package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** An LSI array whose SMcli (a script on the test PATH, app/target/test-bin) answers on this machine gets the LSI poll definitions, and its provider stores the statistics. */
public class LsiArrayPollTest {

    @Test
    public void smcliPerformanceStatisticsAreStoredPerEntity() throws Exception {
        TestDatabase.init();
        File smcli = new File("app/target/test-bin/SMcli");
        smcli.getParentFile().mkdirs();
        Files.write(smcli.toPath(), ("#!/bin/sh\ncat <<'EOF'\n"
            + "\"Devices\",\"Total IOs\",\"Read Percentage\",\"Cache Hit Percentage\",\"Current KB/second\",\"Maximum KB/second\",\"Current IO/second\",\"Maximum IO/second\"\n"
            + "\"CONTROLLER IN SLOT A\",\"1200.0\",\"75.5\",\"40.0\",\"2.5\",\"10.0\",\"30.0\",\"90.0\"\n"
            + "\"STORAGE SUBSYSTEM TOTALS\",\"1500.0\",\"70.0\",\"35.0\",\"3.75\",\"14.0\",\"42.0\",\"130.0\"\nEOF\n").getBytes("UTF-8"));
        smcli.setExecutable(true);
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        ManagedObject raid = new ManagedObject();
        raid.setName("lsi1");
        raid.setType("RAID");
        raid.setManaged(true);
        raid.setUserProperty("modelId", "1");
        TopoObject controller = new TopoObject();
        controller.setName("lsi1_A");
        controller.setType("RAIDController");
        controller.setIpAddress("127.0.0.1");
        controller.setParentKey("lsi1");
        controller.setUserProperty("timeout", "20000");
        PollAPI api = PollAPI.getInstance();
        api.stopPolling(); // the rounds of this test only, when another test started the host
        topo.addObject(raid);
        topo.addObject(controller);
        long from = System.currentTimeMillis() - 1000;
        api.pollDue();
        String key = "Read Percentage\tlsi1\tRead Percentage";
        assertArrayEquals(new Long[] {75500L}, (Long[]) api.getCollectedData("CONTROLLER_A", key, from, System.currentTimeMillis() + 1000).getValues());
        assertArrayEquals(new Long[] {70000L}, (Long[]) api.getCollectedData("lsi1", key, from, System.currentTimeMillis() + 1000).getValues());
    }
}
