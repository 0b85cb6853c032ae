/*
 * Default device-group filter that applies no filtering and keeps one shared instance.
 */
package com.adventnet.san.deviceGroup;

import com.adventnet.ds.query.SelectQueryImpl;

public class DeviceGroupFilterDefaultImpl implements DeviceGroupFilter {

	private static DeviceGroupFilterDefaultImpl instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static DeviceGroupFilterDefaultImpl getInstance(){
		if(instance == null){
			instance = new DeviceGroupFilterDefaultImpl();
		}
		return instance;
	}

	@Override
	public SelectQueryImpl filterDevices(SelectQueryImpl sqi) {

		// Hands back the query exactly as given, so callers see every device.
		return sqi;
	}
}
