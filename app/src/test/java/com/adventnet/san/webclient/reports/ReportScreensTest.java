/*
 * Tests the web client's report screens and their PDF, Excel, CSV and mail exports against rows
 * written straight into the database. addUser runs once and sets up shared data: a login account,
 * the devices rep-raid and rep-sw, their vendor, switch and ticket rows, one poll and today's
 * statistics table. Each test then starts the web server, logs in with that account, adds its own
 * topology objects, polls or rows, and checks the returned HTML, PDF text, workbook cells or CSV
 * lines. The tests share the database, so rows added by one test stay for the others, and several
 * checks are written to hold with those extra rows present. The helpers cells, firstColumn and
 * charts turn an export into text or a count that a single match can check.
 */
package com.adventnet.san.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.modelling.BrocadeDataModeller;
import com.adventnet.san.modelling.EMCAvamarTest;
import com.adventnet.san.modelling.EMCVNXeModellerTest;
import com.adventnet.san.test.SmtpTestServer;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;
import com.adventnet.san.webclient.inventory.InventoryPagesTest;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

/** The report screens of the web client on figures stored in the database, their exports and their mail. */
public class ReportScreensTest {
    /**
     * Reassigned by each test from TestWebServer.start(), so it only ever refers to the server of
     * the test that is running or ran last.
     */
    private static TestWebServer web;
    /** Today's statistics table, which addUser creates. */
    private static String stats;

    /**
     * Runs once before the tests. Every test logs in with the account made here, and most tests
     * match rows that are seeded here (rep-raid, rep-sw, poll 9101, the ticket).
     */
    @BeforeClass
    public static void addUser() throws Exception {
        // Must run before any API lookup or pool connection, because every later step reads or
        // writes through the database it prepares.
        TestDatabase.init();
        // The account must be created successfully, because every test posts these credentials to
        // /jsp/Login.do.
        assertTrue(((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("reportadmin", "secret9", "Admin"));
        // Read once, so the discovered times, status change times, the ticket time and the sample
        // times all count from the same instant.
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1, and nothing is zero-padded: the fifth day
        // of month 3 gives "STATSDATA3_5_" followed by the year. The tests that need other days
        // repeat this pattern.
        stats = "STATSDATA" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.DATE) + "_" + day.get(Calendar.YEAR);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            // Both devices are recorded as discovered one day (86400000 ms) before now.
            st.executeUpdate("INSERT INTO SanManagedObject (DEVICE_ID, NAME, DISCOVERED_TIME) VALUES (9101, 'rep-raid', " + (now - 86400000L) + "), (9102, 'rep-sw', " + (now - 86400000L) + ")");
            // Each entry is name, topology type, device id and modelId. The id ties the topology
            // row to the SanManagedObject, ProductInfo and FcSwitch rows that carry the same id.
            for (String[] device : new String[][] {{"rep-raid", "RAID", "9101", "20"}, {"rep-sw", "FCSwitch", "9102", "1"}}) {
                ManagedObject mo = new ManagedObject();
                mo.setName(device[0]);
                mo.setType(device[1]);
                mo.setManaged(true);
                mo.setUserProperty("modelId", device[3]); // as the modellers set it
                ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
                // Runs after addObject, because it finds the topology row by name and only then
                // adds the device id that links it to the other tables. STATUSCHANGETIME is
                // written as a quoted string.
                st.executeUpdate("UPDATE ManagedObject SET DEVICE_ID = " + device[2] + ", STATUSCHANGETIME = '" + now + "' WHERE NAME = '" + device[0] + "'");
            }
            // Gives rep-raid the vendor and model that the vendor summary row "rep-raid RAID Acme
            // Acme A1" is checked against.
            st.executeUpdate("INSERT INTO ProductInfo (DEVICE_ID, VENDOR, MANUFACTURER, MODEL) VALUES (9101, 'Acme', 'Acme', 'A1'), (9102, 'Acme', 'Acme', 'S1')");
            // Gives rep-sw a switch row with 8 ports, so the switch shows up in the switch
            // reports.
            st.executeUpdate("INSERT INTO FcSwitch (DEVICE_ID, ADMIN_STATUS, OPER_STATUS, NO_OF_PORTS) VALUES (9102, 'ONLINE', 'ONLINE', '8')");
            // The ticket "Port down" for rep-sw, which the trouble-ticket summary and the ticket
            // list both expect to show.
            st.executeUpdate("INSERT INTO FiledProblems (DEVICE_ID, FILED_TIME, PRIORITY, PROBLEM_ID, STATUS, PROBLEM_TITLE, USERNAME) VALUES (9102, " + now + ", 1, 9101, 0, 'Port down', 'admin9')");
            // Poll 9101 is rep-raid's capacity utilization. Its table name is a prefix followed by
            // %, the form every poll in this file uses, and the dated STATSDATA tables below carry
            // its samples.
            st.executeUpdate("INSERT INTO PolledData (ID, NAME, AGENT, OID, PERIOD, PARENTOBJ, THRESHOLD, STATSDATATABLENAME, LASTTIMEVALUE) VALUES (9101, 'RaidCapacityUtilization', 'rep-raid', 'RaidCapacityUtilization', 900, 'rep-raid', false, 'STATSDATA%', " + now + ")");
            // IF NOT EXISTS lets this step succeed when today's table was already created for the
            // running server.
            st.executeUpdate("CREATE TABLE IF NOT EXISTS " + stats + " (POLLID BIGINT, TTIME BIGINT, INSTANCE VARCHAR(250), VAL BIGINT)");
            // Two samples, 90 and 100, half a second apart. Their mean of 95 is what the Top N
            // page and PDF are checked for.
            st.executeUpdate("INSERT INTO " + stats + " VALUES (9101, " + (now - 1000) + ", '', 90), (9101, " + (now - 500) + ", '', 100)");
        }
    }

    @Test
    public void reportScreensShowFiguresComputedFromTheDatabase() throws Exception {
        // Each test starts the server and logs in again rather than relying on a session from an
        // earlier test.
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // A Top N report over today, limited to 5 rows in descending order. CONDITION=ALL with
        // bounds 0 and 100 keeps rep-raid's average of 95.
        String topN = web.request("GET", "/topnstatistics.do?method=topNPage&action=Reports&PERIOD_OPTION=today&REPORT_TYPE=RAID_CapacityUtilization"
            + "&LIMIT=5&OFFSET=0&SORT_ORDER=DESC&CONDITION=ALL&CONDITION_ONE=0&CONDITION_TWO=100&submit=Generate+Report", null);
        // The page embeds its rows as JSON with the quotes HTML-escaped as &#034;. AVG 95 is (90 +
        // 100) / 2 from addUser's samples.
        assertTrue(topN, topN.contains("&#034;AVG&#034;:95") && topN.contains("&#034;MO_NAME&#034;:&#034;rep-raid&#034;"));
        String vendors = web.request("GET", "/vendorsummary.do", null);
        assertTrue(vendors, vendors.contains("<td>rep-raid</td><td>RAID</td><td>Acme</td>"));
        // Takes the pie chart's image source. (?s) lets .* cross lines. If there is no image tag,
        // replaceFirst returns the whole page, and the .png check below then fails.
        String chart = vendors.replaceFirst("(?s).*<img id=\"pieImagePath\" src=\"([^\"]+)\".*", "$1");
        // The image must be fetched from the server and be larger than 1000 bytes, so an empty or
        // broken image does not count.
        assertTrue(chart, chart.endsWith(".png") && web.send("GET", chart, null).length > 1000);
        String tickets = web.request("GET", "/troubleticketing.do?view=summary", null);
        // Only the vendor name is checked, because the ticket summary groups rep-sw's ticket under
        // its vendor.
        assertTrue(tickets, tickets.contains("Acme"));
        String summary = web.request("GET", "/vendors.do?page=TroubleTicketingSummary", null);
        assertTrue(summary, summary.contains("Port down"));
    }

    /**
     * Needs a statistics table dated two days back that no other test creates. CREATE TABLE below
     * has no IF NOT EXISTS, so it throws if that table already exists.
     */
    @Test
    public void trendAndThresholdReportsExportTheStoredRowsThroughTheirLayouts() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        // Shadows the static field with the name of the table two days back, which the period Last
        // 2 days reaches.
        String stats = "STATSDATA" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.DATE) + "_" + day.get(Calendar.YEAR);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            c.createStatement().executeUpdate("CREATE TABLE " + stats + " (POLLID BIGINT, TTIME BIGINT, INSTANCE VARCHAR(250), VAL BIGINT)");
            // One sample of 20 for poll 9101, at that day's time of day.
            c.createStatement().executeUpdate("INSERT INTO " + stats + " VALUES (9101, " + day.getTimeInMillis() + ", '', 20)");
        }
        String trend = "/trendreport.do?method=trendPage&PERIOD_OPTION=Last&TIMEVALUE1=2&REPORT_TYPE=RAID_CAPACITY&LIMIT=5&OFFSET=0&SORT_ORDER=DESC&NO_OF_DAYS_TO_FORECAST=5&action=";
        // The same query serves each format, chosen by the action suffix. A PDF body starts with
        // %PDF.
        assertTrue(web.request("GET", trend + "PDF", null).startsWith("%PDF"));
        // The content type is expected to carry an inline disposition with a filename made of word
        // characters and ending in .pdf.
        assertTrue(web.lastType(), web.lastType().matches("application/pdf.*; inline; filename=\\w+\\.pdf"));
        HSSFWorkbook trendXls = new HSSFWorkbook(new ByteArrayInputStream(web.send("GET", trend + "XLS", null)));
        // rep-raid must appear as a cell in the first column of the trend workbook.
        assertTrue(firstColumn(trendXls), firstColumn(trendXls).contains("|rep-raid|"));
        // The threshold report over all devices must contain a "Device" header and rep-raid's row
        // in its first column.
        HSSFWorkbook xls = new HSSFWorkbook(new ByteArrayInputStream(web.send("GET", "/thresholdreport.do?method=fetchThresholdReport&category=alldevices&action=XLS", null)));
        assertTrue(firstColumn(xls), firstColumn(xls).contains("|Device|") && firstColumn(xls).contains("|rep-raid|"));
    }

    /** The trend and Top N reports asked without sort order, limit or offset are built with their defaults. */
    @Test
    public void trendAndTopNReportsWithoutSortOrderLimitOrOffsetAreBuilt() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // Neither query has LIMIT, OFFSET or SORT_ORDER. The period is given as "Today" with a
        // capital T, where other tests use "today".
        for (String report : new String[] {"/trendreport.do?method=trendPage&REPORT_TYPE=RAID_CAPACITY", "/topnstatistics.do?method=topNPage&REPORT_TYPE=RAID_CapacityUtilization"}) {
            String page = web.request("GET", report + "&action=Reports&PERIOD_OPTION=Today&submit=Generate+Report", null);
            // rep-raid's row in the embedded JSON shows that each report was built with its
            // defaults.
            assertTrue(page, page.contains("&#034;MO_NAME&#034;:&#034;rep-raid&#034;"));
        }
    }

    /** An array at 0 utilization on the period's first day has a growth of 0 in the capacity trend, rep-raid its own, on the page and per day in the CSV. */
    @Test
    public void capacityTrendGivesAnArrayThatStartedAtZeroAGrowthOfZero() throws Exception {
        // A second array with the same modelId as rep-raid, so the two appear in the same capacity
        // trend.
        ManagedObject array = new ManagedObject();
        array.setName("trend-empty");
        array.setType("RAID");
        array.setUserProperty("modelId", "20"); // as the modellers set it
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(array);
        PolledData pd = new PolledData();
        pd.setAgent("trend-empty");
        pd.setName("RaidCapacityUtilization");
        pd.setOid("RaidCapacityUtilization");
        pd.setStatsDataTableName("STATSDATA%");
        ((PollAPI) NmsUtil.getAPI("PollAPI")).addPoll(pd);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            // Three days back, trend-empty is at 0 and rep-raid at 40. One day back, they are at
            // 30 and 50.
            for (int[] values : new int[][] {{-3, 0, 40}, {-1, 30, 50}}) { // days back, trend-empty's and rep-raid's utilization
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DATE, values[0]);
                String table = "STATSDATA" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.DATE) + "_" + day.get(Calendar.YEAR);
                // IF NOT EXISTS because these dated tables can already exist from other tests or
                // from the poller.
                c.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS " + table + " (POLLID BIGINT, TTIME BIGINT, INSTANCE VARCHAR(250), VAL BIGINT)");
                // Both samples of a day share that day's timestamp, one row for the new poll and
                // one for poll 9101.
                c.createStatement().executeUpdate("INSERT INTO " + table + " VALUES (" + pd.getId() + ", " + day.getTimeInMillis() + ", '', " + values[1] + "), (9101, " + day.getTimeInMillis() + ", '', " + values[2] + ")");
            }
        }
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // Last 3 days spans both sampled days. The &#034; escapes are turned back into quotes so
        // the JSON can be matched directly.
        String page = web.request("GET", "/trendreport.do?method=trendPage&action=Reports&PERIOD_OPTION=Last&TIMEVALUE1=3&REPORT_TYPE=RAID_CAPACITY&LIMIT=5&OFFSET=0&SORT_ORDER=DESC"
            + "&NO_OF_DAYS_TO_FORECAST=5&submit=Generate+Report", null).replace("&#034;", "\"");
        // rep-raid grows from 40 to 50, which is (50 - 40) / 40 = 25 %. trend-empty starts at 0,
        // where that ratio would divide by zero, and its growth is expected to be 0.
        for (String[] growth : new String[][] {{"trend-empty", "0"}, {"rep-raid", "25"}}) { // (50 - 40) / 40
            // Cuts out the single JSON object that holds the given MO_NAME. [^{}]* keeps the match
            // inside one object. If nothing matches, the whole page comes back and the
            // startsWith("{") check fails.
            String row = page.replaceFirst("(?s).*(\\{[^{}]*\"MO_NAME\":\"" + growth[0] + "\"[^{}]*\\}).*", "$1");
            // The growth must be followed by a comma or a closing brace, so that 25 does not also
            // match 250.
            assertTrue(page, row.startsWith("{") && row.matches(".*\"UTILIZATION_GROWTH_RATE_PERCENT\":" + growth[1] + "[,}].*"));
        }
        // growth per day in the export: 0 from a past of 0, rep-raid's (50 / 40)^(1/2) - 1 over the 2 whole days, and 0 over Today's 0 days
        String csv = new String(web.export(TestWebServer.link(page, "<a href=\"([^\"]+)\">CSV</a>")), "UTF-8");
        // Each row is name, last value, daily growth in percent and a last value. For rep-raid,
        // sqrt(50 / 40) = sqrt(1.25) ≈ 1.118, which gives 11.8 %.
        assertTrue(csv, csv.contains("\ntrend-empty,30,0.0,30\n") && csv.contains("\nrep-raid,50,11.8"));
        // Today gives zero whole days, and LIMIT=100 keeps rep-raid among the rows despite the
        // arrays added by other tests.
        page = web.request("GET", "/trendreport.do?method=trendPage&action=Reports&PERIOD_OPTION=Today&REPORT_TYPE=RAID_CAPACITY&LIMIT=100&OFFSET=0&SORT_ORDER=DESC&NO_OF_DAYS_TO_FORECAST=5&submit=Generate+Report", null);
        csv = new String(web.export(TestWebServer.link(page, "<a href=\"([^\"]+)\">CSV</a>")), "UTF-8");
        // The backreference \1 requires the fourth column to equal the second, with a growth of
        // 0.0 between them.
        assertTrue(csv, csv.matches("(?s).*\nrep-raid,(\\d+),0\\.0,\\1\n.*"));
    }

    @Test
    public void summaryAndDeviceReportsExportTheirRowsToPdf() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            // the location summary lists devices that have a location (the modellers store the agent's)
            c.createStatement().executeUpdate("UPDATE SanManagedObject SET DEVICE_LOCATION = 'Lab 2' WHERE DEVICE_LOCATION IS NULL");
        }
        // The return value is ignored here. The forecast test appends the same call's result to
        // its query.
        EMCAvamarTest.archivedPeriod(); // the Top N report reads the hourly figures
        // Records rep-raid as known since a day ago, then one down transition and one up
        // transition, so the availability report has an outage to list.
        SANAvailabilityAPI.getInstance().initialEntry("rep-raid", System.currentTimeMillis() - 86400000L);
        SANAvailabilityAPI.getInstance().setAvailable("rep-raid", false);
        SANAvailabilityAPI.getInstance().setAvailable("rep-raid", true);
        // a report form offers no export before its report is built (the link gave the form again); built, its PDF link gives the report
        assertTrue(!web.request("GET", "/topnperformancereport.do", null).contains(">PDF</a>"));
        String topN = web.request("GET", "/topnperformancereport.do?GenerateReport=Generate&pollName=RaidCapacityUtilization&type=RAID", null);
        // Pairs of export path and expected text. The PDF text joins the cells of a row with
        // spaces, so a row reads as "name type vendor …".
        String[][] pages = {{"/vendorsummary.do?PDFVIEW=true", "rep-raid RAID Acme Acme A1"}, {"/locationsummary.do?PDFVIEW=true", "rep-sw FCSwitch Lab 2"},
            {"/troubleticketing.do?view=summary&PDFVIEW=true", "Tickets per vendor"},
            {"/aagavailability.do?GenerateReport=Generate&agentslist=rep-raid&PDFVIEW=true", "Down from Up at Duration"},
            {"/aagperformance.do?GenerateReport=Generate+Report&agentslist=rep-raid&PDFVIEW=true", "rep-raid"},
            {TestWebServer.link(topN, "<a href=\"([^\"]+)\">PDF</a>"), "rep-raid 90 100 95"}};
        for (String[] page : pages) {
            // export returns the body. lastType then gives the content type of that response.
            byte[] pdf = web.export(page[0]);
            assertTrue(page[0] + " " + web.lastType(), web.lastType().startsWith("application/pdf"));
            // every page: the rows of the devices that other tests leave run over onto the next
            String text = EMCVNXeModellerTest.pdfText(pdf);
            assertTrue(page[0] + ": " + text, text.contains(page[1]));
        }
        // the performance report draws a chart of each poll, rep-raid's RaidCapacityUtilization with its values too
        assertEquals(ReportsUtil.getPollsForAgent("rep-raid").size(), charts(web.export("/aagperformance.do?GenerateReport=Generate+Report&agentslist=rep-raid&PDFVIEW=true")));
    }

    /** The Top N report of a statistic that a P2000's polls keep in its own table and a 3PAR's in STATSDATA lists both arrays, each with its own figures, on the page and in the PDF. */
    @Test
    public void topNPerformanceListsTheArraysOfEveryTableThatThePollsOfTheNameKeep() throws Exception {
        long now = System.currentTimeMillis();
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            // Each entry is poll id, array name, table prefix, and MAXVALUE, MINVALUE, VAL in that
            // order. Only the first array's prefix is a table of its own.
            for (String[] array : new String[][] {{"9103", "rep-p2000", "STATSDATA_HPMSAP2000", "861, 0, 404"}, {"9104", "rep-3par", "STATSDATA", "454, 0, 121"}}) {
                ManagedObject mo = new ManagedObject();
                mo.setName(array[1]);
                mo.setType("RAID");
                ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
                // Both polls share the name PORT_IORate, but their table patterns differ, so the
                // report has to read both tables to list both arrays.
                st.executeUpdate("INSERT INTO PolledData (ID, NAME, AGENT, OID, PERIOD, PARENTOBJ, THRESHOLD, STATSDATATABLENAME, LASTTIMEVALUE) VALUES (" + array[0]
                    + ", 'PORT_IORate', '" + array[1] + "', 'PORT_IORate', 300, '" + array[1] + "', false, '" + array[2] + "%', " + now + ")");
                // The column list puts the entry's three numbers into MAXVALUE, MINVALUE and VAL,
                // then the poll id and a time one second ago, all under instance port0.
                st.executeUpdate("INSERT INTO " + array[2] + "_HOURLY (ARCHIVEINTERVAL, INSTANCE, MAXVALUE, MINVALUE, VAL, POLLID, TTIME) VALUES (3600000, 'port0', " + array[3] + ", " + array[0] + ", " + (now - 1000) + ")");
            }
        }
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        String topN = "/topnperformancereport.do?GenerateReport=Generate&pollName=PORT_IORate&type=RAID";
        String page = web.request("GET", topN, null);
        // Cells are name, minimum, maximum and value. The value may carry trailing decimals
        // (404.0), and the regex requires rep-p2000's row before rep-3par's.
        assertTrue(page, page.matches("(?s).*<td>rep-p2000</td><td>0</td><td>861</td><td>404\\.0*</td>.*<td>rep-3par</td><td>0</td><td>454</td><td>121\\.0*</td>.*"));
        String pdf = EMCVNXeModellerTest.pdfText(web.export(topN + "&PDFVIEW=true"));
        // The PDF text drops the decimals, as in "rep-p2000 0 861 404".
        assertTrue(pdf, pdf.contains("rep-p2000 0 861 404") && pdf.contains("rep-3par 0 454 121"));
    }

    /** The charts of a PDF's pages: the images that are drawn with a soft mask (the logo has none). */
    private static int charts(byte[] pdf) throws Exception {
        // Reads the PDF from memory. iText numbers pages from 1, hence the loop bounds.
        PdfReader reader = new PdfReader(pdf);
        int charts = 0;
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            // The named images and forms of one page. A page with no XObject dictionary adds
            // nothing, through the empty set below.
            PdfDictionary xobjects = reader.getPageN(i).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            for (Object name : xobjects == null ? Collections.emptySet() : xobjects.getKeys()) {
                // Resolves each reference to its dictionary and counts it only if it has an SMASK
                // entry. The logo is drawn without one, so it is not counted.
                charts += ((PdfDictionary) PdfReader.getPdfObject(xobjects.get((PdfName) name))).get(PdfName.SMASK) != null ? 1 : 0;
            }
        }
        return charts;
    }

    @Test
    public void reportChecksShowTheirErrorsOnTheReportPage() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // Period Last with an empty days value. The same query goes to three report actions that
        // each have to reject it.
        String last = "GenerateReport=Generate&period=Last&days=&type=RAID&pollName=RaidCapacityUtilization&agentslist=rep-raid";
        for (String path : new String[] {"/topnperformancereport.do", "/topnavailability.do", "/aagavailability.do"}) {
            String page = web.request("GET", path + "?" + last, null);
            // The page must contain the message key for missing days, which shows the check ran
            // and the report page came back.
            assertTrue(path + ": " + page, page.contains("webclient.reports.timespandialogui.days.required"));
        }
    }

    @Test
    public void aTroubleTicketIsFiledListedAndOpened() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        String form = web.request("GET", "/fileproblem.do", null);
        // The form must offer a description field, a Submit button and rep-raid as a device to
        // choose.
        assertTrue(form, form.contains("name=\"problemDesc\"") && form.contains("name=\"Submit\" value=\"Submit\"") && form.contains("<td>rep-raid</td>"));
        // Files the problem "Disk slow" against rep-raid. The response must show the new title.
        String filed = web.request("POST", "/fileproblem.do", "Submit=Submit&deviceName=rep-raid&problem=Disk+slow&problemDesc=Latency+above+50+ms");
        assertTrue(filed, filed.contains("Disk slow"));
        String tickets = web.request("GET", "/problemtickets.do?selTab=Reports", null);
        // The list holds the new ticket and addUser's "Port down".
        assertTrue(tickets, tickets.contains("Disk slow") && tickets.contains("Port down"));
        // Takes the link of the "Disk slow" ticket and turns &amp; back into & so it can be
        // requested as a URL.
        String ticket = web.request("GET", tickets.replaceFirst("(?s).*<a href=\"(/viewproblemticket.do[^\"]+)\">Disk slow<.*", "$1").replace("&amp;", "&"), null);
        assertTrue(ticket, ticket.contains("Latency above 50 ms") && ticket.contains("reportadmin"));
        assertTrue(ticket, ticket.contains("<form method=\"post\" action=\"/problemannotate.do\">") && ticket.contains("name=\"annotation\""));
        // The ticket's id is read from the hidden problemId field of the annotate form.
        String problemId = ticket.replaceFirst("(?s).*name=\"problemId\" value=\"(\\d+)\".*", "$1");
        String noted = web.request("POST", "/problemannotate.do", "problemId=" + problemId + "&annotation=Replaced+the+cable");
        assertTrue(noted, noted.contains("Latency above 50 ms"));
        String again = web.request("GET", "/viewproblemticket.do?method=viewProblemDetails&problemId=" + problemId, null);
        // The annotation is expected with a closing bracket right after its text, as the details
        // page shows it.
        assertTrue(again, again.contains("reportadmin") && again.contains("Replaced the cable]"));
    }

    @Test
    public void capacityAndPerformanceReportsExportThroughTheirLayouts() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        long now = System.currentTimeMillis();
        // the capacities of an array of their own, and a poll of rep-raid's own, with a value each
        String values = "";
        for (String[] poll : new String[][] {{"cap-array", "Total Capacity", "900"}, {"cap-array", "Config Capacity", "800"}, {"cap-array", "Used Capacity", "345"},
                {"rep-raid", "Read Throughput", "43"}}) {
            PolledData pd = new PolledData();
            pd.setAgent(poll[0]);
            pd.setName(poll[1]);
            pd.setOid(poll[1]);
            pd.setStatsDataTableName("STATSDATA%");
            ((PollAPI) NmsUtil.getAPI("PollAPI")).addPoll(pd);
            // A comma goes before every tuple except the first. Each poll gets one value at now -
            // 2000.
            values += (values.isEmpty() ? "" : ", ") + "(" + pd.getId() + ", " + (now - 2000) + ", '', " + poll[2] + ")";
            // the Config poll holds one value more than the Used poll
            values += poll[1].equals("Config Capacity") ? ", (" + pd.getId() + ", " + (now - 1000) + ", '', 800)" : "";
        }
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            // Writes into today's table, which addUser created, so the Today period reads these
            // rows.
            c.createStatement().executeUpdate("INSERT INTO " + stats + " VALUES " + values);
        }
        String capacity = "/perfstatistics.do?method=capacityReports&raidName=cap-array&PERIOD_OPTION=Today&action=";
        String cells = cells(web.export(capacity + "XLS"));
        // A row of time, used and configured capacity: now - 2000, 345, 800.
        assertTrue(cells, cells.contains("|cap-array|") && cells.contains("|" + (now - 2000) + "|345|800|"));
        String csv = new String(web.export(capacity + "CSV"));
        assertTrue(csv, csv.contains((now - 2000) + ",345,800"));
        // Only the first page's text is read, which must show the configured capacity.
        String pdf = new PdfTextExtractor(new PdfReader(web.export(capacity + "PDF"))).getTextFromPage(1);
        assertTrue(pdf, pdf.contains("Configured capacity 800"));
        // rep-raid's Read Throughput poll in the Raid group. The single value 43 must be the last
        // cell of the workbook.
        String perf = "/perfstatistics.do?method=perfStatsReports&modelId=99&seldevicename=rep-raid&selgrpname=Raid&params=rep-raid&chars=Read+Throughput&PERIOD_OPTION=Today&action=";
        String perfCells = cells(web.export(perf + "XLS"));
        assertTrue(perfCells, perfCells.contains("|rep-raid - Read Throughput|Time(in ms)|Value|") && perfCells.endsWith("|43|"));
        // Compares rep-raid's Read Throughput with itself. Only the title row of the workbook is
        // checked.
        String cmp = "/perfstatistics.do?method=perfCompareReports&modelId=99&srcdevice=rep-raid&destdevice=rep-raid&selgrpname=Raid&srcparam=Read+Throughput&destparam=Read+Throughput&chars=Read+Throughput&PERIOD_OPTION=Today&action=";
        assertTrue(cells(web.export(cmp + "XLS")).contains("|Comparison of Read Throughput and Read Throughput on Read Throughput|"));
    }

    /** An array whose model keeps no capacity polls (an Isilon) reads as a period with no figures: the form opens on it, first by name, and its exports answer. */
    @Test
    public void capacityReportOfAnArrayWithoutCapacityPollsShowsNoFigures() throws Exception {
        ManagedObject array = new ManagedObject();
        // The name begins with "0", so it sorts before letter names, and the form opens on this
        // array without a raidName.
        array.setName("0-isilon");
        array.setType("RAID");
        array.setUserProperty("modelId", "62"); // as the modellers set it
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(array);
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // No raidName and no period are given, so the form picks the array on its own.
        String form = web.request("GET", "/perfstatistics.do?method=capacityReports&action=Reports", null);
        assertTrue(form, form.contains("<p id=\"raidName\">0-isilon</p>") && form.contains("id=\"image\""));
        String pdf = EMCVNXeModellerTest.pdfText(web.export("/perfstatistics.do?method=capacityReports&action=PDF"));
        // The total capacity is shown as -1 when there are no figures.
        assertTrue(pdf, pdf.contains("Array 0-isilon") && pdf.contains("Total capacity -1"));
        // The workbook must end with the header cells and a single "No data" cell.
        assertTrue(cells(web.export("/perfstatistics.do?method=capacityReports&action=XLS")).endsWith("|0-isilon|Time|Used capacity|Configured capacity|No data|"));
        assertTrue(new String(web.export("/perfstatistics.do?method=capacityReports&action=CSV")).contains("\"No data\""));
    }

    /** The forecast that an array's capacity report opens: the trend of its configured and used capacities over eleven days of hourly figures, and where they go (the used capacity on above its last), on its page, in its PDF and in its Excel. */
    @Test
    public void anArraysCapacityForecastShowsItsTrend() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // The returned period parameters are appended to the report query below.
        String period = EMCAvamarTest.archivedPeriod();
        // eleven days of the array's hourly capacities, as the archiver keeps them: 800 GB configured, the used space growing by 1 GB an hour from 236 to 499
        for (String[] poll : new String[][] {{"Total Capacity", "900"}, {"Config Capacity", "800"}, {"Used Capacity", "500 - h"}}) {
            PolledData pd = new PolledData();
            pd.setAgent("fc-array");
            pd.setName(poll[0]);
            pd.setOid(poll[0]);
            pd.setStatsDataTableName("STATSDATA%");
            ((PollAPI) NmsUtil.getAPI("PollAPI")).addPoll(pd);
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                // The series function inserts 264 hourly rows in one statement, with TTIME h hours
                // before now and the same figure in MAXVALUE, MINVALUE and VAL.
                c.createStatement().executeUpdate("INSERT INTO STATSDATA_HOURLY (ARCHIVEINTERVAL, INSTANCE, MAXVALUE, MINVALUE, POLLID, TTIME, VAL) SELECT 3600000, '', " + poll[1] + ", "
                    + poll[1] + ", " + pd.getId() + ", " + System.currentTimeMillis() + " - h * 3600000, " + poll[1] + " FROM generate_series(1, 264) h");
            }
        }
        String page = web.request("GET", "/perfstatistics.do?method=capacityReports&action=Reports&show=Show+Report&raidName=fc-array" + period, null);
        // Follows the page's Forecast link and returns the forecast page.
        String forecast = web.follow(page, "<a href=\"([^\"]+)\">Forecast</a>");
        String fcTo = forecast.replaceFirst("(?s).*<p id=\"FC_TO_TIME\">([^<]+)</p>.*", "$1");
        // Series 1 (configured) has a flat 800 in both its forecast and its trend. Series 2's
        // trend must include 260. The forecast's end time must differ from the historical end
        // time.
        assertTrue(forecast, forecast.matches("(?s).*<table id=\"FORECASTED_VALLIST1\"[^>]*>\\s*<tr><th>value</th></tr>\\s*<tr><td>800</td></tr>.*<table id=\"TREND_VALLIST1\"[^>]*>\\s*<tr><th>value</th></tr>\\s*<tr><td>800</td></tr>.*"
            + "<table id=\"TREND_VALLIST2\".*<tr><td>260</td></tr>.*") && !forecast.contains("<p id=\"HISTORICAL_TO_TIME\">" + fcTo + "</p>"));
        // the used capacity's forecast goes on above its last trend point
        String[] used = forecast.replaceFirst("(?s).*<table id=\"FORECASTED_VALLIST2\"[^>]*>\\s*<tr><th>value</th></tr>\\s*<tr><td>(\\d+)</td>.*"
            + "<table id=\"TREND_VALLIST2\".*?<tr><td>(\\d+)</td></tr>\\s*</table>.*", "$1 $2").split(" ");
        assertTrue(forecast, Long.parseLong(used[0]) > Long.parseLong(used[1]));
        byte[] file = web.export(TestWebServer.link(forecast, "<a href=\"([^\"]+)\">PDF</a>"));
        String pdf = EMCVNXeModellerTest.pdfText(file);
        // The PDF names the device and the forecast end time, and holds exactly one soft-masked
        // image.
        assertTrue(pdf, pdf.contains("Device fc-array") && pdf.contains("Forecast to " + fcTo) && charts(file) == 1);
        String xls = cells(web.export(TestWebServer.link(forecast, "<a href=\"([^\"]+)\">Excel</a>")));
        // Series 1's forecast row has 800 in its second and fourth numeric cells. Series 2's
        // fourth cell must be the first forecast value read from the page.
        assertTrue(xls, xls.contains("|Device|fc-array|") && xls.contains("|Forecast to|" + fcTo + "|") && xls.matches("(?s).*\\|Series 1 forecast\\|\\d+\\|800\\|\\d+\\|800\\|.*")
            && xls.matches("(?s).*\\|Series 2 forecast\\|\\d+\\|\\d+\\|\\d+\\|" + used[0] + "\\|.*"));
    }

    @Test
    public void aReportOfSeveralVolumesShowsEachVolumesOwnFigures() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        long time = System.currentTimeMillis() - 2000;
        // a FlashArray's statistic as the web server reads it back: one polled data, each volume an instance
        PolledData pd = new MultiplePolledData();
        pd.setAgent("rep-raid");
        pd.setName("Volume_IOPS");
        pd.setOid("Volume_IOPS");
        pd.setStatsDataTableName("STATSDATA%");
        pd.setIsMultiplePolledData(true);
        ((PollAPI) NmsUtil.getAPI("PollAPI")).addPoll(pd);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            // Two rows at the same time for vol01 (530) and vol02 (200).
            c.createStatement().executeUpdate("INSERT INTO " + stats + " VALUES (" + pd.getId() + ", " + time + ", 'vol01', 530), (" + pd.getId() + ", " + time + ", 'vol02', 200)");
        }
        String csv = new String(web.export("/perfstatistics.do?method=perfStatsReports&modelId=61&seldevicename=rep-raid&selgrpname=Volume&params=vol01,vol02&chars=Volume_IOPS&PERIOD_OPTION=Today&action=CSV"), "UTF-8");
        // Each volume gets its own section: a quoted title, a header line and its sample line.
        assertTrue(csv, csv.contains("\"vol01 - Volume_IOPS\"\nTime (in ms),Values\n" + time + ",530\n") && csv.contains("\"vol02 - Volume_IOPS\"\nTime (in ms),Values\n" + time + ",200\n"));
        // a second export at once is the new report, not the file that the web server read before
        csv = new String(web.export("/perfstatistics.do?method=perfStatsReports&modelId=61&seldevicename=rep-raid&selgrpname=Volume&params=vol02&chars=Volume_IOPS&PERIOD_OPTION=Today&action=CSV"), "UTF-8");
        // The second export asks only for vol02, so vol01 must not appear anywhere in it.
        assertTrue(csv, csv.contains("vol02 - Volume_IOPS") && !csv.contains("vol01"));
    }

    /**
     * Flattens the first sheet, row by row, into "|a|b|…|". The iterators visit only the cells
     * that exist, and each cell is written through its toString.
     */
    private static String cells(byte[] xls) throws Exception {
        String cells = "|";
        for (Row row : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
            for (Cell cell : row) {
                // Starting and ending every cell with | lets a check match a run of adjacent
                // cells, such as "|345|800|".
                cells += cell + "|";
            }
        }
        return cells;
    }

    private static String firstColumn(HSSFWorkbook xls) {
        String cells = "|";
        // Walks every row index up to the last one. getRow returns null for a row that was never
        // written, and such rows are skipped.
        for (int i = 0; i <= xls.getSheetAt(0).getLastRowNum(); i++) {
            // A present row whose first cell is missing adds "null|", because concatenating a null
            // cell writes "null".
            cells += xls.getSheetAt(0).getRow(i) == null ? "" : xls.getSheetAt(0).getRow(i).getCell(0) + "|";
        }
        return cells;
    }

    @Test
    public void summaryReportExportsHoldTheSwitchArrayAndHostRows() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // A host with a SanManagedObject row and nothing else, so its summary row shows "Not
        // Available".
        ManagedObject host = new ManagedObject();
        host.setName("rep-host");
        host.setType("Host");
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(host);
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            c.createStatement().executeUpdate("INSERT INTO SanManagedObject (DEVICE_ID, NAME, DISCOVERED_TIME) VALUES (9103, 'rep-host', " + System.currentTimeMillis() + ")");
            // Runs after addObject, because it links the topology row to device id 9103 by name.
            c.createStatement().executeUpdate("UPDATE ManagedObject SET DEVICE_ID = 9103 WHERE NAME = 'rep-host'");
        }
        String summary = "/summary.do?method=fetchSummaryReport&policy=true&action=";
        String cells = cells(web.export(summary + "XLS"));
        // rep-raid's row must show 0 right after the name, and the host's row "Not Available".
        assertTrue(cells, cells.contains("|rep-sw|") && cells.contains("|rep-raid|0|") && cells.contains("|rep-host|Not Available|"));
        String csv = new String(web.export(summary + "CSV"), "UTF-8");
        assertTrue(csv, csv.contains("rep-raid") && csv.contains("rep-host"));
        String pdf = EMCVNXeModellerTest.pdfText(web.export(summary + "PDF")); // the arrays that earlier tests left may fill more than a page
        assertTrue(pdf, pdf.contains("rep-raid 0") && pdf.contains("rep-host Not Available"));
    }

    /** Two switch ports compared over a period in which the first port has no samples and the second has: the page shows the second port's figures. */
    @Test
    public void portComparisonOfAPortWithoutSamplesAndOneWithSamplesIsShown() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        long now = System.currentTimeMillis();
        // Two ports under rep-sw. The parent key ties them to the switch named in the comparison
        // query.
        for (String port : new String[] {"cmp-port1", "cmp-port2"}) {
            ManagedObject mo = new ManagedObject();
            mo.setName(port);
            mo.setType("FCSwitchPort");
            mo.setParentKey("rep-sw");
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        }
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            // Polls 9201 and 9202 have the same name on the two ports, with the same table
            // pattern.
            st.executeUpdate("INSERT INTO PolledData (ID, NAME, AGENT, OID, PERIOD, PARENTOBJ, THRESHOLD, STATSDATATABLENAME, LASTTIMEVALUE) VALUES"
                + " (9201, 'PortTxUtil', 'cmp-port1', 'PortTxUtil', 900, 'cmp-port1', false, 'STATSDATA%', " + now + "), (9202, 'PortTxUtil', 'cmp-port2', 'PortTxUtil', 900, 'cmp-port2', false, 'STATSDATA%', " + now + ")");
            Calendar yesterday = Calendar.getInstance(); // "Last 1 day" is yesterday, midnight to midnight
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            // Noon keeps the sample inside yesterday whatever the current time of day.
            yesterday.set(Calendar.HOUR_OF_DAY, 12);
            // Only port 2 gets a sample, with VAL 40, MAXVALUE 47 and MINVALUE 33. Port 1 has none
            // in the period.
            st.executeUpdate("INSERT INTO STATSDATA_HOURLY (POLLID, TTIME, INSTANCE, VAL, MAXVALUE, MINVALUE) VALUES (9202, " + yesterday.getTimeInMillis() + ", '', 40, 47, 33)");
        }
        String page = web.request("GET", "/perfcomparison.do?method=perfComparisonPage&Compare=Compare+Report&srcSwitch=rep-sw&compareSwitch=rep-sw&srcPorts=cmp-port1&comparePorts=cmp-port2"
            + "&periodgrp=Last&days=1&selpollNames=PortTxUtil&pollNames=PortTxUtil", null);
        // 47 is port 2's maximum, which shows that the empty port did not stop its figures from
        // being shown.
        assertTrue(page, page.contains("PortTxUtil") && page.contains("47"));
    }

    /** Two Brocade switches of two ports each, modelled from their agent, each with its ports on the switch port summary and in its PDF. */
    @Test
    public void switchPortSummaryListsTheModelledSwitchesWithTheirPorts() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // Both switches are modelled from this one agent, so they share its port data, which is
        // extended here beyond the one-port setup.
        SnmpTestAgent agent = new SnmpTestAgent().brocadeSwitchWithOnePort()
            .put("1.3.6.1.4.1.1588.2.1.1.1.6.1.0", new Integer32(2)).put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.34.2", "20:00:00:05:1e:00:00:02");
        for (String column : new String[] {"1", "4", "5"}) agent.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1." + column + ".2", new Integer32(2)); // port 2, offline
        // The agent is closed in finally, even if modelling throws.
        try {
            for (String name : new String[] {"sps-sw1", "sps-sw2"}) {
                // Modelling writes the topology object, its modelId and its database rows, which
                // the summary needs.
                new BrocadeDataModeller().modelData(InventoryPagesTest.device(name, "FCSwitch", "6", agent.getPort()), (TopoAPI) NmsUtil.getAPI("TopoAPI"));
            }
        } finally {
            agent.close();
        }
        try (Connection c = ConnectionPool.getInstance().getConnection()) { // switches that other tests added to the topology alone, which no modeller wrote
            // The NAME IS NOT NULL filter matters, because a NOT IN over a subquery that yields a
            // NULL matches no rows, and nothing would be deleted.
            c.createStatement().executeUpdate("DELETE FROM ManagedObject WHERE TYPE = 'FCSwitch' AND (NAME NOT IN (SELECT NAME FROM SanManagedObject WHERE NAME IS NOT NULL)"
                + " OR NAME NOT IN (SELECT NAME FROM TOPOUSERPROPS WHERE PROPNAME = 'modelId'))");
        }
        // The summary must list both modelled switches.
        String page = web.request("GET", "/switchportsummary.do", null);
        assertTrue(page, page.contains("<td>sps-sw1</td>") && page.contains("<td>sps-sw2</td>"));
        assertTrue(page, page.contains(">PDF</a>") && !page.contains(">Excel</a>") && !page.contains(">CSV</a>")); // the action exports PDF alone
        String pdf = EMCVNXeModellerTest.pdfText(web.export(TestWebServer.link(page, "<a href=\"([^\"]+)\">PDF</a>")));
        assertTrue(pdf, pdf.contains("sps-sw1 2 1 1 0 0") && pdf.contains("sps-sw2 2 1 1 0 0")); // ports, operational, unused, problematic, connected
    }

    @Test
    public void alarmListAndReportExportToPdfAndExcelAndGoByMail() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // request returns the body as text. A PDF starts with %PDF.
        String pdf = web.request("GET", "/alarms.do?method=viewAlarms&PDFVIEW=true", null);
        assertTrue(pdf.startsWith("%PDF"));
        HSSFWorkbook xls = new HSSFWorkbook(new ByteArrayInputStream(web.send("GET", "/summary.do?method=fetchSummaryReport&action=XLS", null)));
        // Row 6 of the summary workbook's first sheet must hold the "Switches" heading.
        assertEquals("Switches", xls.getSheetAt(0).getRow(6).getCell(0).getStringCellValue());
        // The test SMTP server is closed when the try block ends.
        try (SmtpTestServer smtp = new SmtpTestServer()) {
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                // Every configured server is removed first, so the reports mail to the test server
                // only.
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
                c.createStatement().executeUpdate("INSERT INTO SmtpServer (SMTP_ID, SMTP_SERVER, SMTP_PORT, SMTP_USER, SMTP_PASSWD) VALUES ('SM01', '127.0.0.1', " + smtp.getPort() + ", '', '')");
            }
            String mail = "&FROM_ADDR=san@localhost&TO_ADDR=admin@localhost&SUBJECT=Report&BODY_CONTENT=Attached";
            // Mails the alarm list as a PDF and then the summary report as an XLS. The checks
            // below rely on this order.
            web.request("GET", "/alarms.do?method=viewAlarms&ACTION=EMAIL&FILE_FORMAT=PDF" + mail, null);
            web.request("GET", "/summary.do?method=fetchSummaryReport&action=EMAIL&FILE_FORMAT=XLS" + mail, null);
            List<String> mails = smtp.getMails();
            // The server row is deleted before the asserts, so a failed check does not leave it
            // for other tests.
            try (Connection c = ConnectionPool.getInstance().getConnection()) {
                c.createStatement().executeUpdate("DELETE FROM SmtpServer");
            }
            // Exactly two mails, in the order sent, each with its attachment's file name.
            assertEquals(2, mails.size());
            assertTrue(mails.get(0), mails.get(0).contains("filename=Alarms.pdf"));
            assertTrue(mails.get(1), mails.get(1).contains("filename=SummaryReport.xls"));
        }
    }

    /** The HBA summary shows an HBA's driver name, not its version, and counts its ports by their status. */
    @Test
    public void hbaSummaryShowsTheDriverNameAndCountsThePortsByStatus() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            // The HBA and its two ports get device ids that the Hba, Port and HbaPort rows below
            // refer to.
            st.executeUpdate("INSERT INTO SanManagedObject (DEVICE_ID, NAME) VALUES (9111, 'rep-hba'), (9112, 'rep-hba-p1'), (9113, 'rep-hba-p2')");
            // The ports get different status values (5 and 1), so the count by status comes out as
            // 1 and 1.
            for (String[] device : new String[][] {{"rep-hba", "Hba", "9111", "5"}, {"rep-hba-p1", "HbaPort", "9112", "5"}, {"rep-hba-p2", "HbaPort", "9113", "1"}}) {
                ManagedObject mo = new ManagedObject();
                mo.setName(device[0]);
                mo.setType(device[1]);
                mo.setManaged(true);
                ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
                // Runs after addObject and sets the device id and status by name.
                st.executeUpdate("UPDATE ManagedObject SET DEVICE_ID = " + device[2] + ", STATUS = " + device[3] + " WHERE NAME = '" + device[0] + "'");
            }
            st.executeUpdate("INSERT INTO Hba (DEVICE_ID, NAME, NO_OF_PORTS, DRIVER_NAME, DRIVER_VER) VALUES (9111, 'rep-hba', 2, 'qla2xxx', '8.02')");
            st.executeUpdate("INSERT INTO Port (DEVICE_ID) VALUES (9112), (9113)");
            // Ties both ports to HBA 9111 through their port ids.
            st.executeUpdate("INSERT INTO HbaPort (DEVICE_ID, HBA_ID, PORT_ID) VALUES (9112, 9111, 9112), (9113, 9111, 9113)");
        }
        String page = web.request("GET", "/hbasummary.do", null);
        // A row of name, driver name (not the version "8.02"), 2 ports, and one port in each
        // status.
        assertTrue(page, page.contains("<tr><td>rep-hba</td><td>qla2xxx</td><td>2</td><td>1</td><td>1</td>"));
    }

    /** The performance report of a period from today to today lists the hourly figures of today. */
    @Test
    public void performanceReportFromTodayToTodayListsTodaysFigures() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        long now = System.currentTimeMillis();
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            Statement st = c.createStatement();
            st.executeUpdate("INSERT INTO PolledData (ID, NAME, AGENT, OID, PERIOD, PARENTOBJ, THRESHOLD, STATSDATATABLENAME, LASTTIMEVALUE) VALUES (9111, 'RepSwitchLoad', 'rep-sw', 'RepSwitchLoad', 900, 'rep-sw', false, 'STATSDATA%', " + now + ")");
            // One hourly row at now, with minimum 30, maximum 70 and value 50.
            st.executeUpdate("INSERT INTO STATSDATA_HOURLY (POLLID, TTIME, INSTANCE, MINVALUE, MAXVALUE, VAL, ARCHIVEINTERVAL) VALUES (9111, " + now + ", '', 30, 70, 50, 3600000)");
        }
        // The date is written as MM/dd/yyyy and used for both ends of the period.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date(now));
        String page = web.request("GET", "/reportsperformance.do?reportType=RepSwitchLoad&options=from_to&from=" + today + "&to=" + today, null);
        // The row shows the minimum, maximum and value in that order.
        assertTrue(page, page.contains("<td>rep-sw</td><td>30</td><td>70</td><td>50"));
    }

    /** The availability report's own return link, which carries no period option, shows the report. */
    @Test
    public void availabilityReportWithoutAPeriodOptionShowsTheReport() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // No period parameter is sent, as with the report's own return link. The page must still
        // list availability.
        String page = web.request("GET", "/availability.do?page=Availability", null);
        assertTrue(page, page.contains("<h4>availabilityList</h4>"));
    }

    /** The performance statistics view shows a page of the reports folder, and refuses a page of another folder. */
    @Test
    public void performanceViewIncludesOnlyAPageOfTheReportsFolder() throws Exception {
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=reportadmin&password=secret9");
        // A page inside the reports folder must render the main body.
        String main = web.request("GET", "/perfstatistics.do?method=loadView&viewPage=/webclient/reports/jsp/reports_main.jsp", null);
        assertTrue(main, main.contains("<body id=\"maindiv\" >"));
        // Built from the webserver.port system property. The request asks for a page outside the
        // reports folder.
        HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("webserver.port")
            + "/perfstatistics.do?method=loadView&viewPage=/webclient/common/jsp/Login.jsp").openConnection();
        // That page must be refused with 404.
        assertEquals(404, login.getResponseCode());
    }
}
