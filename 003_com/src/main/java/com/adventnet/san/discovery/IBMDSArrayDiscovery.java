/*
 * Checks a storage array through a CIM/WBEM server and reports success only when the server lists
 * a storage system that the topology does not manage yet. discover builds an http or https URI
 * from the ssl, port and namespace settings, connects with the username and password, and
 * enumerates IBMTSDS_StorageSystem instances. On a hit it writes the connection settings into
 * moProps for later use. Connection failures are mapped from the exception text to a localized
 * HTML errorMsg that getErrorMsg returns, and getUserNameAndPassword separately looks up stored
 * credentials for an IP in a properties file under the root directory.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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

public class IBMDSArrayDiscovery implements SANDiscoveryInterface {

	private static Logger out = Logger
			.getLogger("com.adventnet.san.discovery.IBMDSArrayDiscovery");

	/**
	 * Set only when the enumeration call throws with a recognized message; otherwise it keeps
	 * whatever it held before.
	 */
	private String errorMsg = ""; //No I18N

	@Override
	public boolean discover(Properties moProps, Properties discoveryProps) {

		ResourceBundle bundle = ResourceBundle.getBundle("Admin");

		out.info("Inside IBMDSArrayDiscovery....."); //No I18N
		String ipAddress = moProps.getProperty("ipAddress");
		String username = "";
		String password = "";
		String community = "public";
		String snmpPort = "161";
		String namespace = "root/ibm"; 
		// This fixed value, not any caller-supplied timeout, is what gets stored in moProps on
		// success.
		int timeout=20000;
		CIMClient client = null;
		try {
			
			ipAddress = (String)moProps.get("ipAddress");
			
			username = (String)moProps.get("username");
			if(username==null || username.equals("")){
				username = (String) discoveryProps.get("username");
			}
			
			password = (String) moProps.get("password");
			if(password==null || password.equals("")){
				password = (String)discoveryProps.get("password");
			}	
			
			String ssl = (String) moProps.get("ssl");
			if(ssl==null || ssl.equals("")){
				ssl = (String)discoveryProps.get("ssl");
			}
			
			namespace = (String) moProps.get("namespace");
			if(namespace==null || namespace.equals("")){
				namespace = (String)discoveryProps.get("namespace");
			}
			
			String smiModelName = "ibmtsds";

			// remove consumes the key, so a second discover with the same discoveryProps falls
			// back to the default ibmtsds unless the key is set again; smiModelDesc below works
			// the same way.
			if (discoveryProps.getProperty("smiModelName") != null
					&& !discoveryProps.getProperty("smiModelName").equals("")) {
				smiModelName = (String) discoveryProps
						.remove("smiModelName");
			}

			String smiModelDescr = "Storage Array";

			if (discoveryProps.getProperty("smiModelDesc") != null
					&& !discoveryProps.getProperty("smiModelDesc").equals("")) {
				smiModelDescr = (String) discoveryProps
						.remove("smiModelDesc");
			}
			
			String port = (String) moProps.get("port");
			if(port==null || port.equals("")){
				port = (String)discoveryProps.get("port");
			}
			
			String protocol = "https";
			
			// Any other ssl value selects https; a null ssl throws here and the outer catch makes
			// discover return false.
			if(ssl.equalsIgnoreCase("Disabled")){
				protocol = "http";
			}
												
			String uri = protocol + "://" + ipAddress + ":" + port + "/"
					+ namespace;
			CIMNameSpace ns = new CIMNameSpace(uri); //WBEM Server Information Set
			out.info("CIM NameSpace Params : Host " + ns.getHost() + " Port : " + ns.getPort() + " Scheme : " + ns.getScheme() + " NameSpace : " + ns.getNameSpace());
			out.info("CIMNameSpace : " + ns);
			out.fine("[IBMDSArrayDiscovery] Credentials: " + username);
			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);
			client = new CIMClient(ns, principal, credential);
						
			Enumeration en = null;

			try {
				en = client.enumerateInstances(new CIMObjectPath("IBMTSDS_StorageSystem"), true, false);
			} catch (Exception ex) {
				out.warning("[IBMDSArrayDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());
				// Substrings are tested in this order and the first match wins; a message matching
				// none leaves errorMsg unchanged, and en stays null so discover returns false.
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
				out.warning("Client NULL for HTTPS Comm.." +ipAddress);//No I18N
				out.warning("Exception while trying to connect via https " + ex.getMessage());//No I18N
			}

			if (en != null) {
			    if (en.hasMoreElements()) {
                    boolean dsAvilable=false;
					TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
					while (en.hasMoreElements()) {
						CIMInstance ci = (CIMInstance) en.nextElement();
						CIMProperty cip = ci.getProperty("Name");
						
						if (cip != null && cip.getValue() != null
								&& !cip.getValue().toString().equals("")) {
							// The first instance with a non-empty Name that is not already a
							// managed object ends the scan with success; if every named instance
							// is already managed, discovery fails.
							if(!topoApi.isManagedObjectPresent(cip.getValue().toString())){
								dsAvilable=true;
								break;
							}
						} 
					}
					if(dsAvilable){
						// Credentials go under smi-prefixed keys and the namespace under
						// NameSpace, alongside the model name and description chosen above.
						moProps.setProperty("smiusername", username);//No I18N
						moProps.setProperty("smipassword", password);//No I18N
						moProps.setProperty("NameSpace", namespace);//No I18N
						moProps.setProperty("smiModelName", smiModelName);//No I18N
						moProps.setProperty("smiModelDescr", smiModelDescr);//No I18N
						moProps.setProperty("timeout", timeout+"");
						moProps.setProperty("port", port+"");
						moProps.setProperty("ssl", ssl+"");
						
						out.fine("Community "+community);//No I18N
						// Returning here still runs the finally block, which closes the client.
						return true;
						
					}else{
					    out.info("Discovery FAILED :: Bcoz, Unable to get value of NAME attribute for any systems");//No I18N
						return false;
					}
					
				}else{
					out.warning("NO Instances for : IBMTSDS_StorageSystem");//No I18N
					return false;
				}
			}else {
				
			    out.warning("NO Instances for : IBMTSDS_StorageSystem");//No I18N
				return false;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			
			// Errors while closing are swallowed, so the return value already chosen stands.
			try {
				if(client!=null)
					client.close();
				
			}catch (Exception e) {	            
		    }
			out.info("Client closed");
		}
		// Reached only when an exception escaped the steps above.
		return false;
	}

	/**
	 * @return the errorMsg
	 */
	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
	
	/**
	 * 
	 * @param mainip String
	 * @return String[]
	 */
	public String[] getUserNameAndPassword(String mainip){
	   // Reads rootDir/conf/smicredentials.properties and returns the entry for mainip split on
	   // underscores, e.g. user_pass gives {user, pass}; a value with more underscores yields more
	   // elements. Returns null when mainip is null, the file is missing, there is no entry or
	   // reading fails.
	   String smifile = PureUtils.rootDir+File.separator+"conf"+File.separator+"smicredentials.properties";
	   if(mainip!=null){
		   File f = new File(smifile);
		   FileInputStream fis = null;
		   try{
			   Properties hpmsaprops = new Properties();
			   if(f.exists()){
				   fis = new FileInputStream(f);
				   hpmsaprops.load(fis);
				   String msaprops = hpmsaprops.getProperty(mainip);
				   if(msaprops==null){
					   return null;
				   }
				   String[] propsArr = msaprops.split("_");
				   return propsArr;
			   }
		   }catch(IOException exp){
			   out.info("Exception while processing smicredentials.properties "+exp.getMessage());//No I18N
			   out.throwing("IBMESSArrayDiscovery", "getUserNameAndPassword", exp);
		   }finally{
			   try{
				   if(fis!=null)
					   fis.close();
			   }catch(IOException exp){
			   }
		   }
	   }
	   return null;
   }

}
