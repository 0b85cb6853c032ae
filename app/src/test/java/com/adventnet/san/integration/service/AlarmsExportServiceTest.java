package com.adventnet.san.integration.service;

import static org.junit.Assert.assertEquals;

import com.adventnet.san.test.TestDatabase;

import org.json.JSONObject;
import org.junit.Test;

/** An export type that no document manager writes is answered as a failure. */
public class AlarmsExportServiceTest {

    @Test
    public void refusesAnExportTypeWithoutDocument() throws Exception {
        TestDatabase.init();
        String json = (String) new AlarmsExportService().generateAlarmsReport(null, null, null, null, null, null, null, null, null, "xls", null, "cb")
                .getJsonSource();
        assertEquals("FAILURE", new JSONObject(json).getString("status"));
    }
}
