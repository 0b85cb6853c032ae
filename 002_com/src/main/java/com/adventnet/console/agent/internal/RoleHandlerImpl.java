package com.adventnet.console.agent.internal;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.RoleHandler;
import com.adventnet.console.agent.util.ConsoleAgentUtil;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Default implementation of RoleHandler.
 *
 * 
 */
public class RoleHandlerImpl implements RoleHandler
{
	static Logger logger = Logger.getLogger(RoleHandlerImpl.class.getName());

	public void init() throws ConsoleException { }

	/** 
	 * Called when a user role has to be updated or added.
	 * @param request Http request object
	 * @param roleName Role Name
	 * @param p Properties containing role details.
	 * @param type role update type
	 */
	public boolean handle( HttpServletRequest request,  String roleName, Properties p, String type )
	{
		// Only logs the call. The update is never applied, and the method always returns true.
		logger.log(Level.FINE, "Rececived notification to update role db for the role {0} with the properties {1} of type {2} and the env {3}",new Object[]{roleName, p, type, request});
                return true;
	}

	public void close() throws ConsoleException { }


	/** 
	 * Gets the roles for the SERVICE_ID given in the request.
	 * @param request Http request object
	 * @return roles xml with a default AaaRole and its AaaImpliedRole, or an empty string on failure.
	 */
	public String getAllRoles(HttpServletRequest request) 
	{
		// Any exception while building or serializing the XML is swallowed, and the method returns
		// an empty string.
		try
		{
			String serviceId = request.getParameter("SERVICE_ID");
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document xmlDoc = builder.newDocument();
			Element rootNode = xmlDoc.createElement("role-info");
			Element node = xmlDoc.createElement("AaaRole");
			// The same ROLE_ID is used for the role and its implied role below, so the default
			// role implies itself.
			node.setAttribute("ROLE_ID","AaaRole:ROLE_ID:norole");
			node.setAttribute("ROLE_NAME","default");
			node.setAttribute("SERVICE_ID",serviceId);
			node.setAttribute("IS_ADMIN","true");
			// A null description always yields "Not Available".
			node.setAttribute("DESCRIPTION",getDescription("default",null));
			node.setAttribute("DISPLAY_NAME",getDisplayName("default"));
			// The newline text nodes put each element on its own line. The newline after the first
			// element and before the second leaves a blank line between them.
			rootNode.appendChild(xmlDoc.createTextNode("\n"));			
			rootNode.appendChild(node);		
			rootNode.appendChild(xmlDoc.createTextNode("\n"));								
			node = xmlDoc.createElement("AaaImpliedRole");
			node.setAttribute("ROLE_ID","AaaRole:ROLE_ID:norole");
			node.setAttribute("IMPLIED_ROLE_ID","AaaRole:ROLE_ID:norole");
			rootNode.appendChild(xmlDoc.createTextNode("\n"));			
			rootNode.appendChild(node);								
			rootNode.appendChild(xmlDoc.createTextNode("\n"));			
			xmlDoc.appendChild(rootNode);
			return ConsoleAgentUtil.transformXML2String(xmlDoc.getDocumentElement());
		}
		catch(Exception ex)
		{
		}	
		return "";
	}

	public String getDescription(String roleName, String description)
	{
		// Blank or whitespace-only text counts as missing. roleName is not used.
		if(description == null || description.trim().equals(""))
		{
			return "Not Available";
		}
		return description;
	}

	public String getDisplayName(String roleName)
	{
		// Returns the role name unchanged, so "default" displays as "default".
		return roleName;
	}
}
