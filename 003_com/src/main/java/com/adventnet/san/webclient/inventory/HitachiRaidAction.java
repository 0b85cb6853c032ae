/*
 * Serves the Struts dispatch actions behind the detail pages of a Hitachi RAID device. Each
 * handler reads the request's name parameter, turns it into a device id through InventoryUtil, and
 * fills the DynaActionForm map and the request attributes that the forwarded view reads. Each
 * handler combines inherited loaders (general info, main page data, management info, controller
 * list) with its own page-specific step. Most handlers then set a "url" attribute naming the
 * action to return to. editDeviceInfo writes two columns before reloading, and exportPdfPage
 * gathers every section at once and renders it through the PDF layout.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class HitachiRaidAction extends RaidAction
{

	/**
	 * Layout XML that exportPdfPage hands to SANPDFUtil.convertXML2PDF to arrange the RAID detail
	 * PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hitachi/HitachiRaidDetailsLayout.xml";

	/**
	 * Builds the general device tab: general info goes into the form map, then management info,
	 * main page data and the controller list, which the view receives as raidControllerList.
	 */
	public ActionForward deviceInfoPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchManagementInfo( aForm, request, name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		ArrayList raidControllerList = super.fetchRaidControllerInfo( name, deviceId );
		request.setAttribute( "raidControllerList", raidControllerList );
		request.setAttribute( "url", "/hitachiraid.do?method=deviceInfoPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Same flow as deviceInfoPage but loads product info instead of general info; the product_info
	 * flag tells the view which tab to draw.
	 */
	public ActionForward productInfoPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		fetchProductInfo( aForm, deviceId );
		fetchManagementInfo( aForm, request, name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		ArrayList raidControllerList = super.fetchRaidControllerInfo( name, deviceId );
		request.setAttribute( "raidControllerList", raidControllerList );
		request.setAttribute( "product_info", "true" );
		request.setAttribute( "url", "/hitachiraid_productinfo.do?method=productInfoPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Same flow as productInfoPage but loads tech support info, flagged to the view through
	 * techsupport_info.
	 */
	public ActionForward techSupportInfoPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		fetchTechSupportInfo( aForm, deviceId );
		fetchManagementInfo( aForm, request, name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		ArrayList raidControllerList = super.fetchRaidControllerInfo( name, deviceId );
		request.setAttribute( "raidControllerList", raidControllerList );
		request.setAttribute( "techsupport_info", "true" );
		request.setAttribute( "url", "/hitachiraid_techsupportinfo.do?method=techSupportInfoPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Saves the edited location and system capacity from the form map, then reloads the page data
	 * and points url back to deviceInfoPage. Both updates match rows on DEVICE_ID, one against
	 * SanManagedObject and one against Raid.
	 */
	public ActionForward editDeviceInfo( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl( "SanManagedObject" );
		updateQuery.setUpdateColumn( "DEVICE_LOCATION", (String) map.get( "DEVICE_LOCATION" ) );
		Column column = new Column( "SanManagedObject", "DEVICE_ID" );
		Criteria criteria = new Criteria( column, deviceId, 0 );
		updateQuery.setCriteria( criteria );
		ClientStore.printSqlForUpdate( updateQuery );
		DataAccess.update( updateQuery );
		updateQuery = new UpdateQueryImpl( "Raid" );
		updateQuery.setUpdateColumn( "SYSTEM_CAPACITY", (String) map.get( "SYSTEM_CAPACITY" ) );
		column = new Column( "Raid", "DEVICE_ID" );
		criteria = new Criteria( column, deviceId, 0 );
		updateQuery.setCriteria( criteria );
		ClientStore.printSqlForUpdate( updateQuery );
		DataAccess.update( updateQuery );
		// The reload runs after both writes, so the values read back come from the updated rows.
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchTechSupportInfo( aForm, deviceId );
		fetchManagementInfo( aForm, request, name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		ArrayList raidControllerList = super.fetchRaidControllerInfo( name, deviceId );
		request.setAttribute( "raidControllerList", raidControllerList );
		request.setAttribute( "url", "/hitachiraid.do?method=deviceInfoPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Builds one entry per port of the device for the LUN-to-host mapping table. Each entry is a
	 * four-element list, in this order: a one-item list with the port label, a one-item list with
	 * the port's node WWN, the hosts mapped to the port, and the LUNs mapped to it.
	 */
	public ActionForward lunhostmapPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		fetchManagementInfo( aForm, request, name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		ArrayList raidControllerList = super.fetchRaidControllerInfo( name, deviceId );
		request.setAttribute( "raidControllerList", raidControllerList );
		List portsList = super.getPortNames( deviceId );
		int plen = portsList.size();
		List lunhostList = new ArrayList();
		for ( int i = 0; i < plen; ++i )
		{
			String pName = (String) portsList.get( i );
			String portName = pName;
			String port = "";
			int len = portName.length();
			// Display label is the tail of the port name starting at "PORT"
			int portlen = portName.indexOf( "PORT" );
			// For a port named "array1_PORT0A", indexOf gives 7 and the label becomes "PORT0A"; a
			// name without "PORT" keeps the empty label.
			if ( portlen != -1 )
			{
				port = portName.substring( portlen, len );
			}
			// The port id comes from the full port name, not the label, and keys the host, LUN and
			// WWN lookups.
			String portId = InventoryUtil.getDeviceIdFromName( pName );
			List mappedHosts = super.getMappedHosts( portId );
			List mappedLuns = super.getMappedLUNs( portId );
			String wwn = InventoryUtil.getNodeWWN( portId );
			// Label and WWN are wrapped in single-item lists so all four parts of an entry are
			// lists.
			List pList = new ArrayList();
			List wList = new ArrayList();
			pList.add( port );
			wList.add( wwn );
			List mappedLunHostList = new ArrayList();
			mappedLunHostList.add( pList );
			mappedLunHostList.add( wList );
			mappedLunHostList.add( mappedHosts );
			mappedLunHostList.add( mappedLuns );
			lunhostList.add( mappedLunHostList );
		}
		request.setAttribute( "lunhostList", lunhostList );
		request.setAttribute( "lunhost", "true" );
		request.setAttribute( "url", "/hitachiraid.do?method=lunhostmapPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Shows the WWN tab with the device's node WWN and its interconnect ports; unlike the other
	 * tabs it sets connurl instead of url and also publishes the raw name as an attribute.
	 */
	public ActionForward wwnInfoPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		request.setAttribute( "name", name );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		String nodeWWN = InventoryUtil.getNodeWWN( deviceId );
		request.setAttribute( "nodeWWN", nodeWWN );
		List connPortsList = InventoryUtil.getInterconnectsInfo( deviceId, name );
		request.setAttribute( "connPortsList", connPortsList );
		fetchManagementInfo( aForm, request, name );
		request.setAttribute( "wwn", "true" );
		request.setAttribute( "connurl", "/hitachiraid_wwninfo.do?method=wwnInfoPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Loads the sections shown on the separate tabs (general, product, tech support, controllers,
	 * node WWN and interconnects) into the form and request, then renders them with layout. The
	 * returned file name reaches the pdfview forward as pdfFile. Management info is not loaded
	 * here.
	 */
	public ActionForward exportPdfPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchProductInfo( aForm, deviceId );
		fetchTechSupportInfo( aForm, deviceId );
		ArrayList raidControllerList = super.fetchRaidControllerInfo( name, deviceId );
		request.setAttribute( "raidControllerList", raidControllerList );
		String nodeWWN = InventoryUtil.getNodeWWN( deviceId );
		request.setAttribute( "nodeWWN", nodeWWN );
		List connPortsList = InventoryUtil.getInterconnectsInfo( deviceId, name );
		request.setAttribute( "connPortsList", connPortsList );
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF( request, aForm, layout );
		request.setAttribute( "pdfFile", pdfFileName );
		return aMapping.findForward( "pdfview" );
	}
}
