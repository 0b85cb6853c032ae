/*
 * Struts dispatch action behind a device-adding wizard. It keeps the devices entered so far in a
 * session Hashtable "ipmap", keyed by dotted IP string, and each value is a Properties of node
 * settings. addDeviceIP stores an entry built by getAsProperties, deleteDeviceIP removes one by
 * key, showDetailsForIP copies an entry back into the form fields for editing, and listIPsFromSeed
 * replaces the map with one taken from SeedFileEditor. Each handler then publishes the values as
 * the "ipList" request attribute, resets form defaults through listIPs or the same inline code,
 * and forwards to "wizard2".
 */
package com.adventnet.san.webclient.common;

import com.adventnet.san.discovery.ui.SeedFileEditor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.validator.DynaValidatorForm;

public class AddDeviceWizardAction extends DispatchAction
{
    static Logger out = Logger.getLogger("com.adventnet.san");

    public ActionForward addDeviceIP(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        HttpSession session = request.getSession();

        // A new table is created when none exists, so the first device can be added before any
        // listing has run.
        Hashtable ipmap = (Hashtable)(request.getSession().getAttribute("ipmap"));
        if(ipmap == null)
        {
            ipmap = new Hashtable();
        }

        DynaValidatorForm IPWizardFormBean = (DynaValidatorForm) form;
        Map parameters = IPWizardFormBean.getMap() ;

        String editip = (String)parameters.get("editip");

        // The key in "editip" is removed before the new entry is stored, so an edit that changes
        // the address replaces the old entry instead of leaving it behind. Hashtable rejects null
        // keys, so editip must be non-null here.
        ipmap.remove(editip);

        // getAsProperties removes the keys it reads from the form's own map, so those form fields
        // are consumed here.
        Properties ipProps = getAsProperties(parameters);
        ipmap.put(ipProps.get("NODE_ID"), ipProps);
        session.setAttribute("ipmap",ipmap);

        // listIPs runs last and overwrites the form with defaults, which clears the fields for the
        // next device.
        this.listIPs(mapping,form,request,response);

        return mapping.findForward("wizard2");
    }

    public Properties getAsProperties(Map parameters)
    {
	    String portgrp = (String)parameters.remove("portgrp");

	    String ipaddr1 = (String)parameters.remove("ipaddr1");
	    String ipaddr2 = (String)parameters.remove("ipaddr2");
	    String ipaddr3 = (String)parameters.remove("ipaddr3");
	    String ipaddr4 = (String)parameters.remove("ipaddr4");

	    String nmask1  = (String)parameters.remove("nmask1");
	    String nmask2  = (String)parameters.remove("nmask2");
	    String nmask3  = (String)parameters.remove("nmask3");
	    String nmask4  = (String)parameters.remove("nmask4");

	    String ipaddress = ipaddr1 +"."+ipaddr2+"."+ipaddr3+"."+ipaddr4;
	    String netmask =   nmask1  +"."+nmask2+"."+nmask3+"."+nmask4;

	    Properties ipProps = new Properties();
	    ipProps.put("NODE_ID",ipaddress);
	    ipProps.put("NETMASK",netmask);
	    ipProps.put("Delete","Delete");
	    ipProps.put("portgrp", portgrp);

	    if(portgrp.equals("snmp"))
	    {
		    ipProps.put("SNMPAGENTPORT",( String )(parameters.remove("snmpport")));
		    ipProps.put("COMMUNITY",( String )(parameters.remove("commstr")));
		    ipProps.put("SNMP_VERSION",( String )(parameters.remove("version")));
		    ipProps.put("app_port","--");
		    ipProps.put("portgrp","snmp");
	    }
	    else if(portgrp.equals("other"))
	    {
		    ipProps.put("SNMPAGENTPORT","--");
		    ipProps.put("COMMUNITY","--");
		    ipProps.put("SNMP_VERSION","--");
		    ipProps.put("app_port",( String )(parameters.remove("app_port")));
		    ipProps.put("portgrp","other");
	    }
	    else if(portgrp.equals("none"))
	    {  ipProps.put("SNMPAGENTPORT","--");
		    ipProps.put("COMMUNITY","--");
		    ipProps.put("SNMP_VERSION","--");
		    ipProps.put("app_port","--");
		    ipProps.put("portgrp","none");
	    }
	    return ipProps;

    }

    /**
     * Both the session map and the "ipaddress" parameter must be present; otherwise remove throws
     * before anything is forwarded.
     */
    public ActionForward deleteDeviceIP(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        HttpSession session = request.getSession();

        Hashtable ipmap = (Hashtable)(request.getSession().getAttribute("ipmap"));

        String ipaddress = request.getParameter("ipaddress");

        ipmap.remove(ipaddress);

        session.setAttribute("ipmap",ipmap);

        this.listIPs(mapping,form,request,response);

        return mapping.findForward("wizard2");

    }

    public ActionForward showDetailsForIP(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        this.listIPs(mapping,form,request,response);

        HttpSession session = request.getSession();

        Hashtable ipmap = (Hashtable)(request.getSession().getAttribute("ipmap"));

        String ipaddress = request.getParameter("ipaddress");

        DynaValidatorForm IPWizardFormBean = (DynaValidatorForm) form;
        Map parameters = IPWizardFormBean.getMap() ;

        // If the map, the parameter or the entry is missing, the handler returns to the wizard
        // with the defaults that listIPs just set.
        Properties ipProps = (ipmap == null || ipaddress == null) ? null : (Properties)ipmap.get(ipaddress);
        if(ipProps == null)
            return mapping.findForward("wizard2");
        String portgrp = (String)ipProps.get("portgrp");

        String ip = (String)ipProps.get("NODE_ID");
        String net = (String)ipProps.get("NETMASK");

        // Recorded so that the next addDeviceIP removes this entry before storing the edited one.
        parameters.put("editip",(String)ip);

        StringTokenizer ipTok = new StringTokenizer(ip,".");

        int ipcnt = 0;
        int netcnt = 0;
        String ipStr;

        while(ipTok.hasMoreTokens())
        {
            ipStr = ipTok.nextToken();
            ipcnt++;
            parameters.put("ipaddr"+ipcnt, ipStr);
        }

        StringTokenizer netTok = new StringTokenizer(net,".");
        String netStr;

        while(netTok.hasMoreTokens())
        {
            netStr = netTok.nextToken();
            netcnt++;
            parameters.put("nmask"+netcnt,netStr);
        }

        // Entries with no port group are shown as SNMP entries.
        if(portgrp == null)
            portgrp = "snmp";

        parameters.put("portgrp", portgrp);

        if(portgrp.equals("snmp"))
        {
            parameters.put("snmpport",  (String)ipProps.get("SNMPAGENTPORT"));
            parameters.put("commstr",   (String)ipProps.get("COMMUNITY"));
            parameters.put("version",   (String)ipProps.get("SNMP_VERSION"));
        }
        else if(portgrp.equals("other"))
        {
            parameters.put("app_port",   (String)ipProps.get("app_port"));
        }
        else if(portgrp.equals("none"))
        {
            System.out.println("Nothing to Set...");
        }

        session.setAttribute("ipmap",ipmap);

        return mapping.findForward("wizard2");
    }

    /**
     * Replaces whatever the session held with the seed editor's map. Each entry is marked as SNMP
     * with app_port "--" before it is listed, so later edits and AddNodesThread read it as an SNMP
     * device.
     */
    public ActionForward listIPsFromSeed(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        HttpSession session = request.getSession();

        Hashtable ipmap = SeedFileEditor.getInstance().getIPMap();

        session.setAttribute("ipmap",ipmap);

        ArrayList list = null;
        if (ipmap != null)
        {
            list = new ArrayList();
            Enumeration ipen = ipmap.keys();

            while (ipen.hasMoreElements())
            {
                Properties ipprops = (Properties)ipmap.get(ipen.nextElement());
                ipprops.put("app_port","--");
                ipprops.put("portgrp","snmp");

                list.add(ipprops);
            }

            request.setAttribute("ipList",list);
        }

        DynaValidatorForm IPWizardFormBean = (DynaValidatorForm) form;
        Map parameters = IPWizardFormBean.getMap() ;

        parameters.put("portgrp","snmp");
        parameters.put("nmask1", "255");
        parameters.put("nmask2", "255");
        parameters.put("nmask3", "255");
        parameters.put("nmask4", "0");
        parameters.put("commstr","public");
        parameters.put("snmpport","161");

        return mapping.findForward("wizard2");

    }

    /**
     * Values are listed in Hashtable enumeration order, which is not insertion order. When the
     * session has no map, "ipList" is not set, but the form defaults are still reset.
     */
    public ActionForward listIPs(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        request.getSession();

          Hashtable ipmap = (Hashtable)(request.getSession().getAttribute("ipmap"));
        ArrayList list = null;
        if(ipmap != null)
        {
            list = new ArrayList();
            Enumeration ipen = ipmap.keys();
            while(ipen.hasMoreElements())
            {
                list.add(ipmap.get(ipen.nextElement()));
             }

             request.setAttribute("ipList",list);
         }
                  DynaValidatorForm IPWizardFormBean = (DynaValidatorForm) form;
                Map parameters = IPWizardFormBean.getMap() ;

                parameters.put("portgrp","snmp");
                parameters.put("nmask1", "255");
                parameters.put("nmask2", "255");
                parameters.put("nmask3", "255");
                parameters.put("nmask4", "0");
                parameters.put("commstr","public");
                parameters.put("snmpport","161");

        return mapping.findForward("wizard2");
    }

}
