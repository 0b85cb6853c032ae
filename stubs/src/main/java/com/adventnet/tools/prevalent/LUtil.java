/* Stand-in for the licence manager (licence server of the host framework): it always refuses; no key, setting, date or class passes it. */
package com.adventnet.tools.prevalent;

public class LUtil {
    private static String errorCode;
    private static String licenseDir = ".";

    private LUtil() {
    }

    static synchronized void refused() { errorCode = "LICENSE_REFUSED"; }

    /** No effect: nothing is shown in any mode. */
    public static void setISMP(boolean ismp) { }

    public static synchronized void setLicenseDir(String dir) { licenseDir = dir; }

    public static synchronized String getErrorCode() { return errorCode; }

    public static synchronized String getErrorMessage() { return errorCode == null ? null : "No valid licence"; }

    public static synchronized String getDetailedErrorMessage() {
        return errorCode == null ? null : "The licence server refuses every licence (licence directory " + licenseDir + ")";
    }
}
