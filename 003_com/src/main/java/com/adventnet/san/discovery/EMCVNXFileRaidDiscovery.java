/*
 * Runs a discovery command list over SSH and treats a response that carries a hostname field as
 * proof that the device is present. discover takes the IP, credentials, port and timeout from
 * deviceProps, runs the commands from EMCVNXFileCommands through SSHUtil, and takes the first
 * response that EMCVNXFileUtils accepts as containing "hostname". It parses that response's
 * key=value pairs for hostname and location. On success these values and the connection settings
 * are written back into deviceProps. When the IP or credentials are missing it builds a localized
 * message with the product name inserted, which getErrorMsg returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.EMCVNXFileCommands;
import com.adventnet.san.utils.EMCVNXFileParser;
import com.adventnet.san.utils.EMCVNXFileUtils;
import com.adventnet.san.utils.SSHUtil;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * this class is used to discover EMC VNX File server
 * it fetches the hostname and location to discover the server.
 */
public class EMCVNXFileRaidDiscovery implements SANDiscoveryInterface
{
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCClariionRaidDiscovery");
	private String errorMsg = "";
	/**
	 * The Admin bundle is loaded when the object is created, so if the bundle is missing,
	 * construction itself fails.
	 */
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) 
	{
		out.info("[EMCVNXFileRaidDiscovery] Inside discover() method");
		boolean discovered = false;
		try
		{
			String ipAddress = (String) deviceProps.get("ipAddress");
			String username = (String) deviceProps.get("username");
			String password = (String) deviceProps.get("password");
			String timeout = (String) deviceProps.get("timeout");
			String portStr = (String) deviceProps.get("port");
			String arrayName = "";
			String location = "";
			Integer port = 0;
			// A null or non-numeric port leaves port at 0 and sets portStr to "0"; that 0 goes to
			// SSHUtil and, on success, is saved.
			try{
				port = Integer.parseInt(portStr);
			}catch(NumberFormatException e){
				portStr = "0";
				out.warning("[EMCVNXFileRaidDiscovery - discovery] Port Number is Empty or cannot convert to Integer :" + portStr);
			}
			// Only timeout falls back to discoveryProps; the IP, credentials and port come from
			// deviceProps alone.
			if(timeout == null || timeout.equals("")) {
				timeout = (String) discoveryProps.get("timeout");
			}

			try{
				out.info("[EMCVNXFileRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress +"  TIMEOUT- "+timeout+":Port:"+portStr);
			}catch(Exception e){
				e.printStackTrace();
				out.warning("[EMCVNXFileRaidDiscovery - discover ] Exception while converting the credentials Message :" + e.getMessage());
			}
			// Only null values reach the error branch; empty strings pass and go on to the SSH
			// attempt.
			if(username != null && password != null && ipAddress != null){
				try {
					out.info("[EMCVNXFileRaidDiscovery - discovery] Initializing SSH Util");
					SSHUtil sshUtil = new SSHUtil(ipAddress, username, password,port);
					List<String> commandList = EMCVNXFileCommands.getDiscoveryCmd();
					out.info("[EMCVNXFileRaidDiscovery - discovery] Command about to execute :"+commandList);
					Map<String,String> responseMap = sshUtil.executeCommands(commandList);
					out.info("[EMCVNXFileRaidDiscovery - discovery]  Response Map:"+responseMap);
					// discovered is overwritten for each entry, so it ends true only when the loop
					// breaks on an accepted response.
					for (Map.Entry<String, String> entry : responseMap.entrySet()){
						discovered = EMCVNXFileUtils.isValidResponse(entry.getValue(), "hostname");
						if(discovered){

							Map<String,String> parsedResponseMap = EMCVNXFileParser.parsePropsFromString(entry.getValue(), "=",null, null);
							arrayName =parsedResponseMap.get("hostname");
							// location becomes the empty string when the response lacks it, so
							// setProperty below never receives null for it.
							location  =parsedResponseMap.get("location") != null ? parsedResponseMap.get("location") : "";

							break;
						}
					}
				} catch (Throwable e) {
					// Any Throwable from the SSH work, errors included, cancels a success that was
					// already recorded.
					discovered = false;
					e.printStackTrace();
					out.warning("[EMCVNXFileRaidDiscovery : Exception While Performing SSH Commands:Message :" + e.getMessage());
				}
				if(discovered){
					deviceProps.setProperty("username", username);
					deviceProps.setProperty("password", password);
					// The hostname key receives the IP address, while arrayName holds the host
					// name reported by the device.
					deviceProps.setProperty("hostname", ipAddress);
					// timeout may still be null when neither property set has it, and
					// Properties.setProperty rejects a null value, so the key is skipped in that
					// case.
					if(timeout != null) {
						deviceProps.setProperty("timeout", timeout);
					}
					deviceProps.setProperty("port",portStr);
					deviceProps.setProperty("arrayName", arrayName);
					deviceProps.setProperty("location", location);
				}else{
					out.warning("[EMCVNXFileRaidDiscovery] Discovery Failed : Possible cases: Host Name ,Credentials might be the cause");
				}
			}else{
				out.warning("[EMCVNXFileRaidDiscovery] userName or password or ipaddress is null");
				ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
				String rebStr = bundleReb.getString( "opstor.rebrand.productname" );
				String messageTxt= bundle.getString("opstor.server.discovery.error.checklist")+"<ol><li>"+bundle.getString("opstor.server.discovery.ssherror1");
				// MessageFormat puts the rebranded product name into the {0} placeholder of the
				// combined bundle text.
				this.errorMsg = MessageFormat.format( messageTxt, new String[] { rebStr});
				discovered = false;
			}

		}catch(Exception e){
			out.warning("[EMCVNXFileRaidDiscovery] Problem while discovering EMC VNX File");
			e.printStackTrace();
		}
		out.info("[EMCClariionRaidDiscovery] EMC VNX FILE discovery completed successfully :: "+discovered);
		return discovered;
	}


	@Override
	public String getErrorMsg() {
		return this.errorMsg;
	}
}
