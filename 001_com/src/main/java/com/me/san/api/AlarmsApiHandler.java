/*
 * Builds a JSON list of alerts. showAlarms selects Alert columns joined to ManagedObject where
 * Alert.SOURCE equals ManagedObject.NAME, optionally filtered by severity against CLEAR_ALARM_ID
 * and by device name, then passes the result to dataObjectToJson. That converter turns each Alert
 * row into an object with readable severity, formatted modification time, acknowledging technician
 * and device display name, collected under "alarmList". Errors from either step print a stack
 * trace and are rethrown wrapped in RuntimeException.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.SANUtil;

import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlarmsApiHandler {
	
	static Logger out = Logger.getLogger("com.adventnet.san"); 
	
	/**
	 * Severity value used in the severity filter whenever actAlarms is non-null; actAlarms is only
	 * tested for null and its content is never read.
	 */
	public static final int CLEAR_ALARM_ID = 5;
	
	public static JSONObject showAlarms(String deviceName,String actAlarms)
	{
		DataObject dataObject = null;
		try
		{
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Alert"));
			selectQuery.addSelectColumn(new Column("Alert","ID"));
			selectQuery.addSelectColumn(new Column("Alert","SOURCE"));
			selectQuery.addSelectColumn(new Column("Alert","CATEGORY"));
			selectQuery.addSelectColumn(new Column("Alert","SEVERITY"));
			selectQuery.addSelectColumn(new Column("Alert","ENTITY"));
			selectQuery.addSelectColumn(new Column("Alert","MMESSAGE"));
			selectQuery.addSelectColumn(new Column("Alert","MODTIME"));
			selectQuery.addSelectColumn(new Column("Alert","WHO"));
			selectQuery.addSelectColumn(new Column("Alert","OWNERNAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject","OWNERNAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
			selectQuery.addJoin(new Join("Alert","ManagedObject",new Criteria(new Column("Alert","SOURCE"),new Column("ManagedObject","NAME"), 0),2));
			// Stays null when both deviceName and actAlarms are null.
			Criteria criteria=null;
			// With both arguments present the two conditions are combined with and; otherwise at
			// most one of the two branches below can apply.
			if (actAlarms != null && deviceName != null) {
				criteria = new Criteria(new Column("Alert", "SEVERITY"), CLEAR_ALARM_ID, 1)
						.and(new Criteria(new Column("Alert", "SOURCE"), deviceName, 0));
			} else {
				if (actAlarms != null) {
					criteria = new Criteria(new Column("Alert", "SEVERITY"), CLEAR_ALARM_ID, 1);
				}
				if (deviceName != null) {
					criteria = new Criteria(new Column("Alert", "SOURCE"), deviceName, 0);
				}
			}
			selectQuery.setCriteria(criteria);
			
			dataObject = DataAccess.get(selectQuery);
		}
		catch(DataAccessException dae)
		{
			dae.printStackTrace();
			throw new RuntimeException(dae);
		}
		catch(Exception exp)
		{
			exp.printStackTrace();
			throw new RuntimeException(exp);
		}
		return dataObjectToJson(dataObject);
	}
	 
	private static JSONObject dataObjectToJson(DataObject dataObject)
	{
		 JSONObject json = new JSONObject();
		 try
		 {
			 // A null DataObject yields an empty object with no "alarmList" key.
			 if(dataObject==null)return json;
			 JSONObject jsonAlertObj=null;
			 JSONArray jsonArr = new JSONArray(); 
			 Iterator iterator = dataObject.getRows("Alert");
			 while(iterator.hasNext())
			 {
				 jsonAlertObj=new JSONObject();
				 Row alertRow = (Row) iterator.next();
				 jsonAlertObj.put("id",(Integer) alertRow.get("ID"));
				 jsonAlertObj.put("source",(String)alertRow.get("SOURCE"));
				 jsonAlertObj.put("category",(String)alertRow.get("CATEGORY"));
				 jsonAlertObj.put("entity",(String)alertRow.get("ENTITY"));
				 // SEVERITY is read through toString and parsed, so a stored 5 becomes "5", then
				 // 5, before SANUtil.getSeverityText maps it.
				 jsonAlertObj.put("severity",SANUtil.getSeverityText(Integer.parseInt(alertRow.get("SEVERITY").toString())));
				 jsonAlertObj.put("message",(String)alertRow.get("MMESSAGE"));
				 jsonAlertObj.put("modifiedTime",SANUtil.formatTime(Long.parseLong(alertRow.get("MODTIME").toString())));
				 String technician = alertRow.get("WHO").toString();
				 // A WHO value equal to the text "NULL" is reported as "unAcknowlege".
				 jsonAlertObj.put("technician",technician.equals("NULL")?"unAcknowlege":technician);
				 
				 Row moRow=null;
				 // Looks up the ManagedObject row joined to this alert; when none exists the
				 // "displayName" key is left out.
				 if((moRow= dataObject.getRow("ManagedObject", alertRow))!=null)
				 {
					 jsonAlertObj.put("displayName",(String)moRow.get("DISPLAYNAME")); 
				 }
				 
				 jsonArr.put(jsonAlertObj);	 
			 }
			 // With no alert rows the list is an empty array.
			 json.put("alarmList",jsonArr);
			 
		 }
		 catch(DataAccessException dae)
		 {
			 dae.printStackTrace();
			 throw new RuntimeException(dae);
		 }
		 catch(Exception exp)
		 {
			 exp.printStackTrace();
			 throw new RuntimeException(exp);
		 }
		 return json;
	 }

}
