/*
 * Handles the Qualstar library tape drive pages: a detail view, a location edit, a product-info
 * view and a PDF export. Each handler resolves a device id from the name parameter, then fills the
 * DynaActionForm's map through the inherited fetchers and the local
 * fetchQualstarLibraryTapeDriveInfo. That local method copies eleven QualstarLibraryTapeDriveInfo
 * columns into the map under their column names. editDeviceInfo writes the form's DEVICE_LOCATION
 * to SanManagedObject and then re-renders through deviceInfoPage.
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

public class QualstarLibraryTapeDriveAction extends LibraryTapeDriveAction {

	/**
	 * Layout resource passed to convertXML2PDF in exportPdfPage.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/qualstar/QualstarLibraryTapeDriveDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)form).getMap();

		// mainPage runs first here, then general and drive-specific values are added to the same
		// form map. fetchManagementInfo gets the name rather than the id.
		super.mainPage(mapping,form,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchQualstarLibraryTapeDriveInfo(form,deviceId);
		fetchManagementInfo(form ,request,name);
		request.setAttribute("url","/qualstartapelibrarydrive.do?method=deviceInfoPage");
		return mapping.findForward("success");

	}

	public ActionForward editDeviceInfo(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)form).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// The new location is read from the form map, so a missing entry passes null to
		// setUpdateColumn.
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column c1 = new Column("SanManagedObject","DEVICE_ID");
		// Only SanManagedObject rows whose DEVICE_ID matches the resolved id are targeted, and the
		// statement is printed before DataAccess.update runs.
		Criteria criteria = new Criteria(c1,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		request.setAttribute("url","/qualstartapelibrarydrive.do?method=deviceInfoPage");
		// Calling deviceInfoPage directly re-reads the name parameter from the same request and
		// queries the drive data again after the update, then returns its success forward.
		return deviceInfoPage(mapping,form,request,response);
	}

	/**
	 * Falls back to the request attribute name when the parameter is absent, which covers requests
	 * where the name was set as an attribute, as exportPdfPage does.
	 */
	public ActionForward productInfoPage(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws Exception{
		String name = request.getParameter("name");
		if(name == null){
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(form,deviceId);
		super.mainPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("product_info","true");
		request.setAttribute("url","/qualstartapelibrarydrive_productinfo.do?method=productInfoPage");
		return mapping.findForward("qualstar_librarytapedrive");
	}

	public  ActionForward exportPdfPage(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)form).getMap();

		// For the PDF, all three fetchers fill the form map before mainPage runs and before
		// convertXML2PDF reads the form with the layout. The resulting file name goes to the
		// pdfview forward as pdfFile.
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchQualstarLibraryTapeDriveInfo(form,deviceId);
		fetchProductInfo(form,deviceId);
		super.mainPage(mapping,form,request,response,deviceId);
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,form,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return mapping.findForward("pdfview");

	}

	/**
	 * Writes the drive's values straight into the form map and returns nothing. Columns whose
	 * value is null are stored as Not Available.
	 */
	private void fetchQualstarLibraryTapeDriveInfo(ActionForm form,String deviceId) throws Exception{

		SelectQuery select = new SelectQueryImpl(new Table("QualstarLibraryTapeDriveInfo"));
		String[] DRIVE_QUERY = {"FIRMWARE_VERSION","SEQUENTIAL_MODE","DRIVE_CLEANING","DRIVE_LOADED","DRIVE_OCCUPIED","NO_OF_INPUTSLOTS","NO_OF_OUTPUTSLOTS","DRIVE_EMPTIED","SEQUENTIAL_STATE","SEQUENTIAL_INPUT","SEQUENTIAL_OUTPUT"};
		for(int j=0;j<DRIVE_QUERY.length;j++){
			select.addSelectColumn(new Column("QualstarLibraryTapeDriveInfo",DRIVE_QUERY[j]));
		}
		Criteria c1 = new Criteria(new Column("QualstarLibraryTapeDriveInfo","DEVICE_ID"),deviceId,0);
		select.setCriteria(c1);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(select,ClientStore.getDatabaseConnection());
		Map map = ((DynaActionForm)form).getMap();

		try{
			while(ds.next()){

				// The bound 11 matches DRIVE_QUERY.length, so adding a column to the array without
				// raising it leaves the new column unread. If several rows match the device id,
				// the last row's values replace earlier ones. If none match, the map keeps its
				// prior entries.
				for(int i=1;i<=11;i++){
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i)!=null){
						value = ds.getValue(i).toString();
					}
					map.put(label,value);
				}
			}
		} catch(Exception ex){
			throw ex;
		} finally{
			// The data set is closed in finally on both normal and exceptional exit.
			ds.close();
		}

	}

}
