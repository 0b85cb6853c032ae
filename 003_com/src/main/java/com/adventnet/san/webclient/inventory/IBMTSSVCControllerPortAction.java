/*
 * Serves the detail, edit and PDF-export pages for a storage controller port, treating it as a
 * Fibre Channel port unless its name contains "_ETHERNET_PORT_". Each handler reads the "name"
 * request parameter, turns it into a device id and fills the form's map through
 * fetchGeneralDeviceInfo, which joins RaidControllerPort with SanManagedObject, Port, FcInfo and
 * the chosen SVC port table. The handlers then call inherited helpers for the availability image
 * and main page data. The edit handler first writes the submitted DEVICE_LOCATION to
 * SanManagedObject and re-reads the data afterwards, and the export handler renders the filled
 * form into a PDF through an XML layout.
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
 * Fetches the SVC Port Information. It extends the RaidControllerPortAction.
 */

public class IBMTSSVCControllerPortAction extends RaidControllerPortAction {
    
    /**
     * XML layout that exportPdfPage passes to SANPDFUtil to turn the filled form into a PDF; it is
     * public, static and not final, so any code can reassign it.
     */
    public static String svcLayout = "/webclient/common/conf/pdflayouts/"+ 
                                          "inventory/ibm/IBMTSSVCControllerPortDetailsLayout.xml";
                                          
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, 
                                        HttpServletRequest request, 
                                        HttpServletResponse response) throws Exception {
                                       
        // If the name parameter is absent this is null, and the indexOf check below throws
        // NullPointerException unless the device id lookup has already failed.
        String cntrPortName = request.getParameter("name");
        String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
        // FC is the default; a name such as "x_ETHERNET_PORT_1" switches both the queried table
        // and the PORT_TYPE attribute, which tells the page which port kind it is showing.
        String svcPortTableName = "SVCFCPort";
        request.setAttribute("PORT_TYPE","FC");
        if(cntrPortName.indexOf("_ETHERNET_PORT_") != -1){
            svcPortTableName = "SVCEthernetPort";
            request.setAttribute("PORT_TYPE","ETHERNET");
        }
        Map map = ((DynaActionForm)aForm).getMap();
        // The form map is filled before mainPage and fetchManagementInfo run, so those inherited
        // calls see the port details already in place.
        fetchGeneralDeviceInfo(map, cntrPortDeviceId, svcPortTableName); 
        
        this.fetchAvailabilityImage(cntrPortName, request, response);
        super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);
        this.fetchManagementInfo(aForm, request, cntrPortName);
        
        request.setAttribute("url", "/threeparraidcontrollerport.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Builds one joined select keyed on the port's device id and copies each column into the given
     * map under the column's name, returning that same map. When no row matches, the map keeps
     * whatever it already held. When several rows match, each row overwrites the keys and the last
     * one wins.
     */
    protected Map fetchGeneralDeviceInfo(Map map, String deviceId, String svcPortTableName) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
        selectQuery.addSelectColumn(new Column("Port", "SPEED"));
        selectQuery.addSelectColumn(new Column("Port", "SPEED_UNIT"));
        selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));
        selectQuery.addSelectColumn(new Column("Port", "PORT_INDEX"));
        selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "TYPE"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "RM_CONDITION"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "USAGE_RESTRICTION"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "LINK_TECH"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "PERMANENT_ADDRESS"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "MANUFACTURER"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "MODEL"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "SUPPORTED_MTU"));
        selectQuery.addSelectColumn(new Column(svcPortTableName, "FULL_DUPLEX"));
        
        // These table-specific columns must stay in step with the matching branch in the read loop
        // below, which reads exactly these names.
        if(svcPortTableName.equals("SVCFCPort")){
            selectQuery.addSelectColumn(new Column(svcPortTableName, "MAX_SPEED"));
            selectQuery.addSelectColumn(new Column(svcPortTableName, "FCIO_PORT_ID"));
            selectQuery.addSelectColumn(new Column(svcPortTableName, "PORT_ID"));
            selectQuery.addSelectColumn(new Column(svcPortTableName, "NODE_NAME"));
            selectQuery.addSelectColumn(new Column(svcPortTableName, "NPORT_ID"));
            selectQuery.addSelectColumn(new Column(svcPortTableName, "SWITCH_WWPN"));
            selectQuery.addSelectColumn(new Column(svcPortTableName, "ACTIVE_FC4_TYPES"));
            
        } else {
            selectQuery.addSelectColumn(new Column(svcPortTableName, "ACTIVE_MTU"));
        }
        
        
        
        // Every join links RaidControllerPort.PORT_ID to DEVICE_ID of the other table, so all the
        // detail tables are keyed by the same port device id.
        Join join = new Join(new Table("RaidControllerPort"), new Table("SanManagedObject"), new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("RaidControllerPort"), new Table("Port"), new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("RaidControllerPort"), new Table("FcInfo"), new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("RaidControllerPort"), new Table(svcPortTableName), new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        
        // Restricts the result to the port whose PORT_ID is the device id resolved from the
        // request name.
        Criteria criteria = new Criteria(new Column("RaidControllerPort", "PORT_ID"), deviceId, 0);
        selectQuery.setCriteria(criteria);
        
        RelationalAPI relApi = RelationalAPI.getInstance();
        // Runs on the shared client connection from ClientStore; only the DataSet is closed below,
        // not the connection.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        
        try {
            while(ds.next()) {
                map.put("NAME",cellText(ds,"NAME"));
                map.put("DEVICE_LOCATION",cellText(ds,"DEVICE_LOCATION"));
                // SPEED is stored for display with its unit appended, for example 4 and Gbps give
                // "4 Gbps", while SPEED_UNIT is also kept on its own.
                map.put("SPEED",cellText(ds,"SPEED") +" "+ cellText(ds,"SPEED_UNIT"));
                map.put("SPEED_UNIT",cellText(ds,"SPEED_UNIT"));
                map.put("PORT_INDEX",cellText(ds,"PORT_INDEX"));
                map.put("OPER_STATUS",cellText(ds,"OPER_STATUS"));
                map.put("WWN",cellText(ds,"WWN"));
                map.put("TYPE",cellText(ds,"TYPE"));
                map.put("RM_CONDITION",cellText(ds,"RM_CONDITION"));
                map.put("USAGE_RESTRICTION",cellText(ds,"USAGE_RESTRICTION"));
                map.put("LINK_TECH",cellText(ds,"LINK_TECH"));
                map.put("PERMANENT_ADDRESS",cellText(ds,"PERMANENT_ADDRESS"));
                map.put("MANUFACTURER",cellText(ds,"MANUFACTURER"));
                map.put("MODEL",cellText(ds,"MODEL"));
                
                // DISPLAY_NAME is the text after the last backslash, so "a\b\port1" gives "port1".
                // A name without a backslash gives lastIndexOf -1 and the whole name. A null NAME
                // throws here and goes to the catch below, leaving the later keys of that row
                // unset.
                String displayName = (String) map.get("NAME");
                int lastIndex = displayName.lastIndexOf("\\");
                map.put("DISPLAY_NAME",displayName.substring(lastIndex + 1, displayName.length()));
                map.put("SUPPORTED_MTU",cellText(ds,"SUPPORTED_MTU"));
                map.put("FULL_DUPLEX",cellText(ds,"FULL_DUPLEX"));
                
                if(svcPortTableName.equals("SVCFCPort")){
                    map.put("MAX_SPEED",cellText(ds,"MAX_SPEED"));
                    map.put("FCIO_PORT_ID",cellText(ds,"FCIO_PORT_ID"));
                    map.put("PORT_ID",cellText(ds,"PORT_ID"));
                    map.put("NODE_NAME",cellText(ds,"NODE_NAME"));
                    map.put("NPORT_ID",cellText(ds,"NPORT_ID"));
                    map.put("SWITCH_WWPN",cellText(ds,"SWITCH_WWPN"));
                    map.put("ACTIVE_FC4_TYPES",cellText(ds,"ACTIVE_FC4_TYPES"));
                    
                } else {
                    map.put("ACTIVE_MTU",cellText(ds,"ACTIVE_MTU"));
                }
            }
       } catch(Exception e) {
            // Read errors are only logged and not rethrown, so the caller goes on to render with
            // whatever keys were set before the failure.
            out.warning("[ ] Exception while fetching the Port Details."+
		                                                  "Message = "+e.getMessage());
            e.printStackTrace();
       } finally {
           try {
               // Closing in finally releases the DataSet on both success and failure; an error
               // while closing is likewise only logged.
               ds.close();
           } catch(Exception e) {
               out.warning("[ ] Exception while closing the Dataset. Message = "+e.getMessage());
               e.printStackTrace();
           }
       }
       out.info("[ IBMTSSVCControllerPortAction - fetchGeneralDeviceInfo ] Map = "+map);
       return map;
    }
    
    /**
     * Saves the location typed into the form for this port, then reloads the same page data as
     * deviceInfoPage so the response shows the stored values.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, 
                                        HttpServletRequest request, 
                                        HttpServletResponse response) throws Exception {
                                            
        String cntrPortName = request.getParameter("name");
        String svcPortTableName = "SVCFCPort";
        request.setAttribute("PORT_TYPE","FC");
        if(cntrPortName.indexOf("_ETHERNET_PORT_") != -1){
            svcPortTableName = "SVCEthernetPort";
            request.setAttribute("PORT_TYPE","ETHERNET");
        }
        String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
        
        
        Map map = ((DynaActionForm)aForm).getMap();
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        // The new value comes straight from the submitted form map and is written to the
        // SanManagedObject row whose DEVICE_ID is the port's device id.
        updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject", "DEVICE_ID");
        Criteria criteria = new Criteria(column, cntrPortDeviceId, 0);
        updateQuery.setCriteria(criteria);
        
        // Logs the generated SQL before DataAccess.update runs it.
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        
        this.fetchAvailabilityImage(cntrPortName, request, response);
        super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);
        this.fetchManagementInfo(aForm, request, cntrPortName);
        // Unlike deviceInfoPage, the port details are fetched last here, after the update, so the
        // map reflects the location just written.
        fetchGeneralDeviceInfo(map, cntrPortDeviceId, svcPortTableName);
        
        // Points the page at the edit variant of the controller port URL, whereas deviceInfoPage
        // uses the plain detail URL.
        request.setAttribute("url", "/threeparraidcontrollerport.do?method=editdeviceInfoPage");
        return aMapping.findForward("success");
    }
    
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = request.getParameter("name");
        String svcPortTableName = "SVCFCPort";
        request.setAttribute("PORT_TYPE","FC");
        if(name.indexOf("_ETHERNET_PORT_") != -1){
            svcPortTableName = "SVCEthernetPort";
            request.setAttribute("PORT_TYPE","ETHERNET");
        }
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        InventoryUtil.getModelId(name);
        
        Map map = ((DynaActionForm)aForm).getMap();
        fetchGeneralDeviceInfo(map, deviceId, svcPortTableName); 
        
        this.fetchAvailabilityImage(name, request, response);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        
        // Stays empty when PDF conversion throws; the failure is only logged, and the empty name
        // is still passed on as pdfFile.
        String pdfFileName = "";
        try {   
            pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, svcLayout);
       } catch (Exception e) {
    	   out.warning("[ IBMTSSVCControllerPortAction - exportPdfPage ] Exception while creating the PDF. Message = "+e.getMessage());
    	   e.printStackTrace();
       }
       request.setAttribute("pdfFile", pdfFileName); 
       return aMapping.findForward("pdfview");
     }

}
