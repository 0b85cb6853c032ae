/*
 * Contract for processing RAID capacity values passed as a string map.
 */
package com.adventnet.san.utils.vnxe;

import java.util.Map;

public interface EMCVNXePerfHelper {

	void  processRaidCapacityInfo(final Map<String,String> capacityInformation) ;
}
