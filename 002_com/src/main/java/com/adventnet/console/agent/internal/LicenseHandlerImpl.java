/*
 * Answers every license lookup with null: both violation lookups, the violation map, message
 * localisation and both category lookups ignore their arguments.
 */
package com.adventnet.console.agent.internal;

import com.adventnet.console.agent.LicenseHandler;
import com.adventnet.console.common.licensing.IT360LicenseCategoryObject;
import com.adventnet.console.common.licensing.IT360LicenseViolationObject;

import java.util.Map;
import java.util.Properties;

public class LicenseHandlerImpl implements LicenseHandler
{
	public IT360LicenseViolationObject getLicenseViolationObject(String resourceType, String operation) {
		return null;
	}

	public IT360LicenseViolationObject getLicenseViolationObject(String resourceType, int valueToAdd, String operation) {
		return null;
	}

	/**
	 * Returns null rather than an empty map, so callers that iterate the result must check for
	 * null first.
	 */
	public Map<String, IT360LicenseViolationObject> getLicenseViolationObjects(Properties resourceTypeProps, String operation) {
		return null;
	}

	public IT360LicenseViolationObject setI18NLicenseViolationMessage(IT360LicenseViolationObject lObj) {
		// The passed object is not returned; the result is null even for a non-null argument.
		return null;
	}

	public IT360LicenseCategoryObject getLicenseCategoryObject(String resourceType) {
		return null;
	}

	public IT360LicenseCategoryObject getLicenseCategoryObject(String productCode, boolean createObject) {
		return null;
	}

}
