/*
 * Tests the console agent filter against a small HTTP server that the class starts once. The
 * server answers three paths: "/common" gives the context path, the configuration path gives the
 * agent's settings, and the validate path accepts only ticket T-1001, as user guest in role
 * Operator. A single filter is set up with that server's port and shared by every test, so a test
 * that changes its configuration must restore it. Each test sends a GET for /raidMaps.do through
 * the filter and checks the request that reached the chain, or the cookie set on the response.
 */
package com.adventnet.console.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Logger;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The console agent lets a request with a ticket that the console server validates through as its
 * user, and passes a request without one on unauthenticated. The console server is a small HTTP
 * server on this machine that answers the agent's configuration and validation requests.
 */
public class ConsoleFilterTest {

    private static HttpServer console;
    private static ConsoleFilter filter;

    @BeforeClass
    public static void startConsoleAndFilter() throws Exception {
        // The configuration below names this directory as LOG_DIRECTORY, and the last test reads
        // the agent's log file from it.
        new java.io.File("target/consoleagent").mkdirs();
        // Port 0 lets the system pick a free port, which reaches the filter through the
        // "iam.server" init parameter.
        console = HttpServer.create(new InetSocketAddress(0), 0);
        console.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            String body = "";
            if (path.equals("/common")) {
                body = "context.path=/console\n";
            } else if (path.equals("/console/agentreq/configuration")) {
                String internal = "com.adventnet.console.agent.internal.";
                body = "SERVICE_NAME=OpStor\nINCLUDE_URL_PATTERN=/.*[.]do\nLOG_DIRECTORY=target/consoleagent\nLOG_LEVEL=INFO\n"
                        + "AGENT_COOKIE_NAME=opstorticket\nHOSTNAME=localhost\nPORT_NUMBER=6262\n"
                        + "INIT_HANDLER=" + internal + "InitHandlerImpl\nTICKET_CACHE_PROVIDER=" + internal + "TicketCacheImpl\n"
                        + "CONFIG_CACHE_PROVIDER=" + internal + "ConfigCacheImpl\nCREDENTIAL_HANDLER=" + internal + "CredentialHandlerImpl\n"
                        + "USERDB_HANDLER=" + internal + "UserDBHandlerImpl\nPRIVILEGE_HANDLER=" + internal + "PrivilegeHandlerImpl\n"
                        + "ROLE_HANDLER=" + internal + "RoleHandlerImpl\nDATA_HANDLER=" + internal + "DataHandlerImpl\n";
            } else if (path.equals("/console/agentreq/validate")) {
                // The trailing "&" means the ticket must be followed by another parameter, so a
                // longer ticket such as T-10010 does not match. Any other query, such as one with
                // ticket=T-9999, gets RESULT=false.
                body = query.contains("ticket=T-1001&") ? "RESULT=true\nLOGIN_ID=guest\nROLES=Operator\n" : "RESULT=false\n";
            }
            // The response length is the byte count of the body, so a missing path still gets a
            // 200 with an empty body.
            byte[] bytes = body.getBytes("ISO-8859-1");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        console.start();
        MockFilterConfig config = new MockFilterConfig();
        config.addInitParameter("iam.server", "localhost:" + console.getAddress().getPort());
        config.addInitParameter("service.name", "OpStor");
        filter = new ConsoleFilter();
        filter.init(config);
    }

    @AfterClass
    public static void stopConsole() {
        console.stop(0);
    }

    /** Runs the filter on a browser's request for a page with the ticket, and answers the request that reached the page. */
    private static HttpServletRequest pass(String ticket, MockHttpServletResponse response) throws Exception {
        return pass(ticket, "Mozilla/5.0", response);
    }

    private static HttpServletRequest pass(String ticket, String userAgent, MockHttpServletResponse response) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/raidMaps.do");
        request.addParameter("ticket", ticket);
        if (userAgent != null) {
            request.addHeader("User-Agent", userAgent);
        }
        // A one-element array lets the anonymous chain hand back the request it received. It stays
        // null if the filter never calls the chain.
        final HttpServletRequest[] reached = new HttpServletRequest[1];
        filter.doFilter(request, response, new FilterChain() {
            public void doFilter(ServletRequest req, ServletResponse res) {
                reached[0] = (HttpServletRequest) req;
            }
        });
        return reached[0];
    }

    @Test
    public void aValidatedTicketReachesThePageAsItsUser() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        HttpServletRequest reached = pass("T-1001", response);
        assertEquals("guest", reached.getRemoteUser());
        assertEquals(true, reached.isUserInRole("Operator"));
        // A validated ticket is also stored in the agent's cookie, under the name that the
        // configuration sets.
        assertEquals("T-1001", response.getCookie("opstorticket").getValue());
    }

    @Test
    public void aValidatedTicketFromAClientWithoutUserAgentReachesThePageAsItsUser() throws Exception {
        HttpServletRequest reached = pass("T-1001", null, new MockHttpServletResponse());
        assertEquals("guest", reached.getRemoteUser());
    }

    @Test
    public void aRejectedTicketPassesWithoutUser() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        HttpServletRequest reached = pass("T-9999", response);
        assertNull(reached.getRemoteUser());
        // A max age of 0 deletes the cookie, so a rejected ticket does not stay on the browser.
        assertEquals(0, response.getCookie("opstorticket").getMaxAge());
    }

    /** With NAT addresses on, the control requests are still allowed by the address that they come from, not by the name that they address. */
    @Test
    public void natModeAllowsAControlRequestByItsSenderAddressOnly() throws Exception {
        // Changes the configuration of the shared filter in place, which the finally block undoes
        // so later tests see the default mode.
        AgentConf conf = filter.consoleAgent.agentConf;
        conf.useNATAddress = true;
        try {
            // The first trusted address stands for a request sent from this machine.
            String own = (String) conf.trustedIps.get(0);
            MockHttpServletRequest local = new MockHttpServletRequest("GET", "/raidMaps.do");
            local.setRemoteAddr(own);
            assertTrue(filter.authorizedSplRequest(local, conf.trustedIps));
            MockHttpServletRequest other = new MockHttpServletRequest("GET", "/raidMaps.do");
            other.setRemoteAddr("192.0.2.9");
            other.setServerName(own);
            assertFalse(filter.authorizedSplRequest(other, conf.trustedIps));
        } finally {
            conf.useNATAddress = false;
        }
    }

    /** A message that names a Windows path keeps its backslashes in the agent's log line. */
    @Test
    public void theAgentLogKeepsTheBackslashesOfAPath() throws Exception {
        // The nanoTime part makes the path unique, so a line left in the log by an earlier run
        // cannot satisfy the check.
        String path = "C:\\agent\\" + System.nanoTime() + "\\conf.txt";
        Logger.getLogger("CONSOLE-AGENT").info("Reading " + path);
        String log = new String(Files.readAllBytes(Paths.get("target/consoleagent/consoleagent0.txt")), "UTF-8");
        // The agent's log line wraps the message between "|: " and "|", so matching both ends
        // shows that no backslash was dropped or doubled.
        assertTrue(log.contains("|: Reading " + path + "|"));
    }
}
