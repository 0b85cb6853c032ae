/*
 * Deletes rows older than a configured age from each table in a comma-separated TABLE_LIST by
 * comparing the TIME_FIELD column to now minus the age in milliseconds, and returns false on a bad
 * setting or any database failure.
 */
package com.adventnet.san.perf.dataarchiver;

import com.adventnet.nms.util.NmsUtil;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class DefaultDataCleanupIfcImpl implements DataCleanupIfc{

    @Override
    public boolean doCleanup(Properties cleanupProps) {
	System.out.println("SAN::::DefaultDataCleanupIfcImpl::::doCleanup()::::method called");
	
	// A missing or non-numeric age makes doCleanup return false before any delete.
	long cleanupOlderThan = -1;
	try{
	    cleanupOlderThan = Long.parseLong(cleanupProps.getProperty("CLEANUP_DATA_OLDER_THAN"));
	}catch(Exception e){
	    e.printStackTrace();
	    return false;
	}

	String cleanupOlderThanUnit = cleanupProps.getProperty("CLEANUP_DATA_OLDER_THAN_UNIT");
	if(cleanupOlderThanUnit == null){
	    System.out.println(" Unit is null. setting default to HOURS");
	    cleanupOlderThanUnit = "HOURS";
	}
	
	// Only HOURS and DAYS are recognized; any other unit, MINUTES included, is treated as HOURS,
	// so 3 becomes 10800000 ms.
	if(cleanupOlderThanUnit.equals("HOURS")){
	    cleanupOlderThan = cleanupOlderThan * 1000 * 60 * 60;
	}else
	if(cleanupOlderThanUnit.equals("DAYS")){
	    cleanupOlderThan = cleanupOlderThan * 1000 * 60 * 60 * 24;
	}else{
	    System.out.println("Invalid Unit. setting default to HOURS");
	    cleanupOlderThan = cleanupOlderThan * 1000 * 60 * 60;
	}

	String tableList = cleanupProps.getProperty("TABLE_LIST");
	if(tableList == null){
	    System.out.println(" Table list is null cannot proceed cleanup.");
	    return false;
	}

	String timeColumn = cleanupProps.getProperty("TIME_FIELD");
	if(timeColumn == null){
	    System.out.println(" Time Column is null cannot proceed cleanup");
	    return false;
	}
	
	StringTokenizer tokenizer = new StringTokenizer(tableList,",");
	Vector tableListVect = new Vector();
	while(tokenizer.hasMoreTokens()){
	    tableListVect.add(tokenizer.nextToken());
	}
	
	// Tables are cleaned in list order, each with a freshly computed cutoff; the first failure
	// stops the loop and returns false, leaving earlier deletes in place.
	try{
	    Enumeration en = tableListVect.elements();
	    while(en.hasMoreElements()){
		String tableName = (String)en.nextElement();
		String deleteQuery = "delete from "+tableName+" where "+timeColumn+" < "+(System.currentTimeMillis()-cleanupOlderThan);
		NmsUtil.relapi.getConnectionPool().executeUpdateStmt(deleteQuery);
	    }
	}catch(Exception e){
	    e.printStackTrace();
	    return false;
	}
	return  true;
    }
}
