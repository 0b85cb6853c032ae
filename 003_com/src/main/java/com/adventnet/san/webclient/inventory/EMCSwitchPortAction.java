/*
 * Serves the detail page, PDF export and performance page for an EMC switch port named by the
 * "name" request parameter. The detail and export handlers fill the DynaActionForm's property map
 * first with the generic port details from FcSwitchPortAction, then with FcFaSwitchPort columns.
 * They add the availability image and shared page data, then forward to "emc_ports", or to
 * "pdfview" after rendering the PDF. perfPage hands the name and chosen period to the inherited
 * performance report helper and publishes links back to this port.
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

import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/** 
 * @description  This file contains the web related action part for EMC Switch Port Details page
 */

public class EMCSwitchPortAction extends FcSwitchPortAction{
	
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Layout XML for the port PDF; public static and assignable, so a change applies to all later
	 * exports.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCSwitchPortDetailsLayout.xml";
	
	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		// That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		// getMap is the form's own property map, so the helper's entries become form properties.
		Map parameters = deviceInfoBean.getMap();
		parameters = getSwitchPortDeviceInfoDetails(parameters, name, deviceId);
		
		// That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm portdeviceInfoBean = (DynaActionForm) aForm;
		// Same form object as above, so portParameters is the same map and the EMC fields land
		// next to the generic ones.
		Map portParameters = portdeviceInfoBean.getMap();
		portParameters = getEmcPortDeviceInfoDetails(portParameters, deviceId);
		
		fetchAvailabilityImage(name, request, response);
		
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
	
		// Management Information
		fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/emcswitchports.do?method=deviceInfoPage");
		// The "emc_ports" forward selects the EMC port view.
		return aMapping.findForward("emc_ports");
	}
	
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
		
		// That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		Map parameters = deviceInfoBean.getMap();
		parameters = getSwitchPortDeviceInfoDetails(parameters, name, deviceId);
		
		// That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm emcportInfoBean = (DynaActionForm) aForm;
		Map parameters1 = emcportInfoBean.getMap();
		parameters1 = getEmcPortDeviceInfoDetails(parameters1, deviceId);

		fetchAvailabilityImage(name, request, response);
		
		// Port performance data is added to the request before conversion so the PDF can include
		// it.
		super.performanceReports(aMapping,aForm,request,response);

		// Runs after all data above is in place; the file name is published as "pdfFile".
		final String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);

		return aMapping.findForward("pdfview");
	}
	
	public ActionForward perfPage(ActionMapping aMapping, ActionForm aForm,                                    
			HttpServletRequest request, HttpServletResponse response) throws Exception{                       

        final String portName = request.getParameter("name");
        
        super.populateClientLayoutInfo(request);

        final String periodOption = request.getParameter("periodgrp");
        
    	// The raw port name goes straight to the report helper; unlike the other handlers, this
    	// one does no device id lookup.
    	super.fetchSwitchPortPerformanceReports(portName, request, periodOption);
    	
        // The links carry the name without encoding; perfurl and url point back to this page, and
        // parenturl points to the port's detail page.
        request.setAttribute("perfurl", "/emcswitchperf.do?method=perfPage&name="+portName);
        request.setAttribute("parenturl", "/emcswitchports.do?method=deviceInfoPage&name="+portName);


        // Echoes the selected period so the view keeps it; null when none was sent.
        request.setAttribute("periodgrp", periodOption);
        request.setAttribute("url", "/emcswitchperf.do?method=perfPage&name="+portName);
        return aMapping.findForward("success");
	}

	/* Below method fetches EMC FC Port bean details*/
	private Map getEmcPortDeviceInfoDetails(Map parameters, String deviceId) throws Exception {
		
		// Selects ADMIN_STATUS, PORT_HARDWARE_STATE, TRANSMITTER_TYPE and MODULE_TYPE from
		// FcFaSwitchPort for the row whose PORT_ID criteria matches the device id; the getValue
		// positions 1 to 4 follow this select order.
		RelationalAPI relApi = RelationalAPI.getInstance();
        String table="FcFaSwitchPort";
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS"));
        selectQuery.addSelectColumn(new Column(table, "PORT_HARDWARE_STATE"));
        selectQuery.addSelectColumn(new Column(table, "TRANSMITTER_TYPE"));
        selectQuery.addSelectColumn(new Column(table, "MODULE_TYPE"));
        Criteria crit = new Criteria(new Column(table, "PORT_ID"), deviceId, 0);
        selectQuery.setCriteria(crit);
        
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        
        try {
			// Each row overwrites the four keys, so the last row wins; with no rows the map is
			// returned as passed.
			while(ds.next()) {
				
				parameters.put("ADMIN_STATUS", ds.getValue(1).toString());
				parameters.put("PORT_HARDWARE_STATE", ds.getValue(2).toString());
				parameters.put("TRANSMITTER_TYPE", ds.getValue(3).toString());
				parameters.put("MODULE_TYPE", ds.getValue(4).toString());
				
			}
			
		} catch (Exception e) {
			
			// Rethrown unchanged; the catch only sits beside the finally block.
			throw e;
			
		} finally {
			
			// The data set is closed whether reading finishes or throws.
			ds.close();
			
		}
        
        return parameters;
        
	}

}
