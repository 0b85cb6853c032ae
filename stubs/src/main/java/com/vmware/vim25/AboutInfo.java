/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class AboutInfo {
    private String name;
    private String fullName;
    private String vendor;
    private String version;
    private String build;
    private String osType;
    private String productLineId;
    private String apiType;
    private String apiVersion;

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }

    public String getOsType() {
        return osType;
    }

    public String getProductLineId() {
        return productLineId;
    }

    public String getApiType() {
        return apiType;
    }

    public String getApiVersion() {
        return apiVersion;
    }
}
