/*
 * Mutable holder for a device-filter context: the selected customer and site (ids and names), the
 * implied site ids, the device names the filter lets through, a flag that says whether filtering
 * applies, and the user and display name. Callers fill it through the setters and read it through
 * the getters. It holds no logic beyond the accessors and a multi-line text dump meant for
 * logging.
 */
package com.adventnet.san.deviceGroup;

import java.util.Arrays;

public class IT360DeviceFilterObject {

	private String selectedCustId;
	private String selectedSiteId;
	private String selectedCustName;
	private String selectedSiteName;
	private String[] impliedSiteIds;
	/**
	 * Starts as false, so an object that is never configured reports that no filtering is needed.
	 */
	private boolean isFilteringNecessary = false;
	/**
	 * The array is stored as given; a caller that changes its array later also changes what this
	 * object reports.
	 */
	private String[] filteredDeviceNames;
	private String displayName;
	private String userName;
	
	public void setSelectedCustId(String selectedCust){
		selectedCustId = selectedCust;
	}
	
	public String getSelectedCustId(){
		return selectedCustId;
	}
	
	public void setSelectedSiteId(String selectedSite){
		selectedSiteId = selectedSite;
	}
	
	public String getSelectedSiteId(String selectedSite){
		return selectedSiteId;
	}
	
	public void setImpliedSiteIds(String[] impliedSites){
		impliedSiteIds = impliedSites;
	}
	
	public String[] getImpliedSiteIds(){
		return impliedSiteIds;
	}
	
	public void setFilteringNeeded(boolean temp){
		isFilteringNecessary = temp;
	}
	
	public boolean isFilteringNeeded(){
		return isFilteringNecessary;
	}
	
	public void setFilteredDeviceNames(String[] temp){
		filteredDeviceNames = temp;
	}
	
	public String[] getFilteredDeviceNames(){
		return filteredDeviceNames;
	}

	public void setUserName(String  userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setSelectedSiteName(String selectedSiteName) {
		this.selectedSiteName = selectedSiteName;
	}

	public String getSelectedSiteName() {
		return selectedSiteName;
	}

	public void setSelectedCustName(String selectedCustName) {
		this.selectedCustName = selectedCustName;
	}

	public String getSelectedCustName() {
		return selectedCustName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Builds one labelled line per field, with the display name repeated in the start and end
	 * banners. A null string field appears as the text "null". An array is listed only when it is
	 * non-null and has at least one entry; otherwise its label is followed by nothing, so an empty
	 * array and a null array look the same.
	 */
	@Override
	public String toString(){
		
		StringBuffer toReturn = new StringBuffer();
		
		toReturn.append("\n*****************FILTER_OBJ STARTS");
		toReturn.append(displayName);
		toReturn.append("*****************");
		toReturn.append("\n USERNAME :");
		toReturn.append(userName);
		
		toReturn.append("\n SELECTED CUST ID :");
		toReturn.append(selectedCustId);
		
		toReturn.append("\n SELECTED CUST NAME :");
		toReturn.append(selectedCustName);
			
		toReturn.append("\n SELECTED SITE ID :");
		toReturn.append(selectedSiteId);
		
		toReturn.append("\n SELECTED SITE NAME :");
		toReturn.append(selectedSiteName);
		
		toReturn.append("\n DISPLAY NAME :");
		toReturn.append(displayName);
		
		toReturn.append("\n IMPLIED SITES :");
		if(impliedSiteIds != null && impliedSiteIds.length > 0){
			toReturn.append(Arrays.asList(impliedSiteIds));
		}
		
		toReturn.append("\n FILTERED DEVICE NAMES :");
		if(filteredDeviceNames != null && filteredDeviceNames.length > 0){
			toReturn.append(Arrays.asList(filteredDeviceNames));
		}
		
		toReturn.append("\n IS FILTERING REQUIRED :");
		toReturn.append(isFilteringNecessary);
		
		toReturn.append("\n*****************FILTER_OBJ ENDS");
		toReturn.append(displayName);
		toReturn.append("*****************");
		
		return toReturn.toString();
	}
	
	
}
