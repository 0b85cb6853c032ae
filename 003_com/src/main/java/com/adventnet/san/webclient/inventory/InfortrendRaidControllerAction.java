/*
 * Struts handlers that build the detail pages for one Infortrend RAID controller, and a PDF export
 * that combines all of them. Each handler turns the request's name parameter into a device id,
 * lets inherited helpers and the superclass fill the page, then runs private readers. Each reader
 * selects one table filtered by DEVICE_ID and copies every selected column into the form's map
 * under its column name, with null shown as Not Available. Every handler except exportPdfPage also
 * records whether a redundant controller is configured as a request attribute. editDeviceInfo
 * writes the physical location before reloading the same data, and exportPdfPage fills one form
 * from every reader and passes it with the layout file to the PDF utility.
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

import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Page handlers are reached through the method value carried in each url attribute below, such as
 * method=cacheInfoPage. fetchAvailabilityImage, fetchManagementInfo and fetchProductInfo are not
 * declared here, so they come from RaidControllerAction or its ancestors.
 */
public class InfortrendRaidControllerAction extends RaidControllerAction
  {
     
 /**
  * Layout XML path that exportPdfPage passes to SANPDFUtil. It is public and not final, so any
  * code can replace it, and later exports then use the new path.
  */
 public static  String layout = "/webclient/common/conf/pdflayouts/inventory/infortrend/InfortrendRaidControllerDetailsLayout.xml";
 static Logger out = Logger.getLogger("com.adventnet.san");
    public ActionForward deviceInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
      {
           // The device name is the only request input here, and every query below is keyed by the
           // id resolved from it.
           String name = request.getParameter("name");
           String deviceId = InventoryUtil.getDeviceIdFromName(name);
           Map map = ((DynaActionForm)form).getMap();
           // General device data goes into the same form map that fetchRaidControllerSystemInfo
           // fills later, so a key produced by both ends with the system-info value.
           super.fetchGeneralDeviceInfo(map,deviceId);          
           fetchAvailabilityImage(name,request,response);
           super.mainPage(mapping,form,request,response,deviceId);
           fetchManagementInfo(form,request,name);           
           fetchRaidControllerSystemInfo(map,deviceId);           
           getRedundantControllerAvailability(request,deviceId);   
           // Action path of this page, with its method value, left for the view. Each page handler
           // sets its own path, which tells the view which tab it is showing.
           request.setAttribute("url","/infortrendraidcontroller.do?method=deviceInfoPage");
           return mapping.findForward("success");
      }
   
      /**
       * Saves the PHYSICAL_LOCATION value posted in the form for this device, then rebuilds the
       * general-info page. The update runs first, so everything read afterwards already sees the
       * new location.
       */
      public ActionForward editDeviceInfo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
      {
            String name = request.getParameter("name");
            String deviceId =  InventoryUtil.getDeviceIdFromName(name);
            Map map = ((DynaActionForm)form).getMap();
            // Only PHYSICAL_LOCATION is changed. The value is cast straight from the form map, so
            // a missing entry is written as null.
            UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
            updateQuery.setUpdateColumn("PHYSICAL_LOCATION" , (String)map.get("PHYSICAL_LOCATION"));
            Column column = new Column("RaidController", "DEVICE_ID");
            // Limits the update to rows whose DEVICE_ID equals the resolved id. It uses the same
            // comparison argument as every select in this class.
            Criteria criteria = new Criteria(column,deviceId,0);
            updateQuery.setCriteria(criteria);
            // The SQL is printed through ClientStore before DataAccess runs it, so it is printed
            // even when the update then throws.
            ClientStore.printSqlForUpdate(updateQuery);             
            DataAccess.update(updateQuery);
            super.mainPage(mapping,form,request,response,deviceId);
            super.fetchGeneralDeviceInfo(map,deviceId);
            fetchAvailabilityImage(name,request,response);
            // DynaActionForm.getMap returns the form's own backing map, so systemMap is the same
            // map as map above, not a fresh one.
            Map systemMap = ((DynaActionForm)form).getMap();
            fetchRaidControllerSystemInfo(systemMap,deviceId);
            getRedundantControllerAvailability(request,deviceId);
            fetchManagementInfo(form,request,name);            
            return mapping.findForward("success");
      }    
   
      /**
       * Cache tab: the shared header steps, then the cache table, then the redundancy flag.
       */
      public ActionForward cacheInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
       {
            String name = request.getParameter("name");
            String deviceId =  InventoryUtil.getDeviceIdFromName(name);
            Map map = ((DynaActionForm)form).getMap();
            fetchAvailabilityImage(name,request,response);
            super.mainPage(mapping,form,request,response,deviceId);
            fetchManagementInfo(form,request,name);
            fetchRaidControllerCacheInfo(map,deviceId);
            getRedundantControllerAvailability(request,deviceId);          
            request.setAttribute("url","/infortrendraidcontroller_cacheinfo.do?method=cacheInfoPage");
            return mapping.findForward("success");
       }

       /**
        * Disk array tab. It follows the same sequence as the cache tab but reads the disk array
        * parameter table.
        */
       public ActionForward diskArrayInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
       {
            String name = request.getParameter("name");
            String deviceId =  InventoryUtil.getDeviceIdFromName(name);
            Map map = ((DynaActionForm)form).getMap();
            fetchAvailabilityImage(name,request,response);
            super.mainPage(mapping,form,request,response,deviceId);
            fetchManagementInfo(form,request,name);
            fetchRaidControllerDiskArrayParamsInfo(map,deviceId);
            getRedundantControllerAvailability(request,deviceId);
            request.setAttribute("url","/infortrendraidcontroller_diskarray.do?method=diskArrayInfoPage");
            return mapping.findForward("success");
        }   
   
        /**
         * Host side tab. It also tells the view whether the controller's channels are SCSI, so the
         * page can choose which layout to show.
         */
        public ActionForward hostSideInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
             
             String name = request.getParameter("name");
             String deviceId = InventoryUtil.getDeviceIdFromName(name);             
             Map map = ((DynaActionForm)form).getMap();
             fetchAvailabilityImage(name,request,response);
             super.mainPage(mapping,form,request,response,deviceId);
             fetchManagementInfo(form,request,name);
             fetchRaidControllerHostSideInfo(map,deviceId);             
             getRedundantControllerAvailability(request,deviceId);
             // getChannelType returns only the lower-case strings scsi or other. A device with no
             // joined channel rows comes back as scsi.
             String channelType = getChannelType(deviceId);
             if(channelType.equalsIgnoreCase("scsi")){
                 request.setAttribute("channeltype","scsi");
            }else {
                 request.setAttribute("channeltype","other");
            }
            request.setAttribute("url","/infortrendraidcontroller_hostside.do?method=hostSideInfoPage");
            return mapping.findForward("success");
        }    
   
        /**
         * Drive side tab. It reads the drive-side table, which also writes the DRIVEMOTOR_SPINUP
         * and DRIVEPOWERUP_SCSIRESET keys.
         */
        public ActionForward driveSideInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
        {            
              String name = request.getParameter("name");
              String deviceId = InventoryUtil.getDeviceIdFromName(name);              
              Map map = ((DynaActionForm)form).getMap();
              fetchAvailabilityImage(name,request,response);
              super.mainPage(mapping,form,request,response,deviceId);
              fetchManagementInfo(form,request,name);
              fetchRaidControllerDriveSideInfo(map,deviceId);
              getRedundantControllerAvailability(request,deviceId);
              request.setAttribute("url","/infortrendraidcontroller_driveside.do?method=driveSideInfoPage");
              return mapping.findForward("success");
        }    
   
        /**
         * Redundant controller tab. Here the availability flag is set before the detail columns
         * are read. Both read the same table but are independent queries.
         */
        public ActionForward redundantControllerInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
             String name = request.getParameter("name");
             String deviceId = InventoryUtil.getDeviceIdFromName(name);              
             Map map = ((DynaActionForm)form).getMap();
             fetchAvailabilityImage(name,request,response);
             super.mainPage(mapping,form,request,response,deviceId);
             fetchManagementInfo(form,request,name);
             getRedundantControllerAvailability(request,deviceId);
             fetchRedundantControllerInfo(map,deviceId);              
             request.setAttribute("url","/infortrendraidcontroller_redcontroller.do?method=redundantControllerInfoPage");
             return mapping.findForward("success");
        }    
   
        /**
         * Product tab. fetchProductInfo works on the form itself rather than its map, and it runs
         * before mainPage.
         */
        public ActionForward productInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
              String name = request.getParameter("name");
              String deviceId = InventoryUtil.getDeviceIdFromName(name);
              fetchProductInfo(form,deviceId);
              fetchAvailabilityImage(name,request,response);
              super.mainPage(mapping,form,request,response,deviceId);
              fetchManagementInfo(form,request,name);
              getRedundantControllerAvailability(request,deviceId);
              request.setAttribute("url","/infortrendraidcontroller_productinfo.do?method=productInfoPage");
              // Flag for the view that this request is the product page. No other handler in this
              // class sets it.
              request.setAttribute("product_info","true");
              return mapping.findForward("success");
       }
     
      /**
       * Fills one form with every section, converts it to a PDF and forwards to pdfview. Readers
       * share the map, so call order decides clashes. System info runs before drive side, so
       * MOTOR_SPINUP and POWERUP_SCSIRESET end with the drive-side values when a drive-side row
       * exists. When no drive-side row exists, they keep the system values.
       */
      public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
       {           
              String name = request.getParameter("name");
              // The name is echoed back to the view. Only this handler does this.
              request.setAttribute("name",name);
              String deviceId = InventoryUtil.getDeviceIdFromName(name);
              Map map = ((DynaActionForm)form).getMap();
              super.fetchGeneralDeviceInfo(map,deviceId);
              fetchProductInfo(form,deviceId);
              super.mainPage(mapping,form,request,response,deviceId);
              fetchAvailabilityImage(name,request,response);
              // Each of these getMap calls returns the same backing map, so every section
              // accumulates into one map rather than separate ones.
              Map systemMap = ((DynaActionForm)form).getMap();
              fetchRaidControllerSystemInfo(systemMap,deviceId);
              Map cacheMap = ((DynaActionForm)form).getMap();
              fetchRaidControllerCacheInfo(cacheMap,deviceId);
              Map hostSideMap = ((DynaActionForm)form).getMap();
              fetchRaidControllerHostSideInfo(hostSideMap,deviceId);
              Map driveSideMap = ((DynaActionForm)form).getMap();
              fetchRaidControllerDriveSideInfo(driveSideMap,deviceId);
              Map redundantMap = ((DynaActionForm)form).getMap();
              fetchRedundantControllerInfo(redundantMap,deviceId); 
              Map diskArrayMap = ((DynaActionForm)form).getMap();
              fetchRaidControllerDiskArrayParamsInfo(diskArrayMap,deviceId);
              
              // The conversion receives the request, the filled form and the layout path, and
              // returns a file name. The name reaches the pdfview page through the pdfFile
              // attribute.
              String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
              request.setAttribute("pdfFile",pdfFileName);   
              return mapping.findForward("pdfview");
      }  
   
      /**
       * Copies the 13 system-info columns of the device's row into map, keyed by column name. With
       * several matching rows the last row's values remain. With none, map is left exactly as the
       * caller passed it.
       */
      private void fetchRaidControllerSystemInfo(Map map,String deviceId) throws Exception{
          
            String table = "InfortrendRaidControllerSystemInfo";
            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
            selectQuery.addSelectColumn(new Column(table,"CPU_TYPE"));
            selectQuery.addSelectColumn(new Column(table,"CACHE_SIZE"));
            selectQuery.addSelectColumn(new Column(table,"MEMORY_TYPE"));
            selectQuery.addSelectColumn(new Column(table,"BR_ENGINEER_VERSION"));
            selectQuery.addSelectColumn(new Column(table,"WRITE_BACK_STATUS"));
            selectQuery.addSelectColumn(new Column(table,"MOTOR_SPINUP"));
            selectQuery.addSelectColumn(new Column(table,"POWERUP_SCSIRESET"));
            selectQuery.addSelectColumn(new Column(table,"BATTERY_BACKUP"));
            selectQuery.addSelectColumn(new Column(table,"RCC"));
            selectQuery.addSelectColumn(new Column(table,"LUN_ASSIGNMENT"));
            selectQuery.addSelectColumn(new Column(table,"SUPPORT_SCSILUN"));
            selectQuery.addSelectColumn(new Column(table,"SPANNING_LD"));
            selectQuery.addSelectColumn(new Column(table,"CONTROLLER_ID"));
            // DEVICE_ID is only a filter and is not selected, so it never becomes a map key.
            Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
            selectQuery.setCriteria(criteria);
            // ClientStore supplies the connection. The DataSet is closed in the finally block on
            // both the normal and the throwing path.
            DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection() );
            try{
                while(ds.next()){
                    // 13 equals the number of select columns added above. DataSet positions are
                    // 1-based, hence i+1. A column added to the select without raising this count
                    // never reaches the map.
                    for(int i=0;i<13;i++){
                        String label = ds.getColumnName(i+1);
                        String value = "Not Available";
                        // Null values become the literal Not Available, so the view never sees a
                        // missing key for a column once a row exists.
                        if(ds.getValue(i+1) != null){
                        value = ds.getValue(i+1).toString();
                        }
                        // The key is the column name the DataSet reports for that position, for
                        // example CPU_TYPE for position 1.
                        map.put(label,value);
                    }
                }
            }catch(Exception e){
                // The exception reaches the caller unchanged, and the DataSet is still closed by
                // the finally block.
                throw e;
            }finally{
                ds.close();
            }
    }   

    /**
     * Reads the seven rebuild-priority and write-verify columns for the device into map, using the
     * same loop and null rule as the system-info reader.
     */
    private void fetchRaidControllerDiskArrayParamsInfo(Map map,String deviceId) throws Exception{

       String table = "InfortrendRaidControllerDiskArrayParams";
    
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table,"MAX_REBUILD_PRIORITY_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"MIN_REBUILD_PRIORITY_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"DEF_REBUILD_PRIORITY_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"CUR_REBUILD_PRIORITY_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"WRITEVERIFY_NORMALWRITES"));
        selectQuery.addSelectColumn(new Column(table,"WRITEVERIFY_INITIALIZATIONWRITES"));
        selectQuery.addSelectColumn(new Column(table,"WRITEVERIFY_REBUILDWRITES"));
        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
                // 7 matches the seven select columns, read through positions 1 to 7.
                for(int i=0;i<7;i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1) != null){
                    value = ds.getValue(i+1).toString();
                    }
                    map.put(label,value);
                }
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        
    }
   
           
    /**
     * Reads the five cache columns for the device into map. The keys come from the DataSet's
     * column names.
     */
    private void fetchRaidControllerCacheInfo(Map map,String deviceId) throws Exception{
           String table = "InfortrendRaidControllerCacheInfo";
           RelationalAPI relApi = RelationalAPI.getInstance();
           SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
           selectQuery.addSelectColumn(new Column(table,"WRITE_MODE_STATUS"));
           selectQuery.addSelectColumn(new Column(table,"CACHE_OPTIMIZATION"));
           selectQuery.addSelectColumn(new Column(table,"CACHE_BLOCKSIZE"));
           selectQuery.addSelectColumn(new Column(table,"CACHE_TOTALBLOCKS"));
           selectQuery.addSelectColumn(new Column(table,"CACHE_DIRTYBLOCKS"));
           Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
           selectQuery.setCriteria(criteria);
           DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
           try{
               while(ds.next()){
                   // 5 matches the five select columns. Changing the select list means changing
                   // this count too.
                   for(int i=0;i<5;i++){
                       String label = ds.getColumnName(i+1);
                       String value = "Not Available";
                       if(ds.getValue(i+1) != null){
                           value = ds.getValue(i+1).toString();
                       }
                       map.put(label,value);
                   }
               }
           }catch(Exception e){
               throw e;
           }finally{
               ds.close();
           }
    }
    
    /**
     * Reads the queued-IO and LUN limits for the device. Each is stored as MAX, MIN, DEF and CUR
     * keys, giving eight entries.
     */
    private void fetchRaidControllerHostSideInfo(Map map,String deviceId) throws Exception{                 
            String table = "InfortrendRaidControllerHostSide";
            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
            selectQuery.addSelectColumn(new Column(table,"MAX_QUEUED_IOCOUNT"));
            selectQuery.addSelectColumn(new Column(table,"MIN_QUEUED_IOCOUNT"));
            selectQuery.addSelectColumn(new Column(table,"DEF_QUEUED_IOCOUNT"));
            selectQuery.addSelectColumn(new Column(table,"CUR_QUEUED_IOCOUNT"));
            selectQuery.addSelectColumn(new Column(table,"MAX_LUN_NUM"));
            selectQuery.addSelectColumn(new Column(table,"MIN_LUN_NUM"));
            selectQuery.addSelectColumn(new Column(table,"DEF_LUN_NUM"));
            selectQuery.addSelectColumn(new Column(table,"CUR_LUN_NUM"));
            Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
            selectQuery.setCriteria(criteria);
            DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
            try{
                while(ds.next()){
                    // 8 matches the eight select columns.
                    for(int i=0;i<8;i++){
                        String label = ds.getColumnName(i+1);
                        String value = "Not Available";
                        if(ds.getValue(i+1) != null){
                            value = ds.getValue(i+1).toString();
                        }
                        map.put(label,value);
                    }
                }
            }catch(Exception e){
                throw e;
            }finally{
                ds.close();
            }
    }
    
    /**
     * Reads 20 drive-side columns for the device into map. It also adds two extra keys holding the
     * motor spin-up and power-up reset values.
     */
    private void fetchRaidControllerDriveSideInfo(Map map,String deviceId) throws Exception{      
            String table = "InfortrendRaidControllerDriveSide";
            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
            selectQuery.addSelectColumn(new Column(table,"MOTOR_SPINUP"));
            selectQuery.addSelectColumn(new Column(table,"POWERUP_SCSIRESET"));
            selectQuery.addSelectColumn(new Column(table,"SMART_MODE"));
            selectQuery.addSelectColumn(new Column(table,"GLOBALSPARE_AUTOASSIGN"));
            selectQuery.addSelectColumn(new Column(table,"MAX_ACCESS_DELAY_TIME"));
            selectQuery.addSelectColumn(new Column(table,"MIN_ACCESS_DELAY_TIME"));
            selectQuery.addSelectColumn(new Column(table,"DEF_ACCESS_DELAY_TIME"));
            selectQuery.addSelectColumn(new Column(table,"CUR_ACCESS_DELAY_TIME"));
            selectQuery.addSelectColumn(new Column(table,"MAX_TAG_COUNT"));
            selectQuery.addSelectColumn(new Column(table,"MIN_TAG_COUNT"));
            selectQuery.addSelectColumn(new Column(table,"DEF_TAG_COUNT"));
            selectQuery.addSelectColumn(new Column(table,"CUR_TAG_COUNT"));
            selectQuery.addSelectColumn(new Column(table,"DEF_IO_TIMEOUT"));
            selectQuery.addSelectColumn(new Column(table,"CUR_IO_TIMEOUT"));
            selectQuery.addSelectColumn(new Column(table,"DEF_DRV_CHKPERIOD"));
            selectQuery.addSelectColumn(new Column(table,"CUR_DRV_CHKPERIOD"));
            selectQuery.addSelectColumn(new Column(table,"DEF_SAFTE_POLLING_PERIOD"));
            selectQuery.addSelectColumn(new Column(table,"CUR_SAFTE_POLLING_PERIOD"));
            selectQuery.addSelectColumn(new Column(table,"DEF_AUTO_DETECT_PERIOD"));
            selectQuery.addSelectColumn(new Column(table,"CUR_AUTO_DETECT_PERIOD"));
            Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
            selectQuery.setCriteria(criteria);
            DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
            try{
                while(ds.next()){
                    // 20 matches the twenty select columns, from MOTOR_SPINUP at position 1 to
                    // CUR_AUTO_DETECT_PERIOD at position 20.
                    for(int i=0;i<20;i++){
                        String label = ds.getColumnName(i+1);
                        String  value = "Not Available";
                        if(ds.getValue(i+1) != null){
                           value = ds.getValue(i+1).toString();
                        }
                        // drive-side copies under separate keys so they don't clash with the system info values
                        map.put("DRIVEMOTOR_SPINUP",ds.getValue(1) != null ? ds.getValue(1).toString() : "Not Available");
                        // Both extra keys read fixed positions 1 and 2, which are MOTOR_SPINUP and
                        // POWERUP_SCSIRESET in the select order above. Reordering those columns
                        // changes what the extra keys hold. The keys are rewritten with the same
                        // value on each pass of the inner loop.
                        map.put("DRIVEPOWERUP_SCSIRESET",ds.getValue(2) != null ? ds.getValue(2).toString() : "Not Available");
                        // The plain column-name key is still written as well. MOTOR_SPINUP from
                        // this table therefore replaces any value the system-info reader put in
                        // the same map.
                        map.put(label,value);
                    }
                }
            }catch(Exception e){
                throw e;
           }finally{
               ds.close();
           }          
       }
    
    /**
     * Reads the nine redundancy columns for the device into map, including both ORIGINAL_ROLE and
     * CURRENTROLE.
     */
    private void fetchRedundantControllerInfo(Map map,String deviceId) throws Exception{
          String table = "InfortrendRedundantControllerInfo";
          RelationalAPI relApi = RelationalAPI.getInstance();
          SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
          selectQuery.addSelectColumn(new Column(table,"REDUNDANT_CONTROLLER_CONFIG"));
          selectQuery.addSelectColumn(new Column(table,"CACHE_SYNC"));
          selectQuery.addSelectColumn(new Column(table,"HOSTCHL_FAILOVER"));
          selectQuery.addSelectColumn(new Column(table,"REDUNDANT_MODE"));
          selectQuery.addSelectColumn(new Column(table,"REDUNDANT_CONTROLLER_COMMTYPE"));
          selectQuery.addSelectColumn(new Column(table,"CURRENT_STATUS"));
          selectQuery.addSelectColumn(new Column(table,"ORIGINAL_ROLE"));
          selectQuery.addSelectColumn(new Column(table,"CURRENTROLE"));
          selectQuery.addSelectColumn(new Column(table,"SECONDARY_RS232PORT"));
          Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
          selectQuery.setCriteria(criteria);
          DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
          try{
              while(ds.next()){
                  // 9 matches the nine select columns.
                  for(int i=0;i<9;i++){
                     String label = ds.getColumnName(i+1);
                     String value = "Not Available";
                     if(ds.getValue(i+1) != null){
                         value = ds.getValue(i+1).toString();
                     }
                     map.put(label,value);
                 }
              }
          }catch(Exception e){
              throw e;
          }finally{
              ds.close();
          }         
    }
   
    // "scsi" unless some joined channel reports a non-SCSI type
    private String getChannelType(String deviceId) throws Exception{            
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_TYPE"));
        selectQuery.addSelectColumn(new Column("RaidController","RAID_ID"));
        // Channel rows are matched through the controller's RAID_ID against the channel table's
        // DEVICE_ID. The criteria below filters on the controller's own DEVICE_ID, the id resolved
        // from the name.
        Join join = new Join(new Table("RaidController"),new Table("InfortrendRaidChannelInfo"),new String[]{"RAID_ID"},new String[]{"DEVICE_ID"},2);
        selectQuery.addJoin(join);
        selectQuery.setCriteria(new Criteria(new Column("RaidController","DEVICE_ID"), deviceId,0));
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        // The SQL is printed after the query has run, so a query that throws is never printed.
        ClientStore.printSql(selectQuery);
        try{
           while(ds.next()){
               // A null CHL_TYPE counts as non-SCSI. The comparison ignores case, so SCSI and scsi
               // both pass. The first failing row ends the scan.
               if(ds.getValue(1) == null || !ds.getValue(1).toString().equalsIgnoreCase("SCSI")){
                   return "other";
               }
           }
           // Reached only when every joined row is SCSI, or when the join yields no rows at all.
           return "scsi";
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        
    }
    
    /**
     * Stores the answer as the string true or false, never a Boolean, under isRedundantAvailable.
     */
    public void getRedundantControllerAvailability(HttpServletRequest request , String deviceId) throws Exception {
        
        boolean redAvailable =  fetchRedundantAvailabilityInfo(deviceId);
        if(redAvailable){
            request.setAttribute("isRedundantAvailable","true");
        }else{
            request.setAttribute("isRedundantAvailable","false");
        }        
    }
    
        /**
         * Decides availability from REDUNDANT_CONTROLLER_CONFIG for the device. The first row with
         * a non-null value decides, and later rows are never read.
         */
        private boolean fetchRedundantAvailabilityInfo(String deviceId) throws Exception{
            
            String table = "InfortrendRedundantControllerInfo";
            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
            selectQuery.addSelectColumn(new Column(table,"REDUNDANT_CONTROLLER_CONFIG"));
            Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
            selectQuery.setCriteria(criteria);
            DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
           try{
               while(ds.next()){
                   String value = "Not Available";
                   // rows without a configuration value are skipped
                   if(ds.getValue(1) == null){
                       continue;
                   }
                   value =  ds.getValue(1).toString();
                   // This is a substring test. Any value containing Not Supported anywhere gives
                   // false.
                   if(value.indexOf("Not Supported") != -1){
                       return false;
                   }
                   // Any other non-null value gives true.
                   return true;
               }
           }catch(Exception e){
               throw e;
           }finally{
              ds.close();
           }
           // No rows, or only rows with a null value, mean no redundant controller.
           return false;
        }
    
  }
