/*
 * A Struts action that serves the detail pages of one disk array, each picked out by the device
 * name in the "name" request parameter. Every page handler turns that name into a device ID, runs
 * doCommonJob to set the request attributes all pages share, then calls one query helper that
 * fills either the form's map or a list attribute, sets "url" and forwards to "success". The query
 * helpers build a SelectQuery on a per-device table, run it through RelationalAPI on the
 * ClientStore connection and close the DataSet in a finally block, and most of them store "Not
 * Available" for SQL nulls. exportPdfPage gathers most of these lists at once and renders them
 * through the layout file into a PDF. editDeviceInfo writes the location column before it reloads
 * the page data, so the page shows the new value.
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
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Holds no instance fields, only the static layout path, so handlers share nothing between
 * requests. Each public handler sets a url attribute of the form ...?method=<its own name>, which
 * ties the page to the handler that built it. fetchGeneralDeviceInfo, mainPage and
 * populateClientLayoutInfo are called through super; fetchProductInfo, fetchTechSupportInfo,
 * fetchManagementInfo and fetchAvailabilityImage are called without a qualifier and come from the
 * RaidAction hierarchy.
 */
public class StorEdge6920Action extends RaidAction {
    
    /**
     * Only exportPdfPage reads this path, passing it to SANPDFUtil.convertXML2PDF. The field is
     * public, static and not final, so an assignment from anywhere changes the layout for every
     * later export in the same class loader.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/sun/raid/StorEdge6920DSPDetailsLayout.xml";
    
    /**
     * Builds the main device page. The form map gets the general device fields first and the
     * chassis fields after them, so a chassis column whose name matches a general key replaces
     * that value. The availability image and doCommonJob come next, and doCommonJob also sets
     * app_url, which is why this handler does not set it itself.
     */
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String raidName = request.getParameter("name");
        // Later lookups use this string ID. Only the disk-drive handlers also need the Long form
        // from SANDBUtil.
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        // DynaActionForm.getMap returns the form's live property map, so entries put into it here
        // reach the JSP through the form bean.
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo( map , raidDeviceId);
        
        // Reads the same form's map a second time. The chassis fields land in the same store that
        // fetchGeneralDeviceInfo just filled.
        Map map1 = ((DynaActionForm)aForm).getMap();
        fetchStorEdgeChassisInfo(raidDeviceId, map1);
        
        // The availability image is looked up by device name, not by the numeric ID used
        // elsewhere.
        fetchAvailabilityImage(raidName, request, response);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        // The url attribute names this handler's own path, so the page can point back to itself.
        request.setAttribute("url", "/storedge6920.do?method=deviceInfoPage");        
        return aMapping.findForward("success");
    }
    
    /**
     * Fills the form with product data for the device, adds the shared attributes through
     * doCommonJob and then sets app_url again from the same device ID.
     */
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        fetchProductInfo(aForm, raidDeviceId);        
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        request.setAttribute("url", "/storedge6920_productinfo.do?method=productInfoPage"); 
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Same sequence as productInfoPage, with fetchTechSupportInfo as the only page-specific fill.
     */
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        fetchTechSupportInfo(aForm, raidDeviceId);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);               
        request.setAttribute("url", "/storedge6920_techsupportinfo.do?method=techSupportInfoPage");     
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
    }
    
    /**
     * Saves the submitted location and then rebuilds the main device page. The update must run
     * first, because fetchGeneralDeviceInfo re-reads SanManagedObject and would otherwise show the
     * old location. After the reload, this handler repeats what deviceInfoPage does and also calls
     * mainPage directly, so mainPage runs twice: once here and once inside doCommonJob.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        
        Map map = ((DynaActionForm)aForm).getMap();
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        // Takes DEVICE_LOCATION from the bound form as submitted. The cast requires the form
        // property to hold a String.
        updateQuery.setUpdateColumn("DEVICE_LOCATION", ((String)map.get("DEVICE_LOCATION")));
        Column column = new Column("SanManagedObject", "DEVICE_ID");
        // Limits the update to the SanManagedObject row whose DEVICE_ID column is compared against
        // the resolved ID, with comparator code 0.
        Criteria criteria = new Criteria(column, raidDeviceId,0);
        updateQuery.setCriteria(criteria);
        // Prints the SQL before DataAccess.update runs it, so the logged statement appears even if
        // the update then fails.
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        
        // Reloads the general fields into the same map, which still holds the submitted
        // DEVICE_LOCATION until this call puts its own value there.
        super.fetchGeneralDeviceInfo( map , raidDeviceId);
        
        Map map1 = ((DynaActionForm)aForm).getMap();
        fetchAvailabilityImage(raidName, request, response);
        fetchStorEdgeChassisInfo(raidDeviceId, map1);
        super.mainPage(aMapping, aForm, request, response, raidDeviceId); 
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        request.setAttribute("url", "/storedge6920.do?method=deviceInfoPage");    
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
    }
    
    
    /**
     * Copies the chassis columns for one device into the given map and returns that same map.
     * Values are read by position, so the order of chassisInfo must match the select order and the
     * result column names become the map keys. If several rows match, each row overwrites the keys
     * of the one before, so the last row wins. When no row matches, the map is returned unchanged.
     */
    public Map fetchStorEdgeChassisInfo( String raidDeviceId, Map map) throws Exception{
        
        SelectQuery selectQry = new SelectQueryImpl(new Table("StorEdgeDSPChassis"));
        
        // These twelve names set both the selected columns and how many positions the read loop
        // visits, so adding a column here is enough for it to reach the map.
        String chassisInfo[] = {"CHA_ELEMENTNAME","CHA_NAME","CHA_VERSION","CHA_PARTNUMBER","CHASSISTYPE","CHA_TOTAL_POWERCORDS","CHA_LOCKPRESENT","CHA_HOT_SWAPPABLE","CHA_SERIALNUMBER","CHA_MANUFACTURER","CHA_MODEL","CHA_SERVICE_PHILOSOPHY"};
        
        for(int i=0;i<chassisInfo.length;i++){
            selectQry.addSelectColumn(new Column("StorEdgeDSPChassis",chassisInfo[i]));
        }
        // The only filter is on DEVICE_ID, so every chassis row stored for the device is read.
        Criteria criteria   = new Criteria(new Column("StorEdgeDSPChassis","DEVICE_ID"),raidDeviceId,0);
        selectQry.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQry,ClientStore.getDatabaseConnection());
        
        // The SQL is printed after the query has already run, so a failing query leaves no printed
        // statement from this method.
        ClientStore.printSql(selectQry);
        try{
            while(ds.next()){
                for(int j =0; j < chassisInfo.length; j++){
                    // Positions in DataSet are 1-based, while chassisInfo is 0-based. For j = 2
                    // the code reads position 3, CHA_VERSION.
                    String colName = ds.getColumnName(j+1);
                    String value = "Not Available";
                    if(ds.getValue(j+1)!=null){
                        value =(ds.getValue(j+1)).toString();
                        // A value that is blank or is the literal text NULL after trimming is
                        // shown as "Not Available". For example, "  " and "NULL" both become "Not
                        // Available". Any other value is stored untrimmed.
                        if((value.trim().equals(""))||(value.trim().equals("NULL"))){
                            value = "Not Available";
                        }
                    }
                    map.put(colName,value);
                }
            }
        }catch(Exception ex){
            // The exception is passed on unchanged. The catch only exists so that the finally
            // block below closes the DataSet on both paths.
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return map;
    }  
    
    /**
     * Lists the disk drives. doCommonJob runs first, then the drive list comes from
     * SANClientDiskUtil using the Long device ID and the fixed code "29", not from
     * getDSPDrivesList in this class.
     */
    public ActionForward dspDiskDriveInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request, HttpServletResponse response) throws Exception{
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
        List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "29");
        request.setAttribute("diskDrivesList", diskDrivesList);
        // modelId and raidDeviceId are placed in the request for the drive page to use next to
        // diskDrivesList.
        request.setAttribute("modelId",InventoryUtil.getModelId(raidName));
        request.setAttribute("raidDeviceId", raidDeviceId);
        request.setAttribute("url", "/storedge6920_dspdrives.do?method=dspDiskDriveInfoPage");    
        return aMapping.findForward("success");
    }
    
    /**
     * Shows one drive. The diskId parameter, together with the device ID, picks the joined
     * DiskDrive row that fetchDSPDrivesDetails copies into the form map.
     */
    public ActionForward dspDiskDriveDetailsPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response)  throws Exception{
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        String diskId = request.getParameter("diskId");
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        fetchDSPDrivesDetails( map,  raidDeviceId,  diskId) ;
        request.setAttribute("url", "/storedge6920_dspdrivedetails.do?method=dspDiskDriveDetailsPage");  
        return aMapping.findForward("success");
    }
    
    /**
     * Puts one Properties per storage domain row of the device into dspDomainsList.
     */
    public ActionForward dspDomainInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        List dspDomainsList = getDSPDomainsList(raidDeviceId);
        request.setAttribute("dspDomainsList",  dspDomainsList);
        request.setAttribute("raidDeviceId",raidDeviceId);
        request.setAttribute("url", "/storedge6920_dspdomains.do?method=dspDomainInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Puts one Properties per volume of the device into dspVolumesList, with TOTAL_SIZE held as a
     * SanCapacitySort so it can be sorted by number.
     */
    public ActionForward dspVolumeInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        List dspVolumesList = getDSPVolumesList(raidDeviceId);
        request.setAttribute("dspVolumesList",dspVolumesList);
        request.setAttribute("raidDeviceId",raidDeviceId);
        request.setAttribute("url", "/storedge6920_dspvolumes.do?method=dspVolumeInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * The volumeid parameter selects the volume. getDSPVolumeDetails writes its columns into the
     * form map, or leaves the map as it is when no row matches.
     */
    public ActionForward dspVolumeDetailsPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        String volumeid = request.getParameter("volumeid");
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        Map map1 = ((DynaActionForm)aForm).getMap();
        getDSPVolumeDetails(map1 , raidDeviceId,  volumeid);
        request.setAttribute("url", "/storedge6920_dspvolumedetails.do?method=dspVolumeDetailsPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Lists the SCSI protocol controllers of the device, each as a Properties holding three
     * columns.
     */
    public ActionForward dspSCSIInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        List dspSCSIList = getDSPSCSIList(raidDeviceId);
        request.setAttribute("dspSCSIList", dspSCSIList);
        request.setAttribute("raidDeviceId",raidDeviceId);
        request.setAttribute("url", "/storedge6920_dspscsiinfo.do?method=dspSCSIInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Fills the form with one controller's details and also builds volumesStateList, the
     * volume-to-state table from getMappedVolumesList. That attribute is null when no controller
     * row matches the device and the scsiid parameter.
     */
    public ActionForward dspSCSIDetailsPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        String scsiid = request.getParameter("scsiid");
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        getDSPSCSIDetails(map , raidDeviceId,  scsiid);
        ArrayList volumesStateList = getMappedVolumesList(raidDeviceId, scsiid);
        request.setAttribute("volumesStateList" , volumesStateList);
        request.setAttribute("url", "/storedge6920_dspscsidetails.do?method=dspSCSIDetailsPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Lists storage pools. Unlike most list pages, it does not set a raidDeviceId attribute.
     */
    public ActionForward dspPoolInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        List dspPoolList = getDSPPoolList(raidDeviceId);
        request.setAttribute("dspPoolList", dspPoolList );
        request.setAttribute("url", "/storedgedsp_poolinfo.do?method=dspPoolInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * The poolid parameter is compared against the pool table's INSTANCE_ID column, not POOLID.
     */
    public ActionForward dspPoolDetailsPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        String poolid = request.getParameter("poolid");
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        getDSPPoolDetails(map , raidDeviceId,  poolid);
        request.setAttribute("url", "/storedgedsp_pooldetails.do?method=dspPoolDetailsPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Copies one pool's nine columns into the map by position, keyed by result column name. Only
     * the first matching row is read. SQL nulls become "Not Available", but blank strings are kept
     * as they are, unlike in the chassis fill. With no match, the map keeps whatever it held
     * before.
     */
    public Map getDSPPoolDetails(Map map , String raidDeviceId, String poolId ) throws Exception {
        
        String poolTable = "StorEdgeDSPPool";
        String poolCols[] = {"INSTANCE_ID","ELEMENTNAME","POOLID","TOT_CAPACITY","FREE_CAPACITY","USED_CAPACITY","DESCRIPTION","TYPE","PRIMORDIAL"};
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table(poolTable));
        for(int i=0 ; i< poolCols.length ; i++){
            selectQuery.addSelectColumn(new Column(poolTable,poolCols[i]));
        }
        Criteria criteria = new Criteria(new Column(poolTable, "DEVICE_ID"), raidDeviceId, 0);
        // Both conditions are combined with and, so the pool must belong to this device and have
        // the requested INSTANCE_ID.
        criteria = criteria.and(new Criteria(new Column(poolTable,"INSTANCE_ID"),poolId,0));
        
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            // if rather than while: any further rows with the same device and instance ID are
            // ignored.
            if(ds.next()){
                for(int i = 0;i < poolCols.length ; i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null){
                        value = (ds.getValue(i+1)).toString();                      
                    }
                    map.put( label , value );
                }
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds != null){
                ds.close();
            }
        }
        return map;
    }
    
    /**
     * Returns a list with one Properties per pool row of the device, in the order the DataSet
     * yields them. Each Properties is keyed by the column-name constants and holds each value's
     * toString text. An empty list means the device has no pool rows.
     */
    public List getDSPPoolList( String raidDeviceId ) throws Exception {
        ArrayList poolList = new ArrayList();
        
        String poolTable = "StorEdgeDSPPool";
        String poolCols[] = {"INSTANCE_ID","ELEMENTNAME","TOT_CAPACITY","FREE_CAPACITY","PRIMORDIAL"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(poolTable));
        
        for(int i=0 ; i< poolCols.length ; i++){
            selectQuery.addSelectColumn(new Column(poolTable,poolCols[i]));
        }
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        // The criteria is set after RelationalAPI is fetched but before the query runs, which is
        // all the order requires.
        selectQuery.setCriteria(new Criteria( new Column(poolTable , "DEVICE_ID") , raidDeviceId , 0 ) );
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties poolProps = new Properties();
                
                // Values are read by column name here, not by position, so the key and the column
                // read always agree even if the select order changes.
                poolProps.put( poolCols[0] , ds.getValue( poolCols[0]  ).toString());
                poolProps.put( poolCols[1] , ds.getValue( poolCols[1]  ).toString());
                poolProps.put( poolCols[2] , ds.getValue( poolCols[2]  ).toString());
                poolProps.put( poolCols[3] , ds.getValue( poolCols[3]  ).toString());
                poolProps.put( poolCols[4] , ds.getValue( poolCols[4]  ).toString());

                poolList.add(poolProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return poolList;
    }
    
    /**
     * Lists the processor systems of the device under dspProcessorList. exportPdfPage does not
     * gather this list.
     */
    public ActionForward dspProcessorInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        List dspProcessorList = getDSPProcessorList(raidDeviceId);
        request.setAttribute("dspProcessorList", dspProcessorList );
        request.setAttribute("raidDeviceId",raidDeviceId);
        request.setAttribute("url", "/storedge6920_dspprocessorinfo.do?method=dspProcessorInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Lists the device's FC ports, six columns each, under dspPortList.
     */
    public ActionForward dspPortInfoPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        List dspPortList = getDSPPortList(raidDeviceId);
        request.setAttribute("dspPortList", dspPortList );
        request.setAttribute("raidDeviceId",raidDeviceId);
        request.setAttribute("url", "/storedge6920_dspportinfo.do?method=dspPortInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * The portid parameter is compared against PORT_ID together with the device ID, and the
     * matching port's thirteen columns go into the form map.
     */
    public ActionForward dspPortDetailsPage(ActionMapping aMapping , ActionForm aForm , HttpServletRequest request , HttpServletResponse response) throws Exception {
        String raidName = request.getParameter("name");
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        String portid = request.getParameter("portid");
        doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        getDSPPortDetails(map , raidDeviceId,  portid);
        request.setAttribute("url", "/storedge6920_dspportdetails.do?method=dspPortDetailsPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Collects the data of nearly every page into the request and the form, then renders it
     * through the layout into a PDF. Unlike the page handlers it does not call doCommonJob, so
     * app_url is not set, although seClusterList is fetched directly. Pool and processor lists are
     * not gathered. The file name returned by convertXML2PDF goes into pdfFile, and the request is
     * forwarded to "pdfview" instead of "success".
     */
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception{
        
        String name = request.getParameter("name");
        // The raw name is copied into the request, where convertXML2PDF can read it along with the
        // other attributes.
        request.setAttribute("name", name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        // mainPage runs before the form map is filled, so the general, product and tech-support
        // fields added afterwards go into the same form that the PDF step reads.
        super.mainPage(aMapping, aForm, request, response, deviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo( map , deviceId);
        fetchProductInfo(aForm, deviceId);
        fetchTechSupportInfo(aForm, deviceId);
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
        // Uses the same SANClientDiskUtil call and "29" code as dspDiskDriveInfoPage, so the PDF
        // lists the same drives as that page.
        List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "29");
        request.setAttribute("diskDrivesList", diskDrivesList);
        List dspDomainsList = getDSPDomainsList(deviceId);
        request.setAttribute("dspDomainsList",dspDomainsList);
        List dspVolumesList = getDSPVolumesList(deviceId);
        request.setAttribute("dspVolumesList",dspVolumesList);
        List dspSCSIList = getDSPSCSIList(deviceId);
        request.setAttribute("dspSCSIList", dspSCSIList);
        List dspPortList = getDSPPortList(deviceId);
        request.setAttribute("dspPortList", dspPortList );
        List seClusterList = fetchSEClusterInfo(name);
        request.setAttribute("seClusterList", seClusterList);
        
        // The node WWN is set only on this export path.
        String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
        request.setAttribute("nodeWWN", nodeWWN);
        // Every attribute and form value needed by the layout must be in place before this call,
        // because it reads request, aForm and layout together.
        String pdfFileName  = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
        request.setAttribute("pdfFile", pdfFileName);
        return aMapping.findForward("pdfview");        
    }
    /**
     * Copies one port's thirteen columns into the map by position, keyed by result column name,
     * with SQL nulls shown as "Not Available". Only the first row that matches both the device ID
     * and portId is read. With no match the map is returned unchanged.
     */
    public Map getDSPPortDetails(Map map ,String raidDeviceId, String portId ) throws Exception {
        
        String portTable = "StorEdgeDSPFCPort";
        // The array order sets the read positions. Column names such as LINK_TECHNOLODY must match
        // the table's columns exactly as spelled.
        String portCols[] = {"PROCESSOR_NAME","ELEMENTNAME","PORT_ID","NODE_WWN","PERMANENT_ADDRESS","NETWORK_ADDRESS","SPEED","PORT_TYPE","OPER_STATUS","AUTO_SENSE","OTHER_IDENTITY","LINK_TECHNOLODY","REPRODUCTION"};
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table(portTable));
        for(int i=0 ; i< portCols.length ; i++){
            selectQuery.addSelectColumn(new Column(portTable,portCols[i]));
        }
        Criteria criteria = new Criteria(new Column(portTable, "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(portTable,"PORT_ID"),portId,0));
        
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            if(ds.next()){
                for(int i = 0;i < portCols.length ; i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null){
                        value = (ds.getValue(i+1)).toString();                      
                    }
                    map.put( label , value );
                }
             }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds != null){
                ds.close();
            }
        }
        return map;
    }
    
    /**
     * Returns one Properties per port row of the device, with the six listed columns read by name
     * and turned into text.
     */
    public List getDSPPortList( String raidDeviceId ) throws Exception {
        ArrayList portList = new ArrayList();
        
        String portTable = "StorEdgeDSPFCPort";
        String portCols[] = {"PORT_ID","PROCESSOR_NAME","ELEMENTNAME","LINK_TECHNOLODY","SPEED","OPER_STATUS"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(portTable));
        
        for(int i=0 ; i< portCols.length ; i++){
            selectQuery.addSelectColumn(new Column(portTable,portCols[i]));
        }
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria( new Column(portTable , "DEVICE_ID") , raidDeviceId , 0 ) );
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties portProps = new Properties();
                
                portProps.put( portCols[0] , ds.getValue( portCols[0]  ).toString());
                portProps.put( portCols[1] , ds.getValue( portCols[1]  ).toString());
                portProps.put( portCols[2] , ds.getValue( portCols[2]  ).toString());
                portProps.put( portCols[3] , ds.getValue( portCols[3]  ).toString());
                portProps.put( portCols[4] , ds.getValue( portCols[4]  ).toString());
                portProps.put( portCols[5] , ds.getValue( portCols[5]  ).toString());
                
                portList.add(portProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return portList;
    }

    /**
     * Returns one Properties per processor-system row of the device, holding NAME and DEDICATED as
     * text.
     */
    public List getDSPProcessorList( String raidDeviceId ) throws Exception {
        ArrayList processorList = new ArrayList();
        
        String processorTable = "StorEdgeDSPProcessorSystem";
        String processorCols[] = {"NAME","DEDICATED"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(processorTable));
        
        for(int i=0 ; i< processorCols.length ; i++){
            selectQuery.addSelectColumn(new Column(processorTable,processorCols[i]));
        }
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria( new Column(processorTable , "DEVICE_ID") , raidDeviceId , 0 ) );
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties processorProps = new Properties();
                
                processorProps.put( processorCols[0] , ds.getValue( processorCols[0]  ).toString());
                processorProps.put( processorCols[1] , ds.getValue( processorCols[1]  ).toString());
                
                processorList.add(processorProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return processorList;
    }
    
    /**
     * Looks up the controller row for this device and SCSI controller ID and turns its
     * MAPPED_VOLUMES and MAP_STATE lists into one volume-to-state Hashtable. The result is null
     * when no row matches, and otherwise a one-element list holding that Hashtable. Unlike the
     * other helpers, an exception while reading is not passed on: the method returns whatever list
     * exists at that point.
     */
    public ArrayList getMappedVolumesList( String raidDeviceId , String scsiId ) throws Exception {
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table("StorEdgeDSPSCSIProtocolController"));
        
        selectQuery.addSelectColumn(new Column("StorEdgeDSPSCSIProtocolController","MAPPED_VOLUMES"));
        selectQuery.addSelectColumn(new Column("StorEdgeDSPSCSIProtocolController","MAP_STATE"));
        
        Criteria criteria = new Criteria(new Column("StorEdgeDSPSCSIProtocolController","DEVICE_ID") , raidDeviceId , 0);
        criteria = criteria.and(new Criteria(new Column("StorEdgeDSPSCSIProtocolController","SCSI_CONT_ID") , scsiId , 0));
        
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        ArrayList list = null;
        try{
            // Only the first matching row is used. The list is created before the columns are
            // read, so a row whose data cannot be read still yields a non-null list.
            if(ds.next()){
                list = new ArrayList();
                Hashtable hTable = new Hashtable();
                String mapVols = ds.getValue("MAPPED_VOLUMES").toString();
                String mapState = ds.getValue("MAP_STATE").toString();
                if((mapVols != null) && (mapState != null)){
                    // Both columns are comma-separated and parallel: the i-th state belongs to the
                    // i-th volume. For "v1,v2,v3" with "Online,,NotAvailable" the table becomes
                    // v1=Online, v2=Unknown, v3=Unknown. A volume with no matching MAP_STATE
                    // entry gets Unknown. String.split drops trailing empty entries,
                    // so "Online," counts as one entry.
                    String vols[] = mapVols.split(",");
                    String stats[] = mapState.split(",");
                    for(int i=0;i<vols.length;i++){
                        // Volume names that are blank or equal NotAvailable, in any case, are
                        // skipped entirely, so they get no Unknown entry. The Hashtable key is the
                        // untrimmed volume text.
                        if(vols[i] != null && (!vols[i].trim().equals("")) && (!vols[i].trim().equalsIgnoreCase("NotAvailable"))){
                            // The i < stats.length test keeps a shorter MAP_STATE list from
                            // indexing past its end. Those volumes fall to the else branch.
                            if(i < stats.length && stats[i] != null && (!stats[i].trim().equals("")) && (!stats[i].trim().equalsIgnoreCase("NotAvailable"))){
                            hTable.put(vols[i],stats[i]);
                            }else{
                                hTable.put(vols[i],"Unknown");
                            }
                        }
                    }
                    // A repeated volume name keeps only its last state, because Hashtable.put
                    // replaces the earlier one.
                    list.add(hTable);
                }
            }
        }catch(Exception ex){
            // Returns null if the failure came before the list was created, otherwise the list as
            // built so far. The finally block still closes the DataSet before the method returns.
            return list;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return list;
    }
    
    /**
     * Copies one controller's ten columns into the map by position, showing SQL nulls as "Not
     * Available". The three list-valued columns are reshaped for display. Only the first row
     * matching both the device ID and scsiId is read.
     */
    public Map getDSPSCSIDetails(Map map , String raidDeviceId ,String scsiId ) throws Exception {
        
        String scsiTable = "StorEdgeDSPSCSIProtocolController";
        String scsiCols[] = {"SCSI_CONT_ID","DOMAIN_SYS_NAME","ELEMENTNAME","OPER_STATUS","MAX_UNITS_CONTROLLED","ASSOCIATED_INITIATOR","INUSE_LUNS","MAPPED_VOLUMES","MAP_STATE","VOL_PERMISSION"};
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table(scsiTable));
        for(int i=0;i < scsiCols.length ; i++){
            selectQuery.addSelectColumn(new Column(scsiTable,scsiCols[i]));
        }
        
        Criteria criteria = new Criteria( new Column(scsiTable,"DEVICE_ID") , raidDeviceId , 0);
        criteria = criteria.and(new Criteria(new Column(scsiTable,"SCSI_CONT_ID"),scsiId,0));
        
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            if(ds.next()){
                for(int i=0 ;i <scsiCols.length ; i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    
                    if(ds.getValue(i+1)!=null){
                        value = (ds.getValue(i+1)).toString();
                        // The column name decides the reshaping: only INUSE_LUNS, MAPPED_VOLUMES
                        // and MAP_STATE are split. Every other column is stored as plain text.
                        if(label.trim().equals("INUSE_LUNS") || label.trim().equals("MAPPED_VOLUMES") || label.trim().equals("MAP_STATE") ){
                            String tempAr[] = value.split(",");
                            String tempStr = "";
                            for(int len=0;len < tempAr.length ; len++){
                                // Each item gets a leading newline, so "v1,v2" becomes "\nv1\nv2"
                                // and the stored text starts with a line break. An empty string
                                // splits into one empty item and becomes "\n".
                                tempStr += ("\n" + tempAr[len]);
                            }
                            value = tempStr;
                        }
                    }
                    map.put( label , value);
                }
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return map;
    }
    
    /**
     * Returns one Properties per controller row of the device, with SCSI_CONT_ID, ELEMENTNAME and
     * OPER_STATUS as text. An empty list means no controllers are recorded.
     */
    public List getDSPSCSIList( String raidDeviceId ) throws Exception {
        ArrayList scsiList = new ArrayList();
        
        String scsiTable = "StorEdgeDSPSCSIProtocolController";
        String scsiCols[] = {"SCSI_CONT_ID","ELEMENTNAME","OPER_STATUS"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(scsiTable));
        
        for(int i=0 ; i< scsiCols.length ; i++){
            selectQuery.addSelectColumn(new Column(scsiTable,scsiCols[i]));
        }
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria( new Column(scsiTable , "DEVICE_ID") , raidDeviceId , 0 ) );
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties scsiProps = new Properties();
                
                scsiProps.put( scsiCols[0] , ds.getValue( scsiCols[0]  ).toString());
                scsiProps.put( scsiCols[1] , ds.getValue( scsiCols[1]  ).toString());
                scsiProps.put( scsiCols[2] , ds.getValue( scsiCols[2]  ).toString());
                
                scsiList.add(scsiProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return scsiList;
    }
    
    /**
     * Copies one volume's thirteen columns into the map by position, keyed by result column name,
     * showing SQL nulls as "Not Available". Only the first row matching the device ID and volumeId
     * is read, and TOTAL_SIZE keeps its raw text here.
     */
    public Map getDSPVolumeDetails(Map map, String raidDeviceId, String volumeId) throws Exception {
        
        String volTable = "StorEdgeDSPStorageVolume";
        String volCols[] = {"DOMAIN_SYS_NAME","VOLUME_ID","VOLUME_NAME","ELEMENTNAME","DESCRIPTION","TOTAL_SIZE","CONSUMABLE_SIZE","OPER_STATUS","EXT_STATUS","DOMAIN_ELT_NAME","VOLUME_CONDN","VOLUME_STATE","VOLUME_TYPE"};
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table(volTable));
        for(int i=0;i<volCols.length;i++){
            selectQuery.addSelectColumn(new Column(volTable,volCols[i]));
        }
        
        Criteria criteria = new Criteria( new Column(volTable,"DEVICE_ID") , raidDeviceId , 0);
        criteria = criteria.and(new Criteria(new Column(volTable,"VOLUME_ID"),volumeId,0));
        
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            if(ds.next()){
                for(int i=0;i<volCols.length;i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    
                    if(ds.getValue(i+1)!=null){
                        value =  ( ds.getValue(i+1) ).toString();
                    }
                    map.put( label ,value);
                }
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return map;
    }
    
    /**
     * Returns one Properties per volume row of the device. Five columns are kept as text, while
     * TOTAL_SIZE is turned into a number wrapped in SanCapacitySort. An exception while reading or
     * parsing any row is passed on, so the caller gets no partial list.
     */
    public List getDSPVolumesList(String raidDeviceId) throws Exception {
        
        ArrayList volsList = new ArrayList();
        
        String volTable = "StorEdgeDSPStorageVolume";
        String volCols[] = {"VOLUME_NAME","TOTAL_SIZE","OPER_STATUS","DOMAIN_ELT_NAME","VOLUME_ID","ELEMENTNAME"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(volTable));
        
        for(int i=0;i<volCols.length;i++){
            selectQuery.addSelectColumn(new Column(volTable,volCols[i]));
        }
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria( new Column(volTable , "DEVICE_ID") , raidDeviceId , 0 ) );
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties volumeProps = new Properties();
                
                volumeProps.put(volCols[0],ds.getValue(volCols[0]).toString());
                String capacity = null;
                // The size text is cut at its first "G", or at its first "T" if there is no "G" or
                // nothing comes before it. For example, "120 GB" gives "120 ", and "1.5 TB" has no
                // "G" and gives "1.5 ".
                String cap = ds.getValue(volCols[1]).toString();
                int gb  = cap.indexOf("G");
                if(gb != -1){
                    capacity = cap.substring(0, gb);
                }
                if(capacity == null || capacity.equals("")){
                    int tb = cap.indexOf("T");
                    if(tb != -1){
                        capacity = cap.substring(0, tb);
                    }
                }
                // Removes all spaces, so "120 " becomes "120" before the Double is parsed. The
                // unit itself is not kept, so the stored number is whatever came before the unit
                // letter.
                capacity = capacity.replaceAll(" ","");
                
                // new Double(String) throws NumberFormatException for text that is not a number.
                // That exception leaves through the rethrowing catch below.
                SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
                volumeProps.put( volCols[1] , sancapacity);
                volumeProps.put(volCols[2],ds.getValue(volCols[2]).toString());
                volumeProps.put(volCols[3],ds.getValue(volCols[3]).toString());
                volumeProps.put(volCols[4],ds.getValue(volCols[4]).toString());
                volumeProps.put(volCols[5],ds.getValue(volCols[5]).toString());
                volsList.add(volumeProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        
        return volsList;
    }
    
    /**
     * Returns one Properties per storage-domain row of the device. Values are read by position and
     * keyed by result column name, with SQL nulls stored as "Not Available". Because every key
     * gets a value, the page can show all five columns for every domain.
     */
    public List getDSPDomainsList(String raidDeviceId) throws Exception {
        
        String domainTable = "StorEdgeDSPStorageDomain";
        String domainCols[] = {"DOMAIN_NAME","ELEMENTNAME","OPER_STATUS","DESCRIPTION","DEDICATED"};
        
        ArrayList domainList = new ArrayList();
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table(domainTable));
        for(int i=0;i<domainCols.length;i++){
            selectQuery.addSelectColumn(new Column(domainTable,domainCols[i]));
        }
        
        selectQuery.setCriteria(new Criteria(new Column(domainTable,"DEVICE_ID"),raidDeviceId,0));
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties domainProps = new Properties();
                // The count of domainCols sets both the selected columns and the positions read,
                // so the two stay in step as long as columns are only added to the array.
                for(int i=0;i<domainCols.length;i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    
                    if(ds.getValue(i+1)!=null){
                        value =  ( ds.getValue((i+1)) ).toString();
                    }
                    domainProps.put(label,value);
                }
                domainList.add(domainProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return domainList;
    }
    
    /**
     * Joins DiskDrive to StorEdgeDSPDiskDrive so that each of the device's drives carries its
     * ELEMENTNAME from the second table. It returns one Properties per joined row, with
     * DISK_CAPACITY parsed into a SanCapacitySort in the same way getDSPVolumesList parses
     * TOTAL_SIZE.
     */
    public List getDSPDrivesList( String raidDeviceId ) throws Exception{
        
        ArrayList dspDrivesList = new ArrayList();
        
        String table = "DiskDrive";
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn( new Column(table,"DISK_IDENTIFIER"));
        selectQuery.addSelectColumn( new Column(table,"DISK_MODEL"));
        selectQuery.addSelectColumn( new Column(table,"DISK_STATE"));
        selectQuery.addSelectColumn( new Column(table,"DISK_CAPACITY"));
        selectQuery.addSelectColumn( new Column("StorEdgeDSPDiskDrive","ELEMENTNAME"));
        
        // The joined columns pair up by position: DiskDrive.RAID_ID with DEVICE_ID, and
        // DISK_IDENTIFIER with DSP_DRIVE_ID. The final argument is the library's join-type code.
        Join join = new Join(new Table("DiskDrive") , new Table("StorEdgeDSPDiskDrive") , new String []{"RAID_ID","DISK_IDENTIFIER"}, new String []{"DEVICE_ID","DSP_DRIVE_ID"},2);
        selectQuery.addJoin(join);
        
        // Filters on the DiskDrive side of the join. The device ID is compared against RAID_ID,
        // not DEVICE_ID.
        selectQuery.setCriteria(new Criteria(new Column(table,"RAID_ID"),raidDeviceId,0));
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try{
            while(ds.next()){
                Properties diskdriveProps = new Properties();
                
                diskdriveProps.put("DISK_IDENTIFIER" ,ds.getValue("DISK_IDENTIFIER").toString());
                diskdriveProps.put("DISK_MODEL",ds.getValue("DISK_MODEL").toString());
                diskdriveProps.put("DISK_STATE",ds.getValue("DISK_STATE").toString());
                diskdriveProps.put( "ELEMENTNAME" ,ds.getValue("ELEMENTNAME").toString());
                String capacity = null;
                // Same unit cut as in the volume list: "300 GB" gives 300.0, and "2 TB" gives 2.0
                // once spaces are removed.
                String cap = ds.getValue("DISK_CAPACITY").toString();
                int gb  = cap.indexOf("G");
                if(gb != -1){
                    capacity = cap.substring(0, gb);
                }
                if(capacity == null || capacity.equals("")){
                    int tb = cap.indexOf("T");
                    if(tb != -1){
                        capacity = cap.substring(0, tb);
                    }
                }
                capacity = capacity.replaceAll(" ","");

                SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
                diskdriveProps.put("DISK_CAPACITY",sancapacity);
                
                dspDrivesList.add(diskdriveProps);
            }
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        return dspDrivesList;
    }
    
    /**
     * Copies one drive's four DiskDrive columns and nine StorEdgeDSPDiskDrive columns into the
     * map, keyed by result column name, with SQL nulls shown as "Not Available". DISK_CAPACITY
     * stays as raw text here. Only the first row matching the device and diskId is read, and with
     * no match the map is unchanged.
     */
    public Map fetchDSPDrivesDetails(Map map  , String raidDeviceId , String diskId ) throws Exception {
        
        String tableName = "DiskDrive";
        String dspDriveTable = "StorEdgeDSPDiskDrive";
        
        String[] driveInfo = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
        
        String[] dspSpecific = {"DSP_DRIVE_NAME","ELEMENTNAME","CONSUMABLE_SIZE","EXTENT_STATUS","TOTAL_PARTITION","CURR_PARTITION","MANUFACTURER","MODEL","ARRAY_NAME"};
        
        SelectQuery selQry = new SelectQueryImpl(new Table(tableName));
        
        for(int i=0;i<driveInfo.length;i++){
            selQry.addSelectColumn(new Column(tableName , driveInfo[i]));
        } 
        // The DSP-specific columns are added after the four drive columns, so positions 1 to 4 are
        // DiskDrive columns and positions 5 to 13 are StorEdgeDSPDiskDrive columns.
        for(int j=0;j<dspSpecific.length;j++){
            selQry.addSelectColumn(new Column(dspDriveTable,dspSpecific[j]));
        }
        
        // Uses the same column pairing and join code as getDSPDrivesList, so the detail row lines
        // up with the row shown in a drive list built that way.
        Join join = new Join(new Table(tableName),new Table(dspDriveTable),new String []{"RAID_ID","DISK_IDENTIFIER"}, new String[]{"DEVICE_ID","DSP_DRIVE_ID"},2);
        
        selQry.addJoin(join);
        Column column       = new Column(tableName,"RAID_ID");
        Criteria criteria   = new Criteria(column,raidDeviceId,0);
        Column column1      = new Column(tableName,"DISK_IDENTIFIER");
        Criteria criteria1  = new Criteria(column1,diskId,0);
        // Both the RAID_ID and DISK_IDENTIFIER conditions are on the DiskDrive table, so the join
        // supplies the DSP columns but does not narrow the match.
        criteria = criteria.and(criteria1);
        selQry.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selQry,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selQry);
        try{
            if(ds.next()){
                // The loop bound is the total of both arrays, 4 + 9 = 13, which equals the number
                // of columns selected above.
                for(int i=0;i<(driveInfo.length + dspSpecific.length); i++){
                    
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if( ds.getValue(i+1) != null){
                        value = ds.getValue(i+1).toString();
                    }
                    map.put( label , value);
                }
            }
            
        }catch(Exception ex){
            throw ex;
        }finally{
            if(ds!=null){
                ds.close();
            }
        }
        
        return map;
    }
    
    /**
     * Lists the SECluster child objects of the named device. These are ManagedObject rows whose
     * PARENTKEY equals the device name, joined to StorEdge6120Raid where NAME equals CLUSTER_NAME.
     * Each row becomes a Properties holding the five selected values, a numeric status entry and a
     * display string under nameStatus. Unlike the other helpers it does not print its SQL.
     */
    public ArrayList fetchSEClusterInfo(String raidName) throws Exception {
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
        selectQuery.addSelectColumn( new Column("StorEdge6120Raid","CLUSTER_NAME"));
        selectQuery.addSelectColumn( new Column("StorEdge6120Raid","CLUSTER_CAPTION"));
        selectQuery.addSelectColumn( new Column("StorEdge6120Raid","CLUSTER_STATE"));
        selectQuery.addSelectColumn( new Column("StorEdge6120Raid","OTHER_IDENTITY"));
        selectQuery.addSelectColumn( new Column("ManagedObject","STATUS"));
        
        Join join = new Join( new Table("ManagedObject"), new Table("StorEdge6120Raid"), new String[]{"NAME"},new  String[]{"CLUSTER_NAME"},2);
        selectQuery.addJoin(join);
        
        // PARENTKEY is compared against the device name, not the device ID, which is why callers
        // pass raidName here.
        Criteria parentKeyCriteria  = new Criteria(new Column("ManagedObject","PARENTKEY"), raidName ,0);
        Criteria typeCriteria       = parentKeyCriteria.and(new Criteria(new Column("ManagedObject", "TYPE"),"SECluster",0));
        selectQuery.setCriteria(typeCriteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        
        ArrayList seClusterList = new ArrayList(); 
        
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        
        try{
            while (ds.next()) {
                Properties seClusterProp = new Properties();
                
                // The bound 5 matches the five columns selected above. Adding a select column
                // without changing it would leave the new column out.
                for(int i = 0; i< 5; i++){
                    String columnName = ds.getColumnName(i+1).toString();
                    Object value = ds.getValue(i+1);
                    if(value != null) {
                        // Non-null values are stored as the raw objects, not as text, so STATUS
                        // keeps its number type in the map.
                        seClusterProp.put( columnName, value);
                    } else {
                        seClusterProp.put( columnName, "Not Available");
                    }
                }
                // The STATUS value at position 5 is also stored under the lowercase key "status"
                // as an Integer, alongside the "STATUS" entry from the loop, so that SanNameStatus
                // receives a number. A null STATUS leaves "status" unset, because Properties cannot
                // store a null value.
                Integer statusValue = (Integer)ds.getValue(5);
                if(statusValue != null) {
                    seClusterProp.put("status", statusValue);
                }
                // A null caption was stored as "Not Available" in the loop, so the cast does not
                // fail and that text is used as the cluster's display name.
                String seClusterName = (String)seClusterProp.get("CLUSTER_CAPTION");
                Integer status = (Integer)seClusterProp.get("status");
                // nameStatus is the empty string when there is no status, so the key is present in
                // every entry the list holds.
                String nameStatus = "";
                if(status!=null) {
                    nameStatus = new SanNameStatus(seClusterName, status.intValue()).toString();
                }
                seClusterProp.put("nameStatus", nameStatus);
                seClusterList.add(seClusterProp);
            }
        } catch ( Exception e ) {
            throw e;
        } finally {
            if ( ds != null ) {
                ds.close();
            }
        } 
        return seClusterList;
    }
    
    /**
     * Sets up what every device page shows besides its own data, in this order: management info on
     * the form, mainPage, layout info, the SECluster list and app_url. The page handlers call it
     * either before their own fill (the list and detail pages) or after it (deviceInfoPage,
     * productInfoPage, techSupportInfoPage), so its writes land in the same request and form as
     * the page data.
     */
    public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception {
        fetchManagementInfo(aForm, request, raidName);
        super.mainPage(aMapping, aForm, request, response, raidDeviceId);
        super.populateClientLayoutInfo( request );
        // The cluster lookup is by device name, matching fetchSEClusterInfo's PARENTKEY filter.
        ArrayList seClusterList = fetchSEClusterInfo(raidName);
        request.setAttribute("seClusterList", seClusterList);
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);
    }
}
