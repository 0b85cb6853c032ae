/*
 * Checks that a host is reachable over SSH with the given account and answers a version command,
 * and on success copies the resolved connection settings back into deviceProps for later use.
 * Settings come from deviceProps with discoveryProps as fallback. The remote session is opened
 * through a CLI helper, and the single command's response map is scanned for a valid version
 * reply. When the IP address or either credential is missing, discover fills errorMsg with a
 * formatted checklist message, which getErrorMsg returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.parser.helper.BasicCLIParser;
import com.adventnet.san.parser.helper.CLIParser;
import com.adventnet.san.utils.EMCAvamarUtil;
import com.adventnet.security.authorization.Coding;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

public class EMCAvamarDiscovery implements SANDiscoveryInterface{

	static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCAvamarDiscovery");
	/**
	 * Starts empty and is filled only by the missing-parameter branch. discover never clears it,
	 * so a message from an earlier call survives later calls.
	 */
	private String errorMsg = "";
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	/**
	 * Replaced by a new SSH helper on each discover call that reaches the command step.
	 */
	private CLIHelper cliHelper = null;
	private CLIParser cliParser = new BasicCLIParser();
	
	public boolean discover(Properties deviceProps, Properties discoveryProps){
		
		out.info("[EMCAvamarDiscovery] Inside discover() method");
		boolean discovered = false;
		try {
				
				// Each setting is taken from deviceProps and only when that value is null from
				// discoveryProps, so an empty string in deviceProps is kept as is.
				String ipAddress = (String)deviceProps.get("ipAddress");
				String username = (String)deviceProps.get("username");
				if(username == null) username = (String)discoveryProps.get("username");
				String password = (String)deviceProps.get("password");
				if(password == null) password = (String)discoveryProps.get("password");
				String username_mcdb = (String)deviceProps.get("mcdb_username");
				if(username_mcdb == null) username_mcdb = (String)discoveryProps.get("mcdb_username");
				String password_mcdb = (String)deviceProps.get("mcdb_password");
				if(password_mcdb == null) password_mcdb = (String)discoveryProps.get("mcdb_password");
				String timeout = (String)deviceProps.get("timeout");
				if(timeout == null) timeout = (String)discoveryProps.get("timeout");
				String port = (String)deviceProps.get("port");
				if(port == null) port = (String)discoveryProps.get("port");
				// A missing, empty or all-blank port falls back to 22, the standard SSH port; for
				// example " " becomes "22".
				if ( port == null || port.trim().equals("")) {
					port = "22";
				}
				// Kept in its own try so that a failure while converting the username for the log
				// only logs a warning and does not stop discovery.
				try{
					out.info("[ EMCAvamarDiscovery - discovery ] IP Address = "+ipAddress+" || Timeout = "+timeout+" || Username = "+Coding.convertToNewBase(username)+" || Password =  "+"******"+" || Port = "+port);
				}catch(Exception e){
					out.warning("[EMCAvamarDiscovery - discovery ] Exception while converting the credentials Message :"+e.getMessage());
					e.printStackTrace();
				}
				// check whether the account on the given ip address is valid by invoking SSH
				if(username != null && password != null && ipAddress != null){
					try{
						out.info("[ EMCAvamarDiscovery - discovery ] Initializing SSH Util");
						Map<String,String> cliProperties = new HashMap<String,String>();
						cliProperties.put("username",username);
						cliProperties.put("password",password);
						cliProperties.put("port",port);
						cliProperties.put("ipaddress",ipAddress);
						cliProperties.put("prompt", "#");
						this.cliHelper = new RemoteCLIHelperImpl(cliProperties);
						
						List<String> commandList = new ArrayList<String>();
						commandList.add("/usr/local/avamar/bin/mccli version show");
						
						out.info("[ EMCAvamarDiscovery - discovery ] \n Command = "+commandList);
						Map<String,String> responseMap = this.cliHelper.getResponse(commandList);
						out.info("[ EMCAvamarDiscovery - discovery ] \n Response = "+responseMap);
						Set<Map.Entry<String,String>> entrySet = responseMap.entrySet();
						Iterator iterator = entrySet.iterator();
						// Stops at the first response that isValidResponse accepts for "Version".
						// discovered holds the last check, so it ends false when no entry passes
						// or the map is empty.
						while(iterator.hasNext()){
							Map.Entry<String,String> entry = (Map.Entry<String,String>)iterator.next();
							discovered = EMCAvamarUtil.isValidResponse(entry.getValue(), "Version");
							if(discovered){
								cliParser.getPropMapFromString(entry.getValue(),"=",null,null);
								break;
							}
						}
						
					}catch(Exception e){
						out.warning("[ EMCAvamarDiscovery - discovery ] Exception while executing the discovery commands. Message = "+e.getMessage());
						e.printStackTrace();
						discovered = false;
					}
					
				
				// The IP address is stored under "hostname". Timeout and the mcdb credentials are
				// set only when non-null, because Properties.setProperty rejects a null value.
				if(discovered){
						deviceProps.setProperty("username",username);
						deviceProps.setProperty("password",password);
						deviceProps.setProperty("hostname",ipAddress);
						if(timeout != null) deviceProps.setProperty("timeout",timeout);
						deviceProps.setProperty("port",port);
						if(username_mcdb != null) deviceProps.setProperty("mcdb_username",username_mcdb);
						if(password_mcdb != null) deviceProps.setProperty("mcdb_password",password_mcdb);
					}
				else {
					out.warning("[ EMCAvamarDiscovery - discover] Discovery Failed");
				}
			}else{
				out.warning("[ EMCAvamarDiscovery - discovery ] One or all of the following needed parameters is null. Username, Password, ipaddress");
				ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
				String rebStr = bundleReb.getString("opstor.rebrand.product.title");
				// The checklist text and its first list item are joined, then MessageFormat fills
				// argument 0 with the product title from the Rebranding bundle.
				String messageTxt = bundle.getString("opstor.server.discovery.error.checklist")+"<ol><li>"+bundle.getString("opstor.server.discovery.ssherror1");
				this.errorMsg = MessageFormat.format(messageTxt, rebStr);
				discovered = false;
			}
			
			
		}catch (Exception e) {
			out.warning("[ EMCAvamarDiscovery - discovery ] Exception while discovering EMC Avamar. Message = "+e.getMessage());
			e.printStackTrace();
		}
		out.info("[ EMCAvamarDiscovery - discovery ] EMC Avamar discovery completed successfully :: " +discovered);
		return discovered;
	}
	
	/**
	 * Returns the message left by the latest discover call that set one, or the empty string.
	 */
	public String getErrorMsg() {
		return this.errorMsg;
	}
	

	

}
