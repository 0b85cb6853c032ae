package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Resync of polled components against the stored rows: a key joins the primary key values of a
 * row with "-OPSTOR-", the keys of the last poll are compared with the latest ones.
 */
public class UpdateUtil
{
	public static Logger out = Logger.getLogger(UpdateUtil.class.getName());

	private static final String KEY_SEPARATOR = "-OPSTOR-";

	/** Keys of a resync: in the latest list only, in the last list only, in both. */
	public static class ResyncKeys
	{
		public ArrayList addedKeys = new ArrayList();
		public ArrayList deletedKeys = new ArrayList();
		public ArrayList existingKeys = new ArrayList();
	}

	public ResyncKeys getResyncKeys(List lastKeys, List latestKeys)
	{
		ResyncKeys keys = new ResyncKeys();
		if(lastKeys == null)
		{
			lastKeys = new ArrayList();
		}
		for(int i = 0; i < latestKeys.size(); i++)
		{
			Object key = latestKeys.get(i);
			if(lastKeys.contains(key))
			{
				keys.existingKeys.add(key);
			}
			else
			{
				keys.addedKeys.add(key);
			}
		}
		for(int i = 0; i < lastKeys.size(); i++)
		{
			Object key = lastKeys.get(i);
			if(!latestKeys.contains(key))
			{
				keys.deletedKeys.add(key);
			}
		}
		return keys;
	}

	public static String getResyncKey(String[] values)
	{
		StringBuffer key = new StringBuffer();
		for(int i = 0; i < values.length; i++)
		{
			if(i > 0)
			{
				key.append(KEY_SEPARATOR);
			}
			key.append(values[i] == null ? "" : values[i]);
		}
		return key.toString();
	}

	public static String[] getKeyValues(String key)
	{
		return key.split(KEY_SEPARATOR, -1);
	}

	/**
	 * One key per row of tableName whose deviceIdColName is deviceId, built from the given key
	 * columns in their order. A failed query is logged and gives the keys read so far.
	 */
	public static ArrayList getPKList(Long deviceId, String tableName, String deviceIdColName, String[] priKeyColNames)
	{
		ArrayList pkList = new ArrayList();
		DataSet ds = null;
		try
		{
			RelationalAPI relApi = RelationalAPI.getInstance();
			SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
			for(int i = 0; i < priKeyColNames.length; i++)
			{
				selectQuery.addSelectColumn(new Column(tableName, priKeyColNames[i]));
			}
			selectQuery.setCriteria(new Criteria(new Column(tableName, deviceIdColName), deviceId, 0));
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			while(ds.next())
			{
				String[] values = new String[priKeyColNames.length];
				for(int i = 0; i < priKeyColNames.length; i++)
				{
					Object value = ds.getValue(priKeyColNames[i]);
					values[i] = value == null ? "" : value.toString();
				}
				pkList.add(getResyncKey(values));
			}
		}
		catch(Exception e)
		{
			out.warning("[ UpdateUtil - getPKList ] Exception while fetching the keys of " + tableName + " for device " + deviceId + ". Message = " + e.getMessage());
		}
		finally
		{
			if(ds != null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.info("Exception while trying to close DataSet :" + e);
				}
			}
		}
		return pkList;
	}

	public static ArrayList getLsiHostGroupPKList(Long deviceId)
	{
		return getPKList(deviceId, "LsiHostGroup", "DEVICE_ID", new String[]{"DEVICE_ID", "HOST_GROUP_NAME", "HOST_NAME", "HOST_PORT_WWN"});
	}

	public static ArrayList getLsiHostPKList(Long deviceId)
	{
		return getPKList(deviceId, "LsiHost", "DEVICE_ID", new String[]{"DEVICE_ID", "HOST_NAME", "HOST_PORT_WWN"});
	}
}
