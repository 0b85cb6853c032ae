/*
 * Unchecked exception for license limits that carries, besides its message, the highest disk count
 * the license allows.
 */
package com.adventnet.san.license;

public class LicenseException extends IllegalStateException{

	private static final long serialVersionUID = 1L;
	private final int maxDisksLicensed;
	public LicenseException(String message,int maxDisk) 
	{
		super(message);
		this.maxDisksLicensed = maxDisk;
	}
	
	public int getMaxDisksAllowed()
	{
		return maxDisksLicensed;
	}
}
