package com.adventnet.san.deviceGroup;

import com.adventnet.san.it360integ.IT360DeviceGroupFilter;
import com.adventnet.san.it360integ.IT360EditionUtil;

/**
 * Hands out the device group filter that the device and alarm queries go through: the IT360
 * filter, which keeps the devices of the user's sites, in the IT360 edition, and otherwise the
 * default filter, which keeps every device.
 */
public class DeviceGroupFilterUtil {

	public static DeviceGroupFilter getDeviceGroupFilter() {
		if (IT360EditionUtil.isIT360()) {
			return IT360DeviceGroupFilter.getInstance();
		}
		return DeviceGroupFilterDefaultImpl.getInstance();
	}
}
