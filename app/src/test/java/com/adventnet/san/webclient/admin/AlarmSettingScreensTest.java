/*
 * Drives the alarm and admin settings actions through StrutsRequests.request and checks what each
 * action leaves on the request: the forward page, form beans and list attributes, which the row
 * helper searches by one key. The mail server, threshold, escalation and notification steps share
 * one method and run in order, because each later check reads lists filled by earlier requests.
 * The trap destination tests copy conf/trap.forwarder before writing to it and put the copy back
 * in finally, so the shared file ends as it began. The wizard test empties the SmtpServer table
 * before and after, so its row count starts from zero.
 */
package com.adventnet.san.webclient.admin;

import static com.adventnet.san.webclient.StrutsRequests.page;
import static com.adventnet.san.webclient.StrutsRequests.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.HostDB;
import com.adventnet.san.test.TestDatabase;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import org.apache.struts.action.DynaActionForm;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The settings of the admin pages: the mail server (one row, whichever page sets it), a threshold, an escalation, a notification, the
 * proxy and a trap destination are stored and listed, escalations and notifications enabled and disabled.
 */
public class AlarmSettingScreensTest {

    /** The row of the list attribute whose key is name. */
    private static Map row(MockHttpServletRequest page, String list, String key, String name) {
        // The attribute is cast to a List of Maps. A missing attribute makes the loop throw
        // NullPointerException, and a row that is not a Map throws ClassCastException.
        for (Object row : (List) page.getAttribute(list)) {
            // Calling equals on name means a row without the key never matches; when names repeat,
            // the first row wins.
            if (name.equals(((Map) row).get(key))) {
                return (Map) row;
            }
        }
        // A null result means no row carries the name, which the assertNull and assertEquals(null,
        // ...) checks below rely on.
        return null;
    }

    @Test
    public void mailServerThresholdEscalationAndNotificationAreStoredAndListed() throws Exception {
        // After Add, the forward keeps the request's query string and the operation attribute
        // reads Update.
        MockHttpServletRequest mail = request("/smtpserver.do?method=configureMailServer&add=true", "smtpserv", "mail.example.com", "smtpport", "2525", "operation", "Add");
        assertEquals("/webclient/common/jsp/plainview.jsp?method=configureMailServer&add=true", page(mail));
        assertEquals("Update", mail.getAttribute("operation"));
        // A separate request with no parameters reads the server back through the SmtpServerForm
        // bean, so the value was stored and not just echoed from the request.
        MockHttpServletRequest mailView = request("/smtpserver.do?method=configureMailServer");
        assertEquals("mail.example.com", ((DynaActionForm) mailView.getAttribute("SmtpServerForm")).get("smtpserv"));

        // The threshold list comes from the same response, so the new row is visible right after
        // adding. String.valueOf compares the value as text, whatever type holds it.
        MockHttpServletRequest threshold = request("/threshold.do?method=addThreshold", "T_NAME", "hot", "T_THRESHOLD_VALUE", "80", "T_REARM_VALUE", "70", "T_SEVERITY", "2", "T_TYPE", "max");
        assertEquals(Boolean.TRUE, threshold.getAttribute("ACTION_STATUS"));
        assertEquals("80", String.valueOf(row(threshold, "thresholdList", "NAME", "hot").get("THRESHOLD_VALUE")));
        // Without T_NAME the action reports ACTION_STATUS FALSE.
        MockHttpServletRequest badName = request("/threshold.do?method=addThreshold", "T_THRESHOLD_VALUE", "80");
        assertEquals(Boolean.FALSE, badName.getAttribute("ACTION_STATUS"));
        // A threshold value that is not a number also fails, and no row named warm appears in the
        // list.
        MockHttpServletRequest badValue = request("/threshold.do?method=addThreshold", "T_NAME", "warm", "T_THRESHOLD_VALUE", "eighty", "T_REARM_VALUE", "70");
        assertEquals(Boolean.FALSE, badValue.getAttribute("ACTION_STATUS"));
        assertNull(row(badValue, "thresholdList", "NAME", "warm"));

        // The escalation's own response is not checked; the view request that follows lists it
        // with enable set to true.
        request("/addesc.do?method=addEscalations", "escName", "esc1", "alarmLife", "10", "alarmLifeUnit", "minutes", "category", "RAID", "severity", "Critical",
            "period", "5", "periodType", "minutes", "fromaddr", "a@example.com", "toaddr", "b@example.com", "subject", "s", "message", "m");
        MockHttpServletRequest escalations = request("/viewesc.do?method=viewEscalations");
        assertEquals("true", row(escalations, "polNames", "ruleName", "esc1").get("enable"));
        // The ruleName parameter joins the name and its current state with an underscore:
        // esc1_true, sent while esc1 is enabled, leaves it listed as false.
        MockHttpServletRequest toggled = request("/enableesc.do?method=enableEscalations&ruleName=esc1_true");
        assertEquals("false", row(toggled, "polNames", "ruleName", "esc1").get("enable"));

        request("/addaction.do?method=addActions", "actionname", "notify1", "severity", "Critical", "category", "RAID", "catNames", "All", "mail_chk", "true",
            "notify_chk", "false", "fromaddr_notify", "a@example.com", "toaddr_notify", "b@example.com", "subject_notify", "alarm", "message_notify", "hi");
        MockHttpServletRequest notifications = request("/viewaction.do?method=viewActions");
        assertEquals("true", row(notifications, "filterNames", "filterName", "notify1").get("enable"));
        // The suffix is the state before the change: notify1_true disables the notification, and
        // notify1_false below enables it again.
        MockHttpServletRequest disabled = request("/enableaction.do?method=enableActions&filterName=notify1_true");
        assertEquals("false", row(disabled, "filterNames", "filterName", "notify1").get("enable"));
        MockHttpServletRequest enabled = request("/enableaction.do?method=enableActions&filterName=notify1_false");
        assertEquals("true", row(enabled, "filterNames", "filterName", "notify1").get("enable"));
    }

    @Test
    public void proxyIsStoredAndShown() throws Exception {
        // The checkbox value on comes back as Boolean.TRUE in the ProxyForm bean of a separate
        // view request.
        request("/proxy.do?method=save", "NO_PROXY", "on");
        MockHttpServletRequest proxy = request("/proxy.do?method=view");
        assertEquals(Boolean.TRUE, ((DynaActionForm) proxy.getAttribute("ProxyForm")).get("NO_PROXY"));
    }

    @Test
    public void aTrapDestinationIsStoredListedAndDeleted() throws Exception {
        // The path is relative to the working directory. Its bytes are kept so that finally can
        // restore them even when an assertion fails.
        Path forwarder = Paths.get("conf", "trap.forwarder");
        byte[] before = Files.readAllBytes(forwarder);
        try {
            MockHttpServletRequest saved = request("/trapforwarder.do?method=saveTrapActions&operation=saveTrap", "Dest_Addr", "127.0.0.1", "Dest_Port", "7163");
            assertEquals("/webclient/common/jsp/plainview.jsp?method=saveTrapActions&operation=saveTrap", page(saved));
            // A request without an operation parameter lists the destinations; the port is looked
            // up by address.
            assertEquals("7163", row(request("/trapforwarder.do?method=saveTrapActions"), "trapList", "Dest_Addr", "127.0.0.1").get("Dest_Port"));
            request("/trapforwarder.do?method=saveTrapActions&operation=deleteTrap", "Dest_Addr", "127.0.0.1", "Dest_Port", "7163");
            // After the delete the address is gone from trapList, so row returns null.
            assertEquals(null, row(request("/trapforwarder.do?method=saveTrapActions"), "trapList", "Dest_Addr", "127.0.0.1"));
        } finally {
            Files.write(forwarder, before);
        }
    }

    /** A destination saved twice stands twice in the file, side by side; deleting it removes both. */
    @Test
    public void aTrapDestinationSavedTwiceIsDeletedAtOnce() throws Exception {
        Path forwarder = Paths.get("conf", "trap.forwarder");
        byte[] before = Files.readAllBytes(forwarder);
        try {
            request("/trapforwarder.do?method=saveTrapActions&operation=saveTrap", "Dest_Addr", "127.0.0.2", "Dest_Port", "7164");
            request("/trapforwarder.do?method=saveTrapActions&operation=saveTrap", "Dest_Addr", "127.0.0.2", "Dest_Port", "7164");
            request("/trapforwarder.do?method=saveTrapActions&operation=deleteTrap", "Dest_Addr", "127.0.0.2", "Dest_Port", "7164");
            // Because row returns the first match, null here shows that neither saved copy is
            // left.
            assertEquals(null, row(request("/trapforwarder.do?method=saveTrapActions"), "trapList", "Dest_Addr", "127.0.0.2"));
        } finally {
            Files.write(forwarder, before);
        }
    }

    @Test
    public void theMailServerWizardUpdatesTheOneMailServerRow() throws Exception {
        // The database is set up before HostDB is used, and the table is emptied so the count
        // below starts from zero.
        TestDatabase.init();
        HostDB.update("DELETE FROM SmtpServer");
        // The connection closes when the try block ends, before the finally block runs its delete.
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            request("/smtpserver.do?method=configureMailServer&add=true", "smtpserv", "mail.example.com", "smtpport", "2525", "operation", "Add");
            // The wizard sends a different host with an empty user and password. A count of one
            // then shows that it changed the row the first request inserted rather than adding a
            // second.
            request("/mailserverwizard.do?method=configureMailServer", "smtpserv", "wizard.example.com", "smtpport", "25", "smtpuser", "", "smtppass", "");
            ResultSet rows = c.createStatement().executeQuery("SELECT COUNT(*) FROM SmtpServer");
            rows.next();
            assertEquals(1, rows.getInt(1));
            assertEquals("wizard.example.com", ((DynaActionForm) request("/smtpserver.do?method=configureMailServer").getAttribute("SmtpServerForm")).get("smtpserv"));
        } finally {
            HostDB.update("DELETE FROM SmtpServer");
        }
    }
}
