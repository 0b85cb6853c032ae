/*
 * Handles the Struts dispatch methods behind a tape library's device, product, tech-support and
 * PDF export pages. Each method turns the device name into an id, loads rows into the
 * DynaActionForm map through inherited fetchers and the private fetchAdicDeviceInfo, and adds the
 * availability image and shared page data. It then sets request attributes and returns a forward.
 * deviceInfoPage and productInfoPage take the name from a request attribute when no parameter is
 * present, so a forward that only sets the attribute can reach them. editDeviceInfo saves a
 * location before reloading, and exportPdfPage loads every section before rendering the form with
 * the layout.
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

public class AdicTapeLibraryAction extends TapeLibraryAction{
	
	/**
	 * Layout file that exportPdfPage passes to convertXML2PDF on each export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/adic/AdicTapelibraryDetailsLayout.xml";

	/**
	 * Loads general and library columns into one form map, general first, so where keys match the
	 * library value stays. The availability image, mainPage and management info are then added
	 * before the method forwards to success with a url back to this method.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		// Falls back to the request attribute called name, which exportPdfPage in this class also
		// sets; if both are null, null is passed on to getDeviceIdFromName.
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}	
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAdicDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("url","/adictapelibrary.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Stores the form's DEVICE_LOCATION on the SanManagedObject row for this device, then reloads
	 * the same sections as deviceInfoPage. Unlike that method, it reads the name only from the
	 * parameter and sets no url attribute.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		// The write happens before any fetch, so reads made while rebuilding the page see the
		// saved location.
		DataAccess.update(updateQuery);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAdicDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		fetchManagementInfo(aForm,request,name);
		return aMapping.findForward("success");
	}
	/**
	 * Loads product info, the availability image and shared page data, then sets product_info to
	 * true and forwards to adic_tapelibrary.
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("product_info","true");	
		request.setAttribute("url","/adictapelibrary_productinfo.do?method=productInfoPage");
		return aMapping.findForward("adic_tapelibrary");
	}
	/**
	 * Follows the same pattern as productInfoPage but loads tech support info and sets
	 * techsupport_info instead; here the name comes only from the request parameter.
	 */
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchTechSupportInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("techsupport_info","true");	
		request.setAttribute("url","/adictapelibrary_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("adic_tapelibrary");
	}
	/**
	 * Loads every section the other pages show (general, library, availability image, product and
	 * tech support), then converts the form to a PDF with the layout field. The file name is
	 * passed as pdfFile to the pdfview forward.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAdicDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		fetchProductInfo(aForm,deviceId);
		fetchTechSupportInfo(aForm,deviceId);
		String pdfFileName =  SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile", pdfFileName );
		return aMapping.findForward("pdfview");
	}
	/**
	 * Reads the nine selected columns of the AdicTapeLibrary row for this DEVICE_ID into the given
	 * map, keyed by column name, storing Not Available for nulls.
	 */
	private void fetchAdicDeviceInfo(Map map,String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("AdicTapeLibrary"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "AUTO_INVENTORY_MODE"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "AUTO_CALIBRATE_MODE"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "AUTO_CONFIGURE_MODE"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "NO_OF_AISLES"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "OPERATING_MODE"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "NO_CLEANING_CARTRIDGES"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "AUTO_CLEANING"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "DOOR_STATUS"));
		selectQuery.addSelectColumn(new Column("AdicTapeLibrary", "NO_OF_FRAMES"));
		Criteria criteria = new Criteria(new Column("AdicTapeLibrary","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		// With no matching row nothing is put; with several rows, the last row's values stay.
		try{
			// Each selected column goes into the form map under its column name
			while (ds.next()) {
				// The bound 9 equals the count of selected columns above, and DataSet columns are
				// numbered from 1, so the bound must change whenever the select list does.
				// Example: an NO_OF_FRAMES of 3 goes in as "3", and a null DOOR_STATUS as "Not
				// Available".
				for (int i=0 ; i < 9 ; i++){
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
			// Releases the data set on both the normal and the failing path.
			ds.close();
		}
	}
}
