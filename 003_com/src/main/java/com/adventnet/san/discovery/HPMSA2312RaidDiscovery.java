/*
 * Checks whether a storage array's SMI-S provider answers over CIM-XML well enough to be
 * discovered. discover fills each connection setting from deviceProps, falling back to
 * discoveryProps, and fetches a model-specific property set through HPMSA2312Util. It then builds
 * an http or https namespace URI and enumerates the class named by that set's
 * "DHS_TopComputerSystem" entry. Discovery succeeds when any returned instance has a non-empty
 * ElementName, and the resolved settings are then written back into deviceProps. A failed
 * enumeration leaves localized HTML in errorMsg, which getErrorMsg returns after discover.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.utils.HPMSA2312Util;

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

public class HPMSA2312RaidDiscovery implements SANDiscoveryInterface{
	private static Logger out = Logger.getLogger("com.adventnet.san.discovery.HPMSA2312RaidDiscovery");
	/**
	 * Only the enumeration catch block assigns this, and nothing resets it, so on a reused
	 * instance it keeps the text of the last matched failure.
	 */
	private String errorMsg = "";
	/**
	 * Returns true only when a non-empty ElementName was found. Any exception outside the inner
	 * catch is logged and yields false.
	 */
	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[HPMSA2312RaidDiscovery] Inside discover() method");
		boolean discovered = false;
		ResourceBundle bundle = ResourceBundle.getBundle("Admin");
		CIMClient client = null;
		try
		{			
			// From here on, a device value is kept unless it is null or empty, in which case the
			// discovery-wide value is used. For example, an empty device port with a default port
			// of 5988 gives "5988".
			String ipAddress = (String)deviceProps.get("ipAddress");
			String username = (String)deviceProps.get("username");
			if(username==null || username.equals(""))
			{
				username = (String)discoveryProps.get("username");
			}
			String password = (String)deviceProps.get("password");
			if(password==null || password.equals(""))
			{
				password = (String)discoveryProps.get("password");
			}
			String port = (String)deviceProps.get("port");
			if(port==null || port.equals(""))
			{
				port = (String)discoveryProps.get("port");
			}		
			
			String ssl = (String)deviceProps.get("ssl");
			if(ssl==null || ssl.equals(""))
			{
				ssl = (String)discoveryProps.get("ssl");
			}
			String namespace = (String)deviceProps.get("namespace");
			if(namespace==null || namespace.equals(""))
			{
				namespace = (String)discoveryProps.get("namespace");				
			}
			String timeout = (String)deviceProps.get("timeout");
			if(timeout==null || timeout.equals(""))
			{
				timeout = (String)discoveryProps.get("timeout");
			}
			// Model name and description come only from discoveryProps and have no per-device
			// override.
			String smiModelName = (String)discoveryProps.get("smiModelName");
			String smiModelDescr = (String)discoveryProps.get("smiModelDescr");
			Properties smiProps = HPMSA2312Util.getModelSmiProps(smiModelName);
			// Without model properties the method returns false before any connection is made. The
			// finally block still runs, with client still null.
			if(smiProps == null)
			{
				out.warning("SMI Props not available for smiModelName : "+smiModelName);
				return false;
			}	
			String protocol = "https";
			if(ssl.equalsIgnoreCase("Disabled"))
			{
				protocol = "http";
			}
			String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
			out.info("[HPMSA2312RaidDiscovery] URI :: "+uri);
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("[HPMSA2312RaidDiscovery] CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			try
			{
				// Only the user name is logged, at fine level. The password never reaches the log.
				out.fine("[HPMSA2312RaidDiscovery] Credentials : "+username);
			}
			catch (Exception e)
			{
				out.info("[HPMSA2312RaidDiscovery] Exception while encrypting credentials"+e.getMessage());
			}

			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);
			// Once set, the finally block below closes this client whatever happens afterwards.
			client = new CIMClient(ns, principal, credential);

			Enumeration en = null;
			try
			{
				en = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_TopComputerSystem").toString()), true, false);
			}
			catch(Exception ex)
			{
				// A failure here does not abort discover: en stays null, the null branch below
				// logs it, and the result is false.
				out.warning("[HPMSA2312RaidDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());   
				// The checks run in order and the first substring match decides the text. XMLERROR
				// lists all four hints, and an unmatched message leaves errorMsg as it was.
				if(ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1)
				{
					errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist") +"</STRONG>"+				
					"<li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
				}
				else if(ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1)
				{
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
				}
				else if(ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1)
				{
					errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
				}	
				else if(ex.getMessage().indexOf("XMLERROR") != -1)
				{
					errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+"<align='left'></STRONG>"+
					"<ol><li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror2")+" </li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror3")+"</li>"+
					"<li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li></ol></align>";
				}
				ex.printStackTrace();
			}
			if(en==null)
			{
				out.warning("[HPMSA2312RaidDiscovery] No Instances for "+smiProps.get("DHS_TopComputerSystem").toString()+". Client returns NULL.");
			}
			else
			{
				// An empty enumeration gets its own warning, separate from a null one.
				if(en.hasMoreElements())
				{
					String nameValue = null;
					while(en.hasMoreElements())
					{
						CIMInstance inst = (CIMInstance)en.nextElement();
						Vector cimPropVec = inst.getProperties();
						// A null or empty ElementName value moves on to the next property. The
						// first non-empty value stops both this loop and the outer one.
						for(int i=0; i<cimPropVec.size(); i++)
						{
							CIMProperty nameProp = (CIMProperty) cimPropVec.elementAt(i);
							if(nameProp.getName().equals("ElementName"))
							{
								nameValue = nameProp.getValue()==null ? null : nameProp.getValue().toString();
								if(nameValue==null || nameValue.equals(""))continue;
								out.info("[HPMSA2312RaidDiscovery] "+smiProps.get("DHS_TopComputerSystem").toString()+" :: Element Name- " + nameValue);	
								discovered = true;
								break;  
							}
						}
						if(discovered) break;
					}
					if(discovered)
					{
						// The credentials are stored under the "smiusername" and "smipassword"
						// keys, not the input keys, and the namespace under "NameSpace". ipAddress
						// is left untouched.
						deviceProps.setProperty("smiusername", username);
						deviceProps.setProperty("smipassword", password);
						deviceProps.setProperty("NameSpace", namespace);					
						deviceProps.setProperty("smiModelName", smiModelName);					
						deviceProps.setProperty("smiModelDescr", smiModelDescr);					
						deviceProps.setProperty("timeout", timeout);					
						deviceProps.setProperty("port", port);					
						deviceProps.setProperty("ssl", ssl);					
					}
					else
					{
						out.warning("[HPMSA2312RaidDiscovery] Discovery Failed : Possible cases: Element Name not found for any system or No Systems Available in this HP SMI Provider");
					}
				}
				else
				{
					out.warning("[HPMSA2312RaidDiscovery] No Instances for "+smiProps.get("DHS_TopComputerSystem").toString()+". Client returns EMPTY");
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[HPMSA2312RaidDiscovery] Can not establish connection with HP SMI Provider :: "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			if(client!=null)
			{
				try
				{
					client.close();
				}
				catch(Exception e)
				{
					out.warning("[HPMSA2312RaidDiscovery] Problem while closing CIM Client");
					e.printStackTrace();
				}
			}
		}
		out.info("[HPMSA2312RaidDiscovery] HP EVA SMI-S Discovery completed successfully :: "+discovered);
		return discovered;
	}

	/**
	 * Logs every CIM_ManagedElement and then every CIM_ComputerSystem instance. Each enumeration
	 * has its own try, so a failure in the first still lets the second run.
	 */
	private void printOutput(CIMClient client)
	{
		try
		{
			Enumeration en = client.enumerateInstances(new CIMObjectPath ("CIM_ManagedElement"), true, false);
			if(en==null)
			{
				out.info("[HPMSA2312RaidDiscovery] Print Output : NO Classes/Instances for CIM_ManagedElement");
			}
			else
			{
				while(en.hasMoreElements())
				{
					CIMInstance cl = (CIMInstance)en.nextElement();
					out.info("[HPMSA2312RaidDiscovery] ManagedElement INSTANCE :: \n" + cl);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[HPMSA2312RaidDiscovery] Exception while logging the Managed Element output "+e.getMessage());
		}
		try
		{
			Enumeration en = client.enumerateInstances(new CIMObjectPath ("CIM_ComputerSystem"), true, false);
			if(en==null)
			{
				out.warning("Print Output : NO Classes/Instances for CIM_ComputerSystem");
			}
			else
			{
				while(en.hasMoreElements())
				{
					CIMInstance cl = (CIMInstance)en.nextElement();
					out.info("[HPMSA2312RaidDiscovery] ComputerSystem INSTANCE :" + cl);
				}
			}			
		}
		catch(Exception e)
		{
			out.warning("[HPMSA2312RaidDiscovery] Exception while logging the Computer System output "+e.getMessage());
		}		
	}	
	/**
	 * Empty until an enumeration failure matches one of the known message substrings.
	 */
	public String getErrorMsg()
	{
		return errorMsg;
	}
}
