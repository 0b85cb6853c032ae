/*
 * Runs PillarRaidDataModeller and PillarRaidStatusPoller against a local SNMP agent, then checks
 * the stored Raid, control unit and slammer rows, the alarms and the map and device pages. Through
 * reflection, each test has its agent answer column OID plus .1 for every OID in every public
 * String[] constant of PillarAxiom600Constants, then adjusts a few columns. modelAndPoll is the
 * shared sequence: it sets the capacity column to 8, models the array with the properties that
 * discovery gives and polls it once. Every test closes its agent in finally, and the last two
 * delete their array as well.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.constants.PillarAxiom600Constants;
import com.adventnet.san.modelling.PillarRaidDataModeller;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.StrutsRequests;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

/** The Pillar Axiom status poller after its modeller, with an agent that answers every column of the collector's tables. */
public class PillarRaidStatusPollerTest {

    /** Models the array of the agent (whose capacity is 8 TB) under the name, with the settings that discovery gives it, and polls it once. */
    private static TopoAPI modelAndPoll(SnmpTestAgent agent, String name, String address) throws Exception {
        // Index .1 of the first ARRAY_OID_SET3 column answers 8; the Raid row later shows it as 8
        // TB.
        agent.put(PillarAxiom600Constants.ARRAY_OID_SET3[0] + ".1", new Integer32(8));
        Properties props = new Properties();
        props.setProperty("name", name);
        props.setProperty("ipAddress", address);
        props.setProperty("snmpport", String.valueOf(agent.getPort()));
        props.setProperty("port", String.valueOf(agent.getPort())); // as the web's add hands it on
        props.setProperty("community", "public");
        props.setProperty("timeout", "5");
        props.setProperty("pollInterval", "900");
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        assertTrue(new PillarRaidDataModeller().modelData(props, topo));
        // A single poll through the test method; callers then read its effects from the database,
        // the alerts and the pages.
        new PillarRaidStatusPoller().test(topo.getByName(name), topo);
        return topo;
    }

    @Test
    public void pollUpdatesTheRaidRowThatTheModellerAdded() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            // Every public field is read as a String[] of column OIDs, so a field of any other
            // type would fail the cast.
            for (Field f : PillarAxiom600Constants.class.getFields()) {
                for (String oid : (String[]) f.get(null)) {
                    // A column whose OID ends in .2.3.1.1.3, .2.3.1.1.4 or .2.3.26.1.1 answers
                    // NORMAL, and every other column answers 1.
                    agent.put(oid + ".1", oid.matches(".*\\.2\\.3\\.(1\\.1\\.[34]|26\\.1\\.1)") ? "NORMAL" : "1");
                }
            }
            modelAndPoll(agent, "pillar1", "127.0.0.1");
            try (Connection c = ConnectionPool.getInstance().getConnection();
                    PreparedStatement ps = c.prepareStatement("SELECT SYSTEM_CAPACITY, USED_CAPACITY FROM Raid WHERE DEVICE_ID = ?")) {
                ps.setObject(1, SANDBUtil.getDeviceIdFromMOName("pillar1"));
                ResultSet rs = ps.executeQuery();
                assertTrue(rs.next());
                // SYSTEM_CAPACITY must read 8 TB, from the 8 set in modelAndPoll. USED_CAPACITY
                // must be exactly 1.0, since a delta of 0 allows no difference.
                assertEquals("8 TB", rs.getString(1));
                assertEquals(1.0, rs.getDouble(2), 0);
            }
        } finally {
            agent.close();
        }
    }

    @Test
    public void anArrayWhoseStatesAreAllOkHasNoAlarms() throws Exception {
        TestDatabase.init();
        // A separate loopback address, so that the array can be named by the address its agent
        // answers on.
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.56");
        try {
            // Every column answers a code; the state columns that the collector reads (0-based) answer their OK value.
            for (Field f : PillarAxiom600Constants.class.getFields()) {
                for (String oid : (String[]) f.get(null)) agent.put(oid + ".1", "1");
            }
            // Each entry gives a constant's name, the value to set, and the 0-based indexes of
            // that constant's columns. SLAMMER_OIDS NORMAL 7 8 puts NORMAL on SLAMMER_OIDS[7] and
            // SLAMMER_OIDS[8]. A constant may appear in two entries with different values, as
            // SLAMMER_OIDS does with AVAILABLE and NORMAL.
            String[] states = { "ARRAY_OID_SET1 NORMAL 1 2 3", "SLAMMER_OIDS AVAILABLE 2", "SLAMMER_OIDS NORMAL 7 8", "SLAMMER_CONTROL_UNIT_OIDS NORMAL 4 5 6",
                "SLAMMER_CONTROL_UNIT_MOTHER_BOARD_OIDS NORMAL 0 4", "SLAMMER_CONTROL_UNIT_POWER_SUPPLY_OIDS NORMAL 0", "SLAMMER_CONTROL_UNIT_FAN_OIDS NORMAL 0",
                "SLAMMER_CONTROL_UNIT_BATTERY_OIDS NORMAL 2", "SLAMMER_CONTROL_UNIT_NIM_OIDS NORMAL 2", "SLAMMER_CONTROL_UNIT_PIM_OIDS NORMAL 2", "SLAMMER_CHASSIS_OIDS NORMAL 0",
                "BRICK_OIDS AVAILABLE 2", "BRICK_OIDS NORMAL 6 7 8", "BRICK_NODE_OIDS NORMAL 6", "BRICK_DISK_OIDS NORMAL 0", "BRICK_POWER_SUPPLY_FAN_MODULE_OIDS NORMAL 0 1",
                "BRICK_CONTROLLER_OIDS NORMAL 0 1", "BRICK_ES_MODULE_OIDS NORMAL 0", "BRICK_CHASSIS_OIDS NORMAL 0", "PILOT_OIDS NORMAL 0", "PILOT_OIDS AVAILABLE 1",
                "PILOT_CONTROL_UNIT_OIDS NORMAL 10", "SLAMMER_CONTROL_UNIT_PIM_FC_PORT_OIDS CONNECTED 2", "BRICK_FC_PORT_OIDS CONNECTED 0",
                "SLAMMER_CONTROL_UNIT_PIM_ETHERNET_PORT_OIDS CONNECTED 2", "SLAMMER_CONTROL_UNIT_NIM_FC_PORT_OIDS CONNECTED 3", "SAN_HOST_OIDS AVAILABLE 4",
                "LUN_OIDS AVAILABLE 12", "LUN_OIDS NORMAL 34" };
            for (String state : states) {
                String[] words = state.split(" ");
                String[] columns = (String[]) PillarAxiom600Constants.class.getField(words[0]).get(null);
                // Index 0 is the constant name and index 1 the value, so the column indexes start
                // at 2.
                for (int i = 2; i < words.length; i++) agent.put(columns[Integer.parseInt(words[i])] + ".1", words[1]);
            }
            // named by its address, as the wizard names it, so that the poller pings it
            TopoAPI topo = modelAndPoll(agent, "127.0.0.56", "127.0.0.56");
            // Collects the entity of each alert raised by the array itself or by an object whose
            // parent key is the array. Comparing the list's text with [] keeps any unexpected
            // entity in the failure message.
            List<String> alarms = new ArrayList<String>();
            for (Alert alert : ((AlertAPI) NmsUtil.getAPI("AlertAPI")).getAlerts()) {
                ManagedObject source = topo.getByName(alert.getSource());
                if ("127.0.0.56".equals(alert.getSource()) || source != null && "127.0.0.56".equals(source.getParentKey())) alarms.add(alert.getEntity());
            }
            assertEquals("[]", alarms.toString());
        } finally {
            agent.close();
        }
    }

    /** A slammer stands under the array, so the array's map draws it with its ports; its parts, keyed by the slammer, show under its row (its Slammer Device Id links there), not as tabs of the array. */
    @Test
    public void aSlammerIsOnTheArrayMapAndLeadsToItsPartsAndTheArrayShowsNoSlammerPartTab() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            for (Field f : PillarAxiom600Constants.class.getFields()) {
                for (String oid : (String[]) f.get(null)) agent.put(oid + ".1", "1");
            }
            agent.put(PillarAxiom600Constants.SLAMMER_CHASSIS_OIDS[2] + ".1", "SLAMMERCHASSIS3");
            TopoAPI topo = modelAndPoll(agent, "pillar3", "127.0.0.1");
            Set<String> drawn = new TreeSet<String>();
            // innermappingProps holds the Properties that the map page draws. A TreeSet sorts
            // their NAME values, so the comparison ignores order.
            for (Object p : (List) StrutsRequests.request("/raidMaps.do?name=pillar3").getAttribute("innermappingProps")) drawn.add(((Properties) p).getProperty("NAME"));
            // Expected: the slammer pillar3_CTLR_1 and four port objects, with no other parts of
            // the array.
            assertEquals("[pillar3_BrickFCPort_1_-1_-1, pillar3_CTLR_1, pillar3_NIMFCPort_1_-1_-1, pillar3_PIMEthernetPort_1_-1_-1, pillar3_PIMFCPort_1_-1_-1]", drawn.toString());
            TestWebServer web = TestWebServer.startAs("pillarviewer");
            String page = web.request("GET", "/Properties.do?name=pillar3", null);
            // The array's page must carry no SlammerChassis tab link.
            assertFalse(page, page.contains(">SlammerChassis</a>"));
            // follow is given two link patterns in turn: first the details link for
            // componentName=2 on the array page, then the link on that page carrying
            // param1=SLAMMER_DEVICE_ID. The page it reaches must show SLAMMERCHASSIS3, the value
            // set on the third SLAMMER_CHASSIS_OIDS column.
            String parts = web.follow(page, "href=\"(/common.do\\?method=loadDetails[^\"]*componentName=2&[^\"]*)\"",
                "href=\"([^\"]*param1=SLAMMER_DEVICE_ID[^\"]*)\"");
            assertTrue(parts, parts.contains("SLAMMERCHASSIS3"));
            topo.deleteObjectAndSubElements("pillar3"); // whose status polls, with its agent gone, would hold up the rounds of later tests
        } finally {
            agent.close();
        }
    }

    /** With two slammers, each control unit is stored once, under the slammer of its index. */
    @Test
    public void eachControlUnitIsStoredOnceUnderItsOwnSlammer() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            for (Field f : PillarAxiom600Constants.class.getFields()) {
                for (String oid : (String[]) f.get(null)) agent.put(oid + ".1", "1");
            }
            // A second slammer: every slammer column answers 2 at index .2, besides the 1 at .1.
            for (String oid : PillarAxiom600Constants.SLAMMER_OIDS) agent.put(oid + ".2", "2");
            // Control units answer at the two-part indexes .1.1 and .2.1, where each column's
            // value is 1 or 2 after the first part of the index.
            for (String oid : PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_OIDS) agent.put(oid + ".1.1", "1").put(oid + ".2.1", "2");
            TopoAPI topo = modelAndPoll(agent, "pillar4", "127.0.0.1");
            List<String> units = new ArrayList<String>();
            // Lists the slammer name and SLAMMER_INSTANCE for every control unit with instance 1
            // under a pillar4 slammer. Exactly one row per slammer, each with its own number,
            // shows that no unit was stored twice or under the other slammer.
            try (Connection c = ConnectionPool.getInstance().getConnection();
                    PreparedStatement ps = c.prepareStatement("SELECT s.NAME, u.SLAMMER_INSTANCE FROM PillarSlammerControlUnit u JOIN SanManagedObject s"
                        + " ON s.DEVICE_ID = u.SLAMMER_DEVICE_ID WHERE s.NAME LIKE ? AND u.CONTROL_UNIT_INSTANCE = '1' ORDER BY s.NAME")) {
                ps.setString(1, "pillar4_%");
                ResultSet rs = ps.executeQuery();
                while (rs.next()) units.add(rs.getString(1) + " " + rs.getString(2));
            }
            assertEquals("[pillar4_CTLR_1 1, pillar4_CTLR_2 2]", units.toString());
            // Deleted like pillar3, since the agent closes right after.
            topo.deleteObjectAndSubElements("pillar4");
        } finally {
            agent.close();
        }
    }
}
