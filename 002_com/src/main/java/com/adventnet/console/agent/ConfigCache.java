package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

public interface ConfigCache
{
    /**
     * These are key names only; the shown code attaches no values to them.
     */
    static final String IAM_HOST = "iamHost";
    static final String IAM_PORT = "iamPort";
    static final String AGENT_HOST = "host";
    static final String AGENT_PORT = "port";
    static final String LOG_DIR = "logDir";
    static final String LOG_LEVEL = "logLevel";
    static final String CERT_PATH = "certPath";
    static final String IS_SECURE = "isSecure";
    
    

    /**
     * This method triggers an initialization process. This process might completes and returns successfully or throws exception.
     * 
     * @throws ConsoleException
     */
    public void init() throws ConsoleException;
    
    public Connection getConnection();
    
    public void updateConnection(Connection conn);
    
    public AgentConf getConfiguration();

    public void updateConfiguration(AgentConf conf);
    
    public void deleteConfiguration();
    
    /**
     * This method closes the objects in the configuration cache.
     * @throws ConsoleException 
     */
	public void close() throws ConsoleException;
}
