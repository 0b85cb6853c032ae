/*
 * Plain bean for one tab entry: a numeric id plus component, display and display-type names, read
 * and written through matching accessors with no validation.
 */
package com.adventnet.san.integration.bean;

/**
 * A tab of a device page, as listed in DeviceView.
 */
public class TabView {

	/**
	 * A primitive long, so an unset tab reads as 0, not null.
	 */
	private long id;
	private String componentName;
	private String displayName;
	private String displayType;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

}
