package com.adventnet.console;

/**
 * Provide version details of the product to service.
 */
public class VersionInfo {
	
	private String buildVersion;
	
	private String buildNumber;
	
	/**
	 * The private no-arg constructor forces both values through the public constructor.
	 */
	@SuppressWarnings("unused")
	private VersionInfo() {
		
	}
	
	/**
	 * @param buildVersion
	 * @param buildNumber
	 */
	public VersionInfo(String buildVersion, String buildNumber) {
		this.buildVersion = buildVersion;
		this.buildNumber = buildNumber;
	}
	
	public String getBuildVersion() {
		return buildVersion;
	}
	
	public String getBuildNumber() {
		return buildNumber;
	}

}
