/*
 * Accepts a managed object when its modelId property contains 53 or 54 anywhere, and logs the
 * modelId at info level on every call.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;
import java.util.logging.Logger;

public class CheckEMCFile implements CheckMOProperties{

        public boolean checkProperties (ManagedObject mo){
                Properties moProps=mo.getProperties();

                String modelId = moProps.getProperty("modelId");
                // The log call runs before the null check, so a missing modelId is logged as null
                // and then rejected.
                out.info ("[CheckEMCFile - checkProperties ] Model Id :"+modelId);
                if (modelId == null) return false;

                // Either substring is enough, so 54, 153 and 5399 all pass.
                if (  ( (modelId.indexOf ("53")!=-1 )|| (modelId.indexOf ("54") !=-1))
                        ) {
			  return true;
                      }

                  return false;

        }
	private static Logger out = Logger.getLogger("com.adventnet.san.performance.CheckEMCFile");
}
