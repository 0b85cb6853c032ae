/*
 * Contract for copying users from an external user list into the local user store.
 */
package com.adventnet.san.opm.utils;

public interface OpManagerHelper 
{
	
	public void storeOpManagerUsers();
	
}
