/*
 * Carries the details of one configuration value as plain strings: a poll id, the configuration
 * table, an instance value, the latest value and a display name. UIProperty keeps one in a field
 * marked XmlTransient, so it is left out of the XML binding there.
 */
package com.adventnet.san.metadata.device;

public class ConfigProperty {

	private String pollId;
	private String configTableName;
	private String instanceValue;
	private String latestValue;
	private String displayName;
	
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getLatestValue() {
		return latestValue;
	}
	public void setLatestValue(String latestValue) {
		this.latestValue = latestValue;
	}
	public String getPollId() {
		return pollId;
	}
	public void setPollId(String pollId) {
		this.pollId = pollId;
	}
	public String getConfigTableName() {
		return configTableName;
	}
	public void setConfigTableName(String configTableName) {
		this.configTableName = configTableName;
	}
	public String getInstanceValue() {
		return instanceValue;
	}
	public void setInstanceValue(String instanceValue) {
		this.instanceValue = instanceValue;
	}
	
	
	/**
	 * Joins every field with " || " separators; a null field prints as "null".
	 */
	public String toString() {
		return new StringBuilder()
		.append("Configuration Property : || Poll Id :").append(pollId)
		.append(" || Configuration Table Name :").append(configTableName)
		.append(" || instance Value :").append(instanceValue)
		.append(" || Latest Value :").append(latestValue).append(" || Display Name :").append(displayName).toString();
	}
}
