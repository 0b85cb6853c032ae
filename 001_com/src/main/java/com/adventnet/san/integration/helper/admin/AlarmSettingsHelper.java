/*
 * Contract for scheduling alarm mail notifications and batches from string maps.
 */
package com.adventnet.san.integration.helper.admin;

import java.util.Map;

public interface AlarmSettingsHelper {
	
	public boolean scheduleMailNotificationForAlarm(Map<String,String> scheduleInfoMap); 
	
	public boolean scheduleBatchForAlarm(Map<String,String> scheduleInfoMap);

}
