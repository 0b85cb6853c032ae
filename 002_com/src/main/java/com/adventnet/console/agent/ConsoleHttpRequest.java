/*
 * Wraps a servlet request so that a supplied login name and roles answer getUserPrincipal,
 * getRemoteUser and isUserInRole first, falling back to the wrapped request; roles come as a
 * comma-separated string or a list.
 */
package com.adventnet.console.agent;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Simple http request wrapper carrying the logged in user and roles.  
 * 
 *
 */

public class ConsoleHttpRequest extends HttpServletRequestWrapper {

	Principal principal = null;
	Properties properties = null;
	List        roles     = new ArrayList();
	HttpServletRequest request = null;

	public ConsoleHttpRequest(HttpServletRequest request, String loginName, String _roles, Properties properties) {
		super(request);
		this.request = request;
		this.properties = properties;
		this.principal = new SimplePrincipal(loginName);
		if (_roles != null) {
			// No trimming: "a, b" yields "a" and " b"; a null string leaves the list empty.
			String[] _rs = _roles.split (",");
			for (int i=0; i< _rs.length; i++) {
				roles.add(_rs[i]);
			}
		}
	}

	public ConsoleHttpRequest(HttpServletRequest request, String loginName, List _roles, Properties properties) {
		super(request);
		this.request = request;
		this.properties = properties;
		this.principal = new SimplePrincipal(loginName);
		if (_roles != null) {
			// The caller's list is kept by reference, so later changes to it alter this request's
			// roles.
			roles = _roles;
		}
	}

	/**
	 * This method override getUserPrincipal.
	 * @return Principal
	 */
	public Principal getUserPrincipal() {
		// Both constructors set principal, so the wrapped request answers only if the field is
		// later set to null.
		return (principal != null) ? principal : request.getUserPrincipal();
	}

	/**
	 * This method override getRemoteUser.
	 * @return String
	 */
	public String getRemoteUser() {
		return (principal != null) ? principal.getName() : request.getRemoteUser();
	}

	public boolean isUserInRole(String role) {
		// With the DEMOUSER system property set, any principal not named admin gets the DEMO role
		// whatever its role list says.
		if (System.getProperty("DEMOUSER") != null && role != null && role.equals("DEMO") && principal != null && !"admin".equals(principal.getName())) {  // NO I18N
			return true;
		} 
		// A role absent from the stored list is still granted if the wrapped request grants it.
		return (roles.contains(role)) ? true : request.isUserInRole(role);
	}

	public static class SimplePrincipal implements Principal {

		String name = "";

		public SimplePrincipal(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
