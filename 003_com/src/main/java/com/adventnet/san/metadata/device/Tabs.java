/*
 * Describes one tab of the UI view, bound by JAXB with its name as an element and most other
 * values as attributes. It mirrors some of those values into a string-keyed map: tab id, primary
 * key, display name, tab name, component id and type are put under fixed keys as they are set.
 * Base table name, the page-exclude flag, the associated tab list and the associated properties
 * are not mirrored. The properties attached to the tab arrive through an AssociatedProperties
 * object under a properties element.
 */
package com.adventnet.san.metadata.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Tabs {

	private long tabId;
	private String tabName;
	private String displayName;
	private String componentId;
	private String type;
	private String primaryKey;
	private String baseTableName;
	private boolean pageExclude;
	/**
	 * Starts as an empty list, so getAssociatedTabs returns a list rather than null until a setter
	 * replaces it.
	 */
	private List<String> associatedTabs = new ArrayList<String>();
	private AssociatedProperties associatedProperties;
	
	@XmlElement(name="properties")
	public AssociatedProperties getAssociatedProperties() {
		return associatedProperties;
	}

	public void setAssociatedProperties(AssociatedProperties associatedProperties) {
		this.associatedProperties = associatedProperties;
	}

	@XmlAttribute(name = "id")
	public long getTabId() {
		return tabId;
	}

	public void setTabId(long tabId) {
		this.tabId = tabId;
		propertyMap.put("TAB_ID",tabId);
	}

	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	/**
	 * Declared below the setters that use it, but initialized before any of them can run, since
	 * field initializers execute during construction.
	 */
	private Map<String, Object> propertyMap = new HashMap<String, Object>();

	/**
	 * The primary key is read from an attribute spelled paramter.
	 */
	@XmlAttribute(name = "paramter")
	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
		propertyMap.put("PRIMARY_KEY",primaryKey);
	}

	@XmlAttribute
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		propertyMap.put("DISPLAY_NAME",displayName);
	}

	@XmlElement(name = "name")
	public String getTabName() {
		return tabName;
	}

	public List<String> getAssociatedTabs() {
		return associatedTabs;
	}

	public void setAssociatedTabs(List<String> associatedTabs) {
		this.associatedTabs = associatedTabs;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
		propertyMap.put("TAB_NAME",tabName);
	}

	@XmlAttribute
	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
		// Here the component id is a String, unlike the long id that Component stores under the
		// same key.
		propertyMap.put("COMPONENT_ID",componentId);
	}

	@XmlAttribute
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
		propertyMap.put("TYPE",type);
	}

	@XmlAttribute
	public String getBaseTableName() {
		return baseTableName;
	}

	public void setBaseTableName(String baseTableName) {
		this.baseTableName = baseTableName;
	}

	@XmlAttribute
	public boolean isPageExclude() {
		return pageExclude;
	}

	public void setPageExclude(boolean pageExclude) {
		this.pageExclude = pageExclude;
	}
	
	public String toString()
	{
		return "TabName :"+tabName+"\nComponent Id :"+componentId+"\nType:"+type+"\nPrimary Key:"+primaryKey+"\nAssociated tabs:"+associatedTabs;
	}

	

	

}
