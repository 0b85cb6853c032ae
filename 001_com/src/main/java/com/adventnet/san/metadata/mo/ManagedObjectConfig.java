/*
 * Forms the XML root that pairs a modelId attribute with one ManagedObject, which may hold nested
 * children; both stay null until set.
 */
package com.adventnet.san.metadata.mo;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ManagedObjectConfig {
	private ManagedObject managedObject;
	private String modelId;

	@XmlAttribute
	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public ManagedObject getManagedObject() {
		return managedObject;
	}

	public void setManagedObject(ManagedObject managedObject) {
		this.managedObject = managedObject;
	}

}
