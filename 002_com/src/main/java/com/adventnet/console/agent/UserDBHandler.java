/*
 * Declares the user database handler contract: init, change notifications through handle, listing
 * all users, scope data, and close.
 */
package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * This class contains methods for implementing user DB handler.
 * 
 * 
 */
public interface UserDBHandler extends AgentConstants
{
	void init() throws ConsoleException;
	boolean handle( HttpServletRequest request,  Properties p, String type );
	String getAllUsers(HttpServletRequest request);
	void close() throws ConsoleException;
	ScopeData getScopeData();
}
