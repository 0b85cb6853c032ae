/*
 * Writes one managed object and fourteen alerts in one category, then asks AlarmDaoImpl for page 0
 * of that category between times 1000 and 9000. Twelve alerts, with MODTIME 1001 to 1012, belong
 * to the managed object and lie inside the window. The other two are dropped, one by the join and
 * one by time.
 */
package com.adventnet.san.integration.dao;

import static org.junit.Assert.assertEquals;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.test.TestDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** A page of alarms: joined to their managed object, inside the time window, newest first, ten at most. */
public class AlarmDaoImplPagingTest {

    /**
     * Category used only by this class, so the category filter keeps alerts written by other tests
     * out of the page.
     */
    private static final String CATEGORY = "AlarmDaoImplPagingTest";

    @BeforeClass
    public static void writeAlarms() throws Exception {
        TestDatabase.init();
        DataObject dobj = DataAccess.constructDataObject();
        Row mo = new Row("ManagedObject");
        mo.set("NAME", "pagedArray");
        mo.set("DISPLAYNAME", "Paged Array");
        dobj.addRow(mo);
        // Gives MODTIME values 1001 through 1012.
        for (int i = 1; i <= 12; i++) {
            dobj.addRow(alert("pagedArray", 1000L + i));
        }
        dobj.addRow(alert("unknownArray", 1100L));   // no managed object: the join leaves it out
        dobj.addRow(alert("pagedArray", 99999L));    // after the window
        DataAccess.add(dobj);
    }

    /**
     * Builds an Alert row of severity 2 in this class's category. ENTITY joins source and time,
     * for example pagedArray_1005, so each alert gets its own entity.
     */
    private static Row alert(String source, long modTime) {
        Row row = new Row("Alert");
        row.set("SOURCE", source);
        row.set("ENTITY", source + "_" + modTime);
        row.set("CATEGORY", CATEGORY);
        row.set("SEVERITY", 2);
        row.set("MODTIME", modTime);
        return row;
    }

    @Test
    public void theFirstPageHoldsTheTenNewestAlarmsInTheWindow() {
        Map<String, String> criteria = new HashMap<String, String>();
        criteria.put("category", CATEGORY);
        criteria.put("fromTime", "1000");
        criteria.put("toTime", "9000");
        // Pages count from 0. With ten per page, page 0 covers MODTIME 1012 down to 1003, leaving
        // 1002 and 1001 for the next page.
        criteria.put("pageNumber", "0");
        List<AlarmView> page = new AlarmDaoImpl().getAlarmsByType(criteria);
        assertEquals(10, page.size());
        assertEquals("1012", page.get(0).getModTime());
        assertEquals("1003", page.get(9).getModTime());
        // The display name expected here is the managed object's NAME, not the DISPLAYNAME set
        // above.
        assertEquals("pagedArray", page.get(0).getDisplayName());
    }
}
