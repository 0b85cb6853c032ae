package com.adventnet.san.cim;

import com.adventnet.san.metadata.smi.SMIInstance;

import java.util.Enumeration;

import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMObjectPath;

/**
 * Access to a CIM server (SMI-S provider): CimApiHelperImpl talks to the provider,
 * CimApiSimulationHelperImpl answers from recorded files.
 */
public interface CIMApiHelper {

	void createClient(String uri, String username, String password) throws CIMException, IllegalArgumentException;

	Enumeration getInstance(String instanceName) throws CIMException;

	Enumeration getInstanceUsingAssociation(CIMObjectPath parentObjectPath, SMIInstance smiInstance) throws CIMException;
}
