/*
 * Builds select queries against the Alert, Event and ANNOTATION tables, runs them, and turns each
 * result row into a ListObject for the web client's fault views. Results are fetched in two ways.
 * DataAccess.get returns a DataObject whose rows are iterated by table name.
 * RelationalAPI.executeQuery runs on the ClientStore connection and returns a DataSet, which is
 * closed in a finally block. The alert methods share alertSelectCols and read values by index, so
 * the array order and those reads must stay aligned, and rows that carry a source also get a
 * display name and device type from setDisplayNameAndType.
 */
package com.adventnet.san.webclient.fault;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no per-call state: the instance fields are only table and column names that the query
 * methods read and never assign, so one instance can serve repeated calls.
 */
public class QueryAlarmsTables  {

	/**
	 * Class-wide logger for the warnings written before an exception is rethrown, or when closing
	 * a DataSet fails.
	 */
	static
	java.util.logging.Logger out = java.util.logging.Logger.getLogger("com.adventnet.san");
	/**
	 * Positions matter: the alert methods read [0] SOURCE, [1] SEVERITY, [2] MMESSAGE, [3]
	 * MODTIME, [4] ENTITY, [6] CATEGORY and [7] WHO, so inserting or reordering a name shifts what
	 * every setter below receives.
	 */
	private String[] alertSelectCols = { "SOURCE", "SEVERITY", "MMESSAGE", "MODTIME" ,"ENTITY","OWNERNAME","CATEGORY","WHO"};
	/**
	 * Event reads use index 3 (TTIME) for the timestamp and sort key and index 5 for OWNERNAME,
	 * with the same positional rule as the alert array.
	 */
	private String[] eventSelectCols = {"SOURCE","SEVERITY","TEXT","TTIME","ENTITY","OWNERNAME","CATEGORY"};
	/**
	 * Several methods pass the literal "Alert" or "Event" instead of these fields, so renaming a
	 * table means changing both.
	 */
	private String alertTableName = "Alert";
	private String eventTableName ="Event";
	
	/**
	 * Returns the Alert data for the given source and entity as a list of ListObject instances
	 * @param source - name of the object
	 * @param entity - name of the entity
	 */
	ArrayList queryAlertTableBySourceEntity(String source, String entity) throws Exception
	{
		
		// Stays empty, not null, when no alert matches.
		ArrayList list = new ArrayList();
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++)
		{
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}
		// A row must match on both SOURCE and ENTITY, since the two criteria are combined with
		// and.
		Criteria sourcecriteria = new Criteria(new Column(alertTableName, alertSelectCols[0]),
						source,0);
		sourcecriteria = sourcecriteria.and(new Criteria(new Column(alertTableName, alertSelectCols[4]),
						entity,0));
		selectQuery.setCriteria(sourcecriteria);
		ClientStore.printSql(selectQuery);
		// DataAccess.get loads the matching rows into a DataObject, and they are read back by
		// table name below.
		DataObject dataObject= DataAccess.get(selectQuery);


		ListObject lo;
		Iterator it =dataObject.getRows(alertTableName);
		while(it.hasNext()) {
			Row row = (Row)it.next();
			String sourceName;
			lo = new ListObject();
			sourceName = (String)row.get(alertSelectCols[0]);
			// Each row costs two SanClientUtil lookups on its source. Any exception there aborts
			// the whole call, and no partial list is returned.
			setDisplayNameAndType(sourceName,lo);
			lo.setSource((String)row.get(alertSelectCols[0]));
			lo.setSeverity((Integer)row.get(alertSelectCols[1]));
			lo.setMessg((String)row.get(alertSelectCols[2]));
			// MODTIME is read as a Long and wrapped in SanDate before it is stored.
			lo.setDatetime(new SanDate((Long)row.get(alertSelectCols[3])));
			lo.setEntity((String)row.get(alertSelectCols[4]));
                        lo.setCategory((String)row.get(alertSelectCols[6]));
                        lo.setOwnername((String)row.get(alertSelectCols[7]));
			list.add(lo);
		}
		return list;
	}
	
	/**
	 * Returns the Event data for the given source and entity as a list, newest first
	 * @param source - name of the object
	 * @param entity - name of the entity
	 */
	ArrayList queryEventTableBySourceEntity(String source, String entity) throws Exception
	{
		
		ArrayList list = new ArrayList();
		Table table = new Table(eventTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < eventSelectCols.length; i++)
		{
			selectQuery.addSelectColumn(new Column(eventTableName, eventSelectCols[i]));
		}
		Criteria sourcecriteria = new Criteria(new Column(eventTableName, eventSelectCols[0]),
						source,0);
		sourcecriteria = sourcecriteria.and(new Criteria(new Column(eventTableName, eventSelectCols[4]),
						entity,0));
		selectQuery.setCriteria(sourcecriteria);
		// The database orders the rows on TTIME, and they are appended in the order the DataSet
		// yields them, so the list keeps that order.
		selectQuery.addSortColumn( new SortColumn(eventTableName,eventSelectCols[3],false));	
		ClientStore.printSql(selectQuery);
		// Unlike the alert lookup above, this runs through RelationalAPI on the ClientStore
		// connection and yields a DataSet that must be closed in the finally block.
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet lds = null;
		ListObject lo;

		try {
			lds= relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			while(lds.next()) {
				lo = new ListObject();
				String sourceName = (String)lds.getValue(eventSelectCols[0]);
				setDisplayNameAndType(sourceName,lo);
				lo.setSource((String)lds.getValue(eventSelectCols[0]));
				lo.setSeverity((Integer)lds.getValue(eventSelectCols[1]));
				lo.setMessg((String)lds.getValue(eventSelectCols[2]));
				lo.setDatetime(new SanDate((Long)lds.getValue(eventSelectCols[3])));
				lo.setEntity((String)lds.getValue(eventSelectCols[4]));
                                lo.setCategory((String)lds.getValue(eventSelectCols[6]));
                                // The owner comes from index 5 (OWNERNAME) here, not index 7 as in
                                // the alert methods, because eventSelectCols has only seven
                                // entries.
                                lo.setOwnername((String)lds.getValue(eventSelectCols[5]));
				list.add(lo);
			}	
		} catch (Exception e) {
			out.warning("[ QueryAlarmTables - queryEventTableBySourceEntity ] Exception occured while trying to retrieve the alerts");
			e.printStackTrace();
			throw e;
      } finally {
	// If executeQuery fails, lds stays null and close is skipped. A failure in close is only
	// logged, so it never replaces the returned list or an exception already being thrown.
	if(lds != null) {
	  try {
	    lds.close();
	  }catch(Exception e) {
	    out.warning("[ QueryAlarmTables - queryEventTableBySourceEntity ] Exception while trying to close the dataset");
	    e.printStackTrace();
          }
	}
      }

		return list;
	} 
	/**
	 * Returns the Alert data in 'ArrayList' object while adding ListObject instances
	 * @param type - name of the alert category to be retrieved, or "all" for every category
	 */
	ArrayList queryAlertTableByType(String type) throws Exception
	{

		ListObject lo;
		ArrayList list = null;		
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++) {
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}
		// Only the exact, case-sensitive string "all" skips the CATEGORY filter, so "All" would be
		// used as a category value. A null type throws NullPointerException here, before any query
		// runs.
		if(!type.equals("all")) {
			Criteria typecriteria = new Criteria(new Column(alertTableName, alertSelectCols[6]),
								type,0);
			selectQuery.setCriteria(typecriteria);
		}

		// The query has at most one criterion, on CATEGORY, and no sort, so rows come in the order
		// the DataObject yields them.
		DataObject dataObject= DataAccess.get(selectQuery);

		list = new ArrayList();
		String sourceName;
		Iterator it =dataObject.getRows(alertTableName);
		while(it.hasNext()) {
			Row row = (Row)it.next();
			lo = new ListObject();
			sourceName = (String)row.get(alertSelectCols[0]);
			setDisplayNameAndType(sourceName,lo);
			lo.setSource((String)row.get(alertSelectCols[0]));
			lo.setSeverity((Integer)row.get(alertSelectCols[1]));
			lo.setMessg((String)row.get(alertSelectCols[2]));
			lo.setDatetime(new SanDate((Long)row.get(alertSelectCols[3])));
			lo.setEntity((String)row.get(alertSelectCols[4]));
                        lo.setOwnername((String)row.get(alertSelectCols[7]));
			list.add(lo);
		}
		return list;

	}
	
	/**
	 * Returns the Alert data in 'ArrayList' object while adding ListObject instances
	 * @param severity - severity of the alert
	 */
	ArrayList queryAlertTableBySeverity(Integer severity) throws Exception
	{
		
		ArrayList list = null;		
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++)
		{
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}

		// This is the only criterion, on SEVERITY, with no source, entity or time restriction.
		Criteria typecriteria = new Criteria(new Column(alertTableName, alertSelectCols[1]),
						severity,0);
		selectQuery.setCriteria(typecriteria);

		DataObject dataObject= DataAccess.get(selectQuery);
		list = new ArrayList();
			ListObject lo;
		Iterator it =dataObject.getRows(alertTableName);
		while(it.hasNext()) {
			Row row = (Row)it.next();
			lo = new ListObject();
			String sourceName;
			sourceName = (String)row.get(alertSelectCols[0]);
			setDisplayNameAndType(sourceName,lo);
			lo.setSource((String)row.get(alertSelectCols[0]));
			lo.setSeverity((Integer)row.get(alertSelectCols[1]));
			lo.setMessg((String)row.get(alertSelectCols[2]));
			lo.setDatetime(new SanDate((Long)row.get(alertSelectCols[3])));
			lo.setEntity((String)row.get(alertSelectCols[4]));
			lo.setOwnername((String)row.get(alertSelectCols[7]));	
			list.add(lo);
		}
		return list;
	}
	
	/**
	 * Returns the Alert data in 'ArrayList' object while adding ListObject instances
	 * @param date - time value in milliseconds that the alert modification time is compared against
	 */
	ArrayList quertAlertTableByTodaysDate(long date) throws Exception
	{
		
		ArrayList list = null;		
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++) {
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}

		Column modtimecol = new Column(alertTableName,alertSelectCols[3]);
		// The bound is turned into a String before it goes into the criterion; for example, date
		// 5000 becomes "5000".
		Criteria c = new Criteria(modtimecol,String.valueOf(date),4);		
		selectQuery.setCriteria(c);

		ListObject lo;
		DataObject dataObject= DataAccess.get(selectQuery);
		list = new ArrayList();
		// The literal "Alert" must name the same table as alertTableName.
		Iterator it =dataObject.getRows("Alert");
		// If DataAccess.get throws, this line is never reached, so the SQL of a failing fetch is
		// not printed.
		ClientStore.printSql(selectQuery);
		while(it.hasNext()) {
			Row row = (Row)it.next();
			lo = new ListObject();
			String sourceName; 
			sourceName = (String)row.get(alertSelectCols[0]);
			setDisplayNameAndType(sourceName,lo);
			lo.setSource((String)row.get(alertSelectCols[0]));
			lo.setSeverity((Integer)row.get(alertSelectCols[1]));
			lo.setMessg((String)row.get(alertSelectCols[2]));
			lo.setDatetime(new SanDate((Long)row.get(alertSelectCols[3])));
			lo.setEntity((String)row.get(alertSelectCols[4]));
			lo.setOwnername((String)row.get(alertSelectCols[7]));
			list.add(lo);
		}
		return list;
	}
	
	/**
	 * Returns the Alert data in 'ArrayList' object while adding ListObject instances
	 * @param startendtime - Start time and End time in milliseconds
	 * @param severity     - Severity of the alert, 7 for every severity
	 * @param type         - name of the alert category to be retrieved, or "any" for every category
	 */
	ArrayList queryAlertTableForCriteria(long[] startendtime,Integer severity,String type) throws Exception
	{	
		ArrayList list = null;
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++) {
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}
		
		//adding notes and who columns to show the username as well as notes added
		//with the annotation
		selectQuery.addSelectColumn(new Column("ANNOTATION", "NOTES"));
		// Together with NOTES, this brings annotation fields into each result row, and both are
		// read by name further down.
		selectQuery.addSelectColumn(new Column("ANNOTATION", "WHO"));
		
		// Pairs ENTITY with ENTITY and MODTIME with MODTIME by position in the two arrays, so an
		// annotation lines up with the alert that has the same entity and modification time.
		Join join = new Join(new Table("Alert"), new Table("ANNOTATION"),
						new String[] {"ENTITY","MODTIME"},new String[] {"ENTITY","MODTIME"}, 
						1);
		selectQuery.addJoin(join);

		Column modtimecol = new Column(alertTableName,alertSelectCols[3]);
		
		// startendtime must have at least two elements: [0] bounds MODTIME from one side and [1]
		// from the other. A shorter array throws ArrayIndexOutOfBoundsException before any query
		// runs.
		Criteria cstart = new Criteria(modtimecol,String.valueOf(startendtime[0]),4);
		Criteria cend = new Criteria(modtimecol,String.valueOf(startendtime[1]),6);

		cstart = cstart.and(cend);
		// Rows are sorted on Alert.MODTIME and copied in DataSet order, so the returned list keeps
		// the database ordering.
		selectQuery.addSortColumn(new SortColumn(alertTableName,"MODTIME",false));
		
		// A severity of 7 adds no SEVERITY criterion, while any other value, for example 3, adds a
		// criterion on SEVERITY with 3. A null severity throws NullPointerException on intValue.
		if(severity.intValue() != 7) {

			cstart = cstart.and(new Criteria(new Column(alertTableName,alertSelectCols[1]),severity,0));
		}
		// Trimming and ignoring case here means " Any " also skips the filter, but the untrimmed
		// type is what goes into the CATEGORY criterion.
		if(!type.trim().equalsIgnoreCase("any")) {
			cstart = cstart.and(new Criteria(new Column(alertTableName, alertSelectCols[6]),
								type,0));
		}
		selectQuery.setCriteria(cstart);
		// The device-group filter receives the fully built query, and the query it returns is the
		// one printed and executed. Any later change must therefore be made to this returned
		// object.
		selectQuery = DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices(selectQuery);
		ClientStore.printSql(selectQuery);
		ListObject lo;
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet lds= null;

		try {
			list = new ArrayList();
			lds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			while(lds.next()) {
				lo = new ListObject();
				String sourceName;
				sourceName = (String)lds.getValue(alertSelectCols[0]);
				setDisplayNameAndType(sourceName,lo);
				lo.setSource((String)lds.getValue(alertSelectCols[0]));
				lo.setSeverity((Integer)lds.getValue(alertSelectCols[1]));				
				lo.setDatetime(new SanDate((Long)lds.getValue(alertSelectCols[3])));
				lo.setEntity((String)lds.getValue(alertSelectCols[4]));
				lo.setOwnername((String)lds.getValue(alertSelectCols[7]));
				// Message composition: with MMESSAGE "Port down", NOTES "replaced" and WHO "ops",
				// the result is "Port down - replaced by ops". A null WHO, or the text "NULL" in
				// any case, gives "Port down - replaced", and a null NOTES keeps just "Port down".
				String notes = (String) lds.getValue("NOTES");
				String who = (String) lds.getValue("WHO");
				if(notes != null){
					if(who != null && !who.equalsIgnoreCase("NULL")){
						lo.setMessg((String)lds.getValue(alertSelectCols[2]) + " - " + notes + " by " + who);
					}else{
						lo.setMessg((String)lds.getValue(alertSelectCols[2]) + " - " + notes);	
					}
				}else{
					lo.setMessg((String)lds.getValue(alertSelectCols[2]));
				}
	 			list.add(lo);
			}
		} catch (Exception e) {
			out.warning("[ QueryAlarmTables - queryAlertTableForSpecifiedCriteria ] Exception while trying to retrieve the alerts");
			e.printStackTrace();
			throw e;
      } finally {
	if(lds != null) {
	  try {
	    lds.close();
	  }catch(Exception e) {
	    out.warning("[ QuertAlarmTables - queryAlertTableForSpecifiedCriteria ] Exception while trying to close the dataset");
	    e.printStackTrace();
          }
        }
      } 

		

		return list;
	}
	
	/**
	 * Returns the Alert data in 'ArrayList' object while adding ListObject instances
	 * @param startendtime - Start time and End time in milliseconds
	 */

	ArrayList queryAlertTableByDateSpan(long[] startendtime) throws Exception
	{
		ArrayList list = null;
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++) {
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}

		Column modtimecol = new Column(alertTableName,alertSelectCols[3]);
		
		// Uses the same two-bound MODTIME range as queryAlertTableForCriteria, but with no
		// annotation join, severity or category criteria, device-group filter or sort.
		Criteria cstart = new Criteria(modtimecol,String.valueOf(startendtime[0]),4);
		Criteria cend = new Criteria(modtimecol,String.valueOf(startendtime[1]),6);

		cstart = cstart.and(cend);
		selectQuery.setCriteria(cstart);

		ListObject lo;
		DataObject dataObject= DataAccess.get(selectQuery);
		list = new ArrayList();
		// The literal "Alert" here must stay in step with alertTableName.
		Iterator it =dataObject.getRows("Alert");
		while(it.hasNext()) {
			Row row = (Row)it.next();
			lo = new ListObject();
			String sourceName;
			sourceName = (String)row.get(alertSelectCols[0]);
			setDisplayNameAndType(sourceName,lo);
			lo.setSource((String)row.get(alertSelectCols[0]));
			lo.setSeverity((Integer)row.get(alertSelectCols[1]));
			lo.setMessg((String)row.get(alertSelectCols[2]));
			lo.setDatetime(new SanDate((Long)row.get(alertSelectCols[3])));
			lo.setEntity((String)row.get(alertSelectCols[4]));
			lo.setOwnername((String)row.get(alertSelectCols[7]));
			list.add(lo);
		}
		return list;

		
	}
	
	/**
	 * Returns the Event data in 'ArrayList' object while adding ListObject instances, newest first
	 * @param entity - name matched against the source of the events to be retrieved
	 */
	ArrayList queryEventTableByEntity(String entity) throws Exception
	{	
		// Builds its own columns inline and does not use eventSelectCols or setDisplayNameAndType.
		ArrayList almDetails = null;
		Table table = new Table("Event");
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		Column col1 = new Column("Event", "ID");
		Column col2 = new Column("Event", "OWNERNAME");
		Column col3 = new Column("Event", "SEVERITY");
		Column col4 = new Column("Event", "TEXT");
		Column col5 = new Column("Event", "TTIME");
		// SOURCE is used only for matching and is not selected, so the entity argument is compared
		// against event sources.
		Column col6 = new Column("Event", "SOURCE");
		
		selectQuery.addSortColumn(new SortColumn("Event", "TTIME",false));
		selectQuery.addSelectColumn(col1);
		selectQuery.addSelectColumn(col2);
		selectQuery.addSelectColumn(col3);
		selectQuery.addSelectColumn(col4);
		selectQuery.addSelectColumn(col5);
		
		Criteria entitycriteria = new Criteria(col6, entity, 0);
		selectQuery.setCriteria(entitycriteria);
		ClientStore.printSql(selectQuery);
		
		almDetails = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;

		try {
			// Only severity, time and text are copied. No display name, device type, source or
			// owner is set on these objects, so callers must not read them.
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			while(ds.next()) {
				ListObject lo = new ListObject();
				lo.setSeverity((Integer)ds.getValue ("SEVERITY"));
				lo.setDatetime(new SanDate((Long)ds.getValue("TTIME")));
				lo.setMessg((String)ds.getValue ("TEXT"));		
				almDetails.add(lo);
			}		
		} catch(Exception e) {
			out.warning("[ QueryAlarmTables - queryEventTableByEntity ] Exception while trying to retrieving data from the table");
			e.printStackTrace();
			throw e;
      }finally {
	if(ds != null) {
	  try {
	    ds.close();
	  }catch(Exception e) {
	    // Unlike the other close handlers, this one logs without printing a stack trace.
	    out.warning("[ QueryAlarmTables - queryEventTableByEntity ] Exception while trying to close the dataset");
          }
        }
      }
		return almDetails;
		
	}

	/**
	 * Returns the annotation details for passed entity name
	 * @param entity - name of the Entity for which annotation info is to be retrieved
	 */
	ArrayList queryAnnotationTableByEntity(String entity) throws Exception
	{
		// Returns every annotation row for the entity with no sort, in the order the DataObject
		// yields them, and never null.
		Table an_table = new Table("ANNOTATION");
		SelectQueryImpl an_selectQuery = new SelectQueryImpl(an_table);
		Column an_col1 = new Column("ANNOTATION", "ENTITY");
		Column an_col2 = new Column("ANNOTATION", "WHO");
		Column an_col3 = new Column("ANNOTATION", "MODTIME");
		Column an_col4 = new Column("ANNOTATION", "OWNERNAME");
		Column an_col5 = new Column("ANNOTATION","NOTES");
		
		an_selectQuery.addSelectColumn(an_col1);
		an_selectQuery.addSelectColumn(an_col2);
		an_selectQuery.addSelectColumn(an_col3);
		an_selectQuery.addSelectColumn(an_col4);
		an_selectQuery.addSelectColumn(an_col5);
		

		Criteria an_entitycriteria = new Criteria(an_col1, entity, 0);
		an_selectQuery.setCriteria(an_entitycriteria);
		ArrayList annotation = new ArrayList();
		ListObject lo;

		DataObject dataObject = DataAccess.get(an_selectQuery);
		Iterator it =dataObject.getRows("ANNOTATION");
		while(it.hasNext()) {
			lo = new ListObject();
			Row row = (Row)it.next();
			// ListObject fields are reused for annotation data: datetime holds MODTIME, messg
			// holds NOTES and ownername holds WHO.
			lo.setDatetime(new SanDate((Long)row.get("MODTIME")));
			lo.setMessg((String)row.get("NOTES"));
			lo.setOwnername((String)row.get("WHO"));
			annotation.add(lo);

		}	
		return annotation;

	}

	/**
	 * Returns the Alert data whose source matches the passed name
	 * @param entity - name matched against the alert source
	 */
	public List queryAlertTableBySource(String entity) throws Exception
	{
		// Unlike queryAlertTableBySourceEntity, this filters on SOURCE only. The parameter named
		// entity is matched against SOURCE, not ENTITY, and the SQL is not passed to printSql.
		List list = new ArrayList();
		Table table = new Table(alertTableName);
		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
		for (int i = 0; i < alertSelectCols.length; i++)
		{
			selectQuery.addSelectColumn(new Column(alertTableName, alertSelectCols[i]));
		}
		Criteria sourcecriteria = new Criteria(new Column(alertTableName, alertSelectCols[0]),
						entity,0);
		selectQuery.setCriteria(sourcecriteria);
		DataObject dataObject= DataAccess.get(selectQuery);


		ListObject lo;
		Iterator it =dataObject.getRows(alertTableName);
		while(it.hasNext()) {
			Row row = (Row)it.next();
			String sourceName;
			lo = new ListObject();
			sourceName = (String)row.get(alertSelectCols[0]);
			setDisplayNameAndType(sourceName,lo);
			lo.setSource((String)row.get(alertSelectCols[0]));
			lo.setSeverity((Integer)row.get(alertSelectCols[1]));
			lo.setMessg((String)row.get(alertSelectCols[2]));
			lo.setDatetime(new SanDate((Long)row.get(alertSelectCols[3])));
			lo.setEntity((String)row.get(alertSelectCols[4]));
                        lo.setCategory((String)row.get(alertSelectCols[6]));
                        lo.setOwnername((String)row.get(alertSelectCols[7]));
			
			list.add(lo);
		}
		return list;
	}
	
	/**
	 * Returns the source of an alert with the passed source and entity, or null if there is none
	 */
        public String checkIfSourcePresentinAlert(String source,String entity) throws Exception
        {
		// Starts as an empty string, but every path through the try either overwrites it or
		// throws, so callers get either the first source found or null.
		String alertsource = "";
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl (new Table ("Alert"));
		selectQuery.addSelectColumn(new Column ("Alert","SOURCE"));
		Column column = new Column("Alert","SOURCE");
		Column column1 = new Column("Alert","ENTITY");
		Criteria criteria = new Criteria(column,source,0);
		criteria = criteria.and(new Criteria(column1,entity,0));
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		
		DataSet ds = null;
		try {
		  // Only the first row is read, so several alerts with the same source and entity give the
		  // same result. getValue(1) reads, by position, the single selected column, SOURCE.
		  ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		  if(ds.next())
		  	alertsource = ds.getValue(1).toString();
		  else
		  	alertsource = null;
		  
		}catch(Exception e) {
		  out.warning("[ QueryAlarmTable - checkIfSourcePresentinAlert ] Exception while checking whether the source is present in Alert table");
		  e.printStackTrace();
		  throw e;
                }finally {
		  if(ds != null) {
		    try {
		      ds.close();
		    }catch(Exception e) {
		      // Close failures are logged and swallowed so the lookup result, or the rethrown
		      // query exception, still reaches the caller.
		      out.warning("[ QueryAlarmTable - checkIfSourcePresentinAlert ] Exception while trying to close the dataset");
                    }
                  }
                }
        	return alertsource;
        }
/**
 * Looks up the display name and device type of a source name through SanClientUtil and stores both
 * on the given ListObject. It is called once per row by every method above that reads a source
 * column, and any lookup exception propagates and aborts the whole list being built.
 */
private void setDisplayNameAndType (String name,ListObject object)throws Exception
	{
		String disname = SanClientUtil.getDisplayName(name);
		String type = SanClientUtil.getDeviceType(name);
		object.setDisplayName(disname);
		object.setDeviceType(type);
		
	} 
		
       
}
