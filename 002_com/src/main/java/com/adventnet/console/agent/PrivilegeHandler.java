package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Call init before handle. close is called when the console shuts down, after which the handler is
 * not expected to serve requests.
 */
public interface PrivilegeHandler extends AgentConstants{

    /** Initializes the handler.
     */
    public void init() throws ConsoleException;

    /**check for permission. the actual format is as follows:
     * <po>
     * the category passed to handle is the key into the Properties object
     * CATEGORY_NOT_APPLICABLE - for this category, allow. there
     * is no filtering needed for this special category.
     * null category is as if there is no filtering and always success
     * if there is a category, check the role permissions set
     * (the role permissions are picked up by a service specific 
     * implementation)
     * </po>
     * the return value can be one of:
     * <po>
     * SUCCESS - if it is success, then depending on the value of the
     * category, there can be filtering required
     * FAILURE - some kind of error, not
     * allowed to continue
     * NO_PERMISSION_TO_VIEW - permission denied
     * </po>
     */
    public String handle(HttpServletRequest req, 
                         Properties category, 
                         String service);

    /**
     * The category here is a plain string, unlike handle, which takes a Properties keyed by
     * category.
     */
    public String getAllBSGs(HttpServletRequest req, String category);

    /** Called when the console is closing down 
     */
    public void close() throws ConsoleException;
    
}
