/*
 * Accepts a managed object only when its modelId property exists and contains the substring 34,
 * such as 34 or 340.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckEMCSymmetrixSMIArray implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		if (modelId == null) 
			return false;
	
		if (modelId.indexOf ("34")!=-1)
		{
		  return true;
	      }

		  return false;
		
	}
}
