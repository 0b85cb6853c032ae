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

/**
 * This class takes the action of shutting down the product in case of 
 * invalid license.
 * This is an periodic action invoked at certain Interval.
 * The executeAction is called by the policy manager.
 */
public class LicenseExpiryChecker extends PeriodicPolicyObject {

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * The period is in seconds, so this policy runs once a day; all the work happens in
     * executeAction.
     */
    public LicenseExpiryChecker() {
        this.period = 86400; // Run check once per day i.e 24*60*60 secs 
    }

    /**
     * Set the properties needed for this tasks execution.
     * @param arg properties needed for this tasks execution.
     */

    public void setProperties(Properties arg) {
        super.setBaseProperties(arg);
    }

    /**
     * get the properties needed for this tasks execution.
     * @return Returns the properties needed for this tasks execution.
     */
    public Properties getProperties() {
        Properties p = super.getBaseProperties();
        return p;
    }

    /**
     * get the help file url.
     * @return Returns the help file url.
     */
    public String getHelpURL() {
        return "";
    }

    /**
     * get the custom panel to be displayed.
     * @return Returns the custom panel to be displayed.
     */
    public String getPolicyObjectCustomizer() {
        return null;
    }

    /**
     * took the action of shutting down the product in case of 
     * invalid license. This is called by the policy manager
     * 
     * @param policyEvt PolicyEvent
     */

    public void executeAction(PolicyEvent policyEvt) {
        // The order matters. An edition mismatch shuts down whatever the expiry. Full licenses
        // (user type "F") and "never" expiry dates return before any date arithmetic. The outer
        // catch rethrows unchanged, so only Exceptions are logged and swallowed, while Errors
        // still reach the policy manager.
        try {
            try {
                SANLicenseChecker check = SANLicenseChecker.getInstance();
                // A license flagged for the integrated edition is refused when this install is not
                // that edition. The launcher runs conf/shutdown.xml with conf/launch_variables.xml
                // for this OS.
                if (!IT360EditionUtil.isIT360() && check.isIT360Enabled()) {
                    out.info("Improper License :: Going to ShutDown");
                    String shutDownXml = PureUtils.rootDir + File.separator + "conf" + File.separator + "shutdown.xml";
                    String launchvariablesXml = PureUtils.rootDir + File.separator + "conf" + File.separator + "launch_variables.xml";
                    new JavaLauncher(shutDownXml, launchvariablesXml, System.getProperty("os.name"));
                    return;
                }
                // This is read before the user type and "never" checks, but it is used only once
                // both have passed.
                Date d = Vendee.getInstance().getEvaluationExpiryDate();

                Wield w = Wield.getInstance();
                String lType = w.getUserType();
                out.info("License Type :: "+lType);
                if ((lType != null) && (lType.equals("F"))) {
                    return;
                }
                String expiryDate = w.getEvaluationExpiryDate();
                if ((expiryDate != null) && (expiryDate.equals("never"))) {
                    return;
                }
                out.info("License Data Value :: " + d);
                long ldate = d.getTime();
                String formatedDate = LicenseExpiryChecker.longdateToString(ldate, "EEE, dd MMM yyyy");
                out.info("Formatted Date :: " + formatedDate);
                Date date = new Date();
                long today = date.getTime();
                // This adds one day of grace in milliseconds: 24*60*60*1000 = 86,400,000. An
                // expiry value of X shuts down only once the current time reaches X + 86,400,000.
                long edate = (ldate + (24 * 60 * 60 * 1000));
                out.info("E Date :: " + edate);
                out.info("Today :: " + today);

                // Equal counts as expired, and the shutdown launch is the same as for the edition
                // mismatch.
                if (edate <= today) {
                    out.info("License Expired :: Going to ShutDown");
                    String shutDownXml = PureUtils.rootDir + File.separator + "conf" + File.separator + "shutdown.xml";
                    String launchvariablesXml = PureUtils.rootDir + File.separator + "conf" + File.separator + "launch_variables.xml";
                    new JavaLauncher(shutDownXml, launchvariablesXml, System.getProperty("os.name"));
                } else {
                    out.fine("Today date is: {0}" + date);
                    out.fine("The Expire date is: {0}" + formatedDate);
                }
            } catch (Exception e) {
                out.warning("Exception during License Expiry Check :: " + e.getMessage());
                out.throwing("LicenseExpiryChecker", "executeAction", e);
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * @param ld long
     * @param fmt String
     * @return String
     */
    public static String longdateToString(long ld, String fmt) {
        long ldate = ld;
        String dateFormat = null;
        try {
            final SimpleDateFormat formatter = new SimpleDateFormat(fmt);
            Date theCreatedDate = new Date(ldate);
            dateFormat = formatter.format(theCreatedDate);
        } catch (Exception e) {
            out.warning("Exception in longdateToString method :: " + e.getMessage());
            out.throwing("LicenseExpiryChecker", "longdateToString", e);
        }
        return dateFormat;
    }
}
