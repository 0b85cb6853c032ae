/*
 * Holds two strings, the severities for adding and for deleting a component; Component keeps one
 * of these, and no XML annotation is set here.
 */
package com.adventnet.san.metadata.device;

public class Severity {
	
	private String addComponentSeverity;
	private String deleteComponentSevertiy; 

	public String getAddComponentSeverity() {
		return addComponentSeverity;
	}

	public void setAddComponentSeverity(String addComponentSeverity) {
		this.addComponentSeverity = addComponentSeverity;
	}

	public String getDeleteComponentSevertiy() {
		return deleteComponentSevertiy;
	}

	public void setDeleteComponentSevertiy(String deleteComponentSevertiy) {
		this.deleteComponentSevertiy = deleteComponentSevertiy;
	}

}
