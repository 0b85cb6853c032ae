/*
 * Fetches user, service, status, cookie, version, dashboard and rebrand data from a console server
 * over HTTP and maps the JSON replies onto objects with Gson. It also posts login and add-user
 * requests. Each URL starts from getConsoleUrl, which is built from the server.secure, iam.server
 * and context.path system properties, followed by an /api/, /it360api/ or /agentreq/ path. All
 * calls share the ConcurrentHttpClient client and release their connection afterwards. Most
 * failures print a stack trace and give null instead of throwing. Service info and the login URL
 * are cached in static fields.
 */
package com.adventnet.console.common.util;

import com.adventnet.console.CookieInfo;
import com.adventnet.console.DashboardInfo;
import com.adventnet.console.ServiceInfo;
import com.adventnet.console.ServiceStatusInfo;
import com.adventnet.console.UserInfo;
import com.adventnet.console.VersionInfo;
import com.adventnet.console.common.APIRequestConstants;
import com.adventnet.console.common.AgentServerCommConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONObject;

/**
 * Implements both constant interfaces so that their names, such as OBJ_TYPES, can be used without
 * qualification.
 */
public class ConsoleRemoteUtil implements AgentServerCommConstants, APIRequestConstants {

	/**
	 * Filled by the first getServiceInfo call that returns a non-null result and never reset here,
	 * so later changes on the console are not seen.
	 */
	private static ServiceInfo serviceInfo;
	/**
	 * Built once by getConsoleLoginUrl and then reused.
	 */
	private static String consoleLoginUrl;

	public static UserInfo getUserInfo(String loginName) throws Exception {

		StringBuffer url = new StringBuffer(getAPIUrl("userinfo"));
		// Encodes the login name in UTF-8, so "a b" is sent as user=a+b. On a non-200 reply or a
		// parse error the result is null.
		url.append("?").append("user").append("=").append(URLEncoder.encode(loginName, "UTF-8"));
		UserInfo userInfo = (UserInfo) getJsonAsObject(url.toString(), UserInfo.class);
		return userInfo;
	}

	public static ServiceInfo getServiceInfo() throws Exception {

		// A failed fetch leaves the field null, so the next call tries the request again.
		if (serviceInfo == null) {
			serviceInfo = (ServiceInfo) getJsonAsObject(getAPIUrl("serviceinfo"), ServiceInfo.class);
		}
		return serviceInfo;
	}

	public static ServiceStatusInfo getServiceStatusInfo() throws Exception {
		// Not cached: every call makes a fresh request.
		ServiceStatusInfo serviceStatus = (ServiceStatusInfo) getJsonAsObject(getAPIUrl("servicestatus"), ServiceStatusInfo.class);
		return serviceStatus;
	}

	public static CookieInfo getAgentCookieInfo() throws Exception {
		return (CookieInfo) getInfoFromConsole("agentcookieinfo");
	}

	public static VersionInfo getVersionInfo() throws Exception {
		return (VersionInfo) getInfoFromConsole("versioninfo");
	}

	/**
	 * The operation supplies both the URL path and, through the OBJ_TYPES lookup, the class to
	 * decode into.
	 */
	public static Object getInfoFromConsole(String operation) throws Exception {
		return getJsonAsObject(getAPIUrl(operation), getObjectType(operation));
	}

	public static String getConsoleBaseUrl() {
		return getConsoleBaseUrl(null);
	}

	public static String getConsoleBaseUrl(HttpServletRequest request) {
		URL url = null;
		StringBuffer sb = new StringBuffer();
		String scheme = System.getProperty("server.secure");
		sb.append("true".equals(scheme) ? "https" :  "http").append("://");
		sb.append(System.getProperty("iam.server"));

		String consoleBaseUrl = sb.toString();
		if(request != null) {
			try {
				url = new URL(consoleBaseUrl);
				consoleBaseUrl = consoleBaseUrl.replaceAll("://" + url.getHost() + ":", "://" + request.getServerName() + ":");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		return consoleBaseUrl;
	}

	public static String getConsoleUrl() {
		return getConsoleUrl(null);
	}

	public static String getConsoleUrl(HttpServletRequest request) {
		URL url = null;
		StringBuffer sb = new StringBuffer();
		// Built without the request; any host swap happens below on the full URL.
		sb.append(getConsoleBaseUrl());
		sb.append(System.getProperty("context.path"));
		String consoleUrl = sb.toString();
		if(request != null) {
			try {
				url = new URL(consoleUrl);
				consoleUrl = consoleUrl.replaceAll("://" + url.getHost() + ":", "://" + request.getServerName() + ":");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		return consoleUrl;
	}

	public static String getServiceUrl(String serviceName) throws Exception {
		return getServiceUrl(serviceName, null);
	}

	public static String getServiceUrl(String serviceName, HttpServletRequest request) throws Exception {
		// The service URL comes from the ServiceInfo that is fetched and cached on first use.
		String serviceURL = getServiceInfo().getServiceUrl(serviceName);
		URL url = null;
		// Uses the same host swap as the console URLs. If parsing fails, the error is printed and
		// the unswapped URL is returned.
		if(request != null) {
			try {
				url = new URL(serviceURL);
				serviceURL = serviceURL.replaceAll("://" + url.getHost() + ":", "://" + request.getServerName() + ":");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return serviceURL;
	}

	public static DashboardInfo getDashboards(String service) throws Exception {
		StringBuffer url = new StringBuffer(getIT360APIUrl("dashboardinfo"));
		// service is appended without URL-encoding, so it goes into the query exactly as given.
		url.append("?").append("service").append("=").append(service);
		return (DashboardInfo)getJsonAsObject(url.toString(), DashboardInfo.class);
	}

	/**
	 * Sends a GET and decodes the body into objType only on status 200. Any other status or any
	 * exception gives null. The finally block always returns the connection to the pool.
	 */
	private static Object getJsonAsObject(String url, Class objType) throws Exception {
		GetMethod get = new GetMethod(url);
		int respCode = -1;
		Object apiInfo = null;
		try {
			respCode = ConcurrentHttpClient.getHttpClient().executeMethod(get);
			if (respCode == 200) {
				Gson gson = new Gson();
				apiInfo = gson.fromJson(get.getResponseBodyAsString(), objType);
			}
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		} 
		finally {
			if (get != null) {
				get.releaseConnection();
			}
		}
		return apiInfo;
	}
	
	private static String getAPIUrl(String operation) {

		StringBuffer url = new StringBuffer(getConsoleUrl());
		// For example, "userinfo" gives <consoleUrl>/api/userinfo.
		url.append("/api/").append(operation);
		return url.toString();

	}

	private static String getIT360APIUrl(String operation) {
		StringBuffer url = new StringBuffer(getConsoleUrl());
		url.append("/it360api/").append(operation);
		return url.toString();

	}

	private static String getAgentReqUrl(String operation) {
		StringBuffer url = new StringBuffer(getConsoleUrl());
		url.append("/agentreq/").append(operation);
		return url.toString();

	}
	
	/**
	 * Scans OBJ_TYPES rows linearly; each row pairs an operation name with a Class. The first
	 * match wins, and an unknown name falls back to Object.class.
	 */
	private static Class getObjectType(String operation) {
		for (int i = 0; i < OBJ_TYPES.length; i++) {
			if (operation.equals(OBJ_TYPES[i][0])) {
				return (Class) OBJ_TYPES[i][1];
			}
		}
		return Object.class;
	}

	private static String getConsoleLoginUrl() {

		// Reuses the cached value, so context.path and host changes after the first call are not
		// picked up.
		if(consoleLoginUrl != null) {
			return consoleLoginUrl;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(getConsoleUrl());
		sb.append("/do/login");
		consoleLoginUrl = sb.toString();
		return consoleLoginUrl;
	}

	/**
	 * Posts LOGIN_ID and PASSWORD as form parameters and returns the cookieValue field of the JSON
	 * reply. It returns null on a non-200 status or on any error. String.valueOf turns a null
	 * argument into the text "null".
	 */
	public static String getConsoleLoginTicket(String userName, String passWord) {
		PostMethod methodToGetConsoleTicket = null;
		JSONObject cookieInfo  = null;
		String ticketIssued = null;
		try{
			String urlToGetConsoleTicket  = getConsoleLoginUrl()+"?fromagent=true&domainName=Local%20Authentication";
			methodToGetConsoleTicket = new PostMethod(urlToGetConsoleTicket);
			methodToGetConsoleTicket.addParameter("LOGIN_ID", String.valueOf(userName));
			methodToGetConsoleTicket.addParameter("PASSWORD", String.valueOf(passWord));

			int respCode = -1;
			respCode = ConcurrentHttpClient.getHttpClient().executeMethod(methodToGetConsoleTicket);


			if (respCode == 200) {
				cookieInfo = new JSONObject(methodToGetConsoleTicket.getResponseBodyAsString());
				// If cookieValue is missing or is not a string, the call throws; the exception is
				// caught below and the method returns null.
				ticketIssued = (String) cookieInfo.get("cookieValue");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			if (methodToGetConsoleTicket != null)
				methodToGetConsoleTicket.releaseConnection();
		}

		return ticketIssued;
	}

	/**
	 * Sends data URL-encoded as a query parameter on a POST. The response and status are ignored,
	 * and errors are only printed.
	 */
	public static void invokeAddUser(String data) {
		String url = getAgentReqUrl("addrequesterinconsole");
		PostMethod post = null;
		Object apiInfo = null;
		try {
			data = URLEncoder.encode(data, "UTF8");
			post = new PostMethod(url+"?data="+data);
			ConcurrentHttpClient.getHttpClient().executeMethod(post);
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			if (post != null) {
				post.releaseConnection();
			}
		}
	}

	public static Properties getRebrandInfo(String userName,String getRebrandInfoForLoginurl) {
		Properties rebrandInfo = new Properties();
		// Returns an empty Properties without making a request when the user is empty and
		// getRebrandInfoForLoginurl is "false". Both arguments must be non-null, or equals throws.
		if(userName.equals("") && getRebrandInfoForLoginurl.equals("false")){
			return rebrandInfo;
		}
		GetMethod get = null;
		try {
			StringBuffer url = new StringBuffer(getAPIUrl("rebrandinfo"));
			url.append("?").append("user").append("=").append(URLEncoder.encode(userName, "UTF-8"));
			url.append("&").append("getRebrandInfoForLoginurl").append("=").append(URLEncoder.encode(getRebrandInfoForLoginurl, "UTF-8"));
			get = new GetMethod(url.toString());
			int respCode = ConcurrentHttpClient.getHttpClient().executeMethod(get);
			if (respCode == 200) {
				Gson gson = new Gson();
				String jsonString=get.getResponseBodyAsString();
				// An empty 200 body keeps the empty Properties, so callers get an empty object
				// rather than null.
				if(!jsonString.equals("")){
					rebrandInfo = gson.fromJson(jsonString, new TypeToken<Properties>(){}.getType());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (get != null) {
				get.releaseConnection();
			}
		}
		return rebrandInfo;
	}
	
	
	 public static String isSDPLoginOnly(String loginName) throws Exception {
	        StringBuffer url = new StringBuffer(getAPIUrl("isSDPLogin"));
	        url.append("?").append("user").append("=").append(URLEncoder.encode(loginName, "UTF-8"));
	        // Decodes the body as a JSON string; the result is null on any failure.
	        String isSDPLoginOnly = (String)getJsonAsObject(url.toString(), String.class);
	        return isSDPLoginOnly;
	    }

}
