/*
 * Declares shared utilities: building responses of a chosen type, reading localized strings from
 * resource bundles, looking up managed objects and their child names, building report criteria
 * from date ranges, and converting capacities, numbers, severities, dates and strings. Methods
 * that take a response type or an MO name declare IllegalArgumentException for bad input.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.nms.topodb.ManagedObject;

import java.util.Calendar;
import java.util.Map;

public interface CommonServiceHelper {
	
	String generateResponseByType(String responseType, Object obj) throws IllegalArgumentException;
	
	String generateResponseModelByType(String responseType, Map< String, Object> resposeMap) throws IllegalArgumentException;

	/**
	 * Marked deprecated; getStringValueFromRB takes the same key, bundle and locale plus a class
	 * name.
	 */
	@Deprecated
	String getStringValue(String key, String bundleName, String locale);
	
	String getStringValueFromRB(String key, String bundleName, String className, String locale);
	
	String getModelIdFromMoName(String moName) throws IllegalArgumentException;

	Double getDoubleValueFromCapacity(String capacity);

	Map<String, String> getReportCriteriaByDate(String periodStart, String periodEnd, String status, String locale);

	Map<String, String> getReportCriteriaByCustomDate(String periodStart, String startDate, String endDate, String startTime,
			String endTime);

	String checkNotNull(String inputString);

	ManagedObject getMOByName(String moName);

	String[] getTimeInMilliSec(Calendar startDate, int index, int hours, int minutes);

	/**
	 * For an argument whose static type is String, Java picks the String overload, so this one is
	 * chosen only for other static types.
	 */
	String checkNotNull(Object inputObject);

	Number getNumericValue(String strnumber, int type);

	String getChildMONames(String moname)throws Exception;

	int getSeverityIntByStatus(String status);

	String formateDate(String date);

	String decodeString(String inputString);
	
}
