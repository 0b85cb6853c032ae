/*
 * Holds one CIMClient that createClient builds and both query methods reuse, so createClient must
 * run first; until then the client field is null and a query throws NullPointerException.
 * getInstance lists the instances of a class by name, while getInstanceUsingAssociation walks from
 * a parent's object path to the associated instances of one vendor class.
 */
package com.adventnet.san.cim;

import com.adventnet.san.metadata.smi.SMIInstance;

import java.util.Enumeration;
import java.util.logging.Logger;

import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Reads instances from the SMI-S provider through a CIM client: the top-level instances by their
 * vendor class, the child instances as associators of their parent's object path.
 */
public class CimApiHelperImpl implements CIMApiHelper {

	/**
	 * One logger shared by every instance of the class.
	 */
	private static Logger out = Logger.getLogger(CimApiHelperImpl.class.getName());

	private CIMClient client = null;

	@Override
	public void createClient(String uri, String username, String password) throws CIMException, IllegalArgumentException {
		// Logs the URI and user name only; the password is not part of the message.
		out.info("CimApiHelperImpl.createClient] URI :" + uri + " || User Name :" + username);
		// Each call replaces the client, so later queries use the latest URI and credentials.
		client = new CIMClient(new CIMNameSpace(uri), new UserPrincipal(username), new PasswordCredential(password));
	}

	@Override
	public Enumeration getInstance(String instanceName) throws CIMException {
		// deep=true also returns instances of subclasses, and localOnly=false keeps inherited
		// properties.
		return client.enumerateInstances(new CIMObjectPath(instanceName), true, false);
	}

	@Override
	public Enumeration getInstanceUsingAssociation(CIMObjectPath parentObjectPath, SMIInstance smiInstance) throws CIMException {
		// Only the result class is set; the association class, both roles and the property list
		// are null and the qualifier and class-origin flags are false, so every associated
		// instance of that class comes back with all its properties.
		return client.associators(parentObjectPath, null, smiInstance.getVendorClassName(), null, null, false, false, null);
	}
}
