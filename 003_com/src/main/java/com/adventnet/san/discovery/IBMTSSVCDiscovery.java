/*
 * Checks whether a CIM/WBEM provider at the device address exposes a cluster with a name, by
 * listing IBMTSSVC_Cluster instances and looking for a non-empty ElementName. Connection settings
 * come from the device properties, and the discovery properties fill in any that are missing or
 * empty. On success those settings are copied back into the device properties for later steps.
 * When the listing call fails, a user-facing HTML hint is built from the Admin resource bundle and
 * kept in errorMsg, so getErrorMsg is only meaningful after discover has run.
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

public class IBMTSSVCDiscovery implements SANDiscoveryInterface
{
	private static Logger out = Logger.getLogger(IBMTSSVCDiscovery.class.getName()) ;

        /**
         * HTML hint for the user, set only when the instance listing throws with a recognised
         * message; discover never clears it, so a hint from an earlier call stays in place.
         */
        private String errorMsg = "";

        /**
         * Returns true only when a client connects, the listing returns at least one instance, and
         * some instance has a non-null, non-empty ElementName; every failure path logs and returns
         * false rather than throwing.
         */
        @Override
        public boolean discover(Properties deviceProps, Properties discoveryProps)
        {
                out.info("[ IBMTSSVCDiscovery - discover ] Inside discover() method");
                boolean discovered = false ;
                ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		CIMClient client = null;

		try
		{
			String ipAddress = (String)deviceProps.get("ipAddress");

			String username = (String)deviceProps.get("username");
                        // An empty string in the device properties counts as missing, so the
                        // discovery-wide default replaces it.
                        if (username == null || username.equals("")) {
                                username = (String) discoveryProps.get("username");
                        }
			String password = (String)deviceProps.get("password");
                        if (password == null || password.equals("")) {
                                password = (String) discoveryProps.get("password");
                        }
			String port = (String)deviceProps.get("port");
                        if (port == null || port.equals("")) {
                                port = (String) discoveryProps.get("port");
                        }
			String ssl = (String)deviceProps.get("ssl");
                        if (ssl == null || ssl.equals("")) {
                                ssl = (String) discoveryProps.get("ssl");
                        }
			String namespace = (String)deviceProps.get("namespace");//SMIS
                        if (namespace == null || namespace.equals("")) {
				namespace = (String) discoveryProps.get("namespace");
                        }

			// Timeout falls back to the discovery properties and then to an empty string, because
			// Properties.setProperty rejects a null value and the timeout is written back on
			// success.
			String timeout = (String) deviceProps.get("timeout");
			if (timeout == null || timeout.equals("")) {
                                timeout = (String) discoveryProps.get("timeout");
				if (timeout == null)
				{
					timeout = "";
				}
                        }

			// Model name and description come only from the discovery properties, never from the
			// device.
			String smiModelName = (String)discoveryProps.get("smiModelName");
			String smiModelDescr = (String)discoveryProps.get("smiModelDescr");

			// Any ssl value other than "Disabled" (case ignored) selects https, so "disabled"
			// gives http while "Enabled" or "" gives https.
			String protocol = "https";
			if (ssl.equalsIgnoreCase("Disabled"))
			{
				protocol = "http";
			}

			String uri = protocol+"://"+ipAddress+":"+port+"/" + namespace;
			out.info("[ IBMTSSVCDiscovery - discover ] URI :: "+uri);
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("[ IBMTSSVCDiscovery -  discover ] CIM Namespace  ::  Host- "+ns.getHost()+" :: Port- "+ns.getPort()+" :: Scheme- "+ns.getScheme()+"  :: NameSpace- "+ns.getNameSpace());
			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);
			client = new CIMClient(ns,principal,credential);

			// Stays null when the listing throws, so the null branch below also covers a failed
			// call.
			Enumeration en=null;
			try {
				en = client.enumerateInstances (new CIMObjectPath ("IBMTSSVC_Cluster"), true,false);
			} catch (Exception ex) {
				out.warning("[ IBMTSSVCDiscovery - discover ] Problem while communicating through "+protocol +". Error Message :: "+ex.getMessage());
				// Hints are chosen by the first matching substring of the exception message in
				// this order; an unrecognised message leaves errorMsg unchanged.
				if (ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1) {
					errorMsg = "<br/>"+"<ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+ "</STRONG>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
				}
				else if(ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1) {
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
				}
				else if(ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1) {
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
				}
				else if(ex.getMessage().indexOf("XMLERROR") != -1) {
					// An XML error gives no specific cause, so the full checklist of all four
					// hints is shown.
					errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+
					"<align='left'></STRONG><ol>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror2")+" </li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror3")+"</li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
				}
				ex.printStackTrace();
			}
			if (en==null) {
				out.warning("[ IBMTSSVCDiscovery - discover ] No Instances for IBMTSSVC_Cluster. Client returns NULL.");
			}
			else if (en.hasMoreElements ()) {

				String nameValue = null;

				while (en.hasMoreElements ()) {
					CIMInstance inst = (CIMInstance) en.nextElement ();
					Vector cimPropVec =inst.getProperties ();

					// The break only leaves this property loop, so the discovered check after it
					// is needed to stop the outer instance loop.
					for(int i=0; i<cimPropVec.size (); i++ ) {
						CIMProperty nameProp = (CIMProperty) cimPropVec.elementAt (i);

						if (nameProp.getName().equals("ElementName"))
						{
							nameValue = (nameProp.getValue() != null) ? nameProp.getValue().toString () : null;
							if (nameValue != null && !nameValue.equals(""))
							{
								out.info("[ IBMTSSVCDiscovery - discover ] IBMTSSVC_Cluster :: Element Name- "+nameValue);
								discovered = true;
								break;
							}
						}
					}//For
					if (discovered)
					{
						break;
					}
				}//While

				// Credentials are stored under the smi-prefixed keys and the namespace under
				// "NameSpace", so later readers must use those keys.
				if (discovered)
				{
					deviceProps.setProperty("smiusername",username);
					deviceProps.setProperty("smipassword",password);
					deviceProps.setProperty("NameSpace",namespace);
					deviceProps.setProperty("smiModelName",smiModelName);
					deviceProps.setProperty("smiModelDescr",smiModelDescr);
					deviceProps.setProperty("timeout",timeout);
					deviceProps.setProperty("port",port);
					deviceProps.setProperty("ssl",ssl);
				}
				else
				{
					// Reached when instances exist but none carries a non-empty ElementName.
					out.warning("[ IBMTSSVCDiscovery - discover ] Discovery Failed : Possible cases: "+
							"Element Name not found for any system or No Systems Available in this SMIS Provider");
				}
			}
			else {
				out.warning("[ IBMTSSVCDiscovery - discover ] No Instances for IBMTSSVC_Cluster.  Client returns EMPTY");
			}
		}
		catch (Exception e)
		{
			out.warning("[ IBMTSSVCDiscovery - discover ] Can not establish connection with SMI-S Provider :: "+e.getMessage());
			e.printStackTrace();
		}
		finally {
			if(client != null) {
				try {
					client.close();
				}
				catch(Exception e) {
					out.warning("[ IBMTSSVCDiscovery - discover ] Exception while while closing the Client. Message = "+e.getMessage());
					e.printStackTrace();
				}
			}
		}

		// Logged for both outcomes; the boolean shows whether discovery actually succeeded.
		out.info("[ IBMTSSVCDiscovery - discover ] Discovery completed successfully :: "+discovered);
		return discovered;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
