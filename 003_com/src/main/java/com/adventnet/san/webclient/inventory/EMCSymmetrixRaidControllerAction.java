/*
 * Serves the Struts pages for one Symmetrix RAID controller. Each request turns the "name"
 * parameter into a device id through InventoryUtil, fills the form's map and some request
 * attributes, then forwards to "success" for the details and edit pages or to "pdfview" for the
 * export. fetchRaidControllerInfo and fetchRaidFCPortInfo each build a select query with joins,
 * run it through RelationalAPI on the ClientStore connection, and close the DataSet in a finally
 * block. The form map is the shared state: fetchGeneralDeviceInfo and this class's controller
 * query write into it, and the PDF export reads it back through the form, so the map must be
 * filled before conversion. Edits write to the database first and then reload everything, so the
 * page shows the stored values.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Represents the Action class for Raid Controller Management. 
 */
public class EMCSymmetrixRaidControllerAction extends RaidControllerAction
{
	/**
	 * Layout XML that exportPdfPage hands to SANPDFUtil.convertXML2PDF; it is public, static and
	 * not final, so any assignment changes it for every later export.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/emc/EMCSymmetrixRaidControllerDetailsLayout.xml";
    /**
     * Method deviceInfoPage.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    @Override
    public ActionForward deviceInfoPage( ActionMapping aMapping,
                                         ActionForm aForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response
                                        ) throws Exception
    {
        // Builds the controller details page. The controller's own columns go into the form map;
        // the availability image, the inherited main-page data and management info are added; and
        // the controller's FC ports go to the request as "raidFCPortList".
        String cntrName = request.getParameter("name");
        // The device id, not the name, keys both queries below; the name is still what the
        // availability image and management info are looked up by.
        String cntrDeviceId = InventoryUtil.getDeviceIdFromName( cntrName );
		Map map = ((DynaActionForm)aForm).getMap();
        fetchRaidControllerInfo( map, cntrDeviceId );
        fetchAvailabilityImage( cntrName, request, response );
        super.mainPage( aMapping, aForm, request, response, cntrDeviceId );
        fetchManagementInfo( aForm, request, cntrName );
        ArrayList raidControllerPortList =
                fetchRaidFCPortInfo( cntrName, cntrDeviceId );
        // The port list reaches the view only through this request attribute, not through the
        // form.
        request.setAttribute( "raidFCPortList", raidControllerPortList );
        request.setAttribute( "url", "/emcsymmetrixctlr.do?method=deviceInfoPage" );
        return aMapping.findForward( "success" );
    }


    /**
     * Method fetchRaidControllerInfo.
     * @param map
     * @param deviceId
     * @return Map
     * @throws Exception
     */
    private Map fetchRaidControllerInfo( Map map, String deviceId )
            throws Exception
    {
        // Loads the controller's row by device id and copies each selected column into map under
        // the name the DataSet reports for it. RaidController joins SanManagedObject and
        // EMCSymmetrixRaidController on DEVICE_ID, and SanManagedObject joins ManagedObject on
        // NAME. The map is changed in place and also returned.
        SelectQuery selectQuery = new SelectQueryImpl( new Table( "RaidController" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "NAME" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "DEVICE_LOCATION" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "TYPE" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "DISPLAYNAME" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "CONTROLLER_NAME" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "NO_OF_PORTS" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "PS_STATUS" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "BATTERY_BACKUP_STATUS" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "MANAGED_RAID_GROUPS" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "PHYSICAL_LOCATION" ) );
        selectQuery.addSelectColumn( new Column( "RaidController", "CONTROLLER_STATE" ) );
        selectQuery.addSelectColumn( new Column( "EMCSymmetrixRaidController", "CTLR_NUMBER" ) );
        selectQuery.addSelectColumn( new Column( "EMCSymmetrixRaidController", "SLOT_NUMBER" ) );
        selectQuery.addSelectColumn( new Column( "EMCSymmetrixRaidController", "READ_CACHE" ) );
        selectQuery.addSelectColumn( new Column( "EMCSymmetrixRaidController", "WRITE_CACHE" ) );
        selectQuery.addSelectColumn( new Column( "EMCSymmetrixRaidController", "DESCRIPTION" ) );
        selectQuery.addSelectColumn( new Column( "EMCSymmetrixRaidController", "ROLES" ) );
	
		
		
        Join join = new Join( new Table( "RaidController" ),
                              new Table( "SanManagedObject" ),
                              new String[] {
                                              "DEVICE_ID"
                                            },
                              new String[] {
                                              "DEVICE_ID"
                                            },
                              2
                             );
        selectQuery.addJoin( join );
        // Display name and type live on ManagedObject, which is reached from SanManagedObject by
        // NAME rather than by device id.
        join = new Join( new Table( "SanManagedObject" ),
                         new Table( "ManagedObject" ),
                         new String[] {
                                         "NAME"
                                       },
                         new String[] {
                                         "NAME"
                                       },
                         2
                        );
        selectQuery.addJoin( join );
        // The Symmetrix-specific columns, CTLR_NUMBER through ROLES, come from
        // EMCSymmetrixRaidController, matched to the generic controller row by the same DEVICE_ID.
        join = new Join( new Table( "RaidController" ),
                new Table( "EMCSymmetrixRaidController" ),
                new String[] {
                                "DEVICE_ID"
                              },
                new String[] {
                                "DEVICE_ID"
                              },
                2
               );
selectQuery.addJoin( join );
        // Only rows whose RaidController.DEVICE_ID matches deviceId come back; if none match, the
        // loop never runs and map keeps whatever it already held.
        Criteria criteria = new Criteria( new Column( "RaidController",
                                                      "DEVICE_ID"
                                                    ),
                                          deviceId, 0
                                        );
        selectQuery.setCriteria( criteria );
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        try
        {
            // The query runs on the connection from ClientStore.getDatabaseConnection; only the
            // DataSet is closed in this method.
            ds =
                relApi.executeQuery( selectQuery,
                                                      ClientStore.
                                                      getDatabaseConnection() );
            // If several rows come back, each one overwrites the same keys, so the last row's
            // values are what remain.
            while ( ds.next() )
            {
                // The bound must track the select list: 17 columns were added above, so i runs
                // from 1 (NAME) to 17 (ROLES). Adding a column without raising the bound leaves
                // that column out of the map.
                for ( int i = 1; i < 18; i++ )
                {
                    String label = ds.getColumnName( i );
                    // A null column becomes the literal text "Not Available" rather than being
                    // skipped, so every selected column has a key after a matched row.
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
            // A query failure is logged and rethrown, so the calling action fails instead of
            // rendering a half-filled form.
            out.warning(
                    "[ EMCSymmetrixRaidControllerAction - fetchRaidControllerInfo ] Exception occured while fetching the Raid Controller info" );
            throw e;
        }
        finally
        {
            // Close errors are logged and swallowed, so they neither hide an exception already
            // propagating nor discard the filled map.
            try
            {
                if ( ds != null )
                {
                    ds.close();
                }
            }
            catch ( Exception e )
            {
                out.warning(
                        "[ EMCSymmetrixRaidControllerAction - fetchRaidControllerInfo ] Exception occured while trying to close the dataset" );
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Method exportPdfPage.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    @Override
    public ActionForward exportPdfPage( ActionMapping aMapping,
                                        ActionForm aForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response
                                       ) throws Exception
    {
		System.out.println("Yes");
        // Produces the PDF view. The name is put back on the request, and the main-page data,
        // availability image and controller columns are gathered first, because convertXML2PDF
        // reads the filled form. The returned file name goes to the request as "pdfFile".
        String name = request.getParameter( "name" );
        request.setAttribute( "name", name );
        String deviceId = InventoryUtil.getDeviceIdFromName( name );
		Map map = ( (DynaActionForm) aForm ).getMap();
		super.mainPage( aMapping, aForm, request, response, deviceId );
		fetchAvailabilityImage( name, request, response );
		// Unlike deviceInfoPage, the export fetches no FC port list or management info.
		fetchRaidControllerInfo( map, deviceId );
        String pdfFileName =
                SANPDFUtil.getInstance().convertXML2PDF( request, aForm, layout );
        request.setAttribute( "pdfFile", pdfFileName );

		return aMapping.findForward( "pdfview" );
    }


    /**
     * Method editDeviceInfo.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward editDeviceInfo( ActionMapping aMapping,
                                         ActionForm aForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response
                                        ) throws Exception
    {
        // Saves the two editable fields from the submitted form: DEVICE_LOCATION on
        // SanManagedObject, matched by device id, and DISPLAYNAME on ManagedObject, matched by
        // name. It then reloads the page data from the database and forwards to the same "success"
        // view as deviceInfoPage.
        String cntrName = request.getParameter( "name" );
        String cntrDeviceId = InventoryUtil.getDeviceIdFromName( cntrName );
        Map map = ( (DynaActionForm) aForm ).getMap();

        // The values are taken from the form map as submitted; each update is passed to
        // ClientStore.printSqlForUpdate before DataAccess.update runs it.
        UpdateQuery updateQuery =
                new UpdateQueryImpl( "SanManagedObject" );
        updateQuery.setUpdateColumn( "DEVICE_LOCATION",
                                     (String) map.get( "DEVICE_LOCATION" )
                                   );
        Column column = new Column( "SanManagedObject", "DEVICE_ID" );
        Criteria criteria =
                new Criteria( column, cntrDeviceId, 0 );
        updateQuery.setCriteria( criteria );
        ClientStore.printSqlForUpdate( updateQuery );
        DataAccess.update( updateQuery );


        // ManagedObject is keyed by NAME rather than DEVICE_ID, so the controller name from the
        // request selects the row to update.
        updateQuery = new UpdateQueryImpl( "ManagedObject" );
        updateQuery.setUpdateColumn( "DISPLAYNAME",
                                     (String) map.get( "DISPLAYNAME" )
                                   );
        column = new Column( "ManagedObject", "NAME" );
        criteria = new Criteria( column, cntrName, 0 );
        updateQuery.setCriteria( criteria );
        ClientStore.printSqlForUpdate( updateQuery );
        DataAccess.update( updateQuery );


        // Reloading only after both updates means the page shows what was stored rather than what
        // was submitted.
        super.mainPage( aMapping, aForm, request, response, cntrDeviceId );
        super.fetchGeneralDeviceInfo( map, cntrDeviceId );
        fetchAvailabilityImage( cntrName, request, response );
        fetchManagementInfo( aForm, request, cntrName );


        // This runs after fetchGeneralDeviceInfo, so for any key both write, the controller
        // query's value is the one left in the map.
        fetchRaidControllerInfo( map, cntrDeviceId );
        request.setAttribute( "url", "/emcsymmetrixctlr.do?method=deviceInfoPage" );
        return aMapping.findForward( "success" );
    }


    /**
     * Method fetchRaidFCPortInfo.
     * @param name
     * @param deviceId
     * @return ArrayList
     * @throws Exception
     */
    private ArrayList fetchRaidFCPortInfo( String name, String deviceId )
            throws Exception
    {
        // Lists the FC ports whose RaidControllerPort.CONTROLLER_ID matches the controller's
        // device id. Each PORT_ID joins to SanManagedObject.DEVICE_ID, Port.DEVICE_ID and
        // FcPort.PORT_ID, and SanManagedObject joins ManagedObject by NAME. The result is one
        // Properties per port.
        SelectQuery selectQuery =
                new SelectQueryImpl( new Table( "RaidControllerPort" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "NAME" ) );
        selectQuery.addSelectColumn( new Column( "FcPort", "TYPE" ) );
        selectQuery.addSelectColumn( new Column( "Port", "SPEED" ) );
        selectQuery.addSelectColumn( new Column( "Port", "SPEED_UNIT" ) );
        selectQuery.addSelectColumn( new Column( "Port", "OPER_STATUS" ) );
        selectQuery.addSelectColumn( new Column( "FcPort", "FC_ID" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "STATUS" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "DISPLAYNAME" ) );
        Join join = new Join( new Table( "RaidControllerPort" ),
                              new Table( "SanManagedObject" ),
                              new String[] {
                                              "PORT_ID"
                                            },
                              new String[] {
                                              "DEVICE_ID"
                                            },
                              2
                             );
        selectQuery.addJoin( join );
        join = new Join( new Table( "RaidControllerPort" ),
                         new Table( "Port" ),
                         new String[] {
                                         "PORT_ID"
                                       },
                         new String[] {
                                         "DEVICE_ID"
                                       },
                         2
                        );
        selectQuery.addJoin( join );
        join = new Join( new Table( "RaidControllerPort" ),
                         new Table( "FcPort" ),
                         new String[] {
                                         "PORT_ID"
                                       },
                         new String[] {
                                         "PORT_ID"
                                       },
                         2
                        );
        selectQuery.addJoin( join );
        join = new Join( new Table( "SanManagedObject" ),
                         new Table( "ManagedObject" ),
                         new String[] {
                                         "NAME"
                                       },
                         new String[] {
                                         "NAME"
                                       },
                         2
                        );
        selectQuery.addJoin( join );

        Criteria criteria =
                new Criteria( new Column( "RaidControllerPort",
                                          "CONTROLLER_ID"
                                        ),
                              deviceId, 0
                            );
        selectQuery.setCriteria( criteria );
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        // An empty list, not null, is returned when the controller has no ports.
        ArrayList raidControllerPortList = new ArrayList();
        try
        {
            ds =
                relApi.executeQuery( selectQuery,
                                                      ClientStore.
                                                      getDatabaseConnection() );
            while ( ds.next() )
            {
                Properties controllerPortProp = new Properties();
                // Values are read by column name, so NAME comes from SanManagedObject, TYPE from
                // FcPort, and STATUS and DISPLAYNAME from ManagedObject, as selected above.
                String device_name = ds.getValue( "NAME" ).toString();
                Object displayValue = ds.getValue( "DISPLAYNAME" );
                String dis_name = displayValue != null ? displayValue.toString() : null;
                // STATUS is cast to Integer and passed with the chosen name to SanNameStatus,
                // whose string form becomes the nameStatus entry.
                Integer status = (Integer) ds.getValue( "STATUS" );
                Object speedvalue = ds.getValue( "SPEED" );
                Object unitvalue = ds.getValue( "SPEED_UNIT" );
                controllerPortProp.put( "NAME", device_name );
                // Fall back to the device name when no display name is set
                if ( dis_name != null )
                {
                    SanNameStatus nameStatus =
                            new SanNameStatus( dis_name, status );
                    String name_status = nameStatus.toString();
                    controllerPortProp.put( "nameStatus", name_status );
                }
                else if ( device_name != null )
                {
                    SanNameStatus nameStatus =
                            new SanNameStatus( device_name, status );
                    String name_status = nameStatus.toString();
                    controllerPortProp.put( "nameStatus", name_status );
                }
                // SPEED is set only when the port reports a speed; the unit may be null and is
                // passed along to SanSpeedUnit, whose string form is stored.
                if ( speedvalue != null )
                {
                    SanSpeedUnit speedUnit =
                            new SanSpeedUnit( speedvalue, unitvalue );
                    String speed_unit = speedUnit.toString();
                    controllerPortProp.put( "SPEED", speed_unit );
                }
                // FC_ID, TYPE and OPER_STATUS are converted with toString without a null check, so
                // a row missing any of them throws, and the catch below ends the whole listing.
                controllerPortProp.put( "FC_ID",
                                        ds.getValue( "FC_ID" ).
                                        toString()
                                      );
                controllerPortProp.put( "TYPE",
                                        ds.getValue( "TYPE" ).
                                        toString()
                                      );
                controllerPortProp.put( "OPER_STATUS",
                                        ds.getValue( "OPER_STATUS" ).
                                        toString()
                                      );
                raidControllerPortList.add( controllerPortProp );
            }
        }
        catch ( Exception e )
        {
            // Any failure, including one from a single row, is logged and rethrown, so the caller
            // never gets a partial list.
            out.warning(
                    "[ EMCSymmetrixRaidControllerAction - fetchRaidFCPortInfo ] Exception occured while fetching associated FC Ports" );
            throw e;
        }
        finally
        {
            // Close errors are only logged, leaving either the built list or the original
            // exception to reach the caller.
            try
            {
                if ( ds != null )
                {
                    ds.close();
                }
            }
            catch ( Exception ex )
            {
                out.warning(
                        "[ EMCSymmetrixRaidControllerAction - fetchRaidFCPortInfo ] Exception while trying to close the dataset" );
                ex.printStackTrace();
            }
        }
        return raidControllerPortList;
    }
}
