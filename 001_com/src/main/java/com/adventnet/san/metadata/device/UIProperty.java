/*
 * Holds one displayable property as a JAXB-bound bean whose annotated getters map to XML
 * attributes. Four setters mirror their value into propertyMap under fixed keys, and setPropertyId
 * parses the id into a Long there while the field keeps the string. configPropertyDetails is
 * marked transient, so JAXB neither reads nor writes it. clone is shallow, so the copy shares
 * propertyMap and that details object with its source.
 */
package com.adventnet.san.metadata.device;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

public class UIProperty implements Cloneable {
	private String propertyId;
	private String displayIn;
	private String displayName;
	private String value;
	private boolean isShowLink;
	private boolean isUniqueProperty;
	private boolean reportExclude;
	private boolean pageExclude;
	private ConfigProperty configPropertyDetails;
	private String unitConversion;
	private String precision;
	@XmlTransient
	public ConfigProperty getConfigPropertyDetails() {
		return configPropertyDetails;
	}

	public void setConfigPropertyDetails(
			ConfigProperty configPropertyDetails) {
		this.configPropertyDetails = configPropertyDetails;
	}

	@XmlAttribute
	public boolean isShowLink() {
		return isShowLink;
	}

	public void setShowLink(boolean isShowLink) {
		this.isShowLink = isShowLink;
	}

	@XmlAttribute
	public boolean isReportExclude() {
		return reportExclude;
	}

	public void setReportExclude(boolean reportExclude) {
		this.reportExclude = reportExclude;
	}

	@XmlAttribute
	public boolean isUniqueProperty() {
		return isUniqueProperty;
	}

	public void setUniqueProperty(boolean isUniqueProperty) {
		this.isUniqueProperty = isUniqueProperty;
		// The boolean is autoboxed, so UNIQUE_PROPERTY holds a Boolean.
		propertyMap.put("UNIQUE_PROPERTY", isUniqueProperty);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@XmlAttribute
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		propertyMap.put("DISPLAY_NAME", displayName);
	}

	@XmlAttribute(name = "id")
	public String getPropertyId() {
		return propertyId;
	}

	/**
	 * The field is assigned first and the string is parsed afterward. "42" stores 42L under
	 * PROPERTY_ID, while null or a non-numeric id such as "x" throws NumberFormatException. In
	 * that case the field keeps the new string but the map keeps its old entry.
	 */
	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
		propertyMap.put("PROPERTY_ID", Long.valueOf(propertyId));
	}

	@XmlAttribute
	public boolean isPageExclude() {
		return pageExclude;
	}

	public void setPageExclude(boolean pageExclude) {
		this.pageExclude = pageExclude;
	}

	@XmlAttribute
	public String getDisplayIn() {
		return displayIn;
	}

	public void setDisplayIn(String displayIn) {
		this.displayIn = displayIn;
		propertyMap.put("DISPLAY_IN", displayIn);
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	/**
	 * Replaces the map without copying earlier mirrored entries; later mirroring setters write
	 * into whatever map is set here.
	 */
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	/**
	 * Initialized during construction, so it exists before any setter writes to it.
	 */
	private Map<String, Object> propertyMap = new HashMap<String, Object>();

	@XmlAttribute
	public String getUnitConversion() {
		return unitConversion;
	}

	public void setUnitConversion(String unitConversion) {
		this.unitConversion = unitConversion;
	}

	@XmlAttribute
	public String getPrecision() {
		return precision;
	}

	public void setPrecision(String precision) {
		this.precision = precision;
	}

	/**
	 * Reports only the id and displayIn; a null field prints as null.
	 */
	public String toString() {
		return "Property Id:" + propertyId + "\n Display In:"
				+ displayIn;
	}
}
