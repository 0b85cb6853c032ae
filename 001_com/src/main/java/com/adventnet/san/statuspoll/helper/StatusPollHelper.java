package com.adventnet.san.statuspoll.helper;

import com.adventnet.san.components.ComponentModel;

import java.util.Map;

/**
 * This is an interface for storing the persistence objects
 * for components
 *
 */
public interface StatusPollHelper 
{
	
	/**
	 * This method is used to store the persistence objects
	 * @param keyMap map collection of ComponentModel objects
	 */
	public void updateComponentInfo(Map<String, ComponentModel> keyMap);

}
