/*
 * Per-thread slot that holds the current device filter object.
 */
package com.adventnet.san.deviceGroup;

public class IT360ThreadLocal extends ThreadLocal<IT360DeviceFilterObject> {

	public static ThreadLocal<IT360DeviceFilterObject> it360TLObj = new ThreadLocal<IT360DeviceFilterObject>();
	
}
