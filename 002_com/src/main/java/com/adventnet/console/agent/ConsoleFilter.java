/*
 * Authenticates requests for a web application against a central IAM server, running as a servlet
 * filter for every request in the application. init merges a properties file with filter and
 * system parameters, normalises the IAM server address, parses the response-injection rules, and
 * creates the shared ConsoleAgent. doFilter then sends each request down one of these paths:
 * excluded, control or data-sync, unscoped, unauthenticated (redirect or pass-through) or
 * authenticated. The authenticated path wraps the request and response, refreshes the ticket
 * cookie, runs the chain, and may append scripts to HTML output. Each request's response object is
 * published in a ClientCommThreadLocal for the length of that request.
 */
package com.adventnet.console.agent;

import com.adventnet.console.agent.util.ConsoleAgentUtil;
import com.adventnet.console.common.ServerNotificationConstants;
import com.adventnet.console.common.util.ClientCommThreadLocal;
import javax.net.ssl.SSLContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is the singular filter for all the IAM services. 
 *
 */
public class ConsoleFilter implements Filter, AgentConstants, ServerNotificationConstants {
/**
 * All of these are set only in init and only read afterwards, so one filter instance serves
 * concurrent requests without per-request mutation of this state.
 */
protected  String serviceName, iamServer, iamSecure, exclude, excludeParam, serverType, authorise, untaintedResponseRule, taintedResponseRule, extraScript;
protected  boolean alterHref;
/**
 * Defaults to true, so the iframe resize script is injected unless "iframe.hack" is set to
 * something other than "true".
 */
protected boolean iframeHack=true;
protected  boolean dontCloseStream;
  /**
   * Comma-joined URL patterns built from the rule entries that have no '='; they are matched
   * against the request URI via ConsoleAgentUtil.isUriMatches and start empty so the joins in init
   * can test for "".
   */
  protected  String untaintedResponseRuleUrl=new String(), taintedResponseRuleUrl=new String();
/**
 * doFilter treats a URI containing this segment as an agent control call, and findOperation takes
 * the path segment after it as the operation name.
 */
private String controlPath = "/agentcontrol/";

/**
 * findOperation takes the path segment after this as the data type of a data-sync call.
 */
private String datasyncPath = "/datasync/";

/**
 * Rows of {parameter name, expected value} parsed from the rule entries that contain '='; a row
 * whose entry had no '=' keeps two nulls and shouldTaintResponse skips it.
 */
protected  String[][] untaintedResponseRuleParam=new String[0][0], taintedResponseRuleData=new String[0][0];
protected  Properties filterProps;
protected  ConsoleAgent consoleAgent;
  /**
   * Request attribute set to "true" on requests that bypass authentication because their URI
   * matched the exclude pattern.
   */
  public static final String EXCLUDED_BY_CONSOLE="EXCLUDED_BY_CONSOLE";
  /**
   * Header name and value taken from the "IsAjaxRequest" property; when a request carries this
   * header with this value, the response is always marked for script injection.
   */
  private String isAjaxReqKey = null, isAjaxReqVal = null;
  public static Logger logger = Logger.getLogger("CONSOLE-AGENT");

	/**
	 * Configuration precedence is: properties file first, then each filter init parameter
	 * overwrites a same-named key, then system properties fill in iam.server and service.name only
	 * when they are still absent.
	 */
	public void init(FilterConfig fc) throws ServletException {
		String fn;
		fn = fc.getInitParameter("filter.props");

		if (fn != null) {// filter.props init param for the servlet filter is given.
			ConsoleAgentUtil.out(Level.FINE, "The filter props file exists {0}", fn);
			try {
				// A missing or unreadable file fails init outright, wrapped in a ServletException,
				// instead of falling back to the init parameters.
				filterProps = getFileAsProperties(fn);
				ConsoleAgentUtil.out(Level.FINE, "The filter properties is {0}", filterProps);
			}
			catch (Exception ex) {
				ConsoleAgentUtil.out("Exception occurred while reading filter properties. Proceeding with the init params.", ex);
				throw new ServletException(ex);
			}
		}

		if (filterProps == null) { //No filter.props given, so take the filter init parameters alone.
			filterProps = new Properties();
		}

		//overrite the attributes if present in the filter init params.
		Enumeration<String> initParams = fc.getInitParameterNames();
		while(initParams.hasMoreElements()){
			String key  = initParams.nextElement();
			filterProps.setProperty(key, fc.getInitParameter(key));
		}
		ConsoleAgentUtil.out(Level.FINE, "The filter props after setting all the overridden init params is {0}", filterProps);

		//init console filter properties.
		iamServer = filterProps.getProperty("iam.server");

		String tempIp = "";
		// The system property is used only when the merged properties lack iam.server; because
		// this is an else-if chain, a value taken from the system property is never put through
		// the localhost or IP rewriting below.
		if(iamServer == null && System.getProperty("iam.server") != null ){
			iamServer = System.getProperty("iam.server");
		}
		else if(iamServer != null && iamServer.indexOf("localhost") > -1){
			try {
				String IPADDRESS = filterProps.getProperty("use.ipaddress");
				boolean isIPADDRESS = false;
				if( IPADDRESS != null && !IPADDRESS.equals("")){
					isIPADDRESS = Boolean.parseBoolean(IPADDRESS);
				}
				System.out.println("isIPADDRESS  : " + isIPADDRESS);

				String FQDN = filterProps.getProperty("use.fqdn");
				boolean isFQDN = false;
				if( FQDN != null && !FQDN.equals("")){
					isFQDN = Boolean.parseBoolean(FQDN);
				}
				System.out.println("isFQDN  : " + isFQDN);

				// Replaces only the first "localhost" with this machine's address, FQDN or short
				// name, so remote browsers redirected to the IAM server can reach it;
				// use.ipaddress takes precedence over use.fqdn when both are true.
				iamServer = iamServer.replaceFirst("localhost", (isIPADDRESS? InetAddress.getLocalHost().getHostAddress() : isFQDN ? InetAddress.getLocalHost().getCanonicalHostName() : InetAddress.getLocalHost().getHostName()) );
				ConsoleAgentUtil.out(Level.FINE, " The console server is {0}", iamServer);
			}
			catch (UnknownHostException e) {
				ConsoleAgentUtil.out("Exception occurred while trying to resolve the localhost. This may cause not to be able to login from remote location other than the host where the server is running.", e);
			}
		}

		else if(iamServer != null && iamServer.indexOf(".") != -1 && ConsoleAgentUtil.isIP(tempIp = (iamServer.indexOf(':') != -1 ? iamServer.substring(0, iamServer.indexOf(':')) : iamServer)) ){
			try{
				String hostName = InetAddress.getByName(tempIp).getHostName();
				// getHostName returns the textual IP when the reverse lookup fails, so the address
				// is left unchanged in that case.
				if(!ConsoleAgentUtil.isIP(hostName)){
					iamServer = iamServer.replaceFirst(tempIp+"", hostName.indexOf('.') != -1 ? hostName.substring(0, hostName.indexOf('.')) : hostName);
				}
			}
			catch(UnknownHostException e){
				ConsoleAgentUtil.out("Cannot resolve the hostname.  Hence filling the ipaddress", e );
			}
		}

		// Runs before iam.server is written to the system properties below, so context.path is set
		// only when iam.server was already present as a system property when this filter
		// initialised.
		if (System.getProperty("iam.server") != null) { //check is already it is set
			String context=fc.getServletContext().getInitParameter("ContextPath");
			if(context!=null){
				System.setProperty("context.path",context);
			}
		}

		String isAjaxReqParam = filterProps.getProperty("IsAjaxRequest");//key=value
		if(isAjaxReqParam != null){
			// The property must have the form key=value; with no '=', index 1 does not exist and
			// init fails with an exception.
			String[] tempAjaxString = isAjaxReqParam.split("=");
			isAjaxReqKey = tempAjaxString[0];
			isAjaxReqVal = tempAjaxString[1];
		}

		serviceName = filterProps.getProperty("service.name");

		if(serviceName == null && System.getProperty("service.name") != null){
			serviceName = System.getProperty("service.name");
		}
		// Publishes the resolved service name as a system property only if none exists yet, so the
		// first value set is kept.
		if(System.getProperty("service.name") == null && serviceName != null){
			System.setProperty("service.name", serviceName);
		}
                ThreadDumpHandler.serviceName = serviceName;
		ConsoleAgentUtil.out(Level.FINE, "The serviceName is {0}", serviceName);
		// Both values are required; without them the filter fails to start rather than passing
		// requests through unauthenticated.
		if (iamServer == null || serviceName == null) {
				throw new ServletException("In-sufficient IAM Agent init parameters. Both IAM Server location and ServiceName configured in the IAMServer should be specified.");
		}

		System.setProperty("iam.server", iamServer);
                if("true".equals(System.getProperty("is.iam.server"))){
                    System.setProperty("iam.agent", iamServer); 
                }
		iamSecure = filterProps.getProperty("server.secure");
		if (iamSecure == null) {
			iamSecure = "false";
		}
		System.setProperty("server.secure", iamSecure);
		ConsoleAgentUtil.out(Level.FINE, "The iamSecure is {0}", iamSecure);
		if ("true".equals(iamSecure)) {
			String keyStore = filterProps.getProperty("javax.net.ssl.keyStore");
			String keyStorePassword = filterProps.getProperty("javax.net.ssl.keyStorePassword");
			ConsoleAgentUtil.out(Level.FINE, "The key store name is {0}", keyStore);
			// Logs the password only as a mask, never as its value.
			ConsoleAgentUtil.out(Level.FINE, "The key store password is {0}", keyStorePassword != null ? "******" : null);
			// Called only when server.secure is "true"; it replaces the JVM-wide default socket
			// factory for every HttpsURLConnection, not only those made by this filter.
			initSSLFactory();
		}

		exclude = filterProps.getProperty("exclude");
		excludeParam = filterProps.getProperty("exclude.param");
		serverType = filterProps.getProperty("server.type");
		authorise = filterProps.getProperty("authorise");
		ConsoleAgentUtil.out(Level.FINE, "The serviceType is {0}", serverType);

		if (serverType != null) {
			System.setProperty("server.type", serverType);
		}
		if (filterProps.getProperty("alter.href") != null) {
			// Boolean(String) yields true only for "true", ignoring case, so any other value turns
			// the flag off.
			alterHref = new Boolean(filterProps.getProperty("alter.href"));
		}
		
    if (filterProps.getProperty("iframe.hack") != null) {
      iframeHack = new Boolean(filterProps.getProperty("iframe.hack"));
    }
		
		if (filterProps.getProperty("dont.close.stream") != null) {
			dontCloseStream = new Boolean(filterProps.getProperty("dont.close.stream"));
		}

		if (filterProps.getProperty("untainted.response.rule") != null) {
			untaintedResponseRule = filterProps.getProperty("untainted.response.rule");
			ConsoleAgentUtil.out(Level.FINE, "The Untainted Response Rule is {0}", untaintedResponseRule);
			String[] tempArr = untaintedResponseRule.split(";");
			untaintedResponseRuleParam = new String[tempArr.length][2];
			for(int i=0; i<tempArr.length; i++){
				ConsoleAgentUtil.out(Level.FINE, tempArr[i]);
				if(tempArr[i].indexOf('=') != -1){
					String[] rD=tempArr[i].split("=");
					untaintedResponseRuleParam[i][0]=rD[0];
					untaintedResponseRuleParam[i][1]=rD[1];
				}
				else {
					// Joins the URL entries with commas: "/x;/y" gives "/x,/y".
					untaintedResponseRuleUrl=untaintedResponseRuleUrl+(untaintedResponseRuleUrl.equals("")? "": ",")+tempArr[i];
				}	
			}
			ConsoleAgentUtil.out(Level.FINE, "The Untainted Response URL is {0}", untaintedResponseRuleUrl);
		}
		if (filterProps.getProperty("tainted.response.rule") != null) {
	  	taintedResponseRule = filterProps.getProperty("tainted.response.rule");
	  	ConsoleAgentUtil.out(Level.FINE, "The Tainted Response Rule is {0}",untaintedResponseRule);
	  	// Parsed exactly like the untainted rule; these rows and URLs force injection on, and in
	  	// shouldTaintResponse they override the untainted ones.
	  	String[] tempArr = taintedResponseRule.split(";");
	  	taintedResponseRuleData = new String[tempArr.length][2];
	  	
	    for(int i=0;i<tempArr.length;i++){
	    	ConsoleAgentUtil.out(Level.FINE, tempArr[i]);
	     	if(tempArr[i].indexOf('=') != -1){
	     		String[] rD = tempArr[i].split("=");
	     		taintedResponseRuleData[i][0]=rD[0];
	     		taintedResponseRuleData[i][1]=rD[1];
	     	}
	     	else {
	     		taintedResponseRuleUrl=taintedResponseRuleUrl+(taintedResponseRuleUrl.equals("")? "" : ",")+tempArr[i];
	     	}	
	    }
	    ConsoleAgentUtil.out(Level.FINE, "The Tainted Response URL is {0}", taintedResponseRuleUrl);
	  }
		if(filterProps.getProperty("extra.script") != null){
			extraScript = filterProps.getProperty("extra.script");
		}

		ConsoleAgentUtil.out(Level.FINE,
				"The Console Filter init parameters for the service {0} are iamServer = {1}, iamSecure = {2}, exclude = {3}, serverType = {4}, alterHref = {5}, dontCloseStream = {6}", new Object[] { serviceName,
						iamServer, new Boolean(iamSecure), exclude, serverType, new Boolean(alterHref), new Boolean(dontCloseStream) });

		try {
			// Any failure creating the agent aborts filter startup, so doFilter can rely on
			// consoleAgent being set.
			consoleAgent = ConsoleAgent.init(serviceName, iamServer, iamSecure);
			ConsoleAgentUtil.out(Level.INFO, "AGENT : INIT STATUS : SUCCESS");
		} catch (Exception e) {
			ConsoleAgentUtil.out(Level.SEVERE, "AGENT : INIT STATUS : FAILURE"); 
			throw new ServletException("Exception while initializing IAM Agent", e);
		}
	}

	/**
	 * Chooses one path per request, in this order: exclude URI, exclude parameter, service not
	 * configured, no agent conf, authorise URI, control path, unscoped URI, no valid ticket,
	 * authenticated. Each path except the last ends the method early.
	 */
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain fc) throws ServletException, IOException {
		String uri, queryString, ticket, cookie_ticket, requestURL, consoleRole;
		Ticket t = null;  //The object which is set in the session. This object contains the user credentials.
		AgentConf conf = null;
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;
			
		//check if the client is using an "iPad"
		String userAgent = request.getHeader("User-Agent");
		// Stored in the session as the string "true" or "false"; getSession() creates a session
		// even for requests that are later excluded.
		String isTablet = (userAgent!=null && userAgent.contains("iPad"))?"true":"false";
		request.getSession().setAttribute("isTablet", isTablet);
		
		Properties req_resp_prop = new Properties();
		req_resp_prop.put("resp_obj", res);
		// Makes the raw response reachable from code further down the call chain on this thread;
		// the outer finally removes it whatever path the request takes, so pooled threads do not
		// keep a stale response.
		ClientCommThreadLocal.clientCommTLObj.set(req_resp_prop);
		try {
		
		// Must run before any parameter is read below, because the request body is decoded with
		// the encoding set at the time of the first read.
		request.setCharacterEncoding("UTF-8"); //Set the character encoding to UTF-8 for this request. This should be set as early in the request as possible.
		// This default is set before the chain runs; a downstream servlet may replace it, and the
		// injection step later checks the final type for "text/html".
		response.setContentType("text/html; charset=UTF-8"); //Set content type to UTF-8 for this response. This should be set as early in the response as possible.
		
		/** Step 1. Do Initial Processing **/
		uri = request.getRequestURI();
		// Excluded requests still pass through the session and encoding steps above, but they skip
		// every authentication check.
		logger.log(Level.FINE,"The incoming request URI is {0}",uri);
		queryString = request.getQueryString();
		logger.log(Level.FINE,"The incoming request params are {0}",queryString);
		
		requestURL = String.valueOf(request.getRequestURL());
		logger.log(Level.FINE,"Request URL {0}", requestURL);

		if (ConsoleAgentUtil.isUriMatches(exclude, uri)) {
			request.setAttribute(EXCLUDED_BY_CONSOLE,"true"); 	// No i18n
			fc.doFilter(req, res);
			return;
		}

		if (ConsoleAgentUtil.isParamMatches(excludeParam, queryString)) {
			fc.doFilter(req, res);
			return;
		}
		
		/**check if the service is configured in the server.**/
		if(!consoleAgent.isConfigured){		
			// Writes a plain-text explanation with the default status instead of redirecting,
			// since there is no configured service to log in to.
			logger.log(Level.WARNING, "Service : {0} is not configured in IAM", serviceName);
			writeResponse(response, serviceName + " is not configured in IAM Server");
			return;
		}
		/**Get The service conf. This conf contains the url where this filter can call remote authentication** **/
		conf = consoleAgent.getAgentConf();
		
		if (conf == null) {  //don't authenticate
			logger.log(Level.WARNING, "Service : {0} conf not available in IAM Server", serviceName);
			writeResponse(response, serviceName + " is not available in IAM Server");
			return;
		}
		
		logger.log(Level.FINE, "The request server is {0} and the hostname configured for this service is {1}", new Object[]{request.getServerName(),conf.hostName});
		
		logger.log(Level.FINE, "The conf value is : {0} ", conf );
		logger.log(Level.FINE, "uri is {0}", uri);
		
		
		/** Requests to the authorise URIs are allowed only from trusted IPs **/
		
		if(ConsoleAgentUtil.isUriMatches(authorise, uri)){
			// Requests to authorise URIs get no body at all when the caller's IP is not trusted;
			// when it is trusted, they go down the chain without any ticket check.
			if(!authorizedSplRequest(req, conf.trustedIps))
				return;
			fc.doFilter(req, res);
			return;
		}
		
		/** Handle request for control operations of agent **/
		if(uri.indexOf(controlPath) != -1){
			// Control operations are gated only by the caller's IP, not by a ticket.
			if(!authorizedSplRequest(req, conf.trustedIps))
				return;
			processControlRequest(request, response);
			return;
		}
		 /** Forward the urls which are not scoped for IAM **/
    if(!consoleAgent.isScoped(uri)){
    	// Unscoped URIs are served without authentication and without the cookie or injection
    	// handling below.
    	logger.log(Level.FINE, "URL is not scoped for IAM. Thus forwarding to next filter: {0}", uri);
      fc.doFilter(request, response);
      return;
    }
    
		/** Step 2. Check For Credentials in the the request. **/
		ticket = request.getParameter("ticket");
		
		/** Step 3. Check For Credentials in the the request's cookie. **/
		cookie_ticket = getCookie(request, conf.agentCookieName);
		// A ticket parameter that differs from the cookie is treated as a session mismatch: the
		// cookie is deleted and ticket is nulled, so the request is then handled as
		// unauthenticated. A matching parameter and cookie simply keep the ticket.
		if (cookie_ticket != null && ticket != null && !cookie_ticket.equals(ticket)) { //Session Mismatch. Remove existing cookie and redirect to login.
			logger.log(Level.FINE,"The ticket present in the cookie and the parameter mismatchs. Remove the existing cookie and redirect for authentication.");
			removeCookie(request, response, conf.agentCookieName);
			ticket = null;
		}
		else if (ticket != null){
			logger.log(Level.FINE, "The ticket present as request parameter : {0} ", ticket);
		}
		else if(cookie_ticket != null){
			// With no parameter, the cookie value becomes the ticket, which is how later requests
			// in a session stay authenticated.
			ticket = cookie_ticket;
			logger.log(Level.FINE, "The ticket present in the request as the cookie is : {0} ", ticket);
		}
		else{
			logger.log(Level.FINE, "Setting the ticket {0} as null, in order to redirect the user to IAM", ticket);
			ticket = null;
		}

		logger.log(Level.FINE, "The Ticket is : {0}", ticket);

		/** Step 4. If Credential is present in request or as cookie, then try resolving it **/
		if (ticket != null && !ticket.equals("")) {
			// Checks the agent's resolved-ticket cache first; only on a cache miss does it
			// validate the ticket, and a ticket that validates is added to the cache so the next
			// request skips validation.
			t = consoleAgent.getTicket(ticket);
			logger.log(Level.FINE, "The ticket object get from the provider is {0}",t);
			
			//If the ticket not present in Resolved Ticket Cache, try a validation.
			if(t==null){
				t = consoleAgent.validateTicket(ticket, request); //check the validity of the client given ticket.
				if (t!=null){
					logger.log(Level.FINE,  "The ticket get after validation is {0}", t);
					consoleAgent.addTicket(t);
				}
			}
		}
		
		/**
		 * if the ticket is null, then there is no authentication credential given to the service. 
		 * or the credential doesn't have a valid ticket resolvable in IAM. 
		 * In this case, just redirect to IAM server for authentication.
		 **/
		
		if(ticket == null || ticket.equals("") || t==null){
			// Reached when there is no ticket, an empty ticket, or a ticket that neither the cache
			// nor validation could resolve.
			logger.log(Level.FINE, "no credential is present. Have to authenticate the request." );
			// Clears any stale ticket cookie before redirecting, so the browser does not keep
			// sending an invalid ticket.
			removeCookie(request, response, conf.agentCookieName);
			logger.log(Level.FINE, "User requestURL  : " + requestURL );
			String requestedHostName = getHostName(requestURL);
			logger.log(Level.FINE, "User requestedHostName  : " + requestedHostName );	

			// Only strict URLs force a login redirect; other scoped URLs are served to anonymous
			// users by the else branch.
			if(consoleAgent.isStrictURL(uri)){
				String url = consoleAgent.getIAMLoginURL(request.getRequestURI(), queryString);
				
				String hostNameFromDB = getHostName(url);
				logger.log(Level.FINE, "User hostNameFromDB  : " + hostNameFromDB );
				String hostName = InetAddress.getLocalHost().getHostName();
				String fqdnName = InetAddress.getLocalHost().getCanonicalHostName();
				String ipAddress = InetAddress.getLocalHost().getHostAddress();
				
				logger.log(Level.FINE, "hostName  : " + hostName );
				logger.log(Level.FINE, "fqdnName  : " + fqdnName );
				logger.log(Level.FINE, "ipAddress  : " + ipAddress );
	
				String newUrl = url;
				logger.log(Level.FINE, "URL Before Updating  : " + newUrl );
				newUrl = url.replaceAll("://"+hostNameFromDB+":", "://"+requestedHostName + ":" );
				logger.log(Level.FINE, "URL after Updating  : " + newUrl );
				logger.log(Level.FINE,"Redirecting to central IAM server for authentication with the url {0}", newUrl);
				
				response.sendRedirect(newUrl);
				return;
			}
			else {
				logger.log(Level.FINE,"Not a strict url. Thus returning : {0} ", uri);
				fc.doFilter(request,response);
				return;
			}
			
		}
		
		/** Step5. Request is authenticated. Let the client know abt it. Set the credentials in the request and forward it to the next one in the streams **/
		if (ticket != null && t == null) {
			t = consoleAgent.getTicket(ticket);
		}

		if (ticket != null && !ticket.equals("")  && t!=null) {
			logger.log(Level.FINE,"The ticket is : {0}", t);
			// Wraps the request so that downstream code sees the ticket's principal, roles and
			// properties.
			request = new ConsoleHttpRequest(request, t.principal, t.roles, t.properties); 

			Properties p = t.properties;
			consoleRole = p.getProperty("consoleRole");

			logger.log(Level.FINE,"The consolerole is : {0}",consoleRole);
			if (consoleRole != null){
				request.getSession().setAttribute("consoleRole", consoleRole);
				request.setAttribute("consoleRole", consoleRole);
			}
			
			// Wrapping the response lets the injection step below read the content type and write
			// after the chain has run.
			response = new ConsoleHttpResponse(response);
			
			request = consoleAgent.handleCredential(request, t); //setting the principal and the role map object. 
	
			try {
				// Decided before the chain runs, from request parameters, headers and the URI
				// only; the response content type is checked separately after the chain.
				boolean taintResponse = shouldTaintResponse(request, response);
	
				if (dontCloseStream){
					/** Instruct the Container not to close the stream, so that we can re-write the content if needed. **/
					logger.log(Level.FINE,"Setting dont close to true in the request");
					// The attribute key is passed as-is; it asks for the response stream to stay
					// open so scripts can be appended after the application has written its
					// output.
					request.setAttribute("__DONT__CLOSE__", "true");
				}
	
				// Written before the chain, while headers can still be changed; the ticket that
				// resolved is refreshed on every authenticated response.
				setCookie(request, response, conf.agentCookieName, ticket); //set the ticket for maintining the session info at the client side.
				
				fc.doFilter(request, response);
	
				/**
				 * if alterHref or iframeHack is true. Then we would have buffered
				 * the response. So let's not forget to flush the content into the
				 * stream. Assuming that when these parameters are set, the
				 * response content would be of text/html type alone i.e. no images/
				 * js/ etc. And also the user is aware of the fact that if these are
				 * present in the filter init params, all his output would be
				 * streamed into a buffer in this filter and may not be flushed for
				 * large response contents.
				 **/
	
				if (taintResponse 
						&& response instanceof ConsoleHttpResponse 
						&& ((ConsoleHttpResponse)response).getContentType() != null 
						&& ((ConsoleHttpResponse)response).getContentType().indexOf("text/html") != -1){
					
					// Appended in this order: link-target script, extra script, iframe resize
					// script. An empty buffer is not written, because writeResponse skips blank
					// content.
					StringBuffer writeContent=new StringBuffer();
					logger.log(Level.FINE, "Going to generate alterHref & resize JS");
					if (alterHref) {
						boolean isPopUp = request.getParameter("isPopUp")!=null && request.getParameter("isPopUp").equals("true");
						// tagName is accepted only if it is "*" or a letter followed by letters,
						// digits, ':', '_' or '-', because it is spliced into a JavaScript string
						// literal; anything else falls back to "A".
						String tagName = request.getParameter("tagName")!=null && request.getParameter("tagName").matches("\\*|[A-Za-z][A-Za-z0-9:_-]*") ? request.getParameter("tagName") : "A";
						writeContent.append(getAlterHrefJS(tagName, isPopUp));
						writeContent.append("\n");
						logger.log(Level.FINE,"Finished writing alter href script");
					}
					if(extraScript != null){
						writeContent.append(getExtraScriptJS());
						writeContent.append("\n");
						logger.log(Level.FINE,"Finished writing extra script");
					}
				  // Requests that carry a portletRequest parameter are not given the resize
				  // script.
				  if (iframeHack && request.getParameter("portletRequest") == null) {
					  writeContent.append(getIFrameResizeHTML("_iframe_view", request, conf.iframeOwnerService));
					  logger.log(Level.FINE,"Finished writing resize iframe script");
					  logger.log(Level.FINE, "Content to write from console filter is {0}",writeContent);
				  }
					writeResponse(response, writeContent.toString());
				}
			}
			finally
			{
				// Cleared here as well as in the outer finally; removing it a second time does
				// nothing.
				ClientCommThreadLocal.clientCommTLObj.remove();
				// The stream is closed here only when the application's side set __DIDNT__CLOSE__,
				// which signals that it left the stream open at this filter's request.
				if(dontCloseStream && request.getAttribute("__DIDNT__CLOSE__")!=null){
					closeStream(response);
				}
			}
			/** Step 6. Now as requst is processed clean up the credentials (like removing the principal , and the role map objects from the thread local variables.. **/
			request = consoleAgent.cleanupCredential(request, t); //cleaning up the principal and role map object.
			return;
		}
		} finally {
			ClientCommThreadLocal.clientCommTLObj.remove();
		}
	}
  
  public void destroy(){
  	
  }
public String getHostName(String tempURL)
{
	String tempHostName = "";

	int startIndex = tempURL.indexOf("://");
	logger.log(Level.FINE, "User requestURL  : " + tempURL );		
	
	int endIndex = 0;

	// A ':' is searched for first, so a port anywhere later in the URL takes precedence over the
	// first '/', even when that '/' comes earlier.
	if(tempURL.indexOf(":", startIndex+3) >  -1) {
		endIndex = tempURL.indexOf(":", startIndex+3) ;
	} else if (tempURL.indexOf("/", startIndex+3) >  -1) {
		endIndex = tempURL.indexOf("/", startIndex+3) ;
	}

	if(startIndex+3<=endIndex){
		tempHostName = tempURL.substring(startIndex+3, endIndex);
	}
		
	logger.log(Level.FINE, "User tempHostName  : " + tempHostName );
	return tempHostName;
}

/**
 * Servlet responses allow either getWriter or getOutputStream, not both, so the output stream is
 * used whenever the writer is refused because the stream was already taken.
 */
private void writeResponse(HttpServletResponse response, String content) throws IOException{
	/** Avoid the case where the service is using getWriter and this agent use getOutputStream. **/
	try{
		/**
		 * If the content is null or empty, just skip, to avoid the error IllegalStateException that we may normally encounter when we use response.getWriter().
		 **/
		if(content!=null && !content.trim().equals("")){		
			// Null or blank content is skipped so the writer is not claimed for nothing; the
			// output-stream fallback is reached only when getWriter throws.
			response.getWriter().println(content);
		}
	}
	catch(IllegalStateException ise){	
		response.getOutputStream().println(content);
	}
}

public void transform(ConsoleHttpRequest consoleHttpRequest, HttpServletResponse response) {
}

/**
 * Returns the value of the first cookie with this exact name, or null when no cookie matches or
 * the request has none.
 */
String getCookie(HttpServletRequest request, String name) {
	Cookie[] cookies = request.getCookies();
	String ticket = null;
	if(cookies !=null){
		for (int i = 0; i < cookies.length; i++) {
			if (cookies[i].getName().equals(name)) {
				ticket = cookies[i].getValue();
				break;
			}
		}
	}	
	return ticket;
}

public void setCookie(HttpServletRequest request, HttpServletResponse response, String name, String value) {
	Cookie cookie = new Cookie(name, value);
	logger.log(Level.FINE,"The cookie is set in the response {0}" , cookie );
	// The cookie is marked secure only for https requests, so it is not sent back over plain http.
	cookie.setSecure(request.getScheme().equals("https"));
	cookie.setPath("/"); //Set path to "/": so that the cookie is maintained across all paths of the server.
	response.addCookie(cookie);
}

public void removeCookie(HttpServletRequest request, HttpServletResponse response, String name) {
	Cookie cookie = new Cookie(name, "removed");
	// Max-age 0 tells the browser to delete the cookie; name, path and secure flag mirror
	// setCookie so that the deletion targets the same cookie.
	cookie.setMaxAge(0);
	cookie.setSecure(request.getScheme().equals("https"));
	cookie.setPath("/"); //Path "/" matches the path the cookie was set with.
	logger.log(Level.FINE,"The cookie is unset in the response {0}" , cookie );
	response.addCookie(cookie);
}

/**
 * Only names listed in ALLOWED_CONTROLS are acted on; unknown names and a missing operation return
 * an empty response.
 */
private void processControlRequest(HttpServletRequest request, HttpServletResponse response) throws IOException{
	Ticket t;
	String ticket;
	String control = findOperation(request,controlPath);
	if(control == null || (!isValidControlReq(control)) ){
		return;
	}
	// "isup" is a liveness probe: an empty successful response is its whole answer.
	if(control.equals("isup")){
		//service is up
		return;
	}
	else if(control.equals("logout")){		
		//on Logout Request
		ticket = request.getParameter("ticket");
		// Logout needs a ticket that is already in the agent's cache; unknown tickets are only
		// logged, so repeated logouts are harmless.
		logger.log(Level.FINE,"Ticket being processed for logout is {0}", ticket);
		t = consoleAgent.getTicket(ticket);
		if(t==null){
			logger.log(Level.FINE,"Logout request received for the unknown ticket : {0}", ticket);
			return;
		}
		logger.log(Level.FINE,"Going to close the ticket session for the ticket {0}", ticket);
		consoleAgent.closeTicketSession(ticket);					
	}
	else if(control.equals("vminfo")){
		// Memory Information request.
		handleVMInfoRequest(request,response);
	}
	else if(control.equals("datasync")){
		// Data Synchronization request.
		handleDataSyncRequest(request,response);
		return;
	}
        else if(control.equals("threaddump")){
		// Thread dump request.
		generateThreadDump(request,response);
		// Dispatching continues here for "threaddump"; any other allowed name that matches no
		// branch returns with an empty body.
		return;
	}

}

/**
 * Writes the thread dump as java.util.Properties text to the raw output stream; an I/O failure is
 * printed and the response is left as it stands.
 */
public void generateThreadDump(HttpServletRequest request, HttpServletResponse response) {
    try {
        ThreadDumpHandler tdh = new ThreadDumpHandler();
        Properties p = tdh.printStackTrace();
        p.store(response.getOutputStream(), "");
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Reports memory in whole MiB, with integer division rounding down: 536870912 bytes of total
 * memory gives 512. Used memory is total minus free, not a separate reading. Any failure leaves
 * the response empty.
 */
public void handleVMInfoRequest(HttpServletRequest request, HttpServletResponse response){
	long totalMem = (long) -1;
	long freeMem = (long) -1;
	long usedMem = (long) -1;
	long maxMem =  (long) -1;
	
	try {
	Runtime rt = Runtime.getRuntime() ;
	totalMem = rt.totalMemory() / (1024*1024);
	freeMem = rt.freeMemory() / (1024*1024);
	usedMem = totalMem - freeMem;
	maxMem = rt.maxMemory() / (1024*1024);
	Properties p = new Properties();
	p.setProperty("RESULT",  "true") ;
	p.setProperty("TOTAL_MEMORY", String.valueOf(totalMem));
	p.setProperty("USED_MEMORY", String.valueOf(usedMem)) ;
	p.setProperty("FREE_MEMORY", String.valueOf(freeMem)) ;
	p.setProperty("MAX_ALLOCATED_MEMORY", String.valueOf(maxMem));
	p.store(response.getOutputStream(), "");
	// The GC hint runs only after the figures have been written, so it does not affect this
	// report.
	rt.gc();
	}
	catch (Exception e) {
		e.printStackTrace();
	}
}


/**
 * With isbulk=true, the data types "user" and "role" get the full data set as text and any other
 * type gets an empty body. Otherwise the event type defaults to ADD, and the reply is a Properties
 * document whose RESULT is either the BSG list or "true"/"false".
 */
public void handleDataSyncRequest(HttpServletRequest request, HttpServletResponse response) throws IOException{
	String dataType, isBulk, eventType;
	boolean status = false;
	dataType = findOperation(request,datasyncPath);
	logger.log(Level.FINE, "dataType : {0}", dataType );
	if(dataType == null){
		return;
	}

	isBulk = request.getParameter("isbulk");
	logger.log(Level.FINE, "isBulk {0}", isBulk );
	if(isBulk != null && isBulk.equals("true")){
		
		if(dataType.equals("user")){
			String userData = consoleAgent.handleAllUsersRequest(request);
			logger.log(Level.FINE, "userData : {0}", userData );
			response.getWriter().println(userData);
		}
		else if(dataType.equals("role")){
			String roleData = consoleAgent.handleAllRolesRequest(request);
			logger.log(Level.FINE, "roleData : {0}", roleData );
			response.getWriter().println(roleData);
		}
		
		return;
	}
	else {
		eventType = request.getParameter("eventtype");
		if(eventType == null){
			eventType = "ADD";
		}
	}
	String bsgList = "";
	// A BSG notification answers with the list itself in RESULT rather than a status; no other
	// branch below matches "BSG", so status stays false.
	if(dataType.equals("BSG")){
		bsgList = consoleAgent.handleBSGNotification(request,eventType);
	}
	
	if(dataType.equals("user")){
		status = consoleAgent.handleUserNotification(request,eventType);
	}
	else if(dataType.equals("role")){
		status = consoleAgent.handleRoleNotification(request,eventType);
	}
	else if(dataType != null && (dataType.equals("mailsettings") || dataType.equals("proxysettings") || dataType.equals("adsettings"))){
		// Unrecognised data types leave status false, so the caller receives RESULT=false.
		status = consoleAgent.handleSettingsNotification(request, dataType, eventType);
	}

	Properties p = new Properties();
	if("BSG".equals(dataType)){
		p.setProperty("RESULT", bsgList);
	}
	else {
		p.setProperty("RESULT", status ? "true" : "false");
	}
	p.store(response.getOutputStream(), "");
}

/**
 * Returns the path segment right after patStr, ending at the next '/', or at the end of the URI.
 * For "/app/agentcontrol/logout" it gives "logout", and for "/app/datasync/user/1" it gives
 * "user". getRequestURI does not include the query string, so the '?' test normally sees none.
 */
public static String findOperation(HttpServletRequest req, String patStr){
	String uri = req.getRequestURI();
	 int beginIndex = uri.indexOf(patStr)+patStr.length();
	 int endIndex = (uri.indexOf('/', beginIndex) == -1 ? (uri.indexOf('?') == -1 ? uri.length() : uri.indexOf('?',beginIndex)) : uri.indexOf('/', beginIndex) );
	 String reqType = uri.substring(beginIndex, endIndex);
	 return reqType;
}
/** ALLOWED_CONTROLS are defined in AgentConstants interface **/
private static boolean isValidControlReq(String control){
	// An exact, case-sensitive match against the whitelist is required.
	for(int i=0;i<ALLOWED_CONTROLS.length; i++){
		if(ALLOWED_CONTROLS[i].equals(control)){
			return true;
		}
	}
	return false;
}

/**
 * In popup mode every matched element gets target _blank; otherwise only targets of _parent are
 * changed to _self, keeping links inside the frame. The generated function runs as soon as the
 * script is parsed, so it sees only the elements that already exist at that point.
 */
private String getAlterHrefJS(String tagName, boolean isPopUp){
	StringBuffer js = new StringBuffer();
	js.append("\n<script>");
	js.append("function alterLinkTargets(){");
	js.append("var hrefElems = document.getElementsByTagName('"+tagName+"');");
	js.append("for(var i=0; i<hrefElems.length; i++){");
	if (isPopUp) {
		js.append("hrefElems[i].setAttribute('target', '_blank');");
	}
	else {
		js.append("if(hrefElems[i].target == '_parent'){hrefElems[i].setAttribute('target', '_self');}");
	}
	js.append("}");
	js.append("}");
	js.append("alterLinkTargets();"); //call the function
	js.append("</script>\n");
	return js.toString();
}

/**
 * Wraps the configured extra.script text in a script element exactly as given.
 */
private String getExtraScriptJS(){
	ConsoleAgentUtil.out(Level.FINE, "getExtraScriptJS() called");
	StringBuffer js = new StringBuffer();
	js.append("\n<script>");
	js.append(this.extraScript);
	js.append("</script>\n");
	ConsoleAgentUtil.out(Level.FINE, "Extra Script is {0}",js);
	return js.toString();
}

/**
 * Helper method to return iframe resize script.
 * @param iframeId
 * @return the iframe resize script
 */
private String getIFrameResizeHTML(String iframeId, HttpServletRequest request, String configuredOwner){
	// Loads three helper scripts from the IAM server. The inline deferred script does nothing in a
	// top-level window; it runs scheduleSizeCheck only when the page is framed, or when reading
	// parent throws. It uses the owner service's proxy page to report size changes.
	StringBuffer html = new StringBuffer();
	
	
	html.append("<script type=\"text/javascript\" src=\"");
    html.append(ConsoleAgent.getServerURL()).append("/js/yahoo-dom-event.js");
    html.append("\"></script>\n");
	
	html.append("<script type=\"text/javascript\" src=\"");
    html.append(ConsoleAgent.getServerURL()).append("/js/cross-frame.js");
    html.append("\"></script>\n");
    
    html.append("<script type=\"text/javascript\" src=\"");
    html.append(ConsoleAgent.getServerURL()).append("/js/iframeResizePerform.js");
    html.append("\"></script>\n");
	
    html.append("<script defer type='text/javascript'>");
    html.append("(function (){");
    html.append("var isTop = false;");
    html.append("try{if(parent == self){isTop = true;}}catch(e){;}");
    html.append("if(!isTop){");
    html.append("var proxyurl = \"");
    html.append(getIframeOwnerServiceUrl(request,configuredOwner)).append("/html/cross-frame/proxy.html\";");
    html.append("var target=\"parent\";");
    html.append("scheduleSizeCheck(proxyurl, target);");
    html.append("}");
    html.append("})();");
    html.append("</script>");
    
    logger.log(Level.FINE, "IFrame Resize script content is {0}", html);
	return html.toString();
}

/** 
 * Helper method to get the iframe owner service's url to include in proxy resize script.
 * @return url of the owner service
 */
private String getIframeOwnerServiceUrl(HttpServletRequest request, String configuredOwner){
	// Precedence is the ifsrc request parameter, then the configured owner service, then the
	// default server URL; ConsoleAgentUtil.isValid decides whether each candidate is used.
	logger.log(Level.FINE, "IFrame Owner Service - configured {0}", configuredOwner);
	String iframeOwnerService = request.getParameter("ifsrc");
	logger.log(Level.FINE, "IFrame Owner Service - passed {0}", iframeOwnerService);
	
	if(ConsoleAgentUtil.isValid(iframeOwnerService)){
		logger.log(Level.FINE, "IFrame Owner url {0}", consoleAgent.getServerURL(iframeOwnerService));
		return consoleAgent.getServerURL(iframeOwnerService);
	}
	
	if(ConsoleAgentUtil.isValid(configuredOwner)){
		logger.log(Level.FINE, "IFrame Owner url {0}", consoleAgent.getServerURL(configuredOwner));
		return consoleAgent.getServerURL(configuredOwner);
	}
	
	logger.log(Level.FINE, "IFrame Owner url {0}", ConsoleAgent.getServerURL());
	return ConsoleAgent.getServerURL();
}

/**
 * Tries the writer first and falls back to the output stream when the writer is refused; every
 * failure is swallowed, because the response body has already been produced.
 */
private void closeStream(HttpServletResponse response){
	logger.log(Level.FINE, "Closing the stream.");
	try{
		PrintWriter writer = response.getWriter();
		writer.flush();
		writer.close();
	}
	catch(IllegalStateException e){
		try{
			ServletOutputStream stream = response.getOutputStream();
			stream.flush();
			stream.close();
		}
		catch(IllegalStateException f){
			//ignore.
		}
		catch(java.io.IOException f){ //ignore
		}
	}
	catch(java.io.IOException l){
		//ignore
	}
}


/**
 * Starts at true. A matching untainted parameter or URI turns it off. The AJAX header, a matching
 * tainted parameter or a tainted URI then turns it back on. Tainted rules therefore win whenever
 * both match.
 */
private boolean  shouldTaintResponse(HttpServletRequest request, HttpServletResponse response){
	boolean taint =  true;
	String name, value;
	
	for(int i=0;i<untaintedResponseRuleParam.length;i++){
	   	name=untaintedResponseRuleParam[i][0];
		value=untaintedResponseRuleParam[i][1];
		logger.log(Level.FINE, "name : {0} - value: {1}",new String[]{name,value});
		  // A row matches only when the parameter is present and equal to the configured value;
		  // rows with a null name, which come from entries without '=', are skipped.
		  if(name!=null && request.getParameter(name)!=null && request.getParameter(name).equals(value))
		{
			taint=false;
		}
	}
	// An empty untaintedResponseRuleUrl is passed here as well; whether it matches is decided by
	// ConsoleAgentUtil.isUriMatches.
	taint = taint && !ConsoleAgentUtil.isUriMatches(untaintedResponseRuleUrl,request.getRequestURI());
	logger.log(Level.FINE, "Post untaint rule is {0}",new Boolean(taint));
	if(isAjaxReqKey != null){

		String isAjaxHeaderVal = request.getHeader(isAjaxReqKey);
		if(isAjaxHeaderVal != null && isAjaxHeaderVal.equals(isAjaxReqVal)){
			taint = true;
			logger.log(Level.FINE, "isAjaxHeaderVal result is {0}",new Boolean(taint));
		
		}
	}
	for(int i=0;i<taintedResponseRuleData.length;i++){
	   	name=taintedResponseRuleData[i][0];
		value=taintedResponseRuleData[i][1];
		logger.log(Level.FINE, "name : {0} - value: {1}",new String[]{name,value});
		  if(name!=null && request.getParameter(name)!=null && request.getParameter(name).equals(value))
		{
			taint=true;
		}
	}
	taint=taint || ConsoleAgentUtil.isUriMatches(taintedResponseRuleUrl,request.getRequestURI());
	logger.log(Level.FINE, "Post taint rule is {0}",new Boolean(taint));

	logger.log(Level.FINE, "Should taint Response: {0}",new Boolean(taint));
	return taint;
}

/**
 * A missing file raises FileNotFoundException instead of returning empty properties; the stream is
 * closed in finally, and a failure while closing it is ignored.
 */
private Properties getFileAsProperties(String filePath) throws Exception{
	Properties p = new Properties();
	FileInputStream fis = null;
	try{
		File file = new File(filePath);
		if(!file.exists()){
			ConsoleAgentUtil.out(Level.FINE, "Console Filter properties file does not exists in the location {0}", filePath);
			throw new FileNotFoundException("Console Filter properties is not present in the specified location.");
		}
		fis = new FileInputStream(file);
		p.load(fis);
	}
	finally{
		if(fis != null){
			try{fis.close();}catch(IOException e){;}
		}
	}
	return p;
}

/**
 * The remote address must appear in the trusted list exactly as getRemoteAddr reports it, and an
 * empty list admits every caller. The two printed lines only report the server name and NAT
 * setting; they do not affect the result.
 */
public boolean authorizedSplRequest(ServletRequest req , List<String> ipList){
	String remoteIp = req.getRemoteAddr();
        String serverName = req.getServerName();
        System.out.println("[NAT-CONFIG] server Name in request is : " + serverName);
        System.out.println("[NAT-CONFIG] is NAT Configured : " + consoleAgent.agentConf.useNATAddress);
	return ipList.contains(remoteIp) || ipList.isEmpty();
}

private static void initSSLFactory() {
   	// Install a socket factory that validates certificate chains with the platform's default trust managers
	try {
		// Passing null key and trust managers makes SSLContext use the platform's default ones;
		// any failure is only printed, and HTTPS connections keep their previous default factory.
		SSLContext sc = SSLContext.getInstance("SSL");
		sc.init(null, null, new SecureRandom());
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	} 
	catch (Exception e) {
		e.printStackTrace();
	}
}

}
