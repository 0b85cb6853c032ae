/*
 * Tests the threshold policy on host memory load. The test stores a SanManagedObject row and a
 * Host row that holds MEM_LOAD, adds the matching topology object, and registers a max threshold
 * for HostMemUtilization. It then runs the policy three times. In order, the runs check that a
 * load over the threshold raises one alarm, that a repeat while the load stays high adds nothing,
 * and that dropping below the rearm value adds a clear event.
 */
package com.adventnet.san.fault;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** A run of the threshold policy over the hosts' memory load. */
public class ThresholdCheckerTest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
    }

    /**
     * Returns every event whose source matches, using an Event with only the source set as the
     * pattern; the test below relies on the raise coming before the clear in the result.
     */
    private static Vector events(String source) {
        Event match = new Event();
        match.setSource(source);
        return ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match);
    }

    @Test
    public void memoryAboveTheThresholdRaisesAnAlarmAndBelowRearmClearsIt() throws Exception {
        DataObject dobj = DataAccess.constructDataObject();
        Row mo = new Row("SanManagedObject");
        mo.set("NAME", "memHost");
        dobj.addRow(mo);
        // DataAccess.add returns the stored object, from which the DEVICE_ID it assigned is read
        // to link the Host row and, later, to update it.
        dobj = DataAccess.add(dobj);
        Object deviceId = dobj.getFirstValue("SanManagedObject", "DEVICE_ID");
        DataObject hostObj = DataAccess.constructDataObject();
        Row host = new Row("Host");
        host.set("DEVICE_ID", deviceId);
        // MEM_LOAD is stored as the string 92, above the max threshold of 80.
        host.set("MEM_LOAD", "92");
        hostObj.addRow(host);
        DataAccess.add(hostObj);
        ManagedObject topo = new ManagedObject();
        topo.setName("memHost");
        topo.setType("Host");
        // The topology object carries the same name as the SanManagedObject row, and events are
        // looked up by that name as their source.
        topo.setUserProperty("modelId", "4");
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(topo);

        ThresholdObject th = new ThresholdObject("HostMemUtilization");
        th.setThresholdType("max");
        th.setThresholdValue(BigInteger.valueOf(80));
        // With the max type, 80 raises and 70 rearms: 92 raises the alarm, and a later value under
        // 70, such as 50, clears it.
        th.setRearmValue(BigInteger.valueOf(70));
        th.setSeverity(1);
        th.setSendClearStatus(true);
        th.setCategory("Host");
        th.setMessage("Memory load above 80%");
        th.setClrMessage("Memory load back to normal");
        PollAPI.getInstance().addThresholdObject(th);

        ThresholdChecker policy = new ThresholdChecker();
        policy.executeAction(null);
        Vector raised = events("memHost");
        assertEquals(1, raised.size());
        Event alarm = (Event) raised.get(0);
        assertEquals("Memory_USAGE", alarm.getEntity());
        assertEquals(1, alarm.getSeverity());
        assertEquals("Memory load above 80%", alarm.getText());

        // A second run while the load is still 92 must not add another event, so the raised state
        // carries over between runs.
        policy.executeAction(null);
        assertEquals(1, events("memHost").size());

        Hashtable key = new Hashtable();
        key.put("DEVICE_ID", deviceId);
        // Lowering MEM_LOAD to 50 in the Host row, below the rearm value, makes the third run send
        // a clear, because setSendClearStatus is true.
        SANDBUtil.updateCellValueBasedOnDeviceId(key, "Host", "MEM_LOAD", "50");
        policy.executeAction(null);
        raised = events("memHost");
        assertEquals(2, raised.size());
        Event clear = (Event) raised.get(1);
        // The clear is the second event for the source and has severity 5.
        assertEquals(5, clear.getSeverity());
        assertEquals("Memory load back to normal", clear.getText());
    }
}
