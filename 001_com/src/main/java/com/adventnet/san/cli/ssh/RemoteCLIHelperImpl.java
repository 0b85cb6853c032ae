/*
 * Sends each command over an SSH CLI session and maps each command to the data of its reply.
 * Sessions and messages are kept in static maps under a host_port_login key, so every helper built
 * for the same host, port and login name shares one open session and one CLIMessage. The
 * constructor opens or reuses the session, and getResponse later reuses it. getResponse holds the
 * class lock so that two threads never write to the shared message at once.
 */
package com.adventnet.san.cli.ssh;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.ssh.SshProtocolOptionsImpl;
import com.adventnet.san.cli.CLIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class RemoteCLIHelperImpl implements CLIHelper {

    private static Logger out = Logger.getLogger(RemoteCLIHelperImpl.class.getName());

    private SshProtocolOptionsImpl spoi = null;
    private CLISession clisession = null;

    private static Map<String, CLISession> cliSessionMap = null;
    private static Map<String, CLIMessage> cliMessageMap = null;

    public RemoteCLIHelperImpl(Map<String, String> propertyMap) throws Exception {
        spoi = new SshProtocolOptionsImpl();
        // The port entry must be present and numeric. Integer.valueOf throws NumberFormatException
        // otherwise, before any connection is tried.
        Integer port = Integer.valueOf(propertyMap.get("port"));
        spoi.setRemotePort(port);
        spoi.setLoginName(propertyMap.get("username"));
        spoi.setPassword(propertyMap.get("password"));
        spoi.setRemoteHost(propertyMap.get("ipaddress"));
        spoi.setPrompt(propertyMap.get("prompt"));
        clisession = getCliSessionForHost();
        CLISession.setDebug(false);
    }

    public Map<String, String> getResponse(List<String> commandList) throws Exception {
        Map<String, String> commandRes = new HashMap<String, String>();
        // Locking on the class makes calls for different hosts wait for one another too.
        // commandList must be non-null here.
        synchronized (RemoteCLIHelperImpl.class) {
            CLIMessage climsg = getCliMessageForHost();
            for (String command : commandList) {
                out.info("RemoteCLIHelperImpl.getResponse] Command about to execute ::" + command);
                // The same CLIMessage is overwritten for each command, so setData and syncSend
                // must stay inside the lock.
                climsg.setData(command);
                String response = "";
                response = clisession.syncSend(climsg).getData();
                // A repeated command keeps only the last reply.
                commandRes.put(command, response);
            }
        }
        return commandRes;
    }

    public static synchronized Map<String, CLISession> getCliSessionMap() {
        if (cliSessionMap == null) {
            cliSessionMap = new HashMap<String, CLISession>();
        }
        return cliSessionMap;
    }

    public static synchronized Map<String, CLIMessage> getCliMessageMap() {
        if (cliMessageMap == null) {
            cliMessageMap = new HashMap<String, CLIMessage>();
        }
        return cliMessageMap;
    }

    private CLISession getCliSessionForHost() throws Exception {
        // For host hostA, port 22 and login admin, the key is hostA_22_admin. The password is not
        // part of the key, so a later helper with a different password gets the cached session.
        String key = spoi.getRemoteHost() + "_" + spoi.getRemotePort() + "_" + spoi.getLoginName();// No I18N
        synchronized (RemoteCLIHelperImpl.class) {
            CLISession cliSession = getCliSessionMap().get(key);
            if (cliSession == null) {
                out.info("RemoteCLIHelperImpl.getCliSessionForHost] Creates a new session for the key ::" + key);
                cliSession = new CLISession(spoi, false);
                // The transport class must be set before open() is called.
                cliSession.setTransportProviderClassName("com.adventnet.cli.transport.ssh.SshTransportProviderImpl");
                cliSession.open();
                // cliSessionMap can be used directly because getCliSessionMap() above has already
                // created it.
                cliSessionMap.put(key, cliSession);
            }
            return cliSession;
        }
    }
    
    /**
     * This method has no lock of its own. Its only caller, getResponse, holds the class lock
     * around it.
     */
    private CLIMessage getCliMessageForHost() throws Exception {
        String key = spoi.getRemoteHost() + "_" + spoi.getRemotePort() + "_" + spoi.getLoginName();// No I18N
        CLIMessage climsg = getCliMessageMap().get(key);
        if(climsg == null) {
            out.info("RemoteCLIHelperImpl.getCliMessageForHost] Creates the Cli message for the host :"+key);
            climsg = new CLIMessage("");// No I18N
            climsg.setCLIPrompt(spoi.getPrompt());
            cliMessageMap.put(key, climsg);
        }
        return climsg;
    }

}
