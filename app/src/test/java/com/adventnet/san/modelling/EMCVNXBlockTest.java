/*
 * Adds VNX Block and CLARiiON arrays whose navicli commands a NavicliTestServer installed into BIN
 * answers, then checks what modelling, status polls, performance polls and the web pages make of
 * them. Each test installs an array and adds one or both SP addresses through add, which builds
 * the seed properties and calls ManagedObjectHelperImpl.addDevice. Each test closes the array in a
 * finally block. Poll tests stop the poll host and call pollDue so the due polls run once before
 * the day's statistics table is read. report and series are package-level so EMCAvamarTest builds
 * and matches its CSV exports the same way.
 */
package com.adventnet.san.modelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.AutoDeviceDiscovery;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.statuspoll.EMCClariionRaidStatusPoller;
import com.adventnet.san.test.NavicliTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.StrutsRequests;
import com.adventnet.san.webclient.reports.PerformanceObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** VNX Block arrays (model 55) whose navicli answers on this machine (target/test-bin, on the PATH that the tests run with). */
public class EMCVNXBlockTest {
    private static final File BIN = new File("app/target/test-bin");

    /** Adds the SP at the address as the REST API does, through the seed entry of model 55. */
    private static boolean add(String address) throws Exception {
        return add(address, "", "");
    }

    /** As {@link #add(String)}, with naviseccli's account (navicli when blank). */
    private static boolean add(String address, String username, String password) throws Exception {
        return add(address, username, password, "55");
    }

    /** As {@link #add(String, String, String)}, through the seed entry of the model (18 a CLARiiON). */
    private static boolean add(String address, String username, String password, String modelId) throws Exception {
        // TestDatabase.init runs on every add, so adding the second SP of an array runs it again.
        TestDatabase.init();
        Properties p = new Properties();
        // Each of these keys is set to an empty string rather than left out.
        for (String key : new String[] {"timeout", "port", "community", "ssl", "namespace"}) p.setProperty(key, "");
        p.setProperty("username", username);
        p.setProperty("password", password);
        p.setProperty("name", address);
        p.setProperty("ipAddress", address);
        p.setProperty("type", "RAID");
        p.setProperty("vendor", "EMC");
        p.setProperty("provider", "NaviCLI");
        // modelId selects the seed entry: 55 from the shorter overloads, or 18 when the last test
        // passes it.
        p.setProperty("modelId", modelId);
        // Returns addDevice's success flag, which every caller asserts true.
        return new ManagedObjectHelperImpl().addDevice(p);
    }

    private static int count(String table, String column, Object value) throws Exception {
        DataObject rows = DataAccess.get(table, new Criteria(new Column(table, column), value, QueryConstants.EQUAL));
        int n = 0;
        // The iterator is advanced in the loop's update clause, so n ends at the number of
        // matching rows, or 0 when none match.
        for (Iterator<?> it = rows.getRows(table); it.hasNext(); it.next()) n++;
        return n;
    }

    @Test
    public void anArrayIsAddedThroughTheSeedWithItsSpsPortsDisksPoolsAndLuns() throws Exception {
        // The example array answers at both SP addresses. Each address is added in turn, and the
        // array is closed even if an add fails.
        NavicliTestServer array = NavicliTestServer.example("VNXB1", "127.0.0.41", "127.0.0.42").install(BIN);
        try {
            assertTrue(add("127.0.0.41"));
            assertTrue(add("127.0.0.42"));
        } finally {
            array.close();
        }
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        assertEquals("55", topo.getByName("VNXB1").getUserProperty("modelId"));
        assertNotNull(topo.getByName("CONTROLLER_127.0.0.42_PORT1"));
        Long raidId = SANDBUtil.getDeviceIdFromMOName("VNXB1");
        assertNotNull(topo.getByName("DISK_" + raidId + "_Bus_0_Enclosure_0_Disk_5"));
        // The example array is expected to give one storage pool and three LUNs for this device
        // ID.
        assertEquals(1, count("ClariionStoragePool", "DEVICE_ID", raidId));
        assertEquals(3, count("ClariionRaidLunInfo", "RAID_ID", raidId));
        // used: LUN 2 and its pool's consumed 100 GB each; free: the unbound disk, the pool's and the RAID group's free GB
        Object capacity = DataAccess.get("Raid", new Criteria(new Column("Raid", "DEVICE_ID"), raidId, QueryConstants.EQUAL)).getRow("Raid").get("SYSTEM_CAPACITY");
        assertEquals("1.041 TB", capacity);
    }

    @Test
    public void anArrayWithPoolsAndNoRaidGroupIsAddedWithItsPoolsAndLuns() throws Exception {
        // The pools variant is expected to give two pools and two LUNs, and the last count
        // confirms there is no RAID group.
        NavicliTestServer array = NavicliTestServer.pools("VNXB4", "127.0.0.47", "127.0.0.48").install(BIN);
        try {
            assertTrue(add("127.0.0.47"));
            assertTrue(add("127.0.0.48"));
        } finally {
            array.close();
        }
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        assertNotNull(topo.getByName("CONTROLLER_127.0.0.48_PORT1"));
        Long raidId = SANDBUtil.getDeviceIdFromMOName("VNXB4");
        assertNotNull(topo.getByName("DISK_" + raidId + "_Bus_0_Enclosure_0_Disk_3"));
        assertEquals(2, count("ClariionStoragePool", "DEVICE_ID", raidId));
        assertEquals(2, count("ClariionRaidLunInfo", "RAID_ID", raidId));
        assertEquals(0, count("ClariionRaidGroup", "RAID_ID", raidId));
    }

    private static String statsTable() {
        // Uses the same naming as the report tests: the zero-based month plus one, then the day
        // and the year, unpadded.
        Calendar c = Calendar.getInstance();
        return "STATSDATA" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.DATE) + "_" + c.get(Calendar.YEAR);
    }

    @Test
    public void aPollStoresEachValueOfItsSpPollLinesOnce() throws Exception {
        NavicliTestServer array = NavicliTestServer.example("VNXB2", "127.0.0.43", "127.0.0.44").install(BIN);
        try {
            assertTrue(add("127.0.0.43"));
            PollAPI api = PollAPI.getInstance();
            api.stopPolling(); // the rounds of this test only, when another test started the host
            // pollDue runs the due polls once in this thread, so the table then holds this round's
            // values.
            api.pollDue();
            long id = api.getPolledData("SP Utilization\tVNXB2\tSP Utilization").getId();
            // Exactly one row is expected for the SP Utilization poll: instance VNXB2 SP A with
            // value 12. A second row would mean a value was stored twice.
            try (Connection db = ConnectionPool.getInstance().getConnection();
                    ResultSet rs = db.createStatement().executeQuery("SELECT INSTANCE, VAL FROM " + statsTable() + " WHERE POLLID = " + id)) {
                assertTrue(rs.next());
                assertEquals("VNXB2 SP A 12", rs.getString(1) + " " + rs.getLong(2));
                assertTrue(!rs.next());
            }
        } finally {
            array.close();
        }
    }

    @Test
    public void anArrayAddedFromTheWebOpensItsPageAndIsFoundAgainAtTheServersStart() throws Exception {
        // The file and the fresh-start flag are saved here and restored in finally, because the
        // test rewrites the file and sets the flag.
        Path noted = Paths.get("conf", "autodiscovery.xml");
        byte[] before = Files.readAllBytes(noted);
        boolean fresh = NmsUtil.isFreshStart();
        NavicliTestServer array = NavicliTestServer.example("VNXB3", "127.0.0.45", "127.0.0.46").install(BIN);
        try {
            TestDatabase.init();
            TestWebServer web = TestWebServer.startAs("vnxadmin");
            // Adds the array through the web form with blank credentials and timeout. The file's
            // contents after this add are kept and written back before rediscovery.
            web.request("POST", "/deviceadd.do?method=addDevice", "IPADDRESS=127.0.0.45&DEVICE_TYPE=RAID&DEVICE_VENDOR=EMC&MODEL_ID=55&PROVIDER=CLI&USERNAME=&PASSWORD=&TIMEOUT=");
            String page = web.request("GET", "/Properties.do?name=VNXB3", null);
            assertTrue(page, page.contains("/emcraid.do?method=deviceInfoPage") && page.contains("VNXB3 SP A"));
            byte[] added = Files.readAllBytes(noted);
            // deleted from the web, then the server starts afresh with the note of the add
            web.request("POST", "/deviceadd.do?method=addDevice", "rowSelection=VNXB3");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertEquals(null, topo.getByName("VNXB3"));
            // Writing back the file as it stood after the add, with the fresh-start flag set, lets
            // callMain find the deleted array again.
            Files.write(noted, added);
            NmsUtil.setFreshStart(true);
            new AutoDeviceDiscovery().callMain(new String[0]);
            assertEquals("55", topo.getByName("VNXB3").getUserProperty("modelId"));
            assertNotNull(topo.getByName("CONTROLLER_127.0.0.45_PORT0"));
        } finally {
            NmsUtil.setFreshStart(fresh);
            array.close();
            Files.write(noted, before);
        }
    }

    @Test
    public void anSpFaultAndAnOfflinePortOfItEachHaveTheirAlertAndThePortsRecoveryClearsItsOwnAlone() throws Exception {
        NavicliTestServer array = NavicliTestServer.example("VNXB4", "127.0.0.47", "127.0.0.48").install(BIN);
        try {
            assertTrue(add("127.0.0.47"));
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            AlertAPI alerts = (AlertAPI) NmsUtil.getAPI("AlertAPI");
            NavicliTestServer.Sp sp = array.sps.get(0);
            // each line: the SP's fault LED and its port 0's state, then the SP's alert and the port's after a poll
            Object[][] steps = {{"OFF", "Online", null, null}, {"ON", "Offline", 1, 2}, {"ON", "Online", 1, 5}, {"OFF", "Online", 5, 5}};
            // Trace of the steps. The first round sets a baseline and skips the checks. LED ON
            // with port Offline gives the SP severity 1 and the port 2. The port coming back
            // Online moves only the port to 5. LED OFF then moves the SP to 5.
            for (Object[] step : steps) {
                sp.faultLed = (String) step[0];
                sp.ports[0] = (String) step[1];
                new EMCClariionRaidStatusPoller().test(topo.getByName("CONTROLLER_127.0.0.47"), topo);
                // The all-clear first round leaves no alerts to check, so its assertions are
                // skipped.
                if (step[2] == null) continue;
                assertEquals(step[2], alerts.checkOutIfAvailable("CONTROLLER_127.0.0.47_STATE").getSeverity());
                assertEquals(step[3], alerts.checkOutIfAvailable("CONTROLLER_127.0.0.47_PORT0_STATE").getSeverity());
            }
        } finally {
            array.close();
        }
    }

    @Test
    public void aPasswordChangedOnThePropertiesPageIsTheOneThatTheNextStatusAndPerformancePollsSend() throws Exception {
        NavicliTestServer array = NavicliTestServer.example("VNXB5", "127.0.0.49", "127.0.0.50").install(BIN);
        // The array accepts only this password, so the add must send it.
        array.password = "cxpw1";
        try {
            assertTrue(add("127.0.0.49", "naviadm", "cxpw1"));
            MockHttpServletRequest shown = StrutsRequests.request("/deviceadd.do?method=editDeviceProperties", "deviceName", "VNXB5");
            // The edit resubmits the provider and CLI timeout that the properties page showed, so
            // only the password changes.
            MockHttpServletRequest changed = StrutsRequests.request("/deviceadd.do?method=editProps", "deviceMoName", "VNXB5", "provider", (String) shown.getAttribute("provider"),
                "username", "naviadm", "password", "cxpw2", "cliTimeout", (String) shown.getAttribute("cliTimeOut"));
            assertEquals(Boolean.TRUE, changed.getAttribute("isSuccess"));
            // From here the array accepts only the new password. The severity-1 alert from the
            // status poll and the stored 40 from the performance poll show that both polls sent
            // it.
            array.password = "cxpw2";
            NavicliTestServer.Sp sp = array.sps.get(0);
            sp.faultLed = "ON";
            sp.busy = 40;
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            new EMCClariionRaidStatusPoller().test(topo.getByName("CONTROLLER_127.0.0.49"), topo);
            assertEquals(1, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("CONTROLLER_127.0.0.49_STATE").getSeverity());
            PollAPI api = PollAPI.getInstance();
            api.stopPolling();
            api.pollDue();
            long id = api.getPolledData("SP Utilization\tVNXB5\tSP Utilization").getId();
            try (Connection db = ConnectionPool.getInstance().getConnection();
                    ResultSet rs = db.createStatement().executeQuery("SELECT VAL FROM " + statsTable() + " WHERE POLLID = " + id + " AND INSTANCE = 'VNXB5 SP A'")) {
                assertTrue(rs.next());
                assertEquals(40, rs.getLong(1));
            }
        } finally {
            array.close();
        }
    }

    /** The CSV export of the performance report of one statistic of the objects of a group, generated as the page asks it. */
    static String report(TestWebServer web, String array, String modelId, String group, String objects, String statistic) throws Exception {
        // The generate request must come first, because the CSV export that follows carries no
        // parameters and exports the report this request built. URL-encoding keeps the spaces and
        // commas in values such as "LUN 0,LUN 2" intact.
        web.request("GET", "/perfstatistics.do?method=perfStatsReports&action=Reports&submit=Generate+Report&modelId=" + modelId + "&seldevicename=" + array + "&selgrpname=" + group
            + "&params=" + URLEncoder.encode(objects, "UTF-8") + "&chars=" + URLEncoder.encode(statistic, "UTF-8") + "&PERIOD_OPTION=Today", null);
        return new String(web.export("/perfstatistics.do?method=perfStatsReports&action=CSV"), "UTF-8");
    }

    /** The series of one object in a report: its label, then its figures. */
    static String series(String object, String statistic, long figure) {
        // For example, series("LUN 0", "LUN Utilization", 11) matches a CSV holding the quoted
        // label "LUN 0 - LUN Utilization", then the line Time (in ms),Values, then a first row of
        // any time and 11. (?s) lets .* span lines, and a dot in the object matches any character.
        return "(?s).*\"" + object + " - " + statistic + "\"\nTime \\(in ms\\),Values\n\\d+," + figure + "\n.*";
    }

    @Test
    public void aReportOfTwoLunsOrTwoSpsShowsEachItsOwnFigures() throws Exception {
        NavicliTestServer array = NavicliTestServer.example("VNXB6", "127.0.0.51", "127.0.0.52").install(BIN);
        // SP B is set to 61 and each disk to 10 plus its slot, so every object has a different
        // expected figure.
        array.sps.get(1).busy = 61;
        for (NavicliTestServer.Disk d : array.disks) d.busy = 10 + d.slot;
        try {
            assertTrue(add("127.0.0.51"));
            assertTrue(add("127.0.0.52"));
            PollAPI api = PollAPI.getInstance();
            api.stopPolling();
            api.pollDue();
        } finally {
            array.close();
        }
        TestWebServer web = TestWebServer.startAs("vnxreports");
        // LUN 0 averages its RAID group's disks (10, 11, 12); pool LUN 2 has no disk of its own
        String luns = report(web, "VNXB6", "55", "Luns", "LUN 0,LUN 2", "LUN Utilization");
        assertTrue(luns, luns.matches(series("LUN 0", "LUN Utilization", 11)) && luns.matches(series("LUN 2", "LUN Utilization", 0)));
        String sps = report(web, "VNXB6", "55", "SPs", "VNXB6 SP A,VNXB6 SP B", "SP Utilization");
        // SP A keeps the example's own figure, 12, while SP B shows the 61 set above.
        assertTrue(sps, sps.matches(series("VNXB6 SP A", "SP Utilization", 12)) && sps.matches(series("VNXB6 SP B", "SP Utilization", 61)));
    }

    /** A disk's details page, opened by the disk's identifier as its performance page links back to it, links to the reports of that disk's own figures. */
    @Test
    public void aDiskDetailsPageLinksToTheDisksOwnPerformanceFigures() throws Exception {
        NavicliTestServer array = NavicliTestServer.example("VNXB7", "127.0.0.53", "127.0.0.54").install(BIN);
        array.disks.get(3).busy = 35;
        try {
            assertTrue(add("127.0.0.53"));
            PollAPI api = PollAPI.getInstance();
            api.stopPolling();
            api.pollDue();
        } finally {
            array.close();
        }
        // Opens the details page by the disk identifier Bus_0_Enclosure_0_Disk_3. The page's
        // perfurl attribute is then requested to reach the reports it links to.
        MockHttpServletRequest details = StrutsRequests.request("/emcraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=VNXB7&raidDeviceId="
            + SANDBUtil.getDeviceIdFromMOName("VNXB7") + "&diskId=Bus_0_Enclosure_0_Disk_3");
        String figures = "";
        for (Object report : (List<?>) StrutsRequests.request((String) details.getAttribute("perfurl")).getAttribute("perfObjects")) {
            // Appends the maximum of each Disk Utilization report on the page, so a result of "35"
            // means exactly one such report, and it carries disk 3's figure.
            if ("Disk Utilization".equals(((Map<?, ?>) report).get("pollname"))) figures += ((PerformanceObject) ((Map<?, ?>) report).get("pObjs")).getMaximum();
        }
        assertEquals("35", figures);
    }

    @Test
    public void aDiskThatTheReportPageListsAfterAStatusPollShowsItsOwnFigures() throws Exception {
        TestDatabase.init();
        TestWebServer web = TestWebServer.startAs("diskreports");
        for (String model : new String[] {"18", "55"}) {
            NavicliTestServer array = NavicliTestServer.example("DISKS" + model, "127.0.0." + model, "127.0.1." + model).install(BIN);
            array.disks.get(0).busy = 20;
            array.disks.get(3).busy = 35;
            try {
                assertTrue(add("127.0.0." + model, "", "", model));
                TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
                new EMCClariionRaidStatusPoller().test(topo.getByName("CONTROLLER_127.0.0." + model), topo);
                PollAPI api = PollAPI.getInstance();
                api.stopPolling();
                api.pollDue();
            } finally {
                array.close();
            }
            String listed = web.request("GET", "/perfstatistics.do?method=changeParams&id=src&modelId=" + model + "&seldevicename=DISKS" + model + "&selgrpname=Disks", null);
            // Takes the option values of disks 0 and 3 from the listing, whatever prefix the model
            // gives them. The dot matches the character between Disk and the number, and the
            // greedy lead keeps the last matching option.
            String disk0 = listed.replaceFirst("(?s).*<option value=\"([^\"]*Disk.0)\".*", "$1"), disk3 = listed.replaceFirst("(?s).*<option value=\"([^\"]*Disk.3)\".*", "$1");
            String disks = report(web, "DISKS" + model, model, "Disks", disk0 + "," + disk3, "Disk Utilization");
            // Expects disk 0 to show 20 and disk 3 to show 35, each under its own label.
            assertTrue(disks, disks.matches(series(disk0, "Disk Utilization", 20)) && disks.matches(series(disk3, "Disk Utilization", 35)));
        }
    }
}
