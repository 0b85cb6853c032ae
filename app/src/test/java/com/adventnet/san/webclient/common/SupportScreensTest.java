package com.adventnet.san.webclient.common;

import static com.adventnet.san.webclient.StrutsRequests.request;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Support: the support zip holds the logs under support/logs and its link names the zip that support/ serves. */
public class SupportScreensTest {

    @Test
    public void theSupportZipHoldsTheLogs() throws Exception {
        File log = new File("logs", "support-test.log");
        try (FileWriter w = new FileWriter(log)) {
            w.write("a line of the log\n");
        }
        MockHttpServletRequest zip = request("/supportfile.do?method=supportZip");
        String page = ((MockHttpServletResponse) zip.getAttribute("response")).getContentAsString();
        String link = page.substring(page.indexOf("('") + 2, page.indexOf("')"));
        assertTrue(link, link.startsWith("/support/OpStor_logs_") && link.endsWith(".zip"));
        File file = new File(link.substring(1));
        List names = new ArrayList();
        try (ZipFile z = new ZipFile(file)) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                names.add(e.getName());
            }
        } finally {
            file.delete();
            log.delete();
        }
        assertTrue(names.toString(), names.contains("support/logs/logs/support-test.log"));
    }
}
