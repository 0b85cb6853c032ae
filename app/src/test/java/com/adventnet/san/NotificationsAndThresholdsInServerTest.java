/*
 * Plays both JVMs in one: notification filters and a threshold are created as the web server's JVM
 * would create them, the server side takes in the noted changes with NmsMainBE.takeInChanges, and
 * then alarms and collected values are fed in. A listener on a free local port speaks SMTP and
 * records each message it receives in mails, and the SM01 SmtpServer row points at it until the
 * class ends. Two tests run FilterCommand and SendEmail directly on an Alert.
 */
package com.adventnet.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.eventdb.FilterCommand;
import com.adventnet.nms.eventdb.SendEmail;
import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.nms.startnms.NmsMainBE;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.integration.helper.admin.AlarmSettingsHelperImpl;
import com.adventnet.san.integration.helper.threshold.ThresholdServiceHelperImpl;
import com.adventnet.san.test.SmtpTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.webclient.admin.AdminUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Notifications and thresholds set in the web server's JVM act in the server's alert handling and polling. */
public class NotificationsAndThresholdsInServerTest {

    /**
     * The listener thread adds to this list while the tests read it, so it must accept concurrent
     * adds and reads.
     */
    private static final List<String> mails = new CopyOnWriteArrayList<String>();
    private static int smtpPort;

    @BeforeClass
    public static void start() throws Exception {
        TestDatabase.init();
        // Stops a running host's change reader so that the takeInChanges calls below are the ones
        // that pick up what the web side noted.
        WebChangesReachServerTest.stopHostChangeReader();
        // The threshold event sink that conf/threshold.conf names, as the host's start sets it
        java.lang.reflect.Field sink = Class.forName("com.adventnet.nms.poll.ThresholdUtil").getDeclaredField("pfIfc");
        // setAccessible lets the write go through whatever the field's access, and the null target
        // works only because the field is static.
        sink.setAccessible(true);
        sink.set(null, new com.adventnet.san.perf.ThresholdAlertCustomizer());
        // Port 0 lets the system pick a free port, which then goes into the SmtpServer row.
        final ServerSocket smtp = new ServerSocket(0);
        smtpPort = smtp.getLocalPort();
        Thread mailer = new Thread(() -> {
            while (true) {
                try (Socket s = smtp.accept()) {
                    mails.add(talk(s));
                } catch (Exception e) {
                    return;
                }
            }
        });
        mailer.setDaemon(true);
        mailer.start();
        HostDB.update("DELETE FROM SmtpServer WHERE SMTP_ID = ?", "SM01");
        HostDB.update("INSERT INTO SmtpServer (SMTP_ID, SMTP_SERVER, SMTP_PORT, SMTP_USER, SMTP_PASSWD) VALUES (?, ?, ?, ?, ?)", "SM01", "127.0.0.1", smtpPort, "", "");
    }

    @AfterClass
    public static void stop() {
        HostDB.update("DELETE FROM SmtpServer WHERE SMTP_ID = ?", "SM01");
    }

    /** An SMTP server's side of one session: the message it was given. */
    private static String talk(Socket s) throws Exception {
        // Answers with a 220 greeting, 354 to DATA, 221 to QUIT (which ends the session), and 250
        // to the lone dot and to every other command. Lines between DATA and the dot are kept,
        // headers included, each followed by a newline, and they are still returned if the client
        // just disconnects.
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
        PrintWriter out = new PrintWriter(s.getOutputStream(), true);
        out.print("220 test\r\n");
        out.flush();
        StringBuilder message = new StringBuilder();
        boolean data = false;
        for (String line; (line = in.readLine()) != null;) {
            if (data) {
                if (line.equals(".")) {
                    data = false;
                    out.print("250 ok\r\n");
                } else {
                    message.append(line).append('\n');
                }
            } else if (line.toUpperCase().startsWith("DATA")) {
                data = true;
                out.print("354 go on\r\n");
            } else if (line.toUpperCase().startsWith("QUIT")) {
                out.print("221 bye\r\n");
                out.flush();
                break;
            } else {
                out.print("250 ok\r\n");
            }
            out.flush();
        }
        return message.toString();
    }

    /**
     * Checks the condition up to 100 times with 100 ms sleeps between checks, so it waits about
     * ten seconds at most, and returns the result of one last check.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }

    @Test
    public void mailAndCommandNotificationsSetOnTheWebRunForAMatchingAlarmInTheServer() throws Exception {
        // The nanoTime suffix gives a path that no earlier run left behind, so only this run's
        // command can create it.
        final File ran = new File(System.getProperty("java.io.tmpdir"), "notified-" + System.nanoTime());
        ran.deleteOnExit();
        final Map<String, String> mail = new HashMap<String, String>();
        mail.put("isMailSchedule", "true");
        mail.put("actionName", "mailOnCritical");
        mail.put("moNames", "notifyArray");
        mail.put("severity", "Critical");
        mail.put("mailFromAddress", "server@example.com");
        mail.put("mailToAddress", "admin@example.com");
        mail.put("mailSubject", "Alarm on $source");
        mail.put("mailMessage", "look at it");
        final Map<String, String> command = new HashMap<String, String>();
        command.put("isBatchSchedule", "true");
        command.put("actionName", "commandOnCritical");
        command.put("moNames", "notifyArray");
        command.put("severity", "Critical");
        command.put("cmdstr", "touch " + ran.getPath());
        // Both actions are scheduled as the web server's JVM would schedule them, for alarms on
        // notifyArray at Critical severity.
        assertTrue(WebChangesReachServerTest.asWebServer(() -> new AlarmSettingsHelperImpl().scheduleMailNotificationForAlarm(mail)));
        assertTrue(WebChangesReachServerTest.asWebServer(() -> new AlarmSettingsHelperImpl().scheduleBatchForAlarm(command)));
        AlertFilterAPI kept = new AlertFilterAPI();
        kept.load();
        assertEquals(2, kept.getCompleteList().length);
        NmsMainBE.takeInChanges();

        // Neither alarm should set anything off, since one has another source and the other
        // another severity; the second sleeps a full second to let a wrong match show. The alarm
        // after the pause, at severity 1, is expected to set off both.
        WebChangesReachServerTest.alarm("otherArray", "otherArray_STATE", 1);
        WebChangesReachServerTest.alarm("notifyArray", "notifyArray_STATE", 3);
        Thread.sleep(1000);
        assertTrue(mails.toString(), mails.isEmpty());
        assertFalse(ran.exists());
        WebChangesReachServerTest.alarm("notifyArray", "notifyArray_STATE", 1);
        assertTrue(waitFor(() -> mails.size() == 1 && ran.exists()));
        // $source in the subject is expected to be replaced by the alarm's source.
        assertTrue(mails.get(0), mails.get(0).contains("Subject: Alarm on notifyArray") && mails.get(0).contains("look at it"));
    }

    @Test
    public void aCommandPastItsTimeoutIsStoppedAndSaidOnceOnTheAlarm() throws Exception {
        // a command notification as the web sets it, with output appended to the alarm; the shell's child outlives the stop
        FilterCommand command = new FilterCommand();
        // The shell command runs for two seconds against a one-second timeout, so it must be
        // stopped; with append true, the outcome is added to the alert's message.
        Properties p = new Properties();
        p.put("name", "Run Program");
        p.put("command", "sleep 2; true");
        p.put("append", "true");
        p.put("errappend", "false");
        p.put("timeout", "1");
        command.setProperties(p);
        Alert alert = new Alert();
        alert.setSource("cmdArray");
        alert.setMessage("controller failed");
        command.runAction(alert);
        String message = alert.getMessage();
        // indexOf equal to lastIndexOf means Timed out appears exactly once in the message.
        assertTrue(message, message.contains("Timed out") && message.indexOf("Timed out") == message.lastIndexOf("Timed out"));
    }

    @Test
    public void aMailNotificationDecodedFromItsEncodedFormMailsToItsSmtpPort() throws Exception {
        try (SmtpTestServer smtp = new SmtpTestServer()) {
            SendEmail set = new AdminUtil().setEmailAction("127.0.0.1", String.valueOf(smtp.getPort()), "server@example.com", "admin@example.com",
                    "Alarm on $source", "look at it", null, null);
            SendEmail decoded = new SendEmail();
            // A round trip through the encoded form: the mail sent below can reach the test server
            // only if decoding restores its host and port.
            decoded.decodeObj(set.encodeObj());
            Alert alert = new Alert();
            alert.setSource("encodedArray");
            alert.setMessage("controller failed");
            decoded.runAction(alert);
            assertEquals(1, smtp.getMails().size());
            assertTrue(smtp.getMails().get(0), smtp.getMails().get(0).contains("Subject: Alarm on encodedArray"));
        }
    }

    @Test
    public void aThresholdSetOnTheWebRaisesAndClearsTheAlarmOfACollectedValue() throws Exception {
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        ManagedObject array = new ManagedObject();
        array.setName("threshArray");
        array.setType("RAID");
        topo.addObject(array);
        final PollAPI polls = (PollAPI) NmsUtil.getAPI("PollAPI");
        PolledData pd = new PolledData();
        pd.setName("Used Capacity");
        pd.setAgent("threshArray");
        pd.setOid("usedCapacity");
        pd.setThreshold(true);
        polls.addPoll(pd);
        // A max threshold of 90 with realmValue 80 and severity 2; clearStatus true asks for the
        // alarm to be cleared.
        final Map<String, String> threshold = new HashMap<String, String>();
        threshold.put("thresholdName", "usedAbove90");
        threshold.put("thresholdValue", "90");
        threshold.put("realmValue", "80");
        threshold.put("thresholdType", "max");
        threshold.put("thresholdSeverity", "2");
        threshold.put("thresholdMessage", "used capacity above 90");
        threshold.put("thresholdCategory", "Threshold");
        threshold.put("clearStatus", "true");
        final String key = pd.getKey();
        // Runs as the web server's JVM: creates the threshold, adds its name to the polled data's
        // threshold names and saves the data with modifyPoll, whose result is not checked.
        WebChangesReachServerTest.asWebServer(() -> {
            new ThresholdServiceHelperImpl().createThreshold(threshold);
            PolledData web = polls.getPolledData(key);
            web.getThresholdNames().add("usedAbove90");
            return polls.modifyPoll(web, true);
        });
        NmsMainBE.takeInChanges();

        // 95 is above the max of 90, so an alert on threshArray is expected at the threshold's
        // severity 2.
        store(key, 95);
        AlertAPI alerts = (AlertAPI) NmsUtil.getAPI("AlertAPI");
        Alert raised = null;
        for (Alert a : alerts.getAlerts()) if ("threshArray".equals(a.getSource())) raised = a;
        assertEquals(raised == null ? "no alert" : raised.toString(), 2, raised.getSeverity());
        // 70 is below the realmValue of 80, so with clearStatus true the same source's alert is
        // expected at severity 5.
        store(key, 70);
        for (Alert a : alerts.getAlerts()) if ("threshArray".equals(a.getSource())) raised = a;
        assertEquals(alerts.getAlerts().toString(), 5, raised.getSeverity());
    }

    /** The server's poller hands a collected value of the polled data to the host's store. */
    private static void store(String key, long value) throws Exception {
        // The value is time-stamped now and tied to the polled data looked up by key; constructing
        // StoreData is the whole hand-off, with no further call.
        CollectedInfo info = new CollectedInfo();
        info.setTime(System.currentTimeMillis());
        info.setValue(((PollAPI) NmsUtil.getAPI("PollAPI")).getPolledData(key), value, "0");
        new StoreData(info);
    }
}
