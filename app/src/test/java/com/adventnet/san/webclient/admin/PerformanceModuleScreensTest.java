package com.adventnet.san.webclient.admin;

import static org.junit.Assert.assertTrue;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;

import org.junit.Test;

/** The performance module shows the polled data of a device in its view, as the web server serves it. */
public class PerformanceModuleScreensTest {

    @Test
    public void theModuleShowsTheDevicesPolledData() throws Exception {
        TestDatabase.init();
        assertTrue(((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("perfadmin", "secret4", "Admin"));
        PolledData pd = new PolledData();
        pd.setAgent("perf-sw_PORT0");
        pd.setName("Port Tx Throughput");
        pd.setOid(".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.1*4");
        ((PollAPI) NmsUtil.getAPI("PollAPI")).addPoll(pd);
        TestWebServer web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=perfadmin&password=secret4");
        String polls = web.request("GET", "/perfmodule.do?method=showPolledData&AGENT_NAME=perf-sw_PORT0", null);
        assertTrue(polls, polls.contains("perfpollers_list.jsp") && polls.contains("Port Tx Throughput"));
    }
}
