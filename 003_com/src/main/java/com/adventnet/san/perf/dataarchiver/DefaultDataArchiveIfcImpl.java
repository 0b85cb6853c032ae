/*
 * Copies summaries of recent performance rows into target tables through NmsUtil.relapi. doArchive
 * takes one Properties per table and sends each to one of two paths chosen by ENTITY_AS_DATA. Both
 * turn ARCHIVE_DATA_RECENT and its unit into a window, select MIN, MAX and AVG per group from
 * source rows newer than now minus that window, and insert one target row per group with the
 * window length as the interval. The entity-as-data path may instead read day-suffixed tables,
 * filtered with isTableExist and unioned into one row set.
 */
package com.adventnet.san.perf.dataarchiver;

import com.adventnet.nms.util.NmsUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

public class DefaultDataArchiveIfcImpl implements DataArchiveIfc {
	@Override
	public boolean doArchive(Properties[] tableProps) {
		System.out.println("SAN::::DefaultDataArchiveIfcImpl::::doArchive()::::method called");
		int i=0;
		try{
			while(i<tableProps.length){
			     boolean type = Boolean.valueOf(tableProps[i].getProperty("ENTITY_AS_DATA")).booleanValue();
				 if(type){
				   doEntityAsDataTableArchive(tableProps[i]);
				 }else{
				   doEntityAsColumnTableArchive(tableProps[i]);
				 }
				 i++;
			}
		}catch(Exception e) {
			 e.printStackTrace();
			 return false;
		}
		return true;
	}
  
  /**
   * Takes a comma-separated list and returns the names whose count(*) query succeeds; any failure
   * counts as absent. Names are prepended, so order reverses: if a and b both exist, "a,b" gives
   * "b,a". When none exist, lastIndexOf gives -1, substring throws, the exception is printed, and
   * the empty string is returned.
   */
  String isTableExist(String tableName){
  	String presentTable = "";
  	String tables="";
  	StringTokenizer strk = new StringTokenizer(tableName,",");
  	while(strk.hasMoreTokens()){
  		try{
		tables= strk.nextToken();
  		String checkTable = "select  count(*) from "+tables;
  		ResultSet checkRs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(checkTable));
        presentTable=tables+","+presentTable;
        checkRs.close();
        } catch(Exception e) {
  		e.printStackTrace();
  		System.err.println("Table "+tables+" does not Exist  ::: "+e.getMessage());
  		}
  	}
  	try{
  		presentTable=presentTable.substring(0,presentTable.lastIndexOf(","));
  	}catch(Exception e){
  		e.printStackTrace();
  		System.err.println(" Error while removing the last ',' "+e.getMessage());
  		}
  	return presentTable;
  }
  
     /**
      * Calendar used for naming the dated tables; each non-archived call replaces it.
      */
     Calendar c=null;
    /**
     * Without IS_ARCHIVED_TABLE=true, min, max and average all come from SOURCE_VALUE_FIELD and
     * the source is the day-suffixed table set; with it, the named table is read as is and min and
     * max come from their own columns.
     */
    private void doEntityAsDataTableArchive(Properties tableProps) throws Exception{
    	System.out.println("SAN::::DefaultDataArchiveIfcImpl::::doEntityAsDataTableArchive()::::method called");
      String intendedSrcTableName = tableProps.getProperty("SOURCE_TABLE_NAME");
      String sourceKeyField = tableProps.getProperty("SOURCE_KEY_FIELD");
	  String sourceValueField = tableProps.getProperty("SOURCE_VALUE_FIELD");
    String sourceMinField = tableProps.getProperty("SOURCE_VALUE_FIELD");
    String sourceMaxField = tableProps.getProperty("SOURCE_VALUE_FIELD");
    String isArchivedTableProp = tableProps.getProperty("IS_ARCHIVED_TABLE");
    boolean isArchivedTable = isArchivedTableProp!=null && isArchivedTableProp.equals("true");
    if(isArchivedTable){
       sourceMinField = tableProps.getProperty("SOURCE_MIN_VALUE_FIELD");
       sourceMaxField = tableProps.getProperty("SOURCE_MAX_VALUE_FIELD");
    }
	  String sourceTimeField = tableProps.getProperty("SOURCE_TIME_FIELD");
      String sourceEntityField = tableProps.getProperty("SOURCE_ENTITY_FIELD");
	  String targetTableName = tableProps.getProperty("TARGET_TABLE_NAME");
	  String targetKeyField = tableProps.getProperty("TARGET_KEY_FIELD");
	  String targetAvgValueField = tableProps.getProperty("TARGET_AVG_VALUE_FIELD");
      String targetEntityField = tableProps.getProperty("TARGET_ENTITY_FIELD");
	  String targetTimeField = tableProps.getProperty("TARGET_TIME_FIELD");
	  String targetIntervalField = tableProps.getProperty("TARGET_INTERVAL_FIELD");
	  String targetMinValueField = tableProps.getProperty("TARGET_MIN_VALUE_FIELD");
	  String targetMaxValueField = tableProps.getProperty("TARGET_MAX_VALUE_FIELD");
      String ignoreEntity = tableProps.getProperty("IGNORE_ENTITY"); 
      
	  // The window becomes milliseconds: 2 HOURS gives 2*3600000 = 7200000. Any other unit leaves
	  // the number unchanged, so it is read as milliseconds.
	  long archiveDataRecent = Long.parseLong(tableProps.getProperty("ARCHIVE_DATA_RECENT"));
      String unit = tableProps.getProperty("ARCHIVE_DATA_RECENT_UNIT");
      if(unit.equals("HOURS")){
      	archiveDataRecent = archiveDataRecent*1000*60*60;
      }else
      if(unit.equals("DAYS")){
      	 archiveDataRecent = archiveDataRecent*1000*60*60*24;
      }
      else if(unit.equals("MINUTES")){
      	archiveDataRecent = archiveDataRecent*1000*60;
      }
      long currTime = System.currentTimeMillis();
      String sourceTableName = intendedSrcTableName;
      if(!isArchivedTable){
         c = Calendar.getInstance();
         // Suffix is month_day_year, with the month made 1-based because Calendar.MONTH starts at
         // 0, and no zero padding.
         String addDate = c.get(Calendar.MONTH)+1 + "_" + c.get(Calendar.DATE) + "_" + c.get(Calendar.YEAR);  
     
         sourceTableName = intendedSrcTableName+addDate;  
         // For DAYS, one name per previous day is appended: ARCHIVE_DATA_RECENT=2 gives today's,
         // yesterday's and the day before's tables, three names in all.
         if(unit.equals("DAYS")){
		   int noOfDays = Integer.parseInt(tableProps.getProperty("ARCHIVE_DATA_RECENT"));
		   Date d = null;
		   long diff = 0;
		   for(int i=1;i<=noOfDays;i++){
		   	diff = System.currentTimeMillis()-i*1000L*60*60*24;
		   	d = new Date(diff);
		   	c.setTime(d);
		   	addDate = c.get(Calendar.MONTH)+1 + "_" + c.get(Calendar.DATE) + "_" + c.get(Calendar.YEAR);
       	 	sourceTableName = sourceTableName+","+intendedSrcTableName+addDate; 
		   	} 	            
		} 	        
		// Only existing tables are kept; with none left the method returns normally, so doArchive
		// still counts this table as done.
		sourceTableName = isTableExist(sourceTableName);
		if(sourceTableName==null || sourceTableName.equals("")){
	        System.out.println("SAN::::DefaultDataArchiveIfcImpl::::doEntityAsDataTableArchive():::: The source tables for archiving does not exists. ");
	     	return;//Hence doArchive() return true.
	    }
		// Several daily tables are read as one row set rather than joined.
		if(sourceTableName.indexOf(",")>=0){
		   sourceTableName = "(select * from "+sourceTableName.replaceAll(",", " union all select * from ")+") archiveSrc";
		}
        }
	  ResultSet valueRs = null;
	  try{
	    // Groups by key and entity; the stored time is the average of the source times in each
	    // group, and the cutoff is strict, so a row stamped exactly at now minus the window is
	    // left out.
	    String valuesSelectQuery = "select "+sourceKeyField+", "+sourceEntityField+", MIN("+sourceMinField+"), MAX("+sourceMaxField+"), AVG("+sourceValueField+")"+" ,AVG("+sourceTimeField+")"+
				   " from "+sourceTableName+" where "+sourceTimeField+" > "+(currTime-archiveDataRecent)+" group by "+sourceKeyField+","+sourceEntityField;
	    valueRs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(valuesSelectQuery));
	    // The interval column gets the window length in milliseconds as a quoted literal; the six
	    // placeholders take key, entity, min, max, average and time in that order.
	    String insertString = "insert into "+targetTableName+"("+targetKeyField+","+targetEntityField+","+targetMinValueField+","+targetMaxValueField+","+targetAvgValueField+","+targetIntervalField+","+
				  targetTimeField+") values (?,?,?,?,?,'"+archiveDataRecent+"',?)";
	    while(valueRs.next()){
		String keyValue = valueRs.getString(1);
        String entityValue = valueRs.getString(2);
		String minValue = valueRs.getString(3);
	    String maxValue = valueRs.getString(4);
		Object avgValue = valueRs.getObject(5);
		Object timeAvg =  valueRs.getObject(6);
		// A new statement is prepared for each result row.
		PreparedStatement insertStmt = NmsUtil.relapi.getPreparedStatement(insertString);
		insertStmt.setString(1, keyValue);
		insertStmt.setString(2, entityValue);
		insertStmt.setString(3, minValue);
		insertStmt.setString(4, maxValue);
		insertStmt.setObject(5, avgValue);
		insertStmt.setObject(6, timeAvg);
		insertStmt.executeUpdate();
	    }
	}catch(Exception e){
	    // Rethrown so doArchive reports failure; the finally block closes the result set either
	    // way.
	    throw e;
	}finally{
	    if(valueRs != null){
		valueRs.close();
	    }
	}
    }
  
  /**
   * Treats each key as its own entity: groups by SOURCE_KEY_FIELD only and writes the column name
   * held in SOURCE_VALUE_FIELD as the entity value, with min, max and average all taken over that
   * one column.
   */
  private void doEntityAsColumnTableArchive(Properties tableProps) throws Exception{
  	System.out.println("SAN::::DefaultDataArchiveIfcImpl::::doEntityAsColumnTableArchive()::::method called");
  	String sourceTableName = tableProps.getProperty("SOURCE_TABLE_NAME");
  	String sourceKeyField = tableProps.getProperty("SOURCE_KEY_FIELD");
  	String sourceTimeField = tableProps.getProperty("SOURCE_TIME_FIELD");
	String sourceValueField = tableProps.getProperty("SOURCE_VALUE_FIELD");
	String targetTableName = tableProps.getProperty("TARGET_TABLE_NAME");
	String targetKeyField = tableProps.getProperty("TARGET_KEY_FIELD");
	String targetAvgValueField = tableProps.getProperty("TARGET_AVG_VALUE_FIELD");
    String targetEntityField = tableProps.getProperty("TARGET_ENTITY_FIELD");
	String targetTimeField = tableProps.getProperty("TARGET_TIME_FIELD");
	String targetIntervalField = tableProps.getProperty("TARGET_INTERVAL_FIELD");
	String targetMinValueField = tableProps.getProperty("TARGET_MIN_VALUE_FIELD");
	String targetMaxValueField = tableProps.getProperty("TARGET_MAX_VALUE_FIELD");
    String ignoreEntity = tableProps.getProperty("IGNORE_ENTITY"); 
      
	long archiveDataRecent = Long.parseLong(tableProps.getProperty("ARCHIVE_DATA_RECENT"));
     String unit = tableProps.getProperty("ARCHIVE_DATA_RECENT_UNIT");
     if(unit.equals("HOURS")){
      	archiveDataRecent = archiveDataRecent*1000*60*60;
      }else if(unit.equals("DAYS")){
      	 archiveDataRecent = archiveDataRecent*1000*60*60*24;
      }else if(unit.equals("MINUTES")){
      	archiveDataRecent = archiveDataRecent*1000*60;
      }
      // Written as the time of every inserted row; the query cutoff reads the clock again, so the
      // two can differ by a few milliseconds.
      long curTime = System.currentTimeMillis();
      ResultSet valueRs = null;
      try{
	    String valuesSelectQuery = " select "+sourceKeyField+",MIN("+sourceValueField+"),MAX("+sourceValueField+"),AVG("+sourceValueField+") "+" from "+sourceTableName+" where "+sourceTimeField+" > "+ (System.currentTimeMillis()-archiveDataRecent)+" group by "+sourceKeyField;
	  valueRs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(valuesSelectQuery));
	    // Interval and time are both quoted literals in the SQL, leaving five placeholders.
	    String insertString = "insert into "+targetTableName+"("+targetKeyField+","+targetEntityField+","+targetMinValueField+","+targetMaxValueField+","+targetAvgValueField+","+targetIntervalField+","+
				  targetTimeField+") values (?,?,?,?,?,'"+archiveDataRecent+"','"+curTime+"')";
	    while(valueRs.next()){
		String keyValue = valueRs.getString(1);
        String entityValue = sourceValueField;
		String minValue = valueRs.getString(2);
	    String maxValue = valueRs.getString(3);
		String avgValue = valueRs.getString(4);
		PreparedStatement insertStmt = NmsUtil.relapi.getPreparedStatement(insertString);
		insertStmt.setString(1, keyValue);
		insertStmt.setString(2, entityValue);
		insertStmt.setString(3, minValue);
		insertStmt.setString(4, maxValue);
		insertStmt.setString(5, avgValue);
		insertStmt.executeUpdate();
	    }
	}catch(Exception e){
	    throw e;
	}finally{
	    if(valueRs != null){
		valueRs.close();
	    }
	}
  }
}
