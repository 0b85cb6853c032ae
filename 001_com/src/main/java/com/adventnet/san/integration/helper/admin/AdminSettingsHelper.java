package com.adventnet.san.integration.helper.admin;

import java.util.Map;

/**
 * Global settings changed through the REST API: the proxy that the server uses and the user
 * preferences.
 */
public interface AdminSettingsHelper {

	boolean updateProxyByNoProxy() throws Exception;

	boolean updateProxyAutoDetect(Map<String, String> propMap) throws Exception;

	boolean updateProxyBySystem(Map<String, String> propMap) throws Exception;

	boolean updateProxyUsingSecureWeb(Map<String, String> propMap) throws Exception;

	boolean updateProxyUsingAutoProxyConfig(Map<String, String> propMap) throws Exception;

	boolean updateUserPreference(Map<String, String> preferenceMap) throws Exception;
}
