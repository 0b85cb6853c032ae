/*
 * Checks that ids given to new events and alerts skip past rows written straight into the Event
 * and Alert tables, as another writer of those tables would leave them. The test raises one event
 * with SANUtil.generateEvent and reads back its event id and alert id. It then inserts a row at
 * the next id in each table through DataAccess. A second event raised afterwards must get ids
 * above the inserted ones.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertTrue;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

/** Events and alerts that the server and the web server (the other JVM, which writes the same tables) add keep distinct ids. */
public class EventIdTest {

    /**
     * Returns the id of the first event whose entity matches; get(0) fails when no event matches,
     * so the lookup must come after generateEvent.
     */
    private static int id(String entity) {
        Event match = new Event();
        match.setEntity(entity);
        return ((Event) ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match).get(0)).getId();
    }

    /**
     * Scans every alert for the entity and returns the first match's id, or -1 when none has it.
     */
    private static int alertId(String entity) {
        for (Alert a : ((AlertAPI) NmsUtil.getAPI("AlertAPI")).getAlerts()) {
            if (entity.equals(a.getEntity())) return a.getId();
        }
        return -1;
    }

    private static void addRow(String table, int id, String entity) throws Exception {
        DataObject other = DataAccess.constructDataObject();
        Row row = new Row(table);
        row.set("ID", id);
        row.set("SOURCE", "idArray");
        row.set("ENTITY", entity);
        // Events keep their time in TTIME and alerts in MODTIME; both rows get 1.
        row.set(table.equals("Event") ? "TTIME" : "MODTIME", 1L);
        other.addRow(row);
        DataAccess.add(other);
    }

    @Test
    public void anEventAndAlertAfterOnesOfTheOtherProcessTakeTheNextIds() throws Exception {
        TestDatabase.init();
        SANUtil.generateEvent("idArray", "idArray_disk1", "Disk", 2, "Disk degraded");
        int first = id("idArray_disk1");
        int firstAlert = alertId("idArray_disk1");
        // Takes the ids right after the first event and alert. For example, if the first event got
        // 10, this row holds 11, so the next event must get 12 or more.
        addRow("Event", first + 1, "idArray_pick");
        addRow("Alert", firstAlert + 1, "idArray_pick");
        SANUtil.generateEvent("idArray", "idArray_disk2", "Disk", 2, "Disk degraded");
        assertTrue(id("idArray_disk2") > first + 1);
        assertTrue(alertId("idArray_disk2") > firstAlert + 1);
    }
}
