/*
 * Handles the Hitachi RAID controller detail page, its location edit and its PDF export, each
 * resolving the name parameter to a device id and filling the form map and request before
 * forwarding. Besides the inherited loaders and the availability image, the page and edit handlers
 * add the controller's DF_REGRESSION_STATUS through fetchHitachiRaidControllerInfo, which queries
 * HitachiRaidController directly; exportPdfPage leaves that status out.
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

public class HitachiRaidControllerAction extends RaidControllerAction
{
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hitachi/HitachiRaidControllerDetailsLayout.xml";

	/**
	 * Fills the form with general info and the regression status, then loads the availability
	 * image, main page data and management info, and points url back to this page.
	 */
	public ActionForward deviceInfoPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchHitachiRaidControllerInfo( aForm, deviceId );
		fetchAvailabilityImage( name, request, response );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		fetchManagementInfo( aForm, request, name );
		request.setAttribute( "url", "/hitachiraidcontroller.do?method=deviceInfoPage" );
		return aMapping.findForward( "success" );
	}

	/**
	 * Writes the edited PHYSICAL_LOCATION to the RaidController row with this DEVICE_ID, then
	 * reloads every section so the page shows the stored value.
	 */
	public ActionForward editDeviceInfo( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		UpdateQuery updateQuery = new UpdateQueryImpl( "RaidController" );
		updateQuery.setUpdateColumn( "PHYSICAL_LOCATION", (String) map.get( "PHYSICAL_LOCATION" ) );
		Column column = new Column( "RaidController", "DEVICE_ID" );
		Criteria criteria = new Criteria( column, deviceId, 0 );
		updateQuery.setCriteria( criteria );
		ClientStore.printSqlForUpdate( updateQuery );
		DataAccess.update( updateQuery );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchHitachiRaidControllerInfo( aForm, deviceId );
		fetchAvailabilityImage( name, request, response );
		fetchManagementInfo( aForm, request, name );
		return aMapping.findForward( "success" );
	}

	/**
	 * Gathers main page data, general info and the availability image, then renders the controller
	 * layout to a PDF whose file name is forwarded to pdfview as pdfFile.
	 */
	public ActionForward exportPdfPage( ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response )
			throws Exception
	{
		String name = request.getParameter( "name" );
		request.setAttribute( "name", name );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		super.mainPage( aMapping, aForm, request, response, deviceId );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.fetchGeneralDeviceInfo( map, deviceId );
		fetchAvailabilityImage( name, request, response );
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF( request, aForm, layout );
		request.setAttribute( "pdfFile", pdfFileName );
		return aMapping.findForward( "pdfview" );
	}

	/**
	 * Reads DF_REGRESSION_STATUS for the controller whose RAID_CONTROLLER_ID equals deviceId and
	 * stores it in the form map under the column name the DataSet reports. With no matching row
	 * the map is left as it was; with several rows the last one wins.
	 */
	private void fetchHitachiRaidControllerInfo( ActionForm aForm, String deviceId )
			throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl( new Table( "HitachiRaidController" ) );
		selectQuery.addSelectColumn( new Column( "HitachiRaidController", "DF_REGRESSION_STATUS" ) );
		Criteria criteria = new Criteria( new Column( "HitachiRaidController", "RAID_CONTROLLER_ID" ), deviceId, 0 );
		selectQuery.setCriteria( criteria );
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		Map map = ( (DynaActionForm) aForm ).getMap();
		try
		{
			while ( ds.next() )
			{
				// One column is selected above, so the loop reads only column 1; adding select
				// columns needs this count raised to match.
				int colCount = 1;
				for ( int i = 0; i < colCount; ++i )
				{
					String label = ds.getColumnName( i + 1 );
					// A null column value is shown as "Not Available" instead of being left empty.
					String value = "Not Available";
					if ( ds.getValue( i + 1 ) != null )
					{
						value = ds.getValue( i + 1 ).toString();
					}
					map.put( label, value );
				}
			}
		}
		catch ( Exception e )
		{
			throw e;
		}
		finally
		{
			// The DataSet is closed whether reading succeeds or throws.
			ds.close();
		}
	}
}
