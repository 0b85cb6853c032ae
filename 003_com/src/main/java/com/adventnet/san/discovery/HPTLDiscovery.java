/*
 * Checks whether the host in deviceProps answers as a CIM server with HPTL_StorageLibrary
 * instances. discover takes username, password, port, ssl, namespace and timeout from deviceProps,
 * with discoveryProps as the fallback, connects with a cim-xml CIMClient and enumerates that
 * class. An instance that carries a property named ElementName counts as found. The settings are
 * then copied into deviceProps, and printOutput dumps CIM_ManagedElement and CIM_ComputerSystem
 * instances to the fine log over the same open client, which discover closes afterwards.
 * Enumeration failures become an HTML hint read back through getErrorMsg.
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

public class HPTLDiscovery implements SANDiscoveryInterface{

    static Logger out = Logger.getLogger("com.adventnet.san.discovery.HPTLDiscovery");
    /**
     * Only assigned when enumerateInstances throws with a recognised marker. A successful call
     * leaves any earlier text in place.
     */
    private String errorMsg = "";
		
    public boolean discover(Properties deviceProps,Properties discoveryProps){
	out.info("[HPTLDiscovery] Inside discover() method");
	boolean discovered=false;
   	ResourceBundle resBundle = ResourceBundle.getBundle("Admin");
	CIMClient clientObject=null;	
	try{	    	
		String ipaddress      = (String)deviceProps.get("ipAddress");
		String username       = (String)deviceProps.get("username");
		if(username == null || username.equals("")){ 
			username       = (String)discoveryProps.get("username");
		}
		String password = (String)deviceProps.get("password");
		if(password == null || password.equals("")){ 
			password = (String)discoveryProps.get("password");
		}		
		String port  		  = (String)deviceProps.get("port");
		if(port == null || port.equals("")){ 
			port = (String)discoveryProps.get("port");
		}
		String ssl = (String)deviceProps.get("ssl");
		if(ssl == null || ssl.equals("")){
			ssl = (String)discoveryProps.get("ssl");
		}   
		String namespace = (String)deviceProps.get("namespace");
		if(namespace == null || namespace.equals("")){ 
			namespace = (String)discoveryProps.get("namespace");
		}
		String timeout = (String)deviceProps.get("timeout");
		if(timeout == null || timeout.equals("")){
			timeout = (String)discoveryProps.get("timeout");
		}
		// These two come only from discoveryProps, with no device-level override and no default,
		// and are copied unchanged into deviceProps on success.
		String smiModelName = (String)discoveryProps.get("smiModelName");
		String smiModelDescr = (String)discoveryProps.get("smiModelDescr");
		String protocol = "https";
		if(ssl.equalsIgnoreCase("Disabled")){
			protocol = "http";
		}
		/*Creating the CIMClientObject*/
		String url               = protocol+"://"+ipaddress+":"+port+"/"+namespace;
		out.info("[HPTLDiscovery] URI :: "+url);		
		CIMNameSpace cimname     = new CIMNameSpace(url);
		
		out.fine("[HPTLDiscovery] CIM Namespace PARAMS ::  Host- "+cimname.getHost() + "  Port- "+cimname.getPort()
		+ " Scheme- "+cimname.getScheme()+"  NameSpace- "+cimname.getNameSpace());
		
		
		out.fine("[HPTLDiscovery] Username- "+username);
		UserPrincipal userprincipal  = new UserPrincipal(username);
		PasswordCredential credential= new PasswordCredential(password);
		// The fourth argument selects the cim-xml transport for the client.
		clientObject 	      	 = new CIMClient(cimname,userprincipal,credential,"cim-xml");
		String className    = "HPTL_StorageLibrary";
		boolean localOnly=true;
		boolean iq=false;	
		Enumeration en = null;
		try{
			// Caught locally so errorMsg can be set. en stays null, the null branch below logs it,
			// and discovered stays false.
			en = clientObject.enumerateInstances(new CIMObjectPath(className), localOnly, iq);
		}catch(Exception e){
			out.warning("[HPTLDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+e.getMessage());
    		
			// Markers are checked in this order: connection failure, access denied, invalid
			// namespace, XML error. Only the first match sets errorMsg, and a message that matches
			// none leaves it unchanged.
			if (e.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1){
    			errorMsg = "<br/><ol><STRONG>"+resBundle.getString("opstor.server.discovery.error.checklist")+"</STRONG><li>"+resBundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+resBundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
    		}else if (e.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1){    			
    			errorMsg = "<br/>"+resBundle.getString("opstor.server.discovery.smierror3");
    		}else if (e.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1){
    			errorMsg = "<br/>"+resBundle.getString("opstor.server.discovery.smierror4");
    		} else if(e.getMessage().indexOf("XMLERROR") != -1){
    			errorMsg = "<STRONG>"+resBundle.getString("opstor.server.discovery.error.checklist")+"<align='left'></STRONG><ol><li>"+resBundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+resBundle.getString("opstor.server.discovery.smierror2")+" </li><li>"+resBundle.getString("opstor.server.discovery.smierror3")+"</li><li>"+resBundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
    		}
    		e.printStackTrace();
		}
		// A null enumeration and an empty one both give false, but they are logged separately to
		// tell a failed call from a class with no instances.
		if(en == null) {
			out.warning("[HPTLDiscovery] No Instances for HPTL_StorageLibrary. Client returns NULL");
		}else{			
			if(en.hasMoreElements()){			
				while(en.hasMoreElements()){
					
					CIMInstance cl = (CIMInstance)en.nextElement();
					// Enumerate through the vector and check for ElementName property - for HPTL_StorageLibrary
					Vector cpv = cl.getProperties();
					// Properties are searched by name. The value is only logged.
					for(int i=0; i<cpv.size(); i++) {
						CIMProperty prop = (CIMProperty)cpv.elementAt(i);
						if(prop.getName().equals("ElementName")) {
							out.info("[HPTLDiscovery] HPTL_StorageLibrary :: Element Name- "+prop.getValue());
							discovered = true;
							break;
						}
					}
					// Leaves the outer loop once the inner loop has set discovered, so at most one
					// instance is accepted.
					if(discovered) {
						break;
					}
				}
				if(discovered) {
					deviceProps.setProperty("smiusername",username);			
					deviceProps.setProperty("smipassword",password);			
					deviceProps.setProperty("port",port);			
					deviceProps.setProperty("ssl",ssl);		
					deviceProps.setProperty("NameSpace",namespace);
					deviceProps.setProperty("timeout",timeout);					
					deviceProps.setProperty("smiModelName",smiModelName);
					deviceProps.setProperty("smiModelDescr",smiModelDescr);
					// Runs before the finally block closes clientObject, because it sends more
					// queries over the same connection. Its own failures are caught inside it and
					// do not change the result.
					printOutput(clientObject);
				}else {
					out.warning("[HPTLDiscovery] Discovery Failed : Possible cases: Element Name not found for any system or No Systems Available in this HP SMI Provider");
				}
			}else{
				out.warning("[HPTLDiscovery] No Instances for HPTL_StorageLibrary. Client returns EMPTY");
			}
		}


	}catch(Exception e){
		out.warning("[HPTLDiscovery] Cannot establish connection with HP SMI Provider :"+e);
                e.printStackTrace();
       }finally{
		try {
			//Closing the Client object.
			if(clientObject != null) {
				clientObject.close();
			}
		} catch(Exception e) {
			out.warning("[HPTLDiscovery] Problem while closing CIM Client");
			e.printStackTrace();
		}
	}//finally

	// Logged on every outcome. The trailing value shows whether discovery succeeded or failed.
	out.info("[HPTLDiscovery] HP TapeLibrary discovery completed successfully... :: "+discovered);
	return discovered;

      }
	  private void printOutput(CIMClient clientObject){
				try {
					// Each class is queried in its own try block, so a failure for
					// CIM_ManagedElement still lets the CIM_ComputerSystem instances be logged.
					Enumeration en = clientObject.enumerateInstances(new CIMObjectPath("CIM_ManagedElement"),true,false);
					if(en == null){
						out.fine("[HPTLDiscovery] Print Output : NO Classes/Instances for CIM_ManagedElement");
					}else{
						while(en.hasMoreElements()){
							CIMInstance cl = (CIMInstance)en.nextElement();
							out.fine("[HPTLDiscovery] ManagedElement INSTANCE :: \n"+cl);
						}
					}
				} catch(Exception e) {
					out.fine("[HPTLDiscovery] Exception while logging the Managed Element output "+e.getMessage());
					out.throwing("HPMSAArrayDiscovery","discover",e);
					e.printStackTrace();
				}
				try {
					Enumeration en = clientObject.enumerateInstances(new CIMObjectPath("CIM_ComputerSystem"),true,false);
					if(en == null){
						out.fine("[HPTLDiscovery] Print Output : NO Classes/Instances for CIM_ComputerSystem");
					}else{
						while(en.hasMoreElements()){
							CIMInstance cl = (CIMInstance)en.nextElement();
							out.fine("[HPTLDiscovery] ComputerSystem INSTANCE :: \n"+cl);
						}
					}
				} catch(Exception e) {
					out.fine("[HPTLDiscovery] Exception while logging the Computer System output "+e.getMessage());
					out.throwing("HPMSAArrayDiscovery","discover",e);
					e.printStackTrace();
				}
	  }

	public String getErrorMsg() {
		return errorMsg;
	}
	
}//MAIN CLASS ENDS
