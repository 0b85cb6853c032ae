/*
 * Decides whether an HP MSA array's SMI-S provider can be discovered by enumerating
 * HPMSA_ArraySystem instances over CIM-XML. discover fills the connection settings from
 * deviceProps, falling back to discoveryProps, builds an http or https namespace URI, and opens a
 * CIMClient with those credentials. Success needs only that some instance carries an ElementName
 * property, whatever its value. The resolved settings are then written into deviceProps, and
 * printOutput dumps the provider's managed elements and computer systems at fine level while the
 * client is still open. An enumeration failure leaves localized HTML in errorMsg for getErrorMsg,
 * and the client is closed in finally.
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

public class HPMSAArrayDiscovery implements SANDiscoveryInterface
{

    /**
     * Package-private and static, so every instance and any same-package code logs through this
     * one logger.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.discovery.HPMSAArrayDiscovery");
    private String errorMsg = "";

    /**
     * Returns true only when an ElementName property was found. Exceptions outside the enumeration
     * catch are logged as a connection failure and give false.
     */
    public boolean discover(Properties deviceProps, Properties discoveryProps){
        out.info("[HPMSAArrayDiscovery] Inside discover() method");
        boolean discovered = false;
        ResourceBundle bundle = ResourceBundle.getBundle("Admin");
        CIMClient client = null;
        try
        {
            // Each setting keeps the device value unless it is null or empty, in which case the
            // discovery-wide value is used. For example, a device ssl of "" with a default of
            // "Disabled" gives "Disabled".
            String ipAddress = (String)deviceProps.get("ipAddress");
            String username = (String)deviceProps.get("username");
            if(username == null || username.equals(""))
                username = (String)discoveryProps.get("username");
            String password = (String)deviceProps.get("password");
            if(password == null || password.equals(""))
                password = (String)discoveryProps.get("password");
            String port = (String)deviceProps.get("port");
            if(port == null || port.equals(""))
                port = (String)discoveryProps.get("port");
            String ssl = (String)deviceProps.get("ssl");
            if(ssl == null || ssl.equals(""))
                ssl = (String)discoveryProps.get("ssl");
            String namespace = (String)deviceProps.get("namespace");
            if(namespace == null || namespace.equals(""))
                namespace = (String)discoveryProps.get("namespace");
            String timeout = (String)deviceProps.get("timeout");
            if(timeout == null || timeout.equals(""))
                timeout = (String)discoveryProps.get("timeout");
            // Model name and description are taken only from discoveryProps, with no per-device
            // override.
            String smiModelName = (String)discoveryProps.get("smiModelName");
            String smiModelDescr = (String)discoveryProps.get("smiModelDescr");
            String protocol = "https";
            if(ssl.equalsIgnoreCase("Disabled"))
                protocol = "http";
            String uri = (new StringBuilder()).append(protocol).append("://").append(ipAddress).append(":").append(port).append("/").append(namespace).toString();
            out.info((new StringBuilder()).append("[HPMSAArrayDiscovery] URI :: ").append(uri).toString());
            CIMNameSpace ns = new CIMNameSpace(uri);
            out.fine((new StringBuilder()).append("[HPMSAArrayDiscovery] CIM Namespace PARAMS ::  Host- ").append(ns.getHost()).append("  Port- ").append(ns.getPort()).append(" Scheme- ").append(ns.getScheme()).append("  NameSpace- ").append(ns.getNameSpace()).toString());
            try
            {
                // Only the user name is written to the log, never the password.
                out.fine((new StringBuilder()).append("[HPMSAArrayDiscovery] Credentials : ").append(username).toString());
            }
            catch(Exception e)
            {
                out.info((new StringBuilder()).append("[HPMSAArrayDiscovery] Exception while encrypting credentials").append(e.getMessage()).toString());
            }
            UserPrincipal principal = new UserPrincipal(username);
            PasswordCredential credential = new PasswordCredential(password);
            // From here on the client is non-null, so the finally block will close it.
            client = new CIMClient(ns, principal, credential);
            Enumeration en = null;
            try
            {
                // The class name is fixed here, unlike the model-driven lookup used for the 2312
                // discovery.
                en = client.enumerateInstances(new CIMObjectPath("HPMSA_ArraySystem"), true, false);
            }
            catch(Exception ex)
            {
                // The exception is swallowed after choosing a message: en stays null, and the null
                // branch below reports it, so discover returns false.
                out.warning((new StringBuilder()).append("[HPMSAArrayDiscovery] [SSL ").append(ssl).append("] Problem while communicating through ").append(protocol).append(". Error Message :: ").append(ex.getMessage()).toString());
                // A null exception message is treated as empty, so the substring checks below run
                // without a null check. The first match wins, and no match leaves errorMsg
                // unchanged.
                String exMsg = ex.getMessage() == null ? "" : ex.getMessage();
                if(exMsg.indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1)
                    errorMsg = (new StringBuilder()).append("<br/><ol><STRONG>").append(bundle.getString("opstor.server.discovery.error.checklist")).append("</STRONG>").append("<li>").append(bundle.getString("opstor.server.discovery.smierror1")).append("</li>").append("<li>").append(bundle.getString("opstor.server.discovery.smierror2")).append("</li></ol>").toString();
                else
                if(exMsg.indexOf("CIM_ERR_ACCESS_DENIED") != -1)
                    errorMsg = (new StringBuilder()).append("<br/>").append(bundle.getString("opstor.server.discovery.smierror3")).toString();
                else
                if(exMsg.indexOf("CIM_ERR_INVALID_NAMESPACE") != -1)
                    errorMsg = (new StringBuilder()).append("<br/>").append(bundle.getString("opstor.server.discovery.smierror4")).toString();
                else
                if(exMsg.indexOf("XMLERROR") != -1)
                    errorMsg = (new StringBuilder()).append("<STRONG>").append(bundle.getString("opstor.server.discovery.error.checklist")).append("<align='left'></STRONG>").append("<ol><li>").append(bundle.getString("opstor.server.discovery.smierror1")).append("</li>").append("<li>").append(bundle.getString("opstor.server.discovery.smierror2")).append(" </li>").append("<li>").append(bundle.getString("opstor.server.discovery.smierror3")).append("</li>").append("<li>").append(bundle.getString("opstor.server.discovery.smierror4")).append(" </li></ol></align>").toString();
                ex.printStackTrace();
            }
            if(en == null)
            {
                out.warning("[HPMSAArrayDiscovery] No Instances for HPMSA_ArraySystem. Client returns NULL.");
            } else
            if(en.hasMoreElements())
            {
                while(en.hasMoreElements()) 
                {
                    CIMInstance inst = (CIMInstance)en.nextElement();
                    Vector cimPropVec = inst.getProperties();
                    int i = 0;
                    // This loop works like a bounded for loop over the properties. It stops at the
                    // first property named ElementName even when its value is null or empty, and
                    // that alone counts as discovered.
                    do
                    {
                        if(i >= cimPropVec.size())
                            break;
                        CIMProperty nameProp = (CIMProperty)cimPropVec.elementAt(i);
                        if(nameProp.getName().equals("ElementName"))
                        {
                            out.info((new StringBuilder()).append("[HPMSAArrayDiscovery] HPMSA_ArraySystem :: Element Name- ").append(nameProp.getValue()).toString());
                            discovered = true;
                            break;
                        }
                        i++;
                    } while(true);
                    // Leaves the instance loop as soon as one system matched, so later instances
                    // are never read.
                    if(discovered)
                        break;
                }
                if(discovered)
                {
                    // The resolved values are stored for later use; the credentials go under
                    // "smiusername" and "smipassword" and the namespace under "NameSpace".
                    // ipAddress is not rewritten.
                    deviceProps.setProperty("smiusername", username);
                    deviceProps.setProperty("smipassword", password);
                    deviceProps.setProperty("NameSpace", namespace);
                    deviceProps.setProperty("smiModelName", smiModelName);
                    deviceProps.setProperty("smiModelDescr", smiModelDescr);
                    deviceProps.setProperty("timeout", timeout);
                    deviceProps.setProperty("ssl", ssl);
                    deviceProps.setProperty("port", port);
                    // This must run before the finally block closes the client. Its output appears
                    // only when the logger is enabled for fine.
                    printOutput(client);
                } else
                {
                    out.warning("[HPMSAArrayDiscovery] Discovery Failed : Possible cases: Element Name not found for any system or No Systems Available in this HP SMI Provider");
                }
            } else
            {
                // A provider that returns an enumeration with no elements ends here, and
                // discovered stays false.
                out.warning("[HPMSAArrayDiscovery] No Instances for HPMSA_ArraySystem. Client returns EMPTY");
            }
        }
        catch(Exception exp)
        {
            // Appending the exception itself logs its class name as well as its message.
            out.warning((new StringBuilder()).append("[HPMSAArrayDiscovery] Cannot establish connection with HP MSA SMI Provider :").append(exp).toString());
            exp.printStackTrace();
        }
        finally
        {
            // Any exception thrown by close is logged and not passed on, so it cannot change the
            // returned result.
            if(client != null)
                try
                {
                    client.close();
                }
                catch(Exception e)
                {
                    out.warning("[HPMSAArrayDiscovery] Problem while closing CIM Client");
                    e.printStackTrace();
                }
        }
        // Logged at warning level whatever the outcome. The appended flag is the only sign of
        // success or failure.
        out.warning((new StringBuilder()).append("[HPMSAArrayDiscovery] HP MSA discovery completed successfully... :: ").append(discovered).toString());
        return discovered;
    }

    /**
     * Enumerates CIM_ManagedElement and then CIM_ComputerSystem, logging each instance at fine
     * level. Each enumeration sits in its own try, so a failure in the first still lets the second
     * run.
     */
    private void printOutput(CIMClient client)
    {
        try
        {
            Enumeration en = client.enumerateInstances(new CIMObjectPath("CIM_ManagedElement"), true, false);
            if(en == null)
            {
                out.fine("[HPMSAArrayDiscovery] Print Output : NO Classes/Instances for CIM_ManagedElement");
            } else
            {
                while(en.hasMoreElements()) 
                {
                    CIMInstance cl = (CIMInstance)en.nextElement();
                    out.fine((new StringBuilder()).append("[HPMSAArrayDiscovery] ManagedElement INSTANCE :: \n").append(cl).toString());
                }
            }
        }
        catch(Exception e)
        {
            out.fine((new StringBuilder()).append("[HPMSAArrayDiscovery] Exception while logging the Managed Element output ").append(e.getMessage()).toString());
            // Logger.throwing records at FINER and names "discover" as the source method, because
            // that is the only caller.
            out.throwing("HPMSAArrayDiscovery", "discover", e);
        }
        try
        {
            Enumeration en = client.enumerateInstances(new CIMObjectPath("CIM_ComputerSystem"), true, false);
            if(en == null)
            {
                out.fine("[HPMSAArrayDiscovery] Print Output : NO Classes/Instances for CIM_ComputerSystem");
            } else
            {
                while(en.hasMoreElements()) 
                {
                    CIMInstance cl = (CIMInstance)en.nextElement();
                    out.fine((new StringBuilder()).append("ComputerSystem INSTANCE :: \n").append(cl).toString());
                }
            }
        }
        catch(Exception e)
        {
            out.fine((new StringBuilder()).append("[HPMSAArrayDiscovery] Exception while logging the Computer System output ").append(e.getMessage()).toString());
            out.throwing("HPMSAArrayDiscovery", "discover", e);
        }
    }

    /**
     * Empty until an enumeration failure in discover matches one of the known message substrings.
     */
    public String getErrorMsg()
    {
        return errorMsg;
    }
}
