/*
 * Struts dispatch actions that build the inventory pages and PDF export for a storage array
 * controller. Each public method turns the "name" parameter into a device id, fills the
 * DynaActionForm map and request attributes, and forwards to "success" or "pdfview". The
 * controller's own data comes from fetch6120ControllerInfo, which reads nine columns of
 * StorEdge6120Controller for the controller's device id into the form map. The rest comes from
 * methods inherited from RaidControllerAction.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class StorEdge6120ControllerAction extends RaidControllerAction {
      
      /**
       * PDF layout used by exportPdfPage. It is static and non-final, so one value is shared by
       * all instances.
       */
      public static String layout = "/webclient/common/conf/pdflayouts/inventory/sun/raid/StorEdge6120ControllerDetailsLayout.xml";
      
      /**
       * Fills the controller columns into the form map before mainPage runs, then adds management
       * info and records this page's action path in "url".
       */
      public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) 
        throws Exception {
          
          String cntrName = request.getParameter("name");
          String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
          Map map = ((DynaActionForm) aForm).getMap();
          fetch6120ControllerInfo(map, cntrDeviceId);
          fetchAvailabilityImage(cntrName, request, response);
          super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
          fetchManagementInfo(aForm, request, cntrName);
          request.setAttribute("url", "/6120arraycontroller.do?method=deviceInfoPage");
          return aMapping.findForward("success");
      }
      
      /**
       * Product page for the controller. It differs from deviceInfoPage by fetching product info
       * instead of controller columns and by setting the product_info marker for the view.
       */
      public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) 
        throws Exception {
          
          String name = request.getParameter("name");
          String deviceId=InventoryUtil.getDeviceIdFromName(name);
          fetchProductInfo(aForm, deviceId);
          fetchAvailabilityImage(name, request, response);
          super.mainPage(aMapping, aForm, request, response, deviceId);
          fetchManagementInfo(aForm, request, name);
          request.setAttribute("url", "/6120arraycontroller_productinfo.do?method=productInfoPage");
          request.setAttribute("product_info", "true");
          return aMapping.findForward("success");
      }
      
      /**
       * Combines product info, the main page data, the availability image and the controller
       * columns, then renders the layout into a PDF. The name is also kept as a request attribute,
       * and the generated file name is passed on as "pdfFile".
       */
      public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) 
        throws Exception {
          String name = request.getParameter("name");
          request.setAttribute("name", name);
          String deviceId = InventoryUtil.getDeviceIdFromName(name);
          Map map = ((DynaActionForm) aForm).getMap();
          fetchProductInfo(aForm, deviceId);
          super.mainPage(aMapping, aForm, request, response, deviceId);
          fetchAvailabilityImage(name, request, response);
          fetch6120ControllerInfo(map, deviceId);
          String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
          request.setAttribute("pdfFile", pdfFileName);
          return aMapping.findForward("pdfview");
      }
      
      
    /**
    *
    * Method to populate details of STOREDGE 6120 from DB
    *
    @param map Map to store details
    @param deviceId of the StorEdge 6120 device
    *
    @return Map contains details of StorEdge 6120
    *
    @exception Exception
    */
    private Map fetch6120ControllerInfo(Map map, String deviceId) throws Exception {
        String tableName = "StorEdge6120Controller";
        String cols[] = {"CNTLR_NAME", "CNTLR_ELT_NAME", "NAME_FORMAT", "DEDICATED", "ROLES",
                         "CAPTION", "STATUS", "STATUS_DESCR", "CTLR_ID"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        for(int i=0; i<cols.length; i++){
            selectQuery.addSelectColumn(new Column(tableName,cols[i]));
        }
        // The filter uses CNTLR_DEVICE_ID, so the id resolved from the controller name must match
        // that column, not a DEVICE_ID column.
        Criteria criteria = new Criteria(new Column(tableName,"CNTLR_DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
                // Nine equals cols.length, so every selected column is read by position and stored
                // under its column name. A null value is stored as "Not Available". If several
                // rows match, the last one wins. If none match, the map is unchanged.
                for(int i=0; i<9; i++){
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1) != null) {
                        value =ds.getValue(i+1).toString();
                    }
                    map.put(label, value);
                }
            }
        }catch(Exception e){
            throw e;
        } finally {
            ds.close();
        }
        // Returns the same map it was given, now holding the added entries.
        return map;
    }
}
