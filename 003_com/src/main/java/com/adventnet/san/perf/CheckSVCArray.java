/*
 * Accepts a managed object when its modelId property contains 40 or 52 as a substring, and logs
 * the raw modelId at info level before checking it.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;
import java.util.logging.Logger;

public class CheckSVCArray implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		out.info("[ CheckSVCArray - checkProperties ] Model ID = " + modelId);
		
		// The null check follows the log call, so a missing modelId is logged as null and then
		// rejected.
		if (modelId == null) 
			return false;
	
		if (  (modelId.indexOf ("40")!=-1) ||
 			(modelId.indexOf ("52")!=-1)
   		)  
		{
		  return true;
	      }

		  return false;
		
	}

	public static Logger out = Logger.getLogger("com.adventnet.san.perf.CheckSVCArray");
}
