package com.adventnet.san.integration.bean;

import java.util.List;
import java.util.Map;

/**
 * A report of one type and name: its data, or the rows of a top N report.
 */
public class ReportModel {

	private String name;
	private String type;
	private Map<String, String> data;
	private List<Map<String, String>> topNDataModel;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<String, String> getData() {
		return data;
	}

	public void setData(Map<String, String> data) {
		this.data = data;
	}

	public List<Map<String, String>> getTopNDataModel() {
		return topNDataModel;
	}

	public void setTopNDataModel(List<Map<String, String>> topNDataModel) {
		this.topNDataModel = topNDataModel;
	}

}
