/*
 * Checks whether a Celerra system answers through a CIM/WBEM (SMI-S) provider by enumerating
 * Celerra_CelerraComputerSystem instances and looking for one with a non-empty Name property. Each
 * connection setting is read from deviceProps and falls back to discoveryProps when it is missing
 * or empty. On success the resolved settings are written back into deviceProps under the keys that
 * later stages read. When enumeration fails, a localized HTML message is left in errorMsg for
 * getErrorMsg to return after discover has run, and the client is closed in a finally block in
 * every case.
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

public class EMCCelerraRaidDiscovery implements SANDiscoveryInterface {
    private static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCCelerraRaidDiscovery");
     /**
      * Holds the HTML error text built by discover; it is never reset at the start of a call, so
      * text from an earlier call stays until a new recognized enumeration error replaces it.
      */
     private String errorMsg = "";

    /**
     * Returns true only when at least one enumerated instance has a non-empty Name; an exception,
     * a null or empty enumeration, or instances without a usable Name all give false.
     */
    public boolean discover(Properties deviceProps,Properties discoveryProps){
        out.info("[EMCCelerraRaidDiscovery] Inside discover() method");
		boolean discovered =false;
        // Loaded before the try block, so a missing Admin bundle is not caught by the handlers
        // below and leaves discover with an exception instead of returning false.
        ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		CIMClient client = null;
        try {
            // Get all parameter values for this Server
            String ipAddress = (String)deviceProps.get("ipAddress");
            String username = (String)deviceProps.get("username");
            // Each setting prefers the per-device value and uses the discovery-wide value only
            // when the device value is null or empty; ipAddress has no such fallback.
            if(username == null || username.equals("")){ 
                username = (String)discoveryProps.get("username");
            }
            String password = (String)deviceProps.get("password");
            if(password == null || password.equals("")){
                password = (String)discoveryProps.get("password");
            }
            String port = (String)deviceProps.get("port");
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
            // Model name and description come only from the discovery-wide properties and are
            // copied to the device on success.
            String smiModelName = (String)discoveryProps.get("smiModelName");
            String smiModelDescr = (String)discoveryProps.get("smiModelDescr");

            // Any ssl value other than "Disabled", compared without case, selects https; a null
            // ssl throws here, the outer catch handles it, and discover returns false.
            String protocol = "https";
            if(ssl.equalsIgnoreCase("Disabled")) {
                protocol = "http";        
            }

            // Connecting to the server 
            String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
            out.info("[EMCCelerraRaidDiscovery] URI :: "+uri);
		        CIMNameSpace ns = new CIMNameSpace(uri);
            out.info("[EMCCelerraRaidDiscovery] CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
            out.fine("Username- "+username);
            	
			UserPrincipal principal = new UserPrincipal(username);	
			PasswordCredential credential = new PasswordCredential(password);
            // Kept in the outer variable so the finally block can close it even if enumeration or
            // parsing fails later.
            client =  new CIMClient(ns,principal, credential);

			Enumeration en = null;
			// Enumeration errors are caught here rather than by the outer handler so the message
			// can be classified; en then stays null and the null branch below logs it.
			try {
				 en = client.enumerateInstances(new CIMObjectPath("Celerra_CelerraComputerSystem"),true,false);
			} catch(Exception ex) {
                out.warning("[EMCCelerraRaidDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());
                // The exception text is matched by substring in this order and the first match
                // wins; a connection failure gives a two-item checklist, XMLERROR gives a
                // four-item checklist, and text matching none of them leaves errorMsg unchanged.
                if (ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED")!=-1){
                    errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"</STRONG><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li><li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
                }else if(ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED")!= -1){
                    errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
                }else if(ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE")!=-1){
                    errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
                }else if(ex.getMessage().indexOf("XMLERROR") != -1){
                              errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+
                                          "<align='left'></STRONG><ol><li>" +bundle.getString("opstor.server.discovery.smierror1")+
                                          "</li><li>"+bundle.getString("opstor.server.discovery.smierror2")+" </li><li>"+
                                          bundle.getString("opstor.server.discovery.smierror3")+"</li><li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";

                }
				ex.printStackTrace();
			}

            if(en == null) {
                out.warning("[EMCCelerraRaidDiscovery] No Instances for Celerra_CelerraComputerSystem. Client returns NULL.");

            } else {

                if(en.hasMoreElements()) {

                   CIMInstance inst;
                   String nameValue = null;

                   // Instances are scanned in order until the first one whose Name is non-null and
                   // non-empty; the inner break only leaves the property loop, so the check on
                   // discovered below is what ends the instance loop.
                   while (en.hasMoreElements()) {
                      inst = (CIMInstance) en.nextElement();
                      Vector cimPropVec = inst.getProperties();

		                  for (int i = 0; i < cimPropVec.size(); i++) {
		                       CIMProperty nameProp = (CIMProperty)cimPropVec.elementAt(i);
		                       if (nameProp.getName().equals("Name")) {
                               // A Name property with a null value is treated the same as an empty
                               // one.
                               nameValue = nameProp.getValue()==null ? null : nameProp.getValue().toString();
		                           if((nameValue != null) && !nameValue.equals("")){
                               out.info("[EMCCelerraRaidDiscovery] Celerra_CelerraComputerSystem :: Name- "+nameValue);
                                 discovered = true;
                               break;
		                           }
		                        }
		                  }
  		             if(discovered) break;
                
                    }

                
                    if(discovered){
                         // set all the values
                         deviceProps.setProperty("smiusername",username);
                         deviceProps.setProperty("smipassword",password);
                         deviceProps.setProperty("NameSpace",namespace);
                         deviceProps.setProperty("smiModelName",smiModelName);
                         deviceProps.setProperty("smiModelDescr",smiModelDescr);
                         deviceProps.setProperty("timeout",timeout);
                         deviceProps.setProperty("port",port);
                         deviceProps.setProperty("ssl",ssl);
                    } else {
                    out.warning("[EMCCelerraRaidDiscovery] Discovery Failed : Possible cases: Name not found for any system or No Systems Available in this EMC SMI Provider");
                    }
                } else out.warning("[EMCCelerraRaidDiscovery] No Instances for Celerra_CelerraComputerSystem. Client returns EMPTY");
            }
			
		} catch(Exception e) {
            // Any failure not handled above ends discovery with whatever value discovered already
            // holds.
            out.warning("[EMCCelerraRaidDiscovery] Can not establish connection with HP SMI Provider :: "+e.getMessage());
			e.printStackTrace();
		} finally {
			// The client is still null when the failure came before it was built, for example
			// while reading settings or building the URI.
			if(client != null ) {
            try {
				    client.close();
            } catch(Exception e) {
                out.warning("[EMCCelerraRaidDiscovery] Problem while closing CIM Client");
                e.printStackTrace();
            }
			}
		}
        out.info("[EMCCelerraRaidDiscovery] EMC Celerra SMI-S Discovery completed successfully :: "+discovered);
	return discovered;
    }
    /**
     * Returns the message left by the most recent discover call that set one; it is empty until
     * such a failure occurs.
     */
    public String getErrorMsg()
    {

        return errorMsg;

    }

}
