/*
 * Stores the agent configuration in one instance field, while the connection is always read from
 * the static ConsoleAgent.conn.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.AgentConf;
import com.adventnet.console.agent.ConfigCache;
import com.adventnet.console.agent.Connection;
import com.adventnet.console.agent.ConsoleAgent;

import java.util.logging.Logger;

public class ConfigCacheImpl implements ConfigCache
{
	static Logger logger = Logger.getLogger(ConfigCacheImpl.class.getName());
	AgentConf conf = null;
	public void init() throws ConsoleException { }
	
	public Connection getConnection()
	{
		// updateConnection ignores its argument, so this always reflects the static field.
		return ConsoleAgent.conn;
	}

	public void updateConnection(Connection _conn)
	{
	}

	public AgentConf getConfiguration()
	{
		return this.conf;
	}

	public void updateConfiguration(AgentConf _conf)
	{
		this.conf = _conf;
	}
	
	public void deleteConfiguration()
	{
		// Resets to a fresh AgentConf rather than null, so getConfiguration is non-null after a
		// delete even though it starts as null.
		this.conf = new AgentConf();
	}

	public void close() throws ConsoleException { }
}
