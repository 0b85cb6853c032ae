/*
 * Keeps the managed object fields of a component (name, display name, parent name, type, model id
 * and two flags) beside the property map it inherits from ComponentProperty. Each getter returns
 * the value its setter last stored, and nothing checks or changes the values.
 */
package com.adventnet.san.components;

import com.adventnet.san.generic.mo.ManagedObjectInterface;

/**
 * A component that is also a managed object: the collectors fill its property map, the modellers
 * set its managed object fields and hand it to ManagedObjectService.createManagedObject.
 */
public class ManagedObjectComponent extends ComponentProperty implements ManagedObjectInterface {

	private String name;
	private String displayName;
	private String parentMOName;
	/**
	 * Starts false, so status polling stays off for a component until a modeller calls
	 * setStatusPollEnabled(true).
	 */
	private boolean statusPollEnabled;
	private String type;
	/**
	 * Also starts false until setContainer(true) is called; no code here reads it.
	 */
	private boolean container;
	private String modelId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getParentMOName() {
		return parentMOName;
	}

	public void setParentMOName(String parentMOName) {
		this.parentMOName = parentMOName;
	}

	public boolean isStatusPollEnabled() {
		return statusPollEnabled;
	}

	public void setStatusPollEnabled(boolean statusPollEnabled) {
		this.statusPollEnabled = statusPollEnabled;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isContainer() {
		return container;
	}

	public void setContainer(boolean container) {
		this.container = container;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
}
