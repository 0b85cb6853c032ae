/*
 * Each test resets the test database and overwrites the same SMcli script under
 * app/target/test-bin with canned output, then drives one path: poll rounds storing statistics,
 * discovery and modelling from a profile, a status poll, or the web report. The topology objects
 * are added before pollDue, because their polls come from the poll definitions applied when they
 * are added. Where a test models, discover must succeed on the properties before modelData reads
 * them.
 */
package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.discovery.LsiRaidDiscovery;
import com.adventnet.san.modelling.LsiRaidDataModeller;
import com.adventnet.san.statuspoll.LsiRaidStatusPoller;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** An LSI array whose SMcli (a script on the test PATH, app/target/test-bin) answers on this machine gets the LSI poll definitions, and its provider stores the statistics. */
public class LsiArrayPollTest {

    @Test
    public void smcliPerformanceStatisticsAreStoredPerEntity() throws Exception {
        TestDatabase.init();
        // The same path is written by every test, so each test writes its own script before
        // anything runs SMcli.
        File smcli = new File("app/target/test-bin/SMcli");
        smcli.getParentFile().mkdirs();
        // This script ignores its arguments and always prints a header row, one controller row and
        // the subsystem totals row.
        Files.write(smcli.toPath(), ("#!/bin/sh\ncat <<'EOF'\n"
            + "\"Devices\",\"Total IOs\",\"Read Percentage\",\"Cache Hit Percentage\",\"Current KB/second\",\"Maximum KB/second\",\"Current IO/second\",\"Maximum IO/second\"\n"
            + "\"CONTROLLER IN SLOT A\",\"1200.0\",\"75.5\",\"40.0\",\"2.5\",\"10.0\",\"30.0\",\"90.0\"\n"
            + "\"STORAGE SUBSYSTEM TOTALS\",\"1500.0\",\"70.0\",\"35.0\",\"3.75\",\"14.0\",\"42.0\",\"130.0\"\nEOF\n").getBytes("UTF-8"));
        // Without the execute bit the script cannot be run as a command.
        smcli.setExecutable(true);
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        ManagedObject raid = new ManagedObject();
        raid.setName("lsi1");
        raid.setType("RAID");
        raid.setManaged(true);
        raid.setUserProperty("modelId", "1");
        // The controller is a child of lsi1 through its parent key, and its address and timeout
        // are the ones the poll uses to run the script.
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
        // Read Percentage 75.5 is stored scaled by 1000 as 75500, under the instance CONTROLLER_A
        // made from the row label "CONTROLLER IN SLOT A".
        assertArrayEquals(new Long[] {75500L}, (Long[]) api.getCollectedData("CONTROLLER_A", key, from, System.currentTimeMillis() + 1000).getValues());
        // The totals row, 70.0, is stored as 70000 under the array's own name rather than under a
        // controller.
        assertArrayEquals(new Long[] {70000L}, (Long[]) api.getCollectedData("lsi1", key, from, System.currentTimeMillis() + 1000).getValues());
    }

    /** An array of two controllers, discovered and modelled through its SMcli profile and polled: a report of the controllers that the report page lists shows each its own figures. */
    @Test
    public void aReportOfTwoControllersShowsEachControllersOwnFigures() throws Exception {
        TestDatabase.init();
        File smcli = new File("app/target/test-bin/SMcli");
        smcli.getParentFile().mkdirs();
        // Lines shared by both controllers in the profile, each completed by its own address.
        String controller = "      Status: Online\n      Ethernet port: 1\n         IP address: ";
        // The script branches on its arguments: a call containing profile gets the profile with
        // two controllers, and any other call gets the statistics rows without a header.
        Files.write(smcli.toPath(), ("#!/bin/sh\ncase \"$*\" in *profile*) cat <<'EOF'\n"
            + "PROFILE FOR STORAGE ARRAY: lsirep (Mon Jan 05 10:00:00 2009)\nCONTROLLERS------------------------------\n"
            + "   Controller in Enclosure 85, Slot A\n" + controller + "127.0.0.1\n   Controller in Enclosure 85, Slot B\n" + controller + "127.0.0.2\nEOF\n;; *) cat <<'EOF'\n"
            + "\"CONTROLLER IN SLOT A\",\"1200.0\",\"75.5\",\"40.0\",\"2.5\",\"10.0\",\"30.0\",\"90.0\"\n"
            + "\"CONTROLLER IN SLOT B\",\"300.0\",\"20.0\",\"40.0\",\"2.5\",\"10.0\",\"30.0\",\"90.0\"\n"
            + "\"STORAGE ARRAY TOTALS\",\"1500.0\",\"70.0\",\"35.0\",\"3.75\",\"14.0\",\"42.0\",\"130.0\"\nEOF\nesac\n").getBytes("UTF-8"));
        smcli.setExecutable(true);
        PollAPI api = PollAPI.getInstance();
        api.stopPolling(); // the rounds of this test only, when another test started the host
        // Each controller address is discovered and modelled as its own device, named lsirep_ plus
        // the address.
        for (String ip : new String[] {"127.0.0.1", "127.0.0.2"}) {
            Properties props = new Properties();
            props.setProperty("name", "lsirep_" + ip);
            props.setProperty("ipAddress", ip);
            props.setProperty("timeout", "20");
            assertTrue(new LsiRaidDiscovery().discover(props, new Properties()));
            // These properties are set only after discover has returned, just before modelData
            // reads the same Properties object.
            props.setProperty("modelId", "1");
            props.setProperty("statusPoller", LsiRaidStatusPoller.class.getName());
            props.setProperty("pollInterval", "900");
            props.setProperty("enabled", "true");
            assertTrue(new LsiRaidDataModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        }
        api.pollDue();
        TestWebServer web = TestWebServer.startAs("lsireports");
        String params = "";
        // The changeParams page lists the Controllers group of lsirep; each option value is one
        // object that the report can be asked for.
        Matcher option = Pattern.compile("<option value=\"([^\"]+)\"").matcher(web.request("GET", "/perfstatistics.do?method=changeParams&seldevicename=lsirep&selgrpname=Controllers&modelId=1&id=x", null));
        while (option.find()) {
            // Each value gets a leading comma; substring(1) below drops the first one, so two
            // options give "A,B" once encoded.
            params += "," + URLEncoder.encode(option.group(1), "UTF-8");
        }
        String report = "/perfstatistics.do?method=perfStatsReports&modelId=1&seldevicename=lsirep&selgrpname=Controllers&chars=Read+Percentage&PERIOD_OPTION=Today&action=CSV&params=";
        // The report page answers with a link, and follow fetches the CSV behind it.
        String csv = web.follow(web.request("GET", report + params.substring(1), null), "<a href=\"([^\"]+)\"");
        // Each controller gets its own block in order: A's 75.5 read percent as 75500 and B's 20.0
        // as 20000, each after the CSV's header line.
        assertTrue(csv, csv.matches("(?s).*\"CONTROLLER_A - Read Percentage\"\nTime \\(in ms\\),Values\n\\d+,75500\n.*\"CONTROLLER_B - Read Percentage\"\nTime \\(in ms\\),Values\n\\d+,20000\n.*"));
    }

    /** A controller whose address is the start of the other controller's (127.0.0.1 and 127.0.0.11) is modelled and status polled as itself, not as the other. */
    @Test
    public void aControllerIsTakenByItsWholeAddress() throws Exception {
        TestDatabase.init();
        File smcli = new File("app/target/test-bin/SMcli");
        smcli.getParentFile().mkdirs();
        // Slot A is Online and slot B Offline, so the stored state shows which controller the
        // object was matched to.
        Files.write(smcli.toPath(), ("#!/bin/sh\ncat <<'EOF'\nPROFILE FOR STORAGE ARRAY: lsiab (Mon Jan 05 10:00:00 2009)\nCONTROLLERS------------------------------\n"
            + "   Controller in Enclosure 85, Slot A\n      Status: Online\n      Ethernet port: 1\n         IP address: 127.0.0.1\n"
            + "   Controller in Enclosure 85, Slot B\n      Status: Offline\n      Ethernet port: 1\n         IP address: 127.0.0.11\nEOF\n").getBytes("UTF-8"));
        smcli.setExecutable(true);
        Properties props = new Properties();
        for (String[] pair : new String[][] {{"name", "lsiab_1"}, {"ipAddress", "127.0.0.1"}, {"timeout", "20"}, {"modelId", "1"},
                {"statusPoller", LsiRaidStatusPoller.class.getName()}, {"pollInterval", "900"}, {"enabled", "true"}}) props.setProperty(pair[0], pair[1]);
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        assertTrue(new LsiRaidDiscovery().discover(props, new Properties()));
        assertTrue(new LsiRaidDataModeller().modelData(props, topo));
        // One status poll run directly on the modelled object.
        new LsiRaidStatusPoller().test(topo.getByName("lsiab_1"), topo);
        // "A Online" needs both the display name of slot A and slot A's Online state; a match to
        // the Offline slot B would show either a different name or Offline.
        assertEquals("A Online", topo.getByName("lsiab_1").getDisplayName() + " "
            + SANDBUtil.getCellValueFromDeviceId(SANDBUtil.getDeviceIdFromMOName("lsiab_1"), "RaidController", "DEVICE_ID", "CONTROLLER_STATE"));
    }

    /** A volume of the profile is stored with the read and write cache settings that the profile gives it. */
    @Test
    public void aVolumeIsStoredWithItsCacheSettings() throws Exception {
        TestDatabase.init();
        File smcli = new File("app/target/test-bin/SMcli");
        smcli.getParentFile().mkdirs();
        // One logical drive, Data_1, whose profile gives read cache Enabled and write cache
        // Disabled.
        Files.write(smcli.toPath(), ("#!/bin/sh\ncat <<'EOF'\nPROFILE FOR STORAGE ARRAY: lsivol (Mon Jan 05 10:00:00 2009)\nCONTROLLERS------------------------------\n"
            + "   Controller in Enclosure 85, Slot A\n      Status: Online\n      Ethernet port: 1\n         IP address: 127.0.0.1\n"
            + "STANDARD LOGICAL DRIVES------------------------------\n   DETAILS\n      Logical Drive name: Data_1\n         Logical Drive status: Optimal\n"
            + "         Read cache: Enabled\n         Write cache: Disabled\nEOF\n").getBytes("UTF-8"));
        smcli.setExecutable(true);
        Properties props = new Properties();
        for (String[] pair : new String[][] {{"name", "lsivol_1"}, {"ipAddress", "127.0.0.1"}, {"timeout", "20"}, {"modelId", "1"},
                {"statusPoller", LsiRaidStatusPoller.class.getName()}, {"pollInterval", "900"}, {"enabled", "true"}}) props.setProperty(pair[0], pair[1]);
        assertTrue(new LsiRaidDiscovery().discover(props, new Properties()));
        assertTrue(new LsiRaidDataModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        // The device is looked up by lsivol, the array name in the profile, not by the name
        // lsivol_1 passed in the properties.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName("lsivol");
        assertEquals("Enabled Disabled", SANDBUtil.getCellValueFromDeviceId(deviceId, "LsiVolume", "DEVICE_ID", "READ_CACHE") + " "
            + SANDBUtil.getCellValueFromDeviceId(deviceId, "LsiVolume", "DEVICE_ID", "WRITE_CACHE"));
    }
}
