package com.adventnet.san.metadata.smi;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A property of a CIM instance: its name and type, the value used when it is missing, or an
 * expression (over the other properties, or a global property) that computes it.
 */
public class SMIProperty {

	private String cimPropertyName;
	private String cimPropertyType;
	private String defaultValue;
	private String expr;
	private String globalProperty;

	@XmlAttribute(name = "name")
	public String getCimPropertyName() {
		return cimPropertyName;
	}

	public void setCimPropertyName(String cimPropertyName) {
		this.cimPropertyName = cimPropertyName;
	}

	@XmlAttribute(name = "type")
	public String getCimPropertyType() {
		return cimPropertyType;
	}

	public void setCimPropertyType(String cimPropertyType) {
		this.cimPropertyType = cimPropertyType;
	}

	@XmlAttribute
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	@XmlAttribute
	public String getExpr() {
		return expr;
	}

	public void setExpr(String expr) {
		this.expr = expr;
	}

	@XmlAttribute
	public String getGlobalProperty() {
		return globalProperty;
	}

	public void setGlobalProperty(String globalProperty) {
		this.globalProperty = globalProperty;
	}
}
