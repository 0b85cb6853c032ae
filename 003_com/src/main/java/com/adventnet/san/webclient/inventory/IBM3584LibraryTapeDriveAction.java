/*
 * Serves the Struts pages for an IBM 3584 library tape drive, building on LibraryTapeDriveAction's
 * general device, product, availability and management helpers. Each action turns the "name"
 * request parameter into a device id and fills the DynaActionForm's map and request attributes. It
 * then forwards to a view, or for exportPdfPage, renders the form through a fixed PDF layout. The
 * drive-specific fields come from the IBM3584MediaAccessDevice table through
 * fetchIBM3584LibraryTapeDriveInfo.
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

public class IBM3584LibraryTapeDriveAction extends LibraryTapeDriveAction 
{
    /**
     * Resource path of the XML layout that exportPdfPage passes to SANPDFUtil to build the PDF.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/ibm/IBM3584LibraryTapeDriveDetailsLayout.xml";

    /**
     * Fills the form with general device data, then the drive-specific fields, then the
     * availability image and management data, and forwards to "success".
     */
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, 
					HttpServletRequest request, HttpServletResponse response)
        throws Exception
	{
	    String name = request.getParameter("name");
	    String deviceId = InventoryUtil.getDeviceIdFromName(name);
	    Map map = ((DynaActionForm)aForm).getMap();
	    super.mainPage(aMapping,aForm,request,response,deviceId);
	    super.fetchGeneralDeviceInfo(map,deviceId);
	    fetchIBM3584LibraryTapeDriveInfo(aForm,deviceId);
	    fetchAvailabilityImage(name,request,response);
	    fetchManagementInfo(aForm,request,name);
	    request.setAttribute("url","/ibm3584tapelibrarydrive.do?method=deviceInfoPage");
	    request.setAttribute("availabilityImg","true");
	    return aMapping.findForward("success");
	    
	}

    /**
     * Writes the DEVICE_LOCATION value from the form into SanManagedObject for this device, then
     * rebuilds the details page so the response reflects the stored value.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
                                        HttpServletRequest request, HttpServletResponse response)
        throws Exception
        {
	    String name = request.getParameter("name");
	    String deviceId = InventoryUtil.getDeviceIdFromName(name);
            Map map = (Map)((DynaActionForm)aForm).getMap();
            UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
            updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
	    Column column = new Column("SanManagedObject","DEVICE_ID");
	    Criteria criteria = new Criteria(column,deviceId,0);
	    updateQuery.setCriteria(criteria);
	    ClientStore.printSqlForUpdate(updateQuery);
            DataAccess.update(updateQuery);
	    request.setAttribute("url","/ibm3584tapelibrarydrive.do?method=deviceInfoPage");
            // deviceInfoPage re-reads the device, so the page shows what the update wrote, and it
            // sets the same "url" attribute again.
            return deviceInfoPage(aMapping,aForm,request,response);
        }
    /**
     * Shows the product information view, forwarding to "ibm3584_librarytapedrive" instead of
     * "success".
     */
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, 
					 HttpServletRequest request, HttpServletResponse response)
	throws Exception
	{
	    String name = request.getParameter("name");
	    // When no "name" parameter is present, the name is taken from a request attribute, such as
	    // the one exportPdfPage sets.
	    if (name == null ) 
		{
		    name = (String)request.getAttribute("name");
		}
	    String deviceId = InventoryUtil.getDeviceIdFromName(name);
	    fetchProductInfo(aForm,deviceId);
	    super.mainPage(aMapping,aForm,request,response,deviceId);
	    fetchManagementInfo(aForm,request,name);
	    fetchAvailabilityImage(name,request,response);
	    request.setAttribute("product_info","true");
	    request.setAttribute("url","/ibm3584tapelibrarydrive_productinfo.do?method=productInfoPage");
	    request.setAttribute("availabilityImg","true");
	    return aMapping.findForward("ibm3584_librarytapedrive");
	}    

    /**
     * Collects the same data as the detail and product pages into the form and request, converts
     * it to a PDF with the fixed layout, and forwards to "pdfview" with the generated file name in
     * "pdfFile".
     */
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception
	{
	    String name = request.getParameter("name");
	    request.setAttribute("name",name);
	    String deviceId = InventoryUtil.getDeviceIdFromName(name);
	    Map map = ((DynaActionForm)aForm).getMap();
	    super.fetchGeneralDeviceInfo(map,deviceId);
	    fetchIBM3584LibraryTapeDriveInfo(aForm,deviceId);
	    fetchProductInfo(aForm,deviceId);
	    fetchAvailabilityImage(name,request,response);
	    super.mainPage(aMapping,aForm,request,response,deviceId);
	    request.setAttribute("availabilityImg","true");
	    // Every fetch above has to run before this call, because the converter reads the request
	    // and form as they stand at this point.
	    String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
	    request.setAttribute("pdfFile",pdfFileName);
	    return aMapping.findForward("pdfview");
	}

    /**
     * Copies the drive fields for the device into the form map, keyed by the column names the
     * DataSet reports.
     */
    private void fetchIBM3584LibraryTapeDriveInfo(ActionForm aForm,String deviceId)
	throws Exception
	{
	    SelectQuery selectQuery = new SelectQueryImpl(new Table("IBM3584MediaAccessDevice"));
	    String[] MEDIAACCESSDEV_QUERY = {"DEVICE_AVAILABILITY","NEEDS_CLEANING",
					     "MOUNT_COUNT","POWERON_HOURS","TOTALPOWERON_HOURS",
					     "MEDIAACCESS_NAME","MEDIAACCESS_SOFTWAREELEMENTINDEX",
					     "MEDIAACCESS_STORAGEMEDIALOCINDEX"};
	    for( int j = 0; j < MEDIAACCESSDEV_QUERY.length; j++ )
		{
		    selectQuery.addSelectColumn( new Column("IBM3584MediaAccessDevice",MEDIAACCESSDEV_QUERY[j] ) );
		}
	    Criteria criteria = new Criteria(new Column("IBM3584MediaAccessDevice","DEVICE_ID"),
                                             deviceId,0);
	    selectQuery.setCriteria( criteria );
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
	    Map map = ((DynaActionForm)aForm).getMap();
            try 
		{
		    while( ds.next() )
			{
			    // The bound 8 matches the eight columns selected above, read by 1-based position.
			    // If several rows match, the later rows overwrite the earlier ones.
			    for( int i = 1; i <= 8; i++ )
				{
				    String label = ds.getColumnName( i );
				    // A null column value is stored as the text "Not Available", so every selected
				    // column gets a map entry whenever a row exists.
				    String value = "Not Available";
				    if ( ds.getValue( i ) != null )
					{
					    value = ds.getValue( i ).toString();
					}
				    map.put( label,value );
				}
			}
		}
	    catch( Exception e ) 
		{ 
		    throw e;
		}
	    finally 
		{
		    ds.close();
		}
	}
}
