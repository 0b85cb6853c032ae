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

/**
 * Action Class for StorageTekLibraryTapeDrivePage in the Webclient UI.
 *
 */
public class STKLibraryTapeDriveAction extends LibraryTapeDriveAction 
{
	/**
	 * PDF layout used by exportPdfPage. It is public, static and not final, so reassigning it
	 * affects every later export from this class.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/stk_tapelibrary/STKLibraryTapeDriveDetailsLayout.xml";

	//Return the Details Page of the StorageTek Library Tape Drive
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");	
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map DynaForm = ((DynaActionForm)aForm).getMap();

		//Fetch General Device Info
		super.fetchGeneralDeviceInfo(DynaForm,deviceId);	

		//Fetch the StorageTek Library Tape Drive Info
		fetchSTKLibraryTapeDriveInfo(aForm,deviceId);

		//Fetch the contents of the MainPage
		super.mainPage(aMapping, aForm, request, response, deviceId);

		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,name);

		request.setAttribute("url","/storagetektapelibrarydrive.do?method=deviceInfoPage");

		return aMapping.findForward("success");
	}

	/**
	 * This method provides update functionality for the Edit Page action in
	 * device info page.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
										HttpServletRequest request,
										HttpServletResponse response)
		throws Exception
	{
		String name = request.getParameter("name");	
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map DynaForm = ((DynaActionForm) aForm).getMap();

		// The location is stored on SanManagedObject, not on the tape drive table. It is written
		// before the reload below so the returned page shows the new value.
		UpdateQuery updateQuery = new UpdateQueryImpl ("SanManagedObject");
		// The form value is cast to String; any other type fails here before anything is written.
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) (DynaForm.get("DEVICE_LOCATION")));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		// Limits the update to the row whose DEVICE_ID was resolved from the name parameter.
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, deviceId);

		//Fetch General Device Info
		super.fetchGeneralDeviceInfo(DynaForm,deviceId);

		//Fetch the StorageTek Library Tape Drive Info
		fetchSTKLibraryTapeDriveInfo(aForm,deviceId);
		
		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,name);

		// Same URL as deviceInfoPage, because the edit returns the details view.
		request.setAttribute("url","/storagetektapelibrarydrive.do?method=deviceInfoPage");

		return aMapping.findForward("success");
	}
	
	//Returns the Details Page of the StorageTek Library Tape Drive Product Info
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");	
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		//Return the Product Info for the Device
		fetchProductInfo(aForm,deviceId);		

		//Fetch the contents of the MainPage
		super.mainPage(aMapping, aForm, request, response, deviceId);

		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,name);

		//The Product Info Flag will be set to True
		request.setAttribute("product_info","true");

		// Product info has its own URL; the product_info flag set above marks this request as the
		// product view.
		request.setAttribute("url","/storagetektapelibrarydrive_productinfo.do?method=productInfoPage");

		return aMapping.findForward("success");
	}

	/**
	 * This method provides pdf generation for StorageTek Library Tape Drive
	 * 
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");	
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map DynaForm = ((DynaActionForm) aForm).getMap();

		//Fetch General Device Info
		super.fetchGeneralDeviceInfo(DynaForm,deviceId);
	
		//Fetch the StorageTek Library Tape Drive Info
		fetchSTKLibraryTapeDriveInfo(aForm,deviceId);

		//Fetch the Product Info for PDF Generation
		fetchProductInfo(aForm,deviceId);

		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, deviceId);

		// Must run after the fetches above, since the PDF is rendered from the form. Unlike the
		// details page, the export also includes product info.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);	
		
		return aMapping.findForward("pdfview");
	}

	/**
	 * This method is responsible for fetching the StorageTekLibraryTapeDriveInfo from the Database
	 * and populate the webclient.
	 *
	 *@param aForm
	 *@param deviceId
	 */
	private void fetchSTKLibraryTapeDriveInfo(ActionForm aForm,String deviceId) throws Exception
	{
		// Fills the form map in place, using each column name as the key.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("StorageTekLibraryTapeDrive"));

		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","CODE_VERSION"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","VERSION"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","GET_RETRIES"));	
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","PUT_RETRIES"));	
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","CELL_STATUS"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","IDLE_SECONDS"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","NUM_MOUNTS"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","USAGE_SAMPLE_COUNT"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","USAGE_MINIMUM"));
		selectQuery.addSelectColumn (new Column("StorageTekLibraryTapeDrive","USAGE_MAXIMUM"));
		
		Criteria criteria = new Criteria(new Column("StorageTekLibraryTapeDrive","DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		// This is the same backing map the general device fetch writes into. Any shared key is
		// overwritten by the drive value.
		Map DynaForm = ((DynaActionForm) aForm).getMap();

		try{
			// Every row overwrites the same keys, so the last row wins; with no rows the form
			// keeps its earlier values.
			while(ds.next()){
				// The bound 10 must equal the number of select columns above; a newly added column
				// is skipped unless this is raised too.
				for(int i =0 ; i < 10 ; i++)
				{
					String label = ds.getColumnName(i+1);
					// Null database values are shown as this text instead of being left out.
					String value = "Not Available";

					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
					}
					DynaForm.put(label,value);
				}
			}
		} catch(Exception e){
			throw(e);
		} finally{
			// Closed in finally so the data set is released even when reading fails.
			ds.close();
		}
	}
}
