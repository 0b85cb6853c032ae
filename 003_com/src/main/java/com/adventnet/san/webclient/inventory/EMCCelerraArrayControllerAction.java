/*
 * Serves the detail, product and PDF pages for a RAID controller named by the request's name
 * parameter. Each handler turns the name into a device id and fills the form map with controller
 * columns or product data. It adds the inherited availability image, main-page and management
 * data. The detail, edit and PDF handlers also store the controller's port list from
 * fetchCelerraraidCtrlPort as a request attribute. editDeviceInfo writes the edited physical
 * location before reloading, and exportPdfPage renders the gathered data into a PDF using the
 * layout field.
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
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class EMCCelerraArrayControllerAction extends RaidControllerAction{
  /**
   * Path of the layout that exportPdfPage hands to SANPDFUtil. It is public, static and non-final,
   * so any code can change it, and the change affects every later export.
   */
  public static String layout = "webclient/common/conf/pdflayouts/inventory/emc/EMCCelerraControllerDetailsLayout.xml";

  @Override
  public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    // The controller's name parameter becomes the device id used by the controller and port
    // queries.
    String cntrName = request.getParameter("name");
    String cntrDeviceId =  InventoryUtil.getDeviceIdFromName(cntrName);
    Map map = ((DynaActionForm)aForm).getMap();
    fetchRaidControllerInfo(map, cntrDeviceId);
    fetchAvailabilityImage(cntrName, request, (HttpServletResponse)response);
    super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
    //Raid Controller port information
    ArrayList raidFCPortList = fetchCelerraraidCtrlPort(cntrDeviceId);
    // Here the port list goes under raidFCPortList, while exportPdfPage stores the same data as
    // raidControllerPortList, so each view must read its own key.
    request.setAttribute("raidFCPortList",raidFCPortList);
    fetchManagementInfo(aForm, request, cntrName);
    request.setAttribute("url","/emccelerraraidcontroller.do?method=deviceInfoPage");
    return aMapping.findForward("success");
  }  
  
  /**
   * Stores the PHYSICAL_LOCATION from the form on the controller's RaidController row, then
   * rebuilds the page data. The update runs first so that the fetches below read the new value.
   */
  public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String cntrName = request.getParameter("name");
    String cntrDeviceId =  InventoryUtil.getDeviceIdFromName(cntrName);
    Map map = ((DynaActionForm)aForm).getMap();
    //Set the physical location in RaidController table and fill the map.
    UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
    updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String)map.get("PHYSICAL_LOCATION"));
    Column column = new Column("RaidController","DEVICE_ID");
    Criteria criteria = new Criteria(column,cntrDeviceId,0);
    updateQuery.setCriteria(criteria);
    ClientStore.printSqlForUpdate(updateQuery);
    DataAccess.update(updateQuery);
    super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
    // fetchGeneralDeviceInfo runs before fetchRaidControllerInfo, so for any key that both write,
    // the page shows the controller query's value.
    super.fetchGeneralDeviceInfo(map, cntrDeviceId);
    fetchAvailabilityImage(cntrName, request, (HttpServletResponse)response);
    fetchManagementInfo(aForm, request, cntrName);
    fetchRaidControllerInfo(map, cntrDeviceId);
    //Raid Controller port information
    ArrayList raidFCPortList = fetchCelerraraidCtrlPort(cntrDeviceId);
    request.setAttribute("raidFCPortList",raidFCPortList);
    request.setAttribute("url","/emccelerraraidcontroller.do?method=deviceInfoPage");
    return aMapping.findForward("success"); 
  }

  /**
   * Loads product data instead of controller columns and sets product_info to true alongside the
   * product page's url.
   */
  @Override
  public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
  {
      String name = request.getParameter("name");
      String deviceId = InventoryUtil.getDeviceIdFromName(name);  
      this.fetchProductInfo(aForm, deviceId);
      fetchAvailabilityImage(name, request, (HttpServletResponse)response);
      super.mainPage(aMapping, aForm, request, response, deviceId);
      fetchManagementInfo(aForm, request, name);
      request.setAttribute("url","/emccelerraraidcontroller_productinfo.do?method=productInfoPage");
      request.setAttribute("product_info","true");
      return aMapping.findForward("success");
  }
  
  /**
   * Loads the product, availability, main-page, controller and port data into the form and request
   * before calling convertXML2PDF, which is given the request, the form and the layout. The
   * returned file name reaches the pdfview forward as pdfFile.
   */
  @Override
  public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String name = request.getParameter("name");
    request.setAttribute("name",name);
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm)aForm).getMap();
    this.fetchProductInfo(aForm,deviceId);
    super.mainPage(aMapping, aForm, request,response, deviceId);
    fetchAvailabilityImage(name, request, response);
    this.fetchRaidControllerInfo(map,deviceId);
    List raidControllerPortList = this.fetchCelerraraidCtrlPort(deviceId);
    request.setAttribute("raidControllerPortList",raidControllerPortList);
    String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,this.layout);
    request.setAttribute("pdfFile",pdfFileName);
    return aMapping.findForward("pdfview");
   }  
  
  /**
   * Reads nine controller columns for the device into the map, keyed by column name, and returns
   * the same map it was given.
   */
  private Map fetchRaidControllerInfo(Map map,String deviceId) throws Exception
  {
    
    SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
    selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
    selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
    selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
    selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
    selectQuery.addSelectColumn(new Column("RaidController","PS_STATUS"));
    selectQuery.addSelectColumn(new Column("RaidController","BATTERY_BACKUP_STATUS"));
    selectQuery.addSelectColumn(new Column("RaidController","MANAGED_RAID_GROUPS"));
    selectQuery.addSelectColumn(new Column("RaidController","PHYSICAL_LOCATION"));
    selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
    
   
    // RaidController reaches SanManagedObject by DEVICE_ID, and then ManagedObject by NAME, which
    // supplies the TYPE column.
    Join join = new Join(new Table("RaidController"), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);
    selectQuery.addJoin(join);
    join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"},2);
    selectQuery.addJoin(join);
    Criteria criteria = new Criteria(new Column("RaidController","DEVICE_ID"),deviceId,0); 
    selectQuery.setCriteria(criteria);
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    try
    {
      while(ds.next()){
          // The bound 9 matches the nine select columns. Null values become Not Available, and
          // when several rows match, the last one wins.
          for(int i=0;i<9;i++){
            String label = ds.getColumnName(i+1);
            String value = "Not Available";
            if(ds.getValue(i+1) != null){
              value = ds.getValue(i+1).toString();
              }
            map.put(label,value);
            }
         }
    }
    catch(Exception e){
      throw e;
    }finally{
      ds.close();
    }
  return map;  
  }  

  /**
   * Lists a controller's ports. Each matching RaidControllerPort row becomes a Properties object
   * that holds the port name and operational status, keyed by column name. It returns an empty
   * list when no port has that CONTROLLER_ID, and being static it needs no action instance.
   */
  public static ArrayList fetchCelerraraidCtrlPort(String ctrlDeviceId) throws Exception{  
   SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
   selectQuery.addSelectColumn(new Column("FcInfo","PORT_NAME")); 
   selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
   //raidControllerPortList , port , fcinfo tables
   
   Join join = new Join(new Table("RaidControllerPort"), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"},2);
   selectQuery.addJoin(join);
   // Port and FcInfo are both matched on their DEVICE_ID against the RaidControllerPort's PORT_ID,
   // so the status and the port name are looked up with the same port id.
   Join joinFcinfo = new Join(new Table("RaidControllerPort"), new Table("FcInfo"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
   selectQuery.addJoin(joinFcinfo); 
    Criteria criteria = new Criteria(new Column("RaidControllerPort","CONTROLLER_ID"),ctrlDeviceId,0);
    selectQuery.setCriteria(criteria);
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    ArrayList raidPortArr = new ArrayList();
    try
    {
      while(ds.next()){
          Properties portProps = new Properties();
          // Two columns are read per row. For example, a port whose OPER_STATUS is null gets Not
          // Available under that key, while PORT_NAME keeps its stored value.
          for(int i=0;i<2;i++){
            String label = ds.getColumnName(i+1);
            String value = "Not Available";
            if(ds.getValue(i+1) != null){
              value = ds.getValue(i+1).toString();
            }
            portProps.put(label,value);
          }
          raidPortArr.add(portProps);
      }
    }
    catch(Exception e){
      throw e;
    }finally{
      ds.close();
    }
    return raidPortArr;
  }  
}
