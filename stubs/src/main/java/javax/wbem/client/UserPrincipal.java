/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.client;

public class UserPrincipal implements java.security.Principal {
    private final String name;

    public UserPrincipal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
