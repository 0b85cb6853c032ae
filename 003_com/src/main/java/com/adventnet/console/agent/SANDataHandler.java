/*
 * Receives settings pushed from the console server and applies the mail ones to the local
 * database. handleMailSettings replaces the single SmtpServer row keyed SM01 on ADD or UPDATE by
 * deleting it and adding a new one, and returns false for any other type without touching the
 * table. The proxy and AD handlers only log the incoming key names and report success, so no
 * values reach the log.
 */
package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class SANDataHandler implements DataHandler {

    private static final Logger LOGGER= Logger.getLogger("CONSOLE-AGENT");
    @Override
    public boolean handleMailSettings(HttpServletRequest request,
            Properties mailProps, String type) {
        // the password is kept out of the log
        Properties loggedProps = new Properties();
        // Only the copy has the password removed, so the caller's mailProps still holds PASSWORD
        // for the row written below.
        loggedProps.putAll(mailProps);
        loggedProps.remove("PASSWORD");
        LOGGER.log(Level.INFO, "SANDataHandler handleMailSettings called with mailProps : "+loggedProps);
        // Only one SMTP server entry is kept, and every write targets this fixed id.
        String smtpid = "SM01";
        String server = mailProps.getProperty("SMTPSERVER");
        String port = mailProps.getProperty("SMTPSERVERPORT");
        String userName = mailProps.getProperty("USERNAME");
        // A missing user name or password is stored as an empty string rather than null.
        userName =  userName==null ? "" : userName;
        String pass = mailProps.getProperty("PASSWORD");
        pass =  pass==null ? "" : pass;
        mailProps.getProperty("AUTH_REQD");
        mailProps.getProperty("FROMADDRESS");
        mailProps.getProperty("TOADDRESS");
        // ADD and UPDATE take the same path, so an ADD over an existing row replaces it.
        if(type.equals("ADD") || type.equals("UPDATE")){
            Criteria criteria;
            try {
                criteria = new Criteria(new Column("SmtpServer","SMTP_ID"), smtpid, 0);
                // A missing or non-numeric port throws here, before the delete has run. The old row
                // is then kept and the method returns false.
                int smtpPort = Integer.parseInt(port);
                DataAccess.delete(criteria);
                Row row = new Row("SmtpServer");
                row.set("SMTP_ID", smtpid);
                row.set("SMTP_SERVER",  server);
                row.set("SMTP_PORT", smtpPort);
                row.set("SMTP_USER", userName);
                row.set("SMTP_PASSWD", pass);
                WritableDataObject writeDO = new WritableDataObject();
                writeDO.addRow(row);
                DataAccess.add(writeDO);
                return true;
             } catch (Exception e) {
                 LOGGER.log(Level.WARNING, "Exception occurred while populating the Mail Server Settings received from the console server.", e);
                 return false;
             }
        }
        return false;
    }

    @Override
    public boolean handleProxySettings(HttpServletRequest request,
            Properties proxyProps, String type) {
        LOGGER.log(Level.INFO, "SANDataHandler handleProxySettings called with proxyProps keys : "+proxyProps.keySet());
        // Proxy settings are acknowledged with true but not stored.
        return true;
    }

    @Override
    public boolean handleADSettings(HttpServletRequest request,
            Properties proxyProps, String type) {
        LOGGER.log(Level.INFO, "SANDataHandler handleProxySettings called with proxyProps keys : "+proxyProps.keySet());
        // AD settings are likewise acknowledged with true without being applied.
        return true;
    }

    @Override
    public void init() throws ConsoleException {
        LOGGER.log(Level.FINE, "SANDataHandler initialised");
    }

}
