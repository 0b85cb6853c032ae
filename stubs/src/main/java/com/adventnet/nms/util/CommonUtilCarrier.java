/* Stand-in for com.adventnet.nms.util.CommonUtilCarrier (management host framework): messages and error output for the host's own classes. */
package com.adventnet.nms.util;

public class CommonUtilCarrier {
    private static final CommonUtilCarrier INSTANCE = new CommonUtilCarrier();

    public static CommonUtilCarrier getInstance() { return INSTANCE; }

    public String GetString(String key) { return NmsUtil.GetString(key); }

    public void err(String message) { System.err.println(message); }
}
