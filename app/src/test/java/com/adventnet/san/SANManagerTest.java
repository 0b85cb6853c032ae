package com.adventnet.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.nms.startnms.NmsMainBE;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.san.test.TestDatabase;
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

/** The server start: the host runs the process list, SANManager registers its policies, and the host runs them. */
public class SANManagerTest {

    @Test
    public void startRunsSANManagerAndItsSummaryReportPolicy() throws Exception {
        TestDatabase.init();
        final CountDownLatch requested = new CountDownLatch(1);
        final AtomicReference<String> query = new AtomicReference<String>();
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/summary.do", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            requested.countDown();
        });
        web.start();
        try {
            System.setProperty("webserver.port", String.valueOf(web.getAddress().getPort()));
            File conf = Files.createTempDirectory("host-conf").toFile();
            File processes = new File(conf, "processes.conf");
            try (FileWriter w = new FileWriter(processes)) {
                w.write("com.adventnet.san.SANManager conf\n");
            }
            processes.deleteOnExit();
            conf.deleteOnExit();

            List<RunProcessInterface> modules = NmsMainBE.start(conf.getPath());

            assertEquals(1, modules.size());
            assertTrue(modules.get(0) instanceof SANManager);
            assertTrue(modules.get(0).isInitialized());
            NmsPolicyAPI policies = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");
            assertTrue(policies.getPolicyNames().contains("SummaryReportSchedulerPolicy"));
            assertTrue("the summary report policy asks the web server for the report", requested.await(60, TimeUnit.SECONDS));
            assertEquals("method=fetchSummaryReport&policy=true", query.get());
        } finally {
            web.stop(0);
        }
    }
}
