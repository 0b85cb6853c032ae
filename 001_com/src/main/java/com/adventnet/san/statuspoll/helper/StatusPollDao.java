package com.adventnet.san.statuspoll.helper;

import com.adventnet.san.metadata.device.Component;

import java.util.ArrayList;

/**
 * This is an interface for data base operations for Monitor component
 * To get the unique keys from the database
 * To delete the Managed Object 
 *
 */

public interface StatusPollDao 
{
	
	/**
	 * This method returns the ArrayList of unique keys
	 * that exists in the database for that Managed Object
	 * @param pollConfig poll configuration
	 * @param deviceId device id
	 * @return ArrayList of unique keys in the database
	 */
	
	public ArrayList uniqueKeyListFromDB(Component.PollConfig pollConfig,long deviceId);
	
	/**
	 * This method deletes the Managed Object
	 * @param deviceName
	 * @return Boolean status of the deletion
	 */
	public boolean deleteManagedObject(String deviceName);
}
