/*
 * Accepts user database notifications without storing anything: handle logs the properties, type
 * and request at FINE level and returns true, and init and close do nothing.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.ScopeData;
import com.adventnet.console.agent.UserDBHandler;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class UserDBHandlerImpl implements UserDBHandler
{
	static Logger logger = Logger.getLogger(UserDBHandlerImpl.class.getName());

	public void init() throws ConsoleException { }

	public boolean handle(HttpServletRequest request, Properties p, String type)
	{
		logger.log(Level.FINE, "Rececived notification to update user db for the user properties {0} of type {1} and the env {2}",new Object[]{p, type, request});
                return true;
	}

	public void close() throws ConsoleException { }

	/**
	 * Returns null rather than a scope object, so callers must check for null first.
	 */
	public ScopeData getScopeData() { return null; }
	
	/**
	 * Returns null rather than an empty string, so callers that build output from it must handle
	 * null.
	 */
	public String getAllUsers(HttpServletRequest request) { return null; }
}
