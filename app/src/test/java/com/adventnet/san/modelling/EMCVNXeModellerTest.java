/*
 * Writes a shell script that stands in for uemcli, runs EMCVNXeModeller over it, and checks what
 * reaches the database, the topology, the alert and event stores and the web pages. Each test
 * first writes the script with the health values it needs and then models the array through
 * model(). Every test deletes the script in a finally block. The status-poll tests rewrite the
 * script between polls, so the same modelled array sees its health change. Results are read back
 * by managed-object name or device id, and the web tests start a TestWebServer and follow links
 * from the array's properties page.
 */
package com.adventnet.san.modelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.statuspoll.EMCVNXeStatusPoller;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** A VNXe array modelled through its uemcli client (target/test-bin/uemcli, on the PATH that the tests run with), one of its storage processors degraded. */
public class EMCVNXeModellerTest {

    /** The uemcli of an array of that name whose first storage processor is in that health. */
    private static void uemcli(String name, String spa) throws Exception {
        // Sets the second disk to OK (5), so only the storage processor's health varies.
        uemcli(name, spa, "OK (5)");
    }

    /** The same, its second disk in that health. */
    private static void uemcli(String name, String spa, String disk) throws Exception {
        // Uses the password secret, which is the one model(String) passes.
        uemcli(name, spa, disk, "secret");
    }

    /** The same, answering only that password, given as the one argument after -p. */
    private static void uemcli(String name, String spa, String disk, String password) throws Exception {
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds app. mkdirs creates the folder on a clean tree and leaves it alone if it
        // already exists.
        File bin = new File("app/target/test-bin");
        bin.mkdirs();
        File cli = new File(bin, "uemcli");
        try (FileWriter w = new FileWriter(cli)) {
            // The script exits 1 unless its fifth argument is -p and its sixth matches the
            // password as a whole, so a password with a space must reach it as one argument. It
            // then matches the joined arguments against each subcommand and prints canned records;
            // any other command prints nothing and exits 0. In the storage-processor loop the
            // first ID value carries its own health line, so only spa follows the argument and spb
            // stays OK (5).
            w.write("#!/bin/sh\n[ \"$5\" = -p ] && [ \"$6\" = '" + password + "' ] || exit 1\ncase \"$*\" in\n"
                + "*'/sys/general show'*) printf '1:    System name = " + name + "\\n      Model = VNXe3200\\n      Product serial number = FCN" + name + "\\n      Health state = OK (5)\\n';;\n"
                + "*'/env/sp show'*) for sp in 'spa\\n      Health state = " + spa + "' 'spb\\n      Health state = OK (5)'; do printf \"1:    ID = $sp\\n      Slot = 0\\n"
                + "      Memory size = 25769803776 (24.0G)\\n      Read cache size = 1073741824 (1.0G)\\n      Write cache size = 1073741824 (1.0G)\\n\"; done;;\n"
                + "*'/net/port show'*) printf '1:    ID = " + name + "_eth2\\n      SP = spa\\n      Speed = 1 Gbps\\n      MTU size = 1500\\n      Health state = OK (5)\\n';;\n"
                + "*'/stor/config/pool show'*) printf '1:    ID = pool_1\\n      Name = pool1\\n      Total space = 2199023255552 (2.0T)\\n"
                + "      Remaining space = 1099511627776 (1.0T)\\n      Number of drives = 2\\n      Health state = OK (5)\\n';;\n"
                + "*'/env/disk show'*) printf '1:    ID = dae_0_1_disk_0\\n      User capacity = 590558003200 (550.0G)\\n      Health state = OK (5)\\n"
                + "2:    ID = dae_0_1_disk_1\\n      User capacity = 590558003200 (550.0G)\\n      Health state = " + disk + "\\n';;\nesac\n");
        }
        // FileWriter creates an ordinary file, and without the execute bit the modeller could not
        // run it.
        cli.setExecutable(true);
    }

    private static TopoAPI model(String address) throws Exception {
        return model(address, "secret");
    }

    private static TopoAPI model(String address, String password) throws Exception {
        // Sets up the test database again before each modelling run.
        TestDatabase.init();
        Properties p = new Properties();
        p.setProperty("name", address);
        p.setProperty("ipAddress", address);
        p.setProperty("username", "admin");
        p.setProperty("password", password);
        p.setProperty("modelId", "58");
        p.setProperty("type", "RAID");
        p.setProperty("pollInterval", "900");
        p.setProperty("statusPoller", EMCVNXeStatusPoller.class.getName());
        // Takes the shared TopoAPI from NmsUtil instead of a new one, so a later pollStatusDue
        // works on the array just modelled.
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        assertTrue(new EMCVNXeModeller().modelData(p, topo));
        return topo;
    }

    @Test
    public void anArrayWithADegradedPartIsModelledWithItsPortsPoolsDisksAndThePartsAlert() throws Exception {
        // Only the first storage processor, spa, is degraded; every other part reports OK (5).
        uemcli("VNXE1", "Degraded/Warning (10)");
        TopoAPI topo;
        try {
            topo = model("127.0.0.21");
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }

        // Ports and disks are stored as objects of their own: the port under its ID, and the disk
        // under DISK_, then the array's device id and the disk ID.
        Long raidId = SANDBUtil.getDeviceIdFromMOName("VNXE1");
        assertNotNull(SANDBUtil.getDeviceIdFromMOName("VNXE1_eth2"));
        assertEquals("OK (5)", DataAccess.get("EMCVNXeStoragePool", new Criteria(new Column("EMCVNXeStoragePool", "NAME"), "pool1", QueryConstants.EQUAL))
            .getRow("EMCVNXeStoragePool").get("HEALTH_STATE"));
        assertNotNull(topo.getByName("DISK_" + raidId + "_dae_0_1_disk_1"));
        // The alert key joins Raid, the array name, RAID_CONTROLLER and the SP ID with " : ". Its
        // expected severity of 4 comes from spa's degraded health.
        Alert sp = ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("Raid : VNXE1 : RAID_CONTROLLER : spa");
        assertEquals(4, sp.getSeverity());
    }

    @Test
    public void aPasswordWithASpaceLogsIn() throws Exception {
        // The password contains a space, so the script's check of the sixth argument passes only
        // if the modeller passes the password as a single argument.
        uemcli("VNXE10", "OK (5)", "OK (5)", "two words");
        try {
            model("127.0.0.30", "two words");
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
        assertNotNull(SANDBUtil.getDeviceIdFromMOName("VNXE10"));
    }

    @Test
    public void aPartInAnUnknownHealthHasAnUnknownEvent() throws Exception {
        uemcli("VNXE9", "Unknown (0)");
        try {
            model("127.0.0.29");
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
        Event match = new Event();
        match.setEntity("Raid : VNXE9 : RAID_CONTROLLER : spa");
        // The entity has the same form as the alert key in the degraded test. Only the last
        // matching event is checked, so earlier events for spa do not affect the result.
        assertEquals(7, ((Event) ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match).lastElement()).getSeverity());
    }

    @Test
    public void aStatusPollKeepsTheStoredPools() throws Exception {
        uemcli("VNXE2", "OK (5)");
        try {
            TopoAPI topo = model("127.0.0.22");
            // test() runs one status poll of the array against the same topology, and the pool row
            // must still hold its POOL_ID afterwards.
            new EMCVNXeStatusPoller().test(topo.getByName("VNXE2"), topo);
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
        assertEquals("pool_1", DataAccess.get("EMCVNXeStoragePool", new Criteria(new Column("EMCVNXeStoragePool", "DEVICE_ID"),
            SANDBUtil.getDeviceIdFromMOName("VNXE2"), QueryConstants.EQUAL)).getRow("EMCVNXeStoragePool").get("POOL_ID"));
    }

    @Test
    public void theArraysStatusFollowsTheAlertsOfItsStatusPoll() throws Exception {
        uemcli("VNXE3", "OK (5)");
        try {
            TopoAPI topo = model("127.0.0.23");
            // Rewriting the script after modelling makes the next poll see spa in critical
            // failure. pollStatusDue on the shared topology then polls with the new script, and
            // the array's status must follow to 1.
            uemcli("VNXE3", "Critical failure (20)");
            topo.pollStatusDue();
            assertEquals(1, topo.getByName("VNXE3").getStatus());
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
    }

    /** The entities of the device's alarms that are not clear. */
    private static String alarms(String device) throws Exception {
        List<String> alarms = new ArrayList<String>();
        for (Alert alert : ((AlertAPI) NmsUtil.getAPI("AlertAPI")).getAlerts()) {
            // Keeps this device's alerts with a severity below 5 and formats each as
            // entity=severity, so an empty result prints as [].
            if (device.equals(alert.getSource()) && alert.getSeverity() < 5) alarms.add(alert.getEntity() + "=" + alert.getSeverity());
        }
        return alarms.toString();
    }

    @Test
    public void anArrayWhosePartsAreAllOkIsClearAndARepairedDiskClearsItsAlarm() throws Exception {
        uemcli("VNXE4", "OK (5)");
        try {
            TopoAPI topo = model("127.0.0.24");
            new EMCVNXeStatusPoller().test(topo.getByName("VNXE4"), topo);
            // A poll where every part is OK must leave no such alarm and a status of 5.
            assertEquals("[]", alarms("VNXE4"));
            assertEquals(5, topo.getByName("VNXE4").getStatus());
            // Only the second disk fails. It should raise an alarm whose entity joins the array
            // name, DISK_HEALTH_STATE and the disk ID, at severity 1. The alarm list also serves
            // as the failure message.
            uemcli("VNXE4", "OK (5)", "Critical failure (25)");
            new EMCVNXeStatusPoller().test(topo.getByName("VNXE4"), topo);
            assertTrue(alarms("VNXE4"), alarms("VNXE4").contains("VNXE4_DISK_HEALTH_STATE_dae_0_1_disk_1=1"));
            // Back to OK: the next poll must clear the disk alarm and return the status to 5, as
            // it was before the failure.
            uemcli("VNXE4", "OK (5)");
            new EMCVNXeStatusPoller().test(topo.getByName("VNXE4"), topo);
            assertEquals("[]", alarms("VNXE4"));
            assertEquals(5, topo.getByName("VNXE4").getStatus());
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
    }

    @Test
    public void theCapacityGraphsNameTheGigabytesTheyHoldAndTheRaidRowHoldsTerabytes() throws Exception {
        uemcli("VNXE5", "OK (5)");
        try {
            model("127.0.0.25");
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
        List<String> units = new ArrayList<String>();
        for (Object key : PollAPI.getInstance().getPollsForAgent("VNXE5")) {
            PolledData pd = PollAPI.getInstance().getPolledData((String) key);
            // matches tests the whole name, so only polls whose name ends in Capacity are kept,
            // each paired with its unit property.
            if (pd.getName().matches(".*Capacity")) units.add(pd.getName() + " " + pd.getUserProperty("unit"));
        }
        // Sorting removes any dependence on the order in which the poll keys come back.
        Collections.sort(units);
        assertEquals("[Config Capacity GB, Free Capacity GB, RAIDFreeCapacity GB, RAIDUsedCapacity GB, Total Capacity GB, Used Capacity GB]", units.toString());
        Row raid = DataAccess.get("Raid", new Criteria(new Column("Raid", "DEVICE_ID"), SANDBUtil.getDeviceIdFromMOName("VNXE5"), QueryConstants.EQUAL)).getRow("Raid");
        // The pool's 2199023255552 bytes give 2.0 for system and config capacity. Its
        // 1099511627776 remaining bytes are the free 1.0, and 2199023255552 minus 1099511627776
        // leaves the used 1.0.
        assertEquals("2.0 TB 2.0 1.0 1.0", raid.get("SYSTEM_CAPACITY") + " " + raid.get("CONFIG_CAPACITY") + " " + raid.get("USED_CAPACITY") + " " + raid.get("FREE_CAPACITY"));
    }

    /** The page of an array (of two) links its PDF once, with the array's id, and the PDF holds that array alone. */
    @Test
    public void theArraysPageLinksOnePdfOfThatArrayAlone() throws Exception {
        try {
            // Both arrays are modelled into the same database, so the PDF can be checked for
            // content from the other one.
            uemcli("VNXE6", "OK (5)");
            model("127.0.0.26");
            uemcli("VNXE7", "OK (5)");
            model("127.0.0.27");
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
        TestWebServer web = TestWebServer.startAs("vnxe1");
        // The page is fetched as user vnxe1. The href sits in HTML, so its ampersands arrive
        // escaped and are unescaped before the link is requested.
        Matcher pdf = Pattern.compile("href=\"(/common.do\\?method=exportPdfPage[^\"]*)\"").matcher(web.request("GET", "/Properties.do?name=VNXE6", null));
        assertTrue(pdf.find());
        String link = pdf.group(1).replace("&amp;", "&");
        // A second match would mean the PDF is linked twice.
        assertFalse(link, pdf.find());
        String text = pdfText(web.send("GET", link, null));
        // The serial number is FCN followed by the array name, as the script prints it, so each
        // array's serial marks whether that array is in the text.
        assertTrue(text, text.contains("FCNVNXE6") && !text.contains("FCNVNXE7"));
    }

    /**
     * Pages are numbered from 1 up to getNumberOfPages inclusive. Their text is joined with no
     * separator, which is enough for contains checks.
     */
    public static String pdfText(byte[] pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        String text = "";
        for (int i = 1; i <= reader.getNumberOfPages(); i++) text += new PdfTextExtractor(reader).getTextFromPage(i);
        return text;
    }

    /** The ports, keyed by their storage processor, show under its row (its Device Id links there), not as a tab or PDF table of the array. */
    @Test
    public void aStorageProcessorLeadsToItsPortsAndTheArrayShowsNoPortsTab() throws Exception {
        try {
            uemcli("VNXE8", "OK (5)");
            model("127.0.0.28");
        } finally {
            new File("app/target/test-bin/uemcli").delete();
        }
        TestWebServer web = TestWebServer.startAs("vnxe2");
        String page = web.request("GET", "/Properties.do?name=VNXE8", null);
        // The array's page must not have a Ports tab link.
        assertFalse(page, page.contains(">Ports</a>"));
        // The two patterns pick a loadDetails link with componentName=3, then the DEVICE_ID link
        // in a row whose next cell links to spa. The port must appear on the page at the end of
        // that path.
        String ports = web.follow(page, "href=\"(/common.do\\?method=loadDetails[^\"]*componentName=3&[^\"]*)\"",
            "href=\"([^\"]*param1=DEVICE_ID[^\"]*)\">\\d+</a></td><td><a href=\"/Properties.do\\?name=spa\"");
        assertTrue(ports, ports.contains("VNXE8_eth2"));
        Matcher pdf = Pattern.compile("href=\"(/common.do\\?method=exportPdfPage[^\"]*)\"").matcher(page);
        assertTrue(pdf.find());
        String text = pdfText(web.send("GET", pdf.group(1).replace("&amp;", "&"), null));
        // The array's PDF must include the storage processors table and must not show the
        // empty-ports message.
        assertTrue(text, text.contains("Storage Processors") && !text.contains("NO Ports Found"));
    }
}
