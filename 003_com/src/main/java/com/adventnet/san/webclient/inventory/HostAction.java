/*
 * Serves the host inventory pages of a web client: every request handler works from the "name"
 * request parameter, resolves it to a device id, fills request attributes from database queries
 * and inherited helpers, and returns a Struts forward. Host details come from the Host and
 * SanManagedObject tables. SCSI adapter and device rows come from HostScsiAdapterInfo and
 * HostScsiDeviceInfo, with the columns chosen by whether the lower-cased OS name contains
 * "windows" or "linux". HBA WWNs come from the FcInfo rows of the host's topology children. Every
 * page handler except exportPdfPage calls scsiandalarms, which adds the alarm list, management
 * info, OS name and SCSI flag that the tabbed pages share; exportPdfPage gathers the same data in
 * one request and renders it to PDF.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Handlers are chosen by the "method" value seen in the "url" attributes they set, such as
 * method=deviceInfoPage, and each one returns the forward named in its own mapping.
 */
public class HostAction extends HostResourceQueryAction {

    /**
     * Shared logger used only by getHBACombinedWWN, for per-child keys and WWNs at info level and
     * the combined result at fine level.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Layout file handed to SANPDFUtil.convertXML2PDF by exportPdfPage.
     */
    public static String layout= "/webclient/common/conf/pdflayouts/inventory/host/HostDetailsLayout.xml";

    /**
     * Shows the host details tab and, when the request carries update=true, first saves the edited
     * location and OS name.
     */
    public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        String name = (String)request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        super.populateClientLayoutInfo(request);
        DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
        Map parameters = deviceInfoBean.getMap();

        //for updation
        String update = (String) request.getParameter("update");
        // The writes run before the read below, so the page shows the values just saved rather
        // than the old ones; any value other than the exact string "true", or no parameter, skips
        // the writes.
        if (update != null && update.equals("true")) {
            // DEVICE_LOCATION is taken from the submitted form map and written to the
            // SanManagedObject row whose DEVICE_ID matches this host.
            UpdateQuery updQry = new UpdateQueryImpl("SanManagedObject");
            updQry.setUpdateColumn("DEVICE_LOCATION", (String) parameters.get("DEVICE_LOCATION"));
            Column column = new Column("SanManagedObject", "DEVICE_ID");
            Criteria criteria = new Criteria(column, deviceId, QueryConstants.EQUAL);
            updQry.setCriteria(criteria);
            // Only this first update is passed to ClientStore.printSqlForUpdate before it runs;
            // the Host update below is executed without it.
            ClientStore.printSqlForUpdate(updQry);
            DataAccess.update(updQry);

            // The same form map supplies OS_NAME, which is written to the Host table row for the
            // same device id.
            UpdateQuery updQry1 = new UpdateQueryImpl("Host");
            updQry1.setUpdateColumn("OS_NAME", (String) parameters.get("OS_NAME"));
            Column column1 = new Column("Host", "DEVICE_ID");
            Criteria criteria1 = new Criteria(column1, deviceId, QueryConstants.EQUAL);
            updQry1.setCriteria(criteria1);
            DataAccess.update(updQry1);

            // Both branches reload the form map from the database, so after an update it reflects
            // the stored rows.
            parameters = getHostDeviceInfoDetails(parameters, name, deviceId);
        } else {
             parameters = getHostDeviceInfoDetails(parameters, name, deviceId);
        }
        //fetch Availability Image and Status for that particular device.
        this.fetchAvailabilityImage(name, request, response);
        scsiandalarms(aMapping,aForm,request,response);
        // Marks this tab's own URL for the shared page, while the other tabs point theirs at
        // host_utilizationdetails.do or host_scsidetails.do.
        request.setAttribute("url","/host.do?method=deviceInfoPage");
        return aMapping.findForward("host");
    }
    
    /**
     * Adds the attributes common to all host tabs: the alarms raised for this host name,
     * management info, the OS name and a "true"/"false" scsi flag that tells the page whether SCSI
     * data exists.
     */
    private void scsiandalarms(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception {
    	String name = (String)request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        //write for alarm
        QueryAlarmsTables q =  new QueryAlarmsTables();
        // Alarms are looked up by the host name itself, not by the device id.
        List alarms = q.queryAlertTableBySource(name);
        request.setAttribute("alarms",alarms);
        this.fetchManagementInfo(aForm,request,name);
        String osName = getOSNameFromHost(deviceId);
        // The attribute becomes an empty string when the Host table has no row for the device, so
        // the page never receives null here.
        request.setAttribute("osName",osName != null ? osName.toLowerCase() : "");
        // Runs the OS-specific SCSI queries just to learn whether any row exists; the flag is
        // false for any OS other than Windows or Linux.
        boolean scsi= checkScsiInfoAvailable(deviceId,osName);
        if(scsi){
            request.setAttribute("scsi","true");
        }else{
            request.setAttribute("scsi","false");
        }
    }


    /**
     * Each utilization tab follows the same pattern: the inherited handler fills the chart data,
     * scsiandalarms adds the shared header attributes, and the "url" attribute names this tab's
     * own handler.
     */
    public ActionForward diskUtilization(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        super.diskUtilization(aMapping,aForm,request,response);
        scsiandalarms(aMapping,aForm,request,response);
        request.setAttribute("url","/host_utilizationdetails.do?method=diskUtilization");
        return aMapping.findForward("success");
    }

    public ActionForward cpuUtilization(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        super.cpuUtilization(aMapping,aForm,request,response);
        scsiandalarms(aMapping,aForm,request,response);
        request.setAttribute("url","/host_utilizationdetails.do?method=cpuUtilization");
        return aMapping.findForward("success");
    }

    public ActionForward memUtilization(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        super.memUtilization(aMapping,aForm,request,response);
        scsiandalarms(aMapping,aForm,request,response);
        request.setAttribute("url","/host_utilizationdetails.do?method=memUtilization");
        return aMapping.findForward("success");
    }

    public ActionForward diskIO(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        super.diskIO(aMapping,aForm,request,response);
        scsiandalarms(aMapping,aForm,request,response);
        request.setAttribute("url","/host_utilizationdetails.do?method=diskIO");
        return aMapping.findForward("success");
    }

    public ActionForward hostDeviceTable(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        super.hostDeviceTable(aMapping,aForm,request,response);
        scsiandalarms(aMapping,aForm,request,response);
        request.setAttribute("url","/host_utilizationdetails.do?method=hostDeviceTable");
        return aMapping.findForward("success");
    }

     /**
      * Shows the SCSI tab, listing the adapter and device rows for the host's OS family.
      */
     public ActionForward scsiDetails(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception { 
        String name = (String)request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        super.populateClientLayoutInfo(request);
        setSCSIDetails(deviceId,request);
        scsiandalarms(aMapping,aForm,request,response);
        request.setAttribute("url","/host_scsidetails.do?method=scsiDetails");
        return aMapping.findForward("success");
    }
    
    /**
     * Fills the SCSI attributes for one host, choosing queries by OS name. For example, "microsoft
     * windows server" sets hostAdapterWindows and hostScsiWindows, while "red hat linux" sets the
     * Linux pair; an OS name matching neither, or null, sets nothing.
     */
    private void setSCSIDetails(String deviceId,HttpServletRequest request) throws Exception {
    	String osName = getOSNameFromHost(deviceId);
        // The substring tests work because getOSNameFromHost already lower-cases the name; a name
        // containing both words takes the Windows branch.
        if(osName!=null && (osName.indexOf("windows")!=-1)) {
            ArrayList hostAdapterWindows = getHostScsiAdaptorInfoForWindows(deviceId);
            ArrayList hostScsiWindows = getHostScsiDeviceInfoForWindows(deviceId);
            request.setAttribute("hostAdapterWindows", hostAdapterWindows);
            request.setAttribute("hostScsiWindows", hostScsiWindows);
        } else if(osName!=null && (osName.indexOf("linux")!=-1)) {
           ArrayList hostAdapterLinux  = getHostScsiAdaptorInfoForLinux(deviceId);
           ArrayList hostScsiLinux  = getHostScsiDeviceInfoForLinux(deviceId);
           request.setAttribute("hostAdapterLinux", hostAdapterLinux);
           request.setAttribute("hostScsiLinux", hostScsiLinux);
        }
    }



    /**
     * Shows the WWN tab: the combined HBA WWN string for the host plus its interconnect port list.
     */
    public ActionForward wwnInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        String name = (String)request.getParameter("name");
        request.setAttribute("name",name);
        // The shared attributes are added before layout info here, unlike the other tabs, and the
        // tab's address goes into "connurl" instead of "url".
        scsiandalarms(aMapping,aForm,request,response);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        super.populateClientLayoutInfo(request);
        String nodeWWN = getHBACombinedWWN(name,deviceId);
        request.setAttribute("nodeWWN",nodeWWN);
        List connPortsList=InventoryUtil.getInterconnectsInfo(deviceId,name);
        request.setAttribute("connPortsList",connPortsList);
        // Flag the page can test to know it is rendering the WWN tab.
        request.setAttribute("wwn","true");
        request.setAttribute("connurl","/host_wwninfo.do?method=wwnInfoPage");
        return aMapping.findForward("success");
    }

    /**
     * Fills the given form map with NAME, OS_NAME, VERSION and DEVICE_LOCATION for one device,
     * then returns that same map.
     */
    private Map getHostDeviceInfoDetails(Map parameters, String name,String deviceId) throws Exception {
        RelationalAPI relApi = RelationalAPI.getInstance();
        parameters.put("NAME",name);

        SelectQuery selectQuery = new SelectQueryImpl(new Table("Host"));
        selectQuery.addSelectColumn(new Column("Host", "OS_NAME"));
        selectQuery.addSelectColumn(new  Column("Host", "VERSION"));

        Criteria criteria = new Criteria(new Column("Host","DEVICE_ID"),deviceId,QueryConstants.EQUAL);
        selectQuery.setCriteria(criteria);
        // Each query opens its own connection through ClientStore; the DataSet is closed in
        // finally, so it is released even when reading a row throws.
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            // If several Host rows match, the loop leaves the last row's values in the map; with
            // no row, OS_NAME and VERSION keep whatever the form already held.
            while(ds.next()){
                parameters.put("OS_NAME",ds.getValue(1).toString());
                parameters.put("VERSION",ds.getValue(2).toString());
            }
        }
        catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }

        SelectQuery selectQuery1 = new SelectQueryImpl(new Table("SanManagedObject"));
        selectQuery1.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));

        Criteria criteria1 = new Criteria(new Column("SanManagedObject", "DEVICE_ID"), deviceId, QueryConstants.EQUAL);
        selectQuery1.setCriteria(criteria1);

        DataSet ds1 = relApi.executeQuery(selectQuery1,ClientStore.getDatabaseConnection());
        try{
            // Only the first matching location row is used, and it is cast to String rather than
            // converted with toString as the Host values are.
            if(ds1.next()){
                parameters.put("DEVICE_LOCATION",(String) ds1.getValue(1));
            }
        }
        catch(Exception e){
            throw e;
        }finally{
            ds1.close();
        }

        return parameters;

    }
    
     /**
      * Reads every Linux SCSI device row for the device into one Properties per row, keyed by the
      * column name.
      */
     private ArrayList getHostScsiDeviceInfoForLinux(String deviceId ) throws Exception{
        String table = "HostScsiDeviceInfo";
        ArrayList hostScsiLinux = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

        selectQuery.addSelectColumn(new  Column(table, "SCSI_ADAPTER"));
        selectQuery.addSelectColumn(new  Column(table, "SCSI_CHANNEL_NO"));
        selectQuery.addSelectColumn(new  Column(table, "SCSI_ID"));
        selectQuery.addSelectColumn(new  Column(table, "LUN_NO"));
        selectQuery.addSelectColumn(new  Column(table, "VENDOR"));
        selectQuery.addSelectColumn(new  Column(table, "MODEL"));
        selectQuery.addSelectColumn(new Column(table, "REVISION"));
        selectQuery.addSelectColumn(new Column(table, "TYPE"));

        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,QueryConstants.EQUAL);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            // The getValue indexes 1 to 8 follow the order of addSelectColumn above, so adding or
            // reordering a column means shifting these indexes to match.
            while(ds.next()){
               Properties scsilinuxProps = new Properties();
               scsilinuxProps.put("SCSI_ADAPTER", ds.getValue(1).toString());
               scsilinuxProps.put("SCSI_CHANNEL_NO", ds.getValue(2).toString());
               scsilinuxProps.put("SCSI_ID", ds.getValue(3).toString());
               scsilinuxProps.put("LUN_NO", ds.getValue(4).toString());
               scsilinuxProps.put("VENDOR", ds.getValue(5).toString());
               scsilinuxProps.put("MODEL", ds.getValue(6).toString());
               scsilinuxProps.put("REVISION", ds.getValue(7).toString());
               scsilinuxProps.put("TYPE", ds.getValue(8).toString());
               hostScsiLinux.add(scsilinuxProps);
             }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
      return hostScsiLinux;
     }

    /**
     * Reads Linux SCSI adapter rows, keeping only the VENDOR and MODEL columns.
     */
    private ArrayList getHostScsiAdaptorInfoForLinux(String deviceId) throws Exception{
        String table = "HostScsiAdapterInfo";
        ArrayList hostAdapterLinux = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

        selectQuery.addSelectColumn(new Column(table, "VENDOR"));
        selectQuery.addSelectColumn(new Column(table, "MODEL"));

        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,QueryConstants.EQUAL);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
               Properties adapterlinuxProps = new Properties();
               adapterlinuxProps.put("VENDOR", ds.getValue(1).toString());
               adapterlinuxProps.put("MODEL", ds.getValue(2).toString());
               hostAdapterLinux.add(adapterlinuxProps);
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return hostAdapterLinux;
    }

    /**
     * Reads Windows SCSI device rows from the same table as the Linux query but only its VENDOR,
     * MODEL and TYPE columns, which is what the Windows view shows.
     */
    private ArrayList getHostScsiDeviceInfoForWindows(String deviceId ) throws Exception{
        String table = "HostScsiDeviceInfo";
        ArrayList hostScsiWindows = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

        selectQuery.addSelectColumn(new Column(table, "VENDOR"));
        selectQuery.addSelectColumn(new Column(table, "MODEL"));
        selectQuery.addSelectColumn(new Column(table, "TYPE"));

        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,QueryConstants.EQUAL);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
               Properties scsiwindowsProps = new Properties();
               scsiwindowsProps.put("VENDOR", ds.getValue(1).toString());
               scsiwindowsProps.put("MODEL", ds.getValue(2).toString());
               scsiwindowsProps.put("TYPE", ds.getValue(3).toString());
               hostScsiWindows.add(scsiwindowsProps);
             }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return hostScsiWindows;
    }

    /**
     * Reads Windows SCSI adapter rows; unlike the Linux version this also includes TYPE.
     */
    private ArrayList getHostScsiAdaptorInfoForWindows(String deviceId) throws Exception{
        String table = "HostScsiAdapterInfo";
        ArrayList hostAdapterWindows = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

        selectQuery.addSelectColumn(new Column(table, "VENDOR"));
        selectQuery.addSelectColumn(new Column(table, "MODEL"));
        selectQuery.addSelectColumn(new Column(table, "TYPE"));

        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,QueryConstants.EQUAL);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
               Properties adapterwindowsProps = new Properties();
               adapterwindowsProps.put("VENDOR", ds.getValue(1).toString());
               adapterwindowsProps.put("MODEL", ds.getValue(2).toString());
               adapterwindowsProps.put("TYPE", ds.getValue(3).toString());
               hostAdapterWindows.add(adapterwindowsProps);
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return hostAdapterWindows;
    } 

    /**
     * Returns the device's OS name lower-cased and trimmed, so callers can match on substrings
     * such as "windows", "linux" or "aix"; it returns null when no Host row exists.
     */
    private String getOSNameFromHost(String deviceId ) throws Exception{
        String table = "Host";
        String osname=null;
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

        selectQuery.addSelectColumn(new Column(table, "OS_NAME"));

        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,QueryConstants.EQUAL);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            // Only the first row is read, even if several Host rows match the device id.
            if(ds.next()){
                osname = ds.getValue(1).toString();
                osname = osname.toLowerCase().trim();
            }else{
                osname = null;
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return osname;           
    }

    /**
     * True when either the adapter list or the device list for the host's OS family has at least
     * one row; false when both are empty, when osName is null, or when it names neither Windows
     * nor Linux.
     */
    private boolean checkScsiInfoAvailable(String deviceId,String osName) throws Exception{         
        
        if(osName!=null && (osName.indexOf("windows")!=-1)) {
               ArrayList hostAdapterWindows = getHostScsiAdaptorInfoForWindows(deviceId);
               ArrayList hostScsiWindows = getHostScsiDeviceInfoForWindows(deviceId);
               if(hostAdapterWindows.isEmpty() && hostScsiWindows.isEmpty()){
                   return false;
               }else{
                   return true;
               }
        }else if(osName!=null && (osName.indexOf("linux")!=-1)) {
                   ArrayList hostAdapterLinux  = getHostScsiAdaptorInfoForLinux(deviceId);
                   ArrayList hostScsiLinux  = getHostScsiDeviceInfoForLinux(deviceId);
                   if(hostAdapterLinux.isEmpty() && hostScsiLinux.isEmpty()){
                           return false;
                   }else{
                           return true;
                   }
        } 
        return false;
    }
    
    /**
     * Builds the PDF report by running in one request the same data steps that the separate tabs
     * use, then converts the filled request and form to a PDF file.
     */
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception{
        String name = (String)request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        DynaActionForm deviceInfoBean = (DynaActionForm) aForm;
        Map parameters = deviceInfoBean.getMap();
        // The form map is filled first because the PDF conversion below is handed the form.
        parameters = getHostDeviceInfoDetails(parameters, name, deviceId);
        this.fetchAvailabilityImage(name, request, response);
        super.diskUtilization(aMapping,aForm,request,response);
        super.cpuUtilization(aMapping,aForm,request,response);
        super.hostDeviceTable(aMapping,aForm,request,response);
        String osname = getOSNameFromHost(deviceId);
        super.memUtilization(aMapping,aForm,request,response);
        // Disk I/O data is added only for hosts whose OS name contains "aix"; other hosts get no
        // diskIO section.
        if(osname!=null && osname.indexOf("aix")!=-1) {
        	super.diskIO(aMapping,aForm,request,response);
        }
      //Retrieving the hardWare details if it is avaliable
        boolean scsi= checkScsiInfoAvailable(deviceId,osname);
        if(scsi){
        	setSCSIDetails(deviceId,request);
         }
        String nodeWWN = getHBACombinedWWN(name,deviceId);
        request.setAttribute("nodeWWN",nodeWWN);
        List connPortsList=InventoryUtil.getInterconnectsInfo(deviceId,name);
        request.setAttribute("connPortsList",connPortsList);
        // Runs last, so the request and form it is handed already carry every value gathered
        // above; the returned file name is then put on the request for the "pdfview" page.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
    
    /**
     * Builds one string from the WWNs of the host's topology children: each child with an FcInfo
     * row contributes "suffix-WWN:", where the suffix is the child key with the host name removed.
     * For example, host "h1" with children "h1_p0" (WWN A) and "h1_p1" (WWN B) gives
     * "_p0-A:_p1-B:", trailing colon included.
     */
    public static String getHBACombinedWWN(String name,String deviceId) throws Exception{
        ArrayList wwnList = new ArrayList();
        // children keys that have a WWN, kept in step with wwnList
        ArrayList keyList = new ArrayList();
        String combinedStr="";
        try {
            TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
            ManagedObject mObj = topoApi.getByName(name);
            // Children come from the topology object found by name; each child key is treated as a
            // device name and resolved to its own device id.
            String[] childrenKeys = mObj.getChildrenKeys();
            for(int count=0;count<childrenKeys.length;count++){
                out.info("Children Key : "+ childrenKeys[count]);
                String hbadeviceId = InventoryUtil.getDeviceIdFromName(childrenKeys[count]);
                RelationalAPI relApi = RelationalAPI.getInstance();
                SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
                selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
                Criteria criteria = new Criteria(new Column("FcInfo","DEVICE_ID"),hbadeviceId,QueryConstants.EQUAL);
                selectQuery.setCriteria(criteria);
                DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
                try{
                    // Only the first FcInfo row per child is used, and children with no row are
                    // skipped; keyList is added to in the same step so both lists keep matching
                    // indexes.
                    if(ds.next()){
                        String nodeWWN = (ds.getValue(1)).toString();
                        out.info("Node WWN " + nodeWWN);
                        wwnList.add(nodeWWN);
                        keyList.add(childrenKeys[count]);
                    }
                }catch(Exception e){
                    throw e;
                }finally{
                    ds.close();
                }
            }
            // When no child had a WWN, the method returns the fixed text "Not Available" instead
            // of a combined string.
            if(!wwnList.isEmpty()){
                for(int listsize=0;listsize<wwnList.size();listsize++){
                    String childKey = (String) keyList.get(listsize);
                    // Null or empty keys are skipped, so they add nothing to the string even
                    // though their WWN is in the list.
                    if(childKey!=null && !childKey.equals("")){
                       // replaceAll reads the host name as a regular expression and removes every
                       // match of it from the child key, not just a leading one.
                       combinedStr = combinedStr + childKey.replaceAll(name,"") + "-"
                                    + wwnList.get(listsize) +":";
                    }
                }
                out.fine("Combined String " + combinedStr);
             }else{
                 return "Not Available";
            }
        } catch (Exception e) {
            throw e;
        }
        return combinedStr;
    }
}
