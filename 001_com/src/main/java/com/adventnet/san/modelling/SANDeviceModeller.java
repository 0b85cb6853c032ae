package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;

import java.util.Properties;

/**
 * modelData reports success as a boolean; getErrorMessage returns stored failure text, empty for a
 * modeller that keeps none.
 */
public interface SANDeviceModeller {
	   public boolean modelData(Properties moProps, TopoAPI topoapi);
	   public default String getErrorMessage() { return ""; }
}
