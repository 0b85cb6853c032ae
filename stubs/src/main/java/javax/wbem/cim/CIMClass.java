/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.cim;

/** A class definition that a CIM server returns. */
public class CIMClass {
}
