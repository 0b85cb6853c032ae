/* Stand-in for com.adventnet.console.agent.Ticket (management host framework): the credentials of a console ticket as the agent validated them. */
package com.adventnet.console.agent;

import java.util.Properties;
import javax.servlet.http.HttpSession;

public class Ticket {
    public String ticket;
    public String principal;
    public String roles;
    public Properties properties;
    public HttpSession session;
    public String ipaddress;
    public boolean inUse;
    public long lastAccessTime;
    public long lastLoginTime;
}
