package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

import javax.servlet.http.HttpServletRequest;

/**
 * Every service should extends this Interface to have some
 * controls on how to obtain the credentials being passed with the 
 * http request in a proper way.
 * 
 *
 */

public interface CredentialHandler {

	/**
	 * Initializes the handler.
	 * @throws ConsoleException
	 */
	public void init( ) throws ConsoleException;

	/**
	 * This method returns the request with the headers, params info.
	 * @param request
	 * @param ticket
	 * @return HttpServletRequest
	 */
	public HttpServletRequest handle(HttpServletRequest request, Ticket ticket);
	
	/**
	 * This method is for setting the credentials after the request processing, which needed
	 * to complete the life cycle.
	 * @param request
	 * @param ticket
	 * @return HttpServletRequest
	 */
	public HttpServletRequest cleanup(HttpServletRequest request, Ticket ticket);

	/**
	 * Releases the resources held by the handler.
	 * @throws ConsoleException
	 */
	public void close() throws ConsoleException;
}
