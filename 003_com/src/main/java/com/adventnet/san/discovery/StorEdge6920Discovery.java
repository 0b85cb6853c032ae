/*
 * Decides whether an address hosts a CIM provider with SunStorEdge_DSPStorageSystem instances.
 * discover() takes credentials, port, ssl, namespace and timeout from deviceProps, falling back to
 * discoveryProps for each that is blank. It builds an http or https URI, opens a CIMClient and
 * enumerates that class. The device is recognised as soon as any instance carries a property named
 * "Name". Connection settings are then copied into deviceProps under the keys later code reads.
 * When the enumeration fails, known fragments of the exception message choose an HTML errorMsg.
 * The client is closed in finally on every path where it was created.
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

/**
 *	Checks whether the IP specified is that of Sun StorEdge 6x20
 */

public class StorEdge6920Discovery implements SANDiscoveryInterface
{
	static Logger out;
	static
	{
		out = Logger.getLogger("com.adventnet.san.discovery.StorEdge6920Discovery");
	}
	/**
	 * Starts empty and is set only by the enumeration catch when a known message fragment matches.
	 */
	private String errorMsg ;

	public StorEdge6920Discovery()
	{
        errorMsg = "";
	}

	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[StorEdge6920Discovery] Inside discover() method");

		boolean discovered = false;

		ResourceBundle bundle =ResourceBundle.getBundle("Admin");

		CIMClient client = null;

		try
		{
			// now connect to the client and retrieve the details

			String ipAddress = (String)deviceProps.get("ipAddress");

			String username = (String)deviceProps.get("username");
			// Only null or exactly "" triggers the fallback; unlike the SNMP probes there is no
			// trim, so a whitespace value is kept.
			if(username == null || username.equals("")) username = (String)discoveryProps.get("username");

			String password = (String)deviceProps.get("password");
			if(password == null || password.equals("")) password = (String)discoveryProps.get("password");

			String port = (String)deviceProps.get("port");
			if(port == null || port.equals("")) port = (String)discoveryProps.get("port");

			String ssl = (String)deviceProps.get("ssl");
			if(ssl == null || ssl.equals("")) ssl = (String)discoveryProps.get("ssl");

			String namespace = (String)deviceProps.get("namespace");
			if(namespace == null || namespace.equals("")) namespace = (String)discoveryProps.get("namespace");

			String timeout = (String)deviceProps.get("timeout");
			if(timeout == null || timeout.equals("")) timeout = (String)discoveryProps.get("timeout");

			// These two come only from discoveryProps and are copied unchanged into deviceProps on
			// success.
			String smiModelName = (String)discoveryProps.get("smiModelName");

			String smiModelDescr = (String)discoveryProps.get("smiModelDescr");

			// Only "Disabled", in any case, selects http. Any other non-null value keeps https,
			// and a null ssl throws into the outer catch.
			String protocol = "https";
			if(ssl.equalsIgnoreCase("Disabled"))
			{
				protocol = "http";
			}

			String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;

			out.info("[StorEdge6920Discovery] URI :: " + uri);

			CIMNameSpace ns = new CIMNameSpace(uri);

			out.fine("[StorEdge6920Discovery] CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace());

			out.fine("Username- " + username);

			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);

			// Exceptions raised before the enumeration go to the outer catch, which logs them but
			// leaves errorMsg unchanged.
			client = new CIMClient(ns, principal, credential);

			Enumeration en = null;

			try
			{
				en =client.enumerateInstances(new CIMObjectPath("SunStorEdge_DSPStorageSystem"),true, false );
			}
			catch(Exception ex)
			{
				// The first matching fragment, checked in this order, decides errorMsg. An
				// unmatched message leaves it as it was, and en stays null, so the null branch
				// below follows.
				out.warning("[StorEdge6920Discovery] [SSL " + ssl + "] Problem while communicating through " + protocol + ". Error Message :: " + ex.getMessage());

				if(ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1)
				{
                    errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"</STRONG><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+"<li>"+ bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";

				}
				else if(ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1)
				{
					errorMsg = "<br/>"+ bundle.getString("opstor.server.discovery.smierror3");
				}
				else if(ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1)
				{
					errorMsg = "<br/>"+ bundle.getString("opstor.server.discovery.smierror4");
				}
				else if(ex.getMessage().indexOf("XMLERROR") != -1)
				{
					// For an XML error the cause cannot be narrowed, so all four possible causes
					// are listed together.
					errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"<align='left'></STRONG><ol>" +
										"<li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
										"<li>"+ bundle.getString("opstor.server.discovery.smierror2")+" </li>"+
										"<li>"+ bundle.getString("opstor.server.discovery.smierror3") +"</li>"+
										"<li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
				}
				ex.printStackTrace();
			}
			// Three outcomes: null when the enumeration failed or returned nothing, empty when no
			// instances exist, and otherwise a scan for a Name property.
			if(en == null)
			{
				out.warning("[StorEdge6920Discovery] No Instances for SunStorEdge_DSPStorageSystem. Client returns NULL");
			}
			else if(en.hasMoreElements())
			{
				while(en.hasMoreElements())
				{
					CIMInstance inst = (CIMInstance)en.nextElement();

					Vector cimPropVec = inst.getProperties();

					for(int i=0; i < cimPropVec.size(); i++)
					{
						CIMProperty nameProp = (CIMProperty)cimPropVec.elementAt(i);

						// Only the presence of a "Name" property is checked, not its value, so the
						// first such instance is enough.
						if(nameProp.getName().equals("Name"))
						{
							out.info("[StorEdge6920Discovery] SunStorEdge_DSPStorageSystem :: Name- " + nameProp.getValue());

							discovered = true;

							break;
						}
					}

					// Leaves the outer loop too, so no further instances are fetched once one
					// matches.
					if(discovered)
						break;
				}

				if(discovered)
				{
					// this is SUN STORAGE system. So add the required properties

					deviceProps.setProperty("smiusername", username);

					deviceProps.setProperty("smipassword", password);

					deviceProps.setProperty("port", port);

					deviceProps.setProperty("ssl", ssl);

					deviceProps.setProperty("NameSpace", namespace);

					deviceProps.setProperty("timeout", timeout);

					deviceProps.setProperty("smiModelName", smiModelName);

					deviceProps.setProperty("smiModelDescr", smiModelDescr);
				}
				else
				{
					out.info("[StorEdge6920Discovery] Discovery Failed : Possible cases: Name not found for any system OR No systems available in this SUN StorEdge 6x20 SMI Provider");
				}
			}else
			{
				out.warning("[StorEdge6920Discovery] No Instances for SunStorEdge_DSPStorageSystem. Client returns EMPTY");
			}
		}
		catch(Exception e)
		{
			out.warning("[StorEdge6920Discovery] Can not establish connection with SUN StorEdge 6x20 SMI Provider : " + e.getMessage());
			e.printStackTrace();
                    }
        finally
        {
        	// Closing in finally covers both success and failure; a close error is only logged and
        	// does not change the result.
        	if (client != null)
        	{
        		try
                {
        			client.close();
                }
                catch(Exception e)
                {
                    out.warning("[StorEdge6920Discovery] Problem while closing CIM Client");
                    e.printStackTrace();
                }
        	}
        }

		out.info("[StorEdge6920Discovery] Sun StorEdge 6920 discovery completed successfully... :: " + discovered);

		return discovered;
	}

	public  String getErrorMsg()
	{
		return errorMsg;
	}


}
