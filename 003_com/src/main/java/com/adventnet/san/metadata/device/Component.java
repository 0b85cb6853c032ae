/*
 * Describes one component of a device model as bound from XML by JAXB, and mirrors some of its
 * values into a string-keyed map as they are set. The setters for id, name, table name and
 * managed-object flag each store the field and then put the same value under a fixed key. Parent,
 * class name, properties, key columns and severity are only kept in their fields. The map is
 * created with the object, so these setters can be used right after construction.
 */
package com.adventnet.san.metadata.device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Component {
	//Component Attribute.
	private long componentId;
	private String name;
	private String tableName;
	private boolean isManagedObject;
	private String fullClassName;
	
	private List< Property > property;
	private List< KeyProperty > keyColumns;
	private String parentComponent;
	private Severity severity;
	
	
	
	
	
	@XmlAttribute
	public String getParentComponent() {
		return parentComponent;
	}
	public void setParentComponent(String parentComponent) {
		this.parentComponent = parentComponent;
	}
	public String getFullClassName() {
		return fullClassName;
	}
	public void setFullClassName(String fullClassName) {
		this.fullClassName = fullClassName;
	}
	/**
	 * Replacing this map through setPropertyMap makes later setter calls write into the new map,
	 * and values already put into the old one are not carried over.
	 */
	private Map<String,Object> propertyMap = new HashMap<String, Object>();

	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}
	@XmlAttribute
	public boolean isManagedObject() {
		return isManagedObject;
	}
	public void setManagedObject(boolean isManagedObject) {
		this.isManagedObject = isManagedObject;
		propertyMap.put("IS_MANAGED_OBJECT",isManagedObject);
	}
	@XmlAttribute(name = "id")
	public long getComponentId() {
		return componentId;
	}

	public void setComponentId(long componentId) {
		this.componentId = componentId;
		// The long id is boxed, so the map holds a Long under COMPONENT_ID.
		propertyMap.put("COMPONENT_ID",componentId);
	}

	@XmlAttribute
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		propertyMap.put("COMPONENT_NAME",name);
	}
	@XmlAttribute(name = "sourceComponent")
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
		propertyMap.put("TABLE_NAME",tableName);
	}

	public List<Property> getProperty() {
		return property;
	}

	public void setProperty(List<Property> property) {
		this.property = property;
	}
	
	@XmlElement(name = "criteria")
	public List<KeyProperty> getKeyColumns() {
		return keyColumns;
	}

	public void setKeyColumns(List<KeyProperty> keyColumns) {
		this.keyColumns = keyColumns;
	}
	
	
	public Severity getSeverity() {
		return severity;
	}
	public void setSeverity(Severity severity) {
		this.severity = severity;
	}
	
	public String toString()
	{
		return new StringBuilder()
		.append("[\nName : ").append(name).append("\nTable Name:").append(tableName)
		.append("\nKey Columns :").append(keyColumns).append("\n\nProperty:").append(property)
		.append("PDF:").append("\n]").toString();
	}
	
	
	
}
