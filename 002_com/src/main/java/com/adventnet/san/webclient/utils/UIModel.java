/*
 * Serializable bean carrying what one device view renders: vendor and title text, a map of display
 * names, associated and configuration property lists, and pie chart data already encoded as a JSON
 * string. Setters store the given references as they are and getters hand them back the same way.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.ConfigProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIModel implements Serializable {
    private  String vendorName;
    private String titleName;
    private Map<String, String> displayNameList;
    /**
     * Starts as an empty list so its getter returns non-null until a setter replaces it; the other
     * fields start as null.
     */
    private List<AssociatedProperties> associatedPropertyList = new ArrayList(); 	
    private String pieChartJsonValue;
    private List<ConfigProperty> configPropertyList;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public List<ConfigProperty> getConfigPropertyList() {
        return configPropertyList;
    }

    public void setConfigPropertyList(List<ConfigProperty> configPropertyList) {
        this.configPropertyList = configPropertyList;
    }
	
	public List<AssociatedProperties> getAssociatedPropertyList() {
		return associatedPropertyList;
	}
	
	public void setAssociatedPropertyList(List<AssociatedProperties> associatedPropertyList) {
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
     * Only the display-name map is included; the other fields are left out of the text.
     */
    public String toString(){
        return "UI Model:\nDisplayName List :" +displayNameList; 
    }
}
