/* Stand-in for com.adventnet.nms.util.PureUtils (management host framework): the install directory (the one the
   program runs in), absolute and ending in "./" as the callers that replace "./" with a path expect. */
package com.adventnet.nms.util;

public class PureUtils {
    public static String rootDir = System.getProperty("user.dir") + "/./";
}
