package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

/**
 * This class contains methods for implementing ticket cache.
 * 
 *
 */
public interface TicketCache  
{
	void init() throws ConsoleException;
	/**
	 * Lookup and removal are by ticket string. add and update take the whole Ticket.
	 */
	Ticket get(String ticket); 
	void add(Ticket t); 
	void update(Ticket t);
	void delete(String ticket);
	void close() throws ConsoleException;
}
