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
 * <p>Extends the RaidControllerAction to provide device specific info </p>
 */


public class STKRaidControllerAction extends RaidControllerAction{

    /**
     * Layout file that exportPdfPage hands to convertXML2PDF; it decides how the form values are
     * laid out in the raid controller PDF.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/stk_raid/STKRaidControllerDetailsLayout.xml";
   /* 
    * Method to prepare the ActionForward to display the device info page.
    * @param   aMapping    Actionmapping instance
    * @param   aForm       ActionForm instance
    * @param   request     HttpServletRequest instance
    * @param   response    HttpServletResponse Instance
    * @return  ActionForward 
    */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        // Every later lookup is keyed by this id, so all of them depend on the "name" request
        // parameter.
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        // fetchGeneralDeviceInfo fills this form map, and the WWN lookup below writes into the map
        // it gets from the same form.
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        Map raidMap = ((DynaActionForm)aForm).getMap();
        // Adds the WWN key to the form map; the returned reference is not read after this.
        raidMap = fetchSTKRaidControllerInfo(raidMap,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        // Set only after the fetches, so the page is told to come back to this controller's device
        // info action.
        request.setAttribute("url","/storagetekraidcontroller.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
    /** 
     * Method to prepare the ActionForward and handle the device edit actions 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward
     */ 
    public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        // Only PHYSICAL_LOCATION is written, and its value comes from the submitted form map. The
        // DEVICE_ID criterion ties the update to the device named in the request.
        UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
        updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String)map.get("PHYSICAL_LOCATION"));
        Column column = new Column("RaidController","DEVICE_ID");
        Criteria criteria = new Criteria(column,deviceId,0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate(updateQuery);
        // The update runs before the fetches below, so the page that is returned already shows the
        // new location.
        DataAccess.update(updateQuery);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        super.fetchGeneralDeviceInfo(map,deviceId);
        Map raidMap = ((DynaActionForm)aForm).getMap();
        raidMap = fetchSTKRaidControllerInfo(raidMap,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        this.fetchManagementInfo(aForm,request,name);
        return aMapping.findForward("success");
    }
    
    
    /** 
     * Method to prepare the ActionForward to display the product info section for StorageTek RaidController page 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */ 
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        this.fetchProductInfo(aForm,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        request.setAttribute("url","/storagetekraidcontroller_productinfo.do?method=productInfoPage"); 
        request.setAttribute("product_info","true"); 
        return aMapping.findForward("success");
    }
    
    
    /**
     * Method to prepare the ActionForward to export the raid controller Info to PDF 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        Map raidMap = ((DynaActionForm)aForm).getMap();
        raidMap = fetchSTKRaidControllerInfo(raidMap,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        this.fetchProductInfo(aForm,deviceId);
        // convertXML2PDF reads from the request and the form, so every fetch above has to run
        // before this call.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
    
    
    /**
     * Method to fetch the StorageTek RaidController WWN from the FcInfo table
     * @param   parameters  Device Map used to store the device
     * @param   deviceId    deviceId value
     * @return  Map  
     */
    private Map fetchSTKRaidControllerInfo(Map parameters,String deviceId)throws Exception{
        // Puts this device's WWN from FcInfo into parameters and returns that same map. Only the
        // first row is read. With no row the map gets no WWN key and is left as it was.
        String table = "FcInfo";
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table,"WWN"));
        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        // The query runs before the try block. If it throws, no DataSet exists and the finally
        // block never runs.
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
        if(ds.next()){
            parameters.put("WWN",(String)ds.getValue("WWN"));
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
        return parameters;
    }
     
    
}
