/*
 * Passes requests through unchanged: handle and cleanup only log the ticket at FINE level and
 * return the same request object, and init and close do nothing.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.CredentialHandler;
import com.adventnet.console.agent.Ticket;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class CredentialHandlerImpl implements CredentialHandler 
{
	static Logger logger = Logger.getLogger(CredentialHandlerImpl.class.getName());

	public void init() throws ConsoleException { }

	public HttpServletRequest handle(HttpServletRequest request, Ticket t)
	{
		// Because the ticket is passed as a parameter, its toString runs only if FINE logging is
		// enabled for this logger.
		logger.log(Level.FINE, "The ticket object in the CredentialHandlerImpl handle is {0}",t);
		return request;
	}
	
	public HttpServletRequest cleanup(HttpServletRequest request, Ticket t)
	{
		logger.log(Level.FINE, "The ticket object in the CredentialHandlerImpl close is {0}",t);
		return request;
	}
	
	public void close() throws ConsoleException { }
}
