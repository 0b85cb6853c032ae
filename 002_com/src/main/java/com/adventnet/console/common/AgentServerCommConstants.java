/*
 * Base names shared by agent requests and server notifications: request-type keys, a context-path
 * key, and a RESULT key whose values are the strings "true" and "false".
 */
package com.adventnet.console.common;

public interface AgentServerCommConstants {
    
    public static final String USER = "user";
    public static final String ROLE = "role";
    public static final String MAIL_SETTINGS = "mailsettings";
    public static final String PROXY_SETTINGS = "proxysettings";
    
    public static final String AGENT_REQUEST = "agentrequest";
    
    public static final String CONTEXT_PATH = "context.path";
    public static final String RESULT = "RESULT";
    
    /**
     * These are strings, so compare them with equals rather than treating them as booleans.
     */
    public static final String RESULT_YES = "true";
    public static final String RESULT_NO = "false";
    public static final String AD_SETTINGS = "adsettings";
}
