/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

public class CIMException extends Exception {
    public static final String CIM_ERR_FAILED = "CIM_ERR_FAILED";

    public CIMException(String id) {
        this(id, null);
    }

    public CIMException(String id, String detail) {
        super(detail == null ? id : id + ": " + detail);
    }
}
