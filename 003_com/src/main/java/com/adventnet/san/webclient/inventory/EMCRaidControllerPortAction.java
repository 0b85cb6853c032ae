/*
 * Serves the detail page and PDF export for an EMC RAID controller port named by the "name"
 * request parameter. Both handlers map the name to a device id, let the inherited
 * RaidControllerPortAction helpers fill the form's property map and the request, and add the
 * availability image. The detail page also adds management info and a base link, then forwards to
 * "success". The export renders the layout file to a PDF and forwards to "pdfview".
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * @description  This file contains the web related action part for EMC RAID controller Port Details page
 */

public class EMCRaidControllerPortAction extends RaidControllerPortAction {

	/**
	 * Layout XML for the port PDF; public static and assignable, so a change applies to all later
	 * exports.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCRaidControllerPortDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request,HttpServletResponse response) throws Exception {

		String cntrPortName = request.getParameter("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);

		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		// getMap exposes the form's own map, so entries the helper adds become form properties.
		Map parameters = deviceInfoBean.getMap();

		super.fetchGeneralDeviceInfo(parameters, cntrPortDeviceId);

		//To set the Availability Image
		fetchAvailabilityImage(cntrPortName, request, response);

		//For getting layout file and parent Name
		super.mainPage(aMapping,aForm,request,response,cntrPortDeviceId);
		//To get logged in layout details
		super.populateClientLayoutInfo(request);

		// Management Information
		fetchManagementInfo(aForm, request, cntrPortName);
		
		// Base link for the page, without the port name.
		request.setAttribute("url", "/emcraidcontrollerport.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,
			                            HttpServletRequest request, HttpServletResponse response) throws Exception
    {
         final String name = request.getParameter("name");
        
         final String deviceId = InventoryUtil.getDeviceIdFromName(name);

         final DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
         final Map parameters = deviceInfoBean.getMap();

         super.fetchGeneralDeviceInfo(parameters, deviceId);

        //To set the Availability Image
        fetchAvailabilityImage(name, request, response);
     //To populate the XML File
        super.mainPage(aMapping,aForm,request,response,deviceId);



        // Runs after fetchGeneralDeviceInfo, the availability image and mainPage, so the form and
        // request already hold their data when passed in; the returned file name goes to the view
        // as "pdfFile".
        final String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);

        request.setAttribute("pdfFile",pdfFileName);

                return aMapping.findForward("pdfview");
              
    }

}
