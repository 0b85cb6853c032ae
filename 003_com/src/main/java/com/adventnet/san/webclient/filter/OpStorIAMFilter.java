/*
 * Screens web requests from signed-in users who are not in the Admin group. Their raw request URL
 * and a rebuilt URL with decoded parameters are searched for each configured pattern, and any
 * match forwards to /error.do with ERROR_CODE set to 1. init must run first, because it fills the
 * two pattern arrays that doFilter reads from the comma-separated starts_with and contains init
 * parameters. Requests with no userName in the session continue down the chain, while signed-in
 * requests that pass are forwarded to their own path.
 */
package com.adventnet.san.webclient.filter;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.san.webclient.common.ClientStore;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class OpStorIAMFilter implements Filter{
    /**
     * Despite the name, doFilter matches these patterns anywhere in the URL with indexOf, exactly
     * as it does for contains.
     */
    private String[] starts_with = null;
    private String[] contains = null;
    private FilterConfig filterConfig = null;
    public void destroy() {
        starts_with = null;
        contains = null;
        filterConfig = null;
    }

    public void doFilter(ServletRequest srequest, ServletResponse sresponse, FilterChain chain) throws IOException, ServletException {
        boolean isGuestUser = false;
        RequestDispatcher dispatcher = null;
        HttpServletRequest request = (HttpServletRequest) srequest;
        // getSession() creates a session when none exists, so a first request gets an empty
        // session and a null userName.
        HttpSession session = request.getSession();
        String userName = (String) session.getAttribute("userName");
        String requestPath = request.getRequestURI();
        // For a request to the context root the URI is just "/", so the servlet path becomes the
        // forward target instead.
        if (requestPath != null && requestPath.equals("/")) {
            requestPath = request.getServletPath();
        }
        String url = "";
        StringBuffer requestURL = request.getRequestURL();
        String queryString = request.getQueryString();
        if(queryString != null){
            // The raw query string is appended so patterns can match parameters still
            // percent-encoded; getDecodedURL supplies the decoded form.
            requestURL.append('?').append(queryString);
        }
        url = requestURL.toString();
        if(requestURL != null){
            NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] User Name = "+ userName + ". URL = " +requestURL,4);
            if(userName != null){
                isGuestUser = false;
                UserConfigAPI usrConfig = (UserConfigAPI) ClientStore.getAPI("UserConfigAPI");
                String groupName = "Admin";
                // Try to know whether the current user is guest user or not
                if(! usrConfig.isUserNamePresent(groupName, userName) ){
                    isGuestUser = true;
                }
                NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] Is Guest User? "+isGuestUser,4);
                if(isGuestUser){
                    // Current user is guest user. So do the URL verification
                    String decodedURL = getDecodedURL(request);
                    for ( String test : starts_with){
                        // A pattern counts if it occurs in either form. For example, a pattern "a
                        // b" misses "a%20b" in url but is found in the decoded copy.
                        if( url.indexOf(test) != -1 || decodedURL.indexOf(test) != -1){
                            NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] URL matches string " +test,4);
                        	request.setAttribute("ERROR_CODE", "1");
                            request.getRequestDispatcher("/error.do").forward(srequest, sresponse);
                            return;
                        }
                    }
                    for ( String test : contains){
                        if( url.indexOf(test) != -1 || decodedURL.indexOf(test) != -1){
                            NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] URL matches string " +test,4);
                        	request.setAttribute("ERROR_CODE", "1");
                            request.getRequestDispatcher("/error.do").forward(srequest, sresponse);
                            return;
                        }
                    }
                }
                // Admins and guests who pass are forwarded to the resolved path rather than handed
                // to chain.doFilter, so the rest of this chain is skipped for them.
                dispatcher = request.getRequestDispatcher(requestPath);
                dispatcher.forward(srequest, sresponse);
            } else {
                chain.doFilter(srequest, sresponse);
            }
        }
    }
    /**
     * Rebuilds the path from context path, servlet path and path info, then appends every value
     * from getParameterMap, which the container has already decoded. The first pair gets "?" and
     * later pairs get "&", with one pair per value. For context /app, servlet /x.do and params a=1
     * and b=2,3 the result is /app/x.do?a=1&b=2&b=3, in the map's iteration order.
     */
    private static String getDecodedURL(HttpServletRequest request) {
        StringBuilder sb = new StringBuilder();
        if (request.getContextPath() != null) sb.append(request.getContextPath());
        if (request.getServletPath() != null) sb.append(request.getServletPath());
        if (request.getPathInfo() != null) sb.append(request.getPathInfo());
        char separator = '?';
        Map params = request.getParameterMap();
        for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String[] values = (String[]) entry.getValue();
            for (int i = 0; values != null && i < values.length; i++) {
                sb.append(separator).append(entry.getKey()).append('=').append(values[i]);
                separator = '&';
            }
        }
        return sb.toString();
    }

    public void init(javax.servlet.FilterConfig filterConfig) throws ServletException {
        NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter] Initializing...",4);
        this.filterConfig = filterConfig;
        String str = filterConfig.getInitParameter("starts_with");
        // Both init parameters must be set, because a null string makes the StringTokenizer
        // constructor throw and init fails. Empty tokens are dropped and spaces are kept, so "a,,
        // b" gives "a" and " b".
        StringTokenizer token = new StringTokenizer(str,",");
        int size = token.countTokens();
        starts_with = new String[size];
        int count = 0;
        while(token.hasMoreTokens()){
            starts_with[count] = token.nextToken();
            count++;
        }
        str = filterConfig.getInitParameter("contains");
        token = new StringTokenizer(str,",");
        size = token.countTokens();
        contains = new String[size];
        count = 0;
        while(token.hasMoreTokens()){
            contains[count] = token.nextToken();
            count++;
        }
    }
}
