/*
 * Describes one key column of a component, bound by JAXB entirely as XML attributes; Component
 * holds a list of these under criteria elements. The XML names differ from the Java names:
 * tableName reads sourceComponent, referenceTableName reads referedComponent, referenceColumn
 * reads referenceName and columnName reads name, while properyName keeps its own spelling.
 */
package com.adventnet.san.metadata.device;

import javax.xml.bind.annotation.XmlAttribute;

public class KeyProperty {
	
	private String  properyName;
	private String  columnName;
	private String tableName;//Source Component property.
	private String referenceTableName;//Reference Component property.
	private String referenceColumn;
	
	@XmlAttribute(name = "sourceComponent")
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	@XmlAttribute(name = "referedComponent")
	public String getReferenceTableName() {
		return referenceTableName;
	}
	public void setReferenceTableName(String referenceTableName) {
		this.referenceTableName = referenceTableName;
	}
	@XmlAttribute(name = "referenceName")
	public String getReferenceColumn() {
		return referenceColumn;
	}
	public void setReferenceColumn(String referenceColumn) {
		this.referenceColumn = referenceColumn;
	}
	
	@XmlAttribute(name = "properyName")
	public String getProperyName() {
		return properyName;
	}
	public void setProperyName(String properyName) {
		this.properyName = properyName;
	}
	
	@XmlAttribute(name = "name")
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	/**
	 * Prints the property name, column name and reference table; the source table and the
	 * reference column are not shown.
	 */
	public String toString()
	{
		return "[\nPropery Name:"+properyName+"\nColumnName:"+columnName+"Reference Table Name :"+referenceTableName+"\n]";
	}

}
