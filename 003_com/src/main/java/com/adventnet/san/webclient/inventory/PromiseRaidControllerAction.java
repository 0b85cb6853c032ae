/*
 * Serves the detail pages of a RAID controller as Struts dispatch methods. Each handler resolves
 * the device id from the "name" parameter and fills the DynaActionForm map through
 * fetchRaidControllerInfo and inherited helpers. It then sets request attributes and forwards to a
 * view. fetchRaidControllerInfo joins four tables and copies every selected column into the map
 * under its column name. editDeviceInfo stores PHYSICAL_LOCATION from the submitted form and
 * rebuilds the device page data from the database, and exportPdfPage collects the data and
 * converts it using a PDF layout.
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Handlers take "name" only from the request parameter, with no request-attribute fallback.
 */
public class PromiseRaidControllerAction extends RaidControllerAction{

    /**
     * Layout resource passed to convertXML2PDF by exportPdfPage; static, so it is shared by all
     * instances.
     */
    public static String layout = "webclient/common/conf/pdflayouts/inventory/promise/raid/PromiseRaidControllerDetailsLayout.xml";

    public PromiseRaidControllerAction(){
        super();
    }

    /**
     * Does not call fetchGeneralDeviceInfo; NAME and TYPE come from the controller join instead.
     */
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws Exception{
        
        String cntrName = request.getParameter ("name");
        String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
        
        Map map = ((DynaActionForm)aForm).getMap();
        fetchRaidControllerInfo(map, cntrDeviceId);
        fetchAvailabilityImage(cntrName, request, response);
	super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
        fetchManagementInfo(aForm,request,cntrName);
        request.setAttribute("url","/promiseraidcontroller.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Matches the RaidController row by DEVICE_ID. Because fetchRaidControllerInfo runs after the
     * update and after fetchGeneralDeviceInfo, the map shows the newly stored location, and
     * controller columns override same-named general keys.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) throws Exception
    {
        String cntrName = request.getParameter("name");
        String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
        Map map = ((DynaActionForm)aForm).getMap();
        UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
        // The key read here equals the column name that fetchRaidControllerInfo writes, so the
        // edit form round-trips with the page it came from.
        updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String)map.get("PHYSICAL_LOCATION"));
        Column column = new Column("RaidController", "DEVICE_ID");
        Criteria criteria = new Criteria(column, cntrDeviceId, 0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate (updateQuery);                                                                                                      
        DataAccess.update(updateQuery);                                                                 
        super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
        super.fetchGeneralDeviceInfo(map, cntrDeviceId);
        fetchAvailabilityImage(cntrName, request, response);
        fetchManagementInfo(aForm,request,cntrName);
        fetchRaidControllerInfo(map, cntrDeviceId);
        request.setAttribute("url","/promiseraidcontroller.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Forwards to "success" like the device page, with "product_info" telling the view to show the
     * product section.
     */
    public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,
                                         HttpServletRequest request,HttpServletResponse response) throws Exception{
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        fetchProductInfo(aForm,deviceId);
        fetchAvailabilityImage(name, request, response);
	super.mainPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm,request,name);
        request.setAttribute("url","/promiseraidcontroller_productinfo.do?method=productInfoPage");
        request.setAttribute("product_info", "true");
        return aMapping.findForward("success");
    }
    
    /**
     * Loads product and controller data, then converts the form with the layout; the resulting
     * file name goes into "pdfFile" for the "pdfview" forward.
     */
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response) throws Exception{
        
        String name = request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        
        fetchProductInfo(aForm, deviceId);
        
        super.mainPage(aMapping, aForm, request, response, deviceId);
        
        fetchAvailabilityImage(name,request,response);
        
        fetchRaidControllerInfo(map, deviceId);
        
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
    
    /**
     * Fills and returns the caller's own map; callers ignore the return value. Keys are result
     * column names, and nulls become "Not Available". If several rows match, the last one's values
     * remain; with no rows the map is unchanged.
     */
    private Map fetchRaidControllerInfo(Map map, String deviceId) throws Exception{
        
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
      	
	// The select list totals 23 columns: 2 from the object tables, 7 from RaidController and 14
	// controller-specific ones. The copy loop bound must match that count, or added columns are
	// never read.
	selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
        selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
        selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
        selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
	selectQuery.addSelectColumn(new Column("RaidController", "PS_STATUS"));
      	selectQuery.addSelectColumn(new Column("RaidController", "BATTERY_BACKUP_STATUS"));
      	selectQuery.addSelectColumn(new Column("RaidController", "MANAGED_RAID_GROUPS"));
        selectQuery.addSelectColumn(new Column("RaidController", "PHYSICAL_LOCATION"));
	selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));
	
        selectQuery.addSelectColumn(new Column("PromiseRaidController","CONTROLLER_INDEX"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController","PART_NUMBER"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController","HW_REVISION"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController","SCSI_PROTOCOL"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController","BOOT_LOADER_REVISION"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController","SW_REVISION"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "CONTROLLER_ROLE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "MEMORY_TYPE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "MEMORY_SIZE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "FLASH_TYPE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "FLASH_SIZE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "RAM_TYPE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "RAM_SIZE"));
      	selectQuery.addSelectColumn(new Column("PromiseRaidController", "READINESS_STATE"));
      	

        // Joins link the controller to its managed object by DEVICE_ID, that object to
        // ManagedObject by NAME, and the controller to its detail row via RAID_CONTROLLER_ID.
        Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"), new String[] {"DEVICE_ID"},new String[] {"DEVICE_ID"},2);
        selectQuery.addJoin(join);
        join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"), new String[] {"NAME"},new String[] {"NAME"},2);
        selectQuery.addJoin(join);
        join = new Join(new Table("RaidController"),new Table("PromiseRaidController"), new String[] {"DEVICE_ID"},new String[] {"RAID_CONTROLLER_ID"},2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("RaidController","DEVICE_ID"), (Object)deviceId, 0);
        
	selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
                for(int i=0;i<23;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1) != null)
                    {
                        value = ds.getValue(i+1).toString();
                    }
                    map.put(label,value);
                }
            }
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            // Closes the data set on both normal and exceptional exit.
            ds.close();
        }
        return map;
    }
}
