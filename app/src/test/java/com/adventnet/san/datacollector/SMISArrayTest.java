package com.adventnet.san.datacollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.SANSeedParser;
import com.adventnet.san.WebChangesReachServerTest;
import com.adventnet.san.discovery.HPMSA2312RaidDiscovery;
import com.adventnet.san.discovery.HPMSAP2000RaidDiscovery;
import com.adventnet.san.discovery.SMISDiscovery;
import com.adventnet.san.modelling.EMCAvamarTest;
import com.adventnet.san.modelling.HDSRaidSMIModeller;
import com.adventnet.san.modelling.HPEVASMIModeller;
import com.adventnet.san.modelling.HPMSA2312RaidModeller;
import com.adventnet.san.modelling.HPMSAP2000RaidModeller;
import com.adventnet.san.modelling.IBMDSArrayModeller;
import com.adventnet.san.modelling.IBMESSArrayModeller;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.modelling.SMISModeller;
import com.adventnet.san.modelling.StorEdge6120Modeller;
import com.adventnet.san.statuspoll.HDSRaidSMIStatusPoller;
import com.adventnet.san.statuspoll.HPEVASMIStatusPoller;
import com.adventnet.san.statuspoll.HPMSAP2000Poller;
import com.adventnet.san.statuspoll.IBMESSArrayStatusPoller;
import com.adventnet.san.statuspoll.SMISPoller;
import com.adventnet.san.test.CimTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** An SMI-S array of the generic model (conf/metadata/smi) discovered, modelled and polled over CIM-XML from a CIM server on this machine. */
public class SMISArrayTest {

    private static CimTestServer cim;
    private static CimTestServer.Instance array;

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
        cim = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        array = cim.addArray("SMIARRAY1");
    }

    @AfterClass
    public static void tearDown() {
        cim.close();
    }

    private static Properties device(String password, int port) {
        Properties p = new Properties();
        p.setProperty("name", "smiarray1");
        p.setProperty("ipAddress", "127.0.0.1");
        p.setProperty("type", "RAID");
        p.setProperty("vendor", "SMI-S");
        p.setProperty("provider", "SMI-S");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("ssl", "false");
        p.setProperty("namespace", "interop");
        p.setProperty("username", "admin");
        p.setProperty("password", password);
        p.setProperty("timeout", "10");
        p.setProperty("modelId", "72");
        return p;
    }

    /** The device as the seed entry of the model sets it up for its modeller, with the CIM server's settings. */
    private static Properties seedDevice(String modelId, String name, int port) {
        Properties props = new Properties();
        props.putAll(SANSeedAPI.getDiscoveryProperty(modelId));
        props.putAll(SANSeedAPI.getStatusPollInfo(modelId));
        props.putAll(device("secret", port));
        props.setProperty("name", name);
        props.setProperty("modelId", modelId);
        props.setProperty("ssl", "Disabled");
        props.setProperty("NameSpace", "interop");
        props.setProperty("smiusername", "admin");
        props.setProperty("smipassword", "secret");
        props.setProperty("protocol", "http");
        return props;
    }

    private static DataObject rows(String table, String column, Object value) throws Exception {
        return DataAccess.get(table, new Criteria(new Column(table, column), value, QueryConstants.EQUAL));
    }

    @Test
    public void arrayIsDiscoveredModelledAndPolled() throws Exception {
        Properties props = device("secret", cim.getPort());
        assertTrue(new SMISDiscovery().discover(props, new Properties()));
        props.setProperty("statusPoller", SMISPoller.class.getName());
        props.setProperty("pollInterval", "900");
        props.setProperty("enabled", "true");
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        assertTrue(new SMISModeller().modelData(props, topo));
        Row raid = rows("SMISRaid", "ELEMENT_NAME", "SMIARRAY1").getRow("SMISRaid");
        assertEquals("OK", raid.get("OPERATIONAL_STATUS"));
        Object raidId = raid.get("RAID_ID");
        assertEquals(2, count(rows("SMISDisk", "RAID_ID", raidId).getRows("SMISDisk")));
        // the Raid row that the storage array summary reads for every array: its disk count, and no capacity reported
        Row summary = rows("Raid", "DEVICE_ID", raidId).getRow("Raid");
        assertEquals(Integer.valueOf(2), summary.get("NO_OF_DRIVES"));
        assertEquals("0 TB", summary.get("SYSTEM_CAPACITY"));
        Row pool = rows("SMISPool", "RAID_ID", raidId).getRow("SMISPool");
        assertEquals("SMIARRAY1:POOL1", pool.get("INSTANCE_ID"));
        assertEquals("1099511627776", pool.get("TOTAL_MANAGED_SPACE"));
        assertEquals("vol1", rows("SMISVolume", "RAID_ID", raidId).getRow("SMISVolume").get("ELEMENT_NAME"));

        array.set("OperationalStatus", "3");
        cim.add("TEST_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", "SMIARRAY1:DISK3"},
            {"Name", "string", "disk3"}, {"OperationalStatus", "uint16[]", "6"}}, array);
        topo.pollStatusDue();
        assertEquals("Degraded or Predicted Failure", rows("SMISRaid", "RAID_ID", raidId).getRow("SMISRaid").get("OPERATIONAL_STATUS"));
        Alert failed = ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("SMIARRAY1_SMIARRAY1:DISK3_SMISDiskStatus");
        assertEquals("SMIARRAY1", failed.getSource());
        assertEquals(1, failed.getSeverity());
        assertEquals(1, topo.getByName("SMIARRAY1").getStatus());
        // the disk states are status history: the poll finds their polled data and raises the change of each disk
        assertEquals(1, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("SMIARRAY1_DiskOperationalStatus_SMIARRAY1:DISK3").getSeverity());
    }

    @Test
    public void aRepairedDiskClearsItsAlertAndTheArrayIsClearAgain() throws Exception {
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance disk = server.add("TEST_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", "SMIARRAY2:DISK3"},
                {"Name", "string", "disk3"}, {"OperationalStatus", "uint16[]", "6"}}, server.addArray("SMIARRAY2"));
            Properties props = device("secret", server.getPort());
            props.setProperty("name", "smiarray2");
            assertTrue(new SMISDiscovery().discover(props, new Properties()));
            props.setProperty("statusPoller", SMISPoller.class.getName());
            props.setProperty("pollInterval", "900");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new SMISModeller().modelData(props, topo));
            new SMISPoller().test(topo.getByName("SMIARRAY2"), topo);
            assertEquals(1, topo.getByName("SMIARRAY2").getStatus());

            disk.set("OperationalStatus", "2");
            new SMISPoller().test(topo.getByName("SMIARRAY2"), topo);
            assertEquals(5, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("SMIARRAY2_SMIARRAY2:DISK3_SMISDiskStatus").getSeverity());
            assertEquals(5, topo.getByName("SMIARRAY2").getStatus());
        } finally {
            server.close();
        }
    }

    /** A disk whose id begins with another disk's id (DISK1, DISK10) takes its own state at the status poll. */
    @Test
    public void aDiskWhoseIdBeginsWithAnothersTakesItsOwnStateAtThePoll() throws Exception {
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance disk = server.add("TEST_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", "SMIARRAY7:DISK10"},
                {"Name", "string", "disk10"}, {"OperationalStatus", "uint16[]", "2"}}, server.addArray("SMIARRAY7"));
            Properties props = device("secret", server.getPort());
            props.setProperty("name", "smiarray7");
            assertTrue(new SMISDiscovery().discover(props, new Properties()));
            props.setProperty("statusPoller", SMISPoller.class.getName());
            props.setProperty("pollInterval", "900");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new SMISModeller().modelData(props, topo));
            disk.set("OperationalStatus", "6");
            new SMISPoller().test(topo.getByName("SMIARRAY7"), topo);
            assertEquals("Error", rows("SMISDisk", "DISK_ID", "SMIARRAY7:DISK10").getRow("SMISDisk").get("OPERATIONAL_STATUS"));
        } finally {
            server.close();
        }
    }

    /** A StorEdge 6120 whose CIM server refuses its password is not modelled. */
    @Test
    public void storEdge6120RefusedByItsCimServerIsNotModelled() throws Exception {
        Properties props = device("secret", cim.getPort());
        props.setProperty("ssl", "Disabled");
        props.setProperty("NameSpace", "interop");
        props.setProperty("smiusername", "admin");
        props.setProperty("smipassword", "wrong");
        assertFalse(new StorEdge6120Modeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
    }

    /** An SMI-S array whose CIM server has gone since its discovery is not modelled. */
    @Test
    public void arrayWhoseCimServerHasGoneIsNotModelled() throws Exception {
        CimTestServer gone = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        int port = gone.getPort();
        gone.close();
        assertFalse(new SMISModeller().modelData(device("secret", port), (TopoAPI) NmsUtil.getAPI("TopoAPI")));
    }

    /** HP EVA, HP MSA, IBM ESS and HP MSA2312 arrays modelled by their seed entries' modellers, which first read conf/<smiModelName>Smi.properties; an HP MSA P2000 with one disk. */
    @Test
    public void seedSmiModelsAreModelledWithTheirSettings() throws Exception {
        SANSeedParser.getInstance().init();
        String[][] models = {{"27", "HPEVA_StorageSystem", "evasmi1"}, {"23", "HPMSA_ArraySystem", "msasmi1"}, {"24", "IBMTSESS_StorageSystem", "esssmi1"},
            {"39", "DHS_TopComputerSystem", "msa2312smi1"}, {"46", "HP_TopComputerSystem", "p2000smi1"}};
        for (String[] model : models) {
            CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
            try {
                CimTestServer.Instance system = server.add(model[1] + " CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", model[2] + "-WWN"},
                    {"ElementName", "string", model[2]}, {"OperationalStatus", "uint16[]", "2"}, {"OtherIdentifyingInfo", "string[]", "HP,MSA,1.0"},
                    {"NumberOfDrives", "uint16", model[0].equals("46") ? "1" : "0"}});
                server.add("HP_DiskExtent CIM_StorageExtent CIM_ManagedElement", new String[][] {{"ElementName", "string", "disk1"},
                    {"OperationalStatus", "uint16[]", "2"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2147483648"}}, system);
                Properties props = seedDevice(model[0], model[2], server.getPort());
                if (model[0].equals("39")) {
                    assertTrue(new HPMSA2312RaidDiscovery().discover(props, SANSeedAPI.getDiscoveryProperty(model[0])));
                }
                TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
                String modeller = SANSeedAPI.getModelInfo(model[0]).getProperty("dataModeller");
                assertTrue(modeller, ((SANDeviceModeller) Class.forName(modeller).newInstance()).modelData(props, topo));
                assertTrue(modeller, topo.isManagedObjectPresent(model[2]));
                if (model[0].equals("46")) {
                    // the Raid row that the storage array summary reads: the drive count and the size of the disk
                    Row raid = rows("Raid", "DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(model[2])).getRow("Raid");
                    assertEquals("1 1.0 TB", raid.get("NO_OF_DRIVES") + " " + raid.get("SYSTEM_CAPACITY"));
                }
            } finally {
                server.close();
            }
        }
    }

    /** An HP MSA2312 with two controllers that no association leads to their ports models each port of the array once, not once under each controller. */
    @Test
    public void msa2312PortsThatNoControllerLeadsToAreModelledOnce() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        try {
            CimTestServer.Instance system = server.add("DHS_TopComputerSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", "msa2312smi2-WWN"},
                {"ElementName", "string", "msa2312smi2"}, {"OperationalStatus", "uint16[]", "2"}, {"OtherIdentifyingInfo", "string[]", "HP,MSA,1.0"},
                {"NumberOfDrives", "uint16", "0"}});
            for (String controller : new String[] {"A", "B"}) {
                server.add("DHS_Controller CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", "msa2312smi2-" + controller},
                    {"ElementName", "string", controller}, {"OperationalStatus", "uint16[]", "2"}}, system);
                server.add("DHS_EthernetPort CIM_EthernetPort CIM_ManagedElement", new String[][] {{"DeviceID", "string", "mgmt" + controller},
                    {"OperationalStatus", "uint16[]", "2"}, {"NetworkAddresses", "string[]", "00C0FF00000" + controller}});
            }
            Properties props = seedDevice("39", "msa2312smi2", server.getPort());
            assertTrue(new HPMSA2312RaidDiscovery().discover(props, SANSeedAPI.getDiscoveryProperty("39")));
            assertTrue(new HPMSA2312RaidModeller().modelData(props, topo));
            int ports = 0;
            for (String controller : new String[] {"A", "B"}) {
                assertTrue(topo.isManagedObjectPresent("msa2312smi2_CONTROLLER_" + controller));
                for (int i = 1; i <= 2; i++) {
                    ports += topo.isManagedObjectPresent("msa2312smi2_CONTROLLER_" + controller + "_EthernetPORT" + i) ? 1 : 0;
                }
            }
            assertEquals(2, ports);
        } finally {
            server.close();
            topo.deleteObjectAndSubElements("msa2312smi2"); // whose status polls would find its CIM server closed
        }
    }

    /** An HP MSA P2000's iSCSI port, keyed by its controller, shows under the controller's row (its Device Id links there), not as a tab of the array; its SAS ports, keyed by the array, show on the array's tab and PDF, not under the controller. */
    @Test
    public void p2000ControllerLeadsToItsIscsiPortAndTheArrayShowsItsSasPorts() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance controller = server.addP2000("p2000smi2", "Controller_P2");
            server.add("HP_ISCSIEthernetPort CIM_EthernetPort CIM_ManagedElement", new String[][] {{"Name", "string", "p2000smi2-iscsi0"},
                {"OperationalStatus", "uint16[]", "2"}, {"PortNumber", "uint16", "0"}, {"PermanentAddress", "string", "00C0FF000001"}});
            for (int i = 0; i < 2; i++) {
                server.add("HP_SASPort CIM_SASPort CIM_ManagedElement", new String[][] {{"ElementName", "string", "p2000smi2-sas" + i},
                    {"OperationalStatus", "uint16[]", "2"}, {"PortType", "uint16", "94"}, {"SystemName", "string", "p2000smi2-WWN"}}, controller);
            }
            String modeller = SANSeedAPI.getModelInfo("46").getProperty("dataModeller");
            assertTrue(((SANDeviceModeller) Class.forName(modeller).newInstance()).modelData(seedDevice("46", "p2000smi2", server.getPort()), (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        } finally {
            server.close();
        }
        TestWebServer web = TestWebServer.startAs("p2000viewer");
        String page = web.request("GET", "/Properties.do?name=p2000smi2", null);
        assertFalse(page, page.contains("iSCSI Ports</a>"));
        String ports = web.follow(page, "href=\"(/common.do\\?method=loadDetails[^\"]*componentName=2&[^\"]*)\"",
            "href=\"([^\"]*componentName=2&amp;param1=DEVICE_ID[^\"]*)\"");
        assertTrue(ports, ports.contains("p2000smi2-iscsi0") && !ports.contains("SAS Ports<table"));
        // the SAS ports, keyed by the array's id, are the array's tab, each port once, and a table of its PDF
        String sas = web.follow(page, "href=\"([^\"]*)\">SAS Ports</a>");
        assertTrue(sas, sas.contains("p2000smi2-sas0") && sas.contains("p2000smi2-sas1") && sas.split("p2000smi2-sas").length == 3);
        Matcher pdf = Pattern.compile("href=\"(/common.do\\?method=exportPdfPage[^\"]*)\"").matcher(page);
        assertTrue(pdf.find());
        PdfReader reader = new PdfReader(web.send("GET", pdf.group(1).replace("&amp;", "&"), null));
        String text = "";
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text += new PdfTextExtractor(reader).getTextFromPage(i);
        }
        assertTrue(text, text.contains("SAS Ports") && text.contains("p2000smi2-sas1"));
    }

    /** An HP MSA P2000's iSCSI ports and its controller are objects named as its modeller names them (Controller_A gives controller a); one that fails on the
     *  CIM server (a port in Error, the controller Stopped) shows down in its availability at the next status poll, up again at the following. */
    @Test
    public void p2000IscsiPortAndControllerFailuresShowInTheirAvailability() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance controller = server.addP2000("p2000smi3", "Controller_A");
            CimTestServer.Instance[] ports = new CimTestServer.Instance[2];
            for (int i = 0; i < 2; i++) {
                ports[i] = server.add("HP_ISCSIEthernetPort CIM_EthernetPort CIM_ManagedElement", new String[][] {{"Name", "string", "A" + i},
                    {"OperationalStatus", "uint16[]", "2"}, {"PortNumber", "uint16", "" + i}, {"PermanentAddress", "string", "00C0FF00000" + i}});
            }
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            Properties props = seedDevice("46", "p2000smi3", server.getPort());
            assertTrue(new HPMSAP2000RaidDiscovery().discover(props, SANSeedAPI.getDiscoveryProperty("46")));
            assertTrue(new HPMSAP2000RaidModeller().modelData(props, topo));
            assertTrue(topo.isManagedObjectPresent("ETHERNET_PORT_A0") && topo.isManagedObjectPresent("ETHERNET_PORT_A1") && topo.isManagedObjectPresent("controller a"));
            // {the port's state (Error, OK), the controller's (Stopped, OK), the outages of each, whether the last is open}
            for (String[] poll : new String[][] {{"6", "10", "1 true"}, {"2", "2", "1 false"}}) {
                ports[0].set("OperationalStatus", poll[0]);
                controller.set("OperationalStatus", poll[1]);
                new HPMSAP2000Poller().test(topo.getByName("p2000smi3"), topo);
                long to = System.currentTimeMillis() + 60000;
                for (String name : new String[] {"ETHERNET_PORT_A0", "controller a"}) {
                    List history = SANAvailabilityAPI.getInstance().getAvailabilityObject(name, 0, to).getDeviceDownHistory();
                    assertEquals(name, poll[2], history.size() + " " + (((long[]) history.get(history.size() - 1))[1] == to));
                }
            }
        } finally {
            server.close();
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("p2000smi3"); // whose status polls would find its CIM server closed
        }
    }

    /** The HP MSA P2000 status poll stores its capacity and temperature figures, and a change of state of a controller, an iSCSI port, a volume or a
     *  disk raises an alarm on the array, which their return to OK clears. */
    @Test
    public void p2000StatusPollStoresItsFiguresAndAlarmsEachPartsChangeOfState() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            List<CimTestServer.Instance> parts = new ArrayList<CimTestServer.Instance>();
            parts.add(server.addP2000("p2000smi5", "Controller_E"));
            parts.add(server.add("HP_ISCSIEthernetPort CIM_EthernetPort CIM_ManagedElement", new String[][] {{"Name", "string", "E0"},
                {"OperationalStatus", "uint16[]", "2"}, {"PortNumber", "uint16", "0"}, {"Speed", "uint64", "1000000000"}}));
            server.add("HP_ConcretePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"PoolID", "string", "E-POOL"}, {"ElementName", "string", "pool5"},
                {"OperationalStatus", "uint16[]", "2"}, {"TotalManagedSpace", "uint64", "1099511627776"}, {"RemainingManagedSpace", "uint64", "549755813888"}});
            parts.add(server.add("HP_Volume CIM_StorageVolume CIM_ManagedElement", new String[][] {{"DeviceID", "string", "E-VOL"}, {"ElementName", "string", "vol5"},
                {"OperationalStatus", "uint16[]", "2"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2048"}}));
            parts.add(server.add("HP_DiskExtent CIM_StorageExtent CIM_ManagedElement", new String[][] {{"ElementName", "string", "disk5"},
                {"OperationalStatus", "uint16[]", "2"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2147483648"}}));
            server.add("HP_OverallTempSensor CIM_Sensor CIM_ManagedElement", new String[][] {{"ElementName", "string", "temp5"},
                {"OperationalStatus", "uint16[]", "2"}, {"Description", "string", "Overall: 38 C"}});
            server.add("HP_PSU CIM_PowerSupply CIM_ManagedElement", new String[][] {{"ElementName", "string", "psu5"},
                {"OperationalStatus", "uint16[]", "2"}, {"TotalOutputPower", "uint32", "400"}});
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            Properties props = seedDevice("46", "p2000smi5", server.getPort());
            assertTrue(new HPMSAP2000RaidDiscovery().discover(props, SANSeedAPI.getDiscoveryProperty("46")));
            assertTrue(new HPMSAP2000RaidModeller().modelData(props, topo));
            AlertAPI alerts = (AlertAPI) NmsUtil.getAPI("AlertAPI");
            long from = System.currentTimeMillis();
            String[] entities = {"RAID_CONTROLLER_STATUS_controller e", "RAID_CONTROLLER_PORT_STATUS_E0", "STORAGE_VOLUME_STATUS_vol5", "DISK_STATUS_disk5"};
            // {the parts' state (Error, OK), the severity of their alarms}
            for (String[] poll : new String[][] {{"6", "1"}, {"2", "5"}}) {
                for (CimTestServer.Instance part : parts) {
                    part.set("OperationalStatus", poll[0]);
                }
                new HPMSAP2000Poller().test(topo.getByName("p2000smi5"), topo);
                for (String entity : entities) {
                    Alert alert = alerts.checkOutIfAvailable("p2000smi5_CONFIG_" + entity);
                    assertEquals(entity, "p2000smi5 " + poll[1], alert.getSource() + " " + alert.getSeverity());
                }
            }
            long to = System.currentTimeMillis();
            PollAPI api = PollAPI.getInstance();
            assertEquals(Long.valueOf(512), ((Long[]) api.getCollectedData("p2000smi5", "RAID_USED_CAPACITY\tp2000smi5\tRAID_USED_CAPACITY", from, to).getValues())[0]);
            assertEquals(Long.valueOf(38), ((Long[]) api.getCollectedData("temp5", "TEMPERATURE_SENSORS\tp2000smi5\tTEMPERATURE_SENSORS", from, to).getValues())[0]);
            assertEquals(Long.valueOf(400), ((Long[]) api.getCollectedData("psu5", "PS_TOTAL_OUTPUT_POWER\tp2000smi5\tPS_TOTAL_OUTPUT_POWER", from, to).getValues())[0]);
        } finally {
            server.close();
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("p2000smi5"); // whose status polls would find its CIM server closed
        }
    }

    /** An HP MSA P2000's performance report: its Storage Pool, Disk, Power Supply, Port, Controller and Volume lists name the pools, disks, supplies,
     *  iSCSI ports, controllers and volumes whose figures its status poll stores (each one's own, not the array's), and a report of two of them shows
     *  each one's own figures under its own label; the report of a volume with no figures answers that it has no data, as other models' reports do. */
    @Test
    public void p2000ReportListsTheObjectsWhoseFiguresItsPollStores() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        topo.stopStatusPolling(); // this test's two polls only: the hour's average below is of their readings
        try {
            CimTestServer.Instance array = server.addP2000("p2000rep", "Controller_R").get("HP_TopComputerSystem");
            CimTestServer.Instance[] controllers = {array.get("HP_Controller"), server.add("HP_Controller CIM_ComputerSystem CIM_ManagedElement",
                new String[][] {{"ElementName", "string", "Controller_S"}, {"OperationalStatus", "uint16[]", "2"}}, array)};
            List<CimTestServer.Instance> stats = new ArrayList<CimTestServer.Instance>();
            for (int i = 1; i <= 2; i++) {
                server.add("HP_ISCSIEthernetPort CIM_EthernetPort CIM_ManagedElement", new String[][] {{"Name", "string", "R" + i},
                    {"OperationalStatus", "uint16[]", "2"}, {"PortNumber", "uint16", "" + i}, {"Speed", "uint64", i + "000"}});
                CimTestServer.Instance pool = server.add("HP_ConcretePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"PoolID", "string", "R-POOL" + i},
                    {"ElementName", "string", "pool" + i}, {"OperationalStatus", "uint16[]", "2"}, {"TotalManagedSpace", "uint64", (i * 2 + 1) * 1073741824L + ""},
                    {"RemainingManagedSpace", "uint64", "1073741824"}}, array);
                server.add("HP_DiskExtent CIM_StorageExtent CIM_ManagedElement", new String[][] {{"ElementName", "string", "disk" + i},
                    {"OperationalStatus", "uint16[]", "2"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2147483648"}});
                server.add("HP_PSU CIM_PowerSupply CIM_ManagedElement", new String[][] {{"ElementName", "string", "psu" + i},
                    {"OperationalStatus", "uint16[]", "2"}, {"TotalOutputPower", "uint32", i + "00"}});
                stats.add(server.add("HP_DiskStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {{"InstanceID", "string", "R-DISK" + i},
                    {"ElementName", "string", "disk" + i}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "100"}},
                    server.add("HP_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", "R-DRIVE" + i}}, array)));
                stats.add(server.add("HP_ControllerStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {{"InstanceID", "string", "R-CTLR" + i},
                    {"ElementName", "string", "Controller_" + "RS".charAt(i - 1)}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "100"}}, controllers[i - 1]));
                stats.add(server.add("HP_VolumeStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {{"InstanceID", "string", "p2000rep-WWN:R-VOL" + i},
                    {"ElementName", "string", "vol" + i}, {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "100"}},
                    server.add("HP_Volume CIM_StorageVolume CIM_ManagedElement", new String[][] {{"DeviceID", "string", "R-VOL" + i}, {"ElementName", "string", "vol" + i},
                        {"OperationalStatus", "uint16[]", "2"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2048"}}, pool)));
            }
            server.add("HP_Volume CIM_StorageVolume CIM_ManagedElement", new String[][] {{"DeviceID", "string", "R-VOL3"}, {"ElementName", "string", "vol3"},
                {"OperationalStatus", "uint16[]", "2"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2048"}}, array.get("HP_ConcretePool"));
            Properties props = seedDevice("46", "p2000rep", server.getPort());
            assertTrue(new HPMSAP2000RaidDiscovery().discover(props, SANSeedAPI.getDiscoveryProperty("46")));
            assertTrue(new HPMSAP2000RaidModeller().modelData(props, topo));
            new HPMSAP2000Poller().test(topo.getByName("p2000rep"), topo);
            for (int i = 0; i < stats.size(); i++) { // the disks', controllers' and volumes' second reading: 300 of the first's 1000 more I/Os are reads, 700 of the second's
                stats.get(i).set("TotalIOs", "2000");
                stats.get(i).set("ReadIOs", (i / 3 + 1) * 400 + "");
            }
            new HPMSAP2000Poller().test(topo.getByName("p2000rep"), topo);
            String archived = EMCAvamarTest.archivedPeriod();
            // the pages as the web server's JVM reads them (an earlier test's host start leaves this JVM a server)
            WebChangesReachServerTest.asWebServer(() -> {
                TestWebServer web = TestWebServer.startAs("p2000reporter");
                // {group, statistic, the two objects, the figure of each}
                for (String[] group : new String[][] {{"Storage+Pool", "POOL_USED_SPACE", "pool1", "pool2", "2", "4"}, {"Disk", "DISK_PercentRead", "disk1", "disk2", "30", "70"},
                        {"Power+Supply", "PS_TOTAL_OUTPUT_POWER", "psu1", "psu2", "100", "200"}, {"Port", "PORT_ETHERNET_SPEED", "ETHERNET_PORT_R1", "ETHERNET_PORT_R2", "1000", "2000"},
                        {"Controller", "CONTROLLER_PercentRead", "controller r", "controller s", "30", "70"}, {"Volume", "VOLUME_PercentRead", "vol1", "vol2", "30", "70"}}) {
                    String list = web.request("GET", "/perfstatistics.do?method=changeParams&modelId=46&seldevicename=p2000rep&selgrpname=" + group[0] + "&id=src", null);
                    assertTrue(list, list.contains(group[2]) && list.contains(group[3]));
                    String page = web.request("GET", "/perfstatistics.do?method=perfStatsReports&modelId=46&seldevicename=p2000rep&selgrpname=" + group[0] + "&params="
                        + (group[2] + "," + group[3]).replace(' ', '+') + "&chars=" + group[1] + "&PERIOD_OPTION=Today&action=CSV", null);
                    String csv = web.request("GET", page.replaceFirst("(?s).*<a href=\"([^\"]+)\".*", "$1"), null);
                    for (int i = 2; i <= 3; i++) {
                        assertTrue(csv, Pattern.compile("\"" + group[i] + " - " + group[1] + "\"\nTime \\(in ms\\),Values\n(\\d+,\\d+\n)*\\d+," + group[i + 2] + "\n").matcher(csv).find());
                    }
                }
                String page = web.request("GET", "/perfstatistics.do?method=perfStatsReports&modelId=46&seldevicename=p2000rep&selgrpname=Volume&params=vol3&chars=VOLUME_PercentRead"
                    + "&PERIOD_OPTION=Today&action=CSV", null);
                String csv = web.request("GET", page.replaceFirst("(?s).*<a href=\"([^\"]+)\".*", "$1"), null);
                assertTrue(csv, csv.contains("\"vol3 - VOLUME_PercentRead\"\nTime (in ms),Values\nNo data"));
                // over a period that starts more than 7 days back, the disks' hourly figures that the archiver keeps of the P2000 table
                page = web.request("GET", "/perfstatistics.do?method=perfStatsReports&modelId=46&seldevicename=p2000rep&selgrpname=Disk&params=disk1,disk2&chars=DISK_PercentRead"
                    + archived + "&action=CSV", null);
                csv = web.request("GET", page.replaceFirst("(?s).*<a href=\"([^\"]+)\".*", "$1"), null);
                // the hour's average of each disk's two readings (0 at the first)
                assertTrue(csv, csv.matches("(?s).*\"disk1 - DISK_PercentRead\"\nTime \\(in ms\\),Values\n\\d+,15\n.*\"disk2 - DISK_PercentRead\"\nTime \\(in ms\\),Values\n\\d+,35\n.*"));
                return null;
            });
        } finally {
            server.close();
            topo.deleteObjectAndSubElements("p2000rep"); // whose status polls would find its CIM server closed
        }
    }

    /** Two arrays, each behind its own CIM server, compared over a period that starts more than 7 days back as the page offers them (each by its name): each one's archived figures. */
    @Test
    public void aComparisonOfTwoArraysAsThePageOffersThemShowsEachOnesFigures() throws Exception {
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        List<CimTestServer> servers = new ArrayList<CimTestServer>();
        try {
            List<CimTestServer.Instance> stats = new ArrayList<CimTestServer.Instance>();
            for (String name : new String[] {"SMIARRAY3", "SMIARRAY4"}) {
                servers.add(new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret"));
                stats.add(servers.get(stats.size()).addArray(name).get("TEST_BlockStorageStatisticalData"));
                Properties props = device("secret", servers.get(stats.size() - 1).getPort());
                props.setProperty("name", name.toLowerCase());
                assertTrue(new SMISDiscovery().discover(props, new Properties()));
                assertTrue(new SMISModeller().modelData(props, topo));
                new SMISPoller().test(topo.getByName(name), topo);
            }
            for (int i = 0; i < 2; i++) { // ten minutes later, 6000 more I/Os on the first, 12000 on the second: 10 and 20 a second
                stats.get(i).set("StatisticTime", "20260101121000.000000+000");
                stats.get(i).set("TotalIOs", 1000 + (i + 1) * 6000 + "");
                new SMISPoller().test(topo.getByName("SMIARRAY" + (i + 3)), topo);
            }
            String archived = EMCAvamarTest.archivedPeriod();
            WebChangesReachServerTest.asWebServer(() -> {
                TestWebServer web = TestWebServer.startAs("smicomparer");
                String compare = "/perfstatistics.do?method=perfCompareReports&action=Reports&submit=Generate+Report&modelId=72&srcdevice=SMIARRAY3&destdevice=SMIARRAY4&selgrpname=Storage+Array";
                for (String end : new String[] {"src", "dest"}) {
                    Matcher offered = Pattern.compile("<option value=\"([^\"]+)\"").matcher(web.request("GET", "/perfstatistics.do?method=changeParams&modelId=72&seldevicename="
                        + (end.equals("src") ? "SMIARRAY3" : "SMIARRAY4") + "&selgrpname=Storage+Array&id=" + end, null));
                    assertTrue(offered.find());
                    compare += "&" + end + "param=" + offered.group(1);
                }
                web.request("GET", compare + "&chars=IORate" + archived, null);
                String csv = new String(web.export("/perfstatistics.do?method=perfCompareReports&action=CSV"), "UTF-8");
                // each one's largest rate (its first reading gives 0)
                assertTrue(csv, csv.matches("(?s).*on IORate\"\nSMIARRAY3,SMIARRAY4\n.*\n\\d+,10,0,\\d+,20,0\n.*"));
                return null;
            });
        } finally {
            for (CimTestServer server : servers) {
                server.close();
            }
            topo.deleteObjectAndSubElements("SMIARRAY3"); // whose status polls would find their CIM servers closed
            topo.deleteObjectAndSubElements("SMIARRAY4");
        }
    }

    /** An HDS array modelled by its seed entry's modeller keeps the disk that names its system; the disk failing raises an alert at the status poll. */
    @Test
    public void hdsArrayDiskThatFailsRaisesAnAlertAtTheStatusPoll() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance disk = server.addHdsArray("hds2", "HDS-2");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new HDSRaidSMIModeller().modelData(seedDevice("30", "hds2", server.getPort()), topo));
            Long raidId = SANDBUtil.getDeviceIdFromMOName("hds2");
            assertTrue(topo.isManagedObjectPresent("DISK_" + raidId + "_HDD0"));
            // the array's drive count and capacity, which the modelling reads from its disks' MaxMediaSize
            Row raid = rows("Raid", "DEVICE_ID", raidId).getRow("Raid");
            assertEquals("1 1.048 TB", raid.get("NO_OF_DRIVES") + " " + raid.get("SYSTEM_CAPACITY"));
            disk.set("OperationalStatus", "7");
            new HDSRaidSMIStatusPoller().test(topo.getByName("hds2"), topo);
            assertEquals(1, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("DISK_" + raidId + "_HDD0_STATE").getSeverity());
        } finally {
            server.close();
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("hds2"); // its HDS poll lines, which the statistics store of another HDS array would find
        }
    }

    /** An HDS array's pools, whose PoolID is not their InstanceID, are all stored at its modelling, kept by its status polls with no alert, and a new one is added at the next poll. */
    @Test
    public void hdsPoolsAreStoredKeptAtEachPollAndANewOneIsAdded() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance array = server.addHdsArray("hds4", "HDS-4").get("HITACHI_StorageSystem");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new HDSRaidSMIModeller().modelData(seedDevice("30", "hds4", server.getPort()), topo));
            Long raidId = SANDBUtil.getDeviceIdFromMOName("hds4");
            assertEquals(2, count(rows("HDSStoragePool", "RAID_DEVICE_ID", raidId).getRows("HDSStoragePool")));
            new HDSRaidSMIStatusPoller().test(topo.getByName("hds4"), topo);
            new HDSRaidSMIStatusPoller().test(topo.getByName("hds4"), topo);
            assertEquals(2, count(rows("HDSStoragePool", "RAID_DEVICE_ID", raidId).getRows("HDSStoragePool")));
            assertEquals(null, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable("STORAGEPOOL_0"));
            assertEquals(5, topo.getByName("hds4").getStatus());
            server.addHdsPool(array, "HDS-4", "2");
            new HDSRaidSMIStatusPoller().test(topo.getByName("hds4"), topo);
            assertEquals(3, count(rows("HDSStoragePool", "RAID_DEVICE_ID", raidId).getRows("HDSStoragePool")));
        } finally {
            server.close();
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("hds4"); // its HDS poll lines, which the statistics store of another HDS array would find
        }
    }

    /** An HDS port that fails on its CIM server shows the failure on its row, with an alert on the port, at the status poll; repaired, both are clear. */
    @Test
    public void hdsPortFailureShowsOnThePortAndItsRepairClearsIt() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance array = server.addHdsArray("hds5", "HDS-5").get("HITACHI_StorageSystem");
            CimTestServer.Instance port = server.add("HITACHI_FCPort CIM_FCPort CIM_ManagedElement", new String[][] {{"DeviceID", "string", "HDS-5.CL1.FC0"},
                {"SystemName", "string", "HDS-5.CL1"}, {"Name", "string", "HDS-5-FC0"}, {"ElementName", "string", "CL1-A"}, {"PortType", "uint16", "10"},
                {"PortNumber", "uint16", "0"}, {"PermanentAddress", "string", "50060E8000000000"}, {"Speed", "uint64", "4294967296"},
                {"MaxSpeed", "uint64", "8589934592"}, {"OperationalStatus", "uint16[]", "2"}}, array.get("HITACHI_StorageProcessorSystem"));
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new HDSRaidSMIModeller().modelData(seedDevice("30", "hds5", server.getPort()), topo));
            Long portId = SANDBUtil.getDeviceIdFromMOName("hds5_HDS-5-FC0");
            AlertAPI alerts = (AlertAPI) NmsUtil.getAPI("AlertAPI");
            for (String[] state : new String[][] {{"6", "Error", "4"}, {"2", "OK", "5"}}) {
                port.set("OperationalStatus", state[0]);
                new HDSRaidSMIStatusPoller().test(topo.getByName("hds5"), topo);
                Alert alert = alerts.checkOutIfAvailable("hds5_HDS-5-FC0_STATE");
                assertEquals(state[1] + " hds5_HDS-5-FC0 " + state[2], rows("Port", "DEVICE_ID", portId).getRow("Port").get("OPER_STATUS") + " "
                    + alert.getSource() + " " + alert.getSeverity());
            }
        } finally {
            server.close();
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).deleteObjectAndSubElements("hds5"); // its HDS poll lines, which the statistics store of another HDS array would find
        }
    }

    private static int count(Iterator it) {
        int n = 0;
        for (; it.hasNext(); it.next()) {
            n++;
        }
        return n;
    }

    @Test
    public void wrongPasswordAndAbsentServerAreNotDiscovered() throws Exception {
        SMISDiscovery refused = new SMISDiscovery();
        assertFalse(refused.discover(device("wrong", cim.getPort()), new Properties()));
        assertEquals("<br/>" + ResourceBundle.getBundle("Admin").getString("opstor.server.discovery.smierror3"), refused.getErrorMsg());

        CimTestServer gone = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        int port = gone.getPort();
        gone.close();
        assertFalse(new SMISDiscovery().discover(device("secret", port), new Properties()));
    }

    /** An SMI-S array of the seed model {model id, CIM class, name} that the server answers, in the OK state. */
    private static CimTestServer.Instance addArray(CimTestServer server, String[] model) {
        return server.add(model[1] + " CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", model[2] + "-WWN"},
            {"ElementName", "string", model[2]}, {"OperationalStatus", "uint16[]", "2"}});
    }

    /** The EVA status poller reads the array's operational status as the array value's text ({6}): Error raises its alert, OK clears it. */
    @Test
    public void evaSmiArrayInErrorIsAlertedUntilItIsOkAgain() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            CimTestServer.Instance array = addArray(server, new String[] {"27", "HPEVA_StorageSystem", "evasmi2"});
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new HPEVASMIModeller().modelData(seedDevice("27", "evasmi2", server.getPort()), topo));
            array.set("OperationalStatus", "6");
            new HPEVASMIStatusPoller().test(topo.getByName("evasmi2"), topo);
            AlertAPI alerts = (AlertAPI) NmsUtil.getAPI("AlertAPI");
            Alert alert = alerts.checkOutIfAvailable("OPERSTATE");
            assertEquals("evasmi2 4 Operational Status :: Error", alert.getSource() + " " + alert.getSeverity() + " " + alert.getMessage());
            assertEquals(4, topo.getByName("evasmi2").getStatus());
            array.set("OperationalStatus", "2");
            new HPEVASMIStatusPoller().test(topo.getByName("evasmi2"), topo);
            assertEquals(5, alerts.checkOutIfAvailable("OPERSTATE").getSeverity());
            assertEquals(5, topo.getByName("evasmi2").getStatus());
        } finally {
            server.close();
        }
    }

    /** An IBM ESS array's status poll finds the disks that its modeller stored: a healthy array stays Clear, a failed disk is alerted until it is repaired. */
    @Test
    public void essArrayStaysClearWithItsDisksAndAFailedDiskIsAlertedUntilRepaired() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
        try {
            addArray(server, new String[] {"24", "IBMTSESS_StorageSystem", "esssmi3"});
            CimTestServer.Instance disk = server.add("IBMTSESS_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"SystemName", "string", "esssmi3-WWN"},
                {"Name", "string", "d1"}, {"DeviceID", "string", "esssmi3-d1"}, {"OperationalStatus", "uint16[]", "2"}});
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new IBMESSArrayModeller().modelData(seedDevice("24", "esssmi3", server.getPort()), topo));
            String diskName = "DISK_" + SANDBUtil.getDeviceIdFromMOName("esssmi3") + "_d1";
            // {the disk's OperationalStatus, the array's status}: OK is Clear, Error Major
            for (String[] poll : new String[][] {{"2", "5"}, {"2", "5"}, {"6", "4"}, {"2", "5"}}) {
                disk.set("OperationalStatus", poll[0]);
                new IBMESSArrayStatusPoller().test(topo.getByName("esssmi3"), topo);
                assertTrue(topo.isManagedObjectPresent(diskName));
                assertEquals(Integer.parseInt(poll[1]), topo.getByName("esssmi3").getStatus());
            }
            assertEquals(5, ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable(diskName + "_STATE").getSeverity());
        } finally {
            server.close();
        }
    }

    /** An IBM DS array set up with SSL is not modelled over plain HTTP when its HTTPS request fails (port 5989 closes each connection); with SSL disabled its modeller reaches it over HTTP (port 5988 of a loopback address). */
    @Test
    public void ibmDsArrayWithSslIsNotModelledOverHttp() throws Exception {
        SANSeedParser.getInstance().init();
        CimTestServer server = null;
        ServerSocket https = null;
        String address = null;
        Random random = new Random();
        while (server == null) {
            address = "127.0." + (1 + random.nextInt(250)) + "." + (2 + random.nextInt(250));
            try {
                https = new ServerSocket(5989, 50, InetAddress.getByName(address));
                server = new CimTestServer(address, 5988, "interop", "admin", "secret");
            } catch (BindException e) {
                if (https != null) {
                    https.close();
                }
                server = null;
            }
        }
        final ServerSocket closing = https;
        new Thread(() -> {
            try {
                while (true) {
                    closing.accept().close();
                }
            } catch (IOException e) {
                // closed at the end of the test
            }
        }).start();
        try {
            addArray(server, new String[] {"41", "IBMTSDS_StorageSystem", "dssmi1"});
            Properties props = seedDevice("41", "dssmi1", 5989);
            props.setProperty("ipAddress", address);
            props.setProperty("ssl", "Enabled");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertFalse(new IBMDSArrayModeller().modelData(props, topo));
            assertFalse(topo.isManagedObjectPresent("dssmi1-WWN"));
            props.setProperty("ssl", "Disabled");
            new IBMDSArrayModeller().modelData(props, topo);
            assertTrue(topo.isManagedObjectPresent("dssmi1-WWN"));
        } finally {
            https.close();
            server.close();
        }
    }

    /** The HP MSA and IBM ESS arrays' inventory pages are the SMI-S array's, whose disks tab lists the disks that their modellers store; their controllers and ports open the SMI-S controller and port pages. */
    @Test
    public void msaAndEssPagesShowTheirDisks() throws Exception {
        SANSeedParser.getInstance().init();
        ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("smiviewer", "secret1", "Admin");
        TestWebServer web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=smiviewer&password=secret1");
        // {model, array class, name, disk class, controller class, its key, the system key, controller-port class, its ends, port class, controller and port names}
        for (String[] model : new String[][] {{"23", "HPMSA_ArraySystem", "msasmi2", "HPMSA_DiskDrive", "HPMSA_ArrayController", "Name", "HostArraySystem",
                "HPMSA_ArrayControllerFCPort", "GroupComponent", "PartComponent", "HPMSA_FCPort", "ctl1", "port1"},
            {"24", "IBMTSESS_StorageSystem", "esssmi2", "IBMTSESS_DiskDrive", "IBMTSESS_SCSIProtocolController", "DeviceID", "SystemName",
                "IBMTSESS_ProtocolControllerForPort", "Antecedent", "Dependent", "IBMTSESS_FCPort", "esssmi2_ctl1", "esssmi2_ctl1_port1"}}) {
            CimTestServer server = new CimTestServer("127.0.0.1", 0, "interop", "admin", "secret");
            try {
                addArray(server, model);
                server.add(model[3] + " CIM_DiskDrive CIM_ManagedElement", new String[][] {{"SystemName", "string", model[2] + "-WWN"},
                    {"Name", "string", model[2] + "-disk1"}, {"DeviceID", "string", model[2] + "-disk1"}, {"OperationalStatus", "uint16[]", "2"}});
                server.add(model[4] + " CIM_ManagedElement", new String[][] {{model[5], "string", model[2] + "-C1"}, {model[6], "string", model[2] + "-WWN"},
                    {"ElementName", "string", "ctl1"}, {"OperationalStatus", "uint16[]", "2"}});
                server.add(model[7], new String[][] {{model[8], "string", model[4] + "." + model[5] + "=" + model[2] + "-C1"},
                    {model[9], "string", model[10] + ".DeviceID=" + model[2] + "-P1"}});
                server.add(model[10] + " CIM_FCPort CIM_ManagedElement", new String[][] {{"DeviceID", "string", model[2] + "-P1"}, {"UsageRestriction", "uint16", "2"},
                    {"Speed", "uint64", "4294967296"}, {"PortType", "uint16", "10"}, {"PermanentAddress", "string", "500A0B8000000001"}, {"PortNumber", "uint16", "1"},
                    {"OperationalStatus", "uint16[]", "2"}, {"NetworkAddress", "string", "010200"}, {"ElementName", "string", "port1"}});
                String modeller = SANSeedAPI.getModelInfo(model[0]).getProperty("dataModeller");
                assertTrue(((SANDeviceModeller) Class.forName(modeller).newInstance()).modelData(seedDevice(model[0], model[2], server.getPort()),
                    (TopoAPI) NmsUtil.getAPI("TopoAPI")));
                String page = web.request("GET", "/Properties.do?name=" + model[2], null);
                assertTrue(page, page.contains("<a href=\"/smiarray.do?method=diskDrivesPage&amp;name=" + model[2] + "\">"));
                page = web.request("GET", "/smiarray.do?method=diskDrivesPage&name=" + model[2], null);
                assertTrue(page, page.contains(model[2] + "-disk1"));
                page = web.request("GET", "/Properties.do?name=" + model[11], null);
                assertTrue(page, page.contains("/smiarraycontroller.do?method=deviceInfoPage</td>") && page.contains("CONTROLLER_NAME</td><td>" + model[11] + "</td>"));
                page = web.request("GET", "/Properties.do?name=" + model[12], null);
                assertTrue(page, page.contains("/smiarraycontrollerport.do?method=deviceInfoPage</td>") && page.contains("WWN</td><td>50 0a 0b 80 00 00 00 01</td>"));
            } finally {
                server.close();
            }
        }
    }
}
