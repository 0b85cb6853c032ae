/*
 * Runs a scheduled report by asking the product's own web server, over HTTP, to build and mail it.
 * executeAction takes the merged policy properties from getProperties and removes the bookkeeping
 * keys. It turns what is left into a query string and requests the report path chosen by
 * SCHEDULER_TYPE, retrying until a 200 reply. If that never happens or throws, the same leftover
 * properties are reused to mail a failure message through SANDBUtil.sendMail. Errors are logged,
 * not thrown to the caller.
 */
package com.adventnet.san.scheduler;

import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.OpStorWebSvrUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class SchedulerPolicy extends PolicyObject {

	Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Each key with an entry in the table is moved into the user properties. A key seen only
	 * through the Properties defaults has no entry, so remove returns null and that user property
	 * is dropped. What remains goes to setBaseProperties.
	 */
	public void setProperties(Properties props) {
		Enumeration en = props.propertyNames();
		while (en.hasMoreElements()) {
			String key = (String) en.nextElement();
			String value = (String) props.remove(key);
			if (value != null) {
				setUserProperty(key, value);
			} else {
				removeUserProperty(key);
			}
		}
		setBaseProperties(props);
	}

	public Properties getProperties() {
		// On a duplicate key the user property wins, because putAll runs after the base properties
		// are fetched.
		Properties p = super.getBaseProperties();
		p.putAll(this.getUserProperties());
		return p;
	}

	public String getHelpURL() {
		return ("");
	}

	public String getPolicyObjectCustomizer() {
		return (null);
	}

	/**
	 * Execute the policy action.
	 */
	public void executeAction(PolicyEvent policyEvt) {

		out.fine("[ SchedulerPolicy - executeAction ] SchedulerPolicy Invoked");

		try {

			ResourceBundle commonBundle = ResourceBundle.getBundle("Common");

			// get the properties from the policy
			Properties scheduleProps = this.getProperties();

			out.info("[ SchedulerPolicy - executeAction ] Schedulelr Properties = "
			    + scheduleProps);

			// get the type of the summary
			String reportType = (String) scheduleProps.remove("SCHEDULER_TYPE");
			out
			    .info("[ SchedulerPolicy - executeAction ] Type = "
			        + reportType);

			// These keys, and SCHEDULER_TYPE above, are removed so that only report and mail
			// parameters reach the query string and, on failure, sendMail.
			scheduleProps.remove("groupName");
			scheduleProps.remove("policyObjectCustomizer");
			scheduleProps.remove("timeVector");
			scheduleProps.remove("helpURL");
			scheduleProps.remove("name");

			String queryString = SANDBUtil
			    .getQueryStringFromProperties(scheduleProps);
			out.info("[ SchedulerPolicy - executeAction ] Parameters  = "
			    + queryString);

			// constructing the URL with parameters
			String protocol = OpStorWebSvrUtil.getInstance().isHttps() ? "https"
			    : "http";
			String urlStr = protocol + "://localhost:"
			    + System.getProperty("webserver.port");

			// Each known type appends a fixed path with action EMAIL. A type that matches none
			// gets no path, so the parameters follow the host and port directly.
			if (reportType.equals("Capacity Reports")) {
				urlStr += "/perfstatistics.do?method=capacityReports&action=EMAIL";
			} else if (reportType.equals("Summary Reports")) {
				urlStr += "/summary.do?method=fetchSummaryReport&action=EMAIL";
			} else if (reportType.equals("Availability Reports")) {
				urlStr += "/availability.do?method=avlPage&action=EMAIL";
			} else if (reportType.equals("PerfCompare Reports")) {
				urlStr += "/perfstatistics.do?method=perfCompareReports&action=EMAIL";
			} else if (reportType.equals("PerfStats Reports")) {
				urlStr += "/perfstatistics.do?method=perfStatsReports&action=EMAIL";
			} else if (reportType.equals("Schedule Alarm Report")) {
				urlStr += "/alarms.do?method=viewAlarms&ACTION=EMAIL";
			}

			urlStr += "&SCHEDULER_ACTION=true" + queryString;

			// URL as written to the log, with the ticket masked
			String logUrlStr = urlStr;

			// The ticket is appended only in the IT360 edition, and logUrlStr gets a masked copy
			// so the real ticket never reaches the log lines below.
			if (IT360EditionUtil.isIT360()) {
				// append the IT360 ticket to the URL
				out.info("[ SchedulerPolicy - executeAction ] IT360 check ");
				String ticket = IT360EditionUtil.getTicket();
				urlStr += "&ticket=" + ticket;
				logUrlStr += "&ticket=*****";
				out.info("[ SchedulerPolicy - executeAction ] IT360 formed url "
				    + logUrlStr);
			}

			out.info("[ SchedulerPolicy - executeAction ] final URL = " + logUrlStr);
			boolean success = true;
			String resultMsg = reportType
			    + " - "
			    + commonBundle
			        .getString("opstor.common.scheduler.scheduled.emailsent");
			try {
				// Sending the E-Mail notification.
				int tries = 1;
				URL url = new URL(urlStr);
				out.info(" [ SchedulerPolicy - executeAction ] Trial - "
				    + tries + ". Going to open a connection to the URL :: "
				    + logUrlStr);
				HttpURLConnection conn = (HttpURLConnection) url
				    .openConnection();
				try {
				while (true) {
					// getResponseCode sends the request, and each non-200 reply closes the
					// connection and opens a new one. Example: tries starts at 1, the checks 1<5
					// through 4<5 allow four reconnects, so at most five requests are made before
					// 5<5 fails.
					if (conn.getResponseCode() == 200) {
						break;
					}
					if (!(tries++ < 5)) {
						out.warning("[ SchedulerPolicy - executeAction ] Response code is :: "
						    + conn.getResponseCode());
						out.warning("[ SchedulerPolicy - executeAction ] Response message is :: "
						    + conn.getResponseMessage());
						ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
				        String rebStr = bundleReb.getString("opstor.rebrand.productname");
				        String messageTxt = commonBundle.getString("opstor.common.scheduler.scheduling.problem");
				        // The failure text is the bundle message with the rebranded product name
				        // passed as its single argument.
				        resultMsg = MessageFormat.format(messageTxt,new String[]{rebStr});
						success = false;
						break;
					}
					conn.disconnect();
					conn = (HttpURLConnection) url.openConnection();
				}
				} finally {
					// Closes whichever connection is current when the loop ends, including after
					// either break.
					conn.disconnect();
				}
			} catch (Throwable e) {
				// Any throwable from building the URL or connecting gives the same failure text as
				// using up the retries.
				success = false;
				out.warning("[ SchedulerPolicy - executeAction ] Problem while sending email for "
				    + reportType + ". Error message is :: " + e.getMessage());
						ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
				        String rebStr = bundleReb.getString("opstor.rebrand.productname");
				        String messageTxt = commonBundle.getString("opstor.common.scheduler.scheduling.problem");
				        resultMsg = MessageFormat.format(messageTxt,new String[]{rebStr});
				e.printStackTrace();				
			}
			// send an error mail when the report could not be triggered
			if(!success){
				String attFile = (String) null;
				scheduleProps.put("BODY_CONTENT",resultMsg);
				scheduleProps.put("ATTACHMENT_PATH",attFile);
				try{
				//	Sending the error e-mail to the user
					SANDBUtil.sendMail(scheduleProps);
				}catch(Exception e){
					out.warning("[ SchedulerPolicy - executeAction ] Exception occured while sending error mail in Schedulerpolicy. Message :: "+e.getMessage());
					e.printStackTrace();
				}
			}
			out.info("[ SchedulerPolicy - executeAction ] " + reportType
			    + " scheduled successfully :: " + success);

		} catch (Exception e) {
			// Anything else thrown above is logged and swallowed, so a policy run never throws.
			out
			    .warning("[ SchedulerPolicy - executeAction ] Exception occured while executing SchedulerPolicy. Error Message :: "
			        + e.getMessage());
			e.printStackTrace();
		}
	}
}
