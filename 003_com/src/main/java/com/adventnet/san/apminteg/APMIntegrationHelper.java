package com.adventnet.san.apminteg;

import java.util.List;

public interface APMIntegrationHelper {

    /**
     * Returns LUN details for the storage array named raidName.
     */
    List<LUNInfo> getLUNs(String raidName, long modtime, long curtime);

    /**
     * This method is mandatory if you are extending APMIntegrationHelper
     * @return Metadata of APMIntegrationHelper
     */
    String getMeta();
}
