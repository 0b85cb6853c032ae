package com.adventnet.console.agent;

import com.adventnet.console.agent.util.ConsoleAgentUtil;
import com.adventnet.console.common.AgentServerCommConstants;

import java.util.Properties;

/**
 * It represents the IAM server details.
 *
 */
public class Connection implements AgentConstants, AgentServerCommConstants
{
    /**
     * The consoleHost
     */
    public String consoleHost;
    /**
     * The consolePort
     */
    public int consolePort = ConsoleAgentUtil.getConsolePort();
    /**
     * The consoleSecure
     */
    public boolean consoleSecure;
    /**
     * The contextPath
     */
    public String contextPath = "";

    /**
     * Default constructor.
     */
    public Connection(){
    }

    /**
     * Params Connection.
     * @param consoleServer
     *        String
     */
    public Connection(String consoleServer){
        // Expects "host" or "host:port". Without a colon, the default port from ConsoleAgentUtil
        // stays. A non-numeric port throws NumberFormatException, and parts after a second colon
        // are ignored.
        String[] server = consoleServer.split(":");
        this.consoleHost = server[0];
        if (server.length > 1) {
            this.consolePort = Integer.parseInt (server[1]);
        }
    }

    /**
     * Loads the values in the Properties object with
     * appropriate keys
     * @return Properties
     */
    public Properties getProperties() {
        Properties p = new Properties();
        // Writes host:port in the same form the constructor parses, for example "iam:8443".
        // consoleSecure is false unless set directly.
        p.setProperty(IAM_SERVER,consoleHost+":"+consolePort);
        p.setProperty(IAM_SECURE,String.valueOf(consoleSecure));
        // contextPath defaults to "", so the property is never null unless the field is set to
        // null.
        p.setProperty("context.path",contextPath);
        return p;
    }

    /**
     * Returns the connection properties as a string
     * @return String
     */
    public String toString(){
        return getProperties().toString();
    }
}
