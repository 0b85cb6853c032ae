/*
 * Serves the web inventory screens for one tape library device model and builds a PDF of all of
 * them. Most screen handlers get the device name from the name request parameter, or from a
 * request attribute of the same name when the parameter is absent, and resolve it to a device id.
 * They then fill the shared DynaActionForm map and request attributes from tables filtered by
 * DEVICE_ID, and return a Struts forward. List fetchers turn each row into a Properties holding
 * only its non-null columns, while the single-record fetchers write one map entry per column with
 * a placeholder for missing values. exportPdfPage runs nearly every fetcher in one request, adds
 * per-item detail maps and passes request, form and the layout field to SANPDFUtil.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Adds model-specific screens to TapeLibraryAction. Each screen handler except exportPdfPage
 * records a url attribute whose method= value names a handler in this class. Each also sets
 * app_url from InventoryUtil.getDeviceAppInterface and sets availabilityImg to "true" before
 * returning its forward.
 */
public class IBM3584TapeLibraryAction extends TapeLibraryAction
{
	
	/**
	 * Path of the XML layout that exportPdfPage hands to SANPDFUtil.convertXML2PDF. The field is
	 * public, static and not final, so any reassignment changes the layout for every later export
	 * in the same JVM.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/ibm/IBM3584TapeLibraryDetailsLayout.xml";
	
	/**
	 * General device screen. fetchGeneralDeviceInfo writes into the form map before mainPage and
	 * fetchManagementInfo work on the same form, so the order of these calls decides which values
	 * reach the view. The screen forwards to "success".
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
		// When no name parameter is sent, the request attribute named name is used instead;
		// exportPdfPage is one place in this class that sets that attribute.
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}

		// Every later lookup on this screen is keyed by this device id, not by the display name.
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		// DynaActionForm.getMap returns the form's own backing map, so entries written by the
		// fetch calls are what the view reads from the form.
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=deviceInfoPage");
		request.setAttribute("availabilityImg","true");
	    
	    return aMapping.findForward("success");
    }
	
    /**
     * Saves the submitted DEVICE_LOCATION for this device in SanManagedObject, then re-renders the
     * general device screen in the same request so the stored value is displayed. Only the name
     * parameter is read here; there is no attribute fallback.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		Map map = ((DynaActionForm)aForm).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// The value is taken from the form map as submitted. If the form holds no DEVICE_LOCATION
		// entry, the cast yields null and null is what the update receives.
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		// The criteria ties the update to the DEVICE_ID column and the id resolved from the name
		// above.
		Criteria criteria = new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=deviceInfoPage");
		// Delegating to deviceInfoPage reloads the general info, including the location just
		// written, and returns its "success" forward. It also sets url again to the same value as
		// the line above.
		return deviceInfoPage(aMapping, aForm, request, response);
    }
    
    
	/**
	 * Product information screen. fetchProductInfo loads the form before mainPage runs, the
	 * product_info attribute marks this section, and the forward is "ibm3584_tapelibrary" rather
	 * than "success".
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}

		Map map = ((DynaActionForm)aForm).getMap();
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);
		
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);

		fetchManagementInfo(aForm,request,name);
		request.setAttribute("product_info","true");
		checkForRightMenu(request,response);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary_productinfo.do?method=productInfoPage");
		return aMapping.findForward("ibm3584_tapelibrary");
		
	}
	/**
	 * Tech support screen. Unlike the general and product screens, it takes the name only from the
	 * request parameter. It fills the form with fetchTechSupportInfo, flags techsupport_info and
	 * forwards to "ibm3584_tapelibrary".
	 */
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		fetchTechSupportInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
	
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);
	
		request.setAttribute("availabilityImg","true");
		request.setAttribute("techsupport_info","true");
		request.setAttribute("url","/ibm3584tapelibrary_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("ibm3584_tapelibrary");
		
	}
	
	/**
	 * Chassis screen. The common calls run first, then fetchChassisInfo writes the chassis columns
	 * into the form map under their column names.
	 */
	public ActionForward chassisInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}

		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
		
		Map systemMap = ((DynaActionForm)aForm).getMap();
		
		// This runs after mainPage and fetchManagementInfo, so a chassis column with the same key
		// as anything those calls stored in the map replaces it.
		fetchChassisInfo(systemMap,deviceId);
		
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);
		
		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary_chassisdetails.do?method=chassisInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Computer system screen. It follows the chassis pattern, but fetchComputerSystemInfo writes
	 * ten computer system columns into the form map.
	 */
	public ActionForward computerSystemInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);

		Map map = ((DynaActionForm)aForm).getMap();
		// Placeholders: null columns are stored as "Not Available", so the view always finds all
		// ten keys once a row exists.
		fetchComputerSystemInfo(map,deviceId);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary_computersystemdetails.do?method=computerSystemInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Changer device list screen. Each entry of changerDeviceList is a Properties holding the
	 * index, id and operational status of one changer; a column that is null has no key in its
	 * entry.
	 */
	public ActionForward changerDeviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);

		ArrayList changerDeviceList = fetchChangerDeviceList(name,deviceId);
		request.setAttribute("changerDeviceList",changerDeviceList);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary.do?method=changerDeviceInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * SCSI controller list screen, published as scsiControllerList with the index, device id and
	 * operational status of each controller.
	 */
	public ActionForward scsiControllerInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
		
		ArrayList scsiControllerList = fetchSCSIControllerList(name,deviceId);
		request.setAttribute("scsiControllerList",scsiControllerList);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=scsiControllerInfoPage");

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
    }
	
	 /**
	  * Limited access port list screen. The list is published under the key limitedAccessPort,
	  * while exportPdfPage publishes the same data as limitedAccessPortList.
	  */
	 public ActionForward limitedAccessPortPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	    {
	    	String name = request.getParameter("name");
			if(name == null)
			{
				name = (String)request.getAttribute("name");
			}
			String deviceId = InventoryUtil.getDeviceIdFromName(name);

			super.mainPage(aMapping,aForm,request,response,deviceId);
			fetchManagementInfo(aForm,request,name);
			checkForRightMenu(request,response);

			ArrayList limitedAccessPortList = fetchLimitedAccessPortList(name,deviceId);
			request.setAttribute("limitedAccessPort",limitedAccessPortList);
			request.setAttribute("url","/ibm3584tapelibrary.do?method=limitedAccessPortPage");

			String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
			request.setAttribute("app_url" , app_url);

			request.setAttribute("availabilityImg","true");
			return aMapping.findForward("success");
	    }
	
	/**
	 * FC port list screen, published as fcPortList with index, device id and operational status
	 * per port.
	 */
	public ActionForward fcPortPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
		
		ArrayList fcPortList = fetchFCPortList(name,deviceId);
		request.setAttribute("fcPortList",fcPortList);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=fcPortPage");

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
    }
	
	/**
	 * Physical package list screen, published as physicalPackageList with six columns per package.
	 */
	public ActionForward physicalPackagePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
		
		ArrayList physicalPackageList = fetchPhysicalPackageList(name,deviceId);
		request.setAttribute("physicalPackageList",physicalPackageList);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=physicalPackagePage");

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
    }

	/**
	 * Software element list screen, published as softwareElementList with index, name,
	 * manufacturer and serial number per element.
	 */
	public ActionForward softwareElementPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
		
		ArrayList softwareElementList = fetchSoftwareElementList(name,deviceId);
		request.setAttribute("softwareElementList",softwareElementList);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=softwareElementPage");

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
    }

	/**
	 * Storage media location list screen, published as storageMediaLocList with index, tag and
	 * location type per location.
	 */
	public ActionForward storageMediaLocationPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		checkForRightMenu(request,response);
		
		ArrayList storageMediaLocList = fetchStorageMediaLocationList(name,deviceId);
		request.setAttribute("storageMediaLocList",storageMediaLocList);
		request.setAttribute("url","/ibm3584tapelibrary.do?method=storageMediaLocationPage");

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
    }

	/**
	 * Detail screen for one changer. changerDevId is matched against CHANGERDEV_INDEX together
	 * with the device id. populateClientLayoutInfo is called where the list screens call mainPage.
	 * The detail columns are merged into the form map.
	 */
	public ActionForward changerDeviceDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// A missing changerDevId parameter reaches the query as null, and the form then receives
		// none of the detail keys unless a row matches that criteria.
		String changerDevId = request.getParameter("changerDevId");
		fetchManagementInfo(aForm,request,name);
    	checkForRightMenu(request,response);
    	
    	super.populateClientLayoutInfo(request);
    	
		Map map = ((DynaActionForm)aForm).getMap();
		getChangerDeviceDetails(map,deviceId,changerDevId,request);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary_changerdevdetails.do?method=changerDeviceDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 * Detail screen for one SCSI controller, selected by device id and CONTROLLER_INDEX from the
	 * scsiControllerId parameter. The eight controller columns are merged into the form map.
	 */
	public ActionForward scsiControllerDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String scsiControllerId = request.getParameter("scsiControllerId");
		fetchManagementInfo(aForm,request,name);
    	checkForRightMenu(request,response);
    	
    	super.populateClientLayoutInfo(request);

		Map map = ((DynaActionForm)aForm).getMap();
		getScsiControllerDetails(map,deviceId,scsiControllerId,request);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary_scsicontrollerdetails.do?method=scsiControllerDetailsPage");
		return aMapping.findForward("success");
    }

	/**
	 * FC port detail screen. No port id is read: getFCPortDetails selects by DEVICE_ID alone.
	 * parentName comes from InventoryUtil.getParentName, and this is the only screen here that
	 * sets inventoryPdf and exportPdf to "false".
	 */
	public ActionForward fcPortDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		String name = request.getParameter("name");
		String portDeviceId = InventoryUtil.getDeviceIdFromName(name);
		String driveName = InventoryUtil.getParentName(name,portDeviceId);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchManagementInfo(aForm,request,name);
    	checkForRightMenu(request,response);
    	
    	super.populateClientLayoutInfo(request);

		Map map = ((DynaActionForm)aForm).getMap();
		getFCPortDetails(map,deviceId,request);

		request.setAttribute("inventoryPdf", "false");
	    request.setAttribute("exportPdf", "false");
		request.setAttribute("parentName", driveName);
		request.setAttribute("url","/ibm3584tapelibrary_fcportdetails.do?method=fcPortDetailsPage");
		
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
	}

	/**
	 * Detail screen for one software element, selected by device id and SOFTWARE_ELEMENT_INDEX
	 * from the softwareElementId parameter. The eleven element columns are merged into the form
	 * map.
	 */
	public ActionForward softwareElementDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String softwareElementId = request.getParameter("softwareElementId");
		fetchManagementInfo(aForm,request,name);
    	checkForRightMenu(request,response);
    	
    	super.populateClientLayoutInfo(request);

		Map map = ((DynaActionForm)aForm).getMap();
		getSoftwareElementDetails(map,deviceId,softwareElementId,request);

		request.setAttribute("url","/ibm3584tapelibrary_softwareelementdetails.do?method=softwareElementDetailsPage");

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
    }

	/**
	 * Detail screen for one storage media location, selected by STORAGEMEDIA_INDEX. Besides
	 * filling the form map, getStorageMediaLocationDetails may set the physicalMediaPresent
	 * request attribute.
	 */
	public ActionForward storageMediaLocationDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
    {
    	String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String storageMediaLocId = request.getParameter("storageMediaLocId");
		fetchManagementInfo(aForm,request,name);
    	checkForRightMenu(request,response);
    	
    	super.populateClientLayoutInfo(request);

		Map map = ((DynaActionForm)aForm).getMap();
		getStorageMediaLocationDetails(map,deviceId,storageMediaLocId,request);

		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url" , app_url);

		request.setAttribute("availabilityImg","true");
		request.setAttribute("url","/ibm3584tapelibrary_storagemedialocationdetails.do?method=storageMediaLocationDetailsPage");
		return aMapping.findForward("success");
    }

	/**
	 * Sets a Present flag attribute to "true" for each of seven item lists that has at least one
	 * row, e.g. fcPortPresent when the device has any FC port. An empty list leaves its attribute
	 * unset rather than "false", so absence is the only sign of no data. It resolves the device
	 * from the name parameter only. Each screen handler that calls it runs these seven queries on
	 * top of its own.
	 */
	public void checkForRightMenu(HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		ArrayList changerDeviceList = fetchChangerDeviceList(name,deviceId);
		if(changerDeviceList != null && !changerDeviceList.isEmpty())
		{
			request.setAttribute("changerDevPresent","true");
		}
		
		ArrayList limitedAccessPortList = fetchLimitedAccessPortList(name,deviceId);
		if(limitedAccessPortList != null && !limitedAccessPortList.isEmpty())
		{
			request.setAttribute("limitedAccessPortPresent","true");
		}
		
		ArrayList fcPortList = fetchFCPortList(name,deviceId);
		if(fcPortList != null && !fcPortList.isEmpty())
		{
			request.setAttribute("fcPortPresent","true");
		}
		
		ArrayList softwareElementList = fetchSoftwareElementList(name,deviceId);
		if(softwareElementList != null && !softwareElementList.isEmpty())
		{
			request.setAttribute("softwareElementPresent","true");
		}
		
		ArrayList storageMediaLocList = fetchStorageMediaLocationList(name,deviceId);
		if(storageMediaLocList != null && !storageMediaLocList.isEmpty())
		{
			request.setAttribute("storageMediaLocPresent","true");
		}
		
		ArrayList scsiControllerList = fetchSCSIControllerList(name,deviceId);
		if(scsiControllerList != null && !scsiControllerList.isEmpty())
		{
			request.setAttribute("scsiControllerPresent","true");
		}
		
		ArrayList physicalPackageList = fetchPhysicalPackageList(name,deviceId);
		if(physicalPackageList != null && !physicalPackageList.isEmpty())
		{
			request.setAttribute("physicalPackagePresent","true");
		}
	}

	/**
	 * Gathers the data of every screen into one request and form and renders it to a PDF. All
	 * fetch steps must finish before convertXML2PDF runs, because it reads the request and form as
	 * they stand at that point. The PDF file name it returns goes to the "pdfview" forward.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
	    String name = request.getParameter("name");
	    // Copying the parameter into an attribute lets any code that falls back to the name
	    // attribute find it during this export.
	    request.setAttribute("name", name);
	    String deviceId = InventoryUtil.getDeviceIdFromName(name);
	    Map map = ((DynaActionForm)aForm).getMap();
	    super.fetchGeneralDeviceInfo(map,deviceId);
	      fetchAvailabilityImage(name,request,response);
	      fetchTechSupportInfo(aForm,deviceId);
	      fetchProductInfo(aForm,deviceId);
	      super.mainPage(aMapping,aForm,request,response,deviceId);
	      
			// getMap returns the same backing map each time, so general, tech support, product,
			// chassis and computer system values all share one map. When two of these sources use
			// the same column name, the one fetched later keeps its value.
			Map systemMap = ((DynaActionForm)aForm).getMap();
			
			fetchChassisInfo(systemMap,deviceId);
			
			Map productMap = ((DynaActionForm)aForm).getMap();
			
			fetchComputerSystemInfo(systemMap,deviceId);
	      
			ArrayList changerDeviceList = fetchChangerDeviceList(name,deviceId);
			request.setAttribute("changerDeviceList",changerDeviceList);
			
			ArrayList limitedAccessPortList = fetchLimitedAccessPortList(name,deviceId);
			request.setAttribute("limitedAccessPortList",limitedAccessPortList);
			
			ArrayList fcPortList = fetchFCPortList(name,deviceId);
			request.setAttribute("fcPortList",fcPortList);
			
			ArrayList softwareElementList = fetchSoftwareElementList(name,deviceId);
			request.setAttribute("softwareElementList",softwareElementList);
			
			ArrayList storageMediaLocList = fetchStorageMediaLocationList(name,deviceId);
			request.setAttribute("storageMediaLocList",storageMediaLocList);
			
			ArrayList scsiControllerList = fetchSCSIControllerList(name,deviceId);
			request.setAttribute("scsiControllerList",scsiControllerList);
			
			ArrayList physicalPackageList = fetchPhysicalPackageList(name,deviceId);
			request.setAttribute("physicalPackageList",physicalPackageList);
			
			// The list attributes above hold only summary columns. These four helpers add a full
			// detail map per changer, software element, storage media location and SCSI controller
			// for the layout to use.
			fetchIBM3584ChangerDeviceInfoGroupForPDF(request,deviceId);
			fetchIBM3584SoftwareElementInfoGroupForPDF(request,deviceId);
			fetchIBM3584StorageMediaLocationInfoGroupForPDF(request,deviceId);
			fetchIBM3584ScsiControllerInfoGroupForPDF(request,deviceId);
			
			// The layout field chooses the PDF template. The returned file name is exposed to the
			// view as pdfFile.
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		      request.setAttribute("pdfFile",pdfFileName);
		      
		      return aMapping.findForward("pdfview");		
	}
	
	/**
	 * Builds changerdeviceinfo_list for the PDF. It selects only CHANGERDEV_INDEX for the device,
	 * then calls getChangerDeviceDetails once per index with a fresh HashMap, so each list entry
	 * is its own map of nine columns. With no changers the attribute is still set, to an empty
	 * list.
	 */
	private void fetchIBM3584ChangerDeviceInfoGroupForPDF(HttpServletRequest request, String deviceId)throws Exception
	{
		ArrayList changerdeviceinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584ChangerDevice"));
		selectQuery.addSelectColumn(new Column("IBM3584ChangerDevice", "CHANGERDEV_INDEX"));
		Criteria criteria = new Criteria(new Column("IBM3584ChangerDevice", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try
		{
			while(ds.next())
			{
				// The index is passed on as a String, the same form in which
				// changerDeviceDetailsPage receives changerDevId from the request.
				String value = ds.getValue(1).toString();
				Map params = new HashMap();
				getChangerDeviceDetails(params,deviceId,value,request);
				changerdeviceinfo_list.add(params);
			}
		}
		catch(Exception e)
		{
			// The exception is rethrown unchanged. The finally block closes the outer DataSet on
			// both paths, after every nested detail query has already run and closed its own
			// DataSet.
			throw e;
		}
		finally
		{
			ds.close();
		}
		request.setAttribute("changerdeviceinfo_list",changerdeviceinfo_list);
	}
	
	/**
	 * Builds softwareelementinfo_list the same way, one fresh map of eleven software element
	 * columns per SOFTWARE_ELEMENT_INDEX of the device.
	 */
	private void fetchIBM3584SoftwareElementInfoGroupForPDF(HttpServletRequest request, String deviceId)throws Exception
    {
		ArrayList softwareelementinfo_list = new ArrayList();
    	SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584SoftwareElement"));
    	selectQuery.addSelectColumn(new Column("IBM3584SoftwareElement", "SOFTWARE_ELEMENT_INDEX"));
    	Criteria criteria = new Criteria(new Column("IBM3584SoftwareElement", "DEVICE_ID"), deviceId, 0);
    	selectQuery.setCriteria(criteria);
    	RelationalAPI relApi = RelationalAPI.getInstance();
    	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    	try
    	{
    		while(ds.next())
			{
    			String value = ds.getValue(1).toString();
    			Map params = new HashMap();
    			getSoftwareElementDetails(params,deviceId,value,request);
    			softwareelementinfo_list.add(params);
			}
    	}
    	catch(Exception e)
    	{
    		throw e;
    	}
    	finally
    	{
    		ds.close();
    	}
    	request.setAttribute("softwareelementinfo_list",softwareelementinfo_list);
    }
	
	/**
	 * Builds storagemedialocationinfo_list with one map of eighteen columns per location. Each
	 * detail call also sets physicalMediaPresent on the request, so after the loop that attribute
	 * reflects the last location whose PHY_MEDIA_PRESENT was not null.
	 */
	private void fetchIBM3584StorageMediaLocationInfoGroupForPDF(HttpServletRequest request, String deviceId)throws Exception
    {
		ArrayList storagemedialocationinfo_list = new ArrayList();
    	SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584StorageMediaLocation"));
    	selectQuery.addSelectColumn(new Column("IBM3584StorageMediaLocation", "STORAGEMEDIA_INDEX"));
    	Criteria criteria = new Criteria(new Column("IBM3584StorageMediaLocation", "DEVICE_ID"), deviceId, 0);
    	selectQuery.setCriteria(criteria);
    	RelationalAPI relApi = RelationalAPI.getInstance();
    	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    	try
    	{
    		while(ds.next())
			{
    			String value = ds.getValue(1).toString();
    			Map params = new HashMap();
    			getStorageMediaLocationDetails(params,deviceId,value,request);
    			storagemedialocationinfo_list.add(params);
			}
    	}
    	catch(Exception e)
    	{
    		throw e;
    	}
    	finally
    	{
    		ds.close();
    	}
    	request.setAttribute("storagemedialocationinfo_list",storagemedialocationinfo_list);
    }
	
	/**
	 * Builds scsicontrollerinfo_list with one map of eight controller columns per CONTROLLER_INDEX
	 * of the device.
	 */
	private void fetchIBM3584ScsiControllerInfoGroupForPDF(HttpServletRequest request, String deviceId)throws Exception
    {
		ArrayList scsicontrollerinfo_list = new ArrayList();
    	SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584ScsiController"));
    	selectQuery.addSelectColumn(new Column("IBM3584ScsiController", "CONTROLLER_INDEX"));
    	Criteria criteria = new Criteria(new Column("IBM3584ScsiController", "DEVICE_ID"), deviceId, 0);
    	selectQuery.setCriteria(criteria);
    	RelationalAPI relApi = RelationalAPI.getInstance();
    	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    	try
    	{
    		while(ds.next())
			{
    			String value = ds.getValue(1).toString();
    			Map params = new HashMap();
    			getScsiControllerDetails(params,deviceId,value,request);
    			scsicontrollerinfo_list.add(params);
			}
    	}
    	catch(Exception e)
    	{
    		throw e;
    	}
    	finally
    	{
    		ds.close();
    	}
    	request.setAttribute("scsicontrollerinfo_list",scsicontrollerinfo_list);
    }
	
	/**
	 * Copies the chassis columns of the device into the caller's map, keyed by the column names
	 * the DataSet reports. Null becomes "Not Available", but an empty string is kept as is. With
	 * no row the map is left untouched; with several rows each later row overwrites the keys of
	 * the earlier one.
	 */
	public void fetchChassisInfo(Map map,String deviceId) throws Exception
    {
    	SelectQuery selectquery = new SelectQueryImpl(new Table("IBMTapeLibraryChassis"));
    	String[] CHASSIS_QUERY = {"MANUFACTURER","MODEL","SERIALNO","LOCK_PRESENT","SECURITY_BREACH","IS_LOCKED","CHASSIS_TAG","CHASSIS_ELMT_NAME"};
    	
    	for(int j=0; j < CHASSIS_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBMTapeLibraryChassis", CHASSIS_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBMTapeLibraryChassis","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection()); 
		try
    	{
   			while(ds.next())
    		{
   				Properties chassisProp = new Properties();
				// The bound 8 must stay equal to the length of CHASSIS_QUERY. Adding a column to
				// the array without raising it would select the column but never copy it into the
				// map.
				for (int i=1; i <= 8 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                if(value != null)
	                {
	                	map.put(columnName.toString(),value.toString());
	                }
	                else
	                {
	                	map.put(columnName.toString(),"Not Available");
	                }
				}    			
    		}
    		
    	}
    	catch( Exception e)
    	{
    		// The exception is rethrown as is. The finally block guarantees the DataSet is closed
    		// whether the loop completes or fails.
    		throw e;
    	}
    	finally
    	{
    		ds.close();
    	}
    }
	
	/**
	 * Copies the ten computer system columns of the device into the caller's map using the same
	 * rules as fetchChassisInfo. Null becomes "Not Available", empty strings are kept, and a later
	 * row overwrites an earlier one.
	 */
	public void fetchComputerSystemInfo(Map map,String deviceId) throws Exception
    {
    	SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584ComputerSystemTable"));
    	String[] COMPUTER_SYSTEM_QUERY = {"ELEMENT_NAME","OPER_STATUS","NAME","NAME_FORMAT","DEDICATED_ELEMENT",
    			"PRIMARY_OWNER_CONTACT","PRIMARY_OWNER_NAME","DESCRIPTION","CAPTION","SOFTWARE_ELEMENT_INDEX"};
    	
    	for(int j=0; j < COMPUTER_SYSTEM_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584ComputerSystemTable", COMPUTER_SYSTEM_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584ComputerSystemTable","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection()); 
		try
	   	{
	  		while(ds.next())
	   		{
	  			Properties computerSystemProp = new Properties();
				// The bound 10 mirrors the ten names in COMPUTER_SYSTEM_QUERY and must change with
				// it.
				for (int i=1; i <= 10 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	map.put(columnName.toString(),value.toString());
	                }
	                else
	                {
	                	map.put(columnName.toString(),"Not Available");
	                }
				}    			
	   		}
	   		
	   	}
	   	catch( Exception e)
	   	{
	   		throw e;
	   	}
	   	finally
	   	{
	   		ds.close();
	   	}
    }
	
	/**
	 * Returns one Properties per changer row of the device. The list is created before the query
	 * loop, so a device without changers yields an empty list, which checkForRightMenu treats as
	 * no changer sub-screen.
	 */
	public ArrayList fetchChangerDeviceList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584ChangerDevice"));
    	String[] CHANGERDEV_QUERY = {"CHANGERDEV_INDEX","CHANGERDEV_ID","CHANGERDEV_OPERSTATUS"};
    	
    	for(int j=0; j < CHANGERDEV_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584ChangerDevice", CHANGERDEV_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584ChangerDevice","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList changerDevList = new ArrayList();
		try
	   	{
	  		while(ds.next())
	   		{
	  			Properties changerDevProp = new Properties();
				// DataSet positions 1 to 3 are read, one per name in CHANGERDEV_QUERY; the two
				// must stay the same size.
				for (int i=1; i <= 3 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                // Null values are skipped because Properties, being a Hashtable, throws
	                // NullPointerException on a null value. A changer whose status is null
	                // therefore yields an entry with only two keys instead of a placeholder.
	                if(value != null)
	                {
	                	changerDevProp.put(columnName.toString(),value.toString());
	                }
				}    
				changerDevList.add(changerDevProp);
	   		}
	   		
	   	}
	   	catch( Exception e)
	   	{
	   		throw e;
	   	}
	   	finally
	   	{
	   		ds.close();
	   	}
	   	return changerDevList;
	}
	
	/**
	 * Returns one Properties per SCSI controller row of the device. The three columns are read at
	 * positions 1 to 3, and null values are left out of each entry.
	 */
	public ArrayList fetchSCSIControllerList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584ScsiController"));
    	String[] SCSICONTROLLER_QUERY = {"CONTROLLER_INDEX","CONTROLLER_DEVICEID","CONTROLLER_OPER_STATUS"};
    	
    	for(int j=0; j < SCSICONTROLLER_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584ScsiController", SCSICONTROLLER_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584ScsiController","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList scsiControllerList = new ArrayList();
		try
	   	{
	  		while(ds.next())
	   		{
	  			Properties scsiControllerProp = new Properties();
				for (int i=1; i <= 3 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	scsiControllerProp.put(columnName.toString(),value.toString());
	                }
				}
				scsiControllerList.add(scsiControllerProp);
	   		}
	   		
	   	}
	   	catch( Exception e)
	   	{
	   		throw e;
	   	}
	   	finally
	   	{
	   		ds.close();
	   	}
	   	return scsiControllerList;
	}
	
	/**
	 * Returns one Properties per limited access port of the device. Seven columns are read,
	 * matching the seven names in LIMITEDACCESSPORT_QUERY, and null columns are omitted.
	 */
	public ArrayList fetchLimitedAccessPortList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584LimitedAccessPort"));
    	String[] LIMITEDACCESSPORT_QUERY = {"LIMITED_ACCPORT_INDEX","PORT_DEVICEID","PORT_EXTENDED","PORT_ELMT_NAME",
    			"PORT_CAPTION","PORT_DESC","PORT_STORAGEMEDIA_LOCATION"};
    	
    	for(int j=0; j < LIMITEDACCESSPORT_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584LimitedAccessPort", LIMITEDACCESSPORT_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584LimitedAccessPort","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList limitedAccPortList = new ArrayList();
		try
	   	{
	  		while(ds.next())
	   		{
	  			Properties limitedAccPortProp = new Properties();
				for (int i=1; i <= 7 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	limitedAccPortProp.put(columnName.toString(),value.toString());
	                }
				}
				limitedAccPortList.add(limitedAccPortProp);
	   		}
	   		
	   	}
	   	catch( Exception e)
	   	{
	   		throw e;
	   	}
	   	finally
	   	{
	   		ds.close();
	   	}
	   	return limitedAccPortList;
	}
	
	/**
	 * Returns one Properties per FC port row of the device, with index, device id and operational
	 * status. Null columns are omitted, and the list is empty when there are no rows.
	 */
	public ArrayList fetchFCPortList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584FCPort"));
    	String[] FCPORT_QUERY = {"FCPORT_INDEX","FCPORT_DEVICEID","FCPORT_OPERSTATUS"};
    	
    	for(int j=0; j < FCPORT_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584FCPort", FCPORT_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584FCPort","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList fcPortList = new ArrayList();
		try
	   	{
	  		while(ds.next())
	   		{
	  			Properties fcPortProp = new Properties();
				for (int i=1; i <= 3 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	fcPortProp.put(columnName.toString(),value.toString());
	                }
				}
				fcPortList.add(fcPortProp);
	   		}
	   		
	   	}
	   	catch( Exception e)
	   	{
	   		throw e;
	   	}
	   	finally
	   	{
	   		ds.close();
	   	}
	   	return fcPortList;
	}
	
	/**
	 * Returns one Properties per software element of the device with four summary columns. The
	 * loop bound 4 is tied to SOFTWARE_ELMT_QUERY.
	 */
	public ArrayList fetchSoftwareElementList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584SoftwareElement"));
    	String[] SOFTWARE_ELMT_QUERY = {"SOFTWARE_ELEMENT_INDEX","SOFTWARE_ELMT_NAME","MANUFACTURER","SERIAL_NO"};
    	
    	for(int j=0; j < SOFTWARE_ELMT_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584SoftwareElement", SOFTWARE_ELMT_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584SoftwareElement","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList softwareElementList = new ArrayList();
		try
	   	{
	  		while(ds.next())
	   		{
	  			Properties softwareElementProp = new Properties();
				for (int i=1; i <= 4 ; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	softwareElementProp.put(columnName.toString(),value.toString());
	                }
				}
				softwareElementList.add(softwareElementProp);
	   		}
	   		
	   	}
	   	catch( Exception e)
	   	{
	   		throw e;
	   	}
	   	finally
	   	{
	   		ds.close();
	   	}
	   	return softwareElementList;
	}
	
	/**
	 * Returns one Properties per physical package of the device. The loop bound 6 matches the six
	 * names in PHY_PACKAGE_QUERY, and null columns are omitted.
	 */
	public ArrayList fetchPhysicalPackageList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584PhysicalPackage"));
    	String[] PHY_PACKAGE_QUERY = {"PHY_PACKAGE_INDEX","MANUFACTURER","MODEL","SERIAL_NO","MEDIA_ACCESSDEV_INDEX","TAG"};
    	
    	for(int j=0; j < PHY_PACKAGE_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584PhysicalPackage", PHY_PACKAGE_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584PhysicalPackage","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList physicalPackageList = new ArrayList();
		try
	   	{
			while(ds.next())
			{
				Properties physicalPackageProp = new Properties();
				for (int i=1; i <= 6; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	physicalPackageProp.put(columnName.toString(),value.toString());
	                }
				}
				physicalPackageList.add(physicalPackageProp);
			}
	   	 }
	   	 catch( Exception e)
	   	 {
	   		throw e;
	     }
	   	 finally
	   	 {
	   		ds.close();
	   	 }
	   	 return physicalPackageList;
	}
	
	/**
	 * Returns one Properties per storage media location of the device with index, tag and location
	 * type. This is the summary counterpart of getStorageMediaLocationDetails.
	 */
	public ArrayList fetchStorageMediaLocationList(String name,String deviceId) throws Exception
	{
		SelectQuery selectquery = new SelectQueryImpl(new Table("IBM3584StorageMediaLocation"));
    	String[] STORAGEMEDIALOC_QUERY = {"STORAGEMEDIA_INDEX","STORAGEMEDIA_TAG","LOCATION_TYPE"};
    	
    	for(int j=0; j < STORAGEMEDIALOC_QUERY.length; j++)
		{
		    selectquery.addSelectColumn(new Column("IBM3584StorageMediaLocation", STORAGEMEDIALOC_QUERY[j]));
		}
		Criteria criteria = new Criteria(new Column("IBM3584StorageMediaLocation","DEVICE_ID"),deviceId,0);
		selectquery.setCriteria(criteria);
    			
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
		ArrayList storageMediaLocList = new ArrayList();
		try
	   	{
			while(ds.next())
			{
				Properties storageMediaLocProp = new Properties();
				for (int i=1; i <= 3; i++ ) 
				{
				
	    			Object columnName = ds.getColumnName(i);
	                Object value = ds.getValue(i);
	                
	                if(value != null)
	                {
	                	storageMediaLocProp.put(columnName.toString(),value.toString());
	                }
				}
				storageMediaLocList.add(storageMediaLocProp);
			}
	   	 }
	   	 catch( Exception e)
	   	 {
	   		throw e;
	     }
	   	 finally
	   	 {
	   		ds.close();
	   	 }
	   	 return storageMediaLocList;
	}
	
	/**
	 * Writes the nine changer columns of the row chosen by device id and changer index into map,
	 * and returns that same map. Null and empty values both become "Not Available". If no row
	 * matches, map gains none of these keys; if several match, the last row's values remain.
	 */
	public Map getChangerDeviceDetails(Map map,String deviceId,String changerDevId,HttpServletRequest request) throws Exception
	{
		  SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584ChangerDevice"));
		  String[] changerTable = {"CHANGERDEV_INDEX","CHANGERDEV_ID","MEDIAFLIP_SUPPORT","CHANGERDEV_NAME","CHANGERDEV_CAPTION","CHANGERDEV_DESCRIPTION","CHANGERDEV_AVAILABILITY",
				  "CHANGERDEV_OPERSTATUS","CHANGERDEV_STORAGEMEDIALOC"};
		  for(int i= 0; i < changerTable.length; i++)
		  {
		  	selectQuery.addSelectColumn(new Column("IBM3584ChangerDevice",changerTable[i]));	
		  }
		  Criteria  criteria = new Criteria(new Column("IBM3584ChangerDevice","DEVICE_ID"),deviceId,0);
		  // Combining both conditions with and means an index only selects a changer belonging to
		  // this device.
		  criteria = criteria.and(new Criteria(new Column("IBM3584ChangerDevice","CHANGERDEV_INDEX"),changerDevId,0));
		  selectQuery.setCriteria(criteria);
		  RelationalAPI  relApi = RelationalAPI.getInstance(); 
		  DataSet  ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection()); 
		  ClientStore.printSql(selectQuery);
		  try
	      {
	          while(ds.next())
	          {
	              String label = null;
	              // value is reassigned in both branches for every column, so one column's value
	              // never carries into the next. For example, a CHANGERDEV_CAPTION of "" is stored
	              // as "Not Available", while "Ready" is stored unchanged.
	              String value = "Not Available";
	              // Columns 1 to 9 are read, one per entry of changerTable; the bound must follow
	              // that array.
	              for(int i = 0; i < 9 ; i++)
	              {
	                  label = ds.getColumnName(i+1);
		              if(ds.getValue(i+1) != null)
		              {
		              	value = ds.getValue(i+1).toString();
			            if (value.equals(""))	value = "Not Available";
		              }
		              else
		              	value = "Not Available";
	                  
			      map.put(label,value);
		          }
	          }
	      }
	      catch(Exception e)
	      {
	          throw e;
	      }
		  finally
	      {
	          ds.close();
	      }
		  
		  return map;
		  
	}
	
	/**
	 * Writes the eight controller columns of the row chosen by device id and CONTROLLER_INDEX into
	 * map and returns it. Null or empty values become "Not Available".
	 */
	public Map getScsiControllerDetails(Map map,String deviceId,String scsiControllerId,HttpServletRequest request) throws Exception
	{
		  SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584ScsiController"));
		  String[] scsiController = {"CONTROLLER_INDEX","CONTROLLER_DEVICEID","CONTROLLER_ELMT_NAME","CONTROLLER_OPER_STATUS","CONTROLLER_DESC"
				  ,"CONTROLLER_AVAILABILITY","CONTROLLER_CHANGERDEV_INDEX","CONTROLLER_MEDIAACCESS_INDEX"};
		  for(int i= 0; i < scsiController.length; i++)
		  {
		  	selectQuery.addSelectColumn(new Column("IBM3584ScsiController",scsiController[i]));	
		  }
		  Criteria  criteria = new Criteria(new Column("IBM3584ScsiController","DEVICE_ID"),deviceId,0);
		  criteria = criteria.and(new Criteria(new Column("IBM3584ScsiController","CONTROLLER_INDEX"),scsiControllerId,0));
		  selectQuery.setCriteria(criteria);
		  RelationalAPI  relApi = RelationalAPI.getInstance(); 
		  DataSet  ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection()); 
		  ClientStore.printSql(selectQuery);
		  try
	      {
	          while(ds.next())
	          {
	              String label = null;
	              String value = "Not Available";
	              for(int i = 0; i < 8 ; i++)
	              {
	                  label = ds.getColumnName(i+1);
		              if(ds.getValue(i+1) != null)
		              {
		              	value = ds.getValue(i+1).toString();
			            if (value.equals(""))	value = "Not Available";
		              }
		              else
		              	value = "Not Available";
	                  
			      map.put(label,value);
		          }
	          }
	      }
	      catch(Exception e)
	      {
	          throw e;
	      }
		  finally
	      {
	          ds.close();
	      }
		  
		  return map;
		  
	}

	/**
	 * Unlike the other detail methods it takes no item id. Every FC port row of the device is
	 * read, and since each row writes the same eight keys, map ends holding the values of the last
	 * row the DataSet returns.
	 */
	public Map getFCPortDetails(Map map,String deviceId,HttpServletRequest request) throws Exception
	{
		  SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584FCPort"));
		  String[] fcPort = {"FCPORT_INDEX","FCPORT_DEVICEID","FCPORT_ELMTNAME","FCPORT_CAPTION",
				  "FCPORT_DESCRIPTION","FCPORT_OPERSTATUS","FCPORT_NETADDRESS","FCPORT_SCSICTLRINDEX"};
		  for(int i= 0; i < fcPort.length; i++)
		  {
		  	selectQuery.addSelectColumn(new Column("IBM3584FCPort",fcPort[i]));	
		  }
		  Criteria  criteria = new Criteria(new Column("IBM3584FCPort","DEVICE_ID"),deviceId,0);
		  selectQuery.setCriteria(criteria);
		  RelationalAPI  relApi = RelationalAPI.getInstance(); 
		  DataSet  ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection()); 
		  ClientStore.printSql(selectQuery);
		  try
	      {
	          while(ds.next())
	          {
	              String label = null;
	              String value = "Not Available";
	              for(int i = 0; i < 8 ; i++)
	              {
	                  label = ds.getColumnName(i+1);
		              if(ds.getValue(i+1) != null)
		              {
		              	value = ds.getValue(i+1).toString();
			            if (value.equals(""))	value = "Not Available";
		              }
		              else
		              	value = "Not Available";
	                  
			      map.put(label,value);
		          }
	          }
	      }
	      catch(Exception e)
	      {
	          throw e;
	      }
		  finally
	      {
	          ds.close();
	      }
		  
		  return map;
		  
	}
	
	/**
	 * Writes the eleven software element columns of the row chosen by device id and
	 * SOFTWARE_ELEMENT_INDEX into map and returns it. It is used both by the detail screen, with
	 * the form map, and by the PDF helper, with a fresh HashMap.
	 */
	public Map getSoftwareElementDetails(Map map,String deviceId,String softwareElementId,HttpServletRequest request) throws Exception
	{
		  SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584SoftwareElement"));
		  String[] softwareElement = {"SOFTWARE_ELEMENT_INDEX","SOFTWARE_ELMT_NAME","SOFTWARE_ELMT_VERSION","SOFTWARE_ELEMENTID",
				  "MANUFACTURER","BUILD_NUMBER","SERIAL_NO","IDENTIFICATION_CODE","CODE_SET","LANGUAGE_EDITION","INSTANCE_ID"};
		  for(int i= 0; i < softwareElement.length; i++)
		  {
		  	selectQuery.addSelectColumn(new Column("IBM3584SoftwareElement",softwareElement[i]));	
		  }
		  Criteria  criteria = new Criteria(new Column("IBM3584SoftwareElement","DEVICE_ID"),deviceId,0);
		  criteria = criteria.and(new Criteria(new Column("IBM3584SoftwareElement","SOFTWARE_ELEMENT_INDEX"),softwareElementId,0));
		  selectQuery.setCriteria(criteria);
		  RelationalAPI  relApi = RelationalAPI.getInstance(); 
		  DataSet  ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection()); 
		  ClientStore.printSql(selectQuery);
		  try
	      {
	          while(ds.next())
	          {
	              String label = null;
	              String value = "Not Available";
	              // The bound 11 matches the eleven names in softwareElement.
	              for(int i = 0; i < 11 ; i++)
	              {
	                  label = ds.getColumnName(i+1);
		              if(ds.getValue(i+1) != null)
		              {
		              	value = ds.getValue(i+1).toString();
			            if (value.equals(""))	value = "Not Available";
		              }
		              else
		              	value = "Not Available";
	                  
			      map.put(label,value);
		          }
	          }
	      }
	      catch(Exception e)
	      {
	          throw e;
	      }
		  finally
	      {
	          ds.close();
	      }
		  
		  return map;
		  
	}
	/**
	 * Writes the eighteen storage media location columns of the chosen row into map and returns
	 * it, with null or empty values as "Not Available". It also derives the physicalMediaPresent
	 * request attribute from PHY_MEDIA_PRESENT.
	 */
	public Map getStorageMediaLocationDetails(Map map,String deviceId,String storageMediaLocId,HttpServletRequest request) throws Exception
	{
		  SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584StorageMediaLocation"));
		  String[] storageMediaLocation = {"STORAGEMEDIA_INDEX","STORAGEMEDIA_TAG","LOCATION_TYPE","LOCATION_COORDINATES"
			  	,"MEDIATYPES_SUPPORTED","MEDIA_CAPACITY","CHANGERDEV_INDEX","PHY_MEDIA_PRESENT","PHY_MEDIA_REMOVABLE","PHY_MEDIA_REPLACEABLE",
				  "PHY_MEDIA_HOTSWAPPABLE","PHY_MEDIA_CAPACITY","PHY_MEDIA_TYPE","PHY_MEDIA_CLEANER","PHY_MEDIA_DESC","PHY_MEDIA_DUALSIDED","PHY_MEDIA_LABEL","PHY_MEDIA_TAG"};
		  for(int i= 0; i < storageMediaLocation.length; i++)
		  {
		  	selectQuery.addSelectColumn(new Column("IBM3584StorageMediaLocation",storageMediaLocation[i]));	
		  }
		  Criteria  criteria = new Criteria(new Column("IBM3584StorageMediaLocation","DEVICE_ID"),deviceId,0);
		  criteria = criteria.and(new Criteria(new Column("IBM3584StorageMediaLocation","STORAGEMEDIA_INDEX"),storageMediaLocId,0));
		  selectQuery.setCriteria(criteria);
		  RelationalAPI  relApi = RelationalAPI.getInstance(); 
		  DataSet  ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection()); 
		  ClientStore.printSql(selectQuery);
		  try
	      {
	          while(ds.next())
	          {
	              String label = null;
	              String value = "Not Available";
	              // Positions 1 to 18 correspond to the eighteen names in storageMediaLocation.
	              for(int i = 0; i < 18 ; i++)
	              {
	                  label = ds.getColumnName(i+1);
		              if(ds.getValue(i+1) != null)
		              {
		              	value = ds.getValue(i+1).toString();
			            if (value.equals(""))	value = "Not Available";
			            // The comparison is case-insensitive: "TRUE" or "true" sets
			            // physicalMediaPresent to "true". "false", "1" or an empty string, which
			            // is already "Not Available" by this point, set it to "false". A null
			            // value skips this block, so the attribute stays unset or keeps an earlier
			            // value.
			            if(label.equals("PHY_MEDIA_PRESENT"))
			            {
			            	if(value.toLowerCase().equals("true"))
			            	{
			            		request.setAttribute("physicalMediaPresent","true");
			            	}
			            	else
			            	{
			            		request.setAttribute("physicalMediaPresent","false");
			            	}
			            }
		              }
		              else
		              	value = "Not Available";
	                  
			      map.put(label,value);
		          }
	          }
	      }
	      catch(Exception e)
	      {
	          throw e;
	      }
		  finally
	      {
	          ds.close();
	      }
		  
		  return map;
		  
	}
}
