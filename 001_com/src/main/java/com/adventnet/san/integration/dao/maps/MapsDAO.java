/*
 * Reads a map's image settings, its links, and a port's details found by WWN.
 */
package com.adventnet.san.integration.dao.maps;

import java.util.List;
import java.util.Map;

public interface MapsDAO {
	public Map<String,String> getMapImageById(final String id);
	public List<Map<String,String>> retrieveMapLinks(final String id);
	public Map<String,String> getPortDetails(final String wwn);
}
