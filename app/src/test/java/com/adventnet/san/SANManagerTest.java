/*
 * Starts the host with NmsMainBE.start on a temporary conf directory whose processes.conf names
 * only SANManager. A local HTTP server stands in for both the web server and the APM feed. The
 * test checks the returned module list, the registered policies, that the summary report policy
 * calls /summary.do, and that an alert raised and then updated on a new array is posted to the
 * feed. A second test checks that SANDBUtil.notifyMapUpdate returns quickly while the ImageCreator
 * thread is in a timed wait.
 */
package com.adventnet.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PeriodicPolicyObject;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.startnms.NmsMainBE;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.san.maps.ImageCreator;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The server start: the host runs the process list and its configured policies, SANManager registers its policies and, with the APM integration configured, its alert observer; the map thread waits for its work. */
public class SANManagerTest {

    @Test
    public void startRunsSANManagerItsPoliciesAndTheApmAlertObserver() throws Exception {
        TestDatabase.init();
        final CountDownLatch requested = new CountDownLatch(1);
        final AtomicReference<String> query = new AtomicReference<String>();
        // Port 0 gives a free port; the summary handler records the query and releases the latch
        // once it is asked.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/summary.do", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            requested.countDown();
        });
        final List<String> feed = new java.util.concurrent.CopyOnWriteArrayList<String>();
        web.createContext("/feed", exchange -> {
            feed.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        web.start();
        File apm = new File("conf/productFeedLoginParams.xml");
        // The shipped file is kept so that the finally block can write it back.
        byte[] shipped = Files.readAllBytes(apm.toPath());
        try {
            // The APM integration as the console agent configures it
            Files.write(apm.toPath(), ("<products><product name=\"AppManager\" protocol=\"http\" host=\"127.0.0.1\" port=\"" + web.getAddress().getPort()
                + "\" feedurl=\"http://127.0.0.1:" + web.getAddress().getPort() + "/feed\"/></products>").getBytes("UTF-8"));
            // Points the summary report requests at the local server, where the handler above
            // expects them.
            System.setProperty("webserver.port", String.valueOf(web.getAddress().getPort()));
            File conf = Files.createTempDirectory("host-conf").toFile();
            File processes = new File(conf, "processes.conf");
            try (FileWriter w = new FileWriter(processes)) {
                w.write("com.adventnet.san.SANManager conf\n");
            }
            processes.deleteOnExit();
            conf.deleteOnExit();

            // Each line of processes.conf is a class and its argument, and the single line here is
            // expected to yield a single module.
            List<RunProcessInterface> modules = NmsMainBE.start(conf.getPath());

            assertEquals(1, modules.size());
            assertTrue(modules.get(0) instanceof SANManager);
            assertTrue(modules.get(0).isInitialized());
            NmsPolicyAPI policies = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");
            assertTrue(policies.getPolicyNames().contains("SummaryReportSchedulerPolicy"));
            // Waits up to a minute for the report request, since the policy runs on its own
            // schedule.
            assertTrue("the summary report policy asks the web server for the report", requested.await(60, TimeUnit.SECONDS));
            assertEquals("method=fetchSummaryReport&policy=true", query.get());
            // ThresholdChecker is expected to be registered with a period of 900.
            assertEquals(900, ((PeriodicPolicyObject) policies.getPolicy("ThresholdChecker")).getPeriod());

            ManagedObject array = new ManagedObject();
            array.setName("apmArray");
            array.setType("RAID");
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(array);
            // Two events for the same entity, severity 2 and then 1, so the second updates the
            // first alert and the feed should carry ALERT_UPDATED.
            WebChangesReachServerTest.alarm("apmArray", "apmArray_ctrl", 2);
            WebChangesReachServerTest.alarm("apmArray", "apmArray_ctrl", 1);
            // Polls the feed for about ten seconds.
            for (int i = 0; i < 100 && !feed.toString().contains("ALERT_UPDATED"); i++) Thread.sleep(100);
            assertTrue(feed.toString(), feed.toString().contains("ALERT_UPDATED") && feed.toString().contains("apmArray"));
        } finally {
            Files.write(apm.toPath(), shipped);
            web.stop(0);
        }
    }

    @Test
    public void aMapUpdateDoesNotWaitForTheMapThread() throws Exception {
        System.setProperty("map", "true");
        try {
            ImageCreator creator = ImageCreator.getInstance();
            // Waits up to five seconds for the map thread to reach a timed wait, so that the
            // update is sent while the thread sleeps.
            for (int i = 0; i < 100 && creator.getState() != Thread.State.TIMED_WAITING; i++) Thread.sleep(50);
            long start = System.currentTimeMillis();
            SANDBUtil.notifyMapUpdate();
            // the thread's shutdown takes the same monitor
            assertTrue("a map update waits " + (System.currentTimeMillis() - start) + " ms", System.currentTimeMillis() - start < 5000);
        } finally {
            System.clearProperty("map");
        }
    }
}
