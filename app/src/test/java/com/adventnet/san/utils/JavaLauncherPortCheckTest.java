/*
 * Checks JavaLauncherPortCheck against a copy of conf/launch_variables.xml whose web and SSL ports
 * and checkport range are rewritten to values this test chose. The web port is freed before the
 * check while the SSL port stays bound, so only the SSL port should move into the range. The
 * constructor runs the check and writes the result back to the file, which the test reads with
 * regular expressions. The second test keeps the first candidate busy to show that the last one of
 * the range is tried.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

/** The port check of the start moves a busy port into its range and saves the launch variables. */
public class JavaLauncherPortCheckTest {

    @Test
    public void aBusySslPortMovesToAFreeOneOfTheRange() throws Exception {
        File xml = File.createTempFile("launch_variables", ".xml");
        xml.deleteOnExit();
        int webPort;
        int start;
        // Port 0 lets the system pick two free ports; the SSL socket stays open through the check,
        // so its port is busy.
        try (ServerSocket web = new ServerSocket(0); ServerSocket ssl = new ServerSocket(0)) {
            webPort = web.getLocalPort();
            // A range below the ephemeral ports, which the JVM's own connections take at random
            start = freePortBelowEphemeral();
            // Freed so the check finds the web port free and keeps it.
            web.close();
            // Swaps the file's range for start to start + 100 and the literal ports "6060" and
            // "6443" for the chosen web and SSL ports.
            String vars = new String(Files.readAllBytes(new File("conf/launch_variables.xml").toPath()), "UTF-8")
                    .replaceAll("checkport_start=\"\\d+\" checkport_end=\"\\d+\"", "checkport_start=\"" + start + "\" checkport_end=\"" + (start + 100) + "\"")
                    .replace("\"6060\"", "\"" + webPort + "\"").replace("\"6443\"", "\"" + ssl.getLocalPort() + "\"");
            Files.write(xml.toPath(), vars.getBytes("UTF-8"));
            new JavaLauncherPortCheck(xml.getPath());
        }
        String saved = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
        assertEquals(String.valueOf(webPort), saved.replaceAll("(?s).*name=\"webserver.port\" value=\"(\\d+)\".*", "$1"));
        int moved = Integer.parseInt(saved.replaceAll("(?s).*name=\"ssl.port\" value=\"(\\d+)\".*", "$1"));
        // The new SSL port must lie in [start, start + 100) at a multiple of 10 from start; with
        // start 20340 that allows 20340, 20350, … 20430.
        assertTrue(String.valueOf(moved), moved >= start && moved < start + 100 && (moved - start) % 10 == 0);
    }

    @Test
    public void theLastCandidateOfTheRangeIsTestedToo() throws Exception {
        File xml = File.createTempFile("launch_variables", ".xml");
        xml.deleteOnExit();
        int start = freePortBelowEphemeral();
        // ssl.port and the range's first candidate are busy; the second and last one is free
        try (ServerSocket web = new ServerSocket(0); ServerSocket ssl = new ServerSocket(0); ServerSocket first = new ServerSocket(start)) {
            int webPort = web.getLocalPort();
            web.close();
            String vars = new String(Files.readAllBytes(new File("conf/launch_variables.xml").toPath()), "UTF-8")
                    .replaceAll("checkport_start=\"\\d+\" checkport_end=\"\\d+\"", "checkport_start=\"" + start + "\" checkport_end=\"" + (start + 20) + "\"")
                    .replace("\"6060\"", "\"" + webPort + "\"").replace("\"6443\"", "\"" + ssl.getLocalPort() + "\"");
            Files.write(xml.toPath(), vars.getBytes("UTF-8"));
            new JavaLauncherPortCheck(xml.getPath());
        }
        String saved = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
        assertEquals(String.valueOf(start + 10), saved.replaceAll("(?s).*name=\"ssl.port\" value=\"(\\d+)\".*", "$1"));
    }

    /**
     * Starts at 20000 plus a random multiple of 10, up to 29990, and steps by 10 until a port
     * binds. The socket closes before the port is returned, so the port is only known to be free
     * at that moment.
     */
    private static int freePortBelowEphemeral() {
        for (int port = 20000 + new java.util.Random().nextInt(1000) * 10; ; port += 10) {
            try (ServerSocket s = new ServerSocket(port)) {
                return port;
            } catch (java.io.IOException busy) {
                // the next one
            }
        }
    }
}
