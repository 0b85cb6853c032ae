/*
 * Completes or cancels the first-run setup wizard as a Struts dispatch action. finishWizard stores
 * the SMTP settings and seed IP entries that earlier wizard steps left in the session, then starts
 * a background thread to add the nodes. Both finishWizard and cancelWizard end in saveStartUpXml,
 * so either way of leaving turns the wizard off for later starts and for the running JVM.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;
import com.adventnet.san.discovery.ui.SeedFileEditor;
import com.adventnet.san.utils.XmlUtil;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FinishWizardAction extends DispatchAction
{

    static Logger out = Logger.getLogger("com.adventnet.san");

    private CommonAction ca = new CommonAction();

    private String launchxml = "." + File.separator + "conf" + File.separator + "startup_server.xml";

    public ActionForward finishWizard(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {

        try
        {
            // The shared CommonAction step runs first; its failures are only logged at FINER
            // through throwing, and the wizard data is still saved.
            ca.execute(aMapping, aForm, request, response);
        }
        catch (Exception e)
        {
            out.throwing("FinishWizardAction", "finishWizard", e);
        }

        request.getSession();

        Hashtable ipmap = (Hashtable) request.getSession().getAttribute("ipmap");
        Properties smtpProps = (Properties) request.getSession().getAttribute("smtpProps");

        if (smtpProps != null)
        {

            Row row = new Row("SmtpServer");
            row.set("SMTP_ID", (String) smtpProps.get("smtpid"));
            row.set("SMTP_SERVER", (String) smtpProps.get("smtpserv"));
            // The port is cast to Integer, so the session Properties must hold an Integer under
            // smtpport, not a String.
            row.set("SMTP_PORT", (Integer) smtpProps.get("smtpport"));
            row.set("SMTP_USER", (String) smtpProps.get("smtpuser"));
            row.set("SMTP_PASSWD", (String) smtpProps.get("smtppass"));

            WritableDataObject writeDO = new WritableDataObject();
            writeDO.addRow(row);
            // Always inserts through DataAccess.add; no lookup by SMTP_ID is done here.
            DataAccess.add(writeDO);

        }

        if (ipmap != null)
        {

            SeedFileEditor seedFile = SeedFileEditor.getInstance();

            Enumeration ipen = ipmap.keys();

            while (ipen.hasMoreElements())
            {

                Properties ipProps = (Properties) ipmap.get(ipen.nextElement());
                String ip = (String) ipProps.get("NODE_ID");
                String net = (String) ipProps.get("NETMASK");
                String snmpport = (String) ipProps.get("SNMPAGENTPORT");
                String commstr = (String) ipProps.get("COMMUNITY");
                String version = (String) ipProps.get("SNMP_VERSION");

                // The seed file is saved after each IP, so entries written before a failing one
                // stay on disk.
                seedFile.addIP(ip, net, snmpport, commstr, version);
                seedFile.saveSeedFile();
            }

            // The thread gets the same ipmap, and the action forwards without waiting for it.
            AddNodesThread addNodes = new AddNodesThread(ipmap);

            addNodes.start();

        }

        // Reached only if nothing above threw; an exception from the SMTP insert or the seed file
        // leaves the wizard enabled.
        saveStartUpXml(launchxml);
        return aMapping.findForward("success");
    }

    public ActionForward cancelWizard(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {

        try
        {
            ca.execute(aMapping, aForm, request, response);
        }
        catch (Exception e)
        {
            out.throwing("FinishWizardAction", "cancelWizard", e);
        }

        // Cancelling stores none of the session's SMTP or IP data; it only marks the wizard as
        // done.
        saveStartUpXml(launchxml);
        return aMapping.findForward("success");
    }

    /**
     * Sets the show-wizard property in the startup xml to false so that
     * the wizard will not be shown in subsequent startups of the server<br>
     * @param launchxml - Startup xml file
     */
    private void saveStartUpXml(String launchxml)
    {
        Document doc = XmlUtil.parseAndCreateDocument(launchxml, false);
        Element root = doc.getDocumentElement();
        NodeList nl = root.getElementsByTagName("property");
        int len = nl.getLength();

        for (int i = 0; i < len; i++)
        {

            Node n = nl.item(i);

            if (n instanceof Element)
            {

                Element el = (Element) n;
                String name = el.getAttribute("name");

                if (name.equals("show-wizard"))
                {

                    el.setAttribute("value", "false");
                    // Only the first show-wizard property is changed; if none exists the document
                    // is written back unchanged.
                    break;
                }

            }
        }

        XmlUtil.saveDocument(doc, launchxml);
        // The system property lets the running server see the new setting without rereading the
        // file.
        System.setProperty("show-wizard", "false");
    }

}
