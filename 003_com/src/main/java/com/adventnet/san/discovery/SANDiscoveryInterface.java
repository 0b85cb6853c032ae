package com.adventnet.san.discovery;

import java.util.Properties;

/**
 * Implementations are created by class name with their no-argument constructor. discover may add
 * properties to deviceProps.
 */
public interface SANDiscoveryInterface {
	/**
	 * To detect the existence of Entity type corresponding to this plug-in
	 * @param deviceProps device properties
	 * @param discoveryProps discovery properties
	 * @return true if the entity was discovered
	 */
	public boolean discover(Properties deviceProps, Properties discoveryProps);

	/**
	 * To get the specific error message in case of discover fails
	 * @return String message
	 */
	public String getErrorMsg();
}
