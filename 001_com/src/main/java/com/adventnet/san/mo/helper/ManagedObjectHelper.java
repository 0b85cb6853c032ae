/*
 * Contract for turning collected component models into managed objects, either the whole metadata
 * tree at once or one configured object type.
 */
package com.adventnet.san.mo.helper;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.metadata.mo.ManagedObject;

import java.util.List;

public interface ManagedObjectHelper {
	boolean createAllManagedObject() throws LicenseException;
	
	void createMOByConfig(ManagedObject managedObject, List<ComponentModel> componentModelList);
}
