/*
 * Reads and deletes managed-device records through the persistence query API. Each lookup builds a
 * SelectQueryImpl on the ManagedObject or ProductInfo table, joining ManagedObject on NAME to
 * SanManagedObject or TOPOUSERPROPS where needed. It runs the query with RelationalAPI on a pooled
 * connection and copies the rows into ManagedObjectView beans or plain strings. Each lookup method
 * catches any exception, prints it, closes the DataSet in finally and returns what it has built,
 * so callers get a default or partial result instead of an exception. Deletion removes the
 * topology object through TopoUtil and the SanManagedObject rows through DataAccess.
 */
package com.adventnet.san.integration.dao;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.integration.bean.ManagedObjectView;
import com.adventnet.san.utils.TopoUtil;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class ManagedObjectDaoImpl implements ManagedObjectDao {
	
	private static Logger out = Logger.getLogger(ManagedObjectDaoImpl.class.getName());

	/**
	 * Returns a view holding one bean per ManagedObject row joined to SanManagedObject, filtered
	 * by device type; the view is never null, but its list is empty when nothing matches or the
	 * query fails early.
	 */
	@Override
	public ManagedObjectView getManagedObjectInfo(String type) {
		out.info("DeviceHelperImpl.getManagedObjectInfo] Device Type :"+type);
		
		SelectQueryImpl selectQuery = null;
		ManagedObjectView managedObjectView = new ManagedObjectView();
		ManagedObjectView.ManagedObject managedObject = null;
		List<ManagedObjectView.ManagedObject> managedObjectList = new ArrayList<ManagedObjectView.ManagedObject>();
		
		String table = "ManagedObject";
		// These names drive both the select list and the read-back loop, so a column added here is
		// selected and copied into the map in one step.
		String [] columneNames = { "NAME", "DISPLAYNAME", "STATUS", "TYPE", "MANAGED" };
		
		selectQuery = new SelectQueryImpl(new Table(table));
		// The sort column comes from the joined SanManagedObject table, which only works because
		// of the join added below.
		selectQuery.addSortColumn(new SortColumn(
				"SanManagedObject", "DISCOVERED_TIME",false));
		
		for(String columnName:columneNames) {
			selectQuery.addSelectColumn(new Column(table,columnName));
		}
		
		// DEVICE_ID is read back unconditionally, so it must stay in the select list while the
		// loop below calls toString on it.
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		
		String[] baseTableColumns = { "NAME" }; // For Join Statement
		String[] referencedTableColumns = { "NAME" };
		
		// Both sides join on NAME, pairing each ManagedObject row with the SanManagedObject row of
		// the same name.
		selectQuery.addJoin(new Join(table, "SanManagedObject",
				baseTableColumns, referencedTableColumns, 2));

		// The match on "all" ignores case, so "ALL" or "All" also selects the fixed set of seven
		// device types; any other value is compared against TYPE as given.
		if(type.equalsIgnoreCase("all"))
			selectQuery.setCriteria(new Criteria(new Column(table, "TYPE"),
					new String[]{"FCSwitch", "Raid", "TapeLibrary",
							"Host", "HBA", "VolumeController","BackupServer"}, 
					8,false));
		else 
			selectQuery.setCriteria(new Criteria(new Column(table, "TYPE"), type,
					0,false));	
		
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();
		Connection conn = connPool.getConnection();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, conn);
			while (ds.next()) {
				managedObject = new ManagedObjectView.ManagedObject();
				Map<String,String> deviceMap = new HashMap<String, String>();
				for(String columnName:columneNames) {
					// A null column stays null in the map instead of turning into the text "null",
					// so the setters receive null for missing values.
					String valueObj = ds.getValue(columnName) == null ? null : ds.getValue(columnName).toString();
					deviceMap.put(columnName, valueObj);
				}
				deviceMap.put("DEVICE_ID", ds.getValue("DEVICE_ID").toString());
				managedObject.setName(deviceMap.get("NAME"));
				managedObject.setStatus(deviceMap.get("STATUS"));
				managedObject.setType(deviceMap.get("TYPE"));
				managedObject.setDisplayName(deviceMap.get("DISPLAYNAME"));
				managedObjectList.add(managedObject);
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		managedObjectView.setManagedObject(managedObjectList);
		
		return managedObjectView;
	}
	
	/**
	 * Renders the query as ANSI-92 SQL and logs it; if construction fails, the stack trace is
	 * printed and an empty string is logged.
	 */
	public void printSql(SelectQuery selectQuery) {
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String str = "";
		try {
			str = gen.getSQLForSelect(selectQuery);
		} catch (QueryConstructionException e) {
			e.printStackTrace();
		}
		out.info("DeviceHelperImpl.enclosing_method(): Query :"+str);
	}

	/**
	 * Returns null for a null or blank id, and otherwise a possibly empty list of ManagedObject
	 * names that carry a matching modelId user property.
	 */
	@Override
	public List<String> getMoNameByModelId(String modelId) {
		out.info("ManagedObjectDaoImpl.getMoNameByModelId] Model Id To Search:"+modelId);
		List<String> moNames =null;
		SelectQueryImpl selectQuery = null;
		String propName = "modelId";
		// This is the four-letter string "NULL" compared against PARENTKEY, not an SQL null test.
		String parentKey = "NULL";
		
		if( modelId !=null && modelId.trim().length() > 0) {
			moNames = new ArrayList<String>();
			String table = "ManagedObject";
			
			selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "NAME"));
			
			String[] baseTableColumns = { "NAME" }; // For Join Statement
			String[] referencedTableColumns = { "NAME" };
			
			selectQuery.addJoin(new Join(table, "TOPOUSERPROPS",
					baseTableColumns, referencedTableColumns, 2));


			// All three conditions are ANDed, so a name is returned only when the property name,
			// its value and the parent key all match on the same joined row.
			Criteria criteria = new Criteria(new Column("TOPOUSERPROPS", "PROPNAME"),
					propName, 0,false);
			criteria = criteria.and(new Criteria(new Column("TOPOUSERPROPS", "PROPVAL"),
					modelId, 0,false));
			criteria = criteria.and(new Criteria(new Column(table, "PARENTKEY"),
					parentKey, 0,false));

			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();
			DataSet ds = null;
			try {
				ds = relApi.executeQuery(selectQuery, connPool.getConnection());
				while (ds.next()) {
					moNames.add(ds.getValue("NAME").toString());
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			} finally {
				if (ds != null) {
					try {
						ds.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return moNames;
	}

	/**
	 * Deletes the topology object and its SanManagedObject rows; the result is TopoUtil's result,
	 * forced to false if any SanManagedObject delete fails.
	 */
	@Override
	public boolean deleteMoFromSANEntry(String deviceName) {
		boolean success  = false;
		TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject mObj = null;
		try {
			// The object is looked up before TopoUtil.deleteObject removes the device, so its type
			// and modelId can still be read; if the lookup fails, mObj stays null and only the
			// dependent-row cleanup is skipped.
			mObj = api.getByName(deviceName);
			
		} catch (RemoteException e1) {
			e1.printStackTrace();
		} catch (NmsStorageException e) {
			e.printStackTrace();
		} catch (UserTransactionException e) {
			e.printStackTrace();
		}
		success = TopoUtil.deleteObject(deviceName);
		// For hosts, also remove the dependent VM or HBA entries from the SanManagedObject table
		if(mObj != null && mObj.getType().equalsIgnoreCase("Host")) {
			Criteria criteria = null;
			// A Host whose modelId user property equals "31" has rows named deviceName + "_VM_*"
			// removed; every other Host has deviceName + "_HBA*" removed.
			if("31".equals(mObj.getUserProperty("modelId"))) {
				criteria = new Criteria(new Column("SanManagedObject",
						"NAME"), deviceName+"_VM_*", 2);
			}else {
				criteria = new Criteria(new Column("SanManagedObject",
						"NAME"), deviceName+"_HBA*", 2);
			}
			try {
				DataAccess.delete("SanManagedObject", criteria);
			} catch (DataAccessException e) {
				success = false;
				e.printStackTrace();
			}
		}
		// The row named exactly deviceName is removed for every type, even when the earlier steps
		// failed.
		Criteria criteria = new Criteria(new Column("SanManagedObject",
				"NAME"), deviceName, 0);
		try {
			DataAccess.delete("SanManagedObject", criteria);
		} catch (DataAccessException e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	/**
	 * Returns "--" when no ProductInfo row matches or the query throws.
	 */
	@Override
	public String getModelNameFromProductInfo(long deviceId) {
		out.info("ManagedObjectDaoImpl.getModelIdFromProductInfo] Device Id :"+deviceId);
		
		String table = "ProductInfo";
		String model = "--";
		
		SelectQueryImpl selectQuery = null;
		DataSet ds = null;
		try {
			selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table,"MODEL"));
			
			Criteria criteria = new Criteria(new Column(table,
					"DEVICE_ID"), Long.valueOf(deviceId), 0);
			selectQuery.setCriteria(criteria);
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();
			
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			
			// If several rows share the id, each overwrites model, so the last row read wins.
			while(ds.next()) {
				// Index 1 is MODEL, the only selected column.
				model = ds.getValue(1).toString();
			}
			
		} catch(Exception e) { e.printStackTrace(); } finally {
			if (ds != null) {
				try {
					ds.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		out.info("ManagedObjectDaoImpl.getModelIdFromProductInfo] Model Name :"+model);
		return model;
	}
	
	/**
	 * Returns null for a null or blank name, for no match, or when the query throws before a row
	 * is read.
	 */
	@Override
	public ManagedObjectView.ManagedObject getManagedObjectByMoName(String moName) {
		out.info("ManagedObjectDaoImpl.getManagedObjectByMoName] Mo Name to query :"+moName);
		ManagedObjectView.ManagedObject managedObject = null;
		SelectQueryImpl selectQuery = null;
		
		if(moName!=null&&moName.trim().length()>0) {
			String table = "ManagedObject";
			String [] columneNames = { "NAME", "DISPLAYNAME", "STATUS", "TYPE", "MANAGED" };
			
			selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSortColumn(new SortColumn(
					"SanManagedObject", "DISCOVERED_TIME",false));
			
			for(String columnName:columneNames) {
				selectQuery.addSelectColumn(new Column(table,columnName));
			}
			
			selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
			
			String[] baseTableColumns = { "NAME" }; // For Join Statement
			String[] referencedTableColumns = { "NAME" };
			
			selectQuery.addJoin(new Join(table, "SanManagedObject",
					baseTableColumns, referencedTableColumns, 2));
			
			Criteria criteria = new Criteria(new Column(table,
					"NAME"), moName, 0, false);
			selectQuery.setCriteria(criteria);
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();
			DataSet ds = null;
			try {
				ds = relApi.executeQuery(selectQuery, connPool.getConnection());
				
				// Only the first row is used; the join can return several rows for one name, and
				// the sort decides which one comes first.
				if (ds.next()) {
					managedObject = new ManagedObjectView.ManagedObject();
					Map<String,String> deviceMap = new HashMap<String, String>();
					for(String columnName:columneNames) {
						String valueObj = ds.getValue(columnName) == null ? null : ds.getValue(columnName).toString();
						deviceMap.put(columnName, valueObj);
					}
					deviceMap.put("DEVICE_ID", ds.getValue("DEVICE_ID").toString());
					managedObject.setName(deviceMap.get("NAME"));
					managedObject.setStatus(deviceMap.get("STATUS"));
					managedObject.setType(deviceMap.get("TYPE"));
					managedObject.setDisplayName(deviceMap.get("DISPLAYNAME"));
				}
			} catch (Exception ee) {
				out.warning("ManagedObjectDaoImpl.getManagedObjectByMoName] Exception while retrieving the managed object information for mo name :"+moName);
				ee.printStackTrace();
			} finally {
				if (ds != null) {
					try {
						ds.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return managedObject;
	}
	
}
