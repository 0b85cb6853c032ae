/*
 * Implements that contract as a plain holder of a component name and a HashMap of properties, both
 * replaced through setters, with a toString that prints the two between banner lines.
 */
package com.adventnet.san.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentProperty implements ComponentModel{

	private String componentName;
	/**
	 * Starts as an empty map, so getPropertyMap returns non-null until setPropertyMap is handed
	 * null.
	 */
	private Map<String, Object> propertyMap = new HashMap<String, Object>();
	
	@Override
	public String getComponentName() {
		return componentName;
	}

	
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	@Override
	public Map<String, Object> getPropertyMap() {
		// Returns the held map itself, so a caller's puts change this component's properties
		// directly.
		return propertyMap;
	}

	@Override
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}
	
	@Override
	public String toString()
	{
		return new StringBuilder("\n ==============================================================================================================\n")
				.append("***********************").append("Component Name :").append(componentName).append("*******************************")
				.append("\n")
				.append("Propety Map :").append(propertyMap)
				.append("\n==============================================================================================================")
				.toString();
	}

	
}
