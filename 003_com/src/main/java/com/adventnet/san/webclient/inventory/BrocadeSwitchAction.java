/*
 * Struts dispatch actions that fill the detail tabs of a Brocade fibre channel switch, building on
 * the generic switch handling inherited from FcSwitchAction. Each page method resolves the device
 * id from the request's name parameter and gathers its own data into the form bean or request
 * attributes. It then calls the inherited fetchDeviceInfoPage and fetchManagementInfo before
 * forwarding. deviceInfoPage can also save an edited location and display name first.
 * exportPdfPage collects the data used by the other page methods into one request and renders it
 * through the PDF layout held in layout.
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

public class BrocadeSwitchAction extends FcSwitchAction {
static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Layout file handed to SANPDFUtil by exportPdfPage; as a public static non-final field, it is
	 * shared by every instance.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/brocade/BrocadeSwitchDetailsLayout.xml";
	/**
	 * Shows the general device tab, and also exposes the name as a request attribute for the view.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
				
		String name = request.getParameter("name"); 
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		DynaActionForm deviceInfoBean = (DynaActionForm)aForm;	
		Map parameters = deviceInfoBean.getMap();
		
		String update = request.getParameter("update");
		String save   = request.getParameter("save");
		
		// The save runs only when update is "true" and save is "Submit"; any other combination,
		// including missing parameters, just displays the current data.
		if(update != null && save != null && update.equals("true") && save.equals("Submit"))
		{
			// The location lives on SanManagedObject keyed by DEVICE_ID, while the display name
			// lives on ManagedObject keyed by NAME, so two separate updates are needed, both
			// taking their values from the submitted form map.
			UpdateQuery updQry  = new UpdateQueryImpl("SanManagedObject");
			updQry.setUpdateColumn("DEVICE_LOCATION", (String)parameters.get("DEVICE_LOCATION"));
			Column column  = new Column("SanManagedObject" ,"DEVICE_ID");		
		    Criteria criteria = new Criteria(column,deviceId,0);
		    updQry.setCriteria(criteria);
		    ClientStore.printSqlForUpdate(updQry);
		    DataAccess.update(updQry);
		    
		    UpdateQuery updQry1  = new UpdateQueryImpl("ManagedObject");
			updQry1.setUpdateColumn("DISPLAYNAME", (String)parameters.get("DISPLAYNAME"));
			Column column1  = new Column("ManagedObject" ,"NAME");		
		    Criteria criteria1 = new Criteria(column1,name,0);
		    updQry1.setCriteria(criteria1);
		    ClientStore.printSqlForUpdate(updQry1);
		    DataAccess.update(updQry1);
			
		    // Details are reloaded after the updates, so the page shows the values just written.
		    parameters = this.getFcSwitchDeviceInfoDetails(parameters, name, deviceId); 
		}
		else
		{
			parameters = this.getFcSwitchDeviceInfoDetails(parameters, name, deviceId);
		}
		   
		// Brocade-specific fields are added to the form bean's map on top of the generic switch
		// fields loaded above.
		Map parameters1 = deviceInfoBean.getMap();
		parameters1 = this.getBrocadeDeviceInfoDetails(parameters1,deviceId);
		
		// The inherited page data and management info are fetched after the tab's own data in
		// every page method of this class.
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		// url is set to this tab's action path for the view to use.
		request.setAttribute("url","/brocadeswitch.do?method=deviceInfoPage");
		return aMapping.findForward("brocade");
	}

	/**
	 * Product tab: loads product data through the inherited fetchProductInfo and forwards to
	 * success, like the other secondary tabs.
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name"); 		
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		this.fetchProductInfo(aForm,deviceId);
		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		request.setAttribute("url","/brocadeswitch_productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	}
	
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name"); 
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		this.fetchTechSupportInfo(aForm,deviceId);
		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		request.setAttribute("url","/brocadeswitch_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * WWN tab: publishes the node WWN and the interconnect list as request attributes, and sets a
	 * wwn flag and connurl in place of url.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);	
		request.setAttribute("nodeWWN",nodeWWN);
		
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);		
		request.setAttribute("connPortsList",connPortsList);
		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		request.setAttribute("wwn","true");
		request.setAttribute("connurl", "/brocadeswitch_wwninfo.do?method=wwnInfoPage");
		return aMapping.findForward("success");
		
	}

	/**
	 * Zoning tab: zoning groups go into the zonegrpList attribute, together with a zone flag and a
	 * wwnurl attribute.
	 */
	public ActionForward zoneInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name"); 		
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		List zonegrpList = this.getZoningInfo(deviceId);		
		request.setAttribute("zonegrpList",zonegrpList);
		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		request.setAttribute("zone","true");
		request.setAttribute("wwnurl","/brocadeswitch_zoneinfo.do?method=zoneInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Gathers the data of every tab of this action into one request, then converts it to PDF. All
	 * of it must be in the form bean and request attributes before convertXML2PDF runs, because
	 * only the returned file name is forwarded to the pdfview page.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name"); 
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		super.fetchDeviceInfoPage(aMapping, aForm, request, response,deviceId); 					
	    this.fetchTechSupportInfo(aForm,deviceId);	    
	    this.fetchProductInfo(aForm,deviceId);
	    
	    DynaActionForm deviceInfoBean = (DynaActionForm)aForm;	
		Map parameters = deviceInfoBean.getMap();	
		
		parameters = this.getFcSwitchDeviceInfoDetails(parameters, name, deviceId); 
		
		DynaActionForm emcInfoBean = (DynaActionForm)aForm;	
		Map parameters1 = emcInfoBean.getMap();	
		parameters1 = this.getBrocadeDeviceInfoDetails(parameters1, deviceId);
				
		List zonegrpList = this.getZoningInfo(deviceId);		
		request.setAttribute("zonegrpList",zonegrpList);
		
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);	
		request.setAttribute("nodeWWN",nodeWWN);
		
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);		
		request.setAttribute("connPortsList",connPortsList);
		
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
				
	}
	
	/**
	 * Puts FLASH_LAST_UPDATED, DOMAIN_ID and IS_PRINCIPAL_SWITCH from the BrocadeSwitch row whose
	 * SWITCH_ID matches deviceId into the given map, and returns that same map.
	 */
	private  Map getBrocadeDeviceInfoDetails(Map parameters, String deviceId) throws Exception {
		RelationalAPI relApi = RelationalAPI.getInstance();
		String table = "BrocadeSwitch";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
				
		selectQuery.addSelectColumn(new Column(table, "FLASH_LAST_UPDATED"));
		selectQuery.addSelectColumn(new Column(table, "DOMAIN_ID"));
		selectQuery.addSelectColumn(new Column(table, "IS_PRINCIPAL_SWITCH"));
		
		Criteria criteria = new Criteria(new Column(table, "SWITCH_ID"),deviceId,0);		
		selectQuery.setCriteria(criteria);
	
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try {	
			// If several rows match, later rows overwrite earlier ones; with no matching row, the
			// map is left unchanged.
			while(ds.next()){	
				parameters.put("FLASH_LAST_UPDATED",ds.getValue(1) == null ? null : ds.getValue(1).toString());	
				parameters.put("DOMAIN_ID",ds.getValue(2) == null ? null : ds.getValue(2).toString());
				String isPrincipal = ds.getValue(3) == null ? null : ds.getValue(3).toString();
				// YES and NO are matched ignoring case and become PRINCIPAL and SUBORDINATE; null
				// or any other value leaves any earlier IS_PRINCIPAL_SWITCH entry in place.
				if(isPrincipal != null && isPrincipal.equalsIgnoreCase("YES"))
					parameters.put("IS_PRINCIPAL_SWITCH","PRINCIPAL");
				else if(isPrincipal != null && isPrincipal.equalsIgnoreCase("NO"))
					parameters.put("IS_PRINCIPAL_SWITCH","SUBORDINATE");
			}	
		}
		catch (Exception e) {
			throw e;
		}	
		finally {		
			// Closing in finally releases the data set on both success and failure.
			ds.close();		
		}
		return parameters;
	 }
}
