/*
 * Declares alarm operations: updating alarms given as one id string for a user and action, listing
 * alarms by group or device filter, reading and adding annotations, listing events, and counting
 * alarms by criteria.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.bean.EventView;

import java.util.List;
import java.util.Map;

public interface AlarmServiceHelper {
	List<AlarmView> updateAlarm(String userName, String alarmIds, String alarmAction) throws Exception;
	List<AlarmView> getAlarms(Map<String,String> group);
	List<AlarmView> getAlarmByDevice(Map<String,String> filter);
	List<EventView> getEventList(String alarmId, String username);
	List<EventView>  getAnnotation(String alarmId, String userName);
	Map<String, Integer> getAlarmCountByCriteria(Map<String, String> criteria);
	EventView addAnnotation(String alarmId,String moName, String comment);

}
