/*
 * Describes one property shown on a tab, with display flags and a value. JAXB binds it as XML
 * attributes except for the value, which carries no annotation, and the config details, which are
 * marked XmlTransient. Setters for the unique flag, display name, id and display-in copy their
 * values into a string-keyed map; the other flags and the value only set fields. The id is kept as
 * a String in its field but stored in the map as a Long.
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
	
	private boolean isConfigProperty;
	
	private boolean isStatsProperty;
	
	private ConfigProperty configPropertyDetails;

	@XmlTransient
	public ConfigProperty getConfigPropertyDetails() {
		return configPropertyDetails;
	}

	public void setConfigPropertyDetails(ConfigProperty configPropertyDetails) {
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
	public boolean isStatsProperty() {
		return isStatsProperty;
	}

	public void setStatsProperty(boolean isStatsProperty) {
		this.isStatsProperty = isStatsProperty;
	}

	@XmlAttribute
	public boolean isConfigProperty() {
		return isConfigProperty;
	}

	public void setConfigProperty(boolean isConfigProperty) {
		this.isConfigProperty = isConfigProperty;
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
		this.propertyMap.put("UNIQUE_PROPERTY",isUniqueProperty);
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
		this.propertyMap.put("DISPLAY_NAME",displayName);
	}

	@XmlAttribute(name = "id")
	public String getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
		// Long.valueOf parses the id, so "42" puts 42L under PROPERTY_ID; a null or non-numeric id
		// throws NumberFormatException after the field has already been set.
		this.propertyMap.put("PROPERTY_ID",Long.valueOf(propertyId));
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
		this.propertyMap.put("DISPLAY_IN",displayIn);
	}

	/**
	 * The copy is shallow, so it shares propertyMap with the original, and setters on either one
	 * write into the same map.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	/**
	 * Its initializer runs during construction, before any setter, even though it is declared
	 * after them.
	 */
	private Map<String, Object> propertyMap=new HashMap<String,Object>();
	 
	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	public String toString()
	{
		return "Property Id:"+propertyId+"\n Display In:"+displayIn;
	}
}
