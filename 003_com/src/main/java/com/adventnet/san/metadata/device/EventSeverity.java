/*
 * Holds four strings: a value, two severities and a message description. Each is bound by JAXB as
 * an XML attribute whose name comes from its property name, such as opstorSeverity. Nothing else
 * is stored, and no setter has side effects.
 */
package com.adventnet.san.metadata.device;

import javax.xml.bind.annotation.XmlAttribute;

public class EventSeverity {

	private String value;
	private String opstorSeverity;
	private String vendorSeverity;
	private String messageDescription;
	
	
	@XmlAttribute
	public String getMessageDescription() {
		return messageDescription;
	}
	public void setMessageDescription(String messageDescription) {
		this.messageDescription = messageDescription;
	}
	@XmlAttribute
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@XmlAttribute
	public String getOpstorSeverity() {
		return opstorSeverity;
	}
	public void setOpstorSeverity(String opstorSeverity) {
		this.opstorSeverity = opstorSeverity;
	}
	@XmlAttribute
	public String getVendorSeverity() {
		return vendorSeverity;
	}
	public void setVendorSeverity(String vendorSeverity) {
		this.vendorSeverity = vendorSeverity;
	}
	
	
}
