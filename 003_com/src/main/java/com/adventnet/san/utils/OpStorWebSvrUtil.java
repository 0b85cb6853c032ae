/*
 * Reads and edits the system_properties section of conf/startup_server.xml under
 * PureUtils.rootDir. A single shared instance is created lazily, and its constructor caches the
 * transfer.protocol value for isHttps and getTransferMode. Every later query or update re-parses
 * the whole file into rootNode and finds system_properties among the root's direct children
 * through getXMLNodeForNodeName. It then scans that element's property children by their name
 * attribute. Updates change the parsed tree and write the whole tree back with XMLDataWriter. The
 * main method lets a command line set the protocol and, optionally, the host name.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.nms.util.XMLDataReader;
import com.adventnet.nms.util.XMLDataWriter;
import com.adventnet.nms.util.XMLNode;

import java.io.File;
import java.util.Vector;
import java.util.logging.Logger;

/** This class is used to query and update the startup_server.xml
 *
 */

public class OpStorWebSvrUtil
{
	/**
	 * reader and rootNode hold whatever tree the last method parsed, and every query or update
	 * re-reads the file first, so changes made on disk between calls are seen; writer only keeps
	 * the last writer created.
	 */
	XMLDataReader reader	= null;
	XMLDataWriter writer	= null;
	XMLNode	  rootNode 	= null;

	String 	  serverXML  	= PureUtils.rootDir + File.separator + "conf"
						+ File.separator + "startup_server.xml";

	/**
	 * Created on the first getInstance call, which is also when transfer.protocol is read into the
	 * static protocol field.
	 */
	private static OpStorWebSvrUtil webSvrUtil = null;
	static Logger out = Logger.getLogger(OpStorWebSvrUtil.class.getName());
	/**
	 * Stays null when system_properties has no property named transfer.protocol; later writes
	 * through setTransferProtocol or updateSystemProperty do not refresh it.
	 */
	private static String protocol = null;

	public static OpStorWebSvrUtil getInstance()
	{
		if (webSvrUtil == null)
		{
			webSvrUtil = new OpStorWebSvrUtil();
		}
		return webSvrUtil;
	}

	private OpStorWebSvrUtil()
	{
		setTransferMode();
	}

	private void setTransferMode()
	{
		reader = new XMLDataReader(serverXML, false, true);
		rootNode = reader.getRootNode();
		// Requires system_properties to be a direct child of the root element, because the lookup
		// returns null for anything deeper and the result is used straight away.
		XMLNode varNode = getXMLNodeForNodeName("system_properties");
		Vector children = varNode.getChildNodes();
		for(int n=0; n<children.size(); n++)
		{
			XMLNode node = (XMLNode)children.elementAt(n);
			// Only nodes of type 1 named property are examined; addSystemProperty creates its
			// nodes with the same type and name, so they are found here.
			if (node.getNodeType() == 1 &&
				(node.getNodeName()).equals("property"))
			{
				String name = (String)node.getAttribute("name");
				// Stops at the first transfer.protocol entry, so if the name appears more than
				// once the earliest one wins.
				if (name.equals("transfer.protocol"))
				{
					webSvrUtil.protocol = (String)node.getAttribute("value");
					break;
				}
			}
		}
	}

	public boolean isHttps()
	{
		// True for "https" or "both"; "http", any other value, or null gives false.
		if ("https".equals(webSvrUtil.protocol) || "both".equals
			(webSvrUtil.protocol))
			return true;

		return false;
	}

	public String getTransferMode()
	{
		return webSvrUtil.protocol;
	}

	/*
	 * To query startup_server.xml for a system property
	 */

	public String getSystemProperty(String propertyName)
	{
	    // The loop has no break, so when a name appears more than once the last matching
	    // property's value is returned; null when none matches.
	    String propertyValue = null;

		reader = new XMLDataReader(serverXML, false, true);
		rootNode = reader.getRootNode();
		XMLNode varNode = getXMLNodeForNodeName("system_properties");
		Vector children = varNode.getChildNodes();
		for(int n=0; n<children.size(); n++)
		{
			XMLNode node = (XMLNode)children.elementAt(n);
			if (node.getNodeType() == 1 &&
				(node.getNodeName()).equals("property"))
			{
				String name = (String)node.getAttribute("name");
				if (name.equals(propertyName))
				{
				        propertyValue = (String)node.getAttribute("value");
				}
			}
		}
		return propertyValue;
	}

	/*
	 * To update the system property parameter Value
	 */

	public void updateSystemProperty(String propertyName, String propertyValue)
	{
		reader = new XMLDataReader(serverXML, false, true);
		rootNode = reader.getRootNode();
		XMLNode varNode = getXMLNodeForNodeName("system_properties");
		Vector children = varNode.getChildNodes();
		for(int n=0; n<children.size(); n++)
		{
			XMLNode node = (XMLNode)children.elementAt(n);
			if (node.getNodeType() == 1 &&
				(node.getNodeName()).equals("property"))
			{
				String name = (String)node.getAttribute("name");
				if (name.equals(propertyName))
				{
					// Each match rewrites the whole file; when nothing matches, the file is left
					// untouched and no property is created.
					node.setAttribute("value", propertyValue);
					writer = new XMLDataWriter(serverXML, rootNode, null);
				}
			}
		}
	}

	/*
	 * To add a system property to startup_server.xml
	 */

	public void addSystemProperty(String name, String value)
	{
		reader = new XMLDataReader(serverXML, false, true);
		rootNode = reader.getRootNode();
		XMLNode systemNode = getXMLNodeForNodeName("system_properties");
                // Appended without checking for an existing property of that name;
                // getSystemProperty then reports the newer value, while the constructor's lookup
                // keeps the earlier one.
                XMLNode propertyNode = new XMLNode();
                propertyNode.setNodeName("property");
                propertyNode.setNodeType(1);
                propertyNode.setAttribute("name", name);
                propertyNode.setAttribute("value", value);
                systemNode.addChildNode(propertyNode);
                writer = new XMLDataWriter(serverXML, rootNode, null);
	}

	private void setTransferProtocol(String transferProtocol)
	{
		reader = new XMLDataReader(serverXML, false, true);
		rootNode = reader.getRootNode();
		XMLNode varNode = getXMLNodeForNodeName("system_properties");
		Vector children = varNode.getChildNodes();
		for(int n=0; n<children.size(); n++)
		{
			XMLNode node = (XMLNode)children.elementAt(n);
			if (node.getNodeType() == 1 &&
				(node.getNodeName()).equals("property"))
			{
				String name = (String)node.getAttribute("name");
				if (name.equals("transfer.protocol"))
				{
					node.setAttribute("value", transferProtocol);
					writer = new XMLDataWriter(serverXML, rootNode, null);
				}
			}
		}
	}

	private void setHostName(String hostName)
	{
		reader = new XMLDataReader(serverXML, false, true);
		rootNode = reader.getRootNode();
		XMLNode varNode = getXMLNodeForNodeName("system_properties");
		Vector children = varNode.getChildNodes();
		for(int n=0; n<children.size(); n++)
		{
			XMLNode node = (XMLNode)children.elementAt(n);
			if (node.getNodeType() == 1 &&
				(node.getNodeName()).equals("property"))
			{
				String name = (String)node.getAttribute("name");
				if (name.equals("host.name"))
				{
					node.setAttribute("value", hostName);
					writer = new XMLDataWriter(serverXML, rootNode, null);
				}
			}
		}
	}

	/**
	 * Matches the root itself or one of its direct children and returns the first element with
	 * that name; deeper nodes are not searched, and null comes back when the root has no children
	 * or none matches.
	 */
	public XMLNode getXMLNodeForNodeName(String nodeName)
	{
		if (nodeName.equals(rootNode.getNodeName()))
		{
			return rootNode;
		}
		Vector children = rootNode.getChildNodes();
		if(children != null && children.size() != 0)
		{
			for(int n = 0; n < children.size(); n++)
			{
				XMLNode node = (XMLNode) children.elementAt(n);
				if((node.getNodeType() == 1) && (node.getNodeName().equals(nodeName)))
				{
					return node;
				}
			}
		}
		else
		{
			return null;
		}
		return null;
	}

	public static void main(String str[])
	{
		// One or two arguments are accepted: the first becomes transfer.protocol and the optional
		// second becomes host.name, so "https host1" sets both. An empty second argument leaves
		// host.name unchanged, and any other argument count logs the usage line and exits with
		// status 1.
		if ((str.length == 2) || (str.length == 1))
			getInstance().setTransferProtocol(str[0]);
		else
		{
			out.warning("Usage : OpStorWebSvrUtil <e/d> <host_name>");
			System.exit(1);
		}
		if ((str.length == 2) && !(str[1].equals("")))
		{
			getInstance().setHostName(str[1]);
		}
		System.exit(0);
	}

}
