package com.adventnet.san.webclient.reports;

import static org.junit.Assert.assertEquals;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.scheduler.SchedulerPolicy;
import com.adventnet.san.test.TestDatabase;

import java.util.Vector;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Scheduling a report from its page adds a scheduler policy that sends the report back at the chosen time. */
public class ReportScheduleTest {

    @BeforeClass
    public static void database() throws Exception {
        TestDatabase.init();
    }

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
        Vector week = policy.getTimeVector();
        assertEquals(7, week.size());
        assertEquals(0, ((Vector) week.get(0)).size());
        assertEquals(Integer.valueOf(7), ((Vector) week.get(1)).get(0));

        assertEquals("already exists", schedule("Monday summary").getHeader("message"));
    }
}
