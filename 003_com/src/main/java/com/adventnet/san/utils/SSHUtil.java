/*
 * Runs a list of shell commands over one SSH CLI session and collects each response keyed by its
 * command text. The constructor only stores connection options; executeCommands opens the session
 * on demand, sends the commands one by one with synchronous sends, then calls closeResource, which
 * closes the session and clears the open flag, so each call opens a fresh session. Errors are
 * printed and logged rather than thrown: null comes back when the session cannot be opened, and a
 * failure mid-list returns the responses gathered so far.
 */
package com.adventnet.san.utils;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.ssh.SshProtocolOptionsImpl;
import com.adventnet.security.authorization.Coding;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class SSHUtil {

    private static boolean enablePooling = false;
    private SshProtocolOptionsImpl spoi = null;
    private CLISession clisession;
	private boolean isSessionOpen = false;
	private FileWriter excfw = null;
	private BufferedWriter excbw = null;
	private PrintStream excpS = null;
	
	/**
	 * A port of 0 means the default SSH port 22; the username is logged only after
	 * Coding.convertToNewBase and the password only as asterisks.
	 */
	public SSHUtil(String hostName,String username,String password,int port){
		if (port == 0) {
			port = 22;
		}
		try{
		out.info("[SSHUtil : Hostname :"+hostName+" Credentials : "+Coding.convertToNewBase(username)+":password:"+"********"+":portnumber:"+port);
		}
		catch(Exception e){
			e.printStackTrace();
			out.warning("[SSHUtil - constructor ] Exception while encrypting the username and password:Message:"+e.getMessage());	
		}
		spoi =new SshProtocolOptionsImpl();
		// This prompt is copied onto each CLIMessage in executeCommands.
		spoi.setPrompt("$");
		spoi.setRemotePort(port);
		spoi.setLoginName(username);
		spoi.setPassword(password);
		spoi.setRemoteHost(hostName);
	}
    
    public Map<String,String> executeCommands(List<String> commands){
   		out.info("[SSHUtil -executeCommands]Before execcuting the command list sent");
   	    CLIMessage climsg = new CLIMessage("");
		CLISession.setDebug(false);
		Map<String,String> commandRes=null;
		try{
			// closeResource runs on every exit path of this method, so on a later call the flag is
			// false again and a new session is opened.
			if(!isSessionOpen){
				clisession = new CLISession(spoi, enablePooling);
				clisession.setTransportProviderClassName("com.adventnet.cli.transport.ssh.SshTransportProviderImpl");
				clisession.open();
				isSessionOpen=true;
			}
		}
        catch (Exception e) {
            out.warning("[SSHUtil-executeCommands ] Exception while establishing session:");
            if (e instanceof LoginException) {
				e.printStackTrace();
            }
            else if (e instanceof ConnectException) {
				e.printStackTrace();
            }
            else {
		       e.printStackTrace();
            }
        }
        catch(Throwable e){
        	  out.warning("[SSHUtil-executeCommands ] Exception while establishing session:");
              if (e instanceof LoginException) {
  				e.printStackTrace();
              }
              else if (e instanceof ConnectException) {
  				e.printStackTrace();
              }
              else {
  		       e.printStackTrace();
              }
        }
        // Opening failed, so whatever was allocated is released and null is returned, which
        // callers must check.
        if(!isSessionOpen){
        	closeResource();
        	return commandRes;
        }
        try{
			climsg.setCLIPrompt(spoi.getPrompt());
			commandRes =new HashMap();
			String response ="";
			// Commands run in list order; a repeated command keeps only its last response because
			// the map key is the command text.
			for(String cmd:commands){
				out.info("[SSHUtil : ExecuteCommand] Command Name :"+cmd);
				climsg.setData(cmd);

				// To Get the Response
				response = clisession.syncSend(climsg).getData();
				commandRes.put(cmd,response);
			}
			closeResource();
        }
        catch(Throwable e){
        	e.printStackTrace();
	       	out.warning("SSHUtil - executeCommand ] Exception while executing SSH commands : Message : "+ e.getMessage());
        	 // Close clisession
        	 closeResource();
        }
        return commandRes;
   }
   
   /**
    * The flag is reset before closing, so the next executeCommands reopens a session even if one
    * of the closes throws.
    */
   protected void closeResource(){
		out.info("[SSHUtil -CloseAllConnection ] Freeing all resources ");
		isSessionOpen=false;
		try{
			if(clisession!=null)
				clisession.close();
			if(excbw!=null)
				excbw.close();
			if(excfw!=null)
				excfw.close();
			if(excpS!=null)
				excpS.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
   private static Logger out = Logger.getLogger("com.adventnet.san.utils.SSHUtil");
}
