/*
 * Finds alerts in the Alert table whose modification time is older than a configured age, then
 * e-mails them as a plain-text table. Settings are stored as user properties on top of the
 * inherited base properties through setProperties and getProperties. When the policy fires,
 * executeAction reads the settings back and builds a select query filtered on age, WHO, category
 * and severity. It fetches matching rows through fetchAlertsFromDB and lays them out with
 * padString and replicate. The text and SMTP settings then go to SendEmail, with the first fetched
 * alert passed as the triggering alert.
 */
package com.adventnet.san.fault;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.policydb.PeriodicPolicyObject;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.eventdb.SendEmail;
import com.adventnet.nms.severity.SeverityInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The only field of its own is the fixed column list, so nothing carries over between
 * executeAction calls except the properties kept by the superclass.
 */
public class AlarmEscalation extends PeriodicPolicyObject {
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Order matters: executeAction takes MODTIME, WHO, CATEGORY and SEVERITY by index 3, 7, 0 and
	 * 1, and fetchAlertsFromDB reads result positions 1 to 7 in this same order.
	 */
	private String[] alertCoulumns = {"CATEGORY", "SEVERITY","ENTITY","MODTIME","MMESSAGE","SOURCE","OWNERNAME","WHO"};

	public AlarmEscalation()
	{
		// Sets the inherited customizer field; getPolicyObjectCustomizer does not read it and
		// returns null.
		policyObjectCustomizer="com.adventnet.nms.policyui.AlertPolicyCustomizer";	
	}
	
	/**
	 * Each known key is removed from p, so setBaseProperties later sees only keys this class does
	 * not handle. A present value is stored trimmed, and an absent key clears any earlier user
	 * property, so a caller must send the full set each time or the omitted settings are lost.
	 */
	public void setProperties(Properties p) {
        String temp=(String)p.remove("alarmLife");
        
        if (temp!=null) {
            setUserProperty("alarmLife",temp.trim());
        }
        else {
            removeUserProperty("alarmLife");
        }

        temp=(String)p.remove("alarmLifeUnit");
        if (temp!=null) {
            setUserProperty("alarmLifeUnit",temp.trim());
        }
        else {
            removeUserProperty("alarmLifeUnit");
        }
        
        temp=(String)p.remove("periodType");

        if (temp!=null) {
            setUserProperty("periodType",temp.trim());
        }
        else {
            removeUserProperty("periodType");
        }
        
	    temp=(String)p.remove("severity");

        if (temp!=null) {
            setUserProperty("severity",temp.trim());
        }
        else {
            removeUserProperty("severity");
        }
        
        temp=(String)p.remove("category");

        if (temp!=null) {
            setUserProperty("category",temp.trim());
        }
        else {
            removeUserProperty("category");
        }
        
        temp=(String)p.remove("smtpserver");

        if (temp!=null) {
            setUserProperty("smtpserver",temp.trim());
        }
        else {
            removeUserProperty("smtpserver");
        }
        temp=(String)p.remove("smtpuser");

        if (temp!=null) {
            setUserProperty("smtpuser",temp.trim());
        }
        else {
            removeUserProperty("smtpuser");
        }
        
        temp=(String)p.remove("smtppass");

        if (temp!=null) {
            setUserProperty("smtppass",temp.trim());
        }
        else {
            removeUserProperty("smtppass");
        }
        
       	temp=(String)p.remove("smtpport");

        if (temp!=null) {
            setUserProperty("smtpport",temp.trim());
        }
        else {
            removeUserProperty("smtpport");
        }
        
       	temp=(String)p.remove("toAddress");

        if (temp!=null) {
            setUserProperty("toAddress",temp.trim());
        }
        else {
            removeUserProperty("toAddress");
        }
        
        temp=(String)p.remove("fromAddress");

        if (temp!=null) {
            setUserProperty("fromAddress",temp.trim());
        }
        else {
            removeUserProperty("fromAddress");
        }
        temp=(String)p.remove("subject");

        if (temp!=null) {
            setUserProperty("subject",temp.trim());
        }
        else {
            removeUserProperty("subject");
        }
        
     	temp=(String)p.remove("message");

        if (temp!=null) {
            setUserProperty("message",temp.trim());
        }
        else {
            removeUserProperty("message");
        }
        // Runs last, after all thirteen policy keys have been taken out of p; the caller's
        // Properties object is changed in place.
        super.setBaseProperties(p);

    }


    /**
     * Works as the reverse of setProperties: starts from the base properties and adds each user
     * property that is set. Unset keys are absent rather than empty, which lets executeAction fall
     * back to getProperty defaults.
     */
    public Properties getProperties() {
        Properties p=super.getBaseProperties();
        String temp =null;

        temp=getUserProperty("alarmLife");
        if (temp!=null) {
            p.put("alarmLife",temp);
        }
        
	    temp=getUserProperty("alarmLifeUnit");
        if (temp!=null) {
            p.put("alarmLifeUnit",temp);
        }
        temp=getUserProperty("periodType");
        if (temp!=null) {
            p.put("periodType",temp);
        }
        temp=getUserProperty("severity");
        if (temp!=null) {
            p.put("severity",temp);
        }
        temp=getUserProperty("category");
        if (temp!=null) {
            p.put("category",temp);
        }
        temp=getUserProperty("smtpserver");
        if (temp!=null) {
            p.put("smtpserver",temp);
        }
        temp=getUserProperty("smtpport");
        if (temp!=null) {
            p.put("smtpport",temp);
        }
        temp=getUserProperty("smtpuser");
        if (temp!=null) {
            p.put("smtpuser",temp);
        }
        temp=getUserProperty("smtppass");
        if (temp!=null) {
            p.put("smtppass",temp);
        }
        temp=getUserProperty("toAddress");
        if (temp!=null) {
            p.put("toAddress",temp);
        }
        temp=getUserProperty("fromAddress");
        if (temp!=null) {
            p.put("fromAddress",temp);
        }
        temp=getUserProperty("subject");
        if (temp!=null) {
            p.put("subject",temp);
        }
        temp=getUserProperty("message");
        if (temp!=null) {
            p.put("message",temp);
        }
        
        return p;

    }


    /**
     * Returns an empty string, not null.
     */
    public String getHelpURL() {
        return "";
    }

    public String getPolicyObjectCustomizer()  {
   	   	return null;
    }
	
	/**
	 * Flow is: read settings, compute the age threshold, build criteria, fetch alerts, return
	 * early if none, format the table, then send one mail for the whole batch.
	 */
	public void executeAction(PolicyEvent policyEvt) 
    {
        Properties props = new Properties();
              
        Vector alarmsVector = null;
        long lifeMSecs = 0;
        Alert firstAlarm = null;
        boolean firstTime = true;
		String category  = null;
        String severityStr = null;
        String alarmLifeUnit = null;
        
		severityStr = getUserProperty("severity");
		int severityInt = SeverityInfo.getInstance().getValue(severityStr);
	    category = getUserProperty("category");
		alarmLifeUnit = getUserProperty("alarmLifeUnit");
    	// alarmLife must be present and numeric; a missing or non-numeric value makes parseInt
    	// throw NumberFormatException before any query runs.
    	int alarmLifeInt = Integer.parseInt(getUserProperty("alarmLife"));
		out.fine("B4 CHECK .. severityStr : " + severityStr + " category : " + category + " alarmLifeUnit: " + alarmLifeUnit + " alarmLifeInt " + alarmLifeInt);

		// Only "hours" and "minutes" are recognised, case-sensitively; any other unit, or none,
		// leaves lifeMSecs at 0, so the threshold equals the current time. The 60L literal makes
		// the product long: 600 hours gives 2,160,000,000 ms, beyond the int range.
		if (alarmLifeUnit != null && alarmLifeUnit.equals("hours")) 
		{
			lifeMSecs = alarmLifeInt * 60L * 60 * 1000;
		} 
		else if (alarmLifeUnit != null && alarmLifeUnit.equals("minutes")) 
		{
			lifeMSecs = alarmLifeInt * 60L * 1000;
		}
        //compute the threshold time for alarm
        long currentTime = System.currentTimeMillis();
		// Example: at currentTime 10,000,000 with an age of 2 minutes, threshold = 10,000,000 -
		// 120,000 = 9,880,000.
		long thresholdVal = currentTime - lifeMSecs;
		//Now create a query from alert table , having severity and modtime older than threshold
		String alertTable = "Alert";
		Table table = new Table(alertTable);
        SelectQueryImpl selectQuery = new SelectQueryImpl( table);
		
		for (int i=0; i<alertCoulumns.length; i++)
		{
			selectQuery.addSelectColumn(new Column(alertTable,alertCoulumns[i]));
		}
        Column modTimeCol = new Column(alertTable,alertCoulumns[3]);
		Column attendedUserCol = new Column(alertTable,alertCoulumns[7]);
		Column categCol = new Column(alertTable,alertCoulumns[0]);
		// Base criteria compare WHO with "NULL" and MODTIME with thresholdVal, using the
		// comparator codes taken as the Criteria constructor's third argument.
		Criteria criteria = new Criteria(attendedUserCol,"NULL" , 0);
		criteria = criteria.and(new Criteria(modTimeCol,new Long(thresholdVal), 7));
		// The category filter is skipped when the category is missing, blank or the literal
		// "AnyCat"; otherwise it is compared as stored.
		if(!(category==null || category.trim().equals("") || category.trim().equals("AnyCat")))
		{
			criteria = criteria.and(new Criteria(categCol, category , 0));
		}
		// A specific severity is matched by the number SeverityInfo returned for its name above; a
		// missing, blank or "AnySev" value goes to getAnySeverityCriteria instead.
		if(!(severityStr==null || severityStr.trim().equals("") || severityStr.trim().equals("AnySev")))
		{
			criteria = criteria.and(new Criteria(new Column(alertTable,alertCoulumns[1]),new Integer(severityInt) , 0));
		}
		else
		{
			criteria = getAnySeverityCriteria(criteria);
		}
		selectQuery.setCriteria(criteria);
		
		//Fetch the matching alarms
	
		alarmsVector = fetchAlertsFromDB(selectQuery);
		// fetchAlertsFromDB returns an empty vector both when nothing matches and when the query
		// fails, so this branch covers both cases and no mail goes out.
		if(alarmsVector == null || alarmsVector.size()==0)
		{
			out.info("VECTOR NULLL ::: ");
			out.warning("[AlarmEscalation-executeAction] No Alarms fetched with the matching criteria. No Email Sent.");
			return;
		}
	
	    // Construct the message and send email
	    
	    Properties userProps = this.getProperties();
		com.adventnet.nms.eventdb.SendEmail email = new com.adventnet.nms.eventdb.SendEmail();
	    String lineSep=System.getProperty("line.separator");
	    // The body opens with the configured message, then the current time as rendered by
	    // Date.toString.
	    StringBuffer htmlBuffer = new StringBuffer( "Message : " + userProps.getProperty("message","") + lineSep+lineSep );
	    htmlBuffer.append( "Pending Alarms as on : " + new Date() + lineSep + lineSep);
	    // The Category and Severity lines are written only when a category is configured; any
	    // value containing "any", in any case, is shown as Any.
	    if (category!=null)
        {
        	if(category.toLowerCase().indexOf("any")!=-1)
        	{
        		htmlBuffer.append( "Category : Any " + lineSep);
        	}
        	else
        	{
        		htmlBuffer.append( "Category : " + category + lineSep);
        	}
        	
        	if(severityStr == null || severityStr.toLowerCase().indexOf("any")!=-1)
        	{
        		htmlBuffer.append( "Severity : Any " + lineSep);
        	}
        	else
        	{
        		htmlBuffer.append( "Severity : " + severityStr + lineSep);
        	}
        }
        
	    // Columns take 30 + 30 + 40 = 100 characters under a 120-dash rule; padString does not cut
	    // longer values, so they push later columns to the right.
	    htmlBuffer.append( replicate("-", 120) + lineSep);
		
		
		htmlBuffer.append(padString("Source",  30, 0)+ padString("Modified Time", 30, 0) + padString("Message",40,0) + lineSep);
		htmlBuffer.append(replicate("-", 120));

		//Loading the results into the plain-text message
				
		Enumeration en = alarmsVector.elements();
		while (en.hasMoreElements())
		{
			Alert alarm = (Alert)en.nextElement();
			// Keeps the first fetched alert to pass to SendEmail.runAction.
			if(firstTime)
			{
				out.info("FIRST time "+alarm.getSource());
				firstAlarm = alarm;
				firstTime = false;
			}
			String source = alarm.getSource();
			String cat = alarm.getCategory();
			String sev = SeverityInfo.getInstance().getName(alarm.getSeverity());
			// A new formatter is made for every row; the pattern combines the 24-hour HH field
			// with the AM/PM marker a.
			SimpleDateFormat formatter = new SimpleDateFormat("MMM, d, yyyy HH:mm:ss a ");
   
   			String strDate = formatter.format(new Date(alarm.getModTime()));
			
			String msg = alarm.getMessage();
			Properties alarmProps = alarm.getProperties();
			// Each row begins with a line separator, so the closing rule below is what ends the
			// last row.
			htmlBuffer.append(lineSep+padString(source,  30, 0)+ padString(strDate, 30, 0) + padString(msg,40,0));
			
					
		}
		htmlBuffer.append(lineSep+ replicate("-", 120));	
		//Now set these parameters to the email-object
		if (firstAlarm != null && htmlBuffer.length() > 0) 
		{
			 	// Maps this policy's keys onto the names given to SendEmail; smtpport becomes
			 	// smtpPort with 25 as default, and other missing values become empty strings. The
			 	// built table replaces the configured message, which appears only as the body's
			 	// first line.
			 	Properties emailProps = new Properties();
   	 	        emailProps.setProperty("name","Email");
                emailProps.setProperty("server",userProps.getProperty("smtpserver",""));
                emailProps.setProperty("smtpPort",userProps.getProperty("smtpport","25"));
                emailProps.setProperty("username",userProps.getProperty("smtpuser",""));
                emailProps.setProperty("password",userProps.getProperty("smtppass",""));
                emailProps.setProperty("fromAddress",userProps.getProperty("fromAddress",""));
   	 	        emailProps.setProperty("toAddress",userProps.getProperty("toAddress",""));
   	 	        emailProps.setProperty("subject",userProps.getProperty("subject",""));
   	 	        emailProps.setProperty("message",htmlBuffer.toString());
   	 	        email.setProperties(emailProps);
   	 	        email.runAction(firstAlarm);
   	 	        out.info("[AlarmEscalation-executeAction] EMail Sent to "+userProps.getProperty("toAddress"));
   	 	}
		
	}
				
		
			
	/**
	*Gets all Alerts fetch by the specified Query
	*@param  selectQry
	*@return  Vector
	*/
	private Vector fetchAlertsFromDB(SelectQueryImpl selectQry)
	{
		// The generator is used only to log the SQL at FINE level; a failure there is printed and
		// the query still runs.
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		try
		{
			out.fine("[AlarmEscalation-fetchAlertsFromDB] sqlStr- \n" + gen.getSQLForSelect(selectQry));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Vector resultVector = new Vector();
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		java.sql.Connection conn = null;
		Properties properties = new Properties();
		try
		{
			conn = relApi.getConnection();
			ds = relApi.executeQuery(selectQry,conn);
			// Values are read by position 1 to 7 in alertCoulumns order. A null cell makes
			// toString throw, and any exception ends the loop, leaving the alerts built so far in
			// the result.
			while (ds.next ())
			{
				Alert alert = new Alert();
				alert.setCategory(ds.getValue (1).toString());
				alert.setSeverity( Integer.parseInt (ds.getValue (2).toString()));
				alert.setEntity(ds.getValue(3).toString());
				alert.setModTime( Long.parseLong(ds.getValue(4).toString()));
				alert.setMessage(ds.getValue(5).toString());
				alert.setSource(ds.getValue(6).toString());				
				alert.setOwnerName(ds.getValue(7).toString());				
				resultVector.add( alert );
			}
		}
		catch (Exception dbEx)
		{
			dbEx.printStackTrace();
			out.throwing("AlarmEscalation", "fetchAlertsFromDB", dbEx);
		}
		finally
		{
			// The result set and the connection are closed in separate try blocks, so a failure
			// closing one does not skip the other.
			try
			{
				if (ds != null)
				{
					ds.close ();
				}
			}
			catch (Exception e)
			{
				out.throwing("AlarmEscalation", "fetchAlertsFromDB", e);
			}
			try
			{
				if (conn != null)
				{
					conn.close ();
				}
			}
			catch (Exception e)
			{
				out.throwing("AlarmEscalation", "fetchAlertsFromDB", e);
			}
		}
		// Never null: an empty vector when no rows match or when the connection or query fails.
		return resultVector;
	}
	
	/**
	* Returns Criteria for all severity conditionals
	*@param  givenCriteria
	*@return  Criteria
	*/
	private Criteria getAnySeverityCriteria(Criteria givenCriteria)
	{
		//Handling criteria for severity = "Any"
		Column sevColumn = new Column("Alert","SEVERITY");
		// Any-severity case: ORs SEVERITY equal to 1, 2, 3 or 4 and ANDs that group onto the given
		// criteria, so rows with other severity values are still excluded.
		Criteria criticalCriteria = new Criteria(sevColumn,new Integer(1) , 0);
		Criteria majorCriteria = new Criteria(sevColumn,new Integer(2) , 0);
		Criteria minorCriteria = new Criteria(sevColumn,new Integer(3) , 0);
		Criteria warningCriteria = new Criteria(sevColumn,new Integer(4) , 0);
		Criteria orCriteria = criticalCriteria.or(majorCriteria).or(minorCriteria).or(warningCriteria);
		Criteria finalCriteria = givenCriteria.and(orCriteria);
		return finalCriteria;
	}
	
	/**
	* Replicates a String  to a given no of times
	*@param  str , length
	*@return  String
	*/	
	private String replicate(String str, int length)
	{
		// length counts repetitions, not characters: replicate("ab", 3) gives "ababab". When
		// length does not exceed str's length the result is empty, so replicate("-", 1) returns ""
		// while replicate("-", 120) gives 120 dashes.
		if (str == null )
			return "";
		if ( length <= str.length())
			return "";
		String str2 = "";
		for (int k = 0; k < length; k++)
		{
			str2 += str;
		}
		return str2;
	}
	
	/**
	*Returns a padded string for a given String.
	*@param  str , length , orientation
	*@return  String
	*/	
	private String padString(String str, int length, int orientation)
	{
		// A null str gives an empty string; an orientation outside 0 to 2 returns str unchanged.
		String str1 = "";
		if (str == null)
			return str1;
		
		int strLen = str.length();
		if (orientation < 0 || orientation > 2)
		{
			return str;
		}

		// Orientation 0 pads on the right: padString("Source", 30, 0) is "Source" followed by 24
		// spaces.
		if (orientation == 0)
		{
			str1 = str;
			for (int k = 0; k < length - strLen; k++)
			{
				str1 += " ";
			}
		}
		if (orientation == 1)
		{
			// Orientation 1 centres the text, with the odd space at the end: "ab" in width 7 gives
			// stPad 2 and enPad 3.
			int stPad = (length - strLen) / 2;
			int enPad = (length - strLen) - stPad;
			for (int k = 0; k < stPad; k++)
			{
				str1 += " ";
			}
			str1 += str;
			for (int k = 0; k < enPad; k++)
			{
				str1 += " ";
			}
		}
		// Orientation 2 pads on the left. In every orientation a str longer than length comes back
		// whole, since negative counts make the loops run zero times.
		if (orientation == 2)
		{
			for (int k = 0; k < length - strLen; k++)
			{
				str1 += " ";
			}
			str1 += str;
		}
		return str1;
		
	}

    
}
