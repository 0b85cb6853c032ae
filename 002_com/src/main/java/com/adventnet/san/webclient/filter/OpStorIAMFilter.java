/*
 * Servlet filter that limits which URLs a logged-in user outside the Admin group may reach. init
 * splits two comma-separated init parameters into arrays. doFilter rebuilds the full request URL
 * with its query string; for a non-Admin user it forwards to /error.do with ERROR_CODE 1 when the
 * URL contains any listed entry. Requests that pass the check, and loopback scheduler requests,
 * are forwarded to their own path instead of continuing the chain, while other requests with no
 * user in session go down the chain. init must run before doFilter, because both arrays start out
 * null.
 */
package com.adventnet.san.webclient.filter;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.san.webclient.common.ClientStore;

import java.io.IOException;
import java.net.InetAddress;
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

public class OpStorIAMFilter implements Filter {

	/*
	* Filter class to check what pages can be viewed by the guest user.
	* Logic is if url contains string defined in starts_with or contains, then show
	* error page with ERROR_CODE 1
	*/

	private String[] starts_with = null;
	/**
	 * Entries from the "contains" init parameter. Like starts_with, each entry is searched for
	 * anywhere in the full URL.
	 */
	private String[] contains = null;
	private FilterConfig filterConfig = null;


	/**
	 * Drops the configuration; until init runs again, a guest request would reach the loops with
	 * null arrays.
	 */
	public void destroy() {
		starts_with = null;
		contains = null;
		filterConfig = null;
	}

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
		RequestDispatcher dispatcher = null;
 		HttpServletRequest request = (HttpServletRequest)servletRequest;
		// getSession() creates a session when none exists, so a first-time visitor has no userName
		// and takes the else branch.
		HttpSession session = request.getSession();
		String userName = (String)session.getAttribute("userName");
		String requestPath = request.getRequestURI();
		// A bare "/" URI is replaced by the servlet path, so the later forward targets the mapped
		// servlet rather than the context root.
		if(requestPath != null && requestPath.equals("/")){
			requestPath = request.getServletPath();
		}
        String url = "";
        StringBuffer requestURL = ((HttpServletRequest) request).getRequestURL();
        String queryString = request.getQueryString();
        if (queryString != null)
        	requestURL.append('?').append(queryString);
        url = requestURL.toString();
        if(requestURL != null){
        	NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] User Name = " + userName + ". URL = " + requestURL, 4);
        	if(userName != null){      	// Users outside the Admin group are treated as guests
        		boolean isGuestUser = false;
        		UserConfigAPI usrConfig = (UserConfigAPI) ClientStore.getAPI("UserConfigAPI");
		        String groupName = "Admin";
		        // Membership in the "Admin" group is the only test; any logged-in user not listed
		        // there is treated as a guest.
		        if(! usrConfig.isUserNamePresent(groupName, userName)){
		        	isGuestUser = true;
		        }
		        NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] Is Guest User? " + isGuestUser, 4);
		        if(isGuestUser){
		        	// Filtering based on starts_with and contains
			        for(String test : starts_with) {
			            // indexOf finds the entry at any position, so a starts_with entry also
			            // blocks URLs where it appears mid-string.
			            if (url.indexOf(test) != -1) {
			            	NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] URL matches string "+test, 4);
							request.setAttribute("ERROR_CODE", "1");
				            // The return after the forward keeps the original request from being
				            // forwarded or passed down the chain as well.
				            request.getRequestDispatcher("/error.do").forward(servletRequest, servletResponse);
							return;
			            }
			        }
			        for(String test : contains) {
			            if (url.indexOf(test) != -1) {
			            	NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter ] URL matches string "+test, 4);
							request.setAttribute("ERROR_CODE", "1");
				            request.getRequestDispatcher("/error.do").forward(servletRequest, servletResponse);
							return;
			            }
			        }
		        }
		        // Allowed users are forwarded to the request path rather than passed to
		        // chain.doFilter, so later filters in the chain do not run for them.
		        dispatcher = request.getRequestDispatcher(requestPath);
				dispatcher.forward(servletRequest, servletResponse);
        	} else {				
				//check whether its scheduler action, which the server's own SchedulerPolicy sends from localhost
				String isSchedulerAction = servletRequest.getParameter("SCHEDULER_ACTION");
		        if(isSchedulerAction != null && isSchedulerAction.equalsIgnoreCase("true") && InetAddress.getByName(request.getRemoteAddr()).isLoopbackAddress()){
				    dispatcher = request.getRequestDispatcher(requestPath);
				    dispatcher.forward(servletRequest, servletResponse);
		        } else {
		            chain.doFilter(servletRequest, servletResponse);
		        }
        	}
        }
	    
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		NmsLogMgr.MISCUSER.log("[ OpStorIAMFilter] Initializing...", 4);
		this.filterConfig = filterConfig;
		String startsWithList = filterConfig.getInitParameter("starts_with");
		// Tokens are not trimmed, so "a, b" stores " b" with its leading space; empty tokens
		// between commas are dropped.
		StringTokenizer token = new StringTokenizer(startsWithList, ",");
		// The array is sized from countTokens, so the loop below fills exactly every slot.
		int size = token.countTokens();
		starts_with = new String[size];
		int count = 0;
        while (token.hasMoreTokens()) {
        	starts_with[count] = token.nextToken();
        	count++;
        }

		
		String containsList = filterConfig.getInitParameter("contains");
		token = new StringTokenizer(containsList, ",");
		size = token.countTokens();
		contains = new String[size];
		count = 0;
        while (token.hasMoreTokens()) {
        	contains[count] = token.nextToken();
        	count++;
        }
	}

}
