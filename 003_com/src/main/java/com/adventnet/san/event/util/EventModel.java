package com.adventnet.san.event.util;

/**
 * One SAN event as the pollers and modellers describe it before EventUtilImpl raises it: its
 * entity, source, severity, category, text and time, all as text.
 */
public class EventModel {

	private String entity;
	private String source;
	private String severity;
	private String category;
	private String text;
	private String time;

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
