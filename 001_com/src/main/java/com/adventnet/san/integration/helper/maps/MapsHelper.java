package com.adventnet.san.integration.helper.maps;

import java.util.Map;

/**
 * Implementations here report failure inside the returned map, under "messageMap", rather than by
 * throwing.
 */
public interface MapsHelper {
	

	/**
	 * Method will take the image identifier (String) as input and return the necessary information about the map 
	 * to appear in the user interface.
	 * 
	 * @param imageIdentifier
	 * 
	 * @return
	 */
	public Map<String, Object> getMapsInfo(String imageIdentifier);
	
	
	/**
	 * Method will take the image identifier (String) as input and return the necessary information about the links 
	 * to appear in the maps.
	 * 
	 * @param imageIdentifier
	 * 
	 * @return
	 */
	public Map<String, Object> getMapsLinks(String imageIdentifier);


}
