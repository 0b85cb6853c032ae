/*
 * Decides whether a managed object qualifies for RAID statistics polling. It returns false when
 * the modelId property is 56, 46, 61 or 62, and true otherwise, including when modelId is absent.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CheckMOProperties;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Properties;

public class RAIDStatsFilter implements CheckMOProperties {

    public boolean checkProperties(ManagedObject mo) {
        Properties moProps = mo.getProperties();
        String modelId = moProps.getProperty("modelId");

        if (modelId != null) {
            if (modelId.equals("56") || modelId.equals("46")
                || modelId.equals("61") || modelId.equals("62")
                )
                return false;
        }
        return true;
    }
}
