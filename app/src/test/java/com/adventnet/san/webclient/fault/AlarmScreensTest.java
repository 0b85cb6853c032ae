/*
 * Seeds a switch managed object and two events against it, then walks a logged-in web session
 * through the alarms those events raised. The session covers the alarm list, its spreadsheet
 * export, one alarm's details, pick-up, annotation, clearing and deletion. All steps sit in one
 * test method because each relies on the state left by the previous one: the notes check expects
 * the pick-up entry, and the delete check expects the other alarm still listed. The account is
 * created once in class setup, and the web server is started only after the events are stored.
 */
package com.adventnet.san.webclient.fault;

import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.test.TestWebServer;

import java.io.ByteArrayInputStream;
import java.sql.Connection;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.BeforeClass;
import org.junit.Test;

/** The alarm screens of the web client, on alarms that a device's events raised. */
public class AlarmScreensTest {
    /**
     * Started inside the test rather than in class setup, so it comes up only after the managed
     * object and events exist.
     */
    private static TestWebServer web;

    @BeforeClass
    public static void addUser() throws Exception {
        TestDatabase.init();
        // createNewAccount returns a boolean, and class setup fails here if the account is not
        // created.
        assertTrue(((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("alarmadmin", "secret9", "Admin"));
    }

    @Test
    public void alarmListDetailsAndOperationsWorkOnTheStoredAlarms() throws Exception {
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            c.createStatement().executeUpdate("INSERT INTO ManagedObject (NAME, TYPE, STATUS, DISPLAYNAME) VALUES ('sw-9', 'FCSwitch', 1, 'sw-9')");
        }
        // Each row is the entity, the text and the severity of one event. The entities are the
        // rowSelection values that the alarm operations below address, and the severity string is
        // parsed to an int.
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
        web = TestWebServer.start();
        web.request("POST", "/jsp/Login.do", "userName=alarmadmin&password=secret9");
        String list = web.request("GET", "/alarms.do?method=viewAlarms", null);
        // A "???" in the page marks a message key that Struts could not resolve, so its absence
        // checks that every label has a resource.
        assertTrue(list, list.contains("Port 1 is down") && list.contains("Fan failed") && !list.contains("???"));
        HSSFSheet xls = new HSSFWorkbook(new ByteArrayInputStream(web.send("GET", "/alarms.do?method=viewAlarms&EXCELVIEW=true", null))).getSheetAt(0);
        assertTrue(web.lastType(), web.lastType().startsWith("application/vnd.ms-excel") && web.lastType().endsWith("filename=Alarms.xls"));
        // Cells are joined with a bar before and after each one so the check can match whole
        // neighbouring cells. For example, the row sw-9, Port 1 is down becomes |sw-9|Port 1 is
        // down|.
        String cells = "|";
        for (Row row : xls) {
            for (Cell cell : row) {
                cells += cell + "|";
            }
        }
        assertTrue(cells, cells.contains("|sw-9|Port 1 is down|") && cells.contains("|sw-9|Fan failed|"));
        String details = web.request("GET", "/alarmoperations.do?method=alarmDetails&rowSelection=sw-9_port1&source=sw-9", null);
        assertTrue(details, details.contains("Port 1 is down") && details.contains("alarm_notes.jsp") && !details.contains("???"));
        // Picking up the port alarm first is what adds the "Picked up by alarmadmin" note that the
        // annotations check expects below.
        web.request("GET", "/alarmoperations.do?method=pickupAlarm&rowSelection=sw-9_port1&source=sw-9", null);
        String annotate = web.request("GET", "/annotatealarm.do?rowSelection=sw-9_port1&source=sw-9", null);
        assertTrue(annotate, annotate.contains("action=\"/alarmoperations.do\"") && annotate.contains("name=\"method\" value=\"setAnnotation\"")
            && annotate.contains("name=\"rowSelection\" value=\"sw-9_port1\"") && annotate.contains("name=\"source\" value=\"sw-9\""));
        // The form body encodes the space as +, so the stored annotation reads "SFP replaced".
        web.request("POST", "/alarmoperations.do", "method=setAnnotation&rowSelection=sw-9_port1&source=sw-9&text=SFP+replaced");
        String notes = web.request("GET", "/alarmoperations.do?method=getAnnotations&rowSelection=sw-9_port1&source=sw-9", null);
        assertTrue(notes, notes.contains("Picked up by alarmadmin") && notes.contains("SFP replaced"));
        String cleared = web.request("GET", "/alarmoperations.do?method=clearAlarm&rowSelection=sw-9_fan&source=sw-9", null);
        assertTrue(cleared, cleared.contains("Clear"));
        // After the fan alarm is deleted, the returned list must still show the port alarm but no
        // cell for sw-9_fan.
        String afterDelete = web.request("GET", "/alarmoperations.do?method=deleteAlarm&rowSelection=sw-9_fan&source=sw-9", null);
        assertTrue(afterDelete, afterDelete.contains("Port 1 is down") && !afterDelete.contains("<td>sw-9_fan</td>"));
    }
}
