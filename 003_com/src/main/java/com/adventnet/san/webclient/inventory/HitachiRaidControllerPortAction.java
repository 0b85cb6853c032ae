/*
 * Serves the Hitachi RAID controller port detail page and its PDF export. Both resolve the name
 * parameter to a device id, then load general info into the form map, the availability image and
 * main page data through inherited methods. They differ only in the last step: the page adds
 * management info and a url back to itself, while the export renders layout to a PDF and forwards
 * its file name as pdfFile to pdfview.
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

public class HitachiRaidControllerPortAction extends RaidControllerPortAction
{
	/**
	 * Layout XML passed to convertXML2PDF by exportPdfPage.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hitachi/HitachiRaidControllerPortDetailsLayout.xml";

	public ActionForward deviceInfoPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchAvailabilityImage( name, request, response );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		fetchManagementInfo( aForm, request, name );
		request.setAttribute( "url", "/hitachiraidcontrollerport.do?method=deviceInfoPage" );
		return aMapping.findForward( "success" );
	}

	public ActionForward exportPdfPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchAvailabilityImage( name, request, response );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF( request, aForm, layout );
		request.setAttribute( "pdfFile", pdfFileName );
		return aMapping.findForward( "pdfview" );
	}
}
