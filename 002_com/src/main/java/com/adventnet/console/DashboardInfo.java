/*
 * Holds the dashboards a service exports, as one Properties per dashboard, with two URL strings;
 * the four-argument constructor keeps the given list by reference, so later changes to it show
 * through getDashboards.
 */
package com.adventnet.console;

import java.util.List;
import java.util.Properties;

/**
 * <p>Encapsulates information related to the dashboards exported by a service.</p>
 * 
 *
 */
public class DashboardInfo {
	private String serviceName;
	private List<Properties> dashboards;
	private String addDashboardUrl;
	private String baseUrl;
	
	/**
	 * Being private, this constructor is not callable elsewhere and would leave every field null.
	 */
	private DashboardInfo() {
	}

	public DashboardInfo(String serviceName, List<Properties> dashboards, String addDashboardUrl, String baseUrl) {
		this.serviceName = serviceName;
		this.dashboards = dashboards;
		this.addDashboardUrl = addDashboardUrl;
		this.baseUrl = baseUrl;
	}
	
	public String getServiceName() {
		return serviceName;
	}
	
	public List<Properties> getDashboards() {
		return dashboards;
	}
	
	public String getAddDashboardUrl() {
		return addDashboardUrl;
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}
	
}
