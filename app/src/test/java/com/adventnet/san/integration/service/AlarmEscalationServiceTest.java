/*
 * Schedules reports through AlarmEscalationService twice. A weekly critical report with every
 * address given must answer 201, and a monthly one with a null third argument must answer 422.
 */
package com.adventnet.san.integration.service;

import static org.junit.Assert.assertEquals;

import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

/** The scheduled alarm report of the escalation resource. */
public class AlarmEscalationServiceTest {

    @Test
    public void schedulesAWeeklyReport() throws Exception {
        TestDatabase.init();
        AlarmEscalationService service = new AlarmEscalationService();
        assertEquals(201, service.scheduleAlarmReport("weeklycriticalalarms", "Critical alarms", "san@example.com", "admin@example.com",
                "10", "enabled", null).getStatus());
        assertEquals(422, service.scheduleAlarmReport("monthlyalarms", "x", null, "admin@example.com", "10", "enabled", null).getStatus());
    }
}
