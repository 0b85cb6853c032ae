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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/** 
* This class is responsible for Rendering the DeviceInfo ,ProductInfo and TechSupportInfo of StorageTek tape libraries
*/
public class STKTapeLibraryAction extends TapeLibraryAction{
    
    /**
     * Layout file used by exportPdfPage to lay out the tape library PDF.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/stk_tapelibrary/STKTapeLibraryDetailsLayout.xml";
    
     /** Method to prepare the ActionForward to display the device info page
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */    
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        // Falls back to a "name" request attribute when the parameter is missing, so a caller that
        // only sets the attribute still reaches this page.
        if(name == null){
            name = (String)request.getAttribute("name");
        }
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        // Runs after the general info fill, so the STK-specific keys are added to the same form
        // map.
        fetchSTKDeviceInfo(map,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        // Each page built by this action sets app_url from the device id, so the view always has
        // it.
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url",app_url);
        request.setAttribute("url","/storagetektapelibrary.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
    
    /** Method to prepare the ActionForward and handle the device edit actions 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        // Only DEVICE_LOCATION in SanManagedObject is written, limited by the DEVICE_ID criterion
        // to this device's rows.
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject","DEVICE_ID");
        Criteria criteria = new Criteria(column,deviceId,0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        // The reloads happen after the update, so the page shows the saved location.
        super.mainPage(aMapping,aForm,request,response,deviceId);
        super.fetchGeneralDeviceInfo(map,deviceId);
        fetchSTKDeviceInfo(map,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        this.fetchManagementInfo(aForm,request,name);
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
    }
    
    
    /** 
     * Method to prepare the ActionForward to display the product info section for StorageTek tape library page 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */               
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        // Same name fallback as deviceInfoPage.
        if(name == null){name = (String)request.getAttribute("name");}
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        this.fetchProductInfo(aForm,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url",app_url);
        request.setAttribute("product_info","true"); 
        request.setAttribute("url","/storagetektapelibrary_productinfo.do?method=productInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Method to prepare the ActionForward to show the techsupport details for StorageTek tape library
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward  ActionForward instance
     */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        this.fetchTechSupportInfo(aForm,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url",app_url);
        request.setAttribute("techsupport_info","true");
        request.setAttribute("url","/storagetektapelibrary_techsupportinfo.do?method=techSupportInfoPage");
        return aMapping.findForward("success");
    }
    
    
    /** 
     * Method to prepare the ActionForward to export the tape library Info to PDF 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        // Called before the fetches here, unlike deviceInfoPage.
        super.mainPage(aMapping,aForm,request,response,deviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        fetchSTKDeviceInfo(map,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        this.fetchProductInfo(aForm,deviceId);
        this.fetchTechSupportInfo(aForm,deviceId);
        // Performance report data is gathered before conversion, so the PDF can include it along
        // with the device, product and tech support info.
        super.performanceReports(aMapping,aForm,request,response);
        // Must come after every fetch above, because the PDF is rendered from the request and form
        // as they are at this point.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
      
    /** 
     * Method to fetch the StorageTek tape library specific data and its SCSI id into the given map
     * @param   map    Map instance
     * @param   deviceId    deviceId Value
     */
    private void fetchSTKDeviceInfo(Map map,String deviceId)throws Exception{
        // Reads six StorageTekTapeLibrary columns plus SCSI_ID from ScsiInfo, joined on DEVICE_ID.
        // Each value goes into map keyed by its column name. With no row the map is left as it
        // was. With several rows the last row's values win.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("StorageTekTapeLibrary"));
        selectQuery.addSelectColumn(new Column("StorageTekTapeLibrary","FAST_LOAD"));
        selectQuery.addSelectColumn(new Column("StorageTekTapeLibrary","NO_CLEAN_CARTRIDGES"));
        selectQuery.addSelectColumn(new Column("StorageTekTapeLibrary","CLEAN_ENABLED"));
        selectQuery.addSelectColumn(new Column("StorageTekTapeLibrary","CAP_COUNT"));
        selectQuery.addSelectColumn(new Column("StorageTekTapeLibrary","PTP_COUNT"));
        selectQuery.addSelectColumn(new Column("StorageTekTapeLibrary","PLAYCELL_COUNT"));
        selectQuery.addSelectColumn(new Column("ScsiInfo","SCSI_ID"));
        Criteria criteria = new Criteria(new Column("StorageTekTapeLibrary","DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        // SCSI_ID comes from ScsiInfo, so that table has to be joined to the criterion on
        // StorageTekTapeLibrary.DEVICE_ID.
        Join join = new Join(new Table("StorageTekTapeLibrary"),new Table("ScsiInfo"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
        selectQuery.addJoin(join);
        RelationalAPI relApi = RelationalAPI.getInstance();
        // The query runs before the try block. If it throws, no DataSet exists and the finally
        // block never runs.
        DataSet ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
        while(ds.next()){
           // The bound 7 must equal the number of select columns. DataSet positions start at 1,
           // hence i+1: i=0 reads FAST_LOAD and i=6 reads SCSI_ID.
           for(int i = 0;i<7;i++){
               String label  = ds.getColumnName(i+1);
               // A null column is shown as "Not Available" instead of being left out of the map.
               String value = "Not Available";
                   if(ds.getValue(i+1) != null){
                       value = ds.getValue(i+1).toString();
                   }
               map.put(label,value);
           }
        }
      } 
        catch(Exception e){
            // The error reaches the caller unchanged, and the finally block still closes the
            // DataSet.
            throw e;
        }
        finally{
            ds.close();
        }
    }
}
