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
 * The Controller class for fetching the <code>HPTLTapeDrive</code> information of HP <code>LibraryTapeDrive</code> device
 */
public class HPLibraryTapeDriveAction extends LibraryTapeDriveAction{

	/**
	 * PDF layout used by exportPdfPage.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/HPTLTapeDriveDetailsLayout.xml";
	/**
	 * Fetch the <code>HPTLTapeDrive</code> Information
	 * @param aMapping ActionMapping Holds forwarding <code>ActionForm</code>
	 * @param aForm <code>ActionForm</code> for storing required Information
	 * @param request HttpServletRequest holding the device name
	 * @param response HttpServletResponse
	 * @exception Exception declared; failures while fetching are only printed
	 * @return ActionForward
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Any failure below is printed and "success" is still returned, so the page can render
		// with whatever data was filled before the failure.
		try {
			String name = request.getParameter("name");
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			Map map = ((DynaActionForm)aForm).getMap();

			super.mainPage(aMapping, aForm, request, response,deviceId);

			super.fetchGeneralDeviceInfo(map,deviceId);

			// The tape drive values are written after the general info, so a key both write ends
			// up with the drive's value.
			fetchHPLibraryTapeDriveInfo(aForm, deviceId);

			fetchAvailabilityImage(name,request,response);
			super.fetchManagementInfo(aForm,request,name);

			request.setAttribute("url","/hptapelibrarydrive.do?method=deviceInfoPage");
			// Set only when every step above succeeded.
			request.setAttribute("availabilityImg","true");            

		}catch(Exception ex){
			ex.printStackTrace();
		}
		return aMapping.findForward("success");
	}			
	/**
	 * Saves the <code>DEVICE_LOCATION</code> for <code>HPTLTapeDrive</code> Information
	 * @param aMapping ActionMapping Holds forwarding <code>ActionForm</code>
	 * @param aForm <code>ActionForm</code> holding the new location
	 * @param request HttpServletRequest holding the device name
	 * @param response HttpServletResponse
	 * @exception Exception when the update fails
	 * @return ActionForward
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		// The location lives in SanManagedObject.DEVICE_LOCATION for the row whose DEVICE_ID
		// matches.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		request.setAttribute("url","/hptapelibrarydrive.do?method=deviceInfoPage");	
		// The update runs outside deviceInfoPage's try block, so its failure propagates. Errors
		// while re-rendering are only printed.
		return deviceInfoPage(aMapping, aForm, request, response); 

	}
	/**
	 * Returns the Product Info page for HP Library TapeDrive part information
	 * @param request <code>HttpServletRequest</code> request
	 * @param response <code>HttpServletResponse</code> response
	 * @param aMapping Holds forwarding <code>ActionForm</code>
	 * @param aForm <code>ActionForm</code> for setting attribute
	 * @return <code>ActionForward</code> for productinfo page
	 * @exception Exception <br> - when any Exception occurs while getting
	 * product informations
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");
		// If the parameter is absent, the "name" request attribute is used instead. If both are
		// absent, name stays null.
		if(name==null){
			name=(String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm, deviceId);
		super.mainPage(aMapping, aForm, request, response,deviceId);

		super.fetchManagementInfo(aForm,request,name);
		fetchAvailabilityImage(name,request,response);

		request.setAttribute("product_info","true");
		request.setAttribute("url","/hptapelibrarydrive_productinfo.do?method=productInfoPage");
		request.setAttribute("availabilityImg","true");

		// Forwards to "hp_librarytapedrive", not "success".
		return aMapping.findForward("hp_librarytapedrive");    					
	}	
	/**
	 * Returns the PDF layout page for the HP Library TapeDrive part information
	 * @param request <code>HttpServletRequest</code> request
	 * @param response <code>HttpServletResponse</code> response
	 * @param aMapping Holds forwarding <code>ActionForm</code>
	 * @param aForm <code>ActionForm</code> for setting attribute
	 * @return <code>ActionForward</code> for pdfView
	 * @exception Exception declared; failures while exporting are only printed
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Failures are printed and "pdfview" is still returned. In that case "pdfFile" may be
		// unset.
		try {
			String name = request.getParameter("name");
			request.setAttribute("name",name);
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			Map map = ((DynaActionForm)aForm).getMap();
			super.fetchGeneralDeviceInfo(map,deviceId);

			fetchHPLibraryTapeDriveInfo(aForm, deviceId);
			fetchProductInfo(aForm, deviceId);
			fetchAvailabilityImage(name,request,response);

			super.mainPage(aMapping, aForm, request, response,deviceId);
			request.setAttribute("availabilityImg","true");
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
			request.setAttribute("pdfFile",pdfFileName); 

		}catch(Exception ex){
			System.out.println("EXception occured while tryying to export PDFFFF for drive ...");
			ex.printStackTrace();
		}
		return aMapping.findForward("pdfview");
	}	
	/**
	 * Fetch the <code>HPTLTapeDrive</code> Information related to HP <code>LibraryTapeDrive</code> device
	 * @param aForm <code>ActionForm</code> whose map receives the information
	 * @param deviceId id of the tape drive
	 * @exception Exception - when any Exception occurs while getting
	 * informations
	 */
	private void fetchHPLibraryTapeDriveInfo(ActionForm aForm, String deviceId) throws Exception{

		// Reads DRIVE_NAME, CLEAN_ENABLED and MNT_COUNT for the drive whose DRIVEDEVICE_ID
		// matches, straight into the form map. With several rows the last row wins.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLTapeDrive")); 
		String [] MEDIAACCESSDEV_QUERY = {"DRIVE_NAME","CLEAN_ENABLED","MNT_COUNT"};				

		for(int j=0;j<MEDIAACCESSDEV_QUERY.length;j++){
			selectQuery.addSelectColumn(new Column("HPTLTapeDrive",MEDIAACCESSDEV_QUERY[j]));
		}	

		Criteria criteria = new Criteria(new Column("HPTLTapeDrive","DRIVEDEVICE_ID"),deviceId,0); 
		selectQuery.setCriteria(criteria);	
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());	
		Map map = ((DynaActionForm)aForm).getMap();

		try{
			while(ds.next()){								
				// The bound 3 must match the length of MEDIAACCESSDEV_QUERY, and DataSet indexes
				// start at 1.
				for(int i=1;i<=3;i++){

					String label = ds.getColumnName(i);
					String value = "Not Available";

					if(ds.getValue(i) != null){
						value = ds.getValue(i).toString();
					}
					// Only the text "true" becomes "Yes". Anything else becomes "No", including a
					// null that was first set to "Not Available".
					if(label.trim().equals("CLEAN_ENABLED")){

						if(value.trim().equals("true"))
							value = "Yes";							
						else 
							value = "No";
					}										
					map.put(label ,value);
				}
			}        

		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}								
	} 						
}
