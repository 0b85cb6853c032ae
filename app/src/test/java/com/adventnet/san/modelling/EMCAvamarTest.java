package com.adventnet.san.modelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.perf.dataarchiver.DataMgmtXmlParser;
import com.adventnet.san.perf.dataarchiver.DefaultDataArchiveIfcImpl;
import com.adventnet.san.statuspoll.EMCAvamarStatusPoller;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * Avamar servers (model 57) whose management database (MCDB) answers on this machine: the local PostgreSQL's database
 * mcdb, with the views that the conf lists as tables, behind the MCDB port 5555 at the server's address.
 */
public class EMCAvamarTest {
    private static final String SERVER = "jdbc:postgresql://127.0.0.1:5432/";

    private static void server(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection(SERVER + "postgres", "postgres", "")) {
            c.createStatement().execute(sql);
        }
    }

    /** Creates the MCDB with the views of conf/devices/emc/avamar, each a table of its columns (and the time of its rows). */
    private static Connection mcdb() throws Exception {
        server("DROP DATABASE IF EXISTS mcdb WITH (FORCE)");
        server("CREATE DATABASE mcdb");
        Connection c = DriverManager.getConnection(SERVER + "mcdb", "postgres", "");
        Statement s = c.createStatement();
        for (File f : new File("conf/devices/emc/avamar").listFiles()) {
            Properties columns = new Properties();
            try (InputStream in = new FileInputStream(f)) {
                columns.load(in);
            }
            String table = "date_time timestamp";
            for (String column : columns.stringPropertyNames()) table += ", " + column + " " + columns.getProperty(column);
            s.execute("CREATE TABLE " + f.getName().replace(".properties", "") + " (" + table + ")");
        }
        return c;
    }

    /** Forwards the MCDB port at the address to the local PostgreSQL. */
    private static ServerSocket mcdbAt(String address) throws IOException {
        ServerSocket server = new ServerSocket(5555, 50, InetAddress.getByName(address));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept(), db = new Socket("127.0.0.1", 5432);
                    pipe(client, db);
                    pipe(db, client);
                } catch (IOException e) {
                    // closed
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return server;
    }

    private static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            try (Socket in = from; Socket out = to) {
                in.getInputStream().transferTo(out.getOutputStream());
            } catch (IOException e) {
                // one side closed
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Models and status polls the Avamar server of an MCDB at the address, with two nodes at the utilizations given (and a disk each), and the other servers that the MCDB lists. */
    private static void avamar(String address, String name, int node0, int node1, String... others) throws Exception {
        TestDatabase.init();
        try (Connection c = mcdb(); ServerSocket port = mcdbAt(address)) {
            Statement s = c.createStatement();
            s.execute("INSERT INTO v_systems (hfsaddr, gsansystemname, lastupdate) VALUES ('" + name + "', 'Avamar One', now())");
            for (String other : others) s.execute("INSERT INTO v_systems (hfsaddr, gsansystemname, lastupdate) VALUES ('" + other + "', 'Avamar Two', now())");
            s.execute("INSERT INTO v_serial_numbers (nodeid) VALUES ('0.0'), ('0.1')");
            s.execute("INSERT INTO v_node_space (date_time, node, disk, capacity_mb, used_mb, stripes_used_mb, diskreadonly, utilization)"
                + " VALUES (now(), '0.0', 0, 1000, 250, 100, 0, 25), (now(), '0.1', 1, 1000, 600, 100, 0, 60)");
            s.execute("INSERT INTO v_node_util (date_time, node, state, utilization) VALUES (now(), '0.0', 'ONLINE', " + node0 + "), (now(), '0.1', 'ONLINE', " + node1 + ")");
            Properties p = new Properties();
            for (String[] pair : new String[][] {{"name", address}, {"ipAddress", address}, {"mcdb_username", "postgres"}, {"mcdb_password", ""},
                    {"modelId", "57"}, {"type", "BackupServer"}, {"pollInterval", "900"}}) p.setProperty(pair[0], pair[1]);
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new EMCAvamarDataModeller().modelData(p, topo));
            new EMCAvamarStatusPoller().test(topo.getByName(name), topo);
        } finally {
            server("DROP DATABASE IF EXISTS mcdb WITH (FORCE)");
        }
    }

    @Test
    public void aReportOfTwoDisksOrTwoNodesShowsEachItsOwnFigures() throws Exception {
        avamar("127.0.0.57", "avamar1", 30, 70);
        TestWebServer web = TestWebServer.startAs("avamarreports");
        String nodes = EMCVNXBlockTest.report(web, "avamar1", "57", "Node", "0.0,0.1", "NODE_Utilization");
        assertTrue(nodes, nodes.matches(EMCVNXBlockTest.series("0.0", "NODE_Utilization", 30)) && nodes.matches(EMCVNXBlockTest.series("0.1", "NODE_Utilization", 70)));
        String disks = EMCVNXBlockTest.report(web, "avamar1", "57", "Disk", "0.0 - 0,0.1 - 1", "DISK_Utilization");
        assertTrue(disks, disks.matches(EMCVNXBlockTest.series("0.0 - 0", "DISK_Utilization", 25)) && disks.matches(EMCVNXBlockTest.series("0.1 - 1", "DISK_Utilization", 60)));
    }

    /** An MCDB that lists two servers: each server's row is stored once. */
    @Test
    public void eachServerOfTheMcdbIsStoredOnce() throws Exception {
        avamar("127.0.0.59", "avamar4", 10, 10, "avamar5");
        try (Connection c = ConnectionPool.getInstance().getConnection();
                ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM EMCAvamarServer WHERE hfsaddr IN ('avamar4', 'avamar5')")) {
            r.next();
            assertEquals(2, r.getInt(1));
        }
    }

    /** Runs the archiver's hourly group, and gives the period of a report from 10 days back to tomorrow, which reads the hourly figures. */
    public static String archivedPeriod() throws Exception {
        Vector groups = (Vector) DataMgmtXmlParser.getInstance().getAllArchiveList().get("ARCHIVE_HOURLY_DATA");
        assertTrue(new DefaultDataArchiveIfcImpl().doArchive((Properties[]) groups.toArray(new Properties[0])));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return "&PERIOD_OPTION=FromTo&TIMEVALUE1=" + day.format(new Date(System.currentTimeMillis() - 10 * 86400000L)) + "+00:00&TIMEVALUE2="
            + day.format(new Date(System.currentTimeMillis() + 86400000L)) + "+00:00";
    }

    /** Over a period that starts more than 7 days back, a node's report and the comparison of the same node of two servers (its page's Min, Avg and Max, and its export) read the hourly figures that the archiver keeps of the Avamar table, and so do the Top N report of the nodes' utilization (each server's own Min, Max and Average, on its page and in its PDF) and the forecast that a node's report opens (its trend, and its CSV with the trend and forecast figures). */
    @Test
    public void theArchivedFiguresOfTwoServersShowInReportsOfALongerPeriod() throws Exception {
        avamar("127.0.0.57", "avamar2", 20, 40);
        avamar("127.0.0.58", "avamar3", 50, 90);
        String period = archivedPeriod();
        TestWebServer web = TestWebServer.startAs("avamararchive");
        String nodes = new String(web.export("/perfstatistics.do?method=perfStatsReports&modelId=57&seldevicename=avamar2&selgrpname=Node&params=0.0,0.1&chars=NODE_Utilization" + period + "&action=CSV"), "UTF-8");
        assertTrue(nodes, nodes.matches(EMCVNXBlockTest.series("0.0", "NODE_Utilization", 20)) && nodes.matches(EMCVNXBlockTest.series("0.1", "NODE_Utilization", 40)));
        String page = web.request("GET", "/perfstatistics.do?method=perfCompareReports&action=Reports&submit=Generate+Report&modelId=57&srcdevice=avamar2&destdevice=avamar3"
            + "&selgrpname=Node&srcparam=0.1&destparam=0.1&chars=NODE_Utilization" + period, null);
        assertTrue(page, page.matches("(?s).*\\{Min=40, Avg=40[.0]*, Max=40}.*\\{Min=90, Avg=90[.0]*, Max=90}.*"));
        String both = new String(web.export("/perfstatistics.do?method=perfCompareReports&action=CSV"), "UTF-8");
        assertTrue(both, both.matches("(?s).*\n\"avamar2 - 0\\.1\",\"avamar3 - 0\\.1\"\n.*\n\\d+,40,40,\\d+,90,90\n.*"));
        String topN = "/topnperformancereport.do?GenerateReport=Generate&type=BackupServer&pollName=NODE_Utilization&limit=50"
            + period.replace("PERIOD_OPTION", "period").replace("TIMEVALUE1", "from").replace("TIMEVALUE2", "to");
        String top = web.request("GET", topN, null);
        assertTrue(top, top.contains("<td>avamar2</td><td>20</td><td>40</td><td>30.") && top.contains("<td>avamar3</td><td>50</td><td>90</td><td>70."));
        String pdf = EMCVNXeModellerTest.pdfText(web.export(topN + "&PDFVIEW=true"));
        assertTrue(pdf, pdf.contains("avamar2 20 40 30.") && pdf.contains("avamar3 50 90 70."));
        // ten days of the node's hourly figures, as the archiver keeps them of a server polled all along: the forecast of its report draws their trend
        try (Connection c = ConnectionPool.getInstance().getConnection(); PreparedStatement ps = c.prepareStatement(
                "INSERT INTO STATSDATA_EMC_AVAMAR_HOURLY (ARCHIVEINTERVAL, INSTANCE, MAXVALUE, MINVALUE, POLLID, TTIME, VAL) SELECT ARCHIVEINTERVAL, INSTANCE, MAXVALUE, MINVALUE, POLLID,"
                + " TTIME - h * 3600000, VAL FROM STATSDATA_EMC_AVAMAR_HOURLY, generate_series(1, 240) h WHERE INSTANCE = '0.1' AND POLLID = (SELECT ID FROM PolledData WHERE AGENT = 'avamar2' AND NAME = 'NODE_Utilization')")) {
            ps.executeUpdate();
        }
        String view = web.request("GET", "/perfstatistics.do?method=perfStatsReports&action=Reports&submit=Generate+Report&modelId=57&seldevicename=avamar2&selgrpname=Node&params=0.1&chars=NODE_Utilization" + period, null);
        String forecast = web.request("GET", "/" + view.replaceFirst("(?s).*NewWindow\\('(forecast\\.do[^']*)'.*", "$1"), null);
        assertTrue(forecast, forecast.matches("(?s).*<table id=\"TREND_VALLIST1\"[^>]*>\\s*<tr><th>value</th></tr>\\s*<tr><td>40</td></tr>.*"));
        String csv = new String(web.export(TestWebServer.link(forecast, "<a href=\"([^\"]+)\">CSV</a>")), "UTF-8");
        assertTrue(csv, csv.matches("\"Forecast Report\"\n[^\n]+\nParameter,0\\.1\nDevice,avamar2\nInstance,0\\.1\n\"History from\",[^\n]+\n\"History to\",[^\n]+\n\"Forecast from\",[^\n]+\n\"Forecast to\",[^\n]+\n"
            + "\"Trend time\",\"Series 1 trend\",\"Forecast time\",\"Series 1 forecast\"\n(\\d+,40,\\d+,40\n)+\"Trend time\",\"Series 2 trend\",\"Forecast time\",\"Series 2 forecast\"\n\"No data\"\n"));
    }
}
