/* Stand-in for com.adventnet.nms.util.PureUtils (management host framework): the install directory, with a trailing separator. */
package com.adventnet.nms.util;

public class PureUtils {
    public static String rootDir = "./";
}
