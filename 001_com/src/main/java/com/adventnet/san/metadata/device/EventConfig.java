package com.adventnet.san.metadata.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The event configurations of conf/metadata/event/default-event.xml and custom-event.xml: each
 * event names the property whose value it maps to a severity and a message.
 */
@XmlRootElement(name = "eventConfig")
public class EventConfig {

	private List<Event> events;

	@XmlElement(name = "event")
	public List<Event> getEvents() {
		return events;
	}

	public void setEvents(List<Event> events) {
		this.events = events;
	}

	/**
	 * One event configuration: its name, category, the property it reads and the severity of each
	 * value.
	 */
	public static class Event {

		private String name;
		private String category;
		private String propertyName;
		private List<EventSeverity> severities;

		@XmlAttribute
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@XmlAttribute
		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		@XmlAttribute
		public String getPropertyName() {
			return propertyName;
		}

		public void setPropertyName(String propertyName) {
			this.propertyName = propertyName;
		}

		@XmlElement(name = "severity")
		public List<EventSeverity> getSeverities() {
			return severities;
		}

		public void setSeverities(List<EventSeverity> severities) {
			this.severities = severities;
		}
	}
}
