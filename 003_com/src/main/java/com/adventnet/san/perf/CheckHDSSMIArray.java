/*
 * Accepts a managed object when its modelId property contains the substring 30, so 30 and 130 both
 * pass; a missing modelId fails.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckHDSSMIArray implements CheckMOProperties{

	public boolean checkProperties (ManagedObject mo){
		Properties moProps=mo.getProperties();

		String modelId = moProps.getProperty("modelId");
		if (modelId == null) return false;
	
		if (modelId.indexOf ("30")!=-1)
		{
		  return true;
	      }

		  return false;
		
	}

}
