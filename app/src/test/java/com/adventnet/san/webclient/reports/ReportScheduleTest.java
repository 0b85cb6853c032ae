/*
 * Tests the summary report action's SCHEDULE branch and the mail sent when a scheduler policy
 * fires. schedule posts one fixed form straight to SummaryReportAction.fetchSummaryReport; the
 * result is read from the "message" response header and from the policy that NmsPolicyAPI stores
 * under the schedule's name. The mail test points the SmtpServer table at a test SMTP server, runs
 * a SchedulerPolicy with availability report properties, and counts the mails received. The
 * database is initialised once per class, so data from one test remains for the next.
 */
package com.adventnet.san.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.scheduler.SchedulerPolicy;
import com.adventnet.san.test.SmtpTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Scheduling a report from its page adds a scheduler policy that sends the report back at the chosen time. */
public class ReportScheduleTest {

    /**
     * Runs once for the class, so the policy made by the first test is still stored in later
     * tests.
     */
    @BeforeClass
    public static void database() throws Exception {
        TestDatabase.init();
    }

    /**
     * Hour 7 on day 1 should become hour 7 in slot 1 of the policy's week vector; the form
     * argument is null because the action reads only request parameters here.
     */
    private static MockHttpServletResponse schedule(String name) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/summary.do");
        request.addParameter("method", "fetchSummaryReport");
        request.addParameter("action", "SCHEDULE");
        request.addParameter("SCHEDULE_NAME", name);
        request.addParameter("SCHEDULER_TYPE", "Summary Reports");
        request.addParameter("SCHEDULE_HOUR", "7");
        request.addParameter("SCHEDULE_DAY", "1");
        request.addParameter("FILE_FORMAT", "PDF");
        request.addParameter("TO_ADDR", "storage-admin@example.com");
        MockHttpServletResponse response = new MockHttpServletResponse();
        ActionMapping mapping = new ActionMapping();
        // An empty module prefix gives the mapping the module config that the action's forwards
        // resolve against.
        mapping.setModuleConfig(new ModuleConfigImpl(""));
        new SummaryReportAction().fetchSummaryReport(mapping, null, request, response);
        return response;
    }

    @Test
    public void aWeeklyScheduleBecomesAPolicyWithTheReportsParameters() throws Exception {
        assertEquals("success", schedule("Monday summary").getHeader("message"));
        PolicyObject policy = ((NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI")).getPolicy("Monday summary");
        assertEquals(SchedulerPolicy.class, policy.getClass());
        assertEquals(PolicyObject.ENABLED, policy.getStatus());
        assertEquals("Summary Reports", policy.getProperties().getProperty("SCHEDULER_TYPE"));
        assertEquals("PDF", policy.getProperties().getProperty("FILE_FORMAT"));
        // The week vector holds one Vector of hours for each of the 7 days: SCHEDULE_DAY=1 leaves
        // slot 0 empty and puts 7 in slot 1.
        Vector week = policy.getTimeVector();
        assertEquals(7, week.size());
        assertEquals(0, ((Vector) week.get(0)).size());
        assertEquals(Integer.valueOf(7), ((Vector) week.get(1)).get(0));

        // Scheduling the same name a second time is refused, so no second policy is added.
        assertEquals("already exists", schedule("Monday summary").getHeader("message"));
    }

    @Test
    public void theScheduledAvailabilityReportIsMailed() throws Exception {
        // The web server is started before the report is generated.
        TestWebServer.start();
        try (SmtpTestServer smtp = new SmtpTestServer()) {
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                // All earlier rows are removed so that the only SMTP server is the test one, with
                // an empty user and password.
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
                c.createStatement().executeUpdate("INSERT INTO SmtpServer (SMTP_ID, SMTP_SERVER, SMTP_PORT, SMTP_USER, SMTP_PASSWD) VALUES ('SM01', '127.0.0.1', " + smtp.getPort() + ", '', '')");
            }
            SchedulerPolicy policy = new SchedulerPolicy();
            Properties props = new Properties();
            // Keys and values alternate; the loop below steps by two to pair them.
            String[] values = {"SCHEDULER_TYPE", "Availability Reports", "type", "RAID", "PERIOD_OPTION", "today", "reportType", "Top", "limit", "10",
                "availtype", "uptime", "criteria", "above", "prctval1", "0", "prctval2", "100", "FILE_FORMAT", "PDF", "FROM_ADDR", "san@localhost",
                "TO_ADDR", "admin@localhost", "SUBJECT", "Availability", "BODY_CONTENT", "Attached"};
            for (int i = 0; i < values.length; i += 2) {
                props.put(values[i], values[i + 1]);
            }
            policy.setProperties(props);
            policy.executeAction(null);
            // The mails are read as soon as executeAction returns, so exactly one must have been
            // sent by then.
            List<String> mails = smtp.getMails();
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                // The row is removed before the assertions so that a failure doesn't leave the
                // table pointing at the closed test server.
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
            }
            assertEquals(1, mails.size());
            // The mail must carry the policy's subject and the report attached as a PDF.
            assertTrue(mails.get(0), mails.get(0).contains("Subject: Availability") && mails.get(0).contains("filename=AvailabilityReport.pdf"));
        }
    }
}
