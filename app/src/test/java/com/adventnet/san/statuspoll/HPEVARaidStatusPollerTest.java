/*
 * Writes an sssu shell script into app/target/test-bin whose replies describe one array, models
 * that array with HPEVARaidDataModeller and status-polls it once before any test runs. The tests
 * then check the stored rows, the events, the device page and the performance reports. All tests
 * share the static topo handle and the database that modelAndPoll prepares.
 * aFailedDiskChangesItsRowAndRaisesItsEvent rewrites the script and ends by rewriting it with a
 * good disk. Each report test first calls pollPerformance, which runs only once per class: it
 * inserts two vdisk rows, writes an evaperf script, runs one poll round for EVA1 and deletes the
 * rows again.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.modelling.EMCAvamarTest;
import com.adventnet.san.modelling.HPEVARaidDataModeller;
import com.adventnet.san.perf.dataarchiver.DataMgmtXmlParser;
import com.adventnet.san.perf.dataarchiver.DefaultDataCleanupIfcImpl;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;

import java.io.File;
import java.io.FileWriter;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The EVA status poller after its modeller, with an sssu program on the PATH (target/test-bin, the PATH that
 * the tests run with) that answers each command of one array; and the array's performance report.
 */
public class HPEVARaidStatusPollerTest {

    private static TopoAPI topo;
    /**
     * Set by the first pollPerformance call, so the inserts, the evaperf script and the poll round
     * happen once, whatever order the report tests run in.
     */
    private static boolean perfPolled;

    /** Writes target/test-bin/sssu: each argument prints its prompt line and its answer, for the manager at 127.0.0.1 with user admin, password secret, of the array named. */
    public static void sssu(String array, String diskState) throws Exception {
        // Passes Member as Disk 002's usage; the failed-disk test passes Ungrouped in its place.
        sssu(array, diskState, "Member");
    }

    /** As above, with the actual usage that Disk 002 reports. */
    private static void sssu(String array, String diskState, String diskUsage) throws Exception {
        // Each key is the exact argument that a case arm of the script matches, and each value is
        // the text it prints. The LinkedHashMap writes the arms in insertion order, ahead of the
        // two select manager arms that are appended last.
        Map<String, String> out = new LinkedHashMap<String, String>();
        out.put("show system", "Systems available on this manager:\n  " + array + "\n");
        // The case patterns sit in single quotes, so \" stays literal: the arm matches only an
        // argument that itself holds backslash-quote around the name, such as show system
        // \"EVA1\".
        out.put("show system \\\"" + array + "\\\"", array + " information:\n  operationalstate ....: good\n  totalstoragespace ...: 4096 GB\n");
        out.put("show vdisk", "Vdisks available on this Cell:\n  vd 1\n");
        out.put("show vdisk \\\"vd 1\\\"", "vd 1 information:\n  operationalstate ....: good\n");
        out.put("show host", "Hosts available on this Cell:\n  host1\n");
        out.put("show host \\\"host1\\\"", "host1 information:\n  status ....: good\n");
        out.put("show lun", "LUNs available on this Cell:\n  lun 1\n");
        out.put("show lun \\\"lun 1\\\"", "lun 1 information:\n  storagename ....: vd 1\n");
        out.put("show disk", "Disks available on this Cell:\n  Disk 001\n  Disk 002\n");
        out.put("show disk \\\"Disk 001\\\"", "Disk 001 information:\n  operationalstate ....: good\n");
        // Only Disk 002 takes the caller's values. With sssu("EVA1", "failed", "Ungrouped") its
        // reply reads operationalstate ....: failed and actualusage ....: Ungrouped.
        out.put("show disk \\\"Disk 002\\\"", "Disk 002 information:\n  operationalstate ....: " + diskState + "\n  actualusage ....: " + diskUsage + "\n");
        out.put("show disk_group", "Disk Groups available on this Cell:\n  Default Group\n");
        out.put("show disk_group \\\"Default Group\\\"", "Default Group information:\n  operationalstate ....: good\n");
        out.put("show power", "Controllers available on this Cell:\n  Controller 1\n");
        // One reply carries both the controller and the disk enclosure; the enclosure's
        // emuoperationalstate good is the value the first test reads back from
        // EVARaidDiskEnclosure.
        out.put("show monitor full", "Controller 1 information:\n  operationalstate ....: good\n"
                + "Disk Enclosure 1 information:\n  emuoperationalstate ....: good\n");
        // The script loops over all its arguments and echoes the array name, >, and the argument
        // before each answer, so one call can carry several commands. For show disk it prints
        // EVA1> show disk and then the two disk names.
        StringBuilder script = new StringBuilder("#!/bin/sh\nfor a in \"$@\"; do\necho \"" + array + "> $a\"\ncase \"$a\" in\n");
        for (Map.Entry<String, String> e : out.entrySet()) {
            // printf '%s' prints the reply as is, without adding a newline. Because the reply sits
            // inside single quotes, no reply may contain a single quote.
            script.append("'").append(e.getKey()).append("') printf '%s' '").append(e.getValue()).append("' ;;\n");
        }
        // The path is relative, so the tests must run from the directory that contains app.
        File bin = new File("app/target/test-bin");
        bin.mkdirs();
        File file = new File(bin, "sssu");
        // Of the two arms appended last, the exact manager selection does nothing and the loop
        // goes on. Any other select manager argument makes the script exit with status 0 after its
        // prompt line. Any other command that has no arm prints only its prompt line.
        try (FileWriter w = new FileWriter(file)) {
            // it stands for the manager at 127.0.0.1 alone, so that another test's discovery finds no EVA elsewhere, and takes its account alone
            w.write(script.append("'select manager 127.0.0.1 username=admin password=secret') ;;\n'select manager '*) exit 0 ;;\nesac\ndone\n").toString());
        }
        // Without the execute bit the script on the PATH could not be run as sssu.
        file.setExecutable(true);
    }

    private static void poll() throws Exception {
        // Polls EVA1 through the poller's test method and requires the return value -1, the value
        // every poll in this class expects.
        assertEquals(-1, new HPEVARaidStatusPoller().test(topo.getByName("EVA1"), topo));
    }

    private static Vector events() {
        // An Event with only its source set serves as the match for getEvents.
        Event match = new Event();
        match.setSource("EVA1");
        return ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match);
    }

    private static String cell(String sql, Object key) throws Exception {
        // Returns the first column of the first row, or null when no row matches. Closing the
        // statement and the connection on return also ends the result set.
        try (Connection c = ConnectionPool.getInstance().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setObject(1, key);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @BeforeClass
    public static void modelAndPoll() throws Exception {
        // The database comes first, since the modeller and every later query use it.
        TestDatabase.init();
        topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        // The script must exist before modelling, so that a good array answers when the modeller
        // runs sssu.
        sssu("EVA1", "good");
        Properties props = new Properties();
        props.setProperty("name", "127.0.0.1");
        props.setProperty("ipAddress", "127.0.0.1");
        // Model id 20 is the same id that the report queries pass as modelId=20.
        props.setProperty("modelId", "20");
        props.setProperty("cmdviewusername", "admin");
        props.setProperty("cmdviewpassword", "secret");
        props.setProperty("timeout", "20000");
        props.setProperty("pollInterval", "900");
        assertTrue(new HPEVARaidDataModeller().modelData(props, topo));
        // One status poll right after modelling, so every test starts from an array that has been
        // polled.
        poll();
    }

    @Test
    public void pollKeepsTheLunAndEnclosureThatTheModellerStored() throws Exception {
        Long id = SANDBUtil.getDeviceIdFromMOName("EVA1");
        // lun 1 comes from the show lun reply and the good enclosure state from show monitor full;
        // the poll must leave both rows in place.
        assertEquals("lun 1", cell("SELECT LUN_NAME FROM HPEVARaidLUN WHERE DEVICE_ID = ?", id));
        assertEquals("good", cell("SELECT EMU_OPERSTATE FROM EVARaidDiskEnclosure WHERE DEVICE_ID = ?", id));
        // No event for EVA1 may mention deletion, in either case.
        for (Object e : events()) {
            String text = ((Event) e).getText();
            assertTrue(text, !text.contains("DELETED") && !text.contains("deleted"));
        }
    }

    @Test
    public void devicePageShowsTheModelledArray() throws Exception {
        TestWebServer web = TestWebServer.startAs("evaviewer");
        String page = web.request("GET", "/Properties.do?name=EVA1", null);
        // The page must show the 4096 GB from show system and EVA1_Controller_1, which is the
        // array name joined to Controller 1 from show power.
        assertTrue(page, page.contains("4096 GB") && page.contains("EVA1_Controller_1"));
    }

    @Test
    public void aFailedDiskChangesItsRowAndRaisesItsEvent() throws Exception {
        // Disk 002 now reports failed and Ungrouped, and a second poll picks that up.
        sssu("EVA1", "failed", "Ungrouped");
        poll();
        // A disk's managed object is named DISK_, then the array's device id, then the disk name
        // with its space turned into an underscore: with device id 7 that gives DISK_7_Disk_002.
        String disk = "DISK_" + SANDBUtil.getDeviceIdFromMOName("EVA1") + "_Disk_002";
        assertEquals("failed", cell("SELECT d.ONLINE_STATE FROM SANDiskDrive d, SanManagedObject s WHERE s.DEVICE_ID = d.DISK_ID AND s.NAME = ?", disk));
        // the EVA's own disk row changes too
        assertEquals("Ungrouped", cell("SELECT d.ACTUAL_USAGE FROM DiskHPEVACLI d, SanManagedObject s WHERE s.DEVICE_ID = d.DISK_ID AND s.NAME = ?", disk));
        Event raised = null;
        for (Object e : events()) {
            // Keeps the last event whose entity is the disk name plus _STATE. If no event matches,
            // raised stays null and the severity check throws.
            if ((disk + "_STATE").equals(((Event) e).getEntity())) raised = (Event) e;
        }
        assertEquals(1, raised.getSeverity());
        assertEquals("Disk Online State - failed", raised.getText());
        // Rewrites Disk 002 as good with usage Member for any later poll. It runs only when every
        // check above has passed.
        sssu("EVA1", "good");
    }

    /** EVA1's performance, polled once, with an evaperf on the PATH that answers the array's figures and those of two virtual disks whose names keep their backslashes. */
    private static synchronized void pollPerformance() throws Exception {
        // synchronized together with the flag: the first caller does the work and every later
        // caller returns at once.
        if (perfPolled) return;
        perfPolled = true;
        Long id = SANDBUtil.getDeviceIdFromMOName("EVA1");
        // Inserts two vdisk rows whose WWLUN_NAME values 6005-0001 and 6005-0002 match the LUN
        // column of evaperf's output. Their names are \Virtual Disks\vd 1\ACTIVE and \Virtual
        // Disks\vd 2\ACTIVE.
        try (Connection c = ConnectionPool.getInstance().getConnection(); PreparedStatement ps = c.prepareStatement("INSERT INTO HPEVARaidVDisk (DEVICE_ID, VDISK_NAME, WWLUN_NAME) VALUES (?, ?, ?)")) {
            for (int i = 1; i <= 2; i++) {
                ps.setObject(1, id);
                ps.setString(2, "\\Virtual Disks\\vd " + i + "\\ACTIVE");
                ps.setString(3, "6005-000" + i);
                ps.executeUpdate();
            }
        }
        File evaperf = new File("app/target/test-bin/evaperf");
        try (FileWriter w = new FileWriter(evaperf)) {
            // The script ignores its arguments and prints two CSV blocks. The first holds the
            // array totals, 1520 requests/s and 45.7 MB/s. The second holds one row per LUN on
            // controller A, whose Rd Hit Req/s column is 10 for 6005-0001 and 20 for 6005-0002.
            w.write("#!/bin/sh\nprintf 'Total Host Req/s,Total Host MB/s\\n1520,45.7\\n\\nLUN,Ctlr,Rd Hit Req/s,Rd Hit MB/s,Rd Hit Latency (ms),Rd Miss Req/s,Rd Miss MB/s,"
                + "Rd Miss Latency (ms),Wr Req/s,Wr MB/s,Wr Latency (ms),Flush MB/s,Mirr MB/s,Prefetch MB/s,Wr Mode\\n6005-0001,A,10,1,2,3,4,5,6,7,8,9,11,12,Mirrored\\n"
                + "6005-0002,A,20,2,3,4,5,6,7,8,9,10,12,13,Mirrored\\n'\n");
        }
        evaperf.setExecutable(true);
        PollAPI api = PollAPI.getInstance();
        api.stopPolling(); // the rounds of this test only, when another test started the host
        // Sets each EVA1 poll's time value to 0 and saves it with modifyPoll before pollDue runs
        // the round.
        for (Object key : api.getPollsForAgent("EVA1")) {
            PolledData pd = api.getPolledData((String) key);
            pd.setTimeVal(0);
            api.modifyPoll(pd, false);
        }
        api.pollDue();
        // The LIKE pattern matches only the two rows inserted above, and they are deleted only
        // after the round has stored its figures.
        try (Connection c = ConnectionPool.getInstance().getConnection(); PreparedStatement ps = c.prepareStatement("DELETE FROM HPEVARaidVDisk WHERE WWLUN_NAME LIKE '6005-000%'")) {
            ps.executeUpdate(); // the status poll's vdisks stay those that sssu lists
        }
    }

    /** The CSV export of EVA1's performance report that the page generates for the group, objects, statistic and period chosen, without its times. */
    private static String report(TestWebServer web, String group, String objects, String statistic, String period) throws Exception {
        // One query serves both requests. The objects and the statistic are URL-encoded, and the
        // caller passes the period fragment with its leading &. action= is left open, so that
        // Reports or CSV completes it.
        String query = "/perfstatistics.do?method=perfStatsReports&modelId=20&seldevicename=EVA1&selgrpname=" + group + "&params=" + URLEncoder.encode(objects, "UTF-8")
            + "&chars=" + URLEncoder.encode(statistic, "UTF-8") + period + "&action=";
        // The report is generated first, and then the CSV export is requested with the same
        // parameters.
        web.request("GET", query + "Reports&submit=Generate+Report", null);
        // Removes every run of 13 digits followed by a comma, so that a line of 13 digits followed
        // by ,1520 becomes 1520 and the checks need not know the poll time.
        return new String(web.export(query + "CSV"), "UTF-8").replaceAll("\\d{13},", "");
    }

    @Test
    public void aReportOfTheArrayOrOfItsCapacityShowsTheArraysStoredFigures() throws Exception {
        pollPerformance();
        TestWebServer web = TestWebServer.startAs("evareporter");
        // 1520 comes from evaperf's Total Host Req/s. The Capacity group's 4096 comes from the
        // 4096 GB that show system reported.
        String array = report(web, "Array", "EVA1", "Array Status Total Host Requests", "&PERIOD_OPTION=Today");
        assertTrue(array, array.contains("\"EVA1 - Array Status Total Host Requests\"\nTime (in ms),Values\n1520\n"));
        String capacity = report(web, "Capacity", "EVA1", "Total Capacity", "&PERIOD_OPTION=Today");
        assertTrue(capacity, capacity.contains("\"EVA1 - Total Capacity\"\nTime (in ms),Values\n4096\n"));
    }

    @Test
    public void aReportOfTheVirtualDisksThatThePageListsShowsEachItsOwnFigures() throws Exception {
        pollPerformance();
        TestWebServer web = TestWebServer.startAs("evareporter");
        // Reads the option values that the VDisk parameter list offers for EVA1. They must be
        // exactly the two inserted disks, with their backslashes kept, ACTIVE dropped and
        // _Controller_A added.
        Matcher option = Pattern.compile("<option value=\"([^\"]+)\"").matcher(web.request("GET", "/perfstatistics.do?method=changeParams&seldevicename=EVA1&selgrpname=VDisk&modelId=20&id=src", null));
        List<String> vdisks = new ArrayList<String>();
        while (option.find()) vdisks.add(option.group(1));
        assertEquals(Arrays.asList("\\Virtual Disks\\vd 1_Controller_A", "\\Virtual Disks\\vd 2_Controller_A"), vdisks);
        // Both names go in one comma-separated objects parameter. Each name gets its own titled
        // block, with its Rd Hit Req/s figure of 10 or 20.
        String csv = report(web, "VDisk", String.join(",", vdisks), "VDisk Read Hit Requests", "&PERIOD_OPTION=Today");
        assertTrue(csv, csv.contains("\"\\Virtual Disks\\vd 1_Controller_A - VDisk Read Hit Requests\"\nTime (in ms),Values\n10\n")
            && csv.contains("\"\\Virtual Disks\\vd 2_Controller_A - VDisk Read Hit Requests\"\nTime (in ms),Values\n20\n"));
    }

    /** Archived by the hourly group and moved ten days back, each virtual disk's figures show in a report whose period starts more than 7 days back. */
    @Test
    public void aReportThatReachesBackTenDaysShowsEachVirtualDisksArchivedFigures() throws Exception {
        pollPerformance();
        // Period fragment from EMCAvamarTest, passed to report as it is.
        String period = EMCAvamarTest.archivedPeriod();
        // 864000000 ms is 10 × 86,400,000, ten days, so every hourly row of EVA1's VDisk polls
        // moves ten days into the past.
        try (Connection c = ConnectionPool.getInstance().getConnection(); PreparedStatement ps = c.prepareStatement(
                "UPDATE STATSDATA_HOURLY SET TTIME = TTIME - 864000000 WHERE POLLID IN (SELECT ID FROM PolledData WHERE AGENT = 'EVA1' AND NAME LIKE 'VDisk%')")) {
            ps.executeUpdate();
        }
        // the hourly cleanup keeps the rows that a report of the last 30 days reads
        assertTrue(new DefaultDataCleanupIfcImpl().doCleanup((Properties) DataMgmtXmlParser.getInstance().getAllCleanupList().get("CLEANUP_HOURLY_DATA")));
        // Names the two vdisks directly instead of reading them from the page, and expects the
        // same 10 and 20, now read from the archived hourly rows.
        String csv = report(TestWebServer.startAs("evareporter"), "VDisk", "\\Virtual Disks\\vd 1_Controller_A,\\Virtual Disks\\vd 2_Controller_A", "VDisk Read Hit Requests", period);
        assertTrue(csv, csv.contains("\"\\Virtual Disks\\vd 1_Controller_A - VDisk Read Hit Requests\"\nTime (in ms),Values\n10\n")
            && csv.contains("\"\\Virtual Disks\\vd 2_Controller_A - VDisk Read Hit Requests\"\nTime (in ms),Values\n20\n"));
    }
}
