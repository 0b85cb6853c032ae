/*
 * Builds a populated inventory before any test runs. An SNMP test agent is loaded with values,
 * modellers turn them into topology objects and rows for a switch and a tape library, a host and a
 * filer are written through the same row helpers, and one web session logs in as an admin. Each
 * test then requests device pages, tab pages, exports or included pages over that session and
 * asserts substrings of the responses. Several tests first add devices of their own, from another
 * SNMP agent, a CIM test server or rows written directly. The database is shared by all tests, so
 * every test uses device names of its own, and the test that blanks switch columns puts them back
 * in a finally block.
 */
package com.adventnet.san.webclient.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.SANSeedParser;
import com.adventnet.san.modelling.BrocadeDataModeller;
import com.adventnet.san.modelling.HDSRaidSMIModeller;
import com.adventnet.san.modelling.HPTLDataModeller;
import com.adventnet.san.modelling.HostDataModeller;
import com.adventnet.san.modelling.NetAppDataModeller;
import com.adventnet.san.modelling.OverlandDataModeller;
import com.adventnet.san.modelling.STKSL8500TapeLibraryDataModeller;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.EMCCelerraUtil;
import com.adventnet.san.utils.LsiArrayUtil;
import com.adventnet.san.utils.NetAppUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.utils.STKSL8500TapeLibraryUtil;
import com.adventnet.san.utils.SmCliInfo;
import com.adventnet.san.webclient.StrutsRequests;
import com.me.san.api.APIKeyGenerator;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.jsp.webclient.inventory.jsp.ibm.volumecontroller.ibmtssvc.ibmtssvcctrlport_005fdeviceinfo_jsp;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * A device of each family kind, modelled as the modellers write it, opens its family's inventory
 * page through /Properties.do in the web start, and its tabs show the modelled rows.
 */
public class InventoryPagesTest {
    /**
     * Opened in start and closed in stop. Only the modellers in modelDevices query it; tests that
     * model further devices open agents of their own.
     */
    private static SnmpTestAgent agent;
    /**
     * Logged in once in start and reused by every request below.
     */
    private static TestWebServer web;

    @BeforeClass
    public static void start() throws Exception {
        // The database must be ready before the account, the topology objects and the rows are
        // stored.
        TestDatabase.init();
        ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("inventory1", "secret1", "Admin");
        agent = new SnmpTestAgent();
        // Modelling runs before the web server starts, so every page requested later finds its
        // device already stored.
        modelDevices(agent, (TopoAPI) NmsUtil.getAPI("TopoAPI"));
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=inventory1&password=secret1");
    }

    @AfterClass
    public static void stop() throws Exception {
        agent.close();
    }

    /** A Brocade switch with one port and an Overland library with one drive modelled from the agent, a host with a disk and a NetApp filer as their modellers write them. */
    public static void modelDevices(SnmpTestAgent agent, TopoAPI topo) throws Exception {
        // The seed parser is initialized before any modeller runs or any seed property is looked
        // up.
        SANSeedParser.getInstance().init();
        // The five strings are paired by index with the five OIDs in the inline array, so sw[i] is
        // stored under the i-th OID. Both arrays must keep the same length.
        String[] sw = { "Fibre Channel Switch", "admin@example.com", "Lab rack 3", "v7.4.2", "BRCALJ1234" };
        for (int i = 0; i < sw.length; i++) {
            agent.put(new String[] { "1.3.6.1.2.1.1.1.0", "1.3.6.1.2.1.1.4.0", "1.3.6.1.2.1.1.6.0", "1.3.6.1.4.1.1588.2.1.1.1.1.6.0", "1.3.6.1.4.1.1588.2.1.1.1.1.10.0" }[i], sw[i]);
        }
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.1.0", new Integer32(1));
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.1.7.0", new Integer32(1));
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.1.8.0", new Integer32(1));
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.1.4.0", "0");
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.2.1.0", new Integer32(7));
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.2.2.0", new Integer32(1));
        agent.put("1.3.6.1.3.42.2.1.1.2.0", new OctetString(new byte[] { 0x10, 0, 0, 0x05, 0x1e, 1, 2, 3 }));
        agent.put("1.3.6.1.3.42.2.1.1.1.0", new OctetString(new byte[] { 0x10, 0, 0, 0x05, 0x1e, 1, 2, 4 }));
        // port[i] is stored in column portColumns[i] of table row 1. For example, i = 0 puts 1
        // under column 1 and i = 8 puts 2 under column 35, while i = 3 (column 34) gets an octet
        // string instead of port[3]'s 0.
        int[] port = { 1, 1, 2, 0, 6, 1, 1, 3, 2 };
        String[] portColumns = { "1", "4", "2", "34", "3", "6", "5", "7", "35" };
        for (int i = 0; i < port.length; i++) {
            agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1." + portColumns[i] + ".1",
                    i == 3 ? new OctetString(new byte[] { 0x20, 0, 0, 0x05, 0x1e, 1, 2, 5 }) : new Integer32(port[i]));
        }
        new BrocadeDataModeller().modelData(device("brocade1", "FCSwitch", "6", agent.getPort()), topo);

        agent.put("1.3.6.1.4.1.3351.1.3.2.5.1.0", new Integer32(1));
        agent.put("1.3.6.1.4.1.3351.1.3.2.5.2.0", new Integer32(24));
        agent.put("1.3.6.1.4.1.3351.1.3.2.5.3.0", new Integer32(1));
        agent.put("1.3.6.1.4.1.3351.1.3.2.5.4.0", new Integer32(2));
        // drive[i] goes to the column at the same index of the inline int array, in row 1. The
        // strings Stopped and HU10ABC123 land in columns 4 and 8, and the other values are
        // integers.
        Object[] drive = { new Integer32(1), new Integer32(1), "Stopped", new Integer32(12), new Integer32(3), new Integer32(5), "HU10ABC123", new Integer32(2) };
        for (int i = 0; i < drive.length; i++) {
            String oid = "1.3.6.1.4.1.3351.1.3.2.3.1.1." + new int[] { 1, 3, 4, 5, 6, 7, 8, 9 }[i] + ".1";
            // The put overload is picked by the value's runtime type because the drive array mixes
            // String and Integer32 values.
            if (drive[i] instanceof String) {
                agent.put(oid, (String) drive[i]);
            } else {
                agent.put(oid, (Integer32) drive[i]);
            }
        }
        new OverlandDataModeller().modelData(device("overland1", "TapeLibrary", "14", agent.getPort()), topo);

        // OS and VERSION travel to the host modeller through the properties, and the host page
        // test later looks for the OS value.
        Properties host = device("host1", "Host", "4", agent.getPort());
        host.setProperty("OS", "Solaris");
        host.setProperty("VERSION", "10");
        new HostDataModeller().modelData(host, topo);
        DataObject disks = DataAccess.constructDataObject();
        // The disk usage row is keyed by the host's device id, looked up by name after the host
        // modeller stored the host.
        SANDBUtil.addDiskUtilizationTableRow(disks, SANDBUtil.getDeviceIdFromMOName("host1"), "/export/home", Long.valueOf(4096000), Long.valueOf(1024000));
        DataAccess.add(disks);

        // The filer is written directly instead of being modelled. Its topology object comes
        // first, and every row is keyed by the id that addSanManagedObjectRow returns.
        TopoObject filer = new TopoObject();
        filer.setName("netapp1");
        filer.setType("RAID");
        filer.setIpAddress("127.0.0.1");
        filer.setTester("usertest");
        filer.setUserProperty("modelId", "13");
        filer.setIsContainer(true);
        topo.addObject(filer);
        DataObject raid = DataAccess.constructDataObject();
        // The returned id keys every row added below for this filer. The last argument is the
        // current time in milliseconds as a string.
        Object raidId = SANDBUtil.addSanManagedObjectRow(raid, "netapp1", "NULL", "Data center 2", System.currentTimeMillis() + "");
        SANDBUtil.addTechSupportInfoRow(raid, raidId, "storage-admin", "Not Available", "Not Available", "Not Available", "Not Available");
        SANDBUtil.addDeviceAppInterfaceRow(raid, raidId, "1", "http://127.0.0.1:80/na_admin", "NetApp Web Interface");
        SANDBUtil.addProductInfoRow(raid, raidId, "NetApp", "FAS3140", "NetApp", "8.0.1", "NetApp Release 8.0.1", "700000123456");
        SANDBUtil.addRaidRow(raid, raidId, "Fc/Scsi/iScsi", "RAID 4", "14", "420 TB");
        NetAppUtil.addNetAppRaidRow(raid, raidId, "8.0.1 7-Mode", "12 days", "3", "12", "0", "2", "0", "OK", "OK", "OK", "OK", "OK");
        SANDBUtil.addDiskUtilizationTableRow(raid, raidId, "/vol/vol0/", Long.valueOf(1000000), Long.valueOf(250000));
        DataAccess.add(raid);
        // Parent keys chain the port to the controller and the controller to the filer, by name.
        ManagedObject controller = new ManagedObject();
        controller.setName("netapp1_CONTROLLER");
        controller.setType("RAIDController");
        controller.setParentKey("netapp1");
        controller.setUserProperty("modelId", "13");
        topo.addObject(controller);
        ManagedObject filerPort = new ManagedObject();
        filerPort.setName("netapp1_Port0a");
        filerPort.setType("RAIDControllerPort");
        filerPort.setParentKey("netapp1_CONTROLLER");
        topo.addObject(filerPort);
        DataObject parts = DataAccess.constructDataObject();
        Object controllerId = SANDBUtil.addSanManagedObjectRow(parts, "netapp1_CONTROLLER", "NULL", "Not Available", System.currentTimeMillis() + "");
        // The controller row points at raidId, and the port rows point at controllerId. These
        // links are what let the filer's port tab and the controller page find their children.
        SANDBUtil.addRaidControllerRow(parts, controllerId, raidId, "netapp1_CONTROLLER", "Not Available", "0", "Not Available", "Not Available", "Not Available", "Not Available");
        Object portId = SANDBUtil.addSanManagedObjectRow(parts, "netapp1_Port0a", "NULL", "Not Available", System.currentTimeMillis() + "");
        SANDBUtil.addPortRow(parts, portId, "1", "Online", "4", "GB/s");
        SANDBUtil.addFcInfoRow(parts, portId, "50:0a:09:81:00:00:00:01", "Port0a", "netapp1", "Storage System");
        SANDBUtil.addRaidControllerPortRow(parts, controllerId, portId);
        DataAccess.add(parts);
    }

    public static Properties device(String name, String type, String modelId, int port) {
        Properties props = new Properties();
        props.setProperty("name", name);
        props.setProperty("type", type);
        props.setProperty("modelId", modelId);
        props.setProperty("ipAddress", "127.0.0.1");
        props.setProperty("snmpport", String.valueOf(port));
        props.setProperty("community", "public");
        props.setProperty("timeout", "2");
        props.setProperty("pollInterval", "15");
        props.setProperty("enabled", "false");
        return props;
    }

    /**
     * Fails on the first value that is missing, with that value and the whole page in the message.
     */
    private static void assertShows(String page, String... values) {
        for (String value : values) {
            assertTrue(value + " in " + page, page.contains(value));
        }
    }

    @Test
    public void switchPageShowsTheSwitchAndItsPorts() throws Exception {
        // The port object takes the switch's name plus _PORT0, and Lab rack 3 is the string stored
        // under the third OID in the switch loop.
        assertShows(web.request("GET", "/Properties.do?name=brocade1", null), "brocade1_PORT0", "Lab rack 3", "PRINCIPAL");
        // BRCALJ1234 and Fibre Channel Switch are the fifth and first values of sw.
        assertShows(web.request("GET", "/brocadeswitch_productinfo.do?method=productInfoPage&name=brocade1", null), "BRCALJ1234", "Fibre Channel Switch");
        // The octet string put at i == 3 of the port loop is expected as space-separated two-digit
        // hex bytes.
        assertShows(web.request("GET", "/Properties.do?name=brocade1_PORT0", null), "20 00 00 05 1e 01 02 05", "SHORT WAVE");
        assertShows(web.request("GET", "/switchzoneinfo.do?method=populateCLIDetails&name=brocade1", null), "name=\"loginprompt\" value=\"login:\"");
        // The export page only links the PDF. The next request fetches the file from
        // /webclient/temp and checks the %PDF header at its start.
        assertShows(web.request("GET", "/brocadeswitch.do?method=exportPdfPage&name=brocade1", null), "href=\"/webclient/temp/BrocadeSwitchDetails.pdf\"");
        assertTrue(web.request("GET", "/webclient/temp/BrocadeSwitchDetails.pdf", null).startsWith("%PDF"));
    }

    /** The switch page and its export open, with the port, while the switch's row has no flash update time or domain id and the port no FC row. */
    @Test
    public void switchPageOpensWithoutDomainIdOrPortFcRow() throws Exception {
        // Ids are looked up by name, so the rows changed below are those of the switch and port
        // modelled in start.
        long switchId = Long.parseLong(InventoryUtil.getDeviceIdFromName("brocade1"));
        long portId = Long.parseLong(InventoryUtil.getDeviceIdFromName("brocade1_PORT0"));
        try (Connection c = ConnectionPool.getInstance().getConnection();
                PreparedStatement read = c.prepareStatement("SELECT FLASH_LAST_UPDATED, DOMAIN_ID FROM BrocadeSwitch WHERE SWITCH_ID = ?");
                PreparedStatement write = c.prepareStatement("UPDATE BrocadeSwitch SET FLASH_LAST_UPDATED = ?, DOMAIN_ID = ? WHERE SWITCH_ID = ?");
                PreparedStatement movePort = c.prepareStatement("UPDATE FcPort SET PORT_ID = ? WHERE PORT_ID = ?")) {
            read.setLong(1, switchId);
            ResultSet old = read.executeQuery();
            assertTrue(old.next());
            // Both column values are kept so the finally block can write them back, since other
            // tests read the same switch.
            String[] kept = { old.getString(1), old.getString(2) };
            write.setString(1, null);
            write.setString(2, null);
            write.setLong(3, switchId);
            write.executeUpdate();
            // Negating the port id detaches the FcPort row without deleting it, for example 42
            // becomes -42. Exactly one row must move, and the finally block negates it back.
            movePort.setLong(1, -portId);
            movePort.setLong(2, portId);
            assertTrue(movePort.executeUpdate() == 1);
            try {
                assertShows(web.request("GET", "/Properties.do?name=brocade1", null), "brocade1_PORT0", "Lab rack 3", "PRINCIPAL");
                assertShows(web.request("GET", "/brocadeswitch.do?method=exportPdfPage&name=brocade1", null), "href=\"/webclient/temp/BrocadeSwitchDetails.pdf\"");
            } finally {
                movePort.setLong(1, portId);
                movePort.setLong(2, -portId);
                movePort.executeUpdate();
                write.setString(1, kept[0]);
                write.setString(2, kept[1]);
                write.executeUpdate();
            }
        }
    }

    /** The switch page lists its ports with check boxes, whose manage and unmanage links change the ports' rows. */
    @Test
    public void switchPortsAreUnmanagedAndManagedAgainFromTheSwitchPage() throws Exception {
        // This URL prefix must appear in the page's checkedBoxes call. It is then requested
        // directly with the port selected.
        String unmanage = "/brocadeswitch.do?action=unmanage&name=brocade1&method=manageDevices&";
        assertShows(web.request("GET", "/Properties.do?name=brocade1", null), "src=\"/webclient/inventory/js/showurl.js\"",
            "name=\"rowSelection\" value=\"brocade1_PORT0\"", "checkedBoxes('" + unmanage + "'", "enabled.png' border=\"0\"/>\n");
        String page = web.request("GET", unmanage + "rowSelection=brocade1_PORT0", null);
        assertShows(page, "disabled.png' border=\"0\"/>\n");
        // The change is checked in the topology as well as on the page: the port object must now
        // be unmanaged.
        assertTrue(!((TopoAPI) NmsUtil.getAPI("TopoAPI")).getByName("brocade1_PORT0").getManaged());
        // Replacing unmanage with manage gives action=manage, which leaves the port managed again
        // for the other tests.
        page = web.request("GET", unmanage.replace("unmanage", "manage") + "rowSelection=brocade1_PORT0", null);
        assertShows(page, "enabled.png' border=\"0\"/>\n");
        // The absence of disabled.png makes sure no port row still shows as unmanaged.
        assertTrue(!page.contains("disabled.png' border=\"0\"/>\n"));
    }

    @Test
    public void noExportLinkWhereTheActionDisablesIt() throws Exception {
        // The host's device page offers an export link, while its product info page must offer
        // only the tech support link.
        assertShows(web.request("GET", "/Properties.do?name=host1", null), "method=exportPdfPage");
        String page = web.request("GET", "/disk.do?method=productInfoPage&name=host1", null);
        assertTrue(page, page.contains("method=techSupportInfoPage") && !page.contains("method=exportPdfPage"));
    }

    @Test
    public void raidPageShowsTheFilerAndItsVolumes() throws Exception {
        // 8.0.1 7-Mode comes from the filer-specific row and Data center 2 from the managed object
        // row, both written in modelDevices.
        assertShows(web.request("GET", "/Properties.do?name=netapp1", null), "8.0.1 7-Mode", "Data center 2");
        assertShows(web.request("GET", "/netappraid_productinfo.do?method=productInfoPage&name=netapp1", null), "FAS3140", "700000123456");
        assertShows(web.request("GET", "/netappraid_utilizationdetails.do?method=utilizationPage&name=netapp1", null), "/vol/vol0/");
    }

    @Test
    public void filerControllerAndPortPagesShowTheirRows() throws Exception {
        // The port link uses the port object's name, netapp1_Port0a, from modelDevices.
        assertShows(web.request("GET", "/netappraid_portinfo.do?method=portInfoPage&name=netapp1", null), "href=\"/Properties.do?name=netapp1_Port0a\"");
        assertShows(web.request("GET", "/Properties.do?name=netapp1_CONTROLLER", null), "RAIDController", "parentName</td><td>netapp1<");
        String port = web.request("GET", "/Properties.do?name=netapp1_Port0a", null);
        assertShows(port, "50:0a:09:81:00:00:00:01", "Online");
        // A port page must not carry the filer's own tabs, and the cpuUtilization method is one of
        // them.
        assertTrue("no filer tabs for the port: " + port, !port.contains("method=cpuUtilization"));
    }

    /** A filer that NetAppDataModeller models from its agent: its controller's page (the generic RAID controller page) and PDF list and count its two ports. */
    @Test
    public void filerControllerPageListsAndCountsTheModelledPorts() throws Exception {
        // This agent serves only this filer and is closed in finally once modelling ends. The
        // pages are read afterwards from the stored rows.
        SnmpTestAgent filer = new SnmpTestAgent();
        try {
            // OIDs that start with 1.3. are full OIDs. The others are suffixes placed under the
            // netApp prefix, so 1.4.0 becomes 1.3.6.1.4.1.789.1.1.4.0, and each of them gets the
            // string 1.
            String netApp = "1.3.6.1.4.1.789.1.";
            for (String oid : new String[] { "1.3.6.1.2.1.1.6.0", "1.3.6.1.2.1.1.4.0", "1.4.0", "1.5.0", "1.6.0", "1.3.0", "1.9.0", "6.4.1.0", "1.2.0", "2.1.3.0",
                    "6.4.2.0", "6.4.7.0", "6.4.8.0", "6.4.3.0", "2.4.3.0", "2.4.5.0", "2.2.25.0" }) {
                filer.put(oid.startsWith("1.3.") ? oid : netApp + oid, "1");
            }
            filer.put(netApp + "2.1.1.0", new TimeTicks(100));
            // Every integer here is 1 except the one under 5.6.0, which gets 0.
            for (String oid : new String[] { "2.4.2.0", "2.4.4.0", "2.4.1.0", "2.5.1.0", "2.2.4.0", "2.3.1.0", "5.6.0", "17.17.1.1.1.1", "17.17.1.1.5.1", "17.17.1.1.6.1" }) {
                filer.put(netApp + oid, new Integer32(oid.equals("5.6.0") ? 0 : 1));
            }
            // put returns the agent, so calls chain. The strings 0b and 0c in rows 1 and 2
            // reappear in the port names netapp2_Port0b and netapp2_Port0c expected below.
            filer.put(netApp + "17.17.1.1.2.1", "0b").put(netApp + "17.17.1.1.4.1", "50:0A:09:81:00:00:00:02");
            for (String oid : new String[] { "17.17.1.1.1.2", "17.17.1.1.5.2", "17.17.1.1.6.2" }) {
                filer.put(netApp + oid, new Integer32(2));
            }
            filer.put(netApp + "17.17.1.1.2.2", "0c").put(netApp + "17.17.1.1.4.2", "50:0A:09:81:00:00:00:03");
            // modelData returns a boolean, and the test requires true.
            assertTrue(new NetAppDataModeller().modelData(device("netapp2", "RAID", "13", filer.getPort()), (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        } finally {
            filer.close();
        }
        // The port count of 2 matches the two table rows that the agent served.
        assertShows(web.request("GET", "/Properties.do?name=netapp2_CONTROLLER", null), "href=\"/Properties.do?name=netapp2_Port0b\"",
            "href=\"/Properties.do?name=netapp2_Port0c\"", "NO_OF_PORTS</td><td>2");
        // The response of the export request is not used. The request is what produces the PDF
        // that the next line fetches.
        web.send("GET", "/smiarraycontroller.do?method=exportPdfPage&name=netapp2_CONTROLLER", null);
        assertShows(new PdfTextExtractor(new PdfReader(web.send("GET", "/webclient/temp/SMIArrayControllerDetails.pdf", null))).getTextFromPage(1), "No. of Ports 2");
    }

    /** An HP tape library that HPTLDataModeller models from its CIM server, with its seed entry's settings: its export holds the library and its drive and reads its changer's details, and the drive's page shows the drive and its availability. */
    @Test
    public void hpTapeLibraryExportHoldsTheModelledLibrary() throws Exception {
        // Port 0 lets the server take a free port, read back through getPort. The namespace and
        // credentials must match the properties set below.
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            cim.add("HPTL_StorageLibrary CIM_ManagedElement", new String[][] { { "ElementName", "string", "hptl1" }, { "Name", "string", "LIB1" }, { "OperationalStatus", "uint16[]", "2" } });
            cim.add("HPTL_TapeDrive CIM_ManagedElement", new String[][] { { "DeviceID", "string", "DRV1" }, { "SystemName", "string", "LIB1" }, { "ElementName", "string", "hptl1_Drive1" } });
            cim.add("HPTL_ChangerDevice CIM_ManagedElement", new String[][] { { "DeviceID", "string", "LIB1" }, { "SystemName", "string", "LIB1" }, { "ElementName", "string", "hptl1_Changer" }, { "DeviceNumber", "uint16", "3" } });
            // modelId starts empty and is filled from the seed entry whose discoveryAlgo ends with
            // .HPTLDiscovery. If several entries match, the last one iterated wins; if none match,
            // it stays empty.
            Properties props = device("hptl1", "TapeLibrary", "", cim.getPort());
            for (Map.Entry<?, ?> model : ((Map<?, ?>) SANSeedAPI.getAllDiscoveryProperty("TapeLibrary", "HP")).entrySet()) {
                if (((Properties) model.getValue()).getProperty("discoveryAlgo").endsWith(".HPTLDiscovery")) {
                    props.putAll((Properties) model.getValue());
                    props.setProperty("modelId", (String) model.getKey());
                }
            }
            // These connection settings are set after the seed properties are copied, so they
            // replace any seed values with the same names.
            props.setProperty("port", String.valueOf(cim.getPort()));
            props.setProperty("ssl", "Disabled");
            props.setProperty("NameSpace", "interop");
            props.setProperty("smiusername", "admin");
            props.setProperty("smipassword", "secret");
            assertTrue(new HPTLDataModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        } finally {
            cim.close();
        }
        assertShows(web.request("GET", "/hptapelibrary.do?method=exportPdfPage&name=hptl1", null), "href=\"/webclient/temp/HPTapeLibraryDetails.pdf\"");
        assertShows(new PdfTextExtractor(new PdfReader(web.send("GET", "/webclient/temp/HPTapeLibraryDetails.pdf", null))).getTextFromPage(1), "hptl1_Drive1", "Hewlett-Packard");
        // StrutsRequests runs the export action in-process, so the changerdeviceinfo_list request
        // attribute can be read directly. Its text must hold the changer's ElementName.
        assertShows(StrutsRequests.request("/hptapelibrary.do?method=exportPdfPage&name=hptl1").getAttribute("changerdeviceinfo_list").toString(), "CHANGERDEV_NAME=hptl1_Changer");
        // DRV1 is the drive's DeviceID and is shown as DRIVE_NAME, while the page is addressed by
        // the drive's ElementName, hptl1_Drive1.
        assertShows(web.request("GET", "/Properties.do?name=hptl1_Drive1", null), "DRIVE_NAME</td><td>DRV1", "<img id=\"availabilityImage\"");
    }

    /** An HDS array that its seed entry's modeller models from its CIM server lists its controller, named after the array's system, and its disk, array group, LDEV and fan on its pages. */
    @Test
    public void hdsArrayPagesListTheModelledControllerAndParts() throws Exception {
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            // The array's system name, HDS-3, is the prefix of the controller and part names
            // expected below, such as HDS-3.CL1.
            cim.addHdsArray("hds3", "HDS-3");
            Properties props = device("hds3", "RAID", "30", cim.getPort());
            // The seed status poll settings for model 30 go in first, so the connection settings
            // set next take precedence over any poll setting of the same name.
            props.putAll(SANSeedAPI.getStatusPollInfo("30"));
            for (String[] p : new String[][] { { "port", String.valueOf(cim.getPort()) }, { "ssl", "Disabled" }, { "NameSpace", "interop" }, { "smiusername", "admin" }, { "smipassword", "secret" } }) {
                props.setProperty(p[0], p[1]);
            }
            assertTrue(new HDSRaidSMIModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        } finally {
            cim.close();
        }
        assertShows(web.request("GET", "/Properties.do?name=hds3", null), "href=\"/Properties.do?name=HDS-3.CL1\"");
        // Each row gives the action suffix, the middle of the method name and a name expected on
        // that tab. For example, the first row builds
        // /hdssmiraid_drives.do?method=hdsDiskDriveInfoPage&name=hds3 and expects HDD0.
        for (String[] tab : new String[][] { { "drives", "DiskDrive", "HDD0" }, { "arraygroup", "ArrayGroup", "HDS-3.ArrayGroup" }, { "ldevinfo", "LDEV", "HDS-3.LDEVExtent" },
                { "components", "Components", "HDS-3.Fan" } }) {
            assertShows(web.request("GET", "/hdssmiraid_" + tab[0] + ".do?method=hds" + tab[1] + "InfoPage&name=hds3", null), tab[2]);
        }
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("hds3"); // its HDS poll lines, which the statistics store of another HDS array would find
    }

    @Test
    public void pagesShowWhenTheStatusWasUpdatedAndChanged() throws Exception {
        // Setting the status and updating the object is what stores the statusChangeTime property
        // read below.
        ManagedObject filer = ((TopoAPI) NmsUtil.getAPI("TopoAPI")).getByName("netapp1");
        filer.setStatus(1);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).updateObject(filer);
        // The expected text is that stored time formatted by SANUtil.formatTime. The page must
        // show the same text as both the change time and the update time.
        String changed = SANUtil.formatTime(Long.parseLong(((TopoAPI) NmsUtil.getAPI("TopoAPI")).getByName("netapp1").getProperties().getProperty("statusChangeTime")));
        assertShows(web.request("GET", "/Properties.do?name=netapp1", null), "STATUSCHANGETIME</td><td>" + changed, "STATUSUPDATETIME</td><td>" + changed);
    }

    @Test
    public void tapeLibraryPageShowsTheLibraryAndItsDrives() throws Exception {
        assertShows(web.request("GET", "/Properties.do?name=overland1", null), "overland1_DRIVE1", "Initialized with error");
        assertShows(web.request("GET", "/Properties.do?name=overland1_DRIVE1", null), "HU10ABC123", "Stopped", "DRIVE 1 STATE Initialized with error");
        assertShows(web.request("GET", "/overlandtapelibrary_productinfo.do?method=productInfoPage&name=overland1", null), "Neo Series");
        assertShows(web.request("GET", "/overlandtapelibrary_techsupportinfo.do?method=techSupportInfoPage&name=overland1", null), "techsupport_info");
        // The key is generated for the setup account and passed as the apiKey query parameter of
        // the devices path.
        String key = APIKeyGenerator.getInstance().generateAPIKey("inventory1", "Admin", 1L);
        assertShows(web.request("GET", "/opstor/devices/TapeLibrary/overland1/components/LibraryTapeDrive?apiKey=" + key, null), "overland1_DRIVE1");
    }

    /** An SL8500 library with two drives that STKSL8500TapeLibraryDataModeller models from its agent: each drive is an object of its own, its page and PDF show each field under its label, and the library's pages show its own figures. */
    @Test
    public void sl8500DrivesShowEachFieldUnderItsLabel() throws Exception {
        SnmpTestAgent library = new SnmpTestAgent();
        try {
            // The library values are chained because put returns the agent.
            library.put("1.3.6.1.4.1.1211.1.15.3.7.1.0", "4.10").put("1.3.6.1.4.1.1211.1.15.3.1.0", "SL8500").put("1.3.6.1.4.1.1211.1.15.3.2.0", "LIBSN85")
                .put("1.3.6.1.4.1.1211.1.15.4.17.0", new Integer32(2)).put("1.3.6.1.4.1.1211.1.15.3.4.0", new Integer32(0));
            // Each drive's values go to column value[0] of row drive. For example, drive 2 gets
            // SN2 under column 3 and V2 under column 11, and the page and PDF of sl1_DRIVE2 must
            // show them under their labels.
            String column = "1.3.6.1.4.1.1211.1.15.4.18.1.";
            for (int drive = 1; drive <= 2; drive++) {
                String[][] values = { { "4", "STK" }, { "5", "FW" + drive }, { "3", "SN" + drive }, { "6", "LTO4" }, { "8", "FibreChannel" }, { "1", "1" },
                        { "2", "" + drive }, { "34", "50" + drive }, { "12", "2" }, { "11", "V" + drive } };
                for (String[] value : values) {
                    library.put(column + value[0] + "." + drive, value[1]);
                }
            }
            assertTrue(new STKSL8500TapeLibraryDataModeller().modelData(device("sl1", "TapeLibrary", "37", library.getPort()), (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        } finally {
            library.close();
        }
        // Drive objects are named after the library, with _DRIVE and the drive index.
        assertTrue(((TopoAPI) NmsUtil.getAPI("TopoAPI")).isManagedObjectPresent("sl1_DRIVE1"));
        assertShows(web.request("GET", "/Properties.do?name=sl1_DRIVE2", null), "DRIVE_TYPE</td><td>LTO4", "SYSTEM_INTERFACE</td><td>FibreChannel",
            "DRIVE_STATE</td><td>1", "DRIVE_INDEX</td><td>2", "VERSION</td><td>V2");
        web.send("GET", "/stksl8500librarytapedrive.do?method=exportPdfPage&name=sl1_DRIVE2", null);
        assertShows(new PdfTextExtractor(new PdfReader(web.send("GET", "/webclient/temp/STKSL8500LibraryTapeDriveDetails.pdf", null))).getTextFromPage(1),
            "Drive Type LTO4", "System Interface FibreChannel", "Serial Number SN2", "Firmware Version FW2", "Version V2");
        assertShows(web.request("GET", "/Properties.do?name=sl1", null), "NO_OF_DRIVES</td><td>2", "LIBRARY_STATE</td><td>normal");
        assertShows(web.request("GET", "/stksl8500tapelibrary_productinfo.do?method=productInfoPage&name=sl1", null), "MODEL</td><td>SL8500", "SERIAL_NO</td><td>LIBSN85");
    }

    /** A filer whose CPU load has not been sampled yet opens its device page. */
    @Test
    public void filerWithoutACpuLoadSampleOpensItsPage() throws Exception {
        // This filer gets no product or disk rows, only the managed object row, the raid row and
        // the filer-specific row.
        TopoObject filer = new TopoObject();
        filer.setName("netapp3");
        filer.setType("RAID");
        filer.setIpAddress("127.0.0.1");
        filer.setUserProperty("modelId", "13");
        filer.setIsContainer(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(filer);
        DataObject raid = DataAccess.constructDataObject();
        Object raidId = SANDBUtil.addSanManagedObjectRow(raid, "netapp3", "NULL", "Data center 3", System.currentTimeMillis() + "");
        SANDBUtil.addRaidRow(raid, raidId, "Fc/Scsi/iScsi", "RAID 4", "14", "420 TB");
        // null stands in the slot where modelDevices passes 3 for the first filer, and the page
        // must still open.
        NetAppUtil.addNetAppRaidRow(raid, raidId, "8.0.2 7-Mode", "3 days", null, "12", "0", "2", "0", "OK", "OK", "OK", "OK", "OK");
        DataAccess.add(raid);
        assertShows(web.request("GET", "/Properties.do?name=netapp3", null), "8.0.2 7-Mode", "Data center 3");
    }

    /** An LSI SSCS port whose IPv4 settings have no gateway opens its page with its address. */
    @Test
    public void lsiPortWithoutAGatewayShowsItsAddress() throws Exception {
        TopoObject port = new TopoObject();
        port.setName("lsi47b_A_PORT1");
        port.setType("RAIDControllerPort");
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(port);
        DataObject rows = DataAccess.constructDataObject();
        Object portId = SANDBUtil.addSanManagedObjectRow(rows, "lsi47b_A_PORT1", "NULL", "Not Available", System.currentTimeMillis() + "");
        // Tables without a SANDBUtil helper get rows built by column name. The IPv4 row sets no
        // GATEWAY, and the IPv6 row is only marked disabled.
        Row ipv4 = new Row("LsiIpV4");
        ipv4.set("DEVICE_ID", portId);
        ipv4.set("ENABLED", "true");
        ipv4.set("IP_ADDRESS", "10.0.1.47");
        rows.addRow(ipv4);
        Row ipv6 = new Row("LsiIpV6");
        ipv6.set("DEVICE_ID", portId);
        ipv6.set("ENABLED", "false");
        rows.addRow(ipv6);
        DataAccess.add(rows);
        assertShows(web.request("GET", "/lsiraidcontrollerport.do?method=deviceInfoPage&name=lsi47b_A_PORT1", null), "10.0.1.47");
    }

    /** An LSI SYMbol array's full volume group, whose free capacity is in MB, and its disk without a raw capacity show the stored text. */
    @Test
    public void lsiCapacitiesWithoutAGOrTUnitShowTheirText() throws Exception {
        TopoObject array = new TopoObject();
        array.setName("lsi68b");
        array.setType("RAID");
        array.setUserProperty("modelId", "68");
        array.setIsContainer(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(array);
        DataObject rows = DataAccess.constructDataObject();
        Object raidId = SANDBUtil.addSanManagedObjectRow(rows, "lsi68b", "NULL", "Not Available", System.currentTimeMillis() + "");
        // This addRaidRow overload takes three trailing doubles, all 0.0 here.
        SANDBUtil.addRaidRow(rows, raidId, "FC", "Not Available", "-1", "Not Available", 0.0, 0.0, 0.0);
        SmCliInfo info = new SmCliInfo();
        // VolumeGroupInfo and DiskDriveInfo are inner classes, so they are created through the
        // SmCliInfo instance with info.new.
        SmCliInfo.VolumeGroupInfo group = info.new VolumeGroupInfo();
        group.id = "1";
        group.freeCapacity = "0.000 MB";
        LsiArrayUtil.addVolumeGroupRow(rows, raidId, group);
        // The drive info has no fields set, so the drive has no raw capacity, and the action must
        // return the text Not Available for it.
        LsiArrayUtil.addDiskDriveRow(rows, raidId, info.new DiskDriveInfo());
        DataAccess.add(rows);
        assertShows(web.request("GET", "/lsiraid_volumegroup.do?method=volumegroupPage&name=lsi68b", null), "VolGrp 1", "0.000 MB");
        // getLsiRaidDiskDrives takes the array id as a string and returns a list whose first
        // element is a Properties.
        assertEquals("Not Available", ((Properties) new LsiRaidAction().getLsiRaidDiskDrives(raidId.toString()).get(0)).get("DISK_CAPACITY"));
    }

    /** A Celerra array's storage pool page and its export show the pool's sizes as the modeller stores them. */
    @Test
    public void celerraStoragePoolsShowTheirSizes() throws Exception {
        TopoObject array = new TopoObject();
        array.setName("celerra1");
        array.setType("RAID");
        array.setUserProperty("modelId", "50");
        array.setIsContainer(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(array);
        DataObject rows = DataAccess.constructDataObject();
        Object raidId = SANDBUtil.addSanManagedObjectRow(rows, "celerra1", "NULL", "Not Available", System.currentTimeMillis() + "");
        SANDBUtil.addRaidRow(rows, raidId, "FC", "Not Available", "-1", "Not Available", 0.0, 0.0, 0.0);
        // The sizes are passed as 812.5, 300.25 and 512.25 GB, while the PDF row checked below
        // reads 812.5, 512.25 and then 300.25. So the export lists the last two in the opposite
        // order of the arguments.
        EMCCelerraUtil.addEMCCelerraStoragePoolRow(rows, raidId, "clar_r5_performance", "812.5 GB", "300.25 GB", "512.25 GB", "false");
        DataAccess.add(rows);
        assertShows(web.request("GET", "/emccelerraraid_storagepool_summary.do?method=storagePoolSummaryPage&name=celerra1", null), "clar_r5_performance", "812.5 GB", "300.25 GB");
        web.send("GET", "/emccelerraraid.do?method=exportPdfPage&name=celerra1", null);
        assertShows(new PdfTextExtractor(new PdfReader(web.send("GET", "/webclient/temp/EMCCelerraRaidDetails.pdf", null))).getTextFromPage(1), "clar_r5_performance 812.5 GB 512.25 GB 300.25 GB");
    }

    /** The IBM SVC controller port's device info table labels its supported MTU and full duplex rows by their own names. */
    @Test
    public void svcPortDeviceInfoLabelsTheMtuAndDuplexRows() throws Exception {
        // The page class is initialized directly with a mock config whose localization context
        // names the resource bundle that supplies its labels.
        MockServletContext context = new MockServletContext();
        context.addInitParameter("javax.servlet.jsp.jstl.fmt.localizationContext", "com.adventnet.san.webclient.utils.ClientResources");
        ibmtssvcctrlport_005fdeviceinfo_jsp page = new ibmtssvcctrlport_005fdeviceinfo_jsp();
        page.init(new MockServletConfig(context));
        Map<String, String> port = new HashMap<String, String>();
        port.put("MODEL", "2145-8G4");
        port.put("SUPPORTED_MTU", "2048");
        port.put("FULL_DUPLEX", "true");
        MockHttpServletRequest request = new MockHttpServletRequest();
        // The page reads its values from the IBMTSSVCPortBean request attribute, here a map with
        // three keys.
        request.setAttribute("IBMTSSVCPortBean", port);
        MockHttpServletResponse response = new MockHttpServletResponse();
        page.service(request, response);
        // Runs of whitespace are collapsed to one space, so the expected cells match regardless of
        // the page's line breaks and indentation.
        String table = response.getContentAsString().replaceAll("\\s+", " ");
        assertShows(table, "<td>Model</td> <td>:</td> <td>2145-8G4</td>", "<td>Supported mtu</td> <td>:</td> <td>2048</td>", "<td>Full duplex</td> <td>:</td> <td>true</td>");
    }

    /** Saving an SL8500 library's location shows its device info page again, with the library's own figures. */
    @Test
    public void sl8500LocationSaveShowsTheLibraryFigures() throws Exception {
        TopoObject library = new TopoObject();
        library.setName("sl2");
        library.setType("TapeLibrary");
        library.setIpAddress("127.0.0.1");
        library.setUserProperty("modelId", "37");
        library.setIsContainer(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(library);
        DataObject rows = DataAccess.constructDataObject();
        Object libraryId = SANDBUtil.addSanManagedObjectRow(rows, "sl2", "NULL", "Row 3", System.currentTimeMillis() + "");
        // The page after the save must show the first value and HW-7 from this row.
        STKSL8500TapeLibraryUtil.addSTKSL8500TapeLibraryRow(rows, libraryId, "50:01:04:f0:00:aa:bb:cc", "2", "4", "8", "2", "HW-7", "6", "3", "5", "4", "2");
        DataAccess.add(rows);
        // The POST body sets DEVICE_LOCATION to Row 4 (+ is a space). The response is the device
        // info page, read again from the stored row.
        assertShows(web.request("POST", "/stksl8500tapelibrary.do?method=editDeviceInfo&name=sl2", "DEVICE_LOCATION=Row+4"), "50:01:04:f0:00:aa:bb:cc", "HW-7");
    }

    /** A NetApp SDK filer lists its volumes when one of them has no used percentage. */
    @Test
    public void netAppSdkVolumeListShowsAVolumeWithoutUsedPercentage() throws Exception {
        TopoObject filer = new TopoObject();
        filer.setName("nasdk1");
        filer.setType("RAID");
        filer.setIpAddress("127.0.0.1");
        filer.setIsContainer(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(filer);
        DataObject rows = DataAccess.constructDataObject();
        Object raidId = SANDBUtil.addSanManagedObjectRow(rows, "nasdk1", "NULL", "Not Available", System.currentTimeMillis() + "");
        // vol1 gets null for USED_PERCENTAGE, and both volumes must still be listed.
        for (String[] volume : new String[][] { { "vol0", "42%" }, { "vol1", null } }) {
            Row row = new Row("NetAppSDKVolume");
            row.set("RAID_ID", raidId);
            row.set("NAME", volume[0]);
            row.set("USED_PERCENTAGE", volume[1]);
            rows.addRow(row);
        }
        DataAccess.add(rows);
        assertShows(web.request("GET", "/netappsdkraid_volumes.do?method=volumeSumPage&name=nasdk1", null), "vol0", "vol1");
    }

    @Test
    public void hostPageShowsTheHostAndItsDisks() throws Exception {
        assertShows(web.request("GET", "/Properties.do?name=host1", null), "Solaris", "diskUtilization");
        // 25% follows from the host's disk row in modelDevices: 1024000 is a quarter of 4096000.
        assertShows(web.request("GET", "/host_utilizationdetails.do?method=diskUtilization&name=host1", null), "/export/home", "25%");
    }

    @Test
    public void tapeDriveExportHoldsTheDriveAndItsAlarms() throws Exception {
        // send returns the raw bytes of the response. Here that is the PDF itself, not a page that
        // links to it.
        byte[] pdf = web.send("GET", "/overlandtapelibrarydrive.do?method=exportPdfPage&name=overland1_DRIVE1", null);
        assertShows(new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1), "overland1_DRIVE1", "HU10ABC123", "Stopped", "DRIVE 1 STATE Initialized with error");
    }

    /** The PDF layout that each inventory action of struts-config names for its export is there and parses. */
    @Test
    public void everyInventoryExportLayoutParses() throws Exception {
        // The path is relative to the working directory, so the test must run from the directory
        // that holds webapps/.
        String config = new String(Files.readAllBytes(Paths.get("webapps/san/webnms/WEB-INF/struts-config.xml")), StandardCharsets.UTF_8);
        // Captures the class name of each action in the inventory package from the type attributes
        // of the configuration.
        Matcher action = Pattern.compile("type=\"(com\\.adventnet\\.san\\.webclient\\.inventory\\.\\w+)\"").matcher(config);
        int layouts = 0;
        while (action.find()) {
            for (Field field : Class.forName(action.group(1)).getFields()) {
                // getFields yields only public fields. Static ones are read with get(null), and
                // instance fields are taken as null and skipped.
                Object layout = Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
                if (layout instanceof String && ((String) layout).contains("/pdflayouts/inventory/")) {
                    File file = new File(".", (String) layout);
                    // Each layout file must exist and parse as XML with exactly one PDF element.
                    assertTrue(action.group(1) + " " + layout, file.isFile()
                        && DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("PDF").getLength() == 1);
                    layouts++;
                }
            }
        }
        // More than 100 layouts must be found, so a pattern or path that matches almost nothing
        // fails instead of passing with no checks.
        assertTrue(layouts > 100);
    }

    /** A part's summary page that the inventory view includes opens without a name parameter too. */
    @Test
    public void summaryPagesOpenWithoutAName() throws Exception {
        // Each page is requested directly, with no name parameter, and must still render its
        // table.
        for (String page : new String[] { "hp/raid/3PAR/threepar_arraypowersupply_summary.jsp", "ibm/volumecontroller/ibmtssvc/ibmtssvc_storagevolume_summary.jsp",
                "hp/raid/3PAR/threepar_cagepowersupply_summary.jsp" }) {
            assertShows(web.request("GET", "/webclient/inventory/jsp/" + page, null), "<table width=\"100%\" class=\"table\"");
        }
    }

    /** An LSI SSCS (model 47) or SYMbol (68, 69) array, its controller and port as their modellers write them open the LSI pages; the port's shows its IPv4 settings. */
    @Test
    public void lsiArrayControllerAndPortOpenTheLsiPages() throws Exception {
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        for (String model : new String[] { "47", "68", "69" }) {
            String array = "lsi" + model;
            // Each row gives the name, type and parent key. For model 47 these are lsi47, lsi47_A
            // under lsi47, and lsi47_A_PORT1 with the parent key A, not the controller's full
            // name.
            String[][] objects = { { array, "RAID", null }, { array + "_A", "RAIDController", array }, { array + "_A_PORT1", "RAIDControllerPort", "A" } };
            DataObject rows = DataAccess.constructDataObject();
            Object[] ids = new Object[3];
            for (int i = 0; i < 3; i++) {
                TopoObject mo = new TopoObject();
                mo.setName(objects[i][0]);
                mo.setType(objects[i][1]);
                mo.setParentKey(objects[i][2]);
                // Only the array and the controller (i < 2) carry the model id; the port gets
                // null.
                mo.setUserProperty("modelId", i < 2 ? model : null);
                topo.addObject(mo);
                ids[i] = SANDBUtil.addSanManagedObjectRow(rows, objects[i][0], "NULL", "Not Available", System.currentTimeMillis() + "");
            }
            SANDBUtil.addRaidRow(rows, ids[0], "FC", "Not Available", "-1", "Not Available", 0.0, 0.0, 0.0);
            SANDBUtil.addRaidControllerRow(rows, ids[1], ids[0], "A", "Optimal", "1", "Not Available", "Not Available", "Not Available", "NotAvailable");
            SANDBUtil.addPortRow(rows, ids[2], "0", "Not Available", "100", "");
            SANDBUtil.addRaidControllerPortRow(rows, ids[1], ids[2]);
            String[][] ip = { { "LsiIpV4", "ENABLED", "DHCP_OR_BOOTP", "IP_ADDRESS", "GATEWAY", "NET_MASK" },
                { "LsiIpV6", "ENABLED", "DHCP_OR_BOOTP", "LOCAL_ADDRESS", "ROUTABLE_ADDRESS", "ROUTER", "STATELESS", "MODE", "LINK", "SPEED" } };
            for (String[] table : ip) {
                Row row = new Row(table[0]);
                row.set("DEVICE_ID", ids[2]);
                for (int i = 1; i < table.length; i++) {
                    row.set(table[i], table[i].equals("IP_ADDRESS") ? "10.0.0." + model : "Not Available");
                }
                rows.addRow(row);
            }
            DataAccess.add(rows);
            // Each page must link to its own action, such as /lsiraid.do for the array, and show a
            // child or a stored value.
            assertShows(web.request("GET", "/Properties.do?name=" + array, null), "/lsiraid.do?method=", array + "_A");
            assertShows(web.request("GET", "/Properties.do?name=" + array + "_A", null), "/lsiraidcontroller.do?method=", "Optimal");
            assertShows(web.request("GET", "/Properties.do?name=" + array + "_A_PORT1", null), "/lsiraidcontrollerport.do?method=", "10.0.0." + model);
        }
    }
    /** An HP EVA array's disk group page shows each group's occupancy beside its total capacity. */
    @Test
    public void evaDiskGroupPageShowsTheOccupancy() throws Exception {
        TopoObject eva = new TopoObject();
        eva.setName("hpeva1");
        eva.setType("RAID");
        eva.setIsContainer(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(eva);
        DataObject rows = DataAccess.constructDataObject();
        Object raidId = SANDBUtil.addSanManagedObjectRow(rows, "hpeva1", "NULL", "Not Available", System.currentTimeMillis() + "");
        SANDBUtil.addRaidRow(rows, raidId, "FC", "Not Available", "8", "100 GB");
        Row group = new Row("HPEVARaidDiskGroup");
        // Values are stored as strings. The check below for 37.0 is also met by the stored text
        // 37.00 GB.
        String[][] values = { { "DISKGROUP_NAME", "\\Disk Groups\\Default Disk Group" }, { "OPER_STATE", "good" }, { "TOTAL_CAPACITY", "100.00 GB" }, { "OCCUPANCY", "37.00 GB" } };
        group.set("DEVICE_ID", raidId);
        for (String[] value : values) {
            group.set(value[0], value[1]);
        }
        rows.addRow(group);
        DataAccess.add(rows);
        assertShows(web.request("GET", "/hpraid_diskgroups.do?method=diskGroupPage&name=hpeva1", null), "Default Disk Group", "37.0");
    }
}
