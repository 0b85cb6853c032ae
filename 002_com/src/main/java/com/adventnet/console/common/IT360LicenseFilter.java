/*
 * A servlet filter that gates each request on license lock files in a conf directory beside the
 * Java home. init builds the lock-file paths and an exclusion list. doFilter lets excluded URLs
 * through; otherwise it checks the lock files and either passes the request on or redirects to an
 * AppManager page. Redirect URLs are built once and cached in fields shared by every request the
 * instance serves. Before each redirect their host is replaced with the current request's server
 * name.
 */
package com.adventnet.console.common;

import com.adventnet.console.common.util.ConsoleRemoteUtil;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IT360LicenseFilter implements Filter {

    private FilterConfig fConfig = null;
    /**
     * Substrings taken from the comma-separated EXCLUDE_URLS init parameter. It stays null when
     * that parameter is missing or blank, and then nothing is excluded.
     */
    private String[] fileList = null;
    private static final String LICENSESTATUSFILENAME = "licensestatusfile.lock";
    private static final String CENTRAL_LICENSE_STATUS_FILE_NAME = "centralLicenseLock.lock";
    private static final String HELPDESKADDONDISABLEDFILENAME = "helpdeskaddon.lock";
    private static final String LICENSE_EXPIRED_LOCK = "licenseExpired.lock";
    private String javaHome;
    private static final String EXCLUDEURLS = "EXCLUDE_URLS";
    private static final String JAVAHOMESYSPROPKEY = "java.home";
    private static final String APMSERVICENAME = "AppManager";
    private static final String SDPSERVICENAME = "ServiceDesk";
    private static final String APMLICENSEADMINISTRATIONPAGE = "/showIT360Tile.do?TileName=IT360.ManageLicense";
    private static final String APMLICENSENOHELPDESKADDONPAGE = "/it360/jsp/HelpDeskAddonDisabled.jsp";
    private static final String SERVICE_NAME = "service.name";
    private static final String DEFAULTAPMURL = "http://localhost:8080";
    private static final String FROMEXTERNALPRODREQUESTPARM = "fromOther=true";
    private String redirectUrl;
    private String licViolLock;
    private String cenLicViolLock;
    private String serviceName;
    private String sdpNoAddonRedirectUrl;
    private String helpdeskLockFile;
    private String licExpLockFile;

    @Override
    public void init(FilterConfig fconfig) throws ServletException {
        this.fConfig = fconfig;
        // Read once. When service.name is unset, doFilter treats the service as not ServiceDesk,
        // and the license URL gets no fromOther flag.
        serviceName = System.getProperty(SERVICE_NAME);
        String strFileList = fConfig.getInitParameter(EXCLUDEURLS);
        if (strFileList != null && !strFileList.trim().equals("")) {
            // StringTokenizer skips empty tokens, so "a,,b" gives two entries. Tokens are not
            // trimmed, so a space after a comma stays part of the pattern.
            StringTokenizer token = new StringTokenizer(strFileList, ",");
            int size = token.countTokens();
            fileList = new String[size];
            int count = 0;
            while (token.hasMoreTokens()) {
                fileList[count] = token.nextToken();
                count++;
            }
        }
        javaHome = System.getProperty(JAVAHOMESYSPROPKEY);
        // For a java.home of /opt/app/jre this gives /opt/app/jre/../conf/, the conf folder next
        // to the JRE.
        String confFileLocation = new StringBuffer(javaHome).append(File.separator).append("..").append(File.separator).append("conf").append(File.separator).toString();
        licViolLock = new StringBuffer(confFileLocation).append(LICENSESTATUSFILENAME).toString();
        cenLicViolLock = new StringBuffer(confFileLocation).append(CENTRAL_LICENSE_STATUS_FILE_NAME).toString();
        helpdeskLockFile = new StringBuffer(confFileLocation).append(HELPDESKADDONDISABLEDFILENAME).toString();
        licExpLockFile = new StringBuffer(confFileLocation).append(LICENSE_EXPIRED_LOCK).toString();
    }

    /**
     * Builds the ServiceDesk redirect used when the help-desk add-on lock is present: the
     * AppManager base URL from ConsoleRemoteUtil, or the localhost default when that is blank,
     * followed by the add-on page path.
     */
    private String getSdpNoAddonRedirectUrl() {
        StringBuffer temp = new StringBuffer();
        try {
            temp.append(ConsoleRemoteUtil.getServiceUrl(APMSERVICENAME));
        } catch (Exception e) {
            // A failed lookup only prints the trace; the empty buffer then takes the default URL
            // below.
            e.printStackTrace();
        }
        if (temp != null && temp.toString().trim().equals("")) {
            temp.append(DEFAULTAPMURL);
        }
        temp.append(APMLICENSENOHELPDESKADDONPAGE);
        return temp.toString();
    }

    private String getApmLicenseMgmtUrl() {
        StringBuffer temp = new StringBuffer();
        try {
            temp.append(ConsoleRemoteUtil.getServiceUrl(APMSERVICENAME));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (temp != null && temp.toString().trim().equals("")) {
            temp.append(DEFAULTAPMURL);
        }
        temp.append(APMLICENSEADMINISTRATIONPAGE);
        if (serviceName != null && !serviceName.trim().equals(APMSERVICENAME)) {
            temp.append("&");
            temp.append(FROMEXTERNALPRODREQUESTPARM);
        }
        return temp.toString();
    }

    @Override
    public void doFilter(ServletRequest srequest, ServletResponse sresponse, FilterChain fc) throws IOException, ServletException {

        HttpServletRequest request = (HttpServletRequest)srequest;
        HttpServletResponse response = (HttpServletResponse)sresponse;
        // requestUri has no query string. requestPath adds ?query when one is present, for example
        // /app/page.do?x=1.
        String requestUri = request.getRequestURI();
        String requestPath = requestUri;
        String requestQueryString = request.getQueryString();
        if ((requestQueryString != null) && !requestQueryString.trim().equals("")) {
            requestPath = new StringBuffer().append(requestPath).append("?").append(request.getQueryString()).toString();
        }
        boolean flag = false;
        if (fileList != null && fileList.length != 0) {
            int size = fileList.length;
            for (int i = 0; i < size; i++) {
                // A pattern containing '?' is matched against the path with its query, and any
                // other pattern against the bare URI, so a pattern can target specific parameters.
                // A match is a substring anywhere in the target, not a prefix.
                String matchTarget = (fileList[i].indexOf('?') != -1) ? requestPath : requestUri;
                if (matchTarget.indexOf(fileList[i]) != -1) {
                    flag = true;
                    break;
                }
            }

        }
        if (flag == true) {
            fc.doFilter(srequest, sresponse);
        } else {
            // This is true when neither violation lock file exists, that is, when the license is
            // within its limits.
            boolean isLimitOfLicenseExceeded = isIT360WithinLicense();
            boolean notExpired = isIT360NotExpired();
            // The request can go on only when both checks pass; otherwise control skips this block
            // and reaches the license-management redirect.
            if (isLimitOfLicenseExceeded && notExpired) {
                // Only ServiceDesk gets the extra add-on check. Any other service, including an
                // unset one, is passed straight through.
                if (serviceName != null && serviceName.trim().equals(SDPSERVICENAME)) {
                    if (!isHelpDeskEnabled()) {// if help desk add on is not found
                        // Built once and cached on the filter instance; later requests reuse the
                        // stored value.
                        if (sdpNoAddonRedirectUrl == null || sdpNoAddonRedirectUrl.trim().equals("")) {
                            sdpNoAddonRedirectUrl = getSdpNoAddonRedirectUrl();
                        }
                    } else {// license is within limits and helpdesk addon is available
                        fc.doFilter(srequest, sresponse);
                        return;
                    }
                    //replace the apm host with the name of the server the request came to
                    URL url = new URL(sdpNoAddonRedirectUrl);
                    // The cached field itself is rewritten, so the next request parses the host
                    // stored here and swaps it for its own server name. The match needs a ':'
                    // after the host, so a URL with no explicit port is left as it is.
                    sdpNoAddonRedirectUrl = sdpNoAddonRedirectUrl.replaceAll("://" + url.getHost() + ":", "://" + request.getServerName() + ":");
                    response.sendRedirect(sdpNoAddonRedirectUrl);
                    return;
                } else {
                    fc.doFilter(srequest, sresponse);
                    return;
                }
            }

            // Reached when a violation lock or the expiry lock exists; this URL is built once and
            // cached like the add-on URL.
            if (redirectUrl == null || redirectUrl.trim().equals("")) {
                redirectUrl = getApmLicenseMgmtUrl();
            }
            //replace the apm host with the name of the server the request came to
            URL url = new URL(redirectUrl);
            redirectUrl = redirectUrl.replaceAll("://" + url.getHost() + ":", "://" + request.getServerName() + ":");
            response.sendRedirect(redirectUrl);
        }
    }

    /**
     * Returns false only when helpdeskaddon.lock exists; a blank path counts as enabled.
     */
    private boolean isHelpDeskEnabled() {
        boolean toReturn = true;
        if (helpdeskLockFile != null && !helpdeskLockFile.trim().equals("")) {
            File sdpAddonLockFile = new File(helpdeskLockFile);
            if (sdpAddonLockFile.exists()) {
                toReturn = false;
            }

        }
        return toReturn;

    }

    /**
     * Either lock file, local or central, is enough on its own to return false.
     */
    private boolean isIT360WithinLicense() {
        boolean toReturn = true;
        if (licViolLock != null && !licViolLock.trim().equals("")) {
            File licenseLockFile = new File(licViolLock);
            if (licenseLockFile.exists()) {
                toReturn = false;
            }

        }
        if (cenLicViolLock != null && !cenLicViolLock.trim().equals("")) {
            File licenseLockFile = new File(cenLicViolLock);
            if (licenseLockFile.exists()) {
                toReturn = false;
            }
        }
        return toReturn;
    }

    /**
     * Returns false when licenseExpired.lock exists in the conf directory.
     */
    private boolean  isIT360NotExpired(){
        boolean toReturn = true;
        if(licExpLockFile !=null && !licExpLockFile.trim().equals("")){
            File licenseExpLockFile = new File(licExpLockFile);
            if(licenseExpLockFile.exists()){
                toReturn = false;
            }
        }
        return toReturn;
    }
    @Override
    public void destroy() {
    }
}
