/*
 * Decides whether a device is an LSI RAID by driving the SSCS command-line client through
 * SSCSUtil. It first checks that the tool can run a login with the given credentials. It then runs
 * login, "sscs list array" and logout as one sequence and counts the arrays parsed from the reply.
 * A non-empty list means discovered. Otherwise errorMsg is set from the "Admin" bundle, and for an
 * empty list or an exception the raw output is saved through SANWriter so write can point errorMsg
 * at that dump.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.SANWriter;
import com.adventnet.san.utils.SSCSUtil;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class LsiSSCSRaidDiscovery implements SANDiscoveryInterface
{
    private static Logger out = Logger.getLogger("com.adventnet.san.discovery.LsiSSCSRaidDiscovery");  //No I18n
    private String errorMsg = "";
    /**
     * Loaded per instance at construction; a missing "Admin" bundle makes construction throw
     * MissingResourceException.
     */
    ResourceBundle adminBundle = ResourceBundle.getBundle("Admin");
    
    /**
     * Discovers an LSI RAID through the SSCS command line client; the device
     * is discovered when at least one array is listed.
     */
    @Override
    public boolean discover(Properties deviceProps, Properties discoveryProps)
    {
        boolean discovered = false;
        String resp = null;
        try
        {
            String ipAddress = (String) deviceProps.get("ipAddress");
            String userName = (String) deviceProps.get("username");
            // The "password" property is what gets passed as the -s argument of the login command.
            String systemType = (String) deviceProps.get("password");
            String timeout = (String) deviceProps.get("timeout");
            // The device-level timeout wins; the discovery-wide value is used only when it is
            // absent or empty.
            if(timeout == null || timeout.equals(""))
            {
                timeout = (String) discoveryProps.get("timeout");
            }
            
            // The timeout is given in seconds and converted to milliseconds, so "30" becomes
            // 30000. A null or non-numeric value throws NumberFormatException, which the catch
            // below handles.
            int time = (new Integer(timeout)).intValue() * 1000; // timeout in seconds	
            String login = "sscs login -h "+ipAddress+" -u "+userName+" -s "+systemType;
            
            if(!SSCSUtil.isSSCSExistsInPath(time,login))
            {
            	out.warning("LsiSSCSRaidDiscovery :: 'SSCS' is not available in system PATH");
				errorMsg = adminBundle.getString("opstor.server.discovery.sscserror");
				discovered = false;
            }
            else
            {
	            // The three commands run in this order so the listing happens inside an
	            // authenticated session, which is then ended.
	            String[] command = {login,"sscs list array","sscs logout"};
	            
	            resp = SSCSUtil.getResponseForSSCS(time, command);
	            
	            out.info("List of Arrays :: "+resp);
	            
	            if(resp != null)
	            {
	                // At least one parsed array counts as a match. An empty list keeps discovered
	                // false and saves the full output for inspection.
	                if(SSCSUtil.getArraysList(resp).size() > 0)
	                {
	                     discovered = true;
	                }
	                else
	                {
	                    errorMsg = adminBundle.getString("opstor.server.discovery.sscserror1");
	                    
	                    writeAllResp(resp);
	                }
	            }
	            else
	            {
	                String msg = "SSCS Response is NULL"; //No I18n
	                out.warning(msg);
	                errorMsg = adminBundle.getString("opstor.server.discovery.sscserror");
	            }
            }
        }
        catch (Exception e)
        {
            String msg = "Exception occurred either\n\t\tWhen connecting with the given IPAddress\n\t\tWhile getting the response\n\t\tWhile processing the response"; //No I18n
            out.warning(msg);
            e.printStackTrace();
            // When the dump is written, write replaces errorMsg with a message naming the "SSCS"
            // dump.
            write(msg,resp,e, "SSCS");  //No I18n
        }
        
        return discovered;
    }
    
    @Override
    public String getErrorMsg()
    {
        return errorMsg;
    }
    
    /**
     * Writes msg, the exception trace and resp through a SANWriter keyed by name, then sets
     * errorMsg to the "writeresperror1" text with name substituted for {0}. Returns the file path,
     * or "" if writing threw, in which case errorMsg keeps its earlier value.
     */
    private String write(String msg, String resp, Exception e, String name)
    {
        String path = "";
        try
        {
            SANWriter sw = new SANWriter(name);
            sw.writeMsgInfoFile(msg);
            sw.writeExceptionTraceIntoFile(e);
            sw.writeOutputIntoFile(resp);
            
            path = sw.getFilePath();
            
            String messageTxt = adminBundle.getString("opstor.server.discovery.writeresperror1");
            errorMsg = MessageFormat.format(messageTxt, new String[]{name});
        }
        catch(Exception swEx)
        {
            swEx.printStackTrace();
        }
        
        return path;
    }
    
    private void writeAllResp(String resp)
    {
        String msg = "Output for command:  sscs list array"; //No I18n
        // Passes null as the exception because no error occurred. When the write succeeds, the
        // errorMsg set by write overrides the "sscserror1" text assigned just before.
        write(msg,resp,null, "SSCSListArray");  //No I18n
    }
}
