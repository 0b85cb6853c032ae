/*
 * Probes a device by sending "show health" through EMCCenteraUtil with the resolved credentials
 * and timeout, and treats any response containing "Cluster" as success. On success the credentials
 * and the millisecond timeout are stored in deviceProps under their own keys. Any other non-null
 * response is saved to a file by writeResp, which also sets errorMsg to a message pointing to that
 * file. A null response or an exception sets errorMsg directly.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.SANWriter;
import com.adventnet.san.utils.EMCCenteraUtil;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EMCCenteraRaidDiscovery implements SANDiscoveryInterface{
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCCenteraRaidDiscovery");
	private String errorMsg = "";
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	public boolean discover(Properties deviceProps, Properties discoveryProps){
		
		out.info("[EMCCenteraRaidDiscovery] Inside discover() method");
		boolean discovered = false;
		try {
			
			String resp = null;
			String ipAddress = (String)deviceProps.get("ipAddress");
			String u_name = (String)deviceProps.get("username");
			// A null or empty value in deviceProps falls back to discoveryProps.
			if(u_name == null || u_name.equals("")) u_name = (String)discoveryProps.get("username");
			String password = (String)deviceProps.get("password");
			if(password == null || password.equals("")) password = (String)discoveryProps.get("password");
			String timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) timeout = (String)discoveryProps.get("timeout");
			boolean ps_switch = true;
			out.fine("[EMCCenteraRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress+"  USERNAME- "+u_name+"  TIMEOUT- "+timeout);
			// The timeout is given in seconds and converted to milliseconds; "30" becomes 30000,
			// and "30000" is what gets stored on success. A null or non-numeric timeout throws
			// NumberFormatException, which the catch below turns into errorMsg.
			int time = (new Integer(timeout)).intValue()*1000;
			timeout = (new Integer(time)).toString();
			resp = EMCCenteraUtil.getResponseFromCentera(u_name, password, ipAddress, "show health", time, ps_switch);
			out.info("[EMCCenteraRaidDiscovery] Response :: \n"+resp);
			if(resp != null){
				// Case-sensitive substring test on the whole response.
				if(resp.indexOf("Cluster") != -1){
					discovered = true;
					deviceProps.setProperty("centerausername",u_name);
					deviceProps.setProperty("centerapassword",password);
					deviceProps.setProperty("timeout",timeout);
				}else{
					// Saves the unexpected response so it can be sent for analysis; errorMsg is
					// set inside writeResp.
					writeResp("centera",resp);
				}
			}else{
				out.warning("[EMCCenteraRaidDiscovery] Response is NULL");
				this.errorMsg = bundle.getString("opstor.server.discovery.sssuerror3");
			}
		}catch (Exception e) {
			out.warning("[EMCCenteraRaidDiscovery] Exception occured in discovery process....");
			e.printStackTrace();
			this.errorMsg = e.toString();
		}
		out.info("[EMCCenteraRaidDiscovery] EMC Centera discovery completed successfully..... :: " +discovered);
	
		return discovered;
	}
	
	public String getErrorMsg() {
		return this.errorMsg;
	}

	/**
	 * Writes resp through a SANWriter named after name, then formats writeresperror2 with a mailto
	 * link to the support address, name and the installation folder as arguments 0 to 2. Returns
	 * the file path, or "" when writing fails, in which case errorMsg is left unchanged.
	 */
	private String writeResp(String name,String resp) {
		String path = "";
		try {
			SANWriter sw = new SANWriter(name);			
			sw.writeOutputIntoFile(resp);
			path = sw.getFilePath();
			ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
			String rebStr = "<a href=\"mailto:"+bundleReb.getString("opstor.rebrand.support.email")+"\">"+bundleReb.getString("opstor.rebrand.support.email")+"</a>";
			String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");
			String messageTxt = bundle.getString("opstor.server.discovery.writeresperror2");	
			this.errorMsg = MessageFormat.format(messageTxt, rebStr, name, rebStr1);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}
}
