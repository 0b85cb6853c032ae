/*
 * Handles the Struts dispatch methods for a RAID controller's detail, product and PDF export
 * pages. Each method resolves the request's name to a device id, fills the DynaActionForm map
 * through inherited fetchers plus fetchRaidControllerInfo, and adds the availability image and
 * shared page data. It also sets modelId as a request attribute before forwarding. Every page
 * forwards to success except the export, which picks one of two layouts by model id and hands the
 * form to convertXML2PDF. editDeviceInfo writes PHYSICAL_LOCATION to the RaidController table
 * before reloading.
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class ArecaRaidControllerAction extends RaidControllerAction {
	
	/**
	 * Default layout for exportPdfPage, used for every model id other than the one that selects
	 * fibrenetixLayout.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/areca/ArecaRaidControllerDetailsLayout.xml";
	public static String fibrenetixLayout = "/webclient/common/conf/pdflayouts/inventory/areca/FibrenetixRaidControllerDetailsLayout.xml";
	
	/**
	 * Loads general device info first and the controller columns last, with the availability
	 * image, mainPage and management data in between, so on a shared key the controller value
	 * wins. Sets url and modelId for the view.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);		
		fetchRaidControllerInfo(map,deviceId);
		request.setAttribute("url","/arecaraidcontroller.do?method=deviceInfoPage");
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	/**
	 * Saves the form's PHYSICAL_LOCATION on the RaidController row for this device, then reloads
	 * the page data; the update comes first so the reload sees the stored value.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String)map.get("PHYSICAL_LOCATION"));
		Column column = new Column("RaidController", "DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		Map controllerMap = ((DynaActionForm)aForm).getMap();
		fetchRaidControllerInfo(controllerMap,deviceId);	
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	/**
	 * Loads product info instead of general and controller data, sets product_info to true and
	 * still forwards to success.
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("url","/arecaraidcontroller_productinfo.do?method=productInfoPage");
		request.setAttribute("product_info","true");
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("success");
	}
	/**
	 * Fills the form with general, product and controller data plus the availability image, then
	 * renders it to PDF. The layout depends on the model id that InventoryUtil.getModelId returns
	 * for the name.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchProductInfo(aForm,deviceId);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchAvailabilityImage(name,request,response);
		Map controllerMap = ((DynaActionForm)aForm).getMap();
		fetchRaidControllerInfo(controllerMap,deviceId);
		String modelId = InventoryUtil.getModelId(name);
		// Stays empty until one of the two branches assigns it; equals is called on modelId, so
		// getModelId must not return null here.
		String pdfFileName = "";
		// Model 48 uses the Fibrenetix layout
		if(modelId.equals("48"))
		{
			pdfFileName =  SANPDFUtil.getInstance().convertXML2PDF(request,aForm,fibrenetixLayout);
		}
		else
		{
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		}
		request.setAttribute("pdfFile", pdfFileName );
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		return aMapping.findForward("pdfview");
	}
	/**
	 * Selects the six columns listed in CONTROLLER_ARR from the ArecaRaidController row with this
	 * DEVICE_ID and puts each into the map under its column name, storing Not Available when the
	 * value is null.
	 */
	private void fetchRaidControllerInfo(Map map,String deviceId) throws Exception {
		String table = "ArecaRaidController";
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		// The order of this array fixes the DataSet column order read back in the loop below.
		String [] CONTROLLER_ARR = {"CPU_SPEED","INSTRUCTION_CACHE","DATA_CACHE",
		"SECONDARY_CACHE","MEM_SIZE","MEM_SPEED"};
		for(int i = 0;i<CONTROLLER_ARR.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table, CONTROLLER_ARR[i]));
		}
		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		// With no matching row the map is left unchanged; with several rows the last row's values
		// stay.
		try{
			// Each selected column goes into the form map under its column name
			 while (ds.next()) {
			 	// The bound 6 equals CONTROLLER_ARR.length, and columns are 1-based, so i+1 runs
			 	// from 1 to 6. Example: a MEM_SIZE of 256 is stored as "256", and a null CPU_SPEED
			 	// as "Not Available".
			 	for (int i=0 ; i < 6 ; i++){
			 		String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if (ds.getValue(i+1) != null){
						value = ds.getValue(i+1).toString();
					}
					map.put(label,value);
			 	}
			}
		}catch (Exception e) {
			throw e;
		}
		finally{
			// Closes the data set whether the loop finished or threw.
			ds.close();
		}
	}
}
