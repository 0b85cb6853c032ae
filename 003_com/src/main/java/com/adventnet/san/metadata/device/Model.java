/*
 * Forms the root of a device-model XML document for JAXB, with the components, a ui element and
 * statistics and configuration data below it. Like Component, it copies some attributes into a
 * string-keyed map as they are set: type, vendor, name, XML version and id each land under a fixed
 * key, while the PDF layout and the nested objects do not. With no name given in XmlRootElement,
 * JAXB derives the root element name from the class name.
 */
package com.adventnet.san.metadata.device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Model {

	private long modelId;
	private int xmlVersion;
	private List<Component> components;
	private UIView uiView;
	private String deviceType;
	private String vendor;
	private String modelName;
	private String pdfLayout;
	private StatisticsData statisticsData;
	private ConfigurationData configurationData;
	
	public ConfigurationData getConfigurationData() {
		return configurationData;
	}
	public void setConfigurationData(ConfigurationData configurationData) {
		this.configurationData = configurationData;
	}
	public StatisticsData getStatisticsData() {
		return statisticsData;
	}
	public void setStatisticsData(StatisticsData statisticsData) {
		this.statisticsData = statisticsData;
	}
	public String getPdfLayout() {
		return pdfLayout;
	}
	public void setPdfLayout(String pdfLayout) {
		this.pdfLayout = pdfLayout;
	}
	@XmlAttribute(name = "type")
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
		propertyMap.put("DEVICE_TYPE",deviceType);
	}
	@XmlAttribute
	public String getVendor() {
		return vendor;
	}
	public void setVendor(String vendor) {
		this.vendor = vendor;
		propertyMap.put("VENDOR",vendor);
	}

	/**
	 * Package-private and created with the object. Field initializers run before any setter, so
	 * the setters above can use it even though it is declared below them. Replacing the map sends
	 * later puts to the new map only.
	 */
	Map<String,Object> propertyMap= new HashMap<String, Object>();
	public Map<String, Object> getPropertyMap() {
		return this.propertyMap;
	}
	
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}
	
	@XmlAttribute(name = "name")
	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
		propertyMap.put("MODEL_NAME",modelName);
	}
	@XmlAttribute
	public int getXmlVersion() {
		return xmlVersion;
	}
	public void setXmlVersion(int xmlVersion) {
		this.xmlVersion = xmlVersion;
		// The int is boxed, so XML_VERSION holds an Integer while MODEL_ID holds a Long.
		propertyMap.put("XML_VERSION",xmlVersion);
	}

	@XmlElement(name = "ui")
	public UIView getUiView() {
		return uiView;
	}

	public void setUiView(UIView uiView) {
		this.uiView = uiView;
	}

	@XmlAttribute(name = "id")
	public long getModelId() {
		return modelId;
	}

	public void setModelId(long modelId) {
		this.modelId = modelId;
		propertyMap.put("MODEL_ID",modelId);
	}

	@XmlElement(name = "component")
	public List<Component> getComponents() {
		return components;
	}

	public void setComponents(List<Component> components) {
		this.components = components;
	}
	
	public String toString()
	{
		return "[\nDevice Id :"+modelId+"\n\nEntity List :"+components+"\n]";
	}
	
	
	
}
