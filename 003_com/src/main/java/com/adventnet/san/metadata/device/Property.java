/*
 * Describes one column-backed property of a component and keeps a map of selected values for
 * lookup by key. The constructor creates the map, and the id, column-name and table-name setters
 * each write into it under PROPERTY_ID, COLUMN_NAME and TABLE_NAME. The instance name and the
 * event config are only stored in their fields.
 */
package com.adventnet.san.metadata.device;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;

public class Property implements Cloneable {

	private long propertyId;
	private String columnName;
	private String instanceName;
	private String tableName;
	private EventConfig eventConfig;
	private Map<String,Object> propertyMap;
	
	public Property()
	{
		propertyMap = new HashMap<String, Object>();
	}
	
	@XmlAttribute(name = "id")
	public long getPropertyId() {
		return propertyId;
	}
	public void setPropertyId(long propertyId) {
		this.propertyId = propertyId;
		propertyMap.put("PROPERTY_ID",propertyId);
	}
	
	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}
	
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	@XmlAttribute
	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
		propertyMap.put("COLUMN_NAME",columnName);
	}
	@XmlAttribute
	public String getInstanceName() {
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	@XmlAttribute
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
		propertyMap.put("TABLE_NAME",tableName);
	}
	
	
	public EventConfig getEventConfig() {
		return eventConfig;
	}
	public void setEventConfig(EventConfig eventConfig) {
		this.eventConfig = eventConfig;
	}

	/**
	 * Object.clone is shallow: the copy shares this propertyMap and eventConfig, so a setter
	 * called on the copy also changes the map the original sees.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	public String toString()
	{
		return "\n[Column Name:"+columnName+
				"\nInstance Name:"+instanceName+
				"\nTableName:"+tableName+"]\n";
	}
}
