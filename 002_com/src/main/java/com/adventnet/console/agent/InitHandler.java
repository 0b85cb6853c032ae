package com.adventnet.console.agent;

/**
 * Receives the agent configuration together with the configured service name.
 */
public interface InitHandler {
    /**Here the Console Agent gives the AgentConf entry and the service
     * name retreived from the ConsoleConfigurationManager.xml's Service
     * Attribute.
     */
    public void handleInit( AgentConf conf, String servicename);

}
