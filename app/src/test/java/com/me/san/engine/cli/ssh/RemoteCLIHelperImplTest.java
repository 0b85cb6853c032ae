/*
 * Runs commands through RemoteCLIHelperImpl against a local SSH test server whose shell is a
 * read-eval loop that prints a fixed prompt. startServer gives each test a fresh server, and
 * stopServer stops it afterwards. props builds the connection settings and passes the prompt
 * without its trailing space. Replies come back in a map keyed by the command string. The tests
 * check the command output, session reuse between helpers, and replies with no prompt left in
 * them.
 */
package com.me.san.engine.cli.ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.san.test.SshTestServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Commands run over SSH on a server that the test starts on 127.0.0.1, with a shell whose prompt is "cli> ". */
public class RemoteCLIHelperImplTest {
    private SshServer server;

    @Before
    public void startServer() throws Exception {
        server = SshTestServer.start("admin", "secret", shell("cli> "));
    }

    /** A shell with that prompt, also for the bash -i that the helper runs to read it. */
    private static String shell(String prompt) {
        // IFS= read -r keeps each line's spaces and backslashes. eval runs the line in the loop's
        // own shell, so the prompt is printed again before every line is read.
        return "export PS1='" + prompt + "'; bash() { command bash --norc \"$@\"; }; while printf %s \"$PS1\" && IFS= read -r l; do eval \"$l\"; done";
    }

    @After
    public void stopServer() throws Exception {
        server.stop(true);
    }

    private Map<String, String> props() {
        return props(server, "cli>");
    }

    private Map<String, String> props(SshServer server, String prompt) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("ipaddress", "127.0.0.1");
        p.put("port", String.valueOf(server.getPort()));
        p.put("username", "admin");
        p.put("password", "secret");
        p.put("prompt", prompt);
        return p;
    }

    @Test
    public void commandRunsOnTheTargetAndItsOutputComesBack() throws Exception {
        Map<String, String> res = new RemoteCLIHelperImpl(props()).getResponse(Arrays.asList("echo $((6*7))", "echo done"));
        // The reply may hold other lines besides the output, so the test looks for 42 among its
        // lines instead of comparing the whole text.
        assertTrue(res.get("echo $((6*7))"), Arrays.asList(res.get("echo $((6*7))").split("\n")).contains("42"));
        assertTrue(res.get("echo done"), Arrays.asList(res.get("echo done").split("\n")).contains("done"));
    }

    @Test
    public void helpersForTheSameHostAndUserShareOneSession() throws Exception {
        new RemoteCLIHelperImpl(props()).getResponse(Arrays.asList("echo one"));
        Map<String, String> res = new RemoteCLIHelperImpl(props()).getResponse(Arrays.asList("echo two"));
        assertTrue(res.get("echo two"), res.get("echo two").contains("two"));
        // A single active session after two helpers means the second helper reused the first one's
        // session.
        assertEquals(1, server.getActiveSessions().size());
    }

    @Test
    public void repliesLoseTheirOwnHostsPromptAfterAnotherHostOpens() throws Exception {
        RemoteCLIHelperImpl first = new RemoteCLIHelperImpl(props());
        SshServer other = SshTestServer.start("admin", "secret", shell("nas$ "));
        try {
            // Constructing the helper for the second host is enough. After that, the first host's
            // reply must still be exactly "done", with no prompt or echoed command left in it.
            new RemoteCLIHelperImpl(props(other, "nas$"));
            assertEquals("done", first.getResponse(Arrays.asList("echo done")).get("echo done"));
        } finally {
            other.stop(true);
        }
    }
}
