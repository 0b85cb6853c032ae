/*
 * Checks whether a host runs a CIM/WBEM provider that exposes Symm_StorageSystem instances and, if
 * it does, copies the connection settings into deviceProps for later steps. discover resolves each
 * setting from deviceProps first and falls back to discoveryProps when it is missing or blank. It
 * then builds an http or https URI, connects with a CIMClient, and walks the enumerated instances
 * until one carries an ElementName property. A failed enumeration fills errorMsg, which
 * getErrorMsg returns once discover has finished. The client is closed in the finally block on
 * every path that got past its construction.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.SMIArrayUtil;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class EMCSymmetrixSMIDiscovery implements SANDiscoveryInterface {
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCSymmetrixSMIDiscovery");
	
	/**
	 * Stays empty unless enumeration fails, and is never cleared, so a later successful call on
	 * the same instance still reports the earlier text.
	 */
	private String errorMsg = "";
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		
		out.info("[ EMCSymmetrixSMIDiscovery - discover ] Inside discover method");
		
		boolean discovered = false;
		
		CIMClient client = null;
		
		try {
			
			String ip = (String) deviceProps.get("ipAddress");
			
			String username = (String) deviceProps.get("username");
			// The device-specific value wins, and a null or empty one falls back to the
			// discovery-wide default; password, port, ssl, namespace and timeout follow the same
			// pattern.
			if(username == null || username.equals("")) {
				username = (String) discoveryProps.get("username");
			}
			
			String password = (String) deviceProps.get("password");
			if(password == null || password.equals("")) {
				password = (String) discoveryProps.get("password");
			}
			
			String port = (String) deviceProps.get("port");
			if(port == null || port.equals("")) {
				port = (String) discoveryProps.get("port");
			}
			
			String ssl = (String) deviceProps.get("ssl");
			if(ssl == null || ssl.equals("")) {
				ssl = (String) discoveryProps.get("ssl");
			}
			
			String namespace = (String) deviceProps.get("namespace");
			if(namespace == null || namespace.equals("")) {
				namespace = (String) discoveryProps.get("namespace");
			}
			
			String timeout = (String) deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) {
				timeout = (String) discoveryProps.get("timeout");
			}
			
			String smiModelName = (String) discoveryProps.get("smiModelName");
			String smiModelDesc = (String) discoveryProps.get("smiModelDescr");
			// clitimeout must be present and numeric in discoveryProps, otherwise the parse throws
			// into the outer catch and discovery returns false before any connection is tried.
			int cliTimeout = Integer.parseInt((String) discoveryProps.get("clitimeout"));
			String cliPort = (String) discoveryProps.get("cliport");
			
			// Seconds are turned into milliseconds, so 30 becomes 30000, and the value is saved in
			// that form below.
			cliTimeout = cliTimeout * 1000;
			
			String protocol = "https";
			// Any ssl value other than "Disabled", compared without case, keeps https; a null ssl
			// throws here and ends in the outer catch.
			if(ssl.equalsIgnoreCase("Disabled")) {
				protocol = "http";
			}
			
			String uri = protocol + "://" + ip + ":" + port + "/" + namespace;
			
			out.info("[ EMCSymmetrixSMIDiscovery - discover ] URI = " + uri);
			
			CIMNameSpace ns = new CIMNameSpace(uri);
			
			out.info("[ EMCSymmetrixSMIDiscovery - discover ] Host = " + ns.getHost() + " -- Port = " + ns.getPort() + " --Scheme = " + ns.getScheme() + " -- Namespace = " + ns.getNameSpace());
			
			try
			{
				out.info(" [ EMCSymmetrixSMIDiscovery - discover ] Credentials : "+username);
			}
			catch(Exception e)
			{
				out.info("[ EMCSymmetrixSMIDataModeller - modelData ] ::Exception while encrypting the password");
			}
			
			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);
			client = new CIMClient(ns, principal, credential);
			
			CIMObjectPath objectPath = new CIMObjectPath("Symm_StorageSystem");
			
			Enumeration en = null;
			// The enumeration failure is caught here so that errorMsg gets a readable description;
			// en stays null, and the null branch below only logs.
			try
			{
				en = client.enumerateInstances(objectPath, true, false);
			}
			catch(Exception e)
			{
				String message = e.getMessage();
				out.warning("[ EMCSymmetrixSMIDiscovery - discover ] Problem while communicating through protocol = " + protocol + ".Error Message = " + message);
				
				errorMsg = "<br/>Error Description - <strong>" + SMIArrayUtil.getErrorMessage(message) + "</strong>";
			}
			
			if(en == null)
			{
				out.warning("[ EMCSymmetrixSMIDiscovery - discover ] No instance names for Symm_StorageSystem.Client returns null response");
			}
			else if(en.hasMoreElements())
			{				
				while(en.hasMoreElements())
				{
					CIMInstance instance = (CIMInstance) en.nextElement();
					Vector propVec = instance.getProperties();
					CIMProperty nameProp = null;
					
					// The first ElementName found ends both loops; its value is only logged and
					// never checked, so its presence alone counts as discovery.
					for(int i=0; i<propVec.size(); i++) {
						nameProp = (CIMProperty) propVec.elementAt(i);
						
						if(nameProp.getName().equals("ElementName")) {
							out.info("[ EMCSymmetrixSMIDiscovery - discover ] Element Name = " + (nameProp.getValue()).toString());
							discovered = true;
							break;
						}
					}
					
					if(discovered) {
						break;
					}
				}
				
				// The credentials are saved under the smiusername and smipassword keys, and
				// clitimeout is saved in milliseconds.
				if(discovered) {
					
					deviceProps.setProperty("smiusername", username);
					deviceProps.setProperty("smipassword", password);
					deviceProps.setProperty("namespace", namespace);
					deviceProps.setProperty("smiModelName", smiModelName);
					deviceProps.setProperty("smiModelDesc", smiModelDesc);
					deviceProps.setProperty("timeout", timeout);
					deviceProps.setProperty("port", port);
					deviceProps.setProperty("ssl", ssl);
					deviceProps.setProperty("clitimeout", cliTimeout + "");
					deviceProps.setProperty("cliport", cliPort);
				} else {
					out.info("[ EMCSymmetrixSMIDiscovery - discover ] Discovery Failed.");
				}
			} else {
				out.warning("[ EMCSymmetrixSMIDiscovery - discover ] No instance names for Symm_StorageSystem.Client returns empty response");
			}
			
		} catch(Exception e) {
			out.warning("[ EMCSymmetrixSMIDiscovery - discover ] Cannot establish connection with EMC SMI-S Provider");
			e.printStackTrace();
		} finally {
			
			// client is non-null only when the CIMClient constructor returned, so nothing is
			// closed if setup failed earlier.
			if(client != null) {
				try
				{
					client.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixSMIDiscovery - discover ] Problem while closing the client");
				}
			}
		}
		out.info("[ EMCSymmetrixSMIDiscovery - discover ] EMC Symmetrix Discovery completed successfully :: "+discovered);
		return discovered;
	}
	
	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
