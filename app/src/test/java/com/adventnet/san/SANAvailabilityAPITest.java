/*
 * Exercises SANAvailabilityAPI's outage records. A device first gets a SanManagedObject row and an
 * initial availability entry, then is marked down twice and up once. The availability read back
 * over a window must show one closed outage whose length equals the total down time. A name with
 * no entry is expected to report AVAILABILITY_NOT_CONFIGURED.
 */
package com.adventnet.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Outages written, closed and read back through the AvailabilityStatistics rows. */
public class SANAvailabilityAPITest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
    }

    private static void discovered(String name, long time) throws Exception {
        DataObject dobj = DataAccess.constructDataObject();
        Row row = new Row("SanManagedObject");
        row.set("NAME", name);
        row.set("DISCOVERED_TIME", time);
        dobj.addRow(row);
        DataAccess.add(dobj);
        SANAvailabilityAPI.getInstance().initialEntry(name, time);
    }

    @Test
    public void anOutageIsOpenedClosedAndCounted() throws Exception {
        // Discovery is placed a minute back so that the query window starting there covers the
        // whole outage.
        long start = System.currentTimeMillis() - 60000;
        discovered("availArray", start);
        SANAvailabilityAPI api = SANAvailabilityAPI.getInstance();
        api.setAvailable("availArray", false);
        api.setAvailable("availArray", false);   // still down: no second outage
        // The 20 ms pause makes the outage at least that long, and the window ends a second past
        // now so that the closing time falls inside it.
        Thread.sleep(20);
        api.setAvailable("availArray", true);

        AvailabilityObject av = api.getAvailabilityObject("availArray", start, System.currentTimeMillis() + 1000);
        List history = av.getDeviceDownHistory();
        assertEquals(1, history.size());
        // Each history entry is a long pair: start, then end.
        long[] outage = (long[]) history.get(0);
        assertTrue(outage[1] - outage[0] >= 20);
        assertEquals(outage[1] - outage[0], av.getTotalDownTime());
    }

    @Test
    public void aDeviceNotRecordedHasNoHistory() {
        AvailabilityObject av = SANAvailabilityAPI.getInstance().getAvailabilityObject("unknownArray", 0, 1000);
        assertEquals(AvailabilityObject.AVAILABILITY_NOT_CONFIGURED, av.getErrorCode());
    }
}
