/*
 * JAXB-bound description of one column-level property of a component, with propertyId taken from
 * the id attribute. Setting the id, column name or table name also records the value in
 * propertyMap under PROPERTY_ID, COLUMN_NAME and TABLE_NAME. The instance name, event config and
 * updatable flag are not mirrored.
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
	private boolean isUpdatable;
	private Map<String,Object> propertyMap=new HashMap<String, Object>();
	
	@XmlAttribute(name="id")
	public long getPropertyId() {
		return propertyId;
	}
	public void setPropertyId(long propertyId) {
		this.propertyId = propertyId;
		propertyMap.put("PROPERTY_ID", propertyId);
	}
	
	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}
	@XmlAttribute()
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
		propertyMap.put("COLUMN_NAME",columnName);
	}
	@XmlAttribute()
	public String getInstanceName() {
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	@XmlAttribute()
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
	@XmlAttribute()
	public boolean isUpdatable() {
		return isUpdatable;
	}
	public void setUpdatable(boolean isUpdatable) {
		this.isUpdatable = isUpdatable;
	}
	
	/**
	 * Shallow copy through Object.clone. The clone shares propertyMap and eventConfig, so setter
	 * calls on either copy write into one map.
	 */
	public Object clone() throws CloneNotSupportedException{
	    return super.clone();
	}
	
	/**
	 * Leaves out the id, the event config and the updatable flag.
	 */
	@Override
	public String toString()
	{
		return "\n"+"[Column Name:"+this.columnName+"\nInstance Name:"
				+this.instanceName+"\nTableName:"+this.tableName+"]"+"\n";
	}
}
