/*
 * Serves the inventory pages for one controller node of an SVC cluster: the details view, an edit
 * of its physical location, the product view and a PDF export. Each entry point turns the "name"
 * request parameter into a device id, fills the DynaActionForm map and request attributes through
 * helpers here and in RaidControllerAction, then forwards to "success" or "pdfview". Controller
 * details come from a four-table join copied into the form map, and the port rows come from a
 * second query as a list of Properties.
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

public class IBMTSSVCControllerAction extends RaidControllerAction {
    /**
     * Classpath-relative XML layout handed to SANPDFUtil by exportPdfPage; it is public, static
     * and not final, so any code that reassigns it changes the layout of every later export.
     */
    public static String svcLayout = "webclient/common/conf/pdflayouts/inventory/ibm/IBMTSSVCControllerDetailsLayout.xml";//NO I18N
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String cntrName =  request.getParameter("name");//NO I18N
        out.info("[ IBMTSSVCControllerAction - deviceInfoPage ] Controller Name = "+cntrName);
        // Every later query and update in this method is keyed on this id, so a name that resolves
        // to no device yields empty details rather than an error here.
        String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
        Map map= ((DynaActionForm)aForm).getMap();
        // A failure while loading controller details is only logged, so the page still renders
        // with whatever the form map already holds.
        try
        {
            fetchRaidControllerInfo(map,cntrDeviceId);
        }
        catch(Exception e)
        {
            out.warning("[ IBMTSSVCControllerAction - deviceInfoPage ] Exception while fetching the Raid Controller Information. Message = "+e.getMessage());//NO I18N
            e.printStackTrace();
        }
        fetchAvailabilityImage(cntrName,request, response);
        super.mainPage(aMapping,aForm,request, response, cntrDeviceId);
        // Port lookup failures are also swallowed, leaving the "raidFCPortList" attribute unset
        // instead of an empty list.
        try{
            ArrayList raidFCPortList = fetchThreePARRaidCtrlPort(cntrDeviceId);
            request.setAttribute("raidFCPortList",raidFCPortList);
        }catch(Exception e){
            out.warning("[ IBMTSSVCControllerAction - deviceInfoPage ] Exception while fetching RAID FC Port. Message = "+e.getMessage());//NO I18N
            e.printStackTrace();
        }
        fetchManagementInfo(aForm,request, cntrName );
        request.setAttribute("url","/ibmtssanvolumenode.do?method=deviceInfoPage");//NO I18N
        return aMapping.findForward("success");//NO I18N
    }
    
        /**
         * Writes the PHYSICAL_LOCATION value posted in the form, then rebuilds the same attributes
         * as deviceInfoPage so the reply shows the saved value; unlike deviceInfoPage, any
         * exception here propagates to Struts.
         */
        public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String cntrName = request.getParameter("name");//NO I18N
        String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
        Map map= ((DynaActionForm)aForm).getMap();
        UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");//NO I18N
        // A null or missing form value is passed straight to the update, so the column is set to
        // whatever the form map holds for that key.
        updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String)map.get("PHYSICAL_LOCATION"));//NO I18N
        Column column = new Column("RaidController","DEVICE_ID");//NO I18N
        Criteria criteria = new Criteria(column,cntrDeviceId,0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate(updateQuery);
        // The update runs before any fetch so the reload below reads the new location.
        DataAccess.update(updateQuery);
        super.mainPage(aMapping,aForm,request, response, cntrDeviceId);
        // fetchRaidControllerInfo runs after fetchGeneralDeviceInfo, so for any key both write
        // into the map, the controller query's value is the one left.
        super.fetchGeneralDeviceInfo(map,cntrDeviceId);
        fetchAvailabilityImage(cntrName,request, response);
        fetchManagementInfo(aForm,request, cntrName );
        fetchRaidControllerInfo(map,cntrDeviceId);
        ArrayList raidFCPortList = fetchThreePARRaidCtrlPort(cntrDeviceId);
        request.setAttribute("raidFCPortList",raidFCPortList);
        request.setAttribute("url","/ibmtssanvolumenode.do?method=deviceInfoPage");//NO I18N
        return aMapping.findForward("success");//NO I18N
    }
        public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String name = request.getParameter("name");//NO I18N
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        fetchProductInfo(aForm,deviceId);
        fetchAvailabilityImage(name,request, response);
        super.mainPage(aMapping,aForm,request, response, deviceId);
        fetchManagementInfo(aForm,request, name );
        // "product_info" flags the shared view to show the product tab, and "url" is the action
        // the view posts back to.
        request.setAttribute("url", "/ibmtssanvolumenode_productinfo.do?method=productInfoPage");//NO I18N
        request.setAttribute("product_info", "true");//NO I18N
        return aMapping.findForward("success");//NO I18N
    }
        
        public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
            {
                String name = request.getParameter("name");//NO I18N
                // The name is echoed as a request attribute so the PDF layout can read it
                // alongside the form map.
                request.setAttribute("name",name);//NO I18N
                String deviceId = InventoryUtil.getDeviceIdFromName(name);
                InventoryUtil.getModelId(name);
                Map map= ((DynaActionForm)aForm).getMap();
                fetchProductInfo(aForm,deviceId);
                super.mainPage(aMapping,aForm,request, response, deviceId);
                fetchAvailabilityImage(name,request, response);
                
                fetchRaidControllerInfo(map,deviceId);
                
                // The port list goes under "raidControllerPortList", not the "raidFCPortList" the
                // page methods set, so the PDF layout and the JSP read different attribute names.
                List raidControllerPortList = fetchThreePARRaidCtrlPort(deviceId);
                request.setAttribute("raidControllerPortList",raidControllerPortList);//NO I18N
                
                // If conversion fails the attribute stays the empty string and the "pdfview"
                // forward still happens.
                String pdfFileName = "";
                try{
                    pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,svcLayout);
                }catch(Exception e){
                    out.warning("[ IBMTSSVCControllerAction - exportPdfPage ] Exception while creating the PDF."+"Message = "+e.getMessage());//NO I18N
                    e.printStackTrace();
                 }
                request.setAttribute("pdfFile",pdfFileName);//NO I18N
                return aMapping.findForward("pdfview");//NO I18N
            }

    /**
     * Copies the controller's details into the given map and returns that same map. Each column
     * label of the result becomes a key, and each null value becomes "Not Available". Errors from
     * running the query propagate to the caller, but errors while reading rows are only logged.
     */
    private Map fetchRaidControllerInfo(Map map,String deviceId)throws Exception{
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));//NO I18N
        selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));//NO I18N
        selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","PS_STATUS"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","BATTERY_BACKUP_STATUS"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","MANAGED_RAID_GROUPS"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","PHYSICAL_LOCATION"));//NO I18N
        selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","IOGROUP_NAME"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","NODE_FAILOVER"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","UPS_SERIALNUMBER"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","UPS_UNIQUEID"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","IS_CONFIG_NODE"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","ISCSI_NAME"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","ISCSI_ALIAS"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","FAILOVER_ISCSI_NAME"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","FAILOVER_ISCSI_ALIAS"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","IOGROUP_ID"));//NO I18N
        selectQuery.addSelectColumn(new Column("SVCNode","PARTNER_NODE_ID"));//NO I18N
        // The loop below reads exactly 21 positions, matching these 21 select columns; adding or
        // removing a column here needs that count changed too.
        selectQuery.addSelectColumn(new Column("SVCNode","PARTNER_NODE_NAME"));//NO I18N
        
        
        // RaidController links to SanManagedObject by DEVICE_ID, that links to ManagedObject by
        // NAME, and SVCNode hangs off RaidController by DEVICE_ID, so one row carries the name,
        // type, controller and node fields together.
        Join join = new Join(new Table("RaidController"), new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);//NO I18N
        
        selectQuery.addJoin(join);
        join=new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);//NO I18N
        selectQuery.addJoin(join);
        join = new Join(new Table("RaidController"), new Table("SVCNode"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);//NO I18N
        selectQuery.addJoin(join);
        
        Criteria criteria = new Criteria(new Column("RaidController","DEVICE_ID"),deviceId,0);//NO I18N
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        
        try
        {
            // The device id is expected to match a single row; if several match, each row
            // overwrites the same keys and the last row's values remain.
            while(ds.next())
            {
               
                for(int i=0;i<21;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";//NO I18N
                    // getValue is called twice for a non-null column: once for the check and once
                    // for the string.
                    if(ds.getValue(i+1)!=null)
                        value = ds.getValue(i+1).toString();
                    map.put(label,value);
                        
                }
               
                      
            }
        }
        catch(Exception e)
        {
            out.warning("[ IBMTSSVCControllerAction - fetchRaidControllerInfo ] Exception while fetching Raid Controller Information. Message = "+e.getMessage());//NO I18N
            e.printStackTrace();
        }
        finally
        {
            // The close has its own try so a close failure cannot replace the map already filled,
            // and it is also only logged.
            try
            { 
                ds.close();
            }
            catch(Exception e)
            {
                out.warning("[ IBMTSSVCControllerAction - fetchRaidControllerInfo ] Exception while closing the dataset. Message = "+e.getMessage());//NO I18N
                e.printStackTrace();
            }
        }

        return map;
    }
    
        /**
         * Static, so other actions can use it. It lists the ports of a controller as Properties
         * with two keys, the FcInfo PORT_NAME and the Port OPER_STATUS labels, each filled with
         * "Not Available" when null. A controller with no ports gives an empty list, not null.
         */
        public static ArrayList fetchThreePARRaidCtrlPort(String ctrlDeviceId)throws Exception{
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));//NO I18N
        selectQuery.addSelectColumn(new Column("FcInfo","PORT_NAME"));//NO I18N
        selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));//NO I18N
                
        // Both joins use RaidControllerPort.PORT_ID as the key into the Port and FcInfo rows,
        // whose DEVICE_ID column holds the port's id.
        Join join = new Join(new Table("RaidControllerPort"), new Table("Port"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);//NO I18N
        selectQuery.addJoin(join);
        
        //table,join_column,referencedtable,refernced_column
        Join joinFcinfo = new Join(new Table("RaidControllerPort"), new Table("FcInfo"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);//NO I18N
        selectQuery.addJoin(joinFcinfo);
        
        
        Criteria criteria = new Criteria(new Column("RaidControllerPort","CONTROLLER_ID"),ctrlDeviceId,0);//NO I18N
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        // The SQL is logged only after the query has run, so a query that fails is never printed.
        ClientStore.printSql(selectQuery);
       
        ArrayList raidPortArr = new ArrayList();
        try{
            while(ds.next())
            {
                Properties portProps = new Properties();
                // Two iterations, one per select column above.
                for(int i=0;i<2;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";//NO I18N
                    if(ds.getValue(i+1)!=null)
                        value = ds.getValue(i+1).toString();
                    portProps.put(label,value);
                        
                   
                        
                }
                raidPortArr.add(portProps);
            }
        }
        catch(Exception e)
        {
            // Unlike fetchRaidControllerInfo, row errors are rethrown to the caller, and the
            // finally block still closes the dataset first.
            throw e;
        }
        finally
        {
              ds.close();
        }
        return raidPortArr;
    }
    }
