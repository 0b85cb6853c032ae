/*
 * Discovers HP EVA storage through an SMI-S (CIM) provider. Credentials, port, ssl flag, namespace
 * and timeout are resolved from deviceProps with discoveryProps as fallback, while model name,
 * description and CLI settings come only from discoveryProps. discover builds an http or https
 * URI, opens a CIMClient and enumerates HPEVA_StorageSystem instances; it succeeds once any
 * instance carries a non-null ElementName, then copies the settings into deviceProps. Enumeration
 * failures are matched against known error texts to build an HTML errorMsg, and the client is
 * closed in a finally block. printOutput logs CIM_ManagedElement and CIM_ComputerSystem instances
 * through a given client.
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

public class HPEVASMIDiscovery implements SANDiscoveryInterface
{

    static Logger out = Logger.getLogger("com.adventnet.san.discovery.HPEVASMIDiscovery");

    /**
     * Set only when enumeration throws with a recognised error text, and kept across calls on the
     * same instance.
     */
    private String errorMsg = "";
    
    @Override
    public boolean discover(Properties deviceProps, Properties discoveryProps)
    {
        out.info("[HPEVASMIDiscovery] Inside discover() method");
        
        boolean discovered = false;

        ResourceBundle bundle = ResourceBundle.getBundle("Admin");

        // Declared outside the try so the finally block can close it after any failure.
        CIMClient client = null;

		try
		{

			String ipAddress = (String) deviceProps.get("ipAddress");
			
			//Actual Device properties and then discovery but select Actual
			String username = (String) deviceProps.get("username");
            if (username == null || username.equals("")) 
            {
                username = (String) discoveryProps.get("username");
            }

            String password = (String) deviceProps.get("password");
            if (password == null || password.equals("")) 
            {
                password = (String) discoveryProps.get("password");
            }

            String port = (String) deviceProps.get("port");
			if (port == null || port.equals("")) 
			{
				port = (String) discoveryProps.get("port");
			}

			String ssl = (String) deviceProps.get("ssl");
			if(ssl == null || ssl.equals(""))
			{
				ssl = (String) discoveryProps.get("ssl");
			}

			String namespace = (String) deviceProps.get("namespace");
			if (namespace == null || namespace.equals("")) 
			{
				namespace = (String) discoveryProps.get("namespace");
			}

			String timeout = (String) deviceProps.get("timeout");
			if (timeout == null || timeout.equals("")) 
			{
				timeout = (String) discoveryProps.get("timeout");
			}

			//Discovery Properties
			String smiModelName = (String)discoveryProps.get("smiModelName");
			String smiModelDescr = (String)discoveryProps.get("smiModelDescr");					  
						  
			// clitimeout must be present in discoveryProps; a missing or non-numeric value throws
			// here, and the outer catch logs it, so discover returns false before any client is
			// created.
			int cliTimeout = new Integer((String)discoveryProps.get("clitimeout")).intValue();
			String cliPort = (String)discoveryProps.get("cliport");

			// Scaled by 1000 and stored back in that form, so "10" is written to deviceProps as
			// "10000".
			cliTimeout = cliTimeout*1000;



            String protocol = "https";
            // Only the value Disabled, in any case, selects http; every other value keeps https.
            if (ssl.equalsIgnoreCase("Disabled")) 
            {
                protocol = "http";
            }
			String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;

			out.info("[HPEVASMIDiscovery] URI :: " + uri);

			CIMNameSpace ns = new CIMNameSpace(uri);
			out.fine("[HPEVASMIDiscovery] CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme()+ "  NameSpace- "+ns.getNameSpace());

			out.fine("[HPEVASMIDiscovery]  Credentials : - " + username);
			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);
			client = new CIMClient(ns, principal, credential);

            Enumeration en = null;
            try
            {
                // Enumeration failures are caught here so the error can be mapped to a message and
                // the method still reaches the null check below.
                en = client.enumerateInstances(new CIMObjectPath("HPEVA_StorageSystem"), true, false);

            }
            catch(Exception ex)
            {
                out.warning("[HPEVASMIDiscovery] [SSL "+ssl+"] Problem while communicating through "+protocol+". Error Message :: "+ex.getMessage());
                // The message is tested against each marker in turn and the first match decides
                // errorMsg; a message matching none leaves errorMsg unchanged.
                if(ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1)
                {
                    this.errorMsg = "<br/><ol><STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+
                                    "</STRONG><li>"+bundle.getString("opstor.server.discovery.smierror1")+
                                    "</li><li>"+bundle.getString("opstor.server.discovery.smierror2")+"</li></ol>";
                }
                else if(ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1)
                {
                    this.errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror3");
                }
                else if(ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1)
                {
                    this.errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.smierror4");
                }
				else if(ex.getMessage().indexOf("XMLERROR") != -1)
                {
                    // The XMLERROR case lists all four checklist items, including the access and
                    // namespace hints that the branches above give alone.
                    this.errorMsg = "<STRONG>"+bundle.getString("opstor.server.discovery.error.checklist")+
									"<align='left'></STRONG>"+
									"<ol>"+
									"<li>"+bundle.getString("opstor.server.discovery.smierror1")+"</li>"+
									"<li>"+bundle.getString("opstor.server.discovery.smierror2")+" </li>"+
									"<li>"+bundle.getString("opstor.server.discovery.smierror3")+"</li>"+
									"<li>"+bundle.getString("opstor.server.discovery.smierror4")+" </li>"+
									"</ol></align>";
                }
                ex.printStackTrace();
            }

			// en is null when enumeration threw or when the client returned null; either way the
			// method ends with only a warning and discovered false.
			if(en == null)
			{
				out.warning("[HPEVASMIDiscovery] No Instances for HPEVA_StorageSystem. Client returns NULL.");
            }
			else
            {
				// An empty enumeration falls to the warning below; otherwise the inner break ends
				// the property scan of one instance and the check on discovered ends the instance
				// scan, so the first system with a name decides.
				if (en.hasMoreElements())
				{
					// Discovered once any system reports an ElementName
					while(en.hasMoreElements())
					{
						CIMInstance inst = (CIMInstance)en.nextElement();
						Vector cimPropVec = inst.getProperties();
						for(int i=0; i<cimPropVec.size(); i++)
						{
							CIMProperty nameProp = (CIMProperty)cimPropVec.elementAt(i);
							if(nameProp.getName().equals("ElementName") && nameProp.getValue() != null)
							{
								out.info("[HPEVASMIDiscovery] HPEVA_StorageSystem :: Element Name- "+nameProp.getValue().toString());
								discovered = true;
								break;
							}
						}

						if(discovered)
						{
							break;
						}
					}
					// The output keys differ from the input keys: credentials go under smiusername
					// and smipassword, and the namespace goes under NameSpace.
					if(discovered)
                    {
                        deviceProps.setProperty("smiusername", username);
                        deviceProps.setProperty("smipassword", password);
                        deviceProps.setProperty("NameSpace", namespace);
						deviceProps.setProperty("smiModelName", smiModelName);
						deviceProps.setProperty("smiModelDescr", smiModelDescr);
						
						deviceProps.setProperty("timeout", timeout);
						deviceProps.setProperty("port", port);
						deviceProps.setProperty("ssl", ssl);
						// The scaled CLI timeout is stored, not the value read from
						// discoveryProps.
						deviceProps.setProperty("clitimeout", (new Integer(cliTimeout)).toString());
                        deviceProps.setProperty("cliport", cliPort);
						


                    }
					else
					{
						out.warning("[HPEVASMIDiscovery] Discovery Failed : Possible cases: Element Name not found for any system or No Systems Available in this HP SMI Provider");
					}
	
				}
				else
				{
					out.warning("[HPEVASMIDiscovery] No Instances for HPEVA_StorageSystem. Client returns EMPTY");
				}
			}
		}
        catch(Exception e)
        {
			out.warning("[HPEVASMIDiscovery] Can not establish connection with HP SMI Provider :: " + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			// Runs after success or failure; a failing close is logged and does not change the
			// returned result.
			if (client != null)
			{
				try
				{
					client.close();
				}
				catch (Exception e)
				{
					out.warning("[HPEVASMIDiscovery] Problem while closing CIM Client");
					e.printStackTrace();
				}
			}
    	}
        

        out.info("[HPEVASMIDiscovery] HP EVA SMI-S Discovery completed successfully :: " + discovered);
        return discovered;
    }

    /**
     * Enumerates CIM_ManagedElement and then CIM_ComputerSystem, logging each instance; each step
     * has its own try, so a failure in the first still lets the second run.
     */
    private void printOutput(CIMClient client)
    {
        try
        {
    		Enumeration en = client.enumerateInstances(new CIMObjectPath("CIM_ManagedElement"), true, false);
    		if (en == null) 
			{
    			out.fine("[HPEVASMIDiscovery] Print Output : NO Classes/Instances for CIM_ManagedElement");
    		} 
			else 
			{	
    			while (en.hasMoreElements()) 
				{
    				CIMInstance cl = (CIMInstance) en.nextElement();
    				out.fine("[HPEVASMIDiscovery] ManagedElement INSTANCE :: \n" + cl);
    			}
    		}
    	} 
		catch (Exception e) 
		{
			out.warning("[HPEVASMIDiscovery] Exception while logging the Managed Element output " + e.getMessage());
		}
        try
        {
    		Enumeration en = client.enumerateInstances(new CIMObjectPath("CIM_ComputerSystem"), true, false);
    		if (en == null) 
			{
    			out.warning("Print Output : NO Classes/Instances for CIM_ComputerSystem");
    		} 
			else 
			{
    			while (en.hasMoreElements())
				{
    				CIMInstance cl = (CIMInstance) en.nextElement();
    				out.fine("[HPEVASMIDiscovery] ComputerSystem INSTANCE :" + cl);
    			}
    		}
    	} 
		catch (Exception e)
		{
    		out.warning("[HPEVASMIDiscovery] Exception while logging the Computer System output " + e.getMessage());
    	}
    }

    @Override
    public String getErrorMsg()
	{
		return this.errorMsg;
	}
}
