/*
 * Models a Hitachi Lightning array from an SNMP test agent with HitachiLightningModeller, then
 * polls it with HitachiLightningStatusPoller. It checks the stored LightningDKCStatus row and the
 * events raised for source lightning1. The agent starts with the processor column failed, which is
 * stored decoded and raises one event. A repeat poll adds nothing; setting the column back to 1
 * adds a severity-5 event and stores "Normal". The agent is closed in finally, so its port is
 * freed even when an assertion fails.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.modelling.HitachiLightningModeller;
import com.adventnet.san.statuspoll.HitachiLightningStatusPoller;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;

import java.util.Properties;
import java.util.Vector;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

/** The DKC status that the Lightning agent reports is stored decoded and raises an event when it changes. */
public class HitachiLightningUtilTest {

    /**
     * Prefix of the DKC table; each cell is prefix + column + ".7", where 7 is the row index that
     * column 1 also reports as the DKC number.
     */
    private static final String DKC_HW = ".1.3.6.1.4.1.116.5.11.4.1.1.6.1.";

    /**
     * Returns every event with the given source; the counts of this Vector tell whether a poll
     * raised anything new.
     */
    private static Vector events(String source) {
        Event match = new Event();
        match.setSource(source);
        return ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match);
    }

    /**
     * Reads the one status row whose DKC_STATUS_SLNO is 7, the value column 1 of the agent's table
     * holds.
     */
    private static Row dkcStatus() throws Exception {
        return DataAccess.get("LightningDKCStatus", new Criteria(new Column("LightningDKCStatus", "DKC_STATUS_SLNO"), new Integer(7), QueryConstants.EQUAL))
            .getRow("LightningDKCStatus");
    }

    @Test
    public void dkcFailureIsStoredAndRaisedOnceThenCleared() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent()
            .put(".1.3.6.1.4.1.116.5.11.4.1.1.1.0", "RAID450")
            .put(".1.3.6.1.4.1.116.5.11.4.1.1.2.0", "21-14-00")
            .put(".1.3.6.1.4.1.116.5.11.4.1.1.3.0", "03-01")
            .put(".1.3.6.1.4.1.116.5.11.4.1.1.4.0", new Integer32(1))
            .put(DKC_HW + "1.7", new Integer32(7));
        // Fills columns 2 to 9 of row 7: column 2 gets 2 and the rest get 1. The assertions below
        // read 2 back as "Acute Failure" in PROCESSOR and 1 as "Normal".
        for (int col = 2; col <= 9; col++) {
            agent.put(DKC_HW + col + ".7", new Integer32(col == 2 ? 2 : 1));
        }
        try {
            Properties props = new Properties();
            props.setProperty("type", "RAID");
            props.setProperty("name", "lightning1");
            props.setProperty("modelId", "26");
            props.setProperty("ipAddress", "127.0.0.1");
            props.setProperty("community", "public");
            props.setProperty("snmpport", "" + agent.getPort());
            props.setProperty("timeout", "5");
            props.setProperty("statusPoller", HitachiLightningStatusPoller.class.getName());
            props.setProperty("pollInterval", "15");
            props.setProperty("enabled", "true");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new HitachiLightningModeller().modelData(props, topo));

            assertEquals("Acute Failure", dkcStatus().get("PROCESSOR"));
            assertEquals("Normal", dkcStatus().get("FAN"));
            Vector raised = events("lightning1");
            assertEquals(1, raised.size());
            assertEquals("lightning1_DKC_PROCESSOR_7", ((Event) raised.get(0)).getEntity());
            // The failed processor gives severity 1; the entity joins the array name,
            // "DKC_PROCESSOR" and the DKC number 7.
            assertEquals(1, ((Event) raised.get(0)).getSeverity());

            // The poll with the same status raises nothing; the repair clears the event.
            ManagedObject raid = topo.getByName("lightning1");
            // The poll sees the same values as at modelling time, so the event count must stay at
            // one.
            new HitachiLightningStatusPoller().test(raid, topo);
            assertEquals(1, events("lightning1").size());
            // Processor back to 1, so the next poll sees a change from the stored failure.
            agent.put(DKC_HW + "2.7", new Integer32(1));
            new HitachiLightningStatusPoller().test(raid, topo);
            raised = events("lightning1");
            assertEquals(2, raised.size());
            // The test does not depend on the order of the two events, so either one may be the
            // severity-5 clearing event.
            assertTrue(((Event) raised.get(0)).getSeverity() == 5 || ((Event) raised.get(1)).getSeverity() == 5);
            assertEquals("Normal", dkcStatus().get("PROCESSOR"));
        } finally {
            agent.close();
        }
    }
}
