/*
 * Serves the detail and PDF pages for an HDS processor system port, built on
 * RaidControllerPortAction. Both handlers resolve the device id from the "name" parameter, fill
 * the form with inherited general device info, add the availability image and call mainPage. Only
 * the detail page also loads management info and sets the url attribute, while the export hands
 * the form to the PDF converter and forwards to pdfview.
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
 * This is a class representing the Action
 * corresponding to the HDS processor system port object
 */

public class HDSProcessorSystemPortAction extends RaidControllerPortAction{
	/**
	 * Read as this.layout in exportPdfPage, which binds statically to this field.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hitachi/smi/ProcessorSystemPortLayout.xml";
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String cntrPortName = request.getParameter("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);

		Map map = ((DynaActionForm) aForm).getMap();

		// fetching general device info
		this.fetchGeneralDeviceInfo(map, cntrPortDeviceId);

		// Availaility image
		this.fetchAvailabilityImage(cntrPortName, request, response);

		super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);

		// to get axis,faults
		fetchManagementInfo(aForm, request, cntrPortName);

		request.setAttribute("url", ("/hdsprocessorsystemport.do?method=deviceInfoPage"));

		return aMapping.findForward("success");
	}
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
							HttpServletRequest request, HttpServletResponse response)
							throws Exception {
		String name = request.getParameter("name");

		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		Map map = ((DynaActionForm)aForm).getMap();

		//fetching general device info
		this.fetchGeneralDeviceInfo(map, deviceId);

		this.fetchAvailabilityImage(name, request, response);

		super.mainPage(aMapping, aForm, request,response,deviceId);

		// The file name the converter returns becomes the pdfFile attribute for the pdfview
		// forward.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,this.layout);
		request.setAttribute("pdfFile", pdfFileName);

		return aMapping.findForward("pdfview");
	}
}
