/*
 * Serves the detail, product, location-edit and PDF export pages for one tape library drive. Each
 * handler turns the "name" request parameter into a device id, then fills the DynaActionForm's map
 * from inherited or helper fetch methods and the drive's own table. The handlers forward to a
 * named mapping and set request attributes that pick the page. The private query copies five drive
 * columns into the same map, using "Not Available" for null values.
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

public class Adic100LibraryTapeDriveAction extends LibraryTapeDriveAction 
{
	
	/**
	 * XML layout that exportPdfPage passes to SANPDFUtil to turn the filled form into a PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/adic100/Adic100LibraryTapeDriveDetailsLayout.xml";
	
	/*
	 * This method is to display the details of the tape libraryDrive
	 * */
	
	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		// The resolved id is the key for every later query and fetch in this handler.
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
	    Map map = ((DynaActionForm)aForm).getMap();
	    
	    super.fetchGeneralDeviceInfo(map,deviceId);
	    // Runs after the general info fetch, so a drive column whose label matches a key already
	    // in the map replaces that value.
	    fetchAdicLibraryTapeDriveInfo(aForm,deviceId);
	    super.mainPage(aMapping,aForm,request,response,deviceId);
	    
	    fetchManagementInfo(aForm,request,name);
	    
		// Stored as a request attribute for the page, pointing back at this handler.
		request.setAttribute("url","/adic100tapelibrarydrive.do?method=deviceInfoPage");
		return aMapping.findForward("success");	
	}
	
	
	//	method to allow Editing of DeviceLocationProperty of Device
	public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
			
			String name = request.getParameter("name");
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			
		    Map map = ((DynaActionForm)aForm).getMap();
		    
		    // Only the DEVICE_LOCATION column is written, taken from the submitted form map, on
		    // the SanManagedObject row whose DEVICE_ID matches.
		    UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		    updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
		    
			Column column = new Column("SanManagedObject","DEVICE_ID");
			Criteria criteria = new Criteria(column,deviceId,0);
			updateQuery.setCriteria(criteria);
			ClientStore.printSqlForUpdate(updateQuery);
			DataAccess.update(updateQuery);
			
		    // Reloads the page data after the update, so the page shows the stored location. Here
		    // mainPage runs before the fetches, the reverse of deviceInfoPage.
		    super.mainPage(aMapping,aForm,request,response,deviceId);
		    super.fetchGeneralDeviceInfo(map,deviceId);
		    fetchAdicLibraryTapeDriveInfo(aForm,deviceId);
		    fetchManagementInfo(aForm,request,name);
		    
			return aMapping.findForward("success");	
		}
	
	/*
	 * This method is to display the product details of the tape libraryDrive
	 * */
public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		// Only product details are fetched here; the general and drive-specific info used by
		// deviceInfoPage are not loaded.
		fetchProductInfo(aForm,deviceId);
		
		super.mainPage(aMapping,aForm,request,response,deviceId);
	    
	    fetchManagementInfo(aForm,request,name);
	    
	    // Marks the request as the product view, alongside its own url and forward.
	    request.setAttribute("product_info","true");
	    request.setAttribute("url", "/adic100tapelibrarydrive_productinfo.do?method=productInfoPage");
	    
	    return aMapping.findForward("adic100_librarytapedrive");
	   }

	/**
	 * This method export the Pdf for the device Name
	 * 
	 * @param aMapping object of ActionMapping
	 * @param aForm the ActionForm bean
	 * @param request the HttpServletRequest object
	 * @param response the HttpServletResponse
	 * @return pdfview ActionForward
	 * @throws Exception
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		// The form map must hold general, drive and product values before the PDF conversion reads
		// the form.
		super.mainPage(aMapping, aForm, request, response, deviceId);

		Map map = ((DynaActionForm) aForm).getMap();

		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchAdicLibraryTapeDriveInfo(aForm, deviceId);
		fetchProductInfo(aForm,deviceId);
		// The returned file name is passed to the pdfview forward through the "pdfFile" attribute.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		return aMapping.findForward("pdfview");
	}
	
	
	/*
	 * This method is to fetch  the tape libraryDrive information of the Devices
	 * @param aForm
	 * @param deviceId
	 * @throws Exception
	 */
	private void fetchAdicLibraryTapeDriveInfo(ActionForm aForm,String deviceId) throws Exception {
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic100LibraryTapeDrive"));
		
		Column selectColumn = new Column("Adic100LibraryTapeDrive","DRIVE_CLEAN");
		selectQuery.addSelectColumn(selectColumn);
		
		selectColumn = new Column("Adic100LibraryTapeDrive","DRIVE_LOADS");
		selectQuery.addSelectColumn(selectColumn);
		
		selectColumn = new Column("Adic100LibraryTapeDrive","SCSI_ID");
		selectQuery.addSelectColumn(selectColumn);
		
		selectColumn = new Column("Adic100LibraryTapeDrive","SCSI_LUN");
		selectQuery.addSelectColumn(selectColumn);
				
		selectColumn = new Column("Adic100LibraryTapeDrive","WWN");
		selectQuery.addSelectColumn(selectColumn);
		
		Criteria criteria = new Criteria(new Column("Adic100LibraryTapeDrive","DEVICE_ID"), deviceId,0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		Map map = ((DynaActionForm) aForm).getMap();
		
	 	try {
	 		while(ds.next()) {
	 			// Reads the five selected columns in the order they were added, using 1-based
	 			// indexes. Labels come from the result set, so keys are the column names. With
	 			// several matching rows, later rows overwrite earlier values. With no rows, the
	 			// map is left unchanged.
	 			for(int i=0;i<5;i++) {
	 				String label	= ds.getColumnName(i+1);
	 				// Null columns become a fixed text; for example, a null DRIVE_LOADS is stored
	 				// as "Not Available".
	 				String value = "Not Available";
	 				if(ds.getValue(i+1) != null){
	 					value	= ds.getValue(i+1).toString();
	 				}
	 				
	 				map.put(label,value);
	 			}
	 		}
	 	} catch(Exception e) {
	 		throw e;
	 	} finally {
	 		// The finally block closes the DataSet even when a read throws; the catch rethrows the
	 		// same exception.
	 		ds.close();
	 	}
		
	}
}
