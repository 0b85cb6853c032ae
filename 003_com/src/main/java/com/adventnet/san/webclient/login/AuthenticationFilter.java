/*
 * Servlet filter that lets a request through when the session holds a userName, which LoginAction
 * sets. It also lets through exempt requests: certain loopback calls, or a servlet path matching
 * the excludeAuthentication list read once in init. Allowed requests for login pages are forwarded
 * to that page directly; other allowed requests continue down the chain unless the path contains
 * ConnectionCheckServlet. Anonymous requests other than a login submission are redirected to the
 * root with the original path and query in the ru parameter, which LoginAction follows after a
 * successful login.
 */
package com.adventnet.san.webclient.login;

import com.adventnet.nms.util.NmsLogMgr;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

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

	private FilterConfig fConfig = null;
	private String[] fileList = null;	

	/**
	 * Splits the comma-separated excludeAuthentication parameter into fileList; for example,
	 * "Login.jsp,images/" gives two entries. doFilter reads this array on every request.
	 */
	public void init(FilterConfig config) throws ServletException 
	{
		logMessage("SAN AuthenticationFilter has been instantiated...");
		fConfig = config;
		String strFileList = fConfig.getInitParameter("excludeAuthentication");
		StringTokenizer token = new StringTokenizer(strFileList, ",");
		int size = token.countTokens();
		fileList = new String[size];
		int count = 0;
		while(token.hasMoreTokens())
		{
			fileList[count]=token.nextToken();
			count++;
		}
	}

	public void doFilter(ServletRequest srequest, ServletResponse sresponse, FilterChain chain) throws IOException, ServletException
	{
		RequestDispatcher dispatcher = null;
		HttpServletRequest request = (HttpServletRequest)srequest;
		// getSession() creates a session when none exists, so anonymous requests also get one,
		// which later holds requestPath.
		HttpSession session = request.getSession();
		String userName = (String)session.getAttribute("userName");
		String requestPath = request.getRequestURI();

		// A bare "/" URI is replaced by the servlet path, so both the checks below and the ru
		// value use the real target.
		if(requestPath != null && requestPath.equals("/")) 
		{
			requestPath = request.getServletPath();
		}
		request.setAttribute("redirect_page",requestPath);	
		int size = fileList.length;
		boolean flag = false;

		if(userName != null)
		{
			flag = true;
		}

		// No user in the session: let the request through only if it is exempt from authentication
		if(!flag)
		{
			srequest.getParameter("PRINTER_FRIENDLY");
			String method =srequest.getParameter("method");
			String isSchedulerAction = srequest.getParameter("SCHEDULER_ACTION");
			String isIvokedBySumPlcy =request.getParameter("policy");
			// The report jobs of the server itself (SchedulerPolicy, SummaryReportSchedulerPolicy) ask for their pages at localhost
			boolean isLocalCaller = InetAddress.getByName(request.getRemoteAddr()).isLoopbackAddress();
			if(isLocalCaller && isSchedulerAction != null && isSchedulerAction.equalsIgnoreCase("true"))
			{
				flag = true;
			}
			else if(isLocalCaller && method!= null && method.equals("setAnnotation"))
			{
				flag = true;
			}
			else if(isLocalCaller && isIvokedBySumPlcy != null && isIvokedBySumPlcy.equalsIgnoreCase("true"))
			{
				flag = true;
			}
			else
			{
				// An exempt file is the page asked for, an exempt folder ("/images/") a folder of its path
				String servletPath = request.getServletPath();
				for(int i=0;i<size;i++)
				{
					// For example, the entry "images/" matches the servlet path "/images/a.gif" as
					// a substring. "Login.jsp" must be the whole last segment, so "/jsp/Login.jsp"
					// matches but "/jsp/MyLogin.jsp" does not.
					if(fileList[i].endsWith("/") ? servletPath.indexOf(fileList[i])!=-1 : servletPath.endsWith("/"+fileList[i]))
					{
						flag = true;
						break;
					}
				}
			}
		}

		if(flag)
		{
			boolean skipFilter = false;
			// Login pages are forwarded to directly instead of going down the chain, and
			// skipFilter keeps the chain from running as well.
			if( (requestPath.indexOf("Login.jsp")!= -1) || (requestPath.indexOf("Login.do")!= -1) )
			{
				dispatcher = request.getRequestDispatcher(requestPath);
				dispatcher.forward(srequest,sresponse);
				skipFilter = true;
			}
			// Paths containing ConnectionCheckServlet get neither the chain nor, unless they are
			// also login paths, a forward here.
			if(requestPath.indexOf("ConnectionCheckServlet") == -1)
			{
				if(!skipFilter)
				{
					chain.doFilter(srequest, sresponse);
				}
			}
		}
		else
		{
			session.setAttribute("requestPath",requestPath);
			userName = srequest.getParameter("userName");
			// A login form submission must reach LoginAction even though no user is in the session
			// yet.
			if(userName != null && requestPath.endsWith("/Login.do"))
			{
			    chain.doFilter(srequest, sresponse);
			}
			// Session expired: redirect to the login page, carrying the original URL
			else
			{
				HttpServletRequest httpReq = (HttpServletRequest) srequest;
				// For example, an anonymous request for "/a.do?x=1" is sent to
				// "/?ru=%2Fa.do%3Fx%3D1", with the session-expired message left in the session for
				// the login page.
				ResourceBundle bundle = ResourceBundle.getBundle("Login",request.getLocale());
				((HttpServletRequest) srequest).getSession().setAttribute("errorMessage",bundle.getString("opstor.login.sessionexpired"));
				// Sending the redirection page
				((HttpServletResponse) sresponse).sendRedirect("/?ru=" + URLEncoder.encode(httpReq.getQueryString() != null ? requestPath+"?"+ httpReq.getQueryString() : requestPath));
			}
		}
	}

	public void destroy()
	{
	}

	private void logMessage(String messsage)
	{
		NmsLogMgr.MISCUSER.log(messsage, 4);		
	}
}
