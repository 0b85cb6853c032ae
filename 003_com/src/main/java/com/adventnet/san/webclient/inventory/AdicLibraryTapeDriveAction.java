/*
 * Serves the Struts dispatch methods behind a library tape drive's detail pages. Each method
 * resolves the request's name parameter to a device id, fills the DynaActionForm map from the
 * database through inherited helpers and the private drive query, sets request attributes and
 * returns a named forward. The form map is shared state: general info, drive columns and product
 * info are all put into it, so the order of the fetches decides which value stays when two writes
 * use the same key. editDeviceInfo writes to the database before reading back, and exportPdfPage
 * renders the filled form through a PDF layout.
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

public class AdicLibraryTapeDriveAction extends LibraryTapeDriveAction{

	/**
	 * Layout file that exportPdfPage passes to convertXML2PDF each time it builds a PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/adic/AdicLibraryTapeDriveDetailsLayout.xml";

	/**
	 * Puts the general device columns into the form map first and the drive columns after them, so
	 * where keys coincide the drive value stays. mainPage and fetchManagementInfo then add the
	 * shared page data before the method forwards to success, with a url attribute pointing back
	 * at this method.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAdicLibraryTapeDriveInfo(aForm,deviceId);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("url","/adictapelibrarydrive.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Saves the submitted DEVICE_LOCATION from the form onto the SanManagedObject row for this
	 * device, then rebuilds the page as deviceInfoPage does. The update runs before the fetches so
	 * that any read of that table made while rebuilding sees the new location.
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
		DataAccess.update(updateQuery);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAdicLibraryTapeDriveInfo(aForm,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("url","/adictapelibrarydrive.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Loads only product info, not the general or drive columns. It sets product_info to true and
	 * forwards to adic_librarytapedrive rather than success.
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		request.setAttribute("product_info","true");	
		request.setAttribute("url","/adictapelibrarydrive_productinfo.do?method=productInfoPage");
		return aMapping.findForward("adic_librarytapedrive");
	}
	/**
	 * Loads general, drive and product data into the same form map, then has convertXML2PDF turn
	 * the form into a file using the layout field. The returned file name goes to the pdfview
	 * forward as pdfFile, and the name is also copied into a request attribute.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAdicLibraryTapeDriveInfo(aForm,deviceId);
		fetchProductInfo(aForm,deviceId);
		String pdfFileName =  SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile", pdfFileName );
		return aMapping.findForward("pdfview");
	}
	/**
	 * Reads the fifteen selected columns of the AdicLibraryTapeDrive row whose DEVICE_ID matches
	 * and copies each into the form map under its column name, storing the text Not Available for
	 * a null.
	 */
	private void fetchAdicLibraryTapeDriveInfo(ActionForm aForm, String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("AdicLibraryTapeDrive"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "NEEDS_CLEANING"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "AUTO_CLEANING"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "DRIVE_STATUS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "COMPRESSION_ON"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "WRITE_PROTECTED"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "NUM_LOADS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "NUM_CLEANS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "POWER_STATUS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "READ_ERRORS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "WRITE_ERRORS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "MBYTES_READ"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "MBYTES_WRITTEN"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "ONLINE_STATUS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "RAS_STATUS"));
		selectQuery.addSelectColumn(new Column("AdicLibraryTapeDrive", "HOURLY_MOUNTS"));
		Criteria criteria = new Criteria(new Column("AdicLibraryTapeDrive","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		Map map = ((DynaActionForm)aForm).getMap();
		// With no matching row the loop never runs and the map keeps whatever it already held;
		// with several rows each later row overwrites the earlier values.
		try{
			// Each selected column goes into the form map under its column name
			while (ds.next()) {
				// The bound 15 equals the number of addSelectColumn calls above, and DataSet
				// columns are numbered from 1, hence i+1. Adding or removing a selected column
				// means changing this bound too. Example: a NUM_LOADS of 42 is stored as "42", and
				// a null READ_ERRORS as "Not Available".
				for (int i=0 ; i < 15 ; i++){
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
			// Closes the data set whether reading succeeded or threw.
			ds.close();
		}
	}
}
