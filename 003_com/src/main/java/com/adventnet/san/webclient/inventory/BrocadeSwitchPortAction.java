/*
 * Struts dispatch actions for the detail pages of a single Brocade switch port, extending the
 * generic port handling in FcSwitchPortAction. deviceInfoPage can first save an edited display
 * name. It then combines Brocade port state from the BrocadeSwitchPort table with the generic port
 * fields and an availability chart. perfPage hands performance reports for the selected period to
 * the parent class. exportPdfPage gathers the device data, availability and performance reports
 * into one request before rendering it with the layout in layout.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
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

public class BrocadeSwitchPortAction extends FcSwitchPortAction {
static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * PDF layout path read by exportPdfPage; being public, static and non-final, it is shared by
	 * every instance.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/brocade/BrocadeSwitchPortDetailsLayout.xml";
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name"); 
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		String update = request.getParameter("update");
		String save   = request.getParameter("save");
		
		DynaActionForm brocadeportdeviceInfoBean = (DynaActionForm)aForm;	
		Map brocadeportParameters = brocadeportdeviceInfoBean.getMap();

		// Only the display name is editable for a port; it is written to ManagedObject by NAME
		// when update is "true" and save is "Submit".
		if(update != null && save != null && update.equals("true") && save.equals("Submit"))
		{
		    UpdateQuery updQry1  = new UpdateQueryImpl("ManagedObject");
			updQry1.setUpdateColumn("DISPLAYNAME", (String)brocadeportParameters.get("DISPLAYNAME"));
			Column column1  = new Column("ManagedObject" ,"NAME");		
		    Criteria criteria1 = new Criteria(column1,name,0);
		    updQry1.setCriteria(criteria1);
		    ClientStore.printSqlForUpdate(updQry1);
		    DataAccess.update(updQry1);		    
		}
		    // Brocade port fields are loaded whether or not a save happened, and after any update,
		    // so the form shows the current state.
		    brocadeportParameters = this.getBrocadePortDeviceInfoDetails(brocadeportParameters, deviceId);	
	
		DynaActionForm deviceInfoBean = (DynaActionForm)aForm;	
		Map parameters = deviceInfoBean.getMap();		
		// Generic port fields from the parent class go into the same form bean's map.
		parameters = this.getSwitchPortDeviceInfoDetails(parameters, name, deviceId); 
		
		// The inherited fetchAvailabilityImage takes the port name, not the device id.
		fetchAvailabilityImage(name, request, response);		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		request.setAttribute("url","/brocadeswitchports.do?method=deviceInfoPage");
		return aMapping.findForward("brocade_ports");
	}
	
	
	/**
	 * Works from the port name alone without resolving a device id; the periodgrp value is passed
	 * to the report fetch and echoed back, so the view keeps the selected period.
	 */
	public ActionForward perfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		String portName = request.getParameter("name");
		
		super.populateClientLayoutInfo(request);
		String periodOption = request.getParameter("periodgrp");
		super.fetchSwitchPortPerformanceReports(portName, request, periodOption);
		
		// perfurl and parenturl carry the port name, so links return to this port's performance
		// and detail pages.
		request.setAttribute("perfurl", "/brocadeswitchperf.do?method=perfPage&name="+portName);
		request.setAttribute("parenturl", "/brocadeswitchports.do?method=deviceInfoPage&name="+portName);					
		request.setAttribute("periodgrp", periodOption);
		request.setAttribute("portName", portName);
		request.setAttribute("url", "/brocadeswitchperf.do?method=perfPage");
		return aMapping.findForward("success");
	}
	
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{	
		String name = request.getParameter("name"); 
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		
		DynaActionForm deviceInfoBean = (DynaActionForm)aForm;	
		Map parameters = deviceInfoBean.getMap();		
		parameters = this.getSwitchPortDeviceInfoDetails(parameters, name, deviceId); 
		
		DynaActionForm brocadeInfoBean = (DynaActionForm)aForm;	
		Map parameters1 = brocadeInfoBean.getMap();		
		parameters1 = this.getBrocadePortDeviceInfoDetails(parameters1, deviceId); 
		
		fetchAvailabilityImage(name, request, response);		
		// Performance reports are added through the inherited performanceReports before PDF
		// conversion, so they are present when the layout is rendered.
		super.performanceReports(aMapping, aForm, request, response);
		
		
		
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
	
	/**
	 * Copies ADMIN_STATUS, PORT_PHYSICAL_STATE, PORT_LINK_STATE and TRANSMITTER_TYPE of the
	 * BrocadeSwitchPort row whose PORT_ID matches deviceId into the map as strings, and returns
	 * that same map. With several rows the last one wins; with none, the map is unchanged.
	 */
	private Map getBrocadePortDeviceInfoDetails(Map parameters, String deviceId) throws Exception
	{
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		String table = "BrocadeSwitchPort";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "PORT_PHYSICAL_STATE"));
		selectQuery.addSelectColumn(new Column(table, "PORT_LINK_STATE"));
		selectQuery.addSelectColumn(new Column(table, "TRANSMITTER_TYPE"));

		
		Criteria criteria = new Criteria(new Column(table, "PORT_ID"),deviceId,0);		
		selectQuery.setCriteria(criteria);
		
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		// The query is printed through ClientStore only after it has been executed.
		ClientStore.printSql(selectQuery);
		try 
		{	
			while(ds.next())
			{	
				parameters.put("ADMIN_STATUS",ds.getValue(1).toString());
				parameters.put("PORT_PHYSICAL_STATE",ds.getValue(2).toString());
				parameters.put("PORT_LINK_STATE",ds.getValue(3).toString());
				parameters.put("TRANSMITTER_TYPE",ds.getValue(4).toString());
			}	
		}
		catch (Exception e) 
		{
			throw e;
		}	
		finally 
		{		
			// Closing in finally releases the data set even when reading a row fails.
			ds.close();		
		}
		return parameters;
	 }

}
