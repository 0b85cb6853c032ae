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
 * Action class for SMIArrayControllerPortPage in the Webclient UI.
 *
 */
public class SMIArrayControllerPortAction extends RaidControllerPortAction 
{
	/**
	 * PDF layout used by exportPdfPage. It is public, static and not final, so reassigning it
	 * affects every later export from this class.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/smi/SMIArrayControllerPortDetailsLayout.xml";
	
	//Returns the Details Page of the SMI Array Controller Port
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String cntrPortName = request.getParameter("name");	
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
		Map DynaForm = ((DynaActionForm)aForm).getMap();

		//Fetch General Device Info
		fetchGeneralDeviceInfo(DynaForm,cntrPortDeviceId);

		//Fetches the Availability Summary Image and Name
		fetchAvailabilityImage(cntrPortName, request, response);

		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);

		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,cntrPortName);

		// Lets the shared page rebuild links back to this details view.
		request.setAttribute("url","/smiarraycontrollerport.do?method=deviceInfoPage");

		return aMapping.findForward("success");
	}

	/**
	 * This method provides pdf generation for SMI storage array controller Port
	 * 
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");	

		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map DynaForm = ((DynaActionForm) aForm).getMap();

		//Fetch General Device Info
		fetchGeneralDeviceInfo(DynaForm,deviceId);

		//Fetches the Availability Summary Image and Name
		fetchAvailabilityImage(name, request, response);

		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, deviceId);

		// Must follow the fetches above because the PDF is rendered from the form. Management info
		// is not fetched for the export.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);	
		
		return aMapping.findForward("pdfview");
	}
}
