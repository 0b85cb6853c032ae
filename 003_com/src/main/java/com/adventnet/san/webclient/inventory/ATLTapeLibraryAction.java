/*
 * Serves the Struts pages for one tape library type. Each handler resolves the device id from the
 * name, fills the DynaActionForm and request through inherited TapeLibraryAction helpers, and
 * forwards to success, or to pdfview for the export. The url attribute records which handler the
 * shared page returns to. editDeviceInfo saves a new location before rebuilding the device page
 * data, and exportPdfPage renders the file named in layout.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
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
 * This class is used to display the ATL Tape Library details.
 */
public class ATLTapeLibraryAction extends TapeLibraryAction{
        /**
         * This field is public, static and not final, so a reassignment changes the layout that
         * exportPdfPage uses for every instance.
         */
        public static String layout = "/webclient/common/conf/pdflayouts/inventory/tandberg/TandbergTapelibraryDetailsLayout.xml";
	
       /**
        * This method is used to display the device information of the ATLTapeLibrary.
        */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		// Falls back to a request attribute, so an action that forwards here with the name set as
		// an attribute still finds the device.
		if(name == null) name = (String)request .getAttribute("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		DynaActionForm af = (DynaActionForm) aForm;
		Map map = af.getMap();

		// General device data goes into the form's backing map, which the success page reads along
		// with the attributes set below.
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchAvailabilityImage(name, request , response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm, request, name);
		// app_url holds the device's application interface as looked up by InventoryUtil.
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		
		// This is the path the page returns to, so changing it sends follow-up requests elsewhere.
		request.setAttribute("url","/tandbergtapelibrary.do?method=deviceInfoPage");
		return (aMapping.findForward("success"));
	}

       /**
        * This method is used to edit the device information of the ATLTapeLibrary.
        */
	public ActionForward editDeviceInfo(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");

		// Unlike deviceInfoPage, this reads only the request parameter, with no attribute
		// fallback.
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		DynaActionForm af = (DynaActionForm) aForm;
		Map map = af.getMap();		
		
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// Only DEVICE_LOCATION from the submitted form is written; the other form fields are not
		// saved.
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		// The criteria limits the update to the SanManagedObject row whose DEVICE_ID is this
		// device.
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		// The reload runs after DataAccess.update, so the page shows the location just saved.
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name, request , response);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		return (aMapping.findForward("success"));
	}
	
       /**
        * This method is used to display the product information of the ATLTapeLibrary.
        */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		if(name == null) name = (String)request .getAttribute("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);
		fetchAvailabilityImage(name, request , response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		// This marks the request as a product info view for the shared page; techSupportInfoPage
		// sets techsupport_info in the same way.
		request.setAttribute("product_info", "true");
		
		request.setAttribute("url","/tandbergtapelibrary_productinfo.do?method=productInfoPage");
		return (aMapping.findForward("success"));
	}

       /**
        * This method is used to display the techsupport information of the ATLTapeLibrary.
        */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		// Only the request parameter is read here, so a name passed as an attribute is not picked
		// up.
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
			
		//To get SanTapeLibrary details
		fetchTechSupportInfo(aForm,deviceId);
		fetchAvailabilityImage(name, request , response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);	

		request.setAttribute("techsupport_info", "true");
		
		request.setAttribute("url","/tandbergtapelibrary_techsupportinfo.do?method=techSupportInfoPage");
		return (aMapping.findForward("success"));
	} 
	
       /**
        * This method is used to export the device information to pdf.
        */    
       @Override
       public ActionForward exportPdfPage(ActionMapping aMapping,
                       ActionForm aForm,
                       HttpServletRequest request,
                       HttpServletResponse response)
       throws Exception
       {
               String name = request.getParameter("name");
               // The name is copied into a request attribute so it is also available that way
               // while the PDF is built.
               request.setAttribute("name",name);
               String deviceId = InventoryUtil.getDeviceIdFromName(name);
	
               super.mainPage(aMapping,aForm,request,response,deviceId);
	       //To get Tape Library Details
               DynaActionForm af = (DynaActionForm) aForm;
               Map map = af.getMap();

                super.fetchGeneralDeviceInfo(map,deviceId);
               fetchAvailabilityImage(name, request , response);
               // General, availability, product and tech support data all land in the same form
               // and request, so one layout can draw them into one document.
               fetchProductInfo(aForm,deviceId);
               fetchTechSupportInfo(aForm,deviceId);
               // convertXML2PDF returns the generated file name, which is handed to the pdfview
               // page as pdfFile.
               String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
               request.setAttribute("pdfFile",pdfFileName);
               return (aMapping.findForward("pdfview"));
       }
}
