/*
 * Accepts a managed object for the poller's property check only when its modelId property exists
 * and contains the substring 51.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class Check3PARRaid implements CheckMOProperties{

        public boolean checkProperties (ManagedObject mo){
                Properties moProps=mo.getProperties();

                String modelId = moProps.getProperty("modelId");
                if (modelId == null) return false;
	
                // This is a substring match, so modelId values 51 and 151 both return true.
                if (modelId.indexOf ("51")!=-1)
                        {
			  return true;
		        }

		  return false;
	}

}
