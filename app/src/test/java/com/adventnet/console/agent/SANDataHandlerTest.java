/*
 * Checks how the console agent handles pushed mail settings against the SmtpServer row keyed SM01.
 * An ADD followed by an UPDATE must leave exactly one row, holding the update's values. An UPDATE
 * whose port does not parse as a number must return false and leave the stored row as it was. Both
 * tests read back through rows(), which queries the database that TestDatabase.init sets up once
 * before the class runs.
 */
package com.adventnet.console.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import java.util.Iterator;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/** Mail settings pushed by the console server replace the one SmtpServer row. */
public class SANDataHandlerTest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
    }

    /**
     * The port goes in as text so that a test can pass one that is not a number, such as smtp.
     */
    private static Properties mail(String server, String port) {
        Properties p = new Properties();
        p.setProperty("SMTPSERVER", server);
        p.setProperty("SMTPSERVERPORT", port);
        p.setProperty("USERNAME", "mailer");
        return p;
    }

    private static Iterator rows() throws Exception {
        return DataAccess.get("SmtpServer", new Criteria(new Column("SmtpServer", "SMTP_ID"), "SM01", QueryConstants.EQUAL)).getRows("SmtpServer");
    }

    @Test
    public void anUpdateReplacesTheSettings() throws Exception {
        SANDataHandler handler = new SANDataHandler();
        assertTrue(handler.handleMailSettings(null, mail("mail1.example", "25"), "ADD"));
        assertTrue(handler.handleMailSettings(null, mail("mail2.example", "587"), "UPDATE"));
        Iterator it = rows();
        Row row = (Row) it.next();
        assertEquals("mail2.example", row.get("SMTP_SERVER"));
        // The port is read back as an integer, and since the pushed properties carry no password
        // the column holds an empty string.
        assertEquals(587, row.get("SMTP_PORT"));
        assertEquals("", row.get("SMTP_PASSWD"));
        assertFalse(it.hasNext());
    }

    @Test
    public void aBadPortKeepsTheSettings() throws Exception {
        SANDataHandler handler = new SANDataHandler();
        handler.handleMailSettings(null, mail("mail1.example", "25"), "ADD");
        assertFalse(handler.handleMailSettings(null, mail("mail3.example", "smtp"), "UPDATE"));
        assertEquals("mail1.example", ((Row) rows().next()).get("SMTP_SERVER"));
    }
}
