/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model works; CIMClient is a plain stand-in, no CIM server here. */
package javax.wbem.client;

import java.util.Enumeration;
import javax.wbem.cim.CIMArgument;
import javax.wbem.cim.CIMClass;
import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMValue;

/**
 * Client of a CIM server (SMI-S provider). Plain stand-in: the providers are devices that are
 * absent here and the CIM-XML transport is not rebuilt, so connecting fails as for an
 * unreachable server (CIMException CIM_ERR_FAILED).
 */
public class CIMClient {

    public CIMClient(CIMNameSpace nameSpace, UserPrincipal principal, PasswordCredential credential) throws CIMException {
        this(nameSpace, principal, credential, "CIM-XML");
    }

    public CIMClient(CIMNameSpace nameSpace, UserPrincipal principal, PasswordCredential credential, String protocol) throws CIMException {
        throw new CIMException(CIMException.CIM_ERR_FAILED, "cannot connect to the CIM server at " + nameSpace);
    }

    private static CIMException unreachable() {
        return new CIMException(CIMException.CIM_ERR_FAILED, "no connection to a CIM server");
    }

    public Enumeration enumerateInstances(CIMObjectPath path, boolean deep, boolean localOnly) throws CIMException {
        throw unreachable();
    }

    public Enumeration enumerateInstanceNames(CIMObjectPath path) throws CIMException {
        throw unreachable();
    }

    public Enumeration enumerateClassNames(CIMObjectPath path, boolean deep) throws CIMException {
        throw unreachable();
    }

    public CIMInstance getInstance(CIMObjectPath path, boolean localOnly, boolean includeQualifiers) throws CIMException {
        throw unreachable();
    }

    public CIMClass getClass(CIMObjectPath path, boolean localOnly, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        throw unreachable();
    }

    public Enumeration associators(CIMObjectPath path, String assocClass, String resultClass, String role, String resultRole,
            boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        throw unreachable();
    }

    public Enumeration associatorNames(CIMObjectPath path, String assocClass, String resultClass, String role, String resultRole) throws CIMException {
        throw unreachable();
    }

    public CIMValue invokeMethod(CIMObjectPath path, String methodName, CIMArgument[] inArgs, CIMArgument[] outArgs) throws CIMException {
        throw unreachable();
    }

    public void close() throws CIMException {
    }
}
