/*
 * Builds the McData switch port pages as Struts dispatch actions over a DynaActionForm.
 * deviceInfoPage can save a submitted display name to ManagedObject. It then fills the form
 * through the inherited port loader and through getMcDataPortDeviceInfoDetails, which adds admin
 * status, hardware state, transmitter type and module type from FcFaSwitchPort. perfPage hands the
 * port name and the chosen period to the inherited performance report loader and publishes the
 * links the view needs. exportPdfPage runs the same loaders plus the performance reports before
 * rendering the PDF layout.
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

public class McDataSwitchPortAction extends FcSwitchPortAction 
{
  static Logger out = Logger.getLogger("com.adventnet.san");
  private FcSwitchPortAction fcPortAction = new FcSwitchPortAction();
  public InventoryUtil invUtil = new InventoryUtil();
  /**
   * Layout file given to convertXML2PDF in exportPdfPage to render the port details PDF.
   */
  public static String layout = "/webclient/common/conf/pdflayouts/inventory/mcdata/McDataSwitchPortDetailsLayout.xml";
  /**
   * Forwards to "mcdata_ports". Unlike the switch page, a port edit writes only DISPLAYNAME, and
   * only when update is "true" and save is "Submit".
   */
  public ActionForward deviceInfoPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
       String name = request.getParameter("name");
       request.setAttribute("name",name);
       String deviceId = InventoryUtil.getDeviceIdFromName(name);
       String update = request.getParameter("update");
       String save = request.getParameter("save");
       
       DynaActionForm deviceInfoBean = (DynaActionForm) aForm ;
       Map parameters = deviceInfoBean.getMap(); 
       if((update!= null )&&(save!=null))
       {
                   if((update.equals("true"))&&(save.equals("Submit")))
                   {
                           UpdateQuery updQry1 =new UpdateQueryImpl("ManagedObject");
                            updQry1.setUpdateColumn("DISPLAYNAME",(String)parameters.get("DISPLAYNAME"));
                            Column column1 = new Column ("ManagedObject", "NAME");
                            // Display names are matched by the raw request name in ManagedObject,
                            // not by the resolved device id.
                            Criteria criteria1 = new Criteria(column1,name,0);
                            updQry1.setCriteria(criteria1);
                            ClientStore.printSqlForUpdate(updQry1);
                            DataAccess.update(updQry1);
                   }
       }       

      // Runs whether or not the update happened, so after a save the form shows the stored display
      // name.
      parameters = getSwitchPortDeviceInfoDetails(parameters,name,deviceId);
       
       DynaActionForm mcdataportdeviceInfoBean = (DynaActionForm) aForm ;
       Map mcdataParameters = mcdataportdeviceInfoBean.getMap();
       // The McData port fields are added to the same form map the generic port loader just
       // filled.
       mcdataParameters = getMcDataPortDeviceInfoDetails(mcdataParameters,deviceId);
       
        fetchAvailabilityImage(name,request,response);
        
        super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
        fetchManagementInfo(aForm,request,name);
        request.setAttribute("url","/mcdataswitchports.do?method=deviceInfoPage");
       return aMapping.findForward("mcdata_ports"); 
    }
   
  
  /**
   * Takes no device id; the port name is appended to both links as given. For example, name=p1
   * yields "/mcdataswitchperf.do?method=perfPage&name=p1" and the matching deviceInfoPage parent
   * link. The period option is passed on and echoed back so the view can keep the selected period.
   */
  public ActionForward perfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    String portName = request.getParameter("name");
    super.populateClientLayoutInfo(request);  
    String periodOption = request.getParameter("periodgrp");
    super.fetchSwitchPortPerformanceReports(portName,request,periodOption);
    request.setAttribute("perfurl","/mcdataswitchperf.do?method=perfPage&name="+portName);
    request.setAttribute("parenturl","/mcdataswitchports.do?method=deviceInfoPage&name="+portName);
    request.setAttribute("periodgrp",periodOption);
    return aMapping.findForward("success");    
  }
  public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
   String name = request.getParameter("name");
   request.setAttribute("name",name); 
   String deviceId = InventoryUtil.getDeviceIdFromName(name);  
   super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);  
   DynaActionForm deviceInfoBean = (DynaActionForm) aForm ;
   Map parameters = deviceInfoBean.getMap();
   parameters = getSwitchPortDeviceInfoDetails(parameters,name,deviceId); 
   DynaActionForm mcdataportInfoBean = (DynaActionForm) aForm ;
   Map parameters1 = mcdataportInfoBean.getMap();
   parameters1 = getMcDataPortDeviceInfoDetails(parameters1,deviceId);
   fetchAvailabilityImage(name,request,response);
   // The forward returned by performanceReports is discarded; only the state it leaves on the form
   // and request reaches the PDF.
   super.performanceReports(aMapping,aForm,request,response);
   String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
   request.setAttribute("pdfFile",pdfFileName);
   return aMapping.findForward("pdfview");
 }
  /**
   * Queries FcFaSwitchPort for the row whose PORT_ID equals the device id; indexes 1 to 4 follow
   * the select order ADMIN_STATUS, PORT_HARDWARE_STATE, TRANSMITTER_TYPE, MODULE_TYPE. With no row
   * the map is unchanged; with several rows, the last one wins.
   */
  private  Map getMcDataPortDeviceInfoDetails(Map parameters, String deviceId)throws Exception
    {
       RelationalAPI relApi = RelationalAPI.getInstance();  
       String table = "FcFaSwitchPort";
       SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
       selectQuery.addSelectColumn(new Column(table,"ADMIN_STATUS"));
       selectQuery.addSelectColumn(new Column(table,"PORT_HARDWARE_STATE"));
       selectQuery.addSelectColumn(new Column(table,"TRANSMITTER_TYPE"));
       selectQuery.addSelectColumn(new Column(table,"MODULE_TYPE"));
      
       Criteria criteria = new Criteria(new Column(table,"PORT_ID"),deviceId,0);

       selectQuery.setCriteria(criteria);
       DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
       // The SQL is printed only after the query has already run.
       ClientStore.printSql(selectQuery);
      try
      { 
        while(ds.next()) 
        {
             parameters.put("ADMIN_STATUS",ds.getValue(1).toString());
             parameters.put("PORT_HARDWARE_STATE",ds.getValue(2).toString());
             parameters.put("TRANSMITTER_TYPE",ds.getValue(3).toString());
             parameters.put("MODULE_TYPE",ds.getValue(4).toString());
        }
      }
      catch(Exception e)
       {
         throw e;
       }
      finally
       {
        // The finally block closes the data set on both normal and exceptional exit; the catch
        // block rethrows the same exception.
        ds.close();
       }
     return parameters;
   }
   
}
