package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Action class to handle requests to show device specific information for IBMTS3200TapeLibrary.  
 */
public class IBMTS3200TapeLibraryAction extends TapeLibraryAction {

	private static Logger out = Logger.getLogger("com.adventnet.san");

	public static String layout = "/webclient/common/conf/pdflayouts/inventory/ibm/ibmts3200/IBMTS3200TapeLibraryDetailsLayout.xml";
    /**
     * This method is called when a request to show device specific information is made from  client.
     * @param aMapping the <{@link ActionMapping}> associated with action class
     * @param aForm the<{@link ActionForm}> associated with action class 
     * @param request the <{@link HttpServletRequest}> associated with the http request
     * @param response the <{@link HttpServletResponse}> associated with the http response returned by the server
     * @return the<{@link ActionForward}> which represents where the control 
     * has to go after execution of action class        
     * @throws Exception
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
	   // doCommonJob swallows its own failures, so deviceId can be null here. The fetches below
	   // are wrapped so the page still forwards to success.
	   String deviceId = doCommonJob(aMapping, request, response, aForm);		
                
	   try {
			Map map = ((DynaActionForm)aForm).getMap();
			super.fetchGeneralDeviceInfo(map, deviceId);
            fetchDeviceInfo(map, deviceId);                         
        }
	   catch (Exception e) {
		e.printStackTrace();
	   }
				
	   checkDevice(aMapping, request, response, aForm);
	
	   request.setAttribute("url", "/ibmts3200tapelibrary.do?method=deviceInfoPage");
	
	   return aMapping.findForward("success");
       }
	
	/**
	 * Shared setup for the page actions. It resolves the name (parameter first, then attribute)
	 * and loads the common page data. It also sets app_url and productModelId. Any exception skips
	 * the remaining steps and is logged. The method then returns whatever deviceId was resolved so
	 * far, which may be null.
	 */
	private String doCommonJob(ActionMapping aMapping, HttpServletRequest request, HttpServletResponse response, ActionForm aForm){
	   String deviceId=null;
	   try {	  

	        String name = request.getParameter("name");
			if(name == null)
				name = (String)request.getAttribute("name");

	        // Storing the name back means later code can read it as an attribute whether it
	        // arrived as a parameter or an attribute.
	        request.setAttribute("name", name);

		deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping, aForm, request, response, deviceId);
			
		fetchManagementInfo(aForm, request, name);
	
		fetchAvailabilityImage(name, request, response);
	
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);       
		request.setAttribute("app_url", app_url);


		TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
	   	// Looked up by the full name, unlike the drive action's three-part name. A missing object
	   	// makes getProperties throw, and the catch leaves productModelId unset.
	   	ManagedObject mo = topoApi.getByName(name);
	   	Properties props = mo.getProperties();
	   	request.setAttribute("productModelId", props.get("productModelId"));

	   }catch(Exception e){
			out.warning("[ IBMTS3200TapeLibraryAction - doCommonJob ] Exception occured while trying to set the common attributes");
			e.printStackTrace();
	   }

		return deviceId;

	}

	/**
	 * This method is called when a request to show asset specific information is made from  client.
	 * @param aMapping the <{@link ActionMapping}> associated with action class
	 * @param aForm the<{@link ActionForm}> associated with action class 
	 * @param request the <{@link HttpServletRequest}> associated with the http request
	 * @param response the <{@link HttpServletResponse}> associated with the http response returned by the server
	 * @return the<{@link ActionForward}> which represents where the control 
	 * has to go after execution of action class        
	 * @throws Exception
	 */
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	   // Unlike deviceInfoPage, fetchProductInfo is not wrapped here, so its exceptions reach the
	   // caller.
	   String deviceId=doCommonJob(aMapping, request, response, aForm);				
				
       fetchProductInfo(aForm, deviceId);
		
       checkDevice(aMapping, request, response, aForm);
		
       request.setAttribute("url", "/ibmts3200tapelibrary_productinfo.do?method=productInfoPage");
				
        return aMapping.findForward("success");
    }


	/**
	 * This method is called when a request to show tech support information is made from  client.
	 * @param aMapping the <{@link ActionMapping}> associated with action class
	 * @param aForm the<{@link ActionForm}> associated with action class 
	 * @param request the <{@link HttpServletRequest}> associated with the http request
	 * @param response the <{@link HttpServletResponse}> associated with the http response returned by the server
	 * @return the<{@link ActionForward}> which represents where the control 
	 * has to go after execution of action class        
	 * @throws Exception
	 */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	   String deviceId = doCommonJob(aMapping, request, response, aForm);									
				
       fetchTechSupportInfo(aForm, deviceId);
       request.setAttribute("url", "/ibmts3200tapelibrary_techsupportinfo.do?method=techSupportInfoPage");
				
        return aMapping.findForward("success");
    }

	 /**
	  * Gathers the device, product and tech support sections into aForm before convertXML2PDF
	  * renders it with layout. It bypasses doCommonJob, so there is no attribute fallback for
	  * name, and the availability image, app_url and productModelId are not set.
	  */
	 @Override
	 public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		Map map = ((DynaActionForm) aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchDeviceInfo(map, deviceId);
		fetchProductInfo(aForm, deviceId);
		fetchTechSupportInfo(aForm, deviceId);
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		return aMapping.findForward("pdfview");
	 }
	
	/**
	 * Copies the matching library row into map, keyed by column name. All exceptions are logged
	 * and swallowed, so callers never see a failure. On failure the map lacks the library entries.
	 */
	private void fetchDeviceInfo(Map map, String deviceId) throws Exception{
          try{
            SelectQuery selectQuery = new SelectQueryImpl(new Table("IBMTS3200TapeLibrary"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "IMPORT_EXPORT_COUNT"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "NUM_TRANSPORT_ELEMENTS"));            
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "LIBRARY_MOVES"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "SLOT_FETCH_RETRIES"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "SLOT_STOW_RETRIES"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "DRIVE_FETCH_RETRIES"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "DRIVE_STOW_RETRIES"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "DOOR_STATE"));
            selectQuery.addSelectColumn(new Column("IBMTS3200TapeLibrary", "IMPORT_EXPORT_STATE"));
            selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
           
           Join join = new Join(new Table("IBMTS3200TapeLibrary"),new Table("SanManagedObject"), new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},
           	     2);
           selectQuery.addJoin(join);

            Criteria criteria = new Criteria(new Column("IBMTS3200TapeLibrary","DEVICE_ID"), deviceId, 0);
            selectQuery.setCriteria(criteria);

            RelationalAPI relApi = RelationalAPI.getInstance();
            DataSet ds = null;

	    String value;
	
	    try{
              ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
             
              // Several matching rows overwrite one another under the same labels. No row leaves
              // the map unchanged.
              while(ds.next()){
                   // Indices are 1-based, and 1 through 10 cover the nine library columns plus
                   // NAME. This bound must track the select list.
                   for(int i=1;i<11;i++){
			String label = ds.getColumnName(i);
			// A null column value is stored as "Not Available", not as null.
			value = "Not Available";

			if(ds.getValue(i)!=null)
				value = ds.getValue(i).toString();
		
			map.put(label, value);
			}// end of inner loop
               }//end of while
          }
	  catch (Exception e) {
		out.warning("[ IBMTS3200TapeLibraryAction - fetchDeviceInfo ] Exception occured while trying to fetch the device Info");
		e.printStackTrace();
	    }
	  finally {
		try	{
			if (ds != null)
				ds.close();
		}
		catch (Exception e) {
			out.warning("[ IBMTS3200TapeLibraryAction - fetchDeviceInfo ] Exception occured while trying to close the dataset");
			e.printStackTrace();
		}
	}
     }//end of try
     catch (Exception e) {
	e.printStackTrace();
	}
   }//end of fetchDeviceInfo
   
   /**
    * Reads only the name request parameter, not the attribute fallback used by doCommonJob, and
    * matches it whole against TOPOUSERPROPS.NAME. Returns the first PROPVAL equal to "37" or "38".
    * Otherwise it returns the last PROPVAL read, or null if no row matched or the query failed.
    */
   private String checkDevice(ActionMapping aMapping, HttpServletRequest request, HttpServletResponse response, ActionForm aForm){
   	String deviceId = request.getParameter("name");
   	String checkDevice=null;
	DataSet ds = null;
	try{
            SelectQuery sq = new SelectQueryImpl(new Table("TOPOUSERPROPS"));
            sq.addSelectColumn(new Column("TOPOUSERPROPS","PROPVAL"));
            Criteria criteria = new Criteria(new Column("TOPOUSERPROPS","NAME"),deviceId,0);
            sq.setCriteria(criteria);

            RelationalAPI relApi = RelationalAPI.getInstance();
            ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
            while(ds.next()){
                // A null PROPVAL throws here. The catch logs it, and the value read before that
                // row is returned.
                checkDevice = ds.getValue(1).toString();
                if(checkDevice.equals("37") || checkDevice.equals("38"))
                	return checkDevice;
            }
        }
        catch(Exception e){
            out.warning("Exception while trying to fetch the PROVAL for the topoUP "+deviceId);
        }finally{
        	try{
        		if(ds!=null)
        			ds.close();
        	}catch(Exception e){
			out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to close the dataset");
			e.printStackTrace();
        	}
        }
        return checkDevice;
        }
   
 } //end of class
