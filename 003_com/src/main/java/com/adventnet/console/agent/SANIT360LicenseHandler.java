/*
 * Builds the English text of a license-violation message from the counts and resource types
 * carried by the violation object, and stores that text back on the same object.
 */
package com.adventnet.console.agent;

import com.adventnet.console.common.licensing.IT360LicenseViolationObject;

public class SANIT360LicenseHandler extends IT360LicenseHandler {

    public SANIT360LicenseHandler() {
    }

    @Override
    public IT360LicenseViolationObject setI18NLicenseViolationMessage(IT360LicenseViolationObject lvObj) {
        // A null object is returned unchanged, with no message set.
        if(lvObj != null) {
            String licCategDispName = lvObj.getLicenseCategoryDispName();
            String leftOutCount = String.valueOf(lvObj.getLeftOutLicenseCount());
            String triedCount = String.valueOf(lvObj.getTriedCount());
            String message = "";
            String typeString = "";
            // With several resource types the list's toString is used, e.g. "[A, B]"; with one,
            // just its name; with none, the message ends after "of ".
            if(lvObj.getResourceTypesTryingToAdd() != null && lvObj.getResourceTypesTryingToAdd().size() > 0) {
                typeString = lvObj.getResourceTypesTryingToAdd().size() > 1 ? lvObj.getResourceTypesTryingToAdd().toString() : (String)lvObj.getResourceTypesTryingToAdd().get(0);
            }
            message = "License Violation! The balance / unused license available under the category "+licCategDispName+" is "+leftOutCount+". But, you are trying to add "+triedCount+"  monitor(s) of "+typeString;
            lvObj.setMessage(message);
        }
        return lvObj;
    }
}
