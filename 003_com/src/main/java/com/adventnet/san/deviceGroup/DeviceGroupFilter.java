/*
 * Hook that can narrow a device select query before it runs.
 */
package com.adventnet.san.deviceGroup;

import com.adventnet.ds.query.SelectQueryImpl;

public interface DeviceGroupFilter {

	public SelectQueryImpl filterDevices(SelectQueryImpl sqi);
}
