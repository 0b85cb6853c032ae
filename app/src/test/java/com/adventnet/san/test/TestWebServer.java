package com.adventnet.san.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.JavaLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web start (conf/startup_webserver.xml through JavaLauncher) on free ports of this machine,
 * on the test database, once for the test JVM (Tomcat and Jersey start once per JVM) and stopped
 * when it exits, and requests to it as a browser makes them (with its session cookie).
 */
public final class TestWebServer {
    private static TestWebServer running;
    private final String base;
    private final int shutdownPort;
    private String lastType;

    private TestWebServer(String base, int shutdownPort) {
        this.base = base;
        this.shutdownPort = shutdownPort;
    }

    /** Starts Tomcat with the web client, the first time, and waits until it answers; each call begins a new browser session. */
    public static synchronized TestWebServer start() throws Exception {
        CookieHandler.setDefault(new CookieManager());
        if (running != null) {
            System.setProperty("webserver.port", running.base.substring(running.base.lastIndexOf(':') + 1)); // as its start set it, should a test have set another
            return running;
        }
        TestDatabase.init();
        int port = freePort();
        int shutdownPort = freePort();
        File vars = File.createTempFile("launch_variables", ".xml");
        vars.deleteOnExit();
        try (FileWriter w = new FileWriter(vars)) {
            w.write("<variables><property name=\"webserver.port\" value=\"" + port + "\"/><property name=\"ssl.port\" value=\"" + freePort()
                + "\"/><property name=\"webserver.address\" value=\"127.0.0.1\"/><property name=\"shutdown.port\" value=\"" + shutdownPort + "\"/></variables>");
        }
        Thread web = new Thread(() -> new JavaLauncher("conf/startup_webserver.xml", vars.getPath(), "linux"));
        web.setDaemon(true);
        web.start();
        for (int i = 0; i < 1200 && !answers(port); i++) {
            Thread.sleep(100);
        }
        running = new TestWebServer("http://127.0.0.1:" + port, shutdownPort);
        Runtime.getRuntime().addShutdownHook(new Thread(running::stop));
        return running;
    }

    /** Starts the web server and logs in as a new administrator of that name. */
    public static TestWebServer startAs(String user) throws Exception {
        ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount(user, "secret1", "Admin");
        TestWebServer web = start();
        web.request("POST", "/jsp/Login.do", "userName=" + user + "&password=secret1");
        return web;
    }

    private void stop() {
        try (Socket s = new Socket("127.0.0.1", shutdownPort)) {
            s.getOutputStream().write("SHUTDOWN".getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            System.err.println("Cannot stop the test web server: " + e);
        }
    }

    /** The body of a request that must answer 200; form is the url-encoded body of a POST. */
    public String request(String method, String path, String form) throws Exception {
        return new String(send(method, path, form), StandardCharsets.UTF_8);
    }

    /** The body, as bytes, of a request that must answer 200 (a download such as an exported file). */
    public byte[] send(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(path, 200, c.getResponseCode());
        lastType = c.getContentType() + "; " + c.getHeaderField("Content-Disposition");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toByteArray();
    }

    /** The file of an export link: the answer, or the file that it links when the action has written a chart's image map first. */
    public byte[] export(String path) throws Exception {
        byte[] answer = send("GET", path, null);
        String body = new String(answer, StandardCharsets.ISO_8859_1);
        return body.startsWith("<") ? send("GET", body.replaceFirst("(?s).*<a href=\"([^\"]+)\".*", "$1"), null) : answer;
    }

    /** The page that links of the page lead to, one after the other: the first match of each pattern, whose group 1 is the link (with "&amp;" as in HTML). */
    public String follow(String page, String... patterns) throws Exception {
        for (String pattern : patterns) {
            page = request("GET", link(page, pattern), null);
        }
        return page;
    }

    /** The link that a page holds: group 1 of the first match of the pattern, with "&amp;" as in HTML. */
    public static String link(String page, String pattern) {
        Matcher link = Pattern.compile(pattern).matcher(page);
        assertTrue(page, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    /** The content type and disposition of the last answer ("type; disposition"). */
    public String lastType() {
        return lastType;
    }

    /** Whether the web application answers its login page (the port opens before the application is deployed). */
    private static boolean answers(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/webclient/common/jsp/Login.jsp").openConnection();
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
