/*
 * Accepts a managed object when its modelId property contains 31 anywhere; a null modelId returns
 * false before indexOf is called, so it cannot throw there.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class CheckESXServer implements CheckMOProperties{

        public boolean checkProperties (ManagedObject mo){
                Properties moProps=mo.getProperties();

                String modelId = moProps.getProperty("modelId");
                if (modelId == null) 
			return false;

                if (modelId.indexOf ("31")!=-1) {
                        return true;
		}

                  return false;

        }
}
