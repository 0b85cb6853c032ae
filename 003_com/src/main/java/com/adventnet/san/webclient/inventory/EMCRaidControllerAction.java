/*
 * Serves the detail, edit, performance and PDF-export pages for an EMC RAID controller named by
 * the request parameter "name". The detail, edit and export handlers turn that name into a device
 * id through InventoryUtil. They let the inherited RaidControllerAction helpers fill the
 * DynaActionForm's property map and the request, and add availability data. Then they forward to
 * "success" or, for the PDF, to "pdfview". The performance handler instead resolves the name
 * through the shared TopoAPI handle. editDeviceInfo writes the physical location to the database
 * before re-reading, so the page it returns shows the stored value.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * @description  This file contains the web related action part for EMC RAID controller Details page
 */


public class EMCRaidControllerAction extends RaidControllerAction {

	/**
	 * Layout XML that exportPdfPage passes to SANPDFUtil.convertXML2PDF; it is public, static and
	 * not final, so any code that assigns it changes every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCRaidControllerDetailsLayout.xml";
	
	/**
	 * Looked up once from ClientStore when the class is initialised and shared by all requests;
	 * perfReportsPage resolves controller names through it.
	 */
	public static TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");

	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);

		// For filling all RAID Controller Details from database
		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		// DynaActionForm.getMap hands back the form's own property map, so values the helper puts
		// into it become form properties the view can read.
		Map parameters = deviceInfoBean.getMap();
		super.fetchGeneralDeviceInfo(parameters, cntrDeviceId);

		//To create Availability Image
		fetchAvailabilityImage(cntrName, request, response);

		//For getting layout file and parent Name (Enclosure)
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
		//To get logged in layout details
		super.populateClientLayoutInfo(request);

		// Management Information
		fetchManagementInfo(aForm, request, cntrName);

		// Base link for this page; unlike perfurl below, it carries no controller name.
		request.setAttribute("url", "/emcraidcontroller.do?method=deviceInfoPage");
		
		//The below code to get performance page for RAID Controller
		String perfurl = "/emcraidcontroller_perfreports.do?method=perfReportsPage";
		// The controller name is appended without encoding, so the performance page receives the
		// same "name" this request got.
		request.setAttribute("perfurl", perfurl+"&name="+cntrName);
		
		return aMapping.findForward("success");
	}

	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);

		// That DeviceInfoBean holds the Parameters we get from the jsp page
		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		Map parameters = deviceInfoBean.getMap();

		// Writes only PHYSICAL_LOCATION, taken from the submitted form, to the RaidController row
		// whose DEVICE_ID criteria matches this controller's device id.
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String)parameters.get("PHYSICAL_LOCATION"));
		Column column = new Column("RaidController", "DEVICE_ID");
		Criteria criteria = new Criteria(column, cntrDeviceId, 0);
		updateQuery.setCriteria(criteria);
		// Logs the generated SQL; the update itself runs on the next line.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		//Used to display the changes we made
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
		super.fetchGeneralDeviceInfo(parameters, cntrDeviceId);
		super.populateClientLayoutInfo(request);
		fetchAvailabilityImage(cntrName, request, response);

		// Management Information
		fetchManagementInfo(aForm, request, cntrName);
		
		String perfurl = "/emcraidcontroller_perfreports.do?method=perfReportsPage";
		request.setAttribute("perfurl", perfurl+"&name="+cntrName);
		
		return aMapping.findForward("success");
	}
	
	/*to fetch performance reports for raid controller*/
	public ActionForward perfReportsPage(ActionMapping aMapping, ActionForm aForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        final String cntrName = request.getParameter("name");

        // An unknown name gives null; the handler then answers 404 and returns null, so Struts
        // performs no forward.
        final ManagedObject mObj = topoApi.getByName(cntrName);
        if (mObj == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return null;
        }

        final String dispName = mObj.getDisplayName();
        // The controller object's parent key, not the controller's own name, is what the EMC
        // performance query receives, together with the display name.
        final String raidName = mObj.getParentKey();

        super.populateClientLayoutInfo(request);

        // The period choice is passed through unchanged and echoed back as "periodgrp" so the view
        // keeps the same selection; it is null when the parameter is absent.
        final String periodOption = request.getParameter("periodgrp");

        super.fetchEMCRaidPerformanceReports(raidName, request, periodOption, null, null, dispName);

        request.setAttribute("perfurl", "/emcraidcontroller_perfreports.do?method=perfReportsPage&name="+cntrName);
        request.setAttribute("parenturl", "/emcraidcontroller.do?method=deviceInfoPage&name="+cntrName);

        request.setAttribute("periodgrp", periodOption);
        request.setAttribute("url", "/emcraidcontroller_perfreports.do?method=perfReportsPage");
        return aMapping.findForward("success");
    }

	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		final String name = request.getParameter("name");
		request.setAttribute("name", name);
		final String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping, aForm, request, response, deviceId);

		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		final Map parameters = deviceInfoBean.getMap();
		super.fetchGeneralDeviceInfo(parameters,deviceId);
		fetchAvailabilityImage(name, request, response);
		// Runs after mainPage, fetchGeneralDeviceInfo and the availability image, so the request
		// and form it receives already hold that data; the returned file name reaches the view as
		// "pdfFile".
		final String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);

		return aMapping.findForward("pdfview");

	}
}
