/*
 * Serves the detail, edit, product and PDF pages for an LSI RAID controller, on top of
 * RaidControllerAction. Each page resolves the device id from the "name" parameter and fills the
 * form's map with general info from the parent class plus the controller's WWN. It then adds
 * availability, management and main-page data before forwarding. editDeviceInfo first writes the
 * edited physical location to the RaidController table and then reloads everything, so the page
 * shows the saved value. exportPdfPage renders the filled form through the layout file and
 * forwards to "pdfview" with the generated file name.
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

public class LsiRaidControllerAction extends RaidControllerAction
{
	/**
	 * Layout file that exportPdfPage hands to SANPDFUtil to render the form as PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/lsi/LsiRaidControllerDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
        	String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
 		super.fetchGeneralDeviceInfo(map,deviceId);
		// DynaActionForm.getMap returns the form's own value map, so the WWN lookup writes into
		// the same map fetchGeneralDeviceInfo just filled.
		Map map11 = ((DynaActionForm)aForm).getMap();
		map11 = fetchLsiRaidControllerInfo(map11,deviceId);
		fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		// Each page sets its own url attribute; productInfoPage uses a different action path and
		// also sets product_info.
		request.setAttribute("url", "/lsiraidcontroller.do?method=deviceInfoPage");
		return aMapping.findForward("success");
    	}

	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();

		// The update runs before any reads so that the reloaded form shows the new
		// PHYSICAL_LOCATION. The value comes from the submitted form map and is applied only to
		// the row whose DEVICE_ID matches.
		UpdateQuery updateQuery = new UpdateQueryImpl ( "RaidController" );
		updateQuery.setUpdateColumn ( "PHYSICAL_LOCATION", (String)map.get("PHYSICAL_LOCATION") );
		Column column = new Column ( "RaidController", "DEVICE_ID" );
		Criteria criteria = new Criteria ( column, deviceId, 0 );
		updateQuery.setCriteria ( criteria );
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update ( updateQuery );

		// Unlike deviceInfoPage, this calls mainPage before fetchGeneralDeviceInfo.
		super.mainPage(aMapping, aForm, request, response, deviceId);
        	super.fetchGeneralDeviceInfo(map, deviceId);
		Map map11 = ((DynaActionForm)aForm).getMap();
		map11 = fetchLsiRaidControllerInfo(map11,deviceId);
		fetchAvailabilityImage(name, request, response);
		fetchManagementInfo(aForm, request, name);
        	return aMapping.findForward("success");
    	}

	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);
		fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/lsiraidcontroller_productinfo.do?method=productInfoPage");
		request.setAttribute("product_info", "true");
		return aMapping.findForward("success");
    	}

	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
        Map map11 = ((DynaActionForm)aForm).getMap();
        map11 = fetchLsiRaidControllerInfo( map11,deviceId);
        fetchAvailabilityImage(name, request, response);
		fetchProductInfo(aForm,deviceId);
		// Runs after every fetch so the request and form passed to the converter already hold all
		// the data. The returned file name is handed on as the pdfFile attribute.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
    	}

	/**
	 * Reads only the first FcInfo row for the device and stores its WWN, cast to String. With no
	 * row, the map keeps whatever WWN it already had; the same map is returned.
	 */
	private Map fetchLsiRaidControllerInfo(Map parameters,String deviceId) throws Exception
	{
		String table="FcInfo";
        	RelationalAPI relApi = RelationalAPI.getInstance();
        	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        	selectQuery.addSelectColumn( new Column(table,"WWN") );
		Criteria criteria = new Criteria ( new Column(table, "DEVICE_ID"), deviceId, 0 );
        	selectQuery.setCriteria ( criteria );
        	DataSet ds = relApi.executeQuery ( selectQuery, ClientStore.getDatabaseConnection() );
        	try
		{
            		if ( ds.next() )
			{
				parameters.put("WWN", (String)ds.getValue("WWN"));
            		}
        	}
        	catch ( Exception e )
		{
            		throw e;
        	}
        	finally
		{
            		ds.close();
        	}
        	return parameters;
    	}
}
