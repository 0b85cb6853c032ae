package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Call init before handle, and close when the console shuts down. handle reports whether the
 * service allows the roles to be set.
 */
public interface RoleHandler extends AgentConstants {

  /** Initializes the handler.
   */
  public void init() throws ConsoleException;

  /**check for permission. the actual format is as follows:
   * <po>
   *	this lets us know if the service allows the role(s) to be set.
   *    (the role permissions are picked up by a service specific
   *     implementation)
   * </po>
   * the return value can be set or not set
   */
  public boolean handle(HttpServletRequest req,
              String service, Properties props, String roleFilter);

  public String getAllRoles(HttpServletRequest req);
  /**
   * The description depends on the locale, while the display name takes only the role name.
   */
  public String getDescription(String roleName, String locale);
  public String getDisplayName(String roleName);

  /** Called when the console is closing down 
   */
   public void close() throws ConsoleException;
  
}
