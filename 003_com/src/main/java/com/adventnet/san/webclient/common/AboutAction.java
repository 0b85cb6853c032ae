/*
 * Collects registration details from the Wield singleton into request attributes for an about
 * page, then forwards to "success" even when a lookup throws. Which "expiry" value is set depends
 * on the user type code: "F" gets "Never", "R" or "T" get a reformatted expiry date or "Never",
 * and any other code leaves it unset. The two static helpers form a parse-then-format pair: a date
 * string becomes epoch milliseconds, and those are formatted with another pattern.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.tools.prevalent.Vendee;
import com.adventnet.tools.prevalent.Wield;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AboutAction extends Action
{
    static Logger out = Logger.getLogger("com.adventnet.san");

     public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
     {
          // Any exception here is only logged, for example a null user type or missing module
          // properties. Attributes set before the failure stay on the request, and the page still
          // gets the "success" forward.
          try
          {
                Wield w = Wield.getInstance();

                String userType = w.getUserType();
                request.setAttribute("UserType", userType);

                String prodVersion = w.getProductVersion();
                request.setAttribute("productVersion",prodVersion);

                String licType = w.getLicenseTypeString();
                request.setAttribute("licenseType",licType);

                String compName = w.getCompanyName();
                request.setAttribute("companyName",compName);

                String userName = w.getUserName();
                request.setAttribute("registeredUser",userName);

                //Getting number of devices from licence
                Properties moduleProps = w.getModuleProperties("Topo");
                // If getModuleProperties returns null, this line throws, so neither the device
                // count nor the expiry attribute is set.
                String noOfDevices = moduleProps.getProperty("NumberOfDevices");
                request.setAttribute("noOfDevices",noOfDevices);

                          if (userType.equals("F"))
                        {
                                String evaluationExpiryDate =  "Never" ;
                                request.setAttribute("expiry",evaluationExpiryDate);
                        }
                        else if(userType.equals("R") || userType.equals("T"))
                        {
                    String expiryDateString = w.getEvaluationExpiryDate();

                    // The Wield string only decides which branch runs; the date that gets shown
                    // comes from Vendee. The check for "never" is case-sensitive, so any other
                    // spelling goes down the formatting path.
                    if(expiryDateString != null && !expiryDateString.equals("never"))
                            {

                                Date d = Vendee.getInstance().getEvaluationExpiryDate();
                        // Round trip through text: Date.toString output such as "Mon Jan 05
                        // 10:00:00 UTC 2015" is parsed with the matching pattern and shown as
                        // "Mon, 05 Jan 2015". If parsing fails, dateInLong returns 0, and the page
                        // shows the epoch day in the server's time zone.
                        long ldate = dateInLong(d.toString(),"EEE MMM dd HH:mm:ss z yyyy" );
                        String expiry = longdateToString( ldate , "EEE, dd MMM yyyy");

                        request.setAttribute("expiry",expiry);

                    }

                    else if(expiryDateString != null && expiryDateString.equals("never"))
                    {
                        request.setAttribute("expiry","Never");
                    }

                }
          }
          catch(Exception ex)
          {
              out.throwing( "AboutAction", "execute", ex);
          }

          return mapping.findForward ("success");
    }

    /**
     * Formats millis with the given SimpleDateFormat pattern. An exception, such as one from an
     * invalid pattern, is printed and null is returned.
     */
    public static String longdateToString( long millis, String fmt )
    {
         long ldate = millis;
         String dateFormat = null;

         try
         {
              SimpleDateFormat formatter = new SimpleDateFormat ( fmt );
              Date theCreatedDate = new Date ( ldate);
              dateFormat = formatter.format( theCreatedDate );
         }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return dateFormat;
    }

    /**
     * Parses date with the given pattern and returns epoch milliseconds. On a parse failure it
     * returns 0, which callers cannot tell apart from the epoch itself.
     */
    public static long dateInLong(String date, String dateFormat)
        {
            long dateInLong=0;

            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            try
            {
               Date mailDate = formatter.parse(date);
               dateInLong = mailDate.getTime();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return dateInLong;
        }

}
