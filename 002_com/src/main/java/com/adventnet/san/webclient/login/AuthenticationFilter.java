/*
 * Checks each web request before it reaches a page and decides whether to pass it down the filter
 * chain, forward it to the login page, or send the browser to the login entry point with a return
 * URL. The servlet container calls init first, which turns the "excludeAuthentication" init
 * parameter into the exemption list that doFilter matches against the servlet path. A request with
 * an apiKey parameter is resolved to a user, and that user is stored in the session. Other
 * requests pass only if the session already holds "userName" (which LoginAction sets), come from
 * the local machine with a scheduler marker, or ask for an exempt page.
 */
package com.adventnet.san.webclient.login;

import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.opm.utils.OpManagerHelperImpl;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.security.AuthUtil;
import com.adventnet.security.authentication.AuthenticationAPI;
import com.adventnet.security.authentication.AuthenticationException;
import com.me.san.api.APIKeyGenerator;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AuthenticationFilter implements Filter 
{
    private static Logger out = Logger.getLogger( AuthenticationFilter.class.getName() );
	private FilterConfig fConfig = null;
	/**
	 * Exemption entries filled by init; an entry ending in "/" is a folder and any other entry is
	 * a file name, and doFilter relies on init having run first.
	 */
	private String[] fileList=null;
	public AuthenticationFilter()
	{
	}
    public void init( FilterConfig config) throws ServletException 
	{
		out.info("SAN AuthenticationFilter has been instantiated...");
        fConfig = config ;
		String strFileList = fConfig.getInitParameter("excludeAuthentication");
		// The parameter must be set, because a null string makes the StringTokenizer constructor
		// throw and init fails; empty tokens are skipped, so "Login.jsp,,images/" gives two
		// entries.
		StringTokenizer token = new StringTokenizer( strFileList, "," );
        int size = token.countTokens();
		fileList = new String[size];
		int count = 0 ;
		while( token.hasMoreTokens() )
		{
			fileList[count] = token.nextToken();
            count++;
		}
	}

    public void doFilter( ServletRequest request, ServletResponse response, FilterChain chain ) throws IOException, ServletException 
	{
    	boolean isRestURL = false;
    	boolean isRestAuethenticated = false;
		RequestDispatcher dispatcher = null;
		HttpServletRequest httpRequest	= ( HttpServletRequest ) request ;
		HttpServletResponse httpResponse = ( HttpServletResponse ) response ;
		// getSession() creates a session when none exists, so every request that reaches this
		// filter has one and the attribute lookups below never run on null.
		HttpSession session = httpRequest.getSession();
		
		String userName = ( String ) session.getAttribute( "userName" );
		out.info("AuthenticationFilter.doFilter] User Name :" + userName);
		String requestPath = httpRequest.getRequestURI();

		//For Home JSP
		if( requestPath != null && requestPath.equals("/") )
		{
			requestPath = httpRequest.getServletPath();
		}
		// Downstream pages can read the page originally asked for from this request attribute.
		request.setAttribute("redirect_page", requestPath);
		out.info("AuthenticationFilter.doFilter] Request Path :" + requestPath);
		int size = fileList.length ;
		// flag means "may proceed without logging in"; an existing session user sets it at once.
		boolean flag = false;
		if( userName != null )
		{
			flag = true;
		}
		String method = request.getParameter("method");
        String isSchedulerAction = request.getParameter("SCHEDULER_ACTION");
		String isIvokedBySumPlcy = httpRequest.getParameter("policy");
        out.info("[ AuthenticationFilter ] method = " + method + "isSchedulerAction = " + isSchedulerAction + "isIvokedBySumPlcy = " + isIvokedBySumPlcy);

		/* *****************************OpStor Rest API Changes START*******************************************/
    	String apiKey = httpRequest.getParameter("apiKey");
    	APIKeyGenerator generator = new APIKeyGenerator();
    	if(apiKey != null){
    		// For these three admin paths an OpManager caller may send source=opmanager and an
    		// authString instead of its own key; the authString is compared case-insensitively
    		// with each value of the OpManager key map, and the matching entry's key is used to
    		// look up the API key that replaces the one sent.
    		if(requestPath.indexOf("opstor/admin/device/apiKey") != -1 || requestPath.indexOf("opstor/admin/listener") != -1 || requestPath.indexOf("opstor/admin/setting/license") != -1){
        		String source = httpRequest.getParameter("source");
        		String authString = httpRequest.getParameter("authString");
        		out.info("AuthenticationFilter.doFilter] Source ::"+source);
        		
        		if(source != null && authString!=null && source.trim().equalsIgnoreCase("opmanager")){
        			Map<String, String> opmApiKeys = OpManagerHelperImpl.getOpmApiKeyMap();
        			out.info("AuthenticationFilter.doFilter] OpManager Users ::"+(opmApiKeys == null ? null : opmApiKeys.keySet()));
        			for (Map.Entry<String, String> opmUsers : opmApiKeys.entrySet()) {
        				if(authString.trim().equalsIgnoreCase(opmUsers.getValue())){
        					try {
								// The loop stops only after a successful lookup; a
								// DataAccessException is printed and the next entry is tried.
								apiKey = generator.getAPIKey(opmUsers.getKey());
								break;
							} catch (DataAccessException e) {
								e.printStackTrace();
							}
        				}
					}
        		}
        	}
    		out.info("AuthenticationFilter.doFilter] OpStor Api Key received");
    		// A null result means the key is unknown, and the request ends with a plain error text
    		// and no call down the chain.
    		Map<String, String> userDetails = generator.getUserDetailsForApiKey(apiKey);
    		if(userDetails !=null ){
    			isRestURL = true;
    			session = httpRequest.getSession();
    			out.info("AuthenticationFilter.doFilter] User Details ::"+userDetails.get("username"));
    			userName = userDetails.get("username");
    			String password = userDetails.get("password");
    			// Storing the user here lets later requests in the same session pass the session
    			// check even without an apiKey.
    			session.setAttribute("userName", userName);
    			String authName = "NmsAuthenticationAPI";
				AuthenticationAPI authenapi  = (AuthenticationAPI)ClientStore.getAPI( authName );
		        String challenge = null,key = null;
		        try {
		        	challenge = authenapi.getChallenge( userName);
		        	key = AuthUtil.getChallengeKey( userName, password, challenge );
		        	if( ! authenapi.verifyCredentials( userName, key)){
		        	}else{
		        		out.info("AuthenticationFilter.doFilter] User authenticated" );
		        	}
		        } catch (AuthenticationException e) {
		        	e.printStackTrace();
		        }
    			chain.doFilter(request, response);
    			// Setting these flags keeps the session-based block below from dispatching the
    			// same request a second time.
    			isRestAuethenticated = true;
    		}else{
    			PrintWriter out = response.getWriter();
    			out.write("ERROR: API KEY Not Authenticated");
    			out.flush();
    			return;
    		}
    	}
		
		/* *****************************OpStor Rest API Changes END*******************************************/
    	
		if(!isRestURL && !isRestAuethenticated){
	        if( !flag )
	        {
	            // The report jobs of the server itself (SchedulerPolicy, SummaryReportSchedulerPolicy) ask for their pages at localhost
	            boolean isLocalCaller = InetAddress.getByName( request.getRemoteAddr() ).isLoopbackAddress();
	            // Three exemptions apply only to loopback callers: SCHEDULER_ACTION=true or
	            // policy=true (any letter case), or method exactly "setAnnotation".
	            if( isLocalCaller && isSchedulerAction != null && isSchedulerAction.equalsIgnoreCase("true") )
	            {
	                flag = true;
	            }
	            else if( isLocalCaller && ( method != null ) && ( method.equals("setAnnotation") ) )
	            {
	                flag=true;
	            } 
				else if(isLocalCaller && isIvokedBySumPlcy != null && isIvokedBySumPlcy.equalsIgnoreCase("true")) 
	            { 
					flag=true; 
	            } 
	            else
	            {
	                // An exempt file is the page asked for, an exempt folder ("/images/") a folder of its path
	                String servletPath = httpRequest.getServletPath();
	                for( int i = 0 ; i < size ; i++ )
					{
						// For example, entry "Login.jsp" matches servlet path "/jsp/Login.jsp" but
						// not "/jsp/MyLogin.jsp" because a "/" is put in front, while entry
						// "images/" matches any path containing it, such as
						// "/webclient/images/logo.gif".
						if( fileList[i].endsWith("/") ? servletPath.indexOf( fileList[i] ) != -1 : servletPath.endsWith( "/" + fileList[i] ) )
						{
							flag = true;
							break;
						}
					}
	            }
			}
	        if( flag )
	        {
	            // Login pages are forwarded by the dispatcher instead of going down the chain.
	            if( ( requestPath.indexOf("Login.jsp") != -1 ) || ( requestPath.indexOf("Login.do") != -1 ) )
	            {
	                dispatcher = httpRequest.getRequestDispatcher( requestPath );
	                dispatcher.forward( request, response );
	            }
	            else if(requestPath.indexOf("ConnectionCheckServlet") == -1)
	            {
	                chain.doFilter(request,response);
	            }
	        }
	        else 
	        {
	            session.setAttribute("requestPath",requestPath);
	            userName = request.getParameter("userName");
	            // A login form post (userName parameter on a path ending in "/Login.do") must
	            // reach LoginAction, so it goes down the chain even without a session user.
	            if( userName != null && requestPath.endsWith("/Login.do") )
	            {
	                chain.doFilter(request,response);
	            }
	            else
	            {
	                HttpServletRequest httpReq  = (HttpServletRequest)request ;
	                ResourceBundle bundle = ResourceBundle.getBundle("Login",httpRequest.getLocale());
	                // The message text comes from the "Login" bundle in the request's locale and
	                // is shown through the session on the next page.
	                httpReq.getSession().setAttribute( "errorMessage", bundle.getString("opstor.login.sessionexpired") );
	                String queryString = httpReq.getQueryString();
	                ( ( HttpServletResponse ) response ).sendRedirect("/?ru="+URLEncoder.encode(requestPath+(queryString != null ? "?"+queryString : "")));
	            }
	        }
		}
    }
		
    public void destroy() 
	{
	}

	private void logMessage( String message )
	{
		NmsLogMgr.MISCUSER.log( message, 4);
	}

}
