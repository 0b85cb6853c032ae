package com.adventnet.console.agent;

import com.adventnet.console.agent.util.ConsoleAgentUtil;

import java.io.IOException;
import java.security.Principal;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  This is a caller initiated console filter. This is about forwarding  
 *  to a login page if there is no authenticated user. This is to be used 
 *  in cases of particular caller wants to invoke the authentication.
 *  This can be configured for all url-patterns (to be included) in the web.xml . The 
 *  login url mentioned in the init parameters will be used for the forwarding. 
 * <p>
 * <table align="center" border="2"><caption>Table: Filter parameters</caption>
 * <tr><th>Filter config parameters</th> <th>Description</th></tr>
 * <tr><tag>exclude</tag>
 * <td> Uri's to be excluded from the login process </td>
 * </tr>
 * <tr><tag>include</tag>
 * <td> Uri's to be included for authentication. These uri's are to be configured itself in the filter mapping urlPattern
 *       </td>
 * </tr>
 * <tr><tag>loginurl</tag>
 * <td> The uri to be forwarded to when user is to be authenticated
 *       </td>
 * </tr>
 * </table>
 */

public class AuthFilter implements Filter { 

	public static final String INCLUDE_URL   = "include";

    public static final String EXCLUDE_URL   = "exclude";

	public static final String LOGIN_URL    = "loginurl";

  public static Logger logger = Logger.getLogger(AuthFilter.class.getName());

  /**
   * These fields are static, so every filter instance and the static init share them; the latest
   * init wins.
   */
  static String exclude = null; // NO I18N

  static String include = null; // NO I18N

  static String loginurl = null; // NO I18N

  static boolean initialized = true;

  /**
   * Just store the init parameters.
   * @param fc
   * @throws javax.servlet.ServletException
   */
  public void init(FilterConfig fc) throws ServletException {
		exclude = fc.getInitParameter(EXCLUDE_URL);
		include = fc.getInitParameter(INCLUDE_URL);
		loginurl = fc.getInitParameter(LOGIN_URL);
		logger.log(Level.INFO, "Auth Filter: init parameters exclude: {0},  include: {1}, and loginurl : {2}", new Object[]{exclude, include, loginurl});//NO I18N
		// A missing exclude is allowed. A missing loginurl or include turns the filter into a
		// pass-through until the static init is called.
		if (loginurl == null || include == null) {
			logger.log(Level.WARNING, "Empty init parameter");
			initialized = false;
		}
	}

  /**
   * authenticate the request.
   * @param req
   * @param res
   * @param fc
   * @throws java.io.IOException
   * @throws javax.servlet.ServletException
   */
  public void  doFilter(ServletRequest req, ServletResponse res, final FilterChain fc) throws ServletException, IOException{
    HttpServletRequest request = (HttpServletRequest) req;

    HttpServletResponse response = (HttpServletResponse) res;


    final String uri = request.getRequestURI();

    logger.log(Level.FINE, "The uri {0}", uri);
		// An uninitialized filter lets every request through. Exclusions are checked before the
		// principal or the login URL.
		if (!initialized || ConsoleAgentUtil.isUriMatches(exclude, uri)) {
	    logger.log(Level.FINE, "Excluded uri {0}", uri);
	    fc.doFilter( req, res);
      return;
		}
  	if(request.getUserPrincipal() != null) {
//  		User already logged in, so resume the original request
          logger.log(Level.FINE, "Already authenticated {0}", request.getUserPrincipal().getName());	//NO I18N
      	fc.doFilter( req, res);
      	return;
    }
    // This is a substring match, so any URI containing the login URL passes through; this lets the
    // login page load without redirecting to itself.
    if (uri.indexOf(loginurl) >= 0) {
    	//Invoking the login url - do nothing..
 			logger.log(Level.FINE, "Login url do nothing {0}", loginurl);
 			fc.doFilter( req, res);
 	    return;
    }
 
	  // handle is the hook that may wrap the request with a principal, so the principal below is
	  // read from the returned request.
	  request = handle(request);
	  try {
	  	Principal p   = request.getUserPrincipal();
	    // Only included URIs force a login; other unauthenticated requests continue down the
	    // chain.
	    if(ConsoleAgentUtil.isUriMatches(include, uri) && p == null) {
	      logger.log(Level.INFO, "Included uri {0}, but not yet authenticated", uri);//NO I18N
	      // getSession creates a session if there is none, so the original URI is kept for the
	      // redirect after login.
	      request.getSession().setAttribute("protected_resource", uri); //NO I18N
	      response.sendRedirect(loginurl);
	      return;
	    }
	    // The first request after login that reaches here is sent once to the stored URI. The
	    // attribute is removed first so it cannot redirect again.
	    String protectedUri = (String) request.getSession().getAttribute("protected_resource"); //NO I18N
	    if (protectedUri != null) {
	       logger.log(Level.INFO, "Login uri forwarding to the protected uri {0} ", protectedUri);//NO I18N
	       request.getSession().removeAttribute("protected_resource"); //NO I18N
	       response.sendRedirect(protectedUri);
	       return;
	    }
	    fc.doFilter( request, res);
	  }catch(IOException e) {
	    // IOException passes through unchanged. Anything else, including a ServletException from
	    // the chain, is wrapped in a new ServletException.
	    throw e;
	  } catch(Exception ee) {
	    throw new ServletException(ee);
	  } finally {
	    // cleanup runs on the handled request on every path past this point, including redirects
	    // and exceptions.
	    cleanup(request);
	  }
	}

    public void destroy(){

    }

    /**
     * Always marks the filter initialized, even when the values passed are null.
     */
    public static void init(String _include, String _exclude, String _loginurl) {
		include = _include;
		exclude = _exclude;
		loginurl = _loginurl;
		logger.log(Level.INFO, "Initialized AuthFilter with include : {0}, exclude : {1} and loginurl : {2}", new Object[]{include, exclude, loginurl});//NO I18N
		initialized = true;
	}

	/**
	* This hook provides the custom auth based on the url or search pattern.
	* @param request
	*/
	public HttpServletRequest handle(HttpServletRequest request) {
		return request;
	}

	/**
	 * Another callback to collect any statistics, cleaning up of
	 * any preliminary configuration.
	 * @param request
	 * @return
	 */
	public HttpServletRequest cleanup(HttpServletRequest request){
		return request;
	}
}
