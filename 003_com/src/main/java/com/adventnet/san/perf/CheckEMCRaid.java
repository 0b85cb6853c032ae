/*
 * Accepts a managed object when its modelId property contains 18 or 55 as a substring, and rejects
 * it when modelId is missing.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckEMCRaid implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		if (modelId == null) return false;

		// With these substring tests, 118 passes through the 18 check.
		if (  (modelId.indexOf ("18")!=-1) ||
 			(modelId.indexOf ("55")!=-1)
   		)  
		{
		  return true;
	      }
			
		  return false;
		
	}
}
