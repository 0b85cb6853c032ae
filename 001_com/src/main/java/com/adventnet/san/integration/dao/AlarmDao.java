/*
 * Declares the alarm data operations: paged alarm lookup from a filter map, event rows for one
 * source and entity, and alarm counts per severity.
 */
package com.adventnet.san.integration.dao;

import com.adventnet.san.integration.bean.AlarmView;

import java.util.List;
import java.util.Map;

public interface AlarmDao {

	List<AlarmView> getAlarmsByType(Map<String, String> criteriaMap);
	
	List<Map<String, String>> getEventList(String source, String entityName);
	
	Map<String, Integer> getAlarmCountByCriteria(Map<String, String> criteriaMap);
	
}
