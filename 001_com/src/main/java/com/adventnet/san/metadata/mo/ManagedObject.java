/*
 * Describes one managed object as a JAXB bean whose names, type and flags map to XML attributes
 * through annotated getters. childMangedObject lets an object hold a list of nested ManagedObject
 * instances, so objects form a tree. Every boolean flag reads false until its setter runs, and
 * nothing here is mirrored into a map.
 */
package com.adventnet.san.metadata.mo;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;

public class ManagedObject {
	private String componentName;
	private String keyName;
	/**
	 * The parent is recorded only as a name string; no reference to a parent object is kept.
	 */
	private String parentName;
	private boolean isStatusPollEnabled;
	private String type;
	private boolean isContainer;
	private List<ManagedObject> childMangedObject;
	private boolean isCreateMo;
	private String eventConfigName;

	@XmlAttribute
	public String getEventConfigName() {
		return eventConfigName;
	}

	public void setEventConfigName(String eventConfigName) {
		this.eventConfigName = eventConfigName;
	}

	@XmlAttribute
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	@XmlAttribute
	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	@XmlAttribute
	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	@XmlAttribute
	public boolean isStatusPollEnabled() {
		return isStatusPollEnabled;
	}

	public void setStatusPollEnabled(boolean isStatusPollEnabled) {
		this.isStatusPollEnabled = isStatusPollEnabled;
	}

	@XmlAttribute
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlAttribute
	public boolean isContainer() {
		return isContainer;
	}

	public void setContainer(boolean isContainer) {
		this.isContainer = isContainer;
	}

	/**
	 * Returns the list itself, or null if it was never set, so changes made through it alter this
	 * object's children.
	 */
	public List<ManagedObject> getChildMangedObject() {
		return childMangedObject;
	}

	public void setChildMangedObject(List<ManagedObject> childMangedObject) {
		this.childMangedObject = childMangedObject;
	}

	@XmlAttribute
	public boolean isCreateMo() {
		return isCreateMo;
	}

	public void setCreateMo(boolean isCreateMo) {
		this.isCreateMo = isCreateMo;
	}
	
	

}
