/*
 * Accepts mail, proxy and AD settings without acting on them: each handler ignores the request,
 * properties and type and returns true.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.DataHandler;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class DataHandlerImpl implements DataHandler 
{
	public void init() throws ConsoleException { }

	public boolean handleMailSettings( HttpServletRequest request, Properties p, String type )
	{
		return true;
	}

	public boolean handleProxySettings( HttpServletRequest request, Properties p, String type )
	{
                return true;
	}

	public boolean handleADSettings( HttpServletRequest request, Properties p, String type )
	{
                return true;
	}

}
