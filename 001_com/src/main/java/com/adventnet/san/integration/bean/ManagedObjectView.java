/*
 * Holds the managed objects of one REST reply as a list of nested ManagedObject beans. Each bean
 * carries a name, display name, type, status and latest alarm as plain strings, set and read
 * through accessors with no checks.
 */
package com.adventnet.san.integration.bean;

import java.util.List;

/**
 * A list of managed objects read from the topology tables.
 */
public class ManagedObjectView {

	private List<ManagedObject> managedObject;

	public List<ManagedObject> getManagedObject() {
		return managedObject;
	}

	/**
	 * The list reference is stored as passed, so changes the caller makes to it later show through
	 * getManagedObject.
	 */
	public void setManagedObject(List<ManagedObject> managedObject) {
		this.managedObject = managedObject;
	}

	/**
	 * A managed object as the REST API lists it, with its most recent alarm.
	 */
	public static class ManagedObject {

		private String name;
		private String displayName;
		private String type;
		private String status;
		/**
		 * recentAlarm and recentAlarmEntity are separate strings; nothing here ties them to each
		 * other or to status.
		 */
		private String recentAlarm;
		private String recentAlarmEntity;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getRecentAlarm() {
			return recentAlarm;
		}

		public void setRecentAlarm(String recentAlarm) {
			this.recentAlarm = recentAlarm;
		}

		public String getRecentAlarmEntity() {
			return recentAlarmEntity;
		}

		public void setRecentAlarmEntity(String recentAlarmEntity) {
			this.recentAlarmEntity = recentAlarmEntity;
		}

	}
}
