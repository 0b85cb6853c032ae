/*
 * Serves the inventory pages of an HP tape library as Struts dispatch methods, plus one location
 * update and a PDF export. Each page method resolves the device name from the request into a
 * device id. It then fills the DynaActionForm map or request attributes from HPTL tables through
 * the helpers below, and sets app_url, availabilityImg and a url attribute naming its own action
 * before forwarding. Every helper builds a SelectQuery filtered by DEVICE_ID, runs it on the
 * ClientStore connection, copies each column under its column name into a map or Properties, and
 * closes the DataSet in finally. checkForRightMenu runs the three item-list queries on every page
 * method so the view knows which lists have rows. exportPdfPage chains the same helpers into one
 * form and request before rendering the layout XML to a PDF.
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

import java.sql.Connection;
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
 * mainPage and populateClientLayoutInfo are reached through super; the page methods here add the
 * HPTL-specific data around those calls.
 */
public class HPTapeLibraryAction extends TapeLibraryAction {
    /**
     * Path of the layout XML that exportPdfPage passes to SANPDFUtil.convertXML2PDF; being static,
     * it is one value for all instances of the action.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/HPTapeLibraryDetailsLayout.xml";

    /**
     * Builds the general device page. The general info query fills the form map, then
     * availability, mainPage and management info run. Any exception is printed and swallowed, so
     * the success forward is returned even when loading failed, and the form keeps whatever was
     * written before the failure.
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception {
        try {
            String name = request.getParameter("name");
            // The attribute fallback lets a request that arrives without a name parameter, but
            // with a name attribute set earlier in the same request, still find the device; with
            // neither, name stays null and is handed on as is.
            if(name == null){
                name = (String)request.getAttribute("name");
            }
            System.out.println("NAME from request DEVICEINFO fo HPTL "+name);
            // All table lookups below key on this deviceId, while the name itself is still passed
            // to fetchAvailabilityImage, fetchManagementInfo and checkForRightMenu's own lookup.
            String deviceId = InventoryUtil.getDeviceIdFromName(name);
            Map map = ((DynaActionForm)aForm).getMap();
            // Writes NAME, DEVICE_LOCATION, TYPE and the TapeLibrary columns straight into the
            // form map, so any same-named form field is replaced by the stored value.
            fetchHPTLGeneralDeviceInfo(map,deviceId);
            
            fetchAvailabilityImage(name, request, response);
            super.mainPage(aMapping, aForm, request, response, deviceId);
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response); 
           
           // The app_url attribute comes from InventoryUtil for the resolved device id; every page
           // method sets it the same way.
           String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
           request.setAttribute("app_url", app_url);
           request.setAttribute("url", "/hptapelibrary.do?method=deviceInfoPage");
           request.setAttribute("availabilityImg","true");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return aMapping.findForward("success");
    }

      /**
       * Stores the submitted DEVICE_LOCATION for this device and then re-renders through
       * deviceInfoPage with the same form and request. Unlike the page methods it has no try block
       * and reads name only from the parameter, so a failing lookup or update propagates out of
       * the action instead of being printed.
       */
      public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
            String name = request.getParameter("name");
            String deviceId = InventoryUtil.getDeviceIdFromName(name);
            
            //To store the edited values to database
            Map map = ((DynaActionForm)aForm).getMap();
            // Only DEVICE_LOCATION is changed, and the DEVICE_ID criteria limits the update to the
            // device resolved from name.
            UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
            updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
            Column column = new Column("SanManagedObject","DEVICE_ID");
            Criteria criteria = new Criteria(column,deviceId,0);
            updateQuery.setCriteria(criteria);
            ClientStore.printSqlForUpdate(updateQuery);
            DataAccess.update(updateQuery);
            request.setAttribute("url","/hptapelibrary.do?method=deviceInfoPage");
            
            // deviceInfoPage re-reads the general info after the update, so the form shows
            // DEVICE_LOCATION as stored in SanManagedObject; it also sets the url attribute to the
            // same path as just above.
            return deviceInfoPage(aMapping, aForm, request, response);
    }
     
       /**
        * Product tab: the same sequence as deviceInfoPage, but fetchProductInfo fills the form
        * instead of the general info, the product_info marker is set and the forward is
        * hp_tapelibrary rather than success.
        */
       @Override
       public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
            try{
                String name=request.getParameter("name");
                if(name == null){
                    name = (String)request.getAttribute("name");
                }
                Map map = ((DynaActionForm)aForm).getMap();
                String deviceId = InventoryUtil.getDeviceIdFromName(name);
                fetchProductInfo(aForm, deviceId);
                fetchAvailabilityImage(name, request, response);
                super.mainPage(aMapping, aForm, request, response, deviceId);
                fetchManagementInfo(aForm, request, name);
                request.setAttribute("product_info","true");
                checkForRightMenu(request, response);
                
               String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
               request.setAttribute("app_url", app_url);
               request.setAttribute("availabilityImg","true");
               request.setAttribute("url","/hptapelibrary_productinfo.do?method=productInfoPage");
            }
            catch(Exception ex){
                    ex.printStackTrace();
            }
            return aMapping.findForward("hp_tapelibrary");
   }
  
     /**
      * Tech-support tab; unlike its siblings it reads name only from the request parameter, so a
      * name set only as a request attribute is not picked up here.
      */
     @Override
     public ActionForward techSupportInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        try{
            String name=request.getParameter("name");
           
            String deviceId=InventoryUtil.getDeviceIdFromName(name);
            Map  map = ((DynaActionForm)aForm).getMap();
           
           // fetchTechSupportInfo fills the form before mainPage and management info run, the same
           // order the product tab uses.
           fetchTechSupportInfo(aForm, deviceId);
    
           fetchAvailabilityImage(name, request, response);
           super.mainPage(aMapping, aForm, request, response,deviceId);
           fetchManagementInfo(aForm, request, name);
           checkForRightMenu(request, response);
           
           String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
           request.setAttribute("app_url", app_url);
           request.setAttribute("availabilityImg","true");
           
           request.setAttribute("techsupport_info","true");
           request.setAttribute("url","/hptapelibrary_techsupportinfo.do?method=techSupportInfoPage");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        return aMapping.findForward("hp_tapelibrary");
    }
     
    /**
     * Interface manager tab. mainPage and management info run first, then fetchInterfaceMgrInfo
     * writes the five HPTLInterfaceManager columns into the form map, so its keys win over any
     * same-named keys written by the earlier steps.
     */
    public ActionForward interfaceMgrInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
       try{            
            String name=request.getParameter("name");
            if(name == null){
                name = (String)request.getAttribute("name");
            }
            String deviceId=InventoryUtil.getDeviceIdFromName(name);
            super.mainPage(aMapping,aForm,request,response,deviceId);
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            Map map = ((DynaActionForm)aForm).getMap();
            fetchInterfaceMgrInfo(map,deviceId);
            String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
            request.setAttribute("app_url", app_url);
            request.setAttribute("availabilityImg","true");
            request.setAttribute("url","/hptapelibrary_interfacemgrdetails.do?method=interfaceMgrInfoPage");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        return aMapping.findForward("success");
    }

    
    /**
     * Chassis tab. The chassis columns go into the form map after mainPage, with LOCK_PRESENT and
     * IS_LOCKED already turned into Yes or No by fetchChassisInfo.
     */
    public ActionForward chassisInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
       try{            
            String name=request.getParameter("name");
            if(name == null){
                name = (String)request.getAttribute("name");
            }
            String deviceId=InventoryUtil.getDeviceIdFromName(name);
            super.mainPage(aMapping,aForm,request,response,deviceId);
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            Map map = ((DynaActionForm)aForm).getMap();
            fetchChassisInfo(map,deviceId);
            String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
            request.setAttribute("app_url", app_url);
            request.setAttribute("availabilityImg","true");
            request.setAttribute("url","/hptapelibrary_chassisdetails.do?method=chassisInfoPage");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        return aMapping.findForward("success");
    }
    
    /**
     * Changer list tab: the list of Properties, one per changer row, is exposed as
     * changerDeviceList; checkForRightMenu has just run the same query once more to decide
     * changerDevPresent.
     */
    public ActionForward changerDeviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        try{            
            String name=request.getParameter("name");
            if(name == null){
                name = (String)request.getAttribute("name");
            }
            String deviceId=InventoryUtil.getDeviceIdFromName(name);
            super.mainPage(aMapping,aForm,request,response,deviceId);
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            ArrayList changerDeviceList = fetchChangerDeviceList(name, deviceId);
            request.setAttribute("changerDeviceList",changerDeviceList);
            String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
            request.setAttribute("app_url", app_url);
            request.setAttribute("availabilityImg","true");
            request.setAttribute("url","/hptapelibrary.do?method=changerDeviceInfoPage");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        return aMapping.findForward("success");
    }
    
    /**
     * FC port list tab: the same flow as the changer list, exposing one Properties per HPTLFCPort
     * row as fcPortList.
     */
    public ActionForward fcPortPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        try{            
            String name=request.getParameter("name");
            if(name == null){
                name = (String)request.getAttribute("name");
            }
            String deviceId=InventoryUtil.getDeviceIdFromName(name);
            super.mainPage(aMapping,aForm,request,response,deviceId);
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            ArrayList fcPortList = fetchFCPortList(name, deviceId);
            request.setAttribute("fcPortList",fcPortList);
            request.setAttribute("url","/hptapelibrary.do?method=fcPortPage");
            String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
            request.setAttribute("app_url", app_url);
            request.setAttribute("availabilityImg","true");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        return aMapping.findForward("success");
    } 
    
    /**
     * Storage media location list tab: one Properties per HPTLStorageMediaLocation row is exposed
     * as storageMediaLocList.
     */
    public ActionForward storageMediaLocationPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
         try{            
            String name=request.getParameter("name");
            if(name == null){
                name = (String)request.getAttribute("name");
            }
            String deviceId=InventoryUtil.getDeviceIdFromName(name);
            super.mainPage(aMapping,aForm,request,response,deviceId);
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            ArrayList storageMediaLocList = fetchStorageMediaLocationList(name, deviceId);
             request.setAttribute("storageMediaLocList",storageMediaLocList);
             request.setAttribute("url","/hptapelibrary.do?method=storageMediaLocationPage");
             String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
             request.setAttribute("app_url", app_url);
             request.setAttribute("availabilityImg","true");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        return aMapping.findForward("success");
    }
    
     /**
      * Detail view of one changer chosen by the changerDevIdx parameter. It calls
      * populateClientLayoutInfo instead of mainPage, and getChangerDeviceDetails fills the form
      * map from the row matching both device id and index. An index that matches no row leaves the
      * map as it was.
      */
     public ActionForward changerDeviceDetailsPage(ActionMapping  aMapping,ActionForm aForm,HttpServletRequest request ,HttpServletResponse response)throws Exception{
        try{
             String name=request.getParameter("name");
             String deviceId=InventoryUtil.getDeviceIdFromName(name);
             // The index is passed to the criteria as the raw parameter string, with no check that
             // it belongs to the listed changers beyond the DEVICE_ID condition in the query.
             String changerDevId = request.getParameter("changerDevIdx");
             fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            super.populateClientLayoutInfo(request);
            Map map = ((DynaActionForm) aForm).getMap();
             getChangerDeviceDetails(map, deviceId, changerDevId, request);
             String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
             request.setAttribute("app_url", app_url);
             request.setAttribute("availabilityImg","true");
             request.setAttribute("url","/hptapelibrary_changerdevdetails.do?method=changerDeviceDetailsPage");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
         return aMapping.findForward("success");
    }
     
     /**
      * Detail view of one FC port chosen by the fcPortId parameter, filled through
      * getFCPortDetails into the form map; the flow otherwise matches the changer detail page.
      */
     public ActionForward fcPortDetailsPage(ActionMapping  aMapping,ActionForm aForm,HttpServletRequest request ,HttpServletResponse response)throws Exception{
        try{
             String name=request.getParameter("name");
             String deviceId=InventoryUtil.getDeviceIdFromName(name);
            String fcPortIdx = request.getParameter("fcPortId");
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            super.populateClientLayoutInfo(request);
            Map map = ((DynaActionForm) aForm).getMap();
            getFCPortDetails(map, deviceId, fcPortIdx, request);
            request.setAttribute("url","/hptapelibrary_fcportdetails.do?method=fcPortDetailsPage");
            String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
            request.setAttribute("app_url", app_url);
            request.setAttribute("availabilityImg","true");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
         return aMapping.findForward("success");
    }
     
     /**
      * Detail view of one storage media location chosen by the storageMediaLocId parameter, filled
      * through getStorageMediaLocationDetails into the form map.
      */
     public ActionForward storageMediaLocationDetailsPage(ActionMapping  aMapping,ActionForm aForm,HttpServletRequest request ,HttpServletResponse response)throws Exception{
        try{
             String name=request.getParameter("name");
             String deviceId=InventoryUtil.getDeviceIdFromName(name);
             String storageMediaLocId = request.getParameter("storageMediaLocId");
            fetchManagementInfo(aForm, request, name);
            checkForRightMenu(request, response);
            super.populateClientLayoutInfo(request);
            Map map = ((DynaActionForm) aForm).getMap();
            getStorageMediaLocationDetails(map, deviceId, storageMediaLocId, request);
            String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
            request.setAttribute("app_url", app_url);
            request.setAttribute("availabilityImg","true");
            request.setAttribute("url","/hptapelibrary_storagemedialocationdetails.do?method=storageMediaLocationDetailsPage");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
         return aMapping.findForward("success");
    }
     
     //Method to check for multipletab. 
     public void checkForRightMenu(HttpServletRequest request, HttpServletResponse response) throws Exception {
         // Sets changerDevPresent, fcPortPresent and storageMediaLocPresent to true only for lists
         // with at least one row; an empty list leaves the attribute unset rather than false. It
         // reads name only from the request parameter, not the attribute fallback the page methods
         // use, and every call costs three queries.
         String name =request.getParameter("name");
        String deviceId=InventoryUtil.getDeviceIdFromName(name);
         ArrayList changerDeviceList = fetchChangerDeviceList(name, deviceId);
         // The list methods never return null, so the null test only guards; isEmpty is what
         // decides.
         if(changerDeviceList != null && !changerDeviceList.isEmpty()){
            request.setAttribute("changerDevPresent", "true");
        }
         
        ArrayList fcPortList = fetchFCPortList(name, deviceId);
        if(fcPortList != null && !fcPortList.isEmpty()){
            request.setAttribute("fcPortPresent", "true");
        }
         
        ArrayList storageMediaLocList = fetchStorageMediaLocationList(name, deviceId);
        if(storageMediaLocList != null && !storageMediaLocList.isEmpty()){
            request.setAttribute("storageMediaLocPresent", "true");
        }
     }
     
    /**
     * Builds one combined form and request for the PDF: general, availability, tech support,
     * product and main page data, then chassis and interface manager columns into the form map,
     * then the three per-item detail lists as request attributes. All of it must be filled before
     * convertXML2PDF reads the request, form and layout. On an exception the error is printed,
     * pdfFile stays unset and pdfview is still returned.
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, 
                                          HttpServletRequest request, HttpServletResponse response) 
                                          throws Exception {
        try {
                System.out.println("PDF METHOD CALLEDDDDDDDDDDDDDDDDD..."); 
                String name=request.getParameter("name");
                // Copies the parameter into the request attributes, the place the page methods
                // look when the parameter is absent.
                request.setAttribute("name", name);
                String deviceId=InventoryUtil.getDeviceIdFromName(name);
              Map map = ((DynaActionForm)aForm).getMap();
              fetchHPTLGeneralDeviceInfo(map,deviceId);
              fetchAvailabilityImage(name, request, response);
              fetchTechSupportInfo(aForm, deviceId);
              fetchProductInfo(aForm, deviceId);
                super.mainPage(aMapping, aForm, request, response, deviceId);
              // getMap is called again on the same form, so chassis and interface manager columns
              // share one map with the general info; a column name repeated across them keeps the
              // value written last.
              Map map11 = ((DynaActionForm) aForm).getMap();
            fetchChassisInfo(map11, deviceId);
            Map map3 = ((DynaActionForm)aForm).getMap();
            fetchInterfaceMgrInfo(map3, deviceId);
            // Each of these runs one index query and then one detail query per row; a library with
            // 10 FC ports costs 11 queries for that list alone.
            fetchHPChangerDeviceInfoGroupForPDF(request, deviceId);
            fetchHPFCPortInfoGroupForPDF(request, deviceId);
            fetchHPStorageMediaLocationInfoGroupForPDF(request, deviceId);
              // The returned PDF file name is what the pdfview forward receives through the
              // pdfFile attribute.
              String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
               request.setAttribute("pdfFile",pdfFileName);
          }catch(Exception ex){
                System.out.println("EXCEPTIOM OCCRD while exporting .............");
                ex.printStackTrace();
              }
           return aMapping.findForward("pdfview");
       }
    
    /**
     * Collects the full details of every changer of the device for the PDF. The index query
     * returns the CHANGERDEV_IDX values, and each index goes to getChangerDeviceDetails with a
     * fresh HashMap so rows do not overwrite one another. The list, empty when the device has no
     * changers, is stored as changerdeviceinfo_list.
     */
    private void fetchHPChangerDeviceInfoGroupForPDF(HttpServletRequest request,  String deviceId) throws Exception{
         ArrayList changerdeviceinfo_list =new ArrayList();
        final SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLChangerDevice")); 
          selectQuery.addSelectColumn(new Column("HPTLChangerDevice", "CHANGERDEV_IDX"));
          Criteria criteria = new Criteria( new Column("HPTLChangerDevice", "DEVICE_ID"), deviceId, 0);
          selectQuery.setCriteria(criteria);
          RelationalAPI relApi = RelationalAPI.getInstance();
          Connection con = ClientStore.getDatabaseConnection();
          DataSet ds = relApi.executeQuery(selectQuery, con);
        try {
                    while(ds.next()) {
                              // Column 1 is the only selected column, the changer index, passed on
                              // as text to the detail query.
                              String value = ds.getValue(1).toString();
                                Map params=new HashMap();
                                getChangerDeviceDetails(params,deviceId,value,request);
                                changerdeviceinfo_list.add(params);
                     }//end of while
            }catch(Exception e) {
                throw e;
            }//end of catch
            finally {
                // Closes the DataSet whether the loop completes or a detail query throws; the
                // catch above only rethrows.
                ds.close();
            }//end of finally
            // The attribute is set only after every row succeeded, so a failure leaves
            // changerdeviceinfo_list absent rather than partly filled.
            request.setAttribute("changerdeviceinfo_list",changerdeviceinfo_list);
    }
    
     /**
      * Same pattern as the changer group: one FCPORT_IDX query, one getFCPortDetails call per
      * index with its own HashMap, and the maps stored as fcportinfo_list.
      */
     private void fetchHPFCPortInfoGroupForPDF(HttpServletRequest request,  String deviceId) throws Exception{
         ArrayList fcportinfo_list =new ArrayList();
        final SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLFCPort")); 
          selectQuery.addSelectColumn(new Column("HPTLFCPort", "FCPORT_IDX"));
          Criteria criteria = new Criteria( new Column("HPTLFCPort", "DEVICE_ID"), deviceId, 0);
          selectQuery.setCriteria(criteria);
          RelationalAPI relApi = RelationalAPI.getInstance();
          Connection con = ClientStore.getDatabaseConnection();
          DataSet ds = relApi.executeQuery(selectQuery, con);
        try {
                    while(ds.next()) {
                              String value = ds.getValue(1).toString();
                                Map params=new HashMap();
                                getFCPortDetails(params,deviceId,value,request);
                                fcportinfo_list.add(params);
                     }//end of while
            }catch(Exception e) {
                throw e;
            }//end of catch
            finally {
                ds.close();
            }//end of finally
            request.setAttribute("fcportinfo_list",fcportinfo_list);
    }
     
     /**
      * Same pattern for storage media locations: LOC_IDX values drive
      * getStorageMediaLocationDetails, and the maps are stored as storagemedialocationinfo_list.
      */
     private void fetchHPStorageMediaLocationInfoGroupForPDF(HttpServletRequest request,  String deviceId) throws Exception{
         ArrayList storagemedialocationinfo_list =new ArrayList();
        final SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLStorageMediaLocation")); 
          selectQuery.addSelectColumn(new Column("HPTLStorageMediaLocation", "LOC_IDX"));
          Criteria criteria = new Criteria( new Column("HPTLStorageMediaLocation", "DEVICE_ID"), deviceId, 0);
          selectQuery.setCriteria(criteria);
          RelationalAPI relApi = RelationalAPI.getInstance();
          Connection con = ClientStore.getDatabaseConnection();
          DataSet ds = relApi.executeQuery(selectQuery, con);
        try {
                    while(ds.next()) {
                              String value = ds.getValue(1).toString();
                                Map params=new HashMap();
                                getStorageMediaLocationDetails(params,deviceId,value,request);
                                storagemedialocationinfo_list.add(params);
                     }//end of while
            }catch(Exception e) {
                throw e;
            }//end of catch
            finally {
                ds.close();
            }//end of finally
            request.setAttribute("storagemedialocationinfo_list",storagemedialocationinfo_list);
    }
     
    /**
     * Copies the HPTLChassis row of the device into map under its column names, showing null as
     * Not Available and the lock flags as Yes or No. With several rows each later row overwrites
     * the keys of the one before; with none, map is left unchanged.
     */
    public void fetchChassisInfo(Map map,String deviceId) throws Exception {
        SelectQuery selectquery = new SelectQueryImpl(new Table("HPTLChassis"));
        String[] CHASSIS_QUERY={"MANUFACTURER","MODEL","SERIALNO","LOCK_PRESENT","SECURITY_BREACH","IS_LOCKED","CHASSIS_TAG","CHASSIS_ELMT_NAME"};
        for(int j=0;j<CHASSIS_QUERY.length;j++){
            selectquery.addSelectColumn(new Column("HPTLChassis",CHASSIS_QUERY[j]));
        }
        Criteria criteria = new Criteria(new Column("HPTLChassis","DEVICE_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectquery, con);
        try {
            while(ds.next()) {
                // The bound 8 must match the eight names in CHASSIS_QUERY; a column added to the
                // array without raising it would be selected but never copied.
                for(int i=1;i<=8;i++) {
                        Object columnName = ds.getColumnName(i);
                        Object value = ds.getValue(i);
                        String columnStr = columnName.toString();
                        String valueStr = "";                       
                        if(value != null) {
                            valueStr = value.toString();
                        }else{
                            valueStr = "Not Available";
                        }
                    // Runs after the null substitution, so a null LOCK_PRESENT becomes Not
                    // Available and then No; only a value whose trimmed text is exactly true gives
                    // Yes.
                    if (columnStr.trim().equals("LOCK_PRESENT") || columnStr.trim().equals("IS_LOCKED")) {
                        valueStr = getStringForBoolean(valueStr);
                    }
                    map.put(columnStr,valueStr);
                 }// end of for loop
            }// end of while loop
        }// end of try 
        catch(Exception e) {
            throw e;
        }// end of catch 
        finally {
            ds.close();
        }//end of finally
    }//end of fetchChassisInfo()
   
    /**
     * Same row-to-map copy for HPTLInterfaceManager, with five columns and no value conversion. A
     * null is stored as Not Available while an empty string is stored as is; several rows leave
     * the last row's values.
     */
    public void fetchInterfaceMgrInfo(Map map,String deviceId) throws Exception {
        SelectQuery selectquery = new SelectQueryImpl(new Table("HPTLInterfaceManager"));
        String[] CHASSIS_QUERY={"MGR_NAME","MGR_ELT_NAME","MGR_OWNERNAME","MGR_STATUS","MGR_CONTACT"};
        for(int j=0;j<CHASSIS_QUERY.length;j++){
            selectquery.addSelectColumn(new Column("HPTLInterfaceManager",CHASSIS_QUERY[j]));
        }
        Criteria criteria = new Criteria(new Column("HPTLInterfaceManager","DEVICE_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectquery, con);
        try {
            while(ds.next()) {
                // The bound 5 must match the five names in the column array.
                for(int i=1;i<=5;i++) {
                      Object columnName = ds.getColumnName(i);
                      Object value = ds.getValue(i);
                      if(value != null) {
                            map.put(columnName.toString(), value.toString()); 
                      }else{
                          map.put(columnName.toString(), "Not Available"); 
                      }//end of else 
                 }// end of for loop
            }// end of while loop
        }// end of try 
        catch(Exception e) {
            throw e;
        }// end of catch 
        finally {
            ds.close();
        }//end of finally
    }//end of fetchInterfaceMgrInfo()
    
    /**
     * Returns one Properties per HPTLChangerDevice row of the device, holding index, id, name and
     * operational status under their column names. Null values are left out because Properties
     * rejects null values, so a consumer sees a missing key rather than Not Available. It never
     * returns null; with no rows the list is empty, which is what checkForRightMenu tests.
     */
    public ArrayList fetchChangerDeviceList(String name, String deviceId) throws Exception {
        SelectQuery selectquery = new SelectQueryImpl(new Table("HPTLChangerDevice"));
        String[] CHANGERDEV_QUERY={"CHANGERDEV_IDX","CHANGERDEV_ID","CHANGERDEV_NAME","CHANGERDEV_OPERSTATUS"};
        for(int j=0;j<CHANGERDEV_QUERY.length;j++){
            selectquery.addSelectColumn(new Column("HPTLChangerDevice",CHANGERDEV_QUERY[j]));
        }
        Criteria criteria = new Criteria(new Column("HPTLChangerDevice","DEVICE_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectquery, con);
        ArrayList changerDevList = new ArrayList();
        try {
            while(ds.next()) {
                 Properties changerDevProp = new Properties();
                // The bound 4 must match the four names in CHANGERDEV_QUERY.
                for(int i=1;i<=4;i++) {
                      Object columnName = ds.getColumnName(i);
                      Object value = ds.getValue(i);
                      if(value != null) {
                            changerDevProp.put(columnName.toString(), value.toString()); 
                      }
                 }// end of for loop
                changerDevList.add(changerDevProp);
            }// end of while loop
        }// end of try 
        catch(Exception e) {
            throw e;
        }// end of catch 
        finally {
            ds.close();
        }//end of finally
        return changerDevList;
    }//end of fetchChangerDeviceList()
    
    /**
     * Returns one Properties per HPTLFCPort row with index, device id, operational status, element
     * name and speed, skipping null values in the same way as the changer list.
     */
    public ArrayList fetchFCPortList(String name, String deviceId) throws Exception {
        SelectQuery selectquery = new SelectQueryImpl(new Table("HPTLFCPort"));
        String[] FCPORT_QUERY={"FCPORT_IDX","FCPORT_DEVICEID","FCPORT_OPERSTATUS","FCPORT_ELMTNAME","FCPORT_SPEED"};
        for(int j=0;j<FCPORT_QUERY.length;j++){
            selectquery.addSelectColumn(new Column("HPTLFCPort",FCPORT_QUERY[j]));
        }
        Criteria criteria = new Criteria(new Column("HPTLFCPort","DEVICE_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectquery, con);
        ArrayList fcPortList = new ArrayList();
        try {
            while(ds.next()) {
                 Properties fcPortProp = new Properties();
                // The bound 5 must match the five names in FCPORT_QUERY.
                for(int i=1;i<=5;i++) {
                      Object columnName = ds.getColumnName(i);
                      Object value = ds.getValue(i);
                      if(value != null) {
                            fcPortProp.put(columnName.toString(), value.toString()); 
                      }
                 }// end of for loop
                fcPortList.add(fcPortProp);
            }// end of while loop
        }// end of try 
        catch(Exception e) {
            throw e;
        }// end of catch 
        finally {
            ds.close();
        }//end of finally
        return fcPortList;
    }//end of fetchFCPortList()
    
    /**
     * Returns one Properties per HPTLStorageMediaLocation row with index, tag and type, skipping
     * null values; an empty list means the device has no locations.
     */
    public ArrayList fetchStorageMediaLocationList(String name, String deviceId) throws Exception {
        SelectQuery selectquery = new SelectQueryImpl(new Table("HPTLStorageMediaLocation"));
        String[] STORAGEMEDIALOC_QUERY={"LOC_IDX","LOC_TAG","LOC_TYPE"};
        for(int j=0;j<STORAGEMEDIALOC_QUERY.length;j++){
            selectquery.addSelectColumn(new Column("HPTLStorageMediaLocation",STORAGEMEDIALOC_QUERY[j]));
        }
        Criteria criteria = new Criteria(new Column("HPTLStorageMediaLocation","DEVICE_ID"),deviceId,0);
        selectquery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectquery, con);
        ArrayList storageMediaLocList = new ArrayList();
        try {
            while(ds.next()) {
                 Properties storageMediaLocProp = new Properties();
                // The bound 3 must match the three names in STORAGEMEDIALOC_QUERY.
                for(int i=1;i<=3;i++) {
                      Object columnName = ds.getColumnName(i);
                      Object value = ds.getValue(i);
                      if(value != null) {
                            storageMediaLocProp.put(columnName.toString(), value.toString()); 
                      }
                 }// end of for loop
                storageMediaLocList.add(storageMediaLocProp);
            }// end of while loop
        }// end of try 
        catch(Exception e) {
            throw e;
        }// end of catch 
        finally {
            ds.close();
        }//end of finally
        return storageMediaLocList;
    }
    
    /**
     * Function returns a map with the basic details of device. MEDIAFLIP_SUPPORT , CHANGERDEV_NO , CHANGERDEV_ID , CHANGERDEV_SYS_NAME
     * CHANGERDEV_NAME  , CHANGERDEV_CAPTION , CHANGERDEV_DESCRIPTION, CHANGERDEV_AVAILABILITY , CHANGERDEV_OPERSTATUS
     */
    public Map getChangerDeviceDetails(Map map,String deviceId,String changerDevId, HttpServletRequest request) throws Exception
    {
        // Fills map from the row matching both the device id and the changer index and returns
        // that same map, so callers can pass the form map or a fresh HashMap. Null and empty
        // values both become Not Available, and MEDIAFLIP_SUPPORT is turned into Yes or No.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLChangerDevice"));
        String[] changerTable =  {
                                    "CHANGERDEV_NO" ,
                                    "CHANGERDEV_ID" ,
                                    "CHANGERDEV_SYS_NAME",
                                    "MEDIAFLIP_SUPPORT",
                                    "CHANGERDEV_NAME" ,
                                    "CHANGERDEV_CAPTION",
                                    "CHANGERDEV_DESCRIPTION",
                                    "CHANGERDEV_AVAILABILITY",
                                    "CHANGERDEV_OPERSTATUS"
                                  };
        for(int i = 0 ; i < changerTable.length ; i++)
        {
            selectQuery.addSelectColumn(new Column("HPTLChangerDevice", changerTable[i]));
        }
        //Criteria to search for changer according to deviceId and index 
        Criteria criteria = new Criteria(new Column("HPTLChangerDevice", "DEVICE_ID"), deviceId, 0);
        // The AND with the index narrows the match to one changer; without it every changer of the
        // device would match and the last row's values would stay in map.
        criteria = criteria.and(new Criteria(new Column("HPTLChangerDevice", "CHANGERDEV_IDX"), changerDevId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectQuery,con);
        // printSql runs after executeQuery, so the SQL is logged only when the query itself did
        // not throw.
        ClientStore.printSql(selectQuery);
        try
        {
            while(ds.next())
            {
                // Nine columns are read, matching the changerTable array; labels come from the
                // DataSet, so the map keys are the column names as returned.
                for(int i=0;i<9;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                    {
                        value = ds.getValue(i+1).toString();
                        if(value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                     // A null or empty MEDIAFLIP_SUPPORT has already become Not Available, which
                     // getStringForBoolean turns into No.
                     if(label.trim().equals("MEDIAFLIP_SUPPORT")){
                        value = getStringForBoolean(value);
                    }
                    map.put(label,value);
                }
            }//end of while
         }// End of try
        catch(Exception e)
        {
            throw e;
        }// end of catch 
        finally 
        {
            ds.close();
        }//end of finally
        return map;
            
    }// end of getChangerDeviceDetails method.
    
    
    /**
     * Method returns a map with the details of the FC port.
     * Current items are FCPORT_IDX , FCPORT_NAME , FCPORT_DEVICEID , FCPORT_ELMTNAME , FCPORT_TYPE ,
     * FCPORT_LINKTECH , FCPORT_OPERSTATUS , FCPORT_NETADDRESS , FCPORT_PER_ADDRESS , FCPORT_SPEED
     */
    public Map getFCPortDetails(Map map,String deviceId,String fcPortId, HttpServletRequest request) throws Exception
    {
        // Fills map from the HPTLFCPort row matching the device id and FCPORT_IDX, ten columns
        // with null or empty shown as Not Available and no boolean conversion; the same map is
        // returned.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLFCPort"));
        String[] fcPort    =  {
                                    "FCPORT_IDX" ,
                                    "FCPORT_NAME" ,
                                    "FCPORT_DEVICEID",
                                    
                                    "FCPORT_ELMTNAME" ,
                                    
                                    "FCPORT_TYPE",
                                    
                                    "FCPORT_LINKTECH" ,
                                    "FCPORT_OPERSTATUS",
                                    "FCPORT_NETADDRESS",
                                    
                                    "FCPORT_PER_ADDRESS",
                                    "FCPORT_SPEED" 
                               };
        for(int i = 0 ; i < fcPort.length ; i++)
        {
            selectQuery.addSelectColumn(new Column("HPTLFCPort", fcPort[i]));
        }
        //Criteria to serach for port according to deviceId and index
        Criteria criteria = new Criteria(new Column("HPTLFCPort", "DEVICE_ID"), deviceId, 0);
        // The index condition selects a single port; with an unknown index no row matches and map
        // keeps its earlier contents.
        criteria = criteria.and(new Criteria(new Column("HPTLFCPort", "FCPORT_IDX"), fcPortId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectQuery,con);
        ClientStore.printSql(selectQuery);
        try
        {
            while(ds.next())
            {
                // The bound 10 must match the ten names in the fcPort array.
                for(int i=0;i<10;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                    {
                        value = ds.getValue(i+1).toString();
                        if(value.equals(""))
                        {
                            value = "Not Available";
                        }
                        
                    }
                    map.put(label , value);
                }
            }//end of while
        }// End of try
        catch(Exception e)
        {
            throw e;
        }// end of catch 
        finally 
        {
            ds.close();
        }//end of finally
        return map;
            
    }// end of getFCPortDetails() method.
    
    /**
     * Function returns a map with the basic details
     * Current entries are LOC_IDX , LOC_TAG , LOC_TYPE , LOC_COORD , MEDIA_TYPES , CAPACITY , MODEL , MANUFACTURER
     */
    public Map getStorageMediaLocationDetails(Map map,String deviceId,String storageMediaLocId, HttpServletRequest request) throws Exception
    {
        // Fills map from the HPTLStorageMediaLocation row matching the device id and LOC_IDX,
        // eight columns with null or empty shown as Not Available; the same map is returned.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("HPTLStorageMediaLocation"));
        String[] storageMediaLocation    =  {
                                    "LOC_IDX" ,
                                    "LOC_TAG" ,
                                    "LOC_TYPE",
                                    "LOC_COORD",
                                    "MEDIA_TYPES" ,
                                    "CAPACITY",
                                    "MODEL",
                                    "MANUFACTURER"
                                };
        for(int i = 0 ; i < storageMediaLocation.length ; i++)
        {
            selectQuery.addSelectColumn(new Column("HPTLStorageMediaLocation", storageMediaLocation[i]));
        }
        //Criteria to serch for location according to deviceId and location index
        Criteria criteria = new Criteria(new Column("HPTLStorageMediaLocation", "DEVICE_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPTLStorageMediaLocation", "LOC_IDX"), storageMediaLocId, 0));
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectQuery,con);
        ClientStore.printSql(selectQuery);
        try
        {
            while(ds.next())
            {
                // The bound 8 must match the eight names in the storageMediaLocation array.
                for(int i=0;i<8;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                    {
                        value = ds.getValue(i+1).toString();
                        if(value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(label, value);
                }
             }//end of while
         }// End of try
        catch(Exception e)
        {
            throw e;
        }// end of catch 
        finally 
        {
            ds.close();
        }//end of finally
        return map;
            
    }// end of getStorageMediaLocationDetails() method.
    
    
    /**
     * Maps the trimmed text true to Yes and anything else, including TRUE, 1 or Not Available, to
     * No. check must not be null, which both callers ensure by substituting Not Available first.
     */
    private static String getStringForBoolean(String check) {
        if (check.trim().equals("true")) {
            return "Yes";
        } else {
            return "No";
        }
    }
    
    //Fetches the General Information about the HPTL device.
    private static Map fetchHPTLGeneralDeviceInfo(Map map, String deviceId) throws Exception  {
        // Reads the general columns by joining TapeLibrary to SanManagedObject on DEVICE_ID and
        // SanManagedObject to ManagedObject on NAME, so NAME and DEVICE_LOCATION come from
        // SanManagedObject and TYPE from ManagedObject. Null becomes Not Available but, unlike the
        // detail methods, an empty string is kept.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("TapeLibrary"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
        selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
        selectQuery.addSelectColumn(new Column("TapeLibrary", "NO_OF_DRIVES"));
        selectQuery.addSelectColumn(new Column("TapeLibrary", "SYSTEM_INTERFACE"));
        selectQuery.addSelectColumn(new Column("TapeLibrary", "SUPPORTED_DRIVE_TYPES"));
        selectQuery.addSelectColumn(new Column("TapeLibrary", "LIBRARY_STATE"));
        Join join = new Join(new Table("TapeLibrary"), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("TapeLibrary","DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        Connection con = ClientStore.getDatabaseConnection();
        DataSet ds = relApi.executeQuery(selectQuery, con);
        try {
            while(ds.next()) {
                // Seven columns are read in the order they were added above; the bound must change
                // with that list.
                for(int i=0;i < 7;i++) {
                    String label=ds.getColumnName(i+1);
                    String value="Not Available";
                    if(ds.getValue(i+1)!=null)
                        value=ds.getValue(i+1).toString();
                    map.put(label,value);
                }
             }//end of while
        }catch(Exception e) {
            throw e;
        }
        finally {
            ds.close();
        }//end of finally
        return map;
    }
    
}
