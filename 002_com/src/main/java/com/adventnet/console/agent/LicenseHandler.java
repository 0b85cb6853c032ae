/*
 * Declares the license lookups a service offers: finding the license category of a resource type,
 * and working out which categories would go over their limits for a requested add or operation.
 */
package com.adventnet.console.agent;

import com.adventnet.console.common.licensing.IT360LicenseCategoryObject;
import com.adventnet.console.common.licensing.IT360LicenseViolationObject;

import java.util.Map;
import java.util.Properties;

public interface LicenseHandler {

	/**@param resourceType is as defined in respective service <br>
	 * updateDOC refreshes the license category objects before the lookup
	 */
	public IT360LicenseCategoryObject getLicenseCategoryObject(String resourceType);
	public IT360LicenseCategoryObject getLicenseCategoryObject(String resourceType, boolean updateDOC);
	
	public IT360LicenseViolationObject getLicenseViolationObject(String resourceType,String operation);
	public IT360LicenseViolationObject getLicenseViolationObject(String resourceType,int count,String operation);
	/**
	 * Takes resource type names mapped to count strings and returns a map keyed by license
	 * category name.
	 */
	public Map<String,IT360LicenseViolationObject> getLicenseViolationObjects(Properties resourceTypeProps,String operation);
	public IT360LicenseViolationObject setI18NLicenseViolationMessage(IT360LicenseViolationObject object);
}
