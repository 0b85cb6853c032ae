/*
 * Implements the status-poll database operations. uniqueKeyListFromDB reads the unique-instance
 * table settings from a poll configuration and fetches that table's key rows for one device.
 * deleteManagedObject removes a named object from the topology and deletes its SanManagedObject
 * row.
 */
package com.adventnet.san.statuspoll.helper;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.utils.UpdateUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * StatusPollDaoImpl implements the StatusPollDao interface methods
 * This is used to get the unique keys from the Data Base and delete Managed Objects
 *
 */


public class StatusPollDaoImpl implements StatusPollDao
{
	/**
	 * Fetched once when the instance is created and reused by every delete.
	 */
	private  TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
	private Logger out = Logger.getLogger(StatusPollDaoImpl.class.getName());
	
	public ArrayList uniqueKeyListFromDB(Component.PollConfig pollConfig,long deviceId) 
	{
		out.info("StatusPollDaoImpl.uniqueKeyListFromDB] device Id :" + deviceId);
		ArrayList uniqueKeyList=null;
		out.info("StatusPollDaoImpl.uniqueKeyListFromDB] to get the unique key from the database");
		// When the config or its unique instance is absent, the method returns null rather than an
		// empty list.
		if(pollConfig!=null && pollConfig.getUniqueInstance()!=null)
		{
			Component.PollConfig.UniqueInstance uniqueInstance = pollConfig.getUniqueInstance();
			Component.PollConfig.Table tableConfig=uniqueInstance.getTable();
			String tableName=tableConfig.getTableName();
			out.info("StatusPollDaoImpl.uniqueKeyListFromDB]Table name to get the unique keys ");
			// The constraint properties' column names, kept in list order, form the unique key
			// passed to the lookup. For example, two constraint properties give a two-element
			// array.
			String uniqueProps[]= new String[tableConfig.getConstraint().getProperty().size()];
			int i=0;
			for( Property property : tableConfig.getConstraint().getProperty()) 
			{
				uniqueProps[i++]=property.getColumnName();
			}
			uniqueKeyList=UpdateUtil.getPKList(deviceId,tableName,tableConfig.getPrimaryKey(),uniqueProps);
			out.info("StatusPollDaoImpl.uniqueKeyListFromPersistance] Number of instances :" + uniqueKeyList.size());
		}
		else	
		{
			out.info("StatusPollDaoImpl.uniqueKeyListFromDB] poll Config is not configured");
		}
		out.info("StatusPollDaoImpl.uniqueKeyListFromDB] Unique property List : " + uniqueKeyList);
		return uniqueKeyList;
			

	}
	
	/**
	 * This method is used to delete the the ManagedObject
	 */
	public boolean deleteManagedObject(String deviceName) 
	{
		out.info("StatusPollDaoImpl.deleteManagedObject] Mo Name to delete :" + deviceName);
		TopoUtil util =new TopoUtil();
		boolean success=false;
        // A null or empty name returns false without touching the topology or the table.
        if(deviceName!=null && !deviceName.equals("")) 
        {
        	try 
        	{
        		ManagedObject mObj=api.getByName(deviceName);
        		if(mObj!=null)
                {
        			success=util.deleteObject(deviceName);
                    // The row delete runs after the topology delete, and its outcome does not
                    // change the returned flag.
                    Criteria criteria= new Criteria(new Column("SanManagedObject","NAME"),deviceName,0);
            		DataAccess.delete("SanManagedObject",criteria);
            	}
        		else
        		{
        			// A name with no matching object counts as already deleted.
        			success=true;
        		}
        	}
        	catch (RemoteException e) 
        	{
        		// Each caught exception is only printed. The result stays false unless the
        		// topology delete had already set it true before the row delete threw.
        		e.printStackTrace();
        	}
        	catch (NmsStorageException e) 
        	{
        		e.printStackTrace();
			}
        	catch (UserTransactionException e) 
        	{
        		e.printStackTrace();
			}
        	catch (DataAccessException e) 
        	{
        		e.printStackTrace();
			}
        	
        }
        else 
        {
        	return false;
        }return success;
        
	}
	
}
