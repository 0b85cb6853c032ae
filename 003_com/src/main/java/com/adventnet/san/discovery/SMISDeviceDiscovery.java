package com.adventnet.san.discovery;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * SMI-S discovery plug-in. It connects to a CIM provider and succeeds if any instance of the
 * configured class carries the configured property.
 */
public class SMISDeviceDiscovery implements SANDiscoveryInterface{
	static Logger out = Logger.getLogger("com.adventnet.san.discovery.SMISDeviceDiscovery");
	private String errorMsg = "";

	/**
	 * To discover SMI-S Devices
	 */
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[SMISDeviceDiscovery] Inside discover() method");
		boolean discovered = false;

		CIMClient client=null;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		try 
		{
			String ipAddress = (String) deviceProps.get("ipAddress");

			// Each setting is taken from the device if non-empty, and otherwise from the discovery
			// defaults.
			String username = (String) deviceProps.get("username");
			if(username == null || username.equals("")) {
				username = (String)discoveryProps.get("username");
			}			

			String password = (String) deviceProps.get("password");
			if(password == null || password.equals("")) {
				password = (String)discoveryProps.get("password");
			}

			String port = (String) deviceProps.get("port");
			if(port == null || port.equals("")) {
				port = (String)discoveryProps.get("port");
			}	

			String ssl = (String) deviceProps.get("ssl");
			if(ssl == null || ssl.equals("")) {
				ssl = (String)discoveryProps.get("ssl");
			}	

			String namespace = (String) deviceProps.get("namespace");
			if(namespace == null || namespace.equals("")) {
				namespace = (String)discoveryProps.get("namespace");
			}	

			String timeout = (String) deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) {
				timeout = (String)discoveryProps.get("timeout");
			}	

			String smiModelName = (String) discoveryProps.get("smiModelName");
			String smiModelDescr = (String) discoveryProps.get("smiModelDescr");
			String smiDiscObj = (String) discoveryProps.get("smiDiscoveryObj");
			String smiDiscProp = (String) discoveryProps.get("smiDiscoveryProp");

			String protocol = "https";
			// Any ssl value other than "Disabled" (case ignored) uses https. A null ssl throws and
			// ends in false.
			if(ssl.equalsIgnoreCase("Disabled")) {
				protocol = "http";
			}
			final String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
			out.info("[SMISDeviceDiscovery] URI :: "+uri);
			CIMNameSpace ns;

			ns = new CIMNameSpace(uri);

			out.fine("[SMISDeviceDiscovery] CIM Namespace PARAMS ::  Host- "+ns.getHost()+
					"  Port- "+ns.getPort()+ " Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			out.fine("Username- "+username);
			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password); 
			client = new CIMClient(ns,principal,credential);

			Enumeration en = null;
			try{
				en = client.enumerateInstances(new CIMObjectPath(smiDiscObj), true, false);
			}catch(Exception ex){
				out.warning("[SMISDeviceDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());
				// The user message is chosen by matching text in the exception message, and the
				// first match wins. A message matching none leaves errorMsg unchanged.
				if(ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1) {
					//Unable to communicate with SMI Provider.
					errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"</STRONG><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";

				}else if(ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1) {
					//Credentials Invalid
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
				}else if(ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1) {
					//Namespace is invalid
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
				}else if(ex.getMessage().indexOf("XMLERROR") != -1) {
					//SMI-S Individual messages.
					errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+
					"<align='left'></STRONG><ol><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+
					bundle.getString("opstor.server.discovery.smierror2")+" </li><li>"+
					bundle.getString("opstor.server.discovery.smierror3")+"</li><li>"+
					bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
				}
				// A failed enumeration does not return early. en stays null and the null branch
				// below logs it.
				ex.printStackTrace();
			}
			if(en == null) {
				out.warning("[SMISDeviceDiscovery] No Instances for "+smiDiscObj+". Client returns NULL");

			}else {
				if(en.hasMoreElements()) {

					while(en.hasMoreElements()){
						CIMInstance inst =(CIMInstance)en.nextElement();
						Vector cimPropVec = inst.getProperties();

						// Only the property's name is compared. Its value does not affect the
						// result.
						for(int i=0; i<cimPropVec.size(); i++) {
							CIMProperty nameProp = (CIMProperty)cimPropVec.elementAt(i);
							if(nameProp.getName().equals(smiDiscProp)) {
								out.info("[SMISDeviceDiscovery] Discovery Object- "+smiDiscObj+"  Discovery Property- "+smiDiscProp+
										"   Value- "+nameProp.getValue());
								discovered = true;
								break;
							}
						}
						if(discovered) {
							break;
						}
					}
					if(discovered) {
						discovered = true;
						// "namespace" is read from the input but stored here as "NameSpace". The
						// credentials are stored under the smi prefix.
						deviceProps.setProperty("smiusername", username);
                        deviceProps.setProperty("smipassword", password);
                        deviceProps.setProperty("NameSpace", namespace);
                        deviceProps.setProperty("smiModelName", smiModelName);
                        deviceProps.setProperty("smiModelDescr", smiModelDescr);
                        deviceProps.setProperty("smiDiscoveryObj", smiDiscObj);
                        deviceProps.setProperty("smiDiscoveryProp", smiDiscProp);
                        deviceProps.setProperty("timeout", timeout);
                        deviceProps.setProperty("port", port);
                        deviceProps.setProperty("ssl", ssl);
					}else {
						out.info("[SMISDeviceDiscovery] Discovery Failed : Possible cases: "+smiDiscProp+
								" not found for any system or No systems available in this provider "+ipAddress);
					}
				}else {
					out.warning("[SMISDeviceDiscovery] No Instances for "+smiDiscObj+". Client returns EMPTY");
				}
			}
		}catch(Exception e) {
			out.warning("[SMISDeviceDiscovery] Can not establish connection with SMI Provider : "+e.getMessage());
			e.printStackTrace();
		}finally {
			// The client is closed on every path once it exists. A close failure is only logged.
			if(client != null) {
				try {
					client.close();
				} catch (Exception e) {
					out.warning("[SMISDeviceDiscovery] Problem while closing CIM Client");
					e.printStackTrace();
				}
			}
		}

		out.info("[SMISDeviceDiscovery] Discovery completed successfully :: "+discovered);
		return discovered;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
