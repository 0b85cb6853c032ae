/*
 * Plain data holder for a device page with no logic. Its lists and map are stored and returned as
 * given, so a caller that changes them afterwards changes this view too.
 */
package com.adventnet.san.integration.bean;

import java.util.List;
import java.util.Map;

/**
 * A device page as the REST API returns it: the device, its tabs and the components of the selected tab.
 */
public class DeviceView {

	private String moName;
	private String deviceStatus;
	private String vendorName;
	private String protocol;
	/**
	 * Kept as a string; this class does not check or convert it.
	 */
	private String responseCode;
	/**
	 * Null until set; holds one entry per tab of the page.
	 */
	private List<TabView> tabViews;
	/**
	 * Null until set; the components of the selected tab, in list order.
	 */
	private List<ComponentView> componentViews;
	/**
	 * Maps a name to a list of metric names; null until set.
	 */
	private Map<String, List<String>> metricsMap;

	public String getMoName() {
		return moName;
	}

	public void setMoName(String moName) {
		this.moName = moName;
	}

	public String getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(String deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public List<TabView> getTabViews() {
		return tabViews;
	}

	public void setTabViews(List<TabView> tabViews) {
		this.tabViews = tabViews;
	}

	public List<ComponentView> getComponentViews() {
		return componentViews;
	}

	public void setComponentViews(List<ComponentView> componentViews) {
		this.componentViews = componentViews;
	}

	public Map<String, List<String>> getMetricsMap() {
		return metricsMap;
	}

	public void setMetricsMap(Map<String, List<String>> metricsMap) {
		this.metricsMap = metricsMap;
	}

}
