/*
 * Tests drive the map and real-time graph Struts actions on the test database and read the request
 * attributes they set; some also fetch rendered HTML through a started web server. Devices come
 * from three sources: rows written through the topology API and SANDBUtil, a P2000 modelled from a
 * CIM test server, and a switch that the start's autodiscovery finds on an SNMP test agent. Each
 * test calls TestDatabase.init first and shares the database with the other tests of the JVM. The
 * live graph test changes a port counter on the agent between the Start and Refresh requests of
 * one session.
 */
package com.adventnet.san.webclient.maps;

import static com.adventnet.san.webclient.StrutsRequests.request;
import static com.adventnet.san.webclient.StrutsRequests.requestIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.AutoDeviceDiscovery;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.SANSeedParser;
import com.adventnet.san.modelling.HPMSAP2000RaidModeller;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.SANDBUtil;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;
import org.snmp4j.smi.Counter32;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/** The map of an array and the real-time graph pages show the devices of the database and the counters of a port. */
public class MapAndGraphScreensTest {

    /**
     * Adds a topology object of the given type and parent, then a SanManagedObject row under the
     * same name with the other values passed and the current time in milliseconds as text, so the
     * map pages find the device in both places.
     */
    private static void device(String name, String type, String parent) throws Exception {
        TopoObject mo = new TopoObject();
        mo.setName(name);
        mo.setType(type);
        // Null for a top-level device such as an array; for a port it names the switch, and that
        // switch is never added here.
        mo.setParentKey(parent);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        DataObject row = DataAccess.constructDataObject();
        SANDBUtil.addSanManagedObjectRow(row, name, "NULL", "Lab", System.currentTimeMillis() + "");
        DataAccess.add(row);
    }

    @Test
    public void theArrayMapAndTheGraphPageShowTheDevices() throws Exception {
        TestDatabase.init();
        // The port's name is its switch's name plus "_port1", and its parent key names that
        // switch.
        device("map-array-1", "RAID", null);
        device("map-switch-1_port1", "FCSwitchPort", "map-switch-1");
        MockHttpServletRequest map = request("/raidMaps.do?name=map-array-1");
        // raidMaps.do stores a Vector of Properties in mappingProps; its first entry is the array
        // itself, keyed by NAME.
        assertEquals("map-array-1", ((Properties) ((Vector) map.getAttribute("mappingProps")).get(0)).get("NAME"));

        MockHttpServletRequest graph = request("/rtgraphs.do?name=map-switch-1_port1");
        assertEquals("map-switch-1_port1", graph.getAttribute("portName"));
        // The graph page needs at least one port listed for the named port's switch.
        assertTrue(((List) graph.getAttribute("portList")).size() > 0);
    }

    /** An HP MSA P2000's controllers and ports have no page of their own: its map page links them to the array's page. */
    @Test
    public void theP2000MapLinksItsControllerAndPortToTheArraysPage() throws Exception {
        TestDatabase.init();
        // The seed parser is initialised before SANSeedAPI is asked for model 46's status poll
        // settings.
        SANSeedParser.getInstance().init();
        // Port 0 lets the server pick a free port, which getPort then reports for the device's
        // properties.
        CimTestServer cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance controller = cim.addP2000("p2000map", "Controller_M");
            // The iSCSI Ethernet port is added as a child of the controller, giving the modeller
            // one controller and one port to store.
            cim.add("HP_ISCSIEthernetPort CIM_EthernetPort CIM_ManagedElement", new String[][] {{"Name", "string", "M0"}, {"OperationalStatus", "uint16[]", "2"},
                {"PortNumber", "uint16", "0"}, {"PermanentAddress", "string", "00C0FF0000AB"}}, controller);
            Properties props = new Properties();
            // The model's poll settings go in first, so the connection values set in the loop
            // below replace any entries with the same key.
            props.putAll(SANSeedAPI.getStatusPollInfo("46"));
            for (String[] p : new String[][] {{"name", "p2000map"}, {"ipAddress", "127.0.0.1"}, {"port", "" + cim.getPort()}, {"modelId", "46"}, {"ssl", "Disabled"},
                    {"protocol", "http"}, {"NameSpace", "interop"}, {"smiusername", "admin"}, {"smipassword", "secret"}}) {
                props.setProperty(p[0], p[1]);
            }
            assertTrue(new HPMSAP2000RaidModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        } finally {
            // Closing in finally frees the CIM server's port even when modelling fails.
            cim.close();
        }
        List links = (List) request("/raidMaps.do?name=p2000map").getAttribute("innermappingProps");
        // Two inner links: one for the controller and one for its port.
        assertEquals(2, links.size());
        TestWebServer web = TestWebServer.startAs("maps1");
        String map = web.request("GET", "/raidMaps.do?name=p2000map", null);
        for (Object link : links) {
            // follow finds the anchor whose text is the link's NAME in the map's HTML and fetches
            // its href; the target must be the array's own page, with its title and its
            // right-links URL for model 46.
            String page = web.follow(map, "<a href=\"([^\"]*)\">" + ((Properties) link).getProperty("NAME") + "</a>");
            assertTrue(page, page.contains("<title>p2000map</title>") && page.contains("/common.do?method=getRightLinks&amp;name=p2000map&amp;modelName=46"));
        }
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("p2000map"); // whose status polls would find its CIM server closed
    }

    /** A switch of conf/autodiscovery.xml that the start models shows on the whole-network map without a reload. */
    @Test
    public void theMapShowsTheDevicesThatTheStartsAutodiscoveryModelled() throws Exception {
        TestDatabase.init();
        SANSeedParser.getInstance().init();
        Path noted = Paths.get("conf", "autodiscovery.xml");
        // The file's bytes are kept so that the finally block can restore it after
        // writeDeviceProperty changes it.
        byte[] before = Files.readAllBytes(noted);
        boolean fresh = NmsUtil.isFreshStart();
        String map = System.getProperty("map");
        SnmpTestAgent agent = new SnmpTestAgent().brocadeSwitchWithOnePort();
        // The switch is matched on the map by the loopback address's host name, for example
        // "localhost".
        String name = InetAddress.getByName("127.0.0.1").getHostName();
        try {
            Properties device = new Properties();
            for (String[] p : new String[][] {{"ipAddress", "127.0.0.1"}, {"modelId", "6"}, {"name", name}, {"type", "FCSwitch"}, {"port", "" + agent.getPort()},
                    {"community", "public"}, {"timeout", "2"}}) {
                device.setProperty(p[0], p[1]);
            }
            assertTrue(new AutoDiscoveryFileEditor().writeDeviceProperty(device));
            System.setProperty("map", "true"); // as the server's start sets it
            NmsUtil.setFreshStart(true);
            // Runs the start's autodiscovery with no arguments, on the file just written and with
            // the fresh-start flag set.
            new AutoDeviceDiscovery().callMain(new String[0]);
            // within a minute, without reload=true
            boolean onMap = false;
            // Up to 600 polls of 100 ms each, so the map has about 60 seconds to show the switch.
            for (int i = 0; i < 600 && !onMap; i++) {
                Thread.sleep(100);
                // View 1 is the whole-network map; its symbols are read from mappingProps and may
                // be null before the map is ready.
                List<Properties> symbols = (List<Properties>) request("/maps.do?view=1").getAttribute("mappingProps");
                onMap = symbols != null && symbols.stream().anyMatch(s -> name.equals(s.get("NAME")));
            }
            assertTrue("the map shows " + name, onMap);
        } finally {
            // The cleanup runs even when the assertion fails; the map property is cleared only
            // when it was unset before the test.
            request("/deviceadd.do?method=addDevice", "rowSelection", name);
            if (map == null) System.clearProperty("map");
            NmsUtil.setFreshStart(fresh);
            agent.close();
            Files.write(noted, before);
        }
    }

    @Test
    public void theLiveGraphPollsThePortCounterOfTheAgent() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            // The OID's last arc, 3, matches portIndex=3 in the URL; the counter starts at 1000.
            agent.put(".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.3", new Counter32(1000));
            // One URL serves all three steps: rtgraphaction is completed with Start, Refresh or
            // Stop.
            String start = "/rtlivegraph.do?host=127.0.0.1&port=" + agent.getPort() + "&community=public&portIndex=3&portName=live-port-3&snmpVersion=0"
                + "&vendor=Brocade&keySelection=TxWords&noOfPlots=10&pollingInterval=1&pageRefreshInterval=5&rtgraphaction=";
            MockHttpServletRequest started = request(start + "Start");
            assertEquals(Arrays.asList("TxWords"), started.getAttribute("selectedKeyList"));
            // Refresh and Stop must use the same session so they reach the graph that Start
            // created.
            MockHttpSession session = (MockHttpSession) started.getSession();
            // With pollingInterval=1, about 2.5 s gives polls at 1000 before the counter rises to
            // 5000, and the 1.5 s that follow give polls at the new value.
            Thread.sleep(2500);
            agent.put(".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.11.3", new Counter32(5000));
            Thread.sleep(1500);
            // Refresh has to send back the startingTime that Start stored.
            MockHttpServletRequest refreshed = requestIn(session, start + "Refresh&startingTime=" + started.getAttribute("startingTime"));
            assertEquals("true", refreshed.getAttribute("refresh"));
            assertTrue(Integer.parseInt((String) refreshed.getAttribute("plots")) > 0);
            // Stop ends the session's polling; the imagePath value is arbitrary.
            requestIn(session, start + "Stop&imagePath=x");
        } finally {
            agent.close();
        }
    }
}
