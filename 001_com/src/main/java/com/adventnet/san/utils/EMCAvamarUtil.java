package com.adventnet.san.utils;

import java.util.logging.Logger;

/**
 * This class is used to perform some common operations for the
 * collection of other classes of EMC Avamar package
 *
 */
public class EMCAvamarUtil {
    public static Logger out = Logger.getLogger("com.adventnet.san.utils.EMCAvamarUtil");

    /**
     * Finding the severity from the given event type
     * @param eventType ( String representing the severity name)
     * @throws Exception
     * @return the severity value for the given event type
     */
    public static int getSeverityForEventType(String eventType) throws Exception{
        // 5 is kept when no keyword matches.
        int severity = 5;

        // A null eventType throws here. Matching is by case-insensitive substring. The info
        // keywords are checked first, so "Internal Error" gives 6, not 1. "error" is tested before
        // "warning".
        eventType = eventType.toLowerCase();
        //if eventtype contains "internal", "information" or "debug" set its severity as 6.
        if(eventType.indexOf("internal") == -1 && eventType.indexOf("information") == -1 && eventType.indexOf("debug") == -1) {
            if(eventType.indexOf("error") != -1) {
                severity = 1;
            } else if(eventType.indexOf("warning") != -1) {
                severity = 4;
            }
        } else {
            severity = 6;
        }
        return severity;
    }

    /**
     * Finds whether the given response is a valid one, i.e.,
     * it contains the given string.
     * @param response ( String to be validated)
     * @param checkForString ( String expected in a valid response)
     * @throws Exception
     * @return true if the response contains the given string, false otherwise
     */
    public static boolean isValidResponse(String response, String checkForString) throws Exception{
        boolean isValid = false;
        out.info("[ EMCAvamarUtil - isValidResponse ] Response = "+ response + ". String to check for = " + checkForString);
        // A null argument gives false. An empty checkForString matches any non-null response,
        // because indexOf("") is 0.
        if((null != response) && (null != checkForString) && (response.indexOf(checkForString) != -1)) {
            isValid = true;
        }
        return isValid;
    }
}
