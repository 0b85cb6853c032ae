package com.me.san.filter.analytics;

import com.me.san.analytics.helper.AnalyticsHelper;
import com.me.san.analytics.helper.AnalyticsHelperImpl;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * this class is used to filter the request path
 * and extract the user session and path details
 * this information is used for analytics purpose
 */
public class AnalyticsFilter implements Filter {
	private static Logger out = Logger.getLogger(AnalyticsFilter.class.getName());
	
	private AnalyticsHelper analyticsHelper = new AnalyticsHelperImpl();
	
	public void destroy() {
	}
	
	/**
	 * Invoked for each request, this method calls the AnalyticsHelperImpl to process the request
	 */
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
		
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		// The header is taken as sent and may hold a comma-separated chain. The socket address is
		// used only when the header is absent.
		String ipAddress = request.getHeader("X-FORWARDED-FOR");
		if (ipAddress == null) {
		ipAddress = request.getRemoteAddr();
		}
		out.info("AnalyticsFilter.doFilter] Ip Address :"+ipAddress);
		
		// Parameters are copied first, so the fixed keys ipAddress, userName, requestMethod and
		// pageUrl overwrite request parameters of the same name.
		Map<String,String> pageAnalyticsMap = new HashMap<>();
		
		//extract paramter data
		extractParamterDataFromRequest(request,pageAnalyticsMap);
		
		//set the ipaddress value in to map
		pageAnalyticsMap.put("ipAddress", ipAddress);
		
		//set the user name in to the map
		String userName = (String) request.getSession().getAttribute("userName");
		// getSession() creates a session if none exists. userName is null when the attribute is
		// unset, which HashMap accepts.
		pageAnalyticsMap.put("userName", userName);
				
		//get the request method
		pageAnalyticsMap.put("requestMethod", request.getMethod());
		StringBuffer requestUrl = request.getRequestURL();
		// Data goes to the helper only when a URL is present. The request continues down the chain
		// either way.
		if(requestUrl!=null && requestUrl.toString().trim().length()>0){
			pageAnalyticsMap.put("pageUrl", requestUrl.toString());
			
			/**
			 * invoke AnalyticsHelperImpl to process the collected page data
			 */
			analyticsHelper.processData(pageAnalyticsMap);
		}
		filterChain.doFilter(servletRequest,servletResponse);
	}

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	/**
	 * This method is used to extract the paramter data (if any) from the request
	 * @param request
	 * @param analyticsMap
	 */
	private void extractParamterDataFromRequest(HttpServletRequest request,
			Map<String, String> analyticsMap) {
		if(request!=null && request.getParameterNames()!=null){
			Enumeration<String> paramterNames = request.getParameterNames();
			while (paramterNames.hasMoreElements()) {
				String paramName = paramterNames.nextElement();
				// getParameter returns only the first value of a multi-valued parameter.
				String paramValue = request.getParameter(paramName);
				analyticsMap.put(paramName, paramValue);
			}
			out.info("AnalyticsFilter.extractParamterDataFromRequest] Paramater Information copied to the map");
		}
	}
}
