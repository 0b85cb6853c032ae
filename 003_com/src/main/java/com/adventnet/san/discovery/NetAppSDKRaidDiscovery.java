/*
 * Confirms a NetApp filer through the ONTAP management SDK. It opens a session via NetAppSDKUtil,
 * issues "system-get-info" and treats a non-empty "system-name" under "system-info" as a match. On
 * success it saves the credentials used as "apiusername" and "apipassword". The exchange runs
 * inside the lock below and ends in a finally that closes the session on every exit, including
 * early returns. Only an authentication failure sets errorMsg; every other failure returns false
 * with errorMsg unchanged.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.NetAppSDKUtil;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import netapp.manage.NaAuthenticationException;
import netapp.manage.NaElement;

public class NetAppSDKRaidDiscovery implements SANDiscoveryInterface
{
    private static Logger  out = Logger.getLogger("com.adventnet.san.discovery.NetAppAPIDiscovery");  //No I18n

    private String errorMsg = "";
    
    @Override
    public boolean discover(Properties moProps, Properties discoveryProps)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("Admin");
        out.info("Inside NetAppAPIDiscovery.....");
        String ipAddress = moProps.getProperty("ipAddress");
        String username = "";//No I18N
        String password = "";//No I18N
        synchronized (NetAppSDKUtil.class) { // the one session of all filers, NetAppSDKUtil.naServer, is this discovery's alone until closed
        try
        {
            ipAddress = (String) moProps.get("ipAddress");
            username = (String) moProps.get("username");
            // An absent or empty device-level username or password falls back to the value in
            // discoveryProps.
            if(username == null || username.equals(""))
            {
                username = (String) discoveryProps.get("username");
            }
            
            password = (String) moProps.get("password");
            if(password == null || password.equals(""))
            {
                password = (String) discoveryProps.get("password");
            }
            
            String[] apiCall = { "system-get-info"};//No I18N
            NaElement netAppEle = null;
            
            try
            {
                // The return value is not used; the next step reads the static
                // NetAppSDKUtil.naServer instead. A failure here returns false without setting
                // errorMsg, and the finally still runs.
                NetAppSDKUtil.getNaServer(ipAddress,username,password);
            }
            catch(Exception ex)
            {
                out.warning(" [ NetAppSDKRaidDiscovery] Exception while geting NaServer " + ex.toString());
                ex.printStackTrace();
                return false;
            }
            
            netAppEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer,apiCall);
            out.info("[ NetAppSDKRaidDiscovery ] - NetApp System Info :: " + netAppEle);
            
            String naName = netAppEle.getChildByName("system-info").getChildContent("system-name");//No I18N
            
            // An empty name is treated the same as a missing one: false is returned and errorMsg
            // is left as it was.
            if(naName == null || naName.equals(""))
            {
                out.warning("[ NetAppSDKRaidDiscovery ] - System name :: " + naName);
                out.warning("[ NetAppSDKRaidDiscovery ] - System name not available so we unable to discover");
                return false;
            }
            
            // Written only on success, under "api"-prefixed keys that differ from the "username"
            // and "password" keys read above.
            moProps.setProperty("apiusername",username);
            moProps.setProperty("apipassword",password);

            return true;
        }
        catch (Exception e)
        {
            out.info("Failure.....");
            out.warning("[ NetAppSDKRaidDiscovery - discover ] Problem while communicating through ontap Api. Error Message = "+e.getMessage());
            // Only authentication failures produce a user-facing message; any other exception
            // leaves errorMsg as it was.
            if(e instanceof NaAuthenticationException)
            {
                errorMsg = "<br/>Error Description - <strong>"+bundle.getString("opstor.server.discovery.sdkapierror1")+"</strong>";
            }
            e.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                // Runs after every return in the try or catch, so the shared session is closed
                // before the lock is released.
                NetAppSDKUtil.closeNaServer();
            }
            catch(Exception ex)
            {
                out.warning("[NetAppSDKRaidDiscovery] Exception while closing NaServer.");
                ex.printStackTrace();
            }
            out.info("NetAppServer closed");
        }
        }
    }

    @Override
    public String getErrorMsg()
    {
        return errorMsg;
    }

}
