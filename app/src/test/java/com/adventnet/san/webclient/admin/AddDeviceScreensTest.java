package com.adventnet.san.webclient.admin;

import static com.adventnet.san.webclient.StrutsRequests.page;
import static com.adventnet.san.webclient.StrutsRequests.request;
import static com.adventnet.san.webclient.StrutsRequests.requestIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.AutoDeviceDiscovery;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.statuspoll.HPEVARaidStatusPollerTest;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.OntapiTestServer;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.utils.SANDBUtil;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/**
 * Manage devices: a device answering on this machine is discovered, stored, listed, mapped, graphed and deleted; an empty
 * address is not tried; the wizard lists its addresses and notes them in the seed file; arrays that log in are found again with
 * their accounts at a fresh start, and an SMI-S array's account is changed on its properties page.
 */
public class AddDeviceScreensTest {

    @Test
    public void anAnsweringSwitchIsDiscoveredStoredAndDeleted() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        // The page notes the added device in conf/autodiscovery.xml for the server's next start.
        Path noted = Paths.get("conf", "autodiscovery.xml");
        byte[] before = Files.readAllBytes(noted);
        String map = System.getProperty("map");
        try {
            agent.brocadeSwitchWithOnePort();
            System.setProperty("map", "true"); // as the web start sets it
            MockHttpServletRequest added = request("/deviceadd.do?method=addDevice", "IPADDRESS", "127.0.0.1", "DEVICE_TYPE", "FCSwitch", "DEVICE_VENDOR", "Brocade",
                "PROVIDER", "SNMP", "PORT", String.valueOf(agent.getPort()), "COMMUNITY", "public", "TIMEOUT", "2");
            assertEquals("/webclient/common/jsp/plainview.jsp?method=addDevice", page(added));
            assertEquals(String.valueOf(added.getAttribute("devicemsg")), Boolean.TRUE, added.getAttribute("isSuccess"));
            String name = InetAddress.getByName("127.0.0.1").getHostName();
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(topo.isManagedObjectPresent(name));
            assertTrue(column((List) added.getAttribute("deviceList"), "deviceName").contains(name));
            // The graph page of its port gives the agent's address for the live graph
            MockHttpServletRequest graph = request("/rtgraphs.do?name=" + name + "_PORT0&vendor=Brocade&parentDevice=" + name);
            assertEquals("127.0.0.1:" + agent.getPort() + ":1", graph.getAttribute("host") + ":" + graph.getAttribute("port") + ":" + graph.getAttribute("portIndex"));
            // The map thread of this JVM rebuilds the whole-network map with it (a round every 30 s)
            List shown = new java.util.ArrayList();
            for (int i = 0; i < 400 && !shown.contains(name); i++) {
                Thread.sleep(100);
                Object symbols = request("/maps.do?view=1").getAttribute("mappingProps");
                shown = symbols == null ? shown : column((List) symbols, "NAME");
            }
            assertTrue(shown.toString(), shown.contains(name));

            MockHttpServletRequest deleted = request("/deviceadd.do?method=addDevice", "rowSelection", name);
            assertFalse(topo.isManagedObjectPresent(name));
            assertFalse(column((List) deleted.getAttribute("deviceList"), "deviceName").contains(name));
        } finally {
            if (map == null) System.clearProperty("map");
            agent.close();
            Files.write(noted, before);
        }
    }

    private static List<Object> column(List rows, String key) {
        List<Object> values = new java.util.ArrayList<Object>();
        for (Object row : rows) values.add(((java.util.Map) row).get(key));
        return values;
    }

    @Test
    public void anEmptyAddressIsNotTried() throws Exception {
        MockHttpServletRequest empty = request("/deviceadd.do?method=addDevice", "IPADDRESS", "");
        assertNull(empty.getAttribute("devicemsg"));
        assertTrue(empty.getAttribute("deviceList") instanceof List);
    }

    @Test
    public void theWizardListsItsAddressesAndFinishesIntoTheSeedFile() throws Exception {
        // Finishing the wizard writes the seed file and the server's start file.
        Path seed = Paths.get("conf", "seed.file");
        Path start = Paths.get("conf", "startup_server.xml");
        byte[] seedBefore = Files.readAllBytes(seed);
        byte[] startBefore = Files.readAllBytes(start);
        try {
            MockHttpServletRequest added = request("/adddevicewizard.do?method=addDeviceIP", "ipaddr1", "127", "ipaddr2", "0", "ipaddr3", "0", "ipaddr4", "9",
                "nmask1", "255", "nmask2", "255", "nmask3", "255", "nmask4", "0", "portgrp", "snmp", "snmpport", "161", "commstr", "public", "version", "v1", "editip", "");
            assertEquals("/webclient/common/jsp/plainview.jsp?method=addDeviceIP", page(added));
            assertEquals("127.0.0.9", ((Properties) ((List) added.getAttribute("ipList")).get(0)).get("NODE_ID"));
            requestIn((MockHttpSession) added.getSession(), "/finishwizard.do?method=finishWizard");
            assertTrue(new String(Files.readAllBytes(seed), "ISO-8859-1").contains("NODE_ID=\"127.0.0.9\""));
            // Its thread hands the address to the topology; the device leaves it again for the other tests.
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            for (int i = 0; i < 30 && !topo.isManagedObjectPresent("127.0.0.9"); i++) {
                Thread.sleep(100);
            }
            request("/deviceadd.do?method=addDevice", "rowSelection", "127.0.0.9");
        } finally {
            Files.write(seed, seedBefore);
            Files.write(start, startBefore);
        }
    }

    /** Adds the array of the model from the web with the account admin / secret and the provider that the registry gives the model, as the add form posts it. */
    private static void addArray(String address, String vendor, String modelId, String... fields) throws Exception {
        List<String> all = new java.util.ArrayList<String>(java.util.Arrays.asList("IPADDRESS", address, "DEVICE_TYPE", "RAID", "DEVICE_VENDOR", vendor,
            "MODEL_ID", modelId, "PROVIDER", SANSeedAPI.getProviderFromModelId(modelId), "USERNAME", "admin", "PASSWORD", "secret"));
        all.addAll(java.util.Arrays.asList(fields));
        MockHttpServletRequest added = request("/deviceadd.do?method=addDevice", all.toArray(new String[0]));
        assertEquals(String.valueOf(added.getAttribute("devicemsg")), Boolean.TRUE, added.getAttribute("isSuccess"));
    }

    @Test
    public void arraysAddedFromTheWebAreFoundAgainWithTheirAccountsAtAFreshStartAndAnSmiArraysAccountIsChangedOnItsPage() throws Exception {
        Path noted = Paths.get("conf", "autodiscovery.xml");
        byte[] before = Files.readAllBytes(noted);
        boolean fresh = NmsUtil.isFreshStart();
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        CimTestServer cim = new CimTestServer("127.0.0.48", 0, "interop", "admin", "secret");
        OntapiTestServer filer = new OntapiTestServer("127.0.0.52", 80, "admin", "secret");
        // the test polls the arrays itself: a round of the host's status poll, run by a server that an earlier test started, would put their next poll past its own
        topo.stopStatusPolling();
        try {
            filer.put("system-get-info", "<system-info><system-name>FILER52</system-name><board-speed>0</board-speed><number-of-processors>1</number-of-processors>"
                + "<memory-size>0</memory-size></system-info>").put("system-get-vendor-info", "").put("system-get-version", "<version>8.1</version>")
                .put("disk-list-info", "<disk-details/>").put("aggr-list-info", "<aggregates/>").put("system-get-ontapi-version", "")
                .put("volume-list-info", "<volumes/>").put("lun-list-info", "<luns/>").put("quota-report", "<quotas/>").put("qtree-list", "<qtrees/>");
            addArray("127.0.0.52", "NetApp", "49");
            cim.addArray("SMIARRAY52");
            HPEVARaidStatusPollerTest.sssu("EVA52", "good"); // an EVA manager at 127.0.0.1 that takes admin / secret alone
            addArray("127.0.0.1", "HP", "20", "TIMEOUT", "20");
            String port = String.valueOf(cim.getPort());
            addArray("127.0.0.48", "SMI-S", "72", "PORT", port, "NAMESPACE", "interop", "SSL", "false", "TIMEOUT", "10");
            byte[] added = Files.readAllBytes(noted);
            // deleted from the web, then the server starts afresh with the notes of the adds
            request("/deviceadd.do?method=addDevice", "rowSelection", "EVA52", "rowSelection", "SMIARRAY52", "rowSelection", "FILER52");
            assertFalse(topo.isManagedObjectPresent("EVA52") || topo.isManagedObjectPresent("SMIARRAY52") || topo.isManagedObjectPresent("FILER52"));
            Files.write(noted, added);
            NmsUtil.setFreshStart(true);
            new AutoDeviceDiscovery().callMain(new String[0]);
            assertEquals("admin", topo.getByName("EVA52").getUserProperty("cmdviewusername"));
            assertEquals("admin", topo.getByName("SMIARRAY52").getUserProperty("username"));
            assertEquals("admin", topo.getByName("FILER52").getUserProperty("smiusername"));

            MockHttpServletRequest shown = request("/deviceadd.do?method=editDeviceProperties", "deviceName", "SMIARRAY52");
            assertEquals("admin " + port + " interop", shown.getAttribute("smiUserName") + " " + shown.getAttribute("smiPort") + " " + shown.getAttribute("namespace"));
            MockHttpServletRequest changed = request("/deviceadd.do?method=editProps", "deviceMoName", "SMIARRAY52", "provider", (String) shown.getAttribute("provider"),
                "parentKey", (String) shown.getAttribute("parentKey"), "smiUserName", "admin", "smiPassword", "secret2", "smiPort", port, "ssl", "false", "namespace", "interop");
            assertEquals(Boolean.TRUE, changed.getAttribute("isSuccess"));
            // the array's CIM server now takes the new password alone, and the array has failed
            cim.close();
            cim = new CimTestServer("127.0.0.48", Integer.parseInt(port), "interop", "admin", "secret2");
            cim.addArray("SMIARRAY52").set("OperationalStatus", "6");
            topo.pollStatusDue();
            Criteria array = new Criteria(new Column("SMISRaid", "RAID_ID"), SANDBUtil.getDeviceIdFromMOName("SMIARRAY52"), QueryConstants.EQUAL);
            assertEquals("Error", DataAccess.get("SMISRaid", array).getRow("SMISRaid").get("OPERATIONAL_STATUS"));
        } finally {
            request("/deviceadd.do?method=addDevice", "rowSelection", "EVA52", "rowSelection", "SMIARRAY52", "rowSelection", "FILER52");
            NmsUtil.setFreshStart(fresh);
            cim.close();
            filer.close();
            Files.write(noted, before);
            topo.startStatusPolling();
        }
    }
}
