/*
 * Contract for modellers that model a device from its properties.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;

import java.util.Properties;

public interface SANDeviceModeller {
  	public boolean modelData(Properties props,TopoAPI topoapi);
}
