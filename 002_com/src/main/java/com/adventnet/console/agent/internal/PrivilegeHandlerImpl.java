/*
 * Privilege handler whose init and close do nothing, and whose handle and getAllBSGs ignore their
 * arguments and return an empty string.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.PrivilegeHandler;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class PrivilegeHandlerImpl implements PrivilegeHandler
{
	public void init() throws ConsoleException 
	{ 
    	
	}
	
	public String handle(HttpServletRequest request, Properties p, String type) 
	{ 
                return "";
	}
	
	public String getAllBSGs(HttpServletRequest request, String type)
	{ 
                return ""; 
	}
	
	public void close() throws ConsoleException 
	{ 
	
	}
}
