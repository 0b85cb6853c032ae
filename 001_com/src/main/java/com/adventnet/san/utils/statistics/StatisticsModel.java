/*
 * Mutable holder for one named statistic with three string-keyed maps: instance values, string
 * values and arrays of OID values. Fields are assigned by reference, so later changes to a
 * passed-in map show through the getters. toString prints the name and the first two maps, but not
 * the OID map.
 */
package com.adventnet.san.utils.statistics;

import java.util.Map;

public class StatisticsModel {

	private String statisticsName;
	private Map<String, String> instanceValueMap;
	private Map<String, String> stringValueMap;
	private Map<String, String[]> oidValueMap;

	public StatisticsModel(String statisticsName,
			Map<String, String> instanceValueMap,
			Map<String, String> stringValueMap,
			Map<String, String[]> oidValueMap) {
		this.statisticsName = statisticsName;
		this.instanceValueMap = instanceValueMap;
		this.stringValueMap = stringValueMap;
		this.oidValueMap = oidValueMap;
	}
	
	/**
	 * Leaves every field null until the setters are called.
	 */
	public StatisticsModel(){
	}

	public Map<String, String[]> getOidValueMap() {
		return oidValueMap;
	}

	public void setOidValueMap(Map<String, String[]> oidValueMap) {
		this.oidValueMap = oidValueMap;
	}

	public String getStatisticsName() {
		return statisticsName;
	}

	public void setStatisticsName(String statisticsName) {
		this.statisticsName = statisticsName;
	}

	public Map<String, String> getInstanceValueMap() {
		return instanceValueMap;
	}

	public void setInstanceValueMap(Map<String, String> instanceValueMap) {
		this.instanceValueMap = instanceValueMap;
	}

	public Map<String, String> getStringValueMap() {
		return stringValueMap;
	}

	public void setStringValueMap(Map<String, String> stringValueMap) {
		this.stringValueMap = stringValueMap;
	}
	
	@Override
	public String toString(){
		return "[\nStatisticsName :"+statisticsName+"\nInstance Value Map:"+instanceValueMap+"\nString value Map:"+stringValueMap+"]";
	}
}
