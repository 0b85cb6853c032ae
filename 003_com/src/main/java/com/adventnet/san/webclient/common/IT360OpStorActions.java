/*
 * Servlet endpoint that acts on SAN devices and their site mappings from request parameters.
 * doPost delegates to doGet, which picks one operation from the requestId parameter (delete or
 * unmanage the devices listed in COMP) or, failing that, from the action parameter (clear alerts,
 * list unmapped devices, save device-to-site mappings, issue a login ticket). Operations that loop
 * over devices catch errors per item; anything escaping to doGet is printed and turned into a 500
 * response if nothing has been sent yet.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.console.common.util.ConsoleRemoteUtil;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360SANCommonUtil;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.webclient.fault.AlarmOperationsDispatchAction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IT360OpStorActions extends HttpServlet{

    private static final String REQUESTID = "requestId";
    
    private static final String COMP = "COMP";
    
    public static final String DELETESANOBJECTS="DELETESANOBJECTS";
    
    /**
     * Credentials passed unchanged to ConsoleRemoteUtil.getConsoleLoginTicket by getTicket.
     */
    public static final String READ_ONLY_USERNAME="loginuser";
    public static final String READ_ONLY_PASSWORD="U2FuZ2VldGhN";
    
    private static final String UNMANAGESANOBJECTS = "UNMANAGESANOBJECTS";
    
    static Logger out = Logger.getLogger("com.adventnet.san");
    
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        doGet(req, res);
    }
        
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try
        {                       
            String requestId = request.getParameter(REQUESTID);
           
            // requestId is matched ignoring case, while action below is matched exactly.
            if (DELETESANOBJECTS.equalsIgnoreCase(requestId))
            {
                out.info("IT360OpStorActions: REQUESTID : " + requestId);
                // COMP may repeat and every value is a device name; with no COMP values nothing is
                // done and the response stays empty.
                String[] devices = request.getParameterValues(COMP);
                if (devices != null && devices.length > 0)
                {
                    deleteSANObjects(devices);
                }
            }
            else if (UNMANAGESANOBJECTS.equalsIgnoreCase(requestId))
            {
                out.info("IT360OpStorActions: REQUESTID : " + requestId);
                String[] devices = request.getParameterValues(COMP);
                if (devices != null && devices.length > 0)
                {
                    unmanageSANObjects(devices);
                }
            }
            else
            {
                String action=request.getParameter("action");
                out.info("IT360OpStorActions:action >>> "+action);
                // action is null-checked before each comparison; an unknown or missing action does
                // nothing and the servlet returns an empty response.
                if(action != null && "clearAlarm".equals(action)) {
                    String source=request.getParameter("source");     
                    String userName=request.getParameter("userName");
                    // The request's userName is stored only when the session has none, so an
                    // existing session user is kept.
                    if (request.getSession().getAttribute("userName") == null)
                    request.getSession().setAttribute("userName", userName);
                    int alertCount=IT360SANCommonUtil.getAlertCountForSource(source);
                    
                    out.info("IT360OpStorActions:going to clear alert for "+source+". Alert count = "+alertCount);
                    AlarmOperationsDispatchAction alarmOp=new AlarmOperationsDispatchAction();                    
                    // clearAlarm is called once per alert counted for the source, each time with
                    // the same request and with null mapping and form.
                    for(int i=0; i < alertCount;i++) {
                       alarmOp.clearAlarm(null,null,request,response);                        
                    }
                }
                else if(action != null && "getOpStorDevices".equals(action)) {
                    getOpStorDevices(response);
                }
                else if(action != null && "saveDeviceMapping".equals(action)) {
                    // A missing deviceListXML parameter makes URLDecoder.decode throw, which lands
                    // in the outer catch and a 500 response.
                    String deviceListXML=URLDecoder.decode(request.getParameter("deviceListXML"),"UTF-8");
                    saveDeviceMapping(deviceListXML);
                }   
                else if (action != null && "getTicket".equals(action))
                {
                    getTicket(response);
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            // isCommitted guards sendError, which throws IllegalStateException once the response
            // has been committed.
            if (!response.isCommitted()) response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
        return;
    }

    private void unmanageSANObjects(String[] devices) {
    TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");
    // Each device is checked out, marked unmanaged and written back in its own try, so one failing
    // name does not stop the rest.
    for(String device:devices)
    {
        try {
            ManagedObject mo=topoApi.checkOut(device,1);
            mo.setManaged(false);
            topoApi.updateObject(mo, true, true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    }

    private void getTicket(HttpServletResponse response)
    {
        try
        {
            // The ticket is written as a single line and the writer is closed; errors are only
            // printed, so the caller gets no error status.
            String loginTicket=ConsoleRemoteUtil.getConsoleLoginTicket(READ_ONLY_USERNAME, READ_ONLY_PASSWORD);
            out.info("IT360OpStorActions:action >>> loginTicket >>> "+loginTicket);
            PrintWriter pout=response.getWriter();
            pout.println(loginTicket);
            pout.flush();
            pout.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    private void deleteSANObjects(String[] devices)
    {
        TopoUtil topoUtil=new TopoUtil();
        
        // The static TopoUtil.deleteObject is called per name inside its own try, so a failed
        // delete is printed and the loop continues.
        if(devices != null && devices.length > 0) {
             for(int i =0; i < devices.length; i++) {
                  String deviceName = devices[i];
                  try
                  {
                      TopoUtil.deleteObject(deviceName);
                  }
                  catch (Exception e)
                  {
                      e.printStackTrace();
                  }
                  
             }
        }
    }

    private void getOpStorDevices(HttpServletResponse response)
    {
        String managedobject="ManagedObject";
        String sanmanagedobject="SanManagedObject";
        String objectsitemapping="OBJECT_SITE_MAPPING";
        String[] type = {"FCSwitch","RAID","TapeLibrary","Host","HBA"};
        
        // Selects SanManagedObject.NAME, joined to ManagedObject for the TYPE filter and to
        // OBJECT_SITE_MAPPING for the mapping check, both matched on the columns given in the
        // column arrays.
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(sanmanagedobject));
        selectQuery.addSelectColumn(new Column(sanmanagedobject,"NAME"));

        String[] sanmanagedobjectColumns = {"NAME"};
        String[] managedobjectColumns = {"NAME"};
        String[] objectsitemappingColumns = {"DEVICE_NAME"};
        
        Object dummy = null;
        selectQuery.addJoin(new Join(sanmanagedobject,managedobject,sanmanagedobjectColumns, managedobjectColumns, 1));
        selectQuery.addJoin(new Join(sanmanagedobject,objectsitemapping,sanmanagedobjectColumns, objectsitemappingColumns, 1));
        // Devices of the listed types that have no site mapping yet
        Criteria cr = new Criteria(new Column(managedobject, "TYPE"), type, 8);
        // dummy is a typed null used as the comparison value for DEVICE_NAME of the mapping table.
        cr=cr.and(new Criteria(new Column(objectsitemapping, "DEVICE_NAME"), dummy, 0));
        selectQuery.setCriteria(cr);
        
        RelationalAPI relApi = RelationalAPI.getInstance();  
        DataSet ds = null;
        try{
            PrintWriter pout=response.getWriter();
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            
            StringBuffer deviceNames=new StringBuffer();
            while (ds.next()) {
              String name = (String)ds.getValue("NAME");
              deviceNames.append(name).append(',');
            }
            
            // The names are joined with commas and the trailing comma is cut off, e.g. rows A and
            // B give "A,B", sent as one line.
            String deviceNamesString=deviceNames.toString().substring(0, deviceNames.length()-1);
            out.info("IT360OpStorActions:deviceNamesString >>> "+deviceNamesString);
            pout.println(deviceNamesString);
            pout.flush();
            pout.close();
        }catch(Exception ee){
            ee.printStackTrace();
        }finally{
            // The DataSet is closed even when the query or writing fails.
            try{if(ds != null){ ds.close(); }}catch(Exception e){e.printStackTrace();}
        }   
    }
    
    private void saveDeviceMapping(String deviceList)
    {
        // Null or empty input is ignored without any response.
        if(deviceList != null && deviceList.length() > 0) {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(deviceList.getBytes());
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // With this parser feature any DOCTYPE declaration makes parse fail, which the
                // outer catch prints.
                docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

                Document doc = docBuilder.parse(bis);
                Element root = doc.getDocumentElement();
                bis.close();
                // getElementsByTagName finds Device elements at any depth under the root, in
                // document order.
                NodeList listOfDevices = root.getElementsByTagName("Device");
                int totalDevices = listOfDevices.getLength();

                for(int i = 0; i < totalDevices; i++) {
                    Element deviceNode = (Element)listOfDevices.item(i);
                    String deviceName = deviceNode.getAttribute("name");
                    String custName = deviceNode.getAttribute("custName");
                    String siteName = deviceNode.getAttribute("siteName");
                    String siteId = deviceNode.getAttribute("siteId");
                    out.info("IT360OpStorActions:deviceName::"+deviceName+"::custName::"+custName+"::siteName::"+siteName+"::siteId::"+siteId);
                    try {
                        // siteId must parse as a long; a missing attribute reads as an empty
                        // string and fails here, but the per-device catch lets the remaining
                        // devices be saved.
                        IT360CustSiteHandler.insertEntriesIntoMoSiteMapperTable(deviceName,custName,siteName,Long.parseLong(siteId));  
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
