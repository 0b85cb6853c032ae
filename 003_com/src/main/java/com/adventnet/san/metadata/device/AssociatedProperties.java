/*
 * Holds the UI properties attached to a tab, bound by JAXB: each UIProperty in the list becomes a
 * repeated property element, the report-exclude flag becomes an attribute, and the unique-property
 * map carries no annotation.
 */
package com.adventnet.san.metadata.device;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class AssociatedProperties {

	
	List<UIProperty> propertyList;
	private Map<String,String> uniquePropertyMap;
	private boolean isReportExclude;
	
	@XmlAttribute
	public boolean isReportExclude() {
		return isReportExclude;
	}
	public void setReportExclude(boolean isReportExclude) {
		this.isReportExclude = isReportExclude;
	}
	public Map<String, String> getUniquePropertyMap() {
		return uniquePropertyMap;
	}
	public void setUniquePropertyMap(Map<String, String> uniquePropertyMap) {
		this.uniquePropertyMap = uniquePropertyMap;
	}
	@XmlElement(name = "property")
	public List<UIProperty> getPropertyList() {
		return propertyList;
	}
	public void setPropertyList(List<UIProperty> propertyList) {
		this.propertyList = propertyList;
	}
	
	/**
	 * Prints only the property list; the unique-property map and the report-exclude flag are left
	 * out.
	 */
	public String toString() {
		
		return "Associated Properties:"+this.propertyList;
	}
}
