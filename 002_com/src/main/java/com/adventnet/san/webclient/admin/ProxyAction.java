/*
 * Runs the admin proxy-settings page. view fills the form with the stored proxy details. test
 * probes whether the submitted proxy mode can reach a fixed HTTPS host. save runs the same probe
 * and writes the settings through ProxyServerUtil only when the probe succeeds. Both test and save
 * read the same request parameters and walk the same chain of modes (no proxy, auto-detect,
 * system, HTTPS, PAC), acting on the first mode whose checkbox is "on". Candidate proxies come
 * from ProxySearch strategies or a PAC script, and each one is tried through checkProxyConnection
 * (a CONNECT tunnel) or checkDirectConnection (a plain GET); results reach the XHR caller as
 * response headers, not as a forward.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.san.utils.ProxyServerUtil;
import com.adventnet.san.webclient.common.CommonAction;
import com.github.markusbernhardt.proxy.ProxySearch;
import com.github.markusbernhardt.proxy.selector.pac.PacProxySelector;
import com.github.markusbernhardt.proxy.selector.pac.UrlPacScriptSource;
import com.github.markusbernhardt.proxy.util.PlatformUtil;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.ProxyClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class ProxyAction extends AdminDispatchAction {
	/**
	 * Shared logger for every method here. Full parameter dumps and proxy details go out at fine
	 * or info level, and failures go out at warning.
	 */
	static Logger out = Logger
			.getLogger("com.adventnet.san.admin.ProxyAction");
	/**
	 * One CommonAction instance serves every request that reaches this action instance;
	 * executeCommonAction delegates to it.
	 */
	private CommonAction ca = new CommonAction();
	private AdminUtil adminUtil = new AdminUtil();

	/**
	 * Runs the shared common action before view builds the page. Any exception it throws is logged
	 * and swallowed here, so view still goes on to its authorization check and its forward.
	 */
	public void executeCommonAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		try {
			ca.execute(mapping, form, request, response);
		} catch (Exception e) {
			out.warning("[ ProxyAction - executeCommonAction ] Exception while trying to execute common action");
			e.printStackTrace();
		}
	}

	/**
	 * Hides a secret value in log output.
	 */
	private static String mask(String secret) {
		// Returns a fixed run of asterisks for any non-null value and null for null. The parameter
		// dumps therefore show only whether a password was submitted: "secret1" logs as
		// "********", and an absent parameter logs as "null".
		return secret == null ? null : "********";
	}

	/**
	 * The selector that the proxy search found, else the given one.
	 */
	private static ProxySelector selectorOf(ProxySearch proxySearch, ProxySelector otherSelector) {
		// ProxySearch runs the strategies the caller added before this call. When the search
		// returns null, the fallback is used instead, and every caller here passes
		// ProxySelector.getDefault() as that fallback.
		ProxySelector searchedSelector = proxySearch.getProxySelector();
		return searchedSelector != null ? searchedSelector : otherSelector;
	}

	/**
	 * Checks the submitted Proxy server Settings and stores them when the connection
	 * succeeds. The outcome is reported through the response headers.
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward save(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// isSaved alone drives the status headers. It turns true only right after ProxyServerUtil
		// has been called for the chosen mode, so a failed probe leaves the stored settings
		// untouched and reports "failed".
		boolean isSaved = false;
		boolean isConnected = false;
		String urlToConnect = "encrypted.google.com";
		
		
		// Checkbox parameters arrive as "on" when ticked and are null when not ticked. That is why
		// every mode and authentication test below is a null check plus a case-insensitive compare
		// with "on".
		String noProxy = request.getParameter("NO_PROXY");
		String autoDetectProxy = request.getParameter("AUTO_DETECT_PROXY");
		String systemProxy = request.getParameter("SYSTEM_PROXY");
		String browserProxy = request.getParameter("BROWSER_PROXY");
		String httpProxy = request.getParameter("HTTP_PROXY");
		String httpsProxy = request.getParameter("HTTPS_PROXY");
		String ftpProxy = request.getParameter("FTP_PROXY");
		String socksProxy = request.getParameter("SOCKS_PROXY");
		String automaticPACProxy = request.getParameter("PROXY_AUTO_CONFIG");
		String autoProxyRequiresAuthentication = request
				.getParameter("AUTO_DETECT_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String autoProxyUser = request.getParameter("AUTO_DETECT_PROXY_USER");
		String autoProxyPass = request.getParameter("AUTO_DETECT_PROXY_PASS");
		String systemProxyRequiresAuthentication = request
				.getParameter("SYSTEM_PROXY_REQUIRES_AUTHENTICATION");
		String systemProxyUser = request.getParameter("SYSTEM_PROXY_USER");
		String systemProxyPass = request.getParameter("SYSTEM_PROXY_PASS");
		String httpProxyHost = request.getParameter("HTTP_PROXY_HOST");
		String httpProxyPort = request.getParameter("HTTP_PROXY_PORT");
		String httpProxyRequiresAuthentication = request
				.getParameter("HTTP_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String httpProxyUser = request.getParameter("HTTP_PROXY_USER");
		String httpProxyPass = request.getParameter("HTTP_PROXY_PASS");
		String httpsProxyHost = request.getParameter("HTTPS_PROXY_HOST");
		String httpsProxyPort = request.getParameter("HTTPS_PROXY_PORT");
		String httpsProxyRequiresAuthentication = request
				.getParameter("HTTPS_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String httpsProxyUser = request.getParameter("HTTPS_PROXY_USER");
		String httpsProxyPass = request.getParameter("HTTPS_PROXY_PASS");
		String ftpProxyHost = request.getParameter("FTP_PROXY_HOST");
		String ftpProxyPort = request.getParameter("FTP_PROXY_PORT");
		String ftpProxyRequiresAuthentication = request
				.getParameter("FTP_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String ftpProxyUser = request.getParameter("FTP_PROXY_USER");
		String ftpProxyPass = request.getParameter("FTP_PROXY_PASS");
		String socksProxyHost = request.getParameter("SOCKS_PROXY_HOST");
		String socksProxyPort = request.getParameter("SOCKS_PROXY_PORT");
		String socksProxyRequiresAuthentication = request
				.getParameter("SOCKS_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String socksProxyUser = request.getParameter("SOCKS_PROXY_USER");
		String socksProxyPass = request.getParameter("SOCKS_PROXY_PASS");
		String pacURL = request.getParameter("PAC_URL");
		String pacProxyRequiresAuthentication = request.getParameter("PAC_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String pacProxyUser = request.getParameter("PAC_PROXY_USER");
		String pacProxyPass = request.getParameter("PAC_PROXY_PASS");

		// Debug dump of every submitted parameter at fine level; each password goes through mask,
		// so only its presence is recorded.
		out.fine("[ ProxyAction - save ] No Proxy = " + noProxy
				+ ".\nAuto Detect Proxy = " + autoDetectProxy
				+ ".\n System Proxy = " + systemProxy
				+ ".\n Browser Proxy = " + browserProxy + ".\n HTTP Proxy = "
				+ httpProxy + ".\n HTTPS Proxy = " + httpsProxy
				+ ".\n FTP Proxy = " + ftpProxy + ".\n Socks Proxy = "
				+ socksProxy + ".\n Automcatic PAC Proxy = "
				+ automaticPACProxy
				+ ".\n Auto Detect Proxy Requires Authentication = "
				+ autoProxyRequiresAuthentication + ".\n Auto Proxy User = "
				+ autoProxyUser + ". \n Auto Proxy Pass = " + mask(autoProxyPass)
				+ ".\n System Proxy Requires Authentication = "
				+ systemProxyRequiresAuthentication + ". \n System Proxy User = "
				+ systemProxyUser + ". System Proxy Pass = " + mask(systemProxyPass)
				+ ".\n HTTP Proxy Host = " + httpProxyHost
				+ ".\n HTTP Proxy Port = " + httpProxyPort
				+ ".\n HTTP Proxy Requires Authentication = "
				+ httpProxyRequiresAuthentication + ".\n HTTP Proxy User = "
				+ httpProxyUser + ".\n HTTP Proxy Password = " + mask(httpProxyPass)
				+ ".\n HTTPS Proxy Host = " + httpsProxyHost
				+ ".\n HTTPS Proxy Port = " + httpsProxyPort
				+ ".\n HTTPS Proxy Requires Authentication = "
				+ httpsProxyRequiresAuthentication + ".\n HTTPS Proxy User = "
				+ httpsProxyUser + ".\n HTTPS Proxy Pass = " + mask(httpsProxyPass)
				+ ".\n FTP Proxy Host = " + ftpProxyHost
				+ ".\n FTP Proxy Port = " + ftpProxyPort
				+ ".\n FTP Proxy Requires Authentication = "
				+ ftpProxyRequiresAuthentication + ".\n FTP Proxy User = "
				+ ftpProxyUser + ".\n FTP Proxy Pass = " + mask(ftpProxyPass)
				+ ".\n SOCKS Proxy Host = " + socksProxyHost
				+ ".\n Socks Proxy Port = " + socksProxyPort
				+ ".\n Socks Proxy Requires Authentication = "
				+ socksProxyRequiresAuthentication + ".\n Socks Proxy User = "
				+ socksProxyUser + ".\n Socks Proxy Pass = " + mask(socksProxyPass)
				+ ".\n PAC URL = " + pacURL
				+ ".\n PAC Proxy Requires Authentication = " 
				+ pacProxyRequiresAuthentication 
				+ ".\n PAC Proxy User = " + pacProxyUser
				+ ".\n PAC Proxy Pass = " + mask(pacProxyPass));
		
		
		// Modes are checked in a fixed order and only the first ticked one runs, so if both
		// NO_PROXY and HTTPS_PROXY are "on", the no-proxy branch wins. No connection test is made
		// for no proxy: the summary is stored with only its first flag true and with no detail
		// record.
		if (noProxy != null && noProxy.equalsIgnoreCase("on")) {
			ProxyServerUtil.addProxySummary(true, false, false, false, false, false, false, false, null);
			isSaved = true;
		} else if (autoDetectProxy != null
				&& autoDetectProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - save ] Inside Auto Detect Proxy block.");
			out.fine("[ ProxyAction - save ] \nAuto Detect Proxy = "
					+ autoDetectProxy
					+ ".\n Auto Detect Proxy Requires Authentication = "
					+ autoProxyRequiresAuthentication + ".\n Auto Proxy User = "
					+ autoProxyUser + ". \n Auto Proxy Pass = "
					+ mask(autoProxyPass));
			// Auto-detect starts from the JVM default selector as its fallback and builds a
			// ProxySearch whose strategies depend on the platform and desktop the library reports.
			ProxySelector proxySelector = ProxySelector.getDefault();
    	        	ProxySearch proxySearch = new ProxySearch();
    	        	// On Windows the strategies are added as IE, Firefox, OS default, browser. On
    	        	// Linux the desktop's own store (GNOME or KDE, if either is detected) comes
    	        	// first, then Firefox, browser, OS default. A macOS desktop gets OS default
    	        	// alone, and anything else gets browser then OS default.
    	        	if (PlatformUtil.getCurrentPlattform() == PlatformUtil.Platform.WIN) {
    	        		proxySearch.addStrategy(ProxySearch.Strategy.IE);
    	        		proxySearch.addStrategy(ProxySearch.Strategy.FIREFOX);
    	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
    	        		proxySearch.addStrategy(ProxySearch.Strategy.BROWSER);
    	        	} else if (PlatformUtil.getCurrentPlattform() == PlatformUtil.Platform.LINUX) {
    	        		if (PlatformUtil.getCurrentDesktop() == PlatformUtil.Desktop.GNOME) {
    	        		    proxySearch.addStrategy(ProxySearch.Strategy.GNOME);
    	        		} else if (PlatformUtil.getCurrentDesktop() == PlatformUtil.Desktop.KDE) {
    	        		    proxySearch.addStrategy(ProxySearch.Strategy.KDE);
    	        		}
    	        		proxySearch.addStrategy(ProxySearch.Strategy.FIREFOX);
					proxySearch.addStrategy(ProxySearch.Strategy.BROWSER);
    	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
    	        	} else if (PlatformUtil.getCurrentDesktop() == PlatformUtil.Desktop.MAC_OS) {
    	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
    	        	} else {
    	        		proxySearch.addStrategy(ProxySearch.Strategy.BROWSER);
    	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
    	        	}
    	        proxySelector = selectorOf(proxySearch, proxySelector);
    	        // Asks which proxies to use for an HTTPS request to the test host. The list may
    	        // mix DIRECT entries with real proxies and is walked in the order returned; a null
    	        // or empty list leaves isSaved false.
    	        List<Proxy> proxyList = proxySelector.select(new URI("https://"+urlToConnect));
    	        if (proxyList != null && !proxyList.isEmpty()) {
    	            for (Proxy proxy: proxyList) {
    	                out.fine("[ ProxyAction - save ] Proxy Details = " + proxy.toString());
    	                // Proxy.Type.DIRECT means no proxy, so a direct GET is tried instead. A
    	                // direct attempt that fails does not end the loop; the next entry is
    	                // tried.
    	                if (proxy.type().toString().equalsIgnoreCase("DIRECT")) {
    	                	isConnected = checkDirectConnection(urlToConnect);
    	                	if (isConnected) {
    	                		// A working direct route is stored exactly as the no-proxy choice
    	                		// would be: first summary flag only, no detail record.
    	                		ProxyServerUtil.addProxySummary(true, false, false, false, false, false, false, false, null);
    	        				isSaved = true;
    	        				break;
    	                	}
    	                } else {
    	                    out.fine("[ ProxyAction - save ] Proxy Type = " + proxy.type().toString());
    	                    try {
    	                        // Only an InetSocketAddress yields a host and port. Any other
    	                        // address kind is skipped without changing isConnected.
    	                        SocketAddress address = proxy.address();
    	                        if (address instanceof InetSocketAddress) {
    	                            String proxyHost = ((InetSocketAddress) address).getHostName();
                                out.fine("[ ProxyAction - save ] Proxy Host = " + proxyHost);
                                // The port goes from int to String here and back to int inside
                                // checkProxyConnection and for addProxyDetail, e.g. 3128 becomes
                                // "3128" and then 3128 again.
                                String proxyPort = Integer.toString(((InetSocketAddress) address).getPort());
                                out.fine("[ ProxyAction - save ] Proxy Port = " + proxyPort);
                                // With the authentication box ticked, the submitted user and
                                // password are offered to the proxy. Otherwise the three-argument
                                // overload passes nulls, so no credentials are sent.
                                if (autoProxyRequiresAuthentication != null && autoProxyRequiresAuthentication.equalsIgnoreCase("on")) {
                                	isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort, autoProxyUser, autoProxyPass);
                                } else {
                                	isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort);
                                }
        				if (isConnected) {
        					// The summary is stored with its second flag true for this mode. The
        					// detail record goes under "https" with the discovered host and port
        					// and the submitted user and password, whatever the authentication box
        					// said. The break keeps only the first proxy that connects.
        					ProxyServerUtil.addProxySummary(false, true, false, false, false, false, false, false, null);
        					ProxyServerUtil.addProxyDetail("https",	proxyHost, Integer.parseInt(proxyPort), autoProxyUser, autoProxyPass, true, null);
        					isSaved = true;
        					break;
        				} else {
	        					out.warning("[ ProxyAction - save ] Unable to connect.");
                                }
    	                        }
    	                    } catch (Exception e) {
    	                	// This catch sits inside the loop, so a failure with one proxy is
    	                	// logged and the loop moves on to the next candidate.
    	                	out.warning("[ ProxyAction - save ] Exception while fetching Proxy Information. Message = " + e.getMessage());
    	                	e.printStackTrace();
    	                    }
    	                }
    	             }
    	        }
		} else if (systemProxy != null && systemProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - save ] Inside System Proxy Block. \n System Proxy = "
					+ systemProxy
					+ ".\n  System Proxy Requires Authentication = "
					+ systemProxyRequiresAuthentication
					+ ". \n System Proxy User = "
					+ systemProxyUser
					+ ". System Proxy Pass = "
					+ mask(systemProxyPass));
			// The system mode consults only the OS default strategy and falls back to the JVM
			// default selector when that strategy returns nothing.
			ProxySelector pSelector = ProxySelector.getDefault();
    	        	ProxySearch proxySearch = new ProxySearch();
    	        	proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
    	        	pSelector = selectorOf(proxySearch, pSelector);
    	        	// Same walk as auto-detect: DIRECT entries get a direct GET, real proxies get
    	        	// a CONNECT probe, and the first success is stored and ends the loop.
    	        	List<Proxy> proxyList = pSelector.select(new URI("https://"+urlToConnect));
    	        	if (proxyList != null && !proxyList.isEmpty()) {
    	        		for (Proxy proxy: proxyList) {
    	        			out.fine("[ ProxyAction - save ] Proxy Details = " + proxy.toString());
    	        			if (proxy.type().toString().equalsIgnoreCase("DIRECT")) {
    	        				isConnected = checkDirectConnection(urlToConnect);
    	        				if (isConnected) {
    	        					// As in auto-detect, a working direct route is recorded as no
    	        					// proxy rather than as the system mode.
    	        					ProxyServerUtil.addProxySummary(true, false, false, false, false, false, false, false, null);
    	        					isSaved = true;
    	        					break;
    	        				}
    	        			} else {
    	        				out.info("[ ProxyAction - save ] " + proxy.toString());
    	        				SocketAddress address = proxy.address();
    	        				if (address instanceof InetSocketAddress) {
    	        					String proxyHost = ((InetSocketAddress) address).getHostName();
    	        					out.fine("[ ProxyAction - save ] Proxy Host = " + proxyHost);
    	        					String proxyPort = Integer.toString(((InetSocketAddress) address).getPort());
    	        					out.fine("[ ProxyAction - save ] Proxy Port = " + proxyPort);
    	        					// The system-mode user and password are sent only when the
    	        					// system authentication box is "on"; otherwise the overload
    	        					// without credentials is used.
    	        					if (systemProxyRequiresAuthentication != null && systemProxyRequiresAuthentication.equalsIgnoreCase("on")) {
    	        						isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort, systemProxyUser, systemProxyPass);
    	        					} else {
    	        						isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort);
    	        					}
    	        					if (isConnected) {
    	        						// The summary is stored with its third flag true. The
    	        						// detail record holds the discovered host and port
    	        						// together with the system-mode user and password.
    	        						ProxyServerUtil.addProxySummary(false, false, true, false, false, false, false, false, null);
    	        						ProxyServerUtil.addProxyDetail("https",	proxyHost, Integer.parseInt(proxyPort), systemProxyUser, systemProxyPass, true, null);
    	        						isSaved = true;
    	        						break;
    	        					}
    	        				}
    	        			}    	           
    	        		}
    	        	}
		} else if (httpsProxy != null && httpsProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - save ] Inside HTTPS Proxy Block");
			out.fine("[ ProxyAction - save ] HTTPS Proxy = " 
					+ httpsProxy 
					+ ". \n HTTPS Proxy Host = " + httpsProxyHost
					+ ".\n HTTPS Proxy Port = " + httpsProxyPort
					+ ".\n HTTPS Proxy Requires Authentication = " + httpsProxyRequiresAuthentication
					+ ".\n HTTPS Proxy User = " + httpsProxyUser
					+ ".\n HTTPS Proxy Pass = " + mask(httpsProxyPass));
			// HTTPS mode tests the host and port typed into the form once, with no selector and no
			// list to walk.
			if (httpsProxyRequiresAuthentication != null && httpsProxyRequiresAuthentication.equalsIgnoreCase("on")) {
				isConnected = checkProxyConnection(urlToConnect, httpsProxyHost, httpsProxyPort, httpsProxyUser, httpsProxyPass);
			} else {
				isConnected = checkProxyConnection(urlToConnect, httpsProxyHost, httpsProxyPort);
			}
			// Integer.parseInt runs only after a successful check. A success means
			// checkProxyConnection already parsed the same port string, so a port such as "80a"
			// fails the check and never reaches the parse.
			if (isConnected) {
				    	// The summary is stored with its fifth flag true, and the detail record
				    	// holds the typed host, port, user and password.
				    	ProxyServerUtil.addProxySummary(false, false, false, false, true, false, false, false, null);
				    	ProxyServerUtil.addProxyDetail("https",	httpsProxyHost, Integer.parseInt(httpsProxyPort), httpsProxyUser, httpsProxyPass, true, null);
				    	isSaved = true;				
			}
		} else if (automaticPACProxy != null
				&& automaticPACProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - save ] Inside Automatic PAC Proxy.");
			out.fine("[ ProxyAction - save ] PAC URL = " 
					+ pacURL
					+ ".\n PAC Proxy Requires Authentication = " 
					+ pacProxyRequiresAuthentication
					+ ".\n PAC Proxy User = " 
					+ pacProxyUser
					+ ".\n PAC Proxy Pass = " 
					+ mask(pacProxyPass));
			// PAC mode loads the script from the submitted PAC URL and lets the selector evaluate
			// it for the test URI. The resulting list is walked the same way as in the other
			// selector-based modes.
			PacProxySelector pacProxySelector = new PacProxySelector(
					new UrlPacScriptSource(pacURL));
			List<Proxy> proxyList = pacProxySelector
					.select(new URI("https://" + urlToConnect));
			if (proxyList != null && !proxyList.isEmpty()) {
				for (Proxy proxy : proxyList) {
					out.info("[ ProxyAction - save ] Proxy Details = "
							+ proxy.toString());
					if (proxy.type().toString().equalsIgnoreCase("DIRECT")) {
						isConnected = checkDirectConnection(urlToConnect);
						if (isConnected) {
							// A DIRECT answer from the script is stored as no proxy, and the PAC
							// URL is not recorded in that case.
							ProxyServerUtil.addProxySummary(true, false, false, false, false, false, false, false, null);
							isSaved = true;
							break;
						}
					} else {
						out.info("[ ProxyAction - save ] Not Direct Proxy = "
								+ proxy.toString());
						SocketAddress address = proxy.address();
						if (address instanceof InetSocketAddress) {
							String proxyHost = ((InetSocketAddress) address)
									.getHostName();
							out.fine("[ ProxyAction - save ] Proxy Host = "
									+ proxyHost);
							String proxyPort = Integer
									.toString(((InetSocketAddress) address)
											.getPort());
							out.fine("[ ProxyAction - save ] Proxy Port = "
									+ proxyPort);
							// PAC user and password are sent only when the PAC authentication box
							// is "on".
							if (pacProxyRequiresAuthentication != null && pacProxyRequiresAuthentication.equalsIgnoreCase("on")) {
								isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort, pacProxyUser, pacProxyPass);
							} else {
								isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort);
							}
							if (isConnected) {
								// The summary is stored with its eighth flag true and carries the
								// PAC URL. The detail record holds the host and port the script
								// resolved to, not the URL.
								ProxyServerUtil.addProxySummary(false, false, false, false, false, false, false, true, pacURL);
        							ProxyServerUtil.addProxyDetail("https",	proxyHost, Integer.parseInt(proxyPort), pacProxyUser, pacProxyPass, true, null);
        							isSaved = true;
        							break;
							}
						}
					}
				}
			}
		}
		// Once the chain finishes, both status headers are always set. The message text is looked
		// up in the "Admin" bundle for the request's locale, with a different key for success and
		// failure.
		out.info("[ ProxyAction - save ] Is saved? " + isSaved);
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		response.setHeader("X_SAN_XHR_STATUS",
				(isSaved) ? "success" : "failed");
		response.setHeader("X_SAN_XHR_STATUS_MSG",
				(isSaved) ? adminBundle.getString("opstor.admin.globalsettings.proxy.added") : adminBundle.getString("opstor.admin.globalsettings.proxy.configuration.failed"));
		// Returning null tells Struts that this action has completed the response itself, so the
		// caller reads only the headers and gets no page.
		return null;
	}

	/**
	 * Tests the submitted Proxy server Settings. The outcome is reported through
	 * the response headers.
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward test(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// test reads the same parameters and follows the same mode chain as save but stores
		// nothing. The final isConnected alone chooses the status headers and message.
		boolean isConnected = false;
		String urlToConnect = "encrypted.google.com";

		String noProxy = request.getParameter("NO_PROXY");
		String autoDetectProxy = request.getParameter("AUTO_DETECT_PROXY");
		String systemProxy = request.getParameter("SYSTEM_PROXY");
		String browserProxy = request.getParameter("BROWSER_PROXY");
		String httpProxy = request.getParameter("HTTP_PROXY");
		String httpsProxy = request.getParameter("HTTPS_PROXY");
		String ftpProxy = request.getParameter("FTP_PROXY");
		String socksProxy = request.getParameter("SOCKS_PROXY");
		String automaticPACProxy = request.getParameter("PROXY_AUTO_CONFIG");
		String autoProxyRequiresAuthentication = request
				.getParameter("AUTO_DETECT_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String autoProxyUser = request.getParameter("AUTO_DETECT_PROXY_USER");
		String autoProxyPass = request.getParameter("AUTO_DETECT_PROXY_PASS");
		String systemProxyRequiresAuthentication = request
				.getParameter("SYSTEM_PROXY_REQUIRES_AUTHENTICATION");
		String systemProxyUser = request.getParameter("SYSTEM_PROXY_USER");
		String systemProxyPass = request.getParameter("SYSTEM_PROXY_PASS");
		String httpProxyHost = request.getParameter("HTTP_PROXY_HOST");
		String httpProxyPort = request.getParameter("HTTP_PROXY_PORT");
		String httpProxyRequiresAuthentication = request
				.getParameter("HTTP_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String httpProxyUser = request.getParameter("HTTP_PROXY_USER");
		String httpProxyPass = request.getParameter("HTTP_PROXY_PASS");
		String httpsProxyHost = request.getParameter("HTTPS_PROXY_HOST");
		String httpsProxyPort = request.getParameter("HTTPS_PROXY_PORT");
		String httpsProxyRequiresAuthentication = request
				.getParameter("HTTPS_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String httpsProxyUser = request.getParameter("HTTPS_PROXY_USER");
		String httpsProxyPass = request.getParameter("HTTPS_PROXY_PASS");
		String ftpProxyHost = request.getParameter("FTP_PROXY_HOST");
		String ftpProxyPort = request.getParameter("FTP_PROXY_PORT");
		String ftpProxyRequiresAuthentication = request
				.getParameter("FTP_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String ftpProxyUser = request.getParameter("FTP_PROXY_USER");
		String ftpProxyPass = request.getParameter("FTP_PROXY_PASS");
		String socksProxyHost = request.getParameter("SOCKS_PROXY_HOST");
		String socksProxyPort = request.getParameter("SOCKS_PROXY_PORT");
		String socksProxyRequiresAuthentication = request
				.getParameter("SOCKS_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String socksProxyUser = request.getParameter("SOCKS_PROXY_USER");
		String socksProxyPass = request.getParameter("SOCKS_PROXY_PASS");
		String pacURL = request.getParameter("PAC_URL");
		String pacProxyRequiresAuthentication = request.getParameter("PAC_PROXY_SERVER_REQUIRES_AUTHENTICATION");
		String pacProxyUser = request.getParameter("PAC_PROXY_USER");
		String pacProxyPass = request.getParameter("PAC_PROXY_PASS");

		out.fine("[ ProxyAction - test ] No Proxy = " + noProxy
				+ ".\nAuto Detect Proxy = " + autoDetectProxy
				+ ".\n System Proxy = " + systemProxy
				+ ".\n Browser Proxy = " + browserProxy + ".\n HTTP Proxy = "
				+ httpProxy + ".\n HTTPS Proxy = " + httpsProxy
				+ ".\n FTP Proxy = " + ftpProxy + ".\n Socks Proxy = "
				+ socksProxy + ".\n Automcatic PAC Proxy = "
				+ automaticPACProxy
				+ ".\n Auto Detect Proxy Requires Authentication = "
				+ autoProxyRequiresAuthentication + ".\n Auto Proxy User = "
				+ autoProxyUser + ". \n Auto Proxy Pass = " + mask(autoProxyPass)
				+ ".\n System Proxy Requires Authentication = "
				+ systemProxyRequiresAuthentication + ". \n System Proxy User = "
				+ systemProxyUser + ". System Proxy Pass = " + mask(systemProxyPass)
				+ ".\n HTTP Proxy Host = " + httpProxyHost
				+ ".\n HTTP Proxy Port = " + httpProxyPort
				+ ".\n HTTP Proxy Requires Authentication = "
				+ httpProxyRequiresAuthentication + ".\n HTTP Proxy User = "
				+ httpProxyUser + ".\n HTTP Proxy Password = " + mask(httpProxyPass)
				+ ".\n HTTPS Proxy Host = " + httpsProxyHost
				+ ".\n HTTPS Proxy Port = " + httpsProxyPort
				+ ".\n HTTPS Proxy Requires Authentication = "
				+ httpsProxyRequiresAuthentication + ".\n HTTPS Proxy User = "
				+ httpsProxyUser + ".\n HTTPS Proxy Pass = " + mask(httpsProxyPass)
				+ ".\n FTP Proxy Host = " + ftpProxyHost
				+ ".\n FTP Proxy Port = " + ftpProxyPort
				+ ".\n FTP Proxy Requires Authentication = "
				+ ftpProxyRequiresAuthentication + ".\n FTP Proxy User = "
				+ ftpProxyUser + ".\n FTP Proxy Pass = " + mask(ftpProxyPass)
				+ ".\n SOCKS Proxy Host = " + socksProxyHost
				+ ".\n Socks Proxy Port = " + socksProxyPort
				+ ".\n Socks Proxy Requires Authentication = "
				+ socksProxyRequiresAuthentication + ".\n Socks Proxy User = "
				+ socksProxyUser + ".\n Socks Proxy Pass = " + mask(socksProxyPass)
				+ ".\n PAC URL = " + pacURL
				+ ".\n PAC Proxy Requires Authentication = " 
				+ pacProxyRequiresAuthentication
				+ ".\n PAC Proxy User = " + pacProxyUser
				+ ".\n PAC Proxy Pass = " + mask(pacProxyPass));


		// Unlike save, the no-proxy choice here does make a direct GET to the test host, so it can
		// report "failed".
		if (noProxy != null && noProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - test ] Inside NO Proxy block.");
			out.fine("[ ProxyAction - test ] No Proxy = " + noProxy);
			isConnected = checkDirectConnection(urlToConnect);
		} else if (autoDetectProxy != null
				&& autoDetectProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - test ] Inside Auto Detect Proxy block.");
			out.fine("[ ProxyAction - test ] \nAuto Detect Proxy = "
					+ autoDetectProxy
					+ ".\n Auto Detect Proxy Requires Authentication = "
					+ autoProxyRequiresAuthentication + ".\n Auto Proxy User = "
					+ autoProxyUser + ". \n Auto Proxy Pass = "
					+ mask(autoProxyPass));
			// The whole auto-detect branch is wrapped in a try. A failure in the search, in
			// building the URI or in selection is logged, and the request reports "failed" instead
			// of the exception leaving test.
			try {
				ProxySelector proxySelector = ProxySelector.getDefault();
	        	        	ProxySearch proxySearch = new ProxySearch();
	        	        	// Strategy choice matches save's auto-detect branch exactly, so a test
	        	        	// result predicts what save will find on the same machine.
	        	        	if (PlatformUtil.getCurrentPlattform() == PlatformUtil.Platform.WIN) {
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.IE);
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.FIREFOX);
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.BROWSER);
	        	        	} else if (PlatformUtil.getCurrentPlattform() == PlatformUtil.Platform.LINUX) {
	        	        		if (PlatformUtil.getCurrentDesktop() == PlatformUtil.Desktop.GNOME) {
	        	        		    proxySearch.addStrategy(ProxySearch.Strategy.GNOME);
	        	        		} else if (PlatformUtil.getCurrentDesktop() == PlatformUtil.Desktop.KDE) {
	        	        		    proxySearch.addStrategy(ProxySearch.Strategy.KDE);
	        	        		}
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.FIREFOX);
						proxySearch.addStrategy(ProxySearch.Strategy.BROWSER);
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
	        	        	} else if (PlatformUtil.getCurrentDesktop() == PlatformUtil.Desktop.MAC_OS) {
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
	        	        	} else {
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.BROWSER);
	        	        		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
	        	        	}
				
				proxySelector = selectorOf(proxySearch, proxySelector);
        	       		// isConnected keeps the result of the latest attempt. If no entry
        	       		// connects, it ends false, and a null or empty list leaves it at its
        	       		// initial false.
        	       		List<Proxy> proxyList = proxySelector.select(new URI("https://"+urlToConnect));
				if (proxyList != null && !proxyList.isEmpty()) {
	        	            for (Proxy proxy: proxyList) {
				        out.info("[ ProxyAction - test ] Proxy Details = " + proxy.toString());
				        // A DIRECT entry is probed with a plain GET, and only a success stops the
				        // loop.
				        if (proxy.type().toString().equalsIgnoreCase("DIRECT")) {
				        	isConnected = checkDirectConnection(urlToConnect);
				        	if (isConnected) {
				        		break;
				        	}
				        } else {
					        	out.info("[ ProxyAction - test ] Proxy Type = " + proxy.type().toString());
						        	try {
						            	SocketAddress address = proxy.address();
			
						            	if (address instanceof InetSocketAddress) {
					        		        String proxyHost = ((InetSocketAddress) address).getHostName();
					        		        	out.fine("[ ProxyAction - test ] Proxy Host = " + proxyHost);
					        		        	String proxyPort = Integer.toString(((InetSocketAddress) address).getPort());
					        		        	out.fine("[ ProxyAction - test ] Proxy Port = " + proxyPort);
					        		        	if (autoProxyRequiresAuthentication != null && autoProxyRequiresAuthentication.equalsIgnoreCase("on")) {
					        		        		isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort, autoProxyUser, autoProxyPass);
					        		        	} else {
					        		        		isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort);
					        		        	}
					        		        	if (isConnected) {
					        		        		break;
					        		        	}
					            	}
				        		} catch (Exception e) {
					            		out.warning("[ ProxyAction - test ] Exception while fetching Proxy Information. Message = " + e.getMessage());
					            		e.printStackTrace();
				        		}
				        	}
	        	            }
	        	        }	
			} catch(Exception e) {
				out.warning("[ ProxyAction - test ] Exception while checking Proxy connection. Message = " + e.getMessage());
				e.printStackTrace();
			}
		} else if (systemProxy != null && systemProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - test ] Inside System Proxy Block. \n System Proxy = "
					+ systemProxy
					+ ".\n  System Proxy Requires Authentication = "
					+ systemProxyRequiresAuthentication
					+ ". \n System Proxy User = "
					+ systemProxyUser
					+ ". System Proxy Pass = "
					+ mask(systemProxyPass));
			// Same OS-default search as save's system branch, with the JVM default selector as
			// fallback.
			ProxySelector pSelector = ProxySelector.getDefault();
    	        	ProxySearch proxySearch = new ProxySearch();
    	        	proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
    	        	pSelector = selectorOf(proxySearch, pSelector);
    	        	List<Proxy> proxyList = pSelector.select(new URI("https://"+urlToConnect));
	    	        	if (proxyList != null && !proxyList.isEmpty()) {
	    	        		for (Proxy proxy: proxyList) {
	    	        			out.info("[ ProxyAction - test ] Proxy Details = " + proxy.toString());
	    	        			// DIRECT entries get a direct GET, and the first success ends the
	    	        			// walk.
	    	        			if (proxy.type().toString().equalsIgnoreCase("DIRECT")) {
	    	        				isConnected = checkDirectConnection(urlToConnect);
	    	        				if (isConnected) {
	    	        					break;
	    	        				}
	    	        			} else {
	    	        				out.info("[ ProxyAction - test ] " + proxy.toString());
	    	        				SocketAddress address = proxy.address();
	    	        				if (address instanceof InetSocketAddress) {
	    	        					String proxyHost = ((InetSocketAddress) address).getHostName();
	    	        					out.fine("[ ProxyAction - test ] Proxy Host = " + proxyHost);
	    	        					String proxyPort = Integer.toString(((InetSocketAddress) address).getPort());
	    	        					out.fine("[ ProxyAction - test ] Proxy Port = " + proxyPort);
	    	        					// Credentials are sent only when the system authentication
	    	        					// box is "on".
	    	        					if (systemProxyRequiresAuthentication != null && systemProxyRequiresAuthentication.equalsIgnoreCase("on")) {
	    	        						isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort, systemProxyUser, systemProxyPass);
	    	        					} else {
	    	        						isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort);
	    	        					}
	    	        					if (isConnected) {
	    	        						break;
	    	        					}
	    	        				}
	    	        			}
	    	        		}
	        	}
		} else if (httpsProxy != null && httpsProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - test ] Inside HTTPS Proxy Block");
			out.fine("[ ProxyAction - test ] HTTPS Proxy = " 
					+ httpsProxy 
					+ ". \n HTTPS Proxy Host = " + httpsProxyHost
					+ ".\n HTTPS Proxy Port = " + httpsProxyPort
					+ ".\n HTTPS Proxy Requires Authentication = " + httpsProxyRequiresAuthentication
					+ ".\n HTTPS Proxy User = " + httpsProxyUser
					+ ".\n HTTPS Proxy Pass = " + mask(httpsProxyPass));
			// The typed host and port are probed once. A port that does not parse makes
			// checkProxyConnection return false rather than throw.
			if (httpsProxyRequiresAuthentication != null && httpsProxyRequiresAuthentication.equalsIgnoreCase("on")) {
				isConnected = checkProxyConnection(urlToConnect, httpsProxyHost, httpsProxyPort, httpsProxyUser, httpsProxyPass);
			} else {
				isConnected = checkProxyConnection(urlToConnect, httpsProxyHost, httpsProxyPort);
			}
		} else if (automaticPACProxy != null
				&& automaticPACProxy.equalsIgnoreCase("on")) {
			out.fine("[ ProxyAction - test ] Inside Automatic PAC Proxy.");
			out.fine("[ ProxyAction - test ] PAC URL = " 
					+ pacURL
					+ ".\n PAC Proxy Requires Authentication = " 
					+ pacProxyRequiresAuthentication
					+ ".\n PAC Proxy User = " 
					+ pacProxyUser
					+ ".\n PAC Proxy Pass = " 
					+ mask(pacProxyPass));
			// The PAC script is fetched from the submitted URL and evaluated for the test URI, as
			// in save.
			PacProxySelector pacProxySelector = new PacProxySelector(
					new UrlPacScriptSource(pacURL));
			List<Proxy> proxyList = pacProxySelector
					.select(new URI("https://" + urlToConnect));
			if (proxyList != null && !proxyList.isEmpty()) {
				for (Proxy proxy : proxyList) {
					out.info("[ ProxyAction - test ] Proxy Details = "
							+ proxy.toString());
					if (proxy.type().toString().equalsIgnoreCase("DIRECT")) {
						isConnected = checkDirectConnection(urlToConnect);
						if (isConnected) {
							break;
						}
					} else {
						out.info("[ ProxyAction - test ] Not Direct Proxy = "
								+ proxy.toString());
						SocketAddress address = proxy.address();
						if (address instanceof InetSocketAddress) {
							String proxyHost = ((InetSocketAddress) address)
									.getHostName();
							out.fine("[ ProxyAction - test ] Proxy Host = "
									+ proxyHost);
							String proxyPort = Integer
									.toString(((InetSocketAddress) address)
											.getPort());
							out.fine("[ ProxyAction - test ] Proxy Port = "
									+ proxyPort);
							// PAC credentials are offered only when the PAC authentication box is
							// "on"; the first proxy that connects ends the loop.
							if (pacProxyRequiresAuthentication != null && pacProxyRequiresAuthentication.equalsIgnoreCase("on")) {
								isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort, pacProxyUser, pacProxyPass);
							} else {
								isConnected = checkProxyConnection(urlToConnect, proxyHost, proxyPort);
							}
							if (isConnected) {
								break;
							}
						}
					}
				}
			}
		}
		// Headers mirror save's, but the message keys describe a test result rather than a saved
		// configuration.
		out.info("[ ProxyAction - test ] Is Connected? " + isConnected);
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		response.setHeader("X_SAN_XHR_STATUS",
				(isConnected) ? "success" : "failed");
		response.setHeader("X_SAN_XHR_STATUS_MSG",
				(isConnected) ? adminBundle.getString("opstor.admin.proxyserver.test.connected.successfully") : adminBundle.getString("opstor.admin.proxyserver.test.connection.failed"));
		return null;
	}

	/**
	 * Asks the proxy at proxyHost:proxyPort to open a CONNECT tunnel to url on port 443 using
	 * commons-httpclient's ProxyClient. It returns true when the CONNECT status line contains
	 * "200"; a bad port or any connect failure gives false.
	 */
	private boolean checkProxyConnection(String url, String proxyHost,
			String proxyPort, String proxyUser, String proxyPass)
			throws Exception {
		boolean isConnected = false;
		String status = null;
		// The starting 80 is replaced by the parsed port. A port that does not parse, such as ""
		// or "80a", returns false before any network call.
		int port = 80;
		try {
			port = Integer.parseInt(proxyPort);
		} catch (Exception e) {
			out.warning("[ ProxyAction - checkProxyConnection ] Exception while parsing the Proxy Port. Message = "
					+ e.getMessage());
			e.printStackTrace();
			return isConnected;
		}

		ProxyClient proxyclient = new ProxyClient();
		// The target is fixed at port 443 because the probe checks whether HTTPS traffic can be
		// tunnelled through the proxy.
		proxyclient.getHostConfiguration().setHost(url, 443);
		proxyclient.getHostConfiguration().setProxy(proxyHost, port);

		// Credentials are attached only when both user and password are non-null. The AuthScope's
		// null realm lets them answer any realm offered by that proxy host and port.
		if (proxyUser != null && proxyPass != null) {

			proxyclient.getState().setProxyCredentials(
					new AuthScope(proxyHost, port, null),
					new UsernamePasswordCredentials(proxyUser, proxyPass));

		} else {
			out.warning("[ ProxyAction - checkProxyConnection ] Proxy User is null. Proxy Pass is null");
		}

		ProxyClient.ConnectResponse response = null;
		try {
		
			// connect sends the CONNECT request and returns a response holding the method and, on
			// success, the open tunnel socket.
			response = proxyclient.connect();
			status = response.getConnectMethod().getStatusLine().toString();
			out.info("[ ProxyAction - checkProxyConnection ] Status = " + status);
			// For example, "HTTP/1.1 200 Connection established" contains "200" and counts as
			// connected, while "HTTP/1.1 407 Proxy Authentication Required" does not.
			if (status != null && status.indexOf("200") != -1) {
				isConnected = true;
			}

		} catch (Exception e) {
			out.warning("[ ProxyAction - checkProxyConnection ] Exception while connecting. Message = " + e.getMessage());
			e.printStackTrace();
		} finally {
			// Whether or not the status was 200, the tunnel socket is closed and the method's
			// connection released. Errors while closing the socket are only logged, so they never
			// change the returned result.
			if (response != null) {
				if (response.getSocket() != null) {
					try {
						response.getSocket().close();
					} catch (Exception e) {
						out.warning("[ ProxyAction - checkProxyConnection ] Exception while closing the socket. Message = " + e.getMessage());
					}
				}
				if (response.getConnectMethod() != null) {
					response.getConnectMethod().releaseConnection();
				}
			}
		}

		return isConnected;
	}

	/**
	 * Overload for proxies used without authentication. It passes null user and password, so the
	 * credential step is skipped.
	 */
	private boolean checkProxyConnection(String url, String proxyHost,
			String proxyPort) throws Exception {
		return checkProxyConnection(url, proxyHost, proxyPort, null, null);	
	}

	/**
	 * Issues a GET to url with no proxy set on the client and returns true when the status line
	 * contains "200". Any exception yields false.
	 */
	private boolean checkDirectConnection(String url) throws Exception {
		if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("HTTP") && !url.startsWith("HTTPS")) {
			url = "https://" + url;
		}
		boolean isConnected = false;
		HttpClient httpclient = new HttpClient();
		GetMethod httpget = new GetMethod(url);
		String status = null;
		try {
            httpclient.executeMethod(httpget);
            status = httpget.getStatusLine().toString();
            out.info("[ ProxyAction - checkDirectConnection ] Status = " + status);
            if (status!= null && status.indexOf("200") != -1) {
    	        	isConnected = true;
            }
         } catch (Exception e) {
        	 	out.warning("[ ProxyAction - checkDirectConnection ] Exception while connection to URL = " + url + ". Message = " + e.getMessage());
        	 	e.printStackTrace();
			// Returning from the catch still runs the finally block, so the connection is released
			// on both the success path and the failure path.
			return isConnected;
         } finally {
             //Release the connection.
             httpget.releaseConnection();
         }
		return isConnected;
	}

	/**
	 * Builds the proxy settings page. It runs the common action, stops early if the authorization
	 * check returns a forward, then hands the form bean's map to ProxyServerUtil and forwards to
	 * "proxyview".
	 */
	public ActionForward view(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		try {
			executeCommonAction(mapping, form, request, response);
			// A non-null forward from the authorization check is returned as is and ends the
			// request before any proxy data is touched.
			ActionForward actionFwd = checkIsAuthorized(mapping, form,
					request, response);
			if (actionFwd != null) {
				return actionFwd;
			}
			// The "selTab" request attribute is set to "Admin" for the page being forwarded to.
			request.setAttribute("selTab", "Admin");
			ResourceBundle.getBundle("Admin", request.getLocale());
			DynaValidatorForm proxyFormBean = (DynaValidatorForm) form;
			// The DynaValidatorForm cast requires this action to be mapped with that form type.
			// The form's backing map is passed to fetchProxyDetailMap and logged before and after
			// the call.
			Map parameters = proxyFormBean.getMap();
			out.fine("[ ProxyAction - configure ] parameters = " + parameters);
			try {
				ProxyServerUtil.fetchProxyDetailMap(parameters);
				out.info("[ ProxyAction - configure ] parameters = " + parameters);
			} catch (Exception e) {
				out.warning("[ ProxyAction - view ] Exception while fetching Proxy Detail Map. Message = " + e.getMessage());
				e.printStackTrace();
			}
		} catch (Exception e) {
			out.warning("[ ProxyAction - view ] Exception while executing the action view. Message = " + e.getMessage());
			e.printStackTrace();
		}
		// Every path reaches this forward except the early authorization return, including paths
		// where an exception was caught and logged above.
		return mapping.findForward("proxyview");
	}
}
