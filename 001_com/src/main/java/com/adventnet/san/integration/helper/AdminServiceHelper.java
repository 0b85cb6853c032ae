package com.adventnet.san.integration.helper;

import java.util.Map;

public interface AdminServiceHelper {
	
	/**
	 * Apply the License  
	 * 
	 * @return true if the license was applied
	 */
	boolean applyLicense() ;

	/**
	 * Reports failure in the returned map instead of throwing.
	 */
	Map<String,String> changeEventClearIntervals(Map<String, String> eventProperties);
}
