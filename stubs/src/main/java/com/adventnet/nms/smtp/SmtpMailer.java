/* Stand-in for com.adventnet.nms.smtp.SmtpMailer (management host framework): sends one mail through an SMTP server with JavaMail. */
package com.adventnet.nms.smtp;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SmtpMailer {
    private final Session session;
    private final String server;
    private final int port;
    private final String user;
    private final String password;
    private final String from;
    private final String[] to;
    private final String subject;

    public SmtpMailer(String server, String port, String user, String password, String from, String[] to, String subject) {
        this.server = server;
        this.port = port == null || port.trim().isEmpty() ? 25 : Integer.parseInt(port.trim());
        this.user = user;
        this.password = password;
        this.from = from;
        this.to = to;
        this.subject = subject;
        Properties p = new Properties();
        p.setProperty("mail.smtp.host", server);
        p.setProperty("mail.smtp.port", String.valueOf(this.port));
        p.setProperty("mail.smtp.auth", String.valueOf(user != null && !user.isEmpty()));
        session = Session.getInstance(p);
    }

    public void sendMessage(String body) throws IOException {
        try {
            MimeMessage m = new MimeMessage(session);
            m.setFrom(new InternetAddress(from));
            for (String r : to) m.addRecipient(Message.RecipientType.TO, new InternetAddress(r.trim()));
            m.setSubject(subject);
            m.setSentDate(new Date());
            m.setText(body);
            Transport t = session.getTransport("smtp");
            try {
                t.connect(server, port, user == null || user.isEmpty() ? null : user, password);
                t.sendMessage(m, m.getAllRecipients());
            } finally {
                t.close();
            }
        } catch (MessagingException e) {
            throw new IOException("mail through " + server + ":" + port + " failed: " + e.getMessage(), e);
        }
    }

    public void close() {
    }
}
