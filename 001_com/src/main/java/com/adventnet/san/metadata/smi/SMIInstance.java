package com.adventnet.san.metadata.smi;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A CIM class to read: the vendor class enumerated (or reached by association from the parent
 * instance), the component its instances become, the key property and the properties to copy,
 * with the child instances read under each instance.
 */
public class SMIInstance {

	private String vendorClassName;
	private String cimClassName;
	private String componentName;
	private String keyProperty;
	private List<SMIProperty> properties;
	private List<SMIInstance> childSMIInstance;

	@XmlAttribute
	public String getVendorClassName() {
		return vendorClassName;
	}

	public void setVendorClassName(String vendorClassName) {
		this.vendorClassName = vendorClassName;
	}

	@XmlAttribute
	public String getCimClassName() {
		return cimClassName;
	}

	public void setCimClassName(String cimClassName) {
		this.cimClassName = cimClassName;
	}

	@XmlAttribute
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	@XmlAttribute
	public String getKeyProperty() {
		return keyProperty;
	}

	public void setKeyProperty(String keyProperty) {
		this.keyProperty = keyProperty;
	}

	@XmlElement(name = "property")
	public List<SMIProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<SMIProperty> properties) {
		this.properties = properties;
	}

	@XmlElement(name = "instance")
	public List<SMIInstance> getChildSMIInstance() {
		return childSMIInstance;
	}

	public void setChildSMIInstance(List<SMIInstance> childSMIInstance) {
		this.childSMIInstance = childSMIInstance;
	}

	public String toString() {
		return "Vendor Class :" + vendorClassName + " || Component :" + componentName;
	}
}
