package com.adventnet.san.parser.helper;

import java.util.Map;

/**
 * Interface to parse the output of a CLI command and return a property-value based Map
 */

public interface CLIParser {
    
    /**
     * 
     * Returns a Map of the properties parsed from the CLI response.
     *
     * @param response the CLI output
     * @param seperator1 separator between key and value
     * @param seperator2 separator between several properties on one line
     * @param seperator3 alternative separator between key and value
     */
    public Map<String,String> getPropMapFromString(String response, String seperator1, String seperator2, String seperator3);

}
