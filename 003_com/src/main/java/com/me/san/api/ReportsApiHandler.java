/*
 * Builds a JSON list of RAID records for the report API from one persistence query over Raid,
 * SanManagedObject and ManagedObject. For each Raid row it copies the capacity fields, parsing the
 * system capacity from text with getDoubleValue. It then follows the joined rows to add the SAN
 * object name and the managed object's display name. Failures are logged, not rethrown.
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

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportsApiHandler {
	
	/**
	 * Shared by all methods here; warnings go to the com.adventnet.san logger.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Returns one raidList entry per Raid row. Any failure is logged and the object comes back
	 * without raidList.
	 */
	public static JSONObject getRaidReports() {

		JSONObject json 	= new JSONObject();
		
		try{
			
			 JSONArray jsonArr = new JSONArray();
			 
			 
			 // The query selects every Raid column plus the names and owner columns of the joined
			 // tables, so a single DataAccess.get fetches all rows the loop needs.
			 SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			 selectQuery.addSelectColumn(new Column("Raid", "*"));
			 selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
			 selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
			 selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
			 selectQuery.addSelectColumn(new Column("ManagedObject","OWNERNAME"));
			 selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
			 
			 
			 selectQuery.addJoin(new Join("Raid","SanManagedObject",new Criteria(new Column("Raid", "DEVICE_ID"),new Column("SanManagedObject", "DEVICE_ID"), 0), 2));
			 selectQuery.addJoin(new Join("SanManagedObject","ManagedObject",new Criteria(new Column("SanManagedObject", "NAME"),new Column("ManagedObject", "NAME"), 0), 2));

			 DataObject dataObject = DataAccess.get(selectQuery);
			 
			 Iterator iterator = dataObject.getRows("Raid");
			 
			 while(iterator.hasNext()){
				 
				 JSONObject jsonRaidObj = new JSONObject();
				 Row raidRow = (Row)iterator.next();
				 
				 // The casts assume the column types stored by the persistence layer; a mismatch
				 // throws ClassCastException, which the generic catch logs.
				 jsonRaidObj.put("deviceId", (Long)raidRow.get("DEVICE_ID"));
				 jsonRaidObj.put("noOfDrives",(Integer)raidRow.get("NO_OF_DRIVES"));				
				 // SYSTEM_CAPACITY is stored as text with a trailing unit, unlike the other
				 // capacity columns.
				 jsonRaidObj.put("systemCapacity",getDoubleValue((String)raidRow.get("SYSTEM_CAPACITY")));
				 jsonRaidObj.put("configCapacity",(Double)raidRow.get("CONFIG_CAPACITY"));
				 jsonRaidObj.put("usedCapacity",(Double)raidRow.get("USED_CAPACITY"));
				 jsonRaidObj.put("freeCapacity",(Double)raidRow.get("FREE_CAPACITY"));
				 
				 Row sanMORow = null;
	             // getRow finds the joined SanManagedObject row for this Raid row; without one,
	             // name is left out of the entry.
	             if((sanMORow = dataObject.getRow("SanManagedObject",raidRow))!=null){
	                 jsonRaidObj.put("name",(String)sanMORow.get("NAME"));
	              }
	             
	             Row moRow = null;
	             if((moRow = dataObject.getRow("ManagedObject",sanMORow))!=null){
	                 jsonRaidObj.put("displayName",(String)moRow.get("DISPLAYNAME"));
	              }

				 jsonArr.put(jsonRaidObj);
			 
			 }

			 json.put("raidList", jsonArr);
			 
		} 
		catch (DataAccessException dae)
		{	
			out.log(Level.WARNING, "[ReportsApiHandler] Exception while fetching the raid report", dae);
		}
		catch(Exception exp){
			out.log(Level.WARNING, "[ReportsApiHandler] Exception while building the raid report", exp);
		}
		
		return json;
	}
	
	/**
	 * Drops the last two characters, trims, and parses, so "12.5 XX" gives 12.5. A capacity that
	 * holds no number there (null, "Not Available", a string shorter than two characters) gives 0
	 * for its own row.
	 */
	public static double getDoubleValue(String capacity){
		// A RuntimeException from substring, from a null capacity or from number parsing is caught
		// here.
		try {
			capacity = capacity.substring(0,capacity.length()-2).trim();
			double capacityInTb = new Double(capacity);
			return capacityInTb;
		} catch (RuntimeException e) {
			return 0;
		}
	}

}
