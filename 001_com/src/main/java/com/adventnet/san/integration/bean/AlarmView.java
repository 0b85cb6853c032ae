/*
 * Plain data holder with one getter and setter per field and no logic of its own. Every field
 * starts as null except acknowledge, which starts as false.
 */
package com.adventnet.san.integration.bean;

/**
 * An alarm as the REST API returns it: read from the Alert table (AlarmDaoImpl) or made by an alarm action (AlarmServiceHelperImpl).
 */
public class AlarmView {

	private String deviceName;
	private String displayName;
	private String source;
	private String entity;
	private String category;
	private String severity;
	/**
	 * Integer rather than int, so an alarm without a status keeps null instead of 0.
	 */
	private Integer status;
	private String message;
	/**
	 * The time and the date are kept as separate strings; this class neither formats nor parses
	 * them.
	 */
	private String modTime;
	private String modDate;
	private String who;
	/**
	 * A primitive, so an unset alarm reads as not acknowledged.
	 */
	private boolean acknowledge;

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getModTime() {
		return modTime;
	}

	public void setModTime(String modTime) {
		this.modTime = modTime;
	}

	public String getModDate() {
		return modDate;
	}

	public void setModDate(String modDate) {
		this.modDate = modDate;
	}

	public String getWho() {
		return who;
	}

	public void setWho(String who) {
		this.who = who;
	}

	/**
	 * The "is" prefix makes this the bean getter of the boolean property acknowledge.
	 */
	public boolean isAcknowledge() {
		return acknowledge;
	}

	public void setAcknowledge(boolean acknowledge) {
		this.acknowledge = acknowledge;
	}

}
