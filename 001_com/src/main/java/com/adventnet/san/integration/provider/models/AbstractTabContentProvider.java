/*
 * Default provider base: fetchContent returns a new empty JSON array and formatContent returns
 * null, until a subclass overrides them.
 */
package com.adventnet.san.integration.provider.models;

import com.adventnet.san.integration.provider.TabContentProvider;

import org.json.JSONArray;

public class AbstractTabContentProvider implements TabContentProvider{
	
	protected AbstractTabContentProvider() {
		
	}
	
	public JSONArray fetchContent(String moName) {
		
		return new JSONArray();
	}

	public JSONArray formatContent() {
		
		return null;
	}
	
}
