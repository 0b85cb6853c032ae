/*
 * Accepts a managed object when its modelId property contains 49 anywhere, such as 49 or 149, and
 * rejects it when modelId is absent.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckNetAppSDKArray implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		if (modelId == null) return false;
	
		if (modelId.indexOf ("49")!=-1)
		{
		  return true;
	      }

		  return false;
		
	}

}
