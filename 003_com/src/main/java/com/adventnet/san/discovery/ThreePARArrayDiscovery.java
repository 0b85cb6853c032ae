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

/**
 * <p> This is a concrete class which implements the SANDiscoveryInterface. This class
 *  has the logic for discovering a HP 3Par storage array.
 * </p>
 */
public class ThreePARArrayDiscovery implements SANDiscoveryInterface{
    private static Logger out = Logger.getLogger("com.adventnet.san.discovery.ThreePARArrayDiscovery");
    
    private String errorMsg = "";
    
    /**
     *<p>
     * The method has the actual logic for discovery. This method tries to discover HP 3Par Storage Array 
     * using the connection information from modeling properties and discovery properties.
     * Connection with the array is established, the TPD_StorageSystem instances are enumerated and, 
     * if a system that is not yet managed is found, the connectivity parameters are set into the modeling properties.
     * </p>
     * @param moProps properties containing the connection information to connect to HP 3Par Storage Array
     * @param discoveryProps properties containing additional connection information to connect to HP 3Par Storage Array
     * @return boolean true if connection can be established and a storage system that is not yet managed is found else false
     */
    public boolean discover(Properties moProps,Properties discoveryProps){
        // The bundle is loaded outside the try block, so a missing "Admin" bundle propagates to
        // the caller instead of returning false.
        ResourceBundle bundle = ResourceBundle.getBundle("Admin");
        String ipAddress = moProps.getProperty("ipAddress");
        String username="";
        String password="";
        String community = "public";
        String namespace = "root/tpd";
        int timeout = 20000;
        
        boolean value=false;
        
        CIMClient client= null;
        try{
            ipAddress = (String)moProps.get("ipAddress");
            
            username = (String)moProps.get("username");
            // A non-empty value in moProps takes precedence. A missing or empty value falls back
            // to discoveryProps, and the same rule applies to password, ssl, namespace and port.
            if((username == null)||(username.equals(""))){
                username = (String)discoveryProps.get("username");
            }
            
            password = (String)moProps.get("password");
            if((password == null)||(password.equals(""))){
                password = (String)discoveryProps.get("password");
            }
            
            String ssl = (String)moProps.get("ssl");
            if((ssl == null)||(ssl.equals(""))){
                ssl = (String)discoveryProps.get("ssl");
            }
            
            namespace = (String)moProps.get("namespace");
            if((namespace == null)||(namespace.equals(""))){
                namespace = (String)discoveryProps.get("namespace");
            }

            String smiModelName = "3PAR";
            // The override is taken with remove(), so it is used once: a later call with the same
            // discoveryProps falls back to "3PAR" unless the key is set again. The same holds for
            // smiModelDesc below.
            if (discoveryProps.getProperty("smiModelName") != null && ! discoveryProps.getProperty("smiModelName").equals(""))
                smiModelName = (String) discoveryProps.remove("smiModelName");
            
            String smiModelDescr=  "Storage Array";
            if (discoveryProps.getProperty("smiModelDesc") != null && ! discoveryProps.getProperty("smiModelDesc").equals(""))
                smiModelDescr = (String) discoveryProps.remove("smiModelDesc");            

            String port = (String)moProps.get("port");
            if((port == null)||(port.equals(""))){
                port = (String)discoveryProps.get("port");
            }

            String protocol = "https";
            if(ssl.equalsIgnoreCase("Disabled")){
                protocol = "http";
            }

            String uri = protocol+"://" + ipAddress + ":"+port+"/"+namespace;
            
            CIMNameSpace ns=new CIMNameSpace( uri);
            out.info("[ ThreePARArrayDiscovery - discover ] CIM NameSpace Params : Host - "+ns.getHost() + " :: Port - " + ns.getPort() + " :: Scheme - "+ns.getScheme()+" :: NameSpace - "+ns.getNameSpace());
            out.info("[ThreePARArrayDiscovery - discover ] CIMNameSpace = "+ns);
            
            UserPrincipal principal=new UserPrincipal(username);
            PasswordCredential credential=new PasswordCredential(password);
            client=new CIMClient(ns, principal, credential);
            
            Enumeration en = null;
            try{
                en = client.enumerateInstances(new CIMObjectPath("TPD_StorageSystem"), true, false);
            }
            catch(Exception ex){
                out.warning("[ThreePARArrayDiscovery - discover ] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());
                // The failure is classified by a substring of the exception message, and the first
                // match wins. A message that matches no marker leaves errorMsg as it was, since
                // errorMsg is an instance field and is not reset on each call.
                if (ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED")!=-1) {
                    errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"</STRONG>"+
                    "<li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
                    "<li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
                } else if (ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED")!=-1) {
                    errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
                } else if (ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE")!=-1) {
                    errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
                } else if (ex.getMessage().indexOf("XMLERROR")!=-1) {
                    errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"<align='left'></STRONG><ol><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
                    "<li>"+bundle.getString("opstor.server.discovery.smierror2")+" </li><li>"+bundle.getString("opstor.server.discovery.smierror3")+"</li>"+
                    "<li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
                }
                out.warning("[ ThreePARArrayDiscovery - discover ] Exception while trying to discover HP 3Par Storage Array. Message = "+ex.getMessage());
                ex.printStackTrace();
            }
            
            // en stays null when the enumeration threw above, so a connection failure also ends
            // here and returns false.
            if((en!=null)&&(en.hasMoreElements())){
                boolean threePARAvailable=false;
                
                TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                // Iterating over all the 3Par systems until one that is
                // not yet discovered is found
                while(en.hasMoreElements()) {
                    CIMInstance ci = (CIMInstance) en.nextElement();
                    CIMProperty cip= ci.getProperty("Name");
                    if((cip!=null)&&
                            (cip.getValue()!=null)&&
                            (!cip.getValue().toString().equals(""))){
                        // Only a system whose Name is not already a managed object counts. Systems
                        // with a missing or empty Name are skipped, and the first unmanaged system
                        // ends the search.
                        if (!topoApi.isManagedObjectPresent(cip.getValue().toString())) {
                            threePARAvailable=true;
                            break;
                        }
                    }
                }
                
                if(threePARAvailable) {
                    // Setting all the connectivity parameters
                    moProps.setProperty("smiusername", username);
                    moProps.setProperty("smipassword", password);
                    moProps.setProperty("NameSpace",namespace);
                    moProps.setProperty("smiModelName",smiModelName);
                    moProps.setProperty("smiModelDescr",smiModelDescr);
                    moProps.setProperty("timeout",timeout+"");
                    moProps.setProperty("port",port+"");
                    moProps.setProperty("ssl",ssl+"");
                    moProps.setProperty("protocol",protocol+"");
                    
                    value=true;              
                    return value;
                }
                else {
                    out.info("[ ThreePARArrayDiscovery - discover ] Discovery FAILED - Unable to get value of NAME attribute for any systems");
                    return false;
                }
            }
            else{
                out.warning("[ ThreePARArrayDiscovery - discover ] Instances not available for TPD_StorageSystem");
                return false;
            }
        }
        catch(Exception e){
            out.warning("[ ThreePARArrayDiscovery - discover ] Exception while trying to discover HP 3Par Storage Array. Message = "+e.getMessage());
            e.printStackTrace();
        }
        finally{
            // This runs on every path, including the returns inside the try block, so the client
            // is always closed once it has been created.
            try{
                if(client!=null)
                    client.close();
            }
            catch(Exception e){
                out.warning("[ ThreePARArrayDiscovery - discover ] Exception while closing the client.");
                e.printStackTrace();
            }
        }
        // This is reached only after the outer catch, and value is still false at that point.
        return value;
    }
    
    /**
     *<p>
     * Gets the error message, if any, encountered while performing discovery.
     * </p>
     * @return errorMsg Error message encountered while performing discovery.
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
