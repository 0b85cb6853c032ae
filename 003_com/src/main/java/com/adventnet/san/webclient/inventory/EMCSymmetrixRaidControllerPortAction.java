/*
 * Serves the Struts pages for one Symmetrix RAID controller port, looked up by the "name" request
 * parameter and turned into a device id through InventoryUtil. Every page fills the form map first
 * with the inherited general device info and then with the port's Symmetrix columns from
 * fetchSymmetrixPortDeviceInfo. It then adds availability, main-page data and, except for the PDF,
 * management info, and forwards to "success" or "pdfview". The edit action writes the new display
 * name before this reload, so the page shows the stored value.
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

/**
 * Action class for EMC Symmetrix Raid Controller Ports.
 */
public class EMCSymmetrixRaidControllerPortAction extends RaidControllerPortAction
{
	/**
	 * Layout XML passed to convertXML2PDF by exportPdfPage; being public, static and not final,
	 * any assignment changes it for every later export.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/emc/EMCSymmetrixControllerPortDetailsLayout.xml";
    /**
     * Shows the port details together with the Symmetrix-specific fields.
     */
    @Override
    public ActionForward deviceInfoPage( ActionMapping aMapping,
                                         ActionForm aForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response
                                        ) throws Exception
    {
        // The Symmetrix columns load after fetchGeneralDeviceInfo, so for any key both write, the
        // Symmetrix value remains; "url" points back at this same action.
        String cntrPortName = request.getParameter( "name" );
        String cntrPortDeviceId =
                InventoryUtil.getDeviceIdFromName( cntrPortName );
		Map map = ( (DynaActionForm) aForm ).getMap();
        fetchGeneralDeviceInfo( map, cntrPortDeviceId );
        ( (DynaActionForm) aForm ).getMap();
        fetchSymmetrixPortDeviceInfo( map, cntrPortDeviceId );
        fetchAvailabilityImage( cntrPortName, request, response );
        super.mainPage( aMapping, aForm, request, response, cntrPortDeviceId );
        fetchManagementInfo( aForm, request, cntrPortName );
		request.setAttribute("url","/emcsymmetrixctlrport.do?method=deviceInfoPage");
        return aMapping.findForward( "success" );
    }

	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping,
                                         ActionForm aForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response
                                        ) throws Exception
    {
		// Fills the form the same way as deviceInfoPage before converting, since convertXML2PDF
		// reads the form; the resulting file name goes to the request as "pdfFile".
		String name = request.getParameter( "name" );
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
        fetchGeneralDeviceInfo( map, deviceId );
        ( (DynaActionForm) aForm ).getMap();
        fetchSymmetrixPortDeviceInfo( map, deviceId );
        fetchAvailabilityImage( name, request, response );
        super.mainPage( aMapping, aForm, request, response, deviceId );
		String pdfFileName =
                SANPDFUtil.getInstance().convertXML2PDF( request, aForm, layout );
        request.setAttribute( "pdfFile", pdfFileName );
		return aMapping.findForward( "pdfview" );
	}

	public ActionForward editDeviceInfo(ActionMapping aMapping,
								ActionForm aForm,
								HttpServletRequest request,
								HttpServletResponse response
							   ) throws Exception
		{
			// Only DISPLAYNAME is editable for a port. It is copied from the submitted form to the
			// ManagedObject row whose NAME is the port name, and the update is passed to
			// ClientStore.printSqlForUpdate before DataAccess.update runs it. The page is then
			// rebuilt from the database.
			String cntrPortName = request.getParameter( "name" );
			String cntrPortDeviceId =
					InventoryUtil.getDeviceIdFromName( cntrPortName );
			Map map = ( (DynaActionForm) aForm ).getMap();


			UpdateQuery updateQuery =
					new UpdateQueryImpl( "ManagedObject" );
			updateQuery.setUpdateColumn( "DISPLAYNAME",
										 (String) map.get( "DISPLAYNAME" )
									   );
			Column column = new Column( "ManagedObject", "NAME" );
			Criteria criteria = new Criteria( column, cntrPortName, 0 );
			updateQuery.setCriteria( criteria );
			ClientStore.printSqlForUpdate( updateQuery );
			DataAccess.update( updateQuery );

			map = ((DynaActionForm)aForm).getMap();
			fetchGeneralDeviceInfo(map,cntrPortDeviceId);
			( (DynaActionForm) aForm ).getMap();
			fetchSymmetrixPortDeviceInfo(map,cntrPortDeviceId);
			fetchAvailabilityImage( cntrPortName, request, response );
			super.mainPage( aMapping, aForm, request, response, cntrPortDeviceId );
			fetchManagementInfo( aForm, request, cntrPortName );

			request.setAttribute( "url", "/emcsymmetrixctlrport.do?method=deviceInfoPage" );
			return aMapping.findForward( "success" );

		}

    /**
     * Method fetchSymmetrixPortDeviceInfo.
     * @param map
     * @param deviceId
     * @return Map
     */
    private Map fetchSymmetrixPortDeviceInfo( Map map, String deviceId )
            throws Exception
    {
        // Reads the five Symmetrix-specific columns for the port whose DEVICE_ID matches and
        // copies each into map under the column name the DataSet reports, returning the same map.
        SelectQuery sq = new SelectQueryImpl( new Table( "EMCSymmetrixRaidCtlrPort" ) );
		sq.addSelectColumn(new Column("EMCSymmetrixRaidCtlrPort","CTLR_NUMBER"));
		sq.addSelectColumn(new Column("EMCSymmetrixRaidCtlrPort","PROTOCOL"));
		sq.addSelectColumn(new Column("EMCSymmetrixRaidCtlrPort","ACTIVE_FC4"));
		sq.addSelectColumn(new Column("EMCSymmetrixRaidCtlrPort","SUPPORTED_FC4"));
		sq.addSelectColumn(new Column("EMCSymmetrixRaidCtlrPort","LINK_TECHNOLOGY"));
		
		Criteria criteria = new Criteria(new Column("EMCSymmetrixRaidCtlrPort","DEVICE_ID"),deviceId,0);
		sq.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;

        try
        {
            ds = relApi.executeQuery( sq,ClientStore.getDatabaseConnection() );
            while ( ds.next() )
            {
                // i runs from 1 to 5 to match the five columns selected above, from CTLR_NUMBER
                // (1) to LINK_TECHNOLOGY (5). A null becomes "Not Available", and if several rows
                // match, the last one wins.
                for ( int i = 1; i < 6; i++ )
                {
                    String label = ds.getColumnName( i );
                    String value = "Not Available";
                    if ( ds.getValue( i ) != null )
                    {
                        value = ds.getValue( i ).toString();
                    }
                    map.put( label, value );
                }
            }
        }
        catch ( Exception e )
        {
            // A failed query is logged with its stack trace and rethrown, so the page is not
            // rendered from a half-filled map.
            out.warning(
                    "[ EMCSymmetrixRaidControllerPortAction - fetchSymmetrixPortDeviceInfo ] Exception while trying to fetch port info" );
            e.printStackTrace();
            throw e;
        }
        finally
        {
            // Close errors are only logged, so they cannot replace an exception already
            // propagating or lose the returned map.
            if ( ds != null )
            {
                try
                {
                    ds.close();
                }
                catch ( Exception ex )
                {
                    out.warning(
                            "[ EMCSymmetrixRaidControllerPortAction - fetchSymmetrixPortDeviceInfo ] Exception while trying to close the dataset" );
                    ex.printStackTrace();
                }
            }
        }
        return map;
    }
}
