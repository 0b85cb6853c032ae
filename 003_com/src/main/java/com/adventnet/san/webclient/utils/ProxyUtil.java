/*
 * Keeps the four HTTP proxy settings (host, port, user, password) in step between the property
 * elements of the startup XML file and JVM system properties. setupProxySettings reads the file
 * into system properties, saveProxySettings writes the current system properties back into the
 * file, and setAuthenticator answers proxy credential requests from those same properties. Callers
 * reach the one shared instance through getInstance. The authenticator only works once the
 * properties are loaded or set.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.san.utils.XmlUtil;

import java.io.File;
import java.net.Authenticator;
import java.net.PasswordAuthentication;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProxyUtil
{
    /**
     * The path is relative, so it resolves against the JVM's working directory.
     */
    private String launchxml = "."+File.separator+"conf"+File.separator+"startup_server.xml";

    private static ProxyUtil putil = null;

    private ProxyUtil()
    {

    }

    public void setupProxySettings()
    {
        Document doc = XmlUtil.parseAndCreateDocument(launchxml,false);
        Element root = doc.getDocumentElement();
        NodeList nl = root.getElementsByTagName("property");
        String name = null;
        int len = nl.getLength();
        for(int i=0;i<len;i++)
        {
            Node n = nl.item(i);
            if(n instanceof Element)
            {
                Element el = (Element)n;
                name = el.getAttribute("name");
                // getAttribute returns an empty string when the name is absent, so unnamed or
                // unrelated property elements are skipped. Proxy keys missing from the file leave
                // any existing system property unchanged.
                if(name.equals("http.proxyHost"))
                {
                    // A property element without a value attribute sets the system property to an
                    // empty string.
                    System.setProperty("http.proxyHost",el.getAttribute("value"));
                }
                else
                if(name.equals("http.proxyPort"))
                {
                    System.setProperty("http.proxyPort",el.getAttribute("value"));
                }
                else
                if(name.equals("http.proxyUser"))
                {
                    System.setProperty("http.proxyUser",el.getAttribute("value"));
                }
                else
                if(name.equals("http.proxyPassword"))
                {
                    System.setProperty("http.proxyPassword",el.getAttribute("value"));
                }
            }
        }
    }

    /**
     * Credentials are read when the proxy asks for them, not at registration, so http.proxyPassword
     * must be set by then or toCharArray throws. This replaces the JVM-wide default authenticator.
     */
    public void setAuthenticator()
    {
        Authenticator.setDefault(
        new Authenticator() 
        {
            protected PasswordAuthentication getPasswordAuthentication() 
            {
                // Requests from a server rather than a proxy get null, meaning no credentials are
                // offered from here.
                if(getRequestorType() != Authenticator.RequestorType.PROXY)
                {
                    return null;
                }
                return new PasswordAuthentication
                (System.getProperty("http.proxyUser"),System.getProperty("http.proxyPassword").toCharArray());
            }
        }
        );
    }

    public void saveProxySettings()
    {
        Document doc = XmlUtil.parseAndCreateDocument(launchxml,false);
        Element root = doc.getDocumentElement();
        NodeList nl = root.getElementsByTagName("property");                 
        String name = null;
        int len = nl.getLength();
        for(int i=0;i<len;i++)
        {
            Node n = nl.item(i);
            if(n instanceof Element)
            {
                Element el = (Element)n;
                name = el.getAttribute("name");
                // Only property elements already in the file are updated; no new elements are
                // created for keys it lacks.
                if(name.equals("http.proxyHost"))
                {
                    el.setAttribute("value",System.getProperty("http.proxyHost"));
                }
                else
                if(name.equals("http.proxyPort"))
                {
                    el.setAttribute("value",System.getProperty("http.proxyPort"));
                }
                else
                if(name.equals("http.proxyUser"))
                {
                    el.setAttribute("value",System.getProperty("http.proxyUser"));
                }
                else
                if(name.equals("http.proxyPassword"))
                { 
                    el.setAttribute("value",System.getProperty("http.proxyPassword"));
                }
            }
        }
        // The edited document overwrites the same startup file that was read.
        XmlUtil.saveDocument(doc,launchxml);
    }

    public static ProxyUtil getInstance()
    {
        // The instance is created on the first call and reused afterwards.
        if(putil == null)
        {
            putil = new ProxyUtil();
        } 
        return putil;
    }

    public static void main(String[] args)
    {
        // Sets four sample proxy values and saves them, replacing the matching entries in the
        // startup file.
        ProxyUtil putil = ProxyUtil.getInstance();
        System.setProperty("http.proxyHost","web-proxy");
        System.setProperty("http.proxyPort","8080");
        System.setProperty("http.proxyUser","test");
        System.setProperty("http.proxyPassword","test");
        putil.saveProxySettings();
    }
}
