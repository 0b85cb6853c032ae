package com.adventnet.san.generic.smi.stats;

/*
 * Marker interface for performance statistics details.
 */
public interface StatisticsInfo {
	

}
