/*
 * Struts dispatch handlers for the Cisco switch port pages, built on FcSwitchPortAction.
 * deviceInfoPage can save a new display name. It then fills the form's map with the generic port
 * details plus the CiscoSwitchPort admin status and VSAN index, and forwards to "cisco_ports".
 * perfPage builds performance reports for the port named in the request and stores URL-encoded
 * links to itself and to the device page. exportPdfPage gathers the device details, availability
 * image and performance reports, then renders them with SANPDFUtil and the layout file.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/*
SwitchPort Action
 
This Action is used for Displaying SwitchPort Information Page
*/
public class CiscoSwitchPortAction extends FcSwitchPortAction {
	
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * The PDF layout used by exportPdfPage; it is public and not final, so assigning it affects
	 * every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/cisco/CiscoSwitchPortDetailsLayout.xml";

	/**
	 * This method is used for fetching the device information data for displaying in UI
	 */ 
	public ActionForward deviceInfoPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		DynaActionForm deviceInfoBean = (DynaActionForm) form;
		Map parameters = deviceInfoBean.getMap();
		String update = request.getParameter("update");
		request.getParameter("save");
		// Only the display name is saved here. Unlike the switch page, no location is written.
		if(update != null && update.equals("true")){
			String disName = (String)parameters.get("DISPLAYNAME");
			SanClientUtil.updateDisplayName(name,disName);
		}
		// The details are read after the save, so the new display name is shown.
		parameters = getSwitchPortDeviceInfoDetails(parameters,name,deviceId);
		
		// getMap returns the same backing map, so the Cisco port fields join the generic ones in
		// one form map.
		Map ciscoportParameters = deviceInfoBean.getMap();        //Cisco Specific
		ciscoportParameters = getCiscoPortDeviceInfoDetails(ciscoportParameters,deviceId);
		
		fetchAvailabilityImage(name,request,response);
		super.fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("url","/ciscoswitchports.do?method=deviceInfoPage");
		return mapping.findForward("cisco_ports");
	}
	
	/**
	 * This method is used for displaying the performance information data in UI
	 */ 
	public ActionForward perfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String portName = request.getParameter("name");
		super.populateClientLayoutInfo(request);
		String periodOption = request.getParameter("periodgrp");
		// The chosen period is passed through unchanged and is also echoed back as the "periodgrp"
		// attribute.
		super.fetchSwitchPortPerformanceReports(portName,request,periodOption);
		// The name is encoded before it goes into the query strings, so characters such as "/",
		// "&" or spaces do not break them. For example, "fc1/1" becomes "fc1%2F1".
		String encodedPortName = encodeQueryValue(portName);
		request.setAttribute("perfurl", "/ciscoswitchperf.do?method=perfPage&name="+encodedPortName );
		request.setAttribute("parenturl", "/ciscoswitchports.do?method=deviceInfoPage&name="+encodedPortName );
		request.setAttribute("periodgrp",periodOption);
		return mapping.findForward("success");
	}
	
	/**
	 * This method is used for fetching all the data and generate the PDF report
	 */ 
	public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		
		DynaActionForm deviceInfoBean = (DynaActionForm) form;
		Map parameters = deviceInfoBean.getMap();
		parameters  = getSwitchPortDeviceInfoDetails(parameters,name,deviceId);
		
		DynaActionForm ciscoInfoBean = (DynaActionForm) form;
		Map parameters1 = ciscoInfoBean.getMap();
		parameters1 = getCiscoPortDeviceInfoDetails(parameters1, deviceId);
		
		fetchAvailabilityImage(name,request,response);
		// The reports are built on the same request and form, so they end up in the PDF rendered
		// next.
		super.performanceReports(mapping,form,request,response);
		
		
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,form,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return mapping.findForward("pdfview");
	}
	
	/**
	 * This method is used to get the Cisco Port Device Information Details
	 *
	 * @param parameters Map
	 * @param deviceId String
	 *
	 * @return Map
	 * @exception Exception
	 */
	
	private Map getCiscoPortDeviceInfoDetails(Map parameters, String deviceId ) throws Exception{
		RelationalAPI relApi = RelationalAPI.getInstance();
		String table = "CiscoSwitchPort";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"ADMIN_STATUS"));
		selectQuery.addSelectColumn(new Column(table,"VSAN_INDEX"));
		// The port row is matched by PORT_ID equal to the port's device id.
		Criteria criteria = new Criteria(new Column(table,"PORT_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try{
			while(ds.next()){
				// If no row matches, ADMIN_STATUS and VSAN_INDEX are left as they were; with
				// several rows, the last row wins.
				parameters.put("ADMIN_STATUS",ds.getValue(1).toString());
				parameters.put("VSAN_INDEX",ds.getValue(2).toString());
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return parameters;
	}
	
	private static String encodeQueryValue(String value) throws UnsupportedEncodingException {
		// This is form encoding: spaces become "+" and other reserved characters become %XX bytes
		// of their UTF-8 form. A null value returns null.
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
	
}
