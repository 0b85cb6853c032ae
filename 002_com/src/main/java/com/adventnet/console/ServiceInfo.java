/*
 * Wraps a map from service name to that service's string attributes and builds a base URL for a
 * service from them.
 */
package com.adventnet.console;

import java.util.Map;

/**
 * <p>Encapsulates information related to the all services managed by IAM.</p>
 * 
 *
 */
public class ServiceInfo {
	private Map<String, Map<String, String>> serviceDetails;
	
	@SuppressWarnings("unused")
	private ServiceInfo() {
		
	}

	public ServiceInfo(Map<String, Map<String, String>> sInfo) {
		serviceDetails = sInfo;
	}
	
	public Map<String, Map<String, String>> getAllServiceInfo(){
		return serviceDetails;
	}
	
	public Map<String, String> getServiceInfo(String serviceName){
		return serviceDetails.get(serviceName);
	}
	
	public String getServiceUrl(String serviceName) {
		Map<String, String> serviceInfo = serviceDetails.get(serviceName);
		// Scheme is https only when IS_SECURE is exactly "true"; any other value or a missing key
		// gives http, and an unknown serviceName throws NullPointerException here.
		StringBuffer url = new StringBuffer("true".equals(serviceInfo.get("IS_SECURE"))? "https" : "http").append("://");
		url.append(serviceInfo.get("HOSTNAME")).append(":").append(serviceInfo.get("PORT_NUMBER"));
		if(serviceInfo.get("CONTEXT_NAME") != null) {
			url.append("/");
			url.append(serviceInfo.get("CONTEXT_NAME"));
		}
		return url.toString();
	}
	

}
