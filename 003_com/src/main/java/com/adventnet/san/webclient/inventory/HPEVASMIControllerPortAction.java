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
 * The Controller class for fetching the <code>ControllerPort</code> information of HPEVA device
 */
public class HPEVASMIControllerPortAction extends RaidControllerPortAction {

	/**
	 * PDF layout used by exportPdfPage.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/smi/HPEVASMIControllerPortDetailsLayout.xml";

	/**
	 * Fetch the <code>HPEVA</code><code>ControllerPort</code> Information
	 * @param aMapping ActionMapping Holds forwarding <code>ActionForm</code>
	 * @param aForm <code>ActionForm</code> for storing required Information
	 * @param request HttpServletRequest holding the device name
	 * @param response HttpServletResponse
	 * @exception Exception when fetching the information fails
	 * @return ActionForward
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String cntrPortName = request.getParameter("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);

		Map map = ((DynaActionForm)aForm).getMap();
		// General device details are keyed into the form map for the page to read.
		fetchGeneralDeviceInfo(map,cntrPortDeviceId);

		fetchAvailabilityImage(cntrPortName,request,response);
		super.mainPage(aMapping, aForm, request, response,cntrPortDeviceId);

		super.fetchManagementInfo(aForm,request,cntrPortName);
		// The page links back to this action's deviceInfoPage.
		request.setAttribute("url","/hpsmiarraycontrollerport.do?method=deviceInfoPage");

		return aMapping.findForward("success");

	}
	/**
	 * Returns the pdf Layout for <code>HPEVA</code><code>ControllerPort</code>
	 * @param aMapping ActionMapping 
	 * @param aForm <code>ActionForm</code>
	 * @param request HttpServletRequest holding the device name
	 * @param response HttpServletResponse
	 * @exception Exception when fetching the information or creating the PDF fails
	 * @return ActionForward
	 */	
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Builds a PDF of the port details. Every fetch comes before convertXML2PDF, which reads
		// the request and the form. Management info is not fetched for the PDF.
		String name = request.getParameter("name"); 
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		Map map = ((DynaActionForm)aForm).getMap();
		fetchGeneralDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping, aForm, request, response,deviceId);

		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}	


}
