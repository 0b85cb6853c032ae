/*
 * Serves the detail, performance and PDF pages for a switch port row of the FcFaSwitchPort table,
 * on top of FcSwitchPortAction. deviceInfoPage can first save a new display name. It then merges
 * FcFaSwitchPort columns and inherited switch port details into the form's map, and forwards to
 * "fcfa_ports". perfPage only builds performance reports for the chosen period and the links
 * between pages. exportPdfPage gathers the same device data plus performance reports, and still
 * produces the PDF when the reports fail.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public 	class FcFaSwitchPortAction extends FcSwitchPortAction{
	/**
	 * Used only to warn when performance reports fail during PDF export.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	public static String layout="/webclient/common/conf/pdflayouts/inventory/fcfa/FcFaSwitchPortDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm ,HttpServletRequest request, HttpServletResponse response)throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		DynaActionForm  portdeviceInfoBean = (DynaActionForm) aForm;
		Map portParameters = portdeviceInfoBean.getMap();
		String update = request.getParameter("update");
		String save = request.getParameter("save");
		// Both parameters must be present and match exactly, "true" and "Submit", before the
		// posted DISPLAYNAME is saved for this port name; a plain page view skips the save.
		if (update != null && save != null) {
			if (update.equals("true") && save.equals("Submit")) {
				String disName = (String) portParameters.get("DISPLAYNAME");
				SanClientUtil.updateDisplayName(name, disName);
			}

		}
		// Both DynaActionForm variables are casts of the same aForm, so these fetches write into
		// one form map; the reassignments keep the map the helpers return.
		portParameters=getFcFaPortDeviceInfoDetails(portParameters,deviceId);
		DynaActionForm  deviceInfoBean = (DynaActionForm) aForm;
		Map parameters = deviceInfoBean.getMap();
		parameters=getSwitchPortDeviceInfoDetails(parameters,name,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("url", "/fcfaswitchports.do?method=deviceInfoPage");
		return aMapping.findForward("fcfa_ports");
	}
	public ActionForward perfPage(ActionMapping aMapping, ActionForm aForm ,HttpServletRequest request, HttpServletResponse response)throws Exception {
		String portName=request.getParameter("name");
		super.populateClientLayoutInfo(request);
		// The selected period from "periodgrp" is passed to the report fetch and echoed back on
		// the request so the view can keep that choice.
		String periodOption=request.getParameter("periodgrp");
		super.fetchSwitchPortPerformanceReports(portName,request,periodOption);
		// Both links carry the same port name, joining the performance page and the port's detail
		// page.
		request.setAttribute("perfurl", "/fcfaswitchperf.do?method=perfPage&name="+portName);
		request.setAttribute("parenturl", "/fcfaswitchports.do?method=deviceInfoPage&name="+portName);
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("portName",portName);
		return aMapping.findForward("success");
	}

	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name =request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
		DynaActionForm  deviceInfoBean = (DynaActionForm) aForm;
		Map parameters = deviceInfoBean.getMap();
		parameters=getSwitchPortDeviceInfoDetails(parameters,name,deviceId);
		DynaActionForm  fcfaportInfoBean = (DynaActionForm) aForm;
		Map parameters1 = fcfaportInfoBean.getMap();
		parameters1=getFcFaPortDeviceInfoDetails(parameters1,deviceId);
		fetchAvailabilityImage(name,request,response);
		// A failure in performance reports is logged and swallowed, so the PDF is still built from
		// the device data already in the form.
		try{
			super.performanceReports(aMapping,aForm,request,response);
		}catch(Exception e){
			out.warning("[ FcFaSwitchPortAction - exportPdfPage ] Exception while trying to generate performance PDF");
			e.printStackTrace();
		}
		String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
	/**
	 * Reads four FcFaSwitchPort columns for the row whose PORT_ID matches deviceId and stores them
	 * under fixed keys. Unlike the RAID controller fetch, a null value makes toString throw
	 * NullPointerException, which propagates after the data set is closed. With no matching row
	 * the map comes back unchanged.
	 */
	private Map getFcFaPortDeviceInfoDetails(Map parameters ,String deviceId)throws Exception{
		RelationalAPI relApi = RelationalAPI.getInstance();
		String table="FcFaSwitchPort";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS") );
		selectQuery.addSelectColumn(new Column(table, "PORT_HARDWARE_STATE") );
		selectQuery.addSelectColumn(new Column(table, "TRANSMITTER_TYPE") );
		selectQuery.addSelectColumn(new Column(table, "MODULE_TYPE") );
		Criteria criteria = new Criteria(new Column(table, "PORT_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds= relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				parameters.put("ADMIN_STATUS", ds.getValue(1).toString());
				parameters.put("PORT_HARDWARE_STATE", ds.getValue(2).toString());
				parameters.put("TRANSMITTER_TYPE", ds.getValue(3).toString());
				parameters.put("MODULE_TYPE", ds.getValue(4).toString());
			}
		}
		catch (Exception e)
		{ throw e;}
		finally{
			ds.close();
		}
		// Returns the same map it was given, now holding the port fields.
		return parameters;
	}

}
