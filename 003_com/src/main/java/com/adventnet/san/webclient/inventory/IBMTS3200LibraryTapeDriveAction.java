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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Action class to handle requests to show device specific information for IBMTS3200LibraryTapeDrive.  
 */
public class IBMTS3200LibraryTapeDriveAction extends LibraryTapeDriveAction {

	 /**
	  * PDF layout used by exportPdfPage when it calls convertXML2PDF. It is public and static, so
	  * every instance shares this one path.
	  */
	 public static String layout = "/webclient/common/conf/pdflayouts/inventory/ibm/ibmts3200/IBMTS3200LibraryTapeDriveDetailsLayout.xml";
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
    	// The name request parameter takes precedence, and the request attribute is only the
    	// fallback. If both are null, the split below throws a NullPointerException.
    	String name = request.getParameter("name");
		if(name == null)
			name = (String)request.getAttribute("name");

		// Keeps the first three underscore-separated parts of the name, e.g. "a_b_c_d" gives
		// "a_b_c". The name needs at least three parts; with fewer, the indexing throws
		// ArrayIndexOutOfBoundsException, which nothing here catches.
		String deviceModel = name.split("_")[0]+"_"+name.split("_")[1]+"_"+name.split("_")[2];

		String deviceId = InventoryUtil.getDeviceIdFromName(name);		
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		
		// Runs after fetchGeneralDeviceInfo on the same map, so any key that both fill ends up
		// holding the drive table value.
		fetchLibraryTapeDriveInfo(map, deviceId);
		
		super.mainPage(aMapping, aForm, request, response, deviceId);

		fetchManagementInfo(aForm, request, name);
		
		// A failed topology lookup is only printed, so the page still forwards to success, just
		// without the productModelId attribute.
		try
	    {
	    	TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			// Looked up by the shortened three-part name, not by the full name.
			ManagedObject mo = topoApi.getByName(deviceModel);
			Properties props = mo.getProperties();
			request.setAttribute("productModelId", props.get("productModelId"));
	    }
	    catch (Exception exp)
	    {
	    	exp.printStackTrace();

	    }
		
		request.setAttribute("url", "/ibmts3200librarytapedrive.do?method=deviceInfoPage");

        return aMapping.findForward("success");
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
    	String name = request.getParameter("name");   	
		if(name == null) {
			name = (String)request.getAttribute("name");
		}

		// Same three-part reduction and preconditions as in deviceInfoPage.
		String deviceModel = name.split("_")[0]+"_"+name.split("_")[1]+"_"+name.split("_")[2];

		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm, deviceId);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        fetchManagementInfo(aForm, request, name);

		try
	    {
	    	TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			ManagedObject mo = topoApi.getByName(deviceModel);
			Properties props = mo.getProperties();
			request.setAttribute("productModelId", props.get("productModelId"));
	    }
	    catch (Exception exp)
	    {
	    	exp.printStackTrace();

	    }
		
        request.setAttribute("url", "/ibmts3200librarytapedrive_productinfo.do?method=productInfoPage");
				
        return aMapping.findForward("success");
    }
	
	/**
	 * Fills the form with device, drive and product data before convertXML2PDF builds the document
	 * from the request and aForm. There is no attribute fallback for name here, so the name
	 * parameter must be present.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchLibraryTapeDriveInfo(map, deviceId);	
		fetchProductInfo(aForm, deviceId);
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		return aMapping.findForward("pdfview");
	}

    /**
     * Copies the matching drive row into map, keyed by column name. Every exception is logged and
     * swallowed, so callers never see a failure despite the throws clause. On failure the map
     * simply lacks the drive entries.
     */
    private void fetchLibraryTapeDriveInfo(Map map, String deviceId) throws Exception{
  		try	{
				SelectQuery selectQuery = new SelectQueryImpl(new Table("IBMTS3200LibraryTapeDrive"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "DRIVE_MOTION_HOURS"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "DRIVE_CLEAN"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "DRIVE_LOADS"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "SOFT_WRITE_ERROR"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "HARD_WRITE_ERROR"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "SOFT_READ_ERROR"));
				selectQuery.addSelectColumn(new Column("IBMTS3200LibraryTapeDrive", "HARD_READ_ERROR"));
				selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
				
			    // Joins on DEVICE_ID so the device NAME can be selected alongside the drive
			    // counters.
			    Join join = new Join(new Table("IBMTS3200LibraryTapeDrive"),new Table("SanManagedObject"), new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},
           	     2);
			    selectQuery.addJoin(join);
										
				Criteria criteria = new Criteria(new Column("IBMTS3200LibraryTapeDrive","DEVICE_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);
			  
				RelationalAPI relApi = RelationalAPI.getInstance();
			    DataSet ds = null;
				String value;
				
			    try	{
					ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
					// If several rows match, later rows overwrite earlier values under the same
					// labels. With no matching row the map is left unchanged.
					while(ds.next()) {
						// DataSet indices are 1-based, and 1 through 8 cover the seven drive
						// columns plus NAME. Adding a select column means raising this bound.
						for(int i=1;i<9;i++) {
							String label = ds.getColumnName(i);
							// A null column value is stored as the text "Not Available" rather
							// than as null.
							value = "Not Available";

							if(ds.getValue(i)!=null)
								value = ds.getValue(i).toString();

							map.put(label, value);
						}
					}
				}
				catch (Exception e) {
					out.warning("[ IBMTS3200LibraryTapeDriveAction-fetchLibraryTapeDriveInfo ] Exception occured while trying to fetch the drive info");
					e.printStackTrace();
				}
				finally {
					// Close failures are caught separately so they cannot undo values already put
					// in the map.
					try	{
						if (ds != null)
							ds.close();
					}
					catch (Exception e) {
						out.warning("[ IBMTS3200TapeLibraryAction - fetchDeviceInfo ] Exception occured while trying to close the dataset");
						e.printStackTrace();
					}
				}
			}
			catch (Exception e) {
			e.printStackTrace();
  		}
    }

	/**
	 * Matches only the text before the first underscore, e.g. "a_b_c" is looked up as "a". Returns
	 * the first PROPVAL equal to "37" or "38". Otherwise it returns the last PROPVAL read, or null
	 * if no row matched or the query failed.
	 */
	private String checkDevice(String deviceId){
	deviceId=deviceId.split("_")[0];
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
                // A null PROPVAL throws here. The catch logs it, and the method returns the value
                // read before that row.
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
	
}
