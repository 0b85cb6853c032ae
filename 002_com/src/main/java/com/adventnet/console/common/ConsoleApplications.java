/*
 * Display names of the console and its applications; the AppManager and ServiceDesk strings also
 * appear as literals in IT360LicenseFilter.
 */
package com.adventnet.console.common;

public interface ConsoleApplications {
    
    public static final String CONSOLE = "Console";
    public static final String APPMANAGER = "AppManager";
    public static final String OPMANAGER = "OpManager";
    public static final String NETFLOW = "NetflowAnalyzer";
    public static final String SERVICEDESK = "ServiceDesk";
}
