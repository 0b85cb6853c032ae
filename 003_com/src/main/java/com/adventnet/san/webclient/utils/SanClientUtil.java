/*
 * Reads and updates rows of the ManagedObject table for the web client. Display names come from
 * SANUtil; device type and device lists come from RelationalAPI select queries on the connection
 * that ClientStore provides. Display-name updates go through DataAccess. The lookup methods return
 * fixed strings ("Not Available", "UnKnown") when data is missing instead of failing, while
 * getDevicesList closes its DataSet and then rethrows any error met while reading rows.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class SanClientUtil {

    private static String[] alertSelectCols = {"SOURCE", "SEVERITY", "MMESSAGE", "MODTIME", "ENTITY", "OWNERNAME", "CATEGORY", "WHO"};
    static String alertTableName = "Alert";
    static Logger out = Logger.getLogger("com.adventnet.san.webclient.utils.SanClientUtil");

    /**
     * Any exception from SANUtil is logged as a warning and swallowed, so callers get "Not
     * Available" instead of an exception.
     */
    public static String getDisplayName(String name) throws Exception {
	String displayname = "Not Available";
	try {
	    displayname = SANUtil.getDisplayName(name);
	} catch (Exception e) {
	    out.warning("[ SanClientUtil - getDisplayName ] Exception while fetching Display Name for MO Name = " + name);
	}
	return displayname;
    }

    /**
     * Only the TYPE of the first matching row is read, and when NAME matches nothing the result
     * stays "UnKnown". The DataSet is closed in the finally block whether reading succeeds or
     * fails.
     */
    public static String getDeviceType(String source) throws Exception {
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
	selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));

	Criteria criteria = new Criteria(new Column("ManagedObject", "NAME"), source, 0);

	selectQuery.setCriteria(criteria);

	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	String devType = "UnKnown";
	try {
	    if (ds.next()) {
		devType = (String) ds.getValue(1);
	    }
	} catch (Exception ex) {
	    throw ex;
	} finally {
	    ds.close();
	}
	return devType;
    }

    /**
     * Returns false when building or running the update throws, and true otherwise. The code never
     * checks how many rows changed, so true also covers a name that matched no row. The SQL is
     * printed through ClientStore before it runs.
     */
    public static boolean updateDisplayName(String name, String displayName) throws Exception {
	try {

	    UpdateQuery updQry1 = new UpdateQueryImpl("ManagedObject");
	    updQry1.setUpdateColumn("DISPLAYNAME", displayName);

	    Column column1 = new Column("ManagedObject", "NAME");

	    Criteria criteria1 = new Criteria(column1, name, 0);
	    updQry1.setCriteria(criteria1);
	    ClientStore.printSqlForUpdate(updQry1);
	    DataAccess.update(updQry1);
	    return true;
	} catch (Exception ex) {
	    return false;
	}
    }
    

    /**
	 * This method is used to get the devices list based on a given device type. It queries the database.
	 * @param devType
	 * @return List of {@link Properties} containing NAME and DISPLAYNAME as Keys
	 * @throws Exception
	 */
    public static List getDevicesList(String devType) throws Exception {
	String table = "ManagedObject";
	final ArrayList devicesList = new ArrayList();
	RelationalAPI relApi = RelationalAPI.getInstance();
	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	selectQuery.addSelectColumn(new Column(table, "NAME"));
	selectQuery.addSelectColumn(new Column(table, "DISPLAYNAME"));
	selectQuery.setCriteria(new Criteria(new Column(table, "TYPE"), devType, 0, false));
	
	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

	ClientStore.printSql(selectQuery);
	try {
	    while (ds.next()) {
		Properties props = new Properties();
		String devName = ds.getValue("NAME").toString();
		Object disValue = ds.getValue("DISPLAYNAME");
		String disName = disValue == null ? null : disValue.toString();
		
		// A null or empty DISPLAYNAME falls back to NAME, so a device "sw1" with no display name
		// yields {NAME=sw1, DISPLAYNAME=sw1}. Each row becomes its own Properties object, added in
		// query order.
		if(disName == null || disName.equals("")){
			disName = devName;
		}
		props.put("NAME", devName);
		props.put("DISPLAYNAME", disName);	
		
		devicesList.add(props);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    throw e;
	} finally {
	    ds.close();

	}

	return devicesList;
    }
}
