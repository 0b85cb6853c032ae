/* Stand-in for com.adventnet.nms.util.InternalUtil (management host framework): the host's internal settings, the server parameters. */
package com.adventnet.nms.util;

public class InternalUtil {
    public static String getInternalValue(String name) { return NmsUtil.getParameter(name); }
}
