/*
 * Turns line-based CLI output into a map of normalised keys to values, using separators given by
 * the caller. Each line is tested against the separators in a fixed order: a key/value split by
 * seperator1, several pairs split by seperator2, an unsplittable line kept under "<specialcase>",
 * a key/value split by seperator3, and otherwise a continuation of the previous key's value. The
 * last line is first cut at its first "[" by checkLastLine.
 */
package com.adventnet.san.parser.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link CLIParser} for simple CLI outputs where the each property is of the format "key":"value" strings.
 */

public class BasicCLIParser implements CLIParser {

    /**
     * Parses the output and constructs a property map where each key-value pair is a individual propert.
     * <br> Example: "fw_version": "11.0(10)"
     * <br> Where fw_version is the key of one property and 11.0(10) is the value of the property.
     * 
     */

    @Override
    public Map<String, String> getPropMapFromString(String response, String seperator1, String seperator2, String seperator3) {
        // Runs outside the try, so a null response throws to the caller instead of yielding an
        // empty map.
        String[] responseArray = response.split("\n");
        if (responseArray != null && responseArray.length > 0) {
            responseArray[responseArray.length - 1] = checkLastLine(responseArray[responseArray.length - 1]);
        }

        Map<String, String> responseMap = new HashMap<String, String>();
        String singleLine;
        String lastKey = null;
        for (int i = 0; i < responseArray.length; i++) {

            try {
                singleLine = responseArray[i];
                // The separator is matched literally here but as a regular expression by split, so
                // regex metacharacters change the result.
                if (singleLine.indexOf(seperator1) != -1) {
                    // split drops trailing empty parts, so "fw_version:" gives one part and goes
                    // to the length-1 branch with an empty value.
                    String[] singleLineArray = singleLine.split(seperator1);
                    if (singleLineArray.length == 2) {
                        // Keys are lowercased and stripped of all spaces, so "FW Version" becomes
                        // "fwversion"; a repeated key keeps the last value.
                        String key = (singleLineArray[0].toLowerCase()).trim().replaceAll(" ", "");
                        String value = (singleLineArray[1]).trim();
                        lastKey = key;
                        responseMap.put(key, value);
                    }
                    else if (singleLineArray.length == 1) {
                        String key = (singleLineArray[0].toLowerCase()).trim().replaceAll(" ", "");
                        lastKey = key;
                        responseMap.put(key, "");
                    }
                    else if (seperator2 != null && singleLineArray.length > 2 && singleLine.contains(seperator2)) {
                        String[] secondSplit = singleLine.split(seperator2);
                        for (String s : secondSplit) {
                            String[] secondSeperatorArr = s.split(seperator1);
                            if (secondSeperatorArr.length == 2) {
                                String key = (secondSeperatorArr[0].toLowerCase()).trim().replaceAll(" ", "");
                                String value = secondSeperatorArr[1].trim();
                                if (!key.equalsIgnoreCase("id")) {
                                    responseMap.put(key, value);
                                }
                            }
                        }
                    }
                    else if (singleLineArray.length > 2) {

                        // Lines are joined with no separator between them.
                        if (responseMap.get("<specialcase>") == null)
                            responseMap.put("<specialcase>", singleLine);
                        else {
                            String existingString = responseMap.get("<specialcase>");
                            responseMap.put("<specialcase>", existingString.concat(singleLine));
                        }
                    }
                }
                else if (seperator3 != null && singleLine.indexOf(seperator3) != -1) {
                    String[] colonSeperated = singleLine.split(seperator3);
                    if (colonSeperated.length == 2) {
                        String key = (colonSeperated[0].toLowerCase()).trim().replaceAll(" ", "");
                        String value = (colonSeperated[1]).trim();
                        if (!key.equalsIgnoreCase("id")) {
                            responseMap.put(key, value);
                        }
                    }
                }
                else if (lastKey != null && singleLine.indexOf(seperator1) == -1) {
                    // A line with no separator is appended, trimmed and with no space, to the
                    // previous key's value: "desc: abc" then "def" gives "abcdef".
                    String value = responseMap.get(lastKey);
                    if (value != null) {
                        value = value.concat(singleLine.trim());
                    }
                    responseMap.put(lastKey, value);
                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return responseMap;
    }

    /**
     * 1.It checks if the input string contains any "[" in it
     * <br>2.If the string contains the character, returns the string before that "["
     * <br> Otherwise, it simply returns the input string itself
     */
    private String checkLastLine(String lastLine) {
        String actualValue = null;
        if (lastLine == null || lastLine.equals("")) {
            return lastLine;
        }

        // For "ok [done]" the result is "ok ", with the trailing space kept.
        int indexPos = lastLine.indexOf("[");

        if (indexPos != -1) {
            actualValue = lastLine.substring(0, indexPos);
        }
        else {
            return lastLine;
        }
        return actualValue;
    }
}
