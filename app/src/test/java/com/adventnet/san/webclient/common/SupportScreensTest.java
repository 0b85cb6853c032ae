/*
 * Exercises two support actions. The first test writes its own log file under logs/ and requests
 * the support zip through a Struts request. It reads the zip's path out of the returned page,
 * opens the zip from the working directory and checks that the log is inside. The second test
 * seeds two addresses that share a suffix through HostDB, calls RemovePartialEntry directly, and
 * checks which row survives. Each test deletes what it created in a finally block, so repeated
 * runs start clean.
 */
package com.adventnet.san.webclient.common;

import static com.adventnet.san.webclient.StrutsRequests.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Support: the support zip holds the logs under support/logs and its link names the zip that support/ serves; a partial entry is removed by its address. */
public class SupportScreensTest {

    @Test
    public void theSupportZipHoldsTheLogs() throws Exception {
        File log = new File("logs", "support-test.log");
        try (FileWriter w = new FileWriter(log)) {
            w.write("a line of the log\n");
        }
        MockHttpServletRequest zip = request("/supportfile.do?method=supportZip");
        String page = ((MockHttpServletResponse) zip.getAttribute("response")).getContentAsString();
        // The link is the text between the first "('" and the first "')" of the page, and +2 skips
        // the two opening characters. For a page containing ('/support/a.zip') the link is
        // /support/a.zip.
        String link = page.substring(page.indexOf("('") + 2, page.indexOf("')"));
        assertTrue(link, link.startsWith("/support/OpStor_logs_") && link.endsWith(".zip"));
        // Dropping the leading slash turns the served path into a path relative to the working
        // directory, where the zip is expected to sit.
        File file = new File(link.substring(1));
        List names = new ArrayList();
        try (ZipFile z = new ZipFile(file)) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                names.add(e.getName());
            }
        } finally {
            // Deleting in finally keeps the zip and the test log from piling up even when reading
            // the zip throws. The assertion only runs after this cleanup.
            file.delete();
            log.delete();
        }
        // The entry name repeats the logs directory: the support/logs prefix, followed by the
        // log's own relative path logs/support-test.log.
        assertTrue(names.toString(), names.contains("support/logs/logs/support-test.log"));
    }

    /** Removing the partial entry of an address deletes its row, not that of an address that ends with it. */
    @Test
    public void removingAPartialEntryKeepsAnotherAddressThatEndsTheSame() throws Exception {
        TestDatabase.init();
        ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("supportadmin", "secret", "Admin");
        HostDB.update("INSERT INTO ManagedObject (NAME) VALUES (?), (?)", "10.1.2.3", "110.1.2.3");
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/removepartialentry.do");
        // The session carries the user name of the account created just above.
        request.getSession().setAttribute("userName", "supportadmin");
        request.addParameter("IP", "10.1.2.3");
        ActionMapping mapping = new ActionMapping();
        mapping.addForwardConfig(new ActionForward("success", "/webclient/common/jsp/plainview.jsp", false));
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            new RemovePartialEntry().execute(mapping, null, request, new MockHttpServletResponse());
            ResultSet rows = c.createStatement().executeQuery("SELECT NAME FROM ManagedObject WHERE NAME LIKE '%1.2.3'");
            assertTrue(rows.next());
            assertEquals("110.1.2.3", rows.getString(1));
            assertFalse(rows.next());
        } finally {
            // Removes whatever is left of both seeded names, so a rerun can insert them again.
            HostDB.update("DELETE FROM ManagedObject WHERE NAME LIKE '%1.2.3'");
        }
    }
}
