/*
 * Holds one named statistic with two string-to-string maps, one of instance values and one of
 * string values. The setters keep the given map references, and toString prints all three fields
 * on separate lines.
 */
package com.adventnet.san.utils.statistics;

import java.util.Map;

public class StatisticsModel {
	private String statisticsName;
	private Map<String, String> instanceValueMap;
	private Map<String, String> stringValueMap;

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
	public String toString() {
		return "[\nStatisticsName :" + statisticsName
				+ "\nInstance Value Map:" + instanceValueMap
				+ "\nString value Map:" + stringValueMap + "]";
	}

}
