/*
 * Tests the daily alarm report policy end to end. mailDailyReport points the SmtpServer table at a
 * local test SMTP server, stores one event, registers and runs the policy, and returns the mails
 * the server received. One test checks the subject, the event text and an HTML table in the mail.
 * The other checks that an event without text still yields a mail that names its source.
 */
package com.adventnet.san.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.SmtpTestServer;
import com.adventnet.san.test.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/** The daily alarm report policy mails the day's events, through conf/almreport.xsl, to the SMTP server of the SmtpServer row. */
public class AlarmReportPolicyTest {

    @Test
    public void dailyReportIsMailedWithTheDaysEvents() throws Exception {
        Event event = new Event();
        event.setSource("report-sw");
        event.setEntity("report-sw_psu");
        event.setText("Power supply failed");
        event.setCategory("FCSwitch");
        event.setSeverity(1);
        List<String> mails = mailDailyReport(event);
        assertEquals(1, mails.size());
        // The mail itself is passed as the assertion message, so a failure shows what was actually
        // received.
        assertTrue(mails.get(0), mails.get(0).contains("Subject: Daily alarms") && mails.get(0).contains("Power supply failed") && mails.get(0).contains("<table"));
    }

    @Test
    public void anEventWithNoTextIsStillMailed() throws Exception {
        Event event = new Event();
        event.setSource("report-port");
        event.setEntity("report-port");
        event.setCategory("FCSwitchPort");
        event.setSeverity(2);
        List<String> mails = mailDailyReport(event);
        assertEquals(1, mails.size());
        assertTrue(mails.get(0), mails.get(0).contains("report-port"));
    }

    /** Adds the event a minute ago and runs the daily report policy; the mails that its SMTP server received. */
    private static List<String> mailDailyReport(Event event) throws Exception {
        TestDatabase.init();
        // The policy connects on the SMTP port that the SMTP page stored, not on the default 25.
        try (SmtpTestServer smtp = new SmtpTestServer()) {
            try (Connection c = ConnectionPool.getInstance().getConnection();
                    PreparedStatement insert = c.prepareStatement("INSERT INTO SmtpServer (SMTP_ID, SMTP_SERVER, SMTP_PORT, SMTP_USER, SMTP_PASSWD) VALUES (?, ?, ?, ?, ?)")) {
                // Clearing the table first leaves exactly one SMTP row, SM01, so the policy can
                // only find the test server and its port.
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
                insert.setString(1, "SM01");
                insert.setString(2, "127.0.0.1");
                insert.setInt(3, smtp.getPort());
                insert.setString(4, "");
                insert.setString(5, "");
                insert.executeUpdate();
            }
            // Dating the event one minute back places it before the run and inside the current
            // day, except when the test starts in the first minute after midnight, when it lands
            // on the previous day.
            event.setTime(System.currentTimeMillis() - 60000);
            ((EventAPI) NmsUtil.getAPI("EventAPI")).addEvent(event);

            AlarmReportPolicy policy = new AlarmReportPolicy();
            Properties props = new Properties();
            props.put("type", "daily_all_alm_report");
            props.put("toaddr", "admin@localhost");
            props.put("fromaddr", "san@localhost");
            props.put("sub", "Daily alarms");
            // time is one past the current hour, for example 15 when run at 14:xx and 24 when run
            // at 23:xx; the policy is then run directly by executeAction instead of waiting for
            // that hour.
            props.put("time", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + 1));
            policy.setProperties(props);
            policy.setName("daily_all_alm_report");
            ((NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI")).addPolicy(policy);
            // executeAction runs the report at once with a null argument; the mails are read right
            // after it returns, so they must have been delivered by then.
            policy.executeAction(null);

            List<String> mails = smtp.getMails();
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                // The row is deleted again before the try-with-resources closes the test server,
                // so no later code finds an SmtpServer row that points at a closed port.
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
            }
            return mails;
        }
    }
}
