/*
 * Defines the request types an agent request may carry and, for each type, the parameter names
 * that go with it. It extends the shared agent-server constants, so USER, ROLE and the settings
 * names can be used here unqualified.
 */
package com.adventnet.console.common;

public interface AgentRequestConstants extends AgentServerCommConstants {
    
    public static final String AGENT_REQ = "agentreq";
    
    public static final String REQ_TYPE_PN = "reqType";
    public static final String VALIDATE = "validate";  //Validation end point
    public static final String CONFIGURATION = "configuration";  //config end point
    public static final String EXPORT_ROLES = "exportroles";
    public static final String ADDREQUESTER_INCONSOLE = "addrequesterinconsole";
    public static final String USER_LICENSE_PROPS = "userLicenseProps";
    public static final String SERVICE_PN = "service";
    public static final String TICKET_PN = "ticket";
    public static final String IP_PN = "ip";
    public static final String EMAIL_PN = "email";
    public static final String ROLE_NAME_PN = "rolename";
    public static final String LOGIN_PN = "login";
    
    /**
     * Mixes local names with inherited ones (USER, ROLE, MAIL_SETTINGS, PROXY_SETTINGS,
     * AD_SETTINGS). SERVICE_PN serves both as a request type and as a parameter name.
     */
    public static final String[] ALLOWED_REQ_TYPES =
        new String[] {VALIDATE, CONFIGURATION, SERVICE_PN, USER, ROLE, MAIL_SETTINGS, PROXY_SETTINGS,
            EXPORT_ROLES, AD_SETTINGS, ADDREQUESTER_INCONSOLE, USER_LICENSE_PROPS};
    
    /**
     * Each row is {request type, String[] of parameter names} and covers the same types as
     * ALLOWED_REQ_TYPES. The order differs (EXPORT_ROLES and AD_SETTINGS swap places), so look a
     * type up by comparing row[0], not by position. An empty array means that type takes none of
     * these parameters.
     */
    public static final Object[][] ALLOWED_PARAMS = new Object[][] {
        {VALIDATE, new String[] {SERVICE_PN, TICKET_PN, IP_PN}},
        {CONFIGURATION, new String[] {SERVICE_PN}},
        {SERVICE_PN, new String[] {SERVICE_PN}},
        {USER, new String[] {SERVICE_PN, LOGIN_PN}},
        {ROLE, new String[] {SERVICE_PN, ROLE_NAME_PN}},
        {MAIL_SETTINGS, new String[] {SERVICE_PN}},
        {PROXY_SETTINGS, new String[] {SERVICE_PN}},
        {AD_SETTINGS, new String[]{SERVICE_PN}},
        {EXPORT_ROLES, new String[] {}},
        {ADDREQUESTER_INCONSOLE, new String[] {}},
        {USER_LICENSE_PROPS,new String[] {}}
    };
    
    public static final String ERR_MSG = "ERR_MSG";
    
    public static final String SERVER_RESPONSE = "Contains the response from the server for the agent request";
}
