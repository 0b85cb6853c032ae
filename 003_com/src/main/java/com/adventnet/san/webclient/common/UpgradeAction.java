/*
 * Struts action that installs an uploaded license file. It reads a two-part multipart request and
 * saves part 0's bytes in the temp_license directory under a file name taken from part 1. It then
 * validates that file with the licensing library against the install root. On success, and only if
 * the product name matches, it copies the license into place, publishes the license details and
 * remaining evaluation days to the request and session, reloads the license checker and forwards
 * to success. Every other outcome sets an error attribute and forwards to failure.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.tools.prevalent.CMDClass;
import com.adventnet.tools.prevalent.LUtil;
import com.adventnet.tools.prevalent.Validation;
import com.adventnet.tools.prevalent.Vendee;
import com.adventnet.tools.prevalent.Wield;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.activation.DataHandler;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpgradeAction extends Action {
    static Logger out = Logger.getLogger("com.adventnet.san");

    public UpgradeAction() {
    }

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        try {
            HttpSession session = request.getSession();
            Wield w = Wield.getInstance();
            // The current user type is exposed before the upload is processed, so the page has it
            // even when the upload fails.
            String licenseType = w.getUserType();
            request.setAttribute("UserType", licenseType);
            
	    String	productName = w.getProductName();
	    String	productVersion = w.getProductVersion();
	    out.logp(Level.FINEST, "UpgradeAction", "execute", "Upgrading the License for Product :" + productName + " Product Version :" + productVersion);

            String con = request.getContentType();
            Vector files = new Vector();

		int size = 0;
		Process p = null;
		BufferedReader dis = null;
		BufferedReader dos = null;
		boolean cinflag = false;
		String s = null;
		boolean checkerflag = false;
		boolean monitorflag = false;
		Properties prop = new Properties();
            // Relative to the working directory, while validation later reads the file through
            // AIM_ROOT/temp_license; the two paths name the same file only when the process runs
            // from AIM_ROOT.
            File tempDir = new File("temp_license");
            if(!tempDir.isDirectory())
                    tempDir.mkdir();
            
            // Expected layout: part 0 holds the license file content, and part 1 is a text field
            // holding its name or client path.
            FormDataSource fds = new FormDataSource(request.getInputStream(),con);
            MimeMultipart mpm = new MimeMultipart(fds);
            MimeBodyPart mbp 	= (MimeBodyPart)mpm.getBodyPart(0);
            MimeBodyPart mbp1	= (MimeBodyPart)mpm.getBodyPart(1);
            DataHandler dh1		= null;
            String filestring 	= "";
            dh1 		= mbp1.getDataHandler();
            filestring 	= dh1.getContent().toString();
            String filSep  	=  System.getProperty("file.separator");
            // Directory parts are stripped twice, once for the platform separator and once for
            // '/': for example "dir/a.xml" becomes "a.xml". The ind > 0 test leaves a name whose
            // only separator is at index 0 unchanged.
            int ind 			= filestring.lastIndexOf(filSep);
            if(ind > 0){
                filestring 	= filestring.substring(ind+1,filestring.length());
            }
            ind 			= filestring.lastIndexOf("/");
            if(ind > 0){
                filestring 	= filestring.substring(ind+1,filestring.length());
            }
            File ifp 		= new File(filestring);
            InputStream is 	= mbp.getInputStream();
            // The whole part is read in one call into a buffer sized by available().
            byte b[] 			= new byte[is.available()];
            is.read(b);
            FileOutputStream fos = new FileOutputStream(tempDir.getName()+File.separator+filestring);
            fos.write(b);
            fos.close();

	 	String license_install_dir = NmsUtil.AIM_ROOT+File.separator;
	        String registered_license_dir = NmsUtil.AIM_ROOT + File.separator + "temp_license" + File.separator + filestring;

	        out.logp(Level.FINEST, "UpgradeAction", "execute", "license_install_dir=" + license_install_dir);
	        out.logp(Level.FINEST, "UpgradeAction", "execute", "registered_license_dir=" + registered_license_dir);

		CMDClass cmd = new CMDClass();
		boolean success = false;

			Validation valid = Validation.getInstance();
			// The first user listed in the saved license file is the one validated.
			String user = (String) cmd.getUserList(registered_license_dir).elementAt(0);
			LUtil.setISMP(true);
			success = valid.doValidation(license_install_dir, user, registered_license_dir, false);

			// The error details are read right after validation and used only on the failure
			// branch, where they are logged and the code is shown.
			String errorCode = LUtil.getErrorCode();
			String message = LUtil.getErrorMessage();
			String detailMessage = LUtil.getDetailedErrorMessage();

			if(success){

            	// Reread after validation instead of reusing the value logged earlier; only a
            	// matching name copies the file and leads to success.
            	productName = w.getProductName();
				if("AdventNet OpStor".equals(productName)){
		     		valid.copyLicenseFile(license_install_dir, registered_license_dir);

                        String newLicenseType = w.getLicenseTypeString();
                        String companyName = w.getCompanyName();
                        String registeredUser = w.getUserName();
                        String expiry = w.getEvaluationExpiryDate();

                        String sPattern = "MMM-d-y";

                        String lType = w.getUserType();
                        try{
                            Date d = Vendee.getInstance().getEvaluationExpiryDate();
                            long ldate = d.getTime();
                            Date todaysDate = new Date();
                            long today = todaysDate.getTime();
                            // Adds one day (86,400,000 ms) so the expiry day itself counts: an
                            // expiry 2.5 days from now gives a difference of 3.5 days, which the
                            // int cast truncates to 3.
                            long edate = ldate + (1000*60*60*24);
                            long difference = edate - today;
                            int daysMore = (int) (difference / (1000*60*60*24));
                            session.setAttribute("daysMore",new Long(daysMore));
                        }
						catch(Exception e){
						    out.warning("Exception while setting expiry date = "+e.getMessage() );
							 e.printStackTrace();
                        }

                        // Expiry is split on whitespace into year, month and day, keeping the last
                        // triple. If the token count is not a multiple of three, nextElement
                        // throws and the outer catch reports an invalid license file. For "never",
                        // no ExpiryDate is set.
                        if(!expiry.equals("never")){
                            StringTokenizer stk = new StringTokenizer(expiry);
                            String year = "";
                            String mnth = "";
                            String day  = "";
                            while(stk.hasMoreElements()){
                                year = (String) stk.nextElement();
                                mnth = (String) stk.nextElement();
                                day  = (String) stk.nextElement();
                            }

                            SimpleDateFormat sdf = new SimpleDateFormat(sPattern);
                            Date date = new Date();
                            date.setYear(Integer.parseInt(year));
                            // Date months are 0-based, hence the minus one: token 3 becomes index
                            // 2, March.
                            date.setMonth(Integer.parseInt(mnth)-1);
                            date.setDate(Integer.parseInt(day));
                            String expiryDate = sdf.format(date);
                            request.setAttribute("ExpiryDate", expiryDate);
                        }
                        request.setAttribute("LicenseTypeString", newLicenseType);
                        request.setAttribute("CompanyName", companyName);
                        request.setAttribute("UserName", registeredUser);
                        out.logp(Level.INFO, "UpgradeAction", "execute", "Upgrade to Registered License success");
                        request.setAttribute("message", "OpStor has been successfully registered.");
                        // Re-parses the license so SANLicenseChecker reflects the newly installed
                        // file.
                        SANLicenseChecker.getInstance().parseLicense();
                        // The session license type is set from the user type read after
                        // validation.
                        session.setAttribute("licenseType",lType);
						return mapping.findForward("success");
		    	}
				else{
		   	 	request.setAttribute("error","Invalid License File. Product Name does not Match.");
					out.logp(Level.FINEST, "UpgradeAction", "execute", "Product Name " + productName + " does not match.");
				}
			}
			else{
				out.logp(Level.FINEST, "UpgradeAction", "execute", "License Validation Failed");
		    	out.logp(Level.FINEST, "UpgradeAction", "execute", "errorCode: " + errorCode );
		    	out.logp(Level.FINEST, "UpgradeAction", "execute", "errorMessage: " + message );
		    	out.logp(Level.FINEST, "UpgradeAction", "execute", "detailMessage: " + detailMessage );
		    	// Only the error code reaches the page; the message texts go to the FINEST log.
		    	request.setAttribute("error", "License Failed: " + errorCode);
			}

   	 } catch(Exception ex) {
		// Any exception, from parsing the upload to reading the license details, ends here and is
		// reported as an invalid license file.
		ex.printStackTrace();
        out.logp(Level.FINEST, "UpgradeAction", "execute", "License Validation Failed " + ex.getMessage());
			request.setAttribute("error","Invalid License File");
        out.throwing("UpgradeAction","execute",ex);
	 }

         // Reached on every path except the matching-product success branch.
         return mapping.findForward("failure");
    }
}
