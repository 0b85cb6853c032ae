/*
 * Contract for supplying tab content as JSON arrays, fetched per entity id or formatted.
 */
package com.adventnet.san.integration.provider;

import org.json.JSONArray;

public interface TabContentProvider {
	public JSONArray fetchContent(String entityId);
	public JSONArray formatContent();
}
