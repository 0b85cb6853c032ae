/*
 * Daily policy that shuts the product down when the license no longer allows it to run. Each
 * executeAction first checks whether the license is flagged IT360 while this install is not an
 * IT360 edition, and if so launches the shutdown descriptor. Otherwise it reads the evaluation
 * expiry date from the licensing library and skips the check for user type "F" or an expiry of
 * "never". It launches the same shutdown once a full day past the expiry has been reached. Any
 * exception is logged and swallowed, so the next periodic run still happens.
 */
package com.adventnet.san.license;

import com.adventnet.management.policydb.PeriodicPolicyObject;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.JavaLauncher;
import com.adventnet.tools.prevalent.Vendee;
import com.adventnet.tools.prevalent.Wield;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Logger;

public class LicenseExpiryChecker extends PeriodicPolicyObject
    { 
    static Logger out = Logger.getLogger("com.adventnet.san");
    public LicenseExpiryChecker() 
        { 
        // 1*24*60*60 = 86400, the number of seconds in one day.
        period = 1*24*60*60; 
        }
    
    public void setProperties(Properties arg)
        {
        super.setBaseProperties(arg);
        }
    
    public Properties getProperties()
        {
        Properties p = super.getBaseProperties();
        return p;
        }
    
    public String getHelpURL()
        {
        return "";
        }
    
    public String getPolicyObjectCustomizer()
        {
        return null;
        }
      
    public void executeAction(PolicyEvent policyEvt)
        {
    	
    	  try{
    	    	  SANLicenseChecker check = SANLicenseChecker.getInstance();
    	    	  // An IT360-flagged license is accepted only on an IT360 edition. A mismatch
    	    	  // triggers shutdown before any expiry check is made.
    	    	  if(!IT360EditionUtil.isIT360() && check.isIT360Enabled()) {
        	    	  out.info("Improper License :: Going to ShutDown");
        	            String shutDownXml = PureUtils.rootDir + File.separator + "conf" + File.separator + "shutdown.xml";
        	            String launchvariablesXml = PureUtils.rootDir + File.separator + "conf" + File.separator +"launch_variables.xml";
        	            // The launcher is built but not kept, and no method is called on it
        	            // afterwards.
        	            new JavaLauncher(shutDownXml, launchvariablesXml, System.getProperty("os.name"));
        	            return;
          	         }
    	          
    	      	// This is read before the user-type and "never" checks, so a failure here ends the
    	      	// run in the catch block even for licenses that would have been skipped.
    	      	Date d = Vendee.getInstance().getEvaluationExpiryDate();
	        	Wield w = Wield.getInstance();
	          String lType=w.getUserType();
	          out.info("License Type :: "+lType);
	         
	          // User type "F" is exempt from expiry, while a null type falls through to the date
	          // checks.
	          if(lType!=null && lType.equals("F"))
	          {
	              return;
	          }
	          
	          String expiryDate = w.getEvaluationExpiryDate();
	          if(expiryDate != null && expiryDate.equals("never"))
	          {
	                return;
	          }
	          
	          out.info("License Data Value :: " + d);
	          long ldate = d.getTime();
	          String formatedDate = longdateToString(ldate,"EEE, dd MMM yyyy");
	          out.info("Formatted Date :: " + formatedDate);
          
	          Date date = new Date();
	          long today = date.getTime();
	          // One day of grace, 86400000 ms, is added to the expiry. An expiry stamped Monday
	          // 00:00 therefore shuts down on runs from Tuesday 00:00 onward.
	          long edate = ldate+86400000L;
	          out.info("E Date :: " + edate);
	          out.info("Today :: " + today);
	          // A run at exactly the grace limit already counts as expired.
	          if( edate  <=  today ){
	        	 out.info("License Expired :: Going to ShutDown");
	             String shutDownXml = PureUtils.rootDir + File.separator + "conf" + File.separator + "shutdown.xml";
	             String launchvariablesXml = PureUtils.rootDir + File.separator + "conf" + File.separator +"launch_variables.xml";
	             new JavaLauncher(shutDownXml, launchvariablesXml, System.getProperty("os.name"));
	              return;
	          }
	          out.fine("Today date is: {0}" + date);
	          out.fine("The Expire date is: {0}" + formatedDate);
              }
    	  catch(Exception e){
    		  out.warning("Exception during License Expiry Check :: "+ e.getMessage());
    		  out.throwing("LicenseExpiryChecker","executeAction",e);
    	  }
        }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default zone and
     * locale. It returns null after logging if the pattern is invalid or formatting fails.
     */
    public static String longdateToString(long ld,String fmt)
        {
        long ldate = ld;
        String dateFormat = null;
        try
         {
          SimpleDateFormat formatter = new SimpleDateFormat(fmt);
          Date theCreatedDate = new Date(ldate);
          dateFormat = formatter.format(theCreatedDate);
        }
        catch(Exception e)
         {
          out.warning("Exception in longdateToString method :: " + e.getMessage());
            out.throwing("LicenseExpiryChecker","longdateToString",e);
        }
        return dateFormat; 
       }
            
    }
