/*
 * Checks a storage array through a CIM/WBEM server and reports success when any
 * IBMTSESS_StorageSystem instance carries an ElementName property. discover resolves each
 * connection setting from the device properties, falling back to the discovery-wide ones, builds
 * an http or https URI, connects with username and password and enumerates the storage systems. On
 * success it stores the settings in deviceProps and calls printOutput to log further instances
 * over the still-open client, which the finally block then closes. A failed enumeration is turned
 * into a localized HTML errorMsg that getErrorMsg returns.
 */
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

public class IBMESSArrayDiscovery implements SANDiscoveryInterface {

	static Logger out = Logger
			.getLogger("com.adventnet.san.discovery.IBMESSArrayDiscovery");
	
	/**
	 * Set only when the storage-system enumeration throws with a recognized message; not reset by
	 * later calls.
	 */
	private String errorMsg = ""; //No I18N

	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {		
		out.info("[IBMESSArrayDiscovery] Inside discover() method");
		boolean discovered = false;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		CIMClient client = null;
		
		try {
			String ipAddress = (String)deviceProps.get("ipAddress");
			
			String username = (String)deviceProps.get("username");
			// A null or empty device-level value falls back to the discovery-wide one; the same
			// applies to the settings that follow.
			if(username==null || username.equals("")){
				username = (String) discoveryProps.get("username");
			}
			
			String password = (String) deviceProps.get("password");
			if(password==null || password.equals("")){
				password = (String)discoveryProps.get("password");
			}
			
			String port = (String) deviceProps.get("port");
			if(port==null || port.equals("")){
				port = (String)discoveryProps.get("port");
			}
			
			String ssl = (String) deviceProps.get("ssl");
			if(ssl==null || ssl.equals("")){
				ssl = (String)discoveryProps.get("ssl");
			}
			
			String namespace = (String) deviceProps.get("namespace");
			if(namespace==null || namespace.equals("")){
				namespace = (String)discoveryProps.get("namespace");
			}			
			
			String timeout = (String)deviceProps.get("timeout");
			if(timeout==null || timeout.equals("")){
				timeout = (String)discoveryProps.get("timeout");
			}
			
			// Unlike the settings above, these come only from discoveryProps, with no device-level
			// override and no default.
			String smiModelName = (String) discoveryProps.get("smiModelName");
			String smiModelDescr = (String)discoveryProps.get("smiModelDescr");
			
			String protocol = "https";
			
			// Any other ssl value selects https; a null ssl throws here, the outer catch logs it
			// and discover returns false.
			if(ssl.equalsIgnoreCase("Disabled")){
				protocol = "http";
			}
			
			String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
			out.info("[IBMESSArrayDiscovery] URI :: "+uri);
			
			CIMNameSpace ns = new CIMNameSpace(uri);
			
			out.fine("[IBMESSArrayDiscovery] CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+
					" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			out.fine("Username- "+username);
			
			UserPrincipal principal=new UserPrincipal(username);
            PasswordCredential credential=new PasswordCredential(password);
            
            client = new CIMClient(ns, principal, credential);
			
			Enumeration en = null;

			try {
				en = client.enumerateInstances(new CIMObjectPath("IBMTSESS_StorageSystem"), true, false);
			} catch (Exception ex) {
				out.warning("[IBMESSArrayDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());
				// Substrings are tested in this order and the first match wins; an unmatched
				// message leaves errorMsg as it was, and en stays null so the null branch below
				// runs.
				if (ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1) {
				    errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"</STRONG><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+"<li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
				}
				else if (ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1) {
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
				}
				else if (ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1) {
				    errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
				}
				else if (ex.getMessage().indexOf("XMLERROR") != -1) {
				    errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"<align='left'></STRONG><ol><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+"<li>"+bundle.getString("opstor.server.discovery.smierror2")+" </li>";
				    errorMsg = errorMsg+"<li>"+bundle.getString("opstor.server.discovery.smierror3")+"</li><li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
				}
				ex.printStackTrace();
			}

			// Three outcomes: no enumeration, an empty one, or instances to scan; only the last
			// can set discovered.
			if (en == null) {
				out.warning("[IBMESSArrayDiscovery] No Instances for IBMTSESS_StorageSystem. Client returns NULL"); //No I18N  
			} else if (en.hasMoreElements()) {
				//Get 'ElementName' attribute of any Instances in IBMESSArray
				while(en.hasMoreElements()){
					CIMInstance inst = (CIMInstance) en.nextElement();
					Vector cimPropVec = inst.getProperties();
					// Only the presence of a property named ElementName is needed; its value is
					// logged but not checked, so even a null value counts.
					for (int i = 0; i < cimPropVec.size(); i++) {
						CIMProperty nameProp = (CIMProperty) cimPropVec.elementAt(i);
						if (nameProp.getName().equals("ElementName")) {
							out.info("[IBMESSArrayDiscovery] IBMTSESS_StorageSystem :: Element Name- "+nameProp.getValue());
							discovered = true;
							break;
						}
					}
					
					// Stops the outer loop at the first instance that has the property, so later
					// instances are never examined.
					if(discovered){
						break;
					}
				}	
				
				if(discovered){
					deviceProps.setProperty("smiusername", username); //No I18N
					deviceProps.setProperty("smipassword", password); //No I18N
					deviceProps.setProperty("port", port); //No I18N
					deviceProps.setProperty("ssl", ssl); //No I18N
					deviceProps.setProperty("NameSpace", namespace); //No I18N
					// Properties rejects null values, so a timeout missing from both sources is
					// simply not stored.
					if(timeout != null){
						deviceProps.setProperty("timeout", timeout); //No I18N
					}
					deviceProps.setProperty("smiModelName", smiModelName); //No I18N
					deviceProps.setProperty("smiModelDescr", smiModelDescr); //No I18N
					
					// Runs two more enumerations against the server before the finally block
					// closes the client; their failures are logged and do not change the result.
					printOutput(client);
				}else{
					out.fine("[IBMESSArrayDiscovery] Discovery Failed : Possible cases: Element Name not found for any system or No Systems Available in this IBM SMI Provider");
				}
			}else{
				out.warning("[IBMESSArrayDiscovery] No Instances for IBMTSESS_StorageSystem. Client returns EMPTY"); //No I18N
			}
		}catch (Exception e) {
			out.warning("[IBMESSArrayDiscovery] Cannot establish connection with IBM SMI Provider :"+e);
			e.printStackTrace();
		}finally {
			// Closing happens on every path once a client exists; a close failure is logged and
			// does not change discovered.
			if (client != null) {
				try {
					client.close();
				} catch (Exception e) {
					out.warning("[IBMESSArrayDiscovery] Problem while closing CIM Client");
					e.printStackTrace();
				}
			}
		}
		out.info("[IBMESSArrayDiscovery] IBM ESS Array discovery completed successfully... :: "+discovered);
		return discovered;
	}
	
	/**
	 * Logs the ManagedElement and ComputerSystem instances available through the cim client.
	 * @param client CIMClient
	 */
	private void printOutput(CIMClient client) {
		// Each enumeration has its own try, so a failure listing managed elements still lets
		// computer systems be listed; neither failure reaches the caller.
		try {
			Enumeration en = client.enumerateInstances(new CIMObjectPath("CIM_ManagedElement"),true, false);
			if (en == null) {
				out.fine("[IBMESSArrayDiscovery] Print Output : NO Classes/Instances for CIM_ManagedElement");
			} else {
				while (en.hasMoreElements()) {
					CIMInstance cl = (CIMInstance) en.nextElement();
					out.fine("[IBMESSArrayDiscovery] ManagedElement INSTANCE :: \n"+cl);
				}
			}
		} catch (Exception e) {
			out.fine("[IBMESSArrayDiscovery] Exception while logging the Managed Element output "+e.getMessage());
			out.throwing("IBMESSArrayDiscovery", "discover", e);
		}
		try {
			Enumeration en = client.enumerateInstances(new CIMObjectPath("CIM_ComputerSystem"),true, false);
			if (en == null) {
				out.fine("[IBMESSArrayDiscovery] Print Output : NO Classes/Instances for CIM_ComputerSystem");
			} else {
				while (en.hasMoreElements()) {
					CIMInstance cl = (CIMInstance) en.nextElement();
					out.fine("[IBMESSArrayDiscovery] ComputerSystem INSTANCE :: \n"+cl);
				}
			}
		} catch (Exception e) {
			out.fine("[IBMESSArrayDiscovery] Exception while logging the Computer System output "+e.getMessage());
			out.throwing("IBMESSArrayDiscovery", "discover", e);
		}

	}

	/**
	 * @return the errorMsg
	 */
	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

}
