/*
 * Periodically asks the local web server to build the summary report by requesting the summary URL
 * over HTTP or HTTPS, retrying when the response is not 200. The constructor sets the run period,
 * and the property accessors pass through to the base class.
 */
package com.adventnet.san.performance;

import com.adventnet.management.policydb.PeriodicPolicyObject;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.san.utils.OpStorWebSvrUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SummaryReportSchedulerPolicy extends PeriodicPolicyObject {
	private static Logger out = Logger.getLogger("com.adventnet.san");
	
	public SummaryReportSchedulerPolicy() {
		super();
		this.period = 3600;
	}
	
	public void setProperties(Properties properties) {
        super.setBaseProperties(properties);
    }

    public Properties getProperties() {
        Properties properties = super.getBaseProperties();
        return properties;
    }

    public String getHelpURL() {

        return "";
    }

    public String getPolicyObjectCustomizer() {

        return null;
    }
    
    /**
     * Makes up to five attempts, with tries running from 1 to 5. A 200 response returns at once,
     * and between attempts the connection is closed and reopened. After the fifth failure no new
     * connection is opened, and the last code and message are logged.
     */
    public void executeAction(PolicyEvent policyEvt) {
    	HttpURLConnection conn = null;
    	try {
    		String protocol="http";
       		if(OpStorWebSvrUtil.getInstance().isHttps()) {
       			protocol="https";
       		}
       		getProperties();
       		String urlStr= protocol+"://localhost:"+System.getProperty("webserver.port")+"/summary.do?method=fetchSummaryReport&policy=true";

			int tries=1;
			URL url = new URL(urlStr);
			out.info(" [ SummaryReportSchedulerPolicy - executeAction ] Trial - "+tries+". Going to open a connection to the URL :: "+url);
			conn = (HttpURLConnection)url.openConnection(); 
			do{
				if(conn.getResponseCode()==200) {
					return;
				}
				if(tries < 5) {
					conn.disconnect();
					conn = (HttpURLConnection)url.openConnection();
				}
			}while(tries++ < 5);
			
			out.warning("[ SummaryReportSchedulerPolicy - executeAction ] Response code is :: "+conn.getResponseCode());
			out.warning("[ SummaryReportSchedulerPolicy - executeAction ] Response message is :: "+conn.getResponseMessage());
    		
    	}catch(Exception e) {
    		out.log(Level.WARNING, "[ SummaryReportSchedulerPolicy - executeAction ] Could not trigger the summary report", e);
    	}finally {
    		// Runs on every exit, including the early return on success, so the open connection is
    		// always disconnected.
    		if(conn != null) {
    			conn.disconnect();
    		}
    	}
    }
   
}
