package com.adventnet.san.webclient.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.SmtpTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.JavaLauncher;
import com.me.san.api.APIKeyGenerator;

import java.io.ByteArrayInputStream;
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Calendar;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web start (conf/startup_webserver.xml through JavaLauncher) brings Tomcat up on free ports
 * with the web client and the REST API on the test database.
 */
public class WebClientStartTest {
    private static String base;
    private static String apiKey;
    private static int shutdownPort;

    @BeforeClass
    public static void startWebServer() throws Exception {
        TestDatabase.init();
        UserConfigAPI users = (UserConfigAPI) NmsUtil.getAPI("UserConfigAPI");
        assertTrue(users.createNewAccount("operator1", "secret1", "Users"));
        assertTrue(users.createNewAccount("admin9", "secret9", "Admin"));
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
        int port = freePort();
        shutdownPort = freePort();
        File vars = File.createTempFile("launch_variables", ".xml");
        vars.deleteOnExit();
        try (FileWriter w = new FileWriter(vars)) {
            w.write("<variables><property name=\"webserver.port\" value=\"" + port + "\"/><property name=\"ssl.port\" value=\"" + freePort()
                + "\"/><property name=\"webserver.address\" value=\"127.0.0.1\"/><property name=\"shutdown.port\" value=\"" + shutdownPort + "\"/></variables>");
        }
        Thread web = new Thread(() -> new JavaLauncher("conf/startup_webserver.xml", vars.getPath(), "linux"));
        web.setDaemon(true);
        web.start();
        base = "http://127.0.0.1:" + port;
        for (int i = 0; i < 600 && !answers(port); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopWebServer() throws Exception {
        try (Socket s = new Socket("127.0.0.1", shutdownPort)) {
            s.getOutputStream().write("SHUTDOWN".getBytes(StandardCharsets.US_ASCII));
        }
        System.clearProperty("catalina.base");
        System.clearProperty("catalina.home");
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

    @Test
    public void alarmListDetailsAndOperationsWorkOnTheStoredAlarms() throws Exception {
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            c.createStatement().executeUpdate("INSERT INTO ManagedObject (NAME, TYPE, STATUS, DISPLAYNAME) VALUES ('sw-9', 'FCSwitch', 1, 'sw-9')");
        }
        String[][] alarms = {{"sw-9_port1", "Port 1 is down", "1"}, {"sw-9_fan", "Fan failed", "2"}};
        for (int i = 0; i < alarms.length; i++) {
            Event event = new Event();
            event.setSource("sw-9");
            event.setEntity(alarms[i][0]);
            event.setText(alarms[i][1]);
            event.setCategory("FCSwitch");
            event.setSeverity(Integer.parseInt(alarms[i][2]));
            event.setTime(System.currentTimeMillis());
            ((EventAPI) NmsUtil.getAPI("EventAPI")).addEvent(event);
        }
        signIn("admin9", "secret9");
        String list = request("GET", "/alarms.do?method=viewAlarms", null);
        assertTrue(list, list.contains("Port 1 is down") && list.contains("Fan failed") && !list.contains("???"));
        String details = request("GET", "/alarmoperations.do?method=alarmDetails&rowSelection=sw-9_port1&source=sw-9", null);
        assertTrue(details, details.contains("Port 1 is down") && details.contains("alarm_notes.jsp") && !details.contains("???"));
        request("GET", "/alarmoperations.do?method=pickupAlarm&rowSelection=sw-9_port1&source=sw-9", null);
        request("GET", "/alarmoperations.do?method=setAnnotation&rowSelection=sw-9_port1&source=sw-9&text=SFP+replaced", null);
        String notes = request("GET", "/alarmoperations.do?method=getAnnotations&rowSelection=sw-9_port1&source=sw-9", null);
        assertTrue(notes, notes.contains("Picked up by admin9") && notes.contains("SFP replaced"));
        String cleared = request("GET", "/alarmoperations.do?method=clearAlarm&rowSelection=sw-9_fan&source=sw-9", null);
        assertTrue(cleared, cleared.contains("Clear"));
        String afterDelete = request("GET", "/alarmoperations.do?method=deleteAlarm&rowSelection=sw-9_fan&source=sw-9", null);
        assertTrue(afterDelete, afterDelete.contains("Port 1 is down") && !afterDelete.contains("<td>sw-9_fan</td>"));
    }

    @Test
    public void reportScreensShowFiguresComputedFromTheDatabase() throws Exception {
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        String stats = "STATSDATA" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.DATE) + "_" + day.get(Calendar.YEAR);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            st.executeUpdate("INSERT INTO SanManagedObject (DEVICE_ID, NAME, DISCOVERED_TIME) VALUES (9101, 'rep-raid', " + (now - 86400000L) + "), (9102, 'rep-sw', " + (now - 86400000L) + ")");
            for (String[] device : new String[][] {{"rep-raid", "RAID", "9101"}, {"rep-sw", "FCSwitch", "9102"}}) {
                ManagedObject mo = new ManagedObject();
                mo.setName(device[0]);
                mo.setType(device[1]);
                mo.setManaged(true);
                ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
                st.executeUpdate("UPDATE ManagedObject SET DEVICE_ID = " + device[2] + ", STATUSCHANGETIME = '" + now + "' WHERE NAME = '" + device[0] + "'");
            }
            st.executeUpdate("INSERT INTO ProductInfo (DEVICE_ID, VENDOR, MANUFACTURER, MODEL) VALUES (9101, 'Acme', 'Acme', 'A1'), (9102, 'Acme', 'Acme', 'S1')");
            st.executeUpdate("INSERT INTO FcSwitch (DEVICE_ID, ADMIN_STATUS, OPER_STATUS, NO_OF_PORTS) VALUES (9102, 'ONLINE', 'ONLINE', '8')");
            st.executeUpdate("INSERT INTO FiledProblems (DEVICE_ID, FILED_TIME, PRIORITY, PROBLEM_ID, STATUS, PROBLEM_TITLE, USERNAME) VALUES (9102, " + now + ", 1, 9101, 0, 'Port down', 'admin9')");
            st.executeUpdate("INSERT INTO PolledData (ID, NAME, AGENT, OID, PERIOD, PARENTOBJ, THRESHOLD, STATSDATATABLENAME, LASTTIMEVALUE) VALUES (9101, 'RaidCapacityUtilization', 'rep-raid', 'RaidCapacityUtilization', 900, 'rep-raid', false, 'STATSDATA%', " + now + ")");
            st.executeUpdate("CREATE TABLE IF NOT EXISTS " + stats + " (POLLID BIGINT, TTIME BIGINT, INSTANCE VARCHAR(250), VAL BIGINT)");
            st.executeUpdate("INSERT INTO " + stats + " VALUES (9101, " + (now - 1000) + ", '', 40), (9101, " + (now - 500) + ", '', 60)");
        }
        signIn("admin9", "secret9");
        String topN = request("GET", "/topnstatistics.do?method=topNPage&action=Reports&PERIOD_OPTION=today&REPORT_TYPE=RAID_CapacityUtilization"
            + "&LIMIT=5&OFFSET=0&SORT_ORDER=DESC&CONDITION=ALL&CONDITION_ONE=0&CONDITION_TWO=100&submit=Generate+Report", null);
        assertTrue(topN, topN.contains("&#034;AVG&#034;:50") && topN.contains("&#034;MO_NAME&#034;:&#034;rep-raid&#034;"));
        String vendors = request("GET", "/vendorsummary.do", null);
        assertTrue(vendors, vendors.contains("<td>rep-raid</td><td>RAID</td><td>Acme</td>"));
        String chart = vendors.replaceFirst("(?s).*<img id=\"pieImagePath\" src=\"([^\"]+)\".*", "$1");
        assertTrue(chart, chart.endsWith(".png") && send("GET", chart, null).length > 1000);
        String tickets = request("GET", "/troubleticketing.do?view=summary", null);
        assertTrue(tickets, tickets.contains("Acme"));
    }

    @Test
    public void alarmListAndReportExportToPdfAndExcelAndGoByMail() throws Exception {
        signIn("admin9", "secret9");
        String pdf = request("GET", "/alarms.do?method=viewAlarms&PDFVIEW=true", null);
        assertTrue(pdf.startsWith("%PDF"));
        HSSFWorkbook xls = new HSSFWorkbook(new ByteArrayInputStream(send("GET", "/summary.do?method=fetchSummaryReport&action=XLS", null)));
        assertEquals("Switches", xls.getSheetAt(0).getRow(6).getCell(0).getStringCellValue());
        try (SmtpTestServer smtp = new SmtpTestServer()) {
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
                c.createStatement().executeUpdate("INSERT INTO SmtpServer (SMTP_ID, SMTP_SERVER, SMTP_PORT, SMTP_USER, SMTP_PASSWD) VALUES ('SM01', '127.0.0.1', " + smtp.getPort() + ", '', '')");
            }
            String mail = "&FROM_ADDR=san@localhost&TO_ADDR=admin@localhost&SUBJECT=Report&BODY_CONTENT=Attached";
            request("GET", "/alarms.do?method=viewAlarms&ACTION=EMAIL&FILE_FORMAT=PDF" + mail, null);
            request("GET", "/summary.do?method=fetchSummaryReport&action=EMAIL&FILE_FORMAT=XLS" + mail, null);
            List<String> mails = smtp.getMails();
            assertEquals(2, mails.size());
            assertTrue(mails.get(0), mails.get(0).contains("filename=Alarms.pdf"));
            assertTrue(mails.get(1), mails.get(1).contains("filename=SummaryReport.xls"));
        }
    }

    private static void signIn(String user, String password) throws Exception {
        CookieHandler.setDefault(new CookieManager());
        request("POST", "/jsp/Login.do", "userName=" + user + "&password=" + password);
    }

    private static String request(String method, String path, String form) throws Exception {
        return new String(send(method, path, form), StandardCharsets.UTF_8);
    }

    private static byte[] send(String method, String path, String form) throws Exception {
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
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toByteArray();
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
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
