/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/** An enumeration value of the API. */
public class PerfSummaryType {
    public static final PerfSummaryType average = new PerfSummaryType("average");
    public static final PerfSummaryType maximum = new PerfSummaryType("maximum");
    public static final PerfSummaryType minimum = new PerfSummaryType("minimum");
    public static final PerfSummaryType latest = new PerfSummaryType("latest");
    public static final PerfSummaryType summation = new PerfSummaryType("summation");
    public static final PerfSummaryType none = new PerfSummaryType("none");

    private final String value;

    protected PerfSummaryType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
