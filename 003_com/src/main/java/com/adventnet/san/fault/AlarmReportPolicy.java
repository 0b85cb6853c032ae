/*
 * Builds a periodic alarm report and emails it as a policy action. When the policy fires,
 * executeAction calls emailAlarmReport, which reads the report type and hour, queries the Event
 * table in one-hour or one-day buckets, and turns each row into a map of display strings.
 * createAlarmReportXML puts those buckets into a DOM tree. printXML logs the tree, transformXML
 * renders it to HTML with an XSL stylesheet, and sendMail delivers it using SMTP settings read
 * from the database. The options set in the policy wizard are stored as user properties and read
 * back through getProperties on each run.
 */
package com.adventnet.san.fault;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.File;
import java.io.StringWriter;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Policy action whose stored user properties choose the report type, hour, sender, recipients and
 * subject; the two date formatters and the SQL generator are per-instance state reused across
 * runs.
 */
public class AlarmReportPolicy extends PolicyObject
{
    /**
     * Shared by all instances; queries and the XML tree are logged at FINEST, other steps at INFO
     * or through throwing.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    
    /**
     * Timestamp format without the weekday, used for daily rows and the daily time window.
     * SimpleDateFormat is not thread-safe, so one instance must not run two reports at once.
     */
    private SimpleDateFormat formater;
    /**
     * Same format with the weekday in front, used for weekly rows, the weekly time window and the
     * generation time in every report.
     */
    private SimpleDateFormat day;
    /**
     * Created lazily on the first bucket query and then kept; it is used only to render each query
     * as SQL for the FINEST log.
     */
    Ansi92SQLGenerator gen;
    
    /**
     * Column order matters: the row loops treat index 2 as severity, 4 as the epoch-millisecond
     * time and 6 as the source name, and the severity filter reads evtcols[2]. These names also
     * become element names in the XML.
     */
    private String[] evtcols={"ID","OWNERNAME","SEVERITY","TEXT","TTIME","ENTITY","SOURCE"};//No I18N
    
    
    /**
     * Only the formatters are set here; the user properties arrive later through setProperties.
     */
    public AlarmReportPolicy()
    {
        formater = new SimpleDateFormat("MMM d, yyyy hh:mm:ss aaa");//No I18N
        day = new SimpleDateFormat("EEE, MMM d, yyyy hh:mm:ss aaa");//No I18N
    }
    
    
    
    /**
     * Used to set the properties specified by the user options in the policy wizard
     */
    public void setProperties(Properties arg)
    {
        
        // Each option is removed from the map before setBaseProperties sees it, so the base class
        // gets only the remaining keys. A missing option deletes the stored value, so clearing a
        // field in the wizard clears it here too.
        String fromaddr = (String) arg.remove("fromaddr");
        if ( fromaddr == null)
            removeUserProperty ( "fromaddr");
        else
            setUserProperty("fromaddr",fromaddr);//No I18N
        
        String toaddr = (String) arg.remove("toaddr");
        if ( toaddr == null)
            removeUserProperty ( "toaddr");
        else
            setUserProperty("toaddr",toaddr);//No I18N
        
        String type = (String) arg.remove("type");
        if ( type == null)
            removeUserProperty ( "type");
        else
            setUserProperty("type",type);//No I18N
        
        String time = (String) arg.remove("time");
        if ( time == null)
            removeUserProperty ( "time");
        else
            setUserProperty("time",time);//No I18N
        

        // The subject key is taken out only after this call, so the map passed to the base still
        // holds it.
        setBaseProperties(arg);
        
        String sub = (String) arg.remove("sub");
        if(sub == null)
            removeUserProperty("sub");//No I18N
        else
            setUserProperty("sub",sub);//No I18N
    
    }
    
    /**
     * Returns the properties to be displayed in the policy wizard
     * @return Properties - The properties to be displayed in the policy wizard
     */
    public Properties getProperties()
    {
        // Starts from the base properties and adds each user option only when it is stored, so an
        // unset option is absent rather than null; emailAlarmReport and sendMail read their
        // settings through this method.
        Properties p = super.getBaseProperties();
        String temp = null;
        
        temp = getUserProperty("fromaddr");//No I18N
        if ( temp != null)
            p.put("fromaddr",temp);//No I18N
        
        temp = getUserProperty("toaddr");//No I18N
        if ( temp != null)
            p.put("toaddr",temp);//No I18N
        
        temp = getUserProperty("type");//No I18N
        if ( temp != null)
            p.put("type",temp);//No I18N
        
        temp = getUserProperty("time");//No I18N
        if ( temp != null)
            p.put("time",temp);//No I18N
        
        temp = getUserProperty("sub");//No I18N
        if ( temp != null)
            p.put("sub",temp);//No I18N

        return p;
    }
    
    
    /**
     * Generates and mails the configured alarm report
     */
    public void executeAction(PolicyEvent policyEvt)
    {

        
        // Any failure, from the database, the stylesheet or the mail server, is printed and logged
        // here and not passed back to the policy framework.
        try
        {
            
            emailAlarmReport();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.throwing("AlarmReportPolicy","executeAction",e); //No I18N
        }

    }
    
    /**
     * Returns the help file for this object
     * @return URL  String containing the URL
     */
    public String getHelpURL()
    {
        return "";//No I18N
    }
    
    /**
     * No customizer is used for this policy
     */
     public String getPolicyObjectCustomizer()
    {
        return null;
    }
    
    /**
     * Runs one report end to end; the type must be one of the four names below, which pick the
     * severity filter, the bucket size and the title.
     */
    public void emailAlarmReport() throws Exception
    {
        out.info("In AlarmReportPolicy :: emailAlarmReport");//NO I18N
        
        // Used to fetch the stored policy named after the report type; each branch reads the
        // report hour from that policy, not from this object's own time property.
        NmsPolicyAPI policyAPI=(NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");//NO I18N
        
        PolicyObject po = null;
        
        Properties props = getProperties();
        String type = (String)props.get("type");//NO I18N
        
        ArrayList hash = null;
        Document doc = null;
        String title = null;
        
        // The four branches differ only in the policy name, whether only severity 1 rows are kept,
        // whether the window is seven days or one, and the title.
        if(type.equals("weekly_critical_alm_report"))//NO I18N
        {
            po = policyAPI.getPolicy("weekly_critical_alm_report");//NO I18N
            int time =  9; // hour = 9 means 9.00 am
            try
            {
                // Integer.parseInt also throws NumberFormatException for a null string, so a
                // missing or non-numeric time keeps the default hour of 9. The value is a 24-hour
                // clock hour, e.g. 15 for 3 pm.
                time = Integer.parseInt(po.getUserProperty("time"));//NO I18N
            }
            catch (NumberFormatException nfe) {

            }
            // true keeps only rows with severity 1, which getSeverityAsString shows as Critical.
            hash = weeklyReport(true,time);
            title = "Weekly Critical Alarm Report";//No I18N
            // The true flag makes the XML use the seven-day window and the weekday format when it
            // states the time window.
            doc = createAlarmReportXML(hash,true,title,time);
        }
        else if(type.equals("daily_critical_alm_report"))//NO I18N
        {
            po = policyAPI.getPolicy("daily_critical_alm_report");//NO I18N
            int time =  9; // hour = 9 means 9.00 am
            try
            {
                time = Integer.parseInt(po.getUserProperty("time"));//NO I18N
            }
            catch (NumberFormatException nfe) {

            }
            hash = dailyReport(true,time);
            title = "Daily Critical Alarm Report";//No I18N
            // false selects the one-day window and the format without the weekday.
            doc = createAlarmReportXML(hash,false,title,time);
        }
        else if(type.equals("weekly_all_alm_report"))//NO I18N
        {
            po = policyAPI.getPolicy("weekly_all_alm_report");//NO I18N
            int time =  9; // hour = 9 means 9.00 am
            try
            {
                time = Integer.parseInt(po.getUserProperty("time"));//NO I18N
            }
            catch (NumberFormatException nfe) {

            }
            // false keeps rows of every severity.
            hash = weeklyReport(false,time);
            title = "Weekly All Alarm Report";//No I18N
            doc = createAlarmReportXML(hash,true,title,time);
        }
        else if(type.equals("daily_all_alm_report"))//NO I18N
        {
            po = policyAPI.getPolicy("daily_all_alm_report");//NO I18N
            int time =  9; // hour = 9 means 9.00 am
            try
            {
                time = Integer.parseInt(po.getUserProperty("time"));//NO I18N
            }
            catch (NumberFormatException nfe) {

            }
            hash = dailyReport(false,time);
            title = "Daily All Alarm Report";//No I18N
            doc = createAlarmReportXML(hash,false,title,time);
        }
        
        // The tree is serialized to the FINEST log before the stylesheet renders the mail body.
        printXML(doc);
        
        // If no SMTP server is stored, sendMail returns without sending and no exception reaches
        // this point.
        sendMail(transformXML(doc),title);
        
        out.info("In AlarmReportPolicy :: Mail Successfully sent");//NO I18N
        
    }
    
    
    /**
     * Returns a list of per-day lists, oldest first, each holding one Hashtable per Event row with
     * values as display strings. Days without rows are left out, so the list may hold fewer than
     * seven entries and an index does not name a weekday.
     */
    private ArrayList weeklyReport(boolean critical,int time) throws Exception
    {
        Table table = new Table("Event");//NO I18N

        SelectQueryImpl selectQuery = new SelectQueryImpl(table);
        for (int i=0;i<evtcols.length;i++)
        {
            selectQuery.addSelectColumn(new Column("Event",evtcols[i]));//NO I18N
        }
        Calendar cal = Calendar.getInstance();
        // Hours 0 to 11 are set as AM; 12 to 23 are reduced by 12 and set as PM, because
        // Calendar.HOUR is a 12-hour field. For example, 15 becomes 3 PM.
        if(time >= 0 && time <= 11)
        {
            cal.set(cal.AM_PM,Calendar.AM);
        }
        else
        {
            time = time - 12;
            cal.set(cal.AM_PM,Calendar.PM);
        }
        // Moves to Monday of the current week as the calendar's locale defines the week; the add
        // below then steps back seven days.
        cal.set(cal.DAY_OF_WEEK,cal.MONDAY);
        cal.set(cal.HOUR,time);
        // Minute and second are reset but milliseconds are not, so each bucket boundary keeps the
        // current millisecond.
        cal.set(cal.MINUTE,00);
        cal.set(cal.SECOND,00);
        cal.add(cal.DAY_OF_MONTH, -7);
        
        // TTIME holds epoch milliseconds, which is why the bounds below are built from
        // Date.getTime().
        Column modtimecol = new Column("Event", "TTIME"); //No i18N
        SortColumn scol = new SortColumn(modtimecol, true);
        // The sort stays on the query for all seven buckets; only the criteria are replaced each
        // time.
        selectQuery.addSortColumn(scol);
        ArrayList hash = new ArrayList();
        // Seven one-day buckets starting at last week's Monday, so the final bucket ends at this
        // week's Monday at the same hour. With time 9, that is Monday 09:00 through the
        // following Monday 09:00.
        for(int i=1;i<=7;i++)
        {
            Date start = cal.getTime();
            // Each bound is given as the decimal string of its millisecond value; the lower bound
            // is this bucket's start and the upper bound the next bucket's start.
            Criteria cstart = new Criteria(modtimecol, String.valueOf(start.getTime()), 4);

            // Advancing the shared calendar here makes this bucket's end the next bucket's start,
            // so consecutive buckets meet without a gap.
            cal.add(Calendar.DAY_OF_MONTH,1);
            
            Date end = cal.getTime();
            Criteria cend = new Criteria(modtimecol, String.valueOf(end.getTime()), 7);

            cstart = cstart.and(cend);
            // The severity test is ANDed with the time bounds, and setCriteria replaces the
            // previous bucket's criteria on the reused query.
            if(critical)
            {
                Column sevcol = new Column("Event", evtcols[2]); //No i18N
                Criteria severityCriteria = new Criteria(sevcol, new Integer(1) ,0);
                severityCriteria = severityCriteria.and(cstart);
                selectQuery.setCriteria(severityCriteria);
            }
            else
                selectQuery.setCriteria(cstart);
            if(gen==null)
                gen = new Ansi92SQLGenerator();
            
            // The SQL is built only to be logged; the rows are fetched by DataAccess.get from the
            // query object itself.
            String str = gen.getSQLForSelect(selectQuery);
            out.logp(Level.FINEST,"AlarmReportPolicy","emailAlarmReport","QUERY STRING " +str); //No i18N

            ArrayList almDetails = new ArrayList();
            // One database read per bucket, so a weekly report issues seven Event queries plus one
            // ManagedObject lookup per row.
            DataObject dataObject = DataAccess.get(selectQuery);
            Iterator it = dataObject.getRows("Event");
            while(it.hasNext()){
                Row row = (Row)it.next();
                Hashtable lo = new Hashtable();
                for(int j=0;j<evtcols.length;j++)
                {
                    Object val = row.get(evtcols[j]);
                    // TTIME is cast to Long and SEVERITY to Integer; a value of another type
                    // throws ClassCastException, which ends the whole report.
                    if(j==4)
                        val = day.format(new Date(((Long)val).longValue()));
                    else if(j==2) {
                        val = getSeverityAsString(((Integer)val).intValue());
                    } else if(j ==6) {
                        // Replaces the source's internal name with its display name from
                        // ManagedObject, or keeps the name when no object matches.
                        val = getDisplayName((String)val);
                    }
                    // Hashtable rejects null values, so a null column or a null display name
                    // is stored as an empty string.
                    lo.put(evtcols[j],val == null ? "" : val);
                }
                almDetails.add(lo);
            }
            // Empty buckets are dropped here.
            if(almDetails.size()>0)
                hash.add(almDetails);
        }
        return hash;
    }
    
    /**
     * Returns per-hour lists in the same shape as weeklyReport, oldest first, with empty hours
     * left out, so there are at most 24 entries.
     */
    private ArrayList dailyReport(boolean critical,int time) throws Exception
    {
        Table table = new Table("Event");//NO I18N

        SelectQueryImpl selectQuery = new SelectQueryImpl(table);
        for (int i=0;i<evtcols.length;i++)
        {
            selectQuery.addSelectColumn(new Column("Event",evtcols[i]));//NO I18N
        }
        
        ArrayList hash = new ArrayList();
          
        Calendar cal = Calendar.getInstance();
        // Same 24-hour to AM/PM conversion as weeklyReport; for example, 0 stays 0 AM (midnight)
        // and 12 becomes 0 PM (noon).
        if(time >= 0 && time <= 11)
        {
            cal.set(cal.AM_PM,Calendar.AM);
        }
        else
        {
            time = time - 12;
            cal.set(cal.AM_PM,Calendar.PM);
        }
        // No weekday is set, so the window ends today at the configured hour, even when that hour
        // is still ahead.
        cal.set(cal.HOUR,time);
        cal.set(cal.MINUTE,00);
        cal.set(cal.SECOND,00);
        cal.add(cal.DAY_OF_MONTH, -1);

        
        Column modtimecol = new Column("Event", "TTIME"); //No i18N
        
        // Twenty-four one-hour buckets starting yesterday at the configured hour. With time 9,
        // that is yesterday 09:00 through today 09:00.
        for(int i=1;i<=24;i++)
        {
            Date start = cal.getTime();
            Criteria cstart = new Criteria(modtimecol, String.valueOf(start.getTime()), 4);
            
            // Adding one HOUR crosses midnight and the AM/PM change as needed, so the 24 buckets
            // join end to end.
            cal.add(Calendar.HOUR, 1);
            
            Date end = cal.getTime();
            Criteria cend = new Criteria(modtimecol, String.valueOf(end.getTime()), 7);
            
            cstart = cstart.and(cend);
            // As in weeklyReport, the severity test is combined with the bucket bounds and
            // replaces the previous criteria.
            if(critical)
            {
                Column sevcol = new Column("Event", evtcols[2]); //No i18N
                Criteria severityCriteria = new Criteria(sevcol, new Integer(1) ,0);
                severityCriteria = severityCriteria.and(cstart);
                selectQuery.setCriteria(severityCriteria);
            }
            else
                selectQuery.setCriteria(cstart);
            if(gen==null)
                gen = new Ansi92SQLGenerator();
            
            String str = gen.getSQLForSelect(selectQuery);
            out.logp(Level.FINEST,"AlarmReportPolicy","emailAlarmReport","QUERY STRING " +str); //No i18N
            
            ArrayList almDetails = new ArrayList();
            DataObject dataObject = DataAccess.get(selectQuery);
            Iterator it = dataObject.getRows("Event");
            while(it.hasNext()){
                Row row = (Row)it.next();
                Hashtable lo = new Hashtable();
                for(int j=0;j<evtcols.length;j++)
                {
                    Object val = row.get(evtcols[j]);
                    // Daily rows use formater, without the weekday, unlike the weekly rows.
                    if(j==4) 
                        val = formater.format(new Date(((Long)val).longValue())); 
                    else if(j==2) {
                        val = getSeverityAsString(((Integer)val).intValue());
                    } else if(j==6) {
                        val = getDisplayName((String)val);
                    }
                    lo.put(evtcols[j],val == null ? "" : val);
                }
              almDetails.add(lo);
            }
            if(almDetails.size()>0)
                hash.add(almDetails);
        }
        return hash;

    }
    
    /**
     * Builds an EVENTS root with TITLE, REPORTTIME and TIMEWINDOW children, then one EVENT per
     * bucket holding one contents element per row, whose children are named after the row's column
     * keys.
     */
    private Document createAlarmReportXML(ArrayList hash,boolean weekly,String title,int time) throws Exception
    {
        Calendar cal = Calendar.getInstance();
        
        StringBuffer buff = new StringBuffer();
        
        // The generation time uses the weekday format for both report types.
        buff.append("Report generated on ");//No I18N
        Date today = cal.getTime();
        buff.append(day.format(today));


        // The window shown is recomputed from the current clock the same way the queries built
        // theirs. It ends at the configured hour today or, for weekly, on this week's Monday.
        if(weekly)
        {
            cal.set(cal.DAY_OF_WEEK,cal.MONDAY);
        }
        
        if(time >= 0 && time <= 11)
        {
            cal.set(cal.AM_PM,Calendar.AM);
        }
        else
        {
            time = time - 12;
            cal.set(cal.AM_PM,Calendar.PM);
        }

        cal.set(cal.HOUR,time);
        cal.set(cal.MINUTE,00);
        cal.set(cal.SECOND,00);

        
        // endtime is taken before the calendar moves back, so the window runs from starttime to
        // endtime, e.g. yesterday 09:00 to today 09:00 for a daily report at hour 9.
        Date endtime = cal.getTime();
        
        if(weekly)
            cal.add(cal.DAY_OF_MONTH, -7);
        else
            cal.add(cal.DAY_OF_MONTH, -1);
        
        Date starttime = cal.getTime();
        
        DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbfactory.newDocumentBuilder();
        
        Document doc = builder.newDocument();
        


        Element events = doc.createElement("EVENTS");//No I18N
        doc.appendChild(events);

        Element id = doc.createElement("TITLE");//No I18N
        Text txt = doc.createTextNode(title);
        id.appendChild(txt);
        events.appendChild(id);
        
        id = doc.createElement("REPORTTIME");//No I18N
        txt = doc.createTextNode(buff.toString());
        id.appendChild(txt);
        events.appendChild(id);
        
        buff = new StringBuffer();
        if(weekly)
            buff.append("Time Window - From "+day.format(starttime)+" To "+day.format(endtime));
        else
            buff.append("Time Window - From "+formater.format(starttime)+" To "+formater.format(endtime));
     
        id = doc.createElement("TIMEWINDOW");//No I18N
        txt = doc.createTextNode(buff.toString());
        id.appendChild(txt);
        events.appendChild(id);
        
        
        // An empty list leaves only the three header elements, and the mail is still sent.
        for(int i=0;i<hash.size();i++)
        {
            Element event = doc.createElement("EVENT");//No I18N
            
            
            StringBuffer details = new StringBuffer();
            
            
            
            ArrayList evt = (ArrayList)hash.get(i);
            int evtsize = evt.size();

            for(int j=0;j<evtsize;j++)
            {
                id = doc.createElement("contents");//No I18N
                Hashtable ht = (Hashtable)evt.get(j);
                // Hashtable enumeration order is not defined, so the column elements inside each
                // contents element may appear in any order; anything reading them should select
                // them by name.
                Enumeration keys = ht.keys();
                while(keys.hasMoreElements())
                {
                    String key = (String)keys.nextElement();
                    Object val = ht.get(key);
                    
                    Element el = doc.createElement(key);//No I18N
                    // Values are never null here, because the row loops store empty strings in
                    // place of nulls.
                    txt = doc.createTextNode(val.toString());
                    el.appendChild(txt);
                    id.appendChild(el);
                    
                    details.append(key+"-"+val);//No I18N
                    details.append("\n");//No I18N
                }
                event.appendChild(id);
            
            }
            
            events.appendChild(event);

        }
        
        return doc;
    }
    
    /**
     * Renders the report as the mail's HTML body. The stylesheet path is relative, so it resolves
     * against the process's working directory, and the stylesheet is parsed again on every call.
     */
    private String transformXML(Document doc) throws Exception{
        
        TransformerFactory tFactory = TransformerFactory.newInstance();
	StreamSource stylesource = new StreamSource(new File("conf/almreport.xsl"));//No I18N
	Transformer transformer = tFactory.newTransformer(stylesource);
        DOMSource source = new DOMSource(doc);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
	transformer.transform(source, result); 	
        StringBuffer buff = writer.getBuffer();
	
        return buff.toString();
	
    }
    
    /**
     * Serializes the tree with an identity transform only for the FINEST log; the work is done
     * even when that level is off.
     */
    private void printXML(Document doc) throws Exception{
        
        TransformerFactory tFactory = TransformerFactory.newInstance();
	Transformer transformer = tFactory.newTransformer();
        DOMSource source = new DOMSource(doc);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
	transformer.transform(source, result); 	
        StringBuffer buff = writer.getBuffer();
	
        out.logp(Level.FINEST,"AlarmReportPolicy","printXML",buff.toString()); //No i18N
	
        
    }
    
    /**
     * Sends the rendered body as one HTML message to every address in toaddr, using the SMTP
     * server, port and login stored in the database.
     */
    private void sendMail(String body,String title) throws Exception
    {
        // A null result means no server row, or a lookup error that was already logged; the report
        // is then dropped without an exception.
        Properties mprops = checkIfMailServerPresent();
        if(mprops == null)
        {
            out.logp(Level.FINEST,"AlarmReportPolicy","sendMail","mail server not set ..."); //No i18N
            return;
        }
        out.logp(Level.FINEST,"AlarmReportPolicy","sendMail",(String)mprops.get("server")); //No i18N
        Properties props = new Properties();
        
        props.put("mail.smtp.host",(String)mprops.get("server"));
        // getDefaultInstance returns one shared session, and the properties passed on later calls
        // are ignored. The host and port actually used are the ones given to connect below.
        Session session = Session.getDefaultInstance(props, null);
        MimeMessage message = new MimeMessage(session);
        
        message.setContent(body,"text/html");
        
        Properties poprops = getProperties();
        // A blank or missing subject falls back to a fixed prefix followed by the report title.
        String subject = (String)poprops.get("sub");
        if((subject == null)||(subject.trim().length() == 0)){
            subject = "OpStor - "+title;
        }
        message.setSubject(subject);
        
        InternetAddress address = new InternetAddress("alarms@reports.example","OpStor");
        // A blank or missing sender keeps the fixed default address and its personal name.
        String fromAddr = (String)poprops.get("fromaddr");
        if((fromAddr != null) && (fromAddr.trim().length() > 0)){
            address = new InternetAddress(fromAddr);
        }
        message.setFrom(address);
        
        String toaddr=(String)poprops.get("toaddr");//No I18N
        // Recipients are comma separated. StringTokenizer skips empty tokens, so "a,,b" gives two
        // entries, and an entry that does not parse throws AddressException and stops the send.
        StringTokenizer tok = new StringTokenizer(toaddr,",");//No I18N
        ArrayList addr = new ArrayList();
        
        while (tok.hasMoreElements())
        {
            address = new InternetAddress((String)tok.nextElement());
            addr.add(address);
        }
        out.logp(Level.FINEST,"AlarmReportPolicy","sendMail","toaddress ... "+ addr); //No i18N
        
        message.addRecipients(MimeMessage.RecipientType.TO,(InternetAddress[])addr.toArray(new InternetAddress[0]));
        
        // Updates the message headers to match its content before sending.
        message.saveChanges();
        
        Transport transport=session.getTransport("smtp");//No I18N
        try
        {
            // Host and port are passed explicitly, so the stored port applies even though the
            // session properties hold only the host. A non-numeric port throws
            // NumberFormatException before connecting.
            transport.connect((String)mprops.get("server"),Integer.parseInt((String)mprops.get("port")),(String)mprops.get("user"),(String)mprops.get("passwd"));//No I18N
            transport.sendMessage(message,message.getAllRecipients());
        }
        finally
        {
            // Closing in finally releases the SMTP connection whether or not sending succeeded.
            transport.close();
        }
        
    }
    
    /**
     * Reads the SmtpServer row with a fixed ID and returns its server, user, password and port as
     * strings, or null when the row is absent.
     */
    private Properties checkIfMailServerPresent()
    {
        String smtpid = "SM01";
        SelectQueryImpl selectQuery=new SelectQueryImpl(new Table("SmtpServer"));//No I18N
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_ID"));//No I18N
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_SERVER"));//No I18N
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_USER"));//No I18N
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_PASSWD"));//No I18N
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_PORT"));//No I18N
        Criteria moCriteria = new Criteria(new Column("SmtpServer","SMTP_ID"),smtpid,0);//No I18N
        selectQuery.setCriteria(moCriteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
       
        Properties props=null;
        DataSet ds = null;
        Connection conn = null;
        
        try{
            
            conn = relApi.getConnection();
            ds = relApi.executeQuery(selectQuery,conn);
            // Only the first matching row is used.
            if(ds.next()){
                
                props=new Properties();
                // getValue is 1-based over the selected columns, so 2 to 5 are SMTP_SERVER,
                // SMTP_USER, SMTP_PASSWD and SMTP_PORT.
                props.put("server",ds.getValue(2).toString());//No I18N
                props.put("user",ds.getValue(3).toString());//No I18N
                props.put("passwd",ds.getValue(4).toString());//No I18N
                props.put("port",ds.getValue(5).toString());//No I18N
            }
            
        }catch(Exception e){
            // Errors are logged, not thrown, so callers see either the collected properties or
            // null.
            out.throwing("AlarmReportPolicy","checkIfMailServerPresent",e); //No I18N
        }finally{
            try{
                ds.close();
            }catch(Exception e){
                out.throwing("AlarmReportPolicy","checkIfMailServerPresent",e); //No I18N
            }
            try{
                if(conn != null) conn.close();
            }catch(Exception e){
                out.throwing("AlarmReportPolicy","checkIfMailServerPresent",e); //No I18N
            }
        }
        return props;
    }
    /**
     * Maps severity codes 1 to 6 to their labels; any other code, including 0, is shown as Clear,
     * the same as 5.
     */
    private String getSeverityAsString(int i)
    {
        switch(i)
        {
        case 1:
            return "Critical";//No i18N
        case 2:
            return "Major";//No i18N
        case 3:
            return "Minor";//No i18N
        case 4:
            return "Warning";//No i18N
        case 5:
            return "Clear";//No i18N
        case 6:
            return "Info";//No i18N
        default :
            return "Clear";//No i18N
        }
        
    }
    /**
     * Runs a single report on a new instance outside the policy framework, printing any exception.
     */
    public static void main(String args[])
    {
        AlarmReportPolicy policy = new AlarmReportPolicy();
        try
        {
            policy.emailAlarmReport();
        }
        catch(Exception exp)
        {
            exp.printStackTrace();
        }
    }
    /**
     * Looks up the display name of the managed object named moName and falls back to moName itself
     * when no row matches. A failed query closes the connection and rethrows. A failure while
     * reading is printed and the name found so far is returned. A null DISPLAYNAME is returned as
     * null, which the row loops store as an empty string.
     */
    private String getDisplayName(String moName) throws Exception
    {
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery=new SelectQueryImpl(new Table("ManagedObject"));//No I18N
        selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
        Criteria criteria = new Criteria(new Column("ManagedObject","NAME"), moName, 0);//NO I18N
        selectQuery.setCriteria(criteria);
        
        Connection conn = relApi.getConnection();
        DataSet ds;
        try
        {
            ds = relApi.executeQuery(selectQuery, conn);
        }
        catch(Exception e)
        {
            conn.close();
            throw e;
        }
        String displayName = moName;
        try
        {
            if(ds.next())
            {
                displayName = (String) ds.getValue(1);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing the data set also gives its connection back.
            if(ds!=null) ds.close();
        }
        return displayName;
    }
    
}
