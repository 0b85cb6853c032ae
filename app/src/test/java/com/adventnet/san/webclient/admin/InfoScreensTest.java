/*
 * Checks three information pages through StrutsRequests: the REST API key of a user made in the
 * test, the status change of a scheduler added directly through SANDBUtil, and the About and
 * upgrade pages when no licence is present. Each test that touches the database calls
 * TestDatabase.init first. The licence test finally deletes temp_license from the working
 * directory.
 */
package com.adventnet.san.webclient.admin;

import static com.adventnet.san.webclient.StrutsRequests.page;
import static com.adventnet.san.webclient.StrutsRequests.request;
import static com.adventnet.san.webclient.StrutsRequests.requestAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.io.File;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The pages that show what the server keeps: the REST API key, the schedulers, the licence (About, upgrade). */
public class InfoScreensTest {

    @Test
    public void theApiKeyIsShownAndRegenerated() throws Exception {
        // an administrator of its own: a server start that a test ran before gives each user it finds a key
        TestDatabase.init();
        ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("keyadmin", "secret1", "Admin");
        // requestAs sends the request in keyadmin's session, so showAPIKey for the same user must
        // return the same string.
        MockHttpServletRequest generated = requestAs("keyadmin", "/restapi.do?method=GenerateKey");
        String key = (String) generated.getAttribute("apiKey");
        assertNotNull(key);
        assertEquals(key, requestAs("keyadmin", "/restapi.do?method=showAPIKey").getAttribute("apiKey"));
        // ReGenerateKey must produce a different key, and showAPIKey then returns the new one, so
        // the old key was replaced.
        String regenerated = (String) requestAs("keyadmin", "/restapi.do?method=ReGenerateKey").getAttribute("apiKey");
        assertFalse(key.equals(regenerated));
        assertEquals(regenerated, requestAs("keyadmin", "/restapi.do?method=showAPIKey").getAttribute("apiKey"));
    }

    @Test
    public void aSchedulerIsListedAndDisabled() throws Exception {
        TestDatabase.init();
        // The scheduler starts enabled, so the change to false can be seen.
        SANDBUtil.addSchedulerInfo("weekly-report", Boolean.TRUE);
        MockHttpServletRequest disabled = request("/schedulers.do?method=changeSchedulerStatus", "SCHEDULER_NAME", "weekly-report", "SCHEDULER_STATUS", "false");
        Properties row = null;
        // Keeps the last matching Properties row. If nothing matches, row stays null and the
        // assert below throws NullPointerException.
        for (Object scheduler : (List) disabled.getAttribute("SCHEDULERS_LIST")) {
            if ("weekly-report".equals(((Properties) scheduler).get("SCHEDULER_NAME"))) {
                row = (Properties) scheduler;
            }
        }
        // The status comes back as a Boolean even though the parameter was sent as the text false.
        assertEquals(Boolean.FALSE, row.get("SCHEDULER_STATUS"));
    }

    @Test
    public void noLicenceIsShownAndAnUpgradeIsRefused() throws Exception {
        MockHttpServletRequest about = request("/about.do");
        assertEquals("/webclient/common/jsp/plainview.jsp", page(about));
        assertNull(about.getAttribute("licenseType"));
        MockHttpServletRequest upgrade = request("/upgrade.do");
        assertEquals("/webclient/common/jsp/plainview.jsp", page(upgrade));
        // With no licence, upgrade sets an error attribute and no licence type string.
        assertNotNull(upgrade.getAttribute("error"));
        assertNull(upgrade.getAttribute("LicenseTypeString"));
        // File.delete returns false, without throwing, when the file does not exist.
        new File("temp_license").delete();
    }
}
