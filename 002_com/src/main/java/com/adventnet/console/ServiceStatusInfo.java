/*
 * Holds a map from service name to an up flag and reports whether every service is up and which
 * are down.
 */
package com.adventnet.console;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Encapsulates status details about all services managed by IAM.</p>
 * 
 *
 */
public class ServiceStatusInfo {
	private Map<String, Boolean> statusInfo;
	
	public ServiceStatusInfo(Map<String, Boolean> statusInfo) {
		this.statusInfo=statusInfo;
	}
	
	@SuppressWarnings("unused")
	private ServiceStatusInfo() {
		
	}
	
	public boolean isAllServicesUp() {
		// An empty map counts as all services up, and a null flag is not treated as down here.
		return !statusInfo.containsValue(Boolean.FALSE);
	}
	
	public List<String> getDownServices(){
		List<String> downServices = new ArrayList<String>();
		for (Map.Entry<String, Boolean> service : statusInfo.entrySet() ){
			// Unboxing a null flag throws NullPointerException.
			if(!service.getValue()){
				downServices.add(service.getKey());
			}
		}
		return downServices;
	}

}
