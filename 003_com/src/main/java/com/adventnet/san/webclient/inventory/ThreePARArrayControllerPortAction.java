/*
 * Serves the detail, edit and PDF pages of a 3PAR array controller port, which is either Fibre
 * Channel or Ethernet. Each entry point reads the port name from the request, resolves its device
 * id through InventoryUtil, and picks the port-type table by whether the name contains
 * "ETHERNET_PORT", setting the PORT_TYPE request attribute as it does so. fetchGeneralDeviceInfo
 * joins the common port tables with that table and copies the values into the DynaActionForm's
 * map, and inherited helpers add availability and base-page data before the request is forwarded.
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

public class ThreePARArrayControllerPortAction extends RaidControllerPortAction {
    /**
     * Layout handed to SANPDFUtil.convertXML2PDF by exportPdfPage.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/3PAR/ThreePARControllerPortDetailsLayout.xml";

    /**
     * LINK_TECHNOLOGY, FULL_DUPLEX and AUTO_SENSE appear in both arrays, which is why
     * fetchGeneralDeviceInfo reads those three for either port type.
     */
    public static final String[] FC_PORT_COLUMNS = {"MAX_SPEED", "LINK_TECHNOLOGY", "FULL_DUPLEX", "AUTO_SENSE", "MTU", "SUPPORTED_FC4_TYPES", "ACTIVE_FC4_TYPES"};
    public static final String[] ETH_PORT_COLUMNS = {"LINK_TECHNOLOGY", "FULL_DUPLEX", "AUTO_SENSE", "ACTIVE_MTU"};
    
 @Override
    public ActionForward deviceInfoPage (ActionMapping aMapping, ActionForm aForm,
                                         HttpServletRequest request,HttpServletResponse response)throws Exception {

    String cntrPortName = request.getParameter("name");
    String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
   String portTableName = "HP3PARFCPort";
   request.setAttribute("PORT_TYPE", "FC_PORT");
    // This is the same test as resolvePortTable, done inline. A name containing "ETHERNET_PORT"
    // anywhere switches both the table and PORT_TYPE, and any other name keeps the FC values set
    // above. A null name makes indexOf throw NullPointerException.
    if(cntrPortName.indexOf("ETHERNET_PORT") != -1) {
	portTableName = "HP3PAREthernetPort";
	request.setAttribute("PORT_TYPE", "ETHERNET");
    }
    
    Map map = ((DynaActionForm)aForm).getMap();
    // The general info goes into the form's map before super.mainPage and fetchManagementInfo,
    // which are given the same form.
    fetchGeneralDeviceInfo(map,cntrPortDeviceId, portTableName);
    fetchAvailabilityImage(cntrPortName,request,response);
    super.mainPage(aMapping,aForm,request,response,cntrPortDeviceId);
    fetchManagementInfo(aForm,request,cntrPortName);
    request.setAttribute("url","/threeparraidcontrollerport.do?method=deviceInfoPage");
    return (aMapping.findForward("success"));
}
    
     /**
      * Fills map with eight common port columns plus either FC_PORT_COLUMNS or ETH_PORT_COLUMNS.
      * Any portTableName other than "HP3PARFCPort" is handled as Ethernet, both for the columns
      * selected and for the keys written.
      */
     protected Map fetchGeneralDeviceInfo(Map map,String deviceId, String portTableName) throws Exception{
   
    SelectQuery selectQuery = new SelectQueryImpl (new Table ("SanManagedObject"));
    selectQuery.addSelectColumn(new Column ("SanManagedObject","NAME"));
    selectQuery.addSelectColumn(new Column ("SanManagedObject","DEVICE_LOCATION"));
    selectQuery.addSelectColumn(new Column ("ManagedObject","DISPLAYNAME"));
    selectQuery.addSelectColumn(new Column ("Port","SPEED"));
    selectQuery.addSelectColumn(new Column ("Port","SPEED_UNIT"));
    selectQuery.addSelectColumn(new Column ("Port","OPER_STATUS"));
    selectQuery.addSelectColumn(new Column ("Port","PORT_INDEX"));
    selectQuery.addSelectColumn(new Column ("FcInfo","WWN"));
    if(portTableName.equals("HP3PARFCPort")) {
        for(String fcColumn : FC_PORT_COLUMNS) {
            selectQuery.addSelectColumn(new Column (portTableName, fcColumn));
        }
    } else {
        for(String ethColumn : ETH_PORT_COLUMNS) {
            selectQuery.addSelectColumn(new Column (portTableName, ethColumn));
        }
    }
    Join join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
        new String[] {"NAME"},new String[] {"NAME"},2);
    
    selectQuery.addJoin(join);
    join = new Join(new Table("SanManagedObject"),new Table("Port"),
        new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"}, 2);
    selectQuery.addJoin(join);
    join = new Join(new Table("Port"),new Table("FcInfo"),
        new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"}, 2);
    selectQuery.addJoin(join);
    // The port-type table's PORT_ID holds the Port row's DEVICE_ID. Since the table name is a
    // parameter, one query serves both port types.
    join = new Join(new Table("Port"),new Table(portTableName), new String[]{"DEVICE_ID"},
        new String[]{"PORT_ID"}, 2);
    selectQuery.addJoin(join);

    Criteria criteria = new Criteria (new Column("SanManagedObject","DEVICE_ID"),deviceId,0);
    selectQuery.setCriteria(criteria);

    RelationalAPI relApi = RelationalAPI.getInstance();
    out.info("SELECT = "+relApi.getSelectSQL(selectQuery));
    // executeQuery is outside the try, so its failure propagates and leaves map untouched;
    // failures while reading rows are only logged.
    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    try{
       while(ds.next()){
                          // A null in any of these columns is stored as an empty string. With
                          // several rows, the last row's values win.
                          map.put("DISPLAYNAME",cellText(ds,"DISPLAYNAME")); 
			  map.put("NAME",cellText(ds,"NAME")); 
			  map.put("DEVICE_LOCATION",cellText(ds,"DEVICE_LOCATION"));
			  map.put("SPEED",cellText(ds,"SPEED"));
			  map.put("SPEED_UNIT",cellText(ds,"SPEED_UNIT"));
			  map.put("OPER_STATUS",cellText(ds,"OPER_STATUS"));
			  map.put("PORT_INDEX",cellText(ds,"PORT_INDEX"));
			  map.put("WWN",cellText(ds,"WWN"));
              map.put("LINK_TECHNOLOGY",cellText(ds,"LINK_TECHNOLOGY"));
              map.put("FULL_DUPLEX",cellText(ds,"FULL_DUPLEX"));
              map.put("AUTO_SENSE",cellText(ds,"AUTO_SENSE"));
			  // This test repeats the one that chose the column array, so every key read here
			  // names a column that was selected.
			  if(portTableName.equals("HP3PARFCPort")) {
			  map.put("MAX_SPEED",cellText(ds,"MAX_SPEED"));
			  map.put("MTU",cellText(ds,"MTU"));
			  map.put("SUPPORTED_FC4_TYPES",cellText(ds,"SUPPORTED_FC4_TYPES"));
			  map.put("ACTIVE_FC4_TYPES",cellText(ds,"ACTIVE_FC4_TYPES"));
			  } else {
                map.put("ACTIVE_MTU",cellText(ds,"ACTIVE_MTU"));
              }
       }
    }
   
    catch(Exception e) {
     // The exception is logged and swallowed, so the caller gets whatever entries were put before
     // the failure, with no sign that the read stopped early. A close failure below is handled the
     // same way.
     out.warning("[ ThreePARArrayControllerPortAction - fetchGeneralDeviceInfo ] Exception while fetching the Port Information. Message = "+e.getMessage());
	e.printStackTrace();
    }
    finally{
        try {
             ds.close();
        }
        catch(Exception e) {
         out.warning("[ ThreePARArrayControllerPortAction - fetchGeneralDeviceInfo ] Exception while closing the Dataset. Message = "+e.getMessage());
         e.printStackTrace();
        }
    }
    out.info("[ ThreePARArrayControllerPortAction - fetchGeneralDeviceInfo ] Map = "+map);
    return map;
    }
    
    /**
     * Picks the port-type table and sets PORT_TYPE as a side effect. A name containing
     * "ETHERNET_PORT" gives HP3PAREthernetPort and "ETHERNET", and any other name gives
     * HP3PARFCPort and "FC_PORT".
     */
    private String resolvePortTable(String cntrPortName, HttpServletRequest request) {
        if(cntrPortName.indexOf("ETHERNET_PORT") != -1) {
            request.setAttribute("PORT_TYPE", "ETHERNET");
            return "HP3PAREthernetPort";
        }
        request.setAttribute("PORT_TYPE", "FC_PORT");
        return "HP3PARFCPort";
    }

    /**
     * Saves the form's DEVICE_LOCATION on this port's SanManagedObject row, then rebuilds the page
     * data. The update comes first so that the closing fetchGeneralDeviceInfo re-reads the stored
     * location into the map.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
      String cntrPortName = request.getParameter("name");
      String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
      Map map = ((DynaActionForm)aForm).getMap();
      UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
      // A non-String form value throws ClassCastException here, before any update is issued.
      updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
      Column column = new Column("SanManagedObject","DEVICE_ID");
      Criteria criteria = new Criteria(column,cntrPortDeviceId,0);
      updateQuery.setCriteria(criteria);
      ClientStore.printSqlForUpdate(updateQuery);
      DataAccess.update(updateQuery);
      fetchAvailabilityImage(cntrPortName,request,response);
      super.mainPage(aMapping,aForm,request,response,cntrPortDeviceId);
      fetchManagementInfo(aForm,request,cntrPortName);
      // The three-argument 3PAR query reads the port-type columns for this port.
      fetchGeneralDeviceInfo(map,cntrPortDeviceId,resolvePortTable(cntrPortName,request));
      request.setAttribute("url","/threeparraidcontrollerport.do?method=editdeviceInfoPage");
      return (aMapping.findForward("success"));
    }
    
    /**
     * Builds the detail-page data without the management info, renders it with layout, and
     * forwards to "pdfview" with the file name in pdfFile. The conversion runs last because it
     * receives the request and form only after every attribute and map entry is set.
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception {
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        // The PDF data comes from the 3PAR port-type query.
        fetchGeneralDeviceInfo(map,deviceId,resolvePortTable(name,request));
        fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return (aMapping.findForward("pdfview"));
    }

}
