package com.adventnet.san.webclient.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.me.san.api.APIKeyGenerator;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The web start (conf/startup_webserver.xml through JavaLauncher) brings Tomcat up on free ports
 * with the web client and the REST API on the test database.
 */
public class WebClientStartTest {
    private static TestWebServer web;
    private static String apiKey;

    @BeforeClass
    public static void startWebServer() throws Exception {
        TestDatabase.init();
        UserConfigAPI users = (UserConfigAPI) NmsUtil.getAPI("UserConfigAPI");
        assertTrue(users.createNewAccount("operator1", "secret1", "Users"));
        apiKey = APIKeyGenerator.getInstance().generateAPIKey("operator1", "Users", 1L);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            PreparedStatement mo = c.prepareStatement("INSERT INTO ManagedObject (NAME, TYPE, STATUS, DISPLAYNAME) VALUES (?, ?, ?, ?)");
            mo.setString(1, "array-7");
            mo.setString(2, "RAID");
            mo.setInt(3, 5);
            mo.setString(4, "array-7");
            mo.executeUpdate();
            PreparedStatement topo = c.prepareStatement("INSERT INTO TopoObject (NAME, IPADDRESS) VALUES (?, ?)");
            topo.setString(1, "array-7");
            topo.setString(2, "192.0.2.7");
            topo.executeUpdate();
            PreparedStatement san = c.prepareStatement("INSERT INTO SanManagedObject (NAME) VALUES (?)");
            san.setString(1, "array-7");
            san.executeUpdate();
        }
        web = TestWebServer.start();
    }

    @Test
    public void loginPageOpensAndUserReachesHome() throws Exception {
        CookieHandler.setDefault(new CookieManager());
        String login = request("GET", "/webclient/common/jsp/Login.jsp", null);
        assertTrue(login, login.contains("action=\"/jsp/Login.do\""));
        String notSignedIn = request("GET", "/home.do", null);
        assertTrue(notSignedIn, notSignedIn.contains("action=\"/jsp/Login.do\""));

        String refused = request("POST", "/jsp/Login.do", "userName=operator1&password=wrong");
        assertTrue(refused, refused.contains("Login failed"));
        assertFalse(refused, refused.contains("devicesCount"));
        String stillOut = request("GET", "/home.do", null);
        assertTrue(stillOut, stillOut.contains("action=\"/jsp/Login.do\""));

        String home = request("POST", "/jsp/Login.do", "userName=operator1&password=secret1");
        // Other tests of this JVM add devices to the same database: at least the one added here.
        assertTrue(home, home.contains("User: operator1") && home.matches("(?s).*devicesCount\">[1-9]\\d*<.*"));
    }

    @Test
    public void restAnswersJsonFromTheDatabase() throws Exception {
        String devices = request("GET", "/opstor/api/device/list?apiKey=" + apiKey, null);
        assertTrue(devices, devices.contains("\"name\":\"array-7\""));
        String users = request("GET", "/opstor/users/?apiKey=" + apiKey, null);
        assertTrue(users, users.contains("\"uName\":\"operator1\""));
        String refused = request("GET", "/opstor/api/device/list?apiKey=nokey", null);
        assertFalse(refused, refused.contains("array-7"));
    }

    /** A page that needs no sign-in, opened without a session, is served and not dropped by the filters. */
    @Test
    public void errorPageOpensWithoutSignIn() throws Exception {
        CookieHandler.setDefault(new CookieManager());
        String error = request("GET", "/error.do", null);
        assertTrue(error, error.contains("ajaxutil.js"));
    }

    /** A page opened without signing in leads to the login page, also when its link names a user. */
    @Test
    public void pageWithAUserNameParameterStillNeedsSignIn() throws Exception {
        CookieHandler.setDefault(new CookieManager());
        String page = request("GET", "/home.do?userName=operator1", null);
        assertTrue(page, page.contains("action=\"/jsp/Login.do\""));
        assertFalse(page, page.contains("devicesCount"));
    }

    /** A device of the REST API named like a folder of the login page's images still needs a key or a sign-in. */
    @Test
    public void restPageOfADeviceNamedImagesStillNeedsSignIn() throws Exception {
        CookieHandler.setDefault(new CookieManager());
        String page = request("GET", "/opstor/devices/RAID/images/components", null);
        assertTrue(page, page.contains("action=\"/jsp/Login.do\""));
    }

    /** The parameters that the server's own report jobs send skip sign-in only for a request of this machine, not of another. */
    @Test
    public void reportJobParametersFromAnotherMachineStillNeedSignIn() throws Exception {
        MockFilterConfig config = new MockFilterConfig();
        config.addInitParameter("excludeAuthentication", "Login.jsp,Login.do,/images/,/css/,/js/,error.do,error.jsp");
        AuthenticationFilter filter = new AuthenticationFilter();
        filter.init(config);
        String[][] links = {{"/perfstatistics.do", "SCHEDULER_ACTION", "true"}, {"/summary.do", "policy", "true"}, {"/alarmoperations.do", "method", "setAnnotation"}};
        for (String[] link : links) {
            MockHttpServletRequest request = new MockHttpServletRequest("GET", link[0]);
            request.setRemoteAddr("192.0.2.20");
            request.addParameter(link[1], link[2]);
            MockHttpServletResponse response = new MockHttpServletResponse();
            MockFilterChain chain = new MockFilterChain();
            filter.doFilter(request, response, chain);
            assertNull(link[1], chain.getRequest());
            assertTrue(link[1], response.getRedirectedUrl().startsWith("/?ru="));
        }
    }

    private static String request(String method, String path, String form) throws Exception {
        return web.request(method, path, form);
    }
}
