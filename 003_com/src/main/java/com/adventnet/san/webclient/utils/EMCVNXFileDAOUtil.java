package com.adventnet.san.webclient.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The EMCVNXFileDAOUtil class has the business logic to fetch the data from
 * the database.
 */
public class EMCVNXFileDAOUtil
{
	/**
	 * This method is used to fetch the EMC VNX File Overview page details.
	 * 
	 * @param raidDeviceId Represents the Raid Device Id of EMC VNX File
	 * 
	 * @param map Represents the map values
	 * 
	 * @return Map of EMC VNX File Overview page details
	 * 
	 * @throws Exception raised for any failure
	 */
	public Map fetchEMCVNXFileRaidDetail(String raidDeviceId, Map map)
		throws Exception
	{
		// Selects one Raid row joined to SanManagedObject on DEVICE_ID and filtered by
		// raidDeviceId.
		SelectQuery selectQuery		= new SelectQueryImpl(new Table("Raid"));
		
		// This order fixes result positions 1 to 7. DEVICE_LOCATION is appended after them as
		// position 8.
		String[] raidDetail 		= {
			
			"SYSTEM_INTERFACE", "RAID_LEVEL", "NO_OF_DRIVES", 
			"SYSTEM_CAPACITY", "CONFIG_CAPACITY", "USED_CAPACITY", 
			"FREE_CAPACITY",
		};

		for (int i = 0; i < raidDetail.length; i++)
		{
			selectQuery.addSelectColumn(
				new Column("Raid", raidDetail[i]));
		}

		selectQuery.addSelectColumn(
			new Column("SanManagedObject", "DEVICE_LOCATION"));

		Join join 					= new Join(new Table("Raid"), new Table(
			"SanManagedObject"), new String[] {"DEVICE_ID"}, new String[] 
			{"DEVICE_ID"}, 2);

		Criteria criteria 			= new Criteria(new Column("Raid", 
			"DEVICE_ID"), raidDeviceId, 0);

		selectQuery.setCriteria(criteria);
		selectQuery.addJoin(join);								

		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds 					= relApi.executeQuery(selectQuery, 
			ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);

		try
		{
			while (ds.next())
			{
				// A null or empty value is stored as "Not Available". Keys are the column names
				// reported by the DataSet. If several rows match, later rows overwrite earlier
				// keys.
				for (int i=0; i<=raidDetail.length; i++)
				{
					String lable 		= ds.getColumnName(i+1);
					
					String value 		= "Not Available";
					if (ds.getValue(i+1) != null)
					{
						value 			= ds.getValue(i+1).toString();
						
						if (value.equals("")) 
						{
							value 		= "Not Available";
						}
					}
					
					// The caller's map is filled in place and also returned.
					map.put(lable, value);
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// The DataSet is closed whether reading succeeds or throws.
			if (ds != null)
			{
				ds.close();
			}
		}

		return map;
	}

	/**
	 * This method is to query the table, where the SELECT query is built using
	 * the table name and column name which is passed during the method call. If
	 * there is any criteria, then the where condition is built to filter the
	 * records which pass the criteria.
	 * 
	 * @param raidDeviceId Represents the Raid Device Id
	 * of table name
	 * 
	 * @param tableName Represents the database table name
	 * 
	 * @param columns Represents the coulmns of the specifies table
	 * 
	 * @param criteriaCol1 Represents the criteria
	 * 
	 * @param criteriaVal1 Represents the criteria value
	 * 
	 * @param criteriaCondition Represents the criteria condition
	 * 
	 * @param sortColumn Represents the column for which the data has to 
	 * be sorted
	 * 
	 * @param isAscending Represents the ascending/descending of the sort 
	 * rules
	 * 
	 * @return List of Overview page details based on the request
	 * 
	 * @throws Exception raised for any failure
	 */
	public List<Properties> getListFromDB(String raidDeviceId, String tableName, 
		String[] columns, String criteriaCol1, String criteriaVal1, int 
		criteriaCondition, String sortColumn, boolean isAscending) throws
		Exception
	{
		SelectQuery selectQuery 	= new SelectQueryImpl(new Table(tableName));
		SortColumn sortOrder 		= null;

		try
		{
			// If the sort column cannot be built, the failure is logged and the query runs
			// unsorted.
			if (sortColumn != null)
			{
				sortOrder 			= new SortColumn(new Column(tableName, 
					sortColumn), isAscending);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			out.warning("[EMCVNXFileDaoUtil - getListFromDB ] Exception " +
				"while Creating the sort column : Message :"+e.getMessage());
		}

		int len 					= columns.length;
		
		for (int i = 0; i < len; i++)
		{			
			selectQuery.addSelectColumn(new Column(tableName, columns[i]));
		}
		
		// Rows are always limited to RAID_ID = raidDeviceId. The second condition is added only
		// when both criteriaCol1 and criteriaVal1 are non-null.
		Criteria criteria 			= new Criteria(new Column(tableName, "RAID_ID"),
			raidDeviceId, 0);

		if (criteriaCol1 != null && criteriaVal1 != null)
		{
			criteria 				= criteria.and(new Criteria(new Column(tableName, 
									criteriaCol1), criteriaVal1, criteriaCondition));
		}
		
		selectQuery.setCriteria(criteria);

		if (sortOrder != null) 
		{
			selectQuery.addSortColumn(sortOrder);
		}

		RelationalAPI relApi 		= RelationalAPI.getInstance();
		DataSet ds 					= relApi.executeQuery(selectQuery, ClientStore.
									getDatabaseConnection());

		ClientStore.printSql(selectQuery);

		List<Properties> valueList 	= new ArrayList<Properties>();
		
		try
		{
			while (ds.next())
			{
				// Each row becomes one Properties keyed by column label, with null or empty values
				// stored as "Not Available".
				Properties valueProp = new Properties();

				for (int i = 0; i < len; i++)
				{
					String label 	= ds.getColumnName(i + 1);
					String value 	= "Not Available";
					
					if (ds.getValue(i + 1) != null)
					{
						value 		= ds.getValue(i + 1).toString();
						
						if (value.equals(""))
						{
							value 	= "Not Available";
						}
					}
					
					valueProp.put(label, value);
				}
				
				valueList.add(valueProp);
			}
		}
		catch (Exception e) 
		{
			// A read failure is logged, not rethrown, so the caller gets the rows collected before
			// it.
			e.printStackTrace();	
			out.warning("[EMCVNXFileDaoUtil - getListFromDB ] Exception while " +
				"fetching the data : Message :"+e.getMessage());

		}
		finally
		{
			if (ds != null)
			{
				ds.close();
			}
		}

		out.info("[EMCVNXFileDao - getList Number of records Find:" + 
			valueList.size()); 

		return valueList;
	}

	/**
	 * This method is used to convert MB to GB / GB to TB.
	 * 
	 * @param fromUnit Represents One of the the unit type of GB/MB 
	 * 
	 * @param toUnit Represents One of the the unit type of GB/TB
	 * 
	 * @param value Represents the value that has to be converted
	 * 
	 * @return double Conveted value, or 0 for any other unit pair
	 */
	public double convertUnits(String fromUnit, String toUnit, double value)
	{
		try
		{
			// Units match case-insensitively. For example, 2048 MB gives 2.0 GB and 1536 GB gives
			// 1.5 TB. Any other pair, or a null unit (caught here), returns 0.
			if (fromUnit.equalsIgnoreCase("mb") && toUnit.equalsIgnoreCase("gb"))
			{
				return (value  / 1024);
			}
			else if (fromUnit.equalsIgnoreCase("gb") && toUnit.equalsIgnoreCase("tb"))
			{
				return (value / 1024);
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			out.warning("[EMCVNXFileDaoUtil - convertUnits ] Exception while " +
				"converting units :Message:"+e.getMessage());

		}

		return 0;
	}

	// The Logger instance
	static Logger out 				= 
					Logger.getLogger("com.adventnet.san.weblclient.utils.EMCVNXFileDAOUtil");
}
// End of EMCVNXFileDAOUtil.java
