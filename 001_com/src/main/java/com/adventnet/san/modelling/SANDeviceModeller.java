package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;

import java.util.Properties;

/**
 * modelData reports success as a boolean; getErrorMessage returns stored failure text.
 */
public interface SANDeviceModeller {
	   public boolean modelData(Properties moProps, TopoAPI topoapi);
	   public String getErrorMessage();
}
