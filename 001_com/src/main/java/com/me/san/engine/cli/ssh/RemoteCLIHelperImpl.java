/*
 * Runs commands over SSH, sharing one open session and one reusable message per host, port and
 * login across all instances through static maps. The constructor builds connection options from a
 * property map and opens or reuses the session. Opening a new session also reads and stores the
 * remote shell prompt. getResponse sends each command in turn under the class lock and strips that
 * stored prompt from the replies.
 */
package com.me.san.engine.cli.ssh;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.ssh.SshProtocolOptionsImpl;
import com.me.san.engine.cli.CLIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class RemoteCLIHelperImpl implements CLIHelper{
	
	private static Logger out = Logger.getLogger(RemoteCLIHelperImpl.class.getName());
	private SshProtocolOptionsImpl spoi = null;
	private CLISession clisession = null;
	private static Map<String,CLISession> cliSessionMap = null;
	private static Map<String,CLIMessage> cliMessageMap = null;
	/**
	 * Each session's prompt, read when the session opens and kept under the same key as the
	 * session.
	 */
	private static Map<String,String> cliPromptMap = new HashMap<>();

	/**
	 * Expects the keys port, username, password, ipaddress and prompt; a missing or non-numeric
	 * port makes Integer.valueOf throw before any session opens.
	 */
	public RemoteCLIHelperImpl(Map<String, String> propertyMap) throws Exception {
		spoi = new SshProtocolOptionsImpl();
		Integer port = Integer.valueOf(propertyMap.get("port"));
		spoi.setRemotePort(port);
		spoi.setLoginName(propertyMap.get("username"));
		spoi.setPassword(propertyMap.get("password"));
		spoi.setRemoteHost(propertyMap.get("ipaddress"));
		spoi.setPrompt(propertyMap.get("prompt"));	
		clisession = getCliSessionForHost();
		CLISession.setDebug(false);	
	}
	
	@Override
	public Map<String, String> getResponse(List<String> commandList) throws Exception {
		Map<String, String> commandRes = new HashMap<>();
		// This is the same lock getCliSessionForHost takes, and the shared message object is
		// changed per command, so sends from all instances run one at a time.
		synchronized (RemoteCLIHelperImpl.class) {
			CLIMessage climsg = getCliMessageForHost();
			String cliPromptStr = cliPromptMap.get(spoi.getRemoteHost()+"_"+spoi.getRemotePort()+"_"+spoi.getLoginName());
			for(String command : commandList) {
				out.info("RemoteCLIHelperImpl.getResponse] Command about to execute ::"+command);
				climsg.setData(command);
				String response = "";
				response = clisession.syncSend(climsg).getData();
				// When any line contains the prompt, every occurrence of it is removed from the
				// whole response and the result is trimmed; for reply "files\nuser@host$" and
				// prompt "user@host$" the stored value is "files". An empty stored prompt matches
				// every line and only trims.
				String[] ss = response.split("\n");
				for(int i=0;i<ss.length;i++) {
					if(ss[i].trim().indexOf(cliPromptStr.trim())!=-1 || ss[i].trim().equals(cliPromptStr.trim())) { 
						response = response.replace(cliPromptStr.trim(), "").trim();
					}
				}
				commandRes.put(command, response);
			}
		}
		return commandRes ;
	}
	
	/**
	 * Makes an interactive bash print its prompt in front of a marker word and deletes the marker
	 * with sed. It then removes the echoed command and keeps the first remaining line; any failure
	 * yields an empty string.
	 */
	public String getPromptString(CLISession clisessionTemp) {
		try {
			CLIMessage climsg = getCliMessageForHost();
			String promptCmd = "echo $(echo anytext | bash -i 2>&1 | grep anytext | head -1 | sed 's/anytext//g')";
			climsg.setData(promptCmd);
			String response = clisessionTemp.syncSend(climsg).getData();
			response = response.replace(promptCmd, "");
			String[] promptVal = response.trim().split("\n");
			response = promptVal[0];
			out.info("RemoteCLIHelperImpl.getCliSessionForHost getPromptString] cliPromptStr :" + response);
			return response.trim();
		
		}catch(Exception e) {
			e.printStackTrace();
		}
		return "" ;
	}
	
	
	public static synchronized Map<String,CLISession> getCliSessionMap() {
		if(cliSessionMap==null) {
			cliSessionMap = new HashMap<>();
		}
		return cliSessionMap;
	}
	
	public static synchronized Map<String,CLIMessage> getCliMessageMap() {
		if(cliMessageMap==null) {
			cliMessageMap = new HashMap<>();
		}
		return cliMessageMap;
	}
	
	private CLISession getCliSessionForHost() throws Exception {
		synchronized (RemoteCLIHelperImpl.class) {
			// Sessions and prompts are keyed as host_port_login, so two logins to one host get
			// separate sessions.
			String key = spoi.getRemoteHost()+"_"+spoi.getRemotePort()+"_"+spoi.getLoginName() ;
			CLISession cliSession = getCliSessionMap().get(key);
			if(cliSession == null){
				out.info("RemoteCLIHelperImpl.getCliSessionForHost] Creates a new session for the key ::"+key);
				cliSession = new CLISession(spoi, false);
				cliSession.setTransportProviderClassName("com.adventnet.cli.transport.ssh.SshTransportProviderImpl");
				cliSession.open();
				cliSessionMap.put(key,cliSession);
				cliPromptMap.put(key,getPromptString(cliSession));
			}
			return cliSession;
		}
	}
	
	
	private CLIMessage getCliMessageForHost() throws Exception {
		String key = spoi.getRemoteHost()+"_"+spoi.getRemotePort()+"_"+spoi.getLoginName() ;
		CLIMessage climsg = getCliMessageMap().get(key);
		if(climsg == null){
			out.info("RemoteCLIHelperImpl.getCliMessageForHost] Creates the Cli message for the host :"+key);
			climsg = new CLIMessage("");	
			climsg.setCLIPrompt(spoi.getPrompt());
			cliMessageMap.put(key,climsg);
		}
		
		return climsg;
	}

}
