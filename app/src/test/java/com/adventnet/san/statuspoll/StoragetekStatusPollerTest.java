/*
 * One SNMP agent and one test database, both set up once for the class, serve a tape library whose
 * status poll is checked through the event store. The test adds a SanManagedObject row and a
 * managed, status-polled TopoObject whose user class is StoragetekStatusPoller. It then calls
 * pollStatusDue twice with a pause in between and counts the events stored for the source. The
 * first poll must raise exactly one event with the expected entity, severity and text, and the
 * second must not add another.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

/** The host's status poll runs the library's tester on the values that its SNMP agent gives. */
public class StoragetekStatusPollerTest {

    /**
     * Static so that the single agent started in setUp serves every test in the class and is
     * closed once in tearDown.
     */
    private static SnmpTestAgent agent;

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
        // The "OFFLINE" string served here is the value that appears in the expected event text
        // below.
        agent = new SnmpTestAgent()
            .put(".1.3.6.1.4.1.1211.1.12.3.8.0", new Integer32(3))
            .put(".1.3.6.1.4.1.1211.1.12.3.7.0", "OFFLINE")
            .put(".1.3.6.1.4.1.1211.1.12.3.11.0", new Integer32(1))
            .put(".1.3.6.1.4.1.1211.1.12.3.17.1.0", new Integer32(1));
    }

    @AfterClass
    public static void tearDown() throws Exception {
        agent.close();
    }

    /**
     * Builds an Event with only its source set and passes it to EventAPI.getEvents as the match,
     * so the result holds the stored events from that source.
     */
    private static Vector events(String source) {
        Event match = new Event();
        match.setSource(source);
        return ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match);
    }

    @Test
    public void libraryInErrorRaisesACriticalEventOnce() throws Exception {
        DataObject dobj = DataAccess.constructDataObject();
        // A row with only NAME set, named like the topology object added below.
        Row row = new Row("SanManagedObject");
        row.set("NAME", "stkLib");
        dobj.addRow(row);
        DataAccess.add(dobj);

        TopoObject lib = new TopoObject();
        lib.setName("stkLib");
        lib.setType("TapeLibrary");
        lib.setIpAddress("127.0.0.1");
        lib.setSnmpport(agent.getPort());
        lib.setManaged(true);
        lib.setTester("usertest");
        lib.setUClass(StoragetekStatusPoller.class.getName());
        lib.setStatusPollEnabled(true);
        lib.setPollInterval(1);
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        topo.addObject(lib);

        topo.pollStatusDue();
        Vector raised = events("stkLib");
        assertEquals(1, raised.size());
        Event event = (Event) raised.get(0);
        // The entity is the object's name with "_STATE" appended.
        assertEquals("stkLib_STATE", event.getEntity());
        assertEquals(1, event.getSeverity());
        assertEquals("TAPE LIBRARY STATUS : ERROR, STATE : OFFLINE", event.getText());

        // Waits 1100 ms before polling again; the count staying at 1 shows that the second poll of
        // an unchanged state adds no event.
        Thread.sleep(1100);
        topo.pollStatusDue();
        assertEquals(1, events("stkLib").size());
    }
}
