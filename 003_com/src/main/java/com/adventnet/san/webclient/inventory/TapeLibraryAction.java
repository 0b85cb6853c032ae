/*
 * Builds the inventory page data for a tape library. mainPage takes the library name from the
 * request, puts the alarms raised for that name and the library's drive list on the request as
 * attributes, and forwards to "success". fetchGeneralDeviceInfo fills a caller's map with one
 * library's general details, and fetchLibraryTapeDriveInfo returns one Properties per drive. Both
 * queries run through RelationalAPI on the ClientStore connection and close their DataSet whether
 * reading succeeds or fails.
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
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TapeLibraryAction extends InventoryBaseAction {
	/**
	 * deviceId comes from the caller, not the request. The alarm lookup uses the name parameter,
	 * while the drive list is selected by deviceId.
	 */
	public ActionForward mainPage (ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request,HttpServletResponse response, String deviceId) throws Exception{
		
		String name = request.getParameter("name");
	    super.populateClientLayoutInfo(request);    
	    QueryAlarmsTables qat = new QueryAlarmsTables(); 
	    List alarms = qat.queryAlertTableBySource(name);
	    request.setAttribute("alarms",alarms);
        ArrayList libraryTapeDriveList = fetchLibraryTapeDriveInfo(name,deviceId);
        request.setAttribute("libraryTapeDriveList",libraryTapeDriveList);
		return (aMapping.findForward("success"));
	}
	
	/**
	 * Adds the details of the TapeLibrary row matched by deviceId to map and returns that same
	 * map. The thirteen select columns below fix the count and order that the read loop relies on.
	 */
	protected Map fetchGeneralDeviceInfo(Map map, String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table ("TapeLibrary"));
		selectQuery.addSelectColumn(new Column ("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column ("SanManagedObject","DEVICE_LOCATION"));
	    selectQuery.addSelectColumn(new Column ("ManagedObject","TYPE"));
        selectQuery.addSelectColumn(new Column ("TopoObject","IPADDRESS"));
	    selectQuery.addSelectColumn(new Column ("ScsiInfo","SCSI_ID"));
	    selectQuery.addSelectColumn(new Column ("TapeLibrary","NO_OF_DRIVES"));
        selectQuery.addSelectColumn(new Column ("TapeLibrary","NO_OF_CELLS"));
        selectQuery.addSelectColumn(new Column ("TapeLibrary","NO_OF_FREE_CELLS"));
        selectQuery.addSelectColumn(new Column ("TapeLibrary","NO_OF_CATRIDGES"));
        selectQuery.addSelectColumn(new Column ("TapeLibrary","SYSTEM_INTERFACE"));
        selectQuery.addSelectColumn(new Column ("TapeLibrary","SUPPORTED_DRIVE_TYPES"));
        selectQuery.addSelectColumn(new Column ("TapeLibrary","LIBRARY_STATE"));
        selectQuery.addSelectColumn(new Column ("ManagedObject","DISPLAYNAME"));
        
        
        // DEVICE_ID links TapeLibrary to SanManagedObject and ScsiInfo, then NAME links on to
        // ManagedObject and TopoObject, which is how DISPLAYNAME and IPADDRESS reach a row chosen
        // by the library's id.
        Join join = new Join(new Table("TapeLibrary"),new Table("SanManagedObject"),
        		new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
        selectQuery.addJoin(join);
        
        join = new Join(new Table("TapeLibrary"),new Table("ScsiInfo"),
        		new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},1);
        
        selectQuery.addJoin(join);

        join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
        		new String[]{"NAME"},new String[]{"NAME"},2);
        
        selectQuery.addJoin(join);
        
        join = new Join(new Table("ManagedObject"),new Table("TopoObject"),
        		new String[]{"NAME"},new String[]{"NAME"},1);
               selectQuery.addJoin(join);
        

        Criteria criteria = new Criteria(new Column("TapeLibrary","DEVICE_ID"),deviceId,0);
         selectQuery.setCriteria(criteria);
       
        RelationalAPI relApi = RelationalAPI.getInstance();        
    	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    	try{
      while(ds.next()){
    	 // The bound 13 equals the number of select columns, and DataSet positions start at 1,
    	 // hence i+1; a new column needs a higher bound or it is never copied. Keys are the
    	 // DataSet's column names, a null cell becomes "Not Available", and with several rows the
    	 // last row wins.
    	 for(int i =0 ; i<13; i++){
    		 String label = ds.getColumnName(i+1);
    		 String value = "Not Available";
    		 if(ds.getValue(i+1)!=null){
    			 value = ds.getValue(i+1).toString();
    		 }
    		 map.put(label,value);
    	 }
       } 
    	}
    	catch(Exception e){
    		throw e;
    	} finally{
    		ds.close();
    	}
        return map;
	
}
	/**
	 * Returns one Properties per LibraryTapeDrive row whose LIBRARY_ID matches deviceId, or an
	 * empty list when none match. Each holds the non-null NAME, DRIVE_TYPE, SYSTEM_INTERFACE and
	 * DRIVE_STATE under those names, plus "status" and "nameStatus".
	 */
	private ArrayList fetchLibraryTapeDriveInfo(String name, String deviceId) throws Exception{
	      SelectQuery selectQuery = new SelectQueryImpl(new Table("LibraryTapeDrive"));
	      selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	      selectQuery.addSelectColumn(new Column("TapeDrive","DRIVE_TYPE"));
	      selectQuery.addSelectColumn(new Column("TapeDrive","SYSTEM_INTERFACE"));
	      selectQuery.addSelectColumn(new Column("TapeDrive","DRIVE_STATE"));
	      selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));

	      // DRIVE_ID is the drive's own DEVICE_ID in both SanManagedObject and TapeDrive.
	      Join join = new Join(new Table("LibraryTapeDrive"),new Table("SanManagedObject"),
	                                new String[] {"DRIVE_ID"},new String[]{"DEVICE_ID"},2);
	      selectQuery.addJoin(join);

	      join = new Join(new Table("LibraryTapeDrive"),new Table("TapeDrive"),
	                               new String[] {"DRIVE_ID"},new String[]{"DEVICE_ID"},2);
	      selectQuery.addJoin(join);

	      join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
	                              new String[] {"NAME"},new String[]{"NAME"},2);
	      selectQuery.addJoin(join);
	 
	      Criteria criteria = new Criteria(new Column("LibraryTapeDrive","LIBRARY_ID"),deviceId,0);
	      selectQuery.setCriteria(criteria);

	      RelationalAPI relApi = RelationalAPI.getInstance();
	      DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	      ArrayList libraryTapeDriveList = new ArrayList();
	      try{
	              while(ds.next()){
	                   Properties driveProp = new Properties();
	                   // The first four columns are copied by name, and the fifth, STATUS, is
	                   // stored separately under "status". Nulls are skipped because Properties,
	                   // being a Hashtable, throws NullPointerException on a null value.
	                   for(int i =0 ;i<4; i++){
	                        Object columnName = ds.getColumnName(i+1);
				Object value = ds.getValue(i+1);
	                        if(value!=null){
	                               driveProp.put(columnName.toString(),value);
	                        }
	                   }
	                   Object statusValue = ds.getValue(5);
	                   if(statusValue!=null){
	                        // The cast requires STATUS to arrive as an Integer; any other type
	                        // throws ClassCastException and aborts the whole list.
	                        driveProp.put("status",(java.lang.Integer)statusValue);
	                   }
			   String driveName = (String)driveProp.get("NAME");
			   Integer status = (java.lang.Integer)driveProp.get("status");
			   // nameStatus is always set: it holds the SanNameStatus text when a status was read,
			   // and "" otherwise, so a row with a null STATUS gets "". driveName is null when
			   // NAME was null.
			   String nameStatus = "";
			   if(status!=null){
			       nameStatus = new SanNameStatus(driveName, status).toString();
			   }
			   driveProp.put("nameStatus",nameStatus);				   
                   	libraryTapeDriveList.add(driveProp);
	             }
	        }
		catch(Exception e){
		      throw e;		 
		} finally{
		      ds.close();
		}
			return libraryTapeDriveList;
	}


}
