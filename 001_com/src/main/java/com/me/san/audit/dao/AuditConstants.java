/*
 * Holds the string action type names for adding and deleting devices.
 */
package com.me.san.audit.dao;

/**
 * Audit action related constants
 */
public interface AuditConstants {

	public static final String ADD_DEVICE = "ADD_DEVICE";
	public static final String DELETE_DEVICE = "DELETE_DEVICE";
	
}
