/*
 * Each update method picks a proxy mode and records it with ProxyServerUtil.addProxySummary. For a
 * real proxy it then writes an "https" detail row with host, port and optional credentials through
 * addProxyDetail. The auto-detect, system and PAC modes obtain a ProxySelector and share
 * saveSelectedProxy, which asks for the route to one fixed URL. The secure web mode takes host and
 * port straight from the request map. updateUserPreference stores a single boolean configuration
 * value.
 */
package com.adventnet.san.integration.helper.admin;

import com.adventnet.san.utils.ProxyServerUtil;
import com.adventnet.san.utils.SANUtil;
import com.github.markusbernhardt.proxy.ProxySearch;
import com.github.markusbernhardt.proxy.selector.pac.PacProxySelector;
import com.github.markusbernhardt.proxy.selector.pac.UrlPacScriptSource;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stores the proxy settings in the ProxySummary and ProxyDetail tables, as the web client's proxy
 * page does, and the user preferences in the global properties.
 */
public class AdminSettingsHelperImpl implements AdminSettingsHelper {

	private static Logger out = Logger.getLogger(AdminSettingsHelperImpl.class.getName());

	/**
	 * Only the route to this address is looked up, so the proxy saved is the one the selector
	 * chooses for it.
	 */
	private static final String URL_TO_CONNECT = "https://encrypted.google.com";

	@Override
	public boolean updateProxyByNoProxy() throws Exception {
		// Only the first positional flag is true and no PAC URL is passed; saveSelectedProxy also
		// ends here when the route is direct.
		ProxyServerUtil.addProxySummary(true, false, false, false, false, false, false, false, null);
		return true;
	}

	@Override
	public boolean updateProxyAutoDetect(Map<String, String> propMap) throws Exception {
		// When the default search yields no selector (null), the JVM's default selector is queried
		// instead.
		ProxySelector selector = ProxySearch.getDefaultProxySearch().getProxySelector();
		return saveSelectedProxy(selector != null ? selector : ProxySelector.getDefault(), false, true, null, propMap,
				"autoProxyRequiresAuthentication");
	}

	@Override
	public boolean updateProxyBySystem(Map<String, String> propMap) throws Exception {
		ProxySearch proxySearch = new ProxySearch();
		// Only the OS default strategy is added, so only the operating system's own proxy settings
		// are searched.
		proxySearch.addStrategy(ProxySearch.Strategy.OS_DEFAULT);
		ProxySelector selector = proxySearch.getProxySelector();
		return saveSelectedProxy(selector != null ? selector : ProxySelector.getDefault(), true, false, null, propMap,
				"systemProxyRequiresAuthentication");
	}

	@Override
	public boolean updateProxyUsingSecureWeb(Map<String, String> propMap) throws Exception {
		String host = propMap.get("hostname");
		String port = propMap.get("proxyPort");
		// A blank host or absent port returns false without writing anything; the port is trimmed
		// before parsing, so " 8080 " becomes 8080.
		if (host == null || host.trim().length() == 0 || port == null) {
			out.info("AdminSettingsHelperImpl.updateProxyUsingSecureWeb] Host or port is missing");
			return false;
		}
		// Credentials are saved only when this value is "on", in any case; otherwise null username
		// and password are passed.
		boolean isAuth = "on".equalsIgnoreCase(propMap.get("httpsProxyRequiresAuthentication"));
		ProxyServerUtil.addProxySummary(false, false, false, false, true, false, false, false, null);
		ProxyServerUtil.addProxyDetail("https", host, Integer.parseInt(port.trim()), isAuth ? propMap.get("username") : null,
				isAuth ? propMap.get("password") : null, true, null);
		return true;
	}

	@Override
	public boolean updateProxyUsingAutoProxyConfig(Map<String, String> propMap) throws Exception {
		String pacURL = propMap.get("pacURL");
		if (pacURL == null || pacURL.trim().length() == 0) {
			out.info("AdminSettingsHelperImpl.updateProxyUsingAutoProxyConfig] PAC URL is missing");
			return false;
		}
		// authKey is null here, so credentials are saved whenever the map holds a "username". The
		// non-null pacURL also sets the PAC flag of the summary.
		return saveSelectedProxy(new PacProxySelector(new UrlPacScriptSource(pacURL)), false, false, pacURL, propMap, null);
	}

	/**
	 * Saves the first proxy that the selector gives for the server's https connections; a direct
	 * connection is saved as no proxy. Returns false when the selector gives nothing.
	 */
	private boolean saveSelectedProxy(ProxySelector selector, boolean systemProxy, boolean autoDetectProxy, String pacURL,
			Map<String, String> propMap, String authKey) throws Exception {
		// Only the first entry of the returned list is used; any later entries are ignored.
		List<Proxy> proxyList = selector.select(new URI(URL_TO_CONNECT));
		if (proxyList == null || proxyList.isEmpty()) {
			out.info("AdminSettingsHelperImpl.saveSelectedProxy] No proxy found");
			return false;
		}
		Proxy proxy = proxyList.get(0);
		out.info("AdminSettingsHelperImpl.saveSelectedProxy] Proxy :" + proxy);
		// A direct route, or an address that is not an InetSocketAddress, is stored as no proxy,
		// and that call's true is returned.
		if (proxy.type() == Proxy.Type.DIRECT || !(proxy.address() instanceof InetSocketAddress)) {
			return updateProxyByNoProxy();
		}
		InetSocketAddress address = (InetSocketAddress) proxy.address();
		// For example, with authKey "systemProxyRequiresAuthentication" the map must hold "on"
		// under that key. With a null authKey, any "username" entry is enough.
		boolean isAuth = authKey == null ? propMap.get("username") != null : "on".equalsIgnoreCase(propMap.get(authKey));
		ProxyServerUtil.addProxySummary(false, systemProxy, autoDetectProxy, false, false, false, false, pacURL != null, pacURL);
		// InetSocketAddress.getHostName may do a reverse lookup when the address was built from an
		// IP.
		ProxyServerUtil.addProxyDetail("https", address.getHostName(), address.getPort(), isAuth ? propMap.get("username") : null,
				isAuth ? propMap.get("password") : null, true, null);
		return true;
	}

	@Override
	public boolean updateUserPreference(Map<String, String> preferenceMap) throws Exception {
		String isReportingEnabled = preferenceMap.get("isReportingEnabled");
		if (isReportingEnabled == null) {
			return false;
		}
		// Boolean.valueOf gives true only for "true" in any case, so a value such as "yes" stores
		// "false". A missing key returns false and stores nothing.
		SANUtil.storeConfiguration("metrack.enabled", String.valueOf(Boolean.valueOf(isReportingEnabled.trim())));
		return true;
	}
}
