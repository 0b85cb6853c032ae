/*
 * Serializable holder for the data of one UI view: a title, a display-name map, lists of
 * AssociatedProperties and ConfigProperty, and a pie-chart JSON string, all set and read through
 * plain accessors.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.ConfigProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIModel  implements Serializable {

    private String titleName;
    private Map<String,String> displayNameList;
    /**
     * Starts as an empty list, so getAssociatedPropertyList returns non-null until a setter
     * replaces it; every other field starts null.
     */
    private List<AssociatedProperties> associatedPropertyList = new ArrayList();
    private String pieChartJsonValue;
    private List<ConfigProperty> configPropertyList;
    
    
	public List<ConfigProperty> getConfigPropertyList() {
		return configPropertyList;
	}
	/**
	 * Setters keep the caller's object itself, so later changes to a passed list or map show
	 * through this model.
	 */
	public void setConfigPropertyList(List<ConfigProperty> configPropertyList) {
		this.configPropertyList = configPropertyList;
	}
	public List<AssociatedProperties> getAssociatedPropertyList() {
		return associatedPropertyList;
	}
	public void setAssociatedPropertyList(
			List<AssociatedProperties> associatedPropertyList) {
		this.associatedPropertyList = associatedPropertyList;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	public Map<String, String> getDisplayNameList() {
		return displayNameList;
	}
	public void setDisplayNameList(Map<String, String> displayNameList) {
		this.displayNameList = displayNameList;
	}
	public String getPieChartJsonValue() {
		return pieChartJsonValue;
	}
	public void setPieChartJsonValue(String pieChartJsonValue) {
		this.pieChartJsonValue = pieChartJsonValue;
	}
	/**
	 * Only the display-name map is printed; the title, lists and chart value are left out.
	 */
	@Override
    public String toString() {
        return "UI Model:\n" + "DisplayName List :" +displayNameList;
    }
}
