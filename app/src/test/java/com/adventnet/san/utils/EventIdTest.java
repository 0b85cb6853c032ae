package com.adventnet.san.utils;

import static org.junit.Assert.assertTrue;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

/** Events that the server and the web server (the other JVM, which writes the same Event table) add keep distinct ids. */
public class EventIdTest {

    private static int id(String entity) {
        Event match = new Event();
        match.setEntity(entity);
        return ((Event) ((EventAPI) NmsUtil.getAPI("EventAPI")).getEvents(match).get(0)).getId();
    }

    @Test
    public void anEventAfterOneOfTheOtherProcessTakesTheNextId() throws Exception {
        TestDatabase.init();
        SANUtil.generateEvent("idArray", "idArray_disk1", "Disk", 2, "Disk degraded");
        int first = id("idArray_disk1");
        DataObject other = DataAccess.constructDataObject();
        Row row = new Row("Event");
        row.set("ID", first + 1);
        row.set("SOURCE", "idArray");
        row.set("ENTITY", "idArray_pick");
        row.set("TTIME", 1L);
        other.addRow(row);
        DataAccess.add(other);
        SANUtil.generateEvent("idArray", "idArray_disk2", "Disk", 2, "Disk degraded");
        assertTrue(id("idArray_disk2") > first + 1);
    }
}
