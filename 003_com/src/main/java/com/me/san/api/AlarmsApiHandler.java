/*
 * Builds a JSON list of alerts, each joined to its managed object by matching Alert.SOURCE to
 * ManagedObject.NAME. showAlarms picks a filter from its two optional arguments, runs the query
 * and passes the result to dataObjectToJson. That method maps each Alert row to a JSON object
 * under the key alarmList. Exceptions in either method are printed and not rethrown, so on failure
 * callers get an empty JSON object instead of an error.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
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
	 * Used as the severity of cleared alerts: the active-alarm filters drop alerts with this
	 * severity.
	 */
	public static final int CLEAR_ALARM_ID = 5; 

	/**
	 * actAlarms is only tested for null and its content is never read. deviceName must equal
	 * Alert.SOURCE exactly.
	 */
	public static JSONObject showAlarms(String deviceName,String actAlarms) 
		{
		DataObject dataObject = null;
		try {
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
				
				// These ManagedObject columns are selected so dataObjectToJson can find each
				// alert's joined row and read its DISPLAYNAME.
				selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
				selectQuery.addSelectColumn(new Column("ManagedObject","OWNERNAME"));
				selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
							
				selectQuery.addJoin(new Join("Alert", "ManagedObject",new Criteria(new Column("Alert", "SOURCE"),new Column("ManagedObject", "NAME"), QueryConstants.EQUAL),2));
				
				Criteria criteria =	null;
				
				if(actAlarms != null && deviceName != null)
				{
					//active alarms of a specific device
					
					criteria = new Criteria(new Column("Alert", "SEVERITY"), CLEAR_ALARM_ID, QueryConstants.NOT_EQUAL).and(new Criteria(new Column("Alert", "SOURCE"), deviceName, QueryConstants.EQUAL));
				}
				else 
				{
					// This branch runs only when at most one argument is non-null, so at most one
					// of these two blocks assigns criteria. With both arguments null, the query is
					// given a null criteria.
					if(actAlarms != null)
					{
						//active alarms
						
						criteria = new Criteria(new Column("Alert", "SEVERITY"), CLEAR_ALARM_ID, QueryConstants.NOT_EQUAL);
					}
					
					if(deviceName != null)
					{
						//specificDevice Alarms
						
						criteria = new Criteria(new Column("Alert", "SOURCE"), deviceName, QueryConstants.EQUAL);
					}
				}
				
				selectQuery.setCriteria(criteria);
				
				dataObject=DataAccess.get(selectQuery);
				
			} catch (DataAccessException dae) {

				dae.printStackTrace();

			} catch (Exception exp) {

				exp.printStackTrace();
			}

		// If the query threw, dataObject is still null and the caller gets an empty JSON object
		// without alarmList.
		return dataObjectToJson(dataObject);
	}

	/**
	 * Each alert becomes an object with id, source, category, entity, severity text, message,
	 * formatted modification time, technician and, when a joined row exists, displayName.
	 */
	private static JSONObject dataObjectToJson(DataObject dataObject) 
	{
		JSONObject json = new JSONObject();
		
		try 
		{
			if (dataObject == null) 
			{
				return json;
			}

			JSONArray jsonArr = new JSONArray();
			JSONObject jsonAlertObj;
			Row alertRow = null;
			for (Iterator iterator = dataObject.getRows("Alert"); iterator.hasNext();) 
			{
				jsonAlertObj = new JSONObject();
				alertRow = (Row) iterator.next();
				jsonAlertObj.put("id",  (Integer) alertRow.get("ID"));
				jsonAlertObj.put("source", (String) alertRow.get("SOURCE"));
				jsonAlertObj.put("category", (String) alertRow.get("CATEGORY"));
				jsonAlertObj.put("entity", (String) alertRow.get("ENTITY"));
				// SEVERITY and MODTIME are read through toString and parsed, so any numeric type
				// in the row works before SANUtil converts them.
				jsonAlertObj.put("severity", SANUtil.getSeverityText(Integer.parseInt(alertRow.get("SEVERITY").toString())));
				jsonAlertObj.put("message", (String) alertRow.get("MMESSAGE"));
				jsonAlertObj.put("modifiedTime", SANUtil.formatTime(Long.parseLong(alertRow.get("MODTIME").toString())));
				// A WHO value of the text "NULL" is reported as "unAcknowlege"; any other value is
				// reported as the technician name.
				String technician=alertRow.get("WHO").toString();
				jsonAlertObj.put("technician", technician.equals("NULL")?"unAcknowlege":technician);
				
				Row moRow = null;
				// Passing the alert row returns the ManagedObject row joined to it, or null, in
				// which case displayName is left out.
				if((moRow = dataObject.getRow("ManagedObject",alertRow))!=null){
					jsonAlertObj.put("displayName",(String) moRow.get("DISPLAYNAME"));
				}
				jsonArr.put(jsonAlertObj);
			}
			
			// alarmList is added only after every row converts; an exception inside the loop
			// leaves json empty.
			json.put("alarmList", jsonArr);
				
		
			
			} catch(DataAccessException dae) {
	
				dae.printStackTrace();
	
			} catch (Exception exp) {
	
				exp.printStackTrace();
				}
		

		return json;
	}

}
