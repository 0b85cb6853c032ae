/*
 * A JAXB-bound holder for the device model's UI settings. Setting the vendor display name also
 * records it in propertyMap under "VENDOR_DISPLAY_NAME".
 */
package com.adventnet.san.metadata.device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The UI of a device model: the vendor name shown and the tabs of the device page.
 */
public class UIView {

	private String vendorDisplayName;
	private List<Tabs> tabsList;
	/**
	 * Starts as an empty map so the vendor setter can write into it before any map is supplied.
	 */
	private Map<String, Object> propertyMap = new HashMap<String, Object>();

	@XmlAttribute
	public String getVendorDisplayName() {
		return vendorDisplayName;
	}

	public void setVendorDisplayName(String vendorDisplayName) {
		this.vendorDisplayName = vendorDisplayName;
		propertyMap.put("VENDOR_DISPLAY_NAME", vendorDisplayName);
	}

	@XmlElement(name = "tab")
	public List<Tabs> getTabsList() {
		return tabsList;
	}

	public void setTabsList(List<Tabs> tabsList) {
		this.tabsList = tabsList;
	}

	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	/**
	 * Replaces the whole map, so a vendor name stored earlier is lost unless the new map holds it.
	 */
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}
}
