/*
 * Contract for device data: getDeviceDetails returns a DeviceView or throws IntegrationException,
 * and getStatisticsByInstance returns a device's statistics in a map.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.san.integration.bean.DeviceView;
import com.adventnet.san.integration.exception.IntegrationException;

import java.util.Map;

public interface DeviceServiceHelpler {

	public DeviceView getDeviceDetails(String name, String s, Map<String, Object> sanerVersionMap) throws IntegrationException ;
	
	public Map<String, Object> getStatisticsByInstance(String deviceName, String moType, String taskType, int times);

}
