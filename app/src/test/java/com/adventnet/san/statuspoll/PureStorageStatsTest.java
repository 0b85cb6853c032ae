/*
 * Serves an array's command line over a local Apache SSHD server and models the array with
 * PureStorageDataModeller. The server's shell finds one script through symbolic links named after
 * each command. A first poll by PureStorageStatusPoller stores the IOPS and bandwidth values, the
 * Raid row, the performance page data and the Top N report rows. The test then writes failed into
 * the drive file and polls again, to check the disk row, the alert and the array's status. The
 * drive file in the script's directory is the only input that changes between the two polls.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.WebChangesReachServerTest;
import com.adventnet.san.modelling.PureStorageDataModeller;
import com.adventnet.san.integration.bean.ReportModel;
import com.adventnet.san.integration.helper.report.TopNReportHelperImpl;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.webclient.StrutsRequests;
import com.adventnet.san.webclient.reports.PerformanceObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** An array modelled over SSH gets its statistics' polled data, and its status poll stores their values. */
public class PureStorageStatsTest {

    /**
     * The script switches on its link name plus its arguments, so purearray list --csv and
     * puredrive list --csv --total take different arms of one file, and any other command prints
     * only a Name header. The monitor arm prints nine rows with read IOPS 1 to 9, then a last row
     * with 1.50M read bandwidth, 1200 read IOPS and 800 write IOPS.
     */
    private static final String CLI = "#!/bin/sh\ncase \"$(basename $0) $*\" in\n"
        + "'purearray list --csv') echo 'Name,ID,Version,Revision'; echo 'pure1,1a2b,4.10.4,201706.1';;\n"
        + "'purearray list --space --csv') echo 'Name,Capacity,Thin Provisioning,Data Reduction,Total Reduction,Volumes,Snapshots,Shared Space,System,Total';"
        + " echo 'pure1,10.00T,0.55,3.2 to 1,7.1 to 1,2.00T,100.00G,500.00G,0.00,2.60T';;\n"
        + "'purearray monitor --csv --historical 1h') echo 'Time,Read Bandwidth,Write Bandwidth,Read IOPS,Write IOPS,Read Latency,Write Latency,Queue Depth';"
        + " for m in 1 2 3 4 5 6 7 8 9; do echo \"2026-12-17 03:5$m:00 UTC,1.00M,100k,$m,0,250,300,2\"; done; echo '2026-12-17 04:00:00 UTC,1.50M,200k,1200,800,250,300,2';;\n"
        + "'puredrive list --csv --total') echo 'Name,Type,Status,Capacity,Degraded,Last Failure,Last Evac Completed';"
        + " echo \"CH0.BAY1,SSD,$(cat \"$(dirname \"$0\")/drive\"),1.00T,False,-,-\"; echo 'total,,,1099511627776,,,';;\n"
        + "*) echo Name;;\nesac\n";

    @Test
    public void arrayStatisticsAreStoredForTheArray() throws Exception {
        TestDatabase.init();
        Path bin = Files.createTempDirectory("purecli");
        // Written once and linked below under each command name.
        Files.write(bin.resolve("pure"), CLI.getBytes("UTF-8"));
        // The drive listing reads this file with cat on each call, so rewriting the file changes
        // the next poll's answer.
        Files.write(bin.resolve("drive"), "healthy".getBytes("UTF-8"));
        new File(bin.resolve("pure").toString()).setExecutable(true);
        // the array's bash -i shows the array's prompt (not this machine's ~/.bashrc one), which the SSH helper finds and strips from each reply
        Files.write(bin.resolve("bash"), "#!/bin/sh\nexec /bin/bash --norc \"$@\"\n".getBytes("UTF-8"));
        new File(bin.resolve("bash").toString()).setExecutable(true);
        // Every command name is a link to the same script, whose case arms tell the commands apart
        // by basename.
        for (String c : new String[] {"purearray", "purevol", "puremonitor", "puredrive", "purehw", "purehost", "purehgroup", "purenetwork", "pureds", "pureport"}) {
            Files.createSymbolicLink(bin.resolve(c), bin.resolve("pure"));
        }
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 lets the server take any free port; getPort returns it once the server has
        // started.
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(Files.createTempFile("hostkey", ".ser")));
        // Accepts only pureuser with secret, the credentials handed to the modeller.
        server.setPasswordAuthenticator((user, password, session) -> "pureuser".equals(user) && "secret".equals(password));
        // Puts the script directory first on PATH, sets the prompt pure1> (which ends in the >
        // named by the modeller's prompt property) and merges stderr into stdout.
        String shell = "PATH=" + bin + ":$PATH PS1='pure1> ' exec /bin/sh -i 2>&1";
        // Each shell session runs /bin/sh -c with that command line.
        server.setShellFactory(new ProcessShellFactory(shell, "/bin/sh", "-c", shell));
        server.start();
        try {
            Properties p = new Properties();
            p.setProperty("name", "Pure1");
            p.setProperty("ipAddress", "127.0.0.1");
            p.setProperty("port", String.valueOf(server.getPort()));
            p.setProperty("username", "pureuser");
            p.setProperty("password", "secret");
            p.setProperty("prompt", ">");
            p.setProperty("modelId", "61");
            p.setProperty("type", "RAID");
            p.setProperty("statusPoller", PureStorageStatusPoller.class.getName());
            p.setProperty("pollInterval", "900");
            p.setProperty("enabled", "true");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new PureStorageDataModeller().modelData(p, topo));

            // The window runs from just before the first poll to one second after it.
            long from = System.currentTimeMillis();
            new PureStorageStatusPoller().test(topo.getByName("PureStorageRaid_Pure1"), topo);
            long to = System.currentTimeMillis() + 1000;
            // the newest row of the hour's history, the last line
            PollAPI api = PollAPI.getInstance();
            // Only the last monitor row is stored: read IOPS 1200, and read bandwidth 1.50M as
            // 1500000, one value each.
            assertArrayEquals(new Long[] {1200L}, (Long[]) api.getCollectedValues("RAID_READ_IOPS\tPureStorageRaid_Pure1\tRAID_READ_IOPS", from, to).getValues());
            assertArrayEquals(new Long[] {1500000L}, (Long[]) api.getCollectedValues("RAID_READ_BANDWIDTH\tPureStorageRaid_Pure1\tRAID_READ_BANDWIDTH", from, to).getValues());

            // the Raid row that the storage array summary reads: the drive count and the raw capacity
            Row raid = DataAccess.get("Raid", new Criteria(new Column("Raid", "NAME"), "pure1", QueryConstants.EQUAL)).getRow("Raid");
            // One drive and 1.0 TB: the listing has a single drive row, and its total line gives
            // 1099511627776 bytes, which is 2^40.
            assertEquals("1 1.0 TB", raid.get("NO_OF_DRIVES") + " " + raid.get("SYSTEM_CAPACITY"));

            // the performance page of the web server lists the array's statistics with their values; the Top N RAID IOPS lists the array once
            MockHttpServletRequest page = WebChangesReachServerTest.asWebServer(() -> StrutsRequests.request("/perfstatistics.do?method=perfStatsReports&action=Reports&modelId=61&type=RAID"));
            List chars = (List) page.getAttribute("charsList");
            assertTrue(chars.contains("RAID_READ_IOPS"));
            PerformanceObject shown = (PerformanceObject) ((List) ((Map) ((List) page.getAttribute("perfList")).get(0)).get("perfObjs")).get(0);
            // The page's first listed statistic must name the first shown object's poll, and that
            // object must have a positive maximum.
            assertEquals(chars.get(0), shown.getPollName());
            assertTrue(shown.getMaximum() > 0);
            Map<String, String> topN = new HashMap<String, String>();
            topN.put("reportType", "RAID_IOPS");
            topN.put("period", "Today");
            // Top N RAID IOPS for Today must hold one row, the array, with AVG 2000, equal to the
            // last monitor row's 1200 read plus 800 write IOPS.
            List<Map<String, String>> rows = ((ReportModel) new TopNReportHelperImpl().getTopNReport(topN).get("model")).getTopNDataModel();
            assertEquals(1, rows.size());
            assertEquals("PureStorageRaid_Pure1 2000", rows.get(0).get("MO_NAME") + " " + rows.get(0).get("AVG"));

            // a drive that fails: its row takes the status and the array an alert
            Files.write(bin.resolve("drive"), "failed".getBytes("UTF-8"));
            // The second poll sees failed in the drive listing.
            new PureStorageStatusPoller().test(topo.getByName("PureStorageRaid_Pure1"), topo);
            assertEquals("failed", DataAccess.get("PureStorageDisk", new Criteria(new Column("PureStorageDisk", "NAME"), "CH0.BAY1", QueryConstants.EQUAL))
                .getRow("PureStorageDisk").get("STATUS"));
            // The alert's key joins the array name, _STATUS_ and the drive name. Severity 1 on the
            // alert and status 1 on the array are the expected values.
            Alert drive = ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("PureStorageRaid_Pure1_STATUS_CH0.BAY1");
            assertEquals(1, drive.getSeverity());
            assertEquals(1, topo.getByName("PureStorageRaid_Pure1").getStatus());
        } finally {
            // stop(true) stops the server at once, without waiting for open sessions.
            server.stop(true);
        }
    }
}
