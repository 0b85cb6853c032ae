/*
 * Serves the inventory pages for a tape library and its attached blades. Each public method reads
 * the device name from the request, turns it into a device id, and fills the Struts form map and
 * request attributes. It then forwards to a named view, or, in exportPdfPage, renders a PDF first.
 * Library pages share doCommonJob for setup; blade pages do their own lookup and setup. Private
 * helpers run one select each, copy the row columns by position with nulls shown as "Not
 * Available", and always close the dataset. Most of them log and swallow query errors, so callers
 * get empty lists or unchanged maps. editDeviceInfo and bladeInfoPage also write the location and
 * display name back before reading them again.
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
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Depends on the parent for mainPage, fetchGeneralDeviceInfo, fetchManagementInfo and
 * fetchAvailabilityImage. It also needs the out logger those helpers share. Every page method
 * takes the same four Struts arguments and returns the forward the mapping resolves.
 */
public class Adic500TapeLibraryAction extends TapeLibraryAction
{
	/**
	 * Path of the PDF layout that exportPdfPage passes to convertXML2PDF. It is a public static
	 * field and not final, so any code that reassigns it changes the layout used by every later
	 * export.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/adic/Adic500TapelibraryDetailsLayout.xml";
	
	/**
	 * Library detail page: common setup, then general and library-specific fields into the form
	 * map, then the "success" forward.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		// doCommonJob catches its own errors, so identifier can come back null if the name lookup
		// failed. The fetches below then query with a null id and leave the map without their
		// keys.
		String identifier=doCommonJob(aMapping,request,response,aForm);
		Map map=((DynaActionForm)aForm).getMap();	
		super.fetchGeneralDeviceInfo(map,identifier); 
		// Runs after fetchGeneralDeviceInfo. If both write the same key, the value from the
		// Adic500TapeLibrary row is the one kept.
		fetchDeviceInfo(map,identifier); 
		request.setAttribute("url","/adic500tapelibrary.do?method=deviceInfoPage");	
		return aMapping.findForward("success");
	}

	/**
	 * Gathers the data of every library page into one request: device, product, tech support, RAS
	 * and the partition list. It then renders them with the layout into a PDF and forwards to
	 * "pdfview" with the result in "pdfFile".
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String identifier=doCommonJob(aMapping,request,response,aForm);
		Map map=((DynaActionForm)aForm).getMap();	
		super.fetchGeneralDeviceInfo(map,identifier); 
		fetchDeviceInfo(map,identifier); 
		fetchProductInfo(aForm,identifier);
		fetchTechSupportInfo(aForm,identifier);
		fetchRASInfo(map,identifier);
		// The partition list goes into a request attribute rather than the form map, because it
		// holds one Properties per row.
		ArrayList partitionList = fetchPartitionList(identifier);
		request.setAttribute("partitionList",partitionList);
		// Must run last: the converter reads the form and request, so anything fetched after this
		// call would be missing from the PDF.
		String pdfFile = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFile);
		return aMapping.findForward("pdfview");
	}


	/**
	 * Blade detail page. It optionally saves the edited location and display name, then loads the
	 * blade's own fields and six child lists keyed by BLADE_ID.
	 */
	public ActionForward	bladeInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		// Only the request parameter is read here, with no fallback to the "name" attribute as in
		// doCommonJob. A missing parameter gives a null name and whatever id getDeviceIdFromName
		// returns for it.
		String deviceName 	= request.getParameter("name");
		String deviceId 	= InventoryUtil.getDeviceIdFromName(deviceName);

		// Calls mainPage and fetchManagementInfo directly instead of doCommonJob. So blade pages
		// get no bladeList, bladeAvailability, availability image or app_url attributes.
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,deviceName);

		Map map = ((DynaActionForm)aForm).getMap();	
		super.fetchGeneralDeviceInfo(map,deviceId); 

		// Only the exact text "true" triggers the writes. Any other value, or no parameter, just
		// shows the page.
		String updateFlag	= request.getParameter("update");
		if (updateFlag!=null && updateFlag.equals("true"))
		{
			// Failures of either update are logged and passed on to the caller. If the second
			// update fails, the first has already been issued.
			try
			{
				UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
				// The new location comes from the submitted form map. If the form has no
				// DEVICE_LOCATION entry, the column is set to null.
				updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
				Column primaryColumn = new Column("SanManagedObject", "DEVICE_ID");
				// SanManagedObject is matched by the blade's device id, while ManagedObject below
				// is matched by the blade's name. So both parameters must point to the same device
				// for the two writes to agree.
				Criteria primaryCriteria = new Criteria(primaryColumn,deviceId,0);
				updateQuery.setCriteria(primaryCriteria);

				ClientStore.printSqlForUpdate(updateQuery);
				DataAccess.update(updateQuery);
		
				updateQuery = new UpdateQueryImpl("ManagedObject");
				updateQuery.setUpdateColumn("DISPLAYNAME",(String)map.get("DISPLAYNAME"));
				primaryColumn = new Column("ManagedObject", "NAME");
				primaryCriteria = new Criteria(primaryColumn,deviceName,0);
				updateQuery.setCriteria(primaryCriteria);

				ClientStore.printSqlForUpdate(updateQuery);
				DataAccess.update(updateQuery);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw ex;
			}
		}

		// Runs after the optional update, and its query reads DEVICE_LOCATION and DISPLAYNAME back
		// through the joins. The map ends up holding the stored values, overwriting what the form
		// submitted.
		fetchBladeInfo(map,deviceId);

		// All six lists use this blade's device id as BLADE_ID. A blade with no child rows gives
		// empty lists, and the views get them with no error.
		ArrayList bladeDeviceList	= getBladeDeviceList(deviceId);
		ArrayList bladeCtlrList		= getBladeCtlrList(deviceId);
		ArrayList bladeFCCtlrList	= getBladeFCCtlrList(deviceId);
		ArrayList bladeHostList		= getBladeHostList(deviceId);
		ArrayList bladeHPFMapList	= getBladeHPFMapList(deviceId);
		ArrayList bladeHPFSettingsList= getBladeHPFSettingsList(deviceId);

		request.setAttribute("deviceList",bladeDeviceList);
		request.setAttribute("ctlrList",bladeCtlrList);
		request.setAttribute("fcCtlrList",bladeFCCtlrList);
		request.setAttribute("hostList",bladeHostList);
		request.setAttribute("hpfMapList",bladeHPFMapList);
		request.setAttribute("hpfSettingsList",bladeHPFSettingsList);

		request.setAttribute("url","/adic500tapelibraryblade.do?method=bladeInfoPage");
		// These flags are strings, not Booleans. The blade pages always send "false", while the
		// library pages leave them to whatever mainPage sets.
		request.setAttribute("inventoryPdf","false");
		request.setAttribute("exportPdf","false");
		return aMapping.findForward("success");		
	}

	/**
	 * FC controller detail page for a blade. The controller comes from the "ctlrId" parameter, and
	 * the blade's general info is loaded alongside it.
	 */
	public ActionForward	bladeFCCtlrInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String deviceName 	= request.getParameter("name");
		String deviceId 	= InventoryUtil.getDeviceIdFromName(deviceName);

		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,deviceName);

		String ctlrId		= request.getParameter("ctlrId");

		Map map = ((DynaActionForm)aForm).getMap();	
		super.fetchGeneralDeviceInfo(map,deviceId); 

		// The lookup matches CTLR_ID only, not the blade. If two blades share a controller id, the
		// last row read wins in the map.
		fetchFCControllerInfo(map,ctlrId);

		request.setAttribute("url","/adic500tapelibraryblade_fcctlrinfo.do?method=bladeFCCtlrInfoPage");
		request.setAttribute("inventoryPdf","false");
		request.setAttribute("exportPdf","false");
		return aMapping.findForward("success");		
	}

	/**
	 * Host detail page for a blade. The host comes from the "hostId" parameter and its seven
	 * columns are put into the form map.
	 */
	public ActionForward	bladeHostInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String deviceName 	= request.getParameter("name");
		String deviceId	= InventoryUtil.getDeviceIdFromName(deviceName);
		
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,deviceName);
		String hostId		= request.getParameter("hostId");
		Map map = ((DynaActionForm)aForm).getMap();	
		super.fetchGeneralDeviceInfo(map,deviceId); 
		// Filtered by HOST_ID alone. As with controllers, rows from other blades with the same id
		// would overwrite one another in the map.
		fetchHostInfo(map,hostId);
		request.setAttribute("url","/adic500tapelibraryblade_hostinfo.do?method=bladeHostInfoPage");
		request.setAttribute("inventoryPdf","false");
		request.setAttribute("exportPdf","false");
		return aMapping.findForward("success");		
	}

	/**
	 * Controller detail page for a blade. Besides the form fields, it exposes the parsed channel
	 * mask as the "CHANNEL_MASK" request attribute.
	 */
	public ActionForward	bladeCtlrInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String deviceName 	= request.getParameter("name");
		String deviceId 	= InventoryUtil.getDeviceIdFromName(deviceName);
		
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,deviceName);
		String ctlrId 		= request.getParameter("ctlrId");
		Map map = ((DynaActionForm)aForm).getMap();	
		super.fetchGeneralDeviceInfo(map,deviceId); 
		// The request is passed in because this helper sets the CHANNEL_MASK attribute as well as
		// filling the map.
		fetchBladeControllerInfo (request,map,ctlrId);
		request.setAttribute("inventoryPdf","false");
		request.setAttribute("exportPdf","false");
		request.setAttribute("url","/adic500tapelibraryblade_ctlrinfo.do?method=bladeCtlrInfoPage");
		return aMapping.findForward("success");		
	}

	/**
	 * Detail page for one device behind a blade.
	 */
	public ActionForward	bladeDeviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String deviceName 	= request.getParameter("name");
		String deviceId 	= InventoryUtil.getDeviceIdFromName(deviceName);
		
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,deviceName);
		// The "deviceId" parameter names the Adic500BladeDevice row. It is separate from the local
		// deviceId, which is the blade's own id resolved from the name.
		String bladeDeviceId		= request.getParameter("deviceId");
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId); 	
		fetchBladeDeviceInfo(map,bladeDeviceId);
		request.setAttribute("url","/adic500tapelibraryblade_deviceinfo.do?method=bladeDeviceInfoPage");
		request.setAttribute("inventoryPdf","false");
		request.setAttribute("exportPdf","false");
		return aMapping.findForward("success");		
	}

	/**
	 * Reports whether any Adic500BladeInterface row has this library as its LIBRARY_ID. It stores
	 * the answer as the "bladeAvailability" request attribute and returns it.
	 */
	private boolean setBladeAvailability(String deviceId,HttpServletRequest request) throws Exception
	{
		boolean bladeAvailable 	= false;
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500BladeInterface"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","DEVICE_ID"));
        	Criteria criteria 	= new Criteria(new Column("Adic500BladeInterface","LIBRARY_ID"),deviceId,0);
        	selectQuery.setCriteria(criteria);
        	RelationalAPI relApi = RelationalAPI.getInstance();
        	// Unlike the other helpers, this query runs outside the try block. So a query failure
        	// leaves this method before the attribute is set and is caught by doCommonJob.
        	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{
			// Reads every row and ignores its content. One or more rows give true; zero rows give
			// false.
			while(ds.next())
			{
				bladeAvailable = true;
			}
		}
		catch(Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - setBladeAvailability ] Exception occured while trying to check for the blade availability");
		}
                finally
                {
                	try
                	{
                    		if(ds != null)
					ds.close();
                  	}
                  	catch(Exception exc)
                  	{
                    		out.warning("[ Adic500TapeLibraryAction - setBladeAvailability ] Exception occured while trying to close the dataset");
                    		exc.printStackTrace();
                 	}
               	}
		// Stored as a Boolean object, so views compare it as an object and not as text.
		request.setAttribute("bladeAvailability",new Boolean(bladeAvailable));
		return (bladeAvailable);
	}

	/**
	 * Shared setup for the library pages. It resolves the id, sets blade and availability
	 * attributes, runs the parent page setup and returns the id. Any exception is logged, and
	 * whatever id was resolved so far is returned.
	 */
	private String	doCommonJob(ActionMapping aMapping,HttpServletRequest request,HttpServletResponse response,ActionForm aForm)
	{
		String identifier	= null;
		try
		{
			String deviceName = request.getParameter("name");
			// Falls back to the attribute so the action still finds the device when it is reached
			// without a name parameter, as long as an earlier step stored one.
			if (deviceName==null)
			{
				deviceName = (String)request.getAttribute("name");
			}
			// Writing the name back means later code can rely on the attribute even if only the
			// parameter was set. editDeviceInfo relies on this fallback.
			request.setAttribute("name",deviceName);
			identifier 	= InventoryUtil.getDeviceIdFromName(deviceName);
			// The blade check comes first so bladeList is set before mainPage and the views run.
			// When no blades exist, the bladeList attribute is not set at all.
			boolean bladeAvailable	= setBladeAvailability(identifier,request);
			ArrayList bladeList 	= null;
			if (bladeAvailable)
			{
				bladeList = getBladeList(identifier);
				request.setAttribute("bladeList",bladeList);
			}
			super.mainPage(aMapping,aForm,request,response,identifier);
			fetchManagementInfo(aForm,request,deviceName);
			fetchAvailabilityImage(deviceName,request,response);
	
			String app_url = InventoryUtil.getDeviceAppInterface(identifier);
			request.setAttribute("app_url",app_url);
		}
		catch (Exception ex)
		{
			// Reached on any failure in the steps above. Attributes already set stay in the
			// request, and the rest are missing. The caller still proceeds with the returned id,
			// which is null if the name lookup itself failed.
			out.warning("[ Adic500TapeLibraryAction - doCommonJob ] Exception occured while trying to set the common attributes");
			ex.printStackTrace();
		}
		return (identifier);

	}

	/**
	 * Lists the blades attached to a library as one Properties per row. The blade's name and
	 * display name come through the joins to SanManagedObject and ManagedObject.
	 */
	private ArrayList	getBladeList(String deviceId)
	{
		ArrayList bladeList 		= new ArrayList();
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeInterface"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_IP"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_WWNN"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HC_VALUE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HC_LEVEL"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HC_INTERVAL"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_FV"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_SNO"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","EVPS_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","EVPS_LICENSED"));
		// Links each blade row to its SanManagedObject by DEVICE_ID, then to ManagedObject by
		// NAME, so NAME and DISPLAYNAME can be selected.
		Join tableJoin 			= new Join(new Table("Adic500BladeInterface"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(tableJoin);
		tableJoin			= new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(tableJoin);
		// Filters on LIBRARY_ID, not DEVICE_ID, so the rows are the library's blades rather than
		// the library itself.
		Criteria criteria 		= new Criteria(new Column("Adic500BladeInterface","LIBRARY_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 		= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties bladeProps 	= new Properties();
				// The bound of 13 reads positions 1 to 12, one per selected column. Adding a
				// select column without raising the bound leaves it out of each Properties.
				for (int i=1;i<13;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					// getValue is called twice; the null check keeps a missing value as "Not
					// Available". For example, a blade with no BLADE_IP maps that key to "Not
					// Available".
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					// put is used here while the other helpers use setProperty. Both store a
					// String key and value the same way.
					bladeProps.put(columnName,columnValue);
				}
				bladeList.add(bladeProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeList ] Exception occured while trying to fetch the Blade List");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}

                }
		return(bladeList);
	}

	/**
	 * Product page: common setup, then product fields into the form. It forwards to
	 * "adic500_tapelibrary" rather than "success".
	 */
	public ActionForward	productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String identifier=doCommonJob(aMapping,request,response,aForm);
		fetchProductInfo(aForm,identifier);
		request.setAttribute("url","/adic500tapelibrary_productinfo.do?method=productInfoPage");
		return aMapping.findForward("adic500_tapelibrary");
	}
	
	/**
	 * Tech support page: common setup, then support fields into the form. Like the product page,
	 * it forwards to "adic500_tapelibrary".
	 */
	public ActionForward	techSupportInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String identifier=doCommonJob(aMapping,request,response,aForm);
		fetchTechSupportInfo(aForm,identifier);
		request.setAttribute("url","/adic500tapelibrary_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("adic500_tapelibrary");
	}

	/**
	 * RAS status page: common setup, then the seven RAS columns into the form map.
	 */
	public ActionForward RASInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception
	{
		String identifier 	= doCommonJob(aMapping,request,response,aForm);
		Map map 		= ((DynaActionForm)aForm).getMap();
		fetchRASInfo(map,identifier);
		request.setAttribute("url","/adic500tapelibrary_rasinfo.do?method=RASInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * Partition list page. It stores the rows as the "partitionList" request attribute, which is
	 * empty when the library has no partitions or the query failed.
	 */
	public ActionForward	partitionSummary(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String identifier	= doCommonJob(aMapping,request,response,aForm);
		ArrayList partitionList = fetchPartitionList(identifier);
		request.setAttribute("partitionList",partitionList);
		request.setAttribute("url","/adic500tapelibrary_partitionsummary.do?method=partitionSummary");
		return aMapping.findForward("success");
	}

	/**
	 * Single partition page. partitionId comes straight from the request, and a missing one
	 * matches no row, so the map keeps its prior values.
	 */
	public ActionForward	partitionDetails(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String identifier 	= doCommonJob(aMapping,request,response,aForm);
		String partitionId	= request.getParameter("partitionId");
		Map map 		= ((DynaActionForm)aForm).getMap();
		fetchPartitionDetail(map,identifier,partitionId);
		return aMapping.findForward("success");
	}

	/**
	 * Saves DEVICE_LOCATION and DISPLAYNAME from the form, then shows the device info page again.
	 * The updates are not inside a try, so an update failure propagates out of the action.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{

		// Runs the common setup first, so the same attributes as deviceInfoPage are in place. The
		// id used by the first update comes from its lookup.
		String identifier = doCommonJob(aMapping,request,response,aForm);
		// Reads the name again for the ManagedObject update. The fallback finds the attribute
		// doCommonJob just stored, so both routes give the same name.
		String name =request.getParameter("name");
		if (name==null)
                {
                	name=(String)request.getAttribute("name");
              	}


		Map map = ((DynaActionForm)aForm).getMap();	

		/**
                 * To update corresponding table.
                 */
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column primaryColumn = new Column("SanManagedObject", "DEVICE_ID");
		// If doCommonJob could not resolve the id, identifier is null here and the update matches
		// by a null DEVICE_ID.
		Criteria primaryCriteria = new Criteria(primaryColumn,identifier,0);
		updateQuery.setCriteria(primaryCriteria);

		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		updateQuery = new UpdateQueryImpl("ManagedObject");
		updateQuery.setUpdateColumn("DISPLAYNAME",(String)map.get("DISPLAYNAME"));
		primaryColumn = new Column("ManagedObject", "NAME");
		primaryCriteria = new Criteria(primaryColumn,name,0);
		updateQuery.setCriteria(primaryCriteria);

		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);


		// Reloads after both writes, so anything these fetches read from the updated tables shows
		// the saved values.
		super.fetchGeneralDeviceInfo(map,identifier);
		fetchDeviceInfo(map,identifier);
		request.setAttribute("url","/adic500tapelibrary.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
		
	/**
	 * Lists the HPF settings rows of one blade, four columns each, keyed by BLADE_ID.
	 */
	private ArrayList getBladeHPFSettingsList(String deviceId) throws Exception
	{
		ArrayList bladeHPFSettingsList	= new ArrayList();
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeHPFSettings"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFSettings","PPORT_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFSettings","FAILURE_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFSettings","CURRENT_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFSettings","PORT_INTERVENTION"));
		Criteria criteria 		= new Criteria(new Column("Adic500BladeHPFSettings","BLADE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 			= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties hpfSettingsProps	= new Properties();
				// Bound 5 reads positions 1 to 4, matching PPORT_ID, FAILURE_TYPE, CURRENT_STATE
				// and PORT_INTERVENTION in select order.
				for (int i=1;i<5;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					hpfSettingsProps.setProperty(columnName,columnValue);
				}
				bladeHPFSettingsList.add(hpfSettingsProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeHPFSettingsList ] Exception occured while trying to fetch the Blade HPF Settings list");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeHPFSettingsList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}
               	}
		return(bladeHPFSettingsList);
	}
	
	/**
	 * Lists the HPF map rows of one blade: virtual port, physical port, standby ports and active
	 * port.
	 */
	private ArrayList getBladeHPFMapList(String deviceId) throws Exception
	{
		ArrayList bladeHPFMapList	= new ArrayList();
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeHPFMap"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFMap","VPORT_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFMap","PPORT_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFMap","STANDBY_PORTS"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHPFMap","ACTIVE_PORT"));
		Criteria criteria 		= new Criteria(new Column("Adic500BladeHPFMap","BLADE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 			= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties hpfMapProps	= new Properties();
				// Four selected columns, so positions 1 to 4; keep the bound one past the column
				// count.
				for (int i=1;i<5;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					hpfMapProps.setProperty(columnName,columnValue);
				}
				bladeHPFMapList.add(hpfMapProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeHPFMapList ] Exception occured while trying to fetch the Blade HPF Map list");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeHPFMapList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}
               	}
		return(bladeHPFMapList);
	}

	/**
	 * Lists the hosts of one blade with three summary columns. fetchHostInfo reads the full seven
	 * columns for a single host.
	 */
	private ArrayList getBladeHostList(String deviceId) throws Exception
	{
		ArrayList bladeHostList	= new ArrayList();
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeHost"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_NAME"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_TYPE"));
		Criteria criteria 		= new Criteria(new Column("Adic500BladeHost","BLADE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 			= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties bladeHostProps	= new Properties();
				// Bound 4 covers HOST_ID, HOST_NAME and HOST_TYPE.
				for (int i=1;i<4;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					bladeHostProps.setProperty(columnName,columnValue);
				}
				bladeHostList.add(bladeHostProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeHostList ] Exception occured while trying to fetch the Blade Host List");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeHostList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}
               	}
		return(bladeHostList);
	}

	/**
	 * Lists the FC controllers of one blade. It selects the same eight columns as
	 * fetchFCControllerInfo, so a list row and the detail page show matching keys.
	 */
	private ArrayList getBladeFCCtlrList(String deviceId) throws Exception
	{
		ArrayList bladeFCCtlrList	= new ArrayList();
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeFCCtlr"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","MAX_SPEED"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_WWPN"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_LOOPID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","LOOPID_MODE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","PORT_MODE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CONN_OPTIONS"));
		Criteria criteria 		= new Criteria(new Column("Adic500BladeFCCtlr","BLADE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 			= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties fcCtlrProps	= new Properties();
				// Bound 9 reads positions 1 to 8, the eight selected controller columns.
				for (int i=1;i<9;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					fcCtlrProps.setProperty(columnName,columnValue);
				}
				bladeFCCtlrList.add(fcCtlrProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeFCCtlrList ] Exception occured while trying to fetch the Blade FC Controllers list");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeFCCtlrList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}
               	}
		return(bladeFCCtlrList);
	}

	/**
	 * Lists the controllers of one blade with ID, type and channel mask. The mask stays text here;
	 * only fetchBladeControllerInfo parses it.
	 */
	private ArrayList getBladeCtlrList(String deviceId) throws Exception
	{
		ArrayList bladeCtlrList	= new ArrayList();
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeCtlr"));
		selectQuery.addSelectColumn(new Column("Adic500BladeCtlr","CTLR_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeCtlr","CTLR_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeCtlr","CHANNEL_MASK"));
		Criteria criteria 		= new Criteria(new Column("Adic500BladeCtlr","BLADE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 			= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties ctlrProps	= new Properties();
				// Three columns, so positions 1 to 3.
				for (int i=1;i<4;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					ctlrProps.setProperty(columnName,columnValue);
				}
				bladeCtlrList.add(ctlrProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeControllerList ] Exception occured while trying to fetch the blade controller list");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeControllerList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}
               	}
		return(bladeCtlrList);
	}

	/**
	 * Lists the devices behind one blade. DEVICE_ID is included because bladeDeviceInfoPage looks
	 * a device up by that value from its "deviceId" parameter.
	 */
	private ArrayList getBladeDeviceList(String deviceId) throws Exception
	{
		ArrayList deviceList	= new ArrayList();
	
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table("Adic500BladeDevice"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","DEVICE_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","VENDOR"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","PRODUCT"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","IF_TYPE"));

		Criteria criteria 		= new Criteria(new Column("Adic500BladeDevice","BLADE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{	
			ds 			= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties deviceProps	= new Properties();
				// Bound 6 reads the five selected columns.
				for (int i=1;i<6;i++)
				{
					String columnName 	= ds.getColumnName(i);
					String columnValue 	= "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue 	= ds.getValue(i).toString();
					}
					deviceProps.setProperty(columnName,columnValue);
				}
				deviceList.add(deviceProps);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - getBladeDeviceList ] Exception occured while trying to fetch the Blade Device List");
			excp.printStackTrace();
		}
        	finally
        	{
        	 	try
          	 	{
               			if(ds != null)
                  		ds.close();
           		}
                   	catch(Exception exc)
         	  	{
                 		out.warning("[ Adic500TapeLibraryAction - getBladeDeviceList ] Exception occured while trying to close the dataset");
                 		exc.printStackTrace();
                 	}
               	}
		return(deviceList);
	}

	/**
	 * Lists every partition of a library, 15 columns including ID. partitionDetails takes that ID
	 * back as its "partitionId" parameter.
	 */
	private ArrayList fetchPartitionList(String deviceId) throws Exception
	{
		ArrayList partitionList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500Partitions"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","ID"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NAME"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","SERIAL_NO"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","MODEL"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","ASSIGNED_LUN"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","MEDIA_DOMAIN"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","MEDIA_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","STATE"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NUM_SSLOTS"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NUM_IESLOTS"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NUM_DRIVES"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_SS"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_IES"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_DRIVE"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_MOVER"));
		Criteria criteria = new Criteria(new Column("Adic500Partitions","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties partitionProps = new Properties();
				// Positions 1 to 15, one per selected column. A partition with no MODEL, for
				// example, gets "Not Available" for that key.
				for(int i=1;i<16;i++)
				{
					String columnName = ds.getColumnName(i);	
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					partitionProps.setProperty(columnName,columnValue);
				}
				partitionList.add(partitionProps);
			}
		}
		catch(Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchPartitionList ] Exception occured while trying to fetch the partitionList");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}	
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchPartitionList ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
		return(partitionList);
	}

	/**
	 * Loads one partition into the form map. It selects 14 columns, the same as the list but
	 * without ID, because the ID is already in the criteria.
	 */
	private void fetchPartitionDetail(Map map,String deviceId,String partitionId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500Partitions"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NAME"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","SERIAL_NO"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","MODEL"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","ASSIGNED_LUN"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","MEDIA_DOMAIN"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","MEDIA_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","STATE"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NUM_SSLOTS"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NUM_IESLOTS"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","NUM_DRIVES"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_SS"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_IES"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_DRIVE"));
		selectQuery.addSelectColumn(new Column("Adic500Partitions","FIRST_MOVER"));
		Criteria criteria = new Criteria(new Column("Adic500Partitions","DEVICE_ID"),deviceId,0);
		// Both conditions must hold, so a partition id that belongs to another library finds no
		// row and leaves the map unchanged.
		criteria = criteria.and(new Criteria(new Column("Adic500Partitions","ID"),partitionId,0));
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			// Each row writes the same 14 keys, so with duplicate matches the last row read wins.
			while(ds.next())
			{
				// Bound 15 covers the 14 selected columns.
				for(int i=1;i<15;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)	
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchPartitionDetail ] Exception occured while trying to fetch the partition detail");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchPartitionDetail ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts one FC controller's columns into the form map. The deviceId parameter holds the
	 * controller id from the request and is matched against CTLR_ID.
	 */
	private void fetchFCControllerInfo(Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500BladeFCCtlr"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","MAX_SPEED"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_WWPN"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CTLR_LOOPID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","LOOPID_MODE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","PORT_MODE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeFCCtlr","CONN_OPTIONS"));
		Criteria criteria = new Criteria(new Column("Adic500BladeFCCtlr","CTLR_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			// Zero rows leave the map as it was, so keys from earlier fetches on this form stay
			// visible.
			while(ds.next())
			{
				for(int i=1;i<9;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchFCControllerInfo ] Exception occured while trying to fetch the FC Controller Info");
			excp.printStackTrace();
		}	
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchFCControllerInfo ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts one host's seven columns, including HOST_WWN, ITL_DATA and EVPS_DATA, into the form
	 * map. The deviceId parameter here is the host id.
	 */
	private void fetchHostInfo(Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500BladeHost"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_WWN"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_NAME"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HOST_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","HPORT_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","ITL_DATA"));
		selectQuery.addSelectColumn(new Column("Adic500BladeHost","EVPS_DATA"));
		Criteria criteria = new Criteria(new Column("Adic500BladeHost","HOST_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// Bound 8 reads the seven selected columns.
				for(int i=1;i<8;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchHostInfo ] Exception occured while trying to fetch the Host Info");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchHostInfo ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts one controller's columns into the form map. It also parses CHANNEL_MASK into an Integer
	 * request attribute; the deviceId parameter here is the controller id.
	 */
	private void fetchBladeControllerInfo(HttpServletRequest request,Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500BladeCtlr"));
		selectQuery.addSelectColumn(new Column("Adic500BladeCtlr","CTLR_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeCtlr","CTLR_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeCtlr","CHANNEL_MASK"));
		Criteria criteria = new Criteria(new Column("Adic500BladeCtlr","CTLR_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// Stays -1 if no column of the row is reported as CHANNEL_MASK or the mask is null. The attribute
				// is set once per row, so with several matching rows the last row's mask is what
				// the view gets.
				Integer channelMask = new Integer(-1);
				// The mask check compares against the column name getColumnName returns. If that
				// name differs from "CHANNEL_MASK", the mask is never parsed.
				for(int i=1;i<4;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					if(columnName.equals("CHANNEL_MASK") && ds.getValue(i)!=null)
					{
						// Parses the mask text as a decimal integer. When the column is null the
						// mask keeps its default of -1 and the map holds "Not Available".
						channelMask = new Integer(columnValue);
					}
					map.put(columnName,columnValue);
				}
				// Set inside the row loop, so zero matching rows leave the CHANNEL_MASK attribute
				// unset rather than -1. If the mask text is not a decimal number, parsing throws
				// before this line, the catch logs it, and the attribute stays unset.
				request.setAttribute("CHANNEL_MASK",channelMask);
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchBladeControllerInfo ] Exception occured while trying to fetch the Blade Controller Info");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchBladeControllerInfo ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts one blade device's ten columns into the form map. It is keyed by the DEVICE_ID taken
	 * from the list page, and selects UID and the detail columns instead of DEVICE_ID.
	 */
	private void fetchBladeDeviceInfo(Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500BladeDevice"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","UID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","VENDOR"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","PRODUCT"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","SERIAL_NO"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","IF_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","SCSI_LUN"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","CTLR_ID"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","DEVICE_FV"));
		selectQuery.addSelectColumn(new Column("Adic500BladeDevice","TARGET_LUN"));
		Criteria criteria = new Criteria(new Column("Adic500BladeDevice","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// Bound 11 covers the ten selected columns, from UID to TARGET_LUN.
				for(int i=1;i<11;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchBladeDeviceInfo ] Exception occured while trying to fetch the Blade Device info");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchBladeDeviceInfo ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts the blade's own interface row, with its name, location and display name through the
	 * joins, into the form map. It matches DEVICE_ID, unlike getBladeList, which matches
	 * LIBRARY_ID.
	 */
	private void fetchBladeInfo(Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500BladeInterface"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_IP"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_WWNN"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HC_VALUE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HC_LEVEL"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HC_INTERVAL"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_FV"));		
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_SNO"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","EVPS_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","EVPS_LICENSED"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","MAX_HOSTS"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","BLADE_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HPFLD_THRESHOLD"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HPFER_MODE"));
		selectQuery.addSelectColumn(new Column("Adic500BladeInterface","HPFLDR_MODE"));
		// The same two joins as getBladeList. Without them the SanManagedObject and ManagedObject
		// columns selected above could not be read.
		Join tableJoin 			= new Join(new Table("Adic500BladeInterface"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
   	        selectQuery.addJoin(tableJoin);
		tableJoin 			= new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(tableJoin);
		Criteria criteria = new Criteria(new Column("Adic500BladeInterface","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// Bound 18 reads all 17 selected columns. The keys include DEVICE_LOCATION and
				// DISPLAYNAME, which are the same keys bladeInfoPage takes its update values from.
				for(int i=1;i<18;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch (Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchBladeInfo ] Exception occured while trying to fetch the Blade Info");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
				out.warning("[ Adic500TapeLibraryAction - fetchBladeInfo ] Exception occured while trying to close the dataset");
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts the library's seven status columns, from power to action required, into the form map.
	 * RASInfoPage and exportPdfPage call it.
	 */
	private void fetchRASInfo(Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500RASInfo"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","POWER_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","COOLING_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","CONTROL_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","CONN_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","ROBOTICS_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","MEDIA_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500RASInfo","ACTION_REQUIRED"));

		Criteria criteria = new Criteria(new Column("Adic500RASInfo","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// Bound 8 covers the seven status columns.
				for(int i=1;i<8;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch(Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchRASInfo ] Exception occured while trying to fetch the RAS Info");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
			out.warning("[ Adic500TapeLibraryAction - fetchRASInfo ] Exception occured while trying to close the dataset");
			exc.printStackTrace();
			}
		}
	}

	/**
	 * Puts the library's state, door and robot status, slot counts, partition count and serial
	 * number into the form map. deviceInfoPage, exportPdfPage and editDeviceInfo call it.
	 */
	private void fetchDeviceInfo(Map map,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500TapeLibrary"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","DEVICE_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","DRIVES_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","MAIN_DOOR_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","IE_DOOR_STATUS"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","ROBOT_STATE"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","NUM_SSLOTS"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","NUM_IESLOTS"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","NUM_PARTITIONS"));
		selectQuery.addSelectColumn(new Column("Adic500TapeLibrary","SERIAL_NO"));

		Criteria criteria = new Criteria(new Column("Adic500TapeLibrary","DEVICE_ID"),deviceId,0);

		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// Bound 10 reads the nine selected columns. A library with no Adic500TapeLibrary
				// row leaves these keys out of the map.
				for(int i=1;i<10;i++)
				{
					String columnName = ds.getColumnName(i);
					String columnValue = "Not Available";
					if(ds.getValue(i)!=null)
					{
						columnValue = ds.getValue(i).toString();
					}
					map.put(columnName,columnValue);
				}
			}
		}
		catch(Exception excp)
		{
			out.warning("[ Adic500TapeLibraryAction - fetchDeviceInfo ] Exception occured while trying to fetch the device Info");
			excp.printStackTrace();
		}
		finally
		{
			try
			{
				if(ds != null)
				ds.close();
			}
			catch(Exception exc)
			{
			out.warning("[ Adic500TapeLibraryAction - fetchDeviceInfo ] Exception occured while trying to close the dataset");
			exc.printStackTrace();
			}
		}
	}
}
