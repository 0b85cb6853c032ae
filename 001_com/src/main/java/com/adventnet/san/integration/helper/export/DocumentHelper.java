package com.adventnet.san.integration.helper.export;

import com.adventnet.san.integration.bean.AlarmView;

import java.util.List;
import java.util.Map;

/**
 * This interface declares the methods to generate the reports
 * for passed data map and type.
 */
public interface DocumentHelper {

	/**
	 * Generates the reports for the passed data map and type
	 * @param DataMap containig the required data to be exported in document 
	 * @param Type containig the type of document to be generated
	 */
	Map<String,Object> generateDocument(Map<String,Object> dataMap,String type);
	
	/**
	 * Formate the passed data map to format supported by document manager
	 * for the given model
	 * 
	 * @param Map containing the report data model
	 * @return Map containing the formatted data model 
	 */
	Map<String,Object> formatReportDataMap(Map<String,String> modelDataMap);
	
	/**
	 * Formate the passed data map list to format supported by document manager
	 * for the given model MAP
	 * 
	 * @param List containing the report data model
	 * @return List containing the formatted data model 
	 */
	List<Map<String,Object>> formatReportDataMapList(List<Map<String,String>> modelDataMapList);
	
	/**
	 * Formats the given List of @see AlarmView to List of @see Map consisting
	 * of only fields that are needed to be exported in PDF for @see AlarmView
	 * @param AlarmViewsList
	 */
	List<Map<String, Object>> formatAlarmsView(List<AlarmView> alarmViews);
}
