/*
 * Accepts a managed object when its modelId property contains 20 or 27 as a substring; a missing
 * modelId returns false before either test runs.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckHPEVARaid implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		if (modelId == null) 
			return false;
	
		if ((modelId.indexOf ("20")!=-1) || (modelId.indexOf("27")!=-1))
		{
		  return true;
	      }

		  return false;
		
	}
}
