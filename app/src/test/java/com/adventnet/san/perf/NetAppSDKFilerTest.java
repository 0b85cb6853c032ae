/*
 * A shared OntapiTestServer is created in setUp with a system-info answer and a system counter
 * answer, and it is closed in tearDown; tests add answers to it with put, and these stay on the
 * server for the tests that follow. Other tests start their own servers through filerAt, each
 * answering one status poll with a single volume. Filers are then discovered and modelled
 * (modelled), status polled directly, or given polls that pollTwice runs twice. rowOf and the web
 * pages read back what was stored, always found through the filer's device id or name.
 */
package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.discovery.NetAppSDKRaidDiscovery;
import com.adventnet.san.modelling.NetAppSDKRaidModeller;
import com.adventnet.san.statuspoll.NetAppSDKRaidStatusPoller;
import com.adventnet.san.test.OntapiTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A filer answering ONTAPI calls on this machine: the SDK discovery finds it, its status poll stores its volumes and its poll provider reads its counters. */
public class NetAppSDKFilerTest {

    /**
     * Counter answer of one instance: the first %s is the instance name, the second its
     * counter-data elements.
     */
    private static final String INSTANCES = "<instances><instance-data><name>%s</name><counters>%s</counters></instance-data></instances>";
    /**
     * One volume, name from %s: a size-total of 214748364800 bytes is 200 × 2^30, which the volume
     * page shows as "200.0 GB", with 10 percent used.
     */
    private static final String VOLUMES = "<volumes><volume-info><name>%s</name><uuid>u-1</uuid><type>flex</type><state>online</state>"
        + "<size-total>214748364800</size-total><size-used>21474836480</size-used><size-available>193273528320</size-available>"
        + "<percentage-used>10</percentage-used><disk-count>3</disk-count><files-total>6000000</files-total><files-used>4000</files-used></volume-info></volumes>";
    /**
     * System info with only the name filled in from %s; filerAt servers lack this answer, so each
     * test supplies its own name.
     */
    private static final String SYSTEM = "<system-info><system-name>%s</system-name><board-speed>0</board-speed><number-of-processors>1</number-of-processors><memory-size>0</memory-size></system-info>";
    /**
     * One aggregate, aggr0, whose total, used and available bytes are the three %d values, in that
     * order.
     */
    private static final String AGGREGATES = "<aggregates><aggr-info><name>aggr0</name><uuid>u-0</uuid><type>aggr</type><state>online</state><size-total>%d</size-total>"
        + "<size-used>%d</size-used><size-available>%d</size-available><size-percentage-used>0</size-percentage-used><raid-size>16</raid-size><disk-count>3</disk-count>"
        + "<volume-count>1</volume-count><plex-count>1</plex-count><plexes><plex-info><name>/aggr0/plex0</name><is-online>true</is-online></plex-info></plexes><volumes/></aggr-info></aggregates>";
    /**
     * One LUN, with its path from %s and its size and used size in bytes from the two %d values.
     */
    private static final String LUNS = "<luns><lun-info><uuid>u-2</uuid><serial-number>LUN1</serial-number><online>true</online><path>%s</path>"
        + "<size>%d</size><size-used>%d</size-used><block-size>512</block-size><mapped>false</mapped></lun-info></luns>";
    /**
     * Shared by every test of the class through setUp, device and pollTwice.
     */
    private static OntapiTestServer filer;

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
        // put returns the server, so answers chain; a key is the API name, followed by a space and
        // an argument where the call takes one, as in perf-object-get-instances system.
        filer = new OntapiTestServer("root", "netapp1")
            .put("system-get-info", "<system-info><system-name>filer1</system-name><system-model>FAS2040</system-model></system-info>")
            .put("perf-object-get-instances system", String.format(INSTANCES, "system",
                "<counter-data><name>hostname</name><value>filer1</value></counter-data>"
                + "<counter-data><name>nfs_ops</name><value>1234</value></counter-data>"));
    }

    @AfterClass
    public static void tearDown() {
        filer.close();
    }

    /**
     * Discovery properties for the shared server as root, with the given password, so one method
     * serves both the good login and the refused one.
     */
    private static Properties device(String password) {
        Properties p = new Properties();
        p.setProperty("ipAddress", filer.getAddress());
        p.setProperty("username", "root");
        p.setProperty("password", password);
        return p;
    }

    @Test
    public void discoveryReadsTheSystemNameAndRefusesAWrongLogin() {
        Properties props = device("netapp1");
        assertTrue(new NetAppSDKRaidDiscovery().discover(props, new Properties()));
        // After a successful discovery the username is written back into the same properties under
        // apiusername.
        assertEquals("root", props.getProperty("apiusername"));

        // A fresh instance, so getErrorMsg reports only this failed attempt.
        NetAppSDKRaidDiscovery refused = new NetAppSDKRaidDiscovery();
        assertFalse(refused.discover(device("wrong"), new Properties()));
        // The message is the Admin bundle's text for opstor.server.discovery.sdkapierror1, wrapped
        // in the markup shown.
        assertEquals("<br/>Error Description - <strong>" + ResourceBundle.getBundle("Admin").getString("opstor.server.discovery.sdkapierror1") + "</strong>",
            refused.getErrorMsg());
    }

    @Test
    public void statusPollStoresTheVolumesThatTheVolumePageShowsAndLinks() throws Exception {
        // A 2^40-byte aggregate with nothing used, and a LUN whose path contains a space, so the
        // links must encode it.
        filer.put("disk-list-info", "<disk-details/>").put("aggr-list-info", String.format(AGGREGATES, 1099511627776L, 0L, 1099511627776L))
            .put("lun-list-info", String.format(LUNS, "/vol/vol1/lun 0", 1073741824L, 0L))
            .put("lun-map-list-info /vol/vol1/lun 0", "<initiator-groups/>")
            .put("volume-list-info", String.format(VOLUMES, "vol1")).put("qtree-list", "<qtrees/>").put("quota-report", "<quotas/>");
        ManagedObject mo = filerObject("sdkfiler", filer.getAddress());
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        DataObject raid = DataAccess.constructDataObject();
        // The filer's SanManagedObject row is added without any modelling; the status poll under
        // test stores the volumes against it.
        SANDBUtil.addSanManagedObjectRow(raid, "sdkfiler", "NULL", "Not Available", System.currentTimeMillis() + "");
        DataAccess.add(raid);
        assertEquals(-1, new NetAppSDKRaidStatusPoller().test(mo, (TopoAPI) NmsUtil.getAPI("TopoAPI")));

        ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("sdkviewer", "secret1", "Admin");
        TestWebServer web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=sdkviewer&password=secret1");
        String page = web.request("GET", "/netappsdkraid_volumes.do?method=volumeSumPage&name=sdkfiler", null);
        // The summary page shows the volume's name, type, state, its 214748364800 bytes as "200.0
        // GB" and 10 as "10 %", with a detail link whose ampersands are escaped as &amp;.
        for (String value : new String[] {"vol1", "flex", "online", "200.0 GB", "10 %",
                "href=\"/netappsdkraid_volume_detail.do?method=volumeDetailPage&amp;volumeName=vol1&amp;name=sdkfiler\">vol1</a>"}) {
            assertTrue(value + " in " + page, page.contains(value));
        }
        page = web.request("GET", "/netappsdkraid_aggrs.do?method=aggregateSumPage&name=sdkfiler", null);
        assertTrue(page, page.contains("href=\"/netappsdkraid_aggr_detail.do?method=aggregateDetailPage&amp;aggrName=aggr0&amp;name=sdkfiler\">aggr0</a>"));
        page = web.request("GET", "/netappsdkraid_luns.do?method=lunSumPage&name=sdkfiler", null);
        // The LUN path is URL-encoded in the link, slashes as %2F and the space as +.
        assertTrue(page, page.contains("href=\"/netappsdkraid_lun_detail.do?method=lunDetailPage&amp;lunPath=%2Fvol%2Fvol1%2Flun+0&amp;name=sdkfiler\">/vol/vol1/lun 0</a>"));
        page = web.request("GET", "/netappsdkraid_lun_detail.do?method=lunDetailPage&lunPath=%2Fvol%2Fvol1%2Flun+0&name=sdkfiler", null);
        // LUN1 is the serial number given in LUNS, so the detail page has found the LUN by the
        // encoded path.
        assertTrue(page, page.contains("LUN1"));
    }

    /** A NetApp FAS object of that name whose filer, at that address, takes root / netapp1. */
    private static ManagedObject filerObject(String name, String address) {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType("RAID");
        mo.setUserProperty("modelId", "49");
        mo.setUserProperty("smiServerIP", address);
        mo.setUserProperty("smiusername", "root");
        mo.setUserProperty("smipassword", "netapp1");
        return mo;
    }

    /** A filer at that address answering a status poll, and a modelling once given its system info, with one volume of that name and nothing else. */
    private static OntapiTestServer filerAt(String address, String volume) throws Exception {
        // Empty lists answer every list call of a status poll except the one volume; the version
        // calls answer as modelling needs them.
        return new OntapiTestServer(address, 0, "root", "netapp1").put("disk-list-info", "<disk-details/>").put("aggr-list-info", "<aggregates/>")
            .put("volume-list-info", String.format(VOLUMES, volume)).put("lun-list-info", "<luns/>").put("qtree-list", "<qtrees/>").put("quota-report", "<quotas/>")
            .put("system-get-vendor-info", "").put("system-get-version", "<version>8.1</version>").put("system-get-ontapi-version", "");
    }

    /** The row of that table whose column of that name holds the filer's device id. */
    private static Row rowOf(String table, String idColumn, String filer) throws Exception {
        // Filters the table on the filer's device id, looked up by its object name.
        return DataAccess.get(table, new Criteria(new Column(table, idColumn), SANDBUtil.getDeviceIdFromMOName(filer), QueryConstants.EQUAL)).getRow(table);
    }

    /** Finds and models the filer that answers there, as the web's add does. */
    private static boolean modelled(OntapiTestServer fas) {
        Properties props = new Properties();
        props.setProperty("ipAddress", fas.getAddress());
        props.setProperty("username", "root");
        props.setProperty("password", "netapp1");
        props.setProperty("modelId", "49");
        props.setProperty("pollInterval", "300");
        // && stops after a failed discovery, so modelData runs only on properties that discover
        // has already filled in.
        return new NetAppSDKRaidDiscovery().discover(props, new Properties()) && new NetAppSDKRaidModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI"));
    }

    @Test
    public void aFilerAddedWhileAnotherIsStatusPolledIsModelledWithItsRowsAndEachAsksItsOwnFiler() throws Exception {
        // Each of these servers answers on its own loopback address; the polled filer holds its
        // disk-list-info answer back 2000 ms and the added filer its system-get-info answer 1000
        // ms.
        OntapiTestServer polled = filerAt("127.0.0.61", "volA").delay("disk-list-info", 2000);
        OntapiTestServer added = filerAt("127.0.0.62", "volB").delay("system-get-info", 1000).put("system-get-info", String.format(SYSTEM, "FILERB"));
        try {
            DataObject raid = DataAccess.constructDataObject();
            SANDBUtil.addSanManagedObjectRow(raid, "FILERA", "NULL", "Not Available", System.currentTimeMillis() + "");
            DataAccess.add(raid);
            // FILERB is found and modelled as the web adds it; FILERA is polled once FILERB's discovery has asked it, whose answer comes a second later
            CompletableFuture<Boolean> add = CompletableFuture.supplyAsync(() -> modelled(added));
            // Waits until the added filer has received its first call, so discovery is under way
            // before the status poll starts.
            while (added.asked.isEmpty()) {
                Thread.sleep(10);
            }
            // Runs while FILERB's discovery is still waiting on its delayed answer, so the poll
            // and the modelling overlap.
            new NetAppSDKRaidStatusPoller().test(filerObject("FILERA", polled.getAddress()), (TopoAPI) NmsUtil.getAPI("TopoAPI"));
            assertTrue(add.get());
            // Each filer's volume row holds the volume of its own server: volB for the added filer
            // and volA for the polled one.
            assertEquals("volB", rowOf("NetAppSDKVolume", "RAID_ID", "FILERB").get("NAME"));
            assertEquals("volA", rowOf("NetAppSDKVolume", "RAID_ID", "FILERA").get("NAME"));
            // The polled server got exactly the status poll's six calls, in order, and none of the
            // modelling's calls.
            assertEquals(Arrays.asList("disk-list-info", "aggr-list-info", "volume-list-info", "lun-list-info", "qtree-list", "quota-report"), polled.asked);
        } finally {
            polled.close();
            added.close();
        }
    }

    @Test
    public void aModelledFilersRaidRowHoldsItsCapacitiesInTBAndItsCapacityPollTheUsedSpaceInGB() throws Exception {
        // An aggregate of 1000, 250 and 750 × 2^30 bytes, and one spare disk of 1610612736 bytes,
        // which is 1.5 × 2^30.
        OntapiTestServer fas = filerAt("127.0.0.1", "volC").put("system-get-info", String.format(SYSTEM, "FILERC"))
            .put("aggr-list-info", String.format(AGGREGATES, 1000L << 30, 250L << 30, 750L << 30)) // GB
            .put("disk-list-info", "<disk-details><disk-detail-info><name>0a.16</name><raid-state>spare</raid-state><physical-space>1610612736</physical-space><used-space>1610612736</used-space></disk-detail-info></disk-details>");
        try {
            assertTrue(modelled(fas));
            Row raid = rowOf("Raid", "DEVICE_ID", "FILERC");
            // Terabytes are cut to three decimals: 1000/1024 = 0.9765… gives 0.976, 250/1024 =
            // 0.2441… gives 0.244 and 750/1024 = 0.7324… gives 0.732.
            assertEquals(Arrays.asList(0.976, 0.244, 0.732), Arrays.asList(raid.get("CONFIG_CAPACITY"), raid.get("USED_CAPACITY"), raid.get("FREE_CAPACITY")));
            // The formatted capacity comes from the disk's 1.5 × 2^30 bytes of physical space, not
            // from the aggregate.
            assertEquals("1.5 GB", rowOf("NetAppSDKRaid", "RAID_ID", "FILERC").get("FORMATTED_CAPACITY"));
            // 0.244 TB × 1024 = 249.856 GB, which is stored as the whole number 249.
            assertEquals(249, RAIDCapacityPollProvider.getRaidCapacityInGB("FILERC", "USED_CAPACITY")); // 0.244 TB
        } finally {
            fas.close();
        }
    }

    @Test
    public void aLunKeepsItsSizeAndUsedSizeAsModelledOverTwoStatusPolls() throws Exception {
        OntapiTestServer fas = filerAt("127.0.0.1", "volD").put("system-get-info", String.format(SYSTEM, "FILERD"));
        try {
            for (int poll = 0; poll <= 2; poll++) { // modelling adds lun0; the first poll finds lun1 in its place and adds it, the second updates it
                String path = poll == 0 ? "/vol/volD/lun0" : "/vol/volD/lun1";
                // Each round answers one LUN of 30 × 2^30 bytes with 3 × 2^30 bytes used, at that
                // round's path, together with its empty map answer.
                fas.put("lun-list-info", String.format(LUNS, path, 30L << 30, 3L << 30)).put("lun-map-list-info " + path, "<initiator-groups/>");
                // Only round 0 models; after it, the || short-circuits and modelled is not called
                // again.
                assertTrue(poll > 0 || modelled(fas));
                if (poll > 0) new NetAppSDKRaidStatusPoller().test(filerObject("FILERD", fas.getAddress()), (TopoAPI) NmsUtil.getAPI("TopoAPI"));
                Row lun = rowOf("NetAppSDKLun", "RAID_ID", "FILERD");
                // Both after modelling and after each poll, the row keeps the path and shows the
                // byte sizes as "30.0 GB" and "3.0 GB".
                assertEquals(Arrays.asList(path, "30.0 GB", "3.0 GB"), Arrays.asList(lun.get("PATH"), lun.get("SIZE"), lun.get("SIZE_USED")));
            }
        } finally {
            fas.close();
        }
    }

    /** Adds a filer of that name at the test filer, polls it, lets change alter the filer's counters and polls it again; answers what the poll of that key stored for the instance. */
    private static Long[] pollTwice(String name, String pollKey, String instance, Runnable change) throws Exception {
        ManagedObject mo = filerObject(name, filer.getAddress());
        mo.setManaged(true);
        PollAPI api = PollAPI.getInstance();
        api.stopPolling(); // the rounds of this test only, when another test started the host
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        // The poll of that key exists once addObject has applied the poll definitions to the
        // managed object.
        PolledData pd = api.getPolledData(pollKey);
        long from = System.currentTimeMillis() - 1000;
        api.pollDue();
        change.run();
        // A zero time value makes the poll due again at once, and modifyPoll saves that, so the
        // second pollDue runs it and stores the delta.
        pd.setTimeVal(0);
        api.modifyPoll(pd, false);
        api.pollDue();
        // The window spans both rounds, and only the delta of the second round is expected.
        return (Long[]) api.getCollectedData(instance, pd.getKey(), from, System.currentTimeMillis() + 1000).getValues();
    }

    @Test
    public void pollDefinitionsGiveTheFilerItsPollsAndTheProviderStoresTheCounterDeltas() throws Exception {
        // nfs_ops goes from 1234 to 1534 between the polls, so the stored delta is 300.
        assertArrayEquals(new Long[] {300L}, pollTwice("filer1", "Array NFS Ops\tfiler1\tnfs_ops*1", "filer1", () -> filer.put("perf-object-get-instances system",
            String.format(INSTANCES, "system", "<counter-data><name>hostname</name><value>filer1</value></counter-data><counter-data><name>nfs_ops</name><value>1534</value></counter-data>"))));
    }

    @Test
    public void providerStoresTheQtreeCounterDeltas() throws Exception {
        // The disk, aggregate, volume and lun counter calls answer with no instances, leaving the
        // qtree as the only object with counters.
        for (String object : new String[] {"disk", "aggregate", "volume", "lun"}) {
            filer.put("perf-object-get-instances " + object, "<instances/>");
        }
        filer.put("perf-object-get-instances qtree", String.format(INSTANCES, "vol1/q1", "<counter-data><name>nfs_ops</name><value>100</value></counter-data>"));
        // The qtree's nfs_ops goes from 100 to 175, so 75 is stored under the instance vol1/q1.
        assertArrayEquals(new Long[] {75L}, pollTwice("filer2", "QTREE NFS Ops\tfiler2\tnfs_ops*1", "vol1/q1", () -> filer.put("perf-object-get-instances qtree",
            String.format(INSTANCES, "vol1/q1", "<counter-data><name>nfs_ops</name><value>175</value></counter-data>"))));
    }
}
