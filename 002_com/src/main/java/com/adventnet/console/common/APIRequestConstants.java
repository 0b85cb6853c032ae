/*
 * Holds request names, parameter names and feature keys for API requests, plus a lookup table that
 * maps request names to the classes of their info objects.
 */
package com.adventnet.console.common;

import com.adventnet.console.ConsoleConfigInfo;
import com.adventnet.console.CookieInfo;
import com.adventnet.console.DashboardInfo;
import com.adventnet.console.ServiceInfo;
import com.adventnet.console.ServiceStatusInfo;
import com.adventnet.console.UserInfo;
import com.adventnet.console.VersionInfo;

public interface APIRequestConstants {
    
    public static final String USER_INFO = "userinfo";
    public static final String USER_PN = "user";
    public static final String SERVICE_INFO = "serviceinfo";
    public static final String SERVICE_PN = "service";
    public static final String SERVICE_STATUS = "servicestatus";
    public static final String CONSOLE_CONF = "consoleconf";
    public static final String CONFIG_NAME_PN = "configname";
    public static final String AGENT_COOKIE_INFO = "agentcookieinfo";
    public static final String VERSION_INFO = "versioninfo";
    public static final String DASHBOARD_INFO = "dashboardinfo";
    public static final String REBRAND_INFO = "rebrandinfo";
    public static final String REBRAND_INFO_LOGINURL = "rebrandinfoforloginurl";

    
    /**
     * Each row is a {request name, Class} pair, so readers must cast index 0 to String and index 1
     * to Class. REBRAND_INFO and REBRAND_INFO_LOGINURL have no row, so a search over this table
     * finds no class for them.
     */
    public static final Object[][] OBJ_TYPES =
        new Object[][] {
        {USER_INFO, UserInfo.class},
        {SERVICE_INFO, ServiceInfo.class},
        {SERVICE_STATUS, ServiceStatusInfo.class},
        {CONSOLE_CONF, ConsoleConfigInfo.class},
        {DASHBOARD_INFO, DashboardInfo.class},
        {AGENT_COOKIE_INFO, CookieInfo.class},
        {VERSION_INFO, VersionInfo.class},
        
    };
    
    String ENABLE_METRACK = "enableMETrack";
    String DISABLE_METRACK = "disableMETrack";
    String RUN_METRACK = "runMETrack";
	String IS_SDP_LOGIN = "isSDPLogin";
}
