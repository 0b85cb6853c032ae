/*
 * Accepts a managed object only when its modelId, trimmed of surrounding whitespace, equals
 * exactly 1.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckLsiRaid implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		if (modelId == null) 
			return false;
	
		// This is an exact comparison, not a substring test: " 1 " passes, but 11 and 10 do not.
		if (modelId.trim().equals("1"))
		{
		  return true;
	      }

		  return false;
		
	}
}
