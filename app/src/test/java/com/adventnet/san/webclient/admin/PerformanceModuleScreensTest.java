package com.adventnet.san.webclient.admin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.WebChangesReachServerTest;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.webclient.common.SanDate;

import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** A web-added switch's port line opens from the module's list with the time of the value that the server stored last, and the
     *  form of its page attaches a threshold to that line alone; the page opens again. */
    @Test
    public void aPortLinesPageShowsItsLastPollAndTakesAThreshold() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.64", 0);
        byte[] noted = Files.readAllBytes(Paths.get("conf", "autodiscovery.xml")); // where the page notes the added device
        try {
            agent.brocadeSwitchWithOnePort();
            TestWebServer web = TestWebServer.startAs("perfthreshold");
            web.request("POST", "/deviceadd.do?method=addDevice", "IPADDRESS=127.0.0.64&DEVICE_TYPE=FCSwitch&DEVICE_VENDOR=Brocade&PROVIDER=SNMP&PORT="
                + agent.getPort() + "&COMMUNITY=public&TIMEOUT=2");
            web.request("POST", "/threshold.do?method=addThreshold", "T_NAME=txAbove80&T_THRESHOLD_VALUE=80&T_REARM_VALUE=70&T_SEVERITY=2&T_TYPE=max");
            PollAPI polls = (PollAPI) NmsUtil.getAPI("PollAPI");
            polls.stopPolling(); // the rounds of this test only, when another test started the host: a round of it would move the line's next poll
            String tx = "Port Tx Throughput\t127.0.0.64_PORT0\t.1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.1*4";
            CollectedInfo info = new CollectedInfo();
            info.setTime(System.currentTimeMillis() - 60000);
            PollAPI server = new PollAPI(); // the server's, which polls the port's lines
            server.load();
            boolean wasServer = NmsUtil.isServer();
            NmsUtil.setServer(true);
            server.pollDue();
            long next = server.getPolledData(tx).getTimeVal();
            NmsUtil.setServer(wasServer);
            info.setValue(polls.getPolledData(tx), 90, "127.0.0.64_PORT0");
            new StoreData(info);
            Thread.sleep(1100); // the web server's JVM reads the polled data again from the database, as the server left them
            String page = WebChangesReachServerTest.asWebServer(() -> web.follow(web.request("GET", "/perfmodule.do?method=showPolledData&AGENT_NAME=127.0.0.64_PORT0", null),
                "href=\"([^\"]*editPolledData[^\"]*Tx[^\"]*)\""));
            assertTrue(page, page.contains("value=\"" + new SanDate(info.getTime()) + "\""));
            assertTrue(page, page.contains("name=\"PD_LAST_COLLECTED_VALUE\" value=\"90\"") && page.contains("name=\"PD_NEXT_POLLING_TIME\" value=\"" + new SanDate(next) + "\""));
            StringBuilder form = new StringBuilder();
            for (Matcher in = Pattern.compile("<input type=\"(?:hidden|text)\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page); in.find();) {
                form.append(in.group(1)).append('=').append(URLEncoder.encode(in.group(1).equals("T_NAMES") ? "txAbove80" : in.group(2), "UTF-8")).append('&');
            }
            page = web.request("POST", "/perfmodule.do", form.toString());
            assertTrue(page, page.contains("name=\"PD_THRESHOLD_NAMES\" value=\"txAbove80\""));
            assertTrue(polls.getPolledData(tx).getThresholdNames().contains("txAbove80"));
            assertFalse(polls.getPolledData(tx.replace("Tx", "Rx").replace(".11.1", ".12.1")).getThreshold());
            web.request("POST", "/deviceadd.do?method=addDevice", "rowSelection=127.0.0.64");
        } finally {
            agent.close();
            Files.write(Paths.get("conf", "autodiscovery.xml"), noted);
        }
    }
}
