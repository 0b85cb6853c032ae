/*
 * Struts dispatch actions that build the tape library inventory pages and their PDF export. Each
 * public method reads the "name" request parameter and turns it into a device id with
 * InventoryUtil. It then fills the DynaActionForm map and request attributes from database queries
 * and forwards to "success", or to "pdfview" for the export. Most page methods follow the same
 * order: a page-specific fetch, the inherited mainPage, checkPartitionAvailability, then
 * fetchManagementInfo. The private helpers each run one select on SpectraLogicLibraryPartition or
 * SpectraLogicTapeLibrary, filtered by DEVICE_ID, and close their DataSet in a finally block.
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
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

 public class SpectraLogicTapeLibraryAction extends TapeLibraryAction {
     
     /**
      * Layout file handed to SANPDFUtil.convertXML2PDF by exportPdfPage. It is static and
      * non-final, so all instances share one value and an assignment anywhere changes every later
      * export.
      */
     public static String layout = "/webclient/common/conf/pdflayouts/inventory/spectralogic/SpectraLogicTapelibraryDetailsLayout.xml";
     
    /**
     * Builds the main device page. fetchGeneralDeviceInfo fills the form map first, and
     * fetchSpectraLogicDeviceInfo then adds the library columns and DISPLAYNAME to the same map. A
     * key written by both calls ends with the second value.
     */
    public ActionForward deviceInfoPage(
            ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        String name = request.getParameter("name");
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        this.fetchSpectraLogicDeviceInfo(map, deviceId, name);
        // The availability image lookup is given the device name and the response, not the device
        // id.
        fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        checkPartitionAvailability(deviceId,request);
        
        // For the link to application side navigator
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        
        fetchManagementInfo(aForm, request, name);
        // Records this page's action path in the "url" attribute. Every page method sets its own
        // path here, except editDeviceInfo and partitionDetailsPage, which set none.
        request.setAttribute("url", "/spectralogictapelibrary.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Saves the DEVICE_LOCATION field for the device and then rebuilds the same form data and
     * attributes as deviceInfoPage. The update runs before every fetch, so reads made later in
     * this request see the stored location. No "url" attribute is set on this path.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) 
    throws Exception{
        String name = request.getParameter("name");
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm) aForm).getMap();
        
        //update the SanManagedObject table
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        // The value comes from the submitted form map. If the field is absent the map yields null,
        // and null is passed as the new column value.
        updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject", "DEVICE_ID");
        Criteria criteria = new Criteria(column, deviceId, 0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        
        //fetch the tape library details
        super.mainPage(aMapping, aForm, request, response, deviceId);
        checkPartitionAvailability(deviceId,request);
        super.fetchGeneralDeviceInfo(map, deviceId);
        this.fetchSpectraLogicDeviceInfo(map, deviceId, name);
        fetchAvailabilityImage(name, request, response);
        // For the link to application side navigator
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        
        fetchManagementInfo(aForm, request, name);
        return aMapping.findForward("success");
    }
    
    /**
     * Fills product details for the device and marks the request with product_info. When the
     * "name" parameter is missing, it falls back to a "name" request attribute, the kind
     * exportPdfPage sets. A forwarded request can therefore still resolve the device.
     */
    public ActionForward productInfoPage(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {        
        String name = request.getParameter("name");
        if(name == null) {
        	name = (String) request.getAttribute("name");
        }
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        fetchProductInfo(aForm, deviceId);
        fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        checkPartitionAvailability(deviceId,request);
        
        // For the link to application side navigator
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        
        fetchManagementInfo(aForm, request, name);
        // Marker attribute for the shared success view. Each sub-page sets its own flag
        // (product_info, techsupport_info, partition_summary, partition_details), while
        // deviceInfoPage sets none.
        request.setAttribute("product_info","true");
        request.setAttribute("url", "/spectralogictapelibrary_productinfo.do?method=productInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Same flow as productInfoPage, but with the tech support fetch and the techsupport_info
     * marker. There is no attribute fallback for the name here.
     */
    public ActionForward techSupportInfoPage(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        String name = request.getParameter("name");
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        fetchTechSupportInfo(aForm, deviceId);
        fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        checkPartitionAvailability(deviceId,request);
        
        // For the link to application side navigator
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url", app_url);
        
        fetchManagementInfo(aForm, request, name);
        request.setAttribute("techsupport_info","true");
        request.setAttribute("url", "/spectralogictapelibrary_techsupportinfo.do?method=techSupportInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Lists every partition of the device as one Properties object per row. Unlike the other
     * pages, it sets no availability image and no app_url.
     */
    public ActionForward partitionSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
    throws Exception{
        String name = request.getParameter("name");
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        ArrayList partitionSummaryList =fetchPartitionSummary(name, deviceId);       
        request.setAttribute("partitionSummaryList", partitionSummaryList);        
        super.mainPage(aMapping, aForm, request, response, deviceId);
        checkPartitionAvailability(deviceId,request);
        fetchManagementInfo(aForm, request, name);        
        request.setAttribute("partition_summary","true");
        request.setAttribute("url", "/spectralogictapelibrary_partitionsummary.do?method=partitionSummaryPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one partition, chosen by the partitionId parameter together with the device. Its
     * columns are written straight into the form map.
     */
    public ActionForward partitionDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
    throws Exception{
        String name = request.getParameter("name");
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        String partitionId=request.getParameter("partitionId");
        Map map = ((DynaActionForm) aForm).getMap();
        fetchPartitionInfo(map, partitionId, deviceId);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        checkPartitionAvailability(deviceId,request);
        fetchManagementInfo(aForm, request, name);
        request.setAttribute("partition_details", "true");
        return aMapping.findForward("success");
    }
    
    /**
     * Gathers every section the individual pages show, then renders them into a PDF. The name is
     * also stored as a request attribute, matching the fallback that productInfoPage checks.
     */
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
        String name = request.getParameter("name");
        request.setAttribute("name", name);
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        Map map = ((DynaActionForm) aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        this.fetchSpectraLogicDeviceInfo(map, deviceId, name);
        fetchAvailabilityImage(name, request, response);
        fetchProductInfo(aForm, deviceId);
        fetchTechSupportInfo(aForm, deviceId);   
        ArrayList partitionSummaryList =fetchPartitionSummary(name, deviceId);       
        request.setAttribute("partitionSummaryList", partitionSummaryList);
        // Each partition gets a fresh HashMap rather than the form map, so the values of one
        // partition never overwrite another's. For example, partitions "1" and "2" give a list of
        // two maps, each holding eight column entries.
        List partitionsList = getPartitionIDs(deviceId);
        int plen = partitionsList.size();
        ArrayList partitionDeviceInfoList = new ArrayList();
        
        for(int i=0;i<plen;i++) {
            String partition_id = (String) partitionsList.get(i);
            Map params = new HashMap();
            fetchPartitionInfo(params,partition_id,deviceId);
            partitionDeviceInfoList.add( params);
        }
        request.setAttribute("partitionDeviceInfoList",partitionDeviceInfoList);
        // Renders the request, the form and the layout into a PDF. The returned file name is
        // stored as "pdfFile" for the pdfview forward.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
        request.setAttribute("pdfFile", pdfFileName);
        return aMapping.findForward("pdfview");
        
    }
    
    /**
     * Sets "partitionAvailable" to true when at least one partition row exists for the device. The
     * boolean is autoboxed for setAttribute. An exception while reading rows is caught and not
     * rethrown, so the attribute is still set.
     */
    private void checkPartitionAvailability(String deviceId,HttpServletRequest request) throws Exception {
        boolean partitionAvailable=false;
        SelectQuery selectQuery = new SelectQueryImpl(new Table("SpectraLogicLibraryPartition"));
        selectQuery.addSelectColumn(new Column("SpectraLogicLibraryPartition","PARTITION_INDEX"));
        Criteria criteria = new Criteria(new Column("SpectraLogicLibraryPartition","DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while(ds.next()) {
                partitionAvailable=true;
            }
        } catch (Exception e) {
            
        } finally {
            // Closes the DataSet on every path so the query resources are released.
            if(ds!=null)
                ds.close();
        }
        request.setAttribute("partitionAvailable",partitionAvailable);
}
    
    /**
     * Returns one Properties per partition row. Each holds the device name under NAME plus the
     * five selected columns, keyed by the column name the DataSet reports. A device with no
     * partitions gives an empty list.
     */
    private ArrayList fetchPartitionSummary(String name, String deviceId) throws Exception{
        SelectQuery selectQuery = new SelectQueryImpl(new Table("SpectraLogicLibraryPartition"));
        selectQuery.addSelectColumn(new Column("SpectraLogicLibraryPartition","PARTITION_INDEX"));
        selectQuery.addSelectColumn(new Column("SpectraLogicLibraryPartition","TOTAL_AVAILABLE_DRIVES"));
        selectQuery.addSelectColumn(new Column("SpectraLogicLibraryPartition","LOADED_DRIVES"));
        selectQuery.addSelectColumn(new Column("SpectraLogicLibraryPartition","TOTAL_AVAILABLE_STORAGE_SLOTS"));
        selectQuery.addSelectColumn(new Column("SpectraLogicLibraryPartition","FULL_STORAGE_SLOTS"));
        Criteria criteria = new Criteria(new Column("SpectraLogicLibraryPartition","DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ArrayList partitionSummaryList = new ArrayList();
        try {
        while(ds.next()) {
            Properties partitionProp = new Properties();
            partitionProp.put("NAME", name);
            // The bound 5 must equal the number of addSelectColumn calls above, since columns are
            // read by position 1 to 5.
            for(int i=0; i<5; i++){
                Object columnName = ds.getColumnName(i+1);
                Object value = ds.getValue(i+1);
                // A null column is skipped because Properties, being a Hashtable, throws on null
                // values. A row with LOADED_DRIVES null therefore holds only NAME and the other
                // four columns.
                if(value != null) {
                    partitionProp.put(columnName.toString(), value);
                } 
            }
            partitionSummaryList.add(partitionProp);
        }
        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null)
                ds.close();
        }
        return partitionSummaryList;
    }
    
 /**
  * Copies the eight columns of the partition matching both partitionId and deviceId into the map,
  * keyed by column name. A null column is stored as "Not Available". If no row matches, the map is
  * left unchanged. If several rows match, the last one wins.
  */
 private void fetchPartitionInfo(Map map, String partitionId, String deviceId) throws Exception {
        String table = "SpectraLogicLibraryPartition";
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        String[] spectralogicpartitionCols = new String[] {"PARTITION_INDEX", "PARTITION_NAME", "TOTAL_AVAILABLE_DRIVES", "LOADED_DRIVES", "TOTAL_AVAILABLE_STORAGE_SLOTS", "FULL_STORAGE_SLOTS", "TOTAL_AVAILABLE_ENTRY_EXIT_SLOTS", "FULL_ENTRY_EXIT_SLOTS"};
        for(int i=0; i < spectralogicpartitionCols.length; i++) {
            selectQuery.addSelectColumn(new Column(table, spectralogicpartitionCols[i]));
        }
        Criteria criteria1 = new Criteria(new Column(table, "PARTITION_INDEX"), partitionId, 0);
        Criteria criteria2 = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
        Criteria criteria = criteria1.and(criteria2);
        selectQuery.setCriteria(criteria);
        ClientStore.printSql(selectQuery);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while(ds.next()) {
                // Eight is the length of spectralogicpartitionCols, so every selected column is
                // read by position.
                for(int i=0; i<8; i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1) != null) {
                        value =ds.getValue(i+1).toString();
                    }
                    map.put(label, value);
                }
            }
        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null)
                ds.close();
        }
    }
 
 /**
  * Puts the library's status and count columns and its topology display name into the map. The
  * display name comes from the ManagedObject that TopoAPI finds by device name. The database
  * columns are read by position, with null values stored as "Not Available".
  */
 private void fetchSpectraLogicDeviceInfo(Map map, String deviceId, String name) throws Exception{
        TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");
        ManagedObject mObj = topoApi.getByName(name);
        String displayName= mObj.getDisplayName();

        String table = "SpectraLogicTapeLibrary";
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        String[] spectraLibCols = new String[]{"POWER_STATUS", "FAN_STATUS", "TAP1_STATUS", "TAP2_STATUS", "ENTRY_EXIT_PORT_STATUS", "PARTITION_COUNT", "DRIVE_COUNT"};
        for(int i=0; i<spectraLibCols.length; i++) {
            selectQuery.addSelectColumn(new Column(table, spectraLibCols[i]));
        }
        Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        ClientStore.printSql(selectQuery);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while(ds.next()) {
                // Seven equals spectraLibCols.length, matching positions 1 to 7 of the select.
                for(int i=0; i<7; i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1) != null) {
                        value =ds.getValue(i+1).toString();
                    }
                    map.put(label, value);
                }
            }
            // This runs after the row loop whether or not any row matched. A null or empty display
            // name becomes "Not Available", so DISPLAYNAME is always present when no exception
            // occurs.
            if(!(displayName == null || displayName.equals("")) ) {
                map.put("DISPLAYNAME",displayName);
            } else {
                map.put("DISPLAYNAME","Not Available");
            }
        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null)
                ds.close();
        }
    }
 
 
    /**
     * Returns the PARTITION_INDEX of every partition of the device as strings, read by column
     * name. No sort is added, so the order is whatever the query returns. exportPdfPage feeds each
     * id back into fetchPartitionInfo.
     */
    private List getPartitionIDs(String deviceId)throws Exception{
        String table = "SpectraLogicLibraryPartition";
        ArrayList partitionsList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "PARTITION_INDEX"));
        Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
            while(ds.next()) {
                partitionsList.add(ds.getValue("PARTITION_INDEX").toString());
            }
        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null)
                ds.close();
        }
        return partitionsList ;
    }
 
            
}
