/*
 * handleInit ignores the configuration and server name and does nothing.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.agent.AgentConf;
import com.adventnet.console.agent.InitHandler;

public class InitHandlerImpl implements InitHandler 
{

	public void handleInit(AgentConf conf, String iamServer) { }
}
