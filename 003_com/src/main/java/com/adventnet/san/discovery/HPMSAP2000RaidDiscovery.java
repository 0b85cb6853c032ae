/*
 * Checks whether the host in moProps answers as a CIM server with HP_TopComputerSystem instances,
 * and if so writes the connection settings back into moProps. discover takes each setting from
 * moProps, with extraProps as the fallback, builds a URL from protocol, host, port and namespace,
 * then opens a CIMClient and enumerates that class. The first instance whose ElementName is
 * non-empty and not already a managed object in the TopoAPI topology counts as success. When
 * enumeration fails, the error is turned into an HTML hint in errorMsg, which the caller reads
 * through getErrorMsg after discover returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class HPMSAP2000RaidDiscovery implements SANDiscoveryInterface {
   static Logger out = Logger.getLogger(HPMSAP2000RaidDiscovery.class.getName());
   /**
    * Holds HTML built from the Admin bundle. discover only assigns it when enumeration throws with
    * one of four known markers in the message, and never clears it, so it keeps the text of the
    * latest such failure on this instance.
    */
   private String errorMsg = "";
   
   public boolean discover(Properties moProps, Properties extraProps) {
   	out.info("[ HPMSAP2000RaidDiscovery - discover ]  Discovery method called");
   	String  managedObjectName = moProps.getProperty("ipAddress");
   	String  username = "", password = "", community = "public";
   	String  namespace = "root/HPQ";
   	// Not read from either property set. It reaches moProps only as the string "20000" when an
   	// instance is accepted.
   	int timeout = 20000;
   	CIMClient client = null;
   	ResourceBundle resBundle = ResourceBundle.getBundle("Admin");
   	boolean smiDiscovered = false;
   	try {
   			// username, password, ssl, namespace and port fall back to the discovery properties when empty
   			managedObjectName = (String) moProps.get("ipAddress");
   			username = (String) moProps.get("username");
   			if( username == null || username.equals("")) { 
   				username = (String) extraProps.get("username");
   			}
   			password = (String) moProps.get("password");
   			if( password == null || password.equals("")) {
   				password = (String) extraProps.get("password");
   			}
   			String ssl = (String) moProps.get("ssl");
   			if(ssl == null || ssl.equals("")){
   				ssl = (String)extraProps.get("ssl");
   			}   					
   			namespace = (String) moProps.get("namespace");
   			if(namespace == null || namespace.equals("")) {
   				namespace = (String) extraProps.get("namespace");
   			}
   			//SMI Model and Desc will be taken from the properties list.
   			String smiModelName = "HP MSA P2000"; // default model name
   			if (extraProps.getProperty("smiModelName") != null && !(extraProps.getProperty("smiModelName")).equals("")){
   				// remove reads the value and also deletes the key from extraProps, so this call
   				// uses up the custom model name. An absent or empty entry keeps the default.
   				smiModelName = (String) extraProps.remove("smiModelName");
   			}
   			String smiModelDescr = "Storage Array"; // default model desc
   			if (extraProps.getProperty("smiModelDesc") != null && !(extraProps.getProperty("smiModelDesc")).equals("")){
   				smiModelDescr = (String)extraProps.remove("smiModelDesc");
   			}
   			String port = (String) moProps.get("port");
   			if( port == null || port.equals("")) {
   				port = (String) extraProps.get("port");
   			}   			
   			// Any ssl value other than "Disabled" (case ignored), such as "Enabled", keeps https.
   			String protocol = "https";
   			if(ssl.equalsIgnoreCase("Disabled")){
   				protocol = "http";
   			}   			 
   			if(ssl.equalsIgnoreCase("Disabled")){
   				protocol = "http";
   			}
   			String url  = protocol+"://"+managedObjectName+":"+port+"/"+namespace;
   			CIMNameSpace cimnamespace = new CIMNameSpace(url);
   			out.info("[ HPMSAP2000RaidDiscovery - discover ] CIM NameSpace Params : Host - "+cimnamespace.getHost() + " :: Port - "+cimnamespace.getPort() + " :: Scheme - "+cimnamespace.getScheme()+" :: NameSpace - "+cimnamespace.getNameSpace());
   			out.info("[HPMSAP2000RaidDiscovery - discover ] CIMNameSpace = "+cimnamespace);
   			
   			UserPrincipal usrPrincipal = new UserPrincipal(username);
   			PasswordCredential pwdCred = new PasswordCredential(password);
   			client = new CIMClient(cimnamespace,usrPrincipal,pwdCred);
   			Enumeration cimObject = null;   			
   			String cimClass = "HP_TopComputerSystem"; boolean onlyClass = true; boolean deep = false;
   			try{
   				// A failure here is caught locally so errorMsg can be filled. cimObject then stays
   				// null, control falls to the no-instances branch, and discover returns false.
   				cimObject = client.enumerateInstances(new CIMObjectPath(cimClass), onlyClass, deep);
   	   		} catch(Exception e){
   				out.warning("[HPMSAP2000RaidDiscovery - discover ] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+e.getMessage()); 
   				out.warning("[ HPMSAP2000RaidDiscovery - discover ] Exception while trying to discover HP MSA P2000 Storage Array. Message = "+e.getMessage());
   	    		e.printStackTrace();	
   	    		// The message is checked in this order: connection failure, access denied, invalid
   	    		// namespace, XML error. The first match wins, and a message that matches none
   	    		// leaves errorMsg as it was.
   	    		if (e.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1){
   	    			errorMsg = "<br/><ol><STRONG>"+resBundle.getString("opstor.server.discovery.error.checklist")+"</STRONG><li>"+resBundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+resBundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
   	    		}else if (e.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1){    			
   	    			errorMsg = "<br/>"+resBundle.getString("opstor.server.discovery.smierror3");
   	    		}else if (e.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1){
   	    			errorMsg = "<br/>"+resBundle.getString("opstor.server.discovery.smierror4");
   	    		} else if(e.getMessage().indexOf("XMLERROR") != -1){
   	    			// An XML error points to no single cause, so the full four-item checklist is
   	    			// shown.
   	    			errorMsg = "<STRONG>"+resBundle.getString("opstor.server.discovery.error.checklist")+"<align='left'></STRONG><ol><li>"+resBundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+resBundle.getString("opstor.server.discovery.smierror2")+" </li><li>"+resBundle.getString("opstor.server.discovery.smierror3")+"</li><li>"+resBundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
   	    		}
   			}
   		if (cimObject != null && cimObject.hasMoreElements()) {
   			// Looked up once per call. If it is null, no instance can pass the topology check
   			// below and the result is false.
   			TopoAPI topoAPI = (TopoAPI)NmsUtil.getAPI("TopoAPI");
	   		while (cimObject.hasMoreElements()) {
	   			CIMInstance cl = (CIMInstance)cimObject.nextElement();
	   			out.info("[ HPMSAP2000RaidDiscovery - discover ] Cim instance :"+cl);
	   			CIMProperty cp = cl.getProperty("ElementName");
	   			out.info("[ HPMSAP2000RaidDiscovery - discover ] Cim instance Property :"+cp);
	   			if(cp != null){
	   				out.info("[ HPMSAP2000RaidDiscovery - discover ] Cim instance Property value :"+cp.getValue());
		   		}
	   			
	   			// only accept a system whose element name is not yet a managed object in the topology
	   			if(cp != null && cp.getValue() != null && !cp.getValue().toString().equals("") && topoAPI != null && !topoAPI.isManagedObjectPresent(cp.getValue().toString())){
		   			//update properties in moProps
		   			moProps.setProperty("smiusername", username);
		   			moProps.setProperty("smipassword", password);		   			
		   			moProps.setProperty("NameSpace", namespace);
		   			moProps.setProperty("smiModelName", smiModelName);
		   			moProps.setProperty("smiModelDescr", smiModelDescr);
		   			moProps.setProperty("timeout", timeout + "");
		   			moProps.setProperty("port", port + "");
		   			moProps.setProperty("ssl", ssl+"");
		   			moProps.setProperty("protocol", protocol+"");
		   			// The break means moProps holds the settings from the first accepted instance,
		   			// and later instances are not examined.
		   			smiDiscovered = true;
		   			break;
		   		}else {
		   			out.warning("[ HPMSAP2000RaidDiscovery - discover ] Device Not modelled ");
		   		}
		   	}
		}else{
			out.warning("[ HPMSAP2000RaidDiscovery - discover ] Instances not available for HP_TopComputerSystem" );
		}
   		
   	} catch(Exception e) {
		out.warning("[ HPMSAP2000RaidDiscovery - discover ] Exception while trying to discover HP MSA P2000 Storage Array. Message = "+e.getMessage());
		e.printStackTrace();	
   	} finally {
   		// Closing in finally releases the client on every path after it was built. It is skipped
   		// when namespace or client construction threw and client is still null.
   		try {
			if(client != null)
				client.close();
		} catch(Exception e) {
			out.warning("[ HPMSAP2000RaidDiscovery - discover ] Exception while closing the client.");
			e.printStackTrace();	
		}
   	}
	// True only when an instance was accepted. A connection error, an empty enumeration or a
	// system already in the topology all give false.
	return smiDiscovered;
}
public String getErrorMsg() {
	return errorMsg;
}
}
