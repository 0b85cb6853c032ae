/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.client;

public class PasswordCredential {
    public PasswordCredential(String password) {
    }
}
