/*
 * Serves the detail pages of a tape library device as Struts dispatch methods, each resolving a
 * device id from the "name" request value, filling the DynaActionForm map and request attributes
 * from database queries, running the inherited mainPage, then forwarding. The two edit methods
 * write to SanManagedObject or QualstarLibraryStatus and then render again through deviceInfoPage,
 * so a save and the refreshed view share one request. Library status keeps a BASE and a CURRENT
 * row per device, and the page shows each counter's difference between them. exportPdfPage runs
 * every fetch in turn so that one PDF conversion sees all sections at once.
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
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class QualstarTapeLibraryAction extends TapeLibraryAction
{
        /**
         * Layout passed to SANPDFUtil.convertXML2PDF by exportPdfPage; it is static but not final,
         * so any assignment changes the layout for all later exports.
         */
        public static String layout = "/webclient/common/conf/pdflayouts/inventory/qualstar/QualstarTapeLibraryDetailsLayout.xml";
	/**
	 * Counter columns copied from the CURRENT row onto the BASE row by editLibraryStatus;
	 * getLibraryStatus declares its own array with the same order.
	 */
	final String [] LIBRARY_STATUS = {"POWERON_MINUTES","NO_OF_DOOROPEN","NO_OF_CATRIDGEMOVES","NO_OF_GRIPS","NO_OF_PICKS","NO_PLACED"};

        /*Displaying Device Info Page*/      
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
        // The parameter is tried first and the request attribute second, so a request that only
        // carries the name as an attribute still resolves a device.
        String name = request.getParameter("name");
		if(name == null)
		{
			name = (String) request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm) aForm).getMap();
	    	// General info is written into the map first and the device-specific columns after it,
	    	// so a key written by both keeps the device-specific value.
	    	super.fetchGeneralDeviceInfo(map,deviceId); 
		fetchQualstarDeviceInfo(aForm,name,map,deviceId,request);
	    	fetchAvailabilityImage(name,request,response);  
	    	super.mainPage(aMapping,aForm,request,response,deviceId);
	    	fetchManagementInfo(aForm,request,name);
	    	// Each entry is a Hashtable of strings under name, base, current and difference, one
	    	// per counter, in LIBRARY_STATUS order.
	    	ArrayList propertyList = getLibraryStatus(aForm, name,deviceId);
	    	request.setAttribute("propertyList",propertyList);
            	request.setAttribute("url","/qualstartapelibrary.do?method=deviceInfoPage");
		return aMapping.findForward("success");

        }
       /*Editing Device Info Page*/
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
		String name=request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm) aForm).getMap();
		// Only DEVICE_LOCATION is taken from the submitted form map, and it is written to the rows
		// whose DEVICE_ID equals the resolved id.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
        	Criteria criteria = new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
                request.setAttribute("url","/qualstartapelibrary.do?method=deviceInfoPage");
		// The page is rebuilt from the database after the update, so it shows the stored location
		// rather than the submitted form value.
		return  deviceInfoPage(aMapping,aForm,request,response);

	}
       /* updating the library status info*/
 	public ActionForward editLibraryStatus(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
		String name=request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		((DynaActionForm) aForm).getMap();
	    	UpdateQuery updateQuery = new UpdateQueryImpl("QualstarLibraryStatus");
	    	// Every counter gets its CURRENT value as the new BASE value, so differences restart
	    	// from zero; for example base 100 and current 130 become base 130, and the page then
	    	// shows a difference of 0. If no CURRENT row has a non-null value, statusQuery yields
	    	// null and that null is passed as the update value.
	    	for(int i=0;i<LIBRARY_STATUS.length;i++)
	    	{
			updateQuery.setUpdateColumn(LIBRARY_STATUS[i],statusQuery("CURRENT",deviceId,LIBRARY_STATUS[i]));
	    	}
	    	Column column = new Column("QualstarLibraryStatus","DEVICE_ID");
	    	Criteria criteria1 = new Criteria(column,deviceId,0);
	    	// The DATASTATE condition limits the update to the BASE row, leaving the CURRENT row
	    	// as it was.
	    	Criteria criteria2 = new Criteria(new Column("QualstarLibraryStatus","DATASTATE"),"BASE",0);
	    	Criteria criteria = criteria1.and(criteria2);
	    	updateQuery.setCriteria(criteria);
	    	ClientStore.printSqlForUpdate(updateQuery);
	    	DataAccess.update(updateQuery);
            	request.setAttribute("url","/qualstartapelibrary.do?method=deviceInfoPage");
	    	return deviceInfoPage(aMapping,aForm,request,response);

	}
       	
      	/*Displaying Product Info Page*/    
  	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
        {
	     	String name = request.getParameter("name");
		if(name == null)
		{
			name = (String) request.getAttribute("name");
		}
	   	((DynaActionForm) aForm).getMap();
	 	String deviceId =InventoryUtil.getDeviceIdFromName(name);
	  	fetchProductInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
	  	// The flag tells the shared qualstar_tapelibrary view which section to show;
	  	// techSupportInfoPage sets techsupport_info for the same forward instead.
	  	request.setAttribute("product_info","true");
		request.setAttribute("url","/qualstartapelibrary_productinfo.do?method=productInfoPage");
	  	return aMapping.findForward("qualstar_tapelibrary");
  	}

 	/*Displaying Tech Support Info Page*/        
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
        {
	   	// The name is read only from the parameter here, with no fallback to a request attribute.
	   	String name = request.getParameter("name");
	  	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	  	((DynaActionForm) aForm).getMap();
	  	fetchTechSupportInfo(aForm,deviceId);
	  	fetchAvailabilityImage(name,request,response);
	 	super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
	  	request.setAttribute("techsupport_info","true");
		request.setAttribute("url","/qualstartapelibrary_techsupportinfo.do?method=techSupportInfoPage");
	 	return aMapping.findForward("qualstar_tapelibrary");
	}

   	/*Displaying SCSI Info Page*/
   	public ActionForward scsiInfoPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
        {
		String name =request.getParameter("name");
		if(name == null)
		{
			name = (String) request.getAttribute("name");
		}
 		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		// The returned list holds one Properties per SCSI row, with null columns left out.
		ArrayList scsiList = fetchScsiInfo(aForm,name,deviceId);
		request.setAttribute("scsiList",scsiList);
	   	request.setAttribute("url","/qualstartapelibrary.do?method=scsiInfoPage");
		return aMapping.findForward("success");
   	}

  	/*Displaying FC Info Page*/   
  	public ActionForward fcInfoPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
        {
		String name =request.getParameter("name");
		if(name == null)
		{
			name = (String) request.getAttribute("name");
		}
	  	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	  	super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
	  	ArrayList fcList = fetchFCInfo(aForm,name,deviceId);
	  	request.setAttribute("fcList",fcList);
	  	request.setAttribute("url","/qualstartapelibrary.do?method=fcInfoPage");
	 	return aMapping.findForward("success");
  	}

 /*Displaying Slot Info Page*/    
	public ActionForward slotInfoPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception
        {
		String name =request.getParameter("name");
		if(name == null)
		{
			name = (String) request.getAttribute("name");
		}
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
  		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
  		ArrayList slotList = fetchSlotInfo(aForm,name,deviceId);
 	 	request.setAttribute("slotList",slotList);
  		request.setAttribute("url","/qualstartapelibrary.do?method=slotInfoPage");
  		return aMapping.findForward("success");
	}
       
       /*Exporting the Device Info to PDF Page*/
 	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
	  	String pdfFileName = "";
	  	String name = request.getParameter("name");
	    	// The name is also stored as a request attribute, alongside the name parameter, before
	    	// the fetches run.
	    	request.setAttribute("name",name);
	  	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	  	Map map = ((DynaActionForm) aForm).getMap();
	  	super.fetchGeneralDeviceInfo(map,deviceId);
	  	fetchQualstarDeviceInfo(aForm,name,map,deviceId,request);
	  	fetchAvailabilityImage(name,request,response); 
	  	fetchTechSupportInfo(aForm,deviceId);
	  	fetchProductInfo(aForm,deviceId);
	  	super.mainPage(aMapping,aForm,request,response,deviceId);
		// The SCSI, slot and FC lists go into request attributes under the same names the
		// individual pages use.
		ArrayList scsiList = fetchScsiInfo(aForm,name,deviceId);
		request.setAttribute("scsiList",scsiList);
		ArrayList slotList = fetchSlotInfo(aForm,name,deviceId);
		request.setAttribute("slotList",slotList);
		ArrayList fcList = fetchFCInfo(aForm, name,deviceId);
		request.setAttribute("fcList",fcList);
	  	// The conversion reads the request and form after every fetch above has filled them, so it
	  	// has to come last; the returned file name is published as pdfFile for the pdfview
	  	// forward.
	  	pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
	  	request.setAttribute("pdfFile", pdfFileName);
	  	return aMapping.findForward("pdfview");
 	}
/*Fetching the Device info from QualstarTapeLibrary joined with TapeLibrary*/
    	private void fetchQualstarDeviceInfo(ActionForm aForm,String name,Map map,String deviceId,HttpServletRequest request) throws Exception
    	{
		// Ten QualstarTapeLibrary columns are added first and two TapeLibrary count columns last,
		// giving result columns 1 to 10 and 11 to 12 in that order.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("QualstarTapeLibrary"));
		final String[] LIBRARY_QUERY = {"LIBRARY_GATEWAY","LIBRARY_NETMASK","LIBRARY_DHCP","LIBRARY_MAC","TRAP_DEST","CONTROL_TRAPS","EVENT_STATE","FW_VERSION","FW_DATE","FW_CHECKSUM"};
		final String[] COUNT_QUERY = {"NO_OF_DRIVES","NO_OF_CATRIDGES"};
		for(int j=0;j<LIBRARY_QUERY.length;j++)
		{
			selectQuery.addSelectColumn(new Column("QualstarTapeLibrary",LIBRARY_QUERY[j]));
		}
		for(int k=0;k<COUNT_QUERY.length;k++)
		{
			selectQuery.addSelectColumn(new Column("TapeLibrary",COUNT_QUERY[k]));
		}
		Criteria criteria = new Criteria(new Column("QualstarTapeLibrary","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		// The join matches both tables on DEVICE_ID, which lets the two count columns come from
		// TapeLibrary within the same query.
		Join join= new Join(new Table("QualstarTapeLibrary"),new Table("TapeLibrary"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try 
	 	{
			while (ds.next()) 
			{
			       // The bound of 12 equals the ten library columns plus the two count columns, so
			       // adding a column to either array needs this bound raised too. Each column's
			       // name becomes the map key, a null value becomes "Not Available", and if
			       // several rows match, the last row's values remain.
			       for (int i = 1; i <=12; i++) 
			       {
			        	String label = ds.getColumnName(i);
			        	String value = "Not Available";
			        	if ((ds.getValue(i) != null)) 
			        	{
			          		value = ds.getValue(i).toString();
			        	}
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
			// Closing in finally releases the data set on both the normal and the exception path.
			ds.close();
	  	}
					
	}	

	/*Fetching the SCSI info from QualstarTapeLibraryScsiInfo*/
	public ArrayList fetchScsiInfo(ActionForm aForm,String name,String deviceId) throws Exception
	{
	  	SelectQuery selectquery = new SelectQueryImpl(new Table("QualstarTapeLibraryScsiInfo"));
	  	// Nine columns are selected, which matches the loop bound of 9 below.
	  	final String[] SCSI_QUERY = {"SCSI_PRESENT","SCSI_DISCONNECT","SCSI_ENABLED","SCSI_ID","SCSI_LUN","SCSI_PARITY","SCSI_SYNCHRONOUS","SCSI_INTERFACE","SCSI_POS"};
	  	for(int j=0;j<SCSI_QUERY.length;j++)
	  	{
			selectquery.addSelectColumn(new Column("QualstarTapeLibraryScsiInfo",SCSI_QUERY[j]));
	  	}
	  	Criteria criteria = new Criteria(new Column("QualstarTapeLibraryScsiInfo","DEVICE_ID"),deviceId,0);
	  	selectquery.setCriteria(criteria);
	  	RelationalAPI relApi = RelationalAPI.getInstance();
	  	DataSet ds = relApi.executeQuery(selectquery,ClientStore.getDatabaseConnection());
	  	ArrayList scsiList = new ArrayList();
	  	try 
	  	{
			while(ds.next())
			{
		    		Properties scsiProp = new Properties();
				for(int i=1;i<=9;i++)
		     		{
					Object columnName = ds.getColumnName(i);
					Object value = ds.getValue(i);
					// Properties extends Hashtable, which rejects null values, so null columns are
					// skipped and the key is simply absent for that row. The SCSI values are
					// stored as strings.
					if(value != null)
					{
						scsiProp.put(columnName.toString(),value.toString());
					}
		     		}
		    		scsiList.add(scsiProp);
			}	
	  	}
	  	catch(Exception e)
	  	{
			throw e;
	  	}
	  	finally
	  	{
			ds.close();
	  	}
	  	return scsiList;

	}

	/*Fetching the FC info from QualstarTapeLibraryFCInfo*/
	public ArrayList fetchFCInfo(ActionForm aForm,String name, String deviceId) throws Exception
	{
	   	SelectQuery selectquery = new SelectQueryImpl(new Table("QualstarTapeLibraryFCInfo"));
	  	// Eight columns are selected, matching the loop bound of 8; unlike the SCSI case, the FC
	  	// values are stored as the raw objects the data set returns.
	  	final String[] FC_QUERY = {"FC_VALID","FC_TYPE","CURRENTLEVEL_3VOLT","CURRENTLEVEL_5VOLT","CURRENTLEVEL_12VOLT","CURRENT_FC_AIRTEMP","CURRENT_FC_CPUTEMP","FC_POS"};
	  	for(int j=0;j<FC_QUERY.length;j++)
	  	{
			selectquery.addSelectColumn(new Column("QualstarTapeLibraryFCInfo",FC_QUERY[j]));
	  	}
	  	Criteria criteria = new Criteria(new Column("QualstarTapeLibraryFCInfo","DEVICE_ID"),deviceId,0);
	  	selectquery.setCriteria(criteria);
	  	RelationalAPI relApi = RelationalAPI.getInstance();
	  	DataSet ds = relApi.executeQuery(selectquery,ClientStore.getDatabaseConnection());
	  	ArrayList fcList = new ArrayList();
	  	try
	  	{
			while(ds.next())
			{
		    		Properties fcProp = new Properties();
		    		for(int i=1;i<=8;i++)
		    		{
		         		Object columnName = ds.getColumnName(i);
		         		Object value = ds.getValue(i);
		         		if(value != null)
		         		{
		            			fcProp.put(columnName.toString(),value);
		          		}
		     		}
		      		fcList.add(fcProp);
			}
	  	}
	  	catch(Exception e)
	  	{
			throw e;
	  	}
	  	finally
	  	{
			ds.close();
	  	}	
	  	return fcList;
	}
	
	/*Fetching the SLOT info from QualstarTapeLibrarySlotInfo*/
	public ArrayList fetchSlotInfo(ActionForm aForm,String name, String deviceId) throws Exception
	{
	  	SelectQuery selectquery = new SelectQueryImpl(new Table("QualstarTapeLibrarySlotInfo"));
	  	// Four columns are selected, matching the loop bound of 4; null values are skipped for the
	  	// same Hashtable reason as in the SCSI fetch.
	  	final String[] SLOT_QUERY ={"BARCODE_LABEL","SLOTTAPE_SOURCE","SLOT_PHY_INVENTORY","SLOT_SCSI_INVENTORY"};
	 	for(int j=0;j<SLOT_QUERY.length;j++)
	  	{
			selectquery.addSelectColumn(new Column("QualstarTapeLibrarySlotInfo",SLOT_QUERY[j]));
	  	}
	  	Criteria criteria = new Criteria(new Column("QualstarTapeLibrarySlotInfo","DEVICE_ID"),deviceId,0);
	  	selectquery.setCriteria(criteria);
	  	RelationalAPI relApi = RelationalAPI.getInstance();
	  	DataSet ds = relApi.executeQuery(selectquery,ClientStore.getDatabaseConnection());
	  	ArrayList slotList = new ArrayList();
	  	try
	  	{
			while(ds.next())
			{
		    		Properties slotProp = new Properties();
		    		for(int i=1;i<=4;i++)
		    		{
		        		Object columnName = ds.getColumnName(i);
		        		Object value = ds.getValue(i);
		        		if(value != null)
		        		{
		           			slotProp.put(columnName.toString(),value);
		         		}
		    		}
		    		slotList.add(slotProp);
			}
	  	}
	  	catch(Exception e)
	  	{
			throw e;
	  	}
	  	finally
	 	{
			ds.close();
	  	}
	  	return slotList;
	}

	/*Fetching the Difference from Base and Current from QualstarLibraryStatus*/
	public ArrayList getLibraryStatus(ActionForm aForm,String name,String deviceId) throws Exception
	{
		ArrayList propertyList =new ArrayList();
		// The three arrays are aligned by index: PROPERTY_NAME[j] labels counter
		// LIBRARY_STATUS[j], and index 0 is the power-on minutes counter.
		final String [] LIBRARY_STATUS = {"POWERON_MINUTES","NO_OF_DOOROPEN","NO_OF_CATRIDGEMOVES","NO_OF_GRIPS","NO_OF_PICKS","NO_PLACED"};
		final String [] PRIMARY = {"BASE","CURRENT"};
		final String [] PROPERTY_NAME = {"opstor.inventory.qualstar.poweron","opstor.inventory.qualstar.dooropen","opstor.inventory.qualstar.catridgemoves","opstor.inventory.qualstar.grips","opstor.inventory.qualstar.picks",
						"opstor.inventory.qualstar.place"};
		for(int j=0;j<LIBRARY_STATUS.length;j++)
		{ 
			Hashtable hTable = new Hashtable();
			hTable.put("name",PROPERTY_NAME[j]);
			// Each counter costs two queries, one per data state, so a page issues twelve status
			// queries. Both BASE and CURRENT must return a non-null value of type Long, because a
			// null result fails at longValue() and any other type fails the cast.
			Long base = (Long) statusQuery("BASE",deviceId,LIBRARY_STATUS[j]);
			Long current = (Long) statusQuery("CURRENT",deviceId,LIBRARY_STATUS[j]);
			// Power-on minutes are shown as days, hours and minutes; for example base 1000 and
			// current 4000 give a difference of 3000, shown as 2 days 2 hours 0 minutes.
			if(j==0)
			{
		       		 hTable.put("difference",getPowerOnTime((current.longValue()-base.longValue()))+"");
		         	 hTable.put("current",getPowerOnTime(current.longValue())+"");
				 hTable.put("base",getPowerOnTime(base.longValue())+"");	
				 propertyList.add(hTable);
			}
			else
			{
				 // Every other counter is shown as a plain number; for example base 5 and current
				 // 12 give base "5", current "12" and difference "7".
				 hTable.put("difference",(current.longValue()-base.longValue())+"");
				 hTable.put("current",current.longValue()+"");
		                 hTable.put("base",base.longValue()+"");
                                 propertyList.add(hTable);
			}
		 }
		return propertyList;
	}
	
	/*Returns the first non-null value of the given status column for the given data state*/
	private Object statusQuery(String criteria,String deviceId,String property) throws Exception
        {
	     // The selected column name comes from the property argument, so only the one requested
	     // counter is read.
	     SelectQuery selectquery = new SelectQueryImpl(new Table("QualstarLibraryStatus"));
	     selectquery.addSelectColumn(new Column("QualstarLibraryStatus",property));
	     Criteria criteria1 = new Criteria(new Column("QualstarLibraryStatus","DEVICE_ID"),deviceId,0);
	     Criteria criteria2 = new Criteria(new Column("QualstarLibraryStatus","DATASTATE"),criteria,0);
	     Criteria criteriaSet = criteria1.and(criteria2);
	     selectquery.setCriteria(criteriaSet);
	     RelationalAPI relApi = RelationalAPI.getInstance();
	     DataSet ds = relApi.executeQuery(selectquery,ClientStore.getDatabaseConnection());
	     try
	     {
			// The first row with a non-null value decides the result, and returning from inside
			// try still closes the data set through finally.
			while(ds.next())
			{
		   		Object value =	ds.getValue(1);
		   		if(value!= null)
				{
					return value;
		   		}
		     }
	     } 
	     catch(Exception e)
	     {
       			throw e;
	     }
	     finally 
	     {
	        	ds.close();
	     }
     		// Null is returned when no row matches or when every matching row holds null in the
     		// column.
     		return null;
	}
        private String getPowerOnTime(long time)
        {
                String powerOn = "unknown";
                // The input is in minutes, with 1440 minutes per day and 60 per hour, so 3000
                // gives 2 days, 120 minutes left, which is 2 hours and 0 minutes. Java integer
                // division truncates toward zero, so a negative input such as -90 gives 0 days -1
                // hours -30 minutes.
                long dd = time/1440;
                long hh = ((time)%1440)/60;
                long mm = ((time)%1440)%60;
                powerOn = dd + " "+"days " + hh + " "+"hours " + mm + " "+"minutes";
                return powerOn;
        }


}
