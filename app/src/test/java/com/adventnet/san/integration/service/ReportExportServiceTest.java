/*
 * Checks the Excel exports of the report service. One test writes polled capacity rows for an
 * array into the day's statistics table and expects the used figure in the workbook. The other
 * exports an array with no data and expects the notice. Each reply is JSONP whose model gives the
 * path of the written workbook, which the test opens with POI.
 */
package com.adventnet.san.integration.service;

import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.test.TestDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.json.JSONObject;
import org.junit.Test;

/** The capacity report of an array, exported to Excel through the REST resource. */
public class ReportExportServiceTest {

    @Test
    public void capacityExcelHoldsTheDaysPolledCapacity() throws Exception {
        TestDatabase.init();
        Calendar day = Calendar.getInstance();
        // Names the day's statistics table. Calendar.MONTH counts from zero, hence the +1, and no
        // part is zero-padded.
        String stats = "STATSDATA" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.DATE) + "_" + day.get(Calendar.YEAR);
        long now = System.currentTimeMillis();
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            st.executeUpdate("INSERT INTO PolledData (ID, NAME, AGENT, OID, PERIOD, PARENTOBJ, THRESHOLD, STATSDATATABLENAME) VALUES (9201, 'Config Capacity', 'cap-raid', 'c', 900, 'cap-raid', false, 'STATSDATA%'),"
                + " (9202, 'Used Capacity', 'cap-raid', 'u', 900, 'cap-raid', false, 'STATSDATA%')");
            st.executeUpdate("CREATE TABLE IF NOT EXISTS " + stats + " (POLLID BIGINT, TTIME BIGINT, INSTANCE VARCHAR(250), VAL BIGINT)");
            // Both samples are stamped one second back so they fall within today's period: 9000
            // goes to the configured-capacity poll and 7713 to the used-capacity poll.
            st.executeUpdate("INSERT INTO " + stats + " VALUES (9201, " + (now - 1000) + ", '-1', 9000), (9202, " + (now - 1000) + ", '-1', 7713)");
        }
        new File("apiclient/temp/CapacityReports.xls").delete();
        String json = (String) new ReportExportService().generateCapacityReport("cap-raid", "today", null, null, null, null, null, null, "excel", "en", null, "cb").getJsonSource();
        // Each cell's text is appended after a bar, so "|7713" finds a cell that starts with the
        // used figure, and the whole string is shown if the assertion fails.
        String cells = "|";
        try (FileInputStream in = new FileInputStream(new JSONObject(json).getJSONObject("model").getString("documentPath"))) {
            for (Row row : new HSSFWorkbook(in).getSheetAt(0)) {
                for (Cell cell : row) {
                    cells += cell + "|";
                }
            }
        }
        assertTrue(cells, cells.contains("|7713"));
    }

    @Test
    public void performanceExcelOfAMetricWithoutDataSaysSo() throws Exception {
        TestDatabase.init();
        new File("apiclient/temp/PerformanceStatisticsReports.xls").delete();
        String json = (String) new ReportExportService().generatePerformanceReport("nodata-raid", "Used Capacity", null, null, null, "today", null, null,
            null, null, null, null, "excel", "en", null, "cb").getJsonSource();
        try (FileInputStream in = new FileInputStream(new JSONObject(json).getJSONObject("model").getString("documentPath"))) {
            // The notice is expected in the first cell of row index 7, the eighth row of the first
            // sheet.
            assertTrue(String.valueOf(new HSSFWorkbook(in).getSheetAt(0).getRow(7).getCell(0)).contains("No data available"));
        }
    }
}
