/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

public class Controller {
    private String appVersion;
    private IOInterfaceTypeData[] hostInterfaces;
    private String manufacturer;
    private Location physicalLocation;
    private String productID;
    private String productRevLevel;
    private String serialNumber;
    private ControllerStatus status;

    public String getAppVersion() {
        return appVersion;
    }

    public IOInterfaceTypeData[] getHostInterfaces() {
        return hostInterfaces;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Location getPhysicalLocation() {
        return physicalLocation;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductRevLevel() {
        return productRevLevel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public ControllerStatus getStatus() {
        return status;
    }
}
