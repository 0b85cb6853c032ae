/*
 * Builds the Overland library tape drive pages as Struts dispatch actions. Every handler resolves
 * a device id from the request name, calls the inherited mainPage, and fills the DynaActionForm
 * map. The detail and edit pages also load general device info, the OverlandLibTapeDrive row and
 * management info, then publish the "url" link and forward to "success". editDeviceInfo writes the
 * submitted location before doing the same reload. The product page and the PDF export reuse these
 * loaders, and the export renders its layout only after all of them have run.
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class OverlandTapeDriveAction extends LibraryTapeDriveAction { 
  /**
   * Layout file that convertXML2PDF renders in exportPdfPage.
   */
  public static String layout = "/webclient/common/conf/pdflayouts/inventory/overland/OverlandLibraryTapeDriveDetailsLayout.xml";
     public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	String name = request.getParameter("name");
	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	Map map = ((DynaActionForm)aForm).getMap();
	// The form map is taken up front so fetchGeneralDeviceInfo can write into the same map the
	// page later reads.
	super.mainPage(aMapping,aForm,request,response,deviceId);
        super.fetchGeneralDeviceInfo(map,deviceId);
        fetchOverlandLibraryTapeDriveInfo( aForm,  deviceId);
        fetchManagementInfo(aForm,request,name);
        request.setAttribute("url","/overlandtapelibrarydrive.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
      /**
       * Writes DEVICE_LOCATION from the form with no check of update or save parameters, so any
       * request routed here stores the location. It then repeats the deviceInfoPage loading so the
       * page shows the stored value.
       */
      public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	       String name = request.getParameter("name");
               String deviceId = InventoryUtil.getDeviceIdFromName(name);
               Map map = ((DynaActionForm)aForm).getMap();
               UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
               updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
               Column column = new Column("SanManagedObject", "DEVICE_ID");
               Criteria criteria = new Criteria(column, deviceId, 0);
               updateQuery.setCriteria(criteria);
               ClientStore.printSqlForUpdate(updateQuery);
               DataAccess.update(updateQuery);
               super.mainPage(aMapping,aForm,request,response,deviceId);
               super.fetchGeneralDeviceInfo(map,deviceId);
               fetchOverlandLibraryTapeDriveInfo( aForm,  deviceId);
               fetchManagementInfo(aForm,request,name);
               request.setAttribute("url","/overlandtapelibrarydrive.do?method=deviceInfoPage");
               return aMapping.findForward("success");
     }

     public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
    
            String name = request.getParameter("name");
            // Falls back to a "name" request attribute when the parameter is absent, so the page
            // also works when the name arrives as an attribute.
            if(name == null)
               name = (String)request.getAttribute("name");
            String deviceId = InventoryUtil.getDeviceIdFromName(name);
            fetchProductInfo(aForm,deviceId);
            super.mainPage(aMapping,aForm,request,response,deviceId);
            fetchManagementInfo(aForm,request,name);
            // "product_info" flags the product tab for the "overland_librarytapedrive" view; this
            // handler forwards there instead of to "success".
            request.setAttribute("product_info","true");
            request.setAttribute("url","/overlandtapelibrarydrive_productinfo.do?method=productInfoPage");
            return aMapping.findForward("overland_librarytapedrive");
        }
       public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception {
	       String name = request.getParameter("name");
               request.setAttribute("name",name);
               String deviceId = InventoryUtil.getDeviceIdFromName(name);
               Map map = ((DynaActionForm)aForm).getMap();
               // General info, drive state and product info all go into the form before
               // convertXML2PDF, which reads them; mainPage here runs after those loaders.
               super.fetchGeneralDeviceInfo(map,deviceId);
               fetchOverlandLibraryTapeDriveInfo( aForm,  deviceId);
               fetchProductInfo(aForm,deviceId);
               super.mainPage(aMapping,aForm,request,response,deviceId);
               String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
               request.setAttribute("pdfFile",pdfFileName);
               return aMapping.findForward("pdfview");
	}


       /**
        * Copies the OverlandLibTapeDrive row for the device into the form map, using the data
        * set's column names as keys. A null column becomes "Not Available"; for example, a null
        * CLEAN_REQUESTED stores "Not Available" under that column's name. No row leaves the map
        * untouched; several rows leave the last row's values.
        */
       private void fetchOverlandLibraryTapeDriveInfo(ActionForm aForm,String deviceId)throws Exception
        {
	     SelectQuery selectQuery = new SelectQueryImpl(new Table("OverlandLibTapeDrive"));
	     selectQuery.addSelectColumn(new Column("OverlandLibTapeDrive","DRIVE_MOTION"));
	     selectQuery.addSelectColumn(new Column("OverlandLibTapeDrive","DRIVE_STATE"));
	     selectQuery.addSelectColumn(new Column("OverlandLibTapeDrive","DRIVE_CODE_REVISION_NO"));
	     selectQuery.addSelectColumn(new Column("OverlandLibTapeDrive","DRIVE_CONTROLLER_CODE_REV_NO"));
	     selectQuery.addSelectColumn(new Column("OverlandLibTapeDrive","CLEAN_REQUESTED"));
	     Criteria criteria = new Criteria(new Column("OverlandLibTapeDrive","DEVICE_ID"),deviceId,0);
	     selectQuery.setCriteria(criteria);
	     RelationalAPI relApi = RelationalAPI.getInstance();
             DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	     Map map = ((DynaActionForm)aForm).getMap();
	     try
	         {
		  String label = null;
		  String value = null;
		  while(ds.next())
		      {
			      // The bound of 5 matches the five select columns above, with indexes shifted by
			      // one because data set columns are 1-based; adding a column needs a larger
			      // bound.
			      for(int i = 0;i < 5;i++)
			       {
				 label = ds.getColumnName(i+1);
				 value = "Not Available";
				 if(ds.getValue(i+1)!= null)
				 value = ds.getValue(i+1).toString();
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
		  // Closing in finally releases the data set even when reading a value throws; the catch
		  // block rethrows the same exception.
		  ds.close();
		 }
        }
}
