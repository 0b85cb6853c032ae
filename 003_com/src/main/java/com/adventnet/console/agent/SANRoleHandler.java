/*
 * Reports this product's roles to the console as an XML string. getAllRoles passes the two fixed
 * groups Users and Admin to generateXML. For each group, generateXML writes an AaaRole element and
 * an AaaImpliedRole element, filling the text from getDescription and getDisplayName. handle
 * accepts any role change with true without acting on it, init only logs, and close does nothing.
 */
package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.util.ConsoleAgentUtil;

import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SANRoleHandler implements RoleHandler {

    private static final Logger LOGGER= Logger.getLogger("CONSOLE-AGENT");
    @Override
    public boolean handle(HttpServletRequest request, String role,
            Properties props, String type) {
        return true;
    }

    @Override
    public void close() throws ConsoleException {
    }

    @Override
    public void init() throws ConsoleException {
        LOGGER.log(Level.INFO, "SANRoleHandler  init()method Called");
    }

    @Override
    public String getAllRoles(HttpServletRequest request) {
        
        String temp ="";
        try {

            Vector<String> groups = new Vector<String>();
            groups.add("Users");
            groups.add("Admin");
            LOGGER.log(Level.INFO, "Content role vector is {0}", groups);
            // On any exception the empty string built above is returned instead of XML, so callers
            // get "" on failure.
            temp = generateXML(groups, request);
            LOGGER.log(Level.INFO, "The role xml being returned is {0}", temp);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception occured while generating the role xml", e);
        }
        return temp;

    }

    private String generateXML(Vector groups, HttpServletRequest request) throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document xmlDoc = builder.newDocument();
        Element rootNode = xmlDoc.createElement("role-info");

        for (int i = 0; i < groups.size(); i++) {
            Element node = xmlDoc.createElement("AaaRole");
            String grpName = (String) groups.elementAt(i);
            
            // Role ids take the form AaaRole:ROLE_ID:<group>, e.g. AaaRole:ROLE_ID:Admin. The
            // implied-role element below uses that same id for both ends, so each role implies
            // only itself.
            node.setAttribute("ROLE_ID", "AaaRole:ROLE_ID:"+grpName);
            node.setAttribute("ROLE_NAME", grpName);
            // SERVICE_ID wraps the agent's service name in ${...}, e.g. a service name "san" gives
            // "${san}".
            node.setAttribute("SERVICE_ID", "${"+ConsoleAgent.getInstance().serviceName+"}");
            node.setAttribute("DESCRIPTION", getDescription(grpName, null));
            node.setAttribute("DISPLAY_NAME", getDisplayName(grpName));
            // Only Admin is flagged; other groups get no IS_ADMIN attribute at all.
            if (grpName.equals("Admin")) {
                node.setAttribute("IS_ADMIN", "true");
            }

            rootNode.appendChild(xmlDoc.createTextNode("\n"));
            rootNode.appendChild(node);
            rootNode.appendChild(xmlDoc.createTextNode("\n"));
            
            node = xmlDoc.createElement("AaaImpliedRole");
            node.setAttribute("ROLE_ID", "AaaRole:ROLE_ID:"+grpName);
            node.setAttribute("IMPLIED_ROLE_ID", "AaaRole:ROLE_ID:"+grpName);
            rootNode.appendChild(xmlDoc.createTextNode("\n"));
            rootNode.appendChild(node);
            rootNode.appendChild(xmlDoc.createTextNode("\n"));
        }

        xmlDoc.appendChild(rootNode);
        // Only the root element is turned into text.
        return ConsoleAgentUtil.transformXML2String(xmlDoc.getDocumentElement());
    }

    /**
     * A non-blank description argument is returned as given. Otherwise known groups get a fixed
     * text and any other name gets "Not Available"; generateXML always passes null, so the fixed
     * texts are used.
     */
    public String getDescription(String grpName, String description) {

        if (description != null && !description.trim().equals("")) {
            return description;
        }

        if (grpName.equals("Users")) {
            return "Has read only access to all components of the product.";
        } else if (grpName.equals("Admin")) {
            return "Has access to all admin activities.";
        } else {
            return "Not Available";
        }

    }

    /**
     * Maps Users to "User" and Admin to "Administrator"; any other name is shown unchanged.
     */
    public String getDisplayName(String grpName) {
        if (grpName.equals("Users")) {
            return "User";
        } else if (grpName.equals("Admin")) {
            return "Administrator";
        } else {
            return grpName;
        }

    }



}
