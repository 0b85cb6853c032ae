/*
 * Keeps tickets in an in-memory map keyed by each ticket's ticket field, so add and update behave
 * the same and close leaves all entries in place.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.Ticket;
import com.adventnet.console.agent.TicketCache;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TicketCacheImpl implements TicketCache
{
	private static Logger logger=Logger.getLogger("CONSOLE-AGENT");
	protected HashMap tickets = new HashMap();

	public void init() 
	{ 
		logger.log(Level.INFO,"Ticket Cache Provider Init called");
	}

	public Ticket get(String ticket) 
	{
		// Returns null for an id that was never added or has already been deleted.
		return (Ticket)tickets.get(ticket);
	}

	public void add(Ticket t) 
	{ 
		// A ticket whose id is already present replaces the earlier entry.
		tickets.put(t.ticket,t);
	}

	public void update(Ticket t) 
	{ 
		tickets.put(t.ticket,t);
	}

	public void delete(String ticket) 
	{ 
		tickets.remove(ticket);
	}

	public void close() throws ConsoleException { }
}
