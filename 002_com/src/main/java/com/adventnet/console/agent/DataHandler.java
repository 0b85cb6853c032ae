package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/** This interface should be implemented by the agent service.
 *  It is used to store the override services data in the agent service.
 *  For example mail settings, proxy and AD settings. 
 *
 */

public interface DataHandler extends AgentConstants
{
    /**
     * init method.
     * @throws com.adventnet.console.ConsoleException
     */
    public void init() throws ConsoleException;
    
    /**
     * updates mailsettings.
     * @param request this contains Mailsettings parameters in key/value format
     * @param parmeters from the IAM   
     * @param type the kind of change
     * @return true / false.
     */
    public boolean handleMailSettings(HttpServletRequest request,Properties parmeters,String type);
    /**
     * updates ProxySettings.
     * @param request this contains Proxy Settings parameters in key, value format.
     * @param parmeters from the IAM.
     * @param type the kind of change
     * @return true / false  
     */
    public boolean handleProxySettings(HttpServletRequest request,Properties parmeters,String type);
    /**
     * updates ADSettings.
     * @param request this contains ADSettings parameters  in key, value format.
     * @param parmeters from the IAM.
     * @param type the kind of change
     * @return true / false
     */
    public boolean handleADSettings(HttpServletRequest request,Properties parmeters,String type);
}
