package com.adventnet.san.event.util;

import java.util.Map;

/**
 * Raises events from the event configurations of conf/metadata/event (see
 * MetaDataXMLUtil.loadEventConfig).
 */
public interface EventConfigHelper {

	/**
	 * Reads the configured property of the instance, raises the event that its value maps to and
	 * returns that severity; null when no configuration or value matches.
	 */
	public String generateEventForInstance(String eventConfigName, Map<String, Object> propertyMap);

	/**
	 * The severity configured for the events of a component of the model; null when none is.
	 */
	public String getSeverityByModel(String modelId, String componentName);
}
