/*
 * Contract for a named component that carries its properties in a string-keyed map.
 */
package com.adventnet.san.components;

import java.util.Map;

public interface ComponentModel {
	public Map<String, Object> getPropertyMap();
	public void setPropertyMap(Map<String, Object> propertyMap);
	public String getComponentName();
}
