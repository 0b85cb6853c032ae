/*
 * Serves the tabs of an EMC switch page (device info, product info, tech support info,
 * connected-port WWNs and zoning) and a PDF export that combines them. Each handler resolves the
 * "name" request parameter to a device id and stores data as request attributes or in the
 * DynaActionForm's property map. Each also calls the inherited fetchDeviceInfoPage before
 * forwarding, and the tab handlers add management info. The device info tab can first save a new
 * DEVICE_LOCATION. getEmcDeviceInfoDetails adds FcFaSwitch columns to the same form map that holds
 * the generic switch details.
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

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/** 
 * @description  This file contains the web related action part for EMC Switch Details page
 */

public class EMCSwitchAction extends FcSwitchAction {
	
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Layout XML the export hands to SANPDFUtil; public static and assignable, so a change affects
	 * all later exports.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/emc/EMCSwitchDetailsLayout.xml";
	
	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		String name = request.getParameter("name");
		// Echoed back so the view can build links for this switch.
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		//That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		Map parameters = deviceInfoBean.getMap();
		
		String update = request.getParameter("update");
		String save = request.getParameter("save");

		// Saves only when both parameters are present and equal exactly "true" and "Submit". The
		// null checks come first, so a plain view request that lacks them takes the read-only
		// branch. For example, update=true with no save parameter just displays the page.
		if(update!=null && save !=null && update.equals("true") && save.equals("Submit")){

			UpdateQuery updQry = new UpdateQueryImpl("SanManagedObject");
			// Only DEVICE_LOCATION from the submitted form is written, to the SanManagedObject row
			// matched on DEVICE_ID.
			updQry.setUpdateColumn("DEVICE_LOCATION", (String)parameters.get("DEVICE_LOCATION"));
			Column column = new Column("SanManagedObject", "DEVICE_ID");
			Criteria crit = new Criteria(column, deviceId, 0);
			
			updQry.setCriteria(crit);
			ClientStore.printSqlForUpdate(updQry);
			
			DataAccess.update(updQry);
			
			// Reading after the update lets the page show the stored location; both branches load
			// the same details.
			parameters = getFcSwitchDeviceInfoDetails(parameters, name, deviceId);
			
		} else {
			
			parameters = getFcSwitchDeviceInfoDetails(parameters, name, deviceId);
			
		}

		//That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm emcInfoBean = (DynaActionForm) aForm;
		Map emcParameters = emcInfoBean.getMap();

		// Adds DOMAIN_ID, IS_PRINCIPAL_SWITCH and NO_OF_ZONES to the form map; the map returned is
		// the one passed in.
		emcParameters = getEmcDeviceInfoDetails(emcParameters, deviceId);
		
		//The below code call base class details page
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);

		//To fetch Management Information
		fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/emcswitch.do?method=deviceInfoPage");

		// Forwards to "emc", unlike the other tabs, which use "success".
		return aMapping.findForward("emc");
	}
	
	public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		//To fetch the Product Info
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		// Product data is loaded into the form before the shared page data and management info are
		// added.
		fetchProductInfo(aForm, deviceId);
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);

		// Management Information
		fetchManagementInfo(aForm, request, name);

		request.setAttribute("url", "/emcswitch_productinfo.do?method=productInfoPage");
		
		return aMapping.findForward("success");
		
	}

	public ActionForward techSupportInfoPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		//To fetch the Tech Support Info
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		// Tech support data goes into the form the same way product data does on the product tab.
		fetchTechSupportInfo(aForm, deviceId);
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);

		// Management Information
		fetchManagementInfo(aForm, request, name);

		request.setAttribute("url", "/emcswitch_techsupportinfo.do?method=techSupportInfoPage");
		
		return aMapping.findForward("success");
		
	}

	/* Below method fetches node wwn & other detail info of each conected port of switch*/
	public ActionForward wwnInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, 
			HttpServletResponse response) throws Exception{
		
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		// The switch's node WWN, handed to the view as "nodeWWN".
		String nodeWWN=InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);

		// Connected-port details from InventoryUtil, handed to the view as "connPortsList".
		List connPortsList=InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);

		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
		
		// Management Information
		fetchManagementInfo(aForm, request, name);
		
		// The "wwn" flag marks this tab for the view, and its link is published as "connurl".
		request.setAttribute("wwn", "true");
		request.setAttribute("connurl", "/emcswitch_wwninfo.do?method=wwnInfoPage");

		return aMapping.findForward("success");
	}

	/* Below method fetches zone info of switch */
	public ActionForward zoneInfoPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		List zonegrpList=getZoningInfo(deviceId);
		request.setAttribute("zonegrpList",zonegrpList);

		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);

		// Management Information
		fetchManagementInfo(aForm, request, name);

		// The "zone" flag marks the zoning tab, and its link is published as "wwnurl".
		request.setAttribute("zone", "true");
		request.setAttribute("wwnurl", "/emcswitch_zoneinfo.do?method=zoneInfoPage");
		return aMapping.findForward("success");
	}
		
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception{
	
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		// Collects the data of every tab into the request and the form, because the PDF is built
		// from them at the end: page data, tech support, product, WWN, connected ports, generic
		// and EMC details, and zoning.
		super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);

		fetchTechSupportInfo(aForm, deviceId);

		fetchProductInfo(aForm, deviceId);

		String nodeWWN=InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);

		List connPortsList=InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		
		// That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
		Map parameters = deviceInfoBean.getMap();
		parameters = getFcSwitchDeviceInfoDetails(parameters, name, deviceId);

		//That DeviceInfoBean holds the Parameters we get from the  jsp page
		DynaActionForm emcInfoBean = (DynaActionForm) aForm;
		Map emcParameters = emcInfoBean.getMap();
		emcParameters = getEmcDeviceInfoDetails(emcParameters, deviceId);

		List zonegrpList=getZoningInfo(deviceId);
		request.setAttribute("zonegrpList",zonegrpList);

		// Must come last; the returned file name reaches the view as "pdfFile" before the
		// "pdfview" forward.
		final String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);

		return aMapping.findForward("pdfview");
	}
	
	/* Below method fetches EMC switch bean details*/
	private Map getEmcDeviceInfoDetails(Map parameters, String deviceId) throws Exception {
		
		// Selects DOMAIN_ID, IS_PRINCIPAL_SWITCH and NO_OF_ZONES from FcFaSwitch for the row whose
		// SWITCH_ID criteria matches the device id; the getValue positions 1 to 3 below follow
		// this select order.
		RelationalAPI relApi = RelationalAPI.getInstance();
        String table="FcFaSwitch";
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DOMAIN_ID"));
        selectQuery.addSelectColumn(new Column(table, "IS_PRINCIPAL_SWITCH"));
        selectQuery.addSelectColumn(new Column(table, "NO_OF_ZONES"));
        Criteria crit = new Criteria(new Column(table, "SWITCH_ID"), deviceId, 0);
        selectQuery.setCriteria(crit);
        
        // Runs on the connection supplied by ClientStore.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        
        try {
			// With several rows the last one wins; with no rows the map comes back unchanged, and
			// a null column leaves any existing entry in place.
			while(ds.next()) {
				
				if (ds.getValue(1) != null) parameters.put("DOMAIN_ID", ds.getValue(1).toString());
				Object principalValue = ds.getValue(2);
				String isPrincipal = principalValue != null ? principalValue.toString() : null;
				// The comparison ignores case, so "yes" becomes PRINCIPAL and "No" becomes
				// SUBORDINATE; any other value, or null, leaves IS_PRINCIPAL_SWITCH as it was.
				if (isPrincipal!=null &&  isPrincipal.equalsIgnoreCase("YES")) {
					parameters.put("IS_PRINCIPAL_SWITCH", "PRINCIPAL");
				} else if (isPrincipal!=null && isPrincipal.equalsIgnoreCase("NO")) {
					parameters.put("IS_PRINCIPAL_SWITCH", "SUBORDINATE");
				}
				if (ds.getValue(3) != null) parameters.put("NO_OF_ZONES", ds.getValue(3).toString());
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
