/*
 * Serves the detail pages of a tape library device as Struts dispatch methods. Each page handler
 * resolves the device id from the "name" request parameter, falling back to the request attribute
 * in most handlers. It then fills the DynaActionForm map and request attributes from persistence
 * queries and forwards to a view. fetchOverlandDeviceInfo joins the library table with its
 * partition table and uses the row count from fetchPartitionLibraryInfo to decide how many columns
 * to copy. tapeLibraryModuleInfo and fetchPartitionLibraryInfo each return one Properties per row.
 * editDeviceInfo writes the location and then re-renders through deviceInfoPage, and exportPdfPage
 * gathers every section before converting the form to a PDF.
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
 * Builds on inherited helpers (fetchGeneralDeviceInfo, mainPage, fetchAvailabilityImage,
 * fetchManagementInfo, fetchProductInfo, fetchTechSupportInfo) that all write into the same form
 * and request, so the order of calls decides which value wins for a shared key.
 */
public class OverlandTapeLibraryAction extends TapeLibraryAction{
    
    /**
     * Layout resource handed to convertXML2PDF by exportPdfPage; being static and non-final, one
     * assignment changes it for every instance and every later export.
     */
    public static String layout ="/webclient/common/conf/pdflayouts/inventory/overland/OverlandTapelibraryDetailsLayout.xml";
    
    /**
     * The attribute fallback lets a request that arrives without a "name" parameter still render,
     * provided an earlier step stored the name with setAttribute. General info is loaded before
     * the library info, so library columns overwrite any same-named keys already in the map.
     */
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String name = request.getParameter("name");
        if(name == null)
        {
            name = (String)request.getAttribute("name");
        }
        String deviceId = InventoryUtil.getDeviceIdFromName (name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        fetchOverlandDeviceInfo(aForm, name, map, deviceId, request);
        fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name); 
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        // Records this page's own dispatch path in the request; editDeviceInfo sets the same value
        // before delegating here.
        request.setAttribute("url","/overlandtapelibrary.do?method=deviceInfoPage");
        return aMapping.findForward ("success");
    }
    
    /**
     * Same data as deviceInfoPage plus the per-module list, but no availability image is fetched
     * for this page.
     */
    public ActionForward moduleInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String name = request.getParameter("name");
        if(name == null)
        {
            name = (String)request.getAttribute("name");
        }
        String deviceId = InventoryUtil.getDeviceIdFromName (name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        fetchOverlandDeviceInfo(aForm, name, map, deviceId, request);
        fetchManagementInfo(aForm, request, name);
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        // One Properties per module row, exposed to the view under "tapelibraryModuleList".
        ArrayList libraryTapeModuleList=tapeLibraryModuleInfo(name,deviceId);
        request.setAttribute("tapelibraryModuleList",libraryTapeModuleList);
        request.setAttribute("url","/overlandtapelibrary.do?method=moduleInfoPage");
        return aMapping.findForward ("success");
    }
    
    /**
     * The partition query runs twice per request: once inside fetchOverlandDeviceInfo only to
     * count rows, and again here to build the list shown on the page.
     */
    public ActionForward partitionInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String name = request.getParameter("name");
        if(name == null)
        {
            name = (String)request.getAttribute("name");
        }
        String deviceId = InventoryUtil.getDeviceIdFromName (name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        fetchOverlandDeviceInfo(aForm, name, map, deviceId, request);
        fetchManagementInfo(aForm, request, name);
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        ArrayList libraryPartitionList = fetchPartitionLibraryInfo(aForm,name,deviceId);
        request.setAttribute("libraryPartitionList",libraryPartitionList);
        request.setAttribute("url","/overlandtapelibrary.do?method=partitionInfoPage");
        return aMapping.findForward ("success");
    }
    
    /**
     * Reads "name" only from the parameter, with no attribute fallback, and takes the new location
     * from the submitted form map.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) throws Exception{
        
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName (name);
        Map map = ((DynaActionForm)aForm).getMap();
        
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject","DEVICE_ID");
        // Restricts the update to the SanManagedObject row whose DEVICE_ID is the resolved id.
        Criteria criteria = new Criteria(column,deviceId,0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate (updateQuery);
        DataAccess.update(updateQuery);
        request.setAttribute("url","/overlandtapelibrary.do?method=deviceInfoPage");
        // Re-rendering through deviceInfoPage reloads the map from the database after the update,
        // so the page shows the stored location.
        return deviceInfoPage(aMapping, aForm, request, response);
    }
    
    /**
     * Unlike the other pages, this one forwards to "overland_tapelibrary" and sets the
     * "product_info" flag for the view.
     */
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception{
        String name = request.getParameter("name");
        if(name==null)
        {
            name=(String)request.getAttribute("name");
        }
        Map map = ((DynaActionForm)aForm).getMap();
        String deviceId = InventoryUtil.getDeviceIdFromName (name);
        fetchProductInfo(aForm, deviceId);
        fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);
        fetchOverlandDeviceInfo(aForm, name, map, deviceId, request);
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        request.setAttribute("product_info", "true");
        request.setAttribute("url","/overlandtapelibrary_productinfo.do?method=productInfoPage");
        return aMapping.findForward ("overland_tapelibrary");
    }
    
    /**
     * Takes "name" only from the parameter and marks the request with "techsupport_info" before
     * forwarding to the same view as productInfoPage.
     */
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm,
					     HttpServletRequest request,
					     HttpServletResponse response) throws Exception{ 
	String name = request.getParameter("name");
	String deviceId = InventoryUtil.getDeviceIdFromName (name);
	Map map = ((DynaActionForm)aForm).getMap();
	fetchTechSupportInfo(aForm, deviceId);
	fetchAvailabilityImage(name, request, response);
	super.mainPage(aMapping, aForm, request, response, deviceId);
	fetchManagementInfo(aForm, request, name);
	fetchOverlandDeviceInfo(aForm, name, map, deviceId, request);
	String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
	request.setAttribute("app_url", app_url);
         request.setAttribute("techsupport_info", "true");
        request.setAttribute("url","/overlandtapelibrary_techsupportinfo.do?method=techSupportInfoPage");
	return aMapping.findForward ("overland_tapelibrary");
    }


    /**
     * Stores the name as an attribute because the converter receives the request. All sections are
     * loaded into the form and request first, and mainPage runs just before conversion. The
     * returned file name goes into "pdfFile" for the "pdfview" forward.
     */
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response) throws Exception{
        
        String name = request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName (name);
        Map map = ((DynaActionForm)aForm).getMap();
        
        super.fetchGeneralDeviceInfo(map, deviceId);
        fetchOverlandDeviceInfo(aForm, name, map, deviceId, request);
        fetchAvailabilityImage(name, request, response);
        fetchTechSupportInfo(aForm, deviceId);
        fetchProductInfo(aForm, deviceId);
        ArrayList libraryTapeModuleList = tapeLibraryModuleInfo(name, deviceId);
        request.setAttribute("tapelibraryModuleList", libraryTapeModuleList);
        ArrayList libraryPartitionList = fetchPartitionLibraryInfo(aForm, name, deviceId);
        request.setAttribute("libraryPartitionList",libraryPartitionList);
        
        super.mainPage(aMapping, aForm, request, response, deviceId);
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
    
    /* Fetch Device Info specific to Overland Tape Library from persistence
     */
    private void fetchOverlandDeviceInfo(ActionForm aForm, String name,
                                          Map map, String deviceId,
                                          HttpServletRequest request) throws Exception{
        // Selects 4 library columns followed by 3 partition columns, so result positions 1 to 4
        // are library values and 5 to 7 are partition values. The copy loops below depend on this
        // order.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("OverlandTapeLibrary"));
        String[] LIBRARY_QUERY = {
            "NO_OF_MODULES","CATRIDGE_STORAGE_SLOTS",
            "MAIL_SLOTS","ERROR_MESSAGE",
        };
        String[] PARTITION_QUERY = {
            "LIBRARY_CONFIG","CHANGER_STATE","SCSIID",};
        for(int i=0;i<LIBRARY_QUERY.length;i++)
        {
            selectQuery.addSelectColumn(new Column("OverlandTapeLibrary",LIBRARY_QUERY[i]));
        }
        for(int i=0;i<PARTITION_QUERY.length;i++)
        {
            selectQuery.addSelectColumn(new Column("OverlandPartitionTapeLibrary",PARTITION_QUERY[i]));
        }

        Criteria criteria = new Criteria(new Column("OverlandTapeLibrary","DEVICE_ID"),(Object)deviceId,0);
        selectQuery.setCriteria(criteria);
        // Joins on DEVICE_ID, so a library with several partitions can yield several rows. Each
        // row writes the same map keys, so the last row's values remain.
        Join join = new Join(new Table("OverlandTapeLibrary"),new Table("OverlandPartitionTapeLibrary"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},1);
        selectQuery.addJoin(join);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        // Used only for its size here; the list itself is discarded.
        ArrayList partLibrary = fetchPartitionLibraryInfo(aForm, name, deviceId);
        try{
            while(ds.next()){
                // Zero or one partition: all 7 columns are copied, including the single
                // partition's settings, and "partitionsPresent" is "false". With more partitions
                // only the 4 library columns are copied. For example, 3 partition rows give "true"
                // and no LIBRARY_CONFIG, CHANGER_STATE or SCSIID written by this method. If the
                // query returns no rows, neither the map nor "partitionsPresent" is touched.
                if(partLibrary.size()<=1)
                {
                    request.setAttribute("partitionsPresent", "false");
                    for(int i=0;i<7;i++)
                    {
                        String label = ds.getColumnName(i+1);
                        // Null columns are shown as the literal "Not Available" rather than left
                        // empty.
                        String value = "Not Available";
                        if(ds.getValue(i+1) != null)
                        {
                            value = ds.getValue(i+1).toString();
                        }
                        map.put(label, value);
                    }
                }
                else{
                    request.setAttribute("partitionsPresent", "true");
                    for(int i=0;i<4;i++)
                    {
                        String label = ds.getColumnName(i+1);
                        String value = "Not Available";
                        if(ds.getValue(i+1) != null)
                        {
                            value = ds.getValue(i+1).toString();
                        }
                        map.put(label, value);
                    }
                    
                }
            }
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            // Closes the data set whether the loop completes or throws.
            ds.close();
        }
    }
    
    /* Method to get Tape Library Module information from the OverlandTapeLibModule table
     */
    public ArrayList tapeLibraryModuleInfo(String name,String deviceId) throws Exception
    {
        
        // The copy loop below reads exactly 8 positions, so this array and that bound must change
        // together.
        String[] MODULE_QUERY = {
            "MODULE_INDEX","MODULE_TYPE",
            "MODULE_STATE","MODULE_CONFIG",
            "MODULE_FWREV","NO_OF_BINS",
            "NO_OF_DRIVES","NO_OF_MAILSLOTS"
        };
        SelectQuery selectquery = new SelectQueryImpl(new Table("OverlandTapeLibModule"));
        for(int i = 0;i<MODULE_QUERY.length;i++)
        {
            selectquery.addSelectColumn(new Column("OverlandTapeLibModule",MODULE_QUERY[i]));
        }
        // Modules are matched through LIBRARY_ID against the device id, not through a DEVICE_ID
        // column.
        Criteria criteria = new Criteria(new Column("OverlandTapeLibModule","LIBRARY_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
        ArrayList libraryTapeModuleList = new ArrayList();
        try{
            while(ds.next())
            {
                Properties moduleProp = new Properties();
                for(int i=0;i<8;i++)
                {
                    Object columnName = ds.getColumnName(i+1);
                    Object value =ds.getValue(i+1);
                    // Properties rejects null values, so null columns are left out instead of
                    // stored. The view must treat a missing key as an absent value.
                    if(value != null)
                        moduleProp.put(columnName.toString(),value.toString());
                }
                // Position 1 is MODULE_INDEX, so index 2 gives the display name "MODULE2".
                moduleProp.put("MODULE_NAME","MODULE"+ds.getValue(1).toString());
                libraryTapeModuleList.add(moduleProp);
                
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
        
        return libraryTapeModuleList;
    }
    
    /* Method to provide information on individual partitions
     * retrieved from the OverlandPartitionTapeLibrary table
     */
    public ArrayList fetchPartitionLibraryInfo(ActionForm aForm,String name,String deviceId) throws Exception
    {
        SelectQuery selectquery = new SelectQueryImpl(new Table("OverlandPartitionTapeLibrary"));
        // Five columns; unlike the module list, values are stored as their raw objects rather than
        // as strings.
        String[] PARTITION_QUERY = {
            "LIBRARY_INDEX" ,"SCSIID",
            "LIBRARY_CONFIG","LIBRARY_STATE",
            "CHANGER_STATE"};
        for(int i = 0;i<PARTITION_QUERY.length;i++)
        {
            selectquery.addSelectColumn(new Column("OverlandPartitionTapeLibrary",PARTITION_QUERY[i]));
        }
        Criteria criteria = new Criteria(new Column("OverlandPartitionTapeLibrary","DEVICE_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectquery, ClientStore.getDatabaseConnection());
        ArrayList libraryPartitionList = new ArrayList();
        try{
            while(ds.next())
            {
                Properties libraryProp = new Properties();
                for(int i=0;i<5;i++)
                {
                    Object columnName = ds.getColumnName(i+1);
                    Object value =ds.getValue(i+1);
                    if(value != null)
                        libraryProp.put(columnName.toString(),value);
                }
                // Position 1 is LIBRARY_INDEX, so index 1 yields "PARTITION1". An empty result
                // returns an empty list, which fetchOverlandDeviceInfo treats as "no partitions".
                libraryProp.put("NAME","PARTITION"+ds.getValue(1).toString());
                libraryPartitionList.add(libraryProp);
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
        return libraryPartitionList;
    }
}
