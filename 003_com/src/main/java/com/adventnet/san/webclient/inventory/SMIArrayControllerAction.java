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
 * Action class for SMIArrayControllerPage in the Webclient UI.
 *
 */
public class SMIArrayControllerAction extends RaidControllerAction 
{
	/**
	 * PDF layout handed to convertXML2PDF in exportPdfPage. It is public, static and not final, so
	 * reassigning it changes the layout for every later export from this class.
	 */
	public static String layout   = "/webclient/common/conf/pdflayouts/inventory/smi/SMIArrayControllerDetailsLayout.xml";

	//Returns the Details Page of the SMI Array Controller
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String cntrName = request.getParameter("name");	
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map DynaForm = ((DynaActionForm)aForm).getMap();

		// Writes straight into the form's backing map, keyed by database column name, so the page
		// reads the values under those names.
		fetchRaidControllerInfo(DynaForm,cntrDeviceId);

		//Fetches the Availability Summary Image and Name
		fetchAvailabilityImage(cntrName, request, response);

		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);

		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,cntrName);

		// Lets the shared page rebuild links back to this details view.
		request.setAttribute("url","/smiarraycontroller.do?method=deviceInfoPage");

		return aMapping.findForward("success");
	}

	/**
	 * This method provides update functionality for the Edit Page action in
	 * device info page.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
										HttpServletRequest request,
										HttpServletResponse response)
		throws Exception
	{
		String cntrName = request.getParameter("name");	
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map DynaForm = ((DynaActionForm) aForm).getMap();

		// The row is updated before the page data is reloaded below, so the returned page shows
		// the stored location rather than the previous one.
		UpdateQuery updateQuery = new UpdateQueryImpl ("RaidController");
		// The form value is cast to String; a value of any other type fails here before anything
		// is written.
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String) (DynaForm.get("PHYSICAL_LOCATION")));
		Column column = new Column("RaidController", "DEVICE_ID");
		// Limits the update to the controller row whose DEVICE_ID was resolved from the request's
		// name parameter.
		Criteria criteria = new Criteria(column, cntrDeviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);

		//Fetch General Device Info
		super.fetchGeneralDeviceInfo(DynaForm,cntrDeviceId);

		//Fetches the Availability Summary Image and Name
		fetchAvailabilityImage(cntrName, request, response);

		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,cntrName);

		//Fetch the SMI Array Controller Info
		fetchRaidControllerInfo(DynaForm,cntrDeviceId);

		// Unlike deviceInfoPage and productInfoPage, no url attribute is set on this path.
		return aMapping.findForward("success");
	}

	//Fetches the Product Info for SMI Array Controller
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");	
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm,deviceId);

		//Fetches the Availability Summary Image and Name
		fetchAvailabilityImage(name, request, response);

		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, deviceId);

		//Fetch the management status and Restricted View Status
		fetchManagementInfo(aForm,request,name);

		request.setAttribute("url","/smiarraycontroller_productinfo.do?method=productInfoPage");

		request.setAttribute("product_info","true");

		return aMapping.findForward("success");
	}

	/**
	 * This method provides pdf generation for SMI storage array controller
	 * 
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");	
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map DynaForm = ((DynaActionForm) aForm).getMap();

		//Fetch the Product Info for Pdf Generation
		fetchProductInfo(aForm,deviceId);

		//Fetch the contents of the Main Page
		super.mainPage(aMapping, aForm, request, response, deviceId);

		//Fetches the Availability Summary Image and Name
		fetchAvailabilityImage(name, request, response);

		// Called after the other fetches, so any key it shares with them ends up holding the
		// controller value.
		fetchRaidControllerInfo(DynaForm,deviceId);

		// Must run after every fetch above, since the PDF is rendered from the form's contents.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		
		return aMapping.findForward("pdfview");
	}

	/**
	 * This method is responsible for fetching the SMI Array Controller Info from the database
	 * and populate the webclient
	 *
	 *@param DynaForm DynaActionForm Bean
	 *@param deviceId
	 */
	private Map fetchRaidControllerInfo(Map DynaForm,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));

		selectQuery.addSelectColumn (new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn (new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn (new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn (new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn (new Column("RaidController","PS_STATUS"));
		selectQuery.addSelectColumn (new Column("RaidController","BATTERY_BACKUP_STATUS"));
		selectQuery.addSelectColumn (new Column("RaidController","MANAGED_RAID_GROUPS"));
		selectQuery.addSelectColumn (new Column("RaidController","PHYSICAL_LOCATION"));	
		selectQuery.addSelectColumn (new Column("RaidController","CONTROLLER_STATE"));
		
		//Create Join
		com.adventnet.ds.query.Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[] {"DEVICE_ID"},new String[] {"DEVICE_ID"},2);
		// The joins chain RaidController to SanManagedObject on DEVICE_ID, then SanManagedObject
		// to ManagedObject on NAME, to reach the NAME and TYPE columns.
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[] {"NAME"},new String[] {"NAME"},2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("RaidController","DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		try{
			// Each row overwrites the same keys, so with several rows the last one wins; with no
			// rows the form keeps whatever it held before.
			while(ds.next()){
				// The bound 9 must equal the number of select columns added above; a newly added
				// column is skipped unless this is raised too.
				for(int i =0 ; i < 9 ; i++)
				{
					// DataSet columns are 1-based, hence i+1. The column name becomes the form
					// key.
					String label = ds.getColumnName(i+1);
					// Null database values are shown as this text instead of being left out.
					String value = "Not Available";

					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
					}
					DynaForm.put(label,value);
				}
			}
		} catch(Exception e){
			throw(e);
		} finally{
			// Closed in finally so the data set is released whether or not reading fails.
			ds.close();
		}
		// Returns the same map it was given; the callers ignore the result.
		return DynaForm;
	}
}
