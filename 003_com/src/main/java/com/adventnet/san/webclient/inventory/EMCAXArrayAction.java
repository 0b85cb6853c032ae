/*
 * Serves the web pages for an array device named by the request's name parameter. Each handler
 * turns the name into a device id, fills the form's map and request attributes, and then forwards
 * to a view. fetchEMCAXArrayInfo loads the general and RAID columns for the device into the form
 * map. The handlers combine it with the inherited tech-support, product and management fetches and
 * with mainPage. editDeviceInfo saves the edited location before reloading, so the page shows the
 * stored value.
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
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class EMCAXArrayAction extends RaidAction{

  @Override
  public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    // The name parameter is the managed object's name; it becomes the device id that the data
    // fetches and mainPage take, while fetchManagementInfo and the topology lookup use the name
    // itself.
    String name = request.getParameter("name");
    String deviceId =  InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm)aForm).getMap();
    fetchEMCAXArrayInfo(map, deviceId,name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    request.setAttribute("url","/emcaxarray.do?method=deviceInfoPage");
    return aMapping.findForward("success");
  }  
  
  @Override
  public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String name = request.getParameter("name");
    String deviceId =  InventoryUtil.getDeviceIdFromName(name);
    this.fetchProductInfo(aForm,deviceId);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    request.setAttribute("url","/emcaxarray_productinfo.do");
    return aMapping.findForward("success");    
  }
  
  @Override
  public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String name = request.getParameter("name");
    String deviceId =  InventoryUtil.getDeviceIdFromName(name);
    this.fetchTechSupportInfo(aForm, deviceId);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    request.setAttribute("url","/emcaxarray_techsupportinfo.do");
    return aMapping.findForward("success");    
  }
  
  /**
   * Saves the DEVICE_LOCATION value submitted in the form to the device's SanManagedObject row,
   * then refills the form from the database. The update must stay before the fetches, or the page
   * would show the old location.
   */
  public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String name = request.getParameter("name");
    String deviceId =  InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm)aForm).getMap();
    //Set the device location in SanManagedObject table and fill the map.
    UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
    updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
    Column column = new Column("SanManagedObject","DEVICE_ID");
    Criteria criteria = new Criteria(column,deviceId,0);
    updateQuery.setCriteria(criteria);
    ClientStore.printSqlForUpdate(updateQuery);
    DataAccess.update(updateQuery);
    fetchEMCAXArrayInfo(map, deviceId,name);
    fetchTechSupportInfo(aForm, deviceId);   
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    request.setAttribute("url","/emcaxarray.do?method=deviceInfoPage");
    return aMapping.findForward("success");  
  }

  /**
   * Builds the data for the PDF view. Unlike the page handlers, it also stores the name in the
   * request and loads both tech-support and product info. It skips the management info and
   * forwards to pdfview instead of success.
   */
  @Override
  public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String name = request.getParameter("name");
    request.setAttribute("name",name);
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm)aForm).getMap();
    this.fetchEMCAXArrayInfo(map, deviceId,name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    this.fetchTechSupportInfo(aForm, deviceId);
    this.fetchProductInfo(aForm, deviceId);
    return aMapping.findForward("pdfview");
  }
  
  /**
   * Copies the device's name, location, type, drive count, capacity, RAID level, interface and
   * array status into the map under their column names, then sets DISPLAYNAME. Any exception is
   * rethrown, and the data set is closed either way.
   */
  protected void fetchEMCAXArrayInfo(Map map, String deviceId,String name) throws Exception
  {
    TopoAPI topoApi    = (TopoAPI)ClientStore.getAPI("TopoAPI");
    ManagedObject mObj = topoApi.getByName(name);
    // displayName is the custom name kept as a user property of the topology object; it decides
    // the DISPLAYNAME entry below.
    String  displayName=(String)mObj.getUserProperty("displayName");
        
    SelectQuery selectQuery = new SelectQueryImpl(new Table("Raid"));
    selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));//To get the Name of the EMCAXArray Device
    selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
    selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));//To get the Type of the EMCAXArray Device
    selectQuery.addSelectColumn(new Column("Raid","NO_OF_DRIVES"));
    selectQuery.addSelectColumn(new Column("Raid","SYSTEM_CAPACITY"));
    selectQuery.addSelectColumn(new Column("Raid","RAID_LEVEL"));
    selectQuery.addSelectColumn(new Column("Raid","SYSTEM_INTERFACE"));
    selectQuery.addSelectColumn(new Column("EMCAXArray","STATUS"));
    
    // Raid is joined to SanManagedObject and EMCAXArray by DEVICE_ID, and SanManagedObject to
    // ManagedObject by NAME, so that one row carries all eight selected columns for the device.
    Join join = new Join(new Table("Raid"), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);//To get the EMCAXArray Information
    selectQuery.addJoin(join);
    join = new Join(new Table("Raid"), new Table("EMCAXArray"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);//To get the EMCAXArray Information
    selectQuery.addJoin(join);
    join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"},2);//To get the EMCAXArray Information
    selectQuery.addJoin(join);    
    Criteria criteria = new Criteria(new Column("Raid","DEVICE_ID"),deviceId,0); 
    selectQuery.setCriteria(criteria);//Criteria for the EMCAXArray
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    try
    {
      while(ds.next()){
          // The bound 8 must equal the number of select columns added above. Columns are read by
          // position 1 to 8 and stored under the name the data set reports. If several rows match,
          // later rows overwrite earlier ones; if none match, the map keeps whatever it held.
          for(int i=0;i<8;i++){
            String label = ds.getColumnName(i+1);
            // Null database values are shown as the text Not Available; for example, a null
            // RAID_LEVEL puts Not Available under that column's label.
            String value = "Not Available";
            if(ds.getValue(i+1) != null){
              value = ds.getValue(i+1).toString();
            }
            map.put(label,value);
          }
      }
      // A blank or whitespace-only display name, such as two spaces, falls back to the NAME value
      // just read. If no row matched, that is whatever NAME the map already held, possibly null.
      if(displayName == null || displayName.trim().equals(""))
      {
        map.put("DISPLAYNAME", (String)map.get("NAME"));
      }
      else{
          map.put("DISPLAYNAME", displayName);//As the custom name has the highest precedence it is shown in the generic parameters view
      }
    }
    catch(Exception e){
      throw e;
    }finally{
      // Closing in finally releases the data set even when reading a row throws.
      ds.close();
    }
  }  
}
