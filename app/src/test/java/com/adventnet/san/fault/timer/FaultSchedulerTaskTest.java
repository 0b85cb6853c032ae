/*
 * Tests the daily fault task by difference. It runs the task once, inserts four events straight
 * into the Event table through a pooled JDBC connection, runs the task again, and compares the
 * newest stored counts with those of the first run. Comparing deltas rather than absolute counts
 * lets the test ignore any events already in the shared test database.
 */
package com.adventnet.san.fault.timer;

import static org.junit.Assert.assertEquals;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.test.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/** The daily task counts the events of the last 24 hours per severity into DailyAlarmCount. */
public class FaultSchedulerTaskTest {

    @Test
    public void storesTheCountsOfTheLastDay() throws Exception {
        TestDatabase.init();
        int[] before = run();
        long now = System.currentTimeMillis();
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            PreparedStatement ps = c.prepareStatement("INSERT INTO Event (ID, SEVERITY, TTIME, SOURCE) VALUES (?, ?, ?, 'fst')");
            // Each pair is a severity and an event time in milliseconds. Three events lie one
            // minute to two hours back and one is 48 hours old, so the window should add two of
            // severity 1 and one of severity 2. The asserts expect these in the first and second
            // columns.
            long[][] events = {{1, now - 3600000L}, {1, now - 7200000L}, {2, now - 60000L}, {1, now - 48 * 3600000L}};
            for (int i = 0; i < events.length; i++) {
                // IDs 9000 to 9003, one per event.
                ps.setInt(1, 9000 + i);
                ps.setInt(2, (int) events[i][0]);
                ps.setLong(3, events[i][1]);
                ps.executeUpdate();
            }
        }
        int[] after = run();
        assertEquals(2, after[0] - before[0]);
        assertEquals(1, after[1] - before[1]);
        assertEquals(0, after[2] - before[2]);
    }

    /** Runs the task and reads back the critical, major and minor counts that it stored. */
    private static int[] run() throws Exception {
        // Keeps two runs from starting in the same millisecond, since the read below takes the row
        // with the latest TTIME as this run's result.
        Thread.sleep(2);
        new FaultSchedulerTask().run();
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            ResultSet rs = c.createStatement().executeQuery("SELECT CRITICAL_COUNT, MAJOR_COUNT, MINOR_COUNT FROM DailyAlarmCount ORDER BY TTIME DESC");
            // Only the first row is read, the one ordered first by TTIME descending.
            rs.next();
            return new int[] {rs.getInt(1), rs.getInt(2), rs.getInt(3)};
        }
    }
}
