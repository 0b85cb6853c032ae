/*
 * Sends an email when an event or alert reaches this filter action, using the configured SMTP
 * settings. Subject, server and message text, plus the sender and recipients for alerts, are
 * expanded against the item through parseStr. A new SmtpMailer is built on each call and closed
 * afterwards. Settings are saved and restored in two forms: a binary form through
 * encodeObj/decodeObj, and key-value pairs through getProperties/setProperties, whose keys must
 * stay in step.
 */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.smtp.SmtpMailer;
import com.adventnet.nms.util.CommonUtilCarrier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class SendEmail extends FilterAction {
    /**
     * These defaults apply until decodeObj or setProperties overwrites them. The port stays a
     * string and is passed to SmtpMailer in that form.
     */
    private String server = "localhost";
    private String userName = "";
    private String password ="";
    private String toAddress = "";
    private String fromAddress ="";
    private String subject ="";
    private String message ="";
    private String attachfileName = "";
    private String smtpPort = "25";

    Vector varbinds = new Vector();

    /**
     * Sender and recipients are used exactly as configured here, without the parseStr expansion
     * the Alert variant applies. Failures are logged rather than thrown, and the same event is
     * returned whether or not the mail went out.
     */
    public Event runAction(Event event) {
        SmtpMailer smtpMailer = null;
        try {
            String mesg = parseStr(subject, event, true);
            String server1 = parseStr(server, event, true);
            String from = fromAddress;
            String to = toAddress;
            // StringTokenizer skips empty tokens, so "a@x,,b@x" gives two recipients, while spaces
            // around an address are kept. An empty toAddress gives a zero-length array.
            StringTokenizer st  = new StringTokenizer(to, ",");

            // countTokens is read before any token is consumed, so the array fits the loop below
            // exactly.
            String[] recipients = new String[st.countTokens()];
            int i=0;
            while (st.hasMoreTokens())
            {
                recipients[i] = st.nextToken();
                i++;
            }

            // The expanded subject, held in mesg, is the last constructor argument, and the
            // message body is sent separately below.
            smtpMailer = new SmtpMailer(server1,smtpPort, userName, password, from, recipients, mesg);
            String msg = parseStr(message, event, true);
            Date currTime = new Date();
            // The body is "TIME:", the current time from Date.toString in the default time zone, a
            // blank line, then the expanded message.
            smtpMailer.sendMessage("TIME:"+currTime.toString()+"\n\n"+msg);
        } catch (IOException ioe) {
            CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("IOException occured while Sending Email:")+ioe);
            ioe.printStackTrace();
        }catch (Exception ioe) {
            CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Exception occured while executing Send Email action. Please verify the settings for the same:")+ioe);
            ioe.printStackTrace();
        } finally {
            // Runs on success and on failure. smtpMailer is still null if an error came before
            // construction, which close tolerates.
            close(smtpMailer);
        }
        return event;
    }
    /**
     * This method is used to encode the class attributes to
     * a byte array
     * @return byte[]
     */
    public byte[] encodeObj() {
        ByteArrayOutputStream byteout = new ByteArrayOutputStream(100);
        DataOutputStream dataout = new DataOutputStream(byteout);
        byte buf[] = null;
        try {
            // Field order here must match decodeObj exactly. smtpPort is written last, so a form
            // written before it was added still decodes. writeUTF rejects a string over 65535
            // encoded bytes with an IOException, which leaves buf null. A null field throws
            // NullPointerException, which is not caught here.
            dataout.writeUTF(name);
            dataout.writeUTF(server);
            dataout.writeUTF(fromAddress);
            dataout.writeUTF(toAddress);
            dataout.writeUTF(subject);
            dataout.writeUTF(message);
            dataout.writeUTF(userName);
            dataout.writeUTF(password);
            dataout.writeUTF(attachfileName);
            dataout.writeUTF(smtpPort);
            dataout.flush();
            buf = byteout.toByteArray();
        } catch (IOException ioe) {
            CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Error encoding Parsers:")+ioe);
        } finally {
            try {
                byteout.reset();
                byteout.close();
                dataout.close();
            } catch (IOException ioe) {
                CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Error in resetting IO Streams:")+ioe);
            }
        }
        return buf;
    }

    /**
     * This method is used to decode the class attributes from
     * a byte array
     */
    public void decodeObj(byte[] buf) throws IOException {

        DataInputStream datain = new DataInputStream(
                                         new ByteArrayInputStream(buf));
        // Reads in the same order encodeObj writes. A short buffer throws EOFException after the
        // earlier fields have already been overwritten. A form without the port keeps the current
        // port.
        name = datain.readUTF();
        server = datain.readUTF();
        fromAddress = datain.readUTF();
        toAddress = datain.readUTF();
        subject = datain.readUTF();
        message = datain.readUTF();
        userName = datain.readUTF();
        password = datain.readUTF();
        attachfileName = datain.readUTF();
        // On a ByteArrayInputStream, available() is the exact count of unread bytes, so this
        // detects whether a port field follows.
        if (datain.available() > 0)
            smtpPort = datain.readUTF();
        return;
    }
    /**
     *  This method returns the SendEmail object  as  a java.util.Properties object.
     * @return Properties
     */
    public Properties getProperties()
    {
        // Properties rejects null values with NullPointerException, so every field must be
        // non-null here. The keys "username" and "attachedfileName" differ from the field names.
        Properties prop = new Properties();
        prop.put("name",name);
        prop.put("server",server);
        prop.put("fromAddress",fromAddress);
        prop.put("toAddress",toAddress);
        prop.put("subject",subject);
        prop.put("message",message);
        prop.put("username",userName);
        prop.put("password",password);
        prop.put("attachedfileName",attachfileName);
        prop.put("smtpPort",smtpPort);
        return prop;
    }
    /**
     * This method is used to set the attributes of the class from the
     * key-value pairs passed as Properties
     * @param prop java.util.Properties
     */
    public void setProperties(Properties prop) {
        String key = null;
        String value = null;
        Enumeration  enu =prop.propertyNames();
        while(enu.hasMoreElements())
        {
            // propertyNames also lists keys from the defaults, but get below reads only this
            // table. A key found only in the defaults therefore assigns null.
            key=(String)enu.nextElement();
            value = (String) prop.get(key);
            try
            {
                // Keys are matched case-sensitively and must match those written by getProperties.
                // Unknown keys are ignored, and fields without a key keep their current values.
                if(key.equals("name"))
                {
                    name = value;
                }else if(key.equals("username"))
                {
                    userName = value;
                }else if(key.equals("password"))
                {
                    password = value;
                }else if(key.equals("server"))
                {
                    server = value;
                }else if(key.equals("fromAddress"))
                {
                    fromAddress = value;
                }else if(key.equals("toAddress"))
                {
                    toAddress = value;
                }else if(key.equals("subject"))
                {
                    subject = value;
                }else if(key.equals("message"))
                {
                    message = value;
                }else if(key.equals("attachedfileName"))
                {
                    attachfileName = value;
                }
                else if(key.equals("smtpPort"))
                {
                    smtpPort = value;
                }

            }catch(Exception e){e.printStackTrace();}
        }
    }

    /**
     * Unlike the Event variant, this one also expands the sender and recipient strings through the
     * two-argument parseStr. Errors are logged, and the alert is returned unchanged.
     */
    public Alert runAction(Alert alert) {
        SmtpMailer smtpMailer = null;
        try {
            String mesg = parseStr(subject, alert);
            String server1 = parseStr(server, alert);
            String from = parseStr(fromAddress, alert);
            String to = parseStr(toAddress, alert);


            // The expanded recipient string is split on commas. Empty tokens are dropped, and a
            // blank result gives no recipients.
            StringTokenizer st  = new StringTokenizer(to, ",");

            String[] recipients = new String[st.countTokens()];
            int i=0;
            while (st.hasMoreTokens())
            {
                recipients[i] = st.nextToken();
                i++;
            }
            smtpMailer = new SmtpMailer(server1, smtpPort, userName, password, from, recipients, mesg);
            String msg = parseStr(message, alert);
            Date currTime = new Date();
            // The body uses the same layout as the Event variant: time line, blank line, then the
            // expanded message.
            smtpMailer.sendMessage("TIME:"+currTime.toString()+"\n\n"+msg);
        } catch (IOException ioe) {
            CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("IOException occured while Sending Email:")+ioe);
            ioe.printStackTrace();
        }catch (Exception ioe) {
            CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Exception occured while executing Send Email action. Please verify the settings for the same:")+ioe);
            ioe.printStackTrace();
        } finally {
            // Closes the connection even when sendMessage threw.
            close(smtpMailer);
        }
        return alert;
    }

    /** Closes the mailer's connection, also when sending failed. */
    private static void close(SmtpMailer smtpMailer) {
        // Null means construction never finished, so there is nothing to close. Close errors are
        // printed and swallowed so they cannot replace the caller's result.
        if (smtpMailer != null) {
            try {
                smtpMailer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
