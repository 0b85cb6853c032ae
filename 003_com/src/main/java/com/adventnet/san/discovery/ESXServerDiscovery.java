/*
 * Identifies a VMware ESX or ESXi host through the vSphere web-service API. discover first runs
 * HostDiscovery's HBA agent check on the same properties. It then installs the host's certificate
 * for port 443, logs in through VSphereAPIUtil and reads the product line from the API version
 * properties. A session ID containing "vmware_soap_session" counts as a login, and the product
 * line then decides between ESX and ESXi. The live API object, its properties and the server type
 * are stored in deviceProps, and any failure leaves an HTML fragment in errorMsg.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.OpStorSSLUtil;
import com.adventnet.san.utils.VSphereAPIUtil;

import java.util.Properties;
import java.util.logging.Logger;

public class ESXServerDiscovery implements SANDiscoveryInterface {
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.ESXServerDiscovery");
	
	private String errorMsg = "";
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		
		out.info("[ ESXServerDiscovery - discover] Inside ESXSeverDiscovery algorithm");
		
		boolean discovered = false;
		
		//AdventNet HBA Agent Discovery
		HostDiscovery.checkForAdventNetHBAAgent(deviceProps,discoveryProps);
		
		try
		{
			
			String ipAddress = (String) deviceProps.get("ipAddress");
			
			String username = (String) deviceProps.get("username");
			
			String password = (String) deviceProps.get("password");
			
			out.info("[ ESXServerDiscovery - discover ] IP = "+ipAddress);
			
			try
			{
				out.info(" ESXServerDiscovery - discover ]  Credentials : "+username);
			}
			catch(Exception re)
			{
				out.info(" ESXServerDiscovery - discover ]  :: Exception while encrypting Credentials"+re.getMessage());
			}
			
			VSphereAPIUtil vmwareAPI = null;
			
			String productLine = null;
			
			Properties apiProps = null;
			
			try
			{
				// establish WSDL connection with the given host , username , password.
				new OpStorSSLUtil();
				// This runs before the login; certificate trouble later shows up as the
				// "certification path" text that is rewritten below.
				OpStorSSLUtil.installCertificate(ipAddress,443);	

				vmwareAPI = new VSphereAPIUtil();

				String sessionID = vmwareAPI.connectWSAndLogin(ipAddress,username,password);

				out.info("[ ESXServerDiscovery - discover ] SESSION ID = "+sessionID);

				apiProps = vmwareAPI.getAPIVersion();
				
				// Any other returned value, including null, is treated as error text and kept in
				// errorMsg.
				if(sessionID != null && sessionID.indexOf("vmware_soap_session") != -1)
				{
					productLine = apiProps.getProperty("PRODUCTLINE_ID");
				}
				else
				{
					errorMsg = sessionID;
				}
			}
			catch(Exception e)
			{
				out.warning("[ ESXServerDiscovery - discover ] Unable to connect ESX Sever ");
				e.printStackTrace();
				errorMsg = "<br/>Ensure whether the given Username,Password are having administrative privileges to access the ESX Server";
			}
			
			out.info("[ ESXServerDiscovery - discover ] Product Line = " + productLine);
			
			String serverType = "Not Available";
			
			if(productLine != null) 
			{
				// indexOf is case-sensitive, so "embeddedEsx" does not contain "esx" and falls
				// through to the ESXi branch; any other product line leaves discovered false.
				if(productLine.indexOf("esx") != -1)
				{
					serverType = "ESX";
					discovered = true;
				}
				else if(productLine.indexOf("embeddedEsx") != -1)
				{
					serverType = "ESXi";
					discovered = true;
				}
			}
			else
			{
				// With no product line, the message is built one of three ways: a certificate
				// hint, the raw error prefixed with a break, or a generic checklist when nothing
				// was captured.
				if(errorMsg != null && !errorMsg.trim().equals(""))
				{
					if(errorMsg.indexOf("unable to find valid certification path to requested target") != -1)
					{
						errorMsg = "<br/>Ensure that the SSL certificate is added";
					}
					else
					{
						errorMsg = "<br/>"+errorMsg;
					}
				}
				else
				{
					errorMsg = "<STRONG>Unable to retrieve the API Information.Please check the following :<align='left'></STRONG><ol><li>Ensure that the SSL certificate is added</li><li>Ensure that the specified username and password are correct and having administrative privileges to access the ESX Server. </li></ol></align>";
				}
			}
						
			if(discovered)
			{
				// These are objects stored with put, not strings, so callers must read them with
				// get, because getProperty returns null for values that are not strings.
				deviceProps.put("SESSION", vmwareAPI);
				deviceProps.put("API_PROPS", apiProps);
				deviceProps.put("SERVER_TYPE", serverType);
			}
		}
		catch(Exception e)
		{
			out.warning("[ ESXServerDiscovery - discover ] Exception while trying to discover the device");
			e.printStackTrace();
		}
		
		out.info("[ ESXServerDiscovery - discover ] ESX Server discovery completed successfully... :: "+discovered);
		
		return discovered;
	}
	
	@Override
	public	String getErrorMsg() {
		return errorMsg;
	}
}
