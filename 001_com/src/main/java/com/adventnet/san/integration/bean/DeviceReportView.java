package com.adventnet.san.integration.bean;

import java.util.List;
import java.util.Map;

/**
 * The report layout of a device model: its devices, and the metrics of each component with the components' display names.
 */
public class DeviceReportView {

	private List<String> devices;
	private Map<String, Map<String, String>> componentMetricsMap;
	private Map<String, String> componetDisplayName;

	public List<String> getDevices() {
		return devices;
	}

	public void setDevices(List<String> devices) {
		this.devices = devices;
	}

	public Map<String, Map<String, String>> getComponentMetricsMap() {
		return componentMetricsMap;
	}

	public void setComponentMetricsMap(Map<String, Map<String, String>> componentMetricsMap) {
		this.componentMetricsMap = componentMetricsMap;
	}

	public Map<String, String> getComponetDisplayName() {
		return componetDisplayName;
	}

	public void setComponetDisplayName(Map<String, String> componetDisplayName) {
		this.componetDisplayName = componetDisplayName;
	}

}
