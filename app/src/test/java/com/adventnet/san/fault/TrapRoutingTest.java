/*
 * Tests the trap receiver end to end. The class setup picks a free UDP port, passes it through the
 * TRAP_PORT system property and starts one TrapReceiver that all tests share. Each test registers
 * devices in the topology and the SanManagedObject table at distinct 127.0.0.x addresses, sends
 * SNMP traps from those addresses with send, and polls for the events and alerts that the
 * family-specific filters produce. Some tests also run modellers against an SNMP test agent or a
 * forwarded database, and the last one rewrites conf/trap.forwarder to check forwarding.
 */
package com.adventnet.san.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.TrapReceiver;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.modelling.ArecaRaidDataModeller;
import com.adventnet.san.modelling.EMCAvamarDataModeller;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.ArecaUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** Traps sent on this machine to the host's trap receiver, from devices at 127.0.0.x addresses. */
public class TrapRoutingTest {
    /**
     * UDP port the receiver listens on; it is chosen once in start and used as the target by send.
     */
    private static int port;
    private static TrapReceiver receiver;

    @BeforeClass
    public static void start() throws Exception {
        TestDatabase.init();
        // Binding port 0 lets the system choose a free port, and the socket is closed at once so
        // the receiver can bind that port itself.
        try (DatagramSocket s = new DatagramSocket(0)) {
            port = s.getLocalPort();
        }
        // The property is set before the receiver is constructed, because the receiver is expected
        // to read its port from it.
        System.setProperty("TRAP_PORT", String.valueOf(port));
        receiver = new TrapReceiver();
        // If start returns false, the whole class fails at setup rather than in each test.
        assertTrue(receiver.start());
    }

    @AfterClass
    public static void stop() {
        receiver.stop();
        // Clearing TRAP_PORT keeps this port from carrying over into later test classes in the
        // same JVM.
        System.clearProperty("TRAP_PORT");
    }

    /**
     * Registers a device in the topology, as a container with its ipAddress user property, and
     * also as a SanManagedObject row, so it exists in both places the filters and event store may
     * consult.
     */
    private static void device(ManagedObject mo, String name, String type, String address) throws Exception {
        mo.setName(name);
        mo.setType(type);
        mo.setIsContainer(true);
        mo.setUserProperty("ipAddress", address);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        DataObject dobj = DataAccess.constructDataObject();
        SANDBUtil.addSanManagedObjectRow(dobj, name, "NULL", "Not Available", "0");
        DataAccess.add(dobj);
    }

    private static void send(String from, PDU pdu, int version) throws Exception {
        // Binding the sending socket to the given 127.0.0.x address makes it the trap's source
        // address, and that address is how the receiver picks the device; these addresses must be
        // bindable on this machine.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(from + "/0")));
        snmp.listen();
        CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.1/" + port), new OctetString("public"));
        target.setVersion(version);
        // A trap gets no response, so send returns without waiting and the session can close
        // immediately; the results are found later by polling.
        snmp.send(pdu, target);
        snmp.close();
    }

    /**
     * Builds a v1 trap with the given enterprise, generic and specific numbers and no varbinds;
     * callers add the varbinds they need.
     */
    private static PDUv1 v1(String enterprise, int generic, int specific) {
        PDUv1 pdu = new PDUv1();
        pdu.setType(PDU.V1TRAP);
        pdu.setEnterprise(new OID(enterprise));
        pdu.setGenericTrap(generic);
        pdu.setSpecificTrap(specific);
        return pdu;
    }

    /**
     * Polls the event store up to 100 times, 50 ms apart, about 5 seconds in all. It returns the
     * first event from the source, or null if none arrives. Traps are handled asynchronously, so a
     * single lookup could miss the event.
     */
    private static Event event(String source) throws InterruptedException {
        Event match = new Event();
        match.setSource(source);
        for (int i = 0; i < 100; i++) {
            Vector v = ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match);
            if (!v.isEmpty()) return (Event) v.get(0);
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Polls the same way for the alert of an entity, treating a null from checkOutIfAvailable as
     * not there yet.
     */
    private static Alert alert(String entity) throws Exception {
        for (int i = 0; i < 100; i++) {
            Alert a = ((AlertAPI) NmsUtil.getAPI("AlertAPI")).checkOutIfAvailable(entity);
            if (a != null) return a;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void eachTrapBecomesAnEventOfTheDeviceAtItsAddressByItsFamilysFilter() throws Exception {
        // Mixes ManagedObject and TopoObject devices, so routing by address is checked for both
        // kinds of topology object.
        device(new ManagedObject(), "PureStorageRaid_array2", "RAID", "127.0.0.2");
        device(new TopoObject(), "filer3", "RAID", "127.0.0.3");
        device(new TopoObject(), "host4", "Host", "127.0.0.4");
        device(new TopoObject(), "isilon6", "RAID", "127.0.0.6");

        PDU pure = new PDU();
        pure.setType(PDU.TRAP);
        // A v2c trap names its type in the snmpTrapOID varbind instead of in enterprise and
        // specific fields.
        pure.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.40482.2.52")));
        pure.add(new VariableBinding(new OID("1.3.6.1.4.1.40482.3.5.0"), new OctetString("Controller failed")));
        send("127.0.0.2", pure, SnmpConstants.version2c);
        send("127.0.0.3", v1("1.3.6.1.4.1.789", PDUv1.ENTERPRISE_SPECIFIC, 6), SnmpConstants.version1);
        PDU linkDown = new PDU();
        linkDown.setType(PDU.TRAP);
        // linkDown is a standard v2c trap; from a host it is expected to be reported as the host's
        // state, with category Host and entity host4_STATE.
        linkDown.add(new VariableBinding(SnmpConstants.snmpTrapOID, SnmpConstants.linkDown));
        send("127.0.0.4", linkDown, SnmpConstants.version2c);
        // an Isilon trap names its category by the enterprise it carries
        PDU isilon = new PDU();
        isilon.setType(PDU.TRAP);
        isilon.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.12124.250.10.0.1")));
        isilon.add(new VariableBinding(SnmpConstants.snmpTrapEnterprise, new OID("1.3.6.1.4.1.12124.250.10")));
        send("127.0.0.6", isilon, SnmpConstants.version2c);

        // Events are looked up only after all four traps are sent, so their handling can overlap,
        // and each lookup waits on its own.
        Event e = event("PureStorageRaid_array2");
        assertNotNull(e);
        assertEquals(1, e.getSeverity());
        // The text is expected to quote the second varbind's value after a Subject label.
        assertTrue(e.getText(), e.getText().contains("Subject - Controller failed"));
        e = event("filer3");
        assertNotNull(e);
        // The v1 trap with specific type 6 carries no varbinds, yet it is expected to map to a
        // fixed text.
        assertEquals("Disk Degraded I/O reported", e.getText());
        e = event("host4");
        assertNotNull(e);
        assertEquals("Host", e.getCategory());
        assertEquals("host4_STATE", e.getEntity());
        assertTrue(event("isilon6").getText().startsWith("Node - "));
    }

    private static ManagedObject object(ManagedObject mo, String name, String parent) throws Exception {
        mo.setName(name);
        mo.setType("RAID");
        mo.setIsContainer(true);
        mo.setParentKey(parent);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        DataObject dobj = DataAccess.constructDataObject();
        SANDBUtil.addSanManagedObjectRow(dobj, name, "NULL", "Not Available", "0");
        DataAccess.add(dobj);
        return mo;
    }

    @Test
    public void theSenderIsTheObjectThatStandsForItsAddressAsEachFamilysModellerNamesIt() throws Exception {
        // The sender of this family is matched through the hostname user property, not through
        // ipAddress.
        ManagedObject vnxFile = new ManagedObject();
        vnxFile.setUserProperty("hostname", "127.0.0.11");
        object(vnxFile, "vnxfile11", null);
        object(new ManagedObject(), "clariion12", null);
        // The controller is a child named CONTROLLER_ followed by its address, under the array;
        // its traps are expected as events of the parent, with the controller as entity.
        TopoObject sp = new TopoObject();
        sp.setIpAddress("127.0.0.12");
        object(sp, "CONTROLLER_127.0.0.12", "clariion12");
        TopoObject slammer = new TopoObject();
        slammer.setIpAddress("127.0.0.14");
        ManagedObject pillar = new ManagedObject();
        pillar.setUserProperty("ipAddress", "127.0.0.14");
        object(pillar, "127.0.0.14", null);
        object(slammer, "127.0.0.14_CTLR_0", null);

        PDUv1 vnx = v1("1.3.6.1.4.1.1139.2", PDUv1.ENTERPRISE_SPECIFIC, 1);
        // The three varbinds give 611, 5 and 3; the expected entity 611_5 joins the first two with
        // an underscore.
        vnx.add(new VariableBinding(new OID("1.3.6.1.4.1.1139.2.1.1.1.0"), new OctetString("611")));
        vnx.add(new VariableBinding(new OID("1.3.6.1.4.1.1139.2.1.1.2.0"), new OctetString("5")));
        vnx.add(new VariableBinding(new OID("1.3.6.1.4.1.1139.2.1.1.3.0"), new OctetString("3")));
        send("127.0.0.11", vnx, SnmpConstants.version1);
        PDUv1 clariion = v1("1.3.6.1.4.1.1981", PDUv1.ENTERPRISE_SPECIFIC, 4);
        clariion.add(new VariableBinding(new OID("1.3.6.1.4.1.1981.1.4.6.0"), new OctetString("SP A faulty")));
        send("127.0.0.12", clariion, SnmpConstants.version1);
        PDU axiom = new PDU();
        axiom.setType(PDU.TRAP);
        axiom.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.15548.2.1")));
        axiom.add(new VariableBinding(new OID("1.3.6.1.4.1.15548.2.4.1.4.0"), new OctetString("Fan1")));
        send("127.0.0.14", axiom, SnmpConstants.version2c);

        assertTrue(event("127.0.0.14").getText().contains("Name - Fan1"));
        assertEquals("611_5", event("vnxfile11").getEntity());
        assertEquals(2, alert("611_5").getSeverity());
        assertEquals("CONTROLLER_127.0.0.12", event("clariion12").getEntity());
        // The alert's source is the parent array, not the controller that sent the trap.
        assertEquals("clariion12", alert("CONTROLLER_127.0.0.12").getSource());
    }

    @Test
    public void aFaultyPowerSupplyOfAClariionIsACriticalAlarm() throws Exception {
        object(new ManagedObject(), "clariion18", null);
        TopoObject sp = new TopoObject();
        sp.setIpAddress("127.0.0.18");
        object(sp, "CONTROLLER_127.0.0.18", "clariion18");
        PDUv1 clariion = v1("1.3.6.1.4.1.1981", PDUv1.ENTERPRISE_SPECIFIC, 4);
        // Only the description differs from the faulty controller trap in the previous test, and a
        // power supply fault must give a critical alarm of severity 1.
        clariion.add(new VariableBinding(new OID("1.3.6.1.4.1.1981.1.4.6.0"), new OctetString("Power supply A faulty")));
        send("127.0.0.18", clariion, SnmpConstants.version1);
        assertEquals(1, alert("CONTROLLER_127.0.0.18").getSeverity());
    }

    @Test
    public void anAccordanceDiskInsertTrapStoresTheNewDiskOfTheArray() throws Exception {
        // The agent is bound to the array's own address, because the trap handler is expected to
        // read the inserted disk's row from it.
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.19");
        try {
            // Stores columns 2 to 7 of row 12, each holding its own column number as an Integer32,
            // so the disk with index 12 can be read back.
            for (int column = 2; column <= 7; column++) agent.put("1.3.6.1.4.1.18159.1.1.1.4.3.1." + column + ".12", new Integer32(column));
            TopoObject array = new TopoObject();
            array.setIpAddress("127.0.0.19");
            // setSnmpport tells the handler which port the agent answers on, since the agent is
            // not on the standard SNMP port.
            array.setSnmpport(agent.getPort());
            object(array, "accordance19", null);
            PDU insert = new PDU();
            insert.setType(PDU.TRAP);
            insert.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.18159.1.1.1.0.2")));
            // The trap carries column 7 of row 12 as a TimeTicks value; the index 12 ties it to
            // the stored row and appears in DISK 12 INSERTED.
            insert.add(new VariableBinding(new OID("1.3.6.1.4.1.18159.1.1.1.4.3.1.7.12"), new TimeTicks(100)));
            send("127.0.0.19", insert, SnmpConstants.version2c);
            assertTrue(event("accordance19").getText().startsWith("DISK 12 INSERTED"));
            try (Connection c = ConnectionPool.getInstance().getConnection();
                    PreparedStatement ps = c.prepareStatement("SELECT DISK_MODE FROM AccordanceDiskDrive WHERE RAID_ID = ? AND DISK_IDENTIFIER = ?")) {
                // Looks up the row by the array's DEVICE_ID and disk identifier 12; any row found
                // passes.
                ps.setObject(1, SANDBUtil.getDeviceIdFromMOName("accordance19"));
                ps.setString(2, "12");
                assertTrue(ps.executeQuery().next());
            }
        } finally {
            agent.close();
        }
    }

    /** An Areca (enterprise index 0) or Fibrenetix (1) array as its modeller adds it from the agent at the address. */
    private static SnmpTestAgent areca(String address, int enterprise) throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent(address);
        // Each public String[][] field of the utility class is taken as OID lists indexed by
        // enterprise, and every OID at the chosen index is given the value 1.
        for (Field f : ArecaUtil.class.getFields()) {
            if (f.getType() != String[][].class) continue;
            // An OID ending in .0 is stored as it is, and any other OID gets instance .1, so a
            // scalar answers at its own OID and each table has one row.
            for (String oid : ((String[][]) f.get(null))[enterprise]) agent.put(oid.endsWith(".0") ? oid : oid + ".1", new Integer32(1));
        }
        Properties props = new Properties();
        props.setProperty("name", address);
        props.setProperty("ipAddress", address);
        props.setProperty("snmpport", String.valueOf(agent.getPort()));
        props.setProperty("community", "public");
        props.setProperty("timeout", "5");
        props.setProperty("modelId", "19");
        // enterpriseOid carries the same index used to fill the agent, so the modeller reads the
        // OID set that was just stored.
        props.setProperty("enterpriseOid", String.valueOf(enterprise));
        props.setProperty("pollInterval", "900");
        props.setProperty("enabled", "false");
        // modelData must succeed, so the array object exists in the topology before any trap is
        // sent.
        assertTrue(new ArecaRaidDataModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
        return agent;
    }

    @Test
    public void aFibrenetixTrapBecomesAnAlarmOfItsArray() throws Exception {
        SnmpTestAgent agent = areca("127.0.0.15", 1);
        try {
            send("127.0.0.15", v1("1.3.6.1.4.1.20538.1", PDUv1.ENTERPRISE_SPECIFIC, 392), SnmpConstants.version1);
            // The alert for entity HDD must come from the array object that the modeller named
            // from the family and the address.
            assertEquals("FibrenetixRaid_127.0.0.15", alert("HDD").getSource());
        } finally {
            agent.close();
        }
    }

    @Test
    public void anArecaRaidSetTrapRefreshesTheRaidSetsOfTheArray() throws Exception {
        SnmpTestAgent agent = areca("127.0.0.13", 0);
        // The refresh reads the SNMP settings of the array, not of the controller that sent the trap, and fails on none.
        List<String> failures = new CopyOnWriteArrayList<String>();
        // Captures WARNING records whose source class is the utility class, so the test can assert
        // that the refresh logged no failure.
        Handler failed = new Handler() {
            public void publish(LogRecord r) {
                if (r.getLevel() == Level.WARNING && ArecaUtil.class.getName().equals(r.getSourceClassName())) failures.add(r.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // The handler is attached to the package logger, which is expected to receive the utility
        // class's records through the parent chain; it is removed again in finally.
        Logger.getLogger("com.adventnet.san.utils").addHandler(failed);
        try {
            // Adds a second raid set, index 2, to the agent before the trap, so a row for index 2
            // can only have come from a refresh that read the agent.
            for (String oid : ArecaUtil.RAIDSET_ATTRIBUTES[0]) agent.put(oid + ".2", new Integer32(2));
            send("127.0.0.13", v1("1.3.6.1.4.1.18928.1", PDUv1.ENTERPRISE_SPECIFIC, 128), SnmpConstants.version1);
            assertEquals("ArecaRaid_127.0.0.13", alert("RAIDSet").getSource());
            Object arrayId = SANDBUtil.getDeviceIdFromMOName("ArecaRaid_127.0.0.13");
            boolean refreshed = false;
            // Polls up to 100 times for the index 2 row. The sleep sits in the update clause, so
            // it also runs once after the row is found, before the loop ends.
            for (int i = 0; i < 100 && !refreshed; i++, Thread.sleep(50)) {
                try (Connection c = ConnectionPool.getInstance().getConnection();
                        PreparedStatement ps = c.prepareStatement("SELECT RS_INDEX FROM ArecaRaidSet WHERE DEVICE_ID = ? AND RS_INDEX = 2")) {
                    ps.setObject(1, arrayId);
                    refreshed = ps.executeQuery().next();
                }
            }
            assertTrue(refreshed);
            assertTrue(failures.toString(), failures.isEmpty());
        } finally {
            Logger.getLogger("com.adventnet.san.utils").removeHandler(failed);
            agent.close();
        }
    }

    /** Hands each connection to the address and port on to the local PostgreSQL, as a device's database that answers there. */
    private static ServerSocket forward(String address, int port) throws Exception {
        // The listening socket is bound only on the given address, with a backlog of 50.
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(address));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket in = server.accept(), out = new Socket("127.0.0.1", 5432);
                    for (Socket[] pipe : new Socket[][] { { in, out }, { out, in } }) {
                        Thread t = new Thread(() -> {
                            try {
                                // Each pump copies until end of stream, then shuts down its
                                // target's output, so the far side sees end of stream while the
                                // other direction keeps running.
                                pipe[0].getInputStream().transferTo(pipe[1].getOutputStream());
                                pipe[1].shutdownOutput();
                            } catch (Exception e) {
                                // the other side closed
                            }
                        });
                        t.setDaemon(true);
                        t.start();
                    }
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // Daemon threads let the JVM exit while sockets are still open; closing the returned
        // server makes accept throw, and the loop then ends on isClosed.
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    @Test
    public void avamarTrapsBecomeEventsAndAlarmsOfTheServerThatTheModellerAdds() throws Exception {
        // URL prefix of the local database server; each connection appends the database name.
        String mcdb = "jdbc:postgresql://127.0.0.1:5432/";
        try (Connection c = DriverManager.getConnection(mcdb + "postgres", "postgres", "")) {
            // Dropping with FORCE ends any leftover sessions, so a previous failed run cannot
            // block recreating mcdb.
            c.createStatement().execute("DROP DATABASE IF EXISTS mcdb WITH (FORCE)");
            c.createStatement().execute("CREATE DATABASE mcdb");
        }
        try (Connection c = DriverManager.getConnection(mcdb + "mcdb", "postgres", "")) {
            // One v_systems row supplies the hfsaddr value that the modeller is expected to name
            // the server by, and the events later use it as their source.
            c.createStatement().execute("CREATE TABLE v_systems (hfsaddr varchar(50), gsansystemname varchar(50), lastupdate timestamp)");
            c.createStatement().execute("INSERT INTO v_systems VALUES ('avamar17', 'Avamar 17', now())");
        }
        // The server's management database answers at the utility node's address, on its port
        ServerSocket db = forward("127.0.0.17", 5555);
        try {
            Properties props = new Properties();
            props.setProperty("name", "127.0.0.17");
            props.setProperty("ipAddress", "127.0.0.17");
            props.setProperty("mcdb_username", "postgres");
            props.setProperty("mcdb_password", "");
            props.setProperty("timeout", "30");
            props.setProperty("pollInterval", "900");
            assertTrue(new EMCAvamarDataModeller().modelData(props, (TopoAPI) NmsUtil.getAPI("TopoAPI")));
            PDUv1 dpn = v1("1.3.6.1.4.1.15597.1.1.3", PDUv1.ENTERPRISE_SPECIFIC, 1);
            dpn.add(new VariableBinding(new OID("1.3.6.1.4.1.15597.1.1.3.2.1"), new OctetString("Full Access")));
            send("127.0.0.17", dpn, SnmpConstants.version1);
            Event e = event("avamar17");
            assertEquals("DPN", e.getEntity());
            // The text gives the varbind as a label and a value, ending in a comma.
            assertEquals("Server Status - Full Access,", e.getText());
            // The event trap's enterprise is the one the filter tests first; its event type sets the severity
            PDUv1 error = v1("1.3.6.1.1.3.6.1.4.1.15597.1.1.2.3.1", PDUv1.ENTERPRISE_SPECIFIC, 1);
            error.add(new VariableBinding(new OID("1.3.6.1.4.1.15597.1.1.1.2.3"), new OctetString("GSAN")));
            error.add(new VariableBinding(new OID("1.3.6.1.4.1.15597.1.1.1.2.4"), new OctetString("ERROR")));
            send("127.0.0.17", error, SnmpConstants.version1);
            assertEquals("avamar17", alert("GSAN").getSource());
            assertEquals(1, alert("GSAN").getSeverity());
            // and the same enterprise without the repeated prefix
            PDUv1 event = v1("1.3.6.1.4.1.15597.1.1.2.3.1", PDUv1.ENTERPRISE_SPECIFIC, 1);
            event.add(new VariableBinding(new OID("1.3.6.1.4.1.15597.1.1.1.2.3"), new OctetString("MCS")));
            event.add(new VariableBinding(new OID("1.3.6.1.4.1.15597.1.1.1.2.4"), new OctetString("ERROR")));
            send("127.0.0.17", event, SnmpConstants.version1);
            assertEquals(1, alert("MCS").getSeverity());
        } finally {
            // The forward is closed before the database is dropped, and FORCE ends any session
            // still open through it.
            db.close();
            try (Connection c = DriverManager.getConnection(mcdb + "postgres", "postgres", "")) {
                c.createStatement().execute("DROP DATABASE IF EXISTS mcdb WITH (FORCE)");
            }
        }
    }

    @Test
    public void aReceivedTrapIsForwardedToTheTrapForwarderDestinations() throws Exception {
        // Capacity 4 is more than the one trap expected; offer drops anything beyond it instead of
        // blocking the SNMP thread.
        BlockingQueue<PDU> got = new ArrayBlockingQueue<PDU>(4);
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        Snmp listener = new Snmp(transport);
        listener.addCommandResponder(new CommandResponder() {
            public <A extends Address> void processPdu(CommandResponderEvent<A> ev) {
                got.offer(ev.getPDU());
            }
        });
        listener.listen();
        // The real conf/trap.forwarder is read first and restored in finally, because the test
        // replaces it with a single redirection to the listener.
        File conf = new File("conf/trap.forwarder");
        byte[] kept = Files.readAllBytes(conf.toPath());
        try {
            int to = transport.getListenAddress().getPort();
            // The receiver is already running, so it is expected to pick up the rewritten file
            // without a restart.
            Files.write(conf.toPath(), ("<TRAP-FORWARDER><TRAP-REDIRECTION Dest_Addr=\"127.0.0.1\" Dest_Port=\"" + to + "\"/><TRAP-FILE/></TRAP-FORWARDER>").getBytes());
            send("127.0.0.5", v1("1.3.6.1.4.1.99999", PDUv1.ENTERPRISE_SPECIFIC, 7), SnmpConstants.version1);
            // poll waits up to 5 seconds and returns null on timeout, which the next assertion
            // reports.
            PDU forwarded = got.poll(5, TimeUnit.SECONDS);
            assertNotNull(forwarded);
            // The specific type 7 and the enterprise are checked on arrival, showing the trap was
            // forwarded as a v1 trap with those fields unchanged.
            assertEquals(7, ((PDUv1) forwarded).getSpecificTrap());
            assertEquals(new OID("1.3.6.1.4.1.99999"), ((PDUv1) forwarded).getEnterprise());
        } finally {
            Files.write(conf.toPath(), kept);
            listener.close();
        }
    }
}
