/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

public class Drive {
    private String manufacturer;
    private String productID;
    private DriveStatus status;
    private long usableCapacity;

    public String getManufacturer() {
        return manufacturer;
    }

    public String getProductID() {
        return productID;
    }

    public DriveStatus getStatus() {
        return status;
    }

    public long getUsableCapacity() {
        return usableCapacity;
    }
}
