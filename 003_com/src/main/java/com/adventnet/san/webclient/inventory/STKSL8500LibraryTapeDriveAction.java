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

/**
 * <p>Extends the LibraryTapeDriveAction for the StorageTek SL8500 library tape drive</p>
 * <p>This class is mainly responsible for Rendering the DeviceInfo section of that device</p>
 */


public class STKSL8500LibraryTapeDriveAction extends LibraryTapeDriveAction{
    
    /**
     * Layout file used by exportPdfPage to lay out the SL8500 tape drive PDF.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/stksl8500/STKSL8500LibraryTapeDriveDetailsLayout.xml";
    
    /**
     * Method to prepare the ActionForward and handles the DeviceInfo page specific data
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward instance
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
    	// Any failure here is logged and swallowed. The caller still gets the "success" forward,
    	// with whatever was filled before the error.
    	try{
	        String name = request.getParameter("name");
	        String deviceId = InventoryUtil.getDeviceIdFromName(name);
	        Map map = ((DynaActionForm)aForm).getMap();
	        super.mainPage(aMapping,aForm,request,response,deviceId);
	        super.fetchGeneralDeviceInfo(map,deviceId);
	        this.fetchSTKSL8500LibraryTapeDriveInfo(aForm,deviceId);
	        this.fetchAvailabilityImage(name,request,response);
	        this.fetchManagementInfo(aForm,request,name);
	        request.setAttribute("url","/stksl8500librarytapedrive.do?method=deviceInfoPage");
	        // Set only when every step above succeeded.
	        request.setAttribute("availabilityImage","true");
    	}
    	catch(Exception ex){
    		out.info("Exception occured when trying to get DeviceInfoPage.......");
    		ex.printStackTrace();
    	}
    	return aMapping.findForward("success");
    }
    
    /** Method to prepare the ActionForward and handle the device edit actions 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        // Writes the submitted DEVICE_LOCATION to SanManagedObject, limited by the DEVICE_ID
        // criterion to this device's rows.
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject","DEVICE_ID");
        Criteria criteria = new Criteria(column,deviceId,0);
        updateQuery.setCriteria(criteria);
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        // These fetches are repeated by deviceInfoPage at the end of this method.
        super.mainPage(aMapping,aForm,request,response,deviceId);
        super.fetchGeneralDeviceInfo(map,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        this.fetchSTKSL8500LibraryTapeDriveInfo(aForm,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        // deviceInfoPage sets "url" again, so its own value replaces this one.
        request.setAttribute("url","/stksl8500librarytapedrive.do?method=editDeviceInfoPage");
        // The forward comes from deviceInfoPage, so errors in that second pass are logged rather
        // than thrown.
        return deviceInfoPage(aMapping,aForm,request,response);
    }
    
    
    /** 
     * Method to prepare the ActionForward to display the product info section for StorageTek SL8500 LibraryTapeDrive  page 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        // Falls back to a "name" request attribute when the parameter is missing, so a caller that
        // only sets the attribute still reaches this page.
        if(name == null){name = (String)request.getAttribute("name");}
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        this.fetchProductInfo(aForm,deviceId);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        this.fetchAvailabilityImage(name,request,response);
        request.setAttribute("product_info","true"); 
        request.setAttribute("url","/stksl8500librarytapedrive_productinfo.do?method=productInfoPage");
        request.setAttribute("availabilityImg","true");
        return aMapping.findForward("success");
    }
    
    
    /** 
     * Method to prepare the ActionForward to export the StorageTek SL8500 LibraryTapeDrive  Info to PDF 
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        // Failures are logged and swallowed. The "pdfview" forward is returned even when no file
        // was made, and then "pdfFile" is never set.
        try{
	    	String name = request.getParameter("name");
	        request.setAttribute("name",name);
	        String deviceId = InventoryUtil.getDeviceIdFromName(name);
	        Map  map = ((DynaActionForm)aForm).getMap();
	        super.fetchGeneralDeviceInfo(map,deviceId);
	        this.fetchManagementInfo(aForm,request,name); 
	        this.fetchSTKSL8500LibraryTapeDriveInfo(aForm,deviceId);
	        this.fetchProductInfo(aForm,deviceId);
	        super.mainPage(aMapping,aForm,request,response,deviceId);
	        request.setAttribute("availabilityImg","true");
	        // Must come after every fetch above, because the PDF is rendered from the form and the
	        // request as they are at this point.
	        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
	        request.setAttribute("pdfFile",pdfFileName);
        }
        catch(Exception ex){
        	out.info("EXception occured while trying to export PDF for drive ...");
        	ex.printStackTrace();
        }
        return aMapping.findForward("pdfview");
    }
    
    /**
     * Method to fetch the STKSL8500 tape drive WWN and version from the STKSL8500TapeDrive table
     * @param   aForm       ActionForm instance
     * @param   deviceId    deviceId value
     * @exception Exception Database Exception
     */    
    private void fetchSTKSL8500LibraryTapeDriveInfo(ActionForm aForm,String deviceId)throws Exception{
        // Copies WWN and VERSION from STKSL8500TapeDrive into the form map, keyed by their column
        // names. With no row nothing is added. With several rows the last row's values win.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("STKSL8500TapeDrive"));
        selectQuery.addSelectColumn(new Column("STKSL8500TapeDrive","WWN"));
        selectQuery.addSelectColumn(new Column("STKSL8500TapeDrive","VERSION"));
        Criteria criteria = new Criteria(new Column("STKSL8500TapeDrive","DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        Map map = ((DynaActionForm)aForm).getMap();
        try{
	        ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	        while(ds.next()){
	            // The bounds 1 and 2 cover exactly the two select columns, in the order they were
	            // added: 1 is WWN, 2 is VERSION. A new select column needs this bound raised.
	            for(int i =1 ;i<3;i++){
	                String label = ds.getColumnName(i);
	                // A null column is shown as "Not Available" instead of being left out of the
	                // map.
	                String value = "Not Available";
	                    if(ds.getValue(i) != null){             
	                        value = ds.getValue(i).toString();
	                    } 
	                map.put(label,value);
	            }
	        }
        }
        catch(Exception e){
        	// Query errors are logged, not thrown, so the page still renders without these keys.
        	out.warning("[ STKSL8500LibraryTapeDrive ] exception occured while trying to fetch the extended tapeDriveInfo");
        	e.printStackTrace();
        }
        finally{
        	try{
        ds.close();
        	}
        	catch(Exception e){
        		out.warning("[ STKSL8500LibraryTapeDrive ] exception occured while trying to close the dataset");
        		e.printStackTrace();
        	}
        }
    } 
    
}
